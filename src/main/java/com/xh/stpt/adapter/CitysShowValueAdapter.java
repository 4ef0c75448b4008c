/*
 * Supplies rows of a comparison table in which each inner list of namelist is one column and each
 * row takes one entry from every column, read from the end of each column backwards. getView
 * rebuilds a row's cells on every call: it first finds the row's largest numeric value, then adds
 * one cell per column, marking cells equal to it in red and writing "--" for missing or
 * non-numeric entries. Odd rows are shaded grey and even rows white.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 对比完整数据适配器
 */
public class CitysShowValueAdapter extends BaseAdapter {
    private LayoutInflater listContainer;
    private Context context;
    private List<ArrayList<String>> namelist;

    public CitysShowValueAdapter(Context context, List<ArrayList<String>> map) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.namelist = map;
    }

    @Override
    public int getCount() {
        // Counts rows from the first column only, so namelist needs at least one column and the
        // other columns should be at least as long.
        return namelist.get(0).size();
    }

    @Override
    public Object getItem(int arg0) {
        ArrayList<String> row = new ArrayList<String>();
        for (int i = 0; i < namelist.size(); i++) {
            // size - 1 - arg0 reverses the order: with 5 entries in a column, position 0 reads
            // index 4 and position 4 reads index 0.
            row.add(namelist.get(i).get(namelist.get(i).size() - 1 - arg0));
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
            convertView = listContainer.inflate(R.layout.item_stationdb, null);

            // 获取控件对象
            listItemView.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        // A reused row still holds the cells added on its previous bind, so they are cleared
        // before new ones are added.
        listItemView.ll_all.removeAllViews();

        // max starts at 0, so if every value in the row is zero or negative only cells equal to 0
        // turn red; entries that fail to parse are skipped by the empty catch.
        double max = 0;
        for (int i = 0; i < namelist.size(); i++) {
            try {
                if (Double.parseDouble(namelist.get(i).get(namelist.get(i).size() - 1 - arg0))
                        > max) {
                    max = Double.parseDouble(namelist.get(i).get(namelist.get(i).size() - 1 - arg0));
                }
            } catch (Exception e) {
            }
        }

        for (int i = 0; i < namelist.size(); i++) {
            // Each cell is freshly inflated, so a red text colour never carries over to another
            // row.
            View view = listContainer.inflate(R.layout.item_stationdb, null);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_all);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll.getLayoutParams();// 取控件当前的布局参数
            lp.width = Config.width / 5;
            ll.setLayoutParams(lp);
            ll.setGravity(Gravity.CENTER);
            TextView tv = view.findViewById(R.id.t_item_dbcity);

            try {
                tv.setText(TextUtils.isEmpty(namelist.get(i).get(namelist.get(i).size() - 1 - arg0)) ? "--"
                        : NumberUtil.subZeroAndDot(namelist.get(i).get(namelist.get(i).size() - 1 - arg0)));
                if (Double.parseDouble(namelist.get(i).get(namelist.get(i).size() - 1 - arg0)) == max) {
                    tv.setTextColor(Color.parseColor("#ff0000"));
                }
            } catch (Exception e) {
                // An empty or non-numeric entry makes parseDouble throw, which replaces any text
                // set above with "--".
                tv.setText("--");
            }
            listItemView.ll_all.addView(view);
        }

        if (arg0 % 2 == 1) {
            listItemView.ll_all.setBackgroundColor(Color.parseColor("#f2f2f2"));
        } else {
            listItemView.ll_all.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        return convertView;
    }

    public final class ListItemView { // 自定义控件集合
        public TextView tv_duibiname;
        public LinearLayout ll_all;
    }
}
