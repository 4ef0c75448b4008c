/*
 * Lists history entries, each showing a version name after a "V " prefix, the first ten characters
 * of its time string, and its info text. Escaped line breaks in the info text become real ones.
 * All three texts are set on each bind from the entry at that position.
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
import com.xh.stpt.base.net.netbean.VersionHisBean;

import java.util.List;

public class UpHisAdapter extends BaseAdapter {
    private List<VersionHisBean.DataBean> listItems;// 数据源
    private Context context;
    private LayoutInflater listContainer; // 视图容器

    public final class ListItemView { // 自定义控件集合
        public TextView tv_version, tv_time, tv_info;
    }

    /**
     * 实例化Adapter
     *
     * @param context
     *            上下文
     * @param listItems
     *            适配器的所有数据源
     */
    public UpHisAdapter(Context context, List<VersionHisBean.DataBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    @Override
    public int getCount() {

        // One row per entry, with no header.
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
            convertView = listContainer.inflate(R.layout.item_uphis, null);

            listItemView.tv_version = (TextView) convertView.findViewById(R.id.tv_version);
            listItemView.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            listItemView.tv_info = (TextView) convertView.findViewById(R.id.tv_info);

            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        // 设置文字

        listItemView.tv_version.setText("V " + listItems.get(position).getVERSIONNAME());
        // Keeps only the first ten characters. A DATATIME shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        listItemView.tv_time.setText(listItems.get(position).getDATATIME().substring(0, 10));
        // Turns each two-character sequence of a backslash and an n into a real newline. Example:
        // the text a\nb as received shows as "a" and "b" on two lines.
        listItemView.tv_info.setText(listItems.get(position).getINFO().replace("\\n","\n"));

        return convertView;
    }

}
