/*
 * Plain holder for one function entry: six string fields and an int click count. They are read and
 * written only through matching getters and setters, with no checks or derived values.
 */
package com.xh.stpt.base.net.netbean;

/**
 * 首页功能
 */
public class HomeGNBean {
    /**
     * ActivityName :
     * PicUrl :
     * GnName : 空气检测
     * Params :
     * id : 1
     * webUrl :
     */

    private String ActivityName;
    private String PicUrl;
    private String GnName;
    private String Params;
    /**
     * The id is a string, so entries are compared by id with equals; the sample value 1 arrives as
     * text.
     */
    private String id;
    private String webUrl;
    /**
     * Primitive int, so an entry never given a count reports 0. Nothing here increments it;
     * callers set the new total.
     */
    private int clicknum;

    public int getClicknum() {
        return clicknum;
    }

    public void setClicknum(int clicknum) {
        this.clicknum = clicknum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String value) {
        this.ActivityName = value;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String value) {
        this.PicUrl = value;
    }

    public String getGnName() {
        return GnName;
    }

    public void setGnName(String value) {
        this.GnName = value;
    }

    public String getParams() {
        return Params;
    }

    public void setParams(String value) {
        this.Params = value;
    }
}
