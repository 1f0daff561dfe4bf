package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

/**
 * Manager des définitions de formules (table ENPPDEF).
 */
public class ENDefinitionFormuleManager extends BManager {

    /** critere csDocument pour selectionner l'entité voulue */
    private String forCsDocument = new String();

    @Override
    protected String _getFrom(BStatement statement) {
        return new StringBuffer(_getCollection()).append("ENPPDEF").toString();
    }

    @Override
    protected String _getOrder(BStatement statement) {
        return "PDEFID";
    }

    @Override
    protected String _getWhere(BStatement statement) {
        StringBuffer sqlWhere = new StringBuffer();

        if (getForCsDocument().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PDEFDO").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForCsDocument()));
        }
        return sqlWhere.toString();
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        return new ENDefinitionFormule();
    }

    /**
     * getter pour l'attribut For Cs document
     * 
     */
    public String getForCsDocument() {
        return forCsDocument;
    }

    /**
     * setter pour l'attribut For Cs document
     * 
     * @param newForCsDocument
     *            une nouvelle valeur pour cet attribut
     */
    public void setForCsDocument(String newForCsDocument) {
        forCsDocument = newForCsDocument;
    }
}
