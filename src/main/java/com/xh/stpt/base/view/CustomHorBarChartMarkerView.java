/*
 * Shows a tooltip for a highlighted chart entry: a category label and the values of two to four
 * series at that category, each row marked with a colored dot. A constructor binds the layout's
 * views once. The colors set each row's dot and value color and decide how many rows are visible,
 * and tv_title gives the row titles. The constructor also stores the height of ll_total and the
 * largest per-category sum of all series in max. On each highlight, refreshContent turns the
 * entry's x into a category index, fills the texts with unit appended, picks an offset from x, y,
 * max and totalheight, and then lets the base class re-measure. setUnit and setIsadd change what
 * the next refreshContent call shows and where it places the marker.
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

public class CustomHorBarChartMarkerView extends MarkerView {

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
     * values需要按照年份来
     */
    ArrayList<ArrayList<String>> values = new ArrayList<>();
    /**
     * Category labels; refreshContent shows names.get(month), so this list needs an entry for
     * every index a highlighted x can map to.
     */
    ArrayList<String> names;
    /**
     * Read only in the constructor, where its size decides how many rows are visible.
     */
    ArrayList<Integer> colors = new ArrayList<>();
    Context context;
    //总高度
    LinearLayout ll_total;
    /**
     * Height in pixels of ll_total, read once in the constructor and reused as the vertical offset
     * step in refreshContent.
     */
    int totalheight;
    /**
     * Largest sum across all series at one category index; it starts at 0 and only rises, so it
     * stays 0 when no column sum is positive.
     */
    float max;
    /**
     * Appended to each value string before NumberUtil.subZeroAndDot is applied.
     */
    String unit = "";
    /**
     * When true, refreshContent adds 0.32 to x before taking the index and places the marker by
     * comparing y against max instead of by x below 4.
     */
    boolean isadd = false;
    /**
     * Set only by the six-argument constructor, and only when exactly three colors are given; when
     * true, the third value gets a trailing percent sign.
     */
    boolean isshowbfb;


    /**
     * Needs at least two colors and enough tv_title entries for the visible rows. values must be
     * non-empty, each inner list must be at least as long as values.get(0), and every string must
     * be one Float.parseFloat accepts, or get or parseFloat throws.
     */
    public CustomHorBarChartMarkerView(Context context, ArrayList<String> tv_title, ArrayList<Integer> colors, ArrayList<ArrayList<String>> values, ArrayList<String> names) {
        super(context, R.layout.line_marker);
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
        // The lists are stored by reference, so later changes the caller makes to them show up in
        // refreshContent.
        this.values = values;
        this.colors = colors;
        tv_year1_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year2_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year3_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        tv_year4_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        // The first two rows are always shown; their dots and value texts take colors 0 and 1.
        setdot(colors.get(0), v_dot1);
        setdot(colors.get(1), v_dot2);
        tv_year1_value.setTextColor(colors.get(0));
        tv_year2_value.setTextColor(colors.get(1));

        // Four or more colors show rows 3 and 4, exactly three show row 3 only, and two hide both;
        // colors past the fourth are ignored.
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
        // Taken once, after the base constructor has inflated line_marker; it is not read again,
        // even if row visibility or text later changes the marker's size.
        totalheight = ll_total.getHeight();
        // For each index i, sums series j at i across all series and keeps the largest total; e.g.
        // values [["10","20"],["5","40"]] gives totals 15 and 60, so max is 60.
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
     * Sets up the marker the same way as the other constructor, plus isshowbfb.
     */
    public CustomHorBarChartMarkerView(boolean isshowbfb, Context context, ArrayList<String> tv_title, ArrayList<Integer> colors, ArrayList<ArrayList<String>> values, ArrayList<String> names) {
        super(context, R.layout.line_marker);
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
            // The flag is stored only in this branch, so with two or four colors it stays false.
            this.isshowbfb = isshowbfb;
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
        totalheight = ll_total.getHeight();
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

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setIsadd(boolean isadd) {
        this.isadd = isadd;
    }

    /**
     * Paints the given view as a filled rounded shape in the series color, with a 40 px corner
     * radius and a zero-width white stroke, so no border is drawn.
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
        // The cast truncates, so x 2.9 selects index 2.
        int month = (int) e.getX();
        if (isadd) {//会加0.32
            // x + 0.32 is passed to NumberUtil.format1 with 0 and parsed back as an int;
            // Integer.parseInt throws if that string is not a plain integer.
            month = Integer.parseInt(NumberUtil.format1(e.getX() + 0.32, 0));
        }
        // The index must lie within names and every series list, or get throws
        // IndexOutOfBoundsException.
        tv_month.setText(names.get(month));
        // The unit is concatenated before NumberUtil.subZeroAndDot runs, so that helper receives
        // the combined string.
        tv_year1_value.setText(NumberUtil.subZeroAndDot(values.get(0).get(month) + unit));
        tv_year2_value.setText(NumberUtil.subZeroAndDot(values.get(1).get(month) + unit));
        // Rows 3 and 4 are filled according to values.size(), while their visibility was chosen
        // from colors.size(); both lists are expected to have the same length.
        if (values.size() == 4) {
            tv_year3_value.setText(NumberUtil.subZeroAndDot(values.get(2).get(month) + unit));
            tv_year4_value.setText(NumberUtil.subZeroAndDot(values.get(3).get(month) + unit));
        } else if (values.size() == 3) {
            // The percent sign is added after subZeroAndDot, outside the unit.
            tv_year3_value.setText(NumberUtil.subZeroAndDot(values.get(2).get(month) + unit) + (isshowbfb ? "%" : ""));
        }
        if (isadd) {//如果y轴是加起来的 就以y轴来判断，防止被打标了位置
            float topHeight = 0;
            // An entry below a third of max is moved up by totalheight; with max 90, y 20
            // qualifies and y 40 does not.
            if (max != -1 && e.getY() < max / 3) {
                topHeight = -totalheight;
            }
            // Checked after the y test so it overrides that result: with max 0, the offset becomes
            // -totalheight - 30.
            if (max == 0) {
                topHeight = -totalheight - 30;//对不起 为了分辨nodata啊
            }
            // Entries with x above 7 shift left by 110 dp, converted to pixels by AppUtil.dip2px.
            if (e.getX() > 7)
                setOffset(-AppUtil.dip2px(context, 110), topHeight);
            else
                setOffset(0, topHeight);
        } else {//x小于4时显示在下面，y较大时向左偏移
            float topHeight = 0;
            // Entries with x below 4 are moved up by totalheight plus 20 px.
            if (e.getX() < 4) {
                topHeight = -(totalheight + 20);
            }
            float leftX = 0;
            // Entries above two thirds of max shift 250 px left; with max 90, y 70 exceeds 60, so
            // leftX becomes -250.
            if (e.getY() > max * 2 / 3) {
                leftX = -250;
            }
            setOffset(leftX, topHeight);
        }
        // Called last because the base implementation measures and lays out the marker again, so
        // the new texts decide its size.
        super.refreshContent(e, highlight);

    }
}
