/*
 * Holds a response whose data node holds five lists, as plain mutable beans with no logic and with
 * every value stored as a String. DataSjfbBean groups rows under a name, DataSwzlBean is a flat
 * labelled count, and DataQyBean, which pairs COLLECTTIME with COUNT and XIANZHI, is the element
 * type of three separate lists. Because of that sharing, a field added to DataQyBean appears in
 * dataQy, dataFxjk and dataYysl alike.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class Tu5Bean {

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

        private List<DataSwzlBean> dataSwzl;
        private List<DataSjfbBean> dataSjfb;
        /**
         * dataQy, dataFxjk and dataYysl all use DataQyBean, yet they are separate list references
         * that each stay null until their own setter runs.
         */
        private List<DataQyBean> dataQy;
        private List<DataQyBean> dataFxjk;
        private List<DataQyBean> dataYysl;

        public List<DataSwzlBean> getDataSwzl() {
            return dataSwzl;
        }

        public void setDataSwzl(List<DataSwzlBean> dataSwzl) {
            this.dataSwzl = dataSwzl;
        }

        public List<DataSjfbBean> getDataSjfb() {
            return dataSjfb;
        }

        public void setDataSjfb(List<DataSjfbBean> dataSjfb) {
            this.dataSjfb = dataSjfb;
        }

        public List<DataQyBean> getDataQy() {
            return dataQy;
        }

        public void setDataQy(List<DataQyBean> dataQy) {
            this.dataQy = dataQy;
        }

        public List<DataQyBean> getDataFxjk() {
            return dataFxjk;
        }

        public void setDataFxjk(List<DataQyBean> dataFxjk) {
            this.dataFxjk = dataFxjk;
        }

        public List<DataQyBean> getDataYysl() {
            return dataYysl;
        }

        public void setDataYysl(List<DataQyBean> dataYysl) {
            this.dataYysl = dataYysl;
        }

        /**
         * Each row carries LX, TYPE and TYPENAME as labels plus a String COUNT, and the class does
         * not relate the labels to each other.
         */
        public static class DataSwzlBean {

            private String LX;
            private String TYPE;
            private String TYPENAME;
            private String COUNT;

            public String getLX() {
                return LX;
            }

            public void setLX(String LX) {
                this.LX = LX;
            }

            public String getTYPE() {
                return TYPE;
            }

            public void setTYPE(String TYPE) {
                this.TYPE = TYPE;
            }

            public String getTYPENAME() {
                return TYPENAME;
            }

            public void setTYPENAME(String TYPENAME) {
                this.TYPENAME = TYPENAME;
            }

            public String getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(String COUNT) {
                this.COUNT = COUNT;
            }
        }

        /**
         * Two levels: name labels the group and value holds its rows. This ValueBean is a nested
         * type of its own, distinct from Tu2Bean's DataDktjBean.ValueBean even though both have
         * TYPE, TYPENAME and COUNT.
         */
        public static class DataSjfbBean {

            private String name;
            private List<ValueBean> value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            public static class ValueBean {

                private String TYPE;
                private String TYPENAME;
                private String COUNT;

                public String getTYPE() {
                    return TYPE;
                }

                public void setTYPE(String TYPE) {
                    this.TYPE = TYPE;
                }

                public String getTYPENAME() {
                    return TYPENAME;
                }

                public void setTYPENAME(String TYPENAME) {
                    this.TYPENAME = TYPENAME;
                }

                public String getCOUNT() {
                    return COUNT;
                }

                public void setCOUNT(String COUNT) {
                    this.COUNT = COUNT;
                }
            }
        }

        public static class DataQyBean {

            /**
             * COLLECTTIME is kept as text with no parsing or format check here, so ordering by
             * time means parsing it first; sorting the raw strings matches time order only if
             * every value uses the same fixed-width layout.
             */
            private String COLLECTTIME;
            private String COUNT;
            /**
             * COUNT and XIANZHI are both Strings, so comparing them numerically needs both parsed;
             * as strings "80" sorts after "100" even though 80 is smaller.
             */
            private String XIANZHI;

            public String getCOLLECTTIME() {
                return COLLECTTIME;
            }

            public void setCOLLECTTIME(String COLLECTTIME) {
                this.COLLECTTIME = COLLECTTIME;
            }

            public String getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(String COUNT) {
                this.COUNT = COUNT;
            }

            public String getXIANZHI() {
                return XIANZHI;
            }

            public void setXIANZHI(String XIANZHI) {
                this.XIANZHI = XIANZHI;
            }
        }
    }
}
