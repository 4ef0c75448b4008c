/*
 * Holds app-wide settings and session state as public static fields that any class can read or
 * overwrite. These include the release and test server bases and the reply codes to compare with
 * server responses. They also include the user's login and token, screen size, the last location
 * fix, and fixed map center points. The values live only in memory and last for the life of the
 * process.
 */
package com.xh.stpt.base.net.config;

import com.xh.stpt.base.net.netbean.HomeMsgBean;
import com.xh.stpt.base.net.netbean.PermissionBean;

/**
 * 静态配置类
 */
public class Config {
    /**
     * 首次进入就调用一次我的基础权限
     */
    public static boolean ISTOMAIN=true;
    /**
     * 我的基础权限
     */
    public static PermissionBean permissionBean=null;
    /**
     * 正式地址
     */
    public static String API_SERVER="https://api.envplatform.example:8052/appapi/";
    public static String API_SERVER_IP="https://api.envplatform.example:8052/appweb";
    /**
     * This is the same base as API_SERVER_IP with "/#" added, so web page routes go after the
     * fragment marker.
     */
    public static String API_SERVER_WEB="https://api.envplatform.example:8052/appweb/#";
    public static String API_SERVER_IPMAP="https://api.envplatform.example:8052/appweb";

    /**
     * 测试地址
     */
    public static String API_SERVER_DEBUG="https://api.envplatform.example:8052/appapitestv2/";
    public static String API_SERVERWEB_DEBUG="http://10.243.6.112:18013/appweb/#";

    /**
     * The release API base holds the same string as API_SERVER, and the next field matches
     * API_SERVER_WEB.
     */
    public static String API_SERVER_RELEASE="https://api.envplatform.example:8052/appapi/";
    public static String API_SERVERWEB_RELEASE="https://api.envplatform.example:8052/appweb/#";
    public static String sysid="HBSAPP";



    public static boolean isshowryn=true;
    /**
     * 手机屏幕宽高
     */
    public static int width,height,itemheight;
    /**
     * This stays null until some code assigns it.
     */
    public static HomeMsgBean airBean;


    public static String NAME_SX="xianhestpt";
    /**
     * The path is built once, when the class loads, giving "xianhestpt/". A later change to
     * NAME_SX does not update it.
     */
    public static String NAME_SX_PATH=NAME_SX+"/";
    /**
     * The success code is kept as a string, so it must be compared with equals against the
     * returned code, not as a number.
     */
    public static String SUCCCODE="200";
    /**
     * 是否要启动Notices服务
     */
    public static boolean ISNOTICE=false;
    /**
     * token过期标示代码
     */
    public static String TokenOverTime="401";

    public static boolean ISDEBUT=false;
    /**
     * 是否显示项目log
     */
    public static boolean ISSHOWLOG=true;
    //重新登陆标示代码
    public static String RELOGINCODE="0011";
    //版本跟新标示代码
    public static String VERSIONCODE="0012";
    /**
     * 版本更新对话框
     */
    public static Boolean ISSHOWUPDIALOG = false;
    public static String LoginProvince = "地图";
    /**
     * 用户信息
     */
    public static String LoginName="";
    /**
     * Like LoginName, the account, token and version start empty and are filled in at runtime.
     */
    public static String Account="";
    public static String Token="";
    public static String Version="";
    public static boolean isonlyone=false;
    public static String Phonemsg = "";
    public static String IMEI = "";
    public static String yyydUrl = "";
    public static  int isjumpwater = 0;
    public static  int jumpindex = 0;
    /**
     * 隐私条约弹框链接
     */
    public static String XIEYIURL="http://203.0.113.10:10201/privacy/index.html";
    public static String key="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCQtEy3U9tKcG0WVRHRxjDl3MZSiJhXQxdwQI/Ak/AnOeTk/KRbMgwWB95EEIoMk1OxVII2rVP7Il4wn82+0a/ojeyBnmYaCBlfllhM/wIsb0W2td1fsmU1mjtYxikDLBnYv5+FcAwXJ2YtYL0molEAGwtAp5GveNtIvBz1xfa1eQIDAQAB";
    /**
     * 判断内存中是否需要从新获取服务器地址
     */
    public static boolean isneedup=false;
    /////省内
    public static double[] sjzcenter={38.042306,114.514859};
    /**
     * Each center array, like sjzcenter above, holds a latitude and then a longitude in decimal
     * degrees. The arrays are not final and their elements can be changed, so they should be
     * treated as read-only.
     */
    public static double[] tscenter={39.630867,118.180193};
    public static double[] qhdcenter={39.935385,119.600492};
    public static double[] hdcenter={36.625657,114.538961};
    public static double[] xtcenter={37.070589,114.504844};
    public static double[] bdcenter={38.873891,115.464806};
    public static double[] zjkcenter={40.824418,114.887543};
    public static double[] cdcenter={40.954071,117.962410};
    public static double[] czcenter={38.304477,116.838834};

    /**
     * The second group uses the same {latitude, longitude} layout.
     */
    public static double[] lfcenter={39.538047,116.683752};
    public static double[] hscenter={37.738920,115.670177};
    public static double[] xacenter={39.050000,115.910000};
    public static double[] xjcenter={37.943315,115.218057};
    public static double[] dzcenter={38.516174,114.990159};
    /**
     * 自动定位时获取的纬度
     */
    public static String lat="";
    /**
     * 自动定位时获取的经度
     */
    public static String lon="";
    /**
     * 自动定位时获取的地址
     */
    public static String address="";
    /**
     * 位置编码
     */
    public static String addCode="";
    /**
     * 位置精度
     */
    public static String Accuracy="";
    /**
     * 地区编码
     */
    public static String areacode="";





}
