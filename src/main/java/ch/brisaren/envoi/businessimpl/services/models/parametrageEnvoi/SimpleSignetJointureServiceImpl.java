package ch.brisaren.envoi.businessimpl.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.SignetException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleSignetJointure;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleSignetJointureService;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.persistence.JadePersistenceManager;

/**
 * Service of the links between a signet and a formula, written and read through the persistence
 * manager.
 */
public class SimpleSignetJointureServiceImpl implements SimpleSignetJointureService {

    @Override
    public SimpleSignetJointure create(SimpleSignetJointure simpleSignetJointure) throws JadePersistenceException,
            SignetException {
        if (simpleSignetJointure == null) {
            throw new SignetException("Unable to create signet jointure, the model passed is null!");
        }
        // The id is drawn by the persistence manager and set on the model.
        return (SimpleSignetJointure) JadePersistenceManager.add(simpleSignetJointure);
    }

    @Override
    public SimpleSignetJointure delete(SimpleSignetJointure simpleSignetJointure) throws JadePersistenceException,
            SignetException {
        if (simpleSignetJointure == null) {
            throw new SignetException("Unable to delete signet jointure, the model passed is null!");
        }
        return (SimpleSignetJointure) JadePersistenceManager.delete(simpleSignetJointure);
    }

    /**
     * There is no search model for the links: the link of the model's id is read into the model.
     */
    @Override
    public SimpleSignetJointure search(SimpleSignetJointure simpleSignetJointure) throws JadePersistenceException,
            SignetException {
        if (simpleSignetJointure == null) {
            throw new SignetException("Unable to search signet jointure, the model passed is null!");
        }
        return (SimpleSignetJointure) JadePersistenceManager.read(simpleSignetJointure);
    }

    @Override
    public SimpleSignetJointure update(SimpleSignetJointure simpleSignetJointure) throws JadePersistenceException,
            SignetException {
        if (simpleSignetJointure == null) {
            throw new SignetException("Unable to update signet jointure, the model passed is null!");
        }
        return (SimpleSignetJointure) JadePersistenceManager.update(simpleSignetJointure);
    }

}
