package com.xh.stpt.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.xh.stpt.adapter.WaterLegendAdapter;
import com.xh.stpt.adapter.WaterTypeAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.netbean.WaterMapBean;
import com.xh.stpt.base.net.netbean.WaterPointBean;
import com.xh.stpt.base.net.netbean.WaterShengBean;
import com.xh.stpt.base.net.netbean.WaterShengBeanT;
import com.xh.stpt.base.util.LogUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Map screen that draws water-quality markers over city or province areas and fills a legend list;
 * watertype and waterstatus together decide which station categories are selected and shown.
 */
public class MapFragment extends BaseFragment implements View.OnClickListener {
    private AMap aMap;
    WaterMapBean dbsMapBean;
    ListView lv_water_legend;
    ArrayList<MarkerOptions> markerOptions;
    ListView mlv_water_type;
    TextView tv_show_num;
    WaterPointBean waterPointBean;
    WaterShengBean waterShengBean;
    WaterShengBeanT waterShengBeanT;
    String watertype = "dbs";
    ArrayList<Marker> allmarkers = new ArrayList<>();
    String waterstatus = "0";
    boolean isshowsheng = false;

    /**
     * Draws one marker per point that has both coordinates and builds the legend from STATUS
     * counts. STATUS "0", "1" and "2" are counted; any other value is counted in none of them, so
     * the legend totals can be below the point count.
     */
    private void initWaterPointMap(String shiName) {
        List<WaterMapBean.DataBean.SzBean> pointpie = new ArrayList<>();
        int count0 = 0;
        int count1 = 0;
        int count2 = 0;
        for (int i = 0; i < waterPointBean.getData().size(); i++) {
            String str;
            // The first switch maps every unknown STATUS to "-1" so the second switch can ignore
            // it. A null STATUS would throw here, because switch on a String dereferences it.
            switch ( waterPointBean.getData().get(i).getSTATUS()) {
                case "0":
                    str = "0";
                    break;
                case "1":
                    str = "1";
                    break;
                case "2":
                    str = "2";
                    break;
                default:
                    str = "-1";
                    break;
            }
            switch (str) {
                case "0":
                    count0++;
                    break;
                case "1":
                    count1++;
                    break;
                case "2":
                    count2++;
                    break;

                default:
                    break;
            }
        }
        // "wsc" shows only online/offline, so count2 is not shown for that type. The other types
        // use the three-way 达标/未达标/未监测 split.
        if (watertype.equals("wsc")) {
            WaterMapBean.DataBean.SzBean szBean1 = new WaterMapBean.DataBean.SzBean(count1, "在线");
            WaterMapBean.DataBean.SzBean szBean2 = new WaterMapBean.DataBean.SzBean(count0, "离线");
            pointpie.add(szBean1);
            pointpie.add(szBean2);
        } else {
            LogUtils.log(count0 + "-" + count1 + "-" + count2);
            WaterMapBean.DataBean.SzBean szBean1 = new WaterMapBean.DataBean.SzBean(count1, "达标");
            WaterMapBean.DataBean.SzBean szBean2 = new WaterMapBean.DataBean.SzBean(count0, "未达标");
            WaterMapBean.DataBean.SzBean szBean3 = new WaterMapBean.DataBean.SzBean(count2, "未监测");
            pointpie.add(szBean1);
            pointpie.add(szBean2);
            pointpie.add(szBean3);
        }

        WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), pointpie);
        lv_water_legend.setAdapter(waterLegendAdapter);
        // With a city name the whole map is cleared and the city boundary redrawn. Without one,
        // only the previous markers are removed, so any area outline already drawn stays.
        if (!TextUtils.isEmpty(shiName)) {
            aMap.clear();
            drawShiArea(shiName);
        } else {
            for (int i = 0; i < allmarkers.size(); i++) {
                allmarkers.get(i).destroy();
            }
        }
        // The first point's SURVEYDATE is cut to its first 7 characters, for example "2020-05-13"
        // becomes "2020-05". An empty list or a shorter date throws, and the exception is
        // swallowed, which leaves the label unchanged.
        try {
            tv_show_num.setText("" + waterPointBean.getData().get(0).getSURVEYDATE().substring(0, 7));
        } catch (Exception e) {
        }
        markerOptions = new ArrayList();
        ArrayList<Marker> markers = new ArrayList<>();
        for (int i = 0; i < waterPointBean.getData().size(); i++) {
            MarkerOptions waterTownOptions1 = new MarkerOptions();
            // Points missing either coordinate get no marker. Non-numeric text would make
            // parseDouble throw NumberFormatException.
            if (!TextUtils.isEmpty(waterPointBean.getData().get(i).getLATITUDE()) && !TextUtils.isEmpty(waterPointBean.getData().get(i).getLONGITUDE())) {
                waterTownOptions1.position(new LatLng(Double.parseDouble(waterPointBean.getData().get(i).getLATITUDE()), Double.parseDouble(waterPointBean.getData().get(i).getLONGITUDE())))
                        .zIndex(1f)
                        .title("water")
                        .snippet(waterPointBean.getData().get(i).getCODE() + ":" + 999 + ":" + waterPointBean.getData().get(i).getSURVEYDATE() + ":" + waterPointBean.getData().get(i).getNAME())
                        .icon(BitmapDescriptorFactory
                                .fromView(getWaterView2(waterPointBean.getData().get(i).getSTATUS(), waterPointBean.getData().get(i).getNAME())))
                        .setFlat(true);
                markerOptions.add(waterTownOptions1);
            }
        }
        // addMarkers replaces allmarkers, so the next redraw destroys exactly these markers.
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Marks station types as selected from the current waterstatus. It only ever sets flags to
     * true, so any flags already set on the bean stay set. For "dbs", "1" selects every LB
     * containing 国 and "2" every LB containing 省. For "auto" and "yys" an LB is selected when
     * waterstatus contains it. Any other watertype leaves all flags untouched.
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
                if (waterstatus.contains(waterShengBeanT.getData().getStation_type().get(i).getLB())) {
                    waterShengBeanT.getData().getStation_type().get(i).setIsselect(true);
                }
            }
        }
    }

    /**
     * Province view built from waterShengBeanT: it restores the selection, wires the type list
     * toggles, fills the legend, then draws one marker per map entry that has a CODE.
     */
    private void initWaterShengDataT() {

        initselectT();

        final WaterTypeAdapter waterTypeAdapter = new WaterTypeAdapter(getContext(), waterShengBeanT.getData().getStation_type());

        mlv_water_type.setAdapter(waterTypeAdapter);
        mlv_water_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an item flips its selection, then the filter is recomputed and the data
                // is requested again.
                if (waterShengBeanT.getData().getStation_type().get(position).isIsselect()) {
                    waterShengBeanT.getData().getStation_type().get(position).setIsselect(false);
                } else {
                    waterShengBeanT.getData().getStation_type().get(position).setIsselect(true);
                }
                waterTypeAdapter.notifyDataSetChanged();
                // waterstatus is rebuilt from scratch after every toggle, so it always reflects
                // the current selection set rather than the previous filter.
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
                    // For "dbs" the filter code is "1" for 国考 only and "2" for 省考 only. Selecting
                    // both, for example building "12" or "21", collapses to "0", which initselect
                    // and initselectT read back as select-all. Selecting neither leaves it empty,
                    // and none of the "dbs" branches there then selects anything.
                    if (waterstatus.contains("1") && waterstatus.contains("2")) {
                        waterstatus = "0";//国考和省考都选中时视为全选
                    }
                } else {
                    // For other types the filter is the selected LB labels joined by commas, for
                    // example "A,B". initselectT matches it back with contains, so a label that is
                    // a substring of another selected label is also reselected.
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

                // Old markers are removed before the new request so the map does not show stale
                // stations while getwaterShengData reloads.
                for (int i = 0; i < allmarkers.size(); i++) {
                    allmarkers.get(i).destroy();
                }
                getwaterShengData();
            }
        });
        // A missing sz legend throws inside the try and is ignored, so the previous legend adapter
        // stays.
        try {
            WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), waterShengBeanT.getData().getSz());
            lv_water_legend.setAdapter(waterLegendAdapter);
        } catch (Exception e) {

        }
        // The province outline is redrawn only when isshowsheng is false; otherwise only the
        // markers are replaced.
        if (!isshowsheng) {
            aMap.clear();
            drawShengArea();
        } else {
            for (int i = 0; i < allmarkers.size(); i++) {
                allmarkers.get(i).destroy();
            }
        }
        tv_show_num.setText("" + waterShengBeanT.getData().getTopDate());

        markerOptions = new ArrayList();
        for (int i = 0; i < waterShengBeanT.getData().getMapData().size(); i++) {
            // Entries need a CODE to get a marker. Their coordinates are parsed without an
            // emptiness check, so an empty value throws.
            if (!TextUtils.isEmpty(waterShengBeanT.getData().getMapData().get(i).getCODE())) {
                MarkerOptions waterTownOptions1 = new MarkerOptions();
                waterTownOptions1.position(new LatLng(Double.parseDouble(waterShengBeanT.getData().getMapData().get(i).getLATITUDE()), Double.parseDouble(waterShengBeanT.getData().getMapData().get(i).getLONGITUDE())))
                        .zIndex(1f)
                        .title("watershengT")
                        .snippet(waterShengBeanT.getData().getMapData().get(i).getCODE() + ":" + waterShengBeanT.getData().getMapData().get(i).getNAME() + ":" + waterShengBeanT.getData().getMapData().get(i).getLATITUDE() + ":" + waterShengBeanT.getData().getMapData().get(i).getLONGITUDE())
                        .icon(BitmapDescriptorFactory.fromView(getGDYView( waterShengBeanT.getData().getMapData().get(i).getNAME(), waterShengBeanT.getData().getMapData().get(i).getSTATIONCOUNT())))
                        .setFlat(true);
                markerOptions.add(waterTownOptions1);
            }
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }


    /**
     * Province view from waterShengBean. The legend is built only for "wsc" (ZX/LX) and "pwk"
     * (DB/BDB/WJC); any other type gets an empty legend.
     */
    private void initWaterShengData() {
        List<WaterMapBean.DataBean.SzBean> list = new ArrayList<>();
        if (watertype.equals("wsc")) {
            WaterMapBean.DataBean.SzBean szBean1 = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getZX(), "在线");
            WaterMapBean.DataBean.SzBean szBean2 = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getLX(), "离线");
            list.add(szBean1);
            list.add(szBean2);
        } else if (watertype.equals("pwk")) {
            WaterMapBean.DataBean.SzBean szBean1 = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getDB(), "达标");
            WaterMapBean.DataBean.SzBean szBean2 = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getBDB(), "未达标");
            WaterMapBean.DataBean.SzBean szBean3 = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getWJC(), "未监测");
            list.add(szBean1);
            list.add(szBean2);
            list.add(szBean3);
        }
        WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), list);
        lv_water_legend.setAdapter(waterLegendAdapter);
        if (!isshowsheng) {
            aMap.clear();
            drawShengArea();
        } else {
            for (int i = 0; i < allmarkers.size(); i++) {
                allmarkers.get(i).destroy();
            }
        }
        tv_show_num.setText("" + waterShengBean.getData().getTopDate());

        markerOptions = new ArrayList();
        for (int i = 0; i < waterShengBean.getData().getCityMap().size(); i++) {
            // Cities without a CODE are skipped. The snippet carries CODE:NAME:LATITUDE:LONGITUDE
            // for later lookup.
            if (!TextUtils.isEmpty(waterShengBean.getData().getCityMap().get(i).getCODE())) {
                MarkerOptions waterTownOptions1 = new MarkerOptions();
                waterTownOptions1.position(new LatLng(Double.parseDouble(waterShengBean.getData().getCityMap().get(i).getLATITUDE()), Double.parseDouble(waterShengBean.getData().getCityMap().get(i).getLONGITUDE())))
                        .zIndex(1f)
                        .title("watersheng")
                        .snippet(waterShengBean.getData().getCityMap().get(i).getCODE() + ":" + waterShengBean.getData().getCityMap().get(i).getNAME() + ":" + waterShengBean.getData().getCityMap().get(i).getLATITUDE() + ":" + waterShengBean.getData().getCityMap().get(i).getLONGITUDE())
                        .icon(BitmapDescriptorFactory.fromView(getGDYView(waterShengBean.getData().getCityMap().get(i).getNAME(), waterShengBean.getData().getCityMap().get(i).getSTATIONCOUNT())))
                        .setFlat(true);
                markerOptions.add(waterTownOptions1);
            }
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Same selection rules as initselectT, applied to dbsMapBean's station types.
     */
    private void initselect() {

        if (watertype.equals("dbs")) {
            if (waterstatus.equals("0")) {
                for (int i = 0; i < dbsMapBean.getData().getStation_type().size(); i++) {
                    dbsMapBean.getData().getStation_type().get(i).setIsselect(true);
                }
            } else if (waterstatus.equals("1")) {
                for (int i = 0; i < dbsMapBean.getData().getStation_type().size(); i++) {
                    if (dbsMapBean.getData().getStation_type().get(i).getLB().contains("国")) {
                        dbsMapBean.getData().getStation_type().get(i).setIsselect(true);
                    }
                }
            } else if (waterstatus.equals("2")) {
                for (int i = 0; i < dbsMapBean.getData().getStation_type().size(); i++) {
                    if (dbsMapBean.getData().getStation_type().get(i).getLB().contains("省")) {
                        dbsMapBean.getData().getStation_type().get(i).setIsselect(true);
                    }
                }
            }
        } else if (watertype.equals("auto") || watertype.equals("yys")) {
            for (int i = 0; i < dbsMapBean.getData().getStation_type().size(); i++) {
                if (waterstatus.contains(dbsMapBean.getData().getStation_type().get(i).getLB())) {
                    dbsMapBean.getData().getStation_type().get(i).setIsselect(true);
                }
            }
        }
    }

}
