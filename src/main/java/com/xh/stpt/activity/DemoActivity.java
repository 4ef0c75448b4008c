/*
 * Shows the activity_demo layout with the base title bar hidden, and adds no behaviour of its own.
 */
package com.xh.stpt.activity;

import android.os.Bundle;
import android.view.View;

import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseActivity;

public class DemoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        getTitleBar().setVisibility(View.GONE);
    }
}
