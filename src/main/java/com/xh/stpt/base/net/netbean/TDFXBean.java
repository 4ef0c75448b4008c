/*
 * Holds a response whose payload is one record with eleven numbered double results, a double
 * target value, an int flag and three text fields. Unlike the other beans in this package, count
 * is an int and the numeric fields are primitives. They therefore start at 0 and 0.0 and can never
 * be null, so a value that was never set cannot be told apart from a real zero.
 */
package com.xh.stpt.base.net.netbean;

public class TDFXBean {

    private DataBean data;
    private String msg;
    private String code;
    /**
     * count is an int, not a String as in the sibling beans. It reads 0 both when unset and when
     * truly zero.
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
     * Payload record. Only fallDay, yestoday and value can be null. Every other field has a
     * primitive default.
     */
    public static class DataBean {

        private String fallDay;
        private String yestoday;
        /**
         * result_1 to result_11 are declared out of order, but declaration order has no effect.
         * Each is reached only through its own numbered getter and there is no indexed access, so
         * reading all eleven takes eleven separate calls.
         */
        private double result_2;
        private double result_4;
        private double result_3;
        private double result_6;
        private double result_5;
        private double result_7;
        private double result_11;
        private double result_8;
        private double result_10;
        private double result_9;
        /**
         * targetvalue is a primitive double, so it is 0.0 until set. A check such as result_1 >
         * targetvalue therefore passes for any positive result when no target was ever supplied.
         */
        private double targetvalue;
        /**
         * isOveryDay is an int that defaults to 0. The class does not limit it to 0 or 1; any int
         * passed to the setter is kept.
         */
        private int isOveryDay;
        private double result_1;

        /**
         * value is a String, so it is null when unset, unlike the numeric fields beside it.
         */
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getFallDay() {
            return fallDay;
        }

        public void setFallDay(String fallDay) {
            this.fallDay = fallDay;
        }

        public double getResult_6() {
            return result_6;
        }

        public void setResult_6(double result_6) {
            this.result_6 = result_6;
        }

        public double getResult_7() {
            return result_7;
        }

        public void setResult_7(double result_7) {
            this.result_7 = result_7;
        }

        public double getResult_11() {
            return result_11;
        }

        public void setResult_11(double result_11) {
            this.result_11 = result_11;
        }

        public double getResult_8() {
            return result_8;
        }

        public void setResult_8(double result_8) {
            this.result_8 = result_8;
        }

        public double getResult_10() {
            return result_10;
        }

        public void setResult_10(double result_10) {
            this.result_10 = result_10;
        }

        public double getResult_9() {
            return result_9;
        }

        public void setResult_9(double result_9) {
            this.result_9 = result_9;
        }

        public double getResult_2() {
            return result_2;
        }

        public void setResult_2(double result_2) {
            this.result_2 = result_2;
        }

        public String getYestoday() {
            return yestoday;
        }

        public void setYestoday(String yestoday) {
            this.yestoday = yestoday;
        }

        public double getResult_3() {
            return result_3;
        }

        public void setResult_3(double result_3) {
            this.result_3 = result_3;
        }

        public double getResult_4() {
            return result_4;
        }

        public void setResult_4(double result_4) {
            this.result_4 = result_4;
        }

        public double getResult_5() {
            return result_5;
        }

        public void setResult_5(double result_5) {
            this.result_5 = result_5;
        }

        public int getIsOveryDay() {
            return isOveryDay;
        }

        public void setIsOveryDay(int isOveryDay) {
            this.isOveryDay = isOveryDay;
        }

        public double getResult_1() {
            return result_1;
        }

        public void setResult_1(double result_1) {
            this.result_1 = result_1;
        }

        public double getTargetvalue() {
            return targetvalue;
        }

        public void setTargetvalue(double targetvalue) {
            this.targetvalue = targetvalue;
        }
    }
}
