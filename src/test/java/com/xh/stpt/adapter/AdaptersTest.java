/*
 * Builds two list adapters directly under a plain Application, then checks the views their getView
 * returns: texts, spans, and background colours read from the app's colour resources. Rows are
 * built in memory, so no network or sign-in is involved.
 */
package com.xh.stpt.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.SubscriptSpan;
import android.view.View;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.StationHighBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // plain app: no crash reporter reaching out
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static int colour(View item, int id) {
        // Throws ClassCastException if the bar's background is not a ColorDrawable.
        return ((ColorDrawable) item.findViewById(id).getBackground()).getColor();
    }

    private int res(int id) {
        // Resolves the colour resource to an ARGB int, the form ColorDrawable.getColor returns.
        return context.getResources().getColor(id);
    }

    /** City detail's six cells: name with subscript, both values, each bar in its level colour. */
    @Test
    public void sixPollutantCellsShowLevelColours() {
        // The first list holds the current values and the second today's values; positions 0, 1,
        // 2, 3 and 5 are PM2.5, PM10, SO2, NO2 and O3, as asserted below.
        CityDetailGridAdapter adapter = new CityDetailGridAdapter(context,
                Arrays.asList("80", "", "3", "41", "2.5", "170"),
                Arrays.asList("30", "160", "--", "40", "0", "170"));

        View pm25 = adapter.getView(0, null, null);
        assertEquals("80", text(pm25, R.id.tv_value));
        assertEquals("30", text(pm25, R.id.tv_todayvalue));
        Spanned name = (Spanned) ((TextView) pm25.findViewById(R.id.tv_csname)).getText();
        assertEquals("PM2.5", name.toString());
        // The name carries exactly one subscript span.
        assertEquals(1, name.getSpans(0, name.length(), SubscriptSpan.class).length);
        assertEquals(res(R.color.air_level3), colour(pm25, R.id.view_1));
        assertEquals(res(R.color.air_level1), colour(pm25, R.id.view_today1));

        // Passing the PM2.5 view as convertView checks that a reused view is fully rewritten.
        View pm10 = adapter.getView(1, pm25, null); // recycled view
        assertEquals("PM10", text(pm10, R.id.tv_csname));
        // An empty value colours the bar grey (color_727272).
        assertEquals(res(R.color.color_727272), colour(pm10, R.id.view_1));
        assertEquals(res(R.color.air_level3), colour(pm10, R.id.view_today1));
        View so2 = adapter.getView(2, null, null);
        // "--" also gives grey.
        assertEquals(res(R.color.color_727272), colour(so2, R.id.view_today1));
        View no2 = adapter.getView(3, null, null);
        assertEquals(res(R.color.air_level2), colour(no2, R.id.view_1));
        assertEquals(res(R.color.air_level1), colour(no2, R.id.view_today1));
        // A value of "0" gives main blue rather than a level colour.
        assertEquals(res(R.color.color_main_blue), colour(adapter.getView(4, null, null), R.id.view_today1));
        // O3 now uses the 1-hour bands (170 is level 2), today's the 8-hour bands (level 3).
        View o3 = adapter.getView(5, null, null);
        assertEquals(res(R.color.air_level2), colour(o3, R.id.view_1));
        assertEquals(res(R.color.air_level3), colour(o3, R.id.view_today1));
    }

    /** Station over-limit rows: number, channel, trimmed values, over-limit ratio as percent. */
    @Test
    public void overLimitRowsFormatNumbers() {
        // The values keep trailing zeros, and the ratio is a fraction, to exercise the formatting.
        StationHighBean.DataBean over = row("PM10", "212.50", "150.0", "0.4167");
        // A null ratio must show "--".
        StationHighBean.DataBean none = row("SO2", "8", "50", null);
        StationGZAdapter adapter = new StationGZAdapter(context, Arrays.asList(over, none));

        View first = adapter.getView(0, null, null);
        assertEquals("1", text(first, R.id.tv_indext));
        assertEquals("PM10", text(first, R.id.tv_index));
        assertEquals("2024-05-01 13:00", text(first, R.id.tv_key));
        // Trailing zeros are trimmed: "212.50" becomes "212.5" and "150.0" becomes "150".
        assertEquals("212.5", text(first, R.id.tv_value));
        assertEquals("150", text(first, R.id.tv_time));
        // The ratio 0.4167 is shown as a percentage with two decimals, "41.67%".
        assertEquals("41.67%", text(first, R.id.tv_bg));
        View second = adapter.getView(1, first, null);
        // The row number is position plus one, even in a recycled view.
        assertEquals("2", text(second, R.id.tv_indext));
        assertEquals("--", text(second, R.id.tv_bg));
    }

    private static StationHighBean.DataBean row(String channel, String value, String limit, String over) {
        StationHighBean.DataBean bean = new StationHighBean.DataBean();
        bean.setCHANNEL_MAP(channel);
        bean.setCOLLECTTIME("2024-05-01 13:00");
        bean.setCHANNEL_VAL(value);
        bean.setCONTROL_VALUE(limit);
        bean.setOVER_CONTROL_VAL(over);
        return bean;
    }
}
