/*
 * Shows one enterprise's record by its psId: contact fields, this year's water and gas emission
 * totals with their units, and a bar chart of one monitoring channel's trend. onCreate reads the
 * id from the intent, initView wires the views, and getdata fetches the record. getdata then fills
 * the text, picks the water or gas panel, and calls getlinedata for that panel's first channel.
 * getlinedata stores the requested channel in trendChannel and keeps only the reply for the latest
 * request, and initBar2 draws gdycdatabean into barchart_gdy. The toggles and the two dropdowns
 * share showtype and the channel lists with getdata, and call getlinedata again whenever the
 * channel changes.
 */
package com.xh.stpt.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.xh.stpt.R;
import com.xh.stpt.adapter.GDYDropDownAdapter;
import com.xh.stpt.adapter.GDYWaterDropDownAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.GDYDetailChannelBean;
import com.xh.stpt.base.net.netbean.GDYStationDetail;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GDYDetailActivity extends BaseActivity {
    /**
     * getdata fills these eight labels with headings that embed the unit string sent by the server
     * for each yearly total.
     */
    TextView tv_fqunit,tv_ycunit,tv_so2unit,tv_noxunit,tv_fsunit,tv_adunit,tv_zlunit,tv_zdunit;
    /**
     * Only setline and initChar configure this line chart; the trend drawn on screen goes to
     * barchart_gdy through initBar2.
     */
    LineChart lc_gdy;
    LinearLayout ll_change_type,ll_change_type_water;
    TextView tv_type_show,tv_type_show_water,tv_address,tv_name,tv_qyxydm,tv_lxr,tv_lxdh,tv_zpks,tv_jlrczdts,tv_bndfqpfl,tv_bndycpfl,tv_bndeyhtpfl,tv_zpks_water,tv_jlrczdts_water,tv_bndfqpfl_water,tv_bndycpfl_water,tv_bndeyhtpfl_water;
    BarChart barchart_gdy;
    String psId;
    /**
     * getdata hides this when either the gas side or the water side reports zero ports.
     */
    LinearLayout ll_issqs;
    /**
     * typeWindow is the water dropdown and type2Window the gas one; each open builds a new window,
     * so the field holds the latest one, which the item click dismisses.
     */
    private PopupWindow typeWindow,type2Window;
    RadioButton tv_gdy_water,tv_gdy_air;
    LinearLayout ll_air,ll_water;
    /**
     * 1 means the water panel and its selector are visible, 2 the gas panel; starting at 1 makes a
     * tap on the water toggle do nothing until showtype changes.
     */
    int showtype=1;
    String type;
    /**
     * Both channel lists start empty and are replaced by the server lists in getdata; tapping a
     * toggle before data arrives switches the panel but loads no trend until getdata returns.
     */
    List<GDYStationDetail.DataBean.GasBean.ChannelBean> airchannel=new ArrayList<>();
    List<GDYStationDetail.DataBean.WaterBean.ChannelBeanX> waterchannel=new ArrayList<>();
    /**
     * Points of the latest accepted trend reply; initBar2 and setline use list position i as the x
     * position.
     */
    List<GDYDetailChannelBean.DataBean> gdycdatabean=new ArrayList<>();
    /**
     * The channel of the most recent getlinedata call; replies for any other channel are dropped.
     */
    String trendChannel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdydetail);
        // The extra holds two comma-separated parts: for "A,B", psId becomes "A" and is sent with
        // every request, and type becomes "B".
        psId=getIntent().getStringExtra("psId").split(",")[0];
        type=getIntent().getStringExtra("psId").split(",")[1];
        titleBar.showTitle("企业详情");
        initView();
        // getdata runs after initView because its callback writes into the views found there.
        getdata();
        upMsg("固定源详情");

    }

    private void initView() {
        tv_fqunit=findViewById(R.id.tv_fqunit);
        tv_ycunit=findViewById(R.id.tv_ycunit);
        tv_so2unit=findViewById(R.id.tv_so2unit);
        tv_noxunit=findViewById(R.id.tv_noxunit);
        tv_fsunit=findViewById(R.id.tv_fsunit);
        tv_adunit=findViewById(R.id.tv_adunit);
        tv_zlunit=findViewById(R.id.tv_zlunit);
        tv_zdunit=findViewById(R.id.tv_zdunit);
        lc_gdy=findViewById(R.id.lc_gdy);
        ll_change_type=findViewById(R.id.ll_change_type);
        // The gas selector opens the gas-channel dropdown, anchored under itself.
        ll_change_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showtype2pop();
            }
        });
        tv_type_show=findViewById(R.id.tv_type_show);

        tv_name=findViewById(R.id.tv_name);
        tv_address=findViewById(R.id.tv_address);
        tv_qyxydm=findViewById(R.id.tv_qyxydm);
        tv_lxr=findViewById(R.id.tv_lxr);
        tv_lxdh=findViewById(R.id.tv_lxdh);
        tv_zpks=findViewById(R.id.tv_zpks);
        tv_jlrczdts=findViewById(R.id.tv_jlrczdts);
        tv_bndfqpfl=findViewById(R.id.tv_bndfqpfl);
        tv_bndycpfl=findViewById(R.id.tv_bndycpfl);
        tv_bndeyhtpfl=findViewById(R.id.tv_bndeyhtpfl);
        barchart_gdy=findViewById(R.id.barchart_gdy);
        barchart_gdy.setNoDataText("暂无数据");
        tv_gdy_water=findViewById(R.id.tv_gdy_water);
        tv_gdy_air=findViewById(R.id.tv_gdy_air);
        ll_air=findViewById(R.id.ll_air);
        ll_water=findViewById(R.id.ll_water);
        tv_zpks_water=findViewById(R.id.tv_zpks_water);
        tv_bndfqpfl_water=findViewById(R.id.tv_bndfqpfl_water);
        tv_bndycpfl_water=findViewById(R.id.tv_bndycpfl_water);
        tv_jlrczdts_water=findViewById(R.id.tv_jlrczdts_water);
        tv_bndeyhtpfl_water=findViewById(R.id.tv_bndeyhtpfl_water);
        ll_issqs=findViewById(R.id.ll_issqs);
        ll_change_type_water=findViewById(R.id.ll_change_type_water);
        tv_type_show_water=findViewById(R.id.tv_type_show_water);
        // The water selector opens the water-channel dropdown, anchored under tv_type_show_water.
        ll_change_type_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showtypepop();
            }
        });
        tv_gdy_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard makes a repeat tap on the active toggle a no-op, so the same trend is
                // not requested again.
                if(showtype!=1){
                    showtype=1;
                    ll_water.setVisibility(View.VISIBLE);
                    ll_air.setVisibility(View.GONE);
                    ll_change_type_water.setVisibility(View.VISIBLE);
                    ll_change_type.setVisibility(View.GONE);
                    // The trend always restarts at the first water channel, and the label in
                    // tv_type_show_water is reset to match it.
                    if(!waterchannel.isEmpty()){
                        tv_type_show_water.setText(XiabiaoUtil.getxb(waterchannel.get(0).getName()));
                        getlinedata(waterchannel.get(0).getValue());
                    }
                }
            }
        });
        tv_gdy_air.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(showtype!=2){
                    showtype=2;
                    ll_water.setVisibility(View.GONE);
                    ll_air.setVisibility(View.VISIBLE);
                    ll_change_type_water.setVisibility(View.GONE);
                    ll_change_type.setVisibility(View.VISIBLE);
                    // Same as the water branch: the chart jumps back to the first gas channel
                    // and tv_type_show is reset to match it.
                    if(!airchannel.isEmpty()){
                        tv_type_show.setText(XiabiaoUtil.getxb(airchannel.get(0).getName()));
                        getlinedata(airchannel.get(0).getValue());
                    }
                }
            }
        });
    }

    private void showtypepop() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopWindow = inflater.inflate(R.layout.pop_selecttype_wid, null);
        ListView lv_sichuan = (ListView) vPopWindow.findViewById(R.id.lv_sichuan);

        // The adapter gets the water list as it stands when the popup opens, so before getdata
        // succeeds it is empty; the click handler indexes the same list by position.
        GDYWaterDropDownAdapter model_sichuan = new GDYWaterDropDownAdapter(GDYDetailActivity.this, waterchannel);
        lv_sichuan.setAdapter(model_sichuan);
        lv_sichuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_type_show_water.setText(XiabiaoUtil.getxb(waterchannel.get(position).getName()));
                // The channel's getValue(), not its display name, is what goes to the server as
                // channelName.
                getlinedata(waterchannel.get(position).getValue());
                typeWindow.dismiss();
            }
        });
        typeWindow = new PopupWindow(vPopWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 创建一个PopuWidow对象
        // A background drawable plus outside-touchable lets a tap outside the popup dismiss it;
        // focusable lets it take key events such as back.
        typeWindow.setBackgroundDrawable(new BitmapDrawable());
        typeWindow.setFocusable(true);
        typeWindow.setTouchable(true);
        typeWindow.setOutsideTouchable(true);
        typeWindow.showAsDropDown(tv_type_show_water);
    }

    private void showtype2pop() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopWindow = inflater.inflate(R.layout.pop_selecttype_wid, null);
        ListView lv_sichuan = (ListView) vPopWindow.findViewById(R.id.lv_sichuan);

        // Mirrors the water dropdown, but over airchannel, and it shows the label through
        // XiabiaoUtil.getxb.
        GDYDropDownAdapter model_sichuan = new GDYDropDownAdapter(GDYDetailActivity.this, airchannel);
        lv_sichuan.setAdapter(model_sichuan);
        lv_sichuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_type_show.setText(XiabiaoUtil.getxb(airchannel.get(position).getName()));
                getlinedata(airchannel.get(position).getValue());
                type2Window.dismiss();
            }
        });
        type2Window = new PopupWindow(vPopWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);// 创建一个PopuWidow对象
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        type2Window.setFocusable(true);
        type2Window.setTouchable(true);
        type2Window.setOutsideTouchable(true);
        type2Window.showAsDropDown(ll_change_type);
    }

    private void getdata() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("psId",psId);
        // The request carries only psId; the reply has the enterprise fields plus a gas and a
        // water section, each with a monitor summary and a channel list.
        addSubscription(apiStores.getEnterpriseInfo(map), new ApiCallback<GDYStationDetail>() {
            @Override
            public void onSuccess(GDYStationDetail model) {
                if(model.getCode().equals(Config.SUCCCODE)){
                            // The server lists replace the empty initial lists, so dropdowns
                            // opened from now on list them.
                            airchannel=model.getData().getGas().getChannel();
                            waterchannel=model.getData().getWater().getChannel();
                            tv_name.setText(model.getData().getEnterprise().getPS_NAME());

                            tv_address.setText(model.getData().getEnterprise().getADDRESS());
                            tv_qyxydm.setText(model.getData().getEnterprise().getUNIFIEDCREDITCODE());
                            tv_lxr.setText(model.getData().getEnterprise().getLINKMAN());
                            tv_lxdh.setText(model.getData().getEnterprise().getTELEPHONE());
                            // Zero gas ports forces the water panel and zero water ports forces
                            // the gas panel, and hiding ll_issqs stops the user from switching. If
                            // both are zero, the water check runs last, so gas wins with showtype
                            // 2. Otherwise showtype keeps its current value.
                            if(model.getData().getGas().getMonitor().getPortCount()==0){
                                ll_issqs.setVisibility(View.GONE);
                                showtype=1;
                                ll_water.setVisibility(View.VISIBLE);
                                ll_change_type_water.setVisibility(View.VISIBLE);
                                ll_change_type.setVisibility(View.GONE);
                                ll_air.setVisibility(View.GONE);
                            }
                            if(model.getData().getWater().getMonitor().getPortCount()==0){
                                ll_issqs.setVisibility(View.GONE);
                                showtype=2;
                                ll_change_type.setVisibility(View.VISIBLE);
                                ll_change_type_water.setVisibility(View.GONE);
                                ll_water.setVisibility(View.GONE);
                                ll_air.setVisibility(View.VISIBLE);
                            }
                            // Each side has its own try, so an exception in the water fields does
                            // not stop the gas ones; inside a block, the lines after the one that
                            // throws keep their layout text.
                            try{
                                tv_zpks_water.setText(model.getData().getWater().getMonitor().getPortCount()+"个");
                                tv_fsunit.setText("【本年度废水排放量("+model.getData().getWater().getMonitor().getFs_unit()+")】");
                                tv_adunit.setText("【本年度氨氮排放量("+model.getData().getWater().getMonitor().getNh_unit()+")】");
                                tv_zlunit.setText("【本年度总磷排放量("+model.getData().getWater().getMonitor().getTp_unit()+")】");
                                tv_zdunit.setText("【本年度总氮排放量("+model.getData().getWater().getMonitor().getTn_unit()+")】");
                                // The value views pair with the unit labels above: Fs, then Nh,
                                // then Tp, then Tn, despite the view names.
                                tv_bndfqpfl_water.setText(model.getData().getWater().getMonitor().getFs());
                                tv_bndycpfl_water.setText(model.getData().getWater().getMonitor().getNh());
                                tv_jlrczdts_water.setText(model.getData().getWater().getMonitor().getTp());
                                tv_bndeyhtpfl_water.setText(model.getData().getWater().getMonitor().getTn());
                            }catch(Exception ee){
                            }

                            try{
                                tv_zpks.setText(model.getData().getGas().getMonitor().getPortCount()+"个");
                                tv_fqunit.setText("【本年度废气排放量("+model.getData().getGas().getMonitor().getGas_unit()+")】");
                                // Appending "" turns each gas value into text whatever its type.
                                tv_bndfqpfl.setText(model.getData().getGas().getMonitor().getGas()+"");
                                tv_ycunit.setText("【本年度烟尘排放量("+model.getData().getGas().getMonitor().getPm_unit()+")】");
                                tv_bndycpfl.setText(model.getData().getGas().getMonitor().getPm()+"");
                                tv_so2unit.setText("【本年度二氧化硫排放量("+model.getData().getGas().getMonitor().getSo2_unit()+")】");
                                tv_jlrczdts.setText(model.getData().getGas().getMonitor().getSo2()+"");
                                tv_noxunit.setText("【本年度氮氧化物排放量("+model.getData().getGas().getMonitor().getNox_unit()+")】");
                                tv_bndeyhtpfl.setText(model.getData().getGas().getMonitor().getNox()+"");
                            }catch(Exception ee){
                            };
                            // Unlike the other label updates, the water name is shown without
                            // XiabiaoUtil.getxb; each line is skipped when its channel list is
                            // empty.
                            if(!waterchannel.isEmpty()) tv_type_show_water.setText(waterchannel.get(0).getName());
                            if(!airchannel.isEmpty()) tv_type_show.setText(XiabiaoUtil.getxb(airchannel.get(0).getName()));
                            // The trend follows the panel shown: gas when showtype is 2 (no water
                            // ports, or the gas toggle was tapped before this reply), else water.
                            if(showtype==2){
                                // 气线默认展示第一个
                                getlinedata(airchannel.get(0).getValue());
                            }else{
                                // 水线默认展示第一个
                                getlinedata(waterchannel.get(0).getValue());
                            }


                }else{
                    // Any code other than Config.SUCCCODE goes to jumptologin with the server's
                    // code and message, and the fields stay unfilled.
                    jumptologin(model.getCode(),model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On a network failure only the message is shown; no trend is requested.
                toastShow(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
    /**
     * Requests the trend of one channel for this psId and redraws the bar chart from the result;
     * each call adds another subscription, and replies for a channel other than the latest
     * requested one are ignored.
     */
    private void getlinedata(final String channelName) {
        // trendChannel is set before sending, so an older pending reply sees a mismatch: choose A,
        // then B, and when A's reply arrives late it compares "A" with "B" and returns.
        trendChannel=channelName;
        HashMap<String,Object> map=new HashMap<>();
        map.put("channelName",channelName);
        map.put("psId",psId);
        addSubscription(apiStores.getEnterpriseTrend(map), new ApiCallback<GDYDetailChannelBean>() {
            @Override
            public void onSuccess(GDYDetailChannelBean model) {
                // TextUtils.equals treats two nulls as equal, so a null channel is matched like
                // any other value.
                if(!TextUtils.equals(channelName,trendChannel)){
                    return;
                }
                if(model.getCode().equals(Config.SUCCCODE)){
                    // Only the accepted reply replaces gdycdatabean, so initBar2 always draws the
                    // latest requested channel.
                    gdycdatabean=model.getData();
                    initBar2();
                }else{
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

    private void initBar2() {
        ArrayList<String> listname=new ArrayList<>();
        ArrayList<String> listtime=new ArrayList<>();
        ArrayList<Integer> listcolor=new ArrayList<>();
        for (int i = 0; i <gdycdatabean.size(); i++) {
            // An empty value becomes "0" so listname and listtime stay the same length: values
            // ["3.2", ""] give ["3.2", "0"], each paired with its own collect time.
            if(TextUtils.isEmpty(gdycdatabean.get(i).getValue())){
                listname.add("0");
            }else{
                listname.add(gdycdatabean.get(i).getValue());
            }
            listtime.add(gdycdatabean.get(i).getCollecttime());
        }
        // The check runs after the loop; with no points both lists stay empty and clearing the
        // chart shows the "暂无数据" text set in initView.
        if(gdycdatabean.isEmpty()){
            barchart_gdy.clear();
            return;
        }
        // One colour is passed for every bar.
        listcolor.add(Color.parseColor("#318BFF"));
        // The x-axis is set up from the collect times before the data and its click handling are
        // applied.
        MyTools.initGDYBarCharTotal(barchart_gdy, listtime);
        // The unit comes from the first point; an empty trend list is cleared to the no-data chart
        // above.
        MyTools.setSBarCharDataClick(this, barchart_gdy, listname,listcolor,listtime,gdycdatabean.get(0).getUnit());
    }

    private void setline() {
        List<Entry> line = new ArrayList<>();
        for (int i = 0; i < gdycdatabean.size(); i++) {
            if(TextUtils.isEmpty(gdycdatabean.get(i).getValue())){
                // An empty value plots as 0, the same as in initBar2, and each x is the point's
                // list index.
                line.add(new Entry(i,0));
            }else{
                line.add(new Entry(i,Float.parseFloat(gdycdatabean.get(i).getValue())));
            }

        }
        LineDataSet s1ineDataSet = MyTools.getLineDataSet(line,Color.parseColor("#59D6FF"));
        // Only the left axis is shown, and it starts at 0.
        lc_gdy.getAxisRight().setEnabled(false);
        YAxis leftAxis = lc_gdy.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        XAxis xAxis = lc_gdy.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        // The axis runs from 0 to size, so three points at x 0, 1 and 2 leave one step of axis
        // after the last point.
        xAxis.setAxisMaximum(gdycdatabean.size());
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-25);
        // The formatter truncates an axis value to an index and shows that point's collect time; a
        // value past the list, such as 3.0 with three points, throws inside the try and gives an
        // empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value){
                try {
                    return gdycdatabean.get((int) value).getCollecttime();
                }catch (Exception e){
                     return "";
                }
            }
        });

        LineData lineData = new LineData(s1ineDataSet);
        lc_gdy.setData(lineData);
        lc_gdy.invalidate();
    }
    /**
     * Turns off the legend, the description, the borders, the grid background, dragging and all
     * zooming, so the line chart stays fixed.
     */
    private void initChar() {
        lc_gdy.getLegend().setEnabled(false);
        lc_gdy.setDragEnabled(false);
        lc_gdy.setScaleEnabled(false);
        lc_gdy.setDoubleTapToZoomEnabled(false);
        lc_gdy.setDrawGridBackground(false);
        lc_gdy.setDrawBorders(false);
        lc_gdy.getDescription().setEnabled(false);
    }
}
