/*
 * Builds queries on table ENEPDES and turns each row found into an ENDestination through
 * _newEntity. Each for* filter that is non-empty adds an equality test on its column, and the
 * tests are joined with AND. Empty filters are skipped, so with none set the where clause is
 * empty. No ordering is requested, so row order is left to the database.
 */
package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public class ENDestinationManager extends BManager {

    private String forIdCleDestination = new String();
    private String forIdDestination = new String();
    private String forCsTypeDestination = new String();
    private String forIdEnvoi = new String();

    /**
     * Constructeur de la classe ENDestinationManager.
     * 
     */
    public ENDestinationManager() {
    }

    @Override
    protected String _getFrom(BStatement statement) {
        // The table name is prefixed with the collection returned by _getCollection.
        return _getCollection() + "ENEPDES";
    }

    @Override
    protected String _getOrder(BStatement statement) {
        // An empty string means this manager adds no ORDER BY.
        return "";
    }

    @Override
    protected String _getWhere(BStatement statement) {
        // Conditions always come in the order EDESIC, EDESID, EDESTY, EENVID. With only
        // forCsTypeDestination and forIdEnvoi set, the result is "EDESTY=" + v1 + " AND EENVID=" +
        // v2, where each value is formatted by _dbWriteNumeric. Every filter must be non-null,
        // since length() is called on each one.
        StringBuffer sqlWhere = new StringBuffer();

        if (getForIdCleDestination().length() != 0) {
            // " AND " goes in only when an earlier condition exists, so the clause never starts
            // with AND.
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("EDESIC").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdCleDestination()));
        }

        if (getForIdDestination().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("EDESID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdDestination()));
        }

        if (getForCsTypeDestination().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("EDESTY").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForCsTypeDestination()));
        }

        if (getForIdEnvoi().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            // Selects all destinations of one envoi when forIdEnvoi is set.
            sqlWhere.append("EENVID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdEnvoi()));
        }

        return sqlWhere.toString();
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        // Each row found becomes a new ENDestination; its tiers is not filled from the row.
        return new ENDestination();
    }

    public String getForIdCleDestination() {
        return forIdCleDestination;
    }

    public String getForIdDestination() {
        return forIdDestination;
    }

    public String getForCsTypeDestination() {
        return forCsTypeDestination;
    }

    public String getForIdEnvoi() {
        return forIdEnvoi;
    }

    public void setForIdCleDestination(String newForIdCleDestination) {
        forIdCleDestination = newForIdCleDestination;
    }

    public void setForIdDestination(String newForIdDestination) {
        forIdDestination = newForIdDestination;
    }

    public void setForCsTypeDestination(String newForCsTypeDestination) {
        forCsTypeDestination = newForCsTypeDestination;
    }

    /**
     * An empty string removes this filter from the next query.
     */
    public void setForIdEnvoi(String newForIdEnvoi) {
        forIdEnvoi = newForIdEnvoi;
    }

}
