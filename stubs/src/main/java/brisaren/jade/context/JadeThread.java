/*
 * Stand-in for the host framework's thread context (not the real framework): errors go to
 * standard error.
 */
package brisaren.jade.context;

public class JadeThread {

    public static void logError(String source, String message) {
        System.err.println("ERROR [" + source + "] " + message);
    }
}
