/*
 * Supplies a fixed five rows of the item_xscz layout, however many strings were passed in. Each
 * new row gets a ListItemView holder set as its tag, and recycled rows read that holder back
 * before the layout is returned.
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

import java.util.List;

public class XiansuoCZAdapter extends BaseAdapter {
    private Context context;                            //运行上下文
    private LayoutInflater listContainer;            //视图容器
    private List<String> listItems;

    public XiansuoCZAdapter(Context context, List<String> listItems) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        // The count is fixed at 5, so getItem is called for positions 0 to 4 and reads listItems,
        // which needs at least five entries to avoid an IndexOutOfBoundsException.
        return 5;
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is created only alongside a freshly inflated row; a recycled row supplies it
        // through getTag.
        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.item_xscz, null); //  获取布局
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        return convertView;
    }

    public final class ListItemView {
        public TextView tv_cs;
        public TextView tv_pm;
        public TextView tv_aqi;
        public TextView tv_level;
        public TextView tv_zhzs;
        public TextView tv_sywrw;
        LinearLayout ll_progress;
        LinearLayout ll_bg;

    }
}
