/*
 * Declares a single lookup: search takes a SimpleFormuleSearch, returns one, and declares
 * JadePersistenceException and FormuleException.
 */
package ch.brisaren.envoi.business.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.FormuleException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleFormuleSearch;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.service.provider.application.JadeApplicationService;

public interface SimpleFormuleService extends JadeApplicationService {

    SimpleFormuleSearch search(SimpleFormuleSearch simpleFormule) throws JadePersistenceException, FormuleException;

}
