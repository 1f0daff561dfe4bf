/*
 * Stand-in for the host framework's translation helper (not the real framework).
 */
package brisaren.framework.translation;

import brisaren.globall.db.BSession;
import brisaren.globall.parameters.FWParametersSystemCodeManager;

public class FWTranslation {

    /** The codes of a group (FWCOSP.PCOSGR), found with the given session. */
    public static FWParametersSystemCodeManager getSystemCodeList(String group, BSession session) throws Exception {
        FWParametersSystemCodeManager manager = new FWParametersSystemCodeManager();
        manager.setSession(session);
        manager.setForIdGroupe(group);
        manager.find();
        return manager;
    }
}
