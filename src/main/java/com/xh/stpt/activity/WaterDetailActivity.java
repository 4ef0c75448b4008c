/*
 * Shows the detail page for one water monitoring section or station. It reads a code, a type and a
 * station-type extra from the launching intent and requests the section's detail through the API.
 * On a success code it fills the header text views and a grid of monitor items, then draws one
 * line chart. The flow is onCreate, initView, initChar, getWaterData, then on success initData and
 * initLineData. The lists names, colors and alllines are filled in parallel, one slot per chart
 * series, so a legend grid position indexes all three and picks the series the chart shows.
 */
package com.xh.stpt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.xh.stpt.R;
import com.xh.stpt.adapter.WaterDetailAdapter;
import com.xh.stpt.adapter.WaterLineAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.DBSDetailBean;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.MyLineChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaterDetailActivity extends BaseActivity {
    TextView tv_nametype, tv_zd, tv_autozd, tv_ddl, tv_name, tv_jcfs, tv_area, tv_type, tv_river, tv_target, tv_level, tv_poll, tv_time, tv_ph, tv_rjy, tv_gmsy,
            tv_hxxyl, tv_ljl, tv_zl, tv_hff, tv_shxyl, tv_syl, tv_gong, tv_fhw, tv_qhw, tv_ge, tv_ad, tv_lhw, tv_tong, tv_xin, tv_qian, tv_xi,
            tv_shen, tv_wd, tv_unit, tv_ylzbmhx;
    MyGridView mgv_jcxx, mgv_legend;
    MyLineChart lc_water;
    LinearLayout ll_ddl, ll_autozd, ll_zdz, ll_dbs, ll_jcxx1, ll_1, ll_2, ll_3, ll_4, ll_5, ll_6, ll_7, ll_8, ll_9, ll_10,
            ll_11, ll_12, ll_13, ll_14, ll_15, ll_16, ll_17, ll_18, ll_19, ll_20, ll_21, ll_22;

    WaterLineAdapter waterLineAdapter;

    /**
     * Series names taken from the chart data, in chart order; the legend adapter and the unit
     * parser both read them by position.
     */
    List<String> names = new ArrayList<>();
    /**
     * One colour per entry in names, filled with the same value for every series.
     */
    List<Integer> colors = new ArrayList<>();
    /**
     * One LineDataSet per chart series, built once in initLineData; the chart only ever holds one
     * of them at a time.
     */
    List<ILineDataSet> alllines = new ArrayList<>();

    /**
     * code and type are sent as request parameters; stationtype holds the derived autoType value,
     * not the raw extra.
     */
    String code, type, stationtype;
    /**
     * Set only when the response carries the success code, so initData, initLineData and
     * reinitdata must not run before that.
     */
    DBSDetailBean dbsDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_water_detail);
        // The type and stationtype extras are dereferenced without null checks, so the launching
        // intent must supply both.
        code = getIntent().getStringExtra("code");
        type = getIntent().getStringExtra("type");
        // Any raw value containing 国 maps to "1", anything else to "2"; the next check then
        // overrides "999" to "", so "999" ends up as an empty autoType.
        stationtype = getIntent().getStringExtra("stationtype").contains("国") ? "1" : "2";
        if (getIntent().getStringExtra("stationtype").equals("999")) {
            stationtype = "";
        }
        titleBar.showTitle("断面详情");
        initView();
        // Only the "auto" type relabels the name header; other types keep the label from the
        // layout.
        if (type.equals("auto")) {
            tv_nametype.setText("【站点名称】");
        }
        upMsg("断面详情");
        // The chart is configured before the request starts, so the first setData call later only
        // has to supply data and axes.
        initChar();
        getWaterData();
    }

    /**
     * Binds every view field; it must run before any setText or setAdapter call, or those fields
     * are still null.
     */
    private void initView() {
        tv_jcfs = (TextView) findViewById(R.id.tv_jcfs);
        ll_ddl = (LinearLayout) findViewById(R.id.ll_ddl);
        ll_autozd = (LinearLayout) findViewById(R.id.ll_autozd);
        tv_ddl = (TextView) findViewById(R.id.tv_ddl);
        tv_autozd = (TextView) findViewById(R.id.tv_autozd);
        ll_zdz = (LinearLayout) findViewById(R.id.ll_zdz);
        tv_zd = (TextView) findViewById(R.id.tv_zd);
        ll_dbs = (LinearLayout) findViewById(R.id.ll_dbs);
        tv_nametype = (TextView) findViewById(R.id.tv_nametype);
        ll_jcxx1 = (LinearLayout) findViewById(R.id.ll_jcxx1);
        mgv_jcxx = (MyGridView) findViewById(R.id.mgv_jcxx);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_unit = (TextView) findViewById(R.id.tv_unit);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_area = (TextView) findViewById(R.id.tv_area);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_river = (TextView) findViewById(R.id.tv_river);
        tv_target = (TextView) findViewById(R.id.tv_target);
        tv_level = (TextView) findViewById(R.id.tv_level);
        tv_poll = (TextView) findViewById(R.id.tv_poll);

        tv_wd = (TextView) findViewById(R.id.tv_wd);
        tv_ph = (TextView) findViewById(R.id.tv_ph);
        tv_rjy = (TextView) findViewById(R.id.tv_rjy);
        tv_gmsy = (TextView) findViewById(R.id.tv_gmsy);
        tv_hxxyl = (TextView) findViewById(R.id.tv_hxxyl);
        tv_ad = (TextView) findViewById(R.id.tv_ad);
        tv_zl = (TextView) findViewById(R.id.tv_zl);
        tv_shxyl = (TextView) findViewById(R.id.tv_shxyl);
        tv_syl = (TextView) findViewById(R.id.tv_syl);
        tv_hff = (TextView) findViewById(R.id.tv_hff);
        tv_fhw = (TextView) findViewById(R.id.tv_fhw);
        tv_ge = (TextView) findViewById(R.id.tv_ge);
        tv_gong = (TextView) findViewById(R.id.tv_gong);
        tv_lhw = (TextView) findViewById(R.id.tv_lhw);
        tv_ljl = (TextView) findViewById(R.id.tv_ljl);
        tv_qhw = (TextView) findViewById(R.id.tv_qhw);
        tv_qian = (TextView) findViewById(R.id.tv_qian);
        tv_shen = (TextView) findViewById(R.id.tv_shen);
        tv_tong = (TextView) findViewById(R.id.tv_tong);
        tv_xi = (TextView) findViewById(R.id.tv_xi);
        tv_xin = (TextView) findViewById(R.id.tv_xin);
        tv_ylzbmhx = (TextView) findViewById(R.id.tv_ylzbmhx);
        mgv_legend = (MyGridView) findViewById(R.id.mgv_legend);
        lc_water = (MyLineChart) findViewById(R.id.lc_water);

        ll_1 = (LinearLayout) findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) findViewById(R.id.ll_2);
        ll_3 = (LinearLayout) findViewById(R.id.ll_3);
        ll_4 = (LinearLayout) findViewById(R.id.ll_4);
        ll_5 = (LinearLayout) findViewById(R.id.ll_5);
        ll_6 = (LinearLayout) findViewById(R.id.ll_6);
        ll_7 = (LinearLayout) findViewById(R.id.ll_7);
        ll_8 = (LinearLayout) findViewById(R.id.ll_8);
        ll_9 = (LinearLayout) findViewById(R.id.ll_9);
        ll_10 = (LinearLayout) findViewById(R.id.ll_10);
        ll_11 = (LinearLayout) findViewById(R.id.ll_11);
        ll_12 = (LinearLayout) findViewById(R.id.ll_12);
        ll_13 = (LinearLayout) findViewById(R.id.ll_13);
        ll_14 = (LinearLayout) findViewById(R.id.ll_14);
        ll_15 = (LinearLayout) findViewById(R.id.ll_15);
        ll_16 = (LinearLayout) findViewById(R.id.ll_16);
        ll_17 = (LinearLayout) findViewById(R.id.ll_17);
        ll_18 = (LinearLayout) findViewById(R.id.ll_18);
        ll_19 = (LinearLayout) findViewById(R.id.ll_19);
        ll_20 = (LinearLayout) findViewById(R.id.ll_20);
        ll_21 = (LinearLayout) findViewById(R.id.ll_21);
        ll_22 = (LinearLayout) findViewById(R.id.ll_22);
    }

    /**
     * The chart is display-only: the built-in legend is off because the legend grid replaces it,
     * and touch, drag, zoom and double-tap zoom are disabled.
     */
    private void initChar() {
        lc_water.getLegend().setEnabled(false);
        lc_water.setTouchEnabled(false);
        lc_water.setDragEnabled(false);
        lc_water.setScaleEnabled(false);
        lc_water.setDoubleTapToZoomEnabled(false);
        lc_water.setDrawGridBackground(false);
        lc_water.setDrawBorders(false);
        lc_water.getDescription().setEnabled(false);
    }

    private void initData() {
        // The generic title set in onCreate is replaced with the section name once data arrives.
        titleBar.showTitle(dbsDetailBean.getData().getDetail().getDMMC());
        tv_time.setText(dbsDetailBean.getData().getDetail().getCYSJ());
        tv_name.setText(dbsDetailBean.getData().getDetail().getDMMC());

        tv_jcfs.setText(dbsDetailBean.getData().getDetail().getCollectType());

        // A null city name throws here and is caught, leaving the area blank; otherwise the
        // province prefix is stripped, e.g. "河北省石家庄市" becomes "石家庄市".
        try {
            tv_area.setText(dbsDetailBean.getData().getDetail().getCSMC().replace("河北省", ""));
        } catch (Exception e) {
            tv_area.setText("");
        }
        tv_type.setText(dbsDetailBean.getData().getDetail().getKZLX());
        tv_river.setText(dbsDetailBean.getData().getDetail().getSZST());
        tv_target.setText(dbsDetailBean.getData().getDetail().getSZMB());
        tv_level.setText(dbsDetailBean.getData().getDetail().getSZLB());
        // An empty or null primary pollutant is shown as "无".
        tv_poll.setText(TextUtils.isEmpty(dbsDetailBean.getData().getDetail().getPRIPOLLUTE()) ? "无" : dbsDetailBean.getData().getDetail().getPRIPOLLUTE());
        //检测项
        ll_jcxx1.setVisibility(View.GONE);
        mgv_jcxx.setVisibility(View.VISIBLE);
        // The grid shows the monitorData list through WaterDetailAdapter, replacing the hidden
        // ll_jcxx1 block.
        WaterDetailAdapter adapter = new WaterDetailAdapter(this, dbsDetailBean.getData().getMonitorData());
        mgv_jcxx.setAdapter(adapter);
        initLineData();
    }

    private void initLineData() {
        // Clearing the three parallel lists first keeps a repeated call from appending duplicate
        // series and shifting legend positions out of step.
        colors.clear();
        names.clear();
        alllines.clear();
        lc_water.setNoDataText("暂无数据");
        // With no chart series the method stops here, so the no-data text shows and no axis,
        // legend or click listener is set up.
        if (dbsDetailBean.getData().getChart() == null || dbsDetailBean.getData().getChart().size() == 0) {
            lc_water.invalidate();
            return;
        }
        YAxis right = lc_water.getAxisRight();
        right.setEnabled(false);
        YAxis left = lc_water.getAxisLeft();
        left.setDrawGridLines(false);
        for (int i = 0; i < dbsDetailBean.getData().getChart().size(); i++) {
            names.add(dbsDetailBean.getData().getChart().get(i).getName());
            LogUtils.log(dbsDetailBean.getData().getChart().get(i).getName());
        }
        for (int i = 0; i < names.size(); i++) {
            colors.add(Color.parseColor("#407FFF"));
        }
        // Each raw string becomes one Entry with x equal to its index. Empty values and values
        // containing "-" plot as 0, and an "L" is removed before parsing. For example ["1.5", "",
        // "0.8L", "-"] gives points (0,1.5), (1,0), (2,0.8), (3,0).
        for (int i = 0; i < dbsDetailBean.getData().getChart().size(); i++) {
            List<Entry> list = new ArrayList<>();
            for (int j = 0; j < dbsDetailBean.getData().getChart().get(i).getValue().size(); j++) {
                if (TextUtils.isEmpty(dbsDetailBean.getData().getChart().get(i).getValue().get(j)) || dbsDetailBean.getData().getChart().get(i).getValue().get(j).contains("-")) {
                    list.add(new Entry(j, 0));
                } else {
                    double a = Double.parseDouble(dbsDetailBean.getData().getChart().get(i).getValue().get(j).replace("L", ""));
                    list.add(new Entry((float) j, (float) a));
                }
            }
            LineDataSet lineDataSet = MyTools.getLineDataSet(list, colors.get(i));
            // Point labels are the chart library's default text passed through
            // NumberUtil.subZeroAndDot.
            lineDataSet.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return NumberUtil.subZeroAndDot(super.getFormattedValue(value));
                }
            });
            alllines.add(lineDataSet);
        }

        waterLineAdapter = new WaterLineAdapter(this, names, colors);
        mgv_legend.setAdapter(waterLineAdapter);
        // A legend tap marks the item as selected, swaps the chart to the matching series in
        // alllines, and sets the unit label.
        mgv_legend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                waterLineAdapter.setSelectindex(position);
                try {
                    // The unit is the text inside the name's parentheses: "氨氮(mg/L)" splits into
                    // ["氨氮", "mg/L)"], and removing ")" leaves "mg/L". A name without "(" has no
                    // index 1, so the exception path blanks the unit.
                    tv_unit.setText(names.get(position).split("\\(")[1].replace(")", ""));
                } catch (Exception e) {
                    tv_unit.setText("");
                }
                LineData lineData = new LineData(alllines.get(position));
                lineData.setValueTextSize(12);
                lc_water.setData(lineData);
                lc_water.setNoDataText("暂无数据");
                lc_water.invalidate();
            }
        });

        // X labels come from the month list when it is non-empty, otherwise from the date list;
        // points use their index as x, so the label lists must line up with the series values.
        XAxis xAxis = lc_water.getXAxis();
        xAxis.setLabelRotationAngle(-60);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        if (dbsDetailBean.getData().getMonth() == null || dbsDetailBean.getData().getMonth().size() == 0) {
            // The axis runs from 0 to the list size with one label per slot. With 5 dates the axis
            // spans 0..5, and the formatter's lookup at index 5 throws and yields "".
            xAxis.setAxisMaximum(dbsDetailBean.getData().getDate().size());
            xAxis.setDrawGridLines(false);
            xAxis.setLabelCount(dbsDetailBean.getData().getDate().size());
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    try {
                        return NumberUtil.subZeroAndDot(dbsDetailBean.getData().getDate().get((int) value));
                    } catch (Exception e) {
                        return "";
                    }
                }
            });
        } else {
            xAxis.setAxisMaximum(dbsDetailBean.getData().getMonth().size());
            xAxis.setDrawGridLines(false);
            xAxis.setLabelCount(dbsDetailBean.getData().getMonth().size());
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    try {
                        return NumberUtil.subZeroAndDot(dbsDetailBean.getData().getMonth().get((int) value));
                    } catch (Exception e) {
                        return "";
                    }
                }
            });
        }

        // Safe to take index 0 because the early return guarantees at least one series; the first
        // series is shown initially, while tv_unit is only filled after a legend tap.
        LineData lineData = new LineData(alllines.get(0));
        lineData.setValueTextSize(12);
        lc_water.setData(lineData);
        lc_water.setNoDataText("暂无数据");
        lc_water.invalidate();
    }

    /**
     * For each series, it checks whether every usable value (not empty, no "-") equals the first
     * usable one. If so, it raises only the first usable value by one percent, e.g. "2" becomes
     * "2.02". A series with no usable values also counts as all equal, but then no value is
     * changed.
     */
    private void reinitdata() {
        for (int i = 0; i < dbsDetailBean.getData().getChart().size(); i++) {
            DBSDetailBean.DataBean.ChartBean chartBean = dbsDetailBean.getData().getChart().get(i);
            String old = "";
            boolean isxiangdeng = true;
            for (int j = 0; j < chartBean.getValue().size(); j++) {
                if (!TextUtils.isEmpty(chartBean.getValue().get(j)) && !chartBean.getValue().get(j).contains("-")) {
                    if (TextUtils.isEmpty(old)) {
                        old = chartBean.getValue().get(j);
                    }
                    // old is taken from the first usable value, so comparing from the same index
                    // is always equal; the loop stops at the first differing value.
                    if (!chartBean.getValue().get(j).equals(old)) {
                        isxiangdeng = false;
                        break;
                    }
                }
            }
            if (isxiangdeng) {
                for (int j = 0; j < chartBean.getValue().size(); j++) {
                    if (!TextUtils.isEmpty(chartBean.getValue().get(j)) && !chartBean.getValue().get(j).contains("-")) {
                        // The value is parsed with Float.parseFloat without removing "L", and
                        // written back as the float's string form.
                        chartBean.getValue().set(j, Float.parseFloat(chartBean.getValue().get(j)) + Float.parseFloat(chartBean.getValue().get(j)) / 100 + "");
                        break;
                    }
                }
            }
            dbsDetailBean.getData().getChart().set(i, chartBean);
        }
    }

    /**
     * The request map carries code, type and the derived autoType; the response callback is
     * registered through addSubscription.
     */
    private void getWaterData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("type", type);
        map.put("autoType", stationtype);
        addSubscription(apiStores.getDBSDetaildataNew(map), new ApiCallback<DBSDetailBean>() {
            @Override
            public void onSuccess(DBSDetailBean model) {

                // Only the success code stores the model and fills the page; any other code is
                // handed with its message to jumptologin.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    dbsDetailBean = model;
                    initData();
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only a toast is shown; the page keeps its layout defaults and the
                // chart's initial state.
                toastShow(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
