/*
 * Reply to an upload: code and msg as text, plus a list of entries whose only content is an id
 * string. The list is null if the reply had none, so check it before reading ids from it.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class UpImageBean {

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

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
