package com.xh.stpt.fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.xh.stpt.adapter.WaterLegendAdapter;
import com.xh.stpt.adapter.WaterTypeAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.TuMapBean;
import com.xh.stpt.base.net.netbean.WaterMapBean;
import com.xh.stpt.base.net.netbean.WaterShengBean;
import com.xh.stpt.base.util.LatLonUnit;
import com.xh.stpt.base.util.LogUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapShiFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Selects which TuMapBean list initTuMap draws. Values 0 to 4 are handled.
     */
    int tuindex = 0;

    MapView map;

    private AMap aMap;

    LinearLayout ll_gsk;


    ListView mlv_water_type;
    ListView lv_water_legend;

    String clickcode;
    String clickname;

    /**
     * Chooses the data set and how waterstatus is encoded. dbs uses the numeric codes "0", "1" and
     * "2", while auto and yys use comma-joined LB values.
     */
    String watertype = "dbs";


    WaterMapBean dbsMapBean;

    TuMapBean tuMapBean;

    WaterShengBean waterShengBean;


    /**
     * Holds the markers this fragment added. Each redraw destroys these before adding new ones.
     */
    ArrayList<Marker> allmarkers = new ArrayList<>();

    ArrayList<MarkerOptions> markerOptions;

    /**
     * "0" means all station types for dbs. It is rewritten on each type click.
     */
    String waterstatus = "0";

    boolean isshowsheng = false;
    TextView tv_show_num;


    private void initWaterShengData() {
        List<WaterMapBean.DataBean.SzBean> szBeans = new ArrayList<>();

        // A legend is built only for wsc and pwk. Any other watertype gets an empty legend while
        // the city markers are still drawn.
        if (watertype.equals("wsc")) {
            WaterMapBean.DataBean.SzBean zx = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getZX(), "在线");
            WaterMapBean.DataBean.SzBean lx = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getLX(), "离线");


            szBeans.add(zx);
            szBeans.add(lx);
        } else if (watertype.equals("pwk")) {
            WaterMapBean.DataBean.SzBean db = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getDB(), "达标");
            WaterMapBean.DataBean.SzBean bdb = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getBDB(), "未达标");
            WaterMapBean.DataBean.SzBean wj = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getWJC(), "未监测");
            szBeans.add(db);
            szBeans.add(bdb);
            szBeans.add(wj);
        }

        WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), szBeans);
        lv_water_legend.setAdapter(waterLegendAdapter);
        for (int i = 0; i < allmarkers.size(); i++) {
            allmarkers.get(i).destroy();
        }

        tv_show_num.setText("" + waterShengBean.getData().getTopDate());


        markerOptions = new ArrayList<>();
        for (int i = 0; i < waterShengBean.getData().getCityMap().size(); i++) {

            // Cities without a CODE get no marker, since the code is the first field of the
            // snippet.
            if(!TextUtils.isEmpty(waterShengBean.getData().getCityMap().get(i).getCODE())) {
                MarkerOptions markerOption = new MarkerOptions();
                // Coordinates are parsed with Double.parseDouble, so a non-numeric or missing
                // value throws here. Unlike the water map, this loop has no try/catch.
                markerOption.position(new LatLng(Double.parseDouble(waterShengBean.getData().getCityMap().get(i).getLATITUDE()), Double.parseDouble(waterShengBean.getData().getCityMap().get(i).getLONGITUDE())))
                        .zIndex(1)
                        .title("watersheng")
                        .snippet(waterShengBean.getData().getCityMap().get(i).getCODE() + ":" + waterShengBean.getData().getCityMap().get(i).getNAME() + ":" + waterShengBean.getData().getCityMap().get(i).getLATITUDE() + ":" + waterShengBean.getData().getCityMap().get(i).getLONGITUDE())
                        .icon(BitmapDescriptorFactory
                                .fromView(getGDYView(waterShengBean.getData().getCityMap().get(i).getNAME(), waterShengBean.getData().getCityMap().get(i).getSTATIONCOUNT())))
                        .setFlat(true);
                markerOptions.add(markerOption);
            }
        }
        // The marker list is replaced with what addMarkers returns, so later destroy loops only
        // reach markers added in this call.
        allmarkers = aMap.addMarkers(markerOptions, false);


    }


    /**
     * Selection is only ever switched on here, never off, so flags set earlier stay set. For dbs,
     * "0" selects every type, "1" those whose LB contains 国 and "2" those containing 省. An empty
     * status, or any other value, selects nothing.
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
                // For auto and yys, waterstatus holds the selected LB values joined by commas.
                // This is a substring test, so an LB that is part of another selected LB also
                // matches.
                if (waterstatus.contains(dbsMapBean.getData().getStation_type().get(i).getLB())) {
                    dbsMapBean.getData().getStation_type().get(i).setIsselect(true);
                }
            }
        }
    }

    /**
     * Selection flags are applied before the adapter is built, so the list first shows the state
     * derived from waterstatus.
     */
    private void initWaterMap() {

        initselect();

        final WaterTypeAdapter waterTypeAdapter = new WaterTypeAdapter(getContext(), dbsMapBean.getData().getStation_type());
        mlv_water_type.setAdapter(waterTypeAdapter);
        mlv_water_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Tapping an item toggles its flag, then the status string is rebuilt from all the
                // flags.
                if (dbsMapBean.getData().getStation_type().get(i).isIsselect()) {
                    dbsMapBean.getData().getStation_type().get(i).setIsselect(false);
                } else {
                    dbsMapBean.getData().getStation_type().get(i).setIsselect(true);
                }
                waterTypeAdapter.notifyDataSetChanged();


                // waterstatus is rebuilt from scratch on every click, using the current selection
                // flags.
                waterstatus = "";
                if (watertype.equals("dbs")) {


                    for (int j = 0; j < dbsMapBean.getData().getStation_type().size(); j++) {
                        if (dbsMapBean.getData().getStation_type().get(j).isIsselect()) {

                            LogUtils.log(dbsMapBean.getData().getStation_type().get(j).getLB() + "=====++++");

                            if (dbsMapBean.getData().getStation_type().get(j).getLB().contains("国考")) {
                                waterstatus += "1";
                            }
                            if (dbsMapBean.getData().getStation_type().get(j).getLB().contains("省考")) {
                                waterstatus += "2";
                            }


                        }
                    }
                    // Selecting both 国考 and 省考 collapses to "0", the all-types code. With neither
                    // selected the status stays "", which initselect treats as nothing selected.
                    if (waterstatus.contains("1")&&waterstatus.contains("2")){
                        waterstatus="0";
                    }
                } else {


                    for (int j = 0; j < dbsMapBean.getData().getStation_type().size(); j++) {
                        if (dbsMapBean.getData().getStation_type().get(j).isIsselect()) {

                            if (TextUtils.isEmpty(waterstatus)) {
                                waterstatus = dbsMapBean.getData().getStation_type().get(j).getLB();
                            } else {
                                waterstatus += "," + dbsMapBean.getData().getStation_type().get(j).getLB();
                            }

                        }
                    }

                }

                // Markers are removed before the reload so the old set does not remain while
                // getWaterData fetches the new one.
                for (int j = 0; j < allmarkers.size(); j++) {
                    allmarkers.get(j).destroy();
                }
                getWaterData(clickcode, clickname);

            }
        });


        ll_gsk.setVisibility(View.VISIBLE);
        Log.e("getdata", new Gson().toJson(dbsMapBean.getData().getSz()));
        WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), dbsMapBean.getData().getSz());
        lv_water_legend.setAdapter(waterLegendAdapter);
        if (!TextUtils.isEmpty(clickname)) {
            // With a city name and the province view on, the whole map is cleared and the city
            // area redrawn. Otherwise only this fragment's markers are removed, leaving other
            // overlays in place.
            if (isshowsheng) {
                aMap.clear();
                drawShiArea(clickname);
            } else {
                for (int i = 0; i < allmarkers.size(); i++) {
                    allmarkers.get(i).destroy();
                }
            }
        } else {
            for (int i = 0; i < allmarkers.size(); i++) {
                allmarkers.get(i).destroy();
            }
        }
        tv_show_num.setText("" + dbsMapBean.getData().getTopDate());

        markerOptions = new ArrayList<>();
        for (int i = 0; i < dbsMapBean.getData().getMapData().size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            // Any entry whose coordinates fail to parse is skipped silently, so one bad row cannot
            // stop the rest from being drawn. Entries with an empty WD are skipped without being
            // parsed.
            try {
                if (!TextUtils.isEmpty(dbsMapBean.getData().getMapData().get(i).getWD())) {
                    markerOption.position(new LatLng(Double.parseDouble(dbsMapBean.getData().getMapData().get(i).getWD()), Double.parseDouble(dbsMapBean.getData().getMapData().get(i).getJD())))
                            .zIndex(1)
                            .title("water")
                            .snippet(dbsMapBean.getData().getMapData().get(i).getDMBM() + ":" + dbsMapBean.getData().getMapData().get(i).getSTATIONTYPE())
                            .icon(BitmapDescriptorFactory
                                    .fromView(getWaterView(dbsMapBean.getData().getMapData().get(i).getSZLBLEVEL(), dbsMapBean.getData().getMapData().get(i).getDMMC())))
                            .setFlat(true);
                    markerOptions.add(markerOption);
                }
            } catch (Exception e) {

            }
        }

        allmarkers = aMap.addMarkers(markerOptions, false);


    }






    private void getTuData() {

        HashMap<String, Object> params = new HashMap<>();

        addSubscription(apiStores.getMapdata(params), new ApiCallback<TuMapBean>() {
            @Override
            public void onSuccess(TuMapBean model) {
                // Any code other than Config.SUCCCODE goes to jumptologin with the server message,
                // and the map is left unchanged.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    tuMapBean = model;
                    initTuMap();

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

    private void initTuMap() {
        // Old markers are destroyed first because addMarkers below replaces the list. Without this
        // they would stay on the map with no reference left to remove them.
        for (int i = 0; i < allmarkers.size(); i++) {
            allmarkers.get(i).destroy();
        }
        markerOptions = new ArrayList<>();

        // Cases run 0, 1, 3, 4, 2. Any other tuindex adds no markers, and since the old markers
        // are already destroyed, the map is left empty.
        switch (tuindex) {
            case 0:
                for (int i = 0; i < tuMapBean.getData().getLandCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getLandCount().get(i).getLAT()), Double.parseDouble(tuMapBean.getData().getLandCount().get(i).getLON())))
                            .zIndex(1)
                            .title("tu")
                            .snippet(tuMapBean.getData().getLandCount().get(i).getNAME())
                            .icon(BitmapDescriptorFactory
                                    .fromView(getTu2View(1, tuMapBean.getData().getLandCount().get(i).getNAME(), tuMapBean.getData().getLandCount().get(i).getCOUNT())))
                            .setFlat(true);
                    markerOptions.add(markerOption);
                }
                break;
            case 1:

                // entries come in pairs: each marker uses the current entry and the next one
                for (int i = 0; i < tuMapBean.getData().getRuralSewageCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getRuralSewageCount().get(i).getLAT()), Double.parseDouble(tuMapBean.getData().getRuralSewageCount().get(i).getLON())))
                            .zIndex(1)
                            .title("tu")
                            .snippet("")
                            .icon(BitmapDescriptorFactory
                                    .fromView(getTu1View(1, tuMapBean.getData().getRuralSewageCount().get(i).getNAME(), tuMapBean.getData().getRuralSewageCount().get(i).getCOUNT(), tuMapBean.getData().getRuralSewageCount().get(i + 1).getCOUNT())))
                            .setFlat(true);
                    markerOptions.add(markerOption);
                    // Skips the partner entry consumed above, so each pair yields one marker. The
                    // list must have an even length, or get(i + 1) on the last entry runs past the
                    // end.
                    i++;
                }

                break;
            case 3:
                // entries come in pairs: each marker uses the current entry and the next one
                for (int i = 0; i < tuMapBean.getData().getBlackWaterCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getBlackWaterCount().get(i).getLAT()), Double.parseDouble(tuMapBean.getData().getBlackWaterCount().get(i).getLON())))
                            .zIndex(1)
                            .title("tu")
                            .snippet("")
                            .icon(BitmapDescriptorFactory
                                    .fromView(getTu1View(2, tuMapBean.getData().getBlackWaterCount().get(i).getCITYNAME(), tuMapBean.getData().getBlackWaterCount().get(i + 1).getCOUNT(), tuMapBean.getData().getBlackWaterCount().get(i).getCOUNT())))
                            .setFlat(true);
                    markerOptions.add(markerOption);
                    // Partner entries are read in the opposite order from the other paired case:
                    // the next entry's count goes first and the current entry's count second.
                    // Swapping them swaps the two figures on the icon.
                    i++;
                }

                break;
            case 4:
                for (int i = 0; i < tuMapBean.getData().getGroundWaterCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getGroundWaterCount().get(i).getLAT()), Double.parseDouble(tuMapBean.getData().getGroundWaterCount().get(i).getLON())))
                            .zIndex(1)
                            .title("tu")
                            .snippet(tuMapBean.getData().getGroundWaterCount().get(i).getNAME())
                            .icon(BitmapDescriptorFactory
                                    .fromView(getTu2View(3, tuMapBean.getData().getGroundWaterCount().get(i).getNAME(), tuMapBean.getData().getGroundWaterCount().get(i).getCOUNT())))
                            .setFlat(true);
                    markerOptions.add(markerOption);
                }
                break;
            case 2:

                for (int i = 0; i < tuMapBean.getData().getBreedingFarmCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    // This case has no coordinates in the data. The position is looked up from the
                    // entry's NAME, so a name LatLonUnit does not know decides where the marker
                    // lands.
                    markerOption.position(LatLonUnit.getCenterPoint(tuMapBean.getData().getBreedingFarmCount().get(i).getNAME()))
                            .zIndex(1)
                            .title("tu")
                            .snippet(tuMapBean.getData().getBreedingFarmCount().get(i).getNAME())
                            .icon(BitmapDescriptorFactory
                                    .fromView(getTu2View(5, tuMapBean.getData().getBreedingFarmCount().get(i).getNAME(), tuMapBean.getData().getBreedingFarmCount().get(i).getCOUNT())))
                            .setFlat(true);
                    markerOptions.add(markerOption);
                }
                break;

        }

        allmarkers = aMap.addMarkers(markerOptions, false);
    }
}
