package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

/**
 * Manager des rappels de formules (table ENPPRAP). ENUtil.isReferencedBy appelle setForIdFormule
 * et getCount par réflexion : ces méthodes doivent rester publiques.
 */
public class ENRappelManager extends BManager {

    /** critere idFormule pour selectionner l'entité voulue */
    private String forIdFormule = new String();

    @Override
    protected String _getFrom(BStatement statement) {
        return new StringBuffer(_getCollection()).append("ENPPRAP").toString();
    }

    @Override
    protected String _getOrder(BStatement statement) {
        return "PRAPID";
    }

    @Override
    protected String _getWhere(BStatement statement) {
        StringBuffer sqlWhere = new StringBuffer();

        if (getForIdFormule().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PFO1ID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdFormule()));
        }
        return sqlWhere.toString();
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        return new ENRappel();
    }

    /**
     * getter pour l'attribut For Id formule
     * 
     */
    public String getForIdFormule() {
        return forIdFormule;
    }

    /**
     * setter pour l'attribut For Id formule
     * 
     * @param newForIdFormule
     *            une nouvelle valeur pour cet attribut
     */
    public void setForIdFormule(String newForIdFormule) {
        forIdFormule = newForIdFormule;
    }
}
