/*
 * Holds one parsed reply whose data mixes int counts, text fields beside them, and nested list
 * groups used for per-city series. No method computes or checks anything, so every value is
 * exactly what was set. The int fields default to 0 and the object fields to null when never set.
 * ScaleBean and ToRiverBean keep their series as separate lists, and nothing here keeps those
 * lists the same length.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class Water3Bean {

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
         * topDate is kept as text; no date parsing happens here.
         */
        private String topDate;
        /**
         * Each int count here has a String field next to it (dbPercent, bdbPercent and so on). No
         * method derives one from the other, so they can only disagree if the input does.
         */
        private int db;
        private int bdb;
        private String dbPercent;
        private String bdbPercent;
        /**
         * Being primitive, allCount, monitorCount and offMonitorCount read 0 when never set, which
         * looks the same as a real zero.
         */
        private int allCount;
        private int monitorCount;
        private String monitorPercent;
        private int offMonitorCount;
        private String offMonitorPercent;
        private ScaleBean scale;
        /**
         * toRiver and toByd share the ToRiverBean type, so any change to that class reshapes both.
         */
        private ToRiverBean toRiver;
        private ToRiverBean toByd;

        public String getTopDate() {
            return topDate;
        }

        public void setTopDate(String topDate) {
            this.topDate = topDate;
        }

        public int getDb() {
            return db;
        }

        public void setDb(int db) {
            this.db = db;
        }

        public int getBdb() {
            return bdb;
        }

        public void setBdb(int bdb) {
            this.bdb = bdb;
        }

        public String getDbPercent() {
            return dbPercent;
        }

        public void setDbPercent(String dbPercent) {
            this.dbPercent = dbPercent;
        }

        public String getBdbPercent() {
            return bdbPercent;
        }

        public void setBdbPercent(String bdbPercent) {
            this.bdbPercent = bdbPercent;
        }

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        public int getMonitorCount() {
            return monitorCount;
        }

        public void setMonitorCount(int monitorCount) {
            this.monitorCount = monitorCount;
        }

        public String getMonitorPercent() {
            return monitorPercent;
        }

        public void setMonitorPercent(String monitorPercent) {
            this.monitorPercent = monitorPercent;
        }

        public int getOffMonitorCount() {
            return offMonitorCount;
        }

        public void setOffMonitorCount(int offMonitorCount) {
            this.offMonitorCount = offMonitorCount;
        }

        public String getOffMonitorPercent() {
            return offMonitorPercent;
        }

        public void setOffMonitorPercent(String offMonitorPercent) {
            this.offMonitorPercent = offMonitorPercent;
        }

        public ScaleBean getScale() {
            return scale;
        }

        public void setScale(ScaleBean scale) {
            this.scale = scale;
        }

        public ToRiverBean getToRiver() {
            return toRiver;
        }

        public void setToRiver(ToRiverBean toRiver) {
            this.toRiver = toRiver;
        }

        public ToRiverBean getToByd() {
            return toByd;
        }

        public void setToByd(ToRiverBean toByd) {
            this.toByd = toByd;
        }

        /**
         * city holds strings while high, cent and low hold boxed Integer. A null element in those
         * lists throws NullPointerException when unboxed into an int.
         */
        public static class ScaleBean {

            /**
             * These four lists are independent. Pairing city.get(i) with high.get(i) is only valid
             * if the input gave them the same length; otherwise get throws
             * IndexOutOfBoundsException.
             */
            private List<String> city;
            private List<Integer> high;
            private List<Integer> cent;
            private List<Integer> low;

            public List<String> getCity() {
                return city;
            }

            public void setCity(List<String> city) {
                this.city = city;
            }

            public List<Integer> getHigh() {
                return high;
            }

            public void setHigh(List<Integer> high) {
                this.high = high;
            }

            public List<Integer> getCent() {
                return cent;
            }

            public void setCent(List<Integer> cent) {
                this.cent = cent;
            }

            public List<Integer> getLow() {
                return low;
            }

            public void setLow(List<Integer> low) {
                this.low = low;
            }
        }

        /**
         * Unlike ScaleBean, data here is a list of String, so any numeric use needs a parse per
         * element.
         */
        public static class ToRiverBean {

            private List<String> city;
            private List<String> data;

            public List<String> getCity() {
                return city;
            }

            public void setCity(List<String> city) {
                this.city = city;
            }

            public List<String> getData() {
                return data;
            }

            public void setData(List<String> data) {
                this.data = data;
            }
        }
    }
}
