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
import com.amap.api.maps.MapView;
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
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.GDYStationMapBean;
import com.xh.stpt.base.net.netbean.MapCityBean;
import com.xh.stpt.base.net.netbean.WaterMapBean;
import com.xh.stpt.base.util.LatLonUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapShiFragment extends BaseFragment implements View.OnClickListener
{
    private AMap aMap;
    AirMapSwichAdapter airMapSwichAdapter;
    String clickcode;
    String clickname;
    EditText et_search;
    GDYStationMapBean gdyStationMapBean;
    ImageView iv_back;
    ImageView iv_map_tuli;
    ImageView iv_shuaxin;
    ImageView iv_ss;
    ImageView iv_tishi;
    ImageView iv_water_type;
    LinearLayout linearLayout_switch_model;
    LinearLayout ll_air;
    LinearLayout ll_citystation_type;
    LinearLayout ll_gdy;
    LinearLayout ll_gsk;
    LinearLayout ll_search;
    LinearLayout ll_shonum;
    LinearLayout ll_stationnameshow;
    LinearLayout ll_tu;
    LinearLayout ll_water_legend;
    LinearLayout ll_water_type;
    LinearLayout ll_waternameshow;
    MapView map;
    MapCityBean mapCityBean;
    LinearLayout map_tuli;
    ArrayList<MarkerOptions> markerOptions;
    ListView mlv_gdy_type;
    TextView tv_cityselect;
    ImageView tv_gdylegen;
    TextView tv_lt;
    TextView tv_show_num;
    TextView tv_show_title;
    TextView tv_titilebar_title;
    TextView tv_unit_t;
    TextView tv_water_type;
    ImageView tv_waterlegen;
    TextView tv_zl;
    View v_lt;
    View v_zl;
    String bigtype = "";
    String airtype = "AQI";
    float sfzoom = 7.0F;
    float cityzoom = 8.0F;
    String watertype = "dbs";
    ArrayList<Marker> allmarkers = new ArrayList<>();
    String waterstatus = "0";
    String stationtype = "01,02,03";
    List<WaterMapBean.DataBean.StationTypeBean> allshow = new ArrayList<>();
    int watersdtj = 1;
    boolean ishavedrawline = false;

    public void gowater(int index)
    {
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

        // These defaults are reset first so that cases 3 and 4, which do not set a status, never
        // carry over a status left by an earlier category.
        watertype = "dbs";
        waterstatus = "0";

        // the water category comes from the global jump index, not from the argument
        int jumpindex = Config.jumpindex;
        switch (jumpindex)
        {
            case 0:
                watertype = "dbs";
                waterstatus = "0";
                tv_water_type.setText("地表水断面");
                ll_gsk.setVisibility(View.VISIBLE);
                ll_waternameshow.setVisibility(View.VISIBLE);
                // A watersdtj of 0 loads the province-level data and hides the station name row;
                // any other value loads station data for the chosen category.
                if (watersdtj == 0)
                {
                    ll_waternameshow.setVisibility(View.GONE);
                    getwaterShengData();
                } else
                {
                    getWaterData("", "");
                }
                break;
            case 1:
                tv_water_type.setText("水质自动站");
                watertype = "auto";
                waterstatus = "国控,省控";
                ll_gsk.setVisibility(View.VISIBLE);
                ll_waternameshow.setVisibility(View.VISIBLE);
                if (watersdtj == 0)
                {
                    ll_waternameshow.setVisibility(View.GONE);
                    getwaterShengData();
                } else
                {
                    getWaterData("", "");
                }
                break;
            case 2:
                tv_water_type.setText("饮用水");
                watertype = "yys";
                waterstatus = "市级,县级市";
                ll_gsk.setVisibility(View.VISIBLE);
                ll_waternameshow.setVisibility(View.VISIBLE);

                if (watersdtj == 0)
                {
                    ll_waternameshow.setVisibility(View.GONE);
                    getwaterShengData();
                } else
                {
                    getWaterData("", "");
                }
                break;
            // Outfalls and sewage plants use the city-level request and hide the control/level
            // row, unlike categories 0 to 2.
            case 3:
                tv_water_type.setText("排污口");
                watertype = "pwk";
                ll_gsk.setVisibility(View.GONE);
                if (watersdtj == 0)
                {
                    ll_waternameshow.setVisibility(View.GONE);
                    getwaterShengData();
                } else
                {
                    getWaterShiData("", "");
                }
                break;
            case 4:
                tv_water_type.setText("污水厂");
                watertype = "wsc";
                ll_gsk.setVisibility(View.GONE);
                if (watersdtj == 0)
                {
                    ll_waternameshow.setVisibility(View.GONE);
                    getwaterShengData();
                } else
                {
                    getWaterShiData("", "");
                }
                break;
            default:
        }
    }

    public void goair()
    {
        // Re-entering air mode while it is already shown does nothing, so the selected air type
        // and map state are kept.
        if (!bigtype.equals("air"))
        {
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

            airtype = "AQI";
            airMapSwichAdapter.setSelect("AQI");
            initCityMapAirData();

        }
    }

    public void goTu()
    {
        showtu();
    }

    public void goCityGDY()
    {
        String citycode = Config.permissionBean.getData().getUser().getCitycode();
        String cityname = Config.permissionBean.getData().getUser().getCityname();
        tv_titilebar_title.setText(cityname);
        ll_gdy.setVisibility(View.VISIBLE);
        stationtype = "01,02,03";
        // The first entry fetches stations for the user's city; later entries redraw from the
        // cached bean without a request. The filter is reset to all three types, so the filter
        // list is rebuilt from the cached counts.
        if (gdyStationMapBean == null)
        {
            getGDYDetail(citycode, cityname);
        } else
        {
            if (stationtype.equals("01,02,03"))
            {
                initGdyTL();
            }
            initGDYStationMap(cityname);
        }
    }

    public void goGDY()
    {
        showgdy();
    }

    private void showair()
    {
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
        // This overrides the province title set a few lines earlier, so the city name from the
        // user's permission data is what is shown.
        tv_titilebar_title.setText(Config.permissionBean.getData().getUser().getCityname());
        LatLng centerPoint = LatLonUnit.getCenterPoint(Config.permissionBean.getData().getUser().getCityname());
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(centerPoint, cityzoom, 0, 0)));
        tv_cityselect.setVisibility(View.GONE);
        ll_citystation_type.setVisibility(View.VISIBLE);
        ll_stationnameshow.setVisibility(View.VISIBLE);
        initstationtype();
        // Air data is fetched once with station types "01,02"; after that the cached bean is
        // redrawn.
        if (mapCityBean == null)
        {
            getcitycode(Config.permissionBean.getData().getUser().getCitycode(), "01,02");
        } else
        {
            initCityMapAirData();
        }
    }

    private void showwater()
    {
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
        // watertype was just set to "dbs", so this always takes the first branch and calls
        // getWaterData.
        if (!watertype.equals("wsc") && !watertype.equals("pwk"))
        {
            getWaterData("", "");
        } else
        {
            getWaterShiData("", "");
        }
    }

    private void getGDYDetail(final String clickcode, final String cityname)
    {
        // The click code and name are stored before the request so the list filter can re-query
        // the same region with a new station type.
        this.clickcode = clickcode;
        clickname = cityname;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("regionCode", clickcode);
        hashMap.put("stationtype", stationtype);
        hashMap.put("level", Config.permissionBean.getData().getUser().getCitylevel());
        addSubscription(apiStores.getCityMapStationCity(hashMap), new ApiCallback<GDYStationMapBean>()
        {
            @Override
            public void onSuccess(GDYStationMapBean model)
            {
                // Any code other than the success code is passed to jumptologin with the server
                // message; the stored bean is left unchanged.
                if (model.getCode().equals(Config.SUCCCODE))
                {
                    gdyStationMapBean = model;
                    // Only the unfiltered request (all three types) rebuilds the filter list; a
                    // filtered reply keeps the user's checkboxes and their counts as they are.
                    if (stationtype.equals("01,02,03"))
                    {
                        initGdyTL();
                    }

                    initGDYStationMap(cityname);
                } else
                {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg)
            {
                toastShow(msg);
            }

            @Override
            public void onFinish()
            {

            }
        });
    }

    /**
     * Builds the three-entry filter list from the ICON_TYPE counts: 0 counts as both gas and
     * water, 1 as gas only, 2 as water only; other values are not counted. Every entry starts
     * selected.
     */
    private void initGdyTL()
    {
        allshow.clear();

        int stationgasall = 0;
        int stationwaterall = 0;
        int stationgas_waterall = 0;
        for (int i = 0; i < gdyStationMapBean.getData().getStations().size(); i++)
        {
            if (gdyStationMapBean.getData().getStations().get(i).getICON_TYPE() == 0)
            {
                stationgas_waterall++;
            }
            if (gdyStationMapBean.getData().getStations().get(i).getICON_TYPE() == 1)
            {
                stationgasall++;
            }
            if (gdyStationMapBean.getData().getStations().get(i).getICON_TYPE() == 2)
            {
                stationwaterall++;
            }
        }
        WaterMapBean.DataBean.StationTypeBean stationTypeBean = new WaterMapBean.DataBean.StationTypeBean();
        stationTypeBean.setIsselect(true);
        stationTypeBean.setLB("纯涉气");
        stationTypeBean.setLBCOUNT(stationgasall);


        WaterMapBean.DataBean.StationTypeBean stationTypeBean1 = new WaterMapBean.DataBean.StationTypeBean();
        stationTypeBean1.setIsselect(true);
        stationTypeBean1.setLB("纯涉水");
        stationTypeBean1.setLBCOUNT(stationwaterall);


        WaterMapBean.DataBean.StationTypeBean stationTypeBean2 = new WaterMapBean.DataBean.StationTypeBean();
        stationTypeBean2.setIsselect(true);
        stationTypeBean2.setLB("涉水气");
        stationTypeBean2.setLBCOUNT(stationgas_waterall);

        // The list order is water only, gas only, then both; the codes in the click handler are
        // looked up by label, so the order only affects display.
        allshow.add(stationTypeBean1);
        allshow.add(stationTypeBean);
        allshow.add(stationTypeBean2);

        WaterTypeAdapter waterTypeAdapter = new WaterTypeAdapter(getContext(), allshow);
        mlv_gdy_type.setAdapter(waterTypeAdapter);
        mlv_gdy_type.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Each click toggles one entry and rebuilds the comma-joined filter in list order,
                // for example water and both selected gives "01,03".
                allshow.get(position).setIsselect(!allshow.get(position).isIsselect());
                waterTypeAdapter.notifyDataSetChanged();
                // rebuild the station type filter: 01 water only, 02 gas only, 03 both
                stationtype = "";
                for (int i = 0; i < allshow.size(); i++)
                {
                    if (allshow.get(i).isIsselect())
                    {
                        if (TextUtils.isEmpty(stationtype))
                        {
                            switch (allshow.get(i).getLB())
                            {
                                case "纯涉气":
                                    stationtype = "02";
                                    break;
                                case "纯涉水":
                                    stationtype = "01";
                                    break;
                                case "涉水气":
                                    stationtype = "03";
                                    break;
                            }
                        } else
                        {
                            switch (allshow.get(i).getLB())
                            {
                                case "纯涉气":
                                    stationtype = stationtype + ",02";
                                    break;
                                case "纯涉水":
                                    stationtype = stationtype + ",01";
                                    break;
                                case "涉水气":
                                    stationtype = stationtype + ",03";
                                    break;
                            }
                        }

                    }

                }

                // With nothing selected no request is sent; the map is cleared and only the city
                // outline is redrawn.
                if (TextUtils.isEmpty(stationtype))
                {
                    aMap.clear();
                    drawShiArea(clickname);
                } else
                {
                    getGDYDetail(clickcode, clickname);
                }

            }
        });

    }

    private void initGDYStationMap(String cityname)
    {
        // The city outline is drawn only on the first call; later calls remove just the previous
        // station markers so the outline stays.
        if (ishavedrawline)
        {
            for (int i = 0; i < allmarkers.size(); i++)
            {
                allmarkers.get(i).destroy();
            }
        } else
        {
            ishavedrawline = true;
            drawShiArea(cityname);
        }
        tv_show_title.setText(cityname + "在线监测企业数量");
        tv_show_num.setText("" + gdyStationMapBean.getData().getSumCount());
        markerOptions = new ArrayList<>();
        for (int i = 0; i < gdyStationMapBean.getData().getStations().size(); i++)
        {
            MarkerOptions options = new MarkerOptions();
            GDYStationMapBean.DataBean.StationsBean station = gdyStationMapBean.getData().getStations().get(i);
            // Stations missing latitude or longitude get no marker but still count in the total
            // shown above.
            if (!TextUtils.isEmpty(station.getLATITUDE()) && !TextUtils.isEmpty(station.getLONGITUDE()))
            {
                // The snippet joins the detail URL and station name with ":", and the title
                // "gdystation" marks these markers apart from others on the map.
                options.position(new LatLng(Double.parseDouble(station.getLATITUDE()), Double.parseDouble(station.getLONGITUDE())))
                        .zIndex(1.0F)
                        .title("gdystation")
                        .snippet(station.getDETAILURL() + ":" + station.getPS_NAME())
                        .icon(BitmapDescriptorFactory.fromView(getGDYStationView(station.getICON_TYPE(), station.getONLINE())))
                        .setFlat(true);
                markerOptions.add(options);
            }
        }
        // The returned markers are kept so the next redraw can destroy exactly these.
        allmarkers = aMap.addMarkers(markerOptions, false);
    }


}
