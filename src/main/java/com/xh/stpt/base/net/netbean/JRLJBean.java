/*
 * Holds a reply made of a String code, a String msg and a list of named entries, each carrying one
 * ValueBean of five doubles. Readers walk from getData() to each DataBean's getName() and
 * getValue(). Nothing here checks or computes anything, so unset fields stay null for objects and
 * 0.0 for the doubles.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class JRLJBean {

    private String code;
    private String msg;
    /**
     * Null until setData runs, and an empty list is a separate case, so readers must handle both
     * before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show through
     * getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private ValueBean value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ValueBean getValue() {
            return value;
        }

        public void setValue(ValueBean value) {
            this.value = value;
        }

        /**
         * The five doubles are independent; none is derived from another here, so pretqrate is not
         * recomputed when val or pretq change.
         */
        public static class ValueBean {

            private double val;
            private double pretq;
            private double pretqrate;
            private double preval;
            private double prerate;

            public double getVal() {
                return val;
            }

            public void setVal(double val) {
                this.val = val;
            }

            public double getPretq() {
                return pretq;
            }

            public void setPretq(double pretq) {
                this.pretq = pretq;
            }

            public double getPretqrate() {
                return pretqrate;
            }

            public void setPretqrate(double pretqrate) {
                this.pretqrate = pretqrate;
            }

            public double getPreval() {
                return preval;
            }

            public void setPreval(double preval) {
                this.preval = preval;
            }

            public double getPrerate() {
                return prerate;
            }

            public void setPrerate(double prerate) {
                this.prerate = prerate;
            }
        }
    }
}
