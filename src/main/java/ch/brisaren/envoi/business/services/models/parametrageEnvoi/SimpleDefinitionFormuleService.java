/*
 * Declares the operations on SimpleDefinitionFormule: create, update and delete on one entry, read
 * by a String id, and two lookups over SimpleDefinitionFormuleSearch, search and searchLibelle. A
 * further lookup, searchFormule, works on CodeSystemSearch instead.
 */
package ch.brisaren.envoi.business.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.DefinitionFormuleException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.CodeSystemSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleDefinitionFormule;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleDefinitionFormuleSearch;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.service.provider.application.JadeApplicationService;

public interface SimpleDefinitionFormuleService extends JadeApplicationService {

    SimpleDefinitionFormule create(SimpleDefinitionFormule definitionFormule) throws JadePersistenceException,
            DefinitionFormuleException;

    SimpleDefinitionFormule delete(SimpleDefinitionFormule definitionFormule) throws DefinitionFormuleException,
            JadePersistenceException;

    /**
     * The only read keyed by a plain String; the other methods take model or search objects.
     */
    SimpleDefinitionFormule read(String idFormule) throws DefinitionFormuleException, JadePersistenceException;

    SimpleDefinitionFormuleSearch search(SimpleDefinitionFormuleSearch definitionFormule)
            throws JadePersistenceException, DefinitionFormuleException;

    /**
     * Takes and returns a CodeSystemSearch, the type CodeSystemListService.search also uses, but
     * declares DefinitionFormuleException instead of CodeSystemException.
     */
    CodeSystemSearch searchFormule(CodeSystemSearch formuleThemeType) throws JadePersistenceException,
            DefinitionFormuleException;

    SimpleDefinitionFormuleSearch searchLibelle(SimpleDefinitionFormuleSearch definitionFormule)
            throws JadePersistenceException, DefinitionFormuleException;

    SimpleDefinitionFormule update(SimpleDefinitionFormule definitionFormule) throws DefinitionFormuleException,
            JadePersistenceException;

}
