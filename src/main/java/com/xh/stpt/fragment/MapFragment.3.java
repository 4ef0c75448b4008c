package com.xh.stpt.fragment;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.xh.stpt.R;
import com.xh.stpt.adapter.DropDownAdapter;
import com.xh.stpt.adapter.StationTypeSelectAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.MapCityBean;
import com.xh.stpt.base.net.netbean.MapShengBean;
import com.xh.stpt.base.net.netbean.TypeSelectBean;
import com.xh.stpt.base.util.AppUtil;
import java.util.ArrayList;
import java.util.List;

    /**
     * 地图界面
     */
public class MapFragment extends BaseFragment implements View.OnClickListener {

    private AMap aMap;
    String clickcitycode;

    TextView tv_titilebar_title;
    TextView tv_cityselect;
    TextView tv_water_type;
    TextView tv_show_num;
    LinearLayout ll_gsk;
    LinearLayout ll_waternameshow;
    ImageView iv_back;
    ListView lv_citystation;

    MapCityBean mapCityBean;
    MapShengBean mapShengBean;

    String airtype = "AQI";
    /**
     * This is the zoom used whenever a water type resets the camera.
     */
    float sfzoom = 7.0F;

    private PopupWindow popwaterselect;

    private PopupWindow popstationtype;
    ArrayList<TypeSelectBean> stationtypes = new ArrayList<>();

    String watertype = "dbs";

    /**
     * Holds the markers added by the last refresh. They are destroyed individually when the map is
     * not fully cleared.
     */
    ArrayList<Marker> allmarkers = new ArrayList<>();
    String waterstatus = "0";
    int watersdtj = 1;

    boolean isshowsheng = false;

    private void showwaterpop(View view) {

        // The popup and its list are built only once. Later calls reuse them and only reposition.
        if (popwaterselect == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mPopView = mLayoutInflater.inflate(R.layout.pop_cityselect, null);
            final ListView lv_cityselect = (ListView) mPopView.findViewById(R.id.lv_cityselect);

            final List<String> type2 = new ArrayList<>();
            type2.add("地表水断面");
            type2.add("水质自动站");
            type2.add("饮用水");
            type2.add("排污口");
            lv_cityselect.setAdapter(new DropDownAdapter(getContext(), type2));
            lv_cityselect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    tv_water_type.setText(type2.get(i));

                    // 相机中心经纬度
                    LatLng latLng = new LatLng(39.4500, 116.5200);

                    // Each water type sets watertype, which the data calls read. Cases 0–2 also
                    // set waterstatus. Cases 3 and 4 leave the previous waterstatus in place and
                    // hide ll_gsk. The list only has four entries, so case 4 is never reached from
                    // it.
                    switch (i) {
                        case 0:
                            watertype = "dbs";
                            waterstatus = "0";

                            ll_gsk.setVisibility(View.VISIBLE);
                            ll_waternameshow.setVisibility(View.VISIBLE);
                            tv_titilebar_title.setText(Config.LoginProvince);
                            // Every choice recenters the camera on the fixed point at sfzoom, with
                            // no tilt or bearing, and hides the back button. This returns the user
                            // to the top level.
                            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                    latLng, sfzoom, 0, 0)));
                            iv_back.setVisibility(View.GONE);

                            // When watersdtj is 0, province-level data is loaded and the name row
                            // is hidden. Otherwise city-level data is loaded, with empty
                            // arguments.
                            if (watersdtj == 0) {
                                ll_waternameshow.setVisibility(View.GONE);
                                getwaterShengData();
                            } else {
                                getWaterData("", "");
                            }
                            break;
                        case 1:
                            watertype = "auto";
                            waterstatus = "国控,省控";

                            ll_gsk.setVisibility(View.VISIBLE);
                            ll_waternameshow.setVisibility(View.VISIBLE);
                            tv_titilebar_title.setText(Config.LoginProvince);
                            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                    latLng, sfzoom, 0, 0)));

                            iv_back.setVisibility(View.GONE);
                            if (watersdtj == 0) {
                                ll_waternameshow.setVisibility(View.GONE);
                                getwaterShengData();
                            } else {
                                getWaterData("", "");
                            }
                            break;

                        case 2:
                            watertype = "yys";
                            waterstatus = "市级,县级市";

                            ll_gsk.setVisibility(View.VISIBLE);
                            ll_waternameshow.setVisibility(View.VISIBLE);
                            tv_titilebar_title.setText(Config.LoginProvince);
                            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                    latLng, sfzoom, 0, 0)));

                            iv_back.setVisibility(View.GONE);
                            if (watersdtj == 0) {
                                ll_waternameshow.setVisibility(View.GONE);
                                getwaterShengData();
                            } else {
                                getWaterData("", "");
                            }
                            break;

                        case 3:
                            watertype = "pwk";

                            ll_gsk.setVisibility(View.GONE);
                            tv_titilebar_title.setText("地图");
                            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                    latLng, sfzoom, 0, 0)));
                            iv_back.setVisibility(View.GONE);
                            if (watersdtj == 0) {
                                ll_waternameshow.setVisibility(View.GONE);
                                getwaterShengData();
                            } else {
                                getWaterShiData("", "");
                            }
                            break;

                        case 4:
                            watertype = "wsc";
                            ll_gsk.setVisibility(View.GONE);
                            tv_titilebar_title.setText("地图");
                            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                    latLng, sfzoom, 0, 0)));
                            iv_back.setVisibility(View.GONE);
                            if (watersdtj == 0) {
                                ll_waternameshow.setVisibility(View.GONE);
                                getwaterShengData();
                            } else {
                                getWaterShiData("", "");
                            }
                            break;
                    }


                    popwaterselect.dismiss();

                }
            });
            popwaterselect = new PopupWindow(mPopView, AppUtil.dip2px(getActivity(), 120),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        popwaterselect.setFocusable(true);
        popwaterselect.setOutsideTouchable(true);
        // A background drawable is set so that outside touches dismiss the popup.
        popwaterselect.setBackgroundDrawable(new BitmapDrawable());
        popwaterselect.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });

        // The popup is placed just below the anchor view, using the anchor's window position plus
        // its height.
        int xpos[] = new int[2];
        view.getLocationInWindow(xpos);
        popwaterselect.showAtLocation(getActivity().getWindow()
                .getDecorView(), 0, xpos[0], xpos[1] + view.getHeight());

    }

    /**
     * This resets to the default selection, where 国控 and 省控 are on and 市控 and 园区 are off. Any
     * earlier choices are dropped.
     */
    private void initstationtype() {
        stationtypes.clear();
        stationtypes.add(new TypeSelectBean("国控", true, "01"));
        stationtypes.add(new TypeSelectBean("省控", true, "02"));
        stationtypes.add(new TypeSelectBean("市控", false, "03"));
        stationtypes.add(new TypeSelectBean("园区", false, "04"));

        final StationTypeSelectAdapter citySelectAdapter = new StationTypeSelectAdapter(getContext(), stationtypes);
        lv_citystation.setAdapter(citySelectAdapter);
        lv_citystation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                TypeSelectBean typeSelectBean = citySelectAdapter.getItem(i);

                // This toggles the tapped type in the shared stationtypes list. Both this list and
                // the popup adapter show the same objects, so a selection made in one is reflected
                // in the other.
                stationtypes.get(i).setIsselect(!typeSelectBean.isIsselect());

                String names = "";
                String types = "";
                // This builds comma-joined names and type codes of the selected entries, in list
                // order. For example, if 国控 and 省控 are selected, names is "国控,省控" and types is
                // "01,02".
                for (int j = 0; j < stationtypes.size(); j++) {
                    if (stationtypes.get(j).isIsselect()){
                        if (TextUtils.isEmpty(names)) {
                            names = stationtypes.get(j).getName();
                            types = stationtypes.get(j).getType();
                        } else {
                            names = names + "," + stationtypes.get(j).getName();
                            types = types + "," + stationtypes.get(j).getType();
                        }
                    }
                }

                // With nothing selected there is no request. The markers are destroyed and the map
                // is left empty.
                if (TextUtils.isEmpty(names)) {
                    citySelectAdapter.notifyDataSetChanged();
                    for (int j = 0; j < allmarkers.size(); j++) {
                        allmarkers.get(j).destroy();
                    }
                } else {
                    citySelectAdapter.notifyDataSetChanged();
                    getcitycode(clickcitycode, types);
                }

            }
        });
    }

    private void showstationtypepope(View view) {
        if (popstationtype == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mPopView = mLayoutInflater.inflate(R.layout.pop_cityselect, null);
            final ListView lv_cityselect = (ListView) mPopView.findViewById(R.id.lv_cityselect);

            final StationTypeSelectAdapter citySelectAdapter = new StationTypeSelectAdapter(getContext(), stationtypes);
            lv_cityselect.setAdapter(citySelectAdapter);
            lv_cityselect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    TypeSelectBean typeSelectBean = citySelectAdapter.getItem(i);

                    stationtypes.get(i).setIsselect(!typeSelectBean.isIsselect());

                    String names = "";
                    String types = "";
                    for (int j = 0; j < stationtypes.size(); j++) {
                        if (stationtypes.get(j).isIsselect()){
                            if (TextUtils.isEmpty(names)) {
                                names = stationtypes.get(j).getName();
                                types = stationtypes.get(j).getType();
                            } else {
                                names = names + "," + stationtypes.get(j).getName();
                                types = types + "," + stationtypes.get(j).getType();
                            }
                        }
                    }

                    // With nothing selected in the popup, the map is cleared and the city outline
                    // is redrawn from mapCityBean's first record. This requires that city data was
                    // already loaded.
                    if (TextUtils.isEmpty(names)) {
                        aMap.clear();
                        drawShiArea(mapCityBean.getData().getData().get(0).getCITYNAME());
                    } else {
                        tv_cityselect.setText(names);
                        citySelectAdapter.notifyDataSetChanged();
                        // Reloads stations for the last clicked city, using only the selected type
                        // codes.
                        getcitycode(clickcitycode, types);
                    }
                }
            });
            popstationtype = new PopupWindow(mPopView, AppUtil.dip2px(getActivity(), 80),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        popstationtype.setFocusable(true);
        popstationtype.setOutsideTouchable(true);
        popstationtype.setBackgroundDrawable(new BitmapDrawable());
        popstationtype.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });

        int xpos[] = new int[2];
        view.getLocationInWindow(xpos);
        popstationtype.showAtLocation(getActivity().getWindow()
                .getDecorView(), 0, xpos[0], xpos[1] + view.getHeight());
    }


    // 地图上所有的标记点
    ArrayList<MarkerOptions> markerOptions;

    private void initMapAirData() {

        // The first air record supplies the shown time. An empty air list throws here before
        // anything is drawn.
        tv_show_num.setText(mapShengBean.getData().getAir().get(0).getCOLLECTTIME());

        // When isshowsheng is false, the whole map is cleared and the province outline is redrawn.
        // When it is true, only the previous markers are destroyed, which keeps any drawn areas
        // and overlays.
        if (!isshowsheng) {
            aMap.clear();
            drawShengArea();
        } else {
            for (int j = 0; j < allmarkers.size(); j++) {
                allmarkers.get(j).destroy();
            }
        }

        markerOptions = new ArrayList<>();

        for (int i = 0; i < mapShengBean.getData().getAir().size(); i++) {
            MapShengBean.DataBean.AirBean airBean = mapShengBean.getData().getAir().get(i);
            MarkerOptions markerOption = new MarkerOptions();

            String airvalue = "0";

            switch (airtype) {

                case "AQI":
                    airvalue = airBean.getAQI();
                    break;
                case "PM2.5":
                    // If the matching _S field is non-empty, the reading is flagged. The label
                    // then shows "异" in place of the number, and it gets no zIndex from its value.
                    airvalue = TextUtils.isEmpty(airBean.getPM25_S()) ? airBean.getPM25() : "异";
                    break;
                case "PM10":
                    airvalue = TextUtils.isEmpty(airBean.getPM10_S()) ? airBean.getPM10() : "异";
                    break;
                case "SO2":
                    airvalue = TextUtils.isEmpty(airBean.getSO2_S()) ? airBean.getSO2() : "异";
                    break;
                case "NO2":
                    airvalue = TextUtils.isEmpty(airBean.getNO2_S()) ? airBean.getNO2() : "异";
                    break;
                case "O3":
                    airvalue = TextUtils.isEmpty(airBean.getO3_S()) ? airBean.getO3() : "异";
                    break;
                case "CO":
                    airvalue = TextUtils.isEmpty(airBean.getCO_S()) ? airBean.getCO() : "异";
                    break;
            }

            // If the value is missing or not a number, such as "异", the parse fails and asf stays
            // 0. The value is also used as the marker zIndex, so a higher reading draws above a
            // lower one. For example, AQI "150" draws over "80", and an abnormal reading sinks to
            // the bottom.
            float asf = 0;
            try {
                asf = Float.parseFloat(airvalue);
            } catch (Exception e) {

            }


            // Only these three city names get their name drawn on the marker. Every other city is
            // passed an empty name, so its icon shows the value and type only. These three also
            // get an info window offset of 20.
            if (airBean.getCITYNAME().contains("辛集") || airBean.getCITYNAME().contains("定州") || airBean.getCITYNAME().contains("雄安新区")) {
                // The snippet packs code, name, lat and lon joined by ":". Keep this field order
                // for whatever splits it later.
                markerOption.position(new LatLng(Double.parseDouble(airBean.getLAT()), Double.parseDouble(airBean.getLON()))).zIndex(asf)
                        .title(airBean.getCITYTYPE()).
                                snippet(airBean.getCITYCODE() + ":" + airBean.getCITYNAME() + ":" + airBean.getLAT() + ":" + airBean.getLON())
                        .setInfoWindowOffset(0, 20)
                        .icon(BitmapDescriptorFactory.fromView(getShengview(airvalue, airBean.getCITYNAME(), airBean.getCITYTYPE())))
                        .setFlat(true);
            } else {
                markerOption.position(new LatLng(Double.parseDouble(airBean.getLAT()), Double.parseDouble(airBean.getLON()))).zIndex(asf)
                        .title(airBean.getCITYTYPE()).
                                snippet(airBean.getCITYCODE() + ":" + airBean.getCITYNAME() + ":" + airBean.getLAT() + ":" + airBean.getLON())
                        .icon(BitmapDescriptorFactory.fromView(getShengview(airvalue, "", airBean.getCITYTYPE())))
                        .setFlat(true);
            }

            markerOptions.add(markerOption);
        }

        // The list returned here replaces allmarkers. It is the only handle later refreshes use to
        // destroy these markers without clearing the whole map.
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * This lays a half-transparent image from the asset new.jpg over the fixed bounds. It sits at
     * zIndex 0, below markers whose zIndex is their reading.
     */
    private void addpic(){
        LatLngBounds bounds = new LatLngBounds(new LatLng(37.358229,113.258911),
                new LatLng(38.934275,115.640659));
        aMap.addGroundOverlay(new GroundOverlayOptions()
                .transparency(0.5f)
                .zIndex(0).image(BitmapDescriptorFactory.fromAsset("new.jpg"))
                .positionFromBounds(bounds));
    }

    private void initCityMapAirData() {


        // The timestamp comes from the first record. An empty or missing list is swallowed here so
        // that markers can still be drawn.
        try {
            tv_show_num.setText(mapCityBean.getData().getData().get(0).getCOLLECTTIME());
        } catch (Exception e) {

        }

        // This is the reverse of initMapAirData. While isshowsheng is true, the city view clears
        // the map and redraws the city outline from the first record's CITYNAME. Otherwise it only
        // removes old markers. Either way, an empty data list throws at get(0).
        if (isshowsheng) {
            aMap.clear();
            drawShiArea(mapCityBean.getData().getData().get(0).getCITYNAME());
        } else {
            for (int j = 0; j < allmarkers.size(); j++) {
                allmarkers.get(j).destroy();
            }
        }


        markerOptions = new ArrayList<>();

        for (int i = 0; i < mapCityBean.getData().getData().size(); i++) {
            MapCityBean.DataBeanX.DataBean airBean = mapCityBean.getData().getData().get(i);
            MarkerOptions markerOption = new MarkerOptions();

            String airvalue = "0";
            // 是否带有异常标识
            boolean istwo = false;
            switch (airtype) {
                case "AQI":
                    airvalue = airBean.getAQI();
                    istwo = false;
                    break;
                case "PM2.5":
                    airvalue = airBean.getPM25();
                    // Unlike the province view, the city view keeps the raw value and passes a
                    // separate istwo flag to getCityview. The number stays visible and the flag is
                    // marked alongside it. For AQI the flag is always false.
                    istwo = TextUtils.isEmpty(airBean.getPM25_S()) ? false : true;
                    break;
                case "PM10":
                    airvalue = airBean.getPM10();
                    istwo = TextUtils.isEmpty(airBean.getPM10_S()) ? false : true;
                    break;
                case "SO2":
                    airvalue = airBean.getSO2();
                    istwo = TextUtils.isEmpty(airBean.getSO2_S()) ? false : true;
                    break;
                case "NO2":
                    airvalue = airBean.getNO2();
                    istwo = TextUtils.isEmpty(airBean.getNO2_S()) ? false : true;
                    break;
                case "O3":
                    airvalue = airBean.getO3();
                    istwo = TextUtils.isEmpty(airBean.getO3_S()) ? false : true;
                    break;
                case "CO":
                    airvalue = airBean.getCO();
                    istwo = TextUtils.isEmpty(airBean.getCO_S()) ? false : true;
                    break;
            }

            float asf = 0;
            try {
                asf = Float.parseFloat(airvalue);
            } catch (Exception e) {

            }


            // The snippet packs id, name and station type code joined by ":". Code that reads the
            // snippet back relies on this order and separator, so a name containing ":" would
            // shift the fields. The title "citystation" tells these markers apart from province
            // markers, whose title is CITYTYPE.
            markerOption.position(new LatLng(Double.parseDouble(airBean.getSTATIONLAT()), Double.parseDouble(airBean.getSTATIONLON()))).zIndex(asf)
                    .title("citystation").
                            snippet(airBean.getSTATIONID() + ":" + airBean.getSTATIONNAME() + ":" + airBean.getCODE_STATIONTYPE())
                    .icon(BitmapDescriptorFactory.fromView(getCityview(istwo, airvalue, airBean.getSTATIONNAME(), airBean.getCODE_STATIONTYPE())))
                    .setFlat(true);

            markerOptions.add(markerOption);
        }


        allmarkers = aMap.addMarkers(markerOptions, false);

    }
}
