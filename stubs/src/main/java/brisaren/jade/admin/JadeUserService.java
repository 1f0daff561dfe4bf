/*
 * Stand-in for the host framework's user service (not the real framework): no user directory and
 * no sign-in; a user is known by its id alone.
 */
package brisaren.jade.admin;

public class JadeUserService {

    /** The user of that id. */
    public JadeUser load(String id) {
        return new JadeUser(id);
    }
}
