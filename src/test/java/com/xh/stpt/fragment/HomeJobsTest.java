/*
 * Runs the signed-in app against the StubServer through AppHost's job-test host and checks the
 * home dashboard, the function catalogue and search. Each test signs in with one account, which
 * decides the home pages that appear, then reads views by id name or visible text, taps them, and
 * follows the activities they open. Expected values are computed from the same data through the
 * stubserver helpers (Env, Air, HomeRoutes, StartRoutes), so the data can change without changing
 * the assertions. Tile usage is kept as JSON in preferences named after the login name, and that
 * usage orders the home grid.
 */
package com.xh.stpt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xh.stpt.AppHost;
import com.xh.stpt.activity.CityDetailActivity;
import com.xh.stpt.activity.CityListActivity;
import com.xh.stpt.activity.CityPMActivity;
import com.xh.stpt.activity.MainActivity;
import com.xh.stpt.activity.SearchActivity;
import com.xh.stpt.activity.StationDetailActivity;
import com.xh.stpt.activity.StationPMActivity;
import com.xh.stpt.activity.WebViewActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.HomeGNBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Air;
import stubserver.Dataset;
import stubserver.Env;
import stubserver.HomeRoutes;
import stubserver.StartRoutes;

/** The home dashboard, the function catalogue and the search, from the signed-in app. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppHost.JobTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Taps the entry of a list or grid (within the view listId) that shows the text, as a finger on it does. */
    private void tapItem(String listId, String text) {
        host.tapItem(host.find(listId), text);
    }

    /** The text each entry of a list shows in its view textId, drawn by the list's adapter (off-screen ones too). */
    private List<String> rows(String listId, String textId) {
        List<String> out = new ArrayList<>();
        AdapterView<?> list = (AdapterView<?>) host.find(listId);
        // The id is resolved by name at run time, so callers pass the name used in the layouts.
        int id = app.getResources().getIdentifier(textId, "id", app.getPackageName());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for every index instead of
            // reusing a visible child.
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    private void back() {
        host.current().onBackPressed();
        host.settle();
    }

    /** Pull to refresh: the layout's listener, as the finished pull gesture calls it. */
    private void pullToRefresh() throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener and has no getter,
        // so the field is read by reflection and onRefresh is called directly.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(host.find("swipeRefreshLayout"))).onRefresh();
        host.settle();
    }

    private List<HomeGNBean> used(String key) {
        // Reads a JSON list from the preferences file named by the login name plus NAME_SX. A
        // missing key reads as "[]", an empty list.
        String json = app.getSharedPreferences(Config.LoginName + Config.NAME_SX, Context.MODE_PRIVATE).getString(key, "[]");
        return new Gson().fromJson(json, new TypeToken<List<HomeGNBean>>() { }.getType());
    }

    /**
     * Depth-first search through childMenu arrays that returns the first menu whose ID matches, or
     * null when none does.
     */
    private static JsonObject menu(Iterable<JsonElement> menus, String id) {
        for (JsonElement e : menus) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("ID").getAsString().equals(id)) {
                return m;
            }
            JsonObject found = m.has("childMenu") ? menu(m.getAsJsonArray("childMenu"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void provinceHomeShowsWaterSoilAndStationarySourceAndRefreshesItsAir() throws Exception {
        signIn("hbadmin");
        assertEquals(List.of("空气质量", "水环境", "土壤环境", "固定源"),
                List.of(text("tv_1"), text("tv_2"), text("tv_3"), text("tv_4")));
        assertEquals(String.valueOf(env.sections.size()), text("tv_water_level1_value"));
        assertEquals(String.valueOf(env.plants.size()), text("tv_water_level5_value"));
        // Counts sections by water class from last month's values, storing class n at index n-1,
        // so classes run 1 to 6. Classes 1 to 3 added together give tv_younum, and class 6 alone
        // gives tv_lienum.
        int[] classes = new int[6];
        env.sections.forEach(s -> classes[Env.waterClass(Env.values(s, Env.lastMonth())) - 1]++);
        assertEquals(String.valueOf(classes[0] + classes[1] + classes[2]), text("tv_younum"));
        assertEquals(String.valueOf(classes[5]), text("tv_lienum"));
        // The water figures belong to the previous month, which YearMonth prints as yyyy-MM.
        assertEquals(YearMonth.now().minusMonths(1).toString(), text("tv_water_time"));
        assertEquals(String.valueOf(env.plots.size()), text("tv_total_dk"));
        // The plot type shown is that of the first plot, and the count beside it covers every plot
        // of that type.
        assertEquals(env.plots.get(0).type, text("tv_jsyddkt"));
        assertEquals(String.valueOf(env.plots.stream().filter(p -> p.type.equals(env.plots.get(0).type)).count()), text("tv_jsyddk"));
        assertEquals(String.valueOf(env.enterprises.size()), text("tv_gdy_totalnum"));
        assertEquals(String.valueOf(env.enterprises.stream().filter(e -> !e.permit.isEmpty()).count()), text("tv_gdy_num1"));
        assertEquals(String.valueOf(env.enterprises.stream().mapToInt(e -> e.outfallsGas + e.outfallsWater).sum()), text("tv_gdy_num4"));

        // Pulling the page down asks for the province's air again.
        for (Dataset.City c : d.cities) {
            // Tripling every city's pm25 means the average shown after the pull can only match if
            // the air was fetched again. airview computes the expected average from the changed
            // data.
            c.pm25 *= 3;
        }
        Map<String, Object> air = (Map<String, Object>) StartRoutes.airview(d).get("air");
        pullToRefresh();
        assertTrue(host.texts().contains("AQI均值:" + air.get("avgaqi")));
    }

    @Test
    public void cityUserSeesItsOwnAirCardAndStationarySourcesAndRefreshesThem() throws Exception {
        signIn("sjzuser");
        assertEquals(List.of("空气质量", "固定源"), List.of(text("tv_1"), text("tv_2")));
        // The hour starting at the current hour bounds the mean over the city's type "01"
        // stations, and the air card is expected to show that mean.
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        Map<String, Double> v = d.mean(d.stations("130100", "01"), now, now.plusHours(1));
        Map<String, Object> card = HomeRoutes.areaAir(d, "130100", "1");
        assertEquals("石家庄市", text("tv_cityname"));
        assertEquals(String.valueOf(Air.aqi(v, true)), text("tv_aqivalue"));
        assertEquals(card.get("PM25"), text("tv_pm25v"));
        assertEquals(String.valueOf(v.get("co")), text("tv_cov"));
        assertEquals(String.valueOf(card.get("YEAR_AIRINDEX")), text("tv_zhzs"));
        assertEquals(String.valueOf(card.get("YEAR_RANK")), text("tv_qntq"));
        assertEquals(String.valueOf(card.get("YEAR_RANK_LAST")), text("tv_yearv"));
        List<Env.Enterprise> own = Env.inCity(env.enterprises, "130100", e -> e.city);
        assertEquals(String.valueOf(own.size()), text("tv_gdy_totalnum"));
        assertEquals(String.valueOf(own.stream().filter(e -> e.subMetering).count()), text("tv_gdy_num2"));

        // Pulling down makes both city pages ask again.
        d.city("130100").pm25 *= 3;
        env.enterprises.removeIf(e -> e.city.equals("130100") && !e.permit.equals("key"));
        pullToRefresh();
        assertEquals(String.valueOf(Air.aqi(d.mean(d.stations("130100", "01"), now, now.plusHours(1)), true)), text("tv_aqivalue"));
        assertEquals(String.valueOf(own.size() - 1), text("tv_gdy_totalnum"));

        // "更多" opens the city detail screen for the signed-in user's city code.
        host.tap("更多");
        assertTrue(host.current() instanceof CityDetailActivity);
        assertEquals("130100", host.current().getIntent().getStringExtra("citycode"));
    }

    @Test
    public void homePagesComeBackWhenTheScreenIsRecreated() {
        signIn("hbadmin");
        host.current().recreate();
        host.settle();
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(host.texts().containsAll(List.of("空气质量", "水环境", "土壤环境", "固定源")));
    }

    @Test
    public void provinceAirCardOpensTheCityList() {
        signIn("hbadmin");
        host.tap("城市列表");
        assertTrue(host.current() instanceof CityListActivity);
        assertTrue(host.texts().contains(d.cities.get(0).name));
    }

    @Test
    public void countyUserIsRankedAmongTheCounties() {
        signIn("zdxuser");
        // The county card comes from areaAir with level "2", where the city user's card uses "1",
        // and this user has no stationary-source page.
        Map<String, Object> card = HomeRoutes.areaAir(d, "130123", "2");
        assertEquals("城市排名(省内区县倒排名)", text("tv_t_name"));
        assertEquals("正定县", text("tv_cityname"));
        assertEquals(String.valueOf(card.get("AQI")), text("tv_aqivalue"));
        assertEquals(String.valueOf(card.get("YEAR_RANK")), text("tv_qntq"));
        assertTrue(!host.texts().contains("固定源"));
    }

    @Test
    public void catalogueOpensTilesAndFeedsTheHomeGrid() {
        signIn("hbadmin");
        host.tap("专题");
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(List.of("大气", "水", "固定源", "城市排名", "站点排名", "省内城市排名", "国控站点排名")));

        tapItem("lv_zhuanti", "省内城市排名");
        assertTrue(host.current() instanceof CityPMActivity);
        assertEquals("710002", host.current().getIntent().getStringExtra("areatype"));
        back();
        tapItem("lv_zhuanti", "国控站点排名");
        assertEquals("01", host.current().getIntent().getStringExtra("stationtype"));
        back();
        // Opening the station tile a second time raises its stored click count to 2. The stored
        // list keeps it second, after the city tile.
        tapItem("lv_zhuanti", "国控站点排名");
        back();
        assertEquals(2, used("homeGNBeanList").get(1).getClicknum());
        assertEquals("StationPMActivity", used("homeGNBeanList").get(1).getActivityName());

        // Home: frequently used by clicks (names read 数据 for 排名), recently used in order of first use.
        host.tap("首页");
        // The frequently used list sorts by clicks, so the station tile (2) comes before the city
        // tile (1). The recently used list keeps the order of first use.
        assertEquals(List.of("国控站点数据", "省内城市数据"), rows("mgv_gn", "tv_item_type"));
        host.tap("最近使用");
        assertEquals(List.of("省内城市数据", "国控站点数据"), rows("mgv_gn", "tv_item_type"));
        tapItem("mgv_gn", "国控站点数据");
        assertTrue(host.current() instanceof StationPMActivity);
        // The grid shows 数据 in the name, but the activity still gets the catalogue name with 排名.
        assertEquals("国控站点排名", host.current().getIntent().getStringExtra("name"));
    }

    @Test
    public void webTileOpensThePageAndAnUnknownTileAsksForAnUpdate() {
        JsonObject unknown = new JsonObject();
        // This ID matches no known tile. It is added under one catalogue menu before sign-in, so
        // the served catalogue includes it.
        unknown.addProperty("ID", "999999999999999999999999999");
        unknown.addProperty("Name", "新功能");
        unknown.addProperty("Url", "");
        menu(d.menus, "201027575926906571107100001").getAsJsonArray("childMenu").add(unknown);
        signIn("hbadmin");
        host.tap("专题");

        tapItem("lv_zhuanti", "新功能");
        assertTrue(host.current() instanceof MainActivity);
        // An unknown tile keeps MainActivity in front, shows the update toast, and leaves the
        // usage list empty.
        assertTrue(host.texts().contains("toast: 请更新到最新版本"));
        assertTrue(used("homeGNBeanList").isEmpty());

        tapItem("lv_left", "固定源");
        tapItem("lv_zhuanti", "一源一档");
        Activity web = host.current();
        assertTrue(web instanceof WebViewActivity);
        // The expected URL is the menu's Url with {web} replaced by the server's web base.
        String url = menu(d.menus, "228822702377567941107258265").get("Url").getAsString().replace("{web}", host.server.webBase());
        assertEquals(url, web.getIntent().getStringExtra("url"));
        assertEquals("一源一档", web.getIntent().getStringExtra("title"));
        // Web tiles are recorded too, at the head of the recently used list.
        assertEquals("WebViewActivity", used("lasthomeGNBeanList").get(0).getActivityName());
    }

    @Test
    public void searchListsMatchesFiltersByModuleOpensAStationAndKeepsLogAndHistory() {
        signIn("hbadmin");
        host.tap("iv_sosu");
        assertTrue(host.current() instanceof SearchActivity);
        assertTrue(host.texts().containsAll(List.of("首页", "地图", "专题", "空气质量城市详情", "空气质量站点详情")));

        host.type("et_search", "石家庄");
        List<String> cities = new ArrayList<>();
        List<String> stations = new ArrayList<>();
        d.cities.stream().filter(c -> c.name.contains("石家庄")).forEach(c -> cities.add(c.name));
        d.stations.stream().filter(s -> s.name.contains("石家庄")).forEach(s -> stations.add(s.name));
        List<String> all = new ArrayList<>(cities);
        all.addAll(stations);
        // Matches are listed with cities first and stations after them, each group in data order,
        // selected by name containing the keyword.
        assertEquals(all, rows("lv_search", "tv_name"));

        host.tap("空气质量站点详情");
        assertEquals(stations, rows("lv_search", "tv_name"));
        // The second station listed for city 130100 is expected to be among the station matches.
        Dataset.Station second = d.stations("130100", "").get(1);
        tapItem("lv_search", second.name);
        assertTrue(host.current() instanceof StationDetailActivity);
        assertEquals(second.id, host.current().getIntent().getStringExtra("stationid"));
        // Opening a result posts a search log. The first one sent carries the account, the
        // keyword, the module and the name that was opened.
        Map<String, String> log = host.server.posted.get("searchlog").get(0);
        assertEquals(List.of("hbadmin", "石家庄", "空气质量站点详情", second.name),
                List.of(log.get("account"), log.get("keywords"), log.get("modelName"), log.get("mainName")));

        back();
        // Back on the search screen, tapping iv_chacha is expected to show the search history,
        // which now holds the keyword.
        host.tap("iv_chacha");
        assertTrue(host.texts().containsAll(List.of("搜索历史", "石家庄")));
    }

    @Test
    public void searchResultForAMapLayerReturnsToTheMap() {
        signIn("hbadmin");
        host.tap("iv_sosu");
        host.type("et_search", "空气");
        // "空气" is expected to match only the map layer. Choosing it goes back to MainActivity with
        // the map fragment showing.
        assertEquals(List.of("空气"), rows("lv_search", "tv_name"));
        tapItem("lv_search", "空气");
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(((MainActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MapFragment && f.isVisible()));
    }
}
