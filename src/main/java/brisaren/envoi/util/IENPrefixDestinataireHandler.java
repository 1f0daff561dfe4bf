/*
 * Callback that computes a prefix from session, idEnvoi, idCle and csType.
 */
package brisaren.envoi.util;

import brisaren.globall.db.BSession;

public interface IENPrefixDestinataireHandler {

    String getPrefixDestinataire(BSession session, String idEnvoi, String idCle, String csType) throws Exception;

}
