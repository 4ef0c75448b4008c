/*
 * Shows a grid of cities in which each cell carries two separate marks: a saved-favourite icon and
 * a selected style. initscshare reads the saved set back from SharedPreferences as Gson JSON on
 * every getView call, while the selected set is the showlist passed in by the caller. Both tests
 * match cities by CITYCODE. Tapping a cell's ll_pic area hands the city and its position to the
 * SCItemClickListener, and the setters replace the lists and call notifyDataSetChanged so the grid
 * rebinds with the new state.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.stpt.R;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.ZDYCityListBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CitysCSGridAdapter extends BaseAdapter {

    private LayoutInflater listContainer;           //视图容器
    /**
     * Cities shown in the grid; its size drives getCount.
     */
    private List<ZDYCityListBean.DataBeanX.DataBean> listItems;//数据集合
    /**
     * Cities to style as selected. Only matching codes count, so entries that are not in listItems
     * have no effect.
     */
    private List<ZDYCityListBean.DataBeanX.DataBean> showlist;//数据集合

    private Context context;
    /**
     * Saved cities, reloaded by initscshare at the start of every getView, so each cell reflects
     * what is stored when it is bound.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> zdysccitys;
    /**
     * Callback for taps on a cell's ll_pic area; it must be non-null, because onClick calls it
     * without a check.
     */
    CitysCSGridAdapter.SCItemClickListener listener;

    public CitysCSGridAdapter(Context context, List<ZDYCityListBean.DataBeanX.DataBean> listItems, List<ZDYCityListBean.DataBeanX.DataBean> showlist, CitysCSGridAdapter.SCItemClickListener listener) {
        this.context = context;
        //创建视图容器并设置上下文
        this.listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
        this.showlist = showlist;
        this.listener = listener;

    }

    public void setListItems(List<ZDYCityListBean.DataBeanX.DataBean> listItems) {
        this.listItems = listItems;
        this.notifyDataSetChanged();
    }

    public void setShowlist(List<ZDYCityListBean.DataBeanX.DataBean> showlist) {
        this.showlist = showlist;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces both lists before a single notifyDataSetChanged, so the grid rebinds once instead
     * of twice as with the two separate setters.
     */
    public void setlist(List<ZDYCityListBean.DataBeanX.DataBean> listItems, List<ZDYCityListBean.DataBeanX.DataBean> showlist) {
        this.listItems = listItems;
        this.showlist = showlist;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public ZDYCityListBean.DataBeanX.DataBean getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CitysCSGridAdapter.ListItemView holder = null;
        View view_xx = null;
        //自定义视图
        if (convertView == null) {
            holder = new CitysCSGridAdapter.ListItemView();
            //获取list_item布局文件的视图
            view_xx = listContainer.inflate(R.layout.item_cityscsgrid, null);
            //获取控件对象
            holder.tv_name = (TextView) view_xx.findViewById(R.id.tv_name);
            holder.iv_sc = (ImageView)view_xx.findViewById(R.id.iv_sc);
            holder.ll_total = (LinearLayout)view_xx.findViewById(R.id.ll_total);
            holder.ll_pic = (LinearLayout)view_xx.findViewById(R.id.ll_pic);
            //设置控件集到convertView
            view_xx.setTag(holder);
        } else {
            view_xx = convertView;
            holder = (CitysCSGridAdapter.ListItemView) view_xx.getTag();
        }
        // The saved list is reloaded here so the icon follows storage after the listener changes
        // it. The loop below needs zdysccitys set, so this call must come first.
        initscshare();
        boolean isin = false;
        // The loop goes on after a match, so duplicate saved entries do no harm. A saved entry
        // with a null CITYCODE throws NullPointerException at equals, while a null code on the
        // shown city just fails to match.
        for(int i=0;i<zdysccitys.size();i++){
            if(zdysccitys.get(i).getCITYCODE().equals(listItems.get(position).getCITYCODE())){
                isin = true;
            }
        }
        if(isin){
            holder.iv_sc.setImageResource(R.mipmap.sc_y);
        }else{
            holder.iv_sc.setImageResource(R.mipmap.sc_n);

        }
        // A new listener is set on each bind, so a recycled cell reports its current city and
        // position rather than the ones it was first created for.
        holder.ll_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.scclick(listItems.get(position),position);
            }
        });



        //设置文字和图片
        holder.tv_name.setText(listItems.get(position).getCITYNAME());
        boolean exist = false;
        // Same CITYCODE match against showlist. For example, if showlist holds one city whose code
        // equals this cell's, exist becomes true and the cell gets the stationcs_type_select
        // background with white text.
        for(int i=0;i<showlist.size();i++){
            if(showlist.get(i).getCITYCODE().equals(listItems.get(position).getCITYCODE())){
                exist = true;
            }
        }

        //设置选中项
        if(exist){
            holder.ll_total.setBackground(context.getResources().getDrawable(R.drawable.stationcs_type_select));
            holder.tv_name.setTextColor(Color.parseColor("#ffffff"));
        }else{
            holder.ll_total.setBackground(context.getResources().getDrawable(R.drawable.citycs_type_s));
            holder.tv_name.setTextColor(Color.parseColor("#1E1E1E"));
        }

        return view_xx;
    }

    /**
     * Implemented by the caller to handle taps on the favourite area; it receives the tapped city
     * and its grid position.
     */
    public interface SCItemClickListener {
        void scclick(ZDYCityListBean.DataBeanX.DataBean data, int index);
    }
    // 从本地读取收藏的城市列表
    private void initscshare() {
        // The preferences file name joins Config.LoginName and Config.NAME_SX, so each login value
        // reads its own saved list under the key "citysc".
        SharedPreferences sh = context.getSharedPreferences(Config.LoginName+Config.NAME_SX, Context.MODE_PRIVATE);
        String json = sh.getString("citysc","");

        // A missing or empty value gives an empty list, so the match loop in getView runs zero
        // times and every cell shows sc_n.
        if(TextUtils.isEmpty(json)){
            zdysccitys = new ArrayList<>();
        }else{
            // The TypeToken makes Gson build a List of DataBean rather than a list of untyped
            // maps, on which getCITYCODE could not be called.
            Type type = new TypeToken<List<ZDYCityListBean.DataBeanX.DataBean>>(){}.getType();
            zdysccitys = new Gson().fromJson(json,type);
        }

    }

    public final class ListItemView {                //自定义控件集合
        public TextView tv_name;
        public ImageView iv_sc;
        public LinearLayout ll_total;
        public LinearLayout ll_pic;

    }
}
