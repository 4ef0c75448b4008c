/*
 * Hosts five water-category child pages in one container and switches among them with five tabs.
 * The child fragments are created with this page, put in a fixed order in mFragments, and added to
 * the activity's fragment manager. mIndex keeps the position of the child on screen, and the tab
 * order, the refresh branches and the onClick indices all follow that same order. Swipe-to-refresh
 * asks only the shown child to reload, while getdata fetches the five tab counts once when the
 * view is created.
 */
package com.xh.stpt.fragment.quanjing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.WaterNumBean;
import com.xh.stpt.fragment.quanjing.water.DibiaoshuiFragment;
import com.xh.stpt.fragment.quanjing.water.PaiWukouFragment;
import com.xh.stpt.fragment.quanjing.water.WuranyuanFragment;
import com.xh.stpt.fragment.quanjing.water.WushuichangFragment;
import com.xh.stpt.fragment.quanjing.water.YinyongshuiFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiShuiFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Position in mFragments of the child now shown. It starts at 0, which is the child that
     * initFragment adds directly.
     */
    private int mIndex;
    /**
     * Index order is relied on everywhere: 0 DibiaoshuiFragment, 1 YinyongshuiFragment, 2
     * PaiWukouFragment, 3 WuranyuanFragment, 4 WushuichangFragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Built once per instance, so switching tabs reuses the same child objects and each one keeps
     * its state while hidden.
     */
    DibiaoshuiFragment dibiaoshuiFragment = new DibiaoshuiFragment();
    YinyongshuiFragment yinyongshuiFragment = new YinyongshuiFragment();
    PaiWukouFragment paiWukouFragment = new PaiWukouFragment();
    WuranyuanFragment wuranyuanFragment = new WuranyuanFragment();
    WushuichangFragment wushuichangFragment = new WushuichangFragment();

    LinearLayout ll_water1, ll_water2, ll_water3, ll_water4, ll_water5;

    TextView tv_water1, tv_water2, tv_water3, tv_water4, tv_water5;
    TextView tv_water11, tv_water22, tv_water33, tv_water44, tv_water55;
    ImageView iv_water1, iv_water2, iv_water3, iv_water4, iv_water5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bishui, container, false);
        // initView must run before getdata, whose reply writes to the count fields it binds.
        initView(view);
        initFragment();
        getdata();
        return view;
    }

    private void initView(View view) {

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Branches follow mFragments order, so only the visible child reloads; the tab
                // counts are not fetched again.
                if (mIndex == 0) {
                    dibiaoshuiFragment.getdata();
                } else if (mIndex == 1) {
                    yinyongshuiFragment.getdata();
                } else if (mIndex == 2) {
                    paiWukouFragment.getdata();
                } else if (mIndex == 3) {
                    wuranyuanFragment.getdata();
                } else if (mIndex == 4) {
                    wushuichangFragment.getdata();
                }
                // The spinner is cleared as soon as the child's request is started, not when its
                // reply arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        ll_water1 = (LinearLayout) view.findViewById(R.id.ll_water1);
        ll_water2 = (LinearLayout) view.findViewById(R.id.ll_water2);
        ll_water3 = (LinearLayout) view.findViewById(R.id.ll_water3);
        ll_water4 = (LinearLayout) view.findViewById(R.id.ll_water4);
        ll_water5 = (LinearLayout) view.findViewById(R.id.ll_water5);

        ll_water1.setOnClickListener(this);
        ll_water2.setOnClickListener(this);
        ll_water3.setOnClickListener(this);
        ll_water4.setOnClickListener(this);
        ll_water5.setOnClickListener(this);

        tv_water1 = (TextView) view.findViewById(R.id.tv_water1);
        tv_water2 = (TextView) view.findViewById(R.id.tv_water2);
        tv_water3 = (TextView) view.findViewById(R.id.tv_water3);
        tv_water4 = (TextView) view.findViewById(R.id.tv_water4);
        tv_water5 = (TextView) view.findViewById(R.id.tv_water5);

        tv_water11 = (TextView) view.findViewById(R.id.tv_water11);
        tv_water22 = (TextView) view.findViewById(R.id.tv_water22);
        tv_water33 = (TextView) view.findViewById(R.id.tv_water33);
        tv_water44 = (TextView) view.findViewById(R.id.tv_water44);
        tv_water55 = (TextView) view.findViewById(R.id.tv_water55);

        iv_water1 = (ImageView) view.findViewById(R.id.iv_water1);
        iv_water2 = (ImageView) view.findViewById(R.id.iv_water2);
        iv_water3 = (ImageView) view.findViewById(R.id.iv_water3);
        iv_water4 = (ImageView) view.findViewById(R.id.iv_water4);
        iv_water5 = (ImageView) view.findViewById(R.id.iv_water5);
    }

    /**
     * 获取各类水个数
     */
    private void getdata() {
        Map<String, Object> postBody = new HashMap<>();
        // The request body is empty; all five counts arrive together in one WaterNumBean.
        addSubscription(apiStores.getWaterNumdata(postBody), new ApiCallback<WaterNumBean>() {
            @Override
            public void onSuccess(WaterNumBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // Count fields follow tab order, from DBS under tab 1 to WSC under tab 5,
                    // matching child indices 0 to 4.
                    tv_water11.setText(model.getData().getDBS() + "");
                    tv_water22.setText(model.getData().getYYS() + "");
                    tv_water33.setText(model.getData().getPWK() + "");
                    tv_water44.setText(model.getData().getWRY() + "");
                    tv_water55.setText(model.getData().getWSC() + "");
                } else {
                    // A non-success code goes to jumptologin with its message, and the counts keep
                    // whatever they showed before.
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

    private void initFragment() {
        // Clearing first keeps the list at five entries if the view is created again.
        mFragments.clear();
        mFragments.add(dibiaoshuiFragment);
        mFragments.add(yinyongshuiFragment);
        mFragments.add(paiWukouFragment);
        mFragments.add(wuranyuanFragment);
        mFragments.add(wushuichangFragment);

        // Only the first child is added here, straight into fl_bishui_content of the activity's
        // fragment manager; the others are added the first time they are selected.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_bishui_content, dibiaoshuiFragment).commit();
        // mIndex is already 0, so this call returns at once and changes nothing on first creation.
        setIndexSelected(0);
    }

    /**
     * Does nothing when index equals mIndex. Otherwise it hides the current child and shows the
     * new one in a single transaction, adding the new one first if needed, then stores the index.
     * Example: going from 0 to 2 for the first time hides index 0, then adds and shows index 2;
     * going back to 0 just hides 2 and shows 0.
     */
    private void setIndexSelected(int index) {
        if (mIndex == index) {
            return;
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 隐藏当前Fragment
        ft.hide(mFragments.get(mIndex));
        //判断Fragment是否已经添加到Activity中，如果是则直接显示
        if (!mFragments.get(index).isAdded()) {
            ft.add(R.id.fl_bishui_content, mFragments.get(index)).show(mFragments.get(index));
        } else {
            ft.show(mFragments.get(index));
        }

        ft.commit();
        // mIndex is updated only after commit is called, so a repeat call with the same index
        // returns early.
        mIndex = index;

    }

    /**
     * Puts all five tabs in the unselected look: plain background, blue title, dark count and
     * hidden marker image.
     */
    private void reView() {
        ll_water1.setBackgroundResource(R.drawable.bs_round_top_type_n);
        ll_water2.setBackgroundResource(R.drawable.bs_round_top_type_n);
        ll_water3.setBackgroundResource(R.drawable.bs_round_top_type_n);
        ll_water4.setBackgroundResource(R.drawable.bs_round_top_type_n);
        ll_water5.setBackgroundResource(R.drawable.bs_round_top_type_n);

        tv_water1.setTextColor(getResources().getColor(R.color.color_main_blue));
        tv_water2.setTextColor(getResources().getColor(R.color.color_main_blue));
        tv_water3.setTextColor(getResources().getColor(R.color.color_main_blue));
        tv_water4.setTextColor(getResources().getColor(R.color.color_main_blue));
        tv_water5.setTextColor(getResources().getColor(R.color.color_main_blue));

        tv_water11.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_water22.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_water33.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_water44.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_water55.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        iv_water1.setVisibility(View.INVISIBLE);
        iv_water2.setVisibility(View.INVISIBLE);
        iv_water3.setVisibility(View.INVISIBLE);
        iv_water4.setVisibility(View.INVISIBLE);
        iv_water5.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Every branch resets all tabs with reView before highlighting the clicked one, so exactly
        // one of the five looks selected. Tapping the current tab repaints it, but
        // setIndexSelected then returns early.
        if (view.getId() == R.id.ll_water1) {
            reView();
            ll_water1.setBackgroundResource(R.drawable.bs_round_top_type);
            tv_water1.setTextColor(getResources().getColor(R.color.white));
            tv_water11.setTextColor(getResources().getColor(R.color.white));
            iv_water1.setVisibility(View.VISIBLE);
            setIndexSelected(0);
        } else if (view.getId() == R.id.ll_water2) {
            reView();
            ll_water2.setBackgroundResource(R.drawable.bs_round_top_type);
            tv_water2.setTextColor(getResources().getColor(R.color.white));
            tv_water22.setTextColor(getResources().getColor(R.color.white));
            iv_water2.setVisibility(View.VISIBLE);
            setIndexSelected(1);
        } else if (view.getId() == R.id.ll_water3) {
            reView();
            ll_water3.setBackgroundResource(R.drawable.bs_round_top_type);
            tv_water3.setTextColor(getResources().getColor(R.color.white));
            tv_water33.setTextColor(getResources().getColor(R.color.white));
            iv_water3.setVisibility(View.VISIBLE);
            setIndexSelected(2);
        } else if (view.getId() == R.id.ll_water4) {
            reView();
            ll_water4.setBackgroundResource(R.drawable.bs_round_top_type);
            tv_water4.setTextColor(getResources().getColor(R.color.white));
            tv_water44.setTextColor(getResources().getColor(R.color.white));
            iv_water4.setVisibility(View.VISIBLE);
            setIndexSelected(3);
        } else if (view.getId() == R.id.ll_water5) {
            reView();
            ll_water5.setBackgroundResource(R.drawable.bs_round_top_type);
            tv_water5.setTextColor(getResources().getColor(R.color.white));
            tv_water55.setTextColor(getResources().getColor(R.color.white));
            iv_water5.setVisibility(View.VISIBLE);
            setIndexSelected(4);
        }
    }
}
