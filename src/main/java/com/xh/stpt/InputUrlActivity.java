/*
 * Lets the user type a URL and open it in WebViewActivity, and once permissions are granted, runs
 * AMap high-accuracy location. Each successful fix overwrites the static Config fields for
 * latitude, longitude, address, area code and accuracy, so other code can read the latest
 * position. Location starts only from the permission listener's success callback, stops itself
 * after the fifth successful fix, and the client is released in onDestroy.
 */
package com.xh.stpt;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.google.gson.Gson;
import com.xh.stpt.activity.WebViewActivity;
import com.xh.stpt.base.base.BaseActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.PhoneInfo;
import com.xh.stpt.base.util.AppUtil;
import com.xh.stpt.base.util.LogUtils;

public class InputUrlActivity extends BaseActivity {

    EditText et_username;
    /**
     * Stays null until permissions succeed and getloc runs, which is why onDestroy checks it
     * first.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Counts successful fixes over the client's life; it is never reset.
     */
    int locindex=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These privacy calls run before getloc creates the location client.
        MapsInitializer.updatePrivacyShow(this,true,true);
        MapsInitializer.updatePrivacyAgree(this,true);
        titleBar.showTitle("测试专用");

        setContentView(R.layout.activity_input_url);

        et_username = findViewById(R.id.et_username);

        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input only shows a toast; any other text is passed unchanged under the
                // "url" extra, with a fixed "title".
                if (TextUtils.isEmpty(et_username.getText().toString())){
                    toastShow("请输入网址");
                }else{
                    startActivity(new Intent(InputUrlActivity.this, WebViewActivity.class).putExtra("url",et_username.getText().toString()).putExtra("title","测试"));
                }
            }
        });

        //检查权限
        setPermissionListener(new PermissionListener() {
            @Override
            public void success() {
                // On fail no location client is created.
                getloc();
            }

            @Override
            public void fail() {
                toastShow("权限获取失败，部分功能可能无法使用");
            }
        });
    }


    /**     * 获取手机设备信息     * */
    public String getPhoneInfo(){
        // The size string is width, "*", then height, e.g. 1080 by 2340 pixels gives "1080*2340".
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Gson gson = new Gson();
        // Packs OS release, app version name, that size string, manufacturer and brand into a
        // PhoneInfo and returns it as JSON.
        return gson.toJson(new PhoneInfo(Build.VERSION.RELEASE,AppUtil.getVersionName(this),screenWidth+"*"+screenHeight,Build.MANUFACTURER,Build.BRAND));
    }


    private void getloc() {
        try {
            mlocationClient = new AMapLocationClient(this.getApplicationContext());
        }catch (Exception e){
        }
        mLocationOption = new AMapLocationClientOption();
        AMapLocationListener mAMapLocationListener = new AMapLocationListener(){

            @Override
            public void onLocationChanged(AMapLocation loc) {
                if (null != loc) {
                    //解析定位结果
                    if(loc.getErrorCode() == 0){
                        //    0代表成功；定位成功5次以上后停止定位
                        locindex++;
                        // The fifth success makes locindex 5 and stops updates, but this fix is
                        // still written to Config below.
                        if (locindex>4){
                            mlocationClient.stopLocation();

                        }
                        // Values are stored as strings and replaced on every success, so readers
                        // only ever see the latest fix.
                        Config.lat = loc.getLatitude()+"";
                        Config.lon = loc.getLongitude()+"";
                        Config.address= loc.getAddress()+"";
                        // Keeps the first five characters of the area code; a code that is null
                        // or shorter than five characters leaves the previous value in place.
                        String adCode = loc.getAdCode();
                        if (adCode != null && adCode.length() >= 5) {
                            Config.addCode = adCode.substring(0, 5);//6位的改5位
                        }
                        Config.Accuracy = loc.getAccuracy()+"";
                        LogUtils.log(Config.addCode+"========="+Config.address+"===="+Config.Accuracy);
                    }else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息
                        LogUtils.log("AmapErrorlocation Error, ErrCode:"
                                + loc.getErrorCode() + ", errInfo:"
                                + loc.getErrorInfo());
                    }
                }
            }};

        mlocationClient.setLocationListener(mAMapLocationListener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a fix about every 2000 ms until the fifth success.
        mLocationOption.setInterval(2000L);

        // The option is applied after its mode and interval are set and before location starts.
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Updates are stopped before the client is destroyed, then the reference is cleared so a
        // later check sees null.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }


}
