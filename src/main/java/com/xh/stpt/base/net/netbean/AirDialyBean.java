/*
 * Response for daily readings in two parts. data is grouped by date, then by key, then by city,
 * each city holding a string value. forecastData is grouped by date, each date holding a list of
 * AQI_MAX strings. Every value is a string, so callers parse before doing arithmetic.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class AirDialyBean {

    private String code;
    private String msg;
    /**
     * Holds both lists; a missing data key leaves this null, so getData().getData() then throws
     * NullPointerException.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Walk: getData().getData().get(d).getValue().get(k).getValue().get(c).getValue() is the
         * value of city c for key k on date d.
         */
        private List<DataBean> data;
        private List<ForecastDataBean> forecastData;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<ForecastDataBean> getForecastData() {
            return forecastData;
        }

        public void setForecastData(List<ForecastDataBean> forecastData) {
            this.forecastData = forecastData;
        }

        /**
         * The name value is reused at three depths with different types: a list of keys here, a
         * list of cities one level down, and a string at the bottom.
         */
        public static class DataBean {

            private String date;
            private List<ValueBeanXX> value;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<ValueBeanXX> getValue() {
                return value;
            }

            public void setValue(List<ValueBeanXX> value) {
                this.value = value;
            }

            public static class ValueBeanXX {

                private String key;
                private List<ValueBeanX> value;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public List<ValueBeanX> getValue() {
                    return value;
                }

                public void setValue(List<ValueBeanX> value) {
                    this.value = value;
                }

                /**
                 * A city's value stays a string, so text such as "35" needs Integer.parseInt or
                 * Double.parseDouble before it can be compared.
                 */
                public static class ValueBeanX {

                    private String cityname;
                    private String value;

                    public String getCityname() {
                        return cityname;
                    }

                    public void setCityname(String cityname) {
                        this.cityname = cityname;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }

        /**
         * The forecast rows follow the same date grouping as the measured rows but have one level
         * less nesting.
         */
        public static class ForecastDataBean {

            private String date;
            private List<ValueBean> value;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            public static class ValueBean {

                /**
                 * Spelled in upper case to match its JSON key exactly, and kept as a string like
                 * the measured values.
                 */
                private String AQI_MAX;

                public String getAQI_MAX() {
                    return AQI_MAX;
                }

                public void setAQI_MAX(String AQI_MAX) {
                    this.AQI_MAX = AQI_MAX;
                }
            }
        }
    }
}
