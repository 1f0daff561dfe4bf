package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

/**
 * Paramètre d'envoi (table ENEPPEN) : la référence et le rappel auxquels un envoi se rapporte.
 */
public class ENParametreEnvoi extends BEntity {
    // champs
    private String idEnvoi = new String();
    private String idParametreEnvoi = new String();
    private String idRappelRef = new String();
    private String idReferenceRef = new String();

    @Override
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // The key comes from the framework counter and replaces any idParametreEnvoi set before
        // add().
        setIdParametreEnvoi(_incCounter(transaction, "0"));
    }

    @Override
    protected String _getTableName() {
        return "ENEPPEN";
    }

    @Override
    protected void _validate(BStatement statement) {
    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        statement.writeKey("EPENID", _dbWriteNumeric(statement.getTransaction(), getIdParametreEnvoi(),
                "idParametreEnvoi - clé primaire du fichier paramètre envoi"));
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        idParametreEnvoi = statement.dbReadNumeric("EPENID");
        idEnvoi = statement.dbReadNumeric("EENVID");
        idReferenceRef = statement.dbReadNumeric("EPENRF");
        idRappelRef = statement.dbReadNumeric("EPENRA");
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        statement.writeField("EPENID", _dbWriteNumeric(statement.getTransaction(), getIdParametreEnvoi(),
                "idParametreEnvoi - clé primaire du fichier paramètre envoi"));
        statement.writeField("EENVID",
                _dbWriteNumeric(statement.getTransaction(), getIdEnvoi(), "idEnvoi - clé primaire du fichier envoi"));
        statement.writeField("EPENRF",
                _dbWriteNumeric(statement.getTransaction(), getIdReferenceRef(), "idReferenceRef - référence"));
        statement.writeField("EPENRA",
                _dbWriteNumeric(statement.getTransaction(), getIdRappelRef(), "idRappelRef - référence du rappel"));
    }

    /**
     * getter pour l'attribut Id envoi
     * 
     */
    public String getIdEnvoi() {
        return idEnvoi;
    }

    /**
     * getter pour l'attribut Id parametre envoi
     * 
     */
    public String getIdParametreEnvoi() {
        return idParametreEnvoi;
    }

    /**
     * getter pour l'attribut Id rappel ref
     * 
     */
    public String getIdRappelRef() {
        return idRappelRef;
    }

    /**
     * getter pour l'attribut Id reference ref
     * 
     */
    public String getIdReferenceRef() {
        return idReferenceRef;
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
     * setter pour l'attribut Id parametre envoi
     * 
     * @param newIdParametreEnvoi
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdParametreEnvoi(String newIdParametreEnvoi) {
        idParametreEnvoi = newIdParametreEnvoi;
    }

    /**
     * setter pour l'attribut Id rappel ref
     * 
     * @param newIdRappelRef
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdRappelRef(String newIdRappelRef) {
        idRappelRef = newIdRappelRef;
    }

    /**
     * setter pour l'attribut Id reference ref
     * 
     * @param newIdReferenceRef
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdReferenceRef(String newIdReferenceRef) {
        idReferenceRef = newIdReferenceRef;
    }
}
