/*
 * Shows a monthly air-quality table in which the city names are inflated as rows into lv_cityname
 * and two ObservableScrollViews are kept scrolled together. onCreate sets the current month and
 * starts the first request directly, without waiting for a layout pass. getdata fetches the chosen
 * month and falls back to the previous month when the response is empty. initcitylist then
 * rebuilds the city rows, the date adapter and the value adapter. The pollutant popup updates the
 * type field, the value adapter and the legend image.
 */
package com.xh.stpt.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.AirDialyShowNameAdapter;
import com.xh.stpt.adapter.AirDialyShowValueAdapter;
import com.xh.stpt.adapter.DropDownAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.AirDialyBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.XiabiaoUtil;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.ObservableScrollView;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//气质日历

public class AirDialyNActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener {

    //时间选择
    TextView  tv_time;
    /**
     * Built in initTime, which onCreate runs before any tap on tv_time can reach it.
     */
    CustomDatePicker customDatePicker;
    String month;//选择的月份
    /**
     * This is the month shown before the latest pick. It stays null until the picker is used, so
     * an empty first month keeps the current month.
     */
    String rightmonth;//正确的月份
    /**
     * Stored without dots, so PM2.5 is held as PM25.
     */
    String type = "AQI";//对比污染物参数
    //对比污染物类型选择
    TextView tv_type;
    private PopupWindow type2Window;

    MyListView recyclerView1,recyclerView;
    AirDialyBean airDialyBean;

    /**
     * Only this adapter is kept as a field; the date adapter is a local variable in initcitylist.
     */
    AirDialyShowValueAdapter duiBiCityValueAdapter;
    LinearLayout lv_cityname;
    ImageView iv_tl;
    /**
     * hs1 and hs2 both report their scrolls to this activity, which mirrors each one onto the
     * other.
     */
    ObservableScrollView hs1;
    ObservableScrollView hs2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airdialy);
        titleBar.showTitle("气质日历");
        initView();
        //时间
        initTime();
        // Called after initTime because the request reads month, which initTime sets.
        getdata();
    }


    private void initView() {
        iv_tl = findViewById(R.id.iv_tl);
        //表格
        hs1 = findViewById(R.id.hs1);
        hs2 = findViewById(R.id.hs2);
        recyclerView1 = findViewById(R.id.recyclerView1);
        recyclerView = findViewById(R.id.recyclerView);
        hs1.setOnScrollViewListener(this);
        hs2.setOnScrollViewListener(this);
        lv_cityname=findViewById(R.id.lv_cityname);
        tv_time = findViewById(R.id.tv_time);
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker on the first day of the shown month, so a month yyyy-MM becomes
                // yyyy-MM-01 10:00:00.
                customDatePicker.show(month+"-01"+" 10:00:00");
            }
        });

        tv_type = findViewById(R.id.tv_type);
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showtype2pop(v);
            }
        });

    }

    private void initTime() {
        month = DateTool.getYearAndMonth();
        tv_time.setText(month);
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The old month is saved before month is overwritten, so an empty result can roll
                // back to it. substring(0, 7) keeps the yyyy-MM prefix, and the picker's upper
                // bound comes from DateTool.getallTime().
                rightmonth=month;
                month = time.substring(0, 7);
                tv_time.setText(month);
                getdata();
            }
        }, "2000-01-01 01:01", DateTool.getallTime());
        customDatePicker.setIsLoop(true);
        customDatePicker.showSpecificTime(2);
    }

    private void getdata() {
        HashMap<String, Object> data = new HashMap<>();
        // The month is sent as its first day, in the form yyyy-MM-01.
        data.put("month", month + "-01");
        addSubscription(apiStores.getAirDialy(data), new ApiCallback<AirDialyBean>() {
            @Override
            public void onSuccess(AirDialyBean go) {
                if (go.getCode().equals(Config.SUCCCODE)) {
                    airDialyBean = go;
                    // An empty month leaves the current rows and adapters in place; only the month
                    // label reverts, and only when a previous month exists.
                    if(airDialyBean.getData().getData().size()==0){
                        toastShow("无本月数据");
                        //没有上一个月份时保留当前月份
                        if (rightmonth != null) {
                            month=rightmonth;
                            tv_time.setText(month);
                        }
                    }else{
                        initcitylist();
                    }
                } else {
                    jumptologin(go.getCode(),go.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }


    //根据成功返回的数据初始化城市名字列表
    List<String> titles = new ArrayList<>();
    /**
     * Both lists are cleared at the start of each rebuild, so reloads do not accumulate entries.
     */
    List<String> times = new ArrayList<>();

    private void initcitylist() {
        titles.clear();
        times.clear();
        // City names are read from the first date's first value group, so that group must exist.
        // getdata only checks that the date list is non-empty.
        for (int i = 0; i < airDialyBean.getData().getData().get(0).getValue().get(0).getValue().size(); i++) {
            titles.add(airDialyBean.getData().getData().get(0).getValue().get(0).getValue().get(i).getCityname());
        }
        // Old rows are removed first, since each load adds one row per city.
        lv_cityname.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // Inflates one item_airdialy row per city, in the order of titles.
            View inflate = getLayoutInflater().inflate(R.layout.item_airdialy, null);
            TextView tv = inflate.findViewById(R.id.t_item_dbcity);
            tv.setText(titles.get(i));
            lv_cityname.addView(inflate);
        }
        for (int i = 0; i < airDialyBean.getData().getData().size(); i++) {
            times.add(airDialyBean.getData().getData().get(i).getDate());
        }
        // The date adapter gets the type only when it is built, and the popup does not update it,
        // so a new type reaches it only on the next rebuild.
        AirDialyShowNameAdapter duiBiCityNameAdapter = new AirDialyShowNameAdapter(this, times,airDialyBean.getData().getForecastData(), type);
        recyclerView1.setAdapter(duiBiCityNameAdapter);


        duiBiCityValueAdapter = new AirDialyShowValueAdapter(this, airDialyBean.getData().getData(),airDialyBean.getData().getForecastData(), type);
        recyclerView.setAdapter(duiBiCityValueAdapter);

    }
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Whichever view moved, the other is scrolled to the same x and y, so both tables stay
        // aligned.
        if (scrollView == hs1) {
            hs2.scrollTo(x, y);
        } else if (scrollView == hs2) {
            hs1.scrollTo(x, y);
        }
    }
    private void showtype2pop(View v) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.pop_citypmtype1select, null);
        ListView listView = layout.findViewById(R.id.lv_citytypeselect);
        final List<String> citys = new ArrayList<>();
        citys.add("AQI");
        citys.add("PM2.5");
        citys.add("PM10");
        citys.add("SO2");
        citys.add("NO2");
        citys.add("CO");
        citys.add("O3");
        DropDownAdapter typeAdapter = new DropDownAdapter(this, citys);
        listView.setAdapter(typeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dots are removed, so PM2.5 is stored as PM25, while the label keeps the original
                // text.
                type = citys.get(position).replace(".", "");
                tv_type.setText(XiabiaoUtil.getxb(citys.get(position)));
                // The adapter is only created in initcitylist; before that the type is kept
                // and used when the adapter is built.
                if (duiBiCityValueAdapter != null) {
                    duiBiCityValueAdapter.setType(type);
                }
                // The cases follow the order of the citys list, so adding or reordering an item
                // needs a matching change here. SO2, NO2, CO and O3 use the _8 legend images.
                switch (position){
                    case 0:
                        iv_tl.setImageResource(R.mipmap.tl_aqi_1);
                        break;
                    case 1:
                        iv_tl.setImageResource(R.mipmap.tl_pm25_1);
                        break;
                    case 2:
                        iv_tl.setImageResource(R.mipmap.tl_pm10_1);
                        break;
                    case 3:
                        iv_tl.setImageResource(R.mipmap.tl_so2_8);
                        break;
                    case 4:
                        iv_tl.setImageResource(R.mipmap.tl_no2_8);
                        break;
                    case 5:
                        iv_tl.setImageResource(R.mipmap.tl_co_8);
                        break;
                    case 6:
                        iv_tl.setImageResource(R.mipmap.tl_o3_8);
                        break;
                }
                type2Window.dismiss();
            }
        });
        // A new popup, 60dp wide, is inflated on every tap. The background drawable together with
        // outside touch lets a tap outside the popup close it.
        type2Window = new PopupWindow(layout, AppUtil.dip2px(this, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        type2Window.setFocusable(true);
        type2Window.setTouchable(true);
        type2Window.setOutsideTouchable(true);
        type2Window.showAsDropDown(v);
    }

}
