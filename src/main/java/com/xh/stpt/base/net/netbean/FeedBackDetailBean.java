/*
 * Response for one feedback item. data holds its INFOTYPE and INFO strings and a list of ATTS
 * entries, each giving only a savepath string.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class FeedBackDetailBean {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The upper-case fields follow the JSON keys by exact name, so they can't be renamed to
         * Java style without a serialized-name mapping.
         */
        private String INFOTYPE;
        private String INFO;
        /**
         * This is null, not empty, when the key is absent, so check it before iterating over the
         * entries.
         */
        private List<ATTSBean> ATTS;

        public String getINFOTYPE() {
            return INFOTYPE;
        }

        public void setINFOTYPE(String INFOTYPE) {
            this.INFOTYPE = INFOTYPE;
        }

        public String getINFO() {
            return INFO;
        }

        public void setINFO(String INFO) {
            this.INFO = INFO;
        }

        public List<ATTSBean> getATTS() {
            return ATTS;
        }

        public void setATTS(List<ATTSBean> ATTS) {
            this.ATTS = ATTS;
        }

        public static class ATTSBean {

            private String savepath;

            public String getSavepath() {
                return savepath;
            }

            public void setSavepath(String savepath) {
                this.savepath = savepath;
            }
        }
    }
}
