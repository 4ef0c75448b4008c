/*
 * Converts density-independent pixels to whole screen pixels for the calendar views.
 */
package com.xh.stpt.base.view.calendarview;

import android.content.Context;

public class CalendarUtil {

    public static int dipToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds, so 10dp at density 1.75 gives 18.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
