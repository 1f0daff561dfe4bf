/*
 * Maps one row of table ENPPFO2, a typed complement value attached to a formula, onto four String
 * fields, keyed on PFO2ID. The class is abstract, so rows are handled through a subclass. The only
 * add-time step draws the new PFO2ID from _incCounter; unlike ENChampFormule, no duplicate or
 * empty-value check is made.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BTransaction;

public abstract class ENComplementFormule extends brisaren.globall.db.BEntity {

	/**
	 * All fields start as empty strings and hold numeric columns as text.
	 */
	private String idTypeFormule = new String();
	private String csValeur = new String();
	private String idFormule = new String();
	private String csTypeFormule = new String();

	@Override
	protected void _beforeAdd(BTransaction transaction) throws Exception {
		// The key is set here, before the write, because _writePrimaryKey and _writeProperties
		// both read getIdTypeFormule.
		setIdTypeFormule(_incCounter(transaction, "0"));
	}

	@Override
	protected String _getTableName() {
		return "ENPPFO2";
	}

	/**
	 * No checks are made at validation time.
	 */
	@Override
	protected void _validate(brisaren.globall.db.BStatement statement) {
	}

	@Override
	protected void _writePrimaryKey(brisaren.globall.db.BStatement statement) throws Exception {
		statement.writeKey("PFO2ID", _dbWriteNumeric(statement.getTransaction(), getIdTypeFormule(),
				"idTypeFormule - id type de formule - incrément (clé primaire)"));
	}

	@Override
	protected void _readProperties(brisaren.globall.db.BStatement statement) throws Exception {
		// PFO1ID is the formula key, shared with the column of the same name in ENChampFormule;
		// PFO2FO holds the complement type.
		idTypeFormule = statement.dbReadNumeric("PFO2ID");
		csValeur = statement.dbReadNumeric("PFO2VA");
		idFormule = statement.dbReadNumeric("PFO1ID");
		csTypeFormule = statement.dbReadNumeric("PFO2FO");
	}

	@Override
	protected void _writeProperties(brisaren.globall.db.BStatement statement) throws Exception {
		// PFO2ID is written both here and as the key; the other three columns carry the value, the
		// formula id and the complement type.
		statement.writeField("PFO2ID", _dbWriteNumeric(statement.getTransaction(), getIdTypeFormule(),
				"idTypeFormule - id type de formule - incrément (clé primaire)"));
		statement.writeField("PFO2VA", _dbWriteNumeric(statement.getTransaction(), getCsValeur(),
				"csValeur - valeur complément formule (ex. cs : ouinon)"));
		statement.writeField("PFO1ID", _dbWriteNumeric(statement.getTransaction(), getIdFormule(),
				"idFormule - clé primaire du fichier des formules"));
		statement.writeField("PFO2FO", _dbWriteNumeric(statement.getTransaction(), getCsTypeFormule(),
				"csTypeFormule - type de complément formule (ex. : cs : typjournal)"));
	}

	/**
	 * @return Returns the idTypeFormule.
	 */
	public String getIdTypeFormule() {
		return idTypeFormule;
	}

	/**
	 * @return Returns the csValeur.
	 */
	public String getCsValeur() {
		return csValeur;
	}

	/**
	 * @return Returns the idFormule.
	 */
	public String getIdFormule() {
		return idFormule;
	}

	/**
	 * @return Returns the csTypeFormule.
	 */
	public String getCsTypeFormule() {
		return csTypeFormule;
	}

	/**
	 * @param newIdTypeFormule
	 *            The idTypeFormule to set.
	 */
	public void setIdTypeFormule(String newIdTypeFormule) {
		this.idTypeFormule = newIdTypeFormule;
	}

	/**
	 * @param newCsValeur
	 *            The csValeur to set.
	 */
	public void setCsValeur(String newCsValeur) {
		this.csValeur = newCsValeur;
	}

	/**
	 * @param newIdFormule
	 *            The idFormule to set.
	 */
	public void setIdFormule(String newIdFormule) {
		this.idFormule = newIdFormule;
	}

	/**
	 * @param newCsTypeFormule
	 *            The csTypeFormule to set.
	 */
	public void setCsTypeFormule(String newCsTypeFormule) {
		this.csTypeFormule = newCsTypeFormule;
	}

}
