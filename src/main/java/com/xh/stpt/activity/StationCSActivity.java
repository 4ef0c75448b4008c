/*
 * Shows one monitoring station's air-quality parameters over a chosen time range as a multi-line
 * chart and a scrollable table, with a full-screen filter popup for picking region, station
 * category and station. onCreate settles the city context and default parameters, then a city
 * request leads to getstations, whose first result picks the starting station and calls getdata.
 * getdata's response feeds initblchart, which redraws the chips through initLh, the combined chart
 * and the table through initcitylist. The popup edits pending fields (citycode, gstype,
 * showstations) that only its confirm button copies into the committed czcode, czindex and
 * addstations; cancel, dismiss and blank taps restore the committed values.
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
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.xh.stpt.R;
import com.xh.stpt.adapter.CityAreaAdapter;
import com.xh.stpt.adapter.CityAreaBigAdapter;
import com.xh.stpt.adapter.StationShowNameAdapter;
import com.xh.stpt.adapter.StationShowValueAdapter;
import com.xh.stpt.adapter.StationsCSGridAdapter;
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
import com.xh.stpt.base.view.CustomStationMarkerView;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.ObservableScrollView;
import com.xh.stpt.base.view.combinedchart.MyCombinedChart;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * description ：单站多参对比
 */
public class StationCSActivity extends BaseActivity implements View.OnClickListener, ObservableScrollView.ScrollViewListener {
    /**
     * Receives one title row per visible entry of cstypes; initcitylist clears and refills it
     * whenever the table is rebuilt.
     */
    LinearLayout lv_cityname;
    /**
     * Gets a new StationShowValueAdapter in each initcitylist call; recyclerView1 gets the
     * matching time column in the same call.
     */
    MyListView recyclerView;
    MyListView recyclerView1;
    /**
     * hs1 and hs2 both report to this activity, whose onScrollChanged copies each one's offset
     * onto the other so the panes move together.
     */
    ObservableScrollView hs1;
    ObservableScrollView hs2;
    /**
     * Secondary chart, drawn only by initlinechart, which plots every type in cstypes whether or
     * not its chip is hidden.
     */
    LineChart lc_gdy;
    TextView tv_tname;
    /**
     * Tabs 1 to 7 toggle aqi, pm25, pm10, so2, no2, co and o3 in cstypes, in that order; see
     * onClick.
     */
    TextView rbtn_tab_1;
    TextView rbtn_tab_2;
    TextView rbtn_tab_3;
    TextView rbtn_tab_4;
    TextView rbtn_tab_5;
    TextView rbtn_tab_6;
    TextView rbtn_tab_7;
    /**
     * These four category tabs live inside the filter popup and stay null until showtype2pop first
     * builds it, so initstationview, initpopshow and the category branches of onClick depend on
     * the popup having been opened once.
     */
    TextView tv_gk;
    TextView tv_sk;
    TextView tv_shik;
    TextView tv_yq;

    /**
     * Labels show a cut of startTime and endTime that depends on dateType; the full 16-character
     * values live in the String fields.
     */
    TextView tv_time_start;
    TextView tv_time_end;
    RadioButton tv_detail_hour;
    RadioButton tv_detail_day;
    RadioButton tv_detail_month;
    /**
     * Main chart, drawn by initblchart after new data and by initclickchart after a chip toggle.
     */
    MyCombinedChart combinedChart;
    /**
     * Row of legend chips rebuilt by initLh, one per entry in cstypes.
     */
    LinearLayout ll_types;
    TextView tv_areatype;
    LinearLayout ll_typeselect;
    EditText et_search;
    TextView tv_search;
    TextView tv_submit;
    /**
     * ll_select holds the popup's row of pending station names from initHlist; gv_allshow is the
     * popup grid of the current category or search result.
     */
    LinearLayout ll_select;
    GridView gv_allshow;
    /**
     * Takes "hour", "day" or "month"; it chooses the request granularity, how times are cut for
     * labels, and which span rule checktime applies.
     */
    String dateType = "hour";//查询类型
    /**
     * Both keep the first 16 characters of a picker result; getdata appends ":00" when sending.
     */
    String startTime, endTime;//查询的开始和结束时间
    /**
     * Order matters: it fixes chip order, the indices stored in clicklist, series order and the
     * order of the table rows.
     */
    List<String> cstypes = new ArrayList<>();//当前已经选择的参数
    /**
     * citycode is the pending region inside the popup; oldcitycode holds the Config.addCode value
     * onCreate replaced, put back in onDestroy.
     */
    String citycode = "", oldcitycode;//当前选择的城市code
    String selectname = "全省";//当前选择的城市名称
    /**
     * Cleared only after getstations has picked a starting station and issued getdata; if the
     * category came back empty it stays true, so the next successful load tries again.
     */
    boolean isfirst = true;//是否是初次加载
    /**
     * czindex, czstring and czcode form the committed snapshot (category, region name, region
     * code) written by the popup's confirm button and copied back into gstype, selectname and
     * citycode by initpopshow.
     */
    int czindex = 0;//初始站点等级
    String czstring, czcode = "";
    /**
     * type1Window is rebuilt on every showtype1pop call, while type2Window is built once and
     * reused.
     */
    private PopupWindow type1Window;
    private PopupWindow type2Window;
    CityAreaBigAdapter dropDownAdapter;
    StationsCSGridAdapter stationsCSGridAdapter;
    /**
     * Built in initTime and shared by both time labels; isstart tells its handler which end to
     * overwrite.
     */
    CustomDatePicker customDatePicker;
    /**
     * Index 0 holds either the user's own city (levels "1" and "2") or the "全省" entry with an
     * empty code (other levels), followed by the server list.
     */
    List<MapCityListBean.DataBean> allcitys = new ArrayList<>();
    /**
     * Subset of allstations whose names contain the search text; while issearch is true the grid
     * shows this list, so grid positions index into it.
     */
    List<StationsCSBean.DataBean.XZBean> searchstations = new ArrayList<>();
    boolean issearch = false;
    /**
     * Keyed by series key of the first station, holding the largest parsed value as text; handed
     * to StationShowValueAdapter together with stationsdata.
     */
    HashMap<String, String> max = new HashMap<>();//获取对应类型的最大值
    StationsCSBean.DataBean.XZBean czbean;//初始选中的站点
    /**
     * allstations holds the stations of category gstype from the last response; addstations is the
     * committed list whose ids getdata sends; showstations is the pending popup choice, copied
     * into addstations on confirm.
     */
    List<StationsCSBean.DataBean.XZBean> allstations = new ArrayList<>();
    List<StationsCSBean.DataBean.XZBean> addstations = new ArrayList<>();
    List<StationsCSBean.DataBean.XZBean> showstations = new ArrayList<>();
    /**
     * When true, getstations sends the chosen code as areacode beneath a parent citycode; set by
     * the popup's region list.
     */
    boolean isclickqx = false;
    /**
     * Last station-list response; the category tabs and cleanclick reread its four lists, so it
     * must be loaded before they run.
     */
    StationsCSBean stationsCSBean;
    /**
     * Raw time strings of the first series of the first station; the axis formatters index it by x
     * position and the marker view receives it.
     */
    List<String> xvalues = new ArrayList<>();
    /**
     * Indices into cstypes, held as strings, of series hidden through the chips; cleared whenever
     * cstypes changes because the indices would then point at other types.
     */
    List<String> clicklist = new ArrayList<>();
    /**
     * The series actually drawn, in drawing order, passed to CustomStationMarkerView.
     */
    List<StationCsDetailBean.DataBeanX.DataBean> select = new ArrayList<>();
    /**
     * Last detail response; every chart builder reads only getData().get(0), the series of the
     * first station.
     */
    StationCsDetailBean stationCsDetailBean;
    List<String> times = new ArrayList<>();//列表时间使用
    List<ArrayList<String>> stationsdata = new ArrayList<>();//列表数值使用
    List<ArrayList<String>> horstationsdata = new ArrayList<>();
    String stationid;//选中站点id拼接
    StationsCSBean.DataBean.XZBean jumpbeans;//其他页面跳转过来的站点
    String jumpcitycode;
    boolean iscodeswapped = false;
    int gstype = 0;//0:国控；1：省控 2：乡镇 3：园区
    boolean isstart = true;

    /**
     * Reads the launching station, then settles the city code the rest of the screen uses before
     * any request runs. A citycode extra wins; otherwise the code and station saved by the popup's
     * last confirm are reused. In both cases Config.addCode is saved in oldcitycode and replaced,
     * so getCityList and the reset button match regions against that code. initView must run
     * before initTime, which writes into the time labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stationcs);
        getTitleBar().showTitle("单站多参对比");
        try {
            // A missing extra ends in an exception that is swallowed, leaving jumpbeans,
            // jumpcitycode or gstype as they were. STATIONTYPE is one-based: a type of "1" gives
            // gstype 0.
            jumpbeans = new Gson().fromJson(getIntent().getStringExtra("station"), StationsCSBean.DataBean.XZBean.class);
            jumpcitycode = getIntent().getStringExtra("citycode");
            gstype = Integer.parseInt(jumpbeans.getSTATIONTYPE()) - 1;
        } catch (Exception e) {

        }
        if (!TextUtils.isEmpty(jumpcitycode)) {
            oldcitycode = Config.addCode;
            Config.addCode = jumpcitycode;
            iscodeswapped = true;
        } else if (!TextUtils.isEmpty(userpreferences.getString("stationcsclickcode", ""))) {
            LogUtils.log(userpreferences.getString("stationcsclickcode", "").replace("\"", "") + "==" + userpreferences.getString("stationcsclickstation", ""));
            jumpcitycode = userpreferences.getString("stationcsclickcode", "").replace("\"", "");
            jumpbeans = new Gson().fromJson(userpreferences.getString("stationcsclickstation", ""), StationsCSBean.DataBean.XZBean.class);
            gstype = Integer.parseInt(jumpbeans.getSTATIONTYPE()) - 1;
            oldcitycode = Config.addCode;
            Config.addCode = jumpcitycode;
            iscodeswapped = true;
        }
        initView();

        initTime();

        // The five parameters active on entry; their order sets chip order and table rows.
        cstypes.add("aqi");
        cstypes.add("pm25");
        cstypes.add("pm10");
        cstypes.add("no2");
        cstypes.add("o3");

        // The user's city level picks the region source: "1" loads the areas under the user's
        // city, "2" is limited to the user's own city and loads its stations at once, and any
        // other level loads the full city list. Each path ends in getstations.
        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
            getCityAreaList();
        } else if (Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
            allcitys.add(0, new MapCityListBean.DataBean(Config.permissionBean.getData().getUser().getCityname(), Config.permissionBean.getData().getUser().getCitycode()));
            selectname = Config.permissionBean.getData().getUser().getCityname();
            citycode = Config.permissionBean.getData().getUser().getCitycode();
            czstring = Config.permissionBean.getData().getUser().getCityname();
            czcode = Config.permissionBean.getData().getUser().getCitycode();
            getstations();
        } else {
            getCityList();
        }
        // The right title text opens the filter popup anchored below the title bar.
        titleBar.setRightTextViewText("筛选");
        titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showtype2pop(titleBar);
            }
        });


    }

    /**
     * Puts back the Config.addCode saved in onCreate; iscodeswapped is set exactly when onCreate
     * replaced it, so the restore runs only then.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(iscodeswapped)
        {
            Config.addCode=oldcitycode;
            LogUtils.log("oldcitycode="+oldcitycode+" Config.addCode="+Config.addCode+" jumpcitycode="+jumpcitycode);
        }
    }

    /**
     * Fetches the areas under the user's city. On success the user's city is inserted at index 0
     * ahead of the areas and becomes both the pending and the committed region, which is why the
     * region list treats position 0 apart. A non-success code goes to jumptologin with the
     * server's code and message; a transport failure only shows a toast and no stations are
     * loaded.
     */
    private void getCityAreaList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("citycode", Config.permissionBean.getData().getUser().getCitycode());
        map.put("level", Config.permissionBean.getData().getUser().getCitylevel());
        addSubscription(apiStores.getCityAreaListdata(map), new ApiCallback<MapCityListBean>() {
            @Override
            public void onSuccess(MapCityListBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    allcitys.add(0, new MapCityListBean.DataBean(Config.permissionBean.getData().getUser().getCityname(), Config.permissionBean.getData().getUser().getCitycode()));
                    allcitys.addAll(model.getData());
                    selectname = Config.permissionBean.getData().getUser().getCityname();
                    citycode = Config.permissionBean.getData().getUser().getCitycode();
                    czstring = Config.permissionBean.getData().getUser().getCityname();
                    czcode = Config.permissionBean.getData().getUser().getCitycode();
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
     * Loads every city with the "全省" entry (empty code) at index 0, then chooses the region whose
     * code starts with Config.addCode.
     */
    private void getCityList() {
        HashMap<String, Object> map = new HashMap<>();

        addSubscription(apiStores.getCityListdata(map), new ApiCallback<MapCityListBean>() {
            @Override
            public void onSuccess(MapCityListBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    allcitys.add(0, new MapCityListBean.DataBean("全省", ""));
                    allcitys.addAll(model.getData());
                    // The loop does not stop at a match, so when several codes share the prefix
                    // the last one wins; if none matches, the defaults "全省" and "" stay in place.
                    for (int i = 0; i < allcitys.size(); i++) {
                        LogUtils.log(allcitys.get(i).getCITYCODE() + "==Config.addCode==" + Config.addCode);
                        if (allcitys.get(i).getCITYCODE().startsWith(Config.addCode) || allcitys.get(i).getCITYCODE().equals(Config.addCode)) {
                            selectname = allcitys.get(i).getCITYNAME();
                            citycode = allcitys.get(i).getCITYCODE();
                            czstring = allcitys.get(i).getCITYNAME();
                            czcode = allcitys.get(i).getCITYCODE();
                            LogUtils.log("cigtycode==" + citycode);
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
     * Opens a 100dp wide dropdown of allcitys below the given view, building a new window each
     * call. Picking an entry changes only citycode and the label, not selectname or isclickqx, and
     * reloads the popup grid for that code.
     */
    private void showtype1pop(View view) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.pop_citypmtype1select, null);
        ListView mListView = (ListView) v.findViewById(R.id.lv_citytypeselect);
        final CityAreaAdapter itemSelectAdapter = new CityAreaAdapter(this, allcitys);
        mListView.setAdapter(itemSelectAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MapCityListBean.DataBean data = itemSelectAdapter.getItem(position);
                citycode = data.getCITYCODE();
                tv_areatype.setText(data.getCITYNAME());
                getstations();
                type1Window.dismiss();
            }
        });
        type1Window = new PopupWindow(v, AppUtil.dip2px(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置允许在外点击消失
        type1Window.setBackgroundDrawable(new BitmapDrawable());

        // 获得失去焦点事件
        type1Window.setFocusable(true);
        type1Window.setTouchable(true);

        type1Window.setOutsideTouchable(true);
        // 显示
        type1Window.showAsDropDown(view);
    }

    /**
     * Builds the filter popup on first use and reuses it afterwards, so its listeners and the view
     * fields assigned here (tv_gk, et_search, ll_select and the rest) exist only from the first
     * call on. Actions inside change pending state; only the confirm button commits it and calls
     * getdata.
     */
    private void showtype2pop(View view) {
        if (type2Window == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.pop_stationselect, null);
            TextView tv_cancle = (TextView) v.findViewById(R.id.tv_popcancle);//取消
            ImageView iv_clean = (ImageView) v.findViewById(R.id.iv_clean);//搜索清空
            iv_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_search.setText("");
                }
            });
            // Cancel restores the committed state and closes; the dismiss listener set below then
            // runs initpopshow a second time.
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initpopshow();
                    type2Window.dismiss();
                }
            });
            TextView tv_sure = (TextView) v.findViewById(R.id.tv_popsure);//确定
            // Commits the pending choice: hidden chips are cleared, the snapshot fields take the
            // pending category and region, and addstations becomes a copy of showstations before
            // getdata runs. showstations must not be empty, since its first station names the
            // title and is saved with the region code to preferences for onCreate to reuse next
            // time.
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicklist.clear();
                    initLh();
                    czindex = gstype;
                    czstring = selectname;
                    czcode = citycode;
                    addstations.clear();
                    addstations.addAll(showstations);
                    getdata();
                    tv_tname.setText(addstations.get(0).getSTATIONNAME() + "多参变化趋势");
                    SharePUtil.setObjectToShare(userpreferences, citycode.replace("\"", ""), "stationcsclickcode");
                    SharePUtil.setObjectToShare(userpreferences, addstations.get(0), "stationcsclickstation");
                    type2Window.dismiss();
                }
            });
            View v_nothing = (View) v.findViewById(R.id.v_nothing);
            TextView tv_reset = (TextView) v.findViewById(R.id.tv_reset);//重置
            // Reset makes category 0 pending with czbean, the starting station, as the only
            // pending station, and picks the region whose code starts with Config.addCode (last
            // match wins, else "全省" with an empty code) before reloading stations. Committed
            // fields stay as they were until confirm.
            tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_search.setText("");
                    issearch = false;
                    showstations.clear();
                    gstype = 0;
                    initstationview();
                    tv_gk.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
                    try {
                        showstations.add(czbean);
                    } catch (Exception e) {

                    }
                    initHlist();

                    citycode = "";
                    selectname = "全省";
                    for (int i = 0; i < allcitys.size(); i++) {
                        if (allcitys.get(i).getCITYCODE().startsWith(Config.addCode)) {
                            selectname = allcitys.get(i).getCITYNAME();
                            citycode = allcitys.get(i).getCITYCODE();
                        }
                    }
                    dropDownAdapter.setCitycode(selectname);
                    getstations();
                }
            });//重置
            tv_areatype = (TextView) v.findViewById(R.id.tv_areatype);//行政区类型显示
            ListView mListView = (ListView) v.findViewById(R.id.lv_citynames);//行政区列表
            dropDownAdapter = new CityAreaBigAdapter(StationCSActivity.this, allcitys, selectname);
            mListView.setAdapter(dropDownAdapter);
            // For level "1" users position 0 is their own city, queried by citycode, and every
            // later row is an area queried as areacode; level "2" users always query by areacode.
            // For other levels isclickqx keeps its previous value.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
                        if (position == 0) {
                            isclickqx = false;
                        } else {
                            isclickqx = true;
                        }
                    } else if (Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
                        isclickqx = true;
                    }
                    MapCityListBean.DataBean data = dropDownAdapter.getItem(position);
                    citycode = data.getCITYCODE();
                    selectname = data.getCITYNAME();
                    tv_areatype.setText(data.getCITYNAME());
                    dropDownAdapter.setCitycode(selectname);
                    getstations();
                }
            });
            //空白区域
            v_nothing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initpopshow();
                    type2Window.dismiss();
                }
            });
            ll_typeselect = v.findViewById(R.id.ll_typeselect);
            ll_typeselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showtype1pop(ll_typeselect);
                }
            });
            tv_gk = v.findViewById(R.id.tv_gk);
            tv_gk.setOnClickListener(this);
            tv_sk = v.findViewById(R.id.tv_sk);
            tv_sk.setOnClickListener(this);
            tv_shik = v.findViewById(R.id.tv_shik);
            tv_shik.setOnClickListener(this);
            tv_yq = v.findViewById(R.id.tv_yq);
            tv_yq.setOnClickListener(this);

            et_search = v.findViewById(R.id.et_search);
            tv_submit = v.findViewById(R.id.tv_submit);
            tv_submit.setOnClickListener(this);

            ll_select = v.findViewById(R.id.ll_select);
            gv_allshow = v.findViewById(R.id.gv_allshow);
            // The pending list starts as a copy of the committed stations, and the tab of the
            // current category is highlighted.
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
            stationsCSGridAdapter = new StationsCSGridAdapter(this, allstations, showstations);
            gv_allshow.setAdapter(stationsCSGridAdapter);
            // A grid tap replaces the pending selection with exactly one station, taken from
            // searchstations while a search is active because the grid then shows that list,
            // otherwise from allstations.
            gv_allshow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    showstations.clear();
                    if (issearch) {
                        showstations.add(searchstations.get(position));
                    } else {
                        showstations.add(allstations.get(position));
                    }
                    initHlist();
                    stationsCSGridAdapter.setShowlist(showstations);
                }
            });
            type2Window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // 设置允许在外点击消失
            type2Window.setBackgroundDrawable(new BitmapDrawable());

            // 获得失去焦点事件
            type2Window.setFocusable(true);
            type2Window.setTouchable(true);

            type2Window.setOutsideTouchable(true);
            // Every way of closing runs initpopshow and so reloads stations for the committed
            // region; after confirm the snapshot already holds the new values, so nothing visible
            // is reverted.
            type2Window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    initpopshow();
                }
            });
        }
        // 显示
        type2Window.showAsDropDown(view);
    }

    /**
     * Rolls pending popup state back to the committed snapshot: category highlight, citycode,
     * gstype, selectname, the region list's marked name and the pending stations, then reloads
     * stations for that region. It uses dropDownAdapter and the popup tabs, so it must only run
     * after showtype2pop has built them. getstations later overwrites gstype with the first
     * non-empty category of its response.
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
        citycode = czcode;
        gstype = czindex;
        selectname = czstring;
        dropDownAdapter.setCitycode(selectname);
        showstations.clear();
        showstations.addAll(addstations);
        initHlist();
        getstations();
    }

    /**
     * Sets the default hourly range from DateTool and creates the shared picker, whose lower bound
     * is "2000-01-01 01:01". Choosing a time only stores it and relabels; the request waits for
     * tv_search and checktime.
     */
    private void initTime() {

        startTime = DateTool.getBeforDay(1);
        endTime = DateTool.getBeforHour(1);
        // The hour label keeps characters 5 to 13 and adds ":00", so a time shaped like
        // "2000-01-01 01:01" shows as "01-01 01:00".
        tv_time_start.setText(startTime.substring(5, 13) + ":00");
        tv_time_end.setText(endTime.substring(5, 13) + ":00");
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The handler stores the first 16 characters into the end named by isstart; the
                // label cut follows dateType: month keeps 0 to 7 ("2000-01"), day 5 to 10
                // ("01-01"), hour 5 to 13 plus ":00".
                switch (dateType) {
                    case "month":
                        if (isstart) {
                            startTime = time.substring(0, 16);
                            tv_time_start.setText(startTime.substring(0, 7));
                        } else {
                            endTime = time.substring(0, 16);
                            tv_time_end.setText(endTime.substring(0, 7));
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
                    case "hour":
                        if (isstart) {
                            startTime = time.substring(0, 16);
                            tv_time_start.setText(startTime.substring(5, 13) + ":00");
                        } else {
                            endTime = time.substring(0, 16);
                            tv_time_end.setText(endTime.substring(5, 13) + ":00");
                        }
                        break;
                }
            }
        }, "2000-01-01 01:01", DateTool.getallTime());
        // Each granularity passes its own detail level to showSpecificTime: 4 here and in hour
        // mode, 3 for day, 2 for month.
        customDatePicker.setIsLoop(true);
        customDatePicker.showSpecificTime(4);
    }

    /**
     * Configures the secondary chart as a fixed view with no legend, dragging, scaling, right axis
     * or description. Granularity 1 keeps x labels on whole indices, the positions that
     * initlinechart's formatter maps into xvalues.
     */
    private void initChar() {
        lc_gdy.getLegend().setEnabled(false);
        //设置是否可以通过触摸移动图表
        lc_gdy.setDragEnabled(false);
        //设置不能缩放
        lc_gdy.setScaleEnabled(false);

        lc_gdy.setDoubleTapToZoomEnabled(false);
        lc_gdy.setDrawGridBackground(false);//是否设置网格图
        lc_gdy.setDrawBorders(false);
        lc_gdy.getDescription().setEnabled(false);
        YAxis rightYAxis = lc_gdy.getAxisRight();//获取右侧的轴线
        rightYAxis.setEnabled(false);
        lc_gdy.setTouchEnabled(true);

        //获取X轴
        XAxis xAxis = lc_gdy.getXAxis();
        xAxis.setTextSize(10f);

        //设置X轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //网格线
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);

    }

    /**
     * Binds the main screen's views and routes their clicks to this activity's onClick.
     */
    private void initView() {
        tv_search = findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        lv_cityname = findViewById(R.id.lv_cityname);
        hs1 = findViewById(R.id.hs1);
        hs2 = findViewById(R.id.hs2);
        recyclerView1 = findViewById(R.id.recyclerView1);
        recyclerView = findViewById(R.id.recyclerView);
        hs1.setOnScrollViewListener(this);
        hs2.setOnScrollViewListener(this);
        combinedChart = findViewById(R.id.comlinechart);
        combinedChart.setNoDataText("暂无数据");
        ll_types = findViewById(R.id.ll_types);//参数类型选择
        lc_gdy = findViewById(R.id.lc_lines);
        tv_tname = findViewById(R.id.tv_tname);
        tv_time_start = findViewById(R.id.tv_time_start);
        tv_time_end = findViewById(R.id.tv_time_end);
        tv_time_start.setOnClickListener(this);
        tv_time_end.setOnClickListener(this);
        tv_detail_hour = findViewById(R.id.tv_detail_hour);
        tv_detail_hour.setOnClickListener(this);
        tv_detail_day = findViewById(R.id.tv_detail_day);
        tv_detail_month = findViewById(R.id.tv_detail_month);
        tv_detail_day.setOnClickListener(this);
        tv_detail_month.setOnClickListener(this);
        rbtn_tab_1 = findViewById(R.id.rbtn_tab_1);
        rbtn_tab_2 = findViewById(R.id.rbtn_tab_2);
        rbtn_tab_3 = findViewById(R.id.rbtn_tab_3);
        rbtn_tab_4 = findViewById(R.id.rbtn_tab_4);
        rbtn_tab_5 = findViewById(R.id.rbtn_tab_5);
        rbtn_tab_6 = findViewById(R.id.rbtn_tab_6);
        rbtn_tab_7 = findViewById(R.id.rbtn_tab_7);
        rbtn_tab_1.setOnClickListener(this);
        rbtn_tab_2.setOnClickListener(this);
        rbtn_tab_3.setOnClickListener(this);
        rbtn_tab_4.setOnClickListener(this);
        rbtn_tab_5.setOnClickListener(this);
        rbtn_tab_6.setOnClickListener(this);
        rbtn_tab_7.setOnClickListener(this);
        // Tabs 1, 2, 3, 5 and 7 start highlighted, matching aqi, pm25, pm10, no2 and o3, which
        // onCreate adds to cstypes.
        rbtn_tab_1.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
        rbtn_tab_1.setTextColor(getResources().getColor(R.color.color_main_blue));
        rbtn_tab_2.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
        rbtn_tab_2.setTextColor(getResources().getColor(R.color.color_main_blue));
        rbtn_tab_3.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
        rbtn_tab_3.setTextColor(getResources().getColor(R.color.color_main_blue));
        rbtn_tab_5.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
        rbtn_tab_5.setTextColor(getResources().getColor(R.color.color_main_blue));
        rbtn_tab_7.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
        rbtn_tab_7.setTextColor(getResources().getColor(R.color.color_main_blue));

    }

    /**
     * Clears the isselect flag on every station of the three categories other than gstype, leaving
     * the current category's flags alone. It reads all four lists from stationsCSBean, so a
     * response must have loaded first; a gstype outside 0 to 3 changes nothing.
     */
    private void cleanclick() {
        switch (gstype) {
            case 0://国控
                for (int i = 0; i < stationsCSBean.getData().getSK().size(); i++) {
                    stationsCSBean.getData().getSK().get(i).setIsselect(false);
                }
                for (int i = 0; i < stationsCSBean.getData().getXZ().size(); i++) {
                    stationsCSBean.getData().getXZ().get(i).setIsselect(false);
                }
                for (int i = 0; i < stationsCSBean.getData().getYQ().size(); i++) {
                    stationsCSBean.getData().getYQ().get(i).setIsselect(false);
                }
                break;
            case 1://省控
                for (int i = 0; i < stationsCSBean.getData().getGK().size(); i++) {
                    stationsCSBean.getData().getGK().get(i).setIsselect(false);
                }
                for (int i = 0; i < stationsCSBean.getData().getXZ().size(); i++) {
                    stationsCSBean.getData().getXZ().get(i).setIsselect(false);
                }
                for (int i = 0; i < stationsCSBean.getData().getYQ().size(); i++) {
                    stationsCSBean.getData().getYQ().get(i).setIsselect(false);
                }
                break;
            case 2://乡镇
                for (int i = 0; i < stationsCSBean.getData().getSK().size(); i++) {
                    stationsCSBean.getData().getSK().get(i).setIsselect(false);
                }
                for (int i = 0; i < stationsCSBean.getData().getGK().size(); i++) {
                    stationsCSBean.getData().getGK().get(i).setIsselect(false);
                }
                for (int i = 0; i < stationsCSBean.getData().getYQ().size(); i++) {
                    stationsCSBean.getData().getYQ().get(i).setIsselect(false);
                }
                break;
            case 3://园区
                for (int i = 0; i < stationsCSBean.getData().getSK().size(); i++) {
                    stationsCSBean.getData().getSK().get(i).setIsselect(false);
                }
                for (int i = 0; i < stationsCSBean.getData().getXZ().size(); i++) {
                    stationsCSBean.getData().getXZ().get(i).setIsselect(false);
                }
                for (int i = 0; i < stationsCSBean.getData().getGK().size(); i++) {
                    stationsCSBean.getData().getGK().get(i).setIsselect(false);
                }
                break;

        }
    }

    /**
     * Makes bean the single committed station and retitles the chart. In both allstations and
     * searchstations every flag is cleared and the entry with the same station id is marked, and
     * the grid is refreshed only from the list issearch says it shows. getdata then loads the
     * series for the new station.
     */
    private void addview(StationsCSBean.DataBean.XZBean bean) {
        addstations.clear();
        addstations.add(bean);
        tv_tname.setText(bean.getSTATIONNAME() + "多参变化趋势");


        for (int i = 0; i < allstations.size(); i++) {
            allstations.get(i).setIsselect(false);
            if (bean.getSTATIONID().equals(allstations.get(i).getSTATIONID())) {
                allstations.get(i).setIsselect(true);
                if (!issearch) {
                    stationsCSGridAdapter.setListItems(allstations);
                }
            }
        }
        for (int i = 0; i < searchstations.size(); i++) {
            searchstations.get(i).setIsselect(false);
            if (bean.getSTATIONID().equals(searchstations.get(i).getSTATIONID())) {
                searchstations.get(i).setIsselect(true);
                if (issearch) {
                    stationsCSGridAdapter.setListItems(searchstations);
                }
            }
        }
        getdata();
    }

    /**
     * Rebuilds the popup's row of pending station names, one inflated item per entry of
     * showstations in order; it has to follow every change to showstations for the row to match.
     */
    private void initHlist() {
        ll_select.removeAllViews();
        for (int i = 0; i < showstations.size(); i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_addstationscsgrid, null);
            TextView tv_name = v.findViewById(R.id.tv_name);
            tv_name.setText(showstations.get(i).getSTATIONNAME());
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            ll_select.addView(v);
        }
    }

    /**
     * Filters allstations with String.contains on the name, so matching is case-sensitive and
     * exact in characters. Empty text leaves search mode and shows the whole category; otherwise
     * the grid shows searchstations, and issearch tells later grid taps which list their positions
     * refer to.
     */
    private void search() {
        searchstations.clear();
        if (TextUtils.isEmpty(et_search.getText().toString())) {
            issearch = false;
            stationsCSGridAdapter.setListItems(allstations);
        } else {
            issearch = true;
            for (int i = 0; i < allstations.size(); i++) {
                if (allstations.get(i).getSTATIONNAME().contains(et_search.getText().toString())) {
                    searchstations.add(allstations.get(i));
                }
            }
            stationsCSGridAdapter.setListItems(searchstations);
        }
    }

    /**
     * Resets all four category tabs to white with dark text; each caller then paints the chosen
     * tab with color_total_qian, so exactly one stays highlighted.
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
     * Requests the series of the committed stations for the current range and granularity. The
     * progress dialog opened here is closed in onFinish, which runs after success or failure.
     */
    private void getdata() {
        showProgressDialog();
        // Ids are joined with commas, so stations "A" and "B" give "A,B"; with addstations empty,
        // stationid keeps whatever it held before.
        for (int i = 0; i < addstations.size(); i++) {
            if (i == 0) {
                stationid = addstations.get(i).getSTATIONID();
            } else {
                stationid = stationid + "," + addstations.get(i).getSTATIONID();
            }

        }
        HashMap<String, Object> map = new HashMap<>();
        // The stored times are 16 characters long, so "2000-01-01 01:01" is sent as "2000-01-01
        // 01:01:00".
        map.put("starttime", startTime + ":00");
        map.put("endtime", endTime + ":00");
        map.put("dateType", dateType);
        map.put("stationid", stationid);
        map.put("citycode", citycode);

        addSubscription(apiStores.getStationHourData(map), new ApiCallback<StationCsDetailBean>() {
            @Override
            public void onSuccess(StationCsDetailBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    stationCsDetailBean = model;
                    // For each series of the first station, max stores the largest value that
                    // parses as a double, skipping text that does not. The running maximum starts
                    // at 0, so values "12", "abc", "30.5" give 30.5, and a series of only
                    // negatives or blanks gives 0.
                    max.clear();
                    for (int i = 0; i < stationCsDetailBean.getData().get(0).getData().size(); i++) {
                        StationCsDetailBean.DataBeanX.DataBean bean = stationCsDetailBean.getData().get(0).getData().get(i);
                        double max_value = 0;
                        for (int j = 0; j < bean.getValues().size(); j++) {
                            try {
                                if (Double.parseDouble(bean.getValues().get(j).getValue()) > max_value) {
                                    max_value = Double.parseDouble(bean.getValues().get(j).getValue());
                                }
                            } catch (Exception e) {
                            }
                        }
                        max.put(bean.getKey(), NumberUtil.subZeroAndDot(max_value + ""));
                    }
                    // Redraws chips, main chart and table with the current clicklist, so chips
                    // hidden before the request stay hidden.
                    initlinechart();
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
     * Loads the station lists for the pending region. Level "2" users, and level "1" users who
     * chose an area, send the chosen code as areacode beneath a parent citycode (the user's city
     * for level "1", its parent for level "2"); otherwise only citycode is sent.
     */
    private void getstations() {
        HashMap<String, Object> map = new HashMap<>();
        if (Config.permissionBean.getData().getUser().getCitylevel().equals("2") || isclickqx) {
            if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
                map.put("citycode", Config.permissionBean.getData().getUser().getCitycode());
            } else {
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
                    stationsCSBean = model;

                    // gstype is reset to the first category holding stations, checked in the order
                    // GK, SK, XZ; YQ is taken whenever those three are empty, even if it is empty
                    // as well, so allstations can end up empty.
                    allstations.clear();
                    if (stationsCSBean.getData().getGK().size() > 0) {
                        gstype = 0;
                    } else {
                        if (stationsCSBean.getData().getSK().size() > 0) {
                            gstype = 1;
                        } else {
                            if (stationsCSBean.getData().getXZ().size() > 0) {
                                gstype = 2;
                            } else {
                                gstype = 3;
                            }

                        }
                    }

                    switch (gstype) {
                        //0:国控 1：省控 2：乡镇 3：园区
                        case 0://国控
                            allstations.addAll(stationsCSBean.getData().getGK());
                            break;
                        case 1://省控
                            allstations.addAll(stationsCSBean.getData().getSK());
                            break;
                        case 2://乡镇：
                            allstations.addAll(stationsCSBean.getData().getXZ());
                            break;
                        case 3://园区：
                            allstations.addAll(stationsCSBean.getData().getYQ());
                            break;
                    }
                    // The first successful load picks the starting station: jumpbeans when
                    // onCreate swapped the city code, otherwise the first station of the chosen
                    // category. If that category is empty the exception is swallowed, isfirst
                    // stays true and no data is requested.
                    if (isfirst) {
                        if (iscodeswapped) {
                            czbean = jumpbeans;
                            addstations.add(jumpbeans);
                            tv_tname.setText(jumpbeans.getSTATIONNAME() + "多参变化趋势");
                            isfirst = false;
                            getdata();
                        } else {
                            try {
                                czbean = allstations.get(0);
                                addstations.add(allstations.get(0));
                                tv_tname.setText(allstations.get(0).getSTATIONNAME() + "多参变化趋势");
                                isfirst = false;
                                getdata();
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        if (issearch) {
                            LogUtils.log("22222222");
                            searchstations.clear();
                            for (int i = 0; i < allstations.size(); i++) {
                                if (allstations.get(i).getSTATIONNAME().contains(et_search.getText().toString())) {
                                    searchstations.add(allstations.get(i));
                                }
                            }
                            stationsCSGridAdapter.setListItems(searchstations);
                        } else {
                            LogUtils.log("333333333" + showstations.get(0).getSTATIONNAME());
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
     * Maps a parameter key to its series colour; all seven keys the tabs can add have a fixed one.
     * Any other key gets a new random colour on every call, so its chip and line would not match.
     */
    private int getcolors(String type) {
        int color;
        switch (type) {
            case "aqi":
                color = getResources().getColor(R.color.air_level1);
                break;
            case "pm25":
                color = getResources().getColor(R.color.air_level2);
                break;
            case "pm10":
                color = getResources().getColor(R.color.air_level3);
                break;
            case "so2":
                color = getResources().getColor(R.color.air_level4);
                break;
            case "no2":
                color = getResources().getColor(R.color.wlever_11);
                break;
            case "co":
                color = getResources().getColor(R.color.air_level6);
                break;
            case "o3":
                color = getResources().getColor(R.color.test);
                break;
            default:
                color = getrdcolor();
                break;
        }
        return color;
    }

    //不透明的随机颜色
    private int getrdcolor() {
        // nextInt(16777215) yields a value below 0xFFFFFF for the RGB bits, and OR-ing 0xff000000
        // sets the alpha byte, making the colour fully opaque.
        return new Random().nextInt(16777215) | 0xff000000;
    }

    /**
     * Rebuilds the legend chips, one per entry in cstypes, each tagged with its index as a string;
     * a chip whose index is in clicklist is drawn grey. A tap toggles that index and redraws
     * through initclickchart, which calls this method again to repaint.
     */
    private void initLh() {
        ll_types.removeAllViews();
        ll_types.setGravity(Gravity.CENTER);
        for (int i = 0; i < cstypes.size(); i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_stationscsshow, null);
            TextView tv_show = v.findViewById(R.id.tv_show);
            tv_show.setText(XiabiaoUtil.getxb(cstypes.get(i).toUpperCase()));
            View v_1 = v.findViewById(R.id.v_1);
            View v_2 = v.findViewById(R.id.v_2);
            int color = getcolors(cstypes.get(i));
            if (clicklist.contains("" + i)) {
                color = getResources().getColor(R.color.color_929292);
            }
            v_1.setBackgroundColor(color);
            ColorUtils.setyjbg(v_2, 20, color);
            v.setTag(i + "");
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getTag returns Object, so remove here is List.remove(Object) and drops the
                    // matching index string rather than an element by position.
                    if (clicklist.contains(view.getTag())) {
                        clicklist.remove(view.getTag());
                    } else {
                        // Hiding is refused when it would leave no visible series: with five types
                        // and four already hidden, clicklist size 4 equals 5 - 1.
                        if (clicklist.size() == cstypes.size() - 1) {
                            toastShow("至少保留一个参数");
                            return;
                        }
                        clicklist.add((String) view.getTag());
                    }
                    initclickchart();
                }
            });
            ll_types.addView(v);
        }
    }

    /**
     * Redraws the main chart after a chip toggle without a new request and without rebuilding
     * stationsdata or the table. For each visible type it gathers every series of the first
     * station whose key contains that type, adds them to select for the marker, and turns each
     * value into an Entry at its index. Here zero and unparseable values both become NaN, so the
     * line shows a gap.
     */
    private void initclickchart() {
        initLh();
        if (stationCsDetailBean == null) {
            return;
        }
        select.clear();
        //基本样式
        combinedChart.setDrawBorders(false);
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setPinchZoom(false);
        combinedChart.getLegend().setEnabled(false);
        combinedChart.setDoubleTapToZoomEnabled(false);
        //X轴样式
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //其他样式
        combinedChart.setNoDataText("暂无数据");
        combinedChart.getAxisRight().setEnabled(false);
        combinedChart.getAxisLeft().setAxisMinimum(0);
        List<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
        for (int i = 0; i < cstypes.size(); i++) {
            if (!clicklist.contains("" + i)) {
                // times is cleared for every visible type, so afterwards it holds only the times
                // of the last one.
                times.clear();
                List<Entry> yVals1 = new ArrayList<>();
                for (int j = 0; j < stationCsDetailBean.getData().get(0).getData().size(); j++) {
                    // Matching uses contains, so any key that includes the type text counts, and
                    // several matching keys are appended into one Entry list, each restarting at x
                    // index 0.
                    if (stationCsDetailBean.getData().get(0).getData().get(j).getKey().contains(cstypes.get(i))) {
                        select.add(stationCsDetailBean.getData().get(0).getData().get(j));
                        for (int k = 0; k < stationCsDetailBean.getData().get(0).getData().get(j).getValues().size(); k++) {
                            try {
                                if (Float.parseFloat(stationCsDetailBean.getData().get(0).getData().get(j).getValues().get(k).getValue()) == 0) {
                                    yVals1.add(new Entry((float) k, Float.NaN));
                                } else {
                                    yVals1.add(new Entry((float) k, Float.parseFloat(stationCsDetailBean.getData().get(0).getData().get(j).getValues().get(k).getValue())));
                                }
                            } catch (Exception e) {
                                yVals1.add(new Entry((float) k, Float.NaN));
                            }
                            if (dateType.equals("hour")) {
                                // In hour mode characters 8 to 13 are kept and the space becomes
                                // "日", so "2000-01-01 01:01" yields "01日01时"; day keeps month and
                                // day, month keeps year and month.
                                times.add(stationCsDetailBean.getData().get(0).getData().get(j).getValues().get(k).getTime().substring(8, 13).replace(" ", "日") + "时");
                            } else if (dateType.equals("day")) {
                                times.add(stationCsDetailBean.getData().get(0).getData().get(j).getValues().get(k).getTime().substring(5, 10));
                            } else {
                                times.add(stationCsDetailBean.getData().get(0).getData().get(j).getValues().get(k).getTime().substring(0, 7));
                            }

                            LogUtils.log("------------------:" + stationCsDetailBean.getData().get(0).getData().get(j).getValues().get(k).getValue());

                        }

                    }
                }
                // Visible series get the type's colour, 2-pixel lines and small circles, with
                // value labels off.
                LineDataSet set1 = new LineDataSet(yVals1, "");
                int color = getcolors(cstypes.get(i));
                set1.setColor(color);
                set1.setCircleColor(color);
                set1.setLineWidth(2f);// 设置线宽
                set1.setCircleRadius(2.2f);//设置焦点圆心的大小
                set1.setDrawValues(false);
                lineDataSets.add(set1);
            }

        }
        // Adds a near-invisible zero line, width 0.1 with no circles, holding one point per value
        // of the series at index 1, so every x slot has an entry even where the visible lines are
        // NaN. Reading index 1 needs at least two series in the response.
        List<Entry> yVals1 = new ArrayList<>();
        StationCsDetailBean.DataBeanX.DataBean dbdata = stationCsDetailBean.getData().get(0).getData().get(1);
        for (int i = 0; i < dbdata.getValues().size(); i++) {
            yVals1.add(new Entry((float) i, 0));
        }

        LineDataSet set1 = new LineDataSet(yVals1, "");
        int color = getcolors("aqi");
        set1.setColor(color);
        set1.setLineWidth(0.1f);// 设置线宽
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        lineDataSets.add(set1);

        // Axis labels come from the first series' times; month mode keeps only the first seven
        // characters, year and month.
        xvalues.clear();
        for (int i = 0; i < stationCsDetailBean.getData().get(0).getData().get(0).getValues().size(); i++) {
            if (dateType.equals("month")) {
                xvalues.add(stationCsDetailBean.getData().get(0).getData().get(0).getValues().get(i).getTime().substring(0, 7));
            } else {
                xvalues.add(stationCsDetailBean.getData().get(0).getData().get(0).getValues().get(i).getTime());
            }
        }
        LineData data = new LineData(lineDataSets);
        // The marker receives xvalues and select, both in the order used for drawing.
        CustomStationMarkerView mv = new CustomStationMarkerView(this, xvalues, select);
        combinedChart.setMarker(mv);
        //设置数据
        CombinedData data1 = new CombinedData();
        data1.setData(data);
        data1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });
        // The formatter truncates the float position to an index into xvalues and cuts the time by
        // granularity, with the same slices used for times. A position without a label or a time
        // too short to cut yields an empty string. With the axis minimum at -0.5, (int)-0.5 is 0,
        // so that edge reads the first label.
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
        combinedChart.setData(data1);
        //刷新
        combinedChart.invalidate();
    }

    /**
     * Full redraw after a response or a parameter tab change. It follows the same steps as
     * initclickchart, but values are plotted as parsed, zeros included, and only unparseable text
     * becomes NaN. It also rebuilds stationsdata, one list of raw value strings per visible type,
     * and ends by refreshing the table through initcitylist.
     */
    private void initblchart() {
        initLh();
        if (stationCsDetailBean == null) {
            return;
        }
        select.clear();
        //基本样式
        combinedChart.setDrawBorders(false);
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setPinchZoom(false);
        combinedChart.getLegend().setEnabled(false);
        combinedChart.setDoubleTapToZoomEnabled(false);
        //X轴样式
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //其他样式
        combinedChart.setNoDataText("暂无数据");
        combinedChart.getAxisRight().setEnabled(false);
        combinedChart.getAxisLeft().setAxisMinimum(0);
        List<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
        stationsdata.clear();
        for (int i = 0; i < cstypes.size(); i++) {
            if (!clicklist.contains("" + i)) {
                times.clear();
                ArrayList<String> bs = new ArrayList<>();

                List<Entry> yVals1 = new ArrayList<>();
                for (int j = 0; j < stationCsDetailBean.getData().get(0).getData().size(); j++) {
                    if (stationCsDetailBean.getData().get(0).getData().get(j).getKey().contains(cstypes.get(i))) {
                        select.add(stationCsDetailBean.getData().get(0).getData().get(j));
                        for (int k = 0; k < stationCsDetailBean.getData().get(0).getData().get(j).getValues().size(); k++) {
                            try {
                                yVals1.add(new Entry((float) k, Float.parseFloat(stationCsDetailBean.getData().get(0).getData().get(j).getValues().get(k).getValue())));
                            } catch (Exception e) {
                                yVals1.add(new Entry((float) k, Float.NaN));
                            }
                            if (dateType.equals("hour")) {
                                times.add(stationCsDetailBean.getData().get(0).getData().get(j).getValues().get(k).getTime().substring(8, 13).replace(" ", "日") + "时");
                            } else if (dateType.equals("day")) {
                                times.add(stationCsDetailBean.getData().get(0).getData().get(j).getValues().get(k).getTime().substring(5, 10));
                            } else {
                                times.add(stationCsDetailBean.getData().get(0).getData().get(j).getValues().get(k).getTime().substring(0, 7));
                            }
                            // The raw string is stored unparsed, so the table shows the server's
                            // text even where the chart shows a gap.
                            bs.add(stationCsDetailBean.getData().get(0).getData().get(j).getValues().get(k).getValue());

                        }

                    }
                }
                LineDataSet set1 = new LineDataSet(yVals1, "");
                int color = getcolors(cstypes.get(i));
                set1.setColor(color);
                set1.setCircleColor(color);
                set1.setLineWidth(2f);// 设置线宽
                set1.setCircleRadius(2.2f);//设置焦点圆心的大小
                set1.setDrawValues(false);
                lineDataSets.add(set1);
                // Rows follow the visible types in cstypes order, parallel to the chart series
                // built above.
                stationsdata.add(bs);
            }

        }
        List<Entry> yVals1 = new ArrayList<>();
        StationCsDetailBean.DataBeanX.DataBean dbdata = stationCsDetailBean.getData().get(0).getData().get(1);
        for (int i = 0; i < dbdata.getValues().size(); i++) {
            yVals1.add(new Entry((float) i, 0));
        }

        LineDataSet set1 = new LineDataSet(yVals1, "");
        int color = getcolors("aqi");
        set1.setColor(color);
        set1.setLineWidth(0.1f);// 设置线宽
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        lineDataSets.add(set1);

        xvalues.clear();
        for (int i = 0; i < stationCsDetailBean.getData().get(0).getData().get(0).getValues().size(); i++) {
            if (dateType.equals("month")) {
                xvalues.add(stationCsDetailBean.getData().get(0).getData().get(0).getValues().get(i).getTime().substring(0, 7));
            } else {
                xvalues.add(stationCsDetailBean.getData().get(0).getData().get(0).getValues().get(i).getTime());
            }
        }
        LineData data = new LineData(lineDataSets);
        CustomStationMarkerView mv = new CustomStationMarkerView(this, xvalues, select);
        combinedChart.setMarker(mv);
        //设置数据
        CombinedData data1 = new CombinedData();
        data1.setData(data);
        data1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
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
        combinedChart.setData(data1);
        //刷新
        combinedChart.invalidate();
        initcitylist();
    }

    /**
     * Draws every type in cstypes on the secondary chart regardless of clicklist; unparseable
     * values become 0 instead of gaps, and lines have no circles. Before a response has arrived it
     * only repaints the chips.
     */
    private void initlinechart() {
        initLh();
        if (stationCsDetailBean == null) {
            return;
        }
        List<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
        for (int i = 0; i < cstypes.size(); i++) {
            List<Entry> yVals1 = new ArrayList<>();
            for (int j = 0; j < stationCsDetailBean.getData().get(0).getData().size(); j++) {
                if (stationCsDetailBean.getData().get(0).getData().get(j).getKey().contains(cstypes.get(i))) {
                    for (int k = 0; k < stationCsDetailBean.getData().get(0).getData().get(j).getValues().size(); k++) {
                        try {
                            yVals1.add(new Entry((float) k, Float.parseFloat(stationCsDetailBean.getData().get(0).getData().get(j).getValues().get(k).getValue())));
                        } catch (Exception e) {
                            yVals1.add(new Entry((float) k, 0));
                        }
                    }
                }
            }
            LineDataSet set1 = new LineDataSet(yVals1, "");
            set1.setColor(getcolors(cstypes.get(i)));
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            lineDataSets.add(set1);
        }
        xvalues.clear();
        for (int i = 0; i < stationCsDetailBean.getData().get(0).getData().get(0).getValues().size(); i++) {
            xvalues.add(stationCsDetailBean.getData().get(0).getData().get(0).getValues().get(i).getTime());
        }
        LineData data = new LineData(lineDataSets);
        // Labels are cut by dateType the same way as on the main chart, indexing xvalues by the
        // truncated position.
        lc_gdy.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (dateType.equals("hour")) {
                    return xvalues.get((int) value).substring(8, 13).replace(" ", "日") + "时";
                } else if (dateType.equals("day")) {
                    return xvalues.get((int) value).substring(5, 10);
                } else {
                    return xvalues.get((int) value).substring(0, 7);
                }
            }
        });
        lc_gdy.setData(data);
        lc_gdy.invalidate();
    }

    /**
     * Returns all seven parameter tabs to the unselected drawable and dark text.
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

    /**
     * Single click handler for the main screen and the popup, dispatched by view id.
     */
    @Override
    public void onClick(View view) {
        // Category tabs swap allstations to that category's list from the last stationsCSBean,
        // reapply the search text when searching, and highlight the tab. Only pending state
        // changes; nothing is committed or fetched.
        if (view.getId() == R.id.tv_gk) {
            initstationview();
            gstype = 0;
            allstations.clear();
            allstations.addAll(stationsCSBean.getData().getGK());
            if (issearch) {
                searchstations.clear();
                for (int i = 0; i < allstations.size(); i++) {
                    if (allstations.get(i).getSTATIONNAME().contains(et_search.getText().toString())) {
                        searchstations.add(allstations.get(i));
                    }
                }
                stationsCSGridAdapter.setListItems(searchstations);
            } else {
                stationsCSGridAdapter.setListItems(allstations);
            }

            tv_gk.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
        } else if (view.getId() == R.id.tv_sk) {
            initstationview();
            gstype = 1;
            allstations.clear();
            allstations.addAll(stationsCSBean.getData().getSK());
            if (issearch) {
                searchstations.clear();
                for (int i = 0; i < allstations.size(); i++) {
                    if (allstations.get(i).getSTATIONNAME().contains(et_search.getText().toString())) {
                        searchstations.add(allstations.get(i));
                    }
                }
                stationsCSGridAdapter.setListItems(searchstations);
            } else {
                stationsCSGridAdapter.setListItems(allstations);
            }

            tv_sk.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
        } else if (view.getId() == R.id.tv_shik) {
            initstationview();
            gstype = 2;
            allstations.clear();
            allstations.addAll(stationsCSBean.getData().getXZ());
            if (issearch) {
                searchstations.clear();
                for (int i = 0; i < allstations.size(); i++) {
                    if (allstations.get(i).getSTATIONNAME().contains(et_search.getText().toString())) {
                        searchstations.add(allstations.get(i));
                    }
                }
                stationsCSGridAdapter.setListItems(searchstations);
            } else {
                stationsCSGridAdapter.setListItems(allstations);
            }
            tv_shik.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
        } else if (view.getId() == R.id.tv_yq) {
            initstationview();
            gstype = 3;
            allstations.clear();
            allstations.addAll(stationsCSBean.getData().getYQ());
            if (issearch) {
                searchstations.clear();
                for (int i = 0; i < allstations.size(); i++) {
                    if (allstations.get(i).getSTATIONNAME().contains(et_search.getText().toString())) {
                        searchstations.add(allstations.get(i));
                    }
                }
                stationsCSGridAdapter.setListItems(searchstations);
            } else {
                stationsCSGridAdapter.setListItems(allstations);
            }
            tv_yq.setBackgroundColor(getResources().getColor(R.color.color_total_qian));
        } else if (view.getId() == R.id.rbtn_tab_1) {
            if (!cstypes.contains("aqi")) {
                cstypes.add("aqi");
                rbtn_tab_1.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_1.setTextColor(getResources().getColor(R.color.color_main_blue));
            } else {
                if (cstypes.size() == 1) {
                    toastShow("至少选择一个参数");
                    return;
                }
                cstypes.remove("aqi");
                rbtn_tab_1.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
                rbtn_tab_1.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            }
            clicklist.clear();
            initLh();
            initlinechart();
            initblchart();

        } else if (view.getId() == R.id.rbtn_tab_2) {
            if (!cstypes.contains("pm25")) {
                cstypes.add("pm25");
                rbtn_tab_2.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_2.setTextColor(getResources().getColor(R.color.color_main_blue));
            } else {
                if (cstypes.size() == 1) {
                    toastShow("至少选择一个参数");
                    return;
                }
                cstypes.remove("pm25");
                rbtn_tab_2.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
                rbtn_tab_2.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            }
            clicklist.clear();
            initLh();
            initlinechart();
            initblchart();

        } else if (view.getId() == R.id.rbtn_tab_3) {
            if (!cstypes.contains("pm10")) {
                cstypes.add("pm10");
                rbtn_tab_3.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_3.setTextColor(getResources().getColor(R.color.color_main_blue));
            } else {
                if (cstypes.size() == 1) {
                    toastShow("至少选择一个参数");
                    return;
                }
                cstypes.remove("pm10");
                rbtn_tab_3.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
                rbtn_tab_3.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            }
            clicklist.clear();
            initLh();
            initlinechart();
            initblchart();

        } else if (view.getId() == R.id.rbtn_tab_4) {
            if (!cstypes.contains("so2")) {
                cstypes.add("so2");
                rbtn_tab_4.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_4.setTextColor(getResources().getColor(R.color.color_main_blue));
            } else {
                if (cstypes.size() == 1) {
                    toastShow("至少选择一个参数");
                    return;
                }
                cstypes.remove("so2");
                rbtn_tab_4.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
                rbtn_tab_4.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            }
            clicklist.clear();
            initLh();
            initlinechart();
            initblchart();

        } else if (view.getId() == R.id.rbtn_tab_5) {
            if (!cstypes.contains("no2")) {
                cstypes.add("no2");
                rbtn_tab_5.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_5.setTextColor(getResources().getColor(R.color.color_main_blue));
            } else {
                if (cstypes.size() == 1) {
                    toastShow("至少选择一个参数");
                    return;
                }
                cstypes.remove("no2");
                rbtn_tab_5.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
                rbtn_tab_5.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            }
            clicklist.clear();
            initLh();
            initlinechart();
            initblchart();

        } else if (view.getId() == R.id.rbtn_tab_6) {
            if (!cstypes.contains("co")) {
                cstypes.add("co");
                rbtn_tab_6.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_6.setTextColor(getResources().getColor(R.color.color_main_blue));
            } else {
                if (cstypes.size() == 1) {
                    toastShow("至少选择一个参数");
                    return;
                }
                cstypes.remove("co");
                rbtn_tab_6.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
                rbtn_tab_6.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            }
            clicklist.clear();
            initLh();
            initlinechart();
            initblchart();

        } else if (view.getId() == R.id.rbtn_tab_7) {
            if (!cstypes.contains("o3")) {
                cstypes.add("o3");
                rbtn_tab_7.setBackground(getResources().getDrawable(R.drawable.lt_type_s));
                rbtn_tab_7.setTextColor(getResources().getColor(R.color.color_main_blue));
            } else {
                if (cstypes.size() == 1) {
                    toastShow("至少选择一个参数");
                    return;
                }
                cstypes.remove("o3");
                rbtn_tab_7.setBackground(getResources().getDrawable(R.drawable.lt_type_n));
                rbtn_tab_7.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            }
            clicklist.clear();
            initLh();
            initlinechart();
            initblchart();

        } else if (view.getId() == R.id.tv_detail_hour) {
            if (!dateType.equals("hour")) {
                dateType = "hour";
                startTime = DateTool.getBeforDay(1);
                endTime = DateTool.getBeforHour(1);
                tv_time_start.setText(startTime.substring(5, 13) + ":00");
                tv_time_end.setText(endTime.substring(5, 13) + ":00");
                customDatePicker.showSpecificTime(4);
                getdata();
            }
        } else if (view.getId() == R.id.tv_detail_day) {
            if (!dateType.equals("day")) {
                dateType = "day";
                startTime = DateTool.getBeforDay(30);
                endTime = DateTool.getallTime();
                tv_time_start.setText(startTime.substring(5, 10));
                tv_time_end.setText(endTime.substring(5, 10));
                customDatePicker.showSpecificTime(3);
                getdata();
            }
        } else if (view.getId() == R.id.tv_detail_month) {
            if (!dateType.equals("month")) {
                dateType = "month";
                startTime = DateTool.getBeforeYearAll(1);
                endTime = DateTool.getallTime();
                tv_time_start.setText(startTime.substring(0, 7));
                tv_time_end.setText(endTime.substring(0, 7));
                customDatePicker.showSpecificTime(2);
                getdata();
            }
        } else if (view.getId() == R.id.tv_submit) {
            search();
        } else if (view.getId() == R.id.tv_time_start) {
            isstart = true;
            customDatePicker.settitle("开始时间");
            customDatePicker.show(startTime);
        } else if (view.getId() == R.id.tv_time_end) {
            isstart = false;
            customDatePicker.settitle("结束时间");
            customDatePicker.show(endTime);
        } else if (view.getId() == R.id.tv_search) {
            checktime();
        }

    }

    /**
     * Checks the span before getdata. The two isstart branches give the same result, since the
     * difference is passed through Math.abs. Month needs a getDaySub difference of at least 120,
     * day at least 4, and hour a getHourSub difference from 4 to 72 inclusive, so a 3-hour or a
     * 73-hour span shows a toast and stops. Any other dateType goes straight to getdata.
     */
    private void checktime() {
        switch (dateType) {
            case "month"://选择4个月以上查询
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
            case "day"://选择4天以上查询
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
            case "hour"://选择4小时以上查询
                if (isstart) {
                    if (Math.abs(DateTool.getHourSub(startTime, endTime)) < 4) {
                        toastShow("至少选择4个小时间隔");
                        return;
                    }
                    if (Math.abs(DateTool.getHourSub(startTime, endTime)) > 72) {
                        toastShow("最多选择3天间隔");
                        return;
                    }
                } else {
                    if (Math.abs(DateTool.getHourSub(endTime, startTime)) < 4) {
                        toastShow("至少选择4个小时间隔");
                        return;
                    }
                    if (Math.abs(DateTool.getHourSub(endTime, startTime)) > 72) {
                        toastShow("最多选择3天间隔");
                        return;
                    }
                }
                break;
        }
        getdata();
    }

    /**
     * Mirrors one pane's scroll onto the other. The echo does not loop, because View.scrollTo only
     * reports a scroll change when the position actually moves.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (scrollView == hs1) {
            hs2.scrollTo(x, y);
        } else if (scrollView == hs2) {
            hs1.scrollTo(x, y);
        }

    }

    /**
     * Rebuilds the table: one title per visible entry in cstypes, the time column from times, and
     * the values from stationsdata with max passed along. New adapters are created on every call
     * instead of updating the old ones.
     */
    private void initcitylist() {
        lv_cityname.removeAllViews();
        List<String> showtypes = new ArrayList<>();
        for (int i = 0; i < cstypes.size(); i++) {
            if (clicklist.contains("" + i)) {
                continue;
            }
            showtypes.add(cstypes.get(i));
            View v = getLayoutInflater().inflate(R.layout.item_citydbtitle, null);
            TextView t = v.findViewById(R.id.t_item_dbcity);
            t.setText(XiabiaoUtil.getxb(cstypes.get(i).toUpperCase()));
            lv_cityname.addView(v);
        }
        StationShowNameAdapter adapter = new StationShowNameAdapter(this, times);
        recyclerView1.setAdapter(adapter);
        StationShowValueAdapter adapter1 = new StationShowValueAdapter(this, stationsdata, showtypes, max);
        recyclerView.setAdapter(adapter1);
    }

}
