/*
 * Shows the update log: it displays the installed version name and loads the version history into
 * a list when the screen opens. The button sends the installed version code to the server; when
 * the reply has a higher code, the newer name is shown and a dialog offers to update. Accepting,
 * once checkPermission passes, first tries to open an app-market page and falls back to starting
 * UpdateService with the download URL. Both requests go through addSubscription with an
 * ApiCallback whose onFinish dismisses the progress dialog.
 */
package com.xh.stpt.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.adapter.UpHisAdapter;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.base.UpdateService;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.VersionBean;
import com.xh.stpt.base.net.netbean.VersionHisBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.view.AlertDialog;

import java.util.HashMap;

public class UpHisActivity extends BaseActivity {

    /**
     * Version-info row that update makes visible only after the server reports a newer version;
     * tv_bestv then shows that version's name.
     */
    LinearLayout     ll_vermsg;
    ListView         lv_his;
    TextView         tv_nowv;
    TextView         tv_bestv;
    TextView         tv_login;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uphis);
        getTitleBar().showTitle("更新日志");
        upMsg("我的-更新日志");
        initView();
        getdata();
    }

    private void initView() {
        ll_vermsg = (LinearLayout) findViewById(R.id.ll_vermsg);
        lv_his = (ListView) findViewById(R.id.lv_his);
        tv_nowv = (TextView) findViewById(R.id.tv_nowv);
        // Shows the installed version name with a "V" prefix.
        tv_nowv.setText("V"+ AppUtil.getVersionName(this));
        tv_bestv = (TextView) findViewById(R.id.tv_bestv);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update();
            }
        });
    }

    private void update() {
        HashMap<String, String> map = new HashMap<>();
        // The installed version code is sent as a string; for example, code 12 becomes "12".
        map.put("version", "" + AppUtil.getVersionCode(this));
        addSubscription(apiStores.getversion(map), new ApiCallback<VersionBean>() {
            @Override
            public void onSuccess(final VersionBean bean) {
                // When the code is not success, nothing is shown, unlike getdata, which passes
                // such codes to jumptologin.
                if(bean.getCode().equals(Config.SUCCCODE)){
                    // Numeric comparison: a server code of 13 against an installed 12 opens the
                    // dialog, while an equal or lower code only shows the already-latest toast.
                    if(bean.getData().getVERSIONCODE()>AppUtil.getVersionCode(UpHisActivity.this)){
                        ll_vermsg.setVisibility(View.VISIBLE);
                        tv_bestv.setText("V"+bean.getData().getVERSIONNAME());
                        // The server text contains two-character backslash-n sequences, which
                        // replace turns into real line breaks before display.
                        new AlertDialog(UpHisActivity.this).builder()
                                .setMsg(bean.getData().getINFO().replace("\\n", "\n"))
                                .setTitle("版本更新")
                                .setCancelable(false)
                                .setCenter(false)
                                .setPositiveButton("现在更新", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The download path starts only when checkPermission
                                        // returns true; otherwise this click does nothing more.
                                        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            downWithHW(bean.getData().getURL());
                                        }
                                    }
                                }).setNegativeButton("下次再说", new View.OnClickListener() {
                            // Empty handler: declining runs no code of its own.
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    }else{
                        toastShow("已经是最新版本了");
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }
        });
    }

    /**
     * 优先跳转应用市场，失败时直接下载apk
     */
    private void downWithHW(String url) {
        // Opens a market link restricted by setPackage to one store app. If no installed activity
        // can handle it, startActivity throws ActivityNotFoundException and the server's URL is
        // downloaded instead.
        Intent downAppIntent;
        try {
            Uri uri = Uri.parse("market://com.huawei.appmarket.applink?appId=" + "APP_ID_PLACEHOLDER");
            downAppIntent = new Intent(Intent.ACTION_VIEW, uri);
            downAppIntent.setPackage("com.huawei.appmarket");
            startActivity(downAppIntent);
        } catch (ActivityNotFoundException e) {
            downloadApk(url);
        }
    }

    /**
     * 下载更新apk
     */
    @Override
    public void downloadApk(String url) {
        // Hands the URL and a file name built from Config.NAME_SX plus ".apk" to UpdateService
        // under the download_url and appname extras, then confirms with a toast.
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("download_url", url);
        intent.putExtra("appname", Config.NAME_SX + ".apk");
        startService(intent);
        toastShow("后台升级中");
    }

    /**
     * 请求网络数据
     */
    private void getdata() {
        // The history request sends an empty parameter map.
        HashMap<String, Object> mMap = new HashMap<>();
        addSubscription(apiStores.versionHis(mMap), new ApiCallback<VersionHisBean>() {
            @Override
            public void onSuccess(VersionHisBean bean) {
                if (bean.getCode().equals(Config.SUCCCODE)) {
                    // A new adapter is built from bean.getData() on each successful reply.
                    UpHisAdapter mAdapter = new UpHisAdapter(UpHisActivity.this, bean.getData());
                    lv_his.setAdapter(mAdapter);
                }else{
                    // Non-success codes are passed with their message to jumptologin from the base
                    // class.
                    jumptologin(bean.getCode(), bean.getMsg());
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
