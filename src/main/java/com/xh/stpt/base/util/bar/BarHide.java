package com.xh.stpt.base.util.bar;

/** 这是一个枚举类
 * Of mobile phone status bar and navigation bar and external design controls
 */
public enum BarHide {
    /**
     * 隐藏状态栏
     */
    FLAG_HIDE_STATUS_BAR,

    /**
     * 隐藏 虚拟按键(导航栏)
     */
    FLAG_HIDE_NAVIGATION_BAR,

    /**
     * 同时隐藏 状态栏 和 导航栏
     */
    FLAG_HIDE_BAR,
    /**
     * 显示 状态栏 和 导航栏
     */
    FLAG_SHOW_BAR
}
