/*
 * Robolectric tests cover the environment panorama, one test per tab. Each compares a figure on a
 * fragment with one computed from the test data through Air, Env and the helpers here. Most tests
 * enter as the province user through openPanorama, while the last enters as a city user. Because
 * view ids repeat across the panorama's pages, helpers first find the fragment of a given class
 * and then search its view.
 */
package com.xh.stpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xh.stpt.activity.CityDetailActivity;
import com.xh.stpt.activity.CityListActivity;
import com.xh.stpt.activity.MainActivity;
import com.xh.stpt.activity.TargetKHActivity;
import com.xh.stpt.activity.TotalViewActivity;
import com.xh.stpt.activity.WebViewActivity;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.netbean.LanTianBean;
import com.xh.stpt.fragment.quanjing.BiShuiFragment;
import com.xh.stpt.fragment.quanjing.GuDingYuanFragment;
import com.xh.stpt.fragment.quanjing.LanTianFragment;
import com.xh.stpt.fragment.quanjing.ZongLanFragment;
import com.xh.stpt.fragment.quanjing.jingtu.TuNongcunFragment;
import com.xh.stpt.fragment.quanjing.jingtu.TuRang2Fragment;
import com.xh.stpt.fragment.quanjing.jingtu.TuRang4Fragment;
import com.xh.stpt.fragment.quanjing.jingtu.TuRang5Fragment;
import com.xh.stpt.fragment.quanjing.jingtu.TuXumuFragment;
import com.xh.stpt.fragment.quanjing.water.DibiaoshuiFragment;
import com.xh.stpt.fragment.quanjing.water.PaiWukouFragment;
import com.xh.stpt.fragment.quanjing.water.WuranyuanFragment;
import com.xh.stpt.fragment.quanjing.water.WushuichangFragment;
import com.xh.stpt.fragment.quanjing.water.YinyongshuiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.Air;
import stubserver.Dataset;
import stubserver.Env;

/** The environment panorama from Home's panorama icon, each tab against the stand-in server's data set. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaTest extends AppHost.JobTest {
    /** The province user opens the panorama from Home's icon. */
    private void openPanorama() {
        signIn("hbadmin");
        // The panorama opens from Home's icon and must be the top activity.
        host.tap("iv_toqj");
        assertTrue(host.current() instanceof TotalViewActivity);
    }

    /** A view of the shown fragment of a class (ids repeat across the panorama's pages). */
    private <T extends View> T in(Class<? extends Fragment> cls, String id) {
        // Takes the first fragment of the class whose view exists and resolves the id by name at
        // runtime, since ids are passed as strings.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", "com.xh.stpt"));
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private String text(Class<? extends Fragment> cls, String id) {
        return ((TextView) in(cls, id)).getText().toString();
    }

    private void tapIn(Class<? extends Fragment> cls, String id) {
        in(cls, id).performClick();
        host.settle();
    }

    private void tapItem(AbsListView list, int position) {
        // Uses the laid-out child at that position, so the position must be among the rows on
        // screen.
        list.performItemClick(list.getChildAt(position), position, position);
        host.settle();
    }

    static String pct(long part, long all) {
        // part × 100 / all, rounded to one place by Env.round, without trailing zeros. For
        // example, 3 of 8 gives "37.5" and 1 of 4 gives "25".
        return BigDecimal.valueOf(Env.round(part * 100.0 / all, 1)).stripTrailingZeros().toPlainString();
    }

    static <T> long count(List<T> rows, Predicate<T> p) {
        return rows.stream().filter(p).count();
    }

    private Map<String, Double> cityNow(Dataset.City c, boolean today) {
        // Truncated to the hour. With today set, the mean runs from midnight to the end of this
        // hour. Otherwise it covers only the current hour.
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        return d.mean(d.stations(c.code, "01"), today ? now.toLocalDate().atStartOfDay() : now, now.plusHours(1));
    }

    @Test
    public void overviewShowsTodaysPm25WaterSharesAndSwitchesPeriods() {
        openPanorama();
        double pm = 0;
        for (Dataset.City c : d.cities) {
            pm += cityNow(c, true).get("pm25");
        }
        // The average of the cities' PM2.5 means since midnight, rounded to a whole number.
        assertEquals(String.valueOf(Math.round(pm / d.cities.size())), text(ZongLanFragment.class, "tv_air_daynd"));
        YearMonth m = Env.lastMonth();
        // Class 3 or better counts as good, and class 6 as worst.
        long good = count(env.sections, s -> Env.waterClass(Env.values(s, m)) <= 3);
        long bad = count(env.sections, s -> Env.waterClass(Env.values(s, m)) == 6);
        assertEquals("优于Ⅲ类水占比" + pct(good, env.sections.size()) + "%，劣V类水占比" + pct(bad, env.sections.size()) + "%",
                text(ZongLanFragment.class, "tv_water_msg"));
        tapIn(ZongLanFragment.class, "tv_dbs_year");
        // The year view classes each section on January through last month.
        long yearGood = count(env.sections, s -> Env.waterClass(Env.values(s, YearMonth.of(m.getYear(), 1), m)) <= 3);
        assertTrue(text(ZongLanFragment.class, "tv_water_msg").startsWith("优于Ⅲ类水占比" + pct(yearGood, env.sections.size()) + "%"));
        // Yesterday's, then this month's SO2 of all enterprises; the month view compares with the month before.
        LocalDate today = LocalDate.now();
        // Yesterday only, from yesterday up to today, summed over all enterprises and shown with
        // two decimals.
        double so2 = env.enterprises.stream().mapToDouble(e -> Env.emission(e, "so2", today.minusDays(1), today)).sum();
        assertEquals(String.format(Locale.ROOT, "%.2f", so2), text(ZongLanFragment.class, "tv_so2value"));
        tapIn(ZongLanFragment.class, "tv_wrw_month");
        // The month view starts on the first day of yesterday's month. So on the first of a month
        // it covers the whole month before.
        so2 = env.enterprises.stream().mapToDouble(e -> Env.emission(e, "so2", today.minusDays(1).withDayOfMonth(1), today)).sum();
        assertEquals(String.format(Locale.ROOT, "%.2f", so2), text(ZongLanFragment.class, "tv_so2value"));
        assertEquals("比上月", text(ZongLanFragment.class, "tv_hb1"));
    }

    @Test
    public void blueSkyCountsLevelsSortsCitiesAndOpensItsLinks() {
        openPanorama();
        host.tap("蓝天");
        int[] levels = new int[6];
        int maxAqi = 0;
        for (Dataset.City c : d.cities) {
            int aqi = Air.aqi(cityNow(c, false), true);
            // Air.level runs 1 to 6 and the array index 0 to 5. Each label tv_air_level1_value to
            // tv_air_level6_value shows its level's city count.
            levels[Air.level(aqi) - 1]++;
            maxAqi = Math.max(maxAqi, aqi);
        }
        for (int i = 0; i < 6; i++) {
            assertEquals(String.valueOf(levels[i]), text(LanTianFragment.class, "tv_air_level" + (i + 1) + "_value"));
        }
        AbsListView rank = in(LanTianFragment.class, "mlv_lt_pm");
        assertEquals(d.cities.size(), rank.getAdapter().getCount());
        // The first order shows the highest AQI first; a tap on the header turns it round.
        assertEquals(String.valueOf(maxAqi), ((LanTianBean.DataBean.RankBean.JinriBean) rank.getAdapter().getItem(0)).getAQI());
        tapIn(LanTianFragment.class, "tv_aqi_click");
        // After the header tap, the first row's AQI must be lower than the last row's.
        int first = Integer.parseInt(((LanTianBean.DataBean.RankBean.JinriBean) rank.getAdapter().getItem(0)).getAQI());
        int last = Integer.parseInt(((LanTianBean.DataBean.RankBean.JinriBean) rank.getAdapter().getItem(d.cities.size() - 1)).getAQI());
        assertTrue(first + " " + last, first < last);
        tapIn(LanTianFragment.class, "tv_airindex_click");
        // Sorted by AIRINDEX_2, no later row exceeds the first.
        double top = Double.parseDouble(((LanTianBean.DataBean.RankBean.JinriBean) rank.getAdapter().getItem(0)).getAIRINDEX_2());
        for (int i = 1; i < d.cities.size(); i++) {
            assertTrue(top >= Double.parseDouble(((LanTianBean.DataBean.RankBean.JinriBean) rank.getAdapter().getItem(i)).getAIRINDEX_2()));
        }
        LanTianBean.DataBean.RankBean.JinriBean row = (LanTianBean.DataBean.RankBean.JinriBean) rank.getAdapter().getItem(0);
        tapItem(rank, 0);
        assertTrue(host.current() instanceof CityDetailActivity);
        // Tapping the first row opens that city's detail with its code.
        assertEquals(row.getCITYCODE(), host.current().getIntent().getStringExtra("citycode"));
        host.current().finish();
        host.settle();
        tapIn(LanTianFragment.class, "ll_mbkh");
        assertTrue(host.current() instanceof TargetKHActivity);
        host.current().finish();
        host.settle();
        // "Go to map" closes the panorama and Main shows its map tab.
        tapIn(LanTianFragment.class, "ll_gotomap");
        assertTrue(host.current() instanceof MainActivity);
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.xh.stpt.fragment.HomeFragment || f instanceof com.xh.stpt.fragment.MapFragment) {
                // Only the map fragment is visible among Home and Map.
                assertEquals(f.toString(), f instanceof com.xh.stpt.fragment.MapFragment, f.isVisible());
            }
        }
    }

    @Test
    public void clearWaterFillsItsFiveTabsFromTheSites() {
        openPanorama();
        host.tap("碧水");
        assertEquals(String.valueOf(env.sections.size()), text(BiShuiFragment.class, "tv_water11"));
        assertEquals(String.valueOf(env.drinking.size()), text(BiShuiFragment.class, "tv_water22"));
        YearMonth m = Env.lastMonth();
        // Sections count as meeting their target when their class is no worse than their own
        // target. The month figure is kept to compare after switching back.
        String month = pct(count(env.sections, s -> Env.waterClass(Env.values(s, m)) <= s.target), env.sections.size()) + "%";
        assertEquals(month, text(DibiaoshuiFragment.class, "tv_target"));
        tapIn(DibiaoshuiFragment.class, "tv_dbs_total");
        // The cumulative view uses January through last month.
        long met = count(env.sections, s -> Env.waterClass(Env.values(s, YearMonth.of(m.getYear(), 1), m)) <= s.target);
        assertEquals(pct(met, env.sections.size()) + "%", text(DibiaoshuiFragment.class, "tv_target"));
        // Over to the automatic stations and back: the month again, under its own label.
        tapIn(DibiaoshuiFragment.class, "tv_zdz");
        tapIn(DibiaoshuiFragment.class, "tv_dbs");
        assertEquals(month, text(DibiaoshuiFragment.class, "tv_target"));
        assertEquals("本月", text(DibiaoshuiFragment.class, "tv_ljname"));

        tapIn(BiShuiFragment.class, "ll_water2");
        long lv3 = count(env.drinking, s -> Env.waterClass(Env.values(s, m)) <= 3);
        assertEquals(String.valueOf(lv3), text(YinyongshuiFragment.class, "tv_dynum"));
        // "达标" shows only when every drinking-water site is class 3 or better.
        assertEquals(lv3 == env.drinking.size() ? "达标" : "未达标", text(YinyongshuiFragment.class, "tv_db1"));

        tapIn(BiShuiFragment.class, "ll_water3");
        List<Env.Outfall> outfalls = new ArrayList<>();
        // Only outfalls existing last month count, and the monitored ones among them set the bar
        // width.
        env.outfalls.stream().filter(o -> Env.exists(o, m)).forEach(outfalls::add);
        long monitored = count(outfalls, o -> o.monitored);
        assertEquals(String.valueOf(outfalls.size()), text(PaiWukouFragment.class, "tv_total"));
        // The monitored bar takes its share of the total bar once laid out.
        View total = in(PaiWukouFragment.class, "v_total");
        // The width is truncated to whole pixels. For example, a total bar 400 px wide and a share
        // of 37.5% give 150.
        assertEquals((int) (total.getWidth() * Double.parseDouble(pct(monitored, outfalls.size())) / 100),
                in(PaiWukouFragment.class, "v_jc").getLayoutParams().width);

        tapIn(BiShuiFragment.class, "ll_water4");
        assertEquals(String.valueOf(env.sources.size()), text(WuranyuanFragment.class, "tv_jc"));
        // Second figure: the outlet counts of all sources summed.
        assertEquals(String.valueOf(env.sources.stream().mapToInt(s -> s.outlets).sum()), text(WuranyuanFragment.class, "tv_pc"));
        tapIn(BiShuiFragment.class, "ll_water5");
        assertEquals(String.valueOf(env.plants.size()), text(WushuichangFragment.class, "tv_jc"));
    }

    @Test
    public void cleanSoilFillsItsFiveTabs() {
        openPanorama();
        host.tap("净土");
        assertEquals(String.valueOf(env.plots.size()), text(TuRang2Fragment.class, "tv_toatal"));
        // Plots with a safeUse above zero, shown with "块".
        assertEquals(count(env.plots, p -> p.safeUse > 0) + "块", text(TuRang2Fragment.class, "tv_1_num"));
        host.tap("农村生活污水");
        assertEquals(String.valueOf(count(env.ruralSewage, f -> f.running)), text(TuNongcunFragment.class, "tv_yxzc_num"));
        host.tap("畜禽养殖");
        assertEquals(String.valueOf(env.farms.size()), text(TuXumuFragment.class, "tv_value1"));
        host.tap("农村黑臭水体");
        AbsListView grid = in(TuRang4Fragment.class, "gv_num");
        // The black-water total is in the first cell of the grid.
        assertEquals(String.valueOf(env.blackWater.size()), ((TextView) grid.getChildAt(0).findViewById(R.id.tv_hcnum)).getText().toString());
        host.tap("地下水");
        // Only ground-water sites whose control is "国控".
        assertEquals(String.valueOf(count(env.groundWater, g -> g.control.equals("国控"))), text(TuRang5Fragment.class, "tv_guonum"));
    }

    @Test
    public void stationarySourcesCountEnterprisesAndOpenTheArchive() {
        openPanorama();
        host.tap("固定源");
        assertEquals(String.valueOf(env.enterprises.size()), text(GuDingYuanFragment.class, "tv_gdy_totalnum"));
        // Key permits are the enterprises whose permit equals "key".
        assertEquals(String.valueOf(count(env.enterprises, e -> e.permit.equals("key"))), text(GuDingYuanFragment.class, "tv_1_zd"));
        LocalDate today = LocalDate.now();
        // This year's "pm" emissions up to tomorrow, summed and shown with two decimals.
        double pm = env.enterprises.stream().mapToDouble(e -> Env.emission(e, "pm", today.withDayOfYear(1), today.plusDays(1))).sum();
        assertEquals(String.format(Locale.ROOT, "%.2f", pm), text(GuDingYuanFragment.class, "tv_klw"));
        tapIn(GuDingYuanFragment.class, "ll_ffpwxk");
        assertTrue(host.current() instanceof WebViewActivity);
        // The permit link opens Config.yyydUrl with the list code and fromqj=1.
        assertEquals(Config.yyydUrl + "&jklb=00007&fromqj=1", host.current().getIntent().getStringExtra("url"));
        host.current().finish();
        host.settle();
        AbsListView cities = in(GuDingYuanFragment.class, "mgv_gdy_fb");
        assertEquals(d.cities.size(), cities.getAdapter().getCount());
        tapItem(cities, 1);
        // A city cell adds its code followed by "000" as area.
        assertEquals(Config.yyydUrl + "&area=" + d.cities.get(1).code + "000&fromqj=1", host.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void cityListShowsEachCitysAqiAndOpensItsDetail() {
        openPanorama();
        host.tap("蓝天");
        host.tap("iv_titilebar_right");
        assertTrue(host.current() instanceof CityListActivity);
        AbsListView list = (AbsListView) host.find("lv_city");
        int i = 1;
        Dataset.City c = d.cities.get(i);
        View row = list.getChildAt(i);
        assertEquals(c.name, ((TextView) row.findViewById(R.id.tv_cityname)).getText().toString());
        // The second row shows that city's name and its AQI for the current hour.
        assertEquals(String.valueOf(Air.aqi(cityNow(c, false), true)), ((TextView) row.findViewById(R.id.tv_value)).getText().toString());
        tapItem(list, i);
        assertTrue(host.current() instanceof CityDetailActivity);
        Intent intent = host.current().getIntent();
        assertEquals(c.code, intent.getStringExtra("citycode"));
        assertEquals(c.name, intent.getStringExtra("cityname"));
    }

    @Test
    public void cityUserGetsOnlyItsGrantedTabsAndTheSearchedOneFirst() {
        signIn("sjzuser");
        // As a search result opens it: the stationary-source tab of the panorama.
        host.start(new Intent(host.current(), TotalViewActivity.class).putExtra("type", "gudingyuan"));
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("蓝天") && texts.contains("固定源"));
        // A city user sees only the 蓝天 and 固定源 tabs.
        assertTrue(!texts.contains("总览") && !texts.contains("碧水") && !texts.contains("净土"));
        // The searched tab is shown first, at page index 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) host.find("vp_home")).getCurrentItem());
        // The title bar's right icon is hidden for this user.
        assertTrue(!host.current().findViewById(R.id.iv_titilebar_right).isShown());
        assertEquals(String.valueOf(env.enterprises.size()), text(GuDingYuanFragment.class, "tv_gdy_totalnum"));
    }
}
