/*
 * Lists cities with their collection time and AQI and highlights one row as the current selection.
 * getView reuses item_citylist rows through a ListItemView holder kept in the view tag. It then
 * sets the city name and time, picks the row background by comparing the position with
 * selectindex, and picks the level badge from the AQI. setSelectindex moves the highlight and
 * calls notifyDataSetChanged so the visible rows rebind with the new background.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.MapCityListBean;
import com.xh.stpt.base.util.ColorUtils;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private LayoutInflater listContainer;           //视图容器
    private List<MapCityListBean.DataBean> listItems;//数据集合
    private Context context;
    /**
     * Position of the highlighted row; a value outside 0 to getCount()-1, such as -1, leaves every
     * row with the plain background.
     */
    private int selectindex;

    public CityListAdapter(Context context,List<MapCityListBean.DataBean> listItems,int selectindex) {
        this.context = context;
        //创建视图容器并设置上下文
        this.listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
        this.selectindex = selectindex;
    }

    public void setSelectindex(int selectindex) {
        this.selectindex = selectindex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public MapCityListBean.DataBean getItem(int position) {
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
            // New rows are inflated only when no recycled view is offered; the five child views
            // are looked up once and cached in the tag.
            holder=new ListItemView();
            //获取list_item布局文件的视图
            view_xx = listContainer.inflate(R.layout.item_citylist, null);
            //获取控件对象
            holder.tv_cityname = (TextView) view_xx.findViewById(R.id.tv_cityname);
            holder.tv_time = (TextView) view_xx.findViewById(R.id.tv_time);
            holder.tv_value = (TextView) view_xx.findViewById(R.id.tv_value);
            holder.ll_level = (LinearLayout)view_xx.findViewById(R.id.ll_level);
            holder.ll_bg = (LinearLayout)view_xx.findViewById(R.id.ll_bg);


            //设置控件集到convertView
            view_xx.setTag(holder);
        }else {
            view_xx = convertView;
            holder = (ListItemView)view_xx.getTag();
        }
        //设置文字和图片

        holder.tv_cityname.setText(listItems.get(position).getCITYNAME());
        holder.tv_time.setText(listItems.get(position).getCOLLECTTIME());

        // Both branches set a background because a recycled row may still carry the highlight from
        // the position it held before.
        if(position==selectindex){
            holder.ll_bg.setBackground(context.getResources().getDrawable(R.drawable.around_citylist_s));
        }else{
            holder.ll_bg.setBackground(context.getResources().getDrawable(R.drawable.around_white));
        }

        // An empty or null AQI shows "--" with a transparent badge, and this check keeps the
        // parseDouble below from receiving an empty string.
        if(TextUtils.isEmpty(listItems.get(position).getAQI())){
            holder.tv_value.setText("--");
            holder.ll_level.setBackgroundResource(R.color.trans);
        }else{
            holder.tv_value.setText(""+listItems.get(position).getAQI());
            // The AQI string is parsed as a double, so a non-numeric value throws
            // NumberFormatException here. ColorUtils.getlevel maps it with the "aqi" type to a
            // level: 1 to 6 pick the city01 to city06 badges and any other result falls to the
            // transparent default. For example, a level of 3 gives city03.
            switch (ColorUtils.getlevel(Double.parseDouble(listItems.get(position).getAQI()),"aqi")){
                case 1:
                    holder.ll_level.setBackgroundResource(R.mipmap.city01);
                    break;
                case 2:
                    holder.ll_level.setBackgroundResource(R.mipmap.city02);
                    break;
                case 3:
                    holder.ll_level.setBackgroundResource(R.mipmap.city03);
                    break;
                case 4:
                    holder.ll_level.setBackgroundResource(R.mipmap.city04);
                    break;
                case 5:
                    holder.ll_level.setBackgroundResource(R.mipmap.city05);
                    break;
                case 6:
                    holder.ll_level.setBackgroundResource(R.mipmap.city06);
                    break;
                default:
                    holder.ll_level.setBackgroundResource(R.color.trans);
                    break;
            }

        }

        return view_xx;
    }
    /**
     * Holder for one row's child views, stored in the row's tag.
     */
    public final class ListItemView{                //自定义控件集合
        public TextView tv_cityname;
        public TextView tv_time;
        public TextView tv_value;
        public LinearLayout ll_level;
        public LinearLayout ll_bg;

    }
}
