/*
 * Supplies tag views for a FlowLayout from a list of strings. The data goes to the TagAdapter
 * base, and getView builds a LayoutInflater from the parent's context on each call.
 */
package com.xh.stpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.xh.stpt.base.view.flowview.FlowLayout;
import com.xh.stpt.base.view.flowview.TagAdapter;

import java.util.List;

public class HisTagAdapter extends TagAdapter<String> {

    Context context;
    private LayoutInflater listContainer;//视图容器

    public HisTagAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {

        listContainer = LayoutInflater.from(parent.getContext());//创建视图容器并设置上下文

        return null;
    }
}
