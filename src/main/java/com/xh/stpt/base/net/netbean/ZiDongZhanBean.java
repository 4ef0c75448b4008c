/*
 * Wraps a response made of a status part (msg, code, count) and a data part that carries two
 * blocks, city and province, of one shared type. Each block groups date strings, several lists of
 * strings, a nested set of lv lists with titles, a four-value target map and a list of SZLB
 * counts. All members are plain fields with getters and setters, so values stay as the strings and
 * lists that were stored, with no parsing, and lists pass by reference both ways.
 */
package com.xh.stpt.base.net.netbean;

import java.util.List;

public class ZiDongZhanBean {

    /**
     * Starts as null; nothing here creates an empty DataBean, so check it before reading city or
     * province.
     */
    private DataBean data;
    private String msg;
    /**
     * code and count are strings, not numbers; a caller that needs to compare or add them must
     * parse them and handle a blank or non-numeric value.
     */
    private String code;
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

    /**
     * Returns the stored string as is; with no value set it is null, not "0".
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public static class DataBean {
        /**
         * city and province share the ProvinceBean type, so the same handling code can read either
         * block, and either one may be null on its own.
         */
        private ProvinceBean city;
        private ProvinceBean province;

        public ProvinceBean getProvince() {
            return province;
        }

        public void setProvince(ProvinceBean province) {
            this.province = province;
        }

        public ProvinceBean getCity() {
            return city;
        }

        public void setCity(ProvinceBean city) {
            this.city = city;
        }

        /**
         * Every collection here starts as null, and the getters return the stored list directly,
         * so edits made through a getter change this object.
         */
        public static class ProvinceBean {
            /**
             * lv3CompareDate and lv3NowDate are kept as raw strings with no date parsing.
             */
            private String lv3CompareDate;
            private String lv3NowDate;
            private SzzbBean szzb;
            private TargetMapBean targetMap;
            private String topDate;
            /**
             * lv3titles, lv3List and lv3List_compare are separate lists, and no size link between
             * them is enforced here; code that pairs them by index must first check that they have
             * the same length, or get(i) throws IndexOutOfBoundsException on the shorter one.
             */
            private List<String> lv3titles;
            private List<String> lv3List;
            private List<String> lv3List_compare;
            private List<SzlbBean> szlb;

            public String getLv3CompareDate() {
                return lv3CompareDate;
            }

            public void setLv3CompareDate(String lv3CompareDate) {
                this.lv3CompareDate = lv3CompareDate;
            }

            public String getLv3NowDate() {
                return lv3NowDate;
            }

            public void setLv3NowDate(String lv3NowDate) {
                this.lv3NowDate = lv3NowDate;
            }

            public String getTopDate() {
                return topDate;
            }

            public void setTopDate(String topDate) {
                this.topDate = topDate;
            }

            public TargetMapBean getTargetMap() {
                return targetMap;
            }

            public void setTargetMap(TargetMapBean targetMap) {
                this.targetMap = targetMap;
            }

            public SzzbBean getSzzb() {
                return szzb;
            }

            public void setSzzb(SzzbBean szzb) {
                this.szzb = szzb;
            }

            public List<String> getLv3titles() {
                return lv3titles;
            }

            public void setLv3titles(List<String> lv3titles) {
                this.lv3titles = lv3titles;
            }

            public List<String> getLv3List() {
                return lv3List;
            }

            public void setLv3List(List<String> lv3List) {
                this.lv3List = lv3List;
            }

            public List<String> getLv3List_compare() {
                return lv3List_compare;
            }

            public void setLv3List_compare(List<String> lv3List_compare) {
                this.lv3List_compare = lv3List_compare;
            }

            public List<SzlbBean> getSzlb() {
                return szlb;
            }

            public void setSzlb(List<SzlbBean> szlb) {
                this.szlb = szlb;
            }

            /**
             * Holds the lists lv1 to lv6 and lv10 beside a titles list; as with the lv3 lists
             * above, no length match between them is kept, and any of them may be null.
             */
            public static class SzzbBean {
                private List<String> lv1;
                private List<String> lv10;
                private List<String> lv2;
                private List<String> lv3;
                private List<String> lv4;
                private List<String> lv5;
                private List<String> lv6;
                private List<String> titles;

                public List<String> getLv10() {
                    return lv10;
                }

                public void setLv10(List<String> lv10) {
                    this.lv10 = lv10;
                }

                public List<String> getLv1() {
                    return lv1;
                }

                public void setLv1(List<String> lv1) {
                    this.lv1 = lv1;
                }

                public List<String> getLv3() {
                    return lv3;
                }

                public void setLv3(List<String> lv3) {
                    this.lv3 = lv3;
                }

                public List<String> getLv2() {
                    return lv2;
                }

                public void setLv2(List<String> lv2) {
                    this.lv2 = lv2;
                }

                public List<String> getLv5() {
                    return lv5;
                }

                public void setLv5(List<String> lv5) {
                    this.lv5 = lv5;
                }

                public List<String> getLv4() {
                    return lv4;
                }

                public void setLv4(List<String> lv4) {
                    this.lv4 = lv4;
                }

                public List<String> getTitles() {
                    return titles;
                }

                public void setTitles(List<String> titles) {
                    this.titles = titles;
                }

                public List<String> getLv6() {
                    return lv6;
                }

                public void setLv6(List<String> lv6) {
                    this.lv6 = lv6;
                }
            }

            /**
             * LIE, YOU and their PERCENT fields are all strings; any arithmetic on them needs
             * parsing by the caller, and nothing here checks a percent against its value.
             */
            public static class TargetMapBean {
                private String LIE;
                private String YOU;
                private String YOUPERCENT;
                private String LIEPERCENT;

                public String getLIE() {
                    return LIE;
                }

                public void setLIE(String LIE) {
                    this.LIE = LIE;
                }

                public String getYOU() {
                    return YOU;
                }

                public void setYOU(String YOU) {
                    this.YOU = YOU;
                }

                public String getYOUPERCENT() {
                    return YOUPERCENT;
                }

                public void setYOUPERCENT(String YOUPERCENT) {
                    this.YOUPERCENT = YOUPERCENT;
                }

                public String getLIEPERCENT() {
                    return LIEPERCENT;
                }

                public void setLIEPERCENT(String LIEPERCENT) {
                    this.LIEPERCENT = LIEPERCENT;
                }
            }

            /**
             * LBCOUNT is a string, so sorting or summing entries by it needs a numeric parse;
             * comparing the raw strings orders them as text, which puts "10" before "9".
             */
            public static class SzlbBean {
                private String LBCOUNT;
                private String SZLB;

                public String getLBCOUNT() {
                    return LBCOUNT;
                }

                public void setLBCOUNT(String LBCOUNT) {
                    this.LBCOUNT = LBCOUNT;
                }

                public String getSZLB() {
                    return SZLB;
                }

                public void setSZLB(String SZLB) {
                    this.SZLB = SZLB;
                }
            }
        }
    }
}
