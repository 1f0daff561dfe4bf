package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeStringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * An original envoi. On retrieve it also loads its status label, signatures, reminders, all
 * options and send parameters.
 */
public class ENEnvoiOriginal extends ENEnvoi {

	/**
	 * Code système pour la valeur <b>Original</b> du champ csTypeEnvoi.
	 */
	public final static String CS_TYPE_ENVOI_ORIGINAL = "32000038";

	private String lastStatut = new String();
	/**
	 * This field hides the parent's option, and getOption/setOption are overridden to use it.
	 * Callers of getOption therefore see the value set here, not the one loaded by
	 * ENEnvoi._afterRetrieve.
	 */
	private ENOption option = new ENOption();

	/**
	 * _afterRetrieve replaces these lists with new ones before it fills them.
	 */
	private Collection collSignature = new ArrayList();
	private Collection collEnvoiRappel = new ArrayList();
	private Collection collOption = new ArrayList();
	private Collection collParamEnvoi = new ArrayList();

	/**
	 * Constructeur de ENEnvoiOriginal.
	 */
	public ENEnvoiOriginal() {
		super();
		setCsTypeEnvoi(CS_TYPE_ENVOI_ORIGINAL);
	}

	@Override
	protected void _afterRetrieve(BTransaction transaction) throws Exception {
		super._afterRetrieve(transaction);
		collSignature = new ArrayList();
		collEnvoiRappel = new ArrayList();
		collOption = new ArrayList();
		collParamEnvoi = new ArrayList();

		// Statut
		ENStatutManager statutManager = new ENStatutManager();
		statutManager.setSession(transaction.getSession());
		statutManager.setForIdEnvoi(this.getIdEnvoi());
		statutManager.find();
		if (statutManager.size() > 0) {
			// Only the first status row is used. It is stored as the session's code label, not as
			// the raw code.
			setLastStatut(transaction.getSession().getCodeLibelle(((ENStatut) statutManager.getEntity(0)).getCsStatut()));
		}

		// Signatures
		ENSignatureManager signatureManager = new ENSignatureManager();
		signatureManager.setSession(transaction.getSession());
		signatureManager.setForIdEnvoi(this.getIdEnvoi());
		signatureManager.find();
		for (int i = 0; i < signatureManager.size(); i++) {
			collSignature.add(signatureManager.getEntity(i));
		}

		// Rappel
		ENEnvoiRappelManager rappelManager = new ENEnvoiRappelManager();
		rappelManager.setSession(transaction.getSession());
		rappelManager.setForIdEnvoi(this.getIdEnvoi());
		rappelManager.find();
		for (int i = 0; i < rappelManager.size(); i++) {
			collEnvoiRappel.add(rappelManager.getEntity(i));
		}

		// Option
		ENOptionManager optionManager = new ENOptionManager();
		optionManager.setSession(transaction.getSession());
		optionManager.setForIdEnvoi(this.getIdEnvoi());
		optionManager.find();
		// Every option row is added to collOption. option ends up holding the last row found, or
		// stays unchanged when there is none.
		for (int i = 0; i < optionManager.size(); i++) {
			collOption.add(optionManager.getEntity(i));
			option = (ENOption) optionManager.getEntity(i);
		}
		ENParametreEnvoiManager parametreEnvoiManager = new ENParametreEnvoiManager();
		parametreEnvoiManager.setSession(transaction.getSession());
		parametreEnvoiManager.setForIdEnvoi(this.getIdEnvoi());
		parametreEnvoiManager.find();
		for (int i = 0; i < parametreEnvoiManager.size(); i++) {
			collParamEnvoi.add(parametreEnvoiManager.getEntity(i));
		}
	}

	/**
	 * Method getLastStatut.
	 *
	 * @return String le dernier statut de cet envoi
	 */
	public String getLastStatut() {
		return lastStatut;
	}

	/**
	 * Method setLastStatut.
	 *
	 * @param newLastStatut
	 *            le dernier statut de cet envoi
	 */
	public void setLastStatut(String newLastStatut) {
		lastStatut = newLastStatut;
	}

	/**
	 * Method getCollSignature.
	 *
	 * @return Collection les signatures associées à cet envoi
	 */
	public Collection getCollSignature() {
		return collSignature;
	}

	/**
	 * Method setCollSignature.
	 *
	 * @param newCollSignature
	 *            les signatures associées à cet envoi
	 */
	public void setCollSignature(Collection newCollSignature) {
		collSignature = newCollSignature;
	}

	/**
	 * Method getCollEnvoiRappel.
	 *
	 * @return Collection les rappels associés à cet envoi
	 */
	public Collection getCollEnvoiRappel() {
		return collEnvoiRappel;
	}

	/**
	 * Method setCollEnvoiRappel.
	 *
	 * @param newCollEnvoiRappel
	 *            les rappels associés à cet envoi
	 */
	public void setCollEnvoiRappel(Collection newCollEnvoiRappel) {
		collEnvoiRappel = newCollEnvoiRappel;
	}

	/**
	 * Method getCollOption.
	 *
	 * @return Collection les options associées à cet envoi
	 */
	public Collection getCollOption() {
		return collOption;
	}

	/**
	 * Method setCollOption.
	 *
	 * @param newCollOption
	 *            les options associées à cet envoi
	 */
	public void setCollOption(Collection newCollOption) {
		collOption = newCollOption;
	}

	/**
	 * Method getOption.
	 *
	 * @return ENOption obtenir les options collées à l'envoi
	 */
	@Override
	public ENOption getOption() {
		return option;
	}

	/**
	 * Method setOption.
	 *
	 * @param newOption
	 *            définir les options pour l'envoi
	 */
	@Override
	public void setOption(ENOption newOption) {
		option = newOption;
	}

	/**
	 * Method getCollParamEnvoi.
	 *
	 * @return Collection param envoi attachées à cet envoi
	 */
	public Collection getCollParamEnvoi() {
		return collParamEnvoi;
	}

	/**
	 * Method setCollParamEnvoi.
	 *
	 * @param newCollParamEnvoi
	 *            param envoi attachées à cet envoi
	 */
	public void setCollParamEnvoi(Collection newCollParamEnvoi) {
		collParamEnvoi = newCollParamEnvoi;
	}

	/**
	 * Comparaison des signatures de cet envoi et des paramètres d'envoi
	 *
	 * @param original
	 * @return boolean
	 */
	public boolean compare(ENEnvoiOriginal original) {

		Object[] signatures = this.getCollSignature().toArray();
		Object[] otherSignatures = original.getCollSignature().toArray();
		boolean isEgaux = signatures.length == otherSignatures.length;

		for (int i = 0; i < otherSignatures.length && isEgaux; i++) {
			// Phase de recherche de la signature
			isEgaux = false;
			for (int j = 0; j < signatures.length && !isEgaux; j++) {
				isEgaux = ((ENSignature) signatures[j]).getIdUtilisateur().equals(
						((ENSignature) otherSignatures[i]).getIdUtilisateur())
						&& ((ENSignature) signatures[j]).getPosition().equals(((ENSignature) otherSignatures[i]).getPosition());
			}
		}

		Object[] paramEnvois = this.getCollParamEnvoi().toArray();
		Object[] otherParamEnvois = original.getCollParamEnvoi().toArray();
		isEgaux = isEgaux && paramEnvois.length == otherParamEnvois.length;

		// Reference ids are compared only when each side has exactly one send parameter. Reminder
		// ids are compared only when both are non-empty. Example: two single parameters with equal
		// reference ids, where one reminder id is empty, count as equal.
		if (paramEnvois.length == 1 && otherParamEnvois.length == 1 && isEgaux) {
			isEgaux = ((ENParametreEnvoi) paramEnvois[0]).getIdReferenceRef().equals(
					((ENParametreEnvoi) otherParamEnvois[0]).getIdReferenceRef());

			if (!JadeStringUtil.isEmpty(((ENParametreEnvoi) paramEnvois[0]).getIdRappelRef())
					&& !JadeStringUtil.isEmpty(((ENParametreEnvoi) otherParamEnvois[0]).getIdRappelRef()) && isEgaux) {
				isEgaux = ((ENParametreEnvoi) paramEnvois[0]).getIdRappelRef().equals(
						((ENParametreEnvoi) otherParamEnvois[0]).getIdRappelRef());
			}
		}

		return isEgaux;
	}

	/**
	 * @param signatures
	 * @param parametreEnvoi
	 * @return Map renvoie une map contenant la liste des signatures et le parametreEnvoi associé
	 */
	public HashMap findSignatureAndParamEnvoi(Collection signatures, ENParametreEnvoi parametreEnvoi) {
		// A key is filled only when the caller's value is missing and this envoi has its own data.
		// When the caller supplies both values, the returned map is empty.
		HashMap container = new HashMap();

		if ((parametreEnvoi == null || JadeStringUtil.isEmpty(parametreEnvoi.getIdRappelRef()))
				&& this.getCollParamEnvoi().size() > 0) {
			Object[] paramEnvois = this.getCollParamEnvoi().toArray();
			for (int i = 0; i < paramEnvois.length
					&& (parametreEnvoi == null || JadeStringUtil.isEmpty(parametreEnvoi.getIdRappelRef())); i++) {

				// The loop writes to the same key each time, so with three send parameters the map
				// holds the third.
				container.put("parametreEnvoi", paramEnvois[i]);
			}
		}

		if ((signatures == null || signatures.size() == 0) && this.getCollSignature().size() > 0) {
			signatures = new ArrayList();
			for (int i = 0; i < this.getCollSignature().size(); i++) {
				// The cast needs collSignature to be an ArrayList. Setting another Collection type
				// through setCollSignature makes this line throw ClassCastException.
				signatures.add(((ArrayList) this.getCollSignature()).get(i));
			}
			// A new list is built, so later changes to it leave collSignature untouched.
			container.put("signatures", signatures);
		}

		return container;
	}
}
