// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The bars, then the lines over them. */
public class CombinedChartRenderer extends DataRenderer {

    private final BarChartRenderer mBarRenderer;
    private LineChartRenderer mLineRenderer;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        // Always builds one bar and one line renderer, unlike the library, which builds them from
        // the chart's draw order and only for data present.
        mBarRenderer = new BarChartRenderer(chart, animator, viewPortHandler);
        mLineRenderer = new LineChartRenderer(chart, animator, viewPortHandler);
    }

    /** Draws the line part with another line renderer. */
    public void setLineRenderer(LineChartRenderer renderer) {
        mLineRenderer = renderer;
    }

    @Override
    public void drawData(Canvas c) {
        mBarRenderer.drawData(c);
        mLineRenderer.drawData(c);
    }

    @Override
    public void drawValues(Canvas c) {
        mBarRenderer.drawValues(c);
        mLineRenderer.drawValues(c);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight h) {
        mBarRenderer.drawHighlighted(c, h);
        mLineRenderer.drawHighlighted(c, h);
    }
}
