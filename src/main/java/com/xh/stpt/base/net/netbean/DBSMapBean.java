/*
 * Holds a response of code, int count and msg around a DataBean with two lists: sz entries that
 * pair a SZLB String with an int COUNT, and dbsPoint entries that each carry text identifiers, a
 * String SZLB, an int SZLBLEVEL and JD and WD as text. Setters store references as given and
 * getters return them unchanged, so unset lists read as null.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class DBSMapBean {

    private String code;
    /**
     * count is an int here and starts at 0, while DBSDetailBean keeps count as a String.
     */
    private int count;
    private DataBean data;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private String msg;

    public static class DataBean {
        private List<SzBean> sz;
        private List<DbsPointBean> dbsPoint;

        public List<SzBean> getSz() {
            return sz;
        }

        public void setSz(List<SzBean> sz) {
            this.sz = sz;
        }

        /**
         * Returns the stored list itself, so callers iterating it must handle null when dbsPoint
         * was never set.
         */
        public List<DbsPointBean> getDbsPoint() {
            return dbsPoint;
        }

        public void setDbsPoint(List<DbsPointBean> dbsPoint) {
            this.dbsPoint = dbsPoint;
        }

        public static class SzBean {

            private String SZLB;
            /**
             * COUNT is a primitive int, so an SzBean whose count was never set reads 0, not null.
             */
            private int COUNT;

            public String getSZLB() {
                return SZLB;
            }

            public void setSZLB(String SZLB) {
                this.SZLB = SZLB;
            }

            public int getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(int COUNT) {
                this.COUNT = COUNT;
            }
        }

        public static class DbsPointBean {

            private String GJKH;
            private String SJKH;
            private String CYSJ;
            private String DMBM;
            /**
             * SZLBLEVEL is an int here but a String in DBSDetailBean.DetailBean, so matching the
             * two needs a conversion such as Integer.parseInt on the String side.
             */
            private int SZLBLEVEL;
            private String SZLB;
            /**
             * JD and WD are Strings; numeric use needs a parse such as Double.parseDouble, which
             * throws NullPointerException on null and NumberFormatException on non-numeric text.
             */
            private String JD;
            private String WD;
            private String DMMC;

            public String getGJKH() {
                return GJKH;
            }

            public void setGJKH(String GJKH) {
                this.GJKH = GJKH;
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

            public String getDMBM() {
                return DMBM;
            }

            public void setDMBM(String DMBM) {
                this.DMBM = DMBM;
            }

            public int getSZLBLEVEL() {
                return SZLBLEVEL;
            }

            public void setSZLBLEVEL(int SZLBLEVEL) {
                this.SZLBLEVEL = SZLBLEVEL;
            }

            public String getSZLB() {
                return SZLB;
            }

            public void setSZLB(String SZLB) {
                this.SZLB = SZLB;
            }

            public String getJD() {
                return JD;
            }

            public void setJD(String JD) {
                this.JD = JD;
            }

            public String getWD() {
                return WD;
            }

            public void setWD(String WD) {
                this.WD = WD;
            }

            public String getDMMC() {
                return DMMC;
            }

            public void setDMMC(String DMMC) {
                this.DMMC = DMMC;
            }
        }
    }
}
