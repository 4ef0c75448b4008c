/*
 * Shows a tooltip for a three-series monthly line chart. The constructor sets the three series
 * labels from line_zdzmarker and stores the chart maximum. Each refreshContent writes the month
 * label, picks an offset and lets MarkerView lay the view out.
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
import com.xh.stpt.base.util.LogUtils;

public class CustomZDZMPLineChartMarkerView extends MarkerView {
    Context context;
    TextView tv_month, tv_year1, tv_year2, tv_year1_value, tv_year2_value, tv_year3_value, tv_year3;
    LinearLayout ll_total;
    /**
     * max sets the threshold for flipping the marker upward, and totalheight is the height of the
     * marker box, read at construction.
     */
    int max, totalheight;

    public CustomZDZMPLineChartMarkerView(Context context, String year1, String year2, String year3, int max) {
        super(context, R.layout.line_zdzmarker);
        this.context = context;
        tv_month = findViewById(R.id.tv_month);
        tv_year1 = findViewById(R.id.tv_year1);
        tv_year2 = findViewById(R.id.tv_year2);
        tv_year1_value = findViewById(R.id.tv_year1_value);
        tv_year2_value = findViewById(R.id.tv_year2_value);
        tv_year3_value = findViewById(R.id.tv_year3_value);

        tv_year1.setText(year1);
        tv_year2.setText(year2);
        tv_year3 = findViewById(R.id.tv_year3);
        tv_year3.setText(year3);
        ll_total = findViewById(R.id.ll_total);
        totalheight = ll_total.getHeight();
        this.max = max;
        LogUtils.log(totalheight + "totalheight=====");

    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The month index is zero-based, so x = 11 shows "12月".
        tv_month.setText((int) e.getX() + 1 + "月");
        int height = 0;
        // This is integer two-thirds of max: max = 30 gives 20, and points below it move the
        // marker up by totalheight.
        if (e.getY() < (max * 2) / 3) {
            height = -totalheight;
        }
        // Indexes 8 to 11 move left by 110 dp so the box opens toward the inside of the chart.
        if (e.getX() > 7) {
            setOffset(-AppUtil.dip2px(context, 110), height);
        } else {
            setOffset(0, height);
        }
        // The base class measures and lays out the view after the label and offset are set.
        super.refreshContent(e, highlight);
    }
}
