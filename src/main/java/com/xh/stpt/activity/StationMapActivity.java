/*
 * Shows a map centred on one monitoring station passed in through the intent, with a circle of the
 * chosen radius and markers for nearby industrial and dust sources fetched from the server.
 * onCreate wires the views, forwards lifecycle to the MapView, styles the map, draws the centre
 * marker and circle, then calls getdata; its callback fills zblist and calls drawzb, which
 * rebuilds the source markers and the legend. The fields random, showtype, isshowname, airtype and
 * aqivalue are shared state: clicks change them and then call drawmyloc, newdrawzb or getdata to
 * redraw. getCityview depends on initIcon having filled the icon lists and on the stationtype
 * extra being present.
 */
package com.xh.stpt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.xh.stpt.R;
import com.xh.stpt.adapter.AirMapSwichAdapter;
import com.xh.stpt.adapter.StationTypeAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.SixCSBean;
import com.xh.stpt.base.net.netbean.StationZBBean;
import com.xh.stpt.base.net.netbean.WaterMapBean;
import com.xh.stpt.base.util.ColorUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationMapActivity extends BaseActivity  implements View.OnClickListener {

    TextView tv_jvshow;
    TextView tv_jian;
    TextView tv_jia;
    TextView tv_submit;
    ImageView iv_shuaxin;
    ImageView iv_ss;
    LinearLayout ll_search;
    ListView list_map_air;
    MapView map;
    private  AMap aMap;
    ListView mlv_station_type;
    StationTypeAdapter waterTypeAdapter;
    TextView tv_msgshow;
    /**
     * Each icon list gets eight backgrounds from initIcon, and getCityview indexes them by level
     * plus one; the list used depends on the station type.
     */
    ArrayList<Integer> guoshengkongicon=new ArrayList<>();
    ArrayList<Integer> shikongicon=new ArrayList<>();
    ArrayList<Integer> yuanquicon=new ArrayList<>();
    /**
     * Pollutant values from the intent, read by fixed index when a pollutant other than AQI is
     * picked, so the list needs at least six entries.
     */
    ArrayList<SixCSBean> allsix=new ArrayList<>();
    String stationtype;
    String stationname;
    /**
     * Pollutant key passed to ColorUtils; it starts as lowercase "aqi" and after the first pick
     * holds the list label, such as "AQI" or "PM2.5".
     */
    String airtype="aqi";
    ImageView iv_showname;
    LinearLayout ll_stationnameshow;
    String lon;
    String lat;
    /**
     * Value shown on the centre marker: the AQI extra at first, then the picked pollutant's value
     * from allsix.
     */
    String aqivalue;
    boolean isshowname=false;
    boolean iseditshow=false;
    /**
     * gdynum counts industrial markers and ycnum counts dust markers; getZBView increments them
     * for each marker it builds, and drawzb copies them into the legend.
     */
    int gdynum;
    int ycnum;
    /**
     * Search and circle radius in kilometres, default 3; tv_jian keeps it at 1 or more and tv_jia
     * has no upper limit.
     */
    int random=3;
    ArrayList<StationZBBean.DataBean> zblist=new ArrayList<>();
    /**
     * Scratch list that drawzb, newdrawzb and drawmyloc each replace before adding markers, so no
     * caller may keep a reference to it.
     */
    ArrayList<MarkerOptions> markerOptions;
    /**
     * Holds the single centre-station marker; drawmyloc destroys entry 0 before adding a new one.
     */
    ArrayList<Marker> mymarkers=new ArrayList<>();
    ArrayList<Marker> zbmarkers=new ArrayList<>();
    int showtype=0;
    //显示的站点类型   0全部  1工业企业  2工地扬尘  3不显示
    float sfzoom=13;
    /**
     * The radius circle currently on the map, kept so drawCircle can remove it before drawing a
     * new one.
     */
    Circle circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_map);

        // stationname, stationtype, lat and lon must be present: lat and lon are parsed as doubles
        // and stationtype is searched with contains, so a missing extra fails later in initMap or
        // getCityview.
        stationname=getIntent().getStringExtra("stationname");

        titleBar.showTitle(stationname);
        stationtype=getIntent().getStringExtra("stationtype");
        lat=getIntent().getStringExtra("lat");
        lon=getIntent().getStringExtra("lon");
        aqivalue=getIntent().getStringExtra("aqi");
        allsix= (ArrayList<SixCSBean>) getIntent().getSerializableExtra("allsix");

        upMsg("站点周边分析");


        // initView must run first so map is set before map.onCreate; initMap sets aMap, which
        // chandemodel, drawmyloc and drawCircle use; initIcon must run before drawmyloc because
        // getCityview indexes the icon lists.
        initView();
        map.onCreate(savedInstanceState);
        initMap();
        chandemodel();
        initIcon();
        drawmyloc();
        drawCircle();
        getdata();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        map.onSaveInstanceState(outState);
    }

    /**
     * Fetches nearby sources within random km of the station and replaces zblist; on a success
     * code the markers, legend and circle are all rebuilt for the new radius.
     */
    private void getdata() {
        // The list is cleared before the request is sent, so any redraw that runs before the reply
        // finds no sources.
        zblist.clear();
        final Map<String, Object> params = new HashMap<>();
        params.put("radius",random);
        params.put("lat",lat);
        params.put("lon",lon);
        // Resetting to 0 makes the rebuilt markers and legend start with both source types shown.
        showtype=0;
        addSubscription(apiStores.getInnerWry(params),new ApiCallback<StationZBBean>() {
            @Override
            public void onSuccess(StationZBBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
             zblist.addAll(model.getData());
              drawzb();
              // Redraws the circle so it matches the radius this request used; tv_jia and tv_jian
              // change random without redrawing it.
              drawCircle();
                }else {
                    // Any non-success code is handed to jumptologin together with the server
                    // message.
                    jumptologin(model.getCode(),model.getMsg());
                }
            }
            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }
            @Override
            public void onFinish() { }
        });
    }

    private void initView() {
        tv_msgshow = (TextView) findViewById(R.id.tv_msgshow);
        mlv_station_type = (ListView) findViewById(R.id.mlv_station_type);
         iv_shuaxin = (ImageView) findViewById(R.id.iv_shuaxin);
        iv_shuaxin.setOnClickListener(this);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_jvshow = (TextView) findViewById(R.id.tv_jvshow);
        tv_jian = (TextView) findViewById(R.id.tv_jian);
        tv_jia = (TextView) findViewById(R.id.tv_jia);
        tv_jian.setOnClickListener(this);
        tv_jia.setOnClickListener(this);
        map = (MapView) findViewById(R.id.map);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        iv_ss = (ImageView) findViewById(R.id.iv_ss);
        iv_ss.setOnClickListener(this);
        list_map_air = (ListView) findViewById(R.id.list_map_air);
        ll_stationnameshow = (LinearLayout) findViewById(R.id.ll_stationnameshow);
        ll_stationnameshow.setOnClickListener(this);
        iv_showname = (ImageView) findViewById(R.id.iv_showname);
        // The order of these labels fixes the positions used by the switch in the click listener
        // below.
        final ArrayList<String> list = new ArrayList<>();
        list.add("AQI");
        list.add("PM2.5");
        list.add("PM10");
        list.add("SO2");
        list.add("NO2");
        list.add("CO");
        list.add("O3");
        final AirMapSwichAdapter airMapSwichAdapter = new AirMapSwichAdapter(this, list, "AQI");
        list_map_air.setAdapter(airMapSwichAdapter);
        list_map_air.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                airtype = list.get(position);
                airMapSwichAdapter.setSelect(list.get(position));
                // Maps list positions to allsix indexes: PM2.5 to 0, SO2 to 1, CO to 2, PM10 to 3,
                // NO2 to 4 and O3 to 5. For example, tapping "PM10" (position 2) reads
                // allsix.get(3).
                switch (position) {
                    case 0:
                        // AQI is not in allsix, so it is read again from the intent extra.
                        aqivalue = getIntent().getStringExtra("aqi");
                        break;
                    case 1:
                        aqivalue = allsix.get(0).getValue();
                        break;
                    case 2:
                        aqivalue = allsix.get(3).getValue();
                        break;
                    case 3:
                        aqivalue = allsix.get(1).getValue();
                        break;
                    case 4:
                        aqivalue = allsix.get(4).getValue();
                        break;
                    case 5:
                        aqivalue = allsix.get(2).getValue();
                        break;
                    case 6:
                        aqivalue = allsix.get(5).getValue();
                        break;
                }
               // Only the centre marker depends on the pollutant, so the source markers are left
               // as they are.
               drawmyloc();
            }
        });
    }

    /**
     * Full rebuild after a fetch: it destroys the old source markers, recounts by type while
     * building the new ones, and rebuilds the legend from those counts.
     */
    private void drawzb() {
        if (zbmarkers.size()>0){
            for (int i=0;i<zbmarkers.size();i++){
                zbmarkers.get(i).destroy();
            }
        }
         // The counts are reset here because getZBView increments them. The legend shows only the
         // markers built under the current showtype.
         gdynum=0;
        ycnum=0;
         markerOptions= new ArrayList<>();

        for (int i=0;i<zblist.size();i++){
            // showtype 0 keeps every source, 1 keeps "industrial" and 2 keeps "dust"; 3 matches no
            // branch, so no markers are added.
            if (showtype==0){
                MarkerOptions options = new MarkerOptions();
                // Coordinates arrive as strings; Double.parseDouble throws on null or non-numeric
                // values, which stops the whole redraw.
                options.position(new LatLng(Double.parseDouble(zblist.get(i).getSTATIONLAT()),Double.parseDouble(zblist.get(i).getSTATIONLON())))
                        .zIndex(1).title(zblist.get(i).getSTATIONNAME()).icon(BitmapDescriptorFactory.fromView(getZBView(zblist.get(i)))).setFlat(true);
                markerOptions.add(options);
            }else if (showtype==1){
                if (zblist.get(i).getSTATIONTYPE().equals("industrial")){
                    MarkerOptions options = new MarkerOptions();
                    options.position(new LatLng(Double.parseDouble(zblist.get(i).getSTATIONLAT()),Double.parseDouble(zblist.get(i).getSTATIONLON())))
                            .zIndex(1).title(zblist.get(i).getSTATIONNAME()).icon(BitmapDescriptorFactory.fromView(getZBView(zblist.get(i)))).setFlat(true);
                    markerOptions.add(options);
                }
            }else if (showtype==2){
                if (zblist.get(i).getSTATIONTYPE().equals("dust")){
                    MarkerOptions options = new MarkerOptions();
                    options.position(new LatLng(Double.parseDouble(zblist.get(i).getSTATIONLAT()),Double.parseDouble(zblist.get(i).getSTATIONLON())))
                            .zIndex(1).title(zblist.get(i).getSTATIONNAME()).icon(BitmapDescriptorFactory.fromView(getZBView(zblist.get(i)))).setFlat(true);
                    markerOptions.add(options);
                }
            }

        }
        tv_msgshow.setText("");
        // The false flag keeps the camera where initMap placed it instead of fitting it to the
        // markers.
        zbmarkers=aMap.addMarkers(markerOptions,false);

        // Must follow the marker loop, because the legend reads gdynum and ycnum, which that loop
        // fills.
        inittl();
    }

    /**
     * Builds a fresh five-entry legend, all selected. The first two entries carry the industrial
     * and dust counts; the other three always show 0.
     */
    private void inittl() {
        final List alllist = new ArrayList<>();
        final WaterMapBean.DataBean.StationTypeBean stationTypeBean = new WaterMapBean.DataBean.StationTypeBean();
        stationTypeBean.setLB("工业企业");
        stationTypeBean.setLBCOUNT(gdynum);
        stationTypeBean.setIsselect(true);
        final WaterMapBean.DataBean.StationTypeBean stationTypeBean1 = new WaterMapBean.DataBean.StationTypeBean();
        stationTypeBean1.setLB("工地扬尘");
        stationTypeBean1.setLBCOUNT(ycnum);
        stationTypeBean1.setIsselect(true);
        final WaterMapBean.DataBean.StationTypeBean stationTypeBean2 = new WaterMapBean.DataBean.StationTypeBean();
        stationTypeBean2.setLB("无告警");
        stationTypeBean2.setLBCOUNT(0);
        stationTypeBean2.setIsselect(true);
        final WaterMapBean.DataBean.StationTypeBean stationTypeBean3 = new WaterMapBean.DataBean.StationTypeBean();
        stationTypeBean3.setLB("有告警");
        stationTypeBean3.setLBCOUNT(0);
        stationTypeBean3.setIsselect(true);
        final WaterMapBean.DataBean.StationTypeBean stationTypeBean4 = new WaterMapBean.DataBean.StationTypeBean();
        stationTypeBean4.setLB("无数据");
        stationTypeBean4.setLBCOUNT(0);
        stationTypeBean4.setIsselect(true);
        alllist.add(stationTypeBean);
        alllist.add(stationTypeBean1);
        alllist.add(stationTypeBean2);
        alllist.add(stationTypeBean3);
        alllist.add(stationTypeBean4);
        waterTypeAdapter = new StationTypeAdapter(this, alllist);
        mlv_station_type.setAdapter(waterTypeAdapter);
        mlv_station_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((WaterMapBean.DataBean.StationTypeBean) alllist.get(position)).setIsselect(!((WaterMapBean.DataBean.StationTypeBean) alllist.get(position)).isIsselect());
                waterTypeAdapter.setListItems(alllist);
                // showtype records which of industrial and dust are visible (0 both, 1 industrial
                // only, 2 dust only, 3 neither), and a tap toggles one of them. For example, from
                // 0, tapping industrial (position 0) hides it and gives 2; tapping dust (position
                // 1) next gives 3.
                if (showtype==0){
                    if (position==0) {
                        showtype=2;
                    }else if (position==1){
                        showtype=1;
                    }
                }else if (showtype==1){
                    if (position==0) {
                        showtype=3;
                    }else if (position==1){
                        showtype=0;
                    }
                }else if (showtype==2){
                    if (position==0) {
                        showtype=0;
                    }else if (position==1){
                        showtype=3;
                    }
                }else if (showtype==3){
                    if (position==0) {
                        showtype=1;
                    }else if (position==1){
                        showtype=2;
                    }
                }

                // newdrawzb is used so the counters are not reset and the legend, with its
                // selection flags, is not rebuilt.
                newdrawzb();
            }
        });
    }

    /**
     * Redraws source markers for the current showtype and isshowname without touching the legend.
     * getZBView still increments the counters here, but the legend keeps the counts it was built
     * with.
     */
    private  void newdrawzb(){
        if (zbmarkers.size()>0){
            for (int i=0;i<zbmarkers.size();i++){
                zbmarkers.get(i).destroy();
            }
        }
        // With both types hidden, the old markers are destroyed and nothing new is added.
        if (showtype==3){
            return;
        }
        markerOptions= new ArrayList<>();

        for (int i=0;i<zblist.size();i++){
            if (showtype==0){
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(Double.parseDouble(zblist.get(i).getSTATIONLAT()),Double.parseDouble(zblist.get(i).getSTATIONLON())))
                        .zIndex(1).title(zblist.get(i).getSTATIONNAME()).icon(BitmapDescriptorFactory.fromView(getZBView(zblist.get(i)))).setFlat(true);
                markerOptions.add(options);
            }else if (showtype==1){
                if (zblist.get(i).getSTATIONTYPE().equals("industrial")){
                    MarkerOptions options = new MarkerOptions();
                    options.position(new LatLng(Double.parseDouble(zblist.get(i).getSTATIONLAT()),Double.parseDouble(zblist.get(i).getSTATIONLON())))
                            .zIndex(1).title(zblist.get(i).getSTATIONNAME()).icon(BitmapDescriptorFactory.fromView(getZBView(zblist.get(i)))).setFlat(true);
                    markerOptions.add(options);
                }
            }else if (showtype==2){
                if (zblist.get(i).getSTATIONTYPE().equals("dust")){
                    MarkerOptions options = new MarkerOptions();
                    options.position(new LatLng(Double.parseDouble(zblist.get(i).getSTATIONLAT()),Double.parseDouble(zblist.get(i).getSTATIONLON())))
                            .zIndex(1).title(zblist.get(i).getSTATIONNAME()).icon(BitmapDescriptorFactory.fromView(getZBView(zblist.get(i)))).setFlat(true);
                    markerOptions.add(options);
                }
            }

        }
        tv_msgshow.setText("");
        zbmarkers=aMap.addMarkers(markerOptions,false);
    }
    /**
     * Replaces the centre marker, whose look depends on stationtype, aqivalue, airtype and
     * isshowname.
     */
    private void drawmyloc() {
        if (mymarkers.size()>0){
            mymarkers.get(0).destroy();
        }
         markerOptions= new ArrayList<>();
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(Double.parseDouble(lat),Double.parseDouble(lon)))
                .zIndex(1).title(stationname).icon(BitmapDescriptorFactory.fromView(getCityview(aqivalue))).setFlat(true);
        markerOptions.add(options);
        mymarkers=aMap.addMarkers(markerOptions,false);
    }

    /**
     * Removes any previous circle, then draws one centred on the station, with fill and stroke set
     * to the same colour.
     */
    private void drawCircle() {
        if (circle!=null){
            circle.remove();
        }
        LatLng latLng = new LatLng(Double.parseDouble(lat),Double.parseDouble(lon));
        // The radius is in metres, so the default random of 3 gives 3000.
        circle=aMap.addCircle(new CircleOptions().center(latLng).radius(random*1000)
                .fillColor(Color.parseColor("#D7E5FA"))
                .strokeColor(Color.parseColor("#D7E5FA"))
                .strokeWidth(15));
    }

    /**
     * Inflates a marker view for one source: the value text is hidden, the name follows
     * isshowname, and the background depends on type and LEVEL.
     */
    private View getZBView(final StationZBBean.DataBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.map_info_view, null);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        tv_value.setVisibility(View.GONE);
        TextView tv_temp = (TextView) view.findViewById(R.id.tv_mapinfo_name);
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        tv_temp.setText(bean.getSTATIONNAME());
        if (isshowname) {
            tv_temp.setVisibility(View.VISIBLE);
        } else {
            tv_temp.setVisibility(View.GONE);
        }
        // Only "dust" and "industrial" are counted and given a background; any other type keeps
        // the layout's default look.
        switch (bean.getSTATIONTYPE()){
            case "dust":
                ycnum++;
                // LEVEL 1 and 2 each have an icon; every other level, including 0 and negatives,
                // falls to the third.
                if (bean.getLEVEL()==1){
                    ll_bg.setBackgroundResource(R.mipmap.icon_gdycs);
                }else if (bean.getLEVEL()==2){
                    ll_bg.setBackgroundResource(R.mipmap.icon_gdycg);
                }else {
                    ll_bg.setBackgroundResource(R.mipmap.icon_gdych);
                }
                break;
            case "industrial":
                gdynum++;
                if (bean.getLEVEL()==1){
                    ll_bg.setBackgroundResource(R.mipmap.icon_gyqys);
                }else if (bean.getLEVEL()==2){
                    ll_bg.setBackgroundResource(R.mipmap.icon_gyqyg);
                }else {
                    ll_bg.setBackgroundResource(R.mipmap.icon_gyqyh);
                }
                break;
        }
        return view;
    }

    /**
     * Builds the centre marker view: it picks a layout and icon set from the words in stationtype,
     * shows the value, and chooses the background from the colour level of that value under
     * airtype.
     */
    public View getCityview(String aqi) {
        View view;
        TextView tv_valuegs=null;
        // City and township stations use the city layout, which has no badge; tv_valuegs stays
        // null for them.
        if (stationtype.contains("市") || stationtype.contains("乡镇")) {
            view = LayoutInflater.from(this).inflate(R.layout.map_info_city_view, null);
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.map_info_view, null);
            tv_valuegs = (TextView) view.findViewById(R.id.tv_valuegs);
            if (stationtype.contains("国")) {
                tv_valuegs.setVisibility(View.VISIBLE);
                tv_valuegs.setText("国");
            }
            // This check runs after the 国 check, so a type containing both words ends with the 省
            // badge.
            if (stationtype.contains("省")) {
                tv_valuegs.setVisibility(View.VISIBLE);
                tv_valuegs.setText("省");
            }
        }
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        TextView tv_temp = (TextView) view.findViewById(R.id.tv_mapinfo_name);
        if (TextUtils.isEmpty(stationname)) {
            tv_temp.setVisibility(View.GONE);
        } else {
            tv_temp.setVisibility(View.VISIBLE);
            tv_temp.setText(stationname);
        }
        tv_value.setTextColor(Color.parseColor("#1E1E1E"));
        int typeNum=0;
        ArrayList<Integer> iconlist = new ArrayList<>();
        // The icon set follows the same word checks as the layout; all three branches set the text
        // and level the same way.
        if (stationtype.contains("国") || stationtype.contains("省")) {
            iconlist = guoshengkongicon;
            // An empty or "--" value is shown as "--" and rated as -1 instead of being parsed.
            if (!TextUtils.isEmpty(aqi)&&!aqi.equals("--")){
                tv_value.setText(aqi);
                typeNum = ColorUtils.getlevel1hour(Double.parseDouble(aqi), airtype);
            }else{
                tv_value.setText("--");
                typeNum = ColorUtils.getlevel1hour(-1, airtype);
            }
        } else if (stationtype.contains("市") || stationtype.contains("乡镇")) {
            tv_temp.setVisibility(View.GONE);
            iconlist = shikongicon;
            if (!TextUtils.isEmpty(aqi)&&!aqi.equals("--")){
                tv_value.setText(aqi);
                typeNum = ColorUtils.getlevel1hour(Double.parseDouble(aqi), airtype);
            }else{
                tv_value.setText("--");
                typeNum = ColorUtils.getlevel1hour(-1, airtype);
            }
        } else {
            tv_temp.setVisibility(View.GONE);
            iconlist = yuanquicon;
            if (!TextUtils.isEmpty(aqi)&&!aqi.equals("--")) {
                tv_value.setText(aqi);
                typeNum = ColorUtils.getlevel1hour(Double.parseDouble(aqi), airtype);
            } else {
                tv_value.setText("--");
                typeNum = ColorUtils.getlevel1hour(-1, airtype);
            }
        }
        // Levels 4, 5 and 6 get white text, and so does the badge when that layout has one.
        if (typeNum == 5 ||typeNum == 6||typeNum==4) {
            tv_value.setTextColor(Color.WHITE);
            if (!(stationtype.contains("市") || stationtype.contains("乡镇")) ) {
                tv_valuegs.setTextColor(Color.WHITE);

            }
        }
        // The level is shifted by one into the eight-entry list, so it must fall in -1 to 6. For
        // example, level -1 picks entry 0 and level 6 picks entry 7.
        ll_bg.setBackgroundResource(iconlist.get(typeNum + 1));


        // This final check decides the name's visibility and overrides the settings made above.
        if (isshowname) {
            tv_temp.setVisibility(View.VISIBLE);
        } else {
            tv_temp.setVisibility(View.GONE);
        }
        return view;
    }



    /**
     * 设置一些amap的属性
     */
    private void initMap() {
         // Turns off zoom buttons and rotate and tilt gestures, then points the camera at the
         // station with bearing and tilt at 0.
         aMap = map.getMap();

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // The negative margin moves the map logo down by 100.
        uiSettings.setLogoBottomMargin(-100);
        uiSettings.setRotateGesturesEnabled(false);   //是否允许旋转手势
        uiSettings.setTiltGesturesEnabled(false);    //是否允许倾斜手势

        LatLng latLng = new LatLng(Double.parseDouble(lat),Double.parseDouble(lon));
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, sfzoom, 0, 0)));

    }
    /**
     * Each list gets its eight icons in order, from the _1 icon to the _8 icon, so that index i
     * matches level i minus one in getCityview.
     */
    private void initIcon() {

        guoshengkongicon.add(R.mipmap.wra_1);
        guoshengkongicon.add(R.mipmap.wra_2);
        guoshengkongicon.add(R.mipmap.wra_3);
        guoshengkongicon.add(R.mipmap.wra_4);
        guoshengkongicon.add(R.mipmap.wra_5);
        guoshengkongicon.add(R.mipmap.wra_6);
        guoshengkongicon.add(R.mipmap.wra_7);
        guoshengkongicon.add(R.mipmap.wra_8);


        shikongicon.add(R.mipmap.x_1);
        shikongicon.add(R.mipmap.x_2);
        shikongicon.add(R.mipmap.x_3);
        shikongicon.add(R.mipmap.x_4);
        shikongicon.add(R.mipmap.x_5);
        shikongicon.add(R.mipmap.x_6);
        shikongicon.add(R.mipmap.x_7);
        shikongicon.add(R.mipmap.x_8);



        yuanquicon.add(R.mipmap.yq_1);
        yuanquicon.add(R.mipmap.yq_2);
        yuanquicon.add(R.mipmap.yq_3);
        yuanquicon.add(R.mipmap.yq_4);
        yuanquicon.add(R.mipmap.yq_5);
        yuanquicon.add(R.mipmap.yq_6);
        yuanquicon.add(R.mipmap.yq_7);
        yuanquicon.add(R.mipmap.yq_8);
    }
    /**
     * 设置自定义地图模版
     */

    private void chandemodel() {
        // Reads two asset files into byte arrays and applies them as a custom map style; it needs
        // aMap, so it must run after initMap.
        byte[] styleData = null;
        byte[] styleExtraData = null;
        InputStream inputStream = null;
        InputStream isExtraStyle = null;
        try {
            inputStream = getAssets().open("style.data");
            // Each buffer is sized from available() and filled with a single read call.
            styleData = new byte[inputStream.available()];
            inputStream.read(styleData);
            isExtraStyle = getAssets().open("style_extra.data");
            styleExtraData = new byte[isExtraStyle.available()];
            isExtraStyle.read(styleExtraData);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (isExtraStyle != null) {
                    isExtraStyle.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
// 自定义地图样式
        CustomMapStyleOptions mapStyleOptions = new CustomMapStyleOptions();
        mapStyleOptions.setStyleData(styleData);
        mapStyleOptions.setStyleExtraData(styleExtraData);
        aMap.setCustomMapStyle(mapStyleOptions);
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        map.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the MapView along with the activity.
        map.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        map.onResume();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_stationnameshow:
                if (isshowname){
                    iv_showname.setImageResource(R.mipmap.watermapwxz);
                isshowname=false;
                }else {
                    iv_showname.setImageResource(R.mipmap.watermapxz);
                    isshowname=true;
                }
                // Both marker views include the name text, so both are rebuilt; newdrawzb keeps
                // the current type filter.
                drawmyloc();
                newdrawzb();
                break;
            case R.id.iv_ss:
                // Toggles the search panel between visible and gone.
                iseditshow=!iseditshow;
                ll_search.setVisibility(iseditshow?View.VISIBLE:View.GONE);
                break;
            case R.id.tv_jia:
                // Only the label changes here; the new radius is used when submit or refresh calls
                // getdata. For example, 3 becomes 4 and the label shows "4km".
                random++;
                tv_jvshow.setText(random+"km");
                break;
            case R.id.tv_jian:
                // The radius cannot go below 1 km; at 1 a toast is shown and the value stays.
                if (random==1){
                    toastShow("不能再小了");
                }else {
                    random--;
                    tv_jvshow.setText(random+"km");
                }

                break;

            // Submit and refresh both run getdata, which resets the type filter and rebuilds the
            // legend.
            case R.id.tv_submit:
                getdata();
                break;
            case R.id.iv_shuaxin:
              getdata();
                break;

        }
    }
}
