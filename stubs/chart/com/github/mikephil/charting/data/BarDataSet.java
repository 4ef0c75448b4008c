// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** Bars; plain bars take the colours in turn, stacked bars take one colour per stack part. */
public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Stacked parts may be negative, so the range covers the parts as well as the sums. */
    @Override
    public void calcMinMax() {
        super.calcMinMax();
        for (BarEntry e : getEntries()) {
            if (e.getYVals() == null) continue;
            for (float v : e.getYVals()) {
                yMin = Math.min(yMin, v);
                yMax = Math.max(yMax, v);
            }
        }
    }
}
