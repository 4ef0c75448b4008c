/*
 * Holds a reply for one city that groups three sets of figures under DataBean: lastyear, target
 * and nowyear, each its own nested type. Besides data, the outer class carries code, count and
 * msg, and every accessor stores or returns a field with no checks, so any part never set reads
 * null. LastyearBean and NowyearBean declare the same fields, while TargetBean drops DATETYPE and
 * adds more readings; a caller reads a value through a chain such as
 * getData().getTarget().getPM25() and must null-check each step.
 */
package com.xh.stpt.base.net.netbean;

import java.io.Serializable;

public class CityTargetBean {

    private DataBean data;
    private String code;
    /**
     * count is a String here, so a count that was never set reads null rather than 0.
     */
    private String count;
    private String msg;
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
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }


    /**
     * The three parts are independent: setting one never fills another, and a caller comparing
     * nowyear with target must fetch both and handle either being null.
     */
    public static class DataBean {

        private LastyearBean lastyear;
        private TargetBean target;
        private NowyearBean nowyear;

        public LastyearBean getLastyear() {
            return lastyear;
        }

        public void setLastyear(LastyearBean lastyear) {
            this.lastyear = lastyear;
        }

        public TargetBean getTarget() {
            return target;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        public NowyearBean getNowyear() {
            return nowyear;
        }

        public void setNowyear(NowyearBean nowyear) {
            this.nowyear = nowyear;
        }

        /**
         * Implements Serializable but declares no serialVersionUID, so Java derives one from the
         * class shape; adding, removing or retyping a field changes that value, and instances
         * serialized before the change then fail to read back with InvalidClassException.
         */
        public static class LastyearBean implements Serializable{

            private String PM10;
            private String GROUPCODE;
            private String CITYNAME;
            private String CITYCODE;
            private String PM25;
            private String GOODDAY;
            /**
             * DATATYPE and DATETYPE differ by one letter but are distinct fields with their own
             * accessors; TargetBean has only DATATYPE.
             */
            private String DATATYPE;
            private String DATETYPE;

            public String getCITYNAME() {
                return CITYNAME;
            }

            public void setCITYNAME(String CITYNAME) {
                this.CITYNAME = CITYNAME;
            }

            public String getDATATYPE() {
                return DATATYPE;
            }

            public void setDATATYPE(String DATATYPE) {
                this.DATATYPE = DATATYPE;
            }

            public String getPM25() {
                return PM25;
            }

            public void setPM25(String PM25) {
                this.PM25 = PM25;
            }

            public String getGROUPCODE() {
                return GROUPCODE;
            }

            public void setGROUPCODE(String GROUPCODE) {
                this.GROUPCODE = GROUPCODE;
            }

            public String getDATETYPE() {
                return DATETYPE;
            }

            public void setDATETYPE(String DATETYPE) {
                this.DATETYPE = DATETYPE;
            }

            public String getPM10() {
                return PM10;
            }

            public void setPM10(String PM10) {
                this.PM10 = PM10;
            }

            public String getCITYCODE() {
                return CITYCODE;
            }

            public void setCITYCODE(String CITYCODE) {
                this.CITYCODE = CITYCODE;
            }

            public String getGOODDAY() {
                return GOODDAY;
            }

            public void setGOODDAY(String GOODDAY) {
                this.GOODDAY = GOODDAY;
            }
        }

        /**
         * Has every field of the year beans except DATETYPE, and adds CO, SO2, AIRINDEX, NO2, O3,
         * TARGETTIME and POLLUTIONDAY, all Strings. Checking a year's PM25 against the target
         * therefore needs both values parsed: as Strings, "80" compares as smaller than "9". Like
         * LastyearBean, it implements Serializable without declaring a serialVersionUID.
         */
        public static class TargetBean implements Serializable{

            private String PM10;
            private String CO;
            private String SO2;
            private String AIRINDEX;
            private String NO2;
            private String CITYNAME;
            private String DATATYPE;
            private String GROUPCODE;
            private String O3;
            private String PM25;
            private String CITYCODE;
            private String GOODDAY;
            private String TARGETTIME;
            private String POLLUTIONDAY;

            public String getCITYNAME() {
                return CITYNAME;
            }

            public void setCITYNAME(String CITYNAME) {
                this.CITYNAME = CITYNAME;
            }

            public String getAIRINDEX() {
                return AIRINDEX;
            }

            public void setAIRINDEX(String AIRINDEX) {
                this.AIRINDEX = AIRINDEX;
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

            public String getPOLLUTIONDAY() {
                return POLLUTIONDAY;
            }

            public void setPOLLUTIONDAY(String POLLUTIONDAY) {
                this.POLLUTIONDAY = POLLUTIONDAY;
            }

            public String getTARGETTIME() {
                return TARGETTIME;
            }

            public void setTARGETTIME(String TARGETTIME) {
                this.TARGETTIME = TARGETTIME;
            }

            public String getCITYCODE() {
                return CITYCODE;
            }

            public void setCITYCODE(String CITYCODE) {
                this.CITYCODE = CITYCODE;
            }

            public String getCO() {
                return CO;
            }

            public void setCO(String CO) {
                this.CO = CO;
            }

            public String getNO2() {
                return NO2;
            }

            public void setNO2(String NO2) {
                this.NO2 = NO2;
            }

            public String getDATATYPE() {
                return DATATYPE;
            }

            public void setDATATYPE(String DATATYPE) {
                this.DATATYPE = DATATYPE;
            }

            public String getGROUPCODE() {
                return GROUPCODE;
            }

            public void setGROUPCODE(String GROUPCODE) {
                this.GROUPCODE = GROUPCODE;
            }

            public String getSO2() {
                return SO2;
            }

            public void setSO2(String SO2) {
                this.SO2 = SO2;
            }

            public String getPM10() {
                return PM10;
            }

            public void setPM10(String PM10) {
                this.PM10 = PM10;
            }

            public String getGOODDAY() {
                return GOODDAY;
            }

            public void setGOODDAY(String GOODDAY) {
                this.GOODDAY = GOODDAY;
            }
        }

        /**
         * Declares the same fields and accessors as LastyearBean but is a separate type, so one
         * cannot be assigned to the other, and values move between them only by copying each
         * field. It does not implement Serializable, so in this file only LastyearBean and
         * TargetBean can be written with Java serialization on their own.
         */
        public static class NowyearBean {

            private String PM10;
            private String GROUPCODE;
            private String CITYNAME;
            private String CITYCODE;
            private String PM25;
            private String GOODDAY;
            private String DATATYPE;
            private String DATETYPE;

            public String getCITYNAME() {
                return CITYNAME;
            }

            public void setCITYNAME(String CITYNAME) {
                this.CITYNAME = CITYNAME;
            }

            public String getDATATYPE() {
                return DATATYPE;
            }

            public void setDATATYPE(String DATATYPE) {
                this.DATATYPE = DATATYPE;
            }

            public String getPM25() {
                return PM25;
            }

            public void setPM25(String PM25) {
                this.PM25 = PM25;
            }

            public String getGROUPCODE() {
                return GROUPCODE;
            }

            public void setGROUPCODE(String GROUPCODE) {
                this.GROUPCODE = GROUPCODE;
            }

            public String getDATETYPE() {
                return DATETYPE;
            }

            public void setDATETYPE(String DATETYPE) {
                this.DATETYPE = DATETYPE;
            }

            public String getPM10() {
                return PM10;
            }

            public void setPM10(String PM10) {
                this.PM10 = PM10;
            }

            public String getCITYCODE() {
                return CITYCODE;
            }

            public void setCITYCODE(String CITYCODE) {
                this.CITYCODE = CITYCODE;
            }

            /**
             * GOODDAY is a String in all three nested types, so comparing nowyear's value with
             * target's needs both parsed, for example with Integer.parseInt, which throws
             * NumberFormatException on null or on text that is not digits.
             */
            public String getGOODDAY() {
                return GOODDAY;
            }

            public void setGOODDAY(String GOODDAY) {
                this.GOODDAY = GOODDAY;
            }
        }
    }
}
