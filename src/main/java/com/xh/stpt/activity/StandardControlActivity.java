/*
 * Shows a grid of results for one city, fetched with the intent's "citycode" and an AQI value sent
 * as "aqidata". The two preset buttons set the value to 50 or 100, swap their own highlight
 * styles, copy the value into the input box and refetch. The go button sends whatever text is in
 * the input box. Each successful response replaces the grid's adapter with a new DBKZAdapter over
 * the returned data.
 */
package com.xh.stpt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.DBKZAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.DBKZBean;
import com.xh.stpt.base.view.MyGridView;

import java.util.HashMap;
import java.util.Map;

public class StandardControlActivity extends BaseActivity implements View.OnClickListener {
    MyGridView grid_1;
    TextView tv_you;
    TextView tv_liang;
    EditText tv_val;
    TextView tv_go;
    /**
     * Kept as a string because it is sent unchanged as "aqidata".
     */
    private String aqi = "100";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_control);
        initView();
        // The first fetch uses the "100" value that initView sets, which matches the tv_liang
        // preset.
        getData3();
        upMsg("达标控制");
    }

    protected void initView() {
        titleBar.showTitle(getIntent().getStringExtra("cityname")
                + "达标控制");
        grid_1 = (MyGridView) $(R.id.grid_1);
        tv_you = (TextView) $(R.id.tv_you);
        tv_liang = (TextView) $(R.id.tv_liang);
        tv_val = (EditText) $(R.id.tv_val);
        tv_go = (TextView) $(R.id.tv_go);
        tv_you.setOnClickListener(this);
        tv_liang.setOnClickListener(this);
        tv_go.setOnClickListener(this);
        aqi = "100";
    }

    private void getData3() {
        Map<String, Object> map = new HashMap<>();
        map.put("citycode", getIntent().getStringExtra("citycode"));
        map.put("aqidata", aqi);
        addSubscription(apiStores.getDBKZdata(map), new ApiCallback<DBKZBean>() {
            @Override
            public void onSuccess(DBKZBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // A new adapter is built for every response, so the grid always shows only the
                    // latest result.
                    DBKZAdapter adapter = new DBKZAdapter(StandardControlActivity.this,
                            model.getData());
                    grid_1.setAdapter(adapter);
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
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // tv_you selects 50 and tv_liang selects 100; each branch swaps the two buttons'
        // background and text colours so only the chosen one is filled.
        if (view.getId() == R.id.tv_you) {
            tv_you.setBackgroundResource(R.drawable.round_corner_blue_1_2_new);
            tv_you.setTextColor(Color.parseColor("#ffffff"));
            tv_liang.setBackgroundResource(R.drawable.round_corner_blue_2_1_new);
            tv_liang.setTextColor(Color.parseColor("#029cfe"));
            aqi = "50";
            tv_val.setText("50");
            getData3();
        } else if (view.getId() == R.id.tv_liang) {
            tv_you.setBackgroundResource(R.drawable.round_corner_blue_1_2_white_new);
            tv_liang.setBackgroundResource(R.drawable.round_corner_blue_2_2_new);
            tv_liang.setTextColor(Color.parseColor("#ffffff"));
            tv_you.setTextColor(Color.parseColor("#029cfe"));
            aqi = "100";
            tv_val.setText("100");
            getData3();
        } else if (view.getId() == R.id.tv_go) {
            // The typed text is sent as entered without a numeric check, so an empty box sends an
            // empty string.
            if (tv_val.getText().toString() != null) {
                aqi = tv_val.getText().toString();
            }
            getData3();
        }
    }
}
