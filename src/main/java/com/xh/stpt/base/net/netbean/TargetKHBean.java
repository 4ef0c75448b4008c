/*
 * Holds code and msg with one DataBean of four lists: citys, whose entries pair a name with a
 * ValueBean, and pm25List, yltList and zwrList, whose entries each hold a last and a now value.
 * ValueBean gathers nine numbers for one city in three groups of three: pm25, pm25math, lastpm25;
 * ylt, yltmath, lastylt; and wrt, wrtmath, lastwrt. The pm25 and ylt groups are doubles and the
 * wrt group is ints, matching the double fields in Pm25ListBean and YltListBean and the int fields
 * in ZwrListBean. No accessor computes or checks anything, and no code here ties the list lengths
 * together.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class TargetKHBean {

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
         * Null when unset; nothing here keeps citys the same length as the three series lists, so
         * an index that is valid in one may be out of range in another.
         */
        private List<CitysBean> citys;
        private List<Pm25ListBean> pm25List;
        private List<YltListBean> yltList;
        private List<ZwrListBean> zwrList;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        public List<Pm25ListBean> getPm25List() {
            return pm25List;
        }

        public void setPm25List(List<Pm25ListBean> pm25List) {
            this.pm25List = pm25List;
        }

        public List<YltListBean> getYltList() {
            return yltList;
        }

        public void setYltList(List<YltListBean> yltList) {
            this.yltList = yltList;
        }

        public List<ZwrListBean> getZwrList() {
            return zwrList;
        }

        public void setZwrList(List<ZwrListBean> zwrList) {
            this.zwrList = zwrList;
        }

        public static class CitysBean {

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

            public static class ValueBean {

                /**
                 * Primitive fields, so an unset value reads 0.0 or 0 and can't be told from a real
                 * zero; a ValueBean read before any setter call shows all nine as zero.
                 */
                private double pm25;
                /**
                 * The math-suffixed fields are stored, not derived: nothing here computes pm25math
                 * from pm25 or lastpm25, so changing one leaves the other as it was.
                 */
                private double pm25math;
                private double lastpm25;
                private double ylt;
                private double yltmath;
                private double lastylt;
                /**
                 * wrt, wrtmath and lastwrt are ints, so a fractional figure such as 2.5 cannot be
                 * held; it must be rounded or truncated before setWrt is called.
                 */
                private int wrt;
                private int wrtmath;
                private int lastwrt;

                public double getPm25() {
                    return pm25;
                }

                public void setPm25(double pm25) {
                    this.pm25 = pm25;
                }

                public double getPm25math() {
                    return pm25math;
                }

                public void setPm25math(double pm25math) {
                    this.pm25math = pm25math;
                }

                public double getLastpm25() {
                    return lastpm25;
                }

                public void setLastpm25(double lastpm25) {
                    this.lastpm25 = lastpm25;
                }

                public double getYlt() {
                    return ylt;
                }

                public void setYlt(double ylt) {
                    this.ylt = ylt;
                }

                public double getYltmath() {
                    return yltmath;
                }

                public void setYltmath(double yltmath) {
                    this.yltmath = yltmath;
                }

                public double getLastylt() {
                    return lastylt;
                }

                public void setLastylt(double lastylt) {
                    this.lastylt = lastylt;
                }

                public int getWrt() {
                    return wrt;
                }

                public void setWrt(int wrt) {
                    this.wrt = wrt;
                }

                public int getWrtmath() {
                    return wrtmath;
                }

                public void setWrtmath(int wrtmath) {
                    this.wrtmath = wrtmath;
                }

                public int getLastwrt() {
                    return lastwrt;
                }

                public void setLastwrt(int lastwrt) {
                    this.lastwrt = lastwrt;
                }
            }
        }

        /**
         * No index or name is stored in the element, so its position in pm25List is the only thing
         * that places it.
         */
        public static class Pm25ListBean {

            /**
             * Doubles keep decimals but are subject to floating-point rounding, so comparing
             * nowpm25 with lastpm25 for exact equality can fail on values computed differently.
             */
            private double lastpm25;
            private double nowpm25;

            public double getLastpm25() {
                return lastpm25;
            }

            public void setLastpm25(double lastpm25) {
                this.lastpm25 = lastpm25;
            }

            public double getNowpm25() {
                return nowpm25;
            }

            public void setNowpm25(double nowpm25) {
                this.nowpm25 = nowpm25;
            }
        }

        /**
         * Same shape as Pm25ListBean, with lastylt and nowylt as doubles.
         */
        public static class YltListBean {

            private double lastylt;
            private double nowylt;

            public double getLastylt() {
                return lastylt;
            }

            public void setLastylt(double lastylt) {
                this.lastylt = lastylt;
            }

            public double getNowylt() {
                return nowylt;
            }

            public void setNowylt(double nowylt) {
                this.nowylt = nowylt;
            }
        }

        /**
         * Unlike the other two series, lastwrt and nowwrt are ints, so nowwrt - lastwrt is integer
         * arithmetic, e.g. 3 - 5 gives -2 with no rounding involved.
         */
        public static class ZwrListBean {

            private int lastwrt;
            private int nowwrt;

            public int getLastwrt() {
                return lastwrt;
            }

            public void setLastwrt(int lastwrt) {
                this.lastwrt = lastwrt;
            }

            public int getNowwrt() {
                return nowwrt;
            }

            public void setNowwrt(int nowwrt) {
                this.nowwrt = nowwrt;
            }
        }
    }
}
