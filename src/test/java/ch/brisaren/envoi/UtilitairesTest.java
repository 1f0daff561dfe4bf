/*
 * Exercises the ENUtil helpers and EnvoiContainer. positions() seeds three ENPositionPrincipal
 * rows in two groups through the entity's add(). manager() and the other ENUtil calls then build
 * an ENPositionPrincipalManager from setter names and values, and ids() concatenates the ids
 * found, so "12" means rows 1 and 2. The remaining tests call the static checks of ENUtil and the
 * keyed values of EnvoiContainer without the database.
 */
package ch.brisaren.envoi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brisaren.envoi.db.parametreEnvoi.access.ENPositionPrincipal;
import brisaren.envoi.db.parametreEnvoi.access.ENPositionPrincipalManager;
import brisaren.envoi.util.ENUtil;
import brisaren.globall.db.BEntity;
import ch.brisaren.envoi.business.utils.EnvoiContainer;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

/** ENUtil and EnvoiContainer. */
class UtilitairesTest extends EnvoiTestSupport {

    private static final Class<?> POSITIONS = ENPositionPrincipalManager.class;
    /**
     * Setter names on the manager, paired by index with the value arrays passed beside them.
     */
    private static final String[] GROUPE_POSITION = { "setForIdFormuleGroupe", "setForPosition" };

    /** Positions 1 (group 5, position 1), 2 (group 5, position 2) and 3 (group 6, position 1). */
    private void positions() throws Exception {
        // The groups are inserted by SQL before the positions that name them.
        sql("INSERT INTO ENVOI.ENPPFOG (PFOGID, PFOGGR) VALUES (5, 0), (6, 0)");
        String[][] rows = { { "1", "5", "1" }, { "2", "5", "2" }, { "3", "6", "1" } };
        for (String[] row : rows) {
            ENPositionPrincipal position = new ENPositionPrincipal();
            position.setSession(session);
            position.setIdPositionPrincipale(row[0]);
            position.setIdFormuleGroupe(row[1]);
            position.setPosition(row[2]);
            position.add();
        }
    }

    private static String ids(ENPositionPrincipalManager manager) {
        String ids = "";
        for (int i = 0; i < manager.size(); i++) {
            ids += ((ENPositionPrincipal) manager.getEntity(i)).getIdPositionPrincipale();
        }
        return ids;
    }

    private ENPositionPrincipalManager manager(String[] names, String[] values, boolean noSizeLimit) throws Exception {
        return (ENPositionPrincipalManager) ENUtil.getInitializedManager(session, POSITIONS, names, values, noSizeLimit);
    }

    @Test
    void managerHelpersFindTheFilteredRowsOrANewEntity() throws Exception {
        positions();

        // One value for two names applies only the first setter, so group 5 yields rows 1 and 2,
        // shown as "12".
        assertEquals("12", ids(manager(GROUPE_POSITION, new String[] { "5" }, false)));
        assertEquals("2", ids(manager(GROUPE_POSITION, new String[] { "5", "2" }, true)));
        // Null names and values apply no filter, so all three rows come back.
        assertEquals("123", ids(manager(null, null, true)));
        assertEquals("12", ids((ENPositionPrincipalManager) ENUtil.getInitializedManager(session, POSITIONS,
                new String[] { "setForIdFormuleGroupe" }, new String[] { "5" })));

        // A match is returned as a retrieved entity with isNew() false, while no match returns a
        // fresh ENPositionPrincipal with isNew() true.
        BEntity first = ENUtil.getFirstRecordInManager(session, POSITIONS, ENPositionPrincipal.class, GROUPE_POSITION,
                new String[] { "6", "1" });
        assertEquals("3", ((ENPositionPrincipal) first).getIdPositionPrincipale());
        assertFalse(first.isNew());
        BEntity none = ENUtil.getFirstRecordInManager(session, POSITIONS, ENPositionPrincipal.class, GROUPE_POSITION,
                new String[] { "6", "2" });
        assertTrue(none instanceof ENPositionPrincipal);
        assertTrue(none.isNew());

        // True only when the manager filtered by that setter finds a row. An unknown setter name
        // throws, both here and in manager().
        assertTrue(ENUtil.isReferencedBy(session, POSITIONS, "setForIdFormuleGroupe", "6"));
        assertFalse(ENUtil.isReferencedBy(session, POSITIONS, "setForIdFormuleGroupe", "7"));
        assertThrows(Exception.class, () -> ENUtil.isReferencedBy(session, POSITIONS, "setForRien", "6"));
        assertThrows(Exception.class, () -> manager(new String[] { "setForRien" }, new String[] { "6" }, false));
    }

    @Test
    void isNumericAndIsLongerThan() {
        // With true, thousands quotes and decimals pass but empty and null are refused; with
        // false, empty and null pass.
        assertTrue(ENUtil.isNumeric("1'234.50", true));
        assertTrue(ENUtil.isNumeric("-12", false));
        assertFalse(ENUtil.isNumeric("12a", false));
        assertFalse(ENUtil.isNumeric("12a", true));
        assertTrue(ENUtil.isNumeric("", false));
        assertTrue(ENUtil.isNumeric(null, false));
        assertFalse(ENUtil.isNumeric("", true));
        assertFalse(ENUtil.isNumeric(null, true));

        // The test is strictly longer, so "abc" against 3 is false and null is never longer.
        assertTrue(ENUtil.isLongerThan("abcd", 3));
        assertFalse(ENUtil.isLongerThan("abc", 3));
        assertFalse(ENUtil.isLongerThan(null, 0));
    }

    @Test
    void envoiContainerKeysAreUpperCaseWithRowsAndXml() {
        EnvoiContainer container = new EnvoiContainer();
        // Keys are upper-cased, so putting "nom" and then "Nom" adds a second value under NOM
        // instead of replacing the first.
        container.put("nom", "Dupont");
        container.put("Nom", "Muller");
        assertTrue(container.containsKey("NOM"));
        assertTrue(container.isMultiRow("NOM"));
        assertEquals(Arrays.asList("Dupont", "Muller"), container.getFieldValues("nom"));
        // A missing key gives an empty list rather than null.
        assertTrue(container.getFieldValues("ville").isEmpty());
        // A key with several values renders as value child elements, while a single value from a
        // map renders as an attribute.
        assertEquals("<values><NOM><value>Dupont</value><value>Muller</value></NOM></values>", container.toString());

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("TITRE", "Lettre");
        EnvoiContainer simple = new EnvoiContainer(map);
        assertFalse(simple.isMultiRow("TITRE"));
        assertEquals("Lettre", simple.getFieldValue("titre"));
        assertEquals("<values><TITRE value=\"Lettre\"/></values>", simple.toString());
    }
}
