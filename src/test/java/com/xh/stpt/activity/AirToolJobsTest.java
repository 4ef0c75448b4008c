/*
 * Robolectric tests for four function-tile screens: target progress, forecast, O&M stations and
 * ingestion timeliness. Each test starts with a fresh host signed in as hbadmin and closes it
 * afterwards. It opens a screen the way the topics tab's tile does and works out the expected
 * texts in one of two ways: from what the stub server answered, or by re-deriving a value from the
 * server's dataset `d` with the same rule. For ingestion, `ingested` rebuilds the expected rows
 * for a given clock and `assertRows` accepts the clock on either side of the request.
 */
package com.xh.stpt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xh.stpt.AppHost;
import com.xh.stpt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Air;
import stubserver.Dataset;

/** Screens of the function tiles: target progress, forecast, O&M stations, ingestion timeliness. */
@RunWith(RobolectricTestRunner.class)
public class AirToolJobsTest {
    AppHost host;
    /**
     * The stub server's dataset, taken from the host in `signIn`, so expected values come from the
     * same data the screens are given.
     */
    Dataset d;

    @Before
    public void signIn() throws Exception {
        // Each test gets its own signed-in host, so no screen state or server record carries over
        // between tests.
        host = new AppHost().signIn("hbadmin");
        d = host.server.data;
    }

    @After
    public void close() {
        host.close();
    }

    /** As the topics tab's function tile starts it. */
    void openTile(Class<?> screen, String type) {
        // Most tiles pass a null "type"; the ingestion screen is opened with "2", "3" and "1" to
        // pick which kind of rows it lists.
        host.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type));
    }

    static LocalDateTime hour() {
        // Truncates now to the whole hour, the key the O&M selection rule and the per-station
        // hourly values use.
        return LocalDateTime.now().withMinute(0).withSecond(0).withNano(0);
    }

    static String num(double v) {
        return StationJobsTest.num(v);
    }

    @Test
    public void targetProgressComparesEachCityWithLastYear() {
        openTile(TargetKHActivity.class, null);
        // The first city as the stand-in sent it.
        JsonObject c = host.server.answered.get("HomePage/airTargetProgress").getAsJsonObject("data").getAsJsonArray("citys")
                .get(0).getAsJsonObject();
        JsonObject v = c.getAsJsonObject("value");
        View row = ((ListView) host.find("lv_targetkh")).getChildAt(0);
        // `ids` and `expected` pair up by index: eight columns of the first row, from the name to
        // the change in the last column.
        String[] ids = {"tv_name", "tv_pm25v", "tv_pm25tq", "tv_yltv", "tv_ylttq", "tv_zwrv", "tv_zwrtq", "tv_zwrtb"};
        String[] expected = {c.get("name").getAsString(), v.get("pm25").getAsString(), v.get("lastpm25").getAsString(),
                v.get("ylt").getAsString(), v.get("lastylt").getAsString(), v.get("wrt").getAsString(), v.get("lastwrt").getAsString(),
                String.valueOf(Math.abs(v.get("wrtmath").getAsInt()))};
        for (int i = 0; i < ids.length; i++) {
            // Looks the id up by name at run time so the eight columns can be checked in one loop;
            // the id name is passed as the assertion message to name a failing column.
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(ids[i], "id", "com.xh.stpt");
            assertEquals(ids[i], expected[i], ((TextView) row.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void forecastShowsTheComingDaysRangeForEachCity() {
        openTile(YJYBActivity.class, null);
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM-dd");
        LocalDate today = LocalDate.now();
        assertEquals(md.format(today.plusDays(1)), ((TextView) host.find("tv_time1")).getText().toString());
        // The fourth column is a range from four to six days ahead, joined with "~" in MM-dd form.
        assertEquals(md.format(today.plusDays(4)) + "~" + md.format(today.plusDays(6)), ((TextView) host.find("tv_time4")).getText().toString());
        View row = ((ListView) host.find("lv_msg")).getChildAt(0);
        // `min` starts at 500 and `max` at 0, so the first hour's AQI replaces both; this relies
        // on AQI staying within 0–500.
        int min = 500, max = 0;
        LocalDateTime day = today.plusDays(1).atStartOfDay();
        for (int h = 0; h < 24; h++) {
            // For each hour of tomorrow it averages the readings of the city "130100" stations of
            // type "01" over [h, h+1) and converts the mean to an AQI.
            int aqi = Air.aqi(d.mean(d.stations("130100", "01"), day.plusHours(h), day.plusHours(h + 1)), true);
            min = Math.min(min, aqi);
            max = Math.max(max, aqi);
        }
        assertEquals(d.cities.get(0).name, ((TextView) row.findViewById(R.id.tv_cityname)).getText().toString());
        // The first-day cell is the lowest and highest hourly AQI joined by "-": hourly values
        // from 42 to 87 give "42-87".
        assertEquals(min + "-" + max, ((TextView) row.findViewById(R.id.tv_day1_value)).getText().toString());
    }

    @Test
    public void omStationsAreListedSortableAndOpenTheirDetail() {
        openTile(YWZDActivity.class, null);
        LocalDateTime t = hour();
        List<Dataset.Station> om = new ArrayList<>();
        for (Dataset.Station st : d.stations) {
            // A station counts as O&M when (its city's index + st.k + hour + day of year) is
            // divisible by 8. For example, 0 + 3 + 10 + 43 = 56 selects it, so the set changes
            // from hour to hour.
            if ((d.cities.indexOf(d.city(st.citycode)) + st.k + t.getHour() + t.getDayOfYear()) % 8 == 0) {
                om.add(st);
            }
        }
        assertEquals("当前时段共查询到" + om.size() + "个运维站点", ((TextView) host.find("tv_ts")).getText().toString());
        ListView list = (ListView) host.find("mlv_gk");
        // The first tap on the PM2.5 header sorts highest first and the second reverses it, so the
        // top row is first `om[0]` and then the last entry of `om`.
        om.sort(Comparator.comparing((Dataset.Station st) -> d.hour(st, t).get("pm25")).reversed());
        host.tap("tv_gk_pm25");
        assertEquals(om.get(0).name, ((TextView) list.getChildAt(0).findViewById(R.id.t_city)).getText().toString());
        host.tap("tv_gk_pm25");
        assertEquals(om.get(om.size() - 1).name, ((TextView) list.getChildAt(0).findViewById(R.id.t_city)).getText().toString());
        host.tapItem(list, om.get(om.size() - 1).name);
        assertEquals(StationDetailActivity.class, host.current().getClass());
        // The detail screen's first text starts with the station's name, showing that the tapped
        // row opened its own station.
        assertTrue(host.texts().get(0).startsWith(om.get(om.size() - 1).name));
    }

    /** Names of the rows of the last two hours (newest first, 30 at most) updated by the clock, as the ingestion rule gives them. */
    static List<String> ingested(List<String> names, LocalDateTime clock, String only) {
        List<String> rows = new ArrayList<>();
        LocalDateTime to = clock.withMinute(0).withSecond(0).withNano(0);
        // Walks three hour marks, from the clock's hour back to two hours earlier inclusive, so
        // newer hours come first in the result.
        for (LocalDateTime t = to; !t.isBefore(to.minusHours(2)); t = t.minusHours(1)) {
            for (int i = 0; i < names.size(); i++) {
                // Row i of hour t is ingested 5 + (7i + 3·hour) mod 20 minutes past t, between 5
                // and 24 minutes. For i = 2 at hour 10 this gives (14 + 30) mod 20 = 4, so 9
                // minutes. The row is kept only once that moment is not after the clock; an empty
                // `only` matches every name.
                if (!t.plusMinutes(5 + (7 * i + 3 * t.getHour()) % 20).isAfter(clock) && names.get(i).contains(only)) {
                    rows.add(names.get(i));
                }
            }
        }
        // Only the first 30 rows are kept; with fewer, the whole list is returned.
        return rows.subList(0, Math.min(30, rows.size()));
    }

    /** The listed rows match the rule at the clock before or after the answer (an update may fall in between). */
    void assertRows(List<String> names, String only, LocalDateTime before) {
        List<String> shown = new ArrayList<>(host.texts());
        // Keeps on-screen order and any repeats, dropping every text that is not a station name
        // (headers, times, counts).
        shown.retainAll(names);
        // An ingestion minute may pass between `before` and the answer, so a match at either clock
        // is accepted.
        assertTrue(shown.toString(), shown.equals(ingested(names, before, only)) || shown.equals(ingested(names, LocalDateTime.now(), only)));
    }

    @Test
    public void ingestionListsUpdatedHoursByStationTypeAndKeyword() {
        openTile(RukuActivity.class, "2");
        List<String> names = new ArrayList<>();
        // A null city code takes type "02" stations of every city as the candidate names.
        d.stations(null, "02").forEach(st -> names.add(st.name));
        host.tap("tv_pmtype");
        // The type picker opened by `tv_pmtype` is the latest popup, so its content view is where
        // the entry is tapped.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // `before` is taken ahead of the tap that sends the request, so the two clocks in
        // `assertRows` bracket the server's answer.
        LocalDateTime before = LocalDateTime.now();
        host.tapItem(pop.getContentView(), "省控");
        assertRows(names, "", before);

        host.type("et_search", "唐山");
        before = LocalDateTime.now();
        host.tap("tv_search");
        assertRows(names, "唐山", before);

        // Counties and cities by the same rule.
        openTile(RukuActivity.class, "3");
        Dataset.County county = d.counties.get(0);
        assertTrue(host.texts().contains(d.city(county.parent).name + county.name));
        openTile(RukuActivity.class, "1");
        assertTrue(host.texts().contains(d.cities.get(0).name));
    }
}
