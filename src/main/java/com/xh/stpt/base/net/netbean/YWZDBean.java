/*
 * Holds one parsed response whose data is a list of DataBean records, each a flat record of
 * twenty-four String fields. Two top-level fields differ in shape from the other response beans in
 * this package: count is a String, and data is a List rather than a single object. Every value,
 * numeric-looking or not, is stored as given with no parsing, so callers must convert and validate
 * it themselves.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class YWZDBean {

    private String msg;
    private String code;
    /**
     * A String rather than an int as in the other response beans, so "3" and 3 are not
     * interchangeable. Any numeric use must parse it and handle null.
     */
    private String count;
    /**
     * Null until setData is called. The getter returns the stored reference, so an empty list and
     * a null list are different states that a reader must tell apart.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, so a value such as "35" must be parsed before comparing or ranking,
     * and a non-numeric value makes Integer.parseInt throw NumberFormatException. Several fields
     * share a stem in plain, _N and _S forms, and this class applies no rule that links the three.
     */
    public static class DataBean {

        private String CITYCODE;
        private String O3;
        private String CO_N;
        private String PM25;
        private String STATIONID;
        private String PM10_S;
        private String NO2_S;
        private String CO;
        private String PM25_S;
        /**
         * Kept as raw text. Sorting records by it gives lexicographic string order unless the
         * caller parses it first.
         */
        private String COLLECTTIME;
        private String NO2_N;
        private String NO2;
        private String SO2_N;
        private String SO2;
        private String PM25_N;
        private String O3_N;
        private String STATIONNAME;
        private String AQI;
        private String PM10;
        private String SO2_S;
        private String O3_S;
        private String PM10_N;
        private String CO_S;
        private String STATIONTYPE;

        /**
         * JavaBeans property names come from the accessor names, not from field order.
         * getSTATIONTYPE maps to the property STATIONTYPE because its first two letters are upper
         * case, whereas getO3 maps to o3 because its second character is a digit.
         */
        public String getSTATIONTYPE() {
            return STATIONTYPE;
        }

        public void setSTATIONTYPE(String STATIONTYPE) {
            this.STATIONTYPE = STATIONTYPE;
        }

        public String getCITYCODE() {
            return CITYCODE;
        }

        public void setCITYCODE(String CITYCODE) {
            this.CITYCODE = CITYCODE;
        }

        public String getO3() {
            return O3;
        }

        public void setO3(String O3) {
            this.O3 = O3;
        }

        public String getCO_N() {
            return CO_N;
        }

        public void setCO_N(String CO_N) {
            this.CO_N = CO_N;
        }

        public String getPM25() {
            return PM25;
        }

        public void setPM25(String PM25) {
            this.PM25 = PM25;
        }

        public String getSTATIONID() {
            return STATIONID;
        }

        public void setSTATIONID(String STATIONID) {
            this.STATIONID = STATIONID;
        }

        public String getPM10_S() {
            return PM10_S;
        }

        public void setPM10_S(String PM10_S) {
            this.PM10_S = PM10_S;
        }

        public String getNO2_S() {
            return NO2_S;
        }

        public void setNO2_S(String NO2_S) {
            this.NO2_S = NO2_S;
        }

        public String getCO() {
            return CO;
        }

        public void setCO(String CO) {
            this.CO = CO;
        }

        public String getPM25_S() {
            return PM25_S;
        }

        public void setPM25_S(String PM25_S) {
            this.PM25_S = PM25_S;
        }

        public String getCOLLECTTIME() {
            return COLLECTTIME;
        }

        public void setCOLLECTTIME(String COLLECTTIME) {
            this.COLLECTTIME = COLLECTTIME;
        }

        public String getNO2_N() {
            return NO2_N;
        }

        public void setNO2_N(String NO2_N) {
            this.NO2_N = NO2_N;
        }

        public String getNO2() {
            return NO2;
        }

        public void setNO2(String NO2) {
            this.NO2 = NO2;
        }

        public String getSO2_N() {
            return SO2_N;
        }

        public void setSO2_N(String SO2_N) {
            this.SO2_N = SO2_N;
        }

        public String getSO2() {
            return SO2;
        }

        public void setSO2(String SO2) {
            this.SO2 = SO2;
        }

        public String getPM25_N() {
            return PM25_N;
        }

        public void setPM25_N(String PM25_N) {
            this.PM25_N = PM25_N;
        }

        public String getO3_N() {
            return O3_N;
        }

        public void setO3_N(String O3_N) {
            this.O3_N = O3_N;
        }

        public String getSTATIONNAME() {
            return STATIONNAME;
        }

        public void setSTATIONNAME(String STATIONNAME) {
            this.STATIONNAME = STATIONNAME;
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

        public String getSO2_S() {
            return SO2_S;
        }

        public void setSO2_S(String SO2_S) {
            this.SO2_S = SO2_S;
        }

        public String getO3_S() {
            return O3_S;
        }

        public void setO3_S(String O3_S) {
            this.O3_S = O3_S;
        }

        public String getPM10_N() {
            return PM10_N;
        }

        public void setPM10_N(String PM10_N) {
            this.PM10_N = PM10_N;
        }

        public String getCO_S() {
            return CO_S;
        }

        public void setCO_S(String CO_S) {
            this.CO_S = CO_S;
        }
    }
}
