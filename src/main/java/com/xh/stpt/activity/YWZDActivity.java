/*
 * Fetches a list of stations with pollutant readings from one API call, shows it, and lets the
 * user re-sort it by tapping one of seven column headers. onCreate binds the views and then calls
 * getdata. On a success code, initGKlj fills the time and count labels, attaches the adapter and
 * the item-click handler, and calls gkpx for the first sort. Sort state lives in two fields,
 * gkorderby for the reading and isjx for the direction; onClick updates them, restyles the headers
 * through initgkview and calls gkpx again. gkpx sorts gklist in place and notifies the adapter, so
 * the list view and the item-click lookup share one ordering.
 */
package com.xh.stpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.YWZDAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.YWZDBean;
import com.xh.stpt.base.view.MyListView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 运维站点
 */

public class YWZDActivity extends BaseActivity implements  View.OnClickListener{
    /**
     * Shows COLLECTTIME of the first entry in server order, because initGKlj sets it before
     * sorting. It is blank when the list is empty.
     */
    TextView tv_time2;
    /**
     * Shows a sentence built from the number of entries returned. It is set once per successful
     * response.
     */
    TextView tv_ts;

    /**
     * Seven sort headers, each registered in initView with this activity as its click listener.
     * The chosen one gets a blue background and white text; initgkview resets the rest.
     */
    TextView tv_gk_aqi;
    TextView tv_gk_pm25;
    TextView tv_gk_pm10;
    TextView tv_gk_so2;
    TextView tv_gk_no2;
    TextView tv_gk_co;
    TextView tv_gk_o3;
    /**
     * Displays gklist through gkAdapter and starts the detail screen when an item is tapped.
     */
    MyListView mlv_gk;

    /**
     * Holds the same list object as ywzdBean's data, since assignment copies the reference, so
     * sorting it in place also reorders the bean's data. It is null until the first successful
     * response.
     */
    List<YWZDBean.DataBean> gklist;
    /**
     * Built anew on each successful response. It is null before that, which gkpx checks.
     */
    YWZDAdapter gkAdapter;
    YWZDBean ywzdBean;

    /**
     * Reading used for sorting: one of aqi, pm25, pm10, so2, no2, co or o3, each matched by an
     * equals branch in gkpx. It starts at aqi, so the first sort after loading is by AQI, and only
     * onClick changes it.
     */
    String gkorderby="aqi";
    /**
     * Sort direction. When true, larger values come first and missing ones last; when false,
     * smaller values come first and missing ones first. It resets to true when the user picks a
     * different reading and flips when the same header is tapped again.
     */
    boolean isjx=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ywzd);

        getTitleBar().showTitle("运维站点");

        // Views must be bound before getdata, because the success callback writes to tv_time2,
        // tv_ts and mlv_gk.
        initView();

        getdata();
    }
    private void initView(){
        tv_time2= (TextView) findViewById(R.id.tv_time2);
        tv_ts= (TextView) findViewById(R.id.tv_ts);
        tv_gk_aqi= (TextView) findViewById(R.id.tv_gk_aqi);
        tv_gk_aqi.setOnClickListener(this);
        tv_gk_pm25= (TextView) findViewById(R.id.tv_gk_pm25);
        tv_gk_pm25.setOnClickListener(this);
        tv_gk_pm10= (TextView) findViewById(R.id.tv_gk_pm10);
        tv_gk_pm10.setOnClickListener(this);
        tv_gk_so2= (TextView) findViewById(R.id.tv_gk_so2);
        tv_gk_so2.setOnClickListener(this);
        tv_gk_no2= (TextView) findViewById(R.id.tv_gk_no2);
        tv_gk_no2.setOnClickListener(this);
        tv_gk_co= (TextView) findViewById(R.id.tv_gk_co);
        tv_gk_co.setOnClickListener(this);
        tv_gk_o3= (TextView) findViewById(R.id.tv_gk_o3);
        tv_gk_o3.setOnClickListener(this);

        mlv_gk= (MyListView) findViewById(R.id.mlv_gk);
    }

    /**
     * Sends an empty parameter map to the station endpoint through addSubscription. A response
     * whose code equals Config.SUCCCODE is stored in ywzdBean and rendered. Any other code is
     * passed with its message to jumptologin.
     */
    private void getdata() {
        HashMap<String, Object> params=new HashMap<>();
        addSubscription(apiStores.getYWZD(params),
                new ApiCallback<YWZDBean>() {
                    @Override
                    public void onSuccess(YWZDBean model) {
                        if(model.getCode().equals(Config.SUCCCODE)){
                            ywzdBean=model;
                            initGKlj();
                        }else{
                            jumptologin(model.getCode(),model.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A transport failure only shows a toast. gklist and gkAdapter keep their
                        // earlier values (null on the first load), so header taps still return
                        // early in gkpx.
                        toastShow(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Renders a fresh response: time label, count label, a new adapter, the click handler, and
     * then gkpx. The sort runs last, so the first display already follows the current gkorderby
     * and isjx.
     */
    private void initGKlj() {
        if (ywzdBean.getData().size()>0){
            tv_time2.setText(ywzdBean.getData().get(0).getCOLLECTTIME());
        }else{
            tv_time2.setText("");
        }
        // The count uses the full list size, so an empty list gives zero here and blank text in
        // tv_time2. Later sorting never changes this label.
        tv_ts.setText("当前时段共查询到"+ywzdBean.getData().size()+"个运维站点");
        gklist=ywzdBean.getData();

        gkAdapter=new YWZDAdapter(this,gklist);
        mlv_gk.setAdapter(gkAdapter);
        // The handler reads gklist at the tapped position, so after a re-sort it forwards the
        // entry now in that sorted slot. It sends four of that entry's fields as extras to
        // StationDetailActivity.
        mlv_gk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                YWZDActivity.this.startActivity(new Intent(YWZDActivity.this, StationDetailActivity.class)
                        .putExtra("citycode",gklist.get(position).getCITYCODE())
                        .putExtra("stationtype",gklist.get(position).getSTATIONTYPE())
                        .putExtra("stationid",gklist.get(position).getSTATIONID())
                        .putExtra("stationname",gklist.get(position).getSTATIONNAME()));
            }
        });

        gkpx();

    }
    /**
     * Clears the highlight from all seven headers (transparent background, gray text) so onClick
     * can color only the chosen one. Without this step, every header picked earlier would stay
     * blue.
     */
    private void initgkview(){
        tv_gk_aqi.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_pm25.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_pm10.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_so2.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_no2.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_co.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_o3.setBackgroundColor(getResources().getColor(R.color.trans));
        tv_gk_aqi.setTextColor(getResources().getColor(R.color.color_727272));
        tv_gk_pm25.setTextColor(getResources().getColor(R.color.color_727272));
        tv_gk_pm10.setTextColor(getResources().getColor(R.color.color_727272));
        tv_gk_so2.setTextColor(getResources().getColor(R.color.color_727272));
        tv_gk_no2.setTextColor(getResources().getColor(R.color.color_727272));
        tv_gk_co.setTextColor(getResources().getColor(R.color.color_727272));
        tv_gk_o3.setTextColor(getResources().getColor(R.color.color_727272));
    }

    /**
     * Treats null or empty text (TextUtils.isEmpty covers both) and any text containing a hyphen
     * as "no reading". A value such as "-5" therefore counts as missing. The comparators inline
     * the same test for the left side and call this method for the right side.
     */
    private static boolean isMissing(String v){
        return TextUtils.isEmpty(v)||v.contains("-");
    }

    /**
     * Sorts gklist in place by the reading named in gkorderby, using one of seven comparators that
     * differ only in the getter they call. Missing values group together and compare equal. Other
     * values go through Double.parseDouble, so a value that is neither missing nor numeric throws
     * NumberFormatException out of the sort.
     */
    private void gkpx() {
        // onClick can reach this before any data has arrived. Returning here keeps the sort and
        // the notify away from null fields.
        if (gklist==null||gkAdapter==null){
            return;
        }
        if (gkorderby.equals("aqi")){
            // Example with isjx true and AQI values 80, "-", 120, "": 120 and 80 compare by value
            // with the larger first, and both missing entries follow them as equals.
            // Collections.sort is stable, so "-" stays before "". With isjx false, the same input
            // sorts to "-", "", 80, 120.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    if(isjx){
                        double x =0;
                        double y = 0;
                            if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getAQI())||((YWZDBean.DataBean)lhs).getAQI().contains("-")){
                                // If both sides are missing, this returns 0, so missing entries
                                // compare as equal.
                                return isMissing(((YWZDBean.DataBean)rhs).getAQI())?0:1;
                            }
                            // Only the right side is missing, so the present left value goes
                            // first.
                            if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getAQI())||((YWZDBean.DataBean)rhs).getAQI().contains("-")){
                                return -1;
                            }
                            x=Double.parseDouble(((YWZDBean.DataBean)lhs).getAQI());
                            y = Double.parseDouble(((YWZDBean.DataBean)rhs).getAQI());
                        // The difference is reduced to its sign rather than cast to int, so a gap
                        // like 0.3 still orders correctly. Example: lhs 50, rhs 35 gives rt 15,
                        // which returns -1 and puts 50 first.
                        double rt = x - y;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                    else{
                        double x =0;
                        double y = 0;
                        // The ascending branch mirrors the missing checks with opposite signs, so
                        // a missing left value goes before a present right value and missing
                        // entries lead the list.
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getAQI())||((YWZDBean.DataBean)lhs).getAQI().contains("-")){
                            return isMissing(((YWZDBean.DataBean)rhs).getAQI())?0:-1;
                        }
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getAQI())||((YWZDBean.DataBean)rhs).getAQI().contains("-")){
                            return 1;
                        }
                        x=Double.parseDouble(((YWZDBean.DataBean)lhs).getAQI());
                        y = Double.parseDouble(((YWZDBean.DataBean)rhs).getAQI());
                        // Computing y - x inverts the order so the smaller value comes first.
                        // Example: lhs 35, rhs 50 gives rt 15, which returns -1 and puts 35 first.
                        double rt = y - x;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                }
            });
        }
        else if (gkorderby.equals("pm25")){
            // Same rules as the AQI comparator, applied to getPM25.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    if(isjx){
                        double x =0;
                        double y = 0;
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getPM25())||((YWZDBean.DataBean)lhs).getPM25().contains("-")){
                            return isMissing(((YWZDBean.DataBean)rhs).getPM25())?0:1;
                        }
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getPM25())||((YWZDBean.DataBean)rhs).getPM25().contains("-")){
                            return -1;
                        }
                        x=Double.parseDouble(((YWZDBean.DataBean)lhs).getPM25());
                        y = Double.parseDouble(((YWZDBean.DataBean)rhs).getPM25());
                        double rt = x - y;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                    else{
                        double x =0;
                        double y = 0;
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getPM25())||((YWZDBean.DataBean)lhs).getPM25().contains("-")){
                            return isMissing(((YWZDBean.DataBean)rhs).getPM25())?0:-1;
                        }
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getPM25())||((YWZDBean.DataBean)rhs).getPM25().contains("-")){
                            return 1;
                        }
                        x=Double.parseDouble(((YWZDBean.DataBean)lhs).getPM25());
                        y = Double.parseDouble(((YWZDBean.DataBean)rhs).getPM25());
                        double rt =  y - x;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                }
            });
        }
        else if (gkorderby.equals("pm10")){
            // Same rules as the AQI comparator, applied to getPM10.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    if(isjx){
                        double x =0;
                        double y = 0;
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getPM10())||((YWZDBean.DataBean)lhs).getPM10().contains("-")){
                            return isMissing(((YWZDBean.DataBean)rhs).getPM10())?0:1;
                        }
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getPM10())||((YWZDBean.DataBean)rhs).getPM10().contains("-")){
                            return -1;
                        }
                        x=Double.parseDouble(((YWZDBean.DataBean)lhs).getPM10());
                        y = Double.parseDouble(((YWZDBean.DataBean)rhs).getPM10());
                        double rt =  x-y;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                    else{
                        double x =0;
                        double y = 0;
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getPM10())||((YWZDBean.DataBean)lhs).getPM10().contains("-")){
                            return isMissing(((YWZDBean.DataBean)rhs).getPM10())?0:-1;
                        }
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getPM10())||((YWZDBean.DataBean)rhs).getPM10().contains("-")){
                            return 1;
                        }
                        x=Double.parseDouble(((YWZDBean.DataBean)lhs).getPM10());
                        y = Double.parseDouble(((YWZDBean.DataBean)rhs).getPM10());
                        double rt = y - x;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                }
            });
        }
        else if (gkorderby.equals("so2")){
            // Same rules as the AQI comparator, applied to getSO2.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    if(isjx){
                        double x =0;
                        double y = 0;
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getSO2())||((YWZDBean.DataBean)lhs).getSO2().contains("-")){
                            return isMissing(((YWZDBean.DataBean)rhs).getSO2())?0:1;
                        }
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getSO2())||((YWZDBean.DataBean)rhs).getSO2().contains("-")){
                            return -1;
                        }
                        x=Double.parseDouble(((YWZDBean.DataBean)lhs).getSO2());
                        y = Double.parseDouble(((YWZDBean.DataBean)rhs).getSO2());
                        double rt = x - y;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                    else{
                        double x =0;
                        double y = 0;
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getSO2())||((YWZDBean.DataBean)lhs).getSO2().contains("-")){
                            return isMissing(((YWZDBean.DataBean)rhs).getSO2())?0:-1;
                        }
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getSO2())||((YWZDBean.DataBean)rhs).getSO2().contains("-")){
                            return 1;
                        }
                        x=Double.parseDouble(((YWZDBean.DataBean)lhs).getSO2());
                        y = Double.parseDouble(((YWZDBean.DataBean)rhs).getSO2());
                        double rt = y - x;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                }
            });
        }
        else if (gkorderby.equals("no2")){
            // Same rules as the AQI comparator, applied to getNO2.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    if(isjx){
                        double x =0;
                        double y = 0;
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getNO2())||((YWZDBean.DataBean)lhs).getNO2().contains("-")){
                            return isMissing(((YWZDBean.DataBean)rhs).getNO2())?0:1;
                        }
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getNO2())||((YWZDBean.DataBean)rhs).getNO2().contains("-")){
                            return -1;
                        }
                        x=Double.parseDouble(((YWZDBean.DataBean)lhs).getNO2());
                        y = Double.parseDouble(((YWZDBean.DataBean)rhs).getNO2());
                        double rt = x - y;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                    else{
                        double x =0;
                        double y = 0;
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getNO2())||((YWZDBean.DataBean)lhs).getNO2().contains("-")){
                            return isMissing(((YWZDBean.DataBean)rhs).getNO2())?0:-1;
                        }
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getNO2())||((YWZDBean.DataBean)rhs).getNO2().contains("-")){
                            return 1;
                        }
                        x=Double.parseDouble(((YWZDBean.DataBean)lhs).getNO2());
                        y = Double.parseDouble(((YWZDBean.DataBean)rhs).getNO2());
                        double rt = y - x;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                }
            });
        }
        else if (gkorderby.equals("co")){
            // Same rules as the AQI comparator, applied to getCO.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    if(isjx){
                        double x =0;
                        double y = 0;
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getCO())||((YWZDBean.DataBean)lhs).getCO().contains("-")){
                            return isMissing(((YWZDBean.DataBean)rhs).getCO())?0:1;
                        }
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getCO())||((YWZDBean.DataBean)rhs).getCO().contains("-")){
                            return -1;
                        }
                        x=Double.parseDouble(((YWZDBean.DataBean)lhs).getCO());
                        y = Double.parseDouble(((YWZDBean.DataBean)rhs).getCO());
                        double rt = x - y;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                    else{
                        double x =0;
                        double y = 0;
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getCO())||((YWZDBean.DataBean)lhs).getCO().contains("-")){
                            return isMissing(((YWZDBean.DataBean)rhs).getCO())?0:-1;
                        }
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getCO())||((YWZDBean.DataBean)rhs).getCO().contains("-")){
                            return 1;
                        }
                        x=Double.parseDouble(((YWZDBean.DataBean)lhs).getCO());
                        y = Double.parseDouble(((YWZDBean.DataBean)rhs).getCO());
                        double rt = y - x;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                }
            });
        }
        else if (gkorderby.equals("o3")){
            // Same rules as the AQI comparator, applied to getO3.
            Collections.sort(gklist, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    if(isjx){
                        double x =0;
                        double y = 0;
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getO3())||((YWZDBean.DataBean)lhs).getO3().contains("-")){
                            return isMissing(((YWZDBean.DataBean)rhs).getO3())?0:1;
                        }
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getO3())||((YWZDBean.DataBean)rhs).getO3().contains("-")){
                            return -1;
                        }
                        x=Double.parseDouble(((YWZDBean.DataBean)lhs).getO3());
                        y = Double.parseDouble(((YWZDBean.DataBean)rhs).getO3());
                        double rt = x - y;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                    else{
                        double x =0;
                        double y = 0;
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)lhs).getO3())||((YWZDBean.DataBean)lhs).getO3().contains("-")){
                            return isMissing(((YWZDBean.DataBean)rhs).getO3())?0:-1;
                        }
                        if(TextUtils.isEmpty(((YWZDBean.DataBean)rhs).getO3())||((YWZDBean.DataBean)rhs).getO3().contains("-")){
                            return 1;
                        }
                        x=Double.parseDouble(((YWZDBean.DataBean)lhs).getO3());
                        y = Double.parseDouble(((YWZDBean.DataBean)rhs).getO3());
                        double rt = y - x;
                        if (rt > 0) {
                            return -1;
                        } else if (rt < 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }

                }
            });
        }
        // The in-place sort does not redraw the list by itself; this call tells the adapter its
        // backing data changed.
        gkAdapter.notifyDataSetChanged();
    }


    /**
     * Every branch applies one toggle rule. Tapping the header of the current reading flips isjx;
     * tapping any other header selects that reading with isjx true. Example: from the start state
     * (aqi, true), tapping AQI gives (aqi, false), smaller first; tapping the pm25 header next
     * gives (pm25, true). An id matching none of the seven headers does nothing.
     */
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.tv_gk_aqi){
            if (gkorderby.equals("aqi")){
                isjx=!isjx;
            }
            else{
                isjx=true;
            }
            gkorderby="aqi";
            // initgkview must run before the two highlight lines below, because it resets all
            // seven headers, including this one.
            initgkview();
            tv_gk_aqi.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_aqi.setTextColor(getResources().getColor(R.color.white));
            // gklist and gkAdapter are only assigned once initGKlj has run after a successful
            // response. A header tap before the data arrives reaches gkpx, which then returns early.
            gkpx();
        }
        else if(view.getId()==R.id.tv_gk_pm25){
            // Same toggle rule as the AQI branch, keyed on pm25.
            if (gkorderby.equals("pm25")){
                isjx=!isjx;
            }
            else{
                isjx=true;
            }
            gkorderby="pm25";
            initgkview();
            tv_gk_pm25.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_pm25.setTextColor(getResources().getColor(R.color.white));
            gkpx();
        }
        else if(view.getId()==R.id.tv_gk_pm10){
            // Same toggle rule, keyed on pm10.
            if (gkorderby.equals("pm10")){
                isjx=!isjx;
            }
            else{
                isjx=true;
            }
            gkorderby="pm10";
            initgkview();
            tv_gk_pm10.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_pm10.setTextColor(getResources().getColor(R.color.white));
            gkpx();
        }
        else if(view.getId()==R.id.tv_gk_so2){
            // Same toggle rule, keyed on so2.
            if (gkorderby.equals("so2")){
                isjx=!isjx;
            }
            else{
                isjx=true;
            }
            gkorderby="so2";
            initgkview();
            tv_gk_so2.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_so2.setTextColor(getResources().getColor(R.color.white));
            gkpx();
        }
        else if(view.getId()==R.id.tv_gk_no2){
            // Same toggle rule, keyed on no2.
            if (gkorderby.equals("no2")){
                isjx=!isjx;
            }
            else{
                isjx=true;
            }
            gkorderby="no2";
            initgkview();
            tv_gk_no2.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_no2.setTextColor(getResources().getColor(R.color.white));
            gkpx();
        }
        else if(view.getId()==R.id.tv_gk_co){
            // Same toggle rule, keyed on co.
            if (gkorderby.equals("co")){
                isjx=!isjx;
            }
            else{
                isjx=true;
            }
            gkorderby="co";
            initgkview();
            tv_gk_co.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_co.setTextColor(getResources().getColor(R.color.white));
            gkpx();
        }
        else if(view.getId()==R.id.tv_gk_o3){
            // Same toggle rule, keyed on o3. Like every branch, it ends with gkpx, which does
            // nothing until data has loaded.
            if (gkorderby.equals("o3")){
                isjx=!isjx;
            }
            else{
                isjx=true;
            }
            gkorderby="o3";
            initgkview();
            tv_gk_o3.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv_gk_o3.setTextColor(getResources().getColor(R.color.white));
            gkpx();
        }
    }
}
