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
import com.xh.stpt.base.net.netbean.GDYStationMapBean;
import com.xh.stpt.base.net.netbean.MapCityBean;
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
 * Map screen that shows one of four layers (air, water, "tu", "gudingyuan"), chosen by the user's
 * menu permissions or by Config.isjumpwater. It refreshes itself on a timer while it is visible.
 */
public class MapShiFragment extends BaseFragment implements View.OnClickListener {


    ListView list_map_air;
    ListView list_map_tu;
    private PopupWindow popstationtype;

    TextView tv_titilebar_title;
    ImageView iv_back;
    LinearLayout ll_air;

    MapView map;

    ImageView iv_map_tuli;
    LinearLayout ll_tu;

    LinearLayout linearLayout_switch_model;
    TextView tv_map_smodel;

    TextView tv_cityselect;


    ImageView iv_showname;

    private AMap aMap;
    MapCityBean mapCityBean;
    WaterShengBean waterShengBean;
    WaterShengBeanT waterShengBeanT;
    GDYStationMapBean gdyStationMapBean;
    TuMapBean tuMapBean;
    DistrictResult districtResultTotal;

    WaterPointBean waterPointBean;
    WaterMapBean dbsMapBean;
    TextView tv_unit_t;
    ImageView iv_water_type;
    LinearLayout ll_water_type;
    TextView tv_water_type;
    ListView mlv_water_type;
    ListView mlv_gdy_type;
    ImageView iv_tishi;
    LinearLayout map_tuli;
    LinearLayout ll_waternameshow;
    ImageView iv_water_showname;
    LinearLayout ll_stationnameshow;
    LinearLayout ll_tocityxz;

    LinearLayout ll_water_legend;
    ListView lv_water_legend;
    LinearLayout ll_citystation_type;
    ListView lv_citystation;
    ListView lv_search_result;
    LinearLayout ll_search;
    EditText et_search;

    LinearLayout ll_zl, ll_lt, ll_bs, ll_jt;
    TextView tv_zl, tv_lt, tv_bs, tv_jt;
    String bigtype = "";
    View v_zl, v_lt, v_bs, v_jt;
    LinearLayout ll_gsk, ll_gk, ll_sk;
    TextView tv_gkdmnum, tv_skdmnum;
    TextView tv_show_num, tv_show_title;
    ImageView iv_gk, iv_sk;
    LinearLayout ll_shonum, ll_gdy;

    ImageView iv_shuaxin;
    ImageView iv_ss;
    ImageView tv_gdylegen, tv_waterlegen;
    String airtype = "AQI";
    /**
     * Zoom levels for the province-wide view and the city view. onCreateView replaces them
     * according to the user's city level before the map is set up.
     */
    float sfzoom = 7f, cityzoom = 8f;
    String clickcitycode;
    String clickcode;
    String clickname;


    ArrayList<MarkerOptions> markerOptions;
    ArrayList<Integer> guoshengkongicon = new ArrayList<>();
    ArrayList<Integer> guokongicon = new ArrayList<>();
    ArrayList<Integer> shengkongicon = new ArrayList<>();
    ArrayList<Integer> shikongicon = new ArrayList<>();
    ArrayList<Integer> yuanquicon = new ArrayList<>();

    private PopupWindow popwaterselect;
    LinearLayout ll_head;
    private PopupWindow popcityselect;


    ArrayList<TypeSelectBean> stationtypes = new ArrayList<>();
    PopupWindow type1Window;

    ArrayList<Integer> searchposition = new ArrayList<>();

    AirMapSwichAdapter airMapSwichAdapter;
    AirMapSwichAdapter tuMapSwichAdapter;
    int tuindex = 0;
    String watertype = "dbs";

    ArrayList<Marker> allmarkers = new ArrayList<>();
    String waterstatus = "0";
    String stationtype = "01,02,03";
    List<WaterMapBean.DataBean.StationTypeBean> allshow = new ArrayList<>();
    int watersdtj = 1;
    boolean isshowsheng = false;
    boolean ishavedrawline = false;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    boolean isshowname;
    boolean iswatershowname;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);

        preferences = getActivity().getSharedPreferences(Config.LoginName + Config.NAME_SX, Context.MODE_PRIVATE);
        editor = preferences.edit();

        // refresh the map data every five minutes
        myhandler = new Myhandler();
        // Starts the five-minute refresh loop. Each handled message schedules the next one, so
        // only one message with what=1 should be pending at a time.
        myhandler.sendEmptyMessageDelayed(1, 300000);


        // Level "1" users get 7/8 by default. Three specific city codes and all level "2" users
        // get 10/10. Any other level keeps the field defaults of 7/8.
        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
            sfzoom = 7f;
            cityzoom = 8f;
            if (Config.permissionBean.getData().getUser().getCitycode().equals("13018100") ||
                    Config.permissionBean.getData().getUser().getCitycode().equals("13068200") || Config.permissionBean.getData().getUser().getCitycode().equals("13990000")) {
                sfzoom = 10f;
                cityzoom = 10f;
            }
        } else if (Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
            sfzoom = 10f;
            cityzoom = 10f;
        }

        // The views must be bound before initIcon, map.onCreate and initMap run. map.onCreate must
        // also run before initMap touches the map.
        initView(view);

        initIcon();
        map.onCreate(savedInstanceState);
        initMap();
        // Restores the last chosen map mode. The default is 3 when nothing has been saved yet.
        chandemodel(preferences.getInt("mapmodel", 3));
        // A pending jump (1 = water, 2 = tu, 3 = gudingyuan) skips initPermission. This means the
        // tab visibility and bigtype set there are not applied on this path.
        if (Config.isjumpwater == 1) {
            gowater(Config.jumpindex);
        } else if (Config.isjumpwater == 2) {
            goTu();
        } else if (Config.isjumpwater == 3) {
            goGDY();
        } else {
            initPermission();
        }

        return view;
    }

    Myhandler myhandler;
    /**
     * Runs shuaxin on every tick and then re-arms itself with the same 300000 ms (five minute)
     * delay. Any extra message with what=1 starts another chain running in parallel.
     */
    class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            shuaxin();
            myhandler.sendEmptyMessageDelayed(1, 300000);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Stops the refresh loop while the fragment is hidden, so no work is done off screen.
            myhandler.removeMessages(1);
        } else {
            // Refreshes right away when the fragment is shown again. The handler then re-arms the
            // five-minute loop. This relies on the hide branch having cleared the pending message;
            // otherwise two loops would run.
            myhandler.sendEmptyMessage(1);
        }
    }

    /**
     * Shows the tabs the user may see and picks the first layer to open. The priority is air, then
     * water, then tu, then gudingyuan, whatever order the menu entries arrive in.
     */
    private void initPermission() {
        List<PermissionBean.DataBean.MenuBean.ChildMenuBean> childmenuBeans = new ArrayList<>();
        for (int i = 0; i < Config.permissionBean.getData().getMenu().size(); i++) {
            // If no menu matches this ID, childmenuBeans stays empty. No tab is shown, bigtype
            // stays "", and the switch below opens nothing. If several menus match, the last one
            // wins.
            if (Config.permissionBean.getData().getMenu().get(i).getID().equals("194246064746887301107171557")) {
                childmenuBeans = Config.permissionBean.getData().getMenu().get(i).getChildMenu();
            }
        }
        for (int i = 0; i < childmenuBeans.size(); i++) {
            if (childmenuBeans.get(i).getID().equals("201038839258233151107258878")) {
                ll_zl.setVisibility(View.VISIBLE);
                bigtype = "air";
            }
            if (childmenuBeans.get(i).getID().equals("201038939413220151107444457")) {
                ll_lt.setVisibility(View.VISIBLE);
                // Water replaces any choice except air, so air keeps priority over every other
                // layer.
                if (TextUtils.isEmpty(bigtype) || !bigtype.equals("air")) {
                    bigtype = "water";
                }

            }
            if (childmenuBeans.get(i).getID().equals("201039119889069931107444464")) {
                ll_bs.setVisibility(View.VISIBLE);
                // Tu replaces only an empty choice or gudingyuan. Gudingyuan is set only when
                // nothing else was chosen. Together these keep the priority order even when the
                // entries come in reverse.
                if (TextUtils.isEmpty(bigtype) || bigtype.equals("gudingyuan")) {
                    bigtype = "tu";
                }
            }
            if (childmenuBeans.get(i).getID().equals("201039221908303441107122869")) {
                ll_jt.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bigtype)) {
                    bigtype = "gudingyuan";
                }
            }
        }

        // With exactly one child menu there is nothing to switch between, so the tab header is
        // hidden. An empty list still shows the header.
        if (childmenuBeans.size() == 1) {
            ll_head.setVisibility(View.GONE);
        } else {
            ll_head.setVisibility(View.VISIBLE);
        }

        // Jump values 2 and 3 are checked again here because this method can be reached when
        // isjumpwater is not 1. A value of 1 falls through to the permission-based choice.
        if (Config.isjumpwater == 2) {
            goTu();
        } else if (Config.isjumpwater == 3) {
            goGDY();
        } else {
            // An empty bigtype matches no case, so no layer is opened.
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
                    goGDY();
                    break;

            }
        }

    }

    private void initView(View view) {
        mlv_gdy_type = view.findViewById(R.id.mlv_gdy_type);
        ll_tocityxz = view.findViewById(R.id.ll_tocityxz);
        ll_tocityxz.setOnClickListener(MapShiFragment.this);

        ll_head = view.findViewById(R.id.ll_head);
        iv_water_type = view.findViewById(R.id.iv_water_type);
        iv_water_type.setOnClickListener(this);
        mlv_water_type = view.findViewById(R.id.mlv_water_type);
        ll_water_type = view.findViewById(R.id.ll_water_type);
        tv_water_type = view.findViewById(R.id.tv_water_type);
        tv_water_type.setOnClickListener(this);
        iv_tishi = view.findViewById(R.id.iv_tishi);
        iv_tishi.setOnClickListener(this);
        map_tuli = view.findViewById(R.id.map_tuli);
        map_tuli.setOnClickListener(this);
        ll_waternameshow = view.findViewById(R.id.ll_waternameshow);
        ll_waternameshow.setOnClickListener(this);
        iv_water_showname = view.findViewById(R.id.iv_water_showname);

        tv_gkdmnum = view.findViewById(R.id.tv_gkdmnum);
        tv_skdmnum = view.findViewById(R.id.tv_skdmnum);
        ll_water_legend = view.findViewById(R.id.ll_water_legend);
        lv_water_legend = view.findViewById(R.id.lv_water_legend);

        ll_citystation_type = view.findViewById(R.id.ll_citystation_type);

        lv_citystation = view.findViewById(R.id.lv_citystation);

        lv_search_result = view.findViewById(R.id.lv_search_result);

        ll_search = view.findViewById(R.id.ll_search);

        et_search = view.findViewById(R.id.et_search);


        // An empty query only hides the result list. Any other text runs a new search on every
        // edit.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    lv_search_result.setVisibility(View.GONE);
                } else {
                    search(editable.toString());
                }
            }
        });

        tv_unit_t = view.findViewById(R.id.tv_unit_t);

        iv_shuaxin = view.findViewById(R.id.iv_shuaxin);
        iv_shuaxin.setOnClickListener(this);
        iv_ss = view.findViewById(R.id.iv_ss);
        iv_ss.setOnClickListener(this);

        ll_zl = view.findViewById(R.id.ll_zl);
        ll_lt = view.findViewById(R.id.ll_lt);
        ll_bs = view.findViewById(R.id.ll_bs);
        ll_jt = view.findViewById(R.id.ll_jt);
        ll_zl.setOnClickListener(this);
        ll_lt.setOnClickListener(this);
        ll_bs.setOnClickListener(this);
        ll_jt.setOnClickListener(this);

        ll_gsk = view.findViewById(R.id.ll_gsk);
        ll_gk = view.findViewById(R.id.ll_gk);
        ll_sk = view.findViewById(R.id.ll_sk);
        iv_gk = view.findViewById(R.id.iv_gk);
        iv_sk = view.findViewById(R.id.iv_sk);
        ll_gk.setOnClickListener(this);
        ll_sk.setOnClickListener(this);

        ll_air = view.findViewById(R.id.ll_air);

        ll_stationnameshow = view.findViewById(R.id.ll_stationnameshow);
        ll_stationnameshow.setOnClickListener(this);
        iv_showname = view.findViewById(R.id.iv_showname);

        list_map_tu = view.findViewById(R.id.list_map_tu);

        tv_gdylegen = view.findViewById(R.id.tv_gdylegen);

        ll_gdy = view.findViewById(R.id.ll_gdy);

        tv_waterlegen = view.findViewById(R.id.tv_waterlegen);
        ll_shonum = view.findViewById(R.id.ll_shonum);
        tv_show_title = view.findViewById(R.id.tv_show_title);
        tv_show_num = view.findViewById(R.id.tv_show_num);

        // Repeats the visibility part of initPermission so the tabs are correct even on the jump
        // paths, which never call initPermission. The IDs must stay in step with the ones there.
        List<PermissionBean.DataBean.MenuBean.ChildMenuBean> childmenuBeans = new ArrayList<>();
        for (int i = 0; i < Config.permissionBean.getData().getMenu().size(); i++) {
            if (Config.permissionBean.getData().getMenu().get(i).getID().equals("194246064746887301107171557")) {
                childmenuBeans = Config.permissionBean.getData().getMenu().get(i).getChildMenu();
            }
        }
        for (int i = 0; i < childmenuBeans.size(); i++) {
            if (childmenuBeans.get(i).getID().equals("201038839258233151107258878")) {
                ll_zl.setVisibility(View.VISIBLE);
            }
            if (childmenuBeans.get(i).getID().equals("201038939413220151107444457")) {
                ll_lt.setVisibility(View.VISIBLE);
            }
            if (childmenuBeans.get(i).getID().equals("201039119889069931107444464")) {
                ll_bs.setVisibility(View.VISIBLE);
            }
            if (childmenuBeans.get(i).getID().equals("201039221908303441107122869")) {
                ll_jt.setVisibility(View.VISIBLE);
            }
        }

        tv_zl = view.findViewById(R.id.tv_zl);
        tv_lt = view.findViewById(R.id.tv_lt);
        tv_bs = view.findViewById(R.id.tv_bs);
        tv_jt = view.findViewById(R.id.tv_jt);

        v_zl = view.findViewById(R.id.v_zl);
        v_lt = view.findViewById(R.id.v_lt);
        v_bs = view.findViewById(R.id.v_bs);
        v_jt = view.findViewById(R.id.v_jt);

        map = view.findViewById(R.id.map);

        tv_titilebar_title = view.findViewById(R.id.tv_titilebar_title);
        tv_titilebar_title.setText(Config.LoginProvince);
        iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        list_map_air = view.findViewById(R.id.list_map_air);
        ll_tu = view.findViewById(R.id.ll_tu);
        iv_map_tuli = view.findViewById(R.id.iv_map_tuli);

        linearLayout_switch_model = view.findViewById(R.id.linearLayout_switch_model);
        linearLayout_switch_model.setOnClickListener(this);
        tv_map_smodel = view.findViewById(R.id.tv_map_smodel);


        tv_cityselect = view.findViewById(R.id.tv_cityselect);
        tv_cityselect.setOnClickListener(this);

        // The order of this list must match the legend switch below, which is keyed by position (0
        // = AQI … 6 = O3). Reordering the list without the switch shows the wrong legend.
        ArrayList<String> list = new ArrayList<>();
        list.add("AQI");
        list.add("PM2.5");
        list.add("PM10");
        list.add("SO2");
        list.add("NO2");
        list.add("CO");
        list.add("O3");
        // "AQI" here must equal the initial airtype so the highlighted row and the drawn data
        // agree.
        airMapSwichAdapter = new AirMapSwichAdapter(getContext(), list, "AQI");
        list_map_air.setAdapter(airMapSwichAdapter);
        list_map_air.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // airtype must be set before initCityMapAirData runs, because the reload is
                // expected to read it.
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

                initCityMapAirData();
            }
        });

        ArrayList<String> listtu = new ArrayList<>();
        listtu.add("建设地块");
        listtu.add("农村污水");
        listtu.add("禽畜养殖");
        listtu.add("农村黑臭水体");
        listtu.add("地下水环境");
        // The initial selection "建设地块" is position 0 and matches the default tuindex of 0.
        tuMapSwichAdapter = new AirMapSwichAdapter(getContext(), listtu, "建设地块");
        list_map_tu.setAdapter(tuMapSwichAdapter);
        list_map_tu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the index is stored. The order of listtu is what gives each index its
                // meaning for initTuMap.
                tuindex = position;

                tuMapSwichAdapter.setSelect(listtu.get(position));
                initTuMap();
            }
        });

        // Both name toggles default to off when nothing has been saved. The icon shows the saved
        // state: watermapxz when on, watermapwxz when off.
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
