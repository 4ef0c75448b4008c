/*
 * Holds one parsed response with the same top-level fields as WaterMapBean, but its mapData
 * entries carry the per-city fields of WaterShengBean.CityMapBean. The sz and station_type lists
 * reuse WaterMapBean's nested SzBean and StationTypeBean, so they share those types' constructors
 * and isselect fields. A change to those classes therefore changes this response as well.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class WaterShengBeanT {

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

        private String topDate;
        private List<MapDataBean> mapData;
        /**
         * The element type is WaterMapBean's SzBean, which has no no-arg constructor, so elements
         * created in code go through new SzBean(count, szlb).
         */
        private List<WaterMapBean.DataBean.SzBean> sz;
        /**
         * Declared with WaterMapBean's StationTypeBean, which carries the boolean isselect flag,
         * not with the StationTypeBean nested further down in this class.
         */
        private List<WaterMapBean.DataBean.StationTypeBean> station_type;

        public String getTopDate() {
            return topDate;
        }

        public void setTopDate(String topDate) {
            this.topDate = topDate;
        }

        public List<MapDataBean> getMapData() {
            return mapData;
        }

        public void setMapData(List<MapDataBean> mapData) {
            this.mapData = mapData;
        }

        public List<WaterMapBean.DataBean.SzBean> getSz() {
            return sz;
        }

        public void setSz(List<WaterMapBean.DataBean.SzBean> sz) {
            this.sz = sz;
        }

        public List<WaterMapBean.DataBean.StationTypeBean> getStation_type() {
            return station_type;
        }

        public void setStation_type(List<WaterMapBean.DataBean.StationTypeBean> station_type) {
            this.station_type = station_type;
        }

        /**
         * Holds only Strings, with the same five fields as WaterShengBean.DataBean.CityMapBean.
         * The two are separate types, so a list of one cannot be assigned to a field of the other
         * without copying each entry.
         */
        public static class MapDataBean {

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

        /**
         * Has LB and LBCOUNT only. Inside this DataBean the simple name StationTypeBean resolves
         * to this class, so code that wants the isselect flag must write
         * WaterMapBean.DataBean.StationTypeBean in full, as the station_type field does.
         */
        public static class StationTypeBean {

            private String LB;
            private int LBCOUNT;

            public String getLB() {
                return LB;
            }

            public void setLB(String LB) {
                this.LB = LB;
            }

            public int getLBCOUNT() {
                return LBCOUNT;
            }

            public void setLBCOUNT(int LBCOUNT) {
                this.LBCOUNT = LBCOUNT;
            }
        }
    }
}
