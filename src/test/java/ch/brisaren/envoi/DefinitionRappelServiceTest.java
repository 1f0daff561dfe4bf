/*
 * Runs the parametrage services of envoi through ENServiceLocator against the database of
 * EnvoiTestSupport's session, and checks each effect with the `one` query helper from
 * FormuleListServiceTest. One test creates, reads, updates, searches and deletes a formula
 * definition. Another seeds code-system rows with `code`, then searches them and searches simple
 * formulas. A third manages a reminder and reads it back through the ENRappel entity. The last
 * checks that each service refuses a null model or search with its own exception type.
 */
package ch.brisaren.envoi;

import static ch.brisaren.envoi.FormuleListServiceTest.formule;
import static ch.brisaren.envoi.FormuleListServiceTest.one;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import brisaren.envoi.db.parametreEnvoi.access.ENRappel;
import brisaren.jade.service.provider.JadeApplicationServiceLocator;
import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.DefinitionFormuleException;
import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.FormuleException;
import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.FormuleListException;
import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.RappelException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.CodeSystemSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.CodeSysteme;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleDefinitionFormule;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleDefinitionFormuleSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleFormule;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleFormuleSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleRappel;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleRappelSearch;
import ch.brisaren.envoi.business.services.ENServiceLocator;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.FormuleListService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.FormuleRappelService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleDefinitionFormuleService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleFormuleService;

import org.junit.jupiter.api.Test;

/** Definitions and simple formulas, and reminders, as the host calls them. */
class DefinitionRappelServiceTest extends EnvoiTestSupport {

    @Test
    void definitionsAreWrittenReadAndSearched() throws Exception {
        SimpleDefinitionFormuleService service = ENServiceLocator.getSimpleDefinitionFormuleService();
        SimpleDefinitionFormule definition = new SimpleDefinitionFormule();
        definition.setCsDocument("6100001");
        definition.setCsCopie("1");
        // create returns the stored model with its new id. The assertion ties that id to the
        // counter value kept in FWINCP for table ENPPDEF, so creation must advance that counter.
        String id = service.create(definition).getId();
        assertEquals(id, one(session, "SELECT PINCVA FROM ENVOI.FWINCP WHERE PINCTB='ENPPDEF'"));
        // The document code is stored in column PDEFDO. `one` returns column values as text.
        assertEquals("6100001", one(session, "SELECT PDEFDO FROM ENVOI.ENPPDEF WHERE PDEFID=?", id));

        SimpleDefinitionFormule read = service.read(id);
        assertEquals("1", read.getCsCopie());
        // Only the destination code changes here, and the update must reach column PDEFDE of the
        // same row.
        read.setCsDestinataire("6200002");
        service.update(read);
        assertEquals("6200002", one(session, "SELECT PDEFDE FROM ENVOI.ENPPDEF WHERE PDEFID=?", id));

        // A second definition with another document code lets the search by 6100002 prove that it
        // filters: it finds 1 of the 2 rows.
        definition = new SimpleDefinitionFormule();
        definition.setCsDocument("6100002");
        service.create(definition);
        SimpleDefinitionFormuleSearch search = new SimpleDefinitionFormuleSearch();
        search.setForCsDocument("6100002");
        assertEquals(1, service.search(search).getSize());
        // Each search uses a new model. search returns the model filled with its results, which is
        // why the variable is reassigned.
        search = new SimpleDefinitionFormuleSearch();
        search.setForIdDefinitionFormule(id);
        search = service.search(search);
        // The search by id returns the row as updated, so it carries the destination written by
        // update.
        assertEquals("6200002", ((SimpleDefinitionFormule) search.getSearchResults()[0]).getCsDestinataire());
        search = new SimpleDefinitionFormuleSearch();
        search.setForCsDocument("6100001");
        // searchLibelle takes the same document filter and must return only the first definition,
        // identified by its id.
        search = service.searchLibelle(search);
        assertEquals(1, search.getSize());
        assertEquals(id, search.getSearchResults()[0].getId());

        // The model passed to delete is the one read and updated earlier. The row count afterwards
        // must be "0" as text.
        service.delete(read);
        assertEquals("0", one(session, "SELECT COUNT(*) FROM ENVOI.ENPPDEF WHERE PDEFID=?", id));
    }

    @Test
    void codeSystemsAndSimpleFormulasAreSearched() throws Exception {
        // `code` seeds one code-system row per call: the id, the group and the code, then pairs of
        // language and label. Here 6100001 has French and German labels, 6100002 only a French
        // one, and 6200001 belongs to another group.
        code("6100001", "ENTYPDOC", "LETTRE", "F", "Lettre", "D", "Brief");
        code("6100002", "ENTYPDOC", "DECISION", "F", "Décision");
        code("6200001", "ENDESTIN", "ASSURE", "F", "Assuré");
        CodeSystemSearch codes = new CodeSystemSearch();
        codes.setForGroupe("ENTYPDOC");
        // Group ENTYPDOC with language D leaves only 6100001, because 6100002 has no German label.
        // The asserted label is its German text.
        codes.setForLangue("D");
        codes = ENServiceLocator.getSimpleDefinitionFormuleService().searchFormule(codes);
        assertEquals(1, codes.getSize());
        assertEquals("Brief", ((CodeSysteme) codes.getSearchResults()[0]).getLibelleFwcoup());

        FormuleListService formules = ENServiceLocator.getFormuleListService();
        // The two formulas differ in label and second argument. The search below matches that
        // second argument through forCsLangue, so only the second formula is found.
        formules.create(formule("Lettre", "500001", "6100001", "42001100"));
        String id = formules.create(formule("Brief", "500002", "6100001", "42001100")).getId();
        SimpleFormuleSearch search = new SimpleFormuleSearch();
        search.setForCsLangue("500002");
        search = simpleFormules().search(search);
        assertEquals(1, search.getSize());
        assertEquals(id, search.getSearchResults()[0].getId());
        // The simple formula exposes the formula's label as libelleDocument.
        assertEquals("Brief", ((SimpleFormule) search.getSearchResults()[0]).getLibelleDocument());
    }

    @Test
    void reminderIsCreatedSearchedUpdatedAndDeleted() throws Exception {
        // Creating a formula through FormuleListService also writes a definition row, which the
        // unfiltered query on the next line reads back. The test therefore assumes ENPPDEF holds
        // just that row.
        String idFormule = ENServiceLocator.getFormuleListService()
                .create(formule("Lettre", "500001", "6100001", "42001100")).getId();
        String idDef = one(session, "SELECT PDEFID FROM ENVOI.ENPPDEF");
        FormuleRappelService service = ENServiceLocator.getFormuleRappelService();
        SimpleRappel rappel = new SimpleRappel();
        rappel.setIdFormule(idFormule);
        rappel.setIdDefinitionFormule(idDef);
        // The waiting time and the unit are passed as strings.
        rappel.setTempsAttente("2");
        rappel.setUnite("52001001");
        service.create(rappel);

        SimpleRappelSearch search = new SimpleRappelSearch();
        search.setForIdFormule(idFormule);
        // Searching by the formula id must give exactly the reminder just created.
        search = service.search(search);
        assertEquals(1, search.getSize());
        SimpleRappel read = (SimpleRappel) search.getSearchResults()[0];
        assertEquals("52001001", read.getUnite());
        read.setTempsAttente("10");
        read.setUnite("52001002");
        service.update(read);
        // The waiting time is stored in PRAPTA and the unit in PRAPUN, both on the row found by
        // the reminder's id.
        assertEquals("10", one(session, "SELECT PRAPTA FROM ENVOI.ENPPRAP WHERE PRAPID=?", read.getId()));
        assertEquals("52001002", one(session, "SELECT PRAPUN FROM ENVOI.ENPPRAP WHERE PRAPID=?", read.getId()));

        // The ENRappel entity reaches the same row by formula id with alternate key 1, and its
        // linked definition carries the formula's document code 6100001.
        ENRappel entity = new ENRappel();
        entity.setSession(session);
        entity.setIdFormule(idFormule);
        entity.setAlternateKey(1);
        entity.retrieve();
        assertEquals(read.getId(), entity.getIdRappel());
        assertEquals("6100001", entity.getDefinitionFormule().getCsDocument());

        // After delete, no reminder row may remain in ENPPRAP.
        service.delete(read);
        assertEquals("0", one(session, "SELECT COUNT(*) FROM ENVOI.ENPPRAP"));
    }

    @Test
    void nullModelsAndSearchesAreRefused() throws Exception {
        FormuleListService formules = ENServiceLocator.getFormuleListService();
        // Only some calls pin the message text. Where it is pinned, it names the operation and
        // says which model was null.
        assertThrows(FormuleListException.class, () -> formules.create(null));
        assertEquals("Unable to update formule, the model passed is null!",
                assertThrows(FormuleListException.class, () -> formules.update(null)).getMessage());
        assertThrows(FormuleListException.class, () -> formules.delete(null));
        assertEquals("Unable to search formule, the search model passed is null!",
                assertThrows(FormuleListException.class, () -> formules.search(null)).getMessage());

        SimpleDefinitionFormuleService definitions = ENServiceLocator.getSimpleDefinitionFormuleService();
        assertEquals("Unable to create definition formule, the model passed is null!",
                assertThrows(DefinitionFormuleException.class, () -> definitions.create(null)).getMessage());
        assertThrows(DefinitionFormuleException.class, () -> definitions.read(null));
        assertThrows(DefinitionFormuleException.class, () -> definitions.update(null));
        assertThrows(DefinitionFormuleException.class, () -> definitions.delete(null));
        assertThrows(DefinitionFormuleException.class, () -> definitions.search(null));
        assertThrows(DefinitionFormuleException.class, () -> definitions.searchLibelle(null));
        assertThrows(DefinitionFormuleException.class, () -> definitions.searchFormule(null));

        // SimpleFormuleService raises FormuleException, and its message text is the same as
        // FormuleListService's search message.
        assertEquals("Unable to search formule, the search model passed is null!",
                assertThrows(FormuleException.class, () -> simpleFormules().search(null)).getMessage());

        FormuleRappelService rappels = ENServiceLocator.getFormuleRappelService();
        assertEquals("Unable to search rappel, the search model passed is null!",
                assertThrows(RappelException.class, () -> rappels.search(null)).getMessage());
        assertThrows(RappelException.class, () -> rappels.create(null));
        assertThrows(RappelException.class, () -> rappels.delete(null));
        // None of the refused reminder calls may have written a row.
        assertEquals("0", one(session, "SELECT COUNT(*) FROM ENVOI.ENPPRAP"));
    }

    /**
     * Looked up by its interface class through JadeApplicationServiceLocator on each call, then
     * cast.
     */
    private static SimpleFormuleService simpleFormules() throws Exception {
        return (SimpleFormuleService) JadeApplicationServiceLocator.getInstance().getServiceImpl(SimpleFormuleService.class);
    }
}
