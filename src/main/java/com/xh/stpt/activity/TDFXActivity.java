/*
 * Analyses one city's pollutant channel against a target value, showing the current and previous
 * day's value, the number of days of decline needed, per-day results and a recomputed final
 * figure. The four tabs set channel to pm25, pm10, so2 or no2, clear the typed values and call
 * getdata. getdata sends the city, the channel, the current and target values, and the yxDay and
 * valueThreeDay kept from the previous response. On success initData fills the views, and writing
 * the edit texts fires their watchers, so val and targetval then hold the server's figures.
 * Editing the fall-day field calls getkznd, which recomputes only tv_last.
 */
package com.xh.stpt.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.JSDataBean;
import com.xh.stpt.base.net.netbean.TDFXNewBean;

import java.util.HashMap;

public class TDFXActivity extends BaseActivity implements View.OnClickListener {

    String citycode;
    String cityname;
    LinearLayout ll_zl;
    LinearLayout ll_lt;
    LinearLayout ll_bs;
    LinearLayout ll_jt;

    TextView tv_zl;
    TextView tv_lt;
    TextView tv_bs;
    TextView tv_jt;

    View v_zl;
    View v_lt;
    View v_bs;
    View v_jt;

    /**
     * val and targetval follow the value and target edit texts through their watchers. yxDay and
     * valueThreeDay are copied from the first base-data row of each response and sent back on the
     * next request, so the first request sends all four empty.
     */
    String val = "";
    String targetval = "";
    String yxDay = "";
    String valueThreeDay = "";
    String channel = "pm25";//通道

    EditText et_input;
    EditText et_mubiao;
    EditText tv_lasttitle;
    TextView tv_zrnd;
    TextView tv_show;
    TextView tv_submit;
    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    TextView tv_4;
    TextView tv_5;
    TextView tv_6;
    TextView tv_7;
    TextView tv_8;
    TextView tv_9;
    TextView tv_10;
    TextView tv_last;
    TDFXNewBean.DataBean tdbean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tdfxactivity);
        citycode = getIntent().getStringExtra("citycode");
        cityname = getIntent().getStringExtra("cityname");
        titleBar.showTitle(cityname+"通道分析");
        initView();
        getdata();
        upMsg("通道分析");

    }



    private void initView() {
        ll_zl = (LinearLayout) $(R.id.ll_zl);
        ll_lt = (LinearLayout) $(R.id.ll_lt);
        ll_bs = (LinearLayout) $(R.id.ll_bs);
        ll_jt = (LinearLayout) $(R.id.ll_jt);
        ll_zl.setOnClickListener(this);
        ll_lt.setOnClickListener(this);
        ll_bs.setOnClickListener(this);
        ll_jt.setOnClickListener(this);

        tv_zl = (TextView) $(R.id.tv_zl);
        tv_lt = (TextView) $(R.id.tv_lt);
        tv_bs = (TextView) $(R.id.tv_bs);
        tv_jt = (TextView) $(R.id.tv_jt);
        v_zl = $(R.id.v_zl);
        v_lt = $(R.id.v_lt);
        v_bs = $(R.id.v_bs);
        v_jt = $(R.id.v_jt);


        et_input = (EditText) findViewById(R.id.et_input);
        et_mubiao = (EditText) findViewById(R.id.et_mubiao);
        // Only afterTextChanged does work: it keeps val equal to the field's text, including when
        // initData sets that text.
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                val = editable.toString();
            }
        });
        et_mubiao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                targetval = editable.toString();
            }
        });

        tv_zrnd = (TextView) findViewById(R.id.tv_zrnd);
        tv_show = (TextView) findViewById(R.id.tv_show);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getdata();
            }
        });
        tv_lasttitle = (EditText) findViewById(R.id.tv_lasttitle);
        // Fires on every change, including the setText in initData, so each successful getdata is
        // followed by a getkznd request.
        tv_lasttitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getkznd();
            }
        });

        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        tv_5 = (TextView) findViewById(R.id.tv_5);
        tv_6 = (TextView) findViewById(R.id.tv_6);
        tv_7 = (TextView) findViewById(R.id.tv_7);
        tv_8 = (TextView) findViewById(R.id.tv_8);
        tv_9 = (TextView) findViewById(R.id.tv_9);
        tv_10 = (TextView) findViewById(R.id.tv_10);
        tv_last = (TextView) findViewById(R.id.tv_last);

    }

    /**
     * Puts all four tabs back in the unselected colour with their underline hidden; onClick then
     * highlights the chosen tab.
     */
    private void initT() {
        tv_zl.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_lt.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_bs.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_jt.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        v_zl.setVisibility(View.INVISIBLE);
        v_lt.setVisibility(View.INVISIBLE);
        v_bs.setVisibility(View.INVISIBLE);
        v_jt.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        // Setting these two fields runs their watchers, which update val and targetval before the
        // fall-day text below triggers getkznd, which reads them.
        et_input.setText(tdbean.getBaseData().get(0).getVALUE());
        et_mubiao.setText(tdbean.getTarget() + "");
        tv_zrnd.setText("昨日浓度：" + tdbean.getBaseData().get(0).getVALUE_YESTERDAY() + "，截止到今日浓度：");
        tv_show.setText("       若要达到目标浓度需连续" + tdbean.getFallDay() + "天下降，未来" + tdbean.getFallDay() + "天平均浓度需低于" + tdbean.getResult_11() + "！");

        // The fall-day field never starts below 11: a server value of "8" shows "11", while "15"
        // stays "15". The value has to parse as an integer here.
        if(Integer.parseInt(tdbean.getFallDay())>11){
            tv_lasttitle.setText(tdbean.getFallDay());
        }else{
            tv_lasttitle.setText("11");
        }


        tv_1.setText(tdbean.getResult_1() + "");
        tv_2.setText(tdbean.getResult_2() + "");
        tv_3.setText(tdbean.getResult_3() + "");
        tv_4.setText(tdbean.getResult_4() + "");
        tv_5.setText(tdbean.getResult_5() + "");
        tv_6.setText(tdbean.getResult_6() + "");
        tv_7.setText(tdbean.getResult_7() + "");
        tv_8.setText(tdbean.getResult_8() + "");
        tv_9.setText(tdbean.getResult_9() + "");
        tv_10.setText(tdbean.getResult_10() + "");
        tv_last.setText(tdbean.getResult_11() + "");
    }

    //获取可下降浓度
    private void getkznd() {
        HashMap<String, Object> par = new HashMap<>();
        par.put("targetValue", targetval);
        par.put("yxDay", yxDay);
        par.put("value", val);
        par.put("fallDay", tv_lasttitle.getText().toString());
        addSubscription(apiStores.getJSData(par), new ApiCallback<JSDataBean>() {
            @Override
            public void onSuccess(JSDataBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    tv_last.setText(model.getData());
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

    //获取数据
    private void getdata() {
        // Both onCreate and the submit button send whatever the fields hold at that moment, so a
        // typed value or target changes the server's result.
        HashMap<String, Object> par = new HashMap<>();
        par.put("cityCode", citycode);
        par.put("param", channel);
        par.put("valueLJ", val);
        par.put("target", targetval);
        par.put("yxDay", yxDay);
        par.put("valueThreeDay", valueThreeDay);
        addSubscription(apiStores.getTDFXdatanew(par), new ApiCallback<TDFXNewBean>() {
            @Override
            public void onSuccess(TDFXNewBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // tdbean holds the latest response, and initData reads the text for every view
                    // from it.
                    tdbean = model.getData();
                    // yxDay must be stored before initData runs, because the fall-day setText
                    // there at once calls getkznd, which sends yxDay.
                    yxDay = tdbean.getBaseData().get(0).getYXDAY();
                    valueThreeDay = tdbean.getBaseData().get(0).getVALUE_THREEDAY();
                    initData();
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
    public void onClick(View v) {
        if (v.getId() == R.id.ll_zl) {
            initT();
            tv_zl.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_zl.setVisibility(View.VISIBLE);
            // Values typed for the previous channel are dropped so the new request does not reuse
            // them; yxDay and valueThreeDay are not cleared and are still sent.
            val = "";
            targetval = "";
            channel = "pm25";
            getdata();
        } else if (v.getId() == R.id.ll_lt) {
            initT();
            // Only the pm10 tab touches the title bar's right image, setting it visible.
            getTitleBar().setRightImageViewShow(View.VISIBLE);
            tv_lt.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_lt.setVisibility(View.VISIBLE);
            val = "";
            targetval = "";
            channel = "pm10";
            getdata();
        } else if (v.getId() == R.id.ll_bs) {
            initT();
            tv_bs.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_bs.setVisibility(View.VISIBLE);
            channel = "so2";
            val = "";
            targetval = "";
            getdata();
        } else if (v.getId() == R.id.ll_jt) {
            initT();
            tv_jt.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_jt.setVisibility(View.VISIBLE);
            channel = "no2";
            val = "";
            targetval = "";
            getdata();
        }

    }
}
