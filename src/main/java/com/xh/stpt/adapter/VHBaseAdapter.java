/*
 * Declares what a table view with title cells and content rows asks of its data source: row and
 * column counts, title, cell and PJ views, click callbacks, row lookup, and bulk data replacement.
 */
package com.xh.stpt.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public interface VHBaseAdapter {

    int getContentRows();

    int getContentColumn();

    View getTitleView(int column, ViewGroup parent);

    /**
     * convertView lets the implementation reuse an earlier cell view instead of inflating a new
     * one.
     */
    View getTableCellView(int row, int column, View convertView, ViewGroup parent);

    View getPJView(int column, ViewGroup parent);

    void OnClickTitleItem(int column, View view);

    void OnClickContentRowItem(int row, View view);

    Object getItem(int row);

    void upDataAll(ArrayList<ArrayList<String>> data);
}
