/*
 * Turns air-quality readings into level numbers, color resources and rounded GradientDrawable
 * backgrounds for views. A reading arrives as a string or double and goes through getlevel (or
 * through getAQIColor's fixed AQI cutoffs) to a level from -1 to 6. getColor(int) then turns that
 * level into an R.color id, which callers resolve with a Context before painting a background or
 * choosing a text color. The getlevel variants share the static nums field: each call writes the
 * threshold table for pro there and then reads it. Other helpers build plain or two-color gradient
 * backgrounds without using levels.
 */
package com.xh.stpt.base.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.xh.stpt.R;

import java.util.Random;

public class ColorUtils {

    /**
     * Picks a random opaque color: nextInt(0xffffff) gives 0 to 0xfffffe for the RGB bits and the
     * OR sets alpha to 0xff, so 0x123456 becomes 0xff123456.
     */
    public static int getrdcolor() {
        Random rand = new Random();
        int rgb = rand.nextInt(0xffffff) | 0xff000000;
        return rgb;
    }

    /**
     * Fills the view with a solid color and corner radius dpi, used as pixels with no dp
     * conversion; the zero-width stroke draws no border.
     */
    public static void setyjbg(View view, int dpi, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(dpi);
        shape.setStroke(0, color);
        view.setBackground(shape);
    }

    /**
     * Colors a rounded background by a level given as text from 0 to 6. Empty or non-numeric aqi
     * falls to 0 (gray 929292), and any number outside 0..6 keeps the same gray set before the
     * switch.
     */
    public static void setyjbgwithbk(Context context, View view, int dpi , String aqi) {
        GradientDrawable shape = new GradientDrawable();
        int color = context.getResources().getColor(R.color.color_929292);
        int aqiint = 0;
        if (!TextUtils.isEmpty(aqi)) {
            try {
                aqiint = Integer.parseInt(aqi);
            }catch (Exception e) {

            }
        }
        switch (aqiint) {
            case 0:
                color = context.getResources().getColor(R.color.color_929292);
                break;
            case 1:
                color = context.getResources().getColor(R.color.wlever_1);
                break;
            case 2:
                color = context.getResources().getColor(R.color.wlever_2);
                break;
            case 3:
                color = context.getResources().getColor(R.color.wlever_3);
                break;
            case 4:
                color = context.getResources().getColor(R.color.wlever_4);
                break;
            case 5:
                color = context.getResources().getColor(R.color.wlever_5);
                break;
            case 6:
                color = context.getResources().getColor(R.color.wlever_6);
                break;
        }
        shape.setColor(color);
        shape.setCornerRadius(dpi);
        // The 1px border uses the fill color, so it blends into the fill.
        shape.setStroke(1, color);
        view.setBackground(shape);
    }


    /**
     * Paints a pill background (radius 40) for an AQI number. getAQIColor returns an R.color id,
     * so the comparisons below test resource ids: levels 4 to 6 get white text, and every other
     * id, including gray and the zero blue, gets black.
     */
    public static void settvaqibg(Context context, TextView tv, int aqi) {
        int color = getAQIColor(aqi + "");
        if (color == R.color.air_level4 || color == R.color.air_level5 || color == R.color.air_level6) {
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setTextColor(Color.BLACK);
        }
        int dpi = 40;
        String topColor = "#ffffff";
        int strokeWidth = 0;
        //方形背景图片
        GradientDrawable shape = new GradientDrawable();
        // context.getColor resolves the id to an ARGB value; passing the raw id to setColor would
        // paint an unrelated color.
        shape.setColor(context.getColor(color));
        shape.setCornerRadius(dpi);
        shape.setStroke(strokeWidth, Color.parseColor(topColor));
        tv.setBackground(shape);
    }

    /**
     * Same as the int overload but takes the AQI as text; a null string becomes "null" through the
     * concatenation, fails parsing in getAQIColor and so gives gray with black text.
     */
    public static void settvaqibg(Context context, TextView tv, String aqistring) {
        int color = getAQIColor(aqistring + "");
        if (color == R.color.air_level4 || color == R.color.air_level5 || color == R.color.air_level6) {
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setTextColor(Color.BLACK);
        }
        int dpi = 40;
        String topColor = "#ffffff";
        int strokeWidth = 0;
        //方形背景图片
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(context.getColor(color));
        shape.setCornerRadius(dpi);
        shape.setStroke(strokeWidth, Color.parseColor(topColor));
        tv.setBackground(shape);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
     * text it cannot read; the stroke reuses the same color at width 0.
     */
    public static void setdbkzbg(Context context, View lay, String color) {
        int dpi = 10;
        String topColor = color;
        int strokeWidth = 0;
        //方形背景图片
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(color));
        shape.setCornerRadius(dpi);
        shape.setStroke(strokeWidth, Color.parseColor(topColor));
        lay.setBackground(shape);
    }


    /**
     * Reading to level to resource id in one step; used by settvcolor.
     */
    private static int getColor(double data, String pro) {
        int temp = getlevel(data, pro);
        return getColor(temp);
    }

    /**
     * Empty or non-numeric data goes through getlevel(-1, pro), which returns -1 before pro is
     * touched, so the result is the gray color_727272 id even when pro is null.
     */
    public static int getColor(String data, String pro) {
        if (TextUtils.isEmpty(data)) {
            return getColor(getlevel(-1, pro));
        }
        try {
            int temp = getlevel(Double.parseDouble(data), pro);
            return getColor(temp);
        } catch (Exception e) {
            return getColor(getlevel(-1, pro));
        }
    }


    /**
     * Unlike getColor, returns a resolved ARGB color; the null theme means no theme attributes are
     * applied.
     */
    public static int getColorRes(Context con, double value, String pro) {
        return con.getResources().getColor(getColor(getlevel(value, pro)), null);
    }

    ///获取污染指数等级 1 2 3 4 5 6
    public static int getlevel(double value, String pro) {
        // Negative readings give level -1 and zero gives level 0; both return before pro is
        // lowercased, so pro only matters for positive values.
        if (value < 0) {
            return -1;
        } else if (value == 0) {
            ///空值参数为0特殊处理
            return 0;
        }
        // pro must be one of the names below; matching ignores case, so "PM2.5" and "pm25" pick
        // the same table.
        pro = pro.toLowerCase();
        switch (pro) {
            case "aqi":
                nums = new int[]{50, 100, 150, 200, 300};
                break;
            case "pm2.5":
            case "pm25":
                nums = new int[]{35, 75, 115, 150, 250};
                break;
            case "pm10":
                nums = new int[]{50, 150, 250, 350, 420};
                break;
            case "so2":
                nums = new int[]{50, 150, 475, 800, 1600};
                break;
            case "no2":
                nums = new int[]{40, 80, 180, 280, 565};
                break;
            case "co":
                nums = new int[]{2, 4, 14, 24, 36};
                break;
            case "o3":
                nums = new int[]{160, 200, 300, 400, 800};
                break;
            case "o38":
                nums = new int[]{100, 160, 215, 265, 800};
                break;
            // All five bounds are equal, so "index" yields only level 1 (up to 100) or level 6
            // (above 100).
            case "index":
                nums = new int[]{100, 100, 100, 100, 100};
                break;
        }
        // Each bound is inclusive: for "pm2.5" and 120, 120 > 115 and 120 <= 150, so the level is
        // 4; anything above nums[4] is 6.
        int temp = (value <= nums[0]) ? 1 : (value <= nums[1] ? 2 : (value <= nums[2] ? 3 : (value <= nums[3] ? 4 : (value <= nums[4] ? 5 : 6))));
        return temp;
    }

    ///获取污染指数等级 1 2 3 4 5 6
    public static int getlevelday(double value, String pro) {
        if (value < 0) {
            return -1;
        } else if (value == 0) {
            ///空值参数为0特殊处理
            return 0;
        }
        pro = pro.toLowerCase();
        switch (pro) {
            case "aqi":
                nums = new int[]{50, 100, 150, 200, 300};
                break;
            case "pm2.5":
            case "pm25":
                nums = new int[]{35, 75, 115, 150, 250};
                break;
            case "pm10":
                nums = new int[]{50, 150, 250, 350, 420};
                break;
            case "so2":
                nums = new int[]{50, 150, 475, 800, 1600};
                break;
            case "no2":
                nums = new int[]{40, 80, 180, 280, 565};
                break;
            case "co":
                nums = new int[]{2, 4, 14, 24, 36};
                break;
            case "o3":
                nums = new int[]{100, 160, 215, 265, 800};
                break;
            case "index":
                nums = new int[]{100, 100, 100, 100, 100};
                break;
        }
        int temp = (value <= nums[0]) ? 1 : (value <= nums[1] ? 2 : (value <= nums[2] ? 3 : (value <= nums[3] ? 4 : (value <= nums[4] ? 5 : 6))));
        return temp;
    }

    /**
     * Shared table written by the getlevel methods just before their comparison chain reads it.
     */
    private static int[] nums;

    ///根据污染等级返回颜色
    public static int getColor(int level) {
        switch (level) {
            case -1:
                return R.color.color_727272;
            case 0:
                return R.color.color_main_blue;
            case 1:
                return R.color.air_level1;
            case 2:
                return R.color.air_level2;
            case 3:
                return R.color.air_level3;
            case 4:
                return R.color.air_level4;
            case 5:
                return R.color.air_level5;
            case 6:
                return R.color.air_level6;
            default:
                return R.color.color_727272;
        }
    }


    ///获取污染指数等级 1 2 3 4 5 6
    public static int getlevel1hour(double value, String pro) {
        if (value < 0) {
            return -1;
        } else if (value == 0) {
            ///空值参数为0特殊处理
            return 0;
        }
        pro = pro.toLowerCase();
        switch (pro) {
            case "aqi":
                nums = new int[]{50, 100, 150, 200, 300};
                break;
            case "pm2.5":
            case "pm25":
                nums = new int[]{35, 75, 115, 150, 250};
                break;
            case "pm10":
                nums = new int[]{50, 150, 250, 350, 420};
                break;
            case "so2":
                nums = new int[]{150, 500, 650, 800, 1600000};
                break;
            case "no2":
                nums = new int[]{100, 200, 700, 1200, 2340};
                break;
            case "co":
                nums = new int[]{5, 10, 35, 60, 90};
                break;
            case "o3":
                nums = new int[]{160, 200, 300, 400, 800};
                break;
        }
        int temp = (value <= nums[0]) ? 1 : (value <= nums[1] ? 2 : (value <= nums[2] ? 3 : (value <= nums[3] ? 4 : (value <= nums[4] ? 5 : 6))));
        return temp;
    }


    /**
     * Uses fixed AQI cutoffs instead of getlevel, and truncates to int first: "75.9" becomes 75
     * and, being below 101, gives air_level2; "50.7" becomes 50 and gives air_level1.
     */
    public static int getAQIColor(String data) {
        int dd = 0;
        try {
            dd = (int) Double.parseDouble(data);
        } catch (NumberFormatException e) {
            // Non-numeric text, including "null", gives gray.
            return R.color.color_727272;
        }

        if (dd < 0) {
            return R.color.color_727272;
        } else if (dd == 0) {
            return R.color.color_main_blue;
        }
        // dd is reused to hold the resource id, so the value returned is an id, not the reading.
        dd = dd < 51 ? R.color.air_level1 : dd < 101 ? R.color.air_level2 : dd < 151 ? R.color.air_level3 : dd < 201 ? R.color.air_level4 : dd < 301 ? R.color.air_level5 : R.color.air_level6;
        return dd;
    }


    /**
     * Same cutoffs as getAQIColor but returns a resolved color, and unparsable text gives
     * color_total_qian instead of gray.
     */
    public static int getAQIColorWhite(String data, Context context) {
        int dd = 0;
        int ss;
        try {
            dd = (int) Double.parseDouble(data);
        } catch (NumberFormatException e) {
            return context.getResources().getColor(R.color.color_total_qian);
        }

        if (dd < 0) {
            return context.getResources().getColor(R.color.color_727272);
        } else if (dd == 0) {
            return context.getResources().getColor(R.color.color_main_blue);
        }
        ss = dd < 51 ? R.color.air_level1 : dd < 101 ? R.color.air_level2 : dd < 151 ? R.color.air_level3 : dd < 201 ? R.color.air_level4 : dd < 301 ? R.color.air_level5 : R.color.air_level6;
        return context.getResources().getColor(ss);

    }

    /**
     * Two-color horizontal gradient from two color resource ids, starting on the left, with radius
     * 10.
     */
    public static void setJBbg(View view, int colorid_1, int colorid_2, Context context) {
        int dpi = 10;
        int[] colors = new int[]{context.getResources().getColor(colorid_1), context.getResources().getColor(colorid_2)};//分别为开始颜色，结束颜色
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);//创建drawable
        bg.setCornerRadius(dpi);
        bg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        view.setBackgroundDrawable(bg);
    }

    /**
     * As setJBbg but with square corners.
     */
    public static void setJBbgNoRadius(View view, int colorid_1, int colorid_2, Context context) {
        int[] colors = new int[]{context.getResources().getColor(colorid_1), context.getResources().getColor(colorid_2)};//分别为开始颜色，结束颜色
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);//创建drawable
        bg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        view.setBackgroundDrawable(bg);
    }

    /**
     * Takes already-resolved ARGB colors, not resource ids, despite the parameter names; radius
     * 20.
     */
    public static void setJBbg2(View view, int colorid_1, int colorid_2) {
        int dpi = 20;
        int[] colors = new int[]{colorid_1, colorid_2};//分别为开始颜色，结束颜色
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);//创建drawable
        bg.setCornerRadius(dpi);
        bg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        view.setBackgroundDrawable(bg);
    }


    /**
     * Text is dark gray (0xff1f1f1f) for levels 1 to 3, zero and offline, and white for levels 4
     * to 6; the 2px white border outlines the pill.
     */
    public static void settvcolor(Context context, TextView tv, double value, String pro) {
        int color = getColor(value, pro);
        if (color == R.color.air_level1 || color == R.color.air_level2 || color == R.color.air_level3 || color == R.color.color_main_blue || color == R.color.color_727272) {
            tv.setTextColor(0xff1f1f1f);
        } else {
            tv.setTextColor(Color.WHITE);
        }
        int dpi = 40;
        String topColor = "#ffffff";
        int strokeWidth = 2;
        //方形背景图片
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(context.getResources().getColor(color));
        shape.setCornerRadius(dpi);
        shape.setStroke(strokeWidth, Color.parseColor(topColor));
        tv.setBackground(shape);
    }


    ///根据污染等级返回污染等级文字
    public static String getWenZi(int level) {
        // Returns the label for a level; -1 and any unknown level share the offline label.
        String wenzi = "";
        switch (level) {
            case -1:
                wenzi = "离线";
                break;
            case 0:
                wenzi = "0值";
                break;
            case 1:
                wenzi = "优";
                break;
            case 2:
                wenzi = "良";
                break;
            case 3:
                wenzi = "轻度";
                break;
            case 4:
                wenzi = "中度";
                break;
            case 5:
                wenzi = "重度";
                break;
            case 6:
                wenzi = "严重";
                break;
            default:
                wenzi = "离线";
                break;
        }
        return wenzi;
    }
}
