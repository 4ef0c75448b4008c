/*
 * Holds a response whose payload carries eleven numbered results, a flag, a fall day and a target,
 * all as Strings, plus a list of per-city base records. Because every value is text, a missing
 * value reads as null instead of the 0.0 that TDFXBean gives, and callers must parse numbers
 * themselves. No method here converts, validates or links fields; each accessor only stores or
 * returns its own field.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class TDFXNewBean {

    private DataBean data;
    private String msg;
    private String code;
    /**
     * count is a String here, while TDFXBean keeps count as an int. Code handling both must
     * convert between the two types.
     */
    private String count;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Payload record. Every field is null until its setter runs, including baseData.
     */
    public static class DataBean {

        /**
         * result_1 to result_11 are Strings declared out of order and reached only through their
         * own numbered accessors. A value such as "12.5" must be parsed before any comparison with
         * target.
         */
        private String result_11;
        private String result_10;
        /**
         * isOveryDay is text, so any test of the flag must compare strings with equals. Leading or
         * trailing spaces in the stored value would make that comparison fail.
         */
        private String isOveryDay;
        private String fallDay;
        private String result_9;
        private String result_8;
        private String result_3;
        private String result_7;
        private String result_6;
        private String result_5;
        private String result_4;
        private String result_2;
        private String result_1;
        /**
         * The field is named target here but targetvalue in TDFXBean. Code copying values between
         * the two beans has to map these names by hand.
         */
        private String target;
        /**
         * getBaseData returns this same List object, not a copy, so changes a caller makes to it
         * change this record. It stays null if setBaseData is never called.
         */
        private List<BaseDataBean> baseData;

        public String getResult_11() {
            return result_11;
        }

        public void setResult_11(String result_11) {
            this.result_11 = result_11;
        }

        public String getResult_10() {
            return result_10;
        }

        public void setResult_10(String result_10) {
            this.result_10 = result_10;
        }

        public String getIsOveryDay() {
            return isOveryDay;
        }

        public void setIsOveryDay(String isOveryDay) {
            this.isOveryDay = isOveryDay;
        }

        public String getFallDay() {
            return fallDay;
        }

        public void setFallDay(String fallDay) {
            this.fallDay = fallDay;
        }

        public String getResult_9() {
            return result_9;
        }

        public void setResult_9(String result_9) {
            this.result_9 = result_9;
        }

        public String getResult_8() {
            return result_8;
        }

        public void setResult_8(String result_8) {
            this.result_8 = result_8;
        }

        public String getResult_3() {
            return result_3;
        }

        public void setResult_3(String result_3) {
            this.result_3 = result_3;
        }

        public String getResult_7() {
            return result_7;
        }

        public void setResult_7(String result_7) {
            this.result_7 = result_7;
        }

        public String getResult_6() {
            return result_6;
        }

        public void setResult_6(String result_6) {
            this.result_6 = result_6;
        }

        public String getResult_5() {
            return result_5;
        }

        public void setResult_5(String result_5) {
            this.result_5 = result_5;
        }

        public String getResult_4() {
            return result_4;
        }

        public void setResult_4(String result_4) {
            this.result_4 = result_4;
        }

        public String getResult_2() {
            return result_2;
        }

        public void setResult_2(String result_2) {
            this.result_2 = result_2;
        }

        public String getResult_1() {
            return result_1;
        }

        public void setResult_1(String result_1) {
            this.result_1 = result_1;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public List<BaseDataBean> getBaseData() {
            return baseData;
        }

        public void setBaseData(List<BaseDataBean> baseData) {
            this.baseData = baseData;
        }

        /**
         * One per-city row of nine String fields with plain accessors. No field is derived from
         * another, so any total or comparison between them is up to the caller.
         */
        public static class BaseDataBean {

            private String YXDAY;
            private String CITYNAME;
            /**
             * valueLJ and VALUELJ are two distinct fields that differ only in case, and the same
             * holds for valueLJ_Target and VALUELJ_TARGET. getValueLJ and getVALUELJ each read a
             * different field, so setting one leaves the other null.
             */
            private String valueLJ;
            private String VALUELJ;
            private String valueLJ_Target;
            private String VALUELJ_TARGET;
            /**
             * VALUE, VALUE_YESTERDAY and VALUE_THREEDAY are three independent strings. Setting one
             * does not update or shift the others.
             */
            private String VALUE;
            private String VALUE_YESTERDAY;
            private String VALUE_THREEDAY;

            public String getYXDAY() {
                return YXDAY;
            }

            public void setYXDAY(String YXDAY) {
                this.YXDAY = YXDAY;
            }

            public String getCITYNAME() {
                return CITYNAME;
            }

            public void setCITYNAME(String CITYNAME) {
                this.CITYNAME = CITYNAME;
            }

            public String getValueLJ() {
                return valueLJ;
            }

            public void setValueLJ(String valueLJ) {
                this.valueLJ = valueLJ;
            }

            public String getVALUELJ() {
                return VALUELJ;
            }

            public void setVALUELJ(String VALUELJ) {
                this.VALUELJ = VALUELJ;
            }

            public String getVALUELJ_TARGET() {
                return VALUELJ_TARGET;
            }

            public void setVALUELJ_TARGET(String VALUELJ_TARGET) {
                this.VALUELJ_TARGET = VALUELJ_TARGET;
            }

            public String getVALUE() {
                return VALUE;
            }

            public void setVALUE(String VALUE) {
                this.VALUE = VALUE;
            }

            public String getVALUE_YESTERDAY() {
                return VALUE_YESTERDAY;
            }

            public void setVALUE_YESTERDAY(String VALUE_YESTERDAY) {
                this.VALUE_YESTERDAY = VALUE_YESTERDAY;
            }

            public String getVALUE_THREEDAY() {
                return VALUE_THREEDAY;
            }

            public void setVALUE_THREEDAY(String VALUE_THREEDAY) {
                this.VALUE_THREEDAY = VALUE_THREEDAY;
            }

            /**
             * This accessor pair belongs to the lowercase valueLJ_Target field, not
             * VALUELJ_TARGET, even though it sits after the uppercase accessors.
             */
            public String getValueLJ_Target() {
                return valueLJ_Target;
            }

            public void setValueLJ_Target(String valueLJ_Target) {
                this.valueLJ_Target = valueLJ_Target;
            }
        }
    }
}
