/*
 * Holds one parsed reply made of a code and msg text pair plus a data object that bundles three
 * lists, each with its own small element type. Nothing here checks or computes anything; every
 * field is a plain value behind a getter and setter. A field that is never set stays null, so
 * callers must test each list before iterating. Field names, including their upper or lower case,
 * are the keys a field-matching parser such as Gson looks for, so renaming a field changes which
 * JSON key fills it.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class TuxmBean {

    /**
     * code and msg are text, so a status check must use equals, not ==.
     */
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
     * Groups three independent lists; nothing ties their lengths or order together, and any of
     * them may be null.
     */
    public static class DataBean {

        private List<DataBaseInfoBean> dataBaseInfo;
        private List<DataAeaFarmNumberBean> dataAeaFarmNumber;
        private List<DataCleaningTechnologyBean> dataCleaningTechnology;

        public List<DataBaseInfoBean> getDataBaseInfo() {
            return dataBaseInfo;
        }

        public void setDataBaseInfo(List<DataBaseInfoBean> dataBaseInfo) {
            this.dataBaseInfo = dataBaseInfo;
        }

        public List<DataAeaFarmNumberBean> getDataAeaFarmNumber() {
            return dataAeaFarmNumber;
        }

        public void setDataAeaFarmNumber(List<DataAeaFarmNumberBean> dataAeaFarmNumber) {
            this.dataAeaFarmNumber = dataAeaFarmNumber;
        }

        public List<DataCleaningTechnologyBean> getDataCleaningTechnology() {
            return dataCleaningTechnology;
        }

        public void setDataCleaningTechnology(List<DataCleaningTechnologyBean> dataCleaningTechnology) {
            this.dataCleaningTechnology = dataCleaningTechnology;
        }

        /**
         * A name/value row held as two strings. The upper-case field names are what a parser
         * matches: renaming NAME to name would leave it unset.
         */
        public static class DataBaseInfoBean {

            private String NAME;
            private String VALUE;

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getVALUE() {
                return VALUE;
            }

            public void setVALUE(String VALUE) {
                this.VALUE = VALUE;
            }
        }

        /**
         * Each entry pairs a name with a nested list of ValueBean rows, so data is reached as
         * dataAeaFarmNumber.get(i).getValue().get(j).
         */
        public static class DataAeaFarmNumberBean {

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

            /**
             * COUNT is text, not a number, so summing or charting it needs Integer.parseInt, which
             * throws on an empty or non-numeric string.
             */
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

        /**
         * NUM and PERCENT both come as text, and no method here derives one from the other. They
         * are shown as given.
         */
        public static class DataCleaningTechnologyBean {

            private String NAME;
            private String NUM;
            private String PERCENT;

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getNUM() {
                return NUM;
            }

            public void setNUM(String NUM) {
                this.NUM = NUM;
            }

            public String getPERCENT() {
                return PERCENT;
            }

            public void setPERCENT(String PERCENT) {
                this.PERCENT = PERCENT;
            }
        }
    }
}
