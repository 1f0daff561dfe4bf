package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.client.util.JadeCodesSystemsUtil;
import brisaren.jade.persistence.model.JadeSimpleModel;

/**
 * Persistent field definition. Ids and code-system values are held as strings, and all start as
 * empty, not null.
 */
public class SimpleChamp extends JadeSimpleModel {

    private String csChamp = new String();
    private String csGroupe = new String();
    private String csLabelAComplement = new String();
    private String csTypeChamp = new String();
    /**
     * idChamp is the primary key behind getId and setId.
     */
    private String idChamp = new String();
    private String idSignet = new String();
    private String labelValeurDefaut = new String();
    private String nomChamp = new String();
    private String nomGroupe = new String();

    /**
     * Retourne le csChamp
     * 
     * @return csChamp
     */
    public String getCsChamp() {
        return csChamp;
    }

    /**
     * Retourne le csGroupe
     * 
     * @return csGroupe
     */
    public String getCsGroupe() {
        return csGroupe;
    }

    /**
     * Retourne le labelAComplement
     * 
     * @return labelAComplement
     */
    public String getCsLabelAComplement() {
        return csLabelAComplement;
    }

    /**
     * Retourne le csTypeChamp
     * 
     * @return csTypeChamp
     */
    public String getCsTypeChamp() {
        return csTypeChamp;
    }

    @Override
    public String getId() {
        // getId and getIdChamp return the same field.
        return idChamp;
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
     * Retourne le idSignet
     * 
     * @return idSignet
     */
    public String getIdSignet() {
        return idSignet;
    }

    /**
     * Retourne le labelValeurDefaut
     * 
     * @return labelValeurDefaut
     */
    public String getLabelValeurDefaut() {
        return labelValeurDefaut;
    }

    /**
     * Retourne le nomChamp
     * 
     * @return nomChamp
     */
    public String getNomChamp() {
        // The label is resolved from the csChamp code system on every call, so it follows changes
        // to csChamp.
        return JadeCodesSystemsUtil.getCodeLibelle(csChamp);
    }

    /**
     * Retourne le nomGroupe
     * 
     * @return nomGroupe
     */
    public String getNomGroupe() {
        // The label is resolved from the csGroupe code system on every call, so it follows changes
        // to csGroupe.
        return JadeCodesSystemsUtil.getCodeLibelle(csGroupe);
    }

    /**
     * Modifie le csChamp
     * 
     * @param csChamp
     *            csChamp
     */
    public void setCsChamp(String csChamp) {
        this.csChamp = csChamp;
    }

    /**
     * Modifie le csGroupe
     * 
     * @param csGroupe
     *            csGroupe
     */
    public void setCsGroupe(String csGroupe) {
        this.csGroupe = csGroupe;
    }

    /**
     * Modifie le labelAComplement
     * 
     * @param labelAComplement
     *            labelAComplement
     */
    public void setCsLabelAComplement(String csLabelAComplement) {
        this.csLabelAComplement = csLabelAComplement;
    }

    /**
     * Modifie le csTypeChamp
     * 
     * @param csTypeChamp
     *            csTypeChamp
     */
    public void setCsTypeChamp(String csTypeChamp) {
        this.csTypeChamp = csTypeChamp;
    }

    @Override
    public void setId(String id) {
        // setId and setIdChamp write the same field, so the last call wins.
        idChamp = id;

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
     * Modifie le idSignet
     * 
     * @param idSignet
     *            idSignet
     */
    public void setIdSignet(String idSignet) {
        this.idSignet = idSignet;
    }

    /**
     * Modifie le labelValeurDefaut
     * 
     * @param labelValeurDefaut
     *            labelValeurDefaut
     */
    public void setLabelValeurDefaut(String labelValeurDefaut) {
        this.labelValeurDefaut = labelValeurDefaut;
    }

    /**
     * Modifie le nomChamp
     * 
     * @param nomChamp
     *            nomChamp
     */
    public void setNomChamp(String nomChamp) {
        this.nomChamp = nomChamp;
    }

    /**
     * Modifie le nomGroupe
     * 
     * @param nomGroupe
     *            nomGroupe
     */
    public void setNomGroupe(String nomGroupe) {
        this.nomGroupe = nomGroupe;
    }

}
