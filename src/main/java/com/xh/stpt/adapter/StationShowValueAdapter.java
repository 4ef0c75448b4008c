/*
 * Renders the value part of a station comparison table, where namelist holds one column of strings
 * for each entry in keys, and each list row shows one value from every column side by side. The
 * row count is the size of the first column, so every column must be at least that long. A cell
 * whose value equals its key's entry in the max map is shown in red.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.util.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StationShowValueAdapter extends BaseAdapter {
    private Context context;//运行上下文
    private LayoutInflater listContainer;//视图容器
    private List<ArrayList<String>> namelist;
    HashMap<String, String> max = new HashMap<>();
    List<String> keys;

    public final class ListItemView{
        public TextView tv_duibiname;
        public LinearLayout ll_all;
    }
    //构造方法
    public StationShowValueAdapter(Context context, List<ArrayList<String>> name,List<String> k, HashMap<String, String> maxx){
        this.context=context;
        listContainer=LayoutInflater.from(context);
        this.namelist=name;
        max=maxx;
        keys=k;
    }

    @Override
    public int getCount() {
        return namelist.get(0).size();
    }

    @Override
    public Object getItem(int i) {
        return namelist.get(i);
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
            convertView=listContainer.inflate(R.layout.item_stationdb,null);
            listItemView.ll_all=convertView.findViewById(R.id.ll_all);
            convertView.setTag(listItemView);
        }else{
            listItemView=(ListItemView)convertView.getTag();
        }
        // Recycled rows still hold the cells of their previous binding, so those cells are removed
        // and every cell is inflated again; fresh cells also mean no red colour carries over from
        // an earlier row.
        listItemView.ll_all.removeAllViews();
        for (int i=0;i<namelist.size();i++)
        {
            View aa= listContainer.inflate(R.layout.item_stationdb,null);
            TextView tv_name =aa.findViewById(R.id.t_item_dbcity);
            try {
                // Columns are read from their end: for a column of 5 values, position 0 shows
                // index 4 and position 4 shows index 0, matching the reversed name list. Empty
                // text shows "--".
                tv_name.setText(TextUtils.isEmpty(namelist.get(i).get(namelist.get(i).size()-1-position))?"--":NumberUtil.subZeroAndDot(namelist.get(i).get(namelist.get(i).size()-1-position)));
                // Comparing as doubles lets "3.0" match a max of "3"; a value or max that fails to
                // parse, or a key missing from max, lands in the catch, and the cell shows "--".
                if(Double.parseDouble(namelist.get(i).get(namelist.get(i).size()-1-position))== Double.parseDouble(max.get(keys.get(i))))
                {
                    tv_name.setTextColor(Color.parseColor("#ff0000"));
                }
            }catch (Exception e)
            {tv_name.setText("--");}

            listItemView.ll_all.addView(aa);
        }

        if(position%2==1)
        {
            listItemView.ll_all.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }
        else {
            listItemView.ll_all.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        return convertView;
    }
}
