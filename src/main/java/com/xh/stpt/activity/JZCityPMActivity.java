/*
 * Shows a sortable table ranking cities by air-quality figures for the area type passed in the
 * intent, for a chosen period: real time, today so far, one day, a month, a year or a custom
 * range. Every reload goes through getdata, which sends the current area, period, time, sort
 * column and order. Its success callback stores the response and calls initData, which rebuilds
 * the column titles with initListTitle and turns each city into a row of strings for the
 * VHTableView. The drop-down popups, the date picker and header taps only change shared fields
 * (dateType, cstime, sort, orderby, clickindex, citycodeJZ, jztype) and then call getdata. The
 * changetype flag tells initData whether to build a new adapter or refresh the current one, and a
 * second popup keeps a city selection and favourites stored as JSON in the user preferences.
 */
package com.xh.stpt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.stpt.R;
import com.xh.stpt.adapter.CityAreaAdapter;
import com.xh.stpt.adapter.CitysCSAdapter;
import com.xh.stpt.adapter.CitysCSGridAdapter;
import com.xh.stpt.adapter.DropDownAdapter;
import com.xh.stpt.adapter.VHTableDBAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.CityRankBean;
import com.xh.stpt.base.net.netbean.MapCityListBean;
import com.xh.stpt.base.net.netbean.PMAreaBean;
import com.xh.stpt.base.net.netbean.ZDYCityListBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.CityPmClickListener;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.util.SharePUtil;
import com.xh.stpt.base.util.XiabiaoUtil;
import com.xh.stpt.base.view.VHTableView;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity itself receives the table's header and row callbacks (titleClick, itemClick) and
 * the clicks on the filter bar and date fields.
 */
public class JZCityPMActivity extends BaseActivity implements CityPmClickListener, View.OnClickListener {
    VHTableView vhTableView;
    private PopupWindow shaixuanpop;

    /**
     * Sent to the server as ranktype, and also picks which column layout initListTitle and
     * initData build; the values set here are realtime, nowday, today, month, year and custom, and
     * the picker handler also knows quarter.
     */
    String dateType = "realtime";
    CustomDatePicker customDatePicker;
    /**
     * Ends of a custom range; getdata sends them only when dateType is custom, and sends cstime
     * otherwise.
     */
    String starttime;
    String endtime;
    /**
     * Set just before the picker opens for the range fields, so the picker callback knows whether
     * to fill the start or the end.
     */
    boolean isstart;
    /**
     * Time sent for non-custom periods; its shape follows dateType: a four-digit year for year,
     * the first day of a month for month, a full yyyy-MM-dd day for day modes, and empty for
     * realtime.
     */
    String cstime;
    /**
     * Latest text of the search box; search() scrolls the table to the first city whose name
     * contains it.
     */
    String searchkey;
    /**
     * Server sort key chosen by titleClick; the empty string stands for the composite index
     * column.
     */
    String sort = "";
    /**
     * Index of the column currently sorted; passed to the adapter and compared in titleClick so
     * that a second tap on the same column flips orderby.
     */
    int clickindex = 2;
    /**
     * Either desc or asc; sent as isdesc, and in period modes it also decides whether a negative
     * rank change reads as a fall or a rise.
     */
    String orderby = "desc";
    VHTableDBAdapter adapter;
    ArrayList<String> titleData = new ArrayList<>();
    boolean all168 = true;
    TextView tv_areatype, tv_pmtype, tv_timeshow, tv_time_start, tv_time_end,
            tv_submit;
    private PopupWindow type1Window;
    private PopupWindow type2Window;

    PMAreaBean pmAreaBean;
    /**
     * Sent as rankNum; the title bar's right text switches it between 3 and 5.
     */
    int jztype = 3;
    /**
     * Options of the area popup, filled by getCityList with the whole-province entry first and
     * then the matching cities.
     */
    List<MapCityListBean.DataBean> jzcitys = new ArrayList<>();
    /**
     * Sent with every request as citycodeJZ; getCityList sets it to the whole-province code and
     * the area popup changes it.
     */
    String citycodeJZ = "";

    LinearLayout ll_time_start_end;
    EditText et_search;
    /**
     * Last successful ranking response; search and itemClick index into its data, so they expect
     * getdata to have succeeded at least once.
     */
    CityRankBean cityRankBean;
    Myhandler myhandler;

    /**
     * Rows built by initData and handed to the adapter; each row has one string per title plus the
     * city code at the end.
     */
    ArrayList<ArrayList<String>> contentdata = new ArrayList<>();
    List<CityRankBean.DataBean> sns = new ArrayList<>();

    boolean iszdy = false;
    String areatype = "";

    /**
     * Categories of the selection popup; getcitys puts the favourites category at index 0 ahead of
     * the server's categories.
     */
    List<ZDYCityListBean.DataBeanX> allcitys = new ArrayList<>();
    /**
     * Confirmed city selection; the popup edits showstations and copies it here only when
     * confirmed.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> addstations = new ArrayList<>();
    /**
     * Pool that popsearch filters by name.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> citys168 = new ArrayList<>();

    /**
     * Cities of the category currently shown in the popup grid.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> allstations = new ArrayList<>();
    /**
     * Pending selection while the popup is open; shown as removable chips by initHlist.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> showstations = new ArrayList<>();
    List<ZDYCityListBean.DataBeanX.DataBean> horshowstations = new ArrayList<>();
    List<ZDYCityListBean.DataBeanX.DataBean> zdysccitys;// 自定义收藏站点数据，储存到本地
    List<ZDYCityListBean.DataBeanX.DataBean> selectcityscs;// 自定义收藏站点加入列表的数据

    CitysCSAdapter dropDownAdapter;
    CitysCSGridAdapter stationsCSGridAdapter;

    GridView gv_allshow;
    LinearLayout ll_select;// 站点分组已选列表


    /**
     * Sent as sortType; airSort makes the rank column in period modes carry last year's rank and
     * the change, and showtype2pop resets it on every period change.
     */
    String sortType = "airSort";

    int pxtype = 0;

    /**
     * Refills titleData for the current dateType, areatype and sortType in one of three layouts:
     * real time, day modes (today so far or one day) with an 8-hour ozone column, and period modes
     * where every value title also names last year and the change rate.
     */
    private void initListTitle() {

        // 获取去年年份
        try {
            // A cstime (or, for a custom range, a starttime) whose first four characters parse to
            // year N gives N-1; for realtime cstime is empty, so substring throws and the year is
            // taken from DateTool.getLastYearLast(1) instead.
            lalstyear = (Integer.parseInt((dateType.equals("custom") ? starttime : cstime).substring(0, 4)) - 1) + "";
        } catch (Exception e) {
            lalstyear = DateTool.getLastYearLast(1).substring(0, 4);
        }
        String tbstring = lalstyear + "年-" + "变化率";
        // The list is cleared and refilled, not replaced, so it stays the same object that was
        // passed to VHTableDBAdapter.
        titleData.clear();
        if (dateType.equals("realtime")) {
            titleData.add("168<br>数据");
            // Area type 710006 shows a district and its parent city as two columns, which shifts
            // every later column one place to the right.
            if (areatype.equals("710006")) {
                titleData.add("区县");
                titleData.add("所属城市");
            } else {
                titleData.add("城市");
            }
            titleData.add("综合指数");
            titleData.add("AQI");
            titleData.add("PM<Small><Small>2.5<Small/><Small/>");
            titleData.add("PM<Small><Small>10<Small/><Small/>");
            titleData.add("SO<Small><Small>2" + "<Small/><Small/>");
            titleData.add("NO<Small><Small>2" + "<Small/><Small/>");
            titleData.add("CO");
            titleData.add("O<Small><Small>3<Small/><Small/>");
            titleData.add("首要污染物");
        } else if (dateType.equals("nowday") || dateType.equals("today")) {
            // The day layouts match the real-time one except for the first header and the ozone
            // column, which here carries the 8-hour label.
            titleData.add("168<br>序号");
            if (areatype.equals("710006")) {
                titleData.add("区县");
                titleData.add("所属城市");
            } else {
                titleData.add("城市");
            }
            titleData.add("综合指数");
            titleData.add("AQI");
            titleData.add("PM<Small><Small>2.5<Small/><Small/>");
            titleData.add("PM<Small><Small>10<Small/><Small/>");
            titleData.add("SO<Small><Small>2" + "<Small/><Small/>");
            titleData.add("NO<Small><Small>2" + "<Small/><Small/>");
            titleData.add("CO");
            titleData.add("O<Small><Small>38h" + "<Small/><Small/>");
            titleData.add("首要污染物");
        } else {
            // With airSort the first cell packs current rank, last year's rank and the change, and
            // its header says so; other sort types show the plain rank.
            if (sortType.equals("airSort")) {
                titleData.add("168<br>序号-同期-变化");
            } else {
                titleData.add("序号");
            }
            if (areatype.equals("710006")) {
                titleData.add("区县");
                titleData.add("所属城市");
            } else {
                titleData.add("城市");
            }
            // Each value title ends with tbstring, matching the three-part current, last-year and
            // rate cells that initData builds for these modes.
            titleData.add("综合指数<Small><Small/><Small><Small/>-" + tbstring);
            titleData.add("PM<Small><Small/><Small>2.5<Small/>-" + tbstring);
            titleData.add("PM<Small><Small/><Small>10<Small/>-" + tbstring);
            titleData.add("SO<Small><Small/><Small>2<Small/>-" + tbstring);
            titleData.add("NO<Small><Small/><Small>2<Small/>-" + tbstring);
            titleData.add("CO<Small><Small/><Small><Small/>-" + tbstring);
            titleData.add("O<Small><Small/><Small>38<Small/>-" + tbstring);
            titleData.add("优良天数-" + tbstring);
        }
    }

    /**
     * Last year as text, recomputed by every initListTitle call from cstime.
     */
    String lalstyear; // 去年

    /**
     * True whenever the columns or titles may have changed, so that the next initData builds a new
     * adapter; it starts true so the first data load creates one.
     */
    boolean changetype = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_pm);
        // A missing or empty extra falls back to 710001.
        areatype = getIntent().getStringExtra("areatype");
        if (TextUtils.isEmpty(areatype)) {
            areatype = "710001";
        }
        // Codes without a case, such as 710006, leave the title bar text as the layout set it.
        switch (areatype) {
            case "711111":
                titleBar.showTitle("自定义城市");
                break;
            case "710005":
                titleBar.showTitle("周边城市数据");
                break;
            case "710002":
                titleBar.showTitle("河北11+3城市");
                break;
            case "710007":
                titleBar.showTitle("339城市");
                break;
            case "710003":
                titleBar.showTitle("“退后十”数据");
                break;
            case "710009":
                titleBar.showTitle("竞争城市数据");
                break;
            case "710004":
                titleBar.showTitle("“后二十”数据");
                break;
            case "710008":
                titleBar.showTitle("2+36城市");
                break;
            case "710001":
                titleBar.showTitle("168城市数据");
                break;
        }
        // Only this branch leads to a data request from onCreate: getCityList's callback switches
        // to year data and calls getdata.
        if (areatype.equals("710009")) {
            titleBar.setRightTextViewText("前三后三");
            getCityList();
        }
        if (areatype.equals("710001")) {
            titleBar.setRightTextViewText("只看省内");
        }
        // The right text reads as a filter here, but the listener set in initView is the same
        // jztype toggle for every area type.
        if (areatype.equals("711111")) {
            iszdy = true;
            titleBar.setRightTextViewText("筛选");
        }
        initListTitle();

        myhandler = new Myhandler();
        initView();

        // initTimer resets cstime and creates customDatePicker; the getCityList callback uses the
        // picker, so it relies on the response arriving after onCreate has returned.
        initTimer();
        // Loads the stored favourites and the last confirmed selection from the user preferences.
        initscshare();   //本地的收藏记录
        initselectcitys();  //本地的最近选中
        hideKeyBoard();
    }


    private void initView() {
        ll_time_start_end = (LinearLayout) findViewById(R.id.ll_time_start_end);
        tv_time_start = (TextView) findViewById(R.id.tv_time_start);
        tv_time_end = (TextView) findViewById(R.id.tv_time_end);
        tv_time_start.setOnClickListener(this);
        tv_time_end.setOnClickListener(this);

        // Switches between top-and-bottom three and five, updates the label to the value now in
        // force and reloads with the new rankNum.
        titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();
                // 前三后三 / 前五后五 切换
                if (jztype == 3) {
                    jztype = 5;
                    titleBar.setRightTextViewText("前五后五");
                } else {
                    jztype = 3;
                    titleBar.setRightTextViewText("前三后三");
                }
                getdata();
            }
        });

        vhTableView = (VHTableView) $(R.id.vhtv_city);
        tv_areatype = (TextView) $(R.id.tv_areatype);
        tv_areatype.setOnClickListener(this);
        tv_pmtype = (TextView) $(R.id.tv_pmtype);
        tv_pmtype.setOnClickListener(this);
        tv_timeshow = (TextView) $(R.id.tv_timeshow);
        tv_timeshow.setOnClickListener(this);
        // Characters 11 to 16 are the hour and minute part of the string whose first ten
        // characters give the date; this placeholder stays until a real-time response supplies the
        // collection time.
        tv_timeshow.setText(DateTool.getallTime().substring(11, 16));
        // The first adapter gets the still-empty contentdata; initData later refreshes it or
        // replaces it.
        adapter = new VHTableDBAdapter(this, titleData, contentdata, dateType, clickindex, orderby, JZCityPMActivity.this, areatype);
        if (areatype.equals("710006")) {
            vhTableView.setAdapter(adapter, true, false);
        } else {
            vhTableView.setAdapter(adapter, false, false);
        }

        et_search = (EditText) $(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchkey = s.toString();
                myhandler.removeMessages(1);
                if (!TextUtils.isEmpty(s)) {
                    myhandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        });

    }

    /**
     * Loads the city list for the competing-city area, keeps the whole province plus four named
     * cities as area options, then switches the screen to year data and loads it.
     */
    private void getCityList() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        addSubscription(apiStores.getCityListdata(stringObjectHashMap), new ApiCallback<MapCityListBean>() {
            @Override
            public void onSuccess(MapCityListBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // The whole-province entry is added first with code 13000000 and becomes the
                    // default citycodeJZ, so the first request covers the province.
                    jzcitys.add(new MapCityListBean.DataBean("全省", "13000000"));
                    citycodeJZ = "13000000";
                    for (int i = 0; i < model.getData().size(); i++) {
                        // A city is kept when its name contains any of the four names; other
                        // cities never appear in the area popup.
                        if (model.getData().get(i).getCITYNAME().contains("石家庄") || model.getData().get(i).getCITYNAME().contains("邯郸") || model.getData().get(i).getCITYNAME().contains("邢台") || model.getData().get(i).getCITYNAME().contains("保定")) {
                            jzcitys.add(model.getData().get(i));
                        }
                    }
                    tv_areatype.setText("全省");
                    tv_pmtype.setText("年数据");
                    dateType = "year";
                    ll_time_start_end.setVisibility(View.GONE);
                    // On the first day of a year the year of the previous day is used; on any
                    // other day it is the current year.
                    if (DateTool.getallTime().substring(0, 10).contains("-01-01")) {
                        cstime = DateTool.getBeforDay(1).substring(0, 4);
                    } else {
                        cstime = DateTool.getallTime().substring(0, 4);
                    }

                    // Sets the picker up the same way as the year option in showtype2pop.
                    customDatePicker.setIsLoop(true);
                    customDatePicker.setjidushow(false,0);
                    customDatePicker.showSpecificTime(1);
                    tv_timeshow.setText(cstime);

                    getdata();
                } else {
                    // Any non-success code goes to jumptologin with the server's code and message.
                    jumptologin(model.getCode(), model.getMsg());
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
     * Scans the loaded ranking for the first city name containing searchkey and scrolls to that
     * row; with no match i1 stays 0, so the table scrolls to the top.
     */
    private void search() {
        hideKeyBoard();
        if (cityRankBean == null) {
            return;
        }
        int i1 = 0;
        for (int i = 0; i < cityRankBean.getData().size(); i++) {
            if (cityRankBean.getData().get(i).getCityname().contains(searchkey)) {
                i1 = i;
                break;
            }
        }
        vhTableView.scrollto(i1);
    }

    /**
     * Creates the shared date picker; its callback turns the picked text into cstime, or into the
     * range ends, according to dateType and then always reloads.
     */
    private void initTimer() {
        cstime = "";
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口
                switch (dateType) {
                    case "year":
                        // Only the year is kept; changetype and initListTitle are needed because
                        // the comparison titles name the year before the picked one.
                        cstime = time.substring(0, 4);

                        tv_timeshow.setText(time.substring(0, 4));
                        changetype = true;
                        initListTitle();
                        break;
                    case "quarter":
                        // A quarter label becomes the first day of that quarter; text containing
                        // the third-quarter label, for example, gives the year followed by -07-01.
                        // If no quarter label is found, cstime keeps its previous value.
                        if (time.contains("一季度")) {
                            cstime = time.substring(0, 4) + "-01-01";
                        } else if (time.contains("二季度")) {
                            cstime = time.substring(0, 4) + "-04-01";
                        } else if (time.contains("三季度")) {
                            cstime = time.substring(0, 4) + "-07-01";
                        } else if (time.contains("四季度")) {
                            cstime = time.substring(0, 4) + "-10-01";
                        }
                        // Shows the part of the picked text after the year character.
                        tv_timeshow.setText(time.split("年")[1]);
                        break;
                    case "custom":
                        // Fills whichever range end onClick marked through isstart; each pick
                        // reloads at once, even when only one end has changed.
                        if (isstart) {
                            starttime = time.substring(0, 10);
                            tv_time_start.setText(starttime);
                        } else {
                            endtime = time.substring(0, 10);
                            tv_time_end.setText(endtime);
                        }
                        break;
                    case "month":
                        // cstime keeps the full picked date while the display shows only year and
                        // month; titles are rebuilt for the new comparison year.
                        cstime = time.substring(0, 10);
                        tv_timeshow.setText(time.substring(0, 7));
                        changetype = true;
                        initListTitle();
                        break;
                    case "today":
                        cstime = time.substring(0, 10);
                        tv_timeshow.setText(time.substring(0, 10));
                        break;
                }
                getdata();
            }

        }, "2000-01-01 01:01", DateTool.getallTime());

        customDatePicker.setIsLoop(true);
    }

    @Override
    public void titleClick(int index, String text) {
        LogUtils.log(index + text);
        switch (text) {
            default:
                return;
            case "综合指数":
                sort = "";
                break;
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
            case "优良天数":
                sort = "ylt";
                break;
            // Both 8-hour ozone labels map to the same server key.
            case "O38":
            case "O38h":
                sort = "o3h8";
                break;
        }

        // A tap on the sorted column flips the order; a tap on another column makes it the sorted
        // one and starts descending. For example PM10 tapped twice gives desc then asc, and a
        // following SO2 tap gives desc again.
        if (index == clickindex) {
            if (orderby.equals("desc")) {
                orderby = "asc";
            } else {
                orderby = "desc";
            }
        } else {
            clickindex = index;
            orderby = "desc";
        }
        getdata();
    }

    /**
     * Rebuilds the titles and one row of strings per city from cityRankBean, in the same order as
     * the response, then either installs a new adapter or refreshes the current one.
     */
    private void initData() {
        initListTitle();
        contentdata.clear();
        sns.clear();
        for (int i = 0; i < cityRankBean.getData().size(); i++) {
            CityRankBean.DataBean dataBean = cityRankBean.getData().get(i);
            ArrayList<String> ss = new ArrayList<>();
            // The row order matches the real-time titles: rank, name or names, composite index,
            // AQI, six pollutants and the primary pollutant.
            if (dateType.equals("realtime")) {
                ss.add(dataBean.getRank());
                if (areatype.equals("710006")) {
                    ss.add(dataBean.getCityname());
                    ss.add(dataBean.getParentname());
                } else {
                    ss.add(dataBean.getCityname());
                }
                ss.add(dataBean.getAirindex());
                ss.add(dataBean.getAqi());
                ss.add(dataBean.getPm25());
                ss.add(dataBean.getPm10());
                ss.add(dataBean.getSo2());
                ss.add(dataBean.getNo2());
                ss.add(dataBean.getCo());
                ss.add(dataBean.getO3());
                ss.add(dataBean.getPripollute());
            } else if (dateType.equals("nowday") || dateType.equals("today")) {
                ss.add(dataBean.getRank());
                if (areatype.equals("710006")) {
                    ss.add(dataBean.getCityname());
                    ss.add(dataBean.getParentname());
                } else {
                    ss.add(dataBean.getCityname());
                }
                ss.add(dataBean.getAirindex());
                ss.add(dataBean.getAqi());
                ss.add(dataBean.getPm25());
                ss.add(dataBean.getPm10());
                ss.add(dataBean.getSo2());
                ss.add(dataBean.getNo2());
                ss.add(dataBean.getCo());
                ss.add(dataBean.getO3h8());
                // In day modes the primary pollutant passes through XiabiaoUtil.getxb and is then
                // turned into a string.
                ss.add(XiabiaoUtil.getxb(dataBean.getPripollute()).toString());
            } else {
                // The rank cell packs rank, last year's rank and the change into one
                // comma-separated string, for example rank 3, last rank 5 and rank_rate -2 under
                // desc give "3,去年5,下降2".
                if (sortType.equals("airSort")) {
                    // Under desc a negative rank_rate is labelled as a fall and a positive one as
                    // a rise; the asc branch below swaps the two labels.
                    if (orderby.equals("desc")) {
                        if (dataBean.getRank_rate().equals("0")) {
                            ss.add(dataBean.getRank() + ",去年" + dataBean.getLastrank() + "," + "不变");
                        } else if (dataBean.getRank_rate().contains("-")) {
                            if (TextUtils.isEmpty(dataBean.getLastrank()) || TextUtils.isEmpty(dataBean.getRank_rate())) {
                                ss.add(dataBean.getRank() + ",-" + dataBean.getLastrank() + "," + "-" + dataBean.getRank_rate().replace("-", ""));
                            } else {
                                ss.add(dataBean.getRank() + ",去年" + dataBean.getLastrank() + "," + "下降" + dataBean.getRank_rate().replace("-", ""));
                            }
                        } else {
                            // When the last rank or the rate is empty the labels are replaced by
                            // dashes: rank 4 with both empty takes this branch and gives "4,-,-".
                            if (TextUtils.isEmpty(dataBean.getLastrank()) || TextUtils.isEmpty(dataBean.getRank_rate())) {
                                ss.add(dataBean.getRank() + ",-" + dataBean.getLastrank() + "," + "-" + dataBean.getRank_rate().replace("-", ""));
                            } else {
                                ss.add(dataBean.getRank() + ",去年" + dataBean.getLastrank() + "," + "上升" + dataBean.getRank_rate().replace("-", ""));
                            }
                        }
                    } else {
                        if (dataBean.getRank_rate().equals("0")) {
                            ss.add(dataBean.getRank() + ",去年" + dataBean.getLastrank() + "," + "不变");
                        } else if (dataBean.getRank_rate().contains("-")) {
                            if (TextUtils.isEmpty(dataBean.getLastrank()) || TextUtils.isEmpty(dataBean.getRank_rate())) {
                                ss.add(dataBean.getRank() + ",-" + dataBean.getLastrank() + "," + "-" + dataBean.getRank_rate().replace("-", ""));
                            } else {
                                ss.add(dataBean.getRank() + ",去年" + dataBean.getLastrank() + "," + "上升" + dataBean.getRank_rate().replace("-", ""));
                            }
                        } else {
                            if (TextUtils.isEmpty(dataBean.getLastrank()) || TextUtils.isEmpty(dataBean.getRank_rate())) {
                                ss.add(dataBean.getRank() + ",-" + dataBean.getLastrank() + "," + "-" + dataBean.getRank_rate().replace("-", ""));
                            } else {
                                ss.add(dataBean.getRank() + ",去年" + dataBean.getLastrank() + "," + "下降" + dataBean.getRank_rate().replace("-", ""));
                            }
                        }
                    }
                } else {
                    ss.add(dataBean.getRank());
                }
                if (areatype.equals("710006")) {
                    ss.add(dataBean.getCityname());
                    ss.add(dataBean.getParentname());
                } else {
                    ss.add(dataBean.getCityname());
                }
                // Each value cell is current, last-year and rate joined by commas, with "-" for
                // missing parts and "%" added to the rate; composite 4.52, last 4.80 and rate -5.8
                // give "4.52,4.80,-5.8%".
                ss.add(gettext(dataBean.getAirindex()) + "," + gettext(dataBean.getLastairindex()) + "," + gettextbfh(dataBean.getAirindex_rate()));
                ss.add(gettext(dataBean.getPm25()) + "," + gettext(dataBean.getLastpm25()) + "," + gettextbfh(dataBean.getPm25_rate()));
                ss.add(gettext(dataBean.getPm10()) + "," + gettext(dataBean.getLastpm10()) + "," + gettextbfh(dataBean.getPm10_rate()));
                ss.add(gettext(dataBean.getSo2()) + "," + gettext(dataBean.getLastso2()) + "," + gettextbfh(dataBean.getSo2_rate()));
                ss.add(gettext(dataBean.getNo2()) + "," + gettext(dataBean.getLastno2()) + "," + gettextbfh(dataBean.getNo2_rate()));
                ss.add(gettext(dataBean.getCo()) + "," + gettext(dataBean.getLastco()) + "," + gettextbfh(dataBean.getCo_rate()));
                ss.add(gettext(dataBean.getO3()) + "," + gettext(dataBean.getLasto3()) + "," + gettextbfh(dataBean.getO3_rate()));
                ss.add(gettext(dataBean.getYlt()) + "," + gettext(dataBean.getLastylt()) + "," + gettextbfh(dataBean.getYlday_rate()));
            }
            // The city code is appended after the titled columns, so itemClick can read it by a
            // fixed position.
            ss.add(dataBean.getCitycode());
            contentdata.add(ss);

        }
        // A new adapter is built only when changetype was set; for area type 710006, clickindex is
        // moved on by one before that, in step with the extra column that layout has.
        if (changetype) {
            changetype = false;
            if (areatype.equals("710006")) {
                clickindex = clickindex + 1;
            }
            adapter = new VHTableDBAdapter(this, titleData, contentdata, dateType, clickindex, orderby, JZCityPMActivity.this, areatype);
            if (areatype.equals("710006")) {
                vhTableView.setAdapter(adapter, true, false);
            } else {
                vhTableView.setAdapter(adapter, false, false);
            }
        } else {
            // Without a layout change the existing adapter is refreshed with the current sort
            // column, order and area type.
            vhTableView.upData(adapter, clickindex, orderby, areatype);
        }
    }

    /**
     * Empty or null text becomes "-"; anything else is returned unchanged.
     */
    private String gettext(String st) {
        if (TextUtils.isEmpty(st)) {
            return "-";
        }
        return st;
    }

    /**
     * Same as gettext but adds a percent sign, so "12.3" becomes "12.3%" while empty input stays
     * "-".
     */
    private String gettextbfh(String st) {
        if (TextUtils.isEmpty(st)) {
            return "-";
        }
        return st + "%";
    }

    private String getbhl(String s1, String s2) {
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return "-";
        } else {
            try {
                double v = (Math.abs(Double.parseDouble(s1) - Double.parseDouble(s2)) * 100 / Double.parseDouble(s2));
                String bhl = NumberUtil.format2(v, 2) + "%";
                if (Double.parseDouble(s1) > Double.parseDouble(s2)) {
                    return bhl;
                } else {
                    return "-" + bhl;
                }
            } catch (Exception e) {
                return "-";
            }
        }
    }

    /**
     * Sends the current filter state and hands a successful response to initData; the progress
     * dialog shown here is closed in onFinish.
     */
    private void getdata() {
        showProgressDialog();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("citycodeJZ", citycodeJZ);
        stringObjectHashMap.put("rankNum", jztype + "");
        stringObjectHashMap.put("citytype", areatype);
        stringObjectHashMap.put("sort", sort);
        stringObjectHashMap.put("ranktype", dateType);
        stringObjectHashMap.put("isdesc", orderby);
        stringObjectHashMap.put("sortType", sortType);
        // A custom range sends its two ends and an empty time; every other period sends cstime,
        // which is empty for realtime.
        if (dateType.equals("custom")) {
            stringObjectHashMap.put("starttime", starttime);
            stringObjectHashMap.put("endtime", endtime);
            stringObjectHashMap.put("time", "");
        } else {
            stringObjectHashMap.put("time", cstime);
        }
        addSubscription(apiStores.getCityRankdata(stringObjectHashMap), new ApiCallback<CityRankBean>() {
            @Override
            public void onSuccess(CityRankBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    cityRankBean = model;
                    // For real time the time display shows the hour and minute of the first row's
                    // collection time; an empty list or a too-short string falls back to "--".
                    if (dateType.equals("realtime")) {
                        try {
                            tv_timeshow.setText(cityRankBean.getData().get(0).getCollecttime().substring(11, 16));
                        } catch (Exception e) {
                            tv_timeshow.setText("--");
                        }
                    }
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
                dismissProgressDialog();
            }
        });
    }

    /**
     * Parses a fixed JSON text holding two sort options into pmAreaBean and sets the area label to
     * the concentration option in grey.
     */
    private void getpmarea() {
        String json = " {\"data\":[{\"AREACATALOGNAME\":\"按浓度排序\",\"AREACATALOGCODE\":\"710001\"},{\"AREACATALOGNAME\":\"按变化率排序\",\"AREACATALOGCODE\":\"710008\"}],\"msg\":\"成功\",\"code\":\"200\",\"count\":0}";
        Gson gson = new Gson();
        pmAreaBean = gson.fromJson(json, PMAreaBean.class);
        tv_areatype.setText("按浓度排序");
        tv_areatype.setTextColor(Color.parseColor("#727272"));
    }

    /**
     * Favourites are stored under "citysc" as a JSON list; with nothing stored a new empty list is
     * used, so later add and remove calls have a list to work on.
     */
    private void initscshare() {
        String citystring = userpreferences.getString("citysc", "");
        if (TextUtils.isEmpty(citystring)) {
            zdysccitys = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<ZDYCityListBean.DataBeanX.DataBean>>() {
            }.getType();
            zdysccitys = new Gson().fromJson(citystring, type);
        }
    }

    /**
     * Restores the last confirmed selection stored under "selectcityspm" by the popup's confirm
     * button.
     */
    private void initselectcitys() {
        String citystring = userpreferences.getString("selectcityspm", "");
        if (TextUtils.isEmpty(citystring)) {
            selectcityscs = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<ZDYCityListBean.DataBeanX.DataBean>>() {
            }.getType();
            selectcityscs = new Gson().fromJson(citystring, type);
        }
    }

    /**
     * Fills the selection with five default cities only when it is still empty, so a restored
     * selection is never replaced.
     */
    private void initnull() {
        if (addstations.size() == 0) {
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("石家庄市", "13010000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("唐山市", "13020000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("邯郸市", "13040000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("保定市", "13060000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("邢台市", "13050000", true));
        }
    }

    /**
     * Loads the city categories for the selection popup, then sets up the category list, search
     * pool and selection before the first data load.
     */
    private void getcitys() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        addSubscription(apiStores.getcitys(stringObjectHashMap), new ApiCallback<ZDYCityListBean>() {
            @Override
            public void onSuccess(ZDYCityListBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // The favourites category is inserted at index 0 before the server's
                    // categories are added, so index 2 is the server's second category, which
                    // becomes the search pool.
                    allcitys.add(0, new ZDYCityListBean.DataBeanX("收藏", "收藏", zdysccitys));
                    allcitys.addAll(model.getData());
                    citys168.addAll(allcitys.get(2).getData());
                    addstations.addAll(selectcityscs);
                    initnull();

                    // The grid starts on the favourites category, which matches selectindex 0.
                    allstations.addAll(zdysccitys);
                    getpmarea();
                    getdata();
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
            }
        });
    }

    /**
     * Builds a new area popup each time; picking an entry sets citycodeJZ, marks a layout change,
     * updates the label and reloads.
     */
    private void showtype1pop(View v) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupWindowView = inflater.inflate(R.layout.pop_citypmtype1select, null);

        ListView listView = (ListView) popupWindowView.findViewById(R.id.lv_citytypeselect);
        final CityAreaAdapter typeAdapter = new CityAreaAdapter(this, jzcitys);
        listView.setAdapter(typeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MapCityListBean.DataBean dataBean = typeAdapter.getItem(position);
                citycodeJZ = dataBean.getCITYCODE();
                changetype = true;
                tv_areatype.setText(dataBean.getCITYNAME());
                getdata();
                type1Window.dismiss();
            }
        });

        // The popup is 140 dp wide and as tall as its content; the background drawable together
        // with outside-touchable lets a tap outside dismiss it.
        type1Window = new PopupWindow(popupWindowView, AppUtil.dip2px(this, 140), ViewGroup.LayoutParams.WRAP_CONTENT);
        type1Window.setBackgroundDrawable(new BitmapDrawable());
        type1Window.setFocusable(true);
        type1Window.setTouchable(true);
        type1Window.setOutsideTouchable(true);
        type1Window.showAsDropDown(v);
    }

    /**
     * Shows the six period options; the tapped position, not its text, selects the branch below.
     */
    private void showtype2pop(View v) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupWindowView = inflater.inflate(R.layout.pop_citypmtype1select, null);

        ListView listView = (ListView) popupWindowView.findViewById(R.id.lv_citytypeselect);
        List<String> type2stringlist = new ArrayList<>();
        type2stringlist.add("实时数据");
        type2stringlist.add("今日累计");
        type2stringlist.add("日数据");
        type2stringlist.add("月数据");
        type2stringlist.add("年数据");
        type2stringlist.add("自定义");

        final DropDownAdapter typeAdapter = new DropDownAdapter(this, type2stringlist);
        listView.setAdapter(typeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every period change marks a layout change and resets sortType, because the
                // columns differ between modes.
                tv_pmtype.setText(typeAdapter.getItem(position));
                tv_timeshow.setClickable(true);
                changetype = true;
                sortType = "airSort";
                switch (position) {
                    case 0:
                        // Real time sends an empty time and locks the time display, which then
                        // shows the current hour and minute.
                        dateType = "realtime";
                        ll_time_start_end.setVisibility(View.GONE);
                        tv_timeshow.setClickable(false);
                        tv_timeshow.setText(DateTool.getallTime().substring(11, 16));
                        cstime = "";
                        getdata();
                        break;
                    case 1: {
                        // Today so far uses today's date and keeps the picker closed.
                        dateType = "nowday";
                        ll_time_start_end.setVisibility(View.GONE);
                        cstime = DateTool.getallTime().substring(0, 10);
                        tv_timeshow.setClickable(false);
                        tv_timeshow.setText(DateTool.getallTime().substring(0, 10));
                        getdata();
                    }
                    break;
                    case 2:
                        // For area type 710001 the Config.isshowryn flag chooses between a one-day
                        // view of yesterday and a custom range ending yesterday; other area types
                        // always get the one-day view.
                        if (areatype.equals("710001")) {
                            if (Config.isshowryn) {
                                dateType = "today";
                                ll_time_start_end.setVisibility(View.GONE);
                                cstime = DateTool.getYesterDay().substring(0, 10);
                                customDatePicker.setjidushow(false,0);
                                customDatePicker.showSpecificTime(3);
                                tv_timeshow.setText(DateTool.getYesterDay().substring(0, 10));
                                getdata();
                            } else {
                                dateType = "custom";
                                tv_timeshow.setText("");
                                endtime = DateTool.getBeforDay(1).substring(0, 10);
                                starttime = DateTool.getBeforDay(7);
                                ll_time_start_end.setVisibility(View.VISIBLE);
                                tv_time_start.setText(starttime);
                                tv_time_end.setText(endtime);
                                customDatePicker.setjidushow(false,0);
                                customDatePicker.showSpecificTime(3);
                                getdata();
                            }

                        } else {
                            dateType = "today";
                            ll_time_start_end.setVisibility(View.GONE);
                            cstime = DateTool.getYesterDay().substring(0, 10);
                            customDatePicker.setjidushow(false,0);
                            customDatePicker.showSpecificTime(3);
                            tv_timeshow.setText(DateTool.getYesterDay().substring(0, 10));
                            getdata();
                        }

                        break;
                    case 3:
                        dateType = "month";
                        ll_time_start_end.setVisibility(View.GONE);
                        // The month always starts on the first; on the first day of any month,
                        // including the first of a year, the previous day's month is used,
                        // otherwise the current month.
                        if (DateTool.getallTime().substring(0, 10).contains("-01-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 7) + "-01";
                        } else if (DateTool.getallTime().substring(0, 10).endsWith("-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 7) + "-01";
                        } else {
                            cstime = DateTool.getallTime().substring(0, 7) + "-01";
                        }

                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false,0);
                        customDatePicker.showSpecificTime(2);
                        tv_timeshow.setText(cstime.substring(0, 7));
                        getdata();
                        break;
                    case 4:
                        dateType = "year";
                        ll_time_start_end.setVisibility(View.GONE);
                        // Same year rule as getCityList: on the first day of a year the year just
                        // ended is used.
                        if (DateTool.getallTime().substring(0, 10).contains("-01-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 4);
                        } else {
                            cstime = DateTool.getallTime().substring(0, 4);
                        }

                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false,0);
                        customDatePicker.showSpecificTime(1);
                        tv_timeshow.setText(cstime);
                        getdata();
                        break;
                    case 5:
                        dateType = "custom";
                        tv_timeshow.setText("");
                        // Default custom range runs from seven days back to yesterday, both cut to
                        // yyyy-MM-dd.
                        endtime = DateTool.getBeforDay(1).substring(0, 10);
                        starttime = DateTool.getBeforDay(7).substring(0, 10);
                        ll_time_start_end.setVisibility(View.VISIBLE);
                        tv_time_start.setText(starttime);
                        tv_time_end.setText(endtime);
                        customDatePicker.setjidushow(false,0);
                        customDatePicker.showSpecificTime(3);
                        getdata();
                        break;
                }
                type2Window.dismiss();
            }
        });

        type2Window = new PopupWindow(popupWindowView, AppUtil.dip2px(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        type2Window.setFocusable(true);
        type2Window.setTouchable(true);
        type2Window.setOutsideTouchable(true);
        type2Window.showAsDropDown(v);
    }


    @Override
    public void itemClick(int index) {
        if (all168) {
            startActivity(new Intent(this, CityDetailActivity.class).putExtra("citycode", cityRankBean.getData().get(index).getCitycode())
                    .putExtra("cityname", cityRankBean.getData().get(index).getCityname()));
        } else {
            String cityname;
            // This branch reads the name from column 1 and the city code from a fixed column
            // chosen by dateType; any other dateType leaves the code empty.
            cityname = contentdata.get(index).get(1);
            String citycode = "";
            switch (dateType) {
                case "custom":
                case "year":
                case "month":
                    citycode = contentdata.get(index).get(10);
                    break;
                case "realtime":
                case "nowday":
                case "today":
                    citycode = contentdata.get(index).get(11);
                    break;
            }
            startActivity(new Intent(this, CityDetailActivity.class).putExtra("citycode", citycode)
                    .putExtra("cityname", cityname));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_areatype) {
            showtype1pop(v);
        } else if (v.getId() == R.id.tv_pmtype) {
            showtype2pop(v);
        } else if (v.getId() == R.id.tv_timeshow) {
            // In custom mode the time display does nothing; the range fields open the picker
            // instead.
            if (!dateType.equals("custom")) {
                if (dateType.equals("today")) {
                    // The picker is opened on the shown value padded to a full date-time, so a
                    // year shown as four digits opens on the first of January at 10:00.
                    customDatePicker.show(tv_timeshow.getText().toString() + " 10:00:00");
                } else if (dateType.equals("month")) {
                    customDatePicker.show(tv_timeshow.getText().toString() + "-01 10:00:00");
                } else if (dateType.equals("year")) {
                    customDatePicker.show(tv_timeshow.getText().toString() + "-01-01 10:00:00");
                } else {
                    customDatePicker.show(DateTool.getallTime());
                }
            }
        } else if (v.getId() == R.id.tv_time_start) {
            // isstart must be set before the picker opens so that the callback fills the right
            // field.
            isstart = true;
            customDatePicker.show(tv_time_start.getText().toString() + " 10:00:00");
        } else if (v.getId() == R.id.tv_time_end) {
            isstart = false;
            customDatePicker.show(tv_time_end.getText().toString() + " 10:00:00");
        } else if (v.getId() == R.id.tv_submit) {
            popsearch();
        }

    }

    /**
     * The selection popup is built once and then reused; later calls only show it again.
     */
    private void showshaixuanpop(View v) {
        if (shaixuanpop == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupWindowView = inflater.inflate(R.layout.pop_stationselect, null);
            TextView tv_cancel = (TextView) popupWindowView.findViewById(R.id.tv_popcancle);
            ImageView iv_clean = (ImageView) popupWindowView.findViewById(R.id.iv_clean);
            iv_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_search.setText("");
                }
            });
            popupWindowView.findViewById(R.id.ll_station_type).setVisibility(View.GONE);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shaixuanpop.dismiss();
                }
            });
            TextView tv_sure = (TextView) popupWindowView.findViewById(R.id.tv_popsure);
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming needs at least one city; otherwise a toast is shown and nothing
                    // changes.
                    if (showstations.size() == 0) {
                        toastShow("至少选择一个");
                        return;
                    }
                    // Confirming remembers the category, copies the pending selection into the
                    // confirmed one, stores it under "selectcityspm" and reloads.
                    czindex = selectindex;
                    addstations.clear();
                    addstations.addAll(showstations);
                    selectcityscs.clear();
                    selectcityscs.addAll(showstations);
                    SharePUtil.setObjectToShare(userpreferences, selectcityscs, "selectcityspm");

                    getdata();

                    shaixuanpop.dismiss();
                }
            });
            View v_nothing = (View) popupWindowView.findViewById(R.id.v_nothing);
            TextView tv_reset = (TextView) popupWindowView.findViewById(R.id.tv_reset);
            tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset drops the pending edits: it leaves search mode, copies the confirmed
                    // selection back and returns to the confirmed category.
                    et_search.setText("");
                    issearch = false;
                    showstations.clear();
                    selectindex = czindex;
                    try {
                        showstations.addAll(addstations);
                    } catch (Exception s) {

                    }
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    initHlist();
                    dropDownAdapter.setIndex(selectindex);
                    stationsCSGridAdapter.setlist(allstations, showstations);
                }
            });
            ListView typeView = (ListView) popupWindowView.findViewById(R.id.lv_citynames);
            dropDownAdapter = new CitysCSAdapter(this, allcitys, selectindex);
            typeView.setAdapter(dropDownAdapter);
            // Choosing a category leaves search mode and shows that category's cities in the grid.
            typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    issearch = false;
                    selectindex = position1;
                    dropDownAdapter.setIndex(position1);
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    stationsCSGridAdapter.setListItems(allstations);
                }
            });
            v_nothing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the empty area restores the confirmed category before closing; the
                    // dismiss listener then restores the confirmed selection.
                    selectindex = czindex;
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    shaixuanpop.dismiss();
                }
            });

            // From here on et_search refers to the popup's search box, which popsearch and
            // initpopshow read.
            et_search = (EditText) popupWindowView.findViewById(R.id.et_search);
            tv_submit = (TextView) popupWindowView.findViewById(R.id.tv_submit);
            tv_submit.setOnClickListener(this);
            ll_select = (LinearLayout) popupWindowView.findViewById(R.id.ll_select);
            gv_allshow = (GridView) popupWindowView.findViewById(R.id.gv_allshow);
            // The popup opens on a copy of the confirmed selection, so edits stay pending until
            // confirmed.
            showstations.clear();
            showstations.addAll(addstations);
            initHlist();
            stationsCSGridAdapter = new CitysCSGridAdapter(this, allstations, showstations, new CitysCSGridAdapter.SCItemClickListener() {
                @Override
                public void scclick(ZDYCityListBean.DataBeanX.DataBean o, int position) {
                    boolean iscunz = false;
                    int indexc = -1;
                    // Looks for the tapped city in the favourites by CITYCODE and removes it if
                    // found or adds it if not, then stores the list under "citysc".
                    for (int i = 0; i < zdysccitys.size(); i++) {
                        if (zdysccitys.get(i).getCITYCODE().equals(o.getCITYCODE())) {
                            iscunz = true;
                            indexc = i;
                        }
                    }
                    if (iscunz) {
                        zdysccitys.remove(indexc);
                    } else {
                        zdysccitys.add(o);
                    }
                    SharePUtil.setObjectToShare(userpreferences, zdysccitys, "citysc");
                    if (issearch) {
                        popsearch();
                    } else {
                        // In the favourites category the grid lists the favourites themselves, so
                        // the entry at the tapped grid position is removed from it as well.
                        if (selectindex == 0) {
                            allstations.remove(position);
                        }
                        stationsCSGridAdapter.setlist(allstations, showstations);
                    }
                }
            });
            gv_allshow.setAdapter(stationsCSGridAdapter);
            gv_allshow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // In search mode position refers to searchstations; the flag is cleared and
                    // popsearch then sets it again while the search text is not empty.
                    if (issearch) {
                        issearch = false;
                        int indexc = -1;
                        boolean iscunz = false;
                        // Toggles the tapped city in the pending selection by CITYCODE: present
                        // means removed, absent means added.
                        for (int i = 0; i < showstations.size(); i++) {
                            if (showstations.get(i).getCITYCODE().equals(searchstations.get(position).getCITYCODE())) {
                                iscunz = true;
                                indexc = i;
                            }
                        }
                        if (iscunz) {
                            showstations.remove(indexc);
                        } else {
                            showstations.add(searchstations.get(position));
                        }
                        initHlist();
                        popsearch();
                    } else {
                        int indexc = -1;
                        boolean iscunz = false;
                        for (int i = 0; i < showstations.size(); i++) {
                            if (showstations.get(i).getCITYCODE().equals(allstations.get(position).getCITYCODE())) {
                                iscunz = true;
                                indexc = i;
                            }
                        }
                        if (iscunz) {
                            showstations.remove(indexc);
                        } else {
                            showstations.add(allstations.get(position));
                        }
                        initHlist();
                        stationsCSGridAdapter.setlist(allstations, showstations);
                    }
                }
            });
            shaixuanpop = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            shaixuanpop.setBackgroundDrawable(new BitmapDrawable());
            shaixuanpop.setFocusable(true);
            shaixuanpop.setTouchable(true);
            shaixuanpop.setOutsideTouchable(true);
            // Closing the popup by any path discards unconfirmed edits through initpopshow.
            shaixuanpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    initpopshow();
                }
            });
        }
        shaixuanpop.showAsDropDown(v);
    }

    boolean issearch = false;
    int selectindex = 0;
    int czindex;

    /**
     * Rebuilds the chip row from showstations; tapping a chip removes the entry at its own index
     * and rebuilds the row, so every captured index matches the list again.
     */
    private void initHlist() {
        ll_select.removeAllViews();
        for (int i = 0; i < showstations.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_addstationscsgrid, null);
            ((TextView) inflate.findViewById(R.id.tv_name)).setText(showstations.get(i).getCITYNAME());
            int finalI = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showstations.remove(finalI);
                    initHlist();
                    stationsCSGridAdapter.setlist(allstations, showstations);
                }
            });
            ll_select.addView(inflate);
        }
    }

    List<ZDYCityListBean.DataBeanX.DataBean> searchstations = new ArrayList<>();

    /**
     * Returns the popup to its confirmed state: no search text, the category list marked at
     * selectindex and the pending selection copied from addstations.
     */
    private void initpopshow() {
        issearch = false;
        et_search.setText("");
        dropDownAdapter.setIndex(selectindex);
        showstations.clear();
        showstations.addAll(addstations);
        initHlist();
    }

    /**
     * Empty search text shows the current category again; otherwise every city in citys168 whose
     * name contains the text is listed, and issearch tells the grid listeners which list positions
     * refer to.
     */
    private void popsearch() {
        searchstations.clear();
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            issearch = false;
            stationsCSGridAdapter.setListItems(allstations);
        } else {
            issearch = true;
            for (int i = 0; i < citys168.size(); i++) {
                if (citys168.get(i).getCITYNAME().contains(et_search.getText().toString())) {
                    searchstations.add(citys168.get(i));
                }
            }
            stationsCSGridAdapter.setListItems(searchstations);
        }
    }

    /**
     * Runs search for any message it gets; the text watcher only ever posts message 1, delayed by
     * one second.
     */
    class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            search();
            super.handleMessage(msg);
        }
    }


}
