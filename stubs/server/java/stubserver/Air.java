// Stand-in for the app's server: air-quality arithmetic by the national rule HJ 633-2012.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** Individual indexes (IAQI), AQI, level and primary pollutant from concentrations (CO in mg/m3, others ug/m3). */
public final class Air {
    public static final String[] POLLUTANTS = {"pm25", "pm10", "so2", "no2", "co", "o3"};
    private static final double[] IAQI = {0, 50, 100, 150, 200, 300, 400, 500};
    private static final Map<String, double[]> DAY = new LinkedHashMap<>();
    private static final Map<String, double[]> HOUR = new LinkedHashMap<>();
    /** GB 3095-2012 grade II annual limits (CO by its daily, O3 by its 8-hour limit). */
    private static final Map<String, Double> LIMITS = Map.of("pm25", 35.0, "pm10", 70.0, "so2", 60.0, "no2", 40.0, "co", 4.0, "o3", 160.0);

    static {
        DAY.put("pm25", new double[]{0, 35, 75, 115, 150, 250, 350, 500});
        DAY.put("pm10", new double[]{0, 50, 150, 250, 350, 420, 500, 600});
        DAY.put("so2", new double[]{0, 50, 150, 475, 800, 1600, 2100, 2620});
        DAY.put("no2", new double[]{0, 40, 80, 180, 280, 565, 750, 940});
        DAY.put("co", new double[]{0, 2, 4, 14, 24, 36, 48, 60});
        DAY.put("o3", new double[]{0, 100, 160, 215, 265, 800, 800, 800});
        HOUR.put("pm25", DAY.get("pm25"));
        HOUR.put("pm10", DAY.get("pm10"));
        HOUR.put("so2", new double[]{0, 150, 500, 650, 800, 1600, 2100, 2620});
        HOUR.put("no2", new double[]{0, 100, 200, 700, 1200, 2340, 3090, 3840});
        HOUR.put("co", new double[]{0, 5, 10, 35, 60, 90, 120, 150});
        HOUR.put("o3", new double[]{0, 160, 200, 300, 400, 800, 1000, 1200});
    }

    private Air() {
    }

    /** IAQI of one pollutant; hourly uses the 1-hour breakpoints (PM and daily tables otherwise). */
    public static int iaqi(String pollutant, double c, boolean hourly) {
        double[] bp = (hourly ? HOUR : DAY).get(pollutant);
        if (c <= 0) {
            return 0;
        }
        for (int i = 1; i < bp.length; i++) {
            if (c <= bp[i] && bp[i] > bp[i - 1]) {
                return (int) Math.ceil((IAQI[i] - IAQI[i - 1]) / (bp[i] - bp[i - 1]) * (c - bp[i - 1]) + IAQI[i - 1]);
            }
        }
        return 500;
    }

    public static int aqi(Map<String, Double> c, boolean hourly) {
        int max = 0;
        for (String p : POLLUTANTS) {
            max = Math.max(max, iaqi(p, c.get(p), hourly));
        }
        return max;
    }

    /** Primary pollutant(s) in upper case as the app shows them, "--" while AQI is 50 or less. */
    public static String primary(Map<String, Double> c, boolean hourly) {
        int aqi = aqi(c, hourly);
        if (aqi <= 50) {
            return "--";
        }
        StringBuilder sb = new StringBuilder();
        for (String p : POLLUTANTS) {
            if (iaqi(p, c.get(p), hourly) == aqi) {
                sb.append(sb.length() == 0 ? "" : ",").append(p.equals("pm25") ? "PM2.5" : p.toUpperCase());
            }
        }
        return sb.toString();
    }

    /** Level 1 (good) to 6 (severe). */
    public static int level(int aqi) {
        int[] top = {50, 100, 150, 200, 300};
        for (int i = 0; i < top.length; i++) {
            if (aqi <= top[i]) {
                return i + 1;
            }
        }
        return 6;
    }

    /** A concentration as the data set writes it: CO with one decimal, the others whole. */
    public static double round(String p, double v) {
        return Env.round(v, p.equals("co") ? 1 : 0);
    }

    /** Day values: O3 by its highest 8-hour mean ("o3h8"). */
    public static Map<String, Double> day(Map<String, Double> m) {
        Map<String, Double> c = new LinkedHashMap<>(m);
        c.put("o3", m.get("o3h8"));
        return c;
    }

    /** AQI of day values by the daily rule. */
    public static int dayAqi(Map<String, Double> m) {
        return aqi(day(m), false);
    }

    /** A pollutant's part of the composite index: its value over its annual limit, O3 by "o3h8" where given. */
    public static double part(Map<String, Double> m, String p) {
        return m.get(p.equals("o3") && m.containsKey("o3h8") ? "o3h8" : p) / LIMITS.get(p);
    }

    /** Composite index: the sum of the six parts, two decimals. */
    public static double index(Map<String, Double> m) {
        double sum = 0;
        for (String p : POLLUTANTS) {
            sum += part(m, p);
        }
        return Env.round(sum, 2);
    }

    public static String levelName(int level) {
        return new String[]{"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"}[level - 1];
    }
}
