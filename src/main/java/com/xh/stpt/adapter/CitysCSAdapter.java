/*
 * Lists named entries from ZDYCityListBean.DataBeanX and tints the row at position index as
 * selected. getView reuses item_cityname rows through a holder kept in the view tag, writes the
 * name into the tv_spinner view, and sets the background on every bind. setIndex changes the
 * selected row and calls notifyDataSetChanged so the visible rows rebind.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.ZDYCityListBean;

import java.util.List;

public class CitysCSAdapter extends BaseAdapter {

    private LayoutInflater listContainer;           //视图容器
    private List<ZDYCityListBean.DataBeanX> listItems;//数据集合
    private Context context;
    /**
     * Position of the selected row; if it matches no position, every row gets the white
     * background.
     */
    int index;

    public CitysCSAdapter(Context context, List<ZDYCityListBean.DataBeanX> listItems, int index) {
        this.context = context;
        //创建视图容器并设置上下文
        this.listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
        this.index = index;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public ZDYCityListBean.DataBeanX getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CitysCSAdapter.ListItemView holder = null;
        View view_xx = null;
        //自定义视图
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered; the name view is looked up
            // once and cached in the tag.
            holder = new CitysCSAdapter.ListItemView();
            //获取list_item布局文件的视图
            view_xx = listContainer.inflate(R.layout.item_cityname, null);
            //获取控件对象
            holder.tv1 = (TextView) view_xx.findViewById(R.id.tv_spinner);
            //设置控件集到convertView
            view_xx.setTag(holder);
        } else {
            view_xx = convertView;
            holder = (CitysCSAdapter.ListItemView) view_xx.getTag();
        }
        //设置文字和图片
        holder.tv1.setText(listItems.get(position).getName());

        //设置选中项
        if(index==position){
            // Both colors are set on each bind, since a recycled row may still show the highlight
            // from the position it held before.
            holder.tv1.setBackgroundColor(Color.parseColor("#ECF1FE"));

        }else{
            holder.tv1.setBackgroundColor(Color.parseColor("#ffffff"));

        }

        return view_xx;
    }

    /**
     * Holder cached in each row's tag; only tv1 is looked up and bound.
     */
    public final class ListItemView {                //自定义控件集合
        public TextView tv1;
        public LinearLayout ll;
    }
}
