// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Arrays;
import java.util.List;

/** Line data sets. */
public class LineData extends ChartData<LineDataSet> {

    public LineData(ILineDataSet... sets) {
        this(Arrays.asList(sets));
    }

    public LineData(List<ILineDataSet> sets) {
        for (ILineDataSet s : sets) dataSets.add((LineDataSet) s);
    }
}
