/*
 * Models a city map response: an envelope with code, msg and count, whose data section names an
 * area and lists one record per station. Each station record stores every value as a string,
 * exactly as set: readings, status labels, codes, coordinates and time. No method computes, parses
 * or validates anything. Getters return the last value set, or null when none was.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

/**
 * Envelope type. code and msg are raw strings, so success is decided by the caller comparing code
 * as text.
 */
public class MapCityBean {

    /**
     * data : {"cityarea":"华北区域","data":[{"no2":"20","areaname":"大兴区","stationname":"礼贤","pm25_s":"GOOD","o3":"85","citycode":"110100","co":"0.6","co_s":"GOOD","aqi":"35","so2_s":"GOOD","pm10":"4","areacode":"110115","pm25":"26","pm10_s":"GOOD","o3_s":"GOOD","stationlat":"39.72820000","stationlon":"116.37830000","cityname":"北京市","collecttime":"2018-12-17 08:00:00","stationid":"FJM1035","stationtype":"31","no2_s":"GOOD","so2":"10"}]}
     * msg : 请求成功
     * code : 1
     * count : 0
     */

    private DataBeanX data;
    private String msg;
    private String code;
    /**
     * Here count is a String, unlike the int count in the station-detail and city-list envelopes,
     * so it must be parsed before any arithmetic.
     */
    private String count;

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
     * Data section: one area string plus the list of station records. The list getter returns the
     * stored reference, so changes made through it show up in this bean.
     */
    public static class DataBeanX {
        /**
         * cityarea : 华北区域
         * data : [{"no2":"20","areaname":"大兴区","stationname":"礼贤","pm25_s":"GOOD","o3":"85","citycode":"110100","co":"0.6","co_s":"GOOD","aqi":"35","so2_s":"GOOD","pm10":"4","areacode":"110115","pm25":"26","pm10_s":"GOOD","o3_s":"GOOD","stationlat":"39.72820000","stationlon":"116.37830000","cityname":"北京市","collecttime":"2018-12-17 08:00:00","stationid":"FJM1035","stationtype":"31","no2_s":"GOOD","so2":"10"}]
         */

        private String cityarea;
        /**
         * The element type is the nested DataBean declared below. Other classes in this package
         * also declare a nested DataBean, so code that uses several of them must qualify this one
         * as MapCityBean.DataBeanX.DataBean.
         */
        private List<DataBean> data;

        public String getCityarea() {
            return cityarea;
        }

        public void setCityarea(String cityarea) {
            this.cityarea = cityarea;
        }

        /**
         * Returns null when no list was set, so check for null before iterating.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One station's record. Readings such as AQI, PM25 or CO are strings, so numeric use needs
         * parsing. For example, "0.6" gives 0.6 through Double.parseDouble, and a non-numeric
         * string throws NumberFormatException.
         */
        public static class DataBean {
            /**
             * NO2 : 20
             * AREANAME : 大兴区
             * STATIONNAME : 礼贤
             * PM25_S : GOOD
             * O3 : 85
             * CITYCODE : 110100
             * CO : 0.6
             * CO_S : GOOD
             * AQI : 35
             * SO2_S : GOOD
             * PM10 : 4
             * AREACODE : 110115
             * PM25 : 26
             * PM10_S : GOOD
             * O3_S : GOOD
             * STATIONLAT : 39.72820000
             * STATIONLON : 116.37830000
             * CITYNAME : 北京市
             * COLLECTTIME : 2018-12-17 08:00:00
             * STATIONID : FJM1035
             * STATIONTYPE : 31
             * NO2_S : GOOD
             * SO2 : 10
             */

            private String NO2;
            private String AREANAME;
            private String STATIONNAME;
            /**
             * Each _S field is a separate status string for the reading of the same name, such as
             * PM25_S for PM25. The two are set independently, and nothing keeps them consistent.
             */
            private String PM25_S;
            private String O3;
            /**
             * CITYCODE and AREACODE are kept as strings, so codes are compared with equals and any
             * leading zeros survive as written.
             */
            private String CITYCODE;
            private String CO;
            private String CO_S;
            private String AQI;
            private String SO2_S;
            private String PM10;
            private String AREACODE;
            private String PM25;
            private String PM10_S;
            private String O3_S;
            /**
             * Coordinates are decimal strings, e.g. "39.72820000" parses to 39.7282. Convert both
             * latitude and longitude before any numeric use.
             */
            private String STATIONLAT;
            private String STATIONLON;
            private String CITYNAME;
            /**
             * The collection time stays a plain string that nothing here parses. Ordering records
             * by time means parsing it, or relying on the fixed-width form shown in the sample
             * comment sorting correctly as text.
             */
            private String COLLECTTIME;
            private String STATIONID;
            private String CODE_STATIONTYPE;
            private String NO2_S;
            private String SO2;

            public String getNO2() {
                return NO2;
            }

            public void setNO2(String NO2) {
                this.NO2 = NO2;
            }

            public String getAREANAME() {
                return AREANAME;
            }

            public void setAREANAME(String AREANAME) {
                this.AREANAME = AREANAME;
            }

            public String getSTATIONNAME() {
                return STATIONNAME;
            }

            public void setSTATIONNAME(String STATIONNAME) {
                this.STATIONNAME = STATIONNAME;
            }

            public String getPM25_S() {
                return PM25_S;
            }

            public void setPM25_S(String PM25_S) {
                this.PM25_S = PM25_S;
            }

            public String getO3() {
                return O3;
            }

            public void setO3(String O3) {
                this.O3 = O3;
            }

            public String getCITYCODE() {
                return CITYCODE;
            }

            public void setCITYCODE(String CITYCODE) {
                this.CITYCODE = CITYCODE;
            }

            public String getCO() {
                return CO;
            }

            public void setCO(String CO) {
                this.CO = CO;
            }

            public String getCO_S() {
                return CO_S;
            }

            public void setCO_S(String CO_S) {
                this.CO_S = CO_S;
            }

            public String getAQI() {
                return AQI;
            }

            public void setAQI(String AQI) {
                this.AQI = AQI;
            }

            public String getSO2_S() {
                return SO2_S;
            }

            public void setSO2_S(String SO2_S) {
                this.SO2_S = SO2_S;
            }

            public String getPM10() {
                return PM10;
            }

            public void setPM10(String PM10) {
                this.PM10 = PM10;
            }

            public String getAREACODE() {
                return AREACODE;
            }

            public void setAREACODE(String AREACODE) {
                this.AREACODE = AREACODE;
            }

            public String getPM25() {
                return PM25;
            }

            public void setPM25(String PM25) {
                this.PM25 = PM25;
            }

            public String getPM10_S() {
                return PM10_S;
            }

            public void setPM10_S(String PM10_S) {
                this.PM10_S = PM10_S;
            }

            public String getO3_S() {
                return O3_S;
            }

            public void setO3_S(String O3_S) {
                this.O3_S = O3_S;
            }

            public String getSTATIONLAT() {
                return STATIONLAT;
            }

            public void setSTATIONLAT(String STATIONLAT) {
                this.STATIONLAT = STATIONLAT;
            }

            public String getSTATIONLON() {
                return STATIONLON;
            }

            public void setSTATIONLON(String STATIONLON) {
                this.STATIONLON = STATIONLON;
            }

            public String getCITYNAME() {
                return CITYNAME;
            }

            public void setCITYNAME(String CITYNAME) {
                this.CITYNAME = CITYNAME;
            }

            public String getCOLLECTTIME() {
                return COLLECTTIME;
            }

            public void setCOLLECTTIME(String COLLECTTIME) {
                this.COLLECTTIME = COLLECTTIME;
            }

            public String getSTATIONID() {
                return STATIONID;
            }

            public void setSTATIONID(String STATIONID) {
                this.STATIONID = STATIONID;
            }

            public String getCODE_STATIONTYPE() {
                return CODE_STATIONTYPE;
            }

            public void setCODE_STATIONTYPE(String CODE_STATIONTYPE) {
                this.CODE_STATIONTYPE = CODE_STATIONTYPE;
            }

            public String getNO2_S() {
                return NO2_S;
            }

            public void setNO2_S(String NO2_S) {
                this.NO2_S = NO2_S;
            }

            public String getSO2() {
                return SO2;
            }

            public void setSO2(String SO2) {
                this.SO2 = SO2;
            }
        }
    }
}
