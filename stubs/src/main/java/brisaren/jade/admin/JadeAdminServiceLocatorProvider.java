/*
 * Stand-in for the host framework's administration services (not the real framework): gives the
 * locator of the user service.
 */
package brisaren.jade.admin;

public class JadeAdminServiceLocatorProvider {

    private static final JadeAdminServiceLocator LOCATOR = new JadeAdminServiceLocator();

    public static JadeAdminServiceLocator getLocator() {
        return LOCATOR;
    }
}
