/*
 * Shows a monthly summary of outfalls: counts and percentages in two rings, a monitored versus
 * unmonitored split drawn as proportional bars, and three bar charts. onCreateView binds the
 * views, builds the month picker and sends the first request. getdata stores each successful reply
 * in water3Bean, then initV and the three initBar methods read from it. The shared dateTime field
 * carries the month: picking a month sets it and refetches, and each reply overwrites it with the
 * server's topDate.
 */
package com.xh.stpt.fragment.quanjing.water;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.Water3Bean;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.view.RoundProgressBar;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * water3Bean holds the latest successful reply. Every render method reads only from it, so none
 * can run before the first success.
 */
public class PaiWukouFragment extends BaseFragment {

    RoundProgressBar rpb_db;
    RoundProgressBar rpb_bdb;

    View v_total;
    View v_jc;
    View v_wjc;
    TextView tv_total;
    TextView tv_jcl;
    TextView tv_jcbl;
    TextView tv_wjc;
    TextView tv_wjcbl;


    TextView tv_dbnum;
    TextView tv_bdbnum;
    TextView tv_dbrate;
    TextView tv_bdbrate;

    TextView tv_timeshow;
    BarChart barchart_water_total;
    BarChart barchart_water_byd;
    BarChart barchart_pwk_gmfx;
    Water3Bean water3Bean;
    /**
     * Month string in yyyy-MM form, sent as the request parameter. It starts empty, so the first
     * request goes out before any month is chosen.
     */
    String dateTime = "";
    CustomDatePicker customDatePicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: the views must be bound before getdata's callback writes to them, and
        // initTimer must build customDatePicker before the time label can be tapped.
        View view = inflater.inflate(R.layout.fragment_paiwukou, container, false);
        initView(view);
        initTimer();
        upMsg("全景-排污口");
        getdata();
        return view;
    }

    private void initView(View view) {
        tv_dbnum = (TextView) view.findViewById(R.id.tv_dbnum);
        tv_bdbnum = (TextView) view.findViewById(R.id.tv_bdbnum);
        tv_dbrate = (TextView) view.findViewById(R.id.tv_dbrate);
        tv_bdbrate = (TextView) view.findViewById(R.id.tv_bdbrate);
        rpb_db = (RoundProgressBar) view.findViewById(R.id.rpb_db);
        rpb_bdb = (RoundProgressBar) view.findViewById(R.id.rpb_bdb);

        barchart_pwk_gmfx = (BarChart) view.findViewById(R.id.barchart_pwk_gmfx);
        // Only this chart is set up by MyTools here. The other two charts are configured each time
        // their data arrives, in initBar2 and initBar3.
        MyTools.initTotalBarChar(barchart_pwk_gmfx);

        tv_total = (TextView) view.findViewById(R.id.tv_total);
        tv_jcl = (TextView) view.findViewById(R.id.tv_jcl);
        tv_jcbl = (TextView) view.findViewById(R.id.tv_jcbl);
        tv_wjc = (TextView) view.findViewById(R.id.tv_wjc);
        tv_wjcbl = (TextView) view.findViewById(R.id.tv_wjcbl);

        v_jc = view.findViewById(R.id.v_jc);
        v_wjc = view.findViewById(R.id.v_wjc);
        v_total = view.findViewById(R.id.v_total);

        barchart_water_total = (BarChart) view.findViewById(R.id.barchart_water_total);
        barchart_water_total.setNoDataText("暂无数据");
        barchart_water_byd = (BarChart) view.findViewById(R.id.barchart_water_byd);
        barchart_water_byd.setNoDataText("暂无数据");

        tv_timeshow = (TextView) view.findViewById(R.id.tv_timeshow);
        tv_timeshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label holds a yyyy-MM value. Appending a day and time makes a full timestamp
                // for the picker to open on, so "YYYY-MM" becomes "YYYY-MM-01 01:00:00".
                customDatePicker.show(tv_timeshow.getText().toString() + "-01 01:00:00");
            }
        });
    }

    private void initTimer() {
        customDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps only the first seven characters, the yyyy-MM prefix of the picked time. A
                // string shorter than seven characters would throw.
                dateTime = time.substring(0, 7);
                tv_timeshow.setText("" + dateTime);
                getdata();
            }
        }, "2000-01-01 01:01", DateTool.getallTime());
        customDatePicker.showSpecificTime(2);
        customDatePicker.setIsLoop(true);
    }

    public void getdata() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dateTime", dateTime);
        // A code other than Config.SUCCCODE is passed to jumptologin with its message, and nothing
        // is redrawn. Transport failures only show a toast.
        addSubscription(apiStores.getWater3data(map), new ApiCallback<Water3Bean>() {
            @Override
            public void onSuccess(Water3Bean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    water3Bean = model;
                    initV();
                    initBar();
                    initBar2();
                    initBar3();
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

    private void initV() {
        tv_dbnum.setText(water3Bean.getData().getDb() + "");
        tv_bdbnum.setText("" + water3Bean.getData().getBdb());
        tv_dbrate.setText(water3Bean.getData().getDbPercent() + "%");
        tv_bdbrate.setText(water3Bean.getData().getBdbPercent() + "%");

        // Percent strings are parsed as doubles and then truncated for the ring, so "66.7" draws
        // 66. A non-numeric string throws NumberFormatException.
        rpb_db.setProgress((int) Double.parseDouble(water3Bean.getData().getDbPercent()), "");
        rpb_bdb.setProgress((int) Double.parseDouble(water3Bean.getData().getBdbPercent()), "");

        tv_timeshow.setText(water3Bean.getData().getTopDate());
        // The server's topDate replaces any month the user chose. Later refetches then send the
        // month the server reported.
        dateTime = water3Bean.getData().getTopDate();
        tv_total.setText("" + water3Bean.getData().getAllCount());
        tv_jcl.setText(water3Bean.getData().getMonitorCount() + "");
        tv_jcbl.setText("" + water3Bean.getData().getMonitorPercent() + "%");
        tv_wjc.setText("" + water3Bean.getData().getOffMonitorCount());
        tv_wjcbl.setText("" + water3Bean.getData().getOffMonitorPercent() + "%");

        // Size the monitored / unmonitored bars as a percentage of the total bar's width
        v_total.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it run once per registration. initV adds a new
                // listener on every successful reply.
                v_total.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Widths are a share of the measured total bar. For example, a width of 300 px
                // with a monitor percent of 40 gives 300 * 40 / 100 = 120 px.
                int jcw = (int) (v_total.getWidth() * Double.parseDouble(water3Bean.getData().getMonitorPercent()) / 100);
                int witchjc = (int) (v_total.getWidth() * Double.parseDouble(water3Bean.getData().getOffMonitorPercent()) / 100);
                v_jc.setLayoutParams(new RelativeLayout.LayoutParams(jcw, v_total.getHeight()));
                v_wjc.setLayoutParams(new RelativeLayout.LayoutParams(witchjc, v_total.getHeight()));
            }
        });
    }

    private void initBar() {
        ArrayList<ArrayList<String>> arrayList = new ArrayList<>();
        ArrayList high = new ArrayList();
        ArrayList cent = new ArrayList();
        ArrayList low = new ArrayList();
        ArrayList<String> strings = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#318BFF"));
        colors.add(Color.parseColor("#00D6B2"));
        colors.add(Color.parseColor("#FFA206"));
        // City count drives the loop. The high and low lists are indexed by the same i, so each
        // must be at least as long as the city list.
        for (int i = 0; i < water3Bean.getData().getScale().getCity().size(); i++) {
            high.add("" + water3Bean.getData().getScale().getHigh().get(i));
            // An empty cent list is padded with "0" per city, so all three series stay the same
            // length.
            if (water3Bean.getData().getScale().getCent().size() != 0) {
                cent.add("" + water3Bean.getData().getScale().getCent().get(i));
            } else {
                cent.add("0");
            }
            low.add("" + water3Bean.getData().getScale().getLow().get(i));
            strings.add(water3Bean.getData().getScale().getCity().get(i));
        }
        ArrayList yVals2 = new ArrayList<>();
        yVals2.add("≥10万吨/天");
        yVals2.add("≥1万吨/天");
        yVals2.add("≤1万吨/天");
        // The series order (high, cent, low) must match the order of the colors and the yVals2
        // labels, since each is matched by position.
        arrayList.add(high);
        arrayList.add(cent);
        arrayList.add(low);
        MyTools.setBarCharDataDT3Z(getContext(), barchart_pwk_gmfx, strings, colors, arrayList, yVals2);
    }

    private void initBar2() {
        ArrayList data = new ArrayList();
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // Values are paired with city names by index, one bar per city. initBar3 repeats this
        // pattern for the toByd section.
        for (int i = 0; i < water3Bean.getData().getToRiver().getCity().size(); i++) {
            data.add(water3Bean.getData().getToRiver().getData().get(i));
            arrayList.add(water3Bean.getData().getToRiver().getCity().get(i));
        }
        colors.add(Color.parseColor("#318BFF"));
        MyTools.initTBarCharTotal(barchart_water_total, arrayList);
        MyTools.setSBarCharDataTotal(barchart_water_total, data, colors);
    }

    private void initBar3() {
        ArrayList data = new ArrayList();
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < water3Bean.getData().getToByd().getCity().size(); i++) {
            data.add(water3Bean.getData().getToByd().getData().get(i));
            arrayList.add(water3Bean.getData().getToByd().getCity().get(i));
        }
        colors.add(Color.parseColor("#318BFF"));
        MyTools.initTBarCharTotal(barchart_water_byd, arrayList);
        MyTools.setSBarCharDataTotal(barchart_water_byd, data, colors);
    }


}
