/*
 * Holds a station list response: msg, code and count strings plus a list of per-station records.
 * Each record is a flat set of twenty-eight String fields with a getter and setter apiece, and
 * none of them contains logic or conversion. Current readings such as PM25 or NO2 sit beside
 * LAST-prefixed fields for the same pollutant. The class keeps no link between a current value and
 * its LAST value, so any comparison is left to the caller after parsing both.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

/**
 * Response wrapper. Every field is null until its setter runs, including data.
 */
public class StationPMBean {

    private String msg;
    private String code;
    /**
     * count is text and is not checked against the size of data. A count of "5" with three records
     * is stored as is.
     */
    private String count;
    /**
     * getData returns the stored List itself, not a copy, so changes a caller makes to it change
     * this bean. It stays null if setData is never called.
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
     * One station's row. Every value is a String, so numeric work on any field needs parsing, and
     * an unset field gives null, not zero.
     */
    public static class DataBean {
        /**
         * RANK is text, so sorting rows by it directly orders "10" before "9". Parse it to a
         * number first when ranking.
         */
        private String RANK;//站点排名
        private String STATIONID;
        private String STATIONNAME;
        /**
         * AIRINDEX and AIRINDEX2 are separate fields, as are LASTAIRINDEX and LASTAIRINDEX2. Each
         * is read only through its own getter.
         */
        private String AIRINDEX;
        private String AIRINDEX2;
        private String LASTAIRINDEX;
        private String LASTAIRINDEX2;
        private String LASTNO2;
        private String LASTPM25;
        private String LASTPM10;
        private String LASTSO2;
        private String LASTCO;
        private String LASTO3;
        /**
         * LASTO38H, O3H8 and O38H are three separate fields. O3H8 and O38H differ only in the
         * order of their last characters, and each has its own accessor, so calling the wrong
         * getter silently reads a different value.
         */
        private String LASTO38H;
        /**
         * CITYCODE is stored as text exactly as set, so any leading zeros are kept.
         */
        private String CITYCODE;
        private String O3H8;
        private String NO2;
        /**
         * TVOC and LASTTVOC are separate strings, like the other current and LAST pairs.
         */
        private String TVOC;
        private String CO;
        private String PRIPOLLUTANTS;
        private String PM25;
        private String O3;
        /**
         * COLLECTTIME is raw text. No date format is parsed or checked here.
         */
        private String COLLECTTIME;
        private String SO2;
        private String PM10;
        private String AQI;
        private String LASTTVOC;
        private String O38H;

        public String getPRIPOLLUTANTS() {
            return PRIPOLLUTANTS;
        }

        public void setPRIPOLLUTANTS(String PRIPOLLUTANTS) {
            this.PRIPOLLUTANTS = PRIPOLLUTANTS;
        }

        public String getAIRINDEX() {
            return AIRINDEX;
        }

        public void setAIRINDEX(String AIRINDEX) {
            this.AIRINDEX = AIRINDEX;
        }

        public String getLASTPM25() {
            return LASTPM25;
        }

        public void setLASTPM25(String LASTPM25) {
            this.LASTPM25 = LASTPM25;
        }

        public String getO3() {
            return O3;
        }

        public void setO3(String O3) {
            this.O3 = O3;
        }

        public String getPM25() {
            return PM25;
        }

        public void setPM25(String PM25) {
            this.PM25 = PM25;
        }

        public String getLASTNO2() {
            return LASTNO2;
        }

        public void setLASTNO2(String LASTNO2) {
            this.LASTNO2 = LASTNO2;
        }

        public String getSTATIONID() {
            return STATIONID;
        }

        public void setSTATIONID(String STATIONID) {
            this.STATIONID = STATIONID;
        }

        public String getLASTPM10() {
            return LASTPM10;
        }

        public void setLASTPM10(String LASTPM10) {
            this.LASTPM10 = LASTPM10;
        }

        public String getLASTCO() {
            return LASTCO;
        }

        public void setLASTCO(String LASTCO) {
            this.LASTCO = LASTCO;
        }

        public String getCITYCODE() {
            return CITYCODE;
        }

        public void setCITYCODE(String CITYCODE) {
            this.CITYCODE = CITYCODE;
        }

        public String getRANK() {
            return RANK;
        }

        public void setRANK(String RANK) {
            this.RANK = RANK;
        }

        public String getCO() {
            return CO;
        }

        public void setCO(String CO) {
            this.CO = CO;
        }

        public String getCOLLECTTIME() {
            return COLLECTTIME;
        }

        public void setCOLLECTTIME(String COLLECTTIME) {
            this.COLLECTTIME = COLLECTTIME;
        }

        public String getNO2() {
            return NO2;
        }

        public void setNO2(String NO2) {
            this.NO2 = NO2;
        }

        public String getO3H8() {
            return O3H8;
        }

        public void setO3H8(String O3H8) {
            this.O3H8 = O3H8;
        }

        public String getTVOC() {
            return TVOC;
        }

        public void setTVOC(String TVOC) {
            this.TVOC = TVOC;
        }

        public String getLASTO3() {
            return LASTO3;
        }

        public void setLASTO3(String LASTO3) {
            this.LASTO3 = LASTO3;
        }

        public String getSO2() {
            return SO2;
        }

        public void setSO2(String SO2) {
            this.SO2 = SO2;
        }

        public String getSTATIONNAME() {
            return STATIONNAME;
        }

        public void setSTATIONNAME(String STATIONNAME) {
            this.STATIONNAME = STATIONNAME;
        }

        public String getPM10() {
            return PM10;
        }

        public void setPM10(String PM10) {
            this.PM10 = PM10;
        }

        public String getAQI() {
            return AQI;
        }

        public void setAQI(String AQI) {
            this.AQI = AQI;
        }

        public String getAIRINDEX2() {
            return AIRINDEX2;
        }

        public void setAIRINDEX2(String AIRINDEX2) {
            this.AIRINDEX2 = AIRINDEX2;
        }

        public String getLASTTVOC() {
            return LASTTVOC;
        }

        public void setLASTTVOC(String LASTTVOC) {
            this.LASTTVOC = LASTTVOC;
        }

        public String getLASTSO2() {
            return LASTSO2;
        }

        public void setLASTSO2(String LASTSO2) {
            this.LASTSO2 = LASTSO2;
        }

        public String getLASTO38H() {
            return LASTO38H;
        }

        public void setLASTO38H(String LASTO38H) {
            this.LASTO38H = LASTO38H;
        }

        public String getLASTAIRINDEX2() {
            return LASTAIRINDEX2;
        }

        public void setLASTAIRINDEX2(String LASTAIRINDEX2) {
            this.LASTAIRINDEX2 = LASTAIRINDEX2;
        }

        public String getLASTAIRINDEX() {
            return LASTAIRINDEX;
        }

        public void setLASTAIRINDEX(String LASTAIRINDEX) {
            this.LASTAIRINDEX = LASTAIRINDEX;
        }

        public String getO38H() {
            return O38H;
        }

        public void setO38H(String O38H) {
            this.O38H = O38H;
        }
    }
}
