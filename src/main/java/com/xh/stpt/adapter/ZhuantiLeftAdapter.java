/*
 * Draws a vertical list of menu names in which the row at selectindex is highlighted and the rows
 * directly above and below it get their own backgrounds. setSelectindex stores a new index and
 * calls notifyDataSetChanged, so every visible row is bound again and recomputes its backgrounds
 * against that index. getView picks a pair of drawables, one for the text view and one for its
 * enclosing layout, from the row's position relative to selectindex, and treats the first row
 * separately.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.PermissionBean;

import java.util.List;

public class ZhuantiLeftAdapter extends BaseAdapter {
    private LayoutInflater listContainer;           //视图容器
    private List<PermissionBean.DataBean.MenuBean.ChildMenuBean> listItems;            //列表集合
    private Context context;
    /**
     * Not checked against the list size: with -1 no row is selected, but row 0 still matches
     * selectindex + 1 and gets the below-neighbour pair.
     */
    int selectindex;

    /**
     * Call this instead of writing the field, so the rebind is triggered.
     */
    public void setSelectindex(int selectindex) {
        this.selectindex = selectindex;
        notifyDataSetChanged();
    }

    public ZhuantiLeftAdapter(Context context, List<PermissionBean.DataBean.MenuBean.ChildMenuBean> listItems, int selectindex) {
        this.context = context;
        listContainer = LayoutInflater.from(context); //创建视图容器并设置上下文
        this.listItems = listItems;
        this.selectindex = selectindex;
    }

    public int getCount() {
        return listItems.size();
    }

    public Object getItem(int position) {
        return listItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ListItemView listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();
            //获取列表项视图
            convertView = listContainer.inflate(R.layout.item_ztleft, null);
            listItemView.rbtn_left = (TextView) convertView.findViewById(R.id.rbtn_left);
            listItemView.ll_left = (LinearLayout) convertView.findViewById(R.id.ll_left);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        listItemView.rbtn_left.setText(listItems.get(position).getName());
        // Every branch sets both backgrounds, so a recycled row never keeps drawables from its old
        // position. Example with selectindex 2 and five rows: row 2 takes the selected pair, row 3
        // the pair below it, row 1 the non-first pair above it, row 4 zhuanti_all_total for both
        // views and row 0 zhuanti_left for both views.
        if (position == selectindex) {
            listItemView.rbtn_left.setBackgroundResource(R.drawable.zhuanti_select);
            if (position == 0) {
                listItemView.ll_left.setBackgroundResource(R.drawable.zhuanti_left);
            } else {
                listItemView.ll_left.setBackgroundResource(R.drawable.zhuanti_all_total);
            }
        } else if (position == selectindex + 1) {
            listItemView.rbtn_left.setBackgroundResource(R.drawable.zhuanti_unselect_youshang);
            listItemView.ll_left.setBackgroundResource(R.drawable.zhuanti_all_white);
        } else if (position == selectindex - 1) {
            if (position == 0) {
                listItemView.ll_left.setBackgroundResource(R.drawable.zhuanti_left_white);
                listItemView.rbtn_left.setBackgroundResource(R.drawable.zhuanti_unselect_youxiazuoshang);
            } else {
                listItemView.ll_left.setBackgroundResource(R.drawable.zhuanti_all_white);
                listItemView.rbtn_left.setBackgroundResource(R.drawable.zhuanti_unselect_youxia);
            }
        } else {
            if (position == 0) {
                listItemView.ll_left.setBackgroundResource(R.drawable.zhuanti_left);
                listItemView.rbtn_left.setBackgroundResource(R.drawable.zhuanti_left);
            } else {
                listItemView.rbtn_left.setBackgroundResource(R.drawable.zhuanti_all_total);
                listItemView.ll_left.setBackgroundResource(R.drawable.zhuanti_all_total);
            }
        }

        return convertView;
    }


    public final class ListItemView {                //自定义控件集合
        public TextView rbtn_left;
        public LinearLayout ll_left;
    }
}
