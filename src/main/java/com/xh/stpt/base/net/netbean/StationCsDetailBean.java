/*
 * Models three nested list levels under code and msg: each DataBeanX names a station and holds
 * DataBean series, each DataBean has a key and a list of ValuesBean, and each ValuesBean is one
 * time and value string pair. Reaching a single value takes
 * getData().get(i).getData().get(j).getValues().get(k), and any level may be null or shorter than
 * the index.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class StationCsDetailBean {

    private String code;
    private String msg;
    private List<DataBeanX> data;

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

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * The X suffix separates this outer type from the nested DataBean; both declare a field named
     * data, with different element types.
     */
    public static class DataBeanX {

        private String stationname;
        private List<DataBean> data;

        public String getStationname() {
            return stationname;
        }

        public void setStationname(String stationname) {
            this.stationname = stationname;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * key is plain text with no uniqueness rule here, so two series with the same key can
             * coexist in one list.
             */
            private String key;
            private List<ValuesBean> values;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public List<ValuesBean> getValues() {
                return values;
            }

            public void setValues(List<ValuesBean> values) {
                this.values = values;
            }

            public static class ValuesBean {

                private String time;
                private String value;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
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
}
