/*
 * Models a city list response: an envelope with code, count, msg and a list of city entries. Each
 * entry holds location, AQI and time strings plus five count strings. An entry can also be built
 * locally from just a name and a code through its constructor. Nothing is computed; values stay as
 * set, and unset ones read as null.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class MapCityListBean {


    /**
     * code : 1
     * count : 2320
     * data : [{"LON":"113.56390000","CITYNAME":"市辖区","AQI":"34","LAT":"34.75640000","CITYCODE":"410101","COLLECTTIME":"2019-02-27 09:00:00"},{"LON":"113.67540000","CITYNAME":"开封市","AQI":"48","LAT":"34.75940000","CITYCODE":"410201","COLLECTTIME":"2019-02-27 09:00:00"},{"LON":"113.32440000","CITYNAME":"开封县","AQI":"49","LAT":"34.81870000","CITYCODE":"410222","COLLECTTIME":"2019-02-27 09:00:00"},{"LON":"113.97580000","CITYNAME":"尉氏县","AQI":"50","LAT":"34.31090000","CITYCODE":"410226","COLLECTTIME":"2019-02-27 09:00:00"},{"LON":"112.10080000","CITYNAME":"安阳市","AQI":"83","LAT":"36.11500000","CITYCODE":"410501","COLLECTTIME":"2019-02-27 09:00:00"},{"LON":"114.20570000","CITYNAME":"焦作市","AQI":"69","LAT":"35.21440000","CITYCODE":"410801","COLLECTTIME":"2019-02-27 09:00:00"},{"LON":"114.31610000","CITYNAME":"温县","AQI":"96","LAT":"34.92810000","CITYCODE":"410823","COLLECTTIME":"2019-02-27 09:00:00"},{"LON":"106.70780000","CITYNAME":"银川市","AQI":"96","LAT":"38.52800000","CITYCODE":"640100","COLLECTTIME":"2019-02-27 09:00:00"},{"LON":"106.27660000","CITYNAME":"兴庆区","AQI":"81","LAT":"38.53220000","CITYCODE":"640104","COLLECTTIME":"2019-02-27 09:00:00"},{"LON":"112.58460000","CITYNAME":"大同市","AQI":"128","LAT":"40.14160000","CITYCODE":"140200","COLLECTTIME":"2019-02-27 09:00:00"}]
     * msg : 请求成功
     */

    private String code;
    /**
     * Primitive int here, so a missing count reads 0. Nothing ties it to data.size().
     */
    private int count;
    private String msg;
    private List<DataBean> data;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list reference, or null when unset. Edits to the returned list change
     * this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The only constructor takes a city name and code, so there is no no-argument constructor and
     * new DataBean() does not compile. Being static, the class can be built without an outer
     * instance. For example, new MapCityListBean.DataBean(name, code) leaves LON, LAT, AQI,
     * COLLECTTIME and the five count fields null.
     */
    public static class DataBean {
        /**
         * LON : 113.56390000
         * CITYNAME : 市辖区
         * AQI : 34
         * LAT : 34.75640000
         * CITYCODE : 410101
         * COLLECTTIME : 2019-02-27 09:00:00
         */


        private String gk_count;
        /**
         * The count fields are strings, so a total across them means parsing each one. sum_count
         * is stored separately, and nothing here checks it against the others.
         */
        private String sk_count;
        private String xz_count;
        private String yq_count;
        private String sum_count;


        public String getGk_count() {
            return gk_count;
        }

        public void setGk_count(String gk_count) {
            this.gk_count = gk_count;
        }

        public String getSk_count() {
            return sk_count;
        }

        public void setSk_count(String sk_count) {
            this.sk_count = sk_count;
        }

        public String getXz_count() {
            return xz_count;
        }

        public void setXz_count(String xz_count) {
            this.xz_count = xz_count;
        }

        public String getYq_count() {
            return yq_count;
        }

        public void setYq_count(String yq_count) {
            this.yq_count = yq_count;
        }

        public String getSum_count() {
            return sum_count;
        }

        public void setSum_count(String sum_count) {
            this.sum_count = sum_count;
        }

        /**
         * Declared after the count accessors, which Java permits. LON and LAT are decimal strings,
         * e.g. "113.56390000" parses to 113.5639.
         */
        private String LON;
        private String LAT;
        private String AQI;
        private String CITYCODE;
        private String CITYNAME;
        private String COLLECTTIME;

        public DataBean(String cityName, String cityCode) {
            this.CITYNAME = cityName;
            this.CITYCODE = cityCode;
        }

        public String getLON() {
            return LON;
        }

        public void setLON(String LON) {
            this.LON = LON;
        }

        public String getLAT() {
            return LAT;
        }

        public void setLAT(String LAT) {
            this.LAT = LAT;
        }

        public String getCITYNAME() {
            return CITYNAME;
        }

        public void setCITYNAME(String CITYNAME) {
            this.CITYNAME = CITYNAME;
        }

        public String getAQI() {
            return AQI;
        }

        public void setAQI(String AQI) {
            this.AQI = AQI;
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
    }
}
