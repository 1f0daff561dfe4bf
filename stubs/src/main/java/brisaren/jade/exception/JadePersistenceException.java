/* Stand-in for the host framework's persistence exception (not the real framework). */
package brisaren.jade.exception;

public class JadePersistenceException extends Exception {

    public JadePersistenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
