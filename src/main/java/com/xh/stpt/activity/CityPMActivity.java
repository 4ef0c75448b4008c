/*
 * Shows an air-quality ranking table for one group of cities, chosen by the intent's "areatype"
 * code, and lets the user change the time span, sort column, sort mode and, for the custom group,
 * which cities are included. Startup loads saved favourites and selections from preferences,
 * fetches the city groups, and then requests the ranking. After that, each control edits shared
 * fields (dateType, cstime, sort, orderby, sortType) and calls getdata again. Each successful
 * response is kept in cityRankBean, and initData flattens it into string rows that line up with
 * titleData for the VHTableView adapter. A full-screen popup edits the custom city list, holding
 * pending picks in showstations apart from the committed addstations that the request sends.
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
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
import com.xh.stpt.adapter.AreaTypeAdapter;
import com.xh.stpt.adapter.CitysCSAdapter;
import com.xh.stpt.adapter.CitysCSGridAdapter;
import com.xh.stpt.adapter.DropDownAdapter;
import com.xh.stpt.adapter.VHTableDBAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.CityRankBean;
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
 * Serves as the table's header and row click listener, and as the single click handler for the
 * time fields, the sort-type and data-type labels, and the popup's search button.
 */
public class CityPMActivity extends BaseActivity implements CityPmClickListener, View.OnClickListener {


    LinearLayout ll_time_start_end;
    TextView tv_time_start;
    TextView tv_time_end;
    CustomDatePicker customDatePicker;//时间选择器
    TextView tv_areatype;
    TextView tv_pmtype;
    TextView tv_timeshow;
    private PopupWindow type1Window;//属性选择pop
    private PopupWindow type2Window;//数据类型选择pop
    /**
     * Sent to the server as "ranktype". It also chooses the header set in initListTitle, the row
     * layout in initData, and which cell itemClick reads the city code from. The picker callback
     * additionally handles a "quarter" value.
     */
    String dateType = "realtime";// realtime-实时 nowday-今日累计 today-日 month-月 year-年 custom-自定义
    VHTableView vhTableView;//原数据
    VHTableDBAdapter adapter;
    /**
     * Sent as "sort". titleClick sets it from the tapped header text, and the 综合指数 header maps to
     * the empty string.
     */
    String sort = "";//空-综合指数 aqi-aqi pm25-pm2.5
    /**
     * Column index of the header currently sorted on. The default of 2 matches 综合指数 in the
     * standard layout of 序号 (0), 城市 (1), 综合指数 (2). A second tap on the same index flips orderby
     * instead of moving this value.
     */
    int clickindex = 2;//默认点击综合指数
    /**
     * Sent as "isdesc". In cumulative rows sorted by concentration, it also decides whether a
     * negative rank_rate is labelled as a drop or as a rise.
     */
    String orderby = "desc";//排序 asc-顺序 desc-逆序 默认逆序
    ArrayList<String> titleData = new ArrayList<>();//标题
    /**
     * Toggled only for the 710001 group. When false, initData keeps just the cities in its
     * province list, and itemClick reads the city code from the filtered row instead of indexing
     * the server list.
     */
    boolean all168 = true;//是否显示全部城市
    /**
     * One row per displayed city, in titleData column order, with the city code always appended as
     * one extra last cell.
     */
    ArrayList<ArrayList<String>> contentdata = new ArrayList<>();
    PMAreaBean pmAreaBean;
    CityRankBean cityRankBean;
    List<CityRankBean.DataBean> sns = new ArrayList<>();
    Myhandler myhandler;
    String searchkey;//搜索的信息
    /**
     * True only for the 711111 group. getdata then sends the committed city codes and skips the
     * request when there are none.
     */
    boolean iszdy = false;//是否是自定义

    String areatype = "";//数据类型
    /**
     * Sent as "time" for every type except custom. The format follows dateType: empty for
     * realtime, "yyyy-MM-dd" for nowday, today, month (day fixed to 01) and quarter, and a
     * four-digit year for year.
     */
    String cstime;//传时间的，可能是日、月或者是年
    String starttime;
    String endtime;
    /**
     * Comparison year used in the cumulative headers. initListTitle sets it to cstime's first four
     * digits minus one.
     */
    String lalstyear;//带 去年

    /**
     * Index 0 always holds the favourites group that getcitys inserts. The server's groups follow
     * from index 1.
     */
    List<ZDYCityListBean.DataBeanX> allcitys = new ArrayList<>();//第一个为收藏

    /**
     * addstations=自定义数据,  allstations所有城市数据  showstations 被选中的城市
     */
    List<ZDYCityListBean.DataBeanX.DataBean> addstations = new ArrayList<>();//定义自定义城市数据；
    CitysCSAdapter dropDownAdapter;
    private PopupWindow shaixuanpop;//城市弹出框
    /**
     * Group index that was current at the last confirmed OK in the filter popup. Reset and tapping
     * outside the panel return selectindex to this value.
     */
    int czindex;
    /**
     * Search pool for popsearch. It is filled once from allcitys index 2, which is the server's
     * second group because favourites occupies index 0.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> citys168 = new ArrayList<>();//168城市数据

    /**
     * Cities of the group currently shown in the popup grid. The list is replaced whenever another
     * group is picked.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> allstations = new ArrayList<>();
    /**
     * Working selection inside the popup. It is copied into addstations only on OK, and rolled
     * back to addstations on reset or dismissal.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> showstations = new ArrayList<>();//存储被选中的城市  初始化时=addstations
    List<ZDYCityListBean.DataBeanX.DataBean> horshowstations = new ArrayList<>();//展示地点
    GridView gv_allshow;
    LinearLayout ll_select;
    TextView tv_submit;
    EditText et_search;
    CitysCSGridAdapter stationsCSGridAdapter;

    String sortType = "airSort";//airSort-按浓度排序  rateSort-按变化率排序
    int pxtype = 0;//排序的方式
    /**
     * When true, the next initData builds a fresh adapter with the new headers instead of only
     * refreshing the rows. It is set whenever a change to dateType, sortType or the picked period
     * alters the column set.
     */
    boolean changetype = true;

    /**
     * Group index highlighted in the popup's group list. It may differ from czindex until OK is
     * pressed.
     */
    int selectindex = 0;
    /**
     * Favourite cities, stored as JSON under "citysc" and toggled from the star in the popup grid.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> zdysccitys;//收藏的城市
    /**
     * Last confirmed custom selection, stored as JSON under "selectcityspm" and restored into
     * addstations at startup.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> selectcityscs;//选择的哪些城市

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_pm);
        // A missing or empty code falls back to 710001, so the switch below and every later
        // areatype comparison work on a non-null value.
        areatype = getIntent().getStringExtra("areatype");
        if (TextUtils.isEmpty(areatype)) {
            areatype = "710001";
        }
        // The title comes from the group code. Codes without a case here, such as 710006, keep
        // whatever title the bar already shows.
        switch (areatype) {
            case "710001":
                titleBar.showTitle("168城市数据");
                break;
            case "710002":
                titleBar.showTitle("河北11+3城市");
                break;
            case "710003":
                titleBar.showTitle("“退后十”数据");
                break;
            case "710004":
                titleBar.showTitle("“后二十”数据");
                break;
            case "710005":
                titleBar.showTitle("周边城市数据");
                break;
            case "710007":
                titleBar.showTitle("339城市");
                break;
            case "710008":
                titleBar.showTitle("2+36城市");
                break;
            case "711111":
                titleBar.showTitle("自定义城市");
                break;
        }
        // The right-hand text doubles as a toggle. Its label names the mode that the next tap
        // switches to.
        if (areatype.equals("710001")) {//168城市
            titleBar.setRightTextViewText("只看省内");
        }
        if (areatype.equals("711111")) {//自定义城市
            iszdy = true;
            titleBar.setRightTextViewText("筛选");
        }
        // Headers must exist before initView builds the first adapter from titleData. cstime is
        // still null at this point, so initListTitle takes the comparison year from DateTool.
        initListTitle();
        myhandler = new Myhandler();
        initView();
        initTimer();
        // Preferences are read before getcitys, because its callback merges zdysccitys and
        // selectcityscs into the city groups.
        initscshare();
        initselectcitys();
        // For 710002, any "citytimetype" other than "1" starts on today's cumulative data.
        // getStringExtra returns null when the extra is absent; the resulting exception is caught
        // and dateType stays realtime.
        if (areatype.equals("710002")) {
            try {
                if (!getIntent().getStringExtra("citytimetype").equals("1")) {
                    dateType = "nowday";
                    tv_pmtype.setText("今日累计");
                }
            } catch (Exception ex) {

            }
        }
        // No ranking request is sent here. getcitys sends it once the groups and the default
        // selection are ready.
        getcitys();
        hideKeyBoard();
    }

    /**
     * 标题
     */
    private void initListTitle() {
        // If cstime (or, for a custom range, starttime) starts with year N, lalstyear becomes N-1.
        // When it is null, empty or not numeric, the parse throws and DateTool's last-year string
        // supplies the four digits.
        try {
            lalstyear = "" + (Integer.parseInt((dateType.equals("custom") ? starttime : cstime).substring(0, 4)) - 1);
        } catch (Exception ex) {
            lalstyear = DateTool.getLastYearLast(1).substring(0, 4);
        }
        String tbv = lalstyear + "年-变化率";
        titleData.clear();
        // Realtime headers. The ozone column holds the plain O3 value, and the last column holds
        // the primary pollutant.
        if (dateType.equals("realtime")) {//实时数据  序号 城市 综合指数 AQI PM2.5 PM10 SO2 NO2 CO O3 主要污染物
            titleData.add("序号");
            if (areatype.equals("710006")) {
                titleData.add("区县");
                titleData.add("所属城市");
            } else {
                titleData.add("城市");
            }
            titleData.add("综合指数");
            titleData.add("AQI");
            // The Small tags wrap the subscript part of each pollutant name. The same markup is
            // repeated in every header set below.
            titleData.add("PM<Small><Small>2.5<Small/><Small/>");//PM2.5
            titleData.add("PM<Small><Small>10<Small/><Small/>");//PM10
            titleData.add("SO<Small><Small>2<Small/><Small/>");//SO2
            titleData.add("NO<Small><Small>2<Small/><Small/>");//NO2
            titleData.add("CO");
            titleData.add("O<Small><Small>3<Small/><Small/>");//O3
            titleData.add("首要污染物");
        } else if (dateType.equals("nowday") || dateType.equals("today")) {//今日累计/日数据  序号 城市 综合指数 AQI PM2.5 PM10 SO2 NO2 CO O3_8h 主要污染物
            titleData.add("序号");
            if (areatype.equals("710006")) {
                titleData.add("区县");
                titleData.add("所属城市");
            } else {
                titleData.add("城市");
            }
            titleData.add("综合指数");
            titleData.add("AQI");
            titleData.add("PM<Small><Small>2.5<Small/><Small/>");//PM2.5
            titleData.add("PM<Small><Small>10<Small/><Small/>");//PM10
            titleData.add("SO<Small><Small>2<Small/><Small/>");//SO2
            titleData.add("NO<Small><Small>2<Small/><Small/>");//NO2
            titleData.add("CO");
            titleData.add("O<Small><Small>38h<Small/><Small/>");//O3
            titleData.add("首要污染物");
        } else {//累计数据  序号-同期-变化 城市 综合指数-同期-变化 pm2.5-同期-变化 pm10-同期-变化 so2-同期-变化 no2-同期-变化 co-同期-变化 o3-同期-变化
            if (sortType.equals("airSort")) {//按浓度排序
                titleData.add("序号-同期-变化");
            } else {
                titleData.add("序号");
            }
            // 710006 adds a county column plus a parent-city column, which shifts every later
            // index by one. This is why initData moves clickindex for that code when it rebuilds
            // the adapter.
            if (areatype.equals("710006")) {
                titleData.add("区县");
                titleData.add("所属城市");
            } else {
                titleData.add("城市");
            }
            titleData.add("综合指数<Small><Small/><Small><Small/>-" + tbv);
            titleData.add("PM<Small><Small/><Small>2.5<Small/>-" + tbv);//PM2.5
            titleData.add("PM<Small><Small/><Small>10<Small/>-" + tbv);//PM10
            titleData.add("SO<Small><Small/><Small>2<Small/>-" + tbv);//SO2
            titleData.add("NO<Small><Small/><Small>2<Small/>-" + tbv);//NO2
            titleData.add("CO<Small><Small/><Small><Small/>-" + tbv);
            titleData.add("O<Small><Small/><Small>38<Small/>-" + tbv);//O3
            titleData.add("优良天数-" + tbv);
        }
    }

    private void initView() {
        ll_time_start_end = (LinearLayout) findViewById(R.id.ll_time_start_end);
        tv_time_start = (TextView) findViewById(R.id.tv_time_start);
        tv_time_end = (TextView) findViewById(R.id.tv_time_end);
        tv_time_start.setOnClickListener(this);
        tv_time_end.setOnClickListener(this);
        titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyBoard();
                // For 710001 the tap flips the province filter and re-flattens the last response
                // through initData, without a new request.
                if (areatype.equals("710001")) {//168城市只看省内
                    if (all168) {
                        all168 = false;
                        titleBar.setRightTextViewText("全国城市");
                    } else {
                        all168 = true;
                        titleBar.setRightTextViewText("只看省内");
                    }
                    if (cityRankBean != null) {
                        initData();
                    }
                } else {
                    // Every other group opens the city filter popup anchored under the title bar.
                    showshaixuanpop(titleBar);
                }

            }
        });
        vhTableView = (VHTableView) $(R.id.vhtv_city);
        tv_areatype = (TextView) $(R.id.tv_areatype);
        tv_areatype.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tv_areatype.setOnClickListener(this);
        tv_pmtype = (TextView) $(R.id.tv_pmtype);
        tv_pmtype.setOnClickListener(this);
        tv_timeshow = (TextView) $(R.id.tv_timeshow);
        tv_timeshow.setOnClickListener(this);
        tv_timeshow.setClickable(false);
        // Until a realtime response supplies its collection time, the label shows characters 11 to
        // 15 of the current time, the hour and minute part.
        tv_timeshow.setText(DateTool.getallTime().substring(11, 16));
        // First adapter, built with the default realtime headers and still-empty rows. initData
        // later either refreshes it or replaces it.
        adapter = new VHTableDBAdapter(this, titleData, contentdata, dateType, clickindex, orderby, this, areatype);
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
                // Debounce: every edit cancels any pending message 1 and, if text remains, posts a
                // new one a second later. search therefore runs once, one second after typing
                // stops, and clearing the box cancels the pending search.
                searchkey = s.toString();
                myhandler.removeMessages(1);
                if (!TextUtils.isEmpty(s)) {
                    myhandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        });
    }

    /**
     * 搜索方法
     */
    private void search() {
        // Scrolls to the first row, in server order, whose city name contains searchkey. With no
        // match, index stays 0 and the table scrolls to the top.
        hideKeyBoard();
        int index = 0;
        if (cityRankBean == null) {
            return;
        }
        List<CityRankBean.DataBean> rows = (areatype.equals("710001") && !all168) ? sns : cityRankBean.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getCityname().contains(searchkey)) {
                index = i;
                break;
            }
        }
        vhTableView.scrollto(index);

    }

    private void initTimer() {
        // cstime starts empty, so the first realtime request sends an empty time.
        cstime = "";
        // The picker returns a date-time string. Each type cuts the prefix it needs into cstime
        // and the label, and then data is reloaded for every type, including realtime and nowday
        // where nothing is changed.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String result) {
                switch (dateType) {
                    case "realtime"://实时
                        break;
                    case "nowday": //今日累计
                        break;
                    case "today": //日
                        // Day view uses the "yyyy-MM-dd" prefix both as the request time and as
                        // the label.
                        cstime = result.substring(0, 10);
                        tv_timeshow.setText(result.substring(0, 10));
                        break;
                    case "month": //月
                        // Month sends the full date but shows only "yyyy-MM". changetype and
                        // initListTitle refresh the comparison-year suffix before the reload at
                        // the end.
                        cstime = result.substring(0, 10);
                        tv_timeshow.setText(result.substring(0, 7));
                        changetype = true;
                        initListTitle();
                        //更新时间+title
                        break;
                    case "year"://年
                        cstime = result.substring(0, 4);
                        tv_timeshow.setText(result.substring(0, 4));
                        changetype = true;
                        initListTitle();
                        //更新时间+title
                        break;
                    case "custom"://自定义
                        // onClick set isstart for whichever field was tapped, so one picker serves
                        // both ends of the custom range.
                        if (isstart) {
                            starttime = result.substring(0, 10);
                            tv_time_start.setText(starttime);
                        } else {
                            endtime = result.substring(0, 10);
                            tv_time_end.setText(endtime);
                        }
                        break;
                    case "quarter"://季度
                        // The quarter label becomes the first day of its quarter; for example, a
                        // third-quarter result becomes its four-digit year plus "-07-01". The
                        // label keeps the text after 年.
                        if (result.contains("一季度")) {
                            cstime = result.substring(0, 4) + "-01-01";
                        } else if (result.contains("二季度")) {
                            cstime = result.substring(0, 4) + "-04-01";
                        } else if (result.contains("三季度")) {
                            cstime = result.substring(0, 4) + "-07-01";
                        } else if (result.contains("四季度")) {
                            cstime = result.substring(0, 4) + "-10-01";
                        }
                        tv_timeshow.setText(result.split("年")[1]);
                        //更新时间
                        break;
                }
                getdata();
            }
        }, "2000-01-01 01:01", DateTool.getallTime());

        customDatePicker.setIsLoop(true);
    }

    @Override
    public void titleClick(int index, String title) {
        LogUtils.log(index + title);
        // Only sortable headers are mapped. Any other title, such as 城市 or 序号, returns before the
        // order changes or data is reloaded.
        switch (title) {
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
            case "O38":
            case "O38h":
                sort = "o3h8";
                break;
            case "优良天数":
                sort = "ylt";
                break;
            default:
                return;
        }
        // Example: tapping column 3 twice requests desc and then asc. Tapping column 5 afterwards
        // moves clickindex to 5 and restarts at desc.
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
     * 初始化数据
     */
    private void initData() {
        // Headers are rebuilt first so they match the dateType and sortType these rows are built
        // for.
        initListTitle();
        contentdata.clear();
        sns.clear();
        for (int i = 0; i < cityRankBean.getData().size(); i++) {
            // The province filter applies only to 710001 with all168 off. Cities named in the list
            // keep their server rank, and all others are dropped.
            if (areatype.equals("710001") && !all168) {
                CityRankBean.DataBean bean = cityRankBean.getData().get(i);
                String cityname = bean.getCityname();
                if (cityname.equals("廊坊市") || cityname.equals("唐山市")
                        || cityname.equals("承德市") || cityname.equals("沧州市")
                        || cityname.equals("邯郸市") || cityname.equals("雄安新区")
                        || cityname.equals("辛集市") || cityname.equals("邢台市") || cityname.equals("衡水市")
                        || cityname.equals("张家口市") || cityname.equals("保定市") || cityname.equals("秦皇岛市")
                        || cityname.equals("定州市") || cityname.equals("石家庄市")) {//只保留省内城市
                    ArrayList<String> strings = new ArrayList<>();
                    sns.add(bean);
                    if (dateType.equals("realtime") || dateType.equals("nowday") || dateType.equals("today")) {//实时数据  序号 城市 综合指数 AQI PM2.5 PM10 SO2 NO2 CO O3 主要污染物
                        strings.add(bean.getRank());
                        if (areatype.equals("710006")) {
                            strings.add(bean.getCityname());
                            strings.add(bean.getParentname());
                        } else {
                            strings.add(bean.getCityname());
                        }
                        strings.add(bean.getAirindex());
                        strings.add(bean.getAqi());
                        strings.add(bean.getPm25());
                        strings.add(bean.getPm10());
                        strings.add(bean.getSo2());
                        strings.add(bean.getNo2());
                        strings.add(bean.getCo());
                        if (dateType.equals("realtime")) {
                            strings.add(bean.getO3());
                        } else {
                            strings.add(bean.getO3h8());
                        }
                        strings.add(bean.getPripollute());
                    } else {//累计数据  序号-同期-变化 城市 综合指数-同期-变化 pm2.5-同期-变化 pm10-同期-变化 so2-同期-变化 no2-同期-变化 co-同期-变化 o3-同期-变化
                        // Under concentration sort the rank cell packs three comma-separated
                        // parts: rank, last year's rank, and the direction of change.
                        if (sortType.equals("airSort")) {//按浓度排序
                            if (orderby.equals("desc")) {//逆序
                                // Example in desc order: rank_rate "-3" gives ",下降3" and "3" gives
                                // ",上升3"; in asc order the two words swap. When lastrank is empty,
                                // the placeholders read "rank,-,-3" instead.
                                if (bean.getRank_rate().equals("0")) {//排名变化
                                    strings.add(bean.getRank() + ",去年" + bean.getLastrank() + ",不变");
                                } else if (bean.getRank_rate().contains("-")) {
                                    if (!TextUtils.isEmpty(bean.getLastrank()) && !TextUtils.isEmpty(bean.getRank_rate())) {
                                        strings.add(bean.getRank() + ",去年" + bean.getLastrank() + ",下降" + bean.getRank_rate().replace("-", ""));
                                    } else {
                                        strings.add(bean.getRank() + "," + "-" + bean.getLastrank() + "," + "-" + bean.getRank_rate().replace("-", ""));
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(bean.getLastrank()) && !TextUtils.isEmpty(bean.getRank_rate())) {
                                        strings.add(bean.getRank() + ",去年" + bean.getLastrank() + ",上升" + bean.getRank_rate().replace("-", ""));
                                    } else {
                                        strings.add(bean.getRank() + "," + "-" + bean.getLastrank() + "," + "-" + bean.getRank_rate().replace("-", ""));
                                    }
                                }
                            } else {//顺序
                                if (bean.getRank_rate().equals("0")) {//排名变化
                                    strings.add(bean.getRank() + ",去年" + bean.getLastrank() + ",不变");
                                } else if (bean.getRank_rate().contains("-")) {
                                    if (!TextUtils.isEmpty(bean.getLastrank()) && !TextUtils.isEmpty(bean.getRank_rate())) {
                                        strings.add(bean.getRank() + ",去年" + bean.getLastrank() + ",上升" + bean.getRank_rate().replace("-", ""));
                                    } else {
                                        strings.add(bean.getRank() + "," + "-" + bean.getLastrank() + "," + "-" + bean.getRank_rate().replace("-", ""));
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(bean.getLastrank()) && !TextUtils.isEmpty(bean.getRank_rate())) {
                                        strings.add(bean.getRank() + ",去年" + bean.getLastrank() + ",下降" + bean.getRank_rate().replace("-", ""));
                                    } else {
                                        strings.add(bean.getRank() + "," + "-" + bean.getLastrank() + "," + "-" + bean.getRank_rate().replace("-", ""));
                                    }
                                }
                            }
                        } else {
                            strings.add(bean.getRank());
                        }
                        if (areatype.equals("710006")) {
                            strings.add(bean.getCityname() + "<br /><small>" + bean.getParentname() + "</small>");
                        } else {
                            strings.add(bean.getCityname());
                        }
                        // Each pollutant cell packs three comma-separated parts. For example,
                        // current "35", last year "40" and rate "-12.5" give "35,40,-12.5%", and
                        // empty parts become "-".
                        strings.add(gettext(bean.getAirindex()) + "," + gettext(bean.getLastairindex()) + "," + gettextbfh(bean.getAirindex_rate()));
                        strings.add(gettext(bean.getPm25()) + "," + gettext(bean.getLastpm25()) + "," + gettextbfh(bean.getPm25_rate()));
                        strings.add(gettext(bean.getPm10()) + "," + gettext(bean.getLastpm10()) + "," + gettextbfh(bean.getPm10_rate()));
                        strings.add(gettext(bean.getSo2()) + "," + gettext(bean.getLastso2()) + "," + gettextbfh(bean.getSo2_rate()));
                        strings.add(gettext(bean.getNo2()) + "," + gettext(bean.getLastno2()) + "," + gettextbfh(bean.getNo2_rate()));
                        strings.add(gettext(bean.getCo()) + "," + gettext(bean.getLastco()) + "," + gettextbfh(bean.getCo_rate()));
                        strings.add(gettext(bean.getO3()) + "," + gettext(bean.getLasto3()) + "," + gettextbfh(bean.getO3_rate()));

                        strings.add(gettext(bean.getYlt()) + "," + gettext(bean.getLastylt()) + "," + gettextbfh(bean.getYlday_rate()));
                    }

                    // The city code is appended after the visible columns, and itemClick reads it
                    // back from there.
                    strings.add(bean.getCitycode());
                    contentdata.add(strings);
                }
            } else {
                // Unfiltered path: the same three row layouts as above, for every city in server
                // order.
                CityRankBean.DataBean bean = cityRankBean.getData().get(i);
                ArrayList<String> strings = new ArrayList<>();
                if (dateType.equals("realtime")) {//实时数据  序号 城市 综合指数 AQI PM2.5 PM10 SO2 NO2 CO O3 主要污染物
                    strings.add(bean.getRank());
                    if (areatype.equals("710006")) {
                        strings.add(bean.getCityname());
                        strings.add(bean.getParentname());
                    } else {
                        strings.add(bean.getCityname());
                    }
                    strings.add(bean.getAirindex());
                    strings.add(bean.getAqi());
                    strings.add(bean.getPm25());
                    strings.add(bean.getPm10());
                    strings.add(bean.getSo2());
                    strings.add(bean.getNo2());
                    strings.add(bean.getCo());
                    strings.add(bean.getO3());
                    strings.add(bean.getPripollute());
                } else if (dateType.equals("nowday") || dateType.equals("today")) {//今日累计/日数据  序号 城市 综合指数 AQI PM2.5 PM10 SO2 NO2 CO O3_8h 主要污染物
                    strings.add(bean.getRank());
                    if (areatype.equals("710006")) {
                        strings.add(bean.getCityname());
                        strings.add(bean.getParentname());
                    } else {
                        strings.add(bean.getCityname());
                    }
                    strings.add(bean.getAirindex());
                    strings.add(bean.getAqi());
                    strings.add(bean.getPm25());
                    strings.add(bean.getPm10());
                    strings.add(bean.getSo2());
                    strings.add(bean.getNo2());
                    strings.add(bean.getCo());
                    strings.add(bean.getO3h8());
                    //处理污染物
                    strings.add(XiabiaoUtil.getxb(bean.getPripollute()).toString());
                } else {//累计数据  序号-同期-变化 城市 综合指数-同期-变化 pm2.5-同期-变化 pm10-同期-变化 so2-同期-变化 no2-同期-变化 co-同期-变化 o3-同期-变化
                    if (sortType.equals("airSort")) {//按浓度排序
                        if (orderby.equals("desc")) {//逆序
                            if (bean.getRank_rate().equals("0")) {//排名变化
                                strings.add(bean.getRank() + ",去年" + bean.getLastrank() + ",不变");
                            } else if (bean.getRank_rate().contains("-")) {
                                if (!TextUtils.isEmpty(bean.getLastrank()) && !TextUtils.isEmpty(bean.getRank_rate())) {
                                    strings.add(bean.getRank() + ",去年" + bean.getLastrank() + ",下降" + bean.getRank_rate().replace("-", ""));
                                } else {
                                    strings.add(bean.getRank() + "," + "-" + bean.getLastrank() + "," + "-" + bean.getRank_rate().replace("-", ""));
                                }
                            } else {
                                if (!TextUtils.isEmpty(bean.getLastrank()) && !TextUtils.isEmpty(bean.getRank_rate())) {
                                    strings.add(bean.getRank() + ",去年" + bean.getLastrank() + ",上升" + bean.getRank_rate().replace("-", ""));
                                } else {
                                    strings.add(bean.getRank() + "," + "-" + bean.getLastrank() + "," + "-" + bean.getRank_rate().replace("-", ""));
                                }
                            }
                        } else {//顺序
                            if (bean.getRank_rate().equals("0")) {//排名变化
                                strings.add(bean.getRank() + ",去年" + bean.getLastrank() + ",不变");
                            } else if (bean.getRank_rate().contains("-")) {
                                if (!TextUtils.isEmpty(bean.getLastrank()) && !TextUtils.isEmpty(bean.getRank_rate())) {
                                    strings.add(bean.getRank() + ",去年" + bean.getLastrank() + ",上升" + bean.getRank_rate().replace("-", ""));
                                } else {
                                    strings.add(bean.getRank() + "," + "-" + bean.getLastrank() + "," + "-" + bean.getRank_rate().replace("-", ""));
                                }
                            } else {
                                if (!TextUtils.isEmpty(bean.getLastrank()) && !TextUtils.isEmpty(bean.getRank_rate())) {
                                    strings.add(bean.getRank() + ",去年" + bean.getLastrank() + ",下降" + bean.getRank_rate().replace("-", ""));
                                } else {
                                    strings.add(bean.getRank() + "," + "-" + bean.getLastrank() + "," + "-" + bean.getRank_rate().replace("-", ""));
                                }
                            }
                        }
                    } else {
                        strings.add(bean.getRank());
                    }
                    if (areatype.equals("710006")) {
                        strings.add(bean.getCityname());
                        strings.add(bean.getParentname());
                    } else {
                        strings.add(bean.getCityname());
                    }
                    strings.add(gettext(bean.getAirindex()) + "," + gettext(bean.getLastairindex()) + "," + gettextbfh(bean.getAirindex_rate()));
                    strings.add(gettext(bean.getPm25()) + "," + gettext(bean.getLastpm25()) + "," + gettextbfh(bean.getPm25_rate()));
                    strings.add(gettext(bean.getPm10()) + "," + gettext(bean.getLastpm10()) + "," + gettextbfh(bean.getPm10_rate()));
                    strings.add(gettext(bean.getSo2()) + "," + gettext(bean.getLastso2()) + "," + gettextbfh(bean.getSo2_rate()));
                    strings.add(gettext(bean.getNo2()) + "," + gettext(bean.getLastno2()) + "," + gettextbfh(bean.getNo2_rate()));
                    strings.add(gettext(bean.getCo()) + "," + gettext(bean.getLastco()) + "," + gettextbfh(bean.getCo_rate()));
                    strings.add(gettext(bean.getO3()) + "," + gettext(bean.getLasto3()) + "," + gettextbfh(bean.getO3_rate()));

                    strings.add(gettext(bean.getYlt()) + "," + gettext(bean.getLastylt()) + "," + gettextbfh(bean.getYlday_rate()));
                }
                strings.add(bean.getCitycode());
                contentdata.add(strings);
            }
        }
        // A pending column change builds a new adapter from the fresh headers and rows. Otherwise
        // upData pushes the new rows together with the current sort column and order into the
        // existing adapter.
        if (changetype) {
            changetype = false;
            if (areatype.equals("710006")) {
                clickindex++;//区县类型数据多了一个
            }
            adapter = new VHTableDBAdapter(this, titleData, contentdata, dateType, clickindex, orderby, this, areatype);
            if (areatype.equals("710006")) {
                vhTableView.setAdapter(adapter, true, false);
            } else {
                vhTableView.setAdapter(adapter, false, false);
            }
        } else {
            //更新clickindex和orderby 和 悬浮标题
            vhTableView.upData(adapter, clickindex, orderby, areatype);
        }
    }

    /**
     * Returns the text, or "-" for null or empty, so every packed cell keeps three parts.
     */
    private String gettext(String text) {
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        return "-";
    }

    /**
     * Example: "12.5" becomes "12.5%". Null or empty becomes "-" with no percent sign.
     */
    private String gettextbfh(String text) {
        if (!TextUtils.isEmpty(text)) {
            return text + "%";
        }
        return "-";
    }

    /**
     * 变化率
     */
    private String getbhl(String rank, String lastrank) {
        if (TextUtils.isEmpty(rank) || TextUtils.isEmpty(lastrank)) {
            return "-";
        }
        try {
            String bfh = NumberUtil.format2(Math.abs(Double.parseDouble(rank) - Double.parseDouble(lastrank)) * 100 / Double.parseDouble(lastrank), 2) + "%";
            if (Double.parseDouble(rank) > Double.parseDouble(lastrank)) {
                return bfh;
            } else {
                return "-" + bfh;
            }
        } catch (Exception ex) {
            return "-";
        }
    }

    private void getdata() {
        showProgressDialog();
        HashMap<String, Object> maps = new HashMap<>();
        // For the custom group, the committed codes are joined with commas; for example, three
        // cities give "c1,c2,c3". An empty list skips the request and re-flattens the previous
        // response.
        if (iszdy && areatype.equals("711111")) {
            String scs = "";
            for (int i = 0; i < addstations.size(); i++) {
                if (i == 0) {
                    scs = addstations.get(i).getCITYCODE();
                } else {
                    scs = scs + "," + addstations.get(i).getCITYCODE();
                }
            }
            if (TextUtils.isEmpty(scs)) {
                dismissProgressDialog();
                initData();
                return;
            }
            maps.put("cityCodes", scs);
        }
        maps.put("citytype", areatype);//数据类型
        maps.put("sort", sort);//数据排序类型
        maps.put("ranktype", dateType);//时间类型
        // A custom range sends both ends with an empty "time". Every other type sends cstime.
        if (dateType.equals("custom")) {
            maps.put("starttime", starttime);//类型  自定义
            maps.put("endtime", endtime);//类型  自定义
            maps.put("time", "");
        } else {
            maps.put("time", cstime);
        }
        maps.put("isdesc", orderby);//是否倒序排列
        maps.put("sortType", sortType);
        addSubscription(apiStores.getCityRankdata(maps), new ApiCallback<CityRankBean>() {
            @Override
            public void onSuccess(CityRankBean model) {
                // A non-success code goes to jumptologin with the server message, and the table
                // keeps its previous rows.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    cityRankBean = model;
                    if (dateType.equals("realtime")) {//实时的显示时间
                        try {
                            // The realtime label shows the hour-and-minute part of the first row's
                            // collection time. An empty list or a short string throws, and the
                            // label shows "--" instead.
                            tv_timeshow.setText(cityRankBean.getData().get(0).getCollecttime().substring(11, 16));
                        } catch (Exception ex) {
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
                // The progress dialog closes here after both success and failure.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取排序类型
     */
    private void getpmarea() {
        // The sort-mode options come from a fixed JSON string, not the server. showtype1pop relies
        // on their order, with position 0 meaning concentration sort.
        pmAreaBean = new Gson().fromJson(" {\"data\":[{\"AREACATALOGNAME\":\"按浓度排序\",\"AREACATALOGCODE\":\"710001\"}," +
                "{\"AREACATALOGNAME\":\"按变化率排序\",\"AREACATALOGCODE\":\"710008\"}],\"msg\":\"成功\",\"code\":\"200\",\"count\":0}", PMAreaBean.class);
        // This must run before showtype1pop, which lists pmAreaBean's data.
        tv_areatype.setText(pmAreaBean.getData().get(0).getAREACATALOGNAME());
        tv_areatype.setTextColor(Color.parseColor("#727272"));
    }


    private void initscshare() {
        // An empty stored string gives an empty favourites list, never null.
        String objString = userpreferences.getString("citysc", "");
        if (TextUtils.isEmpty(objString)) {
            zdysccitys = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<ZDYCityListBean.DataBeanX.DataBean>>() {
            }.getType();
            zdysccitys = new Gson().fromJson(objString, type);
        }
    }


    private void initselectcitys() {
        // Same as favourites: an empty stored string gives an empty list, never null.
        String sct = userpreferences.getString("selectcityspm", "");
        if (TextUtils.isEmpty(sct)) {
            selectcityscs = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<ZDYCityListBean.DataBeanX.DataBean>>() {
            }.getType();
            selectcityscs = new Gson().fromJson(sct, type);
        }
    }

    private void initnull() {
        // The five default cities are added only when nothing was restored from preferences.
        if (addstations.size() == 0) {
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("石家庄市", "13010000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("唐山市", "13020000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("邯郸市", "13040000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("保定市", "13060000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("邢台市", "13050000", true));
        }
    }

    /**
     * 获取所有城市
     */
    private void getcitys() {
        HashMap<String, Object> maps = new HashMap<>();
        addSubscription(apiStores.getcitys(maps), new ApiCallback<ZDYCityListBean>() {
            @Override
            public void onSuccess(ZDYCityListBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // Favourites are inserted first, so the server groups start at index 1 and
                    // index 2 becomes the source of citys168.
                    allcitys.add(0, new ZDYCityListBean.DataBeanX("收藏", "收藏", zdysccitys));
                    allcitys.addAll(model.getData());
                    //citys168  168数据
                    citys168.addAll(allcitys.get(2).getData());
                    // The restored selection goes in first. initnull then adds the defaults only
                    // if that selection was empty.
                    addstations.addAll(selectcityscs);
                    initnull();//自定义有值就不弄了
                    //默认展示收藏的城市
                    allstations.addAll(zdysccitys);
                    // The sort options and the first ranking request run only after groups and
                    // selection are ready. A failed city fetch sends no ranking request at all.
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

    //排序方式选择
    private void showtype1pop(View v) {
        View contentView4 = LayoutInflater.from(this).inflate(R.layout.pop_citypmtype1select, null);
        ListView lv4 = contentView4.findViewById(R.id.lv_citytypeselect);
        AreaTypeAdapter dropDownAdapter = new AreaTypeAdapter(this, pmAreaBean.getData());
        lv4.setAdapter(dropDownAdapter);
        lv4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PMAreaBean.DataBean item = dropDownAdapter.getItem(position);
                // pxtype and sortType follow the tapped position. changetype forces a header
                // rebuild, because the first column's title depends on sortType.
                pxtype = position;
                changetype = true;
                if (position == 0) {
                    sortType = "airSort";
                } else {
                    sortType = "rateSort";
                }
                tv_areatype.setText(item.getAREACATALOGNAME());
                getdata();
                type1Window.dismiss();
            }
        });
        type1Window = new PopupWindow(contentView4, AppUtil.dip2px(this, 130), LinearLayout.LayoutParams.WRAP_CONTENT);
        type1Window.setBackgroundDrawable(new BitmapDrawable());
        type1Window.setFocusable(true);
        type1Window.setTouchable(true);
        type1Window.setOutsideTouchable(true);
        type1Window.showAsDropDown(v);
    }

    //数据类型选择
    private void showtype2pop(View v) {
        View contentView4 = LayoutInflater.from(this).inflate(R.layout.pop_citypmtype1select, null);
        ListView lv4 = contentView4.findViewById(R.id.lv_citytypeselect);
        List<String> datas = new ArrayList<>();
        datas.add("实时数据");
        datas.add("今日累计");
        datas.add("日数据");
        datas.add("月数据");
        datas.add("年数据");
        datas.add("自定义");
        DropDownAdapter dropDownAdapter = new DropDownAdapter(this, datas);
        lv4.setAdapter(dropDownAdapter);
        lv4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every data-type choice resets to concentration sort and marks the headers for
                // rebuild, since the column set depends on dateType.
                String item = dropDownAdapter.getItem(position);
                tv_pmtype.setText(item);
                tv_timeshow.setClickable(true);
                changetype = true;
                sortType = "airSort";
                tv_areatype.setText("按浓度排序");
                tv_areatype.setTextColor(Color.parseColor("#727272"));

                // Positions follow the order of the datas list above.
                switch (position) {
                    case 0:
                        dateType = "realtime";
                        ll_time_start_end.setVisibility(View.GONE);
                        tv_timeshow.setClickable(false);
                        tv_timeshow.setText(DateTool.getallTime().substring(11, 16));
                        cstime = "";
                        getdata();
                        break;
                    case 1:
                        dateType = "nowday";
                        ll_time_start_end.setVisibility(View.GONE);
                        // nowday sends today's date, and the label is not clickable.
                        cstime = DateTool.getallTime().substring(0, 10);
                        tv_timeshow.setClickable(false);
                        tv_timeshow.setText(DateTool.getallTime().substring(0, 10));
                        getdata();
                        break;
                    case 2:
                        // For 710001, Config.isshowryn decides whether 日数据 loads yesterday as a
                        // single day or as a custom range.
                        if (areatype.equals("710001")) {//168
                            if (Config.isshowryn) {
                                dateType = "today";
                                ll_time_start_end.setVisibility(View.GONE);
                                cstime = DateTool.getYesterDay().substring(0, 10);
                                customDatePicker.setjidushow(false, 0);
                                customDatePicker.showSpecificTime(3);//显示日期
                                tv_timeshow.setText(DateTool.getYesterDay().substring(0, 10));
                                getdata();
                            } else {
                                // The range defaults to ending yesterday and starting seven days
                                // before today.
                                dateType = "custom";
                                tv_timeshow.setText("");//更新时间+title
                                endtime = DateTool.getBeforDay(1).substring(0, 10);
                                starttime = DateTool.getBeforDay(7).substring(0, 10);
                                ll_time_start_end.setVisibility(View.VISIBLE);
                                tv_time_start.setText(starttime);
                                tv_time_end.setText(endtime);
                                customDatePicker.setjidushow(false, 0);
                                customDatePicker.showSpecificTime(3);//显示日期
                                getdata();
                            }
                        } else {
                            dateType = "today";
                            ll_time_start_end.setVisibility(View.GONE);
                            cstime = DateTool.getYesterDay().substring(0, 10);
                            customDatePicker.setjidushow(false, 0);
                            customDatePicker.showSpecificTime(3);//显示日期
                            tv_timeshow.setText(DateTool.getYesterDay().substring(0, 10));
                            getdata();
                        }
                        break;
                    case 3:
                        // On the first day of any month, cstime takes yesterday's month; otherwise
                        // it takes the current month. The day part is always fixed to 01.
                        dateType = "month";
                        tv_areatype.setTextColor(Color.parseColor("#1e1e1e"));
                        ll_time_start_end.setVisibility(View.GONE);
                        //更新时间+title
                        if (DateTool.getallTime().substring(0, 10).contains("-01-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 7) + "-01";
                        } else if (DateTool.getallTime().substring(0, 10).endsWith("-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 7) + "-01";
                        } else {
                            cstime = DateTool.getallTime().substring(0, 7) + "-01";
                        }
                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(2);//显示月
                        tv_timeshow.setText(cstime.substring(0, 7));
                        getdata();
                        break;
                    case 4:
                        dateType = "year";
                        tv_areatype.setTextColor(Color.parseColor("#1e1e1e"));
                        ll_time_start_end.setVisibility(View.GONE);
                        // On the first day of the year, cstime takes yesterday's year; otherwise
                        // it takes the current year.
                        if (DateTool.getallTime().substring(0, 10).contains("-01-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 4);
                        } else {
                            cstime = DateTool.getallTime().substring(0, 4);
                        }
                        //更新时间
                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(1);
                        tv_timeshow.setText(cstime);
                        getdata();
                        break;
                    case 5:
                        dateType = "custom";
                        tv_areatype.setTextColor(Color.parseColor("#1e1e1e"));
                        tv_timeshow.setText("");//更新时间+title
                        // The default custom range runs from seven days before today to yesterday,
                        // both as "yyyy-MM-dd".
                        endtime = DateTool.getBeforDay(1).substring(0, 10);
                        starttime = DateTool.getBeforDay(7).substring(0, 10);
                        ll_time_start_end.setVisibility(View.VISIBLE);
                        tv_time_start.setText(starttime);
                        tv_time_end.setText(endtime);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(3);//显示日期
                        getdata();
                        break;
                }
                type2Window.dismiss();
            }
        });
        type2Window = new PopupWindow(contentView4, AppUtil.dip2px(this, 100), LinearLayout.LayoutParams.WRAP_CONTENT);
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        type2Window.setFocusable(true);
        type2Window.setTouchable(true);
        type2Window.setOutsideTouchable(true);
        type2Window.showAsDropDown(v);
    }


    @Override
    public void itemClick(int position) {
        // With the province filter off, the row position indexes the server list directly. With it
        // on, rows are a subset, so the code is read from the row itself.
        if (all168) {
            startActivity(new Intent(this, CityDetailActivity.class).putExtra("citycode", cityRankBean.getData().get(position).getCitycode()).
                    putExtra("cityname", cityRankBean.getData().get(position).getCityname()));
        } else {
            ArrayList<String> strings = contentdata.get(position);
            String cityname = strings.get(1);
            String ctiycode = "";
            // The city code is the cell after the visible columns. A realtime or daily row has 11
            // cells (rank, city, eight values, pollutant), so the code is at index 11; a
            // cumulative row has 10, so it is at index 10.
            switch (dateType) {
                case "realtime":
                case "nowday":
                case "today":
                    ctiycode = contentdata.get(position).get(11);
                    break;
                case "year":
                case "month":
                    ctiycode = contentdata.get(position).get(10);
                    break;
                case "custom":
                    ctiycode = contentdata.get(position).get(10);
                    break;
            }
            startActivity(new Intent(this, CityDetailActivity.class).putExtra("citycode", ctiycode).
                    putExtra("cityname", cityname));
        }
    }

    @Override
    public void onClick(View v) {
        // Sort-mode choices are offered only for cumulative types. Taps are ignored for realtime,
        // nowday and today.
        if (v.getId() == R.id.tv_areatype) {
            if (!dateType.equals("realtime") && !dateType.equals("nowday") && !dateType.equals("today")) {
                showtype1pop(v);
            }
        } else if (v.getId() == R.id.tv_pmtype) {
            showtype2pop(v);
        } else if (v.getId() == R.id.tv_timeshow) {//弹出时间
            // The picker is seeded with the label padded to a full date-time. For example, a month
            // label "yyyy-MM" becomes "yyyy-MM-01 10:00:00". The custom type opens the picker from
            // the start and end fields instead.
            if (!dateType.equals("custom")) {
                if (dateType.equals("today")) {
                    customDatePicker.show(tv_timeshow.getText().toString() + " 10:00:00");
                } else if (dateType.equals("month")) {//月数据
                    customDatePicker.show(tv_timeshow.getText().toString() + "-01" + " 10:00:00");
                } else if (dateType.equals("year")) {//年数据
                    customDatePicker.show(tv_timeshow.getText().toString() + "-01-01" + " 10:00:00");
                } else {
                    customDatePicker.show(DateTool.getallTime());
                }
            }
        } else if (v.getId() == R.id.tv_time_start) {//弹出时间
            // isstart tells the picker callback which end of the range to write.
            isstart = true;
            customDatePicker.show(tv_time_start.getText().toString() + " 10:00:00");
        } else if (v.getId() == R.id.tv_time_end) {//弹出时间
            isstart = false;
            customDatePicker.show(tv_time_end.getText().toString() + " 10:00:00");
        } else if (v.getId() == R.id.tv_submit) {//搜索
            // tv_submit is the search button inside the city filter popup, wired up when the popup
            // is built.
            popsearch();
        }

    }

    /**
     * Read by the picker callback. It is only set by taps on the start and end fields.
     */
    boolean isstart;//是否选择开始时间
    private void showshaixuanpop(View v) {
        // The popup is built once and reused. Its listeners read the current fields, so later
        // openings see the current state.
        if (shaixuanpop == null) {
            View contentView3 = LayoutInflater.from(this).inflate(R.layout.pop_stationselect, null);
            View view_nothing = contentView3.findViewById(R.id.v_nothing);
            TextView tv_rest = contentView3.findViewById(R.id.tv_reset);
            ListView lv = contentView3.findViewById(R.id.lv_citynames);
            TextView tv_cancel = contentView3.findViewById(R.id.tv_popcancle);
            ImageView iv_clean = contentView3.findViewById(R.id.iv_clean);
            iv_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_search.setText("");
                }
            });
            contentView3.findViewById(R.id.ll_station_type).setVisibility(View.GONE);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shaixuanpop.dismiss();
                }
            });
            TextView tv_sure = contentView3.findViewById(R.id.tv_popsure);
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK rejects an empty selection. Otherwise it commits the working selection
                    // and the group, saves the selection, and reloads.
                    if (showstations.size() == 0) {
                        toastShow("至少选择一个");
                    } else {
                        czindex = selectindex;
                        addstations.clear();
                        addstations.addAll(showstations);

                        //保存选择
                        selectcityscs.clear();
                        selectcityscs.addAll(showstations);
                        SharePUtil.setObjectToShare(userpreferences, selectcityscs, "selectcityspm");

                        getdata();
                        shaixuanpop.dismiss();
                    }
                }
            });
            //重置为已确认的选择
            tv_rest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset clears the search and restores both the committed selection and the
                    // committed group.
                    et_search.setText("");
                    issearch = false;
                    showstations.clear();
                    selectindex = czindex;
                    try {
                        showstations.addAll(addstations);
                    } catch (Exception ex) {

                    }
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    initHlist();
                    dropDownAdapter.setIndex(selectindex);
                    stationsCSGridAdapter.setlist(allstations, showstations);
                }
            });
            dropDownAdapter = new CitysCSAdapter(this, allcitys, selectindex);

            lv.setAdapter(dropDownAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a group ends search mode and shows that group's cities. The working
                    // selection is kept.
                    issearch = false;
                    selectindex = position;
                    dropDownAdapter.setIndex(position);
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    stationsCSGridAdapter.setListItems(allstations);
                }
            });
            // The area outside the panel discards the group change and closes the popup. The
            // dismiss listener then restores the selection.
            view_nothing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectindex = czindex;
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    shaixuanpop.dismiss();
                }
            });
            // From here on, et_search points to the popup's box, which popsearch, reset and the
            // clear icon read. The debounce watcher from initView stays on the activity's own box.
            et_search = contentView3.findViewById(R.id.et_search);
            tv_submit = contentView3.findViewById(R.id.tv_submit);
            tv_submit.setOnClickListener(this);
            //站点多选  或 添加的
            ll_select = contentView3.findViewById(R.id.ll_select);
            gv_allshow = contentView3.findViewById(R.id.gv_allshow);
            //初始动作
            showstations.clear();
            // The working selection starts as a copy of the committed one.
            showstations.addAll(addstations);
            initHlist();
            stationsCSGridAdapter = new CitysCSGridAdapter(this, allstations, showstations, new CitysCSGridAdapter.SCItemClickListener() {
                @Override
                public void scclick(ZDYCityListBean.DataBeanX.DataBean datasdt, final int position) {
                    //是否存在就是删除。不存在就是添加
                    int removeindex = -1;
                    boolean isremove = false;
                    // The favourite is matched by CITYCODE, and removeindex keeps the last match.
                    // The change is saved at once, independent of OK.
                    for (int i = 0; i < zdysccitys.size(); i++) {
                        if (zdysccitys.get(i).getCITYCODE().equals(datasdt.getCITYCODE())) {
                            isremove = true;
                            removeindex = i;
                        }
                    }
                    if (isremove) {
                        zdysccitys.remove(removeindex);
                    } else {
                        zdysccitys.add(datasdt);
                    }
                    SharePUtil.setObjectToShare(userpreferences, zdysccitys, "citysc");
                    // During a search the result list is rebuilt. Otherwise the grid is redrawn,
                    // and while the favourites group is shown, the tile at the tapped position is
                    // dropped first.
                    if (issearch) {
                        popsearch();
                    } else {
                        if (selectindex == 0) {//收藏列表中则移除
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
                    // Tapping a search result toggles it in the working selection. issearch is
                    // cleared, and popsearch sets it again while the box still has text.
                    if (issearch) {
                        issearch = false;
                        boolean isremove = false;
                        int removeindex = 0;
                        for (int i = 0; i < showstations.size(); i++) {
                            if (showstations.get(i).getCITYCODE().equals(searchstations.get(position).getCITYCODE())) {
                                isremove = true;
                                removeindex = i;
                            }
                        }
                        if (isremove) {
                            showstations.remove(removeindex);
                        } else {
                            showstations.add(searchstations.get(position));
                        }
                        initHlist();
                        popsearch();
                    } else {
                        //是否存在就是删除。不存在就是添加

                        boolean isremove = false;
                        int removeindex = 0;
                        // Matching by CITYCODE: tapping a selected city removes it, and tapping
                        // any other city adds it.
                        for (int i = 0; i < showstations.size(); i++) {
                            if (showstations.get(i).getCITYCODE().equals(allstations.get(position).getCITYCODE())) {
                                isremove = true;
                                removeindex = i;
                            }
                        }
                        if (isremove) {
                            showstations.remove(removeindex);
                        } else {
                            showstations.add(allstations.get(position));
                        }
                        initHlist();
                        stationsCSGridAdapter.setlist(allstations, showstations);
                    }
                }

            });
            shaixuanpop = new PopupWindow(contentView3, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            shaixuanpop.setBackgroundDrawable(new BitmapDrawable());
            shaixuanpop.setFocusable(true);
            shaixuanpop.setTouchable(true);
            shaixuanpop.setOutsideTouchable(true);
            // Every dismissal, including after OK, rebuilds the chips from addstations, so
            // unconfirmed picks are lost.
            shaixuanpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    initpopshow();
                }
            });
        }
        shaixuanpop.showAsDropDown(v);
    }

    /**
     * Rebuilds the row of selected-city chips from showstations. Tapping a chip removes that city
     * and redraws both the row and the grid.
     */
    private void initHlist() {
        ll_select.removeAllViews();
        for (int i = 0; i < showstations.size(); i++) {
            ZDYCityListBean.DataBeanX.DataBean siteBean = showstations.get(i);
            TextView sitename;
            View in = LayoutInflater.from(this).inflate(R.layout.item_addstationscsgrid, null);
            sitename = in.findViewById(R.id.tv_name);
            sitename.setText(siteBean.getCITYNAME());
            // The captured index stays valid because every removal rebuilds the whole row.
            final int index = i;
            in.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showstations.remove(index);
                    initHlist();
                    if (issearch) {
                        popsearch();
                    } else {
                        stationsCSGridAdapter.setlist(allstations, showstations);
                    }
                }
            });
            ll_select.addView(in);
        }
    }


    /**
     * 是否处于搜索状态
     */
    boolean issearch = false;

    /**
     * Leaves search mode, re-highlights the current group, and resets the working selection to the
     * committed cities.
     */
    private void initpopshow() {//pop关闭之后还原
        issearch = false;
        et_search.setText("");
        dropDownAdapter.setIndex(selectindex);
        showstations.clear();
        showstations.addAll(addstations);
        initHlist();
        stationsCSGridAdapter.setlist(allstations, showstations);
    }

    /**
     * 搜索结果
     */
    List<ZDYCityListBean.DataBeanX.DataBean> searchstations = new ArrayList<>();

    /**
     * Empty text leaves search mode and shows the current group. Otherwise it collects name
     * substring matches from citys168 only, whatever group is selected.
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
     * Every message runs search, whatever its what value. Only what 1 is posted, by the debounce
     * in initView.
     */
    class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            search();
            super.handleMessage(msg);
        }
    }

}
