// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.interfaces.datasets;

/** The type line data sets are listed under; {@link com.github.mikephil.charting.data.LineDataSet} is the one kind. */
public interface ILineDataSet {
}
