/*
 * Stand-in for the host framework's code system helper (not the real framework).
 */
package brisaren.jade.client.util;

import brisaren.globall.db.BSessionUtil;

public class JadeCodesSystemsUtil {

    /** The label of code cs in the language of the session bound to the thread. */
    public static String getCodeLibelle(String cs) {
        return BSessionUtil.getSessionFromThreadContext().getCodeLibelle(cs);
    }
}
