// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/** Bars, plain, grouped or stacked; a tap highlights the whole bar. */
public class BarChart extends BarLineChartBase<BarData> {

    protected boolean mDrawBarShadow;
    protected boolean mHighlightFullBar;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /** Kept only; no shadow is drawn behind the bars. */
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    /** Kept only; a stacked bar is always highlighted as a whole. */
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBar = enabled; }
    /** Widens the x range by half a bar at each end so the outer bars are not cut. */
    public void setFitBars(boolean enabled) { mFitBars = enabled; }
    /** Value labels above the bar ends, or just inside them. */
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
}
