/*
 * Shows a chart tooltip that compares several stations at one x position. For each station it
 * finds the data series whose key equals cstype and shows the station name with that series' value
 * at the highlighted x. The constructor stores the names, stations and chosen key, and blocks
 * touches on the scroll container. refreshContent rebuilds the rows on every highlight, sets an
 * offset and then lets MarkerView lay the view out.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.StationCsDetailBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.NumberUtil;

import java.util.List;

public class CustomStationsMarkerView extends MarkerView {
    Context context;
    TextView tv_month;
    NestedScrollView nsv_show;
    LinearLayout ll_total, ll_add;
    List<StationCsDetailBean.DataBeanX> values;
    List<String> names;
    double max;
    String unit = "";
    int totalheight;
    String cstype;

    public CustomStationsMarkerView(Context context, List<String> names, List<StationCsDetailBean.DataBeanX> values, String cstype) {
        super(context, R.layout.line_stationscs);
        this.context = context;
        tv_month = findViewById(R.id.tv_month);
        this.cstype = cstype;
        this.values = values;
        this.names = names;
        nsv_show=findViewById(R.id.nsv_show);
        ll_total = findViewById(R.id.ll_total);
        ll_add = findViewById(R.id.ll_add);
        totalheight = ll_total.getHeight();
        // Returning true consumes every touch on the scroll view; the listener itself only logs.
        nsv_show.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.log("111111111");
                return true;
            }
        });
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Clears the rows left from the previous highlight before adding new ones.
        ll_add.removeAllViews();
        LogUtils.log(e.getY() + "e.getY()=====" + e.getX());
        tv_month.setText(names.get((int) e.getX()));
        for (int i = 0; i < values.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_stationmarker, null);
            TextView tv_spinner = view.findViewById(R.id.tv_spinner);
            int value = 0;
            // A linear search for the cstype key: if several series match, the last one wins, and
            // if none match, index 0 is used.
            for (int j = 0; j < values.get(i).getData().size(); j++) {
                if (values.get(i).getData().get(j).getKey().equals(cstype)) {
                    value = j;
                }
            }

            // The name and value share one TextView in the form name:value, with the value taken
            // at the highlighted x.
            tv_spinner.setText(values.get(i).getStationname() + ":" + NumberUtil.subZeroAndDot(values.get(i).getData().get(value).getValues().get((int) e.getX()).getValue()));
            ll_add.addView(view);
        }
        int height = 0;
        // When max is 0 the marker is lifted by 400 px.
        if (max == 0) {
            height = -400;
        }
        // This is integer half of the name count: with 10 names, x = 6 and above shift left by 160
        // dp.
        if (e.getX() > (names.size() * 1) / 2) {
            setOffset(-AppUtil.dip2px(context, 160), height);
        } else {
            setOffset(0, height);
        }
        super.refreshContent(e, highlight);
    }

}
