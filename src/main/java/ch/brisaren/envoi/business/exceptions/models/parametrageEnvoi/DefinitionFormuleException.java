package ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.EnvoiException;

/**
 * Concrete EnvoiException for errors on definitions of formulas. It adds no state beyond message
 * and cause.
 */
public class DefinitionFormuleException extends EnvoiException {

    public DefinitionFormuleException() {
        super();
    }

    public DefinitionFormuleException(String m) {
        super(m);
    }

    public DefinitionFormuleException(String m, Throwable t) {
        super(m, t);
    }

}
