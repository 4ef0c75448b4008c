/*
 * Shows a floating icon window that can open a side menu when isShowFloatBar is set. The icon's
 * measured size sets the window height and the snapping maths. A yjfk_xf menu copy is added as a
 * second child only while it is open, so a child count above one means the menu is showing. A tap
 * toggles the menu onto the side facing the screen center. A drag moves the window only while the
 * menu is closed, and release snaps the closed window to the nearer side edge. dismiss closes any
 * open menu before detaching, so the next show starts with just the icon.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xh.stpt.R;

public class MyFloatView2 extends LinearLayout {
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
     * Two copies of one layout, so one can sit on each side of the icon; both stay null unless
     * isShowFloatBar is true.
     */
    private LinearLayout rightMenu;
    // 菜单宽度
    private float menuW;

    private boolean isShowFloatBar = false;
    private boolean isFloatShow;

    // 点击事件
    private float downX;
    private float downY;
    private float downRawX;
    private float downRawY;

    public MyFloatView2(Context context, boolean isShowFloatBar) {
        super(context);
        this.isShowFloatBar = isShowFloatBar;
        this.getScreenInfo(context);
        this.createContentView(context);
        this.createWindowManager(context);
        setOrientation(HORIZONTAL);
    }

    private void createContentView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(android.R.drawable.ic_menu_add);
        this.addView(imageView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Zero specs measure the icon at its natural size. floatW and floatH are set only here, so
        // an open menu never changes the snapping width.
        measureChild(imageView, 0, 0);
        floatW = imageView.getMeasuredWidth();
        floatH = imageView.getMeasuredHeight();
        if (isShowFloatBar) {
            createFloatBarView(context);
        }
    }

    private void createFloatBarView(Context context) {
        leftMenu = ((LinearLayout) View.inflate(context, R.layout.yjfk_xf, null));
        rightMenu = ((LinearLayout) View.inflate(context, R.layout.yjfk_xf, null));
        // Measured alone, outside any parent, to learn how far the window must shift left when
        // this menu is inserted before the icon.
        leftMenu.measure(0, 0);
        menuW = leftMenu.getMeasuredWidth();
        // A click on either menu's root closes the open menu.
        leftMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
            }
        });
        rightMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
            }
        });
    }

    private void createWindowManager(Context context) {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        floatParams = new WindowManager.LayoutParams();
        floatParams.width = LayoutParams.WRAP_CONTENT;
        floatParams.height = floatH;
        floatParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        floatParams.gravity = Gravity.LEFT | Gravity.TOP;
        floatParams.x = 0;
        // Starts at the left edge halfway down the screen.
        floatParams.y = screenH / 2;
        floatParams.format = PixelFormat.RGBA_8888;
    }

    // 获取手机的屏幕高度、宽度
    private void getScreenInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenW = metrics.widthPixels;
        screenH = metrics.heightPixels;
    }

    // 判断是否已经显示出悬浮菜单
    private boolean isMenuDisplay() {
        if (getChildCount() > 1) {
            return true;
        } else {
            return false;
        }
    }

    // 判断悬浮框是否靠左
    private boolean isFloatSlideLeft() {
        // With screenW 1080 and floatW 100, x = 980 gives a center of 1030, which is past 540, so
        // the window counts as right.
        if (floatParams.x + floatW / 2 > screenW / 2) {
            return false;
        } else {
            return true;
        }
    }

    // 显示悬浮菜单
    private void showMenu() {
        // On the left half the menu is appended after the icon, and the window grows rightward
        // with no move needed.
        if (isFloatSlideLeft()) {
            addView(rightMenu, 1);
        } else {
            // On the right half the menu goes before the icon, so x drops by menuW to keep the
            // icon in place. With x = 980 and menuW 300, the window moves to 680.
            addView(leftMenu, 0);
            floatParams.x = (int)(floatParams.x-menuW);
            wm.updateViewLayout(this,floatParams);
        }
    }

    private void dismissMenu() {
        // Relies on isFloatSlideLeft, recomputed from the possibly shifted x, naming the same side
        // that showMenu used.
        if (isFloatSlideLeft()) {
            removeView(rightMenu);
        } else {
            // Undoes the showMenu shift, moving x from 680 + 300 back to 980, before the left menu
            // is dropped.
            floatParams.x = (int)(floatParams.x+menuW);
            wm.updateViewLayout(this,floatParams);
            removeView(leftMenu);
        }
    }

    // 触屏监听
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is blocked while a menu is open, because the window is then wider than
                // the icon.
                if (isMenuDisplay() == false) {
                    float currentX = event.getRawX();
                    float currentY = event.getRawY();
                    // Raw position minus the in-view offset from ACTION_DOWN keeps the grabbed
                    // point under the finger.
                    floatParams.x = (int) (currentX - downX);
                    floatParams.y = (int) (currentY - downY);
                    wm.updateViewLayout(this, floatParams);
                }
                break;
            case MotionEvent.ACTION_UP:
                float currentRawX = event.getRawX();
                float currentRawY = event.getRawY();
                float dValueX = Math.abs(currentRawX - downRawX);
                float dValueY = Math.abs(currentRawY - downRawY);
                // Both axes moving under 0.2 px counts as a tap, which toggles the menu instead
                // of snapping.
                if (isShowFloatBar && (dValueX < 0.2f && dValueY < 0.2f)) {
                    // A tap toggles the menu, and the snap below is skipped.
                    if (isMenuDisplay()) {
                        dismissMenu();
                    } else {
                        showMenu();
                    }
                } else if (!isShowFloatBar || !isMenuDisplay()) {
                    // 松手后贴边，并限制在屏幕上下范围内
                    if (isFloatSlideLeft()) {
                        // Reached only with the menu closed or with menus off. It snaps to the
                        // left edge, or to screenW - floatW, for example 1080 - 100 = 980.
                        floatParams.x = 0;
                    } else {
                        floatParams.x = screenW - floatW;
                    }
                    // Clamps by the finger's raw Y, pinning the window to the top or bottom when
                    // the release is within floatH of that edge.
                    if (currentRawY < floatH) {
                        floatParams.y = 0;
                    }
                    if (currentRawY > screenH - floatH) {
                        floatParams.y = screenH - floatH;
                    }
                    wm.updateViewLayout(this, floatParams);
                }
                break;
        }
        // Returning true claims every gesture that starts on the view, so ACTION_MOVE and
        // ACTION_UP keep arriving here.
        return true;
    }

    public void show(){
        // Each show resets the window to the left edge halfway down and guards against adding it
        // twice.
        if(isFloatShow == false){
            isFloatShow = true;
            floatParams.x = 0;
            floatParams.y = screenH / 2;
            wm.addView(this, floatParams);
        }
    }

    public void dismiss(){
        if(isFloatShow){
            // An open menu is removed before detaching. The left menu is dropped without undoing
            // its x shift, which the next show resets anyway.
            if(isMenuDisplay()){
                if(isFloatSlideLeft()){
                    removeView(rightMenu);
                }else{
                    removeView(leftMenu);
                }
            }
            isFloatShow = false;
            wm.removeView(this);
        }
    }

}
