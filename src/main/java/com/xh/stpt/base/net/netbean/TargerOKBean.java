/*
 * Nests data into DataBean, then into a ContentBean holding three ItemBean values named PM10, PM25
 * and levelDay, and each ItemBean carries message, state, currYearTargetVal, currYearRealVal and
 * monthTargetVal strings. Only ContentBean and ItemBean implement Serializable; TargerOKBean and
 * DataBean do not, so only the content subtree can go through Java serialization.
 */
package com.xh.stpt.base.net.netbean;

import java.io.Serializable;

public class TargerOKBean {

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

        private ContentBean content;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        /**
         * Serializing a ContentBean also writes its three ItemBean fields, which works because
         * ItemBean implements Serializable too; a non-serializable field type here would make
         * writeObject throw NotSerializableException.
         */
        public static class ContentBean implements Serializable {

            private ItemBean PM10;
            private ItemBean PM25;
            /**
             * levelDay shares the ItemBean type with the two readings, so it carries the same five
             * string fields.
             */
            private ItemBean levelDay;

            public ItemBean getPM10() {
                return PM10;
            }

            public void setPM10(ItemBean PM10) {
                this.PM10 = PM10;
            }

            public ItemBean getPM25() {
                return PM25;
            }

            public void setPM25(ItemBean PM25) {
                this.PM25 = PM25;
            }

            public ItemBean getLevelDay() {
                return levelDay;
            }

            public void setLevelDay(ItemBean levelDay) {
                this.levelDay = levelDay;
            }

            public static class ItemBean implements Serializable {

                private String message;
                /**
                 * A string, so its values are compared as text; no set of allowed values is
                 * defined here.
                 */
                private String state;
                /**
                 * The three value fields are strings, not numbers, so comparing currYearRealVal
                 * with currYearTargetVal means parsing both first; as text, "100" sorts before
                 * "40".
                 */
                private String currYearTargetVal;
                private String currYearRealVal;
                private String monthTargetVal;

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getCurrYearTargetVal() {
                    return currYearTargetVal;
                }

                public void setCurrYearTargetVal(String currYearTargetVal) {
                    this.currYearTargetVal = currYearTargetVal;
                }

                public String getCurrYearRealVal() {
                    return currYearRealVal;
                }

                public void setCurrYearRealVal(String currYearRealVal) {
                    this.currYearRealVal = currYearRealVal;
                }

                public String getMonthTargetVal() {
                    return monthTargetVal;
                }

                public void setMonthTargetVal(String monthTargetVal) {
                    this.monthTargetVal = monthTargetVal;
                }
            }
        }
    }
}
