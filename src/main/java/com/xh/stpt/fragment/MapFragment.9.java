package com.xh.stpt.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.xh.stpt.R;
import com.xh.stpt.activity.CityDetailActivity;
import com.xh.stpt.adapter.AirMapSwichAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.AreaBean;
import com.xh.stpt.base.net.netbean.GDYMapBean;
import com.xh.stpt.base.net.netbean.TuMapBean;
import com.xh.stpt.base.util.AppUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment with four map modes chosen by bigtype ("air", "water", "tu", "gudingyuan"). Each show
 * method hides the other modes' controls and then loads or redraws its own layer. The MapView
 * lifecycle calls are forwarded from the fragment callbacks further down.
 */
public class MapFragment extends BaseFragment implements View.OnClickListener {

    ImageView iv_back;
    TextView tv_titilebar_title;
    MapView map;
    TextView tv_cityselect;
    TextView tv_bs;
    TextView tv_jt;
    TextView tv_show_title;
    TextView tv_unit_t;
    ImageView iv_shuaxin;
    LinearLayout ll_citystation_type;
    LinearLayout ll_shonum;
    View v_bs;
    View v_jt;
    LinearLayout ll_tu;
    LinearLayout ll_gdy;
    LinearLayout ll_gsk;
    ImageView tv_gdylegen;

    LinearLayout map_tuli;
    ImageView iv_map_tuli;

    ImageView tv_waterlegen;
    LinearLayout ll_waternameshow;
    ImageView iv_water_showname;
    ImageView iv_showname;
    ImageView iv_ss;
    ImageView iv_tishi;
    LinearLayout ll_stationnameshow;
    private PopupWindow popstationtype;
    LinearLayout ll_search;
    EditText et_search;

    LinearLayout linearLayout_switch_model;
    LinearLayout ll_air;
    LinearLayout ll_water_legend;
    LinearLayout ll_water_type;
    ImageView iv_water_type;

    SharedPreferences.Editor editor;
    private AMap aMap;

    PopupWindow type1Window;

    Myhandler myhandler;
    GDYMapBean gdyMapBean;
    TuMapBean tuMapBean;

    String clickcode;
    String clickname;

    boolean iswatershowname;
    boolean isshowname;
    float sfzoom = 7f;

    AirMapSwichAdapter tuMapSwichAdapter;

    String bigtype = "";
    int tuindex = 0;
    String watertype = "dbs";
    int watersdtj = 1;
    boolean isshowsheng = false;

    /**
     * Switches to the soil mode. bigtype is set before anything loads, because onClick compares it
     * to skip a reload when the mode is already active, and shuaxin dispatches on it.
     */
    private void showtu() {
        upMsg("地图-土环境");
        Config.isjumpwater = 0;
        bigtype = "tu";
        initT();
        ll_water_type.setVisibility(View.GONE);
        iv_water_type.setVisibility(View.GONE);
        iv_tishi.setVisibility(View.GONE);
        ll_citystation_type.setVisibility(View.GONE);
        ll_search.setVisibility(View.GONE);
        et_search.setText("");
        tv_bs.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        v_bs.setVisibility(View.VISIBLE);
        iv_ss.setVisibility(View.GONE);
        iv_shuaxin.setVisibility(View.GONE);
        ll_stationnameshow.setVisibility(View.GONE);
        ll_tu.setVisibility(View.VISIBLE);
        tv_gdylegen.setVisibility(View.GONE);
        ll_gdy.setVisibility(View.GONE);
        ll_gsk.setVisibility(View.GONE);
        tv_waterlegen.setVisibility(View.GONE);
        ll_waternameshow.setVisibility(View.GONE);
        ll_water_legend.setVisibility(View.GONE);
        ll_air.setVisibility(View.GONE);
        iv_map_tuli.setVisibility(View.GONE);
        tv_cityselect.setVisibility(View.GONE);
        iv_back.setVisibility(View.GONE);
        linearLayout_switch_model.setVisibility(View.GONE);
        map_tuli.setVisibility(View.GONE);
        // The title shows the province, and the back button is hidden. Elsewhere, a hidden iv_back
        // means the province-level view, so refresh and the city dropdown depend on this state.
        tv_titilebar_title.setText(Config.LoginProvince);
        ll_shonum.setVisibility(View.GONE);
        // Recentres on a fixed province point at the default zoom sfzoom (7), so every mode switch
        // starts from the same view.
        LatLng lng = new LatLng(39.45, 116.52);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(lng, sfzoom, 0, 0)));
        // Resets the sub-layer selection to the first entry, so the adapter highlight and tuindex
        // match before drawing.
        tuindex = 0;
        tuMapSwichAdapter.setSelect("建设地块");
        // Fetches the data only on the first visit. Later visits redraw from the cached tuMapBean,
        // so switching back is not a network call. Pressing refresh reloads it.
        if (tuMapBean == null) {
            getTuData();
        } else {
            initTuMap();
        }
    }

    /**
     * Switches to the fixed-source mode. It sets the same province-level state as showtu, but
     * shows the search and refresh buttons and the count header.
     */
    private void showgdy() {
        bigtype = "gudingyuan";
        upMsg("地图-固定源");
        Config.isjumpwater = 0;
        initT();
        iv_water_type.setVisibility(View.GONE);
        ll_water_type.setVisibility(View.GONE);
        iv_tishi.setVisibility(View.GONE);
        ll_citystation_type.setVisibility(View.GONE);
        ll_search.setVisibility(View.GONE);
        et_search.setText("");
        tv_jt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        v_jt.setVisibility(View.VISIBLE);
        iv_ss.setVisibility(View.VISIBLE);
        iv_shuaxin.setVisibility(View.VISIBLE);
        ll_stationnameshow.setVisibility(View.GONE);
        ll_tu.setVisibility(View.GONE);
        ll_gdy.setVisibility(View.GONE);
        ll_gsk.setVisibility(View.GONE);
        tv_waterlegen.setVisibility(View.GONE);
        ll_waternameshow.setVisibility(View.GONE);
        ll_water_legend.setVisibility(View.GONE);
        ll_air.setVisibility(View.GONE);
        iv_map_tuli.setVisibility(View.GONE);
        tv_cityselect.setVisibility(View.GONE);
        iv_back.setVisibility(View.GONE);
        linearLayout_switch_model.setVisibility(View.GONE);
        map_tuli.setVisibility(View.GONE);
        tv_titilebar_title.setText(Config.LoginProvince);
        tv_show_title.setText("全省在线监测企业数量");
        ll_shonum.setVisibility(View.VISIBLE);
        tv_unit_t.setVisibility(View.VISIBLE);
        LatLng lng = new LatLng(39.45, 116.52);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(lng, sfzoom, 0, 0)));
        // Uses cached gdyMapBean when present, and fetches it only the first time.
        if (gdyMapBean != null) {
            initGDYMap();
        } else {
            getGDYData();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.linearLayout_switch_model) {
            showSingleChoiceDialog();
        } else if (view.getId() == R.id.tv_cityselect) {
            //一级下拉
            if (iv_back.getVisibility() == View.GONE) {


            } else {
                // Toggles the popup: a second tap dismisses it instead of stacking another one.
                if (popstationtype != null && popstationtype.isShowing()) {
                    popstationtype.dismiss();
                } else {
                    showstationtypepope(view);
                }
            }
        } else if (view.getId() == R.id.iv_back) {
            gosheng();
        } else if (view.getId() == R.id.ll_zl) {
            // Each mode tab is ignored when it is already active, which avoids clearing and
            // redrawing the same layer.
            if (!bigtype.equals("air")) {
                showair();
            }
        } else if (view.getId() == R.id.ll_lt) {
            if (!bigtype.equals("water")) {
                showwater();
            }
        } else if (view.getId() == R.id.ll_bs) {
            if (!bigtype.equals("tu")) {
                showtu();
            }
        } else if (view.getId() == R.id.ll_jt) {
            if (!bigtype.equals("gudingyuan")) {
                showgdy();
            }
        } else if (view.getId() == R.id.ll_waternameshow) {
            if (iswatershowname) {
                iswatershowname = false;
                iv_water_showname.setImageResource(R.mipmap.watermapwxz);
            } else {
                iswatershowname = true;
                iv_water_showname.setImageResource(R.mipmap.watermapxz);
            }
            // Persists the toggle immediately, so the choice survives restarts.
            editor.putBoolean("iswatershowname", iswatershowname).commit();
            // The redraw after the name toggle depends on level and data kind. At province level
            // with watersdtj 0, the region map is drawn. Point kinds "pwk" and "wsc" draw points.
            // At city level, the points are filtered by clickname. The empty string means no city
            // filter.
            if (isshowsheng) {
                if (watersdtj == 0) {
                    initWaterMap();
                } else {
                    if (watertype.equals("pwk") || watertype.equals("wsc")) {
                        initWaterPointMap("");
                    } else {
                        initWaterMap();
                    }
                }
            } else {
                if (watertype.equals("wsc") || watertype.equals("pwk")) {
                    initWaterPointMap(clickname);
                } else {
                    initWaterMap();
                }
            }
        } else if (view.getId() == R.id.ll_stationnameshow) {
            if (isshowname) {
                isshowname = false;
                iv_showname.setImageResource(R.mipmap.watermapwxz);
            } else {
                isshowname = true;
                iv_showname.setImageResource(R.mipmap.watermapxz);
            }
            editor.putBoolean("isshowname", isshowname).commit();
            initCityMapAirData();
        } else if (view.getId() == R.id.ll_gk || view.getId() == R.id.ll_sk) {
            // 无操作
        } else if (view.getId() == R.id.iv_shuaxin) {
            shuaxin();
        } else if (view.getId() == R.id.iv_ss) {
            // Hiding the search bar also clears the text, so an old query is not left active when
            // it is reopened.
            if (ll_search.getVisibility() == View.VISIBLE) {
                et_search.setText("");
                ll_search.setVisibility(View.GONE);
            } else {
                ll_search.setVisibility(View.VISIBLE);
            }

        } else if (view.getId() == R.id.map_tuli) {
            if (iv_map_tuli.getVisibility() == View.GONE) {
                iv_map_tuli.setVisibility(View.VISIBLE);
            } else {
                iv_map_tuli.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.iv_tishi) {
            // 无操作
        } else if (view.getId() == R.id.tv_water_type) {
            showwaterpop(view);
        } else if (view.getId() == R.id.iv_water_type) {
            //河流水质统计按钮
            if (watersdtj == 0) {
                watersdtj = 1;
                iv_water_type.setImageResource(R.mipmap.icon_tj);
                ll_waternameshow.setVisibility(View.VISIBLE);
                if (watertype.equals("wsc") || watertype.equals("pwk")) {
                    getWaterShiData("", "");
                } else {
                    getWaterData("", "");
                }
            } else {
                watersdtj = 0;
                iv_water_type.setImageResource(R.mipmap.icon_sd);
                ll_waternameshow.setVisibility(View.GONE);
                getwaterShengData();
            }

        } else if (view.getId() == R.id.ll_tocityxz) {
            // Passes the last clicked city code, and uses the current title text as the city name.
            startActivity(new Intent(getContext(), CityDetailActivity.class).
                    putExtra("citycode", clickcode)
                    .putExtra("cityname", tv_titilebar_title.getText().toString()));
        }
    }

    /**
     * Refresh entry point, used by the refresh button and by the five-minute handler. A hidden
     * iv_back means province level, so everything is reloaded. Otherwise only the selected city,
     * clickcode and clickname, is reloaded. Soil always reloads fully.
     */
    private void shuaxin() {


        switch (bigtype) {
            case "air":

                if (iv_back.getVisibility() == View.GONE) {
                    getMonthData();

                } else {

                    getcitycode(clickcode, clickname);
                }
                break;
            case "gudingyuan":
                if (iv_back.getVisibility() == View.GONE) {
                    getGDYData();
                } else {
                    getGDYDetail(clickcode, clickname);
                }
                break;

            case "water":
                if (iv_back.getVisibility() == View.GONE) {
                    if(watertype.equals("wsc") || watertype.equals("pwk")){
                        if(watersdtj == 0){
                            getwaterShengData();
                        }else {
                            getWaterShiData("", "");
                        }
                    }else {
                        if(watersdtj == 0){
                            getwaterShengData();
                        }else {
                            getWaterData("", "");
                        }

                    }

                } else {
                    if(watertype.equals("wsc") || watertype.equals("pwk")){
                        getWaterShiData(clickcode, clickname);
                    }else {
                        getWaterData(clickcode, clickname);
                    }

                }
                break;
            case "tu":
                getTuData();
                break;
        }

    }

    /**
     * Shows text in a 250dp-wide dropdown under v. The background drawable plus outside-touchable
     * lets a tap outside dismiss it.
     */
    private void showinfo(String s, View v) {
        View view = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_waterinfo, null);//自定义布局
        TextView tv_item_dbcity = view.findViewById(R.id.t_item_dbcity);

        tv_item_dbcity.setText(s);
        type1Window = new PopupWindow(view,
                AppUtil.dip2px(getContext(), 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        type1Window.setBackgroundDrawable(new BitmapDrawable());
        type1Window.setFocusable(true);
        type1Window.setTouchable(true);
        type1Window.setOutsideTouchable(true);
        // 显示位置
        type1Window.showAsDropDown(v);

    }


    //画城市区域边界
    private void drawShiArea(String cityname) {
        isshowsheng = false;
        // When no name matches, this empty AreaBean remains. Its getFeatures() result then decides
        // the loop below.
        AreaBean areaBean = new AreaBean();
        if (cityname.contains("石家庄")) {
            areaBean = new Gson().fromJson(readStringFromAssets("1301.json"), AreaBean.class);
        } else if (cityname.contains("唐山")) {
            areaBean = new Gson().fromJson(readStringFromAssets("1302.json"), AreaBean.class);
        } else if (cityname.contains("秦皇岛")) {
            areaBean = new Gson().fromJson(readStringFromAssets("1303.json"), AreaBean.class);
        } else if (cityname.contains("邯郸")) {
            areaBean = new Gson().fromJson(readStringFromAssets("1304.json"), AreaBean.class);
        } else if (cityname.contains("邢台")) {
            areaBean = new Gson().fromJson(readStringFromAssets("1305.json"), AreaBean.class);
        } else if (cityname.contains("保定")) {
            areaBean = new Gson().fromJson(readStringFromAssets("1306.json"), AreaBean.class);
        } else if (cityname.contains("张家口")) {
            areaBean = new Gson().fromJson(readStringFromAssets("1307.json"), AreaBean.class);
        } else if (cityname.contains("承德")) {
            areaBean = new Gson().fromJson(readStringFromAssets("1308.json"), AreaBean.class);
        } else if (cityname.contains("沧州")) {
            areaBean = new Gson().fromJson(readStringFromAssets("1309.json"), AreaBean.class);
        } else if (cityname.contains("廊坊")) {
            areaBean = new Gson().fromJson(readStringFromAssets("1310.json"), AreaBean.class);
        } else if (cityname.contains("衡水")) {
            areaBean = new Gson().fromJson(readStringFromAssets("1311.json"), AreaBean.class);
        } else if (cityname.contains("辛集")) {
            areaBean = new Gson().fromJson(readStringFromAssets("130181.json"), AreaBean.class);
        } else if (cityname.contains("定州")) {
            areaBean = new Gson().fromJson(readStringFromAssets("13068.json"), AreaBean.class);
        } else if (cityname.contains("雄安")) {
            areaBean = new Gson().fromJson(readStringFromAssets("1399.json"), AreaBean.class);
        }
        List<LatLng> list = new ArrayList<>();

        // Only the first ring of the first polygon of each feature is drawn, so holes and extra
        // parts are skipped. GeoJSON stores coordinates as [lng, lat], hence get(1) is passed as
        // latitude and get(0) as longitude.
        for (int i = 0; i < areaBean.getFeatures().size(); i++) {
            // The list is reused, so it is cleared per feature. addAll copies the points into the
            // options before the next clear.
            list.clear();
            for (int j = 0; j < areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).size(); j++) {
                list.add(new LatLng(areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).get(j).get(1),
                        areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(0).get(0).get(j).get(0)));
            }
            aMap.addPolygon(new PolygonOptions()
                    .addAll(list)
                    .fillColor(Color.parseColor("#224876FC"))
                    .strokeColor(Color.parseColor("#4876FC"))
                    .strokeWidth(2));

        }

    }

    /**
     * Draws the province outline and marks province level (isshowsheng = true). Every polygon of
     * each feature is drawn, not just the first one, using the outer ring of each.
     */
    private void drawShengArea() {
        isshowsheng = true;
        AreaBean areaBean = new Gson().fromJson(readStringFromAssets("13.json"), AreaBean.class);
        List<LatLng> list = new ArrayList<>();

        for (int i = 0; i < areaBean.getFeatures().size(); i++) {
            for (int k = 0; k < areaBean.getFeatures().get(i).getGeometry().getCoordinates().size(); k++) {
                list.clear();
                for (int j = 0; j < areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(k).get(0).size(); j++) {
                    list.add(new LatLng(areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(k).get(0).get(j).get(1),
                            areaBean.getFeatures().get(i).getGeometry().getCoordinates().get(k).get(0).get(j).get(0)));
                }
                aMap.addPolygon(new PolygonOptions()
                        .addAll(list)
                        .fillColor(Color.parseColor("#224876FC"))
                        .strokeColor(Color.parseColor("#4876FC"))
                        .strokeWidth(2));
            }


        }

    }


    /**
     * Reads a whole asset as text, joining lines with "\n" and dropping the final newline. On an
     * IOException the error is printed and whatever was read so far is returned, possibly an empty
     * string, and not an exception.
     */
    private String readStringFromAssets(String name) {

        AssetManager am = getActivity().getAssets();

        StringBuffer road = new StringBuffer();

        InputStream is = null;

        InputStreamReader isr = null;

        BufferedReader br = null;

        try {

            is = am.open(name);

            isr = new InputStreamReader(is);

            br = new BufferedReader(isr);

            String line = null;

            // The first line is appended without a separator, so separators only go between lines.
            road.append(br.readLine());

            while ((line = br.readLine()) != null) {

                road.append("\n" + line);

            }

            br.close();

            isr.close();

            is.close();

        } catch (IOException e) {

            e.printStackTrace();

        } finally {

            // Closing again in finally covers the exception path. Closing an already closed reader
            // is a no-op for these stream classes.
            try {

                if (br != null) {

                    br.close();

                }

                if (isr != null) {

                    isr.close();

                }

                if (is != null) {

                    is.close();

                }

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

        return road.toString();

    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }


    /**
     * Periodic refresh. Each message triggers shuaxin and then schedules the next one after 300000
     * ms (5 minutes), so one initial message starts an endless cycle on this handler.
     */
    class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            shuaxin();
            myhandler.sendEmptyMessageDelayed(1, 300000);//五分钟后再次刷新
        }
    }

}
