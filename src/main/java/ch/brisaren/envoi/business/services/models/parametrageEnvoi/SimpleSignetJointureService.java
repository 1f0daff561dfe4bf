/*
 * Declares create, update, delete and search for SimpleSignetJointure. Each method takes one
 * SimpleSignetJointure, returns one, and declares JadePersistenceException and SignetException.
 */
package ch.brisaren.envoi.business.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.SignetException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleSignetJointure;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.service.provider.application.JadeApplicationService;

public interface SimpleSignetJointureService extends JadeApplicationService {

    SimpleSignetJointure create(SimpleSignetJointure simplesignetJointure) throws JadePersistenceException,
            SignetException;

    SimpleSignetJointure delete(SimpleSignetJointure simplesignetJointure) throws JadePersistenceException,
            SignetException;

    /**
     * Unlike the search methods of the other services, this one has no separate search type: it
     * takes and returns a SimpleSignetJointure.
     */
    SimpleSignetJointure search(SimpleSignetJointure simplesignetJointure) throws JadePersistenceException,
            SignetException;

    SimpleSignetJointure update(SimpleSignetJointure simplesignetJointure) throws JadePersistenceException,
            SignetException;

}
