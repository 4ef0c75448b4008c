/*
 * Shows a home-page card of stationary-source counts: a date, a total and four category counts,
 * each category also a tile that opens a web page. onCreateView inflates the layout, reports the
 * view to the pager, registers for EventBus string events, binds the views and then requests data.
 * The data fills the card by two paths: its own getHomeStationarySource request, and a
 * "getothhomedata" event that rereads the shared Config.airBean. initView must run before either
 * path, because initGDY writes straight to the bound views.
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
import com.xh.stpt.base.net.netbean.HomeMsgBean;
import com.xh.stpt.base.view.MyViewPager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GDYFragment extends BaseFragment implements View.OnClickListener{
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
     * Pager this page reports its view to; it is null when the no-argument constructor was used,
     * and onCreateView then takes it from the container.
     */
    MyViewPager myViewPager;
    public GDYFragment(MyViewPager myViewPager){
        super();
        this.myViewPager=myViewPager;
    }

    /**
     * Used by the system when it rebuilds this page after the activity is recreated; the page then
     * registers with the pager it is added to.
     */
    public GDYFragment() {
    }
    /**
     * The container cast assumes the page sits in a MyViewPager; any other parent makes the cast
     * fail.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_home_gdy,container,false);
        if (myViewPager == null) {
            myViewPager = (MyViewPager) container;
        }
        // The slot passed to the pager depends on the shared flag: 0 when Config.isonlyone is set,
        // otherwise 3.
        if (Config.isonlyone) {
            myViewPager.setObjectForPosition(view,0);
        }else {
            myViewPager.setObjectForPosition(view,3);
        }
        // Registration comes before the request so a "getothhomedata" post during loading still
        // reaches getHomeMsg; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initView(view);
        getothhomeData();
        return view;
    }
    /**
     * Every String posted on the default bus arrives here; only "getothhomedata" acts, and it
     * reads the stationary-source part of Config.airBean, so that bean must be filled before the
     * event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeMsg(String message) {
        if(message.equals("getothhomedata")){
            initGDY(Config.airBean.getData().getStationarySource());
        }
    }
    /**
     * Sends one request and draws its result; the outcome is decided by the response code, not
     * only by transport success.
     */
    private void getothhomeData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The area code is fixed, so every user gets the same area's figures from this request.
        params.put("areacatalogcode", "710002");
        addSubscription(apiStores.getHomeStationarySource(params), new ApiCallback<HomeMsgBean>() {
            @Override
            public void onSuccess(HomeMsgBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    initGDY(model.getData().getStationarySource());
                } else {
                    // Any code other than Config.SUCCCODE, with the server's message, is handed to
                    // jumptologin.
                    jumptologin(model.getCode(),model.getMsg());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed page and keep writing to
        // its old views.
        EventBus.getDefault().unregister(this);///反注册EventBus
    }

    /**
     * Each tile gets this fragment as its listener, so onClick tells them apart by view id.
     */
    private void initView(View view) {
        tv_gdy_time=view.findViewById(R.id.tv_gdy_time);
        tv_gdy_totalnum=(TextView)view.findViewById(R.id.tv_gdy_totalnum);

        tv_gdy_num1=(TextView)view.findViewById(R.id.tv_gdy_num1);
        tv_gdy_num2=(TextView)view.findViewById(R.id.tv_gdy_num2);
        tv_gdy_num3=(TextView)view.findViewById(R.id.tv_gdy_num3);
        tv_gdy_num4=(TextView)view.findViewById(R.id.tv_gdy_num4);

        ll_ffpwxk=(LinearLayout)view.findViewById(R.id.ll_ffpwxk);
        ll_ffpwxk.setOnClickListener(this);

        ll_fbjd=(LinearLayout)view.findViewById(R.id.ll_fbjd);
        ll_fbjd.setOnClickListener(this);

        ll_zdjk=(LinearLayout)view.findViewById(R.id.ll_zdjk);
        ll_zdjk.setOnClickListener(this);

        ll_zxpk=(LinearLayout)view.findViewById(R.id.ll_zxpk);
        ll_zxpk.setOnClickListener(this);
    }

    /**
     * Appending "" turns each count into text before setText. If a count is an int, a bare
     * setText(int) would be read as a string resource id instead of the number.
     */
    private void initGDY(HomeMsgBean.DataBean.StationarySourceBean stationarySourceBean) {
        tv_gdy_time.setText(stationarySourceBean.getCurDate());
        tv_gdy_totalnum.setText(stationarySourceBean.getSumCount()+"");
        tv_gdy_num1.setText(stationarySourceBean.getPwxkCount()+"");
        tv_gdy_num2.setText(stationarySourceBean.getFbjdCount()+"");
        tv_gdy_num3.setText(stationarySourceBean.getZdjkCount()+"");
        tv_gdy_num4.setText(stationarySourceBean.getPortCount()+"");
    }
    @Override
    public void onClick(View v) {
        // Every tile opens Config.yyydUrl in WebViewActivity with a jklb value; 排口 shares 重点监控's
        // 00001. Here upMsg is logged before the URL check, so a click is recorded even when a null
        // or empty URL opens nothing.
        if(v.getId()==R.id.ll_ffpwxk){
            // In this branch the tile sends jklb=00007. A URL with no "?" gets
            // "?jklb=00007&fromqj=1" appended; a URL that already has a query gets
            // "&jklb=00007&fromqj=1".
            upMsg("首页-一源一档");
            if(!TextUtils.isEmpty(Config.yyydUrl)){
                if(Config.yyydUrl.contains("?")){
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url",Config.yyydUrl+"&jklb=00007&fromqj=1").putExtra("title","一源一档"));
                }else{
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url",Config.yyydUrl+"?jklb=00007&fromqj=1").putExtra("title","一源一档"));
                }
            }
        }else if(v.getId()==R.id.ll_fbjd){
            // This tile sends jklb=00002.
            upMsg("首页-一源一档");
            if(!TextUtils.isEmpty(Config.yyydUrl)){
                if(Config.yyydUrl.contains("?")){
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url",Config.yyydUrl+"&jklb=00002&fromqj=1").putExtra("title","一源一档"));
                }else{
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url",Config.yyydUrl+"?jklb=00002&fromqj=1").putExtra("title","一源一档"));
                }
            }
        }else if(v.getId()==R.id.ll_zdjk){
            // This tile sends jklb=00001.
            upMsg("首页-一源一档");
            if(!TextUtils.isEmpty(Config.yyydUrl)){
                if(Config.yyydUrl.contains("?")){
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url",Config.yyydUrl+"&jklb=00001&fromqj=1").putExtra("title","一源一档"));
                }else{
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url",Config.yyydUrl+"?jklb=00001&fromqj=1").putExtra("title","一源一档"));
                }
            }
        }else if(v.getId()==R.id.ll_zxpk){
            upMsg("首页-一源一档");
            if(!TextUtils.isEmpty(Config.yyydUrl)){
                if(Config.yyydUrl.contains("?")){
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url",Config.yyydUrl+"&jklb=00001&fromqj=1").putExtra("title","一源一档"));
                }else{
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url",Config.yyydUrl+"?jklb=00001&fromqj=1").putExtra("title","一源一档"));
                }
            }
        }
    }
}
