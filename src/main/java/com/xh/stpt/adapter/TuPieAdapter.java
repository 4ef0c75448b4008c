/*
 * Lists rows that each pair a type name and its count with a color swatch. The swatch color is
 * taken from colors at the same index as the row. The two lists are matched only by position, so
 * colors must hold at least as many entries as listItems, in the matching order. Every bind sets
 * the name, the count and the swatch color, so recycled rows show the current position's values.
 */
package com.xh.stpt.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.Tu5Bean;

import java.util.ArrayList;
import java.util.List;

public class TuPieAdapter extends BaseAdapter {
    private List<Tu5Bean.DataBean.DataSwzlBean> listItems;// 数据源
    private Context context;
    private LayoutInflater listContainer; // 视图容器

    /**
     * Color ints indexed in step with listItems. The entry at position i paints the swatch of row
     * i.
     */
    private ArrayList<Integer> colors;
    public final class ListItemView { // 自定义控件集合
        public TextView tv_name, tv_value;
        public View v_color;
    }

    /**
     * 实例化Adapter
     *
     */
    public TuPieAdapter(Context context, List<Tu5Bean.DataBean.DataSwzlBean> listItems, ArrayList<Integer> colors) {
        this.context = context;
        this.colors = colors;
        listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    @Override
    public int getCount() {

        // The row count comes from listItems only. A shorter colors list makes colors.get fail for
        // the last rows.
        return listItems.size();// 返回数组的长度
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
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
            convertView = listContainer.inflate(R.layout.item_tupietop, null);

            listItemView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            listItemView.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
            listItemView.v_color=convertView.findViewById(R.id.v_color);

            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }


        listItemView.tv_name.setText(listItems.get(position).getTYPENAME());
        listItemView.tv_value.setText(listItems.get(position).getCOUNT());
        // The value is a packed color int used directly as the swatch background.
        listItemView.v_color.setBackgroundColor(colors.get(position));


        return convertView;
    }

}
