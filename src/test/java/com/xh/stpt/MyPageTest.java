/*
 * Robolectric tests cover the My page. Each test builds a fresh AppHost with saved credentials for
 * sjzuser and launches straight into MainActivity, then opens "我的". Results are checked against
 * the host server's data, the requests it recorded under each path name, the shared preferences,
 * and the toasts the host reports as "toast: " texts. The host is closed after every test, so no
 * state carries from one test to the next.
 */
package com.xh.stpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.xh.stpt.activity.AboutUsActivity;
import com.xh.stpt.activity.LoginActivity;
import com.xh.stpt.activity.MainActivity;
import com.xh.stpt.activity.WebViewActivity;
import com.xh.stpt.base.net.config.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import stubserver.Dataset;

/** The My page of a signed-in user: who it is, About with the visit count, changelog, password, cache, privacy, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    /**
     * A new host per test, created in setUp and closed in tearDown.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The saved user name and password, with "isshowxy" off, are written before launch. With
        // them in place, launch must end on MainActivity rather than the sign-in screen.
        prefs(Config.NAME_SX).edit().putBoolean("isshowxy", false).putString("username", "sjzuser").putString("psw", "Secret1!").commit();
        host.launch();
        assertTrue(host.current() instanceof MainActivity);
        host.tap("我的");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private int visits() {
        // Counts the requests the server recorded under "sysaccesslog", and gives zero when there
        // are none yet.
        return host.server.posted.getOrDefault("sysaccesslog", List.of()).size();
    }

    @Test
    public void showsTheUserAndAboutCountsTheVisits() {
        Dataset.User u = host.server.data.user("sjzuser");
        assertTrue(host.texts().containsAll(List.of(u.userName, u.deptName)));
        int before = visits();
        host.tap("关于我们");
        assertTrue(host.current() instanceof AboutUsActivity);
        // Throws if the label is not a plain integer.
        int shown = Integer.parseInt(((TextView) host.find("tv_fwnum")).getText().toString());
        // The page logs its own visit while it asks for the count.
        assertTrue(before + " " + shown, shown >= before && shown <= visits() && visits() == before + 1);
    }

    @Test
    public void changelogListsTheDataSetsVersionsNewestFirst() {
        host.tap("更新日志");
        List<String> expected = new ArrayList<>();
        List<JsonElement> versions = new ArrayList<>();
        host.server.data.versions.forEach(versions::add);
        // Newest first: sorted by VERSIONCODE descending, since b minus a is negative when b is
        // lower.
        versions.sort((a, b) -> b.getAsJsonObject().get("VERSIONCODE").getAsInt() - a.getAsJsonObject().get("VERSIONCODE").getAsInt());
        for (JsonElement v : versions) {
            expected.add("V " + v.getAsJsonObject().get("VERSIONNAME").getAsString());
            expected.add(v.getAsJsonObject().get("date").getAsString());
            // A literal backslash-n in INFO is turned into a real line break, as the page shows
            // it.
            expected.add(v.getAsJsonObject().get("INFO").getAsString().replace("\\n", "\n"));
        }
        List<String> texts = host.texts();
        // The expected texts must appear as one unbroken run starting at the first version's name.
        int at = texts.indexOf(expected.get(0));
        assertEquals(expected, texts.subList(at, at + expected.size()));
        host.tap("检查更新");
        assertTrue(host.texts().contains("toast: 已经是最新版本了"));
    }

    @Test
    public void changePasswordKeepsTheAppsRulesAndSignsOut() {
        host.tap("修改密码");
        host.type("et_new", "abc123!").type("et_newagain", "abc123!").tap("确定");
        // New passwords without the old one are refused, with a toast.
        assertTrue(host.texts().contains("toast: 请输入旧密码"));
        host.type("et_old", "Secret1!").type("et_newagain", "abc123=").tap("确定");
        // Then the two new entries differ.
        assertTrue(host.texts().contains("toast: 两次输入的密码不一致"));
        host.type("et_new", "abc1234").type("et_newagain", "abc1234").tap("确定");
        // Then "abc1234" has no special character. None of these three attempts may reach the
        // server.
        assertTrue(host.texts().contains("toast: 密码必须包含字母、数字和特殊字符(@$!=)，且长度在6-20之间"));
        assertTrue(!host.server.posted.containsKey("changepwd"));
        host.type("et_new", "abc123!").type("et_newagain", "abc123!").tap("确定");
        // A valid change is sent once under "changepwd" with the account.
        Map<String, String> change = host.server.posted.get("changepwd").get(0);
        assertEquals("sjzuser", change.get("account"));
        // The new password is sent Base64-encoded and must decode to exactly 128 bytes.
        assertEquals(128, Base64.getDecoder().decode(change.get("newpassword")).length);
        // After the change, the user is back at sign-in with the name kept and the password field
        // empty.
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("sjzuser", ((TextView) host.find("et_username")).getText().toString());
        assertEquals("", ((TextView) host.find("et_psw")).getText().toString());
    }

    @Test
    public void clearsTheUsersCacheShowsThePrivacyPageAndSwitchesUser() throws Exception {
        // The cache lives in the per-user file Config.LoginName followed by Config.NAME_SX. One
        // entry is seeded so that clearing has something to remove.
        SharedPreferences cache = prefs(Config.LoginName + Config.NAME_SX);
        cache.edit().putString("weburls", "x").commit();
        host.tap("清除缓存").tap("确认");
        assertTrue(host.texts().contains("toast: 缓存已清除"));
        assertTrue(cache.getAll().isEmpty());

        host.tap("隐私政策");
        assertTrue(host.current() instanceof WebViewActivity);
        assertTrue(host.texts().contains("隐私协议"));
        // The page URL is read from the WebView's last load and then fetched over HTTP, to show
        // the server really serves that page.
        String url = shadowOf((WebView) host.find("web_view")).getLastLoadedUrl();
        assertEquals(host.server.base() + "/privacy/index.html", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>隐私协议</title>"));
        }
        host.current().finish();
        host.settle();

        host.tap("切换用户");
        assertTrue(host.current() instanceof LoginActivity);
        // Switching user blanks the saved password and turns "zddl" off. The defaults "x" and true
        // make both checks fail if the values are missing.
        assertEquals("", prefs(Config.NAME_SX).getString("psw", "x"));
        assertTrue(!prefs(Config.NAME_SX).getBoolean("zddl", true));
    }
}
