/*
 * Holds a detail response: msg, code and count as Strings, around a DataBean payload that groups
 * series lists (chart, data, date, month, monitorData) and a single DetailBean of many String
 * values. Objects are filled through setters and read back through nested getters, for example
 * getData().getData() to reach the name/value list inside the payload. Every field is an object
 * type, so anything never set reads back as null, and the list getters hand out the stored List
 * itself rather than a copy. No method here converts or validates a value.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class DBSDetailBean {

    private String msg;
    /**
     * data is null until setData runs; chained reads such as getData().getDetail() need a null
     * check at each step.
     */
    private DataBean data;
    /**
     * Unlike DBKZBean and DBSMapBean, count here is a String, so numeric use needs
     * Integer.parseInt, which throws NumberFormatException on null or non-digit text.
     */
    private String count;
    /**
     * code is a String; test it with equals(), since == compares references.
     */
    private String code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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


    /**
     * Returns the stored count text; it is not derived from the size of any list in data.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Static nested payload type with only the implicit no-arg constructor. Its own field named
     * data shares the outer field's name, so reaching the name/value list takes
     * getData().getData(): the first call returns this DataBean, the second its List<DataBeanS>.
     */
    public static class DataBean {

        /**
         * chart is a list of named series, each ChartBean carrying a List<String> of values;
         * nothing here checks that those lists match the length of date or month.
         */
        private List<ChartBean> chart;

        /**
         * data holds single name/value pairs (DataBeanS), in contrast to chart where each name has
         * a list of values.
         */
        private List<DataBeanS> data;
        /**
         * date and month are plain String lists with no parsing; they keep the order of the stored
         * List.
         */
        private List<String> date;
        /**
         * detail is a single object, not a list, so one response carries at most one DetailBean.
         */
        private DetailBean detail;

        private List<String> month;

        /**
         * monitorData entries keep lvl, name, unit and value as separate Strings, so value is
         * never combined with its unit here.
         */
        private List<MonitorDataBean> monitorData;

        /**
         * Returns the stored List itself; adding or removing entries through the result changes
         * this bean, and the result is null if the list was never set.
         */
        public List<MonitorDataBean> getMonitorData() {
            return monitorData;
        }

        public void setMonitorData(List<MonitorDataBean> monitorData) {
            this.monitorData = monitorData;
        }

        public List<DataBeanS> getData() {
            return data;
        }

        /**
         * Stores the given list reference as is, with no copy or null check, so later changes the
         * caller makes to that list are visible through getData().
         */
        public void setData(List<DataBeanS> data) {
            this.data = data;
        }

        public List<String> getDate() {
            return date;
        }

        public void setDate(List<String> date) {
            this.date = date;
        }

        public DetailBean getDetail() {
            return detail;
        }

        /**
         * Replaces the whole DetailBean; no fields are merged from a previous one.
         */
        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<String> getMonth() {
            return month;
        }

        public void setMonth(List<String> month) {
            this.month = month;
        }

        public List<ChartBean> getChart() {
            return chart;
        }

        public void setChart(List<ChartBean> chart) {
            this.chart = chart;
        }

        /**
         * Flat holder of String values only. Many value fields have a companion with the same name
         * plus _LB, for example Q and Q_LB or T and T_LB; the two are independent fields and
         * nothing here keeps them in step.
         */
        public static class DetailBean {

            /**
             * DMBM, DMMC, GJKH, SJKH, CYSJ, SZLB and SZLBLEVEL also appear in
             * DBSMapBean.DbsPointBean under the same names; here all of them are Strings.
             */
            private String DMBM;
            private String DMMC;
            private String DDL;
            private String LL;
            private String GONG;
            private String YXSYYNJ;
            /**
             * Q_LB sits apart from Q, which is declared much further down; declaration order has
             * no effect, and each _LB field has its own getter and setter.
             */
            private String Q_LB;
            private String SYL_LB;
            private String LJG;
            private String YLSA;
            private String LJG_LB;
            private String GMSYZS;
            private String HFF;
            private String YD;
            private String LHW_LB;
            private String KZLX;
            private String CSMC;
            private String SZMB;
            private String RJY;
            private String GJKH;
            private String QHW;
            private String AD;
            private String WRSHXYL;
            private String GMSYZS_LB;
            private String AD_LB;
            private String SYL;
            /**
             * PRIPOLLUTE is fully upper case here, whereas DBKZBean.DataBean has a field
             * PriPollute; the names differ in case, so reflection treats them as different names.
             */
            private String PRIPOLLUTE;
            private String ZD;
            private String XIN_LB;
            private String QHW_LB;
            private String SZST;
            private String ZL;
            private String XSYYNJ;
            private String FHW_LB;
            private String YLZBMHXJ;
            private String SZLB;
            private String ZL_LB;
            private String SHENG_LB;
            private String GONG_LB;
            private String HXXYL;
            /**
             * SZLBLEVEL is a String in this class; a numeric comparison with the int level in
             * DbsPointBean needs Integer.parseInt, which throws NumberFormatException on null or
             * non-numeric text.
             */
            private String SZLBLEVEL;
            private String YLZBMHXJ_LB;
            private String Q;
            private String SJKH;
            private String CYSJ;
            private String T;
            private String FHW;
            private String HFF_LB;
            private String PHZ_LB;
            private String BZ;
            private String LHW;
            private String GE;
            private String PHZ;
            private String SW;
            private String TMD;
            private String WRSHXYL_LB;
            private String XI;
            private String DMLX;
            private String HXXYL_LB;
            private String SHENG;
            private String XIN;
            private String ZDAN;
            private String RJY_LB;
            private String XI_LB;
            private String GE_LB;
            private String T_LB;
            private String SW_LB;
            /**
             * collectType is the only field of DetailBean that starts in lower case, so its
             * accessors are getCollectType and setCollectType, following standard bean
             * capitalisation.
             */
            private String collectType;


            /**
             * Accessors here are not in declaration order; each pair reads or writes exactly the
             * field of its name, with no conversion.
             */
            public String getCollectType() {
                return collectType;
            }

            public void setCollectType(String collectType) {
                this.collectType = collectType;
            }


            /**
             * getT_LB keeps the underscore of its field, and since T_LB starts with two capitals,
             * java.beans.Introspector would report the property as T_LB unchanged.
             */
            public String getT_LB() {
                return T_LB;
            }

            public void setT_LB(String T_LB) {
                this.T_LB = T_LB;
            }

            public String getSW_LB() {
                return SW_LB;
            }

            public void setSW_LB(String SW_LB) {
                this.SW_LB = SW_LB;
            }


            public String getLL() {
                return LL;
            }

            public void setLL(String LL) {
                this.LL = LL;
            }

            public String getGONG() {
                return GONG;
            }

            public void setGONG(String GONG) {
                this.GONG = GONG;
            }

            public String getYXSYYNJ() {
                return YXSYYNJ;
            }

            public void setYXSYYNJ(String YXSYYNJ) {
                this.YXSYYNJ = YXSYYNJ;
            }

            public String getQ_LB() {
                return Q_LB;
            }

            public void setQ_LB(String Q_LB) {
                this.Q_LB = Q_LB;
            }


            public String getSYL_LB() {
                return SYL_LB;
            }

            public void setSYL_LB(String SYL_LB) {
                this.SYL_LB = SYL_LB;
            }

            public String getLJG() {
                return LJG;
            }

            public void setLJG(String LJG) {
                this.LJG = LJG;
            }

            public String getYLSA() {
                return YLSA;
            }

            public void setYLSA(String YLSA) {
                this.YLSA = YLSA;
            }

            public String getLJG_LB() {
                return LJG_LB;
            }

            public void setLJG_LB(String LJG_LB) {
                this.LJG_LB = LJG_LB;
            }

            public String getGMSYZS() {
                return GMSYZS;
            }

            public void setGMSYZS(String GMSYZS) {
                this.GMSYZS = GMSYZS;
            }

            public String getHFF() {
                return HFF;
            }

            public void setHFF(String HFF) {
                this.HFF = HFF;
            }

            public String getYD() {
                return YD;
            }

            public void setYD(String YD) {
                this.YD = YD;
            }

            public String getLHW_LB() {
                return LHW_LB;
            }

            public void setLHW_LB(String LHW_LB) {
                this.LHW_LB = LHW_LB;
            }

            public String getKZLX() {
                return KZLX;
            }

            public void setKZLX(String KZLX) {
                this.KZLX = KZLX;
            }

            public String getCSMC() {
                return CSMC;
            }

            public void setCSMC(String CSMC) {
                this.CSMC = CSMC;
            }

            public String getSZMB() {
                return SZMB;
            }

            public void setSZMB(String SZMB) {
                this.SZMB = SZMB;
            }

            public String getRJY() {
                return RJY;
            }

            public void setRJY(String RJY) {
                this.RJY = RJY;
            }

            public String getGJKH() {
                return GJKH;
            }

            public void setGJKH(String GJKH) {
                this.GJKH = GJKH;
            }

            public String getQHW() {
                return QHW;
            }

            public void setQHW(String QHW) {
                this.QHW = QHW;
            }

            public String getAD() {
                return AD;
            }

            public void setAD(String AD) {
                this.AD = AD;
            }

            public String getWRSHXYL() {
                return WRSHXYL;
            }

            public void setWRSHXYL(String WRSHXYL) {
                this.WRSHXYL = WRSHXYL;
            }

            public String getGMSYZS_LB() {
                return GMSYZS_LB;
            }

            public void setGMSYZS_LB(String GMSYZS_LB) {
                this.GMSYZS_LB = GMSYZS_LB;
            }

            public String getAD_LB() {
                return AD_LB;
            }

            public void setAD_LB(String AD_LB) {
                this.AD_LB = AD_LB;
            }

            public String getSYL() {
                return SYL;
            }

            public void setSYL(String SYL) {
                this.SYL = SYL;
            }

            public String getPRIPOLLUTE() {
                return PRIPOLLUTE;
            }

            public void setPRIPOLLUTE(String PRIPOLLUTE) {
                this.PRIPOLLUTE = PRIPOLLUTE;
            }

            public String getZD() {
                return ZD;
            }

            public void setZD(String ZD) {
                this.ZD = ZD;
            }

            public String getXIN_LB() {
                return XIN_LB;
            }

            public void setXIN_LB(String XIN_LB) {
                this.XIN_LB = XIN_LB;
            }

            public String getQHW_LB() {
                return QHW_LB;
            }

            public void setQHW_LB(String QHW_LB) {
                this.QHW_LB = QHW_LB;
            }

            public String getSZST() {
                return SZST;
            }

            public void setSZST(String SZST) {
                this.SZST = SZST;
            }

            public String getZL() {
                return ZL;
            }

            public void setZL(String ZL) {
                this.ZL = ZL;
            }

            public String getXSYYNJ() {
                return XSYYNJ;
            }

            public void setXSYYNJ(String XSYYNJ) {
                this.XSYYNJ = XSYYNJ;
            }

            public String getFHW_LB() {
                return FHW_LB;
            }

            public void setFHW_LB(String FHW_LB) {
                this.FHW_LB = FHW_LB;
            }

            public String getYLZBMHXJ() {
                return YLZBMHXJ;
            }

            public void setYLZBMHXJ(String YLZBMHXJ) {
                this.YLZBMHXJ = YLZBMHXJ;
            }


            public String getDMBM() {
                return DMBM;
            }

            public void setDMBM(String DMBM) {
                this.DMBM = DMBM;
            }


            public String getSZLB() {
                return SZLB;
            }

            public void setSZLB(String SZLB) {
                this.SZLB = SZLB;
            }

            public String getZL_LB() {
                return ZL_LB;
            }

            public void setZL_LB(String ZL_LB) {
                this.ZL_LB = ZL_LB;
            }


            public String getSHENG_LB() {
                return SHENG_LB;
            }

            public void setSHENG_LB(String SHENG_LB) {
                this.SHENG_LB = SHENG_LB;
            }

            public String getGONG_LB() {
                return GONG_LB;
            }

            public void setGONG_LB(String GONG_LB) {
                this.GONG_LB = GONG_LB;
            }

            public String getHXXYL() {
                return HXXYL;
            }

            public void setHXXYL(String HXXYL) {
                this.HXXYL = HXXYL;
            }

            public String getSZLBLEVEL() {
                return SZLBLEVEL;
            }

            public void setSZLBLEVEL(String SZLBLEVEL) {
                this.SZLBLEVEL = SZLBLEVEL;
            }


            public String getYLZBMHXJ_LB() {
                return YLZBMHXJ_LB;
            }

            public void setYLZBMHXJ_LB(String YLZBMHXJ_LB) {
                this.YLZBMHXJ_LB = YLZBMHXJ_LB;
            }


            public String getDDL() {
                return DDL;
            }

            public void setDDL(String DDL) {
                this.DDL = DDL;
            }


            public String getQ() {
                return Q;
            }

            public void setQ(String Q) {
                this.Q = Q;
            }

            public String getSJKH() {
                return SJKH;
            }

            public void setSJKH(String SJKH) {
                this.SJKH = SJKH;
            }

            public String getCYSJ() {
                return CYSJ;
            }

            public void setCYSJ(String CYSJ) {
                this.CYSJ = CYSJ;
            }

            public String getT() {
                return T;
            }

            public void setT(String T) {
                this.T = T;
            }

            public String getFHW() {
                return FHW;
            }

            public void setFHW(String FHW) {
                this.FHW = FHW;
            }

            public String getHFF_LB() {
                return HFF_LB;
            }

            public void setHFF_LB(String HFF_LB) {
                this.HFF_LB = HFF_LB;
            }

            public String getPHZ_LB() {
                return PHZ_LB;
            }

            public void setPHZ_LB(String PHZ_LB) {
                this.PHZ_LB = PHZ_LB;
            }


            public String getBZ() {
                return BZ;
            }

            public void setBZ(String BZ) {
                this.BZ = BZ;
            }

            public String getLHW() {
                return LHW;
            }

            public void setLHW(String LHW) {
                this.LHW = LHW;
            }


            public String getGE() {
                return GE;
            }

            public void setGE(String GE) {
                this.GE = GE;
            }

            public String getPHZ() {
                return PHZ;
            }

            public void setPHZ(String PHZ) {
                this.PHZ = PHZ;
            }

            public String getSW() {
                return SW;
            }

            public void setSW(String SW) {
                this.SW = SW;
            }

            public String getTMD() {
                return TMD;
            }

            public void setTMD(String TMD) {
                this.TMD = TMD;
            }

            public String getWRSHXYL_LB() {
                return WRSHXYL_LB;
            }

            public void setWRSHXYL_LB(String WRSHXYL_LB) {
                this.WRSHXYL_LB = WRSHXYL_LB;
            }

            public String getXI() {
                return XI;
            }

            public void setXI(String XI) {
                this.XI = XI;
            }


            public String getDMLX() {
                return DMLX;
            }

            public void setDMLX(String DMLX) {
                this.DMLX = DMLX;
            }

            public String getHXXYL_LB() {
                return HXXYL_LB;
            }

            public void setHXXYL_LB(String HXXYL_LB) {
                this.HXXYL_LB = HXXYL_LB;
            }

            public String getSHENG() {
                return SHENG;
            }

            public void setSHENG(String SHENG) {
                this.SHENG = SHENG;
            }

            public String getXIN() {
                return XIN;
            }

            public void setXIN(String XIN) {
                this.XIN = XIN;
            }


            public String getZDAN() {
                return ZDAN;
            }

            public void setZDAN(String ZDAN) {
                this.ZDAN = ZDAN;
            }


            public String getRJY_LB() {
                return RJY_LB;
            }

            public void setRJY_LB(String RJY_LB) {
                this.RJY_LB = RJY_LB;
            }

            public String getXI_LB() {
                return XI_LB;
            }

            public void setXI_LB(String XI_LB) {
                this.XI_LB = XI_LB;
            }

            public String getGE_LB() {
                return GE_LB;
            }

            public void setGE_LB(String GE_LB) {
                this.GE_LB = GE_LB;
            }


            /**
             * getDMMC is declared last though DMMC is the second field; the position of an
             * accessor has no effect.
             */
            public String getDMMC() {
                return DMMC;
            }

            public void setDMMC(String DMMC) {
                this.DMMC = DMMC;
            }
        }

        /**
         * Each ChartBean pairs one name with a List<String> of values; the list is stored and
         * returned as given, so an empty list, a null list and repeated values are all kept as
         * they are.
         */
        public static class ChartBean {
            private String name;
            private List<String> value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getValue() {
                return value;
            }

            /**
             * Stores the list reference itself; passing null is allowed and getValue then returns
             * null.
             */
            public void setValue(List<String> value) {
                this.value = value;
            }
        }

        /**
         * Mirrors ChartBean but with a single String value instead of a list. A member class named
         * DataBean could not be declared here, because Java forbids a nested type with the same
         * name as its enclosing class.
         */
        public static class DataBeanS {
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

        /**
         * Holds four Strings; value is text, so numeric display or comparison needs a parse, and
         * lvl is kept as text too.
         */
        public static class MonitorDataBean{
            private String lvl;
            private String name;
            private String unit;
            private String value;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getLvl() {
                return lvl;
            }

            public void setLvl(String lvl) {
                this.lvl = lvl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            /**
             * value is set as text with no unit attached; the unit lives in its own field.
             */
            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
