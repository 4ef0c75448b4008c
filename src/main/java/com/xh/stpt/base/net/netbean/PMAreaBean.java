/*
 * Holds a code and msg pair with a data list of DataBean entries, each carrying one
 * AREACATALOGNAME and one AREACATALOGCODE string. The members are plain accessors with no checks,
 * so every field stays null until a setter assigns it.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class PMAreaBean {

    private String code;
    private String msg;
    /**
     * Stays null, not empty, when never set, so callers iterating getData() must check for null
     * first.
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

        private String AREACATALOGNAME;
        private String AREACATALOGCODE;

        public String getAREACATALOGNAME() {
            return AREACATALOGNAME;
        }

        public void setAREACATALOGNAME(String AREACATALOGNAME) {
            this.AREACATALOGNAME = AREACATALOGNAME;
        }

        public String getAREACATALOGCODE() {
            return AREACATALOGCODE;
        }

        public void setAREACATALOGCODE(String AREACATALOGCODE) {
            this.AREACATALOGCODE = AREACATALOGCODE;
        }
    }
}
