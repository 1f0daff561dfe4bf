package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

/**
 * Définition d'une formule (table ENPPDEF) : le document et les réglages communs aux formules de
 * ce document dans toutes les langues. Les codes (cs) sont numériques, les valeurs sedex sont du
 * texte.
 */
public class ENDefinitionFormule extends BEntity {
    // champs
    private String idDefinitionFormule = new String();
    private String csDocument = new String();
    private String csDestinataire = new String();
    private String csManuAuto = new String();
    private String csSignature = new String();
    private String csCopie = new String();
    private String csSedex = new String();
    private String csTypeSedex = new String();
    private String codeSedex = new String();
    private String typeMessageSedex = new String();
    private String typeSousMessageSedex = new String();
    private String typesGEDSedex = new String();

    @Override
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // The key comes from the framework counter and replaces any idDefinitionFormule set before
        // add().
        setIdDefinitionFormule(_incCounter(transaction, "0"));
    }

    @Override
    protected String _getTableName() {
        return "ENPPDEF";
    }

    @Override
    protected void _validate(BStatement statement) {
    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        statement.writeKey("PDEFID", _dbWriteNumeric(statement.getTransaction(), getIdDefinitionFormule(),
                "idDefinitionFormule - clé primaire de la définition de formule"));
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        idDefinitionFormule = statement.dbReadNumeric("PDEFID");
        csDocument = statement.dbReadNumeric("PDEFDO");
        csDestinataire = statement.dbReadNumeric("PDEFDE");
        csManuAuto = statement.dbReadNumeric("PDEFMA");
        csSignature = statement.dbReadNumeric("PDEFSI");
        csCopie = statement.dbReadNumeric("PDEFCO");
        csSedex = statement.dbReadNumeric("PDEFSE");
        csTypeSedex = statement.dbReadNumeric("PDEFTS");
        codeSedex = statement.dbReadString("PDEFCS");
        typeMessageSedex = statement.dbReadString("PDEFTM");
        typeSousMessageSedex = statement.dbReadString("PDEFSM");
        typesGEDSedex = statement.dbReadString("PDEFTG");
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        statement.writeField("PDEFID", _dbWriteNumeric(statement.getTransaction(), getIdDefinitionFormule(),
                "idDefinitionFormule - clé primaire de la définition de formule"));
        statement.writeField("PDEFDO",
                _dbWriteNumeric(statement.getTransaction(), getCsDocument(), "csDocument - document (cs)"));
        statement.writeField("PDEFDE",
                _dbWriteNumeric(statement.getTransaction(), getCsDestinataire(), "csDestinataire - destinataire (cs)"));
        statement.writeField("PDEFMA",
                _dbWriteNumeric(statement.getTransaction(), getCsManuAuto(), "csManuAuto - manuel ou automatique (cs)"));
        statement.writeField("PDEFSI",
                _dbWriteNumeric(statement.getTransaction(), getCsSignature(), "csSignature - signature (cs)"));
        statement.writeField("PDEFCO",
                _dbWriteNumeric(statement.getTransaction(), getCsCopie(), "csCopie - copie (cs)"));
        statement.writeField("PDEFSE",
                _dbWriteNumeric(statement.getTransaction(), getCsSedex(), "csSedex - envoi sedex (cs)"));
        statement.writeField("PDEFTS",
                _dbWriteNumeric(statement.getTransaction(), getCsTypeSedex(), "csTypeSedex - type sedex (cs)"));
        statement.writeField("PDEFCS",
                _dbWriteString(statement.getTransaction(), getCodeSedex(), "codeSedex - code sedex"));
        statement.writeField("PDEFTM",
                _dbWriteString(statement.getTransaction(), getTypeMessageSedex(), "typeMessageSedex - type de message sedex"));
        statement.writeField("PDEFSM",
                _dbWriteString(statement.getTransaction(), getTypeSousMessageSedex(), "typeSousMessageSedex - type de sous-message sedex"));
        statement.writeField("PDEFTG",
                _dbWriteString(statement.getTransaction(), getTypesGEDSedex(), "typesGEDSedex - types GED sedex"));
    }

    /**
     * getter pour l'attribut Id definition formule
     * 
     */
    public String getIdDefinitionFormule() {
        return idDefinitionFormule;
    }

    /**
     * getter pour l'attribut Cs document
     * 
     */
    public String getCsDocument() {
        return csDocument;
    }

    /**
     * getter pour l'attribut Cs destinataire
     * 
     */
    public String getCsDestinataire() {
        return csDestinataire;
    }

    /**
     * getter pour l'attribut Cs manu auto
     * 
     */
    public String getCsManuAuto() {
        return csManuAuto;
    }

    /**
     * getter pour l'attribut Cs signature
     * 
     */
    public String getCsSignature() {
        return csSignature;
    }

    /**
     * getter pour l'attribut Cs copie
     * 
     */
    public String getCsCopie() {
        return csCopie;
    }

    /**
     * getter pour l'attribut Cs sedex
     * 
     */
    public String getCsSedex() {
        return csSedex;
    }

    /**
     * getter pour l'attribut Cs type sedex
     * 
     */
    public String getCsTypeSedex() {
        return csTypeSedex;
    }

    /**
     * getter pour l'attribut Code sedex
     * 
     */
    public String getCodeSedex() {
        return codeSedex;
    }

    /**
     * getter pour l'attribut Type message sedex
     * 
     */
    public String getTypeMessageSedex() {
        return typeMessageSedex;
    }

    /**
     * getter pour l'attribut Type sous message sedex
     * 
     */
    public String getTypeSousMessageSedex() {
        return typeSousMessageSedex;
    }

    /**
     * getter pour l'attribut Types ged sedex
     * 
     */
    public String getTypesGEDSedex() {
        return typesGEDSedex;
    }

    /**
     * setter pour l'attribut Id definition formule
     * 
     * @param newIdDefinitionFormule
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdDefinitionFormule(String newIdDefinitionFormule) {
        idDefinitionFormule = newIdDefinitionFormule;
    }

    /**
     * setter pour l'attribut Cs document
     * 
     * @param newCsDocument
     *            une nouvelle valeur pour cet attribut
     */
    public void setCsDocument(String newCsDocument) {
        csDocument = newCsDocument;
    }

    /**
     * setter pour l'attribut Cs destinataire
     * 
     * @param newCsDestinataire
     *            une nouvelle valeur pour cet attribut
     */
    public void setCsDestinataire(String newCsDestinataire) {
        csDestinataire = newCsDestinataire;
    }

    /**
     * setter pour l'attribut Cs manu auto
     * 
     * @param newCsManuAuto
     *            une nouvelle valeur pour cet attribut
     */
    public void setCsManuAuto(String newCsManuAuto) {
        csManuAuto = newCsManuAuto;
    }

    /**
     * setter pour l'attribut Cs signature
     * 
     * @param newCsSignature
     *            une nouvelle valeur pour cet attribut
     */
    public void setCsSignature(String newCsSignature) {
        csSignature = newCsSignature;
    }

    /**
     * setter pour l'attribut Cs copie
     * 
     * @param newCsCopie
     *            une nouvelle valeur pour cet attribut
     */
    public void setCsCopie(String newCsCopie) {
        csCopie = newCsCopie;
    }

    /**
     * setter pour l'attribut Cs sedex
     * 
     * @param newCsSedex
     *            une nouvelle valeur pour cet attribut
     */
    public void setCsSedex(String newCsSedex) {
        csSedex = newCsSedex;
    }

    /**
     * setter pour l'attribut Cs type sedex
     * 
     * @param newCsTypeSedex
     *            une nouvelle valeur pour cet attribut
     */
    public void setCsTypeSedex(String newCsTypeSedex) {
        csTypeSedex = newCsTypeSedex;
    }

    /**
     * setter pour l'attribut Code sedex
     * 
     * @param newCodeSedex
     *            une nouvelle valeur pour cet attribut
     */
    public void setCodeSedex(String newCodeSedex) {
        codeSedex = newCodeSedex;
    }

    /**
     * setter pour l'attribut Type message sedex
     * 
     * @param newTypeMessageSedex
     *            une nouvelle valeur pour cet attribut
     */
    public void setTypeMessageSedex(String newTypeMessageSedex) {
        typeMessageSedex = newTypeMessageSedex;
    }

    /**
     * setter pour l'attribut Type sous message sedex
     * 
     * @param newTypeSousMessageSedex
     *            une nouvelle valeur pour cet attribut
     */
    public void setTypeSousMessageSedex(String newTypeSousMessageSedex) {
        typeSousMessageSedex = newTypeSousMessageSedex;
    }

    /**
     * setter pour l'attribut Types ged sedex
     * 
     * @param newTypesGEDSedex
     *            une nouvelle valeur pour cet attribut
     */
    public void setTypesGEDSedex(String newTypesGEDSedex) {
        typesGEDSedex = newTypesGEDSedex;
    }
}
