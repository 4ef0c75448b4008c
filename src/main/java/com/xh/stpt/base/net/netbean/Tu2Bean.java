/*
 * Holds a response whose data node mixes one string total, two chart-shaped objects and three
 * lists of labelled counts. Unlike Tu1Bean, every count and number here is a String, so callers
 * must parse values before any arithmetic and must handle text that does not parse. The classes
 * are plain mutable beans with reference-returning getters, reference-storing setters and no
 * logic. SafeUseMapBean is the type of both safeUseMap and prioritySupervisionMap, so a change to
 * its fields changes both sections at once.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class Tu2Bean {

    /**
     * code and msg are plain strings with no checking here.
     */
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
         * all is a String rather than a number, so a total read from it needs parsing, and it is
         * null when never set.
         */
        private String all;
        private SafeUseMapBean safeUseMap;
        /**
         * Same type as safeUseMap, so both sections expose barOneNum, barTwoNum, lineNum and three
         * BarBean lists; they are independent instances unless a caller sets the same object into
         * both.
         */
        private SafeUseMapBean prioritySupervisionMap;
        private List<DataDkflBean> dataDkfl;
        private List<DataGkxfBean> dataGkxf;
        private List<DataDktjBean> dataDktj;

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public SafeUseMapBean getSafeUseMap() {
            return safeUseMap;
        }

        public void setSafeUseMap(SafeUseMapBean safeUseMap) {
            this.safeUseMap = safeUseMap;
        }

        public SafeUseMapBean getPrioritySupervisionMap() {
            return prioritySupervisionMap;
        }

        public void setPrioritySupervisionMap(SafeUseMapBean prioritySupervisionMap) {
            this.prioritySupervisionMap = prioritySupervisionMap;
        }

        public List<DataDkflBean> getDataDkfl() {
            return dataDkfl;
        }

        public void setDataDkfl(List<DataDkflBean> dataDkfl) {
            this.dataDkfl = dataDkfl;
        }

        public List<DataGkxfBean> getDataGkxf() {
            return dataGkxf;
        }

        public void setDataGkxf(List<DataGkxfBean> dataGkxf) {
            this.dataGkxf = dataGkxf;
        }

        public List<DataDktjBean> getDataDktj() {
            return dataDktj;
        }

        public void setDataDktj(List<DataDktjBean> dataDktj) {
            this.dataDktj = dataDktj;
        }

        /**
         * The three lists firstBar, secondBar and line sit beside the String fields barOneNum,
         * barTwoNum and lineNum, but nothing here ties a number to a list; each is set and read on
         * its own.
         */
        public static class SafeUseMapBean {

            private String barOneNum;
            private String barTwoNum;
            private String lineNum;
            private List<BarBean> firstBar;
            private List<BarBean> secondBar;
            private List<BarBean> line;

            public String getBarOneNum() {
                return barOneNum;
            }

            public void setBarOneNum(String barOneNum) {
                this.barOneNum = barOneNum;
            }

            public String getBarTwoNum() {
                return barTwoNum;
            }

            public void setBarTwoNum(String barTwoNum) {
                this.barTwoNum = barTwoNum;
            }

            public String getLineNum() {
                return lineNum;
            }

            public void setLineNum(String lineNum) {
                this.lineNum = lineNum;
            }

            public List<BarBean> getFirstBar() {
                return firstBar;
            }

            public void setFirstBar(List<BarBean> firstBar) {
                this.firstBar = firstBar;
            }

            public List<BarBean> getSecondBar() {
                return secondBar;
            }

            public void setSecondBar(List<BarBean> secondBar) {
                this.secondBar = secondBar;
            }

            public List<BarBean> getLine() {
                return line;
            }

            public void setLine(List<BarBean> line) {
                this.line = line;
            }

            /**
             * One entry type shared by all three lists: barName and cityName label it and num
             * holds its value as text, so a num of "12" has to be parsed to the integer 12 before
             * use.
             */
            public static class BarBean {

                private String barName;
                private String cityName;
                private String num;

                public String getBarName() {
                    return barName;
                }

                public void setBarName(String barName) {
                    this.barName = barName;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }

        /**
         * DataDkflBean and DataGkxfBean have the same shape, a label plus a String COUNT, but the
         * label field is TYPENAME in one and NAME in the other, so they cannot stand in for each
         * other.
         */
        public static class DataDkflBean {

            private String TYPENAME;
            private String COUNT;

            public String getTYPENAME() {
                return TYPENAME;
            }

            public void setTYPENAME(String TYPENAME) {
                this.TYPENAME = TYPENAME;
            }

            public String getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(String COUNT) {
                this.COUNT = COUNT;
            }
        }

        public static class DataGkxfBean {

            private String NAME;
            private String COUNT;

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(String COUNT) {
                this.COUNT = COUNT;
            }
        }

        /**
         * A two-level record: name labels the group and value holds its rows, each with TYPE,
         * TYPENAME and a String COUNT.
         */
        public static class DataDktjBean {

            private String name;
            private List<ValueBean> value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            /**
             * TYPE and TYPENAME sit side by side in each row, and nothing here enforces any
             * pairing between them.
             */
            public static class ValueBean {

                private String TYPE;
                private String TYPENAME;
                private String COUNT;

                public String getTYPE() {
                    return TYPE;
                }

                public void setTYPE(String TYPE) {
                    this.TYPE = TYPE;
                }

                public String getTYPENAME() {
                    return TYPENAME;
                }

                public void setTYPENAME(String TYPENAME) {
                    this.TYPENAME = TYPENAME;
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
}
