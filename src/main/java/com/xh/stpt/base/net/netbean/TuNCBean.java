/*
 * Holds a response whose data node holds five lists of records, as plain mutable beans with no
 * logic and with every value stored as a String. Two lists hold grouped records, where name labels
 * a group and a nested value list holds its rows, and one holds wrapper entries whose only field
 * is a value list; the other two are flat. Each nested ValueBean is its own type with its own
 * fields, so code reading one section's values cannot reuse another section's ValueBean.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class TuNCBean {

    /**
     * code and msg are plain strings, and nothing here checks them.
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

    public static class DataBean {

        /**
         * Each list stays null until its setter runs, so a section left unset must be null-checked
         * before iteration.
         */
        private List<DataSSYXTJBean> dataSSYXTJ;
        private List<DataCBQIKTJBean> dataCBQIKTJ;
        private List<DataZGJDQKBean> dataZGJDQK;
        private List<DataSSQYFBBean> dataSSQYFB;
        private List<DataSSGMFBBean> dataSSGMFB;

        public List<DataSSYXTJBean> getDataSSYXTJ() {
            return dataSSYXTJ;
        }

        public void setDataSSYXTJ(List<DataSSYXTJBean> dataSSYXTJ) {
            this.dataSSYXTJ = dataSSYXTJ;
        }

        public List<DataCBQIKTJBean> getDataCBQIKTJ() {
            return dataCBQIKTJ;
        }

        public void setDataCBQIKTJ(List<DataCBQIKTJBean> dataCBQIKTJ) {
            this.dataCBQIKTJ = dataCBQIKTJ;
        }

        public List<DataZGJDQKBean> getDataZGJDQK() {
            return dataZGJDQK;
        }

        public void setDataZGJDQK(List<DataZGJDQKBean> dataZGJDQK) {
            this.dataZGJDQK = dataZGJDQK;
        }

        public List<DataSSQYFBBean> getDataSSQYFB() {
            return dataSSQYFB;
        }

        public void setDataSSQYFB(List<DataSSQYFBBean> dataSSQYFB) {
            this.dataSSQYFB = dataSSQYFB;
        }

        public List<DataSSGMFBBean> getDataSSGMFB() {
            return dataSSGMFB;
        }

        public void setDataSSGMFB(List<DataSSGMFBBean> dataSSGMFB) {
            this.dataSSGMFB = dataSSGMFB;
        }

        /**
         * Like Tu4Bean.DataZtqkBean, an entry carries no label and wraps only a value list; here
         * each row has TYPENAME, NUM and YEAR.
         */
        public static class DataSSYXTJBean {

            private List<ValueBean> value;

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            public static class ValueBean {

                private String TYPENAME;
                private String NUM;
                /**
                 * YEAR is text, so sorting rows by year needs parsing unless every value has the
                 * same number of digits.
                 */
                private String YEAR;

                public String getTYPENAME() {
                    return TYPENAME;
                }

                public void setTYPENAME(String TYPENAME) {
                    this.TYPENAME = TYPENAME;
                }

                public String getNUM() {
                    return NUM;
                }

                public void setNUM(String NUM) {
                    this.NUM = NUM;
                }

                public String getYEAR() {
                    return YEAR;
                }

                public void setYEAR(String YEAR) {
                    this.YEAR = YEAR;
                }
            }
        }

        /**
         * The only record here with no count field: it holds three labels, CITYNAME, TYPENAME and
         * POLLUTANT_NAME.
         */
        public static class DataCBQIKTJBean {

            private String CITYNAME;
            private String TYPENAME;
            /**
             * The underscore in POLLUTANT_NAME carries into its accessors, getPOLLUTANT_NAME and
             * setPOLLUTANT_NAME.
             */
            private String POLLUTANT_NAME;

            public String getCITYNAME() {
                return CITYNAME;
            }

            public void setCITYNAME(String CITYNAME) {
                this.CITYNAME = CITYNAME;
            }

            public String getTYPENAME() {
                return TYPENAME;
            }

            public void setTYPENAME(String TYPENAME) {
                this.TYPENAME = TYPENAME;
            }

            public String getPOLLUTANT_NAME() {
                return POLLUTANT_NAME;
            }

            public void setPOLLUTANT_NAME(String POLLUTANT_NAME) {
                this.POLLUTANT_NAME = POLLUTANT_NAME;
            }
        }

        public static class DataZGJDQKBean {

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

                /**
                 * ABARBEITUNG and TOTAL are both text, so arithmetic between them needs both
                 * parsed first; "3" over "12" parses to a ratio of 0.25, and a TOTAL of "0" must
                 * be checked before dividing.
                 */
                private String ABARBEITUNG;
                private String TOTAL;

                public String getABARBEITUNG() {
                    return ABARBEITUNG;
                }

                public void setABARBEITUNG(String ABARBEITUNG) {
                    this.ABARBEITUNG = ABARBEITUNG;
                }

                public String getTOTAL() {
                    return TOTAL;
                }

                public void setTOTAL(String TOTAL) {
                    this.TOTAL = TOTAL;
                }
            }
        }

        /**
         * Grouped like DataZGJDQKBean, a name plus a value list, but its ValueBean rows hold
         * CITYNAME and a String BARNUM instead.
         */
        public static class DataSSQYFBBean {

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

                private String CITYNAME;
                private String BARNUM;

                public String getCITYNAME() {
                    return CITYNAME;
                }

                public void setCITYNAME(String CITYNAME) {
                    this.CITYNAME = CITYNAME;
                }

                public String getBARNUM() {
                    return BARNUM;
                }

                public void setBARNUM(String BARNUM) {
                    this.BARNUM = BARNUM;
                }
            }
        }

        /**
         * A flat record whose count field is named TYPENUM rather than COUNT or NUM, with
         * accessors getTYPENUM and setTYPENUM.
         */
        public static class DataSSGMFBBean {

            private String TYPENAME;
            private String TYPENUM;

            public String getTYPENAME() {
                return TYPENAME;
            }

            public void setTYPENAME(String TYPENAME) {
                this.TYPENAME = TYPENAME;
            }

            public String getTYPENUM() {
                return TYPENUM;
            }

            public void setTYPENUM(String TYPENUM) {
                this.TYPENUM = TYPENUM;
            }
        }
    }
}
