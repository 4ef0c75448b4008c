/*
 * Base activity that puts every subclass layout into a shared frame with a title bar and a
 * network-error panel. It gives subclasses helpers for runtime permissions, progress dialogs,
 * toasts, the soft keyboard and network requests. Requests are tracked either as Retrofit calls or
 * as RxJava subscriptions, and onDestroy cancels both and closes the progress dialog. Server
 * result codes passed to jumptologin choose between a relogin dialog, a forced update check and a
 * plain toast. The isshow flag keeps only one relogin dialog per activity.
 */
package com.xh.stpt.base.base;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.stpt.R;
import com.xh.stpt.activity.LoginActivity;
import com.xh.stpt.base.net.bean.BaseBean;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.http.ApiStores;
import com.xh.stpt.base.net.http.AppClient;
import com.xh.stpt.base.net.netbean.UpErrBean;
import com.xh.stpt.base.net.netbean.VersionBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.view.AlertDialog;
import com.xh.stpt.base.view.TitleBar;

import java.io.File;
import java.lang.reflect.Type;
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

public class BaseActivity extends AppCompatActivity {

    /**
     * Each instance builds its own ApiStores proxy from AppClient.retrofit() during field
     * initialisation, before onCreate runs.
     */
    public ApiStores apiStores = AppClient.retrofit().create(ApiStores.class);

    public Activity mActivity;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public SharedPreferences userpreferences;
    public SharedPreferences.Editor usereditor;
    /**
     * Created lazily by addSubscription and never replaced, so it lasts as long as the activity.
     */
    private CompositeSubscription mCompositeSubscription;

    public TitleBar titleBar;

    public ProgressDialog progressDialog;
    LinearLayout ll_net_err;
    Button btn_new_refresh;

    /**
     * Set by upversion before the update dialog opens and read when its update button is clicked.
     */
    String downloadurl;
    ViewGroup rootView;

    /**
     * True while a dialog from jumplogin or jumplogin2 is on screen; jumptologin drops every call
     * until that dialog's button resets it.
     */
    boolean isshow = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Calls super so that the base frame becomes the window content. The override of
        // setContentView(int) below would instead inflate into rootView, which is still null at
        // this point.
        super.setContentView(R.layout.activity_base);

        mActivity = this;
        preferences = getSharedPreferences(Config.NAME_SX, MODE_PRIVATE);
        editor = preferences.edit();
        // The file name is built from Config.LoginName as it is when this activity is created. A
        // later change takes effect only in activities created afterwards.
        userpreferences = getSharedPreferences(Config.LoginName+Config.NAME_SX, MODE_PRIVATE);
        usereditor = userpreferences.edit();
        rootView = (ViewGroup) $(R.id.rootView);
        titleBar = (TitleBar) $(R.id.titleBar);
        ll_net_err = (LinearLayout) $(R.id.ll_net_err);
        btn_new_refresh = (Button) $(R.id.btn_new_refresh);
        // By default the title bar's left image finishes the activity.
        titleBar.setLeftImageViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Subclass layouts are inflated into rootView and attached to it. This needs
        // super.onCreate to have run first, since rootView is assigned there.
        LayoutInflater.from(this).inflate(layoutResID, rootView);
    }

    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true when at least one of the five permissions set by getPermission is not granted,
     * logging each missing one. It requests nothing itself.
     */
    public boolean getNeedPermission() {
        getPermission();
        List<String> needPermission = new ArrayList<>();
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                LogUtils.log(s);
                needPermission.add(s);
            }
        }
        if (needPermission.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 权限判断并请求
     */
    PermissionListener permissionListener;
    String[] permissions;

    /**
     * Stores the listener and starts the check at once. With all five permissions granted,
     * success() runs immediately. With, say, two missing, only those two are requested, and the
     * answer comes back in onRequestPermissionsResult.
     */
    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        getPermission();
        requestPermission();
    }

    private void getPermission() {
        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    private void requestPermission() {
        List<String> needPermission = new ArrayList<>();
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                LogUtils.log(s);
                needPermission.add(s);
            }
        }
        if (needPermission.size() > 0) {
            //请求权限
            requestPermissions(needPermission.toArray(new String[needPermission.size()]), 1001);
        } else {
            //已有权限
            permissionListener.success();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            boolean denied = false;
            // A single denial reports fail(). An empty grantResults array finds no denial and so
            // reports success().
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    denied = true;
                }
            }
            if (denied) {
                permissionListener.fail();
            } else {
                permissionListener.success();
            }
        }
    }

    public interface PermissionListener {
        void success();

        void fail();
    }

    /**
     * TitleBar
     */
    public TitleBar getTitleBar() {
        return titleBar;
    }
    /*
    titlebar end */

    public void showNetErr(boolean isShow) {
        // Only the error panel is toggled; the page content in rootView stays as it is.
        if (isShow) {
            ll_net_err.setVisibility(View.VISIBLE);
        } else {
            ll_net_err.setVisibility(View.GONE);
        }
    }

    public void setRefreshnetListener(View.OnClickListener listener) {
        // The panel is not hidden when the button is clicked, so the listener has to call
        // showNetErr(false) itself.
        btn_new_refresh.setOnClickListener(listener);
    }

    public void showTitleBar(boolean isShow) {
        if (isShow) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void setContentView(View view) {
        // These overloads hand the view straight to the framework and replace the whole base
        // frame. The title bar and error panel then leave the screen, though the fields still
        // refer to them.
        super.setContentView(view);
        this.mActivity = this;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.mActivity = this;
    }
   /*
   设置输入法的显示和隐藏 */

    //隐藏键盘
    public void hideKeyBoard() {
        // peekDecorView returns null before the window has a decor view, and then there is nothing
        // to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Context context, EditText editText) {
        // The field is made focusable and focused first, because the input method is shown for the
        // focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onDestroy() {
        // Tracked calls are cancelled and subscriptions dropped before the framework's teardown,
        // and the dialog is closed so it does not outlive its window.
        callCancel();
        onUnsubscribe();
        dismissProgressDialog();
        super.onDestroy();
    }

    private List<Call> calls;

    public void addCalls(Call call) {
        if (calls == null) {
            calls = new ArrayList<>();
        }
        calls.add(call);
    }

    private void callCancel() {
        // Calls that are already cancelled are skipped. The list is cleared so a later pass does
        // not visit them again.
        if (calls != null && calls.size() > 0) {
            for (Call call : calls) {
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
        // Work is subscribed on the io scheduler and delivered on the main thread, so the
        // subscriber may update views. The returned Subscription is kept so that onUnsubscribe can
        // stop it.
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
        // After unsubscribe the composite stays in the field, and RxJava unsubscribes anything
        // added to it later straight away.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void toastShow(int message) {
        // mActivity is set in onCreate, so these toasts need to be called after it.
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    /*
   进度条 start */
    public ProgressDialog showProgressDialog() {
        // A dialog already on screen is returned as it is, with its old message, so repeated calls
        // do not stack dialogs.
        if (progressDialog != null && progressDialog.isShowing()) {
            return progressDialog;
        }
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中..");
        // Cancelable, so the back key closes the dialog; nothing here stops the request behind it.
        progressDialog.setCancelable(true);
        progressDialog.show();
        return progressDialog;
    }

    public ProgressDialog showProgressDialog(CharSequence message) {
        // This variant always closes any current dialog and makes a new one with the given
        // message, without setting a progress style.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
        return progressDialog;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /*
    进度条 end */

    protected <T extends View> T $(int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }

    /*
          上传错误日志
         */
    public void upErrMsg() {
        List<UpErrBean> listbeans = new ArrayList<>();
        // Stored errors are a JSON array under the key errmsg. An empty or missing value means
        // there is nothing to upload and no request.
        String old = preferences.getString("errmsg", "");
        if (TextUtils.isEmpty(old)) {
            return;
        }
        Type listType = new TypeToken<List<UpErrBean>>() {
        }.getType();
        // The TypeToken keeps the element type so that Gson builds a list of UpErrBean.
        List<UpErrBean> myord = new Gson().fromJson(old, listType);
        addSubscription(apiStores.upErrMsg("https://app.example:8052/hbstappapi/system/addLogError", myord), new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean model) {
                // The stored log is emptied only after a successful upload, so a failed one stays
                // for the next call. commit writes synchronously.
                editor.putString("errmsg", "").commit();
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
    /*
    upmsg  */

    public void upMsg(String info) {
        // Reads the user from Config.permissionBean, which must already hold user data, and adds
        // other values kept in Config.
        Map<String, Object> map = new HashMap<>();
        map.put("username", Config.permissionBean.getData().getUser().getUserName());
        map.put("version", Config.Version);
        map.put("phoneinfo", Config.Phonemsg);
        map.put("accessinfo", info);
        map.put("loginlocation", Config.address);
        map.put("phoneSN", Config.IMEI);
        map.put("deptname", Config.permissionBean.getData().getUser().getDeptName());
        // The reply is ignored; success and failure are both silent.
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

    public void openFileThirdApp(Context context, String filePath) {
        File file = new File(filePath);
        // The file goes out as EXTRA_STREAM with a wildcard type, so apps for any file type may
        // appear in the chooser.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        shareIntent.setType("*/*");  //此处可发送多种文件
        context.startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    /**
     * info must not be null. For example, Config.TokenOverTime ignores msg and shows the fixed
     * expiry text, Config.RELOGINCODE shows the server's msg, and any other code only toasts msg.
     */
    public void jumptologin(String info, String msg) {
        // While a relogin dialog is open, every call is dropped, including toasts and update
        // checks.
        if (isshow) {
            return;
        }
        if (info.equals(Config.RELOGINCODE)) {
            jumplogin(msg);
        } else if (info.equals(Config.TokenOverTime)) {
            jumplogin2("当前登录状态已过期，请重新登录");
        } else if (info.equals(Config.VERSIONCODE)) {
            // Config.ISSHOWUPDIALOG is static and shared by every activity and fragment, so only
            // one version check and update dialog runs at a time; both dialog buttons reset it, as
            // does a failed request or a reply that needs no update.
            if (!Config.ISSHOWUPDIALOG) {
                Config.ISSHOWUPDIALOG = true;
                upversion();
            }
        } else {
            toastShow(msg);
        }
    }

    private void jumplogin2(String msg) {
        isshow = true;
        // Not cancelable, so the button is the only way out. It clears isshow and then goes to the
        // login screen.
        new AlertDialog(mActivity).builder().setMsg(msg).setTitle("登录过期提醒").setCancelable(false).setCenter(false)
                .setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isshow = false;
                        relogin();
                    }
                }).show();
    }

    private void jumplogin(String msg) {
        isshow = true;
        // Same flow as jumplogin2, but it shows the caller's message under a different title.
        new AlertDialog(mActivity).builder().setMsg(msg).setTitle("异地登录提醒").setCancelable(false).setCenter(false)
                .setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isshow = false;
                        relogin();
                    }
                }).show();
    }

    public void upversion() {
        Map<String, String> map = new HashMap<>();
        // The installed version code is sent as text. A reply with Config.SUCCCODE is handled as a
        // required update, and any other code releases the shared flag.
        map.put("version", AppUtil.getVersionCode(this) + "");
        addSubscription(apiStores.getversion(map), new ApiCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean model) {
                if (model.getCode().equals(Config.SUCCCODE)) {
                    // BaseFragment's upversion does not set this flag.
                    Config.isneedup = true;
                    downloadurl = model.getData().getURL();
                    // Literal backslash-n pairs in the server text become real line breaks. The
                    // dialog cannot be cancelled, so one of its two buttons must be pressed.
                    new AlertDialog(mActivity).builder().setMsg(model.getData().getINFO().replace("\\n", "\n")).setTitle("版本更新(必须更新)").setCancelable(false).setCenter(false)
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
                            // With Config.ISDEBUT set, the exit button only shows a toast and the
                            // activity stays open; otherwise it finishes this activity.
                            if (Config.ISDEBUT) {
                                toastShow("测试版本不再强制更新");
                            } else {
                                finish();
                            }
                        }
                    }).show();

                } else {
                    Config.ISSHOWUPDIALOG = false;
                }
            }

            @Override
            public void onFailure(String msg) {
                // Releasing the flag on failure lets a later VERSIONCODE result start the check
                // again.
                Config.ISSHOWUPDIALOG = false;
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void relogin() {
        // The login screen starts before this activity finishes, so going back from login does not
        // return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * 下载apk
     */
    public void downloadApk(String downurl) {
        //更新app
        Intent intent = new Intent(this, UpdateService.class);
        // UpdateService receives the URL and a file name made of Config.NAME_SX plus .apk, under
        // the extras download_url and appname.
        intent.putExtra("download_url", downurl);
        intent.putExtra("appname", Config.NAME_SX + ".apk");
        startService(intent);
        toastShow("后台升级中");
    }

    public interface NetBackListener {
        void netback(String info);
    }
}
