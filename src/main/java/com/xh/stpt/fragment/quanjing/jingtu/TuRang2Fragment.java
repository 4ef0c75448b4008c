/*
 * Loads one page of statistics from the backend and draws it into a pie chart, two combined
 * bar-and-line charts and sets of label and count text views. onCreateView binds the views and
 * then calls getdata. Its success callback stores the response in tu2Bean before the chart
 * builders read from it, so initPie, initNewBar and initNewBar2 depend on that field being set
 * first. The two combined-chart builders follow the same steps over different sections of the
 * response: they copy each series as strings with empty values replaced by "0", track the largest
 * integer across the two bar series, and hand everything to MyTools.tuShowmpChart. initBar fills a
 * vertical bar chart, a stacked horizontal bar chart and a legend grid from two further lists in
 * the response.
 */
package com.xh.stpt.fragment.quanjing.jingtu;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.xh.stpt.R;
import com.xh.stpt.adapter.LegendAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.Tu2Bean;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.MyPieChart;
import com.xh.stpt.base.view.combinedchart.MyCombinedChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TuRang2Fragment extends BaseFragment {
    /**
     * tv_1 to tv_3 show the series names of comlinechart. initNewBar takes each name from element
     * 0 of the matching series list.
     */
    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    BarChart bc_dwfb;
    TextView tv_toatal;
    MyPieChart pie_chart_gjw;
    HorizontalBarChart hbc_tj;
    MyGridView mgv_legend;

    /**
     * Totals for tv_1 to tv_3. The two bar totals get a fixed unit character appended and the line
     * total gets a percent sign.
     */
    TextView tv_1_num;
    TextView tv_2_num;
    TextView tv_3_num;

    /**
     * The same label and total pairs for comlinechart2, filled by initNewBar2 from the
     * priority-supervision section.
     */
    TextView tv_4;
    TextView tv_5;
    TextView tv_6;
    TextView tv_4_num;
    TextView tv_5_num;
    TextView tv_6_num;


    MyCombinedChart comlinechart;
    MyCombinedChart comlinechart2;
    /**
     * The last response with a success code. It is null until onSuccess assigns it, and every
     * chart builder dereferences it without a check, so none may run earlier.
     */
    Tu2Bean tu2Bean;

    public TuRang2Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_turang2, container, false);
        // Views are bound before the request is sent so that the callback finds every field set
        // when it writes to them.
        initView(view);
        upMsg("\u5168\u666f-\u5efa\u8bbe\u7528\u5730");
        getdata();
        return view;
    }

    private void initView(View view) {
        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_3 = (TextView) view.findViewById(R.id.tv_3);
        tv_1_num = (TextView) view.findViewById(R.id.tv_1_num);
        tv_2_num = (TextView) view.findViewById(R.id.tv_2_num);
        tv_3_num = (TextView) view.findViewById(R.id.tv_3_num);
        tv_4 = (TextView) view.findViewById(R.id.tv_4);
        tv_5 = (TextView) view.findViewById(R.id.tv_5);
        tv_6 = (TextView) view.findViewById(R.id.tv_6);
        tv_4_num = (TextView) view.findViewById(R.id.tv_4_num);
        tv_5_num = (TextView) view.findViewById(R.id.tv_5_num);
        tv_6_num = (TextView) view.findViewById(R.id.tv_6_num);
        hbc_tj = (HorizontalBarChart) view.findViewById(R.id.hbc_tj);

        // Each chart gets fixed no-data text, which stays on screen while the chart has no data,
        // for example before the response arrives or after its builder throws.
        hbc_tj.setNoDataText("\u6682\u65e0\u6570\u636e");
        tv_toatal = (TextView) view.findViewById(R.id.tv_toatal);
        pie_chart_gjw = (MyPieChart) view.findViewById(R.id.pie_chart_gjw);
        bc_dwfb = (BarChart) view.findViewById(R.id.bc_dwfb);
        bc_dwfb.setNoDataText("\u6682\u65e0\u6570\u636e");
        mgv_legend = (MyGridView) view.findViewById(R.id.mgv_legend);
        // The pie is prepared once here. initPie later supplies only its data.
        MyTools.initTuPie(pie_chart_gjw);
        comlinechart = (MyCombinedChart) view.findViewById(R.id.comlinechart);
        comlinechart.setNoDataText("\u6682\u65e0\u6570\u636e");
        comlinechart2 = (MyCombinedChart) view.findViewById(R.id.comlinechart2);
        comlinechart2.setNoDataText("\u6682\u65e0\u6570\u636e");
    }


    public void getdata() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The request goes out with an empty parameter map. The callback decides what to draw from
        // the response code.
        addSubscription(apiStores.getPage2data(params), new ApiCallback<Tu2Bean>() {
            @Override
            public void onSuccess(Tu2Bean model) {
                // equals is called on getCode, so a response without a code throws here instead of
                // reaching either branch.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    tu2Bean = model;
                    // This line sits outside the guarded builder calls below, so the total is
                    // written before any chart is attempted.
                    tv_toatal.setText(model.getData().getAll());
                    // Each chart builder has its own try block, so an exception in one does not
                    // skip the others. Any exception is logged.
                    try {
                        initPie();
                    } catch (Exception e) {
                        LogUtils.log("initPie " + e);
                    }
                    try {
                        initNewBar();
                    } catch (Exception e) {
                        LogUtils.log("initNewBar " + e);
                    }
                    try {
                        initNewBar2();
                    } catch (Exception e) {
                        LogUtils.log("initNewBar2 " + e);
                    }


                } else {
                    // Any non-success code is passed on with the server message, and the charts
                    // and texts are left untouched.
                    jumptologin(model.getCode(), model.getMsg());
                }

            }


            @Override
            public void onFailure(String msg) {
                // On a failed request the message is only toasted, and the charts keep showing
                // their no-data text.
                toastShow(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Builds comlinechart from the safe-use section: the first and second bar lists become two bar
     * series and the line list becomes a line series. Element 0 is read from all three lists for
     * the names, so each must be non-empty. maxNum is the largest integer among both bar series
     * after NumberUtil.subZeroAndDot. For example, if that yields "12" and "45", maxNum ends at
     * 45. A value that still fails parseInt is logged and left out of maxNum but still drawn.
     */
    private void initNewBar() {

        int maxNum = 0;
        ArrayList<String> dataValue = new ArrayList<String>();
        ArrayList<String> dataValue2 = new ArrayList<String>();
        ArrayList<String> dataValue3 = new ArrayList<String>();
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<Integer> color = new ArrayList<>();
        ArrayList<Integer> color2 = new ArrayList<>();
        ArrayList<String> colorName = new ArrayList<>();
        List<Tu2Bean.DataBean.SafeUseMapBean.BarBean> bar = tu2Bean.getData().getSafeUseMap().getFirstBar();
        // Legend names are collected in the order first bar, second bar, line, which is the order
        // tuShowmpChart receives them.
        colorName.add(bar.get(0).getBarName());
        tv_1.setText(tu2Bean.getData().getSafeUseMap().getFirstBar().get(0).getBarName());
        tv_1_num.setText(tu2Bean.getData().getSafeUseMap().getBarOneNum() + "\u5757");
        colorName.add(tu2Bean.getData().getSafeUseMap().getSecondBar().get(0).getBarName());
        tv_2.setText(tu2Bean.getData().getSafeUseMap().getSecondBar().get(0).getBarName());
        tv_2_num.setText(tu2Bean.getData().getSafeUseMap().getBarTwoNum() + "\u5757");
        colorName.add(tu2Bean.getData().getSafeUseMap().getLine().get(0).getBarName());
        tv_3.setText(tu2Bean.getData().getSafeUseMap().getLine().get(0).getBarName());
        tv_3_num.setText(tu2Bean.getData().getSafeUseMap().getLineNum() + "%");
        // The second bar and line lists are indexed with the first bar's index, so each must be at
        // least as long as the first bar or get(i) throws. That exception is caught and logged in
        // onSuccess.
        for (int i = 0; i < tu2Bean.getData().getSafeUseMap().getFirstBar().size(); i++) {
            // An empty or null number is drawn as "0" and skips the maxNum check. Because maxNum
            // starts at 0, a series with no positive values leaves it at 0.
            if (TextUtils.isEmpty(tu2Bean.getData().getSafeUseMap().getFirstBar().get(i).getNum())) {
                dataValue.add("0");
            } else {
                dataValue.add(tu2Bean.getData().getSafeUseMap().getFirstBar().get(i).getNum());
                try {
                    // The string is parsed twice, once to compare and once to store. Both parses
                    // see the same value, so the result is the same.
                    if (Integer.parseInt(NumberUtil.subZeroAndDot(tu2Bean.getData().getSafeUseMap().getFirstBar().get(i).getNum())) > maxNum) {
                        maxNum = Integer.parseInt(NumberUtil.subZeroAndDot(tu2Bean.getData().getSafeUseMap().getFirstBar().get(i).getNum()));
                    }
                } catch (Exception e) {
                    LogUtils.log("============1");
                }

            }
            if (TextUtils.isEmpty(tu2Bean.getData().getSafeUseMap().getSecondBar().get(i).getNum())) {
                dataValue2.add("0");
            } else {
                dataValue2.add(tu2Bean.getData().getSafeUseMap().getSecondBar().get(i).getNum());
                try {
                    if (Integer.parseInt(NumberUtil.subZeroAndDot(tu2Bean.getData().getSafeUseMap().getSecondBar().get(i).getNum())) > maxNum) {
                        maxNum = Integer.parseInt(NumberUtil.subZeroAndDot(tu2Bean.getData().getSafeUseMap().getSecondBar().get(i).getNum()));
                    }
                } catch (Exception e) {
                    LogUtils.log("============2");
                }
            }


            // One color per category is added to each list, so color, color2 and names all end
            // with the first bar's size. All bars in a series get the same color.
            int color1 = getResources().getColor(R.color.wlever_1);
            color.add(color1);
            color2.add(getResources().getColor(R.color.actionsheet_blue));
            // Category labels come only from the first bar list. The other lists are assumed to be
            // in the same category order.
            names.add(tu2Bean.getData().getSafeUseMap().getFirstBar().get(i).getCityName());


        }
        // Line values go into their own pass and never affect maxNum.
        for (int i = 0; i < tu2Bean.getData().getSafeUseMap().getFirstBar().size(); i++) {

            if (TextUtils.isEmpty(tu2Bean.getData().getSafeUseMap().getLine().get(i).getNum())) {
                dataValue3.add("0");
            } else {
                dataValue3.add(tu2Bean.getData().getSafeUseMap().getLine().get(i).getNum());
            }
        }
        LogUtils.log("???????1???" + maxNum);
        // Two fixed colors for tuShowmpChart's last two parameters. initNewBar2 reads its pair
        // from resources instead.
        int cl = Color.parseColor("#7eff00");
        int cl2 = Color.parseColor("#A8DC77");
        // Argument order matters: legend names, context, line values, first bar values, second bar
        // values, the two color lists, target chart, category names, maxNum, then the two extra
        // colors.
        MyTools.tuShowmpChart(colorName, getActivity(), dataValue3, dataValue, dataValue2, color, color2, comlinechart, names, maxNum, cl, cl2);
        // Forces a redraw so the chart shows the data just set, even if the view has already been
        // laid out.
        comlinechart.invalidate();
    }
    /**
     * Repeats initNewBar's steps over the priority-supervision section into comlinechart2 and tv_4
     * to tv_6. It shares the same index rule: the second bar and line lists are read at the first
     * bar's indices and must be at least that long. It differs only in colors and in swallowing
     * parse errors without logging.
     */
    private void initNewBar2() {

        int maxNum = 0;
        ArrayList<String> dataValue = new ArrayList<String>();
        ArrayList<String> dataValue2 = new ArrayList<String>();
        ArrayList<String> dataValue3 = new ArrayList<String>();
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<Integer> color = new ArrayList<>();
        ArrayList<Integer> color2 = new ArrayList<>();
        ArrayList<String> colorName = new ArrayList<>();
        // This section uses the same element type as the safe-use section, so the same getters
        // apply.
        List<Tu2Bean.DataBean.SafeUseMapBean.BarBean> bar = tu2Bean.getData().getPrioritySupervisionMap().getFirstBar();
        colorName.add(bar.get(0).getBarName());
        tv_4.setText(tu2Bean.getData().getPrioritySupervisionMap().getFirstBar().get(0).getBarName());
        tv_4_num.setText(tu2Bean.getData().getPrioritySupervisionMap().getBarOneNum() + "\u5757");
        colorName.add(tu2Bean.getData().getPrioritySupervisionMap().getSecondBar().get(0).getBarName());
        tv_5.setText(tu2Bean.getData().getPrioritySupervisionMap().getSecondBar().get(0).getBarName());
        tv_5_num.setText(tu2Bean.getData().getPrioritySupervisionMap().getBarTwoNum() + "\u5757");
        colorName.add(tu2Bean.getData().getPrioritySupervisionMap().getLine().get(0).getBarName());
        tv_6.setText(tu2Bean.getData().getPrioritySupervisionMap().getLine().get(0).getBarName());
        tv_6_num.setText(tu2Bean.getData().getPrioritySupervisionMap().getLineNum() + "%");
        for (int i = 0; i < tu2Bean.getData().getPrioritySupervisionMap().getFirstBar().size(); i++) {
            if (TextUtils.isEmpty(tu2Bean.getData().getPrioritySupervisionMap().getFirstBar().get(i).getNum())) {
                dataValue.add("0");
            } else {
                dataValue.add(tu2Bean.getData().getPrioritySupervisionMap().getFirstBar().get(i).getNum());
                try {
                    if (Integer.parseInt(NumberUtil.subZeroAndDot(tu2Bean.getData().getPrioritySupervisionMap().getFirstBar().get(i).getNum())) > maxNum) {
                        maxNum = Integer.parseInt(NumberUtil.subZeroAndDot(tu2Bean.getData().getPrioritySupervisionMap().getFirstBar().get(i).getNum()));
                    }
                } catch (Exception e) {

                }

            }
            // If the second bar list is shorter than the first, get(i) throws out of the loop. The
            // try in onSuccess logs it, and nothing is drawn on comlinechart2.
            if (TextUtils.isEmpty(tu2Bean.getData().getPrioritySupervisionMap().getSecondBar().get(i).getNum())) {
                dataValue2.add("0");
            } else {
                dataValue2.add(tu2Bean.getData().getPrioritySupervisionMap().getSecondBar().get(i).getNum());
                try {
                    if (Integer.parseInt(NumberUtil.subZeroAndDot(tu2Bean.getData().getPrioritySupervisionMap().getSecondBar().get(i).getNum())) > maxNum) {
                        maxNum = Integer.parseInt(NumberUtil.subZeroAndDot(tu2Bean.getData().getPrioritySupervisionMap().getSecondBar().get(i).getNum()));
                    }
                } catch (Exception e) {

                }

            }


            int color1 = getResources().getColor(R.color.wlever_1);
            color.add(color1);
            // The second bar series is colored from a different resource than in initNewBar, which
            // sets the two combined charts apart.
            color2.add(getResources().getColor(R.color.air_level1));
            names.add(tu2Bean.getData().getPrioritySupervisionMap().getFirstBar().get(i).getCityName());


        }
        for (int i = 0; i < tu2Bean.getData().getPrioritySupervisionMap().getFirstBar().size(); i++) {

            if (TextUtils.isEmpty(tu2Bean.getData().getPrioritySupervisionMap().getLine().get(i).getNum())) {
                dataValue3.add("0");
            } else {
                dataValue3.add(tu2Bean.getData().getPrioritySupervisionMap().getLine().get(i).getNum());
            }
        }
        LogUtils.log("???????2???" + maxNum);
        // Both extra chart colors come from color resources rather than fixed hex strings.
        int cl = getResources().getColor(R.color.te);
        int cl2 = getResources().getColor(R.color.te1);
        MyTools.tuShowmpChart(colorName, getActivity(), dataValue3, dataValue, dataValue2, color, color2, comlinechart2, names, maxNum, cl, cl2);
        comlinechart2.invalidate();

    }

    /**
     * One pie slice per entry of the data list, named by TYPENAME and sized by COUNT. The color
     * list always holds four entries, whatever the number of slices.
     */
    private void initPie() {
        ArrayList<String> mNames = new ArrayList<String>();
        ArrayList<Float> mDatas = new ArrayList<Float>();
        ArrayList<Integer> color = new ArrayList<>();
        color.add(Color.parseColor("#407FFF"));
        color.add(Color.parseColor("#E15D68"));
        color.add(Color.parseColor("#6BDB34"));
        color.add(Color.parseColor("#00CCCD"));
        for (int i = 0; i < tu2Bean.getData().getDataDkfl().size(); i++) {
            mNames.add(tu2Bean.getData().getDataDkfl().get(i).getTYPENAME());
            // COUNT must parse as a float. A null or non-numeric value throws, and the try in
            // onSuccess catches and logs it.
            mDatas.add(Float.parseFloat(tu2Bean.getData().getDataDkfl().get(i).getCOUNT()));
        }
        // Names, values and colors are passed as parallel lists, so slice i uses mNames[i] and
        // mDatas[i].
        MyTools.setTuPieData(getContext(), pie_chart_gjw, mNames, mDatas, color, "");

    }

    /**
     * Fills two charts and a legend. The vertical bar chart shows one bar per entry of one list.
     * The horizontal chart stacks counts per row of another list, grouped by TYPE "1" to "4".
     */
    private void initBar() {
        ArrayList<String> dataValue = new ArrayList<String>();
        ArrayList<String> names = new ArrayList<String>();

        // COUNT is passed on as a raw string. Unlike the combined charts, it is not checked for
        // emptiness here.
        for (int i = 0; i < tu2Bean.getData().getDataGkxf().size(); i++) {
            dataValue.add(tu2Bean.getData().getDataGkxf().get(i).getCOUNT());
            names.add(tu2Bean.getData().getDataGkxf().get(i).getNAME());
        }


        ArrayList<Integer> color = new ArrayList<>();
        color.add(Color.parseColor("#318BFF"));
        // The axis is set up with the names before the data is applied, so labels and bars share
        // the same index order.
        MyTools.initTBarCharTotal(bc_dwfb, names);
        MyTools.setSBarCharDataTotal(bc_dwfb, dataValue, color);

        ArrayList<ArrayList<String>> dataValue2 = new ArrayList<>();
        ArrayList<String> names2 = new ArrayList<>();
        ArrayList<String> ColorName = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<String> data1 = new ArrayList<>();
        ArrayList<String> data2 = new ArrayList<>();
        ArrayList<String> data3 = new ArrayList<>();
        ArrayList<String> data4 = new ArrayList<>();
        for (int i = 0; i < tu2Bean.getData().getDataDktj().size(); i++) {

            names2.add(tu2Bean.getData().getDataDktj().get(i).getName());

            for (int j = 0; j < tu2Bean.getData().getDataDktj().get(i).getValue().size(); j++) {

                // Each row's values are sorted into one list per TYPE. With two rows that each
                // hold types 1 to 4, data1 ends as [row0 count, row1 count] and so on. Any other
                // TYPE is dropped, and a null TYPE throws in the string switch.
                switch (tu2Bean.getData().getDataDktj().get(i).getValue().get(j).getTYPE()) {

                    case "1":
                        data1.add(tu2Bean.getData().getDataDktj().get(i).getValue().get(j).getCOUNT());
                        // The cap counts entries, not types, so the first four matched values in
                        // the whole list fix the colors and legend names. Each name is read from a
                        // fixed index of the current row, not j, so it matches its color only when
                        // rows list types 1 to 4 in order.
                        if (colors.size() < 4) {
                            colors.add(Color.parseColor("#407FFF"));
                            ColorName.add(tu2Bean.getData().getDataDktj().get(i).getValue().get(0).getTYPENAME());
                        }


                        break;
                    case "2":
                        data2.add(tu2Bean.getData().getDataDktj().get(i).getValue().get(j).getCOUNT());
                        if (colors.size() < 4) {
                            colors.add(Color.parseColor("#E15D68"));
                            ColorName.add(tu2Bean.getData().getDataDktj().get(i).getValue().get(1).getTYPENAME());
                        }


                        break;
                    case "3":
                        data3.add(tu2Bean.getData().getDataDktj().get(i).getValue().get(j).getCOUNT());
                        if (colors.size() < 4) {
                            colors.add(Color.parseColor("#6BDB34"));
                            ColorName.add(tu2Bean.getData().getDataDktj().get(i).getValue().get(2).getTYPENAME());
                        }


                        break;
                    case "4":
                        // Reading index 3 for the legend name needs at least four values in that
                        // row.
                        data4.add(tu2Bean.getData().getDataDktj().get(i).getValue().get(j).getCOUNT());
                        if (colors.size() < 4) {
                            colors.add(Color.parseColor("#00CCCD"));
                            ColorName.add(tu2Bean.getData().getDataDktj().get(i).getValue().get(3).getTYPENAME());
                        }


                        break;
                    default:

                        break;
                }
            }

        }
        // Series are added in type order 1 to 4 regardless of the order in which colors were
        // added.
        dataValue2.add(data1);
        dataValue2.add(data2);
        dataValue2.add(data3);
        dataValue2.add(data4);
        MyTools.initHBarCharTotal(hbc_tj, names2);
        // The stacked series, colors and legend names go together as one call, with names2 as the
        // row labels.
        MyTools.setHorDJBarCharData(getContext(), hbc_tj, dataValue2, colors, ColorName, names2);

        // The legend grid reuses the chart's name and color lists, so each entry matches its stack
        // color.
        LegendAdapter adapter = new LegendAdapter(getContext(), ColorName, colors);
        mgv_legend.setAdapter(adapter);

    }
}
