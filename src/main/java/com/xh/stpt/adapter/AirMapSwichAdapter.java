/*
 * Shows a list of strings as selectable rows, passing each through XiabiaoUtil.getxb before
 * display. The row whose string equals select gets blue text on a light blue background, and every
 * other row gets dark text on white. setSelect changes the selection and redraws all rows.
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
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.ArrayList;

public class AirMapSwichAdapter extends BaseAdapter {


    /**
     * 上下文
     */
    private Context context;
    /**
     * 视图容器
     */
    private LayoutInflater listContainer;

    private ArrayList<String> list;

    /**
     * Called with equals for every row in getView, so it must not be null.
     */
    String select;

    public void setSelect(String select) {
        this.select = select;
        notifyDataSetChanged();
    }

    public AirMapSwichAdapter(Context context, ArrayList<String> listItems,String select)
    {
        this.context = context;
        listContainer= LayoutInflater.from(context);

        this.list=listItems;
        this.select=select;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemView listItemView;
        if (convertView == null) {// 获取list_item布局文件的视图
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.list_map_swich_air, null);
            listItemView.tv1 = (TextView) convertView.findViewById(R.id.tv_1);
            convertView.setTag(listItemView);
        }else {
            listItemView = (ListItemView)convertView.getTag();
        }
        // Concatenating with "" turns a null item into the text "null" before getxb, so the null
        // check below blanks such rows afterwards.
        listItemView.tv1.setText(XiabiaoUtil.getxb(""+list.get(position)));
        if (list.get(position)==null){
            listItemView.tv1.setText("");
        }

        // A null item never matches, since equals with a null argument returns false; both
        // branches reset colours so recycled rows drop a stale highlight.
        if(select.equals(list.get(position))){
            listItemView.tv1.setTextColor(Color.parseColor("#4876FC"));
            listItemView.tv1.setBackgroundColor(Color.parseColor("#D6E1FF"));
        }else{

            listItemView.tv1.setTextColor(Color.parseColor("#1f1f1f"));
            listItemView.tv1.setBackgroundColor(Color.parseColor("#ffffff"));

        }

        return convertView;
    }

    /**
     * Holder kept as the row's tag so that reused rows skip findViewById.
     */
    public final class ListItemView{
        public TextView tv0;
        public TextView tv1;
        public TextView tv2;
        public TextView tv3;
        public LinearLayout layout;
    }
}
