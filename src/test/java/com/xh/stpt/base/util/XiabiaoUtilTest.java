package com.xh.stpt.base.util;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;
import android.text.style.SubscriptSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiabiaoUtilTest {

    private static List<String> subscripts(SpannableString s) {
        List<String> parts = new ArrayList<>();
        for (SubscriptSpan span : s.getSpans(0, s.length(), SubscriptSpan.class)) {
            parts.add(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString());
        }
        return parts;
    }

    @Test
    public void pollutantNumbersBecomeSubscriptsAndTheTextStays() {
        SpannableString s = XiabiaoUtil.getxb("PM2.5,PM10,SO2,NO2,O38H,CO");
        assertEquals("PM2.5,PM10,SO2,NO2,O38H,CO", s.toString());
        assertEquals(List.of("2.5", "10", "2", "2", "3"), subscripts(s));
        assertEquals(List.of(), subscripts(XiabiaoUtil.getxb("石家庄市 102")));
    }
}
