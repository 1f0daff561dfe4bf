/*
 * Builds the query for ENPPCH1 rows and returns them as ENChamp entities. ENChamp uses it with
 * csChamp and csGroupe to test uniqueness, and ENChampFormule uses it with idChamp to load its
 * linked champ; _getWhere joins the non-empty filters with AND.
 */
package brisaren.envoi.db.parametreEnvoi.access;

public class ENChampManager extends brisaren.globall.db.BManager {

	/**
	 * An empty filter adds no condition; a null one would fail on length() in _getWhere.
	 */
	private String forCsChamp = new String();
	private String forCsGroupe = new String();
	private String forIdChamp = new String();
	private String forIdSignet = new String();

	@Override
	protected String _getFrom(brisaren.globall.db.BStatement statement) {
		return new StringBuffer(_getCollection()).append("ENPPCH1").toString();
	}

	@Override
	protected String _getOrder(brisaren.globall.db.BStatement statement) {
		// There is no ORDER BY, so callers such as ENChampFormule, which takes entity 0, get
		// whichever row the database returns first.
		return "";
	}

	@Override
	protected String _getWhere(brisaren.globall.db.BStatement statement) {
		// Example: forCsChamp "A" and forCsGroupe "B", with the other two empty, give PCH1CH=… AND
		// PCH1GR=…, each value formatted by _dbWriteNumeric. Setting only forIdChamp gives a
		// single PCH1ID condition.
		StringBuffer sqlWhere = new StringBuffer();

		if (getForCsChamp().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PCH1CH").append("=").append(
					_dbWriteNumeric(statement.getTransaction(), getForCsChamp()));
		}

		if (getForCsGroupe().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PCH1GR").append("=").append(
					_dbWriteNumeric(statement.getTransaction(), getForCsGroupe()));
		}

		if (getForIdChamp().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PCH1ID").append("=").append(
					_dbWriteNumeric(statement.getTransaction(), getForIdChamp()));
		}

		// PCH1IS is the signet key column written by ENChamp.
		if (getForIdSignet().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PCH1IS").append("=").append(
					_dbWriteNumeric(statement.getTransaction(), getForIdSignet()));
		}

		return sqlWhere.toString();
	}

	/**
	 * @see brisaren.globall.db.BManager#_newEntity()
	 */
	@Override
	protected brisaren.globall.db.BEntity _newEntity() throws Exception {
		// find fills the list with ENChamp objects, which callers cast back from getEntity.
		return new ENChamp();
	}

	/**
	 * @return Returns the forCsChamp.
	 */
	public String getForCsChamp() {
		return forCsChamp;
	}

	/**
	 * @return Returns the forCsGroupe.
	 */
	public String getForCsGroupe() {
		return forCsGroupe;
	}

	/**
	 * @return Returns the forIdChamp.
	 */
	public String getForIdChamp() {
		return forIdChamp;
	}

	/**
	 * @return Returns the forIdSignet.
	 */
	public String getForIdSignet() {
		return forIdSignet;
	}

	/**
	 * @param newForCsChamp
	 *            The forCsChamp to set.
	 */
	public void setForCsChamp(String newForCsChamp) {
		this.forCsChamp = newForCsChamp;
	}

	/**
	 * @param newForCsGroupe
	 *            The forCsGroupe to set.
	 */
	public void setForCsGroupe(String newForCsGroupe) {
		this.forCsGroupe = newForCsGroupe;
	}

	/**
	 * @param newForIdChamp
	 *            The forIdChamp to set.
	 */
	public void setForIdChamp(String newForIdChamp) {
		this.forIdChamp = newForIdChamp;
	}

	/**
	 * @param newForIdSignet
	 *            The forIdSignet to set.
	 */
	public void setForIdSignet(String newForIdSignet) {
		this.forIdSignet = newForIdSignet;
	}

}
