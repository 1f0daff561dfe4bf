/* Stand-in for the host framework's application exception (not the real framework). */
package brisaren.jade.exception;

public class JadeApplicationException extends Exception {

    public JadeApplicationException() {
        super();
    }

    public JadeApplicationException(String message) {
        super(message);
    }

    public JadeApplicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
