/*
 * Represents one formule row of ENPPFO1, holding language, print and storage settings, that
 * belongs to a shared ENDefinitionFormule through PDEFID. The definitionFormule object travels
 * with the formule: several setters copy their value into it, _afterRetrieve loads it by id, and
 * _beforeUpdate saves it before the row. _afterDelete removes the definition once no formule
 * points at it. _beforeAdd finds the definition by document code or creates it, and flags a second
 * formule for the same definition and language. _beforeDelete refuses removal while rappels still
 * reference the formule.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.envoi.constantes.ENConstantes;
import brisaren.envoi.util.ENUtil;
import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeStringUtil;

public class ENFormule extends BEntity {
    private String csIndexationGed = new String();
    private String csLangue = new String();
    private String csSauvegarde = new String();
    private String csSequenceImpression = new String();
    private String idDefinitionFormule = new String();
    /**
     * idFormule is protected, unlike the other fields. Within this class it is assigned only by
     * setIdFormule, incrementeCounter and _readProperties, since no hook here assigns it on add.
     */
    protected String idFormule = new String();
    private String csRectoVerso = new String();
    private String csType = new String();
    private String csFenetreCopiesDes = new String();
    private String delaiDeGarde = new String();
    private String nbCopie = new String();
    private String ordreImpression = new String();

    /**
     * Created eagerly because the mirrored setters, such as setCsDocument, write into it straight
     * away. _beforeAdd may replace it with an existing or new definition.
     */
    private ENDefinitionFormule definitionFormule = new ENDefinitionFormule();
    /**
     * _readProperties never fills csDocument, csDestinataire, csManuAuto, csSignature, csCopie or
     * the Sedex fields. After a retrieve, their stored values live on definitionFormule, not here.
     */
    private String csDocument = new String();
    private String csDestinataire = new String();
    private String csManuAuto = new String();
    private String csSignature = new String();
    private String csCopie = new String();

    /**
     * csSedex alone starts from a constant rather than empty. This default reaches
     * definitionFormule only when setCsSedex is called or when _beforeAdd builds a new definition.
     */
    private String csSedex = ENConstantes.CS_SEDEX_NON;
    private String csTypeSedex = new String();
    private String typeMessageSedex = new String();
    private String codeSedex = new String();
    private String typeSousMessageSedex = new String();

    private String libelleDocument = new String();

    private String typesGEDSedex = new String();

    /**
     * Loads the linked definition with the same transaction and session. It reuses the existing
     * definitionFormule object, so that object's fields are overwritten with the ones stored for
     * PDEFID.
     */
    @Override
    protected void _afterRetrieve(BTransaction transaction) throws Exception {
        super._afterRetrieve(transaction);
        definitionFormule.setSession(transaction.getSession());
        definitionFormule.setIdDefinitionFormule(getIdDefinitionFormule());
        definitionFormule.retrieve(transaction);
    }

    /**
     * Avant l'ajout, vérification si la définition de la formule existe déjà : si oui on la lie, si non on la
     * crée
     */
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // Nothing is linked or created when csDocument is empty. idDefinitionFormule then keeps
        // whatever value was set on this entity.
        if (!JadeStringUtil.isEmpty(getCsDocument())) {
            ENDefinitionFormuleManager defFormuleManager = new ENDefinitionFormuleManager();
            defFormuleManager.setForCsDocument(getCsDocument());
            defFormuleManager.setSession(transaction.getSession());
            defFormuleManager.find(transaction);

            // When a definition with this document code exists, the first match replaces
            // definitionFormule. Values given through the mirrored setters to the previous object
            // are then dropped rather than saved.
            if (defFormuleManager.size() > 0) {
                setDefinitionFormule((ENDefinitionFormule) defFormuleManager.getEntity(0));

                // Vérifier que la formule avec clé primaire (csDocument,csLangue) n'existe pas déjà
                ENFormuleManager formuleManager = new ENFormuleManager();
                // Existing formules are looked up by definition id and language. A formule for a
                // given document in language A can coexist with one in language B, but not with a
                // second one in language A.
                formuleManager.setForIdDefinitionFormule(getDefinitionFormule().getIdDefinitionFormule());
                formuleManager.setForCsLangue(getCsLangue());
                formuleManager.setSession(transaction.getSession());
                // The mode is switched to MODE_EXISTENCE only for this lookup and set back to
                // MODE_LISTE once it has run.
                formuleManager.setMode(ENFormuleManager.MODE_EXISTENCE);
                formuleManager.find(transaction);

                formuleManager.setMode(ENFormuleManager.MODE_LISTE);
                // The error is recorded but the method carries on, so the definition id below is
                // still copied.
                if (formuleManager.size() > 0) {
                    _addError(transaction, getSession().getLabel("FORMULE_EXISTE_DEJA_INTEGRITY"));
                }
            } else {
                // Création de la définition de formule
                definitionFormule = new ENDefinitionFormule();
                definitionFormule.setCsDocument(getCsDocument());
                definitionFormule.setSession(transaction.getSession());
                definitionFormule.setCsDestinataire(getCsDestinataire());
                definitionFormule.setCsManuAuto(getCsManuAuto());
                definitionFormule.setCsSignature(getCsSignature());
                definitionFormule.setCsCopie(getCsCopie());
                definitionFormule.setCsSedex(getCsSedex());
                definitionFormule.setCsTypeSedex(getCsTypeSedex());
                definitionFormule.setCodeSedex(getCodeSedex());
                definitionFormule.setTypeMessageSedex(getTypeMessageSedex());
                definitionFormule.setTypeSousMessageSedex(getTypeSousMessageSedex());
                definitionFormule.setTypesGEDSedex(getTypesGEDSedex());
                definitionFormule.add(transaction);
            }
            // Both branches end here, copying the id held by the linked definition into PDEFID for
            // the row being added.
            setIdDefinitionFormule(getDefinitionFormule().getIdDefinitionFormule());
        }
    }

    /**
     * The definition is updated before the formule row. Changes made through the mirrored setters,
     * such as a new csSignature, are saved along with it.
     */
    @Override
    protected void _beforeUpdate(BTransaction transaction) throws Exception {
        super._beforeUpdate(transaction);
        definitionFormule.update(transaction);
    }

    @Override
    protected void _afterUpdate(BTransaction transaction) throws Exception {
        super._afterUpdate(transaction);
    }

    /**
     * Après la suppression, suppression de la définition de la formule si aucunes formules y sont reliées
     */
    @Override
    protected void _afterDelete(BTransaction transaction) throws Exception {
        // This runs after the row is gone, so the count below excludes this formule. With two
        // formules on one definition, deleting the first keeps the definition and deleting the
        // second removes it.
        super._afterDelete(transaction);

        // Suppression de la définition de formule si aucunes formules y sont reliées
        ENFormuleManager formuleManager = new ENFormuleManager();
        formuleManager.setSession(transaction.getSession());
        formuleManager.setForIdDefinitionFormule(getIdDefinitionFormule());
        formuleManager.find(transaction);
        if (formuleManager.size() == 0) {
            // Deletion uses the definitionFormule object rather than a fresh lookup by
            // idDefinitionFormule.
            getDefinitionFormule().delete(transaction);
        }
    }

    protected String _getTableName() {
        return "ENPPFO1";
    }

    /**
     * No validation runs here; the duplicate check lives in _beforeAdd and the reference check in
     * _beforeDelete.
     */
    protected void _validate(BStatement statement) throws Exception {
    }

    public void incrementeCounter() throws Exception {
        // Takes the next key from _incCounter using the current thread's transaction, since no
        // transaction is passed in.
        setIdFormule(_incCounter(getSession().getCurrentThreadTransaction(), "0"));
    }

    protected void _writePrimaryKey(BStatement statement) throws Exception {
        // Unlike the field written in _writeProperties, the key column is qualified as collection
        // + ENPPFO1 + .PFO1ID.
        statement.writeKey(
                _getCollection() + "ENPPFO1" + "." + "PFO1ID",
                _dbWriteNumeric(statement.getTransaction(), getIdFormule(),
                        "idFormule - clé primaire du fichier des formules"));
    }

    protected void _readProperties(BStatement statement) throws Exception {
        this.csIndexationGed = statement.dbReadNumeric("PFO1IG");
        this.csLangue = statement.dbReadNumeric("PFO1LA");
        this.csSauvegarde = statement.dbReadNumeric("PFO1SA");
        // A stored 0 for csSauvegarde or csFenetreCopiesDes is turned into an empty string, so an
        // unset code reads back empty. Other numeric columns, such as nbCopie, keep 0.
        if ("0".equals(this.csSauvegarde)) {
            this.csSauvegarde = new String();
        }
        this.csSequenceImpression = statement.dbReadNumeric("PFO1SI");
        this.idDefinitionFormule = statement.dbReadNumeric("PDEFID");
        this.idFormule = statement.dbReadNumeric("PFO1ID");
        this.csRectoVerso = statement.dbReadNumeric("PFO1RV");
        this.csType = statement.dbReadNumeric("PFO1TY");
        this.csFenetreCopiesDes = statement.dbReadNumeric("PFO1FC");
        if ("0".equals(this.csFenetreCopiesDes)) {
            this.csFenetreCopiesDes = new String();
        }
        this.delaiDeGarde = statement.dbReadNumeric("PFO1DG");
        this.nbCopie = statement.dbReadNumeric("PFO1NC");
        // libelleDocument and ordreImpression are text columns, read and written with the string
        // helpers rather than the numeric ones.
        libelleDocument = statement.dbReadString("PFO1LD");
        this.ordreImpression = statement.dbReadString("PFO1OI");
    }

    protected void _writeProperties(BStatement statement) throws Exception {
        statement.writeField(
                "PFO1IG",
                _dbWriteNumeric(statement.getTransaction(), getCsIndexationGed(),
                        "csIndexationGed - indexation dans la ged (cs :insdocbatc) oui, non, batch"));
        statement.writeField("PFO1LA",
                _dbWriteNumeric(statement.getTransaction(), getCsLangue(), "csLangue - langue (f,d,i)"));
        statement.writeField("PFO1SA",
                _dbWriteNumeric(statement.getTransaction(), getCsSauvegarde(), "csSauvegarde - sauvegarde (cs : ouinon)"));
        statement.writeField("PFO1SI",
                _dbWriteNumeric(statement.getTransaction(), getCsSequenceImpression(),
                        "sequenceImpression - séquence impression"));
        statement.writeField("PDEFID",
                _dbWriteNumeric(statement.getTransaction(), getIdDefinitionFormule(),
                        "idDefinitionFormule - clé primaire de la définition de formule"));
        // PFO1ID is written among the fields too, with the same value as the key.
        statement.writeField("PFO1ID",
                _dbWriteNumeric(statement.getTransaction(), getIdFormule(),
                        "idFormule - clé primaire du fichier des formules"));
        statement.writeField("PFO1RV",
                _dbWriteNumeric(statement.getTransaction(), getCsRectoVerso(),
                        "csRectoVerso - recto-verso (cs : ouinon)"));
        statement.writeField("PFO1TY",
                _dbWriteNumeric(statement.getTransaction(), getCsType(), "csType - type (cs : pdf, xml)"));
        statement.writeField(
                "PFO1FC",
                _dbWriteNumeric(statement.getTransaction(), getCsFenetreCopiesDes(),
                        "csFenetreCopiesDes - Si affiche fenêtre choix destinataire et copie au niveau des envois (CS : OUINON)"));
        statement.writeField("PFO1DG",
                _dbWriteNumeric(statement.getTransaction(), getDelaiDeGarde(),
                        "delaiDeGarde - Délai de stockage dans la base de donnée (en semaine)"));
        statement.writeField("PFO1NC",
                _dbWriteNumeric(statement.getTransaction(), getNbCopie(), "nbCopie - Nombre de copie(s)"));
        statement.writeField("PFO1LD",
                _dbWriteString(statement.getTransaction(), getLibelleDocument(),"libelleDocument"));
        statement.writeField("PFO1OI",
                _dbWriteString(statement.getTransaction(), this.getOrdreImpression(), "ordreImpression - Ordre d'impression"));
    }

    // Getters
    public String getCsIndexationGed() {
        return csIndexationGed;
    }

    public String getCsLangue() {
        return csLangue;
    }

    public String getCsSauvegarde() {
        return csSauvegarde;
    }

    public String getCsSequenceImpression() {
        return csSequenceImpression;
    }

    public String getIdDefinitionFormule() {
        return idDefinitionFormule;
    }

    public String getIdFormule() {
        return idFormule;
    }

    public String getCsRectoVerso() {
        return csRectoVerso;
    }

    public String getCsType() {
        return csType;
    }

    public String getCsFenetreCopiesDes() {
        return csFenetreCopiesDes;
    }

    public String getDelaiDeGarde() {
        return delaiDeGarde;
    }

    public String getNbCopie() {
        return nbCopie;
    }

    // Setters
    public void setCsIndexationGed(String newCsIndexationGed) {
        csIndexationGed = newCsIndexationGed;
    }

    public void setCsLangue(String newCsLangue) {
        csLangue = newCsLangue;
    }

    public void setCsSauvegarde(String newCsSauvegarde) {
        csSauvegarde = newCsSauvegarde;
    }

    public void setCsSequenceImpression(String newSequenceImpression) {
        csSequenceImpression = newSequenceImpression;
    }

    public void setIdDefinitionFormule(String newIdDefinitionFormule) {
        idDefinitionFormule = newIdDefinitionFormule;
    }

    public void setIdFormule(String newIdFormule) {
        idFormule = newIdFormule;
    }

    public void setCsRectoVerso(String newCsRectoVerso) {
        csRectoVerso = newCsRectoVerso;
    }

    public void setCsType(String newCsType) {
        csType = newCsType;
    }

    public void setCsFenetreCopiesDes(String newCsFenetreCopiesDes) {
        csFenetreCopiesDes = newCsFenetreCopiesDes;
    }

    public void setDelaiDeGarde(String newDelaiDeGarde) {
        delaiDeGarde = newDelaiDeGarde;
    }

    public void setNbCopie(String newNbCopie) {
        nbCopie = newNbCopie;
    }

    public ENDefinitionFormule getDefinitionFormule() {
        return definitionFormule;
    }

    public void setDefinitionFormule(ENDefinitionFormule definitionFormule) {
        // Replacing the definition does not change idDefinitionFormule; _beforeAdd copies the id
        // across itself after setting it.
        this.definitionFormule = definitionFormule;
    }

    public String getCsDocument() {
        return csDocument;
    }

    public void setCsDocument(String newCsDocument) {
        this.csDocument = newCsDocument;
        // Mirrored setters like this one store the value locally and also copy it into the current
        // definitionFormule, which _beforeUpdate then saves. setCsLangue and the print settings
        // stay local to the formule row.
        getDefinitionFormule().setCsDocument(newCsDocument);
    }

    public String getCsDestinataire() {
        return csDestinataire;
    }

    public void setCsDestinataire(String newCsDestinataire) {
        this.csDestinataire = newCsDestinataire;
        getDefinitionFormule().setCsDestinataire(newCsDestinataire);
    }

    public String getLibelleDocument() {
        return libelleDocument;
    }

    public void setLibelleDocument(String libelleDocument) {
        this.libelleDocument = libelleDocument;
    }

    /**
     * Vérifie si la formule est utilisée par des rappels avant de supprimer
     */
    @Override
    protected void _beforeDelete(BTransaction transaction) throws Exception {
        super._beforeDelete(transaction);

        // Refus de la suppression si des rappels sont liés à cette formule
        if (ENUtil.isReferencedBy(getSession(), ENRappelManager.class, "setForIdFormule", getIdFormule())) {
            _addError(transaction, getSession().getLabel("DEF_FORMULE_REMOVE_LINK_TO_RAPPEL"));
        }
    }

    public String getOrdreImpression() {
        return ordreImpression;
    }

    public void setOrdreImpression(String ordreImpression) {
        this.ordreImpression = ordreImpression;
    }

    public String getCsManuAuto() {
        return csManuAuto;
    }

    public void setCsManuAuto(String newCsManuAuto) {
        this.csManuAuto = newCsManuAuto;
        getDefinitionFormule().setCsManuAuto(newCsManuAuto);
    }

    public String getCsSignature() {
        return csSignature;
    }

    public void setCsSignature(String newCsSignature) {
        this.csSignature = newCsSignature;
        getDefinitionFormule().setCsSignature(newCsSignature);
    }

    public String getCsCopie() {
        return csCopie;
    }

    public void setCsCopie(String newCsCopie) {
        this.csCopie = newCsCopie;
        getDefinitionFormule().setCsCopie(newCsCopie);
    }

    public String getCsSedex() {
        return csSedex;
    }

    public void setCsSedex(String newCsSedex) {
        this.csSedex = newCsSedex;
        getDefinitionFormule().setCsSedex(newCsSedex);
    }

    public String getCsTypeSedex() {
        return csTypeSedex;
    }

    public void setCsTypeSedex(String newCsTypeSedex) {
        this.csTypeSedex = newCsTypeSedex;
        getDefinitionFormule().setCsTypeSedex(newCsTypeSedex);
    }

    public String getTypeMessageSedex() {
        return typeMessageSedex;
    }

    public void setTypeMessageSedex(String newTypeMessageSedex) {
        this.typeMessageSedex = newTypeMessageSedex;
        getDefinitionFormule().setTypeMessageSedex(newTypeMessageSedex);
    }

    public String getCodeSedex() {
        return codeSedex;
    }

    public void setCodeSedex(String newCodeSedex) {
        this.codeSedex = newCodeSedex;
        getDefinitionFormule().setCodeSedex(newCodeSedex);
    }

    public String getTypeSousMessageSedex() {
        return typeSousMessageSedex;
    }

    public void setTypeSousMessageSedex(String newTypeSousMessageSedex) {
        this.typeSousMessageSedex = newTypeSousMessageSedex;
        getDefinitionFormule().setTypeSousMessageSedex(newTypeSousMessageSedex);
    }
    
    public String getTypesGEDSedex() {
        return typesGEDSedex;
    }
    
    public void setTypesGEDSedex(String typesGEDSedex) {
        // Like the other Sedex setters, this also copies the value into definitionFormule, so a
        // later update carries it.
        this.typesGEDSedex = typesGEDSedex;        
        getDefinitionFormule().setTypesGEDSedex(typesGEDSedex);        
    }

}
