/*
 * Fragment counterpart of the base activity. It gives subclasses request tracking through Retrofit
 * calls and RxJava subscriptions, progress dialogs, toasts, server-code handling and version
 * checks, using the host activity from getActivity() as context. onDestroy cancels the tracked
 * calls, drops the subscriptions and closes the dialog. Server result codes reach jumptologin,
 * which opens a relogin dialog, starts the forced update check or shows a toast. The update check
 * shares the static Config.ISSHOWUPDIALOG flag with activities.
 */
package com.xh.stpt.base.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.xh.stpt.activity.LoginActivity;
import com.xh.stpt.base.net.bean.BaseBean;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.http.ApiStores;
import com.xh.stpt.base.net.http.AppClient;
import com.xh.stpt.base.net.netbean.VersionBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.view.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseFragment extends Fragment {

    /**
     * Each fragment builds its own ApiStores proxy when it is constructed.
     */
    public ApiStores apiStores = AppClient.retrofit().create(ApiStores.class);
    private CompositeSubscription mCompositeSubscription;

    public ProgressDialog progressDialog;

    /**
     * Filled by addCalls, created on first use, and emptied by callCancel.
     */
    private List<Call> calls;

    public void addCalls(Call call) {
        if (calls == null) {
            calls = new ArrayList<>();
        }
        calls.add(call);
    }

    /**
     * callCancel and onUnsubscribe are called from onDestroy, so callbacks do not run after the
     * fragment is destroyed.
     */
    private void callCancel() {
        if (calls != null && calls.size() > 0) {
            for (Call call : calls) {
                // Calls that are already cancelled are skipped. The list is cleared so a second
                // pass finds nothing.
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
            calls.clear();
        }
    }

    //    rxjava封装
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // Work runs on the io scheduler and results arrive on the main thread, so the subscriber
        // can touch views. The kept Subscription lets onUnsubscribe stop it.
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    //取消注册，以避免内存泄露
    public void onUnsubscribe() {
        // The composite stays in the field after unsubscribe, and RxJava cancels anything added to
        // it afterwards straight away.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        callCancel();
        onUnsubscribe();
        dismissProgressDialog();
        super.onDestroy();
    }

    public void toastShow(String message) {
        // The host activity is the context, so these helpers need the fragment to be attached.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /*
    进度条 start */
    public ProgressDialog showProgressDialog() {
        // Unlike the activity, this always makes a new non-cancelable dialog; an earlier one that
        // is still showing is closed first.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    public ProgressDialog showProgressDialog(CharSequence message) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }          /*
    进度条 end */

    protected <T extends View> T $(View parent, int id) {
        // A fragment has no findViewById of its own, so the caller passes the view to search. The
        // cast is unchecked.
        return (T) parent.findViewById(id);
    }
    /**
     * Same dispatch as the activity, but with no isshow guard, so each relogin or expiry code
     * opens another dialog. info must not be null.
     */
    public void jumptologin(String info, String msg) {

        if (info.equals(Config.RELOGINCODE)) {
            jumplogin(msg);
        } else if (info.equals(Config.TokenOverTime)) {
            jumplogin2("当前登录状态已过期，请重新登录");
        } else if (info.equals(Config.VERSIONCODE)) {
            if (!Config.ISSHOWUPDIALOG) {
                Config.ISSHOWUPDIALOG = true;
                upversion();
            }
        } else {
            toastShow(msg);
        }
    }

    /**
     * Set from the server reply in upversion and read when the update button is clicked.
     */
    String downloadurl;

    private void jumplogin2(String msg) {
        // Non-cancelable, so the button is the only exit. It opens the login screen and finishes
        // the host activity.
        new AlertDialog(getActivity()).builder().setMsg(msg).setTitle("登录过期提醒").setCancelable(false).setCenter(false)
                .setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        relogin();
                    }
                }).show();
    }

    public void jumplogin(String msg) {
        new AlertDialog(getActivity()).builder().setMsg(msg).setTitle("异地登录提醒").setCancelable(false).setCenter(false)
                .setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        relogin();
                    }
                }).show();
    }

    public void upversion() {
        Map<String, String> map = new HashMap<>();
        // The version code is read through the host activity. A Config.SUCCCODE reply means an
        // update is required; unlike the activity, Config.isneedup is not set here.
        map.put("version", AppUtil.getVersionCode(getActivity()) + "");
        addSubscription(apiStores.getversion(map), new ApiCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    downloadurl = model.getData().getURL();
                    // Literal backslash-n pairs in the server text become line breaks before
                    // display.
                    new AlertDialog(getActivity()).builder().setMsg(model.getData().getINFO().replace("\\n", "\n")).setTitle("版本更新(必须更新)").setCancelable(false).setCenter(false)
                            .setPositiveButton("现在更新", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Config.ISSHOWUPDIALOG = false;
                                    downloadApk(downloadurl);
                                }
                            }).setNegativeButton("退出应用", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Config.ISSHOWUPDIALOG = false;
                            if (Config.ISDEBUT) {
                                toastShow("测试版本不再强制更新");
                            } else {
                                // When Config.ISDEBUT is false, the exit button closes the whole
                                // host activity, not only this fragment.
                                getActivity().finish();
                            }
                        }
                    }).show();

                } else {
                    // Any other reply code, or a failed request below, releases the shared flag so
                    // a later version code can start a new check.
                    Config.ISSHOWUPDIALOG = false;
                }
            }

            @Override
            public void onFailure(String msg) {
                Config.ISSHOWUPDIALOG = false;
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 下载apk
     */
    public void downloadApk(String downurl) {
        //更新app
        Intent intent = new Intent(getActivity(), UpdateService.class);
        // The service gets the download URL and an apk file name built from Config.NAME_SX, and it
        // is started through the host activity.
        intent.putExtra("download_url", downurl);
        intent.putExtra("appname", Config.NAME_SX + ".apk");
        getActivity().startService(intent);
        toastShow("后台升级中");
    }

    private void relogin() {
        // Opens the login screen, then finishes the host activity so that going back does not
        // return to it.
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }
    public void upMsg(String info) {
        Map<String, Object> map = new HashMap<>();
        // Needs Config.permissionBean to hold user data; the upload's reply is ignored.
        map.put("username", Config.permissionBean.getData().getUser().getUserName());
        map.put("version", Config.Version);
        map.put("phoneinfo", Config.Phonemsg);
        map.put("accessinfo", info);
        map.put("loginlocation", Config.address);
        map.put("phoneSN", Config.IMEI);
        map.put("deptname", Config.permissionBean.getData().getUser().getDeptName());
        addSubscription(apiStores.upmsg(map), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
