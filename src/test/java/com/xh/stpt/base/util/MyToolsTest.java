/*
 * Builds charts with MyTools' helpers on real chart views under Robolectric, then reads back data
 * sets, formatters, axis limits and the marker. Each test follows one screen: the home hourly bars
 * with an average line, the soil bars with a limit line, and the city trend bars whose marker
 * shows the tapped bar. The axis maximum and the marker text exist only after layout and drawing,
 * so those tests lay the chart out and draw it onto a bitmap canvas before reading them.
 */
package com.xh.stpt.base.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.xh.stpt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // plain app: no crash reporter reaching out
public class MyToolsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A bar chart that lets the test read the marker MyTools gave it. */
    static class TapChart extends BarChart {
        TapChart(Context context) { super(context); }
        /**
         * Exposes the protected mMarker field as a MarkerView so tap can look up the marker's text
         * views.
         */
        MarkerView marker() { return mMarker; }
    }

    private static ArrayList<String> list(String... s) {
        return new ArrayList<>(Arrays.asList(s));
    }

    /**
     * Collects the y of every entry in order, so a whole data set can be compared as one list.
     */
    private static List<Float> ys(DataSet<? extends Entry> set) {
        List<Float> ys = new ArrayList<>();
        for (Entry e : set.getEntries()) ys.add(e.getY());
        return ys;
    }

    /** Home/air screen: hourly bars, empty hour drawn as 0 without label, average line across. */
    @Test
    public void homeChartBarsLabelsAndAverageLine() {
        CombinedChart chart = new CombinedChart(context);
        ArrayList<Integer> colors = new ArrayList<>(Arrays.asList(1, 2, 3));
        MyTools.homeShowmpChart(list("35", "", "80.50"), colors, list("08时", "09时", "10时"), 40f, chart);

        DataSet<? extends Entry> bars = chart.getBarData().getDataSets().get(0);
        DataSet<? extends Entry> line = chart.getLineData().getDataSets().get(0);
        // The empty middle reading becomes 0 and "80.50" parses to 80.5. Colour index 2 takes the
        // third colour passed in, which is 3.
        assertEquals(Arrays.asList(35f, 0f, 80.5f), ys(bars));
        assertEquals(3, bars.getColor(2));
        ValueFormatter x = chart.getXAxis().getValueFormatter();
        // Positions a little off the bar index still resolve to it: -0.4 gives the first label and
        // 2.4 gives the third.
        assertEquals("08时", x.getFormattedValue(-0.4f));
        assertEquals("10时", x.getFormattedValue(2.4f));
        ValueFormatter v = bars.getValueFormatter();
        // Value labels drop trailing zeros, and the 0 bar from the empty hour gets no label.
        assertEquals("80.5", v.getFormattedValue(80.5f));
        assertEquals("35", v.getFormattedValue(35f));
        assertEquals("", v.getFormattedValue(0f));
        // The average runs past both axis ends (-0.5 and 2.5).
        assertEquals(Arrays.asList(-1f, 3f), Arrays.asList(line.getXMin(), line.getXMax()));
        // The line holds the given average, 40, at both of its ends.
        assertEquals(Arrays.asList(40f, 40f), ys(line));
    }

    /** Soil screen: the limit line with its title, headroom above it, every second of 12 labels. */
    @Test
    public void limitChartKeepsLineInViewAndThinsLabels() {
        BarChart chart = new BarChart(context);
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            names.add("2023-" + (i + 1));
            // Only bar 3 has decimals ("12.50"), which checks both parsing and the zero trimming
            // in its value label.
            values.add(i == 3 ? "12.50" : "" + i);
        }
        MyTools.initSBarCharWithLim(chart, names, 60f, "最大限值:60");
        MyTools.setSBarCharDataTotalWithSize(chart, values, new ArrayList<>(Arrays.asList(0xFF43BCF0)), 12);

        YAxis left = chart.getAxisLeft();
        assertEquals(1, left.getLimitLines().size());
        LimitLine limit = left.getLimitLines().get(0);
        assertEquals(60f, limit.getLimit(), 0f);
        assertEquals("最大限值:60", limit.getLabel());
        // The axis maximum is only settled once the chart is laid out and drawn, so that happens
        // before it is read.
        chart.layout(0, 0, 720, 480);
        chart.draw(new Canvas(Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888)));
        // The bars go no higher than 12.5, so the top of 65 comes from the limit of 60 plus room
        // above it, which keeps the line and its title in view.
        assertEquals(65f, left.getAxisMaximum(), 0f);
        ValueFormatter x = chart.getXAxis().getValueFormatter();
        // With 12 labels only every second position gets one: 1 is blank, 2 gives the third name,
        // "2023-3", and 12 is past the last index, 11, so it is blank.
        assertEquals("", x.getFormattedValue(1f));
        assertEquals("2023-3", x.getFormattedValue(2f));
        assertEquals("", x.getFormattedValue(12f));
        DataSet<? extends Entry> bars = chart.getData().getDataSets().get(0);
        assertEquals(12.5f, bars.getEntryForIndex(3).getY(), 0f);
        assertEquals("12.5", bars.getValueFormatter().getFormattedValue(12.5f));
        // The value text size follows the last argument of setSBarCharDataTotalWithSize, 12.
        assertEquals(12f, bars.getValueTextSize(), 0f);
    }

    /** City detail: tapping a bar shows its time and value in the marker; "0" shows as "-". */
    @Test
    public void cityTrendMarkerShowsTappedBar() {
        TapChart chart = new TapChart(context);
        ArrayList<String> times = list("13:00", "14:00", "15:00");
        ArrayList<String> data = list("0", "42.5", "80");
        MyTools.initSBarCharTotal(chart, times);
        // The first bar's value is "0", which the marker is expected to show as "-". The unit
        // string is appended to the marker value.
        MyTools.setCityBarCharDataClick(context, chart, data, new ArrayList<>(Arrays.asList(1, 2, 3)), times, "μg/m³");
        chart.layout(0, 0, 720, 480);
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888));
        // Laying out and drawing first gives the chart its size, so getPixel can turn values into
        // screen positions.
        chart.draw(canvas);

        assertEquals(Arrays.asList("14:00", "42.5μg/m³"), tap(chart, canvas, 1, 42.5f));
        assertEquals(Arrays.asList("13:00", "-μg/m³"), tap(chart, canvas, 0, 0f));
    }

    private static List<String> tap(TapChart chart, Canvas canvas, float x, float y) {
        // The touch lands 2 px above the pixel of the bar's value, at the bar's x.
        float[] p = chart.getPixel(x, y, YAxis.AxisDependency.LEFT);
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p[0], p[1] - 2, 0));
        // Drawing again makes the chart refresh the marker with the highlighted entry before its
        // text views are read.
        chart.draw(canvas);
        MarkerView marker = chart.marker();
        // tv_month holds the bar's time and tv_year1 holds its value followed by the unit.
        return Arrays.asList(((TextView) marker.findViewById(R.id.tv_month)).getText().toString(),
                ((TextView) marker.findViewById(R.id.tv_year1)).getText().toString());
    }
}
