/*
 * Declares create, update and delete for one SimpleRappel and a search over SimpleRappelSearch.
 * Each method declares JadePersistenceException and RappelException.
 */
package ch.brisaren.envoi.business.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.RappelException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleRappel;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleRappelSearch;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.service.provider.application.JadeApplicationService;

public interface FormuleRappelService extends JadeApplicationService {

    SimpleRappel create(SimpleRappel rappel) throws JadePersistenceException, RappelException;

    SimpleRappel delete(SimpleRappel rappel) throws JadePersistenceException, RappelException;

    SimpleRappelSearch search(SimpleRappelSearch rappelSearch) throws JadePersistenceException, RappelException;

    /**
     * The parameter is named rappelSearch, but its type is SimpleRappel, the same single-entry
     * type that create and delete take.
     */
    SimpleRappel update(SimpleRappel rappelSearch) throws JadePersistenceException, RappelException;

}
