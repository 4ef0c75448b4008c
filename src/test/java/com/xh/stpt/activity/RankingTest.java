package com.xh.stpt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xh.stpt.AppHost;
import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.ZDYCityListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import stubserver.Air;
import stubserver.Dataset;

/** Ranking jobs (issue 20): cities of a group, counties, competitor cities, provinces and stations, from the catalogue. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private AppHost host;
    private Dataset d;
    /** The cities outside the province, with the same hourly rule. */
    private Dataset outside;
    private JsonObject rank;

    /** A ranked unit as the test computes it: name, code and its values for one hour or span. */
    private static class Row {
        String name, code, parent;
        Map<String, Double> v;
    }

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        d = host.server.data;
        outside = new Dataset("stubs/server/rank.json");
        rank = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/rank.json")), StandardCharsets.UTF_8), JsonObject.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void signIn(String account) {
        host.signIn(account);
    }

    /** A tile of the Topics tab's catalogue (a grid item). */
    private void tile(String name) {
        host.tap("专题");
        View v = host.find(name);
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) v.getParent();
        grid.performItemClick(v, grid.getPositionForView(v), 0);
        host.settle();
    }

    /** An entry of the drop-down list the screen shows last (a popup window). */
    private void choose(String item) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_citytypeselect);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(item)) {
                list.performItemClick(row, i, i);
                host.settle();
                return;
            }
        }
        throw new AssertionError("no " + item + " in the list");
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Taps a table row by a text in it and returns the page it asks for (not opened: it belongs to other jobs). */
    private Intent opens(String text) {
        View v = host.find(text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        return shadowOf(host.current()).getNextStartedActivity();
    }

    /** The hour the table's realtime data is for, from its time label (HH:mm). */
    private LocalDateTime shownHour() {
        String hhmm = ((TextView) host.find("tv_timeshow")).getText().toString();
        LocalDateTime h = LocalDate.now().atTime(LocalTime.parse(hhmm));
        return h.isAfter(LocalDateTime.now()) ? h.minusDays(1) : h;
    }

    /** A city's row: the mean of its national stations over [from, to). */
    private Row city(String code, LocalDateTime from, LocalDateTime to) {
        Dataset set = d.city(code) != null ? d : outside;
        Row r = new Row();
        r.code = code;
        r.name = set.city(code).name;
        r.v = set.mean(set.stations(code, "01"), from, to);
        return r;
    }

    private List<String> group(String key, String type) {
        List<String> codes = new ArrayList<>();
        if (key.equals("groups")) {
            rank.getAsJsonArray("groups").forEach(g -> {
                if (g.getAsJsonObject().get("type").getAsString().equals(type)) {
                    g.getAsJsonObject().getAsJsonArray("cities").forEach(c -> codes.add(c.getAsString()));
                }
            });
        } else {
            rank.getAsJsonObject(key).getAsJsonArray(type).forEach(c -> codes.add(c.getAsString()));
        }
        return codes;
    }

    /** The composite index: each pollutant's ratio to its standard, summed (O3 the hourly value in realtime). */
    private static double index(Map<String, Double> c) {
        double v = c.get("pm25") / 35 + c.get("pm10") / 70 + c.get("so2") / 60 + c.get("no2") / 40 + c.get("co") / 4 + c.get("o3") / 160;
        return Double.parseDouble(String.format(Locale.ROOT, "%.2f", v));
    }

    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** The realtime cells of a row after its name(s): index, AQI, six pollutants, primary pollutant. */
    private static List<String> realtimeCells(Map<String, Double> c) {
        List<String> cells = new ArrayList<>();
        cells.add(String.format(Locale.ROOT, "%.2f", index(c)));
        cells.add(String.valueOf(Air.aqi(c, true)));
        for (String p : Air.POLLUTANTS) {
            cells.add(num(c.get(p)));
        }
        cells.add(Air.primary(c, true));
        return cells;
    }

    /** Rows in ranking order: by a value, highest first when desc; equal values keep their listed order. */
    private static List<Row> ranked(List<Row> rows, ToDoubleFunction<Row> key, boolean desc) {
        List<Row> out = new ArrayList<>(rows);
        Comparator<Row> c = Comparator.comparingDouble(key);
        out.sort(desc ? c.reversed() : c);
        return out;
    }

    /** The names of the rows as the table shows them, top to bottom. */
    private List<String> shownNames(List<Row> rows) {
        List<String> texts = host.texts();
        List<String> shown = new ArrayList<>(texts.subList(texts.indexOf("综合指数"), texts.size()));
        shown.retainAll(names(rows));
        return shown;
    }

    private List<String> names(List<Row> rows) {
        List<String> names = new ArrayList<>();
        rows.forEach(r -> names.add(r.name));
        return names;
    }

    private void assertShows(List<String> cells) {
        List<String> texts = host.texts();
        assertTrue(cells + " in " + texts, Collections.indexOfSubList(texts, cells) >= 0);
    }

    @Test
    public void cityGroupRankingWithProvinceFilterAndRowToDetail() {
        signIn("hbadmin");
        tile("168城市排名");
        assertEquals("168城市数据", host.texts().get(0));
        LocalDateTime h = shownHour();
        List<Row> rows = new ArrayList<>();
        group("groups", "710001").forEach(c -> rows.add(city(c, h, h.plusHours(1))));
        List<Row> expected = ranked(rows, r -> index(r.v), true);
        assertEquals(names(expected), shownNames(rows));
        for (Row r : expected) {
            assertShows(realtimeCells(r.v));
        }

        // Only the province's cities stay, each with its rank among all 168 cities.
        host.tap("只看省内");
        List<Row> inProvince = new ArrayList<>();
        for (int i = 0; i < expected.size(); i++) {
            if (d.city(expected.get(i).code) != null) {
                inProvince.add(expected.get(i));
                assertShows(List.of(String.valueOf(i + 1), expected.get(i).name));
            }
        }
        assertEquals(names(inProvince), shownNames(rows));

        Intent detail = opens("唐山市");
        assertEquals(CityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("130200", detail.getStringExtra("citycode"));
        assertEquals("唐山市", detail.getStringExtra("cityname"));
    }

    @Test
    public void timeTypeSortAndOrderReachTheRankingAndLastYearRatesShow() {
        signIn("hbadmin");
        tile("省内城市排名");
        List<String> codes = group("groups", "710002");

        // Today so far, ranked by PM2.5: highest first, a second tap lowest first.
        host.tap("tv_pmtype");
        choose("今日累计");
        LocalDateTime midnight = LocalDate.now().atStartOfDay();
        LocalDateTime next = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS).plusHours(1);
        List<Row> today = new ArrayList<>();
        codes.forEach(c -> today.add(city(c, midnight, next)));
        host.tap("PM2.5");
        List<Row> desc = ranked(today, r -> r.v.get("pm25"), true);
        assertEquals(names(desc), shownNames(today));
        for (int i = 0; i < desc.size(); i++) {
            assertShows(List.of(String.valueOf(i + 1), desc.get(i).name));
        }
        host.tap("PM2.5");
        assertEquals(names(ranked(today, r -> r.v.get("pm25"), false)), shownNames(today));

        // A custom range (the last seven days) against the same days last year, still by PM2.5 lowest first:
        // value, last year's value and change rate; rank, last year's rank and its change.
        host.tap("tv_pmtype");
        choose("自定义");
        LocalDateTime from = LocalDate.now().minusDays(7).atStartOfDay();
        LocalDateTime to = LocalDate.now().atStartOfDay();
        List<Row> now = new ArrayList<>();
        List<Row> last = new ArrayList<>();
        codes.forEach(c -> now.add(city(c, from, to)));
        codes.forEach(c -> last.add(city(c, from.minusYears(1), to.minusYears(1))));
        List<Row> order = ranked(now, r -> r.v.get("pm25"), false);
        List<Row> lastOrder = ranked(last, r -> r.v.get("pm25"), false);
        assertEquals(names(order), shownNames(now));
        for (int i = 0; i < order.size(); i++) {
            Row r = order.get(i);
            double l = last.get(now.indexOf(r)).v.get("pm25");
            String rate = Math.round((r.v.get("pm25") - l) * 1000 / l) / 10.0 + "%";
            assertShows(List.of(num(r.v.get("pm25")), num(l), rate));
            int lastRank = names(lastOrder).indexOf(r.name) + 1;
            int change = i + 1 - lastRank;
            String label = change == 0 ? "不变" : (change < 0 ? "上升" : "下降") + Math.abs(change);
            assertShows(List.of(String.valueOf(i + 1), "去年" + lastRank, label, r.name));
        }
    }

    @Test
    public void customCitySetAndFavouritesAreKept() {
        signIn("hbadmin");
        tile("自定义城市排名");
        LocalDateTime h = shownHour();
        List<Row> rows = new ArrayList<>();
        for (String c : new String[]{"130100", "130200", "130400", "130600", "130500", "110100"}) {
            rows.add(city(c, h, h.plusHours(1)));
        }
        assertEquals(names(ranked(rows.subList(0, 5), r -> index(r.v), true)), shownNames(rows));

        // Filter: in the 168 group, pick Beijing and star it as a favourite, then confirm.
        host.tap("筛选");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView groups = pop.findViewById(R.id.lv_citynames);
        groups.performItemClick(null, 2, 2);
        AdapterView<?> grid = pop.findViewById(R.id.gv_allshow);
        int beijing = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (texts(grid.getAdapter().getView(i, null, grid)).contains("北京市")) {
                beijing = i;
            }
        }
        grid.performItemClick(null, beijing, beijing);
        grid.getAdapter().getView(beijing, null, grid).findViewById(R.id.ll_pic).performClick();
        pop.findViewById(R.id.tv_popsure).performClick();
        host.settle();
        assertEquals(names(ranked(rows, r -> index(r.v), true)), shownNames(rows));

        // Opened again, the screen keeps the six cities, and Beijing is in the favourites group.
        host.current().finish();
        host.settle();
        tile("自定义城市排名");
        assertEquals(names(ranked(rows, r -> index(r.v), true)), shownNames(rows));
        host.tap("筛选");
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        grid = pop.findViewById(R.id.gv_allshow);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("110100", ((ZDYCityListBean.DataBeanX.DataBean) grid.getAdapter().getItem(0)).getCITYCODE());
    }

    /** A county's row: the mean of its stations (Dataset.countyStations). */
    private Row county(Dataset.County c, LocalDateTime h) {
        Row r = new Row();
        r.name = c.name;
        r.code = c.code;
        r.parent = d.city(c.parent).name;
        r.v = d.mean(d.countyStations(c), h, h.plusHours(1));
        return r;
    }

    @Test
    public void countyRankingByParentCity() {
        signIn("hbadmin");
        tile("省内区县数据");
        LocalDateTime h = shownHour();
        List<Row> rows = new ArrayList<>();
        d.counties.forEach(c -> rows.add(county(c, h)));
        List<Row> expected = ranked(rows, r -> index(r.v), true);
        assertEquals(names(expected), shownNames(rows));
        for (int i = 0; i < expected.size(); i++) {
            assertShows(List.of(String.valueOf(i + 1), expected.get(i).name, expected.get(i).parent));
            assertShows(realtimeCells(expected.get(i).v));
        }

        host.tap("tv_areatype");
        choose("石家庄市");
        List<Row> sjz = new ArrayList<>();
        expected.stream().filter(r -> r.parent.equals("石家庄市")).forEach(sjz::add);
        assertEquals(names(sjz), shownNames(rows));

        Intent detail = opens("正定县");
        assertEquals(CityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("130123", detail.getStringExtra("citycode"));
        assertEquals("正定县", detail.getStringExtra("cityname"));
        // The county's detail: this hour's AQI of its stations.
        host.start(detail);
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        assertEquals(String.valueOf(Air.aqi(d.mean(d.countyStations(d.county("130123")), now, now.plusHours(1)), true)),
                ((TextView) host.find("tv_aqi")).getText().toString());
    }

    /** The ranks shown in a cumulative table: the numbers followed by last year's rank. */
    private List<String> cumulativeRanks() {
        List<String> texts = host.texts();
        List<String> ranks = new ArrayList<>();
        for (int i = 0; i + 1 < texts.size(); i++) {
            if (texts.get(i + 1).startsWith("去年") && texts.get(i).matches("\\d+")) {
                ranks.add(texts.get(i));
            }
        }
        return ranks;
    }

    @Test
    public void competitorCitiesTopAndBottom() {
        signIn("hbadmin");
        tile("竞争城市数据");
        // The whole province over this year: the first three and the last three of its cities.
        assertTrue(host.texts().containsAll(List.of("全省", "年数据", String.valueOf(LocalDate.now().getYear()))));
        assertEquals(List.of("1", "2", "3", "12", "13", "14"), cumulativeRanks());
        host.tap("前三后三");
        assertEquals(List.of("1", "2", "3", "4", "5", "10", "11", "12", "13", "14"), cumulativeRanks());

        // Shijiazhuang's competitors: eight cities, all shown; in realtime ranked by the composite index.
        host.tap("tv_areatype");
        choose("石家庄市");
        assertEquals(8, cumulativeRanks().size());
        host.tap("tv_pmtype");
        choose("实时数据");
        LocalDateTime h = shownHour();
        List<Row> rows = new ArrayList<>();
        group("competitors", "130100").forEach(c -> rows.add(city(c, h, h.plusHours(1))));
        List<Row> expected = ranked(rows, r -> index(r.v), true);
        assertEquals(names(expected), shownNames(rows));
        for (Row r : expected) {
            assertShows(realtimeCells(r.v));
        }

        Intent detail = opens("太原市");
        assertEquals(CityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("140100", detail.getStringExtra("citycode"));
    }

    @Test
    public void provinceRankingFromTheirCities() {
        signIn("hbadmin");
        tile("省份数据");
        LocalDateTime h = shownHour();
        List<Row> rows = new ArrayList<>();
        rank.getAsJsonArray("provinces").forEach(e -> {
            Row r = new Row();
            r.code = e.getAsJsonObject().get("code").getAsString();
            r.name = e.getAsJsonObject().get("name").getAsString();
            Dataset set = r.code.equals("130000") ? d : outside;
            List<Dataset.Station> st = new ArrayList<>();
            set.stations(null, "01").stream().filter(s -> s.citycode.startsWith(r.code.substring(0, 2))).forEach(st::add);
            r.v = set.mean(st, h, h.plusHours(1));
            rows.add(r);
        });
        List<Row> expected = ranked(rows, r -> index(r.v), true);
        assertEquals(names(expected), shownNames(rows));
        for (Row r : expected) {
            assertShows(realtimeCells(r.v));
        }

        Intent detail = opens("山西省");
        assertEquals(ProvinceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("140000", detail.getStringExtra("citycode"));
        assertEquals("山西省", detail.getStringExtra("cityname"));
    }

    /** Station rows of a realtime station ranking, by AQI highest first. */
    private List<Row> stations(List<Dataset.Station> st, LocalDateTime h, ToDoubleFunction<Row> key) {
        List<Row> rows = new ArrayList<>();
        for (Dataset.Station s : st) {
            Row r = new Row();
            r.name = s.name;
            r.code = s.id;
            r.v = d.hour(s, h);
            rows.add(r);
        }
        return ranked(rows, key, true);
    }

    @Test
    public void stationRankingOfTheProvince() {
        signIn("hbadmin");
        tile("国控站点排名");
        LocalDateTime h = shownHour();
        List<Row> expected = stations(d.stations("", "01"), h, r -> Air.aqi(r.v, true));
        assertTrue(host.texts().containsAll(List.of("国控站点排名", "全省(28)", "全省平均")));
        assertEquals(names(expected), shownNames(expected));
        for (int i = 0; i < expected.size(); i++) {
            assertShows(List.of(String.valueOf(i + 1), expected.get(i).name));
            assertShows(realtimeCells(expected.get(i).v));
        }

        Intent detail = opens("石家庄国控1");
        assertEquals(StationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("130100S0", detail.getStringExtra("stationid"));
        assertEquals("130100", detail.getStringExtra("citycode"));
        assertEquals("石家庄国控1", detail.getStringExtra("stationname"));
        assertEquals("", detail.getStringExtra("stationtype"));
    }

    @Test
    public void stationRankingOfACountyUser() {
        // From a station's rank link: the county's stations by composite index.
        signIn("zdxuser");
        host.start(new Intent(app, StationPMActivity.class).putExtra("citycode", "130100").putExtra("cityname", "石家庄市")
                .putExtra("name", "国控数据").putExtra("stationtype", "01").putExtra("airindex", true));
        LocalDateTime h = shownHour();
        List<Dataset.Station> zd = new ArrayList<>();
        d.stations("130100", "01").stream().filter(s -> s.k % 2 == 1).forEach(zd::add);
        List<Row> county = stations(zd, h, r -> index(r.v));
        assertEquals(View.GONE, host.current().findViewById(R.id.ll_typeselect).getVisibility());
        assertTrue(host.texts().contains("正定县平均"));
        assertEquals(names(county), shownNames(county));
    }
}
