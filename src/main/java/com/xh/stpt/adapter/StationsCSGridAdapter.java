/*
 * Feeds a grid of station names with one cell per entry of listItems, and marks a cell as selected
 * when showlist holds an entry with the same station ID. The two lists have separate jobs.
 * listItems sets the count, the item lookup and the labels. showlist is only scanned to pick the
 * selected or normal background and text color. The setters replace one or both lists and call
 * notifyDataSetChanged so the grid rebinds, and setlist swaps both lists with a single refresh.
 */
package com.xh.stpt.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.StationsCSBean;

import java.util.List;

public class StationsCSGridAdapter extends BaseAdapter {
    /**
     * Drives getCount, getItem and the cell labels, so it must be non-null before the grid asks
     * for its size.
     */
    private List<StationsCSBean.DataBean.XZBean> listItems;// 数据源
    private Context context;
    private LayoutInflater listContainer; // 视图容器

    /**
     * Only read by the ID comparison in getView. Its entries need a non-null STATIONID, because
     * equals is called on that value.
     */
    private List<StationsCSBean.DataBean.XZBean> showlist;

    public final class ListItemView { // 自定义控件集合
        public TextView tv_name;
    }

    /**
     * 实例化Adapter
     *
     * @param context
     *            上下文
     * @param listItems
     *            适配器的所有数据源
     */
    public StationsCSGridAdapter(Context context, List<StationsCSBean.DataBean.XZBean> listItems, List<StationsCSBean.DataBean.XZBean> showlist) {
        this.context = context;
        listContainer = LayoutInflater.from(context);

        this.listItems = listItems;

        this.showlist = showlist;
    }

    public void setListItems(List<StationsCSBean.DataBean.XZBean> listItems) {
        this.listItems = listItems;
        notifyDataSetChanged();
    }

    public void setShowlist(List<StationsCSBean.DataBean.XZBean> showlist) {
        this.showlist = showlist;
        notifyDataSetChanged();
    }

    public void setlist(List<StationsCSBean.DataBean.XZBean> listItems, List<StationsCSBean.DataBean.XZBean> showlist) {
        this.listItems = listItems;
        this.showlist = showlist;
        notifyDataSetChanged();
    }

    public int getCount() {

        // Depends on listItems alone, so the size of showlist never changes how many cells appear.
        return listItems.size();// 返回数组的长度
    }

    public StationsCSBean.DataBean.XZBean getItem(int position) {
        return listItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    // ListItemView class 用来缓冲视图 convertView
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 自定义视图
        ListItemView listItemView = null;
        // Inflates and looks up the TextView only for a new cell. A recycled cell gets its holder
        // back from the tag.
        if (convertView == null) {
            // 获取list_item布局文件的视图
            listItemView = new ListItemView();
            // 获取控件对象
            convertView = listContainer.inflate(R.layout.item_stationscsgrid, null);

            listItemView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);

            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        // 设置文字和图片

        listItemView.tv_name.setText(listItems.get(position).getSTATIONNAME());

        // The loop does not stop at the first match, so duplicate IDs in showlist only set the
        // flag again. Example: the cell's ID is "A" and showlist holds [B, A], so the flag turns
        // true at j = 1.
        boolean ischange=false;

        for (int j = 0; j < showlist.size(); j++) {
            if(showlist.get(j).getSTATIONID().equals(listItems.get(position).getSTATIONID())){
                ischange=true;
            }
        }

        // Both branches set the background and the text color, because a recycled cell still
        // carries the style of the position it showed before.
        if(ischange){
            listItemView.tv_name.setBackground(context.getResources().getDrawable(R.drawable.stationcs_type_select));
            listItemView.tv_name.setTextColor(Color.parseColor("#ffffff"));
        }else{
            listItemView.tv_name.setBackground(context.getResources().getDrawable(R.drawable.stationcs_type_s));
            listItemView.tv_name.setTextColor(Color.parseColor("#1E1E1E"));
        }

        return convertView;
    }

}
