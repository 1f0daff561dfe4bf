/*
 * A null search model is refused with a FormuleException before the persistence manager is called.
 * Any other model is searched with the criteria the caller has set, and the result is cast back to
 * SimpleFormuleSearch. No state is held between calls, and the class offers no create, read,
 * update or delete.
 */
package ch.brisaren.envoi.businessimpl.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.FormuleException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleFormuleSearch;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleFormuleService;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.persistence.JadePersistenceManager;

/**
 * Read-only search over formulas, delegated to the persistence manager.
 */
public class SimpleFormuleServiceImpl implements SimpleFormuleService {

    @Override
    public SimpleFormuleSearch search(SimpleFormuleSearch simpleFormuleSearch) throws JadePersistenceException,
            FormuleException {
        if (simpleFormuleSearch == null) {
            throw new FormuleException("Unable to search formule, the search model passed is null!");
        }
        return (SimpleFormuleSearch) JadePersistenceManager.search(simpleFormuleSearch);
    }

}
