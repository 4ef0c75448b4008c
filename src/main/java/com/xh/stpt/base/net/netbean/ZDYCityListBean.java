/*
 * Holds a two-level list of cities. The outer bean carries a code and a message text next to a
 * list of groups. Each group has a name, a type and its own list of cities, and each city carries
 * a name, a code and a selected flag. Every field has a plain getter and setter, and no method
 * checks or derives anything.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class ZDYCityListBean {

    private String code;
    private String msg;
    /**
     * The list is kept and handed out by reference, so changes made through the list getData
     * returns show in this bean; it stays null until set.
     */
    private List<DataBeanX> data;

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

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {

        private String name;
        private String type;
        private List<DataBean> data;

        /**
         * Takes all three fields at once; neither nested class declares a constructor without
         * arguments.
         */
        public DataBeanX(String name, String type, List<DataBean> data) {
            this.name = name;
            this.type = type;
            this.data = data;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String CITYNAME;
            private String CITYCODE;
            /**
             * Mutable per city: setIsselect changes only this entry, and nothing here keeps other
             * entries in step.
             */
            private boolean isselect;

            public DataBean(String CITYNAME, String CITYCODE, boolean isselect) {
                this.CITYNAME = CITYNAME;
                this.CITYCODE = CITYCODE;
                this.isselect = isselect;
            }

            public String getCITYNAME() {
                return CITYNAME;
            }

            public void setCITYNAME(String CITYNAME) {
                this.CITYNAME = CITYNAME;
            }

            public String getCITYCODE() {
                return CITYCODE;
            }

            public void setCITYCODE(String CITYCODE) {
                this.CITYCODE = CITYCODE;
            }

            public boolean isIsselect() {
                return isselect;
            }

            public void setIsselect(boolean isselect) {
                this.isselect = isselect;
            }
        }
    }
}
