/*
 * Holds a nested tree of plain values: an outer object with three string fields and one DataBean.
 * The DataBean carries more than thirty string readings, a list of strings, a peak-value group,
 * four series lists (hour, day, month and minute) whose elements share one sixteen-list shape, a
 * list of GZBean rows, a list of an XZBean type from StationsCSBean and a three-counter statistics
 * object. No method computes anything; each accessor only reads or replaces one field, so values
 * leave exactly as they were set, with no parsing, trimming or range checks. Every class relies on
 * its implicit no-argument constructor, so a fresh instance has null in each reference field,
 * false in the boolean and 0 in each int until a setter or a reflective filler assigns them.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

/**
 * Outer holder whose payload sits in data; the strings beside it are kept exactly as given.
 * Because count is text rather than a number, code that needs a count must parse it and decide
 * what to do with null or non-digit text.
 */
public class StationDetailBean {

    /**
     * A single DataBean, not a list, and null until set, so readers must check it before walking
     * into the nested readings.
     */
    private DataBean data;
    private String msg;
    /**
     * No normalisation is applied, so a caller comparing code sees exactly the text that was
     * stored, and two spellings of the same number count as different values.
     */
    private String code;
    private String count;

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned DataBean are
     * seen by every other holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright; passing null clears the payload, and nothing from the old
     * DataBean is merged into the new one.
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
     * Static nested class, so it can be created without an outer StationDetailBean instance. Its
     * fields are spread through the class, not only in the block below; the full set also includes
     * minute, innerStation, highValStatistics, collecttime, list, message1, message2, channel,
     * month, hour and day, declared further down next to their accessors.
     */
    public static class DataBean {

        /**
         * Peak-value group, null unless assigned and independent of the hour, day and month lists;
         * nothing in this class keeps the peaks consistent with those series.
         */
        private PeakvalueBean peakvalue;
        private String message;
        /**
         * Each of these readings is raw text with no numeric type, unit or range attached, so an
         * empty string or null passes through unchanged and any conversion happens in the code
         * that reads it.
         */
        private String co;
        private String no2;
        private String o3;
        /**
         * online is a string like the readings, so callers decide which text counts as online; no
         * boolean conversion happens here.
         */
        private String online;
        private String pm10;
        private String pm25;
        /**
         * The _n and _s families repeat the reading names with a suffix. They are separate fields
         * with no link to the plain ones, so setting pm25 leaves pm25_n and pm25_s untouched, and
         * the reverse also holds.
         */
        private String pm25_n;
        private String pm10_n;
        private String so2_n;
        private String no2_n;
        private String co_n;
        private String o3_n;
        /**
         * Second suffix family: six fields for pm25, pm10, so2, no2, co and o3, matching the six
         * _n fields above one for one. Code that fills either family by looping over names must
         * use these exact spellings.
         */
        private String pm25_s;
        private String pm10_s;
        private String so2_s;
        private String no2_s;
        private String co_s;
        private String o3_s;
        private String so2;
        private String stationname;
        /**
         * Spelled aqllevel, and the accessors keep that spelling (getAqllevel, setAqllevel), so
         * any lookup by field or property name must use it as it stands.
         */
        private String aqllevel;
        private String aqi;
        /**
         * Coordinates are strings too; anything placing the station on a map must parse both and
         * handle a null or empty value before converting.
         */
        private String stationlat;
        private String stationlon;
        private String cityname;
        private String stationtype;
        private String citycode;
        /**
         * Primitive boolean, so it defaults to false and can never be null. Its accessors are
         * isClickRank() and setClickRank(), which under the JavaBeans rule for boolean getters
         * name the property clickRank, while the field itself is isClickRank. A tool that works
         * through fields and one that works through accessors therefore see different names.
         */
        private boolean isClickRank;

        public boolean isClickRank() {
            return isClickRank;
        }

        public void setClickRank(boolean isClickRank) {
            this.isClickRank = isClickRank;
        }

        public String getPm25_n() {
            return pm25_n;
        }

        public void setPm25_n(String pm25_n) {
            this.pm25_n = pm25_n;
        }

        public String getPm10_n() {
            return pm10_n;
        }

        public void setPm10_n(String pm10_n) {
            this.pm10_n = pm10_n;
        }

        public String getSo2_n() {
            return so2_n;
        }

        public void setSo2_n(String so2_n) {
            this.so2_n = so2_n;
        }

        public String getNo2_n() {
            return no2_n;
        }

        public void setNo2_n(String no2_n) {
            this.no2_n = no2_n;
        }

        public String getCo_n() {
            return co_n;
        }

        public void setCo_n(String co_n) {
            this.co_n = co_n;
        }

        public String getO3_n() {
            return o3_n;
        }

        public void setO3_n(String o3_n) {
            this.o3_n = o3_n;
        }

        public String getPm25_s() {
            return pm25_s;
        }

        public void setPm25_s(String pm25_s) {
            this.pm25_s = pm25_s;
        }

        public String getPm10_s() {
            return pm10_s;
        }

        public void setPm10_s(String pm10_s) {
            this.pm10_s = pm10_s;
        }

        public String getSo2_s() {
            return so2_s;
        }

        public void setSo2_s(String so2_s) {
            this.so2_s = so2_s;
        }

        public String getNo2_s() {
            return no2_s;
        }

        public void setNo2_s(String no2_s) {
            this.no2_s = no2_s;
        }

        public String getCo_s() {
            return co_s;
        }

        public void setCo_s(String co_s) {
            this.co_s = co_s;
        }

        public String getO3_s() {
            return o3_s;
        }

        public void setO3_s(String o3_s) {
            this.o3_s = o3_s;
        }

        /**
         * minute uses the same DayBean element type as day, so the two series are interchangeable
         * in type and only the field they sit in tells them apart.
         */
        public List<DayBean> getMinute() {
            return minute;
        }

        public void setMinute(List<DayBean> minute) {
            this.minute = minute;
        }

        /**
         * Null until set. A caller iterating it must handle null separately from an empty list,
         * since the class never substitutes an empty one.
         */
        private List<DayBean> minute;

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        /**
         * The element type comes from StationsCSBean, so this class depends on that nested type
         * keeping its name and package. The getter returns the stored list itself, not a copy.
         */
        public List<StationsCSBean.DataBean.XZBean> getInnerStation() {
            return innerStation;
        }

        public void setInnerStation(List<StationsCSBean.DataBean.XZBean> innerStation) {
            this.innerStation = innerStation;
        }

        private List<StationsCSBean.DataBean.XZBean> innerStation;

        public String getStationlat() {
            return stationlat;
        }

        public void setStationlat(String stationlat) {
            this.stationlat = stationlat;
        }

        public String getStationlon() {
            return stationlon;
        }

        public void setStationlon(String stationlon) {
            this.stationlon = stationlon;
        }

        /**
         * Returns null unless a HighValStatisticsBean was assigned; the counters inside are ints,
         * so once the object exists, a missing count reads as 0.
         */
        public HighValStatisticsBean getHighValStatistics() {
            return highValStatistics;
        }

        public void setHighValStatistics(HighValStatisticsBean highValStatistics) {
            this.highValStatistics = highValStatistics;
        }

        private HighValStatisticsBean highValStatistics;
        /**
         * This collecttime is a single string for the whole DataBean, separate from the
         * collecttime carried by each AQIListBean point and the COLLECTTIME in each GZBean row.
         */
        private String collecttime;

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getStationtype() {
            return stationtype;
        }

        public void setStationtype(String stationtype) {
            this.stationtype = stationtype;
        }

        public String getCollecttime() {
            return collecttime;
        }

        public void setCollecttime(String collecttime) {
            this.collecttime = collecttime;
        }

        /**
         * list holds GZBean rows behind the generic names getList and setList, so code looking for
         * where GZBean rows are read must also follow calls to getList.
         */
        public List<GZBean> getList() {
            return list;
        }

        public void setList(List<GZBean> list) {
            this.list = list;
        }

        private List<GZBean> list;

        public String getO3() {
            return o3;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public String getPm10() {
            return pm10;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public String getStationname() {
            return stationname;
        }

        public void setStationname(String stationname) {
            this.stationname = stationname;
        }

        public String getCo() {
            return co;
        }

        public void setCo(String co) {
            this.co = co;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getNo2() {
            return no2;
        }

        public void setNo2(String no2) {
            this.no2 = no2;
        }

        public String getPm25() {
            return pm25;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public String getAqllevel() {
            return aqllevel;
        }

        public void setAqllevel(String aqllevel) {
            this.aqllevel = aqllevel;
        }

        public String getSo2() {
            return so2;
        }

        public void setSo2(String so2) {
            this.so2 = so2;
        }

        public String getAqi() {
            return aqi;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public String getOnline() {
            return online;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        /**
         * message1 and message2 are independent of message; nothing combines them or falls back
         * from one to another among the three.
         */
        private String message1;
        private String message2;

        public String getMessage2() {
            return message2;
        }

        public void setMessage2(String message2) {
            this.message2 = message2;
        }

        public String getMessage1() {
            return message1;
        }

        public void setMessage1(String message1) {
            this.message1 = message1;
        }

        /**
         * Plain list of strings; duplicates, null elements and order are whatever the setter
         * received, since nothing here filters or sorts them.
         */
        private List<String> channel;

        public List<String> getChannel() {
            return channel;
        }

        public void setChannel(List<String> channel) {
            this.channel = channel;
        }

        /**
         * The hour, day and month elements carry sixteen list fields with the same names and
         * types, yet they are three distinct classes with no shared supertype. Code written for
         * one cannot take another without separate overloads or conversion.
         */
        public List<HourBean> getHour() {
            return hour;
        }

        public void setHour(List<HourBean> hour) {
            this.hour = hour;
        }

        public List<MonthBean> getMonth() {
            return month;
        }

        public void setMonth(List<MonthBean> month) {
            this.month = month;
        }

        public PeakvalueBean getPeakvalue() {
            return peakvalue;
        }

        public void setPeakvalue(PeakvalueBean peakvalue) {
            this.peakvalue = peakvalue;
        }

        public List<DayBean> getDay() {
            return day;
        }

        public void setDay(List<DayBean> day) {
            this.day = day;
        }

        /**
         * The fields for month, hour and day sit at the end of the class but belong to the
         * accessors above; like every other reference field here, they start as null.
         */
        private List<MonthBean> month;
        private List<HourBean> hour;
        private List<DayBean> day;


        /**
         * Eighteen string fields: a MAX, MIN and AVG entry for each of PM25, PM10, SO2, NO2, CO
         * and O3. Because they are strings, nothing checks that a MIN is at or below its MAX or
         * that an AVG falls between them. Comparing two entries as text orders "9" after "10", so
         * callers must parse before comparing.
         */
        public static class PeakvalueBean {

            /**
             * Field order is not grouped by reading or by statistic, and the accessors below
             * follow the same scattered order, so find an entry by its name rather than its
             * position.
             */
            private String MAXPM25;
            private String MINSO2;
            private String MINPM10;
            private String MINPM25;
            private String MAXSO2;
            private String AVGPM25;
            private String MAXNO2;
            private String MAXO3;
            private String MINNO2;
            private String AVGNO2;
            private String MAXPM10;
            private String AVGSO2;
            private String AVGPM10;
            private String AVGO3;
            private String MAXCO;
            private String MINO3;
            private String AVGCO;
            private String MINCO;

            public String getMAXPM25() {
                return MAXPM25;
            }

            public void setMAXPM25(String MAXPM25) {
                this.MAXPM25 = MAXPM25;
            }

            public String getMINSO2() {
                return MINSO2;
            }

            public void setMINSO2(String MINSO2) {
                this.MINSO2 = MINSO2;
            }

            public String getMINPM10() {
                return MINPM10;
            }

            public void setMINPM10(String MINPM10) {
                this.MINPM10 = MINPM10;
            }

            public String getMINPM25() {
                return MINPM25;
            }

            public void setMINPM25(String MINPM25) {
                this.MINPM25 = MINPM25;
            }

            public String getMAXSO2() {
                return MAXSO2;
            }

            public void setMAXSO2(String MAXSO2) {
                this.MAXSO2 = MAXSO2;
            }

            public String getAVGPM25() {
                return AVGPM25;
            }

            public void setAVGPM25(String AVGPM25) {
                this.AVGPM25 = AVGPM25;
            }

            public String getMAXNO2() {
                return MAXNO2;
            }

            public void setMAXNO2(String MAXNO2) {
                this.MAXNO2 = MAXNO2;
            }

            public String getMAXO3() {
                return MAXO3;
            }

            public void setMAXO3(String MAXO3) {
                this.MAXO3 = MAXO3;
            }

            public String getMINNO2() {
                return MINNO2;
            }

            public void setMINNO2(String MINNO2) {
                this.MINNO2 = MINNO2;
            }

            public String getAVGNO2() {
                return AVGNO2;
            }

            public void setAVGNO2(String AVGNO2) {
                this.AVGNO2 = AVGNO2;
            }

            public String getMAXPM10() {
                return MAXPM10;
            }

            public void setMAXPM10(String MAXPM10) {
                this.MAXPM10 = MAXPM10;
            }

            public String getAVGSO2() {
                return AVGSO2;
            }

            public void setAVGSO2(String AVGSO2) {
                this.AVGSO2 = AVGSO2;
            }

            public String getAVGPM10() {
                return AVGPM10;
            }

            public void setAVGPM10(String AVGPM10) {
                this.AVGPM10 = AVGPM10;
            }

            public String getAVGO3() {
                return AVGO3;
            }

            public void setAVGO3(String AVGO3) {
                this.AVGO3 = AVGO3;
            }

            public String getMAXCO() {
                return MAXCO;
            }

            public void setMAXCO(String MAXCO) {
                this.MAXCO = MAXCO;
            }

            public String getMINO3() {
                return MINO3;
            }

            public void setMINO3(String MINO3) {
                this.MINO3 = MINO3;
            }

            public String getAVGCO() {
                return AVGCO;
            }

            public void setAVGCO(String AVGCO) {
                this.AVGCO = AVGCO;
            }

            public String getMINCO() {
                return MINCO;
            }

            public void setMINCO(String MINCO) {
                this.MINCO = MINCO;
            }
        }

        /**
         * Sixteen lists of AQIListBean points: eight named after a reading (AQIList, PM25List,
         * PM10List, SO2List, NO2List, COList, O3List, AIRINDEXList) and eight with a City infix
         * for the same names. Each list stands alone; nothing aligns their lengths or their
         * collecttime values, so code pairing a List with its CityList must match the points
         * itself.
         */
        public static class DayBean {

            /**
             * Declared in a different order from the accessors, and all sixteen default to null
             * rather than to empty lists.
             */
            private List<AQIListBean> O3List;
            private List<AQIListBean> SO2CityList;
            private List<AQIListBean> AIRINDEXCityList;
            private List<AQIListBean> NO2List;
            private List<AQIListBean> AQICityList;
            private List<AQIListBean> NO2CityList;
            private List<AQIListBean> SO2List;
            private List<AQIListBean> AIRINDEXList;
            private List<AQIListBean> PM10CityList;
            private List<AQIListBean> O3CityList;
            private List<AQIListBean> COList;
            private List<AQIListBean> PM25CityList;
            private List<AQIListBean> PM25List;
            private List<AQIListBean> PM10List;
            private List<AQIListBean> COCityList;
            private List<AQIListBean> AQIList;

            /**
             * Accessors return and store the list reference directly, so a caller that sorts or
             * trims a returned list changes what every other reader of this DayBean sees.
             */
            public List<AQIListBean> getAQICityList() {
                return AQICityList;
            }

            public void setAQICityList(List<AQIListBean> AQICityList) {
                this.AQICityList = AQICityList;
            }

            public List<AQIListBean> getPM25CityList() {
                return PM25CityList;
            }

            public void setPM25CityList(List<AQIListBean> PM25CityList) {
                this.PM25CityList = PM25CityList;
            }

            public List<AQIListBean> getPM10CityList() {
                return PM10CityList;
            }

            public void setPM10CityList(List<AQIListBean> PM10CityList) {
                this.PM10CityList = PM10CityList;
            }

            public List<AQIListBean> getSO2CityList() {
                return SO2CityList;
            }

            public void setSO2CityList(List<AQIListBean> SO2CityList) {
                this.SO2CityList = SO2CityList;
            }

            public List<AQIListBean> getNO2CityList() {
                return NO2CityList;
            }

            public void setNO2CityList(List<AQIListBean> NO2CityList) {
                this.NO2CityList = NO2CityList;
            }

            public List<AQIListBean> getCOCityList() {
                return COCityList;
            }

            public void setCOCityList(List<AQIListBean> COCityList) {
                this.COCityList = COCityList;
            }

            public List<AQIListBean> getO3CityList() {
                return O3CityList;
            }

            public void setO3CityList(List<AQIListBean> O3CityList) {
                this.O3CityList = O3CityList;
            }

            public List<AQIListBean> getAIRINDEXCityList() {
                return AIRINDEXCityList;
            }

            public void setAIRINDEXCityList(List<AQIListBean> AIRINDEXCityList) {
                this.AIRINDEXCityList = AIRINDEXCityList;
            }


            public List<AQIListBean> getAQIList() {
                return AQIList;
            }

            public void setAQIList(List<AQIListBean> AQIList) {
                this.AQIList = AQIList;
            }

            public List<AQIListBean> getPM25List() {
                return PM25List;
            }

            public void setPM25List(List<AQIListBean> PM25List) {
                this.PM25List = PM25List;
            }

            public List<AQIListBean> getPM10List() {
                return PM10List;
            }

            public void setPM10List(List<AQIListBean> PM10List) {
                this.PM10List = PM10List;
            }

            public List<AQIListBean> getSO2List() {
                return SO2List;
            }

            public void setSO2List(List<AQIListBean> SO2List) {
                this.SO2List = SO2List;
            }

            public List<AQIListBean> getNO2List() {
                return NO2List;
            }

            public void setNO2List(List<AQIListBean> NO2List) {
                this.NO2List = NO2List;
            }

            public List<AQIListBean> getCOList() {
                return COList;
            }

            public void setCOList(List<AQIListBean> COList) {
                this.COList = COList;
            }

            public List<AQIListBean> getO3List() {
                return O3List;
            }

            public void setO3List(List<AQIListBean> O3List) {
                this.O3List = O3List;
            }

            public List<AQIListBean> getAIRINDEXList() {
                return AIRINDEXList;
            }

            public void setAIRINDEXList(List<AQIListBean> AIRINDEXList) {
                this.AIRINDEXList = AIRINDEXList;
            }

        }

        /**
         * Same sixteen-field shape as DayBean, field for field, but a separate class with no
         * common parent. A change to one shape must be repeated in DayBean, HourBean and MonthBean
         * to keep them alike.
         */
        public static class HourBean {

            private List<AQIListBean> O3List;
            private List<AQIListBean> SO2CityList;
            private List<AQIListBean> AIRINDEXCityList;
            private List<AQIListBean> NO2List;
            private List<AQIListBean> AQICityList;
            private List<AQIListBean> NO2CityList;
            private List<AQIListBean> SO2List;
            private List<AQIListBean> AIRINDEXList;
            private List<AQIListBean> PM10CityList;
            private List<AQIListBean> O3CityList;
            private List<AQIListBean> COList;
            private List<AQIListBean> PM25CityList;
            private List<AQIListBean> PM25List;
            private List<AQIListBean> PM10List;
            private List<AQIListBean> COCityList;
            private List<AQIListBean> AQIList;

            public List<AQIListBean> getAQICityList() {
                return AQICityList;
            }

            public void setAQICityList(List<AQIListBean> AQICityList) {
                this.AQICityList = AQICityList;
            }

            public List<AQIListBean> getPM25CityList() {
                return PM25CityList;
            }

            public void setPM25CityList(List<AQIListBean> PM25CityList) {
                this.PM25CityList = PM25CityList;
            }

            public List<AQIListBean> getPM10CityList() {
                return PM10CityList;
            }

            public void setPM10CityList(List<AQIListBean> PM10CityList) {
                this.PM10CityList = PM10CityList;
            }

            public List<AQIListBean> getSO2CityList() {
                return SO2CityList;
            }

            public void setSO2CityList(List<AQIListBean> SO2CityList) {
                this.SO2CityList = SO2CityList;
            }

            public List<AQIListBean> getNO2CityList() {
                return NO2CityList;
            }

            public void setNO2CityList(List<AQIListBean> NO2CityList) {
                this.NO2CityList = NO2CityList;
            }

            public List<AQIListBean> getCOCityList() {
                return COCityList;
            }

            public void setCOCityList(List<AQIListBean> COCityList) {
                this.COCityList = COCityList;
            }

            public List<AQIListBean> getO3CityList() {
                return O3CityList;
            }

            public void setO3CityList(List<AQIListBean> O3CityList) {
                this.O3CityList = O3CityList;
            }

            public List<AQIListBean> getAIRINDEXCityList() {
                return AIRINDEXCityList;
            }

            public void setAIRINDEXCityList(List<AQIListBean> AIRINDEXCityList) {
                this.AIRINDEXCityList = AIRINDEXCityList;
            }

            public List<AQIListBean> getAQIList() {
                return AQIList;
            }

            public void setAQIList(List<AQIListBean> AQIList) {
                this.AQIList = AQIList;
            }

            public List<AQIListBean> getPM25List() {
                return PM25List;
            }

            public void setPM25List(List<AQIListBean> PM25List) {
                this.PM25List = PM25List;
            }

            public List<AQIListBean> getPM10List() {
                return PM10List;
            }

            public void setPM10List(List<AQIListBean> PM10List) {
                this.PM10List = PM10List;
            }

            public List<AQIListBean> getSO2List() {
                return SO2List;
            }

            public void setSO2List(List<AQIListBean> SO2List) {
                this.SO2List = SO2List;
            }

            public List<AQIListBean> getNO2List() {
                return NO2List;
            }

            public void setNO2List(List<AQIListBean> NO2List) {
                this.NO2List = NO2List;
            }

            public List<AQIListBean> getCOList() {
                return COList;
            }

            public void setCOList(List<AQIListBean> COList) {
                this.COList = COList;
            }

            public List<AQIListBean> getO3List() {
                return O3List;
            }

            public void setO3List(List<AQIListBean> O3List) {
                this.O3List = O3List;
            }

            public List<AQIListBean> getAIRINDEXList() {
                return AIRINDEXList;
            }

            public void setAIRINDEXList(List<AQIListBean> AIRINDEXList) {
                this.AIRINDEXList = AIRINDEXList;
            }
        }

        /**
         * One row of five string fields: STATIONID, STATIONNAME, CHANNELNAME, HIGHVALUE and
         * COLLECTTIME. HIGHVALUE is text like every reading here, so sorting rows by it needs
         * parsing first; a plain string sort would put "100" before "20".
         */
        public static class GZBean {
            public String getSTATIONID() {
                return STATIONID;
            }

            public void setSTATIONID(String STATIONID) {
                this.STATIONID = STATIONID;
            }

            /**
             * Each field in this class is declared next to or after its accessors, and the class
             * has exactly these five fields.
             */
            private String STATIONID;

            public String getSTATIONNAME() {
                return STATIONNAME;
            }

            public void setSTATIONNAME(String STATIONNAME) {
                this.STATIONNAME = STATIONNAME;
            }

            private String STATIONNAME;

            public String getCHANNELNAME() {
                return CHANNELNAME;
            }

            public void setCHANNELNAME(String CHANNELNAME) {
                this.CHANNELNAME = CHANNELNAME;
            }

            public String getHIGHVALUE() {
                return HIGHVALUE;
            }

            public void setHIGHVALUE(String HIGHVALUE) {
                this.HIGHVALUE = HIGHVALUE;
            }

            public String getCOLLECTTIME() {
                return COLLECTTIME;
            }

            public void setCOLLECTTIME(String COLLECTTIME) {
                this.COLLECTTIME = COLLECTTIME;
            }

            private String CHANNELNAME;
            private String HIGHVALUE;
            private String COLLECTTIME;
        }

        /**
         * Third copy of the sixteen-list shape. It holds AQIListBean points the same way as
         * DayBean and HourBean, and within this file it is reached only through DataBean.month.
         */
        public static class MonthBean {

            private List<AQIListBean> O3List;
            private List<AQIListBean> SO2CityList;
            private List<AQIListBean> AIRINDEXCityList;
            private List<AQIListBean> NO2List;
            private List<AQIListBean> AQICityList;
            private List<AQIListBean> NO2CityList;
            private List<AQIListBean> SO2List;
            private List<AQIListBean> AIRINDEXList;
            private List<AQIListBean> PM10CityList;
            private List<AQIListBean> O3CityList;
            private List<AQIListBean> COList;
            private List<AQIListBean> PM25CityList;
            private List<AQIListBean> PM25List;
            private List<AQIListBean> PM10List;
            private List<AQIListBean> COCityList;
            private List<AQIListBean> AQIList;

            public List<AQIListBean> getAQICityList() {
                return AQICityList;
            }

            public void setAQICityList(List<AQIListBean> AQICityList) {
                this.AQICityList = AQICityList;
            }

            public List<AQIListBean> getPM25CityList() {
                return PM25CityList;
            }

            public void setPM25CityList(List<AQIListBean> PM25CityList) {
                this.PM25CityList = PM25CityList;
            }

            public List<AQIListBean> getPM10CityList() {
                return PM10CityList;
            }

            public void setPM10CityList(List<AQIListBean> PM10CityList) {
                this.PM10CityList = PM10CityList;
            }

            public List<AQIListBean> getSO2CityList() {
                return SO2CityList;
            }

            public void setSO2CityList(List<AQIListBean> SO2CityList) {
                this.SO2CityList = SO2CityList;
            }

            public List<AQIListBean> getNO2CityList() {
                return NO2CityList;
            }

            public void setNO2CityList(List<AQIListBean> NO2CityList) {
                this.NO2CityList = NO2CityList;
            }

            public List<AQIListBean> getCOCityList() {
                return COCityList;
            }

            public void setCOCityList(List<AQIListBean> COCityList) {
                this.COCityList = COCityList;
            }

            public List<AQIListBean> getO3CityList() {
                return O3CityList;
            }

            public void setO3CityList(List<AQIListBean> O3CityList) {
                this.O3CityList = O3CityList;
            }

            public List<AQIListBean> getAIRINDEXCityList() {
                return AIRINDEXCityList;
            }

            public void setAIRINDEXCityList(List<AQIListBean> AIRINDEXCityList) {
                this.AIRINDEXCityList = AIRINDEXCityList;
            }

            public List<AQIListBean> getAQIList() {
                return AQIList;
            }

            public void setAQIList(List<AQIListBean> AQIList) {
                this.AQIList = AQIList;
            }

            public List<AQIListBean> getPM25List() {
                return PM25List;
            }

            public void setPM25List(List<AQIListBean> PM25List) {
                this.PM25List = PM25List;
            }

            public List<AQIListBean> getPM10List() {
                return PM10List;
            }

            public void setPM10List(List<AQIListBean> PM10List) {
                this.PM10List = PM10List;
            }

            public List<AQIListBean> getSO2List() {
                return SO2List;
            }

            public void setSO2List(List<AQIListBean> SO2List) {
                this.SO2List = SO2List;
            }

            public List<AQIListBean> getNO2List() {
                return NO2List;
            }

            public void setNO2List(List<AQIListBean> NO2List) {
                this.NO2List = NO2List;
            }

            public List<AQIListBean> getCOList() {
                return COList;
            }

            public void setCOList(List<AQIListBean> COList) {
                this.COList = COList;
            }

            public List<AQIListBean> getO3List() {
                return O3List;
            }

            public void setO3List(List<AQIListBean> O3List) {
                this.O3List = O3List;
            }

            public List<AQIListBean> getAIRINDEXList() {
                return AIRINDEXList;
            }

            public void setAIRINDEXList(List<AQIListBean> AIRINDEXList) {
                this.AIRINDEXList = AIRINDEXList;
            }


        }

        /**
         * One point in any of the sixteen series: a collecttime and two value strings. value and
         * value_s are stored verbatim and independently; setting one never changes the other, and
         * either may be null while the other is set.
         */
        public static class AQIListBean {

            private String collecttime;
            private String value;

            public String getValue_s() {
                return value_s;
            }

            public void setValue_s(String value_s) {
                this.value_s = value_s;
            }

            private String value_s;

            public String getCollecttime() {
                return collecttime;
            }

            public void setCollecttime(String collecttime) {
                this.collecttime = collecttime;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }


        /**
         * Three int counters. As primitives they start at 0 and cannot be null, so a zero here
         * does not show whether a count was supplied or never set. Negative values are accepted,
         * since the setters do no checks.
         */
        public static class HighValStatisticsBean {
            /**
             * Field and accessors are spelled yestodayCount, getYestodayCount and
             * setYestodayCount, so any mapping by name must use that spelling as it stands.
             */
            private int yestodayCount;
            private int todayCount;
            private int day7Count;

            public int getYestodayCount() {
                return yestodayCount;
            }

            public void setYestodayCount(int yestodayCount) {
                this.yestodayCount = yestodayCount;
            }

            public int getTodayCount() {
                return todayCount;
            }

            public void setTodayCount(int todayCount) {
                this.todayCount = todayCount;
            }

            /**
             * day7Count is independent of todayCount and yestodayCount; nothing here requires it
             * to be at least their sum, so a caller must not assume that relation.
             */
            public int getDay7Count() {
                return day7Count;
            }

            public void setDay7Count(int day7Count) {
                this.day7Count = day7Count;
            }
        }
    }
}
