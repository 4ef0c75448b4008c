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
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cities, counties, users, menus, notices and versions from data.json. Stations: each city has one per entry of
 * stationTypes, at the city centre plus 0.03 degrees towards k * 60 degrees (k its index), named city + type name + k.
 * Concentration of a pollutant at a station for an hour: the city's base times the station's factor (1 + 0.04 k),
 * a daily cycle (O3 peaks at 15:00, the rest at 08:00, +-25%), a season (winter high, O3 summer high, +-35%), a year
 * factor (each year before now 8% higher) and a small hash-free wobble sin(k + hour count).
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

    public User user(String account) {
        for (User u : users) {
            if (u.account.equals(account) || u.phone.equals(account)) {
                return u;
            }
        }
        return null;
    }

    public List<Station> stations(String citycode, String types) {
        List<Station> list = new ArrayList<>();
        for (Station s : stations) {
            if ((citycode == null || citycode.isEmpty() || s.citycode.equals(citycode))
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
        double year = 1 + 0.08 * Math.max(0, LocalDateTime.now().getYear() - t.getYear());
        Map<String, Double> m = new LinkedHashMap<>();
        for (int i = 0; i < Air.POLLUTANTS.length; i++) {
            String p = Air.POLLUTANTS[i];
            boolean o3 = p.equals("o3");
            double day = 1 + 0.25 * Math.cos(2 * Math.PI * (t.getHour() - (o3 ? 15 : 8)) / 24.0);
            double v = base[i] * (1 + 0.04 * s.k) * day * (1 + (o3 ? -0.35 : 0.35) * season) * year
                    * (1 + 0.1 * Math.sin(s.k + hours));
            m.put(p, p.equals("co") ? Math.round(v * 10) / 10.0 : (double) Math.round(v));
        }
        return m;
    }

    /** Mean of the given stations' hourly values over [from, to) hour by hour (a city is the mean of its national stations). */
    public Map<String, Double> mean(List<Station> list, LocalDateTime from, LocalDateTime to) {
        Map<String, Double> sum = new LinkedHashMap<>();
        int n = 0;
        for (LocalDateTime t = from; t.isBefore(to); t = t.plusHours(1)) {
            for (Station s : list) {
                hour(s, t).forEach((k, v) -> sum.merge(k, v, Double::sum));
                n++;
            }
        }
        Map<String, Double> m = new LinkedHashMap<>();
        for (String p : Air.POLLUTANTS) {
            double v = n == 0 ? 0 : sum.getOrDefault(p, 0.0) / n;
            m.put(p, p.equals("co") ? Math.round(v * 10) / 10.0 : (double) Math.round(v));
        }
        return m;
    }
}
