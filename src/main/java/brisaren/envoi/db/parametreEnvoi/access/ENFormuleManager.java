package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

/**
 * Manager des formules (table ENPPFO1). Le mode 1 (par défaut) liste les formules triées par
 * définition puis langue ; le mode 2 sert au contrôle d'existence d'une formule (définition,
 * langue) et ne trie pas.
 */
public class ENFormuleManager extends BManager {

    /** Mode liste : les formules sont triées par définition et langue. */
    public static final int MODE_LISTE = 1;
    /** Mode contrôle d'existence : aucun tri. */
    public static final int MODE_EXISTENCE = 2;

    /** critere idDefinitionFormule pour selectionner l'entité voulue */
    private String forIdDefinitionFormule = new String();
    /** critere csLangue pour selectionner l'entité voulue */
    private String forCsLangue = new String();
    private int mode = MODE_LISTE;

    @Override
    protected String _getFrom(BStatement statement) {
        return new StringBuffer(_getCollection()).append("ENPPFO1").toString();
    }

    @Override
    protected String _getOrder(BStatement statement) {
        if (mode == MODE_EXISTENCE) {
            return "";
        }
        return "PDEFID, PFO1LA";
    }

    @Override
    protected String _getWhere(BStatement statement) {
        StringBuffer sqlWhere = new StringBuffer();

        if (getForIdDefinitionFormule().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PDEFID").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForIdDefinitionFormule()));
        }

        if (getForCsLangue().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PFO1LA").append("=")
                    .append(_dbWriteNumeric(statement.getTransaction(), getForCsLangue()));
        }
        return sqlWhere.toString();
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        return new ENFormule();
    }

    /**
     * getter pour l'attribut For Id definition formule
     * 
     */
    public String getForIdDefinitionFormule() {
        return forIdDefinitionFormule;
    }

    /**
     * getter pour l'attribut For Cs langue
     * 
     */
    public String getForCsLangue() {
        return forCsLangue;
    }

    /**
     * setter pour l'attribut For Id definition formule
     * 
     * @param newForIdDefinitionFormule
     *            une nouvelle valeur pour cet attribut
     */
    public void setForIdDefinitionFormule(String newForIdDefinitionFormule) {
        forIdDefinitionFormule = newForIdDefinitionFormule;
    }

    /**
     * setter pour l'attribut For Cs langue
     * 
     * @param newForCsLangue
     *            une nouvelle valeur pour cet attribut
     */
    public void setForCsLangue(String newForCsLangue) {
        forCsLangue = newForCsLangue;
    }

    /**
     * setter pour le mode de recherche (1 : liste, 2 : contrôle d'existence)
     * 
     * @param newMode
     *            une nouvelle valeur pour cet attribut
     */
    public void setMode(int newMode) {
        mode = newMode;
    }
}
