/*
 * Holds one parsed response whose data section has an int total, a date String, one
 * StationTypeBean of five int counters and a list of CityMapBean entries. Unlike WaterMapBean,
 * station_type here is a single object rather than a list, so code moving between the two response
 * types cannot handle that field the same way. No value is derived from another. The total and the
 * five counters are stored as given and read as 0 when absent.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class WaterShengBean {

    private DataBean data;
    private String msg;
    private String code;
    private int count;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class DataBean {

        /**
         * A primitive int, so an absent total reads as 0. Nothing here checks it against the five
         * counters or against the size of the city list.
         */
        private int all;
        private String topDate;
        private StationTypeBean station_type;
        private List<CityMapBean> cityMap;

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public String getTopDate() {
            return topDate;
        }

        public void setTopDate(String topDate) {
            this.topDate = topDate;
        }

        public StationTypeBean getStation_type() {
            return station_type;
        }

        public void setStation_type(StationTypeBean station_type) {
            this.station_type = station_type;
        }

        public List<CityMapBean> getCityMap() {
            return cityMap;
        }

        public void setCityMap(List<CityMapBean> cityMap) {
            this.cityMap = cityMap;
        }

        /**
         * Each of the five fields is a primitive int defaulting to 0. A counter that was never set
         * therefore cannot be told apart from a real zero, and no sum of the counters is computed
         * here.
         */
        public static class StationTypeBean {

            private int LX;
            private int ZX;
            private int BDB;
            private int WJC;
            private int DB;

            public int getLX() {
                return LX;
            }

            public void setLX(int LX) {
                this.LX = LX;
            }

            public int getZX() {
                return ZX;
            }

            public void setZX(int ZX) {
                this.ZX = ZX;
            }

            public int getBDB() {
                return BDB;
            }

            public void setBDB(int BDB) {
                this.BDB = BDB;
            }

            public int getWJC() {
                return WJC;
            }

            public void setWJC(int WJC) {
                this.WJC = WJC;
            }

            public int getDB() {
                return DB;
            }

            public void setDB(int DB) {
                this.DB = DB;
            }
        }

        /**
         * All five fields, STATIONCOUNT and the two coordinates included, are Strings. A reader
         * that places a point or adds up counts must parse each value and handle null or malformed
         * text. WaterShengBeanT.DataBean.MapDataBean declares the same five fields.
         */
        public static class CityMapBean {

            private String STATIONCOUNT;
            private String LONGITUDE;
            private String LATITUDE;
            private String NAME;
            private String CODE;

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String code) {
                this.CODE = code;
            }

            public String getSTATIONCOUNT() {
                return STATIONCOUNT;
            }

            public void setSTATIONCOUNT(String STATIONCOUNT) {
                this.STATIONCOUNT = STATIONCOUNT;
            }

            public String getLONGITUDE() {
                return LONGITUDE;
            }

            public void setLONGITUDE(String LONGITUDE) {
                this.LONGITUDE = LONGITUDE;
            }

            public String getLATITUDE() {
                return LATITUDE;
            }

            public void setLATITUDE(String LATITUDE) {
                this.LATITUDE = LATITUDE;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }
        }
    }
}
