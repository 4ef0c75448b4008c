/*
 * Response carrying a code, a message and a list of city rows, each with a code, a name and an
 * integer count.
 */
package com.xh.stpt.base.net;

import java.util.List;

public class GDYCItysBean {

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
     * The field names are upper case, and Gson matches JSON keys by exact name, so renaming a
     * field stops it from being filled.
     */
    public static class DataBean {

        private String CITYCODE;
        private String CITYNAME;
        /**
         * An int, so a row without this key reads as 0 rather than null.
         */
        private int COUNT;

        public String getCITYCODE() {
            return CITYCODE;
        }

        public void setCITYCODE(String CITYCODE) {
            this.CITYCODE = CITYCODE;
        }

        public String getCITYNAME() {
            return CITYNAME;
        }

        public void setCITYNAME(String CITYNAME) {
            this.CITYNAME = CITYNAME;
        }

        public int getCOUNT() {
            return COUNT;
        }

        public void setCOUNT(int COUNT) {
            this.COUNT = COUNT;
        }
    }
}
