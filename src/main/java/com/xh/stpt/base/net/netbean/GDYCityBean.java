/*
 * Response with a code, a message and a data object whose class is nested in HomeMsgBean, so
 * editing that class also changes what this response can hold.
 */
package com.xh.stpt.base.net.netbean;

/**
 * The city summary has the same fields as the home page's stationary-source part.
 */
public class GDYCityBean {

    private String code;
    private String msg;
    private HomeMsgBean.DataBean.StationarySourceBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HomeMsgBean.DataBean.StationarySourceBean getData() {
        return data;
    }

    public void setData(HomeMsgBean.DataBean.StationarySourceBean data) {
        this.data = data;
    }
}
