/*
 * Displays a fixed tooltip for a graded statistics bar chart. The month and three value strings
 * are written into the marker once in the constructor, and refreshContent only moves it relative
 * to the tapped entry, using the layout height read at construction and a caller-supplied max.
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

//  等级统计
public class CustomBarDJChartMarkerView extends MarkerView {


    Context context;
    TextView tv_month;
    LinearLayout ll_total;

    TextView tv_year1;
    TextView tv_year2;
    TextView tv_year3;

    TextView tv_year1_value;
    TextView tv_year2_value;
    TextView tv_year3_value;
    int totalheight;
    int max;


    public CustomBarDJChartMarkerView(Context context, String month, String value1, String value2, String value3,
                                      int max) {
        super(context, R.layout.line_zdzmarker);
        this.context = context;
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_year1 = (TextView) findViewById(R.id.tv_year1);
        tv_year2 = (TextView) findViewById(R.id.tv_year2);

        tv_year1_value = (TextView) findViewById(R.id.tv_year1_value);
        tv_year2_value = (TextView) findViewById(R.id.tv_year2_value);
        tv_year3_value = (TextView) findViewById(R.id.tv_year3_value);

        // Texts are set only here and never refreshed, so every tapped bar shows the same content.
        tv_month.setText(month);
        tv_year1.setText(value1);
        tv_year2.setText(value2);
        tv_year3 = (TextView) findViewById(R.id.tv_year3);
        tv_year3.setText(value3);

        ll_total = (LinearLayout) findViewById(R.id.ll_total);
        totalheight = ll_total.getHeight();


        this.max = max;


    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        LogUtils.log(e.getY() + "e.getY()=====" + e.getX());

        float offsetH = 0;

        // max is an int, so max * 2 / 3 truncates: with max 10 the limit is 6, and entries with y
        // below 6 lift the marker by totalheight pixels.
        if (e.getY() < max * 2 / 3) {
            offsetH = -totalheight;
        } else {
            offsetH = 0;
        }

        // Entries past x 7 shift the marker 110 dp left; this threshold does not depend on how
        // many bars the chart has.
        if (e.getX() > 7) {
            setOffset(-AppUtil.dip2px(context, 110), offsetH);
        } else {
            setOffset(0, offsetH);
        }

        super.refreshContent(e, highlight);
    }


}
