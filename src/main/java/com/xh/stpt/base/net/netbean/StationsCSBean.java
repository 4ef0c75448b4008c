/*
 * Holds code and msg with one DataBean that groups XZBean entries into four lists, GK, SK, XZ and
 * YQ, all of the same XZBean type. Each XZBean has a type, an id and a name string, plus an
 * isselect flag that callers can toggle, so selection state lives on the entries themselves. The
 * four lists are independent, and each can be null.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class StationsCSBean {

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
         * All four lists use XZBean even though the type name matches only the third, so code
         * reading GK, SK or YQ works with the same type.
         */
        private List<XZBean> GK;
        private List<XZBean> SK;
        private List<XZBean> XZ;
        private List<XZBean> YQ;

        public List<XZBean> getGK() {
            return GK;
        }

        public void setGK(List<XZBean> GK) {
            this.GK = GK;
        }

        public List<XZBean> getSK() {
            return SK;
        }

        public void setSK(List<XZBean> SK) {
            this.SK = SK;
        }

        public List<XZBean> getXZ() {
            return XZ;
        }

        public void setXZ(List<XZBean> XZ) {
            this.XZ = XZ;
        }

        public List<XZBean> getYQ() {
            return YQ;
        }

        public void setYQ(List<XZBean> YQ) {
            this.YQ = YQ;
        }

        public static class XZBean {

            private String STATIONTYPE;
            private String STATIONID;
            private String STATIONNAME;
            /**
             * A primitive boolean, so every entry starts false until setIsselect(true); because
             * the flag lives in the object, two views sharing one list also share its selection.
             */
            private boolean isselect;

            public String getSTATIONTYPE() {
                return STATIONTYPE;
            }

            public void setSTATIONTYPE(String STATIONTYPE) {
                this.STATIONTYPE = STATIONTYPE;
            }

            public String getSTATIONID() {
                return STATIONID;
            }

            public void setSTATIONID(String STATIONID) {
                this.STATIONID = STATIONID;
            }

            public String getSTATIONNAME() {
                return STATIONNAME;
            }

            public void setSTATIONNAME(String STATIONNAME) {
                this.STATIONNAME = STATIONNAME;
            }

            /**
             * Named isIsselect because the field itself begins with "is"; JavaBeans introspection
             * derives the property name "isselect" from this getter.
             */
            public boolean isIsselect() {
                return isselect;
            }

            public void setIsselect(boolean isselect) {
                this.isselect = isselect;
            }
        }
    }
}
