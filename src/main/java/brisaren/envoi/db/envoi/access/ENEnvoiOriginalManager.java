/*
 * Lists envoi rows as ENEnvoiOriginal objects and, in _beforeFind, restricts each search to the
 * original type code.
 */
package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BTransaction;

public class ENEnvoiOriginalManager extends ENEnvoiManager {

	/**
	 * Constructeur de ENEnvoiOriginalManager.
	 */
	public ENEnvoiOriginalManager() {
		super();
	}

	@Override
	protected BEntity _newEntity() throws Exception {
		return new ENEnvoiOriginal();
	}

	/**
	 * @see brisaren.envoi.db.envoi.access.ENEnvoiManager#_beforeFind(brisaren.globall.db.BTransaction)
	 */
	@Override
	protected void _beforeFind(BTransaction transaction) throws Exception {

		super._beforeFind(transaction);

		// Set after the parent hook runs, so this code is the csTypeEnvoi filter used.
		this.setForCsTypeEnvoi(ENEnvoiOriginal.CS_TYPE_ENVOI_ORIGINAL);
	}
}
