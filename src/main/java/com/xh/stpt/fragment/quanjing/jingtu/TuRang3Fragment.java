/*
 * Fetches one summary response for this screen and renders it into three total text views, a pie
 * chart with a grid legend, a single-series horizontal bar chart and two two-series horizontal bar
 * charts, each with its own grid legend. onCreateView binds every view before getdata starts the
 * request, so the asynchronous callback always finds the view fields set. On a success code the
 * callback stores the response in tu3Bean and then calls the four init methods, which read that
 * field rather than taking a parameter. A non-success code goes to jumptologin, and a transport
 * failure only shows a toast.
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
import com.xh.stpt.base.net.netbean.Tu3Bean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.MyPieChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TuRang3Fragment extends BaseFragment {
  HorizontalBarChart hbc_tj;
  TextView tv_total;
  TextView tv_jcnum;
  TextView tv_pcnum;
  MyPieChart pie_chart_gjw;
  MyGridView mgv_legend;
  /**
   * Latest response whose code matched Config.SUCCCODE. It stays null until then, and initPie,
   * initBar, initDJ2 and initDJ3 all dereference it, so they may only run after it is assigned.
   */
  Tu3Bean tu3Bean;
  HorizontalBarChart hbc_tj2;
  MyGridView mgv_legend2;
  HorizontalBarChart hbc_tj3;
  MyGridView mgv_legend3;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_turang3, container, false);
    initView(view);
    upMsg("全景-重点监督");
    getdata();
    return view;
  }
  private void initView(View view) {
    hbc_tj = (HorizontalBarChart) view.findViewById(R.id.hbc_tj);
    hbc_tj.setNoDataText("暂无数据");
    tv_total = (TextView) view.findViewById(R.id.tv_total);
    tv_jcnum = (TextView) view.findViewById(R.id.tv_jcnum);
    tv_pcnum = (TextView) view.findViewById(R.id.tv_pcnum);
    pie_chart_gjw = (MyPieChart) view.findViewById(R.id.pie_chart_gjw);
    mgv_legend = (MyGridView) view.findViewById(R.id.mgv_legend);
    hbc_tj2 = (HorizontalBarChart) view.findViewById(R.id.hbc_tj2);
    hbc_tj2.setNoDataText("暂无数据");
    mgv_legend2 = (MyGridView) view.findViewById(R.id.mgv_legend2);
    hbc_tj3 = (HorizontalBarChart) view.findViewById(R.id.hbc_tj3);
    hbc_tj3.setNoDataText("暂无数据");
    mgv_legend3 = (MyGridView) view.findViewById(R.id.mgv_legend3);
    MyTools.initTuPie(pie_chart_gjw);

  }
  public void getdata(){
    // The request map is sent with no entries.
    Map<String, Object> maplogin = new HashMap<>();
    addSubscription(apiStores.getPage3data(maplogin), new ApiCallback<Tu3Bean>() {
      @Override
      public void onSuccess(Tu3Bean tu3Bean) {
        if (tu3Bean.getCode().equals(Config.SUCCCODE)) {
          // This assignment must come before the init calls below, since each of them reads
          // tu3Bean instead of receiving the response.
          TuRang3Fragment.this.tu3Bean = tu3Bean;
          tv_total.setText(TuRang3Fragment.this.tu3Bean.getData().getDataGl().getAll());
          tv_jcnum.setText(TuRang3Fragment.this.tu3Bean.getData().getDataGl().getJc());
          tv_pcnum.setText(TuRang3Fragment.this.tu3Bean.getData().getDataGl().getPc());
          initPie();
          initBar();
          initDJ2();
          initDJ3();
        } else {
          // Any other code leaves tu3Bean and the views as they were.
          jumptologin(tu3Bean.getCode(), tu3Bean.getMsg());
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

  private void initPie() {
    ArrayList<String> xs = new ArrayList<>();
    ArrayList<Float> ys = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();
    // Five fixed colors cover the first five slices. From the sixth row on (i > 4), one random
    // color is appended per row, so n rows end with max(5, n) colors. For example, 7 rows give 5 +
    // 2 = 7.
    colors.add(Color.parseColor("#407FFF"));
    colors.add(Color.parseColor("#E15D68"));
    colors.add(Color.parseColor("#6BDB34"));
    colors.add(Color.parseColor("#00CCCD"));
    colors.add(Color.parseColor("#ffd61e"));

    for (int i = 0; i < tu3Bean.getData().getDataFb().size(); i++) {
      xs.add(tu3Bean.getData().getDataFb().get(i).getHYLB());
      ys.add(tu3Bean.getData().getDataFb().get(i).getCOUNT());
      if (i > 4) {
        colors.add(ColorUtils.getrdcolor());
      }
    }
    MyTools.initTuPie(pie_chart_gjw);
    // The chart's own legend is turned off because mgv_legend shows the same labels and colors in
    // a grid, paired by index.
    pie_chart_gjw.getLegend().setEnabled(false);
    pie_chart_gjw.setExtraOffsets(3, 3, 3, 10);
    MyTools.setTuPieData(getContext(),pie_chart_gjw,xs,ys,colors,"");
    LegendAdapter adapter=new LegendAdapter(getContext(),xs,colors);
    mgv_legend.setAdapter(adapter);
  }
  private void initBar() {
    ArrayList<Integer> cols = new ArrayList<>();
    ArrayList<String> xs = new ArrayList<>();
    ArrayList<String> ys = new ArrayList<>();
    for (int i = 0; i < tu3Bean.getData().getDataTj().size(); i++) {
      xs.add(tu3Bean.getData().getDataTj().get(i).getNAME());
      // Counts are turned into strings because this chart's data list is a list of strings.
      ys.add(tu3Bean.getData().getDataTj().get(i).getCOUNT() + "");
    }
    // A single color is used for the one series.
    cols.add(Color.parseColor("#318BFF"));
    MyTools.initHFDJBarCharTotal(hbc_tj, xs);
    MyTools.setSBarCharDataTotal(hbc_tj, ys, cols);

  }
  /**
   * Two-series bar chart from getDataZxjc. Each row carries a name, a TYPE ("1" or "2") and a
   * count. xs keeps each name once, in the order it first appears. Counts go into zb for type "1"
   * and fb for type "2", one slot per name in xs, "0" when a name has no row of that type; any
   * other TYPE adds only its name.
   */
  private void initDJ2() {
    ArrayList<ArrayList<String>> ys = new ArrayList<>();
    ArrayList<String> xs = new ArrayList<>();
    ArrayList<String> legendnames=new ArrayList<>();
    ArrayList<Integer> cols = new ArrayList<>();
    ArrayList<String> zb = new ArrayList<>();
    ArrayList<String> fb = new ArrayList<>();
    for (int i = 0; i < tu3Bean.getData().getDataZxjc().size(); i++) {
      // A new name opens a slot at the same index in xs, zb and fb, with both counts "0", so the
      // three lists always keep the same length and alignment.
      if (!xs.contains(tu3Bean.getData().getDataZxjc().get(i).getNAME())) {
        xs.add(tu3Bean.getData().getDataZxjc().get(i).getNAME());
        zb.add("0");
        fb.add("0");
      }
      switch (tu3Bean.getData().getDataZxjc().get(i).getTYPE()) {
        case "1":
          // indexOf finds the slot opened above. If the same name and type occur again, the later
          // COUNT replaces the earlier one instead of adding to it. Example: rows (A,"2","5"),
          // (B,"1","3"), (A,"1","4") give xs [A,B], zb ["4","3"] and fb ["5","0"].
          zb.set(xs.indexOf(tu3Bean.getData().getDataZxjc().get(i).getNAME()), tu3Bean.getData().getDataZxjc().get(i).getCOUNT());
          // One color and legend name is recorded per type, with type "1" always placed first,
          // matching ys, which holds zb first and then fb.
          if(!cols.contains(Color.parseColor("#407FFF"))){
            cols.add(0, Color.parseColor("#407FFF"));
            legendnames.add(0, tu3Bean.getData().getDataZxjc().get(i).getTYPENAME());
          }
          break;
        case "2":
          fb.set(xs.indexOf(tu3Bean.getData().getDataZxjc().get(i).getNAME()), tu3Bean.getData().getDataZxjc().get(i).getCOUNT());
          // The color check doubles as a flag that this type has been seen, so cols and
          // legendnames hold zero, one or two entries. In the example rows, type "2" comes first
          // and cols becomes [green]; type "1" then inserts blue at index 0, giving [blue, green].
          if(!cols.contains(Color.parseColor("#6BDB34"))) {
            cols.add(Color.parseColor("#6BDB34"));
            legendnames.add(tu3Bean.getData().getDataZxjc().get(i).getTYPENAME());
          }
          break;
      }
    }
    // zb goes in before fb to match cols and legendnames, which put type "1" first.
    ys.add(zb);
    ys.add(fb);
    MyTools.initHBarCharTotal(hbc_tj2, xs);
    MyTools.setHorDJBarCharData(getContext(), hbc_tj2, ys,  cols, legendnames,xs);
    LegendAdapter adapter2=new LegendAdapter(getContext(),legendnames,cols);
    adapter2.setIsgraty(true);
    mgv_legend2.setAdapter(adapter2);
  }
  /**
   * Builds the third chart exactly as initDJ2 builds the second, but from getDataYhpc, drawing
   * into hbc_tj3 with its legend in mgv_legend3.
   */
  private void initDJ3() {
    ArrayList<ArrayList<String>> ys = new ArrayList<>();
    ArrayList<String> xs = new ArrayList<>();
    ArrayList<String> legendnames=new ArrayList<>();
    ArrayList<Integer> cols = new ArrayList<>();
    ArrayList<String> zb = new ArrayList<>();
    ArrayList<String> fb = new ArrayList<>();
    for (int i = 0; i < tu3Bean.getData().getDataYhpc().size(); i++) {
      if (!xs.contains(tu3Bean.getData().getDataYhpc().get(i).getNAME())) {
        xs.add(tu3Bean.getData().getDataYhpc().get(i).getNAME());
        zb.add("0");
        fb.add("0");
      }
      switch (tu3Bean.getData().getDataYhpc().get(i).getTYPE()) {
        case "1":
          // As in initDJ2, a repeated name and type pair overwrites the earlier count.
          zb.set(xs.indexOf(tu3Bean.getData().getDataYhpc().get(i).getNAME()), tu3Bean.getData().getDataYhpc().get(i).getCOUNT());
          if(!cols.contains(Color.parseColor("#407FFF"))){
            cols.add(0, Color.parseColor("#407FFF"));
            legendnames.add(0, tu3Bean.getData().getDataYhpc().get(i).getTYPENAME());
          }
          break;
        case "2":
          fb.set(xs.indexOf(tu3Bean.getData().getDataYhpc().get(i).getNAME()), tu3Bean.getData().getDataYhpc().get(i).getCOUNT());
          if(!cols.contains(Color.parseColor("#6BDB34"))) {
            cols.add(Color.parseColor("#6BDB34"));
            legendnames.add(tu3Bean.getData().getDataYhpc().get(i).getTYPENAME());
          }
          break;
      }
    }
    ys.add(zb);
    ys.add(fb);
    // Bar labels come from xs in first-appearance order, which matches the slot order in zb and
    // fb.
    MyTools.initHBarCharTotal(hbc_tj3, xs);
    MyTools.setHorDJBarCharData(getContext(), hbc_tj3, ys,  cols, legendnames,xs);
    LegendAdapter adapter2=new LegendAdapter(getContext(),legendnames,cols);
    adapter2.setIsgraty(true);
    mgv_legend3.setAdapter(adapter2);
  }
}
