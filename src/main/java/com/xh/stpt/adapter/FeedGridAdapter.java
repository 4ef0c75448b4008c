/*
 * Feeds a grid of TypeSelectBean items as radio-style cells, each showing a selected or unselected
 * icon and a name. getView reuses cells through a holder kept in the view's tag, then restyles
 * every cell from the bean's select flag on each call. Changing that flag in the shared list and
 * redrawing the grid therefore moves the visible selection.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.TypeSelectBean;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.List;

public class FeedGridAdapter extends BaseAdapter {
    /**
     * Kept by reference, so edits made to the caller's list appear once the grid redraws.
     */
    private List<TypeSelectBean> listItems;//数据集合
    private LayoutInflater listContainer;//视图容器
    private Context context;

    public FeedGridAdapter(Context context, List<TypeSelectBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView listItemView = null;
        // A null convertView means there is no cell to reuse; the holder is built only here and is
        // read back from the tag on later calls.
        if (convertView == null) {
            listItemView = new ListItemView();
            // Inflating with a null parent means the root's layout params are not resolved against
            // the grid.
            convertView = listContainer.inflate(R.layout.item_radiobtn_center, null);
            //获取控件对象
            listItemView.tv_rbtn_name = (TextView) convertView.findViewById(R.id.tv_rbtn_name);
            listItemView.iv_rbtn = (ImageView) convertView.findViewById(R.id.iv_rbtn);
            //设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }


        // Both branches set the icon and the colour, because a recycled cell may still show the
        // previous item's state.
        if (listItems.get(position).isIsselect()){
            Glide.with(context).load(R.mipmap.radio_xz).into(listItemView.iv_rbtn);
            listItemView.tv_rbtn_name.setTextColor(Color.parseColor("#4876FC"));
        }else{
            Glide.with(context).load(R.mipmap.radio_wxz).into(listItemView.iv_rbtn);
            listItemView.tv_rbtn_name.setTextColor(Color.parseColor("#1E1E1E"));
        }

        // Codes are rewritten before getxb, so a name "PM25" becomes "PM2.5" and "AIRINDEX"
        // becomes "综指".
        listItemView.tv_rbtn_name.setText(XiabiaoUtil.
                getxb(listItems.get(position).getName().replace("PM25", "PM2.5").replace("AIRINDEX", "综指")));

        return convertView;
    }

    //自定义控件集合
    public final class ListItemView {
        public TextView tv_rbtn_name;
        public ImageView iv_rbtn;
    }

}
