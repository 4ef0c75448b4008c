/*
 * Shows the current account's feedback records in a pull-to-refresh list, loaded from the server
 * 20 at a time. Refresh resets to the first page and clears the list, while load-more fetches the
 * next page and appends it. Load-more is turned off once the loaded count reaches the total the
 * server reports. Tapping a record opens its detail screen by id and marks it read locally.
 */
package com.xh.stpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.FeedHisAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.FeedHisBean;
import com.xh.stpt.base.view.pulltoRefresh.BaseRefreshListener;
import com.xh.stpt.base.view.pulltoRefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedHisActivity extends BaseActivity {
    ListView lv_his;
    List<FeedHisBean.DataBean> allmsg=new ArrayList<FeedHisBean.DataBean>();
    FeedHisAdapter feedHisAdapter;
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * One-based page number sent as pageIndex; refresh resets it to 1 and load-more increments it
     * before requesting.
     */
    int pageIndex=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedhis);
        getTitleBar().showTitle("反馈历史");
        initView();
        getdata();
    }

    private void initView() {
        lv_his=findViewById(R.id.lv_his);
        feedHisAdapter=new FeedHisAdapter(this,allmsg);
        lv_his.setAdapter(feedHisAdapter);
        lv_his.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The record's ID is passed as the "id" extra, which the detail screen reads. The
                // read flag is changed only in the local list so the adapter can redraw it; no
                // request is sent here.
                startActivity(new Intent(FeedHisActivity.this,FeedHisDetailActivity.class).putExtra("id",allmsg.get(position).getID()));
                allmsg.get(position).setISCUSTOMREAD("1");
                feedHisAdapter.setListItems(allmsg);
            }
        });
        pullToRefreshLayout=(PullToRefreshLayout)this.findViewById(R.id.tv_ptrl);
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Load-more is re-enabled and the list cleared before fetching page 1, so a
                // refresh after reaching the end can page again without duplicate rows.
                pageIndex=1;
                pullToRefreshLayout.setCanLoadMore(true);
                allmsg.clear();
                getdata();
            }
            @Override
            public void loadMore() {
                pageIndex++;
                getdata();
            }
        });
    }
    private void getdata(){
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("pageIndex",pageIndex);
        map.put("pageSize",20);
        map.put("account", Config.Account);
        addSubscription(apiStores.sysfeedback(map), new ApiCallback<FeedHisBean>() {
            @Override
            public void onSuccess(FeedHisBean model) {
                if(model.getCode().equals(Config.SUCCCODE)){
                    allmsg.addAll(model.getData());
                    // Compares the total loaded so far with the server count; e.g. a count of 45
                    // stops load-more after page 3, when 20+20+5 rows are loaded.
                    if(allmsg.size()>=model.getCount()){
                        pullToRefreshLayout.setCanLoadMore(false);
                    }
                    feedHisAdapter.setListItems(allmsg);
                }else{
                    jumptologin(model.getCode(),model.getMsg());
                }
            }
            @Override
            public void onFailure(String msg) {
                if(pageIndex>1){
                    pageIndex--;
                }
                toastShow(msg);
            }
            @Override
            public void onFinish() {
                // Both indicators are ended after every reply, success or failure, so whichever
                // gesture started the request stops spinning.
                if(pullToRefreshLayout!=null) {
                    pullToRefreshLayout.finishRefresh();
                    pullToRefreshLayout.finishLoadMore();
                }
                dismissProgressDialog();
            }
        });
    }
}
