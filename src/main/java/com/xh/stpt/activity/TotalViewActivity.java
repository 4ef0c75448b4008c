/*
 * Shows a tabbed overview screen whose sections come from the permission menu in
 * Config.permissionBean. Granted section fragments go into a ViewPager under a header of tab rows,
 * and the selected tab has a main-blue label and a visible underline. onCreate must call initView
 * before initFragment, because initFragment changes the views that initView looks up. Tab clicks,
 * page swipes and the optional intent extra all follow the same pattern: initT resets every tab,
 * one tab is highlighted, and the pager moves to that fragment's position, found by an identity
 * search in mFragments. The title-bar city-list button is shown only while lanTianFragment's tab
 * is highlighted.
 */
package com.xh.stpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.xh.stpt.R;
import com.xh.stpt.adapter.HomeFragmentAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.PermissionBean;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.fragment.quanjing.BiShuiFragment;
import com.xh.stpt.fragment.quanjing.GuDingYuanFragment;
import com.xh.stpt.fragment.quanjing.JingTuFragment;
import com.xh.stpt.fragment.quanjing.LanTianFragment;
import com.xh.stpt.fragment.quanjing.TaskFragment;
import com.xh.stpt.fragment.quanjing.ZongLanFragment;

import java.util.ArrayList;
import java.util.List;

public class TotalViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header container and one clickable row per section. initFragment sets a row VISIBLE when its
     * section is granted and never hides one, so rows that are not granted keep the visibility set
     * by the layout.
     */
    LinearLayout ll_head;
    LinearLayout ll_zl;
    LinearLayout ll_lt;
    LinearLayout ll_bs;
    LinearLayout ll_jt;
    LinearLayout ll_gdy;
    LinearLayout ll_rw;

    /**
     * Tab labels: color_main_blue when selected, color_1E1E1E otherwise, as set by initT.
     */
    TextView tv_zl;
    TextView tv_lt;
    TextView tv_bs;
    TextView tv_jt;
    TextView tv_gdy;
    TextView tv_rw;

    /**
     * Underline markers: VISIBLE under the selected tab. initT sets them INVISIBLE rather than
     * GONE, so they still take up space and the header does not shift when the selection changes.
     */
    View v_zl;
    View v_lt;
    View v_bs;
    View v_jt;
    View v_gdy;
    View v_rw;

    /**
     * Assigned in initFragment, not initView, so it stays null until initFragment runs.
     */
    ViewPager vp_home;

    /**
     * Position in mFragments of the fragment last shown by setIndexSelected; it starts at 0.
     */
    private int mIndex;
    /**
     * Pager pages in the order their IDs appear in the child menu, not the order of the fields
     * below. Positions therefore change with permissions, which is why every lookup searches this
     * list instead of using fixed indexes.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * One instance per section, created with the activity. The == checks in change, onClick and
     * onCreate compare against these exact objects to map a page back to its tab.
     */
    ZongLanFragment zongLanFragment = new ZongLanFragment();
    LanTianFragment lanTianFragment = new LanTianFragment();
    BiShuiFragment biShuiFragment = new BiShuiFragment();
    JingTuFragment jingTuFragment = new JingTuFragment();
    GuDingYuanFragment guDingYuanFragment = new GuDingYuanFragment();
    TaskFragment taskFragment = new TaskFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_view);
        getTitleBar().showTitle("生态环境全景");
        getTitleBar().setRightImageViewBackground(R.mipmap.icon_cs);
        getTitleBar().setonRightImageViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upMsg("城市列表");
                startActivity(new Intent(TotalViewActivity.this,CityListActivity.class));
            }
        });
        // Hidden by default; only a lanTianFragment highlight makes it visible again.
        getTitleBar().setRightImageViewShow(View.GONE);
        // Order matters: initFragment sets visibility and colour on views that initView must
        // already have resolved.
        initView();
        initFragment();

        // An optional "type" extra preselects a section. An unknown or missing type keeps the
        // default chosen in initFragment. A type whose fragment was not granted leaves the page,
        // header and city-list button as initFragment set them.
        String type = getIntent().getStringExtra("type");
        // The isEmpty check guards against a missing extra (null) before equals is called.
        // Example: with granted pages [zongLanFragment, lanTianFragment], "air" finds index 1 and
        // the pager moves to page 1.
        if (!TextUtils.isEmpty(type) && type.equals("air")) {
            int index = -1;
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) == lanTianFragment) {
                    index=i;
                }
            }
            // The highlight is applied here directly because setCurrentItem to the page already
            // shown fires no onPageSelected. For example, when lanTianFragment is page 0, change
            // never runs, and without these lines the default tab chosen in initFragment would
            // stay marked.
            if(index !=-1){
                initT();
                getTitleBar().setRightImageViewShow(View.VISIBLE);
                tv_lt.setTextColor(getResources().getColor(R.color.color_main_blue));
                v_lt.setVisibility(View.VISIBLE);
                vp_home.setCurrentItem(index);
            }
        } else if (!TextUtils.isEmpty(type) && type.equals("water")) {
            int index = -1;
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) == biShuiFragment) {
                    index=i;
                }
            }
            if(index !=-1){
                initT();
                tv_bs.setTextColor(getResources().getColor(R.color.color_main_blue));
                v_bs.setVisibility(View.VISIBLE);
                vp_home.setCurrentItem(index);
            }
        } else if (!TextUtils.isEmpty(type) && type.equals("jingtu")) {
            int index = -1;
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) == jingTuFragment) {
                    index=i;
                }
            }
            if(index !=-1){
                initT();
                tv_jt.setTextColor(getResources().getColor(R.color.color_main_blue));
                v_jt.setVisibility(View.VISIBLE);
                vp_home.setCurrentItem(index);
            }
        } else if (!TextUtils.isEmpty(type) && type.equals("gudingyuan")) {
            int index = -1;
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) == guDingYuanFragment) {
                    index=i;
                }
            }
            if(index !=-1){
                initT();
                tv_gdy.setTextColor(getResources().getColor(R.color.color_main_blue));
                v_gdy.setVisibility(View.VISIBLE);
                vp_home.setCurrentItem(index);
            }
        }
    }

    /**
     * Resolves every tab view and registers this activity as the click listener for all six rows;
     * initT and initFragment depend on these fields being set.
     */
    private void initView() {
        ll_head = (LinearLayout) $(R.id.ll_head);
        ll_zl = (LinearLayout) $(R.id.ll_zl);
        ll_lt = (LinearLayout) $(R.id.ll_lt);
        ll_bs = (LinearLayout) $(R.id.ll_bs);
        ll_jt = (LinearLayout) $(R.id.ll_jt);
        ll_gdy = (LinearLayout) $(R.id.ll_gdy);
        ll_rw = (LinearLayout) $(R.id.ll_rw);
        ll_zl.setOnClickListener(this);
        ll_lt.setOnClickListener(this);
        ll_bs.setOnClickListener(this);
        ll_jt.setOnClickListener(this);
        ll_gdy.setOnClickListener(this);
        ll_rw.setOnClickListener(this);

        tv_zl = (TextView) $(R.id.tv_zl);
        tv_lt = (TextView) $(R.id.tv_lt);
        tv_bs = (TextView) $(R.id.tv_bs);
        tv_jt = (TextView) $(R.id.tv_jt);
        tv_gdy = (TextView) $(R.id.tv_gdy);
        tv_rw = (TextView) $(R.id.tv_rw);

        v_zl = $(R.id.v_zl);
        v_lt = $(R.id.v_lt);
        v_bs = $(R.id.v_bs);
        v_jt = $(R.id.v_jt);
        v_gdy = $(R.id.v_gdy);
        v_rw = $(R.id.v_rw);
    }

    /**
     * Rebuilds the page list from permissions, shows the granted rows, sets the header and default
     * highlight, then wires the pager.
     */
    private void initFragment() {
        //权限处理
        mFragments.clear();
        //main权限处理
        List<PermissionBean.DataBean.MenuBean.ChildMenuBean> child = new ArrayList<>();
        // Config.permissionBean, its data and its menu must be non-null here, since they are
        // dereferenced without checks. If several entries match, the last one wins. If none
        // matches, child stays empty and no pages are added.
        for (int i = 0; i < Config.permissionBean.getData().getMenu().size(); i++) {
            if (Config.permissionBean.getData().getMenu().get(i).getID().equals("194245978366612521107114698")) {
                child = Config.permissionBean.getData().getMenu().get(i).getChildMenu();
            }
        }

        // Each matching child ID appends one section, in child-list order. Example: children
        // [lanTian ID, zongLan ID] give mFragments [lanTianFragment, zongLanFragment], so
        // lanTianFragment is page 0.
        for (int i = 0; i < child.size(); i++) {
            if (child.get(i).getID().equals("194246415384755901107258401")) {
                mFragments.add(zongLanFragment);
                ll_zl.setVisibility(View.VISIBLE);
            }
            if (child.get(i).getID().equals("194246500298234721107114929")) {
                mFragments.add(lanTianFragment);
                ll_lt.setVisibility(View.VISIBLE);
            }
            if (child.get(i).getID().equals("201040131295305531107165584")) {
                mFragments.add(biShuiFragment);
                ll_bs.setVisibility(View.VISIBLE);
            }
            if (child.get(i).getID().equals("201040284220982711107122525")) {
                mFragments.add(jingTuFragment);
                ll_jt.setVisibility(View.VISIBLE);
            }
            if (child.get(i).getID().equals("201040414411275911107313694")) {
                mFragments.add(guDingYuanFragment);
                ll_gdy.setVisibility(View.VISIBLE);
            }
        }
        // The header is hidden only when exactly one page exists; with zero or two or more pages
        // it is shown.
        if (mFragments.size() == 1) {
            ll_head.setVisibility(View.GONE);
        } else {
            ll_head.setVisibility(View.VISIBLE);
        }
        // The default highlight goes to the first visible row in the fixed order zl, lt, bs, jt,
        // gdy, rw. This order is independent of the page order in mFragments, while the pager
        // starts at page 0.
        initT();
        if (ll_zl.getVisibility() == View.VISIBLE) {
            tv_zl.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_zl.setVisibility(View.VISIBLE);
        } else if (ll_lt.getVisibility() == View.VISIBLE) {
            getTitleBar().setRightImageViewShow(View.VISIBLE);
            tv_lt.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_lt.setVisibility(View.VISIBLE);
        } else if (ll_bs.getVisibility() == View.VISIBLE) {
            tv_bs.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_bs.setVisibility(View.VISIBLE);
        } else if (ll_jt.getVisibility() == View.VISIBLE) {
            tv_jt.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_jt.setVisibility(View.VISIBLE);
        } else if (ll_gdy.getVisibility() == View.VISIBLE) {
            tv_gdy.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_gdy.setVisibility(View.VISIBLE);
        } else if (ll_rw.getVisibility() == View.VISIBLE) {
            tv_rw.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_rw.setVisibility(View.VISIBLE);
        }
        // An offscreen limit of 10 keeps pages within 10 positions of the current one alive, so
        // swiping between sections does not recreate them.
        vp_home = (ViewPager) $(R.id.vp_home);
        vp_home.setCurrentItem(0);
        vp_home.setOffscreenPageLimit(10);
        // Registered before the adapter is set, so every later page selection, from a swipe or
        // from setCurrentItem, is routed to change.
        vp_home.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.log("pager " + position);
                change(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(TotalViewActivity.this, getSupportFragmentManager(), mFragments);
        vp_home.setAdapter(adapter);
    }

    /**
     * Maps a page position back to its section by identity and highlights that tab; i must be a
     * valid index into mFragments. zongLanFragment is the only branch that does not call upMsg.
     */
    private void change(int i) {
        initT();
        if (mFragments.get(i) == zongLanFragment) {
            tv_zl.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_zl.setVisibility(View.VISIBLE);
        } else if (mFragments.get(i) == lanTianFragment) {
            getTitleBar().setRightImageViewShow(View.VISIBLE);
            tv_lt.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_lt.setVisibility(View.VISIBLE);
            upMsg("全景-蓝天");
        } else if (mFragments.get(i) == biShuiFragment) {
            tv_bs.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_bs.setVisibility(View.VISIBLE);
            upMsg("全景-地表水");
        } else if (mFragments.get(i) == jingTuFragment) {
            tv_jt.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_jt.setVisibility(View.VISIBLE);
            upMsg("全景-土壤环境");
        } else if (mFragments.get(i) == guDingYuanFragment) {
            tv_gdy.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_gdy.setVisibility(View.VISIBLE);
            upMsg("全景-固定源");
        }
    }

    /**
     * desc:切换到指定的fragment
     */
    private void setIndexSelected(int index) {
        // Returns early when the requested fragment is already shown, so repeated clicks on the
        // same row commit no transaction.
        if (mIndex == index) {
            return;
        }
        // Uses its own transaction on R.id.fl_main_content, apart from the pager: it hides the
        // current fragment, then adds the target once and shows it. Both mIndex and index must be
        // valid positions in mFragments.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        //隐藏
        ft.hide(mFragments.get(mIndex));
        //判断是否添加
        if (!mFragments.get(index).isAdded()) {
            ft.add(R.id.fl_main_content, mFragments.get(index)).show(mFragments.get(index));
        } else {
            ft.show(mFragments.get(index));
        }
        // commit schedules the transaction asynchronously, and mIndex is updated straight away so
        // the next call hides the right fragment.
        ft.commit();
        //再次赋值
        mIndex = index;
    }

    /**
     * Resets every tab to its unselected state and hides the city-list button. Every highlight
     * path calls this first, so at most one tab ends up marked.
     */
    private void initT() {
        getTitleBar().setRightImageViewShow(View.GONE);
        tv_zl.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_lt.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_bs.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_jt.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_gdy.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_rw.setTextColor(getResources().getColor(R.color.color_1E1E1E));

        v_zl.setVisibility(View.INVISIBLE);
        v_lt.setVisibility(View.INVISIBLE);
        v_bs.setVisibility(View.INVISIBLE);
        v_jt.setVisibility(View.INVISIBLE);
        v_gdy.setVisibility(View.INVISIBLE);
        v_rw.setVisibility(View.INVISIBLE);
    }

    /**
     * Each row highlights its tab at once, then moves the pager. When the page changes,
     * onPageSelected runs change and applies the same highlight again. When the section is not in
     * mFragments, the index stays -1 and the page is not changed.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_zl) {
            initT();
            tv_zl.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_zl.setVisibility(View.VISIBLE);
            int index = -1;
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) == zongLanFragment) {
                    index=i;
                }
            }
            if(index !=-1){
                vp_home.setCurrentItem(index);
            }
        } else if (v.getId() == R.id.ll_lt) {
            initT();
            getTitleBar().setRightImageViewShow(View.VISIBLE);
            tv_lt.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_lt.setVisibility(View.VISIBLE);
            int index = -1;
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) == lanTianFragment) {
                    index=i;
                }
            }
            if(index !=-1){
                vp_home.setCurrentItem(index);
            }
        } else if (v.getId() == R.id.ll_bs) {
            initT();
            tv_bs.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_bs.setVisibility(View.VISIBLE);
            int index = -1;
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) == biShuiFragment) {
                    index=i;
                }
            }
            if(index !=-1){
                vp_home.setCurrentItem(index);
            }
        } else if (v.getId() == R.id.ll_jt) {
            initT();
            tv_jt.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_jt.setVisibility(View.VISIBLE);
            int index = -1;
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) == jingTuFragment) {
                    index=i;
                }
            }
            if(index !=-1){
                vp_home.setCurrentItem(index);
            }
        } else if (v.getId() == R.id.ll_gdy) {
            initT();
            tv_gdy.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_gdy.setVisibility(View.VISIBLE);
            int index = -1;
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) == guDingYuanFragment) {
                    index=i;
                }
            }
            if(index !=-1){
                vp_home.setCurrentItem(index);
            }
        } else if (v.getId() == R.id.ll_rw) {
            initT();
            tv_rw.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_rw.setVisibility(View.VISIBLE);
            setIndexSelected(5);
        }
    }
}
