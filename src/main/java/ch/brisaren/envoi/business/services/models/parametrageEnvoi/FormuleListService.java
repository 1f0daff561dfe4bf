/*
 * Declares create, update and delete for one FormuleList and a search over FormuleListSearch.
 * Every method declares JadePersistenceException and FormuleListException.
 */
package ch.brisaren.envoi.business.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.FormuleListException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleList;
import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleListSearch;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.service.provider.application.JadeApplicationService;

public interface FormuleListService extends JadeApplicationService {

    FormuleList create(FormuleList listeFormule) throws JadePersistenceException, FormuleListException;

    FormuleList delete(FormuleList listeFormule) throws JadePersistenceException, FormuleListException;

    /**
     * Unlike the other three methods, this one works on the FormuleListSearch type rather than on
     * a single FormuleList.
     */
    FormuleListSearch search(FormuleListSearch listeFormule) throws JadePersistenceException, FormuleListException;

    FormuleList update(FormuleList listeFormule) throws JadePersistenceException, FormuleListException;

}
