/*
 * Feeds a list of child menu entries to an AdapterView, one row per entry, showing the entry's
 * name and an icon loaded by Glide. getView reuses recycled rows through a holder kept in the view
 * tag, so each row's child views are looked up only once.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.ZhuanTiChild;

import java.util.List;

public class ZhuantiSmallAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater listContainer;  // 视图容器

    /**
     * Kept by reference, not copied, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    private List<ZhuanTiChild.ChildMenuBean> listItems;


    public ZhuantiSmallAdapter(Context context, List<ZhuanTiChild.ChildMenuBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    public final class ListItemView {   // 自定义控件集合
        public TextView tv_name;
        public ImageView iv_icon;

    }

    @Override
    public int getCount() {   // 获取数据集中列表项的数量
        return listItems.size();
    }

    // BaseAdapter的其他抽象方法
    @Override
    public Object getItem(int i) {  // 得到 item

        return listItems.get(i);
    }

    @Override
    public long getItemId(int i) {  // 得到 item id

        // The position doubles as the id, so ids do not stay stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {  // 绘制列表项的View视图

        // 自定义视图
        ListItemView listItemView = null;

        if (convertView == null) {

            listItemView = new ListItemView();  //获取 list_item布局文件的视图

            // Inflated with a null parent, so the row's root layout params are not resolved
            // against the list.
            convertView = listContainer.inflate(R.layout.item_zt_small, null);

            listItemView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            listItemView.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        listItemView.tv_name.setText(listItems.get(position).getName());
        // Glide shows R.mipmap.logo when the icon fails to load, and a recycled ImageView gets the
        // new request in place of the old row's.
        Glide.with(context).load(listItems.get(position).getIcon()).error(R.mipmap.logo).into(listItemView.iv_icon);
        return convertView;
    }

}
