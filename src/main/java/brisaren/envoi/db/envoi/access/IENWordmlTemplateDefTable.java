/*
 * Holds the table name ENEPWTP and its two column names as constants.
 */
package brisaren.envoi.db.envoi.access;

public interface IENWordmlTemplateDefTable {

	public static final String TABLE_NAME = "ENEPWTP";
	public static final String ID_FORMULE = "EFO1ID";
	public static final String ID_WORD_TEMPLATE = "EWTPID";

}
