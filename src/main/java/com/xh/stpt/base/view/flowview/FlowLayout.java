/*
 * Places the visible children in rows, left to right, with a gap between neighbours. A new row
 * starts below, also a gap down, when the next child would pass the available width. onMeasure and
 * onLayout run the same wrap test against the width, so the size measured matches where the
 * children are later put. Both skip GONE children. The gap is 8 dp, fixed when the view is built,
 * and a row's first child is never wrapped, so a child wider than the room still gets a row of its
 * own.
 */
package com.xh.stpt.base.view.flowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new line when the next one doesn't fit, with a
 * small gap between them.
 */
public class FlowLayout extends ViewGroup {
    private int gap;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, truncated by the cast; at density 2.0 this is 16 px.
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit every child fits one row; otherwise the room is the given size less
        // the horizontal padding.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int width = 0, height = 0, lineWidth = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // lineWidth > 0 keeps the first child of a row from wrapping. With maxWidth 200 and
            // gap 16, a row already 120 wide plus an 80-wide child gives 120 + 16 + 80 = 216 >
            // 200, so the child starts a new row.
            if (lineWidth > 0 && lineWidth + gap + cw > maxWidth) {
                width = Math.max(width, lineWidth);
                // Closes the finished row: its tallest child plus the gap below it.
                height += lineHeight + gap;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? gap : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The last row is never closed inside the loop, so it is added here; with no visible
        // children both stay 0 and only the padding is asked for.
        width = Math.max(width, lineWidth);
        height += lineHeight;
        // resolveSize fits the wanted size to the spec: EXACTLY takes the spec size and AT_MOST
        // caps it.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge for children, in this view's own coordinates.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // x > paddingLeft means the row already holds a child. x already includes the gap
            // after that child, so this is the same test as in onMeasure.
            if (x > getPaddingLeft() && x + cw > right) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            // The trailing gap is added now, so the next child's wrap test already counts it.
            x += cw + gap;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
