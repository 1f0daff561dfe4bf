/*
 * Looks up the FormuleListService implementation from the JadeApplicationServiceLocator singleton
 * each time it is called, and casts the result to the business interface.
 */
package ch.brisaren.envoi.businessimpl.services;

import ch.brisaren.envoi.business.services.ENServiceLocator;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.FormuleListService;

import brisaren.jade.service.provider.JadeApplicationServiceLocator;
import brisaren.jade.service.provider.application.util.JadeApplicationServiceNotAvailableException;

public class ENImplServiceLocator extends ENServiceLocator {

    public static FormuleListService getFormuleListService() throws JadeApplicationServiceNotAvailableException {
        // A lookup failure surfaces as JadeApplicationServiceNotAvailableException; the cast
        // assumes the registered implementation for this class implements FormuleListService.
        return (FormuleListService) JadeApplicationServiceLocator.getInstance().getServiceImpl(
                FormuleListService.class);
    }

}
