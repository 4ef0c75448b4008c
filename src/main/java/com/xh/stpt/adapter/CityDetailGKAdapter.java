/*
 * Renders one row per monitoring station, with its name, AQI and six pollutant readings. The
 * name's text size shrinks as the name gets longer. The AQI cell's background comes from
 * ColorUtils and its text colour from the AQI level. Each pollutant cell turns red when its text
 * equals the matching maximum in maxheight, which is keyed "pm25", "pm10", "co", "o3", "so2" and
 * "no2". A non-empty *_S field gives that pollutant's cell a grey background. Missing readings
 * show "-" via getString.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.CityDetailBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 城市详情
 */
public class CityDetailGKAdapter extends BaseAdapter {


    /**
     * 上下文
     */
    private Context context;
    /**
     * 视图容器
     */
    private LayoutInflater listContainer;

    private List<CityDetailBean.DataBeanXX.StationrealdataBean> listItems;
    /**
     * Highest value per pollutant under lowercase keys; a missing key gives null, which
     * String.valueOf renders as the text null before NumberUtil trims it.
     */
    HashMap<String, Double> maxheight;


    public CityDetailGKAdapter(Context context, List<CityDetailBean.DataBeanXX.StationrealdataBean> listItems, HashMap<String, Double> maxheight)
    {
        this.context = context;
        listContainer= LayoutInflater.from(context);

        this.listItems=listItems;

        this.maxheight=maxheight;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemView listItemView;
        if (convertView == null) {// 获取list_item布局文件的视图
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.item_citydetail_gk, null);
            listItemView.t_city = (TextView) convertView.findViewById(R.id.t_city);
            listItemView.t_aqi = (TextView) convertView.findViewById(R.id.t_aqi);
            listItemView.t_pm25 = (TextView) convertView.findViewById(R.id.t_pm25);
            listItemView.t_pm10 = (TextView) convertView.findViewById(R.id.t_pm10);
            listItemView.t_co = (TextView) convertView.findViewById(R.id.t_co);
            listItemView.t_o3 = (TextView) convertView.findViewById(R.id.t_o3);
            listItemView.t_so2 = (TextView) convertView.findViewById(R.id.t_so2);
            listItemView.t_no2 = (TextView) convertView.findViewById(R.id.t_no2);

            convertView.setTag(listItemView);
        }else {
            listItemView = (ListItemView)convertView.getTag();
        }

        // TextUtils.isEmpty covers both null and "", and either one shows "--" at 14dp.
        if (TextUtils.isEmpty(listItems.get(position).getSTATIONNAME())) {
            listItemView.t_city.setText("--");
            listItemView.t_city.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }else{

            listItemView.t_city.setText(listItems.get(position).getSTATIONNAME());
            // More than 8 characters gives 10dp, 5 to 8 gives 12dp, and up to 4 gives 14dp; a
            // 6-character name gets 12dp. Every branch sets a size, so recycled rows reset it.
            if(listItems.get(position).getSTATIONNAME().length()>8){
                listItemView.t_city.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }else if(listItems.get(position).getSTATIONNAME().length()>4){
                listItemView.t_city.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }else{
                listItemView.t_city.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
        }

        // getAQI() must not be null; "--" means no reading and shows 离线 on the "-1" background
        // with black text.
        if(listItems.get(position).getAQI().equals("--")){
            listItemView.t_aqi.setText("离线");
            ColorUtils.settvaqibg(context, listItemView.t_aqi, "-1");
            listItemView.t_aqi.setTextColor(Color.BLACK);
        }else{
            listItemView.t_aqi.setText(listItems.get(position).getAQI());
            List<Integer> vlist=new ArrayList<Integer>();


            try {
                // parseInt rejects decimal or non-numeric AQI text, so a value such as "85.5" goes
                // to the catch and gets the "-1" background and black text, even though
                // parseDouble below would accept it.
                ColorUtils.settvaqibg(context,listItemView.t_aqi,Integer.parseInt(listItems.get(position).getAQI()));
                String s= "" + ColorUtils.getlevel(Double.parseDouble(listItems.get(position).getAQI()),"aqi");
                // Levels 0 to 3 get black text; 4, 5, 6 and any other string get white.
                switch (s){
                    case "0":
                        listItemView.t_aqi.setTextColor(Color.BLACK);
                        break;
                    case "1":
                        listItemView.t_aqi.setTextColor(Color.BLACK);
                        break;
                    case "2":
                        listItemView.t_aqi.setTextColor(Color.BLACK);
                        break;
                    case "3":
                        listItemView.t_aqi.setTextColor(Color.BLACK);
                        break;
                    case "4":
                        listItemView.t_aqi.setTextColor(Color.WHITE);
                        break;
                    case "5":
                        listItemView.t_aqi.setTextColor(Color.WHITE);
                        break;
                    case "6":
                        listItemView.t_aqi.setTextColor(Color.WHITE);
                        break;
                    default:
                        listItemView.t_aqi.setTextColor(Color.WHITE);
                }


            }catch (Exception e)
            {
                ColorUtils.settvaqibg(context,listItemView.t_aqi,"-1");
                listItemView.t_aqi.setTextColor(Color.BLACK);
            }
        }

        listItemView.t_pm25.setText(getString(listItems.get(position).getPM25()));
        // Red when the shown text equals the trimmed maximum; the reading itself is compared as
        // received, without the trimming applied to CO below.
        if((getString(listItems.get(position).getPM25())).equals(NumberUtil.subZeroAndDot(""+String.valueOf(maxheight.get("pm25"))))){
            listItemView.t_pm25.setTextColor(Color.parseColor("#ff0000"));
        }else{
            listItemView.t_pm25.setTextColor(Color.parseColor("#1f1f1f"));
        }
        // Both branches set a background, so a recycled cell loses a stale grey.
        if(!TextUtils.isEmpty(listItems.get(position).getPM25_S())){
            listItemView.t_pm25.setBackgroundColor(Color.parseColor("#929292"));
        }else{
            listItemView.t_pm25.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // PM10 follows the same red-text and grey-background rules as PM2.5, using the "pm10" key
        // and PM10_S.
        listItemView.t_pm10.setText(getString(listItems.get(position).getPM10()));
        if((getString(listItems.get(position).getPM10())).equals(NumberUtil.subZeroAndDot(""+String.valueOf(maxheight.get("pm10"))))){
            listItemView.t_pm10.setTextColor(Color.parseColor("#ff0000"));
        }else{
            listItemView.t_pm10.setTextColor(Color.parseColor("#1f1f1f"));
        }
        if(!TextUtils.isEmpty(listItems.get(position).getPM10_S())){
            listItemView.t_pm10.setBackgroundColor(Color.parseColor("#929292"));
        }else{
            listItemView.t_pm10.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The CO text is trimmed of zeros for display, and the red check compares the same trimmed
        // value, so "1.20" is shown as "1.2" and matches a maximum of 1.2.
        listItemView.t_co.setText(subZeroAndDot(getString(listItems.get(position).getCO())));
        if((subZeroAndDot(getString(listItems.get(position).getCO()))).equals(NumberUtil.subZeroAndDot(""+String.valueOf(maxheight.get("co"))))){
            listItemView.t_co.setTextColor(Color.parseColor("#ff0000"));
        }else{
            listItemView.t_co.setTextColor(Color.parseColor("#1f1f1f"));
        }
        if(!TextUtils.isEmpty(listItems.get(position).getCO_S())){
            listItemView.t_co.setBackgroundColor(Color.parseColor("#929292"));
        }else{
            listItemView.t_co.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // O3, SO2 and NO2 each repeat the PM2.5 pattern with their own maxheight key and *_S
        // field.
        listItemView.t_o3.setText(getString(listItems.get(position).getO3()));
        if((getString(listItems.get(position).getO3())).equals(NumberUtil.subZeroAndDot(""+String.valueOf(maxheight.get("o3"))))){
            listItemView.t_o3.setTextColor(Color.parseColor("#ff0000"));
        }else{
            listItemView.t_o3.setTextColor(Color.parseColor("#1f1f1f"));
        }
        if(!TextUtils.isEmpty(listItems.get(position).getO3_S())){
            listItemView.t_o3.setBackgroundColor(Color.parseColor("#929292"));
        }else{
            listItemView.t_o3.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        listItemView.t_so2.setText(getString(listItems.get(position).getSO2()));
        if((getString(listItems.get(position).getSO2())).equals(NumberUtil.subZeroAndDot(""+String.valueOf(maxheight.get("so2"))))){
            listItemView.t_so2.setTextColor(Color.parseColor("#ff0000"));
        }else{
            listItemView.t_so2.setTextColor(Color.parseColor("#1f1f1f"));
        }
        if(!TextUtils.isEmpty(listItems.get(position).getSO2_S())){
            listItemView.t_so2.setBackgroundColor(Color.parseColor("#929292"));
        }else{
            listItemView.t_so2.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        listItemView.t_no2.setText(getString(listItems.get(position).getNO2()));
        if((getString(listItems.get(position).getNO2())).equals(NumberUtil.subZeroAndDot(""+String.valueOf(maxheight.get("no2"))))){
            listItemView.t_no2.setTextColor(Color.parseColor("#ff0000"));
        }else{
            listItemView.t_no2.setTextColor(Color.parseColor("#1f1f1f"));
        }
        if(!TextUtils.isEmpty(listItems.get(position).getNO2_S())){
            listItemView.t_no2.setBackgroundColor(Color.parseColor("#929292"));
        }else{
            listItemView.t_no2.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        return convertView;
    }


    /**
     * Trims only when a dot appears after the first character: "1.20" becomes "1.2", and "3.0"
     * becomes "3." and then "3". "100" has no dot and stays unchanged, and ".50" is left as is
     * because indexOf returns 0. The anchored pattern removes the whole trailing run of zeros, so
     * "10.00" becomes "10".
     */
    public String subZeroAndDot(String s){
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Null or empty input gives "-"; any other value is returned unchanged, so "0" stays "0".
     */
    private String getString(String value){

        if(TextUtils.isEmpty(value)){
            return "-";
        }
        return value;
    }


    /**
     * ListItemView
     */
    public final class ListItemView{
        public LinearLayout ll;
        public TextView t_num;
        public TextView t_city;
        public TextView t_aqi;
        public TextView t_pm25;
        public TextView t_pm10;
        public TextView t_co;
        public TextView t_o3;
        public TextView t_so2;
        public TextView t_no2;
    }

}
