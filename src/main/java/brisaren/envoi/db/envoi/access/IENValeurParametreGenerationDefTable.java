/*
 * Names the table ENEPVPG and its five columns as string constants, so SQL-building code can refer
 * to them without repeating the literal names.
 */
package brisaren.envoi.db.envoi.access;

public interface IENValeurParametreGenerationDefTable {

	public static final String TABLE_NAME = "ENEPVPG";

	public static final String ID_PARAMETRE_GENERATION = "EPGEID";
	public static final String ID_VALEUR_PARAMETRE_GENERATION = "EVPGID";
	public static final String POSITION = "EVPGPO";
	public static final String VALEUR = "EVPGVA";
	public static final String SAVE_AS_BLOB = "EVPGSB";

}
