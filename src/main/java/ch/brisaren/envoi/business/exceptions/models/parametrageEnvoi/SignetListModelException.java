/*
 * Concrete EnvoiException subtype with no fields, so it can be thrown and caught by type;
 * constructors forward message and cause unchanged.
 */
package ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.EnvoiException;

public class SignetListModelException extends EnvoiException {

    public SignetListModelException() {
        super();
    }

    public SignetListModelException(String m) {
        super(m);
    }

    public SignetListModelException(String m, Throwable t) {
        super(m, t);
    }

}
