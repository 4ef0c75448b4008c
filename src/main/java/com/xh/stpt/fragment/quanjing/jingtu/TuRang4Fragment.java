/*
 * Fetches one summary response for this screen and renders it into two grid views, three pie
 * charts, and a two-series horizontal bar chart with a grid legend. onCreateView binds the views
 * and sets up the three pies before getdata starts the request, so the callback always finds the
 * view fields set. On a success code the response is stored in tu4Bean, and the two grids are
 * filled from the first two getDataZtqk entries. initPie1, initPie2, initPie3 and initDJ then read
 * that stored field. Other codes go to jumptologin, and a transport failure only shows a toast.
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
import com.xh.stpt.adapter.WaterAreaAdapter;
import com.xh.stpt.adapter.WaterNumAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.Tu4Bean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.MyPieChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TuRang4Fragment extends BaseFragment {
  HorizontalBarChart hbc_tj;
  TextView tv_hcnum;
  TextView tv_hcarea;
  TextView tv_wcnum;
  MyGridView gv_area;
  MyGridView gv_num;
  TextView tv_wcarea;
  MyPieChart pie_chart_gjw;
  MyPieChart pie_chart_gjw2;
  MyPieChart pie_chart_gjw3;
  /**
   * Latest successful response. It stays null until onSuccess sets it, and all four init methods
   * read it, so they may only run after that assignment.
   */
  Tu4Bean tu4Bean;
  MyGridView mgv_legend;
  MyGridView mgv_legend2;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_turang4, container, false);
    initView(view);
    upMsg("全景-农村黑臭水");
    getdata();
    return view;
  }
  private void initView(View view) {
    hbc_tj = (HorizontalBarChart) view.findViewById(R.id.hbc_tj);
    tv_hcnum = (TextView) view.findViewById(R.id.tv_hcnum);
    tv_hcarea = (TextView) view.findViewById(R.id.tv_hcarea);
    tv_wcnum = (TextView) view.findViewById(R.id.tv_wcnum);
    gv_area = (MyGridView) view.findViewById(R.id.gv_area);
    gv_num = (MyGridView) view.findViewById(R.id.gv_num);
    tv_wcarea = (TextView) view.findViewById(R.id.tv_wcarea);
    pie_chart_gjw = (MyPieChart) view.findViewById(R.id.pie_chart_gjw);
    pie_chart_gjw2 = (MyPieChart) view.findViewById(R.id.pie_chart_gjw2);
    pie_chart_gjw3 = (MyPieChart) view.findViewById(R.id.pie_chart_gjw3);
    MyTools.initTuPie(pie_chart_gjw);
    MyTools.initTuPie(pie_chart_gjw2);
    MyTools.initTuPie(pie_chart_gjw3);
    hbc_tj.setNoDataText("暂无数据");
    mgv_legend = (MyGridView) view.findViewById(R.id.mgv_legend);
    mgv_legend2 = (MyGridView) view.findViewById(R.id.mgv_legend2);
  }
  public void getdata(){
    // The request map is sent with no entries.
    Map<String, Object> maplogin = new HashMap<>();
    addSubscription(apiStores.getPage4data(maplogin), new ApiCallback<Tu4Bean>() {
      @Override
      public void onSuccess(Tu4Bean tu4Bean) {
        if (tu4Bean.getCode().equals(Config.SUCCCODE)) {
          // Stored before the init calls below, because they read this field rather than taking
          // the response as an argument.
          TuRang4Fragment.this.tu4Bean = tu4Bean;
          // getDataZtqk must hold at least two entries: index 0 feeds the count grid and index 1
          // the area grid. A shorter list throws IndexOutOfBoundsException before any chart is
          // drawn.
          WaterNumAdapter adapter=new WaterNumAdapter(getActivity(),TuRang4Fragment.this.tu4Bean.getData().getDataZtqk().get(0).getValue());
          gv_num.setAdapter(adapter);
          WaterAreaAdapter adapter2=new WaterAreaAdapter(getActivity(),TuRang4Fragment.this.tu4Bean.getData().getDataZtqk().get(1).getValue());
          gv_area.setAdapter(adapter2);
          initPie1();
          initPie2();
          initPie3();
          initDJ();
        } else {
          // Any other code leaves tu4Bean and the views as they were.
          jumptologin(tu4Bean.getCode(), tu4Bean.getMsg());
        }
      }
      @Override
      public void onFinish() {
      }
      @Override
      public void onFailure(String msg) {
        toastShow(msg);
      }
    });
  }
  private void initPie1() {
    ArrayList<String> xs = new ArrayList<>();
    ArrayList<Float> ys = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();
    // Five fixed colors are followed by one random color per row from the sixth on (i > 4). For n
    // rows above five, this gives n colors.
    colors.add(Color.parseColor("#407FFF"));
    colors.add(Color.parseColor("#E15D68"));
    colors.add(Color.parseColor("#6BDB34"));
    colors.add(Color.parseColor("#00CCCD"));
    colors.add(Color.parseColor("#ffd61e"));

    for (int i = 0; i < tu4Bean.getData().getDataStlx().size(); i++) {
      xs.add(tu4Bean.getData().getDataStlx().get(i).getNAME());
      // COUNT arrives as a string and is parsed here. A non-numeric value throws
      // NumberFormatException and a null throws NullPointerException, which ends onSuccess before
      // the remaining init calls run.
      ys.add(Float.parseFloat(tu4Bean.getData().getDataStlx().get(i).getCOUNT()));
      if (i > 4) {
        colors.add(ColorUtils.getrdcolor());
      }
    }
    MyTools.setTuPieData(getContext(),pie_chart_gjw,xs,ys,colors,"");
  }
  private void initPie2() {
    ArrayList<String> xs = new ArrayList<>();
    ArrayList<Float> ys = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();
    colors.add(Color.parseColor("#407FFF"));
    colors.add(Color.parseColor("#E15D68"));
    colors.add(Color.parseColor("#6BDB34"));
    colors.add(Color.parseColor("#00CCCD"));
    colors.add(Color.parseColor("#ffd61e"));
    // This pie has six fixed colors, so random colors start only at the seventh row (i > 5).
    colors.add(Color.parseColor("#7b0223"));

    for (int i = 0; i < tu4Bean.getData().getDataMjfb().size(); i++) {
      // The first label gets the "㎡以上" suffix, the last gets "㎡以下", and the rest get only "㎡". For
      // example, three rows end in ㎡以上, ㎡ and ㎡以下. With a single row the i == 0 branch wins, so
      // that row gets only the first suffix.
      if(i==0){
        xs.add(tu4Bean.getData().getDataMjfb().get(i).getTYPENAME()+"㎡以上");
      }else if(i==tu4Bean.getData().getDataMjfb().size()-1){
        xs.add(tu4Bean.getData().getDataMjfb().get(i).getTYPENAME()+"㎡以下");
      }else {
        xs.add(tu4Bean.getData().getDataMjfb().get(i).getTYPENAME()+"㎡");
      }
      ys.add(Float.parseFloat(tu4Bean.getData().getDataMjfb().get(i).getCOUNT()));
      if (i > 5) {
        colors.add(ColorUtils.getrdcolor());
      }
    }
   // The chart legend is off because mgv_legend shows the same labels and colors in a grid, paired
   // by index.
   pie_chart_gjw2.getLegend().setEnabled(false);
    pie_chart_gjw2.setExtraOffsets(3, 3, 3, 10);
    MyTools.setTuPieData(getContext(),pie_chart_gjw2,xs,ys,colors,"");
    LegendAdapter adapter=new LegendAdapter(getContext(),xs,colors);
    mgv_legend.setAdapter(adapter);
  }
  private void initPie3() {
    ArrayList<String> xs = new ArrayList<>();
    ArrayList<Float> ys = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();
    // The first two colors are swapped compared with initPie1, so the first row here is drawn in
    // #E15D68.
    colors.add(Color.parseColor("#E15D68"));
    colors.add(Color.parseColor("#407FFF"));
    colors.add(Color.parseColor("#6BDB34"));
    colors.add(Color.parseColor("#00CCCD"));
    colors.add(Color.parseColor("#ffd61e"));

    for (int i = 0; i < tu4Bean.getData().getDataZlwc().size(); i++) {
      xs.add(tu4Bean.getData().getDataZlwc().get(i).getTYPENAME());
      ys.add(Float.parseFloat(tu4Bean.getData().getDataZlwc().get(i).getCOUNT()));
      if (i > 4) {
        colors.add(ColorUtils.getrdcolor());
      }
    }
    MyTools.setTuPieData(getContext(),pie_chart_gjw3,xs,ys,colors,"");
  }
  /**
   * Same building rules as TuRang3Fragment.initDJ2, grouped by CITYNAME. xs keeps each city name
   * once, in the order it first appears. zb holds type "1" counts and fb holds type "2" counts, one
   * slot per city in xs, "0" when a city has no row of that type. At most two legend colors are
   * recorded, type "1" first and type "2" second.
   */
  private void initDJ() {
    ArrayList<ArrayList<String>> ys = new ArrayList<>();
    ArrayList<String> xs = new ArrayList<>();
    ArrayList<String> legendnames=new ArrayList<>();
    ArrayList<Integer> cols = new ArrayList<>();
    ArrayList<String> zb = new ArrayList<>();
    ArrayList<String> fb = new ArrayList<>();
    for (int i = 0; i < tu4Bean.getData().getDataFbfx().size(); i++) {
      // Grouping is by CITYNAME. A new city opens "0" slots at the same index in zb and fb, so xs,
      // zb and fb always stay aligned.
      if (!xs.contains(tu4Bean.getData().getDataFbfx().get(i).getCITYNAME())) {
        xs.add(tu4Bean.getData().getDataFbfx().get(i).getCITYNAME());
        zb.add("0");
        fb.add("0");
      }
      switch (tu4Bean.getData().getDataFbfx().get(i).getTYPE()) {
        case "1":
          // A repeated city and type replaces the earlier count. Example: rows (X,"1","2"),
          // (Y,"2","6") give xs [X,Y], zb ["2","0"] and fb ["0","6"].
          zb.set(xs.indexOf(tu4Bean.getData().getDataFbfx().get(i).getCITYNAME()), tu4Bean.getData().getDataFbfx().get(i).getCOUNT());
          if(!cols.contains(Color.parseColor("#407FFF"))){
            cols.add(0, Color.parseColor("#407FFF"));
            legendnames.add(0, tu4Bean.getData().getDataFbfx().get(i).getTYPENAME());
          }
          break;
        case "2":
          fb.set(xs.indexOf(tu4Bean.getData().getDataFbfx().get(i).getCITYNAME()), tu4Bean.getData().getDataFbfx().get(i).getCOUNT());
          // The color check marks whether type "2" has been seen, so it adds one legend entry at
          // most, after any type "1" entry.
          if(!cols.contains(Color.parseColor("#6BDB34"))) {
            cols.add(Color.parseColor("#6BDB34"));
            legendnames.add(tu4Bean.getData().getDataFbfx().get(i).getTYPENAME());
          }
          break;
      }
    }
    // zb goes in before fb to match the type "1"-first order of cols and legendnames.
    ys.add(zb);
    ys.add(fb);
    // Bar labels follow xs in first-appearance order, matching the slots in zb and fb.
    MyTools.initHBarCharTotal(hbc_tj, xs);
    MyTools.setHorDJBarCharData(getContext(), hbc_tj, ys,  cols, legendnames,xs);
    LegendAdapter adapter2=new LegendAdapter(getContext(),legendnames,cols);
    adapter2.setIsgraty(true);
    mgv_legend2.setAdapter(adapter2);
  }
}
