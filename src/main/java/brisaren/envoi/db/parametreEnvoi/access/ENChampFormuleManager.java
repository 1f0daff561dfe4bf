/*
 * Builds the query for ENPPCH2 rows and turns each row into an ENChampFormule. Callers set any of
 * four filters and then call find; _getWhere joins each non-empty filter with AND, and _getFrom
 * prefixes the table with _getCollection.
 */
package brisaren.envoi.db.parametreEnvoi.access;

public class ENChampFormuleManager extends brisaren.globall.db.BManager {

	/**
	 * Filters start empty, meaning no condition; none may be null, since _getWhere calls length()
	 * on each.
	 */
	private String forIdChamp = new String();
	private String forCsActive = new String();
	private String forIdChampformule = new String();
	private String forIdFormule = new String();

	@Override
	protected String _getFrom(brisaren.globall.db.BStatement statement) {
		return new StringBuffer(_getCollection()).append("ENPPCH2").toString();
	}

	@Override
	protected String _getOrder(brisaren.globall.db.BStatement statement) {
		// An empty order leaves the row order to the database.
		return "";
	}

	@Override
	protected String _getWhere(brisaren.globall.db.BStatement statement) {
		// Example: forIdChamp "5" and forIdFormule "9", with the rest empty, give PCH1ID=… AND
		// PFO1ID=…, each value formatted by _dbWriteNumeric. With all four empty the clause is
		// empty, so every row of the table matches.
		StringBuffer sqlWhere = new StringBuffer();

		if (getForIdChamp().length() != 0) {
			// AND is added only when a condition already precedes, which keeps the clause free of
			// a leading AND whichever filters are set.
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PCH1ID").append("=").append(
					_dbWriteNumeric(statement.getTransaction(), getForIdChamp()));
		}

		if (getForCsActive().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PCH2AC").append("=").append(
					_dbWriteNumeric(statement.getTransaction(), getForCsActive()));
		}

		if (getForIdChampformule().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PCH2ID").append("=").append(
					_dbWriteNumeric(statement.getTransaction(), getForIdChampformule()));
		}

		if (getForIdFormule().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PFO1ID").append("=").append(
					_dbWriteNumeric(statement.getTransaction(), getForIdFormule()));
		}

		return sqlWhere.toString();
	}

	/**
	 * @see brisaren.globall.db.BManager#_newEntity()
	 */
	@Override
	protected brisaren.globall.db.BEntity _newEntity() throws Exception {
		// Each row found is read into a new ENChampFormule.
		return new ENChampFormule();
	}

	/**
	 * @return Returns the forIdChamp.
	 */
	public String getForIdChamp() {
		return forIdChamp;
	}

	/**
	 * @return Returns the forCsActive.
	 */
	public String getForCsActive() {
		return forCsActive;
	}

	/**
	 * @return Returns the forIdChampformule.
	 */
	public String getForIdChampformule() {
		return forIdChampformule;
	}

	/**
	 * @return Returns the forIdFormule.
	 */
	public String getForIdFormule() {
		return forIdFormule;
	}

	/**
	 * @param newForIdChamp
	 *            The forIdChamp to set.
	 */
	public void setForIdChamp(String newForIdChamp) {
		this.forIdChamp = newForIdChamp;
	}

	/**
	 * @param newForCsActive
	 *            The forCsActive to set.
	 */
	public void setForCsActive(String newForCsActive) {
		this.forCsActive = newForCsActive;
	}

	/**
	 * @param newForIdChampformule
	 *            The forIdChampformule to set.
	 */
	public void setForIdChampformule(String newForIdChampformule) {
		this.forIdChampformule = newForIdChampformule;
	}

	/**
	 * @param newForIdFormule
	 *            The forIdFormule to set.
	 */
	public void setForIdFormule(String newForIdFormule) {
		this.forIdFormule = newForIdFormule;
	}
}
