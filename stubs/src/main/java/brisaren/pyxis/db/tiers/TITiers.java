/*
 * Stand-in for the host framework's person record (not the real framework): a plain holder that
 * the host fills.
 */
package brisaren.pyxis.db.tiers;

public class TITiers {

    private String nomPrenom = "";
    private String localite = "";
    private String typeTiers = "";

    public String getNomPrenom() {
        return nomPrenom;
    }

    public void setNomPrenom(String nomPrenom) {
        this.nomPrenom = nomPrenom;
    }

    public String getLocalite() {
        return localite;
    }

    public void setLocalite(String localite) {
        this.localite = localite;
    }

    public String getTypeTiers() {
        return typeTiers;
    }

    public void setTypeTiers(String typeTiers) {
        this.typeTiers = typeTiers;
    }
}
