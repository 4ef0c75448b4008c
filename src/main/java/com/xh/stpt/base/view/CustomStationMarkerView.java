/*
 * Shows a chart tooltip for one x position: the name at that position and one row per data series
 * with its value. The constructor keeps the name list and the series list. Each refreshContent
 * rebuilds the rows from them, sets an offset and hands over to MarkerView for layout. Both lists
 * are indexed by the entry's x, so every series needs a value at each index of names.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.StationCsDetailBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.NumberUtil;
import com.xh.stpt.base.util.XiabiaoUtil;

import java.util.List;

public class CustomStationMarkerView extends MarkerView {
    Context context;
    TextView tv_month;
    LinearLayout ll_total, ll_add;
    List<StationCsDetailBean.DataBeanX.DataBean> values;
    List<String> names;
    double max;
    String unit = "";
    int totalheight;

    public CustomStationMarkerView(Context context, List<String> names, List<StationCsDetailBean.DataBeanX.DataBean> values) {
        super(context, R.layout.line_stationcs);
        this.context = context;
        tv_month = findViewById(R.id.tv_month);
        this.values = values;
        this.names = names;
        ll_total = findViewById(R.id.ll_total);
        ll_add = findViewById(R.id.ll_add);
        totalheight = ll_total.getHeight();
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Rows from the previous highlight are dropped first, otherwise they would pile up on each
        // touch.
        ll_add.removeAllViews();
        LogUtils.log(e.getY() + "e.getY()=====" + e.getX());
        tv_month.setText(names.get((int) e.getX()));
        for (int i = 0; i < values.size(); i++) {
            // One row is inflated per series; if the series list is empty, only the title shows.
            View view = LayoutInflater.from(context).inflate(R.layout.item_stationmarker, null);
            TextView tv_spinner = view.findViewById(R.id.tv_spinner);
            TextView tv_value = view.findViewById(R.id.tv_value);
            // The row label is the series key in upper case, passed through XiabiaoUtil.getxb.
            tv_spinner.setText(XiabiaoUtil.getxb(values.get(i).getKey().toUpperCase()));
            tv_value.setVisibility(View.VISIBLE);
            // Shows the value at the same index as the highlighted entry's x, after a colon.
            tv_value.setText(":"+NumberUtil.subZeroAndDot(values.get(i).getValues().get((int) e.getX()).getValue()));
            ll_add.addView(view);
        }
        int height = 0;
        // When max is 0 the marker is lifted by 400 px.
        if (max == 0) {
            height = -400;
        }
        // Integer threshold: with 12 names it is 8, so x = 9 and above shift left by 120 dp.
        if (e.getX() > (names.size() * 2) / 3) {
            setOffset(-AppUtil.dip2px(context, 120), height);
        } else {
            setOffset(0, height);
        }
        super.refreshContent(e, highlight);
    }

}
