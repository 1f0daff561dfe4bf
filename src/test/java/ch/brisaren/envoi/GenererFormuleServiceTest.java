/*
 * Imports WordML 2003 templates for formula ids and exports them back through
 * GenererFormuleService. importer() writes a file into the JUnit temp directory and passes its
 * path to the service, stored() reads the raw ENEPWTP documents of a formula id, and exporter()
 * asks the service for the stored template. The formula ids 7, 8 and 9 are never created as
 * formulas, so import and export need only the id.
 */
package ch.brisaren.envoi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.GenererFormuleException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.GenererFormule;
import ch.brisaren.envoi.business.services.ENServiceLocator;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.GenererFormuleService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** WordML template of a formula through GenererFormuleService. */
class GenererFormuleServiceTest extends EnvoiTestSupport {

    @TempDir
    Path dir;

    /** Writes a WordML 2003 file with that body and imports it for the formula. */
    static void importer(Path dir, String idFormule, String body) throws Exception {
        // The file name joins the formula id with the body's hash, so several imports within one
        // test write separate files. The fixed header carries an attached template path and rsid
        // elements, which the tests expect the import to strip.
        Path file = Files.writeString(dir.resolve(idFormule + body.hashCode() + ".xml"),
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><w:wordDocument"
                        + " xmlns:w=\"http://schemas.microsoft.com/office/word/2003/wordml\""
                        + " xmlns:wsp=\"http://schemas.microsoft.com/office/word/2003/wordml/sp2\"><w:docPr>"
                        + "<w:view w:val=\"print\"/><w:attachedTemplate w:val=\"C:\\modeles\\lettre.dot\"/>"
                        + "<wsp:rsids><wsp:rsidRoot wsp:val=\"00A1B2C3\"/></wsp:rsids></w:docPr><w:body>" + body
                        + "</w:body></w:wordDocument>");
        GenererFormule genererFormule = new GenererFormule();
        genererFormule.setIdFormule(idFormule);
        genererFormule.setFileName(file.toString());
        ENServiceLocator.getGenererFormuleService().importer(genererFormule);
    }

    static String field(String name) {
        // Builds a paragraph holding one simple MERGEFIELD named name, showing «name» as its text.
        return "<w:p><w:fldSimple w:instr=\" MERGEFIELD " + name + " \"><w:r><w:t>«" + name + "»</w:t></w:r>"
                + "</w:fldSimple></w:p>";
    }

    private List<String> stored(String idFormule) throws Exception {
        List<String> docs = new ArrayList<String>();
        try (PreparedStatement ps = session.getConnection().prepareStatement(
                "SELECT EWTPDO FROM ENVOI.ENEPWTP WHERE EFO1ID = ?")) {
            ps.setString(1, idFormule);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    docs.add(rs.getString(1));
                }
            }
        }
        return docs;
    }

    private GenererFormule exporter(String idFormule) throws Exception {
        GenererFormule genererFormule = new GenererFormule();
        genererFormule.setIdFormule(idFormule);
        return ENServiceLocator.getGenererFormuleService().exporter(genererFormule);
    }

    @Test
    void importerStoresTheCleanedTemplateAndExporterHandsItBack() throws Exception {
        importer(dir, "7", field("NOM"));

        List<String> docs = stored("7");
        assertEquals(1, docs.size());
        String xml = docs.get(0);
        // The import empties the attached template path, drops every rsid element and keeps the
        // view setting and the merge field.
        assertTrue(xml.contains("attachedTemplate w:val=\"\""), xml);
        assertFalse(xml.contains("rsid"), xml);
        assertFalse(xml.contains("lettre.dot"), xml);
        assertTrue(xml.contains("<w:view w:val=\"print\"/>"), xml);
        assertTrue(xml.contains("MERGEFIELD NOM"), xml);
        // The export hands back exactly the XML that was stored.
        assertEquals(xml, exporter("7").getFichier().toXml());
    }

    @Test
    void secondImportReplacesTheTemplateOfItsFormulaOnly() throws Exception {
        importer(dir, "7", field("NOM"));
        importer(dir, "8", field("RUE"));
        importer(dir, "7", field("PRENOM"));

        List<String> docs = stored("7");
        assertEquals(1, docs.size());
        // The trailing space matches the instruction that field("NOM") writes, so "MERGEFIELD
        // PRENOM" does not satisfy the check. There is one row, so the new import replaced the old
        // one, while formula 8 keeps its own template.
        assertTrue(docs.get(0).contains("MERGEFIELD PRENOM") && !docs.get(0).contains("MERGEFIELD NOM "));
        assertTrue(stored("8").get(0).contains("MERGEFIELD RUE"));
        assertTrue(exporter("7").getFichier().toXml().contains("MERGEFIELD PRENOM"));
        // A formula with no stored template exports a null file rather than throwing.
        assertNull(exporter("9").getFichier());
    }

    @Test
    void failedImportOrExportIsReported() throws Exception {
        GenererFormule absent = new GenererFormule();
        absent.setIdFormule("7");
        absent.setFileName(dir.resolve("absent.xml").toString());
        GenererFormuleService service = ENServiceLocator.getGenererFormuleService();
        // A missing file fails with GenererFormuleException and stores nothing.
        assertThrows(GenererFormuleException.class, () -> service.importer(absent));
        assertTrue(stored("7").isEmpty());

        // A row inserted directly whose document is not WordML makes the export fail with
        // GenererFormuleException.
        sql("INSERT INTO ENVOI.ENEPWTP (EWTPID, EFO1ID, EWTPDO) VALUES (1, 7, 'pas du WordML')");
        assertThrows(GenererFormuleException.class, () -> exporter("7"));
    }
}
