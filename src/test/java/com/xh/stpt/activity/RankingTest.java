/*
 * Robolectric ranking tests built on `AppHost.JobTest`: city groups, counties, competitor cities,
 * provinces and stations. Each test signs in, opens a screen from a Topics catalogue tile or by
 * Intent, and drives filters and sorts. It checks three things: the parameters the server recorded
 * for the last request on a path (`asked`), the rows of its last answer (`answered`), and whether
 * the screen's texts show those rows in order with their cells. A row tap only captures the Intent
 * it would start, through `opens`, except where a test starts that detail itself.
 */
package com.xh.stpt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xh.stpt.AppHost;
import com.xh.stpt.R;
import com.xh.stpt.base.net.netbean.ZDYCityListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/** Ranking jobs: cities of a group, counties, competitor cities, provinces and stations, from the catalogue. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest extends AppHost.JobTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The path shared by city, county, competitor and custom rankings; `asked` and `answered` hold
     * only the last request on it, so checks follow each action that reloads.
     */
    private static final String CITIES = "HomePage/getCityRankingData";

    /** A ranked unit: name and code with its values as the stand-in sent them (a). */
    private static class Row {
        String name, code, parent;
        /**
         * The whole JSON object of the row; `cell` reads values from it under either key spelling.
         */
        JsonObject a;
    }

    /** A tile of the Topics tab's catalogue (a grid item). */
    private void tile(String name) {
        // Switches to the Topics tab and taps the catalogue entry with this name.
        host.tap("专题").tapItem(null, name);
    }

    /** An entry of the drop-down list the screen shows last (a popup window). */
    private void choose(String item) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_citytypeselect);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built from the adapter rather than taken from the visible children, so
            // entries scrolled out of view can still be found.
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(item)) {
                // Position i is also passed as the row id; the first row whose texts contain the
                // item wins.
                list.performItemClick(row, i, i);
                host.settle();
                return;
            }
        }
        // Reaching here means no row of the latest popup holds the text.
        throw new AssertionError("no " + item + " in the list");
    }

    /**
     * Depth first, a view's own text before its children's, so the list follows the layout order.
     */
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
        // Climbs from the view holding the text to the nearest ancestor with a click listener, the
        // one that handles the row tap.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // The shadow records the started Intent without launching the activity, so the test can
        // inspect its component and extras.
        return shadowOf(host.current()).getNextStartedActivity();
    }

    /** The rows the stand-in sent for the app's last request on a path, in their order (a station summary row left out). */
    private List<Row> answered(String path) {
        List<Row> rows = new ArrayList<>();
        host.server.answered.get(path).getAsJsonArray("data").forEach(e -> {
            Row r = new Row();
            r.a = e.getAsJsonObject();
            // City and county rows use lowercase keys and station rows uppercase ones
            // (`STATIONNAME`, `STATIONID`).
            r.name = (r.a.has("cityname") ? r.a.get("cityname") : r.a.get("STATIONNAME")).getAsString();
            r.code = (r.a.has("citycode") ? r.a.get("citycode") : r.a.get("STATIONID")).getAsString();
            // `parent` is empty for rows without `parentname`, which leaves them out of the
            // parent-city filter.
            r.parent = r.a.has("parentname") ? r.a.get("parentname").getAsString() : "";
            // Rows with an empty code are dropped, such as a station table's summary row.
            if (!r.code.isEmpty()) {
                rows.add(r);
            }
        });
        return rows;
    }

    /** A parameter of the app's last request on a path. */
    private String asked(String path, String key) {
        return host.server.asked.get(path).p(key);
    }

    private static String cell(Row r, String key) {
        // Tries the key as given, then in upper case: "pm25" on a station row reads "PM25".
        return r.a.get(r.a.has(key) ? key : key.toUpperCase()).getAsString();
    }

    /** The realtime cells of a row after its name(s), as sent: index, AQI, six pollutants, primary pollutant. */
    private static List<String> realtimeCells(Row r) {
        List<String> cells = new ArrayList<>();
        for (String k : new String[]{"airindex", "aqi", "pm25", "pm10", "so2", "no2", "co", "o3"}) {
            cells.add(cell(r, k));
        }
        // The primary pollutant is the one field whose name differs beyond case, so it is looked
        // up by both spellings.
        cells.add(r.a.get(r.a.has("pripollute") ? "pripollute" : "PRIPOLLUTANTS").getAsString());
        return cells;
    }

    /** The names of the rows as the table shows them, top to bottom. */
    private List<String> shownNames(List<Row> rows) {
        List<String> texts = host.texts();
        // Only texts after the "综合指数" header count, so titles and filters above the table that
        // match a name are skipped; `retainAll` then keeps only row names, in screen order.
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
        // `indexOfSubList` needs the cells to appear next to each other and in this order in the
        // flattened texts, so each row is checked as a unit.
        assertTrue(cells + " in " + texts, Collections.indexOfSubList(texts, cells) >= 0);
    }

    @Test
    public void cityGroupRankingWithProvinceFilterAndRowToDetail() {
        signIn("hbadmin");
        tile("168城市排名");
        assertEquals("168城市数据", host.texts().get(0));
        assertEquals(List.of("710001", "realtime"), List.of(asked(CITIES, "citytype"), asked(CITIES, "ranktype")));
        List<Row> expected = answered(CITIES);
        assertEquals(names(expected), shownNames(expected));
        for (Row r : expected) {
            assertShows(realtimeCells(r));
        }

        // Only the province's cities stay, each with its rank among all 168 cities.
        host.tap("只看省内");
        List<Row> inProvince = new ArrayList<>();
        for (int i = 0; i < expected.size(); i++) {
            // A city stays when the dataset knows its code; its shown rank is its place in the
            // full list, so the 41st of all cities shows "41".
            if (d.city(expected.get(i).code) != null) {
                inProvince.add(expected.get(i));
                assertShows(List.of(String.valueOf(i + 1), expected.get(i).name));
            }
        }
        assertEquals(names(inProvince), shownNames(expected));

        Intent detail = opens("唐山市");
        assertEquals(CityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("130200", detail.getStringExtra("citycode"));
        assertEquals("唐山市", detail.getStringExtra("cityname"));
    }

    @Test
    public void searchWithoutARankingLeavesTheScreenOpen() {
        signIn("hbadmin");
        // Every request on the ranking path now fails with a server error; the search must not
        // close the screen.
        host.server.route(CITIES, req -> {
            throw new StubServer.Fail("500", "服务器繁忙");
        });
        tile("省内城市排名");
        host.type("et_search", "唐山");
        // Advances the main looper one second so any delayed search work runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(host.current() instanceof CityPMActivity);
    }

    @Test
    public void timeTypeSortAndOrderReachTheRankingAndLastYearRatesShow() {
        signIn("hbadmin");
        tile("省内城市排名");

        // Today so far, ranked by PM2.5: highest first, a second tap lowest first.
        host.tap("tv_pmtype");
        choose("今日累计");
        host.tap("PM2.5");
        assertEquals(List.of("710002", "nowday", "pm25", "desc"),
                List.of(asked(CITIES, "citytype"), asked(CITIES, "ranktype"), asked(CITIES, "sort"), asked(CITIES, "isdesc")));
        List<Row> desc = answered(CITIES);
        assertEquals(names(desc), shownNames(desc));
        for (int i = 0; i < desc.size(); i++) {
            assertShows(List.of(String.valueOf(i + 1), desc.get(i).name));
        }
        host.tap("PM2.5");
        // A second tap on the same header flips only the order parameter; the same names are then
        // expected in the new answer's order.
        assertEquals("asc", asked(CITIES, "isdesc"));
        assertEquals(names(answered(CITIES)), shownNames(desc));

        // A custom range (the last seven days) against the same days last year, still by PM2.5 lowest first:
        // value, last year's value and change rate; rank, last year's rank and its change.
        host.tap("tv_pmtype");
        choose("自定义");
        // The custom range is seven days ago through yesterday; `substring(0, 10)` keeps only the
        // date part of the sent times.
        assertEquals(List.of("custom", LocalDate.now().minusDays(7).toString(), LocalDate.now().minusDays(1).toString(), "pm25", "asc"),
                List.of(asked(CITIES, "ranktype"), asked(CITIES, "starttime").substring(0, 10), asked(CITIES, "endtime").substring(0, 10),
                        asked(CITIES, "sort"), asked(CITIES, "isdesc")));
        List<Row> order = answered(CITIES);
        assertEquals(names(order), shownNames(order));
        for (int i = 0; i < order.size(); i++) {
            Row r = order.get(i);
            assertShows(List.of(cell(r, "pm25"), cell(r, "lastpm25"), cell(r, "pm25_rate") + "%"));
            int change = Integer.parseInt(cell(r, "rank_rate"));
            // A rank change of 0 shows "不变", a negative one "上升" with its size (-3 gives "上升3"),
            // and a positive one "下降" (2 gives "下降2").
            String label = change == 0 ? "不变" : (change < 0 ? "上升" : "下降") + Math.abs(change);
            assertShows(List.of(String.valueOf(i + 1), "去年" + cell(r, "lastrank"), label, r.name));
        }
    }

    @Test
    public void customCitySetAndFavouritesAreKept() {
        signIn("hbadmin");
        tile("自定义城市排名");
        // The five default city codes the custom ranking asks for before any filtering.
        assertEquals("13010000,13020000,13040000,13060000,13050000", asked(CITIES, "cityCodes"));
        assertEquals(names(answered(CITIES)), shownNames(answered(CITIES)));

        // Filter: in the 168 group, drop Xingtai (a default city), pick Beijing and star it as a favourite, then confirm.
        host.tap("筛选");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView groups = pop.findViewById(R.id.lv_citynames);
        // Position 2 of the group list is the 168-city group.
        groups.performItemClick(null, 2, 2);
        AdapterView<?> grid = pop.findViewById(R.id.gv_allshow);
        int beijing = -1, xingtai = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            List<String> shown = texts(grid.getAdapter().getView(i, null, grid));
            // Scans every grid entry through its adapter view; each index stays -1 if that city is
            // absent.
            beijing = shown.contains("北京市") ? i : beijing;
            xingtai = shown.contains("邢台市") ? i : xingtai;
        }
        // Tapping a selected city removes it and tapping an unselected one adds it, so Xingtai's
        // code leaves and Beijing's joins at the end.
        grid.performItemClick(null, xingtai, xingtai);
        grid.performItemClick(null, beijing, beijing);
        // The star icon inside Beijing's cell marks it as a favourite; the confirm button then
        // sends the new set.
        grid.getAdapter().getView(beijing, null, grid).findViewById(R.id.ll_pic).performClick();
        pop.findViewById(R.id.tv_popsure).performClick();
        host.settle();
        String picked = "13010000,13020000,13040000,13060000,11010000";
        assertEquals(picked, asked(CITIES, "cityCodes"));
        List<Row> rows = answered(CITIES);
        assertEquals(names(rows), shownNames(rows));

        // Opened again, the screen keeps the five cities, and Beijing is in the favourites group.
        host.current().finish();
        host.settle();
        tile("自定义城市排名");
        assertEquals(picked, asked(CITIES, "cityCodes"));
        assertEquals(names(rows), shownNames(rows));
        host.tap("筛选");
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        grid = pop.findViewById(R.id.gv_allshow);
        // On reopening, the grid first shown holds a single entry, the starred city's code.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("11010000", ((ZDYCityListBean.DataBeanX.DataBean) grid.getAdapter().getItem(0)).getCITYCODE());
    }

    @Test
    public void countyRankingByParentCity() {
        signIn("hbadmin");
        tile("省内区县数据");
        assertEquals("710006", asked(CITIES, "citytype"));
        List<Row> expected = answered(CITIES);
        assertEquals(names(expected), shownNames(expected));
        for (int i = 0; i < expected.size(); i++) {
            assertShows(List.of(String.valueOf(i + 1), expected.get(i).name, expected.get(i).parent));
            assertShows(realtimeCells(expected.get(i)));
        }

        host.tap("tv_areatype");
        choose("石家庄市");
        List<Row> sjz = new ArrayList<>();
        // Keeps the rows whose parent city matches, in the answer's order, as the filtered table
        // should show them.
        expected.stream().filter(r -> r.parent.equals("石家庄市")).forEach(sjz::add);
        assertEquals(names(sjz), shownNames(expected));

        Intent detail = opens("正定县");
        assertEquals(CityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("130123", detail.getStringExtra("citycode"));
        assertEquals("正定县", detail.getStringExtra("cityname"));
        // The county's detail: this hour's AQI of its stations.
        host.start(detail);
        assertEquals("130123", asked("HomePage/getCityRealData", "citycode"));
        assertEquals(host.server.answered.get("HomePage/getCityRealData").getAsJsonObject("data").get("aqi").getAsString(),
                ((TextView) host.find("tv_aqi")).getText().toString());
    }

    /** The ranks shown in a cumulative table: the numbers followed by last year's rank. */
    private List<String> cumulativeRanks() {
        List<String> texts = host.texts();
        List<String> ranks = new ArrayList<>();
        for (int i = 0; i + 1 < texts.size(); i++) {
            // A rank cell is a number directly followed by a text starting with "去年" (last year's
            // rank), which tells it apart from other numeric cells.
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
        // By default the year table shows the top three and bottom three of 14 cities.
        assertEquals(List.of("1", "2", "3", "12", "13", "14"), cumulativeRanks());
        host.tap("前三后三");
        // After the toggle, the table shows the top five and the bottom five.
        assertEquals(List.of("1", "2", "3", "4", "5", "10", "11", "12", "13", "14"), cumulativeRanks());

        // Shijiazhuang's competitors: eight cities, all shown; in realtime ranked by the composite index.
        host.tap("tv_areatype");
        choose("石家庄市");
        // The selected city's competitor set gives eight ranked rows, all shown.
        assertEquals(8, cumulativeRanks().size());
        host.tap("tv_pmtype");
        choose("实时数据");
        assertEquals(List.of("710009", "realtime"), List.of(asked(CITIES, "citytype"), asked(CITIES, "ranktype")));
        List<Row> expected = answered(CITIES);
        assertEquals(names(expected), shownNames(expected));
        for (Row r : expected) {
            assertShows(realtimeCells(r));
        }

        Intent detail = opens("太原市");
        assertEquals(CityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("140100", detail.getStringExtra("citycode"));
    }

    @Test
    public void provinceRankingFromTheirCities() {
        signIn("hbadmin");
        tile("省份数据");
        assertEquals("realtime", asked("HomePage/getProvinceRankingData", "ranktype"));
        List<Row> expected = answered("HomePage/getProvinceRankingData");
        assertEquals(names(expected), shownNames(expected));
        for (Row r : expected) {
            assertShows(realtimeCells(r));
        }

        Intent detail = opens("山西省");
        assertEquals(ProvinceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("140000", detail.getStringExtra("citycode"));
        assertEquals("山西省", detail.getStringExtra("cityname"));
    }

    @Test
    public void stationRankingOfTheProvince() {
        signIn("hbadmin");
        tile("国控站点排名");
        // An empty city code asks for the whole province.
        assertEquals(List.of("", "01"), List.of(asked("HomePage/stationrank", "citycode"), asked("HomePage/stationrank", "stationtype")));
        List<Row> expected = answered("HomePage/stationrank");
        assertTrue(host.texts().containsAll(List.of("国控站点排名", "全省(28)", "全省平均")));
        assertEquals(names(expected), shownNames(expected));
        for (int i = 0; i < expected.size(); i++) {
            assertShows(List.of(String.valueOf(i + 1), expected.get(i).name));
            assertShows(realtimeCells(expected.get(i)));
        }

        Intent detail = opens("石家庄国控1");
        assertEquals(StationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("130100S0", detail.getStringExtra("stationid"));
        assertEquals("130100", detail.getStringExtra("citycode"));
        assertEquals("石家庄国控1", detail.getStringExtra("stationname"));
        // This screen passes an empty station type in the detail Intent.
        assertEquals("", detail.getStringExtra("stationtype"));
    }

    @Test
    public void stationRankingOfACountyUser() {
        // From a station's rank link: the county's stations by composite index.
        signIn("zdxuser");
        // Started directly with a city code, but the assertions show the request carries the
        // county user's own area code; the `airindex` extra chooses the composite-index channel
        // and hides the type selector.
        host.start(new Intent(app, StationPMActivity.class).putExtra("citycode", "130100").putExtra("cityname", "石家庄市")
                .putExtra("name", "国控数据").putExtra("stationtype", "01").putExtra("airindex", true));
        assertEquals(List.of("130123", "airindex"), List.of(asked("area/stationrank", "areacode"), asked("area/stationrank", "channel")));
        List<Row> county = answered("area/stationrank");
        assertEquals(View.GONE, host.current().findViewById(R.id.ll_typeselect).getVisibility());
        assertTrue(host.texts().contains("正定县平均"));
        assertEquals(names(county), shownNames(county));
    }
}
