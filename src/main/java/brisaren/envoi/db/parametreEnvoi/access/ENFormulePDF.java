/*
 * Extends ENFormule with the columns of table ENPPPDF: class name (PPDFNC), domaine (PPDDOM) and
 * document type (PPDTYP). The row is tied to ENPPFO1 through PFO1ID, and _getFrom supplies the
 * join of the two tables. _readProperties reads the inherited columns first and then these three.
 * _writeProperties writes the inherited fields only when _getAction() is 4, but writes PFO1ID and
 * the three own columns for every action.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public class ENFormulePDF extends ENFormule {

	private java.lang.String classeName = new String();
	private java.lang.String domaine = new String();
	private java.lang.String typeDocument = new String();

	/**
	 * @return java.lang.String
	 */
	public java.lang.String getClasseName() {
		return classeName;
	}

	/**
	 * @param newClasseName
	 *            java.lang.String
	 */
	public void setClasseName(java.lang.String newClasseName) {
		classeName = newClasseName;
	}

	/**
	 * Empty and does not call super._afterAdd, so no post-insert step inherited from ENFormule
	 * runs for this entity.
	 */
	protected void _afterAdd(brisaren.globall.db.BTransaction transaction) throws java.lang.Exception {
	}

	protected void _beforeUpdate(BTransaction transaction) throws Exception {
		super._beforeUpdate(transaction);
	}

	/**
	 * @see brisaren.globall.db.BEntity#_getTableName()
	 */
	protected String _getTableName() {
		// ENPPPDF is the table this entity's own columns belong to; _getFrom below adds the join
		// with ENPPFO1.
		return "ENPPPDF";
	}

	/**
	 * @param statement
	 *            java.lang.Object
	 */
	protected void _readProperties(BStatement statement) throws java.lang.Exception {
		// Inherited columns are read before the three ENPPPDF columns below.
		super._readProperties(statement);
		// on lit les attributs définis dans le bean
		classeName = statement.dbReadString("PPDFNC");
		domaine = statement.dbReadString("PPDDOM");
		typeDocument = statement.dbReadString("PPDTYP");
	}

	protected void _validate(BStatement statement) throws java.lang.Exception {
		super._validate(statement); // validation de base
	}

	/**
	 * @param statement
	 *            java.lang.Object
	 */
	protected void _writeProperties(BStatement statement) throws java.lang.Exception {

		// les propriétés héritées ne sont écrites que pour l'action 4
		if (_getAction() == 4) {
			// For any other action code, only the four fields below are written.
			super._writeProperties(statement);
		}

		// PFO1ID comes from the inherited getIdFormule and is written for every action, since it
		// is the join column with ENPPFO1.
		statement.writeField("PFO1ID", this._dbWriteNumeric(statement.getTransaction(), this.getIdFormule(),
				"id formule"));
		statement.writeField("PPDFNC", this._dbWriteString(statement.getTransaction(), this.getClasseName(),
				"nom de la classe"));
		// domaine and typeDocument are passed through _dbWriteNumeric when written.
		statement.writeField("PPDDOM", this._dbWriteNumeric(statement.getTransaction(), this.getDomaine(), "domaine"));
		statement.writeField("PPDTYP", this._dbWriteNumeric(statement.getTransaction(), this.getTypeDocument(),
				"type de doc"));
	}

	/**
	 * @param statement
	 *            L'objet <code>BStatement</code> courant.
	 * 
	 * @return La jointure entre ENPPPDF et ENPPFO1 sur PFO1ID.
	 */
	protected String _getFrom(BStatement statement) {
		// Example: if _getCollection() returns "lib.", the result is lib.ENPPPDF INNER JOIN
		// lib.ENPPFO1 ON (lib.ENPPPDF.PFO1ID=lib.ENPPFO1.PFO1ID).
		String table1 = "ENPPPDF";
		String table2 = "ENPPFO1";
		StringBuilder from = new StringBuilder();
		from.append(this._getCollection()).append(table1);
		from.append(" INNER JOIN ").append(this._getCollection()).append(table2).append(" ON (").append(
				this._getCollection()).append(table1).append(".").append("PFO1ID").append("=").append(
				this._getCollection()).append(table2).append(".").append("PFO1ID").append(")");
		return from.toString();
	}

	/**
	 * @return java.lang.String
	 */
	public java.lang.String getDomaine() {
		return domaine;
	}

	/**
	 * @return java.lang.String
	 */
	public java.lang.String getTypeDocument() {
		return typeDocument;
	}

	/**
	 * @param newDomaine
	 *            java.lang.String
	 */
	public void setDomaine(java.lang.String newDomaine) {
		domaine = newDomaine;
	}

	/**
	 * @param newTypeDocument
	 *            java.lang.String
	 */
	public void setTypeDocument(java.lang.String newTypeDocument) {
		typeDocument = newTypeDocument;
	}

}
