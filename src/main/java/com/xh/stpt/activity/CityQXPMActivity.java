/*
 * Shows a ranked table of air-quality figures for cities or counties, fetched from the server and
 * drawn in a VHTableView through VHTableDBAdapter. The type, area and time selectors, the sortable
 * headers and the custom city picker all end in getdata. getdata builds the request from shared
 * fields: areatype, dateType, cstime or starttime/endtime, sort, orderby, parentcode and, for the
 * custom list, the chosen city codes. Its success callback stores cityRankBean and calls initData,
 * which refills titleData and contentdata in place. The adapter holds those two lists, so initData
 * either refreshes it or, when changetype is set, replaces it. Favourites and the last confirmed
 * custom selection are kept in preferences as JSON.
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
 * 省内区县排名
 **/

public class CityQXPMActivity extends BaseActivity implements CityPmClickListener, View.OnClickListener {
    TextView tv_areatype, tv_pmtype, tv_timeshow;

    /**
     * Period sent as ranktype: "realtime", "nowday", "today", "month", "year" or "custom"; the
     * picker callback also handles "quarter". It also picks the header set in initListTitle and
     * the row layout in initData.
     */
    String dateType = "realtime"; //自定义date   时间段选择
    /**
     * Server sort key set by titleClick; the empty string stands for the composite index.
     */
    String sort = "";
    VHTableView vhTableView;
    /**
     * Header position of the sorted column, handed to the adapter. The starting 3 is the AQI
     * header in the realtime layout with one name column.
     */
    int clickindex = 3;
    /**
     * Either "desc" or "asc", sent as isdesc; titleClick flips it when the same header is tapped
     * again.
     */
    String orderby = "desc";
    /**
     * Header texts shared by reference with the adapter; initListTitle clears and refills this
     * list rather than replacing it.
     */
    ArrayList<String> titleData = new ArrayList<>();
    LinearLayout ll_time_start_end;
    TextView tv_time_start;
    TextView tv_time_end;
    TextView tv_submit;
    EditText et_search;
    /**
     * Latest text of the search field, read by search() when the delayed message fires.
     */
    String searchkey;

    /**
     * Only matters while the area label contains "168": true lists every returned row, false keeps
     * the fourteen names listed in initData. itemClick also uses it to choose between response
     * positions and row contents.
     */
    boolean all168 = true; //默认168 全部


    /**
     * Choices for the area dropdown: a "全省" entry with an empty code, then the server list.
     */
    List<MapCityListBean.DataBean> allcitysshow = new ArrayList<>();

    VHTableDBAdapter adapter;

    /**
     * Last successful rank response; initData and itemClick read it, so they rely on a response
     * having arrived, while search does nothing until one has.
     */
    CityRankBean cityRankBean;

    /**
     * Row cells shared with the adapter; each row ends with the city code, which itemClick reads
     * back.
     */
    ArrayList<ArrayList<String>> contentdata = new ArrayList<>();

    /**
     * Beans behind the rows kept by the fourteen-name filter, in the same order as their rows in
     * contentdata.
     */
    List<CityRankBean.DataBean> sns = new ArrayList<>();


    //自定义
    boolean iszdy = false;

    /**
     * Area catalogue code sent as citytype. "710006" adds a parent-city column, "711111" together
     * with iszdy sends the chosen city codes, and "710002" lets an intent extra start the screen
     * in today-cumulative mode.
     */
    String areatype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_pm);
        titleBar.showTitle("省内区县数据");
        // The caller may pick the area type; without one the screen uses "710001".
        areatype = getIntent().getStringExtra("areatype");
        if (TextUtils.isEmpty(areatype)) {
            areatype = "710001";
        }
        // Headers are built before initView because the adapter created there takes titleData.
        // cstime is still null at this point, so initListTitle takes its fallback year.
        initListTitle();
        // The handler must exist before initView adds the text watcher that posts to it.
        myhandler = new Myhandler();
        initView();
        initTimer();

        // Loads favourites and the last confirmed custom selection from preferences.
        initscshare();

        initselectcitys();


        // For area "710002", any citytimetype other than "1" starts in today-cumulative mode. A
        // missing extra makes equals throw; the exception is swallowed and realtime stays.
        if (areatype.equals("710002")) {
            try {
                if (!getIntent().getStringExtra("citytimetype").equals("1")) {
                    dateType = "nowday";
                    tv_pmtype.setText("今日累计");
                }
            } catch (Exception e) {

            }
        }
        // The city list request and the first rank request run independently; the area dropdown
        // only has entries once the first one returns.
        getCityList();
        getdata();//缺省自动执行请求数据
        hideKeyBoard();


    }

    String lalstyear;

    /**
     * Derives the two-digit previous year for the comparison headers from characters 2-3 of
     * cstime, e.g. characters "24" give "23". When cstime is null, empty or not numeric there, the
     * year comes from DateTool.getLastYearLast(1) instead. The int is not zero-padded, so "09"
     * gives "8".
     */
    private void initListTitle() {
        try {
            lalstyear = "" + ((Integer.parseInt((dateType.equals("custom") ? starttime : cstime).substring(2, 4))) - 1);
        } catch (Exception e) {
            lalstyear = DateTool.getLastYearLast(1).substring(2, 4);
        }
        String lastt = lalstyear + "年同期-变化率";
        titleData.clear();
        // Column order here must match the cell order initData builds for the same dateType,
        // because the adapter pairs headers and cells by position. Realtime has index, one or two
        // name columns, composite index, AQI, six pollutants and the primary pollutant.
        if (dateType.equals("realtime")) {//实时数据
            titleData.add("序号");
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
            titleData.add("SO<Small><Small>2<Small/><Small/>");
            titleData.add("NO<Small><Small>2<Small/><Small/>");
            titleData.add("CO");
            titleData.add("O<Small><Small>3<Small/><Small/>");
            titleData.add("首要污染物");
        } else if (dateType.equals("nowday") || dateType.equals("today")) {//今日累计
            titleData.add("序号");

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
            titleData.add("SO<Small><Small>2<Small/><Small/>");
            titleData.add("NO<Small><Small>2<Small/><Small/>");
            titleData.add("CO");
            titleData.add("O<Small><Small>38h<Small/><Small/>");
            titleData.add("首要污染物");
        } else//日数据\月数据\年数据等
        {
            // Periodic views show eight comparison columns. Each of their cells later holds the
            // current value, the last-year value and the change rate.
            titleData.add("序号");
            if (areatype.equals("710006")) {
                titleData.add("区县");
                titleData.add("所属城市");
            } else {
                titleData.add("城市");
            }
            // Every comparison header ends with the suffix built above, e.g. "-23年同期-变化率".
            titleData.add("综合指数<Small><Small/><Small><Small/>-" + lastt);
            titleData.add("PM<Small><Small/><Small>2.5<Small/>-" + lastt);
            titleData.add("PM<Small><Small/><Small>10<Small/>-" + lastt);
            titleData.add("SO<Small><Small/><Small>2<Small/>-" + lastt);
            titleData.add("NO<Small><Small/><Small>2<Small/>-" + lastt);
            titleData.add("CO<Small><Small/><Small><Small/>-" + lastt);
            titleData.add("O<Small><Small/><Small>38<Small/>-" + lastt);
            titleData.add("优良天数-" + lastt);
        }
    }

    private void initView() {
        ll_time_start_end = (LinearLayout) findViewById(R.id.ll_time_start_end);
        tv_time_start = (TextView) findViewById(R.id.tv_time_start);
        tv_time_end = (TextView) findViewById(R.id.tv_time_end);

        tv_time_start.setOnClickListener(this);
        tv_time_end.setOnClickListener(this);

        // The right title button serves two uses. In a 168 area it flips all168 and re-renders
        // from the stored response without a new request; otherwise it opens the custom city
        // picker.
        titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();

                if (tv_areatype.getText().toString().contains("168")) {
                    if (all168) {
                        all168 = false;
                        // The button shows the mode that the next tap switches to.
                        titleBar.setRightTextViewText("全部");
                    } else {
                        all168 = true;
                        titleBar.setRightTextViewText("省内");
                    }
                    // Reuses cityRankBean, so this needs a rank response to have arrived.
                    initData();
                } else {//自定义
                    showshaixuanpop(titleBar);
                }
            }
        });


        vhTableView = (VHTableView) $(R.id.vhtv_city);
        tv_areatype = (TextView) $(R.id.tv_areatype);
        tv_areatype.setOnClickListener(this);
        // Starting label. The "168" and "自定义" checks elsewhere read this text, so the default area
        // starts with neither.
        tv_areatype.setText("全省");


        tv_pmtype = (TextView) $(R.id.tv_pmtype);
        tv_pmtype.setOnClickListener(this);


        tv_timeshow = (TextView) $(R.id.tv_timeshow);
        tv_timeshow.setOnClickListener(this);
        // Realtime is the starting mode and has no selectable time. The label shows the current
        // HH:mm, characters 11-16 of DateTool.getallTime().
        tv_timeshow.setClickable(false);
        tv_timeshow.setText(DateTool.getallTime().substring(11, 16));


        // The adapter keeps the titleData and contentdata references, which is why later code
        // refills those lists in place.
        adapter = new VHTableDBAdapter(this, titleData, contentdata, dateType, clickindex, orderby, this, areatype);

        // The first flag is true only for area "710006"; initData makes the same choice when it
        // rebuilds the adapter.
        if (areatype.equals("710006")) {
            vhTableView.setAdapter(adapter, true, false);//初始化数据
        } else {
            vhTableView.setAdapter(adapter, false, false);//初始化数据
        }


        // This is the screen's own search field. showshaixuanpop later points et_search at the
        // popup's field, while this watcher stays on the first one.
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
                // Debounce: every edit cancels any pending message 1 and, for non-empty text,
                // schedules a new one a second later, so search() runs once typing pauses.
                // Clearing the field cancels without searching.
                searchkey = s.toString();
                myhandler.removeMessages(1);

                if (!TextUtils.isEmpty(s))
                    myhandler.sendEmptyMessageDelayed(1, 1000);
            }
        });
    }

    /**
     * Fills the area dropdown. On a non-success code, jumptologin gets the code and the message.
     */
    private void getCityList() {
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getCityListdata(map), new ApiCallback<MapCityListBean>() {
            @Override
            public void onSuccess(MapCityListBean data) {
                if (data.getCode().equals(Config.SUCCCODE)) {

                    // Placed first, so the first dropdown entry always means the whole province
                    // and carries an empty code.
                    allcitysshow.add(0, new MapCityListBean.DataBean("全省", ""));
                    allcitysshow.addAll(data.getData());

                } else {
                    jumptologin(data.getCode(), data.getMsg());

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

    Myhandler myhandler;

    /**
     * Runs search() for any message; in this class only message 1, posted by the text watcher, is
     * sent.
     */
    class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            search();
            super.handleMessage(msg);
        }
    }

    /**
     * Scrolls the table to the first response row whose cityname contains searchkey. With no match
     * the index stays 0 and the table scrolls to the top. The index counts rows in cityRankBean's
     * data, not in the filtered contentdata.
     */
    private void search() {
        hideKeyBoard();
        if (cityRankBean == null) {
            return;
        }
        int index = 0;
        for (int i = 0; i < cityRankBean.getData().size(); i++) {
            if ((cityRankBean.getData().get(i).getCityname().contains(searchkey))) {
                index = i;
                break;
            }
        }
        vhTableView.scrollto(index);
    }

    CustomDatePicker customDatePicker;
    /**
     * Time sent as the time parameter. It is empty for realtime and yyyy-MM-dd for today, nowday,
     * month (day 01) and quarter (first day of the quarter). For year it is yyyy; custom sends
     * starttime and endtime instead.
     */
    String cstime;
    String starttime;
    String endtime;
    /**
     * Set by the start and end field taps, so the shared picker callback knows which one to fill.
     */
    boolean isstart;

    /**
     * Creates the one date picker used by every mode. Its callback reads dateType at the moment of
     * choice to decide how to cut the chosen value, which has the form yyyy-MM-dd HH:mm. cstime
     * starts empty, so realtime sends no time.
     */
    private void initTimer() {
        cstime = "";
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                switch (dateType) {
                    case "realtime"://实时数据
                        break;
                    // Year and month change the comparison year in the headers. They rebuild
                    // titles and set changetype, so initData installs a new adapter.
                    case "year"://年数据
                        cstime = time.substring(0, 4);
                        tv_timeshow.setText(time.substring(0, 4));
                        changetype = true;
                        initListTitle();
                        break;
                    case "quarter"://季度
                        // The quarter name maps to its first month, e.g. a choice containing "三季度"
                        // gives the chosen year plus "-07-01". The label becomes the text after
                        // "年".
                        if (time.contains("一季度")) {
                            cstime = time.substring(0, 4) + "-01-01";
                        } else if (time.contains("二季度")) {
                            cstime = time.substring(0, 4) + "-04-01";
                        } else if (time.contains("三季度")) {
                            cstime = time.substring(0, 4) + "-07-01";
                        } else if (time.contains("四季度")) {
                            cstime = time.substring(0, 4) + "-10-01";
                        }

                        tv_timeshow.setText(time.split("年")[1]);
                        break;
                    case "month"://月数据
                        cstime = time.substring(0, 10);
                        tv_timeshow.setText(time.substring(0, 7));
                        changetype = true;
                        initListTitle();
                        break;
                    case "today"://日数据
                        // Day mode leaves titles alone; initData's own initListTitle call
                        // recomputes the year from the new cstime.
                        cstime = time.substring(0, 10);
                        tv_timeshow.setText(time.substring(0, 10));
                        break;
                    case "nowday"://今日累计
                        break;
                    case "custom"://自定义
                        if (isstart) {
                            starttime = time.substring(0, 10);
                            tv_time_start.setText(starttime);
                        } else {
                            endtime = time.substring(0, 10);
                            tv_time_end.setText(endtime);
                        }
                        break;
                }
                // A request follows every pick, including realtime and nowday, where nothing
                // changed.
                getdata();
            }
        }, "2000-01-01 01:01", DateTool.getallTime());
        customDatePicker.setIsLoop(true);
    }

    @Override
    public void titleClick(int pos, String vsl) {
        LogUtils.log(pos + vsl);
        switch (vsl) {
            case "PM2.5":
                sort = "pm25";
                break;
            case "PM10":
                sort = "pm10";
                break;
            case "AQI":
                sort = "aqi";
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
            // Both spellings map to the same key.
            case "O38":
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

        if (pos == clickindex) {
            if (orderby.equals("desc"))
                orderby = "asc";
            else orderby = "desc";
        } else {
            clickindex = pos;
            orderby = "desc";
        }

        // Sorting is done by the server; the table shows the order that comes back.
        getdata();
    }

    /**
     * Turns cityRankBean into table rows in contentdata and refreshes the table. Titles are
     * rebuilt first so that header and cell counts follow the current dateType and areatype. Each
     * row holds rank, one or two name cells, the values of the mode and finally the city code. For
     * example, a realtime row in a one-name area has 12 entries with the code at index 11, and a
     * periodic row has 11 with the code at index 10.
     */
    private void initData() {
        initListTitle();
        contentdata.clear();
        sns.clear();
        for (int i = 0; i < cityRankBean.getData().size(); i++) {
            // The name filter applies only when the area label contains "168" and all168 is false;
            // every other case takes the unfiltered branch.
            if (tv_areatype.getText().toString().contains("168") && !all168) {
                CityRankBean.DataBean dataBean = cityRankBean.getData().get(i);
                String cname = dataBean.getCityname();
                // Fixed name list matched by exact equality; a response name spelled any other way
                // is dropped.
                if (
                        cname.equals("廊坊市")
                                || cname.equals("唐山市")
                                || cname.equals("承德市")
                                || cname.equals("沧州市")
                                || cname.equals("邯郸市")
                                || cname.equals("雄安新区")
                                || cname.equals("辛集市")
                                || cname.equals("邢台市")
                                || cname.equals("衡水市")
                                || cname.equals("张家口市")
                                || cname.equals("保定市")
                                || cname.equals("秦皇岛市")
                                || cname.equals("定州市")
                                || cname.equals("石家庄市")
                ) {
                    ArrayList<String> list = new ArrayList<>();
                    // Added together with its row, so positions in sns and contentdata match.
                    sns.add(dataBean);

                    if (dateType.equals("realtime"))
                    {
                        list.add(dataBean.getRank());
                        if (areatype.equals("710006")) {
                            list.add(dataBean.getCityname());
                            list.add(dataBean.getParentname());
                        } else {
                            list.add(dataBean.getCityname());
                        }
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
                        if (areatype.equals("710006")) {
                            list.add(dataBean.getCityname());
                            list.add(dataBean.getParentname());
                        } else {
                            list.add(dataBean.getCityname());
                        }
                        list.add(dataBean.getAirindex());
                        list.add(dataBean.getAqi());
                        list.add(dataBean.getPm25());
                        list.add(dataBean.getPm10());
                        list.add(dataBean.getSo2());
                        list.add(dataBean.getNo2());
                        list.add(dataBean.getCo());
                        list.add(dataBean.getO3h8());
                        list.add(dataBean.getPripollute());
                    } else {
                        // Each comparison cell is "current,last-year,rate%", with "-" for a blank
                        // part. For example, current "4.5", last "5.0" and rate "-10" give
                        // "4.5,5.0,-10%".
                        list.add(dataBean.getRank());

                        if (areatype.equals("710006")) {
                            // In this branch the name and the parent share one cell, as HTML with
                            // the parent in small text.
                            list.add(dataBean.getCityname() + "<br /><small>" + dataBean.getParentname() + "</small>");
                        } else {
                            list.add(dataBean.getCityname());
                        }
                        //本期值,同期值,变化率
                        list.add(gettext(dataBean.getAirindex()) + "," + gettext(dataBean.getLastairindex()) + "," + gettextbfh(dataBean.getAirindex_rate()));
                        list.add(gettext(dataBean.getPm25()) + "," + gettext(dataBean.getLastpm25()) + "," + gettextbfh(dataBean.getPm25_rate()));
                        list.add(gettext(dataBean.getPm10()) + "," + gettext(dataBean.getLastpm10()) + "," + gettextbfh(dataBean.getPm10_rate()));
                        list.add(gettext(dataBean.getSo2()) + "," + gettext(dataBean.getLastso2()) + "," + gettextbfh(dataBean.getSo2_rate()));
                        list.add(gettext(dataBean.getNo2()) + "," + gettext(dataBean.getLastno2()) + "," + gettextbfh(dataBean.getNo2_rate()));
                        list.add(gettext(dataBean.getCo()) + "," + gettext(dataBean.getLastco()) + "," + gettextbfh(dataBean.getCo_rate()));
                        list.add(gettext(dataBean.getO3()) + "," + gettext(dataBean.getLasto3()) + "," + gettextbfh(dataBean.getO3_rate()));
                        list.add(gettext(dataBean.getYlt()) + "," + gettext(dataBean.getLastylt()) + "," + gettextbfh(dataBean.getYlday_rate()));

                    }

                    // The code is appended after the values; itemClick reads it at index 10 or 11
                    // depending on dateType.
                    list.add(dataBean.getCitycode());
                    contentdata.add(list);
                }
            } else {//全部

                CityRankBean.DataBean dataBean = cityRankBean.getData().get(i);
                ArrayList<String> list = new ArrayList<>();
                if (dateType.equals("realtime"))
                {
                    list.add(dataBean.getRank());

                    if (areatype.equals("710006")) {
                        list.add(dataBean.getCityname());
                        list.add(dataBean.getParentname());
                    } else {
                        list.add(dataBean.getCityname());
                    }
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

                    if (areatype.equals("710006")) {
                        list.add(dataBean.getCityname());
                        list.add(dataBean.getParentname());
                    } else {
                        list.add(dataBean.getCityname());
                    }
                    list.add(dataBean.getAirindex());
                    list.add(dataBean.getAqi());
                    list.add(dataBean.getPm25());
                    list.add(dataBean.getPm10());
                    list.add(dataBean.getSo2());
                    list.add(dataBean.getNo2());
                    list.add(dataBean.getCo());
                    list.add(dataBean.getO3h8());
                    // Here the primary pollutant goes through XiabiaoUtil.getxb and toString(),
                    // while the realtime cells and the filtered branch pass it as is.
                    list.add(XiabiaoUtil.getxb(dataBean.getPripollute()).toString());
                } else {
                    list.add(dataBean.getRank());

                    if (areatype.equals("710006")) {
                        list.add(dataBean.getCityname());
                        list.add(dataBean.getParentname());
                    } else {
                        list.add(dataBean.getCityname());
                    }
                    //本期值,同期值,变化率
                    list.add(gettext(dataBean.getAirindex()) + "," + gettext(dataBean.getLastairindex()) + "," + gettextbfh(dataBean.getAirindex_rate()));
                    list.add(gettext(dataBean.getPm25()) + "," + gettext(dataBean.getLastpm25()) + "," + gettextbfh(dataBean.getPm25_rate()));
                    list.add(gettext(dataBean.getPm10()) + "," + gettext(dataBean.getLastpm10()) + "," + gettextbfh(dataBean.getPm10_rate()));
                    list.add(gettext(dataBean.getSo2()) + "," + gettext(dataBean.getLastso2()) + "," + gettextbfh(dataBean.getSo2_rate()));
                    list.add(gettext(dataBean.getNo2()) + "," + gettext(dataBean.getLastno2()) + "," + gettextbfh(dataBean.getNo2_rate()));
                    list.add(gettext(dataBean.getCo()) + "," + gettext(dataBean.getLastco()) + "," + gettextbfh(dataBean.getCo_rate()));
                    list.add(gettext(dataBean.getO3()) + "," + gettext(dataBean.getLasto3()) + "," + gettextbfh(dataBean.getO3_rate()));
                    list.add(gettext(dataBean.getYlt()) + "," + gettext(dataBean.getLastylt()) + "," + gettextbfh(dataBean.getYlday_rate()));


                }

                list.add(dataBean.getCitycode());
                contentdata.add(list);
            }
        }

        // A new adapter is made when changetype is set: on the first load, since it starts true,
        // or after the area or time type changed. Otherwise upData refreshes the existing adapter
        // over the same lists, with the current sort column and order.
        if (changetype) {
            changetype = false;
            adapter = new VHTableDBAdapter(this, titleData, contentdata, dateType, clickindex, orderby, this, areatype);
            if (areatype.equals("710006")) {
                vhTableView.setAdapter(adapter, true, false);//初始化数据
            } else {
                vhTableView.setAdapter(adapter, false, false);//初始化数据
            }
        } else
            vhTableView.upData(adapter, clickindex, orderby, areatype);

    }


    /**
     * Cell text for a change rate: a blank value becomes "-", and anything else gets "%" appended,
     * e.g. "12.5" gives "12.5%".
     */
    private String gettextbfh(String data) {
        if (TextUtils.isEmpty(data)) {
            return "-";
        }
        return data + "%";
    }


    /**
     * A blank (null or empty) value becomes "-", so a cell always has text.
     */
    private String gettext(String data) {
        if (TextUtils.isEmpty(data)) {
            return "-";
        }
        return data;
    }

    /**
     * Builds a signed percent change of b1 against b2. The result is a "-" when b1 is smaller,
     * then |b1-b2|*100/b2 passed to NumberUtil.format2 with 2, then "%". For 110 against 100 the
     * amount is 10 with no sign; for 90 against 100 it is 10 with "-". Blank or unparsable input
     * gives "-".
     */
    private String getbhl(String b1, String b2) {
        String aa = "";

        try {
            boolean isb1big;
            // The sign is worked out on its own first. A parse failure here leaves it empty, and
            // the checks below then decide the result.
            if (Double.parseDouble(b1) >= Double.parseDouble(b2)) {
                isb1big = true;
            } else {
                isb1big = false;
            }
            aa = isb1big ? "" : "-";
        } catch (Exception e) {

        }

        if (TextUtils.isEmpty(b1) || TextUtils.isEmpty(b2)) {
            return "-";
        }

        try {
            return aa + NumberUtil.format2(Math.abs((Double.parseDouble(b1) - Double.parseDouble(b2)) * 100.0 / Double.parseDouble(b2)), 2) + "%";
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Sends the rank request built from the shared state and draws the answer through initData.
     * The progress dialog shown here is closed in onFinish, or directly on the early return.
     */
    private void getdata() {
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();

        // For the custom list the chosen codes are joined with commas; the five defaults give
        // "13010000,13020000,13040000,13060000,13050000".
        if (iszdy) {
            if (areatype.equals("711111")) {
                String cids = "";
                for (int i = 0; i < addstations.size(); i++) {
                    if (i == 0) {
                        cids = addstations.get(i).getCITYCODE();
                    } else {
                        cids = cids + "," + addstations.get(i).getCITYCODE();
                    }
                }
                // With nothing chosen, no request is made; the table is drawn again from the
                // previous response.
                if (TextUtils.isEmpty(cids)) {
                    dismissProgressDialog();
                    initData();
                    return;
                }
                map.put("cityCodes", cids);
            }
        }
        // parentcode is empty when the whole province is meant.
        map.put("parentcode", parentcode);
        map.put("citytype", areatype);
        map.put("sort", sort);
        map.put("ranktype", dateType);
        map.put("isdesc", orderby);

        // Custom ranges send both ends and an empty time; every other mode sends cstime.
        if (dateType.equals("custom")) {
            map.put("starttime", starttime);
            map.put("endtime", endtime);
            map.put("time", "");

        } else {
            map.put("time", cstime);
        }

        addSubscription(apiStores.getCityRankdata(map), new ApiCallback<CityRankBean>() {
            @Override
            public void onSuccess(CityRankBean data) {
                if (data.getCode().equals(Config.SUCCCODE)) {
                    cityRankBean = data;
                    // In realtime the label shows the data's own collection time: characters 11-16
                    // (HH:mm) of the first row's collecttime. An empty list or a short value shows
                    // "--".
                    if (dateType.equals("realtime")) {
                        try {
                            tv_timeshow.setText(cityRankBean.getData().get(0).getCollecttime().substring(11, 16));
                        } catch (Exception e) {
                            tv_timeshow.setText("--");
                        }
                    }

                    initData();
                } else {
                    // A non-success code goes to jumptologin together with the message.
                    jumptologin(data.getCode(), data.getMsg());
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

    @Override
    public void itemClick(int pos) {
        //跳转
        if (all168) {
            startActivity(new Intent(this
                    , CityDetailActivity.class)
                    .putExtra("citycode", cityRankBean.getData().get(pos).getCitycode())
                    .putExtra("cityname", cityRankBean.getData().get(pos).getCityname())
            );
        } else {//全部
            ArrayList<String> mlist;
            mlist = contentdata.get(pos);
            String cityname = mlist.get(1);
            String selectcode = "";
            switch (dateType) {
                case "custom":
                case "month":
                case "year":
                    selectcode = contentdata.get(pos).get(10);
                    break;
                case "nowday":
                case "realtime":
                case "today":
                    selectcode = contentdata.get(pos).get(11);

                    break;
            }
            startActivity(new Intent(this
                    , CityDetailActivity.class)
                    .putExtra("citycode", selectcode)
                    .putExtra("cityname", cityname)
            );
        }
    }

    private PopupWindow type2Window;

    /**
     * Shows the six period choices; the list position, not the text, picks dateType. Every choice
     * sets changetype, since the header set differs between modes. It then resets the time inputs
     * for that mode and asks for data. The popup is rebuilt on each call.
     */
    private void showtype2pop(View v) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflater.inflate(R.layout.pop_citypmtype1select, null);
        ListView lv_selecttype1 = (ListView) mView.findViewById(R.id.lv_citytypeselect);
        List<String> alisttype = new ArrayList<>();
        alisttype.add("实时数据");
        alisttype.add("今日累计");
        alisttype.add("日数据");
        alisttype.add("月数据");
        alisttype.add("年数据");
        alisttype.add("自定义");

        DropDownAdapter dropDownAdapter = new DropDownAdapter(this, alisttype);
        lv_selecttype1.setAdapter(dropDownAdapter);

        lv_selecttype1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_pmtype.setText(dropDownAdapter.getItem(position));
                // Made clickable by default; realtime and nowday turn it off again, since they
                // have no selectable time.
                tv_timeshow.setClickable(true);
                changetype = true;

                switch (position) {
                    case 0://实时
                        dateType = "realtime";
                        ll_time_start_end.setVisibility(View.GONE);
                        tv_timeshow.setClickable(false);
                        tv_timeshow.setText(DateTool.getallTime().substring(11, 16));
                        cstime = "";
                        getdata();
                        break;
                    case 1://今日累计
                        dateType = "nowday";
                        ll_time_start_end.setVisibility(View.GONE);
                        cstime = DateTool.getallTime().substring(0, 10);
                        tv_timeshow.setClickable(false);
                        tv_timeshow.setText(DateTool.getallTime().substring(0, 10));
                        getdata();
                        break;
                    case 2://日数据
                        // In a 168 area with Config.isshowryn off, daily data is offered as a
                        // custom range from seven days back to yesterday, not as a single day.
                        if (tv_areatype.getText().toString().contains("168")) {
                            if (Config.isshowryn) {
                                dateType = "today";
                                ll_time_start_end.setVisibility(View.GONE);

                                // Daily mode starts on yesterday.
                                cstime = DateTool.getYesterDay().substring(0, 10);
                                customDatePicker.setjidushow(false, 0);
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
                                customDatePicker.setjidushow(false, 0);
                                customDatePicker.showSpecificTime(3);
                                getdata();

                            }
                        } else {
                            dateType = "today";
                            ll_time_start_end.setVisibility(View.GONE);
                            cstime = DateTool.getYesterDay().substring(0, 10);
                            customDatePicker.setjidushow(false, 0);
                            customDatePicker.showSpecificTime(3);
                            tv_timeshow.setText(DateTool.getYesterDay().substring(0, 10));
                            getdata();

                        }
                        break;
                    case 3://月数据
                        dateType = "month";
                        ll_time_start_end.setVisibility(View.GONE);
                        // On the first day of a month, month mode starts on the previous month,
                        // where yesterday falls; otherwise it starts on the current month. Day 01
                        // is always used, e.g. the 15th of a month gives that month's "-01". The
                        // "-01-01" case is also caught by the endsWith check below.
                        if (DateTool.getallTime().substring(0, 10).contains("-01-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 7) + "-01";
                        } else {
                            if (DateTool.getallTime().substring(0, 10).endsWith("-01")) {
                                cstime = DateTool.getBeforDay(1).substring(0, 7) + "-01";
                            } else {
                                cstime = DateTool.getallTime().substring(0, 7) + "-01";
                            }
                        }
                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(2);
                        tv_timeshow.setText(cstime.substring(0, 7));
                        getdata();
                        break;
                    case 4://年数据
                        dateType = "year";
                        ll_time_start_end.setVisibility(View.GONE);
                        // On the first day of the year, year mode starts on the previous year.
                        if (DateTool.getallTime().substring(0, 10).contains("-01-01"))
                            cstime = DateTool.getBeforDay(1).substring(0, 4);
                        else
                            cstime = DateTool.getallTime().substring(0, 4);
                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(1);
                        tv_timeshow.setText(cstime);
                        getdata();
                        break;
                    case 5://自定义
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
        // The background drawable, together with setOutsideTouchable, lets outside touches close
        // the window on older Android versions.
        type2Window = new PopupWindow(mView, AppUtil.dip2px(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        type2Window.setFocusable(true);
        type2Window.setTouchable(true);
        type2Window.setOutsideTouchable(true);

        type2Window.showAsDropDown(v);
    }


    /**
     * Starts true so the first initData installs a fresh adapter. It is set whenever the column
     * layout may change and cleared by initData after the rebuild.
     */
    boolean changetype=true;
    private PopupWindow type1Window;

    /**
     * Name of the last chosen area catalogue entry.
     */
    String selectstring = "";

    /**
     * City code that limits the ranking to one city's sub-areas; empty means the whole province.
     */
    String parentcode = "";

    /**
     * Lets the user choose an area catalogue entry from pmAreaBean, so it needs getpmarea to have
     * succeeded. The entry's code becomes areatype and its name the area label, which then sets up
     * the right button. In a "168" area it becomes the 省内/全部 toggle, and day, month or year fall
     * back to realtime when Config.isshowryn is off. A "自定义" area turns on iszdy and shows 筛选; any
     * other area hides the button.
     */
    private void showtype1pop(View v) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflater.inflate(R.layout.pop_citypmtype1select, null);
        ListView lv_selecttype1 = (ListView) mView.findViewById(R.id.lv_citytypeselect);

        AreaTypeAdapter dropDownAdapter = new AreaTypeAdapter(this, pmAreaBean.getData());
        lv_selecttype1.setAdapter(dropDownAdapter);

        lv_selecttype1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PMAreaBean.DataBean dataBean = dropDownAdapter.getItem(position);
                areatype = dataBean.getAREACATALOGCODE();
                tv_areatype.setText(dataBean.getAREACATALOGNAME());
                selectstring = dataBean.getAREACATALOGNAME();

                if (tv_areatype.getText().toString().contains("168")) {
                    if (!Config.isshowryn) {
                        if (dateType.equals("today") || dateType.equals("month") || dateType.equals("year")) {
                            dateType = "realtime";
                            tv_timeshow.setClickable(false);
                            tv_timeshow.setText(DateTool.getallTime().substring(11, 16));
                            cstime = "";
                            tv_pmtype.setText("实时数据");
                        }

                    }
                    titleBar.setRightTextViewText(all168 ? "省内" : "全部");
                } else {
                    if (tv_areatype.getText().toString().contains("自定义")) {
                        iszdy = true;
                        titleBar.setRightTextViewText("筛选");
                    } else {
                        iszdy = false;
                        titleBar.setRightVisiabily(false);
                    }
                }

                // Column sets depend on areatype, so the adapter is rebuilt on the next render.
                changetype=true;
                initListTitle();

                tv_areatype.setText(selectstring);
                getdata();
                type1Window.dismiss();
            }
        });
        type1Window = new PopupWindow(mView, AppUtil.dip2px(this, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        type1Window.setBackgroundDrawable(new BitmapDrawable());
        type1Window.setFocusable(true);
        type1Window.setTouchable(true);
        type1Window.setOutsideTouchable(true);

        type1Window.showAsDropDown(v);
    }

    PMAreaBean pmAreaBean;

    /**
     * Loads the area catalogue. With no areatype the first entry is chosen; otherwise the label
     * takes the name of the matching code, the last match if codes repeat, and stays unchanged if
     * none matches. The right button is then set up from the label, and rank data is requested.
     */
    private void getpmarea() {
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getAreacataloglistdata(map), new ApiCallback<PMAreaBean>() {

            @Override
            public void onSuccess(PMAreaBean data) {
                if (data.getCode().equals(Config.SUCCCODE)) {
                    pmAreaBean = data;

                    if (TextUtils.isEmpty(areatype)) {
                        areatype = pmAreaBean.getData().get(0).getAREACATALOGCODE();
                        tv_areatype.setText(pmAreaBean.getData().get(0).getAREACATALOGNAME());
                    } else {
                        for (int i = 0; i < data.getData().size(); i++) {
                            if (areatype.equals(data.getData().get(i).getAREACATALOGCODE())) {
                                tv_areatype.setText(data.getData().get(i).getAREACATALOGNAME());
                            }
                        }

                    }

                    if (tv_areatype.getText().toString().contains("168")) {
                        titleBar.setRightTextViewText("省内");
                        LogUtils.log("right show");
                    }
                    if (tv_areatype.getText().toString().contains("自定义")) {
                        iszdy = true;
                        titleBar.setRightTextViewText("筛选");
                        LogUtils.log("right show");

                    }

                    getdata();

                } else {
                    jumptologin(data.getCode(), data.getMsg());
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


    List<ZDYCityListBean.DataBeanX.DataBean> zdysccitys;

    /**
     * Restores favourite cities from the JSON stored under "citysc". A TypeToken is needed because
     * Gson cannot learn the list's element type from the class alone. No stored value gives an
     * empty list.
     */
    private void initscshare() {
        String userstring = userpreferences.getString("citysc", "");
        if (TextUtils.isEmpty(userstring)) {
            zdysccitys = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<ZDYCityListBean.DataBeanX.DataBean>>() {
            }.getType();
            zdysccitys = new Gson().fromJson(userstring, type);
        }
    }

    List<ZDYCityListBean.DataBeanX.DataBean> selectcityscs;

    /**
     * Restores the last confirmed custom selection, stored under "selectcityspm", the same way;
     * the picker's confirm button writes it back.
     */
    private void initselectcitys() {
        String userstring = userpreferences.getString("selectcityspm", "");
        if (TextUtils.isEmpty(userstring)) {
            selectcityscs = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<ZDYCityListBean.DataBeanX.DataBean>>() {
            }.getType();
            selectcityscs = new Gson().fromJson(userstring, type);
        }
    }


    /**
     * Supplies five default cities when no selection was restored, so the custom list does not
     * start empty.
     */
    private void initnull() {
        if (addstations.size() == 0) {//默认选择
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("石家庄市", "13010000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("唐山市", "13020000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("邯郸市", "13040000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("保定市", "13060000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("邢台市", "13050000", true));
        }
    }

    /**
     * Loads the city groups for the picker. A "收藏" group built from the favourites goes first, so
     * the server groups start at index 1 and the search pool citys168 is the server's second
     * group, at index 2. The confirmed selection is then seeded from preferences or the defaults,
     * and the grid starts on the favourites. Finally the area catalogue is requested, which in
     * turn requests rank data.
     */
    private void getcitys() {
        HashMap<String, Object> map = new HashMap<>();

        addSubscription(apiStores.getcitys(map), new ApiCallback<ZDYCityListBean>() {
            @Override
            public void onSuccess(ZDYCityListBean data) {
                if (data.getCode().equals(Config.SUCCCODE)) {
                    allcitys.add(0, new ZDYCityListBean.DataBeanX("收藏", "收藏", zdysccitys));
                    allcitys.addAll(data.getData());
                    citys168.addAll(allcitys.get(2).getData());
                    addstations.addAll(selectcityscs);
                    initnull();

                    allstations.addAll(zdysccitys);
                    getpmarea();
                } else {
                    jumptologin(data.getCode(), data.getMsg());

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
     * Dropdown of the province's cities. A choice sets parentcode and the area label, then asks
     * for data again. The "全省" entry has an empty code and so clears the city limit. The 168 and
     * 自定义 checks read this same label, so a city name here ends both for those checks.
     */
    private void showcitylisttypepop(View v) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mLayoutInflater.inflate(R.layout.pop_citypmtype1select, null);
        ListView lv_selecttype1 = (ListView) mView.findViewById(R.id.lv_citytypeselect);

        CityAreaAdapter dropDownAdapter = new CityAreaAdapter(this, allcitysshow);
        lv_selecttype1.setAdapter(dropDownAdapter);

        lv_selecttype1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MapCityListBean.DataBean dataBean = dropDownAdapter.getItem(position);

                parentcode = dataBean.getCITYCODE();
                tv_areatype.setText(dataBean.getCITYNAME());
                getdata();
                citytypeWindow.dismiss();
            }
        });
        citytypeWindow = new PopupWindow(mView, AppUtil.dip2px(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        citytypeWindow.setBackgroundDrawable(new BitmapDrawable());
        citytypeWindow.setFocusable(true);
        citytypeWindow.setTouchable(true);
        citytypeWindow.setOutsideTouchable(true);

        citytypeWindow.showAsDropDown(v);
    }

    private PopupWindow citytypeWindow;

    /**
     * Dispatches taps from the selectors, the time fields and the popup's search button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_areatype) {//切换城市
            showcitylisttypepop(v);
        } else if (v.getId() == R.id.tv_pmtype) {//切换数据类型
            showtype2pop(v);
        } else if (v.getId() == R.id.tv_timeshow)//时间
        {

            // The picker opens on the shown value padded to a full date-time: a day label gets "
            // 10:00:00", a month label "-01 10:00:00" and a year label "-01-01 10:00:00". Other
            // modes open on the current time. Custom mode uses the start and end fields instead.
            if (!dateType.equals("custom")) {//自定义时由开始/结束时间选择
                if (dateType.equals("today")) {
                    customDatePicker.show(tv_timeshow.getText().toString() + " 10:00:00");
                } else if (dateType.equals("month")) {
                    customDatePicker.show(tv_timeshow.getText().toString() + "-01 10:00:00");//月拼01号
                } else if (dateType.equals("year")) {
                    customDatePicker.show(tv_timeshow.getText().toString() + "-01-01 10:00:00");
                } else
                    customDatePicker.show(DateTool.getallTime());
            }

        } else if (v.getId() == R.id.tv_time_start) {
            // isstart makes the picker callback write starttime rather than endtime.
            isstart = true;
            customDatePicker.show(tv_time_start.getText().toString() + " 10:00:00");
        } else if (v.getId() == R.id.tv_time_end) {
            isstart = false;
            customDatePicker.show(tv_time_end.getText().toString() + " 10:00:00");

        } else if (v.getId() == R.id.tv_submit) {
            popsearch();
        }
    }


    private PopupWindow shaixuanpop;

    LinearLayout ll_select;

    /**
     * Category index confirmed with the last selection; reset and outside taps go back to it.
     */
    int czindex;

    GridView gv_allshow;

    /**
     * Builds the custom city picker once and reuses it on later calls. Three selections are kept
     * apart: showstations is the working choice while the popup is open, addstations is the
     * confirmed one that getdata sends, and selectcityscs is its saved copy. Only the confirm
     * button copies working into confirmed. Closing by any route runs initpopshow, which resets
     * the working choice to the confirmed one, so edits that were not confirmed are dropped.
     */
    private void showshaixuanpop(View titleBarv) {
        if (shaixuanpop == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.pop_stationselect, null, false);

            TextView tv_popcancle = view.findViewById(R.id.tv_popcancle);
            ImageView iv_clean = view.findViewById(R.id.iv_clean);
            iv_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs after et_search has been reassigned below, so it clears the popup's
                    // search field.
                    et_search.setText("");
                }
            });
            view.findViewById(R.id.ll_station_type).setVisibility(View.GONE);
            tv_popcancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shaixuanpop.dismiss();
                }
            });
            TextView tv_popsure = view.findViewById(R.id.tv_popsure);
            tv_popsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At least one city must be chosen; otherwise the popup stays open.
                    if (showstations.size() == 0) {
                        toastShow("至少选择一个");

                        return;
                    }
                    // The shown category becomes the one restored on reset or on an outside tap.
                    czindex = selectindex;
                    addstations.clear();
                    addstations.addAll(showstations);
                    selectcityscs.clear();
                    selectcityscs.addAll(showstations);
                    // Saved so initselectcitys restores it on the next start.
                    SharePUtil.setObjectToShare(userpreferences, selectcityscs, "selectcityspm");

                    getdata();
                    shaixuanpop.dismiss();
                }
            });

            View v_nothing = view.findViewById(R.id.v_nothing);

            TextView tv_reset = view.findViewById(R.id.tv_reset);
            tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset drops the working edits and the search, and goes back to the confirmed
                    // cities and category.
                    et_search.setText("");
                    issearch = false;
                    showstations.clear();
                    selectindex = czindex;
                    try {
                        showstations.addAll(addstations);
                    } catch (Exception e) {

                    }
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    initHlist();
                    dropDownAdapter.setIndex(selectindex);
                    stationsCSGridAdapter.setlist(allstations, showstations);
                }
            });
            ListView lv_citynames = view.findViewById(R.id.lv_citynames);

            dropDownAdapter = new CitysCSAdapter(this, allcitys, selectindex);
            lv_citynames.setAdapter(dropDownAdapter);

            //左侧城市分类列表
            lv_citynames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Switching category leaves search mode and shows that group's cities; the
                    // working selection is not touched.
                    issearch = false;
                    selectindex = position;
                    dropDownAdapter.setIndex(selectindex);
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    stationsCSGridAdapter.setListItems(allstations);
                }
            });

            v_nothing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the empty area restores the confirmed category and closes the popup.
                    selectindex = czindex;
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());

                    shaixuanpop.dismiss();
                }
            });


            // From here on et_search is the popup's field, so the activity's clear and search code
            // works on it.
            et_search = view.findViewById(R.id.et_search);

            tv_submit = view.findViewById(R.id.tv_submit);
            tv_submit.setOnClickListener(this);

            ll_select = view.findViewById(R.id.ll_select);
            gv_allshow = view.findViewById(R.id.gv_allshow);

            // The working selection starts as a copy of the confirmed one.
            showstations.clear();
            showstations.addAll(addstations);
            initHlist();


            stationsCSGridAdapter = new CitysCSGridAdapter(this, allstations, showstations, new CitysCSGridAdapter.SCItemClickListener() {
                @Override
                public void scclick(ZDYCityListBean.DataBeanX.DataBean station, int pos) {
                    boolean iss = false;
                    int removepos = -1;
                    // Every entry is scanned, so with duplicate codes the last match is the one
                    // removed.
                    for (int i = 0; i < zdysccitys.size(); i++) {
                        if (zdysccitys.get(i).getCITYCODE().equals(station.getCITYCODE())) {
                            iss = true;
                            removepos = i;
                        }
                    }
                    if (iss) {
                        zdysccitys.remove(removepos);
                    } else {
                        zdysccitys.add(station);
                    }

                    SharePUtil.setObjectToShare(userpreferences, zdysccitys, "citysc");
                    if (issearch) {
                        popsearch();
                    } else {
                        if (selectindex == 0) {
                            allstations.remove(pos);
                        }
                        stationsCSGridAdapter.setlist(allstations, showstations);
                    }
                }
            });

            gv_allshow.setAdapter(stationsCSGridAdapter);

            gv_allshow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A grid tap toggles the city in the working selection by city code and
                    // refreshes the chip row. In search mode the item comes from searchstations;
                    // issearch is cleared here, but popsearch sets it again while the field still
                    // has text.
                    if (issearch) {
                        issearch = false;
                        boolean iss = false;
                        int removepos = 0;
                        for (int i = 0; i < showstations.size(); i++) {
                            if (showstations.get(i).getCITYCODE().equals(searchstations.get(position).getCITYCODE())) {
                                iss = true;
                                removepos = i;
                            }
                        }
                        if (iss) {
                            showstations.remove(removepos);
                        } else {
                            showstations.add(searchstations.get(position));
                        }
                        initHlist();

                        popsearch();
                    } else {
                        boolean iss = false;
                        int removepos = 0;
                        for (int i = 0; i < showstations.size(); i++) {
                            if (showstations.get(i).getCITYCODE().equals(allstations.get(position).getCITYCODE())) {
                                iss = true;
                                removepos = i;
                            }
                        }
                        if (iss) {
                            showstations.remove(removepos);
                        } else {
                            showstations.add(allstations.get(position));
                        }
                        initHlist();

                        stationsCSGridAdapter.setlist(allstations, showstations);
                    }
                }
            });


            shaixuanpop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            shaixuanpop.setBackgroundDrawable(new BitmapDrawable());
            shaixuanpop.setFocusable(true);
            shaixuanpop.setTouchable(true);
            shaixuanpop.setOutsideTouchable(true);

            // Every close, confirm included, resets the popup's working state.
            shaixuanpop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    initpopshow();
                }
            });

        }
        shaixuanpop.showAsDropDown(titleBarv);
    }

    CitysCSAdapter dropDownAdapter;
    CitysCSGridAdapter stationsCSGridAdapter;

    /**
     * Category shown in the picker; 0 is the favourites group.
     */
    int selectindex = 0;

    /**
     * Picker groups: favourites first, then the server groups.
     */
    List<ZDYCityListBean.DataBeanX> allcitys = new ArrayList<>();


    /**
     * Confirmed custom selection; getdata joins its codes for the request.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> addstations = new ArrayList<>();
    /**
     * Pool searched by popsearch: the cities of group 2 only.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> citys168 = new ArrayList<>();
    /**
     * Cities currently shown in the grid, copied from the chosen group.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> allstations = new ArrayList<>();
    /**
     * Working selection while the picker is open; the chip row and the grid marks follow it.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> showstations = new ArrayList<>();
    List<ZDYCityListBean.DataBeanX.DataBean> horshowstations = new ArrayList<>();


    /**
     * True while the grid shows search results instead of a group.
     */
    boolean issearch = false;

    List<ZDYCityListBean.DataBeanX.DataBean> searchstations = new ArrayList<>();

    /**
     * Rebuilds the row of selected-city chips from showstations. A chip tap removes its city by
     * the index captured when the chip was made. That index stays valid because the whole row is
     * rebuilt after every removal.
     */
    private void initHlist() {
        ll_select.removeAllViews();
        for (int i = 0; i < showstations.size(); i++) {
            TextView textView;
            View view = LayoutInflater.from(CityQXPMActivity.this).inflate(R.layout.item_addstationscsgrid, null);
            textView = (TextView) view.findViewById(R.id.tv_name);
            textView.setText(showstations.get(i).getCITYNAME());
            final int finali = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showstations.remove(finali);
                    initHlist();
                    stationsCSGridAdapter.setlist(allstations, showstations);
                }
            });
            ll_select.addView(view);
        }
    }


    /**
     * Runs when the popup closes: it clears the search, marks the shown category again and puts
     * the working selection back to the confirmed one.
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
     * Empty text shows the current group again. Otherwise the grid shows every citys168 city whose
     * name contains the text, so cities outside that group are never found.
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
}
