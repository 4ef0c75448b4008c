// Stand-in for the chart library (com.github.mikephil.charting), written for this app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart shows; the value-label setters apply to every set. */
public abstract class ChartData<S extends DataSet<? extends Entry>> {

    protected final List<S> dataSets = new ArrayList<>();

    public void addDataSet(S set) {
        dataSets.add(set);
    }

    public List<S> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int n = 0;
        for (S s : dataSets) n += s.getEntryCount();
        return n;
    }

    public void setValueFormatter(ValueFormatter f) {
        for (S s : dataSets) s.setValueFormatter(f);
    }

    public void setValueTextSize(float sizeDp) {
        for (S s : dataSets) s.setValueTextSize(sizeDp);
    }

    public void setValueTextColor(int color) {
        for (S s : dataSets) s.setValueTextColor(color);
    }

    public void setDrawValues(boolean enabled) {
        for (S s : dataSets) s.setDrawValues(enabled);
    }
}
