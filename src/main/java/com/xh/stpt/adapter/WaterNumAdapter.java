/*
 * Lists Tu4Bean value entries as two-column rows, the TYPE text beside the NUM text, in the order
 * of the list passed to the constructor. Rows from item_waternum are inflated once and their two
 * TextViews cached in a tag-held holder. Each getView call rebinds both texts, so recycled rows
 * always show their current entry.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.Tu4Bean;

import java.util.List;

public class WaterNumAdapter extends BaseAdapter {
    private Context context;                            //运行上下文
    private LayoutInflater listContainer;            //视图容器
    private List<Tu4Bean.DataBean.DataZtqkBean.ValueBean> listItems;

    public WaterNumAdapter(Context context, List<Tu4Bean.DataBean.DataZtqkBean.ValueBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);   //创建视图容器并设置上下文
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        // The count follows the list's size, and the adapter keeps a reference to that list rather
        // than a copy, so changes to it show after notifyDataSetChanged.
        return listItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Tu4Bean.DataBean.DataZtqkBean.ValueBean getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView listItemView = null;
        // A null convertView forces a fresh inflate and holder; otherwise the holder stored by
        // setTag is reused.
        if (convertView == null) {
            listItemView = new ListItemView();
            //获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.item_waternum, null);
            //获取控件对象
            listItemView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            listItemView.tv_hcnum = (TextView) convertView.findViewById(R.id.tv_hcnum);

            //设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        //添加内容
        listItemView.tv_name.setText(listItems.get(position).getTYPE());
        listItemView.tv_hcnum.setText(listItems.get(position).getNUM());
        return convertView;
    }

    public final class ListItemView {               //自定义控件集合
        public TextView tv_name;
        public TextView tv_hcnum;
    }
}
