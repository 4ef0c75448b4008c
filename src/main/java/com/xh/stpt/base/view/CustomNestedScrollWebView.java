/*
 * A WebView that measures itself at its full content height, so the page can sit inside a
 * scrolling parent without its own fixed viewport. The four constructors only pass their arguments
 * through to WebView.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomNestedScrollWebView extends WebView {
    public CustomNestedScrollWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public CustomNestedScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomNestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollWebView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a very large height so the whole page content is laid out inside a scroll parent
        int expandedHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits in the size bits of a MeasureSpec.
        // AT_MOST lets the WebView report its content height up to that bound.
        super.onMeasure(widthMeasureSpec, expandedHeightSpec);
    }
}
