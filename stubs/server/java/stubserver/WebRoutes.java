// Stand-in for the app's server: sign-in of web modules through the app (stubs/server/web.json). A module known by
// its appid and appsecret gets tokens for the signed-in account; its access token reads that account's user info.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class WebRoutes {
    private WebRoutes() {
    }

    /** What a token was issued for. */
    private static class Grant {
        String account, appid;
        long until;
    }

    static void register(StubServer s) throws java.io.IOException {
        JsonObject web = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/web.json")), StandardCharsets.UTF_8), JsonObject.class);
        long expiresIn = web.get("expiresIn").getAsLong();
        Map<String, Grant> access = new HashMap<>();
        Map<String, Grant> refresh = new HashMap<>();
        s.route("system/authentication", req -> {
            Dataset.User u = StartRoutes.signedIn(req);
            JsonObject b = s.gson.fromJson(req.text(), JsonObject.class);
            for (JsonElement e : web.getAsJsonArray("apps")) {
                JsonObject app = e.getAsJsonObject();
                if (app.get("appid").equals(b.get("appid")) && app.get("appsecret").equals(b.get("appsecret"))) {
                    Grant g = new Grant();
                    g.account = u.account;
                    g.appid = app.get("appid").getAsString();
                    return tokens(g, expiresIn, access, refresh);
                }
            }
            throw new StubServer.Fail("500", "应用认证失败");
        });
        s.route("system/refreshToken", req -> {
            Grant g = refresh.remove(s.gson.fromJson(req.text(), JsonObject.class).get("refreshToken").getAsString());
            if (g == null) {
                throw new StubServer.Fail("500", "refreshToken无效");
            }
            return tokens(g, expiresIn, access, refresh);
        });
        s.route("system/getUserInfo", req -> {
            Grant g = access.get(s.gson.fromJson(req.text(), JsonObject.class).get("accessToken").getAsString());
            if (g == null || g.until < System.currentTimeMillis()) {
                throw new StubServer.Fail("500", "accessToken无效或已过期");
            }
            Dataset.User u = s.data.user(g.account);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("appid", g.appid);
            m.put("account", u.account);
            m.put("userName", u.userName);
            m.put("deptName", u.deptName);
            m.put("citylevel", u.citylevel);
            m.put("citycode", u.citycode);
            m.put("cityname", u.cityname);
            m.put("phone", u.phone);
            return m;
        });
    }

    private static Map<String, Object> tokens(Grant g, long expiresIn, Map<String, Grant> access, Map<String, Grant> refresh) {
        g.until = System.currentTimeMillis() + expiresIn * 1000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessToken", UUID.randomUUID().toString());
        m.put("refreshToken", UUID.randomUUID().toString());
        m.put("expiresIn", expiresIn);
        access.put((String) m.get("accessToken"), g);
        refresh.put((String) m.get("refreshToken"), g);
        return m;
    }
}
