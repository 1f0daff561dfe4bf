/* Stand-in for the host framework's service lookup failure (not the real framework). */
package brisaren.jade.service.provider.application.util;

public class JadeApplicationServiceNotAvailableException extends Exception {

    public JadeApplicationServiceNotAvailableException(String message) {
        super(message);
    }
}
