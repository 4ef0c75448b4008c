/*
 * Popup marker for an MPAndroidChart bar chart that shows a bar's name and a single value line
 * built from the unit text and the value. The constructor inflates the layout, hides the rows and
 * dot it does not use, and finds the largest non-empty value. On each highlight, refreshContent
 * indexes names and values by the entry's x, then chooses a vertical lift from that maximum and a
 * horizontal shift from the bar's position before the base class lays the marker out.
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
import com.xh.stpt.R;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.ArrayList;

/**
 * 自定义MakerView
 */

public class CustomAirBarChartMarkerView extends MarkerView {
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
    public CustomAirBarChartMarkerView(Context context, ArrayList<String> values, ArrayList<String> names) {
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

        // Empty strings are skipped here, so only non-empty values must parse as doubles; max
        // stays 0 if none is positive.
        for (int i = 0; i < values.size(); i++) {
            if(!TextUtils.isEmpty(values.get(i))) {
                if (Double.parseDouble(values.get(i)) > max) {
                    max = Double.parseDouble(values.get(i));
                }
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
        // The line is the text derived from unit, a colon, then the value, with "0" shown as "-"
        // and an empty value left blank.
        tv_year1.setText(XiabiaoUtil.getxb(unit)
                + ":" + (values.get((int) e.getX()).equals("0") ? "-" : values.get((int) e.getX())));

        float offsetY=0;
        // With max 60, any bar whose y is under 20 lifts the marker by 90 units.
        if(e.getY()<1.0*max/3){
            offsetY=-90;
        }
        // When no value is positive, max is 0 and this larger lift replaces the one above.
        if(max==0){
            offsetY=-110;
        }

        // Past two thirds of the bars the marker moves 110dp left; with 9 names, bars 7 and 8
        // qualify.
        if(e.getX()>names.size()*2/3){
            setOffset(-AppUtil.dip2px(context,110), offsetY);
        }else {
            setOffset(0,offsetY);
        }

        super.refreshContent(e,highlight);
    }
}
