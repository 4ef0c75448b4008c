/*
 * Binds a list of value beans to a list, showing each bean's TYPE and NUM in the two text fields
 * of item_waterarea. getView uses the view-holder pattern. A row is inflated only when no recycled
 * view is offered, and its two TextViews are cached in a ListItemView stored as the view's tag, so
 * reused rows skip findViewById.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.Tu4Bean;

import java.util.List;

public class WaterAreaAdapter extends BaseAdapter {



    private LayoutInflater listContainer;//视图容器
    /**
     * Kept by reference, and getCount and getView read it live. After changing it, the caller
     * needs notifyDataSetChanged so the list redraws.
     */
    private List<Tu4Bean.DataBean.DataZtqkBean.ValueBean> listItems;//数据容器
    private Context context;

    public WaterAreaAdapter(Context context, List<Tu4Bean.DataBean.DataZtqkBean.ValueBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    //得到item的个数
    public int getCount() {
        return listItems.size();
    }

    //得到item的内容
    public Tu4Bean.DataBean.DataZtqkBean.ValueBean getItem(int position) {
        return listItems.get(position);
    }

    //得到item的id
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    //得到item的View视图
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView listItemView = null;
        if (convertView == null) {
            //没有可复用的视图，则创建item的控件
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.item_waterarea, null);
            listItemView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            listItemView.tv_hcnum = (TextView) convertView.findViewById(R.id.tv_hcnum);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        listItemView.tv_name.setText(listItems.get(position).getTYPE());
        listItemView.tv_hcnum.setText(listItems.get(position).getNUM());
        return convertView;
    }

    public final class ListItemView {
        public TextView tv_name;
        public TextView tv_hcnum;
    }
}
