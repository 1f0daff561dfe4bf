/*
 * Stand-in for the host framework's user (not the real framework): a user known by its id.
 */
package brisaren.jade.admin;

public class JadeUser {

    private final String id;

    public JadeUser(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
