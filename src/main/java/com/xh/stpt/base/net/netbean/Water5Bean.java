/*
 * Holds one parsed reply whose data carries three int counters, a PolluteBean of nine double
 * amounts, an FbBean of two string lists, and a list of name/value rows. Fields are plain storage
 * with accessors and nothing is derived. Primitive fields read 0 or 0.0 when never set, and object
 * fields read null.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class Water5Bean {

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
         * wry, wsc and pc are primitive int, so a missing value reads 0, the same as a real zero.
         */
        private int wry;
        private int wsc;
        private int pc;
        private PolluteBean pollute;
        private FbBean fb;
        private List<TypesBean> types;

        public int getWry() {
            return wry;
        }

        public void setWry(int wry) {
            this.wry = wry;
        }

        public int getWsc() {
            return wsc;
        }

        public void setWsc(int wsc) {
            this.wsc = wsc;
        }

        public int getPc() {
            return pc;
        }

        public void setPc(int pc) {
            this.pc = pc;
        }

        public PolluteBean getPollute() {
            return pollute;
        }

        public void setPollute(PolluteBean pollute) {
            this.pollute = pollute;
        }

        public FbBean getFb() {
            return fb;
        }

        public void setFb(FbBean fb) {
            this.fb = fb;
        }

        public List<TypesBean> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }

        /**
         * All nine amounts are primitive double and read 0.0 when never set. When shown with
         * String.valueOf, a whole amount such as 3 prints as "3.0", so a display that wants "3"
         * has to format it.
         */
        public static class PolluteBean {

            private double WATER;
            private double COD;
            private double AD;
            private double ZD;
            private double ZL;
            private double SY;
            private double HFF;
            private double QHW;
            private double ZJS;

            public double getWATER() {
                return WATER;
            }

            public void setWATER(double WATER) {
                this.WATER = WATER;
            }

            public double getCOD() {
                return COD;
            }

            public void setCOD(double COD) {
                this.COD = COD;
            }

            public double getAD() {
                return AD;
            }

            public void setAD(double AD) {
                this.AD = AD;
            }

            public double getZD() {
                return ZD;
            }

            public void setZD(double ZD) {
                this.ZD = ZD;
            }

            public double getZL() {
                return ZL;
            }

            public void setZL(double ZL) {
                this.ZL = ZL;
            }

            public double getSY() {
                return SY;
            }

            public void setSY(double SY) {
                this.SY = SY;
            }

            public double getHFF() {
                return HFF;
            }

            public void setHFF(double HFF) {
                this.HFF = HFF;
            }

            public double getQHW() {
                return QHW;
            }

            public void setQHW(double QHW) {
                this.QHW = QHW;
            }

            public double getZJS() {
                return ZJS;
            }

            public void setZJS(double ZJS) {
                this.ZJS = ZJS;
            }
        }

        /**
         * city and datas are separate string lists, and nothing here checks that their sizes
         * match. datas is text, so charting it needs a parse per element.
         */
        public static class FbBean {

            private List<String> city;
            private List<String> datas;

            public List<String> getCity() {
                return city;
            }

            public void setCity(List<String> city) {
                this.city = city;
            }

            public List<String> getDatas() {
                return datas;
            }

            public void setDatas(List<String> datas) {
                this.datas = datas;
            }
        }

        /**
         * A name/value row held as two strings. The list of these keeps the order it was given.
         */
        public static class TypesBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
