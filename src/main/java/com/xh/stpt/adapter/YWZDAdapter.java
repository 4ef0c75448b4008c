/*
 * Binds a list of monitoring-station readings into rows inflated from item_ywzd, with the same
 * recycled-row holder pattern. getView sets the station name at a font size chosen by its length.
 * It sets the AQI cell's background and text color from the AQI's numeric value, and fills six
 * pollutant cells through getString so that empty values show as a dash. Each pollutant has a
 * companion _S field: when that field is non-empty the cell turns gray, and otherwise white. The
 * helpers subZeroAndDot and getString only format strings and touch no state.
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
import com.xh.stpt.base.net.netbean.YWZDBean;
import com.xh.stpt.base.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点空气质量列表适配器
 */
public class YWZDAdapter extends BaseAdapter {
    private LayoutInflater listContainer;           //视图容器
    private List<YWZDBean.DataBean> listItems;            //列表集合
    private Context context;

    public YWZDAdapter(Context context, List<YWZDBean.DataBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context); //创建视图容器并设置上下文
        this.listItems = listItems;
    }

    public int getCount() {
        return listItems.size();
    }

    public Object getItem(int position) {
        return listItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Each branch below sets both text and colors for every cell it touches, because a recycled
     * row would otherwise keep the previous station's colors and sizes.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();
            //获取列表项视图
            convertView = listContainer.inflate(R.layout.item_ywzd, null);
            listItemView.t_city = (TextView) convertView.findViewById(R.id.t_city);
            listItemView.t_aqi = (TextView) convertView.findViewById(R.id.t_aqi);
            listItemView.t_pm25 = (TextView) convertView.findViewById(R.id.t_pm25);
            listItemView.t_pm10 = (TextView) convertView.findViewById(R.id.t_pm10);
            listItemView.t_co = (TextView) convertView.findViewById(R.id.t_co);
            listItemView.t_o3 = (TextView) convertView.findViewById(R.id.t_o3);
            listItemView.t_so2 = (TextView) convertView.findViewById(R.id.t_so2);
            listItemView.t_no2 = (TextView) convertView.findViewById(R.id.t_no2);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        // Empty or null shows "--" at 14dip; otherwise a name longer than 8 characters uses 10dip,
        // 5 to 8 characters use 12dip and up to 4 use 14dip, so a 6-character name is drawn at
        // 12dip.
        if (TextUtils.isEmpty(listItems.get(position).getSTATIONNAME())) {
            listItemView.t_city.setText("--");
            listItemView.t_city.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            listItemView.t_city.setText(listItems.get(position).getSTATIONNAME());
            if (listItems.get(position).getSTATIONNAME().length() > 8) {
                listItemView.t_city.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            } else {
                if (listItems.get(position).getSTATIONNAME().length() > 4) {
                    listItemView.t_city.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                } else {
                    listItemView.t_city.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
            }
        }
        // A literal "--" AQI shows the offline text on the "-1" background; getAQI() must not be
        // null here, because equals is called on it directly.
        if (listItems.get(position).getAQI().equals("--")) {
            listItemView.t_aqi.setText("离线");
            ColorUtils.settvaqibg(context, listItemView.t_aqi, "-1");
            listItemView.t_aqi.setTextColor(Color.BLACK);
        } else {
            listItemView.t_aqi.setText(listItems.get(position).getAQI());
            // The net effect of the two switches is that getlevel levels 0 to 3 give black text,
            // while levels 4 to 6 or any other value give white text.
            List<String> t_aqilist = new ArrayList<>();
            try {
                // Integer.parseInt runs first in the try, so a decimal AQI such as "35.5" throws
                // NumberFormatException at once; the catch then sets the "-1" background and black
                // text while the cell still reads "35.5".
                ColorUtils.settvaqibg(context, listItemView.t_aqi, Integer.parseInt(listItems.get(position).getAQI()));
                int wk = ColorUtils.getlevel(Double.parseDouble(listItems.get(position).getAQI()), "aqi");
                switch ("" + wk) {
                    case "1":
                        t_aqilist.add("1");
                        t_aqilist.add("#000000");
                        break;
                    case "2":
                        t_aqilist.add("2");
                        t_aqilist.add("#000000");
                        break;
                    case "3":
                        t_aqilist.add("3");
                        t_aqilist.add("#000000");
                        break;
                    case "4":
                        t_aqilist.add("4");
                        t_aqilist.add("#ffffff");
                        break;
                    case "5":
                        t_aqilist.add("5");
                        t_aqilist.add("#ffffff");
                        break;
                    case "6":
                        t_aqilist.add("6");
                        t_aqilist.add("ffffff");
                        break;
                    case "0":
                        t_aqilist.add("0");
                        t_aqilist.add("#000000");
                        break;
                    default:
                        t_aqilist.add("-1");
                        t_aqilist.add("#ffffff");
                        break;
                }
                switch (t_aqilist.get(0)) {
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
                        break;
                }
            } catch (Exception e) {
                // Any failure in parsing or in the ColorUtils calls ends here and falls back to
                // the offline background and black text, but the raw AQI text set above stays.
                ColorUtils.settvaqibg(context, listItemView.t_aqi, "-1");
                listItemView.t_aqi.setTextColor(Color.BLACK);
            }
        }
        // A null or empty value shows "-" through getString. White is set explicitly in the else
        // branch so that a recycled row does not keep the gray of a previous station.
        listItemView.t_pm25.setText(getString(listItems.get(position).getPM25()));
        if (!TextUtils.isEmpty(listItems.get(position).getPM25_S())) {
            listItemView.t_pm25.setBackgroundColor(Color.parseColor("#929292"));
        } else {
            listItemView.t_pm25.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        listItemView.t_pm10.setText(getString(listItems.get(position).getPM10()));
        if (!TextUtils.isEmpty(listItems.get(position).getPM10_S())) {
            listItemView.t_pm10.setBackgroundColor(Color.parseColor("#929292"));
        } else {
            listItemView.t_pm10.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // CO also goes through subZeroAndDot, so its trailing zeros are trimmed.
        listItemView.t_co.setText(subZeroAndDot(getString(listItems.get(position).getCO())));
        if (!TextUtils.isEmpty(listItems.get(position).getCO_S())) {
            listItemView.t_co.setBackgroundColor(Color.parseColor("#929292"));
        } else {
            listItemView.t_co.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        listItemView.t_o3.setText(getString(listItems.get(position).getO3()));
        if (!TextUtils.isEmpty(listItems.get(position).getO3_S())) {
            listItemView.t_o3.setBackgroundColor(Color.parseColor("#929292"));
        } else {
            listItemView.t_o3.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        listItemView.t_so2.setText(getString(listItems.get(position).getSO2()));
        if (!TextUtils.isEmpty(listItems.get(position).getSO2_S())) {
            listItemView.t_so2.setBackgroundColor(Color.parseColor("#929292"));
        } else {
            listItemView.t_so2.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        listItemView.t_no2.setText(getString(listItems.get(position).getNO2()));
        if (!TextUtils.isEmpty(listItems.get(position).getNO2_S())) {
            listItemView.t_no2.setBackgroundColor(Color.parseColor("#929292"));
        } else {
            listItemView.t_no2.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        return convertView;
    }

    /**
     * Trims trailing zeros and then a trailing dot, but only when a dot appears after the first
     * character: "1.500" becomes "1.5" and "2.000" becomes "2", while "10", "-" and ".50" come
     * back unchanged. It is called on getString output, which is never null.
     */
    public String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            // The pattern is anchored at the end, so every trailing zero goes even though the
            // quantifier is reluctant.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    private String getString(String value) {
        // Null and empty both map to a single dash, which differs from the "--" used for a missing
        // station name.
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * Holds one row's cells, filled once on inflation and read back from the tag when the row is
     * reused.
     */
    public final class ListItemView {                    //自定义控件集合
        public LinearLayout ll;
        public TextView t_num;
        public TextView t_city, t_aqi, t_pm25, t_pm10, t_co, t_o3, t_so2, t_no2;
    }
}
