/*
 * Sets up Bugly crash reporting when the process starts and, in debuggable builds only, turns on
 * remote WebView debugging.
 */
package com.xh.stpt;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

import com.tencent.bugly.crashreport.CrashReport;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The false argument turns off Bugly's debug mode; this runs before any activity is
        // created.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Remote WebView debugging is turned on only in debuggable builds.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
