/*
 * Runs a map screen whose layers are chosen by the mode string bigtype. Each mode fetches data
 * through apiStores, caches the response bean and passes it to an init method that builds AMap
 * markers over boundary polygons read from assets. Draw methods check isshowsheng to choose
 * between clearing the map and redrawing an outline, or destroying only the markers in allmarkers.
 * Marker titles and colon-joined snippets carry what the click listener in initMap needs to drill
 * down or open a detail screen. A visible iv_back marks the city level, and clickcode, clickname,
 * waterstatus and stationtype let refresh, search and back replay the current selection.
 */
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
import com.xh.stpt.base.net.netbean.GDYMapBean;
import com.xh.stpt.base.net.netbean.GDYStationMapBean;
import com.xh.stpt.base.net.netbean.MapCityBean;
import com.xh.stpt.base.net.netbean.MapShengBean;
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
 * Map screen with four top tabs (air, water, tu, gudingyuan), shown or hidden by the login's menu
 * permissions. Map data is refreshed on a timer while the fragment is visible.
 *
 * 地图界面
 *
 * Builds the map marker views for air quality, water quality and statistics layers. The markers
 * follow the pollutant type and name-visibility flags held in the fields below.
 *
 * Map screen that draws water-quality markers over city or province areas and fills a legend list;
 * watertype and waterstatus together decide which station categories are selected and shown.
 *
 * Fragment with four map modes chosen by bigtype ("air", "water", "tu", "gudingyuan"). Each show
 * method hides the other modes' controls and then loads or redraws its own layer. The MapView
 * lifecycle calls are forwarded from the fragment callbacks further down.
 */
@SuppressWarnings("all")
public class MapFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned from the inflated layout in initView. Its lifecycle is driven by onCreateView and
     * by the onPause, onResume, onSaveInstanceState and onDestroy overrides at the end, which
     * forward to it.
     */
    MapView map;
    /**
     * Obtained from map in initMap. Every camera move, polygon and marker in the fragment goes
     * through this object, so initMap must have run before any draw method.
     */
    private AMap aMap;
    TextView tv_titilebar_title;
    /**
     * iv_back doubles as the level flag. It becomes VISIBLE only when a province marker is tapped
     * and is GONE at province level. search, shuaxin, getisback and the air pollutant list all
     * branch on its visibility rather than on a separate field.
     */
    ImageView iv_back, iv_map_tuli, iv_tishi, iv_water_showname, iv_water_type, tv_waterlegen, iv_gk, iv_sk, tv_gdylegen, iv_showname, iv_shuaxin, iv_ss;
    TextView tv_map_smodel, tv_cityselect;
    /**
     * ll_head is the tab header, hidden by initPermission when only one tab is permitted. ll_gsk
     * holds the water category filter and is shown only for dbs, auto and yys.
     */
    LinearLayout linearLayout_switch_model, ll_tu, ll_air, ll_shonum, map_tuli, ll_water_type, ll_water_legend, ll_waternameshow, ll_stationnameshow, ll_citystation_type, ll_gsk, ll_gk, ll_sk;
    // mlv_gdy_type: 废气排污类型
    ListView list_map_air, list_map_tu, mlv_water_type, lv_water_legend, mlv_gdy_type, lv_citystation, lv_search_result;
    AirMapSwichAdapter airMapSwichAdapter;
    AirMapSwichAdapter tuMapSwichAdapter;
    /**
     * Latest successful responses, one per data source. Each stays null until its first fetch and
     * is replaced whole on each later success. search, gosheng and the toggle handlers reread
     * these cached beans instead of sending a new request.
     */
    MapShengBean mapShengBean;
    MapCityBean mapCityBean;
    TuMapBean tuMapBean;
    /**
     * City-level enterprise stations from getGDYDetail. initGDYStationMap draws them and initGdyTL
     * counts them per category.
     */
    GDYStationMapBean gdyStationMapBean;
    /**
     * Station-level water data for watertype dbs, auto and yys, filled by getWaterData and drawn
     * by initWaterMap. Its station_type entries also carry the filter checkmarks shown in
     * mlv_water_type.
     */
    WaterMapBean dbsMapBean;
    /**
     * Point data for watertype pwk and wsc, filled by getWaterShiData and drawn by
     * initWaterPointMap.
     */
    WaterPointBean waterPointBean;
    /**
     * Province water statistics. The T variant serves dbs, auto and yys through
     * initWaterShengDataT; the next field serves pwk and wsc through initWaterShengData. Both are
     * filled by getwaterShengData.
     */
    WaterShengBeanT waterShengBeanT;
    WaterShengBean waterShengBean;
    LinearLayout ll_gdy, ll_search;
    /**
     * Province enterprise counts per region from getGDYData, drawn by initGDYMap and searched by
     * region name.
     */
    GDYMapBean gdyMapBean;
    TextView tv_show_title, tv_gkdmnum, tv_skdmnum, tv_water_type, tv_show_num, tv_bs, tv_jt, tv_lt, tv_zl, tv_unit_t;
    LinearLayout ll_head, ll_bs, ll_jt, ll_lt, ll_zl, ll_tocityxz;
    View v_bs, v_jt, v_lt, v_zl;
    // 地图上所有的标记点
    ArrayList<MarkerOptions> markerOptions;

    /**
     * Periodic refresh. Each message triggers shuaxin and then schedules the next one after 300000
     * ms (5 minutes), so one initial message starts an endless cycle on this handler.
     */
    // 每5分钟刷新一次地图数据
    class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // handleMessage does not look at msg.what. Any message sent here, including the
            // immediate one from onHiddenChanged, runs a refresh of the active mode.
            shuaxin();
            // Re-posts itself, so after one message is posted the refresh repeats every 300 * 1000
            // = 300000 ms (5 minutes) until message 1 is removed.
            //五分钟后再次刷新
            myhandler.sendEmptyMessageDelayed(1, 300 * 1000);
        }
    }

    /**
     * Created and first armed in onCreateView. onHiddenChanged stops or restarts it, and onDestroy
     * drops every pending message.
     */
    Myhandler myhandler;
    EditText et_search;
    /**
     * The settings file name joins Config.LoginName and Config.NAME_SX, so each login keeps its
     * own map style and name-label toggles under the keys mapmodel, isshowname and
     * iswatershowname.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * Each popup is built on first use and then reused. Its list adapter and click handler are set
     * up once; later calls only reposition and show it.
     */
    private PopupWindow popcityselect, popwaterselect, popstationtype;
    /**
     * Rebuilt on every showinfo call; only the most recent window is held here.
     */
    PopupWindow type1Window;
    /**
     * The active mode: air, water, tu or gudingyuan. It stays empty until initPermission, a show
     * method or a go method sets it. While it is empty, shuaxin does nothing and search lists no
     * results.
     */
    String bigtype = "";
    /**
     * Label of the selected pollutant, one of the seven entries built in initView. It picks which
     * field each air marker shows and is passed to ColorUtils.getlevel1hour as the scale to grade
     * against.
     */
    String airtype = "AQI";
    /**
     * This is the zoom used whenever a water type resets the camera.
     *
     * Zoom level shared by every mode switch, so the reset camera matches across modes.
     */
    //默认缩放级别
    float sfzoom = 7.0f;
    /**
     * Zoom used when a province marker is tapped and the camera moves to the chosen city or
     * region.
     */
    float cityzoom = 8.0f;
    /**
     * Backgrounds for city-level air markers, eight per list, filled by initIcon. getCityview
     * reads entry grade + 1, so grades -1 through 6 map to indexes 0 through 7.
     */
    ArrayList<Integer> guoshengkongicon = new ArrayList<>();
    ArrayList<Integer> guokongicon = new ArrayList<>();
    ArrayList<Integer> shengkongicon = new ArrayList<>();
    ArrayList<Integer> shikongicon = new ArrayList<>();
    ArrayList<Integer> yuanquicon = new ArrayList<>();
    /**
     * The four air station categories with their codes and selected flags. initstationtype clears
     * and refills this same list object, so the inline station list and the station-type popup
     * both read the same entries.
     */
    ArrayList<TypeSelectBean> stationtypes = new ArrayList<>();
    // indexes into allmarkers of the current search results
    ArrayList<Integer> searchposition = new ArrayList<>();
    /**
     * Index 0 to 4 of the entry chosen in list_map_tu. initTuMap switches on it to pick which
     * count list of tuMapBean to draw.
     */
    int tuindex = 0;
    /**
     * Water data kind sent as type with every water request. dbs, auto and yys use the station
     * request and WaterMapBean; pwk and wsc use the point request and WaterPointBean. Most water
     * branches test for pwk or wsc to choose between the two paths.
     */
    String watertype = "dbs";
    /**
     * Markers returned by the last addMarkers call. Draw methods that keep the current outline
     * destroy these one by one before adding new ones. After aMap.clear the old Marker objects are
     * already off the map.
     */
    ArrayList<Marker> allmarkers = new ArrayList<>();
    /**
     * Category filter for water requests. For dbs it is a code: 0 for both categories, 1 or 2 for
     * one of them, empty for none. For auto and yys it is a comma list of station_type LB labels
     * such as 国控,省控. initselect and initselectT turn it back into checked entries.
     */
    String waterstatus = "0";
    /**
     * Three category entries with counts and checkmarks for the city enterprise filter. initGdyTL
     * rebuilds the list, and its click handler turns the selection into stationtype.
     */
    List<WaterMapBean.DataBean.StationTypeBean> allshow = new ArrayList<>();
    /**
     * 0 shows province-level statistics, any other value shows station-level data.
     */
    //水的省市统计
    int watersdtj = 1;
    /**
     * True while the province outline is drawn: drawShengArea sets it and drawShiArea clears it.
     * Draw methods read it to decide whether the map must be cleared and an outline redrawn, or
     * only the markers replaced.
     */
    boolean isshowsheng = false;

    /**
     * Last drill-down target, reused by refresh and by the city detail button. clickcode holds the
     * city or region code. clickname holds the city name in water and enterprise modes, but
     * getcitycode stores its station-type string there, so in air mode refresh replays that
     * filter.
     */
    String clickcode;
    String clickname;
    String clickcitycode;

    DistrictResult districtResultTotal;
    /**
     * Whether marker name labels are shown for air stations and for water stations. Both are
     * restored from preferences in initView and saved on each toggle. They are read only while
     * marker views are built, so a change takes effect only after a redraw.
     */
    boolean isshowname;
    boolean iswatershowname;

    /**
     * Enterprise category codes sent as stationtype to getGDYDetail. A tap on a region marker
     * resets it to all three codes, and the allshow click handler rebuilds it.
     */
    String stationtype = "01,02,03";

    /**
     * Builds the view and starts the screen in this order: widgets, icon lists, MapView, map
     * setup, saved style, then the first mode, either forced by Config.isjumpwater or picked from
     * permissions. initView must come first because it assigns map and every widget that initMap
     * and chandemodel use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map, container, false);
        preferences = getActivity().getSharedPreferences(Config.LoginName + Config.NAME_SX, Context.MODE_PRIVATE);
        editor = preferences.edit();
        myhandler = new Myhandler();
        // The first timed refresh fires 300000 ms (5 minutes) from now. Data for the first screen
        // comes from the show or go call below, not from the handler.
        myhandler.sendEmptyMessageDelayed(1, 300 * 1000);
        initView(rootView);
        initIcon();
        // MapView.onCreate must run before initMap obtains and draws on the map. It receives the
        // state saved by onSaveInstanceState.
        map.onCreate(savedInstanceState);
        initMap();
        // Applies the saved map style. With nothing saved, the default 3 selects the custom style
        // loaded by setmapmodel.
        chandemodel(preferences.getInt("mapmodel", 3));
        // Config.isjumpwater is a static jump request. 1 opens water at Config.jumpindex, 2 opens
        // tu and 3 opens the enterprise layer, and each of these paths resets it to 0. Any other
        // value lets initPermission choose the first tab.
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

    /**
     * Pauses the refresh cycle while the fragment is hidden and refreshes at once when it is shown
     * again. That refresh then re-arms itself every 5 minutes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Removing message 1 stops the chain, since each handled message schedules the next
            // one.
            myhandler.removeMessages(1);
        } else {
            myhandler.sendEmptyMessage(1);
        }
    }

    /**
     * Reads the user's menu tree, makes one tab visible per matching child menu ID and picks the
     * starting mode. Whatever the order of the children, the preference is air, then water, then
     * tu, then gudingyuan. If the parent menu is missing, childMenu stays empty, no tab appears
     * and bigtype stays empty, so no layer is loaded.
     */
    private void initPermission() {
        List<PermissionBean.DataBean.MenuBean.ChildMenuBean> childMenu = new ArrayList<>();
        // Scans every top-level menu. If the parent ID appears more than once, the last match
        // wins.
        for (int i = 0; i < Config.permissionBean.getData().getMenu().size(); i++) {
            if (Config.permissionBean.getData().getMenu().get(i).getID().equals("194246064746887301107171557")) {
                childMenu = Config.permissionBean.getData().getMenu().get(i).getChildMenu();
            }
        }
        // Worked order: with children for jt, bs and lt in that order, bigtype goes gudingyuan,
        // then tu, then water, because each rule may replace only lower-ranked values. With lt
        // before bs it stays water, since bs replaces only an empty value or gudingyuan.
        for (int i = 0; i < childMenu.size(); i++) {
            if (childMenu.get(i).getID().equals("201038839258233151107258878")) {
                ll_zl.setVisibility(View.VISIBLE);
                bigtype = "air";
            }
            if (childMenu.get(i).getID().equals("201038939413220151107444457")) {
                ll_lt.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bigtype) || !bigtype.equals("air")) {
                    bigtype = "water";
                }

            }
            if (childMenu.get(i).getID().equals("201039119889069931107444464")) {
                ll_bs.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bigtype) || bigtype.equals("gudingyuan")) {
                    bigtype = "tu";
                }
            }
            if (childMenu.get(i).getID().equals("201039221908303441107122869")) {
                ll_jt.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bigtype)) {
                    bigtype = "gudingyuan";
                }
            }
        }
        // With a single permitted tab the header is hidden; with zero or several tabs it is shown.
        if (childMenu.size() == 1) {
            ll_head.setVisibility(View.GONE);
        } else {
            ll_head.setVisibility(View.VISIBLE);
        }
        // Jump flags 2 and 3 take precedence over the mode chosen from permissions.
        if (Config.isjumpwater == 2) {
            goTu();
        } else if (Config.isjumpwater == 3) {
            goGDY();
        } else {
            // An empty bigtype matches no case and leaves the map without a layer.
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

    /**
     * Looks up every widget, wires click listeners, and prepares the pollutant list, the tu list
     * and the two name-label toggles. It must run before initMap and before any show method,
     * because they use the fields assigned here.
     */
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
        // Runs a search on every edit; results are rebuilt from the cached beans each time.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides the result list. This includes the setText calls in the
                // show methods and in the search item tap.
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
        // Repeats the permission scan from initPermission, but only for tab visibility, so the
        // tabs still appear when a jump flag skips initPermission.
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
        // Positions 0 to 6 of this list line up with the legend images chosen in the click handler
        // below, so reordering the entries means reordering those cases.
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
                // Stores the label itself, which the air marker builders and ColorUtils compare
                // against, then redraws with the new pollutant.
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
                // Redraws the level that is showing, from the cached bean and without a new
                // request: city stations when iv_back is visible, province cities otherwise.
                if (iv_back.getVisibility() == View.VISIBLE) {
                    initCityMapAirData();
                } else {
                    initMapAirData();
                }
            }
        });
        // Positions 0 to 4 here are the tuindex cases handled in initTuMap.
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
                // Only the index changes; initTuMap redraws from the tuMapBean already fetched.
                tuindex = position;
                tuMapSwichAdapter.setSelect(listtu.get(position));
                initTuMap();
            }
        });
        // Both toggles default to hidden names when nothing is saved.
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

    /**
     * Finds entries of the current layer whose name contains s, using a plain case-sensitive
     * substring match, and lists them. A tap on a result centres the map on it at zoom 12 and
     * pulses its marker. The source bean depends on bigtype and level; for example, air at
     * province level searches mapShengBean by city name, and at city level searches mapCityBean by
     * station name. The bean for the active branch must already be loaded. In tu mode no case
     * matches and an empty list is shown.
     */
    private void search(String s) {
        List<SearchResultBean> list = new ArrayList<>();
        // Cleared on each call, then filled with the source index of each match.
        searchposition.clear();
        switch (bigtype) {
            case "air":
                // iv_back GONE means province level: cities are matched by CITYNAME.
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
                // dbs, auto and yys search the station or statistics beans; pwk and wsc search the
                // point or statistics beans, mirroring the two draw paths.
                if (!watertype.equals("wsc") && !watertype.equals("pwk")) {
                    // With the province outline drawn and watersdtj 0, the province statistics are
                    // searched. In every other case the station list in dbsMapBean is searched.
                    if (isshowsheng) {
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
                    // Same split for pwk and wsc: city statistics from waterShengBean, otherwise
                    // the points in waterPointBean.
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
            // Region names are matched at province level, enterprise names (PS_NAME) at city
            // level.
            case "gudingyuan":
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
        // A new adapter and listener replace the previous ones on every search.
        SearchDownAdapter search = new SearchDownAdapter(getContext(), list);
        lv_search_result.setAdapter(search);
        lv_search_result.setVisibility(View.VISIBLE);
        lv_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closing the bar and clearing the text also hides the result list through the
                // text watcher.
                ll_search.setVisibility(View.GONE);
                et_search.setText("");
                SearchResultBean item = search.getItem(position);
                // The result keeps the same lat and lon strings its marker was built from, so the
                // parsed LatLng can be compared with marker positions below.
                LatLng center = new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLon()));

                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 12, 0, 0)));
                // The marker is looked up by its map position, since entries skipped while
                // drawing have no marker and list indexes do not line up with allmarkers.
                Marker marker = null;
                for (Marker m : allmarkers) {
                    if (m.getPosition() != null && m.getPosition().equals(center)) {
                        marker = m;
                        break;
                    }
                }
                if (marker == null) {
                    return;
                }
                // Scales the found marker from normal size to 1.5 times over 1000 ms at a linear
                // rate.
                Animation animation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f);
                animation.setDuration(1000);
                animation.setInterpolator(new LinearInterpolator());
                marker.setAnimation(animation);
                marker.startAnimation();
            }
        });
    }

    /**
     * Returns from a city to the province view of the active mode. It hides iv_back, resets the
     * title and camera, and redraws the province layer from cached beans without a new request. tu
     * has no branch, so in that mode only iv_back is hidden.
     */
    public void gosheng() {
        iv_back.setVisibility(View.GONE);
        // Air: hides the station filter and the name toggle, and redraws province cities from
        // mapShengBean for the current pollutant.
        if (bigtype.equals("air")) {
            tv_cityselect.setText("城市");
            ll_citystation_type.setVisibility(View.GONE);
            ll_stationnameshow.setVisibility(View.GONE);
            tv_titilebar_title.setText(Config.LoginProvince);
            LatLng center = new LatLng(39.45, 116.52);
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, sfzoom, 0, 0)));
            initMapAirData();
        } else if (bigtype.equals("gudingyuan")) {
            // Enterprise: hides the category filter, restores the province title and redraws
            // region counts from gdyMapBean.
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
            // The water name toggle is offered only while station-level data is selected, that is,
            // when watersdtj is not 0.
            if (watersdtj == 0) {
                ll_waternameshow.setVisibility(View.GONE);
            } else {
                ll_waternameshow.setVisibility(View.VISIBLE);
            }
            // Redraws province statistics: dbs, auto and yys from waterShengBeanT, pwk and wsc
            // from waterShengBean. The matching bean must already be loaded.
            if (!watertype.equals("wsc") && !watertype.equals("pwk")) {
                initWaterShengDataT();
            } else {
                initWaterShengData();
            }
        }
    }

    /**
     * True while a city level is showing. It reads the level from iv_back, like the other level
     * checks in this class.
     */
    public boolean getisback() {
        if (iv_back.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills each background list in grade order, first image first, because getCityview indexes
     * the lists by grade + 1.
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

    /**
     * Fetches province air data with no parameters. On success it caches the result in
     * mapShengBean and redraws. A non-success code is handed with its message to jumptologin, and
     * a failure only shows a toast, leaving the markers already drawn.
     */
    private void getMonthData() {
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getMapBdata(map), new ApiCallback<MapShengBean>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(MapShengBean homeListBean) {
                // The code is compared with Config.SUCCCODE before the bean is trusted, so a
                // rejected response never replaces the cached one.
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

    /**
     * Shows the water-kind menu below the tapped view. Picking an entry sets watertype and
     * waterstatus, returns to the province view, and loads either province statistics (watersdtj
     * 0) or province station data.
     */
    private void showwaterpop(View view) {

        if (popwaterselect == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mPopView = mLayoutInflater.inflate(R.layout.pop_cityselect, null);
            final ListView lv_cityselect = (ListView) mPopView.findViewById(R.id.lv_cityselect);

            // Entry positions line up with the switch cases below: surface sections, automatic
            // stations, drinking water, then outlets.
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

                    // Every case first moves the camera to the province view and hides iv_back, so
                    // the new kind always starts at province level.
                    switch (i) {
                        case 0:
                            watertype = "dbs";
                            // 0 makes initselect or initselectT check both categories when the
                            // response arrives.
                            waterstatus = "0";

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
                        case 1:
                            watertype = "auto";
                            // For auto the status is a comma list of station_type labels;
                            // initselect checks each entry whose LB occurs in it.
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
                            // Drinking water uses the same comma-list form with its own two
                            // labels.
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
                            // Outlets have no category filter, so ll_gsk is hidden and waterstatus
                            // is left as it was. Station-level data comes from getWaterShiData.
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


                    // The popup is dismissed only after the request has been started.
                    popwaterselect.dismiss();

                }
            });
            popwaterselect = new PopupWindow(mPopView, AppUtil.dip2px(getActivity(), 120),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        // These settings are reapplied on every show and let a tap outside close the popup.
        popwaterselect.setFocusable(true);
        popwaterselect.setOutsideTouchable(true);
        popwaterselect.setBackgroundDrawable(new BitmapDrawable());
        popwaterselect.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });

        // Places the popup's top-left corner at the anchor's left edge, just below it, in window
        // coordinates.
        int xpos[] = new int[2];
        view.getLocationInWindow(xpos);
        popwaterselect.showAtLocation(getActivity().getWindow()
                .getDecorView(), 0, xpos[0], xpos[1] + view.getHeight());

    }

    /**
     * Resets the four air station categories with 国控 and 省控 checked, matching the 01,02 request
     * sent on drill-down, and binds them to the inline list. A tap flips one entry, rebuilds the
     * names and codes in list order, and reloads the city. With nothing checked it removes the
     * station markers without a request.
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

                // The adapter item is read before the flip; the flip itself is written to the
                // shared list.
                TypeSelectBean typeSelectBean = citySelectAdapter.getItem(i);

                stationtypes.get(i).setIsselect(!typeSelectBean.isIsselect());

                // Example: with 国控 and 市控 checked, names becomes 国控,市控 and types becomes 01,03.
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

                if (TextUtils.isEmpty(names)) {
                    citySelectAdapter.notifyDataSetChanged();
                    for (int j = 0; j < allmarkers.size(); j++) {
                        allmarkers.get(j).destroy();
                    }
                } else {
                    citySelectAdapter.notifyDataSetChanged();
                    // clickcitycode still holds the city that was opened, so only the station
                    // filter changes.
                    getcitycode(clickcitycode, types);
                }

            }
        });
    }

    /**
     * Popup variant of the same station filter over the shared stationtypes list.
     */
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

                    // With nothing checked it clears the map and redraws only the city outline,
                    // named from the first station in mapCityBean. Otherwise the button label
                    // shows the checked names and the city is reloaded with their codes.
                    if (TextUtils.isEmpty(names)) {
                        aMap.clear();
                        drawShiArea(mapCityBean.getData().getData().get(0).getCITYNAME());
                    } else {
                        tv_cityselect.setText(names);
                        citySelectAdapter.notifyDataSetChanged();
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

    /**
     * Draws province air markers from mapShengBean for the current airtype. It reads the first
     * entry's COLLECTTIME, so at least one entry must exist. Each marker's z-index is its numeric
     * value, so higher readings draw on top; values that do not parse, such as 异 or an empty
     * string, get 0.
     */
    private void initMapAirData() {

        tv_show_num.setText(mapShengBean.getData().getAir().get(0).getCOLLECTTIME());

        // Coming from a city view the map is cleared and the province outline redrawn. Otherwise
        // the outline stays and only the old markers are removed.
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

            // For pollutants, a non-empty _S field replaces the value with 异, which getShengview
            // grades as -1. AQI always uses its value.
            String airvalue = "0";

            switch (airtype) {

                case "AQI":
                    airvalue = airBean.getAQI();
                    break;
                case "PM2.5":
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

            // Example: an AQI of 156 gives z-index 156; a value of 异 fails to parse and leaves 0.
            float asf = 0;
            try {
                asf = Float.parseFloat(airvalue);
            } catch (Exception e) {

            }


            // These three names keep their label on the marker; every other city is drawn without
            // a name.
            if (airBean.getCITYNAME().contains("辛集") || airBean.getCITYNAME().contains("定州") || airBean.getCITYNAME().contains("雄安新区")) {
                markerOption.position(new LatLng(Double.parseDouble(airBean.getLAT()), Double.parseDouble(airBean.getLON()))).zIndex(asf)
                        .title(airBean.getCITYTYPE()).
                                snippet(airBean.getCITYCODE() + ":" + airBean.getCITYNAME() + ":" + airBean.getLAT() + ":" + airBean.getLON())
                        .setInfoWindowOffset(0, 20)
                        .icon(BitmapDescriptorFactory.fromView(getShengview(airvalue, airBean.getCITYNAME(), airBean.getCITYTYPE())))
                        .setFlat(true);
            } else {
                // The title is CITYTYPE, and the click listener drills down only when it equals
                // sn; getShengview uses the same value to pick the sn background set. The snippet
                // code:name:lat:lon is split back by that listener.
                markerOption.position(new LatLng(Double.parseDouble(airBean.getLAT()), Double.parseDouble(airBean.getLON()))).zIndex(asf)
                        .title(airBean.getCITYTYPE()).
                                snippet(airBean.getCITYCODE() + ":" + airBean.getCITYNAME() + ":" + airBean.getLAT() + ":" + airBean.getLON())
                        .icon(BitmapDescriptorFactory.fromView(getShengview(airvalue, "", airBean.getCITYTYPE())))
                        .setFlat(true);
            }

            markerOptions.add(markerOption);
        }

        // The false argument keeps the camera where the earlier moveCamera call put it.
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Lays asset new.jpg at half transparency and z-index 0 across the fixed bounds, fitting the
     * image to that rectangle.
     */
    private void addpic(){
        LatLngBounds bounds = new LatLngBounds(new LatLng(37.358229,113.258911),
                new LatLng(38.934275,115.640659));
        aMap.addGroundOverlay(new GroundOverlayOptions()
                .transparency(0.5f)
                .zIndex(0).image(BitmapDescriptorFactory.fromAsset("new.jpg"))
                .positionFromBounds(bounds));
    }

    /**
     * Draws city air station markers from mapCityBean for the current airtype and name toggle.
     * Unlike the province view, the raw value is kept and a flagged reading is marked in the tag
     * instead of replaced.
     */
    private void initCityMapAirData() {


        // An empty station list leaves the previous time text in place.
        try {
            tv_show_num.setText(mapCityBean.getData().getData().get(0).getCOLLECTTIME());
        } catch (Exception e) {

        }

        // Coming from the province view, the map is cleared and the city outline drawn, which sets
        // isshowsheng to false. On later redraws only the markers are replaced.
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

            // AQI never carries the flag. Each pollutant is flagged when its _S field is
            // non-empty, and getCityview then grades it as -1.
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
                    // istwo is passed to getCityview as isshouxu and switches the tag text to 异.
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
            // markers, whose title is CITYTYPE. A station with empty or non-numeric coordinates is
            // skipped, and the rest are still added.
            LatLng latLng;
            try {
                latLng = new LatLng(Double.parseDouble(airBean.getSTATIONLAT()), Double.parseDouble(airBean.getSTATIONLON()));
            } catch (NumberFormatException e) {
                continue;
            }
            markerOption.position(latLng).zIndex(asf)
                    .title("citystation").
                            snippet(airBean.getSTATIONID() + ":" + airBean.getSTATIONNAME() + ":" + airBean.getCODE_STATIONTYPE())
                    .icon(BitmapDescriptorFactory.fromView(getCityview(istwo, airvalue, airBean.getSTATIONNAME(), airBean.getCODE_STATIONTYPE())))
                    .setFlat(true);

            markerOptions.add(markerOption);
        }


        allmarkers = aMap.addMarkers(markerOptions, false);

    }

    //空气质量站点标记，type：01 国控、02 省控、03 市控、04 园区
    public View getCityview(boolean isshouxu, String data, String name, String type) {
        // Inflates a station tag whose layout and background set follow the station type code 01
        // to 04, then shows the value and colours it by grade. Type 03 uses a layout without the
        // 国/省 tag, so tv_value_gs stays null and each later use of it is guarded by a type check.
        // type must be one of the four codes, because any other code leaves bglist empty.
        View zjview;
        TextView tv_value_gs = null;
        if (type.equals("03")) {
            zjview = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_city_view, null);
        } else {
            zjview = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
            tv_value_gs = (TextView) zjview.findViewById(R.id.tv_valuegs);
            if (type.equals("01")) {
                tv_value_gs.setVisibility(View.VISIBLE);
                tv_value_gs.setText("国");
            }
            if (type.equals("02")) {
                tv_value_gs.setVisibility(View.VISIBLE);
                tv_value_gs.setText("省");
            }
            // A flagged reading replaces the 国 or 省 tag text with 异.
            if (isshouxu) {
                tv_value_gs.setText("异");
            }
        }
        LinearLayout ll_bg = (LinearLayout) zjview.findViewById(R.id.ll_bg);
        TextView tv_value = (TextView) zjview.findViewById(R.id.tv_value);
        TextView tv_mapinfo_name = (TextView) zjview.findViewById(R.id.tv_mapinfo_name);
        if (TextUtils.isEmpty(name)) {
            tv_mapinfo_name.setVisibility(View.GONE);
        } else {
            tv_mapinfo_name.setVisibility(View.VISIBLE);
            tv_mapinfo_name.setText(name);
        }
        tv_value.setTextColor(0xff1E1E1E);
        // The grade comes from ColorUtils.getlevel1hour; missing or flagged values are graded as
        // -1 in every case below.
        int gzmap = 0;
        ArrayList<Integer> bglist = new ArrayList<>();
        switch (type) {
            case "01":
                bglist = guoshengkongicon;
                if (TextUtils.isEmpty(data)) {
                    tv_value.setText("--");
                    gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                } else {
                    tv_value.setText(data);
                    if (isshouxu) {
                        gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                    } else {
                        gzmap = ColorUtils.getlevel1hour(Double.parseDouble(data), airtype);
                    }
                }
                break;
            case "02":
                bglist = guoshengkongicon;
                if (TextUtils.isEmpty(data)) {
                    tv_value.setText("--");
                    gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                } else {
                    tv_value.setText(data);
                    if (isshouxu) {
                        gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                    } else {
                        gzmap = ColorUtils.getlevel1hour(Double.parseDouble(data), airtype);
                    }
                }
                break;
            case "03":
                tv_mapinfo_name.setVisibility(View.GONE);
                bglist = shikongicon;
                if (TextUtils.isEmpty(data)) {
                    tv_value.setText("--");
                    gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                } else {
                    tv_value.setText(data);
                    if (isshouxu) {
                        gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                    } else {
                        gzmap = ColorUtils.getlevel1hour(Double.parseDouble(data), airtype);
                    }
                }
                break;
            case "04":
                tv_mapinfo_name.setVisibility(View.GONE);
                bglist = yuanquicon;
                if (TextUtils.isEmpty(data)) {
                    tv_value.setText("--");
                    gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                } else {
                    tv_value.setText(data);
                    if (isshouxu) {
                        gzmap = ColorUtils.getlevel1hour(-1d, airtype);
                    } else {
                        gzmap = ColorUtils.getlevel1hour(Double.parseDouble(data), airtype);
                    }
                }
                break;
        }
        // Grades 4 to 6 get white text. The background then comes from bglist at grade + 1; for
        // example, a 01 station graded 2 uses index 3, which is wra_4.
        if (gzmap == 5 || gzmap == 6 || gzmap == 4) {
            tv_value.setTextColor(0xffffffff);
            if (!type.equals("03")) {
                tv_value_gs.setTextColor(0xffffffff);
            }
        }
        // 背景图列表的第 0 项对应等级 -1
        ll_bg.setBackgroundResource(bglist.get(gzmap + 1));
        // The name toggle has the last word, overriding the visibility set above for empty names
        // and for types 03 and 04.
        if (isshowname) {
            tv_mapinfo_name.setVisibility(View.VISIBLE);
        } else {
            tv_mapinfo_name.setVisibility(View.GONE);
        }
        return zjview;
    }

    //水质标记，按等级 1~6 选背景，其余用 watermap7
    private View getWaterView(String gs, String name) {
        // Water station tag with the value hidden and the background picked from the integer level
        // in gs. Levels 1 to 6 select watermap1 to watermap6; an empty gs or any other level
        // selects watermap7. A non-numeric gs throws NumberFormatException, which initWaterMap
        // catches per station, so that station is left off the map.
        View zjview = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
        LinearLayout ll_bg = (LinearLayout) zjview.findViewById(R.id.ll_bg);
        TextView tv_value = (TextView) zjview.findViewById(R.id.tv_value);
        TextView tv_mapinfo_name = (TextView) zjview.findViewById(R.id.tv_mapinfo_name);
        tv_value.setVisibility(View.GONE);
        if (iswatershowname) {
            tv_mapinfo_name.setVisibility(View.VISIBLE);
            tv_mapinfo_name.setText(name);
        } else {
            tv_mapinfo_name.setVisibility(View.GONE);
        }
        // An empty level becomes -1 and falls to the default background.
        int t = TextUtils.isEmpty(gs) ? -1 : Integer.parseInt(gs);
        switch (t) {
            case 1:
                ll_bg.setBackgroundResource(R.mipmap.watermap1);
                break;
            case 2:
                ll_bg.setBackgroundResource(R.mipmap.watermap2);
                break;
            case 3:
                ll_bg.setBackgroundResource(R.mipmap.watermap3);
                break;
            case 4:
                ll_bg.setBackgroundResource(R.mipmap.watermap4);
                break;
            case 5:
                ll_bg.setBackgroundResource(R.mipmap.watermap5);
                break;
            case 6:
                ll_bg.setBackgroundResource(R.mipmap.watermap6);
                break;
            default:
                ll_bg.setBackgroundResource(R.mipmap.watermap7);
                break;
        }
        ll_bg.setPadding(10, 10, 10, 0);
        return zjview;
    }

    //水质标记，背景的取法随 watertype 而定
    private View getWaterView2(String gs, String name) {
        // Point tag for pwk and wsc, with the background picked from STATUS in gs. An empty gs
        // becomes -1; values outside the listed cases keep the layout's own background.
        View zjview = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
        LinearLayout ll_bg = (LinearLayout) zjview.findViewById(R.id.ll_bg);
        TextView tv_value = (TextView) zjview.findViewById(R.id.tv_value);
        TextView tv_mapinfo_name = (TextView) zjview.findViewById(R.id.tv_mapinfo_name);
        tv_value.setVisibility(View.GONE);
        if (iswatershowname) {
            tv_mapinfo_name.setVisibility(View.VISIBLE);
            tv_mapinfo_name.setText(name);
        } else {
            tv_mapinfo_name.setVisibility(View.GONE);
        }
        int t = TextUtils.isEmpty(gs) ? -1 : Integer.parseInt(gs);
        // wsc: -1 and 0 use watermap7 and 1 uses watermap3, the same states that initWaterPointMap
        // counts as 离线 and 在线.
        if (watertype.equals("wsc")) {
            switch (t) {
                case -1:
                    ll_bg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                case 0:
                    ll_bg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                case 1:
                    ll_bg.setBackgroundResource(R.mipmap.watermap3);
                    break;
                default:
                    break;
            }
        } else {
            // Other kinds: 1 uses watermap3, 0 uses watermap6, and 2 and -1 use watermap7.
            // initWaterPointMap counts 1 as 达标, 0 as 未达标 and 2 as 未监测.
            switch (t) {
                case -1:
                    ll_bg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                case 0:
                    ll_bg.setBackgroundResource(R.mipmap.watermap6);
                    break;
                case 1:
                    ll_bg.setBackgroundResource(R.mipmap.watermap3);
                    break;
                case 2:
                    ll_bg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                default:
                    break;
            }
        }
        ll_bg.setPadding(10, 10, 10, 0);
        return zjview;
    }

    //空气质量标记，pollutanttype 为 "sn" 时用 sn 系列背景
    public View getview(String gs, String name, String pollutanttype) {
        // Air tag graded from gs. An empty gs shows -- with grade -1; otherwise the number is
        // graded for the current airtype, so a non-empty gs must parse as a number.
        View zjview = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
        LinearLayout ll_bg = (LinearLayout) zjview.findViewById(R.id.ll_bg);
        TextView tv_value = (TextView) zjview.findViewById(R.id.tv_value);
        TextView tv_mapinfo_name = (TextView) zjview.findViewById(R.id.tv_mapinfo_name);
        if (TextUtils.isEmpty(name)) {
            tv_mapinfo_name.setVisibility(View.GONE);
        } else {
            tv_mapinfo_name.setVisibility(View.VISIBLE);
            tv_mapinfo_name.setText(name);
        }
        tv_value.setTextColor(0xff1E1E1E);
        int gzmap = 0;
        if (TextUtils.isEmpty(gs)) {
            tv_value.setText("--");
            gzmap = -1;
        } else {
            tv_value.setText(gs);
            gzmap = ColorUtils.getlevel1hour(Double.parseDouble(gs), airtype);
        }
        // pollutanttype sn selects the sn background set and white text for grades 4 to 6. Any
        // other type uses the map set with dark text at every grade.
        if (pollutanttype.equals("sn")) {
            switch (gzmap) {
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
                default:
                    break;
            }
        } else {
            switch (gzmap) {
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
                default:
                    break;
            }
        }
        return zjview;
    }

    //空气质量，省级标记；值为 "异" 时按等级 -1 处理
    public View getShengview(String gs, String name, String pollutanttype) {
        // Province air tag with an outlined name. Grading and background choice are the same as in
        // getview, except that 异 is graded -1 instead of being parsed; this is how flagged values
        // from initMapAirData reach the lx or snlx background.
        View zjview = LayoutInflater.from(getActivity()).inflate(R.layout.map_sheng_view, null);
        LinearLayout ll_bg = (LinearLayout) zjview.findViewById(R.id.ll_bg);
        TextView tv_value = (TextView) zjview.findViewById(R.id.tv_value);
        StrokeTextView tv_mapinfo_name = (StrokeTextView) zjview.findViewById(R.id.tv_mapinfo_name);
        if (TextUtils.isEmpty(name)) {
            tv_mapinfo_name.setVisibility(View.GONE);
        } else {
            tv_mapinfo_name.setVisibility(View.VISIBLE);
            tv_mapinfo_name.setText(name);
        }
        tv_value.setTextColor(0xff1E1E1E);
        int gzmap = 0;
        // Empty input shows -- and takes grade -1.
        if (TextUtils.isEmpty(gs)) {
            tv_value.setText("--");
            gzmap = -1;
        } else {
            tv_value.setText(gs);
            if (!gs.equals("异")) {
                gzmap = ColorUtils.getlevel1hour(Double.parseDouble(gs), airtype);
            } else {
                gzmap = -1;
            }
        }
        if (pollutanttype.equals("sn")) {
            switch (gzmap) {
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
                default:
                    break;
            }
        } else {
            switch (gzmap) {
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
                default:
                    break;
            }
        }
        return zjview;
    }

    //两个数值的统计标记
    private View getTu1View(int type, String name, String big, String little) {
        // Two-count tag: big fills the first value and little the second. type 2 labels them 已治理
        // and 未治理, type 1 labels them 正常 and 不正常, and other types keep the layout labels.
        View tuview = LayoutInflater.from(getActivity()).inflate(R.layout.map_tu1_view, null);
        TextView tv_value_big = (TextView) tuview.findViewById(R.id.tv_mapinfo_value1);
        TextView tv_value_little = (TextView) tuview.findViewById(R.id.tv_mapinfo_value2);
        TextView tv_name = (TextView) tuview.findViewById(R.id.tv_name);
        TextView tv_type1 = (TextView) tuview.findViewById(R.id.tv_type1);
        TextView tv_type2 = (TextView) tuview.findViewById(R.id.tv_type2);
        if (type == 2) {
            tv_type1.setText("已治理");
            tv_type2.setText("未治理");
        } else if (type == 1) {
            tv_type1.setText("  正常  ");
            tv_type2.setText("不正常");
        }
        tv_name.setText(name);
        tv_value_big.setText("" + big);
        tv_value_little.setText("" + little);
        return tuview;
    }

    //单个数值的统计标记
    private View getTu2View(int type, String name, int count) {
        // One-count tag. Types 2 to 5 relabel the count, and type 1 keeps the layout label.
        // initTuMap passes 1, 3 and 5.
        View tuview = LayoutInflater.from(getActivity()).inflate(R.layout.map_tu2_view, null);
        TextView tv_value = (TextView) tuview.findViewById(R.id.tv_mapinfo_value1);
        TextView tv_name = (TextView) tuview.findViewById(R.id.tv_name);
        TextView tv_mapinfo_name = (TextView) tuview.findViewById(R.id.tv_typename);
        if (type == 1) {
            // 类型 1 保留布局中的默认名称
        } else if (type == 2) {
            tv_mapinfo_name.setText("总企业");
        } else if (type == 3) {
            tv_mapinfo_name.setText("国控点位");
        } else if (type == 4) {
            tv_mapinfo_name.setText("设施数量");
        } else if (type == 5) {
            tv_mapinfo_name.setText("养殖场");
        }
        tv_name.setText(name);
        tv_value.setText("" + count);
        return tuview;
    }

    //单个数值的统计标记
    private View getTu2View(int type, String name, String count) {
        // Same as the int overload, for counts that arrive as text.
        View tuview = LayoutInflater.from(getActivity()).inflate(R.layout.map_tu2_view, null);
        TextView tv_value = (TextView) tuview.findViewById(R.id.tv_mapinfo_value1);
        TextView tv_name = (TextView) tuview.findViewById(R.id.tv_name);
        TextView tv_mapinfo_name = (TextView) tuview.findViewById(R.id.tv_typename);
        if (type == 1) {
            // 类型 1 保留布局中的默认名称
        } else if (type == 2) {
            tv_mapinfo_name.setText("总企业");
        } else if (type == 3) {
            tv_mapinfo_name.setText("国控点位");
        } else if (type == 4) {
            tv_mapinfo_name.setText("设施数量");
        } else if (type == 5) {
            tv_mapinfo_name.setText("养殖场");
        }
        tv_name.setText(name);
        tv_value.setText("" + count);
        return tuview;
    }

    /**
     * Count tag: gs goes to the value text and name to the name text. The callers pass the area
     * name as gs and the count as name, so the name appears in the value slot and the count in the
     * name slot.
     */
    private View getGDYView(String gs, String name) {
        View gdyview = LayoutInflater.from(getActivity()).inflate(R.layout.map_gdy_view, null);
        TextView tv_value = (TextView) gdyview.findViewById(R.id.tv_value);
        TextView name_tv = (TextView) gdyview.findViewById(R.id.tv_mapinfo_name);
        tv_value.setText(gs);
        name_tv.setText(name);
        return gdyview;
    }

    /**
     * 按站点类型和状态选图标：类型 0 为 sq、1 为 q、2 为 ss、3 为 qt 系列，
     * 状态 0 用第 2 张、1 用第 1 张、其余用第 3 张；其它类型用 icon_sq1。
     *
     * @param type  站点类型
     * @param state 站点状态
     * @return 图标视图
     */
    private View getGDYStationView(int type, int state) {
        // A bare ImageView is used, so the marker bitmap is just the icon with no label or value.
        ImageView imgSnview = new ImageView(getContext());

        switch (type) {
            case 0:
                switch (state) {
                    case 0:
                        imgSnview.setImageResource(R.mipmap.icon_sq2);
                        break;
                    case 1:
                        imgSnview.setImageResource(R.mipmap.icon_sq1);
                        break;
                    default:
                        imgSnview.setImageResource(R.mipmap.icon_sq3);
                        break;
                }
                break;
            case 1:
                switch (state) {
                    case 0:
                        imgSnview.setImageResource(R.mipmap.icon_q2);
                        break;
                    case 1:
                        imgSnview.setImageResource(R.mipmap.icon_q1);
                        break;
                    default:
                        imgSnview.setImageResource(R.mipmap.icon_q3);
                        break;
                }
                break;
            case 2:
                switch (state) {
                    case 0:
                        imgSnview.setImageResource(R.mipmap.icon_ss2);
                        break;
                    case 1:
                        imgSnview.setImageResource(R.mipmap.icon_ss1);
                        break;
                    default:
                        imgSnview.setImageResource(R.mipmap.icon_ss3);
                        break;
                }
                break;
            case 3:
                switch (state) {
                    case 0:
                        imgSnview.setImageResource(R.mipmap.icon_qt2);
                        break;
                    case 1:
                        imgSnview.setImageResource(R.mipmap.icon_qt1);
                        break;
                    default:
                        imgSnview.setImageResource(R.mipmap.icon_qt3);
                        break;
                }
                break;
            default:
                imgSnview.setImageResource(R.mipmap.icon_sq1);
                break;
        }
        return imgSnview;
    }

    /**
     * Gets the map, disables zoom buttons, rotation and tilt, centres on the default province view
     * at sfzoom, and installs the single marker click listener that drives all drill-downs and
     * detail screens. The listener splits each snippet on colons, so every snippet layout below
     * must match the one written by its draw method.
     */
    private void initMap() {
        aMap = map.getMap();
        UiSettings mUiSettings = aMap.getUiSettings();//控制地图部件样式
        mUiSettings.setZoomControlsEnabled(false);//设置缩放按钮是否可以显示
        mUiSettings.setLogoBottomMargin(-100);//隐藏logo
        mUiSettings.setRotateGesturesEnabled(false);//不允许地图旋转
        mUiSettings.setTiltGesturesEnabled(false);//不允许地图倾斜
        // The same centre and zoom are used by every show method and by gosheng, so a mode switch
        // lands on the same view.
        final LatLng chinaMapPosition = new
                LatLng(39.45,116.52);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                chinaMapPosition, sfzoom, 0, 0)));
        // A tap is routed by marker title; each draw method sets a distinct title for its markers.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // sn (a province air city): the snippet is code:name:lat:lon. The camera moves to
                // the city at cityzoom, the city controls appear, the station filter is reset to
                // 国控 and 省控, and those stations are loaded.
                if (marker.getTitle().equals("sn")){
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
                    // 01,02 matches the two entries that initstationtype leaves checked.
                    getcitycode(citycode,"01,02");



                }else if (marker.getTitle().equals("citystation")){
                    // City air station: the snippet is id:name:type. clickcitycode, set when the
                    // city was opened, is passed along with it.
                    String station_type=marker.getSnippet().split(":")[2];
                    String stationid=marker.getSnippet().split(":")[0];
                    String stationname=marker.getSnippet().split(":")[1];
                    startActivity(new Intent(getContext(), StationDetailActivity.class)
                            .putExtra("citycode",clickcitycode)
                            .putExtra("stationtype",station_type)
                            .putExtra("stationid",stationid)
                            .putExtra("stationname",stationname));
                }else if (marker.getTitle().equals("gdy")){

                    // Province enterprise region: the snippet is code:name:lat:lon. The camera
                    // moves to the region, the category filter appears, the filter is reset to all
                    // three codes and the region's stations are loaded.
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
                    // Resetting to the full filter makes getGDYDetail rebuild the category legend
                    // for the new region.
                    stationtype="01,02,03";
                    getGDYDetail(citycode,cityname);

                }else if (marker.getTitle().equals("water")){
                    // Water station or point. For pwk and wsc the snippet is code:999:date:name,
                    // and a web page opens with the code and date. Otherwise the snippet is
                    // code:stationtype and the station detail screen opens.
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
                    // City enterprise: the snippet is detailurl:name, and the first part is
                    // appended to Config.API_SERVER_IPMAP.
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra("url", Config.API_SERVER_IPMAP+marker.getSnippet().split(":")[0])
                            .putExtra("title", marker.getSnippet().split(":")[1]));
                }else if (marker.getTitle().equals("watersheng")){
                    // Province pwk or wsc statistic: the camera moves to the city and its point
                    // data is loaded, which also draws the city outline.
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
                    // Province dbs, auto or yys statistic: the camera moves to the city and its
                    // station data is loaded with the current filter.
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
                // Returning true marks the tap as handled, so AMap skips its default marker
                // behaviour. Markers with any other title, such as tu, do nothing on a tap.
                return true;
            }
        });
    }

    /**
     * Requests air stations for one city, filtered by station-type codes. Both clickcitycode and
     * clickcode take the city code, and clickname takes the type string, so shuaxin can later call
     * this again with the same two arguments. On success the bean is cached in every mode but
     * drawn only when bigtype is air.
     */
    private void getcitycode(String citycode, String stationtype) {
        this.clickcitycode=citycode;
        this.clickcode=citycode;
        this.clickname=stationtype;
        HashMap<String, Object> art = new HashMap<>();
        art.put("citycode", citycode);
        art.put("stationtype", stationtype);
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
     * Offers the four map styles. Each choice saves its code under mapmodel (黑白 3, 标准 0, 夜景 1, 卫星
     * 2) and applies it, and onCreateView reapplies the saved code on the next start.
     */
    private void showSingleChoiceDialog() {
        new ActionSheetDialog(getActivity()).builder().setTitle("地图模式选择")
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("黑白地图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                               chandemodel(3);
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
     * Applies a style code: 0, 1 and 2 set a built-in AMap map type, and 3 loads the custom style
     * from assets. Any other code changes nothing.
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
                setmapmodel();
                break;

        }
    }

    /**
     * Reads the two style assets into byte arrays and hands both to AMap as a custom style. Each
     * array is sized from available() and filled by a single read call.
     */
    private void setmapmodel(){
        InputStream inputStream = null;
        InputStream inputExtraStream = null;
        byte[] byteStyleData = null;
        byte[] byteStyleExtraData = null;
        try {
            inputStream = getActivity().getAssets().open("style.data");
            byteStyleData = new byte[inputStream.available()];//拿到样式数据的大小
            inputStream.read(byteStyleData);//写入到数组中去。

            inputExtraStream=getActivity().getAssets().open("style_extra.data");
            byteStyleExtraData=new byte[inputExtraStream.available()];
            inputExtraStream.read(byteStyleExtraData);


        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            // Both streams are closed in finally, whether or not the reads succeeded.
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
     * Resets all four tab labels to 14 dp and hides their underlines. Each show method then
     * enlarges its own tab to 16 dp and shows its underline. The setTextSize(1, 16) calls in those
     * methods use unit 1, which is TypedValue.COMPLEX_UNIT_DIP.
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
     * Requests water station data for watertype and the waterstatus filter, for the province when
     * citycode is empty or for one city otherwise. The result is cached in dbsMapBean and drawn
     * through initWaterMap.
     */
    private void getWaterData(String citycode, String cityname) {
        // A city request stores code and name for refresh and for the outline drawn in
        // initWaterMap, and hides the statistics toggle. A province request clears both, so
        // initWaterMap draws the province view.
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
        art.put("keyword", waterstatus);
        // cityCode is sent only for a city request.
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
     * Requests province water statistics. dbs, auto and yys go to one endpoint with waterstatus as
     * dmsx and are drawn by initWaterShengDataT. pwk and wsc go to another without a filter and
     * are drawn by initWaterShengData. In both cases the old markers are destroyed before drawing.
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
     * Requests pwk or wsc point data for a city, or for the province with an empty areacode.
     * Unlike getWaterData, an empty citycode leaves clickcode and clickname as they were. cityname
     * is passed on to initWaterPointMap, which draws a city outline only when it is non-empty.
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

    /**
     * Counts point STATUS values 0, 1 and 2 into the legend, draws the city outline when a name is
     * given, shows the survey month and adds one marker per point that has both coordinates.
     * Example: statuses 1, 1, 0 and 9 give count1 2, count0 1 and count2 0, so for pwk the legend
     * reads 达标 2, 未达标 1, 未监测 0, and the 9 is not counted.
     */
    private void initWaterPointMap(String shiName) {
        List<WaterMapBean.DataBean.SzBean> pointpie = new ArrayList<>();
        int count0 = 0;
        int count1 = 0;
        int count2 = 0;
        // The first switch maps anything other than 0, 1 or 2 to -1, which the second switch
        // ignores.
        for (int i = 0; i < waterPointBean.getData().size(); i++) {
            String str;
            switch ( waterPointBean.getData().get(i).getSTATUS()) {
                case "0":
                    str = "0";
                    break;
                case "1":
                    str = "1";
                    break;
                case "2":
                    str = "2";
                    break;
                default:
                    str = "-1";
                    break;
            }
            switch (str) {
                case "0":
                    count0++;
                    break;
                case "1":
                    count1++;
                    break;
                case "2":
                    count2++;
                    break;

                default:
                    break;
            }
        }
        // wsc shows two states, 在线 from status 1 and 离线 from status 0; other kinds show three.
        if (watertype.equals("wsc")) {
            WaterMapBean.DataBean.SzBean szBean1 = new WaterMapBean.DataBean.SzBean(count1, "在线");
            WaterMapBean.DataBean.SzBean szBean2 = new WaterMapBean.DataBean.SzBean(count0, "离线");
            pointpie.add(szBean1);
            pointpie.add(szBean2);
        } else {
            LogUtils.log(count0 + "-" + count1 + "-" + count2);
            WaterMapBean.DataBean.SzBean szBean1 = new WaterMapBean.DataBean.SzBean(count1, "达标");
            WaterMapBean.DataBean.SzBean szBean2 = new WaterMapBean.DataBean.SzBean(count0, "未达标");
            WaterMapBean.DataBean.SzBean szBean3 = new WaterMapBean.DataBean.SzBean(count2, "未监测");
            pointpie.add(szBean1);
            pointpie.add(szBean2);
            pointpie.add(szBean3);
        }

        WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), pointpie);
        lv_water_legend.setAdapter(waterLegendAdapter);
        // An empty name keeps the current outline and only removes the old markers.
        if (!TextUtils.isEmpty(shiName)) {
            aMap.clear();
            drawShiArea(shiName);
        } else {
            for (int i = 0; i < allmarkers.size(); i++) {
                allmarkers.get(i).destroy();
            }
        }
        // Shows the first seven characters of the first point's SURVEYDATE. An empty list or a
        // shorter date leaves the previous text.
        try {
            tv_show_num.setText("" + waterPointBean.getData().get(0).getSURVEYDATE().substring(0, 7));
        } catch (Exception e) {
        }
        markerOptions = new ArrayList();
        ArrayList<Marker> markers = new ArrayList<>();
        for (int i = 0; i < waterPointBean.getData().size(); i++) {
            MarkerOptions waterTownOptions1 = new MarkerOptions();
            // Points missing either coordinate get no marker. The 999 in the snippet fills a slot
            // that the click listener does not read for this kind.
            if (!TextUtils.isEmpty(waterPointBean.getData().get(i).getLATITUDE()) && !TextUtils.isEmpty(waterPointBean.getData().get(i).getLONGITUDE())) {
                waterTownOptions1.position(new LatLng(Double.parseDouble(waterPointBean.getData().get(i).getLATITUDE()), Double.parseDouble(waterPointBean.getData().get(i).getLONGITUDE())))
                        .zIndex(1f)
                        .title("water")
                        .snippet(waterPointBean.getData().get(i).getCODE() + ":" + 999 + ":" + waterPointBean.getData().get(i).getSURVEYDATE() + ":" + waterPointBean.getData().get(i).getNAME())
                        .icon(BitmapDescriptorFactory
                                .fromView(getWaterView2(waterPointBean.getData().get(i).getSTATUS(), waterPointBean.getData().get(i).getNAME())))
                        .setFlat(true);
                markerOptions.add(waterTownOptions1);
            }
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Checks the station_type entries of waterShengBeanT to match waterstatus. For dbs, 0 checks
     * all entries, 1 those whose LB contains 国, and 2 those containing 省. For auto and yys, each
     * entry whose LB occurs in the comma list is checked. Entries are only set to checked here,
     * never cleared.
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
            // Example: waterstatus 国控,省控 checks the entries labelled 国控 and 省控, because each label
            // is a substring of it.
            for (int i = 0; i < waterShengBeanT.getData().getStation_type().size(); i++) {
                if (waterstatus.contains(waterShengBeanT.getData().getStation_type().get(i).getLB())) {
                    waterShengBeanT.getData().getStation_type().get(i).setIsselect(true);
                }
            }
        }
    }

    /**
     * Marks the filter entries, binds them to mlv_water_type, fills the legend and draws one
     * statistics marker per area with a non-empty CODE. A tap on a filter entry flips it, rebuilds
     * waterstatus and reloads the statistics.
     */
    private void initWaterShengDataT() {

        initselectT();

        final WaterTypeAdapter waterTypeAdapter = new WaterTypeAdapter(getContext(), waterShengBeanT.getData().getStation_type());

        mlv_water_type.setAdapter(waterTypeAdapter);
        mlv_water_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (waterShengBeanT.getData().getStation_type().get(position).isIsselect()) {
                    waterShengBeanT.getData().getStation_type().get(position).setIsselect(false);
                } else {
                    waterShengBeanT.getData().getStation_type().get(position).setIsselect(true);
                }
                waterTypeAdapter.notifyDataSetChanged();
                waterstatus = "";
                // For dbs, an LB containing 国考 appends 1 and one containing 省考 appends 2; with
                // both present the status becomes 0. Example: both checked gives 12 and then 0,
                // only 省考 gives 2, and none gives an empty status.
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
                        waterstatus = "0";//国考和省考都选中时视为全选
                    }
                } else {
                    // Other kinds join the checked labels with commas in list order.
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

                // Old markers are removed before the request, so the map shows none until the new
                // data arrives.
                for (int i = 0; i < allmarkers.size(); i++) {
                    allmarkers.get(i).destroy();
                }
                getwaterShengData();
            }
        });
        // If the legend cannot be built, the previous legend adapter stays.
        try {
            WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), waterShengBeanT.getData().getSz());
            lv_water_legend.setAdapter(waterLegendAdapter);
        } catch (Exception e) {

        }
        // The first draw at province level clears the map and draws the province outline; later
        // redraws keep the outline.
        if (!isshowsheng) {
            aMap.clear();
            drawShengArea();
        } else {
            for (int i = 0; i < allmarkers.size(); i++) {
                allmarkers.get(i).destroy();
            }
        }
        tv_show_num.setText("" + waterShengBeanT.getData().getTopDate());

        markerOptions = new ArrayList();
        for (int i = 0; i < waterShengBeanT.getData().getMapData().size(); i++) {
            // Entries without a CODE get no marker. The snippet code:name:lat:lon feeds the
            // watershengT drill-down.
            if (!TextUtils.isEmpty(waterShengBeanT.getData().getMapData().get(i).getCODE())) {
                MarkerOptions waterTownOptions1 = new MarkerOptions();
                waterTownOptions1.position(new LatLng(Double.parseDouble(waterShengBeanT.getData().getMapData().get(i).getLATITUDE()), Double.parseDouble(waterShengBeanT.getData().getMapData().get(i).getLONGITUDE())))
                        .zIndex(1f)
                        .title("watershengT")
                        .snippet(waterShengBeanT.getData().getMapData().get(i).getCODE() + ":" + waterShengBeanT.getData().getMapData().get(i).getNAME() + ":" + waterShengBeanT.getData().getMapData().get(i).getLATITUDE() + ":" + waterShengBeanT.getData().getMapData().get(i).getLONGITUDE())
                        .icon(BitmapDescriptorFactory.fromView(getGDYView( waterShengBeanT.getData().getMapData().get(i).getNAME(), waterShengBeanT.getData().getMapData().get(i).getSTATIONCOUNT())))
                        .setFlat(true);
                markerOptions.add(waterTownOptions1);
            }
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }


    /**
     * Builds the legend from the province totals (在线 and 离线 for wsc; 达标, 未达标 and 未监测 for pwk),
     * keeps or draws the province outline and adds one marker per area with a CODE. Any other
     * watertype gets an empty legend.
     */
    private void initWaterShengData() {
        List<WaterMapBean.DataBean.SzBean> list = new ArrayList<>();
        if (watertype.equals("wsc")) {
            WaterMapBean.DataBean.SzBean szBean1 = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getZX(), "在线");
            WaterMapBean.DataBean.SzBean szBean2 = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getLX(), "离线");
            list.add(szBean1);
            list.add(szBean2);
        } else if (watertype.equals("pwk")) {
            WaterMapBean.DataBean.SzBean szBean1 = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getDB(), "达标");
            WaterMapBean.DataBean.SzBean szBean2 = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getBDB(), "未达标");
            WaterMapBean.DataBean.SzBean szBean3 = new WaterMapBean.DataBean.SzBean(waterShengBean.getData().getStation_type().getWJC(), "未监测");
            list.add(szBean1);
            list.add(szBean2);
            list.add(szBean3);
        }
        WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), list);
        lv_water_legend.setAdapter(waterLegendAdapter);
        if (!isshowsheng) {
            aMap.clear();
            drawShengArea();
        } else {
            for (int i = 0; i < allmarkers.size(); i++) {
                allmarkers.get(i).destroy();
            }
        }
        tv_show_num.setText("" + waterShengBean.getData().getTopDate());

        markerOptions = new ArrayList();
        for (int i = 0; i < waterShengBean.getData().getCityMap().size(); i++) {
            if (!TextUtils.isEmpty(waterShengBean.getData().getCityMap().get(i).getCODE())) {
                MarkerOptions waterTownOptions1 = new MarkerOptions();
                waterTownOptions1.position(new LatLng(Double.parseDouble(waterShengBean.getData().getCityMap().get(i).getLATITUDE()), Double.parseDouble(waterShengBean.getData().getCityMap().get(i).getLONGITUDE())))
                        .zIndex(1f)
                        .title("watersheng")
                        .snippet(waterShengBean.getData().getCityMap().get(i).getCODE() + ":" + waterShengBean.getData().getCityMap().get(i).getNAME() + ":" + waterShengBean.getData().getCityMap().get(i).getLATITUDE() + ":" + waterShengBean.getData().getCityMap().get(i).getLONGITUDE())
                        .icon(BitmapDescriptorFactory.fromView(getGDYView(waterShengBean.getData().getCityMap().get(i).getNAME(), waterShengBean.getData().getCityMap().get(i).getSTATIONCOUNT())))
                        .setFlat(true);
                markerOptions.add(waterTownOptions1);
            }
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Same marking rules as initselectT, applied to the station_type entries of dbsMapBean.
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
     * Draws station-level water data from dbsMapBean. It marks the filter entries, binds the
     * filter list, fills the legend, draws the outline for the current level and adds one marker
     * per station. A filter tap rebuilds waterstatus as initWaterShengDataT does, then reloads at
     * the same level through getWaterData with the stored code and name.
     */
    private void initWaterMap() {
        initselect();
        final WaterTypeAdapter waterTypeAdapter = new WaterTypeAdapter(getContext(), dbsMapBean.getData().getStation_type());
        mlv_water_type.setAdapter(waterTypeAdapter);
        mlv_water_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dbsMapBean.getData().getStation_type().get(position).isIsselect()) {
                    dbsMapBean.getData().getStation_type().get(position).setIsselect(false);
                } else {
                    dbsMapBean.getData().getStation_type().get(position).setIsselect(true);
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
                    // Example: both categories checked gives 12, which becomes 0, the code that
                    // checks every entry on the next draw.
                    if (waterstatus.contains("1") && waterstatus.contains("2")) {
                        waterstatus = "0";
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
                getWaterData(clickcode,clickname);
            }
        });
        ll_gsk.setVisibility(View.VISIBLE);
        // Logs the legend data as JSON at error level under the tag getdata.
        Log.e("getdata",new Gson().toJson(dbsMapBean.getData().getSz()));
        WaterLegendAdapter waterLegendAdapter = new WaterLegendAdapter(getContext(), dbsMapBean.getData().getSz());
        lv_water_legend.setAdapter(waterLegendAdapter);
        // Outline trace: when a city view is refreshed, isshowsheng is false, so the province
        // outline is drawn and the flag set true. clickname is non-empty and the flag is now true,
        // so the map is cleared again and the city outline drawn. Coming from the province view,
        // the first step is skipped and the second draws the city.
        if (!isshowsheng){
            aMap.clear();
            drawShengArea();
        }
        if (!TextUtils.isEmpty(clickname)){
            if (isshowsheng){
                aMap.clear();
                drawShiArea(clickname);
            }else {
                for (int j = 0; j < allmarkers.size(); j++) {
                    allmarkers.get(j).destroy();
                }
            }
        }else {
            // At province level only the old markers are removed.
            for (int j = 0; j < allmarkers.size(); j++) {
                allmarkers.get(j).destroy();
            }
        }
        tv_show_num.setText(dbsMapBean.getData().getTopDate() + "");
        markerOptions = new ArrayList<>();
        for (int i = 0; i < dbsMapBean.getData().getMapData().size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            // A station whose coordinates or level fail to parse is skipped and the rest still
            // draw. The snippet code:stationtype feeds the water click branch.
            try {
                if (!TextUtils.isEmpty(dbsMapBean.getData().getMapData().get(i).getWD())) {
                    markerOption.position(new LatLng(Double.parseDouble(dbsMapBean.getData().getMapData().get(i).getWD())
                            , Double.parseDouble(dbsMapBean.getData().getMapData().get(i).getJD())))
                            .zIndex(1.0f).title("water")
                            .snippet(dbsMapBean.getData().getMapData().get(i).getDMBM() + ":"+dbsMapBean.getData().getMapData().get(i).getSTATIONTYPE())
                            .icon(BitmapDescriptorFactory.fromView((getWaterView(dbsMapBean.getData().getMapData().get(i).getSZLBLEVEL(), dbsMapBean.getData().getMapData().get(i).getDMMC())))).setFlat(true);
                    markerOptions.add(markerOption);
                }
            } catch (Exception e) {

            }
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Fetches all tu statistics at once. Later list switches redraw from the cached bean without a
     * request.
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
     * Keeps or draws the province outline, then adds count markers from the tuMapBean list picked
     * by tuindex.
     */
    private void initTuMap() {
        if (!isshowsheng){
            aMap.clear();
            drawShengArea();
        }else {
            for (int j = 0; j < allmarkers.size(); j++) {
                allmarkers.get(j).destroy();
            }
        }
        markerOptions = new ArrayList<>();
        switch (tuindex) {
            case 0:
                // One count marker per entry, placed at its LAT and LON.
                for (int i = 0; i < tuMapBean.getData().getLandCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getLandCount().get(i).getLAT())
                            , Double.parseDouble(tuMapBean.getData().getLandCount().get(i).getLON())))
                            .zIndex(1.0f).title("tu").snippet(tuMapBean.getData().getLandCount().get(i).getNAME()).icon(BitmapDescriptorFactory
                            .fromView(getTu2View(1, tuMapBean.getData().getLandCount().get(i).getNAME(),
                                    tuMapBean.getData().getLandCount().get(i).getCOUNT()))).setFlat(true);
                    markerOptions.add(markerOption);
                }
                break;
            case 1:
                // entries come in pairs: the second one of each pair supplies the extra count
                for (int i = 0; i < tuMapBean.getData().getRuralSewageCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getRuralSewageCount().get(i).getLAT())
                            , Double.parseDouble(tuMapBean.getData().getRuralSewageCount().get(i).getLON())))
                            .zIndex(1.0f).title("tu").snippet("").icon(BitmapDescriptorFactory
                            .fromView(getTu1View(1, tuMapBean.getData().getRuralSewageCount().get(i).getNAME(),
                                    tuMapBean.getData().getRuralSewageCount().get(i).getCOUNT(),
                                    tuMapBean.getData().getRuralSewageCount().get(i+1).getCOUNT()))).setFlat(true);
                    markerOptions.add(markerOption);
                    // Together with the loop's i++, this advances two entries per marker, so the
                    // list is read as pairs. For entries A, B, C, D, the markers use A with B and
                    // C with D, placed at the first entry of each pair; an even count is expected.
                    i+=1;
                }
                break;
            case 2:

                for (int i = 0; i < tuMapBean.getData().getBreedingFarmCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    // The position comes from LatLonUnit.getCenterPoint, looked up by the entry
                    // name rather than from coordinates.
                    markerOption.position(LatLonUnit.getCenterPoint((tuMapBean.getData().getBreedingFarmCount().get(i).getNAME())))
                            .zIndex(1.0f).title("tu").snippet(tuMapBean.getData().getBreedingFarmCount().get(i).getNAME()).icon(BitmapDescriptorFactory
                            .fromView(getTu2View(5, tuMapBean.getData().getBreedingFarmCount().get(i).getNAME(),
                                    tuMapBean.getData().getBreedingFarmCount().get(i).getCOUNT()))).setFlat(true);
                    markerOptions.add(markerOption);
                }
                break;
            case 3:
                // Also read in pairs, but here the second entry's count fills the first value and
                // the first entry's count fills the second, under the 已治理 and 未治理 labels.
                for (int i = 0; i < tuMapBean.getData().getBlackWaterCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getBlackWaterCount().get(i).getLAT())
                            , Double.parseDouble(tuMapBean.getData().getBlackWaterCount().get(i).getLON())))
                            .zIndex(1.0f).title("tu").snippet("").icon(BitmapDescriptorFactory
                            .fromView(getTu1View(2, tuMapBean.getData().getBlackWaterCount().get(i).getCITYNAME(),
                                    tuMapBean.getData().getBlackWaterCount().get(i+1).getCOUNT(),tuMapBean.getData().getBlackWaterCount().get(i).getCOUNT()
                                    ))).setFlat(true);
                    markerOptions.add(markerOption);
                    i+=1;
                }
                break;
            case 4:
                // One count marker per entry, under the label for type 3.
                for (int i = 0; i < tuMapBean.getData().getGroundWaterCount().size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.parseDouble(tuMapBean.getData().getGroundWaterCount().get(i).getLAT())
                            , Double.parseDouble(tuMapBean.getData().getGroundWaterCount().get(i).getLON())))
                            .zIndex(1.0f).title("tu").snippet(tuMapBean.getData().getGroundWaterCount().get(i).getNAME()).icon(BitmapDescriptorFactory
                            .fromView(getTu2View(3, tuMapBean.getData().getGroundWaterCount().get(i).getNAME(),
                                    tuMapBean.getData().getGroundWaterCount().get(i).getCOUNT()))).setFlat(true);
                    markerOptions.add(markerOption);
                }
                break;
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Fetches province enterprise counts, caches them in gdyMapBean and draws them.
     */
    private void getGDYData() {
        HashMap<String, Object> params = new HashMap<>();
        addSubscription(apiStores.getMapStationProvince(params), new ApiCallback<GDYMapBean>() {
            @Override
            public void onSuccess(GDYMapBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    gdyMapBean = model;
                    initGDYMap();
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
     * Requests enterprise stations for a region with the current stationtype filter, and stores
     * the region for refresh and for the filter handler.
     */
    private void getGDYDetail(final String regioncode, final String cityname) {
        clickcode=regioncode;
        clickname=cityname;
        HashMap<String, Object> params = new HashMap<>();
        params.put("regionCode",regioncode);
        params.put("stationtype",stationtype);
        addSubscription(apiStores.getMapStationCity(params), new ApiCallback<GDYStationMapBean>() {
            @Override
            public void onSuccess(GDYStationMapBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    gdyStationMapBean = model;
                    // The category legend is rebuilt only for the full filter 01,02,03, so its
                    // counts and checkmarks then cover every category. After a narrower choice,
                    // the legend and its checks stay as the user left them.
                    if (stationtype.equals("01,02,03")){
                        initGdyTL();
                    }
                    initGDYStationMap(cityname);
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
     * Counts stations by ICON_TYPE (1 纯涉气, 2 纯涉水, 0 涉水气) and lists them with 纯涉水 first and all
     * checked. Each tap rebuilds stationtype from the checked entries. Example: unchecking 纯涉气
     * gives 01,03; unchecking all three clears the map down to the city outline without a request.
     */
    private void initGdyTL() {
        allshow.clear();
        int a = 0;
        int b = 0;
        int c = 0;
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
        allshow.add(b1);
        allshow.add(a1);
        allshow.add(c1);
        final WaterTypeAdapter wsadapter = new WaterTypeAdapter(getContext(), allshow);
        mlv_gdy_type.setAdapter(wsadapter);
        mlv_gdy_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flip is written to allshow itself, so the codes below read the updated
                // state.
                allshow.get(position).setIsselect(!allshow.get(position).isIsselect());
                wsadapter.notifyDataSetChanged();
                stationtype = "";
                for (int i = 0; i < allshow.size(); i++) {
                    if (allshow.get(i).isIsselect()) {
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
                if (TextUtils.isEmpty(stationtype)) {
                    aMap.clear();
                    drawShiArea(clickname);
                } else {
                    getGDYDetail(clickcode, clickname);
                }
            }
        });
    }

    /**
     * Clears the map, draws the region outline, shows the region's total, and adds one icon marker
     * per station that has both coordinates; stations missing either are skipped.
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
            if (TextUtils.isEmpty(gdyStationMapBean.getData().getStations().get(i).getLATITUDE()) || TextUtils.isEmpty(gdyStationMapBean.getData().getStations().get(i).getLONGITUDE())) {

            } else {
                markerOption.position(new LatLng(Double.parseDouble(gdyStationMapBean.getData().getStations().get(i).getLATITUDE()), Double.parseDouble(gdyStationMapBean.getData().getStations().get(i).getLONGITUDE()))).zIndex(1).title("gdystation")
                        .snippet(gdyStationMapBean.getData().getStations().get(i).getDETAILURL() + ":" + gdyStationMapBean.getData().getStations().get(i).getPS_NAME()).
                        icon(BitmapDescriptorFactory.fromView(getGDYStationView(gdyStationMapBean.getData().getStations().get(i).getICON_TYPE(), gdyStationMapBean.getData().getStations().get(i).getONLINE()))).setFlat(true);
                markerOptions.add(markerOption);
            }
        }
        allmarkers = aMap.addMarkers(markerOptions, false);

    }

    /**
     * Switches to water mode for a jump from another screen. It resets the water controls, centres
     * the map and loads the kind in Config.jumpindex, honouring watersdtj as the water menu does.
     * It clears Config.isjumpwater first, so a later onCreateView does not jump again.
     */
    public void gowater(int allnum) {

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
        watertype = "dbs";
        waterstatus = "0";
        // The cases match the water menu positions; case 4 selects 污水厂 (wsc), which uses the point
        // request like pwk.
        switch (Config.jumpindex) {
            case 0:
                watertype = "dbs";
                waterstatus = "0";
                tv_water_type.setText("地表水断面");
                ll_gsk.setVisibility(View.VISIBLE);
                ll_waternameshow.setVisibility(View.VISIBLE);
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
     * Switches to air mode unless it is already active. Unlike showair, it sends nothing through
     * upMsg and always redraws from mapShengBean, so province air data must already be loaded.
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
            airtype = "AQI";
            airMapSwichAdapter.setSelect("AQI");
            LatLng latLng = new LatLng(39.45, 116.52);
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, sfzoom, 0, 0)));
            // The province air view is redrawn with the pollutant reset to AQI.
            initMapAirData();
        }

    }

    /**
     * Entry point for a jump to the tu layer; it does the same as selecting that tab.
     */
    public void goTu() {
        showtu();
    }

    /**
     * Entry point for a jump to the enterprise layer; it does the same as selecting that tab.
     */
    public void goGDY() {
        showgdy();
    }

    /**
     * Keeps or draws the province outline and adds one count marker per region, titled gdy so that
     * a tap drills into that region.
     */
    private void initGDYMap() {
        if (!isshowsheng) {
            aMap.clear();
            drawShengArea();
        } else {
            for (int i = 0; i < allmarkers.size(); i++) {
                allmarkers.get(i).destroy();
            }
        }

        tv_show_num.setText(gdyMapBean.getData().getSumCount() + "");
        markerOptions = new ArrayList<>();
        for (int i = 0; i < gdyMapBean.getData().getStations().size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(Double.parseDouble(gdyMapBean.getData().getStations().get(i).getLATITUDE()), Double.parseDouble(gdyMapBean.getData().getStations().get(i).getLONGITUDE()))).zIndex(1).title("gdy")
                    .snippet(gdyMapBean.getData().getStations().get(i).getREGIONCODE() + ":" + gdyMapBean.getData().getStations().get(i).getREGIONNAME() + ":" + gdyMapBean.getData().getStations().get(i).getLATITUDE() + ":" + gdyMapBean.getData().getStations().get(i).getLONGITUDE()).
                    icon(BitmapDescriptorFactory.fromView(getGDYView(gdyMapBean.getData().getStations().get(i).getREGIONNAME(), gdyMapBean.getData().getStations().get(i).getCNT() + ""))).setFlat(true);
            markerOptions.add(markerOption);
        }
        allmarkers = aMap.addMarkers(markerOptions, false);
    }

    /**
     * Air tab: reports the page through upMsg, shows the air controls, resets the pollutant to AQI
     * and the camera to the province view, then loads province data on first use or redraws the
     * cached bean.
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

    /**
     * Water tab: shows the water controls and resets the kind to dbs with both categories
     * selected.
     */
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
        // With watertype just reset to dbs, this loads province station data through getWaterData.
        if (watertype.equals("wsc") || watertype.equals("pwk")) {
            getWaterShiData("", "");
        } else {
            getWaterData("", "");
        }
    }

    /**
     * Tu tab: clears the jump flag, shows only the tu list, hides the search and refresh buttons
     * and the time bar, resets to the first tu entry and loads data on first use.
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
        LatLng lng = new LatLng(39.45, 116.52);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(lng, sfzoom, 0, 0)));
        // tuindex and the list checkmark are reset together, so the drawn list and the highlighted
        // entry agree.
        tuindex = 0;
        tuMapSwichAdapter.setSelect("建设地块");
        if (tuMapBean == null) {
            getTuData();
        } else {
            initTuMap();
        }
    }

    /**
     * Enterprise tab: clears the jump flag, shows the province count title with its unit, and
     * draws the cached counts or fetches them.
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
        LatLng lng = new LatLng(39.45, 116.52);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(lng, sfzoom, 0, 0)));
        if (gdyMapBean != null) {
            initGDYMap();
        } else {
            getGDYData();
        }
    }

    /**
     * Handles every click wired in initView, by view id.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.linearLayout_switch_model) {
            showSingleChoiceDialog();
        } else if (view.getId() == R.id.tv_cityselect) {
            //一级下拉
            if (iv_back.getVisibility() == View.GONE) {


            } else {
                // At city level the button toggles the station-type popup; at province level it
                // does nothing.
                if (popstationtype != null && popstationtype.isShowing()) {
                    popstationtype.dismiss();
                } else {
                    showstationtypepope(view);
                }
            }
        } else if (view.getId() == R.id.iv_back) {
            gosheng();
        } else if (view.getId() == R.id.ll_zl) {
            // A tab tap reloads only when it switches to a different mode.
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
            // Name labels are baked into marker bitmaps when the markers are built, so after the
            // toggle is saved the current water layer is redrawn from its cached bean.
            if (iswatershowname) {
                iswatershowname = false;
                iv_water_showname.setImageResource(R.mipmap.watermapwxz);
            } else {
                iswatershowname = true;
                iv_water_showname.setImageResource(R.mipmap.watermapxz);
            }
            editor.putBoolean("iswatershowname", iswatershowname).commit();
            // The redraw is chosen by level and kind: with the province outline drawn,
            // initWaterMap unless station data of pwk or wsc is shown, which redraws through
            // initWaterPointMap without a name. At city level, pwk and wsc redraw through
            // initWaterPointMap with clickname and other kinds through initWaterMap.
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
            // Saves the air name toggle and redraws city stations, the only air markers whose tags
            // read it.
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
            // 无操作
        } else if (view.getId() == R.id.iv_shuaxin) {
            shuaxin();
        } else if (view.getId() == R.id.iv_ss) {
            // Closing the search bar clears its text, which also hides the result list.
            if (ll_search.getVisibility() == View.VISIBLE) {
                et_search.setText("");
                ll_search.setVisibility(View.GONE);
            } else {
                ll_search.setVisibility(View.VISIBLE);
            }

        } else if (view.getId() == R.id.map_tuli) {
            // Shows or hides the pollutant legend image.
            if (iv_map_tuli.getVisibility() == View.GONE) {
                iv_map_tuli.setVisibility(View.VISIBLE);
            } else {
                iv_map_tuli.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.iv_tishi) {
            // 无操作
        } else if (view.getId() == R.id.tv_water_type) {
            showwaterpop(view);
        } else if (view.getId() == R.id.iv_water_type) {
            //河流水质统计按钮
            if (watersdtj == 0) {
                // Switches from province statistics to station-level data, loaded for the province
                // and the current kind.
                watersdtj = 1;
                iv_water_type.setImageResource(R.mipmap.icon_tj);
                ll_waternameshow.setVisibility(View.VISIBLE);
                if (watertype.equals("wsc") || watertype.equals("pwk")) {
                    getWaterShiData("", "");
                } else {
                    getWaterData("", "");
                }
            } else {
                // Switches to province statistics. The name toggle is hidden because statistics
                // markers do not read it.
                watersdtj = 0;
                iv_water_type.setImageResource(R.mipmap.icon_sd);
                ll_waternameshow.setVisibility(View.GONE);
                getwaterShengData();
            }

        } else if (view.getId() == R.id.ll_tocityxz) {
            // Opens the city detail screen with the stored code and the title text, which holds
            // the city name after a drill-down.
            startActivity(new Intent(getContext(), CityDetailActivity.class).
                    putExtra("citycode", clickcode)
                    .putExtra("cityname", tv_titilebar_title.getText().toString()));
        }
    }

    /**
     * Reloads the active layer at the level that is showing, using the stored code and name at
     * city level. tu refetches all of its data and keeps tuindex.
     */
    private void shuaxin() {


        switch (bigtype) {
            case "air":

                if (iv_back.getVisibility() == View.GONE) {
                    getMonthData();

                } else {

                    // clickname holds the station-type string stored by getcitycode, so the same
                    // filter is requested again.
                    getcitycode(clickcode, clickname);
                }
                break;
            case "gudingyuan":
                if (iv_back.getVisibility() == View.GONE) {
                    getGDYData();
                } else {
                    getGDYDetail(clickcode, clickname);
                }
                break;

            case "water":
                // At province level the water request follows watersdtj: 0 loads statistics, and
                // any other value loads station data.
                if (iv_back.getVisibility() == View.GONE) {
                    if(watertype.equals("wsc") || watertype.equals("pwk")){
                        if(watersdtj == 0){
                            getwaterShengData();
                        }else {
                            getWaterShiData("", "");
                        }
                    }else {
                        if(watersdtj == 0){
                            getwaterShengData();
                        }else {
                            getWaterData("", "");
                        }

                    }

                } else {
                    // At city level the water request keeps the stored code and name, so
                    // initWaterMap or initWaterPointMap redraws the same city.
                    if(watertype.equals("wsc") || watertype.equals("pwk")){
                        getWaterShiData(clickcode, clickname);
                    }else {
                        getWaterData(clickcode, clickname);
                    }

                }
                break;
            case "tu":
                getTuData();
                break;
        }

    }

    /**
     * Shows the text s in a 250 dp wide popup dropped below v. A new window is created on every
     * call.
     */
    private void showinfo(String s, View v) {
        View view = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_waterinfo, null);//自定义布局
        TextView tv_item_dbcity = view.findViewById(R.id.t_item_dbcity);

        tv_item_dbcity.setText(s);
        type1Window = new PopupWindow(view,
                AppUtil.dip2px(getContext(), 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        type1Window.setBackgroundDrawable(new BitmapDrawable());
        type1Window.setFocusable(true);
        type1Window.setTouchable(true);
        type1Window.setOutsideTouchable(true);
        // 显示位置
        type1Window.showAsDropDown(v);

    }


    //画城市区域边界
    private void drawShiArea(String cityname) {
        // Draws the outline of the city whose name contains one of the fixed names, reading that
        // city's asset; the first matching name wins. It clears isshowsheng first, so a caller
        // that has just run aMap.clear is now marked as showing a city.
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
        }
        List<LatLng> list = new ArrayList<>();

        // Coordinates are lon, lat pairs as in GeoJSON, so index 1 becomes the latitude. Only the
        // first ring of the first polygon of each feature is drawn.
        for (int i = 0; i < areaBean.getFeatures().size(); i++) {
            list.clear();
            for (int j = 0; j < areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).size(); j++) {
                list.add(new LatLng(areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).get(j).get(1),
                        areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).get(j).get(0)));
            }
            aMap.addPolygon(new PolygonOptions()
                    .addAll(list)
                    .fillColor(Color.parseColor("#224876FC"))
                    .strokeColor(Color.parseColor("#4876FC"))
                    .strokeWidth(2));

        }

    }

    private void drawShengArea() {
        // Draws the province outline from asset 13.json and sets isshowsheng to true. Unlike
        // drawShiArea, it loops over every polygon of each feature and draws the first ring of
        // each.
        isshowsheng = true;
        AreaBean areaBean = new Gson().fromJson(readStringFromAssets("13.json"), AreaBean.class);
        List<LatLng> list = new ArrayList<>();

        for (int i = 0; i < areaBean.getFeatures().size(); i++) {
            for (int k = 0; k < areaBean.getFeatures().get(i).getGeometry().getCoordinates().size(); k++) {
                list.clear();
                for (int j = 0; j < areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(k).get(0).size(); j++) {
                    list.add(new LatLng(areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(k).get(0).get(j).get(1),
                            areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(k).get(0).get(j).get(0)));
                }
                aMap.addPolygon(new PolygonOptions()
                        .addAll(list)
                        .fillColor(Color.parseColor("#224876FC"))
                        .strokeColor(Color.parseColor("#4876FC"))
                        .strokeWidth(2));
            }


        }

    }


    /**
     * Returns the text of an asset, with lines joined by newlines and no trailing newline. On an
     * IOException the stack trace is printed and whatever was read so far is returned.
     */
    private String readStringFromAssets(String name) {

        AssetManager am = getActivity().getAssets();

        StringBuffer road = new StringBuffer();

        InputStream is = null;

        InputStreamReader isr = null;

        BufferedReader br = null;

        try {

            is = am.open(name);

            isr = new InputStreamReader(is);

            br = new BufferedReader(isr);

            String line = null;

            // The first line is appended without a separator, so separators go only between lines.
            road.append(br.readLine());

            while ((line = br.readLine()) != null) {

                road.append("\n" + line);

            }

            br.close();

            isr.close();

            is.close();

        } catch (IOException e) {

            e.printStackTrace();

        } finally {

            try {

                if (br != null) {

                    br.close();

                }

                if (isr != null) {

                    isr.close();

                }

                if (is != null) {

                    is.close();

                }

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

        return road.toString();

    }

    /**
     * MapView needs these lifecycle calls from its host; each override passes the event straight
     * to map.
     */
    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending message, so the 5-minute refresh cannot fire after the map is
        // destroyed.
        myhandler.removeCallbacksAndMessages(null);
        map.onDestroy();
    }

    /**
     * Resumes map rendering after the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    /**
     * Saves the map state into the same Bundle that map.onCreate receives in onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

}
