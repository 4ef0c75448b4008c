/*
 * Shows a tooltip, inflated from line_marker_longshow, for a highlighted chart entry: a category
 * label plus two to four series values, each with a colored dot. The constructor binds the views
 * and colors, hides rows 3 and 4 depending on colors.size(), reads ll_total's height, and stores
 * the largest per-category total in max. Each refreshContent call turns x into an index, fills the
 * texts with unit appended, picks an offset from x, y, max and totalheight, and lets the base
 * class re-measure. setIsadd switches both the index rounding and the placement rule from the next
 * refresh on.
 */
package com.xh.stpt.base.view;

import android.content.Context;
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

public class CustomLongShowBarChartMarkerView extends MarkerView {

    TextView tv_month;
    TextView tv_year1;
    TextView tv_year2;
    TextView tv_year3;
    TextView tv_year4;
    TextView tv_year1_value;
    TextView tv_year2_value;
    TextView tv_year3_value;
    TextView tv_year4_value;

    /**
     * Category labels, looked up with the same index as each series list.
     */
    ArrayList<String> names;
    /**
     * values需要按照年份来
     */
    ArrayList<ArrayList<String>> values = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();

    private String unit = "";
    /**
     * Chooses between the two index and placement rules in refreshContent; false by default.
     */
    boolean isadd = false;
    Context context;

    //总高度
    LinearLayout ll_total;
    /**
     * ll_total's height in pixels, read once in the constructor.
     */
    int totalheight;
    /**
     * Highest per-index sum over all series; it starts at 0 and only grows.
     */
    float max;

    /**
     * Needs at least two colors and tv_title entries for every visible row. values must be
     * non-empty, with each inner list no shorter than the first and every string parseable by
     * Float.parseFloat, otherwise an exception is thrown.
     */
    public CustomLongShowBarChartMarkerView(Context context, ArrayList<String> tv_title, ArrayList<Integer> colors, ArrayList<ArrayList<String>> values, ArrayList<String> names) {
        super(context, R.layout.line_marker_longshow);
        this.context = context;
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_year1 = (TextView) findViewById(R.id.tv_year1);
        tv_year2 = (TextView) findViewById(R.id.tv_year2);
        tv_year3 = (TextView) findViewById(R.id.tv_year3);
        tv_year4 = (TextView) findViewById(R.id.tv_year4);
        tv_year1_value = (TextView) findViewById(R.id.tv_year1_value);
        tv_year2_value = (TextView) findViewById(R.id.tv_year2_value);
        tv_year3_value = (TextView) findViewById(R.id.tv_year3_value);
        tv_year4_value = (TextView) findViewById(R.id.tv_year4_value);
        View v_dot1 = findViewById(R.id.v_dot1);
        View v_dot2 = findViewById(R.id.v_dot2);
        View v_dot3 = findViewById(R.id.v_dot3);
        View v_dot4 = findViewById(R.id.v_dot4);
        this.values = values;
        this.colors = colors;
        tv_year1_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year2_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year3_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year4_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        setdot(colors.get(0), v_dot1);
        setdot(colors.get(1), v_dot2);
        tv_year1_value.setTextColor(colors.get(0));
        tv_year2_value.setTextColor(colors.get(1));

        // Four or more colors show rows 3 and 4, three show row 3, and two hide both.
        if (colors.size() >= 4) {
            findViewById(R.id.ll_3).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_4).setVisibility(View.VISIBLE);
            setdot(colors.get(2), v_dot3);
            setdot(colors.get(3), v_dot4);
            tv_year3_value.setTextColor(colors.get(2));
            tv_year4_value.setTextColor(colors.get(3));
            tv_year3.setText(tv_title.get(2));
            tv_year4.setText(tv_title.get(3));
        } else if (colors.size() == 3) {
            findViewById(R.id.ll_3).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_4).setVisibility(View.GONE);
            setdot(colors.get(2), v_dot3);
            tv_year3_value.setTextColor(colors.get(2));
            tv_year3.setText(tv_title.get(2));
        } else {
            findViewById(R.id.ll_3).setVisibility(View.GONE);
            findViewById(R.id.ll_4).setVisibility(View.GONE);
        }
        tv_year1.setText(tv_title.get(0));
        tv_year2.setText(tv_title.get(1));
        tv_year1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        this.names = names;
        ll_total = (LinearLayout) findViewById(R.id.ll_total);
        // Captured once after inflation and not refreshed when content changes.
        totalheight = ll_total.getHeight();
        // e.g. values [["2","8"],["6","5"]] give column totals 8 and 13, so max is 13.
        for (int i = 0; i < this.values.get(0).size(); i++) {
            float total = 0;
            for (int j = 0; j < this.values.size(); j++) {
                total += Float.parseFloat(this.values.get(j).get(i));
            }
            if (total > max) {
                max = total;
            }
        }
        LogUtils.log(totalheight + "totalheight=====" + max + "===max");
    }

    /**
     * Turns on the 0.32 index shift and the placement that compares y with max/3 and x with 7.
     */
    public void setIsadd(boolean isadd) {
        this.isadd = isadd;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Gives the dot view a drawable filled with the series color, with 40 px rounded corners and
     * no visible border.
     */
    private void setdot(Integer color, View v_dot1) {
        int stColor = Color.parseColor("#ffffff");
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(color);
        gd.setCornerRadius(40);
        gd.setStroke(0, stColor);
        v_dot1.setBackground(gd);
    }


    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        LogUtils.log(e.getY() + "e.getY()=====" + e.getX() + ":" + highlight.getXPx() + "=" + highlight.getYPx() + "=" + highlight.getDrawX() + "=" + highlight.getDrawY());
        // Truncation picks the index: x 3.9 gives 3.
        int month = (int) e.getX();
        if (isadd) {//会加0.32
            // Adding 0.32 before truncating moves larger fractions to the next index: x 1.7 gives
            // 2.02 and index 2, while x 1.6 gives 1.92 and index 1.
            month = (int) (e.getX() + 0.32);
        }
        // The index must be valid for names and every series list, or get throws.
        tv_month.setText(names.get(month));
        tv_year1_value.setText(NumberUtil.subZeroAndDot(values.get(0).get(month) + unit));
        tv_year2_value.setText(NumberUtil.subZeroAndDot(values.get(1).get(month) + unit));
        // Rows 3 and 4 are written according to values.size(), not the visibility set from
        // colors.size().
        if (values.size() == 4) {
            tv_year3_value.setText(NumberUtil.subZeroAndDot(values.get(2).get(month) + unit));
            tv_year4_value.setText(NumberUtil.subZeroAndDot(values.get(3).get(month) + unit));
        } else if (values.size() == 3) {
            tv_year3_value.setText(NumberUtil.subZeroAndDot(values.get(2).get(month) + unit));
        }
        if (isadd) {//如果y轴是加起来的 就以y轴来判断，防止被打标了位置
            float topHeight = 0;
            // With max 90, an entry with y below 30 moves up by totalheight; there is no separate
            // case for max 0 here.
            if (max != -1 && e.getY() < max / 3) {
                topHeight = -totalheight;
            }
            // x above 7 shifts the marker 110 dp left, converted to pixels by AppUtil.dip2px.
            if (e.getX() > 7)

                setOffset(-AppUtil.dip2px(context, 110), topHeight);
            else
                setOffset(0, topHeight);
        } else {//x小于4时显示在下面，y较大时向左偏移
            float topHeight = 0;
            // x below 4 moves the marker up by totalheight plus 20 px.
            if (e.getX() < 4) {
                topHeight = -(totalheight + 20);
            }
            float leftX = 0;
            // y above two thirds of max shifts the marker 280 px left; with max 90, y 61
            // qualifies.
            if (e.getY() > max * 2 / 3) {
                leftX = -280;
            }
            setOffset(leftX, topHeight);
        }
        // Runs after the texts are set, since the base call measures and lays out the marker for
        // its new size.
        super.refreshContent(e, highlight);

    }
}
