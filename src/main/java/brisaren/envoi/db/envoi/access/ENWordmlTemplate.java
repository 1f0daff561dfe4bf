package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;
import brisaren.op.wordml.model.document.WordmlBuilder;
import brisaren.op.wordml.model.document.WordmlDocument;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Modèle WordML d'une formule (table ENEPWTP). Le document est stocké sous forme de texte XML
 * dans la colonne EWTPDO et relu avec WordmlBuilder.
 */
public class ENWordmlTemplate extends BEntity implements IENWordmlTemplateDefTable {

    /** Colonne du document WordML stocké en XML. */
    public static final String WORDML_DOCUMENT = "EWTPDO";

    // champs
    private String idFormule = new String();
    private String idWordTemplate = new String();
    /** Stays null until a document is set or a row with a stored document is read. */
    private WordmlDocument wordmlDocument = null;

    @Override
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // The key comes from the framework counter and replaces any idWordTemplate set before
        // add().
        setIdWordTemplate(_incCounter(transaction, "0"));
    }

    @Override
    protected String _getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected void _validate(BStatement statement) {
    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        statement.writeKey(ID_WORD_TEMPLATE, _dbWriteNumeric(statement.getTransaction(), getIdWordTemplate(),
                "idWordTemplate - clé primaire du fichier modèle wordml"));
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        idWordTemplate = statement.dbReadNumeric(ID_WORD_TEMPLATE);
        idFormule = statement.dbReadNumeric(ID_FORMULE);
        // The stored XML text is parsed back into a document; an empty column gives no document.
        String xml = statement.dbReadString(WORDML_DOCUMENT);
        if (xml.length() > 0) {
            wordmlDocument = WordmlBuilder.getDocument(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } else {
            wordmlDocument = null;
        }
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        statement.writeField(ID_WORD_TEMPLATE, _dbWriteNumeric(statement.getTransaction(), getIdWordTemplate(),
                "idWordTemplate - clé primaire du fichier modèle wordml"));
        statement.writeField(ID_FORMULE, _dbWriteNumeric(statement.getTransaction(), getIdFormule(),
                "idFormule - clé primaire du fichier des formules"));
        statement.writeField(WORDML_DOCUMENT, _dbWriteString(statement.getTransaction(),
                wordmlDocument == null ? "" : wordmlDocument.toXml(), "wordmlDocument - document wordml"));
    }

    /**
     * getter pour l'attribut Id formule
     * 
     */
    public String getIdFormule() {
        return idFormule;
    }

    /**
     * getter pour l'attribut Id word template
     * 
     */
    public String getIdWordTemplate() {
        return idWordTemplate;
    }

    /**
     * getter pour l'attribut Wordml document
     * 
     */
    public WordmlDocument getWordmlDocument() {
        return wordmlDocument;
    }

    /**
     * setter pour l'attribut Id formule
     * 
     * @param newIdFormule
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdFormule(String newIdFormule) {
        idFormule = newIdFormule;
    }

    /**
     * setter pour l'attribut Id word template
     * 
     * @param newIdWordTemplate
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdWordTemplate(String newIdWordTemplate) {
        idWordTemplate = newIdWordTemplate;
    }

    /**
     * setter pour l'attribut Wordml document
     * 
     * @param newWordmlDocument
     *            une nouvelle valeur pour cet attribut
     */
    public void setWordmlDocument(WordmlDocument newWordmlDocument) {
        wordmlDocument = newWordmlDocument;
    }
}
