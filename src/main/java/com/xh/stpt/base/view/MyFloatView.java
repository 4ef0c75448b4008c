/*
 * Shows a draggable overlay window built from the yjfk_xf layout and added straight to the
 * WindowManager. The constructor reads the screen size, then inflates and measures the content,
 * then prepares the window parameters. That order matters because the window height comes from the
 * measured content and the start position comes from the screen height. Dragging rewrites
 * floatParams and calls updateViewLayout, and release snaps the window to the nearer side edge.
 * When isShowFloatBar is set, a tap instead posts a "click" string on the default EventBus. show
 * and dismiss attach and detach the window, and isFloatShow keeps those calls paired.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.xh.stpt.R;

import org.greenrobot.eventbus.EventBus;

public class MyFloatView extends LinearLayout {
    private WindowManager wm;
    private WindowManager.LayoutParams floatParams;

    // 屏幕高度、宽度
    private int screenH;
    private int screenW;
    // 悬浮框高度、宽度
    private int floatH;
    private int floatW;

    private LinearLayout leftMenu;

    /**
     * When true, a release with almost no movement counts as a tap and is posted as an event
     * instead of snapping the window to an edge.
     */
    private boolean isShowFloatBar = false;
    /**
     * Tracks whether this view is currently attached to the WindowManager.
     */
    private boolean isFloatShow;

    // 点击事件
    private float downX;
    /**
     * downX and downY hold the touch offset inside the view at ACTION_DOWN, so the grabbed point
     * stays under the finger while dragging.
     */
    private float downY;
    /**
     * Screen position at ACTION_DOWN, compared with the release position to tell a tap from a
     * drag.
     */
    private float downRawX;
    private float downRawY;

    public MyFloatView(Context context, boolean isShowFloatBar){
        super(context);
        this.isShowFloatBar = isShowFloatBar;
        this.getScreenInfo(context);
        this.createContentView(context);
        this.createWindowManager(context);
        setOrientation(HORIZONTAL);
    }

    private void createContentView(Context context){
        leftMenu = ((LinearLayout) View.inflate(context, R.layout.yjfk_xf, null));
        this.addView(leftMenu, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Zero specs mean UNSPECIFIED with no size, so the inflated menu measures to its own
        // content size, which becomes the window size.
        measureChild(leftMenu, 0, 0);
        floatW = leftMenu.getMeasuredWidth();
        floatH = leftMenu.getMeasuredHeight();
    }

    private void createWindowManager(Context context){
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        floatParams = new WindowManager.LayoutParams();
        floatParams.width = LayoutParams.WRAP_CONTENT;
        // Height is fixed to the measured content while width wraps, so floatH must already be set
        // when this runs.
        floatParams.height = floatH;
        // FLAG_NOT_FOCUSABLE leaves key input with the window underneath, and
        // FLAG_LAYOUT_NO_LIMITS lets the window be placed partly off screen.
        floatParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        floatParams.gravity = Gravity.LEFT | Gravity.TOP;
        floatParams.x = 0;
        // Starts at the left edge one fifth of the way down; on a 2000 px tall screen that is y =
        // 400.
        floatParams.y = screenH / 5;
        floatParams.format = PixelFormat.RGBA_8888;
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    // 获取手机的屏幕高度、宽度
    private void getScreenInfo(Context context){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenW = metrics.widthPixels;
        screenH = metrics.heightPixels;
    }

    // 判断是否已经显示出悬浮菜单
    private boolean isMenuDisplay(){
        // Construction adds one child, so this is true only if more children are added; while it
        // is true, dragging and snapping are skipped.
        if(getChildCount() > 1){
            return true;
        }else{
            return false;
        }
    }

    // 判断悬浮框是否靠左
    private boolean isFloatSlideLeft(){
        // Compares the window's horizontal center with the screen's. With screenW 1080 and floatW
        // 200, x = 400 gives 500, which is not past 540, so the window counts as left; x = 500
        // gives 600 and counts as right.
        if(floatParams.x+floatW/2 > screenW/2){
            return false;
        }else{
            return true;
        }
    }

    // 触屏监听
    @Override
    public boolean onTouchEvent(MotionEvent event){
        int action = event.getAction();
        switch(action){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if(isMenuDisplay() == false){
                    float currentX = event.getRawX();
                    float currentY = event.getRawY();
                    // Raw screen position minus the in-view offset keeps the grab point fixed.
                    // Grabbing at getX 30 with raw X 430 places the window at x = 400.
                    floatParams.x = (int)(currentX - downX);
                    floatParams.y = (int)(currentY - downY);
                    wm.updateViewLayout(this, floatParams);
                }
                break;
            case MotionEvent.ACTION_UP:
                float currentRawX = event.getRawX();
                float currentRawY = event.getRawY();
                float dValueX = Math.abs(currentRawX-downRawX);
                float dValueY = Math.abs(currentRawY-downRawY);
                // Only moving under 0.2 px on both axes counts as a tap, so a purely horizontal or
                // vertical drag still snaps to the edge.
                if(isShowFloatBar && (dValueX<0.2f && dValueY <0.2f)){
                    // Subscribers registered for String events on the default bus receive this.
                    EventBus.getDefault().post("click");
                }else if(!isShowFloatBar || !isMenuDisplay()){
                    // 松手后贴边，并限制在屏幕上下范围内
                    if(isFloatSlideLeft()){
                        // Snaps to the left edge, or in the else branch to screenW - floatW, so
                        // the right side meets the screen edge (1080 - 200 = 880).
                        floatParams.x = 0;
                    }else{
                        floatParams.x = screenW-floatW;
                    }
                    // The clamp tests the finger's raw Y, not the window's y. A release within
                    // floatH of the top pins the window to y = 0, and one within floatH of the
                    // bottom pins it to screenH - floatH.
                    if(currentRawY < floatH){
                        floatParams.y = 0;
                    }
                    if(currentRawY > screenH-floatH){
                        floatParams.y = screenH-floatH;
                    }
                    wm.updateViewLayout(this, floatParams);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void show(){
        // Each show resets the position to the left edge at a fifth of the screen height. The flag
        // stops the same view being added twice, which the WindowManager rejects.
        if(isFloatShow == false){
            isFloatShow = true;
            floatParams.x = 0;
            floatParams.y = screenH / 5;
            wm.addView(this, floatParams);
        }
    }

    public void dismiss(){
        // removeView runs only while attached, because removing a view the WindowManager does not
        // hold fails.
        if(isFloatShow){
            isFloatShow = false;
            wm.removeView(this);
        }
    }


}
