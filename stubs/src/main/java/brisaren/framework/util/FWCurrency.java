/*
 * Stand-in for the host framework's amount (not the real framework): a sum of amounts shown in
 * Swiss style with 2 decimals, e.g. 1'234.50.
 */
package brisaren.framework.util;

import brisaren.globall.util.JANumberFormatter;

import java.math.BigDecimal;

public class FWCurrency {

    private BigDecimal amount = BigDecimal.ZERO;

    /** Adds an amount, thousands quotes allowed; an empty value adds nothing. */
    public void add(String value) {
        String plain = JANumberFormatter.deQuote(value).trim();
        if (plain.length() > 0) {
            amount = amount.add(new BigDecimal(plain));
        }
    }

    /** The amount as "1'234.50". */
    public String toStringFormat() {
        return JANumberFormatter.fmt(amount.toPlainString(), true, false, false, 2);
    }
}
