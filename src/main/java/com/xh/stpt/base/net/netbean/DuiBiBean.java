/*
 * Holds one response envelope whose data is a list of per-station entries. Each entry has a
 * stationname and seven time series (AQI, PM25, O3, NO2, CO, PM10, SO2), all built from the same
 * AQIListBean point of CollectTime and Value strings. Nothing aligns the series: two lists for one
 * station may differ in length or in times, and each may be null on its own.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class DuiBiBean {

    private String msg;
    private String code;
    /**
     * count is an int here, so an absent count reads as 0 rather than null, and a real count of 0
     * looks the same.
     */
    private int count;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String stationname;
        /**
         * All seven series share AQIListBean, so a point from PM25List has the same shape as one
         * from AQIList; only the field that holds the list tells them apart.
         */
        private List<AQIListBean> AQIList;
        private List<AQIListBean> PM25List;
        private List<AQIListBean> O3List;
        private List<AQIListBean> NO2List;
        private List<AQIListBean> COList;
        private List<AQIListBean> PM10List;
        private List<AQIListBean> SO2List;

        public String getStationname() {
            return stationname;
        }

        public void setStationname(String stationname) {
            this.stationname = stationname;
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

        public List<AQIListBean> getO3List() {
            return O3List;
        }

        public void setO3List(List<AQIListBean> O3List) {
            this.O3List = O3List;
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

        /**
         * CollectTime and Value keep their capitalised names in the accessors. Value is text, so
         * plotting it requires parsing and handling null or empty strings.
         */
        public static class AQIListBean {

            private String CollectTime;
            private String Value;

            public String getCollectTime() {
                return CollectTime;
            }

            public void setCollectTime(String CollectTime) {
                this.CollectTime = CollectTime;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
