/*
 * Callback that receives soft keyboard visibility changes along with the keyboard's height.
 */
package com.xh.stpt.base.util.bar;

/**
 * 软键盘弹起监听
 */
public interface OnKeyboardListener {
    void onKeyboardChange(boolean isShow, int keyboardHeight);
}
