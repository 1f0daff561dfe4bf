/*
 * Search criteria for SignetListModel rows by formule id, signet id and signet name;
 * whichModelClass ties results to SignetListModel.
 */
package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSearchSimpleModel;

public class SignetListModelSearch extends JadeSearchSimpleModel {

    private String forIdFormule = null;

    private String forIdSignet = null;

    /**
     * Starts empty so the upper-casing getter works before any set; a null set makes it throw
     * NullPointerException.
     */
    private String forSignetName = "";

    /**
     * Returned as stored, commas included, unlike the same getter in SignetAddSearch.
     */
    public String getForIdFormule() {
        return forIdFormule;
    }

    public String getForIdSignet() {
        return forIdSignet;
    }

    /**
     * Upper-cases on every read, e.g. "Nom" gives "NOM".
     */
    public String getForSignetName() {
        return forSignetName.toUpperCase();
    }

    public void setForIdFormule(String forIdFormule) {
        this.forIdFormule = forIdFormule;
    }

    public void setForIdSignet(String forIdSignet) {
        this.forIdSignet = forIdSignet;
    }

    public void setForSignetName(String forSignetName) {
        this.forSignetName = forSignetName;
    }

    @Override
    public Class whichModelClass() {
        return SignetListModel.class;
    }

}
