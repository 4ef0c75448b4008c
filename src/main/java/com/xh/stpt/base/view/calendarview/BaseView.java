package com.xh.stpt.base.view.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;

import com.xh.stpt.R;

/**
 * What the month and week views share: cell size, text baseline and paints, set up from the
 * CalendarView attributes.
 */
abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurMonthLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedLunarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Before a marked day is drawn it takes that day's scheme colour (the theme colour if it has none).
     */
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    /**
     * Baseline that centres the day text in a cell.
     */
    protected float mTextBaseLine;
    int mSchemeThemeColor;
    CalendarView mParent;

    BaseView(Context context) {
        super(context);
    }

    /**
     * Called before the cells are drawn, once the cell size is known.
     */
    protected void onPreviewHook() {
    }

    void setup(CalendarView parent, TypedArray a) {
        mParent = parent;
        Context c = getContext();
        mItemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, CalendarUtil.dipToPx(c, 56));
        int day = a.getDimensionPixelSize(R.styleable.CalendarView_day_text_size, CalendarUtil.dipToPx(c, 16));
        int lunar = a.getDimensionPixelSize(R.styleable.CalendarView_lunar_text_size, CalendarUtil.dipToPx(c, 10));
        text(mCurMonthTextPaint, a.getColor(R.styleable.CalendarView_current_month_text_color, 0xFF333333), day);
        text(mOtherMonthTextPaint, a.getColor(R.styleable.CalendarView_other_month_text_color, 0xFFBBBBBB), day);
        text(mCurDayTextPaint, a.getColor(R.styleable.CalendarView_current_day_text_color, 0xFF1E88E5), day);
        text(mSchemeTextPaint, a.getColor(R.styleable.CalendarView_scheme_text_color, 0xFF333333), day);
        text(mSelectTextPaint, a.getColor(R.styleable.CalendarView_selected_text_color, 0xFF333333), day);
        text(mCurMonthLunarTextPaint, a.getColor(R.styleable.CalendarView_current_month_lunar_text_color, 0xFF888888), lunar);
        text(mSchemeLunarTextPaint, a.getColor(R.styleable.CalendarView_scheme_lunar_text_color, 0xFF333333), lunar);
        text(mSelectedLunarTextPaint, a.getColor(R.styleable.CalendarView_selected_lunar_text_color, 0xFF333333), lunar);
        mSchemeThemeColor = a.getColor(R.styleable.CalendarView_scheme_theme_color, 0xFF929292);
        mSelectedPaint.setColor(a.getColor(R.styleable.CalendarView_selected_theme_color, 0x501E88E5));
        Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (m.ascent + m.descent) / 2;
    }

    private static void text(Paint paint, int color, int size) {
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Whether the day has a mark, and sets the scheme paint to its colour.
     */
    boolean prepareScheme(Calendar calendar) {
        mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mSchemeThemeColor);
        return mParent.mSchemes.containsKey(calendar.key());
    }
}
