/*
 * Stateless concrete subtype of EnvoiException, catchable on its own; each constructor passes the
 * optional message and cause up unchanged.
 */
package ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.EnvoiException;

public class SignetException extends EnvoiException {

    public SignetException() {
        super();
    }

    public SignetException(String m) {
        super(m);
    }

    public SignetException(String m, Throwable t) {
        super(m, t);
    }

}
