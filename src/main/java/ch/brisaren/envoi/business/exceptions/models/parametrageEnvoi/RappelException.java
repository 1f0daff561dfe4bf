/*
 * Concrete EnvoiException subtype holding no state; every constructor forwards the optional
 * message and cause directly to EnvoiException.
 */
package ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.EnvoiException;

public class RappelException extends EnvoiException {

    public RappelException() {
        super();
    }

    public RappelException(String m) {
        super(m);
    }

    public RappelException(String m, Throwable t) {
        super(m, t);
    }

}
