/*
 * Exercises several parametrage entities and managers directly against the test session inherited
 * from EnvoiTestSupport. These cover group formulas with their definition links, principal
 * positions, PDF formulas, attached copies, GED rows, signet families and automatic sending rows.
 * The helpers added, retrieved and found attach that session before calling add, retrieve or find,
 * so those calls in the tests run with the test session, and they return the same object for
 * chaining. Formulas are created through FormuleListService so that a definition row exists for
 * them.
 */
package ch.brisaren.envoi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import brisaren.envoi.db.parametreEnvoi.access.*;
import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import ch.brisaren.envoi.business.services.ENServiceLocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/** The other parametrage entities and managers, as the host calls them. */
class AutresParametragesTest extends EnvoiTestSupport {

    private <T extends BEntity> T added(T entity) throws Exception {
        entity.setSession(session);
        entity.add();
        return entity;
    }

    private <T extends BEntity> T retrieved(T entity) throws Exception {
        entity.setSession(session);
        entity.retrieve();
        return entity;
    }

    private <T extends BManager> T found(T manager) throws Exception {
        manager.setSession(session);
        manager.find();
        return manager;
    }

    /**
     * Uses the static builder of FormuleListServiceTest with a fixed label "Lettre" and language
     * "500001", varying only the document code; the id returned is that of the new formula.
     */
    private String formule(String csDocument) throws Exception {
        return ENServiceLocator.getFormuleListService().create(
                FormuleListServiceTest.formule("Lettre", "500001", csDocument, "42001100")).getId();
    }

    /** The definition that FormuleListService made for a new formula of that document. */
    private String definitionDe(String csDocument) throws Exception {
        // Each call creates a new formula. The formula is then retrieved by its id, and its
        // definition id is read from it.
        ENFormule formule = new ENFormule();
        formule.setIdFormule(formule(csDocument));
        return retrieved(formule).getIdDefinitionFormule();
    }

    /**
     * The position value is always "1"; the tests vary only the id and the group, which add checks
     * against the stored groups.
     */
    private ENPositionPrincipal position(String id, String idGroupe) throws Exception {
        ENPositionPrincipal position = new ENPositionPrincipal();
        position.setIdPositionPrincipale(id);
        position.setIdFormuleGroupe(idGroupe);
        position.setPosition("1");
        return added(position);
    }

    @Test
    void groupeFormuleKeepsItsDefinitionLinksAndDeleteRemovesItsPositions() throws Exception {
        // This definition is added directly, without a formula, so the group links one definition
        // made by the formula service and one made by hand.
        ENDefinitionFormule definition = new ENDefinitionFormule();
        definition.setCsDocument("6100002");
        String idDefinition2 = added(definition).getIdDefinitionFormule();
        List<ENGroupeDefinitionFormule> liens = new ArrayList<ENGroupeDefinitionFormule>();
        for (String idDefinition : new String[] { definitionDe("6100001"), idDefinition2 }) {
            ENGroupeDefinitionFormule lien = new ENGroupeDefinitionFormule();
            lien.setIdDefinitionFormule(idDefinition);
            liens.add(lien);
        }
        // The links go to the group before add and carry no group id yet; the read-back below
        // shows each link holding the new group's id.
        ENGroupeFormule groupe = new ENGroupeFormule();
        groupe.setCsGroupe("7100001");
        groupe.setGroupeDefFormules(liens);
        String idGroupe = added(groupe).getIdFormuleGroupe();
        // A second group with one empty link; its position must survive the deletion of the first
        // group.
        ENGroupeFormule autre = new ENGroupeFormule();
        autre.setGroupeDefFormules(new ArrayList<Object>(Arrays.asList(new ENGroupeDefinitionFormule())));
        String autreGroupe = added(autre).getIdFormuleGroupe();

        ENGroupeFormule lu = new ENGroupeFormule();
        lu.setIdFormuleGroupe(idGroupe);
        retrieved(lu);
        assertEquals("7100001", lu.getCsGroupe());
        assertEquals(2, lu.getGroupeDefFormules().size());
        TreeSet<String> documents = new TreeSet<String>();
        for (Object o : lu.getGroupeDefFormules()) {
            ENGroupeDefinitionFormule lien = (ENGroupeDefinitionFormule) o;
            assertEquals(idGroupe, lien.getIdFormuleGroupe());
            assertEquals(lien.getIdDefinitionFormule(), lien.getDefinitionFormule().getIdDefinitionFormule());
            documents.add(lien.getDefinitionFormule().getCsDocument());
        }
        // A TreeSet makes the check independent of the order in which the links are read.
        assertEquals(new TreeSet<String>(Arrays.asList("6100001", "6100002")), documents);

        // Two positions belong to the group that will be deleted and one to the other group. This
        // tells a cascade on the group apart from a wipe of all positions.
        position("501", idGroupe);
        position("502", idGroupe);
        position("503", autreGroupe);
        ENPositionPrincipal positionLue = new ENPositionPrincipal();
        positionLue.setIdPositionPrincipale("501");
        retrieved(positionLue);
        assertEquals(idGroupe, positionLue.getIdFormuleGroupe());
        assertEquals("7100001", positionLue.getGroupeFormule().getCsGroupe());
        // The position's group is loaded from the database, not left as a new empty entity.
        assertFalse(positionLue.getGroupeFormule().isNew());
        // No group with id 999 was added here, so add fails with the label for an empty or wrong
        // group.
        Exception e = assertThrows(Exception.class, () -> position("504", "999"));
        assertEquals(session.getLabel("FORMULE_PRINCIPAL_GROUPE_FORMULE_EMPTY_WRONG"), e.getMessage());

        // Deleting the first group removes its two positions and the group itself, leaving only
        // position 503 and the other group.
        lu.delete();
        ENPositionPrincipalManager positions = found(new ENPositionPrincipalManager());
        assertEquals(1, positions.size());
        assertEquals("503", ((ENPositionPrincipal) positions.getEntity(0)).getIdPositionPrincipale());
        ENGroupeFormuleManager groupes = found(new ENGroupeFormuleManager());
        assertEquals(1, groupes.size());
        assertEquals(autreGroupe, ((ENGroupeFormule) groupes.getEntity(0)).getIdFormuleGroupe());
    }

    @Test
    void formulePdfIsReadJoinedWithItsFormulaAndUpdatesOnlyItsOwnTableAndTheDefinition() throws Exception {
        String idFormule = formule("6100001");
        ENFormulePDF pdf = new ENFormulePDF();
        pdf.setIdFormule(idFormule);
        pdf.setClasseName("ch.Lettre");
        pdf.setDomaine("12");
        pdf.setTypeDocument("3");
        added(pdf);

        ENFormulePDF lu = new ENFormulePDF();
        lu.setIdFormule(idFormule);
        retrieved(lu);
        assertEquals("ch.Lettre", lu.getClasseName());
        assertEquals("12", lu.getDomaine());
        assertEquals("3", lu.getTypeDocument());
        // Label, language and document code were never set on pdf; they come from the joined
        // formula and its definition.
        assertEquals("Lettre", lu.getLibelleDocument());
        assertEquals("500001", lu.getCsLangue());
        assertEquals("6100001", lu.getDefinitionFormule().getCsDocument());

        // Of these three changes, only the class name (the PDF's own row) and the manual/automatic
        // code (the definition) are written. The re-read below still shows "Lettre", not "Autre".
        lu.setClasseName("ch.Rappel");
        lu.setLibelleDocument("Autre");
        lu.setCsManuAuto("42001101");
        lu.update();

        ENFormulePDF relu = new ENFormulePDF();
        relu.setIdFormule(idFormule);
        retrieved(relu);
        assertEquals("ch.Rappel", relu.getClasseName());
        assertEquals("Lettre", relu.getLibelleDocument());
        assertEquals("42001101", relu.getDefinitionFormule().getCsManuAuto());
    }

    @Test
    void copieIsLabelledByItsDocumentAndGedIsReadByItsFormula() throws Exception {
        // The copy's document id is a definition id; read back, its label is that definition's
        // document code, "6100003".
        ENFormuleAttacheCopie copie = new ENFormuleAttacheCopie();
        copie.setIdDocument(definitionDe("6100003"));
        copie.setIdDestinataireDocument("9");
        ENFormuleAttacheCopie copieLue = new ENFormuleAttacheCopie();
        copieLue.setIdFormuleAttacheCopie(added(copie).getIdFormuleAttacheCopie());
        assertEquals("6100003", retrieved(copieLue).getLibelleCopie());
        assertEquals("9", copieLue.getIdDestinataireDocument());

        for (String idFormule : new String[] { "77", "78" }) {
            ENGedDigitech ged = new ENGedDigitech();
            ged.setIdFormule(idFormule);
            ged.setNumeroGed("N" + idFormule);
            added(ged);
        }
        // Only the formula id is set, and alternate key 1 makes retrieve find the row by it.
        // Formula 78 thus gives "N78", not the row of 77.
        ENGedDigitech gedLu = new ENGedDigitech();
        gedLu.setIdFormule("78");
        gedLu.setAlternateKey(1);
        assertEquals("N78", retrieved(gedLu).getNumeroGed());
        assertFalse(gedLu.isNew());
    }

    @Test
    void familleSignetHighestOrderFirstAndEnvoiAutomatiqueFilters() throws Exception {
        // Orders are added as 2, 10, 5 and come back as 10, 5, 2, so the sort is numeric and
        // descending. A descending text sort would give 5, 2, 10.
        for (String ordre : new String[] { "2", "10", "5" }) {
            ENFamilleSignet famille = new ENFamilleSignet();
            famille.setOrdre(ordre);
            added(famille);
        }
        ENFamilleSignetManager familles = found(new ENFamilleSignetManager());
        assertEquals("10", ((ENFamilleSignet) familles.getEntity(0)).getOrdre());
        assertEquals("5", ((ENFamilleSignet) familles.getEntity(1)).getOrdre());
        assertEquals("2", ((ENFamilleSignet) familles.getEntity(2)).getOrdre());

        // Definition 1 has fields 10 and 11, and definition 2 has field 10 again with value 100.
        // idAuto ends as the id of the last row, the one for definition 2.
        String[][] rows = { { "1", "10", "100" }, { "1", "11", "101" }, { "2", "10", "100" } };
        String idAuto = null;
        for (String[] row : rows) {
            ENEnvoiAutomatique auto = new ENEnvoiAutomatique();
            auto.setIdDefinitionFormule(row[0]);
            auto.setCsChamp(row[1]);
            auto.setCsValeur(row[2]);
            idAuto = added(auto).getIdEnvoiAuto();
        }
        ENEnvoiAutomatiqueManager autos = new ENEnvoiAutomatiqueManager();
        autos.setForIdDefinitionFormule("1");
        assertEquals(2, found(autos).size());
        // The filters combine: definition 1 and field 10 leave one row. The row of definition 2
        // with the same field and value is excluded.
        autos.setForCsChamp("10");
        assertEquals("100", ((ENEnvoiAutomatique) found(autos).getEntity(0)).getCsValeur());
        assertEquals(1, autos.size());
        // A new manager drops the earlier filters, so only the id filter applies.
        autos = new ENEnvoiAutomatiqueManager();
        autos.setForIdEnvoiAuto(idAuto);
        assertEquals("2", ((ENEnvoiAutomatique) found(autos).getEntity(0)).getIdDefinitionFormule());
        assertEquals(1, autos.size());
        autos = new ENEnvoiAutomatiqueManager();
        autos.setForCsValeur("101");
        assertEquals("11", ((ENEnvoiAutomatique) found(autos).getEntity(0)).getCsChamp());
        assertEquals(1, autos.size());
    }
}
