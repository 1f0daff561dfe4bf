/*
 * Declares create, read, update and delete for one SimpleSignetModel and a search over
 * SimpleSignetModelSearch. Every method declares JadePersistenceException and SignetException,
 * which the other signet services also use.
 */
package ch.brisaren.envoi.business.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.SignetException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleSignetModel;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleSignetModelSearch;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.service.provider.application.JadeApplicationService;

public interface SimpleSignetModelService extends JadeApplicationService {

    SimpleSignetModel create(SimpleSignetModel simpleSignetmodel) throws JadePersistenceException, SignetException;

    SimpleSignetModel delete(SimpleSignetModel simpleSignetmodel) throws JadePersistenceException, SignetException;

    /**
     * Takes a SimpleSignetModel rather than an id, unlike SimpleDefinitionFormuleService.read, and
     * returns a SimpleSignetModel.
     */
    SimpleSignetModel read(SimpleSignetModel simpleSignetmodel) throws JadePersistenceException, SignetException;

    SimpleSignetModelSearch search(SimpleSignetModelSearch simpleSignetmodel) throws JadePersistenceException,
            SignetException;

    SimpleSignetModel update(SimpleSignetModel simpleSignetmodel) throws JadePersistenceException, SignetException;

}
