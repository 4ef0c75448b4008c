package com.xh.stpt.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.xh.stpt.activity.StationDetailActivity;
import com.xh.stpt.activity.WaterDetailActivity;
import com.xh.stpt.activity.WebViewActivity;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.MapCityBean;
import com.xh.stpt.base.net.netbean.WaterMapBean;
import com.xh.stpt.base.net.netbean.WaterPointBean;
import com.xh.stpt.base.net.netbean.WaterShengBean;
import com.xh.stpt.base.net.netbean.WaterShengBeanT;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.view.ActionSheetDialog;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MapFragment extends BaseFragment implements View.OnClickListener {

    private AMap aMap;
    MapCityBean mapCityBean;
    WaterMapBean dbsMapBean;
    WaterPointBean waterPointBean;
    WaterShengBean waterShengBean;
    WaterShengBeanT waterShengBeanT;
    MapView map;
    ImageView iv_back,iv_water_type;
    TextView tv_titilebar_title,tv_cityselect, tv_zl, tv_lt, tv_bs, tv_jt,tv_map_smodel;
    View v_zl, v_lt, v_bs, v_jt;
    LinearLayout ll_citystation_type, ll_gdy, ll_stationnameshow,ll_waternameshow,ll_gsk;
    SharedPreferences.Editor editor;

    String bigtype="";
    float sfzoom = 7.0F;
    float cityzoom = 8.0F;
    String watertype = "dbs";
    ArrayList<Marker> allmarkers = new ArrayList<>();
    String waterstatus = "0";
    String stationtype = "01,02,03";

    private void initMap() {
        aMap = map.getMap();
        UiSettings mUiSettings = aMap.getUiSettings();//控制地图部件样式
        mUiSettings.setZoomControlsEnabled(false);//设置缩放按钮是否可以显示
        mUiSettings.setLogoBottomMargin(-100);//隐藏logo
        mUiSettings.setRotateGesturesEnabled(false);//不允许地图旋转
        mUiSettings.setTiltGesturesEnabled(false);//不允许地图倾斜
        final LatLng chinaMapPosition = new
                LatLng(39.45,116.52);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                chinaMapPosition, sfzoom, 0, 0)));
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Every marker branch relies on the snippet being colon-separated fields in a
                // fixed order; a snippet with fewer fields throws ArrayIndexOutOfBoundsException
                // here, and a title that is null throws NullPointerException on equals.
                if (marker.getTitle().equals("sn")){
                    // For "sn" markers the snippet is citycode:cityname:lat:lng, e.g.
                    // "110000:Beijing:39.9:116.4" flies the camera to (39.9, 116.4) at cityzoom 8.
                    String citycode=marker.getSnippet().split(":")[0];
                    String cityname=marker.getSnippet().split(":")[1];
                    String lat=marker.getSnippet().split(":")[2];
                    String lng=marker.getSnippet().split(":")[3];
                    tv_titilebar_title.setText(cityname);
                    final LatLng chinaMapPosition = new
                            LatLng(Double.parseDouble(lat),Double.parseDouble(lng));
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            chinaMapPosition, cityzoom, 0, 0)));
                    iv_back.setVisibility(View.VISIBLE);
                    tv_cityselect.setVisibility(View.GONE);
                    ll_citystation_type.setVisibility(View.VISIBLE);
                    ll_stationnameshow.setVisibility(View.VISIBLE);
                    initstationtype();
                    // The station type passed here is "01,02", not the field stationtype;
                    // getcitycode also stores it into clickname.
                    getcitycode(citycode,"01,02");



                }else if (marker.getTitle().equals("citystation")){
                    // For "citystation" markers the order is stationid:stationname:stationtype,
                    // unlike the province markers where the code comes first and coordinates
                    // follow.
                    String station_type=marker.getSnippet().split(":")[2];
                    String stationid=marker.getSnippet().split(":")[0];
                    String stationname=marker.getSnippet().split(":")[1];
                    // clickcitycode is whatever the last getcitycode call stored; it stays null if
                    // a station marker is clicked before any "sn" marker.
                    startActivity(new Intent(getContext(), StationDetailActivity.class)
                            .putExtra("citycode",clickcitycode)
                            .putExtra("stationtype",station_type)
                            .putExtra("stationid",stationid)
                            .putExtra("stationname",stationname));
                }else if (marker.getTitle().equals("gdy")){

                    String citycode=marker.getSnippet().split(":")[0];
                    String cityname=marker.getSnippet().split(":")[1];
                    String lat=marker.getSnippet().split(":")[2];
                    String lng=marker.getSnippet().split(":")[3];
                    tv_titilebar_title.setText(cityname);
                    final LatLng chinaMapPosition = new
                            LatLng(Double.parseDouble(lat),Double.parseDouble(lng));
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            chinaMapPosition, cityzoom, 0, 0)));
                    iv_back.setVisibility(View.VISIBLE);
                    ll_gdy.setVisibility(View.VISIBLE);
                    // Resets the station filter to all three types every time a province is opened
                    // in this mode.
                    stationtype="01,02,03";
                    getGDYDetail(citycode,cityname);

                }else if (marker.getTitle().equals("water")){
                    // For pwk and wsc the snippet is read as code:stationtype:dateTime:title, so
                    // it needs at least four fields; the other types only use the first two.
                    if (watertype.equals("pwk")||watertype.equals("wsc")){
                        startActivity(new Intent(getContext(), WebViewActivity.class)
                                .putExtra("url", Config.API_SERVER_IP+"/#/water/pwk/pwkPreview?code="+marker.getSnippet().split(":")[0]+"&dateTime="+marker.getSnippet().split(":")[2])
                                .putExtra("title", marker.getSnippet().split(":")[3]));
                    }else {
                        startActivity(new Intent(getContext(), WaterDetailActivity.class)
                                .putExtra("type",watertype)
                                .putExtra("stationtype",marker.getSnippet().split(":")[1])
                                .putExtra("code",marker.getSnippet().split(":")[0]));
                    }

                }else if (marker.getTitle().equals("gdystation")){
                    // The first snippet field is appended directly to API_SERVER_IPMAP with no
                    // separator, so the base URL must already end where the id belongs.
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra("url", Config.API_SERVER_IPMAP+marker.getSnippet().split(":")[0])
                            .putExtra("title", marker.getSnippet().split(":")[1]));
                }else if (marker.getTitle().equals("watersheng")){
                    String citycode=marker.getSnippet().split(":")[0];
                    String cityname=marker.getSnippet().split(":")[1];
                    String lat=marker.getSnippet().split(":")[2];
                    String lng=marker.getSnippet().split(":")[3];
                    tv_titilebar_title.setText(cityname);
                    ll_waternameshow.setVisibility(View.VISIBLE);
                    final LatLng chinaMapPosition = new
                            LatLng(Double.parseDouble(lat),Double.parseDouble(lng));
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            chinaMapPosition, cityzoom, 0, 0)));
                    iv_back.setVisibility(View.VISIBLE);
                    getWaterShiData(citycode,cityname);
                }else if (marker.getTitle().equals("watershengT")){
                    // "watershengT" differs from "watersheng" only in which loader runs:
                    // getWaterData here, getWaterShiData above.
                    String citycode=marker.getSnippet().split(":")[0];
                    String cityname=marker.getSnippet().split(":")[1];
                    String lat=marker.getSnippet().split(":")[2];
                    String lng=marker.getSnippet().split(":")[3];
                    tv_titilebar_title.setText(cityname);
                    ll_waternameshow.setVisibility(View.VISIBLE);
                    final LatLng chinaMapPosition = new
                            LatLng(Double.parseDouble(lat),Double.parseDouble(lng));
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            chinaMapPosition, cityzoom, 0, 0)));
                    iv_back.setVisibility(View.VISIBLE);
                    getWaterData(citycode,cityname);
                }
                // Returning true consumes the click, so the map never shows the default info
                // window or recentres on the marker.
                return true;
            }
        });
    }

    String clickcitycode,clickcode,clickname;
    /**
     * Loads city-level station data; the result is only drawn when bigtype is "air", for any other
     * bigtype it is stored but nothing changes on screen.
     */
    private void getcitycode(String citycode, String stationtype) {
        this.clickcitycode=citycode;
        // clickcode and clickname are shared with the water loaders, so a city load here
        // overwrites the last water selection, and clickname receives the station type rather than
        // a name.
        this.clickcode=citycode;
        this.clickname=stationtype;
        HashMap<String, Object> art = new HashMap<>();
        art.put("citycode", citycode);
        art.put("stationtype", stationtype);
        // countrycode is sent as an empty string rather than left out.
        art.put("countrycode", "");
        addSubscription(apiStores.getMapCitydata(art), new ApiCallback<MapCityBean>() {
            @Override
            public void onSuccess(MapCityBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    mapCityBean=model;
                    switch (bigtype){
                        case "air":
                            initCityMapAirData();
                            break;
                    }
                } else {
                    // Any non-success code goes to jumptologin with the server message.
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

    private void showSingleChoiceDialog() {
        new ActionSheetDialog(getActivity()).builder().setTitle("地图模式选择")
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("黑白地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                               chandemodel(3);
                                // The chosen mode is saved as 3 = grey, 0 = standard, 1 = night, 2
                                // = satellite, matching the cases in chandemodel.
                                editor.putInt("mapmodel", 3).commit();
                            }
                        })
                .addSheetItem("标准地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                editor.putInt("mapmodel", 0).commit();
                               chandemodel(0);
                            }
                        }
                ).addSheetItem("夜景地图", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        editor.putInt("mapmodel", 1).commit();
                     chandemodel(1);
                    }
                }
        ).addSheetItem("卫星地图", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        editor.putInt("mapmodel", 2).commit();
                        chandemodel(2);
                    }
                }
        ).show();

    }
    /**
     * Any value outside 0 to 3 leaves both the label and the map unchanged.
     */
    private void chandemodel(int i){
        switch (i){
            case 0:
                tv_map_smodel.setText("标准地图");
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                break;
            case 1:
                tv_map_smodel.setText("夜景地图");
                aMap.setMapType(AMap.MAP_TYPE_NIGHT);
                break;
            case 2:
                tv_map_smodel.setText("卫星地图");
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                break;
            case 3:
                tv_map_smodel.setText("黑白地图");
                // Grey mode is drawn with the custom style files rather than a map type, so it
                // keeps whatever base map type was set before.
                setmapmodel();
                break;

        }
    }

    /**
     * Reads the two custom style files from assets and applies them to the map.
     */
    private void setmapmodel(){
        InputStream inputStream = null;
        InputStream inputExtraStream = null;
        byte[] byteStyleData = null;
        byte[] byteStyleExtraData = null;
        try {
            inputStream = getActivity().getAssets().open("style.data");
            // available() is used as the full file size, and one read() fills the array; both
            // assume the asset stream returns the whole file in a single call.
            byteStyleData = new byte[inputStream.available()];//拿到样式数据的大小
            inputStream.read(byteStyleData);//写入到数组中去。

            inputExtraStream=getActivity().getAssets().open("style_extra.data");
            byteStyleExtraData=new byte[inputExtraStream.available()];
            inputExtraStream.read(byteStyleExtraData);


        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            // Both streams are closed in one try, so if closing the first throws, the second is
            // not closed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (inputExtraStream != null) {
                    inputExtraStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


        }

        CustomMapStyleOptions customMapStyleOptions=new CustomMapStyleOptions();
        customMapStyleOptions.setStyleData( byteStyleData );
        customMapStyleOptions.setStyleExtraData(byteStyleExtraData);
        aMap.setCustomMapStyle( customMapStyleOptions );
    }

    /**
     * Resets the four tabs to 14dp text with their underline hidden, so the caller can then
     * highlight just the selected one.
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

    /**
     * An empty citycode means the national view: the selection is cleared, the type switch is
     * shown, and cityCode is left out of the request.
     */
    private void getWaterData(String citycode, String cityname) {
        if (!TextUtils.isEmpty(citycode)) {
            this.clickcode=citycode;
            this.clickname=cityname;
            iv_water_type.setVisibility(View.GONE);
        } else {
            this.clickcode="";
            this.clickname="";
            iv_water_type.setVisibility(View.VISIBLE);
        }
        HashMap<String, Object> art = new HashMap<>();
        art.put("type", watertype);
        // The current waterstatus filter is sent as "keyword" here, but as "dmsx" in the province
        // request.
        art.put("keyword", waterstatus);
        if (!TextUtils.isEmpty(citycode)) {
            art.put("cityCode", this.clickcode);
        }
        LogUtils.log(waterstatus+"++++++++");
        addSubscription(apiStores.getWaterMapdata(art), new ApiCallback<WaterMapBean>() {
            @Override
            public void onSuccess(WaterMapBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    dbsMapBean=model;
                    initWaterMap();
                } else {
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

    /**
     * pwk and wsc load the WaterShengBean province map and hide ll_gsk; every other type loads
     * WaterShengBeanT with the dmsx filter and shows ll_gsk.
     */
    private void getwaterShengData() {
        iv_water_type.setVisibility(View.VISIBLE);
        HashMap<String, Object> art = new HashMap<>();
        art.put("type", watertype);
        if (!watertype.equals("wsc") && !watertype.equals("pwk")) {
            ll_gsk.setVisibility(View.VISIBLE);
            art.put("dmsx", waterstatus);
            addSubscription(apiStores.getWaterPollutionPointMap(art), new ApiCallback<WaterShengBeanT>() {
                @Override
                public void onSuccess(WaterShengBeanT model) {
                    if (model.getCode().equals(Config.SUCCCODE)) {
                        waterShengBeanT=model;
                        // Existing markers are destroyed only after a successful response, so a
                        // failed request leaves the old markers on the map; the list itself is not
                        // cleared here.
                        for (int i = 0; i < allmarkers.size(); i++) {
                            allmarkers.get(i).destroy();
                        }
                        initWaterShengDataT();
                    } else {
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
        } else {
            ll_gsk.setVisibility(View.GONE);
            addSubscription(apiStores.getWaterPollutionMapdata(art), new ApiCallback<WaterShengBean>() {
                @Override
                public void onSuccess(WaterShengBean model) {
                    if (model.getCode().equals(Config.SUCCCODE)) {
                        waterShengBean=model;
                        for (int i = 0; i < allmarkers.size(); i++) {
                            allmarkers.get(i).destroy();
                        }
                        initWaterShengData();
                    } else {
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
    }

    /**
     * Unlike getWaterData, an empty citycode leaves the previous clickcode and clickname as they
     * were, and areacode is always sent even when it is empty.
     */
    private void getWaterShiData(String citycode, String cityname) {
        if (!TextUtils.isEmpty(citycode)) {
            this.clickcode=citycode;
            this.clickname=cityname;
            iv_water_type.setVisibility(View.GONE);
        } else {
            iv_water_type.setVisibility(View.VISIBLE);
        }
        HashMap<String, Object> art = new HashMap<>();
        art.put("type", watertype);
        art.put("areacode", citycode);
        addSubscription(apiStores.getWaterPollutionPointMapdata(art), new ApiCallback<WaterPointBean>() {
            @Override
            public void onSuccess(WaterPointBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    waterPointBean=model;
                    // cityname is captured by the callback, so the name used is the one from the
                    // click even if the selection changes before the response arrives.
                    initWaterPointMap(cityname);
                } else {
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

}
