// Stand-in for the app's server: the home dashboard's own-area air card and its water, soil and stationary-source
// summaries (from env.json), and the search (its modules, the query and the search log).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An area is a city or a county with its stations (Dataset.area). Its year index is the composite index (Air.index) of
 * the period from 1 January to yesterday (Dataset.period). The year rank places an area among its peers (the data
 * set's cities, or its counties) by this index, worst first; last year's rank does the same over last year's same days.
 */
public final class HomeRoutes {
    private static final String[] DETAILS = {"空气质量省份详情", "空气质量城市详情", "空气质量区县详情", "空气质量站点详情"};

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        Dataset d = s.data;
        s.route("area/getAreaAirView", req -> Map.of("air", areaAir(d, req.p("citycode"), req.p("level"))));
        s.route("HomePage/getHomeWater", req -> Map.of("waterGl", waterCounts(s.env), "waterChart", waterClasses(s.env)));
        s.route("HomePage/getHomeSoil", req -> Map.of("soilData", soil(s.env)));
        s.route("HomePage/getHomeStationarySource", req -> Map.of("stationarySource", stationary(s.env.enterprises)));
        // A city user's enterprises are those of its city, a county user's those of its county.
        s.route("gdyArea/getSumStatisticsCity", req -> stationary(Env.inCity(s.env.enterprises, req.p("citycode"),
                e -> req.p("level").equals("2") ? e.county : e.city)));
        s.route("modelRelation/saveRedisModelIdAndMainType", req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("value", "");
            m.put("modelNames", modelNames(d, StartRoutes.signedIn(req)));
            m.put("selectModels", new ArrayList<>());
            return m;
        });
        s.route("elasticSearch/page", req -> {
            JsonObject body = s.gson.fromJson(req.text(), JsonObject.class);
            List<String> chosen = new ArrayList<>();
            if (body.has("selectModels") && body.get("selectModels").isJsonArray()) {
                body.getAsJsonArray("selectModels").forEach(e -> chosen.add(e.getAsString()));
            }
            String value = body.has("value") && !body.get("value").isJsonNull() ? body.get("value").getAsString() : "";
            return search(d, StartRoutes.signedIn(req), value, chosen, s.webBase());
        });
        s.route("elasticSearch/saveLog", req -> {
            StartRoutes.signedIn(req);
            s.keep("searchlog", new LinkedHashMap<>(req.params));
            return null;
        });
    }

    /** The own-area card: this hour's values and levels, this year's composite index and the year ranks. */
    public static Map<String, Object> areaAir(Dataset d, String code, String level) {
        List<String> peers = new ArrayList<>();
        if (level.equals("2")) {
            d.counties.forEach(c -> peers.add(c.code));
        } else {
            d.cities.forEach(c -> peers.add(c.code));
        }
        if (!peers.contains(code)) {
            throw new StubServer.Fail("500", "暂无该地区数据: " + code);
        }
        LocalDateTime now = Dataset.now();
        Map<String, Double> v = d.mean(d.area(code), now, now.plusHours(1));
        int aqi = Air.aqi(v, true);
        Map<String, Object> air = new LinkedHashMap<>();
        air.put("COLLECTTIME", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00")));
        air.put("AQI", String.valueOf(aqi));
        air.put("AQI_LEVEL", Air.level(aqi));
        air.put("AQITYPE", Air.levelName(Air.level(aqi)));
        for (String p : Air.POLLUTANTS) {
            air.put(p.toUpperCase(), StartRoutes.num(v.get(p)));
            air.put(p.toUpperCase() + "_LEVEL", Air.level(Air.iaqi(p, v.get(p), true)));
        }
        LocalDate today = now.toLocalDate(), y0 = today.withDayOfYear(1);
        air.put("YEAR_AIRINDEX", index(d, code, y0, today));
        air.put("YEAR_RANK", rank(d, peers, code, y0, today));
        air.put("YEAR_RANK_LAST", rank(d, peers, code, y0.minusYears(1), today.minusYears(1)));
        return air;
    }

    /** Sites by kind: sections, drinking sources, outfalls existing this month, pollution sources, sewage plants. */
    public static Map<String, Integer> waterCounts(Env env) {
        Map<String, Integer> m = new LinkedHashMap<>();
        m.put("DBS", env.sections.size());
        m.put("YYS", env.drinking.size());
        m.put("PWK", (int) env.outfalls.stream().filter(o -> Env.exists(o, YearMonth.now())).count());
        m.put("WRY", env.sources.size());
        m.put("WSC", env.plants.size());
        return m;
    }

    /** The sections per water class in the latest month with data; you: classes I to III, lie: worse than V. */
    public static Map<String, Object> waterClasses(Env env) {
        YearMonth month = Env.lastMonth();
        int[] n = new int[6];
        env.sections.forEach(x -> n[Env.waterClass(Env.values(x, month)) - 1]++);
        List<Map<String, Object>> charts = new ArrayList<>();
        for (int c = 1; c <= 6; c++) {
            charts.add(Map.of("name", Env.className(c), "value", n[c - 1]));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("charts", charts);
        m.put("you", n[0] + n[1] + n[2]);
        m.put("lie", n[5]);
        m.put("dataTime", month.toString());
        return m;
    }

    /** Plots in all and per type (in order of first appearance), with the type's share in percent. */
    public static Map<String, Object> soil(Env env) {
        List<String> types = new ArrayList<>();
        env.plots.forEach(p -> {
            if (!types.contains(p.type)) {
                types.add(p.type);
            }
        });
        List<Map<String, String>> list = new ArrayList<>();
        for (String t : types) {
            long n = env.plots.stream().filter(p -> p.type.equals(t)).count();
            list.add(Map.of("TYPENAME", t, "COUNT", String.valueOf(n),
                    "percent", StartRoutes.num(Env.round(n * 100.0 / env.plots.size(), 1))));
        }
        return Map.of("all", String.valueOf(env.plots.size()), "listDkfl", list);
    }

    /** Enterprises, with a discharge permit, with sub-metering, key-monitored (gas or water), and their outfalls. */
    public static Map<String, Object> stationary(List<Env.Enterprise> all) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("curDate", LocalDate.now().toString());
        m.put("sumCount", all.size());
        m.put("pwxkCount", all.stream().filter(e -> !e.permit.isEmpty()).count());
        m.put("fbjdCount", all.stream().filter(e -> e.subMetering).count());
        m.put("zdjkCount", all.stream().filter(e -> e.keyGas || e.keyWater).count());
        m.put("portCount", all.stream().mapToInt(e -> e.outfallsGas + e.outfallsWater).sum());
        return m;
    }

    private static double index(Dataset d, String code, LocalDate from, LocalDate to) {
        return Air.index(d.period(d.area(code), from, to));
    }

    private static int rank(Dataset d, List<String> peers, String code, LocalDate from, LocalDate to) {
        double own = index(d, code, from, to);
        int rank = 1;
        for (String p : peers) {
            if (!p.equals(code) && index(d, p, from, to) > own) {
                rank++;
            }
        }
        return rank;
    }

    /** The searchable modules: the user's top menus that have granted leaves below them, then the air detail kinds. */
    public static List<String> modelNames(Dataset d, Dataset.User u) {
        List<String> names = new ArrayList<>();
        for (String[] leaf : leaves(d, u, "")) {
            if (!names.contains(leaf[1])) {
                names.add(leaf[1]);
            }
        }
        names.addAll(List.of(DETAILS));
        return names;
    }

    /** Granted menu leaves below a top menu as {ID, top menu name, name, url}. */
    private static List<String[]> leaves(Dataset d, Dataset.User u, String web) {
        List<String[]> out = new ArrayList<>();
        for (JsonElement top : d.menus) {
            collect(top.getAsJsonObject(), top.getAsJsonObject().get("Name").getAsString(), u.menus, web, out, true);
        }
        return out;
    }

    private static void collect(JsonObject m, String top, List<String> ids, String web, List<String[]> out, boolean isTop) {
        if (m.has("childMenu")) {
            m.getAsJsonArray("childMenu").forEach(c -> collect(c.getAsJsonObject(), top, ids, web, out, false));
        } else if (!isTop && (ids.contains("*") || ids.contains(m.get("ID").getAsString()))) {
            out.add(new String[]{m.get("ID").getAsString(), top, m.get("Name").getAsString(),
                    m.get("Url").getAsString().replace("{web}", web)});
        }
    }

    /**
     * Results whose name holds the keyword (trimmed): granted menu leaves, then the province (a province-level user's
     * area), cities, counties and stations; only the chosen modules when some are chosen.
     */
    public static List<Map<String, String>> search(Dataset d, Dataset.User u, String value, List<String> chosen, String web) {
        String key = value.trim();
        List<Map<String, String>> out = new ArrayList<>();
        for (String[] leaf : leaves(d, u, web)) {
            add(out, key, chosen, leaf[0], leaf[1], leaf[2], leaf[3], "");
        }
        for (Dataset.User p : d.users) {
            if (p.citylevel.equals("0")) {
                add(out, key, chosen, "airProvince", DETAILS[0], p.cityname, "", "citycode=" + p.citycode + "&&cityname=" + p.cityname);
            }
        }
        for (Dataset.City c : d.cities) {
            add(out, key, chosen, "airCity", DETAILS[1], c.name, "", "citycode=" + c.code + "&&cityname=" + c.name);
        }
        for (Dataset.County c : d.counties) {
            add(out, key, chosen, "airCounty", DETAILS[2], c.name, "", "citycode=" + c.code + "&&cityname=" + c.name);
        }
        for (Dataset.Station s : d.stations) {
            add(out, key, chosen, "airStation", DETAILS[3], s.name, "",
                    "stationid=" + s.id + "&&citycode=" + s.citycode + "&&stationname=" + s.name);
        }
        return out;
    }

    private static void add(List<Map<String, String>> out, String key, List<String> chosen, String id, String model,
                            String name, String url, String params) {
        if (key.isEmpty() || !name.contains(key) || (!chosen.isEmpty() && !chosen.contains(model))) {
            return;
        }
        Map<String, String> r = new LinkedHashMap<>();
        r.put("modelId", id);
        r.put("modelName", model);
        r.put("mainName", name);
        r.put("url", url);
        r.put("params", params);
        out.add(r);
    }
}
