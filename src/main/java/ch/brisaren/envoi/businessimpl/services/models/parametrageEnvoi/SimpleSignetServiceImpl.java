/*
 * Both methods refuse a null search model with a SignetException, run it through
 * JadePersistenceManager.search and return the result cast back to SimpleSignetSearch. They differ
 * only in that searchLibelle first sets the where key on the caller's object.
 */
package ch.brisaren.envoi.businessimpl.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.SignetException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleSignetSearch;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleSignetService;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.persistence.JadePersistenceManager;

/**
 * Read-only searches over signets, delegated to the persistence manager.
 */
public class SimpleSignetServiceImpl implements SimpleSignetService {

    @Override
    public SimpleSignetSearch search(SimpleSignetSearch simpleSignetSearch) throws JadePersistenceException,
            SignetException {
        if (simpleSignetSearch == null) {
            throw new SignetException("Unable to search signet, the search model passed is null!");
        }
        // Runs with whatever where key the model already holds. A model previously passed to
        // searchLibelle is therefore still searched by label here.
        return (SimpleSignetSearch) JadePersistenceManager.search(simpleSignetSearch);
    }

    @Override
    public SimpleSignetSearch searchLibelle(SimpleSignetSearch simpleSignetSearch) throws JadePersistenceException,
            SignetException {
        if (simpleSignetSearch == null) {
            throw new SignetException("Unable to search signet, the search model passed is null!");
        }
        // The where key "libelle" searches the signets whose name starts with forSignetName.
        simpleSignetSearch.setWhereKey("libelle");
        return (SimpleSignetSearch) JadePersistenceManager.search(simpleSignetSearch);
    }

}
