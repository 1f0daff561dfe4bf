package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.envoi.constantes.ENConstantes;
import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

/**
 * Link in ENPPGR1 between a formule and a field group code (csGroupe). Adding one also creates any
 * missing champ-formule links for that group.
 */
public class ENGroupeChamps extends BEntity {

	private java.lang.String idFormule = new String();
	private java.lang.String csGroupe = new String();
	private java.lang.String idGroupe = new String();

	protected void _afterAdd(BTransaction transaction) throws java.lang.Exception {
		super._afterAdd(transaction);

		// on associe tous les champs du groupe csGroupe (grp_signet) à la formule en créant les liens
		// champ-formule manquants
		ENChampManager champsManager = new ENChampManager();
		champsManager.setSession(transaction.getSession());
		champsManager.setForCsGroupe(this.getCsGroupe());
		champsManager.find(transaction);

		// For each champ of the group, one lookup is made on formule plus champ, and a link is
		// inserted only when none exists, so repeating the add creates no duplicate links. Every
		// insert uses the transaction of the add, and each new link gets csActive CS_OUI.
		for (int i = 0; i < champsManager.size(); i++) {
			// manager champs
			ENChamp champ = (ENChamp) champsManager.getEntity(i);

			// manager champsformule
			ENChampFormuleManager champFormulesManager = new ENChampFormuleManager();
			champFormulesManager.setSession(transaction.getSession());
			champFormulesManager.setForIdFormule(this.getIdFormule());
			champFormulesManager.setForIdChamp(champ.getIdChamp());
			champFormulesManager.find(transaction);
			if (champFormulesManager.size() != 0) {
				// le lien existe déjà
			} else {
				// on insère le lien
				ENChampFormule champFormule = new ENChampFormule();
				champFormule.setIdChamp(champ.getIdChamp());
				champFormule.setIdFormule(this.getIdFormule());
				champFormule.setCsActive(ENConstantes.CS_OUI);
				champFormule.setSession(transaction.getSession());
				champFormule.add(transaction);
			}
		}

	}

	protected void _beforeAdd(BTransaction transaction) throws java.lang.Exception {
		// The duplicate check runs before the insert. It records an error through _addError
		// instead of throwing.
		setIdGroupe(_incCounter(transaction, "0"));
		checkGroupIntegrity(transaction);
	}

	@Override
	protected void _beforeUpdate(BTransaction transaction) throws Exception {
		super._beforeUpdate(transaction);
		// Updates run the same duplicate check as adds.
		checkGroupIntegrity(transaction);
	}

	/**
	 * Checks the group integrity
	 * 
	 * @param transaction
	 * @throws Exception
	 */
	private void checkGroupIntegrity(BTransaction transaction) throws Exception {
		// Vérifie qu'il n'existe pas déjà une association ayant pour
		// formule l'id passé et groupe le csgroupe passé
		ENGroupeChampsManager groupeChamps = new ENGroupeChampsManager();
		// If csGroupe or idFormule is empty, the manager drops that filter. The check then matches
		// any row with the other value, or any row at all when both are empty.
		groupeChamps.setSession(transaction.getSession());
		groupeChamps.setForCsGroupe(this.getCsGroupe());
		groupeChamps.setForIdFormule(this.getIdFormule());
		groupeChamps.find();
		// The link being updated is found as well and does not count as a duplicate.
		if (groupeChamps.size() > 1 || (groupeChamps.size() == 1
				&& !getIdGroupe().equals(((ENGroupeChamps) groupeChamps.getEntity(0)).getIdGroupe()))) {
			_addError(transaction, getSession().getLabel("GROUPE_FORMULE_LINK_EXISTE_DEJA"));
		}
	}

	protected String _getTableName() {
		return "ENPPGR1";
	}

	protected void _validate(BStatement statement) throws java.lang.Exception {
	}

	protected void _writePrimaryKey(BStatement statement) throws java.lang.Exception {

		statement.writeKey("PGR1ID", this._dbWriteNumeric(statement.getTransaction(), this.getIdGroupe(),
				"idGroupe - id groupe - incrément (clé primaire)"));
	}

	protected void _readProperties(BStatement statement) throws java.lang.Exception {
		idFormule = statement.dbReadNumeric("PFO1ID");
		csGroupe = statement.dbReadNumeric("PGR1GR");
		idGroupe = statement.dbReadNumeric("PGR1ID");
	}

	protected void _writeProperties(BStatement statement) throws java.lang.Exception {

		statement
				.writeField("PFO1ID", this._dbWriteNumeric(statement.getTransaction(), this.getIdFormule(),
						"idFormule - clé primaire du fichier des formules"));
		statement.writeField("PGR1GR", this._dbWriteNumeric(statement.getTransaction(), this.getCsGroupe(),
				"csGroupe - groupe de champs (cs : grp_signet)"));
		statement.writeField("PGR1ID", this._dbWriteNumeric(statement.getTransaction(), this.getIdGroupe(),
				"idGroupe - id groupe - incrément (clé primaire)"));
	}

	public java.lang.String getIdFormule() {
		return idFormule;
	}

	public java.lang.String getCsGroupe() {
		return csGroupe;
	}

	public java.lang.String getIdGroupe() {
		return idGroupe;
	}

	public void setIdFormule(java.lang.String newIdFormule) {
		idFormule = newIdFormule;
	}

	public void setCsGroupe(java.lang.String newCsGroupe) {
		csGroupe = newCsGroupe;
	}

	public void setIdGroupe(java.lang.String newIdGroupe) {
		idGroupe = newIdGroupe;
	}

}
