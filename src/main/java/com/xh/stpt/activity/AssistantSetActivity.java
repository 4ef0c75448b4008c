/*
 * Lets the user edit a city's yearly targets for PM10, PM2.5 and good-air days. onCreate reads the
 * "citycode" extra and two beans, last year's results and the current targets. initView shows last
 * year's figures in read-only text views and pre-fills the three editors with the current targets.
 * The confirm button calls setdata, which checks the editors, posts them through
 * apiStores.setCityTarget, and on success returns result code 1 and closes.
 */
package com.xh.stpt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.bean.BaseBean;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.CityTargetBean;
import com.xh.stpt.base.util.DateTool;

import java.util.HashMap;

/**
 * Description :考核目标设置
 */

public class AssistantSetActivity extends BaseActivity {

    TextView confirm;
    TextView tv1, tv2, tv3;
    EditText et1, et2, et3;
    TextView tv_starttime, tv_endtime;
    private String citycode;
    CityTargetBean.DataBean.LastyearBean lastyearBean;
    CityTargetBean.DataBean.TargetBean targetBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistant_set);
        citycode = getIntent().getStringExtra("citycode");
        lastyearBean = (CityTargetBean.DataBean.LastyearBean) getIntent().getSerializableExtra("bean");
        targetBean = (CityTargetBean.DataBean.TargetBean) getIntent().getSerializableExtra("target");
        initView();
        upMsg("考核目标设置");
    }

    protected void initView() {
        confirm = (TextView) findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setdata();//目标修改
            }
        });

        et1 = (EditText) findViewById(R.id.et_1);
        et2 = (EditText) findViewById(R.id.et_2);
        et3 = (EditText) findViewById(R.id.et_3);
        tv1 = (TextView) findViewById(R.id.tv_1);
        tv2 = (TextView) findViewById(R.id.tv_2);
        tv3 = (TextView) findViewById(R.id.tv_3);
        tv_starttime = (TextView) findViewById(R.id.tv_starttime);
        tv_endtime = (TextView) findViewById(R.id.tv_endtime);
        // The left header is labeled with the year before the current one and the right header
        // with the current year; parseInt needs DateTool.getYear() to return plain digits,
        // otherwise a NumberFormatException is thrown here.
        tv_starttime.setText((Integer.parseInt(DateTool.getYear()) - 1) + "年目标完成情况");
        tv_endtime.setText(DateTool.getYear() + "年考核目标");

        titleBar.showTitle(getIntent().getStringExtra("cityname") + "考核目标");
        // The two try blocks are separate, so a missing "bean" extra leaves only the last-year
        // labels blank and still lets the editors be pre-filled from "target", and the reverse.
        try {
            tv1.setText(lastyearBean.getPM10());
            tv2.setText(lastyearBean.getPM25());
            tv3.setText(lastyearBean.getGOODDAY());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            et1.setText(targetBean.getPM10());
            et2.setText(targetBean.getPM25());
            et3.setText(targetBean.getGOODDAY());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setdata() {
        // The fields are checked in order and only the first empty one gets a toast; any non-empty
        // text, even if not numeric, is sent unchanged.
        if (et1.getText().toString().length() == 0) {
            Toast.makeText(AssistantSetActivity.this, "请输入PM10考核目标", Toast.LENGTH_SHORT).show();
            return;
        }
        if (et2.getText().toString().length() == 0) {
            Toast.makeText(AssistantSetActivity.this, "请输入PM2.5考核目标", Toast.LENGTH_SHORT).show();
            return;
        }
        if (et3.getText().toString().length() == 0) {
            Toast.makeText(AssistantSetActivity.this, "请输入优良天数考核目标", Toast.LENGTH_SHORT).show();
            return;
        }
        // The server expects the parameter names citycode, pm10, pm25 and ylt, with ylt carrying
        // the good-air-day target taken from et3.
        HashMap<String, Object> map = new HashMap<>();
        map.put("citycode", citycode);
        map.put("pm10", et1.getText().toString());
        map.put("pm25", et2.getText().toString());
        map.put("ylt", et3.getText().toString());
        addSubscription(apiStores.setCityTarget(map), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A success code sets result 1 for the starting activity before finishing; any
                // other code is passed with its message to jumptologin. This request shows no
                // progress dialog, so onFinish has nothing to clear.
                if (baseBean.getCode().equals(Config.SUCCCODE)) {
                    setResult(1);
                    finish();
                } else
                    jumptologin(baseBean.getCode(), baseBean.getMsg());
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
