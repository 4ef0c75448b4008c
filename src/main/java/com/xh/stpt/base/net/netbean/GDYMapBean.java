/*
 * Response for a region map. data holds sumCount and a list of regions, each with REGIONCODE,
 * REGIONNAME, a string latitude and longitude, and an integer CNT.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class GDYMapBean {

    private String code;
    private String msg;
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
         * An int read from its own key; nothing here ties it to the sum of the stations' CNT
         * values.
         */
        private int sumCount;
        private List<StationsBean> stations;

        public int getSumCount() {
            return sumCount;
        }

        public void setSumCount(int sumCount) {
            this.sumCount = sumCount;
        }

        public List<StationsBean> getStations() {
            return stations;
        }

        public void setStations(List<StationsBean> stations) {
            this.stations = stations;
        }

        /**
         * The upper-case names must match the JSON keys exactly for Gson to fill them.
         */
        public static class StationsBean {

            private String REGIONCODE;
            private String REGIONNAME;
            /**
             * Latitude and longitude are strings; Double.parseDouble turns "30.5" into 30.5 but
             * throws on null or empty text, so guard before placing a marker.
             */
            private String LATITUDE;
            private String LONGITUDE;
            /**
             * An absent key leaves this at 0, which looks the same as a region that reports 0.
             */
            private int CNT;

            public String getREGIONCODE() {
                return REGIONCODE;
            }

            public void setREGIONCODE(String REGIONCODE) {
                this.REGIONCODE = REGIONCODE;
            }

            public String getREGIONNAME() {
                return REGIONNAME;
            }

            public void setREGIONNAME(String REGIONNAME) {
                this.REGIONNAME = REGIONNAME;
            }

            public String getLATITUDE() {
                return LATITUDE;
            }

            public void setLATITUDE(String LATITUDE) {
                this.LATITUDE = LATITUDE;
            }

            public String getLONGITUDE() {
                return LONGITUDE;
            }

            public void setLONGITUDE(String LONGITUDE) {
                this.LONGITUDE = LONGITUDE;
            }

            public int getCNT() {
                return CNT;
            }

            public void setCNT(int CNT) {
                this.CNT = CNT;
            }
        }
    }
}
