package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

/**
 * Base des informations des statuts des envois de documents
 * 
 * 
 */
public class ENStatut extends BEntity {
    // champs
    private String csStatut = new String();
    /**
     * Read and written through the AMJ date helpers, so this string must be in the format those
     * helpers expect.
     */
    private String dateEnvoi = new String();
    /**
     * Read with dbReadTime and written with _dbWriteTime, so this string must be in the
     * framework's time format.
     */
    private String heureEnvoi = new String();
    private String idEnvoi = new String();
    private String idStatut = new String();

    private String idUtilisateur = new String();

    @Override
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // The primary key comes from the framework counter in the insert transaction and
        // overwrites any idStatut set before add().
        setIdStatut(_incCounter(transaction, "0"));
    }

    @Override
    protected String _getTableName() {
        return "ENEPSTA";
    }

    @Override
    protected void _validate(brisaren.globall.db.BStatement statement) {
    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        // ESTAID alone identifies a status row. Several status rows can share one EENVID.
        statement.writeKey("ESTAID",
                _dbWriteNumeric(statement.getTransaction(), getIdStatut(), "idstatut - clé primaire du fichier statut"));
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        idEnvoi = statement.dbReadNumeric("EENVID");
        // Date and time are kept in two columns. Each pair of read and write helpers must stay
        // matched so the values convert back unchanged.
        dateEnvoi = statement.dbReadDateAMJ("ESTADA");
        heureEnvoi = statement.dbReadTime("ESTAHE");
        idStatut = statement.dbReadNumeric("ESTAID");
        csStatut = statement.dbReadNumeric("ESTAST");
        // ESTAUT is the only text column here, and _writeProperties writes it with _dbWriteString
        // to match.
        idUtilisateur = statement.dbReadString("ESTAUT");
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        statement.writeField("EENVID",
                _dbWriteNumeric(statement.getTransaction(), getIdEnvoi(), "idenvoi - clé primaire du fichier envoi"));
        statement.writeField("ESTADA",
                _dbWriteDateAMJ(statement.getTransaction(), getDateEnvoi(), "dateenvoi - date de l'envoi"));
        statement.writeField("ESTAHE",
                _dbWriteTime(statement.getTransaction(), getHeureEnvoi(), "heureenvoi - heure de l'envoi"));
        // The key column is also written as an ordinary field, so the value assigned in _beforeAdd
        // reaches the inserted row.
        statement.writeField("ESTAID",
                _dbWriteNumeric(statement.getTransaction(), getIdStatut(), "idstatut - clé primaire du fichier statut"));
        // csStatut holds a numeric code value for the state of the envoi.
        statement.writeField(
                "ESTAST",
                _dbWriteNumeric(statement.getTransaction(), getCsStatut(),
                        "csstatut - l'état de l'envoi (cs : ? - en cours, effectué, validé)"));
        statement.writeField("ESTAUT",
                _dbWriteString(statement.getTransaction(), getIdUtilisateur(),
                        "idutilisateur - utilisateur (clé étrangère du fichier utilisateur)"));
    }

    /**
     * getter pour l'attribut CS statut
     * 
     * @return la valeur courante de l'attribut CS statut
     */
    public String getCsStatut() {
        return csStatut;
    }

    /**
     * getter pour l'attribut Date envoi
     * 
     * @return la valeur courante de l'attribut Date envoi
     */
    public String getDateEnvoi() {
        return dateEnvoi;
    }

    /**
     * getter pour l'attribut Heure envoi
     * 
     * @return la valeur courante de l'attribut Heure envoi
     */
    public String getHeureEnvoi() {
        return heureEnvoi;
    }

    /**
     * getter pour l'attribut id envoi
     * 
     * @return la valeur courante de l'attribut id envoi
     */
    public String getIdEnvoi() {
        return idEnvoi;
    }

    /**
     * getter pour l'attribut Id statut
     * 
     * @return la valeur courante de l'attribut Id statut
     */
    public String getIdStatut() {
        return idStatut;
    }

    /**
     * getter pour l'attribut id utilisateur
     * 
     * @return la valeur courante de l'attribut id utilisateur
     */
    public String getIdUtilisateur() {
        return idUtilisateur;
    }

    /**
     * setter pour l'attribut CS statut
     * 
     * @param newCsstatut
     *            une nouvelle valeur pour cet attribut
     */
    public void setCsStatut(String newCsstatut) {
        csStatut = newCsstatut;
    }

    /**
     * setter pour l'attribut Date envoi
     * 
     * @param newDateenvoi
     *            une nouvelle valeur pour cet attribut
     */
    public void setDateEnvoi(String newDateenvoi) {
        dateEnvoi = newDateenvoi;
    }

    /**
     * setter pour l'attribut Heure envoi
     * 
     * @param newHeureenvoi
     *            une nouvelle valeur pour cet attribut
     */
    public void setHeureEnvoi(String newHeureenvoi) {
        heureEnvoi = newHeureenvoi;
    }

    /**
     * setter pour l'attribut id envoi
     * 
     * @param newIdenvoi
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdEnvoi(String newIdenvoi) {
        idEnvoi = newIdenvoi;
    }

    /**
     * setter pour l'attribut Id statut
     * 
     * @param newIdstatut
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdStatut(String newIdstatut) {
        idStatut = newIdstatut;
    }

    /**
     * setter pour l'attribut id utilisateur
     * 
     * @param newIdutilisateur
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdUtilisateur(String newIdutilisateur) {
        idUtilisateur = newIdutilisateur;
    }
}
