/*
 * Holds the single criterion of a reminder search: the id of the formula that the reminders belong
 * to.
 */
package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSearchSimpleModel;

/**
 * Search criteria for SimpleRappel rows.
 */
public class SimpleRappelSearch extends JadeSearchSimpleModel {

    /**
     * Starts as null, unlike the fields of SimpleRappel, which start as empty strings.
     */
    private String forIdFormule = null;

    public String getForIdFormule() {
        return forIdFormule;
    }

    public void setForIdFormule(String forIdFormule) {
        this.forIdFormule = forIdFormule;
    }

    /**
     * Results are mapped to SimpleRappel rows.
     */
    @Override
    public Class whichModelClass() {
        return SimpleRappel.class;
    }

}
