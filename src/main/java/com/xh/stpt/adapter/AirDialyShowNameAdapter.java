/*
 * Binds a list of date strings to rows that show only each string's day part, and sizes every row
 * to a fixed fraction of Config.height. For each row it searches the forecast list for an entry
 * whose date equals the row's string. In "AQI" mode, a match at index 0 shows v_line and hides
 * v_line2. Any other match restores the visibility both lines had when the row was inflated. Any
 * other type, or no match, hides v_line and shows v_line2. setType switches the mode and redraws
 * every row.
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
import com.xh.stpt.base.net.netbean.AirDialyBean;

import java.util.List;

public class AirDialyShowNameAdapter extends BaseAdapter {



    /**
     * 视图容器
     */
    private LayoutInflater listContainer;

    private Context context;

    private List<String> namelist;

    private List<AirDialyBean.DataBeanX.ForecastDataBean> jblist;


    /**
     * Compared with "AQI" on every getView call, so it must not be null.
     */
    String type ;
    public void setType(String type) {
        this.type = type;
       notifyDataSetChanged();
    }

    public AirDialyShowNameAdapter(Context context, List<String> listItems,List<AirDialyBean.DataBeanX.ForecastDataBean> list,String type)
    {
        this.context = context;
        listContainer= LayoutInflater.from(context);
        this.namelist=listItems;
        this.type=type;
        this.jblist=list;

    }

    @Override
    public int getCount() {
        return namelist.size();
    }

    @Override
    public Object getItem(int position) {
        return namelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemView listItemView;
        if (convertView == null) {// 获取list_item布局文件的视图
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.item_airdialy, null);
            listItemView.tv_duibiname = (TextView)convertView.findViewById(R.id.t_item_dbcity);
            listItemView.ll_all = (LinearLayout)convertView.findViewById(R.id.ll_all);
            listItemView.v_line = (View) convertView.findViewById(R.id.v_line);
            listItemView.v_line2 = (View) convertView.findViewById(R.id.v_line2);
            // Captures both lines' visibility from the layout before any branch below changes
            // them, so a recycled row can be put back to its inflated state.
            listItemView.lineVis = listItemView.v_line.getVisibility();
            listItemView.line2Vis = listItemView.v_line2.getVisibility();
            convertView.setTag(listItemView);
        }else {
            listItemView = (ListItemView)convertView.getTag();
        }
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) listItemView.ll_all.getLayoutParams();
        // Integer division, so a Config.height of 1860 gives rows 60 pixels tall.
        layoutParams.height=Config.height/31;
        listItemView.ll_all.setLayoutParams(layoutParams);
        int flag=-1;
        boolean ok=false;
        // Linear search where the first equal date wins; with no match, flag stays -1 and ok stays
        // false.
        for (int i = 0; i < jblist.size(); i++) {
            if(namelist.get(position).equals(jblist.get(i).getDate())){
                flag=i;
                ok=true;
                break;
            }
        }
        // Characters 8 and 9 of a yyyy-MM-dd string are the day; a string shorter than 10
        // characters makes substring throw.
        listItemView.tv_duibiname.setText(namelist.get(position).substring(8, 10));
        // For AQI rows matching a forecast entry other than the first, both lines get back the
        // visibility they had when the row was inflated.
        if(type.equals("AQI")&&ok){
            if(flag==0){
                listItemView.v_line.setVisibility(View.VISIBLE);
                listItemView.v_line2.setVisibility(View.GONE);
            }else{
                listItemView.v_line.setVisibility(listItemView.lineVis);
                listItemView.v_line2.setVisibility(listItemView.line2Vis);
            }
        }else{
            // Every branch sets both lines, so a recycled row never keeps the lines of a previous
            // position.
            listItemView.v_line.setVisibility(View.GONE);
            listItemView.v_line2.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    public final class ListItemView{
        public TextView tv_duibiname;
        public LinearLayout ll_all;
        public View v_line;
        public View v_line2;
        int lineVis;
        int line2Vis;
    }

}
