/*
 * Lists rows that each show a city name, a type name and a pollutant name. A row whose pollutant
 * name is "无" gets a muted background and type color. Any other value gets the alert drawable and
 * color. All texts and both styles are set on every bind, so recycled rows do not keep the style
 * of an earlier position.
 */
package com.xh.stpt.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.TuNCBean;

import java.util.List;

public class TucbAdapter extends BaseAdapter {
    private List<TuNCBean.DataBean.DataCBQIKTJBean> listItems;// 数据源
    private Context context;
    private LayoutInflater listContainer; // 视图容器

    public final class ListItemView { // 自定义控件集合
        public TextView tv_cityname,tv_cbyzcolor,tv_csname;
        public LinearLayout ll_bg;
    }

    /**
     * 实例化Adapter
     *
     * @param context   上下文
     * @param listItems 适配器的所有数据源
     */
    public TucbAdapter(Context context, List<TuNCBean.DataBean.DataCBQIKTJBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    @Override
    public int getCount() {

        // One row per entry, in the order given.
        return listItems.size();// 返回数组的长度
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // ListItemView class 用来缓冲视图 convertView
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 自定义视图
        ListItemView listItemView = null;
        if (convertView == null) {
            // 获取list_item布局文件的视图
            listItemView = new ListItemView();
            // 获取控件对象
            convertView = listContainer.inflate(R.layout.item_tucb, null);

            listItemView.tv_cityname = (TextView) convertView.findViewById(R.id.tv_cityname);
            listItemView.tv_cbyzcolor = (TextView) convertView.findViewById(R.id.tv_cbyzcolor);
            listItemView.tv_csname = (TextView) convertView.findViewById(R.id.tv_csname);
            // ll_bg is the row container whose background drawable changes with the pollutant
            // value.
            listItemView.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        // 设置文字和背景

        listItemView.tv_cityname.setText(listItems.get(position).getCITYNAME());
        listItemView.tv_cbyzcolor.setText(listItems.get(position).getTYPENAME());
        listItemView.tv_csname.setText(listItems.get(position).getPOLLUTANT_NAME());

        // The match is exact, with the literal "无" as the only value that picks the muted style.
        // equals is called on getPOLLUTANT_NAME(), so that value must be non-null.
        if(listItems.get(position).getPOLLUTANT_NAME().equals("无")){
            listItemView.ll_bg.setBackground(context.getResources().getDrawable(R.drawable.tu_nongcun_jgw));
            listItemView.tv_cbyzcolor.setTextColor(Color.parseColor("#868686"));
        }else {
            // Both branches set the drawable and the text color, because a recycled row keeps the
            // style it had for its previous position.
            listItemView.ll_bg.setBackground(context.getResources().getDrawable(R.drawable.tu_nongcun_jg));
            listItemView.tv_cbyzcolor.setTextColor(Color.parseColor("#fc3838"));
        }
        return convertView;
    }

}
