/*
 * Stand-in for the host framework's logger (not the real framework): errors go to standard error.
 */
package brisaren.jade.log;

public class JadeLogger {

    /** source: the object logging (its class is named) or a name. */
    public static void error(Object source, String message) {
        String name = source instanceof String || source == null ? String.valueOf(source) : source.getClass().getName();
        System.err.println("ERROR [" + name + "] " + message);
    }
}
