// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Bars from 0 to their value, stacked parts one after the other; a highlighted bar is shaded. */
public class BarChartRenderer extends DataRenderer {

    protected final BarLineChartBase<?> mChart;

    public BarChartRenderer(BarLineChartBase<?> chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        // Draws bars at full height, unlike the library, which scales them by the animator's
        // vertical phase; mAnimator is never read here.
        BarData data = mChart.getBarData();
        if (data == null) return;
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (Float.isNaN(e.getY())) continue;
                float[] parts = e.getYVals();
                if (parts == null) {
                    drawBar(c, set, e.getX(), 0, e.getY(), set.getColor(i));
                    continue;
                }
                float pos = 0, neg = 0;
                for (int j = 0; j < parts.length; j++) {
                    float from = parts[j] >= 0 ? pos : neg, to = from + parts[j];
                    if (parts[j] >= 0) pos = to;
                    else neg = to;
                    drawBar(c, set, e.getX(), from, to, set.getColor(j));
                }
            }
        }
    }

    private void drawBar(Canvas c, DataSet<?> set, float x, float from, float to, int color) {
        float half = mChart.getBarData().getBarWidth() / 2;
        float[] a = mChart.getPixel(x - half, from, set.getAxisDependency());
        float[] b = mChart.getPixel(x + half, to, set.getAxisDependency());
        mPaint.setColor(color);
        c.drawRect(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]), mPaint);
    }

    /** Each bar's value (the total of a stack) beyond its end, or just inside it. */
    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        boolean horizontal = mChart.isHorizontal();
        for (int s = 0; s < data.getDataSets().size(); s++) {
            BarDataSet set = data.getDataSets().get(s);
            if (!set.isDrawValuesEnabled()) continue;
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(mChart.dp(set.getValueTextSize()));
            mValuePaint.setTextAlign(horizontal ? Paint.Align.LEFT : Paint.Align.CENTER);
            for (BarEntry e : set.getEntries()) {
                if (Float.isNaN(e.getY())) continue;
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler);
                float[] p = mChart.getPixel(e.getX(), e.getY(), set.getAxisDependency());
                boolean outward = mChart.isDrawValueAboveBarEnabled() == (e.getY() >= 0);
                float gap = mChart.dp(4);
                if (horizontal) {
                    float w = mValuePaint.measureText(text);
                    float x = outward ? p[0] + gap : p[0] - gap - w;
                    c.drawText(text, x, p[1] - (mValuePaint.ascent() + mValuePaint.descent()) / 2, mValuePaint);
                } else {
                    c.drawText(text, p[0], outward ? p[1] - gap : p[1] + gap - mValuePaint.ascent(), mValuePaint);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight h) {
        DataSet<?> set = mChart.getData().getDataSets().get(h.getDataSetIndex());
        if (!(set instanceof BarDataSet)) return;
        mPaint.setStyle(Paint.Style.FILL);
        // Shades the whole bar from 0 to the highlight's y in a fixed translucent black, unlike
        // the library, which uses the set's highlight colour and alpha.
        drawBar(c, set, h.getX(), 0, h.getY(), 0x55000000);
    }
}
