/*
 * Fills a list of rows, one per namelist entry, each with fourteen cells whose text and colors
 * come either from a forecast entry with the same date or from the row's own keyed values. getView
 * searches jblist for the first entry whose date equals the row's date. When type is exactly "AQI"
 * and such an entry exists, the cells show that entry's AQI_MAX values; otherwise they show the
 * row's values stored under the key equal to type in upper case. A ColorUtils level of 3 or more
 * gives white text, and lower levels give color_1E1E1E. setType switches the metric and asks the
 * list to rebind its rows.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.AirDialyBean;
import com.xh.stpt.base.util.ColorUtils;
import com.xh.stpt.base.util.LogUtils;

import java.util.List;

/**
 * Two data sources meet here: namelist sets the row count and each row's date, while jblist is
 * only looked up by date for each row. Both lists and type are read again on every getView call,
 * and getCount reads namelist's size, so namelist must not be null.
 */
public class AirDialyShowValueAdapter extends BaseAdapter {

    /**
     * Inflater built once from the context in the constructor and reused for every new row.
     */
    private LayoutInflater listContainer;
    /**
     * Used to resolve color resource ids and passed to ColorUtils.getAQIColorWhite.
     */
    private Context context;
    /**
     * Row data: the index here equals the row position, and each entry supplies the date to match
     * and keyed value lists for the non-forecast branch.
     */
    private List<AirDialyBean.DataBeanX.DataBean> namelist;
    /**
     * Selects the metric. Exactly "AQI" takes the forecast branch when a date matches; any other
     * value, or "AQI" with no match, is upper-cased and used as a key into the row's own values.
     * It also goes to ColorUtils to pick the color scale.
     */
    private String type;
    /**
     * Forecast entries searched by date for each row. Only the first entry with an equal date is
     * used, and its value list is read at indexes 0 to 13.
     */
    private List<AirDialyBean.DataBeanX.ForecastDataBean> jblist;


    /**
     * Stores the list references as given, not copies, so later changes to the caller's lists show
     * once the list redraws. The third argument becomes jblist, so argument order differs from
     * field order.
     */
    public AirDialyShowValueAdapter(Context context, List<AirDialyBean.DataBeanX.DataBean> namelist, List<AirDialyBean.DataBeanX.ForecastDataBean> list, String type) {
        super();
        this.context = context;
        this.listContainer = LayoutInflater.from(context);   //创建视图容器并设置上下文
        this.namelist = namelist;
        this.type = type;
        this.jblist = list;
    }

    /**
     * Changing type can move rows between the forecast branch and the keyed branch, so
     * notifyDataSetChanged makes the list call getView again for its rows.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();

    }

    /**
     * Row count follows namelist only; the length of jblist has no effect, and an empty namelist
     * gives an empty list.
     */
    @Override
    public int getCount() {

        return namelist.size();
    }

    /**
     * Returns an empty string for every position, so a row's data cannot be fetched through
     * getItem.
     */
    @Override
    public Object getItem(int arg0) {
        return "";
    }

    /**
     * The position doubles as the id, so an id follows the slot, not the data in it.
     */
    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * Holder for one row's views, kept as the row's tag so a recycled row skips the seventeen
     * findViewById lookups. Cells 1 to 14 show value indexes 0 to 13.
     */
    public final class ListItemView { //自定义控件集合
        public View v_line;
        public View v_line2;
        public LinearLayout ll_all;
        public TextView t_item_dbcity_1;
        public TextView t_item_dbcity_2;
        public TextView t_item_dbcity_3;
        public TextView t_item_dbcity_4;
        public TextView t_item_dbcity_5;
        public TextView t_item_dbcity_6;
        public TextView t_item_dbcity_7;
        public TextView t_item_dbcity_8;
        public TextView t_item_dbcity_9;
        public TextView t_item_dbcity_10;
        public TextView t_item_dbcity_11;
        public TextView t_item_dbcity_12;
        public TextView t_item_dbcity_13;
        public TextView t_item_dbcity_14;
    }

    /**
     * Builds or reuses the row view, sets its height, then takes one of two branches that each
     * write all fourteen cells. Rows are recycled, so anything a cell is not given on this call,
     * such as text color for an empty value, stays as it was for the row it showed before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 自定义视图
        ListItemView  listItemView = null;
        // isget and pose hold the result of the date search. pose stays -1 only while isget is
        // false, and the forecast branch needs isget true, so jblist.get(pose) never receives -1.
        boolean isget = false;
        int pose = -1;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // views are looked up once.
        if (convertView == null) {
            listItemView = new ListItemView();
            //获取布局文件的视图
            convertView = listContainer.inflate(R.layout.item_airdialyvalue, null);

            //获取控件对象
            listItemView.v_line = (View) convertView.findViewById(R.id.v_line);

            listItemView.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
            listItemView.v_line2 = (View) convertView.findViewById(R.id.v_line2);

            listItemView.t_item_dbcity_1 = (TextView) convertView.findViewById(R.id.t_item_dbcity_1);
            listItemView.t_item_dbcity_2 = (TextView) convertView.findViewById(R.id.t_item_dbcity_2);

            listItemView.t_item_dbcity_3 = (TextView) convertView.findViewById(R.id.t_item_dbcity_3);
            listItemView.t_item_dbcity_4 = (TextView) convertView.findViewById(R.id.t_item_dbcity_4);
            listItemView.t_item_dbcity_5 = (TextView) convertView.findViewById(R.id.t_item_dbcity_5);
            listItemView.t_item_dbcity_6 = (TextView) convertView.findViewById(R.id.t_item_dbcity_6);
            listItemView.t_item_dbcity_7 = (TextView) convertView.findViewById(R.id.t_item_dbcity_7);
            listItemView.t_item_dbcity_8 = (TextView) convertView.findViewById(R.id.t_item_dbcity_8);
            listItemView.t_item_dbcity_9 = (TextView) convertView.findViewById(R.id.t_item_dbcity_9);
            listItemView.t_item_dbcity_10 = (TextView) convertView.findViewById(R.id.t_item_dbcity_10);
            listItemView.t_item_dbcity_11 = (TextView) convertView.findViewById(R.id.t_item_dbcity_11);
            listItemView.t_item_dbcity_12 = (TextView) convertView.findViewById(R.id.t_item_dbcity_12);
            listItemView.t_item_dbcity_13 = (TextView) convertView.findViewById(R.id.t_item_dbcity_13);
            listItemView.t_item_dbcity_14 = (TextView) convertView.findViewById(R.id.t_item_dbcity_14);

            // The holder stored as the tag lets later calls recover the same view references
            // without new lookups.
            convertView.setTag(listItemView);
        } else {
            // A recycled row carries the ListItemView stored when it was first built.
            listItemView = (ListItemView) convertView.getTag();
        }
        // The cast holds only if ll_all's parent in the inflated layout is a LinearLayout. The
        // height is reset on every call, for new and recycled rows alike.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listItemView.ll_all.getLayoutParams();
        // Integer division: with Config.height at 1860 each row is 60 pixels, and 1870 also gives
        // 60 because the remainder is dropped.
        params.height = Config.height / 31;
        listItemView.ll_all.setLayoutParams(params);
        // Linear search: with n forecast entries each getView makes up to n date comparisons, and
        // an empty jblist leaves isget false.
        for (int i = 0; i < jblist.size(); i++) {
            // Dates are compared as exact strings, so both lists must use the same format. A null
            // date on the row side throws. The break keeps the first match when several forecast
            // entries share a date.
            if (namelist.get(position).getDate().equals(jblist.get(i).getDate())) {
                pose = i;
                isget = true;
                break;
            }
        }

        // This comparison is case sensitive, unlike the key lookup in the else branch. With type
        // "aqi" it fails, and the row takes the else branch, where key "AQI" is looked up in the
        // row's own values. With "AQI" and no date match, the row takes the same path.
        if (type.equals("AQI") && isget) {
            // Only the row that matches the first forecast entry shows v_line and hides v_line2.
            // Any other pose shows both lines, as a newly inflated row and the name column do.
            if (pose == 0) {
                listItemView.v_line.setVisibility(View.VISIBLE);
                listItemView.v_line2.setVisibility(View.GONE);
            } else {
                listItemView.v_line2.setVisibility(View.VISIBLE);
                listItemView.v_line.setVisibility(View.VISIBLE);
            }
            // Logs the row date and the first forecast date. jblist.get(0) cannot fail here,
            // because a match means jblist is not empty.
            LogUtils.log(namelist.get(position).getDate());
            LogUtils.log(jblist.get(0).getDate() + "===");
            // All fourteen cells repeat this shape: set the text color inside a try, then set the
            // text outside it. Any failure in the color step, such as a non-numeric value or too
            // few values, is swallowed and leaves the previous text color.
            try {
                // A null or empty AQI_MAX skips the text color, so the cell keeps whatever text
                // color the recycled row had.
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(0).getAQI_MAX())) {
                    // The value is parsed as a double before ColorUtils.getlevel grades it on the
                    // scale chosen by type. "85.5" parses; "--" throws NumberFormatException,
                    // which the catch absorbs.
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(0).getAQI_MAX()), type);
                    // Threshold: level 2 gives dark color_1E1E1E text, while level 3 and above
                    // give white text.
                    if (s >= 3) {
                        listItemView.t_item_dbcity_1.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_1.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            // The text step is outside the try, so a value list with fewer than fourteen elements
            // throws here instead of being swallowed. Concatenating with "" turns a null AQI_MAX
            // into the text "null" and leaves an empty value empty.
            listItemView.t_item_dbcity_1.setText("" + jblist.get(pose).getValue().get(0).getAQI_MAX());
            try {
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(1).getAQI_MAX())) {
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(1).getAQI_MAX()), type);
                    if (s >= 3) {
                        listItemView.t_item_dbcity_2.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_2.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            // The second cell reads index 1. In this branch the index is always the cell number
            // minus one.
            listItemView.t_item_dbcity_2.setText("" + jblist.get(pose).getValue().get(1).getAQI_MAX());
            try {
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(2).getAQI_MAX())) {
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(2).getAQI_MAX()), type);
                    if (s >= 3) {
                        listItemView.t_item_dbcity_3.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_3.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            // Third cell, index 2. If this value is empty, the try skips the color but the cell
            // still gets the empty text.
            listItemView.t_item_dbcity_3.setText("" + jblist.get(pose).getValue().get(2).getAQI_MAX());
            try {
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(3).getAQI_MAX())) {
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(3).getAQI_MAX()), type);
                    if (s >= 3) {
                        listItemView.t_item_dbcity_4.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_4.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            // Fourth cell, index 3. A parse failure above leaves the text color unchanged, yet the
            // raw string still shows here.
            listItemView.t_item_dbcity_4.setText("" + jblist.get(pose).getValue().get(3).getAQI_MAX());
            try {
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(4).getAQI_MAX())) {
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(4).getAQI_MAX()), type);
                    if (s >= 3) {
                        listItemView.t_item_dbcity_5.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_5.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            // Fifth cell, index 4. Each cell calls jblist.get(pose).getValue() again rather than
            // holding the list, so every read must see the same list.
            listItemView.t_item_dbcity_5.setText("" + jblist.get(pose).getValue().get(4).getAQI_MAX());
            try {
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(5).getAQI_MAX())) {
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(5).getAQI_MAX()), type);
                    if (s >= 3) {
                        listItemView.t_item_dbcity_6.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_6.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            listItemView.t_item_dbcity_6.setText("" + jblist.get(pose).getValue().get(5).getAQI_MAX());
            try {
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(6).getAQI_MAX())) {
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(6).getAQI_MAX()), type);
                    if (s >= 3) {
                        listItemView.t_item_dbcity_7.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_7.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            // Seventh cell, index 6, following the same color-then-text order.
            listItemView.t_item_dbcity_7.setText("" + jblist.get(pose).getValue().get(6).getAQI_MAX());
            try {
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(7).getAQI_MAX())) {
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(7).getAQI_MAX()), type);
                    if (s >= 3) {
                        listItemView.t_item_dbcity_8.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_8.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            listItemView.t_item_dbcity_8.setText("" + jblist.get(pose).getValue().get(7).getAQI_MAX());
            try {
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(8).getAQI_MAX())) {
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(8).getAQI_MAX()), type);
                    if (s >= 3) {
                        listItemView.t_item_dbcity_9.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_9.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            listItemView.t_item_dbcity_9.setText("" + jblist.get(pose).getValue().get(8).getAQI_MAX());
            try {
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(9).getAQI_MAX())) {
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(9).getAQI_MAX()), type);
                    if (s >= 3) {
                        listItemView.t_item_dbcity_10.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_10.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            // Tenth cell, index 9. A value of "0" is not empty, so it is graded and colored like
            // any other number.
            listItemView.t_item_dbcity_10.setText("" + jblist.get(pose).getValue().get(9).getAQI_MAX());
            try {
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(10).getAQI_MAX())) {
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(10).getAQI_MAX()), type);
                    if (s >= 3) {
                        listItemView.t_item_dbcity_11.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_11.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            listItemView.t_item_dbcity_11.setText("" + jblist.get(pose).getValue().get(10).getAQI_MAX());
            try {
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(11).getAQI_MAX())) {
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(11).getAQI_MAX()), type);
                    if (s >= 3) {
                        listItemView.t_item_dbcity_12.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_12.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            listItemView.t_item_dbcity_12.setText("" + jblist.get(pose).getValue().get(11).getAQI_MAX());
            try {
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(12).getAQI_MAX())) {
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(12).getAQI_MAX()), type);
                    if (s >= 3) {
                        listItemView.t_item_dbcity_13.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_13.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            listItemView.t_item_dbcity_13.setText("" + jblist.get(pose).getValue().get(12).getAQI_MAX());
            try {
                if (!TextUtils.isEmpty(jblist.get(pose).getValue().get(13).getAQI_MAX())) {
                    int s = ColorUtils.getlevel(Double.parseDouble(jblist.get(pose).getValue().get(13).getAQI_MAX()), type);
                    if (s >= 3) {
                        listItemView.t_item_dbcity_14.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        listItemView.t_item_dbcity_14.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                    }
                }
            } catch (Exception e) {

            }
            // The last cell reads index 13, the highest index used, which is why the matched entry
            // needs at least fourteen values.
            listItemView.t_item_dbcity_14.setText("" + jblist.get(pose).getValue().get(13).getAQI_MAX());
            // Backgrounds are set only after all fourteen texts, one per cell from the same index.
            // The value is turned into a string before ColorUtils.getAQIColorWhite, so null
            // becomes "null". These calls are outside any try, so an exception from them leaves
            // getView.
            listItemView.t_item_dbcity_1.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(0).getAQI_MAX() + "", context));
            listItemView.t_item_dbcity_2.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(1).getAQI_MAX() + "", context));
            listItemView.t_item_dbcity_3.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(2).getAQI_MAX() + "", context));
            listItemView.t_item_dbcity_4.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(3).getAQI_MAX() + "", context));
            listItemView.t_item_dbcity_5.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(4).getAQI_MAX() + "", context));
            listItemView.t_item_dbcity_6.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(5).getAQI_MAX() + "", context));
            listItemView.t_item_dbcity_7.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(6).getAQI_MAX() + "", context));
            listItemView.t_item_dbcity_8.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(7).getAQI_MAX() + "", context));
            listItemView.t_item_dbcity_9.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(8).getAQI_MAX() + "", context));
            listItemView.t_item_dbcity_10.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(9).getAQI_MAX() + "", context));
            listItemView.t_item_dbcity_11.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(10).getAQI_MAX() + "", context));
            listItemView.t_item_dbcity_12.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(11).getAQI_MAX() + "", context));
            listItemView.t_item_dbcity_13.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(12).getAQI_MAX() + "", context));
            // Index 13 again. This is the last write of the forecast branch; the text colors set
            // earlier are not revisited.
            listItemView.t_item_dbcity_14.setBackgroundColor(ColorUtils.getAQIColorWhite(jblist.get(pose).getValue().get(13).getAQI_MAX() + "", context));
        }
        else {
            // This branch shows v_line2 and hides v_line, replacing whatever line state a recycled
            // forecast row had.
            listItemView.v_line2.setVisibility(View.VISIBLE);
            listItemView.v_line.setVisibility(View.GONE);
            // Stays null unless a key matches. The cell writes below use it without a null check,
            // so each row must carry a key equal to type in upper case.
            List<AirDialyBean.DataBeanX.DataBean.ValueBeanXX.ValueBeanX> list = null;
            // The loop has no break, so when several entries share the key the last one wins.
            for (int i = 0; i < namelist.get(position).getValue().size(); i++) {
                // Keys are compared with type in upper case: type "pm25" matches key "PM25", and
                // "AQI" reaching this branch matches key "AQI".
                if (namelist.get(position).getValue().get(i).getKey().equals(type.toUpperCase())) {
                    list = namelist.get(position).getValue().get(i).getValue();
                }
            }

            // From here the fourteen cells read indexes 0 to 13, so the matched list needs at
            // least fourteen elements. TextView.setText with a null value shows an empty cell.
            listItemView.t_item_dbcity_1.setText(list.get(0).getValue());



            // An empty or null value skips the color scale and gets the fixed color_total_qian
            // background. Its text color is not set, so it keeps what the recycled row had.
            if(!TextUtils.isEmpty(list.get(0).getValue())){

                // The background is set before parsing. If getColor succeeds but parsing then
                // fails, the catch replaces that background with the fallback color.
                try {
                    // ColorUtils.getColor returns a color resource id, and getResources().getColor
                    // turns it into the actual color.
                    listItemView.t_item_dbcity_1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(0).getValue(), type)));
                    // Always true here, since the outer check already passed. Grading runs only
                    // after the background is set.
                    if(!TextUtils.isEmpty(list.get(0).getValue())){
                        // Parsing and grading work as in the forecast branch: level 3 or above
                        // gives white text, and anything lower gives color_1E1E1E.
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(0).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_1.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_1.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }
                } catch (Exception e) {
                    // A failure in the try, from getColor or from parsing, falls back to the color
                    // ColorUtils.getColor gives for "-1" on the same type. The text color is left
                    // as it was. This call sits in the catch itself, so an exception from it is
                    // not caught.
                    listItemView.t_item_dbcity_1.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }






                }else{
                // Empty value: fixed background. Only the empty text set above changes besides it.
                listItemView.t_item_dbcity_1.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));
            }

            // Second cell, index 1, repeats the cell 1 steps: text, empty check, then background
            // and text color in a try with the "-1" fallback.
            listItemView.t_item_dbcity_2.setText(list.get(1).getValue());


            if(!TextUtils.isEmpty(list.get(1).getValue())){

                try {
                    listItemView.t_item_dbcity_2.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(1).getValue(), type)));

                    if(!TextUtils.isEmpty(list.get(1).getValue())){
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(1).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_2.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_2.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }

                } catch (Exception e) {
                    listItemView.t_item_dbcity_2.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }



            }else{
                // An empty second value gets the same fixed background.
                listItemView.t_item_dbcity_2.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));

            }
            // Third cell, index 2. For example, "120" gets the background and level ColorUtils
            // assigns to 120 on the type's scale, while "" gets color_total_qian.
            listItemView.t_item_dbcity_3.setText(list.get(2).getValue());

            if(!TextUtils.isEmpty(list.get(2).getValue())){
                try {
                    listItemView.t_item_dbcity_3.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(2).getValue(), type)));
                    if(!TextUtils.isEmpty(list.get(2).getValue())){
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(2).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_3.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_3.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }

                } catch (Exception e) {
                    listItemView.t_item_dbcity_3.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }



            }else{
                listItemView.t_item_dbcity_3.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));

            }
            // Fourth cell, index 3. A value such as "n/a" passes the empty check, then fails in
            // getColor or parseDouble and takes the "-1" fallback.
            listItemView.t_item_dbcity_4.setText(list.get(3).getValue());
            if(!TextUtils.isEmpty(list.get(3).getValue())){
                try {
                    listItemView.t_item_dbcity_4.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(3).getValue(), type)));
                    if(!TextUtils.isEmpty(list.get(3).getValue())){
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(3).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_4.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_4.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }


                } catch (Exception e) {
                    listItemView.t_item_dbcity_4.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }

            }else{
                listItemView.t_item_dbcity_4.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));

            }
            // Fifth cell, index 4, same steps. The inner empty check again repeats the outer one.
            listItemView.t_item_dbcity_5.setText(list.get(4).getValue());
            if(!TextUtils.isEmpty(list.get(4).getValue())){
                try {
                    listItemView.t_item_dbcity_5.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(4).getValue(), type)));
                    if(!TextUtils.isEmpty(list.get(4).getValue())){
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(4).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_5.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_5.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }


                } catch (Exception e) {
                    listItemView.t_item_dbcity_5.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }



            }else{
                listItemView.t_item_dbcity_5.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));

            }

            // Sixth cell, index 5. If getColor throws, the catch sets the background and the text
            // color is never reached.
            listItemView.t_item_dbcity_6.setText(list.get(5).getValue());
            if(!TextUtils.isEmpty(list.get(5).getValue())){
                try {
                    listItemView.t_item_dbcity_6.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(5).getValue(), type)));
                    if(!TextUtils.isEmpty(list.get(5).getValue())){
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(5).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_6.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_6.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }


                } catch (Exception e) {
                    listItemView.t_item_dbcity_6.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }



            }else{
                listItemView.t_item_dbcity_6.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));

            }
            // Seventh cell, index 6, same text, background and level order.
            listItemView.t_item_dbcity_7.setText(list.get(6).getValue());
            if(!TextUtils.isEmpty(list.get(6).getValue())){
                try {
                    listItemView.t_item_dbcity_7.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(6).getValue(), type)));
                    if(!TextUtils.isEmpty(list.get(6).getValue())){
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(6).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_7.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_7.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }

                } catch (Exception e) {
                    listItemView.t_item_dbcity_7.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }


            }else{
                listItemView.t_item_dbcity_7.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));

            }

            // Eighth cell, index 7. A recycled row that showed white text keeps it here if this
            // value is empty.
            listItemView.t_item_dbcity_8.setText(list.get(7).getValue());
            if(!TextUtils.isEmpty(list.get(7).getValue())){
                try {
                    listItemView.t_item_dbcity_8.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(7).getValue(), type)));
                    if(!TextUtils.isEmpty(list.get(7).getValue())){
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(7).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_8.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_8.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }

                } catch (Exception e) {
                    listItemView.t_item_dbcity_8.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }


            }else{
                listItemView.t_item_dbcity_8.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));

            }

            // Ninth cell, index 8, same steps with the same fallbacks.
            listItemView.t_item_dbcity_9.setText(list.get(8).getValue());
            if(!TextUtils.isEmpty(list.get(8).getValue())){
                try {
                    listItemView.t_item_dbcity_9.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(8).getValue(), type)));
                    if(!TextUtils.isEmpty(list.get(8).getValue())){
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(8).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_9.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_9.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }


                } catch (Exception e) {
                    listItemView.t_item_dbcity_9.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }
            }else{
                listItemView.t_item_dbcity_9.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));

            }

            // Tenth cell, index 9. "0" is non-empty, so it is colored by the scale, not by
            // color_total_qian.
            listItemView.t_item_dbcity_10.setText(list.get(9).getValue());
            if(!TextUtils.isEmpty(list.get(9).getValue())){
                try {
                    listItemView.t_item_dbcity_10.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(9).getValue(), type)));
                    if(!TextUtils.isEmpty(list.get(9).getValue())){
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(9).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_10.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_10.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }



                } catch (Exception e) {
                    listItemView.t_item_dbcity_10.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }

            }else{
                listItemView.t_item_dbcity_10.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));

            }
            // Eleventh cell, index 10, same pattern.
            listItemView.t_item_dbcity_11.setText(list.get(10).getValue());
            if(!TextUtils.isEmpty(list.get(10).getValue())){
                try {
                    listItemView.t_item_dbcity_11.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(10).getValue(), type)));
                    if(!TextUtils.isEmpty(list.get(10).getValue())){
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(10).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_11.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_11.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }



                } catch (Exception e) {
                    listItemView.t_item_dbcity_11.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }



            }else{
                listItemView.t_item_dbcity_11.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));

            }
            // Twelfth cell, index 11, same pattern.
            listItemView.t_item_dbcity_12.setText(list.get(11).getValue());
            if(!TextUtils.isEmpty(list.get(11).getValue())){
                try {
                    listItemView.t_item_dbcity_12.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(11).getValue(), type)));
                    if(!TextUtils.isEmpty(list.get(11).getValue())){
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(11).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_12.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_12.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }



                } catch (Exception e) {
                    listItemView.t_item_dbcity_12.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }



            }else{
                listItemView.t_item_dbcity_12.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));

            }
            // Thirteenth cell, index 12, same pattern.
            listItemView.t_item_dbcity_13.setText(list.get(12).getValue());
            if(!TextUtils.isEmpty(list.get(12).getValue())){

                try {
                    listItemView.t_item_dbcity_13.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(12).getValue(), type)));
                    if(!TextUtils.isEmpty(list.get(12).getValue())){
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(12).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_13.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_13.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }

                } catch (Exception e) {
                    listItemView.t_item_dbcity_13.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }

            }else{
                listItemView.t_item_dbcity_13.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));

            }

            // The last cell reads index 13, the highest index used in this branch.
            listItemView.t_item_dbcity_14.setText(list.get(13).getValue());
            if(!TextUtils.isEmpty(list.get(13).getValue())){
                try {
                    listItemView.t_item_dbcity_14.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor(list.get(13).getValue(), type)));
                    if(!TextUtils.isEmpty(list.get(13).getValue())){
                        int s= ColorUtils.getlevel(Double.parseDouble(list.get(13).getValue()),type);
                        if(s>=3){
                            listItemView.t_item_dbcity_14.setTextColor(context.getResources().getColor(R.color.white));
                        }else{
                            listItemView.t_item_dbcity_14.setTextColor(context.getResources().getColor(R.color.color_1E1E1E));
                        }
                    }


                } catch (Exception e) {
                    listItemView.t_item_dbcity_14.setBackgroundColor(context.getResources().getColor(ColorUtils.getColor("-1", type)));
                }

            }else{
                listItemView.t_item_dbcity_14.setBackgroundColor(context.getResources().getColor(R.color.color_total_qian));

            }



        }

        // Returns the new or recycled row, with its holder still attached as the tag for the next
        // reuse.
        return convertView;
    }

}
