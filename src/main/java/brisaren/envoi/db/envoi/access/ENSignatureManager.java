package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

/**
 * Manager des signatures
 * 
 */
public class ENSignatureManager extends BManager {

    /** critere idEnvoi pour selectionner l'entité voulue */
    private String forIdEnvoi = new String();
    /** critere idSignature pour selectionner l'entité voulue */
    private String forIdSignature = new String();
    /** critere idUtilisateur pour selectionner l'entité voulue */
    private String forIdUtilisateur = new String();

    /** critere position pour selectionner l'entité voulue */
    private String forPosition = new String();
    /** critere csSelectionne pour selectionner l'entité voulue */
    private String forCsSelectionne = new String();

    /**
     * The collection prefix comes first and the table name must stay the one used by ENSignature,
     * or the rows built by _newEntity would not match.
     */
    @Override
    protected String _getFrom(BStatement statement) {
        return new StringBuffer(_getCollection()).append("ENEPSIG").toString();
    }

    @Override
    protected String _getOrder(BStatement statement) {
        StringBuffer sqlOrder = new StringBuffer();

        // Signatures come back sorted by their ESIGPO position.
        sqlOrder.append("ESIGPO");
        return sqlOrder.toString();
    }

    @Override
    protected String _getWhere(BStatement statement) {
        // Each criterion is added only when it is not empty, so a manager with no criteria set
        // selects every signature. Criteria must not be null, because length() is called on each
        // of them.
        StringBuffer sqlWhere = new StringBuffer();

        if (getForIdEnvoi().length() != 0) {
            // " AND " goes only between clauses, never in front of the first. With envoi 12 and
            // position 2 set, the result reads EENVID=… AND ESIGPO=…, each value formatted by
            // _dbWriteNumeric.
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("EENVID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdEnvoi()));
        }

        if (getForIdSignature().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("ESIGID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdSignature()));
        }

        if (getForIdUtilisateur().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            // The user criterion is written as a string, matching how ENSignature reads and writes
            // ESIGUT.
            sqlWhere.append("ESIGUT").append("=")
                    .append(_dbWriteString(statement.getTransaction(), getForIdUtilisateur()));
        }

        if (getForPosition().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("ESIGPO").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForPosition()));
        }

        if (getForCsSelectionne().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            // The csSelectionne criterion filters ESIGSE, the column held by ENSignature's
            // csSelectionnne field.
            sqlWhere.append("ESIGSE").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForCsSelectionne()));
        }
        return sqlWhere.toString();
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        return new ENSignature();
    }

    /**
     * getter pour l'attribut For Id envoi
     * 
     */
    public String getForIdEnvoi() {
        return forIdEnvoi;
    }

    /**
     * getter pour l'attribut For Id signature
     * 
     */
    public String getForIdSignature() {
        return forIdSignature;
    }

    /**
     * getter pour l'attribut For Id utilisateur
     * 
     */
    public String getForIdUtilisateur() {
        return forIdUtilisateur;
    }

    /**
     * getter pour l'attribut For Position
     * 
     */
    public String getForPosition() {
        return forPosition;
    }

    /**
     * getter pour l'attribut For Cs selectionne
     * 
     */
    public String getForCsSelectionne() {
        return forCsSelectionne;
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

    /**
     * setter pour l'attribut For Id signature
     * 
     * @param newForIdSignature
     *            une nouvelle valeur pour cet attribut
     */
    public void setForIdSignature(String newForIdSignature) {
        forIdSignature = newForIdSignature;
    }

    /**
     * setter pour l'attribut For Id utilisateur
     * 
     * @param newForIdUtilisateur
     *            une nouvelle valeur pour cet attribut
     */
    public void setForIdUtilisateur(String newForIdUtilisateur) {
        forIdUtilisateur = newForIdUtilisateur;
    }

    /**
     * setter pour l'attribut For position
     * 
     * @param newForPosition
     *            une nouvelle valeur pour cet attribut
     */
    public void setForPosition(String newForPosition) {
        forPosition = newForPosition;
    }

    /**
     * setter pour l'attribut For Cs selectionne
     * 
     * @param newForCsSelectionne
     *            une nouvelle valeur pour cet attribut
     */
    public void setForCsSelectionne(String newForCsSelectionne) {
        forCsSelectionne = newForCsSelectionne;
    }

}
