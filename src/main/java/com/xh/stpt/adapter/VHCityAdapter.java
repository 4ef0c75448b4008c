/*
 * Supplies header views and cells for a scrolling table whose rows come from dataList and whose
 * column count is the size of titleData. Header TextViews are kept in tvTitle as they are built.
 * That lets upDataAll reset every header's colours by column index after a click has tinted one.
 * Cells reuse their view through a ListItemView tag, stripe rows by parity and render values as
 * HTML. The row at index pos gets a highlight in columns 0 and 1.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.base.util.AppUtil;

import java.util.ArrayList;

public class VHCityAdapter implements VHBaseAdapter {

    private Context context;
    private ArrayList<String> titleData;
    private ArrayList<ArrayList<String>> dataList;
    /**
     * Row index highlighted in columns 0 and 1; the two-argument upDataAll replaces it.
     */
    private  int pos;
    /**
     * Header views in the order getTitleView built them. setTitle reads them by column index, so
     * it relies on headers having been built for columns 0 upward, in order.
     */
    private ArrayList<TextView> tvTitle;
    /**
     * Column 3's reset of "-" cells runs only when this is neither 3 nor 4.
     */
    private int tvNum;

    public VHCityAdapter(Context context, ArrayList<String> titleData, ArrayList<ArrayList<String>> dataList, int tvNum, int pos) {
        this.context = context;
        this.titleData = titleData;
        this.dataList = dataList;
        this.tvNum = tvNum;
        this.pos = pos;
        tvTitle = new ArrayList<>();
    }

    @Override
    public int getContentRows() {
        return dataList.size();
    }

    @Override
    public int getContentColumn() {
        return titleData.size();
    }

    @Override
    public View getTitleView(int position, ViewGroup parent) {
        TextView textView = new TextView(context);
        textView.setBackgroundColor(0xffe2e2e2);
        tvTitle.add(textView);
        // Column 1 gets a fixed 60dp width. Columns 0 and 1 get narrower horizontal padding than
        // the rest.
        if (1 == position) {
            textView.setWidth(AppUtil.dip2px(context,60));
        }
        if (position==0||position==1){
            textView.setPadding(20,30,20,30);
        }else {
            textView.setPadding(40,30,40,30);
        }
        Log.e("getdata", titleData.get(position));
        textView.setText(Html.fromHtml(titleData.get(position)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        setClick(position,textView);
        textView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.mipmap.d, 0);
        return textView;
    }

    /**
     * On click, headers of columns above 1 take a blue tint with white text. The tint stays until
     * setTitle restores the grey background and black text.
     */
    private void setClick(int columnPosition, final TextView tv_item) {
        tv_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.e("getdata", "click:" + columnPosition);
                if (columnPosition > 1){
                    tv_item.setBackgroundColor(0xBB31B9FF);
                    tv_item.setTextColor(Color.WHITE);
                }
            }
        });
    }

    @Override
    public View getTableCellView(int position, int column, View convertView, ViewGroup parent) {
        ListItemView itemView;

        // Reuse assumes convertView was built for the same kind of column, because later casts
        // need a plain TextView for every column except 2 and 3.
        if (convertView == null) {
            itemView = new ListItemView();
            //重点，重点， 这地方一定要添加，否则 case 中会报错。
            itemView.tv = new TextView(context);
            // Columns 2 and 3 wrap itemView.tv in a centred LinearLayout. Other columns use a
            // TextView as the cell itself and leave itemView.tv outside the view tree.
            switch (column) {
                case 2:
                case 3:
                    LinearLayout linearLayout = new LinearLayout(context);
                    convertView = linearLayout;
                    linearLayout.setGravity(Gravity.CENTER);
                    linearLayout.addView(itemView.tv);
                    itemView.tv.setPadding(20, 10, 20, 10);
                    itemView.tv.setGravity(Gravity.CENTER);
                    itemView.tv.setTextColor(0xff3d3d3d);
                    break;
                default:
                    TextView textView = new TextView(context);
                    convertView = textView;
                    textView.setPadding(10, 25, 10, 25);
                    textView.setGravity(Gravity.CENTER);
                    // Column 1 starts single-line with an end ellipsis; the value branch below can
                    // lift that.
                    if (column == 1) {
                        textView.setSingleLine(true); // 设置单行
                        textView.setEllipsize(TextUtils.TruncateAt.END); // 设置隐藏效果
                    }
                    break;
            }
            convertView.setTag(itemView);
        } else {
            itemView = (ListItemView) convertView.getTag();
        }
        // Odd rows are light grey and even rows white, for example row 3 grey and row 4 white.
        if (position % 2 == 1) {
            convertView.setBackgroundColor(0xfff2f2f2);
        } else {
            convertView.setBackgroundColor(0xffffffff);
        }
        String value =dataList.get(position).get(column);
        if (value != null) {
            // Puts a line break and a Small tag before each bracketed part, for example "ab(c)"
            // becomes "ab<br/><Small>(c)<Small/>".
            value = value.replace("(", "<br/><Small>(");
            value = value.replace(")", ")<Small/>");
        }
        final String finalValue = value;
        // Cells holding "-99", "null" or nothing show "-". A null cell skips the replace calls
        // above.
        final boolean hasValue = value != null && !value.contains("-99") && !value.contains("null") && value.length() != 0;
        if (hasValue) {
            switch (column) {
                case 2:
                case 3:
                    itemView.tv.setText(Html.fromHtml(finalValue));
                    break;
                default:
                    ((TextView) convertView).setText(Html.fromHtml(finalValue));
                    break;
            }
            if (column == 1) {
                // The length includes the inserted tags, so any value with brackets exceeds 3. For
                // example "abcd" (4) gets size 11 and may wrap, while "abc" stays size 14 on one
                // line.
                if (finalValue.length() > 3) {
                    ((TextView) convertView).setTextSize(11);
                    ((TextView) convertView).setSingleLine(false);
                } else {
                    ((TextView) convertView).setTextSize(14);
                    ((TextView) convertView).setSingleLine(true);
                }
            }
        } else {
            switch (column) {
                case 2:
                case 3:
                    itemView.tv.setText("-");
                    break;
                default:
                    ((TextView) convertView).setText("-");
                    break;
            }
        }
        // For column 3 in tables other than tvNum 3 or 4, a cell showing "-" gets its row's stripe
        // colour and black text on the inner TextView.
        if (column == 3) {
            if (tvNum != 3 && tvNum != 4) {
                try {
                    Integer.parseInt(dataList.get(position).get(column));
                } catch (Exception e) {
                }

                if (itemView.tv.getText().toString().equals("-")) {
                    if (position % 2 == 1) {
                        itemView.tv.setBackgroundColor(0xfff2f2f2);
                    } else {
                        itemView.tv.setBackgroundColor(0xffffffff);
                    }
                    itemView.tv.setTextColor(0xff000000);
                }
            }
        }
        if (column == 0 || column == 1) {
            // The highlighted row shows columns 0 and 1 in blue, and column 1 is wrapped in
            // asterisks, for example "ab" shows as "*ab*". A cell without a value keeps its "-".
            if (position == pos) {
                ((TextView) convertView).setTextColor(0xff2196f3);
                if (column==1){
                    if (hasValue)
                    ((TextView) convertView).setText(Html.fromHtml("*" + finalValue + "*"));
                }
                else if (hasValue)
                ((TextView) convertView).setText(Html.fromHtml(finalValue));

            }
            else{
                // Other rows show columns 0 and 1 in grey. Columns from 4 up get dark grey text.
                // Columns 2 and 3 keep the colour set when their inner view was built.
                if (hasValue)
                ((TextView) convertView).setText(Html.fromHtml(finalValue));
                ((TextView) convertView).setTextColor(0xff6d6d6d);
            }

        } else if (column != 2 && column != 3) {
            ((TextView) convertView).setTextColor(0xff3d3d3d);
        }

        return convertView;
    }

    @Override
    public View getPJView(int position, ViewGroup parent) {
        return null;
    }
    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public void OnClickContentRowItem(int position, View view) {

    }
    @Override
    public void upDataAll(ArrayList<ArrayList<String>> dataList) {
        // Replaces the rows and returns every header to its unclicked colours; no cell view is
        // touched here.
        this.dataList = dataList;
        for (int i = 0; i < titleData.size(); i++) {
            setTitle(i);
        }
    }
    /**
     * Same as the one-argument form, and also moves the highlighted row to mpos.
     */
    public void upDataAll(ArrayList<ArrayList<String>> dataList,int mpos) {
        this.dataList = dataList;
        this.pos = mpos;

        for (int i = 0; i < titleData.size(); i++) {
            setTitle(i);
        }
    }


    @Override
    public void OnClickTitleItem(int position, View view) {

    }

    /**
     * Restores the header at this column to the colours getTitleView gave it.
     */
    public void setTitle(int position) {
        tvTitle.get(position).setBackgroundColor(0xffe2e2e2);
        tvTitle.get(position).setTextColor(0xff000000);
    }
    /**
     * Holder stored as the cell's tag, so a reused cell finds its inner TextView without
     * rebuilding.
     */
    public class ListItemView {
        TextView tv;
    }

}
