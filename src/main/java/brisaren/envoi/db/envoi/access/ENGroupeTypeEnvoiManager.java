/*
 * Queries the ENEPGTE table behind ENGroupeTypeEnvoi and builds an ENGroupeTypeEnvoi for each row.
 * Three filters can narrow it: the EGTEID id, the EGTERE reference and the EGTESA
 * automatic-signature code. Filters left as empty strings add nothing, and the ones that are set
 * are joined with AND.
 */
package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public class ENGroupeTypeEnvoiManager extends BManager {
    /**
     * Like the other two filters, an empty string disables it, and null would throw
     * NullPointerException in _getWhere.
     */
    private String forIdGroupeTypeEnvoi = new String();
    
    private String forReference = new String();
    
    /**
     * Matched against EGTESA, which ENGroupeTypeEnvoi reads and writes as a numeric code.
     */
    private String forCsSignatureAuto = new String();

    /**
     * Method _getFrom
     * 
     * @param statement
     * 
     * @return String
     */
    protected String _getFrom(BStatement statement) {
        return new StringBuffer(_getCollection()).append("ENEPGTE").toString();
    }

    /**
     * Method _getOrder
     * 
     * @param statement
     * 
     * @return String
     */
    protected String _getOrder(BStatement statement) {
        // No ordering text is supplied, so the row order is not defined here.
        return "";
    }

    /**
     * Method _getWhere
     * 
     * @param statement
     * 
     * @return String
     */
    protected String _getWhere(BStatement statement) {
        // A clause is prefixed with AND only when text already exists, so any subset of filters
        // gives a valid condition. For example, setting only reference and signature gives
        // EGTERE=... AND EGTESA=... with no leading AND.
        StringBuffer sqlWhere = new StringBuffer();

        if (getForIdGroupeTypeEnvoi().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }

            sqlWhere.append("EGTEID").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), getForIdGroupeTypeEnvoi()));

        }
        if (getForReference().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }

            // The reference is a text column, so it goes through _dbWriteString, unlike the two
            // numeric filters.
            sqlWhere.append("EGTERE").append("=").append(_dbWriteString(statement.getTransaction(), getForReference()));

        }
        if (getForCsSignatureAuto().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }

            sqlWhere.append("EGTESA").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), getForCsSignatureAuto()));

        }

        return sqlWhere.toString();
    }

    /**
     * Method _newEntity
     * 
     * @return BEntity
     */
    protected BEntity _newEntity() throws Exception {
        return new ENGroupeTypeEnvoi();
    }

    /**
     * Getter
     */
    public String getForIdGroupeTypeEnvoi() {
        return forIdGroupeTypeEnvoi;
    }
    
    /**
     * Getter
     */
    public String getForReference() {
        return forReference;
    }
    
    /**
     * Getter
     */
    public String getForCsSignatureAuto() {
        return forCsSignatureAuto;
    }

    /**
     * Setter
     */
    public void setForIdGroupeTypeEnvoi(String newForIdgroupetypeenvoi) {
        this.forIdGroupeTypeEnvoi = newForIdgroupetypeenvoi;
    }
    
    /**
     * Setter
     */
    public void setForReference(String newForReference) {
        this.forReference = newForReference;
    } 
    
    /**
     * Setter
     */
    public void setForCsSignatureAuto(String newForCsSignatureAuto) {
        this.forCsSignatureAuto = newForCsSignatureAuto;
    }

}
