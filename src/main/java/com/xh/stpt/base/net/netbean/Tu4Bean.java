/*
 * Holds a response whose data node holds five lists of small records, all with String-valued
 * counts, as plain mutable beans without logic. DataZtqkBean wraps an inner list, so its values
 * are reached in two steps, entry then value, while the other records are flat. DataMjfbBean is
 * the element type of both dataMjfb and dataZlwc, so both lists read through the same getTYPENAME
 * and getCOUNT accessors.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class Tu4Bean {

    /**
     * code and msg are stored as given and never checked here.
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

        private List<DataZtqkBean> dataZtqk;
        private List<DataStlxBean> dataStlx;
        private List<DataMjfbBean> dataMjfb;
        /**
         * Reuses DataMjfbBean, so adding a field to that class adds it to both dataMjfb and
         * dataZlwc.
         */
        private List<DataMjfbBean> dataZlwc;
        private List<DataFbfxBean> dataFbfx;

        public List<DataZtqkBean> getDataZtqk() {
            return dataZtqk;
        }

        public void setDataZtqk(List<DataZtqkBean> dataZtqk) {
            this.dataZtqk = dataZtqk;
        }

        public List<DataStlxBean> getDataStlx() {
            return dataStlx;
        }

        public void setDataStlx(List<DataStlxBean> dataStlx) {
            this.dataStlx = dataStlx;
        }

        public List<DataMjfbBean> getDataMjfb() {
            return dataMjfb;
        }

        public void setDataMjfb(List<DataMjfbBean> dataMjfb) {
            this.dataMjfb = dataMjfb;
        }

        public List<DataMjfbBean> getDataZlwc() {
            return dataZlwc;
        }

        public void setDataZlwc(List<DataMjfbBean> dataZlwc) {
            this.dataZlwc = dataZlwc;
        }

        public List<DataFbfxBean> getDataFbfx() {
            return dataFbfx;
        }

        public void setDataFbfx(List<DataFbfxBean> dataFbfx) {
            this.dataFbfx = dataFbfx;
        }

        /**
         * Its only field is the value list, so an entry carries no label of its own; each
         * ValueBean supplies TYPE and NUM instead.
         */
        public static class DataZtqkBean {

            private List<ValueBean> value;

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            public static class ValueBean {

                private String TYPE;
                /**
                 * NUM is text: a value such as "7" has to be parsed before arithmetic, and a null
                 * NUM means it was never set.
                 */
                private String NUM;

                public String getTYPE() {
                    return TYPE;
                }

                public void setTYPE(String TYPE) {
                    this.TYPE = TYPE;
                }

                public String getNUM() {
                    return NUM;
                }

                public void setNUM(String NUM) {
                    this.NUM = NUM;
                }
            }
        }

        /**
         * DataStlxBean and DataMjfbBean share a label-plus-COUNT shape but differ in the label
         * field, NAME versus TYPENAME.
         */
        public static class DataStlxBean {

            private String NAME;
            private String COUNT;

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(String COUNT) {
                this.COUNT = COUNT;
            }
        }

        public static class DataMjfbBean {

            private String TYPENAME;
            private String COUNT;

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
         * The widest record here, labelled by CITYNAME, TYPE and TYPENAME; nothing stops one
         * CITYNAME from appearing in several rows with different TYPE values, so grouping by city
         * is left to the caller.
         */
        public static class DataFbfxBean {

            private String CITYNAME;
            private String TYPE;
            private String TYPENAME;
            private String COUNT;

            public String getCITYNAME() {
                return CITYNAME;
            }

            public void setCITYNAME(String CITYNAME) {
                this.CITYNAME = CITYNAME;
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
    }
}
