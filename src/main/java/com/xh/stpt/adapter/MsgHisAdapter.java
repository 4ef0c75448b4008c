/*
 * Shows message history as chat rows, placing the current account's messages on the right and
 * everyone else's on the left. The data is shown in reverse, so its last element appears at the
 * top. Each bind makes exactly one of the two containers visible. Views are reused through a
 * holder in the tag.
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
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.MsgHisBean;

import java.util.List;

public class MsgHisAdapter extends BaseAdapter {
    private LayoutInflater listContainer;//视图容器
    private Context context;
    private List<MsgHisBean.DataBean> listItems;

    public MsgHisAdapter(Context context, List<MsgHisBean.DataBean> list) {
        this.context = context; //传递上下文
        listContainer = LayoutInflater.from(context);//创建视图容器并设置上下文
        this.listItems = list;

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemView holder;
        if (convertView == null) {
            holder = new ListItemView();// 获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.item_msghis, null);
            holder.tv_time_right = convertView.findViewById(R.id.tv_timeright);
            holder.tv_info_right = convertView.findViewById(R.id.tv_info_right);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_info = convertView.findViewById(R.id.tv_info);
            holder.ll_left = convertView.findViewById(R.id.ll_left);
            holder.ll_ight = convertView.findViewById(R.id.ll_right);
            convertView.setTag(holder);
        } else {
            holder = (ListItemView) convertView.getTag();
        }

        // This reverses the order: with 3 items, position 0 reads index 2 and position 2 reads
        // index 0.
        MsgHisBean.DataBean bean = listItems.get(listItems.size() - 1 - position);
        // The account is compared with Config.Account at bind time; getAccount() must not return
        // null, because equals is called on its result.
        if(bean.getAccount().equals(Config.Account)){
            // Both containers are set in each branch because a recycled row may have shown the
            // other side before.
            holder.ll_left.setVisibility(View.GONE);
            holder.ll_ight.setVisibility(View.VISIBLE);
        holder.tv_time_right.setText(bean.getCreatetime());
        holder.tv_info_right.setText(bean.getMsginfo());
        }else{
            holder.ll_left.setVisibility(View.VISIBLE);
            holder.ll_ight.setVisibility(View.GONE);
            holder.tv_time.setText(bean.getCreatetime());
            holder.tv_info.setText(bean.getMsginfo());
        }

        return convertView;
    }

    public final class ListItemView {
        public TextView tv_time_right,tv_info_right,tv_time,tv_info;
        public LinearLayout ll_left,ll_ight;
    }
}
