package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSearchSimpleModel;

/**
 * Search criteria for SimpleChamp rows.
 */
public class SimpleChampSearch extends JadeSearchSimpleModel {

    /**
     * Both criteria start as null.
     */
    private String forCsGroupe = null;
    private String forIdChamp = null;

    public String getForCsGroupe() {
        return forCsGroupe;
    }

    public String getForIdChamp() {
        return forIdChamp;
    }

    public void setForCsGroupe(String forCsGroupe) {
        this.forCsGroupe = forCsGroupe;
    }

    public void setForIdChamp(String forIdChamp) {
        this.forIdChamp = forIdChamp;
    }

    /**
     * Results are mapped to SimpleChamp rows.
     */
    @Override
    public Class whichModelClass() {
        return SimpleChamp.class;
    }

}
