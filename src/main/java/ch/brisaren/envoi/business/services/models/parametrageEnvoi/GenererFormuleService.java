/*
 * Declares two transfers of GenererFormule objects, exporter and importer, each taking one
 * GenererFormule and returning one.
 */
package ch.brisaren.envoi.business.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.GenererFormuleException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.GenererFormule;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.service.provider.application.JadeApplicationService;

public interface GenererFormuleService extends JadeApplicationService {

    /**
     * Declares JadePersistenceException and GenererFormuleException, like importer.
     */
    GenererFormule exporter(GenererFormule generer) throws JadePersistenceException, GenererFormuleException;

    GenererFormule importer(GenererFormule generer) throws JadePersistenceException, GenererFormuleException;

}
