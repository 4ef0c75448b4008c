/*
 * Holds a reply that carries a list of city entries, each with codes, names, a rank and many
 * readings, all kept as Strings. The outer class keeps msg, code, count and the list, and DataBean
 * is one entry. Every accessor stores or returns a field as it is, and nothing here sorts, filters
 * or validates, so the list keeps whatever order it was given in and every number must be parsed
 * by whoever reads it.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class CityRankBean {

    private String msg;
    private String code;
    /**
     * count is a String, and nothing in this class ties it to the size of data; to get the number
     * of entries, check that getData() is not null and call size() on it.
     */
    private String count;
    private List<DataBean> data;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the returned list
     * changes this bean; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference, so later changes the caller makes to that list also show up
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, rank included, so compareTo orders them by character, not by
     * number: "10" sorts before "9" because '1' is less than '9'. Parse with Integer or Double
     * before ranking or summing, and expect null for any field that was never set.
     */
    public static class DataBean {

        /**
         * Most fields come in families that share a stem: a plain field, a copy prefixed "last",
         * one prefixed "two" and one suffixed "_rate", for example pm25, lastpm25, twopm25 and
         * pm25_rate. rank has last and _rate forms but no two form; ylt has last and two forms,
         * but its _rate sibling is named ylday_rate.
         */
        private String airindex;
        private String citycode;
        private String cityname;
        private String co;
        private String collecttime;
        private String co_rate;
        private String lastairindex;
        private String lastco;
        private String lastno2;
        private String lasto3;
        private String lastpm10;
        private String lastpm25;
        private String lastrank;
        private String lastso2;
        private String lastylt;
        private String no2;
        private String no2_rate;
        private String o3;
        private String o3_rate;
        /**
         * o3h8 is a separate field from o3, with no last, two or _rate counterpart.
         */
        private String o3h8;
        private String parentname;
        private String pm10;
        private String pm10_rate;
        private String pm25;
        private String pm25_rate;
        private String pripollute;
        private String rank;
        private String rank_rate;
        private String so2;
        private String so2_rate;
        private String twoairindex;
        private String twoco;
        private String twono2;
        private String twoo3;
        private String twopm10;
        private String twopm25;
        private String twoso2;
        private String twoylt;
        private String ylday_rate;
        private String ylt;
        private String airindex_rate;

        /**
         * lastrank and rank are both Strings, and either may be null, so a change in rank needs
         * both null-checked and parsed before they are subtracted.
         */
        public String getLastrank() {
            return lastrank;
        }

        public void setLastrank(String lastrank) {
            this.lastrank = lastrank;
        }

        public String getRank_rate() {
            return rank_rate;
        }

        public void setRank_rate(String rank_rate) {
            this.rank_rate = rank_rate;
        }

        public String getPm25_rate() {
            return pm25_rate;
        }

        public void setPm25_rate(String pm25_rate) {
            this.pm25_rate = pm25_rate;
        }

        public String getPm10_rate() {
            return pm10_rate;
        }

        public void setPm10_rate(String pm10_rate) {
            this.pm10_rate = pm10_rate;
        }

        public String getSo2_rate() {
            return so2_rate;
        }

        public void setSo2_rate(String so2_rate) {
            this.so2_rate = so2_rate;
        }

        public String getNo2_rate() {
            return no2_rate;
        }

        public void setNo2_rate(String no2_rate) {
            this.no2_rate = no2_rate;
        }

        public String getCo_rate() {
            return co_rate;
        }

        public void setCo_rate(String co_rate) {
            this.co_rate = co_rate;
        }

        public String getO3_rate() {
            return o3_rate;
        }

        public void setO3_rate(String o3_rate) {
            this.o3_rate = o3_rate;
        }

        public String getAirindex_rate() {
            return airindex_rate;
        }

        public void setAirindex_rate(String airindex_rate) {
            this.airindex_rate = airindex_rate;
        }

        public String getYlday_rate() {
            return ylday_rate;
        }

        public void setYlday_rate(String ylday_rate) {
            this.ylday_rate = ylday_rate;
        }

        public String getParentname() {
            return parentname;
        }

        public void setParentname(String parentname) {
            this.parentname = parentname;
        }

        public String getCollecttime() {
            return collecttime;
        }

        public void setCollecttime(String collecttime) {
            this.collecttime = collecttime;
        }

        public String getPripollute() {
            return pripollute;
        }

        public void setPripollute(String pripollute) {
            this.pripollute = pripollute;
        }

        public String getAqi() {
            return aqi;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public String getYlt() {
            return ylt;
        }

        public void setYlt(String ylt) {
            this.ylt = ylt;
        }

        /**
         * This field is declared after its getter and setter. Java accepts field declarations
         * anywhere in the class body, so the position has no effect, but the field is easy to miss
         * when scanning the list above.
         */
        private String aqi;

        public String getLastairindex() {
            return lastairindex;
        }

        public void setLastairindex(String lastairindex) {
            this.lastairindex = lastairindex;
        }

        public String getTwoylt() {
            return twoylt;
        }

        public void setTwoylt(String twoylt) {
            this.twoylt = twoylt;
        }

        public String getO3h8() {
            return o3h8;
        }

        public void setO3h8(String o3h8) {
            this.o3h8 = o3h8;
        }

        public String getLastno2() {
            return lastno2;
        }

        public void setLastno2(String lastno2) {
            this.lastno2 = lastno2;
        }

        public String getAirindex() {
            return airindex;
        }

        public void setAirindex(String airindex) {
            this.airindex = airindex;
        }

        public String getNo2() {
            return no2;
        }

        public void setNo2(String no2) {
            this.no2 = no2;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getSo2() {
            return so2;
        }

        public void setSo2(String so2) {
            this.so2 = so2;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getLastpm25() {
            return lastpm25;
        }

        public void setLastpm25(String lastpm25) {
            this.lastpm25 = lastpm25;
        }

        public String getLastylt() {
            return lastylt;
        }

        public void setLastylt(String lastylt) {
            this.lastylt = lastylt;
        }

        public String getLastco() {
            return lastco;
        }

        public void setLastco(String lastco) {
            this.lastco = lastco;
        }

        public String getTwopm10() {
            return twopm10;
        }

        public void setTwopm10(String twopm10) {
            this.twopm10 = twopm10;
        }

        public String getTwoairindex() {
            return twoairindex;
        }

        public void setTwoairindex(String twoairindex) {
            this.twoairindex = twoairindex;
        }

        public String getLasto3() {
            return lasto3;
        }

        public void setLasto3(String lasto3) {
            this.lasto3 = lasto3;
        }

        public String getTwoco() {
            return twoco;
        }

        public void setTwoco(String twoco) {
            this.twoco = twoco;
        }

        public String getO3() {
            return o3;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getPm10() {
            return pm10;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public String getTwoo3() {
            return twoo3;
        }

        public void setTwoo3(String twoo3) {
            this.twoo3 = twoo3;
        }

        public String getCo() {
            return co;
        }

        public void setCo(String co) {
            this.co = co;
        }

        public String getLastso2() {
            return lastso2;
        }

        public void setLastso2(String lastso2) {
            this.lastso2 = lastso2;
        }

        public String getPm25() {
            return pm25;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public String getTwono2() {
            return twono2;
        }

        public void setTwono2(String twono2) {
            this.twono2 = twono2;
        }

        public String getTwopm25() {
            return twopm25;
        }

        public void setTwopm25(String twopm25) {
            this.twopm25 = twopm25;
        }

        public String getTwoso2() {
            return twoso2;
        }

        public void setTwoso2(String twoso2) {
            this.twoso2 = twoso2;
        }

        public String getLastpm10() {
            return lastpm10;
        }

        /**
         * Each setter writes only its own field: setting lastpm10 or pm10 never recomputes
         * pm10_rate, so related fields stay as they were given.
         */
        public void setLastpm10(String lastpm10) {
            this.lastpm10 = lastpm10;
        }
    }
}
