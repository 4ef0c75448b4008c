/*
 * Holds one response as a tree of plain mutable objects: an outer code and msg pair, and a data
 * node with four sections. Two sections, dataQk and dataFb, are single objects that each wrap two
 * lists, and the other two, dataGuoPj and dataShengPj, are lists directly. Their records carry int
 * counts, mostly beside a text label. Every class is a no-argument bean whose getters return the
 * stored reference and whose setters replace it, so nothing is computed or validated here. Nested
 * classes reuse simple names such as GuoBean and ShengBean but are separate types per parent, so a
 * reference must name the parent, as in DataQkBean.GuoBean versus DataFbBean.GuoBean.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class Tu1Bean {

    /**
     * code and msg are kept as raw strings and this class does not interpret either, so any
     * success check on code is up to the caller.
     */
    private String code;
    private String msg;
    /**
     * Stays null until setData is called, so readers should check it before descending into the
     * sections.
     */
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
         * Each of the four section fields is null until its own setter runs, and a set list may
         * still be empty.
         */
        private DataQkBean dataQk;
        private List<DataGuoPjBean> dataGuoPj;
        private DataFbBean dataFb;
        private List<DataShengPjBean> dataShengPj;

        public DataQkBean getDataQk() {
            return dataQk;
        }

        public void setDataQk(DataQkBean dataQk) {
            this.dataQk = dataQk;
        }

        public List<DataGuoPjBean> getDataGuoPj() {
            return dataGuoPj;
        }

        public void setDataGuoPj(List<DataGuoPjBean> dataGuoPj) {
            this.dataGuoPj = dataGuoPj;
        }

        public DataFbBean getDataFb() {
            return dataFb;
        }

        public void setDataFb(DataFbBean dataFb) {
            this.dataFb = dataFb;
        }

        public List<DataShengPjBean> getDataShengPj() {
            return dataShengPj;
        }

        public void setDataShengPj(List<DataShengPjBean> dataShengPj) {
            this.dataShengPj = dataShengPj;
        }

        /**
         * Pairs two lists of label-plus-count records, but guo entries carry DWLX while sheng
         * entries carry DWSX, so the two lists need different label getters.
         */
        public static class DataQkBean {

            private List<GuoBean> guo;
            private List<ShengBean> sheng;

            public List<GuoBean> getGuo() {
                return guo;
            }

            public void setGuo(List<GuoBean> guo) {
                this.guo = guo;
            }

            public List<ShengBean> getSheng() {
                return sheng;
            }

            public void setSheng(List<ShengBean> sheng) {
                this.sheng = sheng;
            }

            public static class GuoBean {

                private String DWLX;
                /**
                 * A primitive int, so a record whose count was never set reads as 0 rather than
                 * null, and a real zero cannot be told apart from an absent count.
                 */
                private int COUNT;

                public String getDWLX() {
                    return DWLX;
                }

                public void setDWLX(String DWLX) {
                    this.DWLX = DWLX;
                }

                public int getCOUNT() {
                    return COUNT;
                }

                public void setCOUNT(int COUNT) {
                    this.COUNT = COUNT;
                }
            }

            public static class ShengBean {

                private String DWSX;
                private int COUNT;

                public String getDWSX() {
                    return DWSX;
                }

                public void setDWSX(String DWSX) {
                    this.DWSX = DWSX;
                }

                public int getCOUNT() {
                    return COUNT;
                }

                public void setCOUNT(int COUNT) {
                    this.COUNT = COUNT;
                }
            }
        }

        public static class DataGuoPjBean {

            private String TYPE;
            private String NAME;
            private int COUNT;
            /**
             * The only list of plain strings in this file; getFactors hands back the stored list
             * itself, so changes a caller makes to it show through this record.
             */
            private List<String> factors;

            public String getTYPE() {
                return TYPE;
            }

            public void setTYPE(String TYPE) {
                this.TYPE = TYPE;
            }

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

            public List<String> getFactors() {
                return factors;
            }

            public void setFactors(List<String> factors) {
                this.factors = factors;
            }
        }

        public static class DataFbBean {

            private List<GuoBean> guo;
            private List<ShengBean> sheng;

            public List<GuoBean> getGuo() {
                return guo;
            }

            public void setGuo(List<GuoBean> guo) {
                this.guo = guo;
            }

            public List<ShengBean> getSheng() {
                return sheng;
            }

            public void setSheng(List<ShengBean> sheng) {
                this.sheng = sheng;
            }

            /**
             * Not the same type as DataQkBean.GuoBean: this one labels its count with NAME instead
             * of DWLX.
             */
            public static class GuoBean {

                private String NAME;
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
             * Holds only a count with no label, so entries in the sheng list can be told apart
             * only by their position.
             */
            public static class ShengBean {

                private int COUNT;

                public int getCOUNT() {
                    return COUNT;
                }

                public void setCOUNT(int COUNT) {
                    this.COUNT = COUNT;
                }
            }
        }

        /**
         * Each entry carries one NAME with two separate int counts, COUNTFOU and COUNTSHI, both
         * reading 0 when unset.
         */
        public static class DataShengPjBean {

            private String NAME;
            private int COUNTFOU;
            private int COUNTSHI;

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public int getCOUNTFOU() {
                return COUNTFOU;
            }

            public void setCOUNTFOU(int COUNTFOU) {
                this.COUNTFOU = COUNTFOU;
            }

            public int getCOUNTSHI() {
                return COUNTSHI;
            }

            public void setCOUNTSHI(int COUNTSHI) {
                this.COUNTSHI = COUNTSHI;
            }
        }
    }
}
