/*
 * Shows one city's air-quality dashboard. The city code and name arrive as intent extras, and four
 * independent requests fill separate parts of the screen: the current header with weather, the
 * detail data behind the trend chart, pies, cumulative table and station list, an HTML notice, and
 * the city's targets with their evaluation. Each success callback stores its bean in a field and
 * redraws from it. Year/month, time-span, pollutant, list-kind and sort choices live in string and
 * boolean fields, so any redraw, including after pull-to-refresh, keeps the user's choices. Click
 * handlers change those fields and then call the matching redraw method.
 */
package com.xh.stpt.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.xh.stpt.R;
import com.xh.stpt.adapter.CityDetailGKAdapter;
import com.xh.stpt.adapter.CityDetailGridAdapter;
import com.xh.stpt.adapter.DropDownAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.CityDetailBean;
import com.xh.stpt.base.net.netbean.CityTargetBean;
import com.xh.stpt.base.net.netbean.StationsCSBean;
import com.xh.stpt.base.net.netbean.StringBean;
import com.xh.stpt.base.net.netbean.TargerOKBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.util.XiabiaoUtil;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.MyPieChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 城市空气质量
 */
public class CityDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once from the launching intent in onCreate and sent as the key of every request and
     * onward intent; initData calls equals on cityname, so it must not be null.
     */
    String citycode, cityname;
    /**
     * Every request's onFinish turns the spinner off, so after pull-to-refresh it disappears as
     * soon as the first of the parallel requests ends, not the last.
     */
    SwipeRefreshLayout swipeRefreshLayout;


    LinearLayout ll_weather, ll_zjqs, ll_change1, ll_change2, ll_change3, ll_kqzlljqk, ll_zhzsgxl, ll_yltsbl;
    TextView tv_s_time, tv_zhzsyear, tv_zhzsmonth, tv_ylt_min, tv_ylt_avg, tv_ylt_max, tv_kqzl_year, tv_kqzl_month, tv_pm10_min, tv_pm10_avg,
            tv_pm10_max, tv_so2_min, tv_so2_avg, tv_so2_max, tv_no2_min, tv_no2_avg, tv_no2_max, tv_co_min, tv_co_avg, tv_co_max, tv_o3_min,
            tv_o3_avg, tv_o3_max, tv_pm25_min, tv_pm25_avg, tv_pm25_max, tv_index_min,
            tv_index_avg, tv_index_max, tv_24hour, tv_2hour, tv_30day;
    TextView tv_qs_title;//折线图头部标题
    ImageView iv_ylt_min, iv_ylt_avg, iv_pm10_min, iv_pm10_avg, iv_so2_min, iv_so2_avg,
            iv_no2_min, iv_no2_avg, iv_co_min, iv_co_avg, iv_o3_min,
            iv_o3_avg, iv_index_min, iv_index_avg;
    LinearLayout ll_fz, ll_gzfx, ll_jrlj, ll_jrdb, ll_wrrl, ll_tdfx, ll_gkz;
    TextView tv_cityname, tv_gxtime, tv_ljaqi, tv_sywrw, tv_aqi, tv_aqilevel, tv_flfx,tv_time2;
    ImageView iv_yezi;
    TextView tv_gk_lj, tv_gk_ss, tv_gk_xs;
    MyListView mlv_gk;
    LinearLayout goto_duibi;
    BarChart bc_citydetail;
    MyPieChart pc_yltbl, pc_zhzs;
    TextView tv_year, tv_month, tv_gk_aqi, tv_gk_pm25, tv_gk_pm10, tv_gk_so2, tv_gk_no2, tv_gk_co, tv_gk_o3;
    LinearLayout ll_no, ll_yes;
    LinearLayout assiss_ll_1, assiss_ll_2, assiss_ll_3;
    TextView assiss_tv_12_now, assiss_tv_12, assiss_tv_1, assiss_tv_22_now, assiss_tv_22, assiss_tv_2, assiss_tv_32_now, assiss_tv_32, assiss_tv_3, tv_sd;
    ImageView iv_pm25_min, iv_pm25_avg;
    MyGridView myGridView;
    TextView tv_wd, tv_tq, tv_msg;
    LinearLayout ll_msg;
    LinearLayout ll_setdbzs;
    //标准
    CityTargetBean targetBean;
    /**
     * Result of the target evaluation, set only by istargetok's success callback; the target-card
     * click passes its content on, so it must be non-null by then, just as targetBean above must
     * be set by gettarget before the set-standard click.
     */
    TargerOKBean targerOKBean;
    //切换类型
    LinearLayout ll_change_type;
    TextView tv_type_show;

    /**
     * Detail response from getdata. initData and almost every redraw and click handler dereference
     * it, so those paths assume getdata has succeeded at least once.
     */
    CityDetailBean cityDetailBean;
    /**
     * Header response from gettopdata, read only by initTopdata, initsixcs and initweather; it
     * uses the same bean type as the detail response but comes from a different request.
     */
    CityDetailBean citytopDetailBean;

    /**
     * Time span of the trend chart: "hour", "2hour" or "day". tv_24hour, tv_2hour and tv_30day
     * switch it, and initqs reads it twice: once to pick the series and once to pick how the
     * x-axis labels are formatted.
     */
    String qstype = "hour";
    /**
     * Pollutant shown in the trend chart, one of the seven labels offered by showtype2pop; initqs
     * also passes it to ColorUtils.getlevel so the bar colours follow that pollutant's scale.
     */
    String cstype = "AQI";
    /**
     * ylttype, zhzstype and kqzltype each hold "year" or "month" and choose which half of the
     * detail response inityltbl, initzhzsgxl and initkqzl draw; all three start at year, matching
     * the initially highlighted buttons.
     */
    String ylttype = "year";
    String zhzstype = "year";
    String kqzltype = "year";

    /**
     * Recreated by every initsixcs call, so it always reflects the latest header response.
     */
    CityDetailGridAdapter cityDetailGridAdapter;

    /**
     * Largest parsed value per pollutant key (pm25, pm10, so2, no2, co, o3) in the station list
     * currently shown. Each initGK method resets and refills this same map object and hands it to
     * a new CityDetailGKAdapter.
     */
    HashMap<String, Double> maxheight = new HashMap<>();
    CityDetailGKAdapter gkAdapter;
    /**
     * Rows of the station list in display order. It is assigned from one of the three station
     * lists of the detail response and reordered in place by gkpx.
     */
    List<CityDetailBean.DataBeanXX.StationrealdataBean> gklist;
    /**
     * Labels for the pollutant popup, cleared and refilled on each showtype2pop call; their order
     * must match the position-to-cstype mapping in that popup's item click handler.
     */
    List<String> type2 = new ArrayList<>();
    /**
     * Kept in a field so the popup's item click listener can dismiss it; a new window replaces it
     * each time the popup opens.
     */
    private PopupWindow type2Window;

    /**
     * Which station list is shown: "lj" uses getStationtopnewData, "ss" getStationrealdata, "xs"
     * getStationHourData. It starts at xs, and initData rebuilds only the selected one.
     */
    String gktype = "xs";

    /**
     * Holds the row named 市均值 while gkpx sorts the other rows, after which it goes back at index
     * 0; it is overwritten only when gkpx finds such a row again.
     */
    CityDetailBean.DataBeanXX.StationrealdataBean shijunzhi;//市均值
    /**
     * Stations handed to the comparison page as JSON; initgklist clears and rebuilds it right
     * before each launch.
     */
    List<StationsCSBean.DataBean.XZBean> allgk = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_detail);
        citycode = getIntent().getStringExtra("citycode");
        cityname = getIntent().getStringExtra("cityname");
        getTitleBar().showTitle("城市空气质量");
        // Views are bound before any request starts, because every callback below writes straight
        // into them.
        initView();
        // The four requests run independently and may finish in any order; each callback only
        // redraws its own section, so no ordering between them is needed.
        getdata();
        gettopdata();//空气质量结论数据

        gettxdata();

        gettarget();//获取标准
        upMsg("城市详情-" + cityname);
    }

    /**
     * Loads the city's targets and current-year values. It runs at creation and again when the
     * set-standard screen returns result 1, but pull-to-refresh does not call it.
     */
    private void gettarget() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("citycode", citycode);
        map.put("cityname", cityname);
        addSubscription(apiStores.getCityTarget(map), new ApiCallback<CityTargetBean>() {
            @Override
            public void onSuccess(CityTargetBean model) {
                // Any code other than Config.SUCCCODE is handed with the server message to the
                // base class's jumptologin, and the target cards are left unchanged.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    targetBean = model;
                    // An empty PM2.5 target or the string "0" counts as no standard set, whatever
                    // the PM10 and good-day targets hold; only ll_no is then shown and no
                    // evaluation is requested.
                    if (TextUtils.isEmpty(model.getData().getTarget().getPM25()) || model.getData().getTarget().getPM25().equals("0")) {
                        //没有标准  显示设置
                        ll_no.setVisibility(View.VISIBLE);
                        ll_yes.setVisibility(View.GONE);
                    } else {
                        //有标准
                        ll_yes.setVisibility(View.VISIBLE);
                        ll_no.setVisibility(View.GONE);
                        // These current-year numbers are provisional: initTarget overwrites all
                        // three with the evaluation's values once istargetok succeeds.
                        assiss_tv_12_now.setText(model.getData().getNowyear().getPM10());
                        assiss_tv_12.setText(model.getData().getTarget().getPM10());
                        assiss_tv_22_now.setText(model.getData().getNowyear().getPM25());
                        assiss_tv_22.setText(model.getData().getTarget().getPM25());
                        assiss_tv_32_now.setText(model.getData().getNowyear().getGOODDAY());
                        assiss_tv_32.setText(model.getData().getTarget().getGOODDAY());
                        // The evaluation is requested only on this branch, so targerOKBean stays
                        // null for a city with no PM2.5 target.
                        istargetok(model.getData().getTarget().getPM25(), model.getData().getTarget().getPM10(), model.getData().getTarget().getGOODDAY());
                    }
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the message is toasted and the target cards keep whatever they showed
                // before.
                toastShow(msg);

            }


            @Override
            public void onFinish() {
                // Runs after success or failure alike, so this request never leaves the refresh
                // spinner on.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Asks the server to judge the three targets for this city. The good-day target is sent under
     * the key levelday, and a successful reply is stored and drawn by initTarget.
     */
    private void istargetok(String pm25, String pm10, String goodday) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pm25", pm25);
        map.put("pm10", pm10);
        map.put("levelday", goodday);
        map.put("citycode", citycode);
        addSubscription(apiStores.getTargetOk(map), new ApiCallback<TargerOKBean>() {
            @Override
            public void onSuccess(TargerOKBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    targerOKBean = model;
                    // Stored before initTarget runs, because the target-card click later passes
                    // this bean's content to AssistantActivity.
                    initTarget();
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed evaluation only toasts; the cards keep the provisional values gettarget
                // wrote.
                toastShow(msg);

            }


            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Binds every view by id and registers this activity as the click listener for each clickable
     * one. It must run before any request callback, since all of them write to these fields.
     */
    private void initView() {
        ll_weather = findViewById(R.id.ll_weather);
        tv_tq = findViewById(R.id.tv_tq);
        tv_wd = findViewById(R.id.tv_wd);
        tv_flfx = findViewById(R.id.tv_flfx);
        tv_sd = findViewById(R.id.tv_sd);
        ll_zjqs = findViewById(R.id.ll_zjqs);
        ll_change1 = findViewById(R.id.ll_change1);
        ll_change2 = findViewById(R.id.ll_change2);
        ll_change3 = findViewById(R.id.ll_change3);
        ll_kqzlljqk = findViewById(R.id.ll_kqzlljqk);
        ll_zhzsgxl = findViewById(R.id.ll_zhzsgxl);
        ll_yltsbl = findViewById(R.id.ll_yltsbl);
        tv_gk_lj = findViewById(R.id.tv_gk_lj);
        tv_gk_lj.setOnClickListener(this);
        tv_gk_ss = findViewById(R.id.tv_gk_ss);
        tv_gk_ss.setOnClickListener(this);
        tv_gk_xs = findViewById(R.id.tv_gk_xs);
        tv_gk_xs.setOnClickListener(this);
        ll_fz = findViewById(R.id.ll_fz);
        tv_time2 = findViewById(R.id.tv_time2);
        ll_msg = findViewById(R.id.ll_msg);
        ll_gkz = findViewById(R.id.ll_gkz);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh reloads the detail, header and notice data with the current selections;
        // targets are not reloaded here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdata();
                gettopdata();//空气质量结论数据
                gettxdata();
            }
        });
        myGridView = findViewById(R.id.mgv_six_cs);
        tv_msg = findViewById(R.id.tv_msg);
        ll_setdbzs = findViewById(R.id.ll_setdbzs);
        ll_setdbzs.setOnClickListener(this);
        // The set-standard entry is hidden for citylevel "1" or "2" and left as laid out for any
        // other value. Config.permissionBean must already hold user data, since getData and
        // getUser are called here without checks.
        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
            ll_setdbzs.setVisibility(View.GONE);
        } else if (Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
            ll_setdbzs.setVisibility(View.GONE);
        }
        ll_no = findViewById(R.id.ll_no);
        ll_yes = findViewById(R.id.ll_yes);
        assiss_ll_1 = findViewById(R.id.assiss_ll_1);
        assiss_ll_2 = findViewById(R.id.assiss_ll_2);
        assiss_ll_3 = findViewById(R.id.assiss_ll_3);
        assiss_ll_1.setOnClickListener(this);
        assiss_ll_2.setOnClickListener(this);
        assiss_ll_3.setOnClickListener(this);
        assiss_tv_12_now = findViewById(R.id.assiss_tv_12_now);
        assiss_tv_12 = findViewById(R.id.assiss_tv_12);
        assiss_tv_1 = findViewById(R.id.assiss_tv_1);
        assiss_tv_22_now = findViewById(R.id.assiss_tv_22_now);
        assiss_tv_22 = findViewById(R.id.assiss_tv_22);
        assiss_tv_2 = findViewById(R.id.assiss_tv_2);
        assiss_tv_32_now = findViewById(R.id.assiss_tv_32_now);
        assiss_tv_32 = findViewById(R.id.assiss_tv_32);
        assiss_tv_3 = findViewById(R.id.assiss_tv_3);
        ll_change_type = findViewById(R.id.ll_change_type);
        tv_type_show = findViewById(R.id.tv_type_show);
        tv_24hour = findViewById(R.id.tv_24hour);
        tv_2hour = findViewById(R.id.tv_2hour);
        tv_2hour.setOnClickListener(this);
        tv_30day = findViewById(R.id.tv_30day);
        tv_s_time = findViewById(R.id.tv_s_time);
        bc_citydetail = findViewById(R.id.bc_citydetail);
        // Text the bar chart shows while it has no data set.
        bc_citydetail.setNoDataText("暂无数据");
        ll_change_type.setOnClickListener(this);
        tv_24hour.setOnClickListener(this);
        tv_30day.setOnClickListener(this);
        tv_qs_title = findViewById(R.id.tv_qs_title);
        tv_year = findViewById(R.id.tv_year);
        tv_month = findViewById(R.id.tv_month);
        tv_year.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        pc_yltbl = findViewById(R.id.pc_yltbl);
        // Both pies get the shared MyTools.initTuPie setup, followed by an extra offset of 10 on
        // each side.
        MyTools.initTuPie(pc_yltbl);
        pc_yltbl.setExtraOffsets(10, 10, 10, 10);
        tv_zhzsyear = findViewById(R.id.tv_zhzsyear);
        tv_zhzsmonth = findViewById(R.id.tv_zhzsmonth);
        tv_zhzsyear.setOnClickListener(this);
        tv_zhzsmonth.setOnClickListener(this);
        pc_zhzs = findViewById(R.id.pc_zhzs);
        MyTools.initTuPie(pc_zhzs);
        pc_zhzs.setExtraOffsets(10, 10, 10, 10);
        tv_kqzl_year = findViewById(R.id.tv_kqzl_year);
        tv_kqzl_month = findViewById(R.id.tv_kqzl_month);
        tv_kqzl_year.setOnClickListener(this);
        tv_kqzl_month.setOnClickListener(this);
        tv_pm25_max = findViewById(R.id.tv_pm25_max);
        tv_pm25_min = findViewById(R.id.tv_pm25_min);
        tv_pm25_avg = findViewById(R.id.tv_pm25_avg);
        iv_pm25_min = findViewById(R.id.iv_pm25_min);
        iv_pm25_avg = findViewById(R.id.iv_pm25_avg);
        tv_pm10_max = findViewById(R.id.tv_pm10_max);
        tv_pm10_min = findViewById(R.id.tv_pm10_min);
        tv_pm10_avg = findViewById(R.id.tv_pm10_avg);
        iv_pm10_min = findViewById(R.id.iv_pm10_min);
        iv_pm10_avg = findViewById(R.id.iv_pm10_avg);

        tv_so2_max = findViewById(R.id.tv_so2_max);
        tv_so2_min = findViewById(R.id.tv_so2_min);
        tv_so2_avg = findViewById(R.id.tv_so2_avg);
        iv_so2_min = findViewById(R.id.iv_so2_min);
        iv_so2_avg = findViewById(R.id.iv_so2_avg);

        tv_no2_max = findViewById(R.id.tv_no2_max);
        tv_no2_min = findViewById(R.id.tv_no2_min);
        tv_no2_avg = findViewById(R.id.tv_no2_avg);
        iv_no2_min = findViewById(R.id.iv_no2_min);
        iv_no2_avg = findViewById(R.id.iv_no2_avg);

        tv_co_max = findViewById(R.id.tv_co_max);
        tv_co_min = findViewById(R.id.tv_co_min);
        tv_co_avg = findViewById(R.id.tv_co_avg);
        iv_co_min = findViewById(R.id.iv_co_min);
        iv_co_avg = findViewById(R.id.iv_co_avg);

        tv_o3_max = findViewById(R.id.tv_o3_max);
        tv_o3_min = findViewById(R.id.tv_o3_min);
        tv_o3_avg = findViewById(R.id.tv_o3_avg);
        iv_o3_min = findViewById(R.id.iv_o3_min);
        iv_o3_avg = findViewById(R.id.iv_o3_avg);

        tv_ylt_max = findViewById(R.id.tv_ylt_max);
        tv_ylt_min = findViewById(R.id.tv_ylt_min);
        tv_ylt_avg = findViewById(R.id.tv_ylt_avg);
        iv_ylt_min = findViewById(R.id.iv_ylt_min);
        iv_ylt_avg = findViewById(R.id.iv_ylt_avg);

        tv_index_max = findViewById(R.id.tv_index_max);
        tv_index_min = findViewById(R.id.tv_index_min);
        tv_index_avg = findViewById(R.id.tv_index_avg);
        iv_index_min = findViewById(R.id.iv_index_min);
        iv_index_avg = findViewById(R.id.iv_index_avg);
        tv_cityname = findViewById(R.id.tv_cityname);
        tv_gxtime = findViewById(R.id.tv_gxtime);
        tv_ljaqi = findViewById(R.id.tv_ljaqi);
        tv_sywrw = findViewById(R.id.tv_sywrw);
        tv_aqi = findViewById(R.id.tv_aqi);
        tv_aqilevel = findViewById(R.id.tv_aqilevel);
        iv_yezi = findViewById(R.id.iv_yezi);
        goto_duibi = findViewById(R.id.goto_duibi);
        goto_duibi.setOnClickListener(this);
        mlv_gk = findViewById(R.id.mlv_gk);
        ll_wrrl = findViewById(R.id.ll_wrrl);
        ll_wrrl.setOnClickListener(this);
        ll_jrdb = findViewById(R.id.ll_jrdb);
        ll_jrdb.setOnClickListener(this);
        ll_jrlj = findViewById(R.id.ll_jrlj);
        ll_jrlj.setOnClickListener(this);
        ll_gzfx = findViewById(R.id.ll_gzfx);
        ll_gzfx.setOnClickListener(this);
        ll_tdfx = findViewById(R.id.ll_tdfx);
        ll_tdfx.setOnClickListener(this);
        tv_gk_aqi = findViewById(R.id.tv_gk_aqi);
        tv_gk_aqi.setOnClickListener(this);
        tv_gk_pm25 = findViewById(R.id.tv_gk_pm25);
        tv_gk_pm25.setOnClickListener(this);
        tv_gk_pm10 = findViewById(R.id.tv_gk_pm10);
        tv_gk_pm10.setOnClickListener(this);
        tv_gk_so2 = findViewById(R.id.tv_gk_so2);
        tv_gk_so2.setOnClickListener(this);
        tv_gk_no2 = findViewById(R.id.tv_gk_no2);
        tv_gk_no2.setOnClickListener(this);
        tv_gk_co = findViewById(R.id.tv_gk_co);
        tv_gk_co.setOnClickListener(this);
        tv_gk_o3 = findViewById(R.id.tv_gk_o3);
        tv_gk_o3.setOnClickListener(this);
    }

    /**
     * Current sort key of the station list: aqi, pm25, pm10, so2, no2, co or o3. gkpx picks the
     * matching comparator, and a key outside this set leaves the order unchanged apart from moving
     * 市均值 to the top.
     */
    String gkorderby = "aqi";
    /**
     * True sorts the chosen key from high to low. Clicking the active key's button flips it;
     * clicking another key's button sets it back to true.
     */
    boolean isjx = true;

    /**
     * Fills the header from citytopDetailBean: update time, today's cumulative AQI and primary
     * pollutant with "-" when empty, current AQI and its category with "" when empty. It then sets
     * the level icon and rebuilds the six-pollutant grid.
     */
    private void initTopdata() {
        tv_gxtime.setText(citytopDetailBean.getData().getUpdatetime());
        tv_ljaqi.setText("今日累计AQI  " + (TextUtils.isEmpty(citytopDetailBean.getData().getTodayaqi()) ? "-" : citytopDetailBean.getData().getTodayaqi()));
        tv_sywrw.setText("首要污染物：" + (TextUtils.isEmpty(citytopDetailBean.getData().getPripollute()) ? "-" : citytopDetailBean.getData().getPripollute()));
        tv_aqi.setText(TextUtils.isEmpty(citytopDetailBean.getData().getAqi()) ? "" : citytopDetailBean.getData().getAqi());
        // The colour lookup receives the raw AQI string, including an empty one.
        tv_aqi.setTextColor(getResources().getColor(ColorUtils.getAQIColor(citytopDetailBean.getData().getAqi()), null));
        tv_aqilevel.setText(TextUtils.isEmpty(citytopDetailBean.getData().getAqitype()) ? "" : citytopDetailBean.getData().getAqitype());
        // Level -1 stands for no AQI. A non-empty AQI must parse as a number, or parseDouble
        // throws inside the callback.
        int level = -1;
        if (!TextUtils.isEmpty(citytopDetailBean.getData().getAqi())) {
            level = ColorUtils.getlevel(Double.parseDouble(citytopDetailBean.getData().getAqi()),
                    "aqi");
        }
        // Levels 0 to 6 each pick their own icon and -1 picks zs_0; any other value from getlevel
        // leaves the previous icon in place.
        switch (level) {
            case -1:
                iv_yezi.setImageResource(R.mipmap.zs_0);
                break;
            case 0:
                iv_yezi.setImageResource(R.mipmap.zs_lx);
                break;
            case 1:
                iv_yezi.setImageResource(R.mipmap.zs_1);
                break;
            case 2:
                iv_yezi.setImageResource(R.mipmap.zs_2);
                break;
            case 3:
                iv_yezi.setImageResource(R.mipmap.zs_3);
                break;
            case 4:
                iv_yezi.setImageResource(R.mipmap.zs_4);
                break;
            case 5:
                iv_yezi.setImageResource(R.mipmap.zs_5);
                break;
            case 6:
                iv_yezi.setImageResource(R.mipmap.zs_6);
                break;
        }
        // Runs last, so the grid is rebuilt from the same response as the header above it.
        initsixcs();
    }

    /**
     * Redraws every section that depends on cityDetailBean using the current selection fields, so
     * a refresh keeps the chosen span, pollutant, periods, list kind and sort.
     */
    private void initData() {
        tv_cityname.setText(cityname);
        // ll_fz is shown only for the twelve names listed here, matched exactly against the name
        // from the intent.
        if (cityname.equals("廊坊市") || cityname.equals("唐山市") || cityname.equals("承德市") || cityname.equals("沧州市")
                || cityname.equals("邯郸市") || cityname.equals("雄安新区") || cityname.equals("邢台市") || cityname.equals("衡水市") || cityname.equals("张家口市") || cityname.equals("保定市") || cityname.equals("秦皇岛市") || cityname.equals("石家庄市")) {
            ll_fz.setVisibility(View.VISIBLE);
        } else {
            ll_fz.setVisibility(View.GONE);
        }
        // Even for a listed city it is hidden again when the minute trend or its series is
        // missing.
        if (cityDetailBean.getData().getMinutetrend() == null || cityDetailBean.getData().getMinutetrend().getSeries() == null) {
            ll_fz.setVisibility(View.GONE);
        }
        initqs();//冲洗全量趋势图

        inityltbl();//加载优良天数饼图
        initzhzsgxl();//加载综合指数构亩率饼图
        initkqzl();//初始空气质量累计切换月/年
        // Only the list for the selected gktype is rebuilt; the others are built when their button
        // is clicked.
        switch (gktype) {
            case "lj":
                initGKlj();//初始化
                break;
            case "ss":
                initGKss();//初始化
                break;
            case "xs":
                initGKxs();//初始化
                break;
        }
    }

    /**
     * Shows the weather row from the header response. An empty TD value, which is the one shown in
     * tv_sd with a % sign, hides the row. Any exception raised while reading the fields, such as
     * from a null weather object, hides it too.
     */
    private void initweather() {
        try {
            if (TextUtils.isEmpty(citytopDetailBean.getData().getWeather().getTD())) {
                ll_weather.setVisibility(View.GONE);
            } else {
                tv_tq.setText(TextUtils.isEmpty(citytopDetailBean.getData().getWeather().getWEATHER()) ? "--" : citytopDetailBean.getData().getWeather().getWEATHER());
                // Temperature and wind fields are joined without an empty check; Java string
                // concatenation prints a null field as the word null. Wind is level followed
                // directly by direction name.
                tv_wd.setText(citytopDetailBean.getData().getWeather().getTP() + "°C");
                tv_flfx.setText(citytopDetailBean.getData().getWeather().getWSLEVEL() + citytopDetailBean.getData().getWeather().getWDNAME());
                tv_sd.setText(citytopDetailBean.getData().getWeather().getTD() + "%");
            }
        } catch (Exception e) {
            ll_weather.setVisibility(View.GONE);
        }
    }

    /**
     * Builds two six-item lists in the fixed order PM2.5, PM10, SO2, NO2, CO, O3: current values
     * and today's values. A new grid adapter receives both. Keeping the two lists in the same
     * order keeps each current value at the same index as its today value.
     */
    private void initsixcs() {
        List<String> pmvalue = new ArrayList<>();
        pmvalue.add(citytopDetailBean.getData().getPm25());
        pmvalue.add(citytopDetailBean.getData().getPm10());
        pmvalue.add(citytopDetailBean.getData().getSo2());
        pmvalue.add(citytopDetailBean.getData().getNo2());
        pmvalue.add(citytopDetailBean.getData().getCo());
        pmvalue.add(citytopDetailBean.getData().getO3());
        List<String> daytype = new ArrayList<>();
        daytype.add(citytopDetailBean.getData().getTodaypm25());
        daytype.add(citytopDetailBean.getData().getTodaypm10());
        daytype.add(citytopDetailBean.getData().getTodayso2());
        daytype.add(citytopDetailBean.getData().getTodayno2());
        daytype.add(citytopDetailBean.getData().getTodayco());
        daytype.add(citytopDetailBean.getData().getTodayo3());
        cityDetailGridAdapter = new CityDetailGridAdapter(this, pmvalue, daytype);
        myGridView.setAdapter(cityDetailGridAdapter);
    }

    /**
     * Shows the station list from getStationtopnewData. It hides the section when that list is
     * null or empty. Otherwise it recomputes maxheight, sets the time label, installs a new
     * adapter and click listener, and applies the current sort.
     */
    private void initGKlj() {

        if (cityDetailBean.getData().getStationtopnewData() == null || cityDetailBean.getData().getStationtopnewData().size() == 0) {
            ll_gkz.setVisibility(View.GONE);
        } else {
            ll_gkz.setVisibility(View.VISIBLE);
            // Maxima restart at 0.0 on every call, so values from the list shown before do not
            // carry over. A negative value therefore never raises a maximum, and a pollutant with
            // no parsable value keeps 0.0.
            maxheight.put("pm25", 0.0);
            maxheight.put("pm10", 0.0);
            maxheight.put("so2", 0.0);
            maxheight.put("no2", 0.0);
            maxheight.put("co", 0.0);
            maxheight.put("o3", 0.0);

            for (int i = 0; i < cityDetailBean.getData().getStationtopnewData().size(); i++) {
                // Each pollutant is parsed in its own try, so one unparsable value skips only that
                // pollutant for that station. Example: PM2.5 values 35, empty, 50 move the maximum
                // 0 to 35, skip the empty one, then reach 50.
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(i).getPM25()) > maxheight.get("pm25")) {
                        maxheight.put("pm25", Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(i).getPM25()));
                    }
                } catch (Exception e) {
                    LogUtils.log("18");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(i).getPM10()) > maxheight.get("pm10")) {
                        maxheight.put("pm10", Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(i).getPM10()));
                    }
                } catch (Exception e) {
                    LogUtils.log("19");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(i).getSO2()) > maxheight.get("so2")) {
                        maxheight.put("so2", Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(i).getSO2()));
                    }
                } catch (Exception e) {
                    LogUtils.log("111");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(i).getNO2()) > maxheight.get("no2")) {
                        maxheight.put("no2", Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(i).getNO2()));
                    }
                } catch (Exception e) {
                    LogUtils.log("112");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(i).getCO()) > maxheight.get("co")) {
                        maxheight.put("co", Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(i).getCO()));
                    }
                } catch (Exception e) {
                    LogUtils.log("113");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(i).getO3()) > maxheight.get("o3")) {
                        maxheight.put("o3", Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(i).getO3()));
                    }
                } catch (Exception e) {
                    LogUtils.log("114");
                }
            }
            // The finished maxima are logged as the map's toString.
            LogUtils.log(maxheight.toString());
            // For this list only the first 10 characters of the first row's COLLECTTIME are shown;
            // a shorter string would make substring throw, and nothing here catches it.
            if (cityDetailBean.getData().getStationtopnewData().size() > 0) {
                tv_time2.setText(cityDetailBean.getData().getStationtopnewData().get(0).getCOLLECTTIME().substring(0, 10));
            }else{
                tv_time2.setText("");
            }
            // This same list object is sorted by gkpx and shown by the adapter, so the sort takes
            // effect once notifyDataSetChanged runs.
            gklist = cityDetailBean.getData().getStationtopnewData();

            gkAdapter = new CityDetailGKAdapter(this, gklist, maxheight);
            mlv_gk.setAdapter(gkAdapter);
            // The listener is replaced on each rebuild. It opens the station page with stationtype
            // 01, using the id and name read at the clicked position from getStationtopnewData at
            // click time.
            mlv_gk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // gkpx always puts the city average row first when it exists; that row does
                    // not open a station page.
                    if (position == 0 && "市均值".equals(gklist.get(0).getSTATIONNAME())) {//市均值视图 点击不跳转
                        return;
                    }
                    upMsg("站点详情");
                    startActivity(new Intent(CityDetailActivity.this, StationDetailActivity.class)
                            .putExtra("citycode", citycode)
                            .putExtra("stationtype", "01")
                            .putExtra("stationid", cityDetailBean.getData().getStationtopnewData().get(position).getSTATIONID())
                            .putExtra("stationname", cityDetailBean.getData().getStationtopnewData().get(position).getSTATIONNAME()));
                }
            });
            // Sorting runs after the adapter exists because gkpx ends by calling
            // notifyDataSetChanged on it.
            gkpx();
        }
    }

    /**
     * Same steps as initGKlj, applied to getStationrealdata. The difference is the time label,
     * which keeps the first 16 characters of COLLECTTIME instead of 10.
     */
    private void initGKss() {

        if (cityDetailBean.getData().getStationrealdata() == null || cityDetailBean.getData().getStationrealdata().size() == 0) {
            ll_gkz.setVisibility(View.GONE);
        } else {
            ll_gkz.setVisibility(View.VISIBLE);
            // Reset for the same reason as in initGKlj: maxima from the previously shown list must
            // not carry into this one.
            maxheight.put("pm25", 0.0);
            maxheight.put("pm10", 0.0);
            maxheight.put("so2", 0.0);
            maxheight.put("no2", 0.0);
            maxheight.put("co", 0.0);
            maxheight.put("o3", 0.0);

            // Same per-pollutant parsing as above; each failure is logged with its own tag and
            // only skips that value.
            for (int i = 0; i < cityDetailBean.getData().getStationrealdata().size(); i++) {
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(i).getPM25()) > maxheight.get("pm25")) {
                        maxheight.put("pm25", Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(i).getPM25()));
                    }
                } catch (Exception e) {
                    LogUtils.log("1");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(i).getPM10()) > maxheight.get("pm10")) {
                        maxheight.put("pm10", Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(i).getPM10()));
                    }
                } catch (Exception e) {
                    LogUtils.log("2");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(i).getSO2()) > maxheight.get("so2")) {
                        maxheight.put("so2", Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(i).getSO2()));
                    }
                } catch (Exception e) {
                    LogUtils.log("3");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(i).getNO2()) > maxheight.get("no2")) {
                        maxheight.put("no2", Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(i).getNO2()));
                    }
                } catch (Exception e) {
                    LogUtils.log("4");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(i).getCO()) > maxheight.get("co")) {
                        maxheight.put("co", Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(i).getCO()));
                    }
                } catch (Exception e) {
                    LogUtils.log("5");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(i).getO3()) > maxheight.get("o3")) {
                        maxheight.put("o3", Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(i).getO3()));
                    }
                } catch (Exception e) {
                    LogUtils.log("6");
                }
            }
            LogUtils.log(maxheight.toString());
            // Date plus hour and minute for the realtime list; as in initGKlj, a shorter string
            // makes substring throw here.
            if (cityDetailBean.getData().getStationrealdata().size() > 0) {
                tv_time2.setText(cityDetailBean.getData().getStationrealdata().get(0).getCOLLECTTIME().substring(0, 16));
            }else{
                tv_time2.setText("");
            }
            gklist = cityDetailBean.getData().getStationrealdata();

            gkAdapter = new CityDetailGKAdapter(this, gklist, maxheight);
            mlv_gk.setAdapter(gkAdapter);
            // Same rules as the listener in initGKlj, but the station is read from
            // getStationrealdata at the clicked position.
            mlv_gk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0 && "市均值".equals(gklist.get(0).getSTATIONNAME())) {//市均值视图 点击不跳转
                        return;
                    }
                    upMsg("站点详情");
                    startActivity(new Intent(CityDetailActivity.this, StationDetailActivity.class)
                            .putExtra("citycode", citycode)
                            .putExtra("stationtype", "01")
                            .putExtra("stationid", cityDetailBean.getData().getStationrealdata().get(position).getSTATIONID())
                            .putExtra("stationname", cityDetailBean.getData().getStationrealdata().get(position).getSTATIONNAME()));
                }
            });
            // The current sort key and direction carry over when the user switches lists.
            gkpx();
        }
    }

    /**
     * Same steps as the two methods above for getStationHourData. Unlike them, a COLLECTTIME that
     * is null or too short for the 16-character cut is caught here and leaves the label empty.
     */
    private void initGKxs() {
        if (cityDetailBean.getData().getStationHourData() == null || cityDetailBean.getData().getStationHourData().size() == 0) {
            ll_gkz.setVisibility(View.GONE);
        } else {
            ll_gkz.setVisibility(View.VISIBLE);
            maxheight.put("pm25", 0.0);
            maxheight.put("pm10", 0.0);
            maxheight.put("so2", 0.0);
            maxheight.put("no2", 0.0);
            maxheight.put("co", 0.0);
            maxheight.put("o3", 0.0);

            // Same per-pollutant scan; each parse failure is logged with a tag and skips only that
            // pollutant for that station.
            for (int i = 0; i < cityDetailBean.getData().getStationHourData().size(); i++) {
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationHourData().get(i).getPM25()) > maxheight.get("pm25")) {
                        maxheight.put("pm25", Double.parseDouble(cityDetailBean.getData().getStationHourData().get(i).getPM25()));
                    }
                } catch (Exception e) {
                    LogUtils.log("11");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationHourData().get(i).getPM10()) > maxheight.get("pm10")) {
                        maxheight.put("pm10", Double.parseDouble(cityDetailBean.getData().getStationHourData().get(i).getPM10()));
                    }
                } catch (Exception e) {
                    LogUtils.log("12");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationHourData().get(i).getSO2()) > maxheight.get("so2")) {
                        maxheight.put("so2", Double.parseDouble(cityDetailBean.getData().getStationHourData().get(i).getSO2()));
                    }
                } catch (Exception e) {
                    LogUtils.log("13");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationHourData().get(i).getNO2()) > maxheight.get("no2")) {
                        maxheight.put("no2", Double.parseDouble(cityDetailBean.getData().getStationHourData().get(i).getNO2()));
                    }
                } catch (Exception e) {
                    LogUtils.log("14");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationHourData().get(i).getCO()) > maxheight.get("co")) {
                        maxheight.put("co", Double.parseDouble(cityDetailBean.getData().getStationHourData().get(i).getCO()));
                    }
                } catch (Exception e) {
                    LogUtils.log("15");
                }
                try {
                    if (Double.parseDouble(cityDetailBean.getData().getStationHourData().get(i).getO3()) > maxheight.get("o3")) {
                        maxheight.put("o3", Double.parseDouble(cityDetailBean.getData().getStationHourData().get(i).getO3()));
                    }
                } catch (Exception e) {
                    LogUtils.log("16");
                }
            }
            LogUtils.log(maxheight.toString());
            if (cityDetailBean.getData().getStationHourData().size() > 0) {
                try {
                    tv_time2.setText(cityDetailBean.getData().getStationHourData().get(0).getCOLLECTTIME().substring(0, 16));
                } catch (Exception e) {
                    tv_time2.setText("");
                }
            }else{
                tv_time2.setText("");
            }
            // Assigned after the maxima are computed from the same list, and just before the
            // adapter that receives both.
            gklist = cityDetailBean.getData().getStationHourData();

            gkAdapter = new CityDetailGKAdapter(this, gklist, maxheight);
            mlv_gk.setAdapter(gkAdapter);
            // Same rules as the other two listeners, reading the station from getStationHourData.
            mlv_gk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0 && "市均值".equals(gklist.get(0).getSTATIONNAME())) {//市均值视图 点击不跳转
                        return;
                    }
                    upMsg("站点详情");
                    startActivity(new Intent(CityDetailActivity.this, StationDetailActivity.class)
                            .putExtra("citycode", citycode)
                            .putExtra("stationtype", "01")
                            .putExtra("stationid", cityDetailBean.getData().getStationHourData().get(position).getSTATIONID())
                            .putExtra("stationname", cityDetailBean.getData().getStationHourData().get(position).getSTATIONNAME()));
                }
            });
            gkpx();
        }
    }

    /**
     * 初始化 切换类型的 全量趋势
     */
    private void initqs() {
        // The whole trend section is hidden only when none of the minute, hour and day series
        // exists. getHourtrend and getDaystrend themselves are dereferenced here, so those two
        // objects must be present.
        if ((cityDetailBean.getData().getMinutetrend() == null || cityDetailBean.getData().getMinutetrend().getSeries() == null) && cityDetailBean.getData().getHourtrend().getSeries() == null && cityDetailBean.getData().getDaystrend().getSeries() == null) {
            ll_zjqs.setVisibility(View.GONE);
        } else {
            // Starts empty, so an unmatched cstype or a missing series draws an empty chart
            // instead of failing in the loop below.
            List<CityDetailBean.DataBeanXX.HourtrendBean.SeriesBean.NO2Bean> list = new ArrayList<>();
            switch (qstype) {
                case "day":
                    // A missing day series leaves the list empty. Note that "PM2.5" is accepted as
                    // a cstype only in the hour and 2hour branches below.
                    if (cityDetailBean.getData().getDaystrend().getSeries() == null) break;
                    switch (cstype) {
                        case "AQI":
                            list = cityDetailBean.getData().getDaystrend().getSeries().getAQI();
                            break;
                        case "PM25":
                            list = cityDetailBean.getData().getDaystrend().getSeries().getPM25();
                            break;
                        case "PM10":
                            list = cityDetailBean.getData().getDaystrend().getSeries().getPM10();
                            break;
                        case "SO2":
                            list = cityDetailBean.getData().getDaystrend().getSeries().getSO2();
                            break;
                        case "NO2":
                            list = cityDetailBean.getData().getDaystrend().getSeries().getNO2();
                            break;
                        case "CO":
                            list = cityDetailBean.getData().getDaystrend().getSeries().getCO();
                            break;
                        case "O3":
                            list = cityDetailBean.getData().getDaystrend().getSeries().getO3();
                            break;
                    }

                    break;
                case "hour":
                    // Any exception in the hour branch, such as a null series, resets the list to
                    // empty.
                    try {
                        switch (cstype) {
                            case "AQI":
                                list = cityDetailBean.getData().getHourtrend().getSeries().getAQI();
                                break;
                            case "PM25":
                            case "PM2.5":
                                list = cityDetailBean.getData().getHourtrend().getSeries().getPM25();
                                break;
                            case "PM10":
                                list = cityDetailBean.getData().getHourtrend().getSeries().getPM10();
                                break;
                            case "SO2":
                                list = cityDetailBean.getData().getHourtrend().getSeries().getSO2();
                                break;
                            case "NO2":
                                list = cityDetailBean.getData().getHourtrend().getSeries().getNO2();
                                break;
                            case "CO":
                                list = cityDetailBean.getData().getHourtrend().getSeries().getCO();
                                break;
                            case "O3":
                                list = cityDetailBean.getData().getHourtrend().getSeries().getO3();
                                break;
                        }
                    } catch (Exception e) {
                        list = new ArrayList<>();
                    }
                    break;
                case "2hour":
                    // In the 2hour branch an exception is only logged with tag 17; the list keeps
                    // its earlier empty value because the failing call never reaches the
                    // assignment.
                    try {
                        switch (cstype) {
                            case "AQI":
                                list = cityDetailBean.getData().getMinutetrend().getSeries().getAQI();
                                break;
                            case "PM25":
                            case "PM2.5":
                                list = cityDetailBean.getData().getMinutetrend().getSeries().getPM25();
                                break;
                            case "PM10":
                                list = cityDetailBean.getData().getMinutetrend().getSeries().getPM10();
                                break;
                            case "SO2":
                                list = cityDetailBean.getData().getMinutetrend().getSeries().getSO2();
                                break;
                            case "NO2":
                                list = cityDetailBean.getData().getMinutetrend().getSeries().getNO2();
                                break;
                            case "CO":
                                list = cityDetailBean.getData().getMinutetrend().getSeries().getCO();
                                break;
                            case "O3":
                                list = cityDetailBean.getData().getMinutetrend().getSeries().getO3();
                                break;
                        }

                    } catch (Exception e) {
                        LogUtils.log("17");
                    }
                    break;
            }

            ArrayList<String> data = new ArrayList<>();
            ArrayList<String> tlist = new ArrayList<>();
            ArrayList<Integer> colorlist = new ArrayList<>();
            // data, colorlist and tlist grow together, one entry per point, so index i refers to
            // the same moment in all three lists handed to MyTools.
            for (int i = 0; i < list.size(); i++) {
                // An empty value is drawn as 0 with the colour for level -1; a non-empty value
                // must parse as a number. Example: values "" and "42" give data 0 and 42, coloured
                // for level -1 and for getlevel(42, cstype).
                if (TextUtils.isEmpty(list.get(i).getValue())) {
                    data.add("0");
                    colorlist.add(getResources().getColor(ColorUtils.getColor(-1)));
                } else {
                    data.add(list.get(i).getValue());//各监测类型小时统计值
                    colorlist.add(getResources().getColor(ColorUtils.getColor(ColorUtils.getlevel
                            (Double.parseDouble(list.get(i).getValue()), cstype))));//颜色集合
                }
                // Labels come from the category list of the same span, which must have at least as
                // many entries as the series. Hour and 2hour labels use HH:mm, day labels MM-dd.
                switch (qstype) {
                    case "hour":
                        tlist.add(DateTool.fomatDateAll(cityDetailBean.getData().getHourtrend()
                                .getCategory().get(i), "HH:mm"));//数据日期
                        break;
                    case "2hour":
                        tlist.add(DateTool.fomatDateAll(cityDetailBean.getData().getMinutetrend()
                                .getCategory().get(i), "HH:mm"));//数据日期
                        break;
                    case "day":
                        //日期
                        tlist.add(DateTool.fomatDateAll(cityDetailBean.getData().getDaystrend()
                                .getCategory().get(i), "MM-dd"));//数据日期
                        break;
                }
            }
            // The axis is set up from tlist first, then the bars are set with their values,
            // per-point colours and the same labels.
            MyTools.initSBarCharTotal(bc_citydetail, tlist);
            MyTools.setCityBarCharDataClick(this, bc_citydetail, data, colorlist, tlist, "");

        }
    }

    /**
     * 初始化优良天数饼图
     */
    private void inityltbl() {
        // The pie section is hidden only when both the month and year show flags are "0"; one flag
        // other than "0" is enough to draw it.
        if (cityDetailBean.getData().getMonthyltshow().equals("0") && cityDetailBean.getData().getYearyltshow().equals("0")) {
            ll_yltsbl.setVisibility(View.GONE);
        } else {
            // This placeholder is always replaced, because ylttype only ever holds month or year.
            CityDetailBean.DataBeanXX.YearyltBean yearyltBean = new CityDetailBean.DataBeanXX.YearyltBean();
            switch (ylttype) {
                case "month":
                    yearyltBean = cityDetailBean.getData().getMonthylt();
                    break;
                case "year":
                    yearyltBean = cityDetailBean.getData().getYearylt();
                    break;
            }
            String msg = "";
            // The long text needs both tbylrate and monthtb to parse. If either is empty or not
            // numeric, the catch falls back to the count and rate lines only.
            try {
                String textd = "";
                // The sign of tbylrate alone picks 同比减少 or 同比增长, and that word is used for both
                // the day change and the rate change. Example: tbylrate "-2.5" with monthtb "-4"
                // shows 同比减少 before 4 days and again before 2.5.
                if (Double.parseDouble(yearyltBean.getTbylrate()) < 0) {
                    textd = "同比减少";
                } else {
                    textd = "同比增长";
                }
                // Math.abs of the parsed double gives 4.0 for "-4", so NumberUtil.subZeroAndDot
                // receives "4.0"; the rate change is appended as a raw double without that helper.
                msg = "优良天数:" + yearyltBean.getYltcount() + "\n" + textd + ":" + NumberUtil.subZeroAndDot(Math.abs(Double.parseDouble(yearyltBean.getMonthtb())) + "") + "天" + "\n优良比例:" + yearyltBean.getYlrate() + "\n" + textd + ":" + Math.abs(Double.parseDouble(yearyltBean.getTbylrate()));
            } catch (Exception e) {
                msg = "优良天数:" + yearyltBean.getYltcount() + "\n优良比例:" + yearyltBean.getYlrate();
            }

            ArrayList<String> label = new ArrayList<>();
            ArrayList<Integer> color = new ArrayList<>();
            ArrayList<Float> data = new ArrayList<>();
            ArrayList<String> rate = new ArrayList<>();
            // Levels 1 to 6 each add a label and a colour from the air_level palette. Days and
            // rate are added for every entry whatever its level, and days must parse as a float.
            for (int i = 0; i < yearyltBean.getData().size(); i++) {
                switch (yearyltBean.getData().get(i).getLevel()) {
                    case "1":
                        label.add("优");
                        color.add(getResources().getColor(R.color.air_level1, null));
                        break;
                    case "2":
                        label.add("良");
                        color.add(getResources().getColor(R.color.air_level2, null));
                        break;
                    case "3":
                        label.add("轻度");
                        color.add(getResources().getColor(R.color.air_level3, null));
                        break;
                    case "4":
                        label.add("中度");
                        color.add(getResources().getColor(R.color.air_level4, null));
                        break;
                    case "5":
                        label.add("重度");
                        color.add(getResources().getColor(R.color.air_level5, null));
                        break;
                    case "6":
                        label.add("严重");
                        color.add(getResources().getColor(R.color.air_level6, null));
                        break;
                }
                data.add(Float.parseFloat(yearyltBean.getData().get(i).getDays()));
                rate.add(yearyltBean.getData().get(i).getRate());
            }
            // The title text and the unit 天 go to MyTools.setTotalPieData together with the four
            // lists built above.
            MyTools.setTotalPieData(pc_yltbl, label, data, rate, color, msg, "天");

        }
    }

    /**
     * 获取综合指数构亩率饼图
     */
    private void initzhzsgxl() {
        // Hidden only when both the month and year air-index show flags are "0". Label and colour
        // lists are fixed at six entries in the order PM2.5, PM10, SO2, NO2, CO, O3, and the data
        // and rate lists are filled in that same order.
        if (cityDetailBean.getData().getMonthairindexshow().equals("0") && cityDetailBean.getData().getYearairindexshow().equals("0")) {
            ll_zhzsgxl.setVisibility(View.GONE);
        } else {
            ArrayList<String> label = new ArrayList<>();
            label.add("PM2.5");
            label.add("PM10");
            label.add("SO2");
            label.add("NO2");
            label.add("CO");
            label.add("O3");
            ArrayList<Integer> color = new ArrayList<>();
            color.add(getResources().getColor(R.color.wlever_1, null));
            color.add(getResources().getColor(R.color.wlever_2, null));
            color.add(getResources().getColor(R.color.wlever_3));
            color.add(getResources().getColor(R.color.wlever_4));
            color.add(getResources().getColor(R.color.wlever_5));
            color.add(getResources().getColor(R.color.wlever_6));
            ArrayList<Float> data = new ArrayList<>();
            ArrayList<String> rate = new ArrayList<>();
            String msg = "";
            switch (zhzstype) {
                case "month":
                    CityDetailBean.DataBeanXX.MonthairindexBean monthairindexBean = cityDetailBean.getData().getMonthairindex();
                    try {
                        String textd = "";
                        // The month bean's change value is compared directly as a number, while
                        // the year bean's change is a string parsed below. In both branches an
                        // exception falls back to the index alone.
                        if (monthairindexBean.getTbairindex() < 0) {
                            textd = "同比减少";
                        } else {
                            textd = "同比增长";
                        }
                        // No separator sits between the direction word and the value. Example: a
                        // change of -0.12 gives 同比减少0.12 on the second line.
                        msg = "综合指数:" + monthairindexBean.getAirindex() + "\n" + textd + Math.abs(monthairindexBean.getTbairindex());
                    } catch (Exception e) {
                        msg = "综合指数:" + monthairindexBean.getAirindex();
                    }
                    // Month slices use the plain pollutant getters; each must parse as a float, or
                    // the exception leaves this method inside the callback.
                    data.add(Float.parseFloat(monthairindexBean.getPm25()));
                    data.add(Float.parseFloat(monthairindexBean.getPm10()));
                    data.add(Float.parseFloat(monthairindexBean.getSo2()));
                    data.add(Float.parseFloat(monthairindexBean.getNo2()));
                    data.add(Float.parseFloat(monthairindexBean.getCo()));
                    data.add(Float.parseFloat(monthairindexBean.getO3()));
                    rate.add(monthairindexBean.getPm25rate());
                    rate.add(monthairindexBean.getPm10rate());
                    rate.add(monthairindexBean.getSo2rate());
                    rate.add(monthairindexBean.getNo2rate());
                    rate.add(monthairindexBean.getCorate());
                    rate.add(monthairindexBean.getO3rate());
                    break;
                case "year":
                    CityDetailBean.DataBeanXX.YearairindexBean yearairindexBean = cityDetailBean.getData().getYearairindex();
                    try {
                        String textd = "";
                        // The year change arrives as a string, so it is parsed before the sign
                        // test; an empty or non-numeric value drops to the catch.
                        if (Double.parseDouble(yearairindexBean.getTbairindex()) < 0) {
                            textd = "同比减少";
                        } else {
                            textd = "同比增长";
                        }
                        msg = "综合指数:" + yearairindexBean.getAirindex() + "\n" + textd + Math.abs(Double.parseDouble(yearairindexBean.getTbairindex()));
                    } catch (Exception e) {
                        msg = "综合指数:" + yearairindexBean.getAirindex();
                    }
                    // Year slices come from the ...aqi getters instead, in the same pollutant
                    // order as the labels.
                    data.add(Float.parseFloat(yearairindexBean.getPm25aqi()));
                    data.add(Float.parseFloat(yearairindexBean.getPm10aqi()));
                    data.add(Float.parseFloat(yearairindexBean.getSo2aqi()));
                    data.add(Float.parseFloat(yearairindexBean.getNo2aqi()));
                    data.add(Float.parseFloat(yearairindexBean.getCoaqi()));
                    data.add(Float.parseFloat(yearairindexBean.getO3aqi()));
                    rate.add(yearairindexBean.getPm25rate());
                    rate.add(yearairindexBean.getPm10rate());
                    rate.add(yearairindexBean.getSo2rate());
                    rate.add(yearairindexBean.getNo2rate());
                    rate.add(yearairindexBean.getCorate());
                    rate.add(yearairindexBean.getO3rate());
                    break;
            }
            // The combined-index pie gets an empty unit, unlike the good-day pie.
            MyTools.setTotalPieData(pc_zhzs, label, data, rate, color, msg, "");
        }
    }

    /**
     * 初始化空气质量流程切换月/年
     */
    private void initkqzl() {
        // Hidden only when both cumulative show flags are "0". Otherwise each row takes one
        // pollutant's value plus two change fields from the month or year bean chosen by kqzltype.
        if (cityDetailBean.getData().getAirmonthljshow().equals("0") && cityDetailBean.getData().getAiryearljshow().equals("0")) {
            ll_kqzlljqk.setVisibility(View.GONE);
        } else {
            // This placeholder is always replaced, because kqzltype only ever holds month or year.
            CityDetailBean.DataBeanXX.AirmonthljBean airmonthljBean = new CityDetailBean.DataBeanXX.AirmonthljBean();
            switch (kqzltype) {
                case "month":
                    airmonthljBean = cityDetailBean.getData().getAirmonthlj();
                    break;
                case "year":
                    airmonthljBean = cityDetailBean.getData().getAiryearlj();
                    break;
            }

            // Each pollutant follows one pattern: value in the _max view, the Last change in _min,
            // the Two change in _avg. An empty change hides the arrow and clears the text. A
            // change containing "-" gets the green down arrow and its text as given. Any other
            // change gets the red up arrow with a + prefix, unless NumberUtil.subZeroAndDot
            // reduces it to "0"; then the arrow is hidden and the prefix dropped.
            tv_o3_max.setText(airmonthljBean.getO3());
            //o3
            if (TextUtils.isEmpty(airmonthljBean.getLasto3tb())) {
                iv_o3_min.setVisibility(View.GONE);
                tv_o3_min.setText("");
            } else {
                // Any "-" in the string counts as a decrease: "-1.2" shows green_down with -1.2,
                // while "3" shows red_up with +3.
                if (airmonthljBean.getLasto3tb().contains("-")) {
                    iv_o3_min.setImageResource(R.mipmap.green_down);
                    tv_o3_min.setText(airmonthljBean.getLasto3tb());
                } else {
                    iv_o3_min.setImageResource(R.mipmap.red_up);
                    tv_o3_min.setText("+" + airmonthljBean.getLasto3tb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getLasto3tb()).equals("0")) {
                        iv_o3_min.setVisibility(View.GONE);
                        tv_o3_min.setText(airmonthljBean.getLasto3tb());
                    }
                }
            }


            // Same rule for the second O3 change.
            if (TextUtils.isEmpty(airmonthljBean.getTwoo3tb())) {
                iv_o3_avg.setVisibility(View.GONE);
                tv_o3_avg.setText("");
            } else {
                if (airmonthljBean.getTwoo3tb().contains("-")) {
                    iv_o3_avg.setImageResource(R.mipmap.green_down);
                    tv_o3_avg.setText(airmonthljBean.getTwoo3tb());
                } else {
                    iv_o3_avg.setImageResource(R.mipmap.red_up);
                    tv_o3_avg.setText("+" + airmonthljBean.getTwoo3tb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getTwoo3tb()).equals("0")) {
                        iv_o3_avg.setVisibility(View.GONE);
                        tv_o3_avg.setText(airmonthljBean.getTwoo3tb());
                    }
                }
            }

            // CO rows follow the same pattern.
            tv_co_max.setText(airmonthljBean.getCo());
            if (TextUtils.isEmpty(airmonthljBean.getLastcotb())) {
                iv_co_min.setVisibility(View.GONE);
                tv_co_min.setText("");
            } else {
                if (airmonthljBean.getLastcotb().contains("-")) {
                    iv_co_min.setImageResource(R.mipmap.green_down);
                    tv_co_min.setText(airmonthljBean.getLastcotb());
                } else {
                    iv_co_min.setImageResource(R.mipmap.red_up);
                    tv_co_min.setText("+" + airmonthljBean.getLastcotb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getLastcotb()).equals("0")) {
                        iv_co_min.setVisibility(View.GONE);
                        tv_co_min.setText(airmonthljBean.getLastcotb());
                    }
                }
            }

            // Same rule for the second CO change.
            if (TextUtils.isEmpty(airmonthljBean.getTwocotb())) {
                iv_co_avg.setVisibility(View.GONE);
                tv_co_avg.setText("");
            } else {
                if (airmonthljBean.getTwocotb().contains("-")) {
                    iv_co_avg.setImageResource(R.mipmap.green_down);
                    tv_co_avg.setText(airmonthljBean.getTwocotb());
                } else {
                    iv_co_avg.setImageResource(R.mipmap.red_up);
                    tv_co_avg.setText("+" + airmonthljBean.getTwocotb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getTwocotb()).equals("0")) {
                        iv_co_avg.setVisibility(View.GONE);
                        tv_co_avg.setText(airmonthljBean.getTwocotb());
                    }
                }
            }


            // NO2 rows follow the same pattern.
            tv_no2_max.setText(airmonthljBean.getNo2());
            //no2
            if (TextUtils.isEmpty(airmonthljBean.getLastno2tb())) {
                iv_no2_min.setVisibility(View.GONE);
                tv_no2_min.setText("");
            } else {
                if (airmonthljBean.getLastno2tb().contains("-")) {
                    iv_no2_min.setImageResource(R.mipmap.green_down);
                    tv_no2_min.setText(airmonthljBean.getLastno2tb());
                } else {
                    iv_no2_min.setImageResource(R.mipmap.red_up);
                    tv_no2_min.setText("+" + airmonthljBean.getLastno2tb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getLastno2tb()).equals("0")) {
                        iv_no2_min.setVisibility(View.GONE);
                        tv_no2_min.setText(airmonthljBean.getLastno2tb());
                    }
                }
            }

            // Same rule for the second NO2 change.
            if (TextUtils.isEmpty(airmonthljBean.getTwono2tb())) {
                iv_no2_avg.setVisibility(View.GONE);
                tv_no2_avg.setText("");
            } else {
                if (airmonthljBean.getTwono2tb().contains("-")) {
                    iv_no2_avg.setImageResource(R.mipmap.green_down);
                    tv_no2_avg.setText(airmonthljBean.getTwono2tb());
                } else {
                    iv_no2_avg.setImageResource(R.mipmap.red_up);
                    tv_no2_avg.setText("+" + airmonthljBean.getTwono2tb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getTwono2tb()).equals("0")) {
                        iv_no2_avg.setVisibility(View.GONE);
                        tv_no2_avg.setText(airmonthljBean.getTwono2tb());
                    }
                }
            }

            // SO2 rows follow the same pattern.
            tv_so2_max.setText(airmonthljBean.getSo2());
            //so2
            if (TextUtils.isEmpty(airmonthljBean.getLastso2tb())) {
                iv_so2_min.setVisibility(View.GONE);
                tv_so2_min.setText("");
            } else {
                if (airmonthljBean.getLastso2tb().contains("-")) {
                    iv_so2_min.setImageResource(R.mipmap.green_down);
                    tv_so2_min.setText(airmonthljBean.getLastso2tb());
                } else {
                    iv_so2_min.setImageResource(R.mipmap.red_up);
                    tv_so2_min.setText("+" + airmonthljBean.getLastso2tb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getLastso2tb()).equals("0")) {
                        iv_so2_min.setVisibility(View.GONE);
                        tv_so2_min.setText(airmonthljBean.getLastso2tb());
                    }
                }
            }

            // Same rule for the second SO2 change.
            if (TextUtils.isEmpty(airmonthljBean.getTwoso2tb())) {
                iv_so2_avg.setVisibility(View.GONE);
                tv_so2_avg.setText("");
            } else {
                if (airmonthljBean.getTwoso2tb().contains("-")) {
                    iv_so2_avg.setImageResource(R.mipmap.green_down);
                    tv_so2_avg.setText(airmonthljBean.getTwoso2tb());
                } else {
                    iv_so2_avg.setImageResource(R.mipmap.red_up);
                    tv_so2_avg.setText("+" + airmonthljBean.getTwoso2tb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getTwoso2tb()).equals("0")) {
                        iv_so2_avg.setVisibility(View.GONE);
                        tv_so2_avg.setText(airmonthljBean.getTwoso2tb());
                    }
                }
            }


            // PM10 rows follow the same pattern.
            tv_pm10_max.setText(airmonthljBean.getPm10());
            //pm10
            if (TextUtils.isEmpty(airmonthljBean.getLastpm10tb())) {
                iv_pm10_min.setVisibility(View.GONE);
                tv_pm10_min.setText("");
            } else {
                if (airmonthljBean.getLastpm10tb().contains("-")) {
                    iv_pm10_min.setImageResource(R.mipmap.green_down);
                    tv_pm10_min.setText(airmonthljBean.getLastpm10tb());
                } else {
                    iv_pm10_min.setImageResource(R.mipmap.red_up);
                    tv_pm10_min.setText("+" + airmonthljBean.getLastpm10tb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getLastpm10tb()).equals("0")) {
                        iv_pm10_min.setVisibility(View.GONE);
                        tv_pm10_min.setText(airmonthljBean.getLastpm10tb());
                    }
                }
            }

            // Same rule for the second PM10 change.
            if (TextUtils.isEmpty(airmonthljBean.getTwopm10tb())) {
                iv_pm10_avg.setVisibility(View.GONE);
                tv_pm10_avg.setText("");
            } else {
                if (airmonthljBean.getTwopm10tb().contains("-")) {
                    iv_pm10_avg.setImageResource(R.mipmap.green_down);
                    tv_pm10_avg.setText(airmonthljBean.getTwopm10tb());
                } else {
                    iv_pm10_avg.setImageResource(R.mipmap.red_up);
                    tv_pm10_avg.setText("+" + airmonthljBean.getTwopm10tb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getTwopm10tb()).equals("0")) {
                        iv_pm10_avg.setVisibility(View.GONE);
                        tv_pm10_avg.setText(airmonthljBean.getTwopm10tb());
                    }
                }
            }


            // PM2.5 rows follow the same pattern, except for the second change below.
            tv_pm25_max.setText(airmonthljBean.getPm25());
            //pm25
            if (TextUtils.isEmpty(airmonthljBean.getLastpm25tb())) {
                iv_pm25_min.setVisibility(View.GONE);
                tv_pm25_min.setText("");
            } else {
                if (airmonthljBean.getLastpm25tb().contains("-")) {
                    iv_pm25_min.setImageResource(R.mipmap.green_down);
                    tv_pm25_min.setText(airmonthljBean.getLastpm25tb());
                } else {
                    iv_pm25_min.setImageResource(R.mipmap.red_up);
                    tv_pm25_min.setText("+" + airmonthljBean.getLastpm25tb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getLastpm25tb()).equals("0")) {
                        iv_pm25_min.setVisibility(View.GONE);
                        tv_pm25_min.setText(airmonthljBean.getLastpm25tb());
                    }
                }
            }

            if (TextUtils.isEmpty(airmonthljBean.getTwopm25tb())) {
                iv_pm25_avg.setVisibility(View.GONE);
                tv_pm25_avg.setText("");
            } else {
                // This second PM2.5 change is the only field whose decrease branch also runs the
                // zero check, so a value that NumberUtil.subZeroAndDot reduces to "0" loses its
                // arrow even when it contains "-".
                if (airmonthljBean.getTwopm25tb().contains("-")) {
                    iv_pm25_avg.setImageResource(R.mipmap.green_down);
                    tv_pm25_avg.setText(airmonthljBean.getTwopm25tb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getTwopm25tb()).equals("0")) {
                        iv_pm25_avg.setVisibility(View.GONE);
                        tv_pm25_avg.setText(airmonthljBean.getTwopm25tb());
                    }
                } else {
                    iv_pm25_avg.setImageResource(R.mipmap.red_up);
                    tv_pm25_avg.setText("+" + airmonthljBean.getTwopm25tb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getTwopm25tb()).equals("0")) {
                        iv_pm25_avg.setVisibility(View.GONE);
                        tv_pm25_avg.setText(airmonthljBean.getTwopm25tb());
                    }
                }
            }

            // The good-day row uses the opposite colours of the pollutant rows: a decrease gets
            // red_down and an increase green_up.
            tv_ylt_max.setText(airmonthljBean.getYlt());
            //ylt
            if (TextUtils.isEmpty(airmonthljBean.getLastylttb())) {
                iv_ylt_min.setVisibility(View.GONE);
                tv_ylt_min.setText("");
            } else {
                if (airmonthljBean.getLastylttb().contains("-")) {
                    iv_ylt_min.setImageResource(R.mipmap.red_down);
                    tv_ylt_min.setText(airmonthljBean.getLastylttb());
                } else {
                    iv_ylt_min.setImageResource(R.mipmap.green_up);
                    tv_ylt_min.setText("+" + airmonthljBean.getLastylttb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getLastylttb()).equals("0")) {
                        iv_ylt_min.setVisibility(View.GONE);
                        tv_ylt_min.setText(airmonthljBean.getLastylttb());
                    }
                }
            }

            // Same reversed colours for the second good-day change.
            if (TextUtils.isEmpty(airmonthljBean.getTwoylttb())) {
                iv_ylt_avg.setVisibility(View.GONE);
                tv_ylt_avg.setText("");
            } else {
                if (airmonthljBean.getTwoylttb().contains("-")) {
                    iv_ylt_avg.setImageResource(R.mipmap.red_down);
                    tv_ylt_avg.setText(airmonthljBean.getTwoylttb());
                } else {
                    iv_ylt_avg.setImageResource(R.mipmap.green_up);
                    tv_ylt_avg.setText("+" + airmonthljBean.getTwoylttb());
                    if (NumberUtil.subZeroAndDot(airmonthljBean.getTwoylttb()).equals("0")) {
                        iv_ylt_avg.setVisibility(View.GONE);
                        tv_ylt_avg.setText(airmonthljBean.getTwoylttb());
                    }
                }
            }

            // The index rows have no zero check, so a change of 0 still shows red_up with a +
            // prefix.
            tv_index_max.setText(airmonthljBean.getAirindex());
            //index
            if (TextUtils.isEmpty(airmonthljBean.getLastairindex())) {
                iv_index_min.setVisibility(View.GONE);
                tv_index_min.setText("");
            } else {
                if (airmonthljBean.getLastairindex().contains("-")) {
                    iv_index_min.setImageResource(R.mipmap.green_down);
                    tv_index_min.setText(airmonthljBean.getLastairindex());
                } else {
                    iv_index_min.setImageResource(R.mipmap.red_up);
                    tv_index_min.setText("+" + airmonthljBean.getLastairindex());
                }
            }

            // Same rule for the second index change, again with no zero check.
            if (TextUtils.isEmpty(airmonthljBean.getTwoairindex())) {
                iv_index_avg.setVisibility(View.GONE);
                tv_index_avg.setText("");
            } else {
                if (airmonthljBean.getTwoairindex().contains("-")) {
                    iv_index_avg.setImageResource(R.mipmap.green_down);
                    tv_index_avg.setText(airmonthljBean.getTwoairindex());
                } else {
                    iv_index_avg.setImageResource(R.mipmap.red_up);
                    tv_index_avg.setText("+" + airmonthljBean.getTwoairindex());
                }
            }
        }
    }

    /**
     * Colours the three target cards from the evaluation. For PM10, PM2.5 and good days, state
     * "NO" gives the hbj2 background, air_level4 value backgrounds and grey message text. Any
     * other state gives lbj2, air_level1 and blue text. The message is set in both cases.
     */
    private void initTarget() {
        String pm10msg = targerOKBean.getData().getContent().getPM10().getMessage();
        String pm25msg = targerOKBean.getData().getContent().getPM25().getMessage();
        String gooddaymsg = targerOKBean.getData().getContent().getLevelDay().getMessage();

        // The evaluation's current-year values replace the ones gettarget wrote; the empty-string
        // prefix turns whatever the getter returns into text.
        assiss_tv_12_now.setText("" + targerOKBean.getData().getContent().getPM10().getCurrYearRealVal());
        assiss_tv_22_now.setText("" + targerOKBean.getData().getContent().getPM25().getCurrYearRealVal());
        assiss_tv_32_now.setText("" + targerOKBean.getData().getContent().getLevelDay().getCurrYearRealVal());

        // Only the exact string NO counts as not met; every other state, including an empty one,
        // takes the met branch.
        if (targerOKBean.getData().getContent().getPM10().getState().equals("NO")) {
            assiss_ll_1.setBackgroundResource(R.mipmap.hbj2);
            assiss_tv_12_now.setBackgroundColor(getResources().getColor(R.color.air_level4));
            assiss_tv_12.setBackgroundColor(getResources().getColor(R.color.air_level4));
            assiss_tv_1.setTextColor(0xffa7a7a7);
            assiss_tv_1.setText(pm10msg);
        } else {
            assiss_ll_1.setBackgroundResource(R.mipmap.lbj2);
            assiss_tv_1.setTextColor(0xff17B0FF);
            assiss_tv_12_now.setBackgroundColor(getResources().getColor(R.color.air_level1));
            assiss_tv_12.setBackgroundColor(getResources().getColor(R.color.air_level1));
            assiss_tv_1.setText(pm10msg);
        }
        if (targerOKBean.getData().getContent().getPM25().getState().equals("NO")) {
            assiss_ll_2.setBackgroundResource(R.mipmap.hbj2);
            assiss_tv_22_now.setBackgroundColor(getResources().getColor(R.color.air_level4));
            assiss_tv_22.setBackgroundColor(getResources().getColor(R.color.air_level4));
            assiss_tv_2.setTextColor(0xffa7a7a7);
            assiss_tv_2.setText(pm25msg);
        } else {
            assiss_tv_22_now.setBackgroundColor(getResources().getColor(R.color.air_level1));
            assiss_tv_22.setBackgroundColor(getResources().getColor(R.color.air_level1));
            assiss_ll_2.setBackgroundResource(R.mipmap.lbj2);
            assiss_tv_2.setTextColor(0xff17B0FF);
            assiss_tv_2.setText(pm25msg);
        }
        if (targerOKBean.getData().getContent().getLevelDay().getState().equals("NO")) {
            assiss_ll_3.setBackgroundResource(R.mipmap.hbj2);
            assiss_tv_3.setTextColor(0xffa7a7a7);
            assiss_tv_32_now.setBackgroundColor(getResources().getColor(R.color.air_level4));
            assiss_tv_32.setBackgroundColor(getResources().getColor(R.color.air_level4));
            assiss_tv_3.setText(gooddaymsg);
        } else {
            assiss_tv_32_now.setBackgroundColor(getResources().getColor(R.color.air_level1));
            assiss_tv_32.setBackgroundColor(getResources().getColor(R.color.air_level1));
            assiss_ll_3.setBackgroundResource(R.mipmap.lbj2);
            assiss_tv_3.setTextColor(0xff17B0FF);
            assiss_tv_3.setText(gooddaymsg);
        }


    }

    /**
     * Fetches the detail response for the city. On success it replaces cityDetailBean and redraws
     * every dependent section through initData; on failure only a toast appears and the previous
     * content stays.
     */
    private void getdata() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("citycode", citycode);
        addSubscription(apiStores.getCityDetaildata(map), new ApiCallback<CityDetailBean>() {
            @Override
            public void onSuccess(CityDetailBean model) {
                // The bean is stored before initData runs, because every redraw and later click
                // handler reads it from the field.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    cityDetailBean = model;
                    initData();
                } else {
                    jumptologin(model.getCode(), model.getMsg());

                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);

            }


            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Loads the notice text, rendered as HTML through Html.fromHtml. The notice row is hidden when
     * the text is empty, when the code is not success, or when the request fails.
     */
    private void gettxdata() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("citycode", citycode);
        addSubscription(apiStores.getCitytxDetaildata(map), new ApiCallback<StringBean>() {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    if (TextUtils.isEmpty(model.getData())) {
                        ll_msg.setVisibility(View.GONE);
                    } else {
                        ll_msg.setVisibility(View.VISIBLE);
                        // Html.fromHtml turns the markup into styled text, so tags in the notice
                        // are rendered instead of shown literally.
                        tv_msg.setText(Html.fromHtml(model.getData()));
                    }
                } else {
                    ll_msg.setVisibility(View.GONE);
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                ll_msg.setVisibility(View.GONE);
                toastShow(msg);

            }


            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Fetches the header response. initTopdata runs before initweather, and both read the freshly
     * stored citytopDetailBean.
     */
    private void gettopdata() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("citycode", citycode);
        addSubscription(apiStores.getCityTopDetaildata(map), new ApiCallback<CityDetailBean>() {
            @Override
            public void onSuccess(CityDetailBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    citytopDetailBean = model;
                    initTopdata();
                    initweather();
                } else {
                    jumptologin(model.getCode(), model.getMsg());

                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);

            }


            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Opens a drop-down under the clicked view listing the seven pollutant labels. Choosing one
     * sets cstype, redraws the trend chart with the current span and updates the type label; a new
     * PopupWindow is created on every call.
     */
    private void showtype2pop(View view) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.pop_selecttype, null);
        ListView listView = popupView.findViewById(R.id.lv_sichuan);
        type2.clear();
        type2.add("AQI");
        type2.add("PM25");
        type2.add("PM10");
        type2.add("SO2");
        type2.add("NO2");
        type2.add("CO");
        type2.add("O3");
        listView.setAdapter(new DropDownAdapter(this, type2));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to cstype in the same order type2 was filled; position 1 gives
                // "PM25", which every initqs branch accepts.
                if (position == 0) {
                    cstype = "AQI";
                } else if (position == 1) {
                    cstype = "PM25";
                } else if (position == 2) {
                    cstype = "PM10";
                } else if (position == 3) {
                    cstype = "SO2";
                } else if (position == 4) {
                    cstype = "NO2";
                } else if (position == 5) {
                    cstype = "CO";
                } else if (position == 6) {
                    cstype = "O3";
                }
                initqs();
                // The shown label is the chosen type2 entry passed through XiabiaoUtil.getxb.
                tv_type_show.setText(XiabiaoUtil.getxb(type2.get(position)));
                type2Window.dismiss();
            }
        });

        type2Window = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable lets a tap outside the popup
        // dismiss it; setFocusable lets the window take key input such as back.
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        type2Window.setFocusable(true);
        type2Window.setTouchable(true);
        type2Window.setOutsideTouchable(true);
        type2Window.showAsDropDown(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the one used when the set-standard screen is opened; result code 1
        // from it reloads the targets and their evaluation.
        if (requestCode == 1000 && resultCode == 1) {
            gettarget();
        }
    }

    /**
     * Dispatches by view id. Most branches change a selection field, recolour the matching buttons
     * and call one redraw; a span or period button does nothing when its choice is already active.
     */
    @Override
    public void onClick(View view) {
        // Opening the set-standard screen passes last year's data and the current target from
        // targetBean, so gettarget must have succeeded first; its result comes back through
        // onActivityResult.
        if (view.getId() == R.id.ll_setdbzs) {
            //设置标准
            startActivityForResult(new Intent(this, AssistantSetActivity.class).putExtra("citycode", citycode).putExtra("cityname", cityname).putExtra("bean", targetBean.getData().getLastyear()).putExtra("target", targetBean.getData().getTarget()), 1000);
        } else if (view.getId() == R.id.assiss_ll_1 || view.getId() == R.id.assiss_ll_2 || view.getId() == R.id.assiss_ll_3) {
            //标准详情
            startActivity(new Intent(this, AssistantActivity.class)
                    .putExtra("target", targetBean.getData().getTarget())
                    .putExtra("citycode", citycode)
                    .putExtra("cityname", cityname)
                    .putExtra("targerOKBean", targerOKBean.getData().getContent()));
        } else if (view.getId() == R.id.ll_change_type) {
            //切换评价类型  冲洗全量趋势表
            showtype2pop(view);
        } else if (view.getId() == R.id.tv_gk_lj) {
            // Clicking the active list does nothing. Otherwise the buttons are recoloured and the
            // chosen list rebuilt, keeping the current sort key and direction.
            if (!gktype.equals("lj")) {
                gktype = "lj";
                tv_gk_lj.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_gk_ss.setTextColor(getResources().getColor(R.color.color_727272));
                tv_gk_xs.setTextColor(getResources().getColor(R.color.color_727272));
                gklist = cityDetailBean.getData().getStationtopnewData();
                initGKlj();
            }
        } else if (view.getId() == R.id.tv_gk_ss) {
            if (!gktype.equals("ss")) {
                gktype = "ss";
                tv_gk_lj.setTextColor(getResources().getColor(R.color.color_727272));
                tv_gk_ss.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_gk_xs.setTextColor(getResources().getColor(R.color.color_727272));
                gklist = cityDetailBean.getData().getStationrealdata();
                initGKss();
            }
        } else if (view.getId() == R.id.tv_gk_xs) {
            if (!gktype.equals("xs")) {
                gktype = "xs";
                tv_gk_lj.setTextColor(getResources().getColor(R.color.color_727272));
                tv_gk_xs.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_gk_ss.setTextColor(getResources().getColor(R.color.color_727272));
                gklist = cityDetailBean.getData().getStationHourData();
                initGKxs();
            }
        } else if (view.getId() == R.id.tv_2hour) {
            // Each span switch clears tv_s_time, sets the chart title for the new span, and
            // redraws with the current pollutant.
            if (!qstype.equals("2hour")) {
                //切换为2小时
                qstype = "2hour";
                tv_2hour.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_24hour.setTextColor(getResources().getColor(R.color.color_727272));
                tv_30day.setTextColor(getResources().getColor(R.color.color_727272));
                tv_s_time.setText("");
                tv_qs_title.setText("最近2小时趋势");
                initqs();
            }
        } else if (view.getId() == R.id.tv_24hour) {
            if (!qstype.equals("hour")) {
                //切换为24小时
                qstype = "hour";
                tv_2hour.setTextColor(getResources().getColor(R.color.color_727272));
                tv_24hour.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_30day.setTextColor(getResources().getColor(R.color.color_727272));
                tv_s_time.setText("");
                tv_qs_title.setText("最近24小时趋势");
                initqs();
            }
        } else if (view.getId() == R.id.tv_30day) {
            if (!qstype.equals("day")) {
                //切换为30天
                qstype = "day";
                tv_2hour.setTextColor(getResources().getColor(R.color.color_727272));
                tv_24hour.setTextColor(getResources().getColor(R.color.color_727272));
                tv_30day.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_s_time.setText("");
                tv_qs_title.setText("最近30天趋势");
                initqs();
            }
        } else if (view.getId() == R.id.tv_year) {
            // Switching back to year has no data check, while the month buttons first check the
            // month show flag and toast 暂无本月数据 when it is "0".
            if (ylttype.equals("month")) {
                //切换为 年
                ylttype = "year";
                tv_year.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_month.setTextColor(getResources().getColor(R.color.color_727272));
                inityltbl();//初始化优良天数下指引
            }
        } else if (view.getId() == R.id.tv_month) {
            // The month flag is checked before the current period, so the toast appears even when
            // month is already selected.
            if (cityDetailBean.getData().getMonthyltshow().equals("0")) {
                toastShow("暂无本月数据");
            } else {
                if (ylttype.equals("year")) {
                    //切换为 月
                    ylttype = "month";
                    tv_year.setTextColor(getResources().getColor(R.color.color_727272));
                    tv_month.setTextColor(getResources().getColor(R.color.color_main_blue));
                    inityltbl();//初始化优良天数下指引
                }
            }
        } else if (view.getId() == R.id.tv_zhzsmonth) {
            // Same guard for the combined-index pie's month button.
            if (cityDetailBean.getData().getMonthairindexshow().equals("0")) {
                toastShow("暂无本月数据");
            } else {
                if (zhzstype.equals("year")) {
                    //切换月
                    zhzstype = "month";
                    tv_zhzsyear.setTextColor(getResources().getColor(R.color.color_727272));
                    tv_zhzsmonth.setTextColor(getResources().getColor(R.color.color_main_blue));
                    initzhzsgxl();//综合指数贡献率
                }
            }
        } else if (view.getId() == R.id.tv_zhzsyear) {
            if (zhzstype.equals("month")) {
                //切换年
                zhzstype = "year";
                tv_zhzsyear.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_zhzsmonth.setTextColor(getResources().getColor(R.color.color_727272));
                initzhzsgxl();//综合指数贡献率
            }
        } else if (view.getId() == R.id.tv_kqzl_month) {
            // Same guard for the cumulative table's month button.
            if (cityDetailBean.getData().getAirmonthljshow().equals("0")) {
                toastShow("暂无本月数据");
            } else {
                if (kqzltype.equals("year")) {
                    //切换月
                    kqzltype = "month";
                    tv_kqzl_year.setTextColor(getResources().getColor(R.color.color_727272));
                    tv_kqzl_month.setTextColor(getResources().getColor(R.color.color_main_blue));
                    initkqzl();
                }
            }
        } else if (view.getId() == R.id.tv_kqzl_year) {
            if (kqzltype.equals("month")) {
                //切换年
                kqzltype = "year";
                tv_kqzl_year.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_kqzl_month.setTextColor(getResources().getColor(R.color.color_727272));
                initkqzl();
            }
        } else if (view.getId() == R.id.goto_duibi) {
            //去对比
            initgklist();
            // initgklist rebuilds allgk from the realtime station list, whichever list is shown,
            // and Gson serialises it into the stations extra.
            startActivity(new Intent(this, StationsCSActivity.class).putExtra("citycode", citycode).putExtra("stations", new Gson().toJson(allgk)));
        } else if (view.getId() == R.id.ll_wrrl) {
            startActivity(new Intent(this, DialyMsgActivity.class).putExtra("citycode", citycode).putExtra("cityname", cityname));
        } else if (view.getId() == R.id.ll_jrdb) {
            startActivity(new Intent(this, StandardControlActivity.class).putExtra("citycode", citycode).putExtra("cityname", cityname));
        } else if (view.getId() == R.id.ll_jrlj) {
            //今日累计
            startActivity(new Intent(this, JRLJActivity.class).putExtra("citycode", citycode).putExtra("cityname", cityname));
        } else if (view.getId() == R.id.ll_gzfx) {
            //高值分析
            upMsg("高值分析");
            // The page URL is Config.API_SERVER_IP plus a fixed route, with the city code as query
            // parameter; the title is the city name followed by 高值分析.
            startActivity(new Intent(this, WebViewActivity.class).putExtra("url", Config.API_SERVER_IP + "/#/air/CityHighValueNew?citycode=" + citycode).putExtra("title", cityname + "高值分析"));
        } else if (view.getId() == R.id.ll_tdfx) {
            startActivity(new Intent(this, TDFXActivity.class).putExtra("citycode", citycode).putExtra("cityname", cityname));
        } else if (view.getId() == R.id.tv_gk_aqi) {

            // Clicking the active sort key flips the direction; clicking a new key starts from
            // high to low. Example: from the initial aqi high-to-low, clicks on aqi, aqi, pm25
            // give low-to-high, high-to-low, then high-to-low by PM2.5.
            if (gkorderby.equals("aqi")) {
                isjx = !isjx;
            } else {
                isjx = true;
            }
            gkorderby = "aqi";
            // All seven buttons are reset before the chosen one is highlighted, so only the active
            // key stays blue.
            initgkview();
            tv_gk_aqi.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_aqi.setTextColor(getResources().getColor(R.color.white));
            gkpx();

        } else if (view.getId() == R.id.tv_gk_pm25) {

            // Same toggle rule for PM2.5.
            if (gkorderby.equals("pm25")) {
                isjx = !isjx;
            } else {
                isjx = true;
            }
            gkorderby = "pm25";
            initgkview();
            tv_gk_pm25.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_pm25.setTextColor(getResources().getColor(R.color.white));
            gkpx();
        } else if (view.getId() == R.id.tv_gk_pm10) {

            // Same toggle rule for PM10.
            if (gkorderby.equals("pm10")) {
                isjx = !isjx;
            } else {
                isjx = true;
            }
            gkorderby = "pm10";
            initgkview();
            tv_gk_pm10.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_pm10.setTextColor(getResources().getColor(R.color.white));
            gkpx();
        } else if (view.getId() == R.id.tv_gk_so2) {

            // Same toggle rule for SO2.
            if (gkorderby.equals("so2")) {
                isjx = !isjx;
            } else {
                isjx = true;
            }
            gkorderby = "so2";
            initgkview();
            tv_gk_so2.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_so2.setTextColor(getResources().getColor(R.color.white));
            gkpx();
        } else if (view.getId() == R.id.tv_gk_no2) {

            // Same toggle rule for NO2.
            if (gkorderby.equals("no2")) {
                isjx = !isjx;
            } else {
                isjx = true;
            }
            gkorderby = "no2";
            initgkview();
            tv_gk_no2.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_no2.setTextColor(getResources().getColor(R.color.white));
            gkpx();
        } else if (view.getId() == R.id.tv_gk_co) {

            // Same toggle rule for CO.
            if (gkorderby.equals("co")) {
                isjx = !isjx;
            } else {
                isjx = true;
            }
            gkorderby = "co";
            initgkview();
            tv_gk_co.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_co.setTextColor(getResources().getColor(R.color.white));
            gkpx();
        } else if (view.getId() == R.id.tv_gk_o3) {

            // Same toggle rule for O3.
            if (gkorderby.equals("o3")) {
                isjx = !isjx;
            } else {
                isjx = true;
            }
            gkorderby = "o3";
            initgkview();
            tv_gk_o3.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_o3.setTextColor(getResources().getColor(R.color.white));
            gkpx();
        }
    }

    /**
     * Clears allgk first so repeated clicks do not pile up entries. It then copies id and name of
     * each realtime station with type 01, skipping the row named 市均值.
     */
    private void initgklist() {
        allgk.clear();
        for (int i = 0; i < cityDetailBean.getData().getStationrealdata().size(); i++) {
            StationsCSBean.DataBean.XZBean bean = new StationsCSBean.DataBean.XZBean();
            bean.setSTATIONTYPE("01");
            bean.setSTATIONID(cityDetailBean.getData().getStationrealdata().get(i).getSTATIONID());
            bean.setSTATIONNAME(cityDetailBean.getData().getStationrealdata().get(i).getSTATIONNAME());
            if (!cityDetailBean.getData().getStationrealdata().get(i).getSTATIONNAME().equals("市均值")) {
                allgk.add(bean);
            }
        }

    }

    /**
     * Puts all seven sort buttons back to a transparent background and grey text; each caller then
     * highlights the active one.
     */
    private void initgkview() {
        //初始化 按钮
        tv_gk_aqi.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_pm25.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_pm10.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_so2.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_no2.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_co.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_o3.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_aqi.setTextColor(getResources().getColor(R.color.color_727272));
        tv_gk_pm25.setTextColor(getResources().getColor(R.color.color_727272));
        tv_gk_pm10.setTextColor(getResources().getColor(R.color.color_727272));
        tv_gk_so2.setTextColor(getResources().getColor(R.color.color_727272));
        tv_gk_no2.setTextColor(getResources().getColor(R.color.color_727272));
        tv_gk_co.setTextColor(getResources().getColor(R.color.color_727272));
        tv_gk_o3.setTextColor(getResources().getColor(R.color.color_727272));
    }

    /**
     * Sorts gklist in place by gkorderby and isjx, keeping the 市均值 row out of the sort and putting
     * it back at the top, then tells the adapter to redraw.
     */
    private void gkpx() {
        boolean isshijun = false;
        // Only the first 市均值 row is lifted out; removing it before sorting keeps it from landing
        // among the stations.
        for (int i = 0; i < gklist.size(); i++) {
            if (gklist.get(i).getSTATIONNAME().equals("市均值")) {
                shijunzhi = gklist.get(i);
                gklist.remove(i);
                isshijun = true;
                break;
            }
        }
        if (gkorderby.equals("aqi")) {

            // Every comparator treats a value that is empty or contains "-" as missing, so
            // negative numbers count as missing too. High to low puts missing values last and
            // larger numbers first. Example: AQI 80, empty, 120 sorts to 120, 80, empty.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (isjx) {//降序  空放在后面
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getAQI()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getAQI().contains("-")) {//空排在后面
                            return 1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getAQI()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getAQI().contains("-")) {
                                return -1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getAQI());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getAQI());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    //o2更小
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    } else {//升序  空放在前面
                        // Low to high puts missing values first. The two parses are swapped
                        // relative to the high-to-low branch, so the same sign test yields smaller
                        // numbers first. Example: 80, empty, 120 sorts to empty, 80, 120.
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getAQI()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getAQI().contains("-")) {
                            return -1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getAQI()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getAQI().contains("-")) {
                                return 1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getAQI());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getAQI());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    }


                }
            });

        } else if (gkorderby.equals("pm25")) {
            // PM2.5 repeats the AQI rules with getPM25, including the swapped parses in the
            // low-to-high branch.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (isjx) {//降序  空放在后面
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM25()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM25().contains("-")) {//空排在后面
                            return 1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM25()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM25().contains("-")) {
                                return -1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM25());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM25());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    } else {//升序  空放在前面
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM25()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM25().contains("-")) {
                            return -1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM25()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM25().contains("-")) {
                                return 1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM25());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM25());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    }
                }
            });
        } else if (gkorderby.equals("pm10")) {
            // PM10 repeats the same rules with getPM10.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (isjx) {//降序  空放在后面
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM10()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM10().contains("-")) {//空排在后面
                            return 1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM10()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM10().contains("-")) {
                                return -1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM10());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM10());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    } else {//升序  空放在前面
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM10()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM10().contains("-")) {
                            return -1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM10()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM10().contains("-")) {
                                return 1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM10());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM10());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    }
                }
            });
        } else if (gkorderby.equals("so2")) {
            // SO2 repeats the same rules with getSO2.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (isjx) {//降序  空放在后面
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getSO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getSO2().contains("-")) {//空排在后面
                            return 1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getSO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getSO2().contains("-")) {
                                return -1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getSO2());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getSO2());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    } else {//升序  空放在前面
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getSO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getSO2().contains("-")) {
                            return -1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getSO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getSO2().contains("-")) {
                                return 1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getSO2());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getSO2());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    }
                }
            });
        } else if (gkorderby.equals("no2")) {
            // NO2 repeats the same rules with getNO2.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (isjx) {//降序  空放在后面
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getNO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getNO2().contains("-")) {//空排在后面
                            return 1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getNO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getNO2().contains("-")) {
                                return -1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getNO2());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getNO2());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    } else {//升序  空放在前面
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getNO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getNO2().contains("-")) {
                            return -1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getNO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getNO2().contains("-")) {
                                return 1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getNO2());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getNO2());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    }
                }
            });
        } else if (gkorderby.equals("co")) {
            // CO repeats the same rules with getCO.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (isjx) {//降序  空放在后面
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getCO()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getCO().contains("-")) {//空排在后面
                            return 1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getCO()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getCO().contains("-")) {
                                return -1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getCO());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getCO());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    } else {//升序  空放在前面
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getCO()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getCO().contains("-")) {
                            return -1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getCO()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getCO().contains("-")) {
                                return 1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getCO());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getCO());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    }
                }
            });
        } else if (gkorderby.equals("o3")) {
            // O3 repeats the same rules with getO3.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (isjx) {//降序  空放在后面
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getO3()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getO3().contains("-")) {//空排在后面
                            return 1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getO3()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getO3().contains("-")) {
                                return -1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getO3());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getO3());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    } else {//升序  空放在前面
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getO3()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getO3().contains("-")) {
                            return -1;
                        } else {
                            if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getO3()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getO3().contains("-")) {
                                return 1;
                            } else {
                                double o1aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getO3());
                                double o2aqi = Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getO3());
                                double ji = o1aqi - o2aqi;
                                if (ji > 0) {
                                    return -1;
                                } else if (ji < 0) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    }
                }
            });
        }
        // Reinserted at index 0 only when it was removed in this call, so it sits above every
        // station whatever the sort.
        if (isshijun) {
            gklist.add(0, shijunzhi);
        }

        // Notifies the adapter installed by the last initGK call, which was given this list, so
        // the new order appears on screen.
        gkAdapter.notifyDataSetChanged();
    }
}
