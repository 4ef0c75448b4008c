/*
 * Shows the same stationary-source card as the home version, but with city-level figures for the
 * logged-in user. It uses the same layout and the same four tiles. onCreateView reports the view
 * to the pager in slot 1, or 0 when Config.isonlyone is set, then registers for bus events, binds
 * the views and requests data. Unlike the home version, a refresh event sends a new request
 * instead of reading a shared bean. The request reads the user's city from Config.permissionBean,
 * so that data must be loaded first.
 */
package com.xh.stpt.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.activity.WebViewActivity;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.GDYCityBean;
import com.xh.stpt.base.net.netbean.HomeMsgBean;
import com.xh.stpt.base.view.MyViewPager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GDYShiFragment extends BaseFragment implements View.OnClickListener {
    TextView tv_gdy_time;
    TextView tv_gdy_totalnum;

    TextView tv_gdy_num1;
    TextView tv_gdy_num2;
    TextView tv_gdy_num3;
    TextView tv_gdy_num4;

    LinearLayout ll_ffpwxk;
    LinearLayout ll_fbjd;
    LinearLayout ll_zdjk;
    LinearLayout ll_zxpk;

    /**
     * Null when the system rebuilt the page with the no-argument constructor; onCreateView then
     * uses the container, which must be a MyViewPager.
     */
    MyViewPager myViewPager;

    public GDYShiFragment(MyViewPager myViewPager) {
        super();
        this.myViewPager = myViewPager;
    }

    /**
     * Used by the system when it rebuilds this page after the activity is recreated; the page then
     * registers with the pager it is added to.
     */
    public GDYShiFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This reuses the home card's layout, so the view ids and initView match GDYFragment.
        View view = inflater.inflate(R.layout.fragment_home_gdy, container, false);
        if (myViewPager == null) {
            myViewPager = (MyViewPager) container;
        }
        if (Config.isonlyone) {
            myViewPager.setObjectForPosition(view, 0);
        } else {
            // Slot 1 here, against slot 3 for the home stationary-source page and slot 2 for the
            // soil page.
            myViewPager.setObjectForPosition(view, 1);
        }
        // Registered before the first request so a "sxshi" refresh posted meanwhile is not lost;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView(view);
        gethomeData();
        return view;
    }

    /**
     * Only "sxshi" acts, and each such post starts another network request, so repeated posts mean
     * repeated requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeMsg(String message) {
        if (message.equals("sxshi")) {
            gethomeData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);///反注册EventBus
    }

    /**
     * The request is scoped by the user's city code and city level instead of the fixed area code
     * the home pages send.
     */
    private void gethomeData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // A null anywhere in the chain Config.permissionBean → data → user makes this line throw,
        // so the permission data must be in place before the page is created.
        params.put("citycode", Config.permissionBean.getData().getUser().getCitycode());
        params.put("level", Config.permissionBean.getData().getUser().getCitylevel());
        addSubscription(apiStores.getCityGDYdata(params), new ApiCallback<GDYCityBean>() {
            @Override
            public void onSuccess(GDYCityBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // GDYCityBean's data is passed straight to initGDY, so it is drawn as a
                    // HomeMsgBean stationary-source bean.
                    initGDY(model.getData());
                } else {
                    // Any code other than Config.SUCCCODE goes to jumptologin with the server's
                    // code and message.
                    jumptologin(model.getCode(), model.getMsg());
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

    private void initView(View view) {
        tv_gdy_time = view.findViewById(R.id.tv_gdy_time);
        tv_gdy_totalnum = (TextView) view.findViewById(R.id.tv_gdy_totalnum);

        tv_gdy_num1 = (TextView) view.findViewById(R.id.tv_gdy_num1);
        tv_gdy_num2 = (TextView) view.findViewById(R.id.tv_gdy_num2);
        tv_gdy_num3 = (TextView) view.findViewById(R.id.tv_gdy_num3);
        tv_gdy_num4 = (TextView) view.findViewById(R.id.tv_gdy_num4);

        ll_ffpwxk = (LinearLayout) view.findViewById(R.id.ll_ffpwxk);
        ll_ffpwxk.setOnClickListener(this);

        ll_fbjd = (LinearLayout) view.findViewById(R.id.ll_fbjd);
        ll_fbjd.setOnClickListener(this);

        ll_zdjk = (LinearLayout) view.findViewById(R.id.ll_zdjk);
        ll_zdjk.setOnClickListener(this);

        ll_zxpk = (LinearLayout) view.findViewById(R.id.ll_zxpk);
        ll_zxpk.setOnClickListener(this);
    }

    /**
     * The counts are joined with "" so setText gets text. A bare int would be taken as a resource
     * id.
     */
    private void initGDY(HomeMsgBean.DataBean.StationarySourceBean stationarySourceBean) {
        tv_gdy_time.setText(stationarySourceBean.getCurDate());
        tv_gdy_totalnum.setText(stationarySourceBean.getSumCount() + "");
        tv_gdy_num1.setText(stationarySourceBean.getPwxkCount() + "");
        tv_gdy_num2.setText(stationarySourceBean.getFbjdCount() + "");
        tv_gdy_num3.setText(stationarySourceBean.getZdjkCount() + "");
        tv_gdy_num4.setText(stationarySourceBean.getPortCount() + "");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_ffpwxk) {
            if (!TextUtils.isEmpty(Config.yyydUrl)) {
                // Here upMsg runs only inside the URL check, so a click is logged only when there
                // is a URL to open.
                upMsg("首页-一源一档");
                if (Config.yyydUrl.contains("?")) {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "&jklb=00007&fromqj=1").putExtra("title", "一源一档"));
                } else {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "?jklb=00007&fromqj=1").putExtra("title", "一源一档"));
                }
            }
        } else if (v.getId() == R.id.ll_fbjd) {
            if (!TextUtils.isEmpty(Config.yyydUrl)) {
                upMsg("首页-一源一档");
                if (Config.yyydUrl.contains("?")) {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "&jklb=00002&fromqj=1").putExtra("title", "一源一档"));
                } else {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "?jklb=00002&fromqj=1").putExtra("title", "一源一档"));
                }
            }
        } else if (v.getId() == R.id.ll_zdjk) {
            if (!TextUtils.isEmpty(Config.yyydUrl)) {
                upMsg("首页-一源一档");
                if (Config.yyydUrl.contains("?")) {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "&jklb=00001&fromqj=1").putExtra("title", "一源一档"));
                } else {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "?jklb=00001&fromqj=1").putExtra("title", "一源一档"));
                }
            }
        } else if (v.getId() == R.id.ll_zxpk) {
            if (!TextUtils.isEmpty(Config.yyydUrl)) {
                upMsg("首页-一源一档");
                if (Config.yyydUrl.contains("?")) {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "&jklb=00001&fromqj=1").putExtra("title", "一源一档"));
                } else {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "?jklb=00001&fromqj=1").putExtra("title", "一源一档"));
                }
            }
        }
    }
}
