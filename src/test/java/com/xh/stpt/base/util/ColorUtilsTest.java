/*
 * Checks how ColorUtils maps a pollutant reading to a level and a colour resource, and how it
 * styles an AQI badge, under Robolectric so resources and a TextView exist.
 */
package com.xh.stpt.base.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.xh.stpt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {

    @Test
    public void levelsFollowEachPollutantsBreakpoints() {
        // A negative reading gives -1 and zero gives 0. Pollutant names match in different
        // spellings ("pm25", "PM2.5"), and 75 is level 2 while 76 is level 3, so the tested
        // breakpoints belong to the lower level.
        assertEquals(-1, ColorUtils.getlevel(-1, "pm25"));
        assertEquals(0, ColorUtils.getlevel(0, "pm25"));
        assertEquals(2, ColorUtils.getlevel(75, "PM2.5"));
        assertEquals(3, ColorUtils.getlevel(76, "pm25"));
        assertEquals(1, ColorUtils.getlevel(50, "aqi"));
        assertEquals(6, ColorUtils.getlevel(301, "aqi"));
        assertEquals(R.color.air_level3, ColorUtils.getColor("160", "pm10"));
        // Text that is not a number, such as "--" here or "null" below, falls back to grey
        // color_727272.
        assertEquals(R.color.color_727272, ColorUtils.getColor("--", "pm10"));
    }

    @Test
    public void aqiBadgeTakesLevelColourAndReadableText() {
        Context context = RuntimeEnvironment.getApplication();
        TextView tv = new TextView(context);
        ColorUtils.settvaqibg(context, tv, "120");
        assertEquals(Color.BLACK, tv.getCurrentTextColor());
        ColorUtils.settvaqibg(context, tv, 201);
        assertEquals(Color.WHITE, tv.getCurrentTextColor());
        assertEquals(R.color.air_level1, ColorUtils.getAQIColor("50.9"));
        assertEquals(R.color.color_727272, ColorUtils.getAQIColor("null"));
    }
}
