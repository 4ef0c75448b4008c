/*
 * Supplies dropdown rows for search results, each a single line of text showing the result's name
 * passed through XiabiaoUtil.getxb. Rows are inflated from simple_spinner_dropdown_item only when
 * no view is recycled, and are reused through a holder in the tag.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.SearchResultBean;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchDownAdapter extends BaseAdapter {
    private LayoutInflater listContainer;//视图容器
    private Context context;
    private List<SearchResultBean> listItems;
    private List<View> views = new ArrayList<>();

    public SearchDownAdapter(Context context, List<SearchResultBean> listItems) {
        this.context = context; //传递上下文
        listContainer = LayoutInflater.from(context);//创建视图容器并设置上下文
        this.listItems = listItems;
    }

    @Override
    public int getCount() {

        return listItems.size();
    }

    @Override
    public SearchResultBean getItem(int i) {
        return listItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemView holder;
        if (convertView == null) {
            holder = new ListItemView();// 获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.simple_spinner_dropdown_item, null);
            holder.tv1 = convertView.findViewById(R.id.tv_spinner);


            convertView.setTag(holder);
        } else {
            holder = (ListItemView) convertView.getTag();
        }


        // Concatenating "" always yields a string; a null name becomes the text "null" before
        // getxb receives it.
        holder.tv1.setText(XiabiaoUtil.getxb(listItems.get(position).getSearchname() + ""));

        return convertView;
    }

    public final class ListItemView {
        public TextView tv1;
        public LinearLayout ll;

    }

}
