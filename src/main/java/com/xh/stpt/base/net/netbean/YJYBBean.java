/*
 * Holds one parsed reply whose data pairs a list of time labels with a list of per-city series.
 * Each series holds a city name and a list of rows of four strings. Nothing here checks that a
 * series has one row per time label, so code that pairs times.get(i) with data.get(i) depends on
 * the input matching them.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class YJYBBean {

    private String code;
    private String msg;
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

    /**
     * Named DataBeanX, separate from the innermost DatasBean.DataBean. References to the inner row
     * type have to be qualified, as DataBeanX.DatasBean.DataBean, to reach the right class.
     */
    public static class DataBeanX {

        private List<String> times;
        private List<DatasBean> datas;

        public List<String> getTimes() {
            return times;
        }

        public void setTimes(List<String> times) {
            this.times = times;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * One city's series: cityname plus its list of rows, read as
         * datas.get(c).getData().get(t).
         */
        public static class DatasBean {

            private String cityname;
            private List<DataBean> data;

            public String getCityname() {
                return cityname;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * All four values are strings, so aqimin and aqimax need a parse before any numeric
             * comparison. Compared as text, "9" sorts after "10".
             */
            public static class DataBean {

                private String aqimin;
                private String aqimax;
                private String aqilevel;
                private String pripollute;

                public String getAqimin() {
                    return aqimin;
                }

                public void setAqimin(String aqimin) {
                    this.aqimin = aqimin;
                }

                public String getAqimax() {
                    return aqimax;
                }

                public void setAqimax(String aqimax) {
                    this.aqimax = aqimax;
                }

                public String getAqilevel() {
                    return aqilevel;
                }

                public void setAqilevel(String aqilevel) {
                    this.aqilevel = aqilevel;
                }

                public String getPripollute() {
                    return pripollute;
                }

                public void setPripollute(String pripollute) {
                    this.pripollute = pripollute;
                }
            }
        }
    }
}
