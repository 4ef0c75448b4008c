/*
 * Builds the home screen: a pager of topic pages chosen from the logged-in user's permission menu,
 * a header of up to four tabs kept in step with the pager, and a grid of function shortcuts read
 * from shared preferences. onCreateView binds the views, fills fragmentList and titlenames from
 * Config.permissionBean, and only then attaches the pager adapter, so the adapter sees the filled
 * list. Grid taps go through gotoact, which opens a web page, starts a screen picked by the item
 * id, or asks MainActivity to switch section. Home data is fetched only when the user's city level
 * is neither "1" nor "2"; results go to Config.airBean and are announced on EventBus.
 */
package com.xh.stpt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.stpt.InputUrlActivity;
import com.xh.stpt.R;
import com.xh.stpt.activity.AirDialyActivity;
import com.xh.stpt.activity.CityPMActivity;
import com.xh.stpt.activity.CityQXPMActivity;
import com.xh.stpt.activity.CitysCSActivity;
import com.xh.stpt.activity.JZCityPMActivity;
import com.xh.stpt.activity.MainActivity;
import com.xh.stpt.activity.RukuActivity;
import com.xh.stpt.activity.SearchActivity;
import com.xh.stpt.activity.ShengPMActivity;
import com.xh.stpt.activity.StationCSActivity;
import com.xh.stpt.activity.StationPMActivity;
import com.xh.stpt.activity.StationsCSActivity;
import com.xh.stpt.activity.TargetKHActivity;
import com.xh.stpt.activity.TotalViewActivity;
import com.xh.stpt.activity.WebViewActivity;
import com.xh.stpt.activity.YJYBActivity;
import com.xh.stpt.activity.YWZDActivity;
import com.xh.stpt.adapter.HomeFragmentAdapter;
import com.xh.stpt.adapter.HomeGNAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.HomeGNBean;
import com.xh.stpt.base.net.netbean.HomeMsgBean;
import com.xh.stpt.base.net.netbean.PermissionBean;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.MyViewPager;
import com.xh.stpt.fragment.home.AirFragment;
import com.xh.stpt.fragment.home.AirShiFragment;
import com.xh.stpt.fragment.home.GDYFragment;
import com.xh.stpt.fragment.home.GDYShiFragment;
import com.xh.stpt.fragment.home.TuFragment;
import com.xh.stpt.fragment.home.WaterFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles header tab clicks and the two grid-list switches itself through onClick; the other
 * listeners are anonymous classes set in initView and initPager.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    ImageView iv_sosu;
    ImageView iv_toqj;
    MyViewPager vp_home;
    /**
     * Popup built by showsearchyd; a new instance is created on each call.
     */
    private PopupWindow ydpop;

    /**
     * Set in onCreateView after the pager is built; gotoact uses it for the water-section jumps,
     * so it must be set before any grid tap.
     */
    MainActivity activity;

    SwipeRefreshLayout swipeRefreshLayout;

    LinearLayout ll_head;

    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;

    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;

    MyGridView mgv_gn;

    /**
     * Per-login preferences file named from Config.LoginName plus Config.NAME_SX; it holds the two
     * JSON shortcut lists read by initcy and initzj.
     */
    SharedPreferences userpreferences;

    HomeGNAdapter homeGNAdapter;

    LinearLayout ll_cygn;
    LinearLayout ll_jcsy;

    TextView tv_cygn;
    TextView tv_jcsy;

    View v_cygn;
    View v_jcsy;

    /**
     * Selects which shortcut list the grid shows: 1 uses "homeGNBeanList" sorted by clicks
     * (initcy), 2 uses "lasthomeGNBeanList" in stored order (initzj); onHiddenChanged reloads
     * whichever is selected.
     */
    int air_gn=1;

    /**
     * Every page fragment is created in initPermission with vp_home, but only those the menu
     * allows are added to fragmentList.
     */
    AirShiFragment airShiFragment;
    AirFragment airFragment;
    WaterFragment waterFragment;
    TuFragment tuFragment;
    GDYFragment gdyFragment;
    GDYShiFragment gdyShiFragment;


    /**
     * fragmentList and titlenames are filled together, so titlenames.get(i) labels the page at
     * index i; only the first four titles get a header tab.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
   ArrayList<String > titlenames=new ArrayList<>();
  /**
   * Set in initPermission by precedence: "air" is never replaced, "water" replaces anything but
   * "air", "tu" replaces only empty or "gudingyuan", and "gudingyuan" is set only when empty.
   * Example: children ordered fixed source, soil, water give "gudingyuan", then "tu", then
   * "water".
   */
  String bigtype;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        userpreferences = getContext().getSharedPreferences(Config.LoginName + Config.NAME_SX, Activity.MODE_PRIVATE);
        initView(view);
        initPermission();
        initPager();
        activity = (MainActivity) getActivity();
        initcy();
        // City level "1" or "2" users get the city-variant pages and no home-data request here;
        // initPermission may already have forced the level to "0", which lands in the fetching
        // branch.
        if(!Config.permissionBean.getData().getUser().getCitylevel().equals("1")&&!Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
            gethomeData();
        }
        return view;
    }

    /**
     * Shows a full-screen guide popup below the given view; the non-null background drawable is
     * what lets the outside-touch dismissal take effect on PopupWindow.
     */
    private void showsearchyd(View view){
        View contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_searchhome_yd, null);
        ydpop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ydpop.setBackgroundDrawable(new BitmapDrawable());
        ydpop.setFocusable(true);// 使其聚集
        ydpop.setTouchable(true);
        ydpop.setOutsideTouchable(true);// 设置允许在外点击消失
        ydpop.showAsDropDown(view);
    }
    /**
     * Reads the child menus under one fixed top-level menu id; each recognised child id adds one
     * page and one title in the children's order, so menu order is tab order.
     */
    private void initPermission() {
        airShiFragment=new AirShiFragment(vp_home);
        airFragment=new AirFragment(vp_home);
        waterFragment=new WaterFragment(vp_home);
        tuFragment=new TuFragment(vp_home);
        gdyFragment=new GDYFragment(vp_home);
        gdyShiFragment=new GDYShiFragment(vp_home);
        // Stays empty when no top-level menu matches, in which case no page or title is added; if
        // the id appears twice, the last match wins.
        List<PermissionBean.DataBean.MenuBean.ChildMenuBean> list = new ArrayList<>();
        for (int i = 0; i < Config.permissionBean.getData().getMenu().size(); i++) {
            if (Config.permissionBean.getData().getMenu().get(i).getID().equals("194245978366612521107114698")) {
                list = Config.permissionBean.getData().getMenu().get(i).getChildMenu();
            }
        }
        // Becomes true when one specific child id is present, and only then is the iv_toqj button
        // shown.
        boolean isex=false;
        for (int childindex = 0; childindex < list.size(); childindex++) {
            if (list.get(childindex).getID().equals("194246415384755901107258401")) {
                isex=true;
            }
            if(list.get(childindex).getID().equals("194246500298234721107114929")){
                bigtype="air";
                //空气质量页面
                try {
                    if(!Config.permissionBean.getData().getUser().getCitylevel().equals("1")&&!Config.permissionBean.getData().getUser().getCitylevel().equals("2")){
                    fragmentList.add(airFragment);
                }
                else{
                    fragmentList.add(airShiFragment);
                }
                }catch (Exception e){
                    Config.permissionBean.getData().getUser().setCitylevel("0");
                    fragmentList.add(airFragment);
                }
                titlenames.add("空气质量");
            }
            if(list.get(childindex).getID().equals("201040131295305531107165584")){
                //水环境页面
                if(TextUtils.isEmpty(bigtype)||!bigtype.equals("air")){
                    bigtype="water";
                }
                fragmentList.add(waterFragment);
                titlenames.add("水环境");
            }

            if(list.get(childindex).getID().equals("201040284220982711107122525")){
                //土壤环境页面
                if(TextUtils.isEmpty(bigtype)||bigtype.equals("gudingyuan")){
                    bigtype="tu";
                }
                fragmentList.add(tuFragment);
                titlenames.add("土壤环境");
            }
            if(list.get(childindex).getID().equals("201040414411275911107313694")){
                if(TextUtils.isEmpty(bigtype)){
                    bigtype="gudingyuan";
                }
                //固定源页面
                if(!Config.permissionBean.getData().getUser().getCitylevel().equals("1")&&!Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
                    fragmentList.add(gdyFragment);
                }
                else{
                    fragmentList.add(gdyShiFragment);
                }
                titlenames.add("固定源");
            }
        }
        if(isex) {
            iv_toqj.setVisibility(View.VISIBLE);
        }
        else{
            iv_toqj.setVisibility(View.GONE);
        }

        // With exactly one page there is nothing to switch, so the whole header is hidden; with
        // two to four, one tab per title is made visible and labelled, and any title past the
        // fourth has a page but no tab.
        if(titlenames.size()==1){
            //无需显示切换标题
            ll_head.setVisibility(View.GONE);
        }else{
            for(int i=0;i<titlenames.size();i++){
                if(i==0){
                    ll1.setVisibility(View.VISIBLE);
                    tv1.setText(titlenames.get(i));
                }
                else if(i==1){
                    ll2.setVisibility(View.VISIBLE);
                    tv2.setText(titlenames.get(i));
                }
                else if(i==2){
                    ll3.setVisibility(View.VISIBLE);
                    tv3.setText(titlenames.get(i));
                }else if(i==3){
                    ll4.setVisibility(View.VISIBLE);
                    tv4.setText(titlenames.get(i));
                }

            }
        }
    }

    private void initPager() {
        // A limit of 10 keeps every page of this pager alive, so switching tabs does not rebuild
        // pages and lose their loaded state.
        vp_home.setOffscreenPageLimit(10);
        vp_home.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float i, int i1) {
            }

            @Override
            public void onPageSelected(int pos) {
                LogUtils.log("pager "+pos);
                change(pos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter gets the activity's support fragment manager and the list already filled by
        // initPermission.
        HomeFragmentAdapter homeFragmentAdapter = new HomeFragmentAdapter(getActivity(), getActivity().getSupportFragmentManager(), fragmentList);
        vp_home.setAdapter(homeFragmentAdapter);
    }

    /**
     * Loads the cached shortcut list; an empty or missing preference gives an empty grid. Lists of
     * two or more are sorted by click count, highest first, e.g. counts 3, 7, 5 become 7, 5, 3;
     * Collections.sort is stable, so equal counts keep their stored order.
     */
    private void initcy() {
        ArrayList<HomeGNBean> homegnlist = new ArrayList<>();
        String listViewData = userpreferences.getString("homeGNBeanList", "");//获取缓存的配置
        if (TextUtils.isEmpty(listViewData)) {
            homegnlist = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<HomeGNBean>>() {
            }.getType();
            homegnlist = new Gson().fromJson(listViewData, type);
        }
        if (homegnlist.size() > 1) {
            Collections.sort(homegnlist, new Comparator() {
                public int compare(Object o1, Object o2) {
                    int state1 = ((HomeGNBean) o1).getClicknum();
                    int state2 = ((HomeGNBean) o2).getClicknum();

                    if (state1 - state2 > 0) {
                        return -1;
                    } else if (state1 - state2 < 0) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        homeGNAdapter = new HomeGNAdapter(getContext(), homegnlist);
        mgv_gn.setAdapter(homeGNAdapter);
    }

    /**
     * Loads the other cached list and shows it unsorted, in the order it was stored; a missing
     * preference gives an empty grid.
     */
    private void initzj() {
        ArrayList<HomeGNBean> homegnlist = new ArrayList<>();
        String listViewData = userpreferences.getString("lasthomeGNBeanList", "");//获取缓存的配置
        LogUtils.log(listViewData);
        if (TextUtils.isEmpty(listViewData)) {
            homegnlist = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<HomeGNBean>>() {
            }.getType();

            homegnlist = new Gson().fromJson(listViewData, type);
        }
        homeGNAdapter = new HomeGNAdapter(getContext(), homegnlist);
        mgv_gn.setAdapter(homeGNAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1001&&resultCode==1){
            ((MainActivity)getActivity()).gotoMap();
        }else if(requestCode==1002&&resultCode==0){
            ((MainActivity)getActivity()).gowater(0);
        }else if(requestCode==1002&&resultCode==1){
            ((MainActivity)getActivity()).gowater(1);
        }else if(requestCode==1002&&resultCode==2){
            ((MainActivity)getActivity()).gowater(2);
        }else if(requestCode==1002&&resultCode==3){
            ((MainActivity)getActivity()).gowater(3);
        }else if(requestCode==1002&&resultCode==4){
            ((MainActivity)getActivity()).gowater(4);
        }else if(requestCode==1002&&resultCode==5){
            ((MainActivity)getActivity()).gotoMap();
        }else if(requestCode==1002&&resultCode==6){
            ((MainActivity)getActivity()).gotoTu();
        }else if(requestCode==1002&&resultCode==7){
            ((MainActivity)getActivity()).gotoGDY();
        }
    }

    /**
     * Logs the use with upMsg first, then routes: any web URL starting with "http" (https
     * included) opens WebViewActivity with the item name as title. Otherwise the item id picks the
     * target screen and its extras.
     */
    private void gotoact(HomeGNBean item) {
        upMsg("专题-" + item.getGnName());
        if (item.getWebUrl().startsWith("http")) {
            startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", item.getWebUrl()).putExtra("title", item.getGnName()));
        } else {
            String gnid = item.getId();
            String gnname = item.getGnName();
            if (gnid.equals("201035492127607321107114453")) {
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710001"));
            } else if (gnid.equals("399840536601950793176135468")) {
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710007"));
            } else if (gnid.equals("363740687488889053176392833")) {
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710008"));
            } else if (gnid.equals("201035618398631271107258982")) {
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710003"));
            } else if (gnid.equals("202234223276632451107289807")) {
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710002"));
            } else if (gnid.equals("202234641283583521107347525")) {
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710005"));
            } else if (gnid.equals("202235292898819441107114931")) {
                startActivity(new Intent(getContext(), CityQXPMActivity.class).putExtra("areatype", "710006"));
            } else if (gnid.equals("658131863469813983176170781")) {
                startActivity(new Intent(getContext(), JZCityPMActivity.class).putExtra("areatype", "710009"));
            } else if (gnname.contains("后二十")) {
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710004"));
            } else if (gnid.equals("201036108870121991107122936")) {
                startActivity(new Intent(getContext(), StationPMActivity.class).putExtra("name", gnname).putExtra("stationtype", ""));
            }  else if (gnid.equals("201036388859303081107289241")) {
                startActivity(new Intent(getContext(), StationPMActivity.class).putExtra("name", gnname).putExtra("stationtype", "01"));
            } else if (gnid.equals("210896673277371401107114865")) {
                startActivity(new Intent(getContext(), YJYBActivity.class));
            } else if (gnid.equals("201036528879983751107258306")) {
                startActivity(new Intent(getContext(), StationPMActivity.class).putExtra("name", gnname).putExtra("stationtype", "02"));
            } else if (gnid.equals("230750442019878131107444630")) {
                startActivity(new Intent(getContext(), StationsCSActivity.class));
            } else if (gnid.equals("230751147603427921107114830")) {
                startActivity(new Intent(getContext(), StationCSActivity.class));
            } else if (gnid.equals("201037146340749701107444574")) {
                startActivity(new Intent(getContext(), StationPMActivity.class).putExtra("name", gnname).putExtra("stationtype", "03"));
            } else if (gnid.equals("230759706106344461107122539")) {
                startActivity(new Intent(getContext(), AirDialyActivity.class));
            } else if (gnid.equals("210896782556911451107168501")) {
                startActivity(new Intent(getContext(), TargetKHActivity.class));
            } else if (gnid.equals("278017128009084513176192448")) {
                startActivity(new Intent(getContext(), CitysCSActivity.class));
            } else if (gnid.equals("201037452114243091107100691")) {
                startActivity(new Intent(getContext(), StationPMActivity.class).putExtra("name", gnname).putExtra("stationtype", "04"));
            } else if (gnid.equals("279736845979016323176221628")) {
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "711111"));
            } else if (gnid.equals("226430260264925281107313612")) {
                // The flag is set before gowater is called, so it already reads 1 when the water
                // section opens.
                Config.isjumpwater=1;
                activity.gowater(0);
            } else if (gnid.equals("226431902145510691107444981")) {
                Config.isjumpwater=1;
                activity.gowater(1);
            } else if (gnid.equals("226432921311199411107313898")) {
                Config.isjumpwater=1;
                activity.gowater(2);
            } else if (gnid.equals("226433412032344711107444431")) {
                Config.isjumpwater=1;
                activity.gowater(3);

            } else if (gnid.equals("226433684843903511107114756")) {
                Config.isjumpwater=1;
                activity.gowater(4);

            } else if (gnid.equals("297876775833616053176156607")) {
                startActivity(new Intent(getContext(), RukuActivity.class).putExtra("type", "1"));
            } else  if (gnid.equals("297876901039235343176156567")) {
                startActivity(new Intent(getContext(), RukuActivity.class).putExtra("type", "2"));
            } else  if (gnid.equals("297877033484015903176872738")) {
                startActivity(new Intent(getContext(), RukuActivity.class).putExtra("type", "3"));
            } else  if (gnid.equals("297877115966277943176184706")) {
                startActivity(new Intent(getContext(), InputUrlActivity.class).putExtra("type", "3"));
            }
            else  if (gnid.equals("350747126987821723176174113")) {
                startActivity(new Intent(getContext(), ShengPMActivity.class));
            }
            else  if (gnid.equals("373883196504864023176215251")) {
                startActivity(new Intent(getContext(), YWZDActivity.class));
            } else {
                // Items with no known id are started through an implicit intent using their stored
                // action name; any exception, such as no activity handling that action, is
                // swallowed and the tap does nothing.
                try {
                    Intent intent = new Intent();
                    intent.setAction(item.getActivityName());
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        }
    }


    /**
     * Binds views and listeners only; the grid adapter is attached later by initcy or initzj. The
     * search icon uses request 1002 and the iv_toqj button 1001, both read back in
     * onActivityResult.
     */
    private void initView(View view) {
        iv_toqj = view.findViewById(R.id.iv_toqj);
        vp_home = view.findViewById(R.id.vp_home);
        ll_head = view.findViewById(R.id.ll_head);
        iv_sosu = view.findViewById(R.id.iv_sosu);
        iv_sosu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), SearchActivity.class), 1002);
            }
        });
        view.findViewById(R.id.iv_toqj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivity(), TotalViewActivity.class),1001);
            }
        });

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // City levels other than "1" and "2" refetch, and the spinner stops in
                // gethomeData's onFinish. For levels "1" and "2" the refresh is handed to
                // listeners through the "sxshi" event and the spinner stops at once.
                if(!Config.permissionBean.getData().getUser().getCitylevel().equals("1")&&!Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
                    gethomeData();
                }else{
                    EventBus.getDefault().post("sxshi");
                    swipeRefreshLayout.setRefreshing(false);
                }


            }
        });

        ll1 = view.findViewById(R.id.ll_1);
        ll2 = view.findViewById(R.id.ll_2);
        ll3 = view.findViewById(R.id.ll_3);
        ll4 = view.findViewById(R.id.ll_4);

        tv1 = view.findViewById(R.id.tv_1);
        tv2 = view.findViewById(R.id.tv_2);
        tv3 = view.findViewById(R.id.tv_3);
        tv4 = view.findViewById(R.id.tv_4);

        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);

        ll_cygn = view.findViewById(R.id.ll_cygn);
        ll_jcsy = view.findViewById(R.id.ll_jcsy);

        tv_cygn = view.findViewById(R.id.tv_cygn);
        tv_jcsy = view.findViewById(R.id.tv_jcsy);

        v_cygn = view.findViewById(R.id.v_cygn);
        v_jcsy = view.findViewById(R.id.v_jcsy);
        ll_cygn.setOnClickListener(this);
        ll_jcsy.setOnClickListener(this);

        mgv_gn = view.findViewById(R.id.mgv_gn);
        mgv_gn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the item from the field, which initcy and initzj replace, so the position
                // always maps into the list the grid currently shows.
                gotoact(homeGNAdapter.getItem(i));
            }
        });
    }


    /**
     * Requests home data with fixed parameters. On the success code it stores the model in
     * Config.airBean before posting "gethomedata", so listeners read the new data. Any other code
     * goes to jumptologin with the server message, a failure shows a toast, and onFinish clears
     * the refresh spinner.
     */
    private void gethomeData() {
        HashMap<String, Object> params = new HashMap<>();

        params.put("areacatalogcode", "710002");

        params.put("sort", "");
        addSubscription(apiStores.gethomedata(params), new ApiCallback<HomeMsgBean>() {
            @Override
            public void onSuccess(HomeMsgBean model) {

                if (model.getCode().equals(Config.SUCCCODE)) {

                    Config.airBean = model;

                    EventBus.getDefault().post("gethomedata");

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
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }



    /**
     * Same flow as gethomeData against the other endpoint, posting "getothhomedata"; both write
     * Config.airBean, so whichever response is handled last is what listeners see.
     */
    private void getothhomeData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("areacatalogcode", "710002");
        params.put("sort", "");
        addSubscription(apiStores.getOtherhomedata(params), new ApiCallback<HomeMsgBean>() {
            @Override
            public void onSuccess(HomeMsgBean model) {

                if (model.getCode().equals(Config.SUCCCODE)) {

                    Config.airBean = model;

                    EventBus.getDefault().post("getothhomedata");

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
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Each time the fragment becomes visible again, the grid is reloaded from preferences, so list
     * changes saved elsewhere show up without recreating the view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (air_gn == 1) {
                initcy();
            } else {
                initzj();
            }
        }
    }

    /**
     * Restyles the four header tabs for the selected position: the selected tab gets black text on
     * a white shape, and its neighbours get shapes whose rounded or cut edges face it. Positions
     * outside 0 to 3 change nothing.
     */
    private void change(int position) {
        if (position == 3) {
            ll1.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv1.setBackgroundResource(R.drawable.home_all_blue);
            tv1.setTextColor(getResources().getColor(R.color.white));
            ll2.setBackgroundColor(getResources().getColor(R.color.white));
            tv2.setBackgroundResource(R.drawable.home_all_blue);
            tv2.setTextColor(getResources().getColor(R.color.white));
            ll3.setBackgroundColor(getResources().getColor(R.color.white));
            tv3.setBackgroundResource(R.drawable.home_center_blue_rigw);
            tv3.setTextColor(getResources().getColor(R.color.white));
            ll4.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv4.setTextColor(getResources().getColor(R.color.black));
            tv4.setBackgroundResource(R.drawable.home_right_white_leftw);
        } else if (position == 2) {
            ll1.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            ll2.setBackgroundColor(getResources().getColor(R.color.white));
            tv1.setBackgroundResource(R.drawable.home_all_blue);
            tv1.setTextColor(getResources().getColor(R.color.white));
            tv2.setBackgroundResource(R.drawable.home_center_blue_rigw);
            tv2.setTextColor(getResources().getColor(R.color.white));
            // With three tabs the third is the last one, so it takes the right-end shape; with
            // four it takes the middle shape.
            if(titlenames.size()==3){
                ll3.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
                tv3.setBackgroundResource(R.drawable.home_right_white_leftw);
                tv3.setTextColor(getResources().getColor(R.color.black));
            }else{
                ll3.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
                tv3.setBackgroundResource(R.drawable.home_center_white);
                tv3.setTextColor(getResources().getColor(R.color.black));
            }

            ll4.setBackgroundColor(getResources().getColor(R.color.white));
            tv4.setTextColor(getResources().getColor(R.color.white));
            tv4.setBackgroundResource(R.drawable.home_right_blue_leftw);
        } else if (position == 1) {
            ll1.setBackgroundColor(getResources().getColor(R.color.white));
            tv1.setBackgroundResource(R.drawable.home_left_blue_rigw);
            tv1.setTextColor(getResources().getColor(R.color.white));
            // Same rule for the second tab: with two tabs it is the right end, otherwise a middle
            // tab.
            if(titlenames.size()==2){
                ll2.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
                tv2.setBackgroundResource(R.drawable.home_right_white_leftw);
                tv2.setTextColor(getResources().getColor(R.color.black));
            }else{
            ll2.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv2.setBackgroundResource(R.drawable.home_center_white);
            tv2.setTextColor(getResources().getColor(R.color.black));
            }
            ll3.setBackgroundColor(getResources().getColor(R.color.white));
            tv3.setBackgroundResource(R.drawable.home_right_blue_leftw);
            tv3.setTextColor(getResources().getColor(R.color.white));
            ll4.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv4.setTextColor(getResources().getColor(R.color.white));
            tv4.setBackgroundResource(R.drawable.home_all_blue);
        } else if (position == 0) {

            ll1.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            ll2.setBackgroundColor(getResources().getColor(R.color.white));
            ll3.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv1.setBackgroundResource(R.drawable.home_left_white);
            tv1.setTextColor(getResources().getColor(R.color.black));
            tv2.setBackgroundResource(R.drawable.home_center_blue_leftw);
            tv2.setTextColor(getResources().getColor(R.color.white));
            tv3.setBackgroundResource(R.drawable.home_all_blue);
            tv3.setTextColor(getResources().getColor(R.color.white));
            ll4.setBackgroundColor(getResources().getColor(R.color.color_main_blue));
            tv4.setTextColor(getResources().getColor(R.color.white));
            tv4.setBackgroundResource(R.drawable.home_all_blue);
        }
    }

    @Override
    public void onClick(View view) {

        // Each tab restyles the header first and then moves the pager; when the page actually
        // changes, onPageSelected calls change again with the same position.
        if (view.getId() == R.id.ll_1) {
            change(0);
            vp_home.setCurrentItem(0);
        } else if (view.getId() == R.id.ll_2) {
            change(1);
            vp_home.setCurrentItem(1);
        } else if (view.getId() == R.id.ll_3) {
            change(2);
            vp_home.setCurrentItem(2);
        } else if (view.getId() == R.id.ll_4) {
            change(3);
            vp_home.setCurrentItem(3);
        } else if (view.getId() == R.id.ll_cygn) {
            // Switches to the click-sorted list, marking it with the larger 16dip text and its
            // visible underline view.
            air_gn = 1;
            tv_cygn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv_jcsy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            v_cygn.setVisibility(View.VISIBLE);
            v_jcsy.setVisibility(View.GONE);

            initcy();
        } else if (view.getId() == R.id.ll_jcsy) {
            // Switches to the stored-order list with the opposite marking, then reloads the grid
            // through initzj.
            air_gn = 2;
            tv_cygn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv_jcsy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            v_cygn.setVisibility(View.GONE);
            v_jcsy.setVisibility(View.VISIBLE);
            initzj();
        }
    }


}
