/*
 * Popup marker for an MPAndroidChart chart that compares two series per category, showing the
 * category name and one value from each series, each with its own colored dot and text color. The
 * constructor fixes the two series labels, colors and dots once. refreshContent then maps the
 * highlighted entry's x to an index shared by the name list and both value lists, fills in the
 * values, and chooses an offset before the base class lays the marker out.
 */
package com.xh.stpt.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.xh.stpt.R;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.NumberUtil;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class CustomBarBLChartMarkerView extends MarkerView {
    /**
     * Parallel to names: index i holds the first and second series value for category i.
     */
    ArrayList<Float> valuse1 = new ArrayList<>(), valuse2 = new ArrayList<>();
    TextView tv_month;
    TextView tv_year1, tv_year2;
    TextView tv_year1_value, tv_year2_value;
    ArrayList<String> names;
    ArrayList<Integer> colors = new ArrayList<>();
    LinearLayout ll_total;
    int totalheight;
    /**
     * Threshold for the vertical lift; a value of -1 turns the lift off.
     */
    int max;
    /**
     * When true, x is nudged up by 0.3 before truncation to find the index.
     */
    boolean isadd;

    Context context;

    /**
     * colors needs at least two entries: the first styles the first series' value and dot, the
     * second the other series.
     */
    public CustomBarBLChartMarkerView(Context context, ArrayList<String> names,
                                      ArrayList<Integer> colors,
                                      ArrayList<Float> valuse1,
                                      ArrayList<Float> valuse2, String year1str, String year2str, int max, boolean isadd) {
        super(context, R.layout.line_marker);
        this.context = context;
        this.isadd = isadd;
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_year1 = (TextView) findViewById(R.id.tv_year1);
        tv_year2 = (TextView) findViewById(R.id.tv_year2);
        tv_year1_value = (TextView) findViewById(R.id.tv_year1_value);
        tv_year2_value = (TextView) findViewById(R.id.tv_year2_value);
        View dot1 = (View) findViewById(R.id.v_dot1);
        View dot2 = (View) findViewById(R.id.v_dot2);
        this.valuse1 = valuse1;
        this.valuse2 = valuse2;
        this.colors = colors;
        tv_year1_value.setTextColor(colors.get(0));
        tv_year2_value.setTextColor(colors.get(1));
        setdot(colors.get(0), dot1);
        setdot(colors.get(1), dot2);
        this.tv_year1.setText(year1str);
        this.tv_year2.setText(year2str);
        this.names = names;
        ll_total = (LinearLayout) findViewById(R.id.ll_total);
        totalheight = ll_total.getHeight();
        this.max=max;
    }
    /**
     * Gives the dot a solid fill of the given color, a 40px corner radius and a zero-width white
     * stroke.
     */
    private void setdot(Integer integer, View dot) {
        int tran = Color.parseColor("#ffffff");//描边色
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(integer);
        gd.setCornerRadius(40);
        gd.setStroke(0, tran);
        dot.setBackground(gd);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        LogUtils.log(e.getY() + "e.getY()=====" + e.getX()+":"+highlight.getXPx()+"="+highlight.getYPx()+"="+highlight.getDrawX()+"="+highlight.getDrawY());
        if(isadd){
            // With isadd, x gets 0.3 added before truncating, so an x of 2.7 maps to name 3; the
            // value lookups below use the same index.
            tv_month.setText(names.get((int)(e.getX()+0.3)));
        }else {
            tv_month.setText(names.get((int)(e.getX())));
        }
        // The value lists use the same index rule as the name, so all three stay aligned.
        tv_year1_value.setText(NumberUtil.subZeroAndDot("" + String.valueOf(valuse1.get((int) (isadd ? e.getX() + 0.3 : e.getX())))));
        tv_year2_value.setText(NumberUtil.subZeroAndDot("" + String.valueOf( valuse2.get((int) (isadd ? e.getX() + 0.3 : e.getX())))));
        float offset = 0;
        // Integer division: with max 12, entries with x from 0 up to but not including 4 lift the
        // marker by the layout height read at construction.
        if(max!=-1&&e.getX()<max/3){
            offset = - totalheight;
        }
        // Entries past x 7 shift the marker 110dp left, regardless of how many names there are.
        if(e.getX()>7){
            setOffset(-AppUtil.dip2px(context,110),offset);
        }else {
            setOffset(0,offset);
        }

        // The base call comes after the text is set so the marker is measured with the new
        // content.
        super.refreshContent(e,highlight);
    }
}
