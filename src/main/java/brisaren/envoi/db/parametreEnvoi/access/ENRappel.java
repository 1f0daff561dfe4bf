/*
 * Persists one row of ENPPRAP, which ties a formula (PFO1ID) and a definition (PDEFID) to a
 * waiting time (PRAPTA) and its unit (PRAPUN). Adding takes the id PRAPID from _incCounter.
 * Retrieving also loads the linked ENDefinitionFormule when PDEFID is not blank. The alternate key
 * looks the row up by formula id.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public class ENRappel extends BEntity {

    private String idDefinitionFormule = new String();
    private String idFormule = new String();
    private String idRappel = new String();
    private String tempsAttente = new String();
    private String csUnite = new String();
    /**
     * Starts as an empty instance, so getDefinitionFormule returns a non-null object that is not
     * loaded when PDEFID is blank or before any retrieve.
     */
    private ENDefinitionFormule definitionFormule = new ENDefinitionFormule();

    @Override
    protected void _afterRetrieve(BTransaction transaction) throws Exception {
        super._afterRetrieve(transaction);

        // Only ids that are empty or whitespace are skipped. There is no zero test as in
        // ENPositionPrincipal, so an id of "0" trims to length 1 and is still looked up.
        if (this.getIdDefinitionFormule().trim().length() > 0) {
            definitionFormule.setSession(transaction.getSession());
            definitionFormule.setIdDefinitionFormule(this.getIdDefinitionFormule());
            // The definition is read inside the caller's transaction, with that transaction's
            // session.
            definitionFormule.retrieve(transaction);
        }
    }

    @Override
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // The counter value replaces any id the caller set.
        setIdRappel(_incCounter(transaction, "0"));
    }

    @Override
    protected String _getTableName() {
        return "ENPPRAP";
    }

    @Override
    protected void _validate(BStatement statement) throws Exception {
    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        statement.writeKey("PRAPID",
                _dbWriteNumeric(statement.getTransaction(), getIdRappel(), "idRappel - clé primaire du fichier rappel"));
    }

    @Override
    protected void _writeAlternateKey(BStatement statement, int alternateKey) throws Exception {
        // The alternateKey number is ignored: every alternate lookup keys on PFO1ID, and the value
        // is written without a description. The formula id must therefore be set through
        // setIdFormule before such a lookup.
        statement.writeKey("PFO1ID", _dbWriteNumeric(statement.getTransaction(), getIdFormule()));
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        // All five columns are read as numeric strings. The waiting time and its unit stay as
        // Strings and are not parsed here.
        idDefinitionFormule = statement.dbReadNumeric("PDEFID");
        idFormule = statement.dbReadNumeric("PFO1ID");
        idRappel = statement.dbReadNumeric("PRAPID");
        tempsAttente = statement.dbReadNumeric("PRAPTA");
        csUnite = statement.dbReadNumeric("PRAPUN");
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        statement
                .writeField(
                        "PDEFID",
                        _dbWriteNumeric(statement.getTransaction(), getIdDefinitionFormule(),
                                "idDefinitionFormule - clé primaire de la définition de formule"));
        statement.writeField("PFO1ID",
                _dbWriteNumeric(statement.getTransaction(), getIdFormule(), "idFormule - clé primaire du fichier des formules"));
        // PRAPID is written again as a plain field, in addition to the key that _writePrimaryKey
        // writes.
        statement.writeField("PRAPID",
                _dbWriteNumeric(statement.getTransaction(), getIdRappel(), "idRappel - clé primaire du fichier rappel"));
        statement.writeField("PRAPTA",
                _dbWriteNumeric(statement.getTransaction(), getTempsAttente(), "tempsAttente - temps d'attente"));
        statement.writeField("PRAPUN",
                _dbWriteNumeric(statement.getTransaction(), getCsUnite(), "csUnite - unité cs (cs : semaine ou jour)"));
    }

    public String getIdDefinitionFormule() {
        return idDefinitionFormule;
    }

    public String getIdFormule() {
        return idFormule;
    }

    public String getIdRappel() {
        return idRappel;
    }

    public String getTempsAttente() {
        return tempsAttente;
    }

    public String getCsUnite() {
        return csUnite;
    }

    public void setIdDefinitionFormule(String newIdDefinitionFormule) {
        idDefinitionFormule = newIdDefinitionFormule;
    }

    public void setIdFormule(String newIdFormule) {
        idFormule = newIdFormule;
    }

    public void setIdRappel(String newIdRappel) {
        idRappel = newIdRappel;
    }

    public void setTempsAttente(String newTempsAttente) {
        tempsAttente = newTempsAttente;
    }

    public void setCsUnite(String newCsUnite) {
        csUnite = newCsUnite;
    }

    public ENDefinitionFormule getDefinitionFormule() {
        return definitionFormule;
    }

    public void setDefinitionFormule(ENDefinitionFormule definitionFormule) {
        // The new object is not read here. The next _afterRetrieve fills whichever instance is
        // held at that moment.
        this.definitionFormule = definitionFormule;
    }
}
