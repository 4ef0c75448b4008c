/*
 * Shows one city's current air-quality reading on a page of the home pager: the AQI value and its
 * level badge, six pollutant values with level-colored markers, and yearly rank figures with an up
 * or down arrow. onCreateView inflates the layout, registers the page with the pager at position 0
 * and with EventBus, binds the views in initView and then requests data in gethomeData. A
 * successful response is stored in cityAirBean and drawn by initData, a non-success code goes to
 * jumptologin, and a failure shows a toast. Posting the string "sxshi" on EventBus repeats the
 * request, and the "more" link opens CityDetailActivity for the user's city.
 */
package com.xh.stpt.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.activity.CityDetailActivity;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.CityAirBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.view.MyViewPager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every city value used here, including the request parameters, the ranking title and the
 * detail-page extras, is read from Config.permissionBean, so it must already hold the user's data
 * before the view is created.
 */
public class AirShiFragment extends BaseFragment implements View.OnClickListener {

    TextView tv_aqilevel;
    TextView tv_aqivalue;
    TextView tv_cityname;
    TextView tv_cov;
    TextView tv_no2v;
    TextView tv_o3v;
    TextView tv_pm10v;
    TextView tv_pm25v;
    TextView tv_so2v;
    TextView tv_time1;
    /**
     * The v_* views carry no text; each one only gets a background chosen from the level of the
     * pollutant whose value sits in the matching tv_* field.
     */
    View v_pm10v;
    View v_pm25v;
    View v_so2v;
    View v_no2v;
    View v_cov;
    View v_o3v;
    TextView tv_time2;
    /**
     * These are filled from YEAR_RANK_LAST, YEAR_AIRINDEX and YEAR_RANK in that order, and
     * tv_qntq's color and the iv_qntq arrow compare YEAR_RANK with YEAR_RANK_LAST.
     */
    TextView tv_yearv,tv_zhzs,tv_qntq;
    ImageView iv_qntq;

    TextView tv_more,tv_t_name;
    MyViewPager myViewPager;

    /**
     * The pager is held so the inflated page can be registered with it.
     */
    public AirShiFragment(MyViewPager myViewPager){
        this.myViewPager = myViewPager;
    }

    /**
     * Used by the system when it rebuilds this page after the activity is recreated; the page then
     * registers with the pager it is added to.
     */
    public AirShiFragment() {
    }

    /**
     * Latest response whose code matched Config.SUCCCODE; it is replaced on each such response and
     * read only by initData, which runs right after it is set.
     */
    CityAirBean cityAirBean;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_airshi, container, false);
        // A page rebuilt through the no-argument constructor has no pager yet, so the container it
        // is inflated into is cast and used as the pager.
        if (myViewPager == null) {
            myViewPager = (MyViewPager) container;
        }
        // Paired with the unregister in onDestroy, so refresh events reach getHomeMsg only while
        // the fragment exists.
        EventBus.getDefault().register(this);
        myViewPager.setObjectForPosition(view, 0);
        initView(view);
        // initView has to run before the request, because initData, reached from the callback,
        // writes into the fields it binds.
        gethomeData();
        return view;
    }

    private void initView(View view) {
        tv_t_name = view.findViewById(R.id.tv_t_name);
        tv_more = view.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);

        tv_cityname = view.findViewById(R.id.tv_cityname);
        tv_cityname.setText(Config.permissionBean.getData().getUser().getCityname());
        tv_time1 = view.findViewById(R.id.tv_time1);
        tv_aqivalue = view.findViewById(R.id.tv_aqivalue);
        tv_aqilevel = view.findViewById(R.id.tv_aqilevel);

        tv_pm10v = view.findViewById(R.id.tv_pm10v);
        tv_pm25v = view.findViewById(R.id.tv_pm25v);
        tv_so2v = view.findViewById(R.id.tv_so2v);
        tv_no2v = view.findViewById(R.id.tv_no2v);
        tv_cov = view.findViewById(R.id.tv_cov);
        tv_o3v = view.findViewById(R.id.tv_o3v);

        v_pm10v = view.findViewById(R.id.v_pm10v);
        v_pm25v = view.findViewById(R.id.v_pm25v);
        v_so2v = view.findViewById(R.id.v_so2v);
        v_no2v = view.findViewById(R.id.v_no2v);
        v_cov = view.findViewById(R.id.v_cov);
        v_o3v = view.findViewById(R.id.v_o3v);

        tv_time2 = view.findViewById(R.id.tv_time2);

        tv_yearv = view.findViewById(R.id.tv_yearv);
        tv_zhzs = view.findViewById(R.id.tv_zhzs);
        tv_qntq = view.findViewById(R.id.tv_qntq);
        iv_qntq = view.findViewById(R.id.iv_qntq);

        // Any of the three listed city codes swaps the ranking title; the citylevel check below
        // runs afterwards and its text wins when both conditions hold.
        if (Config.permissionBean.getData().getUser().getCitycode().equals("13018100")||
                Config.permissionBean.getData().getUser().getCitycode().equals("13068200")||
                Config.permissionBean.getData().getUser().getCitycode().equals("13990000")){
            tv_t_name.setText("城市排名(省内城市倒排名)");
        }

        if (Config.permissionBean.getData().getUser().getCitylevel().equals("2")){
            tv_t_name.setText("城市排名(省内区县倒排名)");
        }
    }

    /**
     * Assumes cityAirBean and all view fields are set. tv_time1 shows COLLECTTIME in full, while
     * tv_time2 shows only its first ten characters.
     */
    private void initData(){
        tv_time2.setText("数据时间："+cityAirBean.getData().getAir().getCOLLECTTIME().substring(0,10));
        tv_time1.setText("数据时间："+cityAirBean.getData().getAir().getCOLLECTTIME());
        tv_aqivalue.setText(""+cityAirBean.getData().getAir().getAQI());
        tv_aqilevel.setBackgroundResource(ColorUtils.getColor(cityAirBean.getData().getAir().getAQI_LEVEL()));
        tv_aqilevel.setText(ColorUtils.getWenZi(cityAirBean.getData().getAir().getAQI_LEVEL()));
        // Levels above 3 get white text on the badge and the rest get dark text, so level 4 is
        // white and level 3 is dark.
        if (cityAirBean.getData().getAir().getAQI_LEVEL()>3){
            tv_aqilevel.setTextColor(Color.parseColor("#ffffff"));
        }else {
            tv_aqilevel.setTextColor(Color.parseColor("#1e1e1e"));
        }

        tv_pm10v.setText(""+cityAirBean.getData().getAir().getPM10());
        tv_pm25v.setText(""+cityAirBean.getData().getAir().getPM25());
        tv_so2v.setText(""+cityAirBean.getData().getAir().getSO2());
        tv_no2v.setText(""+cityAirBean.getData().getAir().getNO2());
        tv_cov.setText(""+cityAirBean.getData().getAir().getCO());
        tv_o3v.setText(""+cityAirBean.getData().getAir().getO3());

        v_pm10v.setBackgroundResource(ColorUtils.getColor(cityAirBean.getData().getAir().getPM10_LEVEL()));
        v_pm25v.setBackgroundResource(ColorUtils.getColor(cityAirBean.getData().getAir().getPM25_LEVEL()));
        v_so2v.setBackgroundResource(ColorUtils.getColor(cityAirBean.getData().getAir().getSO2_LEVEL()));
        v_no2v.setBackgroundResource(ColorUtils.getColor(cityAirBean.getData().getAir().getNO2_LEVEL()));
        v_cov.setBackgroundResource(ColorUtils.getColor(cityAirBean.getData().getAir().getCO_LEVEL()));
        v_o3v.setBackgroundResource(ColorUtils.getColor(cityAirBean.getData().getAir().getO3_LEVEL()));

        tv_yearv.setText(""+cityAirBean.getData().getAir().getYEAR_RANK_LAST());
        tv_zhzs.setText(""+cityAirBean.getData().getAir().getYEAR_AIRINDEX());
        tv_qntq.setText(""+cityAirBean.getData().getAir().getYEAR_RANK());
        iv_qntq.setVisibility(View.VISIBLE);
        // A YEAR_RANK larger than YEAR_RANK_LAST shows the green down arrow with green text, a
        // smaller one shows the red up arrow with red text, and equal ranks get dark text with no
        // arrow. For example, 12 against 9 gives green, and 9 against 12 gives red.
        if (cityAirBean.getData().getAir().getYEAR_RANK() > cityAirBean.getData().getAir().getYEAR_RANK_LAST()){
            iv_qntq.setImageResource(R.mipmap.green_down_big);
            tv_qntq.setTextColor(Color.parseColor("#009f00"));
        }else if (cityAirBean.getData().getAir().getYEAR_RANK() < cityAirBean.getData().getAir().getYEAR_RANK_LAST()){
            iv_qntq.setImageResource(R.mipmap.red_up_big);
            tv_qntq.setTextColor(Color.parseColor("#ff0000"));
        }else{
            tv_qntq.setTextColor(Color.parseColor("#1e1e1e"));
            // Once hidden, the arrow is made visible again when a later refresh reports a
            // changed rank.
            iv_qntq.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread, so the request and the later view updates start from the UI
     * thread; any string other than "sxshi" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeMsg(String s){
        if (s.equals("sxshi")){
            gethomeData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the user's city code and city level as "citycode" and "level", and hands the request
     * and its callback to BaseFragment's addSubscription.
     */
    private void gethomeData(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("citycode",Config.permissionBean.getData().getUser().getCitycode());
        map.put("level",Config.permissionBean.getData().getUser().getCitylevel());
        addSubscription(apiStores.getCityhomedata(map), new ApiCallback<CityAirBean>() {
            @Override
            public void onSuccess(CityAirBean model) {
                // Only a response whose code equals Config.SUCCCODE replaces cityAirBean and
                // redraws; any other code goes to jumptologin with its message and leaves the
                // previous reading on screen.
                if (model.getCode().equals(Config.SUCCCODE)){
                    cityAirBean = model;
                    initData();
                }else {
                    jumptologin(model.getCode(),model.getMsg());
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

    @Override
    public void onClick(View v) {
        // tv_more is the only view wired to this listener; it passes the user's city code and name
        // as extras to the detail screen.
        if (v.getId()==R.id.tv_more){
            startActivity(new Intent(getContext(), CityDetailActivity.class).
                    putExtra("citycode",Config.permissionBean.getData().getUser().getCitycode()).
                    putExtra("cityname",Config.permissionBean.getData().getUser().getCityname()));
        }
    }
}
