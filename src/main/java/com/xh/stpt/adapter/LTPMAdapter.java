/*
 * Shows a city ranking list. Each row gets a rank number, city name, composite index, quality
 * level, primary pollutant, and an AQI value whose background comes from ColorUtils.settvaqibg.
 * Views are inflated once and reused through a holder kept in the tag, and every field is rebound
 * on each getView call.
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
import com.xh.stpt.base.net.netbean.LanTianBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.List;

public class LTPMAdapter extends BaseAdapter {
    private LayoutInflater listContainer;//视图容器
    private Context context;
    private List<LanTianBean.DataBean.RankBean.JinriBean> listItems;

    public LTPMAdapter(Context context, List<LanTianBean.DataBean.RankBean.JinriBean> listItems) {
        this.context = context; //传递上下文
        listContainer = LayoutInflater.from(context);//创建视图容器并设置上下文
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemView holder;
        if (convertView == null) {
            holder = new ListItemView();// 获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.item_ltpm, null);
            holder.tv_pm = convertView.findViewById(R.id.tv_pm);
            holder.tv_cs = convertView.findViewById(R.id.tv_cs);
            holder.tv_zhzs = convertView.findViewById(R.id.tv_zhzs);
            holder.tv_level = convertView.findViewById(R.id.tv_level);
            holder.tv_aqi = convertView.findViewById(R.id.tv_aqi);
            holder.tv_sywrw = convertView.findViewById(R.id.tv_sywrw);
            convertView.setTag(holder);
        } else {
            holder = (ListItemView) convertView.getTag();
        }
        // The addition runs before the string concatenation, so a RANK of 0 displays as "1"; RANK
        // is therefore read as zero-based.
        holder.tv_pm.setText(listItems.get(position).getRANK()+1 + "");
        holder.tv_level.setText(listItems.get(position).getAQITYPE());
        holder.tv_cs.setText(listItems.get(position).getCITYNAME());
        holder.tv_zhzs.setText(listItems.get(position).getAIRINDEX_2() + "");
        // The background is chosen from the AQI value before the number itself is set as text.
        ColorUtils.settvaqibg(context,holder.tv_aqi,listItems.get(position).getAQI());
        holder.tv_aqi.setText(listItems.get(position).getAQI() + "");
        // TextUtils.isEmpty is true for both null and "", and either case shows "--"; otherwise
        // the pollutant code goes through XiabiaoUtil.getxb.
        if (TextUtils.isEmpty(listItems.get(position).getPRIPOLLUTE())) {
            holder.tv_sywrw.setText("--");
        } else {
            holder.tv_sywrw.setText(XiabiaoUtil.getxb(listItems.get(position).getPRIPOLLUTE()));
        }
        // The badge follows the list position, not the RANK field. The first three rows get a01,
        // a02 and a03, and every later row gets a04, so badges match the shown ranks only when the
        // list is sorted by RANK.
        if (position == 0) {
            holder.tv_pm.setBackgroundResource(R.mipmap.a01);
        } else if (position == 1) {
            holder.tv_pm.setBackgroundResource(R.mipmap.a02);
        } else if (position == 2) {
            holder.tv_pm.setBackgroundResource(R.mipmap.a03);
        } else
            holder.tv_pm.setBackgroundResource(R.mipmap.a04);

        return convertView;
    }

    public final class ListItemView {
        public TextView tv_pm;
        public TextView tv_cs;
        public TextView tv_zhzs;
        public TextView tv_level;
        public TextView tv_aqi;
        public TextView tv_sywrw;


    }
}
