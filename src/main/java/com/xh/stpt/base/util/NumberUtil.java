package com.xh.stpt.base.util;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Number texts for display.
 */
public class NumberUtil {

    /**
     * A number text without trailing zeros after the point, and without the point when nothing is
     * left after it: "12.50" gives "12.5", "30.0" gives "30", "-0.0" gives "0". Text that is not a
     * plain number (empty, "null", a value with its unit) comes back unchanged.
     */
    public static String subZeroAndDot(String s) {
        try {
            return new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * value rounded half up to scale decimal places, always that many: format1(75, 1) is "75.0",
     * format1(2.5, 0) is "3". NaN and infinities come back as "NaN" and "Infinity".
     */
    public static String format1(double value, int scale) {
        return String.format(Locale.US, "%." + scale + "f", value);
    }

    /**
     * The same rounding as format1, for the percentages.
     */
    public static String format2(double value, int scale) {
        return format1(value, scale);
    }
}
