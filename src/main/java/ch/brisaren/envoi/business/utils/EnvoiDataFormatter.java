/*
 * Formats a signet's raw string value according to a format-type code. getFormattedValue compares
 * the code with each IENFormatType value in turn and hands off to the matching formatter. An
 * unknown code, like the native type, returns the value unchanged.
 */
package ch.brisaren.envoi.business.utils;

import ch.brisaren.envoi.business.contantes.IENFormatType;

import brisaren.framework.util.FWCurrency;
import brisaren.globall.util.JANumberFormatter;
import brisaren.jade.client.util.JadeCodesSystemsUtil;
import brisaren.jade.client.util.JadeDateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EnvoiDataFormatter {

    public static String getFormattedValue(String formatType, String valueToFormat) {
        // formatType must be non-null, since equals is called on it; loadData passes the signet
        // code here.
        if (formatType.equals(IENFormatType.ENFormatType.NATIF.getValue())) {
            return getFormattedValueNatif(valueToFormat);
        } else if (formatType.equals(IENFormatType.ENFormatType.CODESYSTEM.getValue())) {
            return getFormattedValueCodeSysteme(valueToFormat);
        } else if (formatType.equals(IENFormatType.ENFormatType.CURRENCY.getValue())) {
            return getFormattedValueCurrency(valueToFormat);
        } else if (formatType.equals(IENFormatType.ENFormatType.DATEJJMMYYYY.getValue())) {
            return getFormattedValueDateJJMMYYYY(valueToFormat);
        } else if (formatType.equals(IENFormatType.ENFormatType.DATEJJMMMMYYYY.getValue())) {
            return getFormattedValueDateJJMMMMYYYY(valueToFormat);
        } else if (formatType.equals(IENFormatType.ENFormatType.DATEMMYYYY.getValue())) {
            return getFormattedValueDateMMYYYY(valueToFormat);
        } else if (formatType.equals(IENFormatType.ENFormatType.DATEMMMMYYYY.getValue())) {
            return getFormattedValueDateMMMMYYYY(valueToFormat);
        } else if (formatType.equals(IENFormatType.ENFormatType.DECIMAL1.getValue())) {
            return getFormattedValueDecimal1(valueToFormat);
        } else if (formatType.equals(IENFormatType.ENFormatType.DECIMAL2.getValue())) {
            return getFormattedValueDecimal2(valueToFormat);
        } else if (formatType.equals(IENFormatType.ENFormatType.DECIMAL3.getValue())) {
            return getFormattedValueDecimal3(valueToFormat);
        } else {
            // Unmatched codes fall through to the input unchanged, the same as the native type.
            return valueToFormat;
        }
    }

    public static String getFormattedValueCodeSysteme(String valueToFormat) {
        return JadeCodesSystemsUtil.getCodeLibelle(valueToFormat);
    }

    public static String getFormattedValueCurrency(String valueToFormat) {
        FWCurrency currentValueCurrency = new FWCurrency();
        // A new FWCurrency is started, the value is added to it, and the library's formatted
        // string is returned.
        currentValueCurrency.add(valueToFormat);
        return currentValueCurrency.toStringFormat();
    }

    public static String getFormattedValueDateJJMMMMYYYY(String valueToFormat) {
        // A 5- or 7-character value gets "01." in front before parsing, so for example "03.2024"
        // is read as "01.03.2024". The same rule appears in all four date formatters.
        if (valueToFormat.length() == 5 || valueToFormat.length() == 7) {
            valueToFormat = "01." + valueToFormat;
        }
        Date date = JadeDateUtil.getBrisarenDate(valueToFormat);
        // SimpleDateFormat uses the JVM default locale, so the month name follows it; in English,
        // 1 March 2024 gives "1 March 2024".
        SimpleDateFormat sdf = new SimpleDateFormat("d MMMM yyyy");
        return sdf.format(date);
    }

    public static String getFormattedValueDateJJMMYYYY(String valueToFormat) {
        if (valueToFormat.length() == 5 || valueToFormat.length() == 7) {
            valueToFormat = "01." + valueToFormat;
        }
        Date date = JadeDateUtil.getBrisarenDate(valueToFormat);
        // Day and month are two digits, so 1 March 2024 gives "01 03 2024".
        SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy");
        return sdf.format(date);
    }

    public static String getFormattedValueDateMMMMYYYY(String valueToFormat) {
        if (valueToFormat.length() == 5 || valueToFormat.length() == 7) {
            valueToFormat = "01." + valueToFormat;
        }
        Date date = JadeDateUtil.getBrisarenDate(valueToFormat);
        // Drops the day, so 1 March 2024 gives "March 2024" in an English locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy");
        return sdf.format(date);
    }

    public static String getFormattedValueDateMMYYYY(String valueToFormat) {
        if (valueToFormat.length() == 5 || valueToFormat.length() == 7) {
            valueToFormat = "01." + valueToFormat;
        }
        Date date = JadeDateUtil.getBrisarenDate(valueToFormat);
        // Drops the day, so 1 March 2024 gives "03 2024".
        SimpleDateFormat sdf = new SimpleDateFormat("MM yyyy");
        return sdf.format(date);
    }

    private static String getFormattedValueDecimal1(String valueToFormat) {
        // The three decimal formatters pass the same flags and differ only in the final digit
        // count: 1, 2 or 3.
        return JANumberFormatter.fmt(valueToFormat, true, false, false, 1);
    }

    private static String getFormattedValueDecimal2(String valueToFormat) {
        return JANumberFormatter.fmt(valueToFormat, true, false, false, 2);
    }

    private static String getFormattedValueDecimal3(String valueToFormat) {
        return JANumberFormatter.fmt(valueToFormat, true, false, false, 3);
    }

    /******************************************* Formatter Methodes ************************************************/

    public static String getFormattedValueNatif(String valueToFormat) {
        return valueToFormat;
    }
}
