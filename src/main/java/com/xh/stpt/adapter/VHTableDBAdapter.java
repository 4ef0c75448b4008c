/*
 * Supplies header and cell views to a two-axis scrolling table through VHBaseAdapter, inflating a
 * fresh view from one of three item layouts on every call. Header views show a title, which is
 * either plain or split on "-" into three lines, plus a sort arrow on the column equal to
 * clickindex; orderby picks the arrow's direction. Cell text comes from dataList[row][column] and
 * is laid out by upData. Depending on timetype and areatype, upData shows either a single value or
 * a "value,compare,change" triple. Header taps from column 2 on, and every row tap, are forwarded
 * to the CityPmClickListener, and upDataAll swaps in a new data list.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.util.CityPmClickListener;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.ArrayList;

public class VHTableDBAdapter implements VHBaseAdapter {

    /**
     * One title per column, and its size is the column count. A title is either HTML-capable text
     * or three parts joined by "-", depending on the branch that renders it.
     */
    private ArrayList<String> titleData;
    private Context context;
    private ArrayList<ArrayList<String>> dataList;
    /**
     * "hour", "realtime", "nowday" and "today" select single-value cells. Any other value selects
     * triple cells from column aa on, and "month", "year" and "custom" also allow a triple in
     * column 0. It is compared with equals, so it must not be null.
     */
    private String timetype;
    /**
     * Column whose header shows the sort arrow; every other header hides its arrow.
     */
    private int clickindex;
    /**
     * "desc" selects the d image; any other non-null value selects the u image.
     */
    private String orderby;
    private CityPmClickListener listener;
    /**
     * When "710006", header column 2 gets the plain layout, triple cells start at column 3 instead
     * of 2, and the specially coloured columns shift from 3 and 9 to 4 and 10.
     */
    private String areatype;



    /**
     * The lists are kept by reference, so later changes the caller makes to them show up on the
     * next bind.
     */
    public VHTableDBAdapter(Context context, ArrayList<String> titleData,
                            ArrayList<ArrayList<String>> dataList, String timetype, int clickindex, String orderby, CityPmClickListener listener,String areatype) {
        this.context = context;
        this.titleData = titleData;
        this.dataList = dataList;
        this.timetype = timetype;
        this.clickindex = clickindex;
        this.orderby = orderby;
        this.listener = listener;
        this.areatype = areatype;
    }


    @Override
    public int getContentRows() {
        // Each inner row list must hold at least getContentColumn entries, because cells index
        // into it by column.
        return dataList.size();
    }

    @Override
    public int getContentColumn() {
        return titleData.size();
    }

    @Override
    public View getTitleView(int columnPosition, ViewGroup parentView) {
       // For area "710006", column 2 always takes the single-line path. Other columns, and other
       // areas, fall through to the time-type rules below.
       if (areatype.equals("710006")&&columnPosition==2){
           View itemView = LayoutInflater.from(context).inflate(R.layout.item_vhcity, null);
           LinearLayout ll_bg = (LinearLayout) itemView.findViewById(R.id.ll_bg);
           TextView tv_item = (TextView) itemView.findViewById(R.id.tv_titlecs);
           ImageView iv_order = (ImageView) itemView.findViewById(R.id.iv_order);
           tv_item.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
           // Parsed as HTML so markup in the title renders. It starts at 12dip, and a raw title
           // containing "168" drops to 10dip.
           tv_item.setText(Html.fromHtml(titleData.get(columnPosition)));
           if (titleData.get(columnPosition).contains("168")){
               tv_item.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
           }
           // Only the unselected case changes visibility here, so the selected arrow keeps the
           // visibility declared in item_vhcity.
           if (columnPosition==clickindex){
               if (orderby.equals("desc")){
                   iv_order.setImageResource(R.mipmap.d);
               }else {
                   iv_order.setImageResource(R.mipmap.u);
               }
           }else {
               iv_order.setVisibility(View.INVISIBLE);
           }
           iv_order.setTag(columnPosition+"");
           // All headers use the same opaque background, whichever layout they come from.
           ll_bg.setBackgroundColor(0xffedf4ff);
           // The tap target is the whole ll_bg container, not just the text.
           setClick(columnPosition, tv_item, ll_bg);
           return itemView;
       }else {
           // Single-value time types treat every column this way. Other time types treat only
           // columns 0 and 1 this way, and their later columns go to the else branch.
           if (timetype.equals("hour")||timetype.equals("realtime")||timetype.equals("nowday")||timetype.equals("today")||columnPosition < 2) {
               // A title "A-B-C" puts A (as HTML) in tv_titlecs, B in tv_titletb and C in
               // tv_titlebhl. The split must yield at least three parts, or indexing [2] throws.
               if (titleData.get(columnPosition).contains("-")){
                   View itemView = LayoutInflater.from(context).inflate(R.layout.item_vhcity3, null);
                   LinearLayout ll_bg = (LinearLayout) itemView.findViewById(R.id.ll_bg);
                   TextView tv_item = (TextView) itemView.findViewById(R.id.tv_titlecs);
                   TextView tv_titletb = (TextView) itemView.findViewById(R.id.tv_titletb);
                   TextView tv_titlebhl = (TextView) itemView.findViewById(R.id.tv_titlebhl);
                   ImageView iv_order = (ImageView) itemView.findViewById(R.id.iv_order);
                   LinearLayout ll_tb = (LinearLayout) itemView.findViewById(R.id.ll_tb);
                   tv_item.setText(Html.fromHtml(titleData.get(columnPosition).split("-")[0]));
                   // Only the first part is tested for "168". No 12dip default is set here, so the
                   // layout's size applies otherwise.
                   if (titleData.get(columnPosition).split("-")[0].contains("168")){
                       tv_item.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
                   }
                   tv_titletb.setText(titleData.get(columnPosition).split("-")[1]);
                   tv_titlebhl.setText(titleData.get(columnPosition).split("-")[2]);


                   if (columnPosition==clickindex){
                       iv_order.setVisibility(View.VISIBLE);
                       if (orderby.equals("desc")){
                           iv_order.setImageResource(R.mipmap.d);
                       }else {
                           iv_order.setImageResource(R.mipmap.u);
                       }
                   }else {
                       iv_order.setVisibility(View.INVISIBLE);
                   }
                   iv_order.setTag(columnPosition+"");
                   ll_bg.setBackgroundColor(0xffedf4ff);
                   setClick(columnPosition, tv_item, ll_bg);
                   return itemView;
               }else {
                   View itemView = LayoutInflater.from(context).inflate(R.layout.item_vhcity, null);
                   LinearLayout ll_bg = (LinearLayout) itemView.findViewById(R.id.ll_bg);
                   TextView tv_item = (TextView) itemView.findViewById(R.id.tv_titlecs);
                   ImageView iv_order = (ImageView) itemView.findViewById(R.id.iv_order);
                   tv_item.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                   tv_item.setText(Html.fromHtml(titleData.get(columnPosition)));
                   if (titleData.get(columnPosition).contains("168")){
                       tv_item.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
                   }
                   if (columnPosition==clickindex){
                       if (orderby.equals("desc")){
                           iv_order.setImageResource(R.mipmap.d);
                       }else {
                           iv_order.setImageResource(R.mipmap.u);
                       }
                   }else {
                       iv_order.setVisibility(View.INVISIBLE);
                   }
                   iv_order.setTag(columnPosition+"");
                   ll_bg.setBackgroundColor(0xffedf4ff);
                   setClick(columnPosition, tv_item, ll_bg);
                   return itemView;
               }
           } else {
               // Later columns of non-single-value time types always use the three-line header, so
               // these titles need three "-" parts. The "168" size rule does not apply here.
               View itemView = LayoutInflater.from(context).inflate(R.layout.item_vhcity2, null);
               LinearLayout ll_bg = (LinearLayout) itemView.findViewById(R.id.ll_bg);
               TextView tv_item = (TextView) itemView.findViewById(R.id.tv_titlecs);
               TextView tv_titletb = (TextView) itemView.findViewById(R.id.tv_titletb);
               TextView tv_titlebhl = (TextView) itemView.findViewById(R.id.tv_titlebhl);
               ImageView iv_order = (ImageView) itemView.findViewById(R.id.iv_order);
               tv_item.setText(Html.fromHtml(titleData.get(columnPosition).split("-")[0]));
               tv_titletb.setText(titleData.get(columnPosition).split("-")[1]);
               tv_titlebhl.setText(titleData.get(columnPosition).split("-")[2]);


               if (columnPosition==clickindex){
                   iv_order.setVisibility(View.VISIBLE);
                   if (orderby.equals("desc")){
                       iv_order.setImageResource(R.mipmap.d);
                   }else {
                       iv_order.setImageResource(R.mipmap.u);
                   }
               }else {
                   iv_order.setVisibility(View.INVISIBLE);
               }
               iv_order.setTag(columnPosition+"");
               ll_bg.setBackgroundColor(0xffedf4ff);
               setClick(columnPosition, tv_item, ll_bg);
               return itemView;
           }
       }

    }

    /**
     * Columns 0 and 1 ignore taps. From column 2 on, the listener gets the column and the
     * displayed main text, which is already HTML-parsed, so tags are gone. For example, tapping
     * column 3 calls titleClick(3, text of tv_titlecs).
     */
    private void setClick(final int columnPosition, final TextView tv_item, LinearLayout ll_bg) {
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (columnPosition>1){
                    listener.titleClick(columnPosition, tv_item.getText().toString());
                }
            }
        });
    }

    @Override
    public View getTableCellView(int rowPosition, int columnPosition, View convertView, ViewGroup parentView) {
        View itemView;

        // A column-0 cell containing "," in month, year or custom mode uses item_vhcity3, the same
        // layout as split headers. Every other cell uses item_vhcity2.
        if ((timetype.equals("month")||timetype.equals("year")||timetype.equals("custom"))&&columnPosition==0&&dataList.get(rowPosition).get(columnPosition).contains(",")) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_vhcity3, null);

        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_vhcity2, null);

        }
        TextView tv_item = (TextView) itemView.findViewById(R.id.tv_titlecs);
        TextView tv_titletb = (TextView) itemView.findViewById(R.id.tv_titletb);
        TextView tv_titlebhl = (TextView) itemView.findViewById(R.id.tv_titlebhl);
        LinearLayout ll_tb = (LinearLayout) itemView.findViewById(R.id.ll_tb);
        ImageView iv_order = (ImageView) itemView.findViewById(R.id.iv_order);
        // Cells never show the sort arrow.
        iv_order.setVisibility(View.GONE);
        // Zebra striping: row 3 gets grey 0xfff2f2f2 and row 4 gets white.
        if (rowPosition%2==1){
            itemView.setBackgroundColor(0xfff2f2f2);
        }else {
            itemView.setBackgroundColor(0xffffffff);
        }
        upData(rowPosition, columnPosition, tv_item, tv_titletb, tv_titlebhl, ll_tb);
        return itemView;
    }

    /**
     * Fills one cell's views from dataList in one of two modes chosen by timetype. The triple
     * fields in ll_tb are hidden whenever a single value is shown.
     */
    public void upData(int rowPosition, int columnPosition, TextView tv_item, TextView tv_titletb, TextView tv_titlebhl, LinearLayout ll_tb) {
        String s = dataList.get(rowPosition).get(columnPosition);
        // Single-value mode: an empty string shows "-", and any other value goes through
        // XiabiaoUtil.getxb with default grey text.
        if (timetype.equals("hour")||timetype.equals("realtime")||timetype.equals("nowday")||timetype.equals("today")){
            ll_tb.setVisibility(View.GONE);
            if (TextUtils.isEmpty(s)) {
                tv_item.setText("-");
            } else {
                tv_item.setBackgroundColor(0x00ffffff);
                tv_item.setTextColor(0xff3d3d3d);
                tv_item.setText(XiabiaoUtil.getxb(s));
                if (areatype.equals("710006")){
                    // Area "710006" colours column 4 from its integer value through settvaqibg.
                    // Text that is not an int, such as "12.5", passes -1 instead.
                    if (columnPosition == 4) {
                        try {
                            ColorUtils.settvaqibg(context, tv_item, Integer.parseInt(s));
                        }catch (Exception e){
                            ColorUtils.settvaqibg(context, tv_item, -1);
                        }
                    }

                }else {
                    // Other areas colour column 3. A parse failure passes -1 and turns the text
                    // white, showing "获取中" for "-" and "--" for anything else. For example, "35"
                    // is coloured for 35, while "abc" shows "--".
                    if (columnPosition == 3) {
                        try {
                            ColorUtils.settvaqibg(context, tv_item, Integer.parseInt(s));
                            if (TextUtils.isEmpty(s) || s.equals("-")) {
                                tv_item.setText("获取中");
                            }
                        }catch (Exception e){
                            ColorUtils.settvaqibg(context, tv_item, -1);
                            if (TextUtils.isEmpty(s) || s.equals("-")) {
                                tv_item.setText("获取中");
                                tv_item.setTextColor(context.getColor(R.color.white));
                            }else {
                                tv_item.setText("--");
                                tv_item.setTextColor(context.getColor(R.color.white));
                            }
                        }

                    }
                }

            }
            // Column 1 names in this fixed list of province and city names become bold blue. The
            // check runs after the value is set, so it overrides the grey text colour.
            if (columnPosition==1&&(s.equals("河北省")||s.equals("河北")||s.equals("廊坊市")||s.equals("唐山市")||s.equals("承德市")||s.equals("沧州市")||s.equals("邯郸市")||
                    s.equals("雄安新区")||s.equals("辛集市")||s.equals("邢台市")||s.equals("衡水市")||s.equals("张家口市")||s.equals("保定市")
                    ||s.equals("秦皇岛市")||s.equals("定州市")||s.equals("石家庄市"))){
                tv_item.setTypeface(Typeface.DEFAULT_BOLD);
                tv_item.setTextColor(0xff4876fc);

            }
        }else {
            // aa is the first triple column: 3 for area "710006", otherwise 2. Columns before it
            // show a single value.
            int aa;
            if (areatype.equals("710006")){
                aa=3;
            }else {
                aa=2;
            }
            if (columnPosition<aa){
                ll_tb.setVisibility(View.GONE);
                if (TextUtils.isEmpty(s)) {
                    tv_item.setText("-");
                } else {
                    tv_item.setBackgroundColor(0x00ffffff);
                    tv_item.setTextColor(0xff3d3d3d);
                    // Only a column-0 value containing "," in month, year or custom mode uses the
                    // three fields. Other single-value columns fall to getxb below.
                    if ((timetype.equals("month")||timetype.equals("year")||timetype.equals("custom"))&&columnPosition==0&&s.contains(",")) {
                        ll_tb.setVisibility(View.VISIBLE);
                        // Cell "a,b,c" fills the three fields with a, b and c, and empty or
                        // missing parts, as in "a,b" or "a,b,", show "-".
                        tv_item.setText(TextUtils.isEmpty(part(s, 0)) ? "-" : part(s, 0));

                        tv_titletb.setText(TextUtils.isEmpty(part(s, 1)) ? "-" : part(s, 1));
                        tv_titletb.setVisibility(View.VISIBLE);
                        tv_titletb.setTextColor(0xff3d3d3d);

                        // When part 2 is empty, "-" shows in grey. Otherwise the third part is
                        // coloured: green if it contains "上", red if it contains "下", and grey
                        // otherwise.
                        if (TextUtils.isEmpty(part(s, 2))) {
                            tv_titlebhl.setText(TextUtils.isEmpty(part(s, 2)) ? "-" : part(s, 2));
                            tv_titlebhl.setVisibility(View.VISIBLE);
                            tv_titlebhl.setTextColor(0xff3d3d3d);
                        } else {

                            // Here part 2 is non-empty, so s.split(",")[2] exists and equals
                            // part(s, 2) even though split drops trailing empty strings.
                            if (s.split(",")[2].contains("上")) {
                                tv_titlebhl.setText(TextUtils.isEmpty(s.split(",")[2]) ? "-" : s.split(",")[2]);
                                tv_titlebhl.setVisibility(View.VISIBLE);
                                tv_titlebhl.setTextColor(0xff5dd420);
                            } else if (s.split(",")[2].contains("下")) {
                                tv_titlebhl.setText(TextUtils.isEmpty(s.split(",")[2]) ? "-" : s.split(",")[2]);
                                tv_titlebhl.setVisibility(View.VISIBLE);
                                tv_titlebhl.setTextColor(0xffff0000);
                            } else {

                                tv_titlebhl.setText(TextUtils.isEmpty(s.split(",")[2]) ? "-" : s.split(",")[2]);
                                tv_titlebhl.setVisibility(View.VISIBLE);
                                tv_titlebhl.setTextColor(0xff3d3d3d);
                            }

                        }

                    }else {
                        tv_item.setText(XiabiaoUtil.getxb(s));
                    }
                }
                // Same bold-blue rule as single-value mode, but without the two province-level
                // names.
                if (columnPosition==1&&(s.equals("廊坊市")||s.equals("唐山市")||s.equals("承德市")||s.equals("沧州市")||s.equals("邯郸市")||
                        s.equals("雄安新区")||s.equals("辛集市")||s.equals("邢台市")||s.equals("衡水市")||s.equals("张家口市")||s.equals("保定市")
                        ||s.equals("秦皇岛市")||s.equals("定州市")||s.equals("石家庄市"))){
                    tv_item.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_item.setTextColor(0xff4876fc);
                }
            }else {
                // Columns from aa up hold "value,compare,change"; empty or missing parts show
                // "-".
                LogUtils.log(s+"======="+columnPosition);
                tv_item.setText(TextUtils.isEmpty(part(s, 0)) ? "-" : part(s, 0));

                tv_titletb.setText(TextUtils.isEmpty(part(s, 1)) ? "-" : part(s, 1));
                tv_titletb.setVisibility(View.VISIBLE);

                tv_titlebhl.setText(TextUtils.isEmpty(part(s, 2)) ? "-" : part(s, 2));
                tv_titlebhl.setVisibility(View.VISIBLE);
                // Compares value with compare. "12,10,..." gives 12 > 10, which is red, except on
                // column 9 (10 for area "710006"), where it is green. "8,10,..." and equal values
                // give the reverse. Text turns white when coloured.
                try {
                    // Plain split, so a value with fewer than two parts, or a non-number like "-",
                    // throws here. The catch then resets the cell to grey text on a transparent
                    // background.
                    double s1 = Double.parseDouble(s.split(",")[0]);
                    double s2 = Double.parseDouble(s.split(",")[1]);
                    if (s1 > s2) {
                        if (areatype.equals("710006")){
                            if (columnPosition==10){
                                tv_item.setBackgroundColor(0xff01cd2c);
                            }else {
                                tv_item.setBackgroundColor(0xfffd3b1b);
                            }
                        }else {
                            if (columnPosition==9){
                                tv_item.setBackgroundColor(0xff01cd2c);
                            }else {
                                tv_item.setBackgroundColor(0xfffd3b1b);
                            }
                        }

                    } else {
                        if (areatype.equals("710006")){
                            if (columnPosition==10){
                                tv_item.setBackgroundColor(0xfffd3b1b);
                            }else {
                                tv_item.setBackgroundColor(0xff01cd2c);
                            }
                        }else {
                            if (columnPosition==9){
                                tv_item.setBackgroundColor(0xfffd3b1b);
                            }else {
                                tv_item.setBackgroundColor(0xff01cd2c);
                            }
                        }

                    }
                    tv_item.setTextColor(0xffffffff);
                } catch (Exception e) {
                    tv_item.setTextColor(0xff3d3d3d);
                    tv_item.setBackgroundColor(0x00ffffff);
                }
            }
        }

    }






    /**
     * Splitting with limit -1 keeps trailing empty strings, so "a,b," gives ["a","b",""]. An index
     * past the end returns "", so part("a", 2) is "".
     */
    private static String part(String s, int i) {
        String[] p = s.split(",", -1);
        return i < p.length ? p[i] : "";
    }

    @Override
    public void upDataAll(ArrayList<ArrayList<String>> strs) {
        dataList = strs;
        for (int i = 0; i < titleData.size(); i++) {
            setTitle(i);
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the whole row list for position i.
        return dataList.get(i);
    }



    public void setTitle(int titleindex) {
    }


    @Override
    public void OnClickContentRowItem(int rowPosition, View convertView) {
        // Row taps pass only the row index to the listener.
        listener.itemClick(rowPosition);
    }

    @Override
    public View getPJView(int position, ViewGroup parentView) {
        return null;
    }

    @Override
    public void OnClickTitleItem(int titleindex,View row) {

    }


}
