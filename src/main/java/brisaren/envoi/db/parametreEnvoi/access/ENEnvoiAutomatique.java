package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

/**
 * Envoi automatique (table ENPPENA) : pour une définition de formule, la valeur (cs) d'un champ
 * (cs).
 */
public class ENEnvoiAutomatique extends BEntity {
    // champs
    private String csChamp = new String();
    private String csValeur = new String();
    private String idDefinitionFormule = new String();
    private String idEnvoiAuto = new String();

    @Override
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // The key comes from the framework counter and replaces any idEnvoiAuto set before add().
        setIdEnvoiAuto(_incCounter(transaction, "0"));
    }

    @Override
    protected String _getTableName() {
        return "ENPPENA";
    }

    @Override
    protected void _validate(BStatement statement) {
    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        statement.writeKey("PENAID", _dbWriteNumeric(statement.getTransaction(), getIdEnvoiAuto(),
                "idEnvoiAuto - clé primaire du fichier envoi automatique"));
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        idEnvoiAuto = statement.dbReadNumeric("PENAID");
        idDefinitionFormule = statement.dbReadNumeric("PDEFID");
        csChamp = statement.dbReadNumeric("PENACH");
        csValeur = statement.dbReadNumeric("PENAVA");
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        statement.writeField("PENAID", _dbWriteNumeric(statement.getTransaction(), getIdEnvoiAuto(),
                "idEnvoiAuto - clé primaire du fichier envoi automatique"));
        statement.writeField("PDEFID", _dbWriteNumeric(statement.getTransaction(), getIdDefinitionFormule(),
                "idDefinitionFormule - clé primaire de la définition de formule"));
        statement.writeField("PENACH",
                _dbWriteNumeric(statement.getTransaction(), getCsChamp(), "csChamp - champ (cs)"));
        statement.writeField("PENAVA",
                _dbWriteNumeric(statement.getTransaction(), getCsValeur(), "csValeur - valeur du champ (cs)"));
    }

    /**
     * getter pour l'attribut Cs champ
     * 
     */
    public String getCsChamp() {
        return csChamp;
    }

    /**
     * getter pour l'attribut Cs valeur
     * 
     */
    public String getCsValeur() {
        return csValeur;
    }

    /**
     * getter pour l'attribut Id definition formule
     * 
     */
    public String getIdDefinitionFormule() {
        return idDefinitionFormule;
    }

    /**
     * getter pour l'attribut Id envoi auto
     * 
     */
    public String getIdEnvoiAuto() {
        return idEnvoiAuto;
    }

    /**
     * setter pour l'attribut Cs champ
     * 
     * @param newCsChamp
     *            une nouvelle valeur pour cet attribut
     */
    public void setCsChamp(String newCsChamp) {
        csChamp = newCsChamp;
    }

    /**
     * setter pour l'attribut Cs valeur
     * 
     * @param newCsValeur
     *            une nouvelle valeur pour cet attribut
     */
    public void setCsValeur(String newCsValeur) {
        csValeur = newCsValeur;
    }

    /**
     * setter pour l'attribut Id definition formule
     * 
     * @param newIdDefinitionFormule
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdDefinitionFormule(String newIdDefinitionFormule) {
        idDefinitionFormule = newIdDefinitionFormule;
    }

    /**
     * setter pour l'attribut Id envoi auto
     * 
     * @param newIdEnvoiAuto
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdEnvoiAuto(String newIdEnvoiAuto) {
        idEnvoiAuto = newIdEnvoiAuto;
    }
}
