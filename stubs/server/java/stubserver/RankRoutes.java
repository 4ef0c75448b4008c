// Stand-in for the app's server: rankings of cities (by group), counties, competitor cities, provinces and stations,
// computed from the data set (data.json) and the ranking data (rank.json) for the asked time type, key and order.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class RankRoutes {
    /** A ranked unit: a city, county or province with the stations its values come from. */
    static class Area {
        String code, name, parent;
        List<Dataset.Station> st;
    }

    /** Values that get a last-year value and a change rate in cumulative rankings. */
    private static final String[] RATED = {"airindex", "pm25", "pm10", "so2", "no2", "co", "o3", "ylt"};
    private final Dataset d;
    /** The cities outside the province (rank.json), with stations and hourly values by the same rule. */
    private final Dataset x;
    private final JsonObject rank;

    private RankRoutes(Dataset d, String path) throws IOException {
        this.d = d;
        x = new Dataset(path);
        rank = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), JsonObject.class);
    }

    static void register(StubServer s) throws IOException {
        RankRoutes r = new RankRoutes(s.data, "stubs/server/rank.json");
        s.route("HomePage/citylist", req -> r.cityList());
        s.route("area/getCityAreaList", req -> r.areaList(req.p("citycode")));
        s.route("air/getCustomCitySortType", req -> r.groups());
        s.route("HomePage/getCityRankingData", r::cityRank);
        s.route("HomePage/getProvinceRankingData", req -> {
            List<Area> list = new ArrayList<>();
            for (JsonElement e : r.rank.getAsJsonArray("provinces")) {
                list.add(r.province(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject().get("name").getAsString()));
            }
            return r.rows(list, req);
        });
        s.route("HomePage/stationrank", req -> r.stationRank(req, req.p("citycode"), ""));
        s.route("area/stationrank", req -> r.stationRank(req, req.p("citycode"), req.p("areacode")));
    }

    /** The province's cities with their realtime AQI (national stations) and station counts by type. */
    private List<Map<String, Object>> cityList() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Dataset.City c : d.cities) {
            Map<String, Object> m = counted(c.code, c.name, d.stations(c.code, ""));
            m.put("LAT", String.valueOf(c.lat));
            m.put("LON", String.valueOf(c.lon));
            Map<String, Object> v = values(d.stations(c.code, "01"), "realtime", span("realtime", "", "", ""));
            m.put("AQI", v.get("aqi"));
            m.put("COLLECTTIME", v.get("collecttime"));
            out.add(m);
        }
        return out;
    }

    /** The counties of a city, with their station counts. */
    private List<Map<String, Object>> areaList(String citycode) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Dataset.County c : d.counties) {
            if (c.parent.equals(citycode)) {
                out.add(counted(c.code, c.name, county(c).st));
            }
        }
        return out;
    }

    private static Map<String, Object> counted(String code, String name, List<Dataset.Station> st) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CITYCODE", code);
        m.put("CITYNAME", name);
        String[] keys = {"gk_count", "sk_count", "xz_count", "yq_count"};
        for (int i = 0; i < keys.length; i++) {
            String type = "0" + (i + 1);
            m.put(keys[i], String.valueOf(st.stream().filter(s -> s.type.equals(type)).count()));
        }
        m.put("sum_count", String.valueOf(st.size()));
        return m;
    }

    /** The city groups with their cities, as the custom-city picker lists them. */
    private List<Map<String, Object>> groups() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : rank.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            List<Map<String, String>> cities = new ArrayList<>();
            for (JsonElement c : g.getAsJsonArray("cities")) {
                Area a = city(c.getAsString());
                cities.add(Map.of("CITYCODE", a.code, "CITYNAME", a.name));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", g.get("name").getAsString());
            m.put("type", g.get("type").getAsString());
            m.put("data", cities);
            out.add(m);
        }
        return out;
    }

    /** Cities of a group, counties (710006, of parentcode if given), competitor cities (710009) or custom cities (711111). */
    private Object cityRank(StubServer.Req req) {
        String type = req.p("citytype");
        List<Area> list = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        if (type.equals("710006")) {
            for (Dataset.County c : d.counties) {
                if (req.p("parentcode").isEmpty() || c.parent.equals(req.p("parentcode"))) {
                    list.add(county(c));
                }
            }
        } else if (type.equals("710009")) {
            JsonElement g = rank.getAsJsonObject("competitors").get(code(req.p("citycodeJZ")));
            if (g == null) {
                throw new StubServer.Fail("500", "没有该城市的竞争城市");
            }
            g.getAsJsonArray().forEach(e -> codes.add(e.getAsString()));
        } else if (type.equals("711111")) {
            codes.addAll(Arrays.asList(req.p("cityCodes").split(",")));
        } else {
            for (JsonElement e : rank.getAsJsonArray("groups")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                    e.getAsJsonObject().getAsJsonArray("cities").forEach(c -> codes.add(c.getAsString()));
                }
            }
            if (codes.isEmpty()) {
                throw new StubServer.Fail("500", "未知的城市类别");
            }
        }
        for (String c : codes) {
            Area a = city(c);
            if (a != null) {
                list.add(a);
            }
        }
        List<Map<String, Object>> rows = rows(list, req);
        // Competitor cities: the first and last rankNum of the ranking (all when there are no more than twice as many).
        int n = req.p("rankNum").isEmpty() ? rows.size() : Integer.parseInt(req.p("rankNum"));
        if (type.equals("710009") && rows.size() > 2 * n) {
            List<Map<String, Object>> cut = new ArrayList<>(rows.subList(0, n));
            cut.addAll(rows.subList(rows.size() - n, rows.size()));
            return cut;
        }
        return rows;
    }

    /** App city codes may come with two more zeros (13010000, 13000000): the data set's code is the first six digits. */
    private static String code(String c) {
        return c.length() == 8 && c.endsWith("00") ? c.substring(0, 6) : c;
    }

    /** A city of data.json or rank.json; its values are those of its national stations. */
    private Area city(String code) {
        code = code(code);
        Dataset set = d.city(code) != null ? d : x;
        Dataset.City c = set.city(code);
        if (c == null) {
            return null;
        }
        Area a = new Area();
        a.code = c.code;
        a.name = c.name;
        a.parent = provinceName(c.code);
        a.st = set.stations(c.code, "01");
        return a;
    }

    /** A county with its stations (Dataset.countyStations). */
    private Area county(Dataset.County c) {
        Area a = new Area();
        a.code = c.code;
        a.name = c.name;
        a.parent = d.city(c.parent).name;
        a.st = d.countyStations(c);
        return a;
    }

    private Area province(String code, String name) {
        Area a = new Area();
        a.code = code;
        a.name = name;
        a.parent = "";
        a.st = new ArrayList<>();
        for (Dataset set : new Dataset[]{d, x}) {
            set.stations(null, "01").stream().filter(s -> s.citycode.startsWith(code.substring(0, 2))).forEach(a.st::add);
        }
        return a;
    }

    private String provinceName(String code) {
        for (JsonElement e : rank.getAsJsonArray("provinces")) {
            if (e.getAsJsonObject().get("code").getAsString().startsWith(code.substring(0, 2))) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /**
     * City/county/province rows (CityRankBean keys) ranked by the request: sort ("" the composite index), isdesc,
     * sortType (rateSort: by the change rate of that value), ranktype with time or starttime/endtime. Month, year and
     * custom rows carry last year's values over the same dates, the change rates, last year's rank (same key and
     * order) and rank_rate = rank - lastrank.
     */
    private List<Map<String, Object>> rows(List<Area> list, StubServer.Req req) {
        String type = req.p("ranktype");
        boolean cumulative = cumulative(type);
        LocalDateTime[] sp = span(type, req.p("time"), req.p("starttime"), req.p("endtime"));
        List<Map<String, Object>> rows = list.parallelStream().map(a -> {
            Map<String, Object> r = values(a.st, type, sp);
            r.put("citycode", a.code);
            r.put("cityname", a.name);
            r.put("parentname", a.parent);
            if (cumulative) {
                Map<String, Object> last = values(a.st, type, new LocalDateTime[]{sp[0].minusYears(1), sp[1].minusYears(1)});
                for (String k : RATED) {
                    r.put("last" + k, last.get(k));
                    r.put((k.equals("ylt") ? "ylday" : k) + "_rate", rate(r.get(k), last.get(k)));
                }
                r.put("lastaqi", last.get("aqi"));
            }
            return r;
        }).collect(Collectors.toList());
        String key = req.p("sort").isEmpty() ? "airindex" : req.p("sort");
        String byRate = (key.equals("ylt") ? "ylday" : key.replace("o3h8", "o3")) + "_rate";
        boolean desc = !req.p("isdesc").equals("asc");
        if (cumulative) {
            ranked(rows, "last" + key.replace("o3h8", "o3"), desc, "lastrank");
        }
        ranked(rows, cumulative && req.p("sortType").equals("rateSort") && !rows.isEmpty() && rows.get(0).containsKey(byRate) ? byRate : key, desc, "rank");
        if (cumulative) {
            rows.forEach(r -> r.put("rank_rate", String.valueOf(Integer.parseInt((String) r.get("rank")) - Integer.parseInt((String) r.get("lastrank")))));
        }
        return rows;
    }

    /** Month, year and custom: the time types shown against last year. */
    private static boolean cumulative(String type) {
        return type.equals("month") || type.equals("year") || type.equals("custom");
    }

    /** Orders the rows by a numeric value (highest first when desc) and writes each row's place under rankKey. */
    private static void ranked(List<Map<String, Object>> rows, String key, boolean desc, String rankKey) {
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(r -> number(r.get(key)));
        rows.sort(desc ? c.reversed() : c);
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put(rankKey, String.valueOf(i + 1));
        }
    }

    private static double number(Object v) {
        return v == null || v.toString().isEmpty() ? 0 : Double.parseDouble(v.toString());
    }

    /** Change against last year in percent, one decimal; empty when last year is 0. */
    private static String rate(Object now, Object last) {
        double l = number(last);
        return l == 0 ? "" : String.valueOf(Math.round((number(now) - l) * 1000 / l) / 10.0);
    }

    /**
     * Station rows (StationPMBean keys): first the mean of all listed stations (the area's summary row, no id), then each
     * station ranked by channel ("airindex", "aqi", a pollutant or "o3h8") and sort (desc/asc). The stations: those of a
     * county (areacode), else of a city (citycode), else all, of the asked stationtype ("" all).
     */
    private List<Map<String, Object>> stationRank(StubServer.Req req, String citycode, String areacode) {
        String types = req.p("stationtype");
        List<Dataset.Station> st = new ArrayList<>();
        String name = "全省";
        if (!areacode.isEmpty()) {
            Dataset.County c = d.county(areacode);
            if (c == null) {
                throw new StubServer.Fail("500", "没有该区县");
            }
            county(c).st.stream().filter(s -> types.isEmpty() || types.contains(s.type)).forEach(st::add);
            name = c.name;
        } else {
            st.addAll(d.stations(citycode, types));
            if (!citycode.isEmpty()) {
                name = d.city(citycode).name;
            }
        }
        String type = req.p("ranktype");
        boolean cumulative = cumulative(type);
        LocalDateTime[] sp = span(type, req.p("datetime"), req.p("starttime"), req.p("endtime"));
        LocalDateTime[] lastSp = {sp[0].minusYears(1), sp[1].minusYears(1)};
        List<Map<String, Object>> now = st.parallelStream().map(s -> values(List.of(s), type, sp)).collect(Collectors.toList());
        List<Map<String, Object>> last = st.parallelStream().map(s -> cumulative ? values(List.of(s), type, lastSp) : null).collect(Collectors.toList());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < st.size(); i++) {
            Map<String, Object> r = station(now.get(i), last.get(i));
            r.put("STATIONID", st.get(i).id);
            r.put("STATIONNAME", st.get(i).name);
            r.put("CITYCODE", st.get(i).citycode);
            r.put("CITYNAME", st.get(i).cityname);
            rows.add(r);
        }
        String key = req.p("channel").isEmpty() ? "AIRINDEX" : req.p("channel").toUpperCase().replace("O3H8", "O38H");
        ranked(rows, key, !req.p("sort").equals("asc"), "RANK");
        Map<String, Object> all = station(mean(now, type, sp), cumulative ? mean(last, type, lastSp) : null);
        all.put("RANK", "");
        all.put("STATIONID", "");
        all.put("STATIONNAME", name + "平均");
        rows.add(0, all);
        return rows;
    }

    /** A station row's values under StationPMBean's keys, with last year's when given. */
    private static Map<String, Object> station(Map<String, Object> v, Map<String, Object> last) {
        Map<String, Object> r = new LinkedHashMap<>();
        String[] keys = {"airindex", "aqi", "pm25", "pm10", "so2", "no2", "co", "o3", "o3h8"};
        for (String k : keys) {
            r.put(k.toUpperCase().replace("O3H8", "O38H"), v.get(k));
            if (last != null) {
                r.put("LAST" + k.toUpperCase().replace("O3H8", "O38H"), last.get(k));
            }
        }
        r.put("PRIPOLLUTANTS", v.get("pripollute"));
        r.put("COLLECTTIME", v.get("collecttime"));
        return r;
    }

    /** The summary of several stations: the mean of their pollutants, o3h8 and good days, AQI etc. from those means. */
    private static Map<String, Object> mean(List<Map<String, Object>> vs, String type, LocalDateTime[] sp) {
        double[] sum = new double[6];
        double o3h8 = 0;
        double good = 0;
        for (Map<String, Object> v : vs) {
            for (int i = 0; i < 6; i++) {
                sum[i] += number(v.get(Air.POLLUTANTS[i])) / vs.size();
            }
            o3h8 += number(v.get("o3h8")) / vs.size();
            good += number(v.get("ylt")) / vs.size();
        }
        return shown(sum, o3h8, (int) Math.round(good), type, sp);
    }

    /**
     * The hours [from, to) of a time type, cut at the end of the current hour: realtime this hour, nowday today so far,
     * today/day the day of time (yyyy-MM-dd), month the month of time, year the year of time (yyyy), custom the days
     * starttime to endtime.
     */
    static LocalDateTime[] span(String type, String time, String start, String end) {
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        LocalDate day = time.length() >= 10 ? LocalDate.parse(time.substring(0, 10)) : now.toLocalDate();
        LocalDateTime from;
        LocalDateTime to;
        switch (type) {
            case "realtime":
                from = now;
                to = now.plusHours(1);
                break;
            case "nowday":
                from = now.toLocalDate().atStartOfDay();
                to = now.plusHours(1);
                break;
            case "month":
                from = day.withDayOfMonth(1).atStartOfDay();
                to = from.plusMonths(1);
                break;
            case "year":
                from = LocalDate.of(time.length() >= 4 ? Integer.parseInt(time.substring(0, 4)) : now.getYear(), 1, 1).atStartOfDay();
                to = from.plusYears(1);
                break;
            case "custom":
                from = LocalDate.parse(start.substring(0, 10)).atStartOfDay();
                to = LocalDate.parse(end.substring(0, 10)).plusDays(1).atStartOfDay();
                break;
            default:
                from = day.atStartOfDay();
                to = from.plusDays(1);
        }
        return new LocalDateTime[]{from, to.isAfter(now.plusHours(1)) ? now.plusHours(1) : to};
    }

    /**
     * Values of a set of stations over [from, to), as the app shows them (strings):
     * each hour is the stations' mean; a pollutant is the mean of those hours (CO one decimal, others whole);
     * o3h8 is the mean over the days of each day's highest 8-hour running mean of O3 (of all its hours when it has
     * fewer than 8); month, year and custom show o3h8 as o3.
     * AQI and primary pollutant by HJ 633 (Air): realtime with the hourly rule, else the daily rule with o3h8 as O3;
     * ylt (good days) counts the days whose AQI by the daily rule is at most 100;
     * airindex (composite index) is the sum of each pollutant's ratio to its standard: PM2.5/35 + PM10/70 + SO2/60 +
     * NO2/40 + CO/4 + O3/160 (O3 the hourly mean for realtime, else o3h8), two decimals;
     * collecttime the last hour of the span.
     */
    Map<String, Object> values(List<Dataset.Station> st, String type, LocalDateTime[] sp) {
        double[] sum = new double[6];
        int n = 0;
        Map<LocalDate, double[]> days = new LinkedHashMap<>();
        Map<LocalDate, List<Double>> o3 = new LinkedHashMap<>();
        List<Dataset> sets = new ArrayList<>();
        st.forEach(s -> sets.add(d.city(s.citycode) != null ? d : x));
        for (LocalDateTime t = sp[0]; t.isBefore(sp[1]); t = t.plusHours(1)) {
            double[] h = new double[6];
            for (int k = 0; k < st.size(); k++) {
                Map<String, Double> v = sets.get(k).hour(st.get(k), t);
                for (int i = 0; i < 6; i++) {
                    h[i] += v.get(Air.POLLUTANTS[i]);
                }
            }
            Arrays.setAll(h, i -> h[i] / st.size());
            double[] day = days.computeIfAbsent(t.toLocalDate(), k -> new double[7]);
            for (int i = 0; i < 6; i++) {
                sum[i] += h[i];
                day[i] += h[i];
            }
            day[6]++;
            n++;
            o3.computeIfAbsent(t.toLocalDate(), k -> new ArrayList<>()).add(h[5]);
        }
        double o3h8 = 0;
        int good = 0;
        for (Map.Entry<LocalDate, double[]> e : days.entrySet()) {
            List<Double> hours = o3.get(e.getKey());
            int w = Math.min(8, hours.size());
            double best = 0;
            for (int i = 0; i + w <= hours.size(); i++) {
                best = Math.max(best, hours.subList(i, i + w).stream().mapToDouble(Double::doubleValue).sum() / w);
            }
            o3h8 += best / days.size();
            Map<String, Double> dm = means(e.getValue(), (int) e.getValue()[6]);
            dm.put("o3", (double) Math.round(best));
            good += Air.aqi(dm, false) <= 100 ? 1 : 0;
        }
        for (int i = 0; i < 6; i++) {
            sum[i] /= Math.max(n, 1);
        }
        return shown(sum, o3h8, good, type, sp);
    }

    /** What the app shows from mean concentrations (O3 the hourly mean), the mean o3h8 and the good days (see values). */
    private static Map<String, Object> shown(double[] mean, double o3h8, int good, String type, LocalDateTime[] sp) {
        boolean hourly = type.equals("realtime");
        boolean cumulative = cumulative(type);
        Map<String, Double> m = means(mean, 1);
        double o3 = m.get("o3");
        if (!hourly) {
            m.put("o3", (double) Math.round(o3h8));
        }
        double index = m.get("pm25") / 35 + m.get("pm10") / 70 + m.get("so2") / 60 + m.get("no2") / 40 + m.get("co") / 4 + m.get("o3") / 160;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("airindex", String.format(Locale.ROOT, "%.2f", index));
        out.put("aqi", String.valueOf(Air.aqi(m, hourly)));
        for (String p : Air.POLLUTANTS) {
            out.put(p, StartRoutes.num(p.equals("o3") && !cumulative ? o3 : m.get(p)));
        }
        out.put("o3h8", StartRoutes.num(Math.round(o3h8)));
        out.put("pripollute", Air.primary(m, hourly));
        out.put("ylt", String.valueOf(good));
        out.put("collecttime", sp[1].minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00:00")));
        return out;
    }

    /** Means of the six pollutants from sums over n hours (CO one decimal, others whole). */
    private static Map<String, Double> means(double[] sum, int n) {
        Map<String, Double> m = new LinkedHashMap<>();
        for (int i = 0; i < 6; i++) {
            double v = n == 0 ? 0 : sum[i] / n;
            m.put(Air.POLLUTANTS[i], i == 4 ? Math.round(v * 10) / 10.0 : (double) Math.round(v));
        }
        return m;
    }
}
