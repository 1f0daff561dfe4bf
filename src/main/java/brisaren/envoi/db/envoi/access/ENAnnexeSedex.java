/*
 * Maps one row of table ENEPANS to eight String fields through the BEntity hooks. Before an add,
 * _beforeAdd sets the primary key from a counter. _writePrimaryKey then writes the key to EANSID,
 * and _readProperties and _writeProperties copy each field to and from its column. Numeric columns
 * are read into Strings and written back through _dbWriteNumeric, so every field is held as text
 * in memory. idEnvoi stores the EENVID value, the same column name ENDestination uses for its link
 * to an envoi.
 */
package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public class ENAnnexeSedex extends BEntity {

    private String csProvenance = new String(); // ;csProvenance - provenance du document (formule/ged/autres)
    private String idDocument = new String(); // ;idDocument - clé pour générer le libellé si provenance est formule
    private String emplacementDocument = new String(); // ;emplacementDocument - emplacement de stockage du document
    private String idAnnexeSedex = new String(); // ;idAnnexeSedex - clé primaire du fichier annexesedex
    private String nomDocument = new String(); // ;nomDocument - nom du document
    private String idEnvoi = new String(); // ;idEnvoi - clé primaire du fichier envoi
    /**
     * Held in text column EANSUD, read and written as a string.
     */
    private String UIDSedex = new String();
    /**
     * Held in numeric column EANSCT but kept here as a String.
     */
    private String csTypeDocument = new String();

    /**
     * Constructeur de la class ENAnnexeSedex.
     * 
     */
    public ENAnnexeSedex() {
        super();
    }

    /**
     * @see brisaren.globall.db.BEntity#_beforeAdd(brisaren.globall.db.BTransaction)
     */
    @Override
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // When this hook runs, any idAnnexeSedex the caller set is overwritten by the counter
        // value, so new rows get their key from _incCounter and not from the caller.
        setIdAnnexeSedex(_incCounter(transaction, "0"));
    }

    @Override
    protected String _getTableName() {
        // Table name used by the framework for every read and write of this entity.
        return "ENEPANS";
    }

    @Override
    protected void _validate(BStatement statement) {

    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        // EANSID is the only key column, so the entity is found by idAnnexeSedex alone; the text
        // argument is the field description passed along with the value.
        statement.writeKey("EANSID",
                this._dbWriteNumeric(statement.getTransaction(), getIdAnnexeSedex(),
                        "idAnnexeSedex - clé primaire du fichier annexesedex"));
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        // Column-to-field mapping; it must stay in step with _writeProperties, or a field would be
        // lost on a read-then-write cycle.
        csProvenance = statement.dbReadNumeric("EANSCP");
        idDocument = statement.dbReadNumeric("EANSDD");
        emplacementDocument = statement.dbReadString("EANSED");
        idAnnexeSedex = statement.dbReadNumeric("EANSID");
        nomDocument = statement.dbReadString("EANSND");
        idEnvoi = statement.dbReadNumeric("EENVID");
        UIDSedex = statement.dbReadString("EANSUD");
        csTypeDocument = statement.dbReadNumeric("EANSCT");
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        // Writes all eight fields, including EANSID, which is also written as the key in
        // _writePrimaryKey.
        statement.writeField("EANSCP",
                this._dbWriteNumeric(statement.getTransaction(), getCsProvenance(),
                        "csProvenance - provenance du document (formule/ged/autres)"));
        statement.writeField("EANSDD",
                this._dbWriteNumeric(statement.getTransaction(), getIdDocument(),
                        "idDocument - clé pour générer le libellé si provenance est formule"));
        statement.writeField("EANSED",
                this._dbWriteString(statement.getTransaction(), getEmplacementDocument(),
                        "emplacementDocument - emplacement de stockage du document"));
        statement.writeField("EANSID",
                this._dbWriteNumeric(statement.getTransaction(), getIdAnnexeSedex(),
                        "idAnnexeSedex - clé primaire du fichier annexesedex"));
        statement.writeField("EANSND",
                this._dbWriteString(statement.getTransaction(), getNomDocument(), "nomDocument - nom du document"));
        statement.writeField("EENVID",
                this._dbWriteNumeric(statement.getTransaction(), getIdEnvoi(),
                        "idEnvoi - clé primaire du fichier envoi"));
        // Written as a string, matching the dbReadString read of EANSUD.
        statement.writeField("EANSUD", this._dbWriteString(statement.getTransaction(), getUIDSedex(),
                "UIDSedex - UID Sedex (EANSUD)"));
        // Numeric write, matching the dbReadNumeric read of EANSCT.
        statement.writeField("EANSCT",
                this._dbWriteNumeric(statement.getTransaction(), getCsTypeDocument(), "csTypeDocument - Type du document"));

    }

    /**
     * Returns the value last read from EANSCP or set by the caller.
     */
    public String getCsProvenance() {
        return csProvenance;
    }

    public String getIdDocument() {
        return idDocument;
    }

    public String getEmplacementDocument() {
        return emplacementDocument;
    }

    public String getIdAnnexeSedex() {
        return idAnnexeSedex;
    }

    public String getNomDocument() {
        return nomDocument;
    }

    public String getIdEnvoi() {
        return idEnvoi;
    }

    public String getUIDSedex() {
        return UIDSedex;
    }

    public String getCsTypeDocument() {
        return csTypeDocument;
    }

    public void setCsProvenance(String newCsProvenance) {
        csProvenance = newCsProvenance;
    }

    public void setIdDocument(String newIdDocument) {
        idDocument = newIdDocument;
    }

    public void setEmplacementDocument(String newEmplacementDocument) {
        emplacementDocument = newEmplacementDocument;
    }

    /**
     * Any value set here before an add is replaced in _beforeAdd.
     */
    public void setIdAnnexeSedex(String newIdAnnexeSedex) {
        idAnnexeSedex = newIdAnnexeSedex;
    }

    public void setNomDocument(String newNomDocument) {
        nomDocument = newNomDocument;
    }

    public void setIdEnvoi(String newIdEnvoi) {
        idEnvoi = newIdEnvoi;
    }

    /**
     * Stores the text as given; it reaches EANSUD on the next write.
     */
    public void setUIDSedex(String newUIDSedex) {
        UIDSedex = newUIDSedex;
    }

    public void setCsTypeDocument(String newCsTypeDocument) {
        csTypeDocument = newCsTypeDocument;
    }

}
