/*
 * Builds the query that lists rows of the ENPPENA table, and _newEntity turns each row into an
 * ENEnvoiAutomatique. The rows can be filtered by definition formule id, champ code, envoi id or
 * valeur code. Callers set the filter strings through the setters before the framework asks for
 * _getFrom, _getWhere and _getOrder. An empty string means that filter is off.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public class ENEnvoiAutomatiqueManager extends BManager {

    /**
     * All four filters start empty, so a fresh manager adds no condition. None of them may be
     * null, because _getWhere calls length() on each one.
     */
    private String forIdDefinitionFormule = new String();
    private String forCsChamp = new String();
    private String forIdEnvoiAuto = new String();
    private String forCsValeur = new String();

    protected String _getFrom(BStatement statement) {
        // The table name is prefixed with whatever _getCollection returns, and no separator is
        // added here.
        return new StringBuffer(_getCollection()).append("ENPPENA").toString();
    }

    protected String _getOrder(BStatement statement) {
        // An empty string here means this manager imposes no ordering.
        return "";
    }

    protected String _getWhere(BStatement statement) {
        // Clauses are joined with AND only when something is already written. With filters id 12
        // and valeur 3 the result is PDEFID=<12> AND PENAVA=<3>, each value formatted by
        // _dbWriteNumeric. With no filter set the result is an empty string.
        StringBuffer sqlWhere = new StringBuffer();

        // ID DEFINITION FORMULE
        if (this.getForIdDefinitionFormule().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PDEFID").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), this.getForIdDefinitionFormule()));
        }
        // CS Champ
        if (this.getForCsChamp().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PENACH").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), this.getForCsChamp()));

        }
        // ID ENVOI AUOTMATIQUE
        if (this.getForIdEnvoiAuto().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PENAID").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), this.getForIdEnvoiAuto()));

        }
        // CS VALEUR
        if (this.getForCsValeur().length() != 0) {
            if (sqlWhere.toString().length() != 0) {
                sqlWhere.append(" AND ");
            }
            sqlWhere.append("PENAVA").append("=").append(
                    _dbWriteNumeric(statement.getTransaction(), this.getForCsValeur()));
        }
        return sqlWhere.toString();
    }

    protected BEntity _newEntity() throws Exception {
        return new ENEnvoiAutomatique();
    }

    /**
     * Getter
     */
    public String getForIdDefinitionFormule() {
        return forIdDefinitionFormule;
    }

    public String getForCsChamp() {
        return forCsChamp;
    }

    public String getForIdEnvoiAuto() {
        return forIdEnvoiAuto;
    }

    public String getForCsValeur() {
        return forCsValeur;
    }

    /**
     * Setter
     */
    public void setForIdDefinitionFormule(String newForIdDefinitionFormule) {
        forIdDefinitionFormule = newForIdDefinitionFormule;
    }

    public void setForCsChamp(String newForCsChamp) {
        forCsChamp = newForCsChamp;
    }

    public void setForIdEnvoiAuto(String newForIdEnvoiAuto) {
        forIdEnvoiAuto = newForIdEnvoiAuto;
    }

    public void setForCsValeur(String newForCsValeur) {
        forCsValeur = newForCsValeur;
    }

}
