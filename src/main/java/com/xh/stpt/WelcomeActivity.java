/*
 * Runs the app's startup sequence. First comes a usage-terms dialog, shown until it is accepted
 * once, then a permission request. After that, startup either opens the login screen after a delay
 * or, when auto-login is on, chains network calls: getNotice leads to update, update to login, and
 * login to getPrimission. Each callback decides whether to go on, stop at a dialog, or open
 * LoginActivity and finish. The fields username, psw and isjm are filled in getper's listener and
 * read by login, so login must run after that listener. Failed notice, version and login calls
 * append an UpErrBean to a JSON list kept in preferences under "errmsg".
 */
package com.xh.stpt;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapsInitializer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.stpt.activity.LoginActivity;
import com.xh.stpt.activity.MainActivity;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.base.UpdateService;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.http.ApiStores;
import com.xh.stpt.base.net.http.AppClient;
import com.xh.stpt.base.net.netbean.LoginBean;
import com.xh.stpt.base.net.netbean.NoticeBean;
import com.xh.stpt.base.net.netbean.PermissionBean;
import com.xh.stpt.base.net.netbean.UpErrBean;
import com.xh.stpt.base.net.netbean.VersionBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.DateTool;
import com.xh.stpt.base.util.MyStatusBarUtil;
import com.xh.stpt.base.util.NetUtil;
import com.xh.stpt.base.util.RSAUtils;
import com.xh.stpt.base.util.SharePUtil;
import com.xh.stpt.base.view.AlertDialog;
import com.xh.stpt.base.view.NoticeDialog;
import com.xh.stpt.base.view.XieYiDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends BaseActivity {
    /**
     * Created only on the path where auto-login is off. It exists to post the delayed message that
     * opens the login screen.
     */
    MyHandler myHandler;
    LinearLayout ll_qx;
    /**
     * Set from the version response before either update dialog is shown, and read later by that
     * dialog's button handlers.
     */
    String downloadurl;
    ProgressDialog mProgress;
    /**
     * Sampled once in onCreate and never refreshed. It is read only to tag error records when
     * there was no network at launch.
     */
    boolean ishavenet=false;
    TextView tv_t1,tv_t2,tv_t3;
    /**
     * The stored account name, read in getper's listener and sent by login.
     */
    String username;
    /**
     * Holds the stored encrypted password when one exists, otherwise the stored plain password.
     * isjm records which of the two it holds.
     */
    String psw;
    boolean isjm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcom);
        getTitleBar().setVisibility(View.GONE);
        MyStatusBarUtil.hideStatusBar(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ll_qx=(LinearLayout)findViewById(R.id.ll_qx);
        tv_t1=(TextView)findViewById(R.id.tv_t1);
        tv_t2=(TextView)findViewById(R.id.tv_t2);
        tv_t3=(TextView)findViewById(R.id.tv_t3);
        tv_t1.setText(Html.fromHtml("综合决策正向您获取相机权限,同意后,将向您提供<font color='#4876FC'>扫码和拍照</font>服务"));
        tv_t2.setText(Html.fromHtml("综合决策正向您获取定位权限,同意后,将向您提供<font color='#4876FC'>定位和地图</font>服务"));
        tv_t3.setText(Html.fromHtml("综合决策正向您获取文件权限,同意后,将向您提供<font color='#4876FC'>版本更新和文件上传</font>服务"));
        // Registered before any download can start so getProgress receives progress values.
        // onDestroy removes the registration.
        EventBus.getDefault().register(this);
        Config.Version= AppUtil.getVersionName(this);
        Config.Phonemsg=AppUtil.getphonemsg(this);
        Config.IMEI= AppUtil.getIMEI(this);
        // Marks the map SDK's privacy notice as shown and agreed to before any map feature is
        // used.
        MapsInitializer.updatePrivacyShow(
                this,
                true,
                true
        );
        MapsInitializer.updatePrivacyAgree(
                this,
                true);
        // Debuggable builds point every Config server address at the debug servers and set
        // ISDEBUT. ISDEBUT later lets the notice and forced-update dialogs carry on instead of
        // closing the app.
        if (AppUtil.isApkDebugable(this)){
            Config.ISDEBUT=true;
            Config.API_SERVER=Config.API_SERVER_DEBUG;
            Config.API_SERVER_WEB=Config.API_SERVERWEB_DEBUG;
            Config.API_SERVER_IP="https://app.example:8052/appwebtestv2";
            toastShow("当前地址为测试地址："+Config.API_SERVER);
        }else {
            Config.ISDEBUT=false;
        }
        ishavenet=   NetUtil.hasNet(this);//网络是否开启
        // Built after the debug switch so requests go to whichever server address Config now
        // holds.
        apiStores = AppClient.regetfit().create(ApiStores.class);
        // Defaults to true, so the first launch shows the dialog. Accepting stores false so later
        // launches go straight to getper. Refusing finishes without storing anything, so the
        // dialog returns on the next launch.
        boolean isshowxy= preferences.getBoolean("isshowxy",true) ;
        if (isshowxy) {

            new XieYiDialog(WelcomeActivity.this).builder()
                    .setTitle("使用说明")
                    .setMsg("11")
                    .setNegativeButton("拒绝", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setPositiveButton("同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editor.putBoolean("isshowxy",false).commit();
                            getper();
                        }
                    }).show();
        }else {
            getper();
        }

    }

    @Override
    protected void onDestroy() {
        // Guarded so a destroy that happens before registration does not try to unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Shows the ll_qx explanation panel only when getNeedPermission reports missing permissions,
     * then installs a listener. success and fail run the same steps, so startup goes on whether or
     * not permissions are granted.
     */
    private void getper() {
        ll_qx.setVisibility(getNeedPermission()?View.VISIBLE:View.GONE);
        setPermissionListener(new PermissionListener() {
            @Override
            public void success() {
                ll_qx.setVisibility(View.GONE);
                // zddl defaults to true, so auto-login happens unless it was explicitly turned
                // off.
                boolean isZDDL=   preferences.getBoolean("zddl",true);//判断是否可以自动登录;

                if (!isZDDL) {
                    // Waits 2000 ms and then opens the login screen through MyHandler.
                    myHandler=new MyHandler(); myHandler.sendEmptyMessageDelayed(1,2000);
                } else {
                    // Falls back to "11111111111" when no username is stored.
                    username=preferences.getString("username", "11111111111") ;
                    // A non-empty stored jmpsw means the password is already encrypted, so login
                    // sends it unchanged.
                    isjm = !TextUtils.isEmpty(  preferences.getString("jmpsw", ""));
                    if (isjm) {
                        psw = preferences.getString("jmpsw", "");
                    } else {
                        psw= preferences.getString("psw", "");
                    }
                    // Starts the network chain: notice, then version check, then login, then
                    // permissions.
                    getNotice();
                }
            }

            @Override
            public void fail() {
                ll_qx.setVisibility(View.GONE);
                boolean isZDDL=   preferences.getBoolean("zddl",true);//判断是否可以自动登录;
                if (!isZDDL) {
                    myHandler=new MyHandler(); myHandler.sendEmptyMessageDelayed(1,2000);
                } else {
                    username=preferences.getString("username", "11111111111") ;
                    isjm = !TextUtils.isEmpty(  preferences.getString("jmpsw", ""));
                    if (isjm) {
                        psw = preferences.getString("jmpsw", "");
                    } else {
                        psw= preferences.getString("psw", "");
                    }
                    getNotice();
                }
            }
        });
    }

    /**
     * Every message opens LoginActivity and finishes; the message code is not checked.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            finish();
        }
    }
    /**
     * 获取全部公告
     */
    private void getNotice() {
        // The notice request carries no parameters.
        HashMap<String, Object> maps = new HashMap<>();
        addSubscription(apiStores.getNotice(maps), new ApiCallback<NoticeBean>() {

            @Override
            public void onSuccess(NoticeBean model) {
                try {
                    // Only the first entry of the returned data is examined. If isenable is 1, a
                    // notice dialog blocks the flow. Otherwise startup continues straight to
                    // update.
                    if(model.getCode().equals(Config.SUCCCODE)){
                        Config.ISNOTICE=true;
                        if(model.getData().get(0).getIsenable()==1){
                            new NoticeDialog(WelcomeActivity.this).builder()
                                    .setTitleAndNotice(model.getData().get(0).getNoticetitle(),model.getData().get(0).getNoticecontent())
                                    .setNegativeButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // islogin of 1 lets the user continue to the version
                                            // check. Any other value closes the app in release
                                            // builds, while debug builds only show a toast and
                                            // stay on this screen.
                                            if(model.getData().get(0).getIslogin()==1){
                                                update();
                                            }else {
                                                if(Config.ISDEBUT){
                                                    toastShow("测试版本不再强制退出");
                                                }else {
                                                    finish();
                                                }

                                            }

                                        }
                                    }).show();

                        }else {
                            update();
                        }

                    }else {
                        // A non-success code skips the notice and still continues to the version
                        // check.
                        update();
                    }
                } catch (Exception e) {
                    // Any exception while reading the model, such as a missing first entry, falls
                    // through to update so startup is not stuck.
                    update();
                }
            }

            @Override
            public void onFailure(String msg) {
                // Loads the saved error list, appends a record for this failure, writes the list
                // back and calls upErrMsg. It then still continues to update, so a notice failure
                // does not block startup.
                List<UpErrBean> errbeanlist= new ArrayList<>();
                String errjson= preferences.getString("errmsg", "");
                if (!TextUtils.isEmpty(errjson)) {
                    Type objectType = new TypeToken<List<UpErrBean>>() {
                    }.getType();
                    errbeanlist = new Gson().fromJson(errjson, objectType);
                }
                UpErrBean errmessnew= new UpErrBean();
                errmessnew.setAccount(username);
                errmessnew.setLogin_time(DateTool.getallTime());

                // The error type is set only when there was no network at launch; otherwise it
                // stays unset.
                if (!ishavenet) {
                    errmessnew.setError_type( "当前无网络");
                }
                errmessnew.setError_msg("获取通知接口getSysNoticeData:" + msg);
                errbeanlist.add(errmessnew);
                SharePUtil.setObjectToShare(preferences, errbeanlist, "errmsg");
                upErrMsg();
                update();
            }

            @Override
            public void onFinish() {

            }
        });
    }
    private void update() {
        HashMap<String, String> content = new HashMap<>();
        // Sends the installed version code as a string so the server can answer with the latest
        // release.
        content.put("version", AppUtil.getVersionCode(WelcomeActivity.this) + "");//版本号
        addSubscription(apiStores.getversion(content),
                new ApiCallback<VersionBean>() {

                    @Override
                    public void onSuccess(VersionBean model) {

                        if(model.getCode().equals(Config.SUCCCODE)){
                                // Only a strictly higher server code triggers a dialog. For
                                // example, installed 12 and server 13 shows the dialog, while
                                // server 12 goes straight to login.
                                if (model.getData().getVERSIONCODE() > AppUtil.getVersionCode(WelcomeActivity.this)) {
                                    Config.isneedup=true;
                                    downloadurl = model.getData().getURL();
                                    // A FORCEUP value of "0" means the update is optional; any
                                    // other value shows the forced dialog.
                                    if (model.getData().getFORCEUP().equals("0")) {
                                        // Turns literal backslash-n sequences in the server text
                                        // into real line breaks. The dialog cannot be cancelled,
                                        // so the user must pick a button.
                                        new AlertDialog(WelcomeActivity.this).builder().setMsg(model.getData().getINFO().replace("\\n", "\n"))
                                                .setTitle("版本更新").setCancelable(false).setCenter(false)
                                                .setPositiveButton("现在更新", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Without both storage permissions no download
                                                        // starts and the dialog has already closed, so the
                                                        // flow goes on to login().
                                                        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                && checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                                            downWithHW(downloadurl);
                                                        } else {
                                                            login();
                                                        }
                                                    }
                                                }).setNegativeButton("下次再说", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                login();
                                            }
                                        }).show();
                                    } else {
                                        new AlertDialog(WelcomeActivity.this).builder().setMsg(model.getData().getINFO().replace("\\n", "\n"))
                                                .setTitle("版本更新(必须更新)").setCancelable(false).setCenter(false)
                                                .setPositiveButton("现在更新", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The forced path starts the download without the
                                                        // storage permission check the optional path makes.
                                                        downWithHW(downloadurl);
                                                    }
                                                }).setNegativeButton("退出应用", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Debug builds may skip a forced update and continue
                                                // to login; release builds close the app.
                                                if(Config.ISDEBUT){
                                                    toastShow("测试版本不再强制更新");
                                                    login();
                                                }else {
                                                    finish();
                                                }

                                            }
                                        }).show();
                                    }
                                } else {
                                    login();
                                }
                        } else {
                            // A non-success version response abandons auto-login and opens the
                            // login screen.
                            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                        // Unlike a notice failure, a version-check failure logs the error and then
                        // leaves for the login screen instead of continuing the chain.
                        List<UpErrBean> errbeanlist= new ArrayList<>();
                        String errjson= preferences.getString("errmsg", "");
                        if (!TextUtils.isEmpty(errjson)) {
                            Type objectType = new TypeToken<List<UpErrBean>>() {
                            }.getType();
                            errbeanlist = new Gson().fromJson(errjson, objectType);
                        }
                        UpErrBean errmessnew= new UpErrBean();
                        errmessnew.setAccount(username);
                        errmessnew.setLogin_time(DateTool.getallTime());

                        if (!ishavenet) {
                            errmessnew.setError_type( "当前无网络");
                        }
                        errmessnew.setError_msg("获取最新版本:" + msg);
                        errbeanlist.add(errmessnew);
                        SharePUtil.setObjectToShare(preferences, errbeanlist, "errmsg");
                        upErrMsg();
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Tries to open the app-store page through a market URI limited to one store package. If no
     * activity can handle that intent, ActivityNotFoundException makes it fall back to downloading
     * the APK directly from url.
     */
    private void downWithHW(String url) {
        try {
            Uri uri = Uri.parse("market://com.huawei.appmarket.applink?appId=YOUR_APP_ID");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.huawei.appmarket");
            startActivity(intent);
        }catch (ActivityNotFoundException  e){
            downloadApk(url);
        }
    }

    @Override
    public void downloadApk(String url){
        // The running-service check stops repeated taps from starting a second download and a
        // second progress dialog. The service receives the URL and a file name built from
        // Config.NAME_SX plus ".apk".
        if (!isServiceRunning(UpdateService.class.getName())) {
            Intent intent = new Intent(WelcomeActivity.this, UpdateService.class);
            intent.putExtra("download_url", url);
            intent.putExtra("appname", Config.NAME_SX + ".apk");
            startService(intent);
            // A new dialog is made for each download; getProgress updates it and dismisses it.
            mProgress = createProgressDialog();
            mProgress.show();
        }
    }

    /**
     * Asks ActivityManager for up to 200 running services and compares their class names with
     * className. It returns false when the list is empty or nothing matches.
     */
    public boolean isServiceRunning(String className) {
        ActivityManager manager = (ActivityManager) getSystemService(
                Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> info = manager.getRunningServices(200);
        if (info.size() <= 0) return false;
        boolean isRunning = false;
        for (int i = 0; i < info.size(); i++) {
            if (info.get(i).service.getClassName().toString().equals(className))//判断服务名是否相同
            {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * Runs on the main thread because it touches the dialog. Values of 0 or below, and values
     * arriving before mProgress exists, are ignored. For example, 57 moves the bar to 57, and 100
     * sets the bar and then dismisses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProgress(Integer progress) {
        if (progress > 0) {
            if (null != mProgress) {
                mProgress.setProgress(progress);
                if (progress >= 100) {
                    mProgress.dismiss();
                }
            }
        }
    }

    /**
     * Back press and outside touches cannot close the dialog, so it stays up until progress
     * reaches 100.
     */
    private ProgressDialog createProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setIcon(R.mipmap.logo);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle("升级中");
        dialog.setProgressStyle(
                ProgressDialog.STYLE_HORIZONTAL);
        return dialog;
    }

    /**
     * Shows a progress dialog that getPrimission's onFinish dismisses on the success path; this
     * method's own failure branches dismiss it themselves.
     */
    private void login() {
        showProgressDialog();
        String jmpsw = "";
        // An already encrypted stored password is sent as is. A plain one is RSA-encoded here
        // first.
        if (isjm) {
            jmpsw = psw;
        } else {
            jmpsw = RSAUtils.rsaEncode(psw);
        }
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("username", username);
        // The Java literal "\\n" is a backslash followed by n, so this strips that two-character
        // sequence from the ciphertext, not real newline characters.
        maps.put("password", jmpsw.replace("\\n", ""));

        addSubscription(apiStores.login(maps), new ApiCallback<LoginBean>() {

            @Override
            public void onSuccess(LoginBean model) {
                if(model.getCode().equals(Config.SUCCCODE)){
                    // Token and account go into Config before apiStores is recreated, so the
                    // permission request that follows uses a client built after the token was set.
                    Config.Token=model.getData().getToken();
                    Config.Account=username;
                    apiStores = AppClient.regetfit().create(ApiStores.class);
                    Config.LoginName=model.getData().getUsername();
                   getPrimission();
                }else {
                    dismissProgressDialog();
                    // RELOGINCODE sends err=1 to LoginActivity; any other failure code opens it
                    // with no extra.
                    if(model.getCode().equals(Config.RELOGINCODE)){
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class).putExtra("err", "1"));
                        finish();
                    }else {
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                // Dismisses the dialog, appends a login error record to the saved list, then falls
                // back to the login screen.
                dismissProgressDialog();
                List<UpErrBean> errbeanlist= new ArrayList<>();
                String errjson= preferences.getString("errmsg", "");
                if (!TextUtils.isEmpty(errjson)) {
                    Type objectType = new TypeToken<List<UpErrBean>>() {
                    }.getType();
                    errbeanlist = new Gson().fromJson(errjson, objectType);
                }
                UpErrBean errmessnew= new UpErrBean();
                errmessnew.setAccount(username);
                errmessnew.setLogin_time(DateTool.getallTime());
                errmessnew.setError_msg("登录:" + msg);
                errbeanlist.add(errmessnew);
                SharePUtil.setObjectToShare(preferences, errbeanlist, "errmsg");

                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Requests the permission data for Config.sysid. On a success code it stores the bean in
     * Config and opens MainActivity or InputUrlActivity depending on ISTOMAIN.
     */
    private void getPrimission() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("sysid", Config.sysid);
        addSubscription(apiStores.getMainPermi(maps), new ApiCallback<PermissionBean>() {

            @Override
            public void onSuccess(PermissionBean permissionBean) {
                if(permissionBean.getCode().equals(Config.SUCCCODE)){
                    Config.permissionBean=permissionBean;
                    if(Config.ISTOMAIN){
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    }else {
                        startActivity(new Intent(WelcomeActivity.this, InputUrlActivity.class));
                    }
                    finish();
                }else {
                    // A non-success code shows the server message and returns to the login screen.
                    toastShow(permissionBean.getMsg());
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                }

            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                finish();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }
}
