// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/** Range, label positions and look shared by the x axis and the y axes. */
public abstract class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private float axisLineWidth = 1f;
    private int labelCount = 6;
    private float granularity;
    private boolean centerAxisLabels;
    private Float customMin, customMax;
    private float axisMinimum, axisMaximum;

    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }

    /** Without one set, labels show up to two decimals, e.g. "20" or "0.25". */
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return new DecimalFormat("#.##").format(value);
                }
            };
        }
        return valueFormatter;
    }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setAxisLineWidth(float widthDp) { axisLineWidth = widthDp; }
    public float getAxisLineWidth() { return axisLineWidth; }
    /** About how many labels to show. */
    public void setLabelCount(int count) { labelCount = Math.max(1, count); }
    /** Smallest step between two labels. */
    public void setGranularity(float step) { granularity = step; }
    /** Draws each label midway to the next label position instead of on it. */
    public void setCenterAxisLabels(boolean center) { centerAxisLabels = center; }

    public void setAxisMinimum(float min) {
        customMin = min;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = max;
        axisMaximum = max;
    }

    public float getAxisMinimum() { return axisMinimum; }
    public float getAxisMaximum() { return axisMaximum; }

    /** Takes the data range for the ends the caller did not fix; keeps at least 1 between them. */
    public void calculate(float dataMin, float dataMax) {
        axisMinimum = customMin != null ? customMin : dataMin;
        axisMaximum = customMax != null ? customMax : dataMax;
        if (axisMaximum - axisMinimum < 1e-6f) {
            if (customMax == null) axisMaximum = axisMinimum + 1;
            else axisMinimum = axisMaximum - 1;
        }
    }

    /**
     * Label values: multiples of a round step (1, 2 or 5 times a power of ten, at least the
     * granularity) that fits about labelCount labels in the range. With centred labels one more
     * step before the range is added, as it is drawn half a step later.
     */
    public float[] labelValues() {
        double range = axisMaximum - axisMinimum;
        double raw = range / labelCount;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / mag > 5 ? 10 * mag : raw / mag > 2 ? 5 * mag : raw / mag > 1 ? 2 * mag : mag;
        if (step < granularity) step = granularity;
        double first = Math.ceil(axisMinimum / step - 1e-4) * step;
        if (centerAxisLabels) first -= step;
        int n = 0;
        while (first + n * step <= axisMaximum + step * 1e-4) n++;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = (float) (Math.round((first + i * step) / step) * step);
        return values;
    }

    /** Half a step when labels are centred, else 0. */
    public float labelShift(float[] values) {
        return centerAxisLabels && values.length > 1 ? (values[1] - values[0]) / 2f : 0f;
    }
}
