/*
 * Maps one row of ENPPFAS, which links a signet (ESINID) into a signet family with a code (EFASCS)
 * and an order (EFASOR). All four columns are read and written as numbers kept in strings. The
 * framework calls _readProperties when loading, and _writePrimaryKey plus _writeProperties when
 * saving. _beforeAdd gives a new row its key first.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public class ENFamilleSignet extends BEntity {
    private String csCodeSignet = new String();
    private String idFamilleSignet = new String();
    private String idSignet = new String();
    private String ordre = new String();

    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // The key comes from _incCounter before insertion, so any id the caller set is overwritten
        // on add.
        this.setIdFamilleSignet(_incCounter(transaction, "0"));
    }

    protected String _getTableName() {
        return "ENPPFAS";
    }

    /**
     * No validation is done, so empty or malformed values reach the _dbWriteNumeric calls
     * unchecked.
     */
    protected void _validate(BStatement statement) {
    }

    protected void _writePrimaryKey(BStatement statement) throws Exception {
        // Unlike ENFormule, the key column is given by its bare name, not qualified by collection
        // and table.
        statement.writeKey(
                "EFASID",
                this._dbWriteNumeric(statement.getTransaction(), this.getIdFamilleSignet(),
                        "idfamillesignet - id famille signet - incrément (clé primaire)"));
    }

    protected void _readProperties(BStatement statement) throws Exception {
        // Each value comes back as a string from dbReadNumeric. The columns line up one to one
        // with those written in _writeProperties.
        this.csCodeSignet = statement.dbReadNumeric("EFASCS");
        this.idFamilleSignet = statement.dbReadNumeric("EFASID");
        this.idSignet = statement.dbReadNumeric("ESINID");
        this.ordre = statement.dbReadNumeric("EFASOR");
    }

    protected void _writeProperties(BStatement statement) throws Exception {
        statement
                .writeField(
                        "EFASCS",
                        this._dbWriteNumeric(statement.getTransaction(), this.getCsCodeSignet(),
                                "cscodesignet - champ à envoyer dans word si activé (cs : signet_doc)"));
        // EFASID is written among the ordinary fields as well as being the key, with the same
        // value and description.
        statement
                .writeField(
                        "EFASID",
                        this._dbWriteNumeric(statement.getTransaction(), this.getIdFamilleSignet(),
                                "idfamillesignet - id famille signet - incrément (clé primaire)"));
        statement.writeField("ESINID",
                this._dbWriteNumeric(statement.getTransaction(), this.getIdSignet(),
                        "idsignet - id signet - incrément (clé primaire)"));
        statement.writeField("EFASOR",
                this._dbWriteNumeric(statement.getTransaction(), this.getOrdre(), "ordre - Ordre des signets"));
    }

    public String getCsCodeSignet() {
        return csCodeSignet;
    }

    public String getIdFamilleSignet() {
        return idFamilleSignet;
    }

    public String getIdSignet() {
        return idSignet;
    }

    public String getOrdre() {
        return ordre;
    }

    public void setCsCodeSignet(String newCsCodeSignet) {
        csCodeSignet = newCsCodeSignet;
    }

    public void setIdFamilleSignet(String newIdFamilleSignet) {
        idFamilleSignet = newIdFamilleSignet;
    }

    public void setIdSignet(String newIdSignet) {
        idSignet = newIdSignet;
    }

    public void setOrdre(String newOrdre) {
        ordre = newOrdre;
    }
}
