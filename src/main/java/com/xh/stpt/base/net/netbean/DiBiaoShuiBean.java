/*
 * Holds one response as plain state: an envelope of msg, code and count around a single DataBeanX
 * payload, which groups five sections: a name/value map, paired now and compare series, a target
 * summary, a city series and a per-month list. No method computes, checks or converts anything.
 * Each getter returns exactly what its setter last stored, and any field never set stays null. All
 * nested classes are static, so each section can be built or read without an enclosing instance.
 * Values that look numeric or date-like are kept as String, so callers must parse them and handle
 * null or unparsable text themselves.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

/**
 * 地表水
 */
public class DiBiaoShuiBean {

    private DataBeanX data;
    private String msg;
    private String code;
    /**
     * count is a String here, unlike the int count in DuiBiBean and GDYBean. A caller comparing or
     * summing it has to parse it first, and an absent value reads as null rather than 0.
     */
    private String count;

    /**
     * Returns the stored DataBeanX reference itself, not a copy, so changes made through it are
     * seen by every other holder of this bean.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * The payload. Each of its six fields is independent and may be null on its own, so a reader
     * checks every section before use rather than assuming that one present section implies the
     * others.
     */
    public static class DataBeanX {

        /**
         * topDate is kept as raw text; no format is imposed or checked here.
         */
        private String topDate;
        private SzlbMapBean szlbMap;
        private SzzbBean szzb;
        private WaterTargetBean waterTarget;
        private CitySzBean citySz;
        /**
         * Element order in szlbList is whatever the setter received; nothing here sorts it by MON.
         */
        private List<SzlbListBean> szlbList;

        public String getTopDate() {
            return topDate;
        }

        public void setTopDate(String topDate) {
            this.topDate = topDate;
        }

        public SzlbMapBean getSzlbMap() {
            return szlbMap;
        }

        public void setSzlbMap(SzlbMapBean szlbMap) {
            this.szlbMap = szlbMap;
        }

        public SzzbBean getSzzb() {
            return szzb;
        }

        public void setSzzb(SzzbBean szzb) {
            this.szzb = szzb;
        }

        public WaterTargetBean getWaterTarget() {
            return waterTarget;
        }

        public void setWaterTarget(WaterTargetBean waterTarget) {
            this.waterTarget = waterTarget;
        }

        public CitySzBean getCitySz() {
            return citySz;
        }

        public void setCitySz(CitySzBean citySz) {
            this.citySz = citySz;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the returned list changes
         * this bean's contents.
         */
        public List<SzlbListBean> getSzlbList() {
            return szlbList;
        }

        public void setSzlbList(List<SzlbListBean> szlbList) {
            this.szlbList = szlbList;
        }

        /**
         * Pairs a titles list with a list of name/value entries. The two lists are stored
         * separately and nothing ties their lengths or order together, so code that matches
         * titles.get(i) to data.get(i) relies on the sender keeping them aligned.
         */
        public static class SzlbMapBean {

            private List<String> titles;
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public List<String> getTitles() {
                return titles;
            }

            public void setTitles(List<String> titles) {
                this.titles = titles;
            }

            /**
             * value is a String even when it holds a number, so a chart or a sum has to parse it,
             * turning for example "12.5" into 12.5.
             */
            public static class DataBean {

                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Carries two series pairs, sz3 and sz6, each split into a now list and a compare list,
         * plus titles and the start and end text of the now and compare ranges. The class does not
         * check that the four series match titles in length: with 12 titles, a caller reading
         * sz6_compare.get(11) fails if that list arrived with only 11 entries.
         */
        public static class SzzbBean {

            /**
             * The four range bounds are plain strings set independently; nothing checks that a
             * start comes before its end.
             */
            private String compareStartDate;
            private String nowStartDate;
            private String nowEndDate;
            private String compareEndDate;
            /**
             * Underscored names such as sz3_now give accessors named getSz3_now and setSz3_now, so
             * renaming a field means renaming both methods to keep the pair in step.
             */
            private List<String> sz3_now;
            private List<String> sz3_compare;
            private List<String> sz6_now;
            private List<String> sz6_compare;
            private List<String> titles;

            public String getCompareStartDate() {
                return compareStartDate;
            }

            public void setCompareStartDate(String compareStartDate) {
                this.compareStartDate = compareStartDate;
            }

            public String getNowStartDate() {
                return nowStartDate;
            }

            public void setNowStartDate(String nowStartDate) {
                this.nowStartDate = nowStartDate;
            }

            public String getNowEndDate() {
                return nowEndDate;
            }

            public void setNowEndDate(String nowEndDate) {
                this.nowEndDate = nowEndDate;
            }

            public String getCompareEndDate() {
                return compareEndDate;
            }

            public void setCompareEndDate(String compareEndDate) {
                this.compareEndDate = compareEndDate;
            }

            public List<String> getSz3_now() {
                return sz3_now;
            }

            public void setSz3_now(List<String> sz3_now) {
                this.sz3_now = sz3_now;
            }

            public List<String> getSz3_compare() {
                return sz3_compare;
            }

            public void setSz3_compare(List<String> sz3_compare) {
                this.sz3_compare = sz3_compare;
            }

            public List<String> getSz6_now() {
                return sz6_now;
            }

            public void setSz6_now(List<String> sz6_now) {
                this.sz6_now = sz6_now;
            }

            public List<String> getSz6_compare() {
                return sz6_compare;
            }

            public void setSz6_compare(List<String> sz6_compare) {
                this.sz6_compare = sz6_compare;
            }

            public List<String> getTitles() {
                return titles;
            }

            public void setTitles(List<String> titles) {
                this.titles = titles;
            }
        }

        /**
         * Summary figures: yearTarget, DABIAO with ALLCOUNT, tongqi, shangyue and three percent
         * strings. Each percent is stored as given, and nothing in this class derives
         * dabiaoPercent from DABIAO and ALLCOUNT, so setting one leaves the other unchanged.
         */
        public static class WaterTargetBean {

            private String yearTarget;
            /**
             * Upper-case field names keep their case in the accessors (getDABIAO, getALLCOUNT), so
             * changing a field to camel case also changes the method names that callers use.
             */
            private String DABIAO;
            private String ALLCOUNT;

            private String tongqi;
            private String shangyue;
            private String dabiaoPercent;
            private String shangyuePercent;

            public String getTongqiPercent() {
                return tongqiPercent;
            }

            public void setTongqiPercent(String tongqiPercent) {
                this.tongqiPercent = tongqiPercent;
            }

            /**
             * Declared after its accessors. Java resolves fields anywhere in the class body, so
             * moving this line changes nothing at run time.
             */
            private String tongqiPercent;
            public String getShangyuePercent() {
                return shangyuePercent;
            }

            public void setShangyuePercent(String shangyuePercent) {
                this.shangyuePercent = shangyuePercent;
            }

            public String getShangyue() {
                return shangyue;
            }

            public void setShangyue(String shangyue) {
                this.shangyue = shangyue;
            }

            public String getALLCOUNT() {
                return ALLCOUNT;
            }

            public void setALLCOUNT(String ALLCOUNT) {
                this.ALLCOUNT = ALLCOUNT;
            }

            public String getDabiaoPercent() {
                return dabiaoPercent;
            }

            public void setDabiaoPercent(String dabiaoPercent) {
                this.dabiaoPercent = dabiaoPercent;
            }

            public String getYearTarget() {
                return yearTarget;
            }

            public void setYearTarget(String yearTarget) {
                this.yearTarget = yearTarget;
            }

            public String getTongqi() {
                return tongqi;
            }

            public void setTongqi(String tongqi) {
                this.tongqi = tongqi;
            }

            public String getDABIAO() {
                return DABIAO;
            }

            public void setDABIAO(String DABIAO) {
                this.DABIAO = DABIAO;
            }


        }

        /**
         * City series: xtitles is a list of labels, read alongside the nowData and compareData
         * value lists, and their lengths are not checked against each other. The four date strings
         * match those in SzzbBean but are declared in a different order, which has no effect
         * because access is by name.
         */
        public static class CitySzBean {

            private String nowEndDate;
            private String compareEndDate;
            private String compareStartDate;
            private String nowStartDate;
            private List<String> xtitles;
            private List<String> nowData;
            private List<String> compareData;

            public String getNowEndDate() {
                return nowEndDate;
            }

            public void setNowEndDate(String nowEndDate) {
                this.nowEndDate = nowEndDate;
            }

            public String getCompareEndDate() {
                return compareEndDate;
            }

            public void setCompareEndDate(String compareEndDate) {
                this.compareEndDate = compareEndDate;
            }

            public String getCompareStartDate() {
                return compareStartDate;
            }

            public void setCompareStartDate(String compareStartDate) {
                this.compareStartDate = compareStartDate;
            }

            public String getNowStartDate() {
                return nowStartDate;
            }

            public void setNowStartDate(String nowStartDate) {
                this.nowStartDate = nowStartDate;
            }

            public List<String> getNowData() {
                return nowData;
            }

            public void setNowData(List<String> nowData) {
                this.nowData = nowData;
            }

            public List<String> getXtitles() {
                return xtitles;
            }

            public void setXtitles(List<String> xtitles) {
                this.xtitles = xtitles;
            }

            public List<String> getCompareData() {
                return compareData;
            }

            public void setCompareData(List<String> compareData) {
                this.compareData = compareData;
            }
        }

        /**
         * One row of szlbList: MON plus six columns LV1 to LV6, all strings. The accessors are
         * named per column and offer no index-based access, so code that loops over the columns
         * has to call getLV1() through getLV6() in turn.
         */
        public static class SzlbListBean {
            private String MON;
            private String LV1;
            private String LV2;
            private String LV3;
            private String LV4;
            private String LV5;
            private String LV6;

            public String getLV1() {
                return LV1;
            }

            public void setLV1(String LV1) {
                this.LV1 = LV1;
            }

            public String getLV3() {
                return LV3;
            }

            public void setLV3(String LV3) {
                this.LV3 = LV3;
            }

            public String getLV2() {
                return LV2;
            }

            public void setLV2(String LV2) {
                this.LV2 = LV2;
            }

            public String getLV5() {
                return LV5;
            }

            public void setLV5(String LV5) {
                this.LV5 = LV5;
            }

            public String getLV4() {
                return LV4;
            }

            public void setLV4(String LV4) {
                this.LV4 = LV4;
            }

            public String getMON() {
                return MON;
            }

            public void setMON(String MON) {
                this.MON = MON;
            }

            public String getLV6() {
                return LV6;
            }

            public void setLV6(String LV6) {
                this.LV6 = LV6;
            }
        }
    }
}
