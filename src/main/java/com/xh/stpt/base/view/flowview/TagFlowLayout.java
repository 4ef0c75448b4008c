/*
 * Builds its children from a TagAdapter and forwards taps on them. setAdapter registers a callback
 * so the adapter's notifyDataChanged rebuilds the tags, and then builds them once. Each rebuild
 * removes every child and adds one view per adapter item, in order. Each view gets a click handler
 * that reports the view and its index to whichever listener is set when the tap happens.
 */
package com.xh.stpt.base.view.flowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout whose children are the tags of a TagAdapter; a tap on a tag goes to the
 * OnTagClickListener with the tag's position.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * The adapter must not be null, since the callback is set on it straight away.
     */
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                addTags();
            }
        });
        addTags();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    private void addTags() {
        // Clearing first keeps a rebuild from adding the tags a second time.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each handler captures its own index. The listener field is read at click time, so a
            // listener set after setAdapter still receives taps.
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }
}
