/*
 * Shows whether a city met this year's targets for PM10, PM2.5 and good-air days. onCreate reads
 * two serializable extras, "targerOKBean" and "target", before initView and initData run, because
 * initData reads both without null checks. initView binds the views and sets the titles. initData
 * then fills three four-slot string arrays for AssistantAdapter and sets one yes/no badge per
 * metric from each metric's state string.
 */
package com.xh.stpt.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.AssistantAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.netbean.CityTargetBean;
import com.xh.stpt.base.net.netbean.TargerOKBean;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.view.MyListView;

/**
 * Description :考核目标通过与否
 */

public class AssistantActivity extends BaseActivity {

    MyListView list1;
    TextView tv_yes1, tv_yes2, tv_yes3;
    private AssistantAdapter adapter;
    /**
     * Each of the three arrays uses the same slots: 0 is the value from targetBean, and 1, 2 and 3
     * are the current-year target, the current-year real value and the month target from
     * contentBean.
     */
    private String[] pm10s = new String[4];
    private String[] pm25s = new String[4];
    private String[] days = new String[4];
    TargerOKBean.DataBean.ContentBean contentBean;
    CityTargetBean.DataBean.TargetBean targetBean;
    TextView tvTitleshow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistant);
        // Both extras are required; if either is absent, initData throws a NullPointerException on
        // its first dereference.
        contentBean = (TargerOKBean.DataBean.ContentBean) getIntent().getSerializableExtra("targerOKBean");
        targetBean = (CityTargetBean.DataBean.TargetBean) getIntent().getSerializableExtra("target");
        initView();
        initData();

        upMsg("达标情况");
    }

    protected void initView() {
        list1 = (MyListView) findViewById(R.id.list_1);
        tv_yes1 = (TextView) findViewById(R.id.tv_yes1);
        tv_yes2 = (TextView) findViewById(R.id.tv_yes2);
        tv_yes3 = (TextView) findViewById(R.id.tv_yes3);
        tvTitleshow = (TextView) findViewById(R.id.tv_titleshow);
        titleBar.showTitle(getIntent().getStringExtra("cityname") + "达标情况");
        tvTitleshow.setText(DateTool.getYear() + "年目标情况");
    }

    private void initData() {
        // Appending "" turns whatever type each getter returns into the text the adapter shows.
        pm10s[0] = targetBean.getPM10() + "";
        pm10s[1] = contentBean.getPM10().getCurrYearTargetVal() + "";
        pm10s[2] = contentBean.getPM10().getCurrYearRealVal() + "";
        pm10s[3] = contentBean.getPM10().getMonthTargetVal() + "";

        pm25s[0] = targetBean.getPM25() + "";
        pm25s[1] = contentBean.getPM25().getCurrYearTargetVal() + "";
        pm25s[2] = contentBean.getPM25().getCurrYearRealVal() + "";
        pm25s[3] = contentBean.getPM25().getMonthTargetVal() + "";

        days[0] = targetBean.getGOODDAY() + "";
        days[1] = contentBean.getLevelDay().getCurrYearTargetVal() + "";
        days[2] = contentBean.getLevelDay().getCurrYearRealVal() + "";
        days[3] = contentBean.getLevelDay().getMonthTargetVal() + "";
        adapter = new AssistantAdapter(AssistantActivity.this, pm10s, pm25s, days);
        list1.setAdapter(adapter);

        String state1 = contentBean.getPM10().getState();
        String state2 = contentBean.getPM25().getState();
        String state3 = contentBean.getLevelDay().getState();
        // Only the exact string "NO" gives the red 否 badge; any other value, including an empty
        // string, gives the green 是 badge. A null state throws from equals.
        if (state1.equals("NO")) {
            tv_yes1.setText("否");
            tv_yes1.setBackgroundResource(R.drawable.circle_red);
        } else {
            tv_yes1.setText("是");
            tv_yes1.setBackgroundResource(R.drawable.circle_green);
        }
        if (state2.equals("NO")) {
            tv_yes2.setText("否");
            tv_yes2.setBackgroundResource(R.drawable.circle_red);
        } else {
            tv_yes2.setText("是");
            tv_yes2.setBackgroundResource(R.drawable.circle_green);
        }
        if (state3.equals("NO")) {
            tv_yes3.setText("否");
            tv_yes3.setBackgroundResource(R.drawable.circle_red);
        } else {
            tv_yes3.setText("是");
            tv_yes3.setBackgroundResource(R.drawable.circle_green);
        }
    }

}
