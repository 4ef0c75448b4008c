/*
 * Shows one monitoring station's current readings and trend charts, and links out to related
 * screens and a navigation app. onCreate reads the city, type, id and name from the launching
 * Intent and starts two independent requests. getdata fills stationDetailBean and the
 * current-value views. getqsdata fills stationDetailBean2, takes the first channel as cstype and
 * draws the trend. initChart reads the shared timetype and cstype fields, which the period buttons
 * and the channel grid change before redrawing. Click branches that read stationDetailBean either
 * test it for null or depend on isClickRank, which is set only once that bean exists.
 */
package com.xh.stpt.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.xh.stpt.R;
import com.xh.stpt.adapter.DetailGridAdapter;
import com.xh.stpt.adapter.SixCSAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.SixCSBean;
import com.xh.stpt.base.net.netbean.StationDetailBean;
import com.xh.stpt.base.net.netbean.StationsCSBean;
import com.xh.stpt.base.net.netbean.TypeSelectBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.combinedchart.MyCombinedChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener so that a single onClick serves every view registered in
 * initView, dispatching on the view id.
 */
public class StationDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Period buttons that onClick maps to a timetype of min, hour, day or month. tv_detail_min is
     * shown or hidden by getdata according to station type, and is hidden by getqsdata when no
     * minute data comes back.
     */
    RadioButton tv_detail_min, tv_detail_hour, tv_detail_day, tv_detail_month;
    MyGridView myGridView;
    /**
     * Current period key read by initChart. It starts at hour, the only period that loads the city
     * comparison series and draws the combined chart.
     */
    String timetype = "hour";
    /**
     * Channel key that selects which series initChart draws, such as AQI, PM25 or O3. It stays
     * empty until getqsdata sets it to the first returned channel. A key with no matching case
     * leaves the chart without station data.
     */
    String cstype = "";
    /**
     * Snapshot response from getdata. It is null until that request succeeds, which is why several
     * click branches test it before use.
     */
    StationDetailBean stationDetailBean;
    String citycode;
    String stationtype;
    String stationid;
    String stationname;
    LinearLayout ll_daohang, ll_duozdc, ll_danzdc;
    TextView tv_zbstations;
    TextView tv_checkdetail, tv_todaygz, tv_yestdaygz, tv_sevendaygz;
    LinearLayout ll_today, ll_yestday, ll_sevenday;
    LinearLayout ll_stationzb, ll_gzcx, ll_stationdialy;
    TextView tv_stationtype;

    MyCombinedChart comlinechart;
    LinearLayout ll_qs, ll_qs_char;
    ImageView iv_onlinestate;
    TextView tv_aqi_value, tv_time, tv_onlinestate, tv_jb;
    LinearLayout ll_onlinestate;
    MyGridView mgv_six_cs;
    TextView tv_msg1, tv_msg2, tv_wd_value, tv_sd_value, tv_fx_value, tv_fs_value, tv_dqy_value;
    /**
     * Items behind the channel grid. The item at the clicked position supplies the new cstype and
     * becomes the only one marked selected.
     */
    List<TypeSelectBean> rblist = new ArrayList<>();
    DetailGridAdapter detailGridAdapter;
    /**
     * Trend response from getqsdata, holding the channel list and the minute, hour, day and month
     * series. initChart reads only the first element of each period list.
     */
    StationDetailBean stationDetailBean2;
    BarChart lc_detail_qs;
    TextView tv_pm25_max, tv_pm25_min, tv_pm25_avg, tv_pm10_max, tv_pm10_min, tv_pm10_avg,
            tv_so2_max, tv_so2_min, tv_so2_avg, tv_no2_max, tv_no2_min, tv_no2_avg, tv_co_max, tv_co_min, tv_co_avg,
            tv_o3_max, tv_o3_min, tv_o3_avg, tv_s_time;
    /**
     * Six-pollutant items shown in mgv_six_cs. The same list is also handed to StationMapActivity
     * as an Intent extra; initgrid clears and refills it.
     */
    ArrayList<SixCSBean> allsix = new ArrayList<>();
    /**
     * Gate for the tv_msg1 and tv_msg2 ranking links. It stays false until getdata succeeds and
     * stores stationDetailBean in the same step, so those branches can read the bean without a
     * null check.
     */
    boolean isClickRank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_detail);
        citycode = getIntent().getStringExtra("citycode");
        stationtype = getIntent().getStringExtra("stationtype");
        stationid = getIntent().getStringExtra("stationid");
        stationname = getIntent().getStringExtra("stationname");
        // The bare name from the Intent is shown until getdata's response replaces it with the
        // name plus the city.
        getTitleBar().showTitle(stationname);
        initView();
        // getdata and getqsdata are started back to back, and their callbacks may arrive in either
        // order. Each callback writes only its own bean.
        getdata();
        getqsdata();
        upMsg("站点详情");
    }

    /**
     * Binds every view once and registers this activity as the click listener for the period
     * buttons, shortcut rows and message texts. It must run before either request so that the
     * callbacks find their views already bound.
     */
    private void initView() {
        tv_detail_min = findViewById(R.id.tv_detail_min);
        tv_detail_min.setOnClickListener(this);
        ll_daohang = findViewById(R.id.ll_daohang);
        ll_duozdc = findViewById(R.id.ll_duozdc);
        ll_danzdc = findViewById(R.id.ll_danzdc);
        ll_daohang.setOnClickListener(this);
        ll_duozdc.setOnClickListener(this);
        ll_danzdc.setOnClickListener(this);
        tv_zbstations = findViewById(R.id.tv_zbstations);
        tv_checkdetail = findViewById(R.id.tv_checkdetail);
        tv_checkdetail.setOnClickListener(this);
        ll_today = findViewById(R.id.ll_today);
        ll_yestday = findViewById(R.id.ll_yestday);
        ll_sevenday = findViewById(R.id.ll_sevenday);
        ll_today.setOnClickListener(this);
        ll_yestday.setOnClickListener(this);
        ll_sevenday.setOnClickListener(this);
        ll_stationzb = findViewById(R.id.ll_stationzb);
        ll_stationzb.setOnClickListener(this);
        ll_gzcx = findViewById(R.id.ll_gzcx);
        ll_gzcx.setOnClickListener(this);
        tv_todaygz = findViewById(R.id.tv_todaygz);
        tv_yestdaygz = findViewById(R.id.tv_yestdaygz);
        tv_sevendaygz = findViewById(R.id.tv_sevendaygz);
        ll_stationdialy = findViewById(R.id.ll_stationdialy);
        ll_stationdialy.setOnClickListener(this);
        tv_stationtype = findViewById(R.id.tv_stationtype);
        comlinechart = findViewById(R.id.comlinechart);
        // Both charts show this text while they have no entries, for example before getqsdata
        // returns.
        comlinechart.setNoDataText("暂无数据");
        ll_qs = findViewById(R.id.ll_qs);
        ll_qs_char = findViewById(R.id.ll_qs_char);
        ll_onlinestate = findViewById(R.id.ll_onlinestate);
        tv_aqi_value = findViewById(R.id.tv_aqi_value);
        tv_time = findViewById(R.id.tv_time);
        tv_onlinestate = findViewById(R.id.tv_onlinestate);
        tv_jb = findViewById(R.id.tv_jb);
        iv_onlinestate = findViewById(R.id.iv_onlinestate);
        mgv_six_cs = findViewById(R.id.mgv_six_cs);
        tv_msg1 = findViewById(R.id.tv_msg1);
        tv_msg2 = findViewById(R.id.tv_msg2);
        tv_msg2.setOnClickListener(this);
        tv_msg1.setOnClickListener(this);
        tv_wd_value = findViewById(R.id.tv_wd_value);
        tv_sd_value = findViewById(R.id.tv_sd_value);
        tv_fx_value = findViewById(R.id.tv_fx_value);
        tv_fs_value = findViewById(R.id.tv_fs_value);
        tv_dqy_value = findViewById(R.id.tv_dqy_value);

        tv_detail_hour = findViewById(R.id.tv_detail_hour);
        tv_detail_day = findViewById(R.id.tv_detail_day);
        tv_detail_month = findViewById(R.id.tv_detail_month);
        lc_detail_qs = findViewById(R.id.lc_detail_qs);
        lc_detail_qs.setNoDataText("暂无数据");

        tv_detail_hour.setOnClickListener(StationDetailActivity.this);
        tv_detail_day.setOnClickListener(StationDetailActivity.this);
        tv_detail_month.setOnClickListener(StationDetailActivity.this);

        myGridView = findViewById(R.id.mgv_detail);
        tv_pm25_max = findViewById(R.id.tv_pm25_max);
        tv_pm25_min = findViewById(R.id.tv_pm25_min);
        tv_pm25_avg = findViewById(R.id.tv_pm25_avg);
        tv_pm10_max = findViewById(R.id.tv_pm10_max);
        tv_pm10_min = findViewById(R.id.tv_pm10_min);
        tv_pm10_avg = findViewById(R.id.tv_pm10_avg);
        tv_so2_max = findViewById(R.id.tv_so2_max);
        tv_so2_min = findViewById(R.id.tv_so2_min);
        tv_so2_avg = findViewById(R.id.tv_so2_avg);
        tv_no2_max = findViewById(R.id.tv_no2_max);
        tv_no2_min = findViewById(R.id.tv_no2_min);
        tv_no2_avg = findViewById(R.id.tv_no2_avg);
        tv_co_max = findViewById(R.id.tv_co_max);
        tv_co_min = findViewById(R.id.tv_co_min);
        tv_co_avg = findViewById(R.id.tv_co_avg);
        tv_o3_max = findViewById(R.id.tv_o3_max);
        tv_o3_min = findViewById(R.id.tv_o3_min);
        tv_o3_avg = findViewById(R.id.tv_o3_avg);
        tv_s_time = findViewById(R.id.tv_s_time);
    }

    /**
     * Builds one grid item per returned channel. The channel string is passed as both the first
     * and the third constructor argument. Only index 0 starts selected, which matches the cstype
     * that getqsdata took from channel 0. Items are appended to rblist, so this relies on one call
     * per trend response.
     */
    private void initRadio() {
        for (int i = 0; i < stationDetailBean2.getData().getChannel().size(); i++) {
            TypeSelectBean typeSelectBean = new TypeSelectBean(stationDetailBean2.getData().getChannel().get(i),
                    i == 0, stationDetailBean2.getData().getChannel().get(i));
            rblist.add(typeSelectBean);
        }
        detailGridAdapter = new DetailGridAdapter(this, rblist);
        myGridView.setAdapter(detailGridAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // cstype is updated first because initChart reads it. The single selection flag
                // then moves to this item, and the chart is redrawn before the grid highlight is
                // refreshed.
                cstype = rblist.get(position).getType();
                for (int i = 0; i < rblist.size(); i++) {
                    rblist.get(i).setIsselect(false);
                }
                rblist.get(position).setIsselect(true);
                initChart();
                detailGridAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the AQI, time, online state, level and message views from stationDetailBean, then
     * builds the six-pollutant grid. It is called only from getdata's success path, after the bean
     * has been stored.
     */
    private void initdata() {

        // An AQI containing a dash goes to the String overload of settvaqibg. Any other value must
        // parse as an int, so a decimal such as 75.5 throws NumberFormatException here.
        if (stationDetailBean.getData().getAqi().contains("-")) {
            ColorUtils.settvaqibg(StationDetailActivity.this, tv_aqi_value,
                    stationDetailBean.getData().getAqi());
        } else {
            ColorUtils.settvaqibg(StationDetailActivity.this, tv_aqi_value,
                    Integer.parseInt(stationDetailBean.getData().getAqi()));
        }
        tv_aqi_value.setText(stationDetailBean.getData().getAqi());
        tv_time.setText(stationDetailBean.getData().getCollecttime());
        tv_onlinestate.setText(stationDetailBean.getData().getOnline());
        // Only the exact text 在线 gets the green icon, the green background and #309704 text. Any
        // other state, including an empty one, gets the gray style.
        if (stationDetailBean.getData().getOnline().equals("在线")) {
            iv_onlinestate.setImageResource(R.mipmap.zx);
            ll_onlinestate.setBackground(getResources().getDrawable(R.drawable.station_round_green));
            tv_onlinestate.setTextColor(Color.parseColor("#309704"));
        } else {
            iv_onlinestate.setImageResource(R.mipmap.stationlx);
            ll_onlinestate.setBackground(getResources().getDrawable(R.drawable.station_round_gray));
            tv_onlinestate.setTextColor(Color.parseColor("#1e1e1e"));
        }
        tv_jb.setText(stationDetailBean.getData().getAqllevel());
        initgrid();
        tv_msg1.setText(stationDetailBean.getData().getMessage1());
        tv_msg2.setText(stationDetailBean.getData().getMessage2());

    }

    /**
     * Wraps each pollutant's value and its two companion fields (from the _s and _n getters) in a
     * SixCSBean. Five labels come from string resources; CO uses a literal.
     */
    private void initgrid() {

        SixCSBean pm25bean = new SixCSBean(getResources().getString(R.string.pm25),
                stationDetailBean.getData().getPm25(),
                stationDetailBean.getData().getPm25_s(),
                stationDetailBean.getData().getPm25_n());
        SixCSBean pm10bean = new SixCSBean(getResources().getString(R.string.pm10),
                stationDetailBean.getData().getPm10(),
                stationDetailBean.getData().getPm10_s(),
                stationDetailBean.getData().getPm10_n());
        SixCSBean so2bean = new SixCSBean(getResources().getString(R.string.so2),
                stationDetailBean.getData().getSo2(),
                stationDetailBean.getData().getSo2_s(),
                stationDetailBean.getData().getSo2_n());
        SixCSBean no2bean = new SixCSBean(getResources().getString(R.string.no2),
                stationDetailBean.getData().getNo2(),
                stationDetailBean.getData().getNo2_s(),
                stationDetailBean.getData().getNo2_n());
        SixCSBean cobean = new SixCSBean("CO",
                stationDetailBean.getData().getCo(),
                stationDetailBean.getData().getCo_s(),
                stationDetailBean.getData().getCo_n());
        SixCSBean o3bean = new SixCSBean(getResources().getString(R.string.o3),
                stationDetailBean.getData().getO3(),
                stationDetailBean.getData().getO3_s(),
                stationDetailBean.getData().getO3_n());
        // Clearing first keeps the list at exactly six items across repeated calls. The add order
        // (PM2.5, SO2, CO, PM10, NO2, O3) differs from the construction order. It sets the cell
        // order both in the grid and in the list sent to the map screen.
        allsix.clear();
        allsix.add(pm25bean);
        allsix.add(so2bean);
        allsix.add(cobean);
        allsix.add(pm10bean);
        allsix.add(no2bean);
        allsix.add(o3bean);
        SixCSAdapter sixCSAdapter = new SixCSAdapter(this, allsix);
        mgv_six_cs.setAdapter(sixCSAdapter);
    }

    /**
     * Rebuilds the trend charts from stationDetailBean2 for the current timetype and cstype. It
     * picks the station series from the first bucket of the period, and in hour mode also the city
     * series. It then builds values, colours and axis labels. The bar chart is always refreshed,
     * and in hour mode the combined chart is refreshed as well.
     */
    private void initChart() {
        //实际参与绘制的数据
        List<StationDetailBean.DataBean.AQIListBean> qslist = new ArrayList<>();
        List<StationDetailBean.DataBean.AQIListBean> yclist = new ArrayList<>();


        // Any failure in these lookups is caught here. Examples are a null bean before getqsdata
        // returns, or an empty period list hit by get(0). The lists keep whatever was assigned so
        // far, so an empty chart is drawn instead of a crash.
        try {
            switch (timetype) {
                case "hour":
                    // In hour mode both PM25 and PM2.5 select the PM2.5 series; the other periods
                    // match only PM25. A cstype with no case leaves qslist as the empty list it
                    // started as.
                    switch (cstype) {
                        case "AQI":
                            qslist = stationDetailBean2.getData().getHour().get(0).getAQIList();
                            break;
                        case "PM25":
                        case "PM2.5":
                            qslist = stationDetailBean2.getData().getHour().get(0).getPM25List();
                            break;
                        case "PM10":
                            qslist = stationDetailBean2.getData().getHour().get(0).getPM10List();
                            break;
                        case "SO2":
                            qslist = stationDetailBean2.getData().getHour().get(0).getSO2List();
                            break;
                        case "NO2":
                            qslist = stationDetailBean2.getData().getHour().get(0).getNO2List();
                            break;
                        case "CO":
                            qslist = stationDetailBean2.getData().getHour().get(0).getCOList();
                            break;
                        case "O3":
                            qslist = stationDetailBean2.getData().getHour().get(0).getO3List();
                            break;
                        case "AIRINDEX":
                            qslist = stationDetailBean2.getData().getHour().get(0).getAIRINDEXList();
                            break;
                    }
                    break;
                case "min":
                    switch (cstype) {
                        case "AQI":
                            qslist = stationDetailBean2.getData().getMinute().get(0).getAQIList();
                            break;
                        case "PM25":
                            qslist = stationDetailBean2.getData().getMinute().get(0).getPM25List();
                            break;
                        case "PM10":
                            qslist = stationDetailBean2.getData().getMinute().get(0).getPM10List();
                            break;
                        case "SO2":
                            qslist = stationDetailBean2.getData().getMinute().get(0).getSO2List();
                            break;
                        case "NO2":
                            qslist = stationDetailBean2.getData().getMinute().get(0).getNO2List();
                            break;
                        case "CO":
                            qslist = stationDetailBean2.getData().getMinute().get(0).getCOList();
                            break;
                        case "O3":
                            qslist = stationDetailBean2.getData().getMinute().get(0).getO3List();
                            break;
                        case "AIRINDEX":
                            qslist = stationDetailBean2.getData().getMinute().get(0).getAIRINDEXList();
                            break;
                    }
                    LogUtils.log(new Gson().toJson(qslist));
                    break;
                case "day":
                    switch (cstype) {
                        case "AQI":
                            qslist = stationDetailBean2.getData().getDay().get(0).getAQIList();
                            break;
                        case "PM25":
                            qslist = stationDetailBean2.getData().getDay().get(0).getPM25List();
                            break;
                        case "PM10":
                            qslist = stationDetailBean2.getData().getDay().get(0).getPM10List();
                            break;
                        case "SO2":
                            qslist = stationDetailBean2.getData().getDay().get(0).getSO2List();
                            break;
                        case "NO2":
                            qslist = stationDetailBean2.getData().getDay().get(0).getNO2List();
                            break;
                        case "CO":
                            qslist = stationDetailBean2.getData().getDay().get(0).getCOList();
                            break;
                        case "O3":
                            qslist = stationDetailBean2.getData().getDay().get(0).getO3List();
                            break;
                        case "AIRINDEX":
                            qslist = stationDetailBean2.getData().getDay().get(0).getAIRINDEXList();
                            break;
                    }
                    break;
                case "month":
                    switch (cstype) {
                        case "AQI":
                            qslist = stationDetailBean2.getData().getMonth().get(0).getAQIList();
                            break;
                        case "PM25":
                            qslist = stationDetailBean2.getData().getMonth().get(0).getPM25List();
                            break;
                        case "PM10":
                            qslist = stationDetailBean2.getData().getMonth().get(0).getPM10List();
                            break;
                        case "SO2":
                            qslist = stationDetailBean2.getData().getMonth().get(0).getSO2List();
                            break;
                        case "NO2":
                            qslist = stationDetailBean2.getData().getMonth().get(0).getNO2List();
                            break;
                        case "CO":
                            qslist = stationDetailBean2.getData().getMonth().get(0).getCOList();
                            break;
                        case "O3":
                            qslist = stationDetailBean2.getData().getMonth().get(0).getO3List();
                            break;
                        case "AIRINDEX":
                            qslist = stationDetailBean2.getData().getMonth().get(0).getAIRINDEXList();
                            break;
                    }
                    break;
            }

            // The city comparison series is read only in hour mode. For min, day and month, yclist
            // stays empty and the city loop further down adds nothing.
            switch (timetype) {
                case "hour":
                    switch (cstype) {

                        case "AQI":
                            yclist = stationDetailBean2.getData().getHour().get(0).getAQICityList();
                            break;
                        case "PM25":
                        case "PM2.5":
                            yclist = stationDetailBean2.getData().getHour().get(0).getPM25CityList();
                            break;
                        case "PM10":
                            yclist = stationDetailBean2.getData().getHour().get(0).getPM10CityList();
                            break;
                        case "SO2":
                            yclist = stationDetailBean2.getData().getHour().get(0).getSO2CityList();
                            break;
                        case "NO2":
                            yclist = stationDetailBean2.getData().getHour().get(0).getNO2CityList();
                            break;
                        case "CO":
                            yclist = stationDetailBean2.getData().getHour().get(0).getCOCityList();
                            break;
                        case "O3":
                            yclist = stationDetailBean2.getData().getHour().get(0).getO3CityList();
                            break;
                        case "AIRINDEX":
                            yclist = stationDetailBean2.getData().getHour().get(0).getAIRINDEXCityList();
                            break;

                    }
                    break;
            }
        } catch (Exception e) {

        }
        ArrayList<String> xAxisValues = new ArrayList<>();
        ArrayList<String> qsValues = new ArrayList<>();
        ArrayList<String> ycValues = new ArrayList<>();
        ArrayList<String> XValues = new ArrayList<>();
        ArrayList<String> alltime = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // A getter may return null for a missing series. Replacing it with an empty list makes the
        // loops below run zero times.
        if (qslist == null) {
            qslist = new ArrayList<>();
        }
        // ycValues takes value_s from the station series, one entry per point. Index i therefore
        // lines up with qslist in the colour loop that follows.
        for (int i = 0; i < qslist.size(); i++) {
            ycValues.add(qslist.get(i).getValue_s());
        }
        //取AQI质量参数值
        for (int i = 0; i < qslist.size(); i++) {
            // Each point adds exactly one value and one colour, so xAxisValues and colors stay the
            // same length. An empty value becomes bar 0 with the level -1 colour. A point with a
            // non-empty value_s also gets the level -1 colour. Otherwise the value is parsed as a
            // double (non-numeric text throws, outside the try) and coloured by its level:
            // getlevel1hour for hour and min, getlevel for day and month. For example, value 75
            // with an empty value_s in day mode is coloured by getlevel(75.0, cstype).
            if (TextUtils.isEmpty(qslist.get(i).getValue())) {
                xAxisValues.add("0");
                colors.add(getResources().getColor(ColorUtils.getColor(-1)));
            } else {
                xAxisValues.add(qslist.get(i).getValue());
                if (TextUtils.isEmpty(ycValues.get(i))) {
                    if (timetype.equals("hour") || timetype.equals("min")) {
                        colors.add(getResources().getColor(ColorUtils.getColor(ColorUtils.getlevel1hour(Double.parseDouble(qslist.get(i).getValue()), cstype))));
                    } else {
                        colors.add(getResources().getColor(ColorUtils.getColor(ColorUtils.getlevel(Double.parseDouble(qslist.get(i).getValue()), cstype))));
                    }
                } else {
                    colors.add(getResources().getColor(ColorUtils.getColor(-1)));
                }
            }

            // Labels cut collecttime by character position. For a time laid out as yyyy-MM-dd
            // HH:mm:ss, day keeps characters 5 to 10 (MM-dd), min keeps 11 to 16 (HH:mm) and month
            // keeps 0 to 7 (yyyy-MM). Hour instead reformats the time through DateTool to HH. A
            // shorter string throws StringIndexOutOfBoundsException here, outside the try.
            switch (timetype) {
                case "hour":
                    XValues.add(DateTool.fomatDateAll(qslist.get(i).getCollecttime(), "HH"));
                    break;
                case "day":
                    XValues.add(qslist.get(i).getCollecttime().substring(5, 10));
                    break;
                case "min":
                    XValues.add(qslist.get(i).getCollecttime().substring(11, 16));
                    break;
                case "month":
                    XValues.add(qslist.get(i).getCollecttime().substring(0, 7));
                    break;
            }

            // alltime keeps the full timestamps alongside the short labels for the combined chart.
            alltime.add(qslist.get(i).getCollecttime());

        }

        // City timestamps supply the labels and alltime only when the station series produced no
        // labels, so the x axis never holds both sets.
        boolean isempty = true;
        if (XValues.size() != 0) {
            isempty = false;
        }

        // qsValues collects the city values. Since yclist is filled only in hour mode, only the
        // hour label branch below runs in practice.
        for (int i = 0; i < yclist.size(); i++) {

            qsValues.add(yclist.get(i).getValue());
            if (isempty) {
                switch (timetype) {
                    case "hour":
                        XValues.add(DateTool.fomatDateAll(yclist.get(i).getCollecttime(), "HH"));
                        break;
                    case "day":
                        XValues.add(yclist.get(i).getCollecttime().substring(5, 10));
                        break;
                    case "min":
                        XValues.add(DateTool.fomatDateAll(yclist.get(i).getCollecttime(), "HH:mm"));
                        break;
                    case "month":
                        XValues.add(yclist.get(i).getCollecttime().substring(0, 7));
                        break;
                }
                alltime.add(yclist.get(i).getCollecttime());
            }
        }
        //添加x坐标
        MyTools.initGDYBarCharTotal(lc_detail_qs, XValues);

        lc_detail_qs.getXAxis().setEnabled(true);
        // The bar chart is fed for every period, including hour, where onClick keeps it hidden. It
        // receives the station values, the value_s list, one colour per bar and the labels.
        MyTools.setSBarCharDataClickWithYC(this, lc_detail_qs, xAxisValues, ycValues, colors, XValues, "");

        // Only the hourly view feeds the combined chart. When the station series is shorter than
        // the city series, "0" bars with the level -1 colour are appended, just enough to close
        // the gap.
        if (timetype.equals("hour")) {
            if (xAxisValues.size() != qsValues.size()) {
                for (int i = xAxisValues.size(); i < qsValues.size(); i++) {
                    xAxisValues.add("0");
                    colors.add(getResources().getColor(ColorUtils.getColor(-1)));
                }
            }
            // Receives the padded station values and colours, the labels, the city values and the
            // full timestamps. invalidate forces a redraw so that a channel change shows at once.
            MyTools.stationShowmpChart(this, xAxisValues, colors, XValues, comlinechart, qsValues, alltime);
            comlinechart.invalidate();
        }
    }

    private void initBAVG() {
        if (stationDetailBean.getData().getPeakvalue() == null) {
            ll_qs.setVisibility(View.GONE);
            return;
        }
        tv_o3_max.setText(stationDetailBean.getData().getPeakvalue().getMAXO3());
        tv_o3_min.setText(stationDetailBean.getData().getPeakvalue().getMINO3());
        tv_o3_avg.setText(stationDetailBean.getData().getPeakvalue().getAVGO3());

        tv_co_max.setText(stationDetailBean.getData().getPeakvalue().getMAXCO());
        tv_co_min.setText(stationDetailBean.getData().getPeakvalue().getMINCO());
        tv_co_avg.setText(stationDetailBean.getData().getPeakvalue().getAVGCO());

        tv_no2_max.setText(stationDetailBean.getData().getPeakvalue().getMAXNO2());
        tv_no2_min.setText(stationDetailBean.getData().getPeakvalue().getMINNO2());
        tv_no2_avg.setText(stationDetailBean.getData().getPeakvalue().getAVGNO2());

        tv_so2_max.setText(stationDetailBean.getData().getPeakvalue().getMAXSO2());
        tv_so2_min.setText(stationDetailBean.getData().getPeakvalue().getMINSO2());
        tv_so2_avg.setText(stationDetailBean.getData().getPeakvalue().getAVGSO2());


        tv_pm10_max.setText(stationDetailBean.getData().getPeakvalue().getMAXPM10());
        tv_pm10_min.setText(stationDetailBean.getData().getPeakvalue().getMINPM10());
        tv_pm10_avg.setText(stationDetailBean.getData().getPeakvalue().getAVGPM10());


        tv_pm25_max.setText(stationDetailBean.getData().getPeakvalue().getMAXPM25());
        tv_pm25_min.setText(stationDetailBean.getData().getPeakvalue().getMINPM25());
        tv_pm25_avg.setText(stationDetailBean.getData().getPeakvalue().getAVGPM25());


    }

    /**
     * Requests the station snapshot for citycode, stationtype and stationid. curcitycode and
     * curcitylevel are sent only when Config.permissionBean holds a user.
     */
    private void getdata() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("citycode", citycode);
        if (Config.permissionBean.getData().getUser() != null) {
            param.put("curcitycode", Config.permissionBean.getData().getUser().getCitycode());
            param.put("curcitylevel", Config.permissionBean.getData().getUser().getCitylevel());
        }
        param.put("stationtype", stationtype);
        param.put("stationid", stationid);
        addSubscription(apiStores.getStationdata(param), new ApiCallback<StationDetailBean>() {

            @Override
            public void onSuccess(StationDetailBean cityListBean) {

                // Any code other than Config.SUCCCODE is passed with its message to jumptologin,
                // and stationDetailBean stays unchanged.
                if (cityListBean.getCode().equals(Config.SUCCCODE)) {
                    stationDetailBean = cityListBean;
                    isClickRank = stationDetailBean.getData().isClickRank();
                    getTitleBar().showTitle(stationname + "(" + cityListBean.getData().getCityname() + ")");
                    tv_stationtype.setText(cityListBean.getData().getStationtype());
                    // The minute button is shown only for station types containing 国控站 and is
                    // hidden for all others.
                    if (cityListBean.getData().getStationtype().contains("国控站")) {
                        tv_detail_min.setVisibility(View.VISIBLE);
                    } else {
                        tv_detail_min.setVisibility(View.GONE);
                    }

                    // A non-empty innerStation list is shown as one fewer than its size; for
                    // example, four entries display 3. The ll_danzdc handler finds this station
                    // itself in the same list by stationid. An empty list displays 0.
                    if (cityListBean.getData().getInnerStation().size() > 0) {
                        tv_zbstations.setText("三公里范围内有" + (cityListBean.getData().getInnerStation().size() - 1) + "个空气站");
                    } else {
                        tv_zbstations.setText("三公里范围内有" + cityListBean.getData().getInnerStation().size() + "个空气站");
                    }

                    // initdata runs before the three high-value counts are written. All of them
                    // read the bean stored just above.
                    initdata();
                    tv_todaygz.setText(stationDetailBean.getData().getHighValStatistics().getTodayCount() + "");
                    tv_yestdaygz.setText(stationDetailBean.getData().getHighValStatistics().getYestodayCount() + "");
                    tv_sevendaygz.setText(stationDetailBean.getData().getHighValStatistics().getDay7Count() + "");
                } else {
                    jumptologin(cityListBean.getCode(), cityListBean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed request only shows the message. stationDetailBean stays null, so the
                // null-guarded click branches do nothing.
                toastShow(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Requests trend data for citycode and stationid at the logged-in user's citylevel, which must
     * be present in Config.permissionBean.
     */
    private void getqsdata() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("citycode", citycode);
        param.put("stationid", stationid);
        param.put("citylevel", Config.permissionBean.getData().getUser().getCitylevel());
        addSubscription(apiStores.getStationqsdata(param), new ApiCallback<StationDetailBean>() {

            @Override
            public void onSuccess(StationDetailBean cityListBean) {

                if (cityListBean.getCode().equals(Config.SUCCCODE)) {
                    // A null or empty minute list hides the minute button. getdata also sets that
                    // button's visibility, so whichever response arrives last decides it.
                    if (cityListBean.getData().getMinute() == null || cityListBean.getData().getMinute().size() == 0) {
                        tv_detail_min.setVisibility(View.GONE);
                    }
                    stationDetailBean2 = cityListBean;

                    // The channel list must be non-empty. Its first entry becomes cstype,
                    // initChart draws that channel, and initRadio then builds the grid with the
                    // same entry selected. initChart can run first because it needs only cstype,
                    // not the grid.
                    cstype = stationDetailBean2.getData().getChannel().get(0);
                    initChart();
                    initRadio();
                } else {
                    jumptologin(cityListBean.getCode(), cityListBean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Dispatches on view id. A period button does nothing when its period is already active.
     * Otherwise it clears tv_s_time, shows the combined chart only for hour and the bar chart for
     * the other periods, then redraws.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_detail_hour) {
            if (!timetype.equals("hour")) {
                timetype = "hour";
                tv_s_time.setText("");
                lc_detail_qs.setVisibility(View.GONE);
                comlinechart.setVisibility(View.VISIBLE);
                initChart();
            }

        } else if (v.getId() == R.id.tv_detail_min) {
            if (!timetype.equals("min")) {
                timetype = "min";
                tv_s_time.setText("");
                lc_detail_qs.setVisibility(View.VISIBLE);
                comlinechart.setVisibility(View.GONE);
                initChart();
            }

        } else if (v.getId() == R.id.tv_detail_day) {
            if (!timetype.equals("day")) {
                timetype = "day";
                tv_s_time.setText("");
                lc_detail_qs.setVisibility(View.VISIBLE);
                comlinechart.setVisibility(View.GONE);
                initChart();
            }

        } else if (v.getId() == R.id.tv_detail_month) {
            if (!timetype.equals("month")) {
                timetype = "month";
                tv_s_time.setText("");

                lc_detail_qs.setVisibility(View.VISIBLE);
                comlinechart.setVisibility(View.GONE);
                initChart();
            }

        } else if (v.getId() == R.id.ll_gzcx) {
            // Opens the high-value screen with only the name and id, sending no type extra.
            startActivity(new Intent(this, StationGZActivity.class)
                    .putExtra("stationname", stationname)
                    .putExtra("stationid", stationid));
        } else if (v.getId() == R.id.ll_stationzb && stationDetailBean != null) {
            // Passes the coordinates, type, AQI and six-pollutant list. allsix is filled only
            // after getdata succeeds, which the null check on stationDetailBean also requires.
            startActivity(new Intent(this, StationMapActivity.class)
                    .putExtra("lat", stationDetailBean.getData().getStationlat())
                    .putExtra("stationname", stationname)
                    .putExtra("lon", stationDetailBean.getData().getStationlon())
                    .putExtra("stationtype", stationDetailBean.getData().getStationtype())
                    .putExtra("aqi", stationDetailBean.getData().getAqi())
                    .putExtra("allsix", allsix));

        } else if (v.getId() == R.id.ll_today) {
            // The today, yesterday and seven-day rows open the same screen with type 0, 1 and 2.
            // The ll_stationdialy row opens the daily screen and also sends type 2.
            startActivity(new Intent(this, StationGZActivity.class)
                    .putExtra("stationname", stationname)
                    .putExtra("stationid", stationid)
                    .putExtra("type", 0));
        } else if (v.getId() == R.id.ll_yestday) {
            startActivity(new Intent(this, StationGZActivity.class)
                    .putExtra("stationname", stationname)
                    .putExtra("stationid", stationid)
                    .putExtra("type", 1));
        } else if (v.getId() == R.id.ll_sevenday) {
            startActivity(new Intent(this, StationGZActivity.class)
                    .putExtra("stationname", stationname)
                    .putExtra("stationid", stationid)
                    .putExtra("type", 2));
        } else if (v.getId() == R.id.ll_stationdialy) {
            startActivity(new Intent(this, StationDailyActivity.class)
                    .putExtra("stationname", stationname)
                    .putExtra("stationid", stationid)
                    .putExtra("type", 2));
        } else if (v.getId() == R.id.tv_checkdetail && stationDetailBean != null) {
            // This branch and the ll_duozdc branch behave the same. With a non-empty innerStation
            // list, both send the city code and the whole list as Gson JSON. An empty list does
            // nothing.
            if (stationDetailBean.getData().getInnerStation().size() > 0) {
                startActivity(new Intent(this, StationsCSActivity.class)
                        .putExtra("citycode", stationDetailBean.getData().getCitycode())
                        .putExtra("stations", new Gson().toJson(stationDetailBean.getData().getInnerStation())));
            }
        } else if (v.getId() == R.id.ll_daohang && stationDetailBean != null) {
            GoDaoHang(stationDetailBean.getData().getStationlon(), stationDetailBean.getData().getStationlat());
        } else if (v.getId() == R.id.ll_duozdc && stationDetailBean != null) {
            if (stationDetailBean.getData().getInnerStation().size() > 0) {
                startActivity(new Intent(this, StationsCSActivity.class)
                        .putExtra("citycode", stationDetailBean.getData().getCitycode())
                        .putExtra("stations", new Gson().toJson(stationDetailBean.getData().getInnerStation())));
            }
        } else if (v.getId() == R.id.ll_danzdc && stationDetailBean != null) {
            // Scans innerStation for entries whose STATIONID equals this station's id. It starts
            // one StationCSActivity per match, passing that entry as JSON; no match starts
            // nothing. Every entry's STATIONID must be non-null for equals to be called on it.
            for (int i = 0; i < stationDetailBean.getData().getInnerStation().size(); i++) {
                if (stationDetailBean.getData().getInnerStation().get(i).getSTATIONID().equals(stationid)) {
                    startActivity(new Intent(this, StationCSActivity.class)
                            .putExtra("citycode", stationDetailBean.getData().getCitycode())
                            .putExtra("station", new Gson().toJson(stationDetailBean.getData().getInnerStation().get(i))));
                }
            }
        } else if (v.getId() == R.id.tv_msg1) {
            // Citylevel 1 sends an empty citycode; any other level sends the station's city code.
            // The station type is matched by substring in the order 国, 省, 市, 园区, giving
            // stationtype 01 to 04. The first match wins, and a type matching none of them opens
            // nothing.
            if (isClickRank) {
                if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
                    //国
                    if (stationDetailBean.getData().getStationtype().contains("国")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", "")
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "01")
                                .putExtra("airindex", true));
                    } else if (stationDetailBean.getData().getStationtype().contains("省")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", "")
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "02")
                                .putExtra("airindex", true));
                    } else if (stationDetailBean.getData().getStationtype().contains("市")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", "")
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "03")
                                .putExtra("airindex", true));
                    } else if (stationDetailBean.getData().getStationtype().contains("园区")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", "")
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "04")
                                .putExtra("airindex", true));
                    }
                } else {
                    //国
                    if (stationDetailBean.getData().getStationtype().contains("国")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", stationDetailBean.getData().getCitycode())
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "01")
                                .putExtra("airindex", true));
                    } else if (stationDetailBean.getData().getStationtype().contains("省")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", stationDetailBean.getData().getCitycode())
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "02")
                                .putExtra("airindex", true));
                    } else if (stationDetailBean.getData().getStationtype().contains("市")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", stationDetailBean.getData().getCitycode())
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "03")
                                .putExtra("airindex", true));
                    } else if (stationDetailBean.getData().getStationtype().contains("园区")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", stationDetailBean.getData().getCitycode())
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "04")
                                .putExtra("airindex", true));
                    }
                }

            }
        } else if (v.getId() == R.id.tv_msg2) {
            // Same routing as tv_msg1, with the isjrlj flag also set to true.
            if (isClickRank) {
                if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
                    //国
                    if (stationDetailBean.getData().getStationtype().contains("国")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", "")
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "01")
                                .putExtra("airindex", true)
                                .putExtra("isjrlj", true));
                    } else if (stationDetailBean.getData().getStationtype().contains("省")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", "")
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "02")
                                .putExtra("airindex", true)
                                .putExtra("isjrlj", true));
                    } else if (stationDetailBean.getData().getStationtype().contains("市")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", "")
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "03")
                                .putExtra("airindex", true)
                                .putExtra("isjrlj", true));
                    } else if (stationDetailBean.getData().getStationtype().contains("园区")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", "")
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "04")
                                .putExtra("airindex", true)
                                .putExtra("isjrlj", true));
                    }
                } else {
                    //国
                    if (stationDetailBean.getData().getStationtype().contains("国")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", stationDetailBean.getData().getCitycode())
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "01")
                                .putExtra("airindex", true)
                                .putExtra("isjrlj", true));
                    } else if (stationDetailBean.getData().getStationtype().contains("省")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", stationDetailBean.getData().getCitycode())
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "02")
                                .putExtra("airindex", true)
                                .putExtra("isjrlj", true));
                    } else if (stationDetailBean.getData().getStationtype().contains("市")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", stationDetailBean.getData().getCitycode())
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "03")
                                .putExtra("airindex", true)
                                .putExtra("isjrlj", true));
                    } else if (stationDetailBean.getData().getStationtype().contains("园区")) {
                        startActivity(new Intent(this, StationPMActivity.class)
                                .putExtra("citycode", stationDetailBean.getData().getCitycode())
                                .putExtra("cityname", stationDetailBean.getData().getCityname())
                                .putExtra("name", stationDetailBean.getData().getStationtype() + "数据")
                                .putExtra("stationtype", "04")
                                .putExtra("airindex", true)
                                .putExtra("isjrlj", true));
                    }
                }

            }
        }
    }

    /**
     * Tries the androidamap navi URI first, limited to one package by setPackage. If starting it
     * throws (for example ActivityNotFoundException when that package is absent), it converts the
     * coordinates with gd2bd and tries a baidumap navi URI. A failure there too, including a lat
     * or lon that will not parse, ends in a toast.
     */
    public void GoDaoHang(String lon, String lat) {
        try {
            // The URI carries the coordinates unchanged, lat before lon, with dev fixed at 0.
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=综合决策")
                    .append("&lat=").append(lat)
                    .append("&lon=").append(lon)
                    .append("&dev=").append(0);
            Intent intent = new Intent("android.intent.action.VIEW",
                    android.net.Uri.parse(stringBuffer.toString()));
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } catch (Exception e) {
            try {
                // 高德坐标转百度坐标后调起百度地图导航
                double[] numbers = gd2bd(Double.parseDouble(lat), Double.parseDouble(lon));
                Intent intent = new Intent();
                // The location is written as converted latitude then longitude, matching the order
                // in which gd2bd returns them.
                intent.setData(Uri.parse("baidumap://map/navi?location=" + numbers[0] + "," + numbers[1]));
                startActivity(intent);

            } catch (Exception ee) {
                toastShow("请安装高德地图或者百度地图，并升级到最新版本！");
            }
        }
    }


    /**
     * Takes latitude then longitude and returns a two-element array in the same order. It turns
     * the point into a radius and an angle, nudges both by small sine and cosine terms of the
     * coordinates, converts back, then shifts longitude by 0.0065 and latitude by 0.006. For la =
     * 0 and lo = 0: z = 0 and theta = 0.000003, so the result is {0.006, 0.0065}.
     */
    private double[] gd2bd(double la, double lo) {
        final double x_PI = 52.35987755982988;
        double x = lo;
        double y = la;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_PI);
        double ln = z * Math.cos(theta) + 0.0065;
        double la_ = z * Math.sin(theta) + 0.006;

        double[] doubles = new double[2];
        doubles[0] = la_;
        doubles[1] = ln;
        return doubles;
    }

    /**
     * Returns true only when packageName is among the names of the installed packages; a null
     * package list gives false. It collects every name first and then does a single contains
     * check.
     */
    public boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> pName = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

}
