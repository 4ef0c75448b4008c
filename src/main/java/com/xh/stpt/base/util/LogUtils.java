package com.xh.stpt.base.util;

import android.util.Log;

import com.xh.stpt.base.net.config.Config;

/**
 * The project's log, written only while Config.ISSHOWLOG is on.
 */
public class LogUtils {

    public static void log(String msg) {
        if (Config.ISSHOWLOG) {
            Log.e("stpt", String.valueOf(msg));
        }
    }
}
