/*
 * Maps one row of table ENPPGDF, which links a formule definition (PDEFID) to a formule group
 * (PFOGID) under key PGDFID. _beforeAdd assigns the key from a counter before the insert, and the
 * writers store it with the two ids. After each retrieve, _afterRetrieve loads the held
 * ENDefinitionFormule by idDefinitionFormule, so getDefinitionFormule returns the linked
 * definition. That object is not written by this entity.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public class ENGroupeDefinitionFormule extends BEntity {

	private java.lang.String idGroupeDefFormule = new String();
	private java.lang.String idDefinitionFormule = new String();
	private java.lang.String idFormuleGroupe = new String();

	/**
	 * Created with the entity and reloaded in place on each retrieve. After setDefinitionFormule,
	 * the next retrieve loads into the new object, so setting null makes _afterRetrieve fail.
	 */
	private ENDefinitionFormule definitionFormule = new ENDefinitionFormule();

	/**
	 * Uses idDefinitionFormule as read from PDEFID to fill definitionFormule.
	 */
	protected void _afterRetrieve(BTransaction transaction) throws Exception {
		super._afterRetrieve(transaction);

		// chargement de la définition de formule liée
		definitionFormule.setSession(transaction.getSession());
		definitionFormule.setIdDefinitionFormule(this.getIdDefinitionFormule());
		// retrieve() is called without the transaction; only its session is given to the
		// definition.
		definitionFormule.retrieve();

	}

	protected void _beforeAdd(BTransaction transaction) throws Exception {
		// The key is assigned before the insert so that both _writePrimaryKey and _writeProperties
		// write the counter value.
		setIdGroupeDefFormule(_incCounter(transaction, "0"));
	}

	protected String _getTableName() {
		return "ENPPGDF";
	}

	protected void _validate(BStatement statement) {

	}

	protected void _writePrimaryKey(BStatement statement) throws Exception {

		statement.writeKey("PGDFID", this._dbWriteNumeric(statement.getTransaction(), this.getIdGroupeDefFormule(),
				"idGroupeDefFormule - clé primaire du fichier lien entre la définition des formules et des groupes de formule"));
	}

	protected void _readProperties(BStatement statement) throws Exception {

		idGroupeDefFormule = statement.dbReadNumeric("PGDFID");
		idDefinitionFormule = statement.dbReadNumeric("PDEFID");
		idFormuleGroupe = statement.dbReadNumeric("PFOGID");

	}

	protected void _writeProperties(BStatement statement) throws java.lang.Exception {
		statement
				.writeField(
						"PGDFID",
						this
								._dbWriteNumeric(
										statement.getTransaction(),
										this.getIdGroupeDefFormule(),
										"idGroupeDefFormule - clé primaire du fichier lien entre la définition des formules et des groupes de formule"));
		// PDEFID is the id used by _afterRetrieve to load the linked definition.
		statement.writeField("PDEFID", this._dbWriteNumeric(statement.getTransaction(), this.getIdDefinitionFormule(),
				"idDefinitionFormule - clé primaire de la définition de formule"));
		statement.writeField("PFOGID", this._dbWriteNumeric(statement.getTransaction(), this.getIdFormuleGroupe(),
				"idformulegroupe - clé primaire du fichier formulegroupe"));

	}

	public java.lang.String getIdGroupeDefFormule() {
		return idGroupeDefFormule;
	}

	public java.lang.String getIdDefinitionFormule() {
		return idDefinitionFormule;
	}

	public java.lang.String getIdFormuleGroupe() {
		return idFormuleGroupe;
	}

	public void setIdGroupeDefFormule(java.lang.String newIdGroupeDefFormule) {
		idGroupeDefFormule = newIdGroupeDefFormule;
	}

	public void setIdDefinitionFormule(java.lang.String newIdDefinitionFormule) {
		idDefinitionFormule = newIdDefinitionFormule;
	}

	public void setIdFormuleGroupe(java.lang.String newIdformulegroupe) {
		idFormuleGroupe = newIdformulegroupe;
	}

	public ENDefinitionFormule getDefinitionFormule() {
		return definitionFormule;
	}

	public void setDefinitionFormule(ENDefinitionFormule definitionFormule) {
		this.definitionFormule = definitionFormule;
	}

}
