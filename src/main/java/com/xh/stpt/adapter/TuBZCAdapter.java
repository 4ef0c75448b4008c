/*
 * Shows one cell per entry with a name, a done count, a total, and a round progress bar for done
 * over total. One blank cell follows the last entry. getCount reports one more than the list size.
 * getView treats position == listItems.size() as that blank cell. For data rows it reads only the
 * first element of each entry's value list.
 */
package com.xh.stpt.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.TuNCBean;
import com.xh.stpt.base.view.RoundProgressBar;

import java.util.List;

public class TuBZCAdapter extends BaseAdapter {
    /**
     * Each entry needs a non-empty getValue() list whose first element holds numeric strings for
     * ABARBEITUNG and TOTAL.
     */
    private List<TuNCBean.DataBean.DataZGJDQKBean> listItems;// 数据源
    private Context context;
    private LayoutInflater listContainer; // 视图容器

    public final class ListItemView { // 自定义控件集合
        public TextView tv_cityname, tv_num, tv_total;
        public RoundProgressBar rpb_db;
        public View v_heng;
    }

    /**
     * 实例化Adapter
     *
     * @param context   上下文
     * @param listItems 适配器的所有数据源
     */
    public TuBZCAdapter(Context context, List<TuNCBean.DataBean.DataZGJDQKBean> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.listItems = listItems;
    }

    @Override
    public int getCount() {

        // Example: three entries give a count of 4, with positions 0 to 2 bound to data and
        // position 3 left blank. getItem is not shifted, so it only accepts positions below
        // listItems.size().
        return listItems.size() + 1;// 末尾多一个空白占位项
    }

    @Override
    public TuNCBean.DataBean.DataZGJDQKBean getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // ListItemView class 用来缓冲视图 convertView
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 自定义视图
        ListItemView listItemView = null;
        if (convertView == null) {
            // 获取list_item布局文件的视图
            listItemView = new ListItemView();
            // 获取控件对象
            convertView = listContainer.inflate(R.layout.item_tubzc, null);

            listItemView.tv_cityname = (TextView) convertView.findViewById(R.id.tv_cityname);
            listItemView.rpb_db = (RoundProgressBar) convertView.findViewById(R.id.rpb_db);
            listItemView.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            listItemView.tv_total = (TextView) convertView.findViewById(R.id.tv_total);
            listItemView.v_heng=convertView.findViewById(R.id.v_heng);

            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }


        // Every child is hidden rather than removed so the blank cell keeps its size; the hidden
        // views are made visible again when the cell is recycled for a data row.
        if (position == listItems.size()) {
            listItemView.tv_cityname.setVisibility(View.INVISIBLE);
            listItemView.rpb_db.setVisibility(View.INVISIBLE);
            listItemView.tv_num.setVisibility(View.INVISIBLE);
            listItemView.tv_total.setVisibility(View.INVISIBLE);
            listItemView.v_heng.setVisibility(View.INVISIBLE);
        } else {
            // 设置文字和进度
            listItemView.tv_cityname.setVisibility(View.VISIBLE);
            listItemView.rpb_db.setVisibility(View.VISIBLE);
            listItemView.tv_num.setVisibility(View.VISIBLE);
            listItemView.tv_total.setVisibility(View.VISIBLE);
            listItemView.v_heng.setVisibility(View.VISIBLE);

            listItemView.tv_cityname.setText(listItems.get(position).getName());
            // The count and total are shown as the raw strings. The parsed numbers are used only
            // for the progress bar.
            listItemView.tv_num.setText(listItems.get(position).getValue().get(0).getABARBEITUNG());
            listItemView.tv_total.setText(listItems.get(position).getValue().get(0).getTOTAL());


            // The percentage is done * 100 / total, cut to an int by the cast. Example: 12 done of
            // 40 gives 1200 / 40 = 30.0, so 30. A string that does not parse throws
            // NumberFormatException out of getView.
            listItemView.rpb_db.setProgress((int)((Double.parseDouble(listItems.get(position).getValue().get(0).getABARBEITUNG())*100)/
                    Double.parseDouble(listItems.get(position).getValue().get(0).getTOTAL())), "");
        }
        return convertView;
    }

}
