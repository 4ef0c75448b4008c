/*
 * Shows a tooltip for a grouped bar chart: the touched category name and one coloured row per
 * series. The constructor uses the number of colours to decide which extra rows of the shared
 * line_marker layout are visible. It paints their dots and labels, and sets max to the largest sum
 * across all series at one index. refreshContent picks rows by the number of value lists, fills
 * them and sets an offset from max and x. draw pins six- and seven-series markers to the top of
 * the chart. The values, colors and years lists are read index by index, so they must line up.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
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

public class CustomVerBarChartMarkerView extends MarkerView {
    Context context;
    /**
     * These are label and value views for rows 1 to 6 and row 10; row 10 is only filled when there
     * are seven series.
     */
    TextView tv_month, tv_year1, tv_year2, tv_year3, tv_year4, tv_year5, tv_year6, tv_year10, tv_year1_value, tv_year2_value, tv_year3_value, tv_year4_value, tv_year5_value, tv_year6_value, tv_year10_value;
    LinearLayout ll_total;
    ArrayList<String> names;
    ArrayList<ArrayList<String>> values = new ArrayList<>();  //要显示的各组数据
    ArrayList<Integer> colors = new ArrayList<>();  //要显示的柱状图年份的颜色

    float max;  //最大值
    int totalheight;
    String unit = "";
    /**
     * When true, refreshContent nudges x before truncating it to an index; set through setIsadd.
     */
    boolean isadd = false;

    public CustomVerBarChartMarkerView(Context context, ArrayList<String> years, ArrayList<Integer> colors, ArrayList<ArrayList<String>> values, ArrayList<String> names) {
        super(context, R.layout.line_marker);
        this.context = context;
        tv_month = findViewById(R.id.tv_month);
        tv_year1 = findViewById(R.id.tv_year1);
        tv_year2 = findViewById(R.id.tv_year2);
        tv_year3 = findViewById(R.id.tv_year3);
        tv_year4 = findViewById(R.id.tv_year4);
        tv_year5 = findViewById(R.id.tv_year5);
        tv_year6 = findViewById(R.id.tv_year6);
        tv_year10 = findViewById(R.id.tv_year10);
        tv_year1_value = findViewById(R.id.tv_year1_value);
        tv_year2_value = findViewById(R.id.tv_year2_value);
        tv_year3_value = findViewById(R.id.tv_year3_value);
        tv_year4_value = findViewById(R.id.tv_year4_value);
        tv_year5_value = findViewById(R.id.tv_year5_value);
        tv_year6_value = findViewById(R.id.tv_year6_value);
        tv_year10_value = findViewById(R.id.tv_year10_value);
        View v_dot1, v_dot2, v_dot3, v_dot4, v_dot5, v_dot6, v_dot10;
        v_dot1 = findViewById(R.id.v_dot1);
        v_dot2 = findViewById(R.id.v_dot2);
        v_dot3 = findViewById(R.id.v_dot3);
        v_dot4 = findViewById(R.id.v_dot4);
        v_dot5 = findViewById(R.id.v_dot5);
        v_dot6 = findViewById(R.id.v_dot6);
        v_dot10 = findViewById(R.id.v_dot10);
        this.values = values;
        this.colors = colors;
        // Value text is set to 10 dp for rows 1 to 6; row 10 keeps the size from its layout.
        tv_year1_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year2_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year3_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year4_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year5_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year6_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);


        // Rows 1 and 2 are always filled, so colors and years need at least two entries each.
        setdot(colors.get(0), v_dot1);
        setdot(colors.get(1), v_dot2);
        tv_year1_value.setTextColor(colors.get(0));
        tv_year2_value.setTextColor(colors.get(1));
        // Seven colours show rows 3 to 6 plus row 10 and switch the value unit to a percent sign.
        if (colors.size() == 7) {
            unit = "%";
            findViewById(R.id.ll_3).setVisibility(VISIBLE);
            findViewById(R.id.ll_4).setVisibility(VISIBLE);
            findViewById(R.id.ll_5).setVisibility(VISIBLE);
            findViewById(R.id.ll_6).setVisibility(VISIBLE);
            findViewById(R.id.ll_10).setVisibility(VISIBLE);
            setdot(colors.get(2), v_dot3);
            setdot(colors.get(3), v_dot4);
            setdot(colors.get(4), v_dot5);
            setdot(colors.get(5), v_dot6);
            setdot(colors.get(6), v_dot10);
            tv_year3_value.setTextColor(colors.get(2));
            tv_year4_value.setTextColor(colors.get(3));
            tv_year5_value.setTextColor(colors.get(4));
            tv_year6_value.setTextColor(colors.get(5));
            tv_year10_value.setTextColor(colors.get(6));
            tv_year3.setText(years.get(2));
            tv_year4.setText(years.get(3));
            tv_year5.setText(years.get(4));
            tv_year6.setText(years.get(5));
            tv_year10.setText(years.get(6));
        } else if (colors.size() == 6) {
            unit = "%";
            findViewById(R.id.ll_3).setVisibility(VISIBLE);
            findViewById(R.id.ll_4).setVisibility(VISIBLE);
            findViewById(R.id.ll_5).setVisibility(VISIBLE);
            findViewById(R.id.ll_6).setVisibility(VISIBLE);
            setdot(colors.get(2), v_dot3);
            setdot(colors.get(3), v_dot4);
            setdot(colors.get(4), v_dot5);
            setdot(colors.get(5), v_dot6);

            tv_year3_value.setTextColor(colors.get(2));
            tv_year4_value.setTextColor(colors.get(3));
            tv_year5_value.setTextColor(colors.get(4));
            tv_year6_value.setTextColor(colors.get(5));
            tv_year3.setText(years.get(2));
            tv_year4.setText(years.get(3));
            tv_year5.setText(years.get(4));
            tv_year6.setText(years.get(5));
        } else if (colors.size() == 4) {
            findViewById(R.id.ll_3).setVisibility(VISIBLE);
            findViewById(R.id.ll_4).setVisibility(VISIBLE);
            setdot(colors.get(2), v_dot3);
            setdot(colors.get(3), v_dot4);
            tv_year3_value.setTextColor(colors.get(2));
            tv_year4_value.setTextColor(colors.get(3));
            tv_year3.setText(years.get(2));
            tv_year4.setText(years.get(3));
        } else if (colors.size() == 3) {
            findViewById(R.id.ll_3).setVisibility(VISIBLE);
            findViewById(R.id.ll_4).setVisibility(GONE);
            setdot(colors.get(2), v_dot3);
            tv_year3_value.setTextColor(colors.get(2));
            tv_year3.setText(years.get(2));
        } else {
            findViewById(R.id.ll_3).setVisibility(GONE);
            findViewById(R.id.ll_4).setVisibility(GONE);

        }

        tv_year1.setText(years.get(0));
        tv_year2.setText(years.get(1));
        tv_year1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        this.names = names;

        ll_total = findViewById(R.id.ll_total);
        totalheight = ll_total.getHeight();
        // max is the largest column sum. With series ["1","2"] and ["3","4"] the sums are 4 and 6,
        // so max is 6. Every series must be at least as long as the first, and every string must
        // parse as a float, or Float.parseFloat throws.
        for (int i = 0; i < values.get(0).size(); i++) {
            float value = 0;
            for (int j = 0; j < values.size(); j++) {
                value = value + Float.parseFloat(values.get(j).get(i));
            }
            if (value > max) {
                max = value;
            }
        }
        LogUtils.log(totalheight + "totalheight=====");

    }

    public void setIsadd(boolean isadd) {
        this.isadd = isadd;
    }

    /**
     * Paints v with a filled shape in the given colour, rounded with a 40 px radius and a
     * zero-width white stroke.
     */
    private void setdot(Integer color, View v) {
        int mBorderColor = Color.parseColor("#ffffff");
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setCornerRadius(40);
        int mBorderWidth = 0;
        gd.setStroke(mBorderWidth, mBorderColor);
        v.setBackground(gd);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        LogUtils.log(e.getY() + "e.getY()=====" + e.getX() + ":" + max);
        // Truncates the x position to a category index.
        int x = (int) e.getX();

        if (isadd) {
            // Adding 0.32 before truncating rounds up any position whose fraction is 0.68 or more:
            // 2.7 becomes 3, while 2.6 stays 2.
            x = (int) (e.getX() + 0.32);
        }
        // names and every series are read at index x, so each must have an element there.
        tv_month.setText(names.get(x));
        // The unit is appended to the raw string before NumberUtil.subZeroAndDot formats it.
        tv_year1_value.setText(NumberUtil.subZeroAndDot(values.get(0).get(x) + unit));
        tv_year2_value.setText(NumberUtil.subZeroAndDot(values.get(1).get(x) + unit));
        // The rows filled here are chosen by the number of value lists, while the constructor
        // chose row visibility by the colour count.
        if (values.size() == 7) {
            tv_year3_value.setText(NumberUtil.subZeroAndDot(values.get(2).get(x) + unit));
            tv_year4_value.setText(NumberUtil.subZeroAndDot(values.get(3).get(x) + unit));
            tv_year5_value.setText(NumberUtil.subZeroAndDot(values.get(4).get(x) + unit));
            tv_year6_value.setText(NumberUtil.subZeroAndDot(values.get(5).get(x) + unit));
            tv_year10_value.setText(NumberUtil.subZeroAndDot(values.get(6).get(x) + unit));
        } else if (values.size() == 6) {
            tv_year3_value.setText(NumberUtil.subZeroAndDot(values.get(2).get(x) + unit));
            tv_year4_value.setText(NumberUtil.subZeroAndDot(values.get(3).get(x) + unit));
            tv_year5_value.setText(NumberUtil.subZeroAndDot(values.get(4).get(x) + unit));
            tv_year6_value.setText(NumberUtil.subZeroAndDot(values.get(5).get(x) + unit));
        } else if (values.size() == 4) {
            tv_year3_value.setText(NumberUtil.subZeroAndDot(values.get(2).get(x) + unit));
            tv_year4_value.setText(NumberUtil.subZeroAndDot(values.get(3).get(x) + unit));
        } else if (values.size() == 3) {
            tv_year3_value.setText(NumberUtil.subZeroAndDot(values.get(2).get(x) + unit));
        }
        // Every branch applies the same rule: values below half of max move the marker up by
        // totalheight, and x past 7 shifts it left by 110 dp. With max = 6, a bar of 2.5 makes the
        // marker flip upward.
        if (values.size() == 7) {
            int height = 0;
            if (e.getY() < max / 2) {
                height = -totalheight;
            }
            if (e.getX() > 7) {
                setOffset(-AppUtil.dip2px(context, 110), height);
            } else {
                setOffset(0, height);
            }
        } else if (values.size() == 6) {
            int height = 0;
            if (e.getY() < max / 2) {
                height = -totalheight;
            }
            if (e.getX() > 7) {
                setOffset(-AppUtil.dip2px(context, 110), height);
            } else {
                setOffset(0, height);
            }
        } else {
            int height = 0;
            if (e.getY() < max / 2) {
                height = -totalheight;
            }
            if (e.getX() > 7) {
                setOffset(-AppUtil.dip2px(context, 110), height);
            } else {
                setOffset(0, height);
            }

        }
        // Runs last so the base class measures and lays out the filled rows.
        super.refreshContent(e, highlight);
    }


    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // With six or seven series the marker is drawn at posY 0, the top of the chart, whatever
        // the bar height; smaller sets follow the touch point.
        if (values.size() == 6 || values.size() == 7) {
            super.draw(canvas, posX, 0);
        } else {
            super.draw(canvas, posX, posY);

        }
    }
}
