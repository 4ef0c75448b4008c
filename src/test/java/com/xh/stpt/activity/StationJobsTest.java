/*
 * Signs in as hbadmin, opens the detail screen for one station and checks each figure, chart and
 * linked screen against values recomputed from the stub server's data set through Dataset and Air.
 * Every test reaches its screen by tapping through AppHost, and after steps that load data it
 * calls settle before reading. Helpers turn chart entries, table rows and map markers into plain
 * lists or sets, so they compare directly with the recomputed expectations. The fields set in
 * signIn are shared by every test and helper.
 */
package com.xh.stpt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Marker;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xh.stpt.AppHost;
import com.xh.stpt.base.view.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import stubserver.Air;
import stubserver.Dataset;

/** Station detail and the screens it links to, against what the data set gives for the station. */
@RunWith(RobolectricTestRunner.class)
public class StationJobsTest {
    /**
     * Parses the tv_time label, so tests read the data for the hour the screen says it shows
     * rather than assuming the current hour.
     */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    AppHost host;
    Dataset d;
    Dataset.Station st;
    Context app;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        host = new AppHost().signIn("hbadmin");
        d = host.server.data;
        // get(1) picks the second station of the city's type-01 list; every expectation in this
        // class is computed for this one station.
        st = d.stations("130100", "01").get(1);
        // As a station row (ranking, O&M list, map marker) opens it.
        host.start(new Intent(app, StationDetailActivity.class).putExtra("citycode", st.citycode)
                .putExtra("stationtype", st.type).putExtra("stationid", st.id).putExtra("stationname", st.name));
    }

    @After
    public void close() {
        // Runs even when a test fails, so each test starts from a fresh host and sign-in.
        host.close();
    }

    String text(String id) {
        // Throws ClassCastException if the view found for the id is not a TextView.
        return ((TextView) host.find(id)).getText().toString();
    }

    static String num(double v) {
        // Formats a value as the screens are expected to show it: 35.0 has rint 35.0, so it
        // becomes "35", while 0.8 has rint 1.0 and stays "0.8".
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static float km(double lat1, double lon1, double lat2, double lon2) {
        float[] m = new float[1];
        // distanceBetween writes the distance in metres into the first array slot, and this
        // returns it in kilometres.
        Location.distanceBetween(lat1, lon1, lat2, lon2, m);
        return m[0] / 1000;
    }

    List<Float> bars(String id) {
        List<Float> ys = new ArrayList<>();
        // Only the first data set of the chart is read, in entry order.
        for (BarEntry e : ((BarChart) host.find(id)).getData().getDataSets().get(0).getEntries()) {
            ys.add(e.getY());
        }
        return ys;
    }

    @Test
    public void detailShowsTheHourTheDaysAndTheStationsNearby() {
        // Reading the hour from the screen keeps the expectations valid whatever hour the data
        // set's latest reading falls on.
        LocalDateTime t = LocalDateTime.parse(text("tv_time"), TIME);
        Map<String, Double> v = d.hour(st, t);
        int aqi = Air.aqi(v, true);
        assertEquals(String.valueOf(aqi), text("tv_aqi_value"));
        assertEquals(Air.levelName(Air.level(aqi)), text("tv_jb"));
        assertTrue(host.texts().containsAll(List.of(num(v.get("pm25")), num(v.get("co")), num(v.get("o3")))));
        int near = 0;
        for (Dataset.Station o : d.stations) {
            // The station itself is at distance 0, so it is counted too; this is why one is
            // subtracted before comparing with the label.
            near += km(st.lat, st.lon, o.lat, o.lon) <= 3 ? 1 : 0;
        }
        assertEquals("三公里范围内有" + (near - 1) + "个空气站", text("tv_zbstations"));

        host.tap("tv_detail_day");
        List<Float> days = bars("lc_detail_qs");
        // The day trend must hold exactly 30 bars.
        assertEquals(30, days.size());
        LocalDateTime today = t.toLocalDate().atStartOfDay();
        // Index 29 is the day of the shown hour and index 28 the day before; a delta of 0 means
        // the float bar must equal the integer day AQI exactly.
        assertEquals(Air.dayAqi(d.day(List.of(st), today.toLocalDate())), days.get(29), 0);
        assertEquals(Air.dayAqi(d.day(List.of(st), today.toLocalDate().minusDays(1))), days.get(28), 0);
    }

    @Test
    public void calendarShowsTheDayAndItsHours() {
        host.tap("ll_stationdialy");
        LocalDate now = LocalDate.now();
        // The calendar opens on yesterday's month at today's day of the month.
        LocalDateTime day = now.minusDays(1).withDayOfMonth(now.getDayOfMonth()).atStartOfDay();
        // For example, at 14:25 on the chosen day, end is 15:00, so the chart holds the 15 hours
        // 00 to 14 and its last bar is hour 14; on an earlier day, end is the next midnight,
        // giving 24 bars.
        LocalDateTime end = day.plusDays(1).isAfter(LocalDateTime.now()) ? LocalDateTime.now().withMinute(0).withSecond(0).withNano(0).plusHours(1) : day.plusDays(1);
        Map<String, Double> v = d.day(List.of(st), day.toLocalDate());
        assertEquals(String.valueOf(Air.dayAqi(v)), text("tv_dialymsg_aqi"));
        assertEquals(num(v.get("pm25")), text("tv_dialymsg_pm25"));
        assertEquals(num(v.get("co")), text("tv_dialymsg_co"));
        List<Float> hours = bars("bc_water_item");
        assertEquals(java.time.Duration.between(day, end).toHours(), hours.size());
        assertEquals(Air.aqi(d.hour(st, end.minusHours(1)), true), hours.get(hours.size() - 1), 0);
    }

    @Test
    public void calendarMonthThatFailsToLoadSaysSoAndIsAskedForAgain() {
        host.tap("ll_stationdialy");
        // From here on, calendar requests fail, and the app's toast is expected to carry status
        // 404.
        host.server.route("air/getAirIndexCalendar", null);
        CalendarView calendar = (CalendarView) host.find("calendarView");
        LocalDate last = LocalDate.now().minusMonths(1);
        // Scrolling to another month makes the calendar load that month, and that load now fails.
        calendar.scrollToCalendar(last.getYear(), last.getMonthValue(), 1);
        host.settle();
        assertTrue(host.texts().contains("toast: 服务器错误(404)"));
        assertEquals("--", text("tv_dialymsg_aqi"));
        // Counts toasts so far, so the next step can show that a second request was made.
        int toasts = ShadowToast.shownToastCount();
        // A second day in the same failed month must ask the server again (one more toast) rather
        // than treat the month as loaded, and the AQI stays "--".
        calendar.scrollToCalendar(last.getYear(), last.getMonthValue(), 2);
        host.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("--", text("tv_dialymsg_aqi"));
    }

    @Test
    public void calendarWhoseFirstMonthFailedTakesAPollutantTap() {
        // The route fails before the calendar opens, so its first month never loads; a pollutant
        // tap must still leave the calendar screen open.
        host.server.route("air/getAirIndexCalendar", null);
        host.tap("ll_stationdialy").tap("ll_pm25");
        assertTrue(host.current() instanceof StationDailyActivity);
        assertTrue(ShadowToast.showedToast("服务器错误(404)"));
    }

    /** Hours whose value of a pollutant exceeds 1.2 times the station's mean of it that day (as the data set rounds it). */
    int highs(LocalDate from, LocalDate to) {
        int n = 0;
        // For today, hours after the current whole hour are not counted.
        LocalDateTime now = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0);
        // Both from and to are included.
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            // The mean covers the half-open span from the day's midnight to the next midnight.
            Map<String, Double> mean = d.mean(List.of(st), day.atStartOfDay(), day.plusDays(1).atStartOfDay());
            for (LocalDateTime t = day.atStartOfDay(); t.toLocalDate().equals(day) && !t.isAfter(now); t = t.plusHours(1)) {
                for (String p : Air.POLLUTANTS) {
                    // Threshold rounding: co keeps two decimals and the rest one. For example, a
                    // co mean of 0.73 times 1.2 is 0.876, which rounds to 0.88; an hour of 0.88 is
                    // not counted because the test is strictly greater, but 0.89 is.
                    double f = p.equals("co") ? 100 : 10;
                    n += d.hour(st, t).get(p) > Math.round(mean.get(p) * 1.2 * f) / f ? 1 : 0;
                }
            }
        }
        return n;
    }

    @Test
    public void highValuesAreCountedByDayAndPagedTwentyAtATime() {
        LocalDate today = LocalDate.now();
        assertEquals(String.valueOf(highs(today, today)), text("tv_todaygz"));
        assertEquals(String.valueOf(highs(today.minusDays(1), today.minusDays(1))), text("tv_yestdaygz"));
        // The seven-day figure runs from seven days ago through today, which is eight calendar
        // days.
        int week = highs(today.minusDays(7), today);
        assertEquals(String.valueOf(week), text("tv_sevendaygz"));

        host.tap("ll_sevenday");
        assertEquals("共产生" + week + "次高值", text("tv_alert_num"));
        ListView list = (ListView) host.find("mlv_gz");
        // A first page of 20 rows requires the data set to give at least 20 highs in that span.
        assertEquals(20, list.getAdapter().getCount());
        View pull = host.find("prl_stationgz");
        long at = SystemClock.uptimeMillis();
        // An upward drag of 600 px on the pull layout asks for the next page; all three events
        // share one timestamp.
        pull.onTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 900, 0));
        pull.onTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_MOVE, 100, 300, 0));
        pull.onTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_UP, 100, 300, 0));
        host.settle();
        // After the second page, the list holds 40 rows, or every high when there are fewer.
        assertEquals(Math.min(40, week), list.getAdapter().getCount());
    }

    /** Names of the sources (stubs/server/sources.json) of a type ("" all) within radius km of the station. */
    TreeSet<String> sources(double radius, String type) throws Exception {
        // A TreeSet sorts the names and merges duplicates, so the comparison is by distinct name
        // only.
        TreeSet<String> names = new TreeSet<>();
        // The file path is relative to the working directory and is read again on every call.
        JsonObject all = new Gson().fromJson(new FileReader("stubs/server/sources.json"), JsonObject.class);
        for (JsonElement e : all.getAsJsonArray("sources")) {
            JsonObject o = e.getAsJsonObject();
            // An empty type matches every source; otherwise the type must match exactly.
            if (km(st.lat, st.lon, o.get("lat").getAsDouble(), o.get("lon").getAsDouble()) <= radius && (type.isEmpty() || o.get("type").getAsString().equals(type))) {
                names.add(o.get("name").getAsString());
            }
        }
        return names;
    }

    static TreeSet<String> shown(AMap map) {
        TreeSet<String> names = new TreeSet<>();
        // Only markers currently on the map screen are listed; the station's own marker is among
        // them, so tests add st.name to the expected set.
        for (Marker m : map.getMapScreenMarkers()) {
            names.add(m.getTitle());
        }
        return names;
    }

    @Test
    public void surroundingsListTheSourcesWithinTheRadiusAndFilterThem() throws Exception {
        host.tap("ll_stationzb");
        AMap map = ((MapView) host.find("map")).getMap();
        TreeSet<String> expected = sources(3, "");
        expected.add(st.name);
        assertEquals(expected, shown(map));
        // Opens the radius panel, steps up once from 3 km to 4 km, and applies the new radius.
        host.tap("iv_ss");
        host.tap("tv_jia");
        host.tap("tv_submit");
        assertEquals("4km", text("tv_jvshow"));
        expected = sources(4, "");
        expected.add(st.name);
        assertEquals(expected, shown(map));
        // The first overlay is taken as the radius circle, whose radius is in metres.
        assertEquals(4000, ((Circle) map.getOverlays().get(0)).getOptions().getRadius(), 0);
        // Hiding the industrial enterprises leaves the dust sites.
        host.tap("工业企业(" + sources(4, "industrial").size() + ")");
        expected = sources(4, "dust");
        expected.add(st.name);
        assertEquals(expected, shown(map));
        // From 4 km, three decrements reach 1 km and the fourth is refused with a toast.
        for (int i = 0; i < 4; i++) {
            host.tap("tv_jian");
        }
        assertEquals("1km", text("tv_jvshow"));
        assertTrue(host.texts().contains("toast: 不能再小了"));
    }

    /** The texts of the first (newest) row of the comparison table. */
    List<String> firstRow() {
        // Only rows laid out on screen are children, so this reads the top visible row.
        ViewGroup row = (ViewGroup) ((ViewGroup) host.find("recyclerView")).getChildAt(0);
        List<String> cells = new ArrayList<>();
        collect(row, cells);
        return cells;
    }

    /**
     * Depth-first, in view-tree order; any TextView subclass counts as a cell, and views of other
     * kinds are skipped.
     */
    static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void oneStationComparisonShowsAnAddedParameterByMonth() {
        host.tap("ll_danzdc");
        host.tap("SO2");
        host.tap("月");
        // The month's mean runs from the first of this month to one hour after Dataset.now().
        LocalDateTime next = Dataset.now().plusHours(1);
        Map<String, Double> v = d.mean(List.of(st), LocalDate.now().withDayOfMonth(1).atStartOfDay(), next);
        List<String> row = firstRow();
        // The added SO2 value is the last cell of the row.
        assertEquals(num(v.get("so2")), row.get(row.size() - 1));
        // The lines below the chart end on this month.
        LineChart lines = (LineChart) host.find("lc_lines");
        int last = lines.getData().getDataSets().get(0).getEntryCount() - 1;
        // YearMonth's text has the form yyyy-MM, so the last x-axis label must read as this month
        // in that form.
        assertEquals(YearMonth.now().toString(), lines.getXAxis().getValueFormatter().getFormattedValue(last));
    }

    @Test
    public void comparisonsShowStationsAndCitiesByHourAndDay() {
        host.tap("ll_danzdc");
        // The newest hourly row is expected to be the hour before the current whole hour.
        LocalDateTime last = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0).minusHours(1);
        Map<String, Double> v = d.hour(st, last);
        // Cell order is AQI, PM2.5, PM10, NO2, O3.
        assertEquals(List.of(String.valueOf(Air.aqi(v, true)), num(v.get("pm25")), num(v.get("pm10")), num(v.get("no2")), num(v.get("o3"))), firstRow());
        host.tap("tv_detail_day");
        // The day row is the day that follows hour last, i.e. today's date once that hour has
        // ended.
        LocalDateTime today = last.plusHours(1).toLocalDate().atStartOfDay();
        assertEquals(String.valueOf(Air.dayAqi(d.day(List.of(st), today.toLocalDate()))), firstRow().get(0));
        host.current().finish();
        host.settle();

        // Several stations over one pollutant: the stations within 3 km, AQI first.
        host.tap("ll_duozdc");
        List<String> row = firstRow();
        assertEquals(String.valueOf(Air.aqi(d.hour(st, last), true)), row.get(0));
        // The second column is the first type-02 station of the same city.
        assertEquals(String.valueOf(Air.aqi(d.hour(d.stations("130100", "02").get(0), last), true)), row.get(1));
        host.current().finish();
        host.settle();

        // Several cities over one pollutant, as the tile starts it: the five cities it begins with.
        host.start(new Intent(app, CitysCSActivity.class));
        row = firstRow();
        // Column order of the cities as the screen is expected to list them; each city's AQI is
        // the mean of its type-01 stations over the single hour last.
        String[] cities = {"130100", "130200", "130400", "130600", "130500"};
        for (int i = 0; i < cities.length; i++) {
            assertEquals(String.valueOf(Air.aqi(d.mean(d.stations(cities[i], "01"), last, last.plusHours(1)), true)), row.get(i));
        }
    }
}
