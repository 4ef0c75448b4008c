/*
 * Shows a list of names one per row in the item_citydb layout, reusing recycled views through a
 * tag holder.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;

import java.util.List;

public class DuiBiCityNameAdapter extends BaseAdapter {
    private LayoutInflater listContainer;
    private Context context;
    private List<String> namelist;

    public DuiBiCityNameAdapter(Context context, List<String> map) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        // The list is kept by reference, so getCount and getView read its current contents.
        this.namelist = map;
    }

    @Override
    public int getCount() {
        return namelist.size();
    }

    @Override
    public Object getItem(int arg0) {
        return namelist.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        ListItemView listItemView = null;
        // Inflates the row and caches its TextView only when no recycled view is offered.
        if (convertView == null) {
            listItemView = new ListItemView();// 获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.item_citydb, null);

            // 获取控件对象
            listItemView.tv_duibiname = (TextView) convertView.findViewById(R.id.t_item_dbcity);
            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        // Set on every bind because a recycled view still shows the text of the row it last held.
        listItemView.tv_duibiname.setText(namelist.get(arg0));
        return convertView;
    }

    public final class ListItemView { // 自定义控件集合
        public TextView tv_duibiname;
    }
}
