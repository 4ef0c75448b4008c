package com.xh.stpt.base.view.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar: a row of weekday names over the grid of one month, drawn by ColorfulMonthView.
 * One day is selected at a time and the month shown is the selected day's. Days handed to
 * setSchemeDate show their scheme text and colour.
 */
public class CalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        /**
         * @param isClick true when the day was tapped, false when the calendar was scrolled to it
         */
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    /**
     * The cells of the month shown, whole weeks from Sunday.
     */
    final List<Calendar> mItems = new ArrayList<>();
    Calendar mSelected;
    /**
     * The marks, by Calendar.key().
     */
    final Map<Integer, Calendar> mSchemes = new HashMap<>();
    boolean mOnlyCurrent;
    private final MonthView mMonthView;
    private OnDateSelectedListener mListener;
    private boolean mReportPending;
    /**
     * A scroll is reported once the view is attached and the message queue gets to it, so the
     * screens that scroll before setting their listener still hear of the day; several scrolls
     * before that are reported once, with the last day.
     */
    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            mReportPending = false;
            if (mListener != null) {
                mListener.onDateSelected(mSelected, false);
            }
        }
    };

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (int i = java.util.Calendar.SUNDAY; i <= java.util.Calendar.SATURDAY; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setText(DateUtils.getDayOfWeekString(i, DateUtils.LENGTH_SHORTEST));
            weekBar.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        mMonthView = new ColorfulMonthView(context);
        mMonthView.setup(this, a);
        a.recycle();
        addView(mMonthView);
        scrollToCurrent();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Shows only the days of the month shown: the other cells stay empty and take no taps.
     */
    public void setOnlyCurrentMode() {
        mOnlyCurrent = true;
        mMonthView.invalidate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        select(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH), false);
    }

    /**
     * Shows the next month, its first day selected.
     */
    public void scrollToNext() {
        select(mSelected.getYear(), mSelected.getMonth() + 1, 1, false);
    }

    public void scrollToPre() {
        select(mSelected.getYear(), mSelected.getMonth() - 1, 1, false);
    }

    /**
     * Marks the days in the list (any month) with their scheme text and colour.
     */
    public void setSchemeDate(List<Calendar> schemes) {
        for (Calendar calendar : schemes) {
            mSchemes.put(calendar.key(), calendar);
        }
        show(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        show(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
    }

    void select(int year, int month, int day, boolean isClick) {
        show(year, month, day);
        if (isClick) {
            if (mListener != null) {
                mListener.onDateSelected(mSelected, true);
            }
        } else if (!mReportPending) {
            mReportPending = true;
            post(mReport);
        }
    }

    /**
     * Builds the cells of the month of the given day (out-of-range months and days roll over) and
     * selects that day.
     */
    private void show(int year, int month, int day) {
        java.util.Calendar c = new GregorianCalendar(year, month - 1, day);
        month = c.get(java.util.Calendar.MONTH) + 1;
        day = c.get(java.util.Calendar.DAY_OF_MONTH);
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        java.util.Calendar now = java.util.Calendar.getInstance();
        int today = now.get(java.util.Calendar.YEAR) * 10000 + (now.get(java.util.Calendar.MONTH) + 1) * 100
                + now.get(java.util.Calendar.DAY_OF_MONTH);
        mItems.clear();
        for (int i = 0; i < (offset + days + 6) / 7 * 7; i++) {
            Calendar cell = new Calendar();
            cell.setYear(c.get(java.util.Calendar.YEAR));
            cell.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            cell.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            cell.setCurrentMonth(cell.getMonth() == month);
            cell.setCurrentDay(cell.key() == today);
            Calendar scheme = mSchemes.get(cell.key());
            if (scheme != null) {
                cell.setScheme(scheme.getScheme());
                cell.setSchemeColor(scheme.getSchemeColor());
            }
            if (cell.isCurrentMonth() && cell.getDay() == day) {
                mSelected = cell;
            }
            mItems.add(cell);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }
}
