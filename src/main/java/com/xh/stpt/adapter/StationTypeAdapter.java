/*
 * Binds the station type legend, drawing each StationTypeBean as an item_station_type row with an
 * icon and a label. The icon and the label format are chosen by position, not by item content.
 * Rows 0 and 1 show "LB(LBCOUNT)" and turn blue when selected. Rows 2 to 4 show only LB next to a
 * fixed coloured circle. setListItems swaps the list and refreshes the rows.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.WaterMapBean;

import java.util.List;

public class StationTypeAdapter extends BaseAdapter {
    private Context context;//运行上下文
    private LayoutInflater listContainer;//视图容器


    public final class ListItemView{
        public TextView tv_water_typename;
        public TextView tv_water_typenum;
        public ImageView iv_sk;
        /**
         * The label's colours as inflated, saved once per row view so that each bind can start
         * from them.
         */
        public ColorStateList defaultNameColors;
    }
    private List<WaterMapBean.DataBean.StationTypeBean> listItems;
    //构造方法
    public StationTypeAdapter(Context context, List<WaterMapBean.DataBean.StationTypeBean> data){
        this.context=context;
        listContainer=LayoutInflater.from(context);
        this.listItems = data;
    }

    /**
     * Replaces the list by reference and calls notifyDataSetChanged, so changes to the beans'
     * selected flags show only once this or another notify runs.
     */
    public void setListItems(List<WaterMapBean.DataBean.StationTypeBean> data){
      this.listItems = data;
      notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public WaterMapBean.DataBean.StationTypeBean getItem(int i) {
        return listItems.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView listItemView=null;
        if(convertView==null){
            listItemView=new ListItemView();
            convertView=listContainer.inflate(R.layout.item_station_type,null);
            listItemView.tv_water_typename=convertView.findViewById(R.id.tv_water_typename);
            listItemView.tv_water_typenum=convertView.findViewById(R.id.tv_water_typenum);
            listItemView.iv_sk=convertView.findViewById(R.id.iv_sk);
            listItemView.defaultNameColors=listItemView.tv_water_typename.getTextColors();
            convertView.setTag(listItemView);
        }else{
            listItemView=(ListItemView)convertView.getTag();
        }


        // A recycled view may come from row 0 or 1 with #4876fc or #1e1e1e text; without this
        // reset that colour would appear on rows 2 to 4.
        listItemView.tv_water_typename.setTextColor(listItemView.defaultNameColors);
        // Only positions 0 to 4 have a case; a later position matches none, so its icon and text
        // stay as the inflated or recycled view had them.
        switch (position)
        {
            case 0:
                listItemView.iv_sk.setImageResource(R.mipmap.icon_gyqy);
                // The label joins the type name and its count, so LB "X" with LBCOUNT 12 gives
                // "X(12)".
                listItemView.tv_water_typename.setText(listItems.get(position).getLB()+"("+listItems.get(position).getLBCOUNT()+")");
                 // Selected rows get #4876fc text and others #1e1e1e, set in both cases so the
                 // colour does not depend on the reset above.
                 if(listItems.get(position).isIsselect())
                 {
                     listItemView.tv_water_typename.setTextColor(Color.parseColor("#4876fc"));
                 }
                 else
                  {
                     listItemView.tv_water_typename.setTextColor(Color.parseColor("#1e1e1e"));
                 }


                break;
            case 1:
                // Row 1 follows row 0's label and colour rules with a different icon.
                listItemView.iv_sk.setImageResource(R.mipmap.icon_gdyc);
                listItemView.tv_water_typename.setText(listItems.get(position).getLB()+"("+listItems.get(position).getLBCOUNT()+")");
                if(listItems.get(position).isIsselect())
                {
                    listItemView.tv_water_typename.setTextColor(Color.parseColor("#4876fc"));
                }
                else
                {
                    listItemView.tv_water_typename.setTextColor(Color.parseColor("#1e1e1e"));
                }
                break;
            case 2:
                // Rows 2 to 4 keep the layout's default text colour, restored before the switch.
                listItemView.iv_sk.setImageResource(R.drawable.circle_green10);

                listItemView.tv_water_typename.setText(listItems.get(position).getLB());

                break;
            case 3:
                listItemView.iv_sk.setImageResource(R.drawable.circle_red10);

                listItemView.tv_water_typename.setText(listItems.get(position).getLB());

                break;
            case 4:
                listItemView.iv_sk.setImageResource(R.drawable.circle_gray);

                listItemView.tv_water_typename.setText(listItems.get(position).getLB());

                break;
        }



        return convertView;
    }


}
