/*
 * Shows one row per city with three indicators, PM2.5, ylt and wrt, each as a current value, a
 * change amount and a previous value, all read from the city's getValue() object. Each change is
 * shown as its absolute value, and its direction is carried by text color and a left icon. PM2.5
 * and wrt use red with z_2 when the change is above zero and green with x1 otherwise. ylt is
 * reversed: red with z1 when the change is below zero and green with x2 otherwise. Rows reuse
 * item_citytarget views through a ListItemView holder kept in the view tag.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.TargetKHBean;

import java.util.List;

public class CityTargetAdapter extends BaseAdapter {

    private LayoutInflater listContainer;           //视图容器
    private List<TargetKHBean.DataBean.CitysBean> listItems;//数据集合
    private Context context;

    public CityTargetAdapter(Context context, List<TargetKHBean.DataBean.CitysBean> listItems) {
        this.context = context;
        //创建视图容器并设置上下文
        this.listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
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
            // A row is inflated only when no recycled view is offered, and all ten text views are
            // looked up once and cached in the tag.
            holder=new ListItemView();
            //获取list_item布局文件的视图
            view_xx = listContainer.inflate(R.layout.item_citytarget, null);
            //获取控件对象
            holder.tv_name = (TextView) view_xx.findViewById(R.id.tv_name);
            holder.tv_pm25v = (TextView)view_xx.findViewById(R.id.tv_pm25v);
            holder.tv_pm25tb = (TextView)view_xx.findViewById(R.id.tv_pm25tb);
            holder.tv_yltv = (TextView)view_xx.findViewById(R.id.tv_yltv);
            holder.tv_ylttb = (TextView)view_xx.findViewById(R.id.tv_ylttb);
            holder.tv_zwrv = (TextView)view_xx.findViewById(R.id.tv_zwrv);
            holder.tv_zwrtb = (TextView)view_xx.findViewById(R.id.tv_zwrtb);
            holder.tv_pm25tq = (TextView)view_xx.findViewById(R.id.tv_pm25tq);
            holder.tv_ylttq = (TextView)view_xx.findViewById(R.id.tv_ylttq);
            holder.tv_zwrtq = (TextView)view_xx.findViewById(R.id.tv_zwrtq);

            //设置控件集到convertView
            view_xx.setTag(holder);
        }else {
            view_xx = convertView;
            holder = (ListItemView)view_xx.getTag();
        }
        //设置文字和图片

        holder.tv_name.setText(listItems.get(position).getName());

        // Each getter result is joined with "" to make text; every city must have a non-null
        // getValue(), or this line throws NullPointerException.
        holder.tv_pm25v.setText(listItems.get(position).getValue().getPm25()+"");
        // Math.abs drops the sign, so a change of -3 shows as "3"; the color and icon chosen below
        // are then the only sign of direction.
        holder.tv_pm25tb.setText(Math.abs(listItems.get(position).getValue().getPm25math())+"");
        // A change of exactly zero takes the else branch, so it is shown in green with the x1
        // icon.
        if(listItems.get(position).getValue().getPm25math()>0){
            holder.tv_pm25tb.setTextColor(Color.parseColor("#EF3434"));
            Drawable drawable= context.getResources().getDrawable(R.mipmap.z_2);
            // setCompoundDrawables draws with the bounds already set on the drawable, so they are
            // set here to its minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            holder.tv_pm25tb.setCompoundDrawables(drawable,null,null,null);

        }else{
            holder.tv_pm25tb.setTextColor(Color.parseColor("#309704"));
            Drawable drawable= context.getResources().getDrawable(R.mipmap.x1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            holder.tv_pm25tb.setCompoundDrawables(drawable,null,null,null);
        }

        holder.tv_yltv.setText(listItems.get(position).getValue().getYlt()+"");
        holder.tv_ylttb.setText(Math.abs(listItems.get(position).getValue().getYltmath())+"");
        // Reversed test: a ylt change of -2 appears as red "2" with z1, while 0 or +2 appears
        // green with x2.
        if(listItems.get(position).getValue().getYltmath()<0){
            holder.tv_ylttb.setTextColor(Color.parseColor("#EF3434"));
            Drawable drawable= context.getResources().getDrawable(R.mipmap.z1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            holder.tv_ylttb.setCompoundDrawables(drawable,null,null,null);

        }else{
            holder.tv_ylttb.setTextColor(Color.parseColor("#309704"));
            Drawable drawable= context.getResources().getDrawable(R.mipmap.x2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            holder.tv_ylttb.setCompoundDrawables(drawable,null,null,null);
        }

        holder.tv_zwrv.setText(listItems.get(position).getValue().getWrt()+"");
        holder.tv_zwrtb.setText(Math.abs(listItems.get(position).getValue().getWrtmath())+"");
        // Same rule as PM2.5: a wrt change of 5 shows "5" in red with z_2, and -5 shows "5" in
        // green with x1.
        if(listItems.get(position).getValue().getWrtmath()>0){
            holder.tv_zwrtb.setTextColor(Color.parseColor("#EF3434"));
            Drawable drawable= context.getResources().getDrawable(R.mipmap.z_2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            holder.tv_zwrtb.setCompoundDrawables(drawable,null,null,null);
        }else{
            holder.tv_zwrtb.setTextColor(Color.parseColor("#309704"));
            Drawable drawable= context.getResources().getDrawable(R.mipmap.x1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            holder.tv_zwrtb.setCompoundDrawables(drawable,null,null,null);
        }

        // The previous values from getLastpm25, getLastylt and getLastwrt are shown as plain text
        // with no color or icon.
        holder.tv_pm25tq.setText(listItems.get(position).getValue().getLastpm25()+"");
        holder.tv_ylttq.setText(listItems.get(position).getValue().getLastylt()+"");
        holder.tv_zwrtq.setText(listItems.get(position).getValue().getLastwrt()+"");


        return view_xx;
    }
    /**
     * Holder for the ten text views of one row. Each branch above sets both color and icon, so a
     * recycled row never keeps another row's direction styling.
     */
    public final class ListItemView{                //自定义控件集合
        public TextView tv_name;
        public TextView tv_pm25v;
        public TextView tv_pm25tb;
        public TextView tv_yltv;
        public TextView tv_ylttb;
        public TextView tv_zwrv;
        public TextView tv_zwrtb;
        TextView tv_pm25tq;
        TextView tv_ylttq;
        TextView tv_zwrtq;

    }
}
