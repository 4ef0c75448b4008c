/*
 * Turns a vertical drag over the wrapped content into a shift of the content, header and footer
 * together, by half the finger's travel. onInterceptTouchEvent takes over a move only when a
 * listener is set, nothing is busy, the drag passes the touch slop and the content is already at
 * that edge. onTouchEvent then moves the offset and switches the labels. On release it either pins
 * the header or footer at its full height and calls the listener, or springs back to 0. busy
 * blocks new drags until finishRefresh or finishLoadMore resets the offset. setOffset is the only
 * code that moves these views.
 */
package com.xh.stpt.base.view.pulltoRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xh.stpt.R;

/**
 * Wraps one scrolling view. Pulled down at its top, a header shows and, when released past it,
 * refresh() runs; pulled up at its end, a footer shows and loadMore() runs. The header or footer
 * stays until finishRefresh or finishLoadMore.
 */
public class PullToRefreshLayout extends FrameLayout {
    /**
     * The first child from XML; header and footer are added after it in onFinishInflate, so it
     * stays at index 0.
     */
    private View content;
    private TextView header;
    private TextView footer;
    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    /** True from the release that starts a refresh or load until it is finished. */
    private boolean busy;
    private float downY;
    /**
     * Current shift in pixels: above 0 shows the header, below 0 the footer.
     */
    private float offset;
    private int touchSlop;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The scrolling view must be the first child in the layout XML, because setOffset moves
        // content on every layout.
        content = getChildAt(0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Both layouts must have a TextView as their root, because of these casts.
        header = (TextView) inflater.inflate(R.layout.layout_header, this, false);
        footer = (TextView) inflater.inflate(R.layout.layout_footer, this, false);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        busy = false;
        // finishRefresh and finishLoadMore do the same thing, so either call releases whichever of
        // header or footer is pinned.
        setOffset(0);
    }

    public void finishLoadMore() {
        busy = false;
        setOffset(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Header and footer heights are 0 until the first layout. Reapplying the offset here moves
        // them fully out of view once their real heights are known, and keeps a pinned position
        // through relayouts.
        setOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && !busy && refreshListener != null) {
            float dy = ev.getY() - downY;
            // canScrollVertically(-1) false means the content is at its top, so a downward drag
            // becomes a refresh pull; (1) false means it is at its end, for load more. Returning
            // true takes the rest of the gesture away from the content.
            return dy > touchSlop && canRefresh && !content.canScrollVertically(-1)
                    || dy < -touchSlop && canLoadMore && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While busy, or with no listener, touches are left unhandled.
        if (busy || refreshListener == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Halved for resistance. A finger 240 px below downY gives an offset of 120; with
                // a 100 px header, the header label switches to its release text.
                float dy = (ev.getY() - downY) / 2;
                // A pull in a disabled direction holds the offset at 0.
                setOffset(dy > 0 && canRefresh || dy < 0 && canLoadMore ? dy : 0);
                header.setText(offset >= header.getHeight() ? "释放立即刷新" : "下拉刷新");
                footer.setText(-offset >= footer.getHeight() ? "释放立即加载" : "上拉加载更多");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With offset 120 and a 100 px header, the header is pinned at 100 and refresh
                // runs. With offset 80 it springs back to 0.
                if (offset > 0 && offset >= header.getHeight()) {
                    // busy is set before the listener is called, so touches are ignored until a
                    // finish call.
                    busy = true;
                    setOffset(header.getHeight());
                    header.setText("正在刷新...");
                    refreshListener.refresh();
                } else if (offset < 0 && -offset >= footer.getHeight()) {
                    busy = true;
                    setOffset(-footer.getHeight());
                    footer.setText("正在加载...");
                    refreshListener.loadMore();
                } else {
                    setOffset(0);
                }
                break;
        }
        return true;
    }

    /**
     * Moves the content by offset pixels, bringing the header in from the top (offset above 0) or
     * the footer in from the bottom (below 0); both sit outside the view at 0.
     */
    private void setOffset(float offset) {
        // At offset 0 the header sits its own height above its top slot and the footer its height
        // below its bottom slot, both out of view. At offset equal to the header's height, the
        // header lies fully inside the top edge.
        this.offset = offset;
        content.setTranslationY(offset);
        header.setTranslationY(offset - header.getHeight());
        footer.setTranslationY(offset + footer.getHeight());
    }
}
