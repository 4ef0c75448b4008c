// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Each line set as a path (straight or smooth), its fill down to the bottom, its point circles
 * and value labels; the highlight is a vertical line at the entry.
 */
public class LineChartRenderer extends DataRenderer {

    protected final BarLineChartBase<?> mChart;

    public LineChartRenderer(BarLineChartBase<?> chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** Pixel points of the set in runs that are drawn as one line each; here missing values are skipped and the line joins their neighbours. */
    protected List<List<float[]>> segments(LineDataSet set) {
        List<float[]> points = new ArrayList<>();
        for (Entry e : set.getEntries()) {
            if (!Float.isNaN(e.getY())) points.add(mChart.getPixel(e.getX(), e.getY(), set.getAxisDependency()));
        }
        List<List<float[]>> runs = new ArrayList<>();
        runs.add(points);
        return runs;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (LineDataSet set : data.getDataSets()) {
            for (List<float[]> run : segments(set)) {
                if (!run.isEmpty()) drawRun(c, set, run);
            }
        }
    }

    private void drawRun(Canvas c, LineDataSet set, List<float[]> run) {
        Path path = new Path();
        float[] prev = run.get(0);
        path.moveTo(prev[0], prev[1]);
        for (float[] p : run.subList(1, run.size())) {
            // Control points sit at the midpoint x of the two points, so the set's cubic intensity
            // is ignored; the library bends the curve by that intensity (default 0.2).
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float mid = (prev[0] + p[0]) / 2;
                path.cubicTo(mid, prev[1], mid, p[1], p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
            prev = p;
        }
        if (set.isDrawFilledEnabled()) {
            RectF content = mViewPortHandler.getContentRect();
            Path fill = new Path(path);
            // The fill always closes at the content bottom; the library closes it at the fill
            // formatter's line, which by default is zero when the data crosses it.
            fill.lineTo(prev[0], content.bottom);
            fill.lineTo(run.get(0)[0], content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saved = c.save();
                c.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(c);
                c.restoreToCount(saved);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                // The fill takes the line colour at a fixed alpha of 0x55; the library uses the
                // set's own fill colour and fill alpha.
                mPaint.setColor((set.getColor() & 0xFFFFFF) | 0x55000000);
                c.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(mChart.dp(set.getLineWidth()));
        c.drawPath(path, mPaint);
        if (!set.isDrawCirclesEnabled()) return;
        mPaint.setStyle(Paint.Style.FILL);
        float r = mChart.dp(set.getCircleRadius());
        for (float[] p : run) {
            mPaint.setColor(set.getCircleColor());
            c.drawCircle(p[0], p[1], r, mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                c.drawCircle(p[0], p[1], r / 2, mPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        int offset = mChart.getData().getDataSets().size() - data.getDataSets().size();
        for (int s = 0; s < data.getDataSets().size(); s++) {
            LineDataSet set = data.getDataSets().get(s);
            if (!set.isDrawValuesEnabled()) continue;
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(mChart.dp(set.getValueTextSize()));
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            float lift = mChart.dp((set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0) + 3);
            for (Entry e : set.getEntries()) {
                if (Float.isNaN(e.getY())) continue;
                float[] p = mChart.getPixel(e.getX(), e.getY(), set.getAxisDependency());
                c.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, offset + s, mViewPortHandler), p[0], p[1] - lift, mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight h) {
        DataSet<?> set = mChart.getData().getDataSets().get(h.getDataSetIndex());
        if (!(set instanceof LineDataSet)) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(mChart.dp(1));
        // Only a vertical line is drawn, in the set colour at 1dp; by default the library also
        // draws a horizontal line, in the set's highlight colour and width.
        c.drawLine(h.getXPx(), mViewPortHandler.contentTop(), h.getXPx(), mViewPortHandler.contentBottom(), mPaint);
    }
}
