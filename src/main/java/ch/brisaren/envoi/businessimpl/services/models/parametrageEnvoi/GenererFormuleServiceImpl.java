/*
 * Exports and imports the WordML template stored for a formule. exporter looks up the templates
 * for the formule id, loads the first one and places its document on the GenererFormule. importer
 * parses a local file into a WordmlDocument and clears its attachedTemplate value and wsp:rsids
 * elements. It then overwrites the first stored template for the formule, or adds a new one when
 * none exists. The formule id reaches the lookup helper through the public idFormule field, so
 * importer must set it before calling findWordmlTemplates. Both operations use the session held in
 * the thread context.
 */
package ch.brisaren.envoi.businessimpl.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.GenererFormuleException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.GenererFormule;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.GenererFormuleService;

import brisaren.envoi.db.envoi.access.ENWordmlTemplate;
import brisaren.envoi.db.envoi.access.ENWordmlTemplateManager;
import brisaren.globall.db.BSessionUtil;
import brisaren.jade.exception.JadePersistenceException;
import brisaren.op.common.model.element.Element;
import brisaren.op.wordml.model.document.WordmlBuilder;
import brisaren.op.wordml.model.document.WordmlDocument;
import brisaren.op.wordml.types.StringType;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;

public class GenererFormuleServiceImpl implements GenererFormuleService {
    /**
     * ID de la formule a importer
     */
    public String idFormule = "";

    /*
     * (non-Javadoc)
     * @see ch.brisaren.envoi.business.services.models.parametrageEnvoi.GenererFormuleService#exporter(ch.brisaren.envoi.
     * business.models.parametrageEnvoi.GenererFormule)
     */
    @Override
    public GenererFormule exporter(GenererFormule genererFormule) throws JadePersistenceException,
            GenererFormuleException {

        try {
            ENWordmlTemplateManager manager = new ENWordmlTemplateManager();
            manager.setSession(BSessionUtil.getSessionFromThreadContext());

            manager.setForIdFormule(genererFormule.getIdFormule());
            // find loads every template whose formule id matches; only the first is used below.
            manager.find();

            ENWordmlTemplate wordmlTemplate = new ENWordmlTemplate();
            wordmlTemplate.setSession(BSessionUtil.getSessionFromThreadContext());

            if (manager.size() > 0) {
                // Only the id of the first match is taken, and it is loaded into a separate entity
                // through retrieve; any further matches are ignored.
                wordmlTemplate.setIdWordTemplate(manager.getEntity(0).getId());
                wordmlTemplate.retrieve();
            }
            // When no template exists for the formule, the document of an entity that was never
            // retrieved is placed on the model without raising an error.
            genererFormule.setFichier(wordmlTemplate.getWordmlDocument());
        } catch (Exception e) {
            throw new GenererFormuleException("Unable to export formule", e);
        }
        return genererFormule;
    }

    /**
     * Lecture des {@link ENWordmlTemplate} ayant pour id de formule {@link #idFormule}.
     * 
     * @return un {@link ENWordmlTemplateManager} contenant les {@link ENWordmlTemplate} trouves
     * @throws Exception
     */
    private ENWordmlTemplateManager findWordmlTemplates() throws Exception {
        // The formule id comes from the idFormule field, not from a parameter, so the result
        // depends on what the caller stored there last.
        ENWordmlTemplateManager manager = new ENWordmlTemplateManager();
        manager.setSession(BSessionUtil.getSessionFromThreadContext());
        manager.setForIdFormule(idFormule);
        manager.find();
        return manager;
    }

    @Override
    public GenererFormule importer(GenererFormule genererFormule) throws JadePersistenceException,
            GenererFormuleException {
        ENWordmlTemplate wordmlTemplate = null;
        try {
            /* récupère un fichier */
            // getFileName is opened as a local file path. The stream is closed in finally whether
            // parsing succeeds or throws.
            InputStream isStream = new FileInputStream(genererFormule.getFileName());
            WordmlDocument wd;
            try {
                wd = WordmlBuilder.getDocument(isStream);
            } finally {
                isStream.close();
            }

            // This assignment must come before findWordmlTemplates, which reads the field. The
            // value stays on the service instance after the call returns.
            idFormule = genererFormule.getIdFormule();

            // Cleaning happens before the save, so both the update and the add paths store the
            // modified document.
            updateWordmlDocument(wd);

            ENWordmlTemplateManager manager = findWordmlTemplates();
            if (manager.size() > 0) {
                // An existing template is overwritten in place; if several share the formule id,
                // only the first returned by find is changed.
                wordmlTemplate = (ENWordmlTemplate) manager.getEntity(0);
                wordmlTemplate.setWordmlDocument(wd);
                wordmlTemplate.update();
            } else {
                // No template exists yet for this formule, so a new one is created with the
                // session, the formule id and the document.
                wordmlTemplate = new ENWordmlTemplate();
                wordmlTemplate.setSession(BSessionUtil.getSessionFromThreadContext());
                wordmlTemplate.setIdFormule(genererFormule.getIdFormule());
                wordmlTemplate.setWordmlDocument(wd);
                wordmlTemplate.add();
            }

        } catch (Exception e) {
            // Parse, cleaning and database errors all end up here as GenererFormuleException with
            // the original as cause.
            throw new GenererFormuleException("Unable to import formule", e);
        }

        return genererFormule;
    }

    /**
     * Vide la valeur de la balise attachedTemplate et supprime les balises wsp:rsids du document.
     * 
     * @param document Document extrait du fichier
     */
    private void updateWordmlDocument(WordmlDocument document) throws Exception {
        // The value is replaced with an empty StringType rather than removed. If getDocPr or
        // getAttachedTemplate returns null, the resulting exception fails the import.
        document.getRootElement().getDocPr().getAttachedTemplate().setVal(new StringType(""));

        Iterator it = document.getRootElement().getDocPr().getChildNodes().getAllElements().iterator();
        while (it.hasNext()) {
            Element next = (Element) it.next();
            // A child is removed only when both the prefix is wsp and the tag name is rsids; other
            // docPr children are kept.
            if ("wsp".equals(next.getTagPrefix()) && "rsids".equals(next.getTagName())) {
                document.getRootElement().getDocPr().removeChild(next);
            }
        }
    }
}
