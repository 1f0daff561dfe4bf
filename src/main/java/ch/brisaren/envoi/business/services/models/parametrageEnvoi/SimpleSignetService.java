/*
 * Declares two lookups over signets, search and searchLibelle. Both take and return a
 * SimpleSignetSearch and declare JadePersistenceException and SignetException.
 */
package ch.brisaren.envoi.business.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.SignetException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleSignetSearch;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.service.provider.application.JadeApplicationService;

public interface SimpleSignetService extends JadeApplicationService {

    SimpleSignetSearch search(SimpleSignetSearch signet) throws JadePersistenceException, SignetException;

    /**
     * Has exactly the same signature as search.
     */
    SimpleSignetSearch searchLibelle(SimpleSignetSearch signet) throws JadePersistenceException, SignetException;

}
