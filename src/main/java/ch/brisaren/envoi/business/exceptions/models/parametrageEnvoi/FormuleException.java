/*
 * Concrete EnvoiException subtype without fields; each of its three constructors hands the
 * optional message and cause straight to EnvoiException.
 */
package ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.EnvoiException;

public class FormuleException extends EnvoiException {

    public FormuleException() {
        super();
    }

    public FormuleException(String m) {
        super(m);
    }

    public FormuleException(String m, Throwable t) {
        super(m, t);
    }

}
