/*
 * Runs searches over code system entries by passing the caller's search model to
 * JadePersistenceManager and casting the result back.
 */
package ch.brisaren.envoi.businessimpl.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.CodeSystemException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.CodeSystemSearch;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.CodeSystemListService;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.persistence.JadePersistenceManager;

public class CodeSystemListServiceImpl implements CodeSystemListService {

	@Override
	public CodeSystemSearch search(CodeSystemSearch codeSystemSearch) throws JadePersistenceException,
			CodeSystemException {

		// A null model is rejected with CodeSystemException before any persistence call; otherwise
		// the same search model type is returned.
		if (codeSystemSearch == null) {
			throw new CodeSystemException("Unable to search code system, the search model passed is null!");
		}
		return (CodeSystemSearch) JadePersistenceManager.search(codeSystemSearch);
	}
}
