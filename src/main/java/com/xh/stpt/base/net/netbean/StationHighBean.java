/*
 * Holds code, msg, an int count and a list of DataBean rows, each with five strings: CHANNEL_MAP,
 * COLLECTTIME, CHANNEL_VAL, CONTROL_VALUE and OVER_CONTROL_VAL. Nothing links count to the list's
 * size; the two are set independently, so a count of 10 with a 3-element list is kept as is.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class StationHighBean {

    private String code;
    private String msg;
    /**
     * A primitive int, so it reads 0 when never set, unlike the String and List fields, which read
     * null.
     */
    private int count;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String CHANNEL_MAP;
        private String COLLECTTIME;
        /**
         * CHANNEL_VAL, CONTROL_VALUE and OVER_CONTROL_VAL are strings, and no code here computes
         * one from another, so comparing a value with its control value needs parsing by the
         * caller.
         */
        private String CHANNEL_VAL;
        private String CONTROL_VALUE;
        private String OVER_CONTROL_VAL;

        public String getCHANNEL_MAP() {
            return CHANNEL_MAP;
        }

        public void setCHANNEL_MAP(String CHANNEL_MAP) {
            this.CHANNEL_MAP = CHANNEL_MAP;
        }

        public String getCOLLECTTIME() {
            return COLLECTTIME;
        }

        public void setCOLLECTTIME(String COLLECTTIME) {
            this.COLLECTTIME = COLLECTTIME;
        }

        public String getCHANNEL_VAL() {
            return CHANNEL_VAL;
        }

        public void setCHANNEL_VAL(String CHANNEL_VAL) {
            this.CHANNEL_VAL = CHANNEL_VAL;
        }

        public String getCONTROL_VALUE() {
            return CONTROL_VALUE;
        }

        public void setCONTROL_VALUE(String CONTROL_VALUE) {
            this.CONTROL_VALUE = CONTROL_VALUE;
        }

        public String getOVER_CONTROL_VAL() {
            return OVER_CONTROL_VAL;
        }

        public void setOVER_CONTROL_VAL(String OVER_CONTROL_VAL) {
            this.OVER_CONTROL_VAL = OVER_CONTROL_VAL;
        }
    }
}
