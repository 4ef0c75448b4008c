/*
 * Shows a paged table of data-intake records for cities, stations or districts, chosen by the
 * "type" intent extra ("1", "2" or "3"). Each of the three fetch methods posts the page, page
 * size, keyword, time range and isAll flag (the station one also sends stationType), and appends
 * each successful page to allmsg. initData then rebuilds contentdata from all of allmsg and tells
 * vhTableView to redraw. Search, refresh and the station-type popup reset pageIndex to 1 and clear
 * allmsg before fetching, while the table-bottom and load-more paths increment pageIndex and
 * append. initView must run before initTime, since initTime writes into the time TextViews that
 * initView looks up.
 */
package com.xh.stpt.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.xh.stpt.adapter.DropDownAdapter;
import com.xh.stpt.adapter.VHRuKuAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.RukuBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.view.VHTableView;
import com.xh.stpt.base.view.datepicker.CustomDatePicker;
import com.xh.stpt.base.view.pulltoRefresh.BaseRefreshListener;
import com.xh.stpt.base.view.pulltoRefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RukuActivity extends BaseActivity {
     /**
      * Selects the title, the fetch endpoint and the name column; values other than "1", "2" and
      * "3" match no case, so nothing is fetched.
      */
     String type;
    ArrayList<String> titleData=new ArrayList<>();
    /**
     * Row strings shared by reference with the adapter; initData clears and refills this same list
     * so the adapter sees new rows without being recreated.
     */
    ArrayList<ArrayList<String>> contentdata=new ArrayList<>();
    /**
     * Sent as "isAll" on every request; nothing in this class changes it.
     */
    String isall="";
    VHTableView vhTableView;
    VHRuKuAdapter adapter;
    /**
     * Set from the size of the last page received; the table-bottom listener fetches another page
     * only while this is true.
     */
    boolean ishavemore=true;
    TextView tv_time_start,tv_time_end,tv_pmtype;
    LinearLayout ll_type;
    CustomDatePicker customDatePicker ;
    private PopupWindow type2Window;
    /**
     * Only gezdtrkdata sends this; the popup replaces it with the code for the chosen station
     * category.
     */
    String stationType="01";



    /**
     * Both times are sent to the server as the query range and are also passed to the picker as
     * its initial selection.
     */
    String startTime;
    String endTime;
    TextView tv_search;
    /**
     * Tells the picker's single result handler whether to write the start or the end time.
     */
    boolean isstart=true;
    /**
     * One-based page number; it is incremented before a load-more fetch and rolled back if that
     * fetch fails.
     */
    int pageIndex=1;
    int pagesize=30;
    EditText et_search;
    PullToRefreshLayout ptl_t;

    /**
     * Holds every page received since the last reset, so the table always shows all loaded pages,
     * not just the newest.
     */
    List<RukuBean.DataBean> allmsg=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruku);
        type=getIntent().getStringExtra("type");
        // Titles must exist before initView builds the adapter from titleData.
        initListTitle();
        initView();
        initTime();
        showProgressDialog();
        switch (type){
            case "1":
                titleBar.showTitle("城市入库");
                getcityrkdata();
                break;
            case "2":
                titleBar.showTitle("站点入库");
                // The station-category filter row is shown only for stations, because only
                // gezdtrkdata sends stationType.
                ll_type.setVisibility(View.VISIBLE);
                gezdtrkdata();
                break;
            case "3":
                titleBar.showTitle("区县入库");
                getrkdata();
                break;
        }
    }
    private void initView() {
        tv_pmtype=(TextView) $(R.id.tv_pmtype);
        ll_type=(LinearLayout) $(R.id.ll_type);
        tv_pmtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showtype2pop(v);
            }
        });
        tv_time_start=(TextView) $(R.id.tv_time_start);
        tv_time_end=(TextView) $(R.id.tv_time_end);
        tv_time_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isstart=true;
                // The picker opens at the currently chosen start time; the result handler then
                // updates startTime because isstart was set first.
                customDatePicker.show(startTime);
            }
        });
        tv_time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isstart=false;
                customDatePicker.show(endTime);
            }
        });
        tv_search=(TextView) $(R.id.tv_search);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search starts from page 1 with an empty list, so old rows are not mixed
                // with new results.
                pageIndex=1;
                // Load-more is switched back on here because a short page turns it off.
                ptl_t.setCanLoadMore(true);
                allmsg.clear();
                switch (type){
                    case "1":
                        getcityrkdata();
                        break;
                    case "2":
                        gezdtrkdata();
                        break;
                    case "3":
                        getrkdata();
                        break;
                }
            }
        });
        ptl_t=(PullToRefreshLayout) $(R.id.ptl_t);
        et_search=(EditText) $(R.id.et_search);
        vhTableView=(VHTableView) $(R.id.vhtv_city);
        adapter=new VHRuKuAdapter(this,titleData,contentdata);
        vhTableView.setAdapter(adapter,false,false);
        vhTableView.setBottomListener(new VHTableView.BottomListener() {
            @Override
            public void bottom() {
                // When the last page was short, reaching the bottom does nothing, which stops
                // requests past the end of the data.
                if (ishavemore) {
                    pageIndex++;
                    switch (type){
                        case "1":
                            getcityrkdata();
                            break;
                        case "2":
                            gezdtrkdata();
                            break;
                        case "3":
                            getrkdata();
                            break;
                    }
                }
            }
        });
        // Both gestures start disabled; search turns load-more on, and a short page turns it off
        // again.
        ptl_t.setCanRefresh(false);
        ptl_t.setCanLoadMore(false);
        ptl_t.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                ptl_t.setCanLoadMore(true);
                pageIndex=1;
                allmsg.clear();
                switch (type){
                    case "1":
                        getcityrkdata();
                        break;
                    case "2":
                        gezdtrkdata();
                        break;
                    case "3":
                        getrkdata();
                        break;
                }
            }
            @Override
            public void loadMore() {
                pageIndex++;
                switch (type){
                    case "1":
                        getcityrkdata();
                        break;
                    case "2":
                        gezdtrkdata();
                        break;
                    case "3":
                        getrkdata();
                        break;
                }
            }
        });
    }

    /**
     * Builds a new popup on every tap; picking an item sets the category code, restarts from page
     * 1 and refetches station data.
     */
    private void showtype2pop(View v) {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_citypmtype1select, null);
        ListView lv_citytypeselect=(ListView) view.findViewById(R.id.lv_citytypeselect);
        List<String> pmtype1data=new ArrayList<>();
        pmtype1data.add("国控");
        pmtype1data.add("省控");
        pmtype1data.add("乡镇");
        pmtype1data.add("园区");
        pmtype1data.add("扬尘站");
        DropDownAdapter dropDownAdapter=new DropDownAdapter(this,pmtype1data);
        lv_citytypeselect.setAdapter(dropDownAdapter);
        final DropDownAdapter finalDropDownAdapter = dropDownAdapter;
        lv_citytypeselect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_pmtype.setText(finalDropDownAdapter.getItem(position));
                // List positions map to the codes listed in gezdtrkdata's comment; the fifth item
                // sends "07", not "05".
                switch (position){
                    case 0:
                        stationType="01";
                        break;
                    case 1:
                        stationType="02";
                        break;
                    case 2:
                        stationType="03";
                        break;
                    case 3:
                        stationType="04";
                        break;
                    case 4:
                        stationType="07";
                        break;
                }
                pageIndex=1;
                allmsg.clear();
                // Calls the station fetch directly rather than switching on type.
                gezdtrkdata();
                type2Window.dismiss();
            }
        });
        type2Window = new PopupWindow(view, AppUtil.dip2px(this, 100.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Giving the window a background lets PopupWindow dismiss on an outside touch or the back
        // key.
        type2Window.setBackgroundDrawable(new BitmapDrawable());
        type2Window.setFocusable(true);
        type2Window.setTouchable(true);
        type2Window.setOutsideTouchable(true);
        type2Window.showAsDropDown(v);
    }

    /**
     * Sets the default range from DateTool.getBeforHour(2) to DateTool.getallTime(); the labels
     * show characters 5 to 15, so a "yyyy-MM-dd HH:mm" value displays as "MM-dd HH:mm".
     */
    private void initTime() {
        startTime=DateTool.getBeforHour(2);
        endTime=DateTool.getallTime();
        tv_time_start.setText(startTime.substring(5,16));
        tv_time_end.setText(endTime.substring(5,16));
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                if (isstart) {
                    // The query keeps the picked minutes, but the label shows characters 5 to 12
                    // plus ":00", so a pick of "yyyy-MM-dd HH:mm" displays as "MM-dd HH:00".
                    startTime=time.substring(0,16);
                    tv_time_start.setText(startTime.substring(5,13)+":00");
                }else {
                    endTime=time.substring(0,16);
                    tv_time_end.setText(endTime.substring(5,13)+":00");
                }
            }
        }, "2000-01-01 01:01", DateTool.getallTime());
        customDatePicker.setIsLoop(true);// 允许循环滚动
        customDatePicker.showSpecificTime(4);
    }
    /**
     * Twelve headers whose order must match the order in which initData adds cells to each row.
     */
    private void initListTitle() {
        titleData.add("序号");
        titleData.add("名称");
        titleData.add("数据时间");
        titleData.add("更新时间");
        titleData.add("入库时间");
        titleData.add("AQI");
        titleData.add("PM<Small><Small/><Small>2.5<Small/>");
        titleData.add("PM<Small><Small/><Small>10<Small/>");
        titleData.add("SO<Small><Small/><Small>2<Small/>");
        titleData.add("NO<Small><Small/><Small>2<Small/>");
        titleData.add("CO<Small><Small/><Small><Small/>");
        titleData.add("O<Small><Small/><Small>3<Small/>");
    }

    /**
     * Rebuilds every row from allmsg rather than only the new page, so row numbers run on across
     * pages: with 30-row pages, the first row of page two is numbered 31.
     */
    private void initData() {
        contentdata.clear();
        for (int ii=0;ii<allmsg.size();ii++) {
            RukuBean.DataBean datbean = allmsg.get(ii);

            ArrayList<String> rowdata = new ArrayList<>();
            rowdata.add(""+(ii+1));
            switch (type) {
                case "1":
                    rowdata.add(datbean.getCITYNAME());
                    break;
                case "2":
                    rowdata.add(datbean.getSTATIONNAME());
                    break;
                case "3":
                    rowdata.add(datbean.getCITYNAME() + datbean.getAREANAME());
                    break;
            }
            // If a time string is null or shorter than 16 characters, substring throws, and the
            // raw value is added instead so the columns stay aligned.
            try {
                rowdata.add(datbean.getCOLLECTTIME().substring(5, 16));
            }catch (Exception e){
                rowdata.add(datbean.getCOLLECTTIME());
            }
            try {
                // RECEIVETIME fills the fourth column, under the "更新时间" header.
                rowdata.add(datbean.getRECEIVETIME().substring(5, 16));
            }catch (Exception e){
                rowdata.add(datbean.getRECEIVETIME());
            }
            try {
                // UPLOADTIME fills the fifth column, under the "入库时间" header.
                rowdata.add(datbean.getUPLOADTIME()
                        .substring(5, 16));
            }catch (Exception e){
                rowdata.add(datbean.getUPLOADTIME());
            }
            rowdata.add(datbean.getAQI());
            rowdata.add(datbean.getPM25());
            rowdata.add(datbean.getPM10());
            rowdata.add(datbean.getSO2());
            rowdata.add(datbean.getNO2());
            rowdata.add(datbean.getCO());
            rowdata.add(datbean.getO3());
            contentdata.add(rowdata);
        }
        // The adapter already holds contentdata, so the view only needs to be told to redraw.
        vhTableView.upData();
    }



    /**
     * Station query; it is the same as the other two fetches except for its endpoint and the extra
     * stationType parameter.
     */
    private void gezdtrkdata() {
        Map<String, Object> map = new HashMap<>();
        //01 国控 02 省控 03 乡镇  04 园区 07 扬尘
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pagesize);
        map.put("keywords", et_search.getText().toString());
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("isAll", isall);
        map.put("stationType", stationType);

        addSubscription(apiStores.getzdRukuData(map), new ApiCallback<RukuBean>() {

            @Override
            public void onSuccess(RukuBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // Appends rather than replaces; callers that restart from page 1 clear allmsg
                    // first.
                    allmsg.addAll(model.getData());
                    // Paging ends when a page returns fewer than 20 rows, while pagesize is 30: a
                    // page of 15 rows stops paging, and a page of 25 keeps it going.
                    if(model.getData().size()<20){
                        ptl_t.setCanLoadMore(false);
                        ishavemore=false;
                    }else{
                        ishavemore=true;
                    }
                    initData();
                }else {
                    // A non-success code is handed to jumptologin together with the server
                    // message.
                    jumptologin(model.getCode(),model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Undoing the increment makes the next load-more request the same page again; page
                // 1 is never lowered.
                if(pageIndex>1){
                    pageIndex--;
                }
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
                ptl_t.finishRefresh();
                ptl_t.finishLoadMore();
            }
        });
    }

    /**
     * District query; rows are named by city name plus area name.
     */
    private void getrkdata() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pagesize);
        map.put("keywords", et_search.getText().toString());
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("isAll", isall);
        addSubscription(apiStores.getRukuData(map), new ApiCallback<RukuBean>() {

            @Override
            public void onSuccess(RukuBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    allmsg.addAll(model.getData());
                    if(model.getData().size()<20){
                        ptl_t.setCanLoadMore(false);
                        ishavemore=false;
                    }else{
                        ishavemore=true;
                    }
                    initData();
                }else {
                    jumptologin(model.getCode(),model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if(pageIndex>1){
                    pageIndex--;
                }
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
                ptl_t.finishRefresh();
                ptl_t.finishLoadMore();
            }
        });
    }
    /**
     * City query; rows are named by city name only.
     */
    private void getcityrkdata() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pagesize);
        map.put("keywords", et_search.getText().toString());
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("isAll", isall);
        addSubscription(apiStores.getcityRukuData(map), new ApiCallback<RukuBean>() {

            @Override
            public void onSuccess(RukuBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    allmsg.addAll(model.getData());
                    if(model.getData().size()<20){
                        ptl_t.setCanLoadMore(false);
                        ishavemore=false;
                    }else{
                        ishavemore=true;
                    }
                    initData();
                }else {
                    jumptologin(model.getCode(),model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if(pageIndex>1){
                    pageIndex--;
                }
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
                ptl_t.finishRefresh();
                ptl_t.finishLoadMore();
            }
        });
    }
}
