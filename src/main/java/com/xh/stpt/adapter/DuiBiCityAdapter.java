/*
 * Lists names for a comparison picker, colouring each entry by its selection state. state holds
 * one string per name, where "1" gives a filled background in the entry's colour with white text
 * and any other value gives a white background with coloured text. colorlist supplies that colour
 * per position, and setState swaps in new states and redraws.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;

import java.util.List;

/**
 * 对比弹出列表框布局
 */
public class DuiBiCityAdapter extends BaseAdapter {
    private LayoutInflater listContainer;
    private List<String> namelist;
    private Context context;
    /**
     * Must hold at least as many entries as namelist; the first six are colour resource ids and
     * later ones are colour values.
     */
    List<Integer> colorlist;
    /**
     * Needs at least as many entries as namelist; a null entry throws in getView because equals is
     * called on it.
     */
    private List<String> state;

    public DuiBiCityAdapter(Context context, List<String> map, List<String> state, List<Integer> colorlist) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.namelist = map;
        this.state = state;
        this.colorlist = colorlist;
    }

    public void setState(List<String> state) {
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return namelist.size();
    }

    @Override
    public Object getItem(int arg0) {
        return namelist.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();// 获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.item_duibicity, null);

            // 获取控件对象
            listItemView.tv_duibiname = (TextView) convertView.findViewById(R.id.tv_duibiname);
            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        listItemView.tv_duibiname.setText(namelist.get(arg0));
        // Positions 0 to 5 resolve colorlist entries through getResources().getColor, so position
        // 2 with state "1" gets that resource colour as its background; from position 6 on the
        // entry is used directly as a colour int.
        if (arg0 <= 5) {
            if (state.get(arg0).equals("1")) {
                listItemView.tv_duibiname.setTextColor(context.getResources().getColor(R.color.color_white));
                listItemView.tv_duibiname.setBackgroundColor(context.getResources().getColor(colorlist.get(arg0)));
            } else {
                listItemView.tv_duibiname.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                listItemView.tv_duibiname.setTextColor(context.getResources().getColor(colorlist.get(arg0)));
            }

        } else {

            if (state.get(arg0).equals("1")) {
                listItemView.tv_duibiname.setTextColor(context.getResources().getColor(R.color.color_white));
                listItemView.tv_duibiname.setBackgroundColor(colorlist.get(arg0));
            } else {
                listItemView.tv_duibiname.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                listItemView.tv_duibiname.setTextColor(colorlist.get(arg0));
            }


        }
        return convertView;
    }

    public final class ListItemView { // 自定义控件集合
        public TextView tv_duibiname;
    }
}
