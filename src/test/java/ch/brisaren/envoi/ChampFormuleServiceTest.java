/*
 * Checks fields (ENChamp), their links to formulas through ChampFormuleService, and groups of
 * fields through ENGroupeChamps. It mixes service calls with direct entity and manager access on
 * the inherited session. Formulas are made through FormuleListService, fields as entities and
 * links through the service. liens reads links back through the service search, while liensEnBase
 * counts stored rows through ENChampFormuleManager, so a refused create can be shown to have
 * written nothing. The tests cover a link's round trip, the checks create makes, a field's
 * uniqueness per group, the refusal to delete a linked field, and how adding a group of fields
 * links its fields.
 */
package ch.brisaren.envoi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brisaren.envoi.db.parametreEnvoi.access.ENChamp;
import brisaren.envoi.db.parametreEnvoi.access.ENChampFormuleManager;
import brisaren.envoi.db.parametreEnvoi.access.ENGroupeChamps;
import brisaren.envoi.db.parametreEnvoi.access.ENGroupeChampsManager;
import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.ChampException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.ChampFormule;
import ch.brisaren.envoi.business.models.parametrageEnvoi.ChampFormuleSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleList;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleChamp;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleChampSearch;
import ch.brisaren.envoi.business.services.ENServiceLocator;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.ChampFormuleService;

import org.junit.jupiter.api.Test;

/** Fields, their links to formulas and groups of fields, as the host calls them. */
class ChampFormuleServiceTest extends EnvoiTestSupport {

    /**
     * Builds the same formula as the other tests' helper inline, varying only the document code.
     */
    private String formule(String csDocument) throws Exception {
        FormuleList formule = new FormuleList();
        formule.getFormule().setLibelleDocument("Lettre");
        formule.getFormule().setCsLangue("500001");
        formule.getDefinitionformule().setCsDocument(csDocument);
        formule.getDefinitionformule().setCsManuAuto("42001100");
        return ENServiceLocator.getFormuleListService().create(formule).getId();
    }

    private ENChamp champ(String csChamp, String csGroupe) throws Exception {
        ENChamp champ = new ENChamp();
        champ.setSession(session);
        champ.setCsChamp(csChamp);
        champ.setCsGroupe(csGroupe);
        champ.add();
        return champ;
    }

    /**
     * Only the two ids and the active flag are set. The read-back in the first test shows the
     * joined field and formula data the service adds.
     */
    private ChampFormule lien(String idChamp, String idFormule, String csActive) {
        ChampFormule lien = new ChampFormule();
        lien.getChamp().setId(idChamp);
        lien.getFormule().setId(idFormule);
        lien.getChampformule().setCsActive(csActive);
        return lien;
    }

    private ChampFormule[] liens(String idFormule) throws Exception {
        ChampFormuleSearch search = new ChampFormuleSearch();
        search.setForIdFormule(idFormule);
        search = ENServiceLocator.getChampFormuleListService().search(search);
        // The array is sized from getSize, and each result is cast to ChampFormule.
        ChampFormule[] rows = new ChampFormule[search.getSize()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (ChampFormule) search.getSearchResults()[i];
        }
        return rows;
    }

    private ENChampFormuleManager liensEnBase(String idFormule) throws Exception {
        ENChampFormuleManager manager = new ENChampFormuleManager();
        manager.setSession(session);
        manager.setForIdFormule(idFormule);
        manager.find();
        return manager;
    }

    @Test
    void linkCreatedIsFoundUpdatedAndDeleted() throws Exception {
        // Registers the code's labels; getNomChamp below returns the French one, "Nom", in the
        // session's starting language.
        code("6500001", "SIGNET_DOC", "NOM", "F", "Nom", "D", "Name");
        ChampFormuleService service = ENServiceLocator.getChampFormuleListService();
        String idFormule = formule("6100001");
        ENChamp champ = champ("6500001", "6600001");
        service.create(lien(champ.getIdChamp(), idFormule, "22002024"));

        ChampFormule read = liens(idFormule)[0];
        assertEquals(champ.getIdChamp(), read.getChamp().getId());
        assertEquals("6600001", read.getChamp().getCsGroupe());
        assertEquals("Nom", read.getChamp().getNomChamp());
        assertEquals("22002024", read.getChampformule().getCsActive());
        assertEquals(idFormule, read.getChampformule().getIdFormule());
        assertEquals("Lettre", read.getFormule().getLibelle());
        assertEquals("6100001", read.getFormule().getCsDocument());

        ChampFormuleSearch byFormule = new ChampFormuleSearch();
        byFormule.setForIdFormule(idFormule);
        // findChampList returns the same single link that the search returned.
        byFormule = service.findChampList(byFormule);
        assertEquals(1, byFormule.getSize());
        assertEquals(read.getId(), byFormule.getSearchResults()[0].getId());

        read.getChampformule().setCsActive("22002025");
        service.update(read);
        assertEquals("22002025", liens(idFormule)[0].getChampformule().getCsActive());

        service.delete(read);
        // The deletion is checked in the database, not through the service search.
        assertEquals(0, liensEnBase(idFormule).size());
    }

    @Test
    void createRefusesDuplicatePairEmptyFieldAndMissingActiveFlag() throws Exception {
        ChampFormuleService service = ENServiceLocator.getChampFormuleListService();
        String idFormule = formule("6100001");
        String idChamp = champ("6500001", "6600001").getIdChamp();
        service.create(lien(idChamp, idFormule, "22002024"));
        String autreFormule = formule("6100002");

        // Each case changes one thing from a valid create: the same pair again, an empty field id,
        // or an empty active flag. The last two use a second formula so that the duplicate check
        // cannot be what fails.
        String[][] cases = { { idChamp, idFormule, "22002024", "CHAMPS_FORMULE_EXISTE_DEJA" },
                { "", autreFormule, "22002024", "CHAMPS_FORMULE_EMPTY" },
                { idChamp, autreFormule, "", "CHAMPS_FORMULE_ACTIVE_EMPTY" } };
        for (String[] c : cases) {
            ChampException e = assertThrows(ChampException.class, () -> service.create(lien(c[0], c[1], c[2])));
            // The expected label is sought in the cause's message, since the service wraps the
            // entity's error. c[3] names the failing case in the report.
            assertTrue(e.getCause().getMessage().contains(session.getLabel(c[3])), c[3]);
        }
        // The refused creates wrote nothing: still one link on the first formula and none on the
        // second.
        assertEquals(1, liensEnBase(idFormule).size());
        assertEquals(0, liensEnBase(autreFormule).size());
        // the same field may be linked to another formula
        service.create(lien(idChamp, autreFormule, "22002024"));
        assertEquals(1, liensEnBase(autreFormule).size());
    }

    @Test
    void fieldIsUniquePerGroupAndNotDeletedWhileLinked() throws Exception {
        // The same code may exist in another group, but a third add into group 6600001 is refused.
        ENChamp champ = champ("6500001", "6600001");
        champ("6500001", "6600002");
        Exception e = assertThrows(Exception.class, () -> champ("6500001", "6600001"));
        assertTrue(e.getMessage().contains(session.getLabel("CHAMPS_ALREADY_EXIST_FOR_GROUP")));

        SimpleChampSearch search = new SimpleChampSearch();
        search.setForCsGroupe("6600001");
        search = ENServiceLocator.getSimpleChampService().search(search);
        // Only the field of group 6600001 is found, not its twin in 6600002.
        assertEquals(1, search.getSize());
        SimpleChamp read = (SimpleChamp) search.getSearchResults()[0];
        assertEquals(champ.getIdChamp(), read.getId());
        assertEquals("6500001", read.getCsChamp());

        String idFormule = formule("6100001");
        ENServiceLocator.getChampFormuleListService().create(lien(champ.getIdChamp(), idFormule, "22002024"));
        // Delete is refused while the link exists, and the field is still found by its id
        // afterwards.
        e = assertThrows(Exception.class, champ::delete);
        assertTrue(e.getMessage().contains(session.getLabel("CHAMP_LINKED_CHAMP_FORMULE")));
        search = new SimpleChampSearch();
        search.setForIdChamp(champ.getIdChamp());
        assertEquals(1, ENServiceLocator.getSimpleChampService().search(search).getSize());
    }

    @Test
    void groupLinksEachFieldOfItsGroupOnceAndOnlyOnce() throws Exception {
        // deja is already linked with flag 22002025, nouveau is in the same group but unlinked,
        // and the third field belongs to group 6600002.
        String idFormule = formule("6100001");
        ENChamp deja = champ("6500001", "6600001");
        ENChamp nouveau = champ("6500002", "6600001");
        champ("6500003", "6600002");
        ENServiceLocator.getChampFormuleListService().create(lien(deja.getIdChamp(), idFormule, "22002025"));

        ENGroupeChamps groupe = new ENGroupeChamps();
        groupe.setSession(session);
        groupe.setIdFormule(idFormule);
        groupe.setCsGroupe("6600001");
        groupe.add();

        // Adding the group gives two links. nouveau gets a new link with flag 22002024, deja keeps
        // its own link and flag, and the field of group 6600002 is not linked.
        ChampFormule[] liens = liens(idFormule);
        assertEquals(2, liens.length);
        for (ChampFormule lien : liens) {
            boolean ajoute = lien.getChamp().getId().equals(nouveau.getIdChamp());
            assertTrue(ajoute || lien.getChamp().getId().equals(deja.getIdChamp()));
            assertEquals(lien.getChamp().getId(), lien.getChampformule().getIdChamp());
            assertEquals(ajoute ? "22002024" : "22002025", lien.getChampformule().getCsActive());
        }

        ENGroupeChamps second = new ENGroupeChamps();
        second.setSession(session);
        second.setIdFormule(idFormule);
        second.setCsGroupe("6600001");
        // A second group link for the same formula and group is refused, and the stored count
        // stays at 1.
        Exception e = assertThrows(Exception.class, second::add);
        assertTrue(e.getMessage().contains(session.getLabel("GROUPE_FORMULE_LINK_EXISTE_DEJA")));
        ENGroupeChampsManager groupes = new ENGroupeChampsManager();
        groupes.setSession(session);
        assertEquals(1, groupes.getCount());

        // an update finds its own link, which is no duplicate; a move onto another link is one
        groupe.update();
        // second is first stored under group 6600002, then moved onto 6600001, where groupe
        // already sits.
        second.setCsGroupe("6600002");
        second.add();
        second.setCsGroupe("6600001");
        e = assertThrows(Exception.class, second::update);
        assertTrue(e.getMessage().contains(session.getLabel("GROUPE_FORMULE_LINK_EXISTE_DEJA")));
    }
}
