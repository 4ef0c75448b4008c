/*
 * Requests data once on create, sending a fixed areacatalogcode. When the response code equals
 * Config.SUCCCODE, the bean is stored and initData fills four date labels and the list. Any other
 * code is passed with its message to jumptologin, and a request failure is shown as a toast.
 */
package com.xh.stpt.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.YJYBAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.YJYBBean;

import java.util.HashMap;

/**
 * 预警预报
 */
public class YJYBActivity extends BaseActivity {
    /**
     * The first three labels each show one date, and tv_time4 shows a range.
     */
    TextView tv_time1, tv_time2, tv_time3, tv_time4;
    ListView lv_msg;
    YJYBAdapter yjybAdapter;
    /**
     * Set only in onSuccess, just before initData reads it.
     */
    YJYBBean yjybBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yjyb);
        getTitleBar().showTitle("预警预报");
        initView();
        getdata();
    }

    private void initView() {
        tv_time1 = (TextView) findViewById(R.id.tv_time1);
        tv_time2 = (TextView) findViewById(R.id.tv_time2);
        tv_time3 = (TextView) findViewById(R.id.tv_time3);
        tv_time4 = (TextView) findViewById(R.id.tv_time4);
        lv_msg = (ListView) findViewById(R.id.lv_msg);
    }

    private void initData() {
        // substring(5, 10) keeps characters 5 through 9, so a value shaped like "YYYY-MM-DD hh:mm"
        // becomes "MM-DD". These three lines sit outside the try, so they need at least three
        // entries, each at least 10 characters long.
        tv_time1.setText(((String) yjybBean.getData().getTimes().get(0)).substring(5, 10));
        tv_time2.setText(((String) yjybBean.getData().getTimes().get(1)).substring(5, 10));
        tv_time3.setText(((String) yjybBean.getData().getTimes().get(2)).substring(5, 10));
        // Joins entry 3 and entry 5 as "start~end". If either entry is missing or too short, the
        // label is left blank rather than the exception escaping.
        try {
            String stime = ((String) yjybBean.getData().getTimes().get(3)).substring(5, 10);
            String etime = ((String) yjybBean.getData().getTimes().get(5)).substring(5, 10);
            tv_time4.setText(stime + "~" + etime);
        } catch (Exception e) {
            tv_time4.setText("");
        }
        // A new adapter is built after each successful response, so the list only ever holds that
        // response's data.
        yjybAdapter = new YJYBAdapter(this, yjybBean.getData().getDatas());
        lv_msg.setAdapter(yjybAdapter);
    }

    private void getdata() {
        HashMap<String, Object> linkedHashMap = new HashMap<>();
        linkedHashMap.put("areacatalogcode", "710002");
        addSubscription(apiStores.getYJYBListdata(linkedHashMap), new ApiCallback<YJYBBean>() {
            @Override
            public void onSuccess(YJYBBean model) {
                // getCode() is called with equals, so the response code must not be null here.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    yjybBean = model;
                    initData();
                } else
                    jumptologin(model.getCode(), model.getMsg());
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
}
