/*
 * Reply whose data is two string lists, city and datas. This is the same shape as
 * Water5Bean.DataBean.FbBean but declared as a separate type, so one can't be passed where the
 * other is expected without copying. Nothing keeps the two lists the same length.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class Water5DetailBean {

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

        private List<String> city;
        private List<String> datas;

        public List<String> getCity() {
            return city;
        }

        public void setCity(List<String> city) {
            this.city = city;
        }

        public List<String> getDatas() {
            return datas;
        }

        public void setDatas(List<String> datas) {
            this.datas = datas;
        }
    }
}
