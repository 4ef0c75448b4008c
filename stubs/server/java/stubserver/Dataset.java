// Stand-in for the app's server: its data set (stubs/server/data.json) and the rule that spreads it over time.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cities, counties, users, menus, notices and versions from data.json. Stations: each city has one per entry of
 * stationTypes, at the city centre plus 0.03 degrees towards k * 60 degrees (k its index), named city + type name + k.
 * Concentration of a pollutant at a station for an hour: the city's base times the station's factor (1 + 0.04 k),
 * a daily cycle (O3 peaks at 15:00, the rest at 08:00, +-25%), a season (winter high, O3 summer high, +-35%), a year
 * factor (each year before now 1 + trend times the next, trend = 0.04 + 0.08 sin(city code): from 4% lower to 12%
 * higher, so some cities have improved since and some worsened) and a small hash-free wobble sin(k + hour count).
 * A group is a list of stations (a city: its national stations); its hour is the mean of its stations' hours, and
 * mean, span, day and period below give its values over longer times, the rules every route uses.
 */
public class Dataset {
    public static class City {
        public String code, name;
        public double lat, lon, pm25, pm10, so2, no2, co, o3;
    }

    public static class County {
        public String code, name, parent;
    }

    public static class Station {
        public String id, name, type, typeName, citycode, cityname;
        public double lat, lon;
        public int k;
    }

    public static class User {
        public String account, userName, deptName, citylevel, citycode, cityname, parentcode, phone;
        public List<String> menus;
    }

    public final List<City> cities = new ArrayList<>();
    public final List<County> counties = new ArrayList<>();
    public final List<Station> stations = new ArrayList<>();
    public final List<User> users = new ArrayList<>();
    public final JsonArray notices;
    public final JsonArray versions;
    public final JsonArray menus;
    /** Whole past days already worked out, by group and date. */
    private final Map<String, Map<String, Double>> days = new ConcurrentHashMap<>();

    public Dataset(String path) throws IOException {
        Gson gson = new Gson();
        JsonObject root = gson.fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement e : root.getAsJsonArray("cities")) {
            cities.add(gson.fromJson(e, City.class));
        }
        for (JsonElement e : root.getAsJsonArray("counties")) {
            counties.add(gson.fromJson(e, County.class));
        }
        for (JsonElement e : root.getAsJsonArray("users")) {
            users.add(gson.fromJson(e, User.class));
        }
        JsonArray types = root.getAsJsonArray("stationTypes");
        for (City c : cities) {
            for (int k = 0; k < types.size(); k++) {
                JsonObject t = types.get(k).getAsJsonObject();
                Station s = new Station();
                s.k = k;
                s.id = c.code + "S" + k;
                s.type = t.get("type").getAsString();
                s.typeName = t.get("name").getAsString();
                s.name = c.name.substring(0, c.name.length() - 1) + s.typeName + (k + 1);
                s.citycode = c.code;
                s.cityname = c.name;
                s.lat = c.lat + 0.03 * Math.sin(Math.toRadians(60 * k));
                s.lon = c.lon + 0.03 * Math.cos(Math.toRadians(60 * k));
                stations.add(s);
            }
        }
        notices = root.getAsJsonArray("notices");
        versions = root.getAsJsonArray("versions");
        menus = root.getAsJsonArray("menus");
    }

    public City city(String code) {
        for (City c : cities) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }

    public County county(String code) {
        for (County c : counties) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }

    /** A county's stations: the j-th of its city's n counties (data.json order) has the city's stations k with k % n == j. */
    public List<Station> countyStations(County c) {
        List<County> same = new ArrayList<>();
        counties.stream().filter(o -> o.parent.equals(c.parent)).forEach(same::add);
        List<Station> list = new ArrayList<>();
        stations(c.parent, "").stream().filter(s -> s.k % same.size() == same.indexOf(c)).forEach(list::add);
        return list;
    }

    /** The stations an area's values come from: a city's national stations or a county's; null for another code. */
    public List<Station> area(String code) {
        return county(code) != null ? countyStations(county(code)) : city(code) != null ? stations(code, "01") : null;
    }

    /** A county's or a city's name, "" for another code. */
    public String name(String code) {
        return county(code) != null ? county(code).name : city(code) != null ? city(code).name : "";
    }

    /** The app's city pickers write a city code with two more zeros (13010000): the data set's is its first six digits. */
    public static String code(String c) {
        return c.length() == 8 && c.endsWith("00") ? c.substring(0, 6) : c;
    }

    /** The current hour: the newest hour with data. */
    public static LocalDateTime now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
    }

    public User user(String account) {
        for (User u : users) {
            if (u.account.equals(account) || u.phone.equals(account)) {
                return u;
            }
        }
        return null;
    }

    /** Stations of the given types ("" or null: all) of a city or a county (countyStations); all with no code. */
    public List<Station> stations(String code, String types) {
        County county = code == null ? null : county(code);
        List<Station> list = new ArrayList<>();
        for (Station s : county != null ? countyStations(county) : stations) {
            if ((county != null || code == null || code.isEmpty() || s.citycode.equals(code))
                    && (types == null || types.isEmpty() || types.contains(s.type))) {
                list.add(s);
            }
        }
        return list;
    }

    /** Hourly concentrations of a station (CO mg/m3 with one decimal, others whole ug/m3). */
    public Map<String, Double> hour(Station s, LocalDateTime t) {
        City c = city(s.citycode);
        double[] base = {c.pm25, c.pm10, c.so2, c.no2, c.co, c.o3};
        long hours = t.toLocalDate().toEpochDay() * 24 + t.getHour();
        double season = Math.cos(2 * Math.PI * (t.getDayOfYear() - 15) / 365.0);
        double year = Math.pow(1.04 + 0.08 * Math.sin(Integer.parseInt(c.code)), Math.max(0, LocalDateTime.now().getYear() - t.getYear()));
        Map<String, Double> m = new LinkedHashMap<>();
        for (int i = 0; i < Air.POLLUTANTS.length; i++) {
            String p = Air.POLLUTANTS[i];
            boolean o3 = p.equals("o3");
            double day = 1 + 0.25 * Math.cos(2 * Math.PI * (t.getHour() - (o3 ? 15 : 8)) / 24.0);
            double v = base[i] * (1 + 0.04 * s.k) * day * (1 + (o3 ? -0.35 : 0.35) * season) * year
                    * (1 + 0.1 * Math.sin(s.k + hours));
            m.put(p, Air.round(p, v));
        }
        return m;
    }

    /** Mean of the given stations' hourly values over [from, to) hour by hour (a city is the mean of its national stations). */
    public Map<String, Double> mean(List<Station> list, LocalDateTime from, LocalDateTime to) {
        return mean(list, from, to, new ArrayList<>());
    }

    /** mean, with each hour's O3 mean added to o3. */
    private Map<String, Double> mean(List<Station> list, LocalDateTime from, LocalDateTime to, List<Double> o3) {
        Map<String, Double> sum = new LinkedHashMap<>();
        int n = 0;
        for (LocalDateTime t = from; t.isBefore(to); t = t.plusHours(1)) {
            double o = 0;
            for (Station s : list) {
                Map<String, Double> h = hour(s, t);
                h.forEach((k, v) -> sum.merge(k, v, Double::sum));
                o += h.get("o3");
                n++;
            }
            o3.add(Air.round("o3", o / list.size()));
        }
        Map<String, Double> m = new LinkedHashMap<>();
        for (String p : Air.POLLUTANTS) {
            m.put(p, Air.round(p, n == 0 ? 0 : sum.getOrDefault(p, 0.0) / n));
        }
        return m;
    }

    /**
     * Part of one day [from, to): the means (as mean gives them), "o3" the highest hour's mean and "o3h8" the highest
     * 8-hour running mean of the hours' means (of all hours while fewer than 8).
     */
    public Map<String, Double> span(List<Station> list, LocalDateTime from, LocalDateTime to) {
        List<Double> o3 = new ArrayList<>();
        Map<String, Double> m = mean(list, from, to, o3);
        double o3h8 = 0;
        for (int i = Math.min(7, o3.size() - 1); i >= 0 && i < o3.size(); i++) {
            o3h8 = Math.max(o3h8, o3.subList(Math.max(0, i - 7), i + 1).stream().mapToDouble(x -> x).average().orElse(0));
        }
        m.put("o3", o3.stream().mapToDouble(x -> x).max().orElse(0));
        m.put("o3h8", Air.round("o3", o3h8));
        return m;
    }

    /** A day: its span up to the current hour (kept once past). */
    public Map<String, Double> day(List<Station> list, LocalDate date) {
        LocalDateTime from = date.atStartOfDay(), to = from.plusDays(1);
        if (date.isBefore(LocalDate.now())) {
            String key = String.join(",", list.stream().map(s -> s.id).toArray(String[]::new)) + "/" + date;
            return days.computeIfAbsent(key, k -> span(list, from, to));
        }
        return span(list, from, to.isAfter(now().plusHours(1)) ? now().plusHours(1) : to);
    }

    /**
     * The days of [from, to) up to today (today so far): PM, SO2 and NO2 the mean of the daily values, CO their 95th and
     * O3 (and o3h8) the 90th percentile of the daily 8-hour maxima (nearest rank), "days" their count, "good" the days
     * with AQI <= 100 (Air.dayAqi) and "level1".."level6" the days per level.
     */
    public Map<String, Double> period(List<Station> list, LocalDate from, LocalDate to) {
        List<Map<String, Double>> ds = new ArrayList<>();
        for (LocalDate t = from; t.isBefore(to) && !t.isAfter(LocalDate.now()); t = t.plusDays(1)) {
            ds.add(day(list, t));
        }
        Map<String, Double> m = new LinkedHashMap<>();
        for (String p : new String[]{"pm25", "pm10", "so2", "no2"}) {
            m.put(p, Air.round(p, ds.stream().mapToDouble(x -> x.get(p)).average().orElse(0)));
        }
        m.put("co", percentile(ds, "co", 95));
        m.put("o3", percentile(ds, "o3h8", 90));
        m.put("o3h8", m.get("o3"));
        m.put("days", (double) ds.size());
        m.put("good", (double) ds.stream().filter(x -> Air.dayAqi(x) <= 100).count());
        for (int i = 1; i <= 6; i++) {
            int level = i;
            m.put("level" + i, (double) ds.stream().filter(x -> Air.level(Air.dayAqi(x)) == level).count());
        }
        return m;
    }

    private static double percentile(List<Map<String, Double>> ds, String p, int pct) {
        List<Double> v = new ArrayList<>();
        ds.forEach(x -> v.add(x.get(p)));
        Collections.sort(v);
        return v.isEmpty() ? 0 : v.get((int) Math.ceil(pct / 100.0 * v.size()) - 1);
    }
}
