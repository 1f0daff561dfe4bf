package brisaren.envoi.db.envoi.access;

public class ENEnvoiCopie extends ENEnvoi {

	/** Code système pour la valeur <b>Copie</b> du champ csTypeEnvoi. */
	public static final String CS_TYPE_ENVOI_COPIE = "32000039";

	/**
	 * Constructeur de ENEnvoiCopie.
	 */
	public ENEnvoiCopie() {
		super();
		// New copy envois are stored with this type code.
		setCsTypeEnvoi(CS_TYPE_ENVOI_COPIE);
	}

}
