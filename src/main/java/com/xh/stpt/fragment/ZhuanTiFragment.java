/*
 * Shows a two-level menu of topic entries taken from the login permission tree in
 * Config.permissionBean, and opens the screen for whichever entry the user taps. onCreateView
 * looks up the views, opens the per-login preferences and calls initRB. initRB picks one top-level
 * menu by a fixed ID and passes its child categories to initleftlist, which fills the left
 * category list and the right entry list. Tapping a right-list entry calls gotoac, which opens a
 * web page, an activity or a water tab of MainActivity, then stores the tap in two JSON lists in
 * SharedPreferences. initfdt, showRB and onClick offer a button-row layout that shares the
 * selectindex and listItems state.
 */
package com.xh.stpt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.stpt.InputUrlActivity;
import com.xh.stpt.R;
import com.xh.stpt.activity.AirDialyActivity;
import com.xh.stpt.activity.CityPMActivity;
import com.xh.stpt.activity.CityQXPMActivity;
import com.xh.stpt.activity.CitysCSActivity;
import com.xh.stpt.activity.JZCityPMActivity;
import com.xh.stpt.activity.LoginActivity;
import com.xh.stpt.activity.MainActivity;
import com.xh.stpt.activity.RukuActivity;
import com.xh.stpt.activity.ShengPMActivity;
import com.xh.stpt.activity.StationCSActivity;
import com.xh.stpt.activity.StationPMActivity;
import com.xh.stpt.activity.StationsCSActivity;
import com.xh.stpt.activity.TargetKHActivity;
import com.xh.stpt.activity.WebViewActivity;
import com.xh.stpt.activity.YJYBActivity;
import com.xh.stpt.activity.YWZDActivity;
import com.xh.stpt.adapter.ZhuantiAdapter;
import com.xh.stpt.adapter.ZhuantiLeftAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.HomeGNBean;
import com.xh.stpt.base.net.netbean.PermissionBean;
import com.xh.stpt.base.net.netbean.ZhuanTiChild;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.SharePUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ZhuanTiFragment extends BaseFragment implements View.OnClickListener {
    LinearLayout ll_air, ll_water, ll_tu, ll_gudingyuan, ll_xiansuo, ll_yanchen, ll_renwu, ll_bottom, ll_left, ll_kaifa, ll_zcfg;//左侧按钮
    ListView lv_zhuanti, lv_left;//专题列表与左侧列表
    ZhuantiAdapter zhuantiAdapter;
    TextView rbtn_air, rbtn_water, rbtn_tu, rbtn_gudingyuan, rbtn_xiansuo, rbtn_yangchen, rbtn_bottom, rbtn_renwu ,rbtn_kaifa,rbtn_zcfg;
    /**
     * buttonList and lllist are parallel lists filled by initfdt: index i holds the button and its
     * surrounding row for the i-th category shown, and showRB reads both with the same index.
     */
    List<TextView> buttonList = new ArrayList<>();
    List<LinearLayout> lllist = new ArrayList<>();
    /**
     * Position of the selected category, used to index listItems and, in showRB, buttonList and
     * lllist as well; it starts at 0, so the first category is shown on entry.
     */
    int selectindex = 0;
    /**
     * One list of child menu entries per category; position i matches left-list row i in
     * initleftlist, or button tag i in initfdt. Both methods only ever append to it.
     */
    List<List<ZhuanTiChild>> listItems = new ArrayList<>();
    /**
     * Host activity cast in onCreateView; gotoac uses it to switch to a water tab and
     * onActivityResult uses it to finish the host.
     */
    MainActivity activity;
    /**
     * Preferences file whose name is Config.LoginName + Config.NAME_SX, so each login name keeps
     * its own click history and recent-use list.
     */
    SharedPreferences userpreferences;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhuanti, container, false);

        // initView must run before initRB, because initRB and initleftlist read ll_left, lv_left
        // and lv_zhuanti.
        initView(view);
        // userpreferences and activity are set here, before any entry can be tapped, because
        // gotoac reads both of them.
        userpreferences = getContext().getSharedPreferences(Config.LoginName + Config.NAME_SX, Activity.MODE_PRIVATE);
        activity = (MainActivity) getActivity();
        initRB();//权限显示
        return view;
    }

    /**
     * Binds every view field to its id and makes this fragment the click listener of the category
     * buttons; onClick tells them apart by view id. rbtn_bottom and both list views get no click
     * listener here.
     */
    private void initView(View view) {
        ll_renwu = (LinearLayout) view.findViewById(R.id.ll_renwu);
        rbtn_renwu = (TextView) view.findViewById(R.id.rbtn_renwu);
        rbtn_renwu.setOnClickListener(this);
        lv_left = (ListView) view.findViewById(R.id.lv_left);
        rbtn_yangchen = (TextView) view.findViewById(R.id.rbtn_yangchen);
        ll_yanchen = (LinearLayout) view.findViewById(R.id.ll_yanchen);
        rbtn_yangchen.setOnClickListener(this);
        ll_left = (LinearLayout) view.findViewById(R.id.ll_left);
        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        rbtn_bottom = (TextView) view.findViewById(R.id.rbtn_bottom);
        rbtn_air = (TextView) view.findViewById(R.id.rbtn_air);
        rbtn_air.setOnClickListener(this);
        rbtn_water = (TextView) view.findViewById(R.id.rbtn_water);
        rbtn_water.setOnClickListener(this);
        rbtn_tu = (TextView) view.findViewById(R.id.rbtn_tu);
        rbtn_tu.setOnClickListener(this);
        rbtn_gudingyuan = (TextView) view.findViewById(R.id.rbtn_gudingyuan);
        rbtn_gudingyuan.setOnClickListener(this);
        rbtn_xiansuo = (TextView) view.findViewById(R.id.rbtn_xiansuo);
        rbtn_xiansuo.setOnClickListener(this);

        ll_air = (LinearLayout) view.findViewById(R.id.ll_air);
        ll_water = (LinearLayout) view.findViewById(R.id.ll_water);
        ll_tu = (LinearLayout) view.findViewById(R.id.ll_tu);
        ll_gudingyuan = (LinearLayout) view.findViewById(R.id.ll_gudingyuan);
        ll_xiansuo = (LinearLayout) view.findViewById(R.id.ll_xiansuo);
        lv_zhuanti = (ListView) view.findViewById(R.id.lv_zhuanti);
        ll_kaifa = (LinearLayout) view.findViewById(R.id.ll_kaifa);
        ll_zcfg = (LinearLayout) view.findViewById(R.id.ll_zcfg);
        rbtn_kaifa = (TextView) view.findViewById(R.id.rbtn_kaifa);
        rbtn_kaifa.setOnClickListener(this);
        rbtn_zcfg = (TextView) view.findViewById(R.id.rbtn_zcfg);
        rbtn_zcfg.setOnClickListener(this);
    }
    /**
     * Scans the top-level menus for one fixed ID and takes its child menus as the category list.
     * If several menus match, the last one wins; if none match, listaaa stays an empty list rather
     * than null.
     */
    private void initRB() {
        List<PermissionBean.DataBean.MenuBean.ChildMenuBean> listaaa = new ArrayList<>();
        for (int i = 0; i < Config.permissionBean.getData().getMenu().size(); i++) {
            if(Config.permissionBean.getData().getMenu().get(i).getID().equals("194246171526660221107289318")){
                listaaa = Config.permissionBean.getData().getMenu().get(i).getChildMenu();
            }
        }
        // A single category needs no left column, so it is hidden. For example, with one child the
        // right list still shows that child's entries through initleftlist. With zero children the
        // column stays visible but empty.
        if(listaaa.size() == 1){
            ll_left.setVisibility(View.GONE);
        }
        initleftlist(listaaa);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 12) {
            startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }else if (requestCode == 1000 && resultCode == 13) {
            activity.finish();
        }
    }
    /**
     * Copies each category's child menu into listItems in the same order as the rows of the left
     * list, so that a tapped position can index listItems directly. The left adapter gets the
     * starting selectindex so it can mark the selected row.
     */
    private void initleftlist(List<PermissionBean.DataBean.MenuBean.ChildMenuBean> listaaa) {
        for (int i = 0; i < listaaa.size(); i++) {
                listItems.add(listaaa.get(i).getChildMenu());
        }
        lv_left.setVisibility(View.VISIBLE);
        final ZhuantiLeftAdapter zhuantiLeftAdapter = new ZhuantiLeftAdapter(getContext(), listaaa, selectindex);
        lv_left.setAdapter(zhuantiLeftAdapter);
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // On a tap, the selection is stored, the left adapter is told to redraw its
                // marker, and the right list gets a fresh adapter for that category's entries.
                selectindex = position;
                zhuantiLeftAdapter.setSelectindex(selectindex);
                zhuantiAdapter = new ZhuantiAdapter(getContext(), listItems.get(selectindex), new ZhuantiAdapter.ItemCLickListener() {
                    @Override
                    public void itemclick(String id, String url, String name, String picurl) {
                        gotoac(id, url, name, picurl);
                    }
                });
                lv_zhuanti.setAdapter(zhuantiAdapter);
                // The bottom strip turns white only when the last category is chosen and uses
                // color_total_qian otherwise, while rbtn_bottom keeps the same drawable either
                // way. For example, with 3 categories, tapping position 2 gives white.
                if (selectindex == listItems.size() - 1) {
                    ll_bottom.setBackgroundColor(getResources().getColor(R.color.white));
                    rbtn_bottom.setBackgroundResource(R.drawable.zhuanti_unselect_youshang);
                } else {
                    ll_bottom.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
                    rbtn_bottom.setBackgroundResource(R.drawable.zhuanti_unselect_youshang);
                }
            }
        });
        // With an empty category list, selectindex 0 is not less than size 0, so the method
        // returns before building the right adapter and lv_zhuanti stays empty.
        if (selectindex >= listaaa.size()) {
            return;
        }
        // The first right-list content comes straight from listaaa at selectindex, which matches
        // listItems at the same index.
        zhuantiAdapter = new ZhuantiAdapter(getContext(), listaaa.get(selectindex).getChildMenu(), new ZhuantiAdapter.ItemCLickListener() {
            @Override
            public void itemclick(String id, String url, String name, String picurl) {
                gotoac(id, url, name, picurl);
            }
        });
        lv_zhuanti.setAdapter(zhuantiAdapter);
    }

    /**
     * Opens the screen for one tapped entry and records the tap. It first reports a label made of
     * a fixed prefix plus the entry name, then loads the click list and the recent list, then
     * routes by url or id, and finally saves both lists. The unknown-id branch returns before the
     * save, so unknown entries are never recorded.
     */
    private void gotoac(String id, String url, String name, String picurl) {
        LogUtils.log(id);
        upMsg("\u4e13\u9898-" + name);

        // The click list is kept as JSON under "homeGNBeanList". A missing or empty value starts a
        // new empty list.
        String stringdata = userpreferences.getString("homeGNBeanList", "");
        List<HomeGNBean> homeGNBeanList;
        HomeGNBean homeGNBean = new HomeGNBean();
        boolean isHasId = false;
        if (TextUtils.isEmpty(stringdata)) {
            homeGNBeanList = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<HomeGNBean>>() {
            }.getType();
            homeGNBeanList = new Gson().fromJson(stringdata, type);
        }
        // Every stored entry with the same id gets its clicknum raised by one and its picture and
        // web URL refreshed, while its name is kept. For example, a stored count of 3 becomes 4.
        // The loop does not break, so homeGNBean ends up as the last match.
        for (int i = 0; i < homeGNBeanList.size(); i++) {
            if ((homeGNBeanList.get(i).getId()).equals(id)) {
                homeGNBean = homeGNBeanList.get(i);
                homeGNBean.setClicknum(homeGNBean.getClicknum() + 1);
                homeGNBean.setPicUrl(picurl);
                homeGNBean.setWebUrl(url);
                isHasId = true;
            }
        }
        // When no stored entry matched, a fresh bean is built from the tapped values with clicknum
        // 1. It is appended at the end of the method.
        if (homeGNBeanList.size() == 0 || !isHasId) {
            homeGNBean.setGnName(name);
            homeGNBean.setId(id);
            homeGNBean.setWebUrl(url);
            homeGNBean.setPicUrl(picurl);
            homeGNBean.setClicknum(1);
        }


        // The recent list under "lasthomeGNBeanList" is read the same way. A matching entry is
        // reused unchanged here: no count or URL update.
        String stringdatalast = userpreferences.getString("lasthomeGNBeanList", "");
        List<HomeGNBean> homeGNBeanListlast;
        boolean isLastId = false;
        HomeGNBean homeGNBean2 = new HomeGNBean();
        if (TextUtils.isEmpty(stringdatalast)) {
            homeGNBeanListlast = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<HomeGNBean>>() {
            }.getType();
            homeGNBeanListlast = new Gson().fromJson(stringdatalast, type);
        }
        for (int i = 0; i < homeGNBeanListlast.size(); i++) {
            if ((homeGNBeanListlast.get(i).getId()).equals(id)) {
                homeGNBean2 = homeGNBeanListlast.get(i);
                isLastId = true;
            }
        }
        // A fresh recent entry with clicknum 1 is built only when the id is not yet in the recent
        // list.
        if (homeGNBeanListlast.size() == 0 || !isLastId) {
            homeGNBean2.setGnName(name);
            homeGNBean2.setId(id);
            homeGNBean2.setWebUrl(url);
            homeGNBean2.setPicUrl(picurl);
            homeGNBean2.setClicknum(1);
        }

        // Any url starting with "http", which includes "https", opens the web view for a result
        // with request code 1000. The "url" and "title" extras carry the address and the entry
        // name, and onActivityResult handles what the page returns.
        if (url.startsWith("http")) {
            homeGNBean.setActivityName("WebViewActivity");
            homeGNBean2.setActivityName("WebViewActivity");
            startActivityForResult(new Intent(getContext(), WebViewActivity.class).putExtra("url", url).putExtra("title", name),1000);
        } else {
            // Otherwise the fixed menu ids are tested in order. Several branches open
            // CityPMActivity and differ only in the areatype extra, which the activity receives as
            // a string.
            if (id.equals("201035492127607321107114453")) {
                homeGNBean.setActivityName("CityPMActivity");
                homeGNBean2.setActivityName("CityPMActivity");
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710001"));
            } else if (id.equals("399840536601950793176135468")) {
                homeGNBean.setActivityName("CityPMActivity");
                homeGNBean2.setActivityName("CityPMActivity");
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710007"));
            } else if (id.equals("201035618398631271107258982")) {
                homeGNBean.setActivityName("CityPMActivity");
                homeGNBean2.setActivityName("CityPMActivity");
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710003"));
            } else if (id.equals("202234223276632451107289807")) {
                homeGNBean.setActivityName("CityPMActivity");
                homeGNBean2.setActivityName("CityPMActivity");
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710002"));
            } else if (id.equals("202234641283583521107347525")) {
                homeGNBean.setActivityName("CityPMActivity");
                homeGNBean2.setActivityName("CityPMActivity");
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710005"));
            } else if (id.equals("202235292898819441107114931")) {
                homeGNBean.setActivityName("CityQXPMActivity");
                homeGNBean2.setActivityName("CityQXPMActivity");
                startActivity(new Intent(getContext(), CityQXPMActivity.class).putExtra("areatype", "710006"));
            } else if (id.equals("658131863469813983176170781")) {
                homeGNBean.setActivityName("JZCityPMActivity");
                homeGNBean2.setActivityName("JZCityPMActivity");
                startActivity(new Intent(getContext(), JZCityPMActivity.class).putExtra("areatype", "710009"));
            } else if (name.contains("\u540e\u4e8c\u5341")) {
                homeGNBean.setActivityName("CityPMActivity");
                homeGNBean2.setActivityName("CityPMActivity");
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710004"));
            } else if (id.equals("201036108870121991107122936")) {
                homeGNBean.setActivityName("StationPMActivity");
                homeGNBean2.setActivityName("StationPMActivity");
                startActivity(new Intent(getContext(), StationPMActivity.class).putExtra("name", name).putExtra("stationtype", ""));
            } else if (id.equals("201036388859303081107289241")) {
                homeGNBean.setActivityName("StationPMActivity");
                homeGNBean2.setActivityName("StationPMActivity");
                startActivity(new Intent(getContext(), StationPMActivity.class).putExtra("name", name).putExtra("stationtype", "01"));
            } else if (id.equals("201036528879983751107258306")) {
                homeGNBean.setActivityName("StationPMActivity");
                homeGNBean2.setActivityName("StationPMActivity");
                startActivity(new Intent(getContext(), StationPMActivity.class).putExtra("name", name).putExtra("stationtype", "02"));
            } else if (id.equals("201037146340749701107444574")) {
                homeGNBean.setActivityName("StationPMActivity");
                homeGNBean2.setActivityName("StationPMActivity");
                startActivity(new Intent(getContext(), StationPMActivity.class).putExtra("name", name).putExtra("stationtype", "03"));
            } else if (id.equals("201037452114243091107100691")) {
                homeGNBean.setActivityName("StationPMActivity");
                homeGNBean2.setActivityName("StationPMActivity");
                startActivity(new Intent(getContext(), StationPMActivity.class).putExtra("name", name).putExtra("stationtype", "04"));
            } else if (id.equals("210896673277371401107114865")) {
                homeGNBean.setActivityName("YJYBActivity");
                homeGNBean2.setActivityName("YJYBActivity");
                startActivity(new Intent(getContext(), YJYBActivity.class));
            } else if (id.equals("210896782556911451107168501")) {
                homeGNBean.setActivityName("TargetKHActivity");
                homeGNBean2.setActivityName("TargetKHActivity");
                startActivity(new Intent(getContext(), TargetKHActivity.class));
            } else if (id.equals("226430260264925281107313612")) {
                Config.isjumpwater = 1;
                activity.gowater(0);
            } else if (id.equals("226431902145510691107444981")) {
                Config.isjumpwater = 1;
                activity.gowater(1);
            } else if (id.equals("226432921311199411107313898")) {
                Config.isjumpwater = 1;
                activity.gowater(2);
            } else if (id.equals("226433412032344711107444431")) {
                Config.isjumpwater = 1;
                activity.gowater(3);
            } else if (id.equals("226433684843903511107114756")) {
                Config.isjumpwater = 1;
                activity.gowater(4);
            } else if (id.equals("230750442019878131107444630")) {
                homeGNBean.setActivityName("StationsCSActivity");
                homeGNBean2.setActivityName("StationsCSActivity");
                startActivity(new Intent(getContext(), StationsCSActivity.class));
            } else if (id.equals("230751147603427921107114830")) {
                homeGNBean.setActivityName("StationCSActivity");
                homeGNBean2.setActivityName("StationCSActivity");
                startActivity(new Intent(getContext(), StationCSActivity.class));
            } else if (id.equals("230759706106344461107122539")) {
                homeGNBean.setActivityName("AirDialyActivity");
                homeGNBean2.setActivityName("AirDialyActivity");
                startActivity(new Intent(getContext(), AirDialyActivity.class));
            } else if (id.equals("278017128009084513176192448")) {
                homeGNBean.setActivityName("CitysCSActivity");
                homeGNBean2.setActivityName("CitysCSActivity");
                startActivity(new Intent(getContext(), CitysCSActivity.class));
            } else if (id.equals("279736845979016323176221628")) {
                homeGNBean.setActivityName("CityPMActivity");
                homeGNBean2.setActivityName("CityPMActivity");
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "711111"));
            } else if (id.equals("297876775833616053176156607")) {
                startActivity(new Intent(getContext(), RukuActivity.class).putExtra("type", "1"));
            } else if (id.equals("297876901039235343176156567")) {
                startActivity(new Intent(getContext(), RukuActivity.class).putExtra("type", "2"));
            } else if (id.equals("297877033484015903176872738")) {
                startActivity(new Intent(getContext(), RukuActivity.class).putExtra("type", "3"));
            } else if (id.equals("297877115966277943176184706")) {
                startActivity(new Intent(getContext(), InputUrlActivity.class).putExtra("type", "3"));
            } else if (id.equals("350747126987821723176174113")) {
                startActivity(new Intent(getContext(), ShengPMActivity.class));
            } else if (id.equals("363740687488889053176392833")) {
                homeGNBean.setActivityName("CityPMActivity");
                homeGNBean2.setActivityName("CityPMActivity");
                startActivity(new Intent(getContext(), CityPMActivity.class).putExtra("areatype", "710008"));
            } else if (id.equals("373883196504864023176215251")) {
                homeGNBean.setActivityName("YWZDActivity");
                homeGNBean2.setActivityName("YWZDActivity");
                startActivity(new Intent(getContext(), YWZDActivity.class));
            } else {
                LogUtils.log(id + "======");
                toastShow("\u8bf7\u66f4\u65b0\u5230\u6700\u65b0\u7248\u672c");
                return;
            }
        }

        // This is the same list object, not a copy. Matched entries were already changed in place,
        // so saving the whole list keeps the raised count, and only a new entry has to be
        // appended.
        List<HomeGNBean> homeGNBeanList2 = homeGNBeanList;
        if (!isHasId) {
            homeGNBeanList2.add(homeGNBean);
        }
        // The list is written back under the same key that was read at the start of this method.
        SharePUtil.setObjectToShare(userpreferences,homeGNBeanList2,"homeGNBeanList");

        // The recent list is capped at four entries with the oldest first: a new id evicts index 0
        // and is appended. For example, [A,B,C,D] plus E gives [B,C,D,E]. An id that is already
        // present leaves both the order and the contents unchanged.
        if(homeGNBeanListlast.size() == 4 && !isLastId){
            homeGNBeanListlast.remove(0);
            homeGNBeanListlast.add(homeGNBean2);
        }else if(!isLastId){
            homeGNBeanListlast.add(homeGNBean2);
        }
        SharePUtil.setObjectToShare(userpreferences,homeGNBeanListlast,"lasthomeGNBeanList");
    }

    /**
     * Builds the button-row layout from the category list. For each category whose id equals one
     * of the fixed ids, it shows that row, sets the button text to the menu name, stores the
     * button's position as its tag, and appends the button, the row and the child menu to the
     * three parallel lists. For example, if water comes before air in listaaa, water gets tag "0"
     * and air gets tag "1".
     */
    private void initfdt(List<PermissionBean.DataBean.MenuBean.ChildMenuBean> listaaa) {
        LogUtils.log(new Gson().toJson(listaaa));
        for (int i = 0; i < listaaa.size(); i++) {
            if (listaaa.get(i).getID().equals("201027575926906571107168495")) {
                ll_air.setVisibility(View.VISIBLE);
                // The tag is the index this button is about to take in buttonList, and onClick
                // parses it back into selectindex.
                rbtn_air.setTag("" + buttonList.size());

                rbtn_air.setText(listaaa.get(i).getName());
                buttonList.add(rbtn_air);

                lllist.add(ll_air);

                listItems.add(listaaa.get(i).getChildMenu());
            }
            if (listaaa.get(i).getID().equals("201028003295797351107168136")) {
                ll_water.setVisibility(View.VISIBLE);
                rbtn_water.setTag("" + buttonList.size());
                rbtn_water.setText(listaaa.get(i).getName());
                buttonList.add(rbtn_water);

                lllist.add(ll_water);

                listItems.add(listaaa.get(i).getChildMenu());
            }
            if (listaaa.get(i).getID().equals("201028166830660001107444136")) {
                ll_tu.setVisibility(View.VISIBLE);
                rbtn_tu.setTag("" + buttonList.size());
                rbtn_tu.setText(listaaa.get(i).getName());
                buttonList.add(rbtn_tu);

                lllist.add(ll_tu);

                listItems.add(listaaa.get(i).getChildMenu());
            }
            if (listaaa.get(i).getID().equals("201033264408986751107171804")) {
                ll_gudingyuan.setVisibility(View.VISIBLE);
                rbtn_gudingyuan.setTag("" + buttonList.size());
                rbtn_gudingyuan.setText(listaaa.get(i).getName());
                buttonList.add(rbtn_gudingyuan);

                lllist.add(ll_gudingyuan);

                listItems.add(listaaa.get(i).getChildMenu());
            }
            if (listaaa.get(i).getID().equals("201033516605631401107165574")) {
                ll_xiansuo.setVisibility(View.VISIBLE);
                rbtn_xiansuo.setTag("" + buttonList.size());
                rbtn_xiansuo.setText(listaaa.get(i).getName());
                buttonList.add(rbtn_xiansuo);

                lllist.add(ll_xiansuo);

                listItems.add(listaaa.get(i).getChildMenu());
            }
            if (listaaa.get(i).getID().equals("268558437300505053176760568")) {
                ll_yanchen.setVisibility(View.VISIBLE);
                rbtn_yangchen.setTag("" + buttonList.size());
                rbtn_yangchen.setText(listaaa.get(i).getName());
                buttonList.add(rbtn_yangchen);

                lllist.add(ll_yanchen);

                listItems.add(listaaa.get(i).getChildMenu());
            }
            if (listaaa.get(i).getID().equals("323062423257820163176191696")) {
                ll_renwu.setVisibility(View.VISIBLE);
                rbtn_renwu.setTag("" + buttonList.size());
                rbtn_renwu.setText(listaaa.get(i).getName());
                buttonList.add(rbtn_renwu);

                lllist.add(ll_renwu);

                listItems.add(listaaa.get(i).getChildMenu());
            }
            if (listaaa.get(i).getID().equals("591706708535709653176151679")) {
                ll_zcfg.setVisibility(View.VISIBLE);
                rbtn_zcfg.setTag("" + buttonList.size());
                rbtn_zcfg.setText(listaaa.get(i).getName());
                buttonList.add(rbtn_zcfg);

                lllist.add(ll_zcfg);

                listItems.add(listaaa.get(i).getChildMenu());
            }
            if (listaaa.get(i).getID().equals("297852404212011793176202849")) {
                ll_kaifa.setVisibility(View.VISIBLE);
                rbtn_kaifa.setTag("" + buttonList.size());
                rbtn_kaifa.setText(listaaa.get(i).getName());
                buttonList.add(rbtn_kaifa);

                lllist.add(ll_kaifa);

                listItems.add(listaaa.get(i).getChildMenu());
            }
        }
        // showRB indexes listItems with selectindex, so at least one category must have matched
        // before this call.
        showRB();
    }

    /**
     * Rebuilds the right list for the selected category and then paints the category column. The
     * selected button gets zhuanti_select. Row 0 uses the zhuanti_left drawables and every other
     * row uses zhuanti_all_total, so the first pass resets every row before the neighbours of the
     * selection are painted.
     */
    private void showRB() {
        zhuantiAdapter = new ZhuantiAdapter(getContext(), listItems.get(selectindex), new ZhuantiAdapter.ItemCLickListener() {
            @Override
            public void itemclick(String id, String url, String name, String picurl) {
                gotoac(id, url, name, picurl);
            }
        });
        lv_zhuanti.setAdapter(zhuantiAdapter);
        for (int i = 0; i < lllist.size(); i++) {
            if (i == selectindex) {
                buttonList.get(selectindex).setBackgroundResource(R.drawable.zhuanti_select);
                if (i == 0) {
                    lllist.get(selectindex).setBackgroundResource(R.drawable.zhuanti_left);
                } else {
                    lllist.get(selectindex).setBackgroundResource(R.drawable.zhuanti_all_total);
                }
            } else {
                if (i == 0) {
                    lllist.get(i).setBackgroundResource(R.drawable.zhuanti_left);
                    buttonList.get(i).setBackgroundResource(R.drawable.zhuanti_left);
                } else {
                    buttonList.get(i).setBackgroundResource(R.drawable.zhuanti_all_total);
                    lllist.get(i).setBackgroundResource(R.drawable.zhuanti_all_total);
                }
            }
        }

        // The row just above the selection gets white drawables. It uses the left variant when
        // that row is row 0, that is when selectindex is 1. For example, selectindex 2 paints
        // index 1 with zhuanti_all_white and zhuanti_unselect_youxia.
        if (selectindex > 0) {
            if (selectindex == 1) {
                lllist.get(selectindex - 1).setBackgroundResource(R.drawable.zhuanti_left_white);
                buttonList.get(selectindex - 1).setBackgroundResource(R.drawable.zhuanti_unselect_youxiazuoshang);
            } else {
                lllist.get(selectindex - 1).setBackgroundResource(R.drawable.zhuanti_all_white);
                buttonList.get(selectindex - 1).setBackgroundResource(R.drawable.zhuanti_unselect_youxia);
            }

        }

        // The row just below the selection gets white drawables and the bottom strip uses
        // color_total_qian. When the selection is the last row, there is no row below it and the
        // bottom strip turns white instead. For example, with 3 buttons and selectindex 2, only
        // the white bottom branch runs.
        if (selectindex < lllist.size() - 1) {
            lllist.get(selectindex + 1).setBackgroundResource(R.drawable.zhuanti_all_white);
            buttonList.get(selectindex + 1).setBackgroundResource(R.drawable.zhuanti_unselect_youshang);
            ll_bottom.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
            rbtn_bottom.setBackgroundResource(R.drawable.zhuanti_unselect_youshang);
        } else if (selectindex == (lllist.size() - 1)) {
            ll_bottom.setBackgroundColor(getResources().getColor(R.color.white));
            rbtn_bottom.setBackgroundResource(R.drawable.zhuanti_unselect_youshang);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rbtn_air) {
            selectindex = Integer.parseInt(v.getTag().toString());
            showRB();
        } else if (v.getId() == R.id.rbtn_water) {
            selectindex = Integer.parseInt(v.getTag().toString());
            showRB();
        } else if (v.getId() == R.id.rbtn_tu) {
            selectindex = Integer.parseInt(v.getTag().toString());
            showRB();
        } else if (v.getId() == R.id.rbtn_gudingyuan) {
            selectindex = Integer.parseInt(v.getTag().toString());
            showRB();
        } else if (v.getId() == R.id.rbtn_xiansuo) {
            selectindex = Integer.parseInt(v.getTag().toString());
            showRB();
        } else if (v.getId() == R.id.rbtn_yangchen) {
            selectindex = Integer.parseInt(v.getTag().toString());
            showRB();
        } else if (v.getId() == R.id.rbtn_kaifa) {
            selectindex = Integer.parseInt(v.getTag().toString());
            showRB();
        } else if (v.getId() == R.id.rbtn_zcfg) {
            selectindex = Integer.parseInt(v.getTag().toString());
            showRB();
        } else if (v.getId() == R.id.rbtn_renwu) {
            selectindex = Integer.parseInt(v.getTag().toString());
            showRB();
        }
    }


}
