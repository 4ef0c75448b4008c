/*
 * Holds one parsed response whose data section combines a map point list, an sz list and a
 * station_type list, each element a small getter/setter bean. Two of the element types also carry
 * an isselect field that no code in this file sets apart from its setter, so it stays at its
 * default until a caller changes it. That field is a String in SzBean and a boolean in
 * StationTypeBean. WaterShengBeanT reuses SzBean and StationTypeBean for its own lists.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class WaterMapBean {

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
        private List<SzBean> sz;
        private List<StationTypeBean> station_type;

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

        public List<SzBean> getSz() {
            return sz;
        }

        public void setSz(List<SzBean> sz) {
            this.sz = sz;
        }

        /**
         * Returns the stored list reference. Toggling isselect on an element reached through it
         * therefore changes the element that every other holder of the list sees.
         */
        public List<StationTypeBean> getStation_type() {
            return station_type;
        }

        public void setStation_type(List<StationTypeBean> station_type) {
            this.station_type = station_type;
        }

        /**
         * Every field here, JD and WD included, is a String. A reader that needs numbers must
         * parse them and handle null.
         */
        public static class MapDataBean {

            private String JD;
            private String STATIONTYPE;
            private String SZLBLEVEL;
            private String WD;
            private String DMMC;
            private String DMBM;

            public String getSTATIONTYPE() {
                return STATIONTYPE;
            }

            public void setSTATIONTYPE(String STATIONTYPE) {
                this.STATIONTYPE = STATIONTYPE;
            }

            public String getDMBM() {
                return DMBM;
            }

            public void setDMBM(String DMBM) {
                this.DMBM = DMBM;
            }

            public String getSZLBLEVEL() {
                return SZLBLEVEL;
            }

            public void setSZLBLEVEL(String SZLBLEVEL) {
                this.SZLBLEVEL = SZLBLEVEL;
            }

            public String getJD() {
                return JD;
            }

            public void setJD(String JD) {
                this.JD = JD;
            }

            public String getWD() {
                return WD;
            }

            public void setWD(String WD) {
                this.WD = WD;
            }

            public String getDMMC() {
                return DMMC;
            }

            public void setDMMC(String DMMC) {
                this.DMMC = DMMC;
            }
        }

        /**
         * Declares only a two-argument constructor, so Java generates no no-arg one. For example,
         * new SzBean(3, "x") gives COUNT 3, SZLB "x" and isselect null until setIsselect is
         * called.
         */
        public static class SzBean {

            private int COUNT;
            private String SZLB;
            /**
             * Selection state is kept as a String rather than a boolean, so checks compare text.
             * It stays null until set.
             */
            private String isselect;

            public SzBean(int COUNT, String SZLB) {
                this.COUNT = COUNT;
                this.SZLB = SZLB;
            }

            public String getIsselect() {
                return isselect;
            }

            public void setIsselect(String isselect) {
                this.isselect = isselect;
            }

            public int getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(int COUNT) {
                this.COUNT = COUNT;
            }

            public String getSZLB() {
                return SZLB;
            }

            public void setSZLB(String SZLB) {
                this.SZLB = SZLB;
            }
        }

        /**
         * Here isselect is a primitive boolean, false until set. By JavaBeans naming its accessor
         * is isIsselect, which makes the property name isselect.
         */
        public static class StationTypeBean {

            private String LB;
            private int LBCOUNT;
            private boolean isselect;

            public boolean isIsselect() {
                return isselect;
            }

            public void setIsselect(boolean isselect) {
                this.isselect = isselect;
            }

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
