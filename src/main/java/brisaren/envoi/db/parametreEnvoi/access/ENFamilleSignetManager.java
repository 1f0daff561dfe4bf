/*
 * Builds the query that lists ENPPFAS rows as ENFamilleSignet entities, sorted by EFASOR
 * descending. Rows can be filtered by any mix of code, family id, signet id and order. Filter
 * strings are set before the query runs, and an empty one adds no condition.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public class ENFamilleSignetManager extends BManager {
    /**
     * Filters default to empty, which means unused. A null value would fail on the length() checks
     * in _getWhere.
     */
    private String forCsCodeSignet = new String();
    private String forIdFamilleSignet = new String();
    private String forIdSignet = new String();
    private String forOrdre = new String();

    protected String _getFrom(BStatement statement) {
        // The from clause is the bare table name after the _getCollection prefix, the same prefix
        // used in the sort clause.
        return new StringBuffer(_getCollection()).append("ENPPFAS").toString();
    }

    protected String _getOrder(BStatement statement) {
        // The sort column is qualified with collection and table name. With orders 1, 3 and 2, the
        // rows come back as 3, 2, 1.
        return new StringBuilder(String.valueOf(_getCollection())).append("ENPPFAS").append(".")
                .append("EFASOR").append(" DESC").toString();
    }

    protected String _getWhere(BStatement statement) {
        // Each filter that is set appends column=value, preceded by AND when text already exists.
        // Setting family 5 and signet 7 yields EFASID=<5> AND ESINID=<7>, with the values
        // formatted by _dbWriteNumeric. With no filter set, the returned text is empty.
        StringBuffer sqlWhere = new StringBuffer();

        if (this.getForCsCodeSignet().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("EFASCS").append("=")
                    .append(this._dbWriteNumeric(statement.getTransaction(), this.getForCsCodeSignet()));
        }

        if (this.getForIdFamilleSignet().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("EFASID").append("=")
                    .append(this._dbWriteNumeric(statement.getTransaction(), this.getForIdFamilleSignet()));
        }

        if (this.getForIdSignet().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("ESINID").append("=")
                    .append(this._dbWriteNumeric(statement.getTransaction(), this.getForIdSignet()));
        }

        if (this.getForOrdre().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("EFASOR").append("=")
                    .append(this._dbWriteNumeric(statement.getTransaction(), this.getForOrdre()));
        }

        return sqlWhere.toString();
    }

    protected BEntity _newEntity() throws Exception {
        return new ENFamilleSignet();
    }

    public String getForCsCodeSignet() {
        return forCsCodeSignet;
    }

    public String getForIdFamilleSignet() {
        return forIdFamilleSignet;
    }

    public String getForIdSignet() {
        return forIdSignet;
    }

    public String getForOrdre() {
        return forOrdre;
    }

    public void setForCsCodeSignet(String newForCsCodeSignet) {
        forCsCodeSignet = newForCsCodeSignet;
    }

    public void setForIdFamilleSignet(String newForIdFamilleSignet) {
        forIdFamilleSignet = newForIdFamilleSignet;
    }

    public void setForIdSignet(String newForIdSignet) {
        forIdSignet = newForIdSignet;
    }

    public void setForOrdre(String newForOrdre) {
        forOrdre = newForOrdre;
    }
}
