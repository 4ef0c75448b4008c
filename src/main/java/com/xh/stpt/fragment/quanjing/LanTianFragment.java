/*
 * Shows the air-quality screen for one fixed area code and fills four sections from one network
 * response: a pollutant bar chart with level counts, target figures, a pie chart of level days,
 * and a sortable city ranking. onCreateView binds the views in initView and then calls getdata,
 * which fetches the data on open and on each pull-to-refresh. Each successful response is cached
 * in lanTianBean and drawn by initAirData, initTarget, initPieChart and initRank. The mode fields
 * cstype, airstype, citytimetype, orderby and px are changed only by onClick, which redraws just
 * the affected section from the cached response without a new request.
 */
package com.xh.stpt.fragment.quanjing;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.CombinedChart;
import com.xh.stpt.R;
import com.xh.stpt.activity.CityDetailActivity;
import com.xh.stpt.activity.CityPMActivity;
import com.xh.stpt.activity.TargetKHActivity;
import com.xh.stpt.activity.XianSuoCZActivity;
import com.xh.stpt.activity.YJYBActivity;
import com.xh.stpt.adapter.LTPMAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.LanTianBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.MyPieChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 全境-蓝天
 */

public class LanTianFragment extends BaseFragment implements View.OnClickListener {
    /**
     * tv_time1 shows the chart time and tv_time2 the ranking time. tv_jz is the average label,
     * whose top margin initAirData moves to line up with the chart.
     */
    TextView tv_jz, tv_time1, tv_time2;
    /**
     * These two buttons set airstype for the chart section. They are separate from rb_shishi and
     * rb_jinri, which set citytimetype for the ranking.
     */
    RadioButton tv_shishi, tv_jinri;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filled only by initTarget. The bh views show the absolute value of each difference, so its
     * sign appears only through the text color and the icons in the iv_latian views.
     */
    TextView tv_lantian_pm25v, tv_lantian_pm25bh, tv_lantian_pm25last, tv_lantian_yltv, tv_lantian_yltbh, tv_lantian_yltlast, tv_lantian_zwrv, tv_lantian_zwrbh, tv_lantian_zwrlast;
    /**
     * Hold the six level counts for the chosen chart time mode, copied as returned by getLevel1 to
     * getLevel6.
     */
    TextView tv_air_level1_value, tv_air_level2_value, tv_air_level3_value, tv_air_level4_value, tv_air_level5_value, tv_air_level6_value;
    LinearLayout ll_xscz, ll_mbkh, ll_168city, ll_yjyb, ll_gotomap;
    /**
     * Pollutant tabs. onClick maps them in order to aqi, pm25, pm10, so2, no2, co and o3.
     */
    RadioButton rbtn_tab_1, rbtn_tab_2, rbtn_tab_3, rbtn_tab_4, rbtn_tab_5, rbtn_tab_6, rbtn_tab_7;
    RadioButton rb_shishi, rb_jinri;
    MyPieChart mChart2;
    CombinedChart comlinechart;
    MyListView mlv_lt_pm;
    /**
     * Built over the ranklist object itself, so initRank's in-place sort and rank changes show
     * after notifyDataSetChanged.
     */
    LTPMAdapter ltpmAdapter;
    ImageView iv_latian_pm25bh, iv_latian_yltbh, iv_latian_zwrbh;
    //更多
    TextView tv_more, tv_stoptime, tv_aqi_click, tv_airindex_click;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_lantian, container, false);
        // Must run before getdata, because the response callbacks write into the views bound here.
        initView(rootView);
        getdata();
        return rootView;
    }

    private void initView(View rootView) {

        tv_time2 = rootView.findViewById(R.id.tv_time2);
        tv_stoptime = rootView.findViewById(R.id.tv_stoptime);


        tv_more = rootView.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        // A pull starts a new request and keeps the chosen chart mode, pollutant and sort order,
        // so the new data is drawn in the same view.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdata();
            }
        });
        tv_time1 = rootView.findViewById(R.id.tv_time1);
        tv_shishi = rootView.findViewById(R.id.tv_shishi);
        tv_jinri = rootView.findViewById(R.id.tv_jinri);
        tv_shishi.setOnClickListener(this);
        tv_jinri.setOnClickListener(this);


        ll_mbkh = rootView.findViewById(R.id.ll_mbkh);
        ll_mbkh.setOnClickListener(this);

        ll_168city = rootView.findViewById(R.id.ll_168city);
        ll_168city.setOnClickListener(this);

        ll_yjyb = rootView.findViewById(R.id.ll_yjyb);
        ll_yjyb.setOnClickListener(this);

        ll_gotomap = rootView.findViewById(R.id.ll_gotomap);
        ll_gotomap.setOnClickListener(this);

        tv_air_level1_value = rootView.findViewById(R.id.tv_air_level1_value);
        tv_air_level2_value = rootView.findViewById(R.id.tv_air_level2_value);
        tv_air_level3_value = rootView.findViewById(R.id.tv_air_level3_value);
        tv_air_level4_value = rootView.findViewById(R.id.tv_air_level4_value);
        tv_air_level5_value = rootView.findViewById(R.id.tv_air_level5_value);
        tv_air_level6_value = rootView.findViewById(R.id.tv_air_level6_value);
        comlinechart = rootView.findViewById(R.id.comlinechart);
        // This text shows until MyTools.homeShowmpChart gives the chart data.
        comlinechart.setNoDataText("暂无数据");
        tv_jz = rootView.findViewById(R.id.tv_jz);
        mChart2 = rootView.findViewById(R.id.pie_chart);
        MyTools.initTuPie(mChart2);
        rbtn_tab_1 = rootView.findViewById(R.id.rbtn_tab_1);
        rbtn_tab_2 = rootView.findViewById(R.id.rbtn_tab_2);
        rbtn_tab_3 = rootView.findViewById(R.id.rbtn_tab_3);
        rbtn_tab_4 = rootView.findViewById(R.id.rbtn_tab_4);
        rbtn_tab_5 = rootView.findViewById(R.id.rbtn_tab_5);
        rbtn_tab_6 = rootView.findViewById(R.id.rbtn_tab_6);
        rbtn_tab_7 = rootView.findViewById(R.id.rbtn_tab_7);

        rbtn_tab_1.setOnClickListener(this);
        rbtn_tab_2.setOnClickListener(this);
        rbtn_tab_3.setOnClickListener(this);
        rbtn_tab_4.setOnClickListener(this);
        rbtn_tab_5.setOnClickListener(this);
        rbtn_tab_6.setOnClickListener(this);
        rbtn_tab_7.setOnClickListener(this);

        mlv_lt_pm = rootView.findViewById(R.id.mlv_lt_pm);
        // ranklist is set by its field initializer when the fragment is built, so it is an empty
        // list here, not null.
        ltpmAdapter = new LTPMAdapter(getContext(), ranklist);
        mlv_lt_pm.setAdapter(ltpmAdapter);
        mlv_lt_pm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes ranklist directly. This matches the rows shown, since the
                // adapter lists this same object in the order initRank sorted it.
                startActivity(new Intent(getContext(), CityDetailActivity.class)
                        .putExtra("citycode", ranklist.get(position).getCITYCODE())
                        .putExtra("cityname", ranklist.get(position).getCITYNAME())
                );
            }
        });
        rb_shishi = rootView.findViewById(R.id.rb_shishi);
        rb_jinri = rootView.findViewById(R.id.rb_jinri);
        rb_shishi.setOnClickListener(this);
        rb_jinri.setOnClickListener(this);

        ll_xscz = rootView.findViewById(R.id.ll_xscz);
        ll_xscz.setOnClickListener(this);

        //目标考核值
        tv_lantian_pm25v = rootView.findViewById(R.id.tv_lantian_pm25v);
        tv_lantian_yltv = rootView.findViewById(R.id.tv_lantian_yltv);
        tv_lantian_zwrv = rootView.findViewById(R.id.tv_lantian_zwrv);

        //目标考核比平
        tv_lantian_pm25bh = rootView.findViewById(R.id.tv_lantian_pm25bh);
        tv_lantian_yltbh = rootView.findViewById(R.id.tv_lantian_yltbh);
        tv_lantian_zwrbh = rootView.findViewById(R.id.tv_lantian_zwrbh);

        //去年同期
        tv_lantian_pm25last = rootView.findViewById(R.id.tv_lantian_pm25last);
        tv_lantian_yltlast = rootView.findViewById(R.id.tv_lantian_yltlast);
        tv_lantian_zwrlast = rootView.findViewById(R.id.tv_lantian_zwrlast);

        iv_latian_pm25bh = rootView.findViewById(R.id.iv_latian_pm25bh);
        iv_latian_yltbh = rootView.findViewById(R.id.iv_latian_yltbh);
        iv_latian_zwrbh = rootView.findViewById(R.id.iv_latian_zwrbh);

        tv_aqi_click = rootView.findViewById(R.id.tv_aqi_click);
        tv_aqi_click.setOnClickListener(this);
        Drawable img = getResources().getDrawable(R.mipmap.d);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the sort icon
        // would have zero size and not show.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tv_aqi_click.setCompoundDrawables(null, null, img, null);
        tv_airindex_click = rootView.findViewById(R.id.tv_airindex_click);
        tv_airindex_click.setOnClickListener(this);
    }

    private void getdata() {
        HashMap<String, Object> params = new HashMap<>();
        // The same fixed area code is sent to CityPMActivity as areatype when tv_more is clicked.
        params.put("areacatalogcode", "710002");


        // addSubscription is given both the request and the callback, so the callback methods
        // below handle its outcome.
        addSubscription(apiStores.getLantiandata(params), new ApiCallback<LanTianBean>() {
            @Override
            public void onSuccess(LanTianBean model) {
                // lanTianBean is only replaced on a success code. Before the first success,
                // initAirData and initRank return early, so clicks only record the chosen mode.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    lanTianBean = model;

                    // initTarget and initPieChart have no null check of their own, and are safe to
                    // call only here, after lanTianBean has been set just above.
                    initAirData();
                    initTarget();
                    initPieChart();
                    initRank();
                } else {
                    // A response with a code other than Config.SUCCCODE does not replace
                    // lanTianBean. Its code and message go to jumptologin instead.
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // lanTianBean is left as it was, so the screen keeps showing the previous
                // successful load.
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                // Ends the pull-to-refresh spinner. On the first load from onCreateView no spinner
                // was started, and this call leaves it off.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Rebuilds ranklist in place from the last response, for the current time mode, sort field and
     * direction. The adapter was built on this same list object, so it must be cleared and
     * refilled, never replaced. This needs lanTianBean to be set, so it does nothing before a
     * successful load.
     */
    private void initRank() {
        if (lanTianBean == null) {
            return;
        }
        ranklist.clear();
        if (citytimetype == 1) {
            ranklist.addAll(lanTianBean.getData().getRank().getShishi());
            if (ranklist.size() > 0) {
                // For a time string in the form yyyy-MM-dd HH:mm:ss, characters 11 to 16 give
                // HH:mm. The string must be at least 16 characters long.
                tv_time2.setText(ranklist.get(0).getCOLLECTTIME().substring(11, 16));
            } else {
                tv_time2.setText("");
            }
        } else {
            ranklist.addAll(lanTianBean.getData().getRank().getJinri());
            // The today list shows no time, so any earlier HH:mm text is cleared.
            tv_time2.setText("");
        }
        // Any orderby other than "aqi" falls to the AIRINDEX_2 sort below.
        if (orderby.equals("aqi")) {
            // Items with an empty AQI sort to the front, and all other AQI strings must parse as
            // numbers. Collections.sort is stable, so items that compare equal keep the order the
            // server sent.
            Collections.sort(ranklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    LanTianBean.DataBean.RankBean.JinriBean o1s = (LanTianBean.DataBean.RankBean.JinriBean) o1;
                    if (TextUtils.isEmpty(o1s.getAQI())) {
                        return -1;
                    } else {
                        LanTianBean.DataBean.RankBean.JinriBean o2s = (LanTianBean.DataBean.RankBean.JinriBean) o2;
                        if (TextUtils.isEmpty(o2s.getAQI())) {
                            return 1;
                        } else {
                            double v = 0;
                            // With px "asc", a positive v returns -1, so the larger value comes
                            // first. For example, AQI 80 against 50 gives v 30, and 80 is placed
                            // before 50. With "desc" the smaller value comes first.
                            if (px.equals("asc")) {
                                v = Double.parseDouble(o1s.getAQI()) - Double.parseDouble(o2s.getAQI());
                            } else {
                                v = Double.parseDouble(o2s.getAQI()) - Double.parseDouble(o1s.getAQI());
                            }
                            // v is cut to an int before the test, so AQI values less than 1 apart
                            // compare equal. For example, 50.5 and 50.2 give v 0.3, which becomes
                            // 0.
                            if ((int) v > 0) {
                                return -1;
                            } else if ((int) v < 0) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    }
                }
            });
            // Ranks are zero-based, and ties share the earlier rank and then skip ahead. For
            // example, AQI 90, 80, 80, 70 get ranks 0, 1, 1, 3.
            for (int i = 0; i < ranklist.size(); i++) {
                if (i == 0) {
                    ranklist.get(i).setRANK(0);
                } else {
                    // Ties are found by string equality, not by the comparator. So "50" and "50.0"
                    // get different ranks, as do 50.5 and 50.2, even though the AQI sort treated
                    // the last two as equal.
                    if (TextUtils.equals(ranklist.get(i).getAQI(), ranklist.get(i - 1).getAQI())) {
                        ranklist.get(i).setRANK(ranklist.get(i - 1).getRANK());
                    } else {
                        ranklist.get(i).setRANK(i);
                    }
                }
            }
        } else {
            // Same rules as the AQI sort: empty values go first, and px "asc" puts larger numbers
            // first.
            Collections.sort(ranklist, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    LanTianBean.DataBean.RankBean.JinriBean o1s = (LanTianBean.DataBean.RankBean.JinriBean) o1;
                    if (TextUtils.isEmpty(o1s.getAIRINDEX_2())) {
                        return -1;
                    } else {
                        LanTianBean.DataBean.RankBean.JinriBean o2s = (LanTianBean.DataBean.RankBean.JinriBean) o2;
                        if (TextUtils.isEmpty(o2s.getAIRINDEX_2())) {
                            return 1;
                        } else {
                            double v = 0;
                            if (px.equals("asc")) {
                                v = Double.parseDouble(o1s.getAIRINDEX_2()) - Double.parseDouble(o2s.getAIRINDEX_2());
                            } else {
                                v = Double.parseDouble(o2s.getAIRINDEX_2()) - Double.parseDouble(o1s.getAIRINDEX_2());
                            }
                            // Unlike the AQI sort, v is not cut to an int, so 3.42 against 3.41
                            // still orders the items.
                            if (v > 0) {
                                return -1;
                            } else if (v < 0) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    }
                }
            });
            // Ranks are given the same way as in the AQI branch: zero-based, with equal AIRINDEX_2
            // strings sharing a rank.
            for (int i = 0; i < ranklist.size(); i++) {
                if (i == 0) {
                    ranklist.get(i).setRANK(0);
                } else {
                    if (TextUtils.equals(ranklist.get(i).getAIRINDEX_2(), ranklist.get(i - 1).getAIRINDEX_2())) {
                        ranklist.get(i).setRANK(ranklist.get(i - 1).getRANK());
                    } else {
                        ranklist.get(i).setRANK(i);
                    }
                }
            }
        }

        // Needed because ranklist was changed in place, and the adapter does not watch the list
        // for changes.
        ltpmAdapter.notifyDataSetChanged();

    }


    private void initAirData() {
        if (lanTianBean == null) {
            return;
        }

        // airstype 1 draws the shishi data, with hourly color levels and a clock-time label. Any
        // other value draws the jinri data.
        if (airstype == 1) {
            //时间
            tv_time1.setText(DateTool.fomatDateAll(lanTianBean.getData().getAir().getShishi().getTime().substring(0, 19), "HH:mm:ss"));
            tv_air_level1_value.setText(lanTianBean.getData().getAir().getShishi().getLevel1());
            tv_air_level2_value.setText(lanTianBean.getData().getAir().getShishi().getLevel2());
            tv_air_level3_value.setText(lanTianBean.getData().getAir().getShishi().getLevel3());
            tv_air_level4_value.setText(lanTianBean.getData().getAir().getShishi().getLevel4());
            tv_air_level5_value.setText(lanTianBean.getData().getAir().getShishi().getLevel5());
            tv_air_level6_value.setText(lanTianBean.getData().getAir().getShishi().getLevel6());

            ArrayList<String> series = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            ArrayList<String> category = new ArrayList<>();
            double dpjz = 0;
            double zdzz = 0;
            // The loop length comes from the O3 series whatever pollutant is chosen. So the chosen
            // pollutant's series and category lists must have at least that many entries.
            for (int i = 0; i < lanTianBean.getData().getAir().getShishi().getO3().getSeries().size(); i++) {
                String cszt = "";
                String time = "";

                // dpjz is reassigned on every pass, and in this branch tv_jz is also set inside
                // the loop. If the O3 series is empty, tv_jz keeps its previous text.
                switch (cstype) {
                    case "aqi":
                        dpjz = lanTianBean.getData().getAir().getShishi().getAvgaqi();
                        cszt = lanTianBean.getData().getAir().getShishi().getAqi().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getShishi().getAqi().getCategory().get(i);
                        tv_jz.setText("AQI均值:" + NumberUtil.subZeroAndDot(dpjz + ""));
                        break;
                    case "pm25":
                        dpjz = lanTianBean.getData().getAir().getShishi().getAvgpm25();
                        cszt = lanTianBean.getData().getAir().getShishi().getPm25().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getShishi().getPm25().getCategory().get(i);

                        tv_jz.setText("PM2.5均值:" + NumberUtil.subZeroAndDot(dpjz + ""));
                        break;
                    case "pm10":
                        dpjz = lanTianBean.getData().getAir().getShishi().getAvgpm10();
                        cszt = lanTianBean.getData().getAir().getShishi().getPm10().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getShishi().getPm10().getCategory().get(i);

                        tv_jz.setText("PM10均值:" + NumberUtil.subZeroAndDot(dpjz + ""));
                        break;
                    case "co":
                        dpjz = lanTianBean.getData().getAir().getShishi().getAvgco();
                        cszt = lanTianBean.getData().getAir().getShishi().getCo().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getShishi().getCo().getCategory().get(i);
                        tv_jz.setText("CO均值:" + NumberUtil.subZeroAndDot(dpjz + ""));
                        break;
                    case "no2":
                        dpjz = lanTianBean.getData().getAir().getShishi().getAvgno2();
                        cszt = lanTianBean.getData().getAir().getShishi().getNo2().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getShishi().getNo2().getCategory().get(i);
                        tv_jz.setText("NO2均值:" + NumberUtil.subZeroAndDot(dpjz + ""));
                        break;
                    case "o3":
                        dpjz = lanTianBean.getData().getAir().getShishi().getAvgo3();
                        cszt = lanTianBean.getData().getAir().getShishi().getO3().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getShishi().getO3().getCategory().get(i);
                        tv_jz.setText("O3均值:" + NumberUtil.subZeroAndDot(dpjz + ""));
                        break;
                    case "so2":
                        dpjz = lanTianBean.getData().getAir().getShishi().getAvgso2();
                        cszt = lanTianBean.getData().getAir().getShishi().getSo2().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getShishi().getSo2().getCategory().get(i);
                        tv_jz.setText("SO2均值:" + NumberUtil.subZeroAndDot(dpjz + ""));
                        break;
                    // An unknown cstype charts every bar as "0" with empty categories, and leaves
                    // dpjz at 0.
                    default:
                        cszt = "0";
                        break;
                }

                //柱状图

                series.add(cszt);
                // An empty value, or one that fails to parse below, is colored with
                // ColorUtils.getColor(-1) rather than a level from getlevel1hour.
                if (TextUtils.isEmpty(cszt)) {
                    colors.add(getResources().getColor(ColorUtils.getColor(-1)));
                } else {
                    try {
                        colors.add(getResources().getColor(ColorUtils.getColor(ColorUtils.getlevel1hour(Double.parseDouble(cszt), cstype))));
                    } catch (Exception e) {
                        colors.add(getResources().getColor(ColorUtils.getColor(-1)));

                    }
                }
                category.add(time);

            }

            // zdzz starts at 0, so it ends as the largest non-empty value, or 0 if no value is
            // above 0.
            for (int i = 0; i < series.size(); i++) {
                if (!TextUtils.isEmpty(series.get(i))) {
                    if (zdzz < Double.parseDouble(series.get(i))) {
                        zdzz = Double.parseDouble(series.get(i));
                    }
                }
            }

            // The cast requires tv_jz's parent in the layout to be a RelativeLayout. The margin is
            // changed on the params object the view already holds.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_jz.getLayoutParams();
            int juli = 0;
            // The top margin in dp comes from the ratio of average to maximum. For example, dpjz
            // 80 and zdzz 90 exceed 60, giving 190 - 142.2 - 20, cast to 27. dpjz 60 and zdzz 90
            // do not exceed 60, giving 160 - 106.7 - 30, cast to 23. When both are 0 the ratio is
            // NaN, and the cast gives 0.
            if (dpjz > 2 * zdzz / 3) {
                juli = (int) (190 - dpjz / zdzz * 160 - 20);
            } else {
                juli = (int) (160 - dpjz / zdzz * 160 - 30);
            }

            // The dp margin is converted to pixels for the top, with a fixed 20 dp right margin.
            params.setMargins(0, AppUtil.dip2px(getContext(), juli), AppUtil.dip2px(getContext(), 20), 0);
            // Here the average is passed as a float, so a fractional average such as 35.8 reaches
            // the chart unchanged.
            MyTools.homeShowmpChart(series, colors, category, (float) dpjz, comlinechart);
            comlinechart.invalidate();
        } else {
            //时间
            tv_time1.setText(DateTool.fomatDateAll(lanTianBean.getData().getAir().getJinri().getTime().substring(0, 19), "yyyy-MM-dd"));
            tv_air_level1_value.setText(lanTianBean.getData().getAir().getJinri().getLevel1());
            tv_air_level2_value.setText(lanTianBean.getData().getAir().getJinri().getLevel2());
            tv_air_level3_value.setText(lanTianBean.getData().getAir().getJinri().getLevel3());
            tv_air_level4_value.setText(lanTianBean.getData().getAir().getJinri().getLevel4());
            tv_air_level5_value.setText(lanTianBean.getData().getAir().getJinri().getLevel5());
            tv_air_level6_value.setText(lanTianBean.getData().getAir().getJinri().getLevel6());

            ArrayList<String> series = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            ArrayList<String> category = new ArrayList<>();

            double dpjz = 0;
            String jz = "AQI";
            // This branch also takes its loop length from the O3 series, with the same length rule
            // as the shishi branch.
            for (int i = 0; i < lanTianBean.getData().getAir().getJinri().getO3().getSeries().size(); i++) {

                String cszt = "";
                String time = "";

                // jz keeps the "AQI" label for an unknown cstype, or when the loop does not run.
                switch (cstype) {
                    case "aqi":
                        dpjz = lanTianBean.getData().getAir().getJinri().getAvgaqi();
                        cszt = lanTianBean.getData().getAir().getJinri().getAqi().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getJinri().getAqi().getCategory().get(i);
                        jz = "AQI";
                        break;
                    case "pm25":
                        dpjz = lanTianBean.getData().getAir().getJinri().getAvgpm25();
                        cszt = lanTianBean.getData().getAir().getJinri().getPm25().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getJinri().getPm25().getCategory().get(i);
                        jz = "PM2.5";
                        break;
                    case "pm10":
                        dpjz = lanTianBean.getData().getAir().getJinri().getAvgpm10();
                        cszt = lanTianBean.getData().getAir().getJinri().getPm10().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getJinri().getPm10().getCategory().get(i);
                        jz = "PM10";
                        break;
                    case "co":
                        dpjz = lanTianBean.getData().getAir().getJinri().getAvgco();
                        cszt = lanTianBean.getData().getAir().getJinri().getCo().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getJinri().getCo().getCategory().get(i);
                        jz = "CO";
                        break;
                    case "no2":
                        dpjz = lanTianBean.getData().getAir().getJinri().getAvgno2();
                        cszt = lanTianBean.getData().getAir().getJinri().getNo2().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getJinri().getNo2().getCategory().get(i);
                        jz = "NO2";
                        break;
                    case "o3":
                        dpjz = lanTianBean.getData().getAir().getJinri().getAvgo3();
                        cszt = lanTianBean.getData().getAir().getJinri().getO3().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getJinri().getO3().getCategory().get(i);
                        jz = "O3";
                        break;
                    case "so2":
                        dpjz = lanTianBean.getData().getAir().getJinri().getAvgso2();
                        cszt = lanTianBean.getData().getAir().getJinri().getSo2().getSeries().get(i);
                        time = lanTianBean.getData().getAir().getJinri().getSo2().getCategory().get(i);
                        jz = "SO2";
                        break;
                    default:
                        cszt = "0";
                        break;
                }

                //柱状图
                series.add(cszt);
                // There is no empty check here. Double.parseDouble throws on an empty string, and
                // the catch gives it the getColor(-1) color, the same as the shishi branch. Colors
                // come from getlevel, not getlevel1hour.
                try {
                    colors.add(getResources().getColor(ColorUtils.getColor(ColorUtils.getlevel(Double.parseDouble(cszt), cstype))));
                } catch (Exception e) {
                    colors.add(getResources().getColor(ColorUtils.getColor(-1)));

                }
                category.add(time);

            }

            double zdzz = 0;
            for (int i = 0; i < series.size(); i++) {
                if (!TextUtils.isEmpty(series.get(i))) {
                    if (zdzz < Double.parseDouble(series.get(i))) {
                        zdzz = Double.parseDouble(series.get(i));
                    }
                }
            }
            // Set once after the loop, so an empty series shows the "AQI" label with an average of
            // 0.
            tv_jz.setText(jz + "均值:" + NumberUtil.subZeroAndDot(dpjz + ""));

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_jz.getLayoutParams();
            int juli = 0;
            if (dpjz > 2 * zdzz / 3) {
                // Unlike the shishi branch, the high case does not subtract 20. For example, dpjz
                // 80 and zdzz 90 give 190 - 142.2, cast to 47.
                juli = (int) (190 - dpjz / zdzz * 160);

            } else {
                juli = (int) (160 - dpjz / zdzz * 160 - 30);
            }
            params.setMargins(0, AppUtil.dip2px(getContext(), juli), AppUtil.dip2px(getContext(), 20), 0);

            // The average is cut to an int before charting, so 35.8 reaches the chart as 35.
            MyTools.homeShowmpChart(series, colors, category, (int) dpjz, comlinechart);
            comlinechart.invalidate();
        }

    }

    private void initTarget() {
        // Has no null check, since getdata's onSuccess calls it only after lanTianBean has been
        // set.
        tv_stoptime.setText("截止到：" + lanTianBean.getData().getTarget().getStoptime());
        //目标考核值
        tv_lantian_pm25v.setText("" + lanTianBean.getData().getTarget().getNowavgpm25());
        tv_lantian_yltv.setText("" + lanTianBean.getData().getTarget().getNowylt());
        tv_lantian_zwrv.setText("" + lanTianBean.getData().getTarget().getNowwrt());

        //目标比对颜色
        if (lanTianBean.getData().getTarget().getPm25math() > 0) {
            tv_lantian_pm25bh.setTextColor(Color.parseColor("#E40606"));
            iv_latian_pm25bh.setImageResource(R.mipmap.z_2);
        } else {
            tv_lantian_pm25bh.setTextColor(Color.parseColor("#309704"));
            iv_latian_pm25bh.setImageResource(R.mipmap.x1);
        }

        // The yltmath test is reversed: a value below 0 gets #E40606 with z1, and 0 or above gets
        // #309704 with x2.
        if (lanTianBean.getData().getTarget().getYltmath() < 0) {
            tv_lantian_yltbh.setTextColor(Color.parseColor("#E40606"));
            iv_latian_yltbh.setImageResource(R.mipmap.z1);
        } else {
            tv_lantian_yltbh.setTextColor(Color.parseColor("#309704"));
            iv_latian_yltbh.setImageResource(R.mipmap.x2);
        }

        if (lanTianBean.getData().getTarget().getWrtmath() > 0) {
            tv_lantian_zwrbh.setTextColor(Color.parseColor("#E40606"));
            iv_latian_zwrbh.setImageResource(R.mipmap.z_2);
        } else {
            tv_lantian_zwrbh.setTextColor(Color.parseColor("#309704"));
            iv_latian_zwrbh.setImageResource(R.mipmap.x1);
        }

        // Only the absolute value is shown. For example, pm25math -3 shows "3" in the #309704
        // color with the x1 icon.
        tv_lantian_pm25bh.setText("" + Math.abs(lanTianBean.getData().getTarget().getPm25math()));
        tv_lantian_yltbh.setText("" + Math.abs(lanTianBean.getData().getTarget().getYltmath()));
        tv_lantian_zwrbh.setText("" + Math.abs(lanTianBean.getData().getTarget().getWrtmath()));
        //去年同期
        tv_lantian_pm25last.setText("" + lanTianBean.getData().getTarget().getLastavgpm25());
        tv_lantian_yltlast.setText("" + lanTianBean.getData().getTarget().getLastylt());
        tv_lantian_zwrlast.setText("" + lanTianBean.getData().getTarget().getLastwrt());

    }

    private void initPieChart() {
        // allday is the total of all six level counts. yl below counts only levels 1 and 2.
        int allday = lanTianBean.getData().getYltfb().getLevel1() + lanTianBean.getData().getYltfb().getLevel2()
                + lanTianBean.getData().getYltfb().getLevel3() + lanTianBean.getData().getYltfb().getLevel4()
                + lanTianBean.getData().getYltfb().getLevel5() + lanTianBean.getData().getYltfb().getLevel6();
        int yl = lanTianBean.getData().getYltfb().getLevel1() + lanTianBean.getData().getYltfb().getLevel2();
        // 100f makes this float division, so yl 1 of allday 3 gives 33.33 rather than an integer
        // 33. For example, levels 10, 20, 5, 3, 1, 1 give yl 30 of allday 40, which is 75. If
        // allday is 0, 0 * 100f / 0 is NaN.
        String yll = NumberUtil.format1((yl * 100f / allday), 1) + "%";
        mChart2.setCenterText("优良天数:" + yl + "\n优良率:" + yll);
        // The six level counts are passed in order from level 1 to level 6.
        MyTools.setAirPieData(getContext(), mChart2,
                lanTianBean.getData().getYltfb().getLevel1(),
                lanTianBean.getData().getYltfb().getLevel2(),
                lanTianBean.getData().getYltfb().getLevel3(),
                lanTianBean.getData().getYltfb().getLevel4(),
                lanTianBean.getData().getYltfb().getLevel5(),
                lanTianBean.getData().getYltfb().getLevel6()
        );
    }


    /**
     * The "default" case in initAirData is reached by any value other than the seven listed here.
     */
    String cstype = "aqi";//aqi,pm25,pm10,co,no2,o3,so2

    //实时预测 1 ，今日 2
    int airstype = 1;
    /**
     * Chooses whether initRank fills ranklist from the shishi list or the jinri list, and whether
     * tv_time2 shows a time.
     */
    int citytimetype = 1;//实时1，今日2
    /**
     * Stays null until the first response with a success code. It is then replaced only by later
     * successful responses.
     */
    LanTianBean lanTianBean;

    //排名的数据 实时或 今日
    List<LanTianBean.DataBean.RankBean.JinriBean> ranklist = new ArrayList<>();
    /**
     * Set only by the two header clicks in onClick, to "aqi" or "airindex", and reset to "aqi"
     * when the ranking time mode changes.
     */
    String orderby = "aqi";//排序字段
    /**
     * Flips between "asc" and "desc" when the current sort header is clicked again. Clicking a
     * different header resets it to "asc".
     */
    String px = "asc";//升序降序

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_shishi) {
            // The guard skips redrawing when the tapped mode is already active.
            if (airstype != 1) {
                airstype = 1;
                initAirData();
            }
        } else if (v.getId() == R.id.tv_jinri) {
            if (airstype != 2) {
                airstype = 2;
                initAirData();
            }
        } else if (v.getId() == R.id.rb_shishi) {
            // Changing the ranking time mode also resets the sort to AQI "asc". It moves the d
            // icon to the AQI header and clears the air index header, so the icons match the new
            // order.
            if (citytimetype != 1) {
                citytimetype = 1;
                orderby = "aqi";
                px = "asc";
                tv_airindex_click.setCompoundDrawables(null, null, null, null);
                Drawable img = getResources().getDrawable(R.mipmap.d);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tv_aqi_click.setCompoundDrawables(null, null, img, null);
                initRank();
            }
        } else if (v.getId() == R.id.rb_jinri) {
            if (citytimetype != 2) {
                citytimetype = 2;
                orderby = "aqi";
                px = "asc";
                tv_airindex_click.setCompoundDrawables(null, null, null, null);
                Drawable img = getResources().getDrawable(R.mipmap.d);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tv_aqi_click.setCompoundDrawables(null, null, img, null);
                initRank();
            }
        } else if (v.getId() == R.id.rbtn_tab_1) {
            // Each tab sets cstype and redraws only the chart section, in the current time mode.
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
        } else if (v.getId() == R.id.ll_xscz) {
            startActivity(new Intent(getContext(), XianSuoCZActivity.class));
        } else if (v.getId() == R.id.ll_mbkh) {
            upMsg("蓝天-目标考核");
            startActivity(new Intent(getContext(), TargetKHActivity.class));
        } else if (v.getId() == R.id.ll_168city) {
            upMsg("蓝天-168城市");
            startActivity(new Intent(getContext(), CityPMActivity.class));
        } else if (v.getId() == R.id.ll_yjyb) {
            upMsg("蓝天-预警预报");
            startActivity(new Intent(getContext(), YJYBActivity.class));
        } else if (v.getId() == R.id.ll_gotomap) {
            // Returns result code 1 to the host activity and closes it. getActivity() must not be
            // null when this runs.
            getActivity().setResult(1);
            getActivity().finish();
        } else if (R.id.tv_aqi_click == v.getId()) {
            // The other header's icon is cleared, so only the active sort column shows an arrow.
            tv_airindex_click.setCompoundDrawables(null, null, null, null);
            if (orderby.equals("aqi")) {
                orderby = "aqi";
                // Repeat clicks toggle the order, showing the u icon for "desc" and the d icon for
                // "asc".
                if (px.equals("asc")) {
                    px = "desc";
                    Drawable img = getResources().getDrawable(R.mipmap.u);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    tv_aqi_click.setCompoundDrawables(null, null, img, null);
                } else {
                    px = "asc";
                    Drawable img = getResources().getDrawable(R.mipmap.d);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    tv_aqi_click.setCompoundDrawables(null, null, img, null);
                }
            } else {
                // Switching from the air index sort always starts AQI in "asc".
                orderby = "aqi";
                px = "asc";
                Drawable img = getResources().getDrawable(R.mipmap.d);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tv_aqi_click.setCompoundDrawables(null, null, img, null);
            }
            initRank();

        } else if (R.id.tv_airindex_click == v.getId()) {
            // Mirrors the AQI header handling, using "airindex" as the orderby value.
            tv_aqi_click.setCompoundDrawables(null, null, null, null);
            if (orderby.equals("airindex")) {
                orderby = "airindex";
                if (px.equals("asc")) {
                    px = "desc";
                    Drawable img = getResources().getDrawable(R.mipmap.u);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    tv_airindex_click.setCompoundDrawables(null, null, img, null);
                } else {
                    px = "asc";
                    Drawable img = getResources().getDrawable(R.mipmap.d);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    tv_airindex_click.setCompoundDrawables(null, null, img, null);
                }
            } else {
                orderby = "airindex";
                px = "asc";
                Drawable img = getResources().getDrawable(R.mipmap.d);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                tv_airindex_click.setCompoundDrawables(null, null, img, null);
            }
            initRank();


        } else if (v.getId() == R.id.tv_more) {
            upMsg("蓝天-城市排名");
            // Passes the same area code as getdata, and the current ranking time mode as a string
            // "1" or "2".
            startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710002").putExtra("citytimetype", citytimetype + ""));
        }
    }


}
