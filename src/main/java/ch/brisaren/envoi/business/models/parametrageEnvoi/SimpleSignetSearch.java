package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSearchSimpleModel;

/**
 * Search criteria for signets. With the where key "libelle", forSignetName is the start of the
 * signet name.
 */
public class SimpleSignetSearch extends JadeSearchSimpleModel {

    /**
     * Both criteria start as null.
     */
    private String forIdSignet = null;
    private String forSignetName = null;

    public String getForIdSignet() {
        return forIdSignet;
    }

    public String getForSignetName() {
        return forSignetName;
    }

    public void setForIdSignet(String forIdSignet) {
        this.forIdSignet = forIdSignet;
    }

    public void setForSignetName(String forSignetName) {
        this.forSignetName = forSignetName;
    }

    /**
     * Results are mapped to SimpleSignetModel rows.
     */
    @Override
    public Class whichModelClass() {
        return SimpleSignetModel.class;
    }

}
