/*
 * Search criteria for FormuleList rows: two id filters, a language filter and two label filters,
 * all null until a caller sets them and returned unchanged. whichModelClass makes results come
 * back as FormuleList composites, whose id is the formule id.
 */
package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.jade.persistence.model.JadeSearchComplexModel;

public class FormuleListSearch extends JadeSearchComplexModel {

    private String forIdDefinitionFormule = null;
    private String forIdFormule = null;
    private String forLangue = null;
    private String forlibelle = null;
    private String forlibelleDocument = null;

    public String getForIdDefinitionFormule() {
        return forIdDefinitionFormule;
    }

    public String getForIdFormule() {
        return forIdFormule;
    }

    public String getForLangue() {
        return forLangue;
    }

    public String getForlibelle() {
        return forlibelle;
    }

    public String getForlibelleDocument() {
        return forlibelleDocument;
    }

    public void setForIdDefinitionFormule(String forIdDefinitionFormule) {
        this.forIdDefinitionFormule = forIdDefinitionFormule;
    }

    public void setForIdFormule(String forIdFormule) {
        this.forIdFormule = forIdFormule;
    }

    public void setForLangue(String forLangue) {
        this.forLangue = forLangue;
    }

    public void setForlibelle(String forlibelle) {
        this.forlibelle = forlibelle;
    }

    public void setForlibelleDocument(String forlibelleDocument) {
        this.forlibelleDocument = forlibelleDocument;
    }

    /**
     * Each result row fills a FormuleList, whose getId reads the SimpleFormule part.
     */
    @Override
    public Class whichModelClass() {
        return FormuleList.class;
    }
}
