/*
 * Holds a list reply whose entries each carry an account, a createtime and a msginfo, all as
 * Strings. The list keeps whatever order it was set in; nothing here sorts by createtime or
 * filters by account.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class MsgHisBean {

    private String code;
    private String msg;
    /**
     * Null until setData runs, and an empty list is a separate case, so readers iterating it must
     * handle both.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String account;
        private String createtime;
        private String msginfo;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getMsginfo() {
            return msginfo;
        }

        public void setMsginfo(String msginfo) {
            this.msginfo = msginfo;
        }
    }
}
