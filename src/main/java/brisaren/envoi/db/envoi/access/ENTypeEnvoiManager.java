package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

/**
 * Manager de type d'envoi
 * 
 */
public class ENTypeEnvoiManager extends BManager {

    /** critere idgroupetypeenvoi pour selectionner l'entité voulue */
    private String forIdGroupeTypeEnvoi = new String();

    /** critere idtypeenvoi pour selectionner l'entité voulue */
    private String forIdTypeEnvoi = new String();

    /** critere idcleprovenance pour selectionner l'entité voulue */
    private String forIdCleProvenance = new String();

    /** critere csproveanance pour selectionner l'entité voulue */
    private String forCsProveanance = new String();

    @Override
    protected String _getFrom(BStatement statement) {
        // Table name after the collection prefix. It must stay the one used by ENTypeEnvoi so the
        // rows fit _newEntity.
        return new StringBuffer(_getCollection()).append("ENEPTEN").toString();
    }

    @Override
    protected String _getOrder(BStatement statement) {
        // No ordering columns are given, so callers must not rely on the order of the types
        // returned.
        return "";
    }

    @Override
    protected String _getWhere(BStatement statement) {
        // Only non-empty criteria are added, so with nothing set every type of envoi is selected.
        // Criteria must not be null, since length() is called on each.
        StringBuffer sqlWhere = new StringBuffer();

        if (getForIdGroupeTypeEnvoi().length() != 0) {
            // " AND " is placed only between clauses. With group 3 and provenance set, the result
            // reads EGTEID=… AND ETENPR=…, each value formatted by _dbWriteNumeric.
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("EGTEID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdGroupeTypeEnvoi()));
        }

        if (getForIdTypeEnvoi().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("ETENID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdTypeEnvoi()));
        }

        if (getForIdCleProvenance().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("ETENIP").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdCleProvenance()));
        }

        // The forCsProveanance criterion filters ETENPR, the column that ENTypeEnvoi maps to
        // csProvenance.
        if (getForCsProveanance().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("ETENPR").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForCsProveanance()));
        }
        return sqlWhere.toString();
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        return new ENTypeEnvoi();
    }

    /**
     * getter pour l'attribut for Id groupe type envoi
     * 
     */
    public String getForIdGroupeTypeEnvoi() {
        return forIdGroupeTypeEnvoi;
    }

    /**
     * getter pour l'attribut for Id type envoi
     * 
     */
    public String getForIdTypeEnvoi() {
        return forIdTypeEnvoi;
    }

    /**
     * getter pour l'attribut for Id cle provenance
     * 
     */
    public String getForIdCleProvenance() {
        return forIdCleProvenance;
    }

    /**
     * getter pour l'attribut for Cs proveanance
     * 
     */
    public String getForCsProveanance() {
        return forCsProveanance;
    }

    /**
     * setter pour l'attribut for Id groupe type envoi
     * 
     * @param newForIdgroupetypeenvoi
     *            une nouvelle valeur pour cet attribut
     */
    public void setForIdGroupeTypeEnvoi(String newForIdgroupetypeenvoi) {
        forIdGroupeTypeEnvoi = newForIdgroupetypeenvoi;
    }

    /**
     * setter pour l'attribut for Id type envoi
     * 
     * @param newForIdtypeenvoi
     *            une nouvelle valeur pour cet attribut
     */
    public void setForIdTypeEnvoi(String newForIdtypeenvoi) {
        forIdTypeEnvoi = newForIdtypeenvoi;
    }

    /**
     * setter pour l'attribut for Id cle provenance
     * 
     * @param newForIdcleprovenance
     *            une nouvelle valeur pour cet attribut
     */
    public void setForIdCleProvenance(String newForIdcleprovenance) {
        forIdCleProvenance = newForIdcleprovenance;
    }

    /**
     * setter pour l'attribut for Cs proveanance
     * 
     * @param newForCsproveanance
     *            une nouvelle valeur pour cet attribut
     */
    public void setForCsProveanance(String newForCsproveanance) {
        forCsProveanance = newForCsproveanance;
    }

}
