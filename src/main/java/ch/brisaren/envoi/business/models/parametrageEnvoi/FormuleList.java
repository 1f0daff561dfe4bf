package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeComplexModel;

/**
 * Composite model grouping a SimpleFormule, a SimpleDefinitionFormule and a SimpleRappel, each
 * created empty in the constructor. Id and spy come only from the SimpleFormule part; getLibelle
 * reads the formule's document label and getCsDocument reads the definition's document code.
 */
public class FormuleList extends JadeComplexModel {

    private SimpleDefinitionFormule definitionformule = null;

    private SimpleFormule formule = null;
    private SimpleRappel rappel = null;

    public FormuleList() {
        super();
        formule = new SimpleFormule();
        definitionformule = new SimpleDefinitionFormule();
        rappel = new SimpleRappel();
    }

    public String getCsDocument() {
        return definitionformule.getCsDocument();
    }

    public SimpleDefinitionFormule getDefinitionformule() {
        return definitionformule;
    }

    public SimpleFormule getFormule() {
        return formule;
    }

    @Override
    public String getId() {
        return formule.getId();
    }

    public String getLibelle() {
        return formule.getLibelleDocument();
    }

    /**
     * Reads csDocument from the definition part, the same value getCsDocument returns.
     */
    public String getLibelleDefinition() {
        return definitionformule.getCsDocument();
    }

    public SimpleRappel getRappel() {
        return rappel;
    }

    @Override
    public String getSpy() {
        return formule.getSpy();
    }

    public void setDefinitionformule(SimpleDefinitionFormule definitionformule) {
        this.definitionformule = definitionformule;
    }

    public void setFormule(SimpleFormule formule) {
        this.formule = formule;
    }

    /**
     * Only the formule part receives the id; the definition and rappel parts keep whatever ids
     * they already hold.
     */
    @Override
    public void setId(String id) {
        formule.setId(id);
    }

    public void setRappel(SimpleRappel rappel) {
        this.rappel = rappel;
    }

    /**
     * Spy likewise goes only to the formule part.
     */
    @Override
    public void setSpy(String spy) {
        formule.setSpy(spy);
    }

}
