/*
 * Maps one row of table ENEPDES: key EDESID, destination key EDESIC, destination type EDESTY and
 * envoi link EENVID. It also holds a TITiers object that is neither read from nor written to the
 * table. getNomAdresse, getNomPrenomTiers and getTypeTiers read from that object, so they show
 * real data only after setTiers supplies one. getPrefixNomAdresse instead passes the stored keys
 * to ENPrefixDestinataireProvider together with the session.
 */
package brisaren.envoi.db.envoi.access;

import brisaren.envoi.util.ENPrefixDestinataireProvider;
import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;
import brisaren.pyxis.db.tiers.TITiers;

public class ENDestination extends BEntity {

    private String csTypeDestination = new String();
    /**
     * Not persisted. _readProperties never sets it, and setTiers is the only method that replaces
     * it, so after a plain read it is still the empty TITiers built here.
     */
    private TITiers tiers = new TITiers();
    private String idCleDestination = new String();
    private String idDestination = new String();
    private String idEnvoi = new String();

    /**
     * Constructeur de la class ENDestination.
     * 
     */
    public ENDestination() {
        super();
    }

    /**
     * @see brisaren.globall.db.BEntity#_afterRetrieve(brisaren.globall.db.BTransaction)
     */
    @Override
    protected void _afterRetrieve(BTransaction transaction) throws Exception {
        // Only defers to the superclass, so retrieving a row does not load tiers.
        super._afterRetrieve(transaction);
    }

    /**
     * @see brisaren.globall.db.BEntity#_beforeAdd(brisaren.globall.db.BTransaction)
     */
    @Override
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // The key always comes from the counter, replacing any idDestination set before the add.
        setIdDestination(_incCounter(transaction, "0"));
    }

    @Override
    protected String _getTableName() {
        return "ENEPDES";
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        // Reads all four columns as numeric values into Strings; it must match the columns written
        // in _writeProperties.
        idCleDestination = statement.dbReadNumeric("EDESIC");
        idDestination = statement.dbReadNumeric("EDESID");
        csTypeDestination = statement.dbReadNumeric("EDESTY");
        idEnvoi = statement.dbReadNumeric("EENVID");
    }

    @Override
    protected void _validate(BStatement statement) {

    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        // EDESID alone identifies a row.
        statement.writeKey(
                "EDESID",
                _dbWriteNumeric(statement.getTransaction(), getIdDestination(),
                        "idDestination - clé primaire du fichier destination"));
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        // EDESID is written here as a field and also as the key in _writePrimaryKey.
        statement.writeField(
                "EDESIC",
                _dbWriteNumeric(statement.getTransaction(), getIdCleDestination(),
                        "idCleDestination - clé pour la destination (destinataire, batiment, affilié)"));
        statement.writeField("EDESID",
                _dbWriteNumeric(statement.getTransaction(), getIdDestination(),
                        "idDestination - clé primaire du fichier destination"));
        statement.writeField("EDESTY",
                _dbWriteNumeric(statement.getTransaction(), getCsTypeDestination(),
                        "csTypeDestination - type de destination (destinataire, batiment, affilié)"));
        statement.writeField("EENVID",
                _dbWriteNumeric(statement.getTransaction(), getIdEnvoi(), "idEnvoi - clé primaire du fichier envoi"));
    }

    public String getCsTypeDestination() {
        return csTypeDestination;
    }

    public String getIdCleDestination() {
        return idCleDestination;
    }

    public String getIdDestination() {
        return idDestination;
    }

    public String getIdEnvoi() {
        return idEnvoi;
    }

    public String getNomAdresse() throws Exception {
        // Si le tiers n'a pas de nom, retourner une chaîne vide.
        if ("".equals(tiers.getNomPrenom())) {
            return "";
        } else {
            return tiers.getNomPrenom() + ", " + tiers.getLocalite();
        }

    }

    public String getNomPrenomTiers() {
        return tiers.getNomPrenom();
    }

    public String getPrefixNomAdresse() {
        // The result comes entirely from the provider, using the session and the envoi, key and
        // type values held by this entity; it does not read tiers.
        return ENPrefixDestinataireProvider.getPrefixDestinataire(getSession(), idEnvoi, idCleDestination,
                csTypeDestination);
    }

    public TITiers getTiers() {
        return tiers;
    }

    /**
     * Returns the type from the held TITiers, not the stored csTypeDestination.
     */
    public String getTypeTiers() {
        return tiers.getTypeTiers();
    }

    public void setCsTypeDestination(String newCsTypeDestination) {
        csTypeDestination = newCsTypeDestination;
    }

    public void setIdCleDestination(String newIdCleDestination) {
        idCleDestination = newIdCleDestination;
    }

    public void setIdDestination(String newIdDestination) {
        idDestination = newIdDestination;
    }

    public void setIdEnvoi(String newIdEnvoi) {
        idEnvoi = newIdEnvoi;
    }

    /**
     * Replaces the held tiers without checking it against idCleDestination or csTypeDestination.
     */
    public void setTiers(TITiers newTiers) {
        tiers = newTiers;
    }
}
