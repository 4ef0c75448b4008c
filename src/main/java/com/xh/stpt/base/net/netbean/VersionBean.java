package com.xh.stpt.base.net.netbean;

/**
 * Answer of HomePage/version: the newest build, offered when its VERSIONCODE is above the
 * installed one.
 */
public class VersionBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int VERSIONCODE;
        private String VERSIONNAME;
        /**
         * "0" offers the update, anything else forces it.
         */
        private String FORCEUP;
        private String INFO;
        private String URL;

        public int getVERSIONCODE() {
            return VERSIONCODE;
        }

        public String getVERSIONNAME() {
            return VERSIONNAME;
        }

        public String getFORCEUP() {
            return FORCEUP;
        }

        public String getINFO() {
            return INFO;
        }

        public String getURL() {
            return URL;
        }
    }
}
