/*
 * Holds code and msg with a list of DataBean points, each a time, value and level string. The
 * accessors neither check nor convert, so parsing value as a number and ordering points by time
 * fall to the caller.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class StationBarBean {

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
         * All three are text, and an unset field reads as null, not as an empty string.
         */
        private String time;
        private String value;
        private String level;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
