package com.xh.stpt.fragment;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.xh.stpt.R;
import com.xh.stpt.adapter.DropDownAdapter;
import com.xh.stpt.adapter.SearchDownAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.GDYStationMapBean;
import com.xh.stpt.base.net.netbean.MapCityBean;
import com.xh.stpt.base.net.netbean.SearchResultBean;
import com.xh.stpt.base.net.netbean.WaterMapBean;
import com.xh.stpt.base.net.netbean.WaterPointBean;
import com.xh.stpt.base.net.netbean.WaterShengBean;
import com.xh.stpt.base.net.netbean.WaterShengBeanT;
import com.xh.stpt.base.util.AppUtil;
import java.util.ArrayList;
import java.util.List;

public class MapShiFragment extends BaseFragment implements View.OnClickListener  {
    private AMap aMap;
    WaterMapBean dbsMapBean;
    GDYStationMapBean gdyStationMapBean;
    LinearLayout ll_gsk;
    LinearLayout ll_waternameshow;
    MapCityBean mapCityBean;
    TextView tv_titilebar_title;
    TextView tv_water_type;
    WaterPointBean waterPointBean;
    WaterShengBean waterShengBean;
    WaterShengBeanT waterShengBeanT;
    String bigtype = "";
    float sfzoom = 7.0f;
    ArrayList<Integer> guoshengkongicon = new ArrayList<>();
    ArrayList<Integer> shengkongicon = new ArrayList<>();
    ArrayList<Integer> shikongicon = new ArrayList<>();
    ArrayList<Integer> yuanquicon = new ArrayList<>();
    private PopupWindow popwaterselect;

    EditText et_search;
    LinearLayout ll_search;
    ListView lv_search_result;
    ArrayList<Integer> searchposition = new ArrayList<>();
    ImageView iv_back;
    String watertype = "dbs";
    ArrayList<Marker> allmarkers = new ArrayList<>();
    String waterstatus = "0";
    int watersdtj = 1;

    boolean isshowsheng = false;
    /**
     * Matches with String.contains, which is case-sensitive and does a substring match; an empty
     * text matches every station.
     */
    private void search(String text){
        List<SearchResultBean> allresult = new ArrayList<>();
        // Cleared before every search so that row N of the new adapter always pairs with
        // searchposition.get(N); the two lists are appended together in every branch below.
        searchposition.clear();
        // The source list follows bigtype, and for "water" also watertype, isshowsheng and
        // watersdtj; the bean for the chosen branch must already be loaded, otherwise getData() is
        // called on null. An unknown bigtype leaves the result list empty and shows an empty list.
        switch (bigtype){
            case "air":
                for(int i=0;i<mapCityBean.getData().getData().size();i++){
                    if(mapCityBean.getData().getData().get(i).getSTATIONNAME().contains(text)){
                        SearchResultBean resultBean = new SearchResultBean(mapCityBean.getData().getData().get(i).getSTATIONNAME(),mapCityBean.getData().getData().get(i).getSTATIONLAT(),mapCityBean.getData().getData().get(i).getSTATIONLON());
                        allresult.add(resultBean);
                        searchposition.add(i);
                    }
                }
                break;
            case "water":
                // "wsc" and "pwk" points are read from waterPointBean or
                // waterShengBean.getCityMap(), while the other water types are read from
                // dbsMapBean or waterShengBeanT.
                if(!watertype.equals("wsc")&&!watertype.equals("pwk")){
                    if(isshowsheng){
                        // watersdtj == 0 selects the province-level beans; any other value
                        // searches the same list as the non-province branch.
                        if(watersdtj==0){
                            for(int i=0;i<waterShengBeanT.getData().getMapData().size();i++){
                                if(waterShengBeanT.getData().getMapData().get(i).getNAME().contains(text)){
                                    SearchResultBean resultBean = new SearchResultBean(waterShengBeanT.getData().getMapData().get(i).getNAME(),waterShengBeanT.getData().getMapData().get(i).getLATITUDE(),waterShengBeanT.getData().getMapData().get(i).getLONGITUDE());
                                    allresult.add(resultBean);
                                    searchposition.add(i);
                                }
                            }
                        }else {
                            for(int i=0;i<dbsMapBean.getData().getMapData().size();i++){
                                if(dbsMapBean.getData().getMapData().get(i).getDMMC().contains(text)){
                                    SearchResultBean resultBean = new SearchResultBean(dbsMapBean.getData().getMapData().get(i).getDMMC(),dbsMapBean.getData().getMapData().get(i).getWD(),dbsMapBean.getData().getMapData().get(i).getJD());
                                    allresult.add(resultBean);
                                    searchposition.add(i);
                                }
                            }
                        }
                    }else {
                        for(int i=0;i<dbsMapBean.getData().getMapData().size();i++){
                            if(dbsMapBean.getData().getMapData().get(i).getDMMC().contains(text)){
                                SearchResultBean resultBean = new SearchResultBean(dbsMapBean.getData().getMapData().get(i).getDMMC(),dbsMapBean.getData().getMapData().get(i).getWD(),dbsMapBean.getData().getMapData().get(i).getJD());
                                allresult.add(resultBean);
                                searchposition.add(i);
                            }
                        }
                    }
                }else {
                    if(isshowsheng){
                        if(watersdtj==0){
                            for(int i=0;i< waterShengBean.getData().getCityMap().size();i++){
                                if( waterShengBean.getData().getCityMap().get(i).getNAME().contains(text)){
                                    SearchResultBean resultBean = new SearchResultBean(waterShengBean.getData().getCityMap().get(i).getNAME(), waterShengBean.getData().getCityMap().get(i).getLATITUDE(), waterShengBean.getData().getCityMap().get(i).getLONGITUDE());
                                    allresult.add(resultBean);
                                    searchposition.add(i);
                                }
                            }
                        }else {
                            for(int i=0;i<waterPointBean.getData().size();i++){
                                if(waterPointBean.getData().get(i).getNAME().contains(text)){
                                    SearchResultBean resultBean = new SearchResultBean(waterPointBean.getData().get(i).getNAME(),waterPointBean.getData().get(i).getLATITUDE(),waterPointBean.getData().get(i).getLONGITUDE());
                                    allresult.add(resultBean);
                                    searchposition.add(i);
                                }
                            }
                        }
                    }else {
                        for(int i=0;i<waterPointBean.getData().size();i++){
                            if(waterPointBean.getData().get(i).getNAME().contains(text)){
                                SearchResultBean resultBean = new SearchResultBean(waterPointBean.getData().get(i).getNAME(),waterPointBean.getData().get(i).getLATITUDE(),waterPointBean.getData().get(i).getLONGITUDE());
                                allresult.add(resultBean);
                                searchposition.add(i);
                            }
                        }
                    }
                }
                break;
            case "gudingyuan":
                for(int i=0;i<gdyStationMapBean.getData().getStations().size();i++){
                    if(gdyStationMapBean.getData().getStations().get(i).getPS_NAME().contains(text)){
                        SearchResultBean resultBean = new SearchResultBean(gdyStationMapBean.getData().getStations().get(i).getPS_NAME(),gdyStationMapBean.getData().getStations().get(i).getLATITUDE(),gdyStationMapBean.getData().getStations().get(i).getLONGITUDE());
                        allresult.add(resultBean);
                        searchposition.add(i);
                    }
                }
                break;
        }
        final SearchDownAdapter search = new SearchDownAdapter(getContext(),allresult);
        lv_search_result.setAdapter(search);
        lv_search_result.setVisibility(View.VISIBLE);
        lv_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The search panel is hidden and the text cleared before the camera moves, so the
                // map is uncovered.
                ll_search.setVisibility(View.GONE);
                et_search.setText("");
                SearchResultBean  resultBean = search.getItem(position);
                // Latitude and longitude arrive as strings; a blank or non-numeric value throws
                // NumberFormatException from parseDouble here.
                LatLng llll = new LatLng(Double.parseDouble(resultBean.getLat()), Double.parseDouble(resultBean.getLon()));
                // Zoom 12 with tilt 0 and bearing 0 centres on the picked station, closer than the
                // sfzoom of 7 used for the whole province.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(llll,12,0,0)));
                // searchposition.get(position) maps a result row back to the index in the source
                // list that matched, so this relies on allmarkers being built in that same list
                // order for the current bigtype and water mode; if the markers came from a
                // different list, the wrong marker animates or get throws
                // IndexOutOfBoundsException.
                Marker instanceofmarker = allmarkers.get(searchposition.get(position));
                // Scales the marker from 1x to 1.5x on both axes over 1000 ms to point out the
                // selected station.
                Animation animation = new ScaleAnimation(1,1.5f,1,1.5f);
                animation.setDuration(1000);
                //创建一个线性插值器
                LinearInterpolator lili = new LinearInterpolator();
                //增加动画效果
                animation.setInterpolator(lili);
                instanceofmarker.setAnimation(animation);
                instanceofmarker.startAnimation();

            }
        });
    }

    /**
     * Each list holds eight icon ids. shengkongicon repeats wra_1 to wra_8 twice, so it has 16
     * entries; an index from 8 to 15 gives the same icon as index minus 8.
     */
    private void initIcon(){
        guoshengkongicon.add(R.mipmap.wra_1);
        guoshengkongicon.add(R.mipmap.wra_2);
        guoshengkongicon.add(R.mipmap.wra_3);
        guoshengkongicon.add(R.mipmap.wra_4);
        guoshengkongicon.add(R.mipmap.wra_5);
        guoshengkongicon.add(R.mipmap.wra_6);
        guoshengkongicon.add(R.mipmap.wra_7);
        guoshengkongicon.add(R.mipmap.wra_8);

        shengkongicon.add(R.mipmap.wra_1);
        shengkongicon.add(R.mipmap.wra_2);
        shengkongicon.add(R.mipmap.wra_3);
        shengkongicon.add(R.mipmap.wra_4);
        shengkongicon.add(R.mipmap.wra_5);
        shengkongicon.add(R.mipmap.wra_6);
        shengkongicon.add(R.mipmap.wra_7);
        shengkongicon.add(R.mipmap.wra_8);
        shengkongicon.add(R.mipmap.wra_1);
        shengkongicon.add(R.mipmap.wra_2);
        shengkongicon.add(R.mipmap.wra_3);
        shengkongicon.add(R.mipmap.wra_4);
        shengkongicon.add(R.mipmap.wra_5);
        shengkongicon.add(R.mipmap.wra_6);
        shengkongicon.add(R.mipmap.wra_7);
        shengkongicon.add(R.mipmap.wra_8);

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
     * The popup and its item listener are built once and reused; the focus, outside-touch and
     * background settings below are applied again on every show.
     */
    private void showwaterpop(View anchor){
            if(popwaterselect==null){
                LayoutInflater inflater= (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                View v=inflater.inflate(R.layout.pop_cityselect, null);
                final ListView lv_city= (ListView) v.findViewById(R.id.lv_cityselect);
                final List<String> typeNames = new ArrayList<>();
                typeNames.add("地表水断面");
                typeNames.add("水质自动站");
                typeNames.add("饮用水");
                typeNames.add("排污口");
                lv_city.setAdapter(new DropDownAdapter(getContext(), typeNames));

                lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_water_type.setText(typeNames.get(position));
                        // Every water type resets the camera to this same fixed point at sfzoom.
                        LatLng llll = new LatLng(39.45, 116.52);
                        // The list has only four names, so positions 0 to 3 can be clicked and
                        // case 4 is never reached from this adapter.
                        switch (position){
                            case 0:
                                watertype = "dbs";
                                waterstatus= "0";
                                ll_gsk.setVisibility(View.VISIBLE);
                                ll_waternameshow.setVisibility(View.VISIBLE);
                                tv_titilebar_title.setText(Config.LoginProvince);
                                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(llll, sfzoom, 0, 0)));
                                iv_back.setVisibility(View.GONE);
                                // In province mode (watersdtj == 0) the station-name strip is
                                // hidden and province data is loaded; otherwise the points are
                                // reloaded with empty filter arguments.
                                if(watersdtj==0){
                                    ll_waternameshow.setVisibility(View.GONE);
                                    getwaterShengData();
                                }else {
                                    getWaterData("","");
                                }
                                break;
                            case 1:
                                watertype = "auto";
                                // For the auto-station and drinking-water types, waterstatus holds
                                // a comma-separated list of levels rather than a single code.
                                waterstatus= "国控,省控";
                                ll_gsk.setVisibility(View.VISIBLE);
                                ll_waternameshow.setVisibility(View.VISIBLE);
                                tv_titilebar_title.setText(Config.LoginProvince);
                                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(llll, sfzoom, 0, 0)));
                                iv_back.setVisibility(View.GONE);
                                if(watersdtj==0){
                                    ll_waternameshow.setVisibility(View.GONE);
                                    getwaterShengData();
                                }else {
                                    getWaterData("","");
                                }
                                break;
                            case 2:
                                watertype = "yys";
                                waterstatus= "市级,县级市";
                                ll_gsk.setVisibility(View.VISIBLE);
                                ll_waternameshow.setVisibility(View.VISIBLE);
                                tv_titilebar_title.setText(Config.LoginProvince);
                                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(llll, sfzoom, 0, 0)));
                                iv_back.setVisibility(View.GONE);
                                if(watersdtj==0){
                                    // 添加数据
                                    ll_waternameshow.setVisibility(View.GONE);
                                    getwaterShengData();
                                }else {
                                    getWaterData("","");
                                }
                                break;
                            // The outfall type keeps the previous waterstatus, hides the level
                            // filter row and loads through getWaterShiData instead of
                            // getWaterData.
                            case 3:
                                watertype = "pwk";
                                tv_titilebar_title.setText("地图");
                                ll_gsk.setVisibility(View.GONE);
                                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(llll, sfzoom, 0, 0)));
                                iv_back.setVisibility(View.GONE);
                                if(watersdtj==0){
                                    // 添加数据
                                    ll_waternameshow.setVisibility(View.GONE);
                                    getwaterShengData();
                                }else {
                                    getWaterShiData("","");
                                }
                                break;
                            case 4:
                                watertype = "wsc";
                                tv_titilebar_title.setText("地图");
                                ll_gsk.setVisibility(View.GONE);
                                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(llll, sfzoom, 0, 0)));
                                iv_back.setVisibility(View.GONE);
                                if(watersdtj==0){
                                    // 添加数据
                                    ll_waternameshow.setVisibility(View.GONE);
                                    getwaterShengData();
                                }else {
                                    getWaterShiData("","");
                                }
                                break;
                        }
                        // Dismissed only after the new type has been applied and its data request
                        // started.
                        popwaterselect.dismiss();
                    }
                });
                popwaterselect=new PopupWindow(v, AppUtil.dip2px(getActivity(),120), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            popwaterselect.setFocusable(true);
            popwaterselect.setOutsideTouchable(true);
            // A non-null background lets setOutsideTouchable close the popup when the user touches
            // outside it.
            popwaterselect.setBackgroundDrawable(new BitmapDrawable());
            popwaterselect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            // The popup is placed in window coordinates directly under the anchor: its x, and its
            // y plus its height.
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            popwaterselect.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());

    }
}
