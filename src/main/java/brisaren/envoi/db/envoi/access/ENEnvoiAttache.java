package brisaren.envoi.db.envoi.access;

public class ENEnvoiAttache extends ENEnvoi {

	/** Code système type envoi <b>Attaché</b>. */
	public static final String CS_TYPE_ENVOI_ATTACHE = "32000040";

	/**
	 * Constructeur de ENEnvoiAttache.
	 */
	public ENEnvoiAttache() {
		super();
		// New attached envois are stored with this type code.
		setCsTypeEnvoi(CS_TYPE_ENVOI_ATTACHE);
	}

}
