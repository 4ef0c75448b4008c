/*
 * Shows a tooltip for a chart that pairs a monitored value with a city average at each x index,
 * both read from string lists given to the constructor along with the labels. The constructor
 * hides the value and dot views it does not use and computes the largest monitored value, which
 * refreshContent uses to set how far the marker is lifted. Text and offset work runs inside a try
 * block, so a bad index or entry is only logged and the superclass still lays the marker out.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.xh.stpt.R;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.LogUtils;

import java.util.ArrayList;

public class CustomBarLineChartMarkerView extends MarkerView {

    Context context;
    TextView tv_month;
    LinearLayout ll_total;

    TextView tv_year1;
    TextView tv_year2;
    TextView tv_year3;

    TextView tv_year1_value;
    TextView tv_year2_value;
    TextView tv_year3_value;

    ArrayList<String> values;
    ArrayList<String> names;
    ArrayList<String> cityvalues;

    int totalheight;
    double max;
    String unit = "";

    /**
     * values, names and cityvalues are all read by the same x index; each string in values must
     * parse as a double or construction throws.
     */
    public CustomBarLineChartMarkerView(Context context, ArrayList<String> values, ArrayList<String> names, ArrayList<String> cityvalues) {
        super(context, R.layout.line_zdzmarker);
        this.context = context;
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_year1 = (TextView) findViewById(R.id.tv_year1);
        tv_year2 = (TextView) findViewById(R.id.tv_year2);

        tv_year1_value = (TextView) findViewById(R.id.tv_year1_value);
        tv_year2_value = (TextView) findViewById(R.id.tv_year2_value);
        tv_year3_value = (TextView) findViewById(R.id.tv_year3_value);

        this.values = values;
        this.names = names;
        this.cityvalues = cityvalues;
        tv_year3 = (TextView) findViewById(R.id.tv_year3);

        ll_total = (LinearLayout) findViewById(R.id.ll_total);

        tv_year1_value.setVisibility(View.GONE);
        findViewById(R.id.v_dot2).setVisibility(View.GONE);
        findViewById(R.id.ll_3).setVisibility(View.GONE);
        findViewById(R.id.v_dot1).setVisibility(View.GONE);
        totalheight = ll_total.getHeight();


        // Starting from the default 0, only positive values can raise max.
        for (int i = 0; i < values.size(); i++) {
            if (Double.parseDouble(values.get(i)) > max) {
                max = Double.parseDouble(values.get(i));
            }
        }
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            LogUtils.log(e.getY() + "e.getY()=====" + e.getX());
            tv_month.setText(names.get((int) e.getX()));
            // The two lines are labelled as monitored value and city average; "0" in either list
            // shows as "-", and unit is appended to both.
            tv_year1.setText("监测值：" + (values.get((int) e.getX()).equals("0") ? "-" : values.get((int) e.getX())) + unit);
            tv_year2.setText("市均值：" + (cityvalues.get((int) e.getX()).equals("0") ? "-" : cityvalues.get((int) e.getX())) + unit);
            float offsetH = 0;
            // For max 60, entries with y below 40 move the marker 200 px up; with max 0 the same
            // lift is applied below, so the result then does not depend on y.
            if (e.getY() < 2 * max / 3) {
                offsetH = -200;
            } else {
                offsetH = 0;
            }

            if (max == 0) {
                offsetH = -200;
            }
            // With 9 names the integer limit is 6, so x 7 and 8 shift the marker 120 dp left.
            if (e.getX() > names.size() * 2 / 3) {
                setOffset(-AppUtil.dip2px(context, 120), offsetH);
            } else {
                setOffset(0, offsetH);
            }
        } catch (Exception ex) {
            // Whatever text or offset was set before a failure stays in place; only the message is
            // logged, and super.refreshContent still runs.
            LogUtils.log(ex.getMessage());
        }

        super.refreshContent(e, highlight);
    }


}
