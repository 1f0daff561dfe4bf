/*
 * Composite model pairing a SimpleFwcosp and a SimpleFwcoup, both created in the constructor. Id,
 * spy and the plain libelle are all read from and written to the SimpleFwcosp part, while the
 * Fwcoup libelle goes to the SimpleFwcoup part.
 */
package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeComplexModel;

public class CodeSysteme extends JadeComplexModel {

    private String libelleFwcoup = null;
    private SimpleFwcosp simpleFwcosp = null;
    private SimpleFwcoup simpleFwcoup = null;

    public CodeSysteme() {
        super();
        simpleFwcosp = new SimpleFwcosp();
        simpleFwcoup = new SimpleFwcoup();
    }

    @Override
    public String getId() {
        return simpleFwcosp.getId();
    }

    public String getLibelle() {
        return simpleFwcosp.getLibelle();
    }

    public String getLibelleFwcoup() {
        return simpleFwcoup.getLibelle();
    }

    public SimpleFwcosp getSimpleFwcosp() {
        return simpleFwcosp;
    }

    public SimpleFwcoup getSimpleFwcoup() {
        return simpleFwcoup;
    }

    @Override
    public String getSpy() {
        return simpleFwcosp.getSpy();
    }

    @Override
    public void setId(String id) {
        simpleFwcosp.setId(id);
    }

    public void setLibelle(String libelle) {
        simpleFwcosp.setLibelle(libelle);
    }

    /**
     * Writes into the current simpleFwcoup object, so a later setSimpleFwcoup discards this value.
     */
    public void setLibelleFwcoup(String libelleFwcoup) {
        simpleFwcoup.setLibelle(libelleFwcoup);
    }

    /**
     * Replacing this part changes what getId, getSpy, getLibelle and their setters act on; a null
     * here makes each of them throw NullPointerException.
     */
    public void setSimpleFwcosp(SimpleFwcosp simpleFwcosp) {
        this.simpleFwcosp = simpleFwcosp;
    }

    /**
     * Replacing this part changes what getLibelleFwcoup returns; null makes that getter and
     * setLibelleFwcoup throw.
     */
    public void setSimpleFwcoup(SimpleFwcoup simpleFwcoup) {
        this.simpleFwcoup = simpleFwcoup;
    }

    @Override
    public void setSpy(String spy) {
        simpleFwcosp.setSpy(spy);
    }

}
