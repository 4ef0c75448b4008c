/*
 * Binds a list of per-city AQI forecasts into rows inflated from item_yjyb, one row per list
 * entry. getView reuses recycled rows through the ListItemView holder kept as the view tag, so the
 * findViewById lookups run only when a row is first inflated. Each entry's getData() supplies the
 * days in order: elements 0 to 2 fill three columns showing a min-max range, a level and a colored
 * pollutant label, and elements 3 to 5 fill separate max and min cells for days 4 to 6. The list
 * is held by reference, so changes to it show only after the owner calls notifyDataSetChanged.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.YJYBBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.List;

/**
 * 城市AQI逐日预报列表适配器
 */
public class YJYBAdapter extends BaseAdapter {
    /**
     * Created once in the constructor from the given context and reused for every new row.
     */
    private LayoutInflater listContainer;           //视图容器
    private List<YJYBBean.DataBeanX.DatasBean> listItems;            //列表集合
    private Context context;

    /**
     * Stores the caller's list itself, not a copy; a null list makes getCount throw, so pass an
     * empty list when there is nothing to show.
     */
    public YJYBAdapter(Context context, List<YJYBBean.DataBeanX.DatasBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context); //创建视图容器并设置上下文
        this.listItems = listItems;
    }

    public int getCount() {
        return listItems.size();
    }

    public Object getItem(int position) {
        return listItems.get(position);
    }

    /**
     * The id is just the position, so it does not follow an entry if the list is reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every view in the row is set again on each call, new or recycled, so no value from the entry
     * shown there before can remain; days 1 to 3 are read outside any try block, so each entry's
     * getData() must hold at least three elements or this throws IndexOutOfBoundsException.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        ListItemView listItemView = null;
        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are cached in a holder set as the tag, which the else branch reads back.
        if (convertView == null) {
            listItemView = new ListItemView();
            //获取列表项视图
            convertView = listContainer.inflate(R.layout.item_yjyb, null);
            listItemView.tv_cityname = (TextView) convertView.findViewById(R.id.tv_cityname);
            listItemView.tv_day1_value = (TextView) convertView.findViewById(R.id.tv_day1_value);
            listItemView.tv_day2_value = (TextView) convertView.findViewById(R.id.tv_day2_value);
            listItemView.tv_day3_value = (TextView) convertView.findViewById(R.id.tv_day3_value);
            listItemView.tv_day1_level = (TextView) convertView.findViewById(R.id.tv_day1_level);
            listItemView.tv_day2_level = (TextView) convertView.findViewById(R.id.tv_day2_level);
            listItemView.tv_day3_level = (TextView) convertView.findViewById(R.id.tv_day3_level);
            listItemView.tv_day1_color = (TextView) convertView.findViewById(R.id.tv_day1_color);
            listItemView.tv_day2_color = (TextView) convertView.findViewById(R.id.tv_day2_color);
            listItemView.tv_day3_color = (TextView) convertView.findViewById(R.id.tv_day3_color);
            listItemView.tv_day4_valuemax = (TextView)convertView.findViewById(R.id.tv_day4_valuemax);
            listItemView.tv_day4_colormax=convertView.findViewById(R.id.tv_day4_colormax);
            listItemView.tv_day4_valuemin = (TextView)convertView.findViewById(R.id.tv_day4_valuemin);
            listItemView.tv_day4_colormin=convertView.findViewById(R.id.tv_day4_colormin);
            listItemView.tv_day5_valuemax = (TextView)convertView.findViewById(R.id.tv_day5_valuemax);
            listItemView.tv_day5_colormax=convertView.findViewById(R.id.tv_day5_colormax);
            listItemView.tv_day5_valuemin = (TextView)convertView.findViewById(R.id.tv_day5_valuemin);
            listItemView.tv_day5_colormin=convertView.findViewById(R.id.tv_day5_colormin);

            listItemView.tv_day6_valuemax = (TextView)convertView.findViewById(R.id.tv_day6_valuemax);
            listItemView.tv_day6_colormax=convertView.findViewById(R.id.tv_day6_colormax);
            listItemView.tv_day6_valuemin = (TextView)convertView.findViewById(R.id.tv_day6_valuemin);
            listItemView.tv_day6_colormin=convertView.findViewById(R.id.tv_day6_colormin);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        listItemView.tv_cityname.setText(listItems.get(position).getCityname());

        // The range is min, a dash, then max; for example a min of 35 and a max of 75 show as
        // "35-75".
        listItemView.tv_day1_value.setText(listItems.get(position).getData().get(0).getAqimin() + "-" + listItems.get(position).getData().get(0).getAqimax());
        listItemView.tv_day1_level.setText(listItems.get(position).getData().get(0).getAqilevel());
        // The label view goes to setJBbg with two color resources from getAQIColor, one for the
        // minimum and one for the maximum, and its text is the primary pollutant passed through
        // XiabiaoUtil.getxb; days 2 and 3 repeat this with getData() elements 1 and 2.
        ColorUtils.setJBbg(listItemView.tv_day1_color, ColorUtils.getAQIColor(listItems.get(position).getData().get(0).getAqimin()), ColorUtils.getAQIColor(listItems.get(position).getData().get(0).getAqimax()), context);
        listItemView.tv_day1_color.setText(XiabiaoUtil.getxb(listItems.get(position).getData().get(0).getPripollute()));
        listItemView.tv_day2_value.setText(listItems.get(position).getData().get(1).getAqimin() + "-" + listItems.get(position).getData().get(1).getAqimax());
        listItemView.tv_day2_level.setText(listItems.get(position).getData().get(1).getAqilevel());
        ColorUtils.setJBbg(listItemView.tv_day2_color, ColorUtils.getAQIColor(listItems.get(position).getData().get(1).getAqimin()), ColorUtils.getAQIColor(listItems.get(position).getData().get(1).getAqimax()), context);
        listItemView.tv_day2_color.setText(XiabiaoUtil.getxb(listItems.get(position).getData().get(1).getPripollute()));
        listItemView.tv_day3_value.setText(listItems.get(position).getData().get(2).getAqimin() + "-" + listItems.get(position).getData().get(2).getAqimax());
        listItemView.tv_day3_level.setText(listItems.get(position).getData().get(2).getAqilevel());
        ColorUtils.setJBbg(listItemView.tv_day3_color, ColorUtils.getAQIColor(listItems.get(position).getData().get(2).getAqimin()), ColorUtils.getAQIColor(listItems.get(position).getData().get(2).getAqimax()), context);
        listItemView.tv_day3_color.setText(XiabiaoUtil.getxb(listItems.get(position).getData().get(2).getPripollute()));
        // Days 4 to 6 read entries 3 to 5 of getData(). They are cleared first, so a failure at
        // any step leaves the views after it blank rather than showing the previous row's data.
        for (TextView tv : new TextView[]{listItemView.tv_day4_valuemax, listItemView.tv_day4_valuemin, listItemView.tv_day5_valuemax, listItemView.tv_day5_valuemin, listItemView.tv_day6_valuemax, listItemView.tv_day6_valuemin}) {
            tv.setText("");
        }
        for (View v : new View[]{listItemView.tv_day4_colormax, listItemView.tv_day4_colormin, listItemView.tv_day5_colormax, listItemView.tv_day5_colormin, listItemView.tv_day6_colormax, listItemView.tv_day6_colormin}) {
            v.setBackgroundColor(Color.TRANSPARENT);
        }
        // Each day sets max before min. Worked case: an entry whose getData() has five elements
        // binds days 4 and 5, then get(5) throws IndexOutOfBoundsException on the day 6 max, and
        // both day 6 cells stay in the cleared state set above.
        try {
            listItemView.tv_day4_valuemax.setText(listItems.get(position).getData().get(3).getAqimax());
            // Resources.getColor takes a color resource id, so the id from getAQIColor is resolved
            // to a color value here before it becomes the cell background.
            listItemView.tv_day4_colormax.setBackgroundColor(context.getResources().getColor(ColorUtils.getAQIColor(listItems.get(position).getData().get(3).getAqimax())));
            listItemView.tv_day4_valuemin.setText(listItems.get(position).getData().get(3).getAqimin());
            listItemView.tv_day4_colormin.setBackgroundColor(context.getResources().getColor(ColorUtils.getAQIColor(listItems.get(position).getData().get(3).getAqimin())));
            listItemView.tv_day5_valuemax.setText(listItems.get(position).getData().get(4).getAqimax());
            listItemView.tv_day5_colormax.setBackgroundColor(context.getResources().getColor(ColorUtils.getAQIColor(listItems.get(position).getData().get(4).getAqimax())));
            listItemView.tv_day5_valuemin.setText(listItems.get(position).getData().get(4).getAqimin());
            listItemView.tv_day5_colormin.setBackgroundColor(context.getResources().getColor(ColorUtils.getAQIColor(listItems.get(position).getData().get(4).getAqimin())));
            listItemView.tv_day6_valuemax.setText(listItems.get(position).getData().get(5).getAqimax());
            listItemView.tv_day6_colormax.setBackgroundColor(context.getResources().getColor(ColorUtils.getAQIColor(listItems.get(position).getData().get(5).getAqimax())));
            listItemView.tv_day6_valuemin.setText(listItems.get(position).getData().get(5).getAqimin());
            listItemView.tv_day6_colormin.setBackgroundColor(context.getResources().getColor(ColorUtils.getAQIColor(listItems.get(position).getData().get(5).getAqimin())));
        } catch (Exception e) {
            // The exception is logged as a warning and not rethrown, so the row is still returned
            // and shown, with the cells after the failing step blank.
            Log.w("YJYBAdapter", "Failed to bind days 4 to 6", e);
        }

        return convertView;
    }

    /**
     * Holds one row's child views so that a recycled row can be bound again without searching its
     * view tree.
     */
    public final class ListItemView {                //自定义控件集合
        public TextView tv_cityname;
        public TextView tv_day1_value,tv_day2_value,tv_day3_value,tv_day1_level,tv_day2_level,tv_day3_level,tv_day1_color,
        tv_day2_color,tv_day3_color,tv_day4_valuemax,tv_day4_valuemin,tv_day5_valuemax,tv_day5_valuemin,tv_day6_valuemax,
        tv_day6_valuemin;
        /**
         * The six color cells for days 4 to 6 are typed as View because only their background
         * color is set; private access still works because the outer adapter can reach a nested
         * class's private fields.
         */
        private View tv_day4_colormax,tv_day4_colormin,tv_day5_colormax,tv_day5_colormin,tv_day6_colormax,tv_day6_colormin;
    }
}
