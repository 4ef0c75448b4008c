/*
 * Holds code and msg with one DataBean made of a value string and two string lists, modelNames and
 * selectModels. Both lists are stored by reference, so edits to a list passed to a setter show
 * through the getter.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class TagPermissBean {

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

    /**
     * Sent back as the body of the search request, with value and selectModels filled in.
     */
    public static class DataBean {

        private String value;
        private List<String> modelNames;
        /**
         * Set independently of modelNames; no code here checks that its entries appear in
         * modelNames or are distinct.
         */
        private List<String> selectModels;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<String> getModelNames() {
            return modelNames;
        }

        public void setModelNames(List<String> modelNames) {
            this.modelNames = modelNames;
        }

        public List<String> getSelectModels() {
            return selectModels;
        }

        public void setSelectModels(List<String> selectModels) {
            this.selectModels = selectModels;
        }
    }
}
