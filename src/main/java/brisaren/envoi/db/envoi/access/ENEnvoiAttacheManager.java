package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BTransaction;

public class ENEnvoiAttacheManager extends ENEnvoiManager {

	/**
	 * Constructeur de ENEnvoiAttacheManager.
	 *
	 */
	public ENEnvoiAttacheManager() {
		super();
	}

	@Override
	protected BEntity _newEntity() throws Exception {
		// Every row found is built as an ENEnvoiAttache.
		return new ENEnvoiAttache();
	}

	/**
	 * Ajout du critère sur le type d'envoi (type attaché dans cette classe)
	 *
	 * @see brisaren.envoi.db.envoi.access.ENEnvoiManager#_beforeFind(brisaren.globall.db.BTransaction)
	 */
	@Override
	protected void _beforeFind(BTransaction transaction) throws Exception {
		super._beforeFind(transaction);

		// This is set after the parent's _beforeFind, so any type filter given by the caller is
		// replaced by the attached type.
		setForCsTypeEnvoi(ENEnvoiAttache.CS_TYPE_ENVOI_ATTACHE);
	}
}
