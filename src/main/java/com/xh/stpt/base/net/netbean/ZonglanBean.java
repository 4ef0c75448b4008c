/*
 * Holds a nested summary result made of surface water, air and pollution sections, wrapped with a
 * message, a code and a count. Values go in through the public setters and come out through the
 * getters. No method computes, parses, validates or copies anything, so each getter returns
 * exactly the reference or number last set, or the field's default. Data runs top-down:
 * ZonglanBean owns one DataBean, which owns one SurfacewaterBean, one AirBean and one PolluteBean,
 * each holding period beans with String or int values at the leaves. Any link may be null until it
 * is set, so callers walking the tree must check each level, and no call order is required.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

/**
 * Top of the tree: data carries the sections, while msg, code and count sit beside it. Because
 * code is a String, a caller testing it must compare text with equals rather than ==. The ==
 * operator compares object identity, so two equal strings built separately can test unequal. The
 * class has no equals, hashCode or toString overrides, so two ZonglanBean instances with identical
 * contents still compare unequal by identity.
 */
public class ZonglanBean {
    /**
     * Null until setData runs, and every path into the three sections starts here. A caller
     * reading getData().getAir() throws NullPointerException if data was never set.
     */
    private DataBean data;
    /**
     * Free text, returned exactly as set. It may be null, and nothing here checks or trims it.
     */
    private String msg;
    /**
     * Held as text and never parsed or checked against any set of allowed values.
     */
    private String code;
    /**
     * An int that defaults to 0, so an unset count and an explicit zero look the same. Nothing
     * ties it to any list size in the tree. For example, setCount(5) while a charts list holds 2
     * entries is accepted as it stands.
     */
    private int count;

    /**
     * Returns the stored reference itself rather than a copy. Changes made through the returned
     * DataBean are seen by everything else holding this ZonglanBean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null and replaces any earlier DataBean without touching or copying it. A caller
     * keeping the old DataBean can still use it separately.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns 0 whenever setCount was never called, because int fields start at zero.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Groups three independent sections. Each field may be set, left null or replaced on its own,
     * and no field's value affects another.
     */
    public static class DataBean {
        /**
         * All three section fields start null, so each getter below may return null on a partly
         * filled result.
         */
        private SurfacewaterBean surfacewater;
        private AirBean air;
        private PolluteBean pollute;

        /**
         * Returns the live SurfacewaterBean, whose month and year may themselves still be null.
         */
        public SurfacewaterBean getSurfacewater() {
            return surfacewater;
        }

        public void setSurfacewater(SurfacewaterBean surfacewater) {
            this.surfacewater = surfacewater;
        }

        /**
         * Returns the live AirBean reference, or null if setAir was never called.
         */
        public AirBean getAir() {
            return air;
        }

        public void setAir(AirBean air) {
            this.air = air;
        }

        /**
         * Returns the live PolluteBean reference, which is null until setPollute runs.
         */
        public PolluteBean getPollute() {
            return pollute;
        }

        public void setPollute(PolluteBean pollute) {
            this.pollute = pollute;
        }

        /**
         * Two periods sharing one shape. Both month and year are typed as the nested MonthBean
         * below, so code written for one period also works for the other without change.
         */
        public static class SurfacewaterBean {
            private MonthBean month;
            /**
             * The year field is also typed MonthBean, because the class name describes the data
             * shape rather than the period. getYear therefore returns a MonthBean.
             */
            private MonthBean year;

            public MonthBean getMonth() {
                return month;
            }

            public void setMonth(MonthBean month) {
                this.month = month;
            }

            /**
             * Returns the year period as a SurfacewaterBean.MonthBean, or null if it was never
             * set.
             */
            public MonthBean getYear() {
                return year;
            }

            public void setYear(MonthBean year) {
                this.year = year;
            }

            /**
             * SurfacewaterBean.MonthBean is a different class from PolluteBean.MonthBean further
             * down, even though both share the simple name MonthBean. Outside code must qualify
             * which one it means. Importing both simple names into one file would clash.
             */
            public static class MonthBean {
                /**
                 * Held as plain text; nothing converts it to a date, so its format is whatever the
                 * setter received.
                 */
                private String dataTime;
                /**
                 * lie and you are ints that default to 0, while liePercent and youPercent are
                 * Strings. Nothing links a count to its percent, so setLie(3) with setLiePercent
                 * never called yields 3 and null.
                 */
                private int lie;
                private String liePercent;
                private int you;
                private String youPercent;
                /**
                 * Holds the list reference exactly as given, which may be null, empty, or contain
                 * null elements. For example, getCharts().get(0).getValue() throws
                 * NullPointerException when charts is null, IndexOutOfBoundsException when charts
                 * is empty, and returns 0 when the first entry's value was never set.
                 */
                private List<ChartsBean> charts;

                public String getDataTime() {
                    return dataTime;
                }

                public void setDataTime(String dataTime) {
                    this.dataTime = dataTime;
                }

                /**
                 * Returns 0 when setLie was never called, the same as an explicit zero.
                 */
                public int getLie() {
                    return lie;
                }

                public void setLie(int lie) {
                    this.lie = lie;
                }

                /**
                 * Returns the text as set, or null. Parsing it is the reader's job, and any
                 * standard numeric parse throws on text that is not numeric.
                 */
                public String getLiePercent() {
                    return liePercent;
                }

                public void setLiePercent(String liePercent) {
                    this.liePercent = liePercent;
                }

                public String getYouPercent() {
                    return youPercent;
                }

                public void setYouPercent(String youPercent) {
                    this.youPercent = youPercent;
                }

                /**
                 * Returns 0 until setYou runs, so a missing value cannot be told apart from zero
                 * here.
                 */
                public int getYou() {
                    return you;
                }

                public void setYou(int you) {
                    this.you = you;
                }

                /**
                 * Returns the live list with no defensive copy. Adding to or removing from the
                 * returned list changes this bean's contents directly.
                 */
                public List<ChartsBean> getCharts() {
                    return charts;
                }

                /**
                 * Stores the caller's list as is. If the caller later clears its own list,
                 * getCharts returns that same cleared list.
                 */
                public void setCharts(List<ChartsBean> charts) {
                    this.charts = charts;
                }

                /**
                 * A name and value pair for one chart entry. The name may be null and the value
                 * defaults to 0. Nothing here merges duplicate names, so two entries with the same
                 * name both stay in the list in their original order.
                 */
                public static class ChartsBean {
                    private String name;
                    private int value;

                    /**
                     * Returns the name as set, or null; the text is never trimmed or checked.
                     */
                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    /**
                     * Returns an int, so values beyond the int range cannot be held. An unset
                     * value reads as 0.
                     */
                    public int getValue() {
                        return value;
                    }

                    public void setValue(int value) {
                        this.value = value;
                    }
                }
            }
        }

        /**
         * Holds twenty fields, all of them String, so even ranks and index values arrive as text
         * that the reader must parse. A null or non-numeric field fails under the standard parse
         * methods. Any ordering, such as by rank, has to be done by the caller after parsing,
         * because nothing here sorts or compares.
         */
        public static class AirBean {
            /**
             * top1, top2 and top3 each have a rank, a cityname and an airindex, giving three slots
             * of three fields (9 of the 20). Each slot field is set on its own, so a slot can be
             * partly filled, for example top2_cityname set while top2_rank stays null. Adding a
             * fourth slot takes three more fields and six more accessors.
             */
            private String top1_rank;
            private String top2_rank;
            private String top3_rank;
            /**
             * A plain String with no date handling; it is returned unchanged.
             */
            private String todaytime;
            private String top1_cityname;
            private String top1_airindex;
            /**
             * year_pm25, today_pm25, lasttoday_pm25 and lastyear_pm25 are four separate Strings.
             * Comparing any two of them is left to the caller after parsing, and no field is
             * derived from another.
             */
            private String year_pm25;
            /**
             * wrtmath, todaytb, yldays, zwrdays, yltmath and yeartb are stored and returned
             * exactly as set, with no relation to other fields enforced.
             */
            private String wrtmath;
            private String todaytb;
            private String lasttoday_pm25;
            private String yldays;
            private String today_pm25;
            private String lastyear_pm25;
            private String zwrdays;
            private String top3_airindex;
            private String top2_cityname;
            private String yltmath;
            private String yeartb;
            private String top3_cityname;
            private String top2_airindex;

            /**
             * Like every AirBean getter, this returns null until its matching setter has run.
             */
            public String getTop1_rank() {
                return top1_rank;
            }

            public void setTop1_rank(String top1_rank) {
                this.top1_rank = top1_rank;
            }

            public String getTop2_rank() {
                return top2_rank;
            }

            public void setTop2_rank(String top2_rank) {
                this.top2_rank = top2_rank;
            }

            public String getTop3_rank() {
                return top3_rank;
            }

            public void setTop3_rank(String top3_rank) {
                this.top3_rank = top3_rank;
            }

            public String getTodaytime() {
                return todaytime;
            }

            public void setTodaytime(String todaytime) {
                this.todaytime = todaytime;
            }

            /**
             * Returns the first slot's city name with no check that the same slot's rank or
             * airindex was set.
             */
            public String getTop1_cityname() {
                return top1_cityname;
            }

            public void setTop1_cityname(String top1_cityname) {
                this.top1_cityname = top1_cityname;
            }

            public String getTop1_airindex() {
                return top1_airindex;
            }

            public void setTop1_airindex(String top1_airindex) {
                this.top1_airindex = top1_airindex;
            }

            /**
             * Returns the yearly pm25 text; this class never compares it with lastyear_pm25.
             */
            public String getYear_pm25() {
                return year_pm25;
            }

            public void setYear_pm25(String year_pm25) {
                this.year_pm25 = year_pm25;
            }

            public String getWrtmath() {
                return wrtmath;
            }

            public void setWrtmath(String wrtmath) {
                this.wrtmath = wrtmath;
            }

            public String getTodaytb() {
                return todaytb;
            }

            public void setTodaytb(String todaytb) {
                this.todaytb = todaytb;
            }

            public String getLasttoday_pm25() {
                return lasttoday_pm25;
            }

            public void setLasttoday_pm25(String lasttoday_pm25) {
                this.lasttoday_pm25 = lasttoday_pm25;
            }

            public String getYldays() {
                return yldays;
            }

            public void setYldays(String yldays) {
                this.yldays = yldays;
            }

            /**
             * Returns the text for today. Differences from lasttoday_pm25 are never computed here.
             */
            public String getToday_pm25() {
                return today_pm25;
            }

            public void setToday_pm25(String today_pm25) {
                this.today_pm25 = today_pm25;
            }

            public String getLastyear_pm25() {
                return lastyear_pm25;
            }

            public void setLastyear_pm25(String lastyear_pm25) {
                this.lastyear_pm25 = lastyear_pm25;
            }

            public String getZwrdays() {
                return zwrdays;
            }

            public void setZwrdays(String zwrdays) {
                this.zwrdays = zwrdays;
            }

            public String getTop3_airindex() {
                return top3_airindex;
            }

            public void setTop3_airindex(String top3_airindex) {
                this.top3_airindex = top3_airindex;
            }

            public String getTop2_cityname() {
                return top2_cityname;
            }

            public void setTop2_cityname(String top2_cityname) {
                this.top2_cityname = top2_cityname;
            }

            public String getYltmath() {
                return yltmath;
            }

            public void setYltmath(String yltmath) {
                this.yltmath = yltmath;
            }

            public String getYeartb() {
                return yeartb;
            }

            public void setYeartb(String yeartb) {
                this.yeartb = yeartb;
            }

            /**
             * Returns the third slot's city name, which is independent of the top3_rank and
             * top3_airindex fields.
             */
            public String getTop3_cityname() {
                return top3_cityname;
            }

            public void setTop3_cityname(String top3_cityname) {
                this.top3_cityname = top3_cityname;
            }

            public String getTop2_airindex() {
                return top2_airindex;
            }

            public void setTop2_airindex(String top2_airindex) {
                this.top2_airindex = top2_airindex;
            }
        }

        /**
         * Three periods, day, month and year, all typed as PolluteBean.MonthBean. Every period
         * therefore carries the same gas and water shape, including date and the _last fields.
         */
        public static class PolluteBean {
            private MonthBean month;
            private MonthBean year;
            /**
             * The day field is declared last but uses the same MonthBean type as the other two
             * periods.
             */
            private MonthBean day;

            public MonthBean getMonth() {
                return month;
            }

            public void setMonth(MonthBean month) {
                this.month = month;
            }

            /**
             * Returns PolluteBean.MonthBean rather than YearBean, so callers read the year data
             * through the GasBean and WaterBean accessors.
             */
            public MonthBean getYear() {
                return year;
            }

            public void setYear(MonthBean year) {
                this.year = year;
            }

            /**
             * Returns PolluteBean.MonthBean rather than DayBean, with the same fourteen gas fields
             * and eighteen water fields as the other periods.
             */
            public MonthBean getDay() {
                return day;
            }

            public void setDay(MonthBean day) {
                this.day = day;
            }

            /**
             * Pairs one GasBean with one WaterBean, and either may be null independently. For
             * example, getDay().getWater().getCod() throws NullPointerException if day or its
             * water was never set.
             */
            public static class MonthBean {
                private GasBean gas;
                private WaterBean water;

                public GasBean getGas() {
                    return gas;
                }

                public void setGas(GasBean gas) {
                    this.gas = gas;
                }

                public WaterBean getWater() {
                    return water;
                }

                public void setWater(WaterBean water) {
                    this.water = water;
                }

                /**
                 * Fourteen String fields: date, unit, and for each of nox, so2 and pm a value plus
                 * _last, _rate and _type variants (3 × 4 + 2 = 14). A single unit field covers all
                 * three measures in one instance, so the bean cannot express a separate unit per
                 * measure.
                 */
                public static class GasBean {
                    /**
                     * Held as plain text and never parsed as a date.
                     */
                    private String date;
                    private String unit;
                    private String nox_last;
                    private String so2_last;
                    private String pm_last;
                    /**
                     * Rate fields are stored text and never computed. Setting nox and nox_last
                     * does not fill nox_rate, and setting nox_rate does not change nox.
                     */
                    private String nox_rate;
                    private String so2_rate;
                    private String nox;
                    private String pm_type;
                    private String so2;
                    private String pm_rate;
                    private String nox_type;
                    private String pm;
                    private String so2_type;

                    /**
                     * Returns the date text exactly as set, or null.
                     */
                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public String getNox_last() {
                        return nox_last;
                    }

                    public void setNox_last(String nox_last) {
                        this.nox_last = nox_last;
                    }

                    public String getSo2_last() {
                        return so2_last;
                    }

                    public void setSo2_last(String so2_last) {
                        this.so2_last = so2_last;
                    }

                    public String getPm_last() {
                        return pm_last;
                    }

                    public void setPm_last(String pm_last) {
                        this.pm_last = pm_last;
                    }

                    public String getNox_rate() {
                        return nox_rate;
                    }

                    public void setNox_rate(String nox_rate) {
                        this.nox_rate = nox_rate;
                    }

                    public String getSo2_rate() {
                        return so2_rate;
                    }

                    public void setSo2_rate(String so2_rate) {
                        this.so2_rate = so2_rate;
                    }

                    /**
                     * Returns the nox text. Any arithmetic with nox_last or nox_rate requires the
                     * caller to parse both values first.
                     */
                    public String getNox() {
                        return nox;
                    }

                    public void setNox(String nox) {
                        this.nox = nox;
                    }

                    public String getPm_type() {
                        return pm_type;
                    }

                    public void setPm_type(String pm_type) {
                        this.pm_type = pm_type;
                    }

                    public String getSo2() {
                        return so2;
                    }

                    public void setSo2(String so2) {
                        this.so2 = so2;
                    }

                    public String getPm_rate() {
                        return pm_rate;
                    }

                    public void setPm_rate(String pm_rate) {
                        this.pm_rate = pm_rate;
                    }

                    public String getNox_type() {
                        return nox_type;
                    }

                    public void setNox_type(String nox_type) {
                        this.nox_type = nox_type;
                    }

                    public String getPm() {
                        return pm;
                    }

                    public void setPm(String pm) {
                        this.pm = pm;
                    }

                    public String getSo2_type() {
                        return so2_type;
                    }

                    public void setSo2_type(String so2_type) {
                        this.so2_type = so2_type;
                    }
                }

                /**
                 * Eighteen String fields: date, unit, and for each of cod, tp, nh and tn a value
                 * plus _last, _rate and _type variants (4 × 4 + 2 = 18). As in GasBean, one unit
                 * field is shared by every measure.
                 */
                public static class WaterBean {
                    private String date;
                    private String unit;
                    /**
                     * The _last fields sit beside their current values, but the bean never relates
                     * the two. cod_last and cod can hold any pair of texts, including null.
                     */
                    private String cod_last;
                    private String tp_last;
                    private String nh_last;
                    private String tn_last;
                    private String tp_rate;
                    private String tn_type;
                    private String nh_type;
                    private String nh_rate;
                    private String tn_rate;
                    private String cod;
                    private String nh;
                    private String cod_rate;
                    private String tp;
                    private String cod_type;
                    private String tn;
                    private String tp_type;

                    /**
                     * Returns the date text, with no check against the gas half's date in the same
                     * MonthBean.
                     */
                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public String getCod_last() {
                        return cod_last;
                    }

                    public void setCod_last(String cod_last) {
                        this.cod_last = cod_last;
                    }

                    public String getTp_last() {
                        return tp_last;
                    }

                    public void setTp_last(String tp_last) {
                        this.tp_last = tp_last;
                    }

                    public String getNh_last() {
                        return nh_last;
                    }

                    public void setNh_last(String nh_last) {
                        this.nh_last = nh_last;
                    }

                    public String getTn_last() {
                        return tn_last;
                    }

                    public void setTn_last(String tn_last) {
                        this.tn_last = tn_last;
                    }

                    public String getTp_rate() {
                        return tp_rate;
                    }

                    public void setTp_rate(String tp_rate) {
                        this.tp_rate = tp_rate;
                    }

                    public String getTn_type() {
                        return tn_type;
                    }

                    public void setTn_type(String tn_type) {
                        this.tn_type = tn_type;
                    }

                    public String getNh_type() {
                        return nh_type;
                    }

                    public void setNh_type(String nh_type) {
                        this.nh_type = nh_type;
                    }

                    public String getNh_rate() {
                        return nh_rate;
                    }

                    public void setNh_rate(String nh_rate) {
                        this.nh_rate = nh_rate;
                    }

                    public String getTn_rate() {
                        return tn_rate;
                    }

                    public void setTn_rate(String tn_rate) {
                        this.tn_rate = tn_rate;
                    }

                    /**
                     * Returns the cod text; cod_rate is never derived from it.
                     */
                    public String getCod() {
                        return cod;
                    }

                    public void setCod(String cod) {
                        this.cod = cod;
                    }

                    public String getNh() {
                        return nh;
                    }

                    public void setNh(String nh) {
                        this.nh = nh;
                    }

                    public String getCod_rate() {
                        return cod_rate;
                    }

                    public void setCod_rate(String cod_rate) {
                        this.cod_rate = cod_rate;
                    }

                    public String getTp() {
                        return tp;
                    }

                    public void setTp(String tp) {
                        this.tp = tp;
                    }

                    public String getCod_type() {
                        return cod_type;
                    }

                    public void setCod_type(String cod_type) {
                        this.cod_type = cod_type;
                    }

                    public String getTn() {
                        return tn;
                    }

                    public void setTn(String tn) {
                        this.tn = tn;
                    }

                    public String getTp_type() {
                        return tp_type;
                    }

                    public void setTp_type(String tp_type) {
                        this.tp_type = tp_type;
                    }
                }
            }

            /**
             * The same gas and water pairing as PolluteBean.MonthBean, but built from GasBeanX and
             * WaterBeanX. Those classes lack date and the _last fields, giving 10 gas fields and
             * 13 water fields instead of 14 and 18.
             */
            public static class YearBean {
                private GasBeanX gas;
                private WaterBeanX water;

                /**
                 * Returns the GasBeanX reference as stored, or null.
                 */
                public GasBeanX getGas() {
                    return gas;
                }

                public void setGas(GasBeanX gas) {
                    this.gas = gas;
                }

                public WaterBeanX getWater() {
                    return water;
                }

                public void setWater(WaterBeanX water) {
                    this.water = water;
                }

                /**
                 * Ten String fields: unit, plus a value with _rate and _type variants for each of
                 * nox, so2 and pm (1 + 3 × 3 = 10). There is no date or _last field.
                 */
                public static class GasBeanX {
                    private String unit;
                    private String nox_rate;
                    private String so2_rate;
                    private String nox;
                    private String pm_type;
                    private String pm;
                    private String pm_rate;
                    private String nox_type;
                    private String so2;
                    private String so2_type;

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    /**
                     * Returns the stored rate text with no computation from nox.
                     */
                    public String getNox_rate() {
                        return nox_rate;
                    }

                    public void setNox_rate(String nox_rate) {
                        this.nox_rate = nox_rate;
                    }

                    public String getSo2_rate() {
                        return so2_rate;
                    }

                    public void setSo2_rate(String so2_rate) {
                        this.so2_rate = so2_rate;
                    }

                    public String getNox() {
                        return nox;
                    }

                    public void setNox(String nox) {
                        this.nox = nox;
                    }

                    public String getPm_type() {
                        return pm_type;
                    }

                    public void setPm_type(String pm_type) {
                        this.pm_type = pm_type;
                    }

                    public String getPm() {
                        return pm;
                    }

                    public void setPm(String pm) {
                        this.pm = pm;
                    }

                    public String getPm_rate() {
                        return pm_rate;
                    }

                    public void setPm_rate(String pm_rate) {
                        this.pm_rate = pm_rate;
                    }

                    public String getNox_type() {
                        return nox_type;
                    }

                    public void setNox_type(String nox_type) {
                        this.nox_type = nox_type;
                    }

                    public String getSo2() {
                        return so2;
                    }

                    public void setSo2(String so2) {
                        this.so2 = so2;
                    }

                    public String getSo2_type() {
                        return so2_type;
                    }

                    public void setSo2_type(String so2_type) {
                        this.so2_type = so2_type;
                    }
                }

                /**
                 * Thirteen String fields: unit, plus a value with _rate and _type variants for
                 * each of cod, tp, nh and tn (1 + 4 × 3 = 13). There is no date or _last field.
                 */
                public static class WaterBeanX {
                    private String unit;
                    private String tp_rate;
                    private String tn_type;
                    private String nh_type;
                    private String nh_rate;
                    private String tn_rate;
                    private String cod;
                    private String nh;
                    private String cod_rate;
                    private String tp;
                    private String cod_type;
                    private String tn;
                    private String tp_type;

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public String getTp_rate() {
                        return tp_rate;
                    }

                    public void setTp_rate(String tp_rate) {
                        this.tp_rate = tp_rate;
                    }

                    public String getTn_type() {
                        return tn_type;
                    }

                    public void setTn_type(String tn_type) {
                        this.tn_type = tn_type;
                    }

                    public String getNh_type() {
                        return nh_type;
                    }

                    public void setNh_type(String nh_type) {
                        this.nh_type = nh_type;
                    }

                    public String getNh_rate() {
                        return nh_rate;
                    }

                    public void setNh_rate(String nh_rate) {
                        this.nh_rate = nh_rate;
                    }

                    public String getTn_rate() {
                        return tn_rate;
                    }

                    public void setTn_rate(String tn_rate) {
                        this.tn_rate = tn_rate;
                    }

                    /**
                     * Returns the cod text as set, or null.
                     */
                    public String getCod() {
                        return cod;
                    }

                    public void setCod(String cod) {
                        this.cod = cod;
                    }

                    public String getNh() {
                        return nh;
                    }

                    public void setNh(String nh) {
                        this.nh = nh;
                    }

                    public String getCod_rate() {
                        return cod_rate;
                    }

                    public void setCod_rate(String cod_rate) {
                        this.cod_rate = cod_rate;
                    }

                    public String getTp() {
                        return tp;
                    }

                    public void setTp(String tp) {
                        this.tp = tp;
                    }

                    public String getCod_type() {
                        return cod_type;
                    }

                    public void setCod_type(String cod_type) {
                        this.cod_type = cod_type;
                    }

                    public String getTn() {
                        return tn;
                    }

                    public void setTn(String tn) {
                        this.tn = tn;
                    }

                    public String getTp_type() {
                        return tp_type;
                    }

                    public void setTp_type(String tp_type) {
                        this.tp_type = tp_type;
                    }
                }
            }

            /**
             * Laid out like YearBean, but GasBeanXX and WaterBeanXX are separate classes from
             * GasBeanX and WaterBeanX. An instance of one cannot be assigned where the other is
             * expected, so moving data between them means copying each field by hand.
             */
            public static class DayBean {
                private GasBeanXX gas;
                private WaterBeanXX water;

                /**
                 * Returns the stored GasBeanXX, or null when setGas was never called.
                 */
                public GasBeanXX getGas() {
                    return gas;
                }

                public void setGas(GasBeanXX gas) {
                    this.gas = gas;
                }

                public WaterBeanXX getWater() {
                    return water;
                }

                public void setWater(WaterBeanXX water) {
                    this.water = water;
                }

                /**
                 * Field for field the same ten Strings as GasBeanX: unit, plus nox, so2 and pm
                 * each with _rate and _type.
                 */
                public static class GasBeanXX {
                    private String unit;
                    private String nox_rate;
                    private String so2_rate;
                    private String nox;
                    private String pm_type;
                    private String pm;
                    private String pm_rate;
                    private String nox_type;
                    private String so2;
                    private String so2_type;

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public String getNox_rate() {
                        return nox_rate;
                    }

                    public void setNox_rate(String nox_rate) {
                        this.nox_rate = nox_rate;
                    }

                    public String getSo2_rate() {
                        return so2_rate;
                    }

                    public void setSo2_rate(String so2_rate) {
                        this.so2_rate = so2_rate;
                    }

                    /**
                     * Returns the nox text unchanged; nothing here parses it.
                     */
                    public String getNox() {
                        return nox;
                    }

                    public void setNox(String nox) {
                        this.nox = nox;
                    }

                    public String getPm_type() {
                        return pm_type;
                    }

                    public void setPm_type(String pm_type) {
                        this.pm_type = pm_type;
                    }

                    public String getPm() {
                        return pm;
                    }

                    public void setPm(String pm) {
                        this.pm = pm;
                    }

                    public String getPm_rate() {
                        return pm_rate;
                    }

                    public void setPm_rate(String pm_rate) {
                        this.pm_rate = pm_rate;
                    }

                    public String getNox_type() {
                        return nox_type;
                    }

                    public void setNox_type(String nox_type) {
                        this.nox_type = nox_type;
                    }

                    public String getSo2() {
                        return so2;
                    }

                    public void setSo2(String so2) {
                        this.so2 = so2;
                    }

                    public String getSo2_type() {
                        return so2_type;
                    }

                    public void setSo2_type(String so2_type) {
                        this.so2_type = so2_type;
                    }
                }

                /**
                 * Field for field the same thirteen Strings as WaterBeanX: unit, plus cod, tp, nh
                 * and tn each with _rate and _type.
                 */
                public static class WaterBeanXX {
                    private String unit;
                    private String tp_rate;
                    private String tn_type;
                    private String nh_type;
                    private String nh_rate;
                    private String tn_rate;
                    private String cod;
                    private String nh;
                    private String cod_rate;
                    private String tp;
                    private String cod_type;
                    private String tn;
                    private String tp_type;

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public String getTp_rate() {
                        return tp_rate;
                    }

                    public void setTp_rate(String tp_rate) {
                        this.tp_rate = tp_rate;
                    }

                    public String getTn_type() {
                        return tn_type;
                    }

                    public void setTn_type(String tn_type) {
                        this.tn_type = tn_type;
                    }

                    public String getNh_type() {
                        return nh_type;
                    }

                    public void setNh_type(String nh_type) {
                        this.nh_type = nh_type;
                    }

                    public String getNh_rate() {
                        return nh_rate;
                    }

                    public void setNh_rate(String nh_rate) {
                        this.nh_rate = nh_rate;
                    }

                    public String getTn_rate() {
                        return tn_rate;
                    }

                    public void setTn_rate(String tn_rate) {
                        this.tn_rate = tn_rate;
                    }

                    /**
                     * Returns the cod text as set. A null here means only that setCod was never
                     * called or was given null.
                     */
                    public String getCod() {
                        return cod;
                    }

                    public void setCod(String cod) {
                        this.cod = cod;
                    }

                    public String getNh() {
                        return nh;
                    }

                    public void setNh(String nh) {
                        this.nh = nh;
                    }

                    public String getCod_rate() {
                        return cod_rate;
                    }

                    public void setCod_rate(String cod_rate) {
                        this.cod_rate = cod_rate;
                    }

                    public String getTp() {
                        return tp;
                    }

                    public void setTp(String tp) {
                        this.tp = tp;
                    }

                    public String getCod_type() {
                        return cod_type;
                    }

                    public void setCod_type(String cod_type) {
                        this.cod_type = cod_type;
                    }

                    public String getTn() {
                        return tn;
                    }

                    public void setTn(String tn) {
                        this.tn = tn;
                    }

                    public String getTp_type() {
                        return tp_type;
                    }

                    /**
                     * Stores the given text directly, null included, replacing any earlier value
                     * without checking it.
                     */
                    public void setTp_type(String tp_type) {
                        this.tp_type = tp_type;
                    }
                }
            }
        }
    }
}
