/*
 * Holds one response as plain mutable state: a top-level code, count and msg around a single
 * DataBean payload, which carries String and int values plus six small nested holders of
 * colorClass and tip. Nothing here validates or converts; each setter stores its argument and each
 * getter returns the stored value or reference unchanged. Objects start empty through the implicit
 * no-arg constructors, are filled through setters and are read back through getData() and the
 * nested getters, so object fields read null and int fields read 0 until something sets them.
 */
package com.xh.stpt.base.net.netbean;

public class DBKZBean {

    /**
     * code is a String, so comparing it to an expected value needs equals(); == compares
     * references and can be false for equal text.
     */
    private String code;
    /**
     * count is a primitive int that starts at 0, so a response where count was never set cannot be
     * told apart from one that set it to 0.
     */
    private int count;
    /**
     * data stays null until setData is called, so a chain such as getData().getAQI() throws
     * NullPointerException unless data is checked first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Reads msg, which is declared further down; field order inside a class has no effect on
     * accessors, so moving the declaration changes nothing at run time.
     */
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

    /**
     * msg has no initializer, so it is null until setMsg runs, like the other object fields above.
     */
    private String msg;

    /**
     * Static nested, so it can be created without an outer DBKZBean instance, and it has only the
     * implicit no-arg constructor. Field names keep their exact case and underscores, which is
     * what reflection reports, so renaming a field changes the name any field-based mapper would
     * look for.
     */
    public static class DataBean {

        /**
         * Each *_DV field has its own nested type even though all six types have the same
         * colorClass and tip fields; the types are not interchangeable, so a PM25DVBean cannot be
         * stored in SO2_DV.
         */
        private PM25DVBean PM25_DV;
        /**
         * Values such as O3 are kept as Strings, so any arithmetic or comparison needs a parse
         * first, and a missing value reads as null rather than 0.
         */
        private String O3;

        private SO2DVBean SO2_DV;
        private String PriPollute;
        /**
         * INO2 and the other I-prefixed fields are primitive ints: they can never be null and read
         * 0 when unset, unlike their String neighbours.
         */
        private int INO2;
        /**
         * DataTime is stored as raw text; nothing in this class parses or checks its format.
         */
        private String DataTime;
        /**
         * The Pre-prefixed fields are separate Strings; no code here ties them to the fields with
         * the same suffix.
         */
        private String PreSO2;

        private NO2DVBean NO2_DV;
        private int IO3;
        private int IPM10;
        private int ISO2;
        private String NO2;

        private CODVBean CO_DV;
        private int IO3H8;
        /**
         * objname and objcode are the only fields of DataBean that start in lower case; their
         * accessors are getObjname and getObjcode, following the usual bean capitalisation.
         */
        private String objname;
        private String SO2;
        private String PreNO2;
        /**
         * AQI is a String while the I-prefixed values beside it are ints, so code comparing AQI
         * with one of them must convert one side.
         */
        private String AQI;
        private String PreO3;

        private O3DVBean O3_DV;
        private int IPM25;
        private String PM25;
        private String PreO38;
        private String CO;
        private String PrePM25;
        private String PrePM10;
        private String PreCO;
        private int ICO;

        private PM10DVBean PM10_DV;
        private String O38;
        private String objcode;
        private String PM10;
        private String AirIndex2;

        /**
         * Returns the stored holder itself, not a copy, so setting colorClass or tip on the result
         * changes this DataBean too.
         */
        public PM25DVBean getPM25_DV() {
            return PM25_DV;
        }

        public void setPM25_DV(PM25DVBean PM25_DV) {
            this.PM25_DV = PM25_DV;
        }

        /**
         * If these getters are read through java.beans.Introspector, getO3 yields the property o3
         * (its second letter is not upper case, so the first is lower-cased) while getAQI yields
         * AQI (two leading capitals are left as they are), so property names do not always match
         * field names.
         */
        public String getO3() {
            return O3;
        }

        public void setO3(String O3) {
            this.O3 = O3;
        }

        public SO2DVBean getSO2_DV() {
            return SO2_DV;
        }

        public void setSO2_DV(SO2DVBean SO2_DV) {
            this.SO2_DV = SO2_DV;
        }

        public String getPriPollute() {
            return PriPollute;
        }

        public void setPriPollute(String PriPollute) {
            this.PriPollute = PriPollute;
        }

        public int getINO2() {
            return INO2;
        }

        public void setINO2(int INO2) {
            this.INO2 = INO2;
        }

        public String getDataTime() {
            return DataTime;
        }

        public void setDataTime(String DataTime) {
            this.DataTime = DataTime;
        }

        public String getPreSO2() {
            return PreSO2;
        }

        public void setPreSO2(String PreSO2) {
            this.PreSO2 = PreSO2;
        }

        public NO2DVBean getNO2_DV() {
            return NO2_DV;
        }

        public void setNO2_DV(NO2DVBean NO2_DV) {
            this.NO2_DV = NO2_DV;
        }

        public int getIO3() {
            return IO3;
        }

        public void setIO3(int IO3) {
            this.IO3 = IO3;
        }

        public int getIPM10() {
            return IPM10;
        }

        public void setIPM10(int IPM10) {
            this.IPM10 = IPM10;
        }

        public int getISO2() {
            return ISO2;
        }

        public void setISO2(int ISO2) {
            this.ISO2 = ISO2;
        }

        public String getNO2() {
            return NO2;
        }

        public void setNO2(String NO2) {
            this.NO2 = NO2;
        }

        public CODVBean getCO_DV() {
            return CO_DV;
        }

        public void setCO_DV(CODVBean CO_DV) {
            this.CO_DV = CO_DV;
        }

        public int getIO3H8() {
            return IO3H8;
        }

        public void setIO3H8(int IO3H8) {
            this.IO3H8 = IO3H8;
        }

        public String getObjname() {
            return objname;
        }

        public void setObjname(String objname) {
            this.objname = objname;
        }

        public String getSO2() {
            return SO2;
        }

        public void setSO2(String SO2) {
            this.SO2 = SO2;
        }

        public String getPreNO2() {
            return PreNO2;
        }

        public void setPreNO2(String PreNO2) {
            this.PreNO2 = PreNO2;
        }

        public String getAQI() {
            return AQI;
        }

        public void setAQI(String AQI) {
            this.AQI = AQI;
        }

        public String getPreO3() {
            return PreO3;
        }

        public void setPreO3(String PreO3) {
            this.PreO3 = PreO3;
        }

        public O3DVBean getO3_DV() {
            return O3_DV;
        }

        public void setO3_DV(O3DVBean O3_DV) {
            this.O3_DV = O3_DV;
        }

        public int getIPM25() {
            return IPM25;
        }

        public void setIPM25(int IPM25) {
            this.IPM25 = IPM25;
        }

        public String getPM25() {
            return PM25;
        }

        public void setPM25(String PM25) {
            this.PM25 = PM25;
        }

        public String getPreO38() {
            return PreO38;
        }

        public void setPreO38(String PreO38) {
            this.PreO38 = PreO38;
        }

        public String getCO() {
            return CO;
        }

        public void setCO(String CO) {
            this.CO = CO;
        }

        public String getPrePM25() {
            return PrePM25;
        }

        public void setPrePM25(String PrePM25) {
            this.PrePM25 = PrePM25;
        }

        public String getPrePM10() {
            return PrePM10;
        }

        public void setPrePM10(String PrePM10) {
            this.PrePM10 = PrePM10;
        }

        public String getPreCO() {
            return PreCO;
        }

        public void setPreCO(String PreCO) {
            this.PreCO = PreCO;
        }

        public int getICO() {
            return ICO;
        }

        public void setICO(int ICO) {
            this.ICO = ICO;
        }

        public PM10DVBean getPM10_DV() {
            return PM10_DV;
        }

        public void setPM10_DV(PM10DVBean PM10_DV) {
            this.PM10_DV = PM10_DV;
        }

        public String getO38() {
            return O38;
        }

        public void setO38(String O38) {
            this.O38 = O38;
        }

        public String getObjcode() {
            return objcode;
        }

        public void setObjcode(String objcode) {
            this.objcode = objcode;
        }

        public String getPM10() {
            return PM10;
        }

        public void setPM10(String PM10) {
            this.PM10 = PM10;
        }

        public String getAirIndex2() {
            return AirIndex2;
        }

        public void setAirIndex2(String AirIndex2) {
            this.AirIndex2 = AirIndex2;
        }

        /**
         * Plain pair of Strings, both null until set. The five sibling classes below repeat this
         * shape exactly but share no common type, so code that reads colorClass from all six must
         * handle each class separately.
         */
        public static class PM25DVBean {
            private String colorClass;
            private String tip;

            public String getColorClass() {
                return colorClass;
            }

            public void setColorClass(String colorClass) {
                this.colorClass = colorClass;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }
        }

        public static class SO2DVBean {
            private String colorClass;
            private String tip;

            public String getColorClass() {
                return colorClass;
            }

            public void setColorClass(String colorClass) {
                this.colorClass = colorClass;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }
        }

        public static class NO2DVBean {
            private String colorClass;
            private String tip;

            public String getColorClass() {
                return colorClass;
            }

            public void setColorClass(String colorClass) {
                this.colorClass = colorClass;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }
        }

        public static class CODVBean {
            private String colorClass;
            private String tip;

            public String getColorClass() {
                return colorClass;
            }

            public void setColorClass(String colorClass) {
                this.colorClass = colorClass;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }
        }

        public static class O3DVBean {
            private String colorClass;
            private String tip;

            public String getColorClass() {
                return colorClass;
            }

            public void setColorClass(String colorClass) {
                this.colorClass = colorClass;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }
        }

        /**
         * Last of the six holders; same two String fields as PM25DVBean, reached through
         * getPM10_DV.
         */
        public static class PM10DVBean {
            private String colorClass;
            private String tip;

            public String getColorClass() {
                return colorClass;
            }

            public void setColorClass(String colorClass) {
                this.colorClass = colorClass;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }
        }
    }
}
