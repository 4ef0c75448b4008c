/*
 * Shows one air-quality parameter for several monitoring stations side by side, as a multi-line
 * chart, a colour legend and a time-by-station value table, over an hour, day or month range.
 * onCreate takes a starting station list from the intent or from preferences and decides the city
 * scope from the user's city level, then getstations loads the station catalogue as four type
 * lists. The first catalogue response picks up to twelve stations into addstations and calls
 * getdata, whose response is cached in stationCsDetailBean and drawn by initblchart. The
 * full-screen filter popup edits a draft list, showstations; confirming copies it into addstations
 * and refetches, while dismissing restores the czindex/czcode/czstring snapshot. Config.addCode is
 * a shared global that onCreate may overwrite and onDestroy puts back.
 */
package com.xh.stpt.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.xh.stpt.adapter.CityAreaAdapter;
import com.xh.stpt.adapter.CityAreaBigAdapter;
import com.xh.stpt.adapter.StationShowNameAdapter;
import com.xh.stpt.adapter.StationsCSGridAdapter;
import com.xh.stpt.adapter.StationsShowValueAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.MapCityListBean;
import com.xh.stpt.base.net.netbean.StationCsDetailBean;
import com.xh.stpt.base.net.netbean.StationsCSBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.util.SharePUtil;
import com.xh.stpt.base.util.XiabiaoUtil;
import com.xh.stpt.base.view.CustomStationsMarkerView;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.ObservableScrollView;
import com.xh.stpt.base.view.combinedchart.MyCombinedChart;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Serves both as the click listener for every tab, time label and button registered with `this`,
 * and as the scroll listener that keeps the two table scroll views in step.
 */
public class StationsCSActivity extends BaseActivity implements View.OnClickListener, ObservableScrollView.ScrollViewListener  {

    TextView tv_tname, tv_tname2, tv_tname3, tv_time_start, tv_time_end;
    CustomDatePicker     customDatePicker;
    /**
     * startTime and endTime hold the first 16 characters of a picker value, shaped like yyyy-MM-dd
     * HH:mm; getdata appends ":00" before sending them. dateType is one of "hour", "day" or
     * "month" and selects the request granularity, the label format and the picker precision.
     */
    String               startTime, endTime,dateType="hour";
    MyCombinedChart   combinedChart;
    /**
     * True while the picker edits the start time and false for the end time; the picker handler
     * and checktime both branch on it.
     */
    boolean           isstart = true;
    /**
     * czindex, czstring and czcode are the type index, city name and city code in force when the
     * popup was last confirmed or first loaded; initpopshow copies them back into gstype,
     * selectname and citycode whenever the popup closes.
     */
    int czindex=0;
    String czstring,czcode="";
    StationCsDetailBean stationCsDetailBean;
    RadioButton tv_detail_hour, tv_detail_day, tv_detail_month;
    private PopupWindow type1Window,type2Window;
    TextView            tv_areatype;
    /**
     * Index 0 is always a prepended entry: the user's own city, or "全省" with an empty code when
     * the full city list is loaded. Fetched cities or districts follow it.
     */
    List<MapCityListBean.DataBean> allcitys = new ArrayList<>();
    String citycode = "";
    String selectname = "全省";
    TextView tv_search, rbtn_tab_1, rbtn_tab_2, rbtn_tab_3, rbtn_tab_4, rbtn_tab_5, rbtn_tab_6, rbtn_tab_7;
    LinearLayout ll_select, ll_typeselect;
    /**
     * Stations from allstations whose name contains the search text; while issearch is true, grid
     * positions index this list instead of allstations.
     */
    List<StationsCSBean.DataBean.XZBean> searchstations = new ArrayList<>();
    TextView tv_gk, tv_sk, tv_shik, tv_yq;
    boolean issearch = false;
    ObservableScrollView        hs1;
    ObservableScrollView        hs2;
    /**
     * Detail entries of the series currently drawn, in drawing order; the chart marker receives
     * this list, so hidden stations are left out of it.
     */
    List<StationCsDetailBean.DataBeanX> select = new ArrayList<>();
    MyListView recyclerView, recyclerView1;
    /**
     * One list of raw value strings per station in response order, feeding the value table;
     * unparsable values stay here as the original strings even though the chart turns them into
     * gaps.
     */
    List<ArrayList<String>> stationsdata = new ArrayList<>();
    /**
     * Legend positions of hidden series, stored as decimal strings such as "2" so they can be
     * compared directly with the view tags set in initLh.
     */
    List<String>            clicklist    = new ArrayList<>();
    /**
     * 0 to 3, selecting the GK, SK, XZ or YQ list of the catalogue; derived from a station's
     * STATIONTYPE minus one, so a STATIONTYPE of "3" gives 2, the XZ list.
     */
    int gstype;
    /**
     * Time labels built in initblchart; it is cleared for each station, so it ends up holding only
     * the last station's labels, which become the table's time column.
     */
    List<String> times  = new ArrayList<>();
    List<String> xvalues  = new ArrayList<>();
    List<StationsCSBean.DataBean.XZBean> allstations      = new ArrayList<>();
    LinearLayout                         lv_cityname;
    /**
     * The confirmed selection: getdata sends these station ids, and the legend, table headers and
     * preference copy are built from it.
     */
    List<StationsCSBean.DataBean.XZBean> addstations      = new ArrayList<>();
    /**
     * The popup's working copy of the selection, capped at 12 by the grid click handler; it only
     * becomes addstations when the confirm button is pressed.
     */
    List<StationsCSBean.DataBean.XZBean> showstations     = new ArrayList<>();
    List<StationsCSBean.DataBean.XZBean> horshowstations  = new ArrayList<>();
    List<ArrayList<String>>              horstationsdata  = new ArrayList<>();
    List<String>                         hortimes         = new ArrayList<>();
    /**
     * The first selection made on initial load (at most 12 stations); the popup's reset button
     * restores the draft to this list.
     */
    List<StationsCSBean.DataBean.XZBean> czstations       = new ArrayList<>();
    StationsCSGridAdapter stationsCSGridAdapter;
    /**
     * isfirst makes only the first catalogue response choose the initial stations and fetch data.
     * isclickqx marks that a district rather than a city is selected, which makes getstations send
     * an areacode.
     */
    boolean        isfirst = true,isclickqx=false;
    LinearLayout   ll_types;
    LineChart      lc_gdy;
    /**
     * Parameter key matched against each detail entry's getKey(); the seven parameter tabs switch
     * it between "aqi", "pm25", "pm10", "so2", "no2", "co" and "o3".
     */
    String         cstype  = "aqi";
    GridView       gv_allshow;
    EditText       et_search;
    TextView       tv_submit;
    CityAreaBigAdapter            dropDownAdapter;
    StationsCSBean stationsCSBean;
    /**
     * oldcitycode keeps the value of Config.addCode from before onCreate replaced it with
     * jumpcitycode, so onDestroy can put it back.
     */
    String               oldcitycode,jumpcitycode;
    boolean              iscodeswapped = false;
    List<StationsCSBean.DataBean.XZBean> jumpbeans;
    String stationid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stationcs);
        getTitleBar().showTitle("多站单参对比");

        // Any exception while reading the intent extras is swallowed; if it happens before the
        // gstype assignment, gstype keeps its default of 0 and the preference fallback below may
        // still supply a selection.
        try {
            jumpbeans = new Gson().fromJson(getIntent().getStringExtra("stations"), new TypeToken<List<StationsCSBean.DataBean.XZBean>>() {
            }.getType());
            jumpcitycode = getIntent().getStringExtra("citycode");
            // STATIONTYPE is one-based and gstype is a zero-based list index, hence the minus one.
            gstype = Integer.parseInt(jumpbeans.get(0).getSTATIONTYPE()) - 1;
        } catch (Exception e) {
        }
        // A city code passed in the intent takes over the global Config.addCode for this
        // activity's lifetime. The previous value is saved so that onDestroy can restore it.
        if (!TextUtils.isEmpty(jumpcitycode)) {
            oldcitycode = Config.addCode;
            Config.addCode = jumpcitycode;
            iscodeswapped = true;
        }else if(!TextUtils.isEmpty(userpreferences.getString("stationscsclickcode","")))
        {
            LogUtils.log(userpreferences.getString("stationscsclickcode","")+"=="+userpreferences.getString("stationscsclickstation",""));
            jumpcitycode=userpreferences.getString("stationscsclickcode","").replace("\"","");
            jumpbeans = new Gson().fromJson(userpreferences.getString("stationscsclickstation",""), new TypeToken<List<StationsCSBean.DataBean.XZBean>>() {
            }.getType());
            gstype=Integer.parseInt(jumpbeans.get(0).getSTATIONTYPE())-1;
            oldcitycode = Config.addCode;
            Config.addCode = jumpcitycode;
            iscodeswapped = true;
        }
        // initView must run before initTime, because initTime writes into the time labels that
        // initView looks up.
        initView();
        initTime();
        // City level "1" loads the districts under the user's city, level "2" uses the user's own
        // city directly and fetches stations at once, and any other level loads the full city
        // list; each branch ends in getstations.
        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
            getCityAreaList();
        } else if (Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
            allcitys.add(0,new MapCityListBean.DataBean(Config.permissionBean.getData().getUser().getCityname(), Config.permissionBean.getData().getUser().getCitycode()));
            selectname = Config.permissionBean.getData().getUser().getCityname();
            citycode = Config.permissionBean.getData().getUser().getCitycode();
            czstring = selectname;
            czcode = citycode;
            getstations();
        } else {
            getCityList();
        }

        // The right-hand title button opens the station filter popup anchored under the title bar.
        titleBar.setRightTextViewText("筛选");
        titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showtype2pop(titleBar);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only restores when onCreate swapped Config.addCode; both swap branches set
        // iscodeswapped, so this test matches them.
        if (iscodeswapped) {
            Config.addCode = oldcitycode;
            LogUtils.log("oldcitycode="+oldcitycode+" Config.addCode="+Config.addCode+" jumpcitycode="+jumpcitycode);
        }
    }

    /**
     * Requests the districts under the user's city. On success the user's own city is put at index
     * 0 and becomes the default selection and snapshot before stations are loaded; a non-success
     * code is passed to jumptologin.
     */
    private void getCityAreaList() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("citycode", Config.permissionBean.getData().getUser().getCitycode());
        map.put("level", Config.permissionBean.getData().getUser().getCitylevel());
        addSubscription(apiStores.getCityAreaListdata(map), new ApiCallback<MapCityListBean>() {
            @Override
            public void onSuccess(MapCityListBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    allcitys.add(0,new MapCityListBean.DataBean(Config.permissionBean.getData().getUser().getCityname(), Config.permissionBean.getData().getUser().getCitycode()));
                    allcitys.addAll(model.getData());
                    selectname = Config.permissionBean.getData().getUser().getCityname();
                    citycode = Config.permissionBean.getData().getUser().getCitycode();
                    czstring = Config.permissionBean.getData().getUser().getCityname();
                    czcode = citycode;
                    getstations();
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
     * Requests every city and prepends the "全省" entry with an empty code. The loop picks the city
     * whose code starts with Config.addCode; when several match, the last one wins, and when none
     * match the default "全省" selection stays.
     */
    private void getCityList() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        addSubscription(apiStores.getCityListdata(map), new ApiCallback<MapCityListBean>() {
            @Override
            public void onSuccess(MapCityListBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    allcitys.add(0,new MapCityListBean.DataBean("全省", ""));
                    allcitys.addAll(model.getData());
                    for (int a = 0; a < allcitys.size(); a++) {
                        if (allcitys.get(a).getCITYCODE().startsWith(Config.addCode)) {
                            selectname = allcitys.get(a).getCITYNAME();
                            citycode = allcitys.get(a).getCITYCODE();
                            czstring = allcitys.get(a).getCITYNAME();
                            czcode = allcitys.get(a).getCITYCODE();
                        }
                    }
                    getstations();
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
     * Small 100dp drop-down listing allcitys. Picking an entry changes citycode and the label,
     * then reloads the catalogue; selectname and the big list's highlight are left as they were.
     */
    private void showtype1pop(View bg) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View           v              = layoutInflater.inflate(R.layout.pop_citypmtype1select, null);
        ListView lv_quyu   = (ListView) v.findViewById(R.id.lv_citytypeselect);
        CityAreaAdapter dropDownAdapter = new CityAreaAdapter(StationsCSActivity.this,allcitys);
        lv_quyu.setAdapter(dropDownAdapter);
        lv_quyu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MapCityListBean.DataBean sel = dropDownAdapter.getItem(position);
                citycode = sel.getCITYCODE();
                tv_areatype.setText(sel.getCITYNAME());
                getstations();
                type1Window.dismiss();
            }
        });
        type1Window = new PopupWindow(v, AppUtil.dip2px(StationsCSActivity.this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that PopupWindow dismisses on outside touches and the
        // back key together with the focus and outside-touch flags.
        type1Window.setBackgroundDrawable(new BitmapDrawable());
        type1Window.setFocusable(true);
        type1Window.setTouchable(true);
        type1Window.setOutsideTouchable(true);
        type1Window.showAsDropDown(bg);
    }

    /**
     * The filter popup is built once and reused, and the fields it assigns (the type tabs,
     * et_search, ll_select, dropDownAdapter, stationsCSGridAdapter) exist only after the first
     * call. initpopshow, initHlist, search and the type-tab clicks all depend on them.
     */
    private void showtype2pop(View bg) {
        if (type2Window == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View           v              = layoutInflater.inflate(R.layout.pop_stationselect, null);
            TextView       tv_popcancle   = (TextView) v.findViewById(R.id.tv_popcancle);
            ImageView iv_clean = (ImageView) v.findViewById(R.id.iv_clean);
            iv_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_search.setText("");
                }
            });
            tv_popcancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type2Window.dismiss();
                }
            });
            TextView tv_popsure = (TextView) v.findViewById(R.id.tv_popsure);
            tv_popsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm needs at least one draft station. It clears hidden legend entries,
                    // records the current type, city name and code as the new snapshot, copies the
                    // draft into addstations, fetches data and saves the city code and stations to
                    // preferences for the next launch.
                    if (showstations.size() == 0) {
                        toastShow("至少选择一个");
                        return;
                    } else {
                        clicklist.clear();
                        // initLh runs here before addstations is replaced, so it still shows the
                        // old stations; initblchart rebuilds the legend again once the new data
                        // arrives.
                        initLh();
                        czindex = gstype;
                        czstring = selectname;
                        czcode = citycode;
                        addstations.clear();
                        addstations.addAll(showstations);
                        getdata();
                        SharePUtil.setObjectToShare(userpreferences, citycode, "stationscsclickcode");
                        SharePUtil.setObjectToShare(userpreferences, addstations, "stationscsclickstation");
                    }
                    // Dismissing fires the dismiss listener and thus initpopshow, which reloads
                    // from the snapshot just updated, so the confirmed choice survives. An empty
                    // draft returns early and leaves the popup open.
                    type2Window.dismiss();
                }
            });

            View v_nothing = (View) v.findViewById(R.id.v_nothing);
            TextView tv_reset   = (TextView) v.findViewById(R.id.tv_reset);
            // Reset clears the search, selects the first type tab, restores the draft to the
            // initial czstations, and picks the city matching Config.addCode (or "全省" with an
            // empty code) before reloading the catalogue. The snapshot is not touched, so
            // dismissing without confirming undoes the reset.
            tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_search.setText("");
                    issearch = false;
                    showstations.clear();
                    gstype = 0;
                    initstationview();
                    tv_gk.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
                    try {
                        showstations.addAll(czstations);
                    } catch (Exception e) {

                    }
                    initHlist();
                    citycode = "";
                    selectname = "全省";
                    for (int a = 0; a < allcitys.size(); a++) {
                        if (allcitys.get(a).getCITYCODE().startsWith(Config.addCode)) {
                            selectname = allcitys.get(a).getCITYNAME();
                            citycode = allcitys.get(a).getCITYCODE();
                        }
                    }
                    dropDownAdapter.setCitycode(selectname);
                    getstations();
                }
            });
            tv_areatype = (TextView) v.findViewById(R.id.tv_areatype);
            ListView lv_quyu   = (ListView) v.findViewById(R.id.lv_citynames);
            dropDownAdapter = new CityAreaBigAdapter(StationsCSActivity.this, allcitys,selectname);
            lv_quyu.setAdapter(dropDownAdapter);
            // For city level "1", position 0 is the user's own city and every later entry is a
            // district, so only positions above 0 set isclickqx. For level "2" every entry counts
            // as a district. Other levels leave the flag unchanged.
            lv_quyu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
                        if(position==0){
                            isclickqx=false;
                        }else {
                            isclickqx=true;
                        }
                    }else if (Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
                        isclickqx=true;
                    }
                    MapCityListBean.DataBean sel = dropDownAdapter.getItem(position);
                    citycode = sel.getCITYCODE();
                    selectname = sel.getCITYNAME();
                    tv_areatype.setText(sel.getCITYNAME());
                    dropDownAdapter.setCitycode(sel.getCITYNAME());
                    getstations();
                }
            });
            v_nothing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type2Window.dismiss();
                }
            });

            ll_typeselect = (LinearLayout) v.findViewById(R.id.ll_typeselect);
            ll_typeselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showtype1pop(ll_typeselect);
                }
            });

            tv_gk = (TextView) v.findViewById(R.id.tv_gk);
            tv_gk.setOnClickListener(this);
            tv_sk = (TextView) v.findViewById(R.id.tv_sk);
            tv_sk.setOnClickListener(this);
            tv_shik = (TextView) v.findViewById(R.id.tv_shik);
            tv_shik.setOnClickListener(this);
            tv_yq = (TextView) v.findViewById(R.id.tv_yq);
            tv_yq.setOnClickListener(this);

            et_search = (EditText) v.findViewById(R.id.et_search);

            tv_submit = (TextView) v.findViewById(R.id.tv_submit);
            tv_submit.setOnClickListener(this);

            ll_select = (LinearLayout) v.findViewById(R.id.ll_select);
            gv_allshow = (GridView) v.findViewById(R.id.gv_allshow);
            // The draft starts as a copy of the confirmed selection when the popup is first built;
            // later openings rely on initpopshow to reset it.
            showstations.clear();
            showstations.addAll(addstations);
            initstationview();
            switch (gstype) {
                case 0:
                    tv_gk.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
                    break;
                case 1:
                    tv_sk.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
                    break;
                case 2:
                    tv_shik.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
                    break;
                case 3:
                    tv_yq.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
                    break;
            }
            initHlist();
            stationsCSGridAdapter = new StationsCSGridAdapter(StationsCSActivity.this, allstations, showstations);
            gv_allshow.setAdapter(stationsCSGridAdapter);
            // The tapped position refers to searchstations while a search is active and to
            // allstations otherwise. The station is toggled by STATIONID: removed if already in
            // the draft, otherwise added unless the draft already has 12. If the id appears twice,
            // the last match is removed.
            gv_allshow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    boolean is = false;
                    int     index=0;
                    if (issearch) {
                        for (int a = 0; a < showstations.size(); a++) {
                            if (showstations.get(a).getSTATIONID().equals(searchstations.get(position).getSTATIONID())) {
                                is = true;
                                index=a;
                            }
                        }
                        if (is) {
                            showstations.remove(index);
                        } else {
                            if (showstations.size() >= 12) {
                                toastShow("最多选择12个站点");
                                return;
                            }
                            showstations.add(searchstations.get(position));
                        }

                    } else {
                        for (int a = 0; a < showstations.size(); a++) {
                            if (showstations.get(a).getSTATIONID().equals(allstations.get(position).getSTATIONID())) {
                                is = true;
                                index=a;
                            }
                        }
                        if (is) {
                            showstations.remove(index);
                        } else {
                            if (showstations.size() >= 12) {
                                toastShow("最多选择12个站点");
                                return;
                            }
                            showstations.add(allstations.get(position));
                        }
                    }
                    initHlist();
                    stationsCSGridAdapter.setlist(issearch ? searchstations : allstations, showstations);
                }
            });

            type2Window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            type2Window.setBackgroundDrawable(new BitmapDrawable());
            type2Window.setFocusable(true);
            type2Window.setTouchable(true);
            type2Window.setOutsideTouchable(true);
            // Every close, whether by confirm, cancel, the blank area or an outside touch, runs
            // initpopshow, which throws away unconfirmed edits.
            type2Window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    initpopshow();
                }
            });
        }
        type2Window.showAsDropDown(bg);
    }

    /**
     * Brings the popup back to the snapshot: highlights the tab for czindex, restores citycode,
     * gstype and selectname, resets the city list highlight, rebuilds the draft from addstations
     * and refetches the catalogue so allstations matches the restored type.
     */
    private void initpopshow() {
        initstationview();
        switch (czindex) {
            case 0:
                tv_gk.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
                break;
            case 1:
                tv_sk.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
                break;
            case 2:
                tv_shik.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
                break;
            case 3:
                tv_yq.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
                break;
        }
        citycode=czcode;
        gstype=czindex;
        selectname=czstring;
        dropDownAdapter.setCitycode(czstring);
        showstations.clear();
        showstations.addAll(addstations);
        initHlist();
        getstations();
    }

    /**
     * Rebuilds the row of selected chips from the draft. Each chip captures its position when
     * built, so after a removal the whole row must be rebuilt or the remaining chips would remove
     * the wrong entries.
     */
    private void initHlist() {
        ll_select.removeAllViews();
        for (int i = 0; i < showstations.size(); i++) {
            View view = LayoutInflater.from(StationsCSActivity.this).inflate(R.layout.item_addstationscsgrid, null);
            TextView    tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(showstations.get(i).getSTATIONNAME());

            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showstations.remove(index);
                    initHlist();
                    stationsCSGridAdapter.setlist(allstations, showstations);
                }
            });
            ll_select.addView(view);
        }
    }

    private void initTime() {
        // The default hour range runs from DateTool.getBeforDay(1) to getBeforHour(1). For a
        // yyyy-MM-dd HH:mm value, substring(5, 13) gives "MM-dd HH", and appending ":00" gives the
        // label.
        startTime = DateTool.getBeforDay(1);
        endTime = DateTool.getBeforHour(1);
        tv_time_start.setText(startTime.substring(5, 13) + ":00");
        tv_time_end.setText(endTime.substring(5, 13) + ":00");
        // Whatever the mode, the picked value is cut to 16 characters for requests. Only the label
        // differs: "MM-dd" for day, "MM-dd HH:00" for hour, "yyyy-MM" for month. isstart decides
        // which endpoint is written.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                switch (dateType) {
                    case "day":
                        if (isstart) {
                            startTime = time.substring(0, 16);
                            tv_time_start.setText(startTime.substring(5, 10));
                        } else {
                            endTime = time.substring(0, 16);
                            tv_time_end.setText(endTime.substring(5, 10));
                        }
                        break;
                    case "hour":
                        if (isstart) {
                            startTime = time.substring(0, 16);
                            tv_time_start.setText(startTime.substring(5, 13) + ":00");
                        } else {
                            endTime = time.substring(0, 16);
                            tv_time_end.setText(endTime.substring(5, 13) + ":00");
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
        // Precision level 4 matches the initial hour mode; the day and month buttons switch the
        // picker to 3 and 2.
        customDatePicker.setIsLoop(true);
        customDatePicker.showSpecificTime(4);
    }

    private void initView() {
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);

        lv_cityname = (LinearLayout) findViewById(R.id.lv_cityname);
        hs1 = (ObservableScrollView) findViewById(R.id.hs1);
        hs2 = (ObservableScrollView) findViewById(R.id.hs2);
        recyclerView1 = (MyListView) findViewById(R.id.recyclerView1);
        recyclerView = (MyListView) findViewById(R.id.recyclerView);

        // Both table scroll views report to onScrollChanged, which mirrors each one onto the
        // other.
        hs1.setOnScrollViewListener(this);
        hs2.setOnScrollViewListener(this);

        combinedChart = (MyCombinedChart) findViewById(R.id.comlinechart);
        combinedChart.setNoDataText("暂无数据");

        ll_types = (LinearLayout) findViewById(R.id.ll_types);

        lc_gdy = (LineChart) findViewById(R.id.lc_lines);

        tv_tname = (TextView) findViewById(R.id.tv_tname);
        tv_tname2 = (TextView) findViewById(R.id.tv_tname2);
        tv_tname3 = (TextView) findViewById(R.id.tv_tname3);
        // The three title pieces read as one heading; only the middle one changes when a parameter
        // tab is picked.
        tv_tname.setText("多站");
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
            View view = LayoutInflater.from(StationsCSActivity.this).inflate(R.layout.item_addstationscsgrid, null);
            TextView    tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(addstations.get(i).getSTATIONNAME());

            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addview(addstations.get(index));
                }
            });
            ll_select.addView(view);
        }
    }

    private void addview(StationsCSBean.DataBean.XZBean addbean) {
        boolean isqx = false;
        if (addstations.contains(addbean)) {
            isqx = true;
        }
        if (isqx) {
            if (addstations.size() == 1) {
                toastShow("至少选择一个站点");
                return;
            }
            addstations.remove(addbean);

            for (int a = 0; a < allstations.size(); a++) {
                if (addbean.getSTATIONID().equals(allstations.get(a).getSTATIONID())) {
                    allstations.get(a).setIsselect(false);
                    if (!issearch) {
                        stationsCSGridAdapter.setListItems(allstations);
                    }
                }
            }
            for (int a = 0; a < searchstations.size(); a++) {
                if (addbean.getSTATIONID().equals(searchstations.get(a).getSTATIONID())) {
                    searchstations.get(a).setIsselect(false);
                    if (issearch) {
                        stationsCSGridAdapter.setListItems(searchstations);
                    }
                }
            }
        } else {
            for (int a = 0; a < allstations.size(); a++) {
                if (addbean.getSTATIONID().equals(allstations.get(a).getSTATIONID())) {
                    allstations.get(a).setIsselect(true);
                    if (!issearch) {
                        stationsCSGridAdapter.setListItems(allstations);
                    }
                }
            }
            for (int a = 0; a < searchstations.size(); a++) {
                if (addbean.getSTATIONID().equals(searchstations.get(a).getSTATIONID())) {
                    searchstations.get(a).setIsselect(true);
                    if (issearch) {
                        stationsCSGridAdapter.setListItems(searchstations);
                    }
                }
            }
            addstations.add(addbean);
        }

        for (int a = 0; a < stationsCSBean.getData().getGK().size(); a++) {
            if (stationsCSBean.getData().getGK().get(a).getSTATIONID().equals(addbean.getSTATIONID())) {
                stationsCSBean.getData().getGK().get(a).setIsselect(!isqx);
            }
        }
        for (int a = 0; a < stationsCSBean.getData().getSK().size(); a++) {
            if (stationsCSBean.getData().getSK().get(a).getSTATIONID().equals(addbean.getSTATIONID())) {
                stationsCSBean.getData().getSK().get(a).setIsselect(!isqx);
            }
        }
        for (int a = 0; a < stationsCSBean.getData().getXZ().size(); a++) {
            if (stationsCSBean.getData().getXZ().get(a).getSTATIONID().equals(addbean.getSTATIONID())) {
                stationsCSBean.getData().getXZ().get(a).setIsselect(!isqx);
            }
        }
        for (int a = 0; a < stationsCSBean.getData().getYQ().size(); a++) {
            if (stationsCSBean.getData().getYQ().get(a).getSTATIONID().equals(addbean.getSTATIONID())) {
                stationsCSBean.getData().getYQ().get(a).setIsselect(!isqx);
            }
        }
        ll_select.removeAllViews();
        for (int i = 0; i < addstations.size(); i++) {
            View view = LayoutInflater.from(StationsCSActivity.this).inflate(R.layout.item_addstationscsgrid, null);
            TextView    tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(addstations.get(i).getSTATIONNAME());

            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addview(addstations.get(index));
                }
            });
            ll_select.addView(view);
        }
        getdata();
    }

    /**
     * An empty box leaves search mode and shows all stations of the current type. Otherwise every
     * station whose name contains the text (case-sensitive) is collected into searchstations and
     * shown, and grid taps then index that list.
     */
    private void search() {
        searchstations.clear();
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            issearch = false;
            stationsCSGridAdapter.setListItems(allstations);
        } else {
            issearch = true;
            for (int a = 0; a < allstations.size(); a++) {
                if (allstations.get(a).getSTATIONNAME().contains(et_search.getText().toString())) {
                    searchstations.add(allstations.get(a));
                }
            }
            stationsCSGridAdapter.setListItems(searchstations);
        }
    }

    /**
     * Resets all four type tabs to white with dark text; callers then highlight the selected one.
     */
    private void initstationview() {
        tv_gk.setBackgroundColor(getResources().getColor(R.color.white));
        tv_gk.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_sk.setBackgroundColor(getResources().getColor(R.color.white));
        tv_sk.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_shik.setBackgroundColor(getResources().getColor(R.color.white));
        tv_shik.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        tv_yq.setBackgroundColor(getResources().getColor(R.color.white));
        tv_yq.setTextColor(getResources().getColor(R.color.color_1E1E1E));
    }

    /**
     * Joins the confirmed station ids with commas, for example ids A, B and C give "A,B,C". When
     * the list is empty, the first station of the current type is used instead. The progress
     * dialog is closed in onFinish, which runs after either success or failure.
     */
    private void getdata() {
        showProgressDialog();
        stationid = "";
        for (int a = 0; a < addstations.size(); a++) {
            if (a == 0) {
                stationid = addstations.get(a).getSTATIONID();
            } else {
                stationid = stationid + "," + addstations.get(a).getSTATIONID();
            }
        }

        if(TextUtils.isEmpty(stationid)){
            stationid= allstations.get(0).getSTATIONID();
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The stored times carry minutes only, so ":00" adds seconds for the request.
        map.put("starttime", startTime + ":00");
        map.put("endtime", endTime + ":00");
        map.put("dateType", dateType);
        map.put("stationid", stationid);
        addSubscription(apiStores.getStationHourData(map), new ApiCallback<StationCsDetailBean>() {
            @Override
            public void onSuccess(StationCsDetailBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // The response is cached so that parameter tabs and legend clicks can redraw
                    // without another request.
                    stationCsDetailBean = model;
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
                dismissProgressDialog();
            }
        });
    }


    /**
     * Builds one legend item per confirmed station. Each item uses the same getcolors index as the
     * chart series at that position, or grey when that position is in clicklist. The tag holds the
     * position as a string for the click handler.
     */
    private void initLh() {
        horshowstations.clear();
        horshowstations.addAll(addstations);

        ll_types.removeAllViews();
        ll_types.setGravity(Gravity.CENTER);
        for (int i = 0; i < horshowstations.size(); i++) {
            View view = LayoutInflater.from(StationsCSActivity.this).inflate(R.layout.item_stationscsshow, null);
            TextView    tv_show = (TextView) view.findViewById(R.id.tv_show);
            View        v_1 = (View) view.findViewById(R.id.v_1);
            View        v_2 = (View) view.findViewById(R.id.v_2);
            tv_show.setText(horshowstations.get(i).getSTATIONNAME());
            int color = getcolors(i);
            if (clicklist.contains("" + i)) {
                color = getResources().getColor(R.color.color_929292);
            }
            v_1.setBackgroundColor(color);
            ColorUtils.setyjbg(v_2, 20, color);

            view.setTag("" + i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clicklist.contains((String) v.getTag())) {
                        clicklist.remove((String) v.getTag());
                    } else {
                        // Stops the last visible series from being hidden. With 3 stations and 2
                        // already hidden, clicklist.size() is 2, which equals 3 - 1, so the third
                        // click is refused.
                        if (clicklist.size() == addstations.size() - 1) {
                            toastShow("至少保留一个站点");
                            return;
                        }
                        clicklist.add((String) v.getTag());
                    }
                    initclickchart();
                }
            });

            ll_types.addView(view);
        }
    }

    //重新画线状图
    private void initclickchart() {
        initLh();
        if (stationCsDetailBean == null) {
            return;
        }
        select.clear();
        combinedChart.setDrawBorders(false);
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setPinchZoom(false);
        combinedChart.getLegend().setEnabled(false);
        combinedChart.setDoubleTapToZoomEnabled(false);
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        combinedChart.setNoDataText("暂无数据");
        combinedChart.getAxisRight().setEnabled(false);
        combinedChart.getAxisLeft().setAxisMinimum(0f);
        horstationsdata.clear();
        List<ILineDataSet> cv = new ArrayList<>();
        for (int a = 0; a < stationCsDetailBean.getData().size(); a++) {
            if (!clicklist.contains("" + a)) {
                select.add(stationCsDetailBean.getData().get(a));
                hortimes.clear();
                ArrayList<String>    strings = new ArrayList<>();
                List<Entry>          ev      = new ArrayList<>();

                // The entry at index 1 is the fallback when no key matches cstype, so every
                // station needs at least two entries; a later match overrides it.
                StationCsDetailBean.DataBeanX.DataBean dataBean=stationCsDetailBean.getData().get(a).getData().get(1);
                for (int b = 0; b < stationCsDetailBean.getData().get(a).getData().size(); b++) {
                    if (stationCsDetailBean.getData().get(a).getData().get(b).getKey().equals(cstype)) {
                        dataBean=stationCsDetailBean.getData().get(a).getData().get(b);
                    }
                }
                for (int b = 0; b < dataBean.getValues().size(); b++) {
                    // A value that cannot be parsed becomes NaN, which leaves a gap in the line,
                    // while the x position still moves by one.
                    try {
                        ev.add(new Entry(b, Float.parseFloat(dataBean.getValues().get(b).getValue())));
                    } catch (Exception e) {
                        ev.add(new Entry(b, Float.NaN));
                    }

                    if(dateType.equals("hour")){
                        hortimes.add(dataBean.getValues().get(b).getTime().substring(8,13).replace(" ","日")+"时");
                    }else if(dateType.equals("day")){
                        hortimes.add(dataBean.getValues().get(b).getTime().substring(5,10));
                    }else{
                        hortimes.add(dataBean.getValues().get(b).getTime().substring(0,7));
                    }
                    strings.add(dataBean.getValues().get(b).getValue());
                }
                LineDataSet t5 = new LineDataSet(ev, "");
                //设置线的颜色和转点颜色
                int color = getcolors(a);
                t5.setColor(color);
                t5.setCircleColor(color);
                t5.setLineWidth(2f);
                t5.setCircleRadius(2.2f);
                t5.setDrawValues(false);


                cv.add(t5);
            }
        }

        // Adds a flat series at y = 0 with one point per time of the first station's index-1
        // entry, so the x range covers every time slot whatever series are hidden. It is drawn
        // almost invisibly at 0.1 width.
        List<Entry>  ty = new ArrayList<>();
        StationCsDetailBean.DataBeanX.DataBean dataBean=stationCsDetailBean.getData().get(0).getData().get(1);
        for (int a = 0; a < dataBean.getValues().size(); a++) {
            ty.add(new Entry(a, 0f));
        }
        LineDataSet t6 = new LineDataSet(ty, "");
        t6.setColor(getcolors(0));//颜色改为白色就没有线了
        t6.setLineWidth(0.1f);
        t6.setDrawCircles(false);
        t6.setDrawValues(false);
        cv.add(t6);

        // Axis and marker times come from the first station's first entry; in month mode they are
        // cut to "yyyy-MM" at once.
        xvalues.clear();
        for (int i=0;i<stationCsDetailBean.getData().get(0).getData().get(0).getValues().size();i++){
            if(dateType.equals("month")){
                xvalues.add(stationCsDetailBean.getData().get(0).getData().get(0).getValues().get(i).getTime().substring(0,7));
            }else{
                xvalues.add(stationCsDetailBean.getData().get(0).getData().get(0).getValues().get(i).getTime());
            }
        }
        LineData lineData = new LineData(cv);


        // The marker gets the full time list, the visible detail entries and the parameter key, so
        // hidden stations never show up in its popup.
        CustomStationsMarkerView mv = new CustomStationsMarkerView(this, xvalues, select,cstype);
        //设置MarkView
        combinedChart.setMarker(mv);


        CombinedData combinedData = new CombinedData();
        combinedData.setData(lineData);
        combinedData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });
        // The axis value is cast to an index into xvalues. In hour mode, substring(8, 13) of
        // "yyyy-MM-dd HH…" gives "dd HH", shown as "dd日HH时"; day mode shows "MM-dd" and month mode
        // "yyyy-MM". An index out of range or a too-short string gives an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try{
                    if(dateType.equals("hour")){
                        return xvalues.get((int) value).substring(8,13).replace(" ","日")+"时";
                    }else if(dateType.equals("day")){
                        return xvalues.get((int) value).substring(5,10);
                    }else{
                        return xvalues.get((int) value).substring(0,7);
                    }
                }catch (Exception e){
                    return "";
                }

            }
        });
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    /**
     * Full rebuild after new data or a parameter change: every station is drawn, whatever
     * clicklist holds, so callers clear clicklist first. Alongside the chart it fills stationsdata
     * and times for the table and ends by rebuilding the table through initcitylist.
     */
    private void initblchart() {
        if (stationCsDetailBean == null) {
            return;
        }
        times.clear();
        initLh();

        select.clear();
        combinedChart.setDrawBorders(false);
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setPinchZoom(false);
        combinedChart.getLegend().setEnabled(false);
        combinedChart.setDoubleTapToZoomEnabled(false);
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        combinedChart.setNoDataText("暂无数据");
        combinedChart.getAxisRight().setEnabled(false);
        combinedChart.getAxisLeft().setAxisMinimum(0f);
        stationsdata.clear();
        List<ILineDataSet> cv = new ArrayList<>();
        for (int a = 0; a < stationCsDetailBean.getData().size(); a++) {
            select.add(stationCsDetailBean.getData().get(a));
            times.clear();
            ArrayList<String>    strings = new ArrayList<>();
            List<Entry>          ev      = new ArrayList<>();

            StationCsDetailBean.DataBeanX.DataBean dataBean=stationCsDetailBean.getData().get(a).getData().get(1);
            for (int b = 0; b < stationCsDetailBean.getData().get(a).getData().size(); b++) {
                if (stationCsDetailBean.getData().get(a).getData().get(b).getKey().equals(cstype)) {
                    dataBean=stationCsDetailBean.getData().get(a).getData().get(b);
                }
            }
            for (int b = 0; b < dataBean.getValues().size(); b++) {
                try {
                    ev.add(new Entry(b, Float.parseFloat(dataBean.getValues().get(b).getValue())));
                } catch (Exception e) {
                    ev.add(new Entry(b, Float.NaN));
                }

                if(dateType.equals("hour")){
                    times.add(dataBean.getValues().get(b).getTime().substring(8,13).replace(" ","日")+"时");
                }else if(dateType.equals("day")){
                    times.add(dataBean.getValues().get(b).getTime().substring(5,10));
                }else{
                    times.add(dataBean.getValues().get(b).getTime().substring(0,7));
                }
                strings.add(dataBean.getValues().get(b).getValue());
            }
            LineDataSet t5 = new LineDataSet(ev, "");
            //设置线的颜色和转点颜色
            int color = getcolors(a);
            t5.setColor(color);
            t5.setCircleColor(color);
            t5.setLineWidth(2f);
            t5.setCircleRadius(2.2f);
            t5.setDrawValues(false);
            cv.add(t5);
            stationsdata.add(strings);
        }

        List<Entry>  ty = new ArrayList<>();
        StationCsDetailBean.DataBeanX.DataBean dataBean=stationCsDetailBean.getData().get(0).getData().get(1);
        for (int a = 0; a < dataBean.getValues().size(); a++) {
            ty.add(new Entry(a, 0f));
        }
        LineDataSet t6 = new LineDataSet(ty, "");
        t6.setColor(getcolors(0));//颜色改为白色就没有线了
        t6.setLineWidth(0.1f);
        t6.setDrawCircles(false);
        t6.setDrawValues(false);
        cv.add(t6);

        xvalues.clear();
        for (int i=0;i<stationCsDetailBean.getData().get(0).getData().get(0).getValues().size();i++){
            if(dateType.equals("month")){
                xvalues.add(stationCsDetailBean.getData().get(0).getData().get(0).getValues().get(i).getTime().substring(0,7));
            }else{
                xvalues.add(stationCsDetailBean.getData().get(0).getData().get(0).getValues().get(i).getTime());
            }
        }
        LineData lineData = new LineData(cv);


        CustomStationsMarkerView mv = new CustomStationsMarkerView(this, xvalues, select,cstype);
        //设置MarkView
        combinedChart.setMarker(mv);


        CombinedData combinedData = new CombinedData();
        combinedData.setData(lineData);
        combinedData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try{
                    if(dateType.equals("hour")){
                        return xvalues.get((int) value).substring(8,13).replace(" ","日")+"时";
                    }else if(dateType.equals("day")){
                        return xvalues.get((int) value).substring(5,10);
                    }else{
                        return xvalues.get((int) value).substring(0,7);
                    }
                }catch (Exception e){
                    return "";
                }

            }
        });
        combinedChart.setData(combinedData);
        combinedChart.invalidate();

        initcitylist();
    }

    /**
     * Fixed palette for positions 0 to 12. Higher positions get a new random colour on every call,
     * so the legend and the chart would not agree for them; the 12-station cap keeps normal use
     * inside the palette.
     */
    private int getcolors(int i) {
        int color;
        switch (i) {
            case 0:
                color = getResources().getColor(R.color.air_level1);
                break;
            case 1:
                color = getResources().getColor(R.color.air_level2);
                break;
            case 2:
                color = getResources().getColor(R.color.air_level3);
                break;
            case 3:
                color = getResources().getColor(R.color.air_level4);
                break;
            case 4:
                color = getResources().getColor(R.color.wlever_11);
                break;
            case 5:
                color = getResources().getColor(R.color.air_level6);
                break;
            case 6:
                color = getResources().getColor(R.color.test);
                break;
            case 7:
                color = getResources().getColor(R.color.wlever_7);
                break;
            case 8:
                color = getResources().getColor(R.color.wlever_8);
                break;
            case 9:
                color = getResources().getColor(R.color.wlever_9);
                break;
            case 10:
                color = getResources().getColor(R.color.wlever_10);
                break;
            case 11:
                color = getResources().getColor(R.color.color_1E1E1E);
                break;
            case 12:
                color = getResources().getColor(R.color.wlever_12);
                break;
            default:
                color = getrdcolor();
                break;
        }
        return color;
    }

    private int getrdcolor() {
        Random  rand = new Random();
        // nextInt(16777215) yields a 24-bit RGB value from 0 to 0xFFFFFE, and OR-ing with
        // 0xff000000 makes it fully opaque.
        return rand.nextInt(16777215) | 0xff000000;
    }


    /**
     * For level-"2" users, or once a district is picked, the request sends a parent citycode (the
     * user's own code at level "1", the parent code otherwise) plus the selection as areacode.
     * Otherwise citycode alone carries the selection.
     */
    private void getstations() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        if (Config.permissionBean.getData().getUser().getCitylevel().equals("2") || isclickqx) {
            if(Config.permissionBean.getData().getUser().getCitylevel().equals("1")){
                map.put("citycode", Config.permissionBean.getData().getUser().getCitycode());
            }else{
                map.put("citycode", Config.permissionBean.getData().getUser().getParentcode());
            }
            map.put("areacode", citycode);
        } else {
            map.put("citycode", citycode);
        }
        addSubscription(apiStores.getStationsCS(map), new ApiCallback<StationsCSBean>() {

            @Override
            public void onSuccess(StationsCSBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // Marks catalogue entries already in the confirmed selection in all four type
                    // lists, matching by STATIONID, so the grid shows them as chosen after any
                    // type switch.
                    for (int a = 0; a < model.getData().getYQ().size(); a++) {
                        for (int b = 0; b < addstations.size(); b++) {
                            if (model.getData().getYQ().get(a).getSTATIONID().equals(addstations.get(b).getSTATIONID())) {
                                model.getData().getYQ().get(a).setIsselect(true);
                            }
                        }
                    }
                    for (int a = 0; a < model.getData().getXZ().size(); a++) {
                        for (int b = 0; b < addstations.size(); b++) {
                            if (model.getData().getXZ().get(a).getSTATIONID().equals(addstations.get(b).getSTATIONID())) {
                                model.getData().getXZ().get(a).setIsselect(true);
                            }
                        }
                    }
                    for (int a = 0; a < model.getData().getGK().size(); a++) {
                        for (int b = 0; b < addstations.size(); b++) {
                            if (model.getData().getGK().get(a).getSTATIONID().equals(addstations.get(b).getSTATIONID())) {
                                model.getData().getGK().get(a).setIsselect(true);
                            }
                        }
                    }
                    for (int a = 0; a < model.getData().getSK().size(); a++) {
                        for (int b = 0; b < addstations.size(); b++) {
                            if (model.getData().getSK().get(a).getSTATIONID().equals(addstations.get(b).getSTATIONID())) {
                                model.getData().getSK().get(a).setIsselect(true);
                            }
                        }
                    }
                    stationsCSBean = model;
                    allstations.clear();
                    // Only the list for the current gstype becomes allstations; the full model is
                    // kept in stationsCSBean for later tab switches without a new request.
                    switch (gstype) {
                        case 0:
                            allstations.addAll(model.getData().getGK());
                            break;
                        case 1:
                            allstations.addAll(model.getData().getSK());
                            break;
                        case 2:
                            allstations.addAll(model.getData().getXZ());
                            break;
                        case 3:
                            allstations.addAll(model.getData().getYQ());
                            break;
                    }
                    // The first response chooses the starting selection: the jump stations when a
                    // city was passed in or restored, otherwise the catalogue's current type.
                    // Either is cut to its first 12 entries with subList, recorded in czstations
                    // for reset, and fetched at once.
                    if (isfirst) {
                        if (iscodeswapped) {
                            if (jumpbeans.size() > 12) {
                                czstations.addAll(jumpbeans.subList(0, 12));
                                addstations.addAll(czstations);
                            } else {
                                czstations.addAll(jumpbeans);
                                addstations.addAll(jumpbeans);
                            }
                        } else {
                            if (allstations.size() > 12) {
                                czstations.addAll(allstations.subList(0, 12));
                                addstations.addAll(czstations);
                            } else {
                                czstations.addAll(allstations);
                                addstations.addAll(allstations);
                            }
                        }
                        isfirst = false;
                        getdata();
                    } else {
                        // Later responses only refresh the popup grid, applying the active search
                        // text again, and leave the confirmed selection alone.
                        if (issearch) {
                            LogUtils.log("22222222");
                            searchstations.clear();
                            for (int a = 0; a < allstations.size(); a++) {
                                if (allstations.get(a).getSTATIONNAME().contains(et_search.getText().toString())) {
                                    searchstations.add(allstations.get(a));
                                }
                            }
                            stationsCSGridAdapter.setListItems(searchstations);
                        } else {
                            stationsCSGridAdapter.setlist(allstations, showstations);
                        }
                    }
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
     * Puts all seven parameter tabs back to the unselected drawable and dark text before one is
     * highlighted.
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
        // Type tabs swap allstations to the matching catalogue list from the cached response and
        // keep any active search filter; the SK tab instead clears the search text and leaves
        // search mode.
        if (v.getId() == R.id.tv_gk) {
            initstationview();
            gstype = 0;
            allstations.clear();
            allstations.addAll(stationsCSBean.getData().getGK());
            if (issearch) {
                searchstations.clear();
                for (int a = 0; a < allstations.size(); a++) {
                    if (allstations.get(a).getSTATIONNAME().contains(et_search.getText().toString())) {
                        searchstations.add(allstations.get(a));
                    }
                }
                stationsCSGridAdapter.setListItems(searchstations);
            } else {
                stationsCSGridAdapter.setListItems(allstations);
            }
            tv_gk.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
        } else if (v.getId() == R.id.tv_sk) {
            initstationview();
            et_search.setText("");
            issearch = false;
            gstype = 1;
            allstations.clear();
            allstations.addAll(stationsCSBean.getData().getSK());
            stationsCSGridAdapter.setListItems(allstations);
            tv_sk.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
        } else if (v.getId() == R.id.tv_shik) {
            initstationview();
            gstype = 2;
            allstations.clear();
            allstations.addAll(stationsCSBean.getData().getXZ());
            if (issearch) {
                searchstations.clear();
                for (int a = 0; a < allstations.size(); a++) {
                    if (allstations.get(a).getSTATIONNAME().contains(et_search.getText().toString())) {
                        searchstations.add(allstations.get(a));
                    }
                }
                stationsCSGridAdapter.setListItems(searchstations);
            } else {
                stationsCSGridAdapter.setListItems(allstations);
            }
            tv_shik.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
        } else if (v.getId() == R.id.tv_yq) {
            initstationview();
            gstype = 3;
            allstations.clear();
            allstations.addAll(stationsCSBean.getData().getYQ());
            if (issearch) {
                searchstations.clear();
                for (int a = 0; a < allstations.size(); a++) {
                    if (allstations.get(a).getSTATIONNAME().contains(et_search.getText().toString())) {
                        searchstations.add(allstations.get(a));
                    }
                }
                stationsCSGridAdapter.setListItems(searchstations);
            } else {
                stationsCSGridAdapter.setListItems(allstations);
            }
            tv_yq.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
        } else if (v.getId() == R.id.rbtn_tab_1) {
            // Parameter tabs act only when the parameter changes: they clear hidden series, rename
            // the chart heading and redraw from the cached response with no new request. The reset
            // must come before the new tab is highlighted.
            if (!cstype.equals("aqi")) {
                cstype = "aqi";
                clicklist.clear();
                initLh();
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
            // Granularity buttons act only on a change. They reset the default range (one day to
            // one hour back for hour, 30 days for day, one year for month), set the matching
            // picker precision and fetch new data.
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
            if (!dateType.equals("day")) {
                dateType = "day";
                clicklist.clear();
                initLh();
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
                startTime = DateTool.getBeforeYearAll(1);
                endTime = DateTool.getallTime();
                tv_time_start.setText(startTime.substring(0, 7));
                tv_time_end.setText(endTime.substring(0, 7));
                customDatePicker.showSpecificTime(2);
                getdata();
            }
        } else if (v.getId() == R.id.tv_submit) {
            search();
        } else if (v.getId() == R.id.tv_time_start) {
            isstart = true;
            customDatePicker.settitle("开始时间");
            customDatePicker.show(startTime);
        } else if (v.getId() == R.id.tv_time_end) {
            isstart = false;
            customDatePicker.settitle("结束时间");
            customDatePicker.show(endTime);
        } else if (v.getId() == R.id.tv_search) {
            checktime();
        }
    }

    /**
     * Checks the span between startTime and endTime: day mode needs at least 4 days, hour mode 4
     * to 72 hours, and month mode at least 120 days as four 30-day months. Both isstart branches
     * take the absolute difference, so their argument order has no effect. For example, a 3-hour
     * or 80-hour span in hour mode is refused with a toast.
     */
    private void checktime() {
        switch (dateType) {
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
            case "month":
                if (isstart) {
                    if (Math.abs(DateTool.getDaySub(startTime, endTime)) < (30 * 4)) {
                        toastShow("至少选择4个月间隔");
                        return;
                    }
                } else {
                    if (Math.abs(DateTool.getDaySub(endTime, startTime)) < (30 * 4)) {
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
        // Each scroll view copies its position to the other. View.scrollTo only reports a change
        // when the position really moves, so the copy does not keep bouncing back and forth.
        if (scrollView == hs1) {
            hs2.scrollTo(x, y);
        } else if (scrollView == hs2) {
            hs1.scrollTo(x, y);
        }
    }

    /**
     * Rebuilds the value table: one header row per confirmed station name, the time column from
     * times (the last station's labels), and the per-station value lists from stationsdata.
     */
    private void initcitylist() {
        lv_cityname.removeAllViews();
        for (int a = 0; a < addstations.size(); a++) {
            View    view    = getLayoutInflater().inflate(R.layout.item_citydbtitle, null);
            TextView tv_city = (TextView) view.findViewById(R.id.t_item_dbcity);
            tv_city.setText(addstations.get(a).getSTATIONNAME());
            lv_cityname.addView(view);
        }
        StationShowNameAdapter stationShowNameAdapter = new StationShowNameAdapter(StationsCSActivity.this, times);
        recyclerView1.setAdapter(stationShowNameAdapter);
        StationsShowValueAdapter stationsShowValueAdapter = new StationsShowValueAdapter(StationsCSActivity.this, stationsdata);
        recyclerView.setAdapter(stationsShowValueAdapter);
    }
}
