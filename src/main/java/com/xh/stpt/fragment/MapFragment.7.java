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
import com.xh.stpt.base.net.netbean.GDYMapBean;
import com.xh.stpt.base.net.netbean.GDYStationMapBean;
import com.xh.stpt.base.net.netbean.TuMapBean;
import com.xh.stpt.base.net.netbean.WaterMapBean;
import com.xh.stpt.base.util.LatLonUnit;
import com.xh.stpt.base.util.LogUtils;
import java.util.ArrayList;
import java.util.HashMap;

public class MapFragment extends BaseFragment implements View.OnClickListener {

    MapView map;
    private AMap aMap;

    WaterMapBean dbsMapBean;
    TuMapBean tuMapBean;
    GDYMapBean gdyMapBean;
    GDYStationMapBean gdyStationMapBean;
    LinearLayout ll_gsk;
    ListView lv_water_legend;
    ListView mlv_water_type;
    TextView tv_show_num;
    ArrayList<MarkerOptions> markerOptions;
    String watertype = "dbs";
    ArrayList<Marker> allmarkers = new ArrayList<>();
    String waterstatus = "0";

    String stationtype = "01,02,03";
    String clickcode;
    String clickname;
    boolean isshowsheng = false;

    private void initWaterMap() {
        initselect();
        // The adapter and the click handler share dbsMapBean's station type list, so replacing
        // dbsMapBean needs this method to run again to rebind both.
        final WaterTypeAdapter waterTypeAdapter = new WaterTypeAdapter(getContext(), dbsMapBean.getData().getStation_type());
        mlv_water_type.setAdapter(waterTypeAdapter);
        mlv_water_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggle the flag on the same list object the adapter was built from, so
                // notifyDataSetChanged shows the new state.
                if (dbsMapBean.getData().getStation_type().get(position).isIsselect()) {
                    dbsMapBean.getData().getStation_type().get(position).setIsselect(false);
                } else {
                    dbsMapBean.getData().getStation_type().get(position).setIsselect(true);
                }
                waterTypeAdapter.notifyDataSetChanged();
                // Rebuild the filter from scratch on every tap. In "dbs" mode it holds "1" for a
                // selected 国考 type and "2" for a selected 省考 type. If both are selected it
                // collapses to "0", which is also the field's initial value. If neither is
                // selected it stays "".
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
                    // Example: selecting both 国考 and 省考 gives "12", which becomes "0".
                    if (waterstatus.contains("1") && waterstatus.contains("2")) {
                        waterstatus = "0";
                    }
                } else {
                    // In other modes the selected LB labels are joined with commas, e.g. "A,B".
                    // With nothing selected the result is "".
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
                // Destroy the current markers before reloading. The new result replaces
                // allmarkers, and markers not destroyed here would stay on the map with nothing
                // referencing them.
                for (int j = 0; j < allmarkers.size(); j++) {
                    allmarkers.get(j).destroy();
                }
                // Reload with the last clicked region so the filter applies to the region
                // currently shown.
                getWaterData(clickcode,clickname);
            }
        });
        ll_gsk.setVisibility(View.VISIBLE);
        Log.e("getdata",new Gson().toJson(dbsMapBean.getData().getSz()));
        WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), dbsMapBean.getData().getSz());
        lv_water_legend.setAdapter(waterLegendAdapter);
        // aMap.clear() removes markers and drawn areas alike, so the province outline is redrawn
        // right after. This only happens when the province view is not active.
        if (!isshowsheng){
            aMap.clear();
            drawShengArea();
        }
        // A clicked region in province view is redrawn as a city area after clearing. Otherwise
        // only the markers are removed, so any drawn outline is kept.
        if (!TextUtils.isEmpty(clickname)){
            if (isshowsheng){
                aMap.clear();
                drawShiArea(clickname);
            }else {
                for (int j = 0; j < allmarkers.size(); j++) {
                    allmarkers.get(j).destroy();
                }
            }
        }else {
            for (int j = 0; j < allmarkers.size(); j++) {
                allmarkers.get(j).destroy();
            }
        }
        tv_show_num.setText(dbsMapBean.getData().getTopDate() + "");
        markerOptions = new ArrayList<>();
        for (int i = 0; i < dbsMapBean.getData().getMapData().size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            try {
                // Entries without a latitude get no marker. Any exception, such as an unparsable
                // coordinate or a failure building the icon view, drops only that one entry.
                if (!TextUtils.isEmpty(dbsMapBean.getData().getMapData().get(i).getWD())) {
                    markerOption.position(new LatLng(Double.parseDouble(dbsMapBean.getData().getMapData().get(i).getWD())
                            , Double.parseDouble(dbsMapBean.getData().getMapData().get(i).getJD())))
                            .zIndex(1.0f).title("water")
                            .snippet(dbsMapBean.getData().getMapData().get(i).getDMBM() + ":"+dbsMapBean.getData().getMapData().get(i).getSTATIONTYPE())
                            .icon(BitmapDescriptorFactory.fromView((getWaterView(dbsMapBean.getData().getMapData().get(i).getSZLBLEVEL(), dbsMapBean.getData().getMapData().get(i).getDMMC())))).setFlat(true);
                    markerOptions.add(markerOption);
                }
            } catch (Exception e) {

            }
        }
        // Keep the returned markers so the next refresh or filter change can destroy exactly
        // these.
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    private void getTuData() {
        HashMap<String, Object> params = new HashMap<>();
        addSubscription(apiStores.getMapdata(params), new ApiCallback<TuMapBean>() {
            @Override
            public void onSuccess(TuMapBean model) {
                // Any code other than Config.SUCCCODE is passed to jumptologin together with the
                // server message.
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

    int tuindex = 0;

    private void initTuMap() {
        // Outside province view the whole map is cleared and the province outline redrawn. In
        // province view only the previous markers are removed, so the drawn area stays.
        if (!isshowsheng){
            aMap.clear();
            drawShengArea();
        }else {
            for (int j = 0; j < allmarkers.size(); j++) {
                allmarkers.get(j).destroy();
            }
        }
        markerOptions = new ArrayList<>();
        // tuindex picks the layer, 0 to 4. Any other value adds no markers, but the previous ones
        // have still been cleared above.
        switch (tuindex) {
            case 0:
                for (int i = 0; i < tuMapBean.getData().getLandCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getLandCount().get(i).getLAT())
                            , Double.parseDouble(tuMapBean.getData().getLandCount().get(i).getLON())))
                            .zIndex(1.0f).title("tu").snippet(tuMapBean.getData().getLandCount().get(i).getNAME()).icon(BitmapDescriptorFactory
                            .fromView(getTu2View(1, tuMapBean.getData().getLandCount().get(i).getNAME(),
                                    tuMapBean.getData().getLandCount().get(i).getCOUNT()))).setFlat(true);
                    markerOptions.add(markerOption);
                }
                break;
            case 1:
                // entries come in pairs: the second one of each pair supplies the extra count
                for (int i = 0; i < tuMapBean.getData().getRuralSewageCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getRuralSewageCount().get(i).getLAT())
                            , Double.parseDouble(tuMapBean.getData().getRuralSewageCount().get(i).getLON())))
                            .zIndex(1.0f).title("tu").snippet("").icon(BitmapDescriptorFactory
                            .fromView(getTu1View(1, tuMapBean.getData().getRuralSewageCount().get(i).getNAME(),
                                    tuMapBean.getData().getRuralSewageCount().get(i).getCOUNT(),
                                    tuMapBean.getData().getRuralSewageCount().get(i+1).getCOUNT()))).setFlat(true);
                    markerOptions.add(markerOption);
                    // Together with the loop's own increment this advances by two, so each pair
                    // yields one marker. For example, with 6 entries, markers are built from
                    // indices 0, 2 and 4.
                    i+=1;
                }
                break;
            case 2:

                for (int i = 0; i < tuMapBean.getData().getBreedingFarmCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    // Breeding farm markers are placed by the center point looked up from the
                    // region name, not by LAT/LON fields.
                    markerOption.position(LatLonUnit.getCenterPoint((tuMapBean.getData().getBreedingFarmCount().get(i).getNAME())))
                            .zIndex(1.0f).title("tu").snippet(tuMapBean.getData().getBreedingFarmCount().get(i).getNAME()).icon(BitmapDescriptorFactory
                            .fromView(getTu2View(5, tuMapBean.getData().getBreedingFarmCount().get(i).getNAME(),
                                    tuMapBean.getData().getBreedingFarmCount().get(i).getCOUNT()))).setFlat(true);
                    markerOptions.add(markerOption);
                }
                break;
            case 3:
                for (int i = 0; i < tuMapBean.getData().getBlackWaterCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getBlackWaterCount().get(i).getLAT())
                            , Double.parseDouble(tuMapBean.getData().getBlackWaterCount().get(i).getLON())))
                            .zIndex(1.0f).title("tu").snippet("").icon(BitmapDescriptorFactory
                            .fromView(getTu1View(2, tuMapBean.getData().getBlackWaterCount().get(i).getCITYNAME(),
                                    tuMapBean.getData().getBlackWaterCount().get(i+1).getCOUNT(),tuMapBean.getData().getBlackWaterCount().get(i).getCOUNT()
                                    ))).setFlat(true);
                    markerOptions.add(markerOption);
                    // Skip the pair's second entry. Its count has already been used above.
                    i+=1;
                }
                break;
            case 4:
                for (int i = 0; i < tuMapBean.getData().getGroundWaterCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getGroundWaterCount().get(i).getLAT())
                            , Double.parseDouble(tuMapBean.getData().getGroundWaterCount().get(i).getLON())))
                            .zIndex(1.0f).title("tu").snippet(tuMapBean.getData().getGroundWaterCount().get(i).getNAME()).icon(BitmapDescriptorFactory
                            .fromView(getTu2View(3, tuMapBean.getData().getGroundWaterCount().get(i).getNAME(),
                                    tuMapBean.getData().getGroundWaterCount().get(i).getCOUNT()))).setFlat(true);
                    markerOptions.add(markerOption);
                }
                break;
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    private void getGDYData() {
        HashMap<String, Object> params = new HashMap<>();
        addSubscription(apiStores.getMapStationProvince(params), new ApiCallback<GDYMapBean>() {
            @Override
            public void onSuccess(GDYMapBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    gdyMapBean = model;
                    initGDYMap();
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

    private void getGDYDetail(final String regioncode, final String cityname) {
        // Remember the region so later reloads, such as a filter change, can query the same city
        // again.
        clickcode=regioncode;
        clickname=cityname;
        HashMap<String, Object> params = new HashMap<>();
        params.put("regionCode",regioncode);
        // stationtype is sent as a comma-separated list of codes. The default requests all three
        // types.
        params.put("stationtype",stationtype);
        addSubscription(apiStores.getMapStationCity(params), new ApiCallback<GDYStationMapBean>() {
            @Override
            public void onSuccess(GDYStationMapBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    gdyStationMapBean = model;
                    // initGdyTL runs only when the full default type set "01,02,03" was requested.
                    // Narrowed queries update only the station map.
                    if (stationtype.equals("01,02,03")){
                        initGdyTL();
                    }
                    initGDYStationMap(cityname);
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
