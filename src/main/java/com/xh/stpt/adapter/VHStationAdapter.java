/*
 * Supplies header views, content cells and a separate summary row from pjData for a sortable table
 * of station values. The header at clickindex shows sort icon d when orderby is "desc" and u
 * otherwise. Header taps on columns above 1 go to the listener's titleClick with the header text,
 * and row taps go to itemClick. timetype picks the cell format: "realtime", "nowday", "today" and
 * "day" show one value per cell, with column 3 coloured through ColorUtils. Any other timetype
 * makes columns from 2 on read "a,b" pairs, coloured red or green by comparing a with b.
 */
package com.xh.stpt.adapter;

import android.content.Context;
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
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.ArrayList;

public class VHStationAdapter implements VHBaseAdapter {

    private Context context;
    private ArrayList<String> titleData;
    private ArrayList<String> pjData;
    private ArrayList<ArrayList<String>> dataList;
    /**
     * Selects header and cell formats; any value other than the four named in the checks selects
     * the pair format.
     */
    private String timetype;
    /**
     * Column whose header shows the sort icon.
     */
    private int clickindex;
    /**
     * Only "desc" chooses icon d; any other string chooses u.
     */
    private String orderby;
    /**
     * Receives header taps on columns above 1 and content row taps, so it must be non-null once
     * either can occur.
     */
    private CityPmClickListener listener;

    public VHStationAdapter(Context context, ArrayList<String> titleData,ArrayList<String> pjData, ArrayList<ArrayList<String>> dataList, String timetype, int clickindex, String orderby, CityPmClickListener listener) {
        this.context = context;
        this.titleData = titleData;
        this.pjData = pjData;
        this.dataList = dataList;
        this.timetype = timetype;
        this.clickindex = clickindex;
        this.orderby = orderby;
        this.listener = listener;
    }

    @Override
    public int getContentRows() {
        return dataList.size();
    }

    @Override
    public int getContentColumn() {
        return titleData.size();
    }

    @Override
    public View getTitleView(int position, ViewGroup parent) {
        // Columns 0 and 1 use their own layouts and never split their title; every later column
        // splits its title on "-".
        if (position == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vhcity, null);
            LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
            TextView tv_item = (TextView) view.findViewById(R.id.tv_titlecs);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_order);
            tv_item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tv_item.setText(Html.fromHtml(titleData.get(position)));
            // A sorted column 0 gets d or u by orderby, and an unsorted one hides the icon with
            // INVISIBLE.
            if (position == clickindex) {
                if (orderby.equals("desc")) {
                    iv.setImageResource(R.mipmap.d);

                } else

                    iv.setImageResource(R.mipmap.u);

            } else {
                iv.setVisibility(View.INVISIBLE);
            }
            iv.setTag("" + position);
            ll_bg.setBackgroundColor(0xffedf4ff);
            setClick(position,tv_item,ll_bg);
            return view;
        } else if (position == 1) {
            // Column 1 inflates item_stationname instead but follows the same steps as column 0.
            View view = LayoutInflater.from(context).inflate(R.layout.item_stationname, null);
            LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
            TextView tv_item = (TextView) view.findViewById(R.id.tv_titlecs);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_order);
            tv_item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tv_item.setText(Html.fromHtml(titleData.get(position)));
            if (position == clickindex) {
                if (orderby.equals("desc")) {
                    iv.setImageResource(R.mipmap.d);

                } else

                    iv.setImageResource(R.mipmap.u);

            } else {
                iv.setVisibility(View.INVISIBLE);
            }
            iv.setTag("" + position);
            ll_bg.setBackgroundColor(0xffedf4ff);
            setClick(position,tv_item,ll_bg);
            return view;
        } else if (timetype.equals("realtime") || timetype.equals("nowday") || timetype.equals("today") || timetype.equals("day")) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vhstation, null);
            LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
            LinearLayout ll_tb = (LinearLayout) view.findViewById(R.id.ll_tb);
            ll_tb.setVisibility(View.GONE);
            TextView tv_item = (TextView) view.findViewById(R.id.tv_titlecs);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_titletb);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_order);
            // A title "A-B" shows A as HTML on the main line and B on the time line. Only the
            // first two pieces are used, so "A-B-C" shows A and B.
            if (titleData.get(position).contains("-")) {
                tv_item.setText(Html.fromHtml(titleData.get(position).split("-")[0]));
                tv_time.setText(titleData.get(position).split("-")[1]);
                if (position == clickindex) {
                    iv.setVisibility(View.VISIBLE);
                    if (orderby.equals("desc")) {
                        iv.setImageResource(R.mipmap.d);

                    } else

                        iv.setImageResource(R.mipmap.u);

                } else {
                    iv.setVisibility(View.INVISIBLE);
                }
                iv.setTag("" + position);
                ll_bg.setBackgroundColor(0xffedf4ff);
                setClick(position,tv_item,ll_bg);
            } else {

                // Titles without "-" leave the time line empty.
                tv_item.setText(Html.fromHtml(titleData.get(position)));
                tv_time.setText("");
                if (position == clickindex) {
                    iv.setVisibility(View.VISIBLE);
                    if (orderby.equals("desc")) {
                        iv.setImageResource(R.mipmap.d);

                    } else

                        iv.setImageResource(R.mipmap.u);

                } else {
                    iv.setVisibility(View.INVISIBLE);
                }
                iv.setTag("" + position);
                ll_bg.setBackgroundColor(0xffedf4ff);
                setClick(position,tv_item,ll_bg);
            }

            return view;
        } else {
            // Same header build as the branch above, except ll_tb is left as the layout sets it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_vhstation, null);
            LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
            LinearLayout ll_tb = (LinearLayout) view.findViewById(R.id.ll_tb);
            TextView tv_item = (TextView) view.findViewById(R.id.tv_titlecs);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_titletb);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_order);
            if (titleData.get(position).contains("-")) {
                tv_item.setText(Html.fromHtml(titleData.get(position).split("-")[0]));
                tv_time.setText(titleData.get(position).split("-")[1]);
                if (position == clickindex) {
                    iv.setVisibility(View.VISIBLE);
                    if (orderby.equals("desc")) {
                        iv.setImageResource(R.mipmap.d);

                    } else

                        iv.setImageResource(R.mipmap.u);

                } else {
                    iv.setVisibility(View.INVISIBLE);
                }
                iv.setTag("" + position);
                ll_bg.setBackgroundColor(0xffedf4ff);
                setClick(position,tv_item,ll_bg);
            } else {

                tv_item.setText(Html.fromHtml(titleData.get(position)));
                tv_time.setText("");
                if (position == clickindex) {
                    iv.setVisibility(View.VISIBLE);
                    if (orderby.equals("desc")) {
                        iv.setImageResource(R.mipmap.d);

                    } else

                        iv.setImageResource(R.mipmap.u);

                } else {
                    iv.setVisibility(View.INVISIBLE);
                }
                iv.setTag("" + position);
                ll_bg.setBackgroundColor(0xffedf4ff);
                setClick(position,tv_item,ll_bg);
            }

            return view;
        }

    }

    @Override
    public View getPJView(int position, ViewGroup parent) {
        // Builds one summary cell from pjData at this position, on a white background with no sort
        // icon. When pjData is empty, the inflated view comes back unfilled.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vhstation, null);
        TextView tv_item = (TextView) view.findViewById(R.id.tv_titlecs);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_titletb);
        LinearLayout ll_tb = (LinearLayout) view.findViewById(R.id.ll_tb);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_order);
        iv.setVisibility(View.GONE);
        view.setBackgroundColor(0xffffffff);
        if (pjData.size()>0)
            upData(position, tv_item, tv_time, ll_tb);
        return view;
    }
    /**
     * Taps on columns 0 and 1 are ignored. Later columns send their index and the header's main
     * text, for example column 4 titled "A-B" sends 4 and "A".
     */
    private void setClick(int columnPosition, final TextView tv, LinearLayout ll_bg) {
        ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (columnPosition > 1) {
                    listener.titleClick(columnPosition, tv.getText().toString());

                }
            }
        });

    }

    @Override
    public View getTableCellView(int position, int column, View convertView, ViewGroup parent) {
        // Ignores convertView and inflates every cell, so no stale text or colour carries over
        // from another cell.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vhstation, null);
        TextView tv_item = (TextView) view.findViewById(R.id.tv_titlecs);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_titletb);
        final LinearLayout ll_tb = (LinearLayout) view.findViewById(R.id.ll_tb);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_order);
        iv.setVisibility(View.GONE);
        // Even rows are grey here, for example row 0 grey and row 1 white.
        if (position % 2 == 0) {
            view.setBackgroundColor(0xfff2f2f2);
        } else {
            view.setBackgroundColor(0xffffffff);
        }
        upData(position, column, tv_item, tv_time, ll_tb);
        return view;
    }

    /**
     * Fills a summary cell. position acts as a column index into the flat pjData list, and the
     * branches follow the content-cell upData but show values without XiabiaoUtil.getxb.
     */
    public void upData(int position, final TextView tv_item, TextView tv_time, final LinearLayout ll_tb) {
        String value = pjData.get(position);

        if (timetype.equals("realtime") || timetype.equals("nowday") || timetype.equals("today") || timetype.equals("day")) {

            ll_tb.setVisibility(View.GONE);
            if (TextUtils.isEmpty(value)) {
                tv_item.setText("-");
            } else {
                tv_item.setBackgroundColor(0x00ffffff);
                tv_item.setTextColor(0xff3d3d3d);
                tv_item.setText(value);
                // Position 3 must hold an integer string here, since parseInt is not wrapped in a
                // try.
                if (position == 3) {
                    ColorUtils.settvaqibg(context, tv_item, Integer.parseInt(value));
                }
            }
        } else {
            // Columns 0 and 1 keep single plain text in the pair format.
            if (position<2) {
                ll_tb.setVisibility(View.GONE);
                if (TextUtils.isEmpty(value)) {
                    tv_item.setText("-");
                } else {
                    tv_item.setBackgroundColor(0x00ffffff);
                    tv_item.setTextColor(0xff3d3d3d);
                    tv_item.setText(value);
                    if (position == 3) {
                        ColorUtils.settvaqibg(context, tv_item, Integer.parseInt(value));
                    }
                }
            }
            else {
                // Null becomes empty, so the contains and split calls below always get a string.
                value = TextUtils.isEmpty(value) ? "" : value;
                // A value "a,b" shows a in the main text and b underneath. The cell is red when a
                // > b and green otherwise, for example "35,40" is green. If either part is not
                // numeric, the plain colours are used. A value ending in "," has an empty second
                // part, which shows as "-".
                if (value.contains(",")) {
                    tv_item.setText(TextUtils.isEmpty(value.split(",", -1)[0])?"-":value.split(",", -1)[0]);
                    tv_time.setText(TextUtils.isEmpty(value.split(",", -1)[1])?"-":value.split(",", -1)[1]);
                    tv_time.setVisibility(View.VISIBLE);
                    try {
                        // Without the -1 limit, split drops a trailing empty piece. For "35," the
                        // index 1 lookup therefore throws, and the catch picks the plain colours.
                        double value1 = Double.parseDouble(value.split(",")[0]);
                        double value2 = Double.parseDouble(value.split(",")[1]);
                        if (value1 > value2) {
                            tv_item.setBackgroundColor(0xfffd3b1b);
                        } else {
                            tv_item.setBackgroundColor(0xff01cd2c);
                        }
                        tv_item.setTextColor(0xffffffff);
                    } catch (Exception e) {
                        tv_item.setTextColor(0xff3d3d3d);
                        tv_item.setBackgroundColor(0x00ffffff);
                    }


                } else {
                    // A value with no comma shows on the main line with plain colours and an empty
                    // time line.
                    tv_item.setText( TextUtils.isEmpty(value)?"-":value);
                    tv_time.setText("");
                    tv_time.setVisibility(View.VISIBLE);
                    tv_item.setTextColor(0xff3d3d3d);
                    tv_item.setBackgroundColor(0x00ffffff);
                }
            }


        }
    }
    /**
     * Fills a content cell from dataList at position and column. Unlike the summary version,
     * values pass through XiabiaoUtil.getxb before display.
     */
    public void upData(int position, int column, final TextView tv_item, TextView tv_time, final LinearLayout ll_tb) {
        String value = dataList.get(position).get(column);

        if (timetype.equals("realtime") || timetype.equals("nowday") || timetype.equals("today") || timetype.equals("day")) {

            ll_tb.setVisibility(View.GONE);
            if (TextUtils.isEmpty(value)) {
                tv_item.setText("-");
            } else {
                tv_item.setBackgroundColor(0x00ffffff);
                tv_item.setTextColor(0xff3d3d3d);
                tv_item.setText(XiabiaoUtil.getxb(value));
                // In the single-value time types, column 3 drives ColorUtils.settvaqibg from its
                // value, which must be an integer string.
                if (column == 3) {
                    ColorUtils.settvaqibg(context, tv_item, Integer.parseInt(value));
                }
            }
        } else {
            // Columns 0 and 1 show one value; columns from 2 up use the pair format.
            if (column<2) {
                ll_tb.setVisibility(View.GONE);
                if (TextUtils.isEmpty(value)) {
                    tv_item.setText("-");
                } else {
                    tv_item.setBackgroundColor(0x00ffffff);
                    tv_item.setTextColor(0xff3d3d3d);
                    tv_item.setText(XiabiaoUtil.getxb(value));
                    if (column == 3) {
                        ColorUtils.settvaqibg(context, tv_item, Integer.parseInt(value));
                    }
                }
            }
            else {
                value = TextUtils.isEmpty(value) ? "" : value;
                // For example "50,40" shows 50 over 40 on red because 50 > 40; only the first two
                // pieces count.
                if (value.contains(",")) {
                    tv_item.setText(TextUtils.isEmpty(value.split(",", -1)[0])?"-":value.split(",", -1)[0]);
                    tv_time.setText(TextUtils.isEmpty(value.split(",", -1)[1])?"-":value.split(",", -1)[1]);
                    tv_time.setVisibility(View.VISIBLE);
                    try {
                        double value1 = Double.parseDouble(value.split(",")[0]);
                        double value2 = Double.parseDouble(value.split(",")[1]);
                        if (value1 > value2) {
                            tv_item.setBackgroundColor(0xfffd3b1b);
                        } else {
                            tv_item.setBackgroundColor(0xff01cd2c);
                        }
                        tv_item.setTextColor(0xffffffff);
                    } catch (Exception e) {
                        tv_item.setTextColor(0xff3d3d3d);
                        tv_item.setBackgroundColor(0x00ffffff);
                    }


                } else {
                    // Values without a comma, including empty ones, show as single text over an
                    // empty second line.
                    tv_item.setText( TextUtils.isEmpty(value)?"-":XiabiaoUtil.getxb(value));
                    tv_time.setText("");
                    tv_time.setVisibility(View.VISIBLE);
                    tv_item.setTextColor(0xff3d3d3d);
                    tv_item.setBackgroundColor(0x00ffffff);
                }
            }


        }
    }

    @Override
    public void upDataAll(ArrayList<ArrayList<String>> dataList) {
        // Replaces the rows; setTitle has no body, so headers keep their icons until rebuilt.
        this.dataList = dataList;
        for (int i = 0; i < titleData.size(); i++) {
            setTitle(i);
        }
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public void OnClickContentRowItem(int position, View view) {
        // Forwards the tapped row index to the listener.
        listener.itemClick(position);
    }

    @Override
    public void OnClickTitleItem(int position, View view) {

    }

    public void setTitle(int position) {

    }
}
