/*
 * Loads one summary response for a farming overview screen and shows it in three ways: four
 * name/value label pairs, a horizontal bar chart of per-area counts for two entry types, and five
 * labelled rows with a matching pie chart. onCreateView binds every view first and then starts the
 * request. getdata's success callback stores the response in tu1Bean and only then calls initData,
 * initHbar and initPie, because all three read that field and the bound views. A non-success code
 * goes to the login handler, and a network failure only shows a toast.
 */
package com.xh.stpt.fragment.quanjing.jingtu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.xh.stpt.R;
import com.xh.stpt.adapter.LegendAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.TuxmBean;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.MyPieChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class TuXumuFragment extends BaseFragment {
    /**
     * Null until the first successful response arrives; the three init methods read it, so they
     * must run only after onSuccess has assigned it.
     */
    TuxmBean tu1Bean;
    TextView tv_name1, tv_value1;
    TextView tv_name2, tv_value2;
    TextView tv_name3, tv_value3;
    TextView tv_name4, tv_value4;
    HorizontalBarChart hbc_tj;
    MyGridView mgv_legend;
    MyPieChart pie_chart_gjw;


    TextView tv_fname1, tv_x_num, tv_x_bl;
    TextView tv_fname2, tv_x_num2, tv_x_bl2;
    TextView tv_fname3, tv_x_num3, tv_x_bl3;
    TextView tv_fname4, tv_x_num4, tv_x_bl4;
    TextView tv_fname5, tv_x_num5, tv_x_bl5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_turangxumu, container, false);
        initView(view);
        upMsg("全景-蓄禽养殖");
        // This must follow initView, because the callback writes straight into the fields that
        // initView fills.
        getdata();
        return view;
    }

    private void initView(View view) {

        tv_name1 = view.findViewById(R.id.tv_name1);
        tv_value1 = view.findViewById(R.id.tv_value1);
        tv_name2 = view.findViewById(R.id.tv_name2);
        tv_value2 = view.findViewById(R.id.tv_value2);
        tv_name3 = view.findViewById(R.id.tv_name3);
        tv_value3 = view.findViewById(R.id.tv_value3);
        tv_name4 = view.findViewById(R.id.tv_name4);
        tv_value4 = view.findViewById(R.id.tv_value4);
        hbc_tj = view.findViewById(R.id.hbc_tj);
        // This text stays visible in the bar chart if the request fails or returns a non-success
        // code, since no data is ever set then.
        hbc_tj.setNoDataText("暂无数据");
        mgv_legend = view.findViewById(R.id.mgv_legend);
        pie_chart_gjw = view.findViewById(R.id.pie_chart_gjw);


        MyTools.initTuPie(pie_chart_gjw);
        tv_fname1 = view.findViewById(R.id.tv_fname1);
        tv_fname2 = view.findViewById(R.id.tv_fname2);
        tv_fname3 = view.findViewById(R.id.tv_fname3);
        tv_fname4 = view.findViewById(R.id.tv_fname4);
        tv_fname5 = view.findViewById(R.id.tv_fname5);
        tv_x_num = view.findViewById(R.id.tv_x_num);
        tv_x_num2 = view.findViewById(R.id.tv_x_num2);
        tv_x_num3 = view.findViewById(R.id.tv_x_num3);
        tv_x_num4 = view.findViewById(R.id.tv_x_num4);
        tv_x_num5 = view.findViewById(R.id.tv_x_num5);
        tv_x_bl = view.findViewById(R.id.tv_x_bl);
        tv_x_bl2 = view.findViewById(R.id.tv_x_bl2);
        tv_x_bl3 = view.findViewById(R.id.tv_x_bl3);
        tv_x_bl4 = view.findViewById(R.id.tv_x_bl4);
        tv_x_bl5 = view.findViewById(R.id.tv_x_bl5);
    }

    private void initData() {
        // Reads indexes 0 to 3 directly, so a response with fewer than four base-info entries
        // throws IndexOutOfBoundsException inside onSuccess.
        tv_name1.setText(tu1Bean.getData().getDataBaseInfo().get(0).getNAME());
        tv_value1.setText(tu1Bean.getData().getDataBaseInfo().get(0).getVALUE());
        tv_name2.setText(tu1Bean.getData().getDataBaseInfo().get(1).getNAME());
        tv_value2.setText(tu1Bean.getData().getDataBaseInfo().get(1).getVALUE());
        tv_name3.setText(tu1Bean.getData().getDataBaseInfo().get(2).getNAME());
        tv_value3.setText(tu1Bean.getData().getDataBaseInfo().get(2).getVALUE());
        tv_name4.setText(tu1Bean.getData().getDataBaseInfo().get(3).getNAME());
        tv_value4.setText(tu1Bean.getData().getDataBaseInfo().get(3).getVALUE());
    }

    private void initHbar() {
        ArrayList<ArrayList<String>> datalists = new ArrayList<>();
        ArrayList<String> kefyj = new ArrayList<>();
        ArrayList<String> legendlystr = new ArrayList<>();
        ArrayList<Integer> colorlist = new ArrayList<>();
        ArrayList<String> dhy = new ArrayList<>();
        ArrayList<String> hy = new ArrayList<>();
        // Colour order matches datalists order: the first colour goes to the TYPE "1" counts (dhy)
        // and the second to the TYPE "2" counts (hy).
        colorlist.add(Color.parseColor("#2C90FF"));
        colorlist.add(Color.parseColor("#FFB22A"));

        // Caps the chart at 14 areas; an empty area list gives empty label and count lists.
        for (int i = 0; i < tu1Bean.getData().getDataAeaFarmNumber().size() && i < 14; i++) {
            // Only the first 14 areas are read, so their names become axis labels and counts are
            // collected for those same areas only, keeping the count lists no longer than the
            // label list.
            if (kefyj.size() < 14) {
                kefyj.add(tu1Bean.getData().getDataAeaFarmNumber().get(i).getName());
            }
            for (int j = 0; j < tu1Bean.getData().getDataAeaFarmNumber().get(i).getValue().size(); j++) {
                // Any TYPE other than "1" or "2" is ignored. Counts line up with labels only by
                // list position, so each area needs exactly one entry of each type to stay paired
                // with its name.
                switch (tu1Bean.getData().getDataAeaFarmNumber().get(i).getValue().get(j).getTYPE()) {
                    case "1":
                        dhy.add(tu1Bean.getData().getDataAeaFarmNumber().get(i).getValue().get(j).getCOUNT());
                        // Legend names are the first two TYPENAME values met, in the order they
                        // appear in the response, whatever their type.
                        if (legendlystr.size() < 2) {
                            legendlystr.add(tu1Bean.getData().getDataAeaFarmNumber().get(i).getValue().get(j).getTYPENAME());
                        }
                        break;
                    case "2":
                        hy.add(tu1Bean.getData().getDataAeaFarmNumber().get(i).getValue().get(j).getCOUNT());
                        if (legendlystr.size() < 2) {
                            legendlystr.add(tu1Bean.getData().getDataAeaFarmNumber().get(i).getValue().get(j).getTYPENAME());
                        }
                        break;
                }
            }
        }

        // All three lists are reversed together, so each count stays at the same index as its area
        // name while the order along the axis is flipped.
        Collections.reverse(kefyj);
        Collections.reverse(dhy);
        Collections.reverse(hy);

        datalists.add(dhy);
        datalists.add(hy);
        // The axis is set up with the area labels before the two datasets are attached with the
        // same label list.
        MyTools.initHBarCharTotal(hbc_tj, kefyj);
        MyTools.setHorDJTuBarCharData(getContext(), hbc_tj, datalists, colorlist, legendlystr, kefyj);
        // The legend uses the same name and colour lists, so each entry's colour matches its
        // dataset by index.
        LegendAdapter legendAdapter = new LegendAdapter(getContext(), legendlystr, colorlist);
        legendAdapter.setIsgraty(true);
        mgv_legend.setAdapter(legendAdapter);


    }

    private void initPie() {
        // Reads indexes 0 to 4 directly, so fewer than five entries throws
        // IndexOutOfBoundsException before the pie chart is built.
        tv_fname1.setText(tu1Bean.getData().getDataCleaningTechnology().get(0).getNAME());
        tv_x_num.setText(tu1Bean.getData().getDataCleaningTechnology().get(0).getNUM());
        tv_x_bl.setText(tu1Bean.getData().getDataCleaningTechnology().get(0).getPERCENT());
        tv_fname2.setText(tu1Bean.getData().getDataCleaningTechnology().get(1).getNAME());
        tv_x_num2.setText(tu1Bean.getData().getDataCleaningTechnology().get(1).getNUM());
        tv_x_bl2.setText(tu1Bean.getData().getDataCleaningTechnology().get(1).getPERCENT());
        tv_fname3.setText(tu1Bean.getData().getDataCleaningTechnology().get(2).getNAME());
        tv_x_num3.setText(tu1Bean.getData().getDataCleaningTechnology().get(2).getNUM());
        tv_x_bl3.setText(tu1Bean.getData().getDataCleaningTechnology().get(2).getPERCENT());
        tv_fname4.setText(tu1Bean.getData().getDataCleaningTechnology().get(3).getNAME());
        tv_x_num4.setText(tu1Bean.getData().getDataCleaningTechnology().get(3).getNUM());
        tv_x_bl4.setText(tu1Bean.getData().getDataCleaningTechnology().get(3).getPERCENT());
        tv_fname5.setText(tu1Bean.getData().getDataCleaningTechnology().get(4).getNAME());
        tv_x_num5.setText(tu1Bean.getData().getDataCleaningTechnology().get(4).getNUM());
        tv_x_bl5.setText(tu1Bean.getData().getDataCleaningTechnology().get(4).getPERCENT());
        ArrayList<String> xlabs = new ArrayList<>();
        ArrayList<Float> yValues = new ArrayList<>();
        ArrayList<Integer> colorlist = new ArrayList<>();
        // Five colours match the five text rows filled above.
        colorlist.add(Color.parseColor("#4060FF"));
        colorlist.add(Color.parseColor("#E53895"));
        colorlist.add(Color.parseColor("#10DC36"));
        colorlist.add(Color.parseColor("#E9AB04"));
        colorlist.add(Color.parseColor("#00C1CD"));
        for (int i = 0; i < tu1Bean.getData().getDataCleaningTechnology().size(); i++) {
            // Slice labels are empty strings, so the names appear only in the text rows and not on
            // the pie.
            xlabs.add("");
            // The percent text is parsed after removing "%", for example "12.5%" becomes 12.5f. A
            // non-numeric or null PERCENT throws an exception here.
            yValues.add(Float.parseFloat(tu1Bean.getData().getDataCleaningTechnology().get(i).getPERCENT().replace("%", "")));
        }
        MyTools.setTuPieDataNoshow(getContext(),pie_chart_gjw, xlabs, yValues, colorlist, "");
    }

    public void getdata() {
        // The map is empty, so the request carries no parameters.
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getTuXM(map), new ApiCallback<TuxmBean>() {
            @Override
            public void onSuccess(TuxmBean model) {
                // Only a code equal to Config.SUCCCODE fills the screen. Any other code is passed,
                // with its message, to jumptologin.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    tu1Bean = model;
                    initData();
                    initHbar();
                    initPie();
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // tu1Bean and the views are left unchanged, so the screen keeps its layout
                // defaults and the chart's no-data text.
                toastShow(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
