/*
 * Holds code and msg with a list of DataBean results, each with five strings: modelId, modelName,
 * mainName, url and params. params is a single string rather than a map, so any structure inside
 * it has to be parsed by the code that reads it.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class TagSearchBean {

    private String code;
    private String msg;
    /**
     * Null when unset; result order is the list's own order.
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

        private String modelId;
        private String modelName;
        private String mainName;
        /**
         * Stored as given; nothing here checks that it is absolute or well formed, or combines it
         * with params.
         */
        private String url;
        private String params;

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getMainName() {
            return mainName;
        }

        public void setMainName(String mainName) {
            this.mainName = mainName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }
    }
}
