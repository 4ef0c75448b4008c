/*
 * Shows a list of strings as grid cells from item_searchtypes_grid and highlights the ones that
 * appear in a separate selection list. setSelects replaces that selection list and calls
 * notifyDataSetChanged, which makes the grid run getView again for the visible cells. getView
 * reads the selection list on every call, so setSelects has to be called before the grid first
 * draws.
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

import java.util.List;

public class ShaiXuanAdapter extends BaseAdapter{
    private List<String> listItems;
    private Context context;//运行上下文
    private LayoutInflater listContainer;//视图容器
    private List<String> selects;


    //构造方法
    public ShaiXuanAdapter(Context context, List<String> data){
        this.context=context;
        listContainer=LayoutInflater.from(context);
        this.listItems = data;
    }
    /**
     * getView matches with List.contains, so a cell is highlighted when any selection string
     * equals its text, and two cells with the same text are both highlighted.
     */
    public void setSelects(List<String> str)
    {
        this.selects= str;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public String getItem(int position) {
        return listItems.get(position);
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
            convertView=listContainer.inflate(R.layout.item_searchtypes_grid,null);
            listItemView.tv1=convertView.findViewById(R.id.tv_name);
            convertView.setTag(listItemView);
        }else{
            listItemView=(ListItemView)convertView.getTag();
        }
        listItemView.tv1.setText(listItems.get(position));

        // Both branches set the background and the text colour because a recycled cell keeps the
        // styling of the string it showed before.
        if(selects.contains(listItems.get(position)))
        {
            listItemView.tv1.setBackground(context.getResources().getDrawable(R.mipmap.xzdsnot9));
            listItemView.tv1.setTextColor(Color.parseColor("#4c65ff"));
        }
        else {
            listItemView.tv1.setBackground(context.getResources().getDrawable(R.mipmap.wxzdsnot9));
            listItemView.tv1.setTextColor(Color.parseColor("#1e1e1e"));
        }

        return convertView;
    }


    public final class ListItemView{
        public   TextView tv1;
        public LinearLayout ll;
    }
}
