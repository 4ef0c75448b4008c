/*
 * Shows a monthly water-quality summary for a fixed area code: target indicators, a city
 * comparison bar chart, a per-level bar chart and a level pie chart. getdata sends the chosen
 * month, and on a success code stores the reply in water2Bean, then runs initTarget, initBarBL,
 * initWaterBarChart and initPieChart, which all read only from that field. The month comes from
 * CustomDatePicker: a picked date is trimmed to its year-month part, written to tv_timeshow, and
 * getdata runs again. Tapping the info icon toggles tv_cover, whose text also comes from the
 * reply.
 */
package com.xh.stpt.fragment.quanjing.water;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.Water2Bean;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.MyPieChart;
import com.xh.stpt.base.view.RoundProgressBar;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 饮用水
 */
public class YinyongshuiFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Latest successful reply; every render method reads from it, so those methods may run only
     * after getdata has assigned it.
     */
    Water2Bean water2Bean;


    RoundProgressBar rpb;
    TextView tv_cover;
    ImageView iv_gth1;
    MyPieChart pie_chart;
    BarChart barchart_water1;
    BarChart barchart_water_dj;
    MyListView mlv_lbtj;
    TextView tv_dynum;
    TextView tv_dybl;
    TextView tv_totalbl;
    TextView tv_tbnum;
    TextView tv_tbbl;
    TextView tv_hb;
    TextView tv_hbbl;
    TextView tv_db1;
    TextView tv_db2;
    TextView tv_db3;
    TextView tv_time1;
    TextView tv_time2;
    TextView tv_timeshow;
    /**
     * Month sent as dateTime; it keeps its initial value until the user picks a date, so the first
     * request sends that initial value.
     */
    String dateTime="";
    private PopupWindow type2Window;
    /**
     * Built once in initTimer before the first request, so the tv_timeshow click handler can use
     * it.
     */
    CustomDatePicker customDatePicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_yinyongshui, container, false);
        initView(view);
        // initTimer runs before getdata so customDatePicker exists before any click or reply.
        initTimer();
        upMsg("全景-饮用水");
        getdata();
        return view;
    }

    private void initView(View view) {
        rpb = (RoundProgressBar) view.findViewById(R.id.rpb_water1);
        tv_cover = (TextView) view.findViewById(R.id.tv_cover);
        iv_gth1 = (ImageView) view.findViewById(R.id.iv_gth1);
        iv_gth1.setOnClickListener(this);
        pie_chart = (MyPieChart) view.findViewById(R.id.pie_chart);
        MyTools.initWaterPie(pie_chart);
        barchart_water1 = (BarChart) view.findViewById(R.id.barchart_water1);
        MyTools.initTotalBarChar(barchart_water1);
        barchart_water_dj = (BarChart) view.findViewById(R.id.barchart_water_dj);
        // barchart_water_dj shows this text until initWaterBarChart supplies data.
        barchart_water_dj.setNoDataText("暂无数据");
        tv_timeshow = (TextView) view.findViewById(R.id.tv_timeshow);
        tv_timeshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_timeshow holds only year and month, so a day and time are appended to form a
                // full timestamp the picker can preselect; text in yyyy-MM form becomes yyyy-MM-01
                // 01:00:00.
                customDatePicker.show(tv_timeshow.getText().toString()+"-01 01:00:00");
            }
        });
        tv_dynum = (TextView) view.findViewById(R.id.tv_dynum);
        tv_dybl = (TextView) view.findViewById(R.id.tv_dybl);
        tv_totalbl = (TextView) view.findViewById(R.id.tv_totalbl);
        tv_tbnum = (TextView) view.findViewById(R.id.tv_tbnum);
        tv_tbbl = (TextView) view.findViewById(R.id.tv_tbbl);
        tv_hb = (TextView) view.findViewById(R.id.tv_hb);
        tv_hbbl = (TextView) view.findViewById(R.id.tv_hbbl);
        tv_db1 = (TextView) view.findViewById(R.id.tv_db1);
        tv_db2 = (TextView) view.findViewById(R.id.tv_db2);
        tv_db3 = (TextView) view.findViewById(R.id.tv_db3);
        tv_time1 = (TextView) view.findViewById(R.id.tv_time1);
        tv_time2 = (TextView) view.findViewById(R.id.tv_time2);
        mlv_lbtj = (MyListView) view.findViewById(R.id.mlv_lbtj);

    }

    private void initTimer() {
        customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Keeps the first seven characters, the yyyy-MM part of a picked yyyy-MM-dd HH:mm
                // value, which becomes both the label and the dateTime of the next request.
                dateTime=time.substring(0,7);
                tv_timeshow.setText(dateTime);
                getdata();

            }
        }, "2000-01-01 01:01", DateTool.getallTime());
        customDatePicker.showSpecificTime(2);
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }


    public void getdata(){
        HashMap<String,Object>map=new HashMap<>();
        map.put("dateTime",dateTime);
        // The area code is fixed; only dateTime varies between requests.
        map.put("areacatalogcode","710002");
        addSubscription(apiStores.getWater2data(map), new ApiCallback<Water2Bean>() {
            @Override
            public void onSuccess(Water2Bean model) {
                if (model.getCode().equals(Config.SUCCCODE)){
                    water2Bean=model;
                    // initTarget runs first and replaces tv_timeshow with the reply's top date, so
                    // the label shows the month the server returned rather than the raw pick.
                    initTarget();
                    initBarBL();
                    initWaterBarChart();
                    initPieChart();
                }else {
                    // Any other code goes to jumptologin with the code and message, and the views
                    // keep their previous content.
                    jumptologin(model.getCode(),model.getMsg());

                }

            }

            @Override
            public void onFailure(String msg) {
                // Failures only show the message; water2Bean and the charts stay as they were.
                toastShow(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    private void initTarget() {
        tv_timeshow.setText(water2Bean.getData().getTopDate());
        tv_cover.setText(water2Bean.getData().getDbtjPreview());
        tv_dynum.setText(""+water2Bean.getData().getDbtj().getNowMonthLv3());
        tv_dybl.setText(""+water2Bean.getData().getDbtj().getNowMonthLv3Percent());
        tv_totalbl.setText(water2Bean.getData().getDbtj().getYearTarget()+"%");
        tv_tbnum.setText(""+water2Bean.getData().getDbtj().getTbMonthLv3());
        tv_tbbl.setText(""+water2Bean.getData().getDbtj().getTbMonthLv3Percent());
        tv_hb.setText(""+water2Bean.getData().getDbtj().getHbMonthLv3());
        tv_hbbl.setText(""+water2Bean.getData().getDbtj().getHbMonthLv3Percent());
        // The ring shows the yearly target value, not the current percent; the target and the
        // three percents must be whole-number strings for Integer.parseInt.
        rpb.setProgress(Integer.parseInt(water2Bean.getData().getDbtj().getYearTarget()), "");
        // Reaching the target counts as met: with current 92 and target 90, or both 90, tv_db1
        // shows 达标 in green; with current 88 it shows 未达标 in red.
        if (Integer.parseInt(water2Bean.getData().getDbtj().getNowMonthLv3Percent())>=Integer.parseInt(water2Bean.getData().getDbtj().getYearTarget())){
            tv_db1.setText("达标");
            tv_db1.setTextColor(Color.parseColor("#5AC32D"));
            tv_db1.setBackgroundResource(R.mipmap.l);
        }else {
            tv_db1.setText("未达标");
            tv_db1.setTextColor(Color.parseColor("#C01111"));
            tv_db1.setBackgroundResource(R.mipmap.r);
        }

        // This compares the current percent with the same month of a prior period. A lower
        // current value shows 未达标 and an equal one shows 持平, so a higher value counts as better
        // here.
        if (Integer.parseInt(water2Bean.getData().getDbtj().getNowMonthLv3Percent())<Integer.parseInt(water2Bean.getData().getDbtj().getTbMonthLv3Percent())){
            tv_db2.setText("未达标");
            tv_db2.setTextColor(Color.parseColor("#C01111"));
            tv_db2.setBackgroundResource(R.mipmap.r);
        }else if (Integer.parseInt(water2Bean.getData().getDbtj().getNowMonthLv3Percent())==Integer.parseInt(water2Bean.getData().getDbtj().getTbMonthLv3Percent())){
            tv_db2.setText("持平");
            tv_db2.setTextColor(Color.parseColor("#888888"));
            tv_db2.setBackgroundResource(R.mipmap.h);
        }else {
            tv_db2.setText("达标");
            tv_db2.setTextColor(Color.parseColor("#5AC32D"));
            tv_db2.setBackgroundResource(R.mipmap.l);
        }

        // Same three-way rule as tv_db2, applied to the Hb percent: current 80 and Hb 75 gives 达标,
        // 80 and 80 gives 持平, and 70 and 80 gives 未达标.
        if (Integer.parseInt(water2Bean.getData().getDbtj().getNowMonthLv3Percent())<Integer.parseInt(water2Bean.getData().getDbtj().getHbMonthLv3Percent())){
            tv_db3.setText("未达标");
            tv_db3.setTextColor(Color.parseColor("#C01111"));
            tv_db3.setBackgroundResource(R.mipmap.r);
        }else if (Integer.parseInt(water2Bean.getData().getDbtj().getNowMonthLv3Percent())==Integer.parseInt(water2Bean.getData().getDbtj().getHbMonthLv3Percent())){
            tv_db3.setText("持平");
            tv_db3.setTextColor(Color.parseColor("#888888"));
            tv_db3.setBackgroundResource(R.mipmap.h);
        }else {
            tv_db3.setText("达标");
            tv_db3.setTextColor(Color.parseColor("#5AC32D"));
            tv_db3.setBackgroundResource(R.mipmap.l);
        }
    }

    private void initPieChart() {
        List<String> valuesList = new ArrayList<>();
        List<Float> series = new ArrayList<Float>();
        List<Integer> colors = new ArrayList<>();
        // Colors are paired with slices by position, so the first three level colors go with the
        // I, II and III slices.
        colors.add(getResources().getColor(R.color.wlever_1));
        colors.add(getResources().getColor(R.color.wlever_2));
        colors.add(getResources().getColor(R.color.wlever_3));
        colors.add(getResources().getColor(R.color.wlever_4));
        colors.add(getResources().getColor(R.color.wlever_5));
        colors.add(getResources().getColor(R.color.wlever_6));
        colors.add(getResources().getColor(R.color.color_727272));
        // Three slices are built, from LV1 to LV3; each value must be a numeric string for
        // Float.valueOf.
        series.add(Float.valueOf(water2Bean.getData().getSzlb().getLV1()));
        series.add(Float.valueOf(water2Bean.getData().getSzlb().getLV2()));
        series.add(Float.valueOf(water2Bean.getData().getSzlb().getLV3()));
        valuesList.add("I类");
        valuesList.add("II类");
        valuesList.add("III类");
        MyTools.setWaterPieTotalData(getContext(), pie_chart, valuesList, series, colors, false);
        // Offsets are applied after the data call, giving a margin of 5 on each side.
        pie_chart.setExtraOffsets(5, 5, 5, 5);

    }





    private void initBarBL() {
        // These two dates label the views and are also passed to the chart as times, current first
        // and comparison second.
        tv_time1.setText(water2Bean.getData().getSzbdfx().getNowDate());
        tv_time2.setText(water2Bean.getData().getSzbdfx().getCompareDate());
        ArrayList<ArrayList<String>> series = new ArrayList<>();
        ArrayList<String> value_now = new ArrayList<>();
        ArrayList<String> value_con = new ArrayList<>();
        ArrayList<String> name = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#318BFF"));
        colors.add(Color.parseColor("#00D6B2"));
        // Iterates over the cities and reads data and data_compare at the same index, so each city
        // gets its current and comparison value; both lists need at least as many entries as city.
        for (int i=0;i<water2Bean.getData().getSzbdfx().getCity().size();i++){
            value_now.add(""+water2Bean.getData().getSzbdfx().getData().get(i));
            value_con.add(""+water2Bean.getData().getSzbdfx().getData_compare().get(i));
            name.add(water2Bean.getData().getSzbdfx().getCity().get(i));
        }

        ArrayList<String> times = new ArrayList<>();
        times.add(water2Bean.getData().getSzbdfx().getNowDate());
        times.add(water2Bean.getData().getSzbdfx().getCompareDate());
        // Series order matches colors and times: the current values are added first and the
        // comparison values second.
        series.add(value_now);
        series.add(value_con);
        MyTools.setBarCharDataYYS(getContext(), barchart_water1, name, colors, series, times, "month");
    }

    private void initWaterBarChart() {
        ArrayList<ArrayList<String>> series = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> legendnames = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<String> series1 = new ArrayList<>();
        ArrayList<String> series2 = new ArrayList<>();
        ArrayList<String> series3 = new ArrayList<>();
        colors.add(Color.parseColor("#62C8EA"));
        colors.add(Color.parseColor("#11abf1"));
        colors.add(Color.parseColor("#5dd420"));
        legendnames.add("I类");
        legendnames.add("II类");
        legendnames.add("III类");
        // For each city, the I, II and III values are read at the same index from lv1, lv2 and
        // lv3, so those lists must be at least as long as citys.
        for (int i=0;i<water2Bean.getData().getSzzbfx().getCitys().size();i++){
            names.add(water2Bean.getData().getSzzbfx().getCitys().get(i));
            series1.add(water2Bean.getData().getSzzbfx().getLv1().get(i));
            series2.add(water2Bean.getData().getSzzbfx().getLv2().get(i));
            series3.add(water2Bean.getData().getSzzbfx().getLv3().get(i));
        }
        // Added in I, II, III order to line up with colors and legendnames by position.
        series.add(series1);
        series.add(series2);
        series.add(series3);

        // The axis is set up with the city names first, and the data call then receives the names
        // again along with the series.
        MyTools.initVBarCharTotal(barchart_water_dj, names);
        MyTools.setVerDJBarCharData(getContext(), barchart_water_dj, series, colors, legendnames, names);
    }





    private void initList() {
    }

    private void showtype2pop(View view) {
        LayoutInflater mLayoutInflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popview = mLayoutInflater.inflate(R.layout.pop_sm, null);
        TextView tv_sm = (TextView) popview.findViewById(R.id.tv_sm);
        tv_sm.setText(water2Bean.getData().getDbtjPreview());
        type2Window = new PopupWindow(popview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        type2Window.setFocusable(true);
        type2Window.setTouchable(true);
        type2Window.setOutsideTouchable(true);
        type2Window.showAsDropDown(view);
    }


    @Override
    public void onClick(View view) {
        // Of the views bound here, only iv_gth1 registers this listener. Each tap flips tv_cover
        // between VISIBLE and GONE, and any other state, such as INVISIBLE, counts as shown and
        // becomes GONE.
        switch (view.getId()) {
            case R.id.iv_gth1:
                if (tv_cover.getVisibility() == View.GONE) {
                    tv_cover.setVisibility(View.VISIBLE);
                } else {
                    tv_cover.setVisibility(View.GONE);
                }
                break;
        }
    }
}
