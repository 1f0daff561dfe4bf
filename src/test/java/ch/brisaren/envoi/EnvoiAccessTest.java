/*
 * Writes envois, groups of envois, types and groups of types through BEntity helpers bound to the
 * shared session, then reads them back with retrieve or with managers and checks what comes loaded
 * with them. `add` gives each entity the session and writes it. `envoi`, `groupe` and `type` build
 * on `add`, so one call yields a linked original with its destination and send parameter. The
 * tests cover loading an original with its dependent rows, the type filtering of each envoi
 * manager, the destination name and prefix handler, the sorting of types and the focus code of a
 * group of types, and compare on types, groups and originals.
 */
package ch.brisaren.envoi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brisaren.envoi.db.envoi.access.*;
import brisaren.envoi.util.ENPrefixDestinataireProvider;
import brisaren.globall.db.BEntity;
import brisaren.pyxis.db.tiers.TITiers;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Envois and groups of envois, through the entities and managers as the host calls them. */
class EnvoiAccessTest extends EnvoiTestSupport {

    /**
     * The session must be set before add, since add writes through it. The entity is returned so
     * the id set by add can be read.
     */
    private <T extends BEntity> T add(T entity) throws Exception {
        entity.setSession(session);
        entity.add();
        return entity;
    }

    /** An envoi of the group; a destination of key idCle and a send parameter of reference idCle when given. */
    private ENEnvoi envoi(ENEnvoi envoi, String idGroupe, String idCle) throws Exception {
        // The group is set before add so the row is written with it. The destination and the send
        // parameter created below both point to the new id; the destination uses type 31000001 and
        // the parameter uses reminder reference 6.
        envoi.setIdGroupeEnvoi(idGroupe);
        String id = add(envoi).getIdEnvoi();
        if (idCle != null) {
            ENDestination destination = new ENDestination();
            destination.setIdEnvoi(id);
            destination.setIdCleDestination(idCle);
            destination.setCsTypeDestination("31000001");
            add(destination);
            ENParametreEnvoi parametre = new ENParametreEnvoi();
            parametre.setIdEnvoi(id);
            parametre.setIdReferenceRef(idCle);
            parametre.setIdRappelRef("6");
            add(parametre);
        }
        return envoi;
    }

    private void signature(String idEnvoi, String position, String user) throws Exception {
        ENSignature signature = new ENSignature();
        signature.setIdEnvoi(idEnvoi);
        signature.setPosition(position);
        signature.setIdUtilisateur(user);
        add(signature);
    }

    private void statut(String idEnvoi, String date, String heure, String cs) throws Exception {
        ENStatut statut = new ENStatut();
        statut.setIdEnvoi(idEnvoi);
        statut.setDateEnvoi(date);
        statut.setHeureEnvoi(heure);
        statut.setCsStatut(cs);
        add(statut);
    }

    private static String users(Collection<?> signatures) {
        return signatures.stream().map(s -> ((ENSignature) s).getIdUtilisateur()).collect(Collectors.joining(" "));
    }

    /**
     * A fresh original is filled by retrieve from its id alone.
     */
    private ENEnvoiOriginal original(String id) throws Exception {
        ENEnvoiOriginal original = new ENEnvoiOriginal();
        original.setSession(session);
        original.setIdEnvoi(id);
        original.retrieve();
        return original;
    }

    private ENTypeEnvoi type(String idGroupeType) throws Exception {
        ENTypeEnvoi type = new ENTypeEnvoi();
        type.setIdGroupeTypeEnvoi(idGroupeType);
        return add(type);
    }

    /** A group of envois of the type, with its original (see envoi). */
    private ENEnvoi groupe(ENTypeEnvoi type, String idCle) throws Exception {
        ENGroupeEnvoi groupe = new ENGroupeEnvoi();
        groupe.setIdTypeEnvoi(type.getIdTypeEnvoi());
        return envoi(new ENEnvoiOriginal(), add(groupe).getIdGroupeEnvoi(), idCle);
    }

    /**
     * Retrieving by id loads the group of types together with its types.
     */
    private ENGroupeTypeEnvoi groupeTypes(String idGroupeType) throws Exception {
        ENGroupeTypeEnvoi groupeTypes = new ENGroupeTypeEnvoi();
        groupeTypes.setSession(session);
        groupeTypes.setIdGroupeTypeEnvoi(idGroupeType);
        groupeTypes.retrieve();
        return groupeTypes;
    }

    private static List<String> ids(List<ENTypeEnvoi> types) {
        return types.stream().map(ENTypeEnvoi::getIdTypeEnvoi).toList();
    }

    @Test
    void j9_retrieveOfAnOriginalLoadsWhatWasAddedWithIt() throws Exception {
        // The codes get German and French labels; the assertions below expect the French ones.
        code("32100001", "ENSTATUT", "EN COURS", "D", "Laufend", "F", "En cours");
        code("32100002", "ENSTATUT", "ENVOYE", "D", "Gesendet", "F", "Envoyé");
        code("6100001", "ENTYPDOC", "RAPPEL", "D", "Mahnung", "F", "Rappel");
        // The copy and the attached envoi share group 1, but only the original's own rows may be
        // loaded with it.
        String id = envoi(new ENEnvoiOriginal(), "1", "77").getIdEnvoi();
        String copie = envoi(new ENEnvoiCopie(), "1", null).getIdEnvoi();
        envoi(new ENEnvoiAttache(), "1", null);
        // the newest status is written first and has the earlier time of day
        statut(id, "02.01.2020", "08:00", "32100002");
        // getLastStatut must order by date before time of day; ordering by time alone would pick
        // "En cours". The copy's later status belongs to another envoi and must not count.
        statut(id, "01.01.2020", "23:00", "32100001");
        statut(copie, "03.01.2020", "08:00", "32100001");
        // Signatures are added as position 2, then 1, but come back as "A B", in position order.
        // The copy's signature C must not appear.
        signature(id, "2", "B");
        signature(id, "1", "A");
        signature(copie, "3", "C");
        ENEnvoiRappel rappel = new ENEnvoiRappel();
        rappel.setIdEnvoi(id);
        rappel.setIdDocumentRappel("6100001");
        add(rappel);
        ENOption option = new ENOption();
        option.setIdEnvoi(id);
        add(option);

        ENEnvoiOriginal original = original(id);
        assertFalse(original.isNew());
        assertEquals("1", original.getIdGroupeEnvoi());
        assertEquals("77", original.getDestinataire().getIdCleDestination());
        assertEquals(option.getIdOption(), original.getOption().getIdOption());
        assertEquals(1, original.getCollOption().size());
        assertEquals("Envoyé", original.getLastStatut());
        assertEquals("A B", users(original.getCollSignature()));
        assertEquals(1, original.getCollEnvoiRappel().size());
        assertEquals("Rappel", ((ENEnvoiRappel) original.getCollEnvoiRappel().iterator().next()).getLibelleDocumentRappel());
        ENParametreEnvoi parametre = (ENParametreEnvoi) original.getCollParamEnvoi().iterator().next();
        assertEquals(List.of("77", "6"), List.of(parametre.getIdReferenceRef(), parametre.getIdRappelRef()));

        // Round trip of an Sedex annex: all seven fields written must be read back unchanged by
        // id.
        ENAnnexeSedex annexe = new ENAnnexeSedex();
        annexe.setIdEnvoi(id);
        annexe.setCsProvenance("1");
        annexe.setIdDocument("2");
        annexe.setEmplacementDocument("/ged/a.pdf");
        annexe.setNomDocument("a.pdf");
        annexe.setUIDSedex("uid-1");
        annexe.setCsTypeDocument("3");
        ENAnnexeSedex lu = new ENAnnexeSedex();
        lu.setSession(session);
        lu.setIdAnnexeSedex(add(annexe).getIdAnnexeSedex());
        lu.retrieve();
        assertEquals(List.of(id, "1", "2", "/ged/a.pdf", "a.pdf", "uid-1", "3"), List.of(lu.getIdEnvoi(),
                lu.getCsProvenance(), lu.getIdDocument(), lu.getEmplacementDocument(), lu.getNomDocument(),
                lu.getUIDSedex(), lu.getCsTypeDocument()));
    }

    @Test
    void eachEnvoiManagerReturnsOnlyItsOwnTypeWhateverTypeTheCallerAsks() throws Exception {
        // One envoi of each kind in group 1, plus a copy in group 2 that the group filter must
        // exclude.
        ENEnvoi[] envois = { envoi(new ENEnvoiOriginal(), "1", null), envoi(new ENEnvoiCopie(), "1", null),
                envoi(new ENEnvoiAttache(), "1", null) };
        envoi(new ENEnvoiCopie(), "2", null);
        ENEnvoiManager[] managers = { new ENEnvoiOriginalManager(), new ENEnvoiCopieManager(),
                new ENEnvoiAttacheManager() };
        for (int i = 0; i < managers.length; i++) {
            managers[i].setSession(session);
            managers[i].setForIdGroupeEnvoi("1");
            // Each manager is given the type code of the next kind, (i+1) % 3; for example, the
            // original manager gets the copy's type. It must still return only its own kind, so
            // its own type overrides this filter.
            managers[i].setForCsTypeEnvoi(envois[(i + 1) % 3].getCsTypeEnvoi());
            managers[i].find();
            assertEquals(1, managers[i].size());
            assertEquals(envois[i].getClass(), managers[i].getEntity(0).getClass());
            assertEquals(envois[i].getIdEnvoi(), ((ENEnvoi) managers[i].getEntity(0)).getIdEnvoi());
        }
    }

    @Test
    void destinationNameComesFromItsTiersAndPrefixFromTheRegisteredHandler() throws Exception {
        String id = envoi(new ENEnvoiOriginal(), "1", "77").getIdEnvoi();
        ENDestination destination = original(id).getDestinataire();
        // An empty TITiers gives an empty name. Name and locality are joined with ", ".
        TITiers tiers = new TITiers();
        destination.setTiers(tiers);
        assertEquals("", destination.getNomAdresse());
        tiers.setNomPrenom("Muster Hans");
        tiers.setLocalite("Bern");
        assertEquals("Muster Hans, Bern", destination.getNomAdresse());
        try {
            // With no handler registered the prefix is empty. The handler receives the session,
            // the envoi id, the destination key and the destination type. A handler that throws
            // yields an empty prefix rather than an error.
            assertEquals("", destination.getPrefixNomAdresse());
            ENPrefixDestinataireProvider.definePrefixDestinataireHandler(
                    (s, idEnvoi, idCle, cs) -> (s == session) + " " + idEnvoi + " " + idCle + " " + cs);
            assertEquals("true " + id + " 77 31000001", destination.getPrefixNomAdresse());
            ENPrefixDestinataireProvider.definePrefixDestinataireHandler((s, idEnvoi, idCle, cs) -> {
                throw new Exception("tiers introuvable");
            });
            assertEquals("", destination.getPrefixNomAdresse());
        } finally {
            // The handler is reset so that later tests run without one.
            ENPrefixDestinataireProvider.definePrefixDestinataireHandler(null);
        }
    }

    @Test
    void j10_retrieveOfAGroupOfTypesSortsItsTypesAndLoadsTheirEnvois() throws Exception {
        // One group of types holds three types: avec with two groups (keys 77 and 78), sans with
        // one group (key 0), and vide with no group. Type "99" belongs to another group of types
        // and must not be loaded.
        String gte = add(new ENGroupeTypeEnvoi()).getIdGroupeTypeEnvoi();
        ENTypeEnvoi avec = type(gte);
        ENEnvoi original = groupe(avec, "77");
        envoi(new ENEnvoiCopie(), original.getIdGroupeEnvoi(), null);
        envoi(new ENEnvoiAttache(), original.getIdGroupeEnvoi(), null);
        signature(original.getIdEnvoi(), "2", "B");
        signature(original.getIdEnvoi(), "1", "A");
        groupe(avec, "78");
        ENTypeEnvoi sans = type(gte);
        groupe(sans, "0");
        ENTypeEnvoi vide = type(gte);
        type("99");

        ENGroupeTypeEnvoi groupeTypes = groupeTypes(gte);
        // vide has no group, and the group reads 22002025.
        assertEquals("22002025", groupeTypes.getCsFocusOK());
        List<ENTypeEnvoi> types = List.copyOf(groupeTypes.getTypesEnvois());
        // The types come back as vide, sans, avec, the reverse of the order they were created in.
        assertEquals(List.of(vide.getIdTypeEnvoi(), sans.getIdTypeEnvoi(), avec.getIdTypeEnvoi()), ids(types));

        // The first group loaded under avec is the one whose original has key 77; it carries
        // exactly one original, one copy and one attached envoi.
        ENGroupeEnvoi groupe = (ENGroupeEnvoi) types.get(2).getGroupeEnvois().iterator().next();
        ENEnvoiOriginal lu = (ENEnvoiOriginal) groupe.getCollEnvoiOriginaux().iterator().next();
        assertEquals(original.getIdEnvoi(), lu.getIdEnvoi());
        assertEquals("77", lu.getDestinataire().getIdCleDestination());
        assertEquals(ENEnvoiCopie.class, groupe.getCollEnvoiCopies().iterator().next().getClass());
        assertEquals(ENEnvoiAttache.class, groupe.getCollEnvoiAttaches().iterator().next().getClass());
        assertEquals(List.of(1, 1, 1), List.of(groupe.getCollEnvoiOriginaux().size(),
                groupe.getCollEnvoiCopies().size(), groupe.getCollEnvoiAttaches().size()));

        // With both arguments null, the map holds the signatures of the type's original under
        // "signatures", in position order, and its send parameter under "parametreEnvoi".
        Map<?, ?> found = types.get(2).findSignatureAndParamEnvoi(null, null);
        assertEquals("A B", users((Collection<?>) found.get("signatures")));
        assertEquals("77", ((ENParametreEnvoi) found.get("parametreEnvoi")).getIdReferenceRef());
    }

    @Test
    void typesSortByGroupThenRecipientAndFocusIsOkOnlyWhenEachTypeHasBoth() throws Exception {
        // Three groups of types: ok, where each type has a group with a recipient;
        // sansDestinataire, where one type's group has no recipient; and sansGroupe, where one
        // type has no group. Only ok must read 22002024.
        String ok = add(new ENGroupeTypeEnvoi()).getIdGroupeTypeEnvoi();
        ENTypeEnvoi[] okTypes = { type(ok), type(ok) };
        groupe(okTypes[0], "77");
        groupe(okTypes[1], "78");
        String sansDestinataire = add(new ENGroupeTypeEnvoi()).getIdGroupeTypeEnvoi();
        ENTypeEnvoi avec = type(sansDestinataire);
        groupe(avec, "77");
        ENTypeEnvoi sans = type(sansDestinataire);
        groupe(sans, null);
        String sansGroupe = add(new ENGroupeTypeEnvoi()).getIdGroupeTypeEnvoi();
        groupe(type(sansGroupe), "77");
        type(sansGroupe);

        ENGroupeTypeEnvoiManager manager = new ENGroupeTypeEnvoiManager();
        manager.setSession(session);
        // Finding all groups of types must give exactly these three, so the test assumes no other
        // rows exist.
        manager.find();
        Map<String, ENGroupeTypeEnvoi> lus = new HashMap<>();
        for (int i = 0; i < manager.size(); i++) {
            ENGroupeTypeEnvoi lu = (ENGroupeTypeEnvoi) manager.getEntity(i);
            lus.put(lu.getIdGroupeTypeEnvoi(), lu);
        }
        assertEquals(3, lus.size());
        assertEquals(List.of("22002024", "22002025", "22002025"), List.of(lus.get(ok).getCsFocusOK(),
                lus.get(sansDestinataire).getCsFocusOK(), lus.get(sansGroupe).getCsFocusOK()));
        // In ok the types stay in creation order, 77 before 78. In sansDestinataire the type
        // without a recipient comes before the one with key 77.
        assertEquals(List.of(okTypes[0].getIdTypeEnvoi(), okTypes[1].getIdTypeEnvoi()),
                ids(List.copyOf(lus.get(ok).getTypesEnvois())));
        assertEquals(List.of(sans.getIdTypeEnvoi(), avec.getIdTypeEnvoi()),
                ids(List.copyOf(lus.get(sansDestinataire).getTypesEnvois())));
    }

    @Test
    void compareOfTypesAndGroupsGoesBySignaturesAndSendParametersOfTheirOriginals() throws Exception {
        // After retrieve the types come back as vide at 0, the signed one at 1, then recipients
        // 77, 77 and 78.
        String gte = add(new ENGroupeTypeEnvoi()).getIdGroupeTypeEnvoi();
        String idSigne = groupe(type(gte), "77").getIdEnvoi();
        signature(idSigne, "1", "A");
        signature(idSigne, "2", "B");
        groupe(type(gte), "77");
        groupe(type(gte), "77");
        groupe(type(gte), "78");
        type(gte);
        List<ENTypeEnvoi> types = List.copyOf(groupeTypes(gte).getTypesEnvois());
        ENTypeEnvoi vide = types.get(0);
        ENTypeEnvoi signe = types.get(1);
        // As asserted: different signatures compare false, equal recipients 77 compare true, 77
        // against 78 compares false, and the empty type against 78 compares true. Groups compare
        // the same way as their types.
        assertFalse(signe.compare(types.get(2)));
        assertTrue(types.get(2).compare(types.get(3)));
        assertFalse(types.get(2).compare(types.get(4)));
        assertTrue(vide.compare(types.get(4)));
        ENGroupeEnvoi groupe = (ENGroupeEnvoi) types.get(2).getGroupeEnvois().iterator().next();
        assertTrue(groupe.compare((ENGroupeEnvoi) types.get(3).getGroupeEnvois().iterator().next()));
        assertFalse(groupe.compare((ENGroupeEnvoi) types.get(4).getGroupeEnvois().iterator().next()));

        // Originals with the same users by position compare true whatever order they were added
        // in. A different user at position 2 compares false.
        String idMemes = envoi(new ENEnvoiOriginal(), "1", "77").getIdEnvoi();
        signature(idMemes, "2", "B");
        signature(idMemes, "1", "A");
        String idAutre = envoi(new ENEnvoiOriginal(), "1", "77").getIdEnvoi();
        signature(idAutre, "1", "A");
        signature(idAutre, "2", "C");
        assertTrue(original(idSigne).compare(original(idMemes)));
        assertFalse(original(idSigne).compare(original(idAutre)));
    }
}
