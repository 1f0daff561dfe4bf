/*
 * Stand-in for the host framework's string helper (not the real framework).
 */
package brisaren.jade.client.util;

public class JadeStringUtil {

    /** True for null or a string of blanks only. */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }
}
