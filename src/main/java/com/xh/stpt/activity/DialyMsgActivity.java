/*
 * Shows one city's daily pollution readings as a month calendar, with a detail panel for the
 * selected day. initView wires the views, reads the city code from the launching intent and
 * scrolls the calendar. CalendarView reports each selection to onDateSelected, which fetches a
 * whole month through getData only when the year or month changes. A successful response is cached
 * in dialyMsgBean; initDialy then paints each day with the colour and label for the measure named
 * by clicktype, and initMsg fills the panel from the entry at index selectday-1. Clicking the AQI
 * header or a pollutant row re-runs initDialy on the cached month and moves the row highlight,
 * without a new request.
 */
package com.xh.stpt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.DialyMsgBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.DateTool;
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
 * Acts as the click listener for the header, arrows and pollutant rows and as the calendar's
 * date-selection listener, so all navigation runs through onClick and onDateSelected.
 */
public class DialyMsgActivity extends BaseActivity implements View.OnClickListener, CalendarView
        .OnDateSelectedListener {


    /**
     * Month picker built in initView with an upper bound of the moment the screen opened; its
     * handler scrolls the calendar to the first day of the chosen month.
     */
    private CustomDatePicker customDatePicker;
    /**
     * Current picker time string. It starts as now in "yyyy-MM-dd HH:mm:ss" form, so substring(0,
     * 7) gives the "yyyy-MM" header text and substring(0, 10) the date part the picker handler
     * parses.
     */
    private String time = "";
    TextView tv_watertype_time;
    CalendarView mCalendarView;
    TextView tv_dialymsg_today;
    ImageView iv_watertype_next;
    ImageView iv_watertype_pre;
    LinearLayout llSo22;
    LinearLayout llNo22;
    LinearLayout llPm25;
    LinearLayout llPm10;
    LinearLayout llCo2;
    LinearLayout llO32;
    /**
     * City code from the "citycode" intent extra, sent with every month request.
     */
    private String cityid;
    /**
     * Last successfully loaded month. It stays null until the first success, which initDialy
     * checks; in onDateSelected's same-month branch a null here makes the lookup throw, and the
     * catch blanks the panel.
     */
    private DialyMsgBean dialyMsgBean;
    TextView tv_dialymsg_so2;
    TextView tv_dialymsg_no2;
    TextView tv_dialymsg_pm10;
    TextView tv_dialymsg_pm25;
    TextView tv_dialymsg_co;
    TextView tv_dialymsg_o3;
    TextView tv_dialymsg_aqi;
    TextView tv_dialymsg_wrw;
    ImageView iv_tuli;
    private String lever = "--";
    LinearLayout ll_bg;
    /**
     * Reused scheme list that initDialy clears and refills on every call before handing it to the
     * calendar.
     */
    private List<Calendar> schemes = new ArrayList<>();
    private int[] colorArr;
    /**
     * Year, month and day of the last selection. onDateSelected compares year and month against
     * them to decide whether a request is needed, and selectday-1 indexes the month's data list.
     */
    private int selectyear,selectmonth,selectday;
    TextView tv_aqi;
    View tv_aqi_parent;
    TextView tv_pri;
    View view1;
    View view2;
    View view3;
    View view4;
    View view5;
    View view6;
    /**
     * Value sent as "date" in the request. onDateSelected sets it to the first of the selected
     * month, such as "Y-03-01" for March of year Y, while initView seeds it from
     * DateTool.getDate().
     */
    String selectdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialy_msg);
        initView();
        upMsg("城市日历");
    }

    protected void initView() {
        tv_watertype_time = (TextView) $(R.id.tv_watertype_time);
        mCalendarView = $(R.id.calendarView);
        tv_dialymsg_today = $(R.id.tv_dialymsg_today);
        iv_watertype_next = $(R.id.iv_watertype_next);
        iv_watertype_pre = $(R.id.iv_watertype_pre);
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
        iv_watertype_next.setOnClickListener(this);
        iv_watertype_pre.setOnClickListener(this);
        cityid = getIntent().getStringExtra("citycode");
        selectdata=DateTool.getDate();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        time = sdf.format(new Date());
        // The "yyyy-MM-dd HH:mm:ss" pattern keeps year and month in the first seven characters,
        // which gives the initial "yyyy-MM" header.
        tv_watertype_time.setText(time.substring(0, 7));
        // java.util.Date's getYear counts from 1900 and getMonth from 0, hence the +1900 and +1
        // before the values reach the calendar, which takes a full year and a 1-based month.
        Date date = DateTool.fomatDate(DateTool.getYesterDay());
        try {
            // The day comes from characters 3 and 4 of DateTool.getMonthDay(); if they are not a
            // number, the catch falls back to yesterday's own day of month.
            mCalendarView.scrollToCalendar(date.getYear() + 1900, date.getMonth() + 1,Integer.parseInt(DateTool.getMonthDay().substring(3, 5)));
        }catch (NumberFormatException e){
            mCalendarView.scrollToCalendar(date.getYear() + 1900, date.getMonth() + 1, date.getDate());
        }
        Log.e("getdata", "date.getDay():" + date + ":" + DateTool.getYesterDay() + ":" + date.getDay());
        // The handler uses only the year and month of the picked time and scrolls the calendar to
        // day 1 of that month.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                DialyMsgActivity.this.time = time;
                tv_watertype_time.setText(DialyMsgActivity.this.time.substring(0, 7));
                Date date = DateTool.fomatDate(DialyMsgActivity.this.time.substring(0, 10));
                mCalendarView.scrollToCalendar(date.getYear() + 1900, date.getMonth() + 1, 1);
            }
        }, "2000-01-01 00:00", time);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);
        customDatePicker.showday(false);
        tv_watertype_time.setOnClickListener(this);
        tv_dialymsg_today.setOnClickListener(this);
        iv_watertype_pre.setOnClickListener(this);
        iv_watertype_next.setOnClickListener(this);
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnlyCurrentMode();
        titleBar.showTitle(getIntent().getStringExtra("cityname") + "污染日历");

    }

    /**
     * Requests the month identified by selectdata for cityid. On success the callback replaces the
     * cached month, clears the old calendar marks and repaints with the current clicktype before
     * it fills the panel.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("date", selectdata);
        map.put("citycode", cityid);
        addSubscription(apiStores.getDialyMsgdata(map), new ApiCallback<DialyMsgBean>() {
            @Override
            public void onSuccess(DialyMsgBean dialyMsgBean) {
                // Any code other than Config.SUCCCODE goes to jumptologin with the server's code
                // and message, and the cached month is left as it was.
                if (dialyMsgBean.getCode().equals(Config.SUCCCODE)) {
                    DialyMsgActivity.this.dialyMsgBean = dialyMsgBean;
                    // Removes the marks left from the previous month before initDialy sets the new
                    // ones.
                    mCalendarView.clearSchemeDate();
                    initDialy(clicktype);
                    try {
                        // The data list is read as one entry per day starting at day 1, so
                        // selecting the 15th reads index 14. A shorter list, or any other
                        // exception, blanks the panel through initMsg().
                        initMsg(DialyMsgActivity.this.dialyMsgBean.getData().get(selectday-1));
                    }catch (Exception e){
                        initMsg();
                    }
                } else
                    jumptologin(dialyMsgBean.getCode(), dialyMsgBean.getMsg());
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fills the detail panel for one day. Each concentration is trimmed by
     * NumberUtil.subZeroAndDot, or shown as "--" when empty. The primary pollutant text goes
     * through XiabiaoUtil.getxb, and the six indicator views get a colour resource from
     * ColorUtils.getColor, keyed by pollutant.
     */
    private void initMsg(DialyMsgBean.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getSO2())) {
            tv_dialymsg_so2.setText(NumberUtil.subZeroAndDot("" + dataBean.getSO2()));
        } else
            tv_dialymsg_so2.setText("--");
        if (!TextUtils.isEmpty(dataBean.getNO2())) {
            tv_dialymsg_no2.setText(NumberUtil.subZeroAndDot("" + dataBean.getNO2()));
        } else
            tv_dialymsg_no2.setText("--");
        if (!TextUtils.isEmpty(dataBean.getPM10())) {
            tv_dialymsg_pm10.setText(NumberUtil.subZeroAndDot("" + dataBean.getPM10()));
        } else
            tv_dialymsg_pm10.setText("--");
        if (!TextUtils.isEmpty(dataBean.getPM25())) {
            tv_dialymsg_pm25.setText(NumberUtil.subZeroAndDot("" + dataBean.getPM25()));
        } else
            tv_dialymsg_pm25.setText("--");
        if (!TextUtils.isEmpty(dataBean.getCO())) {
            tv_dialymsg_co.setText(NumberUtil.subZeroAndDot("" + dataBean.getCO()));
        } else
            tv_dialymsg_co.setText("--");
        if (!TextUtils.isEmpty(dataBean.getO3H8())) {
            tv_dialymsg_o3.setText(NumberUtil.subZeroAndDot("" + dataBean.getO3H8()));
        } else
            tv_dialymsg_o3.setText("--");
        if (!TextUtils.isEmpty(dataBean.getAQI())) {
            // AQI is shown exactly as received, without the trimming applied to the concentration
            // values.
            tv_dialymsg_aqi.setText(dataBean.getAQI());
        } else
            tv_dialymsg_aqi.setText("--");
        if (!TextUtils.isEmpty(dataBean.getPRIMARYPOLLUTANT())) {
            tv_dialymsg_wrw.setText(XiabiaoUtil.getxb(dataBean.getPRIMARYPOLLUTANT()));
        } else
            tv_dialymsg_wrw.setText("--");
        // LEVEL decides the header. When it is empty, the header gets the placeholder text and the
        // fallback background; otherwise TYPE supplies the text and getColor2(LEVEL) the
        // background.
        if (TextUtils.isEmpty(dataBean.getLEVEL())) {
            tv_aqi.setText("AQI：--");
            tv_aqi_parent.setBackgroundColor(0xFF929292);
        } else {
            tv_aqi.setText("AQI：" + dataBean.getTYPE());
            tv_aqi_parent.setBackgroundColor(getColor2(dataBean.getLEVEL()));
            // If TYPE contains any of these three category words, the four header texts switch to
            // the dark colour; every other non-empty TYPE uses white. When LEVEL is empty, the
            // texts keep whatever colour they had before.
            if (dataBean.getTYPE().contains("优") || dataBean.getTYPE().contains("良") || dataBean.getTYPE().contains("轻度")) {
                tv_aqi.setTextColor(0xFF3D3D3D);
                tv_dialymsg_aqi.setTextColor(0xFF3D3D3D);
                tv_dialymsg_wrw.setTextColor(0xFF3D3D3D);
                tv_pri.setTextColor(0xFF3D3D3D);
            } else {
                tv_aqi.setTextColor(Color.WHITE);
                tv_dialymsg_aqi.setTextColor(Color.WHITE);
                tv_dialymsg_wrw.setTextColor(Color.WHITE);
                tv_pri.setTextColor(Color.WHITE);
            }
        }
        // Each indicator view uses R.color.color_929292 when its value is empty. Otherwise it uses
        // the drawable resource that ColorUtils.getColor picks for the trimmed value and the
        // pollutant key "pm25", "pm10", "so2", "no2", "co" or "o3".
        view1.setBackground(TextUtils.isEmpty(dataBean.getPM25()) ? getResources().getDrawable(R.color.color_929292)
                : getResources().getDrawable(ColorUtils.getColor(NumberUtil.subZeroAndDot("" +
                dataBean.getPM25()), "pm25")));
        view2.setBackground(TextUtils.isEmpty(dataBean.getPM10()) ? getResources().getDrawable(R.color.color_929292) :
                getResources().getDrawable(ColorUtils.getColor(NumberUtil.subZeroAndDot("" + dataBean.getPM10()),
                        "pm10")));
        view3.setBackground(TextUtils.isEmpty(dataBean.getSO2()) ? getResources().getDrawable(R.color.color_929292)
                : getResources().getDrawable(ColorUtils.getColor(NumberUtil.subZeroAndDot("" + dataBean.getSO2()), "so2")));
        view4.setBackground(TextUtils.isEmpty(dataBean.getNO2()) ? getResources().getDrawable(R.color.color_929292)
                : getResources().getDrawable(ColorUtils.getColor(NumberUtil.subZeroAndDot("" +
                dataBean.getNO2()), "no2")));
        view5.setBackground(TextUtils.isEmpty(dataBean.getCO()) ? getResources().getDrawable(R.color.color_929292)
                : getResources().getDrawable(ColorUtils.getColor(NumberUtil.subZeroAndDot("" + dataBean.getCO()), "co")));
        view6.setBackground(TextUtils.isEmpty(dataBean.getO3H8()) ? getResources().getDrawable(R.color.color_929292)
                : getResources().getDrawable(ColorUtils.getColor(NumberUtil.subZeroAndDot("" + dataBean.getO3H8()), "o3")));
    }

    /**
     * Blank-panel fallback for a day with no entry. It resets the texts and the header background
     * but leaves the text colours and the six indicator views as they were.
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
        tv_aqi_parent.setBackgroundColor(0xFF929292);
    }

    /**
     * Rebuilds the mark for every day for one measure: "aqi", "so2", "no2", "pm25", "pm10", "co"
     * or "o3". Any other value adds no marks. The same string is the key passed to
     * ColorUtils.getColorRes.
     */
    private void initDialy(String type) {
        schemes.clear();
        // Stored before the null check, so a measure chosen before any data arrives is still used
        // when getData later repaints.
        clicktype=type;
        // no data loaded yet (request pending or failed)
        if (dialyMsgBean == null) {
            return;
        }
        // For each recognised type, every entry adds exactly one mark. COLLECTTIME, not the list
        // position, decides which calendar cell the mark lands on.
        for (int i = 0; i < dialyMsgBean.getData().size(); i++) {
            Date date = DateTool.fomatDate(dialyMsgBean.getData().get(i).getCOLLECTTIME());
            switch (type) {
                case "aqi":
                    // Missing value: the cell gets the fallback colour and, depending on
                    // DateTool.compareDate of its collect time against DateTool.getYearMonthDay(),
                    // either an empty label or the mrtx placeholder.
                    if (TextUtils.isEmpty(dialyMsgBean.getData().get(i).getAQI())) {
                        if(DateTool.compareDate(dialyMsgBean.getData().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay()))
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, ""));
                        else
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, mrtx));
                    } else {
                        // Present value: it is parsed as a double for ColorUtils.getColorRes, and
                        // the label wraps the raw text, for example "AQI(85)".
                        int color = ColorUtils.getColorRes(this, Double.parseDouble(dialyMsgBean.getData().get(i).getAQI()), type);
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                color,"AQI("+dialyMsgBean.getData().get(i).getAQI()+")"));
                    }
                    break;
                case "so2":
                    if (TextUtils.isEmpty(dialyMsgBean.getData().get(i).getSO2())) {
                        if(DateTool.compareDate(dialyMsgBean.getData().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay()))
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, ""));
                        else
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, mrtx));
                    } else {
                        // For the concentrations, the colour comes from the parsed raw value while
                        // the label uses the text trimmed by subZeroAndDot.
                        int color = ColorUtils.getColorRes(this, Double.parseDouble("" + dialyMsgBean.getData().get(i).getSO2()),
                                type);
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(), color,
                                "SO2("+NumberUtil.subZeroAndDot("" + dialyMsgBean.getData().get(i).getSO2())+")"));
                    }
                    break;
                case "no2":
                    if (TextUtils.isEmpty(dialyMsgBean.getData().get(i).getNO2())) {
                        if(DateTool.compareDate(dialyMsgBean.getData().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay()))
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, ""));
                        else
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, mrtx));
                    } else {
                        int color = ColorUtils.getColorRes(this, Double.parseDouble("" + dialyMsgBean.getData().get(i).getNO2()),
                                type);
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(), color,
                                "NO2("+ NumberUtil.subZeroAndDot("" + dialyMsgBean.getData().get(i).getNO2())+")"));
                    }
                    break;
                case "pm25":
                    if (TextUtils.isEmpty(dialyMsgBean.getData().get(i).getPM25())) {
                        if(DateTool.compareDate(dialyMsgBean.getData().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay()))
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, ""));
                        else
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, mrtx));
                    } else {
                        int color = ColorUtils.getColorRes(this, Double.parseDouble("" + dialyMsgBean.getData().get(i).getPM25()),
                                type);
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(), color,
                                "PM2.5(" + NumberUtil.subZeroAndDot("" + dialyMsgBean.getData().get(i).getPM25())+")"));
                    }
                    break;
                case "pm10":
                    if (TextUtils.isEmpty(dialyMsgBean.getData().get(i).getPM10())) {
                        if(DateTool.compareDate(dialyMsgBean.getData().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay()))
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, ""));
                        else
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, mrtx));
                    } else {
                        int color = ColorUtils.getColorRes(this, Double.parseDouble("" + dialyMsgBean.getData().get(i).getPM10()),
                                type);
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(), color,
                                "PM10(" + NumberUtil.subZeroAndDot("" + dialyMsgBean.getData().get(i).getPM10())+")"));
                    }
                    break;
                case "co":
                    if (TextUtils.isEmpty(dialyMsgBean.getData().get(i).getCO())) {
                        if(DateTool.compareDate(dialyMsgBean.getData().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay()))
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, ""));
                        else
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, mrtx));
                    } else {
                        int color = ColorUtils.getColorRes(this, Double.parseDouble("" + dialyMsgBean.getData().get(i).getCO()), type);
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(), color,
                                "CO("+ NumberUtil.subZeroAndDot("" + dialyMsgBean.getData().get(i).getCO())+")"));
                    }
                    break;
                case "o3":
                    if (TextUtils.isEmpty(dialyMsgBean.getData().get(i).getO3H8())) {
                        if(DateTool.compareDate(dialyMsgBean.getData().get(i).getCOLLECTTIME(),DateTool.getYearMonthDay()))
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, ""));
                        else
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(),
                                0xFF929292, mrtx));
                    } else {
                        int color = ColorUtils.getColorRes(this, Double.parseDouble("" + dialyMsgBean.getData().get(i).getO3H8()), type);
                        schemes.add(setSchemeCalendar(date.getYear() + 1900, 1 + date.getMonth(), date.getDate(), color,
                                "O3("+NumberUtil.subZeroAndDot("" + dialyMsgBean.getData().get(i).getO3H8())+")"));
                    }
                    break;
            }
        }
        // Hands the rebuilt list to the calendar once, after every day has been processed.
        mCalendarView.setSchemeDate(schemes);
    }

    /**
     * Wraps one day's mark: the year, the 1-based month and the day locate the cell, the colour
     * marks it, and scheme is the text label shown with it.
     */
    private Calendar setSchemeCalendar(int year, int month, int day, int color, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(scheme);
        return calendar;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_watertype_time) {
            // Opens the month picker at the current time string, which the handler then overwrites
            // with the new pick.
            customDatePicker.show(time);
        } else if (v.getId() == R.id.tv_dialymsg_today) {
            mCalendarView.scrollToCurrent();
        } else if (v.getId() == R.id.iv_watertype_next) {
            mCalendarView.scrollToNext();
        } else if (v.getId() == R.id.iv_watertype_pre) {
            mCalendarView.scrollToPre();
        } else if (v.getId() == R.id.tv_aqi_parent) {
            initDialy("aqi");
            ll_bg.setBackground(getResources().getDrawable(R.mipmap.yiy2));
            iv_tuli.setImageResource(R.mipmap.tl_aqi_1);
            initbj();
        } else if (v.getId() == R.id.ll_pm25) {
            initDialy("pm25");
            iv_tuli.setImageResource(R.mipmap.tl_pm25_1);
            ll_bg.setBackground(getResources().getDrawable(R.color.trans));
            initbj();
            llPm25.setBackgroundResource(R.mipmap.dy);
        } else if (v.getId() == R.id.ll_pm10) {
            initDialy("pm10");
            iv_tuli.setImageResource(R.mipmap.tl_pm10_1);
            ll_bg.setBackground(getResources().getDrawable(R.color.trans));
            initbj();
            llPm10.setBackgroundResource(R.mipmap.dy);
        } else if (v.getId() == R.id.ll_so2_2) {
            initDialy("so2");
            iv_tuli.setImageResource(R.mipmap.tl_so2_8);
            ll_bg.setBackground(getResources().getDrawable(R.color.trans));
            initbj();
            llSo22.setBackgroundResource(R.mipmap.dy);
        } else if (v.getId() == R.id.ll_no2_2) {
            initDialy("no2");
            iv_tuli.setImageResource(R.mipmap.tl_no2_8);
            ll_bg.setBackground(getResources().getDrawable(R.color.trans));
            initbj();
            llNo22.setBackgroundResource(R.mipmap.dy);
        } else if (v.getId() == R.id.ll_co_2) {
            initDialy("co");
            iv_tuli.setImageResource(R.mipmap.tl_co_8);
            ll_bg.setBackground(getResources().getDrawable(R.color.trans));
            initbj();
            llCo2.setBackgroundResource(R.mipmap.dy);
        } else if (v.getId() == R.id.ll_o3_2) {
            initDialy("o3");
            iv_tuli.setImageResource(R.mipmap.tl_o3_8);
            ll_bg.setBackground(getResources().getDrawable(R.color.trans));
            initbj();
            llO32.setBackgroundResource(R.mipmap.dy);
        }
    }

    /**
     * True until the first date selection, which must fetch because nothing is cached yet.
     */
    private boolean isfirst=true;
    /**
     * Measure used to colour the calendar. It starts at AQI and is updated by initDialy, and
     * getData repaints with it after each load.
     */
    String clicktype="aqi";

    /**
     * Called by the calendar on each selection. It updates the header text and selectdata, then
     * either fetches the month or reuses the cached one.
     */
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // Months below 10 get a leading zero, so month 3 of year Y gives the header "Y年03月" and
        // the request date "Y-03-01"; month 11 gives "Y-11-01".
        if (calendar.getMonth()<10){
            tv_watertype_time.setText(calendar.getYear()+"年" + "0"+calendar.getMonth()+"月");
        selectdata=calendar.getYear()+"-" + "0"+calendar.getMonth()+"-01";}
        else {
            tv_watertype_time.setText(calendar.getYear()+"年" +calendar.getMonth()+"月");
            selectdata=calendar.getYear()+"-" +calendar.getMonth()+"-01";}
        if (isfirst){
            isfirst=false;
            selectyear=calendar.getYear();
            selectmonth=calendar.getMonth();
            selectday=calendar.getDay();
        getData();}
        else   if (selectyear==calendar.getYear()&&selectmonth==calendar.getMonth()){
            selectyear=calendar.getYear();
            selectmonth=calendar.getMonth();
            selectday=calendar.getDay();
            try {
                initMsg(dialyMsgBean.getData().get(selectday - 1));
            } catch (Exception e) {
                initMsg();
            }}
            else{
            selectyear=calendar.getYear();
            selectmonth=calendar.getMonth();
            selectday=calendar.getDay();
            getData();
        }
    }

    /**
     * Maps the six level words to colours with 0x88 in the alpha byte, unlike the 0xFF of
     * getColor2; "0" and anything unmatched get the fallback colour.
     */
    private int getColor(String level) {
        switch (level) {
            case "一级":
                return 0x887EFF00;
            case "二级":
                return 0x88FFFF00;
            case "三级":
                return 0x88FF8200;
            case "四级":
                return 0x88FF0000;
            case "五级":
                return 0x889D0A53;
            case "六级":
                return 0x887B0223;
            case "0":
            default:
                return 0x88929292;
        }
    }

    /**
     * Accepts either a digit from "1" to "6" or the matching level word, so both forms of LEVEL
     * give the same background; anything else gets the fallback. A null level would throw here,
     * which initMsg avoids by checking for empty first.
     */
    private int getColor2(String level) {
        switch (level) {
            case "1":
            case "一级":
                return 0xFF7EFF00;
            case "2":
            case "二级":
                return 0xffffff00;
            case "3":
            case "三级":
                return 0xffff8200;
            case "4":
            case "四级":
                return 0xffff0000;
            case "5":
            case "五级":
                return 0xFF9D0A53;
            case "6":
            case "六级":
                return 0xFF7B0223;
            default:
                return 0xFF929292;
        }
    }

    /**
     * Turns a level word into its category word; the literal string "null" and anything unmatched
     * give "--".
     */
    private String getLever(String level) {
        switch (level) {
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
            default:
                return "--";
        }
    }

    /**
     * Label for a day with no value when DateTool.compareDate returns false for its collect time;
     * see initDialy.
     */
    String mrtx="--";

    /**
     * Resets all six pollutant rows to transparent, so that after onClick sets the new highlight
     * at most one row carries it.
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
