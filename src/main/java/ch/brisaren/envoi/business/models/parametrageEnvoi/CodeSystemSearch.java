/*
 * Search criteria for CodeSysteme rows, holding four exact-match filters and two like filters, all
 * null until set. Only likeLibelleCosp is changed on the way in; whichModelClass ties the results
 * to CodeSysteme.
 */
package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSearchComplexModel;

public class CodeSystemSearch extends JadeSearchComplexModel {

    private String forGroupe = null;
    private String forId = null;
    private String forLangue = null;
    private String forType = null;
    /**
     * Stored exactly as given, with no change of case, unlike likeLibelleCosp.
     */
    private String likeLibelle = null;
    private String likeLibelleCosp = null;

    public String getForGroupe() {
        return forGroupe;
    }

    public String getForId() {
        return forId;
    }

    public String getForLangue() {
        return forLangue;
    }

    public String getForType() {
        return forType;
    }

    public String getLikeLibelle() {
        return likeLibelle;
    }

    public String getLikeLibelleCosp() {
        return likeLibelleCosp;
    }

    public void setForGroupe(String forGroupe) {
        this.forGroupe = forGroupe;
    }

    public void setForId(String forId) {
        this.forId = forId;
    }

    public void setForLangue(String forLangue) {
        this.forLangue = forLangue;
    }

    public void setForType(String forType) {
        this.forType = forType;
    }

    public void setLikeLibelle(String likeLibelle) {
        this.likeLibelle = likeLibelle;
    }

    /**
     * The value is stored upper-cased, e.g. "abc" becomes "ABC"; passing null throws
     * NullPointerException, unlike every other setter here, so callers must check for null first.
     */
    public void setLikeLibelleCosp(String likeLibelleCosp) {
        this.likeLibelleCosp = likeLibelleCosp.toUpperCase();
    }

    @Override
    public Class whichModelClass() {
        return CodeSysteme.class;
    }

}
