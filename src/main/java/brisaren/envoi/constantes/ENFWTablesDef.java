/*
 * Holds a framework table name and four of its column names as String constants, so that queries
 * can refer to them by constant.
 */
package brisaren.envoi.constantes;

public interface ENFWTablesDef {

    /***************************************************************************************************************
     * TABLES FRAMEWORK
     ***************************************************************************************************************/

    // Gestion des couples de PCOSIDs.
    public static final String TABLE_COU = "FWCOUP";
    /**
     * Column names in the table named by TABLE_COU.
     */
    public static final String PCOSID = "PCOSID";
    public static final String PLAIDE = "PLAIDE";
    public static final String PCOLUT = "PCOLUT";
    public static final String PCOUID = "PCOUID";

}
