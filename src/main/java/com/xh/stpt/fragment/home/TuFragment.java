/*
 * Shows a home-page soil card: a total and four categories, each with a count, a percentage and a
 * type name. onCreateView reports the view to the pager in slot 2, or 0 when Config.isonlyone is
 * set, registers for bus events, binds the views and then requests getHomeSoil data with a fixed
 * area code. showtu draws both the request's result and, on a "getothhomedata" event, the shared
 * Config.airBean. Both sources must therefore carry soil data with at least four categories.
 */
package com.xh.stpt.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.HomeMsgBean;
import com.xh.stpt.base.view.MyViewPager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TuFragment extends BaseFragment {
    TextView tv_jsyddk;
    TextView tv_zdjddw;
    TextView tv_hcstzzl;
    /**
     * The fourth category's count; its percentage goes to tv_skdw and its name to tv_gkdwt.
     */
    TextView tv_gkdw;
    TextView tv_gjw;
    TextView tv_skw;
    TextView tv_skdw;
    //总数
    TextView tv_total_dk;
    TextView tv_jsyddkp;
    TextView tv_jsyddkt;
    TextView tv_zdjddwp;
    TextView tv_zdjddwt;
    TextView tv_hcstzzlp;
    TextView tv_hcstzzlt;
    TextView tv_gkdwt;


    /**
     * Null after a rebuild by the no-argument constructor; onCreateView then takes the container,
     * which must be a MyViewPager.
     */
    MyViewPager myViewPager;
    public TuFragment(MyViewPager myViewPager){
        super();
        this.myViewPager=myViewPager;
    }

    /**
     * Used by the system when it rebuilds this page after the activity is recreated; the page then
     * registers with the pager it is added to.
     */
    public TuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_home_tu,container,false);
        if (myViewPager == null) {
            myViewPager = (MyViewPager) container;
        }
        if (Config.isonlyone) {
            myViewPager.setObjectForPosition(view,0);
        }else {
            // Slot 2 unless Config.isonlyone puts this page at 0.
            myViewPager.setObjectForPosition(view,2);
        }
        // Registered before binding and loading so the shared-bean event can redraw this card;
        // onDestroy removes it.
        EventBus.getDefault().register(this);
        initView(view);
        getothhomeData();
        return view;
    }

    private void initView(View view) {
        tv_gjw=view.findViewById(R.id.tv_gjw);
        tv_skw=view.findViewById(R.id.tv_skw);
        tv_jsyddk=view.findViewById(R.id.tv_jsyddk);
        tv_hcstzzl=view.findViewById(R.id.tv_hcstzzl);
        tv_zdjddw=view.findViewById(R.id.tv_zdjddw);
        tv_gkdw=view.findViewById(R.id.tv_gkdw);
        tv_skdw=view.findViewById(R.id.tv_skdw);
        tv_total_dk=view.findViewById(R.id.tv_total_dk);
        tv_jsyddkp=view.findViewById(R.id.tv_jsyddkp);
        tv_jsyddkt=view.findViewById(R.id.tv_jsyddkt);
        tv_zdjddwp=view.findViewById(R.id.tv_zdjddwp);
        tv_zdjddwt=view.findViewById(R.id.tv_zdjddwt);
        tv_hcstzzlp=view.findViewById(R.id.tv_hcstzzlp);
        tv_hcstzzlt=view.findViewById(R.id.tv_hcstzzlt);
        tv_gkdwt=view.findViewById(R.id.tv_gkdwt);
    }

    /**
     * Reads the first four entries of listDkfl by fixed index. A list with fewer than four entries
     * throws IndexOutOfBoundsException, and entries past index 3 are never shown. The percentage
     * gets "%" appended, so a percent of 25 shows as "25%".
     */
    private void showtu(HomeMsgBean airBean) {
        tv_total_dk.setText(airBean.getData().getSoilData().getAll());

        tv_jsyddk.setText(airBean.getData().getSoilData().getListDkfl().get(0).getCOUNT());
        tv_jsyddkp.setText(airBean.getData().getSoilData().getListDkfl().get(0).getPercent()+"%");
        tv_jsyddkt.setText(airBean.getData().getSoilData().getListDkfl().get(0).getTYPENAME());

        tv_zdjddw.setText(airBean.getData().getSoilData().getListDkfl().get(1).getCOUNT());
        tv_zdjddwp.setText(airBean.getData().getSoilData().getListDkfl().get(1).getPercent()+"%");
        tv_zdjddwt.setText(airBean.getData().getSoilData().getListDkfl().get(1).getTYPENAME());

        tv_hcstzzl.setText(airBean.getData().getSoilData().getListDkfl().get(2).getCOUNT());
        tv_hcstzzlp.setText(airBean.getData().getSoilData().getListDkfl().get(2).getPercent()+"%");
        tv_hcstzzlt.setText(airBean.getData().getSoilData().getListDkfl().get(2).getTYPENAME());

        tv_gkdw.setText(airBean.getData().getSoilData().getListDkfl().get(3).getCOUNT());
        // The fourth row writes its percentage to tv_skdw, not to a "p"-suffixed view like the
        // first three rows.
        tv_skdw.setText(airBean.getData().getSoilData().getListDkfl().get(3).getPercent()+"%");
        tv_gkdwt.setText(airBean.getData().getSoilData().getListDkfl().get(3).getTYPENAME());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeMsg(String message) {
        if(message.equals("getothhomedata")){
            // Draws from the shared Config.airBean, so that bean must hold soil data before
            // "getothhomedata" is posted, or showtu fails on the missing parts.
            showtu(Config.airBean);
        }
    }
    private void getothhomeData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Same fixed area code as the home stationary-source request, independent of the user.
        params.put("areacatalogcode", "710002");
        addSubscription(apiStores.getHomeSoil(params), new ApiCallback<HomeMsgBean>() {
            @Override
            public void onSuccess(HomeMsgBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    showtu(model);
                } else {
                    // A non-success code goes to jumptologin with the server's code and message;
                    // nothing is redrawn.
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
        EventBus.getDefault().unregister(this);///反注册EventBus
    }
}
