package com.xh.stpt.base.view.combinedchart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

/**
 * Combined bar and line chart whose lines are drawn by {@link MyLineChartRenderer}, so a missing
 * (NaN) value leaves a gap in the line.
 */
public class MyCombinedChart extends CombinedChart {

    public MyCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        ((CombinedChartRenderer) mRenderer).setLineRenderer(new MyLineChartRenderer(this, mAnimator, mViewPortHandler));
    }
}
