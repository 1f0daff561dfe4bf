package ch.brisaren.envoi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleList;
import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleListSearch;
import ch.brisaren.envoi.business.services.ENServiceLocator;

import org.junit.jupiter.api.Test;

/** J1: formulas through FormuleListService, as the host calls it. */
class FormuleListServiceTest extends EnvoiTestSupport {

    static FormuleList formule(String libelle, String csLangue, String csDocument, String csManuAuto) {
        FormuleList formule = new FormuleList();
        formule.getFormule().setLibelleDocument(libelle);
        formule.getFormule().setCsLangue(csLangue);
        formule.getDefinitionformule().setCsDocument(csDocument);
        formule.getDefinitionformule().setCsManuAuto(csManuAuto);
        return formule;
    }

    @Test
    void createThenSearchReadsTheFormulaAndItsDefinitionBack() throws Exception {
        FormuleList created = ENServiceLocator.getFormuleListService().create(
                formule("Lettre", "500001", "6100001", "42001100"));

        FormuleListSearch search = new FormuleListSearch();
        search.setForIdFormule(created.getId());
        search = ENServiceLocator.getFormuleListService().search(search);

        assertEquals(1, search.getSize());
        FormuleList read = (FormuleList) search.getSearchResults()[0];
        assertEquals(created.getId(), read.getId());
        assertEquals("Lettre", read.getLibelle());
        assertEquals("500001", read.getFormule().getCsLangue());
        assertEquals("6100001", read.getCsDocument());
        assertEquals("42001100", read.getDefinitionformule().getCsManuAuto());
        assertEquals(read.getDefinitionformule().getId(), read.getFormule().getIdDefinitionFormule());
    }
}
