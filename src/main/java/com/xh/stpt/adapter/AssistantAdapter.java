/*
 * Renders a fixed four-row table of targets. Each row pairs a label with the pm10, pm25 and day
 * entries at the same index. The constructor rewrites the first three labels from the current
 * year, the current month and yesterday's date via DateTool, and blanks the fourth day entry. Rows
 * alternate white and light grey backgrounds by position.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.util.DateTool;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AssistantAdapter extends BaseAdapter {


    private Context context;

    private LayoutInflater listContainer;

    /**
     * Sized from getCount() in the constructor, so it always has four slots.
     */
    private boolean[] hasChecked;

    /**
     * Starting labels; the constructor replaces the first three, and only the fourth keeps this
     * text.
     */
    private String name[]={"2019年考核目标","1月-6月阶段性目标","1月1日-6月27日实际完成","本月管控目标"};

    /**
     * Replaced by the constructor's argument, as are pm25s and days.
     */
    private String pm10s[]=new String[4];

    private String pm25s[]=new String[4];

    private String days[]=new String[4];

    public final class ListItemView{
        public TextView tv_1;
        public TextView tv_2;
        public TextView tv_21;
        public TextView tv_41;
        public TextView tv_3;
        public TextView tv_31;
        public TextView tv_4;
        public ImageView iv_2;
        public ImageView iv_3;
        public ImageView iv_4;
        public View layout;

    }

    public AssistantAdapter(Context context,String pm10[],String pm25[],String day[])
    {
        this.context = context;
        listContainer= LayoutInflater.from(context);
        // Safe to call before the fields are set, because getCount returns the constant 4.
        hasChecked=new boolean[getCount()];
        pm10s=pm10;
        pm25s=pm25;
        // Arrays are held by reference, so blanking days[3] below also changes the caller's array;
        // a null day array, or one shorter than four entries, makes that write throw.
        days=day;
        name[0]= DateTool.getYear()+"年考核目标";
        // "MM" zero-pads the month, so month 6 gives "06月" and the label "01月-06月阶段性目标".
        SimpleDateFormat formatter = new SimpleDateFormat("MM月");
        Date date=new Date();
        String   vv =formatter.format(date);
        name[1]="01月-"+vv+"阶段性目标";
        // Characters 5–6 must be the month and 8–9 the day, as in yyyy-MM-dd; a shorter string
        // makes substring throw during construction.
        String zuowan=DateTool.getYesterDay();
        // 昨天的月日，保留两位数字
        String  res=zuowan.substring(5,7)+"月"+zuowan.substring(8,10)+"日";
        name[2]="01月01日-"+res+"实际完成";

        // The fourth row shows no day value.
        days[3]="";


    }

    /**
     * Fixed at four to match the length of name; pm10s, pm25s and days need at least four entries
     * each.
     */
    public int getCount() {
        return 4;
    }

    public Object getItem(int arg0) {
        return pm25s[arg0];
    }

    public long getItemId(int arg0) {
        return arg0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ListItemView  listItemView = null;

        if (convertView == null) {
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.list_assistant, null);

            listItemView.tv_1 = (TextView)convertView.findViewById(R.id.tv_1);
            listItemView.tv_2 = (TextView)convertView.findViewById(R.id.tv_2);
            listItemView.tv_3= (TextView)convertView.findViewById(R.id.tv_3);
            listItemView.tv_4 = (TextView)convertView.findViewById(R.id.tv_4);
            listItemView.iv_2=(ImageView)convertView.findViewById(R.id.iv_2);
            listItemView.iv_3=(ImageView)convertView.findViewById(R.id.iv_3);
            listItemView.iv_4=(ImageView)convertView.findViewById(R.id.iv_4);
            listItemView.layout=(View) convertView.findViewById(R.id.layout);
            convertView.setTag(listItemView);
        }else {
            listItemView = (ListItemView)convertView.getTag();
        }



        // Even positions are white and odd ones #f2f2f2, so rows 0 and 2 are white and rows 1 and
        // 3 are grey.
        int color=position % 2 == 0 ? Color.WHITE : Color.parseColor("#f2f2f2");
        listItemView.layout.setBackgroundColor(color);

        // An index past the end of a shorter array is caught and printed, and the remaining cells
        // in that row keep whatever text the reused view already had.
        try {
            listItemView.tv_1.setText(name[position]);
            listItemView.tv_2.setText(pm10s[position]);
            listItemView.tv_3.setText(pm25s[position]);
            listItemView.tv_4.setText(days[position]);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return convertView;
    }

}
