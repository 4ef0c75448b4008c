// Stand-in for the app's server: the map tab's water, soil and stationary-source layers, the water section detail
// and the enterprise detail, computed from stubs/server/env.json (Env) and the cities of data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class EnvMapRoutes {
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00");
    private static final String[] UNITS = {"mg/L", "mg/L", "mg/L", "mg/L", "mg/L"};
    /** Enterprise channels: shown name and the emission key the trend is asked by. */
    private static final String[][] GAS = {{"烟尘", "pm"}, {"SO2", "so2"}, {"NOx", "nox"}};
    private static final String[][] WATER = {{"COD", "cod"}, {"氨氮", "nh3n"}, {"总磷", "tp"}, {"总氮", "tn"}};

    private EnvMapRoutes() {
    }

    static void register(StubServer s) throws java.io.IOException {
        Dataset d = s.data;
        Env e = s.env;
        JsonObject extra = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/env.json")),
                StandardCharsets.UTF_8), JsonObject.class);
        List<String> plantsOnline = Arrays.asList(new Gson().fromJson(extra.get("plantsOnline"), String[].class));

        // Sections (dbs), automatic stations (auto) or drinking sources (yys) of the kinds asked in keyword, in a city
        // or all; the kind list counts every kind, the legend counts the shown sites by class.
        s.route("water/waterMap", req -> {
            List<Env.Site> all = Env.inCity(sites(e, req.p("type")), req.p("cityCode"), x -> x.city);
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Env.Site> shown = new ArrayList<>();
            for (Env.Site x : all) {
                if (picked(req.p("type"), req.p("keyword"), kind(req.p("type"), x))) {
                    shown.add(x);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("DMBM", x.code);
                    row.put("DMMC", x.name);
                    row.put("STATIONTYPE", x.control);
                    row.put("SZLBLEVEL", String.valueOf(Env.waterClass(latest(req.p("type"), x))));
                    row.put("WD", String.valueOf(x.lat));
                    row.put("JD", String.valueOf(x.lon));
                    rows.add(row);
                }
            }
            Map<String, Object> data = legend(req.p("type"), all, shown);
            data.put("mapData", rows);
            return data;
        });
        // The same sites counted by city (province view).
        s.route("water/selectWaterMapMuster", req -> {
            List<Env.Site> all = sites(e, req.p("type"));
            List<Env.Site> shown = new ArrayList<>();
            for (Env.Site x : all) {
                if (picked(req.p("type"), req.p("dmsx"), kind(req.p("type"), x))) {
                    shown.add(x);
                }
            }
            Map<String, Object> data = legend(req.p("type"), all, shown);
            data.put("mapData", byCity(d, shown, x -> x.city));
            return data;
        });
        // Outfalls (pwk, those existing last month) or sewage plants (wsc) counted by city, with the status totals.
        s.route("water/waterPollutionMap", req -> {
            List<Object> rows = points(e, req.p("type"));
            Map<String, Integer> status = new LinkedHashMap<>();
            for (String k : new String[]{"DB", "BDB", "WJC", "ZX", "LX"}) {
                status.put(k, 0);
            }
            for (Object o : rows) {
                String st = status(o, plantsOnline);
                status.merge(o instanceof Env.Outfall ? new String[]{"BDB", "DB", "WJC"}[Integer.parseInt(st)]
                        : st.equals("1") ? "ZX" : "LX", 1, Integer::sum);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all", rows.size());
            data.put("topDate", Env.lastMonth().toString());
            data.put("station_type", status);
            data.put("cityMap", byCity(d, rows, EnvMapRoutes::cityOf));
            return data;
        });
        // Outfall or sewage plant points in a city (areacode, "" all): STATUS pwk 0 over / 1 meets / 2 not monitored,
        // wsc 1 online / 0 offline; the survey date is last month's end.
        s.route("water/waterPollutionPointMap", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object o : Env.inCity(points(e, req.p("type")), req.p("areacode"), EnvMapRoutes::cityOf)) {
                boolean outfall = o instanceof Env.Outfall;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("CODE", outfall ? ((Env.Outfall) o).code : ((Env.Source) o).code);
                row.put("NAME", outfall ? ((Env.Outfall) o).name : ((Env.Source) o).name);
                row.put("LATITUDE", String.valueOf(outfall ? ((Env.Outfall) o).lat : ((Env.Source) o).lat));
                row.put("LONGITUDE", String.valueOf(outfall ? ((Env.Outfall) o).lon : ((Env.Source) o).lon));
                row.put("STATUS", status(o, plantsOnline));
                row.put("SURVEYDATE", Env.lastMonth().atEndOfMonth().toString());
                out.add(row);
            }
            return out;
        });
        // A site's detail: its latest values (last month, or this hour for an automatic station) with their classes,
        // and each indicator over the last 12 months (or the last 24 hours).
        s.route("water/waterPointDetailNew", req -> {
            String type = req.p("type");
            Env.Site x = null;
            for (Env.Site t : sites(e, type)) {
                x = t.code.equals(req.p("code")) ? t : x;
            }
            if (x == null) {
                throw new StubServer.Fail("500", "无此点位");
            }
            boolean hourly = type.equals("auto");
            LocalDateTime now = Dataset.now();
            Map<String, Double> v = latest(type, x);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("DMBM", x.code);
            detail.put("DMMC", x.name);
            detail.put("CYSJ", hourly ? now.format(HOUR) : Env.lastMonth().toString());
            detail.put("collectType", hourly ? "自动监测" : "手工监测");
            detail.put("CSMC", "河北省" + d.city(x.city).name);
            detail.put("KZLX", x.control);
            detail.put("SZST", x.river);
            detail.put("SZMB", Env.className(x.target));
            detail.put("SZLB", Env.className(Env.waterClass(v)));
            detail.put("PRIPOLLUTE", Env.overTarget(v, x.target));
            List<Map<String, String>> monitor = new ArrayList<>();
            List<Map<String, Object>> chart = new ArrayList<>();
            List<String> labels = new ArrayList<>();
            for (int i = 0; i < Env.INDICATORS.length; i++) {
                String key = Env.INDICATORS[i];
                Map<String, String> m = new LinkedHashMap<>();
                m.put("name", Env.INDICATOR_NAMES[i] + "(" + UNITS[i] + ")");
                m.put("value", StartRoutes.num(v.get(key)));
                m.put("unit", UNITS[i]);
                m.put("lvl", String.valueOf(Env.indicatorClass(key, v.get(key))));
                monitor.add(m);
                List<String> values = new ArrayList<>();
                for (int j = hourly ? 23 : 11; j >= 0; j--) {
                    values.add(StartRoutes.num((hourly ? Env.values(x, now.minusHours(j))
                            : Env.values(x, Env.lastMonth().minusMonths(j))).get(key)));
                    if (i == 0) {
                        labels.add(hourly ? now.minusHours(j).format(DateTimeFormatter.ofPattern("dd日HH时"))
                                : Env.lastMonth().minusMonths(j).toString());
                    }
                }
                chart.add(Map.of("name", m.get("name"), "value", values));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("detail", detail);
            data.put("monitorData", monitor);
            data.put("chart", chart);
            data.put(hourly ? "date" : "month", labels);
            return data;
        });
        // Soil counts by city: plots; rural sewage facilities in pairs (running, not running); farms; black-odour
        // water in pairs (not yet remediated, remediated); national groundwater points.
        s.route("soil/getMapAllCount", req -> {
            List<Map<String, String>> land = new ArrayList<>(), rural = new ArrayList<>(), farm = new ArrayList<>(),
                    black = new ArrayList<>(), ground = new ArrayList<>();
            for (Dataset.City c : d.cities) {
                int plots = Env.inCity(e.plots, c.code, x -> x.city).size();
                List<Env.RuralSewage> rs = Env.inCity(e.ruralSewage, c.code, x -> x.city);
                int running = (int) rs.stream().filter(x -> x.running).count();
                int farms = Env.inCity(e.farms, c.code, x -> x.city).size();
                List<Env.BlackWater> bw = Env.inCity(e.blackWater, c.code, x -> x.city);
                int done = (int) bw.stream().filter(x -> x.status.equals("已完成治理")).count();
                int national = (int) Env.inCity(e.groundWater, c.code, x -> x.city).stream()
                        .filter(x -> x.control.equals("国控")).count();
                if (plots > 0) {
                    land.add(count(c, plots));
                }
                if (!rs.isEmpty()) {
                    rural.add(count(c, running));
                    rural.add(count(c, rs.size() - running));
                }
                if (farms > 0) {
                    farm.add(count(c, farms));
                }
                if (!bw.isEmpty()) {
                    black.add(count(c, bw.size() - done));
                    black.add(count(c, done));
                }
                if (national > 0) {
                    ground.add(count(c, national));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("landCount", land);
            data.put("ruralSewageCount", rural);
            data.put("breedingFarmCount", farm);
            data.put("blackWaterCount", black);
            data.put("groundWaterCount", ground);
            return data;
        });
        // Stationary sources: enterprises counted by city, then a city's (or a county's) enterprises of the asked
        // kinds (01 water only, 02 gas only, 03 both).
        s.route("stationarySource/getMapStationProvince", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Dataset.City c : d.cities) {
                int n = Env.inCity(e.enterprises, c.code, x -> x.city).size();
                if (n > 0) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("REGIONCODE", c.code);
                    row.put("REGIONNAME", c.name);
                    row.put("LATITUDE", String.valueOf(c.lat));
                    row.put("LONGITUDE", String.valueOf(c.lon));
                    row.put("CNT", n);
                    rows.add(row);
                }
            }
            return Map.of("sumCount", e.enterprises.size(), "stations", rows);
        });
        s.route("stationarySource/getMapStationCity", req ->
                enterprises(Env.inCity(e.enterprises, req.p("regionCode"), x -> x.city), req.p("stationtype")));
        s.route("gdyArea/getMapStationCity", req -> {
            Function<Env.Enterprise, String> area = req.p("level").equals("2") ? x -> x.county : x -> x.city;
            return enterprises(Env.inCity(e.enterprises, req.p("regionCode"), area), req.p("stationtype"));
        });
        // An enterprise: contact rows, ports and this year's emissions so far (tonnes; waste gas 10^4 m3, waste
        // water 10^4 t), its channels; a channel's trend is its monthly emission over the last 12 months.
        s.route("stationarySource/getEnterpriseInfo", req -> {
            Env.Enterprise x = enterprise(e, req.p("psId"));
            JsonObject info = info(extra, x.psId);
            LocalDate from = LocalDate.now().withDayOfYear(1);
            LocalDate to = LocalDate.now().plusDays(1);
            Map<String, Object> ent = new LinkedHashMap<>();
            ent.put("PS_ID", x.psId);
            ent.put("PS_NAME", x.name);
            ent.put("ADDRESS", info.get("address").getAsString());
            ent.put("UNIFIEDCREDITCODE", info.get("creditCode").getAsString());
            ent.put("LINKMAN", info.get("linkman").getAsString());
            ent.put("TELEPHONE", info.get("phone").getAsString());
            Map<String, Object> gas = new LinkedHashMap<>();
            gas.put("portCount", x.outfallsGas);
            gas.put("gas", amount(Env.between(info.get("gasVolume").getAsDouble(), from, to)));
            gas.put("gas_unit", "万立方米");
            for (String[] c : GAS) {
                gas.put(c[1], amount(Env.emission(x, c[1], from, to)));
                gas.put(c[1] + "_unit", "吨");
            }
            Map<String, Object> water = new LinkedHashMap<>();
            water.put("portCount", x.outfallsWater);
            water.put("fs", amount(Env.between(info.get("waterVolume").getAsDouble(), from, to)));
            water.put("fs_unit", "万吨");
            for (String[] c : WATER) {
                String key = c[1].equals("nh3n") ? "nh" : c[1];
                water.put(key, amount(Env.emission(x, c[1], from, to)));
                water.put(key + "_unit", "吨");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("enterprise", ent);
            data.put("gas", Map.of("monitor", gas, "channel", channels(GAS)));
            data.put("water", Map.of("monitor", water, "channel", channels(WATER)));
            return data;
        });
        s.route("stationarySource/getEnterpriseTrend", req -> {
            Env.Enterprise x = enterprise(e, req.p("psId"));
            List<Map<String, String>> out = new ArrayList<>();
            for (int j = 11; j >= 0; j--) {
                YearMonth m = YearMonth.now().minusMonths(j);
                LocalDate end = j == 0 ? LocalDate.now().plusDays(1) : m.plusMonths(1).atDay(1);
                out.add(Map.of("value", amount(Env.emission(x, req.p("channelName"), m.atDay(1), end)),
                        "collecttime", m.toString(), "unit", "吨"));
            }
            return out;
        });
    }

    private static List<Env.Site> sites(Env e, String type) {
        return type.equals("auto") ? e.autoStations : type.equals("yys") ? e.drinking : e.sections;
    }

    /** The kind a site is filtered by: dbs 国考/省考, auto its control, yys 市级 or 县级市 (a city whose code does not end in 00). */
    private static String kind(String type, Env.Site x) {
        if (type.equals("yys")) {
            return x.city.endsWith("00") ? "市级" : "县级市";
        }
        return type.equals("auto") ? x.control : x.control.replace("控", "考");
    }

    /** dbs: "0" all, "1" national, "2" provincial; the others: the kinds joined with ",". */
    private static boolean picked(String type, String keyword, String kind) {
        if (type.equals("auto") || type.equals("yys")) {
            return Arrays.asList(keyword.split(",")).contains(kind);
        }
        return keyword.equals("0") || keyword.equals("1") && kind.equals("国考") || keyword.equals("2") && kind.equals("省考");
    }

    private static Map<String, Double> latest(String type, Env.Site x) {
        return type.equals("auto") ? Env.values(x, Dataset.now()) : Env.values(x, Env.lastMonth());
    }

    /** topDate, the kind list (every kind of the type with its count) and the class legend of the shown sites. */
    private static Map<String, Object> legend(String type, List<Env.Site> all, List<Env.Site> shown) {
        String[] kinds = type.equals("auto") ? new String[]{"国控", "省控"}
                : type.equals("yys") ? new String[]{"市级", "县级市"} : new String[]{"国考", "省考"};
        List<Map<String, Object>> kindList = new ArrayList<>();
        for (String k : kinds) {
            kindList.add(Map.of("LB", k, "LBCOUNT", (int) all.stream().filter(x -> kind(type, x).equals(k)).count()));
        }
        List<Map<String, Object>> sz = new ArrayList<>();
        for (int c = 1; c <= 6; c++) {
            int cls = c;
            sz.add(Map.of("SZLB", Env.className(c),
                    "COUNT", (int) shown.stream().filter(x -> Env.waterClass(latest(type, x)) == cls).count()));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("topDate", type.equals("auto") ? Dataset.now().format(HOUR) : Env.lastMonth().toString());
        data.put("station_type", kindList);
        data.put("sz", sz);
        return data;
    }

    /** Rows counted by city, one per city that has any, at the city centre. */
    private static <T> List<Map<String, Object>> byCity(Dataset d, List<T> rows, Function<T, String> cityOf) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Dataset.City c : d.cities) {
            int n = Env.inCity(rows, c.code, cityOf).size();
            if (n > 0) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("CODE", c.code);
                row.put("NAME", c.name);
                row.put("LATITUDE", String.valueOf(c.lat));
                row.put("LONGITUDE", String.valueOf(c.lon));
                row.put("STATIONCOUNT", String.valueOf(n));
                out.add(row);
            }
        }
        return out;
    }

    private static List<Object> points(Env e, String type) {
        List<Object> out = new ArrayList<>();
        if (type.equals("wsc")) {
            out.addAll(e.plants);
        } else {
            for (Env.Outfall o : e.outfalls) {
                if (Env.exists(o, Env.lastMonth())) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    private static String cityOf(Object o) {
        return o instanceof Env.Outfall ? ((Env.Outfall) o).city : ((Env.Source) o).city;
    }

    private static String status(Object o, List<String> plantsOnline) {
        if (o instanceof Env.Outfall) {
            Env.Outfall x = (Env.Outfall) o;
            return !x.monitored ? "2" : x.standard ? "1" : "0";
        }
        return plantsOnline.contains(((Env.Source) o).code) ? "1" : "0";
    }

    private static Map<String, String> count(Dataset.City c, int n) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("NAME", c.name);
        row.put("CITYNAME", c.name);
        row.put("LAT", String.valueOf(c.lat));
        row.put("LON", String.valueOf(c.lon));
        row.put("COUNT", String.valueOf(n));
        return row;
    }

    /** ICON_TYPE 0 water and gas, 1 gas only, 2 water only; the asked kinds are 01 water only, 02 gas only, 03 both. */
    private static Map<String, Object> enterprises(List<Env.Enterprise> list, String kinds) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Env.Enterprise x : list) {
            int icon = x.outfallsGas > 0 && x.outfallsWater > 0 ? 0 : x.outfallsGas > 0 ? 1 : 2;
            if (Arrays.asList(kinds.split(",")).contains(new String[]{"03", "02", "01"}[icon])) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("PS_NAME", x.name);
                row.put("LATITUDE", String.valueOf(x.lat));
                row.put("LONGITUDE", String.valueOf(x.lon));
                row.put("DETAILURL", "/#/gdy/yyyd/detail?psId=" + x.psId);
                row.put("ICON_TYPE", icon);
                row.put("ONLINE", x.online ? 1 : 0);
                rows.add(row);
            }
        }
        return Map.of("sumCount", rows.size(), "stations", rows);
    }

    private static Env.Enterprise enterprise(Env e, String psId) {
        for (Env.Enterprise x : e.enterprises) {
            if (x.psId.equals(psId)) {
                return x;
            }
        }
        throw new StubServer.Fail("500", "无此企业");
    }

    private static JsonObject info(JsonObject extra, String psId) {
        for (com.google.gson.JsonElement el : extra.getAsJsonArray("enterpriseInfo")) {
            if (el.getAsJsonObject().get("psId").getAsString().equals(psId)) {
                return el.getAsJsonObject();
            }
        }
        throw new StubServer.Fail("500", "无此企业");
    }

    private static List<Map<String, String>> channels(String[][] list) {
        List<Map<String, String>> out = new ArrayList<>();
        for (String[] c : list) {
            out.add(Map.of("name", c[0], "value", c[1]));
        }
        return out;
    }

    private static String amount(double tonnes) {
        return StartRoutes.num(Env.round(tonnes, 2));
    }
}
