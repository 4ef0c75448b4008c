/*
 * Builds the rows of a pollutant reading list from SixCSBean items, each showing a name, a value,
 * a unit and a coloured level bar. When an item carries abnormal text, its row gets an error
 * border, shows getEnname, hides the bar and opens a popup with that text on tap. Otherwise the
 * row goes back to the look captured when it was inflated. The popup is placed above the tapped
 * row using Config.itemheight, which the layout listener in getView fills in. The bar colour comes
 * from ColorUtils, fed with the parsed value and the item name.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.SixCSBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.ColorUtils;

import java.util.List;

public class SixCSAdapter extends BaseAdapter {
    private List<SixCSBean> listItems;
    private Context context;//运行上下文
    private LayoutInflater listContainer;//视图容器
    public final class ListItemView{
        public TextView tv_name;
        public TextView tv_value;
        public TextView tv_unit;
        public LinearLayout ll_msgshow,ll_txshow;
        public View view_1;
        public FrameLayout ll_stationdetail_six;
        public TextView tv_name_n,tv_txshow;
        /**
         * bg_six, vis_name_n and click_six record the frame's background, the second name's
         * visibility and the frame's clickable flag as they were at inflation, so the non-abnormal
         * branch can undo abnormal styling on a recycled row.
         */
        public Drawable bg_six;
        public int vis_name_n;
        public boolean click_six;
    }
    //构造方法
    public SixCSAdapter(Context context, List<SixCSBean> data){
        this.context=context;
        listContainer=LayoutInflater.from(context);
        this.listItems = data;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int i) {
        return listItems.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ListItemView listItemView;
        if(convertView==null){
            listItemView=new ListItemView();
            convertView=listContainer.inflate(R.layout.pm25_2,null);
            listItemView.tv_unit=convertView.findViewById(R.id.tv_unit);
            listItemView.tv_name=convertView.findViewById(R.id.tv_name);
            listItemView.tv_value=convertView.findViewById(R.id.tv_value);
            listItemView.view_1=convertView.findViewById(R.id.view_1);
            listItemView.ll_stationdetail_six=convertView.findViewById(R.id.ll_stationdetail_six);
            listItemView.ll_msgshow=convertView.findViewById(R.id.ll_msgshow);
            listItemView.ll_txshow=convertView.findViewById(R.id.ll_txshow);
            listItemView.tv_txshow =convertView.findViewById(R.id.tv_txshow);
            listItemView.tv_name_n =convertView.findViewById(R.id.tv_name_n);
            listItemView.bg_six=listItemView.ll_stationdetail_six.getBackground();
            listItemView.vis_name_n=listItemView.tv_name_n.getVisibility();
            listItemView.click_six=listItemView.ll_stationdetail_six.isClickable();
            convertView.setTag(listItemView);
        }else{
            listItemView=(ListItemView)convertView.getTag();
        }
        listItemView.tv_name.setText(listItems.get(position).getName());
        listItemView.tv_value.setText(listItems.get(position).getValue());

        // Only an exact, case-sensitive match on "CO" gets mg/m³; every other name gets μg/m³.
        if(listItems.get(position).getName().equals("CO"))
        {
            listItemView.tv_unit.setText("mg/m\u00B3");
        }
        else {
            listItemView.tv_unit.setText("μg/m\u00B3");
        }

        // This branch sets the abnormal state; the else branch restores the row's inflated state.
        if (!TextUtils.isEmpty(listItems.get(position).getIsyichang()))
        {
            // Each pass through here adds a one-shot listener to the frame. It writes the
            // frame's measured height into the shared Config.itemheight, so the last row laid out
            // decides the popup offset for all rows.
            listItemView.ll_stationdetail_six.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Config.itemheight=listItemView.ll_stationdetail_six.getMeasuredHeight();
                    listItemView.ll_stationdetail_six.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });

            listItemView.tv_name_n.setText(listItems.get(position).getEnname());
            listItemView.tv_name_n.setVisibility(View.VISIBLE);
            listItemView.view_1.setVisibility(View.INVISIBLE);
            listItemView.tv_txshow.setText(listItems.get(position).getIsyichang());
            listItemView.ll_stationdetail_six.setBackgroundResource(R.drawable.miaobian_corner_err);
            listItemView.ll_stationdetail_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured as final, so this listener reads the item of this
                    // binding; a new listener replaces it on every bind, and Config.itemheight is
                    // read at tap time, not when the listener is made.
                    showshaixuanpop(view,listItems.get(position).getIsyichang(), Config.itemheight);

                }
            });

        }
        else
        {
            listItemView.tv_name_n.setVisibility(listItemView.vis_name_n);
            listItemView.view_1.setVisibility(View.VISIBLE);
            listItemView.ll_stationdetail_six.setBackgroundDrawable(listItemView.bg_six);
            // setOnClickListener marks the view clickable even when given null, so the next line
            // puts back the clickable flag captured at inflation.
            listItemView.ll_stationdetail_six.setOnClickListener(null);
            listItemView.ll_stationdetail_six.setClickable(listItemView.click_six);
        }
        // An empty value gives level -1, which is still passed to ColorUtils.getColor; otherwise
        // the value is parsed as a double and graded together with the item name. The bar colour
        // is set on every bind, even when the bar is hidden.
        int mm=TextUtils.isEmpty(listItems.get(position).getValue())?-1:ColorUtils.getlevel(Double.parseDouble(listItems.get(position).getValue()),listItems.get(position).getName());
        ColorUtils.setyjbg(listItemView.view_1, 20,context.getResources().getColor(ColorUtils.getColor(mm)));

         return convertView;
    }


    /**
     * Inflates item_tx with the given text into a wrap-content popup and shows it as a drop-down
     * of anchor, shifted up by h, plus what AppUtil.dip2px returns for 50, plus 20. For example,
     * if dip2px returns 150 and h is 200, the y offset is -(150+200)-20 = -370 pixels from the
     * anchor's bottom edge.
     */
    private void showshaixuanpop(View anchor, String str, int h)
    {
        LayoutInflater layoutinflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupWindow = layoutinflater.inflate(R.layout.item_tx, null);
        ((TextView)popupWindow.findViewById(R.id.tv_tx)).setText(str);
        // 新建一个popUpWindow.三个参数分别是view，宽，高
        final PopupWindow mPopWindow = new PopupWindow(popupWindow,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popWindow弹出窗体可点击
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // The background drawable, together with focusable and outside-touchable, lets a tap
        // outside the popup or the back key dismiss it.
        mPopWindow.setFocusable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        int anchorLoc[] = new int[2];
        // 获取位置信息，获取按钮在屏幕的位置，具体储存到数组anchorLoc[]
        anchor.getLocationOnScreen(anchorLoc);
        mPopWindow.showAsDropDown(anchor, 0, -(AppUtil.dip2px(context,50)+h)-20);
    }
}
