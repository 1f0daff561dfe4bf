/*
 * Persists one row of ENPPPOP and links it to an ENGroupeFormule through PFOGID.
 * setIdFormuleGroupe keeps the linked object in step with the id. _afterRetrieve fills the linked
 * group when JadeNumericUtil.isEmptyOrZero is false for the id. _validate records an error when
 * the id is not empty but the group cannot be read. ENGroupeFormule._beforeDelete deletes these
 * rows through ENPositionPrincipalManager before it removes a group.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeNumericUtil;
import brisaren.jade.client.util.JadeStringUtil;

public class ENPositionPrincipal extends BEntity {

    /**
     * This field and position are protected, unlike the rest, so subclasses can set them directly.
     * Setting idFormuleGroupe that way skips the sync of groupeFormule done in setIdFormuleGroupe.
     */
    protected String idFormuleGroupe = new String();
    private String idPositionPrincipale = new String();
    protected String position = new String();
    private String groupe = new String();
    private String csNiveauAppel = new String();
    /**
     * Starts non-null. After setGroupeFormule(null), setIdFormuleGroupe, setCsGroupe and both
     * hooks throw NullPointerException.
     */
    private ENGroupeFormule groupeFormule = new ENGroupeFormule();

    @Override
    protected void _afterRetrieve(BTransaction transaction) throws Exception {
        super._afterRetrieve(transaction);
        // The two hooks use different tests: this one uses JadeNumericUtil.isEmptyOrZero, while
        // _validate uses JadeStringUtil.isEmpty.
        if (!JadeNumericUtil.isEmptyOrZero(this.getIdFormuleGroupe())) {
            groupeFormule.setSession(transaction.getSession());
            groupeFormule.setIdFormuleGroupe(this.getIdFormuleGroupe());
            // The group is read inside the caller's transaction, with that transaction's session.
            groupeFormule.retrieve(transaction);
        }
    }

    @Override
    protected String _getTableName() {
        return "ENPPPOP";
    }

    @Override
    protected void _validate(BStatement statement) {
        // Validation only runs the lookup when an id is present. An empty id passes with no error.
        if (!JadeStringUtil.isEmpty(this.getIdFormuleGroupe())) {
            groupeFormule.setIdFormuleGroupe(this.getIdFormuleGroupe());
            groupeFormule.setSession(this.getSession());
            try {
                // Unlike _afterRetrieve, this read takes no transaction and uses this entity's own
                // session.
                groupeFormule.retrieve();
            } catch (Exception e) {
                // A failed read records the same labelled error on the statement's transaction as
                // a group that is still reported new. The exception itself is not rethrown.
                _addError(statement.getTransaction(), getSession()
                        .getLabel("FORMULE_PRINCIPAL_GROUPE_FORMULE_EMPTY_WRONG"));
            }
            if (groupeFormule.isNew()) {
                _addError(statement.getTransaction(), getSession()
                        .getLabel("FORMULE_PRINCIPAL_GROUPE_FORMULE_EMPTY_WRONG"));
            }

        }
    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        statement
                .writeKey(
                        "PPOPID",
                        _dbWriteNumeric(statement.getTransaction(), getIdPositionPrincipale(),
                                "idPositionPrincipale - clé primaire du fichier positionprincipale"));
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        // All five columns are read with dbReadNumeric, and each is kept as a String.
        idFormuleGroupe = statement.dbReadNumeric("PFOGID");
        idPositionPrincipale = statement.dbReadNumeric("PPOPID");
        position = statement.dbReadNumeric("PPOPPO");
        groupe = statement.dbReadNumeric("PPOPGR");
        csNiveauAppel = statement.dbReadNumeric("PPOPNA");
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        statement
                .writeField(
                        "PFOGID",
                        _dbWriteNumeric(statement.getTransaction(), getIdFormuleGroupe(),
                                "idFormuleGroupe - clé primaire du fichier formulegroupe"));
        statement
                .writeField(
                        "PPOPID",
                        _dbWriteNumeric(statement.getTransaction(), getIdPositionPrincipale(),
                                "idPositionPrincipale - clé primaire du fichier positionprincipale"));
        // Position, group and call level are all written as numbers through _dbWriteNumeric.
        statement.writeField("PPOPPO",
                _dbWriteNumeric(statement.getTransaction(), getPosition(), "position - position de la formule"));
        statement
                .writeField(
                        "PPOPGR",
                        _dbWriteNumeric(
                                statement.getTransaction(),
                                getGroupe(),
                                "groupe - Liste permettant de classer les documents principaux par fonction (Gestionnaire, Rea, etc...)"));
        statement
                .writeField(
                        "PPOPNA",
                        _dbWriteNumeric(
                                statement.getTransaction(),
                                getCsNiveauAppel(),
                                "csNiveauAppel - Liste permettant de savoir depuis quel masque écran une formule peut être envoyée (Assuré, Demande, Décision, Recours tiers, Facture, Tiers, Recours / Opposition). (CS : NIVEAU_APP)"));
    }

    public String getIdFormuleGroupe() {
        return idFormuleGroupe;
    }

    public String getIdPositionPrincipale() {
        return idPositionPrincipale;
    }

    public String getPosition() {
        return position;
    }

    public String getCsNiveauAppel() {
        return csNiveauAppel;
    }

    public String getGroupe() {
        return groupe;
    }

    public void setIdFormuleGroupe(String newIdFormuleGroupe) {
        idFormuleGroupe = newIdFormuleGroupe;
        // Setting the id also updates the linked group, so _validate and _afterRetrieve look up
        // the same value.
        groupeFormule.setIdFormuleGroupe(newIdFormuleGroupe);
    }

    public void setIdPositionPrincipale(String newIdPositionPrincipale) {
        idPositionPrincipale = newIdPositionPrincipale;
    }

    public void setPosition(String newPosition) {
        position = newPosition;
    }

    public void setCsNiveauAppel(String newCsNiveauAppel) {
        csNiveauAppel = newCsNiveauAppel;
    }

    public void setGroupe(String newGroupe) {
        groupe = newGroupe;
    }

    public ENGroupeFormule getGroupeFormule() {
        return groupeFormule;
    }

    public void setGroupeFormule(ENGroupeFormule groupeFormule) {
        // The new object keeps its own id. It is not aligned with idFormuleGroupe until
        // setIdFormuleGroupe is called again.
        this.groupeFormule = groupeFormule;
    }

    public void setCsGroupe(String newCsGroupe) {
        // The group code is stored only on the linked ENGroupeFormule. None of this class's writes
        // include it, so it is persisted only if that group is saved.
        this.groupeFormule.setCsGroupe(newCsGroupe);
    }

}
