/*
 * Popup marker for an MPAndroidChart bar chart that shows, for the highlighted bar, a name and its
 * value with a unit appended. The constructor inflates the layout, hides the extra rows and dot it
 * does not use, and scans the string values for their maximum. On each highlight, refreshContent
 * uses the entry's x as an index into both lists and picks offsets from that maximum and the list
 * size.
 */
package com.xh.stpt.base.view;

import android.annotation.SuppressLint;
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

@SuppressLint("ViewConstructor")
public class CityBarChartMarkerView extends MarkerView {
    TextView tv_month;
    TextView tv_year1, tv_year2;
    TextView tv_year1_value, tv_year2_value, tv_year3_value;
    ArrayList<String> values, names;
    TextView tv_year3;
    LinearLayout ll_total;
    int totalheight;
    Context context;
    double max;
    String unit = "";

    /**
     * Every value must parse as a double, or construction throws; names and values are indexed in
     * parallel by bar position.
     */
    public CityBarChartMarkerView(Context context, ArrayList<String> values, ArrayList<String> names) {
        super(context, R.layout.line_cityclick);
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

        // max starts at 0, so it stays 0 when no value is positive.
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
        LogUtils.log(e.getY() + "e.getY()=====" + e.getX());
        tv_month.setText(names.get((int) e.getX()));
        // A value of exactly "0" is shown as "-", still followed by the unit.
        tv_year1.setText((values.get((int) e.getX()).equals("0") ? "-" : values.get((int) e.getX()))+unit);
        float offsetY=0;
        // Bars below a third of the maximum get a 90-unit upward lift; with max 90, a y of 20
        // qualifies.
        if(e.getY()<1.0*max/3){
            offsetY=-90;
        }
        if(max==0){
            offsetY=-110;
        }
        // With 12 names the threshold is 8, so bars 9 to 11 shift the marker 60dp left.
        if(e.getX()>names.size()*2/3){
            setOffset(-AppUtil.dip2px(context,60), offsetY);
        }else {
            setOffset(0,offsetY);
        }
        // The base call comes after the text is set so the marker is measured with the new
        // content.
        super.refreshContent(e,highlight);
    }
}
