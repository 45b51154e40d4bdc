// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): turns an
// axis value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return plain(value);
    }

    /**
     * The value with at most two decimals and no trailing zeros, e.g. 2.5 or 3.
     */
    public static String plain(float value) {
        return java.math.BigDecimal.valueOf(Math.round(value * 100) / 100d).stripTrailingZeros().toPlainString();
    }
}
