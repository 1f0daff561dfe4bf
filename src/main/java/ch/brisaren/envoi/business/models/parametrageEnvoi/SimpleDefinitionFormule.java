package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSimpleModel;

/**
 * Definition of a formula (ENPPDEF), as ENDefinitionFormule reads it. The primary key is
 * idDefinitionFormule.
 */
public class SimpleDefinitionFormule extends JadeSimpleModel {

    /**
     * All fields start as empty strings, not null.
     */
    private String csCopie = new String();
    private String csDestinataire = new String();
    private String csDocument = new String();
    private String csManuAuto = new String();
    /**
     * idDefinitionFormule is the primary key behind getId and setId.
     */
    private String idDefinitionFormule = new String();

    /**
     * Retourne le csCopie
     * 
     * @return csCopie
     */
    public String getCsCopie() {
        return csCopie;
    }

    /**
     * Retourne le csDestinataire
     * 
     * @return csDestinataire
     */
    public String getCsDestinataire() {
        return csDestinataire;
    }

    /**
     * Retourne le csDocument
     * 
     * @return csDocument
     */
    public String getCsDocument() {
        return csDocument;
    }

    /**
     * Retourne le csManuAuto
     * 
     * @return csManuAuto
     */
    public String getCsManuAuto() {
        return csManuAuto;
    }

    @Override
    public String getId() {
        return idDefinitionFormule;
    }

    /**
     * Modifie le csCopie
     * 
     * @param csCopie
     *            csCopie
     */
    public void setCsCopie(String csCopie) {
        this.csCopie = csCopie;
    }

    /**
     * Modifie le csDestinataire
     * 
     * @param csDestinataire
     *            csDestinataire
     */
    public void setCsDestinataire(String csDestinataire) {
        this.csDestinataire = csDestinataire;
    }

    /**
     * Modifie le csDocument
     * 
     * @param csDocument
     *            csDocument
     */
    public void setCsDocument(String csDocument) {
        this.csDocument = csDocument;
    }

    /**
     * Modifie le csManuAuto
     * 
     * @param csManuAuto
     *            csManuAuto
     */
    public void setCsManuAuto(String csManuAuto) {
        this.csManuAuto = csManuAuto;
    }

    @Override
    public void setId(String id) {
        idDefinitionFormule = id;
    }

}
