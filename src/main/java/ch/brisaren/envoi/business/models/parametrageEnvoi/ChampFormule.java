/*
 * Composite persistence model joining a SimpleChamp, a SimpleChampFormule and a FormuleList, each
 * created empty in the constructor so the getters return objects until a setter replaces one.
 * Identity and spy belong only to the SimpleChampFormule part: getId and getSpy read from it and
 * setId and setSpy write into it.
 */
package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeComplexModel;

public class ChampFormule extends JadeComplexModel {

    SimpleChamp champ = null;
    SimpleChampFormule champformule = null;
    FormuleList formule = null;

    public ChampFormule() {
        super();
        champ = new SimpleChamp();
        champformule = new SimpleChampFormule();
        formule = new FormuleList();
    }

    public SimpleChamp getChamp() {
        return champ;
    }

    public SimpleChampFormule getChampformule() {
        return champformule;
    }

    public FormuleList getFormule() {
        return formule;
    }

    @Override
    public String getId() {
        return champformule.getId();
    }

    @Override
    public String getSpy() {
        return champformule.getSpy();
    }

    public void setChamp(SimpleChamp champ) {
        this.champ = champ;
    }

    /**
     * Replacing this part also replaces the object that getId, getSpy, setId and setSpy act on;
     * passing null makes those four throw NullPointerException.
     */
    public void setChampformule(SimpleChampFormule champformule) {
        this.champformule = champformule;
    }

    public void setFormule(FormuleList formule) {
        this.formule = formule;
    }

    @Override
    public void setId(String id) {
        champformule.setId(id);

    }

    @Override
    public void setSpy(String spy) {
        champformule.setSpy(spy);
    }

}
