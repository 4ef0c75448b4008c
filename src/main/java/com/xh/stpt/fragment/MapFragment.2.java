package com.xh.stpt.fragment;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.xh.stpt.R;
import com.xh.stpt.adapter.SearchDownAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.GDYMapBean;
import com.xh.stpt.base.net.netbean.GDYStationMapBean;
import com.xh.stpt.base.net.netbean.MapCityBean;
import com.xh.stpt.base.net.netbean.MapShengBean;
import com.xh.stpt.base.net.netbean.SearchResultBean;
import com.xh.stpt.base.net.netbean.WaterMapBean;
import com.xh.stpt.base.net.netbean.WaterPointBean;
import com.xh.stpt.base.net.netbean.WaterShengBean;
import com.xh.stpt.base.net.netbean.WaterShengBeanT;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapFragment extends BaseFragment implements View.OnClickListener {
    MapView map;
    private AMap aMap;
    ListView lv_search_result;
    LinearLayout ll_citystation_type, ll_stationnameshow, ll_waternameshow, ll_gdy, ll_search;
    ImageView iv_back, iv_water_type;
    TextView tv_titilebar_title, tv_cityselect, tv_show_title;
    EditText et_search;
    String bigtype = "";
    MapCityBean mapCityBean;
    MapShengBean mapShengBean;
    WaterShengBean waterShengBean;
    WaterShengBeanT waterShengBeanT;
    float sfzoom = 7;

    WaterPointBean waterPointBean;
    WaterMapBean dbsMapBean;
    GDYMapBean gdyMapBean;
    GDYStationMapBean gdyStationMapBean;
    ArrayList<Integer> guoshengkongicon = new ArrayList<>();
    ArrayList<Integer> shengkongicon = new ArrayList<>();
    ArrayList<Integer> shikongicon = new ArrayList<>();
    ArrayList<Integer> yuanquicon = new ArrayList<>();
    String watertype = "dbs";
    ArrayList<Marker> allmarkers = new ArrayList<>();

    int watersdtj = 1;

    boolean isshowsheng = false;

    // indexes into allmarkers of the current search results
    ArrayList<Integer> searchposition = new ArrayList<>();

    /**
     * Filters the list currently on the map by substring match on its name field and shows the
     * matches in lv_search_result. The branch is chosen by bigtype, then by iv_back visibility,
     * watertype, isshowsheng and watersdtj, so the same flags must describe what is drawn, or the
     * wrong bean is searched. An empty s matches every entry. The bean for the chosen branch must
     * already be loaded, or getData() is called on null.
     */
    private void search(String s) {
        List<SearchResultBean> list = new ArrayList<>();
        // Cleared first so positions from an earlier search never leak into this result list; list
        // and searchposition grow together and stay the same length.
        searchposition.clear();
        switch (bigtype) {
            case "air":
                // iv_back hidden means the province level (see gosheng), so province air data is
                // searched; otherwise the city station list.
                if (iv_back.getVisibility() == View.GONE) {
                    for (int i = 0; i < mapShengBean.getData().getAir().size(); i++) {
                        if (mapShengBean.getData().getAir().get(i).getCITYNAME().contains(s)) {
                            list.add(new SearchResultBean(mapShengBean.getData().getAir().get(i).getCITYNAME(), mapShengBean.getData().getAir().get(i).getLAT(), mapShengBean.getData().getAir().get(i).getLON()));
                            searchposition.add(i);
                        }
                    }
                } else {
                    for (int i = 0; i < mapCityBean.getData().getData().size(); i++) {
                        if (mapCityBean.getData().getData().get(i).getSTATIONNAME().contains(s)) {
                            list.add(new SearchResultBean(mapCityBean.getData().getData().get(i).getSTATIONNAME(), mapCityBean.getData().getData().get(i).getSTATIONLAT(), mapCityBean.getData().getData().get(i).getSTATIONLON()));
                            searchposition.add(i);
                        }
                    }

                }
                break;
            case "water":
                // Types other than wsc and pwk use dbsMapBean, or waterShengBeanT at province
                // level with watersdtj 0; wsc and pwk use waterPointBean or waterShengBean
                // instead.
                if (!watertype.equals("wsc") && !watertype.equals("pwk")) {
                    if (isshowsheng) {
                        // At province level watersdtj 0 selects the per-city summary list; any
                        // other value falls through to the point list, the same one searched when
                        // not at province level.
                        if (watersdtj == 0) {
                            for (int i = 0; i < waterShengBeanT.getData().getMapData().size(); i++) {
                                if (waterShengBeanT.getData().getMapData().get(i).getNAME().contains(s)) {
                                    list.add(new SearchResultBean(waterShengBeanT.getData().getMapData().get(i).getNAME(), waterShengBeanT.getData().getMapData().get(i).getLATITUDE(), waterShengBeanT.getData().getMapData().get(i).getLONGITUDE()));
                                    searchposition.add(i);
                                }
                            }
                        } else {
                            for (int i = 0; i < dbsMapBean.getData().getMapData().size(); i++) {
                                if (dbsMapBean.getData().getMapData().get(i).getDMMC().contains(s)) {
                                    list.add(new SearchResultBean(dbsMapBean.getData().getMapData().get(i).getDMMC(), dbsMapBean.getData().getMapData().get(i).getWD(), dbsMapBean.getData().getMapData().get(i).getJD()));
                                    searchposition.add(i);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < dbsMapBean.getData().getMapData().size(); i++) {
                            if (dbsMapBean.getData().getMapData().get(i).getDMMC().contains(s)) {
                                list.add(new SearchResultBean(dbsMapBean.getData().getMapData().get(i).getDMMC(), dbsMapBean.getData().getMapData().get(i).getWD(), dbsMapBean.getData().getMapData().get(i).getJD()));
                                searchposition.add(i);
                            }
                        }
                    }

                } else {
                    if (isshowsheng) {
                        if (watersdtj == 0) {
                            for (int i = 0; i < waterShengBean.getData().getCityMap().size(); i++) {
                                if (waterShengBean.getData().getCityMap().get(i).getNAME().contains(s)) {
                                    list.add(new SearchResultBean(waterShengBean.getData().getCityMap().get(i).getNAME(),
                                            waterShengBean.getData().getCityMap().get(i).getLATITUDE(), waterShengBean.getData().getCityMap().get(i).getLONGITUDE()));
                                    searchposition.add(i);
                                }
                            }
                        } else {
                            for (int i = 0; i < waterPointBean.getData().size(); i++) {
                                if (waterPointBean.getData().get(i).getNAME().contains(s)) {
                                    list.add(new SearchResultBean(waterPointBean.getData().get(i).getNAME(),
                                            waterPointBean.getData().get(i).getLATITUDE(), waterPointBean.getData().get(i).getLONGITUDE()));
                                    searchposition.add(i);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < waterPointBean.getData().size(); i++) {
                            if (waterPointBean.getData().get(i).getNAME().contains(s)) {
                                list.add(new SearchResultBean(waterPointBean.getData().get(i).getNAME(),
                                        waterPointBean.getData().get(i).getLATITUDE(), waterPointBean.getData().get(i).getLONGITUDE()));
                                searchposition.add(i);
                            }
                        }
                    }

                }
                break;
            case "gudingyuan":
                // Same province-or-detail split as air: region list when iv_back is hidden,
                // station list otherwise.
                if (iv_back.getVisibility() == View.GONE) {
                    for (int i = 0; i < gdyMapBean.getData().getStations().size(); i++) {
                        if (gdyMapBean.getData().getStations().get(i).getREGIONNAME().contains(s)) {
                            list.add(new SearchResultBean(gdyMapBean.getData().getStations().get(i).getREGIONNAME(), gdyMapBean.getData().getStations().get(i).getLATITUDE(), gdyMapBean.getData().getStations().get(i).getLONGITUDE()));
                            searchposition.add(i);

                        }
                    }
                } else {
                    for (int i = 0; i < gdyStationMapBean.getData().getStations().size(); i++) {
                        if (gdyStationMapBean.getData().getStations().get(i).getPS_NAME().contains(s)) {
                            list.add(new SearchResultBean(gdyStationMapBean.getData().getStations().get(i).getPS_NAME(), gdyStationMapBean.getData().getStations().get(i).getLATITUDE(), gdyStationMapBean.getData().getStations().get(i).getLONGITUDE()));
                            searchposition.add(i);
                        }
                    }
                }
                break;
        }
        // The adapter and listener are rebuilt on every search, so the click handler always reads
        // the current searchposition.
        SearchDownAdapter search = new SearchDownAdapter(getContext(), list);
        lv_search_result.setAdapter(search);
        lv_search_result.setVisibility(View.VISIBLE);
        lv_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hides the search panel and empties the box before moving the camera, so the
                // results list is not left covering the map.
                ll_search.setVisibility(View.GONE);
                et_search.setText("");
                SearchResultBean item = search.getItem(position);
                // Lat and lon arrive as strings and are parsed here; a value that is not a number
                // throws NumberFormatException inside the click handler.
                LatLng center = new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLon()));

                // Zoom 12 with zero tilt and bearing, closer than the province view at sfzoom (7
                // by default).
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 12, 0, 0)));
                // searchposition.get(position) maps a result row back to the index in the source
                // list it matched, and that index is used directly on allmarkers. This only finds
                // the right marker while allmarkers holds the markers of the same list in the same
                // order as the branch search() walked; if another layer has been drawn since, it
                // can point at the wrong marker or go out of range.
                Marker marker = allmarkers.get(searchposition.get(position));
                // Grows the marker from 1x to 1.5x on both axes over 1000 ms at a constant rate to
                // point out the chosen result.
                Animation animation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f);
                animation.setDuration(1000);
                animation.setInterpolator(new LinearInterpolator());
                marker.setAnimation(animation);
                marker.startAnimation();
            }
        });
    }

    /**
     * Returns to the province view: hides the back arrow, which search() and getisback() read as
     * the level flag, recenters at sfzoom and reloads the layer for bigtype. Any other bigtype
     * only hides the arrow.
     */
    public void gosheng() {
        iv_back.setVisibility(View.GONE);
        if (bigtype.equals("air")) {
            tv_cityselect.setText("城市");
            ll_citystation_type.setVisibility(View.GONE);
            ll_stationnameshow.setVisibility(View.GONE);
            tv_titilebar_title.setText(Config.LoginProvince);
            // The same fixed center is used by all three branches; a change here should be made in
            // each of them.
            LatLng center = new LatLng(39.45, 116.52);
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, sfzoom, 0, 0)));
            initMapAirData();
        } else if (bigtype.equals("gudingyuan")) {
            ll_gdy.setVisibility(View.GONE);
            tv_titilebar_title.setText(Config.LoginProvince);
            LatLng center = new LatLng(39.45, 116.52);
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, sfzoom, 0, 0)));
            tv_show_title.setText("全省企业数量");
            initGDYMap();
        } else if (bigtype.equals("water")) {
            tv_titilebar_title.setText(Config.LoginProvince);
            LatLng center = new LatLng(39.45, 116.52);
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, sfzoom, 0, 0)));
            iv_water_type.setVisibility(View.VISIBLE);
            // With watersdtj 0 the name strip is hidden; every other value shows it.
            if (watersdtj == 0) {
                ll_waternameshow.setVisibility(View.GONE);
            } else {
                ll_waternameshow.setVisibility(View.VISIBLE);
            }
            // The split on wsc and pwk matches the one in search(), so the loaded bean is the one
            // search() will read.
            if (!watertype.equals("wsc") && !watertype.equals("pwk")) {
                initWaterShengDataT();
            } else {
                initWaterShengData();
            }
        }
    }

    /**
     * True while the back arrow shows, that is, while a level below the province is displayed.
     */
    public boolean getisback() {
        if (iv_back.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills the icon lists in order, so an index picks the icon of that position. shengkongicon
     * receives the wra set twice and so holds 16 entries, while the other lists hold 8 each.
     * Calling this more than once appends duplicates.
     */
    private void initIcon() {

        guoshengkongicon.add(R.mipmap.wra_1);
        guoshengkongicon.add(R.mipmap.wra_2);
        guoshengkongicon.add(R.mipmap.wra_3);
        guoshengkongicon.add(R.mipmap.wra_4);
        guoshengkongicon.add(R.mipmap.wra_5);
        guoshengkongicon.add(R.mipmap.wra_6);
        guoshengkongicon.add(R.mipmap.wra_7);
        guoshengkongicon.add(R.mipmap.wra_8);


        shengkongicon.add(R.mipmap.wra_1);
        shengkongicon.add(R.mipmap.wra_2);
        shengkongicon.add(R.mipmap.wra_3);
        shengkongicon.add(R.mipmap.wra_4);
        shengkongicon.add(R.mipmap.wra_5);
        shengkongicon.add(R.mipmap.wra_6);
        shengkongicon.add(R.mipmap.wra_7);
        shengkongicon.add(R.mipmap.wra_8);


        shengkongicon.add(R.mipmap.wra_1);
        shengkongicon.add(R.mipmap.wra_2);
        shengkongicon.add(R.mipmap.wra_3);
        shengkongicon.add(R.mipmap.wra_4);
        shengkongicon.add(R.mipmap.wra_5);
        shengkongicon.add(R.mipmap.wra_6);
        shengkongicon.add(R.mipmap.wra_7);
        shengkongicon.add(R.mipmap.wra_8);


        shikongicon.add(R.mipmap.x_1);
        shikongicon.add(R.mipmap.x_2);
        shikongicon.add(R.mipmap.x_3);
        shikongicon.add(R.mipmap.x_4);
        shikongicon.add(R.mipmap.x_5);
        shikongicon.add(R.mipmap.x_6);
        shikongicon.add(R.mipmap.x_7);
        shikongicon.add(R.mipmap.x_8);

        yuanquicon.add(R.mipmap.yq_1);
        yuanquicon.add(R.mipmap.yq_2);
        yuanquicon.add(R.mipmap.yq_3);
        yuanquicon.add(R.mipmap.yq_4);
        yuanquicon.add(R.mipmap.yq_5);
        yuanquicon.add(R.mipmap.yq_6);
        yuanquicon.add(R.mipmap.yq_7);
        yuanquicon.add(R.mipmap.yq_8);
    }

    private void getMonthData() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty parameter map. Only a code equal to Config.SUCCCODE stores the result and
        // redraws the air layer; any other code goes to jumptologin with the server message, and a
        // network failure only shows a toast, leaving mapShengBean as it was.
        addSubscription(apiStores.getMapBdata(map), new ApiCallback<MapShengBean>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(MapShengBean homeListBean) {
                // getCode() is dereferenced without a check, so a response with no code throws
                // here.
                if (homeListBean.getCode().equals(Config.SUCCCODE)) {
                    mapShengBean = homeListBean;
                    initMapAirData();
                } else {
                    jumptologin(homeListBean.getCode(), homeListBean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }
        });
    }
}
