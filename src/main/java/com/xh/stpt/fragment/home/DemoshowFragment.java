/*
 * Page at pager position 4 that shows six air-level counts and a colored series chart with an
 * average label, and switches the chart between AQI and six pollutants through seven tabs.
 * onCreateView registers the page with the pager and with EventBus, binds the views, and shows
 * iv_dots only when the permission menu holds a given child entry. It fetches nothing itself: when
 * "gethomedata" is posted, it takes the air part of Config.airBean into airBean and draws the AQI
 * chart with initAir. Tab taps change cstype and redraw from airBean in initAirData. Both drawing
 * paths place tv_jz by the same margin rule and pass the series, colors, categories and average to
 * MyTools.homeShowmpChart.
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
import android.widget.RelativeLayout;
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
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DemoshowFragment extends BaseFragment implements View.OnClickListener {

    TextView tv_air_time;
    TextView tv_air_level1_value;
    TextView tv_air_level2_value;
    TextView tv_air_level3_value;
    TextView tv_air_level4_value;
    TextView tv_air_level5_value;
    TextView tv_air_level6_value;
    TextView tv_jz;
    CombinedChart comlinechart;
    RadioButton rbtn_tab_1;
    RadioButton rbtn_tab_2;
    RadioButton rbtn_tab_3;
    RadioButton rbtn_tab_4;
    RadioButton rbtn_tab_5;
    RadioButton rbtn_tab_6;
    RadioButton rbtn_tab_7;
    LinearLayout ll_citylist;

    MyViewPager myViewPager;

    /**
     * The pager is kept so the inflated view can be registered with it at position 4.
     */
    public DemoshowFragment(MyViewPager myViewPager){
        this.myViewPager = myViewPager;
    }

    /**
     * Used by the system when it rebuilds this page after the activity is recreated; the page then
     * registers with the pager it is added to.
     */
    public DemoshowFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_air, container, false);
        // A page rebuilt without a pager uses the container it is inflated into, cast to
        // MyViewPager.
        if (myViewPager == null) {
            myViewPager = (MyViewPager) container;
        }
        myViewPager.setObjectForPosition(view, 4);
        EventBus.getDefault().register(this);
        initView(view);
        // initPermission writes to iv_dots, so it has to run after initView has bound it.
        initPermission();
        return view;
    }

    private void initView(View view) {

        iv_dots = view.findViewById(R.id.iv_dots);
        iv_dots.setOnClickListener(this);

        tv_air_time = view.findViewById(R.id.tv_air_time);
        tv_air_level1_value = view.findViewById(R.id.tv_air_level1_value);
        tv_air_level2_value = view.findViewById(R.id.tv_air_level2_value);
        tv_air_level3_value = view.findViewById(R.id.tv_air_level3_value);
        tv_air_level4_value = view.findViewById(R.id.tv_air_level4_value);
        tv_air_level5_value = view.findViewById(R.id.tv_air_level5_value);
        tv_air_level6_value = view.findViewById(R.id.tv_air_level6_value);
        tv_jz = view.findViewById(R.id.tv_jz);
        comlinechart = view.findViewById(R.id.comlinechart);

        rbtn_tab_1 = view.findViewById(R.id.rbtn_tab_1);
        rbtn_tab_2 = view.findViewById(R.id.rbtn_tab_2);
        rbtn_tab_3 = view.findViewById(R.id.rbtn_tab_3);
        rbtn_tab_4 = view.findViewById(R.id.rbtn_tab_4);
        rbtn_tab_5 = view.findViewById(R.id.rbtn_tab_5);
        rbtn_tab_6 = view.findViewById(R.id.rbtn_tab_6);
        rbtn_tab_7 = view.findViewById(R.id.rbtn_tab_7);

        rbtn_tab_1.setOnClickListener(this);
        rbtn_tab_2.setOnClickListener(this);
        rbtn_tab_3.setOnClickListener(this);
        rbtn_tab_4.setOnClickListener(this);
        rbtn_tab_5.setOnClickListener(this);
        rbtn_tab_6.setOnClickListener(this);
        rbtn_tab_7.setOnClickListener(this);

        ll_citylist = view.findViewById(R.id.ll_citylist);
        ll_citylist.setOnClickListener(this);

        // With touch turned off, the chart only displays data; the no-data text shows until
        // homeShowmpChart is given series.
        comlinechart.setTouchEnabled(false);
        comlinechart.setNoDataText("暂无数据");
    }

    /**
     * The air part of Config.airBean, set only in getHomeMsg; initAirData reads every pollutant
     * from it.
     */
    HomeMsgBean.DataBean.AirBean airBean;
    ImageView iv_dots;
    /**
     * The outer loop keeps the child list of the menu whose ID matches the first constant, and the
     * last match wins if there are several. When nothing matches, the list stays empty and iv_dots
     * keeps its layout visibility. A child with the second ID makes the dots visible, and nothing
     * here hides them again.
     */
    private void initPermission(){
        List<PermissionBean.DataBean.MenuBean.ChildMenuBean> childMenuBeans = new ArrayList<>();
        for (int i = 0; i <Config.permissionBean.getData().getMenu().size(); i++){
            if (Config.permissionBean.getData().getMenu().get(i).getID().equals("194245978366612521107114698")){
                childMenuBeans = Config.permissionBean.getData().getMenu().get(i).getChildMenu();
            }
        }

        for (int i = 0;i < childMenuBeans.size(); i++){
            if (childMenuBeans.get(i).getID().equals("194246500298234721107114929")){
                iv_dots.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the time and the six level counts from the bean passed in, then draws the AQI series
     * whatever cstype currently holds.
     */
    private void initAir(HomeMsgBean bean){
        tv_air_time.setText(bean.getData().getAir().getTime());
        tv_air_level1_value.setText(""+bean.getData().getAir().getLevel1());
        tv_air_level2_value.setText(""+bean.getData().getAir().getLevel2());
        tv_air_level3_value.setText(""+bean.getData().getAir().getLevel3());
        tv_air_level4_value.setText(""+bean.getData().getAir().getLevel4());
        tv_air_level5_value.setText(""+bean.getData().getAir().getLevel5());
        tv_air_level6_value.setText(""+bean.getData().getAir().getLevel6());

        ArrayList<String> y_value = new ArrayList<>();
        y_value.addAll(bean.getData().getAir().getSeries());
        ArrayList<Integer> colors = new ArrayList<>();
        // Builds one color per series entry, in the same index order as y_value, so
        // homeShowmpChart can pair each point with its color.
        for (int i = 0; i < y_value.size(); i++){
            colors.add(getResources().getColor(ColorUtils.getAQIColor(y_value.get(i))));
        }

        ArrayList<String> x_value = new ArrayList<>();
        x_value.addAll(bean.getData().getAir().getCategory());

        double avg = (bean.getData().getAir().getAvgaqi());
        // avg+"" turns the double into text, for example 85.0 becomes "85.0", before
        // NumberUtil.subZeroAndDot formats it for the label.
        tv_jz.setText("AQI均值:"+ NumberUtil.subZeroAndDot(avg+""));
        RelativeLayout.LayoutParams pa = (RelativeLayout.LayoutParams) tv_jz.getLayoutParams();
        // Both the threshold and the label offset use the largest series value as the chart
        // maximum. A maximum of 150 gives a threshold of 100; an average of 120 then gives a top
        // margin of 190-120/150*160-20 = 42 dp.
        double zdy = 0;
        for (int i = 0; i < y_value.size(); i++) {
            if (!TextUtils.isEmpty(y_value.get(i)) && zdy < Double.parseDouble(y_value.get(i))) {
                zdy = Double.parseDouble(y_value.get(i));
            }
        }
        // Below the two-thirds mark, the label uses 160-ratio*160-30 instead. A maximum of 150 and
        // an average of 60 give 160-0.4*160-30 = 66 dp, with a fixed 20 dp right margin.
        if (avg > (zdy*2/3)){
            pa.setMargins(0 , AppUtil.dip2px(getContext(), (int) (190-avg/zdy*160-20)), AppUtil.dip2px(getContext(), 20), 0);
        }else{
            pa.setMargins(0 , AppUtil.dip2px(getContext(), (int) (160-avg/zdy*160-30)), AppUtil.dip2px(getContext(), 20), 0);
        }

        // The average is narrowed to float for homeShowmpChart, and invalidate then redraws the
        // chart with the new content.
        MyTools.homeShowmpChart(y_value,colors,x_value,(float)avg,comlinechart);
        comlinechart.invalidate();
    }

    /**
     * Rebuilds the chart for the pollutant in cstype from the stored airBean, which is set only by
     * the "gethomedata" event; a tab tap before that event draws nothing.
     */
    private void initAirData(){
        if (airBean == null){
            return;
        }

        ArrayList<String> y_value = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<String> x_value = new ArrayList<>();

        double dv = 0;
        // The loop count comes from the O3 series for every tab, and each case reads the same
        // index from its own series and category lists, so those lists must be at least that long.
        for (int i = 0; i<airBean.getO3().getSeries().size(); i++){
            String value = "0";
            String time = "";

            // Each case sets dv and the label again on every pass with the same average. If cstype
            // matches no case, the point stays "0" with an empty time and dv stays 0.
            switch (cstype){
                case "pm25":
                    value = airBean.getPm25().getSeries().get(i);
                    time = airBean.getPm25().getCategory().get(i);

                    dv = airBean.getPm25().getAvg();
                    tv_jz.setText("PM2.5均值:"+NumberUtil.subZeroAndDot(dv+""));
                    break;
                case "pm10":
                    value = airBean.getPm10().getSeries().get(i);
                    time = airBean.getPm10().getCategory().get(i);

                    dv = airBean.getPm10().getAvg();
                    tv_jz.setText("PM10均值:"+NumberUtil.subZeroAndDot(dv+""));
                    break;
                case "so2":
                    value = airBean.getSo2().getSeries().get(i);
                    time = airBean.getSo2().getCategory().get(i);

                    dv = airBean.getSo2().getAvg();
                    tv_jz.setText("SO2均值:"+NumberUtil.subZeroAndDot(dv+""));
                    break;
                case "no2":
                    value = airBean.getNo2().getSeries().get(i);
                    time = airBean.getNo2().getCategory().get(i);

                    dv = airBean.getNo2().getAvg();
                    tv_jz.setText("NO2均值:"+NumberUtil.subZeroAndDot(dv+""));
                    break;
                case "co":
                    value = airBean.getCo().getSeries().get(i);
                    time = airBean.getCo().getCategory().get(i);

                    dv = airBean.getCo().getAvg();
                    tv_jz.setText("CO均值:"+NumberUtil.subZeroAndDot(dv+""));
                    break;
                case "o3":
                    value = airBean.getO3().getSeries().get(i);
                    time = airBean.getO3().getCategory().get(i);

                    dv = airBean.getO3().getAvg();
                    tv_jz.setText("O3均值:"+NumberUtil.subZeroAndDot(dv+""));
                    break;
                case "aqi":
                    value = airBean.getAqi().getSeries().get(i);
                    time = airBean.getAqi().getCategory().get(i);

                    dv = airBean.getAvgaqi();
                    tv_jz.setText("AQI均值:"+NumberUtil.subZeroAndDot(dv+""));
                    break;
            }

            // Empty entries become "0", so the parseDouble below gets a number and every category
            // still has a point.
            if (TextUtils.isEmpty(value)){
                value = "0";
            }
            y_value.add(value);

            // ColorUtils.getlevel1hour turns the value and cstype into a level,
            // ColorUtils.getColor turns that level into a color resource, and
            // getResources().getColor resolves it to a color value.
            colors.add((getResources().getColor(ColorUtils.getColor(ColorUtils.getlevel1hour(Double.parseDouble(value),cstype)))));

            x_value.add(time);
        }

        // The same maximum search as in initAir; here every entry is already non-empty because of
        // the "0" substitution above.
        double zdy = 0;
        for (int i = 0; i < y_value.size(); i++) {
            if (!TextUtils.isEmpty(y_value.get(i)) && zdy < Double.parseDouble(y_value.get(i))) {
                zdy = Double.parseDouble(y_value.get(i));
            }
        }

        RelativeLayout.LayoutParams pa = (RelativeLayout.LayoutParams) tv_jz.getLayoutParams();
        int ht;
        // Uses the same two-branch rule as initAir, computed in dp before conversion. For example,
        // zdy 80 and dv 60, which is above 53.3, give 190-0.75*160-20 = 50 dp.
        if (dv > (zdy*2/3)){
            ht = (int)(190-dv/zdy*160-20);
        }else{
            ht = (int)(160-dv/zdy*160-30);
        }
        pa.setMargins(0 , AppUtil.dip2px(getContext(), ht), AppUtil.dip2px(getContext(), 20), 0);
        MyTools.homeShowmpChart(y_value,colors,x_value,(float)dv,comlinechart);
        comlinechart.invalidate();
    }

    /**
     * Only "gethomedata" is handled, and both lines read Config.airBean, so it must be filled
     * before that string is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeMsg(String s){
        if (s.equals("gethomedata")){
            airBean = Config.airBean.getData().getAir();
            initAir(Config.airBean);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * The pollutant key the tabs chart. It starts as "aqi" to match the chart that initAir draws,
     * and each key must match a case in initAirData and the type that getlevel1hour expects.
     */
    String cstype = "aqi";
    @Override
    public void onClick(View v) {

        // Each tab redraws only when it picks a different key, so tapping the active tab does
        // nothing.
        if (v.getId()==R.id.rbtn_tab_1){
            if (!cstype.equals("aqi")){
                cstype = "aqi";
                initAirData();
            }
        } else if (v.getId()==R.id.rbtn_tab_2){
            if (!cstype.equals("pm25")){
                cstype = "pm25";
                initAirData();
            }
        } else if (v.getId()==R.id.rbtn_tab_3){
            if (!cstype.equals("pm10")){
                cstype = "pm10";
                initAirData();
            }
        } else if (v.getId()==R.id.rbtn_tab_4){
            if (!cstype.equals("so2")){
                cstype = "so2";
                initAirData();
            }
        } else if (v.getId()==R.id.rbtn_tab_5){
            if (!cstype.equals("no2")){
                cstype = "no2";
                initAirData();
            }
        } else if (v.getId()==R.id.rbtn_tab_6){
            if (!cstype.equals("co")){
                cstype = "co";
                initAirData();
            }
        } else if (v.getId()==R.id.rbtn_tab_7){
            if (!cstype.equals("o3")){
                cstype = "o3";
                initAirData();
            }
        } else if (v.getId()==R.id.ll_citylist){
            startActivity(new Intent(getContext(), CityListActivity.class));
        }else if (v.getId()==R.id.iv_dots){
            // Request code 1001 links this launch to onActivityResult below, and TotalViewActivity
            // receives "air" as its "type".
            startActivityForResult(new Intent(getContext(), TotalViewActivity.class).putExtra("type","air"),1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1001 acts. The host activity is cast to MainActivity, and
        // its gotoMap is called.
        if(requestCode == 1001 && resultCode == 1){
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.gotoMap();
        }
    }

}
