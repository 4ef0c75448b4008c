/*
 * Fills a two-column grid with GDYCItysBean entries, each cell showing a count, a name, a
 * background gradient and an icon picked by the entry's city code. getView reuses cells through a
 * holder in the tag and sets every part on each call. A recycled cell therefore takes the new
 * entry's colours and icon. The gradient alternates by grid row rather than by position, so both
 * cells of one row share a pair of colours.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xh.stpt.R;
import com.xh.stpt.base.net.GDYCItysBean;
import com.xh.stpt.base.util.ColorUtils;

import java.util.List;

public class GDYAdapter extends BaseAdapter {
    private List<GDYCItysBean.DataBean> listItems;//数据集合
    private LayoutInflater listContainer;//视图容器
    private Context context;

    /**
     * The list is kept by reference and there is no setter. New data needs either a new adapter or
     * an edit to that list followed by notifyDataSetChanged.
     */
    public GDYAdapter(Context context, List<GDYCItysBean.DataBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.item_gdy, null);
            //获取控件对象
            listItemView.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            listItemView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            listItemView.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            listItemView.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
            //设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        // Concatenating with an empty string turns the count into a String for setText, whatever
        // type getCOUNT returns.
        listItemView.tv_num.setText(listItems.get(position).getCOUNT()+"");
        listItemView.tv_name.setText(listItems.get(position).getCITYNAME());

        // The grid has two columns, so position/2 is the grid row; even grid rows take the first
        // gradient and odd rows the second.
        if((position/2)%2==0){
            // For example, positions 0 and 1 are row 0 and get this pair; 2 and 3 are row 1 and
            // take the else pair; 4 and 5 are row 2 and come back here.
            ColorUtils.setJBbg2(listItemView.ll_bg, Color.parseColor("#F8F9FD"),Color.parseColor("#F4F6F8"));
        }else{
            ColorUtils.setJBbg2(listItemView.ll_bg, Color.parseColor("#F4F8FE"),Color.parseColor("#F1F7FC"));
        }

        // Each listed code maps to its own mipmap icon. Matching is on the exact string, so a code
        // with different digits, spaces or padding goes to the default case.
        switch (listItems.get(position).getCITYCODE()) {
            case "130100000":
                Glide.with(context).load(R.mipmap.sjz).into(listItemView.iv_icon);
                break;
            case "130200000":
                Glide.with(context).load(R.mipmap.tangshan).into(listItemView.iv_icon);
                break;
            case "130300000":
                Glide.with(context).load(R.mipmap.qinhuangdao).into(listItemView.iv_icon);
                break;
            case "130400000":
                Glide.with(context).load(R.mipmap.handan).into(listItemView.iv_icon);
                break;
            case "130500000":
                Glide.with(context).load(R.mipmap.xingtai).into(listItemView.iv_icon);
                break;
            case "130600000":
                Glide.with(context).load(R.mipmap.baoding).into(listItemView.iv_icon);
                break;
            case "130700000":
                Glide.with(context).load(R.mipmap.zhangjiakou).into(listItemView.iv_icon);
                break;
            case "130800000":
                Glide.with(context).load(R.mipmap.chengde).into(listItemView.iv_icon);
                break;
            case "130900000":
                Glide.with(context).load(R.mipmap.cangzhou).into(listItemView.iv_icon);
                break;

            case "131000000":
                Glide.with(context).load(R.mipmap.langfang).into(listItemView.iv_icon);
                break;
            case "131100000":
                Glide.with(context).load(R.mipmap.hengshui).into(listItemView.iv_icon);
                break;
            case "133100000":
                Glide.with(context).load(R.mipmap.xiongan).into(listItemView.iv_icon);
                break;
            case "138100000":
                Glide.with(context).load(R.mipmap.xinji).into(listItemView.iv_icon);
                break;
            case "138200000":
                Glide.with(context).load(R.mipmap.dingzhou).into(listItemView.iv_icon);
                break;
            // Any code not listed gets the generic icon. A recycled cell is still given an icon,
            // so it never keeps the one from its previous entry.
            default:
                Glide.with(context).load(R.mipmap.icon_012).into(listItemView.iv_icon);
                break;
        }



        return convertView;
    }

    //自定义控件集合
    public final class ListItemView {
        public TextView tv_num,tv_name;
        public ImageView iv_icon;
        public LinearLayout ll_bg;
    }

}
