/*
 * Backs a spinner-style dropdown with area-catalog entries, showing each entry's
 * getAREACATALOGNAME() in a single TextView. Rows are recycled through a holder stored in the
 * view's tag. getItem returns the typed bean, so callers can read the chosen entry without a cast.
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
import com.xh.stpt.base.net.netbean.PMAreaBean;

import java.util.ArrayList;
import java.util.List;

public class AreaTypeAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    private Context context;
    /**
     * 视图容器
     */
    private LayoutInflater listContainer;

    /**
     * Held by reference, not copied; the owner must call notifyDataSetChanged after changing it so
     * the dropdown redraws.
     */
    private List<PMAreaBean.DataBean> listItems;

    public AreaTypeAdapter(Context context, List<PMAreaBean.DataBean> listItems)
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
    public PMAreaBean.DataBean getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemView listItemView;
        // A row's first use inflates the layout and caches its TextView in the tag; later calls
        // only reread the tag.
        if (convertView == null) {// 获取list_item布局文件的视图
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.simple_spinner_dropdown_item, null);
            listItemView.tv1 = (TextView) convertView.findViewById(R.id.tv_spinner);
            convertView.setTag(listItemView);
        }else {
            listItemView = (ListItemView)convertView.getTag();
        }
        // Text is set on every call, so a reused row never shows a previous entry's name.
        listItemView.tv1.setText(listItems.get(position).getAREACATALOGNAME());
        return convertView;
    }

    public final class ListItemView{
        public LinearLayout ll;
        public TextView tv1;
    }

    private List<View> views = new ArrayList<View>();
}
