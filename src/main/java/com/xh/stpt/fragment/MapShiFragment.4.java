package com.xh.stpt.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.xh.stpt.R;
import com.xh.stpt.activity.StationDetailActivity;
import com.xh.stpt.activity.WaterDetailActivity;
import com.xh.stpt.activity.WebViewActivity;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.MapCityBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.view.ActionSheetDialog;
import com.xh.stpt.base.view.StrokeTextView;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Description : 城市地图
 */
public class MapShiFragment extends BaseFragment implements View.OnClickListener {
    TextView tv_map_smodel;
    private AMap aMap;
    MapCityBean mapCityBean;
    String bigtype = "";
    String airtype = "AQI";
    float sfzoom = 7;
    float cityzoom = 8;
    String clickcode;
    String clickname;
    TextView tv_cityselect;
    MapView map;
    TextView tv_titilebar_title;
    LinearLayout ll_stationnameshow;
    LinearLayout ll_waternameshow;
    LinearLayout ll_citystation_type;
    ImageView iv_back;

    String watertype = "dbs";
    String stationtype = "01,02,03";
    SharedPreferences.Editor editor;
    String clickcitycode;
    LinearLayout ll_gdy;

    /**
     * Builds the bubble view for a province-level marker. name is the displayed value, showname is
     * the label (hidden when empty), and type "sn" selects the alternate background set.
     */
    public View getShengview(String name, String showname, String type) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_sheng_view, null);
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        StrokeTextView tv_mapinfo_name = (StrokeTextView) view.findViewById(R.id.tv_mapinfo_name);
        if (TextUtils.isEmpty(showname)) {
            tv_mapinfo_name.setVisibility(View.GONE);
        } else {
            tv_mapinfo_name.setVisibility(View.VISIBLE);
            tv_mapinfo_name.setText(showname);
        }
        // A level of -1 means there is no usable reading, so the "lx"/"snlx" background is shown.
        // This covers an empty name and the literal "异". Any other non-numeric name makes
        // parseDouble throw NumberFormatException.
        int level = -1;
        tv_value.setTextColor(0xFF1E1E1E);
        if (TextUtils.isEmpty(name)) {
            tv_value.setText("--");
        } else {
            tv_value.setText(name);
            if (!name.equals("异")) {
                level = ColorUtils.getlevel1hour(Double.parseDouble(name), airtype);
            }
        }
        // Passing a null type throws NullPointerException. A level outside -1 to 6 leaves the
        // layout's default background in place.
        if (type.equals("sn")) {
            switch (level) {
                case -1:
                    ll_bg.setBackgroundResource(R.mipmap.snlx);
                    break;
                case 0:
                    ll_bg.setBackgroundResource(R.mipmap.snmap0);
                    break;
                case 1:
                    ll_bg.setBackgroundResource(R.mipmap.snmap1);
                    break;
                case 2:
                    ll_bg.setBackgroundResource(R.mipmap.snmap2);
                    break;
                case 3:
                    ll_bg.setBackgroundResource(R.mipmap.snmap3);
                    break;
                // Only the "sn" set switches the text to white, at levels 4 to 6, presumably for
                // darker backgrounds. The other set keeps dark text at every level.
                case 4:
                    ll_bg.setBackgroundResource(R.mipmap.snmap4);
                    tv_value.setTextColor(0xffffffff);
                    break;
                case 5:
                    ll_bg.setBackgroundResource(R.mipmap.snmap5);
                    tv_value.setTextColor(0xffffffff);
                    break;
                case 6:
                    ll_bg.setBackgroundResource(R.mipmap.snmap6);
                    tv_value.setTextColor(0xffffffff);
                    break;
            }
        } else {
            switch (level) {
                case -1:
                    ll_bg.setBackgroundResource(R.mipmap.lx);
                    break;
                case 0:
                    ll_bg.setBackgroundResource(R.mipmap.map0);
                    break;
                case 1:
                    ll_bg.setBackgroundResource(R.mipmap.map1);
                    break;
                case 2:
                    ll_bg.setBackgroundResource(R.mipmap.map2);
                    break;
                case 3:
                    ll_bg.setBackgroundResource(R.mipmap.map3);
                    break;
                case 4:
                    ll_bg.setBackgroundResource(R.mipmap.map4);
                    break;
                case 5:
                    ll_bg.setBackgroundResource(R.mipmap.map5);
                    break;
                case 6:
                    ll_bg.setBackgroundResource(R.mipmap.map6);
                    break;
            }
        }
        return view;
    }


    private View getTu1View(int type, String name, String value1, String value2) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_tu1_view, null);
        TextView tv_value1 = (TextView) view.findViewById(R.id.tv_mapinfo_value1);
        TextView tv_value2 = (TextView) view.findViewById(R.id.tv_mapinfo_value2);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_type1 = (TextView) view.findViewById(R.id.tv_type1);
        TextView tv_type2 = (TextView) view.findViewById(R.id.tv_type2);

        // Type 2 labels the two values as governed and ungoverned, and type 1 labels them as
        // normal and abnormal. Any other type keeps the layout's own labels. The value + "" form
        // turns a null into the text "null".
        if (type == 2) {
            tv_type1.setText("已治理");
            tv_type2.setText("未治理");
        } else if (type == 1) {
            tv_type1.setText("  正常  ");
            tv_type2.setText("不正常");
        }
        tv_name.setText(name);
        tv_value1.setText(value1 + "");
        tv_value2.setText(value2 + "");
        return view;
    }

    private View getTu2View(int type, String name, String value) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_tu2_view, null);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_mapinfo_value1);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_typename = (TextView) view.findViewById(R.id.tv_typename);
        // Type 1 keeps the layout's default type name. The only difference between the two
        // getTu2View overloads is whether the value is a String or an int.
        if (type == 1) {

        } else if (type == 2) {
            tv_typename.setText("总企业");
        } else if (type == 3) {
            tv_typename.setText("国控点位");
        } else if (type == 4) {
            tv_typename.setText("设施数量");
        } else if (type == 5) {
            tv_typename.setText("养殖场");
        }

        tv_name.setText(name);
        tv_value.setText(value + "");
        return view;
    }

    private View getTu2View(int type, String name, int value) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_tu2_view, null);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_mapinfo_value1);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_typename = (TextView) view.findViewById(R.id.tv_typename);
        if (type == 1) {

        } else if (type == 2) {
            tv_typename.setText("总企业");
        } else if (type == 3) {
            tv_typename.setText("国控点位");
        } else if (type == 4) {
            tv_typename.setText("设施数量");
        } else if (type == 5) {
            tv_typename.setText("养殖场");
        }

        tv_name.setText(name);
        tv_value.setText(value + "");
        return view;
    }

    private View getGDYView(String name, String code) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_gdy_view, null);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        TextView tv_mapinfo_name = (TextView) view.findViewById(R.id.tv_mapinfo_name);

        tv_value.setText(name);
        tv_mapinfo_name.setText(code);
        return view;
    }

    /**
     * The icon is chosen from the category type (0 to 3) and the state cstate. A cstate of 0 or 1
     * picks a variant, and any other state falls to the "3" icon. A type outside 0 to 3 keeps
     * icon_sq1 whatever the state.
     */
    private View getGDYStationView(int type, int cstate) {
        ImageView iv = new ImageView(getContext());
        int mipmap = R.mipmap.icon_sq1;
        switch (type) {
            case 0:
                switch (cstate) {
                    case 0:
                        mipmap = R.mipmap.icon_sq2;
                        break;
                    case 1:
                        mipmap = R.mipmap.icon_sq1;
                        break;
                    default:
                        mipmap = R.mipmap.icon_sq3;
                        break;
                }
                break;
            case 1:
                switch (cstate) {
                    case 0:
                        mipmap = R.mipmap.icon_q2;
                        break;
                    case 1:
                        mipmap = R.mipmap.icon_q1;
                        break;
                    default:
                        mipmap = R.mipmap.icon_q3;
                        break;
                }
                break;
            case 2:
                switch (cstate) {
                    case 0:
                        mipmap = R.mipmap.icon_ss2;
                        break;
                    case 1:
                        mipmap = R.mipmap.icon_ss1;
                        break;
                    default:
                        mipmap = R.mipmap.icon_ss3;
                        break;
                }
                break;
            case 3:
                switch (cstate) {
                    case 0:
                        mipmap = R.mipmap.icon_qt2;
                        break;
                    case 1:
                        mipmap = R.mipmap.icon_qt1;
                        break;
                    default:
                        mipmap = R.mipmap.icon_qt3;
                        break;
                }
                break;
        }

        iv.setImageResource(mipmap);
        return iv;
    }


    private void initMap() {
        aMap = map.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // A negative bottom margin appears intended to push the map logo out of the visible area.
        uiSettings.setLogoBottomMargin(-100);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        // The start-up camera is at the province zoom sfzoom (7). Drilling into an area moves to
        // cityzoom (8) centred on the marker's coordinates.
        LatLng latLng = new LatLng(39.450000, 116.520000);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, sfzoom, 0, 0)));
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The marker title selects the branch and the snippet is a colon-separated record
                // whose field order depends on the title. Every branch indexes split(":")
                // directly, so a snippet with fewer fields throws ArrayIndexOutOfBoundsException,
                // and a name containing ':' shifts the later fields. A null title throws
                // NullPointerException here. Returning true consumes the click, so the map's
                // default info window never opens.
                if (marker.getTitle().equals("sn")) {
                    // snippet: code:name:lat:lng
                    String code = marker.getSnippet().split(":")[0];
                    String name = marker.getSnippet().split(":")[1];
                    String lat = marker.getSnippet().split(":")[2];
                    String lng = marker.getSnippet().split(":")[3];
                    tv_titilebar_title.setText(name);
                    LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, cityzoom, 0, 0)));
                    iv_back.setVisibility(View.VISIBLE);
                    tv_cityselect.setVisibility(View.GONE);
                    ll_citystation_type.setVisibility(View.VISIBLE);
                    ll_stationnameshow.setVisibility(View.VISIBLE);
                    initstationtype();

                    // The station type is always "01,02" here. The stationtype field ("01,02,03")
                    // is not used for this request.
                    getcitycode(code, "01,02");
                } else if (marker.getTitle().equals("citystation")) {
                    // For "citystation" markers the snippet order is id:name:type, so the type is
                    // at index 2 and not index 1.
                    String stationtype = marker.getSnippet().split(":")[2];
                    String stationid = marker.getSnippet().split(":")[0];
                    String stationname = marker.getSnippet().split(":")[1];
                    startActivity(new Intent(getContext(), StationDetailActivity.class)
                            .putExtra("citycode", clickcitycode).
                                    putExtra("stationtype", stationtype).
                                    putExtra("stationid", stationid)
                            .putExtra("stationname", stationname));
                } else if (marker.getTitle().equals("gdy")) {
                    String code = marker.getSnippet().split(":")[0];
                    String name = marker.getSnippet().split(":")[1];
                    String lat = marker.getSnippet().split(":")[2];
                    String lng = marker.getSnippet().split(":")[3];
                    tv_titilebar_title.setText(name);
                    LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, cityzoom, 0, 0)));
                    iv_back.setVisibility(View.VISIBLE);
                    ll_gdy.setVisibility(View.VISIBLE);
                    // Entering a "gdy" area resets the field to all three station types, so a
                    // filter narrowed in another area does not carry over.
                    stationtype = "01,02,03";
                    getGDYDetail(code, name);
                } else if (marker.getTitle().equals("water")) {
                    // The "pwk" and "wsc" water types open a web page and need four snippet
                    // fields: code at 0, time at 2 and title at 3. The other water types use only
                    // the code at 0 and the station type at 1.
                    if (watertype.equals("pwk") || watertype.equals("wsc")) {
                        startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.API_SERVER_IP + "/#/water/pwk/pwkPreview?code=" + marker.getSnippet().split(":")[0] + "&dateTime=" + marker.getSnippet().split(":")[2]).putExtra("title", marker.getSnippet().split(":")[3]));
                    } else {
                        startActivity(new Intent(getContext(), WaterDetailActivity.class).putExtra("type", watertype).putExtra("stationtype", marker.getSnippet().split(":")[1]).putExtra("code", marker.getSnippet().split(":")[0]));
                    }
                } else if (marker.getTitle().equals("gdystation")) {
                    // The snippet's first field is appended directly to Config.API_SERVER_IPMAP
                    // without encoding. The second field becomes the page title.
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.API_SERVER_IPMAP + marker.getSnippet().split(":")[0]).putExtra("title", marker.getSnippet().split(":")[1]));
                } else if (marker.getTitle().equals("watersheng")) {
                    String code = marker.getSnippet().split(":")[0];
                    String name = marker.getSnippet().split(":")[1];
                    String lat = marker.getSnippet().split(":")[2];
                    String lng = marker.getSnippet().split(":")[3];
                    tv_titilebar_title.setText(name);
                    ll_waternameshow.setVisibility(View.VISIBLE);
                    LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, cityzoom, 0, 0)));
                    iv_back.setVisibility(View.VISIBLE);
                    getWaterShiData(code, name);
                } else if (marker.getTitle().equals("watershengT")) {
                    String code = marker.getSnippet().split(":")[0];
                    String name = marker.getSnippet().split(":")[1];
                    String lat = marker.getSnippet().split(":")[2];
                    String lng = marker.getSnippet().split(":")[3];
                    tv_titilebar_title.setText(name);
                    ll_waternameshow.setVisibility(View.VISIBLE);
                    LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, cityzoom, 0, 0)));
                    iv_back.setVisibility(View.VISIBLE);
                    getWaterData(code, name);
                }

                return true;
            }
        });

    }


    private void getcitycode(String citycode, String stationtype) {
        // The same code is stored in both clickcitycode and clickcode. clickcitycode is later
        // passed to StationDetailActivity as "citycode". clickname receives the station-type list,
        // not a name.
        this.clickcitycode = citycode;
        this.clickcode = citycode;
        this.clickname = stationtype;
        HashMap<String, Object> map = new HashMap<String, Object>();
        // For a user whose city level is "1", the code is sent as citycode. For any other level,
        // it is sent as countrycode. The other key is still sent, as an empty string, so the
        // request always carries all three keys.
        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
            map.put("stationtype", stationtype);
            map.put("countrycode", "");
            map.put("citycode", citycode);
        } else {
            map.put("citycode", "");
            map.put("stationtype", stationtype);
            map.put("countrycode", citycode);
        }
        addSubscription(apiStores.getMapCitydata(map), new ApiCallback<MapCityBean>() {
            @Override
            public void onSuccess(MapCityBean model) {
                // Any code other than Config.SUCCCODE is passed to jumptologin together with the
                // server message. The cached mapCityBean is replaced only on success.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    mapCityBean = model;
                    // Only the "air" mode draws markers from the response. The other modes store
                    // the data without redrawing. The default bigtype of "" matches no case.
                    switch (bigtype) {
                        case "air":
                            initCityMapAirData();
                            break;
                        case "water":

                            break;
                        case "tu":

                            break;
                        case "gudingyuan":

                            break;
                    }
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


    // 地图模式选择
    private void showSingleChoiceDialog() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity()).builder()
                .setTitle("地图模式选择").setCancelable(true)
                .setCanceledOnTouchOutside(true);
        actionSheetDialog.addSheetItem("黑白地图", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        chandemodel(3);
                        // Values 0 to 3 are the same numbers that chandemodel switches on, so the
                        // stored "mapmodel" can be passed straight back to it. The black-and-white
                        // item applies the style before saving, and the other items save first.
                        // Either way, commit() writes synchronously on the UI thread.
                        editor.putInt("mapmodel", 3).commit();

                    }
                });
        actionSheetDialog.addSheetItem("标准地图", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        editor.putInt("mapmodel", 0).commit();
                        chandemodel(0);

                    }
                });
        actionSheetDialog.addSheetItem("夜景地图", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        editor.putInt("mapmodel", 1).commit();
                        chandemodel(1);

                    }
                });
        actionSheetDialog.addSheetItem("卫星地图", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        editor.putInt("mapmodel", 2).commit();
                        chandemodel(2);

                    }
                });

        actionSheetDialog.show();
    }

    /**
     * Values outside 0 to 3 leave both the label and the map type unchanged. Case 3 does not call
     * setMapType, so the custom style is applied on top of whatever map type is currently active.
     */
    private void chandemodel(int which) {
        switch (which) {
            case 0://标准地图
                tv_map_smodel.setText("标准地图");
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                break;
            case 1://夜景地图
                tv_map_smodel.setText("夜景地图");
                aMap.setMapType(AMap.MAP_TYPE_NIGHT);
                break;
            case 2://卫星地图
                tv_map_smodel.setText("卫星地图");
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                break;
            case 3://黑白地图
                tv_map_smodel.setText("黑白地图");
                setmapmodel();
                break;
        }
    }

    /**
     * Loads the two style assets and applies them as a custom map style. If opening or reading
     * either file throws, the exception is only printed and the arrays that were not filled stay
     * null. Those null arrays are still passed to CustomMapStyleOptions.
     */
    private void setmapmodel() {
        //通过AssetManager获取到Assets文件加下的样式文件, 为样式赋值
        InputStream inputStream = null;
        InputStream extrastream = null;
        byte[] bytes = null;
        byte[] extrabytes = null;
        try {
            inputStream = getActivity().getAssets().open("style.data");
            // available() is used as the file size, and a single read() call is expected to fill
            // the whole array. The return value of read() is not checked, so a short read leaves
            // the tail of the array zeroed.
            bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            extrastream = getActivity().getAssets().open("style_extra.data");
            extrabytes = new byte[extrastream.available()];
            extrastream.read(extrabytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (extrastream != null) {
                    extrastream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setStyleData(bytes);
        customMapStyleOptions.setStyleExtraData(extrabytes);
        aMap.setCustomMapStyle(customMapStyleOptions);
    }

}
