/*
 * Loads one summary response and fills two counters, a bar chart by city, a pie chart with a grid
 * legend, and a fixed list of eight pollutant rows. On a success code, getdata stores the reply in
 * water5Bean before calling initBar, initPie and initPol, which all read from that field. Tapping
 * a row stores its position in selectindex and calls getdetail, which requests detail for that row
 * and passes the reply to the list adapter. selectindex persists across reloads, so a later
 * successful load requests detail for the row chosen last.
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
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.MyPieChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 污水厂
 */
public class WushuichangFragment extends BaseFragment {



    BarChart bc_fbqk;
    MyListView mlv_allmsg;
    MyGridView mgv_legend;
    MyPieChart mpc_hyfx;
    TextView tv_jc;
    TextView tv_pc;
    /**
     * Position in lists of the row whose detail is requested; it is shared by the row click
     * handler, getdetail and the adapter, and starts at the first row.
     */
    int selectindex=0;


    /**
     * Reused across loads: initPol clears and refills it with eight rows, so positions 0 to 7 stay
     * valid for selectindex.
     */
    List<TypeBean>lists=new ArrayList<>();
    /**
     * Assigned only from a reply whose code matches Config.SUCCCODE; initBar, initPie and initPol
     * all read it, so they may run only after that assignment.
     */
    Water5Bean water5Bean;
    WaterBarAdapter waterBarAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_wushuichang,container,false);
        initView(view);
        upMsg("全景-污水厂");
        // The request is sent after initView so the success handler finds every view already
        // bound.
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

    public void getdata(){
        HashMap<String,Object>map=new HashMap<>();
        addSubscription(apiStores.getWater5data(map), new ApiCallback<Water5Bean>() {
            @Override
            public void onSuccess(Water5Bean model) {
                // Any other code goes to jumptologin with the server message, and the views keep
                // their current content.
                if (model.getCode().equals(Config.SUCCCODE)){
                    water5Bean=model;
                    tv_jc.setText(""+water5Bean.getData().getWsc());
                    tv_pc.setText(""+water5Bean.getData().getPc());
                    initBar();
                    initPie();
                    // initPol runs last and ends by requesting detail for the selected row.
                    initPol();
                }else {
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

    private void initPol() {
        // Clearing first keeps a second successful load from appending a duplicate set of eight
        // rows.
        lists.clear();
        lists.add(new TypeBean("WATER",""+water5Bean.getData().getPollute().getWATER(),"废水"));
        lists.add(new TypeBean("COD",""+water5Bean.getData().getPollute().getCOD(),"COD"));
        lists.add(new TypeBean("AD",""+water5Bean.getData().getPollute().getAD(),"氨氮"));
        lists.add(new TypeBean("ZD",""+water5Bean.getData().getPollute().getZD(),"总氮"));
        lists.add(new TypeBean("ZL",""+water5Bean.getData().getPollute().getZL(),"总磷"));
        lists.add(new TypeBean("HFF",""+water5Bean.getData().getPollute().getHFF(),"挥发酚"));
        lists.add(new TypeBean("QHW",""+water5Bean.getData().getPollute().getQHW(),"氰化物"));
        lists.add(new TypeBean("ZJS",""+water5Bean.getData().getPollute().getZJS(),"重金属"));
        // A new adapter is built on each load and receives the current selectindex along with the
        // rows.
        waterBarAdapter=new WaterBarAdapter(getContext(),lists,selectindex);
        mlv_allmsg.setAdapter(waterBarAdapter);
        mlv_allmsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectindex=position;
                getdetail();

            }
        });
        // Requests detail once right away, so the selected row gets data without a tap.
        getdetail();
    }

    private void getdetail() {
        // Final copy of the selection at send time, so the callback can compare it with
        // selectindex when the reply arrives.
        final int index=selectindex;
        HashMap<String,Object>map=new HashMap<>();
        // The SX value of the selected row is the only request parameter.
        map.put("type",lists.get(selectindex).getSX());
        addSubscription(apiStores.getWater5Detaildata(map), new ApiCallback<Water5DetailBean>() {
            @Override
            public void onSuccess(Water5DetailBean model) {
                if (model.getCode().equals(Config.SUCCCODE)){
                    // Uses the index captured when the request was sent, and only while that row
                    // is still selected, so a slower reply for an earlier tap is dropped.
                    if (index==selectindex){
                        waterBarAdapter.setDetailmsg(index,model.getData());
                    }

                }else {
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


    private void initBar() {
        ArrayList<String>vallist=new ArrayList<>();
        ArrayList<String>namelist=new ArrayList<>();
        ArrayList<Integer>colors=new ArrayList<>();
        // Iterates over the city list and reads datas at the same index, so datas needs at least
        // as many entries as city; any extra values are not charted.
        for (int i=0;i<water5Bean.getData().getFb().getCity().size();i++){
            vallist.add(water5Bean.getData().getFb().getDatas().get(i));
            namelist.add(water5Bean.getData().getFb().getCity().get(i));
        }
        // Only one color is passed for the whole bar data set.
        colors.add(Color.parseColor("#318BFF"));
        MyTools.initTBarCharTotal(bc_fbqk,namelist);
        MyTools.setSBarCharDataTotal(bc_fbqk,vallist,colors);
    }

    private void initPie() {
        ArrayList<String> valuesList = new ArrayList<>();
        ArrayList<Float> series = new ArrayList<Float>();
        ArrayList<String> legends = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#407FFF"));
        colors.add(Color.parseColor("#E15D68"));
        colors.add(Color.parseColor("#6BDB34"));
        colors.add(Color.parseColor("#00CCCD"));

        // Each type supplies its name as both slice label and legend text, and a value string that
        // must parse as a float.
        for (int i = 0; i < water5Bean.getData().getTypes().size(); i++) {
            valuesList.add(water5Bean.getData().getTypes().get(i).getName());
            legends.add(water5Bean.getData().getTypes().get(i).getName());
            series.add(Float.parseFloat(water5Bean.getData().getTypes().get(i).getValue()));
        }
        // The chart's own legend is turned off because mgv_legend shows the same names and colors
        // through LegendAdapter.
        mpc_hyfx.getLegend().setEnabled(false);
        mpc_hyfx.setExtraOffsets(3, 3, 3, 10);
        MyTools.setTuPieData(getContext(), mpc_hyfx, valuesList, series,  colors, "");

        LegendAdapter legendAdapter = new LegendAdapter(getContext(), legends, colors);
        mgv_legend.setAdapter(legendAdapter);
    }





}
