/*
 * Every public method first rejects a null argument with a DefinitionFormuleException, then hands
 * the model to JadePersistenceManager and returns the manager's result cast back to the type it
 * was given. Create, update and delete take a full definition model. Read builds a new model that
 * holds only the id. The three search methods take a search model whose criteria the caller has
 * already filled in. No fields are kept, so the methods need no call order. searchLibelle differs
 * from search only by forcing the where key before delegating, and searchFormule runs a code
 * system search rather than a definition search.
 */
package ch.brisaren.envoi.businessimpl.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.DefinitionFormuleException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.CodeSystemSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleDefinitionFormule;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleDefinitionFormuleSearch;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleDefinitionFormuleService;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.persistence.JadePersistenceManager;

/**
 * Service of the definitions of formulas. The definition rows are written and read through the
 * persistence manager.
 */
public class SimpleDefinitionFormuleServiceImpl implements SimpleDefinitionFormuleService {

    @Override
    public SimpleDefinitionFormule create(SimpleDefinitionFormule simpleDefinitionFormule)
            throws JadePersistenceException, DefinitionFormuleException {
        // A null model is refused here, before the persistence manager is reached, so the caller
        // gets the business exception.
        if (simpleDefinitionFormule == null) {
            throw new DefinitionFormuleException("Unable to create definition formule, the model passed is null!");
        }
        // The id is drawn by the persistence manager and set on the model.
        return (SimpleDefinitionFormule) JadePersistenceManager.add(simpleDefinitionFormule);
    }

    @Override
    public SimpleDefinitionFormule delete(SimpleDefinitionFormule simpleDefinitionFormule)
            throws DefinitionFormuleException, JadePersistenceException {
        if (simpleDefinitionFormule == null) {
            throw new DefinitionFormuleException("Unable to delete definition formule, the model passed is null!");
        }
        // The caller gets back what the persistence manager returns for the delete, and the cast
        // expects it to be a definition model.
        return (SimpleDefinitionFormule) JadePersistenceManager.delete(simpleDefinitionFormule);
    }

    @Override
    public SimpleDefinitionFormule read(String idDefinitionFormule) throws DefinitionFormuleException,
            JadePersistenceException {
        // Only null is refused, so an empty id still reaches the persistence manager.
        if (idDefinitionFormule == null) {
            throw new DefinitionFormuleException("Unable to read definition formule, the id passed is null!");
        }
        // Read takes a bare id, so a new model carries it; the object returned is the one the
        // manager gives back, cast to the definition type.
        SimpleDefinitionFormule simpleDefinitionFormule = new SimpleDefinitionFormule();
        simpleDefinitionFormule.setId(idDefinitionFormule);
        return (SimpleDefinitionFormule) JadePersistenceManager.read(simpleDefinitionFormule);
    }

    @Override
    public SimpleDefinitionFormuleSearch search(SimpleDefinitionFormuleSearch simpleDefinitionFormuleSearch)
            throws JadePersistenceException, DefinitionFormuleException {
        if (simpleDefinitionFormuleSearch == null) {
            throw new DefinitionFormuleException(
                    "Unable to search definition formule, the search model passed is null!");
        }
        // The caller's criteria are used as given, with whatever where key the model already
        // holds.
        return (SimpleDefinitionFormuleSearch) JadePersistenceManager.search(simpleDefinitionFormuleSearch);
    }

    @Override
    public CodeSystemSearch searchFormule(CodeSystemSearch codeSystemSearch) throws JadePersistenceException,
            DefinitionFormuleException {
        if (codeSystemSearch == null) {
            throw new DefinitionFormuleException("Unable to search code system, the search model passed is null!");
        }
        // This searches code systems rather than definitions, so the result type is
        // CodeSystemSearch.
        return (CodeSystemSearch) JadePersistenceManager.search(codeSystemSearch);
    }

    @Override
    public SimpleDefinitionFormuleSearch searchLibelle(SimpleDefinitionFormuleSearch simpleDefinitionFormuleSearch)
            throws JadePersistenceException, DefinitionFormuleException {
        if (simpleDefinitionFormuleSearch == null) {
            throw new DefinitionFormuleException(
                    "Unable to search definition formule, the search model passed is null!");
        }
        // The where key "libelle" searches by the label of a definition, which is its document code.
        simpleDefinitionFormuleSearch.setWhereKey("libelle");
        // The where key is set on the caller's own search model, so it stays set if that object is
        // later passed to search.
        return (SimpleDefinitionFormuleSearch) JadePersistenceManager.search(simpleDefinitionFormuleSearch);
    }

    @Override
    public SimpleDefinitionFormule update(SimpleDefinitionFormule simpleDefinitionFormule)
            throws DefinitionFormuleException, JadePersistenceException {
        if (simpleDefinitionFormule == null) {
            throw new DefinitionFormuleException("Unable to update definition formule, the model passed is null!");
        }
        return (SimpleDefinitionFormule) JadePersistenceManager.update(simpleDefinitionFormule);
    }

}
