package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

/**
 * Manager de base des envois (table ENEPENV). ENEnvoi est abstraite : chaque sous-classe
 * (original, copie, attaché) fournit son _newEntity et fixe le type d'envoi dans son _beforeFind.
 */
public abstract class ENEnvoiManager extends BManager {

    /** critere idGroupeEnvoi pour selectionner les envois voulus */
    private String forIdGroupeEnvoi = new String();
    /** critere csTypeEnvoi pour selectionner les envois voulus */
    private String forCsTypeEnvoi = new String();

    /**
     * Constructeur de ENEnvoiManager.
     */
    public ENEnvoiManager() {
        super();
    }

    /**
     * Point d'appel commun des sous-classes, qui y ajoutent ensuite leur type d'envoi.
     * 
     * @see brisaren.globall.db.BManager#_beforeFind(brisaren.globall.db.BTransaction)
     */
    @Override
    protected void _beforeFind(BTransaction transaction) throws Exception {
        super._beforeFind(transaction);
    }

    @Override
    protected String _getFrom(BStatement statement) {
        // Same table as ENEnvoi, prefixed with the collection.
        return new StringBuffer(_getCollection()).append("ENEPENV").toString();
    }

    @Override
    protected String _getOrder(BStatement statement) {
        // Envois come back in the order they were created.
        return "EENVID";
    }

    @Override
    protected String _getWhere(BStatement statement) {
        StringBuffer sqlWhere = new StringBuffer();

        if (getForIdGroupeEnvoi().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("EGENID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdGroupeEnvoi()));
        }

        if (getForCsTypeEnvoi().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("EENVTE").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForCsTypeEnvoi()));
        }
        return sqlWhere.toString();
    }

    /**
     * getter pour l'attribut For Id groupe envoi
     * 
     */
    public String getForIdGroupeEnvoi() {
        return forIdGroupeEnvoi;
    }

    /**
     * getter pour l'attribut For Cs type envoi
     * 
     */
    public String getForCsTypeEnvoi() {
        return forCsTypeEnvoi;
    }

    /**
     * setter pour l'attribut For Id groupe envoi
     * 
     * @param newForIdGroupeEnvoi
     *            une nouvelle valeur pour cet attribut
     */
    public void setForIdGroupeEnvoi(String newForIdGroupeEnvoi) {
        forIdGroupeEnvoi = newForIdGroupeEnvoi;
    }

    /**
     * setter pour l'attribut For Cs type envoi
     * 
     * @param newForCsTypeEnvoi
     *            une nouvelle valeur pour cet attribut
     */
    public void setForCsTypeEnvoi(String newForCsTypeEnvoi) {
        forCsTypeEnvoi = newForCsTypeEnvoi;
    }
}
