/*
 * Hosts five child fragments in one container and switches between them with five tab rows, each
 * made of a background, two labels and a marker image. onCreateView binds the views, then
 * initFragment registers the children in mFragments and adds the first one. setIndexSelected hides
 * the visible child, shows the chosen one and records it in mIndex. Pull-to-refresh reads mIndex
 * to ask only the visible child to reload, so mIndex and the order of mFragments must stay in
 * step.
 */
package com.xh.stpt.fragment.quanjing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.fragment.quanjing.jingtu.TuNongcunFragment;
import com.xh.stpt.fragment.quanjing.jingtu.TuRang2Fragment;
import com.xh.stpt.fragment.quanjing.jingtu.TuRang4Fragment;
import com.xh.stpt.fragment.quanjing.jingtu.TuRang5Fragment;
import com.xh.stpt.fragment.quanjing.jingtu.TuXumuFragment;

import java.util.ArrayList;
import java.util.List;

public class JingTuFragment extends BaseFragment implements View.OnClickListener {

    LinearLayout ll_water1,ll_water2,ll_water3,ll_water4,ll_water5;
    TextView tv_water1,tv_water2,tv_water3,tv_water4,tv_water5,tv_water11,tv_water22,tv_water33,tv_water44,tv_water55;

    /**
     * Position in this list is the index used by mIndex and setIndexSelected: 0 tuRang2Fragment, 1
     * tuNongcunFragment, 2 tuXumuFragment, 3 tuRang4Fragment, 4 tuRang5Fragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the child currently shown. It starts at 0, which matches tuRang2Fragment being the
     * child added first in initFragment.
     */
    private int mIndex;
    /**
     * Each child is created once per instance of this fragment and reused on every switch, so
     * hiding a child does not recreate it.
     */
    TuRang2Fragment tuRang2Fragment = new TuRang2Fragment();
    TuNongcunFragment tuNongcunFragment = new TuNongcunFragment();
    TuXumuFragment tuXumuFragment = new TuXumuFragment();
    TuRang4Fragment tuRang4Fragment = new TuRang4Fragment();
    TuRang5Fragment tuRang5Fragment = new TuRang5Fragment();

    ImageView  iv_water1,iv_water2,iv_water3,iv_water4,iv_water5;

    SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jingtu, container, false);
        // Views are bound before the children are added, and both steps run again whenever the
        // view is created again.
        initView(view);
        initFragment();
        return view;
    }

    public void endfresh() {
        // Only stops the refresh spinner; it waits for nothing.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void initView(View view) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Dispatches to the child matching mIndex; a value outside 0 to 4 reloads nothing
                // but still stops the spinner.
                if(mIndex==0){
                    tuRang2Fragment.getdata();
                }else if(mIndex==1){
                    tuNongcunFragment.getdata();
                }else if(mIndex==2){
                    tuXumuFragment.getdata();
                }else if(mIndex==3){
                    tuRang4Fragment.getdata();
                }else if(mIndex==4){
                    tuRang5Fragment.getdata();
                }
                // The spinner is stopped as soon as getdata returns, whatever getdata goes on to
                // do afterwards.
                endfresh();
            }
        });
        ll_water1 = view.findViewById(R.id.ll_water1);
        ll_water2 = view.findViewById(R.id.ll_water2);
        ll_water3 = view.findViewById(R.id.ll_water3);
        ll_water4 = view.findViewById(R.id.ll_water4);
        ll_water5 = view.findViewById(R.id.ll_water5);
        // All five rows share onClick below, which tells them apart by view id.
        ll_water1.setOnClickListener(this);
        ll_water2.setOnClickListener(this);
        ll_water3.setOnClickListener(this);
        ll_water4.setOnClickListener(this);
        ll_water5.setOnClickListener(this);
        tv_water1 = view.findViewById(R.id.tv_water1);
        tv_water2 = view.findViewById(R.id.tv_water2);
        tv_water3 = view.findViewById(R.id.tv_water3);
        tv_water4 = view.findViewById(R.id.tv_water4);
        tv_water5 = view.findViewById(R.id.tv_water5);
        tv_water11 = view.findViewById(R.id.tv_water11);
        tv_water22 = view.findViewById(R.id.tv_water22);
        tv_water33 = view.findViewById(R.id.tv_water33);
        tv_water44 = view.findViewById(R.id.tv_water44);
        tv_water55 = view.findViewById(R.id.tv_water55);
        iv_water1 = view.findViewById(R.id.iv_water1);
        iv_water2 = view.findViewById(R.id.iv_water2);
        iv_water3 = view.findViewById(R.id.iv_water3);
        iv_water4 = view.findViewById(R.id.iv_water4);
        iv_water5 = view.findViewById(R.id.iv_water5);
    }

    private void initFragment() {
        // Clearing first keeps the list at five entries when the view is created again.
        mFragments.clear();
        mFragments.add(tuRang2Fragment);
        mFragments.add(tuNongcunFragment);
        mFragments.add(tuXumuFragment);
        mFragments.add(tuRang4Fragment);
        mFragments.add(tuRang5Fragment);
        // Transactions go through the hosting activity's fragment manager, so getActivity() must
        // be non-null here and the children are placed in fl_turang_content through that manager.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Only the first child is added up front; setIndexSelected adds each other child the first
        // time it is chosen.
        fm.beginTransaction().add(R.id.fl_turang_content, tuRang2Fragment).commit();
        // Because mIndex is still 0 at this point, this call returns at once and the child added
        // above stays visible.
        setIndexSelected(0);
    }

    private void setIndexSelected(int index) {
        // Choosing the child that is already visible does nothing, so the same fragment is never
        // hidden and shown in one transaction.
        if (mIndex == index) {
            return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Worked case: with mIndex 0 and index 2, tuRang2Fragment is hidden, tuXumuFragment is
        // added to the container on first use (or only shown on later visits), and mIndex becomes
        // 2.
        ft.hide(mFragments.get(mIndex));

        if (!mFragments.get(index).isAdded()) {
            ft.add(R.id.fl_turang_content, mFragments.get(index)).show(mFragments.get(index));
        } else {
            ft.show(mFragments.get(index));
        }
        ft.commit();
        // Recorded after the commit so that the next call hides this child.
        mIndex = index;
    }
    /**
     * Puts all five tabs back in the unselected look: plain background, blue text in both labels,
     * marker hidden.
     */
    private void reView(){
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
        tv_water11.setTextColor(getResources().getColor(R.color.color_main_blue));
        tv_water22.setTextColor(getResources().getColor(R.color.color_main_blue));
        tv_water33.setTextColor(getResources().getColor(R.color.color_main_blue));
        tv_water44.setTextColor(getResources().getColor(R.color.color_main_blue));
        tv_water55.setTextColor(getResources().getColor(R.color.color_main_blue));
        iv_water1.setVisibility(View.INVISIBLE);
        iv_water2.setVisibility(View.INVISIBLE);
        iv_water3.setVisibility(View.INVISIBLE);
        iv_water4.setVisibility(View.INVISIBLE);
        iv_water5.setVisibility(View.INVISIBLE);
    }
    /**
     * Each branch calls reView first, otherwise the previous tab's highlight would stay. Rows map
     * to child indices as ll_water1 to 1, ll_water2 to 0, ll_water3 to 2, ll_water4 to 3 and
     * ll_water5 to 4, so clicking ll_water2 shows tuRang2Fragment.
     */
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.ll_water1){
            reView();
            ll_water1.setBackgroundResource(R.drawable.bs_round_top_type);
            tv_water1.setTextColor(getResources().getColor(R.color.white));
            tv_water11.setTextColor(getResources().getColor(R.color.white));
            iv_water1.setVisibility(View.VISIBLE);
            setIndexSelected(1);
        }else if(view.getId()==R.id.ll_water2){
            reView();
            ll_water2.setBackgroundResource(R.drawable.bs_round_top_type);
            tv_water2.setTextColor(getResources().getColor(R.color.white));
            tv_water22.setTextColor(getResources().getColor(R.color.white));
            iv_water2.setVisibility(View.VISIBLE);
            setIndexSelected(0);
        }else if(view.getId()==R.id.ll_water3){
            reView();
            ll_water3.setBackgroundResource(R.drawable.bs_round_top_type);
            tv_water3.setTextColor(getResources().getColor(R.color.white));
            tv_water33.setTextColor(getResources().getColor(R.color.white));
            iv_water3.setVisibility(View.VISIBLE);
            setIndexSelected(2);
        }else if(view.getId()==R.id.ll_water4){
            reView();
            ll_water4.setBackgroundResource(R.drawable.bs_round_top_type);
            tv_water4.setTextColor(getResources().getColor(R.color.white));
            tv_water44.setTextColor(getResources().getColor(R.color.white));
            iv_water4.setVisibility(View.VISIBLE);
            setIndexSelected(3);
        }else if(view.getId()==R.id.ll_water5){
            reView();
            ll_water5.setBackgroundResource(R.drawable.bs_round_top_type);
            tv_water5.setTextColor(getResources().getColor(R.color.white));
            tv_water55.setTextColor(getResources().getColor(R.color.white));
            iv_water5.setVisibility(View.VISIBLE);
            setIndexSelected(4);
        }
    }
}
