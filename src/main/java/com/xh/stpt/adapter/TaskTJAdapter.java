/*
 * Shows a fixed list of five named cities, each with a hard-coded number and a horizontal bar. The
 * bar's width is that number taken as a percentage of the row background's width. The list passed
 * to the constructor is only read by getItem. The count, names and values all come from constants
 * in getView. The bar height is a fixed 25 dp, converted to pixels through AppUtil.dip2px.
 */
package com.xh.stpt.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.util.AppUtil;

import java.util.List;

public class TaskTJAdapter extends BaseAdapter {
    private List<String> listItems;// 数据源
    private Context context;
    private LayoutInflater listContainer; // 视图容器

    public final class ListItemView { // 自定义控件集合
        public TextView tv_name, tv_zhzs, tv_sywrw, tv_aqi, tv_level, tv_num;
        LinearLayout ll_bg, ll_progress;
    }

    /**
     * 实例化Adapter
     *
     * @param context 上下文
     */
    public TaskTJAdapter(Context context, List<String> listItems) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        // Not used for display. It only backs getItem.
        this.listItems = listItems;
    }

    @Override
    public int getCount() {

        // A constant count that matches switch cases 0 to 4. If getItem is called, listItems must
        // therefore hold at least five entries.
        return 5;// 固定显示5个城市
    }

    @Override
    public Object getItem(int position) {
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
        final ListItemView listItemView;
        if (convertView == null) {
            // 获取list_item布局文件的视图
            listItemView = new ListItemView();
            // 获取控件对象
            convertView = listContainer.inflate(R.layout.item_tasktj, null);

            listItemView.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
            listItemView.ll_progress = (LinearLayout) convertView.findViewById(R.id.ll_progress);
            listItemView.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            listItemView.tv_name = (TextView) convertView.findViewById(R.id.tv_name);

            // 设置控件集到convertView
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }

        // 设置文字和进度
        int mypro = 0;
        // Positions run from 0 to 4, so each bound row takes one of the five cases. The default
        // case would leave mypro at 0.
        switch (position) {
            case 0:
                listItemView.tv_name.setText("石家庄市");
                mypro = 68;
                break;
            case 1:
                listItemView.tv_name.setText("廊坊市");
                mypro = 66;
                break;
            case 2:
                listItemView.tv_name.setText("张家口市");
                mypro = 53;
                break;
            case 3:
                listItemView.tv_name.setText("承德市");
                mypro = 43;
                break;
            case 4:
                listItemView.tv_name.setText("邯郸市");
                mypro = 39;
                break;
            default:
                break;
        }

        // Appending "" turns the int into a String. Otherwise setText would take the int as a
        // resource ID.
        listItemView.tv_num.setText(mypro + "");


        final ListItemView finalListItemView = listItemView;
        // Final copies so the anonymous listener can read this bind's view holder and value.
        final int finalMypro = mypro;
        // The bar width needs the laid-out width of ll_bg, so it is set in a layout callback; a
        // new listener is added on every bind and removes itself after its first callback.
        listItemView.ll_bg.getViewTreeObserver().addOnGlobalLayoutListener
        (new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                finalListItemView.ll_bg.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                int width = finalListItemView.ll_bg.getWidth();    //获取宽度
                //通过像素密度计算需要调整的高度值
                int height = AppUtil.dip2px(context, 25);
                // Multiplies before dividing so the integer math keeps its precision. Example: a
                // width of 600 px and mypro of 68 give 600 * 68 / 100 = 408 px. Dividing first
                // would give 68 / 100 = 0.
                int mypwidth = width * finalMypro / 100;

                // Fresh LayoutParams replace whatever ll_progress had, so any margin or weight set
                // on it in XML is not kept.
                finalListItemView.ll_progress.setLayoutParams(new LinearLayout.LayoutParams((int) (mypwidth), height));

            }
        });


        return convertView;
    }

}
