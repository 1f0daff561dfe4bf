/*
 * Searches fields by handing the caller's criteria object to the persistence manager after
 * rejecting null.
 */
package ch.brisaren.envoi.businessimpl.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.ChampException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleChampSearch;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleChampService;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.persistence.JadePersistenceManager;

/**
 * Read-only search over fields, delegated to the persistence manager.
 */
public class SimpleChampServiceImpl implements SimpleChampService {

    @Override
    public SimpleChampSearch search(SimpleChampSearch simpleChampSearch) throws JadePersistenceException,
            ChampException {
        // A null criteria object fails here with ChampException, before any persistence call.
        if (simpleChampSearch == null) {
            throw new ChampException("Unable to search champ, the search model passed is null!");
        }
        // The cast requires the manager to return a SimpleChampSearch; any other type throws
        // ClassCastException.
        return (SimpleChampSearch) JadePersistenceManager.search(simpleChampSearch);
    }

}
