// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.PieChartRenderer;

/**
 * Slices clockwise from the rotation angle, optionally with a hole (a ring of the transparent
 * circle colour around it) and a centre text. A tapped slice moves out by the selection shift.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues, mDrawEntryLabels, mDrawHole, mDrawCenterText, mRotationEnabled;
    private CharSequence mCenterText;
    private int mHoleColor, mTransparentCircleColor, mTransparentCircleAlpha;
    private float mHoleRadius, mTransparentCircleRadius, mRotationAngle;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mDrawEntryLabels = mDrawHole = mDrawCenterText = mRotationEnabled = true;
        mHoleColor = mTransparentCircleColor = Color.WHITE;
        mTransparentCircleAlpha = 100;
        mHoleRadius = 50f;
        mTransparentCircleRadius = 55f;
        mRotationAngle = 270f;
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** Value labels show each slice's share of the total in percent instead of its value. */
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }
    /** Kept only; slice names are shown in the legend. */
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public void setCenterText(CharSequence text) { mCenterText = text; }
    public CharSequence getCenterText() { return mCenterText; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public boolean isDrawCenterTextEnabled() { return mDrawCenterText; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public int getHoleColor() { return mHoleColor; }
    /** Percent of the radius. */
    public void setHoleRadius(float percent) { mHoleRadius = percent; }
    public float getHoleRadius() { return mHoleRadius; }
    public void setTransparentCircleColor(int color) { mTransparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }

    /** The ring colour with its alpha. */
    public int getTransparentCircleColor() {
        return (mTransparentCircleColor & 0xFFFFFF) | (mTransparentCircleAlpha << 24);
    }

    /** Percent of the radius. */
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadius = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadius; }
    /** Degrees clockwise from 3 o'clock where the first slice starts. */
    public void setRotationAngle(float degrees) { mRotationAngle = degrees; }
    public float getRotationAngle() { return mRotationAngle; }
    /** Kept only; the pie is not turned by dragging. */
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }

    /** Index of the highlighted slice, or -1. */
    public int getHighlightedIndex() {
        return mHighlight == null ? -1 : (int) mHighlight.getX();
    }

    /** Radius leaving room for the selection shift and, for outside labels, their lines and text. */
    public float getRadius() {
        RectF c = mViewPortHandler.getContentRect();
        PieDataSet set = mData.getDataSet();
        float r = Math.min(c.width(), c.height()) / 2f - dp(set.getSelectionShift());
        if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            r /= 1.25f + set.getValueLinePart1Length();
        }
        return r;
    }

    /** Sum of the slice values (missing and negative values count as 0). */
    public float getTotal() {
        float total = 0;
        for (Entry e : mData.getDataSet().getEntries()) if (e.getY() > 0) total += e.getY();
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        mViewPortHandler.setContentRect(dp(mExtraLeft), dp(mExtraTop), getWidth() - dp(mExtraRight),
                getHeight() - dp(mExtraBottom) - legendHeight());
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
    }

    @Override
    protected Entry entryFor(Highlight h) {
        return mData.getDataSet().getEntryForIndex((int) h.getX());
    }

    /** The slice under the tap (x of the highlight is the slice index); its marker point is the slice's middle. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF c = mViewPortHandler.getContentRect();
        float dx = x - c.centerX(), dy = y - c.centerY(), r = getRadius();
        double dist = Math.hypot(dx, dy);
        if (dist > r || (mDrawHole && dist < r * mHoleRadius / 100f)) return null;
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle + 720) % 360);
        float total = getTotal(), start = 0;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getY();
            if (!(value > 0)) continue;
            float sweep = value / total * 360f;
            if (angle < start + sweep) {
                double mid = Math.toRadians(mRotationAngle + start + sweep / 2);
                return new Highlight(i, value, 0, c.centerX() + (float) Math.cos(mid) * r * 0.75f,
                        c.centerY() + (float) Math.sin(mid) * r * 0.75f);
            }
            start += sweep;
        }
        return null;
    }
}
