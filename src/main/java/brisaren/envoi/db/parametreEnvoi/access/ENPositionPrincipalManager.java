/*
 * Builds the table name and WHERE clause for listing ENPPPOP rows, and returns ENPositionPrincipal
 * entities. Five optional filters (group link, own id, position, group and call level) each add
 * one equality test when not empty, joined with AND. ENGroupeFormule._beforeDelete reaches this
 * manager through ENUtil with only setForIdFormuleGroupe set, to find the positions it deletes.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public class ENPositionPrincipalManager extends BManager {

    /**
     * An empty filter means no condition. A null filter makes _getWhere throw on length().
     */
    private String forIdFormuleGroupe = new String();
    private String forIdPositionPrincipale = new String();
    private String forPosition = new String();
    private String forGroupe = new String();
    private String forCsNiveauAppel = new String();

    @Override
    protected String _getFrom(BStatement statement) {
        // The collection prefix and table name built here are the same as the prefix _getWhere
        // puts before PFOGID.
        return new StringBuffer(_getCollection()).append("ENPPPOP").toString();
    }

    @Override
    protected String _getOrder(BStatement statement) {
        // No ORDER BY is given, so this class does not sort positions by PPOPPO.
        return "";
    }

    @Override
    protected String _getWhere(BStatement statement) {
        StringBuffer sqlWhere = new StringBuffer();
        if (getForIdFormuleGroupe().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            // Only this test qualifies its column with the table name carrying the collection
            // prefix; the other tests use the bare column. Example: forIdFormuleGroupe "12" and
            // forGroupe "3" give <collection>ENPPPOP.PFOGID=<12> AND PPOPGR=<3>, with each value
            // as written by _dbWriteNumeric.
            sqlWhere.append(_getCollection()).append("ENPPPOP").append(".")
                    .append("PFOGID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdFormuleGroupe()));
        }
        if (getForIdPositionPrincipale().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PPOPID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdPositionPrincipale()));
        }
        if (getForPosition().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PPOPPO").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForPosition()));
        }
        if (getForGroupe().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PPOPGR").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForGroupe()));
        }
        if (getForCsNiveauAppel().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PPOPNA").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForCsNiveauAppel()));
        }
        // When every filter is empty this returns an empty string, so this class adds no
        // condition.
        return sqlWhere.toString();
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        // Each row becomes an ENPositionPrincipal. ENGroupeFormule._beforeDelete casts the
        // entities to this type before deleting them.
        return new ENPositionPrincipal();
    }

    public String getForIdFormuleGroupe() {
        return forIdFormuleGroupe;
    }

    public String getForIdPositionPrincipale() {
        return forIdPositionPrincipale;
    }

    public String getForPosition() {
        return forPosition;
    }

    public String getForCsNiveauAppel() {
        return forCsNiveauAppel;
    }

    public String getForGroupe() {
        return forGroupe;
    }

    public void setForIdFormuleGroupe(String newForIdFormuleGroupe) {
        forIdFormuleGroupe = newForIdFormuleGroupe;
    }

    public void setForIdPositionPrincipale(String newForIdPositionPrincipale) {
        forIdPositionPrincipale = newForIdPositionPrincipale;
    }

    public void setForPosition(String newForPosition) {
        forPosition = newForPosition;
    }

    public void setForCsNiveauAppel(String newForCsNiveauAppel) {
        forCsNiveauAppel = newForCsNiveauAppel;
    }

    public void setForGroupe(String newForGroupe) {
        forGroupe = newForGroupe;
    }

}
