package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSimpleModel;

/**
 * Has the same fields as SimpleChampFormule. The primary key is idChampFormule.
 */
public class GroupeChampFormule extends JadeSimpleModel {

    /**
     * All fields start as empty strings, not null.
     */
    private String csActive = new String();

    private String idChamp = new String();
    private String idChampFormule = new String();
    private String idFormule = new String();

    /**
     * Retourne le csActive
     * 
     * @return csActive
     */
    public String getCsActive() {
        return csActive;
    }

    @Override
    public String getId() {
        // getId and getIdChampFormule return the same field.
        return idChampFormule;
    }

    /**
     * Retourne le idChamp
     * 
     * @return idChamp
     */
    public String getIdChamp() {
        return idChamp;
    }

    /**
     * Retourne le idChampFormule
     * 
     * @return idChampFormule
     */
    public String getIdChampFormule() {
        return idChampFormule;
    }

    /**
     * Retourne le idFormule
     * 
     * @return idFormule
     */
    public String getIdFormule() {
        return idFormule;
    }

    /**
     * Modifie le csActive
     * 
     * @param csActive
     *            csActive
     */
    public void setCsActive(String csActive) {
        this.csActive = csActive;
    }

    @Override
    public void setId(String id) {
        // setId and setIdChampFormule write the same field, so the last call wins.
        idChampFormule = id;

    }

    /**
     * Modifie le idChamp
     * 
     * @param idChamp
     *            idChamp
     */
    public void setIdChamp(String idChamp) {
        this.idChamp = idChamp;
    }

    /**
     * Modifie le idChampFormule
     * 
     * @param idChampFormule
     *            idChampFormule
     */
    public void setIdChampFormule(String idChampFormule) {
        this.idChampFormule = idChampFormule;
    }

    /**
     * Modifie le idFormule
     * 
     * @param idFormule
     *            idFormule
     */
    public void setIdFormule(String idFormule) {
        this.idFormule = idFormule;
    }

}
