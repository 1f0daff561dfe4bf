/*
 * Builds queries over table ENPPDIG, with the table name prefixed by _getCollection(), and returns
 * ENGedDigitech entities through _newEntity. Each of the four filters adds an equality test when
 * it is non-empty. The tests are joined by AND in a fixed order: PDIGRE, PFO1ID, PDIGID, PDIGNU.
 * With every filter empty there is no condition, and _getOrder requests no ordering.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public class ENGedDigitechManager extends BManager {

	/**
	 * An empty string means no condition on that column; the setters must not receive null, since
	 * _getWhere calls length() on each filter.
	 */
	private java.lang.String forNoRetourGed = new String();
	private java.lang.String forIdFormule = new String();
	private java.lang.String forIdGedDigitech = new String();

	private java.lang.String forNumeroGed = new String();

	protected String _getFrom(BStatement statement) {
		return (new StringBuffer(this._getCollection())).append("ENPPDIG").toString();
	}

	protected String _getOrder(BStatement statement) {
		return (new String());
	}

	protected String _getWhere(BStatement statement) {
		StringBuffer sqlWhere = new StringBuffer();

		// String columns go through _dbWriteString and id columns through _dbWriteNumeric.
		// Example: forIdFormule "5" and forNumeroGed "A1" give PFO1ID=5 AND PDIGNU= followed by A1
		// as _dbWriteString renders it.
		if (getForNoRetourGed().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PDIGRE").append("=").append(
					_dbWriteString(statement.getTransaction(), getForNoRetourGed()));
		}
		if (getForIdFormule().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PFO1ID").append("=").append(
					this._dbWriteNumeric(statement.getTransaction(), getForIdFormule()));
		}
		if (getForIdGedDigitech().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PDIGID").append("=").append(
					this._dbWriteNumeric(statement.getTransaction(), getForIdGedDigitech()));
		}
		// The " AND " is added only when an earlier condition has already been written, so the
		// clause never begins with AND.
		if (getForNumeroGed().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PDIGNU").append("=").append(
					_dbWriteString(statement.getTransaction(), getForNumeroGed()));
		}

		return (sqlWhere.toString());
	}

	protected BEntity _newEntity() throws Exception {
		return (new ENGedDigitech());
	}

	public java.lang.String getForNoRetourGed() {
		return forNoRetourGed;
	}

	public java.lang.String getForIdFormule() {
		return forIdFormule;
	}

	public java.lang.String getForIdGedDigitech() {
		return forIdGedDigitech;
	}

	public java.lang.String getForNumeroGed() {
		return forNumeroGed;
	}

	public void setForNoRetourGed(java.lang.String newForNoRetourGed) {
		forNoRetourGed = newForNoRetourGed;
	}

	public void setForIdFormule(java.lang.String newForIdFormule) {
		forIdFormule = newForIdFormule;
	}

	public void setForIdGedDigitech(java.lang.String newForIdGedDigitech) {
		forIdGedDigitech = newForIdGedDigitech;
	}

	public void setForNumeroGed(java.lang.String newForNumeroGed) {
		forNumeroGed = newForNumeroGed;
	}
}
