/*
 * Holds one response envelope of msg, code and count together with a list of DataBean records.
 * Each record is a flat set of string readings: AQI, LEVEL, PM25, PM10, SO2, NO2, CO, O3, O3H8,
 * PRIMARYPOLLUTANT, TYPE and COLLECTTIME. Nothing is parsed or validated; getters return what
 * setters stored, and unset fields stay null.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class DialyMsgBean {

    private String msg;
    private String code;
    /**
     * As in DiBiaoShuiBean, count is a String and must be parsed before any arithmetic.
     */
    private String count;
    /**
     * The list is held by reference. Both an empty list and a null list are possible, and nothing
     * here tells them apart or replaces one with the other.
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
     * Every reading is a String, including AQI and COLLECTTIME, so sorting by time or comparing
     * AQI values needs parsing first. Compared as text, "95" sorts after "100" because '9' is
     * greater than '1'.
     */
    public static class DataBean {

        private String COLLECTTIME;
        private String PRIMARYPOLLUTANT;
        private String O3;
        private String PM25;
        private String TYPE;
        private String SO2;
        private String PM10;
        private String AQI;
        private String CO;
        private String NO2;
        private String O3H8;
        private String LEVEL;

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

        public String getPRIMARYPOLLUTANT() {
            return PRIMARYPOLLUTANT;
        }

        public void setPRIMARYPOLLUTANT(String PRIMARYPOLLUTANT) {
            this.PRIMARYPOLLUTANT = PRIMARYPOLLUTANT;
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

        public String getSO2() {
            return SO2;
        }

        public void setSO2(String SO2) {
            this.SO2 = SO2;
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

        public String getLEVEL() {
            return LEVEL;
        }

        public void setLEVEL(String LEVEL) {
            this.LEVEL = LEVEL;
        }

        public String getCO() {
            return CO;
        }

        public void setCO(String CO) {
            this.CO = CO;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getCOLLECTTIME() {
            return COLLECTTIME;
        }

        public void setCOLLECTTIME(String COLLECTTIME) {
            this.COLLECTTIME = COLLECTTIME;
        }
    }
}
