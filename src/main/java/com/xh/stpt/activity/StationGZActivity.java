/*
 * Shows one station's high-value records for a date range as a paged list with a total count.
 * onCreate reads the station id, name and a type from the intent, builds the views, picks the
 * default range, then requests page 1. Every request goes through getdata, which appends the
 * returned rows to allmsg and hands that list to the adapter. A date pick, the submit button and a
 * refresh set pageIndex back to 1 and clear allmsg first, while load-more only advances the page.
 * The total count in each response decides whether load-more stays enabled.
 */
package com.xh.stpt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.StationGZAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.StationHighBean;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;
import com.xh.stpt.base.view.pulltoRefresh.BaseRefreshListener;
import com.xh.stpt.base.view.pulltoRefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationGZActivity extends BaseActivity implements View.OnClickListener {
    StationGZAdapter stationGZAdapter;

    String stationid;
    String stationname;
    int type;

    TextView tv_time_start;
    TextView tv_time_end;
    TextView tv_submit;

    CustomDatePicker customDatePicker;
    /**
     * Tells the picker callback which date it is setting; onClick sets it just before showing the
     * picker for the start or end field.
     */
    boolean isstart = true;
    /**
     * One-based page number, sent by getdata together with a fixed page size of 20.
     */
    int pageIndex = 1;
    String startTime;
    String endTime;

    ListView mlv_gz;
    PullToRefreshLayout pullToRefreshLayout;
    TextView tv_alert_num;
    /**
     * Rows of every page fetched since the last reset; it is given to the adapter on creation and
     * again after each response.
     */
    List<StationHighBean.DataBean> allmsg = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stationgz);

        stationid = getIntent().getStringExtra("stationid");
        stationname = getIntent().getStringExtra("stationname");
        // With no type in the intent the default is 2, which selects the seven-day range in
        // initTime.
        type = getIntent().getIntExtra("type", 2);
        titleBar.showTitle(stationname);
        initView();
        initTime();
        getdata();
        upMsg("站点高值");

    }

    private void initView() {
        tv_time_start = findViewById(R.id.tv_time_start);
        tv_time_end = findViewById(R.id.tv_time_end);
        tv_submit = findViewById(R.id.tv_submit);
        tv_time_start.setOnClickListener(this);
        tv_time_end.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        tv_alert_num = findViewById(R.id.tv_alert_num);
        mlv_gz = (ListView) findViewById(R.id.mlv_gz);

        pullToRefreshLayout = findViewById(R.id.prl_stationgz);
        // Pull-down refresh is turned off; only load-more is switched on and off, by getdata
        // according to the total count.
        pullToRefreshLayout.setCanRefresh(false);
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageIndex = 1;
                pullToRefreshLayout.setCanLoadMore(true);
                allmsg.clear();
                getdata();
            }

            @Override
            public void loadMore() {
                pageIndex++;
                getdata();
            }
        });


        stationGZAdapter = new StationGZAdapter(this, allmsg);
        mlv_gz.setAdapter(stationGZAdapter);

    }

    private void initTime() {
        // Type 2 runs from seven days back to today, type 1 covers only yesterday, and any other
        // value runs from DateTool.getYearMonthDay() to today. substring(0, 10) keeps the date
        // part of a string such as "2000-01-01 01:01", giving "2000-01-01".
        if (type == 2) {
            startTime = DateTool.getBeforDay(7).substring(0, 10);
            endTime = DateTool.getallTime().substring(0, 10);
        } else if (type == 1) {
            startTime = DateTool.getBeforDay(1).substring(0, 10);
            endTime = DateTool.getBeforDay(1).substring(0, 10);
        } else {
            startTime = DateTool.getYearMonthDay();
            endTime = DateTool.getallTime().substring(0, 10);
        }
        tv_time_start.setText(startTime);
        tv_time_end.setText(endTime);
        //初始化日期选择器
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {// 回调接口，获得选中的时间
                if (isstart) {
                    startTime = time.substring(0, 10);
                    tv_time_start.setText(startTime);
                } else {
                    endTime = time.substring(0, 10);
                    tv_time_end.setText(endTime);
                }
                // A new date changes the result set, so paging restarts and the old rows are
                // dropped before fetching.
                pageIndex = 1;
                allmsg.clear();
                getdata();
            }
        }, "2000-01-01 01:01", DateTool.getallTime());
        customDatePicker.setIsLoop(true);
        customDatePicker.showSpecificTime(3);
    }

    private void getdata() {
        Map<String, Object> par = new HashMap<>();
        par.put("pageIndex", pageIndex);
        par.put("pageSize", 20);
        par.put("stationid", stationid);
        par.put("startDate", startTime);
        par.put("endDate", endTime);
        par.put("sort", "");
        addSubscription(apiStores.getHighValPageList(par), new ApiCallback<StationHighBean>() {
            @Override
            public void onSuccess(StationHighBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    tv_alert_num.setText("共产生" + model.getCount() + "次高值");
                    allmsg.addAll(model.getData());
                    // Load-more stays on while fewer rows are held than the server's total. For
                    // example, a count of 45 keeps it on after 20 and after 40 rows and turns it
                    // off once 45 are held.
                    if (allmsg.size() < model.getCount() / 1) {
                        pullToRefreshLayout.setCanLoadMore(true);
                    } else {
                        pullToRefreshLayout.setCanLoadMore(false);
                    }
                    stationGZAdapter.setListItems(allmsg);
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Steps back past the page that failed, so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if(pageIndex>1){
                    pageIndex--;
                }
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                // Stops both the refresh and the load-more indicator, whichever of them started
                // the request.
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishRefresh();
                    pullToRefreshLayout.finishLoadMore();
                }
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_time_start) {
            isstart = true;
            // The picker opens at the chosen date with a fixed 01:00:00 time part; the callback
            // keeps only the first ten characters of the result.
            customDatePicker.show(startTime + " 01:00:00");
        } else if (v.getId() == R.id.tv_time_end) {
            isstart = false;
            customDatePicker.show(endTime + " 01:00:00");
        } else if (v.getId() == R.id.tv_submit) {
            pageIndex = 1;
            allmsg.clear();
            getdata();
        }

    }
}
