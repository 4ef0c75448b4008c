/*
 * Lists TypeBean entries as rows showing name, value and a unit chosen from the bean's SX field.
 * Only the row at selectindex expands into a per-city bar chart. setDetailmsg sets the selected
 * row and its detail data together and triggers a redraw. Until detail data arrives, the selected
 * row's chart is made visible but not filled. Rows are recycled through a ListItemView holder in
 * the view tag, so every bind sets the chart's visibility explicitly.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.TypeBean;
import com.xh.stpt.base.net.netbean.Water5DetailBean;
import com.xh.stpt.base.util.MyTools;

import java.util.ArrayList;
import java.util.List;

public class WaterBarAdapter extends BaseAdapter {



    private LayoutInflater listContainer;//视图容器
    private List<TypeBean> bean;//数据容器
    private Context context;
    /**
     * Position of the expanded row. A value outside 0..count-1 leaves every chart hidden.
     */
    int selectindex;
    /**
     * City names and values for the selected row; null until setDetailmsg is called.
     */
    Water5DetailBean.DataBean detailmsg;


    public void setDetailmsg(int selectindex, Water5DetailBean.DataBean detail) {
        this.selectindex = selectindex;
        this.detailmsg = detail;
        // Redraws all rows so the old selection collapses and the new one expands.
        notifyDataSetChanged();
    }

    public WaterBarAdapter(Context context, List<TypeBean> bean, int selectindex) {
        this.context = context;
        this.selectindex=selectindex;
        listContainer = LayoutInflater.from(context);
        this.bean = bean;
    }






    @Override
    public int getCount() {
        return bean.size();
    }

    @Override
    public Object getItem(int arg0) {
        return "list.get(arg0)";
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.item_waterbar, null);
            listItemView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            listItemView.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
            listItemView.tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);
            listItemView.bc_water_item = (BarChart) convertView.findViewById(R.id.bc_water_item);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        // SX "WATER" gets the "(万立方米)" unit and any other SX gets "(吨)". The same rule picks the
        // chart's unit label below. SX must not be null.
        if (bean.get(position).getSX().equals("WATER")){
            listItemView.tv_unit.setText("(万立方米)");
        }else {
            listItemView.tv_unit.setText("(吨)");
        }
        if (position==selectindex){
            listItemView.bc_water_item.setVisibility(View.VISIBLE);
            ArrayList<String> values = new ArrayList<>();
            ArrayList<String> citys = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            if (detailmsg!=null) {
                // Pairs city and value by index over the city count, so getDatas must have at
                // least as many entries as getCity.
                for (int i = 0; i < detailmsg.getCity().size(); i++) {
                    values.add(detailmsg.getDatas().get(i));
                    citys.add(detailmsg.getCity().get(i));
                }
                // One colour is passed for all bars.
                colors.add(Color.parseColor("#318BFF"));
                // The axis is set up with the city labels first, and then the values, colours and
                // unit are applied.
                MyTools.initTBarCharTotal(listItemView.bc_water_item, citys);
                MyTools.setSBarCharDataClick(context, listItemView.bc_water_item, values, colors, citys, (bean.get(position).getSX().equals("WATER"))?"万立方米":"吨");


            }
        }else {
            listItemView.bc_water_item.setVisibility(View.GONE);
        }

        listItemView.tv_name.setText(bean.get(position).getName());
        listItemView.tv_value.setText(bean.get(position).getValue());

        return convertView;
    }

    //控件类

    public final class ListItemView {
        public TextView tv_name;
        public TextView tv_value;
        public TextView tv_unit;
        public BarChart bc_water_item;

    }
}
