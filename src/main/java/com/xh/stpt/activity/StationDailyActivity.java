/*
 * Shows one station's air-quality calendar for a month, plus the selected day's readings and an
 * intraday bar chart for one pollutant. getData loads the month named by selectdata, then calls
 * initshow, initDialy and initMsg. initMsg sets clicktime and starts getBarData, and that reply is
 * drawn by initchar. onDateSelected reloads only when the year or month changes; otherwise it
 * reads the cached month by day index. The pollutant tabs in onClick change clicktype, recolor the
 * marks from the cached month and refetch the chart, with dialyMsgBean, clicktype, clicktime, the
 * select* fields and isnull shared among these callbacks.
 */
package com.xh.stpt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.StationBarBean;
import com.xh.stpt.base.net.netbean.StationDialyBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.util.XiabiaoUtil;
import com.xh.stpt.base.view.calendarview.Calendar;
import com.xh.stpt.base.view.calendarview.CalendarView;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * User input reaches this activity through onClick, for the month label, the today button and the
 * seven pollutant tabs, and through onDateSelected, for calendar selections.
 */
public class StationDailyActivity extends BaseActivity implements View.OnClickListener, CalendarView.OnDateSelectedListener {
    CalendarView mCalendarView;

    private CustomDatePicker customDatePicker;

    /**
     * Station id taken from the launching intent; both the month request and the bar-chart request
     * send it.
     */
    private String stationid = "";
    /**
     * Full "yyyy-MM-dd HH:mm:ss" timestamp, first set to now and then replaced by each picker
     * result. Its first seven characters form the month label, and onClick passes it to the picker
     * as the starting value.
     */
    private String time = "";

    BarChart bc_water_item;
    TextView tv_watertype_time;

    TextView tv_level1;
    TextView tv_level2;
    TextView tv_level3;
    TextView tv_level4;
    TextView tv_level5;
    TextView tv_level6;

    TextView tv_wrw1;
    TextView tv_wrw2;
    TextView tv_wrw3;
    TextView tv_wrw4;
    TextView tv_wrw5;
    TextView tv_wrw6;

    TextView tv_dialymsg_today;

    TextView tv_dialymsg_so2;
    TextView tv_dialymsg_no2;
    TextView tv_dialymsg_pm10;
    TextView tv_dialymsg_pm25;
    TextView tv_dialymsg_co;
    TextView tv_dialymsg_o3;
    TextView tv_dialymsg_aqi;
    TextView tv_dialymsg_wrw;
    TextView tv_aqi;
    TextView tv_pri;


    View tv_aqi_parent;

    LinearLayout ll_bg;

    private String lever = "--";
    /**
     * True when the last day tapped in the loaded month had no entry. Pollutant tabs then clear
     * the chart instead of requesting bars for the previous clicktime.
     */
    boolean isnull = false;

    LinearLayout llPm25;
    LinearLayout llPm10;
    LinearLayout llSo22;
    LinearLayout llNo22;
    LinearLayout llCo2;
    LinearLayout llO32;
    ImageView iv_tuli;


    /**
     * COLLECTTIME of the day last shown by initMsg(bean). getBarData sends it, so a day must have
     * been shown before any bar request means anything.
     */
    String clicktime = "";

    View view1;
    View view2;
    View view3;
    View view4;
    View view5;
    View view6;

    /**
     * Last successful month reply, null until the first one arrives. initDialy and onDateSelected
     * both read it, and each successful getData replaces it.
     */
    private StationDialyBean dialyMsgBean;
    /**
     * Marks handed to the calendar view; every initDialy call clears and rebuilds this same list.
     */
    private List<Calendar> schemes = new ArrayList<>();

    /**
     * Lower-case key of the active tab: aqi, pm25, pm10, so2, no2, co or o3. Upper-cased, it
     * becomes the bar request's channel, e.g. pm25 becomes PM25.
     */
    String clicktype = "aqi";
    /**
     * Text put on a day with no value when DateTool.compareDate against today returns false.
     */
    String mrtx = "--";

    private int[] colorArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stationdialy);
        titleBar.showTitle(getIntent().getStringExtra("stationname"));
        // Read before initView and getData, because every request built from here on sends
        // stationid.
        stationid = getIntent().getStringExtra("stationid");
        initView();
        // Runs with the selectdata set in initView. selectday is still 0 at this point, so unless
        // onDateSelected has already run, the reply's lookup at index -1 throws and the day panel
        // shows placeholders.
        getData();
        upMsg("站点日历");
    }

    /**
     * Binds views and listeners, seeds selectdata and time, scrolls the calendar and builds the
     * month picker. It must run before getData, which reads selectdata and needs mCalendarView.
     */
    protected void initView() {
        bc_water_item = $(R.id.bc_water_item);
        tv_level1 = $(R.id.tv_level1);
        tv_level2 = $(R.id.tv_level2);
        tv_level3 = $(R.id.tv_level3);
        tv_level4 = $(R.id.tv_level4);
        tv_level5 = $(R.id.tv_level5);
        tv_level6 = $(R.id.tv_level6);
        tv_wrw1 = $(R.id.tv_wrw1);
        tv_wrw2 = $(R.id.tv_wrw2);
        tv_wrw3 = $(R.id.tv_wrw3);
        tv_wrw4 = $(R.id.tv_wrw4);
        tv_wrw5 = $(R.id.tv_wrw5);
        tv_wrw6 = $(R.id.tv_wrw6);
        tv_watertype_time = $(R.id.tv_watertype_time);
        mCalendarView = $(R.id.calendarView);
        tv_dialymsg_today = $(R.id.tv_dialymsg_today);
        tv_dialymsg_so2 = $(R.id.tv_dialymsg_so2);
        tv_dialymsg_no2 = $(R.id.tv_dialymsg_no2);
        tv_dialymsg_pm10 = $(R.id.tv_dialymsg_pm10);
        tv_dialymsg_pm25 = $(R.id.tv_dialymsg_pm25);
        tv_dialymsg_co = $(R.id.tv_dialymsg_co);
        tv_dialymsg_o3 = $(R.id.tv_dialymsg_o3);
        tv_dialymsg_aqi = $(R.id.tv_dialymsg_aqi);
        tv_dialymsg_wrw = $(R.id.tv_dialymsg_wrw);
        tv_aqi = $(R.id.tv_aqi);
        tv_pri = $(R.id.tv_pri);

        tv_aqi_parent = $(R.id.tv_aqi_parent);
        tv_aqi_parent.setOnClickListener(this);

        llPm25 = $(R.id.ll_pm25);
        llPm25.setOnClickListener(this);

        llPm10 = $(R.id.ll_pm10);
        llPm10.setOnClickListener(this);

        llSo22 = $(R.id.ll_so2_2);
        llSo22.setOnClickListener(this);

        llNo22 = $(R.id.ll_no2_2);
        llNo22.setOnClickListener(this);

        llCo2 = $(R.id.ll_co_2);
        llCo2.setOnClickListener(this);

        llO32 = $(R.id.ll_o3_2);
        llO32.setOnClickListener(this);
        iv_tuli = $(R.id.iv_tuli);

        ll_bg = $(R.id.ll_bg);
        view1 = $(R.id.view_1);
        view2 = $(R.id.view_2);
        view3 = $(R.id.view_3);
        view4 = $(R.id.view_4);
        view5 = $(R.id.view_5);
        view6 = $(R.id.view_6);

        tv_watertype_time.setOnClickListener(this);
        tv_dialymsg_today.setOnClickListener(this);
        //初始化时间
        selectdata = DateTool.getYearAndMonth() + "-01";
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // substring(0, 7) of "yyyy-MM-dd HH:mm:ss" keeps "yyyy-MM".
        tv_watertype_time.setText(time.substring(0, 7));
        Date date = DateTool.fomatDate(DateTool.getYesterDay());
        try {
            // Year and month come from yesterday's java.util.Date, where getYear counts from 1900
            // and getMonth is 0-based, hence +1900 and +1. The day is the two characters at
            // positions 3–4 of DateTool.getMonthDay().
            mCalendarView.scrollToCalendar(date.getYear() + 1900, date.getMonth() + 1, Integer.parseInt(DateTool.getMonthDay().substring(3, 5)));
        } catch (NumberFormatException e) {
            // Reached only when those two characters do not parse as an integer.
            mCalendarView.scrollToCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDay() + 1);

        }
        // The picker's handler makes no request itself. It stores the picked time, relabels the
        // month and scrolls the calendar to day 1 of that month.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                StationDailyActivity.this.time = time;
                tv_watertype_time.setText(StationDailyActivity.this.time.substring(0, 7));
                // substring(0, 10) keeps "yyyy-MM-dd" for DateTool.fomatDate; only the year and
                // month of the result are used.
                Date date = DateTool.fomatDate(StationDailyActivity.this.time.substring(0, 10));
                mCalendarView.scrollToCalendar(date.getYear() + 1900, date.getMonth() + 1, 1);

            }
        }, "2000-01-01 00:00", time);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);
        customDatePicker.showday(false);
        tv_watertype_time.setOnClickListener(this);
        tv_dialymsg_today.setOnClickListener(this);
        // Registering here makes onDateSelected the path by which calendar selections load or show
        // data.
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnlyCurrentMode();
    }


    /**
     * Copies the month's six level counts and six primary-pollutant counts into the summary views.
     * It assumes dialyMsgBean holds a successful reply whose data, level and pollutant objects are
     * present.
     */
    private void initshow() {
        tv_level1.setText(dialyMsgBean.getData().getPollLevel().getYou());
        tv_level2.setText(dialyMsgBean.getData().getPollLevel().getLiang());
        tv_level3.setText(dialyMsgBean.getData().getPollLevel().getQd());
        tv_level4.setText(dialyMsgBean.getData().getPollLevel().getZd());
        tv_level5.setText(dialyMsgBean.getData().getPollLevel().getZd2());
        tv_level6.setText(dialyMsgBean.getData().getPollLevel().getYz());
        tv_wrw1.setText(dialyMsgBean.getData().getPripollutants().getPm25Count());
        tv_wrw2.setText(dialyMsgBean.getData().getPripollutants().getPm10Count());
        tv_wrw3.setText(dialyMsgBean.getData().getPripollutants().getSo2Count());
        tv_wrw4.setText(dialyMsgBean.getData().getPripollutants().getNo2Count());
        tv_wrw5.setText(dialyMsgBean.getData().getPripollutants().getCoCount());
        tv_wrw6.setText(dialyMsgBean.getData().getPripollutants().getO3Count());
    }

    String selectdata;

    /**
     * 获取日历
     */
    private void getData() {
        // Requests the whole month for the station, always on channel AQI. Each day entry carries
        // every pollutant value, so changing tabs recolors from this cached reply rather than
        // asking for the month again.
        Map<String, Object> map = new HashMap<>();
        map.put("month", selectdata);
        map.put("collecttime", selectdata);
        map.put("channel", "AQI");
        map.put("stationid", stationid);
        addSubscription(apiStores.getStationDialyMsgdata(map), new ApiCallback<StationDialyBean>() {
            @Override
            public void onSuccess(StationDialyBean model) {
                // A reply counts as successful only when its code equals Config.SUCCCODE. Any
                // other code is passed to jumptologin together with the server's message.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    dialyMsgBean = model;
                    // Old marks are cleared before initDialy sets the new month's. initDialy is
                    // given the current clicktype, so the active tab survives a month change.
                    mCalendarView.clearSchemeDate();
                    initshow();
                    initDialy(clicktype);
                    try {
                        // The calendar list is indexed by day of month, so day 15 reads entry 14.
                        // A missing data object, a list shorter than the day, or selectday 0
                        // throws, and the catch shows placeholders instead.
                        initMsg(dialyMsgBean.getData().getCalendarList().get(selectday - 1));
                    } catch (Exception e) {
                        initMsg();
                    }
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
                // The month shown did not load: the day shows the placeholders, and the next day
                // tapped asks for the month again.
                selectmonth = 0;
                initMsg();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Turns the bar-data entries into three parallel lists: value labels, x-axis labels and bar
     * colors, each at the same index as its entry. MyTools draws them with the upper-cased
     * channel.
     */
    private void initchar(StationBarBean bean) {
        ArrayList<String> xData = new ArrayList<>();
        ArrayList<String> xData2 = new ArrayList<>();
        ArrayList<Integer> yColor = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            xData.add(NumberUtil.subZeroAndDot(bean.getData().get(i).getValue()));
            try {
                // Characters 11–15 of a "yyyy-MM-dd HH:mm:ss" time are "HH:mm". A shorter string
                // throws, and the whole time text becomes the label.
                xData2.add(bean.getData().get(i).getTime().substring(11, 16));
            } catch (Exception e) {
                xData2.add(bean.getData().get(i).getTime());
            }
            // Level must be an integer string. Any other text makes parseInt throw
            // NumberFormatException, which this loop does not catch.
            yColor.add(getResources().getColor(ColorUtils.getColor(Integer.parseInt(bean.getData().get(i).getLevel()))));
        }
        MyTools.initTBarCharTotal(bc_water_item, xData2);

        MyTools.setAirBarCharDataClick(StationDailyActivity.this, bc_water_item, xData, yColor, xData2, clicktype.toUpperCase());
    }

    /**
     * 获取柱状图数据
     */
    private void getBarData() {
        // Fetches the active pollutant's series for the day in clicktime; the channel is clicktype
        // upper-cased, e.g. o3 becomes O3. A success reply is drawn by initchar.
        Map<String, Object> map = new HashMap<>();
        map.put("collecttime", clicktime);
        map.put("channel", clicktype.toUpperCase());
        map.put("stationid", stationid);
        addSubscription(apiStores.getStationBarData(map), new ApiCallback<StationBarBean>() {
            @Override
            public void onSuccess(StationBarBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    initchar(model);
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
     * Shows one day's readings. It first points clicktime at the day and starts the bar request,
     * then fills each reading, colors the AQI banner by level and colors the six swatches.
     */
    private void initMsg(StationDialyBean.DataBean.CalendarListBean bean) {

        clicktime = bean.getCOLLECTTIME();
        getBarData();

        // Each pollutant reading shows "--" when empty and otherwise passes through
        // NumberUtil.subZeroAndDot. The AQI value further down is shown exactly as received.
        if (!TextUtils.isEmpty(bean.getSO2())) {
            tv_dialymsg_so2.setText(NumberUtil.subZeroAndDot(bean.getSO2() + ""));
        } else {
            tv_dialymsg_so2.setText("--");
        }

        if (!TextUtils.isEmpty(bean.getNO2())) {
            tv_dialymsg_no2.setText(NumberUtil.subZeroAndDot(bean.getNO2() + ""));
        } else {
            tv_dialymsg_no2.setText("--");
        }

        if (!TextUtils.isEmpty(bean.getPM10())) {
            tv_dialymsg_pm10.setText(NumberUtil.subZeroAndDot(bean.getPM10() + ""));
        } else {
            tv_dialymsg_pm10.setText("--");
        }

        if (!TextUtils.isEmpty(bean.getPM25())) {
            tv_dialymsg_pm25.setText(NumberUtil.subZeroAndDot(bean.getPM25() + ""));
        } else {
            tv_dialymsg_pm25.setText("--");
        }
        if (!TextUtils.isEmpty(bean.getCO())) {
            tv_dialymsg_co.setText(NumberUtil.subZeroAndDot(bean.getCO() + ""));
        } else {
            tv_dialymsg_co.setText("--");
        }
        if (!TextUtils.isEmpty(bean.getO3())) {
            tv_dialymsg_o3.setText(NumberUtil.subZeroAndDot(bean.getO3() + ""));
        } else {
            tv_dialymsg_o3.setText("--");
        }

        if (!TextUtils.isEmpty(bean.getAQI())) {
            tv_dialymsg_aqi.setText(bean.getAQI());
        } else {
            tv_dialymsg_aqi.setText("--");
        }

        if (!TextUtils.isEmpty(bean.getPRIPOLLUTANTS())) {
            // The primary-pollutant text is passed through XiabiaoUtil.getxb before display.
            tv_dialymsg_wrw.setText(XiabiaoUtil.getxb(bean.getPRIPOLLUTANTS()));
        } else {
            tv_dialymsg_wrw.setText("--");
        }

        // An empty AQI_LEVEL gives the gray banner 0XFF929292. Otherwise the level reaches
        // getColor2, which accepts either a level name or its digit.
        if (TextUtils.isEmpty(bean.getAQI_LEVEL())) {
            tv_aqi.setText("AQI：--");
            tv_aqi_parent.setBackgroundColor(0XFF929292);
        } else {
            tv_aqi.setText("AQI：" + bean.getAQI_TYPE());
            tv_aqi_parent.setBackgroundColor(getColor2(bean.getAQI_LEVEL() + ""));
            // When the type text contains 优, 良 or 轻度, the banner texts use dark 0XFF3D3D3D. Every
            // other type uses white 0XFFFFFFFF.
            if (bean.getAQI_TYPE().contains("优") || bean.getAQI_TYPE().contains("良") || bean.getAQI_TYPE().contains("轻度")) {
                tv_aqi.setTextColor(0XFF3D3D3D);
                tv_dialymsg_aqi.setTextColor(0XFF3D3D3D);
                tv_dialymsg_wrw.setTextColor(0XFF3D3D3D);
                tv_pri.setTextColor(0XFF3D3D3D);

            } else {
                tv_aqi.setTextColor(0XFFFFFFFF);
                tv_dialymsg_aqi.setTextColor(0XFFFFFFFF);
                tv_dialymsg_wrw.setTextColor(0XFFFFFFFF);
                tv_pri.setTextColor(0XFFFFFFFF);

            }
        }

        // Swatches view1 to view6 stand for PM2.5, PM10, SO2, NO2, CO and O3, in that order. An
        // empty value gets color_929292; otherwise ColorUtils.getColor picks a resource from the
        // value string and the pollutant key.
        view1.setBackground(TextUtils.isEmpty(bean.getPM25()) ? getResources().getDrawable(R.color.color_929292) : getResources().getDrawable(ColorUtils.getColor(NumberUtil.subZeroAndDot(bean.getPM25()), "pm25")));
        view2.setBackground(TextUtils.isEmpty(bean.getPM10()) ? getResources().getDrawable(R.color.color_929292) : getResources().getDrawable(ColorUtils.getColor(NumberUtil.subZeroAndDot(bean.getPM10()), "pm10")));
        view3.setBackground(TextUtils.isEmpty(bean.getSO2()) ? getResources().getDrawable(R.color.color_929292) : getResources().getDrawable(ColorUtils.getColor(NumberUtil.subZeroAndDot(bean.getSO2()), "so2")));
        view4.setBackground(TextUtils.isEmpty(bean.getNO2()) ? getResources().getDrawable(R.color.color_929292) : getResources().getDrawable(ColorUtils.getColor(NumberUtil.subZeroAndDot(bean.getNO2()), "no2")));
        view5.setBackground(TextUtils.isEmpty(bean.getCO()) ? getResources().getDrawable(R.color.color_929292) : getResources().getDrawable(ColorUtils.getColor(NumberUtil.subZeroAndDot(bean.getCO()), "co")));
        view6.setBackground(TextUtils.isEmpty(bean.getO3()) ? getResources().getDrawable(R.color.color_929292) : getResources().getDrawable(ColorUtils.getColor(NumberUtil.subZeroAndDot(bean.getO3()), "o3")));

    }

    /**
     * Placeholder state of the day panel: every reading shows "--", the banner turns gray and the
     * chart is redrawn from empty lists so old bars disappear. It makes no request and leaves
     * clicktime unchanged.
     */
    private void initMsg() {
        tv_dialymsg_so2.setText("--");
        tv_dialymsg_no2.setText("--");
        tv_dialymsg_pm10.setText("--");
        tv_dialymsg_pm25.setText("--");
        tv_dialymsg_co.setText("--");
        tv_dialymsg_o3.setText("--");
        tv_dialymsg_aqi.setText("--");
        tv_dialymsg_wrw.setText("--");
        tv_aqi.setText("AQI：--");
        tv_aqi_parent.setBackgroundColor(0XFF929292);
        ArrayList<String> xData = new ArrayList<>();
        ArrayList<String> xData2 = new ArrayList<>();
        ArrayList<Integer> yColor = new ArrayList<>();
        MyTools.initTBarCharTotal(bc_water_item, xData2);
        MyTools.setAirBarCharDataClick(StationDailyActivity.this, bc_water_item, xData, yColor, xData2, clicktype.toUpperCase());
    }

    /**
     * Rebuilds one mark per calendar-list entry for the given pollutant type. It stores type in
     * clicktype before the null check, so a tab chosen before the month arrives is still used when
     * the reply arrives.
     */
    private void initDialy(String type) {
        schemes.clear();
        clicktype = type;
        // Before the month has loaded there are no marks; the reply draws them for clicktype.
        if (dialyMsgBean == null) {
            return;
        }
        for (int i = 0; i < dialyMsgBean.getData().getCalendarList().size(); i++) {
            Date date = DateTool.fomatDate(dialyMsgBean.getData().getCalendarList().get(i).getCOLLECTTIME());
            // Every case follows one pattern. An empty value gets a gray 0XFF929292 mark, left
            // blank when DateTool.compareDate with today returns true and given mrtx otherwise. A
            // present value is parsed as a double for ColorUtils.getColorRes and labelled
            // "NAME(value)", e.g. a PM2.5 value of 35 gives "PM2.5(35)". A type with no case adds
            // no mark, and non-numeric text throws NumberFormatException.
            switch (type) {
                case "pm25":
                    if (TextUtils.isEmpty(dialyMsgBean.getData().getCalendarList().get(i).getPM25())) {
                        if(DateTool.compareDate(dialyMsgBean.getData().getCalendarList().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay())){
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, ""));
                        }else {
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, mrtx));
                        }
                        break;
                    }
                    int lj = ColorUtils.getColorRes(this, Double.parseDouble(dialyMsgBean.getData().getCalendarList().get(i).getPM25() + ""), type);
                    schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), lj, "PM2.5(" + NumberUtil.subZeroAndDot(dialyMsgBean.getData().getCalendarList().get(i).getPM25() + "") + ")"));
                    break;
                case "pm10":
                    if (TextUtils.isEmpty(dialyMsgBean.getData().getCalendarList().get(i).getPM10())) {
                        if(DateTool.compareDate(dialyMsgBean.getData().getCalendarList().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay())){
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, ""));
                        }else {
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, mrtx));
                        }
                        break;
                    }
                    int ln = ColorUtils.getColorRes(this, Double.parseDouble(dialyMsgBean.getData().getCalendarList().get(i).getPM10() + ""), type);
                    schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), ln, "PM10(" + NumberUtil.subZeroAndDot(dialyMsgBean.getData().getCalendarList().get(i).getPM10() + "") + ")"));
                    break;
                case "so2":
                    if (TextUtils.isEmpty(dialyMsgBean.getData().getCalendarList().get(i).getSO2())) {
                        if(DateTool.compareDate(dialyMsgBean.getData().getCalendarList().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay())){
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, ""));
                        }else {
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, mrtx));
                        }
                        break;
                    }
                    int lx = ColorUtils.getColorRes(this, Double.parseDouble(dialyMsgBean.getData().getCalendarList().get(i).getSO2() + ""), type);
                    schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), lx, "SO2(" + NumberUtil.subZeroAndDot(dialyMsgBean.getData().getCalendarList().get(i).getSO2() + "") + ")"));
                    break;
                case "no2":
                    if (TextUtils.isEmpty(dialyMsgBean.getData().getCalendarList().get(i).getNO2())) {
                        if(DateTool.compareDate(dialyMsgBean.getData().getCalendarList().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay())){
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, ""));
                        }else {
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, mrtx));
                        }
                        break;
                    }

                    int lxd = ColorUtils.getColorRes(this, Double.parseDouble(dialyMsgBean.getData().getCalendarList().get(i).getNO2() + ""), type);
                    schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), lxd, "NO2(" + NumberUtil.subZeroAndDot(dialyMsgBean.getData().getCalendarList().get(i).getNO2() + "") + ")"));
                    break;
                case "co":
                    if (TextUtils.isEmpty(dialyMsgBean.getData().getCalendarList().get(i).getCO())) {
                        if(DateTool.compareDate(dialyMsgBean.getData().getCalendarList().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay())){
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, ""));
                        }else {
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, mrtx));
                        }
                        break;
                    }
                    int lco = ColorUtils.getColorRes(this, Double.parseDouble(dialyMsgBean.getData().getCalendarList().get(i).getCO() + ""), type);
                    schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), lco, "CO(" + NumberUtil.subZeroAndDot(dialyMsgBean.getData().getCalendarList().get(i).getCO() + "") + ")"));
                    break;
                case "o3":
                    if (TextUtils.isEmpty(dialyMsgBean.getData().getCalendarList().get(i).getO3())) {
                        if(DateTool.compareDate(dialyMsgBean.getData().getCalendarList().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay())){
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, ""));
                        }else {
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, mrtx));
                        }
                        break;
                    }
                    int lo3 = ColorUtils.getColorRes(this, Double.parseDouble(dialyMsgBean.getData().getCalendarList().get(i).getO3() + ""), type);
                    schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), lo3, "O3(" + NumberUtil.subZeroAndDot(dialyMsgBean.getData().getCalendarList().get(i).getO3() + "") + ")"));
                    break;
                case "aqi":
                    if (TextUtils.isEmpty(dialyMsgBean.getData().getCalendarList().get(i).getAQI())) {

                        if(DateTool.compareDate(dialyMsgBean.getData().getCalendarList().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay())){
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, ""));
                        }else {
                            schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), 0XFF929292, mrtx));
                        }                        break;
                    }
                    // AQI is parsed and labelled without NumberUtil.subZeroAndDot, so its label
                    // shows the text exactly as received.
                    int laqi = ColorUtils.getColorRes(this, Double.parseDouble(dialyMsgBean.getData().getCalendarList().get(i).getAQI()), type);
                    schemes.add(setSchemeCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate(), laqi, "AQI(" + dialyMsgBean.getData().getCalendarList().get(i).getAQI() + ")"));
                    break;
            }
        }
        // All marks for the month are handed to the calendar view in this single call after the
        // loop.
        mCalendarView.setSchemeDate(schemes);
    }

    /**
     * Builds one calendar mark. It expects the full year and a 1-based month, which is why callers
     * add 1900 and 1 to java.util.Date's getYear and getMonth; the color is the mark's own color
     * and the scheme is its text.
     */
    private Calendar setSchemeCalendar(int year, int month, int day, int color,
                                       String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(scheme);
        return calendar;
    }

    /**
     * Dispatches by view id. The month label opens the picker at the stored time, the today button
     * scrolls the calendar to the current day, and each pollutant tab switches clicktype and the
     * chart.
     */
    @Override
    public void onClick(View view) {


        if (view.getId() == R.id.tv_watertype_time) {
            customDatePicker.show(time);

        } else if (view.getId() == R.id.tv_dialymsg_today) {
            mCalendarView.scrollToCurrent();
        } else if (view.getId() == R.id.tv_aqi_parent) {
            // Each tab repeats one sequence. It recolors the marks for its key, then either clears
            // the chart when the last day had no entry or refetches bars for the same clicktime on
            // the new channel, and finally swaps the legend and backgrounds.
            initDialy("aqi");
            if (isnull) {
                initMsg();
            } else {
                getBarData();
            }
            // The AQI tab shows its selection through ll_bg. The other tabs set ll_bg transparent
            // and highlight their own layout instead.
            ll_bg.setBackground(getResources().getDrawable(R.mipmap.yiy2));
            iv_tuli.setImageResource(R.mipmap.tl_aqi_1);
            initbj();
        } else if (view.getId() == R.id.ll_pm25) {
            initDialy("pm25");
            if (isnull) {
                initMsg();
            } else {
                getBarData();
            }
            iv_tuli.setImageResource(R.mipmap.tl_pm25_1);
            ll_bg.setBackground(getResources().getDrawable(R.color.trans));
            // initbj clears all six tab backgrounds, so it must run before the chosen tab gets dy.
            // Calling it afterwards would erase the highlight.
            initbj();
            llPm25.setBackgroundResource(R.mipmap.dy);
        } else if (view.getId() == R.id.ll_pm10) {
            initDialy("pm10");
            if (isnull) {
                initMsg();
            } else {
                getBarData();
            }
            iv_tuli.setImageResource(R.mipmap.tl_pm10_1);
            ll_bg.setBackground(getResources().getDrawable(R.color.trans));
            initbj();
            llPm10.setBackgroundResource(R.mipmap.dy);

        } else if (view.getId() == R.id.ll_so2_2) {
            initDialy("so2");
            if (isnull) {
                initMsg();
            } else {
                getBarData();
            }
            iv_tuli.setImageResource(R.mipmap.tl_so2_8);
            ll_bg.setBackground(getResources().getDrawable(R.color.trans));
            initbj();
            llSo22.setBackgroundResource(R.mipmap.dy);
        } else if (view.getId() == R.id.ll_no2_2) {
            initDialy("no2");
            if (isnull) {
                initMsg();
            } else {
                getBarData();
            }
            iv_tuli.setImageResource(R.mipmap.tl_no2_8);
            ll_bg.setBackground(getResources().getDrawable(R.color.trans));
            initbj();
            llNo22.setBackgroundResource(R.mipmap.dy);
        } else if (view.getId() == R.id.ll_co_2) {
            initDialy("co");
            if (isnull) {
                initMsg();
            } else {
                getBarData();
            }
            iv_tuli.setImageResource(R.mipmap.tl_co_8);
            ll_bg.setBackground(getResources().getDrawable(R.color.trans));
            initbj();
            llCo2.setBackgroundResource(R.mipmap.dy);
        } else if (view.getId() == R.id.ll_o3_2) {
            initDialy("o3");
            if (isnull) {
                initMsg();
            } else {
                getBarData();
            }
            iv_tuli.setImageResource(R.mipmap.tl_o3_8);
            ll_bg.setBackground(getResources().getDrawable(R.color.trans));
            initbj();
            llO32.setBackgroundResource(R.mipmap.dy);
        }
    }

    /**
     * Keeps the selection in selectyear, selectmonth and selectday. The first call and any change
     * of year or month reload through getData, while a new day in the loaded month is read from
     * the cached list.
     */
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Months below 10 are zero-padded, so month 3 gives the label "…年03月" and selectdata
        // "…-03-01", matching the "-01" form that initView sets.
        if (calendar.getMonth() < 10) {
            tv_watertype_time.setText(calendar.getYear() + "年" + "0" + calendar.getMonth() + "月");
            selectdata = calendar.getYear() + "-0" + calendar.getMonth() + "-01";
        } else {
            tv_watertype_time.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
            selectdata = calendar.getYear() + "-" + calendar.getMonth() + "-01";
        }
        // The first selection always loads. getData's reply then reads the day recorded here.
        if (isfirst) {
            isfirst = false;
            selectyear = calendar.getYear();
            selectmonth = calendar.getMonth();
            selectday = calendar.getDay();
            getData();
        } else {
            // selectmonth is 0 before any load and after a failed one. Since no calendar month is
            // 0, this check then fails and the month is requested again.
            if (selectyear == calendar.getYear() && selectmonth == calendar.getMonth()) {
                selectyear = calendar.getYear();
                selectmonth = calendar.getMonth();
                selectday = calendar.getDay();

                try {
                    // Reset before the lookup, so a successful read clears an earlier miss before
                    // tabs consult it.
                    isnull = false;
                    initMsg(dialyMsgBean.getData().getCalendarList().get(selectday - 1));
                } catch (Exception e) {
                    // Reached when no month reply is cached or the day lies past the end of the
                    // list.
                    isnull = true;
                    initMsg();
                }
            } else {
                selectyear = calendar.getYear();
                selectmonth = calendar.getMonth();
                selectday = calendar.getDay();
                getData();
            }
        }
    }

    private boolean isfirst = true;

    /**
     * The calendar selection last applied. selectday is 1-based, so it reads list entry selectday
     * - 1.
     */
    private int selectyear;
    private int selectmonth;
    private int selectday;

    /**
     * Maps the level names 一级 to 六级 to colors with alpha 0x88. "0" and any other text give
     * translucent gray, and a null argument throws NullPointerException, as a switch on a String
     * does.
     */
    private int getColor(String lever) {
        switch (lever) {
            case "一级":
                return 0X887EFF00;
            case "二级":
                return 0X88FFFF00;
            case "三级":
                return 0X88FF8200;
            case "四级":
                return 0X88FF0000;
            case "五级":
                return 0X889D0A53;
            case "六级":
                return 0X887B0223;
            case "0":
                return 0X88929292;
        }
        return 0X88929292;
    }

    /**
     * Opaque versions of the same colors, accepting either the level name or its digit; "三级" and
     * "3" both give 0XFFFF8200. Unknown text gives 0XFF929292. initMsg passes AQI_LEVEL + "",
     * which is never null.
     */
    private int getColor2(String lever) {
        switch (lever) {
            case "一级":
                return 0XFF7EFF00;
            case "二级":
                return 0XFFFFFF00;
            case "三级":
                return 0XFFFF8200;
            case "四级":
                return 0XFFFF0000;
            case "五级":
                return 0XFF9D0A53;
            case "六级":
                return 0XFF7B0223;
            case "1":
                return 0XFF7EFF00;
            case "2":
                return 0XFFFFFF00;
            case "3":
                return 0XFFFF8200;
            case "4":
                return 0XFFFF0000;
            case "5":
                return 0XFF9D0A53;
            case "6":
                return 0XFF7B0223;
        }
        return 0XFF929292;
    }

    /**
     * Turns the level names 一级 to 六级 into the words 优, 良, 轻度, 中度, 重度 and 严重. The literal "null"
     * and any other text give "--".
     */
    private String getLever(String lever) {
        switch (lever) {
            case "一级":
                return "优";
            case "二级":
                return "良";
            case "三级":
                return "轻度";
            case "四级":
                return "中度";
            case "五级":
                return "重度";
            case "六级":
                return "严重";
            case "null":
                return "--";
        }
        return "--";
    }

    /**
     * Sets all six pollutant tab backgrounds to transparent, so that at most one tab is
     * highlighted after onClick sets dy on its choice.
     */
    private void initbj() {
        llPm25.setBackground(getResources().getDrawable(R.color.trans));
        llPm10.setBackground(getResources().getDrawable(R.color.trans));
        llSo22.setBackground(getResources().getDrawable(R.color.trans));
        llNo22.setBackground(getResources().getDrawable(R.color.trans));
        llCo2.setBackground(getResources().getDrawable(R.color.trans));
        llO32.setBackground(getResources().getDrawable(R.color.trans));
    }
}
