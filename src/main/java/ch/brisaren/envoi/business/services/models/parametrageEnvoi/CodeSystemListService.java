/*
 * Declares a single lookup over code system entries: search takes a CodeSystemSearch, returns one,
 * and declares JadePersistenceException and CodeSystemException.
 */
package ch.brisaren.envoi.business.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.CodeSystemException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.CodeSystemSearch;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.service.provider.application.JadeApplicationService;

public interface CodeSystemListService extends JadeApplicationService {

    CodeSystemSearch search(CodeSystemSearch codeSystem) throws JadePersistenceException, CodeSystemException;

}
