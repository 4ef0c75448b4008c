/*
 * Shows a list of TypeSelectBean items as rows of item_stationtypeselect, each with the bean's
 * name and an image that shows whether it is selected. The list is kept by reference with no
 * setter, so callers that change a bean's selection must call notifyDataSetChanged for the image
 * to update.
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
import com.xh.stpt.base.net.netbean.TypeSelectBean;

import java.util.List;

public class StationTypeSelectAdapter extends BaseAdapter {
    private List<TypeSelectBean> listItems;
    private Context context;//运行上下文
    private LayoutInflater listContainer;//视图容器
    /**
     * Holder cached in the row's tag, so recycled rows skip findViewById.
     */
    public final class ListItemView{
        public TextView tv_cityname;
        public ImageView iv_showname;
    }
    //构造方法
    public StationTypeSelectAdapter(Context context, List<TypeSelectBean> data){
        this.context=context;
        listContainer=LayoutInflater.from(context);
        this.listItems = data;

    }
    @Override
    public int getCount() {
        //返回数据项数目
        return listItems.size();
    }

    @Override
    public TypeSelectBean getItem(int i) {
        return listItems.get(i);
    }

    /**
     * The row id is just the position, so ids change whenever the list order changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ListItemView listItemView=null;
        if(convertView==null){
            listItemView=new ListItemView();
            convertView=listContainer.inflate(R.layout.item_stationtypeselect,null);
            listItemView.tv_cityname=(TextView)convertView.findViewById(R.id.tv_cityname);
            listItemView.iv_showname=(ImageView) convertView.findViewById(R.id.iv_showname);
            convertView.setTag(listItemView);
        }else{
            listItemView=(ListItemView)convertView.getTag();
        }
        //设置文字和图片
        listItemView.tv_cityname.setText(listItems.get(position).getName());
        // Both states set an image, so a recycled row never keeps the previous item's mark:
        // watermapxz when isIsselect is true, watermapwxz otherwise.
        listItemView.iv_showname.setImageResource(listItems.get(position).isIsselect()?R.mipmap.watermapxz:R.mipmap.watermapwxz);
        return convertView;
    }
}
