/*
 * Response for a feedback history list. Besides the code and message it carries count and a list
 * of rows with ID, CREATTIME, INFO and ISCUSTOMREAD, all strings.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class FeedHisBean {

    private String code;
    private String msg;
    /**
     * count is read from its own key and is not computed from data, and nothing here keeps it
     * equal to data.size().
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

        private String ID;
        private String CREATTIME;
        private String INFO;
        /**
         * A string, not a boolean, so read it by comparing text; a missing key gives null.
         */
        private String ISCUSTOMREAD;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCREATTIME() {
            return CREATTIME;
        }

        public void setCREATTIME(String CREATTIME) {
            this.CREATTIME = CREATTIME;
        }

        public String getINFO() {
            return INFO;
        }

        public void setINFO(String INFO) {
            this.INFO = INFO;
        }

        public String getISCUSTOMREAD() {
            return ISCUSTOMREAD;
        }

        public void setISCUSTOMREAD(String ISCUSTOMREAD) {
            this.ISCUSTOMREAD = ISCUSTOMREAD;
        }
    }
}
