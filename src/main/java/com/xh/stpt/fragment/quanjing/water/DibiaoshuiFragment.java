/*
 * Shows a water-quality dashboard with two modes, surface water ("dbs") and automatic stations
 * ("zdz"), each filled from its own API response. onCreateView binds the views, builds the date
 * picker, applies the surface defaults and requests surface data. Each successful response is
 * cached in diBiaoShuiBean or ziDongZhanBean and then drawn into shared widgets such as mChart2,
 * mlv_legend and barchart_water1. The fields showtype, timetype, gsType, gsktype and showtime
 * carry the current filters between click handlers, popups, the picker callback and the request
 * builders. Switching modes swaps which layout blocks are visible, then redraws from the cached
 * response when one fits and requests again otherwise.
 */
package com.xh.stpt.fragment.quanjing.water;

import android.content.Context;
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.xh.stpt.R;
import com.xh.stpt.adapter.DropDownAdapter;
import com.xh.stpt.adapter.WaterRightAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.DiBiaoShuiBean;
import com.xh.stpt.base.net.netbean.ZiDongZhanBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.MyPieChart;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles its own clicks through onClick, which branches on view id; initView attaches the
 * listeners.
 */
public class DibiaoshuiFragment extends BaseFragment implements View.OnClickListener {

    LinearLayout ll_lv10;
    ImageView iv_gth1;
    ImageView iv_gth2;
    TextView tv_zzzgoodnum;
    TextView tv_zzzbadnum;
    PopupWindow type1Window;
    MyListView mlv_legend;
    TextView tv_zzzgood;
    TextView tv_zzzbad;
    TextView tv_target;
    TextView tv_yeartarger;
    TextView tv_nownum;
    TextView tv_tqnum;
    TextView tv_tqbh;
    TextView tv_synum;
    TextView tv_sybh;
    LinearLayout ll_tq;
    LinearLayout ll_sy;
    LinearLayout ll_bnbg;
    TextView tv_dbs;
    TextView tv_zdz;

    //地表水部分
    CustomDatePicker customDatePicker;
    TextView tv_timeshow;
    MyPieChart mChart2;
    BarChart barchart_water1;
    BarChart barchart_water2;
    LineChart lineChart;
    ImageView iv_tq;
    ImageView iv_sy;
    TextView tv_time1;
    TextView tv_time2;
    TextView tv_time3;
    TextView tv_time4;
    RadioButton tv_dbs_month;
    RadioButton tv_dbs_total;
    /**
     * Surface area filter sent as gsType: "0", "1" or "2", matching the three entries of
     * showtype2pop in that order.
     */
    String gsType = "0";
    TextView tv_tbyeartitle;
    TextView tv_ljname;
    TextView tv_titlename2;
    LinearLayout ll_ljnotshow;
    LinearLayout ll_typeselect;
    RadioButton rb_water13;
    RadioButton rb_water_lv;
    /**
     * Period sent as dateTime in both requests. It is empty on first load and after a mode switch;
     * otherwise it holds the picked value or the TopDate of the last successful response.
     */
    String showtime;
    /**
     * Value of showtime before the last pick, put back by getzdzdata when the station request
     * fails.
     */
    String lastshowtime;

    //自动站部分
    LineChart line_chart_zdz;
    BarChart barchart_water_dj;
    TextView tv_areatype;

    /**
     * Last successful surface reply, reused by the mode switch and by the indicator toggles
     * without a new request.
     */
    DiBiaoShuiBean diBiaoShuiBean;
    /**
     * Last successful station reply; it holds both province and city parts, so changing the
     * station area needs no request.
     */
    ZiDongZhanBean ziDongZhanBean;
    //默认地表水 /自动站
    private String showtype = "dbs";
    //月度 累计
    String timetype = "month";
    /**
     * Paired blocks, one per mode; onClick shows one of each pair and hides the other, while the
     * ll_zxt pair stays hidden in both modes.
     */
    LinearLayout ll_mbjddbs;
    LinearLayout ll_mbjdzdz;
    LinearLayout ll_zxt_dbs;
    LinearLayout ll_zxt_zdz;
    LinearLayout ll_dbszbfx;
    LinearLayout ll_zdzzbfx;
    /**
     * Station area: "1" renders the province part of ziDongZhanBean and any other value the city
     * part; set by showtypepop and reset to "1" by initzdzv.
     */
    String gsktype = "1";
    /**
     * 1 draws the Sz3 lists in initzbfx and 2 the Sz6 lists; rb_water13 and rb_water_lv toggle it.
     */
    int szzbtype=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dibiaoshui, container, false);
        initView(view);
        // initTimer must run before initdbsv, which calls showSpecificTime on customDatePicker and
        // would fail on a null picker.
        initTimer();
        initdbsv();
        // showtime is empty at this point, so the first request leaves the period to the server,
        // and the reply's TopDate then fills the time label.
        getdbsdata();
        return view;
    }

    /**
     * Binds every view, attaches this fragment as click listener where taps matter, and starts
     * with the surface-mode blocks visible.
     */
    private void initView(View view) {
        ll_lv10 =  view.findViewById(R.id.ll_lv10);
        iv_gth1 = view.findViewById(R.id.iv_gth1);
        iv_gth2 = view.findViewById(R.id.iv_gth2);
        iv_gth1.setOnClickListener(this);
        iv_gth2.setOnClickListener(this);
        tv_zzzgoodnum = view.findViewById(R.id.tv_zzzgoodnum);
        tv_zzzbadnum = view.findViewById(R.id.tv_zzzbadnum);
        mlv_legend = view.findViewById(R.id.mlv_legend);

        ll_ljnotshow = view.findViewById(R.id.ll_ljnotshow);
        tv_ljname = view.findViewById(R.id.tv_ljname);
        tv_tbyeartitle = view.findViewById(R.id.tv_tbyeartitle);
        tv_target = view.findViewById(R.id.tv_target);
        tv_yeartarger = view.findViewById(R.id.tv_yeartarger);
        tv_nownum = view.findViewById(R.id.tv_nownum);
        tv_tqnum = view.findViewById(R.id.tv_tqnum);
        tv_tqbh = view.findViewById(R.id.tv_tqbh);
        tv_synum = view.findViewById(R.id.tv_synum);
        tv_sybh = view.findViewById(R.id.tv_sybh);
        ll_tq = view.findViewById(R.id.ll_tq);
        ll_sy = view.findViewById(R.id.ll_sy);
        ll_bnbg = view.findViewById(R.id.ll_bnbg);
        tv_dbs = view.findViewById(R.id.tv_dbs);
        tv_zdz = view.findViewById(R.id.tv_zdz);
        tv_dbs.setOnClickListener(this);
        tv_zdz.setOnClickListener(this);
        mChart2 = view.findViewById(R.id.pie_chart);
        lineChart = view.findViewById(R.id.line_chart);
        barchart_water1 = view.findViewById(R.id.barchart_water1);
        barchart_water2 = view.findViewById(R.id.barchart_water2);
        ll_mbjddbs = view.findViewById(R.id.ll_mbjddbs);
        ll_mbjdzdz = view.findViewById(R.id.ll_mbjdzdz);
        ll_mbjddbs.setVisibility(View.VISIBLE);
        ll_mbjdzdz.setVisibility(View.GONE);

        // Both line-chart blocks start hidden, and each mode switch in onClick keeps them hidden.
        ll_zxt_dbs = view.findViewById(R.id.ll_zxt_dbs);
        ll_zxt_zdz = view.findViewById(R.id.ll_zxt_zdz);
        ll_zxt_dbs.setVisibility(View.GONE);
        ll_zxt_zdz.setVisibility(View.GONE);

        line_chart_zdz = view.findViewById(R.id.line_chart_zdz);
        ll_dbszbfx = view.findViewById(R.id.ll_dbszbfx);
        ll_zdzzbfx = view.findViewById(R.id.ll_zdzzbfx);
        barchart_water_dj = view.findViewById(R.id.barchart_water_dj);
        tv_areatype = view.findViewById(R.id.tv_areatype);
        tv_areatype.setOnClickListener(this);
        tv_timeshow = view.findViewById(R.id.tv_timeshow);
        tv_timeshow.setOnClickListener(this);
        tv_dbs_month = view.findViewById(R.id.tv_dbs_month);
        tv_dbs_total = view.findViewById(R.id.tv_dbs_total);
        tv_dbs_month.setOnClickListener(this);
        tv_dbs_total.setOnClickListener(this);

        ll_typeselect = view.findViewById(R.id.ll_typeselect);
        iv_tq = view.findViewById(R.id.iv_tq);
        iv_sy = view.findViewById(R.id.iv_sy);
        tv_time1 = view.findViewById(R.id.tv_time1);
        tv_time2 = view.findViewById(R.id.tv_time2);
        tv_time3 = view.findViewById(R.id.tv_time3);
        tv_time4 = view.findViewById(R.id.tv_time4);

        rb_water13 = view.findViewById(R.id.rb_water13);
        rb_water13.setOnClickListener(this);
        rb_water_lv = view.findViewById(R.id.rb_water_lv);
        rb_water_lv.setOnClickListener(this);
        tv_zzzgood = view.findViewById(R.id.tv_zzzgood);
        tv_zzzbad = view.findViewById(R.id.tv_zzzbad);
        tv_titlename2 = view.findViewById(R.id.tv_titlename2);
        // Styles the pie and both surface bar charts once; the render methods below only hand data
        // to them through MyTools.
        MyTools.initWaterPie(mChart2);
        MyTools.initTotalBarChar(barchart_water1);
        MyTools.initTotalBarChar(barchart_water2);
    }

    private void initTimer() {
        // The callback runs each time a date is chosen and refreshes whichever mode showtype
        // names.
        customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Saved so a failed station request can restore the previous period.
                lastshowtime = showtime;
                if (showtype.equals("dbs")) {
                    // Surface mode keeps the first 7 characters, and the time label click later
                    // appends "-01 01:00:00" to that text to reopen the picker at it. The chosen
                    // string must have at least 7 characters or substring throws.
                    showtime = time.substring(0, 7);
                    tv_timeshow.setText(showtime);
                    getdbsdata();
                } else {
                    // Station mode keeps the first 13 characters, which the time label click
                    // extends with ":00:00".
                    showtime = time.substring(0, 13);
                    tv_timeshow.setText(showtime);
                    getzdzdata();
                }
            }
        }, "2000-01-01 01:01", DateTool.getallTime(), true);
        // The mode number set here is changed again by initdbsv and initzdzv whenever the view
        // switches.
        customDatePicker.showSpecificTime(2);
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    /**
     * Resets the surface filters to area "0", month view and an empty period, and shows the
     * current year-month from DateTool until the reply's TopDate replaces it. The label texts
     * match the tv_dbs_month branch of onClick.
     */
    private void initdbsv() {
        tv_areatype.setText("国、省考");
        gsType = "0";
        timetype = "month";
        // An empty showtime makes the next getdbsdata ask without a period.
        showtime = "";
        tv_timeshow.setText(DateTool.getYearAndMonth());
        tv_dbs_month.setChecked(true);
        ll_ljnotshow.setVisibility(View.VISIBLE);
        tv_ljname.setText("本月");
        tv_tbyeartitle.setText("同比");
        customDatePicker.showSpecificTime(2);
    }

    /**
     * Resets the station view to the province area and an empty period. The label shows the first
     * 13 characters of DateTool.getallTime until switchgsktype writes the reply's TopDate;
     * timetype is left as it was.
     */
    private void initzdzv() {
        gsktype = "1";
        tv_areatype.setText("国控");
        showtime = "";
        tv_timeshow.setText(DateTool.getallTime().substring(0, 13));
        tv_dbs_total.setChecked(true);
        customDatePicker.showSpecificTime(4);
    }

    /**
     * Shared by both area popups. Each item listener dismisses through this field, so it must
     * refer to the window most recently shown.
     */
    private PopupWindow type2Window;

    /**
     * Station area list: position 0 sets gsktype "1", position 1 sets "2", and the chosen text
     * goes into tv_areatype.
     */
    private void showtypepop(View view) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.pop_citypmtype1select, null);
        ListView lv_citytypeselect = (ListView) contentView.findViewById(R.id.lv_citytypeselect);
        List<String> raiotyps = new ArrayList<>();
        raiotyps.add("国控");
        raiotyps.add("省控");
        DropDownAdapter dropDownAdapter = new DropDownAdapter(getContext(), raiotyps);
        lv_citytypeselect.setAdapter(dropDownAdapter);
        lv_citytypeselect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_areatype.setText(dropDownAdapter.getItem(position));
                switch (position) {
                    case 0:
                        gsktype = "1";
                        break;
                    case 1:
                        gsktype = "2";
                        break;
                }
                // No request is made here. The new area is rendered from the response already held
                // in ziDongZhanBean, if one has arrived.
                if (ziDongZhanBean != null) {
                    switchgsktype();
                }
                type2Window.dismiss();
            }
        });

        // Width is 100 dp converted to pixels, and the height wraps the list.
        type2Window = new PopupWindow(contentView, AppUtil.dip2px(getContext(), 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        //调用setBackgroundDrawable()使得点击空白处能够取消PopupWindow显示
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        //PopupWindow得到焦点
        type2Window.setFocusable(true);
        type2Window.setTouchable(true);
        //点击外部是否取消PopupWindow显示(true是取消)
        type2Window.setOutsideTouchable(true);
        type2Window.showAsDropDown(view);
    }

    /**
     * Surface area list with three entries. A pick here sends a new request, since gsType is a
     * request parameter, whereas the station list only re-renders.
     */
    private void showtype2pop(View view) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.pop_citypmtype1select, null);
        ListView lv_citytypeselect = (ListView) contentView.findViewById(R.id.lv_citytypeselect);
        List<String> raiotyps = new ArrayList<>();
        raiotyps.add("国、省考");
        raiotyps.add("国考");
        raiotyps.add("省考");
        DropDownAdapter dropDownAdapter = new DropDownAdapter(getContext(), raiotyps);
        lv_citytypeselect.setAdapter(dropDownAdapter);
        lv_citytypeselect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_areatype.setText(dropDownAdapter.getItem(position));
                switch (position) {
                    case 0:
                        gsType = "0";
                        break;
                    case 1:
                        gsType = "1";
                        break;
                    case 2:
                        gsType = "2";
                        break;
                }
                // The request uses the new gsType together with the current timetype and showtime.
                getdbsdata();
                type2Window.dismiss();
            }
        });

        type2Window = new PopupWindow(contentView, AppUtil.dip2px(getContext(), 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        //调用setBackgroundDrawable()使得点击空白处能够取消PopupWindow显示
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        //PopupWindow得到焦点
        type2Window.setFocusable(true);
        type2Window.setTouchable(true);
        //点击外部是否取消PopupWindow显示(true是取消)
        type2Window.setOutsideTouchable(true);
        type2Window.showAsDropDown(view);
    }

    /**
     * Sends area code, timetype, showtime and gsType. On success it caches the reply, adopts its
     * TopDate as showtime and draws the four surface sections.
     */
    private void getdbsdata() {
        HashMap<String, Object> pmap = new HashMap<>();
        pmap.put("areacatalogcode", "710002");
        pmap.put("type", timetype);
        pmap.put("dateTime", showtime);
        pmap.put("gsType", gsType);
        addSubscription(apiStores.getDibiaoshuidata(pmap), new ApiCallback<DiBiaoShuiBean>() {
            @Override
            public void onSuccess(DiBiaoShuiBean model) {
                // Any code other than Config.SUCCCODE goes to jumptologin with the server's code
                // and message, and the previously cached bean stays in place.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    diBiaoShuiBean = model;
                    // Later requests then reuse the server's period even when this one was sent
                    // with an empty showtime.
                    showtime = diBiaoShuiBean.getData().getTopDate();
                    tv_timeshow.setText(diBiaoShuiBean.getData().getTopDate());
                    // The four renders share one try block, so a parse or index error in one skips
                    // the ones after it. The order is pie, target card, city bar chart, indicator
                    // bar chart.
                    try {
                        initDBSPieChart();
                        initTaget();
                        initdbfx();
                        initzbfx();
                    } catch (Exception e) {

                    }
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // showtime is not rolled back here, so the label keeps the period that was just
                // picked.
                toastShow("暂无数据");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Draws the per-city comparison into barchart_water1. Series one comes from NowData and series
     * two from CompareData, with one bar group per Xtitles entry, so both data lists need at least
     * as many entries as Xtitles.
     */
    private void initdbfx() {
        ArrayList<ArrayList<String>> zvalues = new ArrayList<>();
        ArrayList<String> typename = new ArrayList<>();
        ArrayList<String> n1values = new ArrayList<>();
        ArrayList<String> n2values = new ArrayList<>();
        // Color i paints series i: the first color is for the current period and the second for
        // the comparison.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#4876FC"));
        colors.add(Color.parseColor("#00D6B2"));
        for (int i = 0; i < diBiaoShuiBean.getData().getCitySz().getXtitles().size(); i++) {
            n1values.add(diBiaoShuiBean.getData().getCitySz().getNowData().get(i));
            n2values.add(diBiaoShuiBean.getData().getCitySz().getCompareData().get(i));
            typename.add(diBiaoShuiBean.getData().getCitySz().getXtitles().get(i));
        }
        ArrayList<String> legenname = new ArrayList<>();
        // Year view labels each series with a start~end range, and month view with the start date
        // only; the same text goes to tv_time1 and tv_time2.
        if (timetype.equals("year")) {
            legenname.add(diBiaoShuiBean.getData().getCitySz().getNowStartDate() + "~" + diBiaoShuiBean.getData().getCitySz().getNowEndDate());
            legenname.add(diBiaoShuiBean.getData().getCitySz().getCompareStartDate() + "~" + diBiaoShuiBean.getData().getCitySz().getCompareEndDate());
            tv_time1.setText(diBiaoShuiBean.getData().getCitySz().getNowStartDate() + "~" + diBiaoShuiBean.getData().getCitySz().getNowEndDate());
            tv_time2.setText(diBiaoShuiBean.getData().getCitySz().getCompareStartDate() + "~" + diBiaoShuiBean.getData().getCitySz().getCompareEndDate());
        } else {
            legenname.add(diBiaoShuiBean.getData().getCitySz().getNowStartDate());
            legenname.add(diBiaoShuiBean.getData().getCitySz().getCompareStartDate());
            tv_time1.setText(diBiaoShuiBean.getData().getCitySz().getNowStartDate());
            tv_time2.setText(diBiaoShuiBean.getData().getCitySz().getCompareStartDate());
        }
        zvalues.add(n1values);
        zvalues.add(n2values);
        // timetype is passed to MyTools together with the series, colors and legend names.
        MyTools.setBarCharDataYYS(getContext(), barchart_water1, typename, colors, zvalues, legenname, timetype);
    }

    /**
     * Station counterpart of initdbfx. It receives the province or city lists from switchgsktype
     * and draws them into the same barchart_water1, so surface and station data replace each other
     * in that chart.
     */
    private void initzdzdbfx(List<String> labeltext, List<String> n1values, List<String> n2values, String nowdate, String comparedate) {
        ArrayList<ArrayList<String>> zvalues = new ArrayList<>();
        ArrayList<String> typename = new ArrayList<>();
        ArrayList<String> nn1values = new ArrayList<>();
        ArrayList<String> nn2values = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#4876FC"));
        colors.add(Color.parseColor("#00D6B2"));
        // Iterates over labeltext, so n1values and n2values need at least that many entries.
        for (int i = 0; i < labeltext.size(); i++) {
            nn1values.add(n1values.get(i));
            nn2values.add(n2values.get(i));
            typename.add(labeltext.get(i));

        }


        ArrayList<String> legenname = new ArrayList<>();
        // substring(5, 13) needs at least 13 characters. For a value shaped like yyyy-MM-dd HH it
        // keeps MM-dd HH, and "时" marks the hour.
        legenname.add(nowdate.substring(5, 13) + "时");
        legenname.add(comparedate.substring(5, 13) + "时");

        // The full date strings, without trimming, go to the two time labels.
        tv_time1.setText(nowdate);
        tv_time2.setText(comparedate);
        zvalues.add(nn1values);
        zvalues.add(nn2values);
        MyTools.setBarCharDataYYS(getContext(), barchart_water1, typename, colors, zvalues, legenname, timetype);
    }

    /**
     * Draws the per-indicator comparison into barchart_water2, using the Sz3 or Sz6 lists chosen
     * by szzbtype, with bar groups following the Szzb titles.
     */
    private void initzbfx() {
        ArrayList<ArrayList<String>> zvalues = new ArrayList<>();
        ArrayList<String> typename = new ArrayList<>();
        ArrayList<String> n1values = new ArrayList<>();
        ArrayList<String> n2values = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#4876FC"));
        colors.add(Color.parseColor("#00D6B2"));
        // Both branches index by Titles, so the chosen now and compare lists need at least that
        // many entries.
        if (szzbtype==1){
            for (int i = 0; i < diBiaoShuiBean.getData().getSzzb().getTitles().size(); i++) {
                n1values.add(diBiaoShuiBean.getData().getSzzb().getSz3_now().get(i));
                n2values.add(diBiaoShuiBean.getData().getSzzb().getSz3_compare().get(i));
                typename.add(diBiaoShuiBean.getData().getSzzb().getTitles().get(i));
            }
        }else{
            for (int i = 0; i < diBiaoShuiBean.getData().getSzzb().getTitles().size(); i++) {
                n1values.add(diBiaoShuiBean.getData().getSzzb().getSz6_now().get(i));
                n2values.add(diBiaoShuiBean.getData().getSzzb().getSz6_compare().get(i));
                typename.add(diBiaoShuiBean.getData().getSzzb().getTitles().get(i));
            }
        }

        ArrayList<String> legenname = new ArrayList<>();
        // Same legend rule as initdbfx, written to tv_time3 and tv_time4; in year view the end
        // dates are read from CitySz.
        if (timetype.equals("year")) {
            legenname.add(diBiaoShuiBean.getData().getSzzb().getNowStartDate() + "~" + diBiaoShuiBean.getData().getCitySz().getNowEndDate());
            legenname.add(diBiaoShuiBean.getData().getSzzb().getCompareStartDate() + "~" + diBiaoShuiBean.getData().getCitySz().getCompareEndDate());
            tv_time3.setText(diBiaoShuiBean.getData().getSzzb().getNowStartDate() + "~" + diBiaoShuiBean.getData().getCitySz().getNowEndDate());
            tv_time4.setText(diBiaoShuiBean.getData().getSzzb().getCompareStartDate() + "~" + diBiaoShuiBean.getData().getCitySz().getCompareEndDate());
        } else {
            legenname.add(diBiaoShuiBean.getData().getSzzb().getNowStartDate());
            legenname.add(diBiaoShuiBean.getData().getSzzb().getCompareStartDate());
            tv_time3.setText(diBiaoShuiBean.getData().getSzzb().getNowStartDate());
            tv_time4.setText(diBiaoShuiBean.getData().getSzzb().getCompareStartDate());
        }
        zvalues.add(n1values);
        zvalues.add(n2values);
        MyTools.setBarCharDataYYS(getContext(), barchart_water2, typename, colors, zvalues, legenname, timetype);
    }

    /**
     * Fills the surface target card: rate against yearly target, current count, and changes
     * against the same period and the previous month.
     */
    private void initTaget() {
        // Both values are parsed as doubles. A rate below the yearly target picks waterh, and a
        // rate equal or above picks waterl; for example 85.5 against 90 gives waterh.
        if (Double.parseDouble(diBiaoShuiBean.getData().getWaterTarget().getDabiaoPercent()) < Double.parseDouble(diBiaoShuiBean.getData().getWaterTarget().getYearTarget())) {
            ll_bnbg.setBackground(getContext().getResources().getDrawable(R.mipmap.waterh, null));
        } else {
            ll_bnbg.setBackground(getContext().getResources().getDrawable(R.mipmap.waterl, null));
        }
        tv_target.setText(diBiaoShuiBean.getData().getWaterTarget().getDabiaoPercent() + "%");
        tv_yeartarger.setText("达标率" + "\u2265" + diBiaoShuiBean.getData().getWaterTarget().getYearTarget() + "%");
        tv_nownum.setText(diBiaoShuiBean.getData().getWaterTarget().getDABIAO() + "");
        tv_tqnum.setText(diBiaoShuiBean.getData().getWaterTarget().getTongqi() + "");
        tv_tqbh.setText(diBiaoShuiBean.getData().getWaterTarget().getTongqiPercent() + "%");
        tv_synum.setText(diBiaoShuiBean.getData().getWaterTarget().getShangyue() + "");
        tv_sybh.setText(diBiaoShuiBean.getData().getWaterTarget().getShangyuePercent() + "%");
        // Integer.parseInt throws on decimal or empty text. A positive difference, such as 12
        // against 10, shows the up style with sj_02; zero or negative, such as 12 against 12,
        // shows the down style with sj_03.
        if (Integer.parseInt(diBiaoShuiBean.getData().getWaterTarget().getDABIAO())
                - Integer.parseInt(diBiaoShuiBean.getData().getWaterTarget().getTongqi()) > 0) {
            ll_tq.setBackgroundResource(R.drawable.qj_water_jb_up);
            iv_tq.setImageResource(R.mipmap.sj_02);
        } else {
            ll_tq.setBackgroundResource(R.drawable.qj_water_jb_down);
            iv_tq.setImageResource(R.mipmap.sj_03);
        }
        // Same rule as above, measured against the previous month's count.
        if (Integer.parseInt(diBiaoShuiBean.getData().getWaterTarget().getDABIAO())
                - Integer.parseInt(diBiaoShuiBean.getData().getWaterTarget().getShangyue()) > 0) {
            ll_sy.setBackgroundResource(R.drawable.qj_water_jb_up);
            iv_sy.setImageResource(R.mipmap.sj_02);
        } else {
            ll_sy.setBackgroundResource(R.drawable.qj_water_jb_down);
            iv_sy.setImageResource(R.mipmap.sj_03);
        }
    }

    /**
     * Sends only the area code and showtime. The area choice is not a parameter, because
     * switchgsktype picks province or city from the one reply.
     */
    private void getzdzdata() {
        HashMap<String, Object> pmap = new HashMap<>();
        pmap.put("areacatalogcode", "710002");
        pmap.put("dateTime", showtime);
        addSubscription(apiStores.getZiDongZhandata(pmap), new ApiCallback<ZiDongZhanBean>() {
            @Override
            public void onSuccess(ZiDongZhanBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    ziDongZhanBean = model;
                    // switchgsktype reads many nested fields, and any exception there silently
                    // ends the rest of the station render.
                    try {
                        switchgsktype();
                    } catch (Exception e) {

                    }
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Restores the period from before the picker callback, so both the label and the
                // next request fall back to it.
                toastShow("无数据");
                showtime = lastshowtime;
                tv_timeshow.setText(showtime);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Renders the cached station reply for gsktype. Each branch writes TopDate into showtime and
     * the label, fills the good and bad percentages and counts, and draws the comparison bars. The
     * shared tail then draws the pie and the stacked class bars.
     */
    private void switchgsktype() {
        // Replaced in both branches; the empty list only gives the variable an initial value.
        List<ZiDongZhanBean.DataBean.ProvinceBean.SzlbBean> resszlb = new ArrayList<>();
        // Province and city both yield the ProvinceBean.SzzbBean type, so one bar renderer serves
        // both.
        ZiDongZhanBean.DataBean.ProvinceBean.SzzbBean resszzb ;
        if (gsktype.equals("1")) {
            showtime = ziDongZhanBean.getData().getProvince().getTopDate();
            tv_timeshow.setText(ziDongZhanBean.getData().getProvince().getTopDate());
            tv_zzzgood.setText(ziDongZhanBean.getData().getProvince().getTargetMap().getYOUPERCENT() + "%");
            tv_zzzgoodnum.setText(ziDongZhanBean.getData().getProvince().getTargetMap().getYOU() + "个");
            tv_zzzbad.setText(ziDongZhanBean.getData().getProvince().getTargetMap().getLIEPERCENT() + "%");
            tv_zzzbadnum.setText(ziDongZhanBean.getData().getProvince().getTargetMap().getLIE() + "个");
            resszlb = ziDongZhanBean.getData().getProvince().getSzlb();
            resszzb = ziDongZhanBean.getData().getProvince().getSzzb();
            initzdzdbfx( ziDongZhanBean.getData().getProvince().getLv3titles(),
                    ziDongZhanBean.getData().getProvince().getLv3List(),
                    ziDongZhanBean.getData().getProvince().getLv3List_compare(),
                    ziDongZhanBean.getData().getProvince().getLv3NowDate(),
                    ziDongZhanBean.getData().getProvince().getLv3CompareDate());
        } else {
            showtime = ziDongZhanBean.getData().getCity().getTopDate();
            tv_timeshow.setText(ziDongZhanBean.getData().getCity().getTopDate());
            tv_zzzgood.setText(ziDongZhanBean.getData().getCity().getTargetMap().getYOUPERCENT() + "%");
            tv_zzzbad.setText(ziDongZhanBean.getData().getCity().getTargetMap().getLIEPERCENT() + "%");
            tv_zzzgoodnum.setText(ziDongZhanBean.getData().getCity().getTargetMap().getYOU() + "个");
            tv_zzzbadnum.setText(ziDongZhanBean.getData().getCity().getTargetMap().getLIE() + "个");
            resszlb = ziDongZhanBean.getData().getCity().getSzlb();
            resszzb = ziDongZhanBean.getData().getCity().getSzzb();
            initzdzdbfx( ziDongZhanBean.getData().getCity().getLv3titles(),
                    ziDongZhanBean.getData().getCity().getLv3List(),
                    ziDongZhanBean.getData().getCity().getLv3List_compare(),
                    ziDongZhanBean.getData().getCity().getLv3NowDate(),
                    ziDongZhanBean.getData().getCity().getLv3CompareDate());
        }
        initZZZPieChart(resszlb);
        initWaterBarChart(resszzb);
    }

    private void initWaterBarChart(ZiDongZhanBean.DataBean.ProvinceBean.SzzbBean szzbbean) {
        ArrayList<ArrayList<String>> zvalues = new ArrayList<>();
        ArrayList<String> typename = new ArrayList<>();
        ArrayList<String> labeltext = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        ArrayList<String> n1 = new ArrayList<>();
        ArrayList<String> n2 = new ArrayList<>();
        ArrayList<String> n3 = new ArrayList<>();
        ArrayList<String> n4 = new ArrayList<>();
        ArrayList<String> n5 = new ArrayList<>();
        ArrayList<String> n6 = new ArrayList<>();
        ArrayList<String> n10 = new ArrayList<>();        //未上传
        //柱状图颜色值
        colors.add(getContext().getResources().getColor(R.color.wlever_1));
        colors.add(getContext().getResources().getColor(R.color.wlever_2));
        colors.add(getContext().getResources().getColor(R.color.wlever_3));
        colors.add(getContext().getResources().getColor(R.color.wlever_4));
        colors.add(getContext().getResources().getColor(R.color.wlever_5));
        colors.add(getContext().getResources().getColor(R.color.wlever_6));
        boolean is10harv = false;      //判断是否有未上传
        //判断是否显示未上传
        for (int s = 0; s < szzbbean.getLv10().size(); s++) {
            if (!TextUtils.isEmpty(szzbbean.getLv10().get(s))) {
                is10harv = true;
                break;
            } else {
                is10harv = false;
            }
        }
        if (is10harv) {
            ll_lv10.setVisibility(View.VISIBLE);
        } else {
            ll_lv10.setVisibility(View.GONE);
        }

        labeltext.add("I类");
        labeltext.add("II类");
        labeltext.add("III类");
        labeltext.add("IV类");
        labeltext.add("V类");
        labeltext.add("劣V");
        // The seventh label and color are added only together with the seventh series, which keeps
        // labels, colors and zvalues aligned by index.
        if (is10harv) {
            labeltext.add("未上传");
            colors.add(getContext().getResources().getColor(R.color.color_727272));
        }

        // One bar per title. Every Lv list needs at least Titles.size() entries, and Lv10 does too
        // when it is shown.
        for (int i = 0; i < szzbbean.getTitles().size(); i++) {
            typename.add(szzbbean.getTitles().get(i));
            n1.add(szzbbean.getLv1().get(i));
            n2.add(szzbbean.getLv2().get(i));
            n3.add(szzbbean.getLv3().get(i));
            n4.add(szzbbean.getLv4().get(i));
            n5.add(szzbbean.getLv5().get(i));
            n6.add(szzbbean.getLv6().get(i));
            if (is10harv) {
                n10.add(szzbbean.getLv10().get(i));
            }
        }
        zvalues.add(n1);
        zvalues.add(n2);
        zvalues.add(n3);
        zvalues.add(n4);
        zvalues.add(n5);
        zvalues.add(n6);
        if (is10harv) {
            zvalues.add(n10);
        }
        // Axis labels from typename are set up first, then the stacked data is applied.
        MyTools.initVBarCharTotal(barchart_water_dj, typename);
        MyTools.setVerDJBarCharData(getContext(), barchart_water_dj, zvalues, colors, labeltext, typename);
    }

    //饼图显示数据
    private void initDBSPieChart() {
        // Values are parsed with Float.parseFloat, which throws on empty or non-numeric text.
        List<String> mDatas = new ArrayList<>();
        List<Float> mValues = new ArrayList<>();
        List<Integer> mcolors = new ArrayList<>();

        for (int i = 0; i < diBiaoShuiBean.getData().getSzlbMap().getData().size(); i++) {
            mValues.add(Float.parseFloat(diBiaoShuiBean.getData().getSzlbMap().getData().get(i).getValue()));
            mDatas.add(diBiaoShuiBean.getData().getSzlbMap().getData().get(i).getName());
            // Classes are matched by substring of the name using Roman numeral characters, and the
            // first match wins. 劣Ⅴ类 must therefore be tested before Ⅴ类, which it contains; names
            // that match none get grey.
            if (diBiaoShuiBean.getData().getSzlbMap().getData().get(i).getName().contains("Ⅰ类")) {
                mcolors.add(getResources().getColor(R.color.wlever_1));
            } else if (diBiaoShuiBean.getData().getSzlbMap().getData().get(i).getName().contains("Ⅱ类")) {
                mcolors.add(getResources().getColor(R.color.wlever_2));
            } else if (diBiaoShuiBean.getData().getSzlbMap().getData().get(i).getName().contains("Ⅲ类")) {
                mcolors.add(getResources().getColor(R.color.wlever_3));
            } else if (diBiaoShuiBean.getData().getSzlbMap().getData().get(i).getName().contains("Ⅳ类")) {
                mcolors.add(getResources().getColor(R.color.wlever_4));
            } else if (diBiaoShuiBean.getData().getSzlbMap().getData().get(i).getName().contains("劣Ⅴ类")) {
                mcolors.add(getResources().getColor(R.color.wlever_6));
            } else if (diBiaoShuiBean.getData().getSzlbMap().getData().get(i).getName().contains("Ⅴ类")) {
                mcolors.add(getResources().getColor(R.color.wlever_5));
            } else {
                mcolors.add(getResources().getColor(R.color.color_727272));
            }
        }
        // The chart's own legend is turned off, and mlv_legend shows names, colors and values from
        // the same three lists, so index i in each refers to one slice.
        MyTools.setWaterPieTotalData(getContext(), mChart2, mDatas, mValues, mcolors, false);
        mChart2.getLegend().setEnabled(false);
        mlv_legend.setAdapter(new WaterRightAdapter(getContext(), mDatas, mcolors, mValues));
    }

    /**
     * Station pie: same coloring as initDBSPieChart, with counts from LBCOUNT and names from SZLB,
     * drawn into the shared mChart2 and mlv_legend.
     */
    private void initZZZPieChart(List<ZiDongZhanBean.DataBean.ProvinceBean.SzlbBean> szlb) {
        List<String> mDatas = new ArrayList<>();
        List<Float> mValues = new ArrayList<>();
        List<Integer> mcolors = new ArrayList<>();

        for (int i = 0; i < szlb.size(); i++) {
            mValues.add(Float.parseFloat(szlb.get(i).getLBCOUNT()));
            mDatas.add(szlb.get(i).getSZLB());
            if (szlb.get(i).getSZLB().contains("Ⅰ类")) {
                mcolors.add(getResources().getColor(R.color.wlever_1));
            } else if (szlb.get(i).getSZLB().contains("Ⅱ类")) {
                mcolors.add(getResources().getColor(R.color.wlever_2));
            } else if (szlb.get(i).getSZLB().contains("Ⅲ类")) {
                mcolors.add(getResources().getColor(R.color.wlever_3));
            } else if (szlb.get(i).getSZLB().contains("Ⅳ类")) {
                mcolors.add(getResources().getColor(R.color.wlever_4));
            } else if (szlb.get(i).getSZLB().contains("劣Ⅴ类")) {
                // 劣Ⅴ类也包含"Ⅴ类"，须先判断
                mcolors.add(getResources().getColor(R.color.wlever_6));
            } else if (szlb.get(i).getSZLB().contains("Ⅴ类")) {
                mcolors.add(getResources().getColor(R.color.wlever_5));
            } else if (szlb.get(i).getSZLB().contains("")) {
                mcolors.add(getResources().getColor(R.color.color_727272));
            }
        }
        MyTools.setWaterPieTotalData(getContext(), mChart2, mDatas, mValues, mcolors, false);
        mChart2.getLegend().setEnabled(false);
        mlv_legend.setAdapter(new WaterRightAdapter(getContext(), mDatas, mcolors, mValues));
    }

    /**
     * Public refresh that requests data for the mode in showtype, keeping the current filters and
     * period.
     */
    public void getdata() {
        if (showtype.equals("dbs")) {
            getdbsdata();
        } else {
            getzdzdata();
        }
    }

    @Override
    public void onClick(View view) {
        // The mode buttons act only when the mode changes, so a repeated tap neither resets the
        // filters nor reloads.
        if (view.getId() == R.id.tv_dbs) {//地表水
            if (showtype.equals("zdz")) {
                showtype = "dbs";
                iv_gth2.setVisibility(View.VISIBLE);
                tv_titlename2.setText("各地市水质达标分析");
                ll_typeselect.setVisibility(View.VISIBLE);
                tv_dbs.setBackgroundResource(R.drawable.round_corner_blue_1_2_new);
                tv_dbs.setTextColor(Color.parseColor("#ffffff"));
                tv_zdz.setBackgroundResource(R.drawable.round_corner_blue_2_1_new);
                tv_zdz.setTextColor(Color.parseColor("#4876FC"));
                ll_mbjddbs.setVisibility(View.VISIBLE);
                ll_mbjdzdz.setVisibility(View.GONE);
                ll_zxt_dbs.setVisibility(View.GONE);
                ll_zxt_zdz.setVisibility(View.GONE);
                ll_dbszbfx.setVisibility(View.VISIBLE);
                ll_zdzzbfx.setVisibility(View.GONE);
                // initdbsv clears showtime first. The cached TopDate then restores the displayed
                // period. The cache is only reused if it was loaded with the default filters.
                String prevTimetype = timetype;
                String prevGsType = gsType;
                initdbsv();
                if (diBiaoShuiBean == null || !prevTimetype.equals("month") || !prevGsType.equals("0")) {
                    getdbsdata();
                } else {
                    showtime = diBiaoShuiBean.getData().getTopDate();
                    tv_timeshow.setText(diBiaoShuiBean.getData().getTopDate());
                    initDBSPieChart();
                    initTaget();
                    initdbfx();
                    initzbfx();
                }
            }

        } else if (view.getId() == R.id.tv_zdz) {//自动站
            if (showtype.equals("dbs")) {
                showtype = "zdz";
                // Station mode hides the surface month/total group with INVISIBLE, which keeps its
                // space in the layout.
                iv_gth2.setVisibility(View.GONE);
                tv_titlename2.setText("各地市Ⅰ-Ⅲ类水质占比分析");
                ll_typeselect.setVisibility(View.INVISIBLE);
                tv_dbs.setBackgroundResource(R.drawable.round_corner_blue_1_2_white_new);
                tv_zdz.setBackgroundResource(R.drawable.round_corner_blue_2_2_new);
                tv_zdz.setTextColor(Color.parseColor("#ffffff"));
                tv_dbs.setTextColor(Color.parseColor("#4876FC"));
                ll_mbjddbs.setVisibility(View.GONE);
                ll_mbjdzdz.setVisibility(View.VISIBLE);
                ll_zxt_dbs.setVisibility(View.GONE);
                ll_zxt_zdz.setVisibility(View.GONE);
                ll_dbszbfx.setVisibility(View.GONE);
                ll_zdzzbfx.setVisibility(View.VISIBLE);
                // initzdzv runs first. With a cached reply, switchgsktype then restores showtime
                // from the province TopDate; otherwise a request goes out with the empty period.
                initzdzv();
                if (ziDongZhanBean == null) {
                    getzdzdata();
                } else {
                    switchgsktype();
                }
            }

        } else if (view.getId() == R.id.tv_areatype) {//类型选择
            // The area popup depends on the mode: three surface options or two station options.
            if (showtype.equals("dbs")) {
                showtype2pop(view);
            } else {
                showtypepop(view);
            }
        } else if (view.getId() == R.id.tv_dbs_month) {//本月
            // Month and total act only on a change and always request again, since timetype is a
            // request parameter.
            if (timetype.equals("year")) {
                ll_ljnotshow.setVisibility(View.VISIBLE);
                tv_ljname.setText("本月");
                tv_tbyeartitle.setText("同比");
                timetype = "month";
                getdbsdata();
            }
        } else if (view.getId() == R.id.tv_dbs_total) {//累计
            if (timetype.equals("month")) {
                tv_ljname.setText("当年累计");
                tv_tbyeartitle.setText("同比累计");
                // Year view hides ll_ljnotshow and relabels the current and comparison titles as
                // cumulative.
                ll_ljnotshow.setVisibility(View.GONE);
                timetype = "year";
                getdbsdata();
            }
        } else if (view.getId() == R.id.tv_timeshow) {//时间选择
            if (showtype.equals("dbs")) {
                // The picker needs a full timestamp, so the label text is padded: year-month plus
                // "-01 01:00:00" in surface mode, or the hour text plus ":00:00" in station mode.
                customDatePicker.show(tv_timeshow.getText().toString() + "-01 01:00:00");
            } else {
                customDatePicker.show(tv_timeshow.getText().toString() + ":00:00");
            }
        } else if (view.getId() == R.id.rb_water13) {//水质13
            // Switching the indicator set redraws barchart_water2 from the cached reply without a
            // request; the null check covers taps before the first surface reply arrives.
            if (szzbtype==2){
                szzbtype=1;
                if (diBiaoShuiBean != null) {
                    initzbfx();
                }
            }
        } else if (view.getId() == R.id.rb_water_lv) {//水质类别
            if (szzbtype==1){
                szzbtype=2;
                if (diBiaoShuiBean != null) {
                    initzbfx();
                }
            }
        } else if (view.getId() == R.id.iv_gth1) {

        } else if (view.getId() == R.id.iv_gth2) {

        }
    }

    private void showinfo(String s, View view) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.item_waterinfo, null);
        TextView t_item_dbcity = contentView.findViewById(R.id.t_item_dbcity);
        t_item_dbcity.setText(s);
        type1Window = new PopupWindow(contentView, AppUtil.dip2px(getContext(), 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        //调用setBackgroundDrawable()使得点击空白处能够取消PopupWindow显示
        type1Window.setBackgroundDrawable(new BitmapDrawable());
        //PopupWindow得到焦点
        type1Window.setFocusable(true);
        type1Window.setTouchable(true);
        //点击外部是否取消PopupWindow显示(true是取消)
        type1Window.setOutsideTouchable(true);
        type1Window.showAsDropDown(view);
    }
}
