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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class RankRoutes {
    /** A ranked unit: a city, county or province with the stations its values come from and their data set. */
    static class Area {
        String code, name, parent;
        List<Dataset.Station> st;
        Dataset set;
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
            Map<String, Object> v = values(d, d.stations(c.code, "01"), "realtime", span("realtime", "", "", ""));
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

    /** The city groups with their cities, as the custom-city picker lists them (codes in the pickers' form, Dataset.code). */
    private List<Map<String, Object>> groups() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : rank.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            List<Map<String, String>> cities = new ArrayList<>();
            for (JsonElement c : g.getAsJsonArray("cities")) {
                Area a = city(c.getAsString());
                cities.add(Map.of("CITYCODE", a.code + "00", "CITYNAME", a.name));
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
            JsonElement g = rank.getAsJsonObject("competitors").get(Dataset.code(req.p("citycodeJZ")));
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

    /** A city of data.json or rank.json; its values are those of its national stations. */
    private Area city(String code) {
        code = Dataset.code(code);
        Dataset set = d.city(code) != null ? d : x;
        Dataset.City c = set.city(code);
        if (c == null) {
            return null;
        }
        Area a = new Area();
        a.code = c.code;
        a.name = c.name;
        a.parent = provinceName(c.code);
        a.st = set.area(c.code);
        a.set = set;
        return a;
    }

    /** A county with its stations (Dataset.countyStations). */
    private Area county(Dataset.County c) {
        Area a = new Area();
        a.code = c.code;
        a.name = c.name;
        a.parent = d.city(c.parent).name;
        a.st = d.countyStations(c);
        a.set = d;
        return a;
    }

    private Area province(String code, String name) {
        Area a = new Area();
        a.code = code;
        a.name = name;
        a.parent = "";
        a.set = d.cities.get(0).code.startsWith(code.substring(0, 2)) ? d : x;
        a.st = new ArrayList<>();
        a.set.stations(null, "01").stream().filter(s -> s.citycode.startsWith(code.substring(0, 2))).forEach(a.st::add);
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
            Map<String, Object> r = values(a.set, a.st, type, sp);
            r.put("citycode", a.code);
            r.put("cityname", a.name);
            r.put("parentname", a.parent);
            if (cumulative) {
                Map<String, Object> last = values(a.set, a.st, type, new LocalDateTime[]{sp[0].minusYears(1), sp[1].minusYears(1)});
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
     * Station rows (StationPMBean keys): first all listed stations as one group (the area's summary row, no id), then each
     * station ranked by channel ("airindex", "aqi", a pollutant or "o3h8") and sort (desc/asc). The stations: those of a
     * county (areacode), else of a city (citycode), else all, of the asked stationtype ("" all).
     */
    private List<Map<String, Object>> stationRank(StubServer.Req req, String citycode, String areacode) {
        List<Dataset.Station> st = d.stations(areacode.isEmpty() ? citycode : areacode, req.p("stationtype"));
        String name = "全省";
        if (!areacode.isEmpty()) {
            Dataset.County c = d.county(areacode);
            if (c == null) {
                throw new StubServer.Fail("500", "没有该区县");
            }
            name = c.name;
        } else if (!citycode.isEmpty()) {
            name = d.city(citycode).name;
        }
        String type = req.p("ranktype");
        boolean cumulative = cumulative(type);
        LocalDateTime[] sp = span(type, req.p("datetime"), req.p("starttime"), req.p("endtime"));
        LocalDateTime[] lastSp = {sp[0].minusYears(1), sp[1].minusYears(1)};
        List<Map<String, Object>> now = st.parallelStream().map(s -> values(d, List.of(s), type, sp)).collect(Collectors.toList());
        List<Map<String, Object>> last = st.parallelStream().map(s -> cumulative ? values(d, List.of(s), type, lastSp) : null).collect(Collectors.toList());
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
        Map<String, Object> all = station(values(d, st, type, sp), cumulative ? values(d, st, type, lastSp) : null);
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

    /**
     * The hours [from, to) of a time type, cut at the end of the current hour (month, year and custom: at the end of
     * yesterday, whole days): realtime this hour, nowday today so far, today/day the day of time (yyyy-MM-dd), month
     * the month of time, year the year of time (yyyy), custom the days starttime to endtime.
     */
    static LocalDateTime[] span(String type, String time, String start, String end) {
        LocalDateTime now = Dataset.now();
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
        LocalDateTime cut = cumulative(type) ? now.toLocalDate().atStartOfDay() : now.plusHours(1);
        return new LocalDateTime[]{from, to.isAfter(cut) ? cut : to};
    }

    /**
     * What the app shows (strings) of a group's values (Dataset) over a span: realtime the hour's means, AQI and primary
     * pollutant by the hourly rule; nowday, today and day the day so far (Dataset.day), month, year and custom the
     * period of the span's days (Dataset.period), AQI and primary pollutant by the daily rule (Air.dayAqi); airindex the
     * composite index (Air.index); ylt the good days (a day or hour: 1 when its AQI is at most 100); collecttime the
     * span's last hour.
     */
    private static Map<String, Object> values(Dataset set, List<Dataset.Station> st, String type, LocalDateTime[] sp) {
        boolean hourly = type.equals("realtime");
        Map<String, Double> m = hourly ? set.mean(st, sp[0], sp[1]) : cumulative(type)
                ? set.period(st, sp[0].toLocalDate(), sp[1].toLocalDate()) : set.day(st, sp[0].toLocalDate());
        int aqi = hourly ? Air.aqi(m, true) : Air.dayAqi(m);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("airindex", String.format(Locale.ROOT, "%.2f", Air.index(m)));
        out.put("aqi", String.valueOf(aqi));
        for (String p : Air.POLLUTANTS) {
            out.put(p, StartRoutes.num(m.get(p)));
        }
        out.put("o3h8", StartRoutes.num(m.getOrDefault("o3h8", m.get("o3"))));
        out.put("pripollute", hourly ? Air.primary(m, true) : Air.primary(Air.day(m), false));
        out.put("ylt", String.valueOf(m.getOrDefault("good", aqi <= 100 ? 1.0 : 0).intValue()));
        out.put("collecttime", sp[1].minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00:00")));
        return out;
    }
}
