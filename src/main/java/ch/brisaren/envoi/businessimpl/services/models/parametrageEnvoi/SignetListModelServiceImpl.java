/*
 * Manages signets attached to formules as pairs of a SimpleSignetModel and a SimpleSignetJointure
 * linking a signet id to a formule id. Writes go through the simple signet and jointure services
 * from ENServiceLocator. The signet is created first so that its id can be put on the jointure.
 * The results of these service calls are stored back on the SignetListModel, which is returned.
 * Searches fix the search size, and in the find methods also the where and order keys, before
 * calling JadePersistenceManager. Failures in the write methods are rethrown as
 * SignetListModelException.
 */
package ch.brisaren.envoi.businessimpl.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.SignetListModelException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SignetAddSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SignetListModel;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SignetListModelSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleSignetJointure;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleSignetModel;
import ch.brisaren.envoi.business.services.ENServiceLocator;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.SignetListModelService;

import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.persistence.JadePersistenceManager;

public class SignetListModelServiceImpl implements SignetListModelService {

    @Override
    public SignetListModel create(SignetListModel signetListModel) throws JadePersistenceException,
            SignetListModelException {
        try {
            SimpleSignetModel currentSignet = signetListModel.getSimpleSignetModel();
            // The signet must exist before the jointure, because its returned id is the one copied
            // into the jointure below.
            currentSignet = ENServiceLocator.getSimpleSignetModelService().create(currentSignet);
            SimpleSignetJointure currentJointure = signetListModel.getSimpleSignetJointure();
            currentJointure.setIdSignet(currentSignet.getId());
            // The formule id is read from getFormuleList().getFormule(), so both must be set on
            // the model; otherwise the catch below reports a failed create.
            currentJointure.setIdFormule(signetListModel.getFormuleList().getFormule().getId());
            currentJointure = ENServiceLocator.getSimpleSignetJointureService().create(currentJointure);

            // The objects returned by the two create calls replace the ones on the model, so the
            // caller sees what the services produced.
            signetListModel.setSimpleSignetJointure(currentJointure);
            signetListModel.setSimpleSignetModel(currentSignet);

            return signetListModel;
        } catch (Exception e) {
            throw new SignetListModelException("Unable to create signet list model", e);
        }

    }

    @Override
    public SignetListModel createJointure(SignetListModel signetListModel) throws JadePersistenceException,
            SignetListModelException {
        try {
            SimpleSignetModel currentSignet = new SimpleSignetModel();
            // No signet is created here; the existing one is read by the signet id already on the
            // jointure, and the read result is placed on the model.
            currentSignet.setId(signetListModel.getSimpleSignetJointure().getIdSignet());
            currentSignet = ENServiceLocator.getSimpleSignetModelService().read(currentSignet);
            SimpleSignetJointure currentJointure = signetListModel.getSimpleSignetJointure();
            currentJointure.setIdSignet(signetListModel.getSimpleSignetJointure().getIdSignet());
            currentJointure.setIdFormule(signetListModel.getSimpleSignetJointure().getIdFormule());
            // The jointure keeps the signet and formule ids the caller supplied, so an existing
            // signet gets linked to the given formule.
            currentJointure = ENServiceLocator.getSimpleSignetJointureService().create(currentJointure);

            signetListModel.setSimpleSignetJointure(currentJointure);
            signetListModel.setSimpleSignetModel(currentSignet);
            return signetListModel;
        } catch (Exception e) {
            throw new SignetListModelException("Unable to create signet list model", e);
        }
    }

    @Override
    public SignetListModel delete(SignetListModel signetListModel) throws JadePersistenceException,
            SignetListModelException {

        try {
            SimpleSignetModel currentSignet = signetListModel.getSimpleSignetModel();
            // The signet is deleted before its jointure; if the jointure delete then fails, the
            // caller gets SignetListModelException after the signet delete has already been
            // issued.
            currentSignet = ENServiceLocator.getSimpleSignetModelService().delete(currentSignet);
            SimpleSignetJointure currentJointure = signetListModel.getSimpleSignetJointure();

            currentJointure = ENServiceLocator.getSimpleSignetJointureService().delete(currentJointure);

            signetListModel.setSimpleSignetJointure(currentJointure);
            signetListModel.setSimpleSignetModel(currentSignet);

            return signetListModel;
        } catch (Exception e) {
            throw new SignetListModelException("Unable to delete signet list model", e);
        }
    }

    @Override
    public SignetListModel deleteJointure(SignetListModel signetListModel) throws JadePersistenceException,
            SignetListModelException {
        try {
            // Only the link is removed; the signet record itself is not deleted, and the model is
            // returned unchanged.
            ENServiceLocator.getSimpleSignetJointureService().delete(signetListModel.getSimpleSignetJointure());

            return signetListModel;
        } catch (Exception e) {
            throw new SignetListModelException("Unable to delete signet list model", e);
        }
    }

    @Override
    public SignetAddSearch findAddSignet(SignetAddSearch signetAddSearch) throws JadePersistenceException,
            SignetListModelException {
        // The search size, where key and order key are overwritten on every call, so values set by
        // the caller for them are discarded. There is no null check, so a null model fails with a
        // NullPointerException on this first call.
        signetAddSearch.setDefinedSearchSize(0);
        signetAddSearch.setWhereKey("libelle");
        // The order key is cleared here, whereas findSignet orders by libelleOrder.
        signetAddSearch.setOrderKey(null);

        return (SignetAddSearch) JadePersistenceManager.search(signetAddSearch);
    }

    @Override
    public SignetListModelSearch findSignet(SignetListModelSearch signetListModelSearch)
            throws JadePersistenceException, SignetListModelException {
        signetListModelSearch.setDefinedSearchSize(0);
        signetListModelSearch.setWhereKey("libelle");
        // With the where key libelle and the order key libelleOrder, this differs from
        // findAddSignet only in ordering and in the model type searched.
        signetListModelSearch.setOrderKey("libelleOrder");
        return (SignetListModelSearch) JadePersistenceManager.search(signetListModelSearch);
    }

    @Override
    public SignetListModelSearch search(SignetListModelSearch signetListModelSearch) throws JadePersistenceException,
            SignetListModelException {

        if (signetListModelSearch == null) {
            throw new SignetListModelException("Unable to search signet model, the search model passed is null!");
        }
        // Only the search size is forced; any where key or order key set by the caller is kept,
        // unlike in the find methods.
        signetListModelSearch.setDefinedSearchSize(0);
        return (SignetListModelSearch) JadePersistenceManager.search(signetListModelSearch);
    }

    @Override
    public SignetListModel update(SignetListModel signetListModel) throws JadePersistenceException,
            SignetListModelException {
        try {
            SimpleSignetModel currentSignet = signetListModel.getSimpleSignetModel();
            // The signet is updated before the jointure; if the jointure update fails, the caller
            // gets SignetListModelException after the signet update has already been issued.
            currentSignet = ENServiceLocator.getSimpleSignetModelService().update(currentSignet);

            SimpleSignetJointure currentJointure = signetListModel.getSimpleSignetJointure();
            currentJointure = ENServiceLocator.getSimpleSignetJointureService().update(currentJointure);

            signetListModel.setSimpleSignetJointure(currentJointure);
            signetListModel.setSimpleSignetModel(currentSignet);

            return signetListModel;
        } catch (Exception e) {
            throw new SignetListModelException("Unable to update signet list model", e);
        }
    }

}
