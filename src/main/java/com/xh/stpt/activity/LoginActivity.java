/*
 * Drives the login screen: on start it restores the saved checkbox states and credentials, then
 * either checks for an app update directly or first fetches a notice whose dialog leads into that
 * update check. Users log in either with an account and RSA-encrypted password or with a phone
 * number and SMS code. Both paths store the token and login name in Config, then fetch the main
 * permissions and open the next screen. The iszhmm flag and showchange() switch between the two
 * modes. Update downloads go through an app-store intent or UpdateService, whose progress arrives
 * through EventBus, and a Handler runs the 60-second resend countdown for the SMS code.
 */
package com.xh.stpt.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.stpt.InputUrlActivity;
import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.base.UpdateService;
import com.xh.stpt.base.net.bean.BaseBean;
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
import com.xh.stpt.base.view.TitleBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout ll_zddl,ll_jzmm,ll_qx;
    EditText et_username,et_psw,et_phonenum,et_yzm;
    ImageView iv_zddl,iv_jzmm;
    TextView tv_login,tv_nowv,tv_bestv,tv_godown,tv_version,tv_getyzm,tv_yzmdl,tv_zhmm,tv_t1,tv_t2,tv_t3;
    /**
     * Sampled once in onCreate and not refreshed, so a later login failure records "no network"
     * according to the state at screen start.
     */
    boolean ishavenet=false;
    LinearLayout ll_upmsg,ll_zhmm_se,ll_yzn_se,ll_zhmm,ll_yzm;
    /**
     * iszddl and isjzmm mirror the checkboxes and are persisted under "iszddl"/"isjzmm". iszhmm is
     * true for account/password mode and false for SMS-code mode. iscanlogin is cleared only by
     * the notice dialog and blocks login().
     */
    boolean iszddl=false,isjzmm=true,iszhmm=true,iscanlogin = true;
    View v_zhmm,v_yzm;
    /**
     * Filled by update() when a newer version exists, and read later by both the update dialogs
     * and the tv_godown click.
     */
    String downloadurl = "";
    ProgressDialog mProgress;
    /**
     * Seconds left before another SMS code may be requested. The value 60 doubles as the idle
     * marker that onClick checks before calling sendcode().
     */
    int djs = 60;
    /**
     * Created in onCreate on the main thread, so its countdown messages run on the UI thread and
     * may touch tv_getyzm directly.
     */
    MyHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getTitleBar().setVisibility(View.GONE);
        MyStatusBarUtil.hideStatusBar(this);
        LoginActivity.this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Paired with the unregister in onDestroy; registration is needed for getProgress to
            // receive download progress events.
            EventBus.getDefault().register(this);
        String err =getIntent().getStringExtra("err");
        ll_qx = findViewById(R.id.ll_qx);
        tv_t1 = findViewById(R.id.tv_t1);
        tv_t2 = findViewById(R.id.tv_t2);
        tv_t3 = findViewById(R.id.tv_t3);

        tv_t1.setText(Html.fromHtml("综合决策正向您获取相机权限,同意后,将向您提供<font color='#4876FC'>扫码和拍照</font>服务"));
        tv_t2.setText(Html.fromHtml("综合决策正向您获取定位权限,同意后,将向您提供<font color='#4876FC'>定位和地图</font>服务"));
        tv_t3.setText(Html.fromHtml("综合决策正向您获取文件权限,同意后,将向您提供<font color='#4876FC'>版本更新和文件上传</font>服务"));

        // On a user switch the auto-login flag and both stored passwords are wiped before the
        // fields are restored below, so et_psw comes up empty.
        if (getIntent().getBooleanExtra("ischangeuser",false)){
            editor.putBoolean("zddl",false).commit();
            editor.putString("psw", "").putString("jmpsw", "").commit();
        }

        // A missing "err" extra is normalised to "0" so the equals check below cannot hit a null
        // string.
        if (TextUtils.isEmpty(err)){
            err = "0";
        }

        ishavenet = NetUtil.hasNet(this);

        // "1" means the server saw a different device last time; accepting the dialog switches the
        // form to SMS-code mode, the same handling login() gives to code "0010".
        if (err.equals("1")){
            new AlertDialog(this).builder().setMsg("与上一次登录设备不一致,是否跳转到验证码登录？")
                    .setTitle("登录提醒").setCancelable(false).setCenter(false).setPositiveButton("好的", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iszhmm = false;
                    showchange();
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        }

        // The permission explanation panel shows only while permissions are still needed, and the
        // listener hides it whether the request succeeds or fails.
        ll_qx.setVisibility(getNeedPermission()?View.VISIBLE:View.GONE);

        setPermissionListener(new PermissionListener() {
            @Override
            public void success() {
                ll_qx.setVisibility(View.GONE);
            }

            @Override
            public void fail() {
                ll_qx.setVisibility(View.GONE);
            }
        });

        initView();
        // Checkbox states come from preferences with the field defaults as fallback, so a first
        // run shows auto-login off and remember-password on.
        iszddl = preferences.getBoolean("iszddl", iszddl);
        isjzmm = preferences.getBoolean("isjzmm", isjzmm);
        iv_zddl.setImageResource(iszddl ? R.mipmap.xz : R.mipmap.wxz);
        iv_jzmm.setImageResource(isjzmm ? R.mipmap.xz : R.mipmap.wxz);
        if (isjzmm){
            et_username.setText(preferences.getString("username", ""));
            et_psw.setText(preferences.getString("psw", ""));
            iv_jzmm.setImageResource(isjzmm ? R.mipmap.xz : R.mipmap.wxz);
        }
        Config.Version = AppUtil.getVersionName(this);
        Config.Phonemsg = AppUtil.getphonemsg(this);
        Config.IMEI = AppUtil.getIMEI(this);

        // The API client is built only after the Config values above are set, and before update()
        // or getNotice() issue their first request.
        apiStores = AppClient.regetfit().create(ApiStores.class);

        myHandler = new MyHandler();

        // When Config.ISNOTICE is set, the notice request is skipped and the version check starts
        // at once.
        if (Config.ISNOTICE){
            update();
        }else {
            getNotice();
        }
    }

    /**
     * Binds all views and registers this activity as click listener for every clickable control;
     * onCreate calls it before reading any field such as iv_zddl.
     */
    private void initView(){
        v_zhmm = findViewById(R.id.v_zhmm);
        v_yzm = findViewById(R.id.v_yzm);
        ll_zhmm_se = findViewById(R.id.ll_zhmm_se);
        ll_zhmm_se.setOnClickListener(this);
        ll_yzn_se = findViewById(R.id.ll_yzn_se);
        ll_yzn_se.setOnClickListener(this);
        tv_zhmm = findViewById(R.id.tv_zhmm);
        tv_yzmdl = findViewById(R.id.tv_yzmdl);
        ll_zhmm = findViewById(R.id.ll_zhmm);
        ll_yzm = findViewById(R.id.ll_yzm);
        tv_version = findViewById(R.id.tv_version);
        tv_version.setText("版本号:V" + AppUtil.getVersionName(this));
        et_username = findViewById(R.id.et_username);
        et_psw = findViewById(R.id.et_psw);
        tv_login = findViewById(R.id.tv_login);
        tv_getyzm = findViewById(R.id.tv_getyzm);
        tv_getyzm.setOnClickListener(this);
        et_phonenum = findViewById(R.id.et_phonenum);
        et_yzm = findViewById(R.id.et_yzm);
        ll_zddl = findViewById(R.id.ll_zddl);
        ll_jzmm = findViewById(R.id.ll_jzmm);
        ll_zddl.setOnClickListener(this);
        ll_jzmm.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        iv_zddl = findViewById(R.id.iv_zddl);
        iv_jzmm = findViewById(R.id.iv_jzmm);
        tv_nowv = findViewById(R.id.tv_nowv);
        tv_bestv = findViewById(R.id.tv_bestv);
        tv_godown = findViewById(R.id.tv_godown);
        tv_godown.setOnClickListener(this);
        ll_upmsg = findViewById(R.id.ll_upmsg);
    }

    /**
     * Every outcome leads to update(): a non-success code, a request failure, or any exception
     * such as an empty data list making get(0) throw. The one exception is an enabled notice,
     * where update() waits until its dialog button is pressed.
     */
    private void getNotice(){
        Map<String,Object> map = new HashMap<>();
        addSubscription(apiStores.getNotice(map),new ApiCallback<NoticeBean>() {
            @Override
            public void onSuccess(final NoticeBean bean) {
                try {
                    if (bean.getCode().equals(Config.SUCCCODE)){
                        if (bean.getData().get(0).getIsenable() == 1){
                            new NoticeDialog(LoginActivity.this).builder()
                                    .setTitleAndNotice(bean.getData().get(0).getNoticetitle(),bean.getData().get(0).getNoticecontent())
                                    .setNegativeButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            update();
                                            // If the notice does not allow login (islogin other
                                            // than 1), login() is blocked for the rest of this
                                            // screen unless Config.ISDEBUT is set.
                                            if (bean.getData().get(0).getIslogin() != 1){
                                                if (Config.ISDEBUT){
                                                    toastShow("测试版本不再强制退出");
                                                }else {
                                                    iscanlogin = false;
                                                }
                                            }
                                        }
                                    }).show();
                        }else {
                            update();
                        }
                    }else {
                        update();
                    }
                }catch (Exception e){
                    update();
                }
            }

            @Override
            public void onFailure(String msg) {
                update();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Also reached directly from the forced-update dialog in debug builds, so the empty-field
     * check here matters even though onClick checks too. With either field empty it returns
     * silently and shows no dialog.
     */
    private void login() {
        if (!iscanlogin){
            toastShow("APP暂时不能使用");
            return;
        }
        if (!TextUtils.isEmpty(et_username.getText().toString()) && !TextUtils.isEmpty(et_psw.getText().toString())) {
            showProgressDialog();
            final String psw = RSAUtils.rsaEncode(et_psw.getText().toString());
            Map<String,Object> map = new HashMap<>();
            map.put("username",et_username.getText().toString());
            // Removes literal backslash-n pairs (two characters) from the encoded password before
            // sending; real newline characters are left as they are.
            map.put("password",psw.replace("\\n",""));
            addSubscription(apiStores.login(map),new ApiCallback<LoginBean>() {
                @Override
                public void onSuccess(LoginBean bean) {
                    if (bean.getCode().equals(Config.SUCCCODE)){
                        // Only the "zddl" key is set here; the checkbox state is kept separately
                        // under "iszddl".
                        editor.putBoolean("zddl", true).commit();
                        Config.Token = bean.getData().getToken();
                        Config.Account = et_username.getText().toString();
                        // The client is rebuilt after Config.Token is assigned, so getPrimission()
                        // runs through a freshly created client.
                        apiStores = AppClient.regetfit().create(ApiStores.class);
                        Config.LoginName = bean.getData().getUsername();
                        // With remember-password on, the account plus the encrypted ("jmpsw") and
                        // plain ("psw") passwords are saved. Both branches then fetch permissions,
                        // and the progress dialog stays open until that request finishes.
                        if (isjzmm) {
                            editor.putString("username", et_username.getText().toString()).putString("jmpsw", psw)
                                    .putString("psw",et_psw.getText().toString()).commit();
                            getPrimission();
                        } else {
                            getPrimission();
                        }
                    }else {
                        dismissProgressDialog();
                        // "0010" is the device-mismatch code. The dialog switches to SMS mode and
                        // copies the account into the phone field only when it passes
                        // isValidPhoneNumber.
                        if (bean.getCode().equals("0010")){
                            new AlertDialog(LoginActivity.this).builder().setMsg("与上一次登录设备不一致,是否跳转到验证码登录？")
                                    .setTitle("登录提醒").setCancelable(false).setCenter(false).setPositiveButton("好的", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    iszhmm = false;
                                    showchange();
                                    if (isValidPhoneNumber(et_username.getText().toString())){
                                        et_phonenum.setText(et_username.getText().toString());
                                    }
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                        }else {
                            toastShow(bean.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    dismissProgressDialog();
                    toastShow("数据获取失败,请重试");
                    // Appends to a JSON list of failed logins kept under "errmsg": an empty
                    // preference starts a new list, otherwise the stored list is parsed, extended
                    // by one entry, written back, and then handed to upErrMsg().
                    List<UpErrBean> list = new ArrayList<>();
                    String errmsg = preferences.getString("errmsg","");
                    if (!TextUtils.isEmpty(errmsg)){
                        Type type = new TypeToken<List<UpErrBean>>(){}.getType();
                        list = new Gson().fromJson(errmsg,type);
                    }

                    UpErrBean errBean = new UpErrBean();
                    errBean.setAccount(et_username.getText().toString());
                    errBean.setLogin_time(DateTool.getallTime());
                    if (!ishavenet){
                        errBean.setError_type("当前无网络");
                    }
                    errBean.setError_msg("登录接口："+msg);

                    list.add(errBean);

                    SharePUtil.setObjectToShare(preferences,list,"errmsg");

                    upErrMsg();
                }

                @Override
                public void onFinish() {

                }
            });

        }
    }

    /**
     * Shared final step of both login paths. Success stores the permission data in Config, opens
     * MainActivity or InputUrlActivity depending on Config.ISTOMAIN, and finishes this screen.
     * onFinish closes the progress dialog that login() opened.
     */
    private void getPrimission() {
        Map<String,Object> map = new HashMap<>();
        map.put("sysid", Config.sysid);
        addSubscription(apiStores.getMainPermi(map),new ApiCallback<PermissionBean>() {
            @Override
            public void onSuccess(PermissionBean permissionBean) {
                if (permissionBean.getCode().equals(Config.SUCCCODE)){
                    Config.permissionBean = permissionBean;
                    if(Config.ISTOMAIN) {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }else {
                        startActivity(new Intent(LoginActivity.this, InputUrlActivity.class));
                    }
                    finish();
                }else {
                    toastShow(permissionBean.getMsg());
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
     * Sends the installed version code. A higher server VERSIONCODE (e.g. 12 against installed 10)
     * shows the update panel and a dialog: FORCEUP "0" gives an optional update, and any other
     * value a mandatory one. When no update is needed, only the form state is refreshed.
     */
    private void update() {
        Map<String,String> map = new HashMap<>();
        map.put("version",""+AppUtil.getVersionCode(this));
        addSubscription(apiStores.getversion(map),new ApiCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean bean) {
                if (bean.getCode().equals(Config.SUCCCODE)) {
                    if (bean.getData().getVERSIONCODE() > AppUtil.getVersionCode(LoginActivity.this)) {
                        Config.isneedup = true;
                        ll_upmsg.setVisibility(View.VISIBLE);
                        tv_nowv.setText("V" + AppUtil.getVersionName(LoginActivity.this));
                        tv_bestv.setText("V" + bean.getData().getVERSIONNAME());
                        downloadurl = bean.getData().getURL();
                        if (bean.getData().getFORCEUP().equals("0")) {
                            new AlertDialog(LoginActivity.this).builder().setMsg(bean.getData().getINFO().replace("\\n","\n")).setTitle("版本更新")
                                    .setCancelable(false).setCenter(false).setPositiveButton("现在更新", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The optional path downloads only if write-storage permission
                                    // is already granted; otherwise the tap does nothing further.
                                    if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        downWithHW(downloadurl);
                                    }
                                }
                            }).setNegativeButton("下次再说", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                        } else {
                            new AlertDialog(LoginActivity.this).builder().setMsg(bean.getData().getINFO().replace("\\n","\n")).setTitle("版本更新(必须更新)")
                                    .setCancelable(false).setCenter(false).setPositiveButton("现在更新", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    downWithHW(downloadurl);
                                }
                            }).setNegativeButton("退出应用", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Declining a mandatory update closes the screen, except in
                                    // debug builds, which attempt login() with whatever is typed.
                                    if (Config.ISDEBUT){
                                        toastShow("测试版本不再强制更新");
                                        login();
                                    }else {
                                        finish();
                                    }
                                }
                            }).show();
                        }
                    } else {
                        // On a user switch the auto-login checkbox state is turned off; otherwise
                        // the saved credentials and checkbox images are reapplied.
                        if (getIntent().getBooleanExtra("ischangeuser",false)){
                            editor.putBoolean("iszddl",false).commit();
                        }else {
                            if (isjzmm) {
                                et_username.setText(preferences.getString("username", ""));
                                et_psw.setText(preferences.getString("psw", ""));
                            }
                            iv_zddl.setImageResource(iszddl ? R.mipmap.xz : R.mipmap.wxz);
                            iv_jzmm.setImageResource(isjzmm ? R.mipmap.xz : R.mipmap.wxz);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Linear scan over at most 200 running services, matching by fully qualified class name; an
     * empty list returns false at once.
     */
    public boolean isServiceRunning(String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(200);
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString().equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * Opens an app-store page through a market URI restricted to one store package. When no
     * activity handles it, ActivityNotFoundException sends the flow to the direct APK download
     * instead.
     */
    private void downWithHW(String url){
        try {
            Uri uri = Uri.parse("market://com.huawei.appmarket.applink?appId=YOUR_APP_ID");
            Intent it = new Intent(Intent.ACTION_VIEW,uri);
            it.setPackage("com.huawei.appmarket");
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            // 应用市场未安装时直接下载安装包
            downloadApk(url);
        }
    }

    /**
     * Skips starting a second download while UpdateService is already running; in that case no
     * progress dialog is created, and getProgress ignores events if mProgress is still null.
     */
    @Override
    public void downloadApk(String download_url) {
        if (!isServiceRunning(UpdateService.class.getName())) {
            Intent intent = new Intent(LoginActivity.this, UpdateService.class);
            intent.putExtra("download_url", download_url);
            intent.putExtra("appname", Config.NAME_SX + ".apk");
            startService(intent);
            mProgress = createProgressDialog();
            mProgress.show();
        }
    }

    /**
     * Dialog button handler that just cancels the dialog it belongs to.
     */
    private class SureButtonListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * On success, shows "60S" and queues the first tick one second later. From there MyHandler
     * keeps counting, and onClick refuses new requests until djs is back at 60.
     */
    private void sendcode(){
        RSAUtils.rsaEncode(et_psw.getText().toString());
        Map<String,Object> map = new HashMap<>();
        map.put("phoneNum",et_phonenum.getText().toString());
        addSubscription(apiStores.sendmsgcode(map),new ApiCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode().equals(Config.SUCCCODE)){
                    toastShow("验证码发送成功");
                    tv_getyzm.setText(djs+"S");
                    myHandler.sendEmptyMessageDelayed(1,1000);
                }else {
                    toastShow(bean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Does no local validation of the phone number or code; the server's reply decides. The phone
     * number is saved as username, and the password returned by the server is stored encrypted
     * under "jmpsw" only.
     */
    private void codelogin(){
        Map<String,Object> map = new HashMap<>();
        map.put("phoneNum",et_phonenum.getText().toString());
        map.put("verifyCode",et_yzm.getText().toString());
        addSubscription(apiStores.codelogin(map),new ApiCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                if (bean.getCode().equals(Config.SUCCCODE)){
                    editor.putBoolean("zddl", true).commit();
                    Config.Token = bean.getData().getToken();
                    Config.Account = et_phonenum.getText().toString();
                    apiStores = AppClient.regetfit().create(ApiStores.class);
                    Config.LoginName = bean.getData().getUsername();
                        editor.putString("username", et_phonenum.getText().toString()).
                                putString("jmpsw", bean.getData().getPassword()).commit();
                        getPrimission();
                }else {
                    toastShow(bean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow("验证码错误");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Horizontal style, so the integer values passed to setProgress by getProgress draw as a bar.
     */
    private ProgressDialog createProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIcon(R.mipmap.logo);
        progressDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
        progressDialog.setCancelable(false);// 禁止按返回键取消
        progressDialog.setTitle("升级中");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        return progressDialog;
    }

    @Override
    public void onClick(View v) {
        // Turning auto-login on also forces remember-password on, since auto-login relies on
        // stored credentials; turning it off leaves remember-password unchanged.
        if (v.getId() == R.id.ll_zddl) {
            iszddl = !iszddl;
            editor.putBoolean("iszddl",iszddl).commit();
            iv_zddl.setImageResource(iszddl ? R.mipmap.xz : R.mipmap.wxz);
            if (iszddl) {
                isjzmm = true;
                editor.putBoolean("isjzmm",isjzmm).commit();
                iv_jzmm.setImageResource(isjzmm ? R.mipmap.xz : R.mipmap.wxz);
            }
        } else if (v.getId() == R.id.ll_jzmm) {
            isjzmm = !isjzmm;
            editor.putBoolean("isjzmm",isjzmm).commit();
            iv_jzmm.setImageResource(isjzmm ? R.mipmap.xz : R.mipmap.wxz);
        } else if (v.getId() == R.id.tv_login) {
            // Only password mode checks for empty fields here; code mode goes straight to
            // codelogin().
            if (iszhmm){
                if (TextUtils.isEmpty(et_username.getText().toString())){
                    toastShow(getResources().getString(R.string.login_input));
                    return;
                }
                if (TextUtils.isEmpty(et_psw.getText().toString())){
                    toastShow("请输入密码");
                    return;
                }
                login();
            }else {
                codelogin();
            }

        } else if (v.getId() == R.id.tv_godown) {
            downWithHW(downloadurl);
        }else if (v.getId() == R.id.ll_zhmm_se){
            iszhmm = true;
            showchange();
        }else if (v.getId() == R.id.ll_yzn_se){
            iszhmm = false;
            if (isValidPhoneNumber(et_username.getText().toString())){
                et_phonenum.setText(et_username.getText().toString());
            }
            showchange();
        } else if (v.getId() == R.id.tv_getyzm){
            // While djs is below 60 a countdown is running and the tap is ignored, which stops
            // repeated SMS requests.
            if (djs == 60) {
                if (isValidPhoneNumber(et_phonenum.getText().toString())){
                    sendcode();
                }else {
                    toastShow("请输入正确的手机号码");
                }
            }
        }
    }

    /**
     * Keeps the two form panels, the underline views and the tab backgrounds in step with iszhmm.
     * Callers set the flag first and then call this.
     */
    private void showchange(){
        if (iszhmm){
            v_yzm.setVisibility(View.INVISIBLE);
            v_zhmm.setVisibility(View.VISIBLE);
            ll_zhmm.setVisibility(View.VISIBLE);
            ll_yzm.setVisibility(View.GONE);
            ll_zhmm_se.setBackground(getDrawable(R.drawable.around_allwhite_login_left_select));
            ll_yzn_se.setBackground(getDrawable(R.drawable.around_allwhite_login_right_unselect));
        }else {
            v_yzm.setVisibility(View.VISIBLE);
            v_zhmm.setVisibility(View.INVISIBLE);
            ll_zhmm.setVisibility(View.GONE);
            ll_yzm.setVisibility(View.VISIBLE);
            ll_zhmm_se.setBackground(getDrawable(R.drawable.around_allwhite_login_left_unselect));
            ll_yzn_se.setBackground(getDrawable(R.drawable.around_allwhite_login_right_select));
        }
    }

    /**
     * Accepts exactly 11 digits starting with 1 and then a digit from 3 to 9: "13912345678"
     * matches, while "12912345678" or a 10-digit string does not.
     */
    public boolean isValidPhoneNumber(String phoneNumber) {
        // 手机号码的正则表达式
        String phoneRegex = "^1[3456789]\\d{9}$";

        // 使用正则表达式判断手机号码格式
        return phoneNumber.matches(phoneRegex);
    }

    /**
     * 在主线程接收下载进度并更新升级进度条，完成后关闭。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProgress(Integer progress) {
        // Zero or negative values are ignored. At 100 or more the bar is set and then dismissed,
        // so the final event closes the dialog.
        if (progress > 0) {
            if (mProgress != null) {
                mProgress.setProgress(progress);
                if (progress >= 100) {
                    mProgress.dismiss();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler cannot update tv_getyzm after the activity
        // is destroyed.
        myHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each tick lowers djs by one and schedules the next one. Starting from 60, the label reads
     * "59S" after one second and "0S" after sixty; the tick after that resets djs to 60 and
     * restores the request label.
     */
    class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            if (djs > 0){
                djs--;
                tv_getyzm.setText(djs+"S");
                myHandler.sendEmptyMessageDelayed(1,1000);
            }else {
                djs = 60;
                tv_getyzm.setText("获取验证码");
            }
        }
    }


}
