/*
 * Response for a station map. It holds sumCount plus a list of stations, each with PS_NAME, string
 * coordinates, a DETAILURL and two integer fields, ICON_TYPE and ONLINE.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class GDYStationMapBean {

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

    /**
     * This level has the same shape as GDYMapBean's data, but its station entries carry different
     * fields, so the two classes can't be swapped.
     */
    public static class DataBean {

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

        public static class StationsBean {

            private String PS_NAME;
            /**
             * The coordinates are strings and need Double.parseDouble before use; null or empty
             * text makes that call throw.
             */
            private String LATITUDE;
            private String LONGITUDE;
            /**
             * Held as the plain text the server sends.
             */
            private String DETAILURL;
            /**
             * ICON_TYPE and ONLINE are ints, so a missing key reads as 0, the same as a 0 that was
             * sent.
             */
            private int ICON_TYPE;
            private int ONLINE;

            public String getPS_NAME() {
                return PS_NAME;
            }

            public void setPS_NAME(String PS_NAME) {
                this.PS_NAME = PS_NAME;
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

            public String getDETAILURL() {
                return DETAILURL;
            }

            public void setDETAILURL(String DETAILURL) {
                this.DETAILURL = DETAILURL;
            }

            public int getICON_TYPE() {
                return ICON_TYPE;
            }

            public void setICON_TYPE(int ICON_TYPE) {
                this.ICON_TYPE = ICON_TYPE;
            }

            public int getONLINE() {
                return ONLINE;
            }

            public void setONLINE(int ONLINE) {
                this.ONLINE = ONLINE;
            }
        }
    }
}
