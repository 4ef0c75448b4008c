/*
 * Holds code and msg with a list of DataBean rows, each a flat record of thirteen strings: three
 * names (CITYNAME, STATIONNAME, AREANAME), three times (COLLECTTIME, RECEIVETIME, UPLOADTIME) and
 * seven readings (AQI, PM25, PM10, SO2, NO2, CO, O3). Every value, numeric or time, is kept as
 * text, so nothing here parses, range-checks or orders them. The accessors only read and write
 * fields.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class RukuBean {

    private String code;
    private String msg;
    /**
     * Null when unset; rows keep the list's own order, since no sorting happens here.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String CITYNAME;
        private String STATIONNAME;
        private String AREANAME;
        /**
         * The three time fields are independent strings; no code here compares them or requires
         * one to precede another, and their format is whatever the setter received.
         */
        private String COLLECTTIME;
        private String RECEIVETIME;
        private String UPLOADTIME;
        /**
         * Readings are strings, so a blank or non-numeric value is stored without error; a caller
         * that needs a number must parse it and handle NumberFormatException, e.g.
         * Double.parseDouble("") throws.
         */
        private String AQI;
        private String PM25;
        private String PM10;
        private String SO2;
        private String NO2;
        private String CO;
        private String O3;

        public String getCITYNAME() {
            return CITYNAME;
        }

        public void setCITYNAME(String CITYNAME) {
            this.CITYNAME = CITYNAME;
        }

        public String getSTATIONNAME() {
            return STATIONNAME;
        }

        public void setSTATIONNAME(String STATIONNAME) {
            this.STATIONNAME = STATIONNAME;
        }

        public String getAREANAME() {
            return AREANAME;
        }

        public void setAREANAME(String AREANAME) {
            this.AREANAME = AREANAME;
        }

        public String getCOLLECTTIME() {
            return COLLECTTIME;
        }

        public void setCOLLECTTIME(String COLLECTTIME) {
            this.COLLECTTIME = COLLECTTIME;
        }

        public String getRECEIVETIME() {
            return RECEIVETIME;
        }

        public void setRECEIVETIME(String RECEIVETIME) {
            this.RECEIVETIME = RECEIVETIME;
        }

        public String getUPLOADTIME() {
            return UPLOADTIME;
        }

        public void setUPLOADTIME(String UPLOADTIME) {
            this.UPLOADTIME = UPLOADTIME;
        }

        public String getAQI() {
            return AQI;
        }

        public void setAQI(String AQI) {
            this.AQI = AQI;
        }

        public String getPM25() {
            return PM25;
        }

        public void setPM25(String PM25) {
            this.PM25 = PM25;
        }

        public String getPM10() {
            return PM10;
        }

        public void setPM10(String PM10) {
            this.PM10 = PM10;
        }

        public String getSO2() {
            return SO2;
        }

        public void setSO2(String SO2) {
            this.SO2 = SO2;
        }

        public String getNO2() {
            return NO2;
        }

        public void setNO2(String NO2) {
            this.NO2 = NO2;
        }

        public String getCO() {
            return CO;
        }

        public void setCO(String CO) {
            this.CO = CO;
        }

        public String getO3() {
            return O3;
        }

        public void setO3(String O3) {
            this.O3 = O3;
        }
    }
}
