/*
 * Persists one row of ENPPFOG (group code PFOGGR, id PFOGID) and keeps its ENPPGDF and ENPPPOP
 * rows in step with it. Adding takes a new id from _incCounter, then adds every child held in the
 * collection under that id, in the same transaction. Retrieving reloads the children through
 * ENGroupeDefinitionFormuleManager. Deleting first removes each ENPositionPrincipal found for the
 * id.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.envoi.util.ENUtil;
import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ENGroupeFormule extends BEntity {

    private String csGroupe = new String();
    private String idFormuleGroupe = new String();
    private Collection groupeDefFormules = new ArrayList();

    /**
     * Fetches, within the same transaction, every ENPPGDF row whose PFOGID equals this group's id.
     * The rows replace what the collection held.
     */
    @Override
    protected void _afterRetrieve(BTransaction transaction) throws Exception {
        super._afterRetrieve(transaction);
        // A new list is created before loading, so anything put in through setGroupeDefFormules is
        // discarded on each retrieve.
        groupeDefFormules = new ArrayList();

        ENGroupeDefinitionFormuleManager groupeDefFormulesManager = new ENGroupeDefinitionFormuleManager();
        // The manager takes the session of the transaction passed in, not this entity's own
        // session.
        groupeDefFormulesManager.setSession(transaction.getSession());
        groupeDefFormulesManager.setForIdFormuleGroupe(getIdFormuleGroupe());
        groupeDefFormulesManager.find(transaction);
        for (int i = 0; i < groupeDefFormulesManager.size(); i++) {
            groupeDefFormules.add(groupeDefFormulesManager.getEntity(i));
        }
    }

    @Override
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // Any id the caller set is replaced here. _afterAdd then stamps this value on every child.
        setIdFormuleGroupe(_incCounter(transaction, "0"));
    }

    @Override
    protected void _afterAdd(BTransaction transaction) throws Exception {
        super._afterAdd(transaction);

        // The null check is needed because setGroupeDefFormules accepts null. An empty list adds
        // no children.
        if ((groupeDefFormules != null) && (groupeDefFormules.size() > 0)) {

            ENGroupeDefinitionFormule groupeDefFormule;
            Iterator it = groupeDefFormules.iterator();

            while (it.hasNext()) {
                // Every element must be an ENGroupeDefinitionFormule. Otherwise the cast throws
                // ClassCastException and the remaining children are not added.
                groupeDefFormule = (ENGroupeDefinitionFormule) it.next();
                groupeDefFormule.setSession(transaction.getSession());
                // Each child gets the group id just assigned, which overwrites any PFOGID it
                // already carried.
                groupeDefFormule.setIdFormuleGroupe(getIdFormuleGroupe());
                groupeDefFormule.add(transaction);
            }
        }
    }

    @Override
    protected void _beforeDelete(BTransaction transaction) throws Exception {
        super._beforeDelete(transaction);
        // The manager is built through ENUtil with this entity's own session and with the setter
        // named setForIdFormuleGroupe given this group's id. Only the deletes below go through the
        // transaction.
        ENPositionPrincipalManager principales = (ENPositionPrincipalManager) ENUtil.getInitializedManager(
                getSession(), ENPositionPrincipalManager.class,
                new String[] { "setForIdFormuleGroupe" }, new String[] { this.getIdFormuleGroupe() });

        for (int i = 0; i < principales.size(); i++) {
            ENPositionPrincipal principal = (ENPositionPrincipal) principales.getEntity(i);
            principal.setSession(transaction.getSession());
            // Positions are deleted one by one through the caller's transaction, before the
            // group's own delete.
            principal.delete(transaction);
        }
    }

    @Override
    protected String _getTableName() {
        return "ENPPFOG";
    }

    @Override
    protected void _validate(BStatement statement) {
    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        // PFOGID is written as the key here and again as a field in _writeProperties.
        statement
                .writeKey("PFOGID", _dbWriteNumeric(statement.getTransaction(), getIdFormuleGroupe(),
                        "idFormuleGroupe - clé primaire du fichier formulegroupe"));
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        csGroupe = statement.dbReadNumeric("PFOGGR");
        idFormuleGroupe = statement.dbReadNumeric("PFOGID");
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        // Both columns go through _dbWriteNumeric, so the group code is handled as a number, like
        // the id.
        statement.writeField("PFOGGR", _dbWriteNumeric(statement.getTransaction(), getCsGroupe(),
                "csGroupe - liste des groupes de formules (cs : grp_form)"));
        statement
                .writeField("PFOGID", _dbWriteNumeric(statement.getTransaction(), getIdFormuleGroupe(),
                        "idFormuleGroupe - clé primaire du fichier formulegroupe"));
    }

    public String getCsGroupe() {
        return csGroupe;
    }

    public String getIdFormuleGroupe() {
        return idFormuleGroupe;
    }

    public void setCsGroupe(String newCsGroupe) {
        csGroupe = newCsGroupe;
    }

    public void setIdFormuleGroupe(String newIdFormuleGroupe) {
        idFormuleGroupe = newIdFormuleGroupe;
    }

    /**
     * The getter returns the live collection, not a copy. Elements added to it are inserted by the
     * next add.
     */
    public Collection getGroupeDefFormules() {
        return groupeDefFormules;
    }

    public void setGroupeDefFormules(Collection groupeDefFormules) {
        this.groupeDefFormules = groupeDefFormules;
    }
}
