/*
 * Shows a list of TypeSelectBean items as radio-style entries, each with an icon and a name.
 * Selection lives in each bean's isIsselect flag, which getView reads on every bind to choose the
 * checked or unchecked image and a blue or dark text colour. Names are rewritten for display
 * before being passed to XiabiaoUtil.getxb.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.TypeSelectBean;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.List;

public class DetailGridAdapter extends BaseAdapter {
    private LayoutInflater listContainer;
    private List<TypeSelectBean> listItems;
    private Context context;

    public DetailGridAdapter(Context context, List<TypeSelectBean> listItems) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        // Kept by reference, so selection flags changed by the caller show once the adapter
        // redraws.
        this.listItems = listItems;

    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int arg0) {
        return listItems.get(arg0);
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
            convertView = listContainer.inflate(R.layout.item_radiobtn, null);

            // 获取控件对象
            listItemView.tv_rbtn_name = (TextView) convertView.findViewById(R.id.tv_rbtn_name);
            listItemView.iv_rbtn = (ImageView) convertView.findViewById(R.id.iv_rbtn);
            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        // Both branches set the image and the text colour, so a recycled view never keeps the
        // previous item's selection look.
        if (listItems.get(arg0).isIsselect()) {
            Glide.with(context).load(R.mipmap.radio_xz).into(listItemView.iv_rbtn);
            listItemView.tv_rbtn_name.setTextColor(Color.parseColor("#4876FC"));
        } else {
            Glide.with(context).load(R.mipmap.radio_wxz).into(listItemView.iv_rbtn);
            listItemView.tv_rbtn_name.setTextColor(Color.parseColor("#1E1E1E"));
        }
        // Every occurrence is replaced: for example "PM25" becomes "PM2.5" and "AIRINDEX" becomes
        // "综指"; other names pass through unchanged.
        String intstr = listItems.get(arg0).getName()
                .replace("PM25", "PM2.5")
                .replace("AIRINDEX", "综指");

        listItemView.tv_rbtn_name.setText(XiabiaoUtil.getxb(intstr));
        return convertView;
    }

    public final class ListItemView { // 自定义控件集合
        public TextView tv_rbtn_name;
        public ImageView iv_rbtn;
    }
}
