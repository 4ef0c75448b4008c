/*
 * Draws a list of selectable names, each with its own color from a parallel list, and shows the
 * row at selectindex inverted. setSelectindex changes the highlighted row and calls
 * notifyDataSetChanged, so the list redraws every visible row with the new state.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;

import java.util.List;

public class WaterLineAdapter extends BaseAdapter {
    private Context context;                            //运行上下文
    private LayoutInflater listContainer;            //视图容器
    private List<String> namelist;
    /**
     * Read at the same position as namelist, so it needs at least as many entries; its values are
     * color ints passed straight to setBackgroundColor and setTextColor.
     */
    List<Integer> colorlist;
    /**
     * Starts at 0, so the first row is highlighted until setSelectindex is called.
     */
    int selectindex = 0;

    public WaterLineAdapter(Context context, List<String> namelist, List<Integer> colorlist) {
        this.context = context;
        listContainer = LayoutInflater.from(context);   //创建视图容器并设置上下文
        this.namelist = namelist;
        this.colorlist = colorlist;
    }

    public void setSelectindex(int selectindex) {
        this.selectindex = selectindex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return namelist.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return namelist.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();
            //获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.item_duibicity, null);
            //获取控件对象
            listItemView.tv_duibiname = (TextView) convertView.findViewById(R.id.tv_duibiname);
            //设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        // Only the text before the first "(" is shown, so "Name(ABC)" shows "Name"; a name with no
        // parenthesis is shown whole.
        listItemView.tv_duibiname.setText(namelist.get(position).split("\\(")[0]);
        // Both branches set the text color and the background color, so a recycled row drops the
        // highlight of its previous position.
        if (selectindex == position) {
            listItemView.tv_duibiname.setTextColor(context.getResources().getColor(R.color.color_white));
            listItemView.tv_duibiname.setBackgroundColor(colorlist.get(position));
        } else {
            listItemView.tv_duibiname.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            listItemView.tv_duibiname.setTextColor(colorlist.get(position));
        }
        // Names longer than six characters after trimming drop from 12dip to 10dip to fit the row.
        if (listItemView.tv_duibiname.getText().toString().length() > 6) {
            listItemView.tv_duibiname.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        } else {
            listItemView.tv_duibiname.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        return convertView;
    }

    public final class ListItemView {               //自定义控件集合
        public TextView tv_duibiname;
    }
}
