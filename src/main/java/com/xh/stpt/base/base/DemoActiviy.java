/*
 * A demo screen that runs a series of ImmersionBar calls to set up the status bar, and handles one
 * activity result. Each call chain starts with ImmersionBar.with(this) and ends with init(). The
 * calls run one after another, covering transparency, font colour, background colour, hiding and
 * showing the bar.
 */
package com.xh.stpt.base.base;

import android.content.Intent;
import android.widget.Toast;

import com.xh.stpt.R;
import com.xh.stpt.base.util.bar.BarHide;
import com.xh.stpt.base.util.bar.ImmersionBar;

public class DemoActiviy extends BaseActivity {
    /**设置状态栏demo*/
    private void demoinitBar(){
        /***
         * statusBarDarkFont(true) 设置状态栏字体颜色，true表示颜色较暗，false较白
         * statusBarColor(R.color.xxx) 按资源设置状态栏颜色
         * statusBarColorInt(color, alpha) 按色值设置状态栏颜色
         */
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()  //transparentStatusBar表明状态栏颜色是透明的
                .init();
        /**判断是否支持字体变色*/
        if (ImmersionBar.isSupportStatusBarDarkFont()){
            // Dark status-bar text is only requested when isSupportStatusBarDarkFont reports
            // support. Otherwise the user gets a short toast instead.
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }else {
            Toast.makeText(this, "当前设备不支持状态栏字体变色", Toast.LENGTH_SHORT).show();
        }
        //字体变色
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        //颜色设置
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .init();

        // Passing false asks for the lighter text, the opposite of the true used above.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        /**
         * 隐藏状态栏
         */
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
        /**
         * 显示状态栏
         */
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();
        // The colour is resolved from the resource to an int first, because statusBarColorInt
        // takes a colour value plus an alpha, here 0f.
        ImmersionBar.with(this)
                .statusBarColorInt(getResources().getColor(R.color.color_white), 0f)
                .init();
    }

    /**
     * 登录接口
     */
    private void login(){


    }

    private void getattentionuser(){


    }

    /**
     * 获取短信验证码
     */
    private void sendsmscode(){

    }

    /**上传头像图片*/
    private void upimg(){

    }

    /**
     * 扫描跨界面跳转回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1000 is handled, and any other code does nothing here.
        switch (requestCode) {
            case 1000:
                // The break sits inside the if. A non-OK result still leaves the switch, because
                // 1000 is its only case.
                if (resultCode == RESULT_OK) {
                    // The returned value is read from the string extra keyed "result".
                    String result = data.getStringExtra("result");
                    break;
                }
        }
    }
}
