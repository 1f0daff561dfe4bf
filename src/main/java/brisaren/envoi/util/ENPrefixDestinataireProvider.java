/*
 * Keeps one shared handler, set through definePrefixDestinataireHandler, and routes every static
 * prefix lookup to it through a lazily created single instance. Until a handler is defined,
 * lookups return an empty string.
 */
package brisaren.envoi.util;

import brisaren.globall.db.BSession;
import brisaren.jade.log.JadeLogger;

public class ENPrefixDestinataireProvider {

    private static ENPrefixDestinataireProvider instance = null;
    private IENPrefixDestinataireHandler handler = null;

    private ENPrefixDestinataireProvider() {}

    private static ENPrefixDestinataireProvider getInstance() {
        if (instance == null) {
            instance = new ENPrefixDestinataireProvider();
        }

        return instance;
    }

    public static void definePrefixDestinataireHandler(IENPrefixDestinataireHandler _handler) {
        // Replaces any earlier handler; passing null makes later lookups return an empty string.
        getInstance().handler = _handler;
    }

    public static String getPrefixDestinataire(BSession session, String idEnvoi, String idCle, String csType) {
        return getInstance().getPrefix(session, idEnvoi, idCle, csType);
    }

    private String getPrefix(BSession session, String idEnvoi, String idCle, String csType) {
        String prefix = "";
        // With no handler, or when the handler throws, the empty default is returned; the failure
        // is logged, not propagated.
        if (handler != null) {
            try {
                prefix = handler.getPrefixDestinataire(session, idEnvoi, idCle, csType);
            } catch (Exception e) {
                JadeLogger.error(this,
                        "Problem to load prefix : " + e.getClass().getName() + " - " + e.getMessage());
            }
        }
        return prefix;

    }

    public IENPrefixDestinataireHandler getHandler() {
        return handler;
    }

}
