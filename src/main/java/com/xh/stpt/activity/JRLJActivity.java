/*
 * Shows a list of data for one city. It reads the city code and name from the launching intent and
 * titles the screen with the name plus a fixed suffix. It binds the list view, then requests data
 * keyed by the city code. On a success code it fills the list through JRLJAdapter; any other code
 * goes to the login handling in the base class.
 */
package com.xh.stpt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.JRLJAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.JRLJBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class JRLJActivity extends BaseActivity{

    private String citycode,cityName;
    ListView lv_allmsg;
    private JRLJBean bean;
    ImageView iv_pm25,iv_pm10,iv_so2,iv_o3,iv_aqi,iv_co,iv_no2,iv_o38;
    ImageView iv_pm25an,iv_pm10an,iv_so2an,iv_o3an,iv_aqian,iv_coan,iv_no2an,iv_o38an;
    TextView tvPm25bhl,tvPm10bhl,tvO38bhl,tvAqibhl,tvNo2bhl,tvSo2bhl,tvO3bhl,tvCobhl;
    TextView tvPm25yd,tvPm10yd,tvO38yd,tvAqiyd,tvNo2yd,tvSo2yd,tvO3yd,tvCoyd;
    TextView  tv_coday,tv_o38day,tv_aqiday;
    TextView  tv_coydan,tv_o38ydan,tv_aqiydan;
    TextView  tv_so2day,tv_o3day,tv_no2day,tv_pm10day,tv_pm25day;
    TextView  tv_so2ydan,tv_o3ydan,tv_no2ydan,tv_pm10ydan,tv_pm25ydan;
    TextView  tv_so2bhlan,tv_o3bhlan,tv_no2bhlan,tv_pm10bhlan,tv_pm25bhlan;
    TextView  tv_indexday,tv_indexyd,tv_indexydan,tv_indexbhl,tv_cobhlan,tv_o38bhlan,tv_aqibhlan,tv_indexbhlan;
    ImageView iv_index,iv_indexan;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jrlj);
        // Both extras may be absent; a null name still builds a title, because string
        // concatenation turns null into the text "null".
        citycode=getIntent().getStringExtra("citycode");
        cityName=getIntent().getStringExtra("cityname");
        getTitleBar().showTitle(cityName+"今日累计");
        // initView has to run before getData, because the success callback sets the adapter on
        // lv_allmsg.
        initView();
        getData();
        upMsg("今日累计");
    }

    private void initView() {
        lv_allmsg=(ListView) $(R.id.lv_allmsg);


    }


    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("citycode",citycode);
        addSubscription(apiStores.getJRLJdata(params), new ApiCallback<JRLJBean>() {
                    @Override
                    public void onSuccess(JRLJBean model) {
                        // Only a code equal to Config.SUCCCODE stores the response and builds the
                        // adapter; every other code, with the server message, is passed to
                        // jumptologin.
                        if (model.getCode().equals(Config.SUCCCODE)) {
                            // Keeps the last successful response in bean; nothing in this class
                            // reads it back.
                            bean=model;
                            JRLJAdapter adapter=new JRLJAdapter(JRLJActivity.this,model.getData());
                            lv_allmsg.setAdapter(adapter);
                        } else {
                            jumptologin(model.getCode(),model.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed request only shows the message; the list keeps whatever adapter
                        // it had, or stays empty.
                        toastShow(msg);
                    }
                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                }
        );
    }
    /**
     * Maps missing or zero readings to a dash: null, "" and "0" give "-", while "0.0" or "12" come
     * back unchanged, since the check is an exact string match.
     */
    private String getvalue(String s) {
        if(TextUtils.isEmpty(s))return "-";
        else if(s.equals("0"))return "-";
        else return s;
    }

    /**
     * Subtracts through BigDecimal built from the shortest decimal text of each double, so 0.3
     * minus 0.1 gives 0.2 rather than the 0.19999999999999998 of plain double subtraction.
     */
    private double jian(double cu, double a) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(cu));
        BigDecimal aa = new BigDecimal(Double.toString(a));
        BigDecimal cc= bigDecimal.subtract(aa);
        return cc.doubleValue();
    }
}
