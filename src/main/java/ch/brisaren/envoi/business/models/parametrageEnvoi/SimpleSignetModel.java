package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSimpleModel;

/**
 * Signet (ENPPSIN): its name, the class name of the model it reads, the method called on it and
 * the format code of the value. The primary key is idSignet.
 */
public class SimpleSignetModel extends JadeSimpleModel {

    /**
     * All fields start as empty strings, not null.
     */
    private String code = new String();
    /**
     * idSignet is the primary key behind getId and setId.
     */
    private String idSignet = new String();
    private String methode = new String();
    private String model = new String();
    private String signet = new String();

    /**
     * Retourne le code
     * 
     * @return code
     */
    public String getCode() {
        return code;
    }

    @Override
    public String getId() {
        return idSignet;
    }

    /**
     * Retourne le methode
     * 
     * @return methode
     */
    public String getMethode() {
        return methode;
    }

    /**
     * Retourne le model
     * 
     * @return model
     */
    public String getModel() {
        return model;
    }

    /**
     * Retourne le signet
     * 
     * @return signet
     */
    public String getSignet() {
        return signet;
    }

    /**
     * Modifie le code
     * 
     * @param code
     *            code
     */
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void setId(String id) {
        idSignet = id;
    }

    /**
     * Modifie le methode
     * 
     * @param methode
     *            methode
     */
    public void setMethode(String methode) {
        this.methode = methode;
    }

    /**
     * Modifie le model
     * 
     * @param model
     *            model
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Modifie le signet
     * 
     * @param signet
     *            signet
     */
    public void setSignet(String signet) {
        this.signet = signet;
    }

}
