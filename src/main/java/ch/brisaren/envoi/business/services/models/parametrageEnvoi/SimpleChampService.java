/*
 * Declares a single lookup for fields: search takes a SimpleChampSearch, returns one, and declares
 * JadePersistenceException and ChampException, the same exception ChampFormuleService uses.
 */
package ch.brisaren.envoi.business.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.ChampException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleChampSearch;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.service.provider.application.JadeApplicationService;

public interface SimpleChampService extends JadeApplicationService {

    SimpleChampSearch search(SimpleChampSearch simpleChamp) throws JadePersistenceException, ChampException;

}
