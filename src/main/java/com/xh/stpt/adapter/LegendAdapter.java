/*
 * Draws a legend as rows of a colour swatch beside a label, taking each label and colour from two
 * parallel lists at the same index. setIsgraty switches every row between fully centred content
 * and vertically centred content, then asks the list to rebind.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;

import java.util.List;

public class LegendAdapter extends BaseAdapter {
    private LayoutInflater listContainer;//视图容器
    private Context context;
    private List<String> listItems;
    /**
     * Colour ints are read by position alongside listItems; this list must have at least as many
     * entries as listItems, since the count comes from listItems alone.
     */
    private List<Integer> colors;
    /**
     * Chooses the row gravity applied in getView; false by default, which gives CENTER_VERTICAL.
     */
    boolean isgraty = false;

    public LegendAdapter(Context context, List<String> list, List<Integer> colors) {
        this.context = context; //传递上下文
        listContainer = LayoutInflater.from(context);//创建视图容器并设置上下文
        this.listItems = list;
        this.colors = colors;

    }

    /**
     * notifyDataSetChanged makes visible rows rebind, so the new gravity shows at once rather than
     * only as rows scroll back in.
     */
    public void setIsgraty(boolean isgraty) {
        this.isgraty = isgraty;
        this.notifyDataSetChanged();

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemView holder;
        if (convertView == null) {
            holder = new ListItemView();// 获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.item_legend, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.v_color = convertView.findViewById(R.id.v_color);
            holder.ll_all = convertView.findViewById(R.id.ll_all);
            convertView.setTag(holder);
        } else {
            holder = (ListItemView) convertView.getTag();
        }

        holder.tv_name.setText(listItems.get(position));
        // The stored int is used directly as an ARGB colour, not as a resource id.
        holder.v_color.setBackgroundColor(colors.get(position));

        // Centering follows the flag on every bind, so a recycled view is reset when the flag is
        // set back to false.
        if (isgraty)
            holder.ll_all.setGravity(Gravity.CENTER);
        else
            holder.ll_all.setGravity(Gravity.CENTER_VERTICAL);
        return convertView;
    }

    public final class ListItemView {
        public TextView tv_name;
        public View v_color;
        public LinearLayout ll_all;

    }
}
