/*
 * Shows a water summary page inside a custom pager: on view creation it registers its view with
 * the pager, subscribes to the event bus, binds its widgets and requests home water data. Both the
 * network reply and a "getothhomedata" bus message end in initWater. initWater fills five level
 * counts, a pie chart of the chart entries, and two counts with their shares of the chart total.
 * The bus registration made in onCreateView is undone in onDestroy.
 */
package com.xh.stpt.fragment.home;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.HomeMsgBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.view.MyPieChart;
import com.xh.stpt.base.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaterFragment extends BaseFragment {

    /**
     * Pager that receives this page's view. It is set by the one-argument constructor or, when
     * still null, taken from the container in onCreateView.
     */
    MyViewPager myViewPager;

    public WaterFragment(MyViewPager myViewPager) {
        this.myViewPager = myViewPager;
    }

    /**
     * Used by the system when it rebuilds this page after the activity is recreated; the page then
     * registers with the pager it is added to.
     */
    public WaterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_water, container, false);
        // With the no-argument constructor the pager is unknown, so the container is cast to
        // MyViewPager; a container of any other type makes this cast throw.
        if (myViewPager == null) {
            myViewPager = (MyViewPager) container;
        }
        // The position index passed with the view depends on Config.isonlyone: 0 when it is set, 1
        // otherwise.
        if (Config.isonlyone) {
            myViewPager.setObjectForPosition(view, 0);
        } else {
            myViewPager.setObjectForPosition(view, 1);
        }
        EventBus.getDefault().register(this);
        // initView must run before getothhomeData, because the reply path ends in initWater, which
        // writes to the fields initView fills.
        initView(view);
        getothhomeData();
        return view;
    }

    /**
     * 获取全局信息
     */
    private void getothhomeData(){
        Map<String, Object> postBody = new HashMap<>();
        // The area code is a fixed value sent under the key "areacatalogcode"; the reply is parsed
        // as a HomeMsgBean.
        postBody.put("areacatalogcode", "710002");
        addSubscription(apiStores.getHomeWater(postBody), new ApiCallback<HomeMsgBean>() {
            @Override
            public void onSuccess(HomeMsgBean model) {
                // Only a code equal to Config.SUCCCODE draws the page; any other code goes, with
                // its message, to jumptologin from the base class.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    initWater(model);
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

            }
        });
    }

    /**
     * Delivered on the main thread, as the widget updates in initWater need; any other string is
     * ignored. The data comes from the shared Config.airBean rather than a new request, so that
     * object must already hold a reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHomeMsg(String msg) {
        if (msg.equals("getothhomedata")) {
            initWater(Config.airBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    TextView tv_water_level1_value;
    TextView tv_water_level2_value;
    TextView tv_water_level3_value;
    TextView tv_water_level4_value;
    TextView tv_water_level5_value;
    TextView tv_waterlv10;
    MyPieChart mChart2;
    TextView tv_younumbl, tv_lienumbl, tv_younum, tv_lienum, tv_water_time;
    ImageView iv_gth1;

    private void initView(View view) {
        tv_waterlv10 = view.findViewById(R.id.tv_waterlv10);
        tv_water_level1_value = view.findViewById(R.id.tv_water_level1_value);
        tv_water_level2_value = view.findViewById(R.id.tv_water_level2_value);
        tv_water_level3_value = view.findViewById(R.id.tv_water_level3_value);
        tv_water_level4_value = view.findViewById(R.id.tv_water_level4_value);
        tv_water_level5_value = view.findViewById(R.id.tv_water_level5_value);

        mChart2 = view.findViewById(R.id.pie_chart);

        tv_younumbl = view.findViewById(R.id.tv_younumbl);
        tv_lienumbl = view.findViewById(R.id.tv_lienumbl);
        tv_water_time = view.findViewById(R.id.tv_water_time);
        tv_younum = view.findViewById(R.id.tv_younum);
        tv_lienum = view.findViewById(R.id.tv_lienum);

        iv_gth1 = view.findViewById(R.id.iv_gth1);

        iv_gth1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Each call rebuilds the chart from scratch. MyTools.initWaterPie sets it up, then value, name
     * and colour lists are built in step and handed to MyTools.setWaterPieTotalData.
     */
    public void initWater(HomeMsgBean model) {
        tv_water_level1_value.setText(model.getData().getWaterGl().getDBS() + "");
        tv_water_level2_value.setText(model.getData().getWaterGl().getYYS() + "");
        tv_water_level3_value.setText(model.getData().getWaterGl().getPWK() + "");
        tv_water_level4_value.setText(model.getData().getWaterGl().getWRY() + "");
        tv_water_level5_value.setText(model.getData().getWaterGl().getWSC() + "");
        MyTools.initWaterPie(mChart2);
        mChart2.setTouchEnabled(false);
        List<String> xData = new ArrayList<>();
        List<Float> yData = new ArrayList<>();
        List<Integer> lableColor = new ArrayList<>();
        // zNum sums every entry value as an int and is the divisor for the two shares below; for
        // entries 40, 60 and 100 it ends at 200.
        int zNum = 0;
        for (int i = 0; i < model.getData().getWaterChart().getCharts().size(); i++) {
            zNum = zNum + model.getData().getWaterChart().getCharts().get(i).getValue();
            yData.add((float) model.getData().getWaterChart().getCharts().get(i).getValue());
            xData.add(model.getData().getWaterChart().getCharts().get(i).getName());
            // Colours go by position only, with entries 0 to 6 each getting one; an eighth or
            // later entry adds a value and a name but no colour.
            switch (i) {
                case 0:
                    lableColor.add(getResources().getColor(R.color.wlever_1));
                    break;

                case 1:
                    lableColor.add(getResources().getColor(R.color.wlever_2));
                    break;

                case 2:
                    lableColor.add(getResources().getColor(R.color.wlever_3));
                    break;

                case 3:
                    lableColor.add(getResources().getColor(R.color.wlever_4));
                    break;

                case 4:
                    lableColor.add(getResources().getColor(R.color.wlever_5));
                    break;

                case 5:
                    lableColor.add(getResources().getColor(R.color.wlever_6));
                    break;

                case 6:
                    lableColor.add(getResources().getColor(R.color.color_727272));
                    break;
            }

        }

        // Shows the name of the last chart entry; with an empty chart list the index is -1 and get
        // throws.
        tv_waterlv10.setText(model.getData().getWaterChart().getCharts().get(model.getData().getWaterChart().getCharts().size() - 1).getName());

        // Share of the total as a percent: with getYou 30 and zNum 200, 30 * 100 / 200 gives 15.0,
        // which is passed to NumberUtil.format2 with 1 before "%" is added. The lie share is
        // worked the same way.
        String yousy = NumberUtil.format2((model.getData().getWaterChart().getYou() * 100f / (float) zNum), 1) + "%";
        String liesy = NumberUtil.format2((model.getData().getWaterChart().getLie() * 100f / (float) zNum), 1) + "%";
        tv_younumbl.setText(yousy);
        tv_lienumbl.setText(liesy);
        tv_younum.setText(model.getData().getWaterChart().getYou() + "");
        tv_lienum.setText(model.getData().getWaterChart().getLie() + "");
        tv_water_time.setText(model.getData().getWaterChart().getDataTime());
        MyTools.setWaterPieTotalData(getContext(), mChart2, xData, yData, lableColor, true);
        mChart2.setExtraOffsets(5, 5, 5, 5);
        mChart2.getLegend().setEnabled(false);
    }

    PopupWindow type1Window;

    /**
     * Inflates item_waterinfo with the given text and shows it 250 dp wide below the anchor view,
     * storing a new popup in type1Window on each call.
     */
    private void showinfo(String str, View view) {
        View pupview;
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pupview = mLayoutInflater.inflate(R.layout.item_waterinfo, null);
        TextView t_item_dbcity = pupview.findViewById(R.id.t_item_dbcity);
        t_item_dbcity.setText(str);
        type1Window = new PopupWindow(pupview, AppUtil.dip2px(getContext(), 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        //必须设置BackgroundDrawable后setOutsideTouchable(true)才会有效
        type1Window.setBackgroundDrawable(new BitmapDrawable());
        //使其聚集
        type1Window.setFocusable(true);
        //设置允许在外点击消失
        type1Window.setTouchable(true);
        type1Window.setOutsideTouchable(true);
        type1Window.showAsDropDown(view);
    }
}
