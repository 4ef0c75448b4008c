// Stand-in for the app's server (and the SMS service it sends codes by): sign-in by SMS code, the device check,
// password change, version history, visit count and the privacy page.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        Dataset d = s.data;
        // The SMS service: a fresh 6-digit code for a listed phone, kept under "smscode" (where tests read it).
        s.route("HomePage/GetVerifyCode", req -> {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("phoneNum", byPhone(d, req.p("phoneNum")).phone);
            row.put("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
            s.keep("smscode", row);
            return null;
        });
        // Only the newest unused code sent to the phone signs in; the account is bound to the device it last used, and
        // the answer carries the encrypted password last seen for it (empty when none), which the app keeps for
        // signing in by itself next time.
        s.route("HomePage/ValidteVerifyCode", req -> {
            Dataset.User u = byPhone(d, req.p("phoneNum"));
            Map<String, String> sent = last(s.posted.get("smscode"), "phoneNum", u.phone);
            if (sent == null || sent.containsKey("used") || !sent.get("code").equals(req.p("verifyCode"))) {
                throw new StubServer.Fail("500", "验证码错误");
            }
            sent.put("used", "1");
            List<String> devices = devices(s, u);
            if (!devices.isEmpty()) {
                s.keep("device", Map.of("account", u.account, "phoneSN", devices.get(devices.size() - 1)));
            }
            Map<String, String> pw = last(s.posted.get("password"), "account", u.account);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("token", s.signIn(u));
            m.put("username", u.userName);
            m.put("password", pw == null ? "" : pw.get("password"));
            return m;
        });
        // Passwords come RSA-encrypted and can't be read or compared here: the change is kept as posted.
        s.route("HomePage/changepwd", req -> {
            Dataset.User u = StartRoutes.signedIn(req);
            if (!u.account.equals(req.p("username")) || req.p("password").isEmpty() || req.p("newpassword").isEmpty()) {
                throw new StubServer.Fail("500", "修改失败");
            }
            s.keep("changepwd", Map.of("account", u.account, "password", req.p("password"), "newpassword", req.p("newpassword")));
            s.keep("password", Map.of("account", u.account, "password", req.p("newpassword")));
            return null;
        });
        // Every version of the data set, newest first.
        s.route("HomePage/versionZsInfo", req -> {
            List<Map<String, String>> list = new ArrayList<>();
            d.versions.forEach(e -> {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("VERSIONNAME", e.getAsJsonObject().get("VERSIONNAME").getAsString());
                m.put("DATATIME", e.getAsJsonObject().get("date").getAsString() + " 00:00:00");
                m.put("INFO", e.getAsJsonObject().get("INFO").getAsString());
                list.add(m);
            });
            list.sort((a, b) -> b.get("DATATIME").compareTo(a.get("DATATIME")));
            return list;
        });
        // Visits: the rows of the usage log.
        s.route("HomePage/accessCount", req -> {
            StartRoutes.signedIn(req);
            return String.valueOf(s.posted.getOrDefault("sysaccesslog", List.of()).size());
        });
        s.route("/privacy/index.html", req -> new StubServer.Page("<html><head><meta charset=\"utf-8\"><title>隐私协议</title></head><body>"
                + "<h3>隐私协议</h3><p>本应用记录您的账号、访问的页面、设备型号与识别码、登录位置和应用版本，用于统计访问量和保障账号安全。</p>"
                + "<p>相机用于扫码和拍照，定位用于地图，文件用于版本更新和文件上传，均在您同意后使用。</p></body></html>"));
    }

    /** Password sign-in is refused with 0010 while the account's usage log ends on another device than the one it is
     * bound to: that of its first row, or the last one used when it signed in by SMS code. */
    static void checkDevice(StubServer s, Dataset.User u) {
        List<String> devices = devices(s, u);
        Map<String, String> bound = last(s.posted.get("device"), "account", u.account);
        if (!devices.isEmpty() && !devices.get(devices.size() - 1).equals(bound == null ? devices.get(0) : bound.get("phoneSN"))) {
            throw new StubServer.Fail("0010", "与上一次登录设备不一致");
        }
    }

    private static Dataset.User byPhone(Dataset d, String phone) {
        for (Dataset.User u : d.users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        throw new StubServer.Fail("500", "该手机号未注册");
    }

    /** The device ids (phoneSN) of the user's usage-log rows, oldest first. */
    private static List<String> devices(StubServer s, Dataset.User u) {
        List<String> list = new ArrayList<>();
        for (Map<String, String> row : s.posted.getOrDefault("sysaccesslog", List.of())) {
            if (u.account.equals(row.get("account"))) {
                list.add(String.valueOf(row.get("phoneSN")));
            }
        }
        return list;
    }

    private static Map<String, String> last(List<Map<String, String>> rows, String key, String value) {
        Map<String, String> found = null;
        for (Map<String, String> row : rows == null ? List.<Map<String, String>>of() : rows) {
            if (Objects.equals(value, row.get(key))) {
                found = row;
            }
        }
        return found;
    }
}
