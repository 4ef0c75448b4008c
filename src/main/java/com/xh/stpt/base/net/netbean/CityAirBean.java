/*
 * Holds one reply about a city's air readings as plain mutable state. The top-level object carries
 * msg, code and count, a DataBean wraps a single AirBean, and the AirBean holds the readings.
 * Callers fill the tree through the setters and read it back through the getters, going
 * getData().getAir() to reach the readings. No method checks, converts or derives any value, and
 * an object that was never set reads back as null, so each step of that chain needs a null check.
 */
package com.xh.stpt.base.net.netbean;

public class CityAirBean {

    private DataBean data;
    private String msg;
    private String code;
    /**
     * Unlike count in CityRankBean and CityTargetBean, which is a String, this one is an int, so a
     * count that was never set reads 0 and cannot be told apart from a real zero.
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
     * Only a holder for the single AirBean; getAir returns null until setAir is called, so a reply
     * without readings gives null rather than an empty AirBean.
     */
    public static class DataBean {

        private AirBean air;
        public AirBean getAir() {
            return air;
        }

        public void setAir(AirBean air) {
            this.air = air;
        }

        /**
         * The named readings (NO2, CO, O3, SO2, AQI, PM25, PM10) plus COLLECTTIME and AQITYPE are
         * Strings and must be parsed before any arithmetic, while every _LEVEL field and both rank
         * fields are int and YEAR_AIRINDEX is a double; the int fields default to 0 and the double
         * to 0.0, so a level of 0 may also mean the value was never set.
         */
        public static class AirBean {

            private int PM25_LEVEL;
            private String NO2;
            private double YEAR_AIRINDEX;
            private String AQITYPE;
            private String CO;
            private int SO2_LEVEL;
            private int AQI_LEVEL;
            private int NO2_LEVEL;
            private String COLLECTTIME;
            private int YEAR_RANK;
            private String O3;
            private int O3_LEVEL;
            private int CO_LEVEL;
            private int PM10_LEVEL;
            private String SO2;
            private String AQI;
            private int YEAR_RANK_LAST;
            private String PM25;
            private String PM10;

            public String getO3() {
                return O3;
            }

            /**
             * The parameter o3 differs from the field O3 only in case, and Java names are
             * case-sensitive, so the bare assignment writes the field without needing this.
             */
            public void setO3(String o3) {
                O3 = o3;
            }

            public String getPM25() {
                return PM25;
            }

            /**
             * As in setO3, pm25 and PM25 are different names, so the assignment reaches the field
             * directly.
             */
            public void setPM25(String pm25) {
                PM25 = pm25;
            }

            public int getYEAR_RANK_LAST() {
                return YEAR_RANK_LAST;
            }

            public void setYEAR_RANK_LAST(int YEAR_RANK_LAST) {
                this.YEAR_RANK_LAST = YEAR_RANK_LAST;
            }

            public String getAQITYPE() {
                return AQITYPE;
            }

            public void setAQITYPE(String AQITYPE) {
                this.AQITYPE = AQITYPE;
            }

            public int getSO2_LEVEL() {
                return SO2_LEVEL;
            }

            public void setSO2_LEVEL(int SO2_LEVEL) {
                this.SO2_LEVEL = SO2_LEVEL;
            }

            public int getAQI_LEVEL() {
                return AQI_LEVEL;
            }

            public void setAQI_LEVEL(int AQI_LEVEL) {
                this.AQI_LEVEL = AQI_LEVEL;
            }

            public String getCO() {
                return CO;
            }

            public void setCO(String CO) {
                this.CO = CO;
            }

            public int getNO2_LEVEL() {
                return NO2_LEVEL;
            }

            public void setNO2_LEVEL(int NO2_LEVEL) {
                this.NO2_LEVEL = NO2_LEVEL;
            }

            public String getCOLLECTTIME() {
                return COLLECTTIME;
            }

            public void setCOLLECTTIME(String COLLECTTIME) {
                this.COLLECTTIME = COLLECTTIME;
            }

            public int getO3_LEVEL() {
                return O3_LEVEL;
            }

            public void setO3_LEVEL(int O3_LEVEL) {
                this.O3_LEVEL = O3_LEVEL;
            }

            public String getNO2() {
                return NO2;
            }

            public void setNO2(String NO2) {
                this.NO2 = NO2;
            }

            public int getYEAR_RANK() {
                return YEAR_RANK;
            }

            public void setYEAR_RANK(int YEAR_RANK) {
                this.YEAR_RANK = YEAR_RANK;
            }

            public int getCO_LEVEL() {
                return CO_LEVEL;
            }

            public void setCO_LEVEL(int CO_LEVEL) {
                this.CO_LEVEL = CO_LEVEL;
            }

            public String getSO2() {
                return SO2;
            }

            public void setSO2(String SO2) {
                this.SO2 = SO2;
            }

            public int getPM10_LEVEL() {
                return PM10_LEVEL;
            }

            public void setPM10_LEVEL(int PM10_LEVEL) {
                this.PM10_LEVEL = PM10_LEVEL;
            }

            public String getAQI() {
                return AQI;
            }

            public void setAQI(String AQI) {
                this.AQI = AQI;
            }

            public String getPM10() {
                return PM10;
            }

            public void setPM10(String PM10) {
                this.PM10 = PM10;
            }

            public int getPM25_LEVEL() {
                return PM25_LEVEL;
            }

            public void setPM25_LEVEL(int PM25_LEVEL) {
                this.PM25_LEVEL = PM25_LEVEL;
            }

            public double getYEAR_AIRINDEX() {
                return YEAR_AIRINDEX;
            }

            /**
             * YEAR_AIRINDEX is the only double here, and YEAR_RANK and YEAR_RANK_LAST are ints, so
             * these need no parsing, unlike the String readings; but 0.0 and 0 are also what they
             * hold when never set.
             */
            public void setYEAR_AIRINDEX(double YEAR_AIRINDEX) {
                this.YEAR_AIRINDEX = YEAR_AIRINDEX;
            }
        }
    }
}
