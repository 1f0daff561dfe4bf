/*
 * Builds the query over ENPPFO2 with up to four equality filters joined by AND. The class is
 * abstract and defines no _newEntity here, so a subclass decides which ENComplementFormule type
 * each row becomes.
 */
package brisaren.envoi.db.parametreEnvoi.access;

public abstract class ENComplementFormuleManager extends brisaren.globall.db.BManager {

	/**
	 * Each filter starts empty and then adds no condition; null would fail on length() in
	 * _getWhere.
	 */
	private String forIdTypeFormule = new String();
	private String forCsValeur = new String();
	private String forIdFormule = new String();
	private String forCsTypeFormule = new String();

	@Override
	protected String _getFrom(brisaren.globall.db.BStatement statement) {
		// _getCollection is prefixed to the table name, as in the other managers.
		return new StringBuffer(_getCollection()).append("ENPPFO2").toString();
	}

	@Override
	protected String _getOrder(brisaren.globall.db.BStatement statement) {
		// No sort order is applied.
		return "";
	}

	@Override
	protected String _getWhere(brisaren.globall.db.BStatement statement) {
		// Example: forIdFormule "3" and forCsTypeFormule set, with the rest empty, give PFO1ID=…
		// AND PFO2FO=…, which selects the complements of one type for one formula. With no filter
		// set the clause is empty and the whole table is read.
		StringBuffer sqlWhere = new StringBuffer();

		if (getForIdTypeFormule().length() != 0) {
			// The first condition never gets AND, since the buffer is still empty when it is
			// tested.
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PFO2ID").append("=").append(
					_dbWriteNumeric(statement.getTransaction(), getForIdTypeFormule()));
		}

		if (getForCsValeur().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PFO2VA").append("=").append(
					_dbWriteNumeric(statement.getTransaction(), getForCsValeur()));
		}

		if (getForIdFormule().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PFO1ID").append("=").append(
					_dbWriteNumeric(statement.getTransaction(), getForIdFormule()));
		}

		if (getForCsTypeFormule().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PFO2FO").append("=").append(
					_dbWriteNumeric(statement.getTransaction(), getForCsTypeFormule()));
		}

		return sqlWhere.toString();
	}

	/**
	 * @return Returns the forIdTypeFormule.
	 */
	public String getForIdTypeFormule() {
		return forIdTypeFormule;
	}

	/**
	 * @return Returns the forCsValeur.
	 */
	public String getForCsValeur() {
		return forCsValeur;
	}

	/**
	 * @return Returns the forIdFormule.
	 */
	public String getForIdFormule() {
		return forIdFormule;
	}

	/**
	 * @return Returns the forCsTypeFormule.
	 */
	public String getForCsTypeFormule() {
		return forCsTypeFormule;
	}

	/**
	 * @param newForIdTypeFormule
	 *            The forIdTypeFormule to set.
	 */
	public void setForIdTypeFormule(String newForIdTypeFormule) {
		this.forIdTypeFormule = newForIdTypeFormule;
	}

	/**
	 * @param newForCsValeur
	 *            The forCsValeur to set.
	 */
	public void setForCsValeur(String newForCsValeur) {
		this.forCsValeur = newForCsValeur;
	}

	/**
	 * @param newForIdFormule
	 *            The forIdFormule to set.
	 */
	public void setForIdFormule(String newForIdFormule) {
		this.forIdFormule = newForIdFormule;
	}

	/**
	 * @param newForCsTypeFormule
	 *            The forCsTypeFormule to set.
	 */
	public void setForCsTypeFormule(String newForCsTypeFormule) {
		this.forCsTypeFormule = newForCsTypeFormule;
	}

}
