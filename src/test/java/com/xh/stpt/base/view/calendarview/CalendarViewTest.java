/*
 * Builds a CalendarView in a Robolectric activity the way the calendar screens set it up, then
 * checks one marked day's data and pixels and a tap that selects a day. Native graphics mode makes
 * draw produce real pixels, so the marked cell's colour can be sampled from a bitmap. Idling the
 * main looper in setUp lets layout and the first selection finish before child 1 is taken as the
 * month page.
 */
package com.xh.stpt.base.view.calendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarViewTest {

    /**
     * Each selection the listener reports, as year-month-day plus whether it came from a click.
     */
    private final List<String> reports = new ArrayList<>();
    private CalendarView view;
    private MonthView month;

    /** Set up as the calendar screens do: scroll, listener, only-current mode, marks. */
    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new CalendarView(activity, null);
        view.scrollToCalendar(2024, 3, 14);
        view.setOnDateSelectedListener((c, isClick) ->
                reports.add(c.getYear() + "-" + c.getMonth() + "-" + c.getDay() + " " + isClick));
        view.setOnlyCurrentMode();
        view.setSchemeDate(Collections.singletonList(mark(2024, 3, 5, 0xFFFF0000, "AQI(180)")));
        activity.setContentView(view);
        // The first report, "2024-3-14 false", is expected to be waiting once the looper has gone
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        // Cell width, cell height and top are read from this page to turn cells into pixel
        // positions.
        month = (MonthView) view.getChildAt(1);
    }

    @Test
    public void markedDayShowsItsSchemeAndColour() {
        assertEquals("2024-3-14 false", reports.get(0));
        // March 2024 starts on a Friday: day 5 is cell 9 (row 1, column 2).
        Calendar cell = view.mItems.get(9);
        assertEquals(5, cell.getDay());
        assertEquals("AQI(180)", cell.getScheme());
        assertEquals(0xFFFF0000, cell.getSchemeColor());

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // Both samples sit at the same offset inside row 1: column 2 is day 5, which is marked,
        // and column 3 is day 6, which is not.
        int inset = CalendarUtil.dipToPx(view.getContext(), 4) + 6;
        int marked = bitmap.getPixel(2 * month.mItemWidth + inset, month.getTop() + month.mItemHeight + inset);
        int plain = bitmap.getPixel(3 * month.mItemWidth + inset, month.getTop() + month.mItemHeight + inset);
        // The red check allows a blended shade instead of an exact match, while the unmarked cell
        // must stay the exact white background.
        assertTrue(Integer.toHexString(marked), Color.red(marked) > 200 && Color.green(marked) < 180);
        assertEquals(Color.WHITE, plain);
    }

    @Test
    public void tapSelectsTheDayUnderIt() {
        // Day 20 is cell 25: row 3, column 3.
        float x = 3.5f * month.mItemWidth;
        // 3.5 cell widths and heights put the touch in the centre of that cell.
        float y = month.getTop() + 3.5f * month.mItemHeight;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, make one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("2024-3-20 true", reports.get(reports.size() - 1));
        assertEquals(20, view.mSelected.getDay());
        // In only-current mode the first cell (February 25) takes no tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, month.getTop() + 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, month.getTop() + 5, 0));
        assertEquals(20, view.mSelected.getDay());
    }

    /**
     * Sets only date, scheme colour and scheme text. The test expects setSchemeDate to attach
     * these to the cell with the same date.
     */
    private static Calendar mark(int year, int month, int day, int color, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        return calendar;
    }
}
