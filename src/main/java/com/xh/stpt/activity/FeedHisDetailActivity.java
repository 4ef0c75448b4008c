/*
 * Shows one earlier feedback record, chosen by the "id" extra: its text, its type as a checked
 * radio button and its attachments loaded from server paths. It also lists the message thread for
 * that record and lets the user post a new message. Detail and thread are fetched by two
 * independent requests started in onCreate. After a message is saved, the thread is fetched again
 * so the list shows the new entry. The thread container is hidden while the thread is empty.
 */
package com.xh.stpt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.MsgHisAdapter;
import com.xh.stpt.adapter.PicListShopAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.bean.BaseBean;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.FeedBackDetailBean;
import com.xh.stpt.base.net.netbean.MsgHisBean;
import com.xh.stpt.base.view.MyGridView;
import com.xh.stpt.base.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedHisDetailActivity extends BaseActivity {
    TextView etInput;
    TextView tvSubmit;
    TextView tv_num;
    PicListShopAdapter picListAdapter;
    MyGridView mgv_pic;
    /**
     * Attachment entries from the server's ATTS list; each holds a server-relative save path
     * rather than a local file.
     */
    ArrayList<FeedBackDetailBean.DataBean.ATTSBean> pics = new ArrayList<FeedBackDetailBean.DataBean.ATTSBean>();
    RadioButton rbtn_tab_1, rbtn_tab_2;

    LinearLayout ll_msglist;
    EditText et_inputmsg;
    MsgHisAdapter msgHisAdapter;
    MyListView lv_msg;
    List<MsgHisBean.DataBean> allmsg = new ArrayList<MsgHisBean.DataBean>();

    /**
     * Record id from the "id" extra, used as `id` for the detail request and as `dataid` for the
     * message list and new messages.
     */
    String id_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbackdetail);
        getTitleBar().showTitle("反馈详情");
        id_2 = getIntent().getStringExtra("id");
        etInput = findViewById(R.id.et_input);
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savemsg();
            }
        });
        tv_num = findViewById(R.id.tv_num);
        mgv_pic = findViewById(R.id.mgv_pic);
        rbtn_tab_1 = findViewById(R.id.rbtn_tab_1);
        rbtn_tab_2 = findViewById(R.id.rbtn_tab_2);
        // Must run before the adapter is set on lv_msg, because it is where lv_msg and the other
        // message views are found.
        initRadio();

        msgHisAdapter = new MsgHisAdapter(this, allmsg);
        lv_msg.setAdapter(msgHisAdapter);
        getData();
        getmsglist();
    }

    private void initRadio() {
        ll_msglist= findViewById(R.id.ll_msglist);
        lv_msg = findViewById(R.id.lv_msg);
        et_inputmsg = findViewById(R.id.et_inputmsg);
        picListAdapter = new PicListShopAdapter(this, pics);
        mgv_pic.setAdapter(picListAdapter);
        mgv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showpic(i);
            }
        });
    }

    private void showpic(int i) {
        // Builds the full address by prefixing Config.API_SERVER to the saved path and passes
        // isfile=false to the viewer, unlike the local-file preview on the submit screen.
        startActivity(new Intent(this, BigPicActivity.class).putExtra("isfile",false).putExtra("filepath", Config.API_SERVER + pics.get(i).getSavepath()));
    }

    private void getmsglist() {
        // The list is cleared before the request, so a reload after posting replaces the thread
        // instead of appending to it.
        allmsg.clear();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dataid", id_2);
        addSubscription(apiStores.getmsglist(map), new ApiCallback<MsgHisBean>() {
            @Override
            public void onSuccess(MsgHisBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    allmsg.addAll(model.getData());
                    msgHisAdapter.notifyDataSetChanged();
                    // The whole message section stays hidden when the server returns no messages
                    // and is shown once at least one exists.
                    if(allmsg.size()==0){
                        ll_msglist.setVisibility(View.GONE);
                    }else {
                        ll_msglist.setVisibility(View.VISIBLE);
                    }
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id_2);
        addSubscription(apiStores.feedbackdetail(map), new ApiCallback<FeedBackDetailBean>() {
            @Override
            public void onSuccess(FeedBackDetailBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // Type "1" checks the first button; any other value checks the second.
                    if (model.getData().getINFOTYPE().equals("1")) {
                        rbtn_tab_1.setChecked(true);
                    } else {
                        rbtn_tab_2.setChecked(true);
                    }
                    etInput.setText(model.getData().getINFO());
                    // Attachments are appended to the existing list, so this request runs once,
                    // from onCreate.
                    pics.addAll(model.getData().getATTS());
                    picListAdapter.notifyDataSetChanged();
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Validates the message input, not the read-only feedback text; an empty message is rejected
     * with a toast and no request is sent.
     */
    private void savemsg() {
        if (TextUtils.isEmpty(et_inputmsg.getText().toString())) {
            toastShow("请输入留言内容");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("msginfo", et_inputmsg.getText().toString());
        map.put("account", Config.Account);
        map.put("dataid", id_2);
        map.put("username", Config.permissionBean.getData().getUser().getUserName());
        addSubscription(apiStores.savemsg(map), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    toastShow(model.getMsg());
                    // On success the input is cleared and the whole thread re-fetched rather than
                    // appending the new message locally.
                    et_inputmsg.setText("");
                    getmsglist();
                } else {
                    jumptologin(model.getCode(), model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

}
