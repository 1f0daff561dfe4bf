/*
 * Maps one row of table ENEPENR, a reminder tied to an envoi through column EENVID. The framework
 * draws the key in _beforeAdd, writes it in _writePrimaryKey and _writeProperties, and reads five
 * columns in _readProperties; _afterRetrieve then derives a label from idDocumentRappel, the only
 * field not stored in the table.
 */
package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public class ENEnvoiRappel extends BEntity {
	private String dateRappel = new String();
	private String idEnvoiRappel = new String();
	private String idDocumentRappel = new String();
	private String idEnvoi = new String();
	private String csTypeRappel = new String();
	/**
	 * Filled only by _afterRetrieve or its setter; neither _readProperties nor _writeProperties
	 * touches it.
	 */
	private String libelleDocumentRappel = new String();

	@Override
	protected void _afterRetrieve(BTransaction transaction) throws Exception {
		super._afterRetrieve(transaction);

		// idDocumentRappel is passed to getCodeLibelle, so the label comes from the session's code
		// lookup; this uses getSession() rather than the transaction's session.
		setLibelleDocumentRappel(getSession().getCodeLibelle(this.getIdDocumentRappel()));
	}

	@Override
	protected void _beforeAdd(BTransaction transaction) throws Exception {
		// The counter value replaces any idEnvoiRappel set before the add.
		this.setIdEnvoiRappel(this._incCounter(transaction, "0"));
	}

	@Override
	protected String _getTableName() {
		return "ENEPENR";
	}

	@Override
	protected void _validate(BStatement statement) {
	}

	@Override
	protected void _writePrimaryKey(BStatement statement) throws java.lang.Exception {
		// Bare column name, unlike ENEnvoi, which prefixes the collection and table name for its
		// key.
		statement.writeKey("EENRID", _dbWriteNumeric(statement.getTransaction(),
				getIdEnvoiRappel(), "idEnvoiRappel - clé primaire du fichier envoirappel"));
	}

	@Override
	protected void _readProperties(BStatement statement) throws Exception {
		dateRappel = statement.dbReadDateAMJ("EENRDA");
		idEnvoiRappel = statement.dbReadNumeric("EENRID");
		idDocumentRappel = statement.dbReadNumeric("EENRIR");
		// Foreign key to the owning envoi, in a column named like ENEnvoi's own key.
		idEnvoi = statement.dbReadNumeric("EENVID");
		csTypeRappel = statement.dbReadNumeric("EENRTR");
	}

	@Override
	protected void _writeProperties(BStatement statement) throws java.lang.Exception {
		// Writes the same five columns that _readProperties reads, key included;
		// libelleDocumentRappel is left out.
		statement.writeField("EENRDA", _dbWriteDateAMJ(statement.getTransaction(),
				getDateRappel(), "dateRappel - date de l'envoi rappel"));
		statement.writeField("EENRID", _dbWriteNumeric(statement.getTransaction(),
				getIdEnvoiRappel(), "idEnvoiRappel - clé primaire du fichier envoirappel"));
		statement.writeField("EENRIR", _dbWriteNumeric(
				statement.getTransaction(), getIdDocumentRappel(),
				"idDocumentRappel - clé étrangère du document de rappel"));
		statement.writeField("EENVID", _dbWriteNumeric(statement.getTransaction(),
				getIdEnvoi(), "idEnvoi - clé primaire du fichier envoi"));
		statement.writeField("EENRTR", _dbWriteNumeric(statement.getTransaction(),
				getCsTypeRappel(), "csTypeRappel - Type de rappel (Formule ou Décision)"));
	}

	public String getDateRappel() {
		return dateRappel;
	}

	public String getIdEnvoiRappel() {
		return idEnvoiRappel;
	}

	public String getIdDocumentRappel() {
		return idDocumentRappel;
	}

	public String getIdEnvoi() {
		return idEnvoi;
	}

	public String getCsTypeRappel() {
		return csTypeRappel;
	}

	public void setDateRappel(String newDateRappel) {
		dateRappel = newDateRappel;
	}

	public void setIdEnvoiRappel(String newIdEnvoiRappel) {
		idEnvoiRappel = newIdEnvoiRappel;
	}

	public void setIdDocumentRappel(String newIdDocumentRappel) {
		idDocumentRappel = newIdDocumentRappel;
	}

	public void setIdEnvoi(String newIdEnvoi) {
		idEnvoi = newIdEnvoi;
	}

	public void setCsTypeRappel(String newCsTypeRappel) {
		csTypeRappel = newCsTypeRappel;
	}

	public String getLibelleDocumentRappel() {
		return libelleDocumentRappel;
	}

	public void setLibelleDocumentRappel(String newLibelleDocumentRappel) {
		libelleDocumentRappel = newLibelleDocumentRappel;
	}

}
