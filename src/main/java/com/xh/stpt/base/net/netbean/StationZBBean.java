/*
 * Holds code and msg with a list of DataBean stations, each with STATIONNAME, STATIONTYPE,
 * STATIONLAT and STATIONLON as strings and LEVEL as an int. The coordinate strings must be parsed
 * before numeric use, and nothing here checks their range.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class StationZBBean {

    private String code;
    private String msg;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String STATIONNAME;
        private String STATIONTYPE;
        /**
         * STATIONLAT and STATIONLON are separate strings with no pairing check; one can be set
         * while the other stays null.
         */
        private String STATIONLAT;
        private String STATIONLON;
        /**
         * A primitive int, so an unset LEVEL reads 0 and cannot be told apart from a real 0.
         */
        private int LEVEL;

        public String getSTATIONNAME() {
            return STATIONNAME;
        }

        public void setSTATIONNAME(String STATIONNAME) {
            this.STATIONNAME = STATIONNAME;
        }

        public String getSTATIONTYPE() {
            return STATIONTYPE;
        }

        public void setSTATIONTYPE(String STATIONTYPE) {
            this.STATIONTYPE = STATIONTYPE;
        }

        public String getSTATIONLAT() {
            return STATIONLAT;
        }

        public void setSTATIONLAT(String STATIONLAT) {
            this.STATIONLAT = STATIONLAT;
        }

        public String getSTATIONLON() {
            return STATIONLON;
        }

        public void setSTATIONLON(String STATIONLON) {
            this.STATIONLON = STATIONLON;
        }

        public int getLEVEL() {
            return LEVEL;
        }

        public void setLEVEL(int LEVEL) {
            this.LEVEL = LEVEL;
        }
    }
}
