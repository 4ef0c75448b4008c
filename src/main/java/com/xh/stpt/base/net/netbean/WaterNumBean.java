/*
 * Holds five int counters inside the code/msg envelope.
 */
package com.xh.stpt.base.net.netbean;

public class WaterNumBean {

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

    /**
     * The counters are primitive int, so a value that is never set reads 0 and can't be told apart
     * from a true zero. A value beyond the int range can't be stored here at all. The upper-case
     * field names set the accessor names (getDBS, getYYS and so on).
     */
    public static class DataBean {

        private int DBS;
        private int YYS;
        private int PWK;
        private int WRY;
        private int WSC;

        public int getDBS() {
            return DBS;
        }

        public void setDBS(int DBS) {
            this.DBS = DBS;
        }

        public int getYYS() {
            return YYS;
        }

        public void setYYS(int YYS) {
            this.YYS = YYS;
        }

        public int getPWK() {
            return PWK;
        }

        public void setPWK(int PWK) {
            this.PWK = PWK;
        }

        public int getWRY() {
            return WRY;
        }

        public void setWRY(int WRY) {
            this.WRY = WRY;
        }

        public int getWSC() {
            return WSC;
        }

        public void setWSC(int WSC) {
            this.WSC = WSC;
        }
    }
}
