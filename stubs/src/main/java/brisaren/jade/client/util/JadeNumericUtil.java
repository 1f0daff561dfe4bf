/*
 * Stand-in for the host framework's numeric helper (not the real framework).
 */
package brisaren.jade.client.util;

import java.math.BigDecimal;

public class JadeNumericUtil {

    /** True for null, blanks, or a number equal to 0 ("0", "0.00"); false for any other text. */
    public static boolean isEmptyOrZero(String value) {
        if (JadeStringUtil.isEmpty(value)) {
            return true;
        }
        try {
            return new BigDecimal(value.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
