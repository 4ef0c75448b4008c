package com.xh.stpt.base.view.calendarview;

import com.xh.stpt.base.util.ColorUtils;

public class MyDrawUtil {

    /**
     * Level 1 to 6 of a pollutant value ("aqi", "pm25", "pm10", "so2", "no2", "co", "o3"), by the
     * same breakpoints that colour the day cells (ColorUtils.getColorRes).
     */
    public static int getlevel(int value, String type) {
        return ColorUtils.getlevel(value, type);
    }
}
