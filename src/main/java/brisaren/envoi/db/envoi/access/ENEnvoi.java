/*
 * Maps one row of table ENEPENV to an abstract envoi entity whose concrete subclasses fix the type
 * code. The framework calls _beforeAdd to draw a new key, _writePrimaryKey and _writeProperties to
 * build INSERT or UPDATE statements, and _readProperties and _afterRetrieve when a row is loaded.
 * _afterRetrieve uses idEnvoi to fetch the first linked destination and option through their
 * managers, so those two objects are filled only by a retrieve or their setters.
 * getNomsPartielsSignatures queries the envoi's signatures with this entity's own session instead
 * of a transaction.
 */
package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BSession;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;
import brisaren.jade.admin.JadeAdminServiceLocatorProvider;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Abstract, so rows are handled through ENEnvoiOriginal, ENEnvoiCopie or ENEnvoiAttache, whose
 * constructors set csTypeEnvoi to their own code.
 */
public abstract class ENEnvoi extends BEntity {
    /**
     * Primary key EENVID, drawn in _beforeAdd and used by _afterRetrieve and
     * getNomsPartielsSignatures as the filter for linked rows. Like every String field here it
     * starts as an empty string, not null.
     */
    private String idEnvoi = new String();
    private String csTypeEnvoi = new String();
    private String idGroupeEnvoi = new String();
    private String idDocument = new String();
    private String emplacementDocument = new String();
    private String csProvenance = new String();
    private String csSelectionnne = new String();
    private String csEdition = new String();
    private String date = new String();
    private String csRappel = new String();
    private String csTypeCopie = new String();
    private String commentaires = new String();
    private String csLangue = new String();
    private String idUserPrint = new String();
    private String csEnvoiCentralise = new String();
    /**
     * Holds the first ENDestination found for this envoi by _afterRetrieve; if none is found it
     * keeps its earlier value, which is the empty instance for a new object.
     */
    private ENDestination destinataire = new ENDestination();
    /**
     * ENEnvoiOriginal overrides getOption and setOption with a field of its own, so for that
     * subclass the value loaded here by _afterRetrieve is not the one its getOption returns.
     */
    private ENOption option = new ENOption();

    /**
     * Attribue un nouvel identifiant à l'envoi avant son ajout.
     */
    @Override
    protected void _beforeAdd(brisaren.globall.db.BTransaction transaction) throws java.lang.Exception {
        // Runs before the insert: the key comes from the framework counter, so any idEnvoi set
        // earlier is overwritten and the key written by _writePrimaryKey and _writeProperties is
        // the new one.
        this.setIdEnvoi(this._incCounter(transaction, "0"));
    }

    /**
     * @return java.lang.String
     */
    @Override
    protected java.lang.String _getTableName() {
        // The same table name is spelled out again in _writePrimaryKey, so both must change
        // together.
        return "ENEPENV";
    }

    @Override
    public void setSession(BSession newSession) {
        super.setSession(newSession);
    }

    /**
     * Charge dans les propriétés de la classe les autres entités dépendantes de cette entité.
     * 
     */
    @Override
    protected void _afterRetrieve(BTransaction transaction) throws Exception {
        // The parent hook runs before the dependent lookups below, which filter on getIdEnvoi().
        super._afterRetrieve(transaction);

        // Destination
        ENDestinationManager destinationManager = new ENDestinationManager();
        // The manager uses the transaction's session, not this entity's own session as
        // getNomsPartielsSignatures does.
        destinationManager.setSession(transaction.getSession());
        destinationManager.setForIdEnvoi(this.getIdEnvoi());
        destinationManager.find();
        // Only entity 0 is kept: with two destinations the second is ignored, and with none
        // destinataire keeps whatever it held before this retrieve.
        if (destinationManager.size() > 0) {
            destinataire = (ENDestination) destinationManager.getEntity(0);
        }

        // Option
        ENOptionManager optionManager = new ENOptionManager();
        optionManager.setSession(transaction.getSession());
        optionManager.setForIdEnvoi(this.getIdEnvoi());
        optionManager.find();
        // Same rule as for the destination: first match only, previous value kept when nothing is
        // found.
        if (optionManager.size() > 0) {
            option = (ENOption) optionManager.getEntity(0);
        }
    }

    /**
     * @see brisaren.globall.db.BEntity#_validate(brisaren.globall.db.BStatement)
     */
    @Override
    protected void _validate(brisaren.globall.db.BStatement statement) {
    }

    /**
     * @see brisaren.globall.db.BEntity#_writePrimaryKey(brisaren.globall.db.BStatement)
     */
    @Override
    protected void _writePrimaryKey(brisaren.globall.db.BStatement statement) throws java.lang.Exception {
        // The key column is qualified with the collection prefix and table name (collection +
        // ENEPENV.EENVID), while _writeProperties uses bare column names; the value is the same
        // numeric idEnvoi.
        statement.writeKey(_getCollection() + "ENEPENV" + "."
                + "EENVID", _dbWriteNumeric(statement.getTransaction(), getIdEnvoi(),
                "idEnvoi - clé primaire du fichier envoi"));
    }

    /**
     * 1)Surcharcge de la méthode _readProperties : Lecture des propriétés d'une entité <i>Envoi</i>.
     * 
     * @param statement
     *            Contient les données résultat d'un SELECT...
     * 
     */
    @Override
    protected void _readProperties(BStatement statement) throws Exception {

        // Reads the fifteen columns that _writeProperties writes, one per field, with numeric
        // codes and ids kept as strings. Destination and option are not columns here and come from
        // _afterRetrieve.
        idEnvoi = statement.dbReadNumeric("EENVID");
        csTypeEnvoi = statement.dbReadNumeric("EENVTE");
        idGroupeEnvoi = statement.dbReadNumeric("EGENID");
        idDocument = statement.dbReadNumeric("EENVDD");
        emplacementDocument = statement.dbReadString("EENVED");
        csProvenance = statement.dbReadNumeric("EENVPR");
        csSelectionnne = statement.dbReadNumeric("EENVSE");
        csEdition = statement.dbReadNumeric("EENVCE");
        date = statement.dbReadDateAMJ("EENVDA");
        csRappel = statement.dbReadNumeric("EENVRA");
        csTypeCopie = statement.dbReadNumeric("EENVTC");
        commentaires = statement.dbReadString("EENVCO");
        csLangue = statement.dbReadNumeric("EENVLA");
        idUserPrint = statement.dbReadString("EENVIP");
        csEnvoiCentralise = statement.dbReadNumeric("EENVEC");
    }

    /**
     * 2) Surcharcge de la méthode _writeProperties : Ecriture des propriétés dans la base de données.
     * 
     * @param statement
     *            Contient les données pour un INSERT ou un UPDATE.
     * 
     */
    @Override
    protected void _writeProperties(BStatement statement) throws Exception {

        // The key EENVID is written as an ordinary field as well as through _writePrimaryKey. Any
        // column added to _readProperties needs a matching writeField here, and the reverse.
        statement.writeField("EENVID",
                this._dbWriteNumeric(statement.getTransaction(), getIdEnvoi(),
                        "idEnvoi - clé primaire du fichier envoi"));
        statement.writeField("EENVTE", this._dbWriteNumeric(statement.getTransaction(),
                getCsTypeEnvoi(), "csTypeEnvoi - type envoi (cs : original, copie, attaché)"));
        statement.writeField("EGENID", this._dbWriteNumeric(statement.getTransaction(),
                getIdGroupeEnvoi(), "idGroupeEnvoi - clé primaire du fichier groupeenvoi"));
        statement.writeField("EENVDD", this._dbWriteNumeric(statement.getTransaction(),
                getIdDocument(),
                "idDocument - clé pour générer le libellé (si formule cs, si décision texte)"));
        statement.writeField("EENVED", this._dbWriteString(
                statement.getTransaction(), getEmplacementDocument(),
                "emplacementDocument - emplacement de stockage du document"));
        statement.writeField("EENVPR", this._dbWriteNumeric(statement.getTransaction(),
                getCsProvenance(), "csProvenance - type de provenance (formule ou décision)"));
        statement.writeField("EENVSE", this._dbWriteNumeric(statement.getTransaction(),
                getCsSelectionnne(), "csSelectionnne - sélectionne (cs : oui/non)"));
        statement.writeField("EENVCE", this._dbWriteNumeric(statement.getTransaction(),
                getCsEdition(), "csEdition - Edition envoi (CS : OUI/NON)"));
        // The date goes through the AMJ converter, the counterpart of dbReadDateAMJ in
        // _readProperties; every other field uses the numeric or string writer matching its
        // reader.
        statement.writeField("EENVDA", this._dbWriteDateAMJ(statement.getTransaction(), getDate(),
                "date - Date envoi"));
        statement.writeField("EENVRA", this._dbWriteNumeric(statement.getTransaction(),
                getCsRappel(), "csRappel - Rappel (CS Oui, Non)"));
        statement.writeField("EENVTC", this._dbWriteNumeric(statement.getTransaction(),
                getCsTypeCopie(), "csTypeCopie - Type copie (CS : Copie, Mandataire)"));
        statement.writeField("EENVCO", this._dbWriteString(statement.getTransaction(),
                getCommentaires(), "commentaires - Commentaires concernant l'envoi"));
        statement.writeField("EENVLA", this._dbWriteNumeric(statement.getTransaction(),
                getCsLangue(), "csLangue - code langue de l'envoi (CS : LANGUE)"));
        statement.writeField("EENVIP", this._dbWriteString(statement.getTransaction(),
                getIdUserPrint(), "idUserPrint - Utilisateur (clé étrangère du fichier personnel)"));
        statement.writeField("EENVEC", this._dbWriteNumeric(
                statement.getTransaction(), getCsEnvoiCentralise(),
                "csEnvoiCentralise - Envoi centralisé (CS : OUI/NON)"));
    }

    // *******************************************************
    // Getter
    // *******************************************************
    public String getIdEnvoi() {
        return idEnvoi;
    }

    public String getCsTypeEnvoi() {
        return csTypeEnvoi;
    }

    public String getIdGroupeEnvoi() {
        return idGroupeEnvoi;
    }

    public String getIdDocument() {
        return idDocument;
    }

    public String getEmplacementDocument() {
        return emplacementDocument;
    }

    public String getCsProvenance() {
        return csProvenance;
    }

    public String getCsSelectionnne() {
        return csSelectionnne;
    }

    public String getCsEdition() {
        return csEdition;
    }

    public String getDate() {
        return date;
    }

    public String getCsRappel() {
        return csRappel;
    }

    public String getCsTypeCopie() {
        return csTypeCopie;
    }

    public String getCommentaires() {
        return commentaires;
    }

    public String getCsLangue() {
        return csLangue;
    }

    public String getIdUserPrint() {
        return idUserPrint;
    }

    public String getCsEnvoiCentralise() {
        return csEnvoiCentralise;
    }

    // *******************************************************
    // Setter
    // *******************************************************
    public void setIdEnvoi(String newIdEnvoi) {
        // _beforeAdd calls this with the counter value, replacing any key set by a caller before
        // an add.
        idEnvoi = newIdEnvoi;
    }

    public void setCsTypeEnvoi(String newCsTypeEnvoi) {
        csTypeEnvoi = newCsTypeEnvoi;
    }

    public void setIdGroupeEnvoi(String newIdGroupeEnvoi) {
        idGroupeEnvoi = newIdGroupeEnvoi;
    }

    public void setIdDocument(String newIdDocument) {
        idDocument = newIdDocument;
    }

    public void setEmplacementDocument(String newEmplacementDocument) {
        emplacementDocument = newEmplacementDocument;
    }

    public void setCsProvenance(String newCsProvenance) {
        csProvenance = newCsProvenance;
    }

    public void setCsSelectionnne(String newCsSelectionnne) {
        csSelectionnne = newCsSelectionnne;
    }

    public void setCsEdition(String newCsEdtion) {
        csEdition = newCsEdtion;
    }

    public void setDate(String newDate) {
        date = newDate;
    }

    public void setCsRappel(String newCsRappel) {
        csRappel = newCsRappel;
    }

    public void setCsTypeCopie(String newCsTypeCopie) {
        csTypeCopie = newCsTypeCopie;
    }

    public void setCommentaires(String newCommentaires) {
        commentaires = newCommentaires;
    }

    public void setCsLangue(String newCsLangue) {
        csLangue = newCsLangue;
    }

    public void setIdUserPrint(String newIdUserPrint) {
        idUserPrint = newIdUserPrint;
    }

    public void setCsEnvoiCentralise(String newCsEnvoiCentralise) {
        csEnvoiCentralise = newCsEnvoiCentralise;
    }

    /**
     * Returns the destinataire.
     * 
     * @return ENDestination
     */
    public ENDestination getDestinataire() {
        // Returns the object loaded by the last _afterRetrieve or given to setDestinataire; it is
        // not reloaded on its own.
        return destinataire;
    }

    /**
     * Sets the destinataire.
     * 
     * @param newDestinataire
     *            The destinataire to set
     */
    public void setDestinataire(ENDestination newDestinataire) {
        destinataire = newDestinataire;
    }

    /**
     * Charge l'utilisateur de chaque signature de cet envoi; la collection retournée reste vide.
     * 
     * @return
     */
    public Collection getNomsPartielsSignatures() throws Exception {

        // A new list is built on each call, so callers can modify it without affecting this
        // entity.
        Collection initialesSignatures = new ArrayList();
        ENSignatureManager signatureManager = new ENSignatureManager();
        // Uses this entity's session, so setSession must have been called first; the filter reads
        // the idEnvoi field directly.
        signatureManager.setSession(this.getSession());
        signatureManager.setForIdEnvoi(idEnvoi);
        signatureManager.find();

        // One user service load per signature found, in the manager's order; with no signatures
        // the loop body never runs. An exception from find or load propagates to the caller.
        for (int i = 0; i < signatureManager.size(); i++) {
            // Chargement de l'utilisateur à partir de la signature
            JadeAdminServiceLocatorProvider.getLocator().getUserService()
                    .load(((ENSignature) signatureManager.getEntity(i)).getIdUtilisateur());
        }

        return initialesSignatures;
    }

    /**
     * Method getOption. Returns the option.
     * 
     * @return ENOption
     */
    public ENOption getOption() {
        // Returns the option loaded by _afterRetrieve or given to setOption; ENEnvoiOriginal
        // replaces this getter with one reading its own field.
        return option;
    }

    /**
     * Method setOption. Sets the option.
     * 
     * @param newOption
     *            the option to set
     */
    public void setOption(ENOption newOption) {
        option = newOption;
    }
}
