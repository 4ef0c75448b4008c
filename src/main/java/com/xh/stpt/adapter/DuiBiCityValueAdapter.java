/*
 * Supplies rows of a comparison summary table in which each inner list of namelist is one column,
 * and row arg0 takes entry arg0 from every column. getView clears a row and adds one cell per
 * column each time it binds. polId decides the number format: 6 shows one decimal place, any other
 * value shows the whole-number part, and empty, zero or unparsable entries show "--".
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

import java.util.ArrayList;
import java.util.List;

/**
 * 对比摘要适配器
 */
public class DuiBiCityValueAdapter extends BaseAdapter {
    private LayoutInflater listContainer;
    private Context context;
    private List<ArrayList<String>> namelist;
    /**
     * Fixed at construction; only the value 6 changes the formatting.
     */
    private int polId;

    public DuiBiCityValueAdapter(Context context, List<ArrayList<String>> map, int polId) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.namelist = map;
        this.polId = polId;
    }

    @Override
    public int getCount() {
        // Counts rows from the first column, so namelist needs at least one column; in getView a
        // shorter column shows "--" through the catch, while getItem throws instead.
        return namelist.get(0).size();
    }

    @Override
    public Object getItem(int arg0) {
        ArrayList<String> row = new ArrayList<String>();
        for (ArrayList<String> column : namelist) {
            row.add(column.get(arg0));
        }
        return row;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int arg0, View convertView, ViewGroup arg2) {
        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();// 获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.item_citydb, null);

            // 获取控件对象
            listItemView.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        // Removes the cells from the row's previous bind before adding new ones.
        listItemView.ll_all.removeAllViews();
        for (int i = 0; i < namelist.size(); i++) {
            // Each cell is a fresh inflation of the same layout, so no text carries over between
            // rows.
            View view = listContainer.inflate(R.layout.item_citydb, null);
            TextView tv = view.findViewById(R.id.t_item_dbcity);

            // polId 6 shows one decimal place, for example "0.85" becomes "0.9"; a non-numeric
            // value shows "--".
            if (polId == 6) {
                try {
                    if (TextUtils.isEmpty(namelist.get(i).get(arg0))) {
                        tv.setText("--");
                    } else {
                        if (Double.parseDouble(namelist.get(i).get(arg0)) == 0) {
                            tv.setText("--");
                        } else {
                            // String.format uses the default locale, so the decimal separator may
                            // be a comma.
                            tv.setText(String.format("%.1f", Double.parseDouble(namelist.get(i).get(arg0))));
                        }
                    }
                } catch (Exception e) {
                    tv.setText("--");
                }
            } else {
                try {
                    tv.setText(TextUtils.isEmpty(namelist.get(i).get(arg0))
                            || ((int) Double.parseDouble(namelist.get(i).get(arg0))) == 0 ? "--"
                            : ((int) Double.parseDouble(namelist.get(i).get(arg0))) + "");
                } catch (Exception e) {
                    tv.setText("--");
                }
            }

            listItemView.ll_all.addView(view);
        }
        return convertView;
    }

    public final class ListItemView { // 自定义控件集合
        public TextView tv_duibiname;
        public LinearLayout ll_all;
    }
}
