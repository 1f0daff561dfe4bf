/*
 * Gives callers static access to the implementations of the envoi settings services. Each getter
 * asks the JadeApplicationServiceLocator singleton for the implementation registered under a
 * service interface class, then casts the result to that interface, so callers depend only on the
 * interface. The class holds no fields and caches nothing: every call repeats the lookup, and the
 * Jade locator decides how long the returned object lives and whether it is shared. A failed
 * lookup surfaces as JadeApplicationServiceNotAvailableException, which each getter declares and
 * passes on unchanged.
 */
package ch.brisaren.envoi.business.services;

import ch.brisaren.envoi.business.services.models.parametrageEnvoi.ChampFormuleService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.CodeSystemListService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.DocumentMergeService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.FormuleListService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.FormuleRappelService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.GenererFormuleService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SignetListModelService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleChampService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleDefinitionFormuleService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleSignetJointureService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleSignetModelService;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleSignetService;

import brisaren.jade.service.provider.JadeApplicationServiceLocator;
import brisaren.jade.service.provider.application.util.JadeApplicationServiceNotAvailableException;

/**
 * All members are static, so the class is used without creating instances. Adding a service means
 * adding one more getter of the same shape, with the interface class as the lookup key and the
 * same interface in the cast.
 */
public class ENServiceLocator {

    /**
     * @return une instance de ch.brisaren.envoi.business.services.models.parametrageEnvoi.ChampFormuleService
     */
    public static ChampFormuleService getChampFormuleListService()
            throws JadeApplicationServiceNotAvailableException {
        // Both the key and the cast use ChampFormuleService, the interface with create, delete,
        // findChampList, search and update. If the registered object does not implement it, the
        // cast throws ClassCastException.
        return (ChampFormuleService) JadeApplicationServiceLocator.getInstance().getServiceImpl(
                ChampFormuleService.class);
    }

    /**
     * @return une instance de ch.brisaren.envoi.business.services.models.parametrageEnvoi.CodeSystemListService
     */
    public static CodeSystemListService getCodeSystemListService() throws JadeApplicationServiceNotAvailableException {
        // The returned CodeSystemListService declares only search, so this getter gives read
        // access to code system entries and nothing more.
        return (CodeSystemListService) JadeApplicationServiceLocator.getInstance().getServiceImpl(
                CodeSystemListService.class);
    }

    /**
     * @return une instance de ch.brisaren.envoi.business.services.models.parametrageEnvoi.DocumentMergeService
     */
    public static DocumentMergeService getDocumentMergeService() throws JadeApplicationServiceNotAvailableException {
        // The returned service's createDocument takes an EnvoiData and yields a plain Object, so
        // callers must cast what they get.
        return (DocumentMergeService) JadeApplicationServiceLocator.getInstance().getServiceImpl(
                DocumentMergeService.class);
    }

    /**
     * @return une instance de ch.brisaren.envoi.business.services.models.parametrageEnvoi.FormuleListService
     */
    public static FormuleListService getFormuleListService() throws JadeApplicationServiceNotAvailableException {
        // The key class and the cast type must match. Otherwise the cast throws ClassCastException
        // at run time, not at compile time.
        return (FormuleListService) JadeApplicationServiceLocator.getInstance().getServiceImpl(FormuleListService.class);
    }

    /**
     * @return une instance de ch.brisaren.envoi.business.services.models.parametrageEnvoi.FormuleRappelService
     */
    public static FormuleRappelService getFormuleRappelService() throws JadeApplicationServiceNotAvailableException {
        // The returned FormuleRappelService works on SimpleRappel and SimpleRappelSearch objects.
        return (FormuleRappelService) JadeApplicationServiceLocator.getInstance().getServiceImpl(
                FormuleRappelService.class);
    }

    /**
     * @return une instance de ch.brisaren.envoi.business.services.models.parametrageEnvoi.GenererFormuleService
     */
    public static GenererFormuleService getGenererFormuleService() throws JadeApplicationServiceNotAvailableException {
        // Resolves the service that exports and imports GenererFormule objects.
        return (GenererFormuleService) JadeApplicationServiceLocator.getInstance().getServiceImpl(
                GenererFormuleService.class);
    }

    /**
     * @return une instance de ch.brisaren.envoi.business.services.models.parametrageEnvoi.SignetListModelService
     */
    public static SignetListModelService getSignetListModelService() throws JadeApplicationServiceNotAvailableException {
        // Resolves the SignetListModel service, which also has createJointure and deleteJointure.
        return (SignetListModelService) JadeApplicationServiceLocator.getInstance().getServiceImpl(
                SignetListModelService.class);
    }

    /**
     * @return une instance de ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleChampService
     */
    public static SimpleChampService getSimpleChampService() throws JadeApplicationServiceNotAvailableException {
        // Resolves a search-only service for SimpleChampSearch.
        return (SimpleChampService) JadeApplicationServiceLocator.getInstance().getServiceImpl(SimpleChampService.class);
    }

    /**
     * @return une instance de ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleDefinitionFormuleService
     */
    public static SimpleDefinitionFormuleService getSimpleDefinitionFormuleService()
            throws JadeApplicationServiceNotAvailableException {
        // Resolves the definition service, the only service here that reads a single entry from a
        // plain String id.
        return (SimpleDefinitionFormuleService) JadeApplicationServiceLocator.getInstance().getServiceImpl(
                SimpleDefinitionFormuleService.class);
    }

    /**
     * @return une instance de ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleSignetJointureService
     */
    public static SimpleSignetJointureService getSimpleSignetJointureService()
            throws JadeApplicationServiceNotAvailableException {
        // Resolves the join service, whose methods, search included, each take and return a single
        // SimpleSignetJointure.
        return (SimpleSignetJointureService) JadeApplicationServiceLocator.getInstance().getServiceImpl(
                SimpleSignetJointureService.class);
    }

    /**
     * @return une instance de ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleSignetModelService
     */
    public static SimpleSignetModelService getSimpleSignetModelService()
            throws JadeApplicationServiceNotAvailableException {
        // Resolves the service with create, read, update, delete and search for SimpleSignetModel.
        return (SimpleSignetModelService) JadeApplicationServiceLocator.getInstance().getServiceImpl(
                SimpleSignetModelService.class);
    }

    /**
     * @return une instance de ch.brisaren.envoi.business.services.models.parametrageEnvoi.SimpleSignetService
     */
    public static SimpleSignetService getSimpleSignetService() throws JadeApplicationServiceNotAvailableException {
        // Resolves the SimpleSignetSearch lookup service, which also offers searchLibelle.
        return (SimpleSignetService) JadeApplicationServiceLocator.getInstance().getServiceImpl(SimpleSignetService.class);
    }

}
