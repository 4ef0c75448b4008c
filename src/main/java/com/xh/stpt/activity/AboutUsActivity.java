/*
 * Shows the About Us screen, with the app version from AppUtil and a visit count fetched from the
 * server once when the activity is created.
 */
package com.xh.stpt.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.FWLbean;
import com.xh.stpt.base.util.AppUtil;

import java.util.HashMap;

//关于我们
public class AboutUsActivity extends BaseActivity {
    /**
     * tv_fwnum is filled only by the success callback in getdata.
     */
    TextView tv_version,tv_fwnum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        getTitleBar().showTitle("关于我们");
        upMsg("我的-关于我们");
        initView();
        getdata();
    }
    private void initView() {
        tv_version=findViewById(R.id.tv_version);
        // The version name is shown with a "V" in front of it.
        tv_version.setText("V"+ AppUtil.getVersionName(this));
        tv_fwnum=findViewById(R.id.tv_fwnum);
    }

    /**
     * 访问量
     */
    private void getdata() {
        // The request carries no parameters, but an empty map is still passed to accessCount.
        HashMap<String, Object> data = new HashMap<>();
        addSubscription(apiStores.accessCount(data), new ApiCallback<FWLbean>() {
            @Override
            public void onSuccess(FWLbean go) {
                // Only a code equal to Config.SUCCCODE counts as success. Any other code is passed
                // to jumptologin together with its message.
                if (go.getCode().equals(Config.SUCCCODE)) {
                    // Concatenating with an empty string turns the count into text, whatever type
                    // getData returns.
                    tv_fwnum.setText(""+go.getData());
                } else {
                    jumptologin(go.getCode(),go.getMsg());
                }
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
