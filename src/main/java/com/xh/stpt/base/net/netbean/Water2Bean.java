/*
 * Holds one parsed response as a tree of plain getter/setter objects. The top level carries a
 * status code, a message, a count and one DataBeanX, and DataBeanX branches into five nested beans
 * that hold either scalar values or lists. No method computes anything: each getter returns the
 * stored reference and each setter replaces it, so whatever fills the tree and whatever reads it
 * share the same list instances. No field has an initialiser, so an absent reference field reads
 * as null and an absent int reads as 0.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

/**
 * Top-level wrapper. Because code is a String, any check of it compares text, as in
 * "0".equals(getCode()), and never compares numbers.
 */
public class Water2Bean {

    /**
     * Null until setData is called. Readers must check it before walking down to the nested beans,
     * because calling any nested getter through a null data throws NullPointerException.
     */
    private DataBeanX data;
    private String msg;
    private String code;
    /**
     * A primitive int, so a missing count and a real count of zero both read as 0. YWZDBean keeps
     * count as a String instead.
     */
    private int count;

    public Water2Bean.DataBeanX getData() {
        return data;
    }

    public void setData(Water2Bean.DataBeanX data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Groups two String fields with five nested sections. Each section reference is independent,
     * so any one of them may be null while the others are set.
     */
    public static class DataBeanX {

        /**
         * Both this and dbtjPreview are raw Strings, and this class neither parses nor checks
         * their format.
         */
        private String topDate;
        private String dbtjPreview;
        private Water2Bean.DataBeanX.SzbdfxBean szbdfx;
        private Water2Bean.DataBeanX.DbtjBean dbtj;
        private Water2Bean.DataBeanX.LbqsBean lbqs;
        private Water2Bean.DataBeanX.SzlbBean szlb;
        private Water2Bean.DataBeanX.SzzbfxBean szzbfx;

        public String getTopDate() {
            return topDate;
        }

        public void setTopDate(String topDate) {
            this.topDate = topDate;
        }

        public String getDbtjPreview() {
            return dbtjPreview;
        }

        public void setDbtjPreview(String dbtjPreview) {
            this.dbtjPreview = dbtjPreview;
        }

        public Water2Bean.DataBeanX.SzbdfxBean getSzbdfx() {
            return szbdfx;
        }

        public void setSzbdfx(Water2Bean.DataBeanX.SzbdfxBean szbdfx) {
            this.szbdfx = szbdfx;
        }

        public Water2Bean.DataBeanX.DbtjBean getDbtj() {
            return dbtj;
        }

        public void setDbtj(Water2Bean.DataBeanX.DbtjBean dbtj) {
            this.dbtj = dbtj;
        }

        public Water2Bean.DataBeanX.LbqsBean getLbqs() {
            return lbqs;
        }

        public void setLbqs(Water2Bean.DataBeanX.LbqsBean lbqs) {
            this.lbqs = lbqs;
        }

        public Water2Bean.DataBeanX.SzlbBean getSzlb() {
            return szlb;
        }

        public void setSzlb(Water2Bean.DataBeanX.SzlbBean szlb) {
            this.szlb = szlb;
        }

        public Water2Bean.DataBeanX.SzzbfxBean getSzzbfx() {
            return szzbfx;
        }

        public void setSzzbfx(Water2Bean.DataBeanX.SzzbfxBean szzbfx) {
            this.szzbfx = szzbfx;
        }

        /**
         * Holds two date Strings and three List<String> fields. The lists are stored exactly as
         * given, so nothing here guarantees they have equal length or matching order. A reader
         * that indexes one list by a position taken from another must compare sizes first.
         */
        public static class SzbdfxBean {

            private String nowDate;
            private String compareDate;
            private List<String> data;
            private List<String> city;
            private List<String> data_compare;

            public String getNowDate() {
                return nowDate;
            }

            public void setNowDate(String nowDate) {
                this.nowDate = nowDate;
            }

            public String getCompareDate() {
                return compareDate;
            }

            public void setCompareDate(String compareDate) {
                this.compareDate = compareDate;
            }

            /**
             * Returns the list reference itself, not a copy, so adding to or clearing the result
             * changes this bean's content for every other holder of it.
             */
            public List<String> getData() {
                return data;
            }

            public void setData(List<String> data) {
                this.data = data;
            }

            public List<String> getCity() {
                return city;
            }

            public void setCity(List<String> city) {
                this.city = city;
            }

            public List<String> getData_compare() {
                return data_compare;
            }

            public void setData_compare(List<String> data_compare) {
                this.data_compare = data_compare;
            }
        }

        /**
         * Mixes primitive counts with String values. The three int fields default to 0 when unset,
         * while the three percent fields and yearTarget default to null. No percentage is computed
         * here from the counts; both kinds are taken exactly as supplied.
         */
        public static class DbtjBean {

            /**
             * The percent values are Strings. A reader that wants a number must parse them and
             * handle null or non-numeric text itself.
             */
            private String tbMonthLv3Percent;
            private String hbMonthLv3Percent;
            private int nowMonthLv3;
            private int tbMonthLv3;
            private int hbMonthLv3;
            private String nowMonthLv3Percent;
            private String yearTarget;

            public String getNowMonthLv3Percent() {
                return nowMonthLv3Percent;
            }

            public void setNowMonthLv3Percent(String nowMonthLv3Percent) {
                this.nowMonthLv3Percent = nowMonthLv3Percent;
            }

            public int getTbMonthLv3() {
                return tbMonthLv3;
            }

            public void setTbMonthLv3(int tbMonthLv3) {
                this.tbMonthLv3 = tbMonthLv3;
            }

            public String getYearTarget() {
                return yearTarget;
            }

            public void setYearTarget(String yearTarget) {
                this.yearTarget = yearTarget;
            }

            public String getTbMonthLv3Percent() {
                return tbMonthLv3Percent;
            }

            public void setTbMonthLv3Percent(String tbMonthLv3Percent) {
                this.tbMonthLv3Percent = tbMonthLv3Percent;
            }

            public int getNowMonthLv3() {
                return nowMonthLv3;
            }

            public void setNowMonthLv3(int nowMonthLv3) {
                this.nowMonthLv3 = nowMonthLv3;
            }

            public int getHbMonthLv3() {
                return hbMonthLv3;
            }

            public void setHbMonthLv3(int hbMonthLv3) {
                this.hbMonthLv3 = hbMonthLv3;
            }

            public String getHbMonthLv3Percent() {
                return hbMonthLv3Percent;
            }

            public void setHbMonthLv3Percent(String hbMonthLv3Percent) {
                this.hbMonthLv3Percent = hbMonthLv3Percent;
            }
        }

        /**
         * Pairs a months list with a DataBean of six Integer lists. Nothing ties their sizes
         * together, so a reader that indexes an lv list by month position must check each lv
         * list's size against months first.
         */
        public static class LbqsBean {

            private DataBean data;
            private List<String> months;

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public List<String> getMonths() {
                return months;
            }

            public void setMonths(List<String> months) {
                this.months = months;
            }

            /**
             * These are lists of boxed Integer rather than int, so an element can be null.
             * Auto-unboxing a null element, as in int v = getLv1().get(0), throws
             * NullPointerException.
             */
            public static class DataBean {
                private List<Integer> lv1;
                private List<Integer> lv2;
                private List<Integer> lv3;
                private List<Integer> lv4;
                private List<Integer> lv5;
                private List<Integer> lv6;

                public List<Integer> getLv1() {
                    return lv1;
                }

                public void setLv1(List<Integer> lv1) {
                    this.lv1 = lv1;
                }

                public List<Integer> getLv3() {
                    return lv3;
                }

                public void setLv3(List<Integer> lv3) {
                    this.lv3 = lv3;
                }

                public List<Integer> getLv2() {
                    return lv2;
                }

                public void setLv2(List<Integer> lv2) {
                    this.lv2 = lv2;
                }

                public List<Integer> getLv5() {
                    return lv5;
                }

                public void setLv5(List<Integer> lv5) {
                    this.lv5 = lv5;
                }

                public List<Integer> getLv4() {
                    return lv4;
                }

                public void setLv4(List<Integer> lv4) {
                    this.lv4 = lv4;
                }

                public List<Integer> getLv6() {
                    return lv6;
                }

                public void setLv6(List<Integer> lv6) {
                    this.lv6 = lv6;
                }
            }
        }

        /**
         * Six primitive int counts, each 0 when unset. By the JavaBeans naming rule, getLV1 maps
         * to the property name LV1 because its first two letters are upper case, which keeps each
         * property name equal to its field name.
         */
        public static class SzlbBean {

            private int LV1;
            private int LV3;
            private int LV2;
            private int LV5;
            private int LV4;
            private int LV6;

            public int getLV1() {
                return LV1;
            }

            public void setLV1(int LV1) {
                this.LV1 = LV1;
            }

            public int getLV3() {
                return LV3;
            }

            public void setLV3(int LV3) {
                this.LV3 = LV3;
            }

            public int getLV2() {
                return LV2;
            }

            public void setLV2(int LV2) {
                this.LV2 = LV2;
            }

            public int getLV5() {
                return LV5;
            }

            public void setLV5(int LV5) {
                this.LV5 = LV5;
            }

            public int getLV4() {
                return LV4;
            }

            public void setLV4(int LV4) {
                this.LV4 = LV4;
            }

            public int getLV6() {
                return LV6;
            }

            public void setLV6(int LV6) {
                this.LV6 = LV6;
            }
        }

        /**
         * Uses the same six lv names as LbqsBean.DataBean, but as List<String> plus a citys list.
         * Values here need parsing before numeric use, and no list's length is checked against
         * citys.
         */
        public static class SzzbfxBean {

            private List<String> citys;
            private List<String> lv1;
            private List<String> lv2;
            private List<String> lv3;
            private List<String> lv4;
            private List<String> lv5;
            private List<String> lv6;

            public List<String> getLv1() {
                return lv1;
            }

            public void setLv1(List<String> lv1) {
                this.lv1 = lv1;
            }

            public List<String> getLv3() {
                return lv3;
            }

            public void setLv3(List<String> lv3) {
                this.lv3 = lv3;
            }

            public List<String> getLv2() {
                return lv2;
            }

            public void setLv2(List<String> lv2) {
                this.lv2 = lv2;
            }

            public List<String> getLv5() {
                return lv5;
            }

            public void setLv5(List<String> lv5) {
                this.lv5 = lv5;
            }

            public List<String> getLv4() {
                return lv4;
            }

            public void setLv4(List<String> lv4) {
                this.lv4 = lv4;
            }

            public List<String> getCitys() {
                return citys;
            }

            public void setCitys(List<String> citys) {
                this.citys = citys;
            }

            public List<String> getLv6() {
                return lv6;
            }

            public void setLv6(List<String> lv6) {
                this.lv6 = lv6;
            }
        }
    }
}
