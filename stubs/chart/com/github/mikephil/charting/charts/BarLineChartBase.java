// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Charts with an x axis and a left and a right y axis. Axis ranges come from the data unless
 * fixed by the caller; y ranges get a tenth of room added at the free ends (bars always include
 * 0). A y axis without data of its own shows the other axis' range. In a horizontal chart the
 * x axis runs down the left side and the left/right y axes along the top/bottom.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    protected XAxis mXAxis;
    protected YAxis mAxisLeft, mAxisRight;
    protected boolean mHorizontal;
    protected boolean mDrawValueAboveBar;
    protected boolean mFitBars;
    protected boolean mDrawBorders, mDrawGridBackground;
    protected int mBorderColor, mGridBackgroundColor;
    protected boolean mPinchZoom, mDoubleTapToZoom, mScaleEnabled, mDragEnabled, mAutoScaleMinMax;
    protected float mVisibleXRangeMaximum, mVisibleYRangeMinimum, mScaleMinX, mScaleMinY;
    protected Paint mLinePaint;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis();
        mAxisRight = new YAxis();
        mDrawValueAboveBar = true;
        mBorderColor = Color.BLACK;
        mGridBackgroundColor = Color.rgb(240, 240, 240);
        mPinchZoom = mDoubleTapToZoom = mScaleEnabled = mDragEnabled = true;
        mScaleMinX = mScaleMinY = 1f;
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    /** The bar part of the data, if any. */
    public BarData getBarData() { return null; }

    /** The line part of the data, if any. */
    public LineData getLineData() { return null; }

    /** True for a horizontal bar chart. */
    public boolean isHorizontal() { return mHorizontal; }

    public boolean isDrawValueAboveBarEnabled() { return mDrawValueAboveBar; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setBorderColor(int color) { mBorderColor = color; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { mGridBackgroundColor = color; }

    // Zooming and dragging are not done by these charts (they always show the whole range); the
    // settings are kept.
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoom = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setVisibleXRangeMaximum(float range) { mVisibleXRangeMaximum = range; }
    public void setScaleMinima(float scaleX, float scaleY) { mScaleMinX = scaleX; mScaleMinY = scaleY; }
    /** The y range is always taken from all the data, which is all visible. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) { mAutoScaleMinMax = enabled; }

    /** The y axes span at least this much. */
    public void setVisibleYRangeMinimum(float range, YAxis.AxisDependency axis) { mVisibleYRangeMinimum = range; }

    /** Pixel position of (x, y) measured on the given y axis. */
    public float[] getPixel(float x, float y, YAxis.AxisDependency axis) {
        float px = pos(mXAxis, x), py = pos(axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft, y);
        return mHorizontal ? new float[]{py, px} : new float[]{px, py};
    }

    /** Pixel coordinate of value v along the axis' direction. */
    private float pos(AxisBase axis, float v) {
        RectF c = mViewPortHandler.getContentRect();
        float f = (v - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum());
        if (runsVertically(axis)) return axis == mXAxis ? c.top + f * c.height() : c.bottom - f * c.height();
        return c.left + f * c.width();
    }

    private boolean runsVertically(AxisBase axis) {
        return (axis == mXAxis) == mHorizontal;
    }

    /** Sets the axis ranges from the data. */
    protected void calcMinMax() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float[] left = {Float.MAX_VALUE, -Float.MAX_VALUE}, right = {Float.MAX_VALUE, -Float.MAX_VALUE};
        boolean bars = false;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            float pad = set instanceof BarDataSet && mFitBars ? getBarData().getBarWidth() / 2 : 0;
            xMin = Math.min(xMin, set.getXMin() - pad);
            xMax = Math.max(xMax, set.getXMax() + pad);
            bars |= set instanceof BarDataSet;
            float[] r = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? right : left;
            r[0] = Math.min(r[0], set.getYMin());
            r[1] = Math.max(r[1], set.getYMax());
        }
        mXAxis.calculate(xMin, xMax);
        if (left[0] > left[1]) left = right;
        if (right[0] > right[1]) right = left;
        calcYAxis(mAxisLeft, left, bars);
        calcYAxis(mAxisRight, right, bars);
    }

    private void calcYAxis(YAxis axis, float[] range, boolean bars) {
        float min = range[0], max = range[1];
        if (min > max) min = max = 0;
        // Bar data pulls the y range to include 0 here; the library's axis follows the data alone,
        // plus its top and bottom space, so there bars can start above 0 unless the axis minimum
        // is set.
        if (bars) {
            min = Math.min(min, 0);
            max = Math.max(max, 0);
        }
        float space = (max - min) / 10f;
        if (min < 0 || !bars) min -= space;
        if (max > 0 || !bars) max += space;
        // This minimum span is applied to both y axes, whichever axis was passed, and widens the
        // axis range itself; in the library it only limits how far that one axis can be zoomed in.
        if (max - min < mVisibleYRangeMinimum) max = min + mVisibleYRangeMinimum;
        axis.calculate(min, max);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        calcOffsets();
        RectF c = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mTextPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(c, mTextPaint);
        }
        drawAxis(canvas, mXAxis);
        drawAxis(canvas, mAxisLeft);
        drawAxis(canvas, mAxisRight);
        drawLimitLines(canvas, true);
        int saved = canvas.save();
        canvas.clipRect(c);
        mRenderer.drawData(canvas);
        canvas.restoreToCount(saved);
        drawLimitLines(canvas, false);
        mRenderer.drawValues(canvas);
        if (mDrawBorders) {
            mLinePaint.setColor(mBorderColor);
            mLinePaint.setStrokeWidth(dp(1));
            canvas.drawRect(c, mLinePaint);
        }
    }

    /** Content area: the view less the labels of each enabled axis, the legend and the extras. */
    protected void calcOffsets() {
        float pad = dp(6);
        float xSize = mXAxis.isEnabled() ? labelSize(mXAxis, mHorizontal) + pad : 0;
        float leftSize = mAxisLeft.isEnabled() ? labelSize(mAxisLeft, !mHorizontal) + pad : 0;
        float rightSize = mAxisRight.isEnabled() ? labelSize(mAxisRight, !mHorizontal) + pad : 0;
        float l = pad + dp(mExtraLeft), t = pad + dp(mExtraTop), r = pad + dp(mExtraRight);
        float b = pad + dp(mExtraBottom) + legendHeight();
        if (mHorizontal) {
            l += xSize;
            t += leftSize;
            b += rightSize;
            r += dp(10);
        } else {
            b += xSize;
            l += leftSize;
            r += rightSize;
        }
        mViewPortHandler.setContentRect(l, t, getWidth() - r, getHeight() - b);
    }

    /** Room the labels need across the axis: widest label if across is horizontal, else height. */
    private float labelSize(AxisBase axis, boolean acrossIsWidth) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float textHeight = mTextPaint.descent() - mTextPaint.ascent(), size = 0;
        double angle = axis == mXAxis && !mHorizontal ? Math.toRadians(mXAxis.getLabelRotationAngle()) : 0;
        for (float v : axis.labelValues()) {
            float w = mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v));
            float s = acrossIsWidth ? w : (float) (Math.abs(w * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle)));
            size = Math.max(size, s);
        }
        return size;
    }

    /** Axis line, grid lines and labels; labels go left of, right of, above or below the area. */
    private void drawAxis(Canvas canvas, AxisBase axis) {
        if (!axis.isEnabled()) return;
        RectF c = mViewPortHandler.getContentRect();
        boolean vertical = runsVertically(axis);
        // left of or above the area: the left axis, and the x axis of a horizontal chart
        boolean before = axis == mAxisLeft || (axis == mXAxis && mHorizontal);
        // Axis lines are always gray here; the library draws them in the colour set on the axis.
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setPathEffect(null);
        mLinePaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
        if (vertical) {
            float x = before ? c.left : c.right;
            canvas.drawLine(x, c.top, x, c.bottom, mLinePaint);
        } else {
            float y = before ? c.top : c.bottom;
            canvas.drawLine(c.left, y, c.right, y, mLinePaint);
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        float textHeight = mTextPaint.descent() - mTextPaint.ascent(), gap = dp(4);
        float[] values = axis.labelValues();
        float shift = axis.labelShift(values);
        float min = Math.min(axis.getAxisMinimum(), axis.getAxisMaximum()), max = Math.max(axis.getAxisMinimum(), axis.getAxisMaximum());
        float eps = (max - min) * 1e-4f;
        for (float v : values) {
            float at = v + shift;
            if (at < min - eps || at > max + eps) continue;
            float p = pos(axis, at);
            if (axis.isDrawGridLinesEnabled()) {
                // Grid lines are always light gray and 0.7 dp here, whatever the axis says; the
                // library draws them in the axis' grid colour and width.
                mLinePaint.setColor(Color.LTGRAY);
                mLinePaint.setStrokeWidth(dp(0.7f));
                if (vertical) canvas.drawLine(c.left, p, c.right, p, mLinePaint);
                else canvas.drawLine(p, c.top, p, c.bottom, mLinePaint);
            }
            String text = axis.getValueFormatter().getFormattedValue(v);
            if (vertical) {
                mTextPaint.setTextAlign(before ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(text, before ? c.left - gap : c.right + gap, p + textHeight / 2 - mTextPaint.descent(), mTextPaint);
            } else if (axis == mXAxis && mXAxis.getLabelRotationAngle() != 0) {
                float angle = mXAxis.getLabelRotationAngle(), y = c.bottom + gap + textHeight / 2;
                int saved = canvas.save();
                canvas.rotate(angle, p, y);
                mTextPaint.setTextAlign(angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(text, p, y + textHeight / 2 - mTextPaint.descent(), mTextPaint);
                canvas.restoreToCount(saved);
            } else {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                if (axis == mXAxis && mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = mTextPaint.measureText(text) / 2;
                    p = Math.max(half, Math.min(getWidth() - half, p));
                }
                canvas.drawText(text, p, before ? c.top - gap - mTextPaint.descent() : c.bottom + gap - mTextPaint.ascent(), mTextPaint);
            }
        }
    }

    /** The limit lines of both y axes that are drawn behind (or in front of) the data. */
    private void drawLimitLines(Canvas canvas, boolean behind) {
        RectF c = mViewPortHandler.getContentRect();
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isDrawLimitLinesBehindDataEnabled() != behind) continue;
            for (LimitLine line : axis.getLimitLines()) {
                float p = pos(axis, line.getLimit());
                mLinePaint.setColor(line.getLineColor());
                mLinePaint.setStrokeWidth(dp(line.getLineWidth()));
                mLinePaint.setPathEffect(line.getDashPathEffect());
                mTextPaint.setColor(line.getTextColor());
                mTextPaint.setTextSize(dp(line.getTextSize()));
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                if (mHorizontal) {
                    canvas.drawLine(p, c.top, p, c.bottom, mLinePaint);
                    canvas.drawText(line.getLabel(), p - dp(4), c.top - mTextPaint.ascent(), mTextPaint);
                } else {
                    canvas.drawLine(c.left, p, c.right, p, mLinePaint);
                    canvas.drawText(line.getLabel(), c.right - dp(4), p - dp(4), mTextPaint);
                }
                mLinePaint.setPathEffect(null);
            }
        }
    }

    /** The entry nearest the tap along the x axis; among equally near ones the nearest in value. */
    @Override
    protected Highlight getHighlightByTouchPoint(float tx, float ty) {
        Highlight best = null;
        float bestAlong = 0, bestAcross = 0;
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            DataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) continue;
            for (Entry e : set.getEntries()) {
                if (Float.isNaN(e.getY())) continue;
                float[] p = getPixel(e.getX(), e.getY(), set.getAxisDependency());
                float along = Math.abs(mHorizontal ? p[1] - ty : p[0] - tx);
                float across = Math.abs(mHorizontal ? p[0] - tx : p[1] - ty);
                // A tap gets a highlight here however far it is from every entry; the library's
                // highlighter returns none when the nearest entry lies beyond the chart's maximum
                // highlight distance.
                if (best == null || along < bestAlong - 1 || (along <= bestAlong + 1 && across < bestAcross)) {
                    best = new Highlight(e.getX(), e.getY(), i, p[0], p[1]);
                    bestAlong = along;
                    bestAcross = across;
                }
            }
        }
        return best;
    }
}
