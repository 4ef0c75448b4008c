// Stand-in for the app's server: its water, soil and stationary-source data set (stubs/server/env.json) and the
// rules that spread it over time (stated in the file's "_about").
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Env {
    /** A water site: surface-water section, automatic station or drinking-water source (control: 国控/省控, or 地表水/地下水). */
    public static class Site {
        public String code, name, city, river, control;
        public double lat, lon;
        public int target, k;
        public Map<String, Double> base;
    }

    public static class Outfall {
        public String code, name, city, into, since;
        public double lat, lon, flow;
        public boolean monitored, standard;
        public int k;
    }

    /** A water pollution source or a sewage plant; amounts in tonnes a year (WATER in 10^4 tonnes). */
    public static class Source {
        public String code, name, city, industry;
        public double lat, lon, capacity;
        public int outlets, k;
        public boolean standard;
        public Map<String, Double> amounts;
    }

    public static class Plot {
        public String code, name, city, type, control;
        public double lat, lon;
        public int safeUse, priority;
    }

    public static class RuralSewage {
        public String code, name, city, exceed;
        public double lat, lon, tons;
        public int year;
        public boolean running, rectified;
    }

    public static class Farm {
        public String code, name, city, animal, tech;
        public double lat, lon;
        public boolean large;
        public int head;
    }

    public static class BlackWater {
        public String code, name, city, kind, status;
        public double lat, lon, area;
    }

    public static class GroundPoint {
        public String code, name, city, kind, control;
        public double lat, lon, nitrate;
        public int k;
    }

    public static class Enterprise {
        public String psId, name, city, county, industry, permit;
        public double lat, lon;
        public boolean subMetering, keyGas, keyWater, online;
        public int ammeters, equips, outfallsGas, outfallsWater, k;
        public Map<String, Double> emissions;
    }

    public static final String[] CLASS_NAMES = {"Ⅰ类", "Ⅱ类", "Ⅲ类", "Ⅳ类", "Ⅴ类", "劣Ⅴ类"};
    /** Indicators as the app names them: CODMn, COD, NH3-N, TP, DO. */
    public static final String[] INDICATORS = {"GMSYZS", "HXXYL", "AD", "ZL", "RJY"};
    public static final String[] INDICATOR_NAMES = {"高锰酸盐指数", "化学需氧量", "氨氮", "总磷", "溶解氧"};
    /** GB 3838-2002 upper limits of classes I..V (DO: lower limits), rivers. */
    private static final double[][] LIMITS = {
            {2, 4, 6, 10, 15}, {15, 15, 20, 30, 40}, {0.15, 0.5, 1.0, 1.5, 2.0}, {0.02, 0.1, 0.2, 0.3, 0.4}, {7.5, 6, 5, 3, 2}};
    /** GB/T 14848-2017 nitrate (as N) upper limits of classes I..IV. */
    private static final double[] NITRATE = {2, 5, 20, 30};

    /** Yearly targets in percent (sections, drinking). */
    public final Map<String, Double> targets;
    public final List<Site> sections, autoStations, drinking;
    public final List<Outfall> outfalls;
    public final List<Source> sources, plants;
    public final List<Plot> plots;
    public final List<RuralSewage> ruralSewage;
    public final List<Farm> farms;
    public final List<BlackWater> blackWater;
    public final List<GroundPoint> groundWater;
    public final List<Enterprise> enterprises;

    public Env(String path) throws IOException {
        Map<String, Object> root = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), Map.class);
        Gson gson = new Gson();
        targets = read(gson, root, "targets", new TypeToken<Map<String, Double>>() { }.getType());
        sections = read(gson, root, "sections", new TypeToken<List<Site>>() { }.getType());
        autoStations = read(gson, root, "autoStations", new TypeToken<List<Site>>() { }.getType());
        drinking = read(gson, root, "drinking", new TypeToken<List<Site>>() { }.getType());
        outfalls = read(gson, root, "outfalls", new TypeToken<List<Outfall>>() { }.getType());
        sources = read(gson, root, "sources", new TypeToken<List<Source>>() { }.getType());
        plants = read(gson, root, "plants", new TypeToken<List<Source>>() { }.getType());
        plots = read(gson, root, "plots", new TypeToken<List<Plot>>() { }.getType());
        ruralSewage = read(gson, root, "ruralSewage", new TypeToken<List<RuralSewage>>() { }.getType());
        farms = read(gson, root, "farms", new TypeToken<List<Farm>>() { }.getType());
        blackWater = read(gson, root, "blackWater", new TypeToken<List<BlackWater>>() { }.getType());
        groundWater = read(gson, root, "groundWater", new TypeToken<List<GroundPoint>>() { }.getType());
        enterprises = read(gson, root, "enterprises", new TypeToken<List<Enterprise>>() { }.getType());
        for (List<Site> l : List.of(sections, autoStations, drinking)) {
            for (int k = 0; k < l.size(); k++) {
                l.get(k).k = k;
            }
        }
        for (int k = 0; k < outfalls.size(); k++) {
            outfalls.get(k).k = k;
        }
        for (List<Source> l : List.of(sources, plants)) {
            for (int k = 0; k < l.size(); k++) {
                l.get(k).k = k;
            }
        }
        for (int k = 0; k < groundWater.size(); k++) {
            groundWater.get(k).k = k;
        }
        for (int k = 0; k < enterprises.size(); k++) {
            enterprises.get(k).k = k;
        }
    }

    private static <T> T read(Gson gson, Map<String, Object> root, String key, Type type) {
        return gson.fromJson(gson.toJsonTree(root.get(key)), type);
    }

    /** Rows of a list in a city ("" or null: all), e.g. {@code inCity(env.sections, "130100", s -> s.city)}. */
    public static <T> List<T> inCity(List<T> rows, String city, java.util.function.Function<T, String> cityOf) {
        List<T> out = new ArrayList<>();
        for (T t : rows) {
            if (city == null || city.isEmpty() || city.equals(cityOf.apply(t))) {
                out.add(t);
            }
        }
        return out;
    }

    /** The latest month with water data: the month before this one. */
    public static YearMonth lastMonth() {
        return YearMonth.now().minusMonths(1);
    }

    /** A site's indicator values in a month (keys INDICATORS). */
    public static Map<String, Double> values(Site s, YearMonth m) {
        double f = (1 + 0.15 * Math.sin(2 * Math.PI * (m.getMonthValue() + s.k) / 12.0))
                * (1 + 0.06 * Math.max(0, YearMonth.now().getYear() - m.getYear()));
        Map<String, Double> v = new LinkedHashMap<>();
        for (String key : INDICATORS) {
            double x = key.equals("RJY") ? s.base.get(key) / f : s.base.get(key) * f;
            v.put(key, round(x, key.equals("AD") || key.equals("ZL") ? 3 : 1));
        }
        return v;
    }

    /** An automatic station's indicator values in an hour. */
    public static Map<String, Double> values(Site s, java.time.LocalDateTime t) {
        double f = 1 + 0.05 * Math.sin(t.toLocalDate().toEpochDay() * 24 + t.getHour() + s.k);
        Map<String, Double> v = new LinkedHashMap<>();
        values(s, YearMonth.from(t)).forEach((key, x) ->
                v.put(key, round(key.equals("RJY") ? x / f : x * f, key.equals("AD") || key.equals("ZL") ? 3 : 1)));
        return v;
    }

    /** Mean indicator values over the months from..to (inclusive). */
    public static Map<String, Double> values(Site s, YearMonth from, YearMonth to) {
        Map<String, Double> sum = new LinkedHashMap<>();
        int n = 0;
        for (YearMonth m = from; !m.isAfter(to); m = m.plusMonths(1)) {
            values(s, m).forEach((k, x) -> sum.merge(k, x, Double::sum));
            n++;
        }
        Map<String, Double> v = new LinkedHashMap<>();
        for (String key : INDICATORS) {
            v.put(key, round(sum.getOrDefault(key, 0.0) / Math.max(1, n), key.equals("AD") || key.equals("ZL") ? 3 : 1));
        }
        return v;
    }

    /** The class (1..6, 6 = 劣Ⅴ) of one indicator value. */
    public static int indicatorClass(String key, double x) {
        int i = java.util.Arrays.asList(INDICATORS).indexOf(key);
        for (int c = 0; c < 5; c++) {
            if (key.equals("RJY") ? x >= LIMITS[i][c] : x <= LIMITS[i][c]) {
                return c + 1;
            }
        }
        return 6;
    }

    /** The class (1..6) of a set of values: the worst indicator's. */
    public static int waterClass(Map<String, Double> v) {
        int c = 1;
        for (String key : INDICATORS) {
            c = Math.max(c, indicatorClass(key, v.get(key)));
        }
        return c;
    }

    /** The indicators above the target class, by name, joined with "," ("" when none). */
    public static String overTarget(Map<String, Double> v, int target) {
        List<String> over = new ArrayList<>();
        for (int i = 0; i < INDICATORS.length; i++) {
            if (indicatorClass(INDICATORS[i], v.get(INDICATORS[i])) > target) {
                over.add(INDICATOR_NAMES[i]);
            }
        }
        return String.join(",", over);
    }

    public static String className(int c) {
        return CLASS_NAMES[c - 1];
    }

    /** Whether an outfall exists in a month. */
    public static boolean exists(Outfall o, YearMonth m) {
        return !YearMonth.parse(o.since).isAfter(m);
    }

    /** A groundwater point's nitrate (mg/L as N) in a year. */
    public static double nitrate(GroundPoint g, int year) {
        return round(g.nitrate * (1 + 0.05 * Math.sin(year + g.k)) * (1 + 0.04 * Math.max(0, LocalDate.now().getYear() - year)), 2);
    }

    /** The groundwater class (1..5) of a nitrate value. */
    public static int groundClass(double nitrate) {
        for (int c = 0; c < NITRATE.length; c++) {
            if (nitrate <= NITRATE[c]) {
                return c + 1;
            }
        }
        return 5;
    }

    /** An amount a year's share on one day (the day factor and the year factor of the rule). */
    public static double onDay(double yearly, LocalDate d) {
        return yearly / 365 * (1 + 0.2 * Math.cos(2 * Math.PI * (d.getDayOfYear() - 15) / 365.0))
                * (1 + 0.05 * Math.max(0, LocalDate.now().getYear() - d.getYear()));
    }

    /** Sum of a yearly amount's daily shares over [from, to). */
    public static double between(double yearly, LocalDate from, LocalDate to) {
        double sum = 0;
        for (LocalDate d = from; d.isBefore(to); d = d.plusDays(1)) {
            sum += onDay(yearly, d);
        }
        return sum;
    }

    /** An enterprise's emission of a pollutant (pm, so2, nox, cod, tp, tn, nh3n) over [from, to), tonnes. */
    public static double emission(Enterprise e, String p, LocalDate from, LocalDate to) {
        return between(e.emissions.getOrDefault(p, 0.0), from, to);
    }

    public static double round(double x, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(x * f) / f;
    }
}
