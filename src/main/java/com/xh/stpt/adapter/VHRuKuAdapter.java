/*
 * Supplies header views and cells for a table whose columns follow titleData and whose rows come
 * from dataList. Headers and cells are inflated from layouts on each call, with the sort icon
 * hidden. upData then fills each cell from its row string. Column 5 is coloured through ColorUtils
 * from its integer value, and cells holding one of a fixed list of city names are drawn bold in
 * blue.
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
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.ArrayList;

public class VHRuKuAdapter implements VHBaseAdapter {

    private Context context;
    private ArrayList<String> titleData;
    private ArrayList<ArrayList<String>> dataList;

    public VHRuKuAdapter(Context context, ArrayList<String> titleData, ArrayList<ArrayList<String>> dataList) {
        this.context = context;
        this.titleData = titleData;
        this.dataList = dataList;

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
        View view = LayoutInflater.from(context).inflate(R.layout.item_vhcity, null);
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        TextView tv_item = (TextView) view.findViewById(R.id.tv_titlecs);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_order);
        // Headers use 12dp text; columns 2 to 4 also get 30px horizontal padding.
        tv_item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tv_item.setText(Html.fromHtml(titleData.get(position)));
        switch (position){
            case 2:
            case 3:
            case 4:
                tv_item.setPadding(30,0,30,0);
                break;
        }
        // INVISIBLE hides the icon but keeps its room in the layout.
        iv.setVisibility(View.INVISIBLE);
        iv.setTag("" + position);
        ll_bg.setBackgroundColor(0xffedf4ff);
        setClick(position,tv_item,ll_bg);
        return view;
    }

    private void setClick(int columnPosition, final TextView tv, LinearLayout ll_bg) {

    }

    @Override
    public View getTableCellView(int position, int column, View convertView, ViewGroup parent) {
        // Inflates a new view on every call and ignores convertView, so no state carries over
        // between cells.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vhcity2, null);
        TextView tv_item = (TextView) view.findViewById(R.id.tv_titlecs);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_titletb);
        TextView tv_bhl = (TextView) view.findViewById(R.id.tv_titlebhl);
        final LinearLayout ll_tb = (LinearLayout) view.findViewById(R.id.ll_tb);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_order);
        iv.setVisibility(View.GONE);
        // Odd rows are light grey and even rows white.
        if (position % 2 == 1) {
            view.setBackgroundColor(0xfff2f2f2);
        } else {
            view.setBackgroundColor(0xffffffff);
        }
        upData(position, column, tv_item, tv_time, tv_bhl, ll_tb);
        return view;
    }
    public void upData(final int position, final int column, final TextView tv_item, TextView tv_time, TextView tv_bhl, final LinearLayout ll_tb) {
        String value = dataList.get(position).get(column);
        ll_tb.setVisibility(View.GONE);
        // Null or empty values show "-" with the layout's styling. Other values first get a clear
        // background and dark grey text.
        if (TextUtils.isEmpty(value)) {
            tv_item.setText("-");
        } else {
            tv_item.setBackgroundColor(0x00ffffff);
            tv_item.setTextColor(0xff3d3d3d);
            tv_item.setText(XiabiaoUtil.getxb(value));
            // A value that does not parse as an integer, such as "12.5", makes the catch pass -1
            // instead.
            if (column == 5) {
                try {
                    ColorUtils.settvaqibg(context, tv_item, Integer.parseInt(value));
                } catch (Exception e) {
                    //翻译aqi异常
                    ColorUtils.settvaqibg(context, tv_item, -1);
                }
            }
            // This check runs after the column 5 colouring, so any of these fourteen names gets
            // bold blue text whatever its column.
            if (value.equals("廊坊市") || value.equals("唐山市") || value.equals("承德市") || value.equals("沧州市")
                    || value.equals("邯郸市") || value.equals("雄安新区") || value.equals("辛集市") || value.equals("邢台市")
                    || value.equals("衡水市") || value.equals("张家口市") || value.equals("保定市") || value.equals("秦皇岛市")
                    || value.equals("定州市") || value.equals("石家庄市")) {
                tv_item.setTypeface(Typeface.DEFAULT_BOLD);
                tv_item.setTextColor(0xff4876fc);
            }
        }
    }

    @Override
    public void upDataAll(ArrayList<ArrayList<String>> dataList) {
        // Swaps the data reference; setTitle has no body here, so headers stay as built.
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

    }

    @Override
    public void OnClickTitleItem(int position, View view) {

    }

    @Override
    public View getPJView(int position, ViewGroup parent) {
        return null;
    }

    public void setTitle(int position) {

    }
}
