package com.xh.stpt.base.net.bean;

/**
 * One day of the week lists DateTool builds: the date text, the weekday label and whether it is the
 * marked day.
 */
public class DayBean {

    private String day;
    private String week;
    private boolean ischeck;

    public DayBean(String day, String week, boolean ischeck) {
        this.day = day;
        this.week = week;
        this.ischeck = ischeck;
    }
}
