/*
 * Shows a tooltip on a two-series monthly line chart in MPAndroidChart. The constructor inflates
 * the marker layout, sets the two series labels once and stores the chart maximum. On each
 * highlight the chart calls refreshContent, which writes the month label and picks an offset, then
 * lets MarkerView lay the view out.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.xh.stpt.R;
import com.xh.stpt.base.util.AppUtil;

public class CustomMPLineChartMarkerView extends MarkerView {
    Context context;
    TextView tv_month, tv_year1, tv_year2, tv_year1_value, tv_year2_value;
    LinearLayout ll_total;
    /**
     * max is the value that decides whether the marker flips upward, and totalheight is the height
     * of the marker box, read once when the marker is built.
     */
    int max, totalheight;

    public CustomMPLineChartMarkerView(Context context, String year1, String year2, int max) {
        super(context, R.layout.line_marker);
        this.context = context;
        tv_month = findViewById(R.id.tv_month);
        tv_year1 = findViewById(R.id.tv_year1);
        tv_year2 = findViewById(R.id.tv_year2);
        tv_year1_value = findViewById(R.id.tv_year1_value);
        tv_year2_value = findViewById(R.id.tv_year2_value);
        tv_year1.setText(year1);
        tv_year2.setText(year2);
        ll_total = findViewById(R.id.ll_total);
        totalheight = ll_total.getHeight();
        this.max = max;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // X is a zero-based month index, so x = 0 shows "1月" and x = 11 shows "12月".
        tv_month.setText((int) e.getX() + 1 + "月");
        int height = 0;
        // This is integer division: with max = 90 the threshold is 60, and points below it move
        // the marker up by its own height.
        if (e.getY() < (max * 2) / 3) {
            height = -totalheight;
        }
        // Points past index 7 (the last four months) shift left by 110 dp so the box stays beside
        // the right edge instead of past it.
        if (e.getX() > 7) {
            setOffset(-AppUtil.dip2px(context, 110), height);
        } else {
            setOffset(0, height);
        }
        // The base class measures and lays out the view, so it has to run after the text has
        // changed.
        super.refreshContent(e, highlight);
    }
}
