/*
 * Holds one city air-quality response as a tree of plain mutable objects. CityDetailBean wraps
 * status text (msg, code, count) around one DataBeanXX, whose nested static classes carry current
 * and today's pollutant readings, per-station lists, trend series, weather, and month and year
 * summaries. No method computes, validates or converts anything: each field has one getter that
 * returns it and one setter that stores the given reference without copying. Every scalar is a
 * String except MonthairindexBean.tbairindex, which is a double, so numbers arrive as text and
 * readers parse them. Several nested classes back more than one field, so changing the shape of
 * one changes every field declared with it.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

/**
 * Nothing here ties data to the status fields. Whatever code says, data stays null until setData
 * is called, so every reader of getData has to handle null before going into the nested payload.
 */
public class CityDetailBean {


    /**
     * data : {"aqi":"64","aqitype":0,"co":"0.79","no2":"22","o3":"67","pm10":"47","pm25":"36","pripollute":"O3","so2":"8","stationrealdata":[{"AQI":"38","CO":"0.62","CO_S":"1.00","COLLECTTIME":"2019-10-15 15:00","NO2":"13","NO2_S":"1.00","O3":"61","O3_S":"0.06","PM10":"28","PM10_S":"0.05","PM25":"19","PM25_S":"0.04","SO2":"4","SO2_S":"1.00","STATIONID":"16","STATIONNAME":"隆尧县二中"},{"AQI":"65","CO":"0.73","CO_S":"1.00","COLLECTTIME":"2019-10-15 15:00","NO2":"14","NO2_S":"1.00","O3":"75","O3_S":"1.00","PM10":"56","PM10_S":"1.00","PM25":"45","PM25_S":"1.00","SO2":"8","SO2_S":"1.00","STATIONID":"14","STATIONNAME":"钢铁公司"},{"AQI":"65","CO":"1.33","CO_S":"1.00","COLLECTTIME":"2019-10-15 15:00","NO2":"35","NO2_S":"0.05","O3":"69","O3_S":"1.00","PM10":"51","PM10_S":"1.00","PM25":"35","PM25_S":"1.00","SO2":"8","SO2_S":"1.00","STATIONID":"11","STATIONNAME":"交警支队"}],"todayaqi":"75","weather":{"TD":"22","TP":"14","WD":"东南风","WDNAME":"8","WEATHER":"多云","WS":"2","WSLEVEL":"1-2级"}}
     * msg : success
     * code : 0
     * count : 1
     */

    private DataBeanXX data;
    /**
     * Status text kept exactly as received; no code in this class compares it or reacts to it.
     */
    private String msg;
    /**
     * The status code is text, so a check compares strings, as in "0".equals(getCode()). Turning
     * it into a number needs Integer.parseInt, which throws NumberFormatException for null or for
     * any value with a non-digit character.
     */
    private String code;
    /**
     * Count is text as well, and no method here reads it. The payload in data is a single object,
     * so count does not size any list in this class.
     */
    private String count;

    /**
     * Returns the held object itself, not a copy, so changes made through it are changes to this
     * response.
     */
    public DataBeanXX getData() {
        return data;
    }

    /**
     * Passing null clears the payload, and a later getData then returns null.
     */
    public void setData(DataBeanXX data) {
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
     * The sample below lacks several fields declared here, including daystrend, minutetrend, the
     * today* values other than todayaqi, airmonthlj, monthairindex, yearairindex, yearylt,
     * monthylt, stationtopnewData, stationHourData and updatetime. Any such field stays null, so a
     * caller reading a chart or summary block checks it first rather than assuming the sample's
     * keys are always present.
     */
    public static class DataBeanXX {

        /**
         * aqi : 64
         * aqitype : 0
         * airyearlj : {"airnow":"244","co":"0.87","lastcotb":"0.93","lastno2tb":"0.92","lasto3tb":"0.89","lastpm10tb":"0.81","lastpm25tb":"0.83","lastso2tb":"0.84","lastylttb":"0.85","no2":"22","o3":"74","pm10":"50","pm25":"37","so2":"14","twocotb":"1.08","twono2tb":"1.16","twoo3tb":"0.93","twopm10tb":"1.07","twopm25tb":"0.94","twoso2tb":"1.08","twoylttb":"1.18"}
         * airyearljshow : 2019
         * co : 0.79
         * hourtrend : {"category":["00:00","01:00","02:00","03:00","04:00","05:00","06:00","07:00","08:00","09:00","10:00","11:00","12:00","13:00","14:00","15:00"],"series":{"AQI":[{"time":"00:00","value":"66"},{"time":"01:00","value":"65"},{"time":"02:00","value":"66"},{"time":"03:00","value":"66"},{"time":"04:00","value":"65"},{"time":"05:00","value":"67"},{"time":"06:00","value":"67"},{"time":"07:00","value":"66"},{"time":"08:00","value":"65"},{"time":"09:00","value":"66"},{"time":"10:00","value":"65"},{"time":"11:00","value":"65"},{"time":"12:00","value":"64"},{"time":"13:00","value":"64"},{"time":"14:00","value":"65"},{"time":"15:00","value":"65"}],"CO":[{"time":"00:00","value":"0.53"},{"time":"01:00","value":"0.61"},{"time":"02:00","value":"0.63"},{"time":"03:00","value":"0.65"},{"time":"04:00","value":"0.72"},{"time":"05:00","value":"0.83"},{"time":"06:00","value":"0.84"},{"time":"07:00","value":"0.82"},{"time":"08:00","value":"0.75"},{"time":"09:00","value":"0.75"},{"time":"10:00","value":"0.81"},{"time":"11:00","value":"0.78"},{"time":"12:00","value":"0.69"},{"time":"13:00","value":"0.75"},{"time":"14:00","value":"0.76"},{"time":"15:00","value":"0.79"}],"NO2":[{"time":"00:00","value":"16"},{"time":"01:00","value":"18"},{"time":"02:00","value":"18"},{"time":"03:00","value":"16"},{"time":"04:00","value":"18"},{"time":"05:00","value":"19"},{"time":"06:00","value":"20"},{"time":"07:00","value":"18"},{"time":"08:00","value":"20"},{"time":"09:00","value":"15"},{"time":"10:00","value":"12"},{"time":"11:00","value":"14"},{"time":"12:00","value":"13"},{"time":"13:00","value":"18"},{"time":"14:00","value":"20"},{"time":"15:00","value":"22"}],"O3":[{"time":"00:00","value":"68"},{"time":"01:00","value":"65"},{"time":"02:00","value":"62"},{"time":"03:00","value":"66"},{"time":"04:00","value":"62"},{"time":"05:00","value":"70"},{"time":"06:00","value":"78"},{"time":"07:00","value":"71"},{"time":"08:00","value":"85"},{"time":"09:00","value":"85"},{"time":"10:00","value":"69"},{"time":"11:00","value":"57"},{"time":"12:00","value":"70"},{"time":"13:00","value":"85"},{"time":"14:00","value":"73"},{"time":"15:00","value":"67"}],"PM10":[{"time":"00:00","value":"56"},{"time":"01:00","value":"53"},{"time":"02:00","value":"52"},{"time":"03:00","value":"54"},{"time":"04:00","value":"55"},{"time":"05:00","value":"59"},{"time":"06:00","value":"62"},{"time":"07:00","value":"62"},{"time":"08:00","value":"58"},{"time":"09:00","value":"48"},{"time":"10:00","value":"46"},{"time":"11:00","value":"45"},{"time":"12:00","value":"44"},{"time":"13:00","value":"52"},{"time":"14:00","value":"53"},{"time":"15:00","value":"47"}],"PM25":[{"time":"00:00","value":"40"},{"time":"01:00","value":"37"},{"time":"02:00","value":"39"},{"time":"03:00","value":"41"},{"time":"04:00","value":"39"},{"time":"05:00","value":"43"},{"time":"06:00","value":"42"},{"time":"07:00","value":"43"},{"time":"08:00","value":"44"},{"time":"09:00","value":"35"},{"time":"10:00","value":"33"},{"time":"11:00","value":"31"},{"time":"12:00","value":"31"},{"time":"13:00","value":"36"},{"time":"14:00","value":"40"},{"time":"15:00","value":"36"}],"SO2":[{"time":"00:00","value":"11"},{"time":"01:00","value":"11"},{"time":"02:00","value":"11"},{"time":"03:00","value":"10"},{"time":"04:00","value":"9"},{"time":"05:00","value":"9"},{"time":"06:00","value":"10"},{"time":"07:00","value":"9"},{"time":"08:00","value":"9"},{"time":"09:00","value":"6"},{"time":"10:00","value":"6"},{"time":"11:00","value":"7"},{"time":"12:00","value":"6"},{"time":"13:00","value":"8"},{"time":"14:00","value":"8"},{"time":"15:00","value":"8"}]}}
         * message : 预警等级：重污染预警
         * no2 : 22
         * o3 : 67
         * pm10 : 47
         * pm25 : 36
         * pripollute : O3
         * so2 : 8
         * stationrealdata : [{"AQI":"38","CO":"0.62","CO_S":"1.00","COLLECTTIME":"2019-10-15 15:00","NO2":"13","NO2_S":"1.00","O3":"61","O3_S":"0.06","PM10":"28","PM10_S":"0.05","PM25":"19","PM25_S":"0.04","SO2":"4","SO2_S":"1.00","STATIONID":"16","STATIONNAME":"隆尧县二中"},{"AQI":"65","CO":"0.73","CO_S":"1.00","COLLECTTIME":"2019-10-15 15:00","NO2":"14","NO2_S":"1.00","O3":"75","O3_S":"1.00","PM10":"56","PM10_S":"1.00","PM25":"45","PM25_S":"1.00","SO2":"8","SO2_S":"1.00","STATIONID":"14","STATIONNAME":"钢铁公司"},{"AQI":"65","CO":"1.33","CO_S":"1.00","COLLECTTIME":"2019-10-15 15:00","NO2":"35","NO2_S":"0.05","O3":"69","O3_S":"1.00","PM10":"51","PM10_S":"1.00","PM25":"35","PM25_S":"1.00","SO2":"8","SO2_S":"1.00","STATIONID":"11","STATIONNAME":"交警支队"}]
         * todayaqi : 75
         * weather : {"TD":"22","TP":"14","WD":"东南风","WDNAME":"8","WEATHER":"多云","WS":"2","WSLEVEL":"1-2级"}
         */

        private String aqi;
        /**
         * Kept as a String although the sample shows a bare number. A caller branching on it
         * compares text, and an absent value is null rather than 0.
         */
        private String aqitype;
        /**
         * Declared with AirmonthljBean, the same class as airmonthlj, so airyearlj and airmonthlj
         * share one shape. That shape includes airindex, lastairindex and twoairindex, which
         * AiryearljBean further down does not declare.
         */
        private AirmonthljBean airyearlj;
        /**
         * The *show strings (airyearljshow, monthyltshow, monthairindexshow, airmonthljshow,
         * yearyltshow, yearairindexshow) each sit beside an object field of matching name but are
         * independent values. Setting one never touches its block, and in the sample airyearljshow
         * is a plain scalar outside airyearlj.
         */
        private String airyearljshow;
        private String co;
        /**
         * hourtrend, daystrend and minutetrend share HourtrendBean, so code that reads labels and
         * series from one can read the others unchanged. The type records nothing about the step
         * between labels; that is known only from the label text.
         */
        private HourtrendBean hourtrend;
        private HourtrendBean daystrend;
        /**
         * Free text stored as received. Nothing here derives it from aqi or aqitype, so it can
         * disagree with them.
         */
        private String message;
        private String monthyltshow;
        private String monthairindexshow;
        private String airmonthljshow;
        private String yearyltshow;

        /**
         * Returns null when no weather block was set, so callers test it before using
         * WeatherBean's getters.
         */
        public WeatherBean getWeather() {
            return weather;
        }

        public void setWeather(WeatherBean weather) {
            this.weather = weather;
        }

        /**
         * Where this field sits among the accessors has no effect in Java; like the rest, it is
         * private and reachable only through getWeather and setWeather.
         */
        private WeatherBean weather;

        public String getYearairindexshow() {
            return yearairindexshow;
        }

        public void setYearairindexshow(String yearairindexshow) {
            this.yearairindexshow = yearairindexshow;
        }

        private String yearairindexshow;

        public String getMonthyltshow() {
            return monthyltshow;
        }

        public void setMonthyltshow(String monthyltshow) {
            this.monthyltshow = monthyltshow;
        }

        public String getMonthairindexshow() {
            return monthairindexshow;
        }

        public void setMonthairindexshow(String monthairindexshow) {
            this.monthairindexshow = monthairindexshow;
        }

        public String getAirmonthljshow() {
            return airmonthljshow;
        }

        public void setAirmonthljshow(String airmonthljshow) {
            this.airmonthljshow = airmonthljshow;
        }

        public String getYearyltshow() {
            return yearyltshow;
        }

        public void setYearyltshow(String yearyltshow) {
            this.yearyltshow = yearyltshow;
        }

        public String getAiryearljshow() {
            return airyearljshow;
        }

        public void setAiryearljshow(String airyearljshow) {
            this.airyearljshow = airyearljshow;
        }

        /**
         * The current readings from here to so2 are text. In the sample co has decimals while the
         * others are integers, so Integer.parseInt would throw on "0.79"; Double.parseDouble
         * handles every one of them.
         */
        private String no2;
        private String o3;
        private String pm10;
        private String pm25;
        /**
         * Holds a pollutant key. In the sample it is O3, the same spelling as a SeriesBean list
         * and a StationrealdataBean field, which lets a caller pick the matching series. Nothing
         * in this class checks that it names one of them.
         */
        private String pripollute;
        private String so2;
        /**
         * Per-station readings. The list is null, not empty, when nothing was set, and its order
         * is whatever was received, since nothing here sorts it.
         */
        private List<StationrealdataBean> stationrealdata;

        /**
         * Same HourtrendBean shape as hourtrend and daystrend; null unless set.
         */
        public HourtrendBean getMinutetrend() {
            return minutetrend;
        }

        public void setMinutetrend(HourtrendBean minutetrend) {
            this.minutetrend = minutetrend;
        }

        private HourtrendBean minutetrend;


        /**
         * First getter of the today* group. These share names with the current pollutant fields
         * but are separate values, so a display showing both reads both getters.
         */
        public String getTodaypm10() {
            return todaypm10;
        }

        public void setTodaypm10(String todaypm10) {
            this.todaypm10 = todaypm10;
        }

        public String getTodaypm25() {
            return todaypm25;
        }

        public void setTodaypm25(String todaypm25) {
            this.todaypm25 = todaypm25;
        }

        public String getTodayso2() {
            return todayso2;
        }

        public void setTodayso2(String todayso2) {
            this.todayso2 = todayso2;
        }

        public String getTodayno2() {
            return todayno2;
        }

        public void setTodayno2(String todayno2) {
            this.todayno2 = todayno2;
        }

        public String getTodayco() {
            return todayco;
        }

        public void setTodayco(String todayco) {
            this.todayco = todayco;
        }

        /**
         * 当天污染物范围
         */
        private String todaypm10;
        private String todaypm25;
        private String todayso2;
        private String todayno2;
        private String todayco;



        /**
         * todayo3 completes the today* group above (pm10, pm25, so2, no2, co) though it is
         * declared apart. todayaqi further down plays the same role for aqi.
         */
        private String todayo3;


        /**
         * stationtopnewData and stationHourData reuse StationrealdataBean. Each element therefore
         * carries the same reading and _S pairs, station id and name, and collection time as
         * stationrealdata, so a view built for one list accepts the others.
         */
        private List<StationrealdataBean> stationtopnewData;
        private List<StationrealdataBean> stationHourData;
        /**
         * Separate from aqi, not derived from it. The sample has aqi 64 and todayaqi 75, so
         * showing one in place of the other gives a different number.
         */
        private String todayaqi;

        public String getTodayaqi() {
            return todayaqi;
        }

        public void setTodayaqi(String todayaqi) {
            this.todayaqi = todayaqi;
        }

        /**
         * Same class as airyearlj. The two blocks are set and read independently, and neither
         * getter falls back to the other when null.
         */
        private AirmonthljBean airmonthlj;


        public AirmonthljBean getAiryearlj() {
            return airyearlj;
        }

        /**
         * Despite the parameter's name, this assigns airyearlj; airmonthlj changes only through
         * setAirmonthlj.
         */
        public void setAiryearlj(AirmonthljBean airmonthlj) {
            this.airyearlj = airmonthlj;
        }

        public String getTodayo3() {
            return todayo3;
        }

        public void setTodayo3(String todayo3) {
            this.todayo3 = todayo3;
        }

        public List<StationrealdataBean> getStationtopnewData() {
            return stationtopnewData;
        }

        public void setStationtopnewData(List<StationrealdataBean> stationtopnewData) {
            this.stationtopnewData = stationtopnewData;
        }

        public List<StationrealdataBean> getStationHourData() {
            return stationHourData;
        }

        public void setStationHourData(List<StationrealdataBean> stationHourData) {
            this.stationHourData = stationHourData;
        }

        /**
         * Month and year summaries use different classes with different getters, so code that
         * treats them alike needs separate paths. MonthairindexBean and YearairindexBean also
         * differ in how tbairindex and the rates are formatted.
         */
        private MonthairindexBean monthairindex;
        private YearairindexBean yearairindex;

        /**
         * yearylt and monthylt both use YearyltBean, so one routine can render either. They are
         * filled separately and may be null independently.
         */
        private YearyltBean yearylt;

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        /**
         * Update time as raw text. Comparing it or measuring its age requires parsing, and no
         * format is enforced here.
         */
        private String updatetime;

        public YearyltBean getYearylt() {
            return yearylt;
        }

        public void setYearylt(YearyltBean yearylt) {
            this.yearylt = yearylt;
        }

        public String getO3() {
            return o3;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public MonthairindexBean getMonthairindex() {
            return monthairindex;
        }

        public void setMonthairindex(MonthairindexBean monthairindex) {
            this.monthairindex = monthairindex;
        }

        public YearairindexBean getYearairindex() {
            return yearairindex;
        }

        public void setYearairindex(YearairindexBean yearairindex) {
            this.yearairindex = yearairindex;
        }

        public String getPm10() {
            return pm10;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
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

        public HourtrendBean getHourtrend() {
            return hourtrend;
        }

        public void setHourtrend(HourtrendBean hourtrend) {
            this.hourtrend = hourtrend;
        }

        public HourtrendBean getDaystrend() {
            return daystrend;
        }

        public void setDaystrend(HourtrendBean daystrend) {
            this.daystrend = daystrend;
        }

        public String getPm25() {
            return pm25;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public AirmonthljBean getAirmonthlj() {
            return airmonthlj;
        }

        public void setAirmonthlj(AirmonthljBean airmonthlj) {
            this.airmonthlj = airmonthlj;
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

        public String getAqitype() {
            return aqitype;
        }

        public void setAqitype(String aqitype) {
            this.aqitype = aqitype;
        }

        /**
         * Declared with YearyltBean like yearylt, so its days-per-level rows and rate fields
         * follow the same layout.
         */
        private YearyltBean monthylt;


        public String getPripollute() {
            return pripollute;
        }

        public void setPripollute(String pripollute) {
            this.pripollute = pripollute;
        }

        public YearyltBean getMonthylt() {
            return monthylt;
        }

        public void setMonthylt(YearyltBean monthylt) {
            this.monthylt = monthylt;
        }

        /**
         * Returns the live list, so adding or removing elements through it changes the list this
         * object holds. A null return means nothing was set.
         */
        public List<StationrealdataBean> getStationrealdata() {
            return stationrealdata;
        }

        public void setStationrealdata(List<StationrealdataBean> stationrealdata) {
            this.stationrealdata = stationrealdata;
        }

        /**
         * All weather values are text. In the sample WD holds words and WSLEVEL holds a range with
         * a non-digit suffix, so check any of them before parsing it as a number. A missing block
         * leaves weather null, and a missing key leaves that one field null.
         */
        public static class WeatherBean {
            /**
             * TD : 22
             * TP : 14
             * WD : 东南风
             * WDNAME : 8
             * WEATHER : 多云
             * WS : 2
             * WSLEVEL : 1-2级
             */

            private String TD;
            private String TP;
            private String WD;
            private String WDNAME;
            private String WEATHER;
            private String WS;
            private String WSLEVEL;

            /**
             * Getter names keep the upper-case field names. JavaBeans introspection leaves a
             * property name unchanged when its first two letters are capitals, so getTD maps to
             * property TD and getWDNAME to WDNAME.
             */
            public String getTD() {
                return TD;
            }

            public void setTD(String TD) {
                this.TD = TD;
            }

            public String getWDNAME() {
                return WDNAME;
            }

            public void setWDNAME(String WDNAME) {
                this.WDNAME = WDNAME;
            }

            public String getWEATHER() {
                return WEATHER;
            }

            public void setWEATHER(String WEATHER) {
                this.WEATHER = WEATHER;
            }

            public String getWSLEVEL() {
                return WSLEVEL;
            }

            public void setWSLEVEL(String WSLEVEL) {
                this.WSLEVEL = WSLEVEL;
            }

            public String getTP() {
                return TP;
            }

            public void setTP(String TP) {
                this.TP = TP;
            }

            public String getWS() {
                return WS;
            }

            public void setWS(String WS) {
                this.WS = WS;
            }

            public String getWD() {
                return WD;
            }

            public void setWD(String WD) {
                this.WD = WD;
            }
        }


        /**
         * In the sample each series list has one point per category label, in the same order and
         * with time equal to the label, so index i of a series matches category.get(i). The type
         * does not enforce equal lengths, so code indexing both should bound the loop by the
         * shorter list.
         */
        public static class HourtrendBean {
            /**
             * category : ["00:00","01:00","02:00","03:00","04:00","05:00","06:00","07:00","08:00","09:00","10:00","11:00","12:00","13:00","14:00","15:00"]
             * series : {"AQI":[{"time":"00:00","value":"66"},{"time":"01:00","value":"65"},{"time":"02:00","value":"66"},{"time":"03:00","value":"66"},{"time":"04:00","value":"65"},{"time":"05:00","value":"67"},{"time":"06:00","value":"67"},{"time":"07:00","value":"66"},{"time":"08:00","value":"65"},{"time":"09:00","value":"66"},{"time":"10:00","value":"65"},{"time":"11:00","value":"65"},{"time":"12:00","value":"64"},{"time":"13:00","value":"64"},{"time":"14:00","value":"65"},{"time":"15:00","value":"65"}],"CO":[{"time":"00:00","value":"0.53"},{"time":"01:00","value":"0.61"},{"time":"02:00","value":"0.63"},{"time":"03:00","value":"0.65"},{"time":"04:00","value":"0.72"},{"time":"05:00","value":"0.83"},{"time":"06:00","value":"0.84"},{"time":"07:00","value":"0.82"},{"time":"08:00","value":"0.75"},{"time":"09:00","value":"0.75"},{"time":"10:00","value":"0.81"},{"time":"11:00","value":"0.78"},{"time":"12:00","value":"0.69"},{"time":"13:00","value":"0.75"},{"time":"14:00","value":"0.76"},{"time":"15:00","value":"0.79"}],"NO2":[{"time":"00:00","value":"16"},{"time":"01:00","value":"18"},{"time":"02:00","value":"18"},{"time":"03:00","value":"16"},{"time":"04:00","value":"18"},{"time":"05:00","value":"19"},{"time":"06:00","value":"20"},{"time":"07:00","value":"18"},{"time":"08:00","value":"20"},{"time":"09:00","value":"15"},{"time":"10:00","value":"12"},{"time":"11:00","value":"14"},{"time":"12:00","value":"13"},{"time":"13:00","value":"18"},{"time":"14:00","value":"20"},{"time":"15:00","value":"22"}],"O3":[{"time":"00:00","value":"68"},{"time":"01:00","value":"65"},{"time":"02:00","value":"62"},{"time":"03:00","value":"66"},{"time":"04:00","value":"62"},{"time":"05:00","value":"70"},{"time":"06:00","value":"78"},{"time":"07:00","value":"71"},{"time":"08:00","value":"85"},{"time":"09:00","value":"85"},{"time":"10:00","value":"69"},{"time":"11:00","value":"57"},{"time":"12:00","value":"70"},{"time":"13:00","value":"85"},{"time":"14:00","value":"73"},{"time":"15:00","value":"67"}],"PM10":[{"time":"00:00","value":"56"},{"time":"01:00","value":"53"},{"time":"02:00","value":"52"},{"time":"03:00","value":"54"},{"time":"04:00","value":"55"},{"time":"05:00","value":"59"},{"time":"06:00","value":"62"},{"time":"07:00","value":"62"},{"time":"08:00","value":"58"},{"time":"09:00","value":"48"},{"time":"10:00","value":"46"},{"time":"11:00","value":"45"},{"time":"12:00","value":"44"},{"time":"13:00","value":"52"},{"time":"14:00","value":"53"},{"time":"15:00","value":"47"}],"PM25":[{"time":"00:00","value":"40"},{"time":"01:00","value":"37"},{"time":"02:00","value":"39"},{"time":"03:00","value":"41"},{"time":"04:00","value":"39"},{"time":"05:00","value":"43"},{"time":"06:00","value":"42"},{"time":"07:00","value":"43"},{"time":"08:00","value":"44"},{"time":"09:00","value":"35"},{"time":"10:00","value":"33"},{"time":"11:00","value":"31"},{"time":"12:00","value":"31"},{"time":"13:00","value":"36"},{"time":"14:00","value":"40"},{"time":"15:00","value":"36"}],"SO2":[{"time":"00:00","value":"11"},{"time":"01:00","value":"11"},{"time":"02:00","value":"11"},{"time":"03:00","value":"10"},{"time":"04:00","value":"9"},{"time":"05:00","value":"9"},{"time":"06:00","value":"10"},{"time":"07:00","value":"9"},{"time":"08:00","value":"9"},{"time":"09:00","value":"6"},{"time":"10:00","value":"6"},{"time":"11:00","value":"7"},{"time":"12:00","value":"6"},{"time":"13:00","value":"8"},{"time":"14:00","value":"8"},{"time":"15:00","value":"8"}]}
             */
            private SeriesBean series;

            /**
             * Null when no series object was set; callers check it before picking a pollutant list
             * from it.
             */
            public SeriesBean getSeries() {
                return series;
            }

            public void setSeries(SeriesBean series) {
                this.series = series;
            }

            /**
             * Labels in received order. Nothing sorts or deduplicates them, so a repeated label
             * appears twice.
             */
            private List<String> category;

            public List<String> getCategory() {
                return category;
            }

            public void setCategory(List<String> category) {
                this.category = category;
            }

            /**
             * Seven lists, one for AQI and one for each of six pollutants, all using NO2Bean as
             * the point type whatever the pollutant, so one parsing routine serves every list. A
             * caller selects a list by getter, for example getPM25 for the pm25 reading.
             */
            public static class SeriesBean {
                private List<NO2Bean> NO2;
                private List<NO2Bean> O3;
                private List<NO2Bean> PM25;
                private List<NO2Bean> SO2;
                private List<NO2Bean> AQI;

                public List<NO2Bean> getNO2() {
                    return NO2;
                }

                public void setNO2(List<NO2Bean> NO2) {
                    this.NO2 = NO2;
                }

                public List<NO2Bean> getO3() {
                    return O3;
                }

                public void setO3(List<NO2Bean> O3) {
                    this.O3 = O3;
                }

                public List<NO2Bean> getPM25() {
                    return PM25;
                }

                public void setPM25(List<NO2Bean> PM25) {
                    this.PM25 = PM25;
                }

                public List<NO2Bean> getSO2() {
                    return SO2;
                }

                public void setSO2(List<NO2Bean> SO2) {
                    this.SO2 = SO2;
                }

                public List<NO2Bean> getAQI() {
                    return AQI;
                }

                public void setAQI(List<NO2Bean> AQI) {
                    this.AQI = AQI;
                }

                public List<NO2Bean> getPM10() {
                    return PM10;
                }

                public void setPM10(List<NO2Bean> PM10) {
                    this.PM10 = PM10;
                }

                public List<NO2Bean> getCO() {
                    return CO;
                }

                public void setCO(List<NO2Bean> CO) {
                    this.CO = CO;
                }

                /**
                 * PM10 and CO are declared after their accessors. Java imposes no member order, so
                 * they behave exactly like the five list fields above.
                 */
                private List<NO2Bean> PM10;
                private List<NO2Bean> CO;




                /**
                 * One point, with time and value both as text. Values are decimals in the CO list
                 * and integers elsewhere, so Double.parseDouble handles "0.53" and "66" alike,
                 * while Integer.parseInt("0.53") throws NumberFormatException.
                 */
                public static class NO2Bean {
                    /**
                     * time : 00:00
                     * value : 16
                     */

                    private String time;
                    /**
                     * Null for a point that lacks a value. Code that parses it must skip or
                     * replace such points, since Double.parseDouble(null) throws
                     * NullPointerException.
                     */
                    private String value;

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
            }
        }

        /**
         * Shared by airyearlj and airmonthlj. Each pollutant has a value with last...tb and
         * two...tb companions, and airindex and ylt follow the same pattern through
         * lastairindex/twoairindex and lastylttb/twoylttb. In the sample the companions are
         * decimals near 1, while the values themselves are larger numbers such as 22 or 74.
         */
        public static class AirmonthljBean {
            /**
             * airnow : 244
             * co : 0.87
             * lastcotb : 0.93
             * lastno2tb : 0.92
             * lasto3tb : 0.89
             * lastpm10tb : 0.81
             * lastpm25tb : 0.83
             * lastso2tb : 0.84
             * lastylttb : 0.85
             * no2 : 22
             * o3 : 74
             * pm10 : 50
             * pm25 : 37
             * so2 : 14
             * twocotb : 1.08
             * twono2tb : 1.16
             * twoo3tb : 0.93
             * twopm10tb : 1.07
             * twopm25tb : 0.94
             * twoso2tb : 1.08
             * twoylttb : 1.18
             */

            private String airindex;
            /**
             * airnow sits outside the value/last/two pattern and has no companion fields.
             */
            private String airnow;
            private String co;
            private String lastairindex;
            private String lastcotb;
            private String lastno2tb;
            private String lasto3tb;
            private String lastpm10tb;
            private String lastpm25tb;
            private String lastso2tb;
            private String lastylttb;
            private String no2;
            private String o3;
            private String pm10;
            private String pm25;
            private String so2;
            private String twoairindex;
            private String twocotb;
            private String twono2tb;
            private String twoo3tb;
            private String twopm10tb;
            private String twopm25tb;
            private String twoso2tb;
            private String twoylttb;

            /**
             * The sample for this block has no airindex, lastairindex, twoairindex or ylt key. For
             * such a response these four getters return null while the pollutant getters return
             * values, so check before parsing.
             */
            public String getAirindex() {
                return airindex;
            }

            public void setAirindex(String airindex) {
                this.airindex = airindex;
            }

            public String getTwoairindex() {
                return twoairindex;
            }

            public void setTwoairindex(String twoairindex) {
                this.twoairindex = twoairindex;
            }

            public String getLastairindex() {
                return lastairindex;
            }

            public void setLastairindex(String lastairindex) {
                this.lastairindex = lastairindex;
            }

            public String getYlt() {
                return ylt;
            }

            public void setYlt(String ylt) {
                this.ylt = ylt;
            }

            /**
             * ylt is declared among its accessors rather than with the other fields. Its
             * companions are lastylttb and twoylttb, all text.
             */
            private String ylt;

            public String getTwopm10tb() {
                return twopm10tb;
            }

            public void setTwopm10tb(String twopm10tb) {
                this.twopm10tb = twopm10tb;
            }

            public String getTwopm25tb() {
                return twopm25tb;
            }

            public void setTwopm25tb(String twopm25tb) {
                this.twopm25tb = twopm25tb;
            }



            public String getO3() {
                return o3;
            }

            public void setO3(String o3) {
                this.o3 = o3;
            }

            public String getLasto3tb() {
                return lasto3tb;
            }

            public void setLasto3tb(String lasto3tb) {
                this.lasto3tb = lasto3tb;
            }

            public String getTwoso2tb() {
                return twoso2tb;
            }

            public void setTwoso2tb(String twoso2tb) {
                this.twoso2tb = twoso2tb;
            }

            public String getPm10() {
                return pm10;
            }

            public void setPm10(String pm10) {
                this.pm10 = pm10;
            }



            public String getTwocotb() {
                return twocotb;
            }

            public void setTwocotb(String twocotb) {
                this.twocotb = twocotb;
            }

            public String getTwono2tb() {
                return twono2tb;
            }

            public void setTwono2tb(String twono2tb) {
                this.twono2tb = twono2tb;
            }

            public String getCo() {
                return co;
            }

            public void setCo(String co) {
                this.co = co;
            }

            public String getTwoo3tb() {
                return twoo3tb;
            }

            public void setTwoo3tb(String twoo3tb) {
                this.twoo3tb = twoo3tb;
            }


            public String getAirnow() {
                return airnow;
            }

            public void setAirnow(String airnow) {
                this.airnow = airnow;
            }

            public String getNo2() {
                return no2;
            }

            public void setNo2(String no2) {
                this.no2 = no2;
            }

            public String getTwoylttb() {
                return twoylttb;
            }

            public void setTwoylttb(String twoylttb) {
                this.twoylttb = twoylttb;
            }

            public String getLastylttb() {
                return lastylttb;
            }

            public void setLastylttb(String lastylttb) {
                this.lastylttb = lastylttb;
            }

            public String getPm25() {
                return pm25;
            }

            public void setPm25(String pm25) {
                this.pm25 = pm25;
            }

            public String getSo2() {
                return so2;
            }

            public void setSo2(String so2) {
                this.so2 = so2;
            }

            public String getLastpm10tb() {
                return lastpm10tb;
            }

            public void setLastpm10tb(String lastpm10tb) {
                this.lastpm10tb = lastpm10tb;
            }

            public String getLastso2tb() {
                return lastso2tb;
            }

            public void setLastso2tb(String lastso2tb) {
                this.lastso2tb = lastso2tb;
            }

            public String getLastno2tb() {
                return lastno2tb;
            }

            public void setLastno2tb(String lastno2tb) {
                this.lastno2tb = lastno2tb;
            }



            public String getLastcotb() {
                return lastcotb;
            }

            public void setLastcotb(String lastcotb) {
                this.lastcotb = lastcotb;
            }

            public String getLastpm25tb() {
                return lastpm25tb;
            }

            public void setLastpm25tb(String lastpm25tb) {
                this.lastpm25tb = lastpm25tb;
            }
        }

        /**
         * One station's snapshot: for each pollutant a reading and an _S companion, plus AQI,
         * collection time, station id and name, all as text. In the sample the _S values range
         * from 0.04 to 1.00 with two decimals, and nothing here relates them to the readings
         * beside them.
         */
        public static class StationrealdataBean {
            /**
             * AQI : 38
             * CO : 0.62
             * CO_S : 1.00
             * COLLECTTIME : 2019-10-15 15:00
             * NO2 : 13
             * NO2_S : 1.00
             * O3 : 61
             * O3_S : 0.06
             * PM10 : 28
             * PM10_S : 0.05
             * PM25 : 19
             * PM25_S : 0.04
             * SO2 : 4
             * SO2_S : 1.00
             * STATIONID : 16
             * STATIONNAME : 隆尧县二中
             */

            private String AQI;
            private String CO;
            private String CO_S;
            /**
             * Stored as a date, a space and an hour:minute time, zero-padded in the sample. String
             * order equals time order only while every entry keeps that padded layout; if that
             * cannot be relied on, parse before comparing.
             */
            private String COLLECTTIME;
            private String NO2;
            private String NO2_S;
            private String O3;
            private String O3_S;
            private String PM10;
            private String PM10_S;
            private String PM25;
            private String PM25_S;
            private String SO2;
            private String SO2_S;
            /**
             * Text even though the sample values are digits. As strings, "11" < "14" < "16" holds,
             * but "100" would sort before "16", so ordering stations numerically needs
             * Integer.parseInt first.
             */
            private String STATIONID;
            private String STATIONNAME;

            public String getPM25_S() {
                return PM25_S;
            }

            public void setPM25_S(String PM25_S) {
                this.PM25_S = PM25_S;
            }

            public String getO3_S() {
                return O3_S;
            }

            /**
             * The parameter is o3_S with a lower-case o, a different identifier from the field
             * O3_S in case-sensitive Java, so the bare assignment writes the field. Renaming the
             * parameter to O3_S would turn the line into a self-assignment and leave the field
             * unchanged.
             */
            public void setO3_S(String o3_S) {
                O3_S = o3_S;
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

            public String getNO2() {
                return NO2;
            }

            public void setNO2(String NO2) {
                this.NO2 = NO2;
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

            public String getSTATIONID() {
                return STATIONID;
            }

            public void setSTATIONID(String STATIONID) {
                this.STATIONID = STATIONID;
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

            /**
             * This AQI belongs to one station. The city-level figure is DataBeanXX.aqi, and
             * nothing here derives either one from the other.
             */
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

            public String getCO() {
                return CO;
            }

            public void setCO(String CO) {
                this.CO = CO;
            }
        }

        /**
         * For each pollutant it holds a value and a ...rate, plus airindex and tbairindex.
         * tbairindex is the only double in the whole tree, so when it is not set it reads as
         * Java's default 0.0, which cannot be told apart from a reported zero.
         */
        public static class MonthairindexBean {//月
            /**
             * airindex : 16
             * co : 0.58
             * corate : -6.45
             * no2 : 5
             * no2rate : 25.0
             * o3 : 59
             * o3rate : -10.61
             * pm10 : 34
             * pm10rate : 3.03
             * pm25 : 16
             * pm25rate : 33.33
             * so2 : 5
             * so2rate : -16.67
             * tbairindex : -11.11
             */

            private String airindex;
            private double tbairindex;
            private String co;
            /**
             * Rates here are signed decimals without a percent sign in the sample, such as -6.45
             * and 25.0, so Double.parseDouble reads them directly. The same call on a
             * YearairindexBean rate such as "+41.9%" throws NumberFormatException.
             */
            private String corate;
            private String no2;
            private String no2rate;
            private String o3;
            private String o3rate;
            private String pm10;
            private String pm10rate;
            private String pm25;
            private String pm25rate;
            private String so2;
            private String so2rate;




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

            public String getO3rate() {
                return o3rate;
            }

            public void setO3rate(String o3rate) {
                this.o3rate = o3rate;
            }



            public String getAirindex() {
                return airindex;
            }

            public void setAirindex(String airindex) {
                this.airindex = airindex;
            }

            /**
             * Returns a primitive, so it never yields null; 0.0 covers both an unset field and a
             * zero value.
             */
            public double getTbairindex() {
                return tbairindex;
            }

            public void setTbairindex(double tbairindex) {
                this.tbairindex = tbairindex;
            }

            public String getCo() {
                return co;
            }

            public void setCo(String co) {
                this.co = co;
            }

            public String getCorate() {
                return corate;
            }

            public void setCorate(String corate) {
                this.corate = corate;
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

            public String getSo2() {
                return so2;
            }

            public void setSo2(String so2) {
                this.so2 = so2;
            }

            public String getSo2rate() {
                return so2rate;
            }

            public void setSo2rate(String so2rate) {
                this.so2rate = so2rate;
            }

            public String getNo2rate() {
                return no2rate;
            }

            public void setNo2rate(String no2rate) {
                this.no2rate = no2rate;
            }

            public String getPm25rate() {
                return pm25rate;
            }

            public void setPm25rate(String pm25rate) {
                this.pm25rate = pm25rate;
            }

            public String getPm10rate() {
                return pm10rate;
            }

            public void setPm10rate(String pm10rate) {
                this.pm10rate = pm10rate;
            }
        }

        /**
         * Yearly counterpart with a different layout. For each pollutant it holds an ...aqi value
         * where MonthairindexBean has the raw value, and tbairindex is a String. Getters do not
         * line up between the two: getNo2 exists only on the month class and getNo2aqi only here.
         */
        public static class YearairindexBean {//年
            /**
             * airindex : 75
             * coaqi : 68
             * corate : +41.9%
             * no2aqi : 41
             * no2rate : +38.9%
             * o3aqi : 142
             * o3rate : +24.6%
             * pm10aqi : 102
             * pm10rate : -8.1%
             * pm25aqi : 85
             * pm25rate : -5.6%
             * so2aqi : 16
             * so2rate : +6.7%
             * tbairindex : -10.7%
             */

            private String airindex;
            private String coaqi;
            /**
             * Rates here carry a sign and a percent sign in the sample. To get a number, strip the
             * trailing '%' and call Double.parseDouble: "+41.9%" becomes "+41.9" and then 41.9,
             * and "-8.1%" becomes -8.1.
             */
            private String corate;
            private String no2aqi;
            private String no2rate;
            private String o3aqi;
            private String o3rate;
            private String pm10aqi;
            private String pm10rate;
            private String pm25aqi;
            private String pm25rate;
            private String so2aqi;
            private String so2rate;
            /**
             * A String, unlike the month class's double, because the sample value "-10.7%" holds a
             * percent sign that a double field could not take. Parse it the same way as the rates
             * above.
             */
            private String tbairindex;

            public String getNo2aqi() {
                return no2aqi;
            }

            public void setNo2aqi(String no2aqi) {
                this.no2aqi = no2aqi;
            }

            public String getO3aqi() {
                return o3aqi;
            }

            public void setO3aqi(String o3aqi) {
                this.o3aqi = o3aqi;
            }

            public String getO3rate() {
                return o3rate;
            }

            public void setO3rate(String o3rate) {
                this.o3rate = o3rate;
            }

            public String getCoaqi() {
                return coaqi;
            }

            public void setCoaqi(String coaqi) {
                this.coaqi = coaqi;
            }

            public String getAirindex() {
                return airindex;
            }

            public void setAirindex(String airindex) {
                this.airindex = airindex;
            }

            public String getTbairindex() {
                return tbairindex;
            }

            public void setTbairindex(String tbairindex) {
                this.tbairindex = tbairindex;
            }

            public String getPm25aqi() {
                return pm25aqi;
            }

            public void setPm25aqi(String pm25aqi) {
                this.pm25aqi = pm25aqi;
            }

            public String getCorate() {
                return corate;
            }

            public void setCorate(String corate) {
                this.corate = corate;
            }

            public String getSo2aqi() {
                return so2aqi;
            }

            public void setSo2aqi(String so2aqi) {
                this.so2aqi = so2aqi;
            }

            public String getSo2rate() {
                return so2rate;
            }

            public void setSo2rate(String so2rate) {
                this.so2rate = so2rate;
            }

            public String getNo2rate() {
                return no2rate;
            }

            public void setNo2rate(String no2rate) {
                this.no2rate = no2rate;
            }

            public String getPm25rate() {
                return pm25rate;
            }

            public void setPm25rate(String pm25rate) {
                this.pm25rate = pm25rate;
            }

            public String getPm10aqi() {
                return pm10aqi;
            }

            public void setPm10aqi(String pm10aqi) {
                this.pm10aqi = pm10aqi;
            }

            public String getPm10rate() {
                return pm10rate;
            }

            public void setPm10rate(String pm10rate) {
                this.pm10rate = pm10rate;
            }
        }

        /**
         * Used for both yearylt and monthylt. data holds one row per level in received order,
         * while the other four fields carry overall figures as text. Nothing here checks that the
         * rows add up; in the sample the rates total 100.71, so a display should not assume
         * exactly 100.
         */
        public static class YearyltBean {
            /**
             * data : [{"days":"257","level":"优","rate":"71.67"},{"days":"73","level":"良","rate":"19.89"},{"days":"24","level":"轻度污染","rate":"6.39"},{"days":"8","level":"中度污染","rate":"1.94"},{"days":"3","level":"重度污染","rate":"0.82"}]
             * monthtb : +39.29
             * tbylrate : -28
             */

            private String ylrate;
            /**
             * yltcount and ylrate do not appear in the sample for this block. For such a response
             * they stay null while data, monthtb and tbylrate are set.
             */
            private String yltcount;

            public String getYlrate() {
                return ylrate;
            }

            public void setYlrate(String ylrate) {
                this.ylrate = ylrate;
            }

            public String getYltcount() {
                return yltcount;
            }

            public void setYltcount(String yltcount) {
                this.yltcount = yltcount;
            }

            /**
             * Signed text in the sample ("+39.29"). Double.parseDouble accepts the leading plus
             * and gives 39.29, and the sign is part of the string if it is shown as received.
             */
            private String monthtb;
            /**
             * Also signed text, here without decimals ("-28"). Double.parseDouble reads both this
             * and monthtb, whereas Integer.parseInt would throw on monthtb.
             */
            private String tbylrate;
            /**
             * Null when nothing was set. A null list and an empty list are different states, and
             * only the empty one can be iterated.
             */
            private List<DataBean> data;

            public String getMonthtb() {
                return monthtb;
            }

            public void setMonthtb(String monthtb) {
                this.monthtb = monthtb;
            }

            public String getTbylrate() {
                return tbylrate;
            }

            public void setTbylrate(String tbylrate) {
                this.tbylrate = tbylrate;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One level row: level is a label used as received, days is a whole-number count and
             * rate is a two-decimal figure, both as text. Summing days needs Integer.parseInt on
             * each, which gives 365 for the five sample rows.
             */
            public static class DataBean {
                /**
                 * days : 257
                 * level : 优
                 * rate : 71.67
                 */

                private String days;
                private String level;
                private String rate;

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getDays() {
                    return days;
                }

                public void setDays(String days) {
                    this.days = days;
                }
            }


        }

        /**
         * Declares the keys shown with it plus ylt, which is AirmonthljBean without airindex,
         * lastairindex and twoairindex. airyearlj is declared with AirmonthljBean instead, so the
         * airindex trio for airyearlj is read through that class.
         */
        public static class AiryearljBean {

            /**
             * airnow : 244
             * co : 0.87
             * lastcotb : 0.93
             * lastno2tb : 0.92
             * lasto3tb : 0.89
             * lastpm10tb : 0.81
             * lastpm25tb : 0.83
             * lastso2tb : 0.84
             * lastylttb : 0.85
             * no2 : 22
             * o3 : 74
             * pm10 : 50
             * pm25 : 37
             * so2 : 14
             * twocotb : 1.08
             * twono2tb : 1.16
             * twoo3tb : 0.93
             * twopm10tb : 1.07
             * twopm25tb : 0.94
             * twoso2tb : 1.08
             * twoylttb : 1.18
             */

            private String airnow;
            private String co;
            private String lastcotb;
            private String lastno2tb;
            private String lasto3tb;
            private String lastpm10tb;
            private String lastpm25tb;
            private String lastso2tb;
            private String lastylttb;
            private String no2;
            private String o3;
            private String pm10;
            private String pm25;
            private String so2;
            private String twocotb;
            private String twono2tb;
            private String twoo3tb;
            private String twopm10tb;
            private String twopm25tb;
            private String twoso2tb;
            private String twoylttb;

            /**
             * The ylt here has lastylttb and twoylttb companions below, matching the layout of
             * AirmonthljBean.
             */
            public String getYlt() {
                return ylt;
            }

            public void setYlt(String ylt) {
                this.ylt = ylt;
            }

            private String ylt;

            public String getTwopm10tb() {
                return twopm10tb;
            }

            public void setTwopm10tb(String twopm10tb) {
                this.twopm10tb = twopm10tb;
            }

            public String getTwopm25tb() {
                return twopm25tb;
            }

            public void setTwopm25tb(String twopm25tb) {
                this.twopm25tb = twopm25tb;
            }



            public String getO3() {
                return o3;
            }

            public void setO3(String o3) {
                this.o3 = o3;
            }

            public String getLasto3tb() {
                return lasto3tb;
            }

            public void setLasto3tb(String lasto3tb) {
                this.lasto3tb = lasto3tb;
            }

            public String getTwoso2tb() {
                return twoso2tb;
            }

            public void setTwoso2tb(String twoso2tb) {
                this.twoso2tb = twoso2tb;
            }

            public String getPm10() {
                return pm10;
            }

            public void setPm10(String pm10) {
                this.pm10 = pm10;
            }



            public String getTwocotb() {
                return twocotb;
            }

            public void setTwocotb(String twocotb) {
                this.twocotb = twocotb;
            }

            public String getTwono2tb() {
                return twono2tb;
            }

            public void setTwono2tb(String twono2tb) {
                this.twono2tb = twono2tb;
            }

            public String getCo() {
                return co;
            }

            public void setCo(String co) {
                this.co = co;
            }

            public String getTwoo3tb() {
                return twoo3tb;
            }

            public void setTwoo3tb(String twoo3tb) {
                this.twoo3tb = twoo3tb;
            }


            public String getAirnow() {
                return airnow;
            }

            public void setAirnow(String airnow) {
                this.airnow = airnow;
            }

            public String getNo2() {
                return no2;
            }

            public void setNo2(String no2) {
                this.no2 = no2;
            }

            public String getTwoylttb() {
                return twoylttb;
            }

            public void setTwoylttb(String twoylttb) {
                this.twoylttb = twoylttb;
            }

            public String getLastylttb() {
                return lastylttb;
            }

            public void setLastylttb(String lastylttb) {
                this.lastylttb = lastylttb;
            }

            public String getPm25() {
                return pm25;
            }

            public void setPm25(String pm25) {
                this.pm25 = pm25;
            }

            public String getSo2() {
                return so2;
            }

            public void setSo2(String so2) {
                this.so2 = so2;
            }

            public String getLastpm10tb() {
                return lastpm10tb;
            }

            public void setLastpm10tb(String lastpm10tb) {
                this.lastpm10tb = lastpm10tb;
            }

            public String getLastso2tb() {
                return lastso2tb;
            }

            public void setLastso2tb(String lastso2tb) {
                this.lastso2tb = lastso2tb;
            }

            public String getLastno2tb() {
                return lastno2tb;
            }

            public void setLastno2tb(String lastno2tb) {
                this.lastno2tb = lastno2tb;
            }



            public String getLastcotb() {
                return lastcotb;
            }

            public void setLastcotb(String lastcotb) {
                this.lastcotb = lastcotb;
            }

            public String getLastpm25tb() {
                return lastpm25tb;
            }

            public void setLastpm25tb(String lastpm25tb) {
                this.lastpm25tb = lastpm25tb;
            }
        }


    }
}
