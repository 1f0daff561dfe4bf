package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSimpleModel;

/**
 * Code system of the framework (FWCOSP): its group, its type and its upper-case label. The primary
 * key is idCodeSysteme.
 */
public class SimpleFwcosp extends JadeSimpleModel {

    /**
     * All fields start as empty strings, not null.
     */
    private String groupe = new String();
    /**
     * idCodeSysteme is the primary key behind getId and setId.
     */
    private String idCodeSysteme = new String();
    private String libelle = new String();
    private String type = new String();

    /**
     * Retourne le groupe
     * 
     * @return groupe
     */
    public String getGroupe() {
        return groupe;
    }

    @Override
    public String getId() {
        return idCodeSysteme;
    }

    /**
     * Retourne le libelle
     * 
     * @return libelle
     */
    public String getLibelle() {
        return libelle;
    }

    /**
     * Retourne le type
     * 
     * @return type
     */
    public String getType() {
        return type;
    }

    /**
     * Modifie le groupe
     * 
     * @param groupe
     *            groupe
     */
    public void setGroupe(String groupe) {
        this.groupe = groupe;
    }

    @Override
    public void setId(String id) {
        idCodeSysteme = id;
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

    /**
     * Modifie le type
     * 
     * @param type
     *            type
     */
    public void setType(String type) {
        this.type = type;
    }

}
