/*
 * Declares the operations on ChampFormule entries. Create, update and delete each take one entry
 * and return one, while two lookups take and return a ChampFormuleSearch.
 */
package ch.brisaren.envoi.business.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.ChampException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.ChampFormule;
import ch.brisaren.envoi.business.models.parametrageEnvoi.ChampFormuleSearch;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.service.provider.application.JadeApplicationService;

public interface ChampFormuleService extends JadeApplicationService {

    ChampFormule create(ChampFormule champ) throws JadePersistenceException, ChampException;

    ChampFormule delete(ChampFormule champ) throws JadePersistenceException, ChampException;

    /**
     * Has the same signature as search, taking and returning a ChampFormuleSearch, and declares
     * the same two checked exceptions.
     */
    ChampFormuleSearch findChampList(ChampFormuleSearch champ) throws JadePersistenceException, ChampException;

    ChampFormuleSearch search(ChampFormuleSearch champ) throws JadePersistenceException, ChampException;

    ChampFormule update(ChampFormule champ) throws JadePersistenceException, ChampException;

}
