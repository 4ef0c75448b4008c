package com.xh.stpt.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.xh.stpt.R;
import com.xh.stpt.adapter.AirMapSwichAdapter;
import com.xh.stpt.adapter.WaterTypeAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.GDYMapBean;
import com.xh.stpt.base.net.netbean.GDYStationMapBean;
import com.xh.stpt.base.net.netbean.MapShengBean;
import com.xh.stpt.base.net.netbean.WaterMapBean;
import java.util.ArrayList;
import java.util.List;

public class MapFragment extends BaseFragment implements View.OnClickListener {
    LinearLayout ll_search,
            ll_stationnameshow, ll_citystation_type, ll_water_type, ll_water_legend, ll_air, ll_gsk
            , ll_shonum, ll_tu, ll_waternameshow, ll_gdy, map_tuli
            , linearLayout_switch_model;
    ImageView iv_water_type,
            iv_map_tuli, iv_tishi, iv_back, iv_ss, iv_shuaxin;
    ImageView tv_gdylegen, tv_waterlegen;
    TextView tv_water_type,
            tv_titilebar_title, tv_show_title, tv_show_num, tv_cityselect, tv_unit_t;
    MapShengBean mapShengBean;
    private AMap aMap;
    View v_lt, v_zl;
    TextView tv_lt, tv_zl;
    EditText et_search;
    AirMapSwichAdapter airMapSwichAdapter;
    ArrayList<MarkerOptions> markerOptions;

    ListView mlv_gdy_type;//废气排污类型

    private void initGdyTL() {
        // Rebuilt from scratch on each call, so repeated calls never duplicate legend rows and
        // every row starts selected.
        allshow.clear();
        int a = 0;
        int b = 0;
        int c = 0;
        // Counts stations per ICON_TYPE: 0 means both water and air, 1 air only, 2 water only. Any
        // other value is counted nowhere, so the three counts can sum to less than the station
        // list.
        for (int i = 0; i < gdyStationMapBean.getData().getStations().size(); i++) {
            if (gdyStationMapBean.getData().getStations().get(i).getICON_TYPE() == 0) {
                c = c + 1;
            }
            if (gdyStationMapBean.getData().getStations().get(i).getICON_TYPE() == 1) {
                a = a + 1;
            }
            if (gdyStationMapBean.getData().getStations().get(i).getICON_TYPE() == 2) {
                b = b + 1;
            }
        }
        WaterMapBean.DataBean.StationTypeBean a1 = new WaterMapBean.DataBean.StationTypeBean();
        a1.setIsselect(true);
        a1.setLB("纯涉气");
        a1.setLBCOUNT(a);

        WaterMapBean.DataBean.StationTypeBean b1 = new WaterMapBean.DataBean.StationTypeBean();
        b1.setIsselect(true);
        b1.setLB("纯涉水");
        b1.setLBCOUNT(b);

        WaterMapBean.DataBean.StationTypeBean c1 = new WaterMapBean.DataBean.StationTypeBean();
        c1.setIsselect(true);
        c1.setLB("涉水气");
        c1.setLBCOUNT(c);
        // The list order is water-only, air-only, then both, while the counters map ICON_TYPE 2, 1
        // and 0 to those rows; keep the pairing if either side changes, or the legend shows wrong
        // counts.
        allshow.add(b1);
        allshow.add(a1);
        allshow.add(c1);
        final WaterTypeAdapter wsadapter = new WaterTypeAdapter(getContext(), allshow);
        mlv_gdy_type.setAdapter(wsadapter);
        mlv_gdy_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                allshow.get(position).setIsselect(!allshow.get(position).isIsselect());
                wsadapter.notifyDataSetChanged();
                // Rebuilds the type filter from every selected row in list order, comma-joined.
                // With only the water-only and both rows selected, the result is "01,03".
                stationtype = "";
                for (int i = 0; i < allshow.size(); i++) {
                    if (allshow.get(i).isIsselect()) {
                        // The first match sets the value and later matches append with a leading
                        // comma, so the string never starts with a separator.
                        if (TextUtils.isEmpty(stationtype)) {
                            switch (allshow.get(i).getLB()) {
                                case "纯涉水":
                                    stationtype = "01";
                                    break;
                                case "纯涉气":
                                    stationtype = "02";
                                    break;
                                case "涉水气":
                                    stationtype = "03";
                                    break;
                            }
                        } else {
                            switch (allshow.get(i).getLB()) {
                                case "纯涉水":
                                    stationtype = stationtype + ",01";
                                    break;
                                case "纯涉气":
                                    stationtype = stationtype + ",02";
                                    break;
                                case "涉水气":
                                    stationtype = stationtype + ",03";
                                    break;
                            }
                        }
                    }
                }
                // When every row is deselected, no query is sent; the map is cleared back to the
                // city outline, which leaves no station markers visible.
                if (TextUtils.isEmpty(stationtype)) {
                    aMap.clear();
                    drawShiArea(clickname);
                } else {
                    // Reloads stations for the last clicked region using the new type filter.
                    getGDYDetail(clickcode, clickname);
                }
            }
        });
    }

    /**
     * Draws one marker per station, on a map cleared of everything except the city outline for the
     * given name.
     */
    private void initGDYStationMap(String name) {
        aMap.clear();
        drawShiArea(name);
        tv_show_title.setText(name + "在线监测企业数量");
        tv_show_num.setText(gdyStationMapBean.getData().getSumCount() + "");
        markerOptions = new ArrayList<>();
        ArrayList<ArrayList<String>> span = new ArrayList<>();
        for (int i = 0; i < gdyStationMapBean.getData().getStations().size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            // Stations missing either coordinate are skipped silently, so the marker count can be
            // lower than the total shown above.
            if (TextUtils.isEmpty(gdyStationMapBean.getData().getStations().get(i).getLATITUDE()) || TextUtils.isEmpty(gdyStationMapBean.getData().getStations().get(i).getLONGITUDE())) {

            } else {
                // The snippet packs the detail URL and the station name as "url:name"; code
                // reading the snippet back must split on the first colon only if the URL itself
                // can contain colons.
                markerOption.position(new LatLng(Double.parseDouble(gdyStationMapBean.getData().getStations().get(i).getLATITUDE()), Double.parseDouble(gdyStationMapBean.getData().getStations().get(i).getLONGITUDE()))).zIndex(1).title("gdystation")
                        .snippet(gdyStationMapBean.getData().getStations().get(i).getDETAILURL() + ":" + gdyStationMapBean.getData().getStations().get(i).getPS_NAME()).
                        icon(BitmapDescriptorFactory.fromView(getGDYStationView(gdyStationMapBean.getData().getStations().get(i).getICON_TYPE(), gdyStationMapBean.getData().getStations().get(i).getONLINE()))).setFlat(true);
                markerOptions.add(markerOption);
            }
        }
        // The returned markers are kept so a later redraw can destroy exactly these markers
        // without clearing the whole map.
        allmarkers = aMap.addMarkers(markerOptions, false);

    }

    /**
     * By default all three station types are requested; the item click handler overwrites this
     * value.
     */
    String stationtype = "01,02,03", clickname, clickcode;
    List<WaterMapBean.DataBean.StationTypeBean> allshow = new ArrayList<>();

    GDYStationMapBean gdyStationMapBean;

    /**
     * Switches the map to water mode and picks the sub-type from Config.jumpindex; any index
     * outside 0 to 4 leaves the surface-water defaults set above but loads no data.
     */
    public void gowater(int allnum) {

        // Reset first so the jump request is used only once.
        Config.isjumpwater = 0;
        bigtype = "water";
        initT();
        ll_water_type.setVisibility(View.VISIBLE);
        iv_tishi.setVisibility(View.GONE);
        ll_citystation_type.setVisibility(View.GONE);
        ll_search.setVisibility(View.GONE);
        iv_water_type.setVisibility(View.VISIBLE);
        et_search.setText("");
        tv_lt.setTextSize(1, 16);
        v_lt.setVisibility(View.VISIBLE);
        iv_ss.setVisibility(View.VISIBLE);
        iv_shuaxin.setVisibility(View.VISIBLE);
        ll_stationnameshow.setVisibility(View.GONE);
        ll_tu.setVisibility(View.GONE);
        tv_gdylegen.setVisibility(View.GONE);
        ll_gdy.setVisibility(View.GONE);
        ll_gsk.setVisibility(View.VISIBLE);
        tv_waterlegen.setVisibility(View.GONE);
        ll_waternameshow.setVisibility(View.VISIBLE);
        ll_water_legend.setVisibility(View.VISIBLE);
        ll_air.setVisibility(View.GONE);
        iv_map_tuli.setVisibility(View.GONE);
        tv_cityselect.setVisibility(View.GONE);
        iv_back.setVisibility(View.GONE);
        linearLayout_switch_model.setVisibility(View.GONE);
        map_tuli.setVisibility(View.GONE);
        tv_titilebar_title.setText(Config.LoginProvince);
        tv_show_title.setText("时间");
        ll_shonum.setVisibility(View.VISIBLE);
        tv_unit_t.setVisibility(View.GONE);
        LatLng latLng = new LatLng(39.45, 116.52);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, sfzoom, 0, 0)));
        // Defaults are set before the switch so an unmatched index still leaves a consistent type
        // and status.
        watertype = "dbs";
        waterstatus = "0";
        switch (Config.jumpindex) {
            case 0:
                watertype = "dbs";
                waterstatus = "0";
                tv_water_type.setText("地表水断面");
                ll_gsk.setVisibility(View.VISIBLE);
                ll_waternameshow.setVisibility(View.VISIBLE);
                // watersdtj of 0 selects province-level statistics, so the per-station name panel
                // is hidden and province data is loaded instead.
                if (watersdtj == 0) {
                    ll_waternameshow.setVisibility(View.GONE);
                    getwaterShengData();
                } else {
                    getWaterData("", "");
                }
                break;
            case 1:
                tv_water_type.setText("水质自动站");
                watertype = "auto";
                waterstatus = "国控,省控";
                ll_gsk.setVisibility(View.VISIBLE);
                ll_waternameshow.setVisibility(View.VISIBLE);
                if (watersdtj == 0) {
                    ll_waternameshow.setVisibility(View.GONE);
                    getwaterShengData();
                } else {
                    getWaterData("", "");
                }
                break;
            case 2:
                tv_water_type.setText("饮用水");
                watertype = "yys";
                waterstatus = "市级,县级市";
                ll_gsk.setVisibility(View.VISIBLE);
                ll_waternameshow.setVisibility(View.VISIBLE);
                if (watersdtj == 0) {
                    ll_waternameshow.setVisibility(View.GONE);
                    getwaterShengData();
                } else {
                    getWaterData("", "");
                }
                break;
            case 3:
                tv_water_type.setText("排污口");
                watertype = "pwk";
                // Outfalls and treatment plants have no national or provincial level, so that
                // filter is hidden and data is loaded through the city-level query.
                ll_gsk.setVisibility(View.GONE);
                if (watersdtj == 0) {
                    ll_waternameshow.setVisibility(View.GONE);
                    getwaterShengData();
                } else {
                    getWaterShiData("", "");
                }
                break;
            case 4:
                tv_water_type.setText("污水厂");
                watertype = "wsc";
                ll_gsk.setVisibility(View.GONE);
                if (watersdtj == 0) {
                    ll_waternameshow.setVisibility(View.GONE);
                    getwaterShengData();
                } else {
                    getWaterShiData("", "");
                }
                break;
        }
    }

    /**
     * Does nothing when already in air mode, so repeated taps do not reset the chosen air
     * indicator or reload data.
     */
    public void goair() {
        //空气
        if (bigtype.equals("air")) {
        } else {
            bigtype = "air";
            initT();
            iv_map_tuli.setImageResource(R.mipmap.tl_aqi_1);
            ll_search.setVisibility(View.GONE);
            et_search.setText("");
            tv_zl.setTextSize(1, 16);
            ll_stationnameshow.setVisibility(View.GONE);
            v_zl.setVisibility(View.VISIBLE);
            tv_gdylegen.setVisibility(View.GONE);
            ll_gdy.setVisibility(View.GONE);
            ll_air.setVisibility(View.VISIBLE);
            ll_tu.setVisibility(View.GONE);
            iv_map_tuli.setVisibility(View.GONE);
            linearLayout_switch_model.setVisibility(View.VISIBLE);
            map_tuli.setVisibility(View.VISIBLE);
            iv_water_type.setVisibility(View.GONE);
            ll_shonum.setVisibility(View.VISIBLE);
            tv_unit_t.setVisibility(View.GONE);
            iv_ss.setVisibility(View.VISIBLE);
            iv_shuaxin.setVisibility(View.VISIBLE);
            tv_show_title.setText("时间");
            iv_back.setVisibility(View.GONE);
            tv_waterlegen.setVisibility(View.GONE);
            ll_waternameshow.setVisibility(View.GONE);
            ll_water_legend.setVisibility(View.GONE);
            tv_cityselect.setText("城市");
            ll_gsk.setVisibility(View.GONE);
            tv_titilebar_title.setText(Config.LoginProvince);
            // Resets the indicator to AQI, keeping the field and the adapter selection in step.
            airtype = "AQI";
            airMapSwichAdapter.setSelect("AQI");
            LatLng latLng = new LatLng(39.45, 116.52);
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, sfzoom, 0, 0)));
            initMapAirData();
        }

    }

    public void goTu() {
        showtu();
    }

    public void goGDY() {
        showgdy();
    }

    GDYMapBean gdyMapBean;
    boolean isshowsheng = false;

    /**
     * The first draw clears the map and draws the province outline. Later draws only destroy the
     * earlier region markers, so the outline is kept and not drawn twice.
     */
    private void initGDYMap() {
        if (!isshowsheng) {
            aMap.clear();
            drawShengArea();
        } else {
            // Relies on allmarkers holding the markers from the previous draw; it starts empty, so
            // the loop is a no-op before any draw.
            for (int i = 0; i < allmarkers.size(); i++) {
                allmarkers.get(i).destroy();
            }
        }

        tv_show_num.setText(gdyMapBean.getData().getSumCount() + "");
        markerOptions = new ArrayList<>();
        for (int i = 0; i < gdyMapBean.getData().getStations().size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            // Unlike the station map, coordinates are parsed with no empty check, so an empty
            // latitude or longitude makes parseDouble throw.
            markerOption.position(new LatLng(Double.parseDouble(gdyMapBean.getData().getStations().get(i).getLATITUDE()), Double.parseDouble(gdyMapBean.getData().getStations().get(i).getLONGITUDE()))).zIndex(1).title("gdy")
                    .snippet(gdyMapBean.getData().getStations().get(i).getREGIONCODE() + ":" + gdyMapBean.getData().getStations().get(i).getREGIONNAME() + ":" + gdyMapBean.getData().getStations().get(i).getLATITUDE() + ":" + gdyMapBean.getData().getStations().get(i).getLONGITUDE()).
                    icon(BitmapDescriptorFactory.fromView(getGDYView(gdyMapBean.getData().getStations().get(i).getREGIONNAME(), gdyMapBean.getData().getStations().get(i).getCNT() + ""))).setFlat(true);
            markerOptions.add(markerOption);
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Unlike goair, this always resets the air view and logs the visit. It fetches month data only
     * when no province data is cached yet, otherwise it redraws from the cache.
     */
    private void showair() {
        upMsg("地图-大气环境");
        bigtype = "air";
        initT();
        ll_water_type.setVisibility(View.GONE);
        iv_map_tuli.setImageResource(R.mipmap.tl_aqi_1);
        iv_tishi.setVisibility(View.GONE);
        ll_search.setVisibility(View.GONE);
        et_search.setText("");
        tv_zl.setTextSize(1, 16);
        ll_stationnameshow.setVisibility(View.GONE);
        v_zl.setVisibility(View.VISIBLE);
        tv_gdylegen.setVisibility(View.GONE);
        ll_gdy.setVisibility(View.GONE);
        ll_air.setVisibility(View.VISIBLE);
        ll_tu.setVisibility(View.GONE);
        iv_map_tuli.setVisibility(View.GONE);
        linearLayout_switch_model.setVisibility(View.VISIBLE);
        map_tuli.setVisibility(View.VISIBLE);
        ll_shonum.setVisibility(View.VISIBLE);
        tv_unit_t.setVisibility(View.GONE);
        iv_ss.setVisibility(View.VISIBLE);
        iv_shuaxin.setVisibility(View.VISIBLE);
        tv_show_title.setText("时间");
        iv_water_type.setVisibility(View.GONE);
        iv_back.setVisibility(View.GONE);
        tv_waterlegen.setVisibility(View.GONE);
        ll_waternameshow.setVisibility(View.GONE);
        ll_water_legend.setVisibility(View.GONE);
        tv_cityselect.setText("城市");
        ll_gsk.setVisibility(View.GONE);
        tv_titilebar_title.setText(Config.LoginProvince);
        airtype = "AQI";
        airMapSwichAdapter.setSelect("AQI");
        LatLng latLng = new LatLng(39.45, 116.52);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, sfzoom, 0, 0)));
        if (mapShengBean == null) {
            getMonthData();
        } else {
            initMapAirData();
        }
    }

    String bigtype = "";
    String airtype = "AQI";

    String watertype = "dbs";
    String waterstatus = "0";


    ArrayList<Marker> allmarkers = new ArrayList<>();
    /**
     * Zoom level shared by every mode switch, so the reset camera matches across modes.
     */
    float sfzoom = 7;//默认缩放级别

    /**
     * 0 shows province-level statistics, any other value shows station-level data.
     */
    int watersdtj = 1;//水的省市统计

    private void showwater() {
        upMsg("地图-水环境");
        bigtype = "water";
        initT();
        ll_water_type.setVisibility(View.VISIBLE);
        iv_tishi.setVisibility(View.GONE);
        ll_citystation_type.setVisibility(View.GONE);
        ll_search.setVisibility(View.GONE);
        iv_water_type.setVisibility(View.VISIBLE);
        et_search.setText("");
        tv_lt.setTextSize(1, 16);
        v_lt.setVisibility(View.VISIBLE);
        iv_ss.setVisibility(View.VISIBLE);
        iv_shuaxin.setVisibility(View.VISIBLE);
        ll_stationnameshow.setVisibility(View.GONE);
        ll_tu.setVisibility(View.GONE);
        tv_gdylegen.setVisibility(View.GONE);
        ll_gdy.setVisibility(View.GONE);
        tv_waterlegen.setVisibility(View.GONE);
        ll_waternameshow.setVisibility(View.VISIBLE);
        ll_water_legend.setVisibility(View.VISIBLE);
        ll_air.setVisibility(View.GONE);
        iv_map_tuli.setVisibility(View.GONE);
        tv_cityselect.setVisibility(View.GONE);
        iv_back.setVisibility(View.GONE);
        linearLayout_switch_model.setVisibility(View.GONE);
        map_tuli.setVisibility(View.GONE);
        tv_titilebar_title.setText(Config.LoginProvince);
        tv_show_title.setText("时间");
        ll_shonum.setVisibility(View.VISIBLE);
        tv_unit_t.setVisibility(View.GONE);
        LatLng latLng = new LatLng(39.45, 116.52);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, sfzoom, 0, 0)));
        watertype = "dbs";
        waterstatus = "0";
        tv_water_type.setText("地表水断面");
        // watertype was just set to "dbs", so this always takes the getWaterData branch.
        if (watertype.equals("wsc") || watertype.equals("pwk")) {
            getWaterShiData("", "");
        } else {
            getWaterData("", "");
        }
    }
}
