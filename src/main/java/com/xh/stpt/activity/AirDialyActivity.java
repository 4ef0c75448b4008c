/*
 * Shows a monthly air-quality calendar built from two lists: one of dates and one of per-date
 * values, both drawn for the chosen pollutant type. initTime sets the current month and builds a
 * month picker. The first request waits for the first layout pass of ll_msgshow; later requests
 * start from the picker. After that, getdata fetches the selected month and initcitylist rebuilds
 * both adapters from the response. The pollutant popup changes the shared type field, updates any
 * adapters that already exist and swaps the legend image. month and rightmonth together let an
 * empty month fall back to the month shown before it.
 */
package com.xh.stpt.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.XiabiaoUtil;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//气质日历

public class AirDialyActivity extends BaseActivity {
    //时间选择
    TextView  tv_time;
    /**
     * Built in initTime; the tv_time click handler uses it without a null check.
     */
    CustomDatePicker customDatePicker;
    /**
     * Held as yyyy-MM; the request and the picker append the day, and the picker also appends a
     * time.
     */
    String month;//选择的月份
    /**
     * This is the month shown before the latest pick, restored when the picked month has no data.
     * It stays null until the picker is first used.
     */
    String rightmonth;//正确的月份
    /**
     * Stored without dots because showtype2pop strips them, so PM2.5 is held as PM25.
     */
    String type = "AQI";//对比污染物参数
    //对比污染物类型选择
    TextView tv_type;
    private PopupWindow type2Window;

    MyListView recyclerView1,recyclerView;
    AirDialyBean airDialyBean;

    AirDialyShowNameAdapter duiBiCityNameAdapter;
    AirDialyShowValueAdapter duiBiCityValueAdapter;
     LinearLayout ll_msgshow;
    ImageView iv_tl;
    TextView tv_tx;
    //第一次加载数据
    boolean isfirst=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airdialynew);
        titleBar.showTitle("气质日历");
        initView();
        //时间
        initTime();
    }


    private void initView() {
        tv_tx=findViewById(R.id.tv_tx);
        ll_msgshow = findViewById(R.id.ll_msgshow);
        iv_tl = findViewById(R.id.iv_tl);
        //表格
        recyclerView1 = findViewById(R.id.recyclerView1);
        recyclerView = findViewById(R.id.recyclerView);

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
        // The listener stays registered, so every layout pass of ll_msgshow rewrites the shared
        // Config.height and Config.width. The first data load starts here, and not in onCreate, so
        // it runs only after ll_msgshow has been measured once.
        ViewTreeObserver.OnGlobalLayoutListener vto = new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout() {
                LogUtils.log(Config.height+"======"+Config.width);
                Config.height = ll_msgshow.getMeasuredHeight();
                Config.width = ll_msgshow.getMeasuredWidth();
                if(isfirst){
                    isfirst=false;
                    getdata();
                }
            }
        };
        ll_msgshow.getViewTreeObserver().addOnGlobalLayoutListener(vto);
    }

    private void initTime() {
        month = DateTool.getYearAndMonth();
        tv_time.setText(month);
        // On a pick, the old month is saved to rightmonth before month is overwritten, so getdata
        // can roll back if the new month is empty. substring(0, 7) keeps the yyyy-MM prefix of the
        // picker's result.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                rightmonth=month;
                month = time.substring(0, 7);
                tv_time.setText(month);
                getdata();
            }
        }, "2000-01-01 01:01", "3000-01-01 01:01");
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
                    // An empty month does not rebuild the adapters, so the table keeps the
                    // previous month's rows while the label reverts.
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
     * Both lists are reused and cleared on every rebuild, so repeated loads do not append
     * duplicates.
     */
    List<String> times = new ArrayList<>();


    private void initcitylist() {
        titles.clear();
        times.clear();
        // City names come from the first date's first value group, so this requires that group to
        // exist. getdata only checks that the outer date list is non-empty.
        for (int i = 0; i < airDialyBean.getData().getData().get(0).getValue().get(0).getValue().size(); i++) {
            titles.add(airDialyBean.getData().getData().get(0).getValue().get(0).getValue().get(i).getCityname());
        }
        for (int i = 0; i < airDialyBean.getData().getData().size(); i++) {
            // Adds one date string per returned entry, in response order.
            times.add(airDialyBean.getData().getData().get(i).getDate());
        }
        // Both adapters are recreated on each load with the current type, so a pollutant picked
        // before the data arrived is applied here.
        duiBiCityNameAdapter = new AirDialyShowNameAdapter(this, times,airDialyBean.getData().getForecastData(), type);
        recyclerView1.setAdapter(duiBiCityNameAdapter);


        duiBiCityValueAdapter = new AirDialyShowValueAdapter(this, airDialyBean.getData().getData(),airDialyBean.getData().getForecastData(), type);
        recyclerView.setAdapter(duiBiCityValueAdapter);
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
                // Before the first successful load there are no adapters yet; the type is applied
                // when they are built.
                if (duiBiCityValueAdapter != null && duiBiCityNameAdapter != null) {
                    duiBiCityValueAdapter.setType(type);
                    duiBiCityNameAdapter.setType(type);
                }
                // The tv_tx hint is hidden first and shown again below only for AQI.
                tv_tx.setVisibility(View.GONE);

                // The cases follow the order of the citys list, so adding or reordering an item
                // needs a matching change here. SO2, NO2, CO and O3 use the _8 legend images,
                // while the others use _1.
                switch (position){
                    case 0:
                        tv_tx.setVisibility(View.VISIBLE);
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
