package com.xh.stpt.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.xh.stpt.R;
import com.xh.stpt.activity.CityDetailActivity;
import com.xh.stpt.adapter.AirMapSwichAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.AreaBean;
import com.xh.stpt.base.net.netbean.TuMapBean;
import com.xh.stpt.base.util.AppUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MapShiFragment extends BaseFragment implements View.OnClickListener {
    LinearLayout linearLayout_switch_model, ll_tu, ll_gdy, ll_air, ll_water_type, ll_water_legend, ll_citystation_type, ll_shonum,ll_search;
    TextView tv_cityselect, tv_titilebar_title, tv_show_title,tv_bs,tv_jt;
    ImageView iv_back, tv_gdylegen, iv_water_type,iv_ss,iv_tishi,iv_shuaxin;
    LinearLayout ll_waternameshow, ll_stationnameshow, ll_gsk;
    MapView map;
    TuMapBean tuMapBean;
    String bigtype = "";
    ImageView iv_showname, tv_waterlegen, iv_water_showname;
    private AMap aMap;
    float sfzoom = 7;
    LinearLayout map_tuli;
    ImageView iv_map_tuli;
    View v_bs,v_jt;
    TextView tv_unit_t;

    AirMapSwichAdapter tuMapSwichAdapter;
    Myhandler myhandler;
    int tuindex = 0;
    SharedPreferences.Editor editor;
    String clickcode;
    String clickname;
    boolean isshowname;
    boolean iswatershowname;
    EditText et_search;
    String watertype = "dbs";
    int watersdtj = 1;
    boolean isshowsheng = false;
    private PopupWindow popstationtype;

    private void showtu() {
        upMsg("地图-土环境");
        // Config.isjumpwater is global. Resetting it to 0 here and in showgdy keeps a pending jump
        // to the water layer from applying after switching away.
        Config.isjumpwater = 0;
        bigtype = "tu";
        // initT runs before the visibility changes below, so the settings made here take effect
        // over whatever it sets.
        initT();
        ll_water_type.setVisibility(View.GONE);
        iv_water_type.setVisibility(View.GONE);
        iv_tishi.setVisibility(View.GONE);
        ll_citystation_type.setVisibility(View.GONE);
        ll_search.setVisibility(View.GONE);
        et_search.setText("");
        tv_bs.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        v_bs.setVisibility(View.VISIBLE);
        iv_ss.setVisibility(View.GONE);
        iv_shuaxin.setVisibility(View.GONE);
        ll_stationnameshow.setVisibility(View.GONE);

        ll_tu.setVisibility(View.VISIBLE);
        tv_gdylegen.setVisibility(View.GONE);
        ll_gdy.setVisibility(View.GONE);
        ll_gsk.setVisibility(View.GONE);
        tv_waterlegen.setVisibility(View.GONE);
        ll_waternameshow.setVisibility(View.GONE);
        ll_water_legend.setVisibility(View.GONE);


        ll_air.setVisibility(View.GONE);
        iv_map_tuli.setVisibility(View.GONE);
        tv_cityselect.setVisibility(View.GONE);
        iv_back.setVisibility(View.GONE);
        linearLayout_switch_model.setVisibility(View.GONE);
        map_tuli.setVisibility(View.GONE);

        tv_titilebar_title.setText(Config.LoginProvince);
        ll_shonum.setVisibility(View.GONE);
        // The camera is reset to this fixed centre at zoom sfzoom (7) each time the tu layer is
        // shown.
        LatLng latLng = new LatLng(39.45, 116.52);
        final CameraPosition cameraPosition = new CameraPosition(latLng, sfzoom, 0, 0);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // tuindex returns to 0 with "建设地块" selected, so the layer always reopens on that category.
        tuindex = 0;
        tuMapSwichAdapter.setSelect("建设地块");
        // The tu layer is fetched only on first show. Later switches redraw from the cached
        // tuMapBean, and only shuaxin fetches again.
        if (tuMapBean == null) {
            getTuData();
        } else {
            initTuMap();
        }


    }

    private void showgdy() {
        // bigtype is set first so that refreshes and onClick checks already see the fixed-source
        // layer.
        bigtype = "gudingyuan";
        upMsg("地图-固定源");
        Config.isjumpwater = 0;
        initT();
        iv_water_type.setVisibility(View.GONE);
        ll_water_type.setVisibility(View.GONE);
        iv_tishi.setVisibility(View.GONE);
        ll_citystation_type.setVisibility(View.GONE);
        ll_search.setVisibility(View.GONE);
        et_search.setText("");

        tv_jt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        v_jt.setVisibility(View.VISIBLE);
        iv_ss.setVisibility(View.VISIBLE);
        iv_shuaxin.setVisibility(View.VISIBLE);
        ll_stationnameshow.setVisibility(View.GONE);

        ll_tu.setVisibility(View.GONE);
        ll_gdy.setVisibility(View.GONE);
        ll_gsk.setVisibility(View.GONE);
        tv_waterlegen.setVisibility(View.GONE);
        ll_waternameshow.setVisibility(View.GONE);
        ll_water_legend.setVisibility(View.GONE);


        ll_air.setVisibility(View.GONE);
        iv_map_tuli.setVisibility(View.GONE);
        tv_cityselect.setVisibility(View.GONE);
        iv_back.setVisibility(View.GONE);
        linearLayout_switch_model.setVisibility(View.GONE);
        map_tuli.setVisibility(View.GONE);

        tv_titilebar_title.setText(Config.LoginProvince);
        tv_show_title.setText("全省在线监测企业数量");
        ll_shonum.setVisibility(View.VISIBLE);
        tv_unit_t.setVisibility(View.VISIBLE);

        // The fixed-source layer always loads fresh data when shown and does not keep a cache like
        // tuMapBean.
        goCityGDY();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.linearLayout_switch_model) {
            showSingleChoiceDialog();
        } else if (view.getId() == R.id.tv_cityselect) {
            // The station-type popup opens only while the back button is visible. A second tap
            // closes a popup that is already showing.
            if (iv_back.getVisibility() != View.GONE) {
                if (popstationtype != null && popstationtype.isShowing()) {
                    popstationtype.dismiss();
                } else {
                    showstationtypepope(view);
                }
            }
        } else if (view.getId() == R.id.iv_back) {

        } else if (view.getId() == R.id.ll_zl) {
            // Each layer button reacts only when switching to a different bigtype. Tapping the
            // active layer does not reload it or reset the camera.
            if (!bigtype.equals("air")) {
                showair();
            }
        } else if (view.getId() == R.id.ll_lt) {
            if (!bigtype.equals("water")) {
                showwater();
            }
        } else if (view.getId() == R.id.ll_bs) {
            if (!bigtype.equals("tu")) {
                showtu();
            }
        } else if (view.getId() == R.id.ll_jt) {
            if (!bigtype.equals("gudingyuan")) {
                showgdy();
            }
        } else if (view.getId() == R.id.ll_waternameshow) {
            if (iswatershowname) {
                iswatershowname = false;
                iv_water_showname.setImageResource(R.mipmap.watermapwxz);
            } else {
                iswatershowname = true;
                iv_water_showname.setImageResource(R.mipmap.watermapxz);
            }
            // commit writes synchronously, so the choice is stored before the redraw starts.
            editor.putBoolean("iswatershowname", iswatershowname).commit();
            // Changing the name toggle redraws from data already loaded instead of fetching again.
            // Point types redraw with an empty city name at province level and with clickname
            // inside a city.
            if (isshowsheng) {
                // With watersdtj 0 the province drawing is used even for point types.
                if (watersdtj == 0) {
                    initWaterMap();
                } else {
                    if (watertype.equals("pwk") || watertype.equals("wsc")) {
                        initWaterPointMap("");
                    } else {
                        initWaterMap();
                    }
                }
            } else {
                if (watertype.equals("wsc") || watertype.equals("pwk")) {
                    initWaterPointMap(clickname);
                } else {
                    initWaterMap();
                }
            }
        } else if (view.getId() == R.id.ll_stationnameshow) {
            if (isshowname) {
                isshowname = false;
                iv_showname.setImageResource(R.mipmap.watermapwxz);
            } else {
                isshowname = true;
                iv_showname.setImageResource(R.mipmap.watermapxz);
            }
            // The station-name choice is stored first because initCityMapAirData redraws right
            // after.
            editor.putBoolean("isshowname", isshowname).commit();
            initCityMapAirData();
        } else if (view.getId() == R.id.ll_gk || view.getId() == R.id.ll_sk) {

        } else if (view.getId() == R.id.iv_shuaxin) {
            shuaxin();
        } else if (view.getId() == R.id.iv_ss) {
            // Hiding the search bar also clears its text, so a hidden bar never keeps a query.
            if (ll_search.getVisibility() == View.VISIBLE) {
                et_search.setText("");
                ll_search.setVisibility(View.GONE);
            } else {
                ll_search.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.map_tuli) {
            if (iv_map_tuli.getVisibility() == View.GONE) {
                iv_map_tuli.setVisibility(View.VISIBLE);
            } else {
                iv_map_tuli.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.iv_tishi) {

        } else if (view.getId() == R.id.tv_water_type) {
            showwaterpop(view);
        }else if (view.getId()==R.id.iv_water_type){
            // The water display flips between two modes. 0 hides the name toggle and loads
            // province data. 1 shows the toggle and reloads the full list with empty code and
            // name.
            if(watersdtj==0){
                watersdtj=1;
                iv_water_type.setImageResource(R.mipmap.icon_tj);
                ll_waternameshow.setVisibility(View.VISIBLE);
                if(watertype.equals("wsc")||watertype.equals("pwk")){
                    getWaterShiData("","");
                }else {
                    getWaterData("","");
                }
            }else {
                watersdtj=0;
                iv_water_type.setImageResource(R.mipmap.icon_sd);
                ll_waternameshow.setVisibility(View.GONE);
                getwaterShengData();
            }
        }else if (view.getId()==R.id.ll_tocityxz){
            startActivity(new Intent(getContext(), CityDetailActivity.class).putExtra("citycode", clickcode)
                    .putExtra("cityname", tv_titilebar_title.getText().toString())
            );

        }
    }

    private void shuaxin() {
        // The refresh depends on bigtype. An unknown or empty value, such as the initial "",
        // refreshes nothing.
        switch (bigtype) {
            case "air":
                // The air refresh uses the user's city code but the last clicked name. clickname
                // may still be null if nothing was clicked.
                getcitycode(Config.permissionBean.getData().getUser().getCitycode(), clickname);
                break;
            case "water":
                // A GONE back button means the province-wide view is showing, so the data is
                // reloaded without a city. Otherwise the last clicked city code and name are
                // reused.
                if (iv_back.getVisibility() == View.GONE) {
                    // "wsc" and "pwk" are point layers and load through getWaterShiData. All other
                    // water types use getWaterData. watersdtj 0 selects the province-level data in
                    // both cases.
                    if (watertype.equals("wsc") || watertype.equals("pwk")) {
                        if (watersdtj == 0) {
                            getwaterShengData();
                        } else {
                            getWaterShiData("", "");
                        }
                    } else {
                        if (watersdtj == 0) {
                            getwaterShengData();
                        } else {
                            getWaterData("", "");
                        }
                    }
                } else {
                    if (watertype.equals("wsc") || watertype.equals("pwk")) {
                        getWaterShiData(clickcode, clickname);
                    } else {
                        getWaterData(clickcode, clickname);
                    }

                }

                break;
            case "tu":
                getTuData();
                break;
            case "gudingyuan":
                // The fixed-source refresh always uses the logged-in user's own city, not the last
                // clicked one.
                getGDYDetail(Config.permissionBean.getData().getUser().getCitycode(), Config.permissionBean.getData().getUser().getCityname());
                break;
        }
    }



    PopupWindow type1Window;

    private void showinfo(String cityname, View v) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View m = inflater.inflate(R.layout.item_waterinfo, null);
        TextView tv_dbcity = m.findViewById(R.id.t_item_dbcity);
        tv_dbcity.setText(cityname);
        // The popup is 250 dp wide and wraps its height. A fresh window replaces type1Window on
        // each call.
        type1Window = new PopupWindow(m, AppUtil.dip2px(getContext(), 250), ViewGroup.LayoutParams.WRAP_CONTENT);//宽、高（此处为wrap_content）
        // A background drawable is set so that touches outside the window reach the outside-touch
        // handling and dismiss it.
        type1Window.setBackgroundDrawable(new BitmapDrawable());
        type1Window.setFocusable(true);
        type1Window.setTouchable(true);
        type1Window.setOutsideTouchable(true);
        type1Window.showAsDropDown(v);
    }

    private void drawShiArea(String cityname) {
        // A city level of "1" draws the boundary from a bundled asset chosen by name. Any other
        // level fetches one boundary file for the user's parent and city codes over the network.
        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
            // isshowsheng is cleared only on this bundled-asset path. The network path leaves it
            // as it was.
            isshowsheng = false;
            AreaBean areaBean = new AreaBean();
            // Matching uses contains, so the first branch whose name appears anywhere in cityname
            // wins. A name matching none of them returns without drawing anything.
            if (cityname.contains("石家庄")) {
                areaBean = new Gson().fromJson(readStringFromAssets("1301.json"), AreaBean.class);
            } else if (cityname.contains("唐山")) {
                areaBean = new Gson().fromJson(readStringFromAssets("1302.json"), AreaBean.class);
            } else if (cityname.contains("秦皇岛")) {
                areaBean = new Gson().fromJson(readStringFromAssets("1303.json"), AreaBean.class);
            } else if (cityname.contains("邯郸")) {
                areaBean = new Gson().fromJson(readStringFromAssets("1304.json"), AreaBean.class);
            } else if (cityname.contains("邢台")) {
                areaBean = new Gson().fromJson(readStringFromAssets("1305.json"), AreaBean.class);
            } else if (cityname.contains("保定")) {
                areaBean = new Gson().fromJson(readStringFromAssets("1306.json"), AreaBean.class);
            } else if (cityname.contains("张家口")) {
                areaBean = new Gson().fromJson(readStringFromAssets("1307.json"), AreaBean.class);
            } else if (cityname.contains("承德")) {
                areaBean = new Gson().fromJson(readStringFromAssets("1308.json"), AreaBean.class);
            } else if (cityname.contains("沧州")) {
                areaBean = new Gson().fromJson(readStringFromAssets("1309.json"), AreaBean.class);
            } else if (cityname.contains("廊坊")) {
                areaBean = new Gson().fromJson(readStringFromAssets("1310.json"), AreaBean.class);
            } else if (cityname.contains("衡水")) {
                areaBean = new Gson().fromJson(readStringFromAssets("1311.json"), AreaBean.class);
            } else if (cityname.contains("辛集")) {
                areaBean = new Gson().fromJson(readStringFromAssets("130181.json"), AreaBean.class);
            } else if (cityname.contains("定州")) {
                areaBean = new Gson().fromJson(readStringFromAssets("13068.json"), AreaBean.class);
            } else if (cityname.contains("雄安")) {
                areaBean = new Gson().fromJson(readStringFromAssets("1399.json"), AreaBean.class);
            } else {
                return;
            }


            List<LatLng> latLngs = new ArrayList<>();
            for (int i = 0; i < areaBean.getFeatures().size(); i++) {
                // The list is reused for every feature and cleared first, so each polygon gets
                // only its own ring. addAll copies the points into the options before the next
                // clear.
                latLngs.clear();
                for (int j = 0; j < areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).size(); j++) {
                    // GeoJSON stores each point as [longitude, latitude], so index 1 becomes the
                    // latitude and index 0 the longitude of LatLng. Only the first ring of the
                    // first polygon of each feature is drawn; holes and further parts are ignored.
                    LatLng latLng = new LatLng(areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).get(j).get(1), areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).get(j).get(0));
                    latLngs.add(latLng);
                }
                aMap.addPolygon(new PolygonOptions().
                        addAll(latLngs).
                        fillColor(Color.parseColor("#224876FC")).
                        strokeColor(Color.parseColor("#4876FC")).
                        strokeWidth(2));
            }
        } else {
            String url = "https://api.example:8052/appweb/coordinates/" + Config.permissionBean.getData().getUser().getParentcode() + "/" + Config.permissionBean.getData().getUser().getCitycode() + ".json";
            addSubscription(apiStores.getQXLines(url), new ApiCallback<AreaBean>() {
                @Override
                public void onSuccess(AreaBean model) {
                    // Any exception while walking the response, such as a feature without
                    // coordinates, stops drawing at that point. Polygons already added stay on the
                    // map.
                    try {
                        AreaBean areaBean = model;
                        List<LatLng> latLngs = new ArrayList<>();
                        for (int i = 0; i < areaBean.getFeatures().size(); i++) {
                            latLngs.clear();
                            for (int j = 0; j < areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).size(); j++) {
                                // Only the very first point of the first feature moves the camera,
                                // at zoom 11, so the view jumps once per response rather than once
                                // per point.
                                if (i == 0 && j == 0) {
                                    LatLng latLng = new LatLng(areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).get(j).get(1), areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).get(j).get(0));
                                    final CameraPosition cameraPosition = new CameraPosition(latLng, 11, 0, 0);
                                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                }
                                LatLng latLng = new LatLng(areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).get(j).get(1), areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).get(j).get(0));
                                latLngs.add(latLng);
                            }
                            aMap.addPolygon(new PolygonOptions().
                                    addAll(latLngs).
                                    fillColor(Color.parseColor("#224876FC")).
                                    strokeColor(Color.parseColor("#4876FC")).
                                    strokeWidth(2));
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(String msg) {


                }

                @Override
                public void onFinish() {

                }
            });
        }


    }

    /**
     * Each message refreshes the current layer through shuaxin and then schedules another message
     * 300000 ms (5 minutes) later. Once one message is sent, the refresh repeats until messages
     * are removed from myhandler.
     */
    class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            shuaxin();
            // This schedules on the shared field rather than on this, so myhandler must already be
            // assigned when a message arrives.
            myhandler.sendEmptyMessageDelayed(1, 300000);
        }
    }

    private String readStringFromAssets(String fileName) {
        AssetManager assetManager = getActivity().getAssets();
        StringBuffer sb = new StringBuffer();
        InputStream file = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            file = assetManager.open(fileName);
            inputStreamReader = new InputStreamReader(file);
            bufferedReader = new BufferedReader(inputStreamReader);
            // The first line is appended without a check. An empty asset adds the text "null", and
            // a failed open returns "". Later lines are joined with "\n".
            String temp = bufferedReader.readLine();
            sb.append(temp);
            while ((temp = bufferedReader.readLine()) != null) {
                sb.append("\n" + temp);
            }
            bufferedReader.close();
            inputStreamReader.close();
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (file != null) {
                    file.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String s = sb.toString();
        return s;
    }

    @Override
    public void onPause() {
        super.onPause();
        //执行map.onPause()，实现地图生命周期管理
        map.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //执行map.onDestroy()，实现地图生命周期管理
        map.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //执行map.onResume()，实现地图生命周期管理
        map.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView needs to save its own state in the same bundle, next to the fragment's state.
        map.onSaveInstanceState(outState);
    }

}
