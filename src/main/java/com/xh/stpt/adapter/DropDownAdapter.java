/*
 * Shows a list of strings in the simple spinner dropdown layout, one per row, passing each string
 * through XiabiaoUtil.getxb before display.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.ArrayList;
import java.util.List;

public class DropDownAdapter extends BaseAdapter {
    private LayoutInflater listContainer;
    private List<String> listItems;
    private Context context;
    private List<View> views = new ArrayList<>();

    public DropDownAdapter(Context context, List<String> listItems) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.listItems = listItems;

    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public String getItem(int arg0) {
        // Returns the raw string, not the text produced by XiabiaoUtil.getxb.
        return listItems.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int arg0, View convertView, ViewGroup arg2) {
        ListItemView listItemView = null;
        // A row is inflated only when no recycled view is offered; its TextView is then cached in
        // the view's tag.
        if (convertView == null) {
            listItemView = new ListItemView();// 获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.simple_spinner_dropdown_item, null);

            // 获取控件对象
            listItemView.tv1 = (TextView) convertView.findViewById(R.id.tv_spinner);
            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        // Appending "" turns a null entry into the text "null" before it reaches
        // XiabiaoUtil.getxb; the text is reset on each bind because recycled views keep old text.
        listItemView.tv1.setText(XiabiaoUtil.getxb(listItems.get(arg0) + ""));
        return convertView;
    }

    public final class ListItemView { // 自定义控件集合
        public TextView tv1;
        public LinearLayout ll;
    }

}
