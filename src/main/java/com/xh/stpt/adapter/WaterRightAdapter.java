/*
 * Builds a color legend from three parallel lists, holding a name, a numeric value and a color int
 * at each position. Rows from item_water_legend_right keep their two TextViews and a plain View
 * swatch in a tag-held holder, and every getView call rewrites all three. The row count comes from
 * the name list only, so the value and color lists need at least as many entries.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.util.NumberUtil;

import java.util.List;

public class WaterRightAdapter extends BaseAdapter {
    private Context context;                            //运行上下文
    private LayoutInflater listContainer;            //视图容器
    private List<String> listItems;
    private List<Integer> colors;
    /**
     * Float values are turned into text only when a row is drawn.
     */
    List<Float> values;

    public WaterRightAdapter(Context context, List<String> listItems, List<Integer> colors, List<Float> values) {
        this.context = context;
        listContainer = LayoutInflater.from(context);   //创建视图容器并设置上下文
        this.listItems = listItems;
        this.colors = colors;
        this.values = values;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();
            //获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.item_water_legend_right, null);
            //获取控件对象
            listItemView.tv_level_name = (TextView) convertView.findViewById(R.id.tv_level_name);
            listItemView.tv_level_num = (TextView) convertView.findViewById(R.id.tv_level_num);
            listItemView.iv_level = (View) convertView.findViewById(R.id.iv_level);
            //设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        listItemView.tv_level_name.setText(listItems.get(position));
        // The float is concatenated into its default string form (12.0f gives "12.0") before
        // NumberUtil.subZeroAndDot formats it.
        listItemView.tv_level_num.setText(NumberUtil.subZeroAndDot(values.get(position) + ""));
        // iv_level is a plain View, so the color is applied as its background rather than as an
        // image.
        listItemView.iv_level.setBackgroundColor(colors.get(position));
        return convertView;
    }

    public final class ListItemView {
        public TextView tv_level_name;
        public TextView tv_level_num;
        public View iv_level;
    }
}
