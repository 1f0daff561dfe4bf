/*
 * Creates, deletes, updates and searches rappel records for a formule. Each write copies the
 * formule id, unit code, waiting time and definition formule id from a SimpleRappel onto a new
 * ENRappel, and then calls add, delete or update. Searches go through JadePersistenceManager.
 */
package ch.brisaren.envoi.businessimpl.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.RappelException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleRappel;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleRappelSearch;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.FormuleRappelService;

import brisaren.envoi.db.parametreEnvoi.access.ENRappel;
import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.persistence.JadePersistenceManager;

public class FormuleRappelServiceImpl implements FormuleRappelService {

    @Override
    public SimpleRappel create(SimpleRappel simpleRappel) throws JadePersistenceException, RappelException {

        try {
            ENRappel rappel = new ENRappel();
            rappel.setIdFormule(simpleRappel.getIdFormule());
            rappel.setCsUnite(simpleRappel.getUnite());
            rappel.setTempsAttente(simpleRappel.getTempsAttente());
            rappel.setIdDefinitionFormule(simpleRappel.getIdDefinitionFormule());
            // The model is returned as received after add; nothing generated by the insert is
            // copied back.
            rappel.add();
            return simpleRappel;
        } catch (Exception e) {
            // Only the text of the caught exception is appended, directly after "rappel" with no
            // separator; the exception itself is not attached as a cause.
            throw new RappelException("Error to create rappel" + e.getMessage());
        }
    }

    @Override
    public SimpleRappel delete(SimpleRappel simpleRappel) throws JadePersistenceException, RappelException {
        try {
            ENRappel rappel = new ENRappel();
            rappel.setIdFormule(simpleRappel.getIdFormule());
            rappel.setIdRappel(simpleRappel.getIdRappel());
            rappel.setIdFormule(simpleRappel.getIdFormule());
            rappel.setCsUnite(simpleRappel.getUnite());
            rappel.setTempsAttente(simpleRappel.getTempsAttente());
            rappel.setIdDefinitionFormule(simpleRappel.getIdDefinitionFormule());
            // As in update, the spy from the model is copied onto the entity before the database
            // call.
            rappel.populateSpy(simpleRappel.getSpy());
            rappel.delete();
            return simpleRappel;
        } catch (Exception e) {
            throw new RappelException("Error to delete rappel" + e.getMessage());
        }
    }

    @Override
    public SimpleRappelSearch search(SimpleRappelSearch simpleRappelSearch) throws JadePersistenceException,
            RappelException {

        // A null search model is rejected here; otherwise the result is the same search model
        // type, cast back.
        if (simpleRappelSearch == null) {
            throw new RappelException("Unable to search rappel, the search model passed is null!");
        }
        return (SimpleRappelSearch) JadePersistenceManager.search(simpleRappelSearch);

    }

    @Override
    public SimpleRappel update(SimpleRappel simpleRappel) throws JadePersistenceException, RappelException {
        // The entity is built outside the try, so a null simpleRappel raises an unwrapped
        // NullPointerException rather than RappelException; only failures of update itself are
        // converted.
        ENRappel rappel = new ENRappel();
        rappel.setIdRappel(simpleRappel.getIdRappel());
        rappel.setIdFormule(simpleRappel.getIdFormule());
        rappel.setCsUnite(simpleRappel.getUnite());
        rappel.setTempsAttente(simpleRappel.getTempsAttente());
        rappel.setIdDefinitionFormule(simpleRappel.getIdDefinitionFormule());
        rappel.populateSpy(simpleRappel.getSpy());

        try {
            rappel.update();
            return simpleRappel;
        } catch (Exception e) {
            throw new RappelException("Error to update rappel" + e.getMessage());
        }
    }

}
