/*
 * Builds the table name and WHERE clause for listing rows of ENPPGDF, and returns an
 * ENGroupeDefinitionFormule for each row. Each filter string that is not empty adds one equality
 * test on PGDFID, PDEFID or PFOGID, and the tests are joined with AND.
 * ENGroupeFormule._afterRetrieve sets only the PFOGID filter, to load the rows of one group.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public class ENGroupeDefinitionFormuleManager extends BManager {

    /**
     * Filters start as empty strings, which means no condition. Setting one to null makes
     * _getWhere throw a NullPointerException when it calls length().
     */
    private String forIdGroupeDefFormule = new String();
    private String forIdDefinitionFormule = new String();
    private String forIdFormuleGroupe = new String();

    @Override
    protected String _getFrom(BStatement statement) {
        // The table name is prefixed by whatever _getCollection returns, and no separator is added
        // here.
        return new StringBuffer(_getCollection()).append("ENPPGDF").toString();
    }

    @Override
    protected String _getOrder(BStatement statement) {
        // No ORDER BY is supplied, so this class does not fix the order that getEntity(i) returns
        // rows in.
        return "";
    }

    @Override
    protected String _getWhere(BStatement statement) {
        // Each block adds " AND " only when an earlier block already wrote a condition. Example:
        // PDEFID "4" and PFOGID "9" give PDEFID=<4 as written by _dbWriteNumeric> AND PFOGID=<9 as
        // written>. With all three filters empty the result is an empty string.
        StringBuffer sqlWhere = new StringBuffer();
        if (getForIdGroupeDefFormule().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PGDFID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdGroupeDefFormule()));
        }
        if (getForIdDefinitionFormule().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PDEFID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdDefinitionFormule()));
        }
        if (getForIdFormuleGroupe().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PFOGID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdFormuleGroupe()));
        }
        return sqlWhere.toString();
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        // ENGroupeFormule._afterAdd casts the elements of its collection to this type.
        return new ENGroupeDefinitionFormule();
    }

    public String getForIdGroupeDefFormule() {
        return forIdGroupeDefFormule;
    }

    public String getForIdDefinitionFormule() {
        return forIdDefinitionFormule;
    }

    public String getForIdFormuleGroupe() {
        return forIdFormuleGroupe;
    }

    public void setForIdGroupeDefFormule(String newForIdGroupeDefFormule) {
        forIdGroupeDefFormule = newForIdGroupeDefFormule;
    }

    public void setForIdDefinitionFormule(String newForIdDefinitionFormule) {
        forIdDefinitionFormule = newForIdDefinitionFormule;
    }

    public void setForIdFormuleGroupe(String newForIdformulegroupe) {
        forIdFormuleGroupe = newForIdformulegroupe;
    }
}
