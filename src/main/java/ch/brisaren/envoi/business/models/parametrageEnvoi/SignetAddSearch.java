/*
 * Search criteria for SignetAdd rows filtering by formule id, signet id and signet name; two
 * getters reshape the stored values before the persistence layer reads them.
 */
package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSearchSimpleModel;

public class SignetAddSearch extends JadeSearchSimpleModel {

    private String forIdFormule = null;

    private String forIdSignet = null;

    /**
     * Starts empty rather than null so getForSignetName can upper-case it; setting null makes that
     * getter throw NullPointerException.
     */
    private String forSignetName = "";

    public String getForIdFormule() {
        // Commas are removed, e.g. "1,234" gives "1234". An unset id stays null.
        return forIdFormule == null ? null : forIdFormule.replaceAll(",", "");
    }

    public String getForIdSignet() {
        return forIdSignet;
    }

    /**
     * Upper-cases on each read, e.g. "titre" gives "TITRE"; the stored value stays as set.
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
        return SignetAdd.class;
    }

}
