package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

/**
 * Manager des modèles WordML (table ENEPWTP).
 */
public class ENWordmlTemplateManager extends BManager {

    /** critere idFormule pour selectionner l'entité voulue */
    private String forIdFormule = new String();

    @Override
    protected String _getFrom(BStatement statement) {
        return new StringBuffer(_getCollection()).append(IENWordmlTemplateDefTable.TABLE_NAME).toString();
    }

    @Override
    protected String _getOrder(BStatement statement) {
        return IENWordmlTemplateDefTable.ID_WORD_TEMPLATE;
    }

    @Override
    protected String _getWhere(BStatement statement) {
        StringBuffer sqlWhere = new StringBuffer();

        if (getForIdFormule().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append(IENWordmlTemplateDefTable.ID_FORMULE).append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdFormule()));
        }
        return sqlWhere.toString();
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        return new ENWordmlTemplate();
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
