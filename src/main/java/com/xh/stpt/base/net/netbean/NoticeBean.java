/*
 * Holds a list reply of notice entries, each with two int values, isenable and islogin, plus a
 * title and a content string. Nothing here interprets the ints; they are returned exactly as
 * stored.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class NoticeBean {

    private String code;
    private String msg;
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

        /**
         * Primitive ints read as 0 when never set, so a 0 here cannot be told apart from a missing
         * value; code treating these as on/off values must decide what 0 means.
         */
        private int isenable;
        private int islogin;
        private String noticetitle;
        private String noticecontent;

        public int getIsenable() {
            return isenable;
        }

        public void setIsenable(int isenable) {
            this.isenable = isenable;
        }

        public int getIslogin() {
            return islogin;
        }

        public void setIslogin(int islogin) {
            this.islogin = islogin;
        }

        public String getNoticetitle() {
            return noticetitle;
        }

        public void setNoticetitle(String noticetitle) {
            this.noticetitle = noticetitle;
        }

        public String getNoticecontent() {
            return noticecontent;
        }

        public void setNoticecontent(String noticecontent) {
            this.noticecontent = noticecontent;
        }
    }
}
