/*
 * Persists one row of table ENPPCH1 through the BEntity framework hooks. _readProperties and
 * _writeProperties map each field to a PCH1 column, and _writePrimaryKey keys the row on PCH1ID.
 * Before an add, the id is drawn from _incCounter; then both add and update run checkDbUnicity,
 * which queries ENChampManager for rows sharing csChamp and csGroupe. A delete is refused while
 * ENUtil.isReferencedBy reports this idChamp through ENChampFormuleManager. Every field is a
 * String, numeric columns included, and starts as an empty string.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.envoi.util.ENUtil;
import brisaren.globall.db.BTransaction;

public class ENChamp extends brisaren.globall.db.BEntity {

	/**
	 * Each field starts as an empty string rather than null, so getters return "" on a fresh
	 * entity; the code-valued fields hold numeric columns as text.
	 */
	private String csChamp = new String();
	private String csGroupe = new String();
	private String idChamp = new String();
	private String labelValeurDefaut = new String();
	private String csLabelAComplement = new String();
	private String csTypeChamp = new String();
	private String idSignet = new String();

	/**
	 * The id must be set before checkDbUnicity runs. The check tells duplicates from the row
	 * itself by comparing idChamp, and a freshly drawn id matches no stored row, so any existing
	 * row with the same pair is reported.
	 */
	protected void _beforeAdd(BTransaction transaction) throws Exception {
		setIdChamp(_incCounter(transaction, "0"));
		checkDbUnicity(transaction);
	}

	@Override
	protected void _beforeUpdate(BTransaction transaction) throws Exception {
		// Calls the parent hook first, then applies the same uniqueness rule as an add.
		super._beforeUpdate(transaction);
		checkDbUnicity(transaction);
	}

	/**
	 * Reports an error when another row already uses the same (csChamp, csGroupe) pair. Example:
	 * updating row 12 with a pair the query finds on rows 12 and 15 gives one error, from row 15;
	 * finding only row 12 gives none. The manager skips empty filters, so an empty csGroupe widens
	 * the query to csChamp alone.
	 */
	private void checkDbUnicity(BTransaction transaction) throws Exception {

		ENChampManager champsManager = new ENChampManager();

		champsManager.setSession(transaction.getSession());
		champsManager.setForCsChamp(getCsChamp());
		champsManager.setForCsGroupe(getCsGroupe());
		champsManager.find(transaction);

		// the record being updated is not a duplicate of itself
		for (int i = 0; i < champsManager.size(); i++) {
			ENChamp existing = (ENChamp) champsManager.getEntity(i);
			if (!existing.getIdChamp().equals(getIdChamp())) {
				_addError(transaction, getSession().getLabel("CHAMPS_ALREADY_EXIST_FOR_GROUP"));
				// One error is enough, however many duplicates exist.
				break;
			}
		}
	}

	@Override
	protected String _getTableName() {
		return "ENPPCH1";
	}

	@Override
	protected void _validate(brisaren.globall.db.BStatement statement) {
	}

	@Override
	protected void _beforeDelete(BTransaction transaction) throws Exception {
		super._beforeDelete(transaction);

		// The delete gets the CHAMP_LINKED_CHAMP_FORMULE error when ENUtil.isReferencedBy reports
		// this idChamp through ENChampFormuleManager and its setForIdChamp filter.
		if (ENUtil.isReferencedBy(getSession(), ENChampFormuleManager.class, "setForIdChamp", getIdChamp())) {
			_addError(transaction, getSession().getLabel("CHAMP_LINKED_CHAMP_FORMULE"));
		}
	}

	@Override
	protected void _writePrimaryKey(brisaren.globall.db.BStatement statement) throws Exception {
		statement.writeKey("PCH1ID", _dbWriteNumeric(statement.getTransaction(), getIdChamp(),
				"idChamp - id champ - incrément (clé primaire)"));
	}

	@Override
	protected void _readProperties(brisaren.globall.db.BStatement statement) throws Exception {
		// Every column except PCH1BL is read as numeric into a String field; PCH1BL holds the
		// default-value label as text.
		csChamp = statement.dbReadNumeric("PCH1CH");
		csGroupe = statement.dbReadNumeric("PCH1GR");
		idChamp = statement.dbReadNumeric("PCH1ID");
		labelValeurDefaut = statement.dbReadString("PCH1BL");
		csLabelAComplement = statement.dbReadNumeric("PCH1CP");
		csTypeChamp = statement.dbReadNumeric("PCH1TY");
		idSignet = statement.dbReadNumeric("PCH1IS");
	}

	@Override
	protected void _writeProperties(brisaren.globall.db.BStatement statement) throws Exception {
		// PCH1ID is written here as a field, in addition to being the key in _writePrimaryKey; the
		// third argument of each _dbWrite call is the description text given for that column.
		statement.writeField("PCH1CH", _dbWriteNumeric(statement.getTransaction(), getCsChamp(),
				"csChamp - champ à envoyer dans word si activé (cs : signet_doc)"));
		statement.writeField("PCH1GR", _dbWriteNumeric(statement.getTransaction(), getCsGroupe(),
				"csGroupe - groupe de champs (cs : grp_signet)"));
		statement.writeField("PCH1ID", _dbWriteNumeric(statement.getTransaction(), getIdChamp(),
				"idChamp - id champ - incrément (clé primaire)"));
		statement.writeField("PCH1BL", _dbWriteString(statement.getTransaction(), getLabelValeurDefaut(),
				"defValLbl - label représentant la valeur par defaut du champ"));
		statement.writeField("PCH1CP", _dbWriteNumeric(statement.getTransaction(), getCsLabelAComplement(),
				"csLblACpl - CS OUI-NON si le label à un complément dynamique"));
		statement.writeField("PCH1TY", _dbWriteNumeric(statement.getTransaction(), getCsTypeChamp(),
				"csType - CS type de champs (cs : type_signet)"));
		statement.writeField("PCH1IS", _dbWriteNumeric(statement.getTransaction(), getIdSignet(),
				"idSignet - Clé étrangère du fichier Signet"));
	}

	/**
	 * @return Returns the csChamp.
	 */
	public String getCsChamp() {
		return csChamp;
	}

	/**
	 * @return Returns the csGroupe.
	 */
	public String getCsGroupe() {
		return csGroupe;
	}

	/**
	 * @return Returns the idChamp.
	 */
	public String getIdChamp() {
		return idChamp;
	}

	/**
	 * @return Returns the idSignet.
	 */
	public String getIdSignet() {
		return idSignet;
	}

	/**
	 * @param newCsChamp
	 *            The csChamp to set.
	 */
	public void setCsChamp(String newCsChamp) {
		this.csChamp = newCsChamp;
	}

	/**
	 * @param newCsGroupe
	 *            The csGroupe to set.
	 */
	public void setCsGroupe(String newCsGroupe) {
		this.csGroupe = newCsGroupe;
	}

	/**
	 * @param newIdChamp
	 *            The idChamp to set.
	 */
	public void setIdChamp(String newIdChamp) {
		this.idChamp = newIdChamp;
	}

	/**
	 * @param newIdSignet
	 *            The idSignet to set.
	 */
	public void setIdSignet(String newIdSignet) {
		this.idSignet = newIdSignet;
	}

	/**
	 * @return Returns the csLabelAComplement.
	 */
	public String getCsLabelAComplement() {
		return csLabelAComplement;
	}

	/**
	 * @return Returns the labelValeurDefaut.
	 */
	public String getLabelValeurDefaut() {
		return labelValeurDefaut;
	}

	/**
	 * @param newCsLabelAComplement
	 *            The csLabelAComplement to set.
	 */
	public void setCsLabelAComplement(String newCsLabelAComplement) {
		this.csLabelAComplement = newCsLabelAComplement;
	}

	/**
	 * @param newLabelValeurDefaut
	 *            The labelValeurDefaut to set.
	 */
	public void setLabelValeurDefaut(String newLabelValeurDefaut) {
		this.labelValeurDefaut = newLabelValeurDefaut;
	}

	public String getCsTypeChamp() {
		return csTypeChamp;
	}

	public void setCsTypeChamp(String newCsTypeChamp) {
		this.csTypeChamp = newCsTypeChamp;
	}
}
