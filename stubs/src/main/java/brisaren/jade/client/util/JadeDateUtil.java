/*
 * Stand-in for the host framework's date helper (not the real framework).
 */
package brisaren.jade.client.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JadeDateUtil {

    /** The date of a "dd.MM.yyyy" (or "dd.MM.yy") string; null when it is not such a date. */
    public static Date getBrisarenDate(String value) {
        SimpleDateFormat format = new SimpleDateFormat(value.length() == 8 ? "dd.MM.yy" : "dd.MM.yyyy");
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
