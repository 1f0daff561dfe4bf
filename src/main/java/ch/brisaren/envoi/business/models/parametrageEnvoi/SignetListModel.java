/*
 * Composite model joining a SimpleSignetJointure, a SimpleSignetModel and a FormuleList, all
 * created in the constructor. Its id is the jointure's formule id, so getId and setId read and
 * write that field, while spy is read from the jointure and setSpy discards its argument.
 */
package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeComplexModel;

public class SignetListModel extends JadeComplexModel {

    private FormuleList formuleList = null;
    private SimpleSignetJointure simpleSignetJointure = null;
    private SimpleSignetModel simpleSignetModel = null;

    public SignetListModel() {
        super();
        simpleSignetJointure = new SimpleSignetJointure();
        simpleSignetModel = new SimpleSignetModel();
        formuleList = new FormuleList();
    }

    public FormuleList getFormuleList() {
        return formuleList;
    }

    @Override
    public String getId() {
        return simpleSignetJointure.getIdFormule();
    }

    public SimpleSignetJointure getSimpleSignetJointure() {
        return simpleSignetJointure;
    }

    public SimpleSignetModel getSimpleSignetModel() {
        return simpleSignetModel;
    }

    @Override
    public String getSpy() {
        return getSimpleSignetJointure().getSpy();
    }

    public void setFormuleList(FormuleList formuleList) {
        this.formuleList = formuleList;
    }

    @Override
    public void setId(String id) {
        simpleSignetJointure.setIdFormule(id);
    }

    /**
     * Replacing the jointure changes both the id and the spy this model reports; null makes getId,
     * setId and getSpy throw.
     */
    public void setSimpleSignetJointure(SimpleSignetJointure simpleSignetJointure) {
        this.simpleSignetJointure = simpleSignetJointure;
    }

    public void setSimpleSignetModel(SimpleSignetModel simpleSignetModel) {
        this.simpleSignetModel = simpleSignetModel;
    }

    /**
     * The argument is ignored, so getSpy keeps returning the jointure's own spy.
     */
    @Override
    public void setSpy(String spy) {
    }

}
