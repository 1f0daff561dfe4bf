/*
 * Each of the five methods refuses a null argument with a SignetException. It then passes the
 * signet model, or its search model, straight to the matching JadePersistenceManager call and
 * returns that call's result cast back to the argument's type. Read takes a whole model rather
 * than a bare id, so which row is loaded depends on what the caller has set on that model. No
 * fields are kept, so the calls need no order.
 */
package ch.brisaren.envoi.businessimpl.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.SignetException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleSignetModel;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleSignetModelSearch;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleSignetModelService;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.persistence.JadePersistenceManager;

/**
 * Signet service. The signet rows are written and read through the persistence manager.
 */
public class SimpleSignetModelServiceImpl implements SimpleSignetModelService {

    @Override
    public SimpleSignetModel create(SimpleSignetModel simpleSignetModel) throws JadePersistenceException,
            SignetException {
        if (simpleSignetModel == null) {
            throw new SignetException("Unable to create signet, the model passed is null!");
        }
        // The id is drawn by the persistence manager and set on the model.
        return (SimpleSignetModel) JadePersistenceManager.add(simpleSignetModel);
    }

    @Override
    public SimpleSignetModel delete(SimpleSignetModel simpleSignetModel) throws JadePersistenceException,
            SignetException {
        if (simpleSignetModel == null) {
            throw new SignetException("Unable to delete signet, the model passed is null!");
        }
        // The caller gets back what the persistence manager returns for the delete, cast to
        // SimpleSignetModel.
        return (SimpleSignetModel) JadePersistenceManager.delete(simpleSignetModel);
    }

    @Override
    public SimpleSignetModel read(SimpleSignetModel simpleSignetModel) throws JadePersistenceException,
            SignetException {
        if (simpleSignetModel == null) {
            throw new SignetException("Unable to read signet, the model passed is null!");
        }
        // The caller's model goes to the persistence manager as it is. Unlike the definition
        // service's read, no new model is built here.
        return (SimpleSignetModel) JadePersistenceManager.read(simpleSignetModel);
    }

    @Override
    public SimpleSignetModelSearch search(SimpleSignetModelSearch simpleSignetModelSearch)
            throws JadePersistenceException, SignetException {
        if (simpleSignetModelSearch == null) {
            throw new SignetException("Unable to search signet, the search model passed is null!");
        }
        // Criteria are used as the caller set them, including any where key already on the model.
        return (SimpleSignetModelSearch) JadePersistenceManager.search(simpleSignetModelSearch);
    }

    @Override
    public SimpleSignetModel update(SimpleSignetModel simpleSignetModel) throws JadePersistenceException,
            SignetException {
        if (simpleSignetModel == null) {
            throw new SignetException("Unable to update signet, the model passed is null!");
        }
        return (SimpleSignetModel) JadePersistenceManager.update(simpleSignetModel);
    }

}
