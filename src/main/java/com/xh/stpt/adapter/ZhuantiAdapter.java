/*
 * Shows a list of sections, where each row holds a title and a grid of that section's child menu
 * entries. Every getView call builds a new ZhuantiSmallAdapter over the section's getChildMenu()
 * list and attaches a new item-click listener. As a result, a recycled row always shows, and
 * reports clicks for, the children of the row it is now bound to. A grid click reaches the
 * ItemCLickListener given at construction with the child's ID, URL, name and icon.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.ZhuanTiChild;
import com.xh.stpt.base.view.MyGridView;

import java.util.List;

public class ZhuantiAdapter extends BaseAdapter {
    private LayoutInflater listContainer;           //视图容器
    List<ZhuanTiChild> listItems;            //列表集合
    private Context context;
    ItemCLickListener listener;

    /**
     * Called for a tap on a grid entry; the first argument receives the child's getID() value.
     */
    public interface ItemCLickListener {
        void itemclick(String type, String url, String name, String icon);
    }

    /**
     * The listener is called on every grid click without a null check, so it must be non-null
     * whenever a grid can be clicked.
     */
    public ZhuantiAdapter(Context context, List<ZhuanTiChild> listItems, ItemCLickListener listener) {
        this.context = context;
        this.listener = listener;
        listContainer = LayoutInflater.from(context); //创建视图容器并设置上下文
        this.listItems = listItems;
    }

    public int getCount() {
        return listItems.size();
    }

    public Object getItem(int position) {
        return listItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();
            //获取列表项视图
            convertView = listContainer.inflate(R.layout.item_zhuanti_big, null);
            listItemView.tv_type_name = (TextView) convertView.findViewById(R.id.tv_type_name);
            listItemView.mgv_items = (MyGridView) convertView.findViewById(R.id.mgv_items);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        listItemView.tv_type_name.setText(listItems.get(position).getName());

        ZhuantiSmallAdapter adapter = new ZhuantiSmallAdapter(context, listItems.get(position).getChildMenu());
        listItemView.mgv_items.setAdapter(adapter);
        // The child is looked up again at click time by the captured row position and the tapped
        // grid index, so the lookup reads whatever listItems holds at that moment.
        listItemView.mgv_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position_item, long id) {
                listener.itemclick(listItems.get(position).getChildMenu().get(position_item).getID(),
                        listItems.get(position).getChildMenu().get(position_item).getUrl(),
                        listItems.get(position).getChildMenu().get(position_item).getName(),
                        listItems.get(position).getChildMenu().get(position_item).getIcon());
            }
        });

        return convertView;
    }


    public final class ListItemView {                //自定义控件集合
        public TextView tv_type_name;
        public MyGridView mgv_items;
    }
}
