/*
 * Shows one web page in a WebView and gives its scripts a bridge named "stpt" to native features:
 * scanning, location, tokens, dialing, texting, downloads, map navigation, file upload and opening
 * further copies of this screen. onCreate reads the URL and title-bar options from the launching
 * Intent and records the URL in a saved list, so a repeat visit may use the cache. It then
 * configures the view and loads the page. A file request from the page is held in uploadMessage or
 * mUploadMessage, answered through an action-sheet choice and settled in onActivityResult by
 * request code. Bridge calls that change views or close the screen go through MyHandler or
 * runOnUiThread, because script bridge methods run on a WebView background thread.
 */
package com.xh.stpt.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.stpt.R;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.base.CaptureActivity;
import com.xh.stpt.base.base.UpdateService;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiCallback;
import com.xh.stpt.base.net.netbean.LocationBean;
import com.xh.stpt.base.net.netbean.PhoneInfo;
import com.xh.stpt.base.net.netbean.WebAuthBean;
import com.xh.stpt.base.net.netbean.WebUserInfoBean;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.ImageSetUtils;
import com.xh.stpt.base.util.LogUtils;
import com.xh.stpt.base.util.SharePUtil;
import com.xh.stpt.base.view.ActionSheetDialog;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity {

    WebView webView;

    /**
     * Request code for the single-Uri chooser path (openFileChooser and mUploadMessage);
     * onActivityResult uses it to tell that path apart from FILECHOOSER_RESULTCODE_N.
     */
    private int FILECHOOSER_RESULTCODE = 2000;
    /**
     * Request code for the Uri-array path (onShowFileChooser and uploadMessage).
     */
    private int FILECHOOSER_RESULTCODE_N = 20010;
    /**
     * Pending callback of the single-Uri chooser; it is set back to null once answered, so no
     * second answer is sent.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback of onShowFileChooser; a new request first answers any earlier one with
     * null, and onActivityResult clears it after answering.
     */
    public ValueCallback<Uri[]> uploadMessage;


    /**
     * Page URL from the Intent after '#' characters in its query are rewritten; onStartHost
     * compares every host against the host of this value.
     */
    String loadurl;
    /**
     * True when loadurl was already in the saved list, which lets initWV use the normal cache
     * instead of LOAD_NO_CACHE.
     */
    boolean hasload = false;

    MyHandler myHandler;

    /**
     * From the "isshow" extra, default true; when false the title bar starts hidden and
     * onReceivedTitle no longer sets titles.
     */
    boolean isshowhead = true;

    /**
     * Right-side title text and the URL that a tap on it opens in a new WebViewActivity.
     */
    String righttext, righturl;

    /**
     * Set by the page through setTag; while non-empty, onBackPressed leaves the back key to the
     * page instead of the WebView history.
     */
    String tag;

    /**
     * Name of the page function that receives the scan result; getScan sets it and the SCARENUM
     * branch of onActivityResult calls it.
     */
    String scanname;

    /**
     * Download dialog created by downFile; getProgress moves and closes it as progress events
     * arrive.
     */
    ProgressDialog mProgress;
    /**
     * Created on first use by gotoCam and kept, because the 231 branch of onActivityResult reads
     * the picture back through the same instance.
     */
    ImageSetUtils imageSetUtils;

    ActionSheetDialog actionSheetDialog;

    /**
     * File that gotoCam2 asks the camera to fill; while iscamera is true the result branches
     * deliver this file instead of the Intent's data.
     */
    public File camImgFile = null;
    /**
     * Cleared every time the choice sheet opens and set only by gotoCam2.
     */
    boolean iscamera = false;

    /**
     * Request code used to start CaptureActivity and to spot its result.
     */
    int SCARENUM = 300;

    /**
     * Reads the title, "isshow" and right-text extras first, registers for EventBus and shows the
     * loading dialog. Then it rewrites the URL and updates the visited list, and only after that
     * configures the view and loads the page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = (WebView) $(R.id.web_view);
        titleBar.showTitle(getIntent().getStringExtra("title"));
        isshowhead = getIntent().getBooleanExtra("isshow", true);
        if (!isshowhead) {
            titleBar.setVisibility(View.GONE);
        }
        // The right-side listener reads "righturl" from the Intent at tap time and passes
        // righttext on as the new screen's title.
        righttext = getIntent().getStringExtra("righttext");
        if (!TextUtils.isEmpty(righttext)) {
            titleBar.setRightTextViewText(righttext);
            titleBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), WebViewActivity.class).putExtra("url", getIntent().getStringExtra("righturl")).putExtra("title", righttext));
                }
            });
        }
        // Registered here and unregistered in onDestroy, so getProgress receives download progress
        // for as long as the screen lives.
        EventBus.getDefault().register(this);
        // Dismissed once loading progress reaches 80 or the page finishes, whichever happens
        // first.
        showProgressDialog();

        // JSON list of every URL this screen has opened before, shared across all instances
        // through the preferences.
        String urls = userpreferences.getString("weburls", "");
        loadurl = getIntent().getStringExtra("url");
        // Keeps the text before the first '?' and replaces every '#' in the query part with a
        // fixed marker string, so a fragment is sent inside the query. For example "a?x=1#top"
        // becomes "a?x=1", then the marker, then "top". The -1 limit keeps the empty part after a
        // trailing '?', so "a?" stays "a?" instead of raising an index error.
        if(loadurl.contains("?")){
            loadurl = loadurl.split("\\?")[0]+ "?"  +loadurl.split("\\?", -1)[1].replace("#", "xhhbstpt2023");
        }
        LogUtils.log(loadurl);
        // First URL ever: the list starts with this single entry and hasload stays false.
        if (TextUtils.isEmpty(urls)) {
            hasload = false;
            List<String> urlss = new ArrayList<>();
            urlss.add(loadurl);
            SharePUtil.setObjectToShare(userpreferences, urlss, "weburls");
        } else {
            // The TypeToken lets Gson rebuild a List<String> and not a raw list.
            Type type1 = new TypeToken<List<String>>() {
            }.getType();
            List<String> urlss = new Gson().fromJson(urls, type1);
            // Exact string comparison against each saved entry; the entries were saved after the
            // same '#' rewrite, so a repeat URL matches its stored form.
            for (int i = 0; i < urlss.size(); i++) {
                if (loadurl.equals(urlss.get(i))) {
                    hasload = true;
                }
            }

            // A new URL is appended and the whole list is written back, so the list grows by one
            // entry per distinct URL.
            if (!hasload) {
                urlss.add(loadurl);
                SharePUtil.setObjectToShare(userpreferences, urlss, "weburls");
            }
        }
        Log.e("getdata", hasload ? "hasload" : "not hasload");
        // initWV must run before initData, because it reads hasload to choose the cache mode and
        // installs both clients before loadUrl starts.
        initWV();
        initData();

        myHandler = new MyHandler();
    }

    /**
     * Built with no Looper argument in onCreate, so it runs on the main thread and lets bridge
     * methods change views or finish. Codes: 1 hides the title bar, 2 shows it, 3 goes back in
     * page history or closes the screen when there is none, 4 closes the screen.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                titleBar.setVisibility(View.GONE);
            } else if (msg.what == 2) {
                titleBar.setVisibility(View.VISIBLE);
            } else if (msg.what == 3) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            } else if (msg.what == 4) {
                finish();
            }
        }
    }

    /**
     * With no tag, back walks the WebView history and closes the screen only from its first page.
     * With any of the three listed tags, the page's backpress() function decides what happens. Any
     * other non-empty tag makes the key do nothing.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(tag)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            if (tag.equals("lanxin")) {
                webView.evaluateJavascript("javascript:backpress()", null);
            } else if (tag.equals("qiuming")) {
                webView.evaluateJavascript("javascript:backpress()", null);
            } else if (tag.equals("stptback")) {
                webView.evaluateJavascript("javascript:backpress()", null);
            }
        }

    }

    private void initData() {
        Log.e("getdata", loadurl);
        webView.loadUrl(loadurl);
    }

    /**
     * Configures the view before anything loads: scripts are on, pages loaded from file URLs may
     * not reach other files or other origins, this activity is bridged as "stpt", the cache mode
     * follows hasload, and DOM storage, database storage and geolocation are enabled.
     */
    private void initWV() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webView.addJavascriptInterface(this, "stpt");
        // A URL seen before may use cached resources; a first visit bypasses the cache and fetches
        // everything fresh.
        if (hasload) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        // Wide viewport together with overview mode fits the page's width to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri target = Uri.parse(url);
                if (target.getHost() != null && !onStartHost(target)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (Exception ignored) {
                    }
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            // Closes the loading dialog in case onProgressChanged has not already done so.
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissProgressDialog();
                super.onPageFinished(view, url);
            }


            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            // Shows the page's alert as a native dialog that back and outside touches cannot
            // dismiss, so result.confirm() runs only from the OK button and the paused script then
            // resumes. Returning true tells WebView the alert is handled here.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            // Single-Uri chooser entry answered through mUploadMessage under
            // FILECHOOSER_RESULTCODE. The accept type is matched exactly against four markers:
            // "text/only-img" gives 1, "text/hidden-camera" 2, "video/" 3, "text/only-camera" 4,
            // and anything else -1.
            @JavascriptInterface
            public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture) {
                // An earlier unanswered request is first answered with null, which releases the
                // page's previous file input before the new callback replaces it.
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = uploadMsgs;
                int accepttype = -1;
                if(acceptType.equals("text/only-img")){
                    accepttype = 1;
                }else if(acceptType.equals("text/hidden-camera")){
                    accepttype = 2;
                }else if(acceptType.equals("video/")){
                    accepttype = 3;
                }else if(acceptType.equals("text/only-camera")){
                    accepttype = 4;
                }

                showSingleChoiceDialog(FILECHOOSER_RESULTCODE,accepttype);
            }

            // Array chooser answered through uploadMessage under FILECHOOSER_RESULTCODE_N. Only
            // the first accept type is read, and each marker is found with contains, so the order
            // of the checks decides the result: a type containing both "text/only-img" and
            // "video/" gives 1.
            @JavascriptInterface
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                String acceptType = fileChooserParams.getAcceptTypes()[0];
                LogUtils.log(fileChooserParams.getAcceptTypes()[0]);
                int accepttype = -1;
                if(acceptType.contains("text/only-img")){
                    accepttype = 1;
                }else if(acceptType.contains("text/hidden-camera")){
                    accepttype = 2;
                }else if(acceptType.contains("video/")){
                    accepttype = 3;
                }else if(acceptType.contains("text/only-camera")){
                    accepttype = 4;
                }
                uploadMessage = filePathCallback;
                showSingleChoiceDialog(FILECHOOSER_RESULTCODE_N,accepttype);
                // Returning true promises that the callback is answered later, by the sheet's
                // cancel button or by onActivityResult.
                return true;
            }

            // Maps OK to confirm and the cancel button to cancel; the dialog cannot be closed any
            // other way, so the page always gets exactly one answer.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setTitle("confirm");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Closes the loading dialog once progress reaches 80 of 100, without waiting for
                // the full load.
                if (newProgress >= 80) {
                    dismissProgressDialog();
                }
                super.onProgressChanged(view, newProgress);

            }

            // A title passed in the Intent takes precedence over the page's own title; with the
            // head hidden no title is set at all.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (isshowhead) {
                    if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                        titleBar.showTitle(title);
                    } else {
                        titleBar.showTitle(getIntent().getStringExtra("title"));
                    }
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the estimated size, so an estimate of 5 MB becomes a 10 MB quota.
                quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Only the site of the page the app opened gets the location; other sites' frames or
                // pages are refused.
                callback.invoke(origin, onStartHost(Uri.parse(origin)), false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                // Same doubling rule for the app cache: a requirement of 2 MB becomes a 4 MB
                // quota.
                quotaUpdater.updateQuota(requiredStorage * 2);
            }
        });
    }

    /**
     * True when the address is on the host of the page the app opened: links there stay in the
     * web view, and only it gets the location.
     */
    private boolean onStartHost(Uri uri) {
        // Host comparison ignores case; a URI with no host never matches, so a location request
        // from such an origin is refused.
        return uri.getHost() != null && uri.getHost().equalsIgnoreCase(Uri.parse(loadurl).getHost());
    }

    /**
     * Builds an action sheet that cannot be cancelled by back or outside touch, with items chosen
     * by accepttype: 1 image picker only, 4 camera only, 3 video recording only, 2 any file,
     * image, video and sound recording, and -1 those four plus the camera. Every picker starts
     * with the given request code, so its result lands in the matching branch of onActivityResult.
     */
    private void showSingleChoiceDialog(int code,int accepttype) {
        // Cleared here so a picker's result is not taken for a camera file left over from an
        // earlier round.
        iscamera = false;

        actionSheetDialog =
                new ActionSheetDialog(this).builder()
                        .setTitle("操作选择")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false).setMyClicklistener(new ActionSheetDialog.MyClicklistener() {
                    // The sheet's cancel button answers uploadMessage with null so the page's file
                    // input is released, then closes the sheet.
                    @Override
                    public void cancleclick() {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                        actionSheetDialog.dismis();
                    }
                });
        int requestcode = code;

        if(accepttype == 1){
            actionSheetDialog.addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            i.setType("image/*");
                            startActivityForResult(Intent.createChooser(i, "File Chooser"), code);
                        }
                    });
        }else if(accepttype == 4){
            actionSheetDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            gotoCam(requestcode);
                        }
                    });
        }else if(accepttype == 3){
            actionSheetDialog.addSheetItem("录像", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
                            startActivityForResult(Intent.createChooser(i, "File Chooser"), code);
                        }
                    });
        }else if(accepttype == 2){
            actionSheetDialog.addSheetItem("文件", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            i.setType("*/*");
                            startActivityForResult(Intent.createChooser(i, "File Chooser"), code);
                        }
                    });
            actionSheetDialog.addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            i.setType("image/*");
                            startActivityForResult(Intent.createChooser(i, "File Chooser"), code);
                        }
                    });
            actionSheetDialog.addSheetItem("录像", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
                            startActivityForResult(Intent.createChooser(i, "File Chooser"), code);
                        }
                    });
            actionSheetDialog.addSheetItem("录音", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent i = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                            // resolveActivity checks that some app handles sound recording before
                            // starting one; when none does, a toast is shown instead.
                            if (i.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(Intent.createChooser(i, "File Chooser"), code);
                            } else {
                                toastShow("没有可用的录音应用");
                            }
                        }
                    });

        }else if(accepttype == -1){
            actionSheetDialog.addSheetItem("文件", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            i.setType("*/*");
                            startActivityForResult(Intent.createChooser(i, "File Chooser"), code);
                        }
                    });
            actionSheetDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            gotoCam(requestcode);
                        }
                    });
            actionSheetDialog.addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            i.setType("image/*");
                            startActivityForResult(Intent.createChooser(i, "File Chooser"), code);
                        }
                    });

            actionSheetDialog.addSheetItem("录像", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
                            startActivityForResult(Intent.createChooser(i, "File Chooser"), code);
                        }
                    });
            actionSheetDialog.addSheetItem("录音", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent i = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                            if (i.resolveActivity(getPackageManager()) != null) {
                                startActivityForResult(Intent.createChooser(i, "File Chooser"), code);
                            } else {
                                toastShow("没有可用的录音应用");
                            }
                        }
                    });
        }
        actionSheetDialog.show();

    }

    /**
     * Creates an empty .jpg named with the current time to the second and asks the camera app to
     * write into it through a FileProvider URI. Setting iscamera makes onActivityResult return
     * this file rather than the Intent's data.
     */
    private void gotoCam2(int code) {
        iscamera = true;
        //用日期作为文件名，确保唯一性
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String strImgFileName = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        //若SD卡存在
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // With external storage mounted, the file goes in a "dqzhdd" subfolder; otherwise it
            // goes straight into the folder getSDPath returns.
            File fileDir = new File(getSDPath(), "dqzhdd");
            if (!fileDir.exists()) fileDir.mkdirs();
            camImgFile = new File(fileDir.getPath(), "LaibaDoctor_img_" + strImgFileName + ".jpg");
        } else {//若SD卡不存在
            File fileDir = new File(getSDPath());
            if (!fileDir.exists()) fileDir.mkdirs();
            camImgFile = new File(fileDir.getPath(), "LaibaDoctor_img_" + strImgFileName + ".jpg");
        }
        try {
            // A file with the same name is deleted first, so two shots taken within the same
            // second end up sharing one file.
            if (camImgFile.exists()) camImgFile.delete();
            camImgFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The authority must match a provider declared with this package name plus
        // ".fileprovider", or getUriForFile throws.
        String packNmae = getApplicationInfo().packageName + ".fileprovider";
        Uri imageUri = FileProvider.getUriForFile(this, packNmae, camImgFile);
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        this.startActivityForResult(intent, code);
    }

    /**
     * Hands the capture to the kept ImageSetUtils instance; the 231 branch of onActivityResult
     * later reads the picture through that same instance.
     */
    public void gotoCam(int code) {
        if (imageSetUtils == null) {
            imageSetUtils = new ImageSetUtils();
        }
        imageSetUtils.gotoCam(this);
    }

    //获取SD卡路径
    private String getSDPath() {
        // On Android 10 (Q) and later this returns the app's own external files folder, before
        // that the shared external storage root, and the system root folder when no storage is
        // mounted.
        String strSDCardPath = null;
        File sdDir;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                strSDCardPath = getExternalFilesDir(null).toString();
            } else {
                sdDir = Environment.getExternalStorageDirectory();
                strSDCardPath = sdDir.toString();
            }
        } else {
            sdDir = Environment.getRootDirectory();
            strSDCardPath = sdDir.toString();
        }

        return strSDCardPath;
    }

    /**
     * Routes by request code. FILECHOOSER_RESULTCODE_N and 231 answer uploadMessage with a Uri
     * array, FILECHOOSER_RESULTCODE answers mUploadMessage with a single Uri, and SCARENUM passes
     * a scan result to the page. Each file branch returns at once when its callback is already
     * null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE_N) {
            if (null == uploadMessage) return;
            // A cancelled pick or a missing Intent gives null, which releases the page's input
            // with no file chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (result == null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessage != null) {
                // For a camera shot the saved file replaces the returned data; this branch is
                // reached only when the Intent carried data, because a null result is handled just
                // above.
                if(iscamera){
                    result = Uri.fromFile(camImgFile);
                }
                // If delivering the result throws, the callback is answered with null instead, so
                // it still receives exactly one answer.
                try {
                    uploadMessage.onReceiveValue(new Uri[]{result});
                } catch (Exception e) {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = null;
            }
        } else if (requestCode == 231) {
            // Reads the picture back through imageSetUtils using the returned Intent and delivers
            // it as a one-element array of file URIs.
            if (null == uploadMessage) return;
            File cutFile = imageSetUtils.getImg(this, true, intent);
            Uri uri = Uri.fromFile(cutFile);
            try {
                uploadMessage.onReceiveValue(new Uri[]{uri});
            } catch (Exception e) {
                uploadMessage.onReceiveValue(null);
            }
            uploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            // Single-Uri variant: unlike the array path, a null result is passed on to the page
            // unchanged.
            if (null == mUploadMessage) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadMessage != null) {
                if(iscamera){
                    result = Uri.fromFile(camImgFile);
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == SCARENUM && resultCode == RESULT_OK) {
            // For example, with scanname "onScan" and the scanned text ab"c, the page runs
            // onScan("ab\"c"), and the quote stays inside the string.
            String result = intent.getStringExtra("result");
            // 扫码内容作为 JS 字符串字面量传入，需转义
            webView.evaluateJavascript("javascript:" + scanname + "(" + JSONObject.quote(result) + ")", null);
        }
    }

    /**
     * With camera permission, stores the callback name and opens CaptureActivity under SCARENUM.
     * Without it, a listener is set whose fail() shows a toast and opens this app's settings page.
     * success() does nothing, so after permission is granted the page has to call getScan again.
     */
    @JavascriptInterface
    public void getScan(String name) {
        if (checkPermission(Manifest.permission.CAMERA)) {
            scanname = name;
            startActivityForResult(new Intent(WebViewActivity.this, CaptureActivity.class), SCARENUM);
        } else {
            setPermissionListener(new PermissionListener() {
                @Override
                public void success() {
                }

                @Override
                public void fail() {
                    toastShow("此功能需要相机权限，请您手动开启");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", WebViewActivity.this.getPackageName(), null));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Any non-empty value hands the back key to the page; an empty string or null brings back
     * history navigation.
     */
    @JavascriptInterface
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 获取当前位置经纬度
     *
     */
    @JavascriptInterface
    public String getlocation() {
        // Built at call time from Config's static latitude, longitude, address and accuracy, with
        // both coordinates turned into strings, and returned to the page as JSON.
        LocationBean locationBean = new LocationBean(Config.lat + "", Config.lon + "", Config.address,Config.Accuracy);
        return new Gson().toJson(locationBean);
    }

    /**
     * 获取当前用户的token
     *
     */
    @JavascriptInterface
    public String getToken() {
        return Config.Token;
    }

    /**
     * 跳转到原生页面
     *
     */
    @JavascriptInterface
    public void jump(String title, String router) {
        // Opens another instance of this screen on router, so page-to-page jumps stack activities;
        // in each one, back first walks that screen's own history.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", router);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 跳转到原生页面，并且设置是否显示标题头
     *
     */
    @JavascriptInterface
    public void jumpshowheader(String title, String router, boolean isshow) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", router);
        intent.putExtra("title", title);
        // Passing false for isshow opens the new screen with its title bar hidden.
        intent.putExtra("isshow", isshow);
        startActivity(intent);
    }

    /**
     * 跳转到原生页面，并且设置是否显示标题右侧文字
     *
     */
    @JavascriptInterface
    public void jumpwithright(String title, String router, String righttext, String righturl) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", router);
        intent.putExtra("title", title);
        intent.putExtra("righttext", righttext);
        intent.putExtra("righturl", righturl);
        startActivity(intent);
    }

    /**
     * 设置标题右侧文字及其点击跳转的页面
     *
     */
    @JavascriptInterface
    public void showright(String righttext, String righturl) {
        // Title-bar views may only change on the UI thread, so the update is posted there; calling
        // again replaces both the text and the listener.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleBar.setRightTextViewText(righttext);
                titleBar.setRightTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getApplicationContext(), WebViewActivity.class).putExtra("url", righturl).putExtra("title", righttext));
                    }
                });
            }
        });
    }

    /**
     * 跳转到原生页面
     *
     */
    @JavascriptInterface
    public void gotoActivity(String action) {
        // Starts whatever component answers the given Intent action; when none matches,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setAction(action);
        startActivity(intent);
    }

    /**
     * 跳转到城市详情页
     *
     */
    @JavascriptInterface
    public void gotoCityDetail(String citycode, String cityname) {
        // Both values pass through as String extras under the same names.
        startActivity(new Intent(this, CityDetailActivity.class)
                .putExtra("citycode", citycode).putExtra("cityname", cityname));
    }

    /**
     * 跳转到站点详情页
     *
     */
    @JavascriptInterface
    public void gotoStationDetail(String citycode, String stationtype, String stationid, String stationname) {
        // All four values pass through as String extras under the same names.
        startActivity(new Intent(this, StationDetailActivity.class)
                .putExtra("citycode", citycode).putExtra("stationtype", stationtype)
                .putExtra("stationid", stationid).putExtra("stationname", stationname));
    }

    /**
     * 获取用户信息(JSON)
     */
    @JavascriptInterface
    public String getUserInfo() {
        // Turns the user part of Config.permissionBean's data into JSON, so that bean must already
        // be filled before the page calls this.
        String userinfo = new Gson().toJson(Config.permissionBean.getData().getUser());
        return userinfo;
    }

    /**
     * 获取手机信息(JSON)
     */
    @JavascriptInterface
    public String getPhoneInfo() {
        // Screen size is sent as width*height in pixels, for example "1080*2340", next to the OS
        // release, app version name, manufacturer and brand.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return new Gson().toJson(new PhoneInfo(Build.VERSION.RELEASE, AppUtil.getVersionName(this), screenWidth + "*" + screenHeight, Build.MANUFACTURER, Build.BRAND));
    }

    /**
     * 拨打电话
     */
    @JavascriptInterface
    public void phoneCall(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 发送短信
     */
    @JavascriptInterface
    public void sendMsg(String phone, String msg) {
        // An "smsto:" URI with "sms_body" fills in the messaging app; nothing is sent until the
        // user sends it.
        Uri smsToUri = Uri.parse("smsto:" + phone);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", msg);
        startActivity(intent);
    }

    /**
     * 判断是否显示头部
     */
    @JavascriptInterface
    public void isShowHead(boolean show) {
        // Code 2 shows and code 1 hides the title bar through MyHandler, since views may only
        // change on the main thread.
        if (show) {
            myHandler.sendEmptyMessage(2);
        } else {
            myHandler.sendEmptyMessage(1);
        }
    }

    /**
     * h5返回上一级
     */
    @JavascriptInterface
    public void goBack() {
        // Code 3: back in page history, or close the screen when there is no history.
        myHandler.sendEmptyMessage(3);
    }

    /**
     * 导航
     */
    @JavascriptInterface
    public void goDaoHang(String lon, String lat) {
        // First tries a map app bound by package, with the coordinates as given. If starting it
        // throws, the coordinates are converted with gd2bd and a second app's URI scheme is tried.
        // If that also throws, a toast on the UI thread asks the user to install either one.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=" + "综合决策" + "&lat=" + lat
                    + "&lon=" + lon + "&dev=0"));
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } catch (Exception ignored) {
            try {
                // A lat or lon that is not a number throws NumberFormatException here, which also
                // ends in the toast.
                double[] doubles = gd2bd(Double.parseDouble(lat), Double.parseDouble(lon));
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/navi?location=" + doubles[0] + "," + doubles[1]));
                startActivity(intent);
            } catch (Exception ignoredd) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toastShow("请安装高德地图或者百度地图，并升级到最新版本！");
                    }
                });
            }
        }
    }

    /**
     * 关闭当前页面
     */
    @JavascriptInterface
    public void webfinish() {
        // Code 4 closes the screen from the main thread.
        myHandler.sendEmptyMessage(4);
    }

    /**
     * 下载文档
     */
    @JavascriptInterface
    public void downFile(String appname, String downloadurl) {
        // Hands the download to UpdateService with isapk false and opens a horizontal progress
        // dialog on the UI thread; getProgress then moves the dialog as progress events arrive.
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("download_url", downloadurl);
        intent.putExtra("appname", appname);
        intent.putExtra("isapk", false);
        startService(intent);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgress = createProgressDialog();
                mProgress.show();
            }
        });
    }

    /**
     * 下载文档
     */
    @JavascriptInterface
    public void downFile(String appname, String downloadurl, String cookies) {
        // Same as the two-argument form, but also passes the cookies string to UpdateService as an
        // extra.
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("download_url", downloadurl);
        intent.putExtra("appname", appname);
        intent.putExtra("cookies", cookies);
        intent.putExtra("isapk", false);
        startService(intent);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgress = createProgressDialog();
                mProgress.show();
            }
        });
    }

    /**
     * web调用原生登录认证
     */
    @JavascriptInterface
    public void auth(String appid, String appsecret, String methodname) {
        // Sends appid and appsecret through apiStores.auth. On the success code, the whole
        // response becomes JSON and is passed to the page function named by methodname; any other
        // code goes to jumptologin with its code and message, and a failure shows a toast. The
        // loading dialog is dismissed in every outcome.
        HashMap<String, Object> surl = new HashMap<>();
        surl.put("appid", appid);
        surl.put("appsecret", appsecret);
        addSubscription(apiStores.auth(surl),
                new ApiCallback<WebAuthBean>() {
                    @Override
                    public void onSuccess(WebAuthBean model) {
                        if (model.getCode().equals(Config.SUCCCODE)) {
                            String data = new Gson().toJson(model);
                            // The JSON is wrapped in single quotes, so the page receives a string
                            // it must parse itself.
                            webView.evaluateJavascript("javascript:" + methodname + "('" + data + "')", null);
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
     * web调用原生刷新accesstoken
     */
    @JavascriptInterface
    public void verifyRefreshToken(String refreshtoken, String methodname) {
        // Same flow as auth, with only the refresh token in the request body.
        HashMap<String, Object> surl = new HashMap<>();
        surl.put("refreshToken", refreshtoken);
        addSubscription(apiStores.refreshToken(surl),
                new ApiCallback<WebAuthBean>() {
                    @Override
                    public void onSuccess(WebAuthBean model) {
                        if (model.getCode().equals(Config.SUCCCODE)) {
                            String data = new Gson().toJson(model);
                            webView.evaluateJavascript("javascript:" + methodname + "('" + data + "')", null);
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
     * web调用原生获取用户信息
     */
    @JavascriptInterface
    public void getUserInfo(String accesstoken, String methodname) {
        // Sends the access token together with Config.sysid, then follows the same success, error
        // and failure handling as auth.
        HashMap<String, Object> surl = new HashMap<>();
        surl.put("accessToken", accesstoken);
        surl.put("sysid", Config.sysid);
        addSubscription(apiStores.getUserInfo(surl),
                new ApiCallback<WebUserInfoBean>() {
                    @Override
                    public void onSuccess(WebUserInfoBean model) {
                        if (model.getCode().equals(Config.SUCCCODE)) {
                            String data = new Gson().toJson(model);
                            webView.evaluateJavascript("javascript:" + methodname + "('" + data + "')", null);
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

    @JavascriptInterface
    public void gologin(String msg) {
        LogUtils.log("============" + msg);
        // The dialog cannot be dismissed except by its button, which sets result code 12 for the
        // screen that opened this one and closes it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new com.xh.stpt.base.view.AlertDialog(WebViewActivity.this).builder().setMsg(msg).setTitle("异地登录提醒").setCancelable(false)
                        .setCenter(false).setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(12);
                        finish();
                    }
                }).show();
            }
        });
    }

    /**
     * Cancelable horizontal dialog; ProgressDialog's default maximum of 100 matches the percent
     * values getProgress sets.
     */
    private ProgressDialog createProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setIcon(R.mipmap.logo);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("下载中");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus drops its reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every Integer posted on the default EventBus, on the main thread. Zero or below is
     * ignored, any value from 1 moves the bar, and 100 or above closes it: 45 sets 45, and 100
     * sets 100 then dismisses. Nothing happens when no download dialog has been created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getProgress(Integer progress) {
        if (progress > 0) {
            if (mProgress != null) {
                mProgress.setProgress(progress);
                if (progress >= 100) {
                    mProgress.dismiss();
                }
            }

        }
    }

    /**
     * 将高德地图的经纬度转换成百度地图的经纬度
     */
    private double[] gd2bd(double lat, double lon) {
        // Moves the point by a small offset and rotation: the polar radius z and the angle theta
        // each get a small sine or cosine term, then a fixed shift of 0.0065 in longitude and
        // 0.006 in latitude is added. Example: lat 0 and lon 0 give z = 0 and theta = 0.000003, so
        // the result is [0.006, 0.0065]. The array holds lat then lon, the order goDaoHang writes
        // into its location parameter.
        double bd_lat;
        double bd_lon;
        double x = lon, y = lat;
        // 52.35987755982988 = π * 3000 / 180
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
        double[] doubles = new double[2];
        doubles[0] = bd_lat;
        doubles[1] = bd_lon;
        return doubles;
    }
}
