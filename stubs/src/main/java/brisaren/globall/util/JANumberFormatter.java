/*
 * Stand-in for the host framework's number formatter (not the real framework): Swiss style,
 * "'" between thousands and "." before the decimals, e.g. 1'234.50.
 */
package brisaren.globall.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class JANumberFormatter {

    /** The value without its thousands quotes: "1'234.50" gives "1234.50"; null gives "". */
    public static String deQuote(String value) {
        return value == null ? "" : value.replace("'", "");
    }

    /**
     * The value rounded (half up) to the given number of decimals, with thousands quotes when
     * useQuotes. An empty value counts as zero; zero gives "" when blankWhenZero. The fourth flag
     * is not used by this stand-in (the callers pass false).
     */
    public static String fmt(String value, boolean useQuotes, boolean blankWhenZero, boolean unused, int decimals) {
        String plain = deQuote(value).trim();
        BigDecimal number = plain.length() == 0 ? BigDecimal.ZERO : new BigDecimal(plain);
        if (blankWhenZero && number.signum() == 0) {
            return "";
        }
        String text = number.setScale(decimals, RoundingMode.HALF_UP).abs().toPlainString();
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        String fraction = point < 0 ? "" : text.substring(point);
        if (useQuotes) {
            StringBuilder grouped = new StringBuilder();
            for (int i = 0; i < integer.length(); i++) {
                if (i > 0 && (integer.length() - i) % 3 == 0) {
                    grouped.append('\'');
                }
                grouped.append(integer.charAt(i));
            }
            integer = grouped.toString();
        }
        boolean negative = number.setScale(decimals, RoundingMode.HALF_UP).signum() < 0;
        return (negative ? "-" : "") + integer + fraction;
    }
}
