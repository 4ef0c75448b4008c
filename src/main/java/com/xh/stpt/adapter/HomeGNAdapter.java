/*
 * Shows at most four HomeGNBean entries, each as a name label and a picture loaded with Glide from
 * the bean's URL. getCount caps the size, so the view never asks for positions after the fourth.
 * getView reuses rows through a holder in the tag and handles null entries in the list.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.HomeGNBean;

import java.util.ArrayList;

public class HomeGNAdapter extends BaseAdapter {
    //数据集合
    private ArrayList<HomeGNBean> list;
    //视图容器
    private LayoutInflater listContainer;
    Context context;

    public HomeGNAdapter(Context context, ArrayList<HomeGNBean> list) {
        listContainer = LayoutInflater.from(context);
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        // 最多显示4项
        if (list.size() > 4) {
            return 4;
        }
        return list.size();
    }

    @Override
    public HomeGNBean getItem(int position) {
        // Returns the bean itself, so it can be null when the list holds null entries.
        return list.get(position);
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
            //获取Item对应的视图
            convertView = listContainer.inflate(R.layout.item_homegn, null);
            //获取对应的控件
            listItemView.StationName = (TextView) convertView
                    .findViewById(R.id.tv_item_type);
            listItemView.iv1 = (ImageView) convertView.findViewById(R.id.iv_1);

            //设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        // A null bean gives an empty label. Otherwise "排名" in the name is replaced with "数据"
        // before display.
        if (list.get(position) != null) {
            listItemView.StationName.setText(list.get(position).getGnName().replace("排名", "数据"));
        } else {
            listItemView.StationName.setText("");
        }

        // Only load the picture when the item is present.
        if (list.get(position) != null) {
            // The picture URL comes straight from the bean; Glide loads it asynchronously into the
            // row's image view.
            Glide.with(context).load(list.get(position).getPicUrl()).into(listItemView.iv1);
        }


        return convertView;
    }

    //自定义控件集合
    public final class ListItemView {
        public TextView StationName;
        public ImageView iv1;

    }

}
