package com.xh.stpt.base.util;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pie renderer that keeps the outside value labels apart: on each side of the pie the labels are
 * taken from top to bottom and a label closer than one text line to the one above it is moved
 * down, with its line bent to the new height. Small neighbouring slices then no longer print
 * their labels over each other.
 */
public class PieChartCustomRendederer extends PieChartRenderer {

    public PieChartCustomRendederer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void layoutLabels(List<ValueLabel> labels, float lineHeight) {
        for (boolean right : new boolean[]{true, false}) {
            List<ValueLabel> side = new ArrayList<>();
            for (ValueLabel label : labels) {
                if (label.outside && label.right == right) {
                    side.add(label);
                }
            }
            Collections.sort(side, new Comparator<ValueLabel>() {
                @Override
                public int compare(ValueLabel a, ValueLabel b) {
                    return Float.compare(a.endY, b.endY);
                }
            });
            for (int i = 1; i < side.size(); i++) {
                float min = side.get(i - 1).endY + lineHeight;
                if (side.get(i).endY < min) {
                    side.get(i).endY = min;
                    side.get(i).elbowY = min;
                }
            }
        }
    }
}
