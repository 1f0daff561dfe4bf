package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

/**
 * Lists formula groups from ENPPFOG, optionally narrowed by group code and group id.
 */
public class ENGroupeFormuleManager extends BManager {

    private String forCsGroupe = new String();
    private String forIdFormuleGroupe = new String();

    @Override
    protected String _getFrom(BStatement statement) {
        return new StringBuffer(_getCollection()).append("ENPPFOG").toString();
    }

    @Override
    protected String _getOrder(BStatement statement) {
        return "";
    }

    /**
     * Filters left empty are ignored and the ones that are set are joined with AND. With none set,
     * all groups are returned.
     */
    @Override
    protected String _getWhere(BStatement statement) {
        StringBuffer sqlWhere = new StringBuffer();
        if (getForCsGroupe().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PFOGGR").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForCsGroupe()));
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
        return new ENGroupeFormule();
    }

    public String getForCsGroupe() {
        return forCsGroupe;
    }

    public String getForIdFormuleGroupe() {
        return forIdFormuleGroupe;
    }

    public void setForCsGroupe(String newForCsGroupe) {
        forCsGroupe = newForCsGroupe;
    }

    public void setForIdFormuleGroupe(String newForIdFormuleGroupe) {
        forIdFormuleGroupe = newForIdFormuleGroupe;
    }
}
