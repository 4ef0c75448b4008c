package com.xh.stpt.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * VHTableView for use inside a scroll view: it shows all its rows instead of scrolling them.
 */
public class MyVHTableView extends VHTableView {

    public MyVHTableView(Context context) {
        super(context);
    }

    public MyVHTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean scrollsRows() {
        return false;
    }
}
