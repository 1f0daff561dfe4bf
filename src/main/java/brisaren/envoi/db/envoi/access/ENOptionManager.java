package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

/**
 * Manager des options d'envoi (table ENEPOPT).
 */
public class ENOptionManager extends BManager {

    /** critere idEnvoi pour selectionner l'entité voulue */
    private String forIdEnvoi = new String();

    @Override
    protected String _getFrom(BStatement statement) {
        return new StringBuffer(_getCollection()).append("ENEPOPT").toString();
    }

    @Override
    protected String _getOrder(BStatement statement) {
        return "EOPTID";
    }

    @Override
    protected String _getWhere(BStatement statement) {
        StringBuffer sqlWhere = new StringBuffer();

        if (getForIdEnvoi().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("EENVID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdEnvoi()));
        }
        return sqlWhere.toString();
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        return new ENOption();
    }

    /**
     * getter pour l'attribut For Id envoi
     * 
     */
    public String getForIdEnvoi() {
        return forIdEnvoi;
    }

    /**
     * setter pour l'attribut For Id envoi
     * 
     * @param newForIdEnvoi
     *            une nouvelle valeur pour cet attribut
     */
    public void setForIdEnvoi(String newForIdEnvoi) {
        forIdEnvoi = newForIdEnvoi;
    }
}
