/*
 * Lists station types from WaterMapBean, each row showing a type name, its count and a check icon
 * that reflects the entry's isIsselect flag. Rows from item_water_type are inflated once with a
 * tag-held holder and fully rebound on every getView call. Selection state lives in the beans, so
 * changing that flag and calling notifyDataSetChanged is what updates the icons.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.WaterMapBean;

import java.util.List;

public class WaterTypeAdapter extends BaseAdapter {
    private Context context;                            //运行上下文
    private LayoutInflater listContainer;            //视图容器
    private List<WaterMapBean.DataBean.StationTypeBean> listItems;

    public WaterTypeAdapter(Context context, List<WaterMapBean.DataBean.StationTypeBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);   //创建视图容器并设置上下文
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public WaterMapBean.DataBean.StationTypeBean getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();
            //获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.item_water_type, null);
            //获取控件对象
            listItemView.tv_water_typename = (TextView) convertView.findViewById(R.id.tv_water_typename);
            listItemView.tv_water_typenum = (TextView) convertView.findViewById(R.id.tv_water_typenum);
            listItemView.iv_sk = (ImageView) convertView.findViewById(R.id.iv_sk);
            //设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        // Appending "" makes both arguments Strings, so a numeric count is shown as text rather
        // than passed to the resource-id overload of setText.
        listItemView.tv_water_typename.setText(listItems.get(position).getLB() + "");
        listItemView.tv_water_typenum.setText(listItems.get(position).getLBCOUNT() + "");
        // Both branches set an image, so a recycled row never keeps the previous entry's icon.
        if (listItems.get(position).isIsselect()) {
            listItemView.iv_sk.setImageResource(R.mipmap.watermapxz);
        } else {
            listItemView.iv_sk.setImageResource(R.mipmap.watermapwxz);
        }
        return convertView;
    }

    public final class ListItemView {               //自定义控件集合
        public TextView tv_water_typename;
        public TextView tv_water_typenum;
        public ImageView iv_sk;
    }
}
