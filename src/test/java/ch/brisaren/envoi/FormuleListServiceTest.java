/*
 * Runs formula persistence end to end on the per-test H2 database of EnvoiTestSupport. formule()
 * builds a FormuleList, the FormuleListService from ENServiceLocator writes it, and search() reads
 * it back through a FormuleListSearch. one() reads the ENVOI tables directly on the test session's
 * connection, so each assertion can check both what the service returns and what reached the
 * tables. The last test also deletes through ENFormule entities loaded with entity(), outside the
 * service.
 */
package ch.brisaren.envoi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brisaren.envoi.db.parametreEnvoi.access.ENFormule;
import brisaren.globall.db.BSession;
import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.FormuleListException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleList;
import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleListSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleRappel;
import ch.brisaren.envoi.business.services.ENServiceLocator;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.FormuleListService;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

/** Formulas through FormuleListService, ENFormule and ENFormuleManager, as the host calls them. */
class FormuleListServiceTest extends EnvoiTestSupport {

    /**
     * Sets only the label, language code, document code and manual/auto code; every other field
     * keeps its FormuleList default. SignetListModelServiceTest reuses it to create its formulas.
     */
    static FormuleList formule(String libelle, String csLangue, String csDocument, String csManuAuto) {
        FormuleList formule = new FormuleList();
        formule.getFormule().setLibelleDocument(libelle);
        formule.getFormule().setCsLangue(csLangue);
        formule.getDefinitionformule().setCsDocument(csDocument);
        formule.getDefinitionformule().setCsManuAuto(csManuAuto);
        return formule;
    }

    /** First column of the first row, numbers without trailing zeros; null when no row. */
    static String one(BSession session, String sql, Object... values) throws Exception {
        try (PreparedStatement ps = session.getConnection().prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                Object v = rs.next() ? rs.getObject(1) : null;
                // Numeric columns come back as BigDecimal, so they are stripped to plain text; a
                // DECIMAL id read as 3.00 becomes "3" and compares with the service's string ids.
                return v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : v == null ? null : v.toString();
            }
        }
    }

    static FormuleList[] search(String idFormule, String idDefinition, String langue) throws Exception {
        FormuleListSearch search = new FormuleListSearch();
        search.setForIdFormule(idFormule);
        search.setForIdDefinitionFormule(idDefinition);
        search.setForLangue(langue);
        search = ENServiceLocator.getFormuleListService().search(search);
        FormuleList[] rows = new FormuleList[search.getSize()];
        // Only the first getSize() entries are copied, so the array length is the hit count the
        // tests assert on; tests pass null for filters they leave unused.
        System.arraycopy(search.getSearchResults(), 0, rows, 0, rows.length);
        return rows;
    }

    @Test
    void createThenSearchReadsTheFormulaAndItsDefinitionBack() throws Exception {
        // The codes are arbitrary ids stored as given, and the assertions below check that each
        // one is read back unchanged.
        FormuleList created = formule("Lettre", "500001", "6100001", "42001100");
        created.getFormule().setNbCopie("2");
        created.getFormule().setDelaiDeGarde("12");
        created.getFormule().setCsRectoVerso("800001");
        created.getFormule().setCsSequenceImpression("4");
        created.getDefinitionformule().setCsDestinataire("6200001");
        created.getDefinitionformule().setCsCopie("6300001");
        created = ENServiceLocator.getFormuleListService().create(created);

        FormuleList[] rows = search(created.getId(), null, null);

        assertEquals(1, rows.length);
        FormuleList read = rows[0];
        assertEquals(created.getId(), read.getId());
        assertEquals("Lettre", read.getLibelle());
        assertEquals("500001", read.getFormule().getCsLangue());
        assertEquals("6100001", read.getCsDocument());
        assertEquals("42001100", read.getDefinitionformule().getCsManuAuto());
        assertEquals("6200001", read.getDefinitionformule().getCsDestinataire());
        assertEquals("6300001", read.getDefinitionformule().getCsCopie());
        assertEquals("2", read.getFormule().getNbCopie());
        assertEquals("12", read.getFormule().getDelaiDeGarde());
        assertEquals("800001", read.getFormule().getCsRectoVerso());
        assertEquals("4", read.getFormule().getCsSequenceImpression());
        // The formula row points at the definition row that was created with it.
        assertEquals(read.getDefinitionformule().getId(), read.getFormule().getIdDefinitionFormule());
        // No reminder is linked, so the joined reminder has an empty id rather than null.
        assertEquals("", read.getRappel().getId());
    }

    @Test
    void twoLanguagesShareOneDefinitionAndTheSameLanguageAgainIsRefused() throws Exception {
        FormuleListService service = ENServiceLocator.getFormuleListService();
        String idF = service.create(formule("Lettre", "500001", "6100001", "42001100")).getId();
        // After each create, the FWINCP counter for table ENPPFO1 holds the id just issued, which
        // shows that formula ids come from that counter.
        assertEquals(idF, one(session, "SELECT PINCVA FROM ENVOI.FWINCP WHERE PINCTB='ENPPFO1'"));
        String idD = service.create(formule("Brief", "500002", "6100001", "42001100")).getId();
        assertEquals(idD, one(session, "SELECT PINCVA FROM ENVOI.FWINCP WHERE PINCTB='ENPPFO1'"));
        assertNotEquals(idF, idD);

        // Two languages of the same document code (6100001) share a single ENPPDEF row instead of
        // creating one each.
        assertEquals("1", one(session, "SELECT COUNT(*) FROM ENVOI.ENPPDEF"));
        String idDef = one(session, "SELECT PDEFID FROM ENVOI.ENPPDEF WHERE PDEFDO=6100001");
        // Filtering by the shared definition finds both languages, and adding language 500002
        // narrows the result to the German one.
        assertEquals(2, search(null, idDef, null).length);
        FormuleList[] german = search(null, idDef, "500002");
        assertEquals(1, german.length);
        assertEquals("Brief", german[0].getLibelle());
        FormuleListSearch byLabel = new FormuleListSearch();
        // A partial label ("Bri" for "Brief") is enough for the label filter.
        byLabel.setForlibelle("Bri");
        byLabel = service.search(byLabel);
        assertEquals(1, byLabel.getSize());
        assertEquals(idD, byLabel.getSearchResults()[0].getId());

        // A third formula with a language and document already present is refused. The cause
        // carries the translated FORMULE_EXISTE_DEJA_INTEGRITY label, and the unchanged counts
        // show that neither a formula nor a definition was written.
        FormuleListException refused = assertThrows(FormuleListException.class,
                () -> service.create(formule("Encore", "500002", "6100001", "42001100")));
        assertTrue(refused.getCause().getMessage().contains(session.getLabel("FORMULE_EXISTE_DEJA_INTEGRITY")));
        assertEquals("2", one(session, "SELECT COUNT(*) FROM ENVOI.ENPPFO1"));
        assertEquals("1", one(session, "SELECT COUNT(*) FROM ENVOI.ENPPDEF"));
    }

    @Test
    void updateAndDeleteWriteFormulaAndDefinition() throws Exception {
        FormuleListService service = ENServiceLocator.getFormuleListService();
        String id = service.create(formule("Lettre", "500001", "6100001", "42001100")).getId();
        FormuleList read = search(id, null, null)[0];
        read.getFormule().setLibelleDocument("Rappel");
        read.getFormule().setNbCopie("3");
        read.getDefinitionformule().setCsDestinataire("6200002");
        // One update call writes the formula's fields and its definition's fields.
        service.update(read);

        assertEquals("Rappel", one(session, "SELECT PFO1LD FROM ENVOI.ENPPFO1 WHERE PFO1ID=?", id));
        assertEquals("3", one(session, "SELECT PFO1NC FROM ENVOI.ENPPFO1 WHERE PFO1ID=?", id));
        assertEquals("6200002", one(session, "SELECT PDEFDE FROM ENVOI.ENPPDEF WHERE PDEFID=?",
                read.getDefinitionformule().getId()));
        // No WHERE clause is needed because only one definition row exists, and its document code
        // is untouched by the update.
        assertEquals("6100001", one(session, "SELECT PDEFDO FROM ENVOI.ENPPDEF"));

        // Deleting the only formula of a definition removes that definition as well.
        service.delete(search(id, null, null)[0]);
        assertEquals("0", one(session, "SELECT COUNT(*) FROM ENVOI.ENPPFO1"));
        assertEquals("0", one(session, "SELECT COUNT(*) FROM ENVOI.ENPPDEF"));
    }

    @Test
    void entityWithAReminderIsKeptAndTheLastFormulaTakesItsDefinitionAlong() throws Exception {
        FormuleListService service = ENServiceLocator.getFormuleListService();
        String idF = service.create(formule("Lettre", "500001", "6100001", "42001100")).getId();
        String idD = service.create(formule("Brief", "500002", "6100001", "42001100")).getId();
        SimpleRappel rappel = new SimpleRappel();
        rappel.setIdFormule(idF);
        rappel.setTempsAttente("2");
        // The reminder row in ENPPRAP links to the French formula only.
        ENServiceLocator.getFormuleRappelService().create(rappel);
        assertEquals("2", search(idF, null, null)[0].getRappel().getTempsAttente());

        // Deleting a formula that a reminder refers to throws with the
        // DEF_FORMULE_REMOVE_LINK_TO_RAPPEL label, and both formula rows stay.
        Exception refused = assertThrows(Exception.class, () -> entity(idF).delete());
        assertTrue(refused.getMessage().contains(session.getLabel("DEF_FORMULE_REMOVE_LINK_TO_RAPPEL")));
        assertEquals("2", one(session, "SELECT COUNT(*) FROM ENVOI.ENPPFO1"));

        // The German formula goes, but the definition stays because the French formula still uses
        // it.
        entity(idD).delete();
        assertEquals(null, one(session, "SELECT PFO1ID FROM ENVOI.ENPPFO1 WHERE PFO1ID=?", idD));
        assertEquals("1", one(session, "SELECT COUNT(*) FROM ENVOI.ENPPDEF"));

        // Once the reminders are cleared by SQL, deleting the last formula also deletes the shared
        // definition.
        sql("DELETE FROM ENVOI.ENPPRAP");
        entity(idF).delete();
        assertEquals("0", one(session, "SELECT COUNT(*) FROM ENVOI.ENPPFO1"));
        assertEquals("0", one(session, "SELECT COUNT(*) FROM ENVOI.ENPPDEF"));
    }

    /**
     * Loads the entity by primary key on the test session, so the deletes above run the entity's
     * own hooks rather than the service's.
     */
    private ENFormule entity(String idFormule) throws Exception {
        ENFormule formule = new ENFormule();
        formule.setSession(session);
        formule.setIdFormule(idFormule);
        formule.retrieve();
        return formule;
    }
}
