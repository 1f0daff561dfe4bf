/*
 * Declares the operations on SignetListModel: create, update and delete, plus createJointure and
 * deleteJointure, which take and return the same type. Three lookups work on search types:
 * findAddSignet on SignetAddSearch, and findSignet and search on SignetListModelSearch.
 */
package ch.brisaren.envoi.business.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.SignetListModelException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SignetAddSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SignetListModel;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SignetListModelSearch;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.service.provider.application.JadeApplicationService;

public interface SignetListModelService extends JadeApplicationService {

    SignetListModel create(SignetListModel listeModeleSignet) throws JadePersistenceException,
            SignetListModelException;

    /**
     * Has the same signature as create, so a caller picks between the two by name alone, not by
     * argument type.
     */
    SignetListModel createJointure(SignetListModel listeModeleSignet) throws JadePersistenceException,
            SignetListModelException;

    SignetListModel delete(SignetListModel listeModeleSignet) throws JadePersistenceException, SignetListModelException;

    SignetListModel deleteJointure(SignetListModel listeModeleSignet) throws JadePersistenceException,
            SignetListModelException;

    /**
     * The only method here that uses SignetAddSearch; it takes and returns that type, not a
     * SignetListModelSearch.
     */
    SignetAddSearch findAddSignet(SignetAddSearch listeModeleSignet) throws JadePersistenceException,
            SignetListModelException;

    SignetListModelSearch findSignet(SignetListModelSearch listeModeleSignet) throws JadePersistenceException,
            SignetListModelException;

    SignetListModelSearch search(SignetListModelSearch listeModeleSignet) throws JadePersistenceException,
            SignetListModelException;

    SignetListModel update(SignetListModel listeModeleSignet) throws JadePersistenceException, SignetListModelException;

}
