package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSearchSimpleModel;

/**
 * BU pour la recherche
 * 
 * 
 */
public class SimpleChampFormuleSearch extends JadeSearchSimpleModel {

    /**
     * The only search criterion. It starts as null.
     */
    private String forIdChampFormule = null;

    /**
     * getter pour la variable forIdChampFormule
     * 
     * @return the forIdChampFormule
     */
    public String getForIdChampFormule() {
        return forIdChampFormule;
    }

    /**
     * setter pour la variable forIdChampFormule
     * 
     * @param forIdChampFormule
     *            the forIdChampFormule to set
     */
    public void setForIdChampFormule(String forIdChampFormule) {
        this.forIdChampFormule = forIdChampFormule;
    }

    /**
     * Results are mapped to SimpleChampFormule rows.
     */
    @Override
    public Class whichModelClass() {
        return SimpleChampFormule.class;
    }
}
