package com.xh.stpt.base.net.netbean;

/**
 * One failed request, kept as JSON under "errmsg" until BaseActivity.upErrMsg uploads the list.
 */
public class UpErrBean {

    private String account;
    private String login_time;
    private String error_type;
    private String error_msg;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public void setError_type(String error_type) {
        this.error_type = error_type;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
