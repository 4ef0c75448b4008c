/*
 * Fills a fixed six-row table of pollutant readings from one DBKZBean.DataBean: rows 0 to 5 are
 * PM2.5, PM10, SO2, NO2, CO and O3 8-hour. Each row sets the name, with the part after the symbol
 * rendered smaller through Html small tags, then the current value, the sub-index in parentheses,
 * the Pre value or "--" when empty, and a level tip. The tip text and a level View are coloured
 * from the row's colour string by setColor; when anything in a row fails, clearLevel resets the
 * tip and level instead. Rows are recycled through a ListItemView holder.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.DBKZBean;
import com.xh.stpt.base.util.ColorUtils;

public class DBKZAdapter extends BaseAdapter {
    private LayoutInflater listContainer;
    /**
     * Read on every bind, so changes made to this object appear after setshowall is called.
     */
    private DBKZBean.DataBean bean;
    private Context context;

    public DBKZAdapter(Context context, DBKZBean.DataBean bean) {
        this.context = context;
        this.listContainer = LayoutInflater.from(context);
        this.bean = bean;

    }

    public void setshowall() {
        // Only asks the list to rebind its rows; no state of the adapter changes.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Fixed at 6 to match cases 0 to 5 in getView; a larger count would reach the empty
        // default case and show whatever a recycled view last held.
        return 6;
    }

    @Override
    public Object getItem(int arg0) {
        return "list.get(arg0)";
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View convertView, ViewGroup arg2) {
        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();// 获取list_item布局文件的视图
            convertView = listContainer.inflate(R.layout.item_dbkz, null);

            // 获取控件对象
            listItemView.tv1 = (TextView) convertView.findViewById(R.id.tv_1);
            listItemView.tv2 = (TextView) convertView.findViewById(R.id.tv_2);
            listItemView.tv3 = (TextView) convertView.findViewById(R.id.tv_3);
            listItemView.tv4 = (TextView) convertView.findViewById(R.id.tv_4);
            listItemView.tv5 = (TextView) convertView.findViewById(R.id.tv_5);
            // v_level is kept as a plain View because only its background is used, as the level
            // colour.
            listItemView.v_level = (View) convertView.findViewById(R.id.v_level);

            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        // Each case sets every widget of the row, so a recycled view from another position is
        // fully overwritten when no exception occurs.
        switch (arg0) {
            default:
                break;
            case 0:
                // If a getter or its DV object is null, or the colour string fails to parse, the
                // catch keeps any texts already set and blanks the tip and level colour.
                try {
                    listItemView.tv1.setText(Html.fromHtml("PM<small>2.5</small>"));
                    // Appending "" converts whatever the getter returns into text; a null object
                    // shows as "null".
                    listItemView.tv2.setText(bean.getPM25() + "");
                    listItemView.tv3.setText("(分指数:" + bean.getIPM25() + ")");
                    // A null or empty Pre value shows "--".
                    listItemView.tv4.setText(
                            TextUtils.isEmpty(bean.getPrePM25()) ? "--" : bean.getPrePM25());
                    listItemView.tv5.setText(bean.getPM25_DV().getTip() + "");
                    setColor(listItemView.tv5, listItemView.v_level, bean.getPM25_DV().getColorClass());
                } catch (Exception e) {
                    e.printStackTrace();
                    clearLevel(listItemView);
                }
                break;
            case 1:
                try {
                    listItemView.tv1.setText(Html.fromHtml("PM<small>10</small>"));
                    listItemView.tv2.setText(bean.getPM10() + "");
                    listItemView.tv3.setText("(分指数:" + bean.getIPM10() + ")");
                    listItemView.tv4.setText(
                            TextUtils.isEmpty(bean.getPrePM10()) ? "--" : bean.getPrePM10());
                    listItemView.tv5.setText(bean.getPM10_DV().getTip() + "");
                    setColor(listItemView.tv5, listItemView.v_level, bean.getPM10_DV().getColorClass());
                } catch (Exception e) {
                    e.printStackTrace();
                    clearLevel(listItemView);
                }
                break;
            case 2:
                try {
                    listItemView.tv1.setText(Html.fromHtml("SO<small>2</small>"));
                    listItemView.tv2.setText(bean.getSO2() + "");
                    listItemView.tv3.setText("(分指数:" + bean.getISO2() + ")");
                    listItemView.tv4.setText(
                            TextUtils.isEmpty(bean.getPreSO2()) ? "--" : bean.getPreSO2());
                    listItemView.tv5.setText(bean.getSO2_DV().getTip() + "");
                    setColor(listItemView.tv5, listItemView.v_level, bean.getSO2_DV().getColorClass());
                } catch (Exception e) {
                    e.printStackTrace();
                    clearLevel(listItemView);
                }
                break;
            case 3:

                try {
                    listItemView.tv1.setText(Html.fromHtml("NO<small>2</small>"));
                    listItemView.tv2.setText(bean.getNO2() + "");
                    listItemView.tv3.setText("(分指数:" + bean.getINO2() + ")");
                    listItemView.tv4.setText(
                            TextUtils.isEmpty(bean.getPreNO2()) ? "--" : bean.getPreNO2());
                    listItemView.tv5.setText(bean.getNO2_DV().getTip() + "");
                    setColor(listItemView.tv5, listItemView.v_level, bean.getNO2_DV().getColorClass());
                } catch (Exception e) {
                    e.printStackTrace();
                    clearLevel(listItemView);
                }
                break;
            case 4:
                try {
                    // CO has no subscript, so the small tag is left empty.
                    listItemView.tv1.setText(Html.fromHtml("CO<small></small>"));
                    listItemView.tv2.setText(bean.getCO() + "");
                    listItemView.tv3.setText("(分指数:" + bean.getICO() + ")");
                    listItemView.tv4.setText(
                            TextUtils.isEmpty(bean.getPreCO()) ? "--" : bean.getPreCO());
                    listItemView.tv5.setText(bean.getCO_DV().getTip() + "");
                    setColor(listItemView.tv5, listItemView.v_level, bean.getCO_DV().getColorClass());
                } catch (Exception e) {
                    e.printStackTrace();
                    clearLevel(listItemView);
                }
                break;
            case 5:

                try {
                    // Rendered as O followed by "3_8H" in small text.
                    listItemView.tv1.setText(Html.fromHtml("O<small>3_8H</small>"));
                    listItemView.tv2.setText(bean.getO38());
                    listItemView.tv3.setText("(分指数:" + bean.getIO3H8() + ")");
                    listItemView.tv4.setText(
                            TextUtils.isEmpty(bean.getPreO38()) ? "--" : bean.getPreO38());
                    listItemView.tv5.setText(bean.getO3_DV().getTip() + "");
                    setColor(listItemView.tv5, listItemView.v_level, bean.getO3_DV().getColorClass());
                } catch (Exception e) {
                    e.printStackTrace();
                    clearLevel(listItemView);
                }
                break;
        }

        return convertView;
    }

    // 设置颜色
    private void setColor(TextView textView, View vlevel, String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // an unrecognised string, which the calling case catches and turns into clearLevel.
        textView.setTextColor(Color.parseColor(color));
        // Reached only after parsing succeeded above, so the level View is coloured only from a
        // string that parsed as a colour.
        ColorUtils.setdbkzbg(context, vlevel, color);
    }

    /**
     * Resets a row whose data failed to load, so a recycled view does not keep the previous row's
     * tip and level colour.
     */
    private void clearLevel(ListItemView v) {
        v.tv5.setText("--");
        // tv4's colour is never changed by this adapter, so copying it returns the tip to the
        // layout's plain text colour rather than a leftover level colour.
        v.tv5.setTextColor(v.tv4.getCurrentTextColor());
        // A transparent background hides the level indicator.
        v.v_level.setBackgroundColor(Color.TRANSPARENT);
    }

    public final class ListItemView { // 自定义控件集合
        public TextView tv1, tv2, tv3, tv4, tv5;
        public LinearLayout ll_bg;
        public ImageView iv1;
        public View v_level;
    }
}
