/*
 * Holds one station-daily response as a tree of plain objects. A top-level wrapper carries msg,
 * code and count strings and a DataBean payload. Inside the payload are a map-day record,
 * per-pollutant counts, a level breakdown and a list of calendar records. Nothing here computes or
 * checks anything: each setter stores its argument as given and each getter returns it unchanged.
 * Every leaf value is a String, so readings such as AQI or PM25 must be parsed by the caller, and
 * any field never set reads as null. All nested classes are static, so each can be created without
 * an outer instance.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

/**
 * Top-level wrapper. data starts null and stays null until setData is called, so a chain like
 * getData().getMapDayData() can fail at either step and callers must check both.
 */
public class StationDialyBean {

    private DataBean data;
    private String msg;
    /**
     * code is text, not a number, so testing it against an expected value needs equals; ==
     * compares references and can be false for equal text.
     */
    private String code;
    /**
     * count is a String here, so it is not guaranteed to match the size of any list in the
     * payload, and arithmetic on it needs parsing first.
     */
    private String count;

    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the reference passed in without copying it, so later changes to that DataBean object
     * show through getData.
     */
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Payload container with four independent parts. Any of them may be null while the others are
     * set, because each is filled only through its own setter.
     */
    public static class DataBean {

        private MapDayDataBean mapDayData;
        private PripollutantsBean pripollutants;
        private PollLevelBean pollLevel;
        /**
         * Null until set, and the class treats an empty list and null as different states.
         * getCalendarList returns this same List object, so a caller that adds or removes items
         * changes this bean.
         */
        private List<CalendarListBean> calendarList;

        public MapDayDataBean getMapDayData() {
            return mapDayData;
        }

        public void setMapDayData(MapDayDataBean mapDayData) {
            this.mapDayData = mapDayData;
        }

        public PripollutantsBean getPripollutants() {
            return pripollutants;
        }

        public void setPripollutants(PripollutantsBean pripollutants) {
            this.pripollutants = pripollutants;
        }

        public PollLevelBean getPollLevel() {
            return pollLevel;
        }

        public void setPollLevel(PollLevelBean pollLevel) {
            this.pollLevel = pollLevel;
        }

        public List<CalendarListBean> getCalendarList() {
            return calendarList;
        }

        public void setCalendarList(List<CalendarListBean> calendarList) {
            this.calendarList = calendarList;
        }

        /**
         * A single day's record of seventeen String fields. PM10, CO, NO2, SO2, PM25 and O3 each
         * have a reading field and a separate _LEVEL field, and AQI has AQI_LEVEL and AQI_TYPE.
         * These pairs are only separate fields: nothing keeps a level consistent with its reading,
         * so setting PM25 leaves PM25_LEVEL unchanged.
         */
        public static class MapDayDataBean {

            private String PM10_LEVEL;
            private String CO_LEVEL;
            private String NO2_LEVEL;
            /**
             * COLLECTTIME is kept as raw text. No date format is parsed or enforced, so sorting
             * records by it only orders them by time if every value uses the same fixed-width
             * format.
             */
            private String COLLECTTIME;
            private String AQI;
            /**
             * PRIPOLLUTANTS is a single String even though it sits beside per-pollutant fields.
             * Any list it holds has to be split by the caller.
             */
            private String PRIPOLLUTANTS;
            private String SO2_LEVEL;
            private String CO;
            private String AQI_LEVEL;
            private String PM25_LEVEL;
            private String O3_LEVEL;
            private String NO2;
            private String AQI_TYPE;
            private String O3;
            private String PM10;
            private String SO2;
            private String PM25;

            public String getO3() {
                return O3;
            }

            /**
             * The parameter o3 differs in case from the field O3, so the bare assignment reaches
             * the field without this. The other setters need this. because their parameter has
             * exactly the field's name and would otherwise shadow it.
             */
            public void setO3(String o3) {
                O3 = o3;
            }

            public String getPM25() {
                return PM25;
            }

            public void setPM25(String PM25) {
                this.PM25 = PM25;
            }

            public String getSO2_LEVEL() {
                return SO2_LEVEL;
            }

            public void setSO2_LEVEL(String SO2_LEVEL) {
                this.SO2_LEVEL = SO2_LEVEL;
            }

            public String getCO() {
                return CO;
            }

            public void setCO(String CO) {
                this.CO = CO;
            }

            public String getAQI_LEVEL() {
                return AQI_LEVEL;
            }

            public void setAQI_LEVEL(String AQI_LEVEL) {
                this.AQI_LEVEL = AQI_LEVEL;
            }

            public String getNO2_LEVEL() {
                return NO2_LEVEL;
            }

            public void setNO2_LEVEL(String NO2_LEVEL) {
                this.NO2_LEVEL = NO2_LEVEL;
            }

            public String getCOLLECTTIME() {
                return COLLECTTIME;
            }

            public void setCOLLECTTIME(String COLLECTTIME) {
                this.COLLECTTIME = COLLECTTIME;
            }

            public String getPRIPOLLUTANTS() {
                return PRIPOLLUTANTS;
            }

            public void setPRIPOLLUTANTS(String PRIPOLLUTANTS) {
                this.PRIPOLLUTANTS = PRIPOLLUTANTS;
            }

            public String getO3_LEVEL() {
                return O3_LEVEL;
            }

            public void setO3_LEVEL(String O3_LEVEL) {
                this.O3_LEVEL = O3_LEVEL;
            }

            public String getNO2() {
                return NO2;
            }

            public void setNO2(String NO2) {
                this.NO2 = NO2;
            }

            public String getCO_LEVEL() {
                return CO_LEVEL;
            }

            public void setCO_LEVEL(String CO_LEVEL) {
                this.CO_LEVEL = CO_LEVEL;
            }

            public String getSO2() {
                return SO2;
            }

            public void setSO2(String SO2) {
                this.SO2 = SO2;
            }

            public String getPM10_LEVEL() {
                return PM10_LEVEL;
            }

            public void setPM10_LEVEL(String PM10_LEVEL) {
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

            public String getAQI_TYPE() {
                return AQI_TYPE;
            }

            public void setAQI_TYPE(String AQI_TYPE) {
                this.AQI_TYPE = AQI_TYPE;
            }

            public String getPM25_LEVEL() {
                return PM25_LEVEL;
            }

            public void setPM25_LEVEL(String PM25_LEVEL) {
                this.PM25_LEVEL = PM25_LEVEL;
            }
        }

        /**
         * Six count strings, one per pollutant named in its field: co, no2, pm10, o3, pm25 and
         * so2. They are stored as text, so adding them up requires parsing each one, and a null
         * from an unset field must be handled first.
         */
        public static class PripollutantsBean {

            private String coCount;
            private String no2Count;
            private String pm10Count;
            private String o3Count;
            private String pm25Count;

            public String getO3Count() {
                return o3Count;
            }

            public void setO3Count(String o3Count) {
                this.o3Count = o3Count;
            }

            public String getPm25Count() {
                return pm25Count;
            }

            public void setPm25Count(String pm25Count) {
                this.pm25Count = pm25Count;
            }

            /**
             * This field is declared after some accessors. Source order of fields has no effect on
             * behaviour, so it belongs with the five count fields above and works the same way.
             */
            private String so2Count;

            public String getCoCount() {
                return coCount;
            }

            public void setCoCount(String coCount) {
                this.coCount = coCount;
            }

            public String getNo2Count() {
                return no2Count;
            }

            public void setNo2Count(String no2Count) {
                this.no2Count = no2Count;
            }

            public String getPm10Count() {
                return pm10Count;
            }

            public void setPm10Count(String pm10Count) {
                this.pm10Count = pm10Count;
            }

            public String getSo2Count() {
                return so2Count;
            }

            public void setSo2Count(String so2Count) {
                this.so2Count = so2Count;
            }
        }

        /**
         * Six String fields with short names, each with a plain getter and setter. zd and zd2 are
         * two distinct fields, so getZd and getZd2 return different values, and nothing enforces
         * any relation among the six.
         */
        public static class PollLevelBean {

            private String liang;
            private String you;
            private String zd;
            private String qd;
            private String zd2;
            private String yz;

            public String getLiang() {
                return liang;
            }

            public void setLiang(String liang) {
                this.liang = liang;
            }

            public String getYou() {
                return you;
            }

            public void setYou(String you) {
                this.you = you;
            }

            public String getZd() {
                return zd;
            }

            public void setZd(String zd) {
                this.zd = zd;
            }

            public String getQd() {
                return qd;
            }

            public void setQd(String qd) {
                this.qd = qd;
            }

            public String getZd2() {
                return zd2;
            }

            public void setZd2(String zd2) {
                this.zd2 = zd2;
            }

            public String getYz() {
                return yz;
            }

            public void setYz(String yz) {
                this.yz = yz;
            }
        }

        /**
         * A standalone triple of level, time and value strings with plain accessors. No rule ties
         * level to value, and time is not parsed.
         */
        public static class SeriesBean {

            private String level;
            private String time;
            private String value;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Each element of calendarList is one of these records. It has the same seventeen fields
         * and accessors as MapDayDataBean but is a separate class with no shared parent. An
         * instance of one cannot be passed where the other is expected, and a field added to one
         * must be added to the other by hand to keep them alike.
         */
        public static class CalendarListBean {

            private String PM10_LEVEL;
            private String CO_LEVEL;
            private String NO2_LEVEL;
            /**
             * As in MapDayDataBean, COLLECTTIME is raw text. The list order is whatever was set,
             * and nothing here sorts entries by this value.
             */
            private String COLLECTTIME;
            private String AQI;
            private String PRIPOLLUTANTS;
            private String SO2_LEVEL;
            private String CO;
            /**
             * AQI, AQI_LEVEL and AQI_TYPE are three independent strings. Setting AQI does not
             * update the other two.
             */
            private String AQI_LEVEL;
            private String PM25_LEVEL;
            private String O3_LEVEL;
            private String NO2;
            private String AQI_TYPE;
            private String O3;
            private String PM10;
            private String SO2;
            private String PM25;

            public String getO3() {
                return O3;
            }

            public void setO3(String o3) {
                O3 = o3;
            }

            public String getPM25() {
                return PM25;
            }

            public void setPM25(String PM25) {
                this.PM25 = PM25;
            }

            public String getSO2_LEVEL() {
                return SO2_LEVEL;
            }

            public void setSO2_LEVEL(String SO2_LEVEL) {
                this.SO2_LEVEL = SO2_LEVEL;
            }

            public String getCO() {
                return CO;
            }

            public void setCO(String CO) {
                this.CO = CO;
            }

            public String getAQI_LEVEL() {
                return AQI_LEVEL;
            }

            public void setAQI_LEVEL(String AQI_LEVEL) {
                this.AQI_LEVEL = AQI_LEVEL;
            }

            public String getNO2_LEVEL() {
                return NO2_LEVEL;
            }

            public void setNO2_LEVEL(String NO2_LEVEL) {
                this.NO2_LEVEL = NO2_LEVEL;
            }

            public String getCOLLECTTIME() {
                return COLLECTTIME;
            }

            public void setCOLLECTTIME(String COLLECTTIME) {
                this.COLLECTTIME = COLLECTTIME;
            }

            public String getPRIPOLLUTANTS() {
                return PRIPOLLUTANTS;
            }

            public void setPRIPOLLUTANTS(String PRIPOLLUTANTS) {
                this.PRIPOLLUTANTS = PRIPOLLUTANTS;
            }

            public String getO3_LEVEL() {
                return O3_LEVEL;
            }

            public void setO3_LEVEL(String O3_LEVEL) {
                this.O3_LEVEL = O3_LEVEL;
            }

            public String getNO2() {
                return NO2;
            }

            public void setNO2(String NO2) {
                this.NO2 = NO2;
            }

            public String getCO_LEVEL() {
                return CO_LEVEL;
            }

            public void setCO_LEVEL(String CO_LEVEL) {
                this.CO_LEVEL = CO_LEVEL;
            }

            public String getSO2() {
                return SO2;
            }

            public void setSO2(String SO2) {
                this.SO2 = SO2;
            }

            public String getPM10_LEVEL() {
                return PM10_LEVEL;
            }

            public void setPM10_LEVEL(String PM10_LEVEL) {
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

            public String getAQI_TYPE() {
                return AQI_TYPE;
            }

            public void setAQI_TYPE(String AQI_TYPE) {
                this.AQI_TYPE = AQI_TYPE;
            }

            public String getPM25_LEVEL() {
                return PM25_LEVEL;
            }

            public void setPM25_LEVEL(String PM25_LEVEL) {
                this.PM25_LEVEL = PM25_LEVEL;
            }
        }
    }
}
