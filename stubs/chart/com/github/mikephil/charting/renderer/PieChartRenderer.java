// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Slices (ring pieces when the pie has a hole), the hole and its ring, the centre text and the
 * value labels: inside the slices, or outside at the end of a line that goes out from the slice
 * and then sideways.
 */
public class PieChartRenderer extends DataRenderer {

    /** A value label; for an outside label the line runs edge, elbow, end and the text starts at the end. */
    protected static class ValueLabel {
        public String text;
        public boolean outside, right;
        public int lineColor;
        public float edgeX, edgeY, elbowX, elbowY, endX, endY;
    }

    protected final PieChart mChart;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        PieDataSet set = mChart.getData().getDataSet();
        RectF content = mViewPortHandler.getContentRect();
        float cx = content.centerX(), cy = content.centerY(), r = mChart.getRadius(), total = mChart.getTotal();
        float hole = mChart.isDrawHoleEnabled() ? r * mChart.getHoleRadius() / 100f : 0;
        float angle = mChart.getRotationAngle();
        float gap = (float) Math.toDegrees(mChart.dp(set.getSliceSpace()) / r);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getY();
            if (!(value > 0)) continue;
            float sweep = value / total * 360f;
            // The highlighted slice is moved out along its middle by the selection shift; the
            // library instead draws it with its outer radius grown by that shift.
            float shift = i == mChart.getHighlightedIndex() ? mChart.dp(set.getSelectionShift()) : 0;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(mid) * shift, y = cy + (float) Math.sin(mid) * shift;
            float start = angle + (sweep > gap ? gap / 2 : 0), drawn = sweep > gap ? sweep - gap : sweep;
            Path path = new Path();
            path.arcTo(new RectF(x - r, y - r, x + r, y + r), start, drawn);
            if (hole > 0) path.arcTo(new RectF(x - hole, y - hole, x + hole, y + hole), start + drawn, -drawn);
            else path.lineTo(x, y);
            path.close();
            mPaint.setColor(set.getColor(i));
            c.drawPath(path, mPaint);
            angle += sweep;
        }
        float ring = r * mChart.getTransparentCircleRadius() / 100f;
        if (hole > 0 && ring > hole) {
            mPaint.setColor(mChart.getTransparentCircleColor());
            Path path = new Path();
            path.addCircle(cx, cy, ring, Path.Direction.CW);
            path.addCircle(cx, cy, hole, Path.Direction.CCW);
            c.drawPath(path, mPaint);
        }
        if (hole > 0) {
            mPaint.setColor(mChart.getHoleColor());
            c.drawCircle(cx, cy, hole, mPaint);
        }
        CharSequence text = mChart.getCenterText();
        if (mChart.isDrawCenterTextEnabled() && text != null) {
            // Colour and size are fixed here, so the chart's centre-text colour and size settings
            // are ignored; the library applies them.
            mValuePaint.setColor(Color.BLACK);
            mValuePaint.setTextSize(mChart.dp(12));
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            // Splitting the plain string drops any styling spans the centre text carries; the
            // library lays the text out with its spans.
            String[] lines = text.toString().split("\n");
            float lineHeight = mValuePaint.descent() - mValuePaint.ascent();
            float y = cy - lines.length * lineHeight / 2 - mValuePaint.ascent();
            for (String line : lines) {
                c.drawText(line, cx, y, mValuePaint);
                y += lineHeight;
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        PieDataSet set = mChart.getData().getDataSet();
        if (!set.isDrawValuesEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        float cx = content.centerX(), cy = content.centerY(), r = mChart.getRadius(), total = mChart.getTotal();
        float hole = mChart.isDrawHoleEnabled() ? r * mChart.getHoleRadius() / 100f : 0;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float angle = mChart.getRotationAngle();
        List<ValueLabel> labels = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            if (!(e.getY() > 0)) continue;
            float sweep = e.getY() / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            angle += sweep;
            ValueLabel label = new ValueLabel();
            float value = mChart.isUsePercentValuesEnabled() ? e.getY() / total * 100f : e.getY();
            // Only the value is drawn; unlike the library, which draws each entry's label on its
            // slice by default, this stub never draws entry labels.
            label.text = set.getValueFormatter().getPieLabel(value, e);
            label.outside = outside;
            label.right = cos >= 0;
            label.lineColor = set.getValueLineColor(i);
            if (outside) {
                float out = r * (1 + set.getValueLinePart1Length());
                float side = r * set.getValueLinePart2Length() * (set.isValueLineVariableLength() ? Math.abs(cos) : 1);
                label.edgeX = cx + cos * r;
                label.edgeY = cy + sin * r;
                label.elbowX = cx + cos * out;
                label.elbowY = label.endY = cy + sin * out;
                label.endX = label.elbowX + (label.right ? side : -side);
            } else {
                float at = (r + hole) / 2;
                label.endX = cx + cos * at;
                label.endY = cy + sin * at;
            }
            labels.add(label);
        }
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(mChart.dp(set.getValueTextSize()));
        float lineHeight = mValuePaint.descent() - mValuePaint.ascent();
        layoutLabels(labels, lineHeight);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mChart.dp(1));
        for (ValueLabel label : labels) {
            float baseline = label.endY - (mValuePaint.ascent() + mValuePaint.descent()) / 2;
            if (!label.outside) {
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                c.drawText(label.text, label.endX, baseline, mValuePaint);
                continue;
            }
            mPaint.setColor(label.lineColor);
            c.drawLine(label.edgeX, label.edgeY, label.elbowX, label.elbowY, mPaint);
            c.drawLine(label.elbowX, label.elbowY, label.endX, label.endY, mPaint);
            mValuePaint.setTextAlign(label.right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            c.drawText(label.text, label.endX + (label.right ? 1 : -1) * mChart.dp(3), baseline, mValuePaint);
        }
    }

    /** Chance to move labels before they are drawn; here they stay where their slices put them. */
    protected void layoutLabels(List<ValueLabel> labels, float lineHeight) {
    }

    /** The highlighted slice is drawn moved out in {@link #drawData}. */
    @Override
    public void drawHighlighted(Canvas c, Highlight h) {
    }
}
