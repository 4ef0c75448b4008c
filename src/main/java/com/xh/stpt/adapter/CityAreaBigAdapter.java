/*
 * Lists cities by name and marks the current one. A row whose getCITYNAME() equals citycode gets a
 * light blue background, and every other row gets white. setCitycode changes the marked name and
 * redraws every row. If two entries share that name, both are marked.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.MapCityListBean;

import java.util.List;

public class CityAreaBigAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater listContainer;
    private List<MapCityListBean.DataBean> listItems;

    /**
     * Matched against each row's getCITYNAME(); a null value marks no row.
     */
    String citycode;

    public void setCitycode(String citycode) {
        this.citycode = citycode;
        notifyDataSetChanged();
    }

    public CityAreaBigAdapter(Context context, List<MapCityListBean.DataBean> listItems, String citycode)
    {
        this.context = context;
        listContainer= LayoutInflater.from(context);
        this.listItems=listItems;
        // The list is held by reference, so later edits need notifyDataSetChanged before they
        // show.
        this.citycode=citycode;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public MapCityListBean.DataBean getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemView listItemView;
        if (convertView == null) {
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.item_cityname, null);
            listItemView.tv1 = (TextView) convertView.findViewById(R.id.tv_spinner);
            convertView.setTag(listItemView);
        }else {
            listItemView = (ListItemView)convertView.getTag();
        }

        // A null city name shows as empty text here but throws at the equals call below.
        listItemView.tv1.setText(listItems.get(position).getCITYNAME());

        // Both branches set the background, so a recycled row drops a highlight from its earlier
        // position.
        if(listItems.get(position).getCITYNAME().equals(citycode)){

            listItemView.tv1.setBackgroundColor(Color.parseColor("#ECF1FE"));
        }else{
            listItemView.tv1.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        return convertView;
    }

    /**
     * ListItemView
     */
    public final class ListItemView{
        public LinearLayout ll;
        public TextView tv1;
    }

}
