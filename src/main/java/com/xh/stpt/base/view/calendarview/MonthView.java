package com.xh.stpt.base.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * The grid of the month CalendarView shows, seven cells a row from Sunday. Subclasses draw the
 * cells; a tap on a cell selects its day.
 */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /**
     * Draws the selected day's background at cell (x, y); returns true when that stands for the
     * mark too, so onDrawScheme is not called for it.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / 7;
        setMeasuredDimension(width, mParent.mItems.size() / 7 * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < mParent.mItems.size(); i++) {
            Calendar calendar = mParent.mItems.get(i);
            if (mParent.mOnlyCurrent && !calendar.isCurrentMonth()) {
                continue;
            }
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            boolean hasScheme = prepareScheme(calendar);
            boolean isSelected = calendar == mParent.mSelected;
            if (!(isSelected && onDrawSelected(canvas, calendar, x, y, hasScheme)) && hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int i = (int) (event.getY() / mItemHeight) * 7 + Math.min((int) (event.getX() / mItemWidth), 6);
            if (i >= 0 && i < mParent.mItems.size()) {
                Calendar calendar = mParent.mItems.get(i);
                if (calendar.isCurrentMonth() || !mParent.mOnlyCurrent) {
                    mParent.select(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
                }
            }
        }
        return true;
    }
}
