/*
 * Abstract base for this module's application exceptions; its three constructors only pass the
 * message and cause on to JadeApplicationException.
 */
package ch.brisaren.envoi.business.exceptions;

import brisaren.jade.exception.JadeApplicationException;

public abstract class EnvoiException extends JadeApplicationException {

    public EnvoiException() {
        super();
    }

    public EnvoiException(String m) {
        super(m);
    }

    public EnvoiException(String m, Throwable t) {
        super(m, t);
    }

}
