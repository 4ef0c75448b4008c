/*
 * Holds a nested reply: a String code and msg around one DataBean that groups four sections, air,
 * target, yltfb and rank. The air section keeps two snapshots of the same ShishiBean shape, each
 * with six level strings, seven average readings and seven SeriesBean pairs of string lists. The
 * rank section keeps two lists of per-city JinriBean rows. Every class here only stores and
 * returns values, with no checks or arithmetic. Readers walk the tree from getData() downward and
 * must expect null at any object or list level and 0 for any unset number.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class LanTianBean {

    private String code;
    private String msg;
    /**
     * Null until setData runs; every path into air, target, yltfb or rank goes through this field,
     * so a reply without it leaves the whole tree unreachable.
     */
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

    /**
     * The four sections are independent: one may be set while another stays null, so readers
     * should check each getter separately.
     */
    public static class DataBean {

        private AirBean air;
        private TargetBean target;
        private YltfbBean yltfb;
        private RankBean rank;

        public AirBean getAir() {
            return air;
        }

        public void setAir(AirBean air) {
            this.air = air;
        }

        public TargetBean getTarget() {
            return target;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        public YltfbBean getYltfb() {
            return yltfb;
        }

        public void setYltfb(YltfbBean yltfb) {
            this.yltfb = yltfb;
        }

        public RankBean getRank() {
            return rank;
        }

        public void setRank(RankBean rank) {
            this.rank = rank;
        }

        /**
         * Both fields share the ShishiBean type, so the same reading code can serve either
         * snapshot; only the getter chosen decides which one is meant.
         */
        public static class AirBean {

            private ShishiBean shishi;
            private ShishiBean jinri;

            public ShishiBean getShishi() {
                return shishi;
            }

            public void setShishi(ShishiBean shishi) {
                this.shishi = shishi;
            }

            public ShishiBean getJinri() {
                return jinri;
            }

            public void setJinri(ShishiBean jinri) {
                this.jinri = jinri;
            }

            /**
             * Mixes three kinds of data: six level values kept as Strings, seven scalar averages
             * kept as doubles, and seven SeriesBean objects that each carry two string lists.
             */
            public static class ShishiBean {

                /**
                 * Kept as a String exactly as set; nothing here parses it into a date, so any
                 * comparison on it is a text comparison.
                 */
                private String time;
                /**
                 * These six levels are Strings here, while YltfbBean declares fields of the same
                 * names as ints; code moving values between the two must convert, and a
                 * non-numeric string would make Integer.parseInt throw a NumberFormatException.
                 */
                private String level1;
                private String level2;
                private String level3;
                private String level4;
                private String level5;
                private String level6;
                /**
                 * The averages are primitives, so an absent value reads as 0.0 and cannot be told
                 * apart from a real zero.
                 */
                private double avgaqi;
                private double avgpm25;
                private double avgpm10;
                private double avgco;
                private double avgno2;
                private double avgo3;
                private double avgso2;
                /**
                 * Each pollutant has its own SeriesBean, which may be null even when the matching
                 * average above is set.
                 */
                private SeriesBean aqi;
                private SeriesBean pm25;
                private SeriesBean pm10;
                private SeriesBean co;
                private SeriesBean no2;
                private SeriesBean o3;
                private SeriesBean so2;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getLevel1() {
                    return level1;
                }

                public void setLevel1(String level1) {
                    this.level1 = level1;
                }

                public String getLevel2() {
                    return level2;
                }

                public void setLevel2(String level2) {
                    this.level2 = level2;
                }

                public String getLevel3() {
                    return level3;
                }

                public void setLevel3(String level3) {
                    this.level3 = level3;
                }

                public String getLevel4() {
                    return level4;
                }

                public void setLevel4(String level4) {
                    this.level4 = level4;
                }

                public String getLevel5() {
                    return level5;
                }

                public void setLevel5(String level5) {
                    this.level5 = level5;
                }

                public String getLevel6() {
                    return level6;
                }

                public void setLevel6(String level6) {
                    this.level6 = level6;
                }

                public double getAvgaqi() {
                    return avgaqi;
                }

                public void setAvgaqi(double avgaqi) {
                    this.avgaqi = avgaqi;
                }

                public double getAvgpm25() {
                    return avgpm25;
                }

                public void setAvgpm25(double avgpm25) {
                    this.avgpm25 = avgpm25;
                }

                public double getAvgpm10() {
                    return avgpm10;
                }

                public void setAvgpm10(double avgpm10) {
                    this.avgpm10 = avgpm10;
                }

                public double getAvgco() {
                    return avgco;
                }

                public void setAvgco(double avgco) {
                    this.avgco = avgco;
                }

                public double getAvgno2() {
                    return avgno2;
                }

                public void setAvgno2(double avgno2) {
                    this.avgno2 = avgno2;
                }

                public double getAvgo3() {
                    return avgo3;
                }

                public void setAvgo3(double avgo3) {
                    this.avgo3 = avgo3;
                }

                public double getAvgso2() {
                    return avgso2;
                }

                public void setAvgso2(double avgso2) {
                    this.avgso2 = avgso2;
                }

                public SeriesBean getAqi() {
                    return aqi;
                }

                public void setAqi(SeriesBean aqi) {
                    this.aqi = aqi;
                }

                public SeriesBean getPm25() {
                    return pm25;
                }

                public void setPm25(SeriesBean pm25) {
                    this.pm25 = pm25;
                }

                public SeriesBean getPm10() {
                    return pm10;
                }

                public void setPm10(SeriesBean pm10) {
                    this.pm10 = pm10;
                }

                public SeriesBean getCo() {
                    return co;
                }

                public void setCo(SeriesBean co) {
                    this.co = co;
                }

                public SeriesBean getNo2() {
                    return no2;
                }

                public void setNo2(SeriesBean no2) {
                    this.no2 = no2;
                }

                public SeriesBean getO3() {
                    return o3;
                }

                public void setO3(SeriesBean o3) {
                    this.o3 = o3;
                }

                public SeriesBean getSo2() {
                    return so2;
                }

                public void setSo2(SeriesBean so2) {
                    this.so2 = so2;
                }

                /**
                 * Pairs a series list with a category list; nothing here keeps them the same
                 * length, so code pairing entries by index should stop at the shorter list, e.g.
                 * five series values and four categories give four usable pairs.
                 */
                public static class SeriesBean {

                    /**
                     * Values are Strings, so chart code must parse each one and handle entries
                     * that are not numeric.
                     */
                    private List<String> series;
                    private List<String> category;

                    public List<String> getSeries() {
                        return series;
                    }

                    /**
                     * Stores the given list reference without copying, so later edits by the
                     * caller show through getSeries().
                     */
                    public void setSeries(List<String> series) {
                        this.series = series;
                    }

                    public List<String> getCategory() {
                        return category;
                    }

                    public void setCategory(List<String> category) {
                        this.category = category;
                    }
                }
            }
        }

        /**
         * Groups three now values, three math values and three last values; the pm25 and ylt ones
         * are doubles while the wrt ones are ints, so arithmetic across them mixes types.
         */
        public static class TargetBean {

            /**
             * A String; no parsing or range check happens here.
             */
            private String stoptime;
            private double nowavgpm25;
            private double nowylt;
            /**
             * An int, so a fractional value cannot be stored; the matching wrtmath and lastwrt
             * fields are ints too.
             */
            private int nowwrt;
            /**
             * Stored as set; nothing here computes it from nowavgpm25 and lastavgpm25, so it can
             * disagree with them.
             */
            private double pm25math;
            private double yltmath;
            private int wrtmath;
            private double lastavgpm25;
            private double lastylt;
            private int lastwrt;

            public String getStoptime() {
                return stoptime;
            }

            public void setStoptime(String stoptime) {
                this.stoptime = stoptime;
            }

            public double getNowavgpm25() {
                return nowavgpm25;
            }

            public void setNowavgpm25(double nowavgpm25) {
                this.nowavgpm25 = nowavgpm25;
            }

            public double getNowylt() {
                return nowylt;
            }

            public void setNowylt(double nowylt) {
                this.nowylt = nowylt;
            }

            public int getNowwrt() {
                return nowwrt;
            }

            public void setNowwrt(int nowwrt) {
                this.nowwrt = nowwrt;
            }

            public double getPm25math() {
                return pm25math;
            }

            public void setPm25math(double pm25math) {
                this.pm25math = pm25math;
            }

            public double getYltmath() {
                return yltmath;
            }

            public void setYltmath(double yltmath) {
                this.yltmath = yltmath;
            }

            public int getWrtmath() {
                return wrtmath;
            }

            public void setWrtmath(int wrtmath) {
                this.wrtmath = wrtmath;
            }

            public double getLastavgpm25() {
                return lastavgpm25;
            }

            public void setLastavgpm25(double lastavgpm25) {
                this.lastavgpm25 = lastavgpm25;
            }

            public double getLastylt() {
                return lastylt;
            }

            public void setLastylt(double lastylt) {
                this.lastylt = lastylt;
            }

            public int getLastwrt() {
                return lastwrt;
            }

            public void setLastwrt(int lastwrt) {
                this.lastwrt = lastwrt;
            }
        }

        /**
         * Six int counters with the same names as ShishiBean's level strings; unset ones read as
         * 0, so a sum over all six, e.g. 3+0+0+0+0+0 = 3, cannot tell a missing level from an
         * empty one.
         */
        public static class YltfbBean {

            private int level1;
            private int level2;
            private int level3;
            private int level4;
            private int level5;
            private int level6;

            public int getLevel1() {
                return level1;
            }

            public void setLevel1(int level1) {
                this.level1 = level1;
            }

            public int getLevel2() {
                return level2;
            }

            public void setLevel2(int level2) {
                this.level2 = level2;
            }

            public int getLevel3() {
                return level3;
            }

            public void setLevel3(int level3) {
                this.level3 = level3;
            }

            public int getLevel4() {
                return level4;
            }

            public void setLevel4(int level4) {
                this.level4 = level4;
            }

            public int getLevel5() {
                return level5;
            }

            public void setLevel5(int level5) {
                this.level5 = level5;
            }

            public int getLevel6() {
                return level6;
            }

            public void setLevel6(int level6) {
                this.level6 = level6;
            }
        }

        /**
         * Holds two lists of the same JinriBean row type under the names shishi and jinri,
         * mirroring the two snapshots in AirBean; either list may be null or empty.
         */
        public static class RankBean {

            private List<JinriBean> shishi;
            private List<JinriBean> jinri;

            /**
             * Returns the stored list itself, so a caller that sorts or edits it changes what
             * later readers of this bean see.
             */
            public List<JinriBean> getShishi() {
                return shishi;
            }

            public void setShishi(List<JinriBean> shishi) {
                this.shishi = shishi;
            }

            public List<JinriBean> getJinri() {
                return jinri;
            }

            public void setJinri(List<JinriBean> jinri) {
                this.jinri = jinri;
            }

            /**
             * One row per city; the field names are upper case, so the accessors are getRANK,
             * getCITYNAME and so on, and renaming a field means renaming its accessor pair to
             * match.
             */
            public static class JinriBean {

                /**
                 * The only numeric field in the row; AQI is a String, so sorting rows by AQI needs
                 * a parse while sorting by RANK does not.
                 */
                private int RANK;
                private String CITYNAME;
                private String CITYCODE;
                private String COLLECTTIME;
                private String AQI;
                private String AQITYPE;
                private String AIRINDEX_2;
                private String PRIPOLLUTE;

                public int getRANK() {
                    return RANK;
                }

                public void setRANK(int RANK) {
                    this.RANK = RANK;
                }

                public String getCITYNAME() {
                    return CITYNAME;
                }

                public void setCITYNAME(String CITYNAME) {
                    this.CITYNAME = CITYNAME;
                }

                public String getCITYCODE() {
                    return CITYCODE;
                }

                public void setCITYCODE(String CITYCODE) {
                    this.CITYCODE = CITYCODE;
                }

                public String getCOLLECTTIME() {
                    return COLLECTTIME;
                }

                public void setCOLLECTTIME(String COLLECTTIME) {
                    this.COLLECTTIME = COLLECTTIME;
                }

                public String getAQI() {
                    return AQI;
                }

                public void setAQI(String AQI) {
                    this.AQI = AQI;
                }

                public String getAQITYPE() {
                    return AQITYPE;
                }

                public void setAQITYPE(String AQITYPE) {
                    this.AQITYPE = AQITYPE;
                }

                public String getAIRINDEX_2() {
                    return AIRINDEX_2;
                }

                public void setAIRINDEX_2(String AIRINDEX_2) {
                    this.AIRINDEX_2 = AIRINDEX_2;
                }

                public String getPRIPOLLUTE() {
                    return PRIPOLLUTE;
                }

                public void setPRIPOLLUTE(String PRIPOLLUTE) {
                    this.PRIPOLLUTE = PRIPOLLUTE;
                }
            }
        }
    }
}
