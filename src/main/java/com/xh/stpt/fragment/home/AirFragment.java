/*
 * Shows the home page's air-quality card: counts for six levels and a combined chart of one
 * pollutant's series, with each point colored by its own level. Data arrives through EventBus: a
 * "gethomedata" String event makes getHomeMsg read Config.airBean, cache its air section in
 * airBean and draw it with initAir. Seven radio tabs change cstype and redraw from that cache
 * through initAirData, so tabs draw nothing before the first event. The fragment subscribes in
 * onCreateView, unsubscribes in onDestroy, and hands its view to the MyViewPager at position 0.
 * The overview icon appears only for users whose permission menu holds a given child entry.
 */
package com.xh.stpt.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.xh.stpt.R;
import com.xh.stpt.activity.CityListActivity;
import com.xh.stpt.activity.MainActivity;
import com.xh.stpt.activity.TotalViewActivity;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.HomeMsgBean;
import com.xh.stpt.base.net.netbean.PermissionBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AirFragment extends BaseFragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home_air, container, false);
        // With the no-argument constructor the pager is taken from the container, which must then
        // be a MyViewPager or the cast throws ClassCastException.
        if (myViewPager == null) {
            myViewPager = (MyViewPager) container;
        }
        // This page always claims position 0 in the pager.
        myViewPager.setObjectForPosition(inflate, 0);
        // Subscribes getHomeMsg to String events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initView(inflate);
        initPermission();
        return inflate;
    }

    /**
     * Air section cached from the last gethomedata event; it is null until then, which makes
     * initAirData return without drawing.
     */
    HomeMsgBean.DataBean.AirBean airBean;
    TextView tv_jz, tv_air_time, tv_air_level1_value, tv_air_level2_value, tv_air_level3_value, tv_air_level4_value, tv_air_level5_value, tv_air_level6_value;
    RadioButton rbtn_tab_1, rbtn_tab_2, rbtn_tab_3, rbtn_tab_4, rbtn_tab_5, rbtn_tab_6, rbtn_tab_7;
    LinearLayout ll_citylist;
    CombinedChart comlinechart;
    ImageView iv_dots;

    private void initView(View inflate) {

        iv_dots = inflate.findViewById(R.id.iv_dots);
        iv_dots.setOnClickListener(this);

        tv_air_time = inflate.findViewById(R.id.tv_air_time);
        tv_air_level1_value = inflate.findViewById(R.id.tv_air_level1_value);
        tv_air_level2_value = inflate.findViewById(R.id.tv_air_level2_value);
        tv_air_level3_value = inflate.findViewById(R.id.tv_air_level3_value);
        tv_air_level4_value = inflate.findViewById(R.id.tv_air_level4_value);
        tv_air_level5_value = inflate.findViewById(R.id.tv_air_level5_value);
        tv_air_level6_value = inflate.findViewById(R.id.tv_air_level6_value);
        tv_jz = inflate.findViewById(R.id.tv_jz);
        comlinechart = inflate.findViewById(R.id.comlinechart);
        rbtn_tab_1 = inflate.findViewById(R.id.rbtn_tab_1);
        rbtn_tab_2 = inflate.findViewById(R.id.rbtn_tab_2);
        rbtn_tab_3 = inflate.findViewById(R.id.rbtn_tab_3);
        rbtn_tab_4 = inflate.findViewById(R.id.rbtn_tab_4);
        rbtn_tab_5 = inflate.findViewById(R.id.rbtn_tab_5);
        rbtn_tab_6 = inflate.findViewById(R.id.rbtn_tab_6);
        rbtn_tab_7 = inflate.findViewById(R.id.rbtn_tab_7);
        rbtn_tab_1.setOnClickListener(this);
        rbtn_tab_2.setOnClickListener(this);
        rbtn_tab_3.setOnClickListener(this);
        rbtn_tab_4.setOnClickListener(this);
        rbtn_tab_5.setOnClickListener(this);
        rbtn_tab_6.setOnClickListener(this);
        rbtn_tab_7.setOnClickListener(this);

        ll_citylist = inflate.findViewById(R.id.ll_citylist);
        ll_citylist.setOnClickListener(this);


        // Touch is turned off so the chart only displays, and setNoDataText sets the text
        // MPAndroidChart draws while the chart has no data.
        comlinechart.setTouchEnabled(false);
        comlinechart.setNoDataText("暂无数据");

    }

    /**
     * Selected pollutant key, one of aqi, pm25, pm10, so2, no2, co or o3, matching both the switch
     * cases in the draw methods and the type passed to ColorUtils. It starts at aqi, so the first
     * draw shows AQI.
     */
    String cstype = "aqi";

    /**
     * Finds the top-level menu with the first ID constant, then shows iv_dots if one of its
     * children has the second ID. childMenu starts empty, so no matching menu means no icon; if
     * several menus matched, the children of the last one are checked. The icon is only ever made
     * visible here.
     */
    private void initPermission() {
        List<PermissionBean.DataBean.MenuBean.ChildMenuBean> childMenu = new ArrayList<>();
        for (int i = 0; i < Config.permissionBean.getData().getMenu().size(); i++) {
            if (Config.permissionBean.getData().getMenu().get(i).getID().equals("194245978366612521107114698")) {
                childMenu = Config.permissionBean.getData().getMenu().get(i).getChildMenu();
            }
        }
        for (int j = 0; j < childMenu.size(); j++) {
            if (childMenu.get(j).getID().equals("194246500298234721107114929")) {
                //有总览权限
                iv_dots.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Draws from a full HomeMsgBean: the six level counts become text by appending an empty
     * string, then the chart lists are built for the current cstype.
     */
    private void initAir(HomeMsgBean bean) {
        tv_air_time.setText(bean.getData().getAir().getTime());
        tv_air_level1_value.setText(bean.getData().getAir().getLevel1() + "");
        tv_air_level2_value.setText(bean.getData().getAir().getLevel2() + "");
        tv_air_level3_value.setText(bean.getData().getAir().getLevel3() + "");
        tv_air_level4_value.setText(bean.getData().getAir().getLevel4() + "");
        tv_air_level5_value.setText(bean.getData().getAir().getLevel5() + "");
        tv_air_level6_value.setText(bean.getData().getAir().getLevel6() + "");

        ArrayList<String> strings = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<String> categorys = new ArrayList<>();
        double avgvalue = 0D;
        // The loop length comes from the O3 series for every pollutant, so each pollutant's series
        // and category lists must hold at least that many entries or get(i) throws
        // IndexOutOfBoundsException. An empty O3 series leaves all lists empty, avgvalue at 0 and
        // tv_jz unchanged.
        for (int i = 0; i < bean.getData().getAir().getO3().getSeries().size(); i++) {
            String shiyi;
            String jianzhiby;
            // Each case takes the i-th value and category of the chosen pollutant and its average,
            // and rewrites tv_jz with that same average on every pass. The default case plots 0
            // with an empty category and leaves the average as it was.
            switch (cstype) {
                case "aqi":
                    jianzhiby = "";
                    avgvalue = bean.getData().getAir().getAvgaqi();
                    shiyi = bean.getData().getAir().getAqi().getSeries().get(i);
                    jianzhiby = bean.getData().getAir().getAqi().getCategory().get(i);
                    tv_jz.setText("AQI均值:" + NumberUtil.subZeroAndDot(avgvalue + ""));
                    break;
                case "pm25":
                    jianzhiby = "";
                    avgvalue = bean.getData().getAir().getPm25().getAvg();
                    shiyi = bean.getData().getAir().getPm25().getSeries().get(i);
                    jianzhiby = bean.getData().getAir().getPm25().getCategory().get(i);
                    tv_jz.setText("PM2.5均值:" + NumberUtil.subZeroAndDot(avgvalue + ""));
                    break;
                case "pm10":
                    jianzhiby = "";
                    avgvalue = bean.getData().getAir().getPm10().getAvg();
                    shiyi = bean.getData().getAir().getPm10().getSeries().get(i);
                    jianzhiby = bean.getData().getAir().getPm10().getCategory().get(i);
                    tv_jz.setText("PM10均值:" + NumberUtil.subZeroAndDot(avgvalue + ""));
                    break;
                case "so2":
                    jianzhiby = "";
                    avgvalue = bean.getData().getAir().getSo2().getAvg();
                    shiyi = bean.getData().getAir().getSo2().getSeries().get(i);
                    jianzhiby = bean.getData().getAir().getSo2().getCategory().get(i);
                    tv_jz.setText("SO2均值:" + NumberUtil.subZeroAndDot(avgvalue + ""));
                    break;
                case "no2":
                    jianzhiby = "";
                    avgvalue = bean.getData().getAir().getNo2().getAvg();
                    shiyi = bean.getData().getAir().getNo2().getSeries().get(i);
                    jianzhiby = bean.getData().getAir().getNo2().getCategory().get(i);
                    tv_jz.setText("NO2均值:" + NumberUtil.subZeroAndDot(avgvalue + ""));
                    break;
                case "co":
                    jianzhiby = "";
                    avgvalue = bean.getData().getAir().getCo().getAvg();
                    shiyi = bean.getData().getAir().getCo().getSeries().get(i);
                    jianzhiby = bean.getData().getAir().getCo().getCategory().get(i);
                    tv_jz.setText("CO均值:" + NumberUtil.subZeroAndDot(avgvalue + ""));
                    break;
                case "o3":
                    jianzhiby = "";
                    avgvalue = bean.getData().getAir().getO3().getAvg();
                    shiyi = bean.getData().getAir().getO3().getSeries().get(i);
                    jianzhiby = bean.getData().getAir().getO3().getCategory().get(i);
                    tv_jz.setText("O3均值:" + NumberUtil.subZeroAndDot(avgvalue + ""));
                    break;
                default:
                    jianzhiby = "";
                    shiyi = "0";
                    break;
            }

            // Blank values become "0" so parseDouble does not throw NumberFormatException on them;
            // a non-blank value that is not a number would still throw.
            if (TextUtils.isEmpty(shiyi)) {
                shiyi = "0";
            }
            strings.add(shiyi);
            // Each point is colored by its own level: with cstype pm25 and value "35",
            // getlevel1hour(35.0, "pm25") gives a level that ColorUtils.getColor maps to a color
            // resource. That resource is resolved through getResources(), so the fragment must be
            // attached.
            colors.add(getResources().getColor(ColorUtils.getColor(ColorUtils.getlevel1hour(Double.parseDouble(shiyi), cstype))));

            categorys.add(jianzhiby);

        }
        // The average is passed to the chart narrowed to float, and invalidate() makes the chart
        // redraw with the new data.
        MyTools.homeShowmpChart(strings, colors, categorys, (float) avgvalue, comlinechart);
        comlinechart.invalidate();
    }

    /**
     * Same chart logic as initAir but reads the cached airBean. It does nothing if a tab is clicked
     * before the first "gethomedata" event has set it.
     */
    private void initAirData() {
        if (airBean == null) {
            return;
        }
        ArrayList<String> strings = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<String> categorys = new ArrayList<>();
        double avg = 0;
        // As in initAir, the O3 series sets the count, and avg ends up as the selected pollutant's
        // average, or 0 when the series is empty.
        for (int i = 0; i < airBean.getO3().getSeries().size(); i++) {
            String shiyi;
            String jianzhiby;
            switch (cstype) {
                case "aqi":
                    jianzhiby = "";
                    avg = airBean.getAvgaqi();
                    shiyi = airBean.getAqi().getSeries().get(i);
                    jianzhiby = airBean.getAqi().getCategory().get(i);
                    tv_jz.setText("AQI均值:" + NumberUtil.subZeroAndDot(avg + ""));
                    break;
                case "pm25":
                    jianzhiby = "";
                    avg = airBean.getPm25().getAvg();
                    shiyi = airBean.getPm25().getSeries().get(i);
                    jianzhiby = airBean.getPm25().getCategory().get(i);
                    tv_jz.setText("PM2.5均值:" + NumberUtil.subZeroAndDot(avg + ""));
                    break;
                case "pm10":
                    jianzhiby = "";
                    avg = airBean.getPm10().getAvg();
                    shiyi = airBean.getPm10().getSeries().get(i);
                    jianzhiby = airBean.getPm10().getCategory().get(i);
                    tv_jz.setText("PM10均值:" + NumberUtil.subZeroAndDot(avg + ""));
                    break;
                case "so2":
                    jianzhiby = "";
                    avg = airBean.getSo2().getAvg();
                    shiyi = airBean.getSo2().getSeries().get(i);
                    jianzhiby = airBean.getSo2().getCategory().get(i);
                    tv_jz.setText("SO2均值:" + NumberUtil.subZeroAndDot(avg + ""));
                    break;
                case "no2":
                    jianzhiby = "";
                    avg = airBean.getNo2().getAvg();
                    shiyi = airBean.getNo2().getSeries().get(i);
                    jianzhiby = airBean.getNo2().getCategory().get(i);
                    tv_jz.setText("NO2均值:" + NumberUtil.subZeroAndDot(avg + ""));
                    break;
                case "co":
                    jianzhiby = "";
                    avg = airBean.getCo().getAvg();
                    shiyi = airBean.getCo().getSeries().get(i);
                    jianzhiby = airBean.getCo().getCategory().get(i);
                    tv_jz.setText("CO均值:" + NumberUtil.subZeroAndDot(avg + ""));
                    break;
                case "o3":
                    jianzhiby = "";
                    avg = airBean.getO3().getAvg();
                    shiyi = airBean.getO3().getSeries().get(i);
                    jianzhiby = airBean.getO3().getCategory().get(i);
                    tv_jz.setText("O3均值:" + NumberUtil.subZeroAndDot(avg + ""));
                    break;
                default:
                    jianzhiby = "";
                    shiyi = "0";
                    break;
            }

            if (TextUtils.isEmpty(shiyi)) {
                shiyi = "0";
            }
            strings.add(shiyi);
            colors.add(getResources().getColor(ColorUtils.getColor(ColorUtils.getlevel1hour(Double.parseDouble(shiyi), cstype))));
            categorys.add(jianzhiby);
        }
        double max = 0;
        for (int i = 0; i < strings.size(); i++) {
            if (TextUtils.isEmpty(strings.get(i))) {
            } else {
                if (max < Double.parseDouble(strings.get(i))) {
                    max = Double.parseDouble(strings.get(i));
                }
            }
        }
        // Same chart call as initAir, so a tab switch and a fresh event draw the same result for
        // the same data and cstype.
        MyTools.homeShowmpChart(strings, colors, categorys, (float) avg, comlinechart);
        comlinechart.invalidate();
    }

    /**
     * ThreadMode.MAIN runs this on the main thread, so it may touch views whatever thread posted
     * the event. Any String other than gethomedata is ignored, and Config.airBean must already be
     * set when that event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeMsg(String event) {
        if (event.equals("gethomedata")) {
            // The air section is cached first so later tab clicks can redraw without a new event.
            airBean = Config.airBean.getData().getAir();
            initAir(Config.airBean);
        }
    }

    /**
     * Unregistering stops EventBus from holding this fragment and calling getHomeMsg after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each tab redraws only when it selects a different pollutant, so tapping the active tab does
     * nothing; cstype is set before initAirData because the draw reads it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rbtn_tab_1) {
            if (!cstype.equals("aqi")) {

                cstype = "aqi";
                initAirData();
            }
        } else if (v.getId() == R.id.rbtn_tab_2) {

            if (!cstype.equals("pm25")) {

                cstype = "pm25";
                initAirData();
            }
        } else if (v.getId() == R.id.rbtn_tab_3) {

            if (!cstype.equals("pm10")) {
                cstype = "pm10";
                initAirData();
            }
        } else if (v.getId() == R.id.rbtn_tab_4) {

            if (!cstype.equals("so2")) {
                cstype = "so2";
                initAirData();
            }
        } else if (v.getId() == R.id.rbtn_tab_5) {
            if (!cstype.equals("no2")) {

                cstype = "no2";
                initAirData();
            }
        } else if (v.getId() == R.id.rbtn_tab_6) {
            if (!cstype.equals("co")) {

                cstype = "co";
                initAirData();
            }
        } else if (v.getId() == R.id.rbtn_tab_7) {
            if (!cstype.equals("o3")) {
                cstype = "o3";
                initAirData();
            }
        } else if (v.getId() == R.id.ll_citylist) {
            startActivity(new Intent(getContext(), CityListActivity.class));
        } else if (v.getId() == R.id.iv_dots) {
            // Opens the overview for type air with request code 1001, which onActivityResult
            // checks.
            startActivityForResult(new Intent(getContext(), TotalViewActivity.class).putExtra("type", "air"), 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the overview switches the host to its map; the cast assumes
        // MainActivity hosts this fragment, or it throws ClassCastException.
        if (requestCode == 1001 && resultCode == 1) {
            ((MainActivity) getActivity()).gotoMap();
        }
    }

    /**
     * Takes the pager through the constructor.
     */
    public AirFragment(MyViewPager myViewPager) {
        // With the pager set here, onCreateView keeps it instead of casting the container.
        this.myViewPager = myViewPager;
    }

    /**
     * Used by the system when it rebuilds this page after the activity is recreated; the page then
     * registers with the pager it is added to.
     */
    public AirFragment() {
    }

    /**
     * Pager that receives this page's view; set by the one-argument constructor or taken from the
     * container in onCreateView.
     */
    MyViewPager myViewPager;
}
