/*
 * Shows a read-only list of feedback attachment images loaded from the server. Each row reuses the
 * item_pic layout and builds the image URL by putting Config.API_SERVER in front of the
 * attachment's save path. The image is loaded with Glide, and the delete icon stays hidden.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xh.stpt.R;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.FeedBackDetailBean;

import java.util.List;

public class PicListShopAdapter extends BaseAdapter {
    private LayoutInflater listContainer;//视图容器
    private Context context;
    private List<FeedBackDetailBean.DataBean.ATTSBean> listItems;

    public PicListShopAdapter(Context context, List<FeedBackDetailBean.DataBean.ATTSBean> listItems) {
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
            convertView = listContainer.inflate(R.layout.item_pic, null);
           holder.iv_pic = convertView.findViewById(R.id.iv_pic);
           holder.iv_deletepic = convertView.findViewById(R.id.iv_deletepic);


            convertView.setTag(holder);
        } else {
            holder = (ListItemView) convertView.getTag();
        }


            // This is plain string concatenation: the save path is appended to the server base
            // unchanged, so any separator between them has to come from one of the two values.
            Glide.with(context).load(Config.API_SERVER+listItems.get(position).getSavepath()).into(holder.iv_pic);

            // The icon is hidden on every bind, so no row in this list offers deletion.
            holder.iv_deletepic.setVisibility(View.GONE);


        return convertView;
    }

    public final class ListItemView {
        public ImageView iv_pic,iv_deletepic;

    }

}
