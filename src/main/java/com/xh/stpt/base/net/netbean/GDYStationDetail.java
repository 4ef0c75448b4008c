/*
 * Models one station-detail response as nested getter/setter holders. A top-level envelope carries
 * code, msg, count and a data section. The data section splits into an enterprise record, a water
 * section and a gas section. Water and gas share one layout: a monitor object of reading strings,
 * each paired with a unit string, plus a list of name/value channel entries. Each section still
 * uses its own nested types. Nothing is computed or checked; each getter returns what was last
 * set, or null (0 for the int fields) if nothing was.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

/**
 * Top-level envelope. code and msg are kept as raw strings, so any success test is a string
 * comparison the caller makes, not this class.
 */
public class GDYStationDetail {

    private DataBean data;
    private String msg;
    private String code;
    /**
     * Unlike the string fields, count is a primitive int, so an absent value reads back as 0 and
     * cannot be told apart from a real zero.
     */
    private int count;

    public DataBean getData() {
        return data;
    }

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Groups the three sections. Any of them may be null when never set, so a caller walking
     * data.getWater().getMonitor() must null-check each step.
     */
    public static class DataBean {

        private EnterpriseBean enterprise;
        private WaterBean water;
        private GasBean gas;

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        public WaterBean getWater() {
            return water;
        }

        public void setWater(WaterBean water) {
            this.water = water;
        }

        public GasBean getGas() {
            return gas;
        }

        public void setGas(GasBean gas) {
            this.gas = gas;
        }

        /**
         * Flat record of six strings with no validation or trimming. The getters and setters
         * follow the upper-case field names exactly.
         */
        public static class EnterpriseBean {

            private String LINKMAN;
            private String UNIFIEDCREDITCODE;
            private String TELEPHONE;
            private String PS_NAME;
            private String ADDRESS;
            private String PS_ID;

            public String getUNIFIEDCREDITCODE() {
                return UNIFIEDCREDITCODE;
            }

            public void setUNIFIEDCREDITCODE(String UNIFIEDCREDITCODE) {
                this.UNIFIEDCREDITCODE = UNIFIEDCREDITCODE;
            }

            public String getTELEPHONE() {
                return TELEPHONE;
            }

            public void setTELEPHONE(String TELEPHONE) {
                this.TELEPHONE = TELEPHONE;
            }

            public String getPS_NAME() {
                return PS_NAME;
            }

            public void setPS_NAME(String PS_NAME) {
                this.PS_NAME = PS_NAME;
            }

            public String getADDRESS() {
                return ADDRESS;
            }

            public void setADDRESS(String ADDRESS) {
                this.ADDRESS = ADDRESS;
            }

            public String getPS_ID() {
                return PS_ID;
            }

            public void setPS_ID(String PS_ID) {
                this.PS_ID = PS_ID;
            }

            public String getLINKMAN() {
                return LINKMAN;
            }

            public void setLINKMAN(String LINKMAN) {
                this.LINKMAN = LINKMAN;
            }
        }

        /**
         * Water section: one monitor object plus a channel list whose element type is
         * ChannelBeanX. That type is distinct from the gas section's ChannelBean, even though both
         * hold the same two strings.
         */
        public static class WaterBean {

            private MonitorBeanX monitor;
            private List<ChannelBeanX> channel;

            public MonitorBeanX getMonitor() {
                return monitor;
            }

            public void setMonitor(MonitorBeanX monitor) {
                this.monitor = monitor;
            }

            public List<ChannelBeanX> getChannel() {
                // Returns the stored list reference itself, so adding to or removing from the
                // result changes this bean's contents.
                return channel;
            }

            public void setChannel(List<ChannelBeanX> channel) {
                this.channel = channel;
            }

            /**
             * Each reading string pairs with a same-prefixed _unit string, such as tp with
             * tp_unit. The two are set independently, so a reading can be present with a null
             * unit. Readings are text, so numeric use needs parsing: "0.52" through
             * Double.parseDouble gives 0.52, and a non-numeric string throws
             * NumberFormatException.
             */
            public static class MonitorBeanX {

                /**
                 * Primitive int, so it reads 0 when never set.
                 */
                private int portCount;
                private String tp;
                private String fs;
                private String nh;
                private String tn;
                private String tn_unit;
                private String tp_unit;
                private String fs_unit;
                private String nh_unit;

                public String getTn_unit() {
                    return tn_unit;
                }

                public void setTn_unit(String tn_unit) {
                    this.tn_unit = tn_unit;
                }

                public String getTp_unit() {
                    return tp_unit;
                }

                public void setTp_unit(String tp_unit) {
                    this.tp_unit = tp_unit;
                }

                public String getFs_unit() {
                    return fs_unit;
                }

                public void setFs_unit(String fs_unit) {
                    this.fs_unit = fs_unit;
                }

                public String getNh_unit() {
                    return nh_unit;
                }

                public void setNh_unit(String nh_unit) {
                    this.nh_unit = nh_unit;
                }

                public String getFs() {
                    return fs;
                }

                public void setFs(String fs) {
                    this.fs = fs;
                }

                public int getPortCount() {
                    return portCount;
                }

                public void setPortCount(int portCount) {
                    this.portCount = portCount;
                }

                public String getNh() {
                    return nh;
                }

                public void setNh(String nh) {
                    this.nh = nh;
                }

                public String getTn() {
                    return tn;
                }

                public void setTn(String tn) {
                    this.tn = tn;
                }

                public String getTp() {
                    return tp;
                }

                public void setTp(String tp) {
                    this.tp = tp;
                }
            }

            /**
             * A name/value pair held as two strings. The value is not parsed, so its number format
             * is whatever was set.
             */
            public static class ChannelBeanX {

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

        /**
         * Gas section with the same layout as the water section but its own MonitorBean and
         * ChannelBean types. A list built for one section therefore cannot be passed to the other
         * section's setter.
         */
        public static class GasBean {

            private MonitorBean monitor;
            private List<ChannelBean> channel;

            public MonitorBean getMonitor() {
                return monitor;
            }

            public void setMonitor(MonitorBean monitor) {
                this.monitor = monitor;
            }

            public List<ChannelBean> getChannel() {
                return channel;
            }

            public void setChannel(List<ChannelBean> channel) {
                this.channel = channel;
            }

            /**
             * Holds four readings (nox, so2, gas, pm), each with a matching _unit string, plus a
             * port count. As in the water monitor, nothing here converts the strings or keeps a
             * reading and its unit in step.
             */
            public static class MonitorBean {

                //氮氧化物
                private String nox;
                //二氧化硫
                private String so2;
                private String gas;
                //颗粒物
                private String pm;
                private String nox_unit;
                private String so2_unit;
                private String pm_unit;
                private String gas_unit;

                public String getNox_unit() {
                    return nox_unit;
                }

                public void setNox_unit(String nox_unit) {
                    this.nox_unit = nox_unit;
                }

                public String getSo2_unit() {
                    return so2_unit;
                }

                public void setSo2_unit(String so2_unit) {
                    this.so2_unit = so2_unit;
                }

                public String getPm_unit() {
                    return pm_unit;
                }

                public void setPm_unit(String pm_unit) {
                    this.pm_unit = pm_unit;
                }

                public String getGas_unit() {
                    return gas_unit;
                }

                public void setGas_unit(String gas_unit) {
                    this.gas_unit = gas_unit;
                }

                /**
                 * Declared after the unit accessors, which Java allows. As an int it defaults to 0
                 * when unset.
                 */
                private int portCount;

                public int getPortCount() {
                    return portCount;
                }

                public void setPortCount(int portCount) {
                    this.portCount = portCount;
                }

                public String getNox() {
                    return nox;
                }

                public void setNox(String nox) {
                    this.nox = nox;
                }

                public String getSo2() {
                    return so2;
                }

                public void setSo2(String so2) {
                    this.so2 = so2;
                }

                public String getGas() {
                    return gas;
                }

                public void setGas(String gas) {
                    this.gas = gas;
                }

                public String getPm() {
                    return pm;
                }

                public void setPm(String pm) {
                    this.pm = pm;
                }
            }

            /**
             * Same two-string shape as ChannelBeanX, kept as a separate type for the gas section.
             */
            public static class ChannelBean {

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
}
