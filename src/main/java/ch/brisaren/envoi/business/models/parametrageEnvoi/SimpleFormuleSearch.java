/*
 * Carries three optional criteria for formula searches, by language, by definition and by formula
 * key, through plain getters and setters, and names SimpleFormule as the row class to build for
 * results.
 */
package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSearchSimpleModel;

/**
 * Search criteria for SimpleFormule rows.
 */
public class SimpleFormuleSearch extends JadeSearchSimpleModel {

    /**
     * All criteria start as null.
     */
    private String forCsLangue = null;
    /**
     * Selects formulas by the definition they belong to, while forIdFormule selects by the
     * formula's own key.
     */
    private String forIdDefinitionFormule = null;
    private String forIdFormule = null;

    public String getForCsLangue() {
        return forCsLangue;
    }

    public String getForIdDefinitionFormule() {
        return forIdDefinitionFormule;
    }

    public String getForIdFormule() {
        return forIdFormule;
    }

    public void setForCsLangue(String forCsLangue) {
        this.forCsLangue = forCsLangue;
    }

    public void setForIdDefinitionFormule(String forIdDefinitionFormule) {
        this.forIdDefinitionFormule = forIdDefinitionFormule;
    }

    public void setForIdFormule(String forIdFormule) {
        this.forIdFormule = forIdFormule;
    }

    /**
     * Results are mapped to SimpleFormule rows.
     */
    @Override
    public Class whichModelClass() {
        // Changing this class changes the type of every row the search returns.
        return SimpleFormule.class;
    }

}
