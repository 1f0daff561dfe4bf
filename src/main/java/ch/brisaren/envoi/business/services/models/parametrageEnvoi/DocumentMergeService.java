/*
 * Declares document creation from an EnvoiData; createDocument returns a plain Object and may
 * throw any Exception.
 */
package ch.brisaren.envoi.business.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.utils.EnvoiData;

import brisaren.jade.service.provider.application.JadeApplicationService;

public interface DocumentMergeService extends JadeApplicationService {

    Object createDocument(EnvoiData envoiData) throws Exception;

}
