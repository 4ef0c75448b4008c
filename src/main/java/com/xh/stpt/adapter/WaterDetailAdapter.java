/*
 * Shows monitoring readings, one row per MonitorDataBean. Each row has a background set from the
 * reading's level, a name with some unit suffixes stripped, the value and the unit. Rows are
 * recycled through a ListItemView holder. The holder also keeps the layout's original value text
 * size, so each bind restores it before possibly shrinking the text.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.DBSDetailBean;
import com.xh.stpt.base.util.ColorUtils;

import java.util.List;

public class WaterDetailAdapter extends BaseAdapter {


    private LayoutInflater listContainer;//视图容器
    private List<DBSDetailBean.DataBean.MonitorDataBean> list;//数据容器
    private Context context;

    public WaterDetailAdapter(Context context, List<DBSDetailBean.DataBean.MonitorDataBean> list) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.list = list;
    }

    //得到item的个数
    public int getCount() {
        return list.size();
    }

    //得到item的内容
    public Object getItem(int position) {
        return list.get(position);
    }

    //得到item的id
    public long getItemId(int position) {
        return position;
    }

    //得到item的View视图
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView listItemView = null;
        if (convertView == null) {
            //没有可复用的视图，则创建item的控件
            listItemView = new ListItemView();
            convertView = listContainer.inflate(R.layout.item_waterdetail, null);
            listItemView.ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_1);
            listItemView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            listItemView.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
            // getTextSize returns pixels, so the size is captured once at inflation and later
            // restored with COMPLEX_UNIT_PX.
            listItemView.valueTextSizePx = listItemView.tv_value.getTextSize();
            listItemView.tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);
            convertView.setTag(listItemView);
        } else {
            //否则取缓存中获取控件
            listItemView = (ListItemView) convertView.getTag();
        }
        // The row container's background comes from the reading's level through ColorUtils.
        ColorUtils.setyjbgwithbk(context, listItemView.ll_1,10,list.get(position).getLvl());

        // Removes only these exact parenthesised suffixes and "()". For example, "X(NTU)" becomes
        // "X", while "X(mg/kg)" stays unchanged.
        listItemView.tv_name.setText(list.get(position).getName().replace("()", "").replace("(CFU/mL)", "").replace("(mg/L)", "").replace("(mg/l)", "").replace("(ug/L)", "").replace("(NTU)", "").replace("(个/L)", "").replace("(Bq/L)", ""));
        listItemView.tv_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, listItemView.valueTextSizePx);
        // Any "-" anywhere in the value, including a leading minus such as "-0.5", makes the cell
        // show just "-".
        if (list.get(position).getValue().contains("-")) {
            listItemView.tv_value.setText("-");
        } else {
            // Removes every "L" character, so "12L" shows as "12".
            listItemView.tv_value.setText(list.get(position).getValue().replace("L", ""));

            // Values over 7 characters after stripping shrink to 12dip. The size is restored to the
            // layout's size on every bind, so a reused view does not keep the smaller size.
            if (list.get(position).getValue().replace("L", "").length()>7){
                listItemView.tv_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            }
        }

        // A null or empty unit shows "无量纲" in place of a unit.
        if (TextUtils.isEmpty(list.get(position).getUnit())) {
            listItemView.tv_unit.setText("无量纲");
        } else {
            listItemView.tv_unit.setText(list.get(position).getUnit());
        }

        return convertView;
    }

    public final class ListItemView {
        public TextView tv_name;
        public TextView tv_value;
        public TextView tv_unit;
        public LinearLayout ll_1;
        /**
         * Original value text size in pixels, read once from the inflated layout.
         */
        public float valueTextSizePx;

    }
}
