/*
 * Shows air-quality details for one province, whose code and name come from the launching Intent.
 * onCreate fires three separate requests, and their callbacks may return in any order. getdata
 * stores cityDetailBean and runs initData, which draws the trend bar chart, two pie charts, the
 * cumulative table and the station list. gettopdata stores citytopDetailBean and runs initTopdata,
 * which fills the headline AQI, icon and pollutant grid. getsndata stores cityRankBean and runs
 * initsnData, which builds the ranking table of the province's cities. Selector fields such as
 * qstype, cstype, gktype, dateType, sort and orderby hold the current choices; each click changes
 * one of them and re-runs only the matching render method or request.
 */
package com.xh.stpt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.xh.stpt.R;
import com.xh.stpt.adapter.CityDetailGKAdapter;
import com.xh.stpt.adapter.CityDetailGridAdapter;
import com.xh.stpt.adapter.DropDownAdapter;
import com.xh.stpt.adapter.VHTableDBAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.CityDetailBean;
import com.xh.stpt.base.net.netbean.CityRankBean;
import com.xh.stpt.base.net.netbean.CityTargetBean;
import com.xh.stpt.base.net.netbean.StationsCSBean;
import com.xh.stpt.base.net.netbean.TargerOKBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.CityPmClickListener;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.util.XiabiaoUtil;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.MyPieChart;
import com.xh.stpt.base.view.MyVHTableView;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

//省份详情
public class ProvinceDetailActivity extends BaseActivity implements View.OnClickListener, CityPmClickListener {
    /**
     * Ranking table of the province's cities. initsnData gives it a VHTableDBAdapter; sorting is
     * done by the server and driven from titleClick.
     */
    MyVHTableView vhtv_city;

    /**
     * Headline texts filled by initTopdata, plus the tab labels for the station-list data set
     * (tv_gk_xs, tv_gk_ss, tv_gk_lj).
     */
    TextView tv_cityname, tv_gxtime, tv_ljaqi, tv_sywrw, tv_aqi, tv_aqilevel, tv_qs_title, tv_gk_xs, tv_gk_ss, tv_gk_lj;
    TextView tv_so2_avg, tv_no2_avg,tv_so2_max,tv_so2_min,tv_no2_max,tv_no2_min,tv_ylt_avg,tv_ylt_max,tv_ylt_min,tv_index_avg,tv_index_max,tv_index_min;
    /**
     * The assiss_* views show current and target values for the cooperative-target block;
     * gettarget fills them first and initTarget then overwrites the current values.
     */
    TextView tv_time2,tv_gk_aqi,tv_gk_pm25,tv_gk_pm10,tv_gk_so2,tv_gk_no2,tv_gk_co,tv_gk_o3,assiss_tv_1,assiss_tv_2,assiss_tv_3,assiss_tv_12_now,assiss_tv_12,assiss_tv_22_now,assiss_tv_22,assiss_tv_32_now,assiss_tv_32;
    /**
     * Bar chart for the recent-trend section; initqs redraws it for each qstype and cstype change.
     */
    BarChart bc_citydetail;
    /**
     * Tab labels: the trend range (2 hours, 24 hours, 30 days) and the year/month switches of the
     * three summary sections.
     */
    TextView tv_24hour, tv_2hour, tv_30day, tv_year, tv_month, tv_zhzsyear, tv_zhzsmonth, tv_kqzl_year, tv_kqzl_month;
    /**
     * In the cumulative section the _max, _min and _avg names do not match their content. initkqzl
     * writes the current value into _max, the "last" change into _min and the "two" change into
     * _avg.
     */
    TextView tv_pm25_avg,tv_pm25_max,tv_pm25_min,tv_pm10_avg,tv_pm10_max,tv_pm10_min,tv_o3_avg,tv_o3_max,tv_o3_min,tv_co_avg,tv_co_max,tv_co_min
            ;

    /**
     * pc_yltbl is drawn by inityltbl (good-day share) and pc_zhzs by initzhzsgxl (composite-index
     * breakdown).
     */
    MyPieChart pc_yltbl, pc_zhzs;
    /**
     * Grid of six pollutants, filled by initsixcs from the top-data response.
     */
    MyGridView myGridView;
    /**
     * Station list, whose rows come from gklist and are sorted by gkpx.
     */
    MyListView mlv_gk;
    /**
     * initData shows this block only for twelve listed city names, and only when the minute-trend
     * series is present.
     */
    LinearLayout ll_fz;
    /**
     * A pull gesture re-runs getdata and gettopdata only. Their onFinish callbacks stop the
     * spinner, and the ranking table and targets are not reloaded.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Both are read once from the Intent extras. getsndata sends citycode as "provinceCode", while
     * the other requests send it as "citycode".
     */
    String citycode, cityname;
    //曲线分钟，小时、日
    String qstype = "hour";
    //曲线二级指标
    String cstype = "AQI";
    //优良天数比例年、月
    String ylttype = "year";
    //综合指数改善率年、月
    String zhzstype = "year";
    //空气质量累计情况 年、月
    String kqzltype = "year";
    //日数据、月数据、年数据
    String dateType = "realtime";
    /**
     * Column field sent as "channel"; titleClick sets it. The empty string is the composite-index
     * column and is the starting value.
     */
    String sort = "";
    /**
     * Sort direction sent under the key "sort"; titleClick toggles it between "desc" and "asc".
     */
    String orderby = "desc";
    /**
     * Time sent with the ranking request. It is empty for realtime, a yyyy-MM-dd date for nowday,
     * today and month (month uses day 01), and a four-digit year for year.
     */
    String cstime = "";
    /**
     * Index of the sorted column in the ranking table. It starts at 2, which is the
     * composite-index column after the serial-number and city columns, and matches the empty
     * starting sort.
     */
    int clickindex = 2;
    /**
     * Date picker opened from tv_timeshow; initTimer creates it, and showtypepop sets its mode
     * (day, month or year).
     */
    CustomDatePicker customDatePicker;
    /**
     * When true, initsnData builds a new table adapter, because the column set depends on
     * dateType. It starts true and is set true again on each data-type choice.
     */
    boolean changetype = true;
    VHTableDBAdapter adapter;
    /**
     * The characters at index 2 and 3 of DateTool.getLastYearLast(1), used as a prefix in the
     * month and year column titles.
     */
    String lalstyear;
    /**
     * Each of these holds the last successful response of its request; render methods and click
     * handlers read them later.
     */
    CityRankBean cityRankBean;
    CityDetailBean cityDetailBean;
    CityDetailBean citytopDetailBean;
    CityTargetBean targetBean;
    TargerOKBean targerOKBean;
    /**
     * Adapter for mlv_gk; each initGK* call creates a new one, and gkpx refreshes it after
     * sorting.
     */
    CityDetailGKAdapter gkAdapter;
    /**
     * The station rows of whichever list is on show (hourly, realtime or cumulative). gkpx sorts
     * this list in place.
     */
    List<CityDetailBean.DataBeanXX.StationrealdataBean> gklist;
    /**
     * Header labels of the ranking table. Each row in contentdata holds one more cell than this
     * list, because the city code is appended last.
     */
    ArrayList<String> titleData = new ArrayList<>();
    ArrayList<ArrayList<String>> contentdata = new ArrayList<>();
    List<CityRankBean.DataBean> sns = new ArrayList<>();
    LinearLayout ll_change1, ll_change2, ll_change3, ll_kqzlljqk, ll_zhzsgxl, ll_yltsbl, ll_zjqs, ll_gkz;
    LinearLayout assiss_ll_1, assiss_ll_2, assiss_ll_3;
    ImageView iv_pm25_min,iv_pm25_avg,iv_pm10_min,iv_pm10_avg,iv_o3_min,iv_o3_avg,iv_co_min,iv_co_avg,iv_no2_min,iv_no2_avg,iv_so2_min,iv_so2_avg,iv_ylt_avg,iv_ylt_min,iv_index_avg,iv_index_min;

    // 红绿
    LinearLayout ll_yes, ll_no, ll_setdbzs;
    ImageView iv_yezi;
    /**
     * One reference shared by both popups. showtype2pop and showtypepop each replace it, and each
     * list's item click dismisses the window it points to.
     */
    private PopupWindow type2Window;

    LinearLayout ll_change_type, goto_duibi;
    TextView tv_type_show, tv_pmtype, tv_timeshow, tv_s_time;

    /**
     * Largest value per pollutant in the current station list, under the keys pm25, pm10, so2,
     * no2, co and o3. It is reset to 0.0 before each scan and passed to CityDetailGKAdapter.
     */
    HashMap<String, Double> maxheight = new HashMap<>();
    CityDetailGridAdapter cityDetailGridAdapter;
    /**
     * Options of the pollutant popup; the position of an option matches the if-chain that sets
     * cstype in showtype2pop.
     */
    List<String> type2 = new ArrayList<>();
    /**
     * Station data set on show: "xs" hourly, "ss" realtime or "lj" cumulative. initData uses it so
     * the chosen tab survives a refresh.
     */
    String gktype = "xs";
    /**
     * Stations sent as JSON to StationsCSActivity; initgklist rebuilds it before each launch.
     */
    List<StationsCSBean.DataBean.XZBean> allgk = new ArrayList<>();
    /**
     * Holds the 市均值 row while gkpx sorts the other rows, so the row can be put back at index 0.
     */
    CityDetailBean.DataBeanXX.StationrealdataBean shijunzhi;
    /**
     * gkorderby is the field the station list is sorted by, starting at "aqi"; the tv_gk_* header
     * clicks change it.
     */
    String selectstring = "", gkorderby = "aqi";
    /**
     * True sorts the station list with the larger value first; a second click on the active header
     * flips it.
     */
    boolean isjx = true;

    /**
     * Binds the views, prepares the picker, then starts the three data requests. The requests do
     * not wait for each other, and each callback draws only its own section.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_detail);
        // If these extras are missing, the fields stay null and are sent as null in every request
        // map.
        citycode = getIntent().getStringExtra("citycode");
        cityname = getIntent().getStringExtra("cityname");
        getTitleBar().showTitle("省份详情");
        // initView must run before the requests, because their callbacks write into the view
        // fields it binds.
        initView();
        // initTimer also resets cstime to empty, so the first getsndata call asks for realtime
        // data with no time value.
        initTimer();
        getdata();
        gettopdata();
        getsndata();
        upMsg("省份详情-"+cityname);
    }

    /**
     * Creates the date picker. Its handler turns the picked text into cstime and display text
     * according to the current dateType, then reloads the ranking. The allowed range runs from the
     * fixed start string to DateTool.getallTime().
     */
    private void initTimer() {
        cstime = "";

        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Each case uses a fixed-length prefix of the picked text. "today" sends and shows
                // the first 10 characters, "month" sends 10 but shows 7, and "year" sends and
                // shows 4.
                switch (dateType) {
                    case "today":
                        cstime = time.substring(0, 10);
                        tv_timeshow.setText(time.substring(0, 10));
                        break;
                    case "month":
                        cstime = time.substring(0, 10);
                        tv_timeshow.setText(time.substring(0, 7));
                        break;
                    case "year":
                        cstime = time.substring(0, 4);
                        tv_timeshow.setText(time.substring(0, 4));
                        break;
                    // A quarter choice is sent as the first day of that quarter. For example, a
                    // picked year Y with "三季度" gives cstime Y + "-07-01".
                    case "quarter":
                        if (time.contains("一季度")) {
                            cstime = time.substring(0, 4) + "-01-01";
                        } else if (time.contains("二季度")) {
                            cstime = time.substring(0, 4) + "-04-01";
                        } else if (time.contains("三季度")) {
                            cstime = time.substring(0, 4) + "-07-01";
                        } else if (time.contains("四季度")) {
                            cstime = time.substring(0, 4) + "-10-01";
                        }
                        // Shows the text after the first "年"; the picked text must contain "年" for
                        // index 1 to exist.
                        tv_timeshow.setText(time.split("年")[1]);
                        break;
                }
                // Every pick reloads the ranking with the unchanged dateType, sort column and
                // direction.
                getsndata();
            }
        }, "2000-01-01 01:01", DateTool.getallTime());
        customDatePicker.setIsLoop(true);
    }

    //省内各城市排名
    private void getsndata() {
        HashMap<String, Object> map = new HashMap<>();
        // The key "channel" carries the column and the key "sort" carries the direction, so the
        // names must not be swapped when the map is changed.
        map.put("provinceCode", citycode);
        map.put("channel", sort);
        map.put("ranktype", dateType);
        map.put("sort", orderby);
        map.put("time", cstime);
        addSubscription(apiStores.getProvinceRankdata(map), new ApiCallback<CityRankBean>() {
            @Override
            public void onSuccess(CityRankBean model) {
                // Any code other than Config.SUCCCODE goes to jumptologin with the server code and
                // message, and the table stays as it was.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    cityRankBean = model;
                    // In realtime mode the time label takes characters 11–16 of the first row's
                    // collect time, which is HH:mm for a yyyy-MM-dd HH:mm:ss stamp. Any exception
                    // here, such as an empty list, a null or a short string, shows "--".
                    if (dateType.equals("realtime")) {
                        try {
                            String ttt = cityRankBean.getData().get(0).getCollecttime();
                            tv_timeshow.setText(ttt.substring(11, 16));
                        } catch (Exception e) {
                            tv_timeshow.setText("--");
                        }

                    }
                    //添加表
                    if(model.getData().size()==0){

                        findViewById(R.id.ll_snpm).setVisibility(View.GONE);
                    }else{
                        findViewById(R.id.ll_snpm).setVisibility(View.VISIBLE);
                        initsnData();
                    }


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
                // Only a progress dialog is closed here, because the swipe refresh never triggers
                // this request.
                dismissProgressDialog();
            }
        });
    }


    /**
     * Turns each ranking row into a list of strings whose order must match the titles that
     * initListTitle writes for the same dateType. The city code is appended as one extra trailing
     * cell.
     */
    private void initsnData() {
        initListTitle();
        contentdata.clear();
        sns.clear();
        for (int i = 0; i < cityRankBean.getData().size(); i++) {
            CityRankBean.DataBean dataBean = cityRankBean.getData().get(i);
            ArrayList<String> list = new ArrayList<>();
            // Realtime rows have 11 visible cells, including AQI, O3 and the primary pollutant as
            // sent.
            if (dateType.equals("realtime")) {
                list.add(dataBean.getRank());
                list.add(dataBean.getCityname());
                list.add(dataBean.getAirindex());
                list.add(dataBean.getAqi());
                list.add(dataBean.getPm25());
                list.add(dataBean.getPm10());
                list.add(dataBean.getSo2());
                list.add(dataBean.getNo2());
                list.add(dataBean.getCo());
                list.add(dataBean.getO3());
                list.add(dataBean.getPripollute());
            } else if (dateType.equals("nowday") || dateType.equals("today")) {
                list.add(dataBean.getRank());
                list.add(dataBean.getCityname());
                list.add(dataBean.getAirindex());
                list.add(dataBean.getAqi());
                list.add(dataBean.getPm25());
                list.add(dataBean.getPm10());
                list.add(dataBean.getSo2());
                list.add(dataBean.getNo2());
                list.add(dataBean.getCo());
                list.add(dataBean.getO3h8());
                list.add(XiabiaoUtil.getxb(dataBean.getPripollute()).toString());
            } else {
                list.add(dataBean.getRank());
                list.add(dataBean.getCityname());
                list.add(gettext(dataBean.getAirindex()) + "," + gettext(dataBean.getLastairindex()) + "," + getbhl(dataBean.getAirindex(), dataBean.getLastairindex()));
                list.add(gettext(dataBean.getPm25()) + "," + gettext(dataBean.getLastpm25()) + "," + getbhl(dataBean.getPm25(), dataBean.getLastpm25()));
                list.add(gettext(dataBean.getPm10()) + "," + gettext(dataBean.getLastpm10()) + "," + getbhl(dataBean.getPm10(), dataBean.getLastpm10()));
                list.add(gettext(dataBean.getSo2()) + "," + gettext(dataBean.getLastso2()) + "," + getbhl(dataBean.getSo2(), dataBean.getLastso2()));
                list.add(gettext(dataBean.getNo2()) + "," + gettext(dataBean.getLastno2()) + "," + getbhl(dataBean.getNo2(), dataBean.getLastno2()));
                list.add(gettext(dataBean.getCo()) + "," + gettext(dataBean.getLastco()) + "," + getbhl(dataBean.getCo(), dataBean.getLastco()));
                list.add(gettext(dataBean.getO3()) + "," + gettext(dataBean.getLasto3()) + "," + getbhl(dataBean.getO3(), dataBean.getLasto3()));
                list.add(gettext(dataBean.getYlt()) + "," + gettext(dataBean.getLastylt()) + "," + getbhl(dataBean.getYlt(), dataBean.getLastylt()));
            }
            // The city code has no title, so rows always have one more cell than titleData.
            list.add(dataBean.getCitycode());
            contentdata.add(list);
        }
        // A new adapter is needed after a data-type change, because the number and meaning of the
        // columns change; changetype is cleared so later sorts only refresh.
        if (changetype) {
            changetype = false;
            adapter = new VHTableDBAdapter(this, titleData, contentdata, dateType, clickindex, orderby, this, "710001");
            vhtv_city.setAdapter(adapter, false, false);
        } else {
            // The title and row lists were refilled in place above, and upData receives the
            // current sort column and direction.
            vhtv_city.upData(adapter, clickindex, orderby, "");
        }
    }

    /**
     * Null or empty values become "-", so the comma-packed cells always have three non-empty
     * parts.
     */
    private String gettext(String data) {
        return TextUtils.isEmpty(data) ? "-" : data;

    }

    /**
     * Returns the absolute percentage change of now relative to last, with the sign dropped. For
     * example, now 40 and last 50 give |(40−50)×100/50| = 20, formatted by NumberUtil.format2 with
     * 2 and then "%".
     */
    private String getbhl(String now, String last) {
        // Returns "-" when either value is missing. A parse failure also returns "-" through the
        // catch, but a last value of 0 does not throw, because double division gives Infinity or
        // NaN.
        if (TextUtils.isEmpty(now) || TextUtils.isEmpty(last)) {
            return "-";
        } else {
            try {
                double nowd = Double.parseDouble(now);
                double lastd = Double.parseDouble(last);
                double ds2 = Math.abs((nowd - lastd) * 100 / lastd);
                return NumberUtil.format2(ds2, 2) + "%";
            } catch (Exception e) {
                return "-";
            }
        }
    }


    /**
     * Fills titleData with column labels for the current dateType; the count must equal the row
     * cells that initsnData builds, minus the trailing city code.
     */
    private void initListTitle() {
        // The two characters taken here go into the "同期-变化率" suffix added to every month and year
        // column title.
        lalstyear = DateTool.getLastYearLast(1).substring(2, 4);
        String uid = lalstyear + "年同期-变化率";
        titleData.clear();
        // The realtime branch gives 11 titles, matching its 11 row cells.
        if (dateType.equals("realtime")) {
            titleData.add("序号");
            titleData.add("城市");
            titleData.add("综合指数");
            titleData.add("AQI");
            titleData.add("PM<Small><Small>2.5<Small/><Small/>");
            titleData.add("PM<Small><Small>10<Small/><Small/>");
            titleData.add("SO<Small><Small>2<Small/><Small/>");
            titleData.add("NO<Small><Small>2<Small/><Small/>");
            titleData.add("CO");
            titleData.add("O<Small><Small>3<Small/><Small/>");
            // Inside this branch dateType is "realtime", so the check always passes and the
            // primary-pollutant column is always added.
            if (dateType.equals("realtime") || dateType.equals("nowday")) {
                titleData.add("首要污染物");
            }
        } else if (dateType.equals("nowday") || dateType.equals("today")) {
            titleData.add("序号");
            titleData.add("城市");
            titleData.add("综合指数");
            titleData.add("AQI");
            titleData.add("PM<Small><Small>2.5<Small/><Small/>");
            titleData.add("PM<Small><Small>10<Small/><Small/>");
            titleData.add("SO<Small><Small>2<Small/><Small/>");
            titleData.add("NO<Small><Small>2<Small/><Small/>");
            titleData.add("CO");
            titleData.add("O<Small><Small>38h<Small/><Small/>");
            // Inside this branch this condition is always true, matching the primary-pollutant
            // column that initsnData adds for both values.
            if (dateType.equals("realtime") || dateType.equals("nowday") || dateType.equals("today")) {
                titleData.add("首要污染物");
            }
        } else {
            titleData.add("序号");
            titleData.add("城市");
            titleData.add("综合指数<Small><Small/><Small><Small/>-" + uid);
            titleData.add("PM<Small><Small/><Small>2.5<Small/>-" + uid);
            titleData.add("PM<Small><Small/><Small>10<Small/>-" + uid);
            titleData.add("SO<Small><Small/><Small>2<Small/>-" + uid);
            titleData.add("NO<Small><Small/><Small>2<Small/>-" + uid);
            titleData.add("CO<Small><Small/><Small><Small/>-" + uid);
            titleData.add("O<Small><Small/><Small>38<Small/>-" + uid);
            titleData.add("优良天数-" + uid);
        }

    }

    //协同目标达成情况2
    private void gettarget() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("citycode", citycode);
        map.put("cityname", cityname);
        addSubscription(apiStores.getCityTarget(map), new ApiCallback<CityTargetBean>() {
            @Override
            public void onSuccess(CityTargetBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    targetBean = model;
                    // Only the PM2.5 target decides which block is shown; the PM10 and good-day
                    // targets are not checked.
                    if(TextUtils.isEmpty(model.getData().getTarget().getPM25())||model.getData().getTarget().getPM25().equals("0")){
                        ll_no.setVisibility(View.VISIBLE);
                        ll_yes.setVisibility(View.GONE);
                    }else{
                        ll_yes.setVisibility(View.VISIBLE);
                        ll_no.setVisibility(View.GONE);
                        assiss_tv_12_now.setText(model.getData().getNowyear().getPM10());
                        assiss_tv_12.setText(model.getData().getTarget().getPM10());
                        assiss_tv_22_now.setText(model.getData().getNowyear().getPM25());
                        assiss_tv_22.setText(model.getData().getTarget().getPM25());
                        assiss_tv_32_now.setText(model.getData().getNowyear().getGOODDAY());
                        assiss_tv_32.setText(model.getData().getTarget().getGOODDAY());
                        // The three target values are passed on, and the reply then replaces the
                        // current values written just above through initTarget.
                        istargetok(model.getData().getTarget().getPM25(), model.getData().getTarget().getPM10(), model.getData().getTarget().getGOODDAY());
                    }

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
                // The spinner is cleared on every outcome, success or failure.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    //协同目标达成情况3
    private void istargetok(String pm25, String pm10, String day) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pm25", pm25);
        map.put("pm10", pm10);
        map.put("levelday", day);
        map.put("citycode", citycode);
        addSubscription(apiStores.getTargetOk(map), new ApiCallback<TargerOKBean>() {
            @Override
            public void onSuccess(TargerOKBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    targerOKBean = model;
                    initTarget();
                } else
                    jumptologin(model.getCode(), model.getMsg());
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
     * Binds every view used by the callbacks and registers this activity as the click listener for
     * the tabs, headers and blocks that onClick handles.
     */
    private void initView() {
        tv_pmtype = findViewById(R.id.tv_pmtype);
        tv_pmtype.setOnClickListener(this);

        tv_timeshow = findViewById(R.id.tv_timeshow);
        tv_timeshow.setOnClickListener(this);

        vhtv_city = findViewById(R.id.vhtv_city);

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
        ll_gkz = findViewById(R.id.ll_gkz);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // A refresh reloads only the detail and top data; the ranking table keeps its current
        // dateType and sort.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdata();
                gettopdata();
            }
        });

        myGridView = findViewById(R.id.mgv_six_cs);

        ll_setdbzs = findViewById(R.id.ll_setdbzs);
        ll_setdbzs.setOnClickListener(this);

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
        // Text the chart shows while it has no data, before initqs supplies values.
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
        // Both pie charts get the shared setup from MyTools.initTuPie, then 10-unit extra offsets
        // on every side.
        MyTools.initTuPie(pc_yltbl);
        pc_yltbl.setExtraOffsets(10f, 10f, 10f, 10f);
        tv_zhzsyear = findViewById(R.id.tv_zhzsyear);
        tv_zhzsmonth = findViewById(R.id.tv_zhzsmonth);
        tv_zhzsyear.setOnClickListener(this);
        tv_zhzsmonth.setOnClickListener(this);
        pc_zhzs = findViewById(R.id.pc_zhzs);
        MyTools.initTuPie(pc_zhzs);
        pc_zhzs.setExtraOffsets(10f, 10f, 10f, 10f);
        tv_kqzl_year = findViewById(R.id.tv_kqzl_year);
        tv_kqzl_month = findViewById(R.id.tv_kqzl_month);
        tv_kqzl_year.setOnClickListener(this);
        tv_kqzl_month.setOnClickListener(this);

        tv_pm25_max=findViewById(R.id.tv_pm25_max);
        tv_pm25_min=findViewById(R.id.tv_pm25_min);
        tv_pm25_avg=findViewById(R.id.tv_pm25_avg);
        iv_pm25_min=findViewById(R.id.iv_pm25_min);
        iv_pm25_avg=findViewById(R.id.iv_pm25_avg);
        tv_pm10_max=findViewById(R.id.tv_pm10_max);
        tv_pm10_min=findViewById(R.id.tv_pm10_min);
        tv_pm10_avg=findViewById(R.id.tv_pm10_avg);
        iv_pm10_min=findViewById(R.id.iv_pm10_min);
        iv_pm10_avg=findViewById(R.id.iv_pm10_avg);
        tv_so2_max=findViewById(R.id.tv_so2_max);
        tv_so2_min=findViewById(R.id.tv_so2_min);
        tv_so2_avg=findViewById(R.id.tv_so2_avg);
        iv_so2_min=findViewById(R.id.iv_so2_min);
        iv_so2_avg=findViewById(R.id.iv_so2_avg);
        tv_no2_max=findViewById(R.id.tv_no2_max);
        tv_no2_min=findViewById(R.id.tv_no2_min);
        tv_no2_avg=findViewById(R.id.tv_no2_avg);
        iv_no2_min=findViewById(R.id.iv_no2_min);
        iv_no2_avg=findViewById(R.id.iv_no2_avg);
        tv_co_max=findViewById(R.id.tv_co_max);
        tv_co_min=findViewById(R.id.tv_co_min);
        tv_co_avg=findViewById(R.id.tv_co_avg);
        iv_co_min=findViewById(R.id.iv_co_min);
        iv_co_avg=findViewById(R.id.iv_co_avg);
        tv_o3_max=findViewById(R.id.tv_o3_max);
        tv_o3_min=findViewById(R.id.tv_o3_min);
        tv_o3_avg=findViewById(R.id.tv_o3_avg);
        iv_o3_min=findViewById(R.id.iv_o3_min);
        iv_o3_avg=findViewById(R.id.iv_o3_avg);

        tv_ylt_max=findViewById(R.id.tv_ylt_max);
        tv_ylt_min=findViewById(R.id.tv_ylt_min);
        tv_ylt_avg=findViewById(R.id.tv_ylt_avg);
        iv_ylt_min=findViewById(R.id.iv_ylt_min);
        iv_ylt_avg=findViewById(R.id.iv_ylt_avg);

        tv_index_max=findViewById(R.id.tv_index_max);
        tv_index_min=findViewById(R.id.tv_index_min);
        tv_index_avg=findViewById(R.id.tv_index_avg);
        iv_index_min=findViewById(R.id.iv_index_min);
        iv_index_avg=findViewById(R.id.iv_index_avg);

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


    //顶部基本情况初始化
    private void initTopdata() {
        tv_gxtime.setText(citytopDetailBean.getData().getUpdatetime());
        tv_ljaqi.setText("今日累计AQI  " + (TextUtils.isEmpty(citytopDetailBean.getData().getTodayaqi()) ? "-" : citytopDetailBean.getData().getTodayaqi()));
        tv_sywrw.setText("首要污染物：" + (TextUtils.isEmpty(citytopDetailBean.getData().getPripollute()) ? "-" : citytopDetailBean.getData().getPripollute()));
        tv_aqi.setText(TextUtils.isEmpty(citytopDetailBean.getData().getAqi()) ? "" : citytopDetailBean.getData().getAqi());
        // The colour comes from ColorUtils.getAQIColor for the raw AQI string, read without a
        // theme.
        tv_aqi.setTextColor(getResources().getColor(ColorUtils.getAQIColor(citytopDetailBean.getData().getAqi()), null));
        tv_aqilevel.setText(TextUtils.isEmpty(citytopDetailBean.getData().getAqitype()) ? "" : citytopDetailBean.getData().getAqitype());

        if (!TextUtils.isEmpty(citytopDetailBean.getData().getAqi()))
            ColorUtils.getlevel(Double.parseDouble(citytopDetailBean.getData().getAqi()), "aqi");
        // The level is −1 when AQI is empty; otherwise ColorUtils.getlevel gives it for the "aqi"
        // scale. Levels −1 to 6 each pick an icon, and any other value leaves the previous icon in
        // place.
        int level = TextUtils.isEmpty(citytopDetailBean.getData().getAqi()) ? -1 : ColorUtils.getlevel(Double.parseDouble(citytopDetailBean.getData().getAqi()), "aqi");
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

        initsixcs();
    }

    //详细数据加载完毕，初始化
    private void initData() {
        tv_cityname.setText(cityname);
        // The block is visible only for these twelve city names compared exactly, so any other
        // cityname hides it.
        if (cityname.equals("廊坊市") || cityname.equals("唐山市") || cityname.equals("承德市") || cityname.equals("沧州市") || cityname.equals("邯郸市") || cityname.equals("雄安新区") ||
                cityname.equals("邢台市") || cityname.equals("衡水市") || cityname.equals("张家口市") || cityname.equals("保定市") || cityname.equals("秦皇岛市") || cityname.equals("石家庄市")) {
            ll_fz.setVisibility(View.VISIBLE);
        } else {
            ll_fz.setVisibility(View.GONE);
        }
        // Even for a listed city, a missing minute trend or series hides the block, so both
        // conditions must hold for it to show.
        if (cityDetailBean.getData().getMinutetrend() == null || cityDetailBean.getData().getMinutetrend().getSeries() == null) {
            ll_fz.setVisibility(View.GONE);
        }
        initqs();
        inityltbl();
        initzhzsgxl();
        initkqzl();
        // Rebuilds the station list for the tab last chosen, so a refresh keeps the user's choice.
        switch (gktype) {
            case "xs":
                initGKxs();
                break;
            case "ss":
                initGKss();
                break;
            case "lj":
                initGKlj();
                break;
        }


    }

    /**
     * l1 holds the current values and l2 today's cumulative values, both in the order PM2.5, PM10,
     * SO2, NO2, CO, O3. The two lists must keep the same order, because the grid adapter pairs
     * them by index.
     */
    private void initsixcs() {
        ArrayList<String> l1 = new ArrayList<>();
        l1.add(citytopDetailBean.getData().getPm25());
        l1.add(citytopDetailBean.getData().getPm10());
        l1.add(citytopDetailBean.getData().getSo2());
        l1.add(citytopDetailBean.getData().getNo2());
        l1.add(citytopDetailBean.getData().getCo());
        l1.add(citytopDetailBean.getData().getO3());

        ArrayList<String> l2 = new ArrayList<>();
        l2.add(citytopDetailBean.getData().getTodaypm25());
        l2.add(citytopDetailBean.getData().getTodaypm10());
        l2.add(citytopDetailBean.getData().getTodayso2());
        l2.add(citytopDetailBean.getData().getTodayno2());
        l2.add(citytopDetailBean.getData().getTodayco());
        l2.add(citytopDetailBean.getData().getTodayo3());

        cityDetailGridAdapter = new CityDetailGridAdapter(this, l1, l2);
        myGridView.setAdapter(cityDetailGridAdapter);


    }

    //累计情况
    private void initGKlj() {
        ll_gkz.setVisibility(View.GONE);
        // Maxima restart at 0.0, so a list with no parseable values leaves every key at 0.0 for
        // the adapter.
        maxheight.put("pm25", 0.0);
        maxheight.put("pm10", 0.0);
        maxheight.put("so2", 0.0);
        maxheight.put("no2", 0.0);
        maxheight.put("co", 0.0);
        maxheight.put("o3", 0.0);
        // Each pollutant is parsed in its own try. A null, empty or "-" value is only logged and
        // skipped, so one bad cell does not stop the other pollutants. For example, PM2.5 values
        // "35", "-" and "48" leave a maximum of 48.
        for (int j = 0; j < cityDetailBean.getData().getStationtopnewData().size(); j++) {
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(j).getPM25()) > maxheight.get("pm25")) {
                    maxheight.put("pm25", Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(j).getPM25()));
                }
            } catch (Exception e) {
                LogUtils.log("18");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(j).getPM10()) > maxheight.get("pm10")) {
                    maxheight.put("pm10", Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(j).getPM10()));
                }
            } catch (Exception e) {
                LogUtils.log("19");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(j).getSO2()) > maxheight.get("so2")) {
                    maxheight.put("so2", Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(j).getSO2()));
                }
            } catch (Exception e) {
                LogUtils.log("111");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(j).getNO2()) > maxheight.get("no2")) {
                    maxheight.put("no2", Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(j).getNO2()));
                }
            } catch (Exception e) {
                LogUtils.log("112");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(j).getCO()) > maxheight.get("co")) {
                    maxheight.put("co", Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(j).getCO()));
                }
            } catch (Exception e) {
                LogUtils.log("113");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(j).getO3()) > maxheight.get("o3")) {
                    maxheight.put("o3", Double.parseDouble(cityDetailBean.getData().getStationtopnewData().get(j).getO3()));
                }
            } catch (Exception e) {
                LogUtils.log("114");
            }
        }
        LogUtils.log(maxheight.toString());
        // The first row's collect time is cut to its first 10 characters, the date only, because
        // the data is cumulative.
        if (cityDetailBean.getData().getStationtopnewData().size() > 0) {
            tv_time2.setText(cityDetailBean.getData().getStationtopnewData().get(0).getCOLLECTTIME().substring(0, 10));
        } else {
            tv_time2.setText("");
        }

        gklist = cityDetailBean.getData().getStationtopnewData();

        gkAdapter = new CityDetailGKAdapter(this, gklist, maxheight);
        mlv_gk.setAdapter(gkAdapter);
        mlv_gk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After gkpx row 0 is the "市均值" city-average row when it exists; that row does
                // not open station details.
                if (position == 0 && "市均值".equals(gklist.get(0).getSTATIONNAME())) return;
                upMsg("站点详情");
                Intent intent = new Intent(ProvinceDetailActivity.this, StationDetailActivity.class);
                intent.putExtra("citycode", citycode);
                intent.putExtra("stationtype", "01");
                // The station id and name are read by list position from the cumulative station
                // list in cityDetailBean.
                intent.putExtra("stationid", cityDetailBean.getData().getStationtopnewData().get(position).getSTATIONID());
                intent.putExtra("stationname", cityDetailBean.getData().getStationtopnewData().get(position).getSTATIONNAME());
                startActivity(intent);
            }
        });
        // Sorts by the current gkorderby and isjx, then refreshes the adapter created above.
        gkpx();
    }

    //实时
    private void initGKss() {

        if (cityDetailBean.getData().getStationrealdata() == null || cityDetailBean.getData().getStationrealdata().size() == 0) {
            ll_gkz.setVisibility(View.GONE);
            return;
        } else
            ll_gkz.setVisibility(View.VISIBLE);
        maxheight.put("pm25", 0.0);
        maxheight.put("pm10", 0.0);
        maxheight.put("so2", 0.0);
        maxheight.put("no2", 0.0);
        maxheight.put("co", 0.0);
        maxheight.put("o3", 0.0);
        for (int j = 0; j < cityDetailBean.getData().getStationrealdata().size(); j++) {
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(j).getPM25()) > maxheight.get("pm25")) {
                    maxheight.put("pm25", Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(j).getPM25()));
                }
            } catch (Exception e) {
                LogUtils.log("1");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(j).getPM10()) > maxheight.get("pm10")) {
                    maxheight.put("pm10", Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(j).getPM10()));
                }
            } catch (Exception e) {
                LogUtils.log("2");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(j).getSO2()) > maxheight.get("so2")) {
                    maxheight.put("so2", Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(j).getSO2()));
                }
            } catch (Exception e) {
                LogUtils.log("3");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(j).getNO2()) > maxheight.get("no2")) {
                    maxheight.put("no2", Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(j).getNO2()));
                }
            } catch (Exception e) {
                LogUtils.log("4");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(j).getCO()) > maxheight.get("co")) {
                    maxheight.put("co", Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(j).getCO()));
                }
            } catch (Exception e) {
                LogUtils.log("5");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(j).getO3()) > maxheight.get("o3")) {
                    maxheight.put("o3", Double.parseDouble(cityDetailBean.getData().getStationrealdata().get(j).getO3()));
                }
            } catch (Exception e) {
                LogUtils.log("6");
            }
        }
        LogUtils.log(maxheight.toString());
        if (cityDetailBean.getData().getStationrealdata().size() > 0) {
            // Realtime rows keep 16 characters of the collect time, date plus hour and minute.
            tv_time2.setText(cityDetailBean.getData().getStationrealdata().get(0).getCOLLECTTIME().substring(0, 16));
        } else {
            tv_time2.setText("");
        }

        gklist = cityDetailBean.getData().getStationrealdata();

        gkAdapter = new CityDetailGKAdapter(this, gklist, maxheight);
        mlv_gk.setAdapter(gkAdapter);
        mlv_gk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is skipped when it is the city-average row, as in the cumulative list.
                if (position == 0 && "市均值".equals(gklist.get(0).getSTATIONNAME())) return;
                upMsg("站点详情");
                Intent intent = new Intent(ProvinceDetailActivity.this, StationDetailActivity.class);
                intent.putExtra("citycode", citycode);
                intent.putExtra("stationtype", "01");
                intent.putExtra("stationid", cityDetailBean.getData().getStationrealdata().get(position).getSTATIONID());
                intent.putExtra("stationname", cityDetailBean.getData().getStationrealdata().get(position).getSTATIONNAME());
                startActivity(intent);
            }
        });

        gkpx();
    }

    //小时
    private void initGKxs() {

        if (cityDetailBean.getData().getStationHourData() == null || cityDetailBean.getData().getStationHourData().size() == 0) {
            ll_gkz.setVisibility(View.GONE);
            return;
        } else
            ll_gkz.setVisibility(View.VISIBLE);
        maxheight.put("pm25", 0.0);
        maxheight.put("pm10", 0.0);
        maxheight.put("so2", 0.0);
        maxheight.put("no2", 0.0);
        maxheight.put("co", 0.0);
        maxheight.put("o3", 0.0);

        for (int j = 0; j < cityDetailBean.getData().getStationHourData().size(); j++) {
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationHourData().get(j).getPM25()) > maxheight.get("pm25")) {
                    maxheight.put("pm25", Double.parseDouble(cityDetailBean.getData().getStationHourData().get(j).getPM25()));
                }
            } catch (Exception e) {
                LogUtils.log("11");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationHourData().get(j).getPM10()) > maxheight.get("pm10")) {
                    maxheight.put("pm10", Double.parseDouble(cityDetailBean.getData().getStationHourData().get(j).getPM10()));
                }
            } catch (Exception e) {
                LogUtils.log("12");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationHourData().get(j).getSO2()) > maxheight.get("so2")) {
                    maxheight.put("so2", Double.parseDouble(cityDetailBean.getData().getStationHourData().get(j).getSO2()));
                }
            } catch (Exception e) {
                LogUtils.log("13");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationHourData().get(j).getNO2()) > maxheight.get("no2")) {
                    maxheight.put("no2", Double.parseDouble(cityDetailBean.getData().getStationHourData().get(j).getNO2()));
                }
            } catch (Exception e) {
                LogUtils.log("14");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationHourData().get(j).getCO()) > maxheight.get("co")) {
                    maxheight.put("co", Double.parseDouble(cityDetailBean.getData().getStationHourData().get(j).getCO()));
                }
            } catch (Exception e) {
                LogUtils.log("15");
            }
            try {
                if (Double.parseDouble(cityDetailBean.getData().getStationHourData().get(j).getO3()) > maxheight.get("o3")) {
                    maxheight.put("o3", Double.parseDouble(cityDetailBean.getData().getStationHourData().get(j).getO3()));
                }
            } catch (Exception e) {
                LogUtils.log("16");
            }
        }
        LogUtils.log(maxheight.toString());
        if (cityDetailBean.getData().getStationHourData().size() > 0) {
            tv_time2.setText(cityDetailBean.getData().getStationHourData().get(0).getCOLLECTTIME().substring(0, 16));
        } else {
            tv_time2.setText("");
        }


        gklist = cityDetailBean.getData().getStationHourData();

        gkAdapter = new CityDetailGKAdapter(this, gklist, maxheight);
        mlv_gk.setAdapter(gkAdapter);
        mlv_gk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0 && "市均值".equals(gklist.get(0).getSTATIONNAME())) return;
                upMsg("站点详情");
                Intent intent = new Intent(ProvinceDetailActivity.this, StationDetailActivity.class);
                intent.putExtra("citycode", citycode);
                intent.putExtra("stationtype", "01");
                intent.putExtra("stationid", cityDetailBean.getData().getStationHourData().get(position).getSTATIONID());
                intent.putExtra("stationname", cityDetailBean.getData().getStationHourData().get(position).getSTATIONNAME());
                startActivity(intent);
            }
        });

        gkpx();
    }

    //最近趋势
    private void initqs() {
        if (cityDetailBean.getData().getHourtrend().getSeries() == null && cityDetailBean.getData().getDaystrend().getSeries() == null) {
            ll_zjqs.setVisibility(View.GONE);
            return;
        }

        // Starts as an empty list, so an unmatched qstype or cstype draws an empty chart instead
        // of failing.
        List<CityDetailBean.DataBeanXX.HourtrendBean.SeriesBean.NO2Bean> hourlist = new ArrayList<>();
        switch (qstype) {
            case "2hour":
                // The minute trend is wrapped in a try because it may be missing; any exception
                // leaves hourlist empty and is only logged.
                try {
                    switch (cstype) {
                        case "AQI":
                            hourlist = cityDetailBean.getData().getMinutetrend().getSeries().getAQI();
                            break;
                        case "PM2.5":
                        case "PM25":
                            hourlist = cityDetailBean.getData().getMinutetrend().getSeries().getPM25();
                            break;
                        case "PM10":
                            hourlist = cityDetailBean.getData().getMinutetrend().getSeries().getPM10();
                            break;
                        case "SO2":
                            hourlist = cityDetailBean.getData().getMinutetrend().getSeries().getSO2();
                            break;
                        case "NO2":
                            hourlist = cityDetailBean.getData().getMinutetrend().getSeries().getNO2();
                            break;
                        case "CO":
                            hourlist = cityDetailBean.getData().getMinutetrend().getSeries().getCO();
                            break;
                        case "O3":
                            hourlist = cityDetailBean.getData().getMinutetrend().getSeries().getO3();
                            break;

                    }
                } catch (Exception e) {
                    LogUtils.log("17");
                }

                break;
            case "hour":
                // A null hourly series leaves the empty list, which happens when only the daily
                // series exists.
                if (cityDetailBean.getData().getHourtrend().getSeries() == null) break;
                switch (cstype) {
                    case "AQI":
                        hourlist = cityDetailBean.getData().getHourtrend().getSeries().getAQI();
                        break;
                    case "PM2.5":
                    case "PM25":
                        hourlist = cityDetailBean.getData().getHourtrend().getSeries().getPM25();
                        break;
                    case "PM10":
                        hourlist = cityDetailBean.getData().getHourtrend().getSeries().getPM10();
                        break;
                    case "SO2":
                        hourlist = cityDetailBean.getData().getHourtrend().getSeries().getSO2();
                        break;
                    case "NO2":
                        hourlist = cityDetailBean.getData().getHourtrend().getSeries().getNO2();
                        break;
                    case "CO":
                        hourlist = cityDetailBean.getData().getHourtrend().getSeries().getCO();
                        break;
                    case "O3":
                        hourlist = cityDetailBean.getData().getHourtrend().getSeries().getO3();
                        break;

                }
                break;
            // The daily branch has no "PM2.5" case; showtype2pop only ever sets "PM25", so the two
            // behave the same.
            case "day":
                switch (cstype) {
                    case "AQI":
                        hourlist = cityDetailBean.getData().getDaystrend().getSeries().getAQI();
                        break;
                    case "PM25":
                        hourlist = cityDetailBean.getData().getDaystrend().getSeries().getPM25();
                        break;
                    case "PM10":
                        hourlist = cityDetailBean.getData().getDaystrend().getSeries().getPM10();
                        break;
                    case "SO2":
                        hourlist = cityDetailBean.getData().getDaystrend().getSeries().getSO2();
                        break;
                    case "NO2":
                        hourlist = cityDetailBean.getData().getDaystrend().getSeries().getNO2();
                        break;
                    case "CO":
                        hourlist = cityDetailBean.getData().getDaystrend().getSeries().getCO();
                        break;
                    case "O3":
                        hourlist = cityDetailBean.getData().getDaystrend().getSeries().getO3();
                        break;

                }
                break;
        }

        ArrayList<String> s1 = new ArrayList<>();
        ArrayList<String> s2 = new ArrayList<>();
        ArrayList<Integer> colorlist = new ArrayList<>();
        for (int i = 0; i < hourlist.size(); i++) {
            // An empty value is drawn as 0 with the colour for level −1; any other value is
            // coloured by its level on the cstype scale.
            if (TextUtils.isEmpty(hourlist.get(i).getValue())) {
                s1.add("0");
                colorlist.add(getResources().getColor(ColorUtils.getColor(-1)));
            } else {
                s1.add(hourlist.get(i).getValue());
                colorlist.add(getResources().getColor(ColorUtils.getColor(ColorUtils.getlevel(Double.parseDouble(hourlist.get(i).getValue()), cstype))));
            }

            // The label at index i comes from the same trend's category list. Times are shown as
            // HH:mm and days as MM-dd, and each category list needs at least as many entries as
            // its series.
            switch (qstype) {
                case "2hour":
                    s2.add(DateTool.fomatDateAll(cityDetailBean.getData().getMinutetrend().getCategory().get(i), "HH:mm"));
                    break;
                case "hour":
                    s2.add(DateTool.fomatDateAll(cityDetailBean.getData().getHourtrend().getCategory().get(i), "HH:mm"));
                    break;
                case "day":
                    s2.add(DateTool.fomatDateAll(cityDetailBean.getData().getDaystrend().getCategory().get(i), "MM-dd"));
                    break;
            }

        }

        // The axis is set up first with the labels, then the values and colours are applied.
        MyTools.initSBarCharTotal(bc_citydetail, s2);
        MyTools.setCityBarCharDataClick(this, bc_citydetail, s1, colorlist, s2, "");

    }

    //优良天数比例
    private void inityltbl() {
        // The section is hidden only when both show flags are "0"; if one period exists, the
        // section stays and the month tab's own check guards the other.
        if (cityDetailBean.getData().getMonthyltshow().equals("0") && cityDetailBean.getData().getYearyltshow().equals("0")) {
            ll_yltsbl.setVisibility(View.GONE);
            return;
        }
        CityDetailBean.DataBeanXX.YearyltBean bean = new CityDetailBean.DataBeanXX.YearyltBean();
        switch (ylttype) {
            case "year":
                bean = cityDetailBean.getData().getYearylt();
                break;
            case "month":
                bean = cityDetailBean.getData().getMonthylt();
                break;
        }
        String content = "";
        try {
            // The sign of tbylrate chooses between the "减少" and "增长" wording, and the magnitudes
            // are shown with Math.abs. For example, "-3.5" gives "同比减少:3.5". If any part fails to
            // parse, the text falls back to the count and share lines only.
            boolean tt=Double.parseDouble(bean.getTbylrate()) < 0.0;
            String sss=tt?"同比减少":"同比增长";
            content = "优良天数:" + bean.getYltcount() + "\n" + sss + ":" +   NumberUtil.subZeroAndDot(Math.abs(Double.parseDouble(bean.getMonthtb()))+"")   + "天\n" + "优良比例:" + bean.getYlrate() + "\n" + sss+":"+ Math.abs(Double.parseDouble(bean.getTbylrate()));
        } catch (Exception e) {
            content = "优良天数:" + bean.getYltcount() + "\n" + "优良比例:" + bean.getYlrate();
        }


        ArrayList<String> r1 = new ArrayList<>();
        ArrayList<Integer> r2 = new ArrayList<>();
        ArrayList<Float> r3 = new ArrayList<>();
        ArrayList<String> r4 = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            // Levels "1" to "6" each add a label and a colour. A level outside that range adds
            // neither, but its days and rate are still added to r3 and r4.
            switch (bean.getData().get(i).getLevel()) {
                case "1":
                    r1.add("优");
                    r2.add(getResources().getColor(R.color.air_level1, null));
                    break;
                case "2":
                    r1.add("良");
                    r2.add(getResources().getColor(R.color.air_level2, null));
                    break;
                case "3":
                    r1.add("轻度");
                    r2.add(getResources().getColor(R.color.air_level3, null));
                    break;
                case "4":
                    r1.add("中度");
                    r2.add(getResources().getColor(R.color.air_level4, null));
                    break;
                case "5":
                    r1.add("重度");
                    r2.add(getResources().getColor(R.color.air_level5, null));
                    break;
                case "6":
                    r1.add("严重");
                    r2.add(getResources().getColor(R.color.air_level6, null));
                    break;
            }
            r3.add(Float.parseFloat(bean.getData().get(i).getDays()));
            r4.add(bean.getData().get(i).getRate());

        }
        // Draws the pie with the labels, day counts, rates and colours, the centre text, and the
        // unit "天".
        MyTools.setTotalPieData(pc_yltbl, r1, r3, r4, r2, content, "天");

    }

    //综合指数改善率
    private void initzhzsgxl() {
        if (cityDetailBean.getData().getMonthairindexshow().equals("0") && cityDetailBean.getData().getYearairindexshow().equals("0")) {
            ll_zhzsgxl.setVisibility(View.GONE);
            return;
        }
        ArrayList<String> zn = new ArrayList<>();
        zn.add("PM2.5");
        zn.add("PM10");
        zn.add("SO2");
        zn.add("NO2");
        zn.add("CO");
        zn.add("O3");


        ArrayList<Integer> zc = new ArrayList<>();
        zc.add(getResources().getColor(R.color.wlever_1, null));
        zc.add(getResources().getColor(R.color.wlever_2, null));
        zc.add(getResources().getColor(R.color.wlever_3));
        zc.add(getResources().getColor(R.color.wlever_4));
        zc.add(getResources().getColor(R.color.wlever_5));
        zc.add(getResources().getColor(R.color.wlever_6));
        ArrayList<Float> zv = new ArrayList<>();
        ArrayList<String> zrv = new ArrayList<>();
        String content2="";
        switch (zhzstype) {
            case "year":
                CityDetailBean.DataBeanXX.YearairindexBean bean1 = cityDetailBean.getData().getYearairindex();
                try {
                    // For the year bean the change is a string that is parsed; for the month bean,
                    // below, getTbairindex is compared as a number directly.
                    boolean tt=Double.parseDouble(bean1.getTbairindex()) < 0.0;
                    String sss=tt?"同比减少":"同比增长";

                    content2 = "综合指数:" + bean1.getAirindex() + "\n" + sss + Math.abs(Double.parseDouble(bean1.getTbairindex()));
                } catch (Exception e) {
                    content2 = "综合指数:" + bean1.getAirindex() ;
                }

                // Year slices use the *aqi values, while month slices use the plain pollutant
                // values; Float.parseFloat is not in a try, unlike the centre text.
                zv.add(Float.parseFloat(bean1.getPm25aqi()));
                zv.add(Float.parseFloat(bean1.getPm10aqi()));
                zv.add(Float.parseFloat(bean1.getSo2aqi()));
                zv.add(Float.parseFloat(bean1.getNo2aqi()));
                zv.add(Float.parseFloat(bean1.getCoaqi()));
                zv.add(Float.parseFloat(bean1.getO3aqi()));
                zrv.add(bean1.getPm25rate());
                zrv.add(bean1.getPm10rate());
                zrv.add(bean1.getSo2rate());
                zrv.add(bean1.getNo2rate());
                zrv.add(bean1.getCorate());
                zrv.add(bean1.getO3rate());
                break;
            case "month":
                CityDetailBean.DataBeanXX.MonthairindexBean bean2 = cityDetailBean.getData().getMonthairindex();
                try {
                    boolean tt=bean2.getTbairindex() < 0.0;
                    String sss=tt?"同比减少":"同比增长";

                    content2 = "综合指数:" + bean2.getAirindex() + "\n" + sss + Math.abs(bean2.getTbairindex());
                } catch (Exception e) {
                    content2 = "综合指数:" + bean2.getAirindex() ;
                }

                zv.add(Float.parseFloat(bean2.getPm25()));
                zv.add(Float.parseFloat(bean2.getPm10()));
                zv.add(Float.parseFloat(bean2.getSo2()));
                zv.add(Float.parseFloat(bean2.getNo2()));
                zv.add(Float.parseFloat(bean2.getCo()));
                zv.add(Float.parseFloat(bean2.getO3()));
                zrv.add(bean2.getPm25rate());
                zrv.add(bean2.getPm10rate());
                zrv.add(bean2.getSo2rate());
                zrv.add(bean2.getNo2rate());
                zrv.add(bean2.getCorate());
                zrv.add(bean2.getO3rate());
                break;
        }


        MyTools.setTotalPieData(pc_zhzs, zn, zv, zrv, zc, content2, "");

    }

    //空气质量累计情况
    private void initkqzl() {
        if (cityDetailBean.getData().getAirmonthljshow().equals("0")&&cityDetailBean.getData().getAiryearljshow().equals("0")){
            ll_kqzlljqk.setVisibility(View.GONE);
            return;
        }

        // The default bean is replaced by the switch for "year" or "month"; kqzltype has no other
        // value in this class.
        CityDetailBean.DataBeanXX.AirmonthljBean containerbean = new CityDetailBean.DataBeanXX.AirmonthljBean();
        switch (kqzltype) {
            case "year":
                containerbean = cityDetailBean.getData().getAiryearlj();
                break;
            case "month":
                containerbean = cityDetailBean.getData().getAirmonthlj();
                break;
        }
        tv_o3_max.setText(containerbean.getO3());
        if(TextUtils.isEmpty(containerbean.getLasto3tb())){
            iv_o3_min.setVisibility(View.GONE);
            tv_o3_min.setText("");

        }else if(  containerbean.getLasto3tb().contains("-")){
            iv_o3_min.setImageResource(R.mipmap.green_down);
            tv_o3_min.setText(containerbean.getLasto3tb());
        }else {
            iv_o3_min.setImageResource(R.mipmap.red_up);
            tv_o3_min.setText("+"+containerbean.getLasto3tb());
            // A positive-looking change that NumberUtil.subZeroAndDot reduces to "0" hides the
            // icon and shows the raw value without "+", so a zero change shows neither up nor
            // down.
            if(   NumberUtil.subZeroAndDot(containerbean.getLasto3tb()).equals("0"))
            {
                iv_o3_min.setVisibility(View.GONE);
                tv_o3_min.setText( containerbean.getLasto3tb());
            }



        }
        if(TextUtils.isEmpty(containerbean.getTwoo3tb())){
            iv_o3_avg.setVisibility(View.GONE);
            tv_o3_avg.setText("");
        }else if(  containerbean.getTwoo3tb().contains("-")){
            iv_o3_avg.setImageResource(R.mipmap.green_down);
            tv_o3_avg.setText(containerbean.getTwoo3tb());
        }else {
            iv_o3_avg.setImageResource(R.mipmap.red_up);
            tv_o3_avg.setText("+"+containerbean.getTwoo3tb());
            if(   NumberUtil.subZeroAndDot(containerbean.getTwoo3tb()).equals("0"))
            {
                iv_o3_avg.setVisibility(View.GONE);
                tv_o3_avg.setText( containerbean.getTwoo3tb());
            }



        }
        tv_co_max.setText(containerbean.getCo());
        if(TextUtils.isEmpty(containerbean.getLastcotb())){
            iv_co_min.setVisibility(View.GONE);
            tv_co_min.setText("");
        }else if(  containerbean.getLastcotb().contains("-")){
            iv_co_min.setImageResource(R.mipmap.green_down);
            tv_co_min.setText(containerbean.getLastcotb());
        }else {
            iv_co_min.setImageResource(R.mipmap.red_up);
            tv_co_min.setText("+"+containerbean.getLastcotb());
            if(   NumberUtil.subZeroAndDot(containerbean.getLastcotb()).equals("0"))
            {
                iv_co_min.setVisibility(View.GONE);
                tv_co_min.setText( containerbean.getLastcotb());
            }



        }
        if(TextUtils.isEmpty(containerbean.getTwocotb())){
            iv_co_avg.setVisibility(View.GONE);
            tv_co_avg.setText("");
        }else if(  containerbean.getTwocotb().contains("-")){
            iv_co_avg.setImageResource(R.mipmap.green_down);
            tv_co_avg.setText(containerbean.getTwocotb());
        }else {
            iv_co_avg.setImageResource(R.mipmap.red_up);
            tv_co_avg.setText("+"+containerbean.getTwocotb());
            if(   NumberUtil.subZeroAndDot(containerbean.getTwocotb()).equals("0"))
            {
                iv_co_avg.setVisibility(View.GONE);
                tv_co_avg.setText( containerbean.getTwocotb());
            }



        }
        tv_no2_max.setText(containerbean.getNo2());
        if(TextUtils.isEmpty(containerbean.getLastno2tb())){
            iv_no2_min.setVisibility(View.GONE);
            tv_no2_min.setText("");
        }else if(  containerbean.getLastno2tb().contains("-")){
            iv_no2_min.setImageResource(R.mipmap.green_down);
            tv_no2_min.setText(containerbean.getLastno2tb());
        }else {
            iv_no2_min.setImageResource(R.mipmap.red_up);
            tv_no2_min.setText("+"+containerbean.getLastno2tb());
            if(   NumberUtil.subZeroAndDot(containerbean.getLastno2tb()).equals("0"))
            {
                iv_no2_min.setVisibility(View.GONE);
                tv_no2_min.setText( containerbean.getLastno2tb());
            }



        }
        if(TextUtils.isEmpty(containerbean.getTwono2tb())){
            iv_no2_avg.setVisibility(View.GONE);
            tv_no2_avg.setText("");
        }else if(  containerbean.getTwono2tb().contains("-")){
            iv_no2_avg.setImageResource(R.mipmap.green_down);
            tv_no2_avg.setText(containerbean.getTwono2tb());
        }else {
            iv_no2_avg.setImageResource(R.mipmap.red_up);
            tv_no2_avg.setText("+"+containerbean.getTwono2tb());
            if(   NumberUtil.subZeroAndDot(containerbean.getTwono2tb()).equals("0"))
            {
                iv_no2_avg.setVisibility(View.GONE);
                tv_no2_avg.setText( containerbean.getTwono2tb());
            }



        }

        tv_so2_max.setText(containerbean.getSo2());
        if(TextUtils.isEmpty(containerbean.getLastso2tb())){
            iv_so2_min.setVisibility(View.GONE);
            tv_so2_min.setText("");
        }else if(  containerbean.getLastso2tb().contains("-")){
            iv_so2_min.setImageResource(R.mipmap.green_down);
            tv_so2_min.setText(containerbean.getLastso2tb());
        }else {
            iv_so2_min.setImageResource(R.mipmap.red_up);
            tv_so2_min.setText("+"+containerbean.getLastso2tb());
            if(   NumberUtil.subZeroAndDot(containerbean.getLastso2tb()).equals("0"))
            {
                iv_so2_min.setVisibility(View.GONE);
                tv_so2_min.setText( containerbean.getLastso2tb());
            }



        }
        if(TextUtils.isEmpty(containerbean.getTwoso2tb())){
            iv_so2_avg.setVisibility(View.GONE);
            tv_so2_avg.setText("");
        }else if(  containerbean.getTwoso2tb().contains("-")){
            iv_so2_avg.setImageResource(R.mipmap.green_down);
            tv_so2_avg.setText(containerbean.getTwoso2tb());
        }else {
            iv_so2_avg.setImageResource(R.mipmap.red_up);
            tv_so2_avg.setText("+"+containerbean.getTwoso2tb());
            if(   NumberUtil.subZeroAndDot(containerbean.getTwoso2tb()).equals("0"))
            {
                iv_so2_avg.setVisibility(View.GONE);
                tv_so2_avg.setText( containerbean.getTwoso2tb());
            }



        }
        tv_pm10_max.setText(containerbean.getPm10());
        if(TextUtils.isEmpty(containerbean.getLastpm10tb())){
            iv_pm10_min.setVisibility(View.GONE);
            tv_pm10_min.setText("");
        }else if(  containerbean.getLastpm10tb().contains("-")){
            iv_pm10_min.setImageResource(R.mipmap.green_down);
            tv_pm10_min.setText(containerbean.getLastpm10tb());
        }else {
            iv_pm10_min.setImageResource(R.mipmap.red_up);
            tv_pm10_min.setText("+"+containerbean.getLastpm10tb());
            if(   NumberUtil.subZeroAndDot(containerbean.getLastpm10tb()).equals("0"))
            {
                iv_pm10_min.setVisibility(View.GONE);
                tv_pm10_min.setText( containerbean.getLastpm10tb());
            }



        }
        if(TextUtils.isEmpty(containerbean.getTwopm10tb())){
            iv_pm10_avg.setVisibility(View.GONE);
            tv_pm10_avg.setText("");
        }else if(  containerbean.getTwopm10tb().contains("-")){
            iv_pm10_avg.setImageResource(R.mipmap.green_down);
            tv_pm10_avg.setText(containerbean.getTwopm10tb());
        }else {
            iv_pm10_avg.setImageResource(R.mipmap.red_up);
            tv_pm10_avg.setText("+"+containerbean.getTwopm10tb());
            if(   NumberUtil.subZeroAndDot(containerbean.getTwopm10tb()).equals("0"))
            {
                iv_pm10_avg.setVisibility(View.GONE);
                tv_pm10_avg.setText( containerbean.getTwopm10tb());
            }



        }
        tv_pm25_max.setText(containerbean.getPm25());
        if(TextUtils.isEmpty(containerbean.getLastpm25tb())){
            iv_pm25_min.setVisibility(View.GONE);
            tv_pm25_min.setText("");
        }else if(  containerbean.getLastpm25tb().contains("-")){
            iv_pm25_min.setImageResource(R.mipmap.green_down);
            tv_pm25_min.setText(containerbean.getLastpm25tb());
        }else {
            iv_pm25_min.setImageResource(R.mipmap.red_up);
            tv_pm25_min.setText("+"+containerbean.getLastpm25tb());
            if(   NumberUtil.subZeroAndDot(containerbean.getLastpm25tb()).equals("0"))
            {
                iv_pm25_min.setVisibility(View.GONE);
                tv_pm25_min.setText( containerbean.getLastpm25tb());
            }



        }
        if(TextUtils.isEmpty(containerbean.getTwopm25tb())){
            iv_pm25_avg.setVisibility(View.GONE);
            tv_pm25_avg.setText("");
        }else if(  containerbean.getTwopm25tb().contains("-")){
            iv_pm25_avg.setImageResource(R.mipmap.green_down);
            tv_pm25_avg.setText(containerbean.getTwopm25tb());
            // Unlike the other metrics, the PM2.5 "two" change also applies the zero check on the
            // negative branch, which covers a value such as "-0".
            if(   NumberUtil.subZeroAndDot(containerbean.getTwopm25tb()).equals("0"))
            {
                iv_pm25_avg.setVisibility(View.GONE);
                tv_pm25_avg.setText( containerbean.getTwopm25tb());
            }
        }else {
            iv_pm25_avg.setImageResource(R.mipmap.red_up);
            tv_pm25_avg.setText("+"+containerbean.getTwopm25tb());
            if(   NumberUtil.subZeroAndDot(containerbean.getTwopm25tb()).equals("0"))
            {
                iv_pm25_avg.setVisibility(View.GONE);
                tv_pm25_avg.setText( containerbean.getTwopm25tb());
            }
        }

        tv_ylt_max.setText(containerbean.getYlt());
        if(TextUtils.isEmpty(containerbean.getLastylttb())){
            iv_ylt_min.setVisibility(View.GONE);
            tv_ylt_min.setText("");

        }else if(  containerbean.getLastylttb().contains("-")){
            // For good days the colours are reversed: a fall uses the red-down icon and a rise the
            // green-up icon, while pollutants use green for down and red for up.
            iv_ylt_min.setImageResource(R.mipmap.red_down);
            tv_ylt_min.setText(containerbean.getLastylttb());
        }else {
            iv_ylt_min.setImageResource(R.mipmap.green_up);
            tv_ylt_min.setText("+"+containerbean.getLastylttb());
            if(   NumberUtil.subZeroAndDot(containerbean.getLastylttb()).equals("0"))
            {
                iv_ylt_min.setVisibility(View.GONE);
                tv_ylt_min.setText( containerbean.getLastylttb());
            }



        }
        if(TextUtils.isEmpty(containerbean.getTwoylttb())){
            iv_ylt_avg.setVisibility(View.GONE);
            tv_ylt_avg.setText("");
        }else if(  containerbean.getTwoylttb().contains("-")){
            iv_ylt_avg.setImageResource(R.mipmap.red_down);
            tv_ylt_avg.setText(containerbean.getTwoylttb());
        }else {
            iv_ylt_avg.setImageResource(R.mipmap.green_up);
            tv_ylt_avg.setText("+"+containerbean.getTwoylttb());
            if(   NumberUtil.subZeroAndDot(containerbean.getTwoylttb()).equals("0"))
            {
                iv_ylt_avg.setVisibility(View.GONE);
                tv_ylt_avg.setText( containerbean.getTwoylttb());
            }



        }

        // The composite-index rows have no zero check, so a change of "0" shows "+0" with the up
        // icon.
        tv_index_max.setText(containerbean.getAirindex());
        if(TextUtils.isEmpty(containerbean.getLastairindex())){
            iv_index_min.setVisibility(View.GONE);
            tv_index_min.setText("");
        }else if(  containerbean.getLastairindex().contains("-")){
            iv_index_min.setImageResource(R.mipmap.green_down);
            tv_index_min.setText(containerbean.getLastairindex());
        }else {
            iv_index_min.setImageResource(R.mipmap.red_up);
            tv_index_min.setText("+"+containerbean.getLastairindex());

        }if(TextUtils.isEmpty(containerbean.getTwoairindex())){
            iv_index_avg.setVisibility(View.GONE);
            tv_index_avg.setText("");
        }else if(  containerbean.getTwoairindex().contains("-")){
            iv_index_avg.setImageResource(R.mipmap.green_down);
            tv_index_avg.setText(containerbean.getTwoairindex());
        }else {
            iv_index_avg.setImageResource(R.mipmap.red_up);
            tv_index_avg.setText("+"+containerbean.getTwoairindex());
        }



    }

    /**
     * Colours the three target blocks (PM10, PM2.5, good days) from the target-check reply. A
     * state of exactly "NO" gets the not-met background, text colour and level-4 cell colours; any
     * other state gets the other set.
     */
    private void initTarget() {
        String data1 = targerOKBean.getData().getContent().getPM10().getMessage();
        String data2 = targerOKBean.getData().getContent().getPM25().getMessage();
        String data3 = targerOKBean.getData().getContent().getLevelDay().getMessage();
        // The current-year values from this reply replace those gettarget wrote from the target
        // response.
        assiss_tv_12_now.setText(targerOKBean.getData().getContent().getPM10().getCurrYearRealVal() + "");
        assiss_tv_22_now.setText(targerOKBean.getData().getContent().getPM25().getCurrYearRealVal() + "");
        assiss_tv_32_now.setText(targerOKBean.getData().getContent().getLevelDay().getCurrYearRealVal() + "");
        if (targerOKBean.getData().getContent().getPM10().getState().equals("NO")) {
            assiss_ll_1.setBackgroundResource(R.mipmap.hbj2);
            assiss_tv_12_now.setBackgroundColor(getResources().getColor(R.color.air_level4));
            assiss_tv_12.setBackgroundColor(getResources().getColor(R.color.air_level4));
            assiss_tv_1.setTextColor(Color.parseColor("#A7A7A7"));
            assiss_tv_1.setText(data1);
        } else {
            assiss_ll_1.setBackgroundResource(R.mipmap.lbj2);
            assiss_tv_1.setTextColor(Color.parseColor("#17B0FF"));
            assiss_tv_12_now.setBackgroundColor(getResources().getColor(R.color.air_level1));
            assiss_tv_12.setBackgroundColor(getResources().getColor(R.color.air_level1));
            assiss_tv_1.setText(data1);
        }

        if (targerOKBean.getData().getContent().getPM25().getState().equals("NO")) {
            assiss_ll_2.setBackgroundResource(R.mipmap.hbj2);
            assiss_tv_22_now.setBackgroundColor(getResources().getColor(R.color.air_level4));
            assiss_tv_22.setBackgroundColor(getResources().getColor(R.color.air_level4));
            assiss_tv_2.setTextColor(Color.parseColor("#A7A7A7"));

            assiss_tv_2.setText(data2);
        } else {
            assiss_tv_22_now.setBackgroundColor(getResources().getColor(R.color.air_level1));
            assiss_tv_22.setBackgroundColor(getResources().getColor(R.color.air_level1));
            assiss_ll_2.setBackgroundResource(R.mipmap.lbj2);
            assiss_tv_2.setTextColor(Color.parseColor("#17B0FF"));
            assiss_tv_2.setText(data2);
        }

        if (targerOKBean.getData().getContent().getLevelDay().getState().equals("NO")) {
            assiss_ll_3.setBackgroundResource(R.mipmap.hbj2);
            assiss_tv_3.setTextColor(Color.parseColor("#A7A7A7"));
            assiss_tv_32_now.setBackgroundColor(getResources().getColor(R.color.air_level4));
            assiss_tv_32.setBackgroundColor(getResources().getColor(R.color.air_level4));
            assiss_tv_3.setText(data3);
        } else {
            assiss_tv_32_now.setBackgroundColor(getResources().getColor(R.color.air_level1));
            assiss_tv_32.setBackgroundColor(getResources().getColor(R.color.air_level1));
            assiss_ll_3.setBackgroundResource(R.mipmap.lbj2);
            assiss_tv_3.setTextColor(Color.parseColor("#17B0FF"));
            assiss_tv_3.setText(data3);
        }
    }


    //省份详细数据
    private void getdata() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("citycode", citycode);
        addSubscription(apiStores.getProvinceDetaildata(map), new ApiCallback<CityDetailBean>() {
            @Override
            public void onSuccess(CityDetailBean model) {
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

    //顶部数据
    private void gettopdata() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("citycode", citycode);
        addSubscription(apiStores.getProTopDetaildata(map), new ApiCallback<CityDetailBean>() {
            @Override
            public void onSuccess(CityDetailBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    citytopDetailBean = model;
                    initTopdata();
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
     * Opens a drop-down of seven pollutants under the clicked view. A choice sets cstype from its
     * position, redraws only the trend chart and updates the label through XiabiaoUtil.getxb.
     */
    private void showtype2pop(View v) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载弹窗的布局
        View root = inflater.inflate(R.layout.pop_selecttype, null);
        ListView lv_sichuan = root.findViewById(R.id.lv_sichuan);
        type2.clear();
        type2.add("AQI");
        type2.add("PM25");
        type2.add("PM10");
        type2.add("SO2");
        type2.add("NO2");
        type2.add("CO");
        type2.add("O3");
        lv_sichuan.setAdapter(new DropDownAdapter(this, type2));
        lv_sichuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position chain repeats the order of type2, so adding or moving an option
                // needs both places changed together.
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
                tv_type_show.setText(XiabiaoUtil.getxb(type2.get(position)));
                type2Window.dismiss();
            }
        });
        type2Window = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // closes the popup.
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以获取焦点
        type2Window.setFocusable(true);
        // 设置点击弹窗外隐藏自身
        type2Window.setTouchable(true);
        type2Window.setOutsideTouchable(true);
        // 显示弹窗
        type2Window.showAsDropDown(v);
    }

    /**
     * Reloads the targets only when the request made from ll_setdbzs (code 1000) returns result
     * code 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1) gettarget();
    }

    /**
     * Dispatches on the view id; most tabs change one selector field and redraw only their own
     * section.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ll_setdbzs) {
            Intent intent = new Intent(ProvinceDetailActivity.this, AssistantSetActivity.class);
            intent.putExtra("citycode", citycode);
            intent.putExtra("cityname", cityname);
            // Passes the last-year data and the targets from targetBean, so a successful gettarget
            // must come before this click.
            intent.putExtra("bean", targetBean.getData().getLastyear());
            intent.putExtra("target", targetBean.getData().getTarget());
            startActivityForResult(intent, 1000);
        } else if (v.getId() == R.id.assiss_ll_1 || v.getId() == R.id.assiss_ll_2 || v.getId() == R.id.assiss_ll_3) {
            Intent inttt = new Intent(this, AssistantActivity.class);
            inttt.putExtra("citycode", citycode);
            inttt.putExtra("cityname", cityname);
            // The target-check content is passed on, so targerOKBean must have been loaded by
            // istargetok first.
            inttt.putExtra("targerOKBean", targerOKBean.getData().getContent());
            startActivity(inttt);
        } else if (v.getId() == R.id.ll_change_type) {
            showtype2pop(v);
        } else if (v.getId() == R.id.tv_gk_lj) {
            // A click on the tab already shown is ignored. Otherwise it recolours the three tabs,
            // points gklist at the new list and rebuilds the station view.
            if (!gktype.equals("lj")) {
                gktype = "lj";
                tv_gk_lj.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_gk_ss.setTextColor(getResources().getColor(R.color.color_727272));
                tv_gk_xs.setTextColor(getResources().getColor(R.color.color_727272));
                gklist = cityDetailBean.getData().getStationtopnewData();
                initGKlj();
            }
        } else if (v.getId() == R.id.tv_gk_ss) {
            if (!gktype.equals("ss")) {
                gktype = "ss";
                tv_gk_lj.setTextColor(getResources().getColor(R.color.color_727272));
                tv_gk_ss.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_gk_xs.setTextColor(getResources().getColor(R.color.color_727272));
                gklist = cityDetailBean.getData().getStationrealdata();
                initGKss();
            }
        } else if (v.getId() == R.id.tv_gk_xs) {
            if (!gktype.equals("xs")) {
                gktype = "xs";
                tv_gk_lj.setTextColor(getResources().getColor(R.color.color_727272));
                tv_gk_xs.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_gk_ss.setTextColor(getResources().getColor(R.color.color_727272));
                gklist = cityDetailBean.getData().getStationHourData();
                initGKxs();
            }
        } else if (v.getId() == R.id.tv_2hour) {
            // The trend tabs work the same way: they set qstype, recolour the tabs, clear
            // tv_s_time, set the title and redraw the chart only.
            if (!qstype.equals("2hour")) {
                qstype = "2hour";
                tv_2hour.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_24hour.setTextColor(getResources().getColor(R.color.color_727272));
                tv_30day.setTextColor(getResources().getColor(R.color.color_727272));
                tv_s_time.setText("");
                tv_qs_title.setText("最近2小时趋势");
                initqs();
            }
        } else if (v.getId() == R.id.tv_24hour) {
            if (!qstype.equals("hour")) {
                qstype = "hour";
                tv_2hour.setTextColor(getResources().getColor(R.color.color_727272));
                tv_24hour.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_30day.setTextColor(getResources().getColor(R.color.color_727272));
                tv_s_time.setText("");
                tv_qs_title.setText("最近24小时趋势");
                initqs();
            }
        } else if (v.getId() == R.id.tv_30day) {
            if (!qstype.equals("day")) {
                qstype = "day";
                tv_2hour.setTextColor(getResources().getColor(R.color.color_727272));
                tv_24hour.setTextColor(getResources().getColor(R.color.color_727272));
                tv_30day.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_s_time.setText("");
                tv_qs_title.setText("最近30天趋势");
                initqs();
            }
        } else if (v.getId() == R.id.tv_year) {
            if (ylttype.equals("month")) {
                ylttype = "year";
                tv_year.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_month.setTextColor(getResources().getColor(R.color.color_727272));
                inityltbl();
            }
        } else if (v.getId() == R.id.tv_month) {
            // The month tab refuses with a toast when there is no month data. The year tab has no
            // such check, because the section is hidden when neither period exists.
            if (cityDetailBean.getData().getMonthyltshow().equals("0")){
                toastShow("暂无本月数据");
                return;
            }
            if (ylttype.equals("year")) {
                ylttype = "month";
                tv_year.setTextColor(getResources().getColor(R.color.color_727272));
                tv_month.setTextColor(getResources().getColor(R.color.color_main_blue));
                inityltbl();
            }
        } else if (v.getId() == R.id.tv_zhzsmonth) {
            if (cityDetailBean.getData().getMonthairindexshow().equals("0")){
                toastShow("暂无本月数据");
                return;
            }
            if (zhzstype.equals("year")) {
                zhzstype = "month";
                tv_zhzsyear.setTextColor(getResources().getColor(R.color.color_727272));
                tv_zhzsmonth.setTextColor(getResources().getColor(R.color.color_main_blue));
                initzhzsgxl();
            }
        } else if (v.getId() == R.id.tv_zhzsyear) {
            if (zhzstype.equals("month")) {
                zhzstype = "year";
                tv_zhzsyear.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_zhzsmonth.setTextColor(getResources().getColor(R.color.color_727272));
                initzhzsgxl();
            }
        } else if (v.getId() == R.id.tv_kqzl_month) {
            if (cityDetailBean.getData().getAirmonthljshow().equals("0")){
                toastShow("暂无本月数据");
                return;
            }
            if (kqzltype.equals("year")) {
                kqzltype = "month";
                tv_kqzl_year.setTextColor(getResources().getColor(R.color.color_727272));
                tv_kqzl_month.setTextColor(getResources().getColor(R.color.color_main_blue));
                initkqzl();
            }
        } else if (v.getId() == R.id.tv_kqzl_year) {
            if (kqzltype.equals("month")) {
                kqzltype = "year";
                tv_kqzl_year.setTextColor(getResources().getColor(R.color.color_main_blue));
                tv_kqzl_month.setTextColor(getResources().getColor(R.color.color_727272));
                initkqzl();
            }
        } else if (v.getId() == R.id.goto_duibi) {
            // Rebuilds allgk from the realtime station list just before launching, so the
            // comparison screen gets the current stations as JSON.
            initgklist();
            Intent ll = new Intent(ProvinceDetailActivity.this, StationsCSActivity.class);
            ll.putExtra("citycode", citycode);
            ll.putExtra("stations", new Gson().toJson(allgk));
            startActivity(ll);
        } else if (v.getId() == R.id.tv_gk_aqi) {
            // The first click on a new column sorts with the larger value first; each repeat click
            // on the same column flips the direction.
            if (gkorderby.equals("aqi")) {
                isjx = !isjx;

            } else {
                isjx = true;

            }
            gkorderby = "aqi";
            // Every header is reset to the plain style before the clicked one is highlighted, so
            // only one header looks active.
            initgkview();

            tv_gk_aqi.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_aqi.setTextColor(getResources().getColor(R.color.white));
            gkpx();
        } else if (v.getId() == R.id.tv_gk_pm25) {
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

        } else if (v.getId() == R.id.tv_gk_pm10) {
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

        } else if (v.getId() == R.id.tv_gk_so2) {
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

        } else if (v.getId() == R.id.tv_gk_no2) {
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

        } else if (v.getId() == R.id.tv_gk_co) {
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

        } else if (v.getId() == R.id.tv_gk_o3) {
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

        } else if (v.getId() == R.id.tv_pmtype) {
            showtypepop(v);
        } else if (v.getId() == R.id.tv_timeshow) {
            // Opens the picker seeded with the shown text plus fixed parts to form a full
            // date-time. For example, a month label gets "-01 10:00:00" and a year label "-01-01
            // 10:00:00". The realtime and nowday types do nothing here.
            if (dateType.equals("custom")) {
                return;
            } else if (dateType.equals("today")) {
                customDatePicker.show(tv_timeshow.getText().toString() + " 10:00:00");
            } else if (dateType.equals("month")) {
                customDatePicker.show(tv_timeshow.getText().toString() + "-01 10:00:00");
            } else if (dateType.equals("year")) {
                customDatePicker.show(tv_timeshow.getText().toString() + "-01-01 10:00:00");
            }
        }

    }

    /**
     * Opens the data-type drop-down. A choice sets dateType, cstime, the time label and the picker
     * mode, marks the table for rebuilding and reloads the ranking.
     */
    private void showtypepop(View view) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载弹窗的布局
        View root = inflater.inflate(R.layout.pop_citypmtype1select, null);
        ListView lv_citypm25type = root.findViewById(R.id.lv_citytypeselect);
        List<String> s1 = new ArrayList<>();
        s1.add("实时数据");
        s1.add("今日累计");
        s1.add("日数据");
        s1.add("月数据");
        s1.add("年数据");
        DropDownAdapter adapter = new DropDownAdapter(this, s1);
        lv_citypm25type.setAdapter(adapter);
        lv_citypm25type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_pmtype.setText(adapter.getItem(position));

                // Clicks are enabled by default and turned off again for realtime and
                // today-cumulative, which have no picker.
                tv_timeshow.setClickable(true);
                changetype = true;
                switch (position) {
                    case 0:
                        dateType = "realtime";
                        tv_timeshow.setClickable(false);
                        tv_timeshow.setText(DateTool.getallTime().substring(11, 16));
                        cstime = "";
                        break;
                    case 1:
                        dateType = "nowday";
                        cstime = DateTool.getallTime().substring(0, 10);
                        tv_timeshow.setClickable(false);
                        tv_timeshow.setText(DateTool.getallTime().substring(0, 10));
                        break;
                    case 2:
                        dateType = "today";
                        // The daily ranking starts at yesterday's date, taken as the first 10
                        // characters of DateTool.getYesterDay.
                        cstime = DateTool.getYesterDay().substring(0, 10);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(3);

                        tv_timeshow.setText(DateTool.getYesterDay().substring(0, 10));

                        break;
                    case 3:
                        dateType = "month";
                        // On the first day of a year the month and year choices use the previous
                        // day, so they show last December and last year instead of a period with
                        // no data yet.
                        if ((DateTool.getallTime().substring(0, 10)).contains("-01-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 7) + "-01";
                        } else {
                            cstime = DateTool.getallTime().substring(0, 7) + "-01";
                        }
                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(2);


                        tv_timeshow.setText(cstime.substring(0, 7));
                        break;
                    case 4:
                        dateType = "year";
                        if ((DateTool.getallTime().substring(0, 10)).contains("-01-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 4);
                        } else {
                            cstime = DateTool.getallTime().substring(0, 4);
                        }
                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(1);


                        tv_timeshow.setText(cstime);
                        break;

                }
                // The new type takes effect at once; changetype set above makes initsnData build a
                // new adapter with the new columns.
                getsndata();
                type2Window.dismiss();
            }
        });
        // This popup is 100 dp wide, converted through AppUtil.dip2px, while the pollutant popup
        // wraps its content.
        type2Window = new PopupWindow(root, AppUtil.dip2px(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        type2Window.setFocusable(true);
        type2Window.setTouchable(true);
        type2Window.setOutsideTouchable(true);
        type2Window.showAsDropDown(view);
    }


    /**
     * Always builds the list from the realtime station list, whatever gktype shows. Each station
     * is marked type "01", and the 市均值 row is left out.
     */
    private void initgklist() {
        allgk.clear();
        for (int i = 0; i < cityDetailBean.getData().getStationrealdata().size(); i++) {
            StationsCSBean.DataBean.XZBean xzBean = new StationsCSBean.DataBean.XZBean();
            xzBean.setSTATIONTYPE("01");
            xzBean.setSTATIONID(cityDetailBean.getData().getStationrealdata().get(i).getSTATIONID());
            xzBean.setSTATIONNAME(cityDetailBean.getData().getStationrealdata().get(i).getSTATIONNAME());
            if (!cityDetailBean.getData().getStationrealdata().get(i).getSTATIONNAME().equals("市均值"))
                allgk.add(xzBean);
        }
    }

    /**
     * Clears the highlight from all seven header labels; each header click calls this before
     * marking itself.
     */
    private void initgkview() {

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
     * Sorts gklist by gkorderby. Rows with an empty value or one containing "-" go last when isjx
     * is true and first when it is false. For example, 30, 55 and "-" sort to 55, 30, "-" when
     * isjx is true, and to "-", 30, 55 when it is false.
     */
    private void gkpx() {
        // 市均值先移出集合，排序后再放回首位
        boolean yesno = false;
        for (int i = 0; i < gklist.size(); i++) {
            if (gklist.get(i).getSTATIONNAME().equals("市均值")) {
                shijunzhi = gklist.get(i);
                yesno = true;
                gklist.remove(i);
                break;
            }
        }
        if (gkorderby.equals("aqi")) {
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    // With isjx true, a positive o1 − o2 returns −1, which puts the larger value
                    // first.
                    if (isjx) {
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getAQI()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getAQI().contains("-"))
                            return 1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getAQI()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getAQI().contains("-"))
                            return -1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getAQI())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getAQI()));
                        if (test > 0){
                            return -1;
                        }else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } else {
                        // The ascending branch mirrors the other: missing values return −1 so they
                        // come first, and the difference is taken as o2 − o1.
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getAQI()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getAQI().contains("-"))
                            return -1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getAQI()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getAQI().contains("-"))
                            return 1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getAQI())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getAQI()));
                        if (test > 0) {
                            return -1;
                        } else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                }
            });
        } else if (gkorderby.equals("pm25")) {
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (isjx) {
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM25()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM25().contains("-"))
                            return 1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM25()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM25().contains("-"))
                            return -1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM25())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM25()));
                        if (test > 0) {
                            return -1;
                        } else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } else {
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM25()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM25().contains("-"))
                            return -1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM25()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM25().contains("-"))
                            return 1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM25())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM25()));
                        if (test > 0) {
                            return -1;
                        } else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                }
            });
        } else if (gkorderby.equals("pm10")) {
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (isjx) {
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM10()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM10().contains("-"))
                            return 1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM10()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM10().contains("-"))
                            return -1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM10())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM10()));
                        if (test > 0) {
                            return -1;
                        } else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } else {
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM10()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM10().contains("-"))
                            return -1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM10()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM10().contains("-"))
                            return 1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getPM10())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getPM10()));
                        if (test > 0) {
                            return -1;
                        } else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                }
            });
        } else if (gkorderby.equals("so2")) {
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (isjx) {
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getSO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getSO2().contains("-"))
                            return 1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getSO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getSO2().contains("-"))
                            return -1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getSO2())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getSO2()));
                        if (test > 0) {
                            return -1;
                        } else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } else {
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getSO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getSO2().contains("-"))
                            return -1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getSO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getSO2().contains("-"))
                            return 1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getSO2())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getSO2()));
                        if (test > 0) {
                            return -1;
                        } else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                }
            });
        } else if (gkorderby.equals("no2")) {
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (isjx) {
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getNO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getNO2().contains("-"))
                            return 1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getNO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getNO2().contains("-"))
                            return -1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getNO2())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getNO2()));
                        if (test > 0) {
                            return -1;
                        } else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } else {
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getNO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getNO2().contains("-"))
                            return -1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getNO2()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getNO2().contains("-"))
                            return 1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getNO2())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getNO2()));
                        if (test > 0) {
                            return -1;
                        } else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                }
            });
        } else if (gkorderby.equals("co")) {
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (isjx) {
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getCO()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getCO().contains("-"))
                            return 1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getCO()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getCO().contains("-"))
                            return -1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getCO())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getCO()));
                        if (test > 0) {
                            return -1;
                        } else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } else {
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getCO()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getCO().contains("-"))
                            return -1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getCO()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getCO().contains("-"))
                            return 1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getCO())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getCO()));
                        if (test > 0) {
                            return -1;
                        } else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                }
            });
        } else if (gkorderby.equals("o3")) {
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (isjx) {
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getO3()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getO3().contains("-"))
                            return 1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getO3()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getO3().contains("-"))
                            return -1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getO3())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getO3()));
                        if (test > 0) {
                            return -1;
                        } else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } else {
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getO3()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getO3().contains("-"))
                            return -1;
                        if (TextUtils.isEmpty(((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getO3()) || ((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getO3().contains("-"))
                            return 1;
                        double test = (Double.parseDouble((((CityDetailBean.DataBeanXX.StationrealdataBean) o2).getO3())) - Double.parseDouble(((CityDetailBean.DataBeanXX.StationrealdataBean) o1).getO3()));
                        if (test > 0) {
                            return -1;
                        } else if (test < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                }
            });
        }
        // Only the first 市均值 row found was removed, and it goes back at index 0, so row 0 remains
        // the row the item-click guards skip.
        if (yesno) gklist.add(0, shijunzhi);
        // Refreshes the adapter made by the last initGK* call, so one of them must have run before
        // any header click.
        gkAdapter.notifyDataSetChanged();
    }


    /**
     * Maps a clicked header title to the server's sort field; any other title returns without a
     * request. A repeat click on the same column flips the direction, and a new column starts at
     * "desc". For example, with clickindex 2, clicking column 3 "AQI" sets clickindex 3 and
     * "desc", and a second click sets "asc".
     */
    @Override
    public void titleClick(int position, String title) {
        switch (title) {
            case "AQI":
                sort = "aqi";
                break;
            case "PM2.5":
                sort = "pm25";
                break;
            case "PM10":
                sort = "pm10";
                break;
            case "SO2":
                sort = "so2";
                break;
            case "NO2":
                sort = "no2";
                break;
            case "CO":
                sort = "co";
                break;
            case "O3":
                sort = "o3";
                break;
            case "O38h":
                sort = "o3h8";
                break;
            case "优良天数":
                sort = "ylt";
                break;
            case "综合指数":
                sort = "";
                break;
            default:
                return;
        }
        if (position == clickindex) {
            if (orderby.equals("desc")) {
                orderby = "asc";
            } else {
                orderby = "desc";
            }
        } else {
            clickindex = position;
            orderby = "desc";
        }
        getsndata();
    }

    /**
     * Required by CityPmClickListener; a row click in the ranking table does nothing on this
     * screen.
     */
    @Override
    public void itemClick(int position) {

    }
}
