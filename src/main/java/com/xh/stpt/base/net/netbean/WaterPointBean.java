/*
 * Holds a list of point rows inside the code/msg envelope. Each row carries a CODE, a NAME,
 * coordinates, a STATUS and a SURVEYDATE, all as strings. Nothing is parsed or checked here, so
 * every value reaches callers as the text it was set to.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class WaterPointBean {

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

        private String CODE;
        private String NAME;
        /**
         * LATITUDE and LONGITUDE are text. Placing a point needs Double.parseDouble, which throws
         * NumberFormatException on an empty or non-numeric value and NullPointerException on null.
         */
        private String LATITUDE;
        private String LONGITUDE;
        /**
         * STATUS is compared as text; use equals rather than == when branching on it.
         */
        private String STATUS;
        /**
         * SURVEYDATE is kept as text and never parsed here.
         */
        private String SURVEYDATE;

        public String getCODE() {
            return CODE;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getLATITUDE() {
            return LATITUDE;
        }

        public void setLATITUDE(String LATITUDE) {
            this.LATITUDE = LATITUDE;
        }

        public String getLONGITUDE() {
            return LONGITUDE;
        }

        public void setLONGITUDE(String LONGITUDE) {
            this.LONGITUDE = LONGITUDE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getSURVEYDATE() {
            return SURVEYDATE;
        }

        public void setSURVEYDATE(String SURVEYDATE) {
            this.SURVEYDATE = SURVEYDATE;
        }
    }
}
