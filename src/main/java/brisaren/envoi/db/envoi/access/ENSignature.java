package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

/**
 * Base des informations des signatures de documents
 * 
 * 
 */
public class ENSignature extends BEntity {
    /**
     * Stored in column ESIGSE as a numeric value and written back from the same field, so it must
     * hold a numeric string.
     */
    private String csSelectionnne = new String();
    // champs
    private String idEnvoi = new String();
    private String idSignature = new String();
    private String idUtilisateur = new String();

    private String position = new String();

    @Override
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // The primary key comes from the framework counter inside the insert transaction, which
        // replaces any idSignature set before add().
        setIdSignature(_incCounter(transaction, "0"));
    }

    @Override
    protected String _getTableName() {
        return "ENEPSIG";
    }

    @Override
    protected void _validate(brisaren.globall.db.BStatement statement) {
    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        // ESIGID is the only key column, so get, update and delete find the row by idSignature
        // alone.
        statement.writeKey(
                "ESIGID",
                _dbWriteNumeric(statement.getTransaction(), getIdSignature(),
                        "idSignature - clé primaire du fichier signature"));
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        idEnvoi = statement.dbReadNumeric("EENVID");
        idSignature = statement.dbReadNumeric("ESIGID");
        // ESIGUT is read as a string while the other columns are numeric, so idUtilisateur keeps
        // its text form; _writeProperties writes it back with _dbWriteString.
        idUtilisateur = statement.dbReadString("ESIGUT");
        position = statement.dbReadNumeric("ESIGPO");
        csSelectionnne = statement.dbReadNumeric("ESIGSE");
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        // Every column read in _readProperties is written here as well, ESIGID included. A new
        // column must be added in both methods to round-trip.
        statement.writeField("EENVID",
                _dbWriteNumeric(statement.getTransaction(), getIdEnvoi(), "idEnvoi - clé primaire du fichier envoi"));
        statement.writeField(
                "ESIGID",
                _dbWriteNumeric(statement.getTransaction(), getIdSignature(),
                        "idSignature - clé primaire du fichier signature"));
        statement.writeField(
                "ESIGUT",
                _dbWriteString(statement.getTransaction(), getIdUtilisateur(),
                        "idUtilisateur - utilisateur (clé étrangère du fichier personnel)"));
        statement.writeField("ESIGPO",
                _dbWriteNumeric(statement.getTransaction(), getPosition(), "position - Position de la signature"));
        statement.writeField("ESIGSE",
                _dbWriteNumeric(statement.getTransaction(), getCsSelectionnne(),
                        "csSelectionnne - sélectionne (cs : oui/non)"));
    }

    /**
     * getter pour l'attribut Cs selectionne
     * 
     */
    public String getCsSelectionnne() {
        return csSelectionnne;
    }

    /**
     * getter pour l'attribut Id envoi
     * 
     */
    public String getIdEnvoi() {
        return idEnvoi;
    }

    /**
     * getter pour l'attribut Id signature
     * 
     */
    public String getIdSignature() {
        return idSignature;
    }

    /**
     * getter pour l'attribut Id utilisateur
     * 
     */
    public String getIdUtilisateur() {
        return idUtilisateur;
    }

    /**
     * getter pour l'attribut Position
     * 
     */
    public String getPosition() {
        return position;
    }

    /**
     * setter pour l'attribut Cs selectionne
     * 
     * @param newCsSelectionne
     *            une nouvelle valeur pour cet attribut
     */
    public void setCsSelectionnne(String newCsSelectionne) {
        csSelectionnne = newCsSelectionne;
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
     * setter pour l'attribut Id signature
     * 
     * @param newIdSignature
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdSignature(String newIdSignature) {
        idSignature = newIdSignature;
    }

    /**
     * setter pour l'attribut Id utilisateur
     * 
     * @param newIdUtilisateur
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdUtilisateur(String newIdUtilisateur) {
        idUtilisateur = newIdUtilisateur;
    }

    /**
     * setter pour l'attribut Position
     * 
     * @param newPosition
     *            une nouvelle valeur pour cet attribut
     */
    public void setPosition(String newPosition) {
        position = newPosition;
    }
}
