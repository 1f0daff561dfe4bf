/*
 * Builds queries over table ENPPGR1, with the table name prefixed by _getCollection(), and returns
 * ENGroupeChamps entities. Filters on formule id (PFO1ID), csGroupe (PGR1GR) and group id (PGR1ID)
 * add equality tests joined by AND when non-empty, in that order.
 * ENGroupeChamps.checkGroupIntegrity sets the formule and csGroupe filters to find an existing
 * formule-group link.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public class ENGroupeChampsManager extends BManager {
	/**
	 * Empty means no condition; the setters must not be given null, since _getWhere calls length()
	 * on each filter.
	 */
	private java.lang.String forIdFormule = new String();
	private java.lang.String forCsGroupe = new String();
	private java.lang.String forIdGroupe = new String();

	protected String _getFrom(BStatement statement) {
		return (new StringBuffer(this._getCollection())).append("ENPPGR1").toString();
	}

	protected String _getOrder(BStatement statement) {
		return (new String());
	}

	protected String _getWhere(BStatement statement) {
		StringBuffer sqlWhere = new StringBuffer();

		// Example: forIdFormule "3" and forCsGroupe "9" give PFO1ID=3 AND PGR1GR=9, the pair
		// checkGroupIntegrity tests for duplicates.
		if (this.getForIdFormule().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PFO1ID").append("=").append(
					this._dbWriteNumeric(statement.getTransaction(), this.getForIdFormule()));
		}

		if (this.getForCsGroupe().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PGR1GR").append("=").append(
					this._dbWriteNumeric(statement.getTransaction(), this.getForCsGroupe()));
		}

		if (this.getForIdGroupe().length() != 0) {
			if (sqlWhere.toString().length() != 0) {
				sqlWhere.append(" AND ");
			}
			sqlWhere.append("PGR1ID").append("=").append(
					this._dbWriteNumeric(statement.getTransaction(), this.getForIdGroupe()));
		}

		return (sqlWhere.toString());
	}

	protected BEntity _newEntity() throws Exception {
		return (new ENGroupeChamps());
	}

	public java.lang.String getForIdFormule() {
		return forIdFormule;
	}

	public java.lang.String getForCsGroupe() {
		return forCsGroupe;
	}

	public java.lang.String getForIdGroupe() {
		return forIdGroupe;
	}

	public void setForIdFormule(java.lang.String newForIdFormule) {
		forIdFormule = newForIdFormule;
	}

	public void setForCsGroupe(java.lang.String newForCsGroupe) {
		forCsGroupe = newForCsGroupe;
	}

	public void setForIdGroupe(java.lang.String newForIdGroupe) {
		forIdGroupe = newForIdGroupe;
	}

}
