/*
 * Shows target assessment results as a list of cities and three bar charts. onCreate prepares the
 * charts through MyTools.initSBarChar and then sends a single request with no parameters. On
 * success the response is kept in targetKHBean, and initBar builds the list adapter and fills the
 * charts. A failure only shows a toast, and onFinish does nothing.
 */
package com.xh.stpt.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.xh.stpt.R;
import com.xh.stpt.adapter.CityTargetAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.TargetKHBean;
import com.xh.stpt.base.util.MyTools;

import java.util.HashMap;

public class TargetKHActivity extends BaseActivity {
    ListView lv_targetkh;
    CityTargetAdapter cityTargetAdapter;

    TargetKHBean targetKHBean;
    BarChart lc_target_1;
    BarChart lc_target_2;
    BarChart lc_target_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_targetkh);
        getTitleBar().showTitle("目标考核");
        initView();
        getdata();
        upMsg("目标考核");
    }

    /**
     * Chart setup happens here, before any data arrives, because initBar only supplies the values.
     */
    private void initView() {
        lc_target_1 = (BarChart) findViewById(R.id.lc_target_1);
        lc_target_2 = (BarChart) findViewById(R.id.lc_target_2);
        lc_target_3 = (BarChart) findViewById(R.id.lc_target_3);
        lv_targetkh = (ListView) findViewById(R.id.lv_targetkh);

        MyTools.initSBarChar(lc_target_1);
        MyTools.initSBarChar(lc_target_2);
        MyTools.initSBarChar(lc_target_3);

    }


    private void getdata() {
        HashMap<String, Object> par = new HashMap<>();
        addSubscription(apiStores.getTargetKHdata(par), new ApiCallback<TargetKHBean>() {
            @Override
            public void onSuccess(TargetKHBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // Stored before initBar is called, since initBar reads every list from this
                    // field rather than from a parameter.
                    targetKHBean = model;
                    initBar();
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure no adapter or chart data is set, so the list and charts stay as
                // initView left them.
                toastShow(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Each chart compares the last and the current value taken from the first entry of its list.
     * An empty pm25, ylt or zwr list leaves its chart without data.
     */
    private void initBar() {
        // A new adapter is built from the city list on every successful response.
        cityTargetAdapter = new CityTargetAdapter(this, targetKHBean.getData().getCitys());
        lv_targetkh.setAdapter(cityTargetAdapter);

        if (!targetKHBean.getData().getPm25List().isEmpty())
            MyTools.setSBarCharData(lc_target_1, targetKHBean.getData().getPm25List().get(0).getLastpm25() + "", targetKHBean.getData().getPm25List().get(0).getNowpm25() + "");
        if (!targetKHBean.getData().getYltList().isEmpty())
            MyTools.setSBarCharData(lc_target_2, targetKHBean.getData().getYltList().get(0).getLastylt() + "", targetKHBean.getData().getYltList().get(0).getNowylt() + "");
        if (!targetKHBean.getData().getZwrList().isEmpty())
            MyTools.setSBarCharData(lc_target_3, targetKHBean.getData().getZwrList().get(0).getLastwrt() + "", targetKHBean.getData().getZwrList().get(0).getNowwrt() + "");

    }


}
