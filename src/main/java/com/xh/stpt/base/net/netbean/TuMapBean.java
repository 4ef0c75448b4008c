/*
 * Holds a response whose data node holds five lists that all share the CountBean element type,
 * each entry pairing NAME and CITYNAME with LAT, LON and COUNT stored as Strings. The beans are
 * plain and mutable with no logic, so any numeric use of the coordinates or counts depends on the
 * caller parsing them.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class TuMapBean {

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
         * All five lists use the same CountBean type, so one routine that reads a List<CountBean>
         * can handle any of them.
         */
        private List<CountBean> landCount;
        private List<CountBean> ruralSewageCount;
        private List<CountBean> breedingFarmCount;
        private List<CountBean> blackWaterCount;
        private List<CountBean> groundWaterCount;

        public List<CountBean> getLandCount() {
            return landCount;
        }

        public void setLandCount(List<CountBean> landCount) {
            this.landCount = landCount;
        }

        public List<CountBean> getRuralSewageCount() {
            return ruralSewageCount;
        }

        public void setRuralSewageCount(List<CountBean> ruralSewageCount) {
            this.ruralSewageCount = ruralSewageCount;
        }

        public List<CountBean> getBreedingFarmCount() {
            return breedingFarmCount;
        }

        public void setBreedingFarmCount(List<CountBean> breedingFarmCount) {
            this.breedingFarmCount = breedingFarmCount;
        }

        public List<CountBean> getBlackWaterCount() {
            return blackWaterCount;
        }

        public void setBlackWaterCount(List<CountBean> blackWaterCount) {
            this.blackWaterCount = blackWaterCount;
        }

        public List<CountBean> getGroundWaterCount() {
            return groundWaterCount;
        }

        public void setGroundWaterCount(List<CountBean> groundWaterCount) {
            this.groundWaterCount = groundWaterCount;
        }

        /**
         * Setters keep the passed String as is, with no trimming or validation.
         */
        public static class CountBean {

            private String NAME;
            private String CITYNAME;
            /**
             * LAT and LON are text and need parsing, for example "30.5" to 30.5, before use as
             * coordinates; a null means the value was never set.
             */
            private String LAT;
            private String LON;
            /**
             * COUNT is also text, so counts compared as strings misorder, for example "9" sorts
             * after "10".
             */
            private String COUNT;

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getCITYNAME() {
                return CITYNAME;
            }

            public void setCITYNAME(String CITYNAME) {
                this.CITYNAME = CITYNAME;
            }

            public String getLAT() {
                return LAT;
            }

            public void setLAT(String LAT) {
                this.LAT = LAT;
            }

            public String getLON() {
                return LON;
            }

            public void setLON(String LON) {
                this.LON = LON;
            }

            public String getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(String COUNT) {
                this.COUNT = COUNT;
            }
        }
    }
}
