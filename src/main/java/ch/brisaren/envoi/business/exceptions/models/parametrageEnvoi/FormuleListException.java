package ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.EnvoiException;

/**
 * Concrete EnvoiException for FormuleList errors. It adds no state beyond message and cause.
 */
public class FormuleListException extends EnvoiException {

    public FormuleListException() {
        super();
    }

    public FormuleListException(String m) {
        super(m);
    }

    public FormuleListException(String m, Throwable t) {
        super(m, t);
    }

}
