/*
 * Adapts a list of gas channel beans for a spinner-style dropdown, each row showing the channel
 * name passed through XiabiaoUtil.getxb. Rows reuse a holder stored in the view's tag. getItem
 * returns the typed channel bean, so a caller can read the chosen entry without casting.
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
import com.xh.stpt.base.net.netbean.GDYStationDetail;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.List;

public class GDYDropDownAdapter extends BaseAdapter {
    private List<GDYStationDetail.DataBean.GasBean.ChannelBean> listItems;//数据集合
    private LayoutInflater listContainer;//视图容器
    private Context context;

    public GDYDropDownAdapter(Context context, List<GDYStationDetail.DataBean.GasBean.ChannelBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public GDYStationDetail.DataBean.GasBean.ChannelBean getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();
            // The same row layout serves both the closed spinner and its dropdown, because only
            // getView is overridden.
            convertView = listContainer.inflate(R.layout.simple_spinner_dropdown_item, null);
            //获取控件对象
            listItemView.tv1 = (TextView) convertView.findViewById(R.id.tv_spinner);

            //设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        // Prefixing an empty string makes a null name show as the text "null" instead of reaching
        // getxb as null.
        listItemView.tv1.setText(XiabiaoUtil.getxb(
                ""+ listItems.get(position).getName()));
        return convertView;
    }

    //自定义控件集合
    public final class ListItemView {
        public TextView tv1;
        public LinearLayout ll;

    }

}
