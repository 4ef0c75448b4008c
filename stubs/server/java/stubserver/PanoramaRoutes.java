// Stand-in for the app's server: the environment panorama (overview, blue sky, clear water, clean soil, stationary
// sources), computed from data.json (air) and env.json (water, soil, enterprises).
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

/**
 * Air: a city's (its national stations) or the province's (all of them) year so far is Dataset.period, with its days
 * per level and composite index (Air.index); today so far a city's mean (Dataset.mean) and the province's the mean of
 * its cities. Water sites meet their target when their class is not above it.
 */
public final class PanoramaRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00:00");
    private static final String[] WATER_KEYS = {"WATER", "COD", "AD", "ZD", "ZL", "SY", "HFF", "QHW", "ZJS"};
    private final Dataset d;
    private final Env env;

    private PanoramaRoutes(StubServer s) {
        d = s.data;
        env = s.env;
    }

    static void register(StubServer s) {
        PanoramaRoutes r = new PanoramaRoutes(s);
        s.route("HomePage/overview", req -> r.overview());
        s.route("HomePage/overviewwater", req -> r.overviewWater());
        s.route("stationarySource/getPollutantOverviewTwo", req -> r.pollutantOverview());
        s.route("HomePage/bluesky", req -> r.bluesky());
        s.route("water/selectStationCount", req -> r.stationCount());
        s.route("water/dbwaterInfo", r::surfaceWater);
        s.route("water/waterAutoStation", r::autoStations);
        s.route("water/waterZbFXByCity", r::drinking);
        s.route("water/pwkData", r::outfalls);
        s.route("water/polluteSourceData", req -> r.sources(r.env.sources, "wry", x -> x.industry));
        s.route("water/polluteSourceDataStat", req -> r.amountsByCity(r.env.sources, req.p("type")));
        s.route("water/wscData", req -> r.sources(r.env.plants, "wsc", PanoramaRoutes::capacityBand));
        s.route("water/polluteData", req -> r.amountsByCity(r.env.plants, req.p("type")));
        s.route("soil/LandsDetail", req -> r.lands());
        s.route("soil/ruralSewage", req -> r.ruralSewage());
        s.route("soil/breedingFarm", req -> r.farms());
        s.route("soil/blackWater", req -> r.blackWater());
        s.route("soil/groundWater", req -> r.groundWater());
        s.route("stationarySource/getStationarySourceStatistics", req -> r.stationaryStatistics());
        s.route("enterprise/getEnterCountByArea", req -> r.enterprisesByCity());
    }

    // ---- air ----

    /** A city's mean from 00:00 of a day over the given hours. */
    Map<String, Double> cityDay(Dataset.City c, LocalDate day, int hours) {
        return d.mean(d.stations(c.code, "01"), day.atStartOfDay(), day.atStartOfDay().plusHours(hours));
    }

    Map<String, Double> provinceDay(LocalDate day, int hours) {
        List<Map<String, Double>> list = new ArrayList<>();
        for (Dataset.City c : d.cities) {
            list.add(cityDay(c, day, hours));
        }
        return mean(list);
    }

    static Map<String, Double> mean(List<Map<String, Double>> list) {
        Map<String, Double> m = new LinkedHashMap<>();
        for (String p : Air.POLLUTANTS) {
            double sum = 0;
            for (Map<String, Double> v : list) {
                sum += v.get(p);
            }
            m.put(p, list.isEmpty() ? 0 : Air.round(p, sum / list.size()));
        }
        return m;
    }

    /** The year's whole days before a day (Dataset.period): the province's and each city's. */
    final class Year {
        final Map<String, Double> all;
        final Map<Dataset.City, Map<String, Double>> cities = new LinkedHashMap<>();

        Year(LocalDate end) {
            all = d.period(d.stations(null, "01"), end.withDayOfYear(1), end);
            d.cities.forEach(c -> cities.put(c, d.period(d.stations(c.code, "01"), end.withDayOfYear(1), end)));
        }

        int level(int i) {
            return all.get("level" + i).intValue();
        }

        int good() {
            return level(1) + level(2);
        }

        int heavy() {
            return level(5) + level(6);
        }

        /** Good days in percent of the days, one decimal. */
        double ylt() {
            return Env.round(good() * 100.0 / Math.max(1, all.get("days")), 1);
        }
    }

    private Object overview() {
        LocalDateTime now = Dataset.now();
        LocalDate today = now.toLocalDate();
        LocalDate sameDay = today.minusYears(1);
        int hours = now.getHour() + 1;
        Year y = new Year(today);
        Year last = new Year(sameDay);
        double pm = provinceDay(today, hours).get("pm25");
        double lastPm = provinceDay(sameDay, hours).get("pm25");
        Map<String, Object> air = new LinkedHashMap<>();
        air.put("todaytime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00")));
        air.put("today_pm25", StartRoutes.num(pm));
        air.put("lasttoday_pm25", StartRoutes.num(lastPm));
        air.put("todaytb", change(pm, lastPm));
        air.put("year_pm25", StartRoutes.num(y.all.get("pm25")));
        air.put("lastyear_pm25", StartRoutes.num(last.all.get("pm25")));
        air.put("yeartb", change(y.all.get("pm25"), last.all.get("pm25")));
        air.put("yldays", String.valueOf(y.good()));
        air.put("zwrdays", String.valueOf(y.heavy()));
        air.put("yltmath", String.valueOf(y.good() - last.good()));
        air.put("wrtmath", String.valueOf(y.heavy() - last.heavy()));
        List<Map.Entry<Dataset.City, Map<String, Double>>> worst = new ArrayList<>(y.cities.entrySet());
        worst.sort(Comparator.comparingDouble(e -> -Air.index(e.getValue())));
        for (int i = 0; i < 3; i++) {
            air.put("top" + (i + 1) + "_cityname", worst.get(i).getKey().name);
            air.put("top" + (i + 1) + "_airindex", String.format(Locale.ROOT, "%.2f", Air.index(worst.get(i).getValue())));
            air.put("top" + (i + 1) + "_rank", String.valueOf(i + 1));
        }
        return Map.of("air", air);
    }

    /** Change of a against b in percent, one decimal. */
    static String change(double a, double b) {
        return b == 0 ? "0" : String.format(Locale.ROOT, "%.1f", (a - b) / b * 100);
    }

    private Object bluesky() {
        LocalDateTime now = Dataset.now();
        LocalDate today = now.toLocalDate();
        int hours = now.getHour() + 1;
        Map<Dataset.City, Map<String, Double>> hour = new LinkedHashMap<>();
        Map<Dataset.City, Map<String, Double>> day = new LinkedHashMap<>();
        for (Dataset.City c : d.cities) {
            hour.put(c, d.mean(d.stations(c.code, "01"), now, now.plusHours(1)));
            day.put(c, cityDay(c, today, hours));
        }
        Map<String, Object> air = new LinkedHashMap<>();
        air.put("shishi", cityAir(hour, true, now.format(HOUR)));
        air.put("jinri", cityAir(day, false, now.format(HOUR)));
        Map<String, Object> rank = new LinkedHashMap<>();
        rank.put("shishi", rank(hour, true, now.format(HOUR)));
        rank.put("jinri", rank(day, false, now.format(HOUR)));
        Year y = new Year(today);
        Year last = new Year(today.minusYears(1));
        Map<String, Object> target = new LinkedHashMap<>();
        target.put("stoptime", today.minusDays(1).format(DAY));
        target.put("nowavgpm25", y.all.get("pm25"));
        target.put("nowylt", y.ylt());
        target.put("nowwrt", y.heavy());
        target.put("pm25math", Env.round(y.all.get("pm25") - last.all.get("pm25"), 1));
        target.put("yltmath", Env.round(y.ylt() - last.ylt(), 1));
        target.put("wrtmath", y.heavy() - last.heavy());
        target.put("lastavgpm25", last.all.get("pm25"));
        target.put("lastylt", last.ylt());
        target.put("lastwrt", last.heavy());
        Map<String, Object> yltfb = new LinkedHashMap<>();
        for (int i = 1; i <= 6; i++) {
            yltfb.put("level" + i, y.level(i));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("air", air);
        data.put("target", target);
        data.put("yltfb", yltfb);
        data.put("rank", rank);
        return data;
    }

    /** Cities per level, means and per-city series of AQI and each pollutant. */
    private static Map<String, Object> cityAir(Map<Dataset.City, Map<String, Double>> values, boolean hourly, String time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time", time);
        int[] levels = new int[6];
        Map<String, List<String>> series = new LinkedHashMap<>();
        List<String> names = new ArrayList<>();
        series.put("aqi", new ArrayList<>());
        for (String p : Air.POLLUTANTS) {
            series.put(p, new ArrayList<>());
        }
        double aqiSum = 0;
        for (Map.Entry<Dataset.City, Map<String, Double>> e : values.entrySet()) {
            int aqi = Air.aqi(e.getValue(), hourly);
            levels[Air.level(aqi) - 1]++;
            aqiSum += aqi;
            names.add(e.getKey().name);
            series.get("aqi").add(String.valueOf(aqi));
            for (String p : Air.POLLUTANTS) {
                series.get(p).add(StartRoutes.num(e.getValue().get(p)));
            }
        }
        for (int i = 0; i < 6; i++) {
            m.put("level" + (i + 1), String.valueOf(levels[i]));
        }
        m.put("avgaqi", (double) Math.round(aqiSum / values.size()));
        Map<String, Double> avg = mean(new ArrayList<>(values.values()));
        for (String p : Air.POLLUTANTS) {
            m.put("avg" + p, avg.get(p));
        }
        series.forEach((k, v) -> m.put(k, Map.of("series", v, "category", names)));
        return m;
    }

    private static List<Map<String, Object>> rank(Map<Dataset.City, Map<String, Double>> values, boolean hourly, String time) {
        List<Map<String, Object>> rows = new ArrayList<>();
        values.forEach((c, v) -> {
            int aqi = Air.aqi(v, hourly);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("CITYNAME", c.name);
            r.put("CITYCODE", c.code);
            r.put("COLLECTTIME", time);
            r.put("AQI", String.valueOf(aqi));
            r.put("AQITYPE", Air.levelName(Air.level(aqi)));
            r.put("AIRINDEX_2", String.format(Locale.ROOT, "%.2f", Air.index(v)));
            r.put("PRIPOLLUTE", Air.primary(v, hourly));
            rows.add(r);
        });
        rows.sort(Comparator.comparingInt(r -> Integer.parseInt((String) r.get("AQI"))));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("RANK", i + 1);
        }
        return rows;
    }

    /** Emissions of all enterprises for yesterday, its month and its year, each against the period before. */
    private Object pollutantOverview() {
        LocalDate end = LocalDate.now();
        LocalDate day = end.minusDays(1);
        LocalDate month = day.withDayOfMonth(1);
        LocalDate year = day.withDayOfYear(1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("day", emissions(day, end, day.minusDays(1), day, day.minusDays(1).format(DateTimeFormatter.ofPattern("MM-dd"))));
        data.put("month", emissions(month, end, month.minusMonths(1), end.minusMonths(1), "上月"));
        data.put("year", emissions(year, end, year.minusYears(1), end.minusYears(1), "去年"));
        return data;
    }

    private Map<String, Object> emissions(LocalDate from, LocalDate to, LocalDate lastFrom, LocalDate lastTo, String lastName) {
        Map<String, Object> gas = new LinkedHashMap<>();
        Map<String, Object> water = new LinkedHashMap<>();
        for (Map<String, Object> m : List.of(gas, water)) {
            m.put("date", lastName);
            m.put("unit", "吨");
        }
        String[][] keys = {{"pm", "pm"}, {"so2", "so2"}, {"nox", "nox"}, {"cod", "cod"}, {"nh", "nh3n"}, {"tn", "tn"}, {"tp", "tp"}};
        for (String[] k : keys) {
            double now = 0;
            double last = 0;
            for (Env.Enterprise e : env.enterprises) {
                now += Env.emission(e, k[1], from, to);
                last += Env.emission(e, k[1], lastFrom, lastTo);
            }
            Map<String, Object> m = k[0].equals("pm") || k[0].equals("so2") || k[0].equals("nox") ? gas : water;
            m.put(k[0], String.format(Locale.ROOT, "%.2f", now));
            m.put(k[0] + "_last", String.format(Locale.ROOT, "%.2f", last));
            m.put(k[0] + "_rate", String.format(Locale.ROOT, "%.1f", Math.abs(Double.parseDouble(change(now, last)))) + "%");
            m.put(k[0] + "_type", now > last ? "增加" : "减少");
        }
        return Map.of("gas", gas, "water", water);
    }

    // ---- water ----

    private static int cls(Env.Site s, YearMonth m, boolean year) {
        return Env.waterClass(year ? Env.values(s, YearMonth.of(m.getYear(), 1), m) : Env.values(s, m));
    }

    /** The requested month ("yyyy-MM..."), the latest with data when empty. */
    private static YearMonth month(String p) {
        YearMonth m = p.length() < 7 ? Env.lastMonth() : YearMonth.parse(p.substring(0, 7));
        if (m.isAfter(Env.lastMonth())) {
            throw new StubServer.Fail("500", "暂无数据");
        }
        return m;
    }

    private String cityName(String code) {
        Dataset.City c = d.city(code);
        return c == null ? code : c.name;
    }

    /** The city codes that have rows, in data.json's order. */
    private <T> List<String> citiesOf(List<T> rows, Function<T, String> cityOf) {
        List<String> out = new ArrayList<>();
        for (Dataset.City c : d.cities) {
            if (!Env.inCity(rows, c.code, cityOf).isEmpty()) {
                out.add(c.code);
            }
        }
        return out;
    }

    private static <T> int count(List<T> rows, Predicate<T> p) {
        int n = 0;
        for (T t : rows) {
            if (p.test(t)) {
                n++;
            }
        }
        return n;
    }

    /** part of all in percent, one decimal ("0" when all is 0). */
    static String pct(int part, int all) {
        return all == 0 ? "0" : StartRoutes.num(Env.round(part * 100.0 / all, 1));
    }

    private Object overviewWater() {
        YearMonth m = Env.lastMonth();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("month", classShare(env.sections, m, false));
        data.put("year", classShare(env.sections, m, true));
        return data;
    }

    private static Map<String, Object> classShare(List<Env.Site> sites, YearMonth m, boolean year) {
        int[] n = new int[6];
        for (Env.Site s : sites) {
            n[cls(s, m, year) - 1]++;
        }
        List<Map<String, Object>> charts = new ArrayList<>();
        for (int c = 1; c <= 6; c++) {
            charts.add(row("name", Env.className(c), "value", n[c - 1]));
        }
        return row("youPercent", pct(n[0] + n[1] + n[2], sites.size()), "liePercent", pct(n[5], sites.size()), "charts", charts);
    }

    private Object stationCount() {
        YearMonth now = YearMonth.now();
        return row("DBS", env.sections.size(), "YYS", env.drinking.size(), "PWK", count(env.outfalls, o -> Env.exists(o, now)),
                "WRY", env.sources.size(), "WSC", env.plants.size());
    }

    private Object surfaceWater(StubServer.Req req) {
        YearMonth m = month(req.p("dateTime"));
        boolean year = req.p("type").equals("year");
        String control = req.p("gsType").equals("1") ? "国控" : req.p("gsType").equals("2") ? "省控" : "";
        List<Env.Site> sites = new ArrayList<>();
        for (Env.Site s : env.sections) {
            if (control.isEmpty() || s.control.equals(control)) {
                sites.add(s);
            }
        }
        YearMonth before = m.minusYears(1);
        String start = year ? m.getYear() + "-01" : m.toString();
        String startBefore = year ? before.getYear() + "-01" : before.toString();
        int[] classes = new int[6];
        for (Env.Site s : sites) {
            classes[cls(s, m, year) - 1]++;
        }
        List<Map<String, Object>> pie = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int c = 1; c <= 6; c++) {
            titles.add(Env.className(c));
            pie.add(row("name", Env.className(c), "value", String.valueOf(classes[c - 1])));
        }
        int met = count(sites, s -> cls(s, m, year) <= s.target);
        int metBefore = count(sites, s -> cls(s, before, year) <= s.target);
        int metLastMonth = count(sites, s -> cls(s, m.minusMonths(1), year) <= s.target);
        Map<String, Object> target = new LinkedHashMap<>();
        target.put("yearTarget", StartRoutes.num(env.targets.get("sections")));
        target.put("DABIAO", String.valueOf(met));
        target.put("ALLCOUNT", String.valueOf(sites.size()));
        target.put("tongqi", String.valueOf(metBefore));
        target.put("shangyue", String.valueOf(metLastMonth));
        target.put("dabiaoPercent", pct(met, sites.size()));
        target.put("tongqiPercent", pct(met - metBefore, sites.size()));
        target.put("shangyuePercent", pct(met - metLastMonth, sites.size()));
        List<String> names = new ArrayList<>();
        List<String> now = new ArrayList<>();
        List<String> then = new ArrayList<>();
        List<String> sz3 = new ArrayList<>();
        List<String> sz3Before = new ArrayList<>();
        List<String> sz6 = new ArrayList<>();
        List<String> sz6Before = new ArrayList<>();
        for (String city : citiesOf(sites, s -> s.city)) {
            List<Env.Site> in = Env.inCity(sites, city, s -> s.city);
            names.add(cityName(city));
            now.add(pct(count(in, s -> cls(s, m, year) <= s.target), in.size()));
            then.add(pct(count(in, s -> cls(s, before, year) <= s.target), in.size()));
            sz3.add(pct(count(in, s -> cls(s, m, year) <= 3), in.size()));
            sz3Before.add(pct(count(in, s -> cls(s, before, year) <= 3), in.size()));
            sz6.add(pct(count(in, s -> cls(s, m, year) == 6), in.size()));
            sz6Before.add(pct(count(in, s -> cls(s, before, year) == 6), in.size()));
        }
        Map<String, Object> dates = row("nowStartDate", start, "nowEndDate", m.toString(), "compareStartDate", startBefore,
                "compareEndDate", before.toString());
        Map<String, Object> citySz = new LinkedHashMap<>(dates);
        citySz.putAll(row("xtitles", names, "nowData", now, "compareData", then));
        Map<String, Object> szzb = new LinkedHashMap<>(dates);
        szzb.putAll(row("titles", names, "sz3_now", sz3, "sz3_compare", sz3Before, "sz6_now", sz6, "sz6_compare", sz6Before));
        return row("topDate", m.toString(), "szlbMap", row("titles", titles, "data", pie), "waterTarget", target,
                "citySz", citySz, "szzb", szzb);
    }

    private Object autoStations(StubServer.Req req) {
        String p = req.p("dateTime");
        LocalDateTime t = p.length() < 13 ? Dataset.now().minusHours(1)
                : LocalDateTime.parse(p.substring(0, 13) + ":00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return row("province", autoPart("国控", t), "city", autoPart("省控", t));
    }

    private Map<String, Object> autoPart(String control, LocalDateTime t) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH");
        LocalDateTime before = t.minusYears(1);
        List<Env.Site> sites = Env.inCity(env.autoStations, control, s -> s.control);
        Function<Env.Site, Integer> now = s -> Env.waterClass(Env.values(s, t));
        Function<Env.Site, Integer> then = s -> Env.waterClass(Env.values(s, before));
        int you = count(sites, s -> now.apply(s) <= 3);
        int lie = count(sites, s -> now.apply(s) == 6);
        List<Map<String, Object>> szlb = new ArrayList<>();
        for (int c = 1; c <= 6; c++) {
            int cc = c;
            szlb.add(row("SZLB", Env.className(c), "LBCOUNT", String.valueOf(count(sites, s -> now.apply(s) == cc))));
        }
        List<String> cities = new ArrayList<>();
        List<String> lv3 = new ArrayList<>();
        List<String> lv3Before = new ArrayList<>();
        Map<String, Object> szzb = new LinkedHashMap<>();
        szzb.put("titles", cities);
        for (int c = 1; c <= 6; c++) {
            szzb.put("lv" + c, new ArrayList<String>());
        }
        szzb.put("lv10", new ArrayList<String>());
        for (String city : citiesOf(sites, s -> s.city)) {
            List<Env.Site> in = Env.inCity(sites, city, s -> s.city);
            cities.add(cityName(city));
            lv3.add(pct(count(in, s -> now.apply(s) <= 3), in.size()));
            lv3Before.add(pct(count(in, s -> then.apply(s) <= 3), in.size()));
            for (int c = 1; c <= 6; c++) {
                int cc = c;
                ((List<String>) szzb.get("lv" + c)).add(String.valueOf(count(in, s -> now.apply(s) == cc)));
            }
            ((List<String>) szzb.get("lv10")).add("");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("topDate", t.format(f));
        m.put("targetMap", row("YOU", String.valueOf(you), "YOUPERCENT", pct(you, sites.size()), "LIE", String.valueOf(lie),
                "LIEPERCENT", pct(lie, sites.size())));
        m.put("szlb", szlb);
        m.put("szzb", szzb);
        m.put("lv3titles", cities);
        m.put("lv3List", lv3);
        m.put("lv3List_compare", lv3Before);
        m.put("lv3NowDate", t.format(f));
        m.put("lv3CompareDate", before.format(f));
        return m;
    }

    /** Drinking-water sources in a month: those at class III or better meet the standard. */
    private Object drinking(StubServer.Req req) {
        YearMonth m = month(req.p("dateTime"));
        List<Env.Site> sites = env.drinking;
        int now = count(sites, s -> cls(s, m, false) <= 3);
        int tb = count(sites, s -> cls(s, m.minusYears(1), false) <= 3);
        int hb = count(sites, s -> cls(s, m.minusMonths(1), false) <= 3);
        Map<String, Object> dbtj = new LinkedHashMap<>();
        dbtj.put("nowMonthLv3", now);
        dbtj.put("nowMonthLv3Percent", String.valueOf(Math.round(now * 100.0 / sites.size())));
        dbtj.put("yearTarget", StartRoutes.num(env.targets.get("drinking")));
        dbtj.put("tbMonthLv3", tb);
        dbtj.put("tbMonthLv3Percent", String.valueOf(Math.round(tb * 100.0 / sites.size())));
        dbtj.put("hbMonthLv3", hb);
        dbtj.put("hbMonthLv3Percent", String.valueOf(Math.round(hb * 100.0 / sites.size())));
        Map<String, Object> szlb = new LinkedHashMap<>();
        for (int c = 1; c <= 6; c++) {
            int cc = c;
            szlb.put("LV" + c, count(sites, s -> cls(s, m, false) == cc));
        }
        List<String> names = new ArrayList<>();
        List<String> rate = new ArrayList<>();
        List<String> rateBefore = new ArrayList<>();
        Map<String, Object> szzbfx = new LinkedHashMap<>();
        szzbfx.put("citys", names);
        for (int c = 1; c <= 6; c++) {
            szzbfx.put("lv" + c, new ArrayList<String>());
        }
        for (String city : citiesOf(sites, s -> s.city)) {
            List<Env.Site> in = Env.inCity(sites, city, s -> s.city);
            names.add(cityName(city));
            rate.add(pct(count(in, s -> cls(s, m, false) <= 3), in.size()));
            rateBefore.add(pct(count(in, s -> cls(s, m.minusYears(1), false) <= 3), in.size()));
            for (int c = 1; c <= 6; c++) {
                int cc = c;
                ((List<String>) szzbfx.get("lv" + c)).add(String.valueOf(count(in, s -> cls(s, m, false) == cc)));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("topDate", m.toString());
        data.put("dbtjPreview", m.getYear() + "年" + m.getMonthValue() + "月，全省" + sites.size() + "个集中式饮用水水源地中" + now
                + "个达到或优于Ⅲ类，达标率" + dbtj.get("nowMonthLv3Percent") + "%。");
        data.put("dbtj", dbtj);
        data.put("szlb", szlb);
        data.put("szbdfx", row("nowDate", m.toString(), "compareDate", m.minusYears(1).toString(), "city", names,
                "data", rate, "data_compare", rateBefore));
        data.put("szzbfx", szzbfx);
        return data;
    }

    /** Outfalls that exist in a month; monitored ones meet the standard or not by their flag. */
    private Object outfalls(StubServer.Req req) {
        YearMonth m = month(req.p("dateTime"));
        List<Env.Outfall> all = new ArrayList<>();
        for (Env.Outfall o : env.outfalls) {
            if (Env.exists(o, m)) {
                all.add(o);
            }
        }
        int monitored = count(all, o -> o.monitored);
        int db = count(all, o -> o.monitored && o.standard);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("topDate", m.toString());
        data.put("allCount", all.size());
        data.put("db", db);
        data.put("bdb", monitored - db);
        data.put("dbPercent", pct(db, monitored));
        data.put("bdbPercent", pct(monitored - db, monitored));
        data.put("monitorCount", monitored);
        data.put("monitorPercent", pct(monitored, all.size()));
        data.put("offMonitorCount", all.size() - monitored);
        data.put("offMonitorPercent", pct(all.size() - monitored, all.size()));
        List<String> names = new ArrayList<>();
        List<Integer> high = new ArrayList<>();
        List<Integer> cent = new ArrayList<>();
        List<Integer> low = new ArrayList<>();
        for (String city : citiesOf(all, o -> o.city)) {
            List<Env.Outfall> in = Env.inCity(all, city, o -> o.city);
            names.add(cityName(city));
            high.add(count(in, o -> o.flow >= 10));
            cent.add(count(in, o -> o.flow >= 1 && o.flow < 10));
            low.add(count(in, o -> o.flow < 1));
        }
        data.put("scale", row("city", names, "high", high, "cent", cent, "low", low));
        data.put("toRiver", into(all, "河流"));
        data.put("toByd", into(all, "白洋淀"));
        return data;
    }

    private Map<String, Object> into(List<Env.Outfall> all, String into) {
        List<Env.Outfall> rows = Env.inCity(all, into, o -> o.into);
        List<String> names = new ArrayList<>();
        List<String> counts = new ArrayList<>();
        for (String city : citiesOf(rows, o -> o.city)) {
            names.add(cityName(city));
            counts.add(String.valueOf(Env.inCity(rows, city, o -> o.city).size()));
        }
        return row("city", names, "data", counts);
    }

    static String capacityBand(Env.Source s) {
        return s.capacity >= 10 ? "≥10万吨/天" : s.capacity >= 1 ? "1-10万吨/天" : "<1万吨/天";
    }

    /** This year's amount of a source so far (tonnes; WATER in 10^4 tonnes). */
    private static double amount(Env.Source s, String key) {
        LocalDate today = LocalDate.now();
        return Env.between(s.amounts.getOrDefault(key, 0.0), today.withDayOfYear(1), today.plusDays(1));
    }

    /** Sources or plants: count, outlets, this year's amounts, count per city and per kind (industry or capacity). */
    private Object sources(List<Env.Source> rows, String countKey, Function<Env.Source, String> kind) {
        Map<String, Object> pollute = new LinkedHashMap<>();
        for (String k : WATER_KEYS) {
            double sum = 0;
            for (Env.Source s : rows) {
                sum += amount(s, k);
            }
            pollute.put(k, Env.round(sum, 2));
        }
        int outlets = 0;
        Map<String, Integer> kinds = new LinkedHashMap<>();
        for (Env.Source s : rows) {
            outlets += s.outlets;
            kinds.merge(kind.apply(s), 1, Integer::sum);
        }
        List<String> names = new ArrayList<>();
        List<String> counts = new ArrayList<>();
        for (String city : citiesOf(rows, s -> s.city)) {
            names.add(cityName(city));
            counts.add(String.valueOf(Env.inCity(rows, city, s -> s.city).size()));
        }
        List<Map<String, Object>> types = new ArrayList<>();
        kinds.forEach((k, v) -> types.add(row("name", k, "value", String.valueOf(v))));
        return row(countKey, rows.size(), "pc", outlets, "pollute", pollute, "fb", row("city", names, "datas", counts), "types", types);
    }

    private Object amountsByCity(List<Env.Source> rows, String key) {
        List<String> names = new ArrayList<>();
        List<String> sums = new ArrayList<>();
        for (String city : citiesOf(rows, s -> s.city)) {
            double sum = 0;
            for (Env.Source s : Env.inCity(rows, city, s -> s.city)) {
                sum += amount(s, key);
            }
            names.add(cityName(city));
            sums.add(StartRoutes.num(Env.round(sum, 2)));
        }
        return row("city", names, "datas", sums);
    }

    // ---- soil ----

    /** Distinct values in first-seen order. */
    private static <T> List<String> kinds(List<T> rows, Function<T, String> kind) {
        List<String> out = new ArrayList<>();
        for (T t : rows) {
            if (!out.contains(kind.apply(t))) {
                out.add(kind.apply(t));
            }
        }
        return out;
    }

    private Object lands() {
        List<Env.Plot> plots = env.plots;
        List<String> types = kinds(plots, p -> p.type);
        List<Map<String, Object>> dkfl = new ArrayList<>();
        for (String t : types) {
            dkfl.add(row("TYPENAME", t, "COUNT", String.valueOf(count(plots, p -> p.type.equals(t)))));
        }
        List<Map<String, Object>> gkxf = new ArrayList<>();
        for (String c : kinds(plots, p -> p.control)) {
            gkxf.add(row("NAME", c, "COUNT", String.valueOf(count(plots, p -> p.control.equals(c)))));
        }
        List<Map<String, Object>> dktj = new ArrayList<>();
        for (String city : citiesOf(plots, p -> p.city)) {
            List<Env.Plot> in = Env.inCity(plots, city, p -> p.city);
            List<Map<String, Object>> value = new ArrayList<>();
            for (int i = 0; i < types.size(); i++) {
                String t = types.get(i);
                value.add(row("TYPE", String.valueOf(i + 1), "TYPENAME", t, "COUNT", String.valueOf(count(in, p -> p.type.equals(t)))));
            }
            dktj.add(row("name", cityName(city), "value", value));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("all", String.valueOf(plots.size()));
        data.put("dataDkfl", dkfl);
        data.put("dataGkxf", gkxf);
        data.put("dataDktj", dktj);
        data.put("safeUseMap", twoBars(plots, p -> p.safeUse, "需安全利用地块", "已安全利用地块", "安全利用率"));
        data.put("prioritySupervisionMap", twoBars(plots, p -> p.priority, "优先监管地块", "已监管地块", "监管率"));
        return data;
    }

    /** Per city: plots with the mark (1 or 2), plots done (2) and the share done. */
    private Map<String, Object> twoBars(List<Env.Plot> plots, Function<Env.Plot, Integer> mark, String first, String second, String line) {
        List<Map<String, Object>> one = new ArrayList<>();
        List<Map<String, Object>> two = new ArrayList<>();
        List<Map<String, Object>> rate = new ArrayList<>();
        for (String city : citiesOf(plots, p -> p.city)) {
            List<Env.Plot> in = Env.inCity(plots, city, p -> p.city);
            int marked = count(in, p -> mark.apply(p) > 0);
            int done = count(in, p -> mark.apply(p) == 2);
            one.add(row("barName", first, "cityName", cityName(city), "num", String.valueOf(marked)));
            two.add(row("barName", second, "cityName", cityName(city), "num", String.valueOf(done)));
            rate.add(row("barName", line, "cityName", cityName(city), "num", pct(done, marked)));
        }
        int marked = count(plots, p -> mark.apply(p) > 0);
        int done = count(plots, p -> mark.apply(p) == 2);
        return row("barOneNum", String.valueOf(marked), "barTwoNum", String.valueOf(done), "lineNum", pct(done, marked),
                "firstBar", one, "secondBar", two, "line", rate);
    }

    private Object ruralSewage() {
        List<Env.RuralSewage> all = env.ruralSewage;
        int year = LocalDate.now().getYear();
        String y = String.valueOf(year);
        List<Map<String, Object>> yxtj = List.of(
                row("value", List.of(
                        row("TYPENAME", (year - 1) + "年", "NUM", String.valueOf(count(all, f -> f.year < year)), "YEAR", String.valueOf(year - 1)),
                        row("TYPENAME", year + "年", "NUM", String.valueOf(count(all, f -> f.year <= year)), "YEAR", y))),
                row("value", List.of(
                        row("TYPENAME", "运行正常", "NUM", String.valueOf(count(all, f -> f.running)), "YEAR", y),
                        row("TYPENAME", "运行不正常", "NUM", String.valueOf(count(all, f -> !f.running)), "YEAR", y))),
                row("value", List.of(
                        row("TYPENAME", "出水达标", "NUM", String.valueOf(count(all, f -> f.exceed.isEmpty())), "YEAR", y),
                        row("TYPENAME", "出水超标", "NUM", String.valueOf(count(all, f -> !f.exceed.isEmpty())), "YEAR", y))));
        String[] bands = {"小型(<20吨/天)", "中型(20-100吨/天)", "大型(≥100吨/天)"};
        Function<Env.RuralSewage, Integer> band = f -> f.tons < 20 ? 0 : f.tons < 100 ? 1 : 2;
        List<Map<String, Object>> cbqk = new ArrayList<>();
        List<Map<String, Object>> zgjd = new ArrayList<>();
        List<Map<String, Object>> qyfb = new ArrayList<>();
        List<Map<String, Object>> gmfb = new ArrayList<>();
        List<String> cities = citiesOf(all, f -> f.city);
        for (String city : cities) {
            List<Env.RuralSewage> in = Env.inCity(all, city, f -> f.city);
            List<String> pollutants = new ArrayList<>();
            for (Env.RuralSewage f : in) {
                if (!f.exceed.isEmpty()) {
                    pollutants.add(f.exceed);
                }
            }
            cbqk.add(row("CITYNAME", cityName(city), "TYPENAME", "超标" + pollutants.size() + "个",
                    "POLLUTANT_NAME", pollutants.isEmpty() ? "无" : String.join(",", pollutants)));
            if (!pollutants.isEmpty()) {
                zgjd.add(row("name", cityName(city), "value", List.of(row("ABARBEITUNG",
                        String.valueOf(count(in, f -> !f.exceed.isEmpty() && f.rectified)), "TOTAL", String.valueOf(pollutants.size())))));
            }
        }
        for (int b = 0; b < bands.length; b++) {
            int bb = b;
            List<Map<String, Object>> value = new ArrayList<>();
            for (String city : cities) {
                value.add(row("CITYNAME", cityName(city), "BARNUM",
                        String.valueOf(count(Env.inCity(all, city, f -> f.city), f -> band.apply(f) == bb))));
            }
            qyfb.add(row("name", bands[b], "value", value));
            gmfb.add(row("TYPENAME", bands[b], "TYPENUM", String.valueOf(count(all, f -> band.apply(f) == bb))));
        }
        return row("dataSSYXTJ", yxtj, "dataCBQIKTJ", cbqk, "dataZGJDQK", zgjd, "dataSSQYFB", qyfb, "dataSSGMFB", gmfb);
    }

    private Object farms() {
        List<Env.Farm> all = env.farms;
        int large = count(all, f -> f.large);
        long head = 0;
        for (Env.Farm f : all) {
            head += f.head;
        }
        List<Map<String, Object>> base = List.of(row("NAME", "养殖场总数", "VALUE", String.valueOf(all.size())),
                row("NAME", "规模养殖场", "VALUE", String.valueOf(large)),
                row("NAME", "非规模养殖场", "VALUE", String.valueOf(all.size() - large)),
                row("NAME", "存栏总量(头/只)", "VALUE", String.valueOf(head)));
        List<Map<String, Object>> areas = new ArrayList<>();
        for (String city : citiesOf(all, f -> f.city)) {
            List<Env.Farm> in = Env.inCity(all, city, f -> f.city);
            areas.add(row("name", cityName(city), "value", List.of(
                    row("TYPE", "1", "TYPENAME", "规模养殖场", "COUNT", String.valueOf(count(in, f -> f.large))),
                    row("TYPE", "2", "TYPENAME", "非规模养殖场", "COUNT", String.valueOf(count(in, f -> !f.large))))));
        }
        List<Map<String, Object>> tech = new ArrayList<>();
        for (String t : new String[]{"干清粪", "水泡粪", "水冲粪", "垫草垫料", "其他"}) {
            int n = count(all, f -> f.tech.equals(t));
            tech.add(row("NAME", t, "NUM", String.valueOf(n), "PERCENT", pct(n, all.size()) + "%"));
        }
        return row("dataBaseInfo", base, "dataAeaFarmNumber", areas, "dataCleaningTechnology", tech);
    }

    private Object blackWater() {
        List<Env.BlackWater> all = env.blackWater;
        String[] states = {"已完成治理", "治理中", "未启动"};
        List<Map<String, Object>> nums = new ArrayList<>();
        List<Map<String, Object>> areas = new ArrayList<>();
        nums.add(row("TYPE", "黑臭水体", "NUM", String.valueOf(all.size())));
        areas.add(row("TYPE", "黑臭水体", "NUM", StartRoutes.num(sum(all, b -> b.area))));
        List<Map<String, Object>> zlwc = new ArrayList<>();
        for (String st : states) {
            List<Env.BlackWater> in = Env.inCity(all, st, b -> b.status);
            nums.add(row("TYPE", st, "NUM", String.valueOf(in.size())));
            areas.add(row("TYPE", st, "NUM", StartRoutes.num(sum(in, b -> b.area))));
            zlwc.add(row("TYPENAME", st, "COUNT", String.valueOf(in.size())));
        }
        List<Map<String, Object>> stlx = new ArrayList<>();
        for (String k : kinds(all, b -> b.kind)) {
            stlx.add(row("NAME", k, "COUNT", String.valueOf(count(all, b -> b.kind.equals(k)))));
        }
        List<Map<String, Object>> mjfb = List.of(
                row("TYPENAME", "10000", "COUNT", String.valueOf(count(all, b -> b.area >= 10000))),
                row("TYPENAME", "1000-10000", "COUNT", String.valueOf(count(all, b -> b.area >= 1000 && b.area < 10000))),
                row("TYPENAME", "1000", "COUNT", String.valueOf(count(all, b -> b.area < 1000))));
        List<Map<String, Object>> fbfx = new ArrayList<>();
        for (String city : citiesOf(all, b -> b.city)) {
            List<Env.BlackWater> in = Env.inCity(all, city, b -> b.city);
            int done = count(in, b -> b.status.equals(states[0]));
            fbfx.add(row("CITYNAME", cityName(city), "TYPE", "1", "TYPENAME", "已完成治理", "COUNT", String.valueOf(done)));
            fbfx.add(row("CITYNAME", cityName(city), "TYPE", "2", "TYPENAME", "未完成治理", "COUNT", String.valueOf(in.size() - done)));
        }
        return row("dataZtqk", List.of(row("value", nums), row("value", areas)), "dataStlx", stlx, "dataMjfb", mjfb,
                "dataZlwc", zlwc, "dataFbfx", fbfx);
    }

    private static <T> double sum(List<T> rows, ToDoubleFunction<T> f) {
        double s = 0;
        for (T t : rows) {
            s += f.applyAsDouble(t);
        }
        return s;
    }

    private Object groundWater() {
        List<Env.GroundPoint> all = env.groundWater;
        int year = LocalDate.now().getYear();
        String[] kinds = {"区域", "风险监控", "饮用水源"};
        String[] names = {"区域点位", "污染风险监控点", "饮用水源点位"};
        List<Map<String, Object>> swzl = new ArrayList<>();
        for (String[] lx : new String[][]{{"guo", "国控"}, {"sheng", "省控"}}) {
            for (int k = 0; k < kinds.length; k++) {
                int kk = k;
                swzl.add(row("LX", lx[0], "TYPE", String.valueOf(k + 1), "TYPENAME", names[k],
                        "COUNT", String.valueOf(count(all, g -> g.control.equals(lx[1]) && g.kind.equals(kinds[kk])))));
            }
        }
        List<Map<String, Object>> sjfb = new ArrayList<>();
        for (int c = 1; c <= 5; c++) {
            int cc = c;
            List<Map<String, Object>> value = new ArrayList<>();
            for (int k = 0; k < kinds.length; k++) {
                int kk = k;
                value.add(row("TYPE", String.valueOf(k + 1), "TYPENAME", names[k], "COUNT", String.valueOf(
                        count(all, g -> g.kind.equals(kinds[kk]) && Env.groundClass(Env.nitrate(g, year)) == cc))));
            }
            sjfb.add(row("name", Env.className(c), "value", value));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataSwzl", swzl);
        data.put("dataSjfb", sjfb);
        String[] keys = {"dataQy", "dataFxjk", "dataYysl"};
        for (int k = 0; k < kinds.length; k++) {
            List<Env.GroundPoint> in = Env.inCity(all, kinds[k], g -> g.kind);
            List<Map<String, Object>> series = new ArrayList<>();
            for (int y = year - 4; y <= year; y++) {
                int yy = y;
                series.add(row("COLLECTTIME", String.valueOf(y), "COUNT",
                        StartRoutes.num(Env.round(sum(in, g -> Env.nitrate(g, yy)) / Math.max(1, in.size()), 2)), "XIANZHI", "20"));
            }
            data.put(keys[k], series);
        }
        return data;
    }

    // ---- stationary sources ----

    private Object stationaryStatistics() {
        List<Env.Enterprise> all = env.enterprises;
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("sumCount", all.size());
        e.put("pwxkCount", count(all, x -> !x.permit.isEmpty()));
        e.put("pwxkZdCount", count(all, x -> x.permit.equals("key")));
        e.put("pwxkJhCount", count(all, x -> x.permit.equals("simplified")));
        e.put("fbjdCount", count(all, x -> x.subMetering));
        e.put("ammeterCount", (int) sum(all, x -> x.ammeters));
        e.put("equipCount", (int) sum(all, x -> x.equips));
        e.put("zdjkCount", count(all, x -> x.keyGas || x.keyWater));
        e.put("zdjkGasCount", count(all, x -> x.keyGas));
        e.put("zdjkWaterCount", count(all, x -> x.keyWater));
        e.put("portCount", (int) sum(all, x -> x.outfallsGas + x.outfallsWater));
        e.put("portGasCount", (int) sum(all, x -> x.outfallsGas));
        e.put("portWaterCount", (int) sum(all, x -> x.outfallsWater));
        LocalDate today = LocalDate.now();
        Map<String, Object> cou = new LinkedHashMap<>();
        String[][] keys = {{"pm", "pm"}, {"so2", "so2"}, {"nox", "nox"}, {"zongLin", "tp"}, {"zongDan", "tn"}, {"anDan", "nh3n"}};
        for (String[] k : keys) {
            cou.put(k[0], String.format(Locale.ROOT, "%.2f", sum(all, x -> Env.emission(x, k[1], today.withDayOfYear(1), today.plusDays(1)))));
        }
        return row("enterpriseStatistics", e, "couStatistics", cou);
    }

    /** Enterprises per city; the stationary-source system codes regions with nine digits. */
    private Object enterprisesByCity() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Dataset.City c : d.cities) {
            list.add(row("CITYCODE", c.code + "000", "CITYNAME", c.name, "COUNT", Env.inCity(env.enterprises, c.code, x -> x.city).size()));
        }
        return list;
    }

    /** A map from alternating keys and values, in order. */
    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
