/*
 * Concrete EnvoiException subtype with no state of its own; each constructor forwards the optional
 * message and cause unchanged to its parent.
 */
package ch.brisaren.envoi.business.exceptions.models.parametrageEnvoi;

import ch.brisaren.envoi.business.exceptions.EnvoiException;

public class ChampException extends EnvoiException {

    public ChampException() {
        super();
    }

    public ChampException(String m) {
        super(m);
    }

    public ChampException(String m, Throwable t) {
        super(m, t);
    }

}
