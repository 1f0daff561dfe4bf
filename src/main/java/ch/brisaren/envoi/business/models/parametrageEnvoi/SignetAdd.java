/*
 * Composite model carrying a SimpleSignetModel and a SimpleSignetJointure, created in the
 * constructor, plus standalone idFormule and idSignet strings. It has no identity of its own:
 * getId and getSpy always return null and setId and setSpy ignore their argument, so ids live only
 * in the separate fields and the two parts.
 */
package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeComplexModel;

public class SignetAdd extends JadeComplexModel {
    /**
     * Held apart from the jointure part; nothing in this class copies it into
     * simpleSignetJointure.
     */
    private String idFormule = null;

    private String idSignet = null;

    private SimpleSignetJointure simpleSignetJointure = null;

    private SimpleSignetModel simpleSignetModel = null;

    public SignetAdd() {
        super();
        simpleSignetModel = new SimpleSignetModel();
        simpleSignetJointure = new SimpleSignetJointure();
    }

    @Override
    public String getId() {
        return null;
    }

    public String getIdFormule() {
        return idFormule;
    }

    public String getIdSignet() {
        return idSignet;
    }

    public SimpleSignetJointure getSimpleSignetJointure() {
        return simpleSignetJointure;
    }

    public SimpleSignetModel getSimpleSignetModel() {
        return simpleSignetModel;
    }

    @Override
    public String getSpy() {
        return null;
    }

    /**
     * Any id passed here is dropped; setIdFormule or setIdSignet keep their values.
     */
    @Override
    public void setId(String id) {

    }

    public void setIdFormule(String idFormule) {
        this.idFormule = idFormule;
    }

    public void setIdSignet(String idSignet) {
        this.idSignet = idSignet;
    }

    public void setSimpleSignetJointure(SimpleSignetJointure simpleSignetJointure) {
        this.simpleSignetJointure = simpleSignetJointure;
    }

    public void setSimpleSignetModel(SimpleSignetModel simpleSignetModel) {
        this.simpleSignetModel = simpleSignetModel;
    }

    @Override
    public void setSpy(String spy) {

    }

}
