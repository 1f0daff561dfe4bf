/*
 * Search criteria for ChampFormule rows: two optional id filters, both null until set and returned
 * as stored, plus whichModelClass telling the persistence layer which composite model each result
 * row fills.
 */
package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSearchComplexModel;

/**
 * BU pour la recherche
 * 
 * 
 */
public class ChampFormuleSearch extends JadeSearchComplexModel {

    private String forIdChampFormule = null;
    private String forIdFormule = null;

    public String getForIdChampFormule() {
        return forIdChampFormule;
    }

    public String getForIdFormule() {
        return forIdFormule;
    }

    public void setForIdChampFormule(String forIdChampFormule) {
        this.forIdChampFormule = forIdChampFormule;
    }

    public void setForIdFormule(String forIdFormule) {
        this.forIdFormule = forIdFormule;
    }

    /**
     * Results are built as ChampFormule composites, so each carries its field, link and formule
     * parts.
     */
    @Override
    public Class whichModelClass() {
        return ChampFormule.class;
    }

}
