/*
 * Concrete, stateless EnvoiException subtype, so it can be thrown where the abstract base cannot;
 * constructors forward message and cause unchanged.
 */
package ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.EnvoiException;

public class CodeSystemException extends EnvoiException {

    public CodeSystemException() {
        super();
    }

    public CodeSystemException(String m) {
        super(m);
    }

    public CodeSystemException(String m, Throwable t) {
        super(m, t);
    }

}
