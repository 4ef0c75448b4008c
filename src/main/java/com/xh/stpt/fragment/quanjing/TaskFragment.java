/*
 * Shows a pie chart filled with fixed values, a list backed by TaskTJAdapter, and three toggle
 * labels that restyle themselves on click. onCreateView binds the views first and then fills the
 * chart. Pull-to-refresh only stops its spinner.
 */
package com.xh.stpt.fragment.quanjing;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xh.stpt.R;
import com.xh.stpt.adapter.TaskTJAdapter;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.util.MyTools;
import com.xh.stpt.base.view.MyListView;
import com.xh.stpt.base.view.MyPieChart;

import java.util.ArrayList;

public class TaskFragment extends BaseFragment implements View.OnClickListener {

    MyPieChart piechart_task;
    MyListView mlv_task_tj;
    TextView tv_dbs, tv_zdz, tv_center;
    /**
     * Created in initView with an empty list; this class never adds items to it.
     */
    TaskTJAdapter taskTJAdapter;
    SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        initView(view);
        initPieChart();
        return view;
    }

    private void initView(View view) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // Refresh reloads nothing here; it only clears the spinner so that it does not keep
        // spinning.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        piechart_task = view.findViewById(R.id.piechart_task);
        tv_dbs = view.findViewById(R.id.tv_dbs);
        tv_zdz = view.findViewById(R.id.tv_zdz);
        tv_center = view.findViewById(R.id.tv_center);
        tv_center.setOnClickListener(this);
        tv_dbs.setOnClickListener(this);
        tv_zdz.setOnClickListener(this);
        mlv_task_tj = view.findViewById(R.id.mlv_task_tj);
        taskTJAdapter = new TaskTJAdapter(getContext(), new ArrayList<>());
        mlv_task_tj.setAdapter(taskTJAdapter);
    }

    private void initPieChart() {
        // Setup runs before the data is set, and both steps are handed to MyTools with the same
        // chart.
        MyTools.initWaterPie(piechart_task);
        // The seven values are constants, so the chart shows the same data every time the view is
        // created.
        MyTools.setWaterPieData(getContext(), piechart_task, 8, 15, 35, 27, 14, 9, 19);
    }

    /**
     * Each branch restyles all three labels so that exactly one looks selected: white text on its
     * selected background for the clicked label, #4876FC text for the other two. For example,
     * tapping tv_zdz gives it round_corner_blue_2_2_new, while tv_dbs and tv_center go back to
     * their unselected backgrounds.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_dbs) {
            tv_dbs.setBackgroundResource(R.drawable.round_corner_blue_1_2_new);
            tv_dbs.setTextColor(Color.parseColor("#ffffff"));
            tv_zdz.setBackgroundResource(R.drawable.round_corner_blue_2_1_new);
            tv_zdz.setTextColor(Color.parseColor("#4876FC"));
            tv_center.setBackgroundResource(R.drawable.round_corner_blue_center);
            tv_center.setTextColor(Color.parseColor("#4876FC"));
        } else if (view.getId() == R.id.tv_zdz) {
            tv_dbs.setBackgroundResource(R.drawable.round_corner_blue_1_2_white_new);
            tv_zdz.setBackgroundResource(R.drawable.round_corner_blue_2_2_new);
            tv_zdz.setTextColor(Color.parseColor("#ffffff"));
            tv_dbs.setTextColor(Color.parseColor("#4876FC"));
            tv_center.setBackgroundResource(R.drawable.round_corner_blue_center);
            tv_center.setTextColor(Color.parseColor("#4876FC"));
        } else if (view.getId() == R.id.tv_center) {
            tv_dbs.setBackgroundResource(R.drawable.round_corner_blue_1_2_white_new);
            tv_zdz.setBackgroundResource(R.drawable.round_corner_blue_2_1_new);
            tv_zdz.setTextColor(Color.parseColor("#4876FC"));
            tv_dbs.setTextColor(Color.parseColor("#4876FC"));
            tv_center.setBackgroundResource(R.drawable.home_all_blue);
            tv_center.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
