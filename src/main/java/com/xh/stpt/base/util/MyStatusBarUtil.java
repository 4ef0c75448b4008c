package com.xh.stpt.base.util;

import android.app.Activity;
import android.view.View;

public class MyStatusBarUtil {

    /**
     * Hides the status bar of activity's window (full screen).
     */
    public static void hideStatusBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
