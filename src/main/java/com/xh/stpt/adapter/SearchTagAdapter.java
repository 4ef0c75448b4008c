/*
 * Binds a list of tag search results to rows of the item_searchtag layout, one row per DataBean in
 * the list passed to the constructor. The adapter keeps that list by reference and has no setter,
 * so the caller must call notifyDataSetChanged itself after changing the list. Each row shows the
 * bean's main name and model name in two text views cached in a ListItemView holder.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.TagSearchBean;

import java.util.List;

public class SearchTagAdapter extends BaseAdapter {
    private List<TagSearchBean.DataBean> bean;
    private Context context;//运行上下文
    private LayoutInflater listContainer;//视图容器

    /**
     * Holder stored as the row view's tag, so a recycled row reuses its text views instead of
     * calling findViewById again.
     */
    public final class ListItemView{
        public TextView tv_type;
        public TextView tv_name;
    }
    //构造方法
    public SearchTagAdapter(Context context, List<TagSearchBean.DataBean> data){
        this.context=context;
        listContainer=LayoutInflater.from(context);
        this.bean = data;

    }
    @Override
    public int getCount() {
        //返回数据项数目
        return bean.size();
    }

    @Override
    public TagSearchBean.DataBean getItem(int i) {
        return bean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ListItemView listItemView=null;
        if(convertView==null){
            listItemView=new ListItemView();
            convertView=listContainer.inflate(R.layout.item_searchtag,null);
            listItemView.tv_type=(TextView)convertView.findViewById(R.id.tv_type);
            listItemView.tv_name=(TextView)convertView.findViewById(R.id.tv_name);
            convertView.setTag(listItemView);
        }else{
            listItemView=(ListItemView)convertView.getTag();
        }
        //设置文字
        listItemView.tv_name.setText(bean.get(position).getMainName());
        listItemView.tv_type.setText(bean.get(position).getModelName());
        return convertView;
    }
}
