/*
 * Builds a document by delegating entirely to the EnvoiData instance passed in; its exceptions
 * propagate unchanged.
 */
package ch.brisaren.envoi.businessimpl.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.services.models.parametrageEnvoi.DocumentMergeService;
import ch.brisaren.envoi.business.utils.EnvoiData;

public class DocumentMergeServiceImpl implements DocumentMergeService {

	public Object createDocument(EnvoiData data) throws Exception {
		return data.generateDocument();
	}

}
