/*
 * Persists links between champs and formules through ENChampFormule entities built fresh from the
 * business model on each call, and runs searches through JadePersistenceManager. create, update
 * and delete copy ids and the active code onto a new entity and then call add, update or delete.
 * Failures inside the try blocks, including a NullPointerException from a missing nested model,
 * are rethrown as ChampException. A second delete overload removes an ENFormule for a FormuleList.
 * Searches cast the generic search result back to the caller's search model type.
 */
package ch.brisaren.envoi.businessimpl.services.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.ChampException;
import ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi.FormuleListException;
import ch.brisaren.envoi.business.models.parametrageEnvoi.ChampFormule;
import ch.brisaren.envoi.business.models.parametrageEnvoi.ChampFormuleSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleList;
import ch.brisaren.envoi.business.services.models.parametrageEnvoi.ChampFormuleService;

import brisaren.envoi.db.parametreEnvoi.access.ENChampFormule;
import brisaren.envoi.db.parametreEnvoi.access.ENFormule;
import brisaren.jade.exception.JadePersistenceException;
import brisaren.jade.persistence.JadePersistenceManager;

public class ChampFormuleServiceImpl implements ChampFormuleService {

	@Override
	public ChampFormule create(ChampFormule champFormule) throws JadePersistenceException, ChampException {
		try {
			ENChampFormule champform = new ENChampFormule();

			// Both the champ and the formule must be set on the model; if one is missing, the
			// NullPointerException is caught below and rethrown as ChampException.
			champform.setIdChamp(champFormule.getChamp().getId());
			champform.setIdFormule(champFormule.getFormule().getId());
			champform.setCsActive(champFormule.getChampformule().getCsActive());

			champform.add();

			// The input model is returned as received; no id produced by add is copied back onto
			// it.
			return champFormule;
		} catch (Exception e) {
			throw new ChampException("Unable to add champ formule", e);
		}
	}

	@Override
	public ChampFormule delete(ChampFormule champFormule) throws JadePersistenceException, ChampException {
		try {
			ENChampFormule champform = new ENChampFormule();
			// Only the link id is set before delete, so that id alone identifies the row to
			// remove.
			champform.setIdChampFormule(champFormule.getId());
			champform.delete();
			return champFormule;
		} catch (Exception e) {
			throw new ChampException("Unable to delete Champ formule", e);
		}
	}

	public FormuleList delete(FormuleList formuleList) throws JadePersistenceException, FormuleListException {

		// This check and the id copying below run outside the try, so a null model or a missing
		// definition formule is not wrapped by the catch below.
		if (formuleList == null) {
			throw new FormuleListException("Unable to update formule, the model passed is null!");
		}

		ENFormule formule = new ENFormule();
		formule.setIdFormule(formuleList.getId());
		formule.setIdDefinitionFormule(formuleList.getDefinitionformule().getId());

		try {
			formule.delete();
			return null;
		} catch (Exception e) {
			throw new FormuleListException("Unable to delete formule", e);
		}

	}

	@Override
	public ChampFormuleSearch findChampList(ChampFormuleSearch searchModel) throws JadePersistenceException,
			ChampException {
		// Unlike search, there is no null check here, so a null model goes straight to
		// JadePersistenceManager.search.
		return (ChampFormuleSearch) JadePersistenceManager.search(searchModel);
	}

	@Override
	public ChampFormuleSearch search(ChampFormuleSearch champFormuleSearch) throws JadePersistenceException,
			ChampException {
		if (champFormuleSearch == null) {
			throw new ChampException("Unable to search champ formule, the search model passed is null!");
		}
		return (ChampFormuleSearch) JadePersistenceManager.search(champFormuleSearch);
	}

	@Override
	public ChampFormule update(ChampFormule champFormule) throws JadePersistenceException, ChampException {

		if (champFormule == null) {
			throw new ChampException("Unable to update formule, the model passed is null!");
		}

		try {

			ENChampFormule champform = new ENChampFormule();
			champform.setIdChampFormule(champFormule.getId());
			champform.setIdChamp(champFormule.getChamp().getId());
			champform.setIdFormule(champFormule.getFormule().getId());
			champform.setCsActive(champFormule.getChampformule().getCsActive());

			// The spy of the nested champformule goes onto the entity's champ and the model's own
			// spy onto the link entity, so both are set before update runs.
			champform.getChamp().populateSpy(champFormule.getChampformule().getSpy());
			champform.populateSpy(champFormule.getSpy());

			champform.update();
			return champFormule;
		} catch (Exception e) {
			throw new ChampException("Unable to update Champ formule", e);
		}
	}

}
