package com.xh.stpt.fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.xh.stpt.adapter.WaterLegendAdapter;
import com.xh.stpt.adapter.WaterTypeAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.WaterMapBean;
import com.xh.stpt.base.net.netbean.WaterPointBean;
import com.xh.stpt.base.net.netbean.WaterShengBean;
import com.xh.stpt.base.net.netbean.WaterShengBeanT;
import com.xh.stpt.base.util.LogUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapShiFragment extends BaseFragment implements View.OnClickListener {
    MapView map;
    private AMap aMap;
    String watertype = "dbs";
    TextView tv_zl;
    TextView tv_lt;
    TextView tv_bs;
    TextView tv_jt;
    View v_zl;
    View v_lt;
    View v_bs;
    View v_jt;
    ImageView iv_water_type;
    ListView lv_water_legend;
    TextView tv_show_num;
    LinearLayout ll_gsk;
    ListView mlv_water_type;
    ArrayList<MarkerOptions> markerOptions;
    String clickcode;
    String clickname;
    ArrayList<Marker> allmarkers = new ArrayList<>();
    String waterstatus = "0";

    /**
     * Resets all four tabs to 14dp text with their underline views hidden, but still taking up
     * layout space.
     */
    private void initT() {
        tv_zl.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        tv_lt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        tv_bs.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        tv_jt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        v_zl.setVisibility(View.INVISIBLE);
        v_lt.setVisibility(View.INVISIBLE);
        v_bs.setVisibility(View.INVISIBLE);
        v_jt.setVisibility(View.INVISIBLE);
    }

    WaterMapBean dbsMapBean;
    WaterShengBean waterShengBean;
    WaterShengBeanT waterShengBeanT;
    WaterPointBean waterPointBean;

    /**
     * Loads the map data for the current watertype and waterstatus. An empty keyword resets the
     * clicked city and requests every area without cityCode, while a non-empty keyword records the
     * city and hides the type button.
     */
    private void getWaterData(String keyword, final String cityname) {
        if (!TextUtils.isEmpty(keyword)) {
            clickcode = keyword;
            clickname = cityname;
            iv_water_type.setVisibility(View.GONE);
        } else {
            clickcode = "";
            clickname = "";
            iv_water_type.setVisibility(View.VISIBLE);
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", watertype);
        // waterstatus is sent under "keyword", while the city code travels separately as
        // "cityCode".
        map.put("keyword", waterstatus);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("cityCode", clickcode);
        }
        LogUtils.log(waterstatus + "++++++++");
        addSubscription(apiStores.getWaterMapdata(map), new ApiCallback<WaterMapBean>() {

            @Override
            public void onSuccess(final WaterMapBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    dbsMapBean = model;
                    initWaterMap();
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
     * Chooses the endpoint by type. "wsc" and "pwk" use the pollution map without the filter
     * panel, and every other type sends waterstatus as dmsx and shows ll_gsk.
     */
    private void getwaterShengData() {
        iv_water_type.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", watertype);
        if (watertype.equals("wsc") || watertype.equals("pwk")) {
            ll_gsk.setVisibility(View.GONE);
            addSubscription(apiStores.getWaterPollutionMapdata(map), new ApiCallback<WaterShengBean>() {

                @Override
                public void onSuccess(final WaterShengBean model) {
                    if (model.getCode().equals(Config.SUCCCODE)) {
                        waterShengBean = model;
                        // Old markers are destroyed only after a successful response, so a failed
                        // request leaves the current map as it was.
                        for (int i = 0; i < allmarkers.size(); i++) {
                            allmarkers.get(i).destroy();
                        }
                        initWaterShengData();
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
        } else {
            ll_gsk.setVisibility(View.VISIBLE);
            map.put("dmsx", waterstatus);
            addSubscription(apiStores.getWaterPollutionPointMap(map), new ApiCallback<WaterShengBeanT>() {

                @Override
                public void onSuccess(final WaterShengBeanT model) {
                    if (model.getCode().equals(Config.SUCCCODE)) {
                        waterShengBeanT = model;
                        for (int i = 0; i < allmarkers.size(); i++) {
                            allmarkers.get(i).destroy();
                        }
                        initWaterShengDataT();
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

    }

    /**
     * Unlike getWaterData, an empty keyword does not reset clickcode or clickname, and areacode is
     * sent even when empty.
     */
    private void getWaterShiData(final String keyword, final String cityname) {
        if (!TextUtils.isEmpty(keyword)) {
            clickcode = keyword;
            clickname = cityname;
            iv_water_type.setVisibility(View.GONE);
        } else {
            iv_water_type.setVisibility(View.VISIBLE);
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", watertype);
        map.put("areacode", keyword);
        addSubscription(apiStores.getWaterPollutionPointMapdata(map), new ApiCallback<WaterPointBean>() {

            @Override
            public void onSuccess(final WaterPointBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    waterPointBean = model;
                    initWaterPointMap(cityname);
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

    private void initWaterPointMap(String cityname) {
        int status_0 = 0;
        int status_1 = 0;
        int status_2 = 0;
        String status = "";
        List<WaterMapBean.DataBean.SzBean> szBeanList = new ArrayList<>();
        WaterMapBean.DataBean.SzBean szBean0;
        WaterMapBean.DataBean.SzBean szBean1;
        WaterMapBean.DataBean.SzBean szBean2;
        // Counts points per STATUS value for the legend; any value other than "0", "1" or "2" is
        // ignored, and a null STATUS throws in the switch.
        for (int i = 0; i < waterPointBean.getData().size(); i++) {
            status = waterPointBean.getData().get(i).getSTATUS();
            switch (status) {
                case "0":
                    status_0 = status_0 + 1;
                    break;
                case "1":
                    status_1 = status_1 + 1;
                    break;
                case "2":
                    status_2 = status_2 + 1;
                    break;
                default:
                    break;
            }
        }
//        0未达标 1达标 2未监测
        if (watertype.equals("wsc")) {
            // For "wsc" status 1 is shown as online and 0 as offline, and status 2 gets no legend
            // row; the order puts status 1 first in both branches.
            szBean1 = new WaterMapBean.DataBean.SzBean(status_1, "在线");
            szBean0 = new WaterMapBean.DataBean.SzBean(status_0, "离线");
            szBeanList.add(szBean1);
            szBeanList.add(szBean0);
        } else {
            LogUtils.log(status_0 + "-" + status_1 + "-" + status_2);
            szBean1 = new WaterMapBean.DataBean.SzBean(status_1, "达标");
            szBean0 = new WaterMapBean.DataBean.SzBean(status_0, "未达标");
            szBean2 = new WaterMapBean.DataBean.SzBean(status_2, "未监测");
            szBeanList.add(szBean1);
            szBeanList.add(szBean0);
            szBeanList.add(szBean2);
        }
        WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), szBeanList);
        lv_water_legend.setAdapter(waterLegendAdapter);
        if (!TextUtils.isEmpty(cityname)) {
            aMap.clear();
            drawShiArea(cityname);
        } else {
            for (int i = 0; i < allmarkers.size(); i++) {
                allmarkers.get(i).destroy();
            }
        }
        try {
            // Shows the first seven characters of the first point's SURVEYDATE; an empty list, a
            // null date or a shorter string throws, and the label then keeps its previous text.
            tv_show_num.setText("" + waterPointBean.getData().get(0).getSURVEYDATE().substring(0, 7));
        } catch (Exception e) {
        }
        markerOptions = new ArrayList<>();
        ArrayList markerOptions1 = new ArrayList<>();
        for (int i = 0; i < waterPointBean.getData().size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            // Points missing either coordinate are skipped, so the marker count can be lower than
            // the data size while the legend counts still include them.
            if (!TextUtils.isEmpty(waterPointBean.getData().get(i).getLATITUDE()) && !TextUtils.isEmpty(waterPointBean.getData().get(i).getLONGITUDE())) {
                // The snippet packs CODE, a fixed "999", SURVEYDATE and NAME joined by ':'; a
                // colon inside any of those values would shift the fields for whoever splits it.
                markerOption.position(new LatLng(Double.parseDouble(waterPointBean.getData().get(i).getLATITUDE()), Double.parseDouble(waterPointBean.getData().get(i).getLONGITUDE()))).zIndex(1.0f).title("water").snippet(waterPointBean.getData().get(i).getCODE() + ":" + "999" + ":"
                        + waterPointBean.getData().get(i).getSURVEYDATE() + ":" + waterPointBean.getData().get(i).getNAME()).icon(BitmapDescriptorFactory.fromView(getWaterView2(waterPointBean.getData().get(i).getSTATUS(), waterPointBean.getData().get(i).getNAME()))).setFlat(true);
                markerOptions.add(markerOption);
            }
        }
        // allmarkers is replaced by the new batch, so destroy loops elsewhere only reach the
        // markers added by the latest draw.
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Sets selection flags from waterstatus but never clears them; rows already flagged on the
     * model stay selected. For "dbs", "0" selects all rows, "1" selects rows whose LB contains 国
     * and "2" those containing 省.
     */
    private void initselectT() {
        if (watertype.equals("dbs")) {
            if (waterstatus.equals("0")) {
                for (int i = 0; i < waterShengBeanT.getData().getStation_type().size(); i++) {
                    waterShengBeanT.getData().getStation_type().get(i).setIsselect(true);
                }
            } else if (waterstatus.equals("1")) {
                for (int i = 0; i < waterShengBeanT.getData().getStation_type().size(); i++) {
                    if (waterShengBeanT.getData().getStation_type().get(i).getLB().contains("国")) {
                        waterShengBeanT.getData().getStation_type().get(i).setIsselect(true);
                    }
                }
            } else if (waterstatus.equals("2")) {
                for (int i = 0; i < waterShengBeanT.getData().getStation_type().size(); i++) {
                    if (waterShengBeanT.getData().getStation_type().get(i).getLB().contains("省")) {
                        waterShengBeanT.getData().getStation_type().get(i).setIsselect(true);
                    }
                }
            }
        } else if (watertype.equals("auto") || watertype.equals("yys")) {
            for (int i = 0; i < waterShengBeanT.getData().getStation_type().size(); i++) {
                // A substring test, so a label contained in a longer selected label is also marked
                // selected.
                if (waterstatus.contains(waterShengBeanT.getData().getStation_type().get(i).getLB())) {
                    waterShengBeanT.getData().getStation_type().get(i).setIsselect(true);
                }
            }
        }
    }

    /**
     * Rebuilds the type list, legend and markers from waterShengBeanT, which must already be set
     * by a successful response.
     */
    private void initWaterShengDataT() {
        initselectT();
        WaterTypeAdapter waterLegendAdapter = new WaterTypeAdapter(getContext(), waterShengBeanT.getData().getStation_type());
        mlv_water_type.setAdapter(waterLegendAdapter);
        mlv_water_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped row, then derives waterstatus from all rows.
                if (waterShengBeanT.getData().getStation_type().get(position).isIsselect()) {
                    waterShengBeanT.getData().getStation_type().get(position).setIsselect(false);
                } else {
                    waterShengBeanT.getData().getStation_type().get(position).setIsselect(true);
                }
                waterLegendAdapter.notifyDataSetChanged();
                // The filter string is rebuilt from scratch on every tap from the current
                // selection flags, so it never depends on its previous value.
                waterstatus = "";
                if (watertype.equals("dbs")) {
                    for (int i = 0; i < waterShengBeanT.getData().getStation_type().size(); i++) {
                        if (waterShengBeanT.getData().getStation_type().get(i).isIsselect()) {
                            LogUtils.log(waterShengBeanT.getData().getStation_type().get(i).getLB() + "=====++++");
                            if (waterShengBeanT.getData().getStation_type().get(i).getLB().contains("国考")) {
                                waterstatus = waterstatus + "1";
                            }
                            if (waterShengBeanT.getData().getStation_type().get(i).getLB().contains("省考")) {
                                waterstatus = waterstatus + "2";
                            }
                        }
                    }
                    LogUtils.log(waterstatus + "=====");
                    // Selecting both 国考 and 省考 collapses to "0", the same code initselectT reads
                    // as "select all"; with neither selected the string stays empty, and the next
                    // request sends an empty dmsx.
                    if (waterstatus.contains("1") && waterstatus.contains("2")) {
                        waterstatus = "0";
                    }
                } else {
                    // For the other types the filter is the comma-joined LB labels of the selected
                    // rows in list order, e.g. "A,B"; initselectT later re-selects a row when its
                    // LB is a substring of this string.
                    for (int i = 0; i < waterShengBeanT.getData().getStation_type().size(); i++) {
                        if (waterShengBeanT.getData().getStation_type().get(i).isIsselect()) {
                            if (TextUtils.isEmpty(waterstatus)) {
                                waterstatus = waterShengBeanT.getData().getStation_type().get(i).getLB();
                            } else {
                                waterstatus = waterstatus + "," + waterShengBeanT.getData().getStation_type().get(i).getLB();
                            }
                        }
                    }
                }
                for (int i = 0; i < allmarkers.size(); i++) {
                    allmarkers.get(i).destroy();
                }
                // The list is refetched with the new waterstatus; the response handler destroys
                // markers again before redrawing.
                getwaterShengData();
            }
        });
        try {

            // Errors from a missing sz list are swallowed, leaving the previous legend adapter in
            // place.
            WaterLegendAdapter waterT = new WaterLegendAdapter(getContext(), waterShengBeanT.getData().getSz());
            lv_water_legend.setAdapter(waterT);
        } catch (Exception e) {

        }
        for (int i = 0; i < allmarkers.size(); i++) {
            allmarkers.get(i).destroy();
        }
        // getTopDate is concatenated with "", so a null value is shown as "null".
        tv_show_num.setText("" + waterShengBeanT.getData().getTopDate());
        markerOptions = new ArrayList<>();
        for (int i = 0; i < waterShengBeanT.getData().getMapData().size(); i++) {
            if (!TextUtils.isEmpty(waterShengBeanT.getData().getMapData().get(i).getCODE())) {
                MarkerOptions markerOption = new MarkerOptions();
                // Unlike the point map, only CODE is checked here; an empty or non-numeric
                // LATITUDE or LONGITUDE makes parseDouble throw.
                markerOption.position(new LatLng(Double.parseDouble(waterShengBeanT.getData().getMapData().get(i).getLATITUDE()), Double.parseDouble(waterShengBeanT.getData().getMapData().get(i).getLONGITUDE()))).zIndex(1.0f).title("watershengT").snippet(waterShengBeanT.getData().getMapData().get(i).getCODE() + ":" + waterShengBeanT.getData().getMapData().get(i).getNAME() + ":"
                        + waterShengBeanT.getData().getMapData().get(i).getLATITUDE() + ":" + waterShengBeanT.getData().getMapData().get(i).getLONGITUDE()).icon(BitmapDescriptorFactory.fromView(getGDYView(waterShengBeanT.getData().getMapData().get(i).getNAME(), waterShengBeanT.getData().getMapData().get(i).getSTATIONCOUNT()))).setFlat(true);
                markerOptions.add(markerOption);
            }
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

}
