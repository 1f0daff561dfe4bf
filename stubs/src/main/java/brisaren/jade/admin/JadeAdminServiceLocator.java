/*
 * Stand-in for the host framework's administration service locator (not the real framework).
 */
package brisaren.jade.admin;

public class JadeAdminServiceLocator {

    private final JadeUserService userService = new JadeUserService();

    public JadeUserService getUserService() {
        return userService;
    }
}
