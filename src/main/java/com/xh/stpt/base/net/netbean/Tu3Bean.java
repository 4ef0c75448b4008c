/*
 * Holds a response whose data node has one summary object and four lists of labelled counts, built
 * from plain mutable beans with no logic. Count types differ by section: DataFbBean uses float,
 * DataTjBean uses int and DataZxjcBean uses String, so code that totals across sections must
 * convert each kind separately. DataZxjcBean is the element type of both dataZxjc and dataYhpc.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class Tu3Bean {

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
         * dataGl is a single object; the remaining four fields are lists that stay null until set.
         */
        private DataGlBean dataGl;
        private List<DataFbBean> dataFb;
        private List<DataTjBean> dataTj;
        private List<DataZxjcBean> dataZxjc;
        /**
         * Declared with DataZxjcBean as its element type, like dataZxjc, so every entry in either
         * list has NAME, TYPE, TYPENAME and COUNT.
         */
        private List<DataZxjcBean> dataYhpc;

        public DataGlBean getDataGl() {
            return dataGl;
        }

        public void setDataGl(DataGlBean dataGl) {
            this.dataGl = dataGl;
        }

        public List<DataFbBean> getDataFb() {
            return dataFb;
        }

        public void setDataFb(List<DataFbBean> dataFb) {
            this.dataFb = dataFb;
        }

        public List<DataTjBean> getDataTj() {
            return dataTj;
        }

        public void setDataTj(List<DataTjBean> dataTj) {
            this.dataTj = dataTj;
        }

        public List<DataZxjcBean> getDataZxjc() {
            return dataZxjc;
        }

        public void setDataZxjc(List<DataZxjcBean> dataZxjc) {
            this.dataZxjc = dataZxjc;
        }

        public List<DataZxjcBean> getDataYhpc() {
            return dataYhpc;
        }

        public void setDataYhpc(List<DataZxjcBean> dataYhpc) {
            this.dataYhpc = dataYhpc;
        }

        /**
         * all, jc and pc are all Strings, so the summary values must be parsed before they can be
         * compared or added.
         */
        public static class DataGlBean {

            private String all;
            private String jc;
            private String pc;

            public String getAll() {
                return all;
            }

            public void setAll(String all) {
                this.all = all;
            }

            public String getJc() {
                return jc;
            }

            public void setJc(String jc) {
                this.jc = jc;
            }

            public String getPc() {
                return pc;
            }

            public void setPc(String pc) {
                this.pc = pc;
            }
        }

        public static class DataFbBean {

            private String HYLB;
            /**
             * A float, so fractional counts are kept, and an unset value reads as 0.0f.
             */
            private float COUNT;

            public String getHYLB() {
                return HYLB;
            }

            public void setHYLB(String HYLB) {
                this.HYLB = HYLB;
            }

            public float getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(float COUNT) {
                this.COUNT = COUNT;
            }
        }

        public static class DataTjBean {

            private String NAME;
            /**
             * An int that reads as 0 when never set.
             */
            private int COUNT;

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public int getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(int COUNT) {
                this.COUNT = COUNT;
            }
        }

        /**
         * The only record in this file with both NAME and TYPENAME labels; COUNT is text, so "3"
         * must be parsed to 3 before use.
         */
        public static class DataZxjcBean {

            private String NAME;
            private String TYPE;
            private String TYPENAME;
            private String COUNT;

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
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
