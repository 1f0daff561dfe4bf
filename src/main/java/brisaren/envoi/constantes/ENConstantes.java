/*
 * String constants that hold codes in named groups. Most groups start with a GR_CS_ label and a
 * GR_CS_..._ID numeric string, and the CS_ values listed after them belong to that group. All
 * codes are kept as Strings, so code that tests them compares text. The constants have no
 * behaviour, and the interface is implemented or read only for its fields.
 */
package brisaren.envoi.constantes;

public interface ENConstantes {

	/**
	 * Group label and id for the CS_EN_TYPEENVOI_ values that follow.
	 */
	public static final String GR_CS_EN_TYPEENVOI = "ENTYPENV";
	public static final String GR_CS_EN_TYPEENVOI_ID = "31000009";
	public static final String CS_EN_TYPEENVOI_ORIGINAL = "32000038";
	public static final String CS_EN_TYPEENVOI_COPIE = "32000039";
	public static final String CS_EN_TYPEENVOI_ATTACHE = "32000040";

	public static final String GR_CS_EN_PRO_ENVOI = "ENPROENV";
	public static final String GR_CS_EN_PRO_ENVOI_ID = "31000015";
	public static final String CS_EN_PRO_ENVOI_DEMANDE = "32000076";
	public static final String CS_EN_PRO_ENVOI_DECISION = "32000077";
	public static final String CS_EN_PRO_ENVOI_ASSURE = "32000078";
	public static final String CS_EN_PRO_ENVOI_TIERS = "32000084";
	public static final String CS_EN_PRO_ENVOI_ENTREPRISE = "32000103";
	public static final String CS_EN_PRO_ENVOI_RECOURS_TIERS = "32000113";

	public static final String GR_CS_EN_TYPE_DEST = "ENTYPEDE";
	public static final String GR_CS_EN_TYPE_DEST_ID = "31000014";
	public static final String CS_EN_TYPE_DEST_TIERS = "32000073";
	public static final String CS_EN_TYPE_DEST_INTERVENANT = "32000082";
	public static final String CS_EN_TYPE_DEST_AFFILIE = "32000074";
	public static final String CS_EN_TYPE_DEST_BATIMENT = "32000075";

	public static final String GR_CS_EN_UNITE = "ENUNITE";
	public static final String GR_CS_EN_UNITE_ID = "31000011";
	public static final String CS_EN_UNITE_JOURS = "32000043";
	public static final String CS_EN_UNITE_SEMAINES = "32000044";
	public static final String CS_EN_UNITE_MOIS = "32000045";

	/**
	 * Unlike the other labelled groups, this label has no matching _ID constant.
	 */
	public static final String GR_CS_EN_ROLE = "ENROLE";

	/**
	 * The only value declared after GR_CS_EN_ROLE.
	 */
	public static final String CS_EN_ROLE_DEFAUT = "32000046";

	public static final String GR_CS_EN_TYPE_SIGNET = "ENTYPESI";
	public static final String GR_CS_EN_TYPE_SIGNET_ID = "31000013";
	public static final String CS_EN_TYPE_SIGNET_ADRESSE = "32000052";
	public static final String CS_EN_TYPE_SIGNET_LIBELLE = "32000055";
	public static final String CS_EN_TYPE_SIGNET_ABREVIATION = "32000056";
	public static final String CS_EN_TYPE_SIGNET_LISTE = "32000079";

	/**
	 * Yes/no codes that stand outside any GR_CS_ group declared here.
	 */
	public static final String CS_OUI = "22002024";
	public static final String CS_NON = "22002025";

	public static final String GR_CS_EN_TYPE_COPIE = "ENCOPMAN";
	public static final String GR_CS_EN_TYPE_COPIE_ID = "31000016";
	public static final String CS_EN_TYPE_COPIE_COPIE = "32000080";
	public static final String CS_EN_TYPE_COPIE_MANDATAIRE = "32000081";

	/**
	 * Three codes with no group label of their own in this interface.
	 */
	public static final String CS_SEDEX_OUI_DIRECT = "22020439";
	public static final String CS_SEDEX_OUI_AVEC_VALIDATION = "22020440";
	public static final String CS_SEDEX_NON = "22020441";

}
