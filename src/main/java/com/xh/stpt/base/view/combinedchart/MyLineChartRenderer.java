package com.xh.stpt.base.view.combinedchart;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Line renderer that leaves a gap where a value is missing: the callers put Float.NaN for values
 * that are empty or do not parse, and the line stops before such a point and starts again after
 * it instead of joining its neighbours.
 */
public class MyLineChartRenderer extends LineChartRenderer {

    public MyLineChartRenderer(BarLineChartBase<?> chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected List<List<float[]>> segments(LineDataSet set) {
        List<List<float[]>> runs = new ArrayList<>();
        List<float[]> run = new ArrayList<>();
        for (Entry e : set.getEntries()) {
            if (Float.isNaN(e.getY())) {
                if (!run.isEmpty()) {
                    runs.add(run);
                    run = new ArrayList<>();
                }
            } else {
                run.add(mChart.getPixel(e.getX(), e.getY(), set.getAxisDependency()));
            }
        }
        if (!run.isEmpty()) {
            runs.add(run);
        }
        return runs;
    }
}
