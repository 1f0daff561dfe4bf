/*
 * Drives DocumentMergeService.createDocument with Data, an EnvoiData whose input map holds one
 * Personne, and with formulas whose signets bind a name to a Personne getter and a format code.
 * The code given to `formule` decides the result. 42001100 and 6300001 give a WordmlDocument
 * merged from a template imported through GenererFormuleServiceTest.importer. 42001101 and 6300002
 * give DocumentData, where list values become rows of the collection tableau0. 42001102 and an
 * unknown formula id give null. The last test calls EnvoiDataFormatter directly for the remaining
 * format codes.
 */
package ch.brisaren.envoi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleList;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SignetListModel;
import ch.brisaren.envoi.business.services.ENServiceLocator;
import ch.brisaren.envoi.business.utils.EnvoiData;
import ch.brisaren.envoi.business.utils.EnvoiDataFormatter;
import ch.brisaren.topaz.datajuicer.DocumentData;

import brisaren.op.wordml.model.document.WordmlDocument;

import java.nio.file.Path;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Document generation through DocumentMergeService, and the format codes of EnvoiDataFormatter. */
class DocumentMergeServiceTest extends EnvoiTestSupport {

    @TempDir
    Path dir;

    /**
     * Signets name these public getters. Their values cover a negative grouped amount, a dotted
     * date, a decimal to round, and a null in getVide.
     */
    public static class Personne {
        public String getNom() { return "Muller"; }
        public String getCanton() { return "6100001"; }
        public String getMontant() { return "-1'234'567.5"; }
        public String getNaissance() { return "05.03.1980"; }
        public String getTaux() { return "2.345"; }
        public String getVide() { return null; }
    }

    /** The caller's data: the objects handed in, plus list values put in by loadData. */
    static class Data extends EnvoiData {
        /**
         * Extra entries, such as lists of values, that loadData merges over the base map.
         */
        final HashMap<Object, Object> lists = new HashMap<Object, Object>();

        Data(String idFormule) {
            // The base class gets an empty input map and the formula id; the Personne is added
            // afterwards under the key "personne".
            super(new HashMap<Object, Object>(), idFormule);
            getInputMap().put("personne", new Personne());
        }

        @Override
        protected ArrayList<Object> prepareData(HashMap<Object, Object> dataInput) {
            // Every input value is handed on as one list, so the Personne is the only object
            // prepared.
            return new ArrayList<Object>(dataInput.values());
        }

        @Override
        protected HashMap<Object, Object> loadData() throws Exception {
            // putAll runs after the base load, so an entry in lists replaces a base entry with the
            // same key.
            HashMap<Object, Object> map = super.loadData();
            map.putAll(lists);
            return map;
        }
    }

    /** A formula with signets on Personne, each given as "NAME method formatCode". */
    private String formule(String csManuAuto, String... signets) throws Exception {
        // The label becomes "Lettre" plus the code, which is what the idProcess assertions expect.
        // The document code becomes "61" plus the code.
        FormuleList formule = ENServiceLocator.getFormuleListService().create(
                FormuleListServiceTest.formule("Lettre" + csManuAuto, "500001", "61" + csManuAuto, csManuAuto));
        for (String signet : signets) {
            // Each signet must be exactly three words split on single spaces: name, method and
            // format code. The tests use both a property name ("nom") and a full getter name
            // ("getTaux") as the method.
            String[] parts = signet.split(" ");
            SignetListModel model = new SignetListModel();
            model.setFormuleList(formule);
            model.getSimpleSignetModel().setSignet(parts[0]);
            // The model is the Personne class name, so each signet is resolved against the
            // Personne put in the input map.
            model.getSimpleSignetModel().setModel(Personne.class.getName());
            model.getSimpleSignetModel().setMethode(parts[1]);
            model.getSimpleSignetModel().setCode(parts[2]);
            ENServiceLocator.getSignetListModelService().create(model);
        }
        return formule.getId();
    }

    private Object generate(Data data) throws Exception {
        return ENServiceLocator.getDocumentMergeService().createDocument(data);
    }

    private static String month(int month) {
        // The month name follows the JVM's default locale, so the expected text matches the
        // formatter under any locale.
        return Month.of(month).getDisplayName(TextStyle.FULL, Locale.getDefault());
    }

    @Test
    void manualFormulaMergesItsTemplateWithTheFormattedValues() throws Exception {
        // Format code 1 turns getCanton's 6100001 into the label seeded here for group PYCANTON;
        // the French label "Genève" is expected.
        code("6100001", "PYCANTON", "GENEVE", "F", "Genève", "D", "Genf");
        // Worked values: code 2 turns -1'234'567.5 into -1'234'567.50, code 3 turns 05.03.1980
        // into 05 03 1980, code 6 turns it into the month name and 1980, and code 8 rounds 2.345
        // to 2.35.
        String[] signets = { "NOM nom 0", "CANTON canton 1", "MONTANT montant 2", "NAISSANCE naissance 3",
                "MOIS naissance 6", "TAUX getTaux 8" };
        String id = formule("42001100", signets);
        StringBuilder body = new StringBuilder();
        for (String signet : signets) {
            // The template body holds one merge field per signet name.
            body.append(GenererFormuleServiceTest.field(signet.split(" ")[0]));
        }
        GenererFormuleServiceTest.importer(dir, id, body.toString());

        String xml = ((WordmlDocument) generate(new Data(id))).toXml();
        for (String value : new String[] { ">Muller<", ">Genève<", ">-1'234'567.50<", ">05 03 1980<",
                ">" + month(3) + " 1980<", ">2.35<" }) {
            assertTrue(xml.contains(value), value + " in " + xml);
        }
        // No MERGEFIELD may remain, which means every field was replaced by a value.
        assertFalse(xml.contains("MERGEFIELD"), xml);

        // A formula with code 6300001 is merged with its template in the same way.
        String other = formule("6300001", "NOM nom 0");
        GenererFormuleServiceTest.importer(dir, other, GenererFormuleServiceTest.field("NOM"));
        assertTrue(((WordmlDocument) generate(new Data(other))).toXml().contains(">Muller<"));
    }

    @Test
    void automaticFormulaGivesTopazDataWithListsAsRowsOfTableau0() throws Exception {
        Data data = new Data(formule("42001101", "NOM nom 0", "MONTANT montant 2"));
        // Both lists have three values. They must become three "ligne" rows of tableau0, where row
        // i pairs the i-th values, for example 2022 with 2.5. ANNEE must not also appear as a
        // top-level value.
        data.lists.put("ANNEE", new ArrayList<String>(List.of("2021", "2022", "2023")));
        data.lists.put("TAUX", new ArrayList<String>(List.of("1.5", "2.5", "3.5")));

        DocumentData document = (DocumentData) generate(data);
        assertEquals("Muller", document.getValue("NOM"));
        assertEquals("-1'234'567.50", document.getValue("MONTANT"));
        // idProcess carries the formula's label.
        assertEquals("Lettre42001101", document.getValue("idProcess"));
        assertNull(document.getValue("ANNEE"));
        assertEquals(1, document.getCollections().size());
        String table = document.getCollections().get(0).toString();
        assertTrue(table.startsWith("<collection name=\"tableau0\">"), table);
        // The limit -1 keeps trailing empty pieces, so the piece count minus one is the number of
        // rows.
        assertEquals(3, table.split("<dataList name=\"ligne\">", -1).length - 1, table);
        assertTrue(table.contains("<data key=\"ANNEE\">2022</data>\n    <data key=\"TAUX\">2.5</data>"), table);

        // A formula with code 6300002 and no signets still gives DocumentData, but without
        // collections.
        document = (DocumentData) generate(new Data(formule("6300002")));
        assertEquals("Lettre6300002", document.getValue("idProcess"));
        assertTrue(document.getCollections().isEmpty());
    }

    @Test
    void missingMethodFailsAndUnknownFormulaGivesNull() throws Exception {
        // RIEN names getRien, which Personne lacks, so it fails. VIDE returns null, which does not
        // fail.
        String id = formule("42001101", "NOM nom 0", "RIEN getRien 0", "VIDE vide 0");
        Exception e = assertThrows(Exception.class, () -> generate(new Data(id)));
        // One line per failing signet; a null value is no failure.
        String name = "DocumentMergeServiceTest$" + Personne.class.getSimpleName();
        // The message starts with an empty line, then names the binary name of the nested class
        // and the missing method.
        assertEquals(List.of("", name + ".getRien not found"), List.of(e.getMessage().split("\n")));

        // An unknown formula id gives null, and so does a formula with code 42001102 even though
        // it has a valid signet.
        assertNull(generate(new Data("999")));
        assertNull(generate(new Data(formule("42001102", "NOM nom 0"))));
    }

    @Test
    void formatterFormatsTheOtherCodes() {
        // Code 3 on month.year fills day 01. Code 4 drops the day's leading zero and spells the
        // month. Code 5 keeps month and year and widens 80 to 1980. Code 7 rounds to one decimal
        // with apostrophe grouping. Code 9 turns 0.1245 into 0.125.
        assertEquals("01 03 1980", EnvoiDataFormatter.getFormattedValue("3", "03.1980"));
        assertEquals("5 " + month(3) + " 1980", EnvoiDataFormatter.getFormattedValue("4", "05.03.1980"));
        assertEquals("03 1980", EnvoiDataFormatter.getFormattedValue("5", "05.03.1980"));
        assertEquals("03 1980", EnvoiDataFormatter.getFormattedValue("5", "03.80"));
        assertEquals("1'234.6", EnvoiDataFormatter.getFormattedValue("7", "1234.56"));
        assertEquals("0.125", EnvoiDataFormatter.getFormattedValue("9", "0.1245"));
    }
}
