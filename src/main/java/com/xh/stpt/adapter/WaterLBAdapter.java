/*
 * Backs a list with Water2Bean category rows, inflating item_citydetail_gk rows and caching their
 * TextViews in a ListItemView holder stored as the row's tag, so recycled rows skip the
 * findViewById lookups. Count and items come straight from the list given to the constructor, so
 * that list must be non-null. Two string helpers trim numeric text and replace empty text with a
 * dash.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.Water2Bean;

import java.util.List;

public class WaterLBAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater listContainer;
    private List<Water2Bean.DataBeanX.SzlbBean> listItems;

    public WaterLBAdapter(Context context, List<Water2Bean.DataBeanX.SzlbBean> listItems) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no row can be reused, so one is inflated, its text views are
        // looked up once and the holder is attached with setTag; otherwise the holder is read back
        // from the tag set when that row was first inflated.
        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.item_citydetail_gk, null); //  获取布局
            listItemView.t_city = (TextView) convertView.findViewById(R.id.t_city);
            listItemView.t_aqi = (TextView) convertView.findViewById(R.id.t_aqi);
            listItemView.t_pm25 = (TextView) convertView.findViewById(R.id.t_pm25);
            listItemView.t_pm10 = (TextView) convertView.findViewById(R.id.t_pm10);
            listItemView.t_co = (TextView) convertView.findViewById(R.id.t_co);
            listItemView.t_o3 = (TextView) convertView.findViewById(R.id.t_o3);
            listItemView.t_so2 = (TextView) convertView.findViewById(R.id.t_so2);
            listItemView.t_no2 = (TextView) convertView.findViewById(R.id.t_no2);

            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        return convertView;
    }

    /**
     * Strips trailing zeros and then a trailing dot, but only when a dot appears after the first
     * character: "12.500" becomes "12.5" and "3.0" becomes "3", while "120" and ".50" are returned
     * unchanged. A null argument throws.
     */
    public String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Shows "-" for a null or empty string, otherwise the string itself.
     */
    private String getString(String str) {
        return TextUtils.isEmpty(str) ? "-" : str;
    }

    public final class ListItemView {
        public TextView t_num;
        public TextView t_city;
        public TextView t_aqi;
        public TextView t_pm25;
        public TextView t_pm10;
        public TextView t_co;
        public TextView t_o3;
        public TextView t_so2;
        public TextView t_no2;
        public LinearLayout ll;


    }
}
