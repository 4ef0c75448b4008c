/*
 * Shows a ranking table of monitoring stations and their air-quality values, and lets the user
 * pick an area, a time granularity and a date, sort by a column, jump to a station by name and
 * open its details. onCreate reads the intent extras, builds the title row and the table adapter,
 * then branches on the signed-in user's city level in Config.permissionBean. Levels 1 and 2 fetch
 * through getCitydata, and level 1 also loads an area list; any other level loads the city list
 * and fetches through getdata. Every selector writes the shared fields (dateType, sort,
 * clickindex, orderby, cstime, citycode, starttime, endtime) and then re-runs the same fetch. The
 * response is kept in cityRankBean and initData turns it into one summary row plus content rows
 * for the VHTableView, with changetype deciding whether that refresh builds a new adapter or only
 * updates the existing one.
 */
package com.xh.stpt.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.CityAreaAdapter;
import com.xh.stpt.adapter.DropDownAdapter;
import com.xh.stpt.adapter.VHStationAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.MapCityListBean;
import com.xh.stpt.base.net.netbean.StationPMBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.CityPmClickListener;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.view.VHTableView;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements CityPmClickListener so the table adapter, which receives this activity, can report
 * header clicks (titleClick) and row clicks (itemClick) back here; View.OnClickListener serves the
 * area, type, date and custom-range selectors.
 */
public class StationPMActivity extends BaseActivity implements CityPmClickListener, View.OnClickListener {

    /**
     * Granularity sent as "ranktype". The values set in this class are realtime, nowday, day,
     * month, year and custom. It selects the title set and the row layout in initListTitle and
     * initData, and how the date picker result is stored.
     */
    String dateType = "realtime";
    /**
     * Column key sent as "channel". titleClick sets it from the clicked header text. Switching to
     * month, year or custom turns "aqi" into "pm25" because those layouts have no AQI column.
     */
    String sort = "aqi";
    /**
     * Index of the sorted column, passed to the adapter with orderby. The default 3 is the AQI
     * column in the realtime and daily title sets (序号, 站点, 综合指数, AQI); the composite-index launch
     * uses 2.
     */
    int clickindex = 3;
    /**
     * Either "desc" or "asc". titleClick flips it when the already sorted column is clicked again
     * and resets it to "desc" for a new column.
     */
    String orderby = "desc";
    /**
     * titleData, pjData and contentdata are the same list objects handed to every
     * VHStationAdapter; initListTitle and initData clear and refill them instead of replacing
     * them.
     */
    ArrayList<String> titleData = new ArrayList<>();
    /**
     * Holds only the first element of the response, passed to the adapter apart from the remaining
     * rows.
     */
    ArrayList<String> pjData = new ArrayList<>();
    /**
     * Entries for the area drop-down. clcityslist appends a station count to each name and inserts
     * a total entry with an empty city code at index 0, so picking that entry clears the area
     * filter.
     */
    List<MapCityListBean.DataBean> allcitys = new ArrayList<>();
    /**
     * One inner list per response element from index 1 on; element 0 goes to pjData instead.
     */
    ArrayList<ArrayList<String>> contentdata = new ArrayList<>();
    VHTableView vhTableView;
    TextView tv_pmtype, tv_areatype;
    TextView tv_timeshow;
    VHStationAdapter adapter;
    CustomDatePicker customDatePicker;
    /**
     * Date sent as "datetime". It is empty for realtime, yyyy-MM-dd for nowday, day, month and
     * quarter, and yyyy for year; custom mode sends starttime and endtime instead.
     */
    String cstime;
    /**
     * Launch flag that starts the screen in nowday mode; only read when the airindex extra is
     * true.
     */
    boolean isjrlj;
    /**
     * Area filter. The empty string means no area is selected. getdata sends it as "citycode"; for
     * level 1 users getCitydata sends it as "areacode".
     */
    String citycode = "";
    /**
     * Last successful response. It stays null until the first fetch succeeds, and search and
     * itemClick index into it.
     */
    StationPMBean cityRankBean;
    /**
     * True means the next initData creates a fresh adapter (needed when dateType and thus the
     * column layout may have changed); false means it only calls upData. Every selector sets it to
     * true, but titleClick does not, so re-sorting only updates the table.
     */
    boolean changetype = true;
    EditText et_search;
    String searchkey;
    /**
     * Delays search() until typing pauses; see the TextWatcher in initView.
     */
    Myhandler myhandler;
    private PopupWindow type1Window, type2Window;

    /**
     * Launch flag for ranking by composite index; it also brings the area code, area name and
     * isjrlj through the intent.
     */
    boolean isairindex;
    /**
     * Row with the start and end date labels, visible only in custom mode.
     */
    LinearLayout ll_time_start_end;
    TextView tv_time_start, tv_time_end;
    String starttime, endtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initListTitle must run before initView because initView builds the first adapter from
        // titleData. initView must run before the airindex block because that block writes into
        // tv_areatype and tv_pmtype. When isjrlj switches dateType to nowday afterwards, the first
        // initData rebuilds the titles anyway, since changetype starts true.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_pm);
        titleBar.showTitle(getIntent().getStringExtra("name"));
        isairindex = getIntent().getBooleanExtra("airindex", false);
        initListTitle();
        myhandler = new Myhandler();
        initView();
        initTimer();
        // Composite-index launch: sort by "airindex" with column 2 marked, limited to the city
        // code passed in the intent.
        if (isairindex) {
            sort = "airindex";
            clickindex = 2;
            citycode = getIntent().getStringExtra("citycode");
            tv_areatype.setText(getIntent().getStringExtra("cityname"));
            isjrlj = getIntent().getBooleanExtra("isjrlj", false);
            if (isjrlj) {
                dateType = "nowday";
                tv_pmtype.setText("今日累计");
                cstime = DateTool.getallTime().substring(0, 10);
                tv_timeshow.setText(DateTool.getallTime().substring(0, 10));
            }
        }
        // Level 1 loads its area list and shows the area selector; level 2 hides the selector.
        // Both fetch with getCitydata. Other levels load the city list and fetch with getdata for
        // all cities at once; the two requests run side by side, so the table may fill before the
        // drop-down does.
        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1") || Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
            if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
                getCityAreaList();
                findViewById(R.id.ll_typeselect).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_typeselect).setVisibility(View.GONE);
            }
            getCitydata();
        } else {
            getCityList();
            getdata();
        }
        hideKeyBoard();
    }

    /**
     * Loads the city list with no parameters. A success code fills allcitys through clcityslist,
     * any other code goes to jumptologin with the server's code and message, and a transport
     * failure shows a toast.
     */
    private void getCityList() {
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getCityListdata(map), new ApiCallback<MapCityListBean>() {
            @Override
            public void onSuccess(MapCityListBean bean) {
                if (bean.getCode().equals(Config.SUCCCODE)) {
                    clcityslist(bean);
                } else {
                    jumptologin(bean.getCode(), bean.getMsg());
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
     * Loads the sub-areas of the user's own city code and level. An empty list hides the area
     * selector because there is nothing to choose; otherwise the entries go through clcityslist.
     */
    private void getCityAreaList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("citycode", Config.permissionBean.getData().getUser().getCitycode());
        map.put("level", Config.permissionBean.getData().getUser().getCitylevel());
        addSubscription(apiStores.getCityAreaListdata(map), new ApiCallback<MapCityListBean>() {
            @Override
            public void onSuccess(MapCityListBean bean) {
                if (bean.getCode().equals(Config.SUCCCODE)) {
                    if (bean.getData().size() == 0) {
                        findViewById(R.id.ll_typeselect).setVisibility(View.GONE);
                    } else {
                        clcityslist(bean);
                    }
                } else {
                    jumptologin(bean.getCode(), bean.getMsg());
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
     * Builds the drop-down labels. The intent's "stationtype" picks which count field is shown:
     * none uses sum_count, "01" gk_count, "02" sk_count, "03" xz_count and "04" yq_count. Each
     * name becomes "name(count)", and the parsed counts are summed into a leading total entry
     * labelled with the user's city name for levels 1 and 2, or 全省 otherwise. Example: entries A
     * with "3" and B with "5" become "A(3)" and "B(5)", after "全省(8)" at index 0.
     */
    private void clcityslist(MapCityListBean bean) {
        String alltext;
        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1") || Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
            alltext = Config.permissionBean.getData().getUser().getCityname();
        } else {
            alltext = "全省";
        }
        String stationtype = getIntent().getStringExtra("stationtype");
        int sumcount = 0;
        // The loops below rename allcitys entries by the same index i used for bean.getData().
        // That lines up only because allcitys is empty before this addAll and the total entry is
        // inserted after the loop.
        allcitys.addAll(bean.getData());
        if (TextUtils.isEmpty(stationtype)) {
            for (int i = 0; i < bean.getData().size(); i++) {
                // A count that does not parse as an int adds nothing to the total, while the name
                // still shows the raw string in brackets.
                try {
                    sumcount += Integer.parseInt(bean.getData().get(i).getSum_count());
                } catch (Exception e) {

                }
                allcitys.get(i).setCITYNAME(allcitys.get(i).getCITYNAME() + "(" + allcitys.get(i).getSum_count() + ")");
            }
            // The total entry has an empty code, which later clears citycode when picked.
            allcitys.add(0, new MapCityListBean.DataBean(alltext + "(" + sumcount + ")", ""));
        } else {
            // A stationtype other than 01 to 04 leaves the names unchanged and adds no total
            // entry.
            switch (stationtype) {
                case "01":
                    for (int i = 0; i < bean.getData().size(); i++) {
                        try {
                            sumcount += Integer.parseInt(bean.getData().get(i).getGk_count());
                        } catch (Exception e) {

                        }
                        allcitys.get(i).setCITYNAME(allcitys.get(i).getCITYNAME() + "(" + allcitys.get(i).getGk_count() + ")");
                    }
                    allcitys.add(0, new MapCityListBean.DataBean(alltext + "(" + sumcount + ")", ""));
                    break;
                case "02":
                    for (int i = 0; i < bean.getData().size(); i++) {
                        try {
                            sumcount += Integer.parseInt(bean.getData().get(i).getSk_count());
                        } catch (Exception e) {

                        }
                        allcitys.get(i).setCITYNAME(allcitys.get(i).getCITYNAME() + "(" + allcitys.get(i).getSk_count() + ")");
                    }
                    allcitys.add(0, new MapCityListBean.DataBean(alltext + "(" + sumcount + ")", ""));
                    break;
                case "03":
                    for (int i = 0; i < bean.getData().size(); i++) {
                        try {
                            sumcount += Integer.parseInt(bean.getData().get(i).getXz_count());
                        } catch (Exception e) {

                        }
                        allcitys.get(i).setCITYNAME(allcitys.get(i).getCITYNAME() + "(" + allcitys.get(i).getXz_count() + ")");
                    }
                    allcitys.add(0, new MapCityListBean.DataBean(alltext + "(" + sumcount + ")", ""));
                    break;
                case "04":
                    for (int i = 0; i < bean.getData().size(); i++) {
                        try {
                            sumcount += Integer.parseInt(bean.getData().get(i).getYq_count());
                        } catch (Exception e) {

                        }
                        allcitys.get(i).setCITYNAME(allcitys.get(i).getCITYNAME() + "(" + allcitys.get(i).getYq_count() + ")");
                    }
                    allcitys.add(0, new MapCityListBean.DataBean(alltext + "(" + sumcount + ")", ""));
                    break;
            }
        }
    }

    //title
    private void initListTitle() {
        // Fills titleData for the current dateType. The column count must match the rows built in
        // initData: 11 for realtime and the daily types, 10 for the rest. Index 3 is AQI in the
        // first two sets and the PM2.5 column in the third, which is why switching between them
        // keeps clickindex but swaps "aqi" and "pm25".
        try {
            titleData.clear();
            if (dateType.equals("realtime")) {
                titleData.add("序号");
                titleData.add("站点");
                titleData.add("综合指数");
                titleData.add("AQI");
                titleData.add("PM<Small><Small>2.5<Small/><Small/>");
                titleData.add("PM<Small><Small>10<Small/><Small/>");
                titleData.add("SO<Small><Small>2<Small/><Small/>");
                titleData.add("NO<Small><Small>2<Small/><Small/>");
                titleData.add("CO");
                titleData.add("O<Small><Small>3<Small/><Small/>");
                titleData.add("首要污染物");
            } else if (dateType.equals("nowday") || dateType.equals("today") || dateType.equals("day")) {
                titleData.add("序号");
                titleData.add("站点");
                titleData.add("综合指数");
                titleData.add("AQI");
                titleData.add("PM<Small><Small>2.5<Small/><Small/>");
                titleData.add("PM<Small><Small>10<Small/><Small/>");
                titleData.add("SO<Small><Small>2<Small/><Small/>");
                titleData.add("NO<Small><Small>2<Small/><Small/>");
                titleData.add("CO");
                titleData.add("O<Small><Small>38h<Small/><Small/>");
                titleData.add("首要污染物");
            } else {
                // No AQI column here; each value column is labelled as a comparison, matching the
                // "current,last" pairs initData builds for month, year and custom.
                titleData.add("序号");
                titleData.add("站点");
                titleData.add("综合指数<Small><Small/><Small><Small/>-(同比)");
                titleData.add("PM<Small><Small/><Small>2.5<Small/>-(同比)");
                titleData.add("PM<Small><Small/><Small>10<Small/>-(同比)");
                titleData.add("SO<Small><Small/><Small>2<Small/>-(同比)");
                titleData.add("NO<Small><Small/><Small>2<Small/>-(同比)");
                titleData.add("CO<Small><Small/><Small><Small/>-(同比)");
                titleData.add("O<Small><Small>38h<Small/><Small/>-(同比)");
                titleData.add("首要污染物");
            }
        } catch (Exception e) {
            // On any exception the list may be partly filled; the size is logged so the mismatch
            // shows up.
            LogUtils.log("errorerror" + titleData.size());
        }
        LogUtils.log("titlelist" + titleData.size());
    }

    /**
     * Looks up the views, wires their click listeners and builds the first, still empty adapter so
     * the table exists before any data arrives.
     */
    private void initView() {
        ll_time_start_end = (LinearLayout) findViewById(R.id.ll_time_start_end);
        tv_time_start = (TextView) findViewById(R.id.tv_time_start);
        tv_time_end = (TextView) findViewById(R.id.tv_time_end);

        tv_time_start.setOnClickListener(this);
        tv_time_end.setOnClickListener(this);
        vhTableView = (VHTableView) $(R.id.vhtv_city);
        tv_areatype = (TextView) $(R.id.tv_areatype);

        tv_areatype.setText("全省");
        tv_areatype.setOnClickListener(this);
        tv_pmtype = (TextView) $(R.id.tv_pmtype);
        tv_pmtype.setOnClickListener(this);

        tv_timeshow = (TextView) $(R.id.tv_timeshow);
        tv_timeshow.setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable again. The time label
        // starts disabled because realtime has no date to pick; showtype2pop enables it per mode.
        tv_timeshow.setClickable(false);
        // substring(11, 16) takes the HH:mm part of the "yyyy-MM-dd HH:mm…" string
        // DateTool.getallTime returns, the same form the picker range below is given.
        tv_timeshow.setText(DateTool.getallTime().substring(11, 16));
        adapter = new VHStationAdapter(this, titleData, pjData, contentdata, dateType, clickindex, orderby, this);
        vhTableView.setAdapter(adapter, false, true);
        et_search = (EditText) $(R.id.et_search);
        et_search.setHint("请输入站点名称");
        // Debounce: every edit cancels the pending message 1 and, when the text is not empty,
        // schedules a new one 1000 ms later. search() therefore runs once typing has paused for a
        // second, and clearing the box cancels any pending search.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchkey = editable.toString();
                myhandler.removeMessages(1);
                if (!TextUtils.isEmpty(editable)) {
                    myhandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        });
    }

    //搜索
    private void search() {
        // Scans the response for the first station name containing searchkey and scrolls the table
        // there. The index is reduced by one because response element 0 is the summary row, not a
        // content row: a match at index 4 scrolls to content row 3. If nothing matches, the value
        // passed is -1.
        hideKeyBoard();
        if (cityRankBean == null) return;
        int scrowlength = 0;
        for (int i = 0; i < cityRankBean.getData().size(); i++) {
            if (cityRankBean.getData().get(i).getSTATIONNAME().contains(searchkey)) {
                scrowlength = i;
                break;
            }
        }
        scrowlength--;
        vhTableView.scrollto(scrowlength);
    }

    private void initTimer() {
        // Resets cstime, then creates one picker for the whole screen with a range from
        // "2000-01-01 01:01" to the current time; its callback serves every date mode.
        cstime = "";
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker always returns a full time string. Each mode keeps the part it needs
                // in cstime and shows a shorter form: month sends yyyy-MM-dd but displays yyyy-MM,
                // and year keeps only yyyy.
                switch (dateType) {
                    case "month":
                        cstime = time.substring(0, 10);
                        tv_timeshow.setText(time.substring(0, 7));
                        break;
                    case "day":
                        cstime = time.substring(0, 10);
                        tv_timeshow.setText(time.substring(0, 10));
                        break;
                    case "year":
                        cstime = time.substring(0, 4);
                        tv_timeshow.setText(time.substring(0, 4));
                        break;
                    case "quarter":
                        // A picked quarter is sent as the first day of that quarter: text
                        // containing "3季度" becomes the first four characters plus "-07-01".
                        if (time.contains("1季度")) {
                            cstime = time.substring(0, 4) + "-01-01";
                        } else if (time.contains("2季度")) {
                            cstime = time.substring(0, 4) + "-04-01";
                        } else if (time.contains("3季度")) {
                            cstime = time.substring(0, 4) + "-07-01";
                        } else if (time.contains("4季度")) {
                            cstime = time.substring(0, 4) + "-10-01";
                        }
                        tv_timeshow.setText(time);
                        break;
                    case "custom":
                        // isstart was set by onClick, depending on which range label opened the
                        // picker, so the result goes to the matching end of the range.
                        if (isstart) {
                            starttime = time.substring(0, 10);
                            tv_time_start.setText(starttime);
                        } else {
                            endtime = time.substring(0, 10);
                            tv_time_end.setText(endtime);
                        }
                        break;
                }
                // Forces a fresh adapter on the refetch, then routes by user level the same way
                // onCreate does.
                changetype = true;
                if (Config.permissionBean.getData().getUser().getCitylevel().equals("1") || Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
                    getCitydata();
                } else {
                    getdata();
                }
            }
        }, "2000-01-01 01:01", DateTool.getallTime());
        customDatePicker.setIsLoop(true);
    }

    @Override
    public void titleClick(int index, String title) {
        LogUtils.log(index + title);
        switch (title) {
            case "O38h":
                sort = "o3h8";
                break;
            case "CO":
                sort = "co";
                break;
            case "AQI":
                sort = "aqi";
                break;
            case "PM2.5":
                sort = "pm25";
                break;
            case "PM10":
                sort = "pm10";
                break;
            case "O3":
                sort = "o3";
                break;
            case "SO2":
                sort = "so2";
                break;
            case "NO2":
                sort = "no2";
                break;
            case "综合指数":
                sort = "airindex";
                break;
            default:
                return;
        }
        if (index == clickindex) {
            if (orderby.equals("desc"))
                orderby = "asc";
            else
                orderby = "desc";
        } else {
            clickindex = index;
            orderby = "desc";
        }
        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1") || Config.permissionBean.getData().getUser().getCitylevel().equals("2"))
            getCitydata();
        else
            getdata();
    }

    private void initData() {
        // Rebuilds the titles for the current dateType, then splits the response: element 0 into
        // pjData and elements 1..n into contentdata, with the same per-type columns as the titles.
        // An empty response leaves both lists empty.
        initListTitle();
        contentdata.clear();
        pjData.clear();
        if (cityRankBean.getData().size() > 0) {
            StationPMBean.DataBean databean = cityRankBean.getData().get(0);
            // Realtime rows use the O3 value, while nowday, today and day use O38H in the same
            // column.
            if (dateType.equals("realtime")) {
                pjData.add("" + databean.getRANK());
                pjData.add(databean.getSTATIONNAME());
                pjData.add("" + databean.getAIRINDEX());
                pjData.add("" + databean.getAQI());
                pjData.add(databean.getPM25());
                pjData.add(databean.getPM10());
                pjData.add(databean.getSO2());
                pjData.add(databean.getNO2());
                pjData.add(databean.getCO());
                pjData.add(databean.getO3());
                pjData.add(databean.getPRIPOLLUTANTS());
            } else if (dateType.equals("nowday") || dateType.equals("today") || dateType.equals("day")) {
                pjData.add("" + databean.getRANK());
                pjData.add(databean.getSTATIONNAME());
                pjData.add("" + databean.getAIRINDEX());
                pjData.add("" + databean.getAQI());
                pjData.add(databean.getPM25());
                pjData.add(databean.getPM10());
                pjData.add(databean.getSO2());
                pjData.add(databean.getNO2());
                pjData.add(databean.getCO());
                pjData.add(databean.getO38H());
                pjData.add(databean.getPRIPOLLUTANTS());
            } else {
                // For the remaining types each value cell is "current,last" from gettext, so a
                // missing side shows as "-": PM25 "35" with LASTPM25 empty gives "35,-".
                pjData.add(databean.getRANK());
                pjData.add(databean.getSTATIONNAME());
                pjData.add(gettext(databean.getAIRINDEX()) + "," + gettext(databean.getLASTAIRINDEX()));
                pjData.add(gettext(databean.getPM25()) + "," + gettext(databean.getLASTPM25()));
                pjData.add(gettext(databean.getPM10()) + "," + gettext(databean.getLASTPM10()));
                pjData.add(gettext(databean.getSO2()) + "," + gettext(databean.getLASTSO2()));
                pjData.add(gettext(databean.getNO2()) + "," + gettext(databean.getLASTNO2()));
                pjData.add(gettext(databean.getCO()) + "," + gettext(databean.getLASTCO()));
                pjData.add(gettext(databean.getO38H()) + "," + gettext(databean.getLASTO38H()));
                pjData.add(databean.getPRIPOLLUTANTS());
            }
        }
        // Starts at 1 because element 0 already went to pjData; content row k is therefore
        // response element k+1, the offset search and itemClick rely on.
        for (int i = 1; i < cityRankBean.getData().size(); i++) {
            StationPMBean.DataBean databean = cityRankBean.getData().get(i);
            ArrayList<String> rows = new ArrayList<>();
            if (dateType.equals("realtime")) {
                rows.add("" + databean.getRANK());
                rows.add(databean.getSTATIONNAME());
                rows.add("" + databean.getAIRINDEX());
                rows.add("" + databean.getAQI());
                rows.add(databean.getPM25());
                rows.add(databean.getPM10());

                rows.add(databean.getSO2());
                rows.add(databean.getNO2());
                rows.add(databean.getCO());
                rows.add(databean.getO3());
                rows.add(databean.getPRIPOLLUTANTS());
            } else if (dateType.equals("nowday") || dateType.equals("today") || dateType.equals("day")) {
                rows.add("" + databean.getRANK());
                rows.add(databean.getSTATIONNAME());
                rows.add("" + databean.getAIRINDEX());
                rows.add("" + databean.getAQI());
                rows.add(databean.getPM25());
                rows.add(databean.getPM10());
                rows.add(databean.getSO2());
                rows.add(databean.getNO2());
                rows.add(databean.getCO());
                rows.add(databean.getO38H());
                rows.add(databean.getPRIPOLLUTANTS());
            } else {
                rows.add(databean.getRANK());
                rows.add(databean.getSTATIONNAME());

                rows.add(gettext(databean.getAIRINDEX()) + "," + gettext(databean.getLASTAIRINDEX()));
                rows.add(gettext(databean.getPM25()) + "," + gettext(databean.getLASTPM25()));
                rows.add(gettext(databean.getPM10()) + "," + gettext(databean.getLASTPM10()));
                rows.add(gettext(databean.getSO2()) + "," + gettext(databean.getLASTSO2()));
                rows.add(gettext(databean.getNO2()) + "," + gettext(databean.getLASTNO2()));
                rows.add(gettext(databean.getCO()) + "," + gettext(databean.getLASTCO()));
                rows.add(gettext(databean.getO38H()) + "," + gettext(databean.getLASTO38H()));
                rows.add(databean.getPRIPOLLUTANTS());
            }
            contentdata.add(rows);
        }
        // The first refresh after any selector change replaces the adapter so the new column
        // layout and dateType take effect, then clears the flag; later refreshes, such as
        // re-sorts, pass only the sort state to upData.
        if (changetype) {
            changetype = false;
            adapter = new VHStationAdapter(this, titleData, pjData, contentdata, dateType, clickindex, orderby, this);
            vhTableView.setAdapter(adapter, false, true);
        } else {
            vhTableView.upData(adapter, clickindex, orderby, "");
        }
    }

    /**
     * Turns null or empty values into "-" so each comparison cell always has two parts around the
     * comma.
     */
    private String gettext(String str) {
        if (TextUtils.isEmpty(str)) return "-";
        else return str;
    }

    private void getCitydata() {
        // Fetch for level 1 and 2 users. Custom mode sends the start and end dates with an empty
        // datetime; every other mode sends cstime. Level 1 sends its own city code plus the chosen
        // area (empty for all), while level 2 sends no city code and its own code as the area.
        // stationtype comes straight from the intent and may be absent.
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("areacatalogcode", "710002");
        map.put("channel", sort);
        map.put("ranktype", dateType);
        if (dateType.equals("custom")) {
            map.put("starttime", starttime);
            map.put("endtime", endtime);
            map.put("datetime", "");
        } else {
            map.put("datetime", cstime);
        }
        map.put("sort", orderby);
        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1")) {
            map.put("citycode", Config.permissionBean.getData().getUser().getCitycode());
            map.put("areacode", citycode);
        } else {
            map.put("citycode", "");
            map.put("areacode", Config.permissionBean.getData().getUser().getCitycode());
        }
        map.put("citylevel", Config.permissionBean.getData().getUser().getCitylevel());
        map.put("stationtype", getIntent().getStringExtra("stationtype"));
        addSubscription(apiStores.getShiStationrankdata(map), new ApiCallback<StationPMBean>() {
            @Override
            public void onSuccess(StationPMBean bean) {
                if (bean.getCode().equals(Config.SUCCCODE)) {
                    cityRankBean = bean;
                    // In realtime the time label shows HH:mm of the first row's COLLECTTIME; an
                    // empty list or a short string throws, and the catch keeps the previous label.
                    if (dateType.equals("realtime")
                    ) {
                        try {
                            tv_timeshow.setText(cityRankBean.getData().get(0).getCOLLECTTIME().substring(11, 16));
                        } catch (Exception e) {

                        }
                    }
                    initData();
                    // The label still reads 全省 until an area is picked. Its count is the response
                    // size minus one for the summary row (13 elements show "name(12)"). One
                    // element or none means there is nothing to choose, so the selector is hidden.
                    if (tv_areatype.getText().toString().equals("全省")) {
                        if (bean.getData().size() <= 1) {
                            findViewById(R.id.ll_typeselect).setVisibility(View.GONE);
                        } else {
                            tv_areatype.setText(Config.permissionBean.getData().getUser().getCityname() + "(" + (bean.getData().size() - 1) + ")");
                        }
                    }
                } else {
                    jumptologin(bean.getCode(), bean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the progress dialog opened at the start
                // is always closed.
                dismissProgressDialog();
            }
        });
    }

    private void getdata() {
        // Fetch for other user levels: the same parameters as getCitydata, but with the single
        // citycode filter, no level fields, and a different endpoint.
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("areacatalogcode", "710002");
        map.put("channel", sort);
        map.put("ranktype", dateType);
        if (dateType.equals("custom")) {
            map.put("starttime", starttime);
            map.put("endtime", endtime);
            map.put("datetime", "");
        } else {
            map.put("datetime", cstime);
        }
        map.put("sort", orderby);
        map.put("citycode", citycode);
        map.put("stationtype", getIntent().getStringExtra("stationtype"));
        addSubscription(apiStores.getStationrankdata(map), new ApiCallback<StationPMBean>() {
            @Override
            public void onSuccess(StationPMBean bean) {
                if (bean.getCode().equals(Config.SUCCCODE)) {
                    cityRankBean = bean;
                    if (dateType.equals("realtime")
                    ) {
                        try {
                            tv_timeshow.setText(cityRankBean.getData().get(0).getCOLLECTTIME().substring(11, 16));
                        } catch (Exception e) {
                        }
                    }
                    initData();
                    // Same "minus the summary row" count as in getCitydata, shown with the 全省
                    // prefix.
                    if (tv_areatype.getText().toString().equals("全省"))
                        tv_areatype.setText("全省(" + (bean.getData().size() - 1) + ")");
                } else {
                    jumptologin(bean.getCode(), bean.getMsg());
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

    private void showtype1pop(final View v) {
        // Builds a new drop-down from allcitys on every click. Picking an entry stores its code
        // (empty for the total entry), shows its label, forces a fresh adapter and refetches;
        // type1Window must be assigned before any item can be clicked, because the listener
        // dismisses it.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View bodyview = inflater.inflate(R.layout.pop_citypmtype1select, null);
        ListView lv_citytypeselect = (ListView) bodyview.findViewById(R.id.lv_citytypeselect);

        final CityAreaAdapter dropDownAdapter = new CityAreaAdapter(this, allcitys);
        lv_citytypeselect.setAdapter(dropDownAdapter);
        lv_citytypeselect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MapCityListBean.DataBean bean = dropDownAdapter.getItem(i);
                citycode = bean.getCITYCODE();
                changetype = true;
                tv_areatype.setText(bean.getCITYNAME());
                if (Config.permissionBean.getData().getUser().getCitylevel().equals("1") || Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
                    getCitydata();
                } else
                    getdata();
                type1Window.dismiss();
            }
        });

        // The width is 140 dp converted to pixels; the height wraps the list.
        int width = AppUtil.dip2px(this, 140);
        type1Window = new PopupWindow(bodyview, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        type1Window.setBackgroundDrawable(new BitmapDrawable());
        type1Window.setFocusable(true);
        type1Window.setTouchable(true);
        type1Window.setOutsideTouchable(true);
        type1Window.showAsDropDown(v);

    }


    private void showtype2pop(final View v) {
        // Offers the granularities in a fixed list whose positions are the switch cases below.
        // Each choice sets dateType and its default date, shows the matching picker mode, forces a
        // fresh adapter and refetches.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View bodyview = inflater.inflate(R.layout.pop_citypmtype1select, null);
        ListView lv_citytypeselect = (ListView) bodyview.findViewById(R.id.lv_citytypeselect);

        List<String> types = new ArrayList<>();
        types.add("实时数据");
        types.add("今日累计");
        types.add("日数据");
        types.add("月数据");
        types.add("年数据");

        final DropDownAdapter dropDownAdapter = new DropDownAdapter(this, types);
        lv_citytypeselect.setAdapter(dropDownAdapter);
        lv_citytypeselect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tv_pmtype.setText(dropDownAdapter.getItem(i));
                // Enables the date label by default and hides the range row; the realtime and
                // nowday cases disable the label again, since they have no pickable date.
                tv_timeshow.setClickable(true);
                changetype = true;
                ll_time_start_end.setVisibility(View.GONE);
                switch (i) {
                    case 0://实时数据
                        dateType = "realtime";
                        // Column 3 is AQI in the realtime and daily layouts but PM2.5 in month and
                        // year, so when that column is marked the key is reset to "aqi" to match.
                        // Example: sorted by pm25 at index 3 in month, then switching to day →
                        // "aqi".
                        if (clickindex == 3) {
                            sort = "aqi";
                        }
                        tv_timeshow.setClickable(false);
                        tv_timeshow.setText(DateTool.getallTime().substring(11, 16));
                        cstime = "";
                        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1") || Config.permissionBean.getData().getUser().getCitylevel().equals("2"))
                            getCitydata();
                        else
                            getdata();
                        break;
                    case 1://今日累计
                        dateType = "nowday";
                        if (clickindex == 3) {
                            sort = "aqi";
                        }
                        // nowday is fixed to today's date from the current time.
                        cstime = DateTool.getallTime().substring(0, 10);
                        tv_timeshow.setClickable(false);
                        tv_timeshow.setText(DateTool.getallTime().substring(0, 10));

                        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1") || Config.permissionBean.getData().getUser().getCitylevel().equals("2"))
                            getCitydata();
                        else
                            getdata();
                        break;
                    case 2://日数据
                        dateType = "day";
                        if (clickindex == 3) {
                            sort = "aqi";
                        }
                        // day defaults to the date returned by DateTool.getYesterDay.
                        cstime = DateTool.getYesterDay().substring(0, 10);

                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(3);

                        tv_timeshow.setText(DateTool.getYesterDay().substring(0, 10));
                        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1") || Config.permissionBean.getData().getUser().getCitylevel().equals("2")) {
                            getCitydata();
                        } else
                            getdata();
                        break;
                    case 3://月数据
                        dateType = "month";
                        // The month, year and custom layouts have no AQI column; "aqi" becomes
                        // "pm25", which is what column 3 holds there.
                        if (sort.equals("aqi")) {
                            sort = "pm25";
                        }
                        // On a date ending in -01, which includes 01-01, the month comes from
                        // DateTool.getBeforDay(1) instead of today. The result is always sent as
                        // the first of the month, yyyy-MM-01, and shown as yyyy-MM.
                        if (DateTool.getallTime().substring(0, 10).contains("-01-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 7) + "-01";
                        } else if (DateTool.getallTime().substring(0, 10).endsWith("-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 7) + "-01";
                        } else {
                            cstime = DateTool.getallTime().substring(0, 7) + "-01";
                        }

                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(2);

                        tv_timeshow.setText(cstime.substring(0, 7));
                        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1") || Config.permissionBean.getData().getUser().getCitylevel().equals("2"))
                            getCitydata();
                        else
                            getdata();
                        break;
                    case 4://年数据
                        dateType = "year";
                        if (sort.equals("aqi")) {
                            sort = "pm25";
                        }
                        // On a 01-01 date the year comes from DateTool.getBeforDay(1); otherwise
                        // it is the current year.
                        if (DateTool.getallTime().substring(0, 10).contains("-01-01")) {
                            cstime = DateTool.getBeforDay(1).substring(0, 4);
                        } else
                            cstime = DateTool.getallTime().substring(0, 4);

                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(1);

                        tv_timeshow.setText(cstime);
                        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1") || Config.permissionBean.getData().getUser().getCitylevel().equals("2"))
                            getCitydata();
                        else
                            getdata();
                        break;
                    case 5://时段数据
                        // Custom range: the start comes from DateTool.getBeforDay(7) and the end
                        // from getBeforDay(1). The range row is shown, and the picker then edits
                        // either end through isstart.
                        dateType = "custom";
                        if (sort.equals("aqi")) {
                            sort = "pm25";
                        }
                        tv_timeshow.setText("");
                        endtime = DateTool.getBeforDay(1).substring(0, 10);
                        starttime = DateTool.getBeforDay(7).substring(0, 10);
                        ll_time_start_end.setVisibility(View.VISIBLE);
                        tv_time_start.setText(starttime);
                        tv_time_end.setText(endtime);
                        cstime = DateTool.getYesterDay().substring(0, 10);

                        customDatePicker.setIsLoop(true);
                        customDatePicker.setjidushow(false, 0);
                        customDatePicker.showSpecificTime(3);

                        if (Config.permissionBean.getData().getUser().getCitylevel().equals("1") || Config.permissionBean.getData().getUser().getCitylevel().equals("2"))
                            getCitydata();
                        else
                            getdata();
                        break;
                }
                // Closes the menu after every choice; the fetch already started runs on
                // asynchronously.
                type2Window.dismiss();
            }
        });

        int width = AppUtil.dip2px(this, 100);
        type2Window = new PopupWindow(bodyview, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        type2Window.setFocusable(true);
        type2Window.setTouchable(true);
        type2Window.setOutsideTouchable(true);
        type2Window.showAsDropDown(v);

    }

    @Override
    public void itemClick(int data) {
        LogUtils.log("positon=" + data);
        List<StationPMBean.DataBean> listdata = cityRankBean.getData();
        if (TextUtils.isEmpty(listdata.get(data + 1).getSTATIONID())) {
            return;
        }
        startActivity(new Intent(this, StationDetailActivity.class).putExtra("stationtype", "")
                .putExtra("stationid", cityRankBean.getData().get(data + 1).getSTATIONID())
                .putExtra("citycode", cityRankBean.getData().get(data + 1).getCITYCODE())
                .putExtra("stationname", cityRankBean.getData().get(data + 1).getSTATIONNAME()));

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_areatype) {
            if (allcitys.size() > 1)
                showtype1pop(view);
        } else if (view.getId() == R.id.tv_pmtype) {
            showtype2pop(view);
        } else if (view.getId() == R.id.tv_timeshow) {
            if (!dateType.equals("custom")) {
                if (dateType.equals("day"))
                    customDatePicker.show(tv_timeshow.getText().toString() + " 10:00:00");
                else if (dateType.equals("month"))
                    customDatePicker.show(tv_timeshow.getText().toString() + "-01 10:00:00");
                else if (dateType.equals("year"))
                    customDatePicker.show(tv_timeshow.getText().toString() + "-01-01 10:00:00");
                else
                    customDatePicker.show(DateTool.getallTime());
            }
        } else if (view.getId() == R.id.tv_time_start) {
            // Tells the picker callback which end of the range the picked date belongs to.
            isstart = true;
            customDatePicker.show(tv_time_start.getText().toString() + " 10:00:00");
        } else if (view.getId() == R.id.tv_time_end) {
            isstart = false;
            customDatePicker.show(tv_time_end.getText().toString() + " 10:00:00");
        }
    }

    /**
     * Set in onClick just before the picker opens and read in the picker callback.
     */
    boolean isstart;

    /**
     * Created in onCreate on the main thread, so search() runs there. Any message triggers a
     * search; only message 1 is sent, by the search box's TextWatcher.
     */
    class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            search();
            super.handleMessage(msg);
        }
    }
}
