// Stand-in for the app's server: the start chain (notice, version, sign-in, menus, usage log) and the province air page.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StartRoutes {
    private StartRoutes() {
    }

    static void register(StubServer s) {
        Dataset d = s.data;
        s.route("HomePage/getSysNoticeData", req -> d.notices);
        // The newest version in the data set, with its package served under /files/; forced when any version newer
        // than the caller's ("version") is.
        s.route("HomePage/version", req -> {
            JsonObject newest = null;
            boolean forced = false;
            for (JsonElement e : d.versions) {
                if (newest == null || e.getAsJsonObject().get("VERSIONCODE").getAsInt() > newest.get("VERSIONCODE").getAsInt()) {
                    newest = e.getAsJsonObject();
                }
                forced |= e.getAsJsonObject().get("VERSIONCODE").getAsInt() > Integer.parseInt("0" + req.p("version"))
                        && e.getAsJsonObject().get("FORCEUP").getAsString().equals("1");
            }
            JsonObject v = newest.deepCopy();
            v.addProperty("FORCEUP", forced ? "1" : "0");
            String name = "stpt-" + v.get("VERSIONNAME").getAsString() + ".apk";
            s.files.putIfAbsent(name, ("package " + name + "\n").repeat(4096).getBytes());
            v.addProperty("URL", s.base() + "/files/" + name);
            return v;
        });
        // Sign-in stand-in: the password comes RSA-encrypted with the maker's public key and can't be read here,
        // so a listed account signs in (its encrypted password kept as last seen) and an unknown one is refused.
        s.route("HomePage/login/v2", req -> {
            Dataset.User u = d.user(req.p("username"));
            if (u == null || req.p("password").isEmpty()) {
                throw new StubServer.Fail("500", "用户名或密码错误");
            }
            AccountRoutes.checkDevice(s, u);
            s.keep("password", Map.of("account", u.account, "password", req.p("password")));
            Map<String, String> m = new LinkedHashMap<>();
            m.put("token", s.signIn(u));
            m.put("username", u.userName);
            return m;
        });
        s.route("HomePage/GetMenusFromSSO", req -> {
            Dataset.User u = signedIn(req);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("menu", granted(d.menus, u.menus, s.webBase()));
            m.put("user", u);
            return m;
        });
        s.route("sysaccesslog/add", req -> {
            Map<String, String> row = s.gson.fromJson(req.text(), Map.class);
            row.put("account", signedIn(req).account);
            s.keep("sysaccesslog", row);
            return null;
        });
        s.route("system/addLogError", req -> {
            s.keep("logerror", Map.of("body", req.text()));
            return null;
        });
        s.route("HomePage/airview", req -> airview(d));
    }

    public static Dataset.User signedIn(StubServer.Req req) {
        if (req.user == null) {
            throw new StubServer.Fail("401", "登录已过期，请重新登录");
        }
        return req.user;
    }

    /** The menu tree cut to what the user is granted ("*" all): a node stays when it or a descendant is granted. */
    private static JsonArray granted(JsonArray menus, List<String> ids, String web) {
        JsonArray out = new JsonArray();
        for (JsonElement e : menus) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            JsonArray children = granted(m.has("childMenu") ? m.getAsJsonArray("childMenu") : new JsonArray(), ids, web);
            if (ids.contains("*") || ids.contains(m.get("ID").getAsString()) || children.size() > 0) {
                m.add("childMenu", children);
                m.addProperty("Url", m.get("Url").getAsString().replace("{web}", web));
                out.add(m);
            }
        }
        return out;
    }

    /** Each city's realtime values: the mean of its national stations this hour; AQI by the hourly rule. */
    public static Map<String, Object> airview(Dataset d) {
        LocalDateTime now = Dataset.now();
        int[] levels = new int[6];
        Map<String, List<String>> series = new LinkedHashMap<>();
        List<String> names = new ArrayList<>();
        Map<String, Double> sums = new LinkedHashMap<>();
        series.put("aqi", new ArrayList<>());
        for (String p : Air.POLLUTANTS) {
            series.put(p, new ArrayList<>());
        }
        for (Dataset.City c : d.cities) {
            Map<String, Double> v = d.mean(d.stations(c.code, "01"), now, now.plusHours(1));
            int aqi = Air.aqi(v, true);
            levels[Air.level(aqi) - 1]++;
            names.add(c.name);
            series.get("aqi").add(String.valueOf(aqi));
            sums.merge("aqi", (double) aqi, Double::sum);
            for (String p : Air.POLLUTANTS) {
                series.get(p).add(num(v.get(p)));
                sums.merge(p, v.get(p), Double::sum);
            }
        }
        Map<String, Object> air = new LinkedHashMap<>();
        air.put("time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00")));
        for (int i = 0; i < 6; i++) {
            air.put("level" + (i + 1), levels[i]);
        }
        int n = d.cities.size();
        air.put("avgaqi", Math.round(sums.get("aqi") / n));
        for (Map.Entry<String, List<String>> e : series.entrySet()) {
            Map<String, Object> part = new LinkedHashMap<>();
            part.put("category", names);
            part.put("series", e.getValue());
            part.put("avg", Air.round(e.getKey(), sums.get(e.getKey()) / n));
            air.put(e.getKey(), part);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("air", air);
        return data;
    }

    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
