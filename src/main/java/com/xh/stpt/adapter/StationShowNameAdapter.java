/*
 * Lists station names for a comparison table as rows of item_stationdb with alternating colours.
 * The constructor reverses the caller's list in place, so the caller's own list is reversed too,
 * and row 0 shows what was the last name. This reversed order lines up with
 * StationShowValueAdapter, which reads each value column from its end.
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

import java.util.Collections;
import java.util.List;

public class StationShowNameAdapter extends BaseAdapter {
    private Context context;//运行上下文
    private LayoutInflater listContainer;//视图容器
    private List<String> namelist;
    public final class ListItemView{
        public TextView tv_duibiname;
        public LinearLayout ll_all;
    }
    //构造方法
    public StationShowNameAdapter(Context context, List<String> name){
        this.context=context;
        listContainer=LayoutInflater.from(context);
        // Reversing the same list twice, for example by building a second adapter from it, brings
        // back the original order.
        Collections.reverse(name);
        this.namelist=name;
    }

    @Override
    public int getCount() {
        return namelist.size();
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
            listItemView.tv_duibiname=convertView.findViewById(R.id.t_item_dbcity);
            listItemView.ll_all=convertView.findViewById(R.id.ll_all);
            convertView.setTag(listItemView);
        }else{
            listItemView=(ListItemView)convertView.getTag();
        }
        listItemView.tv_duibiname.setText(namelist.get(position));

        // Odd positions get grey #f2f2f2 and even ones white; both branches are needed because a
        // recycled row keeps its last background.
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
