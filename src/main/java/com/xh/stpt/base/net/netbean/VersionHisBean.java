/*
 * Holds a list of version history rows inside the code/msg envelope, each row being a version
 * name, a time and an info text. All three are strings. The list keeps the order it was given;
 * nothing here sorts it.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class VersionHisBean {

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

        private String VERSIONNAME;
        /**
         * DATATIME is text, so ordering rows by it would compare characters, not dates; that gives
         * date order only when every value shares one zero-padded layout.
         */
        private String DATATIME;
        private String INFO;

        public String getVERSIONNAME() {
            return VERSIONNAME;
        }

        public void setVERSIONNAME(String VERSIONNAME) {
            this.VERSIONNAME = VERSIONNAME;
        }

        public String getDATATIME() {
            return DATATIME;
        }

        public void setDATATIME(String DATATIME) {
            this.DATATIME = DATATIME;
        }

        public String getINFO() {
            return INFO;
        }

        public void setINFO(String INFO) {
            this.INFO = INFO;
        }
    }
}
