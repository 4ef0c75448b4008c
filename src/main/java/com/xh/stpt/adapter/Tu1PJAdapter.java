/*
 * Lists rows that each show a name, a count, and that entry's factor strings joined with the
 * enumeration comma "、". All three texts are taken from listItems by position. Each bind
 * overwrites every text, so a recycled row never keeps text from an earlier position.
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
import com.xh.stpt.base.net.netbean.Tu1Bean;

import java.util.List;

public class Tu1PJAdapter extends BaseAdapter {
    private List<Tu1Bean.DataBean.DataGuoPjBean> listItems;// 数据源
    private Context context;
    private LayoutInflater listContainer; // 视图容器

    public final class ListItemView { // 自定义控件集合
        public TextView tv_name, tv_value, tv_wrw;
    }

    /**
     * 实例化Adapter
     *
     * @param context   上下文
     * @param listItems 适配器的所有数据源
     */
    public Tu1PJAdapter(Context context, List<Tu1Bean.DataBean.DataGuoPjBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    @Override
    public int getCount() {

        // One row per entry, with no header or extra rows.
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
            convertView = listContainer.inflate(R.layout.item_tu1pj, null);

            listItemView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            listItemView.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
            listItemView.tv_wrw = (TextView) convertView.findViewById(R.id.tv_wrw);

            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        // 设置文字

        listItemView.tv_name.setText(listItems.get(position).getNAME());
        // Appending "" makes the count a String whatever type getCOUNT returns. Without it,
        // setText could receive a bare int, which TextView treats as a resource ID.
        listItemView.tv_value.setText(listItems.get(position).getCOUNT() + "");

        // Joins the factors without a trailing separator. Example: ["PM2.5", "O3"] becomes
        // "PM2.5、O3". An empty list leaves the text empty, and getFactors must not return null.
        String jiancha = "";
        for (int i = 0; i < listItems.get(position).getFactors().size(); i++) {
            if (i == 0) {
                jiancha = listItems.get(position).getFactors().get(i);
            } else {
                jiancha += "、" + listItems.get(position).getFactors().get(i);
            }
        }
        listItemView.tv_wrw.setText(jiancha);

        return convertView;
    }

}
