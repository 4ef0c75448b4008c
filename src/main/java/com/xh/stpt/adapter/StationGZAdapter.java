/*
 * Fills a numbered table of station readings from StationHighBean.DataBean items, one
 * item_stationgz row per bean. setListItems swaps the whole list and refreshes the table. Each row
 * shows its 1-based position, a label from XiabiaoUtil.getxb on the channel map, the collect time,
 * the channel value, the control value and an over-control percentage. Numbers pass through
 * NumberUtil.subZeroAndDot before they are shown.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.StationHighBean;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.math.BigDecimal;
import java.util.List;

public class StationGZAdapter extends BaseAdapter {
    private Context context;//运行上下文
    private LayoutInflater listContainer;//视图容器
    public final class ListItemView{
        public TextView tv_indext;
        public TextView tv_index;
        public TextView tv_key;
        public TextView tv_value;
        public TextView tv_time;
        public TextView tv_bg;
    }
    private List<StationHighBean.DataBean> listItems;
    //构造方法
    public StationGZAdapter(Context context, List<StationHighBean.DataBean> data){
        this.context=context;
        listContainer=LayoutInflater.from(context);
        this.listItems = data;
    }

    /**
     * Replaces the list by reference and calls notifyDataSetChanged, so the ListView calls
     * getCount and getView again.
     */
    public void setListItems(List<StationHighBean.DataBean> data){
      this.listItems = data;
      notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public StationHighBean.DataBean getItem(int i) {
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
            convertView=listContainer.inflate(R.layout.item_stationgz,null);
            listItemView.tv_index=convertView.findViewById(R.id.tv_index);
            listItemView.tv_key=convertView.findViewById(R.id.tv_key);
            listItemView.tv_value=convertView.findViewById(R.id.tv_value);
            listItemView.tv_time=convertView.findViewById(R.id.tv_time);
            listItemView.tv_bg=convertView.findViewById(R.id.tv_bg);
            listItemView.tv_indext=convertView.findViewById(R.id.tv_indext);
            convertView.setTag(listItemView);
        }else{
            listItemView=(ListItemView)convertView.getTag();
        }
        // Row numbers start at 1, so position 0 shows "1".
        listItemView.tv_indext.setText(""+(position+1));
        listItemView.tv_index.setText(XiabiaoUtil.getxb(listItems.get(position).getCHANNEL_MAP()));
        // tv_key shows COLLECTTIME and tv_time shows CONTROL_VALUE, whatever their names suggest.
        listItemView.tv_key.setText(listItems.get(position).getCOLLECTTIME());
        listItemView.tv_value.setText(NumberUtil.subZeroAndDot(listItems.get(position).getCHANNEL_VAL()));
        listItemView.tv_time.setText(NumberUtil.subZeroAndDot(listItems.get(position).getCONTROL_VALUE()));
        try {
            // The over-control value is multiplied by 100 with BigDecimal, which keeps the decimal
            // string exact: "0.25" becomes 25.00, whose text then goes through subZeroAndDot
            // before "%" is appended. Any exception while parsing or scaling, such as text that is
            // not a number, shows "--" instead.
            BigDecimal  bd=new BigDecimal(NumberUtil.subZeroAndDot(listItems.get(position).getOVER_CONTROL_VAL())).multiply(new BigDecimal("100"));
            listItemView.tv_bg.setText(NumberUtil.subZeroAndDot(bd.toString())+"%");
        }
        catch (Exception e)
        {
            listItemView.tv_bg.setText("--");
        }




        return convertView;
    }


}
