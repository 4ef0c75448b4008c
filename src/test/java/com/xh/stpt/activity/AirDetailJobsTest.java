/*
 * Checks the city and province air screens against values recomputed from the server's dataset
 * with the Air helpers, so every expected number is derived from the data rather than written in.
 * signIn launches as the returning hbadmin user and keeps the dataset, the stations returned by
 * stations("130100", "01"), the start of the current hour and today's midnight. Each test then
 * opens a screen with an Intent or a tap through AppHost and compares TextView contents looked up
 * by resource id name. num formats the expected numbers so they match the screen's text.
 */
package com.xh.stpt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.xh.stpt.AppHost;
import com.xh.stpt.base.view.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.Air;
import stubserver.Dataset;

/** The city and province air jobs, from the signed-in app to each screen as its caller opens it. */
@RunWith(RobolectricTestRunner.class)
public class AirDetailJobsTest {
    /**
     * Used to build Intents and to resolve id names to resource ids in id().
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private AppHost host;
    private Dataset d;
    private List<Dataset.Station> sjz;
    /**
     * Both are fixed once in signIn, so every expectation in a test uses the same hour even if the
     * clock turns over while the test runs.
     */
    private LocalDateTime now, midnight;

    @Before
    public void signIn() throws Exception {
        AppHost.returningUser("hbadmin");
        host = new AppHost().launch();
        d = host.server.data;
        sjz = d.stations("130100", "01");
        // Truncated to the hour, so [now, now.plusHours(1)) is the hour in progress and
        // [now.minusHours(1), now) is the last whole hour.
        now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        midnight = now.toLocalDate().atStartOfDay();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void cityDetailShowsThisHourTodayTheYearAndSortsItsStations() {
        openCity();
        // The headline AQI uses the hour that began at now, while the station list below uses the
        // hour before it.
        int aqi = Air.aqi(d.mean(sjz, now, now.plusHours(1)), true);
        assertEquals(String.valueOf(aqi), text("tv_aqi"));
        assertEquals(Air.levelName(Air.level(aqi)), text("tv_aqilevel"));
        assertEquals("今日累计AQI  " + Air.dayAqi(d.day(sjz, now.toLocalDate())), text("tv_ljaqi"));
        if (now.getDayOfYear() > 1) {
            assertEquals(String.valueOf(goodDays()), text("tv_ylt_max"));
        } else { // on 1 January no whole day has passed: the year and month blocks have no data and are hidden
            assertEquals(View.GONE, host.current().findViewById(id("ll_kqzlljqk")).getVisibility());
        }

        // The last hour's stations: the city mean first, then by AQI from high to low; AQI again turns it round.
        List<String> expected = new ArrayList<>();
        for (Dataset.Station s : sjz) {
            // Each station row is that station's mean over the last whole hour, written as
            // "name:aqi" to match stationRows.
            expected.add(s.name + ":" + Air.aqi(d.mean(List.of(s), now.minusHours(1), now), true));
        }
        // Sorts on the number after the colon, negated for high to low: rows A:80 and B:120 become
        // B:120, A:80. List.sort is stable, so equal AQIs keep station order.
        expected.sort(Comparator.comparing((String r) -> -Integer.parseInt(r.split(":")[1])));
        // The city mean is inserted only after sorting, so it stays on row 0 whatever its value.
        expected.add(0, "市均值:" + Air.aqi(d.mean(sjz, now.minusHours(1), now), true));
        assertEquals(expected, stationRows());
        host.tap("tv_gk_aqi");
        List<String> rows = stationRows();
        assertEquals(expected.get(0), rows.get(0));
        // After the reverse tap, row 1 should hold the lowest AQI; only the value is compared,
        // because tied stations could appear in either order.
        assertEquals(expected.get(expected.size() - 1).split(":")[1], rows.get(1).split(":")[1]);
    }

    @Test
    public void provinceDetailShowsItsHourAndRanksItsCities() {
        host.start(new Intent(app, ProvinceDetailActivity.class).putExtra("citycode", "130000").putExtra("cityname", "河北省"));
        assertEquals(String.valueOf(Air.aqi(d.mean(d.stations(null, "01"), now, now.plusHours(1)), true)), text("tv_aqi"));
        // The realtime table, composite index from high to low: ranks and names on the left, then 9 cells a row.
        List<String> shown = host.texts();
        // left is the index of the first rank, just after the 首要污染物 header. The left block holds a
        // rank and a name for each city, so the nine value cells of each row start at left + 2 ×
        // cities: with 14 cities and the header at index 10, ranks start at 11 and cells at 39.
        int left = shown.indexOf("首要污染物") + 1, cells = left + 2 * d.cities.size();
        double before = Double.MAX_VALUE;
        for (int i = 0; i < d.cities.size(); i++) {
            String name = shown.get(left + 2 * i + 1);
            // Finds the shown city by name to recompute its hour mean; findFirst().get() throws if
            // the name is not a dataset city.
            Map<String, Double> v = d.mean(d.stations(d.cities.stream().filter(c -> c.name.equals(name)).findFirst().get().code, "01"),
                    now, now.plusHours(1));
            double index = Air.index(v);
            // Ranks count down, so the first row shows the number of cities and the last row shows
            // 1.
            assertEquals(String.valueOf(d.cities.size() - i), shown.get(left + 2 * i));
            assertEquals(name, num(index), shown.get(cells + 9 * i));
            assertEquals(name, String.valueOf(Air.aqi(v, true)), shown.get(cells + 9 * i + 1));
            // before starts at Double.MAX_VALUE so the first row always passes; each later index
            // must not exceed the one above it.
            assertTrue(index <= before);
            before = index;
        }
    }

    @Test
    public void pollutionCalendarShowsAPickedDay() {
        openCity();
        host.tap("污染日历");
        // Yesterday is the latest whole day, so its day AQI and daily means are complete.
        LocalDate day = now.toLocalDate().minusDays(1);
        ((CalendarView) host.find("calendarView")).scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        host.settle();
        Map<String, Double> v = d.mean(sjz, day.atStartOfDay(), day.plusDays(1).atStartOfDay());
        int aqi = Air.dayAqi(d.day(sjz, day));
        assertEquals(String.valueOf(aqi), text("tv_dialymsg_aqi"));
        assertEquals("AQI：" + Air.levelName(Air.level(aqi)), text("tv_aqi"));
        assertEquals(num(v.get("pm25")), text("tv_dialymsg_pm25"));
        assertEquals(num(v.get("co")), text("tv_dialymsg_co"));
    }

    @Test
    public void provinceCalendarShowsEachCitysDayAqiAndTheForecastDays() {
        host.start(new Intent(app, AirDialyActivity.class));
        LocalDate first = now.toLocalDate().withDayOfMonth(1);
        LocalDate last = now.toLocalDate().plusDays(5);
        // Rows run from the 1st of this month to five days ahead, capped at the month's end. On
        // the 10th of a 30-day month that is 15 rows; on the 28th it is 30.
        int rows = last.getMonth() == first.getMonth() ? last.getDayOfMonth() : first.lengthOfMonth();
        ViewGroup values = (ViewGroup) host.find("recyclerView");
        assertEquals(rows, values.getChildCount());
        // Day 1: a whole day (or a forecast by the same rule when it is today) for each of the 14 cities in order.
        for (int i = 0; i < 14; i++) {
            Dataset.City c = d.cities.get(i);
            // Cell ids t_item_dbcity_1 to _14 follow d.cities in list order, and row 0 is the 1st
            // of the month.
            TextView cell = values.getChildAt(0).findViewById(id("t_item_dbcity_" + (i + 1)));
            assertEquals(c.name, String.valueOf(Air.dayAqi(d.day(d.stations(c.code, "01"), first))),
                    cell.getText().toString());
        }
    }

    @Test
    public void todaySoFarComparesWithYesterdayAndLastYear() {
        openCity();
        host.tap("今日累计");
        // Today so far is [midnight, now+1h), which includes the current hour. Yesterday and last
        // year use the same span shifted back, so the comparisons cover equal hours.
        double today = d.mean(sjz, midnight, now.plusHours(1)).get("pm25");
        double yesterday = d.mean(sjz, midnight.minusDays(1), now.plusHours(1).minusDays(1)).get("pm25");
        double lastYear = d.mean(sjz, midnight.minusYears(1), now.plusHours(1).minusYears(1)).get("pm25");
        View row = rowWith("lv_allmsg", "tv_name", "PM2.5");
        assertEquals(num(today), cell(row, "tv_aqiday"));
        assertEquals(num(yesterday), cell(row, "tv_aqiydan"));
        // The change in percent is rounded to one decimal: today 55 against yesterday 50 gives
        // 5/50 × 1000 = 100, shown as 10.0%.
        assertEquals(Math.round((today - yesterday) / yesterday * 1000) / 10.0 + "%", cell(row, "tv_aqibhlan"));
        assertEquals(num(lastYear), cell(row, "tv_aqiyd"));
        assertEquals(Math.round((today - lastYear) / lastYear * 1000) / 10.0 + "%", cell(row, "tv_aqibhl"));
    }

    @Test
    public void complianceControlGivesWhatTheRestOfTodayMayAverage() {
        openCity();
        host.tap("达标控制");
        // 100 is the target the screen opens with; tv_you switches it to 50, and typing 180
        // followed by tv_go sets a custom target.
        checkLimits(100);
        host.tap("tv_you");
        checkLimits(50);
        host.type("tv_val", "180");
        host.tap("tv_go");
        checkLimits(180);
    }

    @Test
    public void annualTargetsAreKeptAndForecastFromThisYearsMean() {
        openCity();
        LocalDate today = now.toLocalDate(), y0 = today.withDayOfYear(1);
        host.tap("设置考核目标");
        // tv_2 shows last year's mean PM2.5 over whole days, from 1 January last year up to 1
        // January this year.
        assertEquals(num(yearMean(y0.minusYears(1), y0, "pm25")), text("tv_2"));
        double pm25 = yearMean(y0, today, "pm25"), pm10 = yearMean(y0, today, "pm10");
        // The targets are PM10 ten below this year's mean so far and PM2.5 ten above it, which the
        // assistant screen is then expected to report as 否 and 是.
        host.type("et_1", num(pm10 - 10));
        host.type("et_2", num(pm25 + 10));
        host.type("et_3", "1");
        host.tap("confirm");
        // The save posts to the target route, tagged with the signed-in account.
        assertEquals("hbadmin", host.server.posted.get("target").get(0).get("account"));

        // Confirming returns to the city screen, whose PM2.5 block now shows the saved target next
        // to this year's mean.
        assertTrue(host.current() instanceof CityDetailActivity);
        assertEquals(num(pm25 + 10), text("assiss_tv_22"));
        assertEquals(num(pm25), text("assiss_tv_22_now"));
        assertTrue(text("assiss_tv_2"), text("assiss_tv_2").contains("可完成目标"));
        assertTrue(text("assiss_tv_1"), text("assiss_tv_1").startsWith("今年以来均值" + num(pm10)));
        host.tap("assiss_ll_1");
        assertTrue(host.current() instanceof AssistantActivity);
        assertEquals("否", text("tv_yes1"));
        assertEquals("是", text("tv_yes2"));
        assertEquals(goodDays() > 0 ? "是" : "否", text("tv_yes3")); // a good day so far makes the year's share reach 1
    }

    @Test
    public void targetAnalysisGivesWhatTheComingDaysMustAverage() {
        openCity();
        host.tap("通道分析");
        LocalDate today = now.toLocalDate(), y0 = today.withDayOfYear(1);
        // n counts today as a day, so left is the number of days after today: on day 41 of a
        // 365-day year, left is 324.
        int n = today.getDayOfYear(), left = today.lengthOfYear() - n;
        // The sum starts with today's partial mean and adds one mean per whole day from 1 January
        // up to yesterday, so it holds n day means.
        double sum = d.mean(sjz, midnight, now.plusHours(1)).get("pm25");
        for (LocalDate t = y0; t.isBefore(today); t = t.plusDays(1)) {
            sum += d.mean(sjz, t.atStartOfDay(), t.plusDays(1).atStartOfDay()).get("pm25");
        }
        assertEquals(num(Math.round(sum / n)), text("et_input"));
        assertEquals(num(yearMean(y0.minusYears(1), y0, "pm25")), text("et_mubiao"));
        assertTrue(text("tv_show").contains("需连续" + left + "天下降"));
        host.type("et_input", "60");
        host.type("et_mubiao", "55");
        host.type("tv_lasttitle", "20");
        // This is the mean the next 20 days need for the (n + 20)-day average to reach 55, given
        // 60 so far, rounded to one decimal: with n = 40 it is (3300 − 2400) / 20 = 45.
        assertEquals(num(Math.round((55.0 * (n + 20) - 60.0 * n) / 20 * 10) / 10.0), text("tv_last"));
    }

    @Test
    public void highValueAnalysisOpensTheStandInsPageForTheCity() throws Exception {
        openCity();
        host.tap("高值分析");
        assertTrue(host.current() instanceof WebViewActivity);
        String url = shadowOf((WebView) host.find("web_view")).getLastLoadedUrl();
        // The WebView must load the city's hash route under the web base. The page and the
        // citydetail API are then fetched directly, to check the server serves both.
        assertEquals(host.server.webBase() + "/#/air/CityHighValueNew?citycode=130100", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertTrue(page.getContentType().startsWith("text/html"));
        assertTrue(read(page.getInputStream()).contains("../appapi/HomePage/citydetail?citycode="));
        HttpURLConnection data = (HttpURLConnection) new URL(host.server.apiBase() + "HomePage/citydetail?citycode=130100").openConnection();
        assertTrue(read(data.getInputStream()).contains("\"stationrealdata\""));
    }

    // ---- helpers ----

    private void openCity() {
        host.start(new Intent(app, CityDetailActivity.class).putExtra("citycode", "130100").putExtra("cityname", "石家庄市"));
    }

    /** Each compliance row: today so far, and the rest of today's allowed mean (or why there is none). */
    private void checkLimits(int target) {
        // gone counts the hours passed, including the current one; left counts the hours after it,
        // so at 23:00 left is 0.
        Map<String, Double> v = d.mean(sjz, midnight, now.plusHours(1));
        int gone = now.getHour() + 1, left = 24 - gone;
        ViewGroup grid = (ViewGroup) host.find("grid_1");
        String[] keys = {"pm25", "pm10", "so2", "no2", "co"};
        for (int i = 0; i < keys.length; i++) {
            double step = keys[i].equals("co") ? 0.01 : 0.1;
            int k = 0;
            // Steps up in units of 0.1 (0.01 for co) while the next concentration's IAQI stays
            // within the target, so k × step is the highest concentration that still meets it.
            while (Air.iaqi(keys[i], (k + 1) * step, false) <= target) {
                k++;
            }
            // rest is what the remaining hours may average for the 24-hour mean to equal top: top
            // 75 with a mean of 80 over 10 hours gives (1800 − 800) / 14 ≈ 71.4, floored to 71.
            // Math.max keeps the division defined when left is 0.
            double top = k * step, rest = (top * 24 - v.get(keys[i]) * gone) / Math.max(left, 1);
            rest = keys[i].equals("co") ? Math.floor(rest * 10) / 10 : Math.floor(rest);
            View row = grid.getChildAt(i);
            assertEquals(num(v.get(keys[i])), cell(row, "tv_2"));
            // With no hours left the expected label says the day is over; a negative allowance
            // means the day is already over the limit; otherwise it shows the bound.
            assertEquals(left == 0 ? "今日已结束" : rest < 0 ? "今日已超出" : "剩余时段均值≤" + num(rest), cell(row, "tv_5"));
        }
    }

    /** This year's whole days so far with a day AQI of at most 100. */
    private int goodDays() {
        return d.period(sjz, now.toLocalDate().withDayOfYear(1), now.toLocalDate()).get("good").intValue();
    }

    /** Mean of the city's daily PM over [from, to). */
    private double yearMean(LocalDate from, LocalDate to, String p) {
        return d.period(sjz, from, to).get(p);
    }

    private List<String> stationRows() {
        // Each list row becomes "t_city:t_aqi", the same form the expected lists use.
        ViewGroup list = (ViewGroup) host.find("mlv_gk");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(cell(list.getChildAt(i), "t_city") + ":" + cell(list.getChildAt(i), "t_aqi"));
        }
        return rows;
    }

    private View rowWith(String list, String id, String text) {
        ViewGroup g = (ViewGroup) host.find(list);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (cell(g.getChildAt(i), id).equals(text)) {
                return g.getChildAt(i);
            }
        }
        // The message lists every visible text, so a missing row shows what the screen held
        // instead.
        throw new AssertionError("no row " + text + " in " + host.texts());
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private int id(String name) {
        // getIdentifier returns 0 for an unknown name, so a misspelled id shows up as a null view
        // in cell or text.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private String cell(View row, String id) {
        return ((TextView) row.findViewById(id(id))).getText().toString();
    }

    private static String num(double v) {
        // Whole numbers print without a decimal point, so 45.0 becomes "45" while 45.5 stays
        // "45.5".
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String read(InputStream in) throws Exception {
        // try-with-resources closes the connection's stream once it has been read.
        try (InputStream i = in) {
            return new String(i.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
