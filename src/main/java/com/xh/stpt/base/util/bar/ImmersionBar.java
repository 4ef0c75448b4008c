/*
 * Each setter only stores a value and returns the same instance; the window is touched only in
 * init(). init() sets the bar colours, builds one system UI flag value from the fit, dark font and
 * hide settings, then applies the fit to the content view's first child. Later setter calls
 * overwrite earlier ones, so statusBarColor called after barColorInt changes only the status bar.
 */
package com.xh.stpt.base.util.bar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status and navigation bar settings of an activity's window, collected by with(activity)... and
 * applied by init(). Unless fitsSystemWindows(true) is set, the content is laid out behind the
 * status bar (immersive); an alpha is the opacity of the given colour (0 is fully transparent).
 */
public class ImmersionBar {

    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    /**
     * Null means the navigation bar colour is left as the window has it; only barColorInt sets it.
     */
    private Integer navigationBarColor;
    private boolean darkFont;
    private boolean fits;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /**
     * colorRes is a colour resource id, resolved right away; statusBarColorInt takes a colour
     * value instead.
     */
    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = activity.getResources().getColor(colorRes);
        return this;
    }

    public ImmersionBar statusBarColorInt(int color, float alpha) {
        statusBarColor = withAlpha(color, alpha);
        return this;
    }

    /**
     * Colours the status bar and the navigation bar.
     */
    public ImmersionBar barColorInt(int color) {
        return barColorInt(color, 1f);
    }

    public ImmersionBar barColorInt(int color, float alpha) {
        statusBarColor = withAlpha(color, alpha);
        navigationBarColor = statusBarColor;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, hence these two calls come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!fits) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // The light status bar flag exists from API 23 on, so on older systems darkFont has no
        // effect.
        if (darkFont && isSupportStatusBarDarkFont()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (barHide == BarHide.FLAG_HIDE_STATUS_BAR || barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (barHide == BarHide.FLAG_HIDE_NAVIGATION_BAR || barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // The first child of android.R.id.content is the activity's own layout root; before
        // setContentView there is none and the fit is skipped, so init belongs after it.
        View content = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(fits);
            content.requestApplyInsets();
        }
    }

    /**
     * Replaces the colour's own alpha and keeps its red, green and blue: an alpha of 0.5 gives
     * Math.round(127.5) = 128.
     */
    private static int withAlpha(int color, float alpha) {
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}
