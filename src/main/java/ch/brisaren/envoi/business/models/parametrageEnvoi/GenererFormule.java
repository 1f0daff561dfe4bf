package ch.brisaren.envoi.business.models.parametrageEnvoi;

import brisaren.op.wordml.model.document.WordmlDocument;

/**
 * Plain holder, not a persistence model. It carries a generated WordML document, its file name and
 * a formula id.
 */
public class GenererFormule {

    WordmlDocument fichier = null;

    /**
     * fileName starts as an empty string, while fichier and IdFormule start as null.
     */
    String fileName = new String();

    String IdFormule = null;

    /**
     * Retourne le fichier
     * 
     * @return fichier
     */
    public WordmlDocument getFichier() {
        return fichier;
    }

    /**
     * Retourne le fileName
     * 
     * @return fileName
     */
    public String getFileName() {
        return fileName;
    }

    public String getIdFormule() {
        return IdFormule;
    }

    /**
     * Modifie le fichier
     * 
     * @param fichier
     *            fichier à définir
     */
    public void setFichier(WordmlDocument fichier) {
        this.fichier = fichier;
    }

    /**
     * Modifie le fileName
     * 
     * @param fileName
     *            fileName à définir
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIdFormule(String idFormule) {
        IdFormule = idFormule;
    }

}
