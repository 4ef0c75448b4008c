/*
 * Pins down NumberUtil's trimming of zeros after the decimal point and its half-up rounding to a
 * fixed number of places.
 */
package com.xh.stpt.base.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilTest {

    @Test
    public void subZeroAndDotDropsOnlyZerosAfterThePoint() {
        assertEquals("12.5", NumberUtil.subZeroAndDot("12.50"));
        assertEquals("100", NumberUtil.subZeroAndDot("100"));
        assertEquals("0", NumberUtil.subZeroAndDot("-0.0"));
        // A unit after the digits stops any trimming, so "12.0μg/m³" comes back unchanged.
        assertEquals("12.0μg/m³", NumberUtil.subZeroAndDot("12.0μg/m³"));
    }

    @Test
    public void formatRoundsHalfUpToFixedPlaces() {
        assertEquals("25.0", NumberUtil.format2(25, 1));
        assertEquals("2.68", NumberUtil.format2(2.675, 2));
    }
}
