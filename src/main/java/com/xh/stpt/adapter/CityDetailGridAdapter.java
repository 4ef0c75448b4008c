/*
 * Fills a six-cell grid comparing two readings for each of the pollutants PM2.5, PM10, SO2, NO2,
 * CO and O3. listItems supplies the first value and listItemstoday the second, both indexed by
 * cell position. getView inflates item_sixcs only for new cells and caches the child views in a
 * ListItemView holder stored as the view's tag, so recycled cells skip the findViewById lookups.
 * The cell's position chooses the pollutant label, passed through XiabiaoUtil.getxb, and each
 * value is turned into a color resource by ColorUtils.getColor and painted onto its matching bar.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.List;

public class CityDetailGridAdapter extends BaseAdapter {

    private LayoutInflater listContainer;           //视图容器
    /**
     * Drives getCount, so its size sets how many cells the grid asks for.
     */
    private List<String> listItems;//数据集合
    /**
     * Read at the same positions as listItems; it must hold at least as many entries as listItems,
     * or getView throws IndexOutOfBoundsException.
     */
    private List<String> listItemstoday;//数据集合
    private Context context;

    public CityDetailGridAdapter(Context context,List<String> listItems,List<String> listItemstoday) {
        this.context = context;
        //创建视图容器并设置上下文
        this.listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
        this.listItemstoday = listItemstoday;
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
        // The position doubles as the id, so an id follows the slot and not the value in it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CityDetailGridAdapter.ListItemView holder=null;
        View view_xx = null;
        //自定义视图
        if (convertView == null) {
            // A null convertView means no recycled cell is on offer, so a new one is inflated and
            // its five child views are looked up once; otherwise the holder saved in the tag is
            // reused.
            holder=new CityDetailGridAdapter.ListItemView();
            //获取list_item布局文件的视图
            view_xx = listContainer.inflate(R.layout.item_sixcs, null);
            //获取控件对象
            holder.tv_value = (TextView) view_xx.findViewById(R.id.tv_value);
            holder.tv_csname = (TextView) view_xx.findViewById(R.id.tv_csname);
            holder.tv_todayvalue = (TextView) view_xx.findViewById(R.id.tv_todayvalue);
            holder.view_1 = view_xx.findViewById(R.id.view_1);
            holder.view_today1 = view_xx.findViewById(R.id.view_today1);


            //设置控件集到convertView
            view_xx.setTag(holder);
        }else {
            view_xx = convertView;
            // The tag always holds a ListItemView, because every cell inflated above gets one
            // before it is returned.
            holder = (CityDetailGridAdapter.ListItemView)view_xx.getTag();
        }
        // Positions 0 to 5 map to PM2.5, PM10, SO2, NO2, CO and O3 in that order. Any other
        // position matches no case and the cell is returned without new text or colors, so both
        // lists are expected to hold six entries in this order.
        switch (position)
        {
            case 0:
                //设置文字和图片
                holder.tv_value.setText(listItems.get(position));
                holder.tv_todayvalue.setText(listItemstoday.get(position));
                holder.tv_csname.setText(XiabiaoUtil.getxb("PM2.5"));
                // ColorUtils.getColor returns a color resource id for the value and pollutant
                // name, and getResources().getColor turns that id into the ARGB int that
                // setBackgroundColor takes.
                holder.view_1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(listItems.get(position),"PM2.5")));
                holder.view_today1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(listItemstoday.get(position),"PM2.5")));
                break;
            case 1:
                //设置文字和图片
                holder.tv_value.setText(listItems.get(position));
                holder.tv_todayvalue.setText(listItemstoday.get(position));
                holder.tv_csname.setText(XiabiaoUtil.getxb("PM10"));
                holder.view_1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(listItems.get(position),"PM10")));
                holder.view_today1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(listItemstoday.get(position),"PM10")));
                break;
            case 2:
                //设置文字和图片
                holder.tv_value.setText(listItems.get(position));
                holder.tv_todayvalue.setText(listItemstoday.get(position));
                holder.tv_csname.setText(XiabiaoUtil.getxb("SO2"));
                holder.view_1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(listItems.get(position),"SO2")));
                holder.view_today1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(listItemstoday.get(position),"SO2")));
                break;
            case 3:
                //设置文字和图片
                holder.tv_value.setText(listItems.get(position));
                holder.tv_todayvalue.setText(listItemstoday.get(position));
                holder.tv_csname.setText(XiabiaoUtil.getxb("NO2"));
                holder.view_1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(listItems.get(position),"NO2")));
                holder.view_today1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(listItemstoday.get(position),"NO2")));
                break;
            case 4:
                //设置文字和图片
                holder.tv_value.setText(listItems.get(position));
                holder.tv_todayvalue.setText(listItemstoday.get(position));
                holder.tv_csname.setText(XiabiaoUtil.getxb("CO"));
                holder.view_1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(listItems.get(position),"CO")));
                holder.view_today1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(listItemstoday.get(position),"CO")));
                break;
            case 5:
                //设置文字和图片
                holder.tv_value.setText(listItems.get(position));
                holder.tv_todayvalue.setText(listItemstoday.get(position));
                holder.tv_csname.setText(XiabiaoUtil.getxb("O3"));
                holder.view_1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(listItems.get(position),"O3")));
                holder.view_today1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(listItemstoday.get(position),"O38")));
                break;
        }


        return view_xx;
    }
    /**
     * Holder for the five child views of one cell, kept in the cell's tag so that rebinding only
     * sets text and colors.
     */
    public final class ListItemView{                //自定义控件集合
        public TextView tv_value;
        public TextView tv_csname;
        public TextView tv_todayvalue;
        public View view_1;
        public View view_today1;

    }
}
