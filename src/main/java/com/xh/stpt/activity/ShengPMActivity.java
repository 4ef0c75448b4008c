/*
 * Shows a sortable table of air-quality figures for the area set chosen by the areatype code,
 * loaded from the server's province ranking call. onCreate builds the column titles and views,
 * restores saved city lists from preferences and calls getdata. getdata sends the current
 * dateType, cstime, sort and orderby, and its success callback stores the response and calls
 * initData. initData turns each item into a row of strings and either rebuilds the table adapter,
 * when changetype is set, or refreshes the existing one. Popups change the area type, the time
 * type and, in custom-city mode, the cities; tapping a header changes the sort and tapping a row
 * opens a detail screen.
 */
package com.xh.stpt.activity;

import android.content.Context;
import android.content.Intent;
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
 * Implements CityPmClickListener so the table adapter can report header taps through titleClick
 * and row taps through itemClick back to this activity.
 */
public class ShengPMActivity extends BaseActivity implements CityPmClickListener, View.OnClickListener{
    VHTableView vhTableView;
    TextView tv_areatype;
    TextView tv_pmtype;
    TextView tv_timeshow;
    EditText et_search;

    /**
     * Debounces the search box: the TextWatcher posts message 1 here, and handling any message
     * runs search().
     */
    Myhandler myhandler;

    /**
     * Selects the server's ranktype, the title layout and the row layout together; the values used
     * are realtime, hour, nowday, today, month, year, quarter and custom.
     */
    String dateType = "realtime";
    /**
     * Sent as the time parameter. It is empty for realtime, keeps up to the hour plus ":00:00" for
     * hour, keeps year-month-day for day and month choices, and keeps only the year for year;
     * custom sends an empty time instead.
     */
    String cstime;
    /**
     * starttime and endtime are sent only when dateType is custom. The picker callback or the
     * time-type popup sets them to year-month-day strings.
     */
    String starttime;
    String endtime;
    /**
     * Two-digit year used in comparison headers, derived from cstime in initListTitle.
     */
    String lalstyear;
    /**
     * Server sort key chosen in titleClick; the empty string is what the composite-index header
     * maps to.
     */
    String sort = "";
    /**
     * Column index of the header currently sorted, handed to the adapter. The default layout puts
     * 序号 at 0, the name at 1 and 综合指数 at 2, so the initial value matches the composite-index
     * column.
     */
    int clickindex = 2;
    /**
     * Either desc or asc; sent as isdesc and toggled by repeated taps on the same header.
     */
    String orderby = "desc";
    CustomDatePicker customDatePicker;
    VHTableDBAdapter adapter;
    /**
     * Shared by reference with every VHTableDBAdapter built here; initListTitle clears and refills
     * it in place rather than replacing it.
     */
    ArrayList<String> titleData = new ArrayList<>();
    /**
     * Only matters while the area label contains 168: true shows every row, false keeps only the
     * fourteen named cities in initData.
     */
    boolean all168 = true;
    /**
     * One inner list per table row, in the same column order as titleData, refilled in place by
     * initData.
     */
    ArrayList<ArrayList<String>> contentdata = new ArrayList<>();
    CityRankBean cityRankBean;
    /**
     * Filled only on the filtered 168 path of initData, with the items that were kept.
     */
    List<CityRankBean.DataBean> sns = new ArrayList<>();//返回得数据

    PMAreaBean pmAreaBean;//地区类型
    /**
     * Set when the area label contains 自定义. Together with areatype 711111 it makes getdata send
     * the codes of the chosen cities.
     */
    boolean iszdy = false;
    /**
     * Area catalog code sent as citytype. It also chooses the extra parent-name column (710006)
     * and the first time type (710002).
     */
    String areatype = "";

    private PopupWindow type1Window;
    private PopupWindow type2Window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: titles must exist before initView builds the first adapter over
        // titleData, and the handler must exist before the search box can post to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_pm);
        titleBar.showTitle("省份数据");
        // A missing or empty extra falls back to the default code below.
        areatype = getIntent().getStringExtra("areatype");
        if (TextUtils.isEmpty(areatype)) {
            areatype = "710001";
        }
        initListTitle();
        myhandler = new Myhandler();
        initView();
        initTimer();
        // Restores the favourite cities and the saved city selection from preferences. The filter
        // popup and getcitys use them later.
        initscshare();
        initselectcitys();
        // For 710002, any citytimetype other than "1" makes the first request a nowday one. A
        // missing extra throws a NullPointerException on equals, which the catch swallows, so the
        // request stays realtime. The nowday titles are applied when initData calls initListTitle
        // after the response.
        if (areatype.equals("710002")) {
            try {
                if (!getIntent().getStringExtra("citytimetype").equals("1")) {
                    dateType = "nowday";
                    tv_pmtype.setText("今日累计");
                }
            } catch (Exception e) {

            }
        }
        // The first request; the table stays empty until its callback runs initData.
        getdata();
        hideKeyBoard();
    }

    /**
     * Rebuilds titleData in place for the current dateType and areatype. realtime and hour use the
     * plain pollutant columns with O3, nowday and today use 8-hour O3, and every other type uses
     * comparison columns whose cells hold three parts. 710006 inserts a parent-name column after
     * the name, shifting later columns right by one.
     */
    private void initListTitle() {
        try {
            // Takes the two-digit year in cstime (for a custom range, starttime) and subtracts one,
            // so digits 10 give "9" with no leading zero. On the first call cstime is still null,
            // and for realtime it is empty, so the substring throws and the catch falls back to
            // the DateTool value.
            lalstyear = (Integer.parseInt((dateType.equals("custom") ? starttime : cstime).substring(2, 4)) - 1) + "";
        } catch (Exception e) {
            lalstyear = DateTool.getLastYearLast(1).substring(2, 4);
        }

        String lastyeartitle = lalstyear + "年同期-变化率";
        titleData.clear();
        // The primary-pollutant column is added only for realtime in this branch and for nowday
        // and today in the next; hour gets no such column.
        if (dateType.equals("realtime") || dateType.equals("hour")) {
            titleData.add("序号");
            if (areatype.equals("710006")) {
                titleData.add("区县");
                titleData.add("所属省份");
            } else {
                titleData.add("省份");
            }
            titleData.add("综合指数");
            titleData.add("AQI");
            titleData.add("PM<Small><Small>2.5<Small/><Small/>");
            titleData.add("PM<Small><Small>10<Small/><Small/>");
            titleData.add("SO<Small><Small>2<Small/><Small/>");
            titleData.add("NO<Small><Small>2<Small/><Small/>");
            titleData.add("CO");
            titleData.add("O<Small><Small>3<Small/><Small/>");
            if (dateType.equals("realtime") || dateType.equals("nowday"))
                titleData.add("首要污染物");
        } else if (dateType.equals("nowday") || dateType.equals("today")) {
            titleData.add("序号");
            if (areatype.equals("710006")) {
                titleData.add("区县");
                titleData.add("所属省份");
            } else {
                titleData.add("省份");
            }
            titleData.add("综合指数");
            titleData.add("AQI");
            titleData.add("PM<Small><Small>2.5<Small/><Small/>");
            titleData.add("PM<Small><Small>10<Small/><Small/>");
            titleData.add("SO<Small><Small>2<Small/><Small/>");
            titleData.add("NO<Small><Small>2<Small/><Small/>");
            titleData.add("CO");
            titleData.add("O<Small><Small>38h<Small/><Small/>");
            if (dateType.equals("realtime") || dateType.equals("nowday") || dateType.equals("today"))
                titleData.add("首要污染物");
        } else {
            titleData.add("序号");
            if (areatype.equals("710006")) {
                titleData.add("区县");
                titleData.add("所属省份");
            } else {
                titleData.add("省份");
            }
            // Comparison headers end with the year label. initData fills each matching cell as
            // "current,last,change".
            titleData.add("综合指数<Small><Small/><Small><Small/>-" + lastyeartitle);
            titleData.add("PM<Small><Small/><Small>2.5<Small/>-" + lastyeartitle);
            titleData.add("PM<Small><Small/><Small>10<Small/>-" + lastyeartitle);
            titleData.add("SO<Small><Small/><Small>2<Small/>-" + lastyeartitle);
            titleData.add("NO<Small><Small/><Small>2<Small/>-" + lastyeartitle);
            titleData.add("CO<Small><Small/><Small><Small/>-" + lastyeartitle);
            titleData.add("O<Small><Small/><Small>38<Small/>-" + lastyeartitle);
            titleData.add("优良天数-" + lastyeartitle);
        }

    }

    /**
     * Wires the title-bar button, the table, the search box and the custom-range fields. It runs
     * once from onCreate before any data arrives.
     */
    private void initView() {
        // With a 168 area the right button toggles all168 and redraws from the last response held
        // in cityRankBean without a new request. For any other area it opens the city filter
        // popup.
        titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_areatype.getText().toString().contains("168")) {
                    if (all168) {
                        all168 = false;
                        titleBar.setRightTextViewText("全部");
                    } else {
                        all168 = true;
                        titleBar.setRightTextViewText("省内");
                    }
                    initData();
                } else {
                    showshaixuanpop(titleBar);
                }
            }
        });

        vhTableView = (VHTableView) $(R.id.vhtv_city);
        tv_areatype = (TextView) $(R.id.tv_areatype);
        tv_areatype.setOnClickListener(this);
        tv_pmtype = (TextView) $(R.id.tv_pmtype);
        tv_pmtype.setOnClickListener(this);
        tv_timeshow = (TextView) $(R.id.tv_timeshow);
        tv_timeshow.setOnClickListener(this);
        // Realtime needs no picker, so the time label starts unclickable and shows characters 11
        // to 15 of the current time string, the hour and minute part.
        tv_timeshow.setClickable(false);
        tv_timeshow.setText(DateTool.getallTime().substring(11, 16));

        // The adapter receives the shared title and row lists plus the current sort column and
        // order so it can mark the sorted header.
        adapter = new VHTableDBAdapter(this, titleData, contentdata, dateType, clickindex, orderby, this, areatype);
        // The 710006 layout, which has the extra parent-name column, passes true as the first flag
        // to setAdapter; every other layout passes false.
        if (areatype.equals("710006")) {
            vhTableView.setAdapter(adapter, true, false);
        } else {
            vhTableView.setAdapter(adapter, false, false);
        }
        et_search = (EditText) $(R.id.et_search);
        et_search.setHint("请输入您要搜索的省份名称");
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit cancels any pending search message, and a non-empty text reposts it one
            // second later. The search therefore runs only after typing pauses, and clearing the
            // box only cancels.
            @Override
            public void afterTextChanged(Editable s) {
                searchkey = s.toString();
                myhandler.removeMessages(1);
                if (TextUtils.isEmpty(s)) {

                } else {
                    myhandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        });
        // The type-select row is hidden on this screen; area and time type are chosen through
        // tv_areatype and tv_pmtype instead.
        findViewById(R.id.ll_typeselect).setVisibility(View.GONE);
        // 建立自定义时间选择控件
        ll_time_start_end = (LinearLayout)findViewById(R.id.ll_time_start_end);
        tv_time_start = (TextView)findViewById(R.id.tv_time_start);
        tv_time_end = (TextView)findViewById(R.id.tv_time_end);
        tv_time_start.setOnClickListener(this);
        tv_time_end.setOnClickListener(this);

    }

    /**
     * Latest text of the search box, read by search() when the delayed message fires.
     */
    String searchkey;

    /**
     * Scrolls the table to the first response item whose city name contains searchkey. With no
     * match the index stays 0, so the table scrolls to the top.
     */
    private void search() {
        hideKeyBoard();
        int index = 0;
        if (cityRankBean == null) {
            return;
        }
        // Indexes follow cityRankBean's item order, which matches the table rows whenever every
        // item is shown.
        for (int i = 0; i < cityRankBean.getData().size(); i++) {
            if (cityRankBean.getData().get(i).getCityname().contains(searchkey)) {
                index = i;
                break;
            }

        }
        vhTableView.scrollto(index);
    }

    /**
     * Creates one picker whose callback formats the picked time for the current dateType, updates
     * cstime and the label, then always refetches. The upper bound of the picker range is the
     * current time.
     */
    private void initTimer() {
        cstime = "";
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                switch (dateType){
                    case "hour":
                        // Keeps through the hour field and sets minutes and seconds to zero, the
                        // same form the hour option in showtype2pop builds.
                        cstime = time.substring(0, 13) + ":00:00";
                        tv_timeshow.setText(time.substring(0, 13) + "时");
                        break;
                    case "year":
                        cstime = time.substring(0, 4);
                        tv_timeshow.setText(time.substring(0, 4));
                        // The year headers depend on cstime, so titles are rebuilt here and
                        // changetype makes initData create a fresh adapter.
                        changetype = true;
                        initListTitle();
                        break;
                    case "month":
                        // The request keeps the full day while the label shows only year and
                        // month.
                        cstime = time.substring(0, 10);
                        tv_timeshow.setText(time.substring(0, 7));
                        changetype = true;
                        initListTitle();
                        break;
                    case "today":
                        cstime = time.substring(0, 10);
                        tv_timeshow.setText(time.substring(0, 10));
                        break;
                    case "quarter":
                        // Maps the quarter name to the first day of its first month in the picked
                        // year. If no quarter name matches, cstime keeps its previous value; the
                        // label shows the text after 年.
                        if (time.contains("一季度"))
                            cstime = time.substring(0, 4) + "-01-01";
                        else if (time.contains("二季度"))
                            cstime = time.substring(0, 4) + "-04-01";
                        else if (time.contains("三季度"))
                            cstime = time.substring(0, 4) + "-07-01";
                        else if (time.contains("四季度"))
                            cstime = time.substring(0, 4) + "-10-01";
                        tv_timeshow.setText(time.split("年")[1]);//季度单独处理
                        break;
                    case "custom":
                        // 自定义
                        if (isstart){
                            String time_start_str = time.substring(0, 10);
                            starttime = time_start_str;
                            tv_time_start.setText(starttime);
                        }else {
                            String time_end_str = time.substring(0, 10);
                            endtime = time_end_str;
                            tv_time_end.setText(endtime);
                        }
                        break;
                }
                // Runs for every pick, including each single edit of a custom range end.
                getdata();
            }
        }, "2000-01-01 01:01", DateTool.getallTime());
        customDatePicker.setIsLoop(true);

    }

    /**
     * key is the tapped header's name. Unlisted names such as 序号, the name columns or 首要污染物 return
     * without changing the sort or refetching.
     */
    @Override
    public void titleClick(int index, String key) {
        LogUtils.log(index + key);
        switch (key) {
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
            case "O38h":
            // Both 8-hour ozone header spellings map to the same server key.
            case "O38":
                sort = "o3h8";
                break;
            case "优良天数":
                sort = "ylt";
                break;
            default:
                return;
        }
        // Tapping the sorted column again flips the order, and tapping a new column sorts it
        // descending. For example, with clickindex 2 and desc, tapping index 2 gives asc, while
        // tapping index 4 sets clickindex to 4 and desc.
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
     * When true, the next initData builds a new adapter instead of refreshing; it starts true, so
     * the first response replaces the adapter made in initView.
     */
    boolean changetype = true;

    /**
     * Rebuilds titles, then converts every response item into a row. Each cell is a display
     * string, comparison cells join current, last-year and change with commas, and missing values
     * become "-". Ends by either rebuilding or refreshing the table.
     */
    private void initData() {
        initListTitle();
        contentdata.clear();
        sns.clear();
        for (int i = 0; i < cityRankBean.getData().size(); i++) {
            // The filtered path applies only while the area label contains 168 and the right
            // button is set to show the subset.
            if (tv_areatype.getText().toString().contains("168") && !all168) {
                CityRankBean.DataBean dataBean = cityRankBean.getData().get(i);
                String city = dataBean.getCityname();
                // Rows whose city name is not one of these fourteen are skipped entirely.
                if (!(city.equals("廊坊市")
                        || city.equals("唐山市")
                        || city.equals("承德市")
                        || city.equals("沧州市")
                        || city.equals("邯郸市")
                        || city.equals("雄安新区")
                        || city.equals("邢台市")
                        || city.equals("衡水市")
                        || city.equals("张家口市")
                        || city.equals("保定市")
                        || city.equals("秦皇岛市")
                        || city.equals("定州市")
                        || city.equals("辛集市")
                        || city.equals("石家庄市")))
                    continue;
                ArrayList<String> strings = new ArrayList<>();
                CityRankBean.DataBean dataBean1 = cityRankBean.getData().get(i);
                sns.add(dataBean1);
                // In the filtered path only realtime takes the plain layout; other types fall
                // through to the nowday/today check and then to the comparison layout.
                if (dateType.equals("realtime")) {
                    strings.add(dataBean1.getRank());
                    if (areatype.equals("710006")) {
                        strings.add(dataBean1.getCityname());
                        strings.add(dataBean1.getParentname());
                    } else {
                        strings.add(dataBean1.getCityname());
                    }
                    strings.add(dataBean1.getAirindex());
                    strings.add(dataBean1.getAqi());
                    strings.add(dataBean1.getPm25());
                    strings.add(dataBean1.getPm10());
                    strings.add(dataBean1.getSo2());
                    strings.add(dataBean1.getNo2());
                    strings.add(dataBean1.getCo());
                    strings.add(dataBean1.getO3());
                    strings.add(dataBean1.getPripollute());
                } else if (dateType.equals("nowday") || dateType.equals("today")) {
                    strings.add(dataBean1.getRank());
                    if (areatype.equals("710006")) {
                        strings.add(dataBean1.getCityname());
                        strings.add(dataBean1.getParentname());
                    } else {
                        strings.add(dataBean1.getCityname());
                    }
                    strings.add(dataBean1.getAirindex());
                    strings.add(dataBean1.getAqi());
                    strings.add(dataBean1.getPm25());
                    strings.add(dataBean1.getPm10());
                    strings.add(dataBean1.getSo2());
                    strings.add(dataBean1.getNo2());
                    strings.add(dataBean1.getCo());
                    strings.add(dataBean1.getO3h8());
                    strings.add(dataBean1.getPripollute());
                } else {
                    strings.add(dataBean1.getRank());
                    if (areatype.equals("710006")) {
                        // Here the 710006 layout puts the name and parent name into one cell
                        // separated by a line break, instead of two cells.
                        strings.add(dataBean1.getCityname() + "<br /><small>" + dataBean1.getParentname() +"</small>");
                    } else {
                        strings.add(dataBean1.getCityname());
                    }
                    // Each comparison cell is "current,last,change", for example "30,40,-25%" when
                    // the one-decimal formatting drops nothing; gettext turns empty values into
                    // "-".
                    strings.add(gettext(dataBean1.getAirindex()) + "," + gettext(dataBean1.getLastairindex()) + "," + getbhl(dataBean1.getAirindex(), dataBean1.getLastairindex()));
                    strings.add(gettext(dataBean1.getPm25()) + "," + gettext(dataBean1.getLastpm25()) + "," + getbhl(dataBean1.getPm25(), dataBean1.getLastpm25()));
                    strings.add(gettext(dataBean1.getPm10()) + "," + gettext(dataBean1.getLastpm10()) + "," + getbhl(dataBean1.getPm10(), dataBean1.getLastpm10()));
                    strings.add(gettext(dataBean1.getSo2()) + "," + gettext(dataBean1.getLastso2()) + "," + getbhl(dataBean1.getSo2(), dataBean1.getLastso2()));
                    strings.add(gettext(dataBean1.getNo2()) + "," + gettext(dataBean1.getLastno2()) + "," + getbhl(dataBean1.getNo2(), dataBean1.getLastno2()));
                    strings.add(gettext(dataBean1.getCo()) + "," + gettext(dataBean1.getLastco()) + "," + getbhl(dataBean1.getCo(), dataBean1.getLastco()));
                    strings.add(gettext(dataBean1.getO3()) + "," + gettext(dataBean1.getLasto3()) + "," + getbhl(dataBean1.getO3(), dataBean1.getLasto3()));
                    strings.add(gettext(dataBean1.getYlt()) + "," + gettext(dataBean1.getLastylt()) + "," + getbhl(dataBean1.getYlt(), dataBean1.getLastylt()));
                }
                // Filtered rows carry the city code as an extra last element beyond the titled
                // columns; rows on the other path do not.
                strings.add(dataBean1.getCitycode());
                contentdata.add(strings);

            } else {
                CityRankBean.DataBean dataBean1 = cityRankBean.getData().get(i);
                ArrayList<String> strings = new ArrayList<>();
                if (dateType.equals("realtime")||dateType.equals("hour")) {
                    strings.add(dataBean1.getRank());
                    if (areatype.equals("710006")) {
                        strings.add(dataBean1.getCityname());
                        strings.add(dataBean1.getParentname());
                    } else {
                        strings.add(dataBean1.getCityname());
                    }
                    strings.add(dataBean1.getAirindex());
                    strings.add(dataBean1.getAqi());
                    strings.add(dataBean1.getPm25());
                    strings.add(dataBean1.getPm10());
                    strings.add(dataBean1.getSo2());
                    strings.add(dataBean1.getNo2());
                    strings.add(dataBean1.getCo());
                    strings.add(dataBean1.getO3());
                    strings.add(dataBean1.getPripollute());
                } else if (dateType.equals("nowday") || dateType.equals("today")) {
                    strings.add(dataBean1.getRank());
                    if (areatype.equals("710006")) {
                        strings.add(dataBean1.getCityname());
                        strings.add(dataBean1.getParentname());
                    } else {
                        strings.add(dataBean1.getCityname());
                    }
                    strings.add(dataBean1.getAirindex());
                    strings.add(dataBean1.getAqi());
                    strings.add(dataBean1.getPm25());
                    strings.add(dataBean1.getPm10());
                    strings.add(dataBean1.getSo2());
                    strings.add(dataBean1.getNo2());
                    strings.add(dataBean1.getCo());
                    strings.add(dataBean1.getO3h8());
                    // On this path the nowday/today primary pollutant goes through
                    // XiabiaoUtil.getxb and toString, while the filtered path passes the raw
                    // value.
                    strings.add(XiabiaoUtil.getxb(dataBean1.getPripollute()).toString());
                } else {
                    strings.add(dataBean1.getRank());
                    if (areatype.equals("710006")) {
                        strings.add(dataBean1.getCityname());
                        strings.add(dataBean1.getParentname());
                    } else {
                        strings.add(dataBean1.getCityname());
                    }
                    strings.add(gettext(dataBean1.getAirindex()) + "," + gettext(dataBean1.getLastairindex()) + "," + getbhl(dataBean1.getAirindex(), dataBean1.getLastairindex()));
                    strings.add(gettext(dataBean1.getPm25()) + "," + gettext(dataBean1.getLastpm25()) + "," + getbhl(dataBean1.getPm25(), dataBean1.getLastpm25()));
                    strings.add(gettext(dataBean1.getPm10()) + "," + gettext(dataBean1.getLastpm10()) + "," + getbhl(dataBean1.getPm10(), dataBean1.getLastpm10()));
                    strings.add(gettext(dataBean1.getSo2()) + "," + gettext(dataBean1.getLastso2()) + "," + getbhl(dataBean1.getSo2(), dataBean1.getLastso2()));
                    strings.add(gettext(dataBean1.getNo2()) + "," + gettext(dataBean1.getLastno2()) + "," + getbhl(dataBean1.getNo2(), dataBean1.getLastno2()));
                    strings.add(gettext(dataBean1.getCo()) + "," + gettext(dataBean1.getLastco()) + "," + getbhl(dataBean1.getCo(), dataBean1.getLastco()));
                    strings.add(gettext(dataBean1.getO3()) + "," + gettext(dataBean1.getLasto3()) + "," + getbhl(dataBean1.getO3(), dataBean1.getLasto3()));
                    strings.add(gettext(dataBean1.getYlt()) + "," + gettext(dataBean1.getLastylt()) + "," + getbhl(dataBean1.getYlt(), dataBean1.getLastylt()));
                }
                contentdata.add(strings);
            }

        }
        // A changed layout needs a new adapter because the column set differs. Otherwise upData
        // refreshes the existing adapter, which already sees contentdata because the list was
        // filled in place.
        if (changetype) {
            changetype = false;
            if (areatype.equals("710006")) {
                // In the 710006 layout every column after the name moves right by one. On the
                // first rebuild this turns the default 2 into 3, which is 综合指数 behind 序号, 区县 and
                // 所属省份.
                clickindex++;
            }
            adapter = new VHTableDBAdapter(this, titleData, contentdata, dateType, clickindex, orderby, this, areatype);
            if (areatype.equals("710006")) {
                vhTableView.setAdapter(adapter, true, false);
            } else {
                vhTableView.setAdapter(adapter, false, false);
            }
        } else {
            vhTableView.upData(adapter, clickindex, orderby, areatype);
        }
    }

    /**
     * Turns null or empty values into "-" for display.
     */
    private String gettext(String text) {
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    /**
     * Returns the relative change of value against lastvalue as a percent magnitude with a leading
     * "-" when value is lower. For example, 30 against 40 gives fh "-", a difference of -10 and
     * |-10*100/40| = 25, so the result is "-" plus NumberUtil.format2(25, 1) plus "%".
     */
    private String getbhl(String value, String lastvalue) {
        String fh = "";
        try {
            double value1 = Double.parseDouble(value);
            double value2 = Double.parseDouble(lastvalue);
            // The negated comparison also yields "-" when either number parses to NaN; a parse
            // failure leaves fh empty, but then the second parse fails too and the method returns
            // "-".
            if (!(value1 >= value2))
                fh = "-";
        } catch (Exception e) {

        }

        // Empty inputs, or inputs that do not parse, give "-" rather than a percentage.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(lastvalue)) {
            return "-";
        } else {
            try {
                double value1 = Double.parseDouble(value);
                double value2 = Double.parseDouble(lastvalue);
                double v = value1 - value2;
                double v1 = Math.abs(v * 100 / value2);
                String format2 = NumberUtil.format2(v1, 1);
                return fh + format2 + "%";
            } catch (Exception e) {
                return "-";
            }
        }
    }


    /**
     * Builds the ranking request from the shared state and sends it. Only onSuccess with the
     * success code updates cityRankBean and the table, and the progress dialog closes in onFinish.
     */
    private void getdata() {
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        // In custom-city mode the selected cities' codes are joined with commas, for example three
        // cities give "a,b,c". With no selected cities no request is sent and the table is redrawn
        // from the last response.
        if (iszdy && areatype.equals("711111")) {
            String codes = "";
            for (int i = 0; i < addstations.size(); i++) {
                if (i == 0) {
                    codes = addstations.get(i).getCITYCODE();
                } else {
                    codes = codes + "," + addstations.get(i).getCITYCODE();
                }
            }
            if (TextUtils.isEmpty(codes)) {
                dismissProgressDialog();
                initData();
                return;
            } else {
                map.put("cityCodes", codes);
            }
        }

        map.put("citytype", areatype);
        map.put("sort", sort);
        map.put("ranktype", dateType);
        map.put("isdesc", orderby);
        // Custom ranges send explicit start and end with an empty time; every other type sends
        // cstime, which is empty for realtime.
        if (dateType.equals("custom")) {
            map.put("starttime", starttime);
            map.put("endtime", endtime);
            map.put("time", "");
        } else {
            map.put("time", cstime);
        }
        addSubscription(apiStores.getProvinceRankingData(map), new ApiCallback<CityRankBean>() {

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(CityRankBean model) {
                // Any code other than Config.SUCCCODE is handed to jumptologin with the server
                // message, and the table keeps its previous rows.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    cityRankBean = model;
                    if (dateType.equals("realtime")) {
                        try {
                            // Realtime shows the hour and minute of the first item's collect time;
                            // an empty list or a short time string shows "--" instead.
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

        });

    }

    /**
     * Loads the area catalog and sets the area label from it: the first entry when areatype is
     * empty, otherwise the entry whose code matches, where the last match wins. It then sets the
     * right button for 168 or 自定义 areas and requests the ranking.
     */
    private void getpmarea() {
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getProvinceRankingData(map), new ApiCallback<PMAreaBean>() {

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(PMAreaBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    pmAreaBean = model;
                    if (TextUtils.isEmpty(areatype)) {
                        areatype = model.getData().get(0).getAREACATALOGCODE();
                        tv_areatype.setText(model.getData().get(0).getAREACATALOGNAME());
                    } else {
                        for (int i = 0; i < model.getData().size(); i++) {
                            if (areatype.equals(model.getData().get(i).getAREACATALOGCODE())) {
                                tv_areatype.setText(model.getData().get(i).getAREACATALOGNAME());
                            }
                        }
                    }
                    if (tv_areatype.getText().toString().contains("168")) {
                        titleBar.setRightTextViewText("省内");
                        LogUtils.log("right show");
                    }
                    // A 自定义 area switches on custom-city mode, so getdata sends the chosen city
                    // codes.
                    if (tv_areatype.getText().toString().contains("自定义")) {
                        iszdy = true;
                        titleBar.setRightTextViewText("筛选");
                        LogUtils.log("right show");
                    }
                    getdata();
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

        });

    }

    /**
     * Favourite cities, saved as JSON under "citysc". getcitys shows them as the first category,
     * 收藏.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> zdysccitys;

    /**
     * An empty preference gives an empty list; otherwise Gson rebuilds the list through a
     * TypeToken because the element type is generic.
     */
    private void initscshare() {
        String citysc = userpreferences.getString("citysc", "");
        if (TextUtils.isEmpty(citysc)) {
            zdysccitys = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<ZDYCityListBean.DataBeanX.DataBean>>() {
            }.getType();
            Gson gson = new Gson();
            zdysccitys = gson.fromJson(citysc, type);
        }
    }

    /**
     * Last confirmed city selection, saved under "selectcityspm" when the filter popup is
     * confirmed and copied into addstations by getcitys.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> selectcityscs;

    private void initselectcitys() {
        String citysc = userpreferences.getString("selectcityspm", "");
        if (TextUtils.isEmpty(citysc)) {
            selectcityscs = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<ZDYCityListBean.DataBeanX.DataBean>>() {
            }.getType();
            Gson gson = new Gson();
            selectcityscs = gson.fromJson(citysc, type);
        }
    }

    /**
     * Builds a new area-type popup on every tap from pmAreaBean's entries. Choosing one sets
     * areatype and the label, adjusts the right button, forces a layout rebuild and refetches.
     */
    private void showtype1pop(View view) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.pop_citypmtype1select, null);
        ListView lv_citytypeselect = inflate.findViewById(R.id.lv_citytypeselect);
        AreaTypeAdapter dropDownAdapter = new AreaTypeAdapter(this, pmAreaBean.getData());
        lv_citytypeselect.setAdapter(dropDownAdapter);
        lv_citytypeselect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PMAreaBean.DataBean dataBean = dropDownAdapter.getItem(position);
                areatype = dataBean.getAREACATALOGCODE();
                tv_areatype.setText(dataBean.getAREACATALOGNAME());
                selectstring = dataBean.getAREACATALOGNAME();
                if (tv_areatype.getText().toString().contains("168")) {
                    // Without Config.isshowryn, showtype2pop offers no day, month or year choice
                    // for 168 areas. A current choice of that kind therefore falls back to
                    // realtime with an empty cstime.
                    if (!Config.isshowryn) {
                        if (dateType.equals("today") || dateType.equals("month") || dateType.equals("year")) {
                            dateType = "realtime";
                            tv_timeshow.setClickable(false);
                            tv_timeshow.setText(DateTool.getallTime().substring(11, 16));
                            cstime = "";
                            tv_pmtype.setText("实时数据");
                        }
                    }

                    // The button label reflects the current all168 state, so the subset choice
                    // survives switching areas.
                    titleBar.setRightTextViewText(all168 ? "省内" : "全部");
                } else if (tv_areatype.getText().toString().contains("自定义")) {
                    iszdy = true;
                    titleBar.setRightTextViewText("筛选");
                } else {
                    iszdy = false;
                    // Plain area types leave custom-city mode and hide the right button.
                    titleBar.setRightVisiabily(false);
                }
                changetype = true;
                initListTitle();
                // initListTitle does not touch the label, so this re-applies the chosen name saved
                // in selectstring before the request.
                tv_areatype.setText( selectstring );
                getdata();
                type1Window.dismiss();
            }
        });
        type1Window = new PopupWindow(inflate, AppUtil.dip2px(this, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets the outside-touch dismissal take effect on older Android
        // releases.
        type1Window.setBackgroundDrawable(new BitmapDrawable());
        // 设置为true 点击外部关闭
        type1Window.setFocusable(true);
        type1Window.setTouchable(true); // 设置popupwindow可点击
        type1Window.setOutsideTouchable(true); // 设置popupwindow外部可点击
        type1Window.showAsDropDown(view);

    }

    /**
     * Start and end controls of the custom range, found in initView.
     */
    TextView tv_time_start;
    TextView tv_time_end;
    LinearLayout ll_time_start_end;
    // 时间的起始和结束点
    boolean isstart;
    /**
     * Builds a new time-type popup each time. Realtime, hourly and today's cumulative are always
     * listed, and day, month and year are added unless the area is a 168 one without
     * Config.isshowryn. The position tapped, not the text, selects the case below.
     */
    private void showtype2pop(View view) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.pop_citypmtype1select, null);
        ListView lv_citytypeselect = inflate.findViewById(R.id.lv_citytypeselect);
        List<String> strings = new ArrayList<>();
        strings.add("实时数据");
        strings.add("小时数据");
        strings.add("今日累计");
        if (tv_areatype.getText().toString().contains("168")) {
            if (Config.isshowryn){
                strings.add("日数据");
                strings.add("月数据");
                strings.add("年数据");
            }
        } else {
            strings.add("日数据");
            strings.add("月数据");
            strings.add("年数据");
        }


        DropDownAdapter dropDownAdapter = new DropDownAdapter(this, strings);
        lv_citytypeselect.setAdapter(dropDownAdapter);
        lv_citytypeselect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_pmtype.setText(dropDownAdapter.getItem(position));
                // Picker-backed types need the label clickable; realtime and nowday turn it off
                // again below.
                tv_timeshow.setClickable(true);
                // Every time-type change rebuilds the adapter, because the columns differ between
                // types.
                changetype = true;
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
                        dateType = "hour";
                        ll_time_start_end.setVisibility(View.GONE);
                        // Hourly data starts at the previous hour, truncated to the hour with zero
                        // minutes and seconds.
                        cstime = DateTool.getBeforHour(1).substring(0, 13) + ":00:00";
                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(4);
                        tv_timeshow.setText(DateTool.getBeforHour(1).substring(0, 13) + "时");
                        getdata();
                        break;
                    case 2:
                        dateType = "nowday";
                        ll_time_start_end.setVisibility(View.GONE);
                        cstime = DateTool.getallTime().substring(0, 10);
                        tv_timeshow.setClickable(false);
                        tv_timeshow.setText(DateTool.getallTime().substring(0, 10));
                        getdata();
                        break;
                    case 3:
                        // For a 168 area without Config.isshowryn this position starts a custom
                        // range from seven days back to yesterday. Otherwise it selects
                        // yesterday's daily data.
                        if (tv_areatype.getText().toString().contains("168")) {
                            if (!Config.isshowryn) {
                                dateType = "custom";
                                tv_timeshow.setText("");
                                // 日数据初始化
                                endtime = DateTool.getBeforDay( 1).substring(0, 10);
                                starttime = DateTool.getBeforDay( 7);
                                ll_time_start_end.setVisibility(View.VISIBLE);
                                tv_time_start.setText(starttime);
                                tv_time_end.setText(endtime);

                                customDatePicker.setjidushow(false, 0);
                                customDatePicker.showSpecificTime(3);
                                getdata();
                                break;
                            }
                        }
                        dateType = "today";
                        ll_time_start_end.setVisibility(View.GONE);
                        cstime = DateTool.getYesterDay().substring(0, 10);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(3);
                        tv_timeshow.setText(DateTool.getYesterDay().substring(0, 10));
                        getdata();
                        break;
                    case 4:
                        dateType = "month";
                        ll_time_start_end.setVisibility(View.GONE);
                        // On the first day of a month, the previous day falls in the prior month,
                        // so that month is requested. Otherwise the current month is requested,
                        // always pinned to day 01.
                        if (DateTool.getallTime().substring(0, 10).contains("-01-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 7) + "-01";
                        } else if (DateTool.getallTime().substring(0, 10).endsWith("-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 7) + "-01";
                        } else {
                            cstime = DateTool.getallTime().substring(0, 7) + "-01";
                        }
                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(2);
                        tv_timeshow.setText(cstime.substring(0, 7));
                        getdata();
                        break;
                    case 5:
                        dateType = "year";
                        ll_time_start_end.setVisibility(View.GONE);
                        // On the first day of a year the previous day's year is requested,
                        // otherwise the current year.
                        if (DateTool.getallTime().substring(0, 10).contains("-01-01")) {
                            cstime = DateTool.getBeforDay( 1).substring(0, 4);
                        } else {
                            cstime = DateTool.getallTime().substring(0, 4);
                        }
                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(1);
                        tv_timeshow.setText(cstime);
                        getdata();
                        break;
                    case 6:
                        dateType = "custom";
                        tv_timeshow.setText("");
                        endtime = DateTool.getBeforDay(1).substring(0, 10);
                        starttime = DateTool.getBeforDay(7).substring(0, 10);
                        ll_time_start_end.setVisibility(View.VISIBLE);
                        tv_time_start.setText(starttime);
                        tv_time_end.setText(endtime);

                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(3);
                        getdata();
                        break;
                }
                type2Window.dismiss();
            }
        });
        type2Window = new PopupWindow(inflate, AppUtil.dip2px(this, 200), ViewGroup.LayoutParams.WRAP_CONTENT);
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        // 设置为true 点击外部关闭
        type2Window.setFocusable(true);
        type2Window.setTouchable(true); // 设置popupwindow可点击
        type2Window.setOutsideTouchable(true); // 设置popupwindow外部可点击
        type2Window.showAsDropDown(view);

    }

    /**
     * index is taken as a position in cityRankBean's items, and the detail screen receives that
     * item's code and name.
     */
    @Override
    public void itemClick(int index) {
        startActivity(new Intent(this, ProvinceDetailActivity.class).putExtra("citycode", cityRankBean.getData().get(index).getCitycode()).putExtra("cityname", cityRankBean.getData().get(index).getCityname()));
    }

    /**
     * Routes taps from the activity and from the filter popup, since tv_submit also registers this
     * listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_areatype) {
            showtype1pop(v);
        } else if (v.getId() == R.id.tv_pmtype) {
            showtype2pop(v);
        } else if (v.getId() == R.id.tv_timeshow) {
            // Custom ranges are edited through the start and end labels, so a tap on the time
            // label does nothing for them.
            if (dateType.equals("custom")) {

            } else if (dateType.equals("hour")) {
                // 初始化小时时间
                customDatePicker.show(cstime);
            } else if (dateType.equals("today")) {
                // The picker needs a full date-time, so the shown date is padded with a fixed
                // 10:00:00; month and year labels are padded with -01 and -01-01 first.
                customDatePicker.show(tv_timeshow.getText().toString() + " 10:00:00");
            } else if (dateType.equals("month")) {
                customDatePicker.show(tv_timeshow.getText().toString() + "-01 10:00:00");
            } else if (dateType.equals("year")) {
                customDatePicker.show(tv_timeshow.getText().toString() + "-01-01 10:00:00");
            } else {
                customDatePicker.show(DateTool.getallTime());
            }
        } else if (v.getId() == R.id.tv_time_start) {
            // isstart tells the shared picker callback which end of the custom range to update.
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
     * Runs search for any message. It is created in onCreate on the main thread, so the search
     * runs on the UI thread after the one-second delay.
     */
    class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            search();
            super.handleMessage(msg);
        }
    }

    //筛选框
    List<ZDYCityListBean.DataBeanX> allcitys = new ArrayList<>();
    /**
     * Committed city selection whose codes getdata sends; showstations is the working copy edited
     * in the popup until it is confirmed.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> addstations = new ArrayList<>();
    /**
     * Cities of the category at index 2 of allcitys, after 收藏 is inserted at 0; popsearch searches
     * only this list.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> citys168 = new ArrayList<>();//168站点数据
    /**
     * Cities of the category currently shown in the popup grid.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> allstations = new ArrayList<>();

    List<ZDYCityListBean.DataBeanX.DataBean> showstations = new ArrayList<>();
    List<ZDYCityListBean.DataBeanX.DataBean> horshowstations = new ArrayList<>();

    private PopupWindow shaixuanpop;
    CitysCSAdapter dropDownAdapter;
    GridView gv_allshow;
    String selectstring = "";
    /**
     * Category index at the last confirm; reset and outside taps return to it.
     */
    int czindex;
    int selectindex = 0;
    TextView tv_submit;
    CitysCSGridAdapter stationsCSGridAdapter;
    List<ZDYCityListBean.DataBeanX.DataBean> searchstations = new ArrayList<>();
    /**
     * True while the grid shows searchstations, so grid and favourite taps index into that list
     * instead of allstations.
     */
    boolean issearch = false;

    /**
     * Loads the city categories, then sets up the popup lists and continues with getpmarea, which
     * in turn requests the ranking. The steps run in sequence only after a successful response.
     */
    private void getcitys() {
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getcitys(map), new ApiCallback<ZDYCityListBean>() {
            @Override
            public void onSuccess(ZDYCityListBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // Favourites become category 0, which matches the initial selectindex and
                    // czindex of 0.
                    allcitys.add(0,new ZDYCityListBean.DataBeanX("收藏","收藏",zdysccitys));
                    allcitys.addAll(model.getData());
                    citys168.addAll(allcitys.get(2).getData());
                    // The saved selection is copied before initnull, so the defaults apply only
                    // when nothing was saved.
                    addstations.addAll(selectcityscs);
                    initnull();
                    // The grid starts on category 0, the favourites, matching selectindex 0.
                    allstations.addAll(zdysccitys);
                    getpmarea();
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
     * Default selection of five cities, each carrying its code, used when no saved selection
     * exists.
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
     * The popup is built once and reused. Its working selection is reset from addstations whenever
     * it is dismissed.
     */
    private void showshaixuanpop(View view) {

        if (shaixuanpop == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View inflate = layoutInflater.inflate(R.layout.pop_stationselect, null);
            TextView tv_cannel = inflate.findViewById(R.id.tv_popcancle);
            ImageView iv_clean = inflate.findViewById(R.id.iv_clean);
            iv_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_search.setText("");
                }
            });
            // The station-type row is not used for cities and stays hidden.
            inflate.findViewById(R.id.ll_station_type).setVisibility(View.GONE);
            tv_cannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shaixuanpop.dismiss();
                }
            });
            TextView tv_sure = inflate.findViewById(R.id.tv_popsure);
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming requires at least one city. It then copies the working selection
                    // into addstations and the saved list, stores the category index, persists and
                    // refetches.
                    if (showstations.size() == 0) {
                        toastShow("至少选择一个");
                        return;
                    }
                    czindex = selectindex;
                    addstations.clear();
                    addstations.addAll(showstations);
                    selectcityscs.clear();
                    selectcityscs.addAll(showstations);
                    // Persists under the key initselectcitys reads on the next launch.
                    SharePUtil.setObjectToShare(userpreferences, selectcityscs, "selectcityspm");
                    getdata();
                    shaixuanpop.dismiss();
                }
            });

            View v_nothing = inflate.findViewById(R.id.v_nothing);
            TextView tv_reset = inflate.findViewById(R.id.tv_reset);
            // Discards unconfirmed edits by restoring the selection from addstations and the
            // category from czindex, then redraws both the chip row and the grid.
            tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_search.setText("");
                    issearch = false;
                    showstations.clear();
                    selectindex=czindex;
                    try {
                        showstations.addAll(addstations);
                    }catch (Exception e){

                    }
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    initHlist();
                    dropDownAdapter.setIndex(selectindex);
                    stationsCSGridAdapter.setlist(allstations, showstations);
                }
            });
            // Category list; tapping a category shows its cities in the grid and leaves search
            // mode.
            ListView lv_citysc = (ListView) inflate.findViewById(R.id.lv_citynames);
            dropDownAdapter = new CitysCSAdapter(this, allcitys, selectindex);
            lv_citysc.setAdapter(dropDownAdapter);
            lv_citysc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    issearch = false;
                    selectindex = position;
                    dropDownAdapter.setIndex(position);
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    stationsCSGridAdapter.setListItems(allstations);
                }
            });
            // Tapping the empty area restores the confirmed category before closing; the dismiss
            // listener restores the confirmed selection.
            v_nothing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectindex=czindex;
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    shaixuanpop.dismiss();
                }
            });
            // From here on et_search refers to the popup's search box. The TextWatcher added in
            // initView stays on the activity's own box.
            et_search = inflate.findViewById(R.id.et_search);
            tv_submit = inflate.findViewById(R.id.tv_submit);
            tv_submit.setOnClickListener(this);
            ll_select = inflate.findViewById(R.id.ll_select);
            gv_allshow = inflate.findViewById(R.id.gv_allshow);
            showstations.clear();
            showstations.addAll(addstations);
            initHlist();
            // Toggles a city's favourite state by matching city codes, persists the list under
            // "citysc" and refreshes the grid. When the 收藏 category is shown, the tapped item is
            // removed from allstations so it disappears at once.
            stationsCSGridAdapter = new CitysCSGridAdapter(this, allstations, showstations, new CitysCSGridAdapter.SCItemClickListener() {
                @Override
                public void scclick(ZDYCityListBean.DataBeanX.DataBean dataBean, int pos) {
                    boolean issc = false;
                    int scindex = -1;
                    for (int i = 0; i < zdysccitys.size(); i++) {
                        if (zdysccitys.get(i).getCITYCODE().equals(dataBean.getCITYCODE())) {
                            issc = true;
                            scindex = i;
                        }
                    }
                    if (issc)
                        zdysccitys.remove(scindex);
                    else
                        zdysccitys.add(dataBean);

                    SharePUtil.setObjectToShare(userpreferences, zdysccitys, "citysc");
                    // In search mode the search is re-run so the grid keeps showing results
                    // instead of the category.
                    if (issearch) {
                        popsearch();
                    } else {
                        if (selectindex == 0)
                            allstations.remove(pos);
                        stationsCSGridAdapter.setlist(allstations, showstations);
                    }

                }
            });
            gv_allshow.setAdapter(stationsCSGridAdapter);
            // A grid tap toggles the city in the working selection by city code, reading from
            // searchstations in search mode and from allstations otherwise. It then redraws the
            // chip row and the grid.
            gv_allshow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (issearch) {
                        // Search mode is cleared here, but popsearch below sets it again whenever
                        // the box still has text.
                        issearch = false;
                        boolean iscontains = false;
                        int tindex = 0;
                        for (int i = 0; i < showstations.size(); i++) {
                            if (showstations.get(i).getCITYCODE().equals(searchstations.get(position).getCITYCODE())) {
                                iscontains = true;
                                tindex = i;
                            }
                        }
                        if (iscontains) {
                            showstations.remove(tindex);

                        } else {

                            showstations.add(searchstations.get(position));
                        }
                        initHlist();
                        popsearch();
                    } else {
                        boolean iscontains = false;
                        int tindex = 0;
                        for (int i = 0; i < showstations.size(); i++) {
                            if (showstations.get(i).getCITYCODE().equals(allstations.get(position).getCITYCODE())) {
                                iscontains = true;
                                tindex = i;
                            }
                        }
                        if (iscontains) {

                            showstations.remove(tindex);
                        } else {
                            showstations.add(allstations.get(position));
                        }
                        initHlist();
                        stationsCSGridAdapter.setlist(allstations, showstations);
                    }

                }
            });

            // Full-screen popup, so its own v_nothing area handles taps outside the content.
            shaixuanpop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            shaixuanpop.setBackgroundDrawable(new BitmapDrawable());
            // 设置为true 点击外部关闭
            shaixuanpop.setFocusable(true);
            shaixuanpop.setTouchable(true); // 设置popupwindow可点击
            shaixuanpop.setOutsideTouchable(true); // 设置popupwindow外部可点击
            // Any dismissal, including cancel and confirm, resets the working selection to the
            // committed one.
            shaixuanpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    initpopshow();
                }
            });
        }
        shaixuanpop.showAsDropDown(view);
    }

    LinearLayout ll_select;

    /**
     * Rebuilds the row of selected-city chips from showstations. Each chip removes its own index
     * when tapped, which stays correct because the whole row is rebuilt after every removal.
     */
    private void initHlist() {
        ll_select.removeAllViews();
        for (int qq = 0; qq < showstations.size(); qq++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_addstationscsgrid, null);
            TextView tv_name = inflate.findViewById(R.id.tv_name);
            tv_name.setText(showstations.get(qq).getCITYNAME());
            int finali = qq;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showstations.remove(finali);
                    initHlist();
                    stationsCSGridAdapter.setlist(allstations, showstations);
                }
            });
            ll_select.addView(inflate);
        }
    }

    /**
     * Returns the popup to the committed state: search off, box cleared, category marker restored
     * and selection copied from addstations.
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
     * An empty box shows the current category again. Otherwise it lists cities from citys168 whose
     * names contain the text, and sets issearch so taps index into searchstations.
     */
    private void popsearch() {
        searchstations.clear();
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            issearch = false;
            stationsCSGridAdapter.setListItems(allstations);
        } else {
            issearch = true;
            for (int i = 0; i < citys168.size(); i++) {
                if (citys168.get(i).getCITYNAME().contains(et_search.getText().toString()))
                    searchstations.add(citys168.get(i));
            }
            stationsCSGridAdapter.setListItems(searchstations);
        }
    }

}
