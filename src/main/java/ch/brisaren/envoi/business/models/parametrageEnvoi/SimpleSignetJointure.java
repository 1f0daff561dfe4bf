package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSimpleModel;

/**
 * Link between a signet and a formula (ENPPSIJ). The primary key is idSignetJointure.
 */
public class SimpleSignetJointure extends JadeSimpleModel {

    /**
     * All fields start as empty strings, not null.
     */
    private String idFormule = new String();
    private String idSignet = new String();
    /**
     * idSignetJointure is the primary key behind getId and setId.
     */
    private String idSignetJointure = new String();

    @Override
    public String getId() {
        return idSignetJointure;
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
     * Retourne le idSignet
     * 
     * @return idSignet
     */
    public String getIdSignet() {
        return idSignet;
    }

    @Override
    public void setId(String id) {
        idSignetJointure = id;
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

    /**
     * Modifie le idSignet
     * 
     * @param idSignet
     *            idSignet
     */
    public void setIdSignet(String idSignet) {
        this.idSignet = idSignet;
    }

}
