/*
 * Fetches one Tu1Bean payload when the view is created and renders it into two pie charts, two bar
 * charts and a list that a pair of radio buttons switches between two groups. onCreateView binds
 * and styles the views first, then getdata sends the request. On a success code the callback
 * stores the payload in tu1Bean and runs initPie, initList, setlist, initDJ and initBar in that
 * order, and each of them reads tu1Bean. The zhongdian and yiban fields hold the split list
 * entries, and onClick later swaps the adapter between them according to yizhongtype.
 */
package com.xh.stpt.fragment.quanjing.jingtu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.xh.stpt.R;
import com.xh.stpt.adapter.Tu1PJAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.Tu1Bean;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.MyPieChart;

import java.util.ArrayList;
import java.util.HashMap;

public class TuRang1Fragment extends BaseFragment implements View.OnClickListener {

    MyPieChart pie_chart_gjw, pie_chart_skw;
    BarChart barchart_tu_dj, barchart_tu_bl;
    MyListView mlv_tu1_pj;
    TextView tv_guonum, tv_shengnum;
    Tu1Bean tu1Bean;
    Tu1PJAdapter tu1PJAdapter;
    RadioButton rb_tu_ybfx, rb_tu_zdfx;
    /**
     * Starts at 1, so the list first shows the zhongdian group; onClick only ever moves it between
     * 1 and 2.
     */
    int yizhongtype = 1;//评价类型：1，重点评价；2，一般评价

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_turang1, container, false);
        // Views are bound before the request starts because the success callback writes straight
        // into these fields.
        initView(view);
        getdata();
        return view;
    }

    private void initView(View view) {
        pie_chart_gjw = (MyPieChart) view.findViewById(R.id.pie_chart_gjw);
        pie_chart_skw = (MyPieChart) view.findViewById(R.id.pie_chart_skw);
        barchart_tu_dj = (BarChart) view.findViewById(R.id.barchart_tu_dj);
        barchart_tu_bl = (BarChart) view.findViewById(R.id.barchart_tu_bl);
        mlv_tu1_pj = (MyListView) view.findViewById(R.id.mlv_tu1_pj);
        tv_guonum = (TextView) view.findViewById(R.id.tv_guonum);
        tv_shengnum = (TextView) view.findViewById(R.id.tv_shengnum);

        rb_tu_ybfx = (RadioButton) view.findViewById(R.id.rb_tu_ybfx);
        rb_tu_zdfx = (RadioButton) view.findViewById(R.id.rb_tu_zdfx);
        rb_tu_zdfx.setOnClickListener(this);
        rb_tu_ybfx.setOnClickListener(this);


        // Only chart styling is applied here; the data arrive later through the MyTools set
        // methods once the response is in.
        MyTools.initTuPie(pie_chart_skw);
        MyTools.initTuPie(pie_chart_gjw);
        MyTools.initTotalBarChar(barchart_tu_dj);
        MyTools.initTotalBarChar(barchart_tu_bl);

    }

    private void initPie() {
        // The last entry of Guo and of Sheng is read as the total, and the loops below stop before
        // it. For example, Guo counts [30, 10, 40] give guonum 40 and two slices, 30 and 10. An
        // empty list makes get(size - 1) throw.
        int guonum = tu1Bean.getData().getDataQk().getGuo().get(tu1Bean.getData().getDataQk().getGuo().size() - 1).getCOUNT();
        int shengnum = tu1Bean.getData().getDataQk().getSheng().get(tu1Bean.getData().getDataQk().getSheng().size() - 1).getCOUNT();

        tv_guonum.setText(guonum + "");
        tv_shengnum.setText(shengnum + "");


        ArrayList<String> gjwX = new ArrayList<>();
        ArrayList<Float> gjwY = new ArrayList<>();
        // The same three colours are passed to both pies.
        ArrayList<Integer> mEntryColors = new ArrayList<>();
        mEntryColors.add(Color.parseColor("#06EFA1"));
        mEntryColors.add(Color.parseColor("#8E30FF"));
        mEntryColors.add(Color.parseColor("#3E88FF"));
        // Stays empty when no label contains "风险" or "监控".
        String gjwcenter = "";
        for (int i = 0; i < tu1Bean.getData().getDataQk().getGuo().size() - 1; i++) {
            gjwX.add(tu1Bean.getData().getDataQk().getGuo().get(i).getDWLX());
            gjwY.add((float) tu1Bean.getData().getDataQk().getGuo().get(i).getCOUNT());
            // If several labels match, the last one sets the centre text. Integer division
            // truncates, so count 7 with guonum 40 gives 700 / 40 = 17 and the text "17%". A
            // guonum of 0 throws ArithmeticException.
            if (tu1Bean.getData().getDataQk().getGuo().get(i).getDWLX().contains("风险") || tu1Bean.getData().getDataQk().getGuo().get(i).getDWLX().contains("监控")) {
                int gjwPercent = tu1Bean.getData().getDataQk().getGuo().get(i).getCOUNT()*100/guonum;
                gjwcenter = gjwPercent + "%";
            }
        }

        MyTools.setTuPieData(getContext(), pie_chart_gjw, gjwX, gjwY, mEntryColors, gjwcenter);


        ArrayList<String> skwX = new ArrayList<>();
        ArrayList<Float> skwY = new ArrayList<>();
        String skwcenter = "";
        // Same scheme as the Guo pie, but labels come from DWSX and percentages use shengnum.
        for (int i = 0; i < tu1Bean.getData().getDataQk().getSheng().size() - 1; i++) {
            skwX.add(tu1Bean.getData().getDataQk().getSheng().get(i).getDWSX());
            skwY.add((float) tu1Bean.getData().getDataQk().getSheng().get(i).getCOUNT());
            if (tu1Bean.getData().getDataQk().getSheng().get(i).getDWSX().contains("风险") || tu1Bean.getData().getDataQk().getSheng().get(i).getDWSX().contains("监控")) {
                int skwPercent = tu1Bean.getData().getDataQk().getSheng().get(i).getCOUNT()*100/shengnum;
                skwcenter = skwPercent + "%";
            }
        }
        MyTools.setTuPieData(getContext(), pie_chart_skw, skwX, skwY, mEntryColors, skwcenter);
    }

    /**
     * These lists are fields and outlive a single response, so initList clears them before
     * refilling.
     */
    ArrayList<Tu1Bean.DataBean.DataGuoPjBean> zhongdian = new ArrayList<>();
    ArrayList<Tu1Bean.DataBean.DataGuoPjBean> yiban = new ArrayList<>();

    private void initList() {
        zhongdian.clear();
        yiban.clear();
        for (int i = 0; i < tu1Bean.getData().getDataGuoPj().size(); i++) {
            // Only entries whose TYPE contains "一般" go to yiban; every other entry, whatever its
            // TYPE, lands in zhongdian.
            if (tu1Bean.getData().getDataGuoPj().get(i).getTYPE().contains("一般")) {
                yiban.add(tu1Bean.getData().getDataGuoPj().get(i));
            } else {
                zhongdian.add(tu1Bean.getData().getDataGuoPj().get(i));
            }
        }
    }

    private void setlist() {
        if (yizhongtype == 1) {
            // A new adapter is built on every call over the chosen list, instead of updating the
            // old one.
            tu1PJAdapter = new Tu1PJAdapter(getContext(), zhongdian);
        } else {
            tu1PJAdapter = new Tu1PJAdapter(getContext(), yiban);
        }
        mlv_tu1_pj.setAdapter(tu1PJAdapter);
    }


    public void getdata() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The "nd" parameter is always sent as an empty string.
        hashMap.put("nd", "");

        addSubscription(apiStores.getPage1data(hashMap), new ApiCallback<Tu1Bean>() {
            @Override
            public void onSuccess(Tu1Bean model) {
                // Any code other than Config.SUCCCODE goes to jumptologin with its code and
                // message, and the views keep their previous contents.
                if (model.getCode().equals(Config.SUCCCODE)) {
                    tu1Bean = model;

                    initPie();
                    // initList must run before setlist, which reads the lists it fills.
                    initList();
                    setlist();
                    initDJ();
                    initBar();
                } else {
                    jumptologin(model.getCode(), model.getMsg());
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

    private void initDJ() {
        ArrayList<String> name = new ArrayList<>();
        ArrayList<Float> guo = new ArrayList<>();
        ArrayList<Float> sheng = new ArrayList<>();
        ArrayList<Integer> color = new ArrayList<>();
        color.add(Color.parseColor("#FEAA66"));
        color.add(Color.parseColor("#45D600"));

        // The loop runs over Guo's size and indexes Sheng with the same i. Sheng needs at least as
        // many entries, paired by position, or get(i) throws.
        for (int i = 0; i < tu1Bean.getData().getDataFb().getGuo().size(); i++) {
            name.add(tu1Bean.getData().getDataFb().getGuo().get(i).getNAME());
            guo.add((float) tu1Bean.getData().getDataFb().getGuo().get(i).getCOUNT());
            sheng.add((float) tu1Bean.getData().getDataFb().getSheng().get(i).getCOUNT());
        }

        // The two colours map to the guo and sheng series in that order.
        MyTools.setTotalDJBarCharData(getContext(), barchart_tu_dj, false, name, color, guo, sheng);
    }

    private void initBar() {
        ArrayList<ArrayList<String>> gdes = new ArrayList<>();

        ArrayList<String> name = new ArrayList<>();
        ArrayList<String> countFou = new ArrayList<>();
        ArrayList<String> countShi = new ArrayList<>();
        ArrayList<String> countGuan = new ArrayList<>();
        ArrayList<String> gdlist = new ArrayList<>();

        ArrayList<Integer> color = new ArrayList<>();
        color.add(Color.parseColor("#4876FC"));
        color.add(Color.parseColor("#00D6B2"));
        color.add(Color.parseColor("#ff0000"));

        // Each DataShengPj entry adds one category name and its two counts as strings; the third
        // series is "0" for every category.
        for (int i = 0; i < tu1Bean.getData().getDataShengPj().size(); i++) {
            countFou.add(tu1Bean.getData().getDataShengPj().get(i).getCOUNTFOU() + "");
            countShi.add(tu1Bean.getData().getDataShengPj().get(i).getCOUNTSHI() + "");
            countGuan.add("0");
            name.add(tu1Bean.getData().getDataShengPj().get(i).getNAME());
        }


        gdlist.add("未超筛选");
        gdlist.add("超筛选");
        gdlist.add("超管制");
        // gdes order must match gdlist and the colour list: countFou goes with "未超筛选" and the
        // first colour, countShi with "超筛选", and the zero series with "超管制".
        gdes.add(countFou);
        gdes.add(countShi);
        gdes.add(countGuan);


        MyTools.setBarCharDataDT(getContext(), barchart_tu_bl, name, color, gdes, gdlist);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rb_tu_zdfx) {
            // The adapter is rebuilt only when the type actually changes, so clicking the button
            // that is already selected does nothing. A click before data arrive shows an empty
            // list.
            if (yizhongtype == 2) {
                yizhongtype = 1;
                setlist();
            }
        } else if (view.getId() == R.id.rb_tu_ybfx) {
            if (yizhongtype == 1) {
                yizhongtype = 2;
                setlist();
            }
        }
    }
}
