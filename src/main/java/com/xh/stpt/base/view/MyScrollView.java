/*
 * NestedScrollView that reports each vertical scroll offset to an optional listener and switches
 * its own enabled state by the direction of each finger move. The down position is recorded in
 * both the intercept and touch paths, and each ACTION_MOVE compares horizontal and vertical
 * distance from it.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {


    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
    private OnScrollListener listener;

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }


    /**
     * Shared by both touch paths. A down handled by a child passes only through
     * onInterceptTouchEvent, so it must be recorded there too.
     */
    PointF downPoint = new PointF();

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new scrollY; with no listener set, nothing is reported.
        if (listener != null) {
            listener.onScroll(t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = ev.getX();
            downPoint.y = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:   //手指 touch
                downPoint.x = ev.getX();
                downPoint.y = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:  //手指移动
                // Horizontal travel greater than vertical disables the view, for example 40 px
                // across against 10 px down. The state lasts until the next move decides again,
                // since ACTION_UP leaves it unchanged.
                if (Math.abs(ev.getX() - downPoint.x) > Math.abs(ev.getY() - downPoint.y)) {
                    //手指左右方向移动
                    setEnabled(false);
                } else {
                    setEnabled(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;

        }
        return super.onTouchEvent(ev);
    }
}
