/*
 * Maps one row of table ENPPDIG, keyed by PDIGID, which carries a formule id (PFO1ID), a numeroGed
 * (PDIGNU) and a noRetourGed (PDIGRE). _beforeAdd takes a new key from a counter before the
 * insert, and the key and field writers then store it with the other columns. _readProperties maps
 * the four columns back. An alternate key on PFO1ID lets a row be found by its formule id.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public class ENGedDigitech extends BEntity {

	private java.lang.String noRetourGed = new String();
	private java.lang.String idFormule = new String();
	private java.lang.String idGedDigitech = new String();

	private java.lang.String numeroGed = new String();

	/**
	 * The key must be set before the insert so that _writePrimaryKey and _writeProperties write
	 * the counter value.
	 */
	protected void _beforeAdd(BTransaction transaction) throws Exception {
		setIdGedDigitech(_incCounter(transaction, "0"));

	}

	protected String _getTableName() {
		return "ENPPDIG";
	}

	protected void _validate(BStatement statement) {

	}

	protected void _writePrimaryKey(BStatement statement) throws Exception {

		statement.writeKey("PDIGID", this._dbWriteNumeric(statement.getTransaction(), this.getIdGedDigitech(),
				"idGedDigitech - clé primaire du fichier geddigitech"));
	}

	/**
	 * The alternateKey number is not examined, so every alternate key requested selects on PFO1ID
	 * using the current idFormule.
	 */
	protected void _writeAlternateKey(BStatement statement, int alternateKey) throws Exception {
		// seulement en lecture
		statement.writeKey("PFO1ID", this._dbWriteNumeric(statement.getTransaction(), this.getIdFormule()));
	}

	/**
	 * PDIGRE and PDIGNU are read as strings, and the two ids as numerics.
	 */
	protected void _readProperties(BStatement statement) throws Exception {

		noRetourGed = statement.dbReadString("PDIGRE");
		idFormule = statement.dbReadNumeric("PFO1ID");
		idGedDigitech = statement.dbReadNumeric("PDIGID");
		numeroGed = statement.dbReadString("PDIGNU");

	}

	protected void _writeProperties(BStatement statement) throws java.lang.Exception {
		statement.writeField("PDIGRE", this._dbWriteString(statement.getTransaction(), this.getNoRetourGed(),
				"noRetourGed - no retour ged "));
		statement
				.writeField("PFO1ID", this._dbWriteNumeric(statement.getTransaction(), this.getIdFormule(),
						"idFormule - clé primaire du fichier des formules"));
		// PDIGID is written as a field here as well as the key in _writePrimaryKey.
		statement.writeField("PDIGID", this._dbWriteNumeric(statement.getTransaction(), this.getIdGedDigitech(),
				"idGedDigitech - clé primaire du fichier geddigitech"));
		statement.writeField("PDIGNU", this._dbWriteString(statement.getTransaction(), this.getNumeroGed(),
				"numeroGed - numéro de la ged"));

	}

	public java.lang.String getNoRetourGed() {
		return noRetourGed;
	}

	public java.lang.String getIdFormule() {
		return idFormule;
	}

	public java.lang.String getIdGedDigitech() {
		return idGedDigitech;
	}

	public java.lang.String getNumeroGed() {
		return numeroGed;
	}

	public void setNoRetourGed(java.lang.String newNoRetourGed) {
		noRetourGed = newNoRetourGed;
	}

	public void setIdFormule(java.lang.String newIdFormule) {
		idFormule = newIdFormule;
	}

	public void setIdGedDigitech(java.lang.String newIdGedDigitech) {
		idGedDigitech = newIdGedDigitech;
	}

	public void setNumeroGed(java.lang.String newNumeroGed) {
		numeroGed = newNumeroGed;
	}
}
