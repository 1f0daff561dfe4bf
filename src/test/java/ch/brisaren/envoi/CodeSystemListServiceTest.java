/*
 * Before every test, three codes are registered in two groups, each code with a French and a
 * German label. The tests then check the code system search, ENUtil.checkSystemCode and the
 * session code labels against them. The search helper flattens each result to group, id and
 * language, followed by getLibelle and getLibelleFwcoup, then joins the rows sorted so results
 * compare regardless of order.
 */
package ch.brisaren.envoi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brisaren.envoi.util.ENUtil;
import brisaren.jade.client.util.JadeCodesSystemsUtil;
import ch.brisaren.envoi.business.models.parametrageEnvoi.CodeSystemSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.CodeSysteme;
import ch.brisaren.envoi.business.services.ENServiceLocator;

import java.util.TreeSet;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Code systems written into FWCOSP/FWCOUP, searched and labelled as the host does. */
class CodeSystemListServiceTest extends EnvoiTestSupport {

    @BeforeEach
    void codes() throws Exception {
        code("6100001", "ENTYPENV", "LETTRE", "F", "Lettre", "D", "Brief");
        code("6100002", "ENTYPENV", "RAPPEL", "F", "Rappel", "D", "Mahnung");
        code("6200001", "ENAUTRE", "LISTE", "F", "Liste", "D", "Liste");
    }

    private String search(Consumer<CodeSystemSearch> criteria) throws Exception {
        CodeSystemSearch search = new CodeSystemSearch();
        criteria.accept(search);
        search = ENServiceLocator.getCodeSystemListService().search(search);
        TreeSet<String> found = new TreeSet<String>();
        for (int i = 0; i < search.getSize(); i++) {
            CodeSysteme row = (CodeSysteme) search.getSearchResults()[i];
            found.add(row.getSimpleFwcosp().getGroupe() + row.getSimpleFwcoup().getIdCode()
                    + row.getSimpleFwcoup().getLangue() + ":" + row.getLibelle() + "/" + row.getLibelleFwcoup());
        }
        return String.join(",", found);
    }

    @Test
    void searchByGroupGivesCodesWithTheirLabels() throws Exception {
        // Group and German language together select the two ENTYPENV codes, each with its German
        // label.
        assertEquals("ENTYPENV6100001D:LETTRE/Brief,ENTYPENV6100002D:RAPPEL/Mahnung", search(s -> {
            s.setForGroupe("ENTYPENV");
            s.setForLangue("D");
        }));
    }

    @Test
    void searchFiltersByIdAndLabels() throws Exception {
        // Filtering by id alone returns both language rows of 6200001.
        assertEquals("ENAUTRE6200001D:LISTE/Liste,ENAUTRE6200001F:LISTE/Liste", search(s -> s.setForId("6200001")));
        // The match is at the start of the language label: "Rap" finds Rappel but "app" finds
        // nothing. Only the French row matches, since the German label is Mahnung.
        assertEquals("ENTYPENV6100002F:RAPPEL/Rappel", search(s -> s.setLikeLibelle("Rap")));
        assertEquals("", search(s -> s.setLikeLibelle("app")));
        // "let" matches LETTRE despite the case difference, and the language filter keeps only the
        // French row.
        assertEquals("ENTYPENV6100001F:LETTRE/Lettre", search(s -> {
            s.setLikeLibelleCosp("let");
            s.setForLangue("F");
        }));
    }

    @Test
    void checkSystemCodeKnowsTheGroupOfACode() throws Exception {
        // True only for a code of the given group; an empty code or an empty group gives false.
        assertTrue(ENUtil.checkSystemCode(session, "ENTYPENV", "6100002"));
        assertFalse(ENUtil.checkSystemCode(session, "ENTYPENV", "6200001"));
        assertFalse(ENUtil.checkSystemCode(session, "ENTYPENV", ""));
        assertFalse(ENUtil.checkSystemCode(session, "", "6100002"));
    }

    @Test
    void codeLabelsFollowTheSessionLanguage() throws Exception {
        // Labels start in French and switch to German after setIdLangue("D"), and
        // JadeCodesSystemsUtil follows the same switch.
        assertEquals("Lettre", session.getCodeLibelle("6100001"));
        assertEquals("Lettre", JadeCodesSystemsUtil.getCodeLibelle("6100001"));
        session.setIdLangue("D");
        assertEquals("Brief", session.getCodeLibelle("6100001"));
        assertEquals("Brief", JadeCodesSystemsUtil.getCodeLibelle("6100001"));
    }
}
