/*
 * Pie chart that replaces MPAndroidChart's default pie renderer with PieChartCustomRendederer and
 * reuses the chart's own animator and viewport handler.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.xh.stpt.base.util.PieChartCustomRendederer;

public class MyPieChart extends PieChart {

    public MyPieChart(Context context) {
        super(context);
    }

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Set after super.init(), which creates mAnimator and mViewPortHandler and installs the
        // default renderer that this one replaces.
        mRenderer = new PieChartCustomRendederer(this,mAnimator,mViewPortHandler);
    }

}
