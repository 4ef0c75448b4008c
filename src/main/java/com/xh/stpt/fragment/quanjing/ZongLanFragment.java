/*
 * Shows an overview screen of air, water-quality and pollutant-discharge figures fetched from
 * three separate server calls. onCreateView binds every view first, then fires getdata,
 * getwaterdata and getgdydata; a swipe-to-refresh fires the same three again. Each successful
 * response is cached in its own bean field and handed to a render method (initAirdata, initWater,
 * initPoll). The period radio buttons only change dbstype, wrwtype or airtype and re-render from
 * the cached beans, so switching periods never hits the network. Render methods return early while
 * their bean is still null, so a button tapped before data arrives does nothing.
 */
package com.xh.stpt.fragment.quanjing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xh.stpt.R;
import com.xh.stpt.adapter.WaterRightAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.OverGDYBean;
import com.xh.stpt.base.net.netbean.OverWaterBean;
import com.xh.stpt.base.net.netbean.ZonglanBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.MyPieChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZongLanFragment extends BaseFragment implements View.OnClickListener {
    /**
     * List legend shown beside the water pie; initWater fills it through WaterRightAdapter with
     * names, colors and values in the same order as the pie slices.
     */
    MyListView mlv_legend;
    ImageView iv_gth1;

    /**
     * initView must run before the three fetches so every view field the callbacks and render
     * methods write to is already bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zonglan, container, false);
        initView(view);
        getdata();
        getwaterdata();
        getgdydata();
        upMsg("全景-总览");
        return view;
    }

    SwipeRefreshLayout swipeRefreshLayout;
    TextView tv_hstitle;
    TextView tv_yltstime, tv_yltsnum, tv_yltstb, tv_zwrtstime, tv_zwrtsnum, tv_zwrtstb;

    TextView tv_fqunit, tv_fsunit;
    RadioButton tv_day, tv_month, tv_year;

    TextView tv_yltzb, tv_zwrtzb;
    TextView tv_pmd1, tv_pmd1_value, tv_pmd2, tv_pmd2_value, tv_pmd3, tv_pmd3_value;
    TextView tv_rank1, tv_rank2, tv_rank3;


    TextView tv_airday, tv_air_daynd, tv_air_daytq, tv_air_daytb;
    TextView tv_air_year, tv_air_yearnd, tv_air_yeartq, tv_air_yeartb;

    ImageView iv_air_daytb, iv_air_yeartb, iv_yltstb, iv_zwrtstb;

    RadioButton tv_dbs_month, tv_dbs_year;
    MyPieChart mChart2;
    TextView tv_water_msg;
    RadioButton tv_wrw_day, tv_wrw_month, tv_wrw_year;
    TextView tv_ycvalue, tv_so2value, tv_no2value, tv_ychb, tv_ychbvalue, tv_so2hb, tv_so2hbvalue, tv_no2hb, tv_no2hbvalue;
    TextView tv_cod, tv_ad, tv_zl, tv_zd, tv_codhb, tv_codhbvalue, tv_adhb,
            tv_adhbvalue, tv_zlhb, tv_zlhbvalue, tv_zdhb, tv_zdhbvalue, tv_hb1, tv_hb2;

    private void initView(View view) {

        iv_gth1 = (ImageView) view.findViewById(R.id.iv_gth1);
        iv_gth1.setOnClickListener(this);
        mlv_legend = (MyListView) view.findViewById(R.id.mlv_legend);
        tv_hstitle = (TextView) view.findViewById(R.id.tv_hstitle);


        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        // A pull re-issues all three requests. Each onFinish calls setRefreshing(false), so the
        // indicator clears when whichever request finishes first.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdata();
                getwaterdata();
                getgdydata();
            }
        });
        tv_fqunit = (TextView) view.findViewById(R.id.tv_fqunit);
        tv_fsunit = (TextView) view.findViewById(R.id.tv_fsunit);
        tv_day = (RadioButton) view.findViewById(R.id.tv_day);
        tv_month = (RadioButton) view.findViewById(R.id.tv_month);
        tv_year = (RadioButton) view.findViewById(R.id.tv_year);
        // The day/month/year buttons share this fragment as listener; onClick tells them apart by
        // view id.
        tv_day.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        tv_year.setOnClickListener(this);

        tv_yltzb = (TextView) view.findViewById(R.id.tv_yltzb);
        tv_zwrtzb = (TextView) view.findViewById(R.id.tv_zwrtzb);
        tv_pmd1 = (TextView) view.findViewById(R.id.tv_pmd1);
        tv_pmd1_value = (TextView) view.findViewById(R.id.tv_pmd1_value);

        tv_pmd2 = (TextView) view.findViewById(R.id.tv_pmd2);
        tv_pmd2_value = (TextView) view.findViewById(R.id.tv_pmd2_value);

        tv_pmd3 = (TextView) view.findViewById(R.id.tv_pmd3);
        tv_pmd3_value = (TextView) view.findViewById(R.id.tv_pmd3_value);
        tv_rank1 = (TextView) view.findViewById(R.id.tv_rank1);
        tv_rank2 = (TextView) view.findViewById(R.id.tv_rank2);
        tv_rank3 = (TextView) view.findViewById(R.id.tv_rank3);
        tv_airday = (TextView) view.findViewById(R.id.tv_airday);
        tv_air_daynd = (TextView) view.findViewById(R.id.tv_air_daynd);
        tv_air_daytq = (TextView) view.findViewById(R.id.tv_air_daytq);
        tv_air_daytb = (TextView) view.findViewById(R.id.tv_air_daytb);
        tv_air_year = (TextView) view.findViewById(R.id.tv_air_year);
        tv_air_yearnd = (TextView) view.findViewById(R.id.tv_air_yearnd);
        tv_air_yeartq = (TextView) view.findViewById(R.id.tv_air_yeartq);
        tv_air_yeartb = (TextView) view.findViewById(R.id.tv_air_yeartb);

        iv_air_daytb = (ImageView) view.findViewById(R.id.iv_air_daytb);
        iv_air_yeartb = (ImageView) view.findViewById(R.id.iv_air_yeartb);

        tv_yltstime = (TextView) view.findViewById(R.id.tv_yltstime);
        tv_yltsnum = (TextView) view.findViewById(R.id.tv_yltsnum);
        tv_yltstb = (TextView) view.findViewById(R.id.tv_yltstb);

        tv_zwrtstime = (TextView) view.findViewById(R.id.tv_zwrtstime);
        tv_zwrtsnum = (TextView) view.findViewById(R.id.tv_zwrtsnum);
        tv_zwrtstb = (TextView) view.findViewById(R.id.tv_zwrtstb);

        iv_yltstb = (ImageView) view.findViewById(R.id.iv_yltstb);
        iv_zwrtstb = (ImageView) view.findViewById(R.id.iv_zwrtstb);

        tv_dbs_month = (RadioButton) view.findViewById(R.id.tv_dbs_month);
        tv_dbs_year = (RadioButton) view.findViewById(R.id.tv_dbs_year);

        // initWaterPie sets up the chart once, before any data exists; initWater only supplies
        // data and turns the built-in legend off on each redraw.
        mChart2 = (MyPieChart) view.findViewById(R.id.pie_chart);
        MyTools.initWaterPie(mChart2);
        tv_dbs_month.setOnClickListener(this);
        tv_dbs_year.setOnClickListener(this);


        tv_water_msg = (TextView) view.findViewById(R.id.tv_water_msg);

        // The pollutant-period buttons map to wrwtype 1, 2 and 3 in onClick.
        tv_wrw_day = (RadioButton) view.findViewById(R.id.tv_wrw_day);
        tv_wrw_month = (RadioButton) view.findViewById(R.id.tv_wrw_month);
        tv_wrw_year = (RadioButton) view.findViewById(R.id.tv_wrw_year);

        tv_wrw_day.setOnClickListener(this);
        tv_wrw_month.setOnClickListener(this);
        tv_wrw_year.setOnClickListener(this);
        tv_ycvalue = (TextView) view.findViewById(R.id.tv_ycvalue);
        tv_so2value = (TextView) view.findViewById(R.id.tv_so2value);
        tv_no2value = (TextView) view.findViewById(R.id.tv_no2value);
        tv_ychb = (TextView) view.findViewById(R.id.tv_ychb);
        tv_ychbvalue = (TextView) view.findViewById(R.id.tv_ychbvalue);
        tv_so2hb = (TextView) view.findViewById(R.id.tv_so2hb);
        tv_so2hbvalue = (TextView) view.findViewById(R.id.tv_so2hbvalue);
        tv_no2hb = (TextView) view.findViewById(R.id.tv_no2hb);
        tv_no2hbvalue = (TextView) view.findViewById(R.id.tv_no2hbvalue);
        tv_cod = (TextView) view.findViewById(R.id.tv_cod);
        tv_ad = (TextView) view.findViewById(R.id.tv_ad);
        tv_zl = (TextView) view.findViewById(R.id.tv_zl);
        tv_zd = (TextView) view.findViewById(R.id.tv_zd);
        tv_codhb = (TextView) view.findViewById(R.id.tv_codhb);
        tv_codhbvalue = (TextView) view.findViewById(R.id.tv_codhbvalue);
        tv_adhb = (TextView) view.findViewById(R.id.tv_adhb);
        tv_adhbvalue = (TextView) view.findViewById(R.id.tv_adhbvalue);
        tv_zlhb = (TextView) view.findViewById(R.id.tv_zlhb);
        tv_zlhbvalue = (TextView) view.findViewById(R.id.tv_zlhbvalue);
        tv_zdhb = (TextView) view.findViewById(R.id.tv_zdhb);
        tv_zdhbvalue = (TextView) view.findViewById(R.id.tv_zdhbvalue);


        // tv_hb1 and tv_hb2 label the comparison columns for gas and water; initPoll and onClick
        // both write them depending on the selected period.
        tv_hb1 = (TextView) view.findViewById(R.id.tv_hb1);
        tv_hb2 = (TextView) view.findViewById(R.id.tv_hb2);

    }

    /**
     * Requests the air summary with an empty parameter map. A response is used only when its code
     * equals Config.SUCCCODE; any other code goes to jumptologin with the code and message, and a
     * transport failure only shows a toast.
     */
    private void getdata() {
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getZonglandata(map), new ApiCallback<ZonglanBean>() {
            @Override
            public void onSuccess(ZonglanBean t) {
                if (t.getCode().equals(Config.SUCCCODE)) {
                    // The bean is stored before rendering because initAirdata reads the field, not
                    // the callback argument, and returns early while it is null.
                    zonglanBean = t;
                    initAirdata();
                } else {
                    jumptologin(t.getCode(), t.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Cached responses, each null until its first successful fetch. Keeping them lets the period
     * buttons redraw without refetching, and a refresh replaces them wholesale.
     */
    ZonglanBean zonglanBean;
    OverWaterBean zonglanwaterBean;
    OverGDYBean zonglangdyBean;

    /**
     * The progress dialog opened here is dismissed in getgdydata's onFinish.
     */
    private void getwaterdata() {
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getZonglanwaterdata(map), new ApiCallback<OverWaterBean>() {
            @Override
            public void onSuccess(OverWaterBean t) {
                if (t.getCode().equals(Config.SUCCCODE)) {
                    // Cached first so later period switches in onClick can redraw from it.
                    zonglanwaterBean = t;
                    initWater();
                } else {
                    jumptologin(t.getCode(), t.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void getgdydata() {
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getZonglangdydata(map), new ApiCallback<OverGDYBean>() {
            @Override
            public void onSuccess(OverGDYBean t) {
                if (t.getCode().equals(Config.SUCCCODE)) {
                    // Cached so the day/month/year pollutant buttons can redraw from it.
                    zonglangdyBean = t;
                    initPoll();
                } else {
                    jumptologin(t.getCode(), t.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
                // Closes the dialog opened by getwaterdata.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Selected water period: 1 for the month figures, 2 for the year figures; only onClick changes
     * it.
     */
    int dbstype = 1;

    /**
     * Redraws the water-quality pie and its list legend from the cached water bean. It does nothing
     * until the bean is loaded, because the button handlers call this too and it reads
     * zonglanwaterBean directly.
     */
    private void initWater() {
        if (zonglanwaterBean == null) return;

        // Placeholder that the switch replaces with the month bean for dbstype 1 or the year bean
        // for dbstype 2, the only values onClick assigns.
        OverWaterBean.DataBean.MonthBean dataBean = new OverWaterBean.DataBean.MonthBean();
        switch (dbstype) {
            case 1:
                dataBean = zonglanwaterBean.getData().getMonth();
                break;
            case 2:
                dataBean = zonglanwaterBean.getData().getYear();
        }
        // The summary line quotes the two percentages exactly as the server sends them, each
        // followed by a percent sign.
        tv_water_msg.setText("优于Ⅲ类水占比" + dataBean.getYouPercent() + "%，劣V类水占比" + dataBean.getLiePercent()+"%");
        // With chart items present, three index-aligned lists are built so slice i, legend row i
        // and color i describe the same category.
        if (dataBean.getCharts().size() > 0) {
            List<String> names = new ArrayList<>();
            List<Float> values = new ArrayList<>();
            List<Integer> color = new ArrayList<>();
            for (int i = 0; i < dataBean.getCharts().size(); i++) {
                values.add(dataBean.getCharts().get(i).getValue());
                names.add(dataBean.getCharts().get(i).getName());
                // Colors follow position, not name: indices 0 to 5 take wlever_1 to wlever_6 and
                // index 6 takes color_727272. For three items the slices get wlever_1, wlever_2
                // and wlever_3 in order.
                switch (i) {
                    case 0:
                        color.add(getResources().getColor(R.color.wlever_1));
                        break;
                    case 1:
                        color.add(getResources().getColor(R.color.wlever_2));
                        break;
                    case 2:
                        color.add(getResources().getColor(R.color.wlever_3));
                        break;
                    case 3:
                        color.add(getResources().getColor(R.color.wlever_4));
                        break;
                    case 4:
                        color.add(getResources().getColor(R.color.wlever_5));
                        break;
                    case 5:
                        color.add(getResources().getColor(R.color.wlever_6));
                        break;
                    case 6:
                        color.add(getResources().getColor(R.color.color_727272));
                        break;
                }
            }
            // The same names, values and colors go to both the pie and the list adapter, keeping
            // slice and legend rows matched.
            MyTools.setWaterPieTotalData(getContext(), mChart2, names, values, color, false);
            // The chart's own legend is hidden because mlv_legend shows it instead.
            mChart2.getLegend().setEnabled(false);
            mlv_legend.setAdapter(new WaterRightAdapter(getContext(), names, color, values));


        } else {
            // With no chart items the pie is given empty names and values together with the full
            // seven-color palette, which empties the drawn chart.
            ArrayList<String> names = new ArrayList<>();
            ArrayList<Float> values = new ArrayList<>();
            List<Integer> color = new ArrayList<>();
            color.add(getResources().getColor(R.color.wlever_1));
            color.add(getResources().getColor(R.color.wlever_2));
            color.add(getResources().getColor(R.color.wlever_3));
            color.add(getResources().getColor(R.color.wlever_4));
            color.add(getResources().getColor(R.color.wlever_5));
            color.add(getResources().getColor(R.color.wlever_6));
            color.add(getResources().getColor(R.color.color_727272));
            MyTools.setWaterPieTotalData(getContext(), mChart2, names, values, color, false);
            mChart2.getLegend().setEnabled(false);
        }

    }

    /**
     * Selected pollutant period: 1 day, 2 month, 3 year; only onClick changes it.
     */
    int wrwtype = 1;

    private void initPoll() {
        if (zonglangdyBean == null) return;


        // Placeholder replaced by the switch; month and year beans are assigned to this DayBean
        // variable, so all three periods share the accessors used below.
        OverGDYBean.DataBean.DayBean dataBean = new OverGDYBean.DataBean.DayBean();

        switch (wrwtype) {
            case 1:
                dataBean = zonglangdyBean.getData().getDay();
                // Only the day period takes its comparison labels from the server's date field;
                // for month and year onClick sets fixed labels after initPoll returns.
                tv_hb1.setText("比" + dataBean.getGas().getDate());
                tv_hb2.setText("比" + dataBean.getWater().getDate());
                break;
            case 2:
                dataBean = zonglangdyBean.getData().getMonth();
                break;
            case 3:
                dataBean = zonglangdyBean.getData().getYear();
                break;
        }
        // Unit headers come from the selected period's gas and water objects.
        tv_fqunit.setText("废气(" + dataBean.getGas().getUnit() + ")");
        tv_fsunit.setText("废水(" + dataBean.getWater().getUnit() + ")");

        // Current gas readings are turned into strings by concatenation and then passed through
        // NumberUtil.subZeroAndDot before display.
        tv_ycvalue.setText(NumberUtil.subZeroAndDot("" + dataBean.getGas().getPm()));
        tv_so2value.setText(NumberUtil.subZeroAndDot("" + dataBean.getGas().getSo2()));
        tv_no2value.setText(NumberUtil.subZeroAndDot("" + dataBean.getGas().getNox()));
        // The previous-period value and the rate are shown as the raw concatenated value, without
        // subZeroAndDot.
        tv_ychb.setText("" + dataBean.getGas().getPm_last());
        tv_ychbvalue.setText("" + dataBean.getGas().getPm_rate());
        // Every trend cell follows one rule: a type equal to 增加 gets the z_2 icon and red text
        // #EF3434, and any other value gets the x1 icon and green text #309704.
        if (dataBean.getGas().getPm_type().equals("增加")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.z_2);
            // setCompoundDrawables draws using the drawable's current bounds, so the bounds are
            // set to the drawable's minimum size first; without them the icon would have zero size
            // and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_ychbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_ychbvalue.setTextColor(Color.parseColor("#EF3434"));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.x1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_ychbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_ychbvalue.setTextColor(Color.parseColor("#309704"));
        }

        // Same value, rate and type rule as the particulate cell above, applied to the SO2 fields.
        tv_so2hb.setText("" + dataBean.getGas().getSo2_last());
        tv_so2hbvalue.setText("" + dataBean.getGas().getSo2_rate());
        if (dataBean.getGas().getSo2_type().equals("增加")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.z_2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_so2hbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_so2hbvalue.setTextColor(Color.parseColor("#EF3434"));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.x1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_so2hbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_so2hbvalue.setTextColor(Color.parseColor("#309704"));
        }


        // Same rule again for the NOx fields.
        tv_no2hb.setText("" + dataBean.getGas().getNox_last());
        tv_no2hbvalue.setText("" + dataBean.getGas().getNox_rate());
        if (dataBean.getGas().getNox_type().equals("增加")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.z_2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_no2hbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_no2hbvalue.setTextColor(Color.parseColor("#EF3434"));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.x1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_no2hbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_no2hbvalue.setTextColor(Color.parseColor("#309704"));
        }


        // Water readings are appended to an empty string directly, without subZeroAndDot, unlike
        // the gas readings.
        tv_cod.setText(dataBean.getWater().getCod() + "");
        tv_ad.setText(dataBean.getWater().getNh() + "");
        tv_zl.setText(dataBean.getWater().getTp() + "");
        tv_zd.setText(dataBean.getWater().getTn() + "");
        tv_codhb.setText("" + dataBean.getWater().getCod_last());
        tv_codhbvalue.setText("" + dataBean.getWater().getCod_rate());
        // Same type rule as the gas cells, applied to the COD comparison.
        if (dataBean.getWater().getCod_type().equals("增加")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.z_2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_codhbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_codhbvalue.setTextColor(Color.parseColor("#EF3434"));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.x1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_codhbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_codhbvalue.setTextColor(Color.parseColor("#309704"));
        }


        // Same rule for the nh fields, shown in the tv_ad row.
        tv_adhb.setText("" + dataBean.getWater().getNh_last());
        tv_adhbvalue.setText("" + dataBean.getWater().getNh_rate());
        if (dataBean.getWater().getNh_type().equals("增加")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.z_2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_adhbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_adhbvalue.setTextColor(Color.parseColor("#EF3434"));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.x1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_adhbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_adhbvalue.setTextColor(Color.parseColor("#309704"));
        }

        // Same rule for the tp fields, shown in the tv_zl row.
        tv_zlhb.setText("" + dataBean.getWater().getTp_last());
        tv_zlhbvalue.setText("" + dataBean.getWater().getTp_rate());
        if (dataBean.getWater().getTp_type().equals("增加")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.z_2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zlhbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_zlhbvalue.setTextColor(Color.parseColor("#EF3434"));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.x1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zlhbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_zlhbvalue.setTextColor(Color.parseColor("#309704"));
        }

        // Same rule for the tn fields, shown in the tv_zd row.
        tv_zdhb.setText("" + dataBean.getWater().getTn_last());
        tv_zdhbvalue.setText("" + dataBean.getWater().getTn_rate());
        if (dataBean.getWater().getTn_type().equals("增加")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.z_2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zdhbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_zdhbvalue.setTextColor(Color.parseColor("#EF3434"));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.x1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_zdhbvalue.setCompoundDrawables(drawable, null, null, null);
            tv_zdhbvalue.setTextColor(Color.parseColor("#309704"));
        }

    }


    /**
     * Fills the whole air section from zonglanBean alone: the three ranked cities, today's and
     * this year's PM2.5 against the same period, and two day-count cards with year-on-year
     * changes.
     */
    private void initAirdata() {
        if (zonglanBean == null) return;
        // substring(5, 10) takes the five characters starting at index 5 of todaytime and reuses
        // them in every "so far this year" label; a todaytime shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        String time = zonglanBean.getData().getAir().getTodaytime().substring(5, 10);
        tv_hstitle.setText("本年截止" + time + "处于后三城市");


        // The three ranked cities fill fixed rows: name, index passed through subZeroAndDot, and
        // rank with a fixed prefix.
        tv_pmd1.setText(zonglanBean.getData().getAir().getTop1_cityname());
        tv_pmd1_value.setText(NumberUtil.subZeroAndDot(zonglanBean.getData().getAir().getTop1_airindex()));
        tv_pmd2.setText(zonglanBean.getData().getAir().getTop2_cityname());
        tv_pmd2_value.setText(NumberUtil.subZeroAndDot(zonglanBean.getData().getAir().getTop2_airindex()));
        tv_pmd3.setText(zonglanBean.getData().getAir().getTop3_cityname());
        tv_pmd3_value.setText(NumberUtil.subZeroAndDot(zonglanBean.getData().getAir().getTop3_airindex()));
        tv_rank1.setText("倒" + zonglanBean.getData().getAir().getTop1_rank());
        tv_rank2.setText("倒" + zonglanBean.getData().getAir().getTop2_rank());
        tv_rank3.setText("倒" + zonglanBean.getData().getAir().getTop3_rank());
        tv_airday.setText(zonglanBean.getData().getAir().getTodaytime());
        tv_air_daynd.setText(NumberUtil.subZeroAndDot("" + zonglanBean.getData().getAir().getToday_pm25()));
        tv_air_daytq.setText("同期  " + NumberUtil.subZeroAndDot("" + zonglanBean.getData().getAir().getLasttoday_pm25()));
        // The change figures are shown as sent with a percent sign added; only their sign, parsed
        // below, picks the icon and color.
        tv_air_daytb.setText(zonglanBean.getData().getAir().getTodaytb() + "%");
        tv_air_year.setText("本年截至" + time);
        tv_air_yearnd.setText(NumberUtil.subZeroAndDot("" + zonglanBean.getData().getAir().getYear_pm25()));
        tv_air_yeartq.setText("同期  " + NumberUtil.subZeroAndDot("" + zonglanBean.getData().getAir().getLastyear_pm25()));
        tv_air_yeartb.setText(zonglanBean.getData().getAir().getYeartb() + "%");

        // If todaytb does not parse as a number, the catch leaves the daily icon and text color as
        // they were.
        try {
            iv_air_daytb.setImageResource((Double.parseDouble(zonglanBean.getData().getAir().getTodaytb()) > 0) ? R.mipmap.red_up_big : R.mipmap.green_down_big);
            tv_air_daytb.setTextColor((Double.parseDouble(zonglanBean.getData().getAir().getTodaytb()) > 0) ? Color.parseColor("#EF3434") : Color.parseColor("#309704"));
        } catch (Exception e) {

        }
        // Same rule as the daily figure: above zero gives red_up_big and red text, zero or below
        // gives green_down_big and green. For example a yeartb of -3.5 shows green_down_big with
        // #309704.
        iv_air_yeartb.setImageResource((Double.parseDouble(zonglanBean.getData().getAir().getYeartb()) > 0) ? R.mipmap.red_up_big : R.mipmap.green_down_big);
        tv_air_yeartb.setTextColor((Double.parseDouble(zonglanBean.getData().getAir().getYeartb()) > 0) ? Color.parseColor("#EF3434") : Color.parseColor("#309704"));

        tv_yltstime.setText("本年截至" + time);
        tv_yltsnum.setText("" + zonglanBean.getData().getAir().getYldays());
        // Only the magnitude is printed, the sign is carried by icon and color: a yltmath of -4
        // displays 4. Integer.parseInt rejects decimals, so this field must be a whole number.
        tv_yltstb.setText(Math.abs(Integer.parseInt(zonglanBean.getData().getAir().getYltmath())) + "");

        tv_zwrtstime.setText("本年截至" + time);
        tv_zwrtsnum.setText("" + zonglanBean.getData().getAir().getZwrdays());
        tv_zwrtstb.setText(Math.abs(Integer.parseInt(zonglanBean.getData().getAir().getWrtmath())) + "");

        // The two cards use opposite signs for red: yltmath below zero is red (so -4 shows z1 in
        // red) while wrtmath above zero is red (so 3 shows z_2 in red). Zero is green on both.
        iv_yltstb.setImageResource(Integer.parseInt(zonglanBean.getData().getAir().getYltmath()) >= 0 ? R.mipmap.x2 : R.mipmap.z1);
        iv_zwrtstb.setImageResource((Integer.parseInt(zonglanBean.getData().getAir().getWrtmath()) > 0) ? R.mipmap.z_2 : R.mipmap.x1);

        tv_yltstb.setTextColor((Integer.parseInt(zonglanBean.getData().getAir().getYltmath()) < 0) ? Color.parseColor("#EF3434") : Color.parseColor("#309704"));
        tv_zwrtstb.setTextColor((Integer.parseInt(zonglanBean.getData().getAir().getWrtmath()) > 0) ? Color.parseColor("#EF3434") : Color.parseColor("#309704"));


    }


    /**
     * Popup created by showinfo; each call builds a new window and replaces this reference.
     */
    PopupWindow type1Window;
    /**
     * Set by the day, month and year buttons before initAirdata re-renders.
     */
    int airtype = 1;

    /**
     * Routes every registered click by view id. The air buttons re-render on every tap, while the
     * water and pollutant buttons re-render only when the selection actually changes, so repeated
     * taps on the current period do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_day:
                airtype = 1;
                initAirdata();
                break;
            case R.id.tv_month:
                airtype = 2;
                initAirdata();
                break;
            case R.id.tv_year:
                airtype = 3;
                initAirdata();
                break;

            case R.id.tv_dbs_month:
                if (dbstype != 1) {
                    dbstype = 1;
                    initWater();
                }
                break;
            case R.id.tv_dbs_year:
                if (dbstype != 2) {
                    dbstype = 2;
                    initWater();
                }
                break;


            case R.id.tv_wrw_day:
                if (wrwtype != 1) {
                    wrwtype = 1;
                    initPoll();
                }
                break;
            case R.id.tv_wrw_month:
                if (wrwtype != 2) {
                    wrwtype = 2;
                    initPoll();
                    // Set after initPoll because initPoll writes these labels only for the day
                    // period; for month and year the fixed text here is what remains.
                    tv_hb1.setText("比上月");
                    tv_hb2.setText("比上月");
                }
                break;
            case R.id.tv_wrw_year:
                if (wrwtype != 3) {
                    wrwtype = 3;
                    initPoll();
                    tv_hb1.setText("比去年");
                    tv_hb2.setText("比去年");
                }
                break;
            // The iv_gth1 case matches the image's click and ends without any action.
            case R.id.iv_gth1:
                break;


        }
    }

    /**
     * Builds a dropdown popup 250 dp wide and as tall as its content, showing the given name,
     * anchored below the passed view.
     */
    private void showinfo(String name, View view) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the window size comes from the PopupWindow arguments
        // rather than the layout's own root parameters.
        View timePickerView = mLayoutInflater.inflate(R.layout.item_waterinfo, null);
        TextView tv_item_dbcity = (TextView) timePickerView
                .findViewById(R.id.t_item_dbcity);
        tv_item_dbcity.setText(name);
        //展示pop

        type1Window = new PopupWindow(timePickerView, AppUtil.dip2px(getContext(), 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with setOutsideTouchable lets a tap outside the popup
        // close it; setFocusable lets it take key events such as back.
        type1Window.setBackgroundDrawable(new BitmapDrawable());
        type1Window.setFocusable(true);
        type1Window.setTouchable(true);
        type1Window.setOutsideTouchable(true);
        //设置脱离指定view下
        type1Window.showAsDropDown(view);

    }

}
