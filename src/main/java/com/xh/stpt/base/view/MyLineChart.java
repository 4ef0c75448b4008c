/*
 * Line chart that replaces MPAndroidChart's default line renderer with MyLineChartRenderer and
 * reuses the chart's own animator and viewport handler.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.xh.stpt.base.view.combinedchart.MyLineChartRenderer;

public class MyLineChart extends LineChart {

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Set after super.init(), which creates mAnimator and mViewPortHandler and installs the
        // default renderer that this one replaces.
        mRenderer = new MyLineChartRenderer(this,mAnimator,mViewPortHandler);
    }


}
