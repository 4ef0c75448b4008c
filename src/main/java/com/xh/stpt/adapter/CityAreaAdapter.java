/*
 * Feeds a dropdown with city entries, showing each entry's getCITYNAME() in a single TextView row.
 * Rows are recycled through a holder stored in the view's tag. getItem returns the typed bean, so
 * the caller can read the selected city's other fields.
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
import com.xh.stpt.base.net.netbean.MapCityListBean;

import java.util.List;

public class CityAreaAdapter  extends BaseAdapter {

    /**
     * 上下文
     */
    private Context context;
    /**
     * 视图容器
     */
    private LayoutInflater listContainer;

    /**
     * Held by reference; the owner must call notifyDataSetChanged after editing it.
     */
    private List<MapCityListBean.DataBean> listItems;

    public CityAreaAdapter(Context context, List<MapCityListBean.DataBean> listItems)
    {
        this.context = context;
        listContainer= LayoutInflater.from(context);

        this.listItems=listItems;

    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public MapCityListBean.DataBean getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemView listItemView;
        // The first use of a row inflates and caches its TextView; recycled rows come back with
        // the holder in their tag.
        if (convertView == null) {// 获取list_item布局文件的视图
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.simple_spinner_dropdown_item, null);
            listItemView.tv1 = (TextView) convertView.findViewById(R.id.tv_spinner);
            convertView.setTag(listItemView);
        }else {
            listItemView = (ListItemView)convertView.getTag();
        }

        // Set on every call, so a reused row never shows a previous city's name.
        listItemView.tv1.setText(listItems.get(position).getCITYNAME());



        return convertView;
    }

    /**
     * ListItemView
     */
    public final class ListItemView{
        public LinearLayout ll;
        /**
         * The only holder field filled in, from tv_spinner in the inflated layout.
         */
        public TextView tv1;
    }
}
