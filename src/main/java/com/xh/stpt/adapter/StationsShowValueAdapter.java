/*
 * Renders a comparison table in which namelist holds one list of string values per series. Each
 * ListView row lines up the values of all series at one index, read from the end of each list.
 * getCount uses the size of the first series, so namelist must be non-empty and every series needs
 * at least that many elements. getView rebuilds the row's cells on each bind. It highlights the
 * cell or cells holding the largest number and alternates the row background.
 */
package com.xh.stpt.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class StationsShowValueAdapter extends BaseAdapter {
    private List<ArrayList<String>> namelist;// 数据源
    private Context context;
    private LayoutInflater listContainer; // 视图容器

    public final class ListItemView { // 自定义控件集合
        public TextView tv_duibiname;
        public LinearLayout ll_all;
    }

    /**
     * 实例化Adapter
     *
     * @param context
     *            上下文
     */
    public StationsShowValueAdapter(Context context, List<ArrayList<String>> namelist) {
        this.context = context;
        listContainer = LayoutInflater.from(context);

        this.namelist = namelist;
    }

    @Override
    public int getCount() {

        // The first series sets the row count, and the other series are indexed against it.
        return namelist.get(0).size();// 返回数组的长度
    }

    @Override
    public Object getItem(int position) {
        ArrayList<String> row = new ArrayList<String>();
        for (ArrayList<String> series : namelist) {
            // Reads from the back of each series. With a series of size 5, position 0 reads index
            // 4 and position 4 reads index 0.
            row.add(series.get(series.size() - 1 - position));
        }
        return row;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // ListItemView class 用来缓冲视图 convertView
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 自定义视图
        ListItemView listItemView = null;
        if (convertView == null) {
            // 获取list_item布局文件的视图
            listItemView = new ListItemView();
            // 获取控件对象
            convertView = listContainer.inflate(R.layout.item_stationdb, null);

            listItemView.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);

            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        // A recycled row still holds the cells added on its last bind, so they are cleared before
        // new ones are added.
        listItemView.ll_all.removeAllViews();

        // Starts at 0, and values that fail to parse are skipped by the empty catch. Example:
        // "3.5", "7" and "abc" give a max of 7. If every value is negative, max stays 0 and no
        // negative cell is highlighted.
        double max = 0;
        for (int i = 0; i < namelist.size(); i++) {
            try {
                if (Double.parseDouble(namelist.get(i).get(namelist.get(i).size() - 1 - position)) > max) {
                    max = Double.parseDouble(namelist.get(i).get(namelist.get(i).size() - 1 - position));
                }
            } catch (Exception e) {
            }
        }

        for (int i = 0; i < namelist.size(); i++) {
            View view = listContainer.inflate(R.layout.item_stationdb, null);
            TextView t_city = (TextView) view.findViewById(R.id.t_item_dbcity);

            try {
                // An empty value shows "--". A non-empty value that fails to parse reaches the
                // catch, which replaces the text already set with "--".
                t_city.setText(TextUtils.isEmpty(namelist.get(i).get(namelist.get(i).size() - 1 - position)) ? "--" :
                        NumberUtil.subZeroAndDot(namelist.get(i).get(namelist.get(i).size() - 1 - position)));
                // Compares with ==, so every series tied at the maximum gets the highlight color.
                if (Double.parseDouble(namelist.get(i).get(namelist.get(i).size() - 1 - position)) == max) {
                    t_city.setTextColor(Color.parseColor("#ff0000"));
                }
            } catch (Exception e) {
                t_city.setText("--");
            }
            listItemView.ll_all.addView(view);
        }

        // Odd positions get the alternate background. Both branches set a color because rows are
        // recycled.
        if (position % 2 == 1) {
            listItemView.ll_all.setBackgroundColor(Color.parseColor("#f2f2f2"));
        } else {
            listItemView.ll_all.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        return convertView;
    }

}
