/*
 * Models a map response: an envelope with code, msg and count around a data section that holds one
 * list, air, of per-city records. Each record keeps all of its values as strings: readings, status
 * strings, an index, a level, coordinates, a city type and a collection time. Nothing is derived
 * or checked. Getters return what was set, or null if nothing was.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

/**
 * Envelope type. code and msg are raw strings and data may be null, so callers test code as text
 * and null-check data before calling getAir().
 */
public class MapShengBean {


    /**
     * code : 1
     * data : {"air":[{"CO":"0.95","PM25":"66","CITYNAME":"市辖区","O3":"110","LON":"113.17000000","CITYCODE":"130100","SO2":"8","AQI":"94","LAT":"38.03000000","NO2":"53","PM10":"89","CITYTYPE":"0","COLLECTTIME":"2019-02-27 22:00:00"},{"CO":"0.95","PM25":"66","CITYNAME":"石家庄市","O3":"110","LON":"113.53090000","CITYCODE":"130100","SO2":"8","AQI":"94","LAT":"38.04850000","NO2":"53","PM10":"89","CITYTYPE":"0","COLLECTTIME":"2019-02-27 22:00:00"},{"CO":"1.87","PM25":"78","CITYNAME":"秦皇岛市","O3":"30","LON":"119.49250000","CITYCODE":"130300","SO2":"45","AQI":"100","LAT":"39.89450000","NO2":"66","PM10":"97","CITYTYPE":"0","COLLECTTIME":"2019-02-27 22:00:00"},{"CO":"0.93","PM25":"28","CITYNAME":"唐山市","O3":"88","LON":"118.17719000","CITYCODE":"130200","SO2":"10","AQI":"43","LAT":"39.62972300","NO2":"33","PM10":"51","CITYTYPE":"0","COLLECTTIME":"2019-02-27 22:00:00"},{"CO":"0.89","PM25":"31","CITYNAME":"保定市","O3":"75","LON":"115.49921000","CITYCODE":"130600","SO2":"8","AQI":"54","LAT":"38.87418200","NO2":"38","PM10":"57","CITYTYPE":"0","COLLECTTIME":"2019-02-27 22:00:00"},{"CO":"1.17","PM25":"71","CITYNAME":"衡水市","O3":"104","LON":"115.67750000","CITYCODE":"131100","SO2":"9","AQI":"95","LAT":"37.74120000","NO2":"45","PM10":"88","CITYTYPE":"0","COLLECTTIME":"2019-02-27 22:00:00"},{"CO":"0.56","PM25":"37","CITYNAME":"邯郸市","O3":"67","LON":"114.51010000","CITYCODE":"130400","SO2":"8","AQI":"62","LAT":"36.60336700","NO2":"39","PM10":"62","CITYTYPE":"0","COLLECTTIME":"2019-02-27 22:00:00"},{"CO":"1.01","PM25":"39","CITYNAME":"沧州市","O3":"124","LON":"116.86940000","CITYCODE":"130900","SO2":"16","AQI":"68","LAT":"38.45988700","NO2":"44","PM10":"46","CITYTYPE":"0","COLLECTTIME":"2019-02-27 22:00:00"},{"CO":"0.52","PM25":"17","CITYNAME":"定州市","O3":"75","LON":"114.45880500","CITYCODE":"130682","SO2":"7","AQI":"32","LAT":"37.49263400","NO2":"25","PM10":"44","CITYTYPE":"0","COLLECTTIME":"2019-02-27 22:00:00"},{"CO":"1.04","PM25":"48","CITYNAME":"晋中市","O3":"82","LON":"112.72380000","CITYCODE":"140700","SO2":"9","AQI":"75","LAT":"37.58630000","NO2":"51","PM10":"71","CITYTYPE":"0","COLLECTTIME":"2019-02-27 22:00:00"}]}
     * msg : 请求成功
     */

    private String code;
    private DataBean data;
    private String msg;
    /**
     * count is a String here, like MapCityBean but unlike the int count in MapCityListBean, so
     * code handling both envelopes must convert it.
     */
    private String count;


    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCode() {
        return code;
    }


    public void setCode(String code) {
        this.code = code;
    }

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

    /**
     * Wraps a single list so the data object maps to one field, air. getAir() returns that list
     * reference itself, or null when unset.
     */
    public static class DataBean {
        private List<AirBean> air;

        public List<AirBean> getAir() {
            return air;
        }

        public void setAir(List<AirBean> air) {
            this.air = air;
        }

        /**
         * One city's record. Each reading is text, so numeric use needs parsing: "0.95" gives 0.95
         * with Double.parseDouble, and a non-numeric string throws NumberFormatException.
         */
        public static class AirBean {
            /**
             * CO : 0.95
             * PM25 : 66
             * CITYNAME : 市辖区
             * O3 : 110
             * LON : 113.17000000
             * CITYCODE : 130100
             * SO2 : 8
             * AQI : 94
             * LAT : 38.03000000
             * NO2 : 53
             * PM10 : 89
             * CITYTYPE : 0
             * COLLECTTIME : 2019-02-27 22:00:00
             */

            private String O3;
            /**
             * Each _S field is a status string kept next to the reading of the same name. The pair
             * is set independently, so one can be null while the other is present.
             */
            private String SO2_S;
            private String CO;
            private String PM25;
            private String CITYNAME;
            private String AIRINDEX_2;
            private String O3H8_S;
            private String CO_S;
            private String NO2_S;
            private String PM10_S;
            private String PM25_S;
            private String LON;
            /**
             * O3H8 and O3H8_S form their own reading/status pair, separate from O3 and O3_S;
             * setting one pair leaves the other unchanged.
             */
            private String O3H8;
            private String CITYCODE;
            private String SO2;
            private String AQI;
            private String LAT;
            private String NO2;
            private String PM10;
            private String CITYTYPE;
            private String AQILEVEL;
            private String O3_S;

            public String getO3_S() {
                return O3_S;
            }

            /**
             * The parameter is named o3_S with a lower-case o, so the unqualified assignment below
             * reaches the field O3_S. Renaming the parameter to O3_S would shadow the field and
             * turn the line into a self-assignment unless this. is added.
             */
            public void setO3_S(String o3_S) {
                O3_S = o3_S;
            }

            /**
             * AQILEVEL is a separate string with no link enforced to AQI; the two are set
             * independently.
             */
            public String getAQILEVEL() {
                return AQILEVEL;
            }

            public void setAQILEVEL(String AQILEVEL) {
                this.AQILEVEL = AQILEVEL;
            }

            public String getPM25_S() {
                return PM25_S;
            }

            public void setPM25_S(String PM25_S) {
                this.PM25_S = PM25_S;
            }

            public String getCO_S() {
                return CO_S;
            }

            public void setCO_S(String CO_S) {
                this.CO_S = CO_S;
            }

            public String getNO2_S() {
                return NO2_S;
            }

            public void setNO2_S(String NO2_S) {
                this.NO2_S = NO2_S;
            }

            public String getO3H8_S() {
                return O3H8_S;
            }

            public void setO3H8_S(String O3H8_S) {
                this.O3H8_S = O3H8_S;
            }

            public String getSO2_S() {
                return SO2_S;
            }

            public void setSO2_S(String SO2_S) {
                this.SO2_S = SO2_S;
            }

            public String getPM10_S() {
                return PM10_S;
            }

            public void setPM10_S(String PM10_S) {
                this.PM10_S = PM10_S;
            }

            public String getCOLLECTTIME() {
                return COLLECTTIME;
            }

            public void setCOLLECTTIME(String COLLECTTIME) {
                this.COLLECTTIME = COLLECTTIME;
            }
            /**
             * Declared between accessors, which Java allows. Field order has no effect on the
             * getters and setters.
             */
            private String COLLECTTIME;

            public String getCITYNAME() {
                return CITYNAME;
            }

            public void setCITYNAME(String CITYNAME) {
                this.CITYNAME = CITYNAME;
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

            public String getCITYCODE() {
                return CITYCODE;
            }

            public void setCITYCODE(String CITYCODE) {
                this.CITYCODE = CITYCODE;
            }

            public String getLON() {
                return LON;
            }

            public void setLON(String LON) {
                this.LON = LON;
            }

            public String getCO() {
                return CO;
            }

            public void setCO(String CO) {
                this.CO = CO;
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

            public String getAIRINDEX_2() {
                return AIRINDEX_2;
            }

            public void setAIRINDEX_2(String AIRINDEX_2) {
                this.AIRINDEX_2 = AIRINDEX_2;
            }

            public String getSO2() {
                return SO2;
            }

            public void setSO2(String SO2) {
                this.SO2 = SO2;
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

            /**
             * Coordinates are decimal strings: "38.03000000" parses to 38.03 with
             * Double.parseDouble. Latitude and longitude are set separately, so one may be null
             * while the other is present.
             */
            public String getLAT() {
                return LAT;
            }

            public void setLAT(String LAT) {
                this.LAT = LAT;
            }

            /**
             * CITYTYPE is kept as text, so a check against the sample's "0" must use equals rather
             * than a numeric comparison.
             */
            public String getCITYTYPE() {
                return CITYTYPE;
            }

            public void setCITYTYPE(String CITYTYPE) {
                this.CITYTYPE = CITYTYPE;
            }
        }
    }
}
