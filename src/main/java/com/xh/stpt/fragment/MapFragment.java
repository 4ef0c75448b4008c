package com.xh.stpt.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.district.DistrictResult;
import com.xh.stpt.R;
import com.xh.stpt.adapter.AirMapSwichAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.GDYMapBean;
import com.xh.stpt.base.net.netbean.GDYStationMapBean;
import com.xh.stpt.base.net.netbean.MapCityBean;
import com.xh.stpt.base.net.netbean.MapShengBean;
import com.xh.stpt.base.net.netbean.PermissionBean;
import com.xh.stpt.base.net.netbean.TuMapBean;
import com.xh.stpt.base.net.netbean.TypeSelectBean;
import com.xh.stpt.base.net.netbean.WaterMapBean;
import com.xh.stpt.base.net.netbean.WaterPointBean;
import com.xh.stpt.base.net.netbean.WaterShengBean;
import com.xh.stpt.base.net.netbean.WaterShengBeanT;
import java.util.ArrayList;
import java.util.List;

/**
 * Map screen with four top tabs (air, water, tu, gudingyuan), shown or hidden by the login's menu
 * permissions. Map data is refreshed on a timer while the fragment is visible.
 */
@SuppressWarnings("all")
public class MapFragment extends BaseFragment implements View.OnClickListener {
    MapView map;
    private AMap aMap;
    TextView tv_titilebar_title;
    ImageView iv_back, iv_map_tuli, iv_tishi, iv_water_showname, iv_water_type, tv_waterlegen, iv_gk, iv_sk, tv_gdylegen, iv_showname, iv_shuaxin, iv_ss;
    TextView tv_map_smodel, tv_cityselect;
    LinearLayout linearLayout_switch_model, ll_tu, ll_air, ll_shonum, map_tuli, ll_water_type, ll_water_legend, ll_waternameshow, ll_stationnameshow, ll_citystation_type, ll_gsk, ll_gk, ll_sk;
    ListView list_map_air, list_map_tu, mlv_water_type, lv_water_legend, mlv_gdy_type, lv_citystation, lv_search_result;
    AirMapSwichAdapter airMapSwichAdapter;
    AirMapSwichAdapter tuMapSwichAdapter;
    MapShengBean mapShengBean;
    MapCityBean mapCityBean;
    TuMapBean tuMapBean;
    GDYStationMapBean gdyStationMapBean;
    WaterMapBean dbsMapBean;
    WaterPointBean waterPointBean;
    WaterShengBeanT waterShengBeanT;
    WaterShengBean waterShengBean;
    LinearLayout ll_gdy, ll_search;
    GDYMapBean gdyMapBean;
    TextView tv_show_title, tv_gkdmnum, tv_skdmnum, tv_water_type, tv_show_num, tv_bs, tv_jt, tv_lt, tv_zl, tv_unit_t;
    LinearLayout ll_head, ll_bs, ll_jt, ll_lt, ll_zl, ll_tocityxz;
    View v_bs, v_jt, v_lt, v_zl;
    ArrayList<MarkerOptions> markerOptions;

    // 每5分钟刷新一次地图数据
    class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            shuaxin();
            // Re-posts itself, so after one message is posted the refresh repeats every 300 * 1000
            // = 300000 ms (5 minutes) until message 1 is removed.
            myhandler.sendEmptyMessageDelayed(1, 300 * 1000);
        }
    }

    /**
     * Created in onCreateView, so onHiddenChanged must not run before it or it would hit a null
     * handler.
     */
    Myhandler myhandler;
    EditText et_search;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    private PopupWindow popcityselect, popwaterselect, popstationtype;
    PopupWindow type1Window;
    String bigtype = "";
    String airtype = "AQI";
    float sfzoom = 7.0f;
    float cityzoom = 8.0f;
    ArrayList<Integer> guoshengkongicon = new ArrayList<>();
    ArrayList<Integer> guokongicon = new ArrayList<>();
    ArrayList<Integer> shengkongicon = new ArrayList<>();
    ArrayList<Integer> shikongicon = new ArrayList<>();
    ArrayList<Integer> yuanquicon = new ArrayList<>();
    ArrayList<TypeSelectBean> stationtypes = new ArrayList<>();
    ArrayList<Integer> searchposition = new ArrayList<>();
    int tuindex = 0;
    String watertype = "dbs";
    ArrayList<Marker> allmarkers = new ArrayList<>();
    String waterstatus = "0";
    List<WaterMapBean.DataBean.StationTypeBean> allshow = new ArrayList<>();
    int watersdtj = 1;
    boolean isshowsheng = false;

    String clickcode;
    String clickname;
    String clickcitycode;

    DistrictResult districtResultTotal;
    boolean isshowname;
    boolean iswatershowname;

    String stationtype = "01,02,03";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map, container, false);
        // Preferences file is named per login (Config.LoginName + Config.NAME_SX), so each account
        // keeps its own map settings. It must be loaded before initView, which reads "isshowname"
        // and "iswatershowname" from it.
        preferences = getActivity().getSharedPreferences(Config.LoginName + Config.NAME_SX, Context.MODE_PRIVATE);
        editor = preferences.edit();
        myhandler = new Myhandler();
        // Starts the refresh cycle. The first refresh comes after 5 minutes, not at once.
        myhandler.sendEmptyMessageDelayed(1, 300 * 1000);
        // initView must run before anything that touches views or the map field, because it
        // assigns them.
        initView(rootView);
        initIcon();
        // The MapView must receive onCreate before initMap uses it.
        map.onCreate(savedInstanceState);
        initMap();
        // Map display mode is restored from preferences. It defaults to 3 when none is saved.
        chandemodel(preferences.getInt("mapmodel", 3));
        // Config.isjumpwater selects a direct jump into a tab: 1 = water with Config.jumpindex, 2
        // = tu, 3 = gudingyuan. Any other value picks the start tab from permissions.
        if (Config.isjumpwater == 1) {
            gowater(Config.jumpindex);
        } else if (Config.isjumpwater == 2) {
            goTu();
        } else if (Config.isjumpwater == 3) {
            goGDY();
        } else {
            initPermission();
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding drops the pending refresh so no timer runs in the background. Showing again
        // refreshes at once and, through handleMessage, restarts the 5-minute cycle.
        if (hidden) {
            myhandler.removeMessages(1);
        } else {
            myhandler.sendEmptyMessage(1);
        }
    }

    /**
     * Shows a tab for each permitted child menu and picks the start tab in bigtype. Whatever the
     * menu order, the resulting priority is air > water > tu > gudingyuan. If no child menu
     * matches, bigtype stays "" and the switch below opens no tab.
     */
    private void initPermission() {
        // Stays empty when no top menu matches, so no tab is shown and the header stays visible.
        List<PermissionBean.DataBean.MenuBean.ChildMenuBean> childMenu = new ArrayList<>();
        for (int i = 0; i < Config.permissionBean.getData().getMenu().size(); i++) {
            if (Config.permissionBean.getData().getMenu().get(i).getID().equals("194246064746887301107171557")) {
                childMenu = Config.permissionBean.getData().getMenu().get(i).getChildMenu();
            }
        }
        for (int i = 0; i < childMenu.size(); i++) {
            if (childMenu.get(i).getID().equals("201038839258233151107258878")) {
                ll_zl.setVisibility(View.VISIBLE);
                bigtype = "air";
            }
            if (childMenu.get(i).getID().equals("201038939413220151107444457")) {
                ll_lt.setVisibility(View.VISIBLE);
                // Water replaces any choice except air, including tu or gudingyuan set by earlier
                // entries.
                if (TextUtils.isEmpty(bigtype) || !bigtype.equals("air")) {
                    bigtype = "water";
                }

            }
            if (childMenu.get(i).getID().equals("201039119889069931107444464")) {
                ll_bs.setVisibility(View.VISIBLE);
                // Tu replaces only an empty choice or gudingyuan, so a water or air choice already
                // made is kept.
                if (TextUtils.isEmpty(bigtype) || bigtype.equals("gudingyuan")) {
                    bigtype = "tu";
                }
            }
            if (childMenu.get(i).getID().equals("201039221908303441107122869")) {
                ll_jt.setVisibility(View.VISIBLE);
                // Gudingyuan is the lowest priority and is taken only when nothing else was chosen
                // yet.
                if (TextUtils.isEmpty(bigtype)) {
                    bigtype = "gudingyuan";
                }
            }
        }
        // With exactly one permitted child menu the tab header is hidden, since there is nothing
        // to switch between. With zero it stays visible.
        if (childMenu.size() == 1) {
            ll_head.setVisibility(View.GONE);
        } else {
            ll_head.setVisibility(View.VISIBLE);
        }
        if (Config.isjumpwater == 2) {
            goTu();
        } else if (Config.isjumpwater == 3) {
            goGDY();
        } else {
            switch (bigtype) {
                case "air":
                    showair();
                    break;
                case "water":
                    showwater();
                    break;
                case "tu":
                    showtu();
                    break;
                case "gudingyuan":
                    showgdy();
                    break;
            }
        }
    }

    private void initView(View rootView) {
        mlv_gdy_type = rootView.findViewById(R.id.mlv_gdy_type);
        ll_tocityxz = rootView.findViewById(R.id.ll_tocityxz);
        ll_tocityxz.setOnClickListener(this);
        ll_head = rootView.findViewById(R.id.ll_head);
        iv_water_type = rootView.findViewById(R.id.iv_water_type);
        iv_water_type.setOnClickListener(this);
        mlv_water_type = rootView.findViewById(R.id.mlv_water_type);
        ll_water_type = rootView.findViewById(R.id.ll_water_type);
        tv_water_type = rootView.findViewById(R.id.tv_water_type);
        tv_water_type.setOnClickListener(this);
        iv_tishi = rootView.findViewById(R.id.iv_tishi);
        iv_tishi.setOnClickListener(this);
        map_tuli = rootView.findViewById(R.id.map_tuli);
        map_tuli.setOnClickListener(this);
        ll_waternameshow = rootView.findViewById(R.id.ll_waternameshow);
        ll_waternameshow.setOnClickListener(this);
        iv_water_showname = rootView.findViewById(R.id.iv_water_showname);
        tv_gkdmnum = rootView.findViewById(R.id.tv_gkdmnum);
        tv_skdmnum = rootView.findViewById(R.id.tv_skdmnum);
        ll_water_legend = rootView.findViewById(R.id.ll_water_legend);
        lv_water_legend = rootView.findViewById(R.id.lv_water_legend);
        ll_citystation_type = rootView.findViewById(R.id.ll_citystation_type);
        lv_citystation = rootView.findViewById(R.id.lv_citystation);
        lv_search_result = rootView.findViewById(R.id.lv_search_result);
        ll_search = rootView.findViewById(R.id.ll_search);
        et_search = rootView.findViewById(R.id.et_search);
        // Typing searches on each change. Clearing the box hides the result list instead of
        // searching with an empty string.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    lv_search_result.setVisibility(View.GONE);
                } else {
                    search(s.toString());
                }
            }
        });
        tv_unit_t = rootView.findViewById(R.id.tv_unit_t);
        iv_shuaxin = rootView.findViewById(R.id.iv_shuaxin);
        iv_shuaxin.setOnClickListener(this);
        iv_ss = rootView.findViewById(R.id.iv_ss);
        iv_ss.setOnClickListener(this);
        ll_zl = rootView.findViewById(R.id.ll_zl);
        ll_lt = rootView.findViewById(R.id.ll_lt);
        ll_bs = rootView.findViewById(R.id.ll_bs);
        ll_jt = rootView.findViewById(R.id.ll_jt);
        ll_zl.setOnClickListener(this);
        ll_lt.setOnClickListener(this);
        ll_bs.setOnClickListener(this);
        ll_jt.setOnClickListener(this);
        ll_gsk = rootView.findViewById(R.id.ll_gsk);
        ll_gk = rootView.findViewById(R.id.ll_gk);
        ll_sk = rootView.findViewById(R.id.ll_sk);
        iv_gk = rootView.findViewById(R.id.iv_gk);
        iv_sk = rootView.findViewById(R.id.iv_sk);
        ll_gk.setOnClickListener(this);
        ll_sk.setOnClickListener(this);
        ll_air = rootView.findViewById(R.id.ll_air);
        ll_stationnameshow = rootView.findViewById(R.id.ll_stationnameshow);
        ll_stationnameshow.setOnClickListener(this);
        iv_showname = rootView.findViewById(R.id.iv_showname);
        list_map_tu = rootView.findViewById(R.id.list_map_tu);
        tv_gdylegen = rootView.findViewById(R.id.tv_gdylegen);
        ll_gdy = rootView.findViewById(R.id.ll_gdy);
        tv_waterlegen = rootView.findViewById(R.id.tv_waterlegen);
        ll_shonum = rootView.findViewById(R.id.ll_shonum);
        tv_show_title = rootView.findViewById(R.id.tv_show_title);
        tv_show_num = rootView.findViewById(R.id.tv_show_num);
        // Sets tab visibility only. The start tab is chosen later in initPermission.
        List<PermissionBean.DataBean.MenuBean.ChildMenuBean> childMenu = new ArrayList<>();
        for (int i = 0; i < Config.permissionBean.getData().getMenu().size(); i++) {
            if (Config.permissionBean.getData().getMenu().get(i).getID().equals("194246064746887301107171557")) {
                childMenu = Config.permissionBean.getData().getMenu().get(i).getChildMenu();
            }
        }
        for (int i = 0; i < childMenu.size(); i++) {
            if (childMenu.get(i).getID().equals("201038839258233151107258878")) {
                ll_zl.setVisibility(View.VISIBLE);
            }
            if (childMenu.get(i).getID().equals("201038939413220151107444457")) {
                ll_lt.setVisibility(View.VISIBLE);
            }
            if (childMenu.get(i).getID().equals("201039119889069931107444464")) {
                ll_bs.setVisibility(View.VISIBLE);
            }
            if (childMenu.get(i).getID().equals("201039221908303441107122869")) {
                ll_jt.setVisibility(View.VISIBLE);
            }
        }
        tv_zl = rootView.findViewById(R.id.tv_zl);
        tv_lt = rootView.findViewById(R.id.tv_lt);
        tv_bs = rootView.findViewById(R.id.tv_bs);
        tv_jt = rootView.findViewById(R.id.tv_jt);
        v_zl = rootView.findViewById(R.id.v_zl);
        v_lt = rootView.findViewById(R.id.v_lt);
        v_bs = rootView.findViewById(R.id.v_bs);
        v_jt = rootView.findViewById(R.id.v_jt);
        map = (MapView) rootView.findViewById(R.id.map);
        tv_titilebar_title = rootView.findViewById(R.id.tv_titilebar_title);
        // Title shows the login province.
        tv_titilebar_title.setText(Config.LoginProvince);
        iv_back = rootView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        list_map_air = rootView.findViewById(R.id.list_map_air);
        ll_tu = rootView.findViewById(R.id.ll_tu);
        iv_map_tuli = rootView.findViewById(R.id.iv_map_tuli);
        linearLayout_switch_model = rootView.findViewById(R.id.linearLayout_switch_model);
        linearLayout_switch_model.setOnClickListener(this);
        tv_map_smodel = rootView.findViewById(R.id.tv_map_smodel);
        tv_cityselect = rootView.findViewById(R.id.tv_cityselect);
        tv_cityselect.setOnClickListener(this);
        // Order matters: the item position indexes both this list and the legend image switch
        // below, and airtype stores the label text.
        ArrayList<String> list = new ArrayList<>();
        list.add("AQI");
        list.add("PM2.5");
        list.add("PM10");
        list.add("SO2");
        list.add("NO2");
        list.add("CO");
        list.add("O3");
        // "AQI" is preselected, matching the initial value of airtype.
        airMapSwichAdapter = new AirMapSwichAdapter(getContext(), list, "AQI");
        list_map_air.setAdapter(airMapSwichAdapter);
        list_map_air.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                airtype = list.get(position);
                airMapSwichAdapter.setSelect(list.get(position));
                switch (position) {
                    case 0:
                        iv_map_tuli.setImageResource(R.mipmap.tl_aqi_1);
                        break;
                    case 1:
                        iv_map_tuli.setImageResource(R.mipmap.tl_pm25_1);
                        break;
                    case 2:
                        iv_map_tuli.setImageResource(R.mipmap.tl_pm10_1);
                        break;
                    case 3:
                        iv_map_tuli.setImageResource(R.mipmap.tl_so2_1);
                        break;
                    case 4:
                        iv_map_tuli.setImageResource(R.mipmap.tl_no2_1);
                        break;
                    case 5:
                        iv_map_tuli.setImageResource(R.mipmap.tl_co_1);
                        break;
                    case 6:
                        iv_map_tuli.setImageResource(R.mipmap.tl_o3_1);
                        break;
                }
                // A visible back button marks the city-level view, so the city data is reloaded.
                // Otherwise the province-level data is reloaded.
                if (iv_back.getVisibility() == View.VISIBLE) {
                    initCityMapAirData();
                } else {
                    initMapAirData();
                }
            }
        });
        // tuindex stores the position in this list, so reordering these labels changes which layer
        // initTuMap loads.
        List<String> listtu = new ArrayList<>();
        listtu.add("建设地块");
        listtu.add("农村污水");
        listtu.add("禽畜养殖");
        listtu.add("农村黑臭水体");
        listtu.add("地下水环境");
        // The first label is preselected, matching tuindex = 0.
        tuMapSwichAdapter = new AirMapSwichAdapter(getContext(), listtu, "建设地块");
        list_map_tu.setAdapter(tuMapSwichAdapter);
        list_map_tu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tuindex = position;
                tuMapSwichAdapter.setSelect(listtu.get(position));
                initTuMap();
            }
        });
        // The name-display flags default to off when not saved. Only the toggle icon is set here.
        isshowname = preferences.getBoolean("isshowname", false);
        if (!isshowname) {
            iv_showname.setImageResource(R.mipmap.watermapwxz);
        } else {
            iv_showname.setImageResource(R.mipmap.watermapxz);

        }
        iswatershowname = preferences.getBoolean("iswatershowname", false);
        if (!iswatershowname) {
            iv_water_showname.setImageResource(R.mipmap.watermapwxz);
        } else {
            iv_water_showname.setImageResource(R.mipmap.watermapxz);
        }
    }

}
