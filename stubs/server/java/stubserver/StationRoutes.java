// Stand-in for the app's server: station detail, station calendar, high values, surroundings, comparisons, target
// progress, forecast, O&M stations and ingestion timeliness, all computed from the data set's hourly rule.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rules beyond data.json:
 * - Times: the current hour is the newest hour with data (Dataset.now); a day is Dataset.day, a month Dataset.period,
 *   their AQI by the daily rule with O3 by its 8-hour value; a city is its national (01) stations.
 * - High value: an hour whose value of a pollutant exceeds 1.2 times the station's 24-hour mean of it that day.
 * - O&M: a city's station k is being calibrated at an hour when (city index + k + hour of day + day of year) % 8 == 0,
 *   on the channel POLLUTANTS[(k + hour of day) % 6]; that value is flagged (_N "PZ", _S the note).
 * - A county's stations: Dataset.countyStations; a county's values are those of its stations.
 * - Ingestion: an hour's data of entity i (its place among the cities, the counties or the stations of the asked type)
 *   is updated 5 + (7i + 3 * hour) % 20 minutes after the hour and stored 1 + (i + hour) % 4 minutes after that; it is
 *   listed once updated.
 * - Forecast for a coming day: the data rule's hours of that day (city hourly AQI min..max, primary of the day mean).
 * - Target progress: the year's whole days before today (Dataset.period) against the same days last year; good day
 *   AQI <= 100, polluted day AQI > 100.
 */
final class StationRoutes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final String[] KEYS = {"aqi", "pm25", "pm10", "so2", "no2", "co", "o3"};
    static final String[] CHANNELS = {"AQI", "PM25", "PM10", "SO2", "NO2", "CO", "O3"};
    static final String OM_NOTE = "零点检查（运维中）";
    static final double HIGH = 1.2;

    private StationRoutes() {
    }

    static void register(StubServer s) throws java.io.IOException {
        Dataset d = s.data;
        JsonArray sources = s.gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/sources.json")),
                StandardCharsets.UTF_8), JsonObject.class).getAsJsonArray("sources");
        s.route("HomePage/stationdetail", req -> detail(d, req));
        s.route("area/stationHistory", req -> history(d, station(d, req.p("stationid"))));
        s.route("air/getAirIndexCalendar", req -> calendar(d, station(d, req.p("stationid")), LocalDate.parse(req.p("month").substring(0, 10))));
        s.route("air/getStationBarData", req -> bar(d, station(d, req.p("stationid")), LocalDate.parse(req.p("collecttime").substring(0, 10)), req.p("channel").toLowerCase()));
        s.route("air/getHighValPageList", req -> {
            Dataset.Station st = station(d, req.p("stationid"));
            List<Map<String, String>> all = new ArrayList<>();
            for (LocalDate day = LocalDate.parse(req.p("endDate")); !day.isBefore(LocalDate.parse(req.p("startDate"))); day = day.minusDays(1)) {
                List<Map<String, String>> rows = highs(d, st, day);
                rows.sort(Comparator.comparing((Map<String, String> r) -> r.get("COLLECTTIME")).reversed());
                all.addAll(rows);
            }
            return new StubServer.Counted(StubServer.page(all, req.p("pageIndex"), req.p("pageSize")), all.size());
        });
        s.route("air/getInnerWry", req -> {
            double lat = Double.parseDouble(req.p("lat")), lon = Double.parseDouble(req.p("lon"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : sources) {
                JsonObject o = e.getAsJsonObject();
                double km = km(lat, lon, o.get("lat").getAsDouble(), o.get("lon").getAsDouble());
                if (km <= Double.parseDouble(req.p("radius"))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("STATIONNAME", o.get("name").getAsString());
                    m.put("STATIONTYPE", o.get("type").getAsString());
                    m.put("STATIONLAT", o.get("lat").getAsString());
                    m.put("STATIONLON", o.get("lon").getAsString());
                    m.put("LEVEL", o.get("level").getAsInt());
                    m.put("km", km);
                    list.add(m);
                }
            }
            list.sort(Comparator.comparing(m -> (Double) m.get("km")));
            list.forEach(m -> m.remove("km"));
            return list;
        });
        s.route("area/getStationInfo", req -> {
            List<Dataset.Station> list = d.stations(req.p("areacode").isEmpty() ? req.p("citycode") : req.p("areacode"), "");
            Map<String, List<Map<String, Object>>> m = new LinkedHashMap<>();
            String[] groups = {"GK", "SK", "XZ", "YQ"};
            for (int i = 0; i < groups.length; i++) {
                m.put(groups[i], new ArrayList<>());
                for (Dataset.Station st : list) {
                    if (st.type.equals("0" + (i + 1))) {
                        m.get(groups[i]).add(xz(st));
                    }
                }
            }
            return m;
        });
        s.route("air/getStationHourData", req -> {
            Map<?, ?> body = s.gson.fromJson(req.text(), Map.class);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : String.valueOf(body.get("stationid")).split(",")) {
                Dataset.Station st = station(d, id);
                out.add(Map.of("stationname", st.name, "data", compare(d, List.of(st), body)));
            }
            return out;
        });
        s.route("air/getMultipleCityAnalysis", req -> {
            Map<?, ?> body = s.gson.fromJson(req.text(), Map.class);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String code : String.valueOf(body.get("citycode")).split(",")) {
                Dataset.City c = d.city(Dataset.code(code));
                out.add(Map.of("cityname", c.name, "data", compare(d, d.stations(c.code, "01"), body)));
            }
            return out;
        });
        s.route("HomePage/getWarnStationList", req -> {
            LocalDateTime t = Dataset.now();
            List<Map<String, String>> list = new ArrayList<>();
            for (Dataset.Station st : d.stations) {
                String flag = om(d, st, t);
                if (flag != null) {
                    Map<String, String> m = row(st.name, d.hour(st, t), true, t);
                    m.put("CITYCODE", st.citycode);
                    m.put("STATIONID", st.id);
                    m.put("STATIONTYPE", st.type);
                    for (String p : Air.POLLUTANTS) {
                        m.put(p.toUpperCase() + "_N", p.equals(flag) ? "PZ" : "");
                        m.put(p.toUpperCase() + "_S", p.equals(flag) ? OM_NOTE : "");
                    }
                    list.add(m);
                }
            }
            return list;
        });
        s.route("HomePage/airTargetProgress", req -> target(d));
        s.route("HomePage/forecastwarning", req -> forecast(d));
        s.route("HomePage/selectCityHourData", req -> {
            List<Object[]> entities = new ArrayList<>();
            for (Dataset.City c : d.cities) {
                entities.add(new Object[]{Map.of("CITYNAME", c.name), d.stations(c.code, "01")});
            }
            return ruku(d, req, entities);
        });
        s.route("HomePage/selectCountyHourData", req -> {
            List<Object[]> entities = new ArrayList<>();
            for (Dataset.County c : d.counties) {
                entities.add(new Object[]{Map.of("CITYNAME", d.city(c.parent).name, "AREANAME", c.name), d.countyStations(c)});
            }
            return ruku(d, req, entities);
        });
        s.route("HomePage/selectGkdTopData", req -> {
            List<Object[]> entities = new ArrayList<>();
            for (Dataset.Station st : d.stations(null, req.p("stationType"))) {
                entities.add(new Object[]{Map.of("STATIONNAME", st.name), List.of(st)});
            }
            return ruku(d, req, entities);
        });
    }

    static Dataset.Station station(Dataset d, String id) {
        for (Dataset.Station st : d.stations) {
            if (st.id.equals(id)) {
                return st;
            }
        }
        throw new StubServer.Fail("500", "没有这个站点: " + id);
    }

    static String om(Dataset d, Dataset.Station st, LocalDateTime t) {
        int ci = d.cities.indexOf(d.city(st.citycode));
        return (ci + st.k + t.getHour() + t.getDayOfYear()) % 8 == 0 ? Air.POLLUTANTS[(st.k + t.getHour()) % 6] : null;
    }

    /**
     * A group's values in the hour (Dataset.mean), day (Dataset.day) or month (Dataset.period) of type that begins at t,
     * O3 of a day or month by its 8-hour value, with "aqi" (hourly rule for an hour); null when it has not begun.
     */
    static Map<String, Double> values(Dataset d, List<Dataset.Station> list, String type, LocalDateTime t) {
        if (t.isAfter(Dataset.now())) {
            return null;
        }
        Map<String, Double> m = type.equals("hour") ? d.mean(list, t, t.plusHours(1)) : Air.day(type.equals("day")
                ? d.day(list, t.toLocalDate()) : d.period(list, t.toLocalDate(), t.toLocalDate().plusMonths(1)));
        m.put("aqi", (double) Air.aqi(m, type.equals("hour")));
        return m;
    }

    static LocalDateTime next(String type, LocalDateTime t) {
        return type.equals("month") ? t.plusMonths(1) : type.equals("day") ? t.plusDays(1) : t.plusHours(1);
    }

    static LocalDateTime first(String type, LocalDateTime t) {
        t = t.truncatedTo(type.equals("hour") ? ChronoUnit.HOURS : ChronoUnit.DAYS);
        return type.equals("month") ? t.withDayOfMonth(1) : t;
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static Map<String, Object> xz(Dataset.Station st) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("STATIONTYPE", st.type);
        m.put("STATIONID", st.id);
        m.put("STATIONNAME", st.name);
        m.put("isselect", false);
        return m;
    }

    /** Upper-case value columns (AQI, PM25 ... O3) and COLLECTTIME of one hour. */
    static Map<String, String> row(String name, Map<String, Double> v, boolean hourly, LocalDateTime t) {
        Map<String, String> m = new LinkedHashMap<>();
        if (name != null) {
            m.put("STATIONNAME", name);
        }
        m.put("COLLECTTIME", TIME.format(t));
        m.put("AQI", String.valueOf(Air.aqi(v, hourly)));
        for (String p : Air.POLLUTANTS) {
            m.put(p.toUpperCase(), StartRoutes.num(v.get(p)));
        }
        return m;
    }

    /** Station of the detail screen: this hour's values, flags, today's peaks, high-value counts, stations within 3 km. */
    static Map<String, Object> detail(Dataset d, StubServer.Req req) {
        StartRoutes.signedIn(req);
        Dataset.Station st = station(d, req.p("stationid"));
        LocalDateTime t = Dataset.now();
        Map<String, Double> v = d.hour(st, t);
        int aqi = Air.aqi(v, true);
        String flag = om(d, st, t);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cityname", st.cityname);
        m.put("citycode", st.citycode);
        m.put("stationname", st.name);
        m.put("stationtype", st.typeName + "站");
        m.put("stationlat", String.valueOf(st.lat));
        m.put("stationlon", String.valueOf(st.lon));
        m.put("collecttime", TIME.format(t));
        m.put("online", "在线");
        m.put("aqi", String.valueOf(aqi));
        m.put("aqllevel", Air.levelName(Air.level(aqi)));
        for (String p : Air.POLLUTANTS) {
            m.put(p, StartRoutes.num(v.get(p)));
            m.put(p + "_n", p.equals(flag) ? "PZ" : "");
            m.put(p + "_s", p.equals(flag) ? OM_NOTE : "");
        }
        Map<String, String> peak = new LinkedHashMap<>();
        for (String p : Air.POLLUTANTS) {
            double max = -1, min = Double.MAX_VALUE;
            for (LocalDateTime h = t.truncatedTo(ChronoUnit.DAYS); !h.isAfter(t); h = h.plusHours(1)) {
                max = Math.max(max, d.hour(st, h).get(p));
                min = Math.min(min, d.hour(st, h).get(p));
            }
            peak.put("MAX" + p.toUpperCase(), StartRoutes.num(max));
            peak.put("MIN" + p.toUpperCase(), StartRoutes.num(min));
            peak.put("AVG" + p.toUpperCase(), StartRoutes.num(d.mean(List.of(st), t.truncatedTo(ChronoUnit.DAYS), t.plusHours(1)).get(p)));
        }
        m.put("peakvalue", peak);
        LocalDate today = t.toLocalDate();
        int day7 = 0;
        for (int i = 0; i <= 7; i++) {
            day7 += highs(d, st, today.minusDays(i)).size();
        }
        m.put("highValStatistics", Map.of("todayCount", highs(d, st, today).size(),
                "yestodayCount", highs(d, st, today.minusDays(1)).size(), "day7Count", day7));
        List<Map<String, Object>> inner = new ArrayList<>();
        for (Dataset.Station o : d.stations) {
            if (km(st.lat, st.lon, o.lat, o.lon) <= 3) {
                inner.add(xz(o));
            }
        }
        m.put("innerStation", inner);
        List<Dataset.Station> peers = d.stations(st.citycode, st.type);
        m.put("message1", "实时AQI " + aqi + "，在" + st.cityname + st.typeName + "站中排第"
                + rank(d, peers, st, "hour", t) + "名（共" + peers.size() + "个）");
        m.put("message2", "今日累计AQI " + values(d, List.of(st), "day", t).get("aqi").intValue()
                + "，在" + st.cityname + st.typeName + "站中排第" + rank(d, peers, st, "day", t) + "名");
        String level = req.p("curcitylevel");
        m.put("isClickRank", !(level.equals("1") || level.equals("2")) || st.citycode.equals(req.p("curcitycode")));
        return m;
    }

    /** Place of st among peers by AQI in the hour or day of t, lowest first (ties keep the earlier place). */
    static int rank(Dataset d, List<Dataset.Station> peers, Dataset.Station st, String type, LocalDateTime t) {
        double own = values(d, List.of(st), type, t).get("aqi");
        int r = 1;
        for (Dataset.Station o : peers) {
            if (values(d, List.of(o), type, t).get("aqi") < own) {
                r++;
            }
        }
        return r;
    }

    /** Trends: 12 five-minute points of the last hour (national stations only), 24 hours with the city, 30 days, 12 months. */
    static Map<String, Object> history(Dataset d, Dataset.Station st) {
        LocalDateTime t = Dataset.now();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("channel", List.of(CHANNELS));
        Map<String, List<Map<String, String>>> minute = new LinkedHashMap<>();
        for (int i = 11; i >= 0 && st.type.equals("01"); i--) {
            // A minute value lies on the straight line between the two hours around it.
            LocalDateTime at = t.minusMinutes(5 * i), h = at.truncatedTo(ChronoUnit.HOURS);
            Map<String, Double> a = d.hour(st, h), b = d.hour(st, h.plusHours(1)), v = new LinkedHashMap<>();
            for (String p : Air.POLLUTANTS) {
                double x = a.get(p) + (b.get(p) - a.get(p)) * at.getMinute() / 60.0;
                v.put(p, Air.round(p, x));
            }
            v.put("aqi", (double) Air.aqi(v, true));
            point(minute, "", v, at, null);
        }
        m.put("minute", minute.isEmpty() ? List.of() : List.of(minute));
        m.put("hour", List.of(trend(d, st, "hour", 24)));
        m.put("day", List.of(trend(d, st, "day", 30)));
        m.put("month", List.of(trend(d, st, "month", 12)));
        return m;
    }

    static Map<String, List<Map<String, String>>> trend(Dataset d, Dataset.Station st, String type, int count) {
        Map<String, List<Map<String, String>>> m = new LinkedHashMap<>();
        LocalDateTime from = first(type, Dataset.now());
        for (int i = 1; i < count; i++) {
            from = type.equals("month") ? from.minusMonths(1) : type.equals("day") ? from.minusDays(1) : from.minusHours(1);
        }
        for (LocalDateTime t = from; !t.isAfter(Dataset.now()); t = next(type, t)) {
            point(m, "", values(d, List.of(st), type, t), t, type.equals("hour") ? om(d, st, t) : null);
            if (type.equals("hour")) {
                point(m, "City", values(d, d.stations(st.citycode, "01"), type, t), t, null);
            }
        }
        return m;
    }

    /** Adds one time's values to the lists AQIList, PM25List ... (or AQICityList ...); the flagged channel gets value_s. */
    static void point(Map<String, List<Map<String, String>>> m, String suffix, Map<String, Double> v, LocalDateTime t, String flag) {
        for (int i = 0; i < KEYS.length; i++) {
            Map<String, String> p = new LinkedHashMap<>();
            p.put("collecttime", TIME.format(t));
            p.put("value", StartRoutes.num(v.get(KEYS[i])));
            p.put("value_s", KEYS[i].equals(flag) ? OM_NOTE : "");
            m.computeIfAbsent(CHANNELS[i] + suffix + "List", k -> new ArrayList<>()).add(p);
        }
    }

    /** High values of a station on a day, up to the current hour. */
    static List<Map<String, String>> highs(Dataset d, Dataset.Station st, LocalDate day) {
        Map<String, Double> mean = d.mean(List.of(st), day.atStartOfDay(), day.plusDays(1).atStartOfDay());
        List<Map<String, String>> rows = new ArrayList<>();
        for (LocalDateTime t = day.atStartOfDay(); t.isBefore(day.plusDays(1).atStartOfDay()) && !t.isAfter(Dataset.now()); t = t.plusHours(1)) {
            Map<String, Double> v = d.hour(st, t);
            for (String p : Air.POLLUTANTS) {
                double control = Env.round(mean.get(p) * HIGH, p.equals("co") ? 2 : 1);
                if (v.get(p) > control) {
                    Map<String, String> r = new LinkedHashMap<>();
                    r.put("CHANNEL_MAP", p.equals("pm25") ? "PM2.5" : p.toUpperCase());
                    r.put("COLLECTTIME", TIME.format(t));
                    r.put("CHANNEL_VAL", StartRoutes.num(v.get(p)));
                    r.put("CONTROL_VALUE", StartRoutes.num(control));
                    r.put("OVER_CONTROL_VAL", StartRoutes.num(Env.round((v.get(p) - control) / control, 4)));
                    rows.add(r);
                }
            }
        }
        return rows;
    }

    /** One row per day of the month (empty values for days not come yet), with level and primary-pollutant counts. */
    static Map<String, Object> calendar(Dataset d, Dataset.Station st, LocalDate month) {
        List<Map<String, String>> days = new ArrayList<>();
        int[] levels = new int[6];
        Map<String, Integer> primaries = new LinkedHashMap<>();
        for (String p : Air.POLLUTANTS) {
            primaries.put(p, 0);
        }
        for (LocalDate day = month.withDayOfMonth(1); day.getMonth() == month.getMonth(); day = day.plusDays(1)) {
            Map<String, Double> v = values(d, List.of(st), "day", day.atStartOfDay());
            Map<String, String> r = new LinkedHashMap<>();
            r.put("COLLECTTIME", DAY.format(day));
            int aqi = v == null ? 0 : v.get("aqi").intValue();
            r.put("AQI", v == null ? "" : String.valueOf(aqi));
            r.put("AQI_LEVEL", v == null ? "" : String.valueOf(Air.level(aqi)));
            r.put("AQI_TYPE", v == null ? "" : Air.levelName(Air.level(aqi)));
            r.put("PRIPOLLUTANTS", v == null ? "" : Air.primary(v, false));
            for (String p : Air.POLLUTANTS) {
                r.put(p.toUpperCase(), v == null ? "" : StartRoutes.num(v.get(p)));
                r.put(p.toUpperCase() + "_LEVEL", v == null ? "" : String.valueOf(Air.level(Air.iaqi(p, v.get(p), false))));
                if (v != null && aqi > 50 && Air.iaqi(p, v.get(p), false) == aqi) {
                    primaries.merge(p, 1, Integer::sum);
                }
            }
            if (v != null) {
                levels[Air.level(aqi) - 1]++;
            }
            days.add(r);
        }
        String[] names = {"you", "liang", "qd", "zd", "zd2", "yz"};
        Map<String, String> poll = new LinkedHashMap<>();
        for (int i = 0; i < 6; i++) {
            poll.put(names[i], String.valueOf(levels[i]));
        }
        Map<String, String> pri = new LinkedHashMap<>();
        primaries.forEach((p, n) -> pri.put(p + "Count", String.valueOf(n)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("calendarList", days);
        m.put("pollLevel", poll);
        m.put("pripollutants", pri);
        return m;
    }

    /** The day's hours of one channel with their level (the AQI level, or the pollutant's hourly IAQI level). */
    static List<Map<String, String>> bar(Dataset d, Dataset.Station st, LocalDate day, String channel) {
        List<Map<String, String>> list = new ArrayList<>();
        for (LocalDateTime t = day.atStartOfDay(); t.isBefore(day.plusDays(1).atStartOfDay()) && !t.isAfter(Dataset.now()); t = t.plusHours(1)) {
            Map<String, Double> v = d.hour(st, t);
            int aqi = channel.equals("aqi") ? Air.aqi(v, true) : Air.iaqi(channel, v.get(channel), true);
            list.add(Map.of("time", TIME.format(t), "value", channel.equals("aqi") ? String.valueOf(aqi) : StartRoutes.num(v.get(channel)),
                    "level", String.valueOf(Air.level(aqi))));
        }
        return list;
    }

    /** Series {key, values[{time, value}]} of every channel over the body's starttime..endtime by its dateType. */
    static List<Map<String, Object>> compare(Dataset d, List<Dataset.Station> list, Map<?, ?> body) {
        String type = String.valueOf(body.get("dateType"));
        LocalDateTime end = LocalDateTime.parse(String.valueOf(body.get("endtime")), TIME);
        Map<String, List<Map<String, String>>> series = new LinkedHashMap<>();
        for (LocalDateTime t = first(type, LocalDateTime.parse(String.valueOf(body.get("starttime")), TIME));
             !t.isAfter(end) && !t.isAfter(Dataset.now()); t = next(type, t)) {
            Map<String, Double> v = values(d, list, type, t);
            for (String k : KEYS) {
                series.computeIfAbsent(k, x -> new ArrayList<>()).add(Map.of("time", TIME.format(t), "value", StartRoutes.num(v.get(k))));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String k : KEYS) {
            out.add(Map.of("key", k, "values", series.getOrDefault(k, List.of())));
        }
        return out;
    }

    /** Rows of the entities ({fields, stations}) for every hour of startTime..endTime, newest first, by keyword, paged. */
    static List<Map<String, String>> ruku(Dataset d, StubServer.Req req, List<Object[]> entities) {
        DateTimeFormatter in = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        LocalDateTime from = LocalDateTime.parse(req.p("startTime").substring(0, 16), in).truncatedTo(ChronoUnit.HOURS);
        LocalDateTime clock = LocalDateTime.now();
        List<Map<String, String>> all = new ArrayList<>();
        for (LocalDateTime t = LocalDateTime.parse(req.p("endTime").substring(0, 16), in).truncatedTo(ChronoUnit.HOURS); !t.isBefore(from); t = t.minusHours(1)) {
            for (int i = 0; i < entities.size(); i++) {
                @SuppressWarnings("unchecked")
                Map<String, String> fields = (Map<String, String>) entities.get(i)[0];
                @SuppressWarnings("unchecked")
                List<Dataset.Station> list = (List<Dataset.Station>) entities.get(i)[1];
                LocalDateTime update = t.plusMinutes(5 + (7 * i + 3 * t.getHour()) % 20);
                if (update.isAfter(clock) || !String.join("", fields.values()).contains(req.p("keywords"))) {
                    continue;
                }
                Map<String, String> r = row(null, d.mean(list, t, t.plusHours(1)), true, t);
                r.putAll(fields);
                r.put("RECEIVETIME", TIME.format(update));
                r.put("UPLOADTIME", TIME.format(update.plusMinutes(1 + (i + t.getHour()) % 4)));
                all.add(r);
            }
        }
        return StubServer.page(all, req.p("pageIndex"), req.p("pageSize"));
    }

    /** Each city and the province (all national stations): PM2.5, good-day ratio and polluted days, this year and last. */
    static Map<String, Object> target(Dataset d) {
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> citys = new ArrayList<>();
        // Each city's years are worked out side by side.
        List<double[][]> both = d.cities.parallelStream().map(c -> new double[][]{year(d, d.stations(c.code, "01"), today),
                year(d, d.stations(c.code, "01"), today.minusYears(1))}).collect(java.util.stream.Collectors.toList());
        for (int i = 0; i < d.cities.size(); i++) {
            double[] x = both.get(i)[0], y = both.get(i)[1];
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("pm25", x[0]);
            v.put("pm25math", Env.round(x[0] - y[0], 1));
            v.put("lastpm25", y[0]);
            v.put("ylt", x[1]);
            v.put("yltmath", Env.round(x[1] - y[1], 1));
            v.put("lastylt", y[1]);
            v.put("wrt", (int) x[2]);
            v.put("wrtmath", (int) (x[2] - y[2]));
            v.put("lastwrt", (int) y[2]);
            citys.add(Map.of("name", d.cities.get(i).name, "value", v));
        }
        double[] x = year(d, d.stations(null, "01"), today), y = year(d, d.stations(null, "01"), today.minusYears(1));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("citys", citys);
        m.put("pm25List", List.of(Map.of("lastpm25", y[0], "nowpm25", x[0])));
        m.put("yltList", List.of(Map.of("lastylt", y[1], "nowylt", x[1])));
        m.put("zwrList", List.of(Map.of("lastwrt", (int) y[2], "nowwrt", (int) x[2])));
        return m;
    }

    /** {PM2.5, good days in % (one decimal), polluted days} of the year's whole days before a day (Dataset.period). */
    static double[] year(Dataset d, List<Dataset.Station> list, LocalDate to) {
        Map<String, Double> m = d.period(list, to.withDayOfYear(1), to);
        return new double[]{m.get("pm25"), Env.round(m.get("good") * 100 / Math.max(1, m.get("days")), 1), m.get("days") - m.get("good")};
    }

    /** The coming six days for each city: hourly AQI range by the data rule, its level names and the day's primary pollutant. */
    static Map<String, Object> forecast(Dataset d) {
        List<String> times = new ArrayList<>();
        List<Map<String, Object>> datas = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int i = 1; i <= 6; i++) {
            times.add(DAY.format(today.plusDays(i)));
        }
        for (Dataset.City c : d.cities) {
            List<Map<String, String>> days = new ArrayList<>();
            List<Dataset.Station> list = d.stations(c.code, "01");
            for (int i = 1; i <= 6; i++) {
                LocalDateTime day = today.plusDays(i).atStartOfDay();
                int min = 500, max = 0;
                for (int h = 0; h < 24; h++) {
                    int aqi = Air.aqi(d.mean(list, day.plusHours(h), day.plusHours(h + 1)), true);
                    min = Math.min(min, aqi);
                    max = Math.max(max, aqi);
                }
                String a = Air.levelName(Air.level(min)), b = Air.levelName(Air.level(max));
                days.add(Map.of("aqimin", String.valueOf(min), "aqimax", String.valueOf(max),
                        "aqilevel", a.equals(b) ? a : a + "至" + b, "pripollute", Air.primary(d.mean(list, day, day.plusDays(1)), false)));
            }
            datas.add(Map.of("cityname", c.name, "data", days));
        }
        return Map.of("times", times, "datas", datas);
    }
}
