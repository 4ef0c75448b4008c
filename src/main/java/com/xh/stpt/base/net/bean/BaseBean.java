package com.xh.stpt.base.net.bean;

/**
 * Answer of the calls that return no data: the server's code (compared with Config.SUCCCODE) and
 * its message.
 */
public class BaseBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
