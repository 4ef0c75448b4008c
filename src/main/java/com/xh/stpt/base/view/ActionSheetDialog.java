/*
 * builder() inflates the layout and creates the dialog; every other method works on that dialog or
 * the views builder() found, which is why builder() has to come first. Items are plain TextViews
 * appended to the content layout in call order. Each item is numbered from its position at the
 * moment it is added. show() and dismis() then open and close the same dialog.
 */
package com.xh.stpt.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;

/**
 * Sheet of choices that slides up from the bottom of the screen, with a title and a cancel entry.
 * Call builder() before anything else. Tapping an item runs its listener and closes the sheet.
 */
public class ActionSheetDialog {

    /**
     * Each constant carries an opaque ARGB colour that addSheetItem applies to the item text.
     */
    public enum SheetItemColor {
        Blue(0xFF037BFF);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which the item's place in the sheet, counted from 1
         */
        void onClick(int which);
    }

    /**
     * Replaces the cancel entry's own closing; the listener has to close the sheet itself.
     */
    public interface MyClicklistener {
        void cancleclick();
    }

    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private LinearLayout lLayout_content;
    private MyClicklistener myClicklistener;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // Inflated without a parent, so the layout's root layout parameters are not applied; the
        // window's setLayout below fixes the width instead.
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClicklistener != null) {
                    myClicklistener.cancleclick();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity and MATCH_PARENT width keep the sheet on the bottom edge at full screen
        // width, while its height follows the items; the window exists only after setContentView.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        txt_title.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog setMyClicklistener(MyClicklistener myClicklistener) {
        this.myClicklistener = myClicklistener;
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Fixed when the item is added: the first item gets 1 and the third gets 3. The number
        // counts every child of lLayout_content, so any other child placed there would shift it.
        final int which = lLayout_content.getChildCount() + 1;
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(18);
        item.setTextColor(color.color);
        item.setGravity(Gravity.CENTER);
        // 14 dp of vertical padding in pixels: at a density of 3.0 that is 42 px, truncated to
        // int.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        item.setPadding(0, pad, 0, pad);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the sheet open.
                listener.onClick(which);
                dialog.dismiss();
            }
        });
        lLayout_content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Closes the sheet from outside, for instance from a MyClicklistener that has taken over the
     * cancel entry.
     */
    public void dismis() {
        dialog.dismiss();
    }
}
