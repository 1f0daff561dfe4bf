/*
 * Maps one row of table ENPPFAC, which links a destinataire document (PDDOID) to a copy document
 * (PFACIC) under its own numeric key PFACID. The base class drives persistence. _beforeAdd takes a
 * new key from a counter before the insert, _writePrimaryKey and _writeProperties supply the key
 * and column values, and _readProperties maps the three columns back. After a retrieve,
 * _afterRetrieve loads the ENDefinitionFormule whose id is idDocument and keeps its csDocument in
 * libelleCopie, which has no column of its own.
 */
package brisaren.envoi.db.parametreEnvoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;

public class ENFormuleAttacheCopie extends BEntity {
	private java.lang.String idFormuleAttacheCopie = new String();
	private java.lang.String idDestinataireDocument = new String();
	private java.lang.String idDocument = new String();
    /**
     * Not read or written by the column mappers below; it holds only what _afterRetrieve or
     * setLibelleCopie put in it.
     */
    private java.lang.String libelleCopie=new String();

	/**
	 * Depends on idDocument already holding the PFACIC value, because that id selects the
	 * ENDefinitionFormule whose csDocument becomes libelleCopie.
	 */
	protected void _afterRetrieve(BTransaction transaction) throws Exception {
		super._afterRetrieve(transaction);
        //recherche du libellé du document à partir de son id
        ENDefinitionFormule definitionFormule = new ENDefinitionFormule();
        definitionFormule.setSession(transaction.getSession());
        definitionFormule.setIdDefinitionFormule(getIdDocument());
        // retrieve() is called without the transaction argument; only the transaction's session is
        // passed to the definition.
        definitionFormule.retrieve();
        this.setLibelleCopie(definitionFormule.getCsDocument());
	}

	protected void _beforeAdd(BTransaction transaction) throws Exception {
		// The key is assigned before the insert so that _writePrimaryKey and _writeProperties both
		// write the new counter value.
		setIdFormuleAttacheCopie(_incCounter(transaction, "0"));
	}

	protected String _getTableName() {
		return "ENPPFAC";
	}

	protected void _validate(BStatement statement) {
	}

	protected void _writePrimaryKey(BStatement statement) throws Exception {

		statement.writeKey("PFACID", this._dbWriteNumeric(statement.getTransaction(), this.getIdFormuleAttacheCopie(),
				"idFormuleAttacheCopie - clé primaire du fichier formulecopie"));
	}

	protected void _readProperties(BStatement statement) throws Exception {
		idFormuleAttacheCopie = statement.dbReadNumeric("PFACID");
		idDestinataireDocument = statement.dbReadNumeric("PDDOID");
		// PFACIC holds the id of the copy's definition, the value _afterRetrieve uses for its
		// lookup.
		idDocument = statement.dbReadNumeric("PFACIC");
	}

	protected void _writeProperties(BStatement statement) throws java.lang.Exception {

		// PFACID is written as an ordinary field here as well as the key in _writePrimaryKey.
		statement.writeField("PFACID", this._dbWriteNumeric(statement.getTransaction(), this.getIdFormuleAttacheCopie(),
				"idFormuleAttacheCopie - clé primaire du fichier formulecopie"));
		statement.writeField("PDDOID", this._dbWriteNumeric(statement.getTransaction(), this
				.getIdDestinataireDocument(),
				"idDestinataireDocument - clé primaire du fichier destinataire (paramétrage)"));
		statement.writeField("PFACIC", this._dbWriteNumeric(statement.getTransaction(), this.getIdDocument(),
				"idDocument - clé étrangère du fichier definitionformule (copie)"));
	}

	public java.lang.String getIdFormuleAttacheCopie() {
		return idFormuleAttacheCopie;
	}

	public java.lang.String getIdDestinataireDocument() {
		return idDestinataireDocument;
	}

	public java.lang.String getIdDocument() {
		return idDocument;
	}

	public void setIdFormuleAttacheCopie(java.lang.String newIdFormuleAttacheCopie) {
		idFormuleAttacheCopie = newIdFormuleAttacheCopie;
	}

	public void setIdDestinataireDocument(java.lang.String newIdDestinataireDocument) {
		idDestinataireDocument = newIdDestinataireDocument;
	}

	public void setIdDocument(java.lang.String newIdDocument) {
		idDocument = newIdDocument;
	}

    /**
     * @return libelleCopie
     */
    public java.lang.String getLibelleCopie() {
        return libelleCopie;
    }

    /**
     * @param newLibelleCopie le champ libelleCopie à mettre à jour
     */
    public void setLibelleCopie(java.lang.String newLibelleCopie) {
        libelleCopie = newLibelleCopie;
    }
}
