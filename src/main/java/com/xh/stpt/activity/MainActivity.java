/*
 * Runs the main tabbed screen, with tabs built from the permission menu held in
 * Config.permissionBean. Each menu entry with a known ID adds its fragment and makes its tab
 * visible. Tabs switch by hiding the current fragment and showing or adding the target, with
 * mIndex tracking the shown one. The gotoX methods let other screens jump to the map tab.
 * ismapshow changes what Back does, and ismapclick controls whether map requests are forwarded to
 * the map fragment. A floating view shows only on the first tab, EventBus "click" events open
 * feedback, and a repeating location request writes its fixes into static Config fields.
 */
package com.xh.stpt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.PermissionBean;
import com.xh.stpt.base.net.netbean.ZhuanTiChild;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.bar.ImmersionBar;
import com.xh.stpt.base.view.MyFloatView;
import com.xh.stpt.fragment.HomeFragment;
import com.xh.stpt.fragment.MapFragment;
import com.xh.stpt.fragment.MapShiFragment;
import com.xh.stpt.fragment.MyFragment;
import com.xh.stpt.fragment.ZhuanTiFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fragments are kept in menu order; tabs 2 to 4 carry their 1-based position in this list as a
     * tag.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    HomeFragment homeFragment = new HomeFragment();
    MapFragment mapFragment = new MapFragment();
    MapShiFragment mapShiFragment = new MapShiFragment();
    ZhuanTiFragment zhuanTiFragment = new ZhuanTiFragment();
    MyFragment myFragment = new MyFragment();
    /**
     * Index into mFragments of the fragment on screen; it starts at 0 to match the fragment added
     * first in initFragment.
     */
    private int mIndex;
    /**
     * exitTime backs the double-press Back exit; clickTime debounces feedback events.
     */
    private long exitTime = 0,clickTime = 0;
    ImageView iv_next;
    LinearLayout ll_ydshow;
    RadioButton rbtn_tab_1, rbtn_tab_2, rbtn_tab_3, rbtn_tab_4;
    private MyFloatView myFloatView;
    /**
     * ismapshow is true while the map tab is showing. ismapclick stays false until the map tab is
     * first opened, and gotoTu, gotoGDY and gowater only forward to the map fragment once it is
     * true.
     */
    boolean ismapshow = false, ismapclick = false;

    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Paired with unregister in onDestroy; gotofeedback receives events only while registered.
        EventBus.getDefault().register(this);//订阅
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .init();
        getTitleBar().setVisibility(View.GONE);
        iv_next = (ImageView) $(R.id.iv_next);
        iv_next.setOnClickListener(this);
        ll_ydshow = (LinearLayout) $(R.id.ll_ydshow);
        ll_ydshow.setOnClickListener(this);
        rbtn_tab_1 = (RadioButton) $(R.id.rbtn_tab_1);
        rbtn_tab_2 = (RadioButton) $(R.id.rbtn_tab_2);
        rbtn_tab_3 = (RadioButton) $(R.id.rbtn_tab_3);
        rbtn_tab_4 = (RadioButton) $(R.id.rbtn_tab_4);
        rbtn_tab_1.setOnClickListener(this);
        rbtn_tab_2.setOnClickListener(this);
        rbtn_tab_3.setOnClickListener(this);
        rbtn_tab_4.setOnClickListener(this);
        // Builds the tabs and fragment list before anything else reads mFragments or the tab tags.
        initFragment();
        // show has to run before the disshow call below, because disshow dereferences myFloatView
        // without a null check.
        show();
        getyyydurl();
        getloc();
        // The guide overlay appears only when the stored flag is unset and the installed version
        // code is exactly 49; onActivityResult sets the flag.
        if (!userpreferences.getBoolean("ishaveyd", false)) {
            if (AppUtil.getVersionCode(this) == 49) {
                ll_ydshow.setVisibility(View.VISIBLE);
                disshow();
            }
        }

        upErrMsg();

    }

    /**
     * Walks four menu levels, matching one fixed ID per level, and copies the URL of the deepest
     * match into Config.yyydUrl. If any level has no match, the field is left as it was; several
     * matches leave the last one found.
     */
    private void getyyydurl() {
        for (int j = 0; j < Config.permissionBean.getData().getMenu().size(); j++) {
            if (Config.permissionBean.getData().getMenu().get(j).getID().equals("194246171526660221107289318")) {
                for (int i = 0; i < Config.permissionBean.getData().getMenu().get(j).getChildMenu().size(); i++) {
                    if (Config.permissionBean.getData().getMenu().get(j).getChildMenu().get(i).getID().equals("201033264408986751107171804")) {
                        for (int k = 0; k < Config.permissionBean.getData().getMenu().get(j).getChildMenu().get(i).getChildMenu().size(); k++) {
                            if (Config.permissionBean.getData().getMenu().get(j).getChildMenu().get(i).getChildMenu().get(k).getID().equals("228821482237132101107100904")) {
                                for (int l = 0; l < Config.permissionBean.getData().getMenu().get(j).getChildMenu().get(i).getChildMenu().get(k).getChildMenu().size(); l++) {
                                    if (Config.permissionBean.getData().getMenu().get(j).getChildMenu().get(i).getChildMenu().get(k).getChildMenu().get(l).getID().equals("228822702377567941107258265")) {
                                        Config.yyydUrl = Config.permissionBean.getData().getMenu().get(j).getChildMenu().get(i).getChildMenu().get(k).getChildMenu().get(l).getUrl();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Creates the floating view once, then reuses it on every later call.
     */
    public void show() {
        if (myFloatView == null) {
            myFloatView = new MyFloatView(this, true);
        }
        myFloatView.show();
    }

    @Override
    protected void onDestroy() {
        myFloatView.dismiss();
        myFloatView = null;
        EventBus.getDefault().unregister(this);//取消订阅
        // The client exists only if getloc created it.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    public void disshow() {
        myFloatView.dismiss();
    }
    /**
     * Called on every tab selection, so the navigation bar is reset to white each time.
     */
    private void setbottombar() {
        getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
    }
    /**
     * 初始化碎片管理
     */
    private void initFragment() {
        // Runs first so Config.isonlyone is settled before any fragment is created on screen.
        initHomeFragment();
        mFragments.clear();
        // Menu order decides list order; tab 1 gets no tag, because its click always selects index
        // 0.
        for (int j = 0; j < Config.permissionBean.getData().getMenu().size(); j++) {
            if (Config.permissionBean.getData().getMenu().get(j).getID().equals("194245978366612521107114698")) {
                mFragments.add(homeFragment);
                rbtn_tab_1.setVisibility(View.VISIBLE);
            }
            if (Config.permissionBean.getData().getMenu().get(j).getID().equals("194246064746887301107171557")) {
                // 按用户的城市级别选择地图页面
                try {
                    // City levels "1" and "2" get MapShiFragment, and any other level gets
                    // MapFragment. If reading the level throws, for example because it is null,
                    // the catch stores "0", so later level checks see a value and pick
                    // MapFragment.
                    if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")||Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
                        mFragments.add(mapShiFragment);
                    } else {
                        mFragments.add(mapFragment);
                    }
                }catch (Exception e){
                    Config.permissionBean.getData().getUser().setCitylevel("0");
                    mFragments.add(mapFragment);
                }
                rbtn_tab_2.setVisibility(View.VISIBLE);
                // The tag is the list size after the add, i.e. this fragment's 1-based position;
                // onClick subtracts 1.
                rbtn_tab_2.setTag(mFragments.size());
            }
            if (Config.permissionBean.getData().getMenu().get(j).getID().equals("194246171526660221107289318")) {
                mFragments.add(zhuanTiFragment);
                rbtn_tab_3.setVisibility(View.VISIBLE);
                rbtn_tab_3.setTag(mFragments.size());
            }
            if (Config.permissionBean.getData().getMenu().get(j).getID().equals("194246253523948711107165164")) {
                mFragments.add(myFragment);
                rbtn_tab_4.setVisibility(View.VISIBLE);
                rbtn_tab_4.setTag(mFragments.size());
            }
        }
        // Checks the first visible tab in tab order, following the same menu filtering as above.
        if (rbtn_tab_1.getVisibility() == View.VISIBLE) {
            rbtn_tab_1.setChecked(true);
        } else if (rbtn_tab_2.getVisibility() == View.VISIBLE) {
            rbtn_tab_2.setChecked(true);
        } else if (rbtn_tab_3.getVisibility() == View.VISIBLE) {
            rbtn_tab_3.setChecked(true);
        } else if (rbtn_tab_4.getVisibility() == View.VISIBLE) {
            rbtn_tab_4.setChecked(true);
        }

        // Needs at least one matched menu entry; with an empty list, get(0) throws.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main_content, mFragments.get(0)).commit();
        // Because mIndex is already 0, this call only sets the navigation bar colour and returns.
        setIndexSelected(0);
    }
    /**
     * Collects the labels of known home sub-menus and picks a type with the priority air, then
     * water, then tu, then gudingyuan, whatever their order. For example, tu then water ends as
     * water, and gudingyuan then tu ends as tu.
     */
    private void initHomeFragment() {
        List<String> list=new ArrayList<>();
        List<PermissionBean.DataBean.MenuBean.ChildMenuBean> childMenuBeanList = new ArrayList<>();
        for (int i = 0; i < Config.permissionBean.getData().getMenu().size(); i++) {
            if (Config.permissionBean.getData().getMenu().get(i).getID().equals("194245978366612521107114698")){
                // If several top-level entries match, the last one's children are used; with none,
                // the list stays empty and isonlyone is left untouched.
                childMenuBeanList = Config.permissionBean.getData().getMenu().get(i).getChildMenu();
            }
        }
        String type="";
        for (int i = 0; i < childMenuBeanList.size(); i++) {
            if (childMenuBeanList.get(i).getID().equals("194246500298234721107114929")) {
                list.add("空气质量");
                type="air";
            }
            if (childMenuBeanList.get(i).getID().equals("201040131295305531107165584")) {
                if(TextUtils.isEmpty(type))type="water";
                else if(!type.equals("air"))type="water";
                list.add("水环境");
            }
            if (childMenuBeanList.get(i).getID().equals("201040284220982711107122525")) {
                if(TextUtils.isEmpty(type))type="tu";
                else if(type.equals("gudingyuan"))type="tu";
                list.add("土壤环境");
            }
            if (childMenuBeanList.get(i).getID().equals("201040414411275911107313694")) {
                if(TextUtils.isEmpty(type))type="gudingyuan";
                list.add("固定源");
            }
        }
        //判断并区分首页展示类型
        if (list.size() == 1) {
            if (!type.equals("air")) {
                Config.isonlyone = true;
            }
        }
    }
    /**
     * Hides the current fragment and shows the target in one transaction. A fragment is added to
     * the container the first time it is selected; later it is only hidden and shown, so its state
     * is kept. Selecting the current index changes nothing except the bar colour.
     */
    private void setIndexSelected(int index) {
        setbottombar();
        if (mIndex == index) {
            return;
        }

        // 切换Fragment的状态显示Fragment
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(mFragments.get(mIndex));

        if (!mFragments.get(index).isAdded()) {
            ft.add(R.id.fl_main_content, mFragments.get(index)).show(mFragments.get(index));
        } else {
            ft.show(mFragments.get(index));

        }
        ft.commit();

        mIndex = index;// 记录当前的Fragment
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first Back press shows a toast and records the time; a second press within 2000 ms
        // exits. Presses at 0 and 1500 ms exit, but presses at 0 and 2500 ms show the toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ismapshow) {
                if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")||Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        exitTime = System.currentTimeMillis();
                    } else {
                        finish();
                        // finish alone would leave the process alive; System.exit ends it.
                        System.exit(0);
                    }
                } else {
                    // On the map tab with MapFragment (levels other than "1" and "2"), Back first
                    // goes to gosheng whenever getisback reports true, and only otherwise counts
                    // toward exit.
                    if (mapFragment.getisback()) {
                        mapFragment.gosheng();
                    } else {
                        if (System.currentTimeMillis() - exitTime > 2000) {
                            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                            exitTime = System.currentTimeMillis();
                        } else {
                            finish();
                            System.exit(0);
                        }
                    }
                }
            } else {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            }

            // Back is consumed in every branch, so the base class never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*----------------------------------自定义方法-----------------------------*/

    public void gotoMap() {
        // Switches to the map look, hides the floating view and selects list index 1 directly, not
        // the tab 2 tag. Unlike the other goto methods, it calls goair without checking or setting
        // ismapclick. Any exception from the fragment call is swallowed.
        ImmersionBar.with(this)
                .statusBarDarkFont(false) //状态栏字体是深色，不写默认为亮色
                .barColorInt(getResources().getColor(R.color.color_main_blue))
                .init();
        rbtn_tab_2.setChecked(true);
        ismapshow = true;
        disshow();
        setIndexSelected(1);
        try {
            if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")||Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
                mapShiFragment.goair();
            } else {
                mapFragment.goair();
            }
        }catch (Exception e){
        }
    }

    public void gotoTu() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false) //状态栏字体是深色，不写默认为亮色
                .barColorInt(getResources().getColor(R.color.color_main_blue))
                .init();
        rbtn_tab_2.setChecked(true);
        ismapshow = true;
        disshow();
        setIndexSelected(1);
        try
        {
            // The first call after start only sets the flag and selects the tab; later calls
            // forward to the map fragment picked by city level.
            if (ismapclick) {
                if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")||Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
                    mapShiFragment.goTu();
                } else {
                    mapFragment.goTu();
                }
            }else {
                ismapclick = true;
            }
        }catch (Exception e){
        }
    }

    public void gotoGDY() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false) //状态栏字体是深色，不写默认为亮色
                .barColorInt(getResources().getColor(R.color.color_main_blue))
                .init();
        rbtn_tab_2.setChecked(true);
        ismapshow = true;
        disshow();
        setIndexSelected(1);
        try
        {
            if (ismapclick) {
                if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")||Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
                    mapShiFragment.goGDY();
                } else {
                    mapFragment.goGDY();
                }
            }else {
                ismapclick = true;
            }
        }catch (Exception e){
        }
    }


    public void gowater(int index) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false) //状态栏字体是深色，不写默认为亮色
                .barColorInt(getResources().getColor(R.color.color_main_blue))
                .init();
        ismapshow = true;
        rbtn_tab_2.setChecked(true);
        disshow();
        setIndexSelected(1);
        // The index is stored in Config.jumpindex even on the first call, when it is not forwarded
        // to the fragment.
        Config.jumpindex = index;
        try
        {
            if (ismapclick) {
                if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")||Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
                    mapShiFragment.gowater(index);
                } else {
                    mapFragment.gowater(index);
                }
            }else {
                ismapclick = true;
            }

        }catch (Exception e){
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rbtn_tab_1) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                    .barColorInt(getResources().getColor(R.color.trans), 0f)
                    .init();
            ismapshow = false;
            show();
            // upMsg runs only when arriving from another tab, not when tab 1 is tapped again.
            if(mIndex != 0)
            {
                upMsg("首页");
            }

            setIndexSelected(0);
        } else if (view.getId() == R.id.rbtn_tab_2) {
            // Opening the map tab by hand lets later gotoTu, gotoGDY and gowater calls forward
            // straight away.
            ismapclick = true;
            ImmersionBar.with(this)
                    .statusBarDarkFont(false) //状态栏字体是深色，不写默认为亮色
                    .barColorInt(getResources().getColor(R.color.color_main_blue))
                    .init();
            ismapshow = true;
            disshow();
            // The tag is set only when the map menu exists, which is also the only case where this
            // tab is visible; subtracting 1 turns it into the list index.
            int position = (int) rbtn_tab_2.getTag();
            setIndexSelected(position - 1);
        } else if (view.getId() == R.id.rbtn_tab_3) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false) //状态栏字体是深色，不写默认为亮色
                    .barColorInt(getResources().getColor(R.color.color_main_blue))
                    .init();
            ismapshow = false;
            disshow();
            int position = (int) rbtn_tab_3.getTag();
            setIndexSelected(position - 1);
        } else if (view.getId() == R.id.rbtn_tab_4) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false) //状态栏字体是深色，不写默认为亮色
                    .barColorInt(getResources().getColor(R.color.color_main_blue))
                    .init();
            ismapshow = false;
            disshow();
            int position = (int) rbtn_tab_4.getTag();
            setIndexSelected(position - 1);
        } else if (view.getId() == R.id.ll_ydshow) {
        } else if (view.getId() == R.id.iv_next) {
            // Request code 1012 is matched in onActivityResult.
            Intent it1 = new Intent(this, SearchActivity.class);
            it1.putExtra("keyword"," 河北");
            startActivityForResult(it1,1012);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On any result code, the overlay is hidden, the flag is saved so it is not shown again,
        // and the floating view dismissed in onCreate comes back.
        if (requestCode == 1012) {
            ll_ydshow.setVisibility(View.GONE);
            usereditor.putBoolean("ishaveyd",true).commit();
            myFloatView.show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotofeedback(String msg) {
        // Only the string "click" opens feedback, and events arriving within 1000 ms of the last
        // accepted one are dropped. Events at 0, 600 and 1200 ms open feedback twice.
        if (msg.equals("click") && (System.currentTimeMillis()-clickTime)>1000) {
            clickTime = System.currentTimeMillis();
            startActivity(new Intent(MainActivity.this, FeedBackActivity.class));
        }
    }
    /**
     * Counts successful fixes; it is never reset, so location stops once for the life of the
     * activity.
     */
    int locindex=0;
    private void getloc() {
        // If the location client cannot be built, the error is logged and location is skipped.
        try {
            mlocationClient = new AMapLocationClient(this.getApplicationContext());
        } catch (Exception ex) {
            LogUtils.log("AMapLocationClient init failed: " + ex);
            return;
        }
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        // Fixes 1 to 4 only update Config. On fix 5, location stops and upMsg
                        // runs, and that fix is still written below.
                        locindex++;
                        if(locindex>4){
                            mlocationClient.stopLocation();
                            upMsg("首页");
                        }
                        // Values are stored as strings through concatenation, so a null address is
                        // stored as "null".
                        Config.lat=aMapLocation.getLatitude()+"";
                        Config.lon=aMapLocation.getLongitude()+"";
                        Config.address=aMapLocation.getAddress()+"";
                        // Keeps the first five characters of the area code; a code that is null
                        // or shorter than five characters leaves the previous value in place.
                        String adCode = aMapLocation.getAdCode();
                        if (adCode != null && adCode.length() >= 5) {
                            Config.addCode = adCode.substring(0, 5);
                        }
                        Config.Accuracy=aMapLocation.getAccuracy()+"";
                        LogUtils.log(Config.addCode + "=========");
                    } else {
                        LogUtils.log("AmapErrorlocation Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());

                    }
                }

            }
        });

        //高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Repeats a request every 2000 ms until the fifth successful fix stops it.
        mLocationOption.setInterval(2000);

        mlocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
        // 在定位结束后，在合适的生命周期调用onDestroy()方法
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        mlocationClient.startLocation();
    }
}
