/*
 * Home page response whose data groups five sections: air, waterGl, waterChart, soilData and
 * stationarySource, each a nested class with its own fields. A section the server leaves out stays
 * null while the others fill, so check each getter's result for null before use.
 * StationarySourceBean is also the data type of GDYCityBean, so its fields serve both responses.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class HomeMsgBean {

    private String code;
    private String msg;
    /**
     * All five sections sit under this one object, so a missing data key leaves it null and every
     * section unreachable.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each section getter returns its own nested object; for example,
         * getData().getAir().getPm25().getAvg() reaches one chart's average in four calls.
         */
        private AirBean air;
        private WaterGlBean waterGl;
        private WaterChartBean waterChart;
        private SoilDataBean soilData;
        private StationarySourceBean stationarySource;

        public AirBean getAir() {
            return air;
        }

        public void setAir(AirBean air) {
            this.air = air;
        }

        public WaterGlBean getWaterGl() {
            return waterGl;
        }

        public void setWaterGl(WaterGlBean waterGl) {
            this.waterGl = waterGl;
        }

        public WaterChartBean getWaterChart() {
            return waterChart;
        }

        public void setWaterChart(WaterChartBean waterChart) {
            this.waterChart = waterChart;
        }

        public SoilDataBean getSoilData() {
            return soilData;
        }

        public void setSoilData(SoilDataBean soilData) {
            this.soilData = soilData;
        }

        public StationarySourceBean getStationarySource() {
            return stationarySource;
        }

        public void setStationarySource(StationarySourceBean stationarySource) {
            this.stationarySource = stationarySource;
        }

        /**
         * Holds the air section: a time text, six level counts, an average, and chart data for the
         * overall series and for each of seven pollutants.
         */
        public static class AirBean {

            /**
             * time is held as plain text and is not parsed here.
             */
            private String time;
            /**
             * level1 to level6 are six separate int keys, and a key the server omits reads as 0.
             */
            private int level1;
            private int level2;
            private int level3;
            private int level4;
            private int level5;
            private int level6;
            /**
             * A double, so a decimal average fills as sent, unlike the int level counts.
             */
            private double avgaqi;
            /**
             * These series and category lists share their names with the SeriesBean fields but sit
             * directly on the section as string lists, so parse each value before plotting.
             */
            private List<String> series;
            private List<String> category;
            /**
             * All seven charts share the SeriesBean type, so code that draws one of aqi, pm25,
             * pm10, so2, no2, co or o3 can draw any of them.
             */
            private SeriesBean aqi;
            private SeriesBean pm25;
            private SeriesBean pm10;
            private SeriesBean so2;
            private SeriesBean no2;
            private SeriesBean co;
            private SeriesBean o3;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getLevel1() {
                return level1;
            }

            public void setLevel1(int level1) {
                this.level1 = level1;
            }

            public int getLevel2() {
                return level2;
            }

            public void setLevel2(int level2) {
                this.level2 = level2;
            }

            public int getLevel3() {
                return level3;
            }

            public void setLevel3(int level3) {
                this.level3 = level3;
            }

            public int getLevel4() {
                return level4;
            }

            public void setLevel4(int level4) {
                this.level4 = level4;
            }

            public int getLevel5() {
                return level5;
            }

            public void setLevel5(int level5) {
                this.level5 = level5;
            }

            public int getLevel6() {
                return level6;
            }

            public void setLevel6(int level6) {
                this.level6 = level6;
            }

            public double getAvgaqi() {
                return avgaqi;
            }

            public void setAvgaqi(double avgaqi) {
                this.avgaqi = avgaqi;
            }

            public List<String> getSeries() {
                return series;
            }

            public void setSeries(List<String> series) {
                this.series = series;
            }

            public List<String> getCategory() {
                return category;
            }

            public void setCategory(List<String> category) {
                this.category = category;
            }

            public SeriesBean getAqi() {
                return aqi;
            }

            public void setAqi(SeriesBean aqi) {
                this.aqi = aqi;
            }

            public SeriesBean getPm25() {
                return pm25;
            }

            public void setPm25(SeriesBean pm25) {
                this.pm25 = pm25;
            }

            public SeriesBean getPm10() {
                return pm10;
            }

            public void setPm10(SeriesBean pm10) {
                this.pm10 = pm10;
            }

            public SeriesBean getSo2() {
                return so2;
            }

            public void setSo2(SeriesBean so2) {
                this.so2 = so2;
            }

            public SeriesBean getNo2() {
                return no2;
            }

            public void setNo2(SeriesBean no2) {
                this.no2 = no2;
            }

            public SeriesBean getCo() {
                return co;
            }

            public void setCo(SeriesBean co) {
                this.co = co;
            }

            public SeriesBean getO3() {
                return o3;
            }

            public void setO3(SeriesBean o3) {
                this.o3 = o3;
            }

            /**
             * One pollutant's chart: values and time labels in the same order, and the average.
             */
            public static class SeriesBean {

                /**
                 * Example: series ["40","52"] with category ["08","09"] pairs "40" with "08" and
                 * "52" with "09", and Double.parseDouble("52") gives 52.0.
                 */
                private List<String> series;
                private List<String> category;
                /**
                 * avg comes from its own key and is not computed from series here.
                 */
                private double avg;

                public List<String> getSeries() {
                    return series;
                }

                public void setSeries(List<String> series) {
                    this.series = series;
                }

                public List<String> getCategory() {
                    return category;
                }

                public void setCategory(List<String> category) {
                    this.category = category;
                }

                public double getAvg() {
                    return avg;
                }

                public void setAvg(double avg) {
                    this.avg = avg;
                }
            }
        }

        public static class WaterGlBean {

            /**
             * Five int counts named by upper-case keys; each must match its JSON key exactly, and
             * a missing one reads as 0.
             */
            private int DBS;
            private int YYS;
            private int PWK;
            private int WRY;
            private int WSC;

            public int getDBS() {
                return DBS;
            }

            public void setDBS(int DBS) {
                this.DBS = DBS;
            }

            public int getYYS() {
                return YYS;
            }

            public void setYYS(int YYS) {
                this.YYS = YYS;
            }

            public int getPWK() {
                return PWK;
            }

            public void setPWK(int PWK) {
                this.PWK = PWK;
            }

            public int getWRY() {
                return WRY;
            }

            public void setWRY(int WRY) {
                this.WRY = WRY;
            }

            public int getWSC() {
                return WSC;
            }

            public void setWSC(int WSC) {
                this.WSC = WSC;
            }
        }

        /**
         * Holds a chart list plus two int totals and the data time; the chart entries are the only
         * list in the water part.
         */
        public static class WaterChartBean {

            /**
             * Name and int value pairs, kept in the order the JSON array lists them.
             */
            private List<ChartsBean> charts;
            /**
             * you and lie are ints read from keys of the same names, and absent keys read as 0.
             */
            private int you;
            private int lie;
            /**
             * dataTime is text, not a parsed date.
             */
            private String dataTime;

            public List<ChartsBean> getCharts() {
                return charts;
            }

            public void setCharts(List<ChartsBean> charts) {
                this.charts = charts;
            }

            public int getYou() {
                return you;
            }

            public void setYou(int you) {
                this.you = you;
            }

            public int getLie() {
                return lie;
            }

            public void setLie(int lie) {
                this.lie = lie;
            }

            public String getDataTime() {
                return dataTime;
            }

            public void setDataTime(String dataTime) {
                this.dataTime = dataTime;
            }

            /**
             * Two entries with the same name both stay in the list, because nothing here merges
             * them.
             */
            public static class ChartsBean {

                private String name;
                /**
                 * An int, so a decimal number sent for this key fails to parse under Gson.
                 */
                private int value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }
        }

        /**
         * Pairs an overall string with a list of rows, each holding a count, a percent and a type
         * name, all as strings.
         */
        public static class SoilDataBean {

            /**
             * all is kept as a string, so parse it before any arithmetic.
             */
            private String all;
            private List<ListDkflBean> listDkfl;

            public String getAll() {
                return all;
            }

            public void setAll(String all) {
                this.all = all;
            }

            public List<ListDkflBean> getListDkfl() {
                return listDkfl;
            }

            public void setListDkfl(List<ListDkflBean> listDkfl) {
                this.listDkfl = listDkfl;
            }

            public static class ListDkflBean {

                /**
                 * COUNT and percent are strings, so a percent such as "12.5" becomes 12.5 only
                 * through Double.parseDouble.
                 */
                private String COUNT;
                private String percent;
                /**
                 * TYPENAME keeps its upper-case key spelling, which Gson needs in order to fill
                 * it.
                 */
                private String TYPENAME;

                public String getCOUNT() {
                    return COUNT;
                }

                public void setCOUNT(String COUNT) {
                    this.COUNT = COUNT;
                }

                public String getPercent() {
                    return percent;
                }

                public void setPercent(String percent) {
                    this.percent = percent;
                }

                public String getTYPENAME() {
                    return TYPENAME;
                }

                public void setTYPENAME(String TYPENAME) {
                    this.TYPENAME = TYPENAME;
                }
            }
        }

        /**
         * This is also the data type of GDYCityBean, so adding or renaming a field here changes
         * both the home page and that city response.
         */
        public static class StationarySourceBean {

            /**
             * curDate is plain text, unlike the counts below, which are ints that read as 0 when
             * absent.
             */
            private String curDate;
            /**
             * sumCount comes from its own key, and nothing here makes it equal the sum of the
             * other four counts.
             */
            private int sumCount;
            private int pwxkCount;
            private int fbjdCount;
            private int zdjkCount;
            private int portCount;

            public String getCurDate() {
                return curDate;
            }

            public void setCurDate(String curDate) {
                this.curDate = curDate;
            }

            public int getSumCount() {
                return sumCount;
            }

            public void setSumCount(int sumCount) {
                this.sumCount = sumCount;
            }

            public int getPwxkCount() {
                return pwxkCount;
            }

            public void setPwxkCount(int pwxkCount) {
                this.pwxkCount = pwxkCount;
            }

            public int getFbjdCount() {
                return fbjdCount;
            }

            public void setFbjdCount(int fbjdCount) {
                this.fbjdCount = fbjdCount;
            }

            public int getZdjkCount() {
                return zdjkCount;
            }

            public void setZdjkCount(int zdjkCount) {
                this.zdjkCount = zdjkCount;
            }

            public int getPortCount() {
                return portCount;
            }

            public void setPortCount(int portCount) {
                this.portCount = portCount;
            }
        }
    }
}
