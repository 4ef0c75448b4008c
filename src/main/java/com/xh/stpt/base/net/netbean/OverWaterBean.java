/*
 * Holds a reply with a String code and msg plus one DataBean that carries two MonthBean sections,
 * month and year. Each section holds two percentage strings and a list of name/value chart points
 * with float values. No method checks or computes anything, so chart code walks getData(), then
 * getMonth() or getYear(), then getCharts().
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class OverWaterBean {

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

        private MonthBean month;
        /**
         * year reuses the MonthBean type, so the same reading code serves both periods; only the
         * getter chosen tells them apart.
         */
        private MonthBean year;

        public MonthBean getMonth() {
            return month;
        }

        public void setMonth(MonthBean month) {
            this.month = month;
        }

        public MonthBean getYear() {
            return year;
        }

        public void setYear(MonthBean year) {
            this.year = year;
        }

        public static class MonthBean {

            /**
             * Percentages are Strings, not numbers, so any arithmetic or comparison needs a parse
             * first.
             */
            private String youPercent;
            private String liePercent;
            private List<ChartsBean> charts;

            public String getYouPercent() {
                return youPercent;
            }

            public void setYouPercent(String youPercent) {
                this.youPercent = youPercent;
            }

            public String getLiePercent() {
                return liePercent;
            }

            public void setLiePercent(String liePercent) {
                this.liePercent = liePercent;
            }

            public List<ChartsBean> getCharts() {
                return charts;
            }

            public void setCharts(List<ChartsBean> charts) {
                this.charts = charts;
            }

            public static class ChartsBean {

                private String name;
                /**
                 * Stored as a float, so it keeps about seven significant digits; a reading such as
                 * 0.1 is held as the nearest float, not exactly.
                 */
                private float value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public float getValue() {
                    return value;
                }

                public void setValue(float value) {
                    this.value = value;
                }
            }
        }
    }
}
