package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSimpleModel;

/**
 * Label of a code system in one language (FWCOUP). idCode is the code of FWCOSP it belongs to. The
 * primary key is idLibelle.
 */
public class SimpleFwcoup extends JadeSimpleModel {

    /**
     * All fields start as empty strings, not null.
     */
    private String idCode = new String();
    /**
     * idLibelle is the primary key behind getId and setId.
     */
    private String idLibelle = new String();
    private String langue = new String();
    private String libelle = new String();

    @Override
    public String getId() {
        return idLibelle;
    }

    /**
     * Retourne le idCode
     * 
     * @return idCode
     */
    public String getIdCode() {
        return idCode;
    }

    /**
     * Retourne le langue
     * 
     * @return langue
     */
    public String getLangue() {
        return langue;
    }

    /**
     * Retourne le libelle
     * 
     * @return libelle
     */
    public String getLibelle() {
        return libelle;
    }

    @Override
    public void setId(String id) {
        idLibelle = id;
    }

    /**
     * Modifie le idCode
     * 
     * @param idCode
     *            idCode
     */
    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    /**
     * Modifie le langue
     * 
     * @param langue
     *            langue
     */
    public void setLangue(String langue) {
        this.langue = langue;
    }

    /**
     * Modifie le libelle
     * 
     * @param libelle
     *            libelle
     */
    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

}
