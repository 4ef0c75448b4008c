// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart view: draws its data through {@link #mRenderer} inside the area kept in
 * {@link #mViewPortHandler}, a legend below, and on a tap highlights the nearest entry and shows
 * the marker there. Without data it shows the no-data text.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    protected DataRenderer mRenderer;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Legend mLegend;
    protected Description mDescription;
    protected MarkerView mMarker;
    protected Highlight mHighlight;
    protected Entry mHighlightEntry;
    protected String mNoDataText;
    protected boolean mTouchEnabled;
    protected boolean mHighlightPerTap;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected float mDragDecelerationFrictionCoef;
    protected Paint mTextPaint;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Sets up the parts; subclasses add theirs and their renderer after calling super. */
    protected void init() {
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mLegend = new Legend();
        mDescription = new Description();
        mNoDataText = "No chart data available.";
        mTouchEnabled = true;
        mHighlightPerTap = true;
        mDragDecelerationFrictionCoef = 0.9f;
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Unlike the library, where the caller must call invalidate() after setData, this stub clears
     * any highlight and redraws by itself.
     */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        setData(null);
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /** Kept for fling scrolling, which these charts do not do. */
    public void setDragDecelerationFrictionCoef(float coef) {
        // The value is stored as given, while the library clamps it to the range 0 to 0.999.
        mDragDecelerationFrictionCoef = coef;
    }

    /** Extra space (dp) around the drawing. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = offset;
    }

    /** Highlights the given entries (the first one here); null clears the highlight. */
    public void highlightValues(Highlight[] highlights) {
        Highlight h = highlights == null || highlights.length == 0 ? null : highlights[0];
        mHighlight = h;
        mHighlightEntry = h == null ? null : entryFor(h);
        invalidate();
    }

    /** The entry of data set h.getDataSetIndex() at h's x and y. */
    protected Entry entryFor(Highlight h) {
        if (mData == null || h.getDataSetIndex() >= mData.getDataSets().size()) return null;
        for (Entry e : mData.getDataSets().get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) return e;
        }
        return null;
    }

    /** dp to pixels. */
    public float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The highlight for a tap at (x, y), or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Lays out the content area and draws axes and data. */
    protected abstract void drawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        // The description is never drawn here, though the library draws its text in the
        // bottom-right corner when it is enabled.
        drawChart(canvas);
        drawLegend(canvas);
        if (mHighlight != null && mHighlightEntry != null) {
            mRenderer.drawHighlighted(canvas, mHighlight);
            if (mMarker != null) {
                mMarker.refreshContent(mHighlightEntry, mHighlight);
                mMarker.draw(canvas, mHighlight.getDrawX(), mHighlight.getDrawY());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mHighlightPerTap) {
                Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                boolean same = h != null && mHighlight != null && h.getX() == mHighlight.getX()
                        && h.getDataSetIndex() == mHighlight.getDataSetIndex();
                highlightValues(h == null || same ? null : new Highlight[]{h});
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Legend labels with their colours: the slices of a pie, else the named data sets. */
    private List<Object[]> legendEntries() {
        List<Object[]> list = new ArrayList<>();
        if (mData instanceof PieData) {
            DataSet<PieEntry> set = ((PieData) mData).getDataSet();
            for (int i = 0; i < set.getEntryCount(); i++) {
                list.add(new Object[]{set.getEntryForIndex(i).getLabel(), set.getColor(i)});
            }
        } else {
            for (DataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getLabel() != null && !set.getLabel().isEmpty()) list.add(new Object[]{set.getLabel(), set.getColor()});
            }
        }
        return list;
    }

    /** Rows of legend entries that fit the width; each row is a list of entries. */
    private List<List<Object[]>> legendRows() {
        List<List<Object[]>> rows = new ArrayList<>();
        if (!mLegend.isEnabled() || mData == null) return rows;
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        float max = getWidth() - dp(mExtraLeft + mExtraRight + 12), used = 0;
        List<Object[]> row = null;
        for (Object[] e : legendEntries()) {
            float w = legendEntryWidth(e);
            if (row == null || used + w > max) {
                row = new ArrayList<>();
                rows.add(row);
                used = 0;
            }
            row.add(e);
            used += w;
        }
        return rows;
    }

    private float legendEntryWidth(Object[] e) {
        return dp(8 + 4 + mLegend.getXEntrySpace()) + mTextPaint.measureText((String) e[0]);
    }

    /** Height the legend takes at the bottom of the view. */
    protected float legendHeight() {
        return legendRows().size() * dp(mLegend.getTextSize() + 6);
    }

    /**
     * The legend always goes at the bottom, in horizontal rows, with square colour boxes; the
     * library also honours the legend's vertical alignment, orientation and form settings.
     */
    private void drawLegend(Canvas canvas) {
        List<List<Object[]>> rows = legendRows();
        float rowHeight = dp(mLegend.getTextSize() + 6);
        float y = getHeight() - dp(mExtraBottom) - rows.size() * rowHeight;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (List<Object[]> row : rows) {
            float width = 0;
            for (Object[] e : row) width += legendEntryWidth(e);
            width -= dp(mLegend.getXEntrySpace());
            float x = dp(mExtraLeft + 6);
            float room = getWidth() - dp(mExtraLeft + mExtraRight + 12) - width;
            if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) x += room / 2;
            else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) x += room;
            float mid = y + rowHeight / 2;
            for (Object[] e : row) {
                mTextPaint.setColor((Integer) e[1]);
                canvas.drawRect(x, mid - dp(4), x + dp(8), mid + dp(4), mTextPaint);
                mTextPaint.setColor(mLegend.getTextColor());
                canvas.drawText((String) e[0], x + dp(12), mid - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
                x += legendEntryWidth(e);
            }
            y += rowHeight;
        }
    }
}
