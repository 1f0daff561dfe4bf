package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSearchSimpleModel;

/**
 * Search criteria for SimpleDefinitionFormule rows. With the where key "libelle", only the
 * document code (the label of a definition, as FormuleList.getLibelleDefinition) applies.
 */
public class SimpleDefinitionFormuleSearch extends JadeSearchSimpleModel {

    /**
     * Both criteria start as null.
     */
    private String forCsDocument = null;
    private String forIdDefinitionFormule = null;

    public String getForCsDocument() {
        return forCsDocument;
    }

    public String getForIdDefinitionFormule() {
        return forIdDefinitionFormule;
    }

    public void setForCsDocument(String forCsDocument) {
        this.forCsDocument = forCsDocument;
    }

    public void setForIdDefinitionFormule(String forIdDefinitionFormule) {
        this.forIdDefinitionFormule = forIdDefinitionFormule;
    }

    /**
     * Results are mapped to SimpleDefinitionFormule rows.
     */
    @Override
    public Class whichModelClass() {
        return SimpleDefinitionFormule.class;
    }

}
