/*
 * Holds a nested result: a top object with a status code, a message, a count and a DataBean. The
 * DataBean's day, month and year slots each hold a DayBean, which carries one gas group and one
 * water group of string readings. Data goes in only through setters and comes out only through
 * getters; no method reads another field, converts, validates or copies anything, so each getter
 * returns the same reference that was last stored. Nothing is initialised, so on a fresh instance
 * every object and String field is null and count is 0, and a chain such as
 * getData().getDay().getGas() needs a null check at each step. MonthBean and YearBean repeat the
 * DayBean shape under their own type names.
 */
package com.xh.stpt.base.net.netbean;

/**
 * No constructor is declared, so Java supplies the public no-argument one. An instance is filled
 * only through the setters below, in any order, and none of them depends on another being called
 * first.
 */
public class OverGDYBean {

    /**
     * The only link to the nested readings. It stays null until setData runs, so anything that
     * walks down from getData must check it before going deeper.
     */
    private DataBean data;
    /**
     * Plain text with no format check; both null and empty strings are accepted and returned
     * unchanged.
     */
    private String msg;
    /**
     * Kept as a String rather than a number, so a caller testing it must use equals, not ==, and
     * "0" and "00" count as different codes.
     */
    private String code;
    /**
     * A primitive int, so it is never null. An instance whose setter was never called reports 0,
     * which cannot be told apart from an explicit 0.
     */
    private int count;

    /**
     * Returns the stored reference itself, not a copy, so changes made through it are visible to
     * every other holder of this object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole nested tree in one step. Passing null is accepted and drops the previous
     * tree.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns whatever setMsg last stored, or null if it was never called.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * No trimming and no length limit; the string is kept exactly as given.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null until setCode runs. A caller comparing it should put the literal on the left of equals
     * so that a missing code gives false instead of a NullPointerException.
     */
    public String getCode() {
        return code;
    }

    /**
     * Stores the reference without checks, and each call overwrites the earlier code.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns 0 on a new instance, because the field has no initialiser.
     */
    public int getCount() {
        return count;
    }

    /**
     * Any int is accepted, including negative values. There is no range check and no link to
     * anything held inside data.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Static nested class, so it can be created as new OverGDYBean.DataBean() without an outer
     * instance. It groups three period slots that all share one type.
     */
    public static class DataBean {

        /**
         * Null until setDay runs.
         */
        private DayBean day;
        /**
         * Declared as DayBean, not as the MonthBean class below, so it carries exactly the same
         * gas and water fields as day.
         */
        private DayBean month;
        /**
         * Typed DayBean like month, so a YearBean object cannot be stored here without first
         * copying its fields into a DayBean.
         */
        private DayBean year;

        /**
         * Returns the DayBean held for month, or null.
         */
        public DayBean getMonth() {
            return month;
        }

        /**
         * Accepts any DayBean, even the instance already stored in day. If one instance is shared,
         * a later change made through either slot shows in both.
         */
        public void setMonth(DayBean month) {
            this.month = month;
        }

        /**
         * Returns the DayBean held for year, or null if setYear was never called.
         */
        public DayBean getYear() {
            return year;
        }

        /**
         * Overwrites any previous year value without checks; null is accepted.
         */
        public void setYear(DayBean year) {
            this.year = year;
        }

        /**
         * Returns the stored day reference, not a copy.
         */
        public DayBean getDay() {
            return day;
        }

        /**
         * Accepts null, which clears the day slot.
         */
        public void setDay(DayBean day) {
            this.day = day;
        }

        /**
         * Static nested holder for one gas group and one water group. Both fields start null and
         * are set independently, so an instance may carry only one of the two.
         */
        public static class DayBean {

            /**
             * Typed GasBeanXX, which is a separate type from GasBean and GasBeanX even though all
             * three have identical fields. Values move between them only by copying field by
             * field.
             */
            private GasBeanXX gas;
            /**
             * Null until setWater runs. Nothing ties it to the gas group, and each group keeps its
             * own date.
             */
            private WaterBeanXX water;

            /**
             * Returns the gas group, or null if none was set.
             */
            public GasBeanXX getGas() {
                return gas;
            }

            /**
             * Stores the reference as given, so later changes to the passed object show through
             * this DayBean.
             */
            public void setGas(GasBeanXX gas) {
                this.gas = gas;
            }

            /**
             * Returns the water group, or null if none was set.
             */
            public WaterBeanXX getWater() {
                return water;
            }

            /**
             * Overwrites any earlier water group; null is accepted.
             */
            public void setWater(WaterBeanXX water) {
                this.water = water;
            }

            /**
             * Fourteen String fields. Each of so2, pm and nox has a plain value plus _type, _rate
             * and _last variants, and the object has one date and one unit.
             */
            public static class GasBeanXX {

                /**
                 * Kept as text with no parsing or format check, so any sorting or comparison by
                 * date must parse it first.
                 */
                private String date;
                /**
                 * Stored as a String, so a reading such as "12.5" stays text here. A caller must
                 * parse it and handle null, empty or non-numeric input itself.
                 */
                private String so2;
                private String pm;
                private String nox;
                /**
                 * One of three _type fields, one for each measure. Each is set on its own, so a
                 * value can be present while its _type is null.
                 */
                private String so2_type;
                private String pm_type;
                private String nox_type;
                /**
                 * Like the other _rate fields, held as an unparsed String. Nothing in this class
                 * computes it from so2 or so2_last.
                 */
                private String so2_rate;
                private String pm_rate;
                private String nox_rate;
                /**
                 * Never compared with so2 anywhere in this class; any comparison between the two
                 * happens outside it.
                 */
                private String so2_last;
                private String pm_last;
                private String nox_last;
                /**
                 * A single unit field for the whole object, not one per measure.
                 */
                private String unit;

                /**
                 * Accessors come in get/set pairs in an order that differs from the field order.
                 * The order carries no meaning.
                 */
                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                /**
                 * Returns null if setNox_rate was never called.
                 */
                public String getNox_rate() {
                    return nox_rate;
                }

                public void setNox_rate(String nox_rate) {
                    this.nox_rate = nox_rate;
                }

                public String getSo2_last() {
                    return so2_last;
                }

                /**
                 * No check ties this value to so2; the two can be set in any order or left unset.
                 */
                public void setSo2_last(String so2_last) {
                    this.so2_last = so2_last;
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

                /**
                 * Returns the one unit stored for this object, or null.
                 */
                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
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

                /**
                 * Returns the raw text exactly as stored; empty and null pass through unchanged.
                 */
                public String getSo2() {
                    return so2;
                }

                public void setSo2(String so2) {
                    this.so2 = so2;
                }

                public String getNox_last() {
                    return nox_last;
                }

                public void setNox_last(String nox_last) {
                    this.nox_last = nox_last;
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

                public String getPm_last() {
                    return pm_last;
                }

                public void setPm_last(String pm_last) {
                    this.pm_last = pm_last;
                }
            }

            /**
             * Eighteen String fields. Each of cod, nh, tn and tp has a plain value plus _type,
             * _rate and _last variants, and the object has one date and one unit.
             */
            public static class WaterBeanXX {

                /**
                 * Separate from the gas group's date, so the two may differ; nothing in this class
                 * checks them against each other.
                 */
                private String date;
                /**
                 * A String with no parsing, so numeric use requires conversion by the caller,
                 * including handling of null or empty values.
                 */
                private String cod;
                private String nh;
                private String tn;
                private String cod_type;
                private String nh_type;
                private String tn_type;
                private String cod_rate;
                private String nh_rate;
                private String tn_rate;
                private String cod_last;
                private String nh_last;
                private String tn_last;
                /**
                 * Declared after the tn fields, but field order has no effect on how any accessor
                 * behaves.
                 */
                private String tp;
                private String tp_type;
                private String tp_rate;
                private String tp_last;
                /**
                 * A single unit field for the whole water object, not one per measure.
                 */
                private String unit;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                /**
                 * Returns null until setTp_rate runs; no rate is derived here from tp and tp_last.
                 */
                public String getTp_rate() {
                    return tp_rate;
                }

                public void setTp_rate(String tp_rate) {
                    this.tp_rate = tp_rate;
                }

                public String getCod_last() {
                    return cod_last;
                }

                public void setCod_last(String cod_last) {
                    this.cod_last = cod_last;
                }

                public String getTn_type() {
                    return tn_type;
                }

                public void setTn_type(String tn_type) {
                    this.tn_type = tn_type;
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

                public String getNh_type() {
                    return nh_type;
                }

                public void setNh_type(String nh_type) {
                    this.nh_type = nh_type;
                }

                public String getTn_last() {
                    return tn_last;
                }

                public void setTn_last(String tn_last) {
                    this.tn_last = tn_last;
                }

                public String getNh_rate() {
                    return nh_rate;
                }

                public void setNh_rate(String nh_rate) {
                    this.nh_rate = nh_rate;
                }

                /**
                 * Returns the object's single unit, or null if it was never set.
                 */
                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public String getTn_rate() {
                    return tn_rate;
                }

                public void setTn_rate(String tn_rate) {
                    this.tn_rate = tn_rate;
                }

                /**
                 * Returns the raw text exactly as stored.
                 */
                public String getCod() {
                    return cod;
                }

                public void setCod(String cod) {
                    this.cod = cod;
                }

                public String getTn() {
                    return tn;
                }

                public void setTn(String tn) {
                    this.tn = tn;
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

                public String getTp_type() {
                    return tp_type;
                }

                public void setTp_type(String tp_type) {
                    this.tp_type = tp_type;
                }
            }
        }

        /**
         * Same two-group shape as DayBean, but its groups are typed GasBean and WaterBean. These
         * share their fields with GasBeanXX and WaterBeanXX yet are separate types, so instances
         * of the two families cannot be assigned to each other.
         */
        public static class MonthBean {

            /**
             * Null until setGas runs.
             */
            private GasBean gas;
            /**
             * Independent of gas; either field can be set alone.
             */
            private WaterBean water;

            /**
             * Returns the stored GasBean reference, not a copy.
             */
            public GasBean getGas() {
                return gas;
            }

            /**
             * Accepts null and overwrites any earlier group.
             */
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
             * Carries the same fourteen String fields as GasBeanXX with the same accessor names,
             * so code written against one can be repeated against the other, but the types are not
             * interchangeable.
             */
            public static class GasBean {

                /**
                 * Text only, with no parsing or format check.
                 */
                private String date;
                private String so2;
                private String pm;
                private String nox;
                private String so2_type;
                private String pm_type;
                private String nox_type;
                private String so2_rate;
                private String pm_rate;
                private String nox_rate;
                private String so2_last;
                private String pm_last;
                private String nox_last;
                /**
                 * A single unit field for the whole object.
                 */
                private String unit;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getNox_rate() {
                    return nox_rate;
                }

                public void setNox_rate(String nox_rate) {
                    this.nox_rate = nox_rate;
                }

                public String getSo2_last() {
                    return so2_last;
                }

                public void setSo2_last(String so2_last) {
                    this.so2_last = so2_last;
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

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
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

                public String getSo2() {
                    return so2;
                }

                public void setSo2(String so2) {
                    this.so2 = so2;
                }

                public String getNox_last() {
                    return nox_last;
                }

                public void setNox_last(String nox_last) {
                    this.nox_last = nox_last;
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

                public String getPm_last() {
                    return pm_last;
                }

                public void setPm_last(String pm_last) {
                    this.pm_last = pm_last;
                }
            }

            /**
             * Carries the same eighteen String fields as WaterBeanXX, with tp and its three
             * variants again declared last.
             */
            public static class WaterBean {

                /**
                 * Kept apart from the gas group's date; nothing here compares the two.
                 */
                private String date;
                private String cod;
                private String nh;
                private String tn;
                private String cod_type;
                private String nh_type;
                private String tn_type;
                private String cod_rate;
                private String nh_rate;
                private String tn_rate;
                private String cod_last;
                private String nh_last;
                private String tn_last;
                /**
                 * Like the other plain values, an unparsed String that the caller must convert.
                 */
                private String tp;
                private String tp_type;
                private String tp_rate;
                private String tp_last;
                /**
                 * A single unit field for the whole object.
                 */
                private String unit;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getTp_rate() {
                    return tp_rate;
                }

                public void setTp_rate(String tp_rate) {
                    this.tp_rate = tp_rate;
                }

                public String getCod_last() {
                    return cod_last;
                }

                public void setCod_last(String cod_last) {
                    this.cod_last = cod_last;
                }

                public String getTn_type() {
                    return tn_type;
                }

                public void setTn_type(String tn_type) {
                    this.tn_type = tn_type;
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

                public String getNh_type() {
                    return nh_type;
                }

                public void setNh_type(String nh_type) {
                    this.nh_type = nh_type;
                }

                public String getTn_last() {
                    return tn_last;
                }

                public void setTn_last(String tn_last) {
                    this.tn_last = tn_last;
                }

                public String getNh_rate() {
                    return nh_rate;
                }

                public void setNh_rate(String nh_rate) {
                    this.nh_rate = nh_rate;
                }

                /**
                 * Returns the stored unit, or null.
                 */
                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public String getTn_rate() {
                    return tn_rate;
                }

                public void setTn_rate(String tn_rate) {
                    this.tn_rate = tn_rate;
                }

                public String getCod() {
                    return cod;
                }

                public void setCod(String cod) {
                    this.cod = cod;
                }

                public String getTn() {
                    return tn;
                }

                public void setTn(String tn) {
                    this.tn = tn;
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

                public String getTp_type() {
                    return tp_type;
                }

                public void setTp_type(String tp_type) {
                    this.tp_type = tp_type;
                }
            }
        }

        /**
         * Same two-group shape as DayBean and MonthBean, using the GasBeanX and WaterBeanX types.
         * These have the same fields as the other families, but an instance cannot stand in for
         * either of them.
         */
        public static class YearBean {

            /**
             * Null until setGas runs.
             */
            private GasBeanX gas;
            /**
             * Set independently of gas, so it may be the only group present.
             */
            private WaterBeanX water;

            /**
             * Returns the stored reference, not a copy.
             */
            public GasBeanX getGas() {
                return gas;
            }

            /**
             * Accepts null and replaces any earlier gas group.
             */
            public void setGas(GasBeanX gas) {
                this.gas = gas;
            }

            /**
             * Returns the water group, or null if none was set.
             */
            public WaterBeanX getWater() {
                return water;
            }

            /**
             * Overwrites any earlier value with no checks.
             */
            public void setWater(WaterBeanX water) {
                this.water = water;
            }

            /**
             * Fourteen String fields, matching GasBeanXX and GasBean field for field.
             */
            public static class GasBeanX {

                /**
                 * Text only; no date parsing happens anywhere in this class.
                 */
                private String date;
                private String so2;
                private String pm;
                private String nox;
                private String so2_type;
                private String pm_type;
                private String nox_type;
                private String so2_rate;
                private String pm_rate;
                private String nox_rate;
                private String so2_last;
                private String pm_last;
                private String nox_last;
                /**
                 * A single unit for the whole object.
                 */
                private String unit;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getNox_rate() {
                    return nox_rate;
                }

                public void setNox_rate(String nox_rate) {
                    this.nox_rate = nox_rate;
                }

                public String getSo2_last() {
                    return so2_last;
                }

                public void setSo2_last(String so2_last) {
                    this.so2_last = so2_last;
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

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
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

                public String getSo2() {
                    return so2;
                }

                public void setSo2(String so2) {
                    this.so2 = so2;
                }

                public String getNox_last() {
                    return nox_last;
                }

                public void setNox_last(String nox_last) {
                    this.nox_last = nox_last;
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

                public String getPm_last() {
                    return pm_last;
                }

                public void setPm_last(String pm_last) {
                    this.pm_last = pm_last;
                }
            }

            /**
             * Eighteen String fields, matching WaterBeanXX and WaterBean field for field.
             */
            public static class WaterBeanX {

                /**
                 * Kept apart from the gas group's date, with no consistency check between them.
                 */
                private String date;
                private String cod;
                private String nh;
                private String tn;
                private String cod_type;
                private String nh_type;
                private String tn_type;
                private String cod_rate;
                private String nh_rate;
                private String tn_rate;
                private String cod_last;
                private String nh_last;
                private String tn_last;
                /**
                 * Declared with its variants after the tn fields; this order does not affect
                 * behaviour.
                 */
                private String tp;
                private String tp_type;
                private String tp_rate;
                private String tp_last;
                /**
                 * A single unit for the whole object.
                 */
                private String unit;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getTp_rate() {
                    return tp_rate;
                }

                public void setTp_rate(String tp_rate) {
                    this.tp_rate = tp_rate;
                }

                public String getCod_last() {
                    return cod_last;
                }

                public void setCod_last(String cod_last) {
                    this.cod_last = cod_last;
                }

                public String getTn_type() {
                    return tn_type;
                }

                public void setTn_type(String tn_type) {
                    this.tn_type = tn_type;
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

                public String getNh_type() {
                    return nh_type;
                }

                public void setNh_type(String nh_type) {
                    this.nh_type = nh_type;
                }

                public String getTn_last() {
                    return tn_last;
                }

                public void setTn_last(String tn_last) {
                    this.tn_last = tn_last;
                }

                public String getNh_rate() {
                    return nh_rate;
                }

                public void setNh_rate(String nh_rate) {
                    this.nh_rate = nh_rate;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public String getTn_rate() {
                    return tn_rate;
                }

                public void setTn_rate(String tn_rate) {
                    this.tn_rate = tn_rate;
                }

                public String getCod() {
                    return cod;
                }

                public void setCod(String cod) {
                    this.cod = cod;
                }

                public String getTn() {
                    return tn;
                }

                public void setTn(String tn) {
                    this.tn = tn;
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

                /**
                 * Returns the raw text, or null if setTp was never called.
                 */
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

                /**
                 * Returns null until setTp_type runs, even when tp itself is set.
                 */
                public String getTp_type() {
                    return tp_type;
                }

                /**
                 * The last setter in the file. Like every other setter it stores the argument
                 * unchecked and overwrites any earlier value.
                 */
                public void setTp_type(String tp_type) {
                    this.tp_type = tp_type;
                }
            }
        }
    }
}
