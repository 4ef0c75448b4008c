/*
 * Builds a tooltip listing, for the tapped x index, one row per city with that city's value for
 * the statistic whose key equals cstype. Each refresh clears the row container and inflates fresh
 * rows from the nested data beans, so the list matches the current entry. The scroll view inside
 * the marker consumes its own touch events, and entries past the middle of the labels place the
 * marker further left.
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
import com.xh.stpt.base.net.netbean.CitysCSBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.NumberUtil;

import java.util.List;

public class CustomCitysMarkerView extends MarkerView {
    Context context;
    NestedScrollView nsv_show;
    TextView tv_month;
    LinearLayout ll_total;
    LinearLayout ll_add;
    String cstype;
    List<CitysCSBean.DataBeanX> values;
    List<String> names;
    int totalheight;
    double max;
    String unit = "";


    public CustomCitysMarkerView(Context context, List<String> names, List<CitysCSBean.DataBeanX> values, String cstype) {
        super(context, R.layout.line_stationscs);
        this.context = context;
        tv_month = (TextView) findViewById(R.id.tv_month);
        this.cstype = cstype;

        this.values = values;
        this.names = names;
        nsv_show = (NestedScrollView) findViewById(R.id.nsv_show);

        ll_total = (LinearLayout) findViewById(R.id.ll_total);
        ll_add = (LinearLayout) findViewById(R.id.ll_add);

        totalheight = ll_total.getHeight();
        // Returning true consumes every touch the scroll view receives, so those touches are not
        // passed on.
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
        // Rows from the previous tap are removed first; otherwise they would pile up with each
        // refresh.
        ll_add.removeAllViews();
        LogUtils.log(e.getY() + "e.getY()=====" + e.getX());
        tv_month.setText(names.get((int) e.getX()));
        for (int i = 0; i < values.size(); i++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_stationmarker, null);
            TextView v_spinner = (TextView) inflate.findViewById(R.id.tv_spinner);
            // If no key matches cstype the first statistic (index 0) is used; if several match,
            // the last match wins.
            int whichCSType = 0;

            for (int j = 0; j < values.get(i).getData().size(); j++) {
                if (values.get(i).getData().get(j).getKey().equals(cstype)) {
                    whichCSType = j;
                }
            }

            // Each city must hold a value at the tapped x index; it passes through
            // NumberUtil.subZeroAndDot and is shown as "cityname:value".
            v_spinner.setText(values.get(i).getCityname() + ":" + NumberUtil.subZeroAndDot(values.get(i).getData().get(whichCSType).getValues().get((int) e.getX()).getValue()));
            ll_add.addView(inflate);
        }


        float offsetH = 0;
        // max keeps its default 0 unless set from outside, and then the marker is lifted 400 px;
        // any nonzero max leaves it unlifted.
        if (max == 0) {
            offsetH = -(400);
        } else {
            offsetH = 0;
        }
        // names.size() * 1 / 2 truncates: with 10 names it is 5, so x 6 to 9 shift the marker 160
        // dp left.
        if (e.getX() > names.size() * 1 / 2) {
            setOffset(-AppUtil.dip2px(context, 160), offsetH);
        } else {
            setOffset(0, offsetH);
        }
        super.refreshContent(e, highlight);
    }

}
