/*
 * Holds one response envelope around a DataBean that groups three independent statistics blocks.
 * CouStatisticsBean holds six string figures, EnterpriseStatisticsBean holds thirteen int
 * counters, and ZdhyStatisticsBean holds two lists of labelled count entries. Getters return what
 * setters stored, and no totals or percentages are computed anywhere. Unset object and String
 * fields stay null, while unset int fields stay 0, so a missing counter cannot be told apart from
 * a real zero.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class GDYBean {


    private DataBean data;
    private String msg;
    private String code;
    /**
     * Like DuiBiBean, count is an int and defaults to 0 when never set.
     */
    private int count;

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

    /**
     * Each of the three blocks may be null on its own, so readers check the block they need before
     * calling its getters.
     */
    public static class DataBean {

        private CouStatisticsBean couStatistics;
        private EnterpriseStatisticsBean enterpriseStatistics;
        private ZdhyStatisticsBean zdhyStatistics;

        public ZdhyStatisticsBean getZdhyStatistics() {
            return zdhyStatistics;
        }

        public void setZdhyStatistics(ZdhyStatisticsBean zdhyStatistics) {
            this.zdhyStatistics = zdhyStatistics;
        }

        public CouStatisticsBean getCouStatistics() {
            return couStatistics;
        }

        public void setCouStatistics(CouStatisticsBean couStatistics) {
            this.couStatistics = couStatistics;
        }

        public EnterpriseStatisticsBean getEnterpriseStatistics() {
            return enterpriseStatistics;
        }

        public void setEnterpriseStatistics(EnterpriseStatisticsBean enterpriseStatistics) {
            this.enterpriseStatistics = enterpriseStatistics;
        }

        /**
         * The six figures are Strings, unlike the int counters in EnterpriseStatisticsBean. Any
         * sum or comparison across them needs parsing first and must handle null for a figure that
         * was never set.
         */
        public static class CouStatisticsBean {
            private String zongLin;
            private String zongDan;
            private String nox;
            private String so2;
            private String pm;
            private String anDan;

            public String getZongLin() {
                return zongLin;
            }

            public void setZongLin(String zongLin) {
                this.zongLin = zongLin;
            }

            public String getZongDan() {
                return zongDan;
            }

            public void setZongDan(String zongDan) {
                this.zongDan = zongDan;
            }

            public String getNox() {
                return nox;
            }

            public void setNox(String nox) {
                this.nox = nox;
            }

            public String getSo2() {
                return so2;
            }

            public void setSo2(String so2) {
                this.so2 = so2;
            }

            public String getPm() {
                return pm;
            }

            public void setPm(String pm) {
                this.pm = pm;
            }

            public String getAnDan() {
                return anDan;
            }

            public void setAnDan(String anDan) {
                this.anDan = anDan;
            }
        }

        /**
         * Thirteen int counters stored independently. Nothing relates sumCount to the others, and
         * no split is checked against its whole: with portWaterCount 3 and portGasCount 4,
         * portCount is whatever was set, not necessarily 7. The same holds for zdjkWaterCount and
         * zdjkGasCount against zdjkCount.
         */
        public static class EnterpriseStatisticsBean {

            /**
             * Counters cannot be null. Totals that callers compute from them use int arithmetic
             * and wrap past Integer.MAX_VALUE unless widened to long first.
             */
            private int sumCount;
            private int portCount;
            private int zdjkCount;
            private int fbjdCount;
            private int ammeterCount;
            private int zdjkWaterCount;
            private int zdjkGasCount;
            private int pwxkCount;
            private int pwxkZdCount;
            private int equipCount;
            private int pwxkJhCount;
            private int portWaterCount;
            private int portGasCount;

            public int getSumCount() {
                return sumCount;
            }

            public void setSumCount(int sumCount) {
                this.sumCount = sumCount;
            }

            public int getPortCount() {
                return portCount;
            }

            public void setPortCount(int portCount) {
                this.portCount = portCount;
            }

            public int getZdjkCount() {
                return zdjkCount;
            }

            public void setZdjkCount(int zdjkCount) {
                this.zdjkCount = zdjkCount;
            }

            public int getFbjdCount() {
                return fbjdCount;
            }

            public void setFbjdCount(int fbjdCount) {
                this.fbjdCount = fbjdCount;
            }

            public int getAmmeterCount() {
                return ammeterCount;
            }

            public void setAmmeterCount(int ammeterCount) {
                this.ammeterCount = ammeterCount;
            }

            public int getZdjkWaterCount() {
                return zdjkWaterCount;
            }

            public void setZdjkWaterCount(int zdjkWaterCount) {
                this.zdjkWaterCount = zdjkWaterCount;
            }

            public int getZdjkGasCount() {
                return zdjkGasCount;
            }

            public void setZdjkGasCount(int zdjkGasCount) {
                this.zdjkGasCount = zdjkGasCount;
            }

            public int getPwxkCount() {
                return pwxkCount;
            }

            public void setPwxkCount(int pwxkCount) {
                this.pwxkCount = pwxkCount;
            }

            public int getPwxkZdCount() {
                return pwxkZdCount;
            }

            public void setPwxkZdCount(int pwxkZdCount) {
                this.pwxkZdCount = pwxkZdCount;
            }

            public int getEquipCount() {
                return equipCount;
            }

            public void setEquipCount(int equipCount) {
                this.equipCount = equipCount;
            }

            public int getPwxkJhCount() {
                return pwxkJhCount;
            }

            public void setPwxkJhCount(int pwxkJhCount) {
                this.pwxkJhCount = pwxkJhCount;
            }

            public int getPortWaterCount() {
                return portWaterCount;
            }

            public void setPortWaterCount(int portWaterCount) {
                this.portWaterCount = portWaterCount;
            }

            public int getPortGasCount() {
                return portGasCount;
            }

            public void setPortGasCount(int portGasCount) {
                this.portGasCount = portGasCount;
            }
        }

        /**
         * Both lists hold PwxkzBean elements, so an entry from online has the same four fields as
         * one from pwxkz. Either list may be null or empty, and nothing links the entries of one
         * list to those of the other.
         */
        public static class ZdhyStatisticsBean {
            private List<PwxkzBean> online;
            private List<PwxkzBean> pwxkz;

            /**
             * Returns the stored list itself, so changes to it change this bean.
             */
            public List<PwxkzBean> getPwxkz() {
                return pwxkz;
            }

            public void setPwxkz(List<PwxkzBean> pwxkz) {
                this.pwxkz = pwxkz;
            }

            public List<PwxkzBean> getOnline() {
                return online;
            }

            public void setOnline(List<PwxkzBean> online) {
                this.online = online;
            }

            /**
             * Has the same four fields as PwxkzBean with the same types. NUM is an int defaulting
             * to 0, while LABEL_CODE, LABEL_NAME and DATASOURCE default to null.
             */
            public static class OnlineBean {

                private String LABEL_CODE;
                private String LABEL_NAME;
                private int NUM;
                private String DATASOURCE;

                /**
                 * NUM is a primitive, so this getter never returns null; an entry whose count was
                 * never set reports 0.
                 */
                public int getNUM() {
                    return NUM;
                }

                public void setNUM(int NUM) {
                    this.NUM = NUM;
                }

                public String getDATASOURCE() {
                    return DATASOURCE;
                }

                public void setDATASOURCE(String DATASOURCE) {
                    this.DATASOURCE = DATASOURCE;
                }

                public String getLABEL_CODE() {
                    return LABEL_CODE;
                }

                public void setLABEL_CODE(String LABEL_CODE) {
                    this.LABEL_CODE = LABEL_CODE;
                }

                public String getLABEL_NAME() {
                    return LABEL_NAME;
                }

                public void setLABEL_NAME(String LABEL_NAME) {
                    this.LABEL_NAME = LABEL_NAME;
                }
            }

            /**
             * One entry of either list: two label strings, an int NUM and a DATASOURCE string.
             * Upper-case names with underscores carry into the accessors, for example
             * getLABEL_CODE. A list of these is totalled through getNUM(): for NUM values 2, 5 and
             * 0 the total is 7, and an entry whose NUM was never set adds 0.
             */
            public static class PwxkzBean {

                private String LABEL_CODE;
                private String LABEL_NAME;
                private int NUM;
                private String DATASOURCE;

                /**
                 * Returns the stored int unchanged; summing many entries follows the same int
                 * overflow rule as the counters in EnterpriseStatisticsBean.
                 */
                public int getNUM() {
                    return NUM;
                }

                public void setNUM(int NUM) {
                    this.NUM = NUM;
                }

                public String getDATASOURCE() {
                    return DATASOURCE;
                }

                public void setDATASOURCE(String DATASOURCE) {
                    this.DATASOURCE = DATASOURCE;
                }

                public String getLABEL_CODE() {
                    return LABEL_CODE;
                }

                public void setLABEL_CODE(String LABEL_CODE) {
                    this.LABEL_CODE = LABEL_CODE;
                }

                public String getLABEL_NAME() {
                    return LABEL_NAME;
                }

                public void setLABEL_NAME(String LABEL_NAME) {
                    this.LABEL_NAME = LABEL_NAME;
                }
            }
        }
    }
}
