/*
 * Queries the ENEPGEN table, which ENGroupeEnvoi reads and writes, and turns each row into an
 * ENGroupeEnvoi. The two filter fields narrow the query on EGENID and ETENID, and no ordering is
 * given.
 */
package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public class ENGroupeEnvoiManager extends BManager {
    /**
     * An empty string disables this filter, while a null value would make _getWhere throw
     * NullPointerException at length().
     */
    private String forIdGroupeEnvoi = new String();

    private String forIdTypeEnvoi = new String();

    /**
     * Method _getFrom
     * 
     * @param statement
     * 
     * @return String
     */
    protected String _getFrom(BStatement statement) {
        // No separator is added, so whatever _getCollection() returns is prefixed to ENEPGEN
        // verbatim.
        return new StringBuffer(_getCollection()).append("ENEPGEN").toString();
    }

    /**
     * Method _getOrder
     * 
     * @param statement
     * 
     * @return String
     */
    protected String _getOrder(BStatement statement) {
        // No ordering text is supplied, so callers must not rely on the order of the rows found.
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
        // With both filters set, for example "12" and "3", this yields EGENID= then 12, AND,
        // ETENID= then 3, each value as _dbWriteNumeric renders it. With neither set it returns an
        // empty string.
        StringBuffer sqlWhere = new StringBuffer();

        if (getForIdGroupeEnvoi().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }

            sqlWhere.append("EGENID").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), getForIdGroupeEnvoi()));

        }
        if (getForIdTypeEnvoi().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }

            sqlWhere.append("ETENID").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), getForIdTypeEnvoi()));

        }

        return sqlWhere.toString();
    }

    /**
     * Method _newEntity
     * 
     * @return BEntity
     */
    protected BEntity _newEntity() throws Exception {
        return new ENGroupeEnvoi();
    }

    /**
     * Getter
     */
    public String getForIdGroupeEnvoi() {
        return forIdGroupeEnvoi;
    }

    /**
     * Setter
     */
    public void setForIdGroupeEnvoi(String newForIdgroupeenvoi) {
        this.forIdGroupeEnvoi = newForIdgroupeenvoi;
    }

    /**
     * Getter
     */
    public String getForIdTypeEnvoi() {
        return forIdTypeEnvoi;
    }

    /**
     * Setter
     */
    public void setForIdTypeEnvoi(String newForIdTypeEnvoi) {
        this.forIdTypeEnvoi = newForIdTypeEnvoi;
    }

}
