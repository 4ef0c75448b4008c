/*
 * Shows eight tab rows and an empty list below them. Each row is a clickable LinearLayout with a
 * TextView label and an indicator View, and the three are matched by the same suffix. Tapping a
 * row first resets all eight to the unselected style, then gives only the tapped row blue text and
 * a visible indicator. At most one tab is highlighted at a time, and none is highlighted until the
 * first tap. The list is bound to an adapter over an empty ArrayList, so it starts with no rows.
 */
package com.xh.stpt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.XiansuoCZAdapter;
import com.xh.stpt.base.base.BaseActivity;

import java.util.ArrayList;

/**
 * 线索处置
 */
public class XianSuoCZActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in initView over a new empty ArrayList and set on lv_xscz, so the list shows nothing
     * until the adapter's data changes.
     */
    XiansuoCZAdapter xiansuoCZAdapter;
    /**
     * Each suffix group (zl, lt, bs, jt, gdy, rw, o3, aqi) has one label here, one indicator in
     * the v_ fields and one clickable row in the ll_ fields; initT and onClick must treat all
     * three together.
     */
    TextView tv_zl, tv_lt, tv_bs, tv_jt, tv_gdy, tv_rw, tv_o3, tv_aqi;
    View v_zl, v_lt, v_bs, v_jt, v_gdy, v_rw, v_o3, v_aqi;
    LinearLayout ll_zl, ll_lt, ll_bs, ll_jt, ll_gdy, ll_rw, ll_o3, ll_aqi;
    ListView lv_xscz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiansuocz);
        getTitleBar().showTitle("线索处置");
        // Must follow setContentView, because every lookup in initView reads views from the
        // activity_xiansuocz layout.
        initView();
        upMsg("线索处置");
    }

    private void initView() {
        ll_zl = (LinearLayout) $(R.id.ll_zl);
        ll_lt = (LinearLayout) $(R.id.ll_lt);
        ll_bs = (LinearLayout) $(R.id.ll_bs);
        ll_jt = (LinearLayout) $(R.id.ll_jt);
        ll_gdy = (LinearLayout) $(R.id.ll_gdy);
        ll_rw = (LinearLayout) $(R.id.ll_rw);
        ll_o3 = (LinearLayout) $(R.id.ll_o3);
        ll_aqi = (LinearLayout) $(R.id.ll_aqi);

        // The activity itself handles all eight rows, so onClick tells them apart only by view id.
        ll_zl.setOnClickListener(this);
        ll_lt.setOnClickListener(this);
        ll_bs.setOnClickListener(this);
        ll_jt.setOnClickListener(this);
        ll_gdy.setOnClickListener(this);
        ll_rw.setOnClickListener(this);
        ll_o3.setOnClickListener(this);
        ll_aqi.setOnClickListener(this);

        tv_zl = (TextView) $(R.id.tv_zl);
        tv_lt = (TextView) $(R.id.tv_lt);
        tv_bs = (TextView) $(R.id.tv_bs);
        tv_jt = (TextView) $(R.id.tv_jt);
        tv_gdy = (TextView) $(R.id.tv_gdy);
        tv_rw = (TextView) $(R.id.tv_rw);
        tv_o3 = (TextView) $(R.id.tv_o3);
        tv_aqi = (TextView) $(R.id.tv_aqi);

        v_zl = $(R.id.v_zl);
        v_lt = $(R.id.v_lt);
        v_bs = $(R.id.v_bs);
        v_jt = $(R.id.v_jt);
        v_gdy = $(R.id.v_gdy);
        v_rw = $(R.id.v_rw);
        v_o3 = $(R.id.v_o3);
        v_aqi = $(R.id.v_aqi);
        lv_xscz = (ListView) findViewById(R.id.lv_xscz);
        xiansuoCZAdapter = new XiansuoCZAdapter(this, new ArrayList<>());
        lv_xscz.setAdapter(xiansuoCZAdapter);
    }

    /**
     * Puts all eight tabs back in the unselected state of dark text and a hidden indicator.
     * INVISIBLE keeps each indicator's layout space, so the rows do not shift when the highlight
     * moves.
     */
    private void initT() {
        tv_zl.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_lt.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_bs.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_jt.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_gdy.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_rw.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_o3.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_aqi.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        v_zl.setVisibility(View.INVISIBLE);
        v_lt.setVisibility(View.INVISIBLE);
        v_bs.setVisibility(View.INVISIBLE);
        v_jt.setVisibility(View.INVISIBLE);
        v_gdy.setVisibility(View.INVISIBLE);
        v_rw.setVisibility(View.INVISIBLE);
        v_o3.setVisibility(View.INVISIBLE);
        v_aqi.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Each branch calls initT before highlighting, which clears the previous tab. For example,
        // tapping ll_lt after ll_zl turns tv_zl dark, hides v_zl, then colours tv_lt blue and
        // shows v_lt. A click from any other id matches no branch and changes nothing.
        if (view.getId() == R.id.ll_zl) {
            initT();
            tv_zl.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_zl.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.ll_lt) {
            initT();
            tv_lt.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_lt.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.ll_bs) {
            initT();
            tv_bs.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_bs.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.ll_jt) {
            initT();
            tv_jt.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_jt.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.ll_gdy) {
            initT();
            tv_gdy.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_gdy.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.ll_rw) {
            initT();
            tv_rw.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_rw.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.ll_o3) {
            initT();
            tv_o3.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_o3.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.ll_aqi) {
            initT();
            tv_aqi.setTextColor(getResources().getColor(R.color.color_main_blue));
            v_aqi.setVisibility(View.VISIBLE);
        }
    }
}
