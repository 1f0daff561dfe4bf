package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

/**
 * Option d'un envoi (table ENEPOPT) : la ligne ne porte que sa clé et l'envoi auquel elle est liée.
 */
public class ENOption extends BEntity {
    // champs
    private String idEnvoi = new String();
    private String idOption = new String();

    @Override
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // The key comes from the framework counter and replaces any idOption set before add().
        setIdOption(_incCounter(transaction, "0"));
    }

    @Override
    protected String _getTableName() {
        return "ENEPOPT";
    }

    @Override
    protected void _validate(BStatement statement) {
    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        statement.writeKey("EOPTID",
                _dbWriteNumeric(statement.getTransaction(), getIdOption(), "idOption - clé primaire du fichier option"));
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        idOption = statement.dbReadNumeric("EOPTID");
        idEnvoi = statement.dbReadNumeric("EENVID");
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        statement.writeField("EOPTID",
                _dbWriteNumeric(statement.getTransaction(), getIdOption(), "idOption - clé primaire du fichier option"));
        statement.writeField("EENVID",
                _dbWriteNumeric(statement.getTransaction(), getIdEnvoi(), "idEnvoi - clé primaire du fichier envoi"));
    }

    /**
     * getter pour l'attribut Id envoi
     * 
     */
    public String getIdEnvoi() {
        return idEnvoi;
    }

    /**
     * getter pour l'attribut Id option
     * 
     */
    public String getIdOption() {
        return idOption;
    }

    /**
     * setter pour l'attribut Id envoi
     * 
     * @param newIdEnvoi
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdEnvoi(String newIdEnvoi) {
        idEnvoi = newIdEnvoi;
    }

    /**
     * setter pour l'attribut Id option
     * 
     * @param newIdOption
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdOption(String newIdOption) {
        idOption = newIdOption;
    }
}
