/*
 * Shows a list of FeedHisBean records, each with a creation time, a possibly shortened info text
 * and a red dot for entries not marked as read. The whole list can be swapped through
 * setListItems, which also triggers a redraw. getView reuses rows through a holder stored in the
 * tag and rewrites every field on each call, so a recycled row keeps no data from its previous
 * item.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.FeedHisBean;

import java.util.List;

public class FeedHisAdapter extends BaseAdapter {
    private List<FeedHisBean.DataBean> listItems;//数据集合
    private LayoutInflater listContainer;//视图容器
    private Context context;

    public FeedHisAdapter(Context context, List<FeedHisBean.DataBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the attached view asks again
     * for the count and rows.
     */
    public void setListItems(List<FeedHisBean.DataBean> listItems){
        this.listItems=listItems;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedHisAdapter.ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new FeedHisAdapter.ListItemView();
            convertView = listContainer.inflate(R.layout.item_uphis, null);
            //获取控件对象
            listItemView.tv_version = (TextView) convertView.findViewById(R.id.tv_version);
            listItemView.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            listItemView.tv_info = (TextView) convertView.findViewById(R.id.tv_info);
            // Kept as a plain View because only its visibility is changed.
            listItemView.v_reddot = convertView.findViewById(R.id.v_reddot);

            //设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        // The version field is hidden on every row of this list.
        listItemView.tv_version.setVisibility(View.GONE);
        listItemView.tv_time.setText(listItems.get(position).getCREATTIME());
        // Text over 80 chars is cut: a 100-char info shows its first 80 chars plus "...", 83 in
        // all. Empty or null text goes to the else branch and is set unchanged.
        if(!TextUtils.isEmpty(listItems.get(position).getINFO())&&
                listItems.get(position).getINFO().length()>80){
            listItemView.tv_info.setText(listItems.get(position).getINFO().substring(0,80)+"...");
        }else{
            listItemView.tv_info.setText(listItems.get(position).getINFO());
        }

        // Only an ISCUSTOMREAD of exactly "1" hides the dot; any other value shows it.
        listItemView.v_reddot.setVisibility(
            listItems.get(position).getISCUSTOMREAD().equals("1")?
                    View.GONE:View.VISIBLE);

        return convertView;
    }

    //自定义控件集合
    public final class ListItemView {
        public TextView tv_version, tv_time, tv_info;
        public View v_reddot;
    }

}
