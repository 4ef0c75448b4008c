package com.xh.stpt.base.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * One row of day cells: the week of the calendar's selected day. Subclasses draw the cells, whose
 * vertical positions are relative to the row.
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /**
     * Draws the selected day's background at x; returns true when that stands for the mark too.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / 7;
        setMeasuredDimension(width, mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        int first = mParent.mItems.indexOf(mParent.mSelected) / 7 * 7;
        for (int i = 0; i < 7; i++) {
            Calendar calendar = mParent.mItems.get(first + i);
            int x = i * mItemWidth;
            boolean hasScheme = prepareScheme(calendar);
            boolean isSelected = calendar == mParent.mSelected;
            if (!(isSelected && onDrawSelected(canvas, calendar, x, hasScheme)) && hasScheme) {
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }
}
