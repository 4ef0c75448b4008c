package com.xh.stpt.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.xh.stpt.R;
import com.xh.stpt.adapter.StationTypeSelectAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.MapCityBean;
import com.xh.stpt.base.net.netbean.TypeSelectBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.ColorUtils;
import java.util.ArrayList;

/**
 * role 市级地图的fragment
 */

public class MapShiFragment extends BaseFragment implements View.OnClickListener  {

    String airtype = "AQI";

    ArrayList<Integer> guoshengkongicon = new ArrayList<>();
    ArrayList<Integer> shikongicon = new ArrayList<>();
    ArrayList<Integer> yuanquicon = new ArrayList<>();


    ArrayList<TypeSelectBean> stationtypes = new ArrayList<>();


    private PopupWindow popstationtype;

    /**
     * Builds the four station types with 国控 and 省控 preselected; the codes "01" to "04" are the
     * same values getCityview switches on.
     */
    private void initstationtype() {
        stationtypes.clear();
        stationtypes.add(new TypeSelectBean("国控",true,"01"));
        stationtypes.add(new TypeSelectBean("省控",true,"02"));
        stationtypes.add(new TypeSelectBean("市控",false,"03"));
        stationtypes.add(new TypeSelectBean("园区",false,"04"));

        StationTypeSelectAdapter citySelectAdapter = new StationTypeSelectAdapter(getContext(), stationtypes);
        lv_citystation.setAdapter(citySelectAdapter);
        lv_citystation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TypeSelectBean itemAtPosition = citySelectAdapter.getItem(position);
                // Toggles the tapped entry in stationtypes itself, which the adapter shares, so
                // the list redraw reflects it.
                stationtypes.get(position).setIsselect(!itemAtPosition.isIsselect());
                String names="";
                String types="";
                // Joins selected names and codes with commas in list order, e.g. 国控 and 市控
                // selected gives "国控,市控" and "01,03".
                for (int i = 0; i < stationtypes.size(); i++) {
                    if (stationtypes.get(i).isIsselect()) {
                        if (TextUtils.isEmpty(names)) {
                            names = stationtypes.get(i).getName();
                            types = stationtypes.get(i).getType();
                        } else {
                            names = names + "," + stationtypes.get(i).getName();
                            types = types + "," + stationtypes.get(i).getType();
                        }
                    }
                }
                // With nothing selected the markers are destroyed but no request is made;
                // otherwise the joined codes go to getcitycode for clickcitycode.
                if (TextUtils.isEmpty(names)){
                    citySelectAdapter.notifyDataSetChanged();
                    for (int i = 0; i <allmarkers.size() ; i++) {
                        allmarkers.get(i).destroy();
                    }
                }else{
                    citySelectAdapter.notifyDataSetChanged();
                    getcitycode(clickcitycode,types);
                }
            }
        });


    }

    private void showstationtypepope(View v) {

        // The popup and its adapter are built once and reused, so its list keeps reflecting
        // stationtypes across showings.
        if (popstationtype == null) {
            final View contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_cityselect, null);
            ListView listview = contentView.findViewById(R.id.lv_cityselect);
            final StationTypeSelectAdapter citySelectAdapter = new StationTypeSelectAdapter(getContext(), stationtypes);
            listview.setAdapter(citySelectAdapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TypeSelectBean itemAtPosition = citySelectAdapter.getItem(position);
                    stationtypes.get(position).setIsselect(!itemAtPosition.isIsselect());

                    String names="";
                    String types="";
                    for (int i = 0; i < stationtypes.size(); i++) {
                        if (stationtypes.get(i).isIsselect()) {
                            if (TextUtils.isEmpty(names)) {
                                names = stationtypes.get(i).getName();
                                types = stationtypes.get(i).getType();
                            } else {
                                names = names + "," + stationtypes.get(i).getName();
                                types = types + "," + stationtypes.get(i).getType();
                            }
                        }
                    }
                    // With nothing selected this clears the whole map and redraws the city
                    // outline, unlike the inline list which only destroys markers; tv_cityselect
                    // keeps its last text.
                    if (TextUtils.isEmpty(names)){
                        aMap.clear();
                        drawShiArea(Config.permissionBean.getData().getUser().getCityname());
                    }else{
                        tv_cityselect.setText(names);
                        citySelectAdapter.notifyDataSetChanged();
                        getcitycode(clickcitycode,types);
                    }
                }
            });

            popstationtype = new PopupWindow(contentView, AppUtil.dip2px(getActivity(), 80.0f), ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        popstationtype.setFocusable(true);
        popstationtype.setOutsideTouchable(true);
        // A background drawable is set so that outside touches and back can dismiss the popup.
        popstationtype.setBackgroundDrawable(new BitmapDrawable());
        popstationtype.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {


            }
        });

        int[] location = new int[2];
        v.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
        // Places the popup directly below v using its window coordinates.
        popstationtype.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY,
                location[0],location[1] + v.getHeight());

    }


    /**
     * Lays a half transparent image from assets over a fixed latitude and longitude box, drawn at
     * zIndex 0 under the markers.
     */
    private void addpic() {
        LatLngBounds bounds = new LatLngBounds(new LatLng(37.358229, 113.258911), new LatLng(38.934275, 115.640659));
        GroundOverlayOptions overlayOptions = new GroundOverlayOptions().transparency(0.5f).zIndex(0).image(BitmapDescriptorFactory.fromAsset("new.jpg")).positionFromBounds(bounds);


        aMap.addGroundOverlay(overlayOptions);


    }
    private void initCityMapAirData() {
        try {
            // Reads the collect time from the first station only; an empty list or null data is
            // swallowed and the previous time stays shown.
            MapCityBean.DataBeanX.DataBean dataBean = mapCityBean.getData().getData().get(0);
            tv_show_num.setText(dataBean.getCOLLECTTIME());

        } catch (Exception e) {

        }


        // In the provincial view the map is cleared and the city outline redrawn each time;
        // otherwise the outline is drawn once and only the old markers are removed.
        if (isshowsheng){
            aMap.clear();
            drawShiArea(Config.permissionBean.getData().getUser().getCityname());
        }else {
            if (!ishavedrawline){
                ishavedrawline=true;
                drawShiArea(Config.permissionBean.getData().getUser().getCityname());
            }
            for (int i = 0; i <allmarkers.size() ; i++) {
                allmarkers.get(i).destroy();
            }

        }


        markerOptions = new ArrayList<>();
        for (int i = 0; i < mapCityBean.getData().getData().size(); i++) {
            MapCityBean.DataBeanX.DataBean bean = mapCityBean.getData().getData().get(i);

            MarkerOptions markerOption = new MarkerOptions();

            String data = "";
            boolean isError = false;
            switch (airtype) {
                case "AQI":
                    data = bean.getAQI();
                    break;
                case "PM2.5":
                    data = bean.getPM25();
                    break;
                case "PM10":
                    data = bean.getPM10();
                    break;
                case "SO2":
                    data = bean.getSO2();
                    break;
                case "NO2":
                    data = bean.getNO2();
                    break;
                case "O3":
                    data = bean.getO3();
                    break;
                case "CO":
                    data = bean.getCO();
                    break;
                // An unknown airtype falls back to "0", which parses and colours as a zero reading
                // rather than as missing.
                default:
                    data = "0";
                    break;
            }

            // Only pollutants with a status field can be flagged; AQI has no status check, so AQI
            // markers are never marked abnormal.
            switch (airtype) {
                case "PM2.5":
                    if (!TextUtils.isEmpty(bean.getPM25_S())) {
                        isError = true;
                    }
                    break;
                case "PM10":
                    if (!TextUtils.isEmpty(bean.getPM10_S())) {
                        isError = true;
                    }
                    break;
                case "SO2":
                    if (!TextUtils.isEmpty(bean.getSO2_S())) {
                        isError = true;
                    }
                    break;
                case "NO2":

                    if (!TextUtils.isEmpty(bean.getNO2_S())) {
                        isError = true;
                    }
                    break;
                case "O3":

                    if (!TextUtils.isEmpty(bean.getO3_S())) {
                        isError = true;
                    }
                    break;
                case "CO":
                    if (!TextUtils.isEmpty(bean.getCO_S())) {
                        isError = true;
                    }
                    break;
                default:
                    break;
            }


            // The marker zIndex is the reading itself, so higher readings draw on top; unparsable
            // or empty data leaves it at 0.
            float zIndex = 0;
            try {
                zIndex = Float.parseFloat(data);
            } catch (Exception e) {

            }

            // Latitude and longitude are parsed without a guard, so one station with empty or
            // non-numeric coordinates aborts the whole loop and no markers are added.
            markerOption.position(new LatLng(Double.parseDouble(bean.getSTATIONLAT()), Double.parseDouble(bean.getSTATIONLON()))).zIndex(zIndex)
                    .title("citystation").snippet(bean.getSTATIONID() + ":" + bean.getSTATIONNAME() + ":" + bean.getCODE_STATIONTYPE())
                    .icon(BitmapDescriptorFactory.fromView(getCityview(isError, data, bean.getSTATIONNAME(), bean.getCODE_STATIONTYPE()))).setFlat(true);

            markerOptions.add(markerOption);
        }
        // The returned list replaces allmarkers so the next refresh or an empty selection can
        // destroy exactly these markers.
        allmarkers = aMap.addMarkers(markerOptions, false);
    }
    public View getCityview(boolean isstatus, String num, String nametxt, String type) {
        View view;
        TextView valuegs = null;
        // Type "03" uses a separate layout with no tv_valuegs, so valuegs stays null on that path
        // and must not be touched there.
        if (type.equals("03")) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_city_view, null);
        } else {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
            valuegs = view.findViewById(R.id.tv_valuegs);
            if (type.equals("01")) {
                valuegs.setVisibility(View.VISIBLE);
                valuegs.setText("国");
            }
            if (type.equals("02")) {
                valuegs.setVisibility(View.VISIBLE);
                valuegs.setText("省");
            }
            // An abnormal status overrides the "国" or "省" badge with "异", so this check must stay
            // after the type checks.
            if (isstatus) {
                valuegs.setText("异");
            }
        }

        LinearLayout infobg = view.findViewById(R.id.ll_bg);

        TextView value = view.findViewById(R.id.tv_value);
        TextView infoname = view.findViewById(R.id.tv_mapinfo_name);
        if (TextUtils.isEmpty(nametxt)) {
            infoname.setVisibility(View.GONE);
        } else {

            infoname.setVisibility(View.VISIBLE);
            infoname.setText(nametxt);
        }
        value.setTextColor(0xff1e1e1e);
        ArrayList<Integer> icons = new ArrayList<>();
        int levelindex = 0;
        switch (type) {
            case "01":
                icons = guoshengkongicon;

                if (TextUtils.isEmpty(num)) {
                    value.setText("--");
                    levelindex = ColorUtils.getlevel1hour(-1, airtype);

                } else {
                    value.setText(num);
                    // An abnormal reading is coloured as level -1 even when a value is present, so
                    // a flagged station never shows a normal colour.
                    if (isstatus) {
                        levelindex = ColorUtils.getlevel1hour(-1, airtype);
                    } else {
                        // Double.parseDouble throws on non-numeric text, so any value that is not
                        // empty must be numeric here.
                        levelindex = ColorUtils.getlevel1hour(Double.parseDouble(num), airtype);
                    }
                }

                break;
            case "02":
                icons = guoshengkongicon;

                if (TextUtils.isEmpty(num)) {
                    value.setText("--");
                    levelindex = ColorUtils.getlevel1hour(-1, airtype);

                } else {
                    value.setText(num);
                    if (isstatus) {
                        levelindex =  ColorUtils.getlevel1hour(-1, airtype);

                    } else {

                        levelindex = ColorUtils.getlevel1hour(Double.parseDouble(num), airtype);
                    }
                }
                break;
            case "03":
                infoname.setVisibility(View.GONE);
                icons = shikongicon;
                if (TextUtils.isEmpty(num)) {
                    value.setText("--");
                    levelindex =  ColorUtils.getlevel1hour(-1, airtype);

                } else {
                    value.setText(num);
                    if (isstatus) {
                        levelindex =  ColorUtils.getlevel1hour(-1, airtype);

                    } else {

                        levelindex = ColorUtils.getlevel1hour(Double.parseDouble(num), airtype);
                    }
                }
                break;
            case "04":
                infoname.setVisibility(View.GONE);
                icons = yuanquicon;
                if (TextUtils.isEmpty(num)) {
                    value.setText("--");
                    levelindex =  ColorUtils.getlevel1hour(-1, airtype);

                } else {
                    value.setText(num);
                    if (isstatus) {
                        levelindex =  ColorUtils.getlevel1hour(-1, airtype);

                    } else {

                        levelindex = ColorUtils.getlevel1hour(Double.parseDouble(num), airtype);
                    }
                }
                break;


            default:
                break;
        }

        // Levels 4, 5 and 6 get white text for contrast; valuegs is null for type "03" because
        // that layout never looks it up, so the null check on type is required.
        if (levelindex == 5 || levelindex == 6 || levelindex == 4) {
            value.setTextColor(0xffffffff);
            if (!type.equals("03")) {

                valuegs.setTextColor(0xffffffff);
            }

        }


        // Offsets the level by one because the icon list has a slot for level -1 at index 0; the
        // lists hold no entries here, so a level from getlevel1hour must have a slot at index
        // levelindex + 1 or this throws.
        infobg.setBackgroundResource(icons.get(levelindex + 1));
        if (isshowname) {
            infoname.setVisibility(View.VISIBLE);
        } else {
            infoname.setVisibility(View.GONE);
        }

        return view;
    }

    private AMap aMap;
    ListView lv_citystation;
ArrayList<Marker> allmarkers= new ArrayList<>();

    boolean isshowname;
    boolean iswatershowname;
    /**
     * Maps a grade of 1 to 6 to its icon; empty or any other grade shows watermap7.
     * Integer.parseInt throws on non-numeric text.
     */
    private View getWaterView(String num, String nametxt) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
        LinearLayout infobg = view.findViewById(R.id.ll_bg);
        TextView value = view.findViewById(R.id.tv_value);
        TextView infoname = view.findViewById(R.id.tv_mapinfo_name);
        value.setVisibility(View.GONE);

        if (iswatershowname) {
            infoname.setVisibility(View.VISIBLE);
            infoname.setText(nametxt);
        } else {
            infoname.setVisibility(View.GONE);
        }
        // -1 stands for no value so that empty input falls into the default icon.
        int grade=-1;
        if (!TextUtils.isEmpty(num)){
            grade=Integer.parseInt(num);

        }
        switch (grade) {
            case 1:
                infobg.setBackgroundResource(R.mipmap.watermap1);
                break;
            case 2:
                infobg.setBackgroundResource(R.mipmap.watermap2);
                break;
            case 3:
                infobg.setBackgroundResource(R.mipmap.watermap3);
                break;
            case 4:
                infobg.setBackgroundResource(R.mipmap.watermap4);
                break;
            case 5:
                infobg.setBackgroundResource(R.mipmap.watermap5);
                break;
            case 6:
                infobg.setBackgroundResource(R.mipmap.watermap6);
                break;
            default:
                infobg.setBackgroundResource(R.mipmap.watermap7);
                break;
        }

        infobg.setPadding(10, 10, 10, 0);

        return view;
    }
    String watertype="dbs";


    private View getWaterView2(String num, String nametxt) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
        LinearLayout infobg = view.findViewById(R.id.ll_bg);
        TextView value = view.findViewById(R.id.tv_value);
        TextView infoname = view.findViewById(R.id.tv_mapinfo_name);
        value.setVisibility(View.GONE);

        if (iswatershowname) {
            infoname.setVisibility(View.VISIBLE);
            infoname.setText(nametxt);
        } else {
            infoname.setVisibility(View.GONE);
        }
        int grade=-1;
        if (!TextUtils.isEmpty(num)){
            grade=Integer.parseInt(num);

        }
        // For "wsc" only grades -1, 0 and 1 are mapped; any other grade leaves the layout's
        // default background.
        if (watertype.equals("wsc")){
            switch (grade) {
                case -1:
                    infobg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                case 0:
                    infobg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                case 1:
                    infobg.setBackgroundResource(R.mipmap.watermap3);
                    break;
                default:
                    break;
            }
        }else{
            // Outside "wsc", grade 0 uses watermap6 and grade 2 shares watermap7 with the empty
            // case.
            switch (grade) {
                case -1:
                    infobg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                case 0:
                    infobg.setBackgroundResource(R.mipmap.watermap6);
                    break;
                case 1:
                    infobg.setBackgroundResource(R.mipmap.watermap3);
                    break;
                case 2:
                    infobg.setBackgroundResource(R.mipmap.watermap7);
                    break;
                default:
                    break;
            }
        }


        infobg.setPadding(10, 10, 10, 0);

        return view;
    }


    public View getview(String num, String nametxt, String city) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_view, null);
        LinearLayout infobg = view.findViewById(R.id.ll_bg);
        TextView value = view.findViewById(R.id.tv_value);
        TextView infoname = view.findViewById(R.id.tv_mapinfo_name);
        if (TextUtils.isEmpty(nametxt)) {
            infoname.setVisibility(View.GONE);
        } else {

            infoname.setVisibility(View.VISIBLE);
            infoname.setText(nametxt);
        }
        value.setTextColor(0xff1e1e1e);

        // Stays -1 when num is empty, which selects the "lx" icon set.
        int imgindex = -1;
        if (TextUtils.isEmpty(num)) {
            value.setText("--");
        } else {
            value.setText(num);
            imgindex = ColorUtils.getlevel1hour(Double.parseDouble(num), airtype);
        }

        // "sn" switches to a separate icon set, and only that set turns the text white for levels
        // 4 to 6.
        if (city.equals("sn")) {
            switch (imgindex) {
                case -1:
                    infobg.setBackgroundResource(R.mipmap.snlx);
                    break;
                case 0:
                    infobg.setBackgroundResource(R.mipmap.snmap0);
                    break;
                case 1:
                    infobg.setBackgroundResource(R.mipmap.snmap1);
                    break;
                case 2:
                    infobg.setBackgroundResource(R.mipmap.snmap2);
                    break;
                case 3:
                    infobg.setBackgroundResource(R.mipmap.snmap3);
                    break;
                case 4:
                    infobg.setBackgroundResource(R.mipmap.snmap4);
                    value.setTextColor(0xffffffff);
                    break;
                case 5:
                    infobg.setBackgroundResource(R.mipmap.snmap5);
                    value.setTextColor(0xffffffff);
                    break;
                case 6:
                    infobg.setBackgroundResource(R.mipmap.snmap6);
                    value.setTextColor(0xffffffff);
                    break;
                default:
                    break;
            }
        } else {
            switch (imgindex) {
                case -1:
                    infobg.setBackgroundResource(R.mipmap.lx);
                    break;
                case 0:
                    infobg.setBackgroundResource(R.mipmap.map0);
                    break;
                case 1:
                    infobg.setBackgroundResource(R.mipmap.map1);
                    break;
                case 2:
                    infobg.setBackgroundResource(R.mipmap.map2);
                    break;
                case 3:
                    infobg.setBackgroundResource(R.mipmap.map3);
                    break;
                case 4:
                    infobg.setBackgroundResource(R.mipmap.map4);
                    break;
                case 5:
                    infobg.setBackgroundResource(R.mipmap.map5);
                    break;
                case 6:
                    infobg.setBackgroundResource(R.mipmap.map6);
                    break;
                default:
                    break;
            }
        }
        return view;
    }
    ArrayList<MarkerOptions> markerOptions;
    TextView tv_cityselect;
    TextView tv_show_num;

    /**
     * 用来show时间的
     */
    MapCityBean mapCityBean;
    String clickcitycode;
    /**
     * Decides whether initCityMapAirData clears the whole map or only replaces the markers.
     */
    boolean isshowsheng=false;
    /**
     * Ensures the city outline is drawn only once outside the provincial view.
     */
    boolean ishavedrawline=false;
}
