// Stand-in for the app's server: the map tab's air layer (cities, then a city's stations) and the county/city
// outlines the city map fetches as GeoJSON.
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapRoutes {
    /** Bean keys of the six pollutants, in Air.POLLUTANTS order. */
    private static final String[] KEYS = {"PM25", "PM10", "SO2", "NO2", "CO", "O3"};
    /** Outline radius in degrees around a city centre (its stations lie 0.03 degrees out). */
    public static final double CITY_RADIUS = 0.25;

    private MapRoutes() {
    }

    static void register(StubServer s) {
        Dataset d = s.data;
        // Each city this hour: the mean of its national stations, AQI by the hourly rule; "sn" marks a city inside
        // the province (the marker the map drills into).
        s.route("HomePage/mapdata", req -> {
            LocalDateTime now = Dataset.now();
            List<Map<String, Object>> air = new ArrayList<>();
            for (Dataset.City c : d.cities) {
                Map<String, Object> row = values(d.mean(d.stations(c.code, "01"), now, now.plusHours(1)), now);
                row.put("CITYCODE", c.code);
                row.put("CITYNAME", c.name);
                row.put("CITYTYPE", "sn");
                row.put("LAT", String.valueOf(c.lat));
                row.put("LON", String.valueOf(c.lon));
                air.add(row);
            }
            return Map.of("air", air);
        });
        // A city's or a county's (level-2 user: countrycode) stations of the asked types this hour.
        s.route("HomePage/citymap", req -> {
            String code = req.p("citycode").isEmpty() ? req.p("countrycode") : req.p("citycode");
            LocalDateTime now = Dataset.now();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Dataset.Station st : d.stations(code, req.p("stationtype"))) {
                Map<String, Object> row = values(d.hour(st, now), now);
                row.put("STATIONID", st.id);
                row.put("STATIONNAME", st.name);
                row.put("CODE_STATIONTYPE", st.type);
                row.put("STATIONLAT", String.valueOf(st.lat));
                row.put("STATIONLON", String.valueOf(st.lon));
                row.put("CITYCODE", st.citycode);
                row.put("CITYNAME", st.cityname);
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cityarea", d.name(code));
            data.put("data", rows);
            return data;
        });
        // GeoJSON outlines, served bare (no answer wrapper) at the path the city map builds:
        // coordinates/<parentcode>/<code>.json, for every city (parent 130000) and county.
        for (Dataset.City c : d.cities) {
            s.raw("coordinates/130000/" + c.code + ".json", req -> outline(c.lat, c.lon, CITY_RADIUS));
        }
        for (Dataset.County c : d.counties) {
            Dataset.City p = d.city(c.parent);
            s.raw("coordinates/" + c.parent + "/" + c.code + ".json", req -> outline(p.lat, p.lon, CITY_RADIUS / 2));
        }
    }

    /** AQI, the six concentrations and the collect time as the map beans read them (strings). */
    private static Map<String, Object> values(Map<String, Double> v, LocalDateTime t) {
        Map<String, Object> row = new LinkedHashMap<>();
        int aqi = Air.aqi(v, true);
        row.put("AQI", String.valueOf(aqi));
        row.put("AQILEVEL", String.valueOf(Air.level(aqi)));
        for (int i = 0; i < KEYS.length; i++) {
            row.put(KEYS[i], StartRoutes.num(v.get(Air.POLLUTANTS[i])));
        }
        row.put("COLLECTTIME", t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00")));
        return row;
    }

    /** One feature whose outline is a hexagon of the given radius around a centre, as [lng, lat] pairs. */
    static Map<String, Object> outline(double lat, double lon, double r) {
        List<List<Double>> ring = new ArrayList<>();
        for (int k = 0; k <= 6; k++) {
            double a = Math.toRadians(60 * (k % 6) + 30);
            ring.add(List.of(round(lon + r * Math.cos(a)), round(lat + r * Math.sin(a))));
        }
        Map<String, Object> feature = new LinkedHashMap<>();
        feature.put("type", "Feature");
        feature.put("geometry", Map.of("type", "MultiPolygon", "coordinates", List.of(List.of(ring))));
        return Map.of("type", "FeatureCollection", "features", List.of(feature));
    }

    private static double round(double v) {
        return Math.round(v * 1e6) / 1e6;
    }
}
