// Stand-in for the app's server: city, county and province air detail, the pollution calendars, today so far, compliance
// control, annual targets and their forecast, target analysis, and the high-value analysis web page. Everything is
// computed from the data set's rules (Dataset, Air) and the request; stubs/server/airdetail.json adds the provinces
// and the weather words.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * A group is a list of stations (a city or county: Dataset.area; a province: its cities' national stations); its hour
 * is Dataset.mean, part of a day Dataset.span, a day Dataset.day and whole days Dataset.period; day AQI is Air.dayAqi
 * and the composite index Air.index. Year and month figures count whole days up to yesterday.
 */
final class AirDetailRoutes {
    private static final String[] P5 = {"pm25", "pm10", "so2", "no2", "co"};
    private static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00");
    private final StubServer s;
    private final Dataset d;
    private final JsonObject cfg;

    private AirDetailRoutes(StubServer s) throws IOException {
        this.s = s;
        this.d = s.data;
        cfg = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/airdetail.json")), StandardCharsets.UTF_8), JsonObject.class);
    }

    static void register(StubServer s) throws IOException {
        AirDetailRoutes r = new AirDetailRoutes(s);
        String page = new String(Files.readAllBytes(Paths.get("stubs/server/highvalue.html")), StandardCharsets.UTF_8);
        // Retrofit keeps a trailing "?" of a path as the start of the query, so these two arrive without it.
        s.route("HomePage/getCityRealData", req -> r.top(r.city(req.p("citycode")), r.weatherCity(req.p("citycode"))));
        s.route("HomePage/getCityRealTip", req -> r.tip(req.p("citycode")));
        s.route("HomePage/citydetail", req -> r.detail(r.city(req.p("citycode")), true));
        s.route("air/getProvinceRealData", req -> r.top(r.province(req.p("citycode")), null));
        s.route("air/provinceDetail", req -> r.detail(r.province(req.p("citycode")), false));
        s.route("air/provinceRank", r::provinceRank);
        s.route("HomePage/pollutedate", r::pollutedate);
        s.route("air/getProvinceAirData", r::calendar);
        s.route("HomePage/citynowday", r::nowday);
        s.route("HomePage/warningdata", r::warning);
        s.route("HomePage/savetarget", r::savetarget);
        s.route("HomePage/targetdata", r::targetdata);
        s.route("HomePage/forecast", r::forecast);
        s.route("air/FallingTarget", r::falling);
        s.route("air/CustomFallingTarget", req -> StartRoutes.num(need(number(req.p("value")), number(req.p("yxDay")),
                number(req.p("targetValue")), number(req.p("fallDay")))));
        // The web root: the app opens <web>/#/air/CityHighValueNew?citycode=..., the page reads the part after #.
        s.route("", req -> new StubServer.Page(page));
    }

    // ---- groups, hours, days and periods ----

    /** A city's or a county's stations (Dataset.area). */
    private List<Dataset.Station> city(String code) {
        if (d.area(code) == null) {
            throw new StubServer.Fail("500", "无此城市: " + code);
        }
        return d.area(code);
    }

    /** A county has its city's weather. */
    private Dataset.City weatherCity(String code) {
        return d.city(d.county(code) != null ? d.county(code).parent : code);
    }

    private List<Dataset.City> provinceCities(String code) {
        List<Dataset.City> list = new ArrayList<>();
        for (JsonElement e : cfg.getAsJsonArray("provinces")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                for (Dataset.City c : d.cities) {
                    if (c.code.startsWith(code.substring(0, 2))) {
                        list.add(c);
                    }
                }
                return list;
            }
        }
        throw new StubServer.Fail("500", "暂无该省份数据: " + code);
    }

    private List<Dataset.Station> province(String code) {
        List<Dataset.Station> list = new ArrayList<>();
        for (Dataset.City c : provinceCities(code)) {
            list.addAll(d.stations(c.code, "01"));
        }
        return list;
    }

    /** Change from b to a in percent, one decimal; "" where b is 0. */
    private static String chg(double a, double b) {
        return b == 0 ? "" : StartRoutes.num(Math.round((a - b) / b * 1000) / 10.0);
    }

    private static String f(Map<String, Double> m, String p) {
        return StartRoutes.num(m.get(p));
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("500", "请输入有效的数值");
        }
    }

    // ---- city / province detail ----

    /** Header: this hour's values and AQI (hourly rule), today so far (daily rule), the weather for a city. */
    private Map<String, Object> top(List<Dataset.Station> st, Dataset.City city) {
        LocalDateTime now = Dataset.now();
        Map<String, Double> v = d.mean(st, now, now.plusHours(1));
        Map<String, Double> today = d.day(st, now.toLocalDate());
        int aqi = Air.aqi(v, true);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("aqi", String.valueOf(aqi));
        m.put("aqitype", Air.levelName(Air.level(aqi)));
        m.put("pripollute", Air.primary(v, true));
        for (String p : Air.POLLUTANTS) {
            m.put(p, f(v, p));
            m.put("today" + p, f(today, p.equals("o3") ? "o3h8" : p));
        }
        m.put("todayaqi", String.valueOf(Air.dayAqi(today)));
        m.put("updatetime", now.format(HOUR));
        if (city != null) {
            m.put("weather", weather(city, now));
        }
        return m;
    }

    /**
     * Weather by rule: temperature from season, hour and latitude; humidity and wind speed wave with the hour count;
     * the sky word changes every 6 hours and the wind direction every 3, shifted by the city's index.
     */
    private Map<String, String> weather(Dataset.City c, LocalDateTime t) {
        long h = t.toLocalDate().toEpochDay() * 24 + t.getHour();
        int i = d.cities.indexOf(c);
        double tp = 13 - 15 * Math.cos(2 * Math.PI * (t.getDayOfYear() - 15) / 365.0)
                + 5 * Math.cos(2 * Math.PI * (t.getHour() - 15) / 24.0) - (c.lat - 38);
        double ws = 2 + 1.5 * Math.sin(h / 5.0 + i);
        int dir = (int) ((h / 3 + i) % 8);
        Map<String, String> w = new LinkedHashMap<>();
        w.put("TD", String.valueOf(Math.round(55 + 20 * Math.sin(h / 7.0 + i))));
        w.put("TP", String.valueOf(Math.round(tp)));
        w.put("WD", String.valueOf(dir * 45));
        w.put("WDNAME", cfg.getAsJsonArray("winds").get(dir).getAsString());
        w.put("WEATHER", cfg.getAsJsonArray("weather").get((int) ((h / 6 + i) % cfg.getAsJsonArray("weather").size())).getAsString());
        w.put("WS", StartRoutes.num(Math.round(ws * 10) / 10.0));
        w.put("WSLEVEL", (ws < 1.6 ? 1 : ws < 3.4 ? 2 : 3) + "级");
        return w;
    }

    /** The alert line: shown while this hour's AQI is above 100. */
    private String tip(String code) {
        LocalDateTime now = Dataset.now();
        Map<String, Double> v = d.mean(city(code), now, now.plusHours(1));
        int aqi = Air.aqi(v, true);
        return aqi <= 100 ? "" : "<font color='#FF0000'>" + d.name(code) + now.format(HOUR) + " AQI为" + aqi + "，"
                + Air.levelName(Air.level(aqi)) + "，首要污染物" + Air.primary(v, true) + "</font>";
    }

    private Map<String, Object> detail(List<Dataset.Station> st, boolean city) {
        LocalDateTime now = Dataset.now();
        LocalDate today = now.toLocalDate();
        Map<String, Object> m = new LinkedHashMap<>();
        LocalDateTime m5 = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        m5 = m5.minusMinutes(m5.getMinute() % 5);
        List<LocalDateTime> hours = new ArrayList<>(), dayList = new ArrayList<>(), minutes = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            dayList.add(today.minusDays(30 - i).atStartOfDay());
            if (i < 24) {
                hours.add(now.minusHours(23 - i));
                minutes.add(m5.minusMinutes(5 * (23 - i)));
            }
        }
        m.put("hourtrend", trend(hours, t -> d.mean(st, t, t.plusHours(1)), true));
        m.put("daystrend", trend(dayList, t -> d.day(st, t.toLocalDate()), false));
        // Five-minute points of the last two hours; each takes its hour's value.
        m.put("minutetrend", trend(minutes, t -> d.mean(st, t.truncatedTo(ChronoUnit.HOURS), t.truncatedTo(ChronoUnit.HOURS).plusHours(1)), true));
        LocalDateTime midnight = today.atStartOfDay();
        // A province lists no stations.
        m.put("stationtopnewData", city ? stations(st, midnight, now.plusHours(1), false) : new ArrayList<>());
        m.put("stationrealdata", city ? stations(st, now, now.plusHours(1), true) : new ArrayList<>());
        m.put("stationHourData", city ? stations(st, now.minusHours(1), now, true) : new ArrayList<>());
        LocalDate y0 = today.withDayOfYear(1), m0 = today.withDayOfMonth(1);
        for (String unit : new String[]{"year", "month"}) {
            LocalDate from = unit.equals("year") ? y0 : m0;
            Map<String, Double> a = d.period(st, from, today);
            Map<String, Double> b = d.period(st, from.minusYears(1), today.minusYears(1));
            Map<String, Double> c = d.period(st, from.minusYears(2), today.minusYears(2));
            String show = a.get("days") == 0 ? "0" : from.toString().substring(0, unit.equals("year") ? 4 : 7);
            m.put("air" + unit + "lj", lj(a, b, c));
            m.put("air" + unit + "ljshow", show);
            m.put(unit + "ylt", ylt(a, b));
            m.put(unit + "yltshow", show);
            m.put(unit + "airindex", airindex(a, b, unit.equals("year")));
            m.put(unit + "airindexshow", show);
        }
        return m;
    }

    /** One trend: category labels "yyyy-MM-dd HH:mm:ss" and per key (AQI, PM25 ... O3) the points in that order. */
    private Map<String, Object> trend(List<LocalDateTime> times, Function<LocalDateTime, Map<String, Double>> f, boolean hourly) {
        List<String> category = new ArrayList<>();
        Map<String, List<Map<String, String>>> series = new LinkedHashMap<>();
        for (LocalDateTime t : times) {
            Map<String, Double> v = hourly ? f.apply(t) : Air.day(f.apply(t));
            String label = t.format(FULL);
            category.add(label);
            series.computeIfAbsent("AQI", k -> new ArrayList<>()).add(Map.of("time", label, "value", String.valueOf(Air.aqi(v, hourly))));
            for (String p : Air.POLLUTANTS) {
                series.computeIfAbsent(p.toUpperCase(), k -> new ArrayList<>()).add(Map.of("time", label, "value", f(v, p)));
            }
        }
        return Map.of("category", category, "series", series);
    }

    /** The city mean ("市均值") and each station over [from, to): hourly rule for one hour, else today so far. */
    private List<Map<String, String>> stations(List<Dataset.Station> st, LocalDateTime from, LocalDateTime to, boolean hourly) {
        List<Map<String, String>> rows = new ArrayList<>();
        List<List<Dataset.Station>> groups = new ArrayList<>();
        groups.add(st);
        st.forEach(x -> groups.add(List.of(x)));
        for (List<Dataset.Station> g : groups) {
            Map<String, Double> v = hourly ? d.mean(g, from, to) : Air.day(d.span(g, from, to));
            Map<String, String> row = new LinkedHashMap<>();
            row.put("STATIONID", g == st ? "" : g.get(0).id);
            row.put("STATIONNAME", g == st ? "市均值" : g.get(0).name);
            row.put("COLLECTTIME", (hourly ? from : to.minusHours(1)).format(HOUR));
            row.put("AQI", String.valueOf(Air.aqi(v, hourly)));
            for (String p : Air.POLLUTANTS) {
                row.put(p.toUpperCase(), f(v, p));
            }
            rows.add(row);
        }
        return rows;
    }

    /** Period values with their change (percent) against the same days one and two years back. */
    private Map<String, String> lj(Map<String, Double> a, Map<String, Double> b, Map<String, Double> c) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String p : Air.POLLUTANTS) {
            m.put(p, f(a, p));
            m.put("last" + p + "tb", chg(a.get(p), b.get(p)));
            m.put("two" + p + "tb", chg(a.get(p), c.get(p)));
        }
        m.put("ylt", f(a, "good"));
        m.put("lastylttb", chg(a.get("good"), b.get("good")));
        m.put("twoylttb", chg(a.get("good"), c.get("good")));
        m.put("airindex", StartRoutes.num(Air.index(a)));
        m.put("lastairindex", chg(Air.index(a), Air.index(b)));
        m.put("twoairindex", chg(Air.index(a), Air.index(c)));
        return m;
    }

    /** Good days, their share and the change against last year; days and share per level that occurred. */
    private Map<String, Object> ylt(Map<String, Double> a, Map<String, Double> b) {
        double rate = a.get("days") == 0 ? 0 : Math.round(a.get("good") / a.get("days") * 1000) / 10.0;
        double last = b.get("days") == 0 ? 0 : Math.round(b.get("good") / b.get("days") * 1000) / 10.0;
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            if (a.get("level" + i) > 0) {
                rows.add(Map.of("days", f(a, "level" + i), "level", String.valueOf(i),
                        "rate", StartRoutes.num(Math.round(a.get("level" + i) / a.get("days") * 10000) / 100.0)));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("yltcount", f(a, "good"));
        m.put("ylrate", StartRoutes.num(rate));
        m.put("monthtb", StartRoutes.num(a.get("good") - b.get("good")));
        m.put("tbylrate", StartRoutes.num(Math.round((rate - last) * 10) / 10.0));
        m.put("data", rows);
        return m;
    }

    /**
     * Composite index and each pollutant's share of it (percent); the year gives each pollutant's part of the index
     * (value / limit, under "<p>aqi"), the month its value; the change of the index against last year.
     */
    private Map<String, Object> airindex(Map<String, Double> a, Map<String, Double> b, boolean year) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("airindex", StartRoutes.num(Air.index(a)));
        for (String p : Air.POLLUTANTS) {
            m.put(year ? p + "aqi" : p, year ? StartRoutes.num(Math.round(Air.part(a, p) * 100) / 100.0) : f(a, p));
            m.put(p + "rate", Air.index(a) == 0 ? "0" : StartRoutes.num(Math.round(Air.part(a, p) / Air.index(a) * 1000) / 10.0));
        }
        String tb = chg(Air.index(a), Air.index(b));
        m.put("tbairindex", year ? tb : (Object) (tb.isEmpty() ? 0 : Double.parseDouble(tb)));
        return m;
    }

    // ---- province ranking ----

    /** The province's cities for realtime (this hour), nowday (today so far), today (a day), month or year. */
    private List<Map<String, String>> provinceRank(StubServer.Req req) {
        LocalDateTime now = Dataset.now();
        LocalDate today = now.toLocalDate();
        String type = req.p("ranktype").isEmpty() ? "realtime" : req.p("ranktype");
        String time = req.p("time");
        String channel = req.p("channel").isEmpty() ? "airindex" : req.p("channel");
        String name = "";
        for (JsonElement e : cfg.getAsJsonArray("provinces")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(req.p("provinceCode"))) {
                name = e.getAsJsonObject().get("name").getAsString();
            }
        }
        List<Map<String, String>> rows = new ArrayList<>();
        Map<Map<String, String>, Double> key = new IdentityHashMap<>();
        for (Dataset.City c : provinceCities(req.p("provinceCode"))) {
            List<Dataset.Station> st = d.stations(c.code, "01");
            Map<String, Double> v, last = null;
            LocalDate from, to;
            switch (type) {
                case "realtime":
                    v = d.mean(st, now, now.plusHours(1));
                    v.put("o3h8", v.get("o3"));
                    break;
                case "nowday":
                    v = d.day(st, today);
                    break;
                case "today":
                    v = d.day(st, time.isEmpty() ? today.minusDays(1) : LocalDate.parse(time.substring(0, 10)));
                    break;
                case "month":
                case "year":
                    from = type.equals("month") ? (time.isEmpty() ? today : LocalDate.parse(time.substring(0, 10))).withDayOfMonth(1)
                            : LocalDate.of(time.isEmpty() ? today.getYear() : Integer.parseInt(time.substring(0, 4)), 1, 1);
                    to = type.equals("month") ? from.plusMonths(1) : from.plusYears(1);
                    to = to.isAfter(today) ? today : to;
                    v = d.period(st, from, to);
                    last = d.period(st, from.minusYears(1), to.minusYears(1));
                    break;
                default:
                    throw new StubServer.Fail("500", "不支持的时间类型: " + type);
            }
            boolean hourly = type.equals("realtime");
            int aqi = hourly ? Air.aqi(v, true) : Air.dayAqi(v);
            Map<String, String> row = new LinkedHashMap<>();
            row.put("citycode", c.code);
            row.put("cityname", c.name);
            row.put("parentname", name);
            row.put("collecttime", hourly ? now.format(FULL) : "");
            row.put("airindex", StartRoutes.num(Air.index(v)));
            row.put("aqi", String.valueOf(aqi));
            for (String p : Air.POLLUTANTS) {
                row.put(p, f(v, p));
            }
            row.put("o3h8", f(v, "o3h8"));
            row.put("pripollute", hourly ? Air.primary(v, true) : Air.primary(Air.day(v), false));
            if (last != null) {
                row.put("ylt", f(v, "good"));
                row.put("lastylt", f(last, "good"));
                row.put("lastairindex", StartRoutes.num(Air.index(last)));
                for (String p : Air.POLLUTANTS) {
                    row.put("last" + p, f(last, p));
                }
            }
            double k = channel.equals("airindex") ? Air.index(v) : channel.equals("aqi") ? aqi
                    : channel.equals("ylt") ? -v.getOrDefault("good", 0.0) : v.get(channel);
            key.put(row, k);
            rows.add(row);
        }
        // Rank 1 is the cleanest (most good days for ylt); the list comes in the asked order of the channel.
        rows.sort(Comparator.comparingDouble(key::get));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", String.valueOf(i + 1));
        }
        if (req.p("sort").equals("desc") == !channel.equals("ylt")) {
            Collections.reverse(rows);
        }
        return rows;
    }

    // ---- calendars ----

    /** Each day of the month of 'date' for a city; days from today on carry only their date. */
    private List<Map<String, String>> pollutedate(StubServer.Req req) {
        List<Dataset.Station> st = city(req.p("citycode"));
        LocalDate first = LocalDate.parse(req.p("date").substring(0, 10)).withDayOfMonth(1);
        List<Map<String, String>> list = new ArrayList<>();
        for (LocalDate t = first; t.getMonth() == first.getMonth(); t = t.plusDays(1)) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("COLLECTTIME", t.toString());
            boolean has = t.isBefore(LocalDate.now());
            Map<String, Double> v = has ? d.day(st, t) : null;
            int aqi = has ? Air.dayAqi(v) : 0;
            row.put("AQI", has ? String.valueOf(aqi) : "");
            for (String p : P5) {
                row.put(p.toUpperCase(), has ? f(v, p) : "");
            }
            row.put("O3", has ? f(v, "o3") : "");
            row.put("O3H8", has ? f(v, "o3h8") : "");
            row.put("PRIMARYPOLLUTANT", has ? Air.primary(Air.day(v), false) : "");
            row.put("LEVEL", has ? String.valueOf(Air.level(aqi)) : "");
            row.put("TYPE", has ? Air.levelName(Air.level(aqi)) : "");
            list.add(row);
        }
        return list;
    }

    /**
     * The province's cities day by day for the month of 'month': whole days up to yesterday with their values, then
     * today and the next five days (inside the month) with empty values and the rule's day AQI as forecast.
     */
    private Map<String, Object> calendar(StubServer.Req req) {
        LocalDate today = LocalDate.now();
        LocalDate first = LocalDate.parse(req.p("month").substring(0, 10)).withDayOfMonth(1);
        List<Dataset.City> cities = provinceCities(cfg.getAsJsonArray("provinces").get(0).getAsJsonObject().get("code").getAsString());
        List<Map<String, Object>> data = new ArrayList<>(), forecast = new ArrayList<>();
        for (LocalDate t = first; t.getMonth() == first.getMonth() && t.isBefore(today.plusDays(6)); t = t.plusDays(1)) {
            boolean has = t.isBefore(today);
            Map<String, List<Map<String, String>>> byKey = new LinkedHashMap<>();
            List<Map<String, String>> max = new ArrayList<>();
            for (Dataset.City c : cities) {
                List<Dataset.Station> st = d.stations(c.code, "01");
                Map<String, Double> v = has ? d.day(st, t) : d.span(st, t.atStartOfDay(), t.plusDays(1).atStartOfDay());
                byKey.computeIfAbsent("AQI", k -> new ArrayList<>()).add(Map.of("cityname", c.name, "value", has ? String.valueOf(Air.dayAqi(v)) : ""));
                for (String p : Air.POLLUTANTS) {
                    byKey.computeIfAbsent(p.toUpperCase(), k -> new ArrayList<>()).add(Map.of("cityname", c.name,
                            "value", has ? f(v, p.equals("o3") ? "o3h8" : p) : ""));
                }
                max.add(Map.of("AQI_MAX", String.valueOf(Air.dayAqi(v))));
            }
            List<Map<String, Object>> values = new ArrayList<>();
            byKey.forEach((k, v) -> values.add(Map.of("key", k, "value", v)));
            data.add(Map.of("date", t.toString(), "value", values));
            if (!has) {
                forecast.add(Map.of("date", t.toString(), "value", max));
            }
        }
        return Map.of("data", data, "forecastData", forecast);
    }

    // ---- today so far, compliance control ----

    /** Today from 00:00 to this hour, against the same hours yesterday and a year ago (percent changes). */
    private List<Map<String, Object>> nowday(StubServer.Req req) {
        List<Dataset.Station> st = city(req.p("citycode"));
        LocalDateTime from = Dataset.now().toLocalDate().atStartOfDay(), to = Dataset.now().plusHours(1);
        List<Map<String, Double>> v = List.of(d.span(st, from, to), d.span(st, from.minusDays(1), to.minusDays(1)),
                d.span(st, from.minusYears(1), to.minusYears(1)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String name : new String[]{"aqi", "airindex", "pm25", "pm10", "so2", "no2", "co", "o3", "o3h8"}) {
            double[] x = new double[3];
            for (int i = 0; i < 3; i++) {
                x[i] = name.equals("aqi") ? Air.dayAqi(v.get(i)) : name.equals("airindex") ? Air.index(v.get(i)) : v.get(i).get(name);
            }
            Map<String, Double> value = new LinkedHashMap<>();
            value.put("val", x[0]);
            value.put("pretq", x[1]);
            value.put("pretqrate", x[1] == 0 ? 0 : Double.parseDouble(chg(x[0], x[1])));
            value.put("preval", x[2]);
            value.put("prerate", x[2] == 0 ? 0 : Double.parseDouble(chg(x[0], x[2])));
            list.add(Map.of("name", name, "value", value));
        }
        return list;
    }

    /** The highest concentration whose day IAQI stays at or below aqi (tenths; CO hundredths). */
    private static double highest(String p, int aqi) {
        double step = p.equals("co") ? 0.01 : 0.1;
        long lo = 0, hi = (long) (3000 / step);
        while (lo < hi) {
            long mid = (lo + hi + 1) / 2;
            if (Air.iaqi(p, mid * step, false) <= aqi) {
                lo = mid;
            } else {
                hi = mid - 1;
            }
        }
        return lo * step;
    }

    /**
     * Today so far and, per pollutant, what the rest of today may average so that the day's IAQI (and so the AQI)
     * stays at or below 'aqidata': (limit * 24 - so far * hours gone) / hours left; for O3 every coming 8-hour mean
     * may reach the limit while the highest so far is within it.
     */
    private Map<String, Object> warning(StubServer.Req req) {
        String code = req.p("citycode");
        List<Dataset.Station> st = city(code);
        int target;
        try {
            target = Integer.parseInt(req.p("aqidata").trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("500", "请输入0到500的AQI");
        }
        if (target < 0 || target > 500) {
            throw new StubServer.Fail("500", "请输入0到500的AQI");
        }
        LocalDateTime now = Dataset.now();
        Map<String, Double> v = d.day(st, now.toLocalDate());
        int gone = now.getHour() + 1, left = 24 - gone;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("objcode", code);
        m.put("objname", d.name(code));
        m.put("DataTime", now.format(HOUR));
        m.put("AQI", String.valueOf(Air.dayAqi(v)));
        m.put("PriPollute", Air.primary(Air.day(v), false));
        for (String p : Air.POLLUTANTS) {
            String key = p.equals("o3") ? "O38" : p.toUpperCase();
            double now8 = v.get(p.equals("o3") ? "o3h8" : p), top = highest(p, target);
            double rest = p.equals("o3") ? (now8 <= top ? top : -1) : (top * 24 - now8 * gone) / Math.max(left, 1);
            rest = p.equals("co") ? Math.floor(rest * 10) / 10 : Math.floor(rest);
            String tip = left == 0 ? "今日已结束" : rest < 0 ? "今日已超出" : "剩余时段均值≤" + StartRoutes.num(rest);
            m.put(key, f(v, p.equals("o3") ? "o3h8" : p));
            m.put(p.equals("o3") ? "IO3H8" : "I" + key, Air.iaqi(p, now8, false));
            m.put("Pre" + key, left == 0 || rest < 0 ? "" : StartRoutes.num(rest));
            m.put((p.equals("o3") ? "O3" : key) + "_DV", Map.of("tip", tip,
                    "colorClass", left == 0 ? "#929292" : rest < 0 ? "#FF0000" : "#00E400"));
        }
        return m;
    }

    // ---- annual targets, forecast, target analysis ----

    private Map<String, String> savetarget(StubServer.Req req) {
        Dataset.User u = StartRoutes.signedIn(req);
        city(req.p("citycode"));
        for (String k : new String[]{"pm10", "pm25", "ylt"}) {
            number(req.p(k));
        }
        Map<String, String> row = new LinkedHashMap<>();
        for (String k : new String[]{"citycode", "pm10", "pm25", "ylt"}) {
            row.put(k, req.p(k).trim());
        }
        row.put("account", u.account);
        row.put("time", LocalDateTime.now().format(FULL));
        s.keep("target", row);
        return null;
    }

    /** The city's last saved target, or null. */
    private Map<String, String> saved(String code) {
        Map<String, String> last = null;
        for (Map<String, String> row : s.posted.getOrDefault("target", List.of())) {
            if (row.get("citycode").equals(code)) {
                last = row;
            }
        }
        return last;
    }

    private Map<String, Object> targetdata(StubServer.Req req) {
        String code = req.p("citycode");
        List<Dataset.Station> st = city(code);
        LocalDate today = LocalDate.now(), y0 = today.withDayOfYear(1);
        Map<String, String> t = saved(code);
        Map<String, String> target = yearRow(code, t == null ? "" : t.get("pm10"), t == null ? "" : t.get("pm25"), t == null ? "" : t.get("ylt"));
        target.put("TARGETTIME", t == null ? "" : t.get("time"));
        Map<String, Double> now = d.period(st, y0, today), last = d.period(st, y0.minusYears(1), y0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("target", target);
        m.put("nowyear", yearRow(code, f(now, "pm10"), f(now, "pm25"), f(now, "good")));
        m.put("lastyear", yearRow(code, f(last, "pm10"), f(last, "pm25"), f(last, "good")));
        return m;
    }

    private Map<String, String> yearRow(String code, String pm10, String pm25, String goodday) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("CITYCODE", code);
        m.put("CITYNAME", d.name(code));
        m.put("PM10", pm10);
        m.put("PM25", pm25);
        m.put("GOODDAY", goodday);
        return m;
    }

    /**
     * Will this year's targets be met, judged by this year's whole days so far: PM by the mean so far against the
     * target, good days by the share so far over the whole year. monthTargetVal: what the remaining days must average
     * (PM) or the good days still needed.
     */
    private Map<String, Object> forecast(StubServer.Req req) {
        List<Dataset.Station> st = city(req.p("citycode"));
        LocalDate today = LocalDate.now(), y0 = today.withDayOfYear(1);
        Map<String, Double> a = d.period(st, y0, today);
        double n = a.get("days"), total = y0.lengthOfYear(), left = total - n;
        Map<String, Object> content = new LinkedHashMap<>();
        for (String p : new String[]{"PM10", "PM25"}) {
            double target = number(req.p(p.toLowerCase())), real = a.get(p.toLowerCase());
            double rest = left == 0 ? real : Math.floor((target * total - real * n) / left);
            boolean ok = real <= target;
            content.put(p, item(ok, target, real, rest, ok ? "今年以来均值" + StartRoutes.num(real) + "，按当前水平可完成目标"
                    : rest < 0 ? "今年以来均值" + StartRoutes.num(real) + "，已无法完成目标"
                    : "今年以来均值" + StartRoutes.num(real) + "，剩余" + (int) left + "天均值需≤" + StartRoutes.num(rest)));
        }
        double target = number(req.p("levelday")), good = a.get("good");
        double expected = n == 0 ? 0 : Math.round(good / n * total);
        boolean ok = expected >= target;
        content.put("levelDay", item(ok, target, good, Math.max(0, target - good), "今年以来优良" + StartRoutes.num(good)
                + "天，按当前比例全年约" + StartRoutes.num(expected) + "天，" + (ok ? "可完成目标" : "难以完成目标")));
        return Map.of("content", content);
    }

    private static Map<String, String> item(boolean ok, double target, double real, double month, String message) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("state", ok ? "YES" : "NO");
        m.put("message", message);
        m.put("currYearTargetVal", StartRoutes.num(target));
        m.put("currYearRealVal", StartRoutes.num(real));
        m.put("monthTargetVal", StartRoutes.num(month));
        return m;
    }

    /** What the next k days must average so that the mean over n + k days comes to the target. */
    private static double need(double value, double n, double target, double k) {
        if (k <= 0 || n < 0) {
            throw new StubServer.Fail("500", "请输入有效的数值");
        }
        return Math.round((target * (n + k) - value * n) / k * 10) / 10.0;
    }

    /**
     * Target analysis of one pollutant: this year's mean up to today (typed valueLJ instead when given), the target
     * (typed, else the saved one, else last year's value), the days gone (YXDAY, today included) and left (fallDay),
     * and what the next 1..10 days (result_1..10) and the rest of the year (result_11) must average to reach it.
     */
    private Map<String, Object> falling(StubServer.Req req) {
        String code = req.p("cityCode"), p = req.p("param").isEmpty() ? "pm25" : req.p("param");
        List<Dataset.Station> st = city(code);
        LocalDateTime now = Dataset.now();
        LocalDate today = now.toLocalDate(), y0 = today.withDayOfYear(1);
        int n = today.getDayOfYear(), left = today.lengthOfYear() - n;
        Map<String, Double> before = d.period(st, y0, today);
        double sum = d.day(st, today).get(p);
        for (LocalDate t = y0; t.isBefore(today); t = t.plusDays(1)) {
            sum += d.day(st, t).get(p);
        }
        double value = req.p("valueLJ").isEmpty() ? Air.round(p, sum / n) : number(req.p("valueLJ"));
        Map<String, String> t = saved(code);
        double target = !req.p("target").isEmpty() ? number(req.p("target"))
                : t != null && t.containsKey(p) ? number(t.get(p)) : d.period(st, y0.minusYears(1), y0).get(p);
        Map<String, String> base = new LinkedHashMap<>();
        base.put("CITYNAME", d.name(code));
        base.put("YXDAY", String.valueOf(n));
        base.put("VALUE", StartRoutes.num(value));
        base.put("VALUE_YESTERDAY", n == 1 ? "" : f(before, p));
        base.put("VALUE_THREEDAY", f(d.period(st, today.minusDays(3), today), p));
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 1; k <= 10; k++) {
            m.put("result_" + k, StartRoutes.num(need(value, n, target, k)));
        }
        m.put("result_11", left == 0 ? "" : StartRoutes.num(need(value, n, target, left)));
        m.put("fallDay", String.valueOf(left));
        m.put("target", StartRoutes.num(target));
        m.put("baseData", List.of(base));
        return m;
    }
}
