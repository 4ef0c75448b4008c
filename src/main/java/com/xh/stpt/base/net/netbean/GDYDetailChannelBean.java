/*
 * Response listing readings, each with a value, a collecttime and a unit, all kept as strings.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class GDYDetailChannelBean {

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

    /**
     * value and unit arrive separately, so showing a reading means joining them. value needs
     * parsing before any arithmetic, and collecttime is text, not a parsed date.
     */
    public static class DataBean {

        private String value;
        private String collecttime;
        private String unit;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCollecttime() {
            return collecttime;
        }

        public void setCollecttime(String collecttime) {
            this.collecttime = collecttime;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
