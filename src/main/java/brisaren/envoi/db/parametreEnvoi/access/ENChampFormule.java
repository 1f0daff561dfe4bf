/*
 * Persists one row of table ENPPCH2, which links an ENChamp (PCH1ID) to a formula (PFO1ID) with an
 * active flag, keyed on PCH2ID. After a retrieve, it loads the matching ENChamp through
 * ENChampManager into the champ field, which is not written to any column. Before an add, it takes
 * a new id from _incCounter and reports errors for a duplicate (idChamp, idFormule) pair, an empty
 * idChamp or an empty csActive. The three checks are independent, so one add can collect several
 * errors.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeStringUtil;

public class ENChampFormule extends brisaren.globall.db.BEntity {

	private String idChamp = new String();
	private String csActive = new String();
	private String idChampFormule = new String();
	private String idFormule = new String();
	/**
	 * Linked ENChamp kept in memory only; setIdChamp, setCsGroupe and setCsChamp write into it,
	 * and _afterRetrieve replaces it.
	 */
	private ENChamp champ = new ENChamp();

	@Override
	protected void _afterRetrieve(BTransaction transaction) throws Exception {
		super._afterRetrieve(transaction);

		ENChampManager champsManager = new ENChampManager();

		champsManager.setSession(transaction.getSession());
		champsManager.setForIdChamp(getIdChamp());
		champsManager.find(transaction);

		// When no ENChamp matches, champ keeps its previous object instead of being cleared.
		if (champsManager.size() > 0) {
			setChamp((ENChamp) champsManager.getEntity(0));
		}
	}

	@Override
	protected void _beforeAdd(BTransaction transaction) throws Exception {
		setIdChampFormule(_incCounter(transaction, "0"));

		ENChampFormuleManager champFormules = new ENChampFormuleManager();

		champFormules.setSession(transaction.getSession());
		champFormules.setForIdChamp(getIdChamp());
		champFormules.setForIdFormule(getIdFormule());

		// Any existing link between the same champ and formula counts as a duplicate; the new id
		// assigned just above plays no part in this query.
		champFormules.find();

		if (champFormules.size() > 0) {
			_addError(transaction, getSession().getLabel("CHAMPS_FORMULE_EXISTE_DEJA"));
		}

		// Blank input such as "  " also fails here, because the value is trimmed before its length
		// is tested.
		if ((getIdChamp() == null) || (getIdChamp().trim().length() == 0)) {
			_addError(transaction, getSession().getLabel("CHAMPS_FORMULE_EMPTY"));
		}

		if (JadeStringUtil.isEmpty(getCsActive())) {
			_addError(transaction, getSession().getLabel("CHAMPS_FORMULE_ACTIVE_EMPTY"));
		}
	}

	@Override
	protected String _getTableName() {
		return "ENPPCH2";
	}

	@Override
	protected void _validate(brisaren.globall.db.BStatement statement) {
	}

	@Override
	protected void _writePrimaryKey(brisaren.globall.db.BStatement statement) throws Exception {
		statement.writeKey("PCH2ID", _dbWriteNumeric(statement.getTransaction(), getIdChampFormule(),
				"idChampformule - id champ formule - incrément. (clé primaire)"));
	}

	@Override
	protected void _readProperties(brisaren.globall.db.BStatement statement) throws Exception {
		idChamp = statement.dbReadNumeric("PCH1ID");
		csActive = statement.dbReadNumeric("PCH2AC");
		idChampFormule = statement.dbReadNumeric("PCH2ID");
		idFormule = statement.dbReadNumeric("PFO1ID");
	}

	@Override
	protected void _writeProperties(brisaren.globall.db.BStatement statement) throws Exception {
		statement.writeField("PCH1ID", _dbWriteNumeric(statement.getTransaction(), getIdChamp(),
				"idChamp - id champ - incrément (clé primaire)"));
		statement.writeField("PCH2AC", _dbWriteNumeric(statement.getTransaction(), getCsActive(),
				"csActive - si champ est activé alors à envoyer dans word(cs : ouinon)"));
		statement.writeField("PCH2ID", _dbWriteNumeric(statement.getTransaction(), getIdChampFormule(),
				"idChampformule - id champ formule - incrément. (clé primaire)"));
		statement.writeField("PFO1ID", _dbWriteNumeric(statement.getTransaction(), getIdFormule(),
				"idFormule - clé primaire du fichier des formules"));
	}

	/**
	 * @return Returns the idChamp.
	 */
	public String getIdChamp() {
		return idChamp;
	}

	/**
	 * @return Returns the csActive.
	 */
	public String getCsActive() {
		return csActive;
	}

	/**
	 * @return Returns the idChampFormule.
	 */
	public String getIdChampFormule() {
		return idChampFormule;
	}

	/**
	 * @return Returns the idFormule.
	 */
	public String getIdFormule() {
		return idFormule;
	}

	/**
	 * @param newIdChamp
	 *            The idChamp to set.
	 */
	public void setIdChamp(String newIdChamp) {
		// The nested champ gets the same id, so the linked object stays in step with PCH1ID.
		this.idChamp = newIdChamp;
		getChamp().setIdChamp(newIdChamp);
	}

	/**
	 * @param newCsActive
	 *            The csActive to set.
	 */
	public void setCsActive(String newCsActive) {
		this.csActive = newCsActive;
	}

	/**
	 * @param newIdChampformule
	 *            The idChampFormule to set.
	 */
	public void setIdChampFormule(String newIdChampformule) {
		this.idChampFormule = newIdChampformule;
	}

	/**
	 * @param newIdFormule
	 *            The idFormule to set.
	 */
	public void setIdFormule(String newIdFormule) {
		this.idFormule = newIdFormule;
	}

	public ENChamp getChamp() {
		return champ;
	}

	public void setChamp(ENChamp champ) {
		this.champ = champ;
	}

	/**
	 * Sets the group only on the linked ENChamp; ENPPCH2 has no column for it, so the value is not
	 * saved with this row.
	 */
	public void setCsGroupe(String csGroupe) {
		getChamp().setCsGroupe(csGroupe);
	}

	public void setCsChamp(String csChamp) {
		getChamp().setCsChamp(csChamp);
	}
}
