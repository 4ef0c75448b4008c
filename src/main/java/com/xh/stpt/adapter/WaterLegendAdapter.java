/*
 * Fills a legend list from WaterMapBean SzBean entries, one row per water-quality category with
 * its station count, a display name and a matching icon. Rows use item_water_legend with an
 * inflate-once holder kept in the view tag. Every call rewrites the count, name and icon, so a
 * recycled row never shows the previous entry's values. The category label decides both the name
 * and the icon through one switch.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.WaterMapBean;

import java.util.List;

public class WaterLegendAdapter extends BaseAdapter {
    private Context context;                            //运行上下文
    private LayoutInflater listContainer;            //视图容器
    private List<WaterMapBean.DataBean.SzBean> listItems;

    public WaterLegendAdapter(Context context, List<WaterMapBean.DataBean.SzBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);   //创建视图容器并设置上下文
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public WaterMapBean.DataBean.SzBean getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView listItemView = null;
        // The holder is created only with a fresh row; for a recycled row it is read from the tag
        // set when that row was first inflated.
        if (convertView == null) {
            listItemView = new ListItemView();
            //获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.item_water_legend, null);
            //获取控件对象
            listItemView.tv_level_name = (TextView) convertView.findViewById(R.id.tv_level_name);
            listItemView.tv_level_num = (TextView) convertView.findViewById(R.id.tv_level_num);
            listItemView.iv_level = (ImageView) convertView.findViewById(R.id.iv_level);
            //设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        // Appending "" turns the count into a String, so setText shows it as text even when
        // getCOUNT is numeric.
        listItemView.tv_level_num.setText(listItems.get(position).getCOUNT() + "");
        // If SZLB is null, the switch throws. The catch then clears the name and shows the same
        // icon as an unlisted label, so no recycled name or icon is left behind.
        try {
            // Labels arrive both with and without the trailing 类, so each Roman-numeral pair
            // shares a case. The name is built by dropping any 类 and adding 类水, so "Ⅲ类" and "Ⅲ"
            // both show "Ⅲ类水". Icons watermap1 to watermap5 follow classes Ⅰ to Ⅴ.
            switch (listItems.get(position).getSZLB()) {
                case "Ⅰ":
                case "Ⅰ类":
                    listItemView.tv_level_name.setText(listItems.get(position).getSZLB().replace("类", "") + "类水");
                    listItemView.iv_level.setImageResource(R.mipmap.watermap1);
                    break;
                case "Ⅱ":
                case "Ⅱ类":
                    listItemView.tv_level_name.setText(listItems.get(position).getSZLB().replace("类", "") + "类水");
                    listItemView.iv_level.setImageResource(R.mipmap.watermap2);
                    break;
                case "Ⅲ":
                case "Ⅲ类":
                    listItemView.tv_level_name.setText(listItems.get(position).getSZLB().replace("类", "") + "类水");
                    listItemView.iv_level.setImageResource(R.mipmap.watermap3);
                    break;
                case "Ⅳ":
                case "Ⅳ类":
                    listItemView.tv_level_name.setText(listItems.get(position).getSZLB().replace("类", "") + "类水");
                    listItemView.iv_level.setImageResource(R.mipmap.watermap4);
                    break;
                case "Ⅴ":
                case "Ⅴ类":
                    listItemView.tv_level_name.setText(listItems.get(position).getSZLB().replace("类", "") + "类水");
                    listItemView.iv_level.setImageResource(R.mipmap.watermap5);
                    break;
                // These pass and online labels are shown as given and reuse the class Ⅲ icon.
                case "达标":
                case "在线":
                    listItemView.tv_level_name.setText(listItems.get(position).getSZLB());
                    listItemView.iv_level.setImageResource(R.mipmap.watermap3);
                    break;
                // Both spellings show "劣Ⅴ类水" with the watermap6 icon, which 未达标 below also uses.
                case "劣Ⅴ类":
                case "劣Ⅴ":
                    listItemView.tv_level_name.setText(listItems.get(position).getSZLB().replace("类", "") + "类水");
                    listItemView.iv_level.setImageResource(R.mipmap.watermap6);
                    break;
                case "未达标":
                    listItemView.tv_level_name.setText(listItems.get(position).getSZLB());
                    listItemView.iv_level.setImageResource(R.mipmap.watermap6);
                    break;
                // 离线 and any unlisted label both use the watermap7 icon; the default keeps the raw
                // label as the name.
                case "离线":
                    listItemView.tv_level_name.setText("离线");
                    listItemView.iv_level.setImageResource(R.mipmap.watermap7);
                    break;
                default:
                    listItemView.tv_level_name.setText(listItems.get(position).getSZLB());
                    listItemView.iv_level.setImageResource(R.mipmap.watermap7);
                    break;
            }
        } catch (Exception e) {
            listItemView.tv_level_name.setText("");
            listItemView.iv_level.setImageResource(R.mipmap.watermap7);
        }
        return convertView;
    }

    public final class ListItemView {               //自定义控件集合
        public TextView tv_level_name;
        public TextView tv_level_num;
        public ImageView iv_level;
    }
}
