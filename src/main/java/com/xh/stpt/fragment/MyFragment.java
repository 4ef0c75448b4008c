/*
 * Builds the user page. initView fills the user name and department from Config.permissionBean,
 * shows the update red dot when Config.isneedup is set, and sends every row click to onClick. Most
 * rows open an activity. Switching user, exiting, or a password screen that returns result code 1
 * all clear Config.LoginName, open LoginActivity with ischangeuser true and finish the host
 * activity. Clearing the cache empties the current user's SharedPreferences file after a confirm
 * dialog. update asks the server for its version and, when that is newer, offers downloadApk,
 * which hands the URL to UpdateService.
 */
package com.xh.stpt.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;
import com.xh.stpt.activity.AboutUsActivity;
import com.xh.stpt.activity.ChangePswActivity;
import com.xh.stpt.activity.FeedBackActivity;
import com.xh.stpt.activity.LoginActivity;
import com.xh.stpt.activity.UpHisActivity;
import com.xh.stpt.activity.WebViewActivity;
import com.xh.stpt.base.base.BaseFragment;
import com.xh.stpt.base.base.UpdateService;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.VersionBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.view.AlertDialog;

import java.util.HashMap;
import java.util.Map;

public class MyFragment extends BaseFragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my, container, false);
        initView(inflate);
        return inflate;
    }

    TextView tv_username, tv_dep;
    TextView tv_exit;
    LinearLayout ll_checkup, ll_chengeuser, ll_aboutus, ll_feedback, ll_uphis, ll_changepsw, ll_ysxy, ll_cleancash;

    View v_reddot;

    private void initView(View inflate) {
        tv_dep = inflate.findViewById(R.id.tv_dep);
        // Config.permissionBean, its data and its user must already be loaded before this view is
        // created, or these getter chains throw NullPointerException.
        tv_dep.setText(Config.permissionBean.getData().getUser().getDeptName());

        ll_cleancash = inflate.findViewById(R.id.ll_cleancash);
        ll_cleancash.setOnClickListener(this);

        tv_username = inflate.findViewById(R.id.tv_username);
        tv_exit = inflate.findViewById(R.id.tv_exit);
        tv_exit.setOnClickListener(this);
        tv_username.setText(Config.permissionBean.getData().getUser().getUserName());
        ll_checkup = inflate.findViewById(R.id.ll_checkup);
        ll_aboutus = inflate.findViewById(R.id.ll_aboutus);
        ll_chengeuser = inflate.findViewById(R.id.ll_chengeuser);
        ll_feedback = inflate.findViewById(R.id.ll_feedback);
        ll_checkup.setOnClickListener(this);
        ll_aboutus.setOnClickListener(this);
        ll_chengeuser.setOnClickListener(this);
        ll_feedback.setOnClickListener(this);

        ll_uphis = inflate.findViewById(R.id.ll_uphis);
        ll_uphis.setOnClickListener(this);
        ll_changepsw = inflate.findViewById(R.id.ll_changepsw);
        ll_changepsw.setOnClickListener(this);

        v_reddot = inflate.findViewById(R.id.v_reddot);

        // The dot is only made visible here, never hidden, so without the flag it keeps whatever
        // visibility the layout gives it; update can also turn it on.
        if (Config.isneedup) {
            v_reddot.setVisibility(View.VISIBLE);
        }

        ll_ysxy = inflate.findViewById(R.id.ll_ysxy);
        ll_ysxy.setOnClickListener(this);
    }


    /**
     * Sends the installed version code as the "version" parameter and compares the server's
     * VERSIONCODE with it on a success code. For example, installed 12 and server 13 shows the red
     * dot and the update dialog, while server 12 or lower only toasts that the app is already
     * current. A non-success code shows nothing, onFailure does nothing, and onFinish dismisses
     * the progress dialog.
     */
    private void update() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("version", AppUtil.getVersionCode(getContext()) + "");
        addSubscription(apiStores.getversion(params), new ApiCallback<VersionBean>() {
            @Override
            public void onSuccess(final VersionBean bean) {
                if (bean.getCode().equals(Config.SUCCCODE)) {
                    if (bean.getData().getVERSIONCODE() > AppUtil.getVersionCode(getContext())) {
                        v_reddot.setVisibility(View.VISIBLE);
                        // The server message holds literal backslash-n pairs, which replace()
                        // turns into real line breaks before display.
                        new AlertDialog(getContext()).builder()
                                .setMsg(bean.getData().getINFO().replace("\\n", "\n"))
                                .setTitle("版本更新")
                                .setCancelable(false).setCenter(false)
                                .setPositiveButton("现在更新", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The positive button starts the background download of
                                        // the URL from this same response.
                                        downloadApk(bean.getData().getURL());
                                    }
                                }).setNegativeButton("下次再说", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    } else {
                        toastShow("已经是最新版本了");
                    }

                }

            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Dispatches on view id: ll_checkup and ll_uphis both open UpHisActivity, and ll_chengeuser
     * and tv_exit share the logout path.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_checkup) {
            startActivity(new Intent(getContext(), UpHisActivity.class));
        } else if (v.getId() == R.id.ll_aboutus) {
            startActivity(new Intent(getContext(), AboutUsActivity.class));
        } else if (v.getId() == R.id.ll_chengeuser || v.getId() == R.id.tv_exit) {
            // The stored login name is cleared before LoginActivity opens in change-user mode, and
            // finishing the host activity keeps Back from returning to the signed-in screens.
            Config.LoginName = "";
            startActivity(new Intent(getContext(), LoginActivity.class).putExtra("ischangeuser", true));
            getActivity().finish();
        } else if (v.getId() == R.id.ll_feedback) {
            startActivity(new Intent(getContext(), FeedBackActivity.class));
        } else if (v.getId() == R.id.ll_uphis) {
            startActivity(new Intent(getContext(), UpHisActivity.class));
        } else if (v.getId() == R.id.ll_changepsw) {
            // Request code 1000 is what onActivityResult checks to log out when the password
            // screen returns result code 1.
            startActivityForResult(new Intent(getContext(), ChangePswActivity.class), 1000);
        } else if (v.getId() == R.id.ll_cleancash) {

            new AlertDialog(getContext()).builder()
                    .setMsg("是否确认清除")
                    .setTitle("清除缓存")
                    .setCancelable(false).setCenter(true)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The file name is Config.LoginName followed by Config.NAME_SX, so a
                            // login name u1 maps to u1 plus that suffix and only that user's file
                            // is emptied; commit() writes synchronously before the toast appears.
                            SharedPreferences userSettings = getContext().getSharedPreferences(Config.LoginName + Config.NAME_SX, Context.MODE_PRIVATE);
                            userSettings.edit().clear().commit();
                            toastShow("缓存已清除");
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();

        } else if (v.getId() == R.id.ll_ysxy) {
            // Opens WebViewActivity through the host activity, passing Config.XIEYIURL and the
            // privacy-agreement title as extras.
            getActivity().startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", Config.XIEYIURL).putExtra("title", "隐私协议"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with result code 1 logs out; any other result from the password screen
        // leaves the user signed in.
        if (requestCode == 1000 && resultCode == 1) {
            Config.LoginName = "";
            startActivity(new Intent(getContext(), LoginActivity.class).putExtra("ischangeuser", true));
            getActivity().finish();
        }
    }

    /**
     * Replaces the inherited downloadApk: UpdateService receives the URL and a file name built
     * from Config.NAME_SX, and the toast only says the upgrade runs in the background, not that it
     * finished.
     */
    @Override
    public void downloadApk(String downUrl) {
        Intent intent = new Intent(getContext(), UpdateService.class);
        intent.putExtra("download_url", downUrl);//apk下载链接地址
        intent.putExtra("appname", Config.NAME_SX + ".apk");//下载到内存卡上的文件名称
        getContext().startService(intent);
        toastShow("后台升级中");
    }
}
