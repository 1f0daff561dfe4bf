package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSimpleModel;

/**
 * Formula row of ENPPFO1, as ENFormule reads it. Ids and code-system values are held as strings,
 * and all start as empty, not null.
 */
public class SimpleFormule extends JadeSimpleModel {

    /**
     * All fields start as empty strings, not null.
     */
    private String csLangue = new String();
    private String csRectoVerso = new String();
    private String csSequenceImpression = new String();
    private String delaiDeGarde = new String();
    private String idDefinitionFormule = new String();
    /**
     * idFormule is the primary key behind getId and setId.
     */
    private String idFormule = new String();
    private String libelleDocument = new String();
    private String nbCopie = new String();

    /**
     * Retourne le csLangue
     * 
     * @return csLangue
     */
    public String getCsLangue() {
        return csLangue;
    }

    /**
     * Retourne le csRectoVerso
     * 
     * @return csRectoVerso
     */
    public String getCsRectoVerso() {
        return csRectoVerso;
    }

    /**
     * Retourne le csSequenceImpression
     * 
     * @return csSequenceImpression
     */
    public String getCsSequenceImpression() {
        return csSequenceImpression;
    }

    /**
     * Retourne le delaiDeGarde
     * 
     * @return delaiDeGarde
     */
    public String getDelaiDeGarde() {
        return delaiDeGarde;
    }

    @Override
    public String getId() {
        return idFormule;
    }

    /**
     * Retourne le idDefinitionFormule
     * 
     * @return idDefinitionFormule
     */
    public String getIdDefinitionFormule() {
        return idDefinitionFormule;
    }

    /**
     * Retourne le libelleDocument
     * 
     * @return libelleDocument
     */
    public String getLibelleDocument() {
        return libelleDocument;
    }

    /**
     * Retourne le nbCopie
     * 
     * @return nbCopie
     */
    public String getNbCopie() {
        return nbCopie;
    }

    /**
     * Modifie le csLangue
     * 
     * @param csLangue
     *            csLangue
     */
    public void setCsLangue(String csLangue) {
        this.csLangue = csLangue;
    }

    /**
     * Modifie le csRectoVerso
     * 
     * @param csRectoVerso
     *            csRectoVerso
     */
    public void setCsRectoVerso(String csRectoVerso) {
        this.csRectoVerso = csRectoVerso;
    }

    /**
     * Modifie le csSequenceImpression
     * 
     * @param csSequenceImpression
     *            csSequenceImpression
     */
    public void setCsSequenceImpression(String csSequenceImpression) {
        this.csSequenceImpression = csSequenceImpression;
    }

    /**
     * Modifie le delaiDeGarde
     * 
     * @param delaiDeGarde
     *            delaiDeGarde
     */
    public void setDelaiDeGarde(String delaiDeGarde) {
        this.delaiDeGarde = delaiDeGarde;
    }

    @Override
    public void setId(String id) {
        idFormule = id;
    }

    /**
     * Modifie le idDefinitionFormule
     * 
     * @param idDefinitionFormule
     *            idDefinitionFormule
     */
    public void setIdDefinitionFormule(String idDefinitionFormule) {
        this.idDefinitionFormule = idDefinitionFormule;
    }

    /**
     * Modifie le libelleDocument
     * 
     * @param libelleDocument
     *            libelleDocument
     */
    public void setLibelleDocument(String libelleDocument) {
        this.libelleDocument = libelleDocument;
    }

    /**
     * Modifie le nbCopie
     * 
     * @param nbCopie
     *            nbCopie
     */
    public void setNbCopie(String nbCopie) {
        this.nbCopie = nbCopie;
    }

}
