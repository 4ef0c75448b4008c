/*
 * Shows a pollution-source overview: two headline counts, a distribution bar chart, a pie chart
 * with a grid legend, and a list of pollutant types. getdata fetches the summary once on creation.
 * A successful reply is stored in water5Bean and rendered by initBar, initPie and initPol. Picking
 * a list row stores its position in selectindex and calls getdetail, which fetches that
 * pollutant's detail and passes it to the list adapter.
 */
package com.xh.stpt.fragment.quanjing.water;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.xh.stpt.R;
import com.xh.stpt.adapter.LegendAdapter;
import com.xh.stpt.adapter.WaterBarAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.TypeBean;
import com.xh.stpt.base.net.netbean.Water5Bean;
import com.xh.stpt.base.net.netbean.Water5DetailBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.MyPieChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WuranyuanFragment extends BaseFragment {

    TextView tv_jc;
    TextView tv_pc;
    BarChart bc_fbqk;
    MyPieChart mpc_hyfx;
    MyGridView mgv_legend;
    MyListView mlv_allmsg;
    Water5Bean water5Bean;
    List<TypeBean> lists = new ArrayList<>();
    WaterBarAdapter waterBarAdapter;
    /**
     * The selected row position. It is kept across refreshes and handed to each new adapter, and
     * getdetail uses it to choose the request type.
     */
    int selectindex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wuranyuan, container, false);
        initView(view);
        upMsg("全景-污染源");
        getdata();
        return view;
    }

    private void initView(View view) {
        mlv_allmsg = (MyListView) view.findViewById(R.id.mlv_allmsg);
        tv_jc = (TextView) view.findViewById(R.id.tv_jc);
        tv_pc = (TextView) view.findViewById(R.id.tv_pc);
        bc_fbqk = (BarChart) view.findViewById(R.id.bc_fbqk);
        bc_fbqk.setNoDataText("暂无数据");
        mpc_hyfx = (MyPieChart) view.findViewById(R.id.mpc_hyfx);
        MyTools.initTuPie(mpc_hyfx);
        mgv_legend = (MyGridView) view.findViewById(R.id.mgv_legend);
    }

    public void getdata() {
        HashMap<String, Object> map = new HashMap<>();
        // The request map is sent empty. Error handling matches the outfall page: a non-success
        // code goes to jumptologin, and a failure shows a toast.
        addSubscription(apiStores.getWater4data(map), new ApiCallback<Water5Bean>() {
            @Override
            public void onSuccess(Water5Bean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    water5Bean = model;
                    tv_jc.setText("" + water5Bean.getData().getWry());
                    tv_pc.setText("" + water5Bean.getData().getPc());
                    initBar();
                    initPie();
                    initPol();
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

    private void initPol() {
        // The list is cleared before nine fixed pollutant entries are added, so a repeated success
        // does not duplicate rows. Each TypeBean carries a request key, the value as a string, and
        // a display label.
        lists.clear();
        lists.add(new TypeBean("WATER", water5Bean.getData().getPollute().getWATER() + "", "废水"));
        lists.add(new TypeBean("COD", water5Bean.getData().getPollute().getCOD() + "", "COD"));
        lists.add(new TypeBean("AD", water5Bean.getData().getPollute().getAD() + "", "氨氮"));
        lists.add(new TypeBean("ZD", water5Bean.getData().getPollute().getZD() + "", "总氮"));
        lists.add(new TypeBean("ZL", water5Bean.getData().getPollute().getZL() + "", "总磷"));
        lists.add(new TypeBean("SY", water5Bean.getData().getPollute().getSY() + "", "石油类"));
        lists.add(new TypeBean("HFF", water5Bean.getData().getPollute().getHFF() + "", "挥发酚"));
        lists.add(new TypeBean("QHW", water5Bean.getData().getPollute().getQHW() + "", "氰化物"));
        lists.add(new TypeBean("ZJS", water5Bean.getData().getPollute().getZJS() + "", "重金属"));
        // A new adapter is built on every successful summary, starting from the current
        // selectindex.
        waterBarAdapter = new WaterBarAdapter(getContext(), lists, selectindex);
        mlv_allmsg.setAdapter(waterBarAdapter);
        mlv_allmsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectindex = position;
                // Each click sends a new detail request. A reply is shown only while the row it
                // was sent for is still selected; a late reply for an earlier row is dropped.
                getdetail();
            }
        });
        // Loads the detail for the selected row right away, so the list shows one row's detail
        // without a tap.
        getdetail();
    }

    private void getdetail() {
        HashMap<String, Object> map = new HashMap<>();
        // The detail type comes from the selected entry's key. index captures the position at send
        // time, so the reply can be compared against the selection when it arrives.
        map.put("type", lists.get(selectindex).getSX());
        final int index = selectindex;
        addSubscription(apiStores.getWater4Detaildata(map), new ApiCallback<Water5DetailBean>() {
            @Override
            public void onSuccess(Water5DetailBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    if (index == selectindex) {
                        waterBarAdapter.setDetailmsg(index, model.getData());
                    }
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

    private void initBar() {
        ArrayList data = new ArrayList();
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // The city list sets the bar count, and getDatas is read by the same index, so it must be
        // at least as long.
        for (int i = 0; i < water5Bean.getData().getFb().getCity().size(); i++) {
            data.add(water5Bean.getData().getFb().getDatas().get(i));
            arrayList.add(water5Bean.getData().getFb().getCity().get(i));
        }
        colors.add(Color.parseColor("#318BFF"));
        MyTools.initTBarCharTotal(bc_fbqk, arrayList);
        MyTools.setSBarCharDataTotal(bc_fbqk, data, colors);
    }

    private void initPie() {
        ArrayList<String> pieNames = new ArrayList<>();
        ArrayList<Float> pieValues = new ArrayList<>();
        ArrayList<String> yVals2 = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#407FFF"));
        colors.add(Color.parseColor("#E15D68"));
        colors.add(Color.parseColor("#6BDB34"));
        colors.add(Color.parseColor("#00CCCD"));
        for (int i = 0; i < water5Bean.getData().getTypes().size(); i++) {
            pieNames.add(water5Bean.getData().getTypes().get(i).getName());
            yVals2.add(water5Bean.getData().getTypes().get(i).getName());
            // Each value string is parsed to a float. A non-numeric value throws.
            pieValues.add(Float.parseFloat(water5Bean.getData().getTypes().get(i).getValue()));
            // Beyond the four fixed colors, use random ones
            if (i > 3) {
                colors.add(ColorUtils.getrdcolor());
            }
        }
        // The chart's own legend is hidden. The grid below gets the same names and the same colors
        // list, so its swatches match the slices.
        mpc_hyfx.getLegend().setEnabled(false);
        mpc_hyfx.setExtraOffsets(3.f, 3.f, 3.f, 10.f);
        MyTools.setTuPieData(getContext(), mpc_hyfx, pieNames, pieValues, colors, "");
        LegendAdapter legendAdapter = new LegendAdapter(getContext(), yVals2, colors);
        mgv_legend.setAdapter(legendAdapter);
    }
}
