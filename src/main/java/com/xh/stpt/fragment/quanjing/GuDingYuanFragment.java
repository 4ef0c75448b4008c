/*
 * Shows a dashboard of enterprise counts and pollutant totals, plus a grid of cities that opens a
 * web page for the tapped city. On creation it binds every view, then fires two independent
 * requests. One fills the count and pollutant text views; the other stores the city list and
 * builds the grid adapter from it. Pull-to-refresh sends both requests again. Taps on the grid and
 * on four summary panels start WebViewActivity with Config.yyydUrl plus query parameters; two
 * radio buttons switch which pollutant panel is visible.
 */
package com.xh.stpt.fragment.quanjing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xh.stpt.R;
import com.xh.stpt.activity.WebViewActivity;
import com.xh.stpt.adapter.GDYAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.GDYCItysBean;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.GDYBean;
import com.xh.stpt.base.view.MyGridView;

import java.util.HashMap;

/**
 * One onClick serves the two type radio buttons and the four summary panels, while the air and
 * water radio buttons get their own anonymous listeners in initView.
 */
public class GuDingYuanFragment extends BaseFragment implements View.OnClickListener {
    LinearLayout ll_ffpwxk, ll_fbjd, ll_zdjk, ll_wrwpfk;
    RadioButton tv_gdy_pwxk, tv_gdy_zdjk;
    RadioButton tv_gdy_fq;
    RadioButton tv_gdy_fs;
    LinearLayout ll_air, ll_water;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tv_klw, tv_so, tv_no, tv_zl, tv_zd, tv_ad;
    MyGridView mgv_gdy_fb;
    TextView tv_gdy_totalnum, tv_gdy_num1, tv_gdy_num2, tv_gdy_num3, tv_gdy_num4;
    TextView tv_1_zd, tv_1_jx, tv_2_zd, tv_2_jx, tv_3_zd, tv_3_jx, tv_4_zd, tv_4_jx;
    GDYAdapter gdyAdapter;
    GDYCItysBean gdycItysBean;
    GDYBean gdyBean;

    /**
     * onClick only sets 1 or 2 and rebuilds the grid when the value changes, so a repeated tap on
     * the selected button does nothing.
     */
    int type = 2;//1：tv_gdy_pwxk，2：tv_gdy_zdjk

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_gudingyuan, container, false);
        initView(view);
        // Requests start only after initView, because their callbacks write straight into the
        // bound views; the two responses may arrive in either order.
        getdata();
        getcitylist();
        return view;
    }

    private void initView(View view) {
        ll_ffpwxk = (LinearLayout) view.findViewById(R.id.ll_ffpwxk);
        ll_ffpwxk.setOnClickListener(this);
        ll_fbjd = (LinearLayout) view.findViewById(R.id.ll_fbjd);
        ll_fbjd.setOnClickListener(this);
        ll_zdjk = (LinearLayout) view.findViewById(R.id.ll_zdjk);
        ll_zdjk.setOnClickListener(this);
        ll_wrwpfk = (LinearLayout) view.findViewById(R.id.ll_wrwpfk);
        ll_wrwpfk.setOnClickListener(this);
        tv_gdy_pwxk = (RadioButton) view.findViewById(R.id.tv_gdy_pwxk);
        tv_gdy_zdjk = (RadioButton) view.findViewById(R.id.tv_gdy_zdjk);
        tv_gdy_pwxk.setOnClickListener(this);
        tv_gdy_zdjk.setOnClickListener(this);
        tv_gdy_fq = (RadioButton) view.findViewById(R.id.tv_gdy_fq);
        // Air and water panels are toggled together, so after either button is tapped exactly one
        // of them is visible.
        tv_gdy_fq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_air.setVisibility(View.VISIBLE);
                ll_water.setVisibility(View.GONE);
            }
        });
        tv_gdy_fs = (RadioButton) view.findViewById(R.id.tv_gdy_fs);
        tv_gdy_fs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_air.setVisibility(View.GONE);
                ll_water.setVisibility(View.VISIBLE);
            }
        });
        tv_klw = (TextView) view.findViewById(R.id.tv_klw);
        tv_so = (TextView) view.findViewById(R.id.tv_so);
        tv_no = (TextView) view.findViewById(R.id.tv_no);
        tv_zl = (TextView) view.findViewById(R.id.tv_zl);
        tv_zd = (TextView) view.findViewById(R.id.tv_zd);
        tv_ad = (TextView) view.findViewById(R.id.tv_ad);
        ll_air = (LinearLayout) view.findViewById(R.id.ll_air);
        ll_water = (LinearLayout) view.findViewById(R.id.ll_water);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // A refresh reissues both requests; whichever onFinish runs first hides the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getcitylist();
                getdata();
            }
        });
        mgv_gdy_fb = (MyGridView) view.findViewById(R.id.mgv_gdy_fb);
        tv_gdy_totalnum = (TextView) view.findViewById(R.id.tv_gdy_totalnum);
        tv_gdy_num1 = (TextView) view.findViewById(R.id.tv_gdy_num1);
        tv_gdy_num2 = (TextView) view.findViewById(R.id.tv_gdy_num2);
        tv_gdy_num3 = (TextView) view.findViewById(R.id.tv_gdy_num3);
        tv_gdy_num4 = (TextView) view.findViewById(R.id.tv_gdy_num4);
        tv_1_zd = (TextView) view.findViewById(R.id.tv_1_zd);
        tv_1_jx = (TextView) view.findViewById(R.id.tv_1_jx);
        tv_2_zd = (TextView) view.findViewById(R.id.tv_2_zd);
        // For rows 2 to 4 the fields named with jx are bound to ids ending in jh, so renaming
        // either side must keep this pairing.
        tv_2_jx = (TextView) view.findViewById(R.id.tv_2_jh);
        tv_3_zd = (TextView) view.findViewById(R.id.tv_3_zd);
        tv_3_jx = (TextView) view.findViewById(R.id.tv_3_jh);
        tv_4_zd = (TextView) view.findViewById(R.id.tv_4_zd);
        tv_4_jx = (TextView) view.findViewById(R.id.tv_4_jh);
    }

    /**
     * Sends an empty parameter map. A non-success response code goes to jumptologin with its code
     * and message; a failed request only shows a toast.
     */
    private void getcitylist() {
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getGDYCitydata(map), new ApiCallback<GDYCItysBean>() {
            @Override
            public void onSuccess(GDYCItysBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // Stored before initAdapter because both the adapter and the grid item
                    // listener read this field.
                    gdycItysBean = model;
                    initAdapter();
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
                // Dismissing the dialog and the spinner here keeps that cleanup in one place
                // instead of repeating it in onSuccess and onFailure.
                dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void getdata() {
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getGDYdata(map), new ApiCallback<GDYBean>() {
            @Override
            public void onSuccess(GDYBean model) {
                // Same success check as the city request, so both responses treat a non-success
                // code alike.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    gdyBean = model;
                    // Concatenating with an empty string turns each value into text whatever its
                    // type; passing a bare int to setText would be read as a string resource id
                    // instead.
                    tv_gdy_totalnum.setText("" + model.getData().getEnterpriseStatistics().getSumCount());
                    tv_gdy_num1.setText("" + model.getData().getEnterpriseStatistics().getPwxkCount());
                    tv_1_zd.setText("" + model.getData().getEnterpriseStatistics().getPwxkZdCount());
                    tv_1_jx.setText("" + model.getData().getEnterpriseStatistics().getPwxkJhCount());
                    tv_gdy_num2.setText("" + model.getData().getEnterpriseStatistics().getFbjdCount());
                    // Row 2 shows the ammeter and equip counts in its two sub-fields, unlike rows
                    // 1, 3 and 4, which use the matching zd, gas or water counts.
                    tv_2_zd.setText("" + model.getData().getEnterpriseStatistics().getAmmeterCount());
                    tv_2_jx.setText("" + model.getData().getEnterpriseStatistics().getEquipCount());
                    tv_gdy_num3.setText("" + model.getData().getEnterpriseStatistics().getZdjkCount());
                    tv_3_zd.setText("" + model.getData().getEnterpriseStatistics().getZdjkGasCount());
                    tv_3_jx.setText("" + model.getData().getEnterpriseStatistics().getZdjkWaterCount());
                    tv_gdy_num4.setText("" + model.getData().getEnterpriseStatistics().getPortCount());
                    tv_4_zd.setText("" + model.getData().getEnterpriseStatistics().getPortGasCount());
                    tv_4_jx.setText("" + model.getData().getEnterpriseStatistics().getPortWaterCount());
                    // The second block comes from the county statistics object and fills the six
                    // pollutant fields inside the air and water panels.
                    tv_klw.setText("" + model.getData().getCouStatistics().getPm());
                    tv_so.setText("" + model.getData().getCouStatistics().getSo2());
                    tv_no.setText("" + model.getData().getCouStatistics().getNox());
                    tv_zl.setText("" + model.getData().getCouStatistics().getZongLin());
                    tv_zd.setText("" + model.getData().getCouStatistics().getZongDan());
                    tv_ad.setText("" + model.getData().getCouStatistics().getAnDan());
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
                dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Each call makes a new adapter over the current city list, and the item listener indexes that
     * same list by grid position. If this runs before the city request succeeds, gdycItysBean is
     * null and the exception is swallowed, leaving the grid unchanged.
     */
    private void initAdapter() {
        try {
            gdyAdapter = new GDYAdapter(getContext(), gdycItysBean.getData());
            mgv_gdy_fb.setAdapter(gdyAdapter);
            mgv_gdy_fb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // With no base URL configured, a grid tap does nothing.
                    if (!TextUtils.isEmpty(Config.yyydUrl)) {
                        // upMsg gets the same label that each panel branch in onClick passes
                        // before opening the page.
                        upMsg("全景-一源一档");
                        // The separator depends on whether the base already has a query: a base
                        // ending in page?x=1 gets &area=CODE&fromqj=1, while a bare page gets
                        // ?area=CODE&fromqj=1.
                        if (Config.yyydUrl.contains("?")) {
                            startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "&area=" + gdycItysBean.getData().get(position).getCITYCODE() + "&fromqj=1").putExtra("title", "一源一档"));
                        } else {
                            startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "?area=" + gdycItysBean.getData().get(position).getCITYCODE() + "&fromqj=1").putExtra("title", "一源一档"));
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches on view id; ids not listed here fall through with no effect.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_gdy_pwxk) {
            // Switching type rebuilds the grid adapter from the stored city list and sends no new
            // request.
            if (type != 1) {
                type = 1;
                initAdapter();
            }
        } else if (v.getId() == R.id.tv_gdy_zdjk) {
            if (type != 2) {
                type = 2;
                initAdapter();
            }
        } else if (v.getId() == R.id.ll_ffpwxk) {
            // The four panel branches share the grid's pattern, but they append a jklb value
            // instead of an area code, and each skips silently when the base URL is empty.
            if (!TextUtils.isEmpty(Config.yyydUrl)) {
                upMsg("全景-一源一档");
                // Same separator rule as the grid item: & when the base URL already holds a ?,
                // otherwise ?.
                if (Config.yyydUrl.contains("?")) {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "&jklb=00007&fromqj=1").putExtra("title", "一源一档"));
                } else {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "?jklb=00007&fromqj=1").putExtra("title", "一源一档"));
                }
            }
        } else if (v.getId() == R.id.ll_fbjd) {
            // Differs from the previous branch only in the jklb value appended.
            if (!TextUtils.isEmpty(Config.yyydUrl)) {
                upMsg("全景-一源一档");
                if (Config.yyydUrl.contains("?")) {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "&jklb=00002&fromqj=1").putExtra("title", "一源一档"));
                } else {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "?jklb=00002&fromqj=1").putExtra("title", "一源一档"));
                }
            }
        } else if (v.getId() == R.id.ll_zdjk) {
            // Again only the jklb value differs; the title extra stays the same for every panel.
            if (!TextUtils.isEmpty(Config.yyydUrl)) {
                upMsg("全景-一源一档");
                if (Config.yyydUrl.contains("?")) {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "&jklb=00001&fromqj=1").putExtra("title", "一源一档"));
                } else {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "?jklb=00001&fromqj=1").putExtra("title", "一源一档"));
                }
            }
        } else if (v.getId() == R.id.ll_wrwpfk) {
            // Last branch, for the ll_wrwpfk panel; it opens WebViewActivity with the same title
            // extra as the others.
            if (!TextUtils.isEmpty(Config.yyydUrl)) {
                upMsg("全景-一源一档");
                if (Config.yyydUrl.contains("?")) {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "&jklb=00001&fromqj=1").putExtra("title", "一源一档"));
                } else {
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("url", Config.yyydUrl + "?jklb=00001&fromqj=1").putExtra("title", "一源一档"));
                }
            }
        }
    }
}
