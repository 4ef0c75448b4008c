/*
 * Shows one city name per row from a list of MapCityListBean.DataBean, reusing item_cityselect
 * rows through a single-field holder kept in each row's tag.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.MapCityListBean;

import java.util.List;

public class CitySelectAdapter extends BaseAdapter {

    private LayoutInflater listContainer;           //视图容器
    private List<MapCityListBean.DataBean> listItems;//数据集合
    private Context context;

    public CitySelectAdapter(Context context,List<MapCityListBean.DataBean> listItems) {
        this.context = context;
        //创建视图容器并设置上下文
        this.listContainer = LayoutInflater.from(context);
        // The list is held by reference, so entries the caller adds or removes show up once
        // notifyDataSetChanged is called.
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public MapCityListBean.DataBean getItem(int position) {
        // Returns the typed bean, so a caller such as an item-click handler can read the city
        // without a cast.
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ListItemView holder=null;
        View view_xx = null;
        //自定义视图
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered; its TextView is looked up
            // once and cached in the tag.
            holder=new ListItemView();
            //获取list_item布局文件的视图
            view_xx = listContainer.inflate(R.layout.item_cityselect, null);
            //获取控件对象
            holder.tv_cityname = (TextView) view_xx.findViewById(R.id.tv_cityname);

            //设置控件集到convertView
            view_xx.setTag(holder);
        }else {
            view_xx = convertView;
            holder = (ListItemView)view_xx.getTag();
        }
        //设置文字和图片

        holder.tv_cityname.setText(listItems.get(position).getCITYNAME());

        return view_xx;
    }
    /**
     * Holder cached in each row's tag, so rebinding a recycled row needs no lookup.
     */
    public final class ListItemView{                //自定义控件集合
        public TextView tv_cityname;

    }
}
