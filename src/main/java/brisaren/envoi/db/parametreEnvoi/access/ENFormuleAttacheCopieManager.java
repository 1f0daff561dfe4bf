/*
 * Builds the query that lists ENFormuleAttacheCopie rows from table ENPPFAC, with the table name
 * prefixed by _getCollection(). Each non-empty filter (forIdFormuleAttacheCopie,
 * forIdDestinataireDocument, forIdDocument) adds an equality test on PFACID, PDDOID or PFACIC,
 * joined with AND. An empty filter adds nothing, so with all three empty the WHERE text is empty.
 * _newEntity gives the entity type for each row, and _getOrder returns an empty string, so no
 * ordering is requested.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public class ENFormuleAttacheCopieManager extends BManager {
	/**
	 * An empty string means no condition on that column; the setters must not be given null, since
	 * _getWhere calls length() on each filter.
	 */
	private java.lang.String forIdFormuleAttacheCopie = new String();
	private java.lang.String forIdDestinataireDocument = new String();
	private java.lang.String forIdDocument = new String();

	protected String _getFrom(BStatement statement) {
		StringBuffer from = new StringBuffer(_getCollection());
		from.append("ENPPFAC");
		return from.toString();
	}

	protected String _getOrder(BStatement statement) {
		return "";
	}

	protected String _getWhere(BStatement statement) {
		StringBuffer sqlWhere = new StringBuffer();

		// The AND is added only once a condition exists. Example: forIdDestinataireDocument "12"
		// and forIdDocument "7" give PDDOID=12 AND PFACIC=7, each value rendered by
		// _dbWriteNumeric.
		if (this.getForIdFormuleAttacheCopie().length() != 0) {
			if (sqlWhere.toString().length() != 0)
				sqlWhere.append(" AND ");
			sqlWhere.append("PFACID").append("=").append(
					this._dbWriteNumeric(statement.getTransaction(), this.getForIdFormuleAttacheCopie()));
		}
		if (this.getForIdDestinataireDocument().length() != 0) {
			if (sqlWhere.toString().length() != 0)
				sqlWhere.append(" AND ");
			sqlWhere.append("PDDOID").append("=").append(
					this._dbWriteNumeric(statement.getTransaction(), this.getForIdDestinataireDocument()));
		}
		if (this.getForIdDocument().length() != 0) {
			if (sqlWhere.toString().length() != 0)
				sqlWhere.append(" AND ");
			sqlWhere.append("PFACIC").append("=").append(
					this._dbWriteNumeric(statement.getTransaction(), this.getForIdDocument()));
		}

		return sqlWhere.toString();
	}

	protected BEntity _newEntity() throws Exception {
		return new ENFormuleAttacheCopie();
	}

	public java.lang.String getForIdFormuleAttacheCopie() {
		return forIdFormuleAttacheCopie;
	}

	public java.lang.String getForIdDestinataireDocument() {
		return forIdDestinataireDocument;
	}

	public java.lang.String getForIdDocument() {
		return forIdDocument;
	}

	public void setForIdFormuleAttacheCopie(java.lang.String newForIdFormuleAttacheCopie) {
		forIdFormuleAttacheCopie = newForIdFormuleAttacheCopie;
	}

	public void setForIdDestinataireDocument(java.lang.String newForIdDestinataireDocument) {
		forIdDestinataireDocument = newForIdDestinataireDocument;
	}

	public void setForIdDocument(java.lang.String newForIdDocument) {
		forIdDocument = newForIdDocument;
	}

}
