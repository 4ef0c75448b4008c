/*
 * Robolectric tests drive the app's map tab and the screens its markers open. Each layer's markers
 * are checked against values computed from the test data through Air and Env. Markers are looked
 * up by title, which tells the layers apart ("sn", "citystation", "water", "watershengT", "tu",
 * "gdy", "gdystation"), and by a fragment of their colon-joined snippet. A click goes through
 * AMap.clickMarker and then host.settle, and started() checks which activity ended on top and
 * hands back its extras. Each test first signs in: hbadmin sees the province, sjzuser one city,
 * zdxuser a county, and the expectations differ with that.
 */
package com.xh.stpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.PolygonOptions;
import com.github.mikephil.charting.charts.BarChart;
import com.xh.stpt.activity.GDYDetailActivity;
import com.xh.stpt.activity.MainActivity;
import com.xh.stpt.activity.StationDetailActivity;
import com.xh.stpt.activity.WaterDetailActivity;
import com.xh.stpt.activity.WebViewActivity;
import com.xh.stpt.base.net.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Air;
import stubserver.Dataset;
import stubserver.Env;
import stubserver.MapRoutes;

/** The map tab (air, water, soil, stationary sources) and the detail screens its markers open. */
@RunWith(RobolectricTestRunner.class)
public class MapTest extends AppHost.JobTest {
    /**
     * Not kept in a field: every call looks the MapView up again through host.find, so it reads
     * whatever map view the current screen holds.
     */
    private AMap map() {
        return ((MapView) host.find("map")).getMap();
    }

    /**
     * Keeps only markers whose title equals the argument exactly. The size of the result is
     * therefore the layer's marker count, and an empty list means the layer shows nothing.
     */
    private List<Marker> markers(String title) {
        List<Marker> out = new ArrayList<>();
        for (Marker m : map().getMapScreenMarkers()) {
            if (m.getTitle().equals(title)) {
                out.add(m);
            }
        }
        return out;
    }

    /**
     * Returns the first marker of that title whose snippet contains the fragment. A bare code such
     * as "130100" or a code plus name such as "130100:石家庄市" both match, and when a short fragment
     * matches several markers, screen order decides.
     */
    private Marker marker(String title, String snippetPart) {
        for (Marker m : markers(title)) {
            if (m.getSnippet().contains(snippetPart)) {
                return m;
            }
        }
        // Failing here, instead of returning null, names the title and fragment that were not
        // found.
        throw new AssertionError("no marker " + title + " " + snippetPart);
    }

    private void click(Marker m) {
        // The marker click goes through the map itself, and the settle lets whatever the click
        // started finish before the test reads the screen.
        map().clickMarker(m);
        host.settle();
    }

    /**
     * Both coordinates must match to within 1e-6 degrees.
     */
    private static void at(double lat, double lon, Marker m) {
        assertEquals(lat, m.getPosition().latitude, 1e-6);
        assertEquals(lon, m.getPosition().longitude, 1e-6);
    }

    /** Picks a row of a list the way a tap on it does. */
    private void pick(AbsListView list, String text) {
        // Each row is built fresh from the adapter with no recycled view. A row matches when any
        // TextView anywhere inside it equals the text exactly, and the index is passed as both
        // position and id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                list.performItemClick(row, i, i);
                host.settle();
                return;
            }
        }
        // Reached only when no row of the adapter holds the text.
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first walk: a TextView contributes its own text, a ViewGroup its children's texts in
     * child order, and any other view nothing. For example, a row layout holding TextViews "PM2.5"
     * and "35" yields [PM2.5, 35].
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private LocalDateTime shownHour() {
        // The label must read exactly "yyyy-MM-dd HH:mm" or parse throws. Tests use the parsed
        // value as the start of the one-hour window for expected means.
        return LocalDateTime.parse(((TextView) host.find("tv_show_num")).getText(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private Bundle started(Class<? extends Activity> cls) {
        // The top activity's toString is the failure message, which shows what opened instead. The
        // extras returned are those of the intent that started it.
        assertTrue(String.valueOf(host.current()), cls.isInstance(host.current()));
        return host.current().getIntent().getExtras();
    }

    @Test
    public void provinceAirMapGoesFromCitiesByPollutantToStationsToStationDetail() {
        signIn("hbadmin");
        host.tap("地图");
        // Expected values use the hour the app displays, averaged from that hour up to one hour
        // later.
        LocalDateTime hour = shownHour();
        // One "sn" marker per city, so no city is missing or drawn twice.
        assertEquals(d.cities.size(), markers("sn").size());
        for (Dataset.City c : d.cities) {
            Marker m = marker("sn", c.code + ":" + c.name);
            at(c.lat, c.lon, m);
            // With the default choice, the value a city marker carries in its z-index is Air.aqi
            // of the mean over the city's type-01 stations for that hour.
            assertEquals(Air.aqi(d.mean(d.stations(c.code, "01"), hour, hour.plusHours(1)), true), m.getZIndex(), 0);
        }
        // Picking PM2.5 switches what the markers carry: the city's PM2.5 mean, not its AQI, must
        // now be the z-index.
        pick((AbsListView) host.find("list_map_air"), "PM2.5");
        Dataset.City sjz = d.city("130100");
        assertEquals(d.mean(d.stations("130100", "01"), hour, hour.plusHours(1)).get("pm25"),
                marker("sn", "130100").getZIndex(), 0);

        // Tapping a city drills in: its name shows, the camera zooms to 8, and "citystation"
        // markers appear for the city's stations of types 01 and 02.
        click(marker("sn", "130100"));
        assertTrue(host.texts().contains("石家庄市"));
        assertEquals(8f, map().getCameraPosition().zoom, 0);
        List<Dataset.Station> shown = d.stations("130100", "01,02");
        assertEquals(shown.size(), markers("citystation").size());
        for (Dataset.Station s : shown) {
            Marker m = marker("citystation", s.id + ":" + s.name + ":" + s.type);
            at(s.lat, s.lon, m);
            // The PM2.5 choice carries into the city view: each station's z-index is its own
            // hourly PM2.5 value.
            assertEquals(d.hour(s, hour).get("pm25"), m.getZIndex(), 0);
        }
        // The city's outline from the app's assets: the stand-in hexagon around the city centre.
        PolygonOptions outline = (PolygonOptions) map().getOverlays().get(0);
        // The second vertex of the first overlay lies 0.25 degrees north of the city centre.
        assertEquals(sjz.lat + 0.25, outline.getPoints().get(1).latitude, 1e-6);

        // The third station of the list is opened, and its code, type, id and name must all travel
        // as extras.
        click(marker("citystation", shown.get(2).id));
        Bundle extras = started(StationDetailActivity.class);
        assertEquals("130100", extras.getString("citycode"));
        assertEquals(shown.get(2).type, extras.getString("stationtype"));
        assertEquals(shown.get(2).id, extras.getString("stationid"));
        assertEquals(shown.get(2).name, extras.getString("stationname"));
    }

    @Test
    public void airMapNamesBaseMapSearchAndFiveMinuteRefresh() {
        signIn("hbadmin");
        host.tap("地图");
        // Two taps: one opens the base-map switch and one picks the satellite entry. The map type
        // changes, and the entry's name shows on screen.
        host.tap("linearLayout_switch_model").tap("卫星地图");
        assertEquals(AMap.MAP_TYPE_SATELLITE, map().getMapType());
        assertTrue(host.texts().contains("卫星地图"));

        // A search for "唐山" lists "唐山市". Picking it centres the camera on that city at zoom 12 and
        // enlarges its marker to 1.5 times its width.
        host.tap("iv_ss").type("et_search", "唐山");
        pick((AbsListView) host.find("lv_search_result"), "唐山市");
        Dataset.City ts = d.city("130200");
        assertEquals(ts.lat, map().getCameraPosition().target.latitude, 1e-6);
        assertEquals(12f, map().getCameraPosition().zoom, 0);
        assertEquals(1.5f, marker("sn", "130200").getScaleX(), 0);

        // Every five minutes the layer is asked for again: a city whose air got worse shows it.
        LocalDateTime hour = shownHour();
        Dataset.City sjz = d.city("130100");
        // Tripling this city's PM2.5 and PM10 in the data changes the AQI the refresh must bring.
        // The expectation below is recomputed from the same changed data.
        sjz.pm25 *= 3;
        sjz.pm10 *= 3;
        // Moving the main looper's clock on by five minutes lets the periodic request run, and the
        // settle lets its answer reach the map.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        host.settle();
        assertEquals(Air.aqi(d.mean(d.stations("130100", "01"), hour, hour.plusHours(1)), true),
                marker("sn", "130100").getZIndex(), 0);

        // Station names: off by default, the toggle draws them into the markers and keeps the choice.
        click(marker("sn", "130100"));
        // Icon height with names off. Drawing the station name into the icon must make the bitmap
        // taller, which is how the toggle is detected.
        int plain = marker("citystation", "130100S0").getIcon().getBitmap().getHeight();
        host.tap("ll_stationnameshow");
        assertTrue(marker("citystation", "130100S0").getIcon().getBitmap().getHeight() > plain);
        // The choice is stored per user: the file is Config.LoginName followed by Config.NAME_SX,
        // under the key "isshowname".
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(Config.LoginName + Config.NAME_SX,
                Context.MODE_PRIVATE).getBoolean("isshowname", false));
    }

    @Test
    public void waterMapDrillsFromProvinceToCityToSectionDetail() {
        signIn("hbadmin");
        host.tap("地图").tap("ll_lt");
        // One "water" marker per section, each found by code and control level.
        assertEquals(env.sections.size(), markers("water").size());
        for (Env.Site s : env.sections) {
            at(s.lat, s.lon, marker("water", s.code + ":" + s.control));
        }
        // The water layer shows last month as its period.
        assertTrue(host.texts().contains(Env.lastMonth().toString()));
        // The statistics switch counts the sections by city; a city opens its own sections.
        host.tap("iv_water_type");
        // In the statistics view, cities carry the layer title "watershengT" and sit at the city
        // centre.
        Marker sjz = marker("watershengT", "130100:石家庄市");
        at(d.city("130100").lat, d.city("130100").lon, sjz);
        click(sjz);
        // After the tap, only that city's sections remain as "water" markers.
        List<Env.Site> inCity = Env.inCity(env.sections, "130100", s -> s.city);
        assertEquals(inCity.size(), markers("water").size());

        Env.Site s = inCity.get(0);
        click(marker("water", s.code));
        Bundle extras = started(WaterDetailActivity.class);
        // A section's detail opens with type "dbs".
        assertEquals("dbs", extras.getString("type"));
        Map<String, Double> v = Env.values(s, Env.lastMonth());
        List<String> texts = host.texts();
        // The detail shows the section's name, month, river, target class and computed class, plus
        // the AD value written the way num writes it.
        assertTrue(texts.toString(), texts.containsAll(List.of(s.name, Env.lastMonth().toString(), s.river,
                Env.className(s.target), Env.className(Env.waterClass(v)), "石家庄市", "高锰酸盐指数",
                num(v.get("AD")))));
    }

    @Test
    public void homeTileJumpsToSewagePlantsAndOutfallsOpenTheirPage() {
        // A returning user's frequently used tiles hold the map's sewage-plant layer.
        RuntimeEnvironment.getApplication().getSharedPreferences("省厅管理员" + Config.NAME_SX, Context.MODE_PRIVATE).edit()
                .putString("homeGNBeanList", "[{\"GnName\":\"污水厂\",\"id\":\"226433684843903511107114756\",\"webUrl\":\"\",\"clicknum\":2}]").commit();
        signIn("hbadmin");
        // The home grid's tile opens the map on its sewage-plant layer. Each plant's snippet is
        // its code followed by ":999:".
        pick((AbsListView) host.find("mgv_gn"), "污水厂");
        assertTrue(host.texts().contains("污水厂"));
        assertEquals(env.plants.size(), markers("water").size());
        for (Env.Source p : env.plants) {
            at(p.lat, p.lon, marker("water", p.code + ":999:"));
        }
        // The water kind list offers the outfalls: those existing last month, each opening its web page.
        host.tap("tv_water_type");
        // The water kind list opens as a popup window. It is found as the application's latest
        // one, and its list has the id lv_cityselect.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pick((AbsListView) popup.getContentView().findViewById(R.id.lv_cityselect), "饮用水");
        // The "饮用水" kind shows one marker per drinking-water site.
        assertEquals(env.drinking.size(), markers("water").size());
        host.tap("tv_water_type");
        pick((AbsListView) popup.getContentView().findViewById(R.id.lv_cityselect), "排污口");
        List<Env.Outfall> outfalls = new ArrayList<>();
        // Only outfalls for which Env.exists holds in last month count as expected markers.
        for (Env.Outfall o : env.outfalls) {
            if (Env.exists(o, Env.lastMonth())) {
                outfalls.add(o);
            }
        }
        assertEquals(outfalls.size(), markers("water").size());
        Env.Outfall o = outfalls.get(1);
        Marker m = marker("water", o.code + ":999:");
        at(o.lat, o.lon, m);
        click(m);
        Bundle extras = started(WebViewActivity.class);
        // The page URL joins the web base, the outfall's code and the last day of last month, and
        // the outfall's name becomes the title.
        assertEquals(host.server.webBase() + "/#/water/pwk/pwkPreview?code=" + o.code + "&dateTime="
                + Env.lastMonth().atEndOfMonth(), extras.getString("url"));
        assertEquals(o.name, extras.getString("title"));
    }

    @Test
    public void soilMapCountsEachLayerByCity() {
        signIn("hbadmin");
        host.tap("地图").tap("ll_bs");
        // Only cities that have at least one plot get a "tu" marker, which is named by the city
        // name and placed at the city centre. The total must equal the count of such cities.
        List<Marker> land = markers("tu");
        int cities = 0;
        for (Dataset.City c : d.cities) {
            int n = Env.inCity(env.plots, c.code, x -> x.city).size();
            if (n > 0) {
                at(c.lat, c.lon, marker("tu", c.name));
                cities++;
            }
        }
        assertEquals(cities, land.size());
        // Rural sewage comes in pairs (running, not running): one marker per city that has facilities.
        pick((AbsListView) host.find("list_map_tu"), "农村污水");
        // A city counts when it has any rural sewage facility at all, whether running or not, and
        // gets one marker.
        long withFacilities = d.cities.stream().filter(c -> !Env.inCity(env.ruralSewage, c.code, x -> x.city).isEmpty()).count();
        assertEquals(withFacilities, markers("tu").size());
        pick((AbsListView) host.find("list_map_tu"), "禽畜养殖");
        // For "禽畜养殖", city 130700 has a marker named "张家口市" at its centre.
        at(d.city("130700").lat, d.city("130700").lon, marker("tu", "张家口市"));
    }

    @Test
    public void stationarySourceMapGoesFromCitiesToEnterprisesToTheirArchive() {
        signIn("hbadmin");
        host.tap("地图").tap("ll_jt");
        // The province view shows the total enterprise count as text.
        assertTrue(host.texts().contains(String.valueOf(env.enterprises.size())));
        Marker city = marker("gdy", "130100:石家庄市");
        at(d.city("130100").lat, d.city("130100").lon, city);
        click(city);
        List<Env.Enterprise> inCity = Env.inCity(env.enterprises, "130100", x -> x.city);
        // Opening a city shows one "gdystation" marker per enterprise in it, under a heading that
        // names the city.
        assertEquals(inCity.size(), markers("gdystation").size());
        assertTrue(host.texts().contains("石家庄市在线监测企业数量"));
        Env.Enterprise e = inCity.get(2);
        Marker m = marker("gdystation", e.name);
        at(e.lat, e.lon, m);
        click(m);
        Bundle extras = started(WebViewActivity.class);
        // The archive page URL ends with the enterprise's psId.
        assertEquals(host.server.webBase() + "/#/gdy/yyyd/detail?psId=" + e.psId, extras.getString("url"));
        assertEquals(e.name, extras.getString("title"));
    }

    @Test
    public void cityUserAirRefreshAfterTheWaterLayerKeepsTheStations() {
        signIn("sjzuser");
        // A city user switches to the water layer and back to the air layer before the five-minute
        // refresh fires.
        host.tap("地图").tap("ll_lt").tap("ll_zl");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        host.settle();
        // After the refresh, the city's type 01 and 02 stations are still all shown.
        assertEquals(d.stations("130100", "01,02").size(), markers("citystation").size());
    }

    @Test
    public void cityUserMapShowsItsOwnStationsAndEnterprises() {
        signIn("sjzuser");
        host.tap("地图");
        assertTrue(host.texts().contains("石家庄市"));
        List<Dataset.Station> shown = d.stations("130100", "01,02");
        assertEquals(shown.size(), markers("citystation").size());
        LocalDateTime hour = shownHour();
        for (Dataset.Station s : shown) {
            Marker m = marker("citystation", s.id);
            at(s.lat, s.lon, m);
            // For a city user, each station's z-index is the AQI of that station's own hour, not a
            // city mean.
            assertEquals(Air.aqi(d.hour(s, hour), true), m.getZIndex(), 0);
        }
        // Exactly one overlay, the city's outline.
        assertEquals(1, map().getOverlays().size());
        // Adding the city's town stations to the kinds asked for.
        pick((AbsListView) host.find("lv_citystation"), "市控");
        // Adding "市控" widens the request from types 01 and 02 to 01, 02 and 03.
        assertEquals(d.stations("130100", "01,02,03").size(), markers("citystation").size());
        click(marker("citystation", shown.get(0).id));
        assertEquals("130100", started(StationDetailActivity.class).getString("citycode"));
        // The detail is closed so the map tab is on top again for the stationary-source layer.
        host.current().finish();
        host.settle();

        host.tap("ll_jt");
        List<Env.Enterprise> inCity = Env.inCity(env.enterprises, "130100", x -> x.city);
        assertEquals(inCity.size(), markers("gdystation").size());
        assertTrue(host.texts().contains("石家庄市在线监测企业数量"));
        // The kind list: deselecting water-only and gas-only leaves the enterprises with both.
        pick((AbsListView) host.find("mlv_gdy_type"), "纯涉水");
        pick((AbsListView) host.find("mlv_gdy_type"), "纯涉气");
        // Deselecting both single-kind entries must leave exactly the enterprises with at least
        // one gas and one water outfall.
        long both = inCity.stream().filter(x -> x.outfallsGas > 0 && x.outfallsWater > 0).count();
        assertEquals(both, markers("gdystation").size());
    }

    /** Closes the screen on top with a result, as SearchActivity and TotalViewActivity do for a map result. */
    private void returnResult(String opener, int jump, int code) {
        // Opens the screen from Home through the given icon, so the result is delivered back to
        // MainActivity.
        host.tap("首页").tap(opener);
        // The jump value travels in the static Config.isjumpwater and the code through setResult.
        Config.isjumpwater = jump;
        host.current().setResult(code);
        host.current().finish();
        host.settle();
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void searchAndPanoramaResultsLandOnTheirMapLayer() {
        signIn("hbadmin");
        // Search with jump 2 and code 6 lands on the soil layer.
        returnResult("iv_sosu", 2, 6);
        assertTrue(host.find("ll_tu").isShown());
        assertTrue(markers("tu").size() > 0);
        // Jump 3 and code 7 land on the province's stationary sources, with one "gdy" marker per
        // city that has any enterprise.
        returnResult("iv_sosu", 3, 7);
        assertTrue(host.texts().contains("全省在线监测企业数量"));
        assertEquals(d.cities.stream().filter(c -> !Env.inCity(env.enterprises, c.code, x -> x.city).isEmpty()).count(),
                markers("gdy").size());
        // Jump 1 and code 1 land on the water auto stations. Jump 0 and code 1 from the panorama
        // land on the air layer.
        returnResult("iv_sosu", 1, 1);
        assertTrue(host.texts().contains("水质自动站"));
        assertEquals(env.autoStations.size(), markers("water").size());
        returnResult("iv_toqj", 0, 1);
        assertEquals(d.cities.size(), markers("sn").size());
    }

    @Test
    public void cityUserSearchResultOpensTheOutfallLayer() {
        signIn("sjzuser");
        // For a city user, search with jump 1 and code 3 opens the outfall layer, with last
        // month's outfalls only.
        returnResult("iv_sosu", 1, 3);
        assertTrue(host.texts().contains("排污口"));
        long existing = env.outfalls.stream().filter(o -> Env.exists(o, Env.lastMonth())).count();
        assertEquals(existing, markers("water").size());
    }

    @Test
    public void countyUserMapDrawsTheOutlineFromTheFixedAddress() {
        signIn("zdxuser");
        host.tap("地图");
        // https://api.example:8052/appweb/coordinates/130100/130123.json, answered on this machine (see StubServer).
        List<Object> overlays = map().getOverlays();
        // A county user gets exactly one overlay.
        assertEquals(1, overlays.size());
        Dataset.City parent = d.city("130100");
        List<LatLng> ring = ((PolygonOptions) overlays.get(0)).getPoints();
        // The ring has seven points.
        assertEquals(7, ring.size());
        // The first point is offset north of the parent city's centre by CITY_RADIUS / 2 × sin
        // 30°. Since sin 30° = 0.5, that is a quarter of CITY_RADIUS.
        assertEquals(parent.lat + MapRoutes.CITY_RADIUS / 2 * Math.sin(Math.toRadians(30)), ring.get(0).latitude, 1e-6);
        // The camera's target latitude equals the first ring point's latitude, at zoom 11.
        assertEquals(ring.get(0).latitude, map().getCameraPosition().target.latitude, 1e-9);
        assertEquals(11f, map().getCameraPosition().zoom, 0);
    }

    @Test
    public void enterpriseDetailShowsThisYearsEmissionsAndAChannelsTrend() {
        signIn("hbadmin");
        // Nothing in the app starts it; the host starts it with the psId ("id,type") it reads.
        host.start(new Intent(host.current(), GDYDetailActivity.class).putExtra("psId", "PS0002,1"));
        Env.Enterprise e = env.enterprises.get(1);
        // This year so far: from 1 January up to tomorrow, so today's emissions are included.
        LocalDate from = LocalDate.now().withDayOfYear(1);
        LocalDate to = LocalDate.now().plusDays(1);
        // The page shows the archive fields, the water outfall count with "个", this year's NH3-N
        // total rounded to two places, and the COD channel.
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of(e.name, "石家庄市长安区石化路8号",
                "91130102700000002B", "李明", e.outfallsWater + "个", amount(Env.emission(e, "nh3n", from, to)), "COD")));
        // Waste water shows first with the trend of its first channel, month by month over a year.
        BarChart bars = (BarChart) host.find("barchart_gdy");
        // The chart holds twelve monthly bars, and the first bar is eleven months before this
        // month. It is compared with that month's COD emission rounded to two places.
        YearMonth month = YearMonth.now().minusMonths(11);
        assertEquals(12, bars.getData().getEntryCount());
        assertEquals(Env.round(Env.emission(e, "cod", month.atDay(1), month.plusMonths(1).atDay(1)), 2),
                bars.getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0.01);
        // The gas tab swaps in the gas outfall count and this year's SO2. The first bar now
        // carries the "pm" emission for the same month.
        host.tap("废气");
        assertTrue(host.texts().containsAll(List.of(e.outfallsGas + "个", amount(Env.emission(e, "so2", from, to)))));
        assertEquals(Env.round(Env.emission(e, "pm", month.atDay(1), month.plusMonths(1).atDay(1)), 2),
                bars.getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0.01);
    }

    private static String amount(double t) {
        // Two decimal places, then written as num writes it. For example, 3.456 becomes "3.46" and
        // 2.0 becomes "2".
        return num(Env.round(t, 2));
    }

    /** A number as the stand-in writes it: whole numbers without ".0". */
    private static String num(double v) {
        // A value with no fractional part prints through a long cast: 12.0 gives "12", while 12.5
        // stays "12.5".
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
