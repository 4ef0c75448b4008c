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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.district.DistrictResult;
import com.google.gson.Gson;
import com.xh.stpt.R;
import com.xh.stpt.activity.CityDetailActivity;
import com.xh.stpt.activity.StationDetailActivity;
import com.xh.stpt.activity.WaterDetailActivity;
import com.xh.stpt.activity.WebViewActivity;
import com.xh.stpt.adapter.AirMapSwichAdapter;
import com.xh.stpt.adapter.DropDownAdapter;
import com.xh.stpt.adapter.SearchDownAdapter;
import com.xh.stpt.adapter.StationTypeSelectAdapter;
import com.xh.stpt.adapter.WaterLegendAdapter;
import com.xh.stpt.adapter.WaterTypeAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.AreaBean;
import com.xh.stpt.base.net.netbean.GDYStationMapBean;
import com.xh.stpt.base.net.netbean.MapCityBean;
import com.xh.stpt.base.net.netbean.PermissionBean;
import com.xh.stpt.base.net.netbean.SearchResultBean;
import com.xh.stpt.base.net.netbean.TuMapBean;
import com.xh.stpt.base.net.netbean.TypeSelectBean;
import com.xh.stpt.base.net.netbean.WaterMapBean;
import com.xh.stpt.base.net.netbean.WaterPointBean;
import com.xh.stpt.base.net.netbean.WaterShengBean;
import com.xh.stpt.base.net.netbean.WaterShengBeanT;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.LatLonUnit;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.view.ActionSheetDialog;
import com.xh.stpt.base.view.StrokeTextView;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Map screen that shows one of four layers (air, water, "tu", "gudingyuan"), chosen by the user's
 * menu permissions or by Config.isjumpwater. It refreshes itself on a timer while it is visible.
 *
 * role 市级地图的fragment
 *
 * Description : 城市地图
 */
public class MapShiFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Lists the seven air pollutant keys; a click stores the chosen key in airtype, swaps the
     * legend image and redraws the air markers from the cached response without a new request.
     */
    ListView list_map_air;
    /**
     * Lists the five "tu" datasets; the clicked position becomes tuindex and initTuMap redraws
     * from the cached tuMapBean.
     */
    ListView list_map_tu;
    /**
     * Station type popup, created lazily on first use by showstationtypepope and reused
     * afterwards, so its adapter keeps pointing at the shared stationtypes list.
     */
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
    /**
     * 用来show时间的
     */
    MapCityBean mapCityBean;
    /**
     * Response of getWaterPollutionMapdata, used for the "pwk" and "wsc" water types in the
     * aggregated view (watersdtj 0); initWaterShengData draws its city entries and search reads
     * getCityMap from it.
     */
    WaterShengBean waterShengBean;
    /**
     * Response of getWaterPollutionPointMap, used for the other water types in the aggregated
     * view; its station_type entries carry the selection flags that the type filter list toggles
     * in place.
     */
    WaterShengBeanT waterShengBeanT;
    /**
     * Last fixed-source station response; goCityGDY reuses it instead of requesting again when it
     * is not null, while shuaxin and the legend filter always request a fresh one.
     */
    GDYStationMapBean gdyStationMapBean;
    /**
     * Cached "tu" response; showtu requests only while it is null, but shuaxin always reloads it
     * and initTuMap then redraws from the new copy.
     */
    TuMapBean tuMapBean;
    DistrictResult districtResultTotal;

    /**
     * Response of getWaterPollutionPointMapdata for the "pwk" and "wsc" point view;
     * initWaterPointMap counts its STATUS values for the legend and turns each located entry into
     * a marker.
     */
    WaterPointBean waterPointBean;
    /**
     * Response of getWaterMapdata for the "dbs", "auto" and "yys" point view; initselect and the
     * type filter list change the isselect flags of its station_type entries in place.
     */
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

    /**
     * Four layer tabs: ll_zl opens air, ll_lt water, ll_bs tu and ll_jt fixed sources; initView
     * and initPermission make visible only those the user's menu grants, and initT resets their
     * text size and underline.
     */
    LinearLayout ll_zl, ll_lt, ll_bs, ll_jt;
    TextView tv_zl, tv_lt, tv_bs, tv_jt;
    /**
     * Active layer: "air", "water", "tu" or "gudingyuan"; empty until a layer is shown, in which
     * case search and shuaxin match no case and do nothing. The tab click guards compare against
     * it so tapping the current tab does not reload.
     */
    String bigtype = "";
    View v_zl, v_lt, v_bs, v_jt;
    /**
     * ll_gsk holds the water station type filter; it is shown for "dbs", "auto" and "yys" and
     * hidden for "pwk" and "wsc", whose responses have no station_type list.
     */
    LinearLayout ll_gsk, ll_gk, ll_sk;
    TextView tv_gkdmnum, tv_skdmnum;
    TextView tv_show_num, tv_show_title;
    ImageView iv_gk, iv_sk;
    LinearLayout ll_shonum, ll_gdy;

    ImageView iv_shuaxin;
    ImageView iv_ss;
    ImageView tv_gdylegen, tv_waterlegen;
    /**
     * Pollutant key chosen in list_map_air; initCityMapAirData uses it to pick which bean value
     * and which error flag a marker shows, and every ColorUtils.getlevel1hour call passes it so
     * the color scale matches the pollutant.
     */
    String airtype = "AQI";
    /**
     * Camera zoom for the province-wide view (sfzoom) and for a single city (cityzoom);
     * onCreateView raises both to 10 for city level "2" users and for three listed city codes.
     */
    float sfzoom = 7f, cityzoom = 8f;
    /**
     * City code last sent by getcitycode; the air station type filters repeat their request with
     * it and it is passed to StationDetailActivity when an air station marker is tapped.
     */
    String clickcitycode;
    /**
     * Region code of the current drill-down; getcitycode, getWaterData, getWaterShiData and
     * getGDYDetail write it, shuaxin and the filter lists repeat requests with it, and ll_tocityxz
     * passes it to CityDetailActivity.
     */
    String clickcode;
    /**
     * Second half of the drill-down state next to clickcode; the water and fixed-source requests
     * store the area name here, which drawShiArea and the repeated requests read back, while
     * getcitycode writes its station type argument into it.
     */
    String clickname;
    /**
     * Comma-joined air station type codes of the last getcitycode call; shuaxin repeats the air
     * request with them, so a refresh keeps the user's station filter.
     */
    String airstationtype = "01,02";


    /**
     * Scratch list rebuilt by every marker-drawing method before it is handed to aMap.addMarkers
     * in one batch.
     */
    ArrayList<MarkerOptions> markerOptions;
    /**
     * Marker backgrounds for air stations, indexed by color level plus one so that level -1 (no
     * data or flagged) uses the first entry; guoshengkongicon serves types "01" and "02",
     * shikongicon "03" and yuanquicon "04".
     */
    ArrayList<Integer> guoshengkongicon = new ArrayList<>();
    ArrayList<Integer> guokongicon = new ArrayList<>();
    ArrayList<Integer> shengkongicon = new ArrayList<>();
    ArrayList<Integer> shikongicon = new ArrayList<>();
    ArrayList<Integer> yuanquicon = new ArrayList<>();

    private PopupWindow popwaterselect;
    LinearLayout ll_head;
    private PopupWindow popcityselect;


    /**
     * Selection state of the four air station types ("01" to "04"), shared by the list in
     * initstationtype and the popup in showstationtypepope, so a toggle in either is seen by both.
     */
    ArrayList<TypeSelectBean> stationtypes = new ArrayList<>();
    PopupWindow type1Window;

    /**
     * Index in the source list of each search hit, kept in the same order as the result list;
     * search clears it before refilling it.
     */
    ArrayList<Integer> searchposition = new ArrayList<>();

    AirMapSwichAdapter airMapSwichAdapter;
    AirMapSwichAdapter tuMapSwichAdapter;
    /**
     * Dataset drawn by initTuMap: 0 LandCount, 1 RuralSewageCount, 2 BreedingFarmCount, 3
     * BlackWaterCount, 4 GroundWaterCount, matching the order of the labels in list_map_tu.
     */
    int tuindex = 0;
    /**
     * Current water type: "dbs", "auto", "yys", "pwk" or "wsc". It selects the endpoint, the
     * legend rows, the icon mapping in getWaterView2 and whether a tapped water marker opens a web
     * page or WaterDetailActivity.
     */
    String watertype = "dbs";

    /**
     * Markers from the most recent addMarkers call; every redraw destroys them first so layers do
     * not pile up, and a search hit animates the one whose position equals the picked station.
     */
    ArrayList<Marker> allmarkers = new ArrayList<>();
    /**
     * Water station filter sent as "keyword" or "dmsx". For "dbs" it is "0" for both 国考 and 省考,
     * "1" or "2" for one of them; for "auto" and "yys" it is a comma list of station_type labels,
     * such as "国控,省控".
     */
    String waterstatus = "0";
    /**
     * Fixed-source station type filter sent by getGDYDetail: a comma list of "01", "02" and "03"
     * in legend order; "01,02,03" means unfiltered and makes the response rebuild the legend.
     */
    String stationtype = "01,02,03";
    /**
     * The three fixed-source legend rows with their counts and selection flags, rebuilt by
     * initGdyTL and toggled in place by its click handler.
     */
    List<WaterMapBean.DataBean.StationTypeBean> allshow = new ArrayList<>();
    /**
     * Water display mode: 0 draws one aggregate marker per city via getwaterShengData, 1 draws
     * individual points; iv_water_type flips it, and search and shuaxin branch on it at the top
     * level.
     */
    int watersdtj = 1;
    /**
     * When true, some redraws clear the whole map and draw the boundary again instead of only
     * destroying markers; drawShiArea sets it to false for city level "1" users.
     */
    boolean isshowsheng = false;
    /**
     * Set once the city boundary has been drawn by initCityMapAirData or initGDYStationMap, so
     * later redraws there only replace markers and keep the polygon.
     */
    boolean ishavedrawline = false;
    /**
     * Per-user settings file, named from the login name, holding "mapmodel", "isshowname" and
     * "iswatershowname".
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Whether air station markers show the station name; read in getCityview, persisted on toggle
     * and restored in initView.
     */
    boolean isshowname;
    /**
     * Whether water markers show their name; read in getWaterView and getWaterView2, persisted on
     * toggle and restored in initView.
     */
    boolean iswatershowname;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_map, container, false);

        // Keyed by login name, so each user keeps their own map mode and name toggles on the same
        // device.
        preferences = getActivity().getSharedPreferences(Config.LoginName + Config.NAME_SX, Context.MODE_PRIVATE);
        editor = preferences.edit();

        // refresh the map data every five minutes
        myhandler = new Myhandler();
        // myhandler is created before anything else can reach onHiddenChanged or onDestroy, both
        // of which call methods on it.
        myhandler.sendEmptyMessageDelayed(1, 300000);


        // Zoom levels by city level: level "1" gets 7 and 8 unless the city code is one of the
        // three listed, then both 10; level "2" gets 10 and 10; any other level keeps the field
        // defaults 7 and 8. A level "2" user therefore sees city and province views at the same
        // zoom.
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

        // Order matters: initView binds the map view, initIcon fills the icon lists before any
        // marker is built, map.onCreate runs before initMap calls getMap, and chandemodel needs
        // the aMap that initMap sets.
        initView(view);

        initIcon();
        map.onCreate(savedInstanceState);
        initMap();
        // Restores the saved map mode, with 3 (the custom style from assets) when nothing is
        // stored.
        chandemodel(preferences.getInt("mapmodel", 3));
        // Config.isjumpwater lets another screen open a given layer: 1 water, 2 tu, 3 fixed
        // sources; anything else falls back to the layer chosen from menu permissions. The layer
        // methods reset it to 0, so the jump happens once.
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
     *
     * Each message refreshes the current layer through shuaxin and then schedules another message
     * 300000 ms (5 minutes) later. Once one message is sent, the refresh repeats until messages
     * are removed from myhandler.
     */
    class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler was created on the main thread in onCreateView, so shuaxin and its view
            // updates run there.
            shuaxin();
            myhandler.sendEmptyMessageDelayed(1, 300000);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding removes the pending tick so no requests go out while the fragment is not
            // shown.
            myhandler.removeMessages(1);
        } else {
            // Showing sends a tick at once, so the data refreshes on return and the five-minute
            // chain restarts from now.
            myhandler.sendEmptyMessage(1);
        }
    }

    /**
     * Picks the starting layer from the children of one fixed menu entry, whose child IDs map to
     * the four tabs. If the parent entry is missing, the list stays empty, bigtype stays empty and
     * no layer is shown.
     */
    private void initPermission() {
        List<PermissionBean.DataBean.MenuBean.ChildMenuBean> childmenuBeans = new ArrayList<>();
        for (int i = 0; i < Config.permissionBean.getData().getMenu().size(); i++) {
            if (Config.permissionBean.getData().getMenu().get(i).getID().equals("194246064746887301107171557")) {
                childmenuBeans = Config.permissionBean.getData().getMenu().get(i).getChildMenu();
            }
        }
        // Precedence does not depend on child order: air always wins, water replaces anything but
        // air, tu replaces only empty or fixed sources, and fixed sources are taken only when
        // nothing else is set. With children for tu and fixed sources, in either order, bigtype
        // ends as "tu".
        for (int i = 0; i < childmenuBeans.size(); i++) {
            if (childmenuBeans.get(i).getID().equals("201038839258233151107258878")) {
                ll_zl.setVisibility(View.VISIBLE);
                bigtype = "air";
            }
            if (childmenuBeans.get(i).getID().equals("201038939413220151107444457")) {
                ll_lt.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bigtype) || !bigtype.equals("air")) {
                    bigtype = "water";
                }

            }
            if (childmenuBeans.get(i).getID().equals("201039119889069931107444464")) {
                ll_bs.setVisibility(View.VISIBLE);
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

        // With a single granted layer the tab bar is hidden, since there is nothing to switch to.
        if (childmenuBeans.size() == 1) {
            ll_head.setVisibility(View.GONE);
        } else {
            ll_head.setVisibility(View.VISIBLE);
        }

        if (Config.isjumpwater == 2) {
            goTu();
        } else if (Config.isjumpwater == 3) {
            goGDY();
        } else {
            // An empty bigtype matches no case, so no layer is drawn and the map stays on the
            // camera set in initMap.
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

    /**
     * Binds every view and click listener, builds the pollutant and tu lists, and restores the
     * saved name toggles; it must run before any show method, which all touch these views.
     */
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


        // Each edit of the search box reruns search against the data already loaded for the active
        // layer; no request is sent.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied box hides the result list rather than matching every station with an
                // empty substring.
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

        // Repeats the menu lookup of initPermission only to set tab visibility, so the tabs are
        // right even when a jump from Config.isjumpwater skips initPermission.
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

        // The order of these keys must match the switch below that picks the legend image, since
        // both use the clicked position.
        ArrayList<String> list = new ArrayList<>();
        list.add("AQI");
        list.add("PM2.5");
        list.add("PM10");
        list.add("SO2");
        list.add("NO2");
        list.add("CO");
        list.add("O3");
        airMapSwichAdapter = new AirMapSwichAdapter(getContext(), list, "AQI");
        list_map_air.setAdapter(airMapSwichAdapter);
        list_map_air.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // airtype changes before the redraw, so initCityMapAirData reads the new pollutant
                // from the cached mapCityBean.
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

        // These positions become tuindex, so the label order must stay in step with the cases in
        // initTuMap.
        ArrayList<String> listtu = new ArrayList<>();
        listtu.add("建设地块");
        listtu.add("农村污水");
        listtu.add("禽畜养殖");
        listtu.add("农村黑臭水体");
        listtu.add("地下水环境");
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

        // Restores the saved name toggles and sets their icons; the marker views read the booleans
        // each time they are built.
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

    private void search(String text){
        List<SearchResultBean> allresult = new ArrayList<>();
        // Cleared together with the new result list so each stored index lines up with its result.
        searchposition.clear();
        // The source list follows bigtype, and for "water" also watertype, whether the province
        // view shows (iv_back gone) and watersdtj; the bean for the chosen branch must already be
        // loaded, otherwise getData() is called on null. An unknown bigtype leaves the result list
        // empty and shows an empty list.
        switch (bigtype){
            // Matching is a plain substring test on the station name; typing "石" lists every
            // station whose name contains it, each with its latitude and longitude strings.
            case "air":
                for(int i=0;i<mapCityBean.getData().getData().size();i++){
                    if(mapCityBean.getData().getData().get(i).getSTATIONNAME().contains(text)){
                        SearchResultBean resultBean = new SearchResultBean(mapCityBean.getData().getData().get(i).getSTATIONNAME(),mapCityBean.getData().getData().get(i).getSTATIONLAT(),mapCityBean.getData().getData().get(i).getSTATIONLON());
                        allresult.add(resultBean);
                        searchposition.add(i);
                    }
                }
                break;
            case "water":
                if(!watertype.equals("wsc")&&!watertype.equals("pwk")){
                    if(iv_back.getVisibility()==View.GONE){
                        if(watersdtj==0){
                            for(int i=0;i<waterShengBeanT.getData().getMapData().size();i++){
                                if(waterShengBeanT.getData().getMapData().get(i).getNAME().contains(text)){
                                    SearchResultBean resultBean = new SearchResultBean(waterShengBeanT.getData().getMapData().get(i).getNAME(),waterShengBeanT.getData().getMapData().get(i).getLATITUDE(),waterShengBeanT.getData().getMapData().get(i).getLONGITUDE());
                                    allresult.add(resultBean);
                                    searchposition.add(i);
                                }
                            }
                        }else {
                            for(int i=0;i<dbsMapBean.getData().getMapData().size();i++){
                                if(dbsMapBean.getData().getMapData().get(i).getDMMC().contains(text)){
                                    SearchResultBean resultBean = new SearchResultBean(dbsMapBean.getData().getMapData().get(i).getDMMC(),dbsMapBean.getData().getMapData().get(i).getWD(),dbsMapBean.getData().getMapData().get(i).getJD());
                                    allresult.add(resultBean);
                                    searchposition.add(i);
                                }
                            }
                        }
                    }else {
                        for(int i=0;i<dbsMapBean.getData().getMapData().size();i++){
                            if(dbsMapBean.getData().getMapData().get(i).getDMMC().contains(text)){
                                SearchResultBean resultBean = new SearchResultBean(dbsMapBean.getData().getMapData().get(i).getDMMC(),dbsMapBean.getData().getMapData().get(i).getWD(),dbsMapBean.getData().getMapData().get(i).getJD());
                                allresult.add(resultBean);
                                searchposition.add(i);
                            }
                        }
                    }
                }else {
                    if(iv_back.getVisibility()==View.GONE){
                        if(watersdtj==0){
                            for(int i=0;i< waterShengBean.getData().getCityMap().size();i++){
                                if( waterShengBean.getData().getCityMap().get(i).getNAME().contains(text)){
                                    SearchResultBean resultBean = new SearchResultBean(waterShengBean.getData().getCityMap().get(i).getNAME(), waterShengBean.getData().getCityMap().get(i).getLATITUDE(), waterShengBean.getData().getCityMap().get(i).getLONGITUDE());
                                    allresult.add(resultBean);
                                    searchposition.add(i);
                                }
                            }
                        }else {
                            for(int i=0;i<waterPointBean.getData().size();i++){
                                if(waterPointBean.getData().get(i).getNAME().contains(text)){
                                    SearchResultBean resultBean = new SearchResultBean(waterPointBean.getData().get(i).getNAME(),waterPointBean.getData().get(i).getLATITUDE(),waterPointBean.getData().get(i).getLONGITUDE());
                                    allresult.add(resultBean);
                                    searchposition.add(i);
                                }
                            }
                        }
                    }else {
                        for(int i=0;i<waterPointBean.getData().size();i++){
                            if(waterPointBean.getData().get(i).getNAME().contains(text)){
                                SearchResultBean resultBean = new SearchResultBean(waterPointBean.getData().get(i).getNAME(),waterPointBean.getData().get(i).getLATITUDE(),waterPointBean.getData().get(i).getLONGITUDE());
                                allresult.add(resultBean);
                                searchposition.add(i);
                            }
                        }
                    }
                }
                break;
            case "gudingyuan":
                for(int i=0;i<gdyStationMapBean.getData().getStations().size();i++){
                    if(gdyStationMapBean.getData().getStations().get(i).getPS_NAME().contains(text)){
                        SearchResultBean resultBean = new SearchResultBean(gdyStationMapBean.getData().getStations().get(i).getPS_NAME(),gdyStationMapBean.getData().getStations().get(i).getLATITUDE(),gdyStationMapBean.getData().getStations().get(i).getLONGITUDE());
                        allresult.add(resultBean);
                        searchposition.add(i);
                    }
                }
                break;
        }
        // A new adapter and click listener replace the old ones on every keystroke.
        final SearchDownAdapter search = new SearchDownAdapter(getContext(),allresult);
        lv_search_result.setAdapter(search);
        lv_search_result.setVisibility(View.VISIBLE);
        lv_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a result closes the search panel; clearing the text also hides the list
                // through the text watcher.
                ll_search.setVisibility(View.GONE);
                et_search.setText("");
                SearchResultBean  resultBean = search.getItem(position);
                // The stored coordinate strings are parsed here; the camera moves to the hit at
                // zoom 12.
                LatLng llll = new LatLng(Double.parseDouble(resultBean.getLat()), Double.parseDouble(resultBean.getLon()));
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(llll,12,0,0)));
                // The marker is looked up by the picked station's position, so stations that got
                // no marker do not shift the match; if none is found nothing animates.
                Marker instanceofmarker = null;
                for (Marker m : allmarkers) {
                    if (llll.equals(m.getPosition())) {
                        instanceofmarker = m;
                        break;
                    }
                }
                if (instanceofmarker == null) {
                    return;
                }
                // Grows the found marker from 1 to 1.5 times its size over one second to point it
                // out.
                Animation animation = new ScaleAnimation(1,1.5f,1,1.5f);
                animation.setDuration(1000);
                //创建一个线性插值器
                LinearInterpolator lili = new LinearInterpolator();
                //增加动画效果
                animation.setInterpolator(lili);
                instanceofmarker.setAnimation(animation);
                instanceofmarker.startAnimation();

            }
        });
    }

    /**
     * Each list holds one background per color level from -1 to 6, eight entries, read at index
     * level plus one by getCityview.
     */
    private void initIcon(){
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

    /**
     * Builds the water type popup on first use and reuses it afterwards; each pick resets the view
     * to the province-wide camera with iv_back hidden, then loads either the aggregated or the
     * point data according to watersdtj.
     */
    private void showwaterpop(View anchor){
            if(popwaterselect==null){
                LayoutInflater inflater= (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                View v=inflater.inflate(R.layout.pop_cityselect, null);
                final ListView lv_city= (ListView) v.findViewById(R.id.lv_cityselect);
                final List<String> typeNames = new ArrayList<>();
                typeNames.add("地表水断面");
                typeNames.add("水质自动站");
                typeNames.add("饮用水");
                typeNames.add("排污口");
                lv_city.setAdapter(new DropDownAdapter(getContext(), typeNames));

                lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_water_type.setText(typeNames.get(position));
                        // Every pick recentres on the same fixed point at sfzoom, so switching
                        // type always starts from the top-level view.
                        LatLng llll = new LatLng(39.45, 116.52);
                        switch (position){
                            case 0:
                                watertype = "dbs";
                                // "dbs" starts with waterstatus "0", both 国考 and 省考, and shows the
                                // station type filter.
                                waterstatus= "0";
                                ll_gsk.setVisibility(View.VISIBLE);
                                ll_waternameshow.setVisibility(View.VISIBLE);
                                tv_titilebar_title.setText(Config.LoginProvince);
                                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(llll, sfzoom, 0, 0)));
                                iv_back.setVisibility(View.GONE);
                                if(watersdtj==0){
                                    ll_waternameshow.setVisibility(View.GONE);
                                    getwaterShengData();
                                }else {
                                    getWaterData("","");
                                }
                                break;
                            case 1:
                                watertype = "auto";
                                // The automatic stations start filtered on the two labels "国控" and
                                // "省控", matched by initselect against station_type labels.
                                waterstatus= "国控,省控";
                                ll_gsk.setVisibility(View.VISIBLE);
                                ll_waternameshow.setVisibility(View.VISIBLE);
                                tv_titilebar_title.setText(Config.LoginProvince);
                                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(llll, sfzoom, 0, 0)));
                                iv_back.setVisibility(View.GONE);
                                if(watersdtj==0){
                                    ll_waternameshow.setVisibility(View.GONE);
                                    getwaterShengData();
                                }else {
                                    getWaterData("","");
                                }
                                break;
                            case 2:
                                watertype = "yys";
                                // Drinking water starts on the labels "市级" and "县级市".
                                waterstatus= "市级,县级市";
                                ll_gsk.setVisibility(View.VISIBLE);
                                ll_waternameshow.setVisibility(View.VISIBLE);
                                tv_titilebar_title.setText(Config.LoginProvince);
                                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(llll, sfzoom, 0, 0)));
                                iv_back.setVisibility(View.GONE);
                                if(watersdtj==0){
                                    // 添加数据
                                    ll_waternameshow.setVisibility(View.GONE);
                                    getwaterShengData();
                                }else {
                                    getWaterData("","");
                                }
                                break;
                            // The outlet type keeps whatever waterstatus was set before; its
                            // requests do not send it.
                            case 3:
                                watertype = "pwk";
                                tv_titilebar_title.setText("地图");
                                ll_gsk.setVisibility(View.GONE);
                                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(llll, sfzoom, 0, 0)));
                                iv_back.setVisibility(View.GONE);
                                if(watersdtj==0){
                                    // 添加数据
                                    ll_waternameshow.setVisibility(View.GONE);
                                    getwaterShengData();
                                }else {
                                    getWaterShiData("","");
                                }
                                break;
                            case 4:
                                watertype = "wsc";
                                tv_titilebar_title.setText("地图");
                                ll_gsk.setVisibility(View.GONE);
                                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(llll, sfzoom, 0, 0)));
                                iv_back.setVisibility(View.GONE);
                                if(watersdtj==0){
                                    // 添加数据
                                    ll_waternameshow.setVisibility(View.GONE);
                                    getwaterShengData();
                                }else {
                                    getWaterShiData("","");
                                }
                                break;
                        }
                        // Dismissed after loading starts; the request results arrive later through
                        // the callbacks.
                        popwaterselect.dismiss();
                    }
                });
                // Fixed width of 120 dp, height wrapping the four rows.
                popwaterselect=new PopupWindow(v, AppUtil.dip2px(getActivity(),120), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            popwaterselect.setFocusable(true);
            popwaterselect.setOutsideTouchable(true);
            popwaterselect.setBackgroundDrawable(new BitmapDrawable());
            popwaterselect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            // Placed directly under the anchor using its window coordinates, since showAtLocation
            // is given the decor view as parent.
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            popwaterselect.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());

    }

    /**
     * Resets the four air station types with "01" and "02" selected, the same pair that the city
     * drill-down and showair request first, so the list matches the markers on screen.
     */
    private void initstationtype() {
        stationtypes.clear();
        stationtypes.add(new TypeSelectBean("国控",true,"01"));
        stationtypes.add(new TypeSelectBean("省控",true,"02"));
        stationtypes.add(new TypeSelectBean("市控",false,"03"));
        stationtypes.add(new TypeSelectBean("园区",false,"04"));

        StationTypeSelectAdapter citySelectAdapter = new StationTypeSelectAdapter(getContext(), stationtypes);
        lv_citystation.setAdapter(citySelectAdapter);
        lv_citystation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TypeSelectBean itemAtPosition = citySelectAdapter.getItem(position);
                // Toggles the shared bean, then joins the selected entries in list order;
                // selecting 国控 and 市控 gives types "01,03".
                stationtypes.get(position).setIsselect(!itemAtPosition.isIsselect());
                String names="";
                String types="";
                for (int i = 0; i < stationtypes.size(); i++) {
                    if (stationtypes.get(i).isIsselect()) {
                        if (TextUtils.isEmpty(names)) {
                            names = stationtypes.get(i).getName();
                            types = stationtypes.get(i).getType();
                        } else {
                            names = names + "," + stationtypes.get(i).getName();
                            types = types + "," + stationtypes.get(i).getType();
                        }
                    }
                }
                // With nothing selected the markers are destroyed and no request is sent; the
                // boundary polygon stays.
                if (TextUtils.isEmpty(names)){
                    citySelectAdapter.notifyDataSetChanged();
                    for (int i = 0; i <allmarkers.size() ; i++) {
                        allmarkers.get(i).destroy();
                    }
                }else{
                    citySelectAdapter.notifyDataSetChanged();
                    // The new filter is requested for the city already drilled into; getcitycode
                    // stores it so shuaxin keeps it.
                    getcitycode(clickcitycode,types);
                }
            }
        });


    }

    /**
     * Popup version of the station type filter, shown only during a drill-down; unlike
     * initstationtype, an empty selection clears the whole map and redraws the user's city
     * boundary, and a non-empty one shows the chosen names on tv_cityselect.
     */
    private void showstationtypepope(View v) {

        if (popstationtype == null) {
            final View contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_cityselect, null);
            ListView listview = contentView.findViewById(R.id.lv_cityselect);
            final StationTypeSelectAdapter citySelectAdapter = new StationTypeSelectAdapter(getContext(), stationtypes);
            listview.setAdapter(citySelectAdapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TypeSelectBean itemAtPosition = citySelectAdapter.getItem(position);
                    stationtypes.get(position).setIsselect(!itemAtPosition.isIsselect());

                    String names="";
                    String types="";
                    for (int i = 0; i < stationtypes.size(); i++) {
                        if (stationtypes.get(i).isIsselect()) {
                            if (TextUtils.isEmpty(names)) {
                                names = stationtypes.get(i).getName();
                                types = stationtypes.get(i).getType();
                            } else {
                                names = names + "," + stationtypes.get(i).getName();
                                types = types + "," + stationtypes.get(i).getType();
                            }
                        }
                    }
                    if (TextUtils.isEmpty(names)){
                        aMap.clear();
                        drawShiArea(Config.permissionBean.getData().getUser().getCityname());
                    }else{
                        tv_cityselect.setText(names);
                        citySelectAdapter.notifyDataSetChanged();
                        getcitycode(clickcitycode,types);
                    }
                }
            });

            // Fixed width of 80 dp for the short type names.
            popstationtype = new PopupWindow(contentView, AppUtil.dip2px(getActivity(), 80.0f), ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        popstationtype.setFocusable(true);
        popstationtype.setOutsideTouchable(true);
        popstationtype.setBackgroundDrawable(new BitmapDrawable());
        popstationtype.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {


            }
        });

        int[] location = new int[2];
        v.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
        popstationtype.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY,
                location[0],location[1] + v.getHeight());

    }


    /**
     * Lays the bundled image "new.jpg" over the given bounds at half transparency and the lowest z
     * index.
     */
    private void addpic() {
        LatLngBounds bounds = new LatLngBounds(new LatLng(37.358229, 113.258911), new LatLng(38.934275, 115.640659));
        GroundOverlayOptions overlayOptions = new GroundOverlayOptions().transparency(0.5f).zIndex(0).image(BitmapDescriptorFactory.fromAsset("new.jpg")).positionFromBounds(bounds);


        aMap.addGroundOverlay(overlayOptions);


    }

    /**
     * Redraws the air markers from the cached mapCityBean using the current airtype, so it must
     * only run after getcitycode has stored a response.
     */
    private void initCityMapAirData() {
        // Shows the collection time of the first station; an empty list throws, the error is
        // ignored and the old text stays.
        try {
            MapCityBean.DataBeanX.DataBean dataBean = mapCityBean.getData().getData().get(0);
            tv_show_num.setText(dataBean.getCOLLECTTIME());

        } catch (Exception e) {

        }


        if (isshowsheng){
            aMap.clear();
            drawShiArea(Config.permissionBean.getData().getUser().getCityname());
        }else {
            // The boundary is drawn once; later redraws only replace markers so the polygon is not
            // stacked again.
            if (!ishavedrawline){
                ishavedrawline=true;
                drawShiArea(Config.permissionBean.getData().getUser().getCityname());
            }
            for (int i = 0; i <allmarkers.size() ; i++) {
                allmarkers.get(i).destroy();
            }

        }


        markerOptions = new ArrayList<>();
        for (int i = 0; i < mapCityBean.getData().getData().size(); i++) {
            MapCityBean.DataBeanX.DataBean bean = mapCityBean.getData().getData().get(i);

            MarkerOptions markerOption = new MarkerOptions();

            String data = "";
            boolean isError = false;
            // Chooses which reading to show; an unknown airtype shows "0".
            switch (airtype) {
                case "AQI":
                    data = bean.getAQI();
                    break;
                case "PM2.5":
                    data = bean.getPM25();
                    break;
                case "PM10":
                    data = bean.getPM10();
                    break;
                case "SO2":
                    data = bean.getSO2();
                    break;
                case "NO2":
                    data = bean.getNO2();
                    break;
                case "O3":
                    data = bean.getO3();
                    break;
                case "CO":
                    data = bean.getCO();
                    break;
                default:
                    data = "0";
                    break;
            }

            // A non-empty *_S status for the chosen pollutant marks the reading as flagged; AQI
            // has no such field, so it is never flagged.
            switch (airtype) {
                case "PM2.5":
                    if (!TextUtils.isEmpty(bean.getPM25_S())) {
                        isError = true;
                    }
                    break;
                case "PM10":
                    if (!TextUtils.isEmpty(bean.getPM10_S())) {
                        isError = true;
                    }
                    break;
                case "SO2":
                    if (!TextUtils.isEmpty(bean.getSO2_S())) {
                        isError = true;
                    }
                    break;
                case "NO2":

                    if (!TextUtils.isEmpty(bean.getNO2_S())) {
                        isError = true;
                    }
                    break;
                case "O3":

                    if (!TextUtils.isEmpty(bean.getO3_S())) {
                        isError = true;
                    }
                    break;
                case "CO":
                    if (!TextUtils.isEmpty(bean.getCO_S())) {
                        isError = true;
                    }
                    break;
                default:
                    break;
            }


            // The reading also serves as z index, so higher values draw above lower ones; "85"
            // gives 85.0, while empty or non-numeric text keeps 0.
            float zIndex = 0;
            try {
                zIndex = Float.parseFloat(data);
            } catch (Exception e) {

            }

            // A station with empty or non-numeric coordinates is skipped, and the rest are still
            // added.
            LatLng latLng;
            try {
                latLng = new LatLng(Double.parseDouble(bean.getSTATIONLAT()), Double.parseDouble(bean.getSTATIONLON()));
            } catch (NumberFormatException e) {
                continue;
            }
            // The snippet is id:name:type, which the marker click handler splits and reads as
            // fields 0, 1 and 2.
            markerOption.position(latLng).zIndex(zIndex)
                    .title("citystation").snippet(bean.getSTATIONID() + ":" + bean.getSTATIONNAME() + ":" + bean.getCODE_STATIONTYPE())
                    .icon(BitmapDescriptorFactory.fromView(getCityview(isError, data, bean.getSTATIONNAME(), bean.getCODE_STATIONTYPE()))).setFlat(true);

            markerOptions.add(markerOption);
        }
        // All markers go in one batch; false leaves the camera where it is instead of fitting it
        // to the markers.
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Builds the air marker view for one station. Type "03" uses the city layout without a badge;
     * other types show 国 or 省, replaced by 异 when flagged. The color level comes from
     * ColorUtils.getlevel1hour, with -1 for empty or flagged values, and picks the background.
     */
    public View getCityview(boolean isstatus, String num, String nametxt, String type) {
        View view;
        TextView valuegs = null;
        if (type.equals("03")) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_city_view, null);
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
            valuegs = view.findViewById(R.id.tv_valuegs);
            if (type.equals("01")) {
                valuegs.setVisibility(View.VISIBLE);
                valuegs.setText("国");
            }
            if (type.equals("02")) {
                valuegs.setVisibility(View.VISIBLE);
                valuegs.setText("省");
            }
            // The flag overrides the 国/省 badge text but leaves its visibility as set above.
            if (isstatus) {
                valuegs.setText("异");
            }
        }

        LinearLayout infobg = view.findViewById(R.id.ll_bg);

        TextView value = view.findViewById(R.id.tv_value);
        TextView infoname = view.findViewById(R.id.tv_mapinfo_name);
        if (TextUtils.isEmpty(nametxt)) {
            infoname.setVisibility(View.GONE);
        } else {

            infoname.setVisibility(View.VISIBLE);
            infoname.setText(nametxt);
        }
        value.setTextColor(0xff1e1e1e);
        ArrayList<Integer> icons = new ArrayList<>();
        int levelindex = 0;
        switch (type) {
            case "01":
                icons = guoshengkongicon;

                // An empty value shows "--" and level -1; a flagged value also gets level -1, so
                // flagged and missing readings share the first background. A non-empty value must
                // be numeric for parseDouble.
                if (TextUtils.isEmpty(num)) {
                    value.setText("--");
                    levelindex = ColorUtils.getlevel1hour(-1, airtype);

                } else {
                    value.setText(num);
                    if (isstatus) {
                        levelindex = ColorUtils.getlevel1hour(-1, airtype);
                    } else {
                        levelindex = ColorUtils.getlevel1hour(Double.parseDouble(num), airtype);
                    }
                }

                break;
            case "02":
                icons = guoshengkongicon;

                if (TextUtils.isEmpty(num)) {
                    value.setText("--");
                    levelindex = ColorUtils.getlevel1hour(-1, airtype);

                } else {
                    value.setText(num);
                    if (isstatus) {
                        levelindex =  ColorUtils.getlevel1hour(-1, airtype);

                    } else {

                        levelindex = ColorUtils.getlevel1hour(Double.parseDouble(num), airtype);
                    }
                }
                break;
            case "03":
                infoname.setVisibility(View.GONE);
                icons = shikongicon;
                if (TextUtils.isEmpty(num)) {
                    value.setText("--");
                    levelindex =  ColorUtils.getlevel1hour(-1, airtype);

                } else {
                    value.setText(num);
                    if (isstatus) {
                        levelindex =  ColorUtils.getlevel1hour(-1, airtype);

                    } else {

                        levelindex = ColorUtils.getlevel1hour(Double.parseDouble(num), airtype);
                    }
                }
                break;
            case "04":
                infoname.setVisibility(View.GONE);
                icons = yuanquicon;
                if (TextUtils.isEmpty(num)) {
                    value.setText("--");
                    levelindex =  ColorUtils.getlevel1hour(-1, airtype);

                } else {
                    value.setText(num);
                    if (isstatus) {
                        levelindex =  ColorUtils.getlevel1hour(-1, airtype);

                    } else {

                        levelindex = ColorUtils.getlevel1hour(Double.parseDouble(num), airtype);
                    }
                }
                break;


            default:
                break;
        }

        // Levels 4 to 6 sit on dark backgrounds, so the value and badge turn white; the badge
        // exists only outside type "03", hence the guard.
        if (levelindex == 5 || levelindex == 6 || levelindex == 4) {
            value.setTextColor(0xffffffff);
            if (!type.equals("03")) {

                valuegs.setTextColor(0xffffffff);
            }

        }


        // Level -1 reads index 0 and level 6 index 7; type must be one of "01" to "04", since
        // icons stays empty otherwise.
        infobg.setBackgroundResource(icons.get(levelindex + 1));
        // The saved toggle decides name visibility last, overriding the earlier choices made per
        // type.
        if (isshowname) {
            infoname.setVisibility(View.VISIBLE);
        } else {
            infoname.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Builds an icon-only water marker: SZLBLEVEL 1 to 6 selects watermap1 to watermap6, and an
     * empty or other value selects watermap7. A non-empty level must be an integer for parseInt.
     */
    private View getWaterView(String num, String nametxt) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
        LinearLayout infobg = view.findViewById(R.id.ll_bg);
        TextView value = view.findViewById(R.id.tv_value);
        TextView infoname = view.findViewById(R.id.tv_mapinfo_name);
        value.setVisibility(View.GONE);

        if (iswatershowname) {
            infoname.setVisibility(View.VISIBLE);
            infoname.setText(nametxt);
        } else {
            infoname.setVisibility(View.GONE);
        }
        int grade=-1;
        if (!TextUtils.isEmpty(num)){
            grade=Integer.parseInt(num);

        }
        switch (grade) {
            case 1:
                infobg.setBackgroundResource(R.mipmap.watermap1);
                break;
            case 2:
                infobg.setBackgroundResource(R.mipmap.watermap2);
                break;
            case 3:
                infobg.setBackgroundResource(R.mipmap.watermap3);
                break;
            case 4:
                infobg.setBackgroundResource(R.mipmap.watermap4);
                break;
            case 5:
                infobg.setBackgroundResource(R.mipmap.watermap5);
                break;
            case 6:
                infobg.setBackgroundResource(R.mipmap.watermap6);
                break;
            default:
                infobg.setBackgroundResource(R.mipmap.watermap7);
                break;
        }

        infobg.setPadding(10, 10, 10, 0);

        return view;
    }


    /**
     * Builds the marker for an outlet or treatment plant point from its STATUS code. For "wsc", -1
     * and 0 use watermap7 and 1 uses watermap3; for other types, 0 uses watermap6, 1 watermap3,
     * and -1 or 2 watermap7. Other codes keep the layout's own background.
     */
    private View getWaterView2(String num, String nametxt) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
        LinearLayout infobg = view.findViewById(R.id.ll_bg);
        TextView value = view.findViewById(R.id.tv_value);
        TextView infoname = view.findViewById(R.id.tv_mapinfo_name);
        value.setVisibility(View.GONE);

        if (iswatershowname) {
            infoname.setVisibility(View.VISIBLE);
            infoname.setText(nametxt);
        } else {
            infoname.setVisibility(View.GONE);
        }
        int grade=-1;
        if (!TextUtils.isEmpty(num)){
            grade=Integer.parseInt(num);

        }
        if (watertype.equals("wsc")){
            switch (grade) {
                case -1:
                    infobg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                case 0:
                    infobg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                case 1:
                    infobg.setBackgroundResource(R.mipmap.watermap3);
                    break;
                default:
                    break;
            }
        }else{
            switch (grade) {
                case -1:
                    infobg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                case 0:
                    infobg.setBackgroundResource(R.mipmap.watermap6);
                    break;
                case 1:
                    infobg.setBackgroundResource(R.mipmap.watermap3);
                    break;
                case 2:
                    infobg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                default:
                    break;
            }
        }


        infobg.setPadding(10, 10, 10, 0);

        return view;
    }


    /**
     * Builds a value marker whose background follows the color level of num for airtype, with the
     * "sn" set of images when city is "sn"; an empty num shows "--" with level -1.
     */
    public View getview(String num, String nametxt, String city) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
        LinearLayout infobg = view.findViewById(R.id.ll_bg);
        TextView value = view.findViewById(R.id.tv_value);
        TextView infoname = view.findViewById(R.id.tv_mapinfo_name);
        if (TextUtils.isEmpty(nametxt)) {
            infoname.setVisibility(View.GONE);
        } else {

            infoname.setVisibility(View.VISIBLE);
            infoname.setText(nametxt);
        }
        value.setTextColor(0xff1e1e1e);

        int imgindex = -1;
        if (TextUtils.isEmpty(num)) {
            value.setText("--");
        } else {
            value.setText(num);
            imgindex = ColorUtils.getlevel1hour(Double.parseDouble(num), airtype);
        }

        // Only the "sn" images switch the text to white for levels 4 to 6.
        if (city.equals("sn")) {
            switch (imgindex) {
                case -1:
                    infobg.setBackgroundResource(R.mipmap.snlx);
                    break;
                case 0:
                    infobg.setBackgroundResource(R.mipmap.snmap0);
                    break;
                case 1:
                    infobg.setBackgroundResource(R.mipmap.snmap1);
                    break;
                case 2:
                    infobg.setBackgroundResource(R.mipmap.snmap2);
                    break;
                case 3:
                    infobg.setBackgroundResource(R.mipmap.snmap3);
                    break;
                case 4:
                    infobg.setBackgroundResource(R.mipmap.snmap4);
                    value.setTextColor(0xffffffff);
                    break;
                case 5:
                    infobg.setBackgroundResource(R.mipmap.snmap5);
                    value.setTextColor(0xffffffff);
                    break;
                case 6:
                    infobg.setBackgroundResource(R.mipmap.snmap6);
                    value.setTextColor(0xffffffff);
                    break;
                default:
                    break;
            }
        } else {
            switch (imgindex) {
                case -1:
                    infobg.setBackgroundResource(R.mipmap.lx);
                    break;
                case 0:
                    infobg.setBackgroundResource(R.mipmap.map0);
                    break;
                case 1:
                    infobg.setBackgroundResource(R.mipmap.map1);
                    break;
                case 2:
                    infobg.setBackgroundResource(R.mipmap.map2);
                    break;
                case 3:
                    infobg.setBackgroundResource(R.mipmap.map3);
                    break;
                case 4:
                    infobg.setBackgroundResource(R.mipmap.map4);
                    break;
                case 5:
                    infobg.setBackgroundResource(R.mipmap.map5);
                    break;
                case 6:
                    infobg.setBackgroundResource(R.mipmap.map6);
                    break;
                default:
                    break;
            }
        }
        return view;
    }

    /**
     * Builds an aggregate marker whose text is the value or "异"; "异" and empty values keep level
     * -1, while any other value must be numeric. The "sn" type selects the alternate image set.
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


    /**
     * Builds a two-count tu marker: type 1 labels the counts 正常 and 不正常, type 2 已治理 and 未治理; other
     * types keep the layout's labels.
     */
    private View getTu1View(int type, String name, String value1, String value2) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_tu1_view, null);
        TextView tv_value1 = (TextView) view.findViewById(R.id.tv_mapinfo_value1);
        TextView tv_value2 = (TextView) view.findViewById(R.id.tv_mapinfo_value2);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_type1 = (TextView) view.findViewById(R.id.tv_type1);
        TextView tv_type2 = (TextView) view.findViewById(R.id.tv_type2);

        if (type == 2) {
            tv_type1.setText("已治理");
            tv_type2.setText("未治理");
        } else if (type == 1) {
            tv_type1.setText("  正常  ");
            tv_type2.setText("不正常");
        }
        tv_name.setText(name);
        // Concatenation turns a null count into the text "null".
        tv_value1.setText(value1 + "");
        tv_value2.setText(value2 + "");
        return view;
    }

    /**
     * Builds a single-count tu marker whose caption depends on type; type 1 keeps the layout's
     * default caption.
     */
    private View getTu2View(int type, String name, String value) {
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

    /**
     * Same marker for integer counts, so callers need not convert.
     */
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

    /**
     * Shows name as the main text and code as the smaller caption; the water aggregate markers
     * pass a station count as code.
     */
    private View getGDYView(String name, String code) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_gdy_view, null);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        TextView tv_mapinfo_name = (TextView) view.findViewById(R.id.tv_mapinfo_name);

        tv_value.setText(name);
        tv_mapinfo_name.setText(code);
        return view;
    }

    /**
     * Picks an enterprise icon by ICON_TYPE (0 to 3 select the sq, q, ss and qt families) and
     * ONLINE (0 the "2" variant, 1 the "1" variant, anything else the "3" variant); ICON_TYPE 1
     * with ONLINE 0 gives icon_q2, and an unknown ICON_TYPE keeps icon_sq1.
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


    /**
     * Gets the map, turns off zoom buttons and rotate and tilt gestures, places the camera at the
     * start point, and installs the single marker click handler that every layer relies on through
     * marker titles and snippets.
     */
    private void initMap() {
        aMap = map.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // A negative margin moves the map logo down past the bottom edge.
        uiSettings.setLogoBottomMargin(-100);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        LatLng latLng = new LatLng(39.450000, 116.520000);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, sfzoom, 0, 0)));
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Titles route the click; each branch splits the snippet by ':' and reads fields
                // by position, so the snippet layout must match the code that built the marker.
                if (marker.getTitle().equals("sn")) {
                    // snippet: code:name:lat:lng
                    String code = marker.getSnippet().split(":")[0];
                    String name = marker.getSnippet().split(":")[1];
                    String lat = marker.getSnippet().split(":")[2];
                    String lng = marker.getSnippet().split(":")[3];
                    tv_titilebar_title.setText(name);
                    LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                    // Drilling into a city moves to cityzoom, shows the back arrow and station
                    // filter, resets the filter to 国控 and 省控 and requests those two types.
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, cityzoom, 0, 0)));
                    iv_back.setVisibility(View.VISIBLE);
                    tv_cityselect.setVisibility(View.GONE);
                    ll_citystation_type.setVisibility(View.VISIBLE);
                    ll_stationnameshow.setVisibility(View.VISIBLE);
                    initstationtype();

                    getcitycode(code, "01,02");
                } else if (marker.getTitle().equals("citystation")) {
                    // Opens the station detail with the drilled city code and the snippet fields
                    // id, name and type.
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
                    // Drilling into a fixed-source city resets the filter to all three station
                    // types, so the response rebuilds the legend.
                    stationtype = "01,02,03";
                    getGDYDetail(code, name);
                } else if (marker.getTitle().equals("water")) {
                    // Outlets and treatment plants open a web preview built from the snippet's
                    // code and date; the other water types open WaterDetailActivity with the
                    // station type from field 1.
                    if (watertype.equals("pwk") || watertype.equals("wsc")) {
                        startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.API_SERVER_IP + "/#/water/pwk/pwkPreview?code=" + marker.getSnippet().split(":")[0] + "&dateTime=" + marker.getSnippet().split(":")[2]).putExtra("title", marker.getSnippet().split(":")[3]));
                    } else {
                        startActivity(new Intent(getContext(), WaterDetailActivity.class).putExtra("type", watertype).putExtra("stationtype", marker.getSnippet().split(":")[1]).putExtra("code", marker.getSnippet().split(":")[0]));
                    }
                } else if (marker.getTitle().equals("gdystation")) {
                    // The snippet's first field is appended to Config.API_SERVER_IPMAP to form the
                    // page address.
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.API_SERVER_IPMAP + marker.getSnippet().split(":")[0]).putExtra("title", marker.getSnippet().split(":")[1]));
                } else if (marker.getTitle().equals("watersheng")) {
                    // Aggregate outlet or plant marker: drills into that city and loads its points
                    // with getWaterShiData.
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
                    // Aggregate section marker: drills into that city and loads its points with
                    // getWaterData.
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

                // Returning true marks the click as handled, so the map does not apply its default
                // marker click behaviour.
                return true;
            }
        });

    }


    /**
     * Requests air station data for an area and station types, storing both first so filters and
     * refreshes can repeat the call. City level "1" users send the code as citycode; everyone else
     * sends it as countrycode with citycode empty.
     */
    private void getcitycode(String citycode, String stationtype) {
        this.clickcitycode = citycode;
        this.clickcode = citycode;
        this.clickname = stationtype;
        this.airstationtype = stationtype;
        HashMap<String, Object> map = new HashMap<String, Object>();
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
                if (model.getCode().equals(Config.SUCCCODE)) {
                    mapCityBean = model;
                    // Only the air layer draws from this response; under other layers the bean is
                    // stored and nothing is redrawn.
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
                    // A non-success code is passed with its message to jumptologin.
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
        // Offers the four map modes; each item saves its number under "mapmodel" and applies it,
        // using the same numbers chandemodel and onCreateView read.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity()).builder()
                .setTitle("地图模式选择").setCancelable(true)
                .setCanceledOnTouchOutside(true);
        actionSheetDialog.addSheetItem("黑白地图", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        chandemodel(3);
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
     * 0 standard, 1 night and 2 satellite map types; 3 applies the custom style from assets
     * instead of a map type. Other values change nothing.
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
     * Loads the two custom style files from assets into byte arrays and hands them to the map;
     * each array is sized by available() and filled with a single read.
     */
    private void setmapmodel() {
        //通过AssetManager获取到Assets文件加下的样式文件, 为样式赋值
        InputStream inputStream = null;
        InputStream extrastream = null;
        byte[] bytes = null;
        byte[] extrabytes = null;
        try {
            inputStream = getActivity().getAssets().open("style.data");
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

    /**
     * Resets all four tabs to 14 dp with hidden underlines; each show method then enlarges its own
     * tab to 16 and shows its underline.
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
     * Loads water points for "dbs", "auto" or "yys". A non-empty keyword is the drilled city code:
     * it is stored with the name and the mode toggle is hidden; an empty keyword clears the
     * drill-down state and shows the toggle.
     */
    private void getWaterData(String keyword, final String cityname) {
        if (!TextUtils.isEmpty(keyword)) {
            clickcode = keyword;
            clickname = cityname;
            iv_water_type.setVisibility(View.GONE);
        } else {
            clickcode = "";
            clickname = "";
            iv_water_type.setVisibility(View.VISIBLE);
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", watertype);
        // The current station filter travels as "keyword"; the city code is added only during a
        // drill-down, so the top level gets the whole province.
        map.put("keyword", waterstatus);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("cityCode", clickcode);
        }
        LogUtils.log(waterstatus + "++++++++");
        addSubscription(apiStores.getWaterMapdata(map), new ApiCallback<WaterMapBean>() {

            @Override
            public void onSuccess(final WaterMapBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    dbsMapBean = model;
                    initWaterMap();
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

    /**
     * Loads the aggregated water view. "wsc" and "pwk" use getWaterPollutionMapdata and
     * initWaterShengData; the other types add waterstatus as "dmsx" and use
     * getWaterPollutionPointMap and initWaterShengDataT.
     */
    private void getwaterShengData() {
        iv_water_type.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", watertype);
        if (watertype.equals("wsc") || watertype.equals("pwk")) {
            ll_gsk.setVisibility(View.GONE);
            addSubscription(apiStores.getWaterPollutionMapdata(map), new ApiCallback<WaterShengBean>() {

                @Override
                public void onSuccess(final WaterShengBean model) {
                    if (model.getCode().equals(Config.SUCCCODE)) {
                        waterShengBean = model;
                        // Old markers are destroyed as soon as the new data arrives.
                        for (int i = 0; i < allmarkers.size(); i++) {
                            allmarkers.get(i).destroy();
                        }
                        initWaterShengData();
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
        } else {
            ll_gsk.setVisibility(View.VISIBLE);
            map.put("dmsx", waterstatus);
            addSubscription(apiStores.getWaterPollutionPointMap(map), new ApiCallback<WaterShengBeanT>() {

                @Override
                public void onSuccess(final WaterShengBeanT model) {
                    if (model.getCode().equals(Config.SUCCCODE)) {
                        waterShengBeanT = model;
                        for (int i = 0; i < allmarkers.size(); i++) {
                            allmarkers.get(i).destroy();
                        }
                        initWaterShengDataT();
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

    /**
     * Loads outlet or treatment plant points, with the area code sent as "areacode" even when
     * empty. Unlike getWaterData, an empty keyword leaves clickcode and clickname as they were.
     */
    private void getWaterShiData(final String keyword, final String cityname) {
        if (!TextUtils.isEmpty(keyword)) {
            clickcode = keyword;
            clickname = cityname;
            iv_water_type.setVisibility(View.GONE);
        } else {
            iv_water_type.setVisibility(View.VISIBLE);
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", watertype);
        map.put("areacode", keyword);
        addSubscription(apiStores.getWaterPollutionPointMapdata(map), new ApiCallback<WaterPointBean>() {

            @Override
            public void onSuccess(final WaterPointBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    waterPointBean = model;
                    initWaterPointMap(cityname);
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

    /**
     * Counts the points by STATUS for the legend, then draws a marker for each point that has both
     * coordinates. A city name means a drill-down, so the map is cleared and that city's boundary
     * drawn; otherwise only the old markers go.
     */
    private void initWaterPointMap(String cityname) {
        int status_0 = 0;
        int status_1 = 0;
        int status_2 = 0;
        String status = "";
        List<WaterMapBean.DataBean.SzBean> szBeanList = new ArrayList<>();
        WaterMapBean.DataBean.SzBean szBean0;
        WaterMapBean.DataBean.SzBean szBean1;
        WaterMapBean.DataBean.SzBean szBean2;
        // Status codes other than "0", "1" and "2" are not counted in any legend row.
        for (int i = 0; i < waterPointBean.getData().size(); i++) {
            status = waterPointBean.getData().get(i).getSTATUS();
            switch (status) {
                case "0":
                    status_0 = status_0 + 1;
                    break;
                case "1":
                    status_1 = status_1 + 1;
                    break;
                case "2":
                    status_2 = status_2 + 1;
                    break;
                default:
                    break;
            }
        }
//        0未达标 1达标 2未监测
        if (watertype.equals("wsc")) {
            szBean1 = new WaterMapBean.DataBean.SzBean(status_1, "在线");
            szBean0 = new WaterMapBean.DataBean.SzBean(status_0, "离线");
            szBeanList.add(szBean1);
            szBeanList.add(szBean0);
        } else {
            LogUtils.log(status_0 + "-" + status_1 + "-" + status_2);
            szBean1 = new WaterMapBean.DataBean.SzBean(status_1, "达标");
            szBean0 = new WaterMapBean.DataBean.SzBean(status_0, "未达标");
            szBean2 = new WaterMapBean.DataBean.SzBean(status_2, "未监测");
            szBeanList.add(szBean1);
            szBeanList.add(szBean0);
            szBeanList.add(szBean2);
        }
        WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), szBeanList);
        lv_water_legend.setAdapter(waterLegendAdapter);
        if (!TextUtils.isEmpty(cityname)) {
            aMap.clear();
            drawShiArea(cityname);
        } else {
            for (int i = 0; i < allmarkers.size(); i++) {
                allmarkers.get(i).destroy();
            }
        }
        try {
            // Shows the first seven characters of the first point's survey date; an empty list or
            // shorter text throws and the old text stays.
            tv_show_num.setText("" + waterPointBean.getData().get(0).getSURVEYDATE().substring(0, 7));
        } catch (Exception e) {
        }
        markerOptions = new ArrayList<>();
        ArrayList markerOptions1 = new ArrayList<>();
        for (int i = 0; i < waterPointBean.getData().size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            // Points lacking either coordinate get no marker, which is why search matches markers
            // by position rather than by index.
            if (!TextUtils.isEmpty(waterPointBean.getData().get(i).getLATITUDE()) && !TextUtils.isEmpty(waterPointBean.getData().get(i).getLONGITUDE())) {
                // The snippet is code:999:date:name; the click handler reads fields 0, 2 and 3 for
                // outlets and plants.
                markerOption.position(new LatLng(Double.parseDouble(waterPointBean.getData().get(i).getLATITUDE()), Double.parseDouble(waterPointBean.getData().get(i).getLONGITUDE()))).zIndex(1.0f).title("water").snippet(waterPointBean.getData().get(i).getCODE() + ":" + "999" + ":"
                        + waterPointBean.getData().get(i).getSURVEYDATE() + ":" + waterPointBean.getData().get(i).getNAME()).icon(BitmapDescriptorFactory.fromView(getWaterView2(waterPointBean.getData().get(i).getSTATUS(), waterPointBean.getData().get(i).getNAME()))).setFlat(true);
                markerOptions.add(markerOption);
            }
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Marks station_type entries selected to match waterstatus. For "dbs", "0" selects all, "1"
     * those labelled with 国 and "2" those with 省; for "auto" and "yys" an entry is selected when
     * waterstatus contains its label. It only sets flags and never clears them.
     */
    private void initselectT() {
        if (watertype.equals("dbs")) {
            if (waterstatus.equals("0")) {
                for (int i = 0; i < waterShengBeanT.getData().getStation_type().size(); i++) {
                    waterShengBeanT.getData().getStation_type().get(i).setIsselect(true);
                }
            } else if (waterstatus.equals("1")) {
                for (int i = 0; i < waterShengBeanT.getData().getStation_type().size(); i++) {
                    if (waterShengBeanT.getData().getStation_type().get(i).getLB().contains("国")) {
                        waterShengBeanT.getData().getStation_type().get(i).setIsselect(true);
                    }
                }
            } else if (waterstatus.equals("2")) {
                for (int i = 0; i < waterShengBeanT.getData().getStation_type().size(); i++) {
                    if (waterShengBeanT.getData().getStation_type().get(i).getLB().contains("省")) {
                        waterShengBeanT.getData().getStation_type().get(i).setIsselect(true);
                    }
                }
            }
        } else if (watertype.equals("auto") || watertype.equals("yys")) {
            for (int i = 0; i < waterShengBeanT.getData().getStation_type().size(); i++) {
                if (waterstatus.contains(waterShengBeanT.getData().getStation_type().get(i).getLB())) {
                    waterShengBeanT.getData().getStation_type().get(i).setIsselect(true);
                }
            }
        }
    }

    /**
     * Draws the aggregated view for "dbs", "auto" and "yys" from waterShengBeanT: it syncs the
     * filter list with waterstatus, binds the toggle handler, shows the legend and date, and adds
     * one marker per city with a code.
     */
    private void initWaterShengDataT() {
        initselectT();
        WaterTypeAdapter waterLegendAdapter = new WaterTypeAdapter(getContext(), waterShengBeanT.getData().getStation_type());
        mlv_water_type.setAdapter(waterLegendAdapter);
        mlv_water_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (waterShengBeanT.getData().getStation_type().get(position).isIsselect()) {
                    waterShengBeanT.getData().getStation_type().get(position).setIsselect(false);
                } else {
                    waterShengBeanT.getData().getStation_type().get(position).setIsselect(true);
                }
                waterLegendAdapter.notifyDataSetChanged();
                // Rebuilds waterstatus from all selected rows. For "dbs", 国考 adds "1" and 省考 adds
                // "2", and both together become "0"; with neither selected it stays empty. Other
                // types get a comma list of labels.
                waterstatus = "";
                if (watertype.equals("dbs")) {
                    for (int i = 0; i < waterShengBeanT.getData().getStation_type().size(); i++) {
                        if (waterShengBeanT.getData().getStation_type().get(i).isIsselect()) {
                            LogUtils.log(waterShengBeanT.getData().getStation_type().get(i).getLB() + "=====++++");
                            if (waterShengBeanT.getData().getStation_type().get(i).getLB().contains("国考")) {
                                waterstatus = waterstatus + "1";
                            }
                            if (waterShengBeanT.getData().getStation_type().get(i).getLB().contains("省考")) {
                                waterstatus = waterstatus + "2";
                            }
                        }
                    }
                    LogUtils.log(waterstatus + "=====");
                    if (waterstatus.contains("1") && waterstatus.contains("2")) {
                        waterstatus = "0";
                    }
                } else {
                    for (int i = 0; i < waterShengBeanT.getData().getStation_type().size(); i++) {
                        if (waterShengBeanT.getData().getStation_type().get(i).isIsselect()) {
                            if (TextUtils.isEmpty(waterstatus)) {
                                waterstatus = waterShengBeanT.getData().getStation_type().get(i).getLB();
                            } else {
                                waterstatus = waterstatus + "," + waterShengBeanT.getData().getStation_type().get(i).getLB();
                            }
                        }
                    }
                }
                // Markers are destroyed before the new request, so the map stays empty until the
                // response arrives.
                for (int i = 0; i < allmarkers.size(); i++) {
                    allmarkers.get(i).destroy();
                }
                getwaterShengData();
            }
        });
        // A missing legend list throws; the error is ignored and the previous legend stays.
        try {

            WaterLegendAdapter waterT = new WaterLegendAdapter(getContext(), waterShengBeanT.getData().getSz());
            lv_water_legend.setAdapter(waterT);
        } catch (Exception e) {

        }
        for (int i = 0; i < allmarkers.size(); i++) {
            allmarkers.get(i).destroy();
        }
        tv_show_num.setText("" + waterShengBeanT.getData().getTopDate());
        markerOptions = new ArrayList<>();
        for (int i = 0; i < waterShengBeanT.getData().getMapData().size(); i++) {
            // Entries without a code are skipped; an entry with a code must have numeric
            // coordinates.
            if (!TextUtils.isEmpty(waterShengBeanT.getData().getMapData().get(i).getCODE())) {
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(Double.parseDouble(waterShengBeanT.getData().getMapData().get(i).getLATITUDE()), Double.parseDouble(waterShengBeanT.getData().getMapData().get(i).getLONGITUDE()))).zIndex(1.0f).title("watershengT").snippet(waterShengBeanT.getData().getMapData().get(i).getCODE() + ":" + waterShengBeanT.getData().getMapData().get(i).getNAME() + ":"
                        + waterShengBeanT.getData().getMapData().get(i).getLATITUDE() + ":" + waterShengBeanT.getData().getMapData().get(i).getLONGITUDE()).icon(BitmapDescriptorFactory.fromView(getGDYView(waterShengBeanT.getData().getMapData().get(i).getNAME(), waterShengBeanT.getData().getMapData().get(i).getSTATIONCOUNT()))).setFlat(true);
                markerOptions.add(markerOption);
            }
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }


    /**
     * Draws the aggregated view for "pwk" or "wsc" from waterShengBean: plants show online and
     * offline counts, outlets three compliance counts, and each city with a code becomes a
     * "watersheng" marker labelled with its station count.
     */
    private void initWaterShengData() {
        List<WaterMapBean.DataBean.SzBean> szBeans = new ArrayList<>();

        if (watertype.equals("wsc")) {
            WaterMapBean.DataBean.SzBean zx = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getZX(), "在线");
            WaterMapBean.DataBean.SzBean lx = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getLX(), "离线");


            szBeans.add(zx);
            szBeans.add(lx);
        } else if (watertype.equals("pwk")) {
            WaterMapBean.DataBean.SzBean db = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getDB(), "达标");
            WaterMapBean.DataBean.SzBean bdb = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getBDB(), "未达标");
            WaterMapBean.DataBean.SzBean wj = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getWJC(), "未监测");
            szBeans.add(db);
            szBeans.add(bdb);
            szBeans.add(wj);
        }

        WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), szBeans);
        lv_water_legend.setAdapter(waterLegendAdapter);
        for (int i = 0; i < allmarkers.size(); i++) {
            allmarkers.get(i).destroy();
        }

        tv_show_num.setText("" + waterShengBean.getData().getTopDate());


        markerOptions = new ArrayList<>();
        for (int i = 0; i < waterShengBean.getData().getCityMap().size(); i++) {

            // Cities without a code are skipped; the snippet code:name:lat:lng is what the click
            // handler splits to drill in.
            if(!TextUtils.isEmpty(waterShengBean.getData().getCityMap().get(i).getCODE())) {
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(Double.parseDouble(waterShengBean.getData().getCityMap().get(i).getLATITUDE()), Double.parseDouble(waterShengBean.getData().getCityMap().get(i).getLONGITUDE())))
                        .zIndex(1)
                        .title("watersheng")
                        .snippet(waterShengBean.getData().getCityMap().get(i).getCODE() + ":" + waterShengBean.getData().getCityMap().get(i).getNAME() + ":" + waterShengBean.getData().getCityMap().get(i).getLATITUDE() + ":" + waterShengBean.getData().getCityMap().get(i).getLONGITUDE())
                        .icon(BitmapDescriptorFactory
                                .fromView(getGDYView(waterShengBean.getData().getCityMap().get(i).getNAME(), waterShengBean.getData().getCityMap().get(i).getSTATIONCOUNT())))
                        .setFlat(true);
                markerOptions.add(markerOption);
            }
        }
        allmarkers = aMap.addMarkers(markerOptions, false);


    }


    /**
     * Same selection sync as initselectT, applied to the station_type list of dbsMapBean.
     */
    private void initselect() {
        if (watertype.equals("dbs")) {
            if (waterstatus.equals("0")) {
                for (int i = 0; i < dbsMapBean.getData().getStation_type().size(); i++) {
                    dbsMapBean.getData().getStation_type().get(i).setIsselect(true);
                }
            } else if (waterstatus.equals("1")) {
                for (int i = 0; i < dbsMapBean.getData().getStation_type().size(); i++) {
                    if (dbsMapBean.getData().getStation_type().get(i).getLB().contains("国")) {
                        dbsMapBean.getData().getStation_type().get(i).setIsselect(true);
                    }
                }
            } else if (waterstatus.equals("2")) {
                for (int i = 0; i < dbsMapBean.getData().getStation_type().size(); i++) {
                    if (dbsMapBean.getData().getStation_type().get(i).getLB().contains("省")) {
                        dbsMapBean.getData().getStation_type().get(i).setIsselect(true);
                    }
                }
            }
        } else if (watertype.equals("auto") || watertype.equals("yys")) {
            for (int i = 0; i < dbsMapBean.getData().getStation_type().size(); i++) {
                if (waterstatus.contains(dbsMapBean.getData().getStation_type().get(i).getLB())) {
                    dbsMapBean.getData().getStation_type().get(i).setIsselect(true);
                }
            }
        }
    }

    /**
     * Draws the point view for "dbs", "auto" and "yys" from dbsMapBean: it syncs and binds the
     * filter list, shows the legend and date, clears the old markers or the map, and adds one
     * marker per located section coloured by SZLBLEVEL.
     */
    private void initWaterMap() {

        initselect();

        final WaterTypeAdapter waterTypeAdapter = new WaterTypeAdapter(getContext(), dbsMapBean.getData().getStation_type());
        mlv_water_type.setAdapter(waterTypeAdapter);
        mlv_water_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The toggle changes the bean inside dbsMapBean; the next response replaces the
                // bean and initselect restores the flags from waterstatus.
                if (dbsMapBean.getData().getStation_type().get(i).isIsselect()) {
                    dbsMapBean.getData().getStation_type().get(i).setIsselect(false);
                } else {
                    dbsMapBean.getData().getStation_type().get(i).setIsselect(true);
                }
                waterTypeAdapter.notifyDataSetChanged();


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
                    if (waterstatus.contains("1")&&waterstatus.contains("2")){
                        waterstatus="0";
                    }
                } else {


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

                for (int j = 0; j < allmarkers.size(); j++) {
                    allmarkers.get(j).destroy();
                }
                // Repeats the request for the current drill-down, or for the whole province when
                // clickcode is empty.
                getWaterData(clickcode, clickname);

            }
        });


        ll_gsk.setVisibility(View.VISIBLE);
        Log.e("getdata", new Gson().toJson(dbsMapBean.getData().getSz()));
        WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), dbsMapBean.getData().getSz());
        lv_water_legend.setAdapter(waterLegendAdapter);
        // During a drill-down with isshowsheng set, the map is cleared and the city boundary
        // redrawn; in every other case only the old markers are destroyed.
        if (!TextUtils.isEmpty(clickname)) {
            if (isshowsheng) {
                aMap.clear();
                drawShiArea(clickname);
            } else {
                for (int i = 0; i < allmarkers.size(); i++) {
                    allmarkers.get(i).destroy();
                }
            }
        } else {
            for (int i = 0; i < allmarkers.size(); i++) {
                allmarkers.get(i).destroy();
            }
        }
        tv_show_num.setText("" + dbsMapBean.getData().getTopDate());

        markerOptions = new ArrayList<>();
        for (int i = 0; i < dbsMapBean.getData().getMapData().size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            // Entries without latitude are skipped, and any parse error from bad coordinates or
            // level text is ignored so the rest still appear.
            try {
                if (!TextUtils.isEmpty(dbsMapBean.getData().getMapData().get(i).getWD())) {
                    // The snippet is DMBM:STATIONTYPE; the click handler passes field 0 as the
                    // code and field 1 as the station type.
                    markerOption.position(new LatLng(Double.parseDouble(dbsMapBean.getData().getMapData().get(i).getWD()), Double.parseDouble(dbsMapBean.getData().getMapData().get(i).getJD())))
                            .zIndex(1)
                            .title("water")
                            .snippet(dbsMapBean.getData().getMapData().get(i).getDMBM() + ":" + dbsMapBean.getData().getMapData().get(i).getSTATIONTYPE())
                            .icon(BitmapDescriptorFactory
                                    .fromView(getWaterView(dbsMapBean.getData().getMapData().get(i).getSZLBLEVEL(), dbsMapBean.getData().getMapData().get(i).getDMMC())))
                            .setFlat(true);
                    markerOptions.add(markerOption);
                }
            } catch (Exception e) {

            }
        }

        allmarkers = aMap.addMarkers(markerOptions, false);


    }






    /**
     * Requests the whole tu dataset with no parameters; initTuMap then draws the list chosen by
     * tuindex.
     */
    private void getTuData() {

        HashMap<String, Object> params = new HashMap<>();

        addSubscription(apiStores.getMapdata(params), new ApiCallback<TuMapBean>() {
            @Override
            public void onSuccess(TuMapBean model) {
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

    /**
     * Replaces the tu markers with those of the dataset picked by tuindex; an index without a case
     * leaves the map without markers.
     */
    private void initTuMap() {
        for (int i = 0; i < allmarkers.size(); i++) {
            allmarkers.get(i).destroy();
        }
        markerOptions = new ArrayList<>();

        switch (tuindex) {
            case 0:
                // Construction plots show one count per entry with the layout's default caption.
                for (int i = 0; i < tuMapBean.getData().getLandCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getLandCount().get(i).getLAT()), Double.parseDouble(tuMapBean.getData().getLandCount().get(i).getLON())))
                            .zIndex(1)
                            .title("tu")
                            .snippet(tuMapBean.getData().getLandCount().get(i).getNAME())
                            .icon(BitmapDescriptorFactory
                                    .fromView(getTu2View(1, tuMapBean.getData().getLandCount().get(i).getNAME(), tuMapBean.getData().getLandCount().get(i).getCOUNT())))
                            .setFlat(true);
                    markerOptions.add(markerOption);
                }
                break;
            case 1:

                // entries come in pairs: each marker uses the current entry and the next one
                for (int i = 0; i < tuMapBean.getData().getRuralSewageCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    // value1 is the current entry's count and value2 the next entry's, shown as 正常
                    // and 不正常; the loop steps over the second entry of each pair.
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getRuralSewageCount().get(i).getLAT()), Double.parseDouble(tuMapBean.getData().getRuralSewageCount().get(i).getLON())))
                            .zIndex(1)
                            .title("tu")
                            .snippet("")
                            .icon(BitmapDescriptorFactory
                                    .fromView(getTu1View(1, tuMapBean.getData().getRuralSewageCount().get(i).getNAME(), tuMapBean.getData().getRuralSewageCount().get(i).getCOUNT(), tuMapBean.getData().getRuralSewageCount().get(i + 1).getCOUNT())))
                            .setFlat(true);
                    markerOptions.add(markerOption);
                    i++;
                }

                break;
            case 3:
                // entries come in pairs: each marker uses the current entry and the next one
                for (int i = 0; i < tuMapBean.getData().getBlackWaterCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    // Pairs are read the other way round: the next entry's count comes first as
                    // 已治理 and the current one's second as 未治理, labelled with CITYNAME at the
                    // current entry's position. For entries A then B, one marker sits at A and
                    // shows B's count first.
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getBlackWaterCount().get(i).getLAT()), Double.parseDouble(tuMapBean.getData().getBlackWaterCount().get(i).getLON())))
                            .zIndex(1)
                            .title("tu")
                            .snippet("")
                            .icon(BitmapDescriptorFactory
                                    .fromView(getTu1View(2, tuMapBean.getData().getBlackWaterCount().get(i).getCITYNAME(), tuMapBean.getData().getBlackWaterCount().get(i + 1).getCOUNT(), tuMapBean.getData().getBlackWaterCount().get(i).getCOUNT())))
                            .setFlat(true);
                    markerOptions.add(markerOption);
                    i++;
                }

                break;
            case 4:
                for (int i = 0; i < tuMapBean.getData().getGroundWaterCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    // Groundwater points show their count captioned 国控点位.
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getGroundWaterCount().get(i).getLAT()), Double.parseDouble(tuMapBean.getData().getGroundWaterCount().get(i).getLON())))
                            .zIndex(1)
                            .title("tu")
                            .snippet(tuMapBean.getData().getGroundWaterCount().get(i).getNAME())
                            .icon(BitmapDescriptorFactory
                                    .fromView(getTu2View(3, tuMapBean.getData().getGroundWaterCount().get(i).getNAME(), tuMapBean.getData().getGroundWaterCount().get(i).getCOUNT())))
                            .setFlat(true);
                    markerOptions.add(markerOption);
                }
                break;
            case 2:

                for (int i = 0; i < tuMapBean.getData().getBreedingFarmCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    // Farms have no coordinates in the data; each marker is placed at the point
                    // LatLonUnit.getCenterPoint gives for the entry's NAME.
                    markerOption.position(LatLonUnit.getCenterPoint(tuMapBean.getData().getBreedingFarmCount().get(i).getNAME()))
                            .zIndex(1)
                            .title("tu")
                            .snippet(tuMapBean.getData().getBreedingFarmCount().get(i).getNAME())
                            .icon(BitmapDescriptorFactory
                                    .fromView(getTu2View(5, tuMapBean.getData().getBreedingFarmCount().get(i).getNAME(), tuMapBean.getData().getBreedingFarmCount().get(i).getCOUNT())))
                            .setFlat(true);
                    markerOptions.add(markerOption);
                }
                break;

        }

        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Opens the water layer for a jump from another screen, resetting the panels to the province
     * view and loading the type chosen by Config.jumpindex in the current watersdtj mode.
     */
    public void gowater(int index)
    {
        // Cleared first so a later onCreateView falls back to the permission-based layer instead
        // of jumping again.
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

        // Defaults that apply when the jump index matches no case.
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

    /**
     * Switches to the air layer only when it is not already active, resets the pollutant to AQI
     * and redraws from the cached mapCityBean without a request.
     */
    public void goair()
    {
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

    /**
     * Shows the user's own city for the fixed-source layer with all three station types; a cached
     * response is redrawn with its legend, otherwise getGDYDetail requests it.
     */
    public void goCityGDY()
    {
        String citycode = Config.permissionBean.getData().getUser().getCitycode();
        String cityname = Config.permissionBean.getData().getUser().getCityname();
        tv_titilebar_title.setText(cityname);
        ll_gdy.setVisibility(View.VISIBLE);
        stationtype = "01,02,03";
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

    /**
     * Opens the air layer on the user's own city at cityzoom with the station type filter reset to
     * 国控 and 省控; the data is requested only when no response is cached.
     */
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
        // Replaces the province title set a few lines above with the user's city name.
        tv_titilebar_title.setText(Config.permissionBean.getData().getUser().getCityname());
        LatLng centerPoint = LatLonUnit.getCenterPoint(Config.permissionBean.getData().getUser().getCityname());
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(centerPoint, cityzoom, 0, 0)));
        tv_cityselect.setVisibility(View.GONE);
        ll_citystation_type.setVisibility(View.VISIBLE);
        ll_stationnameshow.setVisibility(View.VISIBLE);
        initstationtype();
        if (mapCityBean == null)
        {
            getcitycode(Config.permissionBean.getData().getUser().getCitycode(), "01,02");
        } else
        {
            initCityMapAirData();
        }
    }

    /**
     * Opens the water layer at the province view, always starting with "dbs" and both 国考 and 省考
     * selected, and loads the point data.
     */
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
        if (!watertype.equals("wsc") && !watertype.equals("pwk"))
        {
            getWaterData("", "");
        } else
        {
            getWaterShiData("", "");
        }
    }

    /**
     * Requests fixed-source stations for a region with the current stationtype and the user's city
     * level, storing the code and name first so the legend filter and refresh can repeat the call.
     */
    private void getGDYDetail(final String clickcode, final String cityname)
    {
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
                if (model.getCode().equals(Config.SUCCCODE))
                {
                    gdyStationMapBean = model;
                    // The legend is rebuilt only for the unfiltered request, so its counts always
                    // cover all types and a filtered response does not reset the rows the user has
                    // unticked.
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
     * Counts stations by ICON_TYPE (0 both, 1 gas only, 2 water only), builds the three legend
     * rows all selected, and binds the toggle that turns the selection back into stationtype.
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

        // Row order is water only, gas only, both, which is the order the codes are joined in.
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
                allshow.get(position).setIsselect(!allshow.get(position).isIsselect());
                waterTypeAdapter.notifyDataSetChanged();
                // rebuild the station type filter: 01 water only, 02 gas only, 03 both
                stationtype = "";
                // Unticking the gas-only row leaves stationtype "01,03".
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

                // With no type selected the map is cleared and only the area boundary redrawn,
                // without a request.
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

    /**
     * Draws the fixed-source stations: the boundary of cityname the first time, only a marker swap
     * afterwards, then the total count and one marker per station with coordinates.
     */
    private void initGDYStationMap(String cityname)
    {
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
            if (!TextUtils.isEmpty(station.getLATITUDE()) && !TextUtils.isEmpty(station.getLONGITUDE()))
            {
                options.position(new LatLng(Double.parseDouble(station.getLATITUDE()), Double.parseDouble(station.getLONGITUDE())))
                        .zIndex(1.0F)
                        .title("gdystation")
                        .snippet(station.getDETAILURL() + ":" + station.getPS_NAME())
                        .icon(BitmapDescriptorFactory.fromView(getGDYStationView(station.getICON_TYPE(), station.getONLINE())))
                        .setFlat(true);
                markerOptions.add(options);
            }
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Opens the tu layer at the province view, hiding search and refresh buttons and the time row,
     * and shows the first dataset, requesting the data only when none is cached.
     */
    private void showtu() {
        upMsg("地图-土环境");
        Config.isjumpwater = 0;
        bigtype = "tu";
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
        LatLng latLng = new LatLng(39.45, 116.52);
        final CameraPosition cameraPosition = new CameraPosition(latLng, sfzoom, 0, 0);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        tuindex = 0;
        tuMapSwichAdapter.setSelect("建设地块");
        if (tuMapBean == null) {
            getTuData();
        } else {
            initTuMap();
        }


    }

    /**
     * Opens the fixed-source layer: sets up the panels and the province-wide count caption, then
     * goCityGDY moves to the user's city, where initGDYStationMap replaces the caption with the
     * city's.
     */
    private void showgdy() {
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

        goCityGDY();
    }

    /**
     * Single click handler for every view registered in initView; it dispatches on view ID.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.linearLayout_switch_model) {
            showSingleChoiceDialog();
        } else if (view.getId() == R.id.tv_cityselect) {
            // The station type popup opens only during a drill-down, which the visible back arrow
            // marks; a second tap closes it.
            if (iv_back.getVisibility() != View.GONE) {
                if (popstationtype != null && popstationtype.isShowing()) {
                    popstationtype.dismiss();
                } else {
                    showstationtypepope(view);
                }
            }
        } else if (view.getId() == R.id.iv_back) {

        } else if (view.getId() == R.id.ll_zl) {
            // Each tab reloads only when it is not the active layer.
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
            // Flips and saves the water name setting, then redraws from the cached beans; during a
            // drill-down outlets and plants redraw with clickname so the city boundary is drawn
            // again.
            if (iswatershowname) {
                iswatershowname = false;
                iv_water_showname.setImageResource(R.mipmap.watermapwxz);
            } else {
                iswatershowname = true;
                iv_water_showname.setImageResource(R.mipmap.watermapxz);
            }
            editor.putBoolean("iswatershowname", iswatershowname).commit();
            if (isshowsheng) {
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
            // Flips and saves the air name setting and redraws the air markers with it.
            if (isshowname) {
                isshowname = false;
                iv_showname.setImageResource(R.mipmap.watermapwxz);
            } else {
                isshowname = true;
                iv_showname.setImageResource(R.mipmap.watermapxz);
            }
            editor.putBoolean("isshowname", isshowname).commit();
            initCityMapAirData();
        } else if (view.getId() == R.id.ll_gk || view.getId() == R.id.ll_sk) {

        } else if (view.getId() == R.id.iv_shuaxin) {
            shuaxin();
        } else if (view.getId() == R.id.iv_ss) {
            // Closing the search panel clears its text so the result list hides and the next open
            // starts empty.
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
            // Passes the current drill-down code and the title bar text to the city detail screen.
            startActivity(new Intent(getContext(), CityDetailActivity.class).putExtra("citycode", clickcode)
                    .putExtra("cityname", tv_titilebar_title.getText().toString())
            );

        }
    }

    /**
     * Repeats the last request of the active layer, reading the stored filter and drill-down state
     * so the refreshed map shows the same view.
     */
    private void shuaxin() {
        switch (bigtype) {
            case "air":
                // The air refresh uses the user's city code and the last requested air station
                // types.
                getcitycode(Config.permissionBean.getData().getUser().getCitycode(), airstationtype);
                break;
            case "water":
                // At the top level the mode picks the request; during a drill-down the stored city
                // code and name are sent again.
                if (iv_back.getVisibility() == View.GONE) {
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
                // Always reloads the user's own city with the current stationtype.
                getGDYDetail(Config.permissionBean.getData().getUser().getCitycode(), Config.permissionBean.getData().getUser().getCityname());
                break;
        }
    }

    /**
     * Shows a 250 dp popup below v with the city name; a new window is created on each call.
     */
    private void showinfo(String cityname, View v) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View m = inflater.inflate(R.layout.item_waterinfo, null);
        TextView tv_dbcity = m.findViewById(R.id.t_item_dbcity);
        tv_dbcity.setText(cityname);
        type1Window = new PopupWindow(m, AppUtil.dip2px(getContext(), 250), ViewGroup.LayoutParams.WRAP_CONTENT);//宽、高（此处为wrap_content）
        type1Window.setBackgroundDrawable(new BitmapDrawable());
        type1Window.setFocusable(true);
        type1Window.setTouchable(true);
        type1Window.setOutsideTouchable(true);
        type1Window.showAsDropDown(v);
    }

    /**
     * Draws boundary polygons for an area. City level "1" users read a bundled GeoJSON asset
     * picked by the first listed name that cityname contains, and an unlisted name draws nothing;
     * other users fetch a file by their parent and city code.
     */
    private void drawShiArea(String cityname) {
        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
            isshowsheng = false;
            AreaBean areaBean = new AreaBean();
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
            // Each feature contributes the first ring of its first polygon; points are stored as
            // [longitude, latitude], so index 1 goes into the latitude.
            for (int i = 0; i < areaBean.getFeatures().size(); i++) {
                latLngs.clear();
                for (int j = 0; j < areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).size(); j++) {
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
                    try {
                        AreaBean areaBean = model;
                        List<LatLng> latLngs = new ArrayList<>();
                        for (int i = 0; i < areaBean.getFeatures().size(); i++) {
                            latLngs.clear();
                            for (int j = 0; j < areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).size(); j++) {
                                // The first point of the first feature centres the camera at zoom
                                // 11, since the drawn area is not known in advance here.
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
     * Reads a text asset line by line and joins the lines with "\n", using the platform's default
     * charset. An empty asset yields "null", because the first readLine result is appended as is;
     * an IOException returns whatever was read before it.
     */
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
        // Drops every pending refresh tick before the view goes away, so shuaxin cannot run on a
        // destroyed map.
        myhandler.removeCallbacksAndMessages(null);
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
        map.onSaveInstanceState(outState);
    }

}
