package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSimpleModel;

/**
 * Reminder of a formula (ENPPRAP). The primary key is idRappel; the unit is the code system held
 * in PRAPUN.
 */
public class SimpleRappel extends JadeSimpleModel {

    /**
     * All fields start as empty strings, not null.
     */
    private String idDefinitionFormule = new String();
    private String idFormule = new String();
    /**
     * idRappel is the primary key behind getId and setId.
     */
    private String idRappel = new String();
    private String tempsAttente = new String();
    private String unite = new String();

    @Override
    public String getId() {
        return idRappel;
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
     * Retourne le idFormule
     * 
     * @return idFormule
     */
    public String getIdFormule() {
        return idFormule;
    }

    /**
     * Retourne le idRappel
     * 
     * @return idRappel
     */
    public String getIdRappel() {
        // getId and getIdRappel return the same field.
        return idRappel;
    }

    /**
     * Retourne le tempsAttente
     * 
     * @return tempsAttente
     */
    public String getTempsAttente() {
        return tempsAttente;
    }

    /**
     * Retourne le unite
     * 
     * @return unite
     */
    public String getUnite() {
        return unite;
    }

    @Override
    public void setId(String id) {
        idRappel = id;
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
     * Modifie le idFormule
     * 
     * @param idFormule
     *            idFormule
     */
    public void setIdFormule(String idFormule) {
        this.idFormule = idFormule;
    }

    /**
     * Modifie le tempsAttente
     * 
     * @param tempsAttente
     *            tempsAttente
     */
    public void setTempsAttente(String tempsAttente) {
        this.tempsAttente = tempsAttente;
    }

    /**
     * Modifie le unite
     * 
     * @param unite
     *            unite
     */
    public void setUnite(String unite) {
        this.unite = unite;
    }

}
