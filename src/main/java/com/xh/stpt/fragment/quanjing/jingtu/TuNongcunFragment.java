/*
 * Shows a rural domestic sewage overview screen built from one network response. onCreateView
 * inflates the layout, binds every widget in initView, passes a title string to upMsg and starts
 * the request in getdata. When the response code matches Config.SUCCCODE, the callback stores the
 * bean in tu1Bean and then fills the pie, the horizontal bar chart and the statistics blocks, in
 * that order. All three fill methods read tu1Bean, so they may only run after that assignment. A
 * failed request shows a toast and leaves the views as they were.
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
import com.xh.stpt.adapter.TuBZCAdapter;
import com.xh.stpt.adapter.TucbAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.TuNCBean;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.MyPieChart;
import com.xh.stpt.base.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/*
 * 全景-农村生活污水
 * */
public class TuNongcunFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Widgets are bound once in initView and written only by the three fill methods; reading them
     * before onCreateView runs finds null.
     */
    MyPieChart pie_chart_gjw;
    TextView tv_x_num;
    TextView tv_z_num;
    TextView tv_d_num;
    TextView tv_x_msg;
    TextView tv_z_msg;
    TextView tv_d_msg;
    TextView tv_x_bl;
    TextView tv_z_bl;
    TextView tv_d_bl;
    HorizontalBarChart hbc_tj;
    MyGridView mgv_legend;
    TextView tv_num_now;
    TextView tv_num_last;
    TextView tv_year_now;
    TextView tv_year_last;
    RoundProgressBar rpb_db1;
    RoundProgressBar rpb_db2;
    RoundProgressBar rpb_db3;
    RoundProgressBar rpb_db4;
    TextView tv_yxzc_num;
    TextView tv_yxbzc_num;
    TextView tv_dbzc_num;
    TextView tv_dbbzc_num;
    TextView tv_year1;
    TextView tv_year2;
    MyGridView mgv_jg;
    MyGridView mgv_bzc;
    /**
     * Latest successful response; it stays null until onSuccess assigns it, and every fill method
     * dereferences it without a check.
     */
    TuNCBean tu1Bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view itself and the framework
        // adds it to the container.
        View view = inflater.inflate(R.layout.fragment_turangnongcun, container, false);
        // Binding must happen before getdata so the callback finds every field set when it fills
        // the views.
        initView(view);
        upMsg("全景-农村生活污水");
        getdata();
        return view;
    }

    private void initView(View view) {
        pie_chart_gjw = (MyPieChart) view.findViewById(R.id.pie_chart_gjw);
        tv_x_num = (TextView) view.findViewById(R.id.tv_x_num);
        tv_x_bl = (TextView) view.findViewById(R.id.tv_x_bl);
        tv_z_num = (TextView) view.findViewById(R.id.tv_z_num);
        tv_z_bl = (TextView) view.findViewById(R.id.tv_z_bl);
        tv_d_num = (TextView) view.findViewById(R.id.tv_d_num);
        tv_d_bl = (TextView) view.findViewById(R.id.tv_d_bl);
        tv_x_msg = (TextView) view.findViewById(R.id.tv_x_msg);
        tv_z_msg = (TextView) view.findViewById(R.id.tv_z_msg);
        tv_d_msg = (TextView) view.findViewById(R.id.tv_d_msg);
        // The pie is styled once here, before any data arrives; later data calls only supply
        // entries.
        MyTools.initTuPie(pie_chart_gjw);
        hbc_tj = (HorizontalBarChart) view.findViewById(R.id.hbc_tj);
        // This text stays visible until setHorDJTuBarCharData gives the chart entries, for example
        // after a failed request.
        hbc_tj.setNoDataText("暂无数据");
        mgv_legend = (MyGridView) view.findViewById(R.id.mgv_legend);
        tv_num_now = (TextView) view.findViewById(R.id.tv_num_now);
        tv_num_last = (TextView) view.findViewById(R.id.tv_num_last);
        tv_year_now = (TextView) view.findViewById(R.id.tv_year_now);
        tv_year_last = (TextView) view.findViewById(R.id.tv_year_last);
        rpb_db1 = (RoundProgressBar) view.findViewById(R.id.rpb_db1);
        rpb_db2 = (RoundProgressBar) view.findViewById(R.id.rpb_db2);
        rpb_db3 = (RoundProgressBar) view.findViewById(R.id.rpb_db3);
        rpb_db4 = (RoundProgressBar) view.findViewById(R.id.rpb_db4);
        tv_yxzc_num = (TextView) view.findViewById(R.id.tv_yxzc_num);
        tv_yxbzc_num = (TextView) view.findViewById(R.id.tv_yxbzc_num);
        tv_dbzc_num = (TextView) view.findViewById(R.id.tv_dbzc_num);
        tv_dbbzc_num = (TextView) view.findViewById(R.id.tv_dbbzc_num);
        tv_year1 = (TextView) view.findViewById(R.id.tv_year1);
        tv_year2 = (TextView) view.findViewById(R.id.tv_year2);
        mgv_jg = (MyGridView) view.findViewById(R.id.mgv_jg);
        mgv_bzc = (MyGridView) view.findViewById(R.id.mgv_bzc);

    }

    /*
 * 初始化统计数据、进度环与列表
 * */
    private void initTJ() {
        // Expects DataSSYXTJ to hold at least three groups, each with at least two values. In
        // group 0, value 1 feeds the now pair and value 0 the last pair.
        tv_year_now.setText(tu1Bean.getData().getDataSSYXTJ().get(0).getValue().get(1).getTYPENAME());
        tv_num_now.setText(tu1Bean.getData().getDataSSYXTJ().get(0).getValue().get(1).getNUM());
        tv_year_last.setText(tu1Bean.getData().getDataSSYXTJ().get(0).getValue().get(0).getTYPENAME());
        tv_num_last.setText(tu1Bean.getData().getDataSSYXTJ().get(0).getValue().get(0).getNUM());
        tv_yxzc_num.setText(tu1Bean.getData().getDataSSYXTJ().get(1).getValue().get(0).getNUM());
        tv_yxbzc_num.setText(tu1Bean.getData().getDataSSYXTJ().get(1).getValue().get(1).getNUM());
        tv_dbzc_num.setText(tu1Bean.getData().getDataSSYXTJ().get(2).getValue().get(0).getNUM());
        tv_dbbzc_num.setText(tu1Bean.getData().getDataSSYXTJ().get(2).getValue().get(1).getNUM());
        tv_year1.setText(tu1Bean.getData().getDataSSYXTJ().get(1).getValue().get(0).getYEAR());
        tv_year2.setText(tu1Bean.getData().getDataSSYXTJ().get(2).getValue().get(0).getYEAR());
        // The ring maximum is the sum of both group 0 counts, so rpb_db1 shows value 1's share and
        // rpb_db2 shows value 0's share. Example: NUM "30" and "70" give max 100, rpb_db1 30 and
        // rpb_db2 70. NUM must be an integer string; "3.5" or an empty string throws
        // NumberFormatException.
        rpb_db1.setMax(Integer.parseInt(tu1Bean.getData().getDataSSYXTJ().get(0).getValue().get(1).getNUM()) + Integer.parseInt(tu1Bean.getData().getDataSSYXTJ().get(0).getValue().get(0).getNUM()));
        rpb_db1.setProgress(Integer.parseInt(tu1Bean.getData().getDataSSYXTJ().get(0).getValue().get(1).getNUM()), "");
        rpb_db2.setMax(Integer.parseInt(tu1Bean.getData().getDataSSYXTJ().get(0).getValue().get(1).getNUM()) + Integer.parseInt(tu1Bean.getData().getDataSSYXTJ().get(0).getValue().get(0).getNUM()));
        rpb_db2.setProgress(Integer.parseInt(tu1Bean.getData().getDataSSYXTJ().get(0).getValue().get(0).getNUM()), "");
        // rpb_db3 and rpb_db4 follow the same rule for groups 1 and 2: progress is value 0 out of
        // value 0 plus value 1.
        rpb_db3.setMax(Integer.parseInt(tu1Bean.getData().getDataSSYXTJ().get(1).getValue().get(0).getNUM()) + Integer.parseInt(tu1Bean.getData().getDataSSYXTJ().get(1).getValue().get(1).getNUM()));
        rpb_db3.setProgress(Integer.parseInt(tu1Bean.getData().getDataSSYXTJ().get(1).getValue().get(0).getNUM()), "");
        rpb_db4.setMax(Integer.parseInt(tu1Bean.getData().getDataSSYXTJ().get(2).getValue().get(0).getNUM()) + Integer.parseInt(tu1Bean.getData().getDataSSYXTJ().get(2).getValue().get(1).getNUM()));
        rpb_db4.setProgress(Integer.parseInt(tu1Bean.getData().getDataSSYXTJ().get(2).getValue().get(0).getNUM()), "");
        // Each adapter is given the bean's list directly; no copy is made here.
        TucbAdapter ucbAdapter = new TucbAdapter(getContext(), tu1Bean.getData().getDataCBQIKTJ());
        mgv_jg.setAdapter(ucbAdapter);
        TuBZCAdapter adapter = new TuBZCAdapter(getContext(), tu1Bean.getData().getDataZGJDQK());
        mgv_bzc.setAdapter(adapter);

    }

    /**
     * Builds a grouped horizontal bar chart with one series per DataSSQYFB entry, named by that
     * entry's name, plus a legend with matching colors.
     */
    private void initHbar() {
        ArrayList<ArrayList<String>> mlistHBar = new ArrayList<>();
        ArrayList<String> list_x = new ArrayList<>();
        ArrayList<String> list_y1 = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<String> n1 = new ArrayList<>();
        ArrayList<String> n2 = new ArrayList<>();
        ArrayList<String> n3 = new ArrayList<>();
        // Colors are matched to series and legend entries by index, so only three series get a
        // color here.
        colors.add(Color.parseColor("#4876FC"));
        colors.add(Color.parseColor("#4F00CA"));
        colors.add(Color.parseColor("#00CCCD"));
        for (int i = 0; i < tu1Bean.getData().getDataSSQYFB().size(); i++) {

            list_y1.add(tu1Bean.getData().getDataSSQYFB().get(i).getName());
            for (int j = 0; j < tu1Bean.getData().getDataSSQYFB().get(i).getValue().size(); j++) {
                // City labels are taken across all series until 14 are collected. If the first
                // series has 10 cities and the second has 10, the labels are the first series' 10
                // plus the second's first 4.
                if (list_x.size() < 14) {
                    list_x.add(tu1Bean.getData().getDataSSQYFB().get(i).getValue().get(j).getCITYNAME());
                }

                // The series index, turned into a string, picks the target list: entries 0, 1 and
                // 2 go to n1, n2 and n3. A fourth entry still adds its name to list_y1, but its
                // values match no case.
                switch (i + 1 + "") {
                    case "1":
                        n1.add(tu1Bean.getData().getDataSSQYFB().get(i).getValue().get(j).getBARNUM());
                        break;
                    case "2":
                        n2.add(tu1Bean.getData().getDataSSQYFB().get(i).getValue().get(j).getBARNUM());
                        break;
                    case "3":
                        n3.add(tu1Bean.getData().getDataSSQYFB().get(i).getValue().get(j).getBARNUM());
                        break;
                }

            }

        }
        // The labels and all three value lists are reversed together, so each label stays paired
        // with the value at the same index while the display order flips.
        Collections.reverse(list_x);
        Collections.reverse(n1);
        Collections.reverse(n2);
        Collections.reverse(n3);
        mlistHBar.add(n1);
        mlistHBar.add(n2);
        mlistHBar.add(n3);
        // The axis is set up with the labels before the data is handed over.
        MyTools.initHBarCharTotal(hbc_tj, list_x);
        MyTools.setHorDJTuBarCharData(getContext(), hbc_tj, mlistHBar, colors, list_y1, list_x);
        // The legend uses the same list_y1 and colors as the chart, so its entries line up with
        // the series by index.
        LegendAdapter ll_adapter = new LegendAdapter(getContext(), list_y1, colors);
        ll_adapter.setIsgraty(true);
        mgv_legend.setAdapter(ll_adapter);

    }


    private void initPie() {

        // Expects DataSSGMFB to have at least three entries. Only the first three feed the text
        // views and the percentages.
        tv_x_num.setText(tu1Bean.getData().getDataSSGMFB().get(0).getTYPENUM() + "");
        tv_z_num.setText(tu1Bean.getData().getDataSSGMFB().get(1).getTYPENUM() + "");
        tv_d_num.setText(tu1Bean.getData().getDataSSGMFB().get(2).getTYPENUM() + "");
        tv_x_msg.setText(tu1Bean.getData().getDataSSGMFB().get(0).getTYPENAME() + "");
        tv_z_msg.setText(tu1Bean.getData().getDataSSGMFB().get(1).getTYPENAME() + "");
        tv_d_msg.setText(tu1Bean.getData().getDataSSGMFB().get(2).getTYPENAME() + "");
        // Each share is one TYPENUM divided by the sum of the first three. For 20, 30 and 50 this
        // gives 0.2, 0.3 and 0.5, which are then multiplied by 100 and formatted. If all three are
        // zero, the double division yields NaN and does not throw.
        double xxl = Double.parseDouble(tu1Bean.getData().getDataSSGMFB().get(0).getTYPENUM()) / (Double.parseDouble(tu1Bean.getData().getDataSSGMFB().get(0).getTYPENUM()) + Double.parseDouble(tu1Bean.getData().getDataSSGMFB().get(1).getTYPENUM()) + Double.parseDouble(tu1Bean.getData().getDataSSGMFB().get(2).getTYPENUM()));
        double zbxl = Double.parseDouble(tu1Bean.getData().getDataSSGMFB().get(1).getTYPENUM()) / (Double.parseDouble(tu1Bean.getData().getDataSSGMFB().get(0).getTYPENUM()) + Double.parseDouble(tu1Bean.getData().getDataSSGMFB().get(1).getTYPENUM()) + Double.parseDouble(tu1Bean.getData().getDataSSGMFB().get(2).getTYPENUM()));
        double dbxl = Double.parseDouble(tu1Bean.getData().getDataSSGMFB().get(2).getTYPENUM()) / (Double.parseDouble(tu1Bean.getData().getDataSSGMFB().get(0).getTYPENUM()) + Double.parseDouble(tu1Bean.getData().getDataSSGMFB().get(1).getTYPENUM()) + Double.parseDouble(tu1Bean.getData().getDataSSGMFB().get(2).getTYPENUM()));
        tv_x_bl.setText(NumberUtil.format2(xxl * 100, 1) + "%");
        tv_z_bl.setText(NumberUtil.format2(zbxl * 100, 1) + "%");
        tv_d_bl.setText(NumberUtil.format2(dbxl * 100, 1) + "%");
        ArrayList<String> separate = new ArrayList<>();
        ArrayList<Float> datas = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#4876FC"));
        colors.add(Color.parseColor("#4F00CA"));
        colors.add(Color.parseColor("#00CCCD"));
        // Unlike the text views, the pie takes every entry in the list, while colors lists only
        // three.
        for (int i = 0; i < tu1Bean.getData().getDataSSGMFB().size(); i++) {
            separate.add(tu1Bean.getData().getDataSSGMFB().get(i).getTYPENAME());
            // Float.parseFloat throws on a non-numeric or null-like TYPENUM and stops the rest of
            // the fill sequence.
            datas.add(Float.parseFloat(tu1Bean.getData().getDataSSGMFB().get(i).getTYPENUM()));
        }
        MyTools.setTuPieDataNoshow(getContext(), pie_chart_gjw, separate, datas, colors, "");

    }

    /*
* 获取网络数据
* */
    public void getdata() {
        // The map is empty, so this call adds no request parameters.
        HashMap<String, Object> map = new HashMap<>();
        addSubscription(apiStores.getTuNC(map), new ApiCallback<TuNCBean>() {
            @Override
            public void onSuccess(TuNCBean model) {
                // getCode must not be null here. tu1Bean is assigned first because all three fill
                // methods read it. An exception in an earlier fill method skips the later ones.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    tu1Bean = model;
                    initPie();
                    initHbar();
                    initTJ();
                } else {
                    // Any other code is passed to jumptologin together with the server message.
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the message is shown; tu1Bean and the views keep their earlier
                // content.
                toastShow(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void onClick(View v) {
    }
}
