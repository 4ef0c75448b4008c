/*
 * Builds date and time strings and small date calculations for display: current-time strings in
 * fixed patterns, offsets of minutes, hours, days, weeks, months or years from now or from a
 * parsed time, quarter labels, differences between two times, and seven-entry week lists of
 * DayBean objects. The static block builds the shared SimpleDateFormat fields once, and the
 * current-time getters and some parsers reuse them. Most other methods build a new formatter on
 * each call. The week methods share one walk: find a start day, then add one day seven times, and
 * label each day through the private getWeekDay helpers. Parse failures are usually printed and
 * replaced by a fallback, which may be the current time, null, 0 or an empty string, depending on
 * the method.
 */
package com.xh.stpt.base.util;

import com.xh.stpt.base.net.bean.DayBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * All members are static, so callers use the class without creating an instance.
 */
public class DateTool {
    /**
     * These formatters are created once and shared by every caller. They use the default locale
     * and time zone.
     */
    private static final SimpleDateFormat sdfYear;
    private static final SimpleDateFormat sdfYearMonth;
    private static final SimpleDateFormat sdfYearMonthDay;
    private static final SimpleDateFormat sdfMonthDay;
    private static final SimpleDateFormat sdfMonth;
    private static final SimpleDateFormat sdfDay;
    private static final SimpleDateFormat sdfTime;
    private static final SimpleDateFormat sdfTime2;
    private static final SimpleDateFormat sdfTime3;

    static {
        sdfYear = new SimpleDateFormat("yyyy");
        sdfYearMonth = new SimpleDateFormat("yyyy-MM");
        sdfYearMonthDay = new SimpleDateFormat("yyyy-MM-dd");
        sdfMonthDay = new SimpleDateFormat("MM-dd");
        sdfMonth = new SimpleDateFormat("MM");
        sdfDay = new SimpleDateFormat("dd");
        sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdfTime2 = new SimpleDateFormat("yyyy年MM月dd HH:mm");
        // The pattern prints the hour followed by a literal ":00", so 14:37 is shown as "14:00".
        sdfTime3 = new SimpleDateFormat("HH:00");

    }

    /**
     * @return true 首条数据/false 非首条数据
     */
    public static boolean isFirstData() {
        // Compares today's "MM-dd" with "01-01", so this is true only on January 1st in the
        // default time zone.
        String time = getMonthDay();
        if (time.equals("01-01")) {// 年初数据
            return true;
        }
        return false;
    }

    /**
     * 获取n年前的年份
     *
     * @param i
     * @return
     */
    public static String getBeforeYear(int i) {
        Calendar c = Calendar.getInstance();
        // Subtracts i years, so a negative i moves forward. For example, i = 1 in 2024 gives
        // "2023".
        c.add(Calendar.YEAR, -i);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy");
        return sf.format(c.getTime());
    }

    public static String getBeforeYearAll(int i) {
        Calendar c = Calendar.getInstance();
        // On February 29th, moving to a non-leap year lands on February 28th, because Calendar.add
        // clamps the day of month.
        c.add(Calendar.YEAR, -i);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(c.getTime());
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getAlltime() {
        return sdfTime.format(new Date());
    }


    /**
     * 获取当前时间毫秒
     *
     * @return
     */
    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }


    public static String getQurtar() {
        Calendar c = Calendar.getInstance();
        // Adding zero days leaves the calendar at the current moment.
        c.add(Calendar.DATE, 0);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy");
        String year = sf.format(c.getTime());
        int quarter = 1;
        SimpleDateFormat sf1 = new SimpleDateFormat("MM");
        // The month comes from "MM" and is in the range 1..12. The ladder maps 1-3 to 1, 4-6 to 2,
        // 7-9 to 3 and 10-12 to 4. May (5) fails the check "< 4", passes "< 7", and gives quarter
        // 2.
        int month = Integer.parseInt(sf1.format(c.getTime()));
        if (month < 4) {
            quarter = 1;
        } else if (month < 7) {
            quarter = 2;
        } else if (month < 10) {
            quarter = 3;
        } else if (month < 13) {
            quarter = 4;
        }
        // For May 2024 this returns "2024年Q2".
        return year + "年" + "Q" + quarter;
    }

    public static int getintQurtar() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy");
        String year = sf.format(c.getTime());
        int quarter = 1;
        SimpleDateFormat sf1 = new SimpleDateFormat("MM");
        // Uses the same month-to-quarter ladder as getQurtar, but returns only the number 1..4.
        int month = Integer.parseInt(sf1.format(c.getTime()));
        if (month < 4) {
            quarter = 1;
        } else if (month < 7) {
            quarter = 2;
        } else if (month < 10) {
            quarter = 3;
        } else if (month < 13) {
            quarter = 4;
        }
        return quarter;
    }


    public static String getStringQurtar() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy");
        String year = sf.format(c.getTime());
        SimpleDateFormat sf1 = new SimpleDateFormat("MM");
        // Uses the same ladder, which picks one of four Chinese labels. The empty default is
        // replaced for every month from 1 to 12.
        int month = Integer.parseInt(sf1.format(c.getTime()));
        String qut = "";
        if (month < 4) {
            qut = "第一季度";
        } else if (month < 7) {
            qut = "第二季度";
        } else if (month < 10) {
            qut = "第三季度";
        } else if (month < 13) {
            qut = "第四季度";
        }
        return qut;
    }

    /**
     * 获取两个时间差
     *
     * @param before
     * @param tail
     * @return
     */
    public static String getTwoDay(String before, String tail) {
        // Both inputs must match "yyyy-MM-dd HH:mm:ss". Any failure is caught below and gives "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date before_ = sdf.parse(before);
            Date tail_ = sdf.parse(tail);
            // 秒
            long diff = (before_.getTime() - tail_.getTime()) / 1000;
            // diff is before minus tail in whole seconds, so before is expected to be the later
            // time. For diff = 3725, seconds = 5 and min = 62; since 62 is over 60, mins = 2 and
            // hours = 1, giving "1h2m5s". The checks are strict, so exactly 60 seconds gives
            // "60s", exactly 3600 gives "60m0s", and a negative difference gives something like
            // "-30s".
            if (diff > 60) {
                int seconds = (int) (diff % 60);
                int min = (int) (diff / 60);
                if (min > 60) {
                    int mins = (int) (min % 60);
                    int hours = min / 60;
                    return hours + "h" + mins + "m" + seconds + "s";
                } else {
                    return min + "m" + seconds + "s";
                }
            } else {
                return diff + "s";
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 今天的前一天日期
     *
     * @return
     */
    public static String getYesterDay() {
        Calendar c = Calendar.getInstance();
        // Calendar.add crosses month and year boundaries, so on March 1st this gives the last day
        // of February.
        c.add(Calendar.DATE, -1);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(c.getTime());
    }

    /* 获取前后x天日期
     */
    public static String getBeforDay(int day) {
        Calendar c = Calendar.getInstance();
        // A positive day moves back and a negative day moves forward. The current hour and minute
        // are kept in the output.
        c.add(Calendar.DAY_OF_MONTH, -day);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(c.getTime());
    }

    public static String getBeforHour(int hour) {
        Calendar c = Calendar.getInstance();
        // Adding to Calendar.HOUR shifts by whole hours and rolls the date over when needed. For
        // example, hour = 3 at 01:10 gives the previous day at 22:10.
        c.add(Calendar.HOUR, -hour);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(c.getTime());
    }

    /**
     * -获取前后x天日期
     *
     * @param day  x天
     * @param time 参照时间
     * @return
     */
    public static String getBeforDay(String time, int day) {
        // Starts from now, so if the time cannot be parsed, the result is computed from the
        // current moment instead of throwing.
        Date datetime = new Date();
        try {
            // The input must match sdfTime, which is "yyyy-MM-dd HH:mm".
            datetime = sdfTime.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(datetime);
        c.add(Calendar.DAY_OF_MONTH, -day);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(c.getTime());
    }

    /**
     * 获取n年前的日期
     *
     * @param i
     * @param time 参照时间
     * @return
     */
    public static String getBeforYear(String time, int i) {
        // Uses the same now-fallback as getBeforDay(String, int). Only the year is shifted, and
        // February 29th clamps to the 28th.
        Date datetime = new Date();
        try {
            datetime = sdfTime.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(datetime);
        c.add(Calendar.YEAR, -i);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(c.getTime());
    }

    public static String getAfterMins(String before, int mins) {
        // Falls back to now if before does not match "yyyy-MM-dd HH:mm". A positive mins moves
        // forward: "2024-01-01 23:50" with 15 gives "2024-01-02 00:05".
        Date datetime = new Date();
        try {
            datetime = sdfTime.parse(before);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(datetime);
        c.add(Calendar.MINUTE, mins);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(c.getTime());
    }

    /**
     * 获取几个月前的日期
     *
     * @param i
     * @return
     */
    public static String getYearLastMonth(int i) {
        Calendar c = Calendar.getInstance();
        // Calendar.add clamps the day to the target month's length, so March 31st minus one month
        // becomes February 28th or 29th. Only "yyyy-MM" is returned.
        c.add(Calendar.MONTH, -i);
        Date m3 = c.getTime();
        return sdfYearMonth.format(m3);
    }


    /**
     * 获取几个月前的日期
     *
     * @param i
     * @return
     */
    public static String getYearLastMonthandday(int i) {
        Calendar c = Calendar.getInstance();
        // Uses the same clamped month shift but keeps the day. From 2024-03-31 with i = 1 the
        // result is "2024-02-29".
        c.add(Calendar.MONTH, -i);
        Date m3 = c.getTime();
        return sdfYearMonthDay.format(m3);
    }


    /**
     * 获取n年前的日期
     *
     * @param i
     * @return
     */
    public static String getLastYearLast(int i) {
        Calendar c = Calendar.getInstance();
        // Shifts whole years from today. February 29th clamps to the 28th in a non-leap year.
        c.add(Calendar.YEAR, -i);
        Date m3 = c.getTime();
        return sdfYearMonthDay.format(m3);
    }

    /**
     * 获取某年某月天数
     *
     * @param year
     * @param month
     * @return
     */
    public static int getDaysByYearMonth(int year, int month) {
        // month is 1-based, while Calendar.MONTH is 0-based, hence the "- 1". The day is set to 1,
        // and rolling DATE by -1 wraps to the last day of that same month without changing the
        // month. For year 2024 and month 2, this gives Feb 1 and then Feb 29, so the result is 29.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }


    /**
     * 获取日期所在月份的天数
     *
     * @param dataStr yyyy-MM-dd
     * @return
     */
    public static int GetMonthDay(String dataStr) {
        // dataStr is parsed by fomatDate as "yyyy-MM-dd". getActualMaximum then gives that month's
        // length, so "2023-02-15" gives 28.
        GregorianCalendar df = new GregorianCalendar();
        Date date = fomatDate(dataStr);
        if (date == null) {
            return 0;
        }
        df.setTime(date);
        int day = df.getActualMaximum(Calendar.DAY_OF_MONTH);
        return day;
    }

    /**
     * 获取当前年份
     *
     * @return
     */
    public static String getYear() {
        return sdfYear.format(new Date());
    }

    /**
     * 获取当前年份和月份
     *
     * @return
     */
    public static String getYearAndMonth() {
        return sdfYearMonth.format(new Date());
    }

    /**
     * 获取当前年份、月份、天
     *
     * @return
     */
    public static String getYearMonthDay() {
        return sdfYearMonthDay.format(new Date());
    }

    /**
     * 获取当前月份、天
     *
     * @return
     */
    public static String getMonthDay() {
        return sdfMonthDay.format(new Date());
    }

    /**
     * 获取当前月份
     *
     * @return
     */
    public static String getMonth() {
        return sdfMonth.format(new Date());
    }

    /**
     * 获取当前月份、天
     *
     * @return
     */
    public static String getDay() {
        // Uses the "MM-dd" formatter, so the output has the same form as getMonthDay, for example
        // "07-15".
        return sdfMonthDay.format(new Date());
    }

    /**
     * 获取当前时间 HH:00
     *
     * @return
     */
    public static String getTime() {
        return sdfTime3.format(new Date());
    }

    public static String getallTime() {
        return sdfTime.format(new Date());
    }

    public static String gettypeTime(String type) {
        // type is any SimpleDateFormat pattern. The constructor throws IllegalArgumentException
        // for an invalid one.
        SimpleDateFormat sdfTime43 = new SimpleDateFormat(type);
        return sdfTime43.format(new Date());
    }

    /**
     * 比较两个日期的先后顺序,根据时间戳判断
     *
     * @param firstTime 第一个时间
     * @param otherTime 第二个时间
     * @return true第一个日期不早于第二个日期
     */
    public static boolean compareDate(String firstTime, String otherTime) {
        // Only "yyyy-MM-dd" is parsed. DateFormat.parse ignores trailing text, so a time after the
        // date does not affect the comparison. Equal days count as "not earlier" and return true.
        Date date1 = fomatDate(firstTime);
        Date date2 = fomatDate(otherTime);
        // 先排除时间字符串格式不合法的情况
        if (date1 == null || date2 == null) { // 格式不合法时返回false
            return false;
        }
        // 获取从1970 年开始算起的毫秒数
        long firstTimeStamp = date1.getTime();
        long otherTimeStamp = date2.getTime();
        return firstTimeStamp >= otherTimeStamp;
    }

    /**
     * ************************************************* format string for date
     * ************************************************
     */
    public static Date fomatDate(String DateString) {
        // The parser is lenient by default, so "2024-02-30" is read as March 1st instead of
        // failing. Text that does not match prints a stack trace and returns null.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return dateFormat.parse(DateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param DateString 时间   pattern 格式
     * @return
     */
    public static String fomatDateAll(String DateString, String pattern) {
        // DateString must be "yyyy-MM-dd HH:mm:ss" and is re-rendered in the caller's pattern. For
        // example, "2024-05-01 08:30:00" with "MM/dd" gives "05/01". The method returns null when
        // parsing fails.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df = new SimpleDateFormat(pattern);//设置日期格式
        try {
            return df.format(dateFormat.parse(DateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Date fomatTime(String DateString) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return dateFormat.parse(DateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    /************************************************** check valid **************************************************/

    public static boolean isValidDate(String str) {
        // Leniency means out-of-range values such as "2024-13-45" still parse and count as valid.
        // A null input throws inside parse, is caught, and gives false.
        boolean convertSuccess = true;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            format.parse(str);
        } catch (Exception e) {
            convertSuccess = false;
        }
        return convertSuccess;
    }

    public static long getDaySub(String beginDateStr, String endDateStr) {
        long day = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date beginDate = null;
        java.util.Date endDate = null;

        try {
            beginDate = format.parse(beginDateStr);
            endDate = format.parse(endDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (beginDate == null || endDate == null) {
            return day;
        }
        // Integer division drops partial days, and an end before the begin gives a negative count.
        // For example, "2024-01-01" to "2024-01-31" gives 30.
        day = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
        return day;
    }


    public static long getHourSub(String beginDateStr, String endDateStr) {
        long day = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
        java.util.Date beginDate = null;
        java.util.Date endDate = null;

        try {
            beginDate = format.parse(beginDateStr);
            endDate = format.parse(endDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (beginDate == null || endDate == null) {
            return day;
        }
        // Inputs are "yyyy-MM-dd HH". For example, "2024-01-01 08" to "2024-01-02 10" gives 26
        // hours, truncated toward zero.
        day = (endDate.getTime() - beginDate.getTime()) / (60 * 60 * 1000);
        return day;
    }


    public static String getAfterDayWeek(String day) {
        // day is an offset in days from today, given as text. "E" renders that day's short weekday
        // name in the default locale, so "1" names tomorrow.
        int dayn = Integer.parseInt(day);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, dayn);
        Date m3 = c.getTime();
        SimpleDateFormat sf = new SimpleDateFormat("E");
        return sf.format(m3);
    }

    public static String getLastWeekDate(int weeks) {
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Adding to WEEK_OF_MONTH moves by whole weeks of seven days. The result is therefore on
        // the same weekday as today, weeks weeks back.
        c.add(Calendar.WEEK_OF_MONTH, -weeks);
        Date monday = c.getTime();
        String preMonday = sdFormat.format(monday);
        return preMonday;
    }


    public static String getDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    public static String getDatewithformat(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(time);
        return sdf.format(new Date());
    }

    public static String getDateonlyday() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(new Date());
    }


    public static String getweekday(String time) {
        // The date is parsed with "hh", a 1-12 hour field. If parsing fails, the calendar stays at
        // now. The returned text is Calendar.DAY_OF_WEEK, from "1" for Sunday to "7" for Saturday.
        SimpleDateFormat sdf_gday = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf_gday.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
    }


    public static String getweekdayWZ(String time) {
        SimpleDateFormat sdf_gday = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf_gday.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The numeric weekday is turned into a Chinese weekday name by the one-argument helper.
        return getWeekDay(cal.get(Calendar.DAY_OF_WEEK));
    }

    public static List<DayBean> getWeekDay(String time) {
        SimpleDateFormat sdf_gday = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf_gday.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The first day of the week depends on the default locale, for example Sunday in the US.
        // Each pass sets DAY_OF_WEEK to the next day after it. Names are forced to short English
        // forms such as "Mon", and every bean is created with false.
        int min = cal.getFirstDayOfWeek();
        List<DayBean> mWeek = new ArrayList<>();
        SimpleDateFormat fm = new SimpleDateFormat("MM-dd");
        for (int i = 0; i < 7; i++) {
            cal.set(Calendar.DAY_OF_WEEK, min + i);
            String times = fm.format(cal.getTime());
            String week = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH);
            DayBean bean = new DayBean(times, week, false);
            mWeek.add(bean);
        }
        return mWeek;
    }


    /**
     * @param week 获取几周以前
     * @return
     */
    public static List<DayBean> getlastWeekData2(int week) {
        SimpleDateFormat fm = new SimpleDateFormat("dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.WEEK_OF_MONTH, -week);
        List<DayBean> mWeek = new ArrayList<>();
        // DAY_OF_WEEK minus one gives 1 on Monday, so the step back lands on Sunday and the loop
        // starts on Monday. On a Sunday, day is 0, so seven days are subtracted and the list ends
        // on that Sunday, as in getlastWeekData.
        int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
        cal.add(Calendar.DATE, day == 0 ? -7 : -day);
        for (int i = 0; i < 7; i++) {
            cal.add(Calendar.DATE, 1);
            String times = fm.format(cal.getTime());
            // The label comes from the two-argument helper, and the boolean in the bean uses the
            // same test of DAY_OF_WEEK against today's, day % 7 + 1.
            String week_ = getWeekDay(cal.get(Calendar.DAY_OF_WEEK), day % 7 + 1);
            DayBean bean = new DayBean(times, week_, cal.get(Calendar.DAY_OF_WEEK) == day % 7 + 1);
            mWeek.add(bean);
        }
        return mWeek;
    }

    /**
     * @param week 获取几周以前
     * @return
     */
    public static List<DayBean> getlastWeekData(int week) {
        // Dates are rendered with month and day followed by Chinese unit characters.
        SimpleDateFormat fm = new SimpleDateFormat("MM月dd日");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.WEEK_OF_MONTH, -week);
        List<DayBean> mWeek = new ArrayList<>();
        int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // Sunday is remapped from 0 to 7, so the step back always reaches the Sunday before. The
        // seven additions then cover Monday to Sunday. For a Wednesday, DAY_OF_WEEK is 4, so day
        // is 3: the step back reaches Sunday and the loop yields Monday through Sunday.
        if (day == 0) {
            day = 7;
        }
        cal.add(Calendar.DATE, -day);
        for (int i = 0; i < 7; i++) {
            cal.add(Calendar.DATE, 1);
            String times = fm.format(cal.getTime());
            String week_ = getWeekDay(cal.get(Calendar.DAY_OF_WEEK), day % 7 + 1);
            DayBean bean = new DayBean(times, week_, cal.get(Calendar.DAY_OF_WEEK) == day % 7 + 1);
            mWeek.add(bean);
        }
        return mWeek;
    }

    public static String transfromat(String target, String time) {
        // time must be "yyyy-MM-dd HH:mm". If parsing fails, the current time is reformatted into
        // the target pattern.
        SimpleDateFormat sdf_gday = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf_gday.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat getones = new SimpleDateFormat(target);
        return getones.format(cal.getTime());
    }

    /**
     * @param target
     * @param time
     * @return
     */
    public static String getMonday(String target, String time) {
        SimpleDateFormat sdf_gday = new SimpleDateFormat(target);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        List<DayBean> mWeek = new ArrayList<>();
        // Uses the same Sunday-to-7 remap as the week lists, and then moves one day past the
        // Sunday before. For "2024-05-15", a Wednesday, the step back of 3 reaches the 12th and
        // the result is the 13th, rendered with target.
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week == 0) {
            week = 7;
        }
        cal.add(Calendar.DATE, -week);

            cal.add(Calendar.DATE, 1);
        return sdf_gday.format(cal.getTime());
    }

    /**
     * @param target
     * @param time
     * @return
     */
    public static List<DayBean> getWeekData(String target, String time) {
        // Output strings use the caller's pattern, while time itself must be "yyyy-MM-dd". If
        // parsing fails, the week is built around today.
        SimpleDateFormat sdf_gday = new SimpleDateFormat(target);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        List<DayBean> mWeek = new ArrayList<>();
        // Uses the same Monday-first walk as getlastWeekData, but starts from the parsed day
        // instead of from today shifted by weeks.
        int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (day == 0) {
            day = 7;
        }
        cal.add(Calendar.DATE, -day);
        for (int i = 0; i < 7; i++) {
            cal.add(Calendar.DATE, 1);
            String times = sdf_gday.format(cal.getTime());
            String week_ = getWeekDay(cal.get(Calendar.DAY_OF_WEEK), day % 7 + 1);
            DayBean bean = new DayBean(times, week_, cal.get(Calendar.DAY_OF_WEEK) == day % 7 + 1);
            mWeek.add(bean);
        }
        return mWeek;
    }

    public static List<DayBean> getWeekData(String time) {
        // Uses the same walk as getWeekData(String, String), with the fixed month-and-day pattern
        // that getlastWeekData uses.
        SimpleDateFormat fm = new SimpleDateFormat("MM月dd日");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        List<DayBean> mWeek = new ArrayList<>();
        int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (day == 0) {
            day = 7;
        }
        cal.add(Calendar.DATE, -day);
        for (int i = 0; i < 7; i++) {
            cal.add(Calendar.DATE, 1);
            String times = fm.format(cal.getTime());
            String week_ = getWeekDay(cal.get(Calendar.DAY_OF_WEEK), day % 7 + 1);
            DayBean bean = new DayBean(times, week_, cal.get(Calendar.DAY_OF_WEEK) == day % 7 + 1);
            mWeek.add(bean);
        }
        return mWeek;
    }

    /**
     * @param m
     * @return int转换字符串
     */
    public static String inttostring(int m) {
        // m is a count of minutes, rendered as zero-padded "HH:mm". For example, 125 gives
        // "02:05". Hours do not wrap at 24, so 1500 gives "25:00".
        int hour = m / 60;
        String hours = "";
        if (hour < 10) {
            hours = "0" + hour;
        } else {
            hours = hour + "";
        }
        int mint = m % 60;
        String minus = "";
        if (mint < 10) {
            minus = "0" + mint;
        } else {
            minus = mint + "";
        }

        return hours + ":" + minus;
    }

    /**
     * This is the inverse of inttostring: "02:05" gives 125. Anything after a second colon is
     * ignored. Input that is null, has no colon or is not numeric is caught and gives 0.
     */
    public static int stringtoint(String data) {
        try {
            String hour = data.split(":")[0];
            String bace = data.split(":")[1];
            return Integer.parseInt(hour) * 60 + Integer.parseInt(bace);
        } catch (Exception e) {

        }
        return 0;
    }


    /**
     * Maps Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday, to Chinese weekday
     * names. Any other number leaves the result null.
     */
    private static String getWeekDay(int number) {
        String day = null;
        switch (number) {
            case 7:
                day = "周六";
                break;
            case 6:
                day = "周五";
                break;
            case 5:
                day = "周四";
                break;
            case 4:
                day = "周三";
                break;
            case 3:
                day = "周二";
                break;
            case 2:
                day = "周一";
                break;
            case 1:
                day = "周日";
                break;
        }
        return day;
    }

    /**
     * @param number
     * @param day
     * @return 根据一周的第几天判断表示的日和今 num =1 周日 2周一
     */
    private static String getWeekDay(int number, int day) {
        // Uses the same mapping as the one-argument helper, but gives a single character. When
        // number equals day, the character "今" replaces it, and numbers outside 1..7 give null.
        String days = null;
        switch (number) {
            case 7:
                days = "六";
                break;
            case 6:
                days = "五";
                break;
            case 5:
                days = "四";
                break;
            case 4:
                days = "三";
                break;
            case 3:
                days = "二";
                break;
            case 2:
                days = "一";
                break;
            case 1:
                days = "日";
                break;
        }
        if (number == day) {
            days = "今";
        }
        return days;
    }
}
