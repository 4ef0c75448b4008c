/*
 * Shows a tooltip for a tapped bar in an MPAndroidChart bar chart, taking the label and value for
 * that bar by its x index from string lists passed to the constructor. The constructor hides the
 * second and third rows of the shared marker layout and finds the largest parsed value.
 * refreshContent uses that value to decide how far to lift the marker. An optional second list
 * adds a bracketed note after each value, and the text given to setUnit is appended on every
 * refresh, so a change shows on the next tap.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.Gson;
import com.xh.stpt.R;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.LogUtils;

import java.util.ArrayList;

public class CustomBarChartMarkerView extends MarkerView {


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
    ArrayList<String> ycvalues;
    ArrayList<String> names;

    int totalheight;
    double max;
    String unit = "";

    /**
     * Every string in values must parse as a double, or the constructor throws
     * NumberFormatException; names needs an entry for every x index the chart can highlight.
     */
    public CustomBarChartMarkerView(Context context, ArrayList<String> values, ArrayList<String> names) {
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
        tv_year3 = (TextView) findViewById(R.id.tv_year3);

        ll_total = (LinearLayout) findViewById(R.id.ll_total);

        tv_year1_value.setVisibility(View.GONE);
        findViewById(R.id.ll_2).setVisibility(View.GONE);
        findViewById(R.id.ll_3).setVisibility(View.GONE);
        findViewById(R.id.v_dot1).setVisibility(View.GONE);
        totalheight = ll_total.getHeight();


        // max starts at 0, so it ends as the largest positive value; if every value is zero or
        // negative it stays 0, which refreshContent handles as its own case.
        for (int i = 0; i < values.size(); i++) {
            if (Double.parseDouble(values.get(i)) > max) {
                max = Double.parseDouble(values.get(i));
            }
        }
    }


    /**
     * Same setup as the other constructor, plus ycvalues, which is read by the same x positions as
     * values and names.
     */
    public CustomBarChartMarkerView(Context context, ArrayList<String> values,
                                    ArrayList<String> ycvalues, ArrayList<String> names) {
        super(context, R.layout.line_zdzmarker);
        this.context = context;
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_year1 = (TextView) findViewById(R.id.tv_year1);
        tv_year2 = (TextView) findViewById(R.id.tv_year2);

        tv_year1_value = (TextView) findViewById(R.id.tv_year1_value);
        tv_year2_value = (TextView) findViewById(R.id.tv_year2_value);
        tv_year3_value = (TextView) findViewById(R.id.tv_year3_value);

        this.values = values;
        this.ycvalues = ycvalues;
        this.names = names;
        tv_year3 = (TextView) findViewById(R.id.tv_year3);

        ll_total = (LinearLayout) findViewById(R.id.ll_total);

        tv_year1_value.setVisibility(View.GONE);
        findViewById(R.id.ll_2).setVisibility(View.GONE);
        findViewById(R.id.ll_3).setVisibility(View.GONE);
        findViewById(R.id.v_dot1).setVisibility(View.GONE);
        totalheight = ll_total.getHeight();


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
        LogUtils.log(e.getY() + "e.getY()=====" + e.getX() + "+" + new Gson().toJson(values));
        // The entry's x is cast to int and used as a list index, so bars are expected at x = 0, 1,
        // 2 and so on.
        tv_month.setText(names.get((int) e.getX()));


        // A value of exactly "0" shows as "-"; value "12", note "3" and unit "mm" give "12mm(3)",
        // while an empty note adds nothing.
        if (ycvalues != null) {
            tv_year1.setText((values.get((int) e.getX()).equals("0") ? "-" : values.get((int) e.getX())) + unit +
                    (TextUtils.isEmpty(ycvalues.get((int) e.getX())) ? "" : ('(' + ycvalues.get((int) e.getX()) + ')'))
            );
        } else {
            tv_year1.setText((values.get((int) e.getX()).equals("0") ? "-" : values.get((int) e.getX())) + unit);
        }
        float offsetH = 0;


        // Bars under a third of max push the marker 90 px up; for max 30 that is any y below 10.
        if (e.getY() < 1 * max / 3) {
            offsetH = -90;
        } else {
            offsetH = 0;
        }
        // With max 0 the third-of-max test can never hold, so this fixed 110 px lift replaces it.
        if (max == 0) {
            offsetH = -110;

        }
        // names.size() * 2 / 3 uses integer division: with 12 names it is 8, so bars at x 9 to 11
        // shift the marker 110 dp to the left.
        if (e.getX() > names.size() * 2 / 3) {
            setOffset(-AppUtil.dip2px(context, 110), offsetH);
        } else {
            setOffset(0, offsetH);
        }

        // The superclass call measures and lays out the marker after its texts change, so it comes
        // last.
        super.refreshContent(e, highlight);
    }


}
