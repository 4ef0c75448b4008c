/*
 * Compares one air-quality parameter across up to five cities, drawing it both as a line chart and
 * as a scrolling table of times against cities. getCityList loads the city groups, restores the
 * saved favourites and selection, and calls getdata. getdata caches its response in citysCSBean
 * and draws it through initblchart. The parameter tabs redraw from that cached response, while the
 * date-type buttons and the query button fetch again. A full-screen popup edits a pending
 * selection in showstations, which is copied into addstations only on confirm and is rolled back
 * whenever the popup closes. The popup's views are built on its first opening and reused after
 * that, so the methods that touch et_search, ll_select or the grid adapter depend on it having
 * been shown once.
 */
package com.xh.stpt.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.stpt.R;
import com.xh.stpt.adapter.CitysCSAdapter;
import com.xh.stpt.adapter.CitysCSGridAdapter;
import com.xh.stpt.adapter.CitysShowValueAdapter;
import com.xh.stpt.adapter.StationShowNameAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.CitysCSBean;
import com.xh.stpt.base.net.netbean.StationsCSBean;
import com.xh.stpt.base.net.netbean.ZDYCityListBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.util.SharePUtil;
import com.xh.stpt.base.util.XiabiaoUtil;
import com.xh.stpt.base.view.CustomCitysMarkerView;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.ObservableScrollView;
import com.xh.stpt.base.view.combinedchart.MyCombinedChart;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 多城市单参对比
 */

public class CitysCSActivity extends BaseActivity implements View.OnClickListener, ObservableScrollView.ScrollViewListener  {
    /**
     * One picker serves both ends of the range; isstart decides whether a picked value lands in
     * startTime or endTime.
     */
    CustomDatePicker customDatePicker;
    /**
     * Holds "hour", "day" or "month". It is sent to the server as dateType, and it also selects
     * the label format for the chart axis, the table rows and the time labels.
     */
    String dateType = "hour";
    /**
     * Both are kept cut to minute precision, because picker results are trimmed to 16 characters;
     * getdata appends ":00" for the seconds when sending.
     */
    String startTime, endTime;
    TextView tv_search;
    /**
     * City groups for the popup's left list. getCityList inserts the favourites group at index 0,
     * and the server's groups follow in their original order.
     */
    List<ZDYCityListBean.DataBeanX> allcitys = new ArrayList<>();
    /**
     * The pool that search() scans by name. getCityList fills it once, from the group at index 2
     * of allcitys.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> citys168 = new ArrayList<>();
    private PopupWindow type2Window;
    CitysCSAdapter dropDownAdapter;
    /**
     * Index into allcitys of the group shown in the popup. czindex keeps the group that was in
     * effect at the last confirm, so reset and outside taps can return to it.
     */
    int selectindex = 0;
    TextView tv_areatype, tv_submit;
    EditText et_search;
    GridView gv_allshow;
    CitysCSGridAdapter stationsCSGridAdapter;
    LinearLayout ll_select;
    /**
     * Rebuilt from scratch on every search. While issearch is true, grid positions index this list
     * rather than allstations.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> searchstations = new ArrayList<>();//搜索结果
    boolean issearch = false;
    ObservableScrollView hs1, hs2;
    MyListView recyclerView1, recyclerView;
    StationsCSBean stationsCSBean;
    CitysCSBean citysCSBean;
    /**
     * Response entries whose lines are currently drawn, in draw order. The marker receives this
     * list, so its tooltips match only the visible lines.
     */
    List<CitysCSBean.DataBeanX> select = new ArrayList<>();
    /**
     * Raw value strings, one inner list per response city in response order; this is what the
     * value table displays.
     */
    List<ArrayList<String>> stationsdata = new ArrayList<>();
    boolean isfirst;
    /**
     * Response indices, stored as strings, of cities hidden by tapping their legend item. It is
     * cleared whenever the selection, the parameter or the date type changes.
     */
    List<String> clicklist = new ArrayList<>();
    /**
     * Row labels for the table. initblchart rebuilds this list inside its per-city loop, so
     * afterwards it holds the labels of the last city in the response.
     */
    List<String> times = new ArrayList<>();
    /**
     * Raw time strings taken from the first city's first data block. The x-axis formatter reads
     * them back by entry index.
     */
    List<String> xvalues = new ArrayList<>();
    /**
     * Cities of the group tab currently shown in the grid; the list is replaced whenever a
     * different group is chosen.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> allstations = new ArrayList<>();
    /**
     * The committed selection that getdata sends. Only startup and the popup's confirm button
     * write to it.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> addstations = new ArrayList<>();//以选中的站点
    /**
     * The pending selection edited in the popup, capped at five entries by the grid handler. It is
     * copied back from addstations on dismiss and on reset.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> showstations = new ArrayList<>();//未选中前的站点
    /**
     * A copy of addstations taken each time the legend row is rebuilt.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> horshowstations = new ArrayList<>();
    List<ArrayList<String>> horstationsdata = new ArrayList<>();
    List<String> hortimes = new ArrayList<>();
    /**
     * The parameter key compared against each data block's key. Upper-cased, it also becomes the
     * chart title.
     */
    String cstype = "aqi";
    /**
     * Favourite cities, persisted as JSON under "citysc". The grid's star callback toggles entries
     * in this list.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> zdysccitys;
    /**
     * The selection persisted as JSON under "selectcityscs", so that it is restored on the next
     * launch.
     */
    List<ZDYCityListBean.DataBeanX.DataBean> selectcityscs;
    int czindex;
    LinearLayout ll_types, lv_cityname;
    LineChart lc_gdy;
    /**
     * True while the start time is being picked. The two time labels set it just before the picker
     * opens.
     */
    boolean isstart = true;
    TextView tv_tname, tv_tname2, tv_tname3, rbtn_tab_1, rbtn_tab_2, rbtn_tab_3, rbtn_tab_4, rbtn_tab_5, rbtn_tab_6, rbtn_tab_7, tv_time_start, tv_time_end;
    MyCombinedChart combinedChart;
    RadioButton tv_detail_hour, tv_detail_day, tv_detail_month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stationcs);
        getTitleBar().showTitle("多城市单参对比");
        // initView has to run first, because initTime writes into tv_time_start and tv_time_end.
        initView();
        initTime();
        // No chart request is made here. The selection is restored inside the city-list callback,
        // which then calls getdata.
        getCityList();

        titleBar.setRightTextViewText("筛选");
        // The title bar's right action opens the city popup anchored under the title bar.
        titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showtype2pop(titleBar);
            }
        });
    }

    /**
     * Loads the favourites from preferences. A missing or empty entry yields a fresh empty list,
     * so later add and remove calls never meet null. Otherwise Gson rebuilds the typed list
     * through the TypeToken.
     */
    private void initscshare() {
        String zdsc = (String) userpreferences.getString("citysc", "");
        if (TextUtils.isEmpty(zdsc)) {
            zdysccitys = new ArrayList<>();
        } else {
            Type userType = new TypeToken<List<ZDYCityListBean.DataBeanX.DataBean>>() {
            }.getType();
            zdysccitys = new Gson().fromJson(zdsc, userType);
        }
    }

    /**
     * Same pattern as initscshare, but for the saved selection. An empty entry yields an empty
     * list, which initnull then fills with defaults.
     */
    private void initselectcitys() {
        String zdsc = (String) userpreferences.getString("selectcityscs", "");
        if (TextUtils.isEmpty(zdsc)) {
            selectcityscs = new ArrayList<>();
        } else {
            Type userType = new TypeToken<List<ZDYCityListBean.DataBeanX.DataBean>>() {
            }.getType();
            selectcityscs = new Gson().fromJson(zdsc, userType);
        }
    }

    /**
     * Supplies a default five-city selection only when nothing was restored, so the first request
     * always has city codes to send.
     */
    private void initnull() {
        if (addstations.size() == 0) {
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("石家庄市", "13010000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("唐山市", "13020000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("邯郸市", "13040000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("保定市", "13060000", true));
            addstations.add(new ZDYCityListBean.DataBeanX.DataBean("邢台市", "13050000", true));
        }
    }

    /**
     * Requests the city groups with an empty parameter map.
     */
    private void getCityList() {
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getcitys(map), new ApiCallback<ZDYCityListBean>() {
            @Override
            public void onSuccess(ZDYCityListBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // Favourites and the saved selection must be read before the group list is
                    // built, because the favourites list becomes group 0.
                    initscshare();
                    initselectcitys();
                    // With the favourites group prepended, the server's groups start at index 1 of
                    // allcitys.
                    allcitys.add(0, new ZDYCityListBean.DataBeanX("收藏", "收藏", zdysccitys));
                    allcitys.addAll(model.getData());
                    // The search pool is the entry at index 2 of the combined list, which is the
                    // second group returned by the server.
                    citys168.addAll(allcitys.get(2).getData());

                    // The saved selection is restored first, and initnull falls back to the
                    // defaults only if it is still empty.
                    addstations.addAll(selectcityscs);
                    initnull();
                    // The grid starts on group 0, matching selectindex's initial value, so its
                    // first contents are the favourites.
                    allstations.addAll(zdysccitys);
                    getdata();


                } else {
                    // A non-success code hands the server's code and message to jumptologin.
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
     * Builds the popup on the first call and keeps it in type2Window. Every later call only shows
     * it again under the given view, so the listeners wired here persist for the life of the
     * activity.
     */
    private void showtype2pop(View view) {
        if (type2Window == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vPopupWindow = inflater.inflate(R.layout.pop_stationselect, null);
            TextView tv_popcancle = (TextView) vPopupWindow.findViewById(R.id.tv_popcancle);
            ImageView iv_clean = (ImageView) vPopupWindow.findViewById(R.id.iv_clean);
            // Clears the search text only. The grid keeps its current results until search() or a
            // group change refreshes it.
            iv_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_search.setText("");
                }
            });
            // Hides the station-type row of the shared popup layout.
            vPopupWindow.findViewById(R.id.ll_station_type).setVisibility(View.GONE);
            tv_popcancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type2Window.dismiss();
                }
            });

            TextView tv_popsure = (TextView) vPopupWindow.findViewById(R.id.tv_popsure);
            tv_popsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm refuses an empty pending selection and leaves the popup open.
                    if (showstations.size() == 0) {
                        toastShow("至少选择一个");
                        return;
                    }
                    // Records the group tab shown at confirm time, so that reset and outside taps
                    // return to it.
                    czindex = selectindex;
                    addstations.clear();
                    addstations.addAll(showstations);

                    // selectcityscs is updated in place and then persisted, so the next launch
                    // restores exactly this selection.
                    selectcityscs.clear();
                    selectcityscs.addAll(showstations);
                    SharePUtil.setObjectToShare(userpreferences, selectcityscs, "selectcityscs");

                    // The hidden-line indices belonged to the old selection, so they are dropped
                    // before the legend is rebuilt and the new data is fetched.
                    clicklist.clear();
                    initLh();
                    getdata();
                    type2Window.dismiss();
                }
            });

            View v_nothing = (View) vPopupWindow.findViewById(R.id.v_nothing);
            TextView tv_reset = (TextView) vPopupWindow.findViewById(R.id.tv_reset);
            tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset discards pending edits. It clears the search, copies the pending
                    // selection back from addstations and the group tab from czindex, then redraws
                    // the chips, the list highlight and the grid.
                    et_search.setText("");
                    issearch = false;
                    showstations.clear();
                    selectindex = czindex;
                    try {
                        showstations.addAll(addstations);
                    } catch (Exception e) {
                    }
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    initHlist();
                    dropDownAdapter.setIndex(selectindex);
                    stationsCSGridAdapter.setlist(allstations, showstations);
                }
            });

            tv_areatype = (TextView) vPopupWindow.findViewById(R.id.tv_areatype);
            ListView lv_citynames = (ListView) vPopupWindow.findViewById(R.id.lv_citynames);
            // The group list starts highlighted at selectindex. Row positions map one-to-one onto
            // allcitys indices.
            dropDownAdapter = new CitysCSAdapter(this, allcitys, selectindex);
            lv_citynames.setAdapter(dropDownAdapter);
            lv_citynames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Choosing a group leaves search mode and shows that group's cities. The
                    // pending selection is left untouched, so chips from other groups stay.
                    issearch = false;
                    selectindex = position;
                    dropDownAdapter.setIndex(position);
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    stationsCSGridAdapter.setListItems(allstations);

                }
            });

            // A tap on the empty area reverts the group tab and dismisses the popup; the dismiss
            // listener then resets the pending selection.
            v_nothing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectindex = czindex;
                    allstations.clear();
                    allstations.addAll(allcitys.get(selectindex).getData());
                    type2Window.dismiss();
                }
            });


            et_search = (EditText) vPopupWindow.findViewById(R.id.et_search);
            tv_submit = (TextView) vPopupWindow.findViewById(R.id.tv_submit);
            tv_submit.setOnClickListener(this);

            ll_select = (LinearLayout) vPopupWindow.findViewById(R.id.ll_select);

            gv_allshow = (GridView) vPopupWindow.findViewById(R.id.gv_allshow);
            // The pending selection starts as a copy of the committed one, and the chip row is
            // built before the grid adapter exists.
            showstations.clear();
            showstations.addAll(addstations);
            initHlist();
            stationsCSGridAdapter = new CitysCSGridAdapter(this, allstations, showstations, new CitysCSGridAdapter.SCItemClickListener() {
                @Override
                public void scclick(ZDYCityListBean.DataBeanX.DataBean bean, int position) {
                    boolean flag = false;
                    int index = -1;
                    // A linear scan by code. If the list holds duplicates, the last match is the
                    // one removed.
                    for (int i = 0; i < zdysccitys.size(); i++) {
                        if (zdysccitys.get(i).getCITYCODE().equals(bean.getCITYCODE())) {
                            flag = true;
                            index = i;
                        }
                    }
                    if (flag) {
                        zdysccitys.remove(index);
                    } else {
                        zdysccitys.add(bean);
                    }
                    SharePUtil.setObjectToShare(userpreferences, zdysccitys, "citysc");

                    // In search mode the results are rebuilt so the stars refresh. On the
                    // favourites tab (selectindex 0), the tile at the tapped position is removed
                    // at once, so the grid follows the edited favourites.
                    if (issearch) {
                        search();
                    } else {
                        if (selectindex == 0) {
                            allstations.remove(position);
                        }
                        stationsCSGridAdapter.setlist(allstations, showstations);
                    }
                }
            });
            gv_allshow.setAdapter(stationsCSGridAdapter);
            gv_allshow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // In search mode the position indexes searchstations. The flag is cleared
                    // here, but search() runs again with the same text, which sets it back and
                    // redraws the results with the new highlights.
                    if (issearch) {
                        issearch = false;

                        boolean isadd = false;
                        int addpo = 0;
                        for (int i = 0; i < showstations.size(); i++) {
                            if (showstations.get(i).getCITYCODE().equals(searchstations.get(position).getCITYCODE())) {
                                isadd = true;
                                addpo = i;
                            }
                        }

                        // Toggle by city code: a pending city is removed, and an unselected one is
                        // added only while fewer than five are pending. For example, with five
                        // chips a sixth tap shows a toast and changes nothing.
                        if (isadd) {
                            showstations.remove(addpo);
                        } else {
                            if (showstations.size() >= 5) {
                                toastShow("最多选择5个城市");
                                issearch = true;
                                return;
                            }
                            showstations.add(searchstations.get(position));
                        }
                        initHlist();

                        search();
                    } else {
                        // Outside search mode the position indexes allstations, and the grid is
                        // refreshed with the updated highlights.
                        boolean isadd = false;
                        int addpo = 0;
                        for (int i = 0; i < showstations.size(); i++) {
                            if (showstations.get(i).getCITYCODE().equals(allstations.get(position).getCITYCODE())) {
                                isadd = true;
                                addpo = i;
                            }
                        }
                        if (isadd) {
                            showstations.remove(addpo);
                        } else {
                            if (showstations.size() >= 5) {
                                toastShow("最多选择5个城市");
                                return;
                            }
                            showstations.add(allstations.get(position));
                        }
                        initHlist();
                        stationsCSGridAdapter.setlist(allstations, showstations);
                    }
                }
            });


            // Passing -1 for both sizes means MATCH_PARENT, so the popup spans the full width and
            // height below its anchor.
            type2Window = new PopupWindow(vPopupWindow, -1, -1);
            type2Window.setBackgroundDrawable(new BitmapDrawable());
            // Focusable and outside-touchable let a tap outside or the back key dismiss the popup,
            // and that dismissal also runs the listener below.
            type2Window.setFocusable(true);
            type2Window.setTouchable(true);
            type2Window.setOutsideTouchable(true);
            // Every dismissal, whether from cancel, confirm, the empty area, an outside tap or
            // back, passes through initpopshow.
            type2Window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    initpopshow();

                }
            });
        }
        //这里设置显示PopupWindow的View
        type2Window.showAsDropDown(view);

    }

    /**
     * Brings the popup back to the committed state: the search text is cleared, the list highlight
     * is set to selectindex, the pending selection is copied from addstations, and the chips are
     * redrawn. It touches popup views, so it can run only after showtype2pop has built them.
     */
    private void initpopshow() {
        issearch = false;
        et_search.setText("");
        dropDownAdapter.setIndex(selectindex);
        showstations.clear();
        showstations.addAll(addstations);
        initHlist();
        stationsCSGridAdapter.setlist(allstations, showstations);


    }

    /**
     * Rebuilds the chip row for the pending selection from scratch. Each chip captures its own
     * index, and a tap removes that entry and rebuilds the row, so the remaining chips are
     * renumbered and their indices stay valid.
     */
    private void initHlist() {
        ll_select.removeAllViews();
        for (int i = 0; i < showstations.size(); i++) {
            View vv = LayoutInflater.from(this).inflate(R.layout.item_addstationscsgrid, null);
            TextView tv_name = (TextView) vv.findViewById(R.id.tv_name);
            tv_name.setText(showstations.get(i).getCITYNAME());
            int finalI = i;
            vv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showstations.remove(finalI);
                    initHlist();
                    if (issearch) {
                        search();
                    } else {
                        stationsCSGridAdapter.setlist(allstations, showstations);
                    }
                }
            });
            ll_select.addView(vv);
        }
    }


    /**
     * 初始化时间
     */
    private void initTime() {
        // The default hourly range runs from DateTool.getBeforDay(1) to DateTool.getBeforHour(1),
        // matching the "hour" value that dateType starts with.
        startTime = DateTool.getBeforDay(1);
        endTime = DateTool.getBeforHour(1);

        // The labels show characters 5 to 12 plus ":00"; for a "yyyy-MM-dd HH:mm" string that
        // gives "MM-dd HH:00".
        tv_time_start.setText(startTime.substring(5, 13) + ":00");
        tv_time_end.setText(endTime.substring(5, 13) + ":00");


        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picked string is cut to 16 characters ("yyyy-MM-dd HH:mm") in every mode.
                // Only the label format changes: "MM-dd HH:00" for hour, "MM-dd" for day and
                // "yyyy-MM" for month. No request is made until the query button is pressed.
                switch (dateType) {
                    case "hour":
                        if (isstart) {
                            startTime = time.substring(0, 16);
                            tv_time_start.setText(startTime.substring(5, 13) + ":00");

                        } else {
                            endTime = time.substring(0, 16);
                            tv_time_end.setText(endTime.substring(5, 13) + ":00");
                        }
                        break;
                    case "day":
                        if (isstart) {
                            startTime = time.substring(0, 16);
                            tv_time_start.setText(startTime.substring(5, 10));

                        } else {
                            endTime = time.substring(0, 16);
                            tv_time_end.setText(endTime.substring(5, 10));
                        }
                        break;
                    case "month":
                        if (isstart) {
                            startTime = time.substring(0, 16);
                            tv_time_start.setText(startTime.substring(0, 7));

                        } else {
                            endTime = time.substring(0, 16);
                            tv_time_end.setText(endTime.substring(0, 7));
                        }
                        break;
                }

            }
        }, "2000-01-01 01:01", DateTool.getallTime());
        customDatePicker.setIsLoop(true);

        customDatePicker.showSpecificTime(4);
    }


    private void initView() {
        tv_search = findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        lv_cityname = findViewById(R.id.lv_cityname);
        // Stores lv_cityname's measured size in Config after each layout pass. initcitylist later
        // divides Config.width by five to size each city column, so it needs a completed layout
        // first.
        lv_cityname.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                LogUtils.log(Config.height + "======" + Config.width);
                Config.height = lv_cityname.getMeasuredHeight();
                Config.width = lv_cityname.getMeasuredWidth();
                if (isfirst) {
                    isfirst = false;
                }

            }
        });
        hs1 = (ObservableScrollView) findViewById(R.id.hs1);
        hs2 = (ObservableScrollView) findViewById(R.id.hs2);
        recyclerView1 = (MyListView) findViewById(R.id.recyclerView1);
        recyclerView = (MyListView) findViewById(R.id.recyclerView);
        // Both scroll views report to onScrollChanged, which mirrors each one onto the other.
        hs1.setOnScrollViewListener(this);
        hs2.setOnScrollViewListener(this);
        combinedChart = (MyCombinedChart) findViewById(R.id.comlinechart);
        combinedChart.setNoDataText("暂无数据");
        ll_types = (LinearLayout) findViewById(R.id.ll_types);
        lc_gdy = (LineChart) findViewById(R.id.lc_lines);
        tv_tname = (TextView) findViewById(R.id.tv_tname);
        tv_tname2 = (TextView) findViewById(R.id.tv_tname2);
        tv_tname3 = (TextView) findViewById(R.id.tv_tname3);
        // The title parts start with the AQI wording, matching cstype's initial "aqi".
        tv_tname.setText("多市");
        tv_tname2.setText("AQI");
        tv_tname3.setText("变化趋势");

        tv_time_start = (TextView) findViewById(R.id.tv_time_start);
        tv_time_end = (TextView) findViewById(R.id.tv_time_end);
        tv_time_start.setOnClickListener(this);
        tv_time_end.setOnClickListener(this);

        tv_detail_hour = (RadioButton) findViewById(R.id.tv_detail_hour);
        tv_detail_day = (RadioButton) findViewById(R.id.tv_detail_day);
        tv_detail_month = (RadioButton) findViewById(R.id.tv_detail_month);
        tv_detail_hour.setOnClickListener(this);
        tv_detail_day.setOnClickListener(this);
        tv_detail_month.setOnClickListener(this);

        // Seven parameter tabs, which onClick maps to aqi, pm25, pm10, so2, no2, co and o3 in that
        // order.
        rbtn_tab_1 = (TextView) findViewById(R.id.rbtn_tab_1);
        rbtn_tab_2 = (TextView) findViewById(R.id.rbtn_tab_2);
        rbtn_tab_3 = (TextView) findViewById(R.id.rbtn_tab_3);
        rbtn_tab_4 = (TextView) findViewById(R.id.rbtn_tab_4);
        rbtn_tab_5 = (TextView) findViewById(R.id.rbtn_tab_5);
        rbtn_tab_6 = (TextView) findViewById(R.id.rbtn_tab_6);
        rbtn_tab_7 = (TextView) findViewById(R.id.rbtn_tab_7);
        rbtn_tab_1.setOnClickListener(this);
        rbtn_tab_2.setOnClickListener(this);
        rbtn_tab_3.setOnClickListener(this);
        rbtn_tab_4.setOnClickListener(this);
        rbtn_tab_5.setOnClickListener(this);
        rbtn_tab_6.setOnClickListener(this);
        rbtn_tab_7.setOnClickListener(this);
    }

    private void initS() {
        ll_select.removeAllViews();
        for (int i = 0; i < addstations.size(); i++) {
            View vv = LayoutInflater.from(this).inflate(R.layout.item_addstationscsgrid, null);
            TextView tv_name = (TextView) vv.findViewById(R.id.tv_name);
            tv_name.setText(addstations.get(i).getCITYNAME());
            vv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ll_select.addView(vv);
        }
    }

    private void addview(ZDYCityListBean.DataBeanX.DataBean bean) {
        boolean isr = false;
        if (addstations.contains(bean)) {
            isr = true;
            if (addstations.size() == 1) {
                toastShow("至少选择一个站点");
                return;
            }
            addstations.remove(bean);
            for (int i = 0; i < allstations.size(); i++) {
                if (bean.getCITYCODE().equals(allstations.get(i).getCITYCODE())) {
                    allstations.get(i).setIsselect(false);
                    if (!issearch) {
                        stationsCSGridAdapter.setListItems(allstations);
                    }
                }
            }
            for (int i = 0; i < searchstations.size(); i++) {
                if (bean.getCITYCODE().equals(searchstations.get(i).getCITYCODE())) {
                    searchstations.get(i).setIsselect(false);
                    if (issearch) {
                        stationsCSGridAdapter.setListItems(searchstations);
                    }
                }
            }
        } else {
            for (int i = 0; i < allstations.size(); i++) {
                if (bean.getCITYCODE().equals(allstations.get(i).getCITYCODE())) {
                    allstations.get(i).setIsselect(true);
                    if (!issearch) {
                        stationsCSGridAdapter.setListItems(allstations);
                    }
                }
            }
            for (int i = 0; i < searchstations.size(); i++) {
                if (bean.getCITYCODE().equals(searchstations.get(i).getCITYCODE())) {
                    searchstations.get(i).setIsselect(true);
                    if (issearch) {
                        stationsCSGridAdapter.setListItems(searchstations);
                    }
                }
            }
            addstations.add(bean);
        }

        for (int i = 0; i < stationsCSBean.getData().getGK().size(); i++) {
            if (stationsCSBean.getData().getGK().get(i).getSTATIONID().equals(bean.getCITYCODE())) {
                stationsCSBean.getData().getGK().get(i).setIsselect(!isr);
            }
        }
        for (int i = 0; i < stationsCSBean.getData().getSK().size(); i++) {
            if (stationsCSBean.getData().getSK().get(i).getSTATIONID().equals(bean.getCITYCODE())) {
                stationsCSBean.getData().getSK().get(i).setIsselect(!isr);
            }
        }
        for (int i = 0; i < stationsCSBean.getData().getXZ().size(); i++) {
            if (stationsCSBean.getData().getXZ().get(i).getSTATIONID().equals(bean.getCITYCODE())) {
                stationsCSBean.getData().getXZ().get(i).setIsselect(!isr);
            }
        }
        for (int i = 0; i < stationsCSBean.getData().getYQ().size(); i++) {
            if (stationsCSBean.getData().getYQ().get(i).getSTATIONID().equals(bean.getCITYCODE())) {
                stationsCSBean.getData().getYQ().get(i).setIsselect(!isr);
            }
        }

        ll_select.removeAllViews();
        for (int i = 0; i < addstations.size(); i++) {
            View vv = LayoutInflater.from(this).inflate(R.layout.item_addstationscsgrid, null);
            TextView tv_name = (TextView) vv.findViewById(R.id.tv_name);
            tv_name.setText(addstations.get(i).getCITYNAME());
            int finalI = i;
            vv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addview(addstations.get(finalI));
                }
            });
            ll_select.addView(vv);
        }

        getdata();
    }

    private void search() {
        searchstations.clear();
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            issearch = false;
            stationsCSGridAdapter.setListItems(allstations);
        } else {
            issearch = true;
            for (int i = 0; i < citys168.size(); i++) {
                if (citys168.get(i).getCITYNAME().contains(et_search.getText().toString())) {
                    searchstations.add(citys168.get(i));
                }
            }
            stationsCSGridAdapter.setListItems(searchstations);
        }
    }

    private void getdata() {
        // Joins at most the first five city codes with commas; for example, codes A, B and C give
        // "A,B,C". An empty selection returns before any progress dialog or request.
        String wzstr = "";
        for (int i = 0; i < addstations.size(); i++) {
            if (i <= 4) {
                if (i == 0) {
                    wzstr = addstations.get(i).getCITYCODE();
                } else {
                    wzstr = wzstr + "," + addstations.get(i).getCITYCODE();
                }
            }
        }
        if (TextUtils.isEmpty(wzstr)) {
            return;
        }
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        // Both times are stored to the minute, so ":00" supplies the seconds.
        map.put("starttime", startTime + ":00");
        map.put("endtime", endTime + ":00");
        map.put("dateType", dateType);
        map.put("citycode", wzstr);
        addSubscription(apiStores.getMultipleCityAnalysis(map), new ApiCallback<CitysCSBean>() {
            @Override
            public void onSuccess(CitysCSBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // The response is cached so that the parameter tabs and legend taps can redraw
                    // without fetching again.
                    citysCSBean = model;
                    clicklist.clear();
                    initblchart();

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
                // The progress dialog closes on both success and failure.
                dismissProgressDialog();

            }
        });
    }

    /**
     * Builds the legend row from addstations. Item i gets the same color as series i, or grey when
     * i is in clicklist, and its tag holds i as a string.
     */
    private void initLh() {
        horshowstations.clear();
        horshowstations.addAll(addstations);
        ll_types.removeAllViews();
        ll_types.setGravity(Gravity.CENTER);
        for (int i = 0; i < horshowstations.size(); i++) {
            View vv = LayoutInflater.from(this).inflate(R.layout.item_stationscsshow, null);
            TextView tv_show = (TextView) vv.findViewById(R.id.tv_show);
            tv_show.setText(horshowstations.get(i).getCITYNAME());
            View v_1 = vv.findViewById(R.id.v_1);
            View v_2 = vv.findViewById(R.id.v_2);
            int color = getcolors(i);
            if (clicklist.contains(i + "")) {
                color = getResources().getColor(R.color.color_929292);
            }
            v_1.setBackgroundColor(color);
            ColorUtils.setyjbg(v_2, 20, color);
            vv.setTag(i + "");
            // A tap toggles the item's index in clicklist and redraws through initclickchart.
            // Hiding is refused when it would leave no city visible; with three cities, for
            // example, a third hide is rejected once two are already hidden.
            vv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clicklist.contains((String) v.getTag())) {
                        clicklist.remove((String) v.getTag());
                    } else {
                        if (clicklist.size() == addstations.size() - 1) {
                            toastShow("至少保留一个站点");
                            return;
                        }
                        clicklist.add((String) v.getTag());
                    }
                    initclickchart();
                }
            });
            ll_types.addView(vv);
        }
    }

    /**
     * Redraws only the chart from the cached response, skipping cities whose index is in
     * clicklist. The table and stationsdata are left alone, so hiding a line affects the chart but
     * not the table.
     */
    private void initclickchart() {
        // The legend is rebuilt first so that the greyed items match the lines about to be drawn.
        initLh();
        if (citysCSBean == null) {
            return;
        }
        select.clear();
        combinedChart.setDrawBorders(false);
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setPinchZoom(false);
        combinedChart.getLegend().setEnabled(false);
        combinedChart.setDoubleTapToZoomEnabled(false);//双击缩放
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        combinedChart.setNoDataText("暂无数据");
        combinedChart.getAxisRight().setEnabled(false);
        combinedChart.getAxisLeft().setAxisMinimum(0f);


        horstationsdata.clear();
        List<ILineDataSet> list1 = new ArrayList<>();
        for (int i = 0; i < citysCSBean.getData().size(); i++) {
            // The color comes from the response index i and not from the visible position, so a
            // line keeps its color while others are hidden.
            if (!clicklist.contains(i + "")) {
                select.add(citysCSBean.getData().get(i));
                hortimes.clear();
                ArrayList<String> valuess = new ArrayList<>();
                List<Entry> values = new ArrayList<>();
                // Block choice: start from block 1, then take the last block whose key equals
                // cstype. If no key matches, block 1 remains, so each city needs at least two
                // blocks.
                CitysCSBean.DataBeanX.DataBean b = citysCSBean.getData().get(i).getData().get(1);
                for (int j = 0; j < citysCSBean.getData().get(i).getData().size(); j++) {
                    if (citysCSBean.getData().get(i).getData().get(j).getKey().equals(cstype)) {
                        b = citysCSBean.getData().get(i).getData().get(j);
                    }
                }
                for (int j = 0; j < b.getValues().size(); j++) {
                    try {
                        // A value that does not parse becomes a NaN entry rather than being
                        // dropped, which keeps each entry's x equal to its time index.
                        values.add(new Entry(j, Float.parseFloat(b.getValues().get(j).getValue())));
                    } catch (Exception e) {
                        values.add(new Entry(j, Float.NaN));
                    }
                    if (dateType.equals("hour")) {
                        hortimes.add(b.getValues().get(j).getTime().substring(8, 13).replace(" ", "日") + "时");
                    } else if (dateType.equals("day")) {
                        hortimes.add(b.getValues().get(j).getTime().substring(5, 10));
                    } else {
                        hortimes.add(b.getValues().get(j).getTime().substring(0, 7));
                    }
                    valuess.add(b.getValues().get(j).getValue());
                }
                LineDataSet d = new LineDataSet(values, "");
                int colot = getcolors(i);
                d.setColor(colot);
                d.setCircleColor(colot);
                d.setLineWidth(2f);
                d.setCircleRadius(2.2f);
                d.setDrawValues(false);

                list1.add(d);
            }
        }

        // A flat zero series, with as many points as the first city's block 1, keeps the x range
        // covering every time point even when that city's own line is hidden. It is drawn thin and
        // without circles.
        List<Entry> values = new ArrayList<>();
        CitysCSBean.DataBeanX.DataBean b = citysCSBean.getData().get(0).getData().get(1);

        for (int i = 0; i < b.getValues().size(); i++) {
            values.add(new Entry(i, 0));
        }
        LineDataSet d = new LineDataSet(values, "");
        int colot = getcolors(0);
        d.setColor(colot);
        d.setLineWidth(0.1f);
        d.setDrawCircles(false);
        d.setDrawValues(false);
        list1.add(d);
        xvalues.clear();
        // Axis times come from the first city's first block; month mode keeps only "yyyy-MM".
        for (int i = 0; i < citysCSBean.getData().get(0).getData().get(0).getValues().size(); i++) {
            if (dateType.equals("month")) {
                xvalues.add(citysCSBean.getData().get(0).getData().get(0).getValues().get(i).getTime().substring(0, 7));
            } else {
                xvalues.add(citysCSBean.getData().get(0).getData().get(0).getValues().get(i).getTime());
            }
        }

        LineData lineData1 = new LineData(list1);

        // The marker receives only the visible entries in select, together with the current
        // parameter key.
        CustomCitysMarkerView homeMarker = new CustomCitysMarkerView(this, xvalues, select, cstype);
        combinedChart.setMarker(homeMarker);
        CombinedData data = new CombinedData();
        data.setData(lineData1);
        // Values are turned into strings and passed through NumberUtil.subZeroAndDot before
        // display.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String s = "" + value;
                return NumberUtil.subZeroAndDot(s);
            }
        });
        // Labels index xvalues by the integer part of the axis value. Hour mode turns characters 8
        // to 12 of "yyyy-MM-dd HH..." ("dd HH") into "dd日HH时", day mode gives "MM-dd" and month
        // mode gives "yyyy-MM". An index outside xvalues or a string that is too short yields an
        // empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    if (dateType.equals("hour")) {
                        return xvalues.get((int) value).substring(8, 13).replace(" ", "日") + "时";
                    } else if (dateType.equals("day")) {
                        return xvalues.get((int) value).substring(5, 10);
                    } else {
                        return xvalues.get((int) value).substring(0, 7);
                    }
                } catch (Exception e) {
                    return "";
                }
            }
        });

        combinedChart.setData(data);
        combinedChart.invalidate();

    }

    /**
     * A full redraw with every city visible: it rebuilds the legend, the chart and the table data,
     * then the table itself through initcitylist. It returns early when no city is selected.
     * Callers clear clicklist beforehand, so the legend matches the all-visible chart.
     */
    private void initblchart() {
        if (addstations.size() == 0 || citysCSBean == null) {
            return;
        }
        times.clear();
        initLh();
        select.clear();
        combinedChart.setDrawBorders(false);
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setPinchZoom(false);
        combinedChart.getLegend().setEnabled(false);
        combinedChart.setDoubleTapToZoomEnabled(false);//双击缩放
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        combinedChart.setNoDataText("暂无数据");
        combinedChart.getAxisRight().setEnabled(false);
        combinedChart.getAxisLeft().setAxisMinimum(0f);


        stationsdata.clear();
        List<ILineDataSet> list1 = new ArrayList<>();
        for (int i = 0; i < citysCSBean.getData().size(); i++) {
            select.add(citysCSBean.getData().get(i));
            // Cleared for every city, so after the loop times holds the last city's labels, which
            // become the table's row labels.
            times.clear();
            ArrayList<String> valuess = new ArrayList<>();
            List<Entry> values = new ArrayList<>();
            // Uses the same block rule as initclickchart: the last block keyed cstype, falling
            // back to block 1.
            CitysCSBean.DataBeanX.DataBean b = citysCSBean.getData().get(i).getData().get(1);
            for (int j = 0; j < citysCSBean.getData().get(i).getData().size(); j++) {
                if (citysCSBean.getData().get(i).getData().get(j).getKey().equals(cstype)) {
                    b = citysCSBean.getData().get(i).getData().get(j);
                }
            }
            for (int j = 0; j < b.getValues().size(); j++) {
                try {
                    values.add(new Entry(j, Float.parseFloat(b.getValues().get(j).getValue())));
                } catch (Exception e) {
                    values.add(new Entry(j, Float.NaN));
                }
                if (dateType.equals("hour")) {
                    times.add(b.getValues().get(j).getTime().substring(8, 13).replace(" ", "日") + "时");
                } else if (dateType.equals("day")) {
                    times.add(b.getValues().get(j).getTime().substring(5, 10));
                } else {
                    times.add(b.getValues().get(j).getTime().substring(0, 7));
                }
                valuess.add(b.getValues().get(j).getValue());
            }
            LineDataSet d = new LineDataSet(values, "");
            int colot = getcolors(i);
            d.setColor(colot);
            d.setCircleColor(colot);
            d.setLineWidth(2f);
            d.setCircleRadius(2.2f);
            d.setDrawValues(false);

            list1.add(d);
            // The value strings are kept raw, unparsed text included, so the table shows exactly
            // what the server sent.
            stationsdata.add(valuess);
        }

        List<Entry> values = new ArrayList<>();
        CitysCSBean.DataBeanX.DataBean b = citysCSBean.getData().get(0).getData().get(1);

        for (int i = 0; i < b.getValues().size(); i++) {
            values.add(new Entry(i, 0));
        }
        LineDataSet d = new LineDataSet(values, "");
        int colot = getcolors(0);
        d.setColor(colot);
        d.setLineWidth(0.1f);
        d.setDrawCircles(false);
        d.setDrawValues(false);
        list1.add(d);
        xvalues.clear();
        // Axis times come from the first city's first block, so every city's points are labelled
        // with the first city's times.
        for (int i = 0; i < citysCSBean.getData().get(0).getData().get(0).getValues().size(); i++) {
            if (dateType.equals("month")) {
                xvalues.add(citysCSBean.getData().get(0).getData().get(0).getValues().get(i).getTime().substring(0, 7));
            } else {
                xvalues.add(citysCSBean.getData().get(0).getData().get(0).getValues().get(i).getTime());
            }
        }

        LineData lineData1 = new LineData(list1);

        CustomCitysMarkerView homeMarker = new CustomCitysMarkerView(this, xvalues, select, cstype);
        combinedChart.setMarker(homeMarker);
        CombinedData data = new CombinedData();
        data.setData(lineData1);

        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String s = "" + value;
                return NumberUtil.subZeroAndDot(s);
            }
        });

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    if (dateType.equals("hour")) {
                        return xvalues.get((int) value).substring(8, 13).replace(" ", "日") + "时";
                    } else if (dateType.equals("day")) {
                        return xvalues.get((int) value).substring(5, 10);
                    } else {
                        return xvalues.get((int) value).substring(0, 7);
                    }
                } catch (Exception e) {
                    return "";
                }
            }
        });

        combinedChart.setData(data);
        combinedChart.invalidate();

        // The table is rebuilt only on a full redraw and not on legend taps.
        initcitylist();
    }

    /**
     * A fixed palette for indices 0 to 12, with a random opaque color beyond that. The legend and
     * the series both call this, so index i looks the same in both.
     */
    private int getcolors(int i) {
        switch (i) {
            case 0:
                return getResources().getColor(R.color.air_level1);
            case 1:
                return getResources().getColor(R.color.air_level2);
            case 2:
                return getResources().getColor(R.color.air_level3);
            case 3:
                return getResources().getColor(R.color.air_level4);
            case 4:
                return getResources().getColor(R.color.wlever_11);
            case 5:
                return getResources().getColor(R.color.air_level6);
            case 6:
                return getResources().getColor(R.color.test);
            case 7:
                return getResources().getColor(R.color.wlever_7);
            case 8:
                return getResources().getColor(R.color.wlever_8);
            case 9:
                return getResources().getColor(R.color.wlever_9);
            case 10:
                return getResources().getColor(R.color.wlever_10);
            case 11:
                return getResources().getColor(R.color.actionsheet_blue);
            case 12:
                return getResources().getColor(R.color.wlever_12);
            default:
                return getrdcolor();
        }
    }

    private int getrdcolor() {
        // nextInt(16777215) yields 0 to 0xFFFFFE for the RGB bits, and the OR sets alpha to 0xFF;
        // 0x123456, for example, becomes 0xFF123456. Each call gives a new value, so such a color
        // changes between redraws.
        Random random = new Random();
        int color = random.nextInt(16777215) | (0xFF << 24);
        return color;
    }

    /**
     * Puts all seven parameter tabs back into their unselected style; the caller then highlights
     * the chosen tab.
     */
    private void initcsview() {
        rbtn_tab_1.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
        rbtn_tab_2.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
        rbtn_tab_3.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
        rbtn_tab_4.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
        rbtn_tab_5.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
        rbtn_tab_6.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
        rbtn_tab_7.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
        rbtn_tab_1.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        rbtn_tab_2.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        rbtn_tab_3.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        rbtn_tab_4.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        rbtn_tab_5.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        rbtn_tab_6.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        rbtn_tab_7.setTextColor(getResources().getColor(R.color.color_1E1E1E));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rbtn_tab_1) {
            if (!cstype.equals("aqi")) {
                cstype = "aqi";
                clicklist.clear();
                initLh();
                // The title is the upper-cased key passed through XiabiaoUtil.getxb.
                tv_tname2.setText(XiabiaoUtil.getxb(cstype.toUpperCase()));

                initcsview();
                initblchart();
                rbtn_tab_1.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_1.setTextColor(getResources().getColor(R.color.color_main_blue));
            }
        } else if (v.getId() == R.id.rbtn_tab_2) {
            if (!cstype.equals("pm25")) {
                cstype = "pm25";
                clicklist.clear();
                initLh();
                tv_tname2.setText(XiabiaoUtil.getxb(cstype.toUpperCase()));
                initcsview();
                initblchart();
                rbtn_tab_2.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_2.setTextColor(getResources().getColor(R.color.color_main_blue));
            }
        } else if (v.getId() == R.id.rbtn_tab_3) {
            if (!cstype.equals("pm10")) {
                cstype = "pm10";
                clicklist.clear();
                initLh();
                tv_tname2.setText(XiabiaoUtil.getxb(cstype.toUpperCase()));
                initcsview();
                initblchart();
                rbtn_tab_3.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_3.setTextColor(getResources().getColor(R.color.color_main_blue));
            }
        } else if (v.getId() == R.id.rbtn_tab_4) {
            if (!cstype.equals("so2")) {
                cstype = "so2";
                clicklist.clear();
                initLh();
                tv_tname2.setText(XiabiaoUtil.getxb(cstype.toUpperCase()));
                initcsview();
                initblchart();
                rbtn_tab_4.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_4.setTextColor(getResources().getColor(R.color.color_main_blue));
            }
        } else if (v.getId() == R.id.rbtn_tab_5) {
            if (!cstype.equals("no2")) {
                cstype = "no2";
                clicklist.clear();
                initLh();
                tv_tname2.setText(XiabiaoUtil.getxb(cstype.toUpperCase()));
                initcsview();
                initblchart();
                rbtn_tab_5.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_5.setTextColor(getResources().getColor(R.color.color_main_blue));
            }
        } else if (v.getId() == R.id.rbtn_tab_6) {
            if (!cstype.equals("co")) {
                cstype = "co";
                clicklist.clear();
                initLh();
                tv_tname2.setText(XiabiaoUtil.getxb(cstype.toUpperCase()));
                initcsview();
                initblchart();
                rbtn_tab_6.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_6.setTextColor(getResources().getColor(R.color.color_main_blue));
            }
        } else if (v.getId() == R.id.rbtn_tab_7) {
            if (!cstype.equals("o3")) {
                cstype = "o3";
                clicklist.clear();
                initLh();
                tv_tname2.setText(XiabiaoUtil.getxb(cstype.toUpperCase()));
                initcsview();
                initblchart();
                rbtn_tab_7.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_7.setTextColor(getResources().getColor(R.color.color_main_blue));
            }
        } else if (v.getId() == R.id.tv_detail_hour) {
            // Hour and day modes show the AQI tab again, since month mode hides it.
            rbtn_tab_1.setVisibility(View.VISIBLE);
            // A date-type button acts only on a real change. It resets the range to that mode's
            // default, clears the hidden lines and fetches again, without going through checktime.
            if (!dateType.equals("hour")) {
                dateType = "hour";
                clicklist.clear();
                initLh();
                startTime = DateTool.getBeforDay(1);
                endTime = DateTool.getBeforHour(1);
                tv_time_start.setText(startTime.substring(5, 13) + ":00");
                tv_time_end.setText(endTime.substring(5, 13) + ":00");
                customDatePicker.showSpecificTime(4);
                getdata();
            }
        } else if (v.getId() == R.id.tv_detail_day) {
            rbtn_tab_1.setVisibility(View.VISIBLE);
            if (!dateType.equals("day")) {
                dateType = "day";
                clicklist.clear();
                initLh();
                // The daily default runs from 30 days back to the current time.
                startTime = DateTool.getBeforDay(30);
                endTime = DateTool.getallTime();
                tv_time_start.setText(startTime.substring(5, 10));
                tv_time_end.setText(endTime.substring(5, 10));
                customDatePicker.showSpecificTime(3);
                getdata();
            }
        } else if (v.getId() == R.id.tv_detail_month) {
            if (!dateType.equals("month")) {
                dateType = "month";
                clicklist.clear();
                initLh();
                // The monthly default runs from one year back to the current time.
                startTime = DateTool.getBeforeYearAll(1);
                endTime = DateTool.getallTime();
                tv_time_start.setText(startTime.substring(0, 7));
                tv_time_end.setText(endTime.substring(0, 7));
                customDatePicker.showSpecificTime(2);
                // Monthly mode hides the AQI tab. If AQI was selected, it switches to pm25 and
                // redraws the old response first, and then getdata replaces that data.
                rbtn_tab_1.setVisibility(View.GONE);
                if (cstype.equals("aqi")) {
                    cstype = "pm25";
                    tv_tname2.setText(XiabiaoUtil.getxb("pm25".toUpperCase()));
                    initcsview();
                    initblchart();
                    rbtn_tab_2.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                    rbtn_tab_2.setTextColor(getResources().getColor(R.color.color_main_blue));
                }
                getdata();
            }
        } else if (v.getId() == R.id.tv_submit) {
            // The popup's search button filters citys168 by the typed name.
            search();
        } else if (v.getId() == R.id.tv_time_start) {
            isstart = true;
            customDatePicker.settitle("开始时间");
            // The picker opens at the current value of the end being edited.
            customDatePicker.show(startTime);
        } else if (v.getId() == R.id.tv_time_end) {
            isstart = false;
            customDatePicker.settitle("结束时间");
            customDatePicker.show(endTime);
        } else if (v.getId() == R.id.tv_search) {
            // The query button validates the range before fetching.
            checktime();
        }
    }

    /**
     * Checks the span between startTime and endTime before calling getdata; a failed rule shows a
     * toast and returns without fetching. Hour mode needs 4 to 72 hours, day mode at least 4 days,
     * and month mode at least 120 days counted in days. isstart only swaps the argument order, and
     * Math.abs makes both orders give the same result; a 10:00 to 12:00 range, for example, is 2
     * hours and is rejected.
     */
    private void checktime() {
        switch (dateType) {
            case "hour":
                if (isstart) {
                    if (Math.abs(DateTool.getHourSub(startTime, endTime)) < 4) {
                        toastShow("至少选择4个小时间隔");
                        return;
                    } else if (Math.abs(DateTool.getHourSub(startTime, endTime)) > 72) {
                        toastShow("最多选择3天间隔");
                        return;
                    }
                } else {
                    if (Math.abs(DateTool.getHourSub(endTime, startTime)) < 4) {
                        toastShow("至少选择4个小时间隔");
                        return;
                    } else if (Math.abs(DateTool.getHourSub(endTime, startTime)) > 72) {
                        toastShow("最多选择3天间隔");
                        return;
                    }
                }
                break;
            case "day":
                if (isstart) {
                    if (Math.abs(DateTool.getDaySub(startTime, endTime)) < 4) {
                        toastShow("至少选择4天间隔");
                        return;
                    }
                } else {
                    if (Math.abs(DateTool.getDaySub(endTime, startTime)) < 4) {
                        toastShow("至少选择4天间隔");
                        return;
                    }
                }
                break;
            case "month":
                if (isstart) {
                    if (Math.abs(DateTool.getDaySub(startTime, endTime)) < 120) {
                        toastShow("至少选择4个月间隔");
                        return;
                    }
                } else {
                    if (Math.abs(DateTool.getDaySub(endTime, startTime)) < 120) {
                        toastShow("至少选择4个月间隔");
                        return;
                    }
                }
                break;
        }

        getdata();
    }


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (scrollView == hs1) {
            hs2.scrollTo(x, y);
        } else if (scrollView == hs2) {
            hs1.scrollTo(x, y);
        }
    }


    /**
     * Rebuilds the table. Each selected city gets a header a fifth of lv_cityname's measured
     * width, so 1000 px gives 200 px columns. The time-label list is then built from times and the
     * value grid from stationsdata.
     */
    private void initcitylist() {
        lv_cityname.removeAllViews();
        for (int i = 0; i < addstations.size(); i++) {

            View v = getLayoutInflater().inflate(R.layout.item_citydbtitle, null);
            LinearLayout ll_all = v.findViewById(R.id.ll_all);
            TextView t_item_dbcity = (TextView) v.findViewById(R.id.t_item_dbcity);
            LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) ll_all.getLayoutParams();
            pp.width = Config.width / 5;
            ll_all.setLayoutParams(pp);
            // Headers follow the order of addstations, while the value rows follow the response's
            // order.
            t_item_dbcity.setText(addstations.get(i).getCITYNAME());
            lv_cityname.addView(v);
        }

        StationShowNameAdapter stationsCSTimeAdapter = new StationShowNameAdapter(CitysCSActivity.this, times);
        recyclerView1.setAdapter(stationsCSTimeAdapter);

        CitysShowValueAdapter stationsCSShowAdapter = new CitysShowValueAdapter(CitysCSActivity.this, stationsdata);
        recyclerView.setAdapter(stationsCSShowAdapter);
    }


}
