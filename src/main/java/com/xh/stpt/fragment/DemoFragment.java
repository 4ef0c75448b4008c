/*
 * Inflates fragment_demo into its container without attaching it and returns that view; it reads
 * no data and registers no listeners.
 */
package com.xh.stpt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseFragment;

public class DemoFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_demo, container, false);
        return inflate;
    }

    private void test() {

    }
}
