/*
 * Stateless, concrete EnvoiException subtype that callers can throw and catch separately; its
 * constructors pass message and cause unchanged to the parent.
 */
package ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.EnvoiException;

public class GenererFormuleException extends EnvoiException {

    public GenererFormuleException() {
        super();
    }

    public GenererFormuleException(String m) {
        super(m);
    }

    public GenererFormuleException(String m, Throwable t) {
        super(m, t);
    }

}
