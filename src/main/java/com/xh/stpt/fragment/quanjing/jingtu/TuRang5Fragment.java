/*
 * Loads one groundwater-environment data payload and draws it as a pie chart with a list, a
 * stacked horizontal bar chart with a grid legend, and three vertical bar charts with a limit
 * line. onCreateView binds the views and styles the pie charts through initView, then calls
 * getdata. A success response is stored in tu5Bean, and five builders run in turn, each reading
 * its own section of that bean. Any other response code goes to jumptologin, and a transport
 * failure shows a toast. The builders write straight into the bound views, so initView has to run
 * before the request is sent.
 */
package com.xh.stpt.fragment.quanjing.jingtu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.xh.stpt.R;
import com.xh.stpt.adapter.LegendAdapter;
import com.xh.stpt.adapter.TuPieAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.Tu5Bean;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.MyPieChart;

import java.util.ArrayList;
import java.util.HashMap;

public class TuRang5Fragment extends BaseFragment {


    TextView tv_guonum, tv_shengnum;
    MyPieChart pie_chart_gjw, pie_chart_skw;
    MyListView mlv_guo, mlv_sheng;

    HorizontalBarChart hbc_tj;

    MyGridView mgv_legend;

    BarChart lc_tu_2;
    BarChart lc_tu_1;
    BarChart lc_tu_3;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_turang5, container, false);
        // Binding comes first because the response callback dereferences these fields and would
        // hit null views otherwise.
        initView(view);
        upMsg("全景-地下水环境");
        getdata();
        return view;
    }

    private void initView(View view) {
        tv_guonum = view.findViewById(R.id.tv_guonum);
        tv_shengnum = view.findViewById(R.id.tv_shengnum);
        pie_chart_gjw = view.findViewById(R.id.pie_chart_gjw);
        pie_chart_skw = view.findViewById(R.id.pie_chart_skw);
        mlv_guo = view.findViewById(R.id.mlv_guo);
        mlv_sheng = view.findViewById(R.id.mlv_sheng);
        hbc_tj = view.findViewById(R.id.hbc_tj);

        // The placeholder text is shown until data arrives, and stays if the chart is given
        // nothing.
        hbc_tj.setNoDataText("暂无数据");

        mgv_legend = view.findViewById(R.id.mgv_legend);

        lc_tu_2 = view.findViewById(R.id.lc_tu_2);
        lc_tu_1 = view.findViewById(R.id.lc_tu_1);
        lc_tu_3 = view.findViewById(R.id.lc_tu_3);
        lc_tu_1.setNoDataText("暂无数据");
        lc_tu_2.setNoDataText("暂无数据");
        lc_tu_3.setNoDataText("暂无数据");



        // Only the data-independent pie styling is set here; initTopPie adds offsets, data and the
        // center text after each response.
        MyTools.initTuPie(pie_chart_gjw);
        MyTools.initTuPie(pie_chart_skw);

    }

    /**
     * tu5Bean is replaced on every successful response. guolist and shenglist are fields reused
     * across loads, which is why initTopPie clears them first.
     */
    Tu5Bean tu5Bean;
    ArrayList<Tu5Bean.DataBean.DataSwzlBean> guolist = new ArrayList<>();
    ArrayList<Tu5Bean.DataBean.DataSwzlBean> shenglist = new ArrayList<>();

    public void getdata() {
        // The request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        // addSubscription ties the call to the fragment, and the callback runs when the response
        // comes back.
        addSubscription(apiStores.getPage5data(params),
                new ApiCallback<Tu5Bean>() {
                    @Override
                    public void onSuccess(Tu5Bean model) {
                        // Only the configured success code triggers rendering. Any other code is
                        // handed, with its message, to jumptologin.
                        if (model.getCode().equals(Config.SUCCCODE)) {
                            tu5Bean=model;
                            initTopPie();
                            initBar();
                            initMaxBar1();
                            initMaxBar2();
                            initMaxLine();
                        } else {
                            jumptologin(model.getCode(),model.getMsg());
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
     * Splits the DataSwzl rows by LX. Rows equal to "guo" go to guolist and every other value goes
     * to shenglist, and each group's COUNT strings are summed as ints. For example, guo 10, guo 20
     * and one other row of 5 give allguo 30 and allsheng 5. A COUNT that is not an integer throws
     * NumberFormatException.
     */
    private void initTopPie() {
        // Without clearing, a second load would append to the previous rows and inflate the
        // totals.
        guolist.clear();
        shenglist.clear();
        int allguo=0;
        int allsheng=0;
        for (int i = 0; i < tu5Bean.getData().getDataSwzl().size(); i++) {
            if (tu5Bean.getData().getDataSwzl().get(i).getLX().equals("guo")) {
                guolist.add(tu5Bean.getData().getDataSwzl().get(i));
                allguo=allguo+Integer.parseInt(tu5Bean.getData().getDataSwzl().get(i).getCOUNT());
            }else{
                shenglist.add(tu5Bean.getData().getDataSwzl().get(i));
                allsheng=allsheng+Integer.parseInt(tu5Bean.getData().getDataSwzl().get(i).getCOUNT());
            }
        }
        // Only the guo total is displayed; allsheng is computed but not written to any view.
        tv_guonum.setText("" + allguo);


        ArrayList<String> strings = new ArrayList<>();
        ArrayList<Float> fossf = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        String centerStr = "";
        // Each guolist row adds its TYPENAME label and its COUNT as a float slice value, in list
        // order.
        for (int i = 0; i < guolist.size(); i++) {
            strings.add(guolist.get(i).getTYPENAME());
            fossf.add(Float.parseFloat(guolist.get(i).getCOUNT()));
            if (guolist.get(i).getTYPENAME().contains("风险")||guolist.get(i).getTYPENAME().contains("监控")){
                // Integer percentage, truncated: COUNT 7 of allguo 30 gives 700/30 = 23%. If
                // allguo is 0 it shows as 0%. When several names match, the last match wins.
                centerStr = "污染风险监控点\n" + (allguo == 0 ? 0 : (Integer.parseInt(guolist.get(i).getCOUNT()) * 100) / allguo) + "%";
            }
            // TYPE 1, 2 and 3 map to yellow, blue and green, the same mapping initBar uses for its
            // series. A row with any other TYPE adds no color.
            if (guolist.get(i).getTYPE().equals("1")) {
                colors.add(Color.parseColor("#FBE629"));
            } else if (guolist.get(i).getTYPE().equals("2")) {
                colors.add(Color.parseColor("#43BCF0"));
            } else if (guolist.get(i).getTYPE().equals("3")) {
                colors.add(Color.parseColor("#6BDB34"));
            }

        }
        // The built-in legend is off because mlv_guo below gets the same rows and colors list.
        pie_chart_gjw.getLegend().setEnabled(false);
        pie_chart_gjw.setExtraOffsets(3f, 3f, 3f, 10f);
        MyTools.setTuPieData(getContext(), pie_chart_gjw, strings, fossf, colors, centerStr);

        TuPieAdapter tuPieAdapter=new TuPieAdapter(getContext(),guolist,colors);
        mlv_guo.setAdapter(tuPieAdapter);

    }

    /**
     * Builds a stacked horizontal bar with one category per DataSjfb entry, named by getName. Each
     * entry's values are bucketed by TYPE into counts1, counts2 and counts3, and these become the
     * three stacked series in that order. Values with any other TYPE are skipped, and COUNT stays
     * a string for MyTools to parse.
     */
    private void initBar() {
        ArrayList<ArrayList<String>> yValues = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<String> legendtext = new ArrayList<>();
        ArrayList<Integer> legendcolors = new ArrayList<>();

        ArrayList<String> counts1 = new ArrayList<>();
        ArrayList<String> counts2 = new ArrayList<>();
        ArrayList<String> counts3 = new ArrayList<>();
        for (int i = 0; i < tu5Bean.getData().getDataSjfb().size(); i++) {
            xValues.add(tu5Bean.getData().getDataSjfb().get(i).getName());
            for (int j = 0; j < tu5Bean.getData().getDataSjfb().get(i).getValue().size(); j++) {
                switch (tu5Bean.getData().getDataSjfb().get(i).getValue().get(j).getTYPE()) {
                    case "1":
                        counts1.add(tu5Bean.getData().getDataSjfb().get(i).getValue().get(j).getCOUNT());
                        // The legend is capped at three entries and fills in the order TYPEs are
                        // first met. The text is read from a fixed index (0, 1 or 2) of the
                        // current value list, not index j, so this assumes each value list has
                        // type 1, 2 and 3 at those positions.
                        if (legendcolors.size()<3){
                            legendcolors.add(Color.parseColor("#FBE629"));
                            legendtext.add(tu5Bean.getData().getDataSjfb().get(i).getValue().get(0).getTYPENAME());
                        }
                        break;
                    case "2":
                        counts2.add(tu5Bean.getData().getDataSjfb().get(i).getValue().get(j).getCOUNT());
                        if (legendcolors.size()<3){
                            legendcolors.add(Color.parseColor("#43BCF0"));
                            legendtext.add(tu5Bean.getData().getDataSjfb().get(i).getValue().get(1).getTYPENAME());
                        }
                        break;
                    case "3":
                        counts3.add(tu5Bean.getData().getDataSjfb().get(i).getValue().get(j).getCOUNT());
                        if (legendcolors.size()<3){
                            legendcolors.add(Color.parseColor("#6BDB34"));
                            legendtext.add(tu5Bean.getData().getDataSjfb().get(i).getValue().get(2).getTYPENAME());
                        }
                        break;
                }

            }
        }
        yValues.add(counts1);
        yValues.add(counts2);
        yValues.add(counts3);

        // The axis is initialised with the category labels before the data is set, and both calls
        // receive the same xValues.
        MyTools.initHBarCharTotal(hbc_tj, xValues);
        MyTools.setHorDJBarCharData(getContext(), hbc_tj, yValues, legendcolors, legendtext, xValues);

        // The grid legend reuses legendtext and legendcolors, so it matches the chart's colors
        // entry for entry.
        LegendAdapter legendAdapter=new LegendAdapter(getContext(),legendtext,legendcolors);
        legendAdapter.setIsgraty(true);
        mgv_legend.setAdapter(legendAdapter);
    }



    /**
     * Plots DataQy as a single-color bar series, with COLLECTTIME on x and COUNT on y. maxcolor is
     * overwritten on every iteration, so the limit line uses the XIANZHI of the last row. An empty
     * list leaves the limit at 0.
     */
    private void initMaxBar1() {
        ArrayList<String> yValues = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();

        ArrayList<Integer> ycolors = new ArrayList<>();
        ycolors.add(Color.parseColor("#43BCF0"));
        float maxcolor=0;
        for (int i = 0; i < tu5Bean.getData().getDataQy().size(); i++) {
            xValues.add(tu5Bean.getData().getDataQy().get(i).getCOLLECTTIME());
            yValues.add(tu5Bean.getData().getDataQy().get(i).getCOUNT());
            maxcolor=Float.parseFloat(tu5Bean.getData().getDataQy().get(i).getXIANZHI());
        }
        // The limit label is the float formatted through NumberUtil.subZeroAndDot; for example,
        // 50.0 is passed in as "50.0".
        MyTools.initSBarCharWithLim(lc_tu_1, xValues,maxcolor ,"最大限值:"+NumberUtil.subZeroAndDot(""+maxcolor));
        // 12 is passed as the size argument, and the same value is used for all three charts.
        MyTools.setSBarCharDataTotalWithSize(lc_tu_1, yValues, ycolors,12);
    }

    /**
     * Same shape as initMaxBar1, over DataFxjk into lc_tu_2, with the limit again taken from the
     * last row's XIANZHI.
     */
    private void initMaxBar2() {
        ArrayList<String> yValues = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();

        ArrayList<Integer> ycolors = new ArrayList<>();
        ycolors.add(Color.parseColor("#43BCF0"));

        float maxcolor=0;
        for (int i = 0; i < tu5Bean.getData().getDataFxjk().size(); i++) {
            xValues.add(tu5Bean.getData().getDataFxjk().get(i).getCOLLECTTIME());
            yValues.add(tu5Bean.getData().getDataFxjk().get(i).getCOUNT());
            maxcolor=Float.parseFloat(tu5Bean.getData().getDataFxjk().get(i).getXIANZHI());
        }
        MyTools.initSBarCharWithLim(lc_tu_2, xValues,maxcolor ,"最大限值:"+NumberUtil.subZeroAndDot(""+maxcolor));
        MyTools.setSBarCharDataTotalWithSize(lc_tu_2, yValues, ycolors,12);
    }

    /**
     * Same shape again, over DataYysl into lc_tu_3. The chart is a BarChart even though the method
     * name says line, and its label uses minimum-limit wording instead of maximum.
     */
    private void initMaxLine() {
        ArrayList<String> yValues = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();

        ArrayList<Integer> ycolors = new ArrayList<>();
        ycolors.add(Color.parseColor("#43BCF0"));

        float maxcolor=0;
        for (int i = 0; i < tu5Bean.getData().getDataYysl().size(); i++) {
            xValues.add(tu5Bean.getData().getDataYysl().get(i).getCOLLECTTIME());
            yValues.add(tu5Bean.getData().getDataYysl().get(i).getCOUNT());
            maxcolor=Float.parseFloat(tu5Bean.getData().getDataYysl().get(i).getXIANZHI());
        }
        MyTools.initSBarCharWithLim(lc_tu_3, xValues,maxcolor ,"最小限值:"+NumberUtil.subZeroAndDot(""+maxcolor));
        MyTools.setSBarCharDataTotalWithSize(lc_tu_3, yValues, ycolors,12);
    }

}
