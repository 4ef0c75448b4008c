/*
 * Launches the app against the test server's data through AppHost and checks which screen start-up
 * lands on for different returning users and server settings. Each test changes host.server.data
 * or a system property before it calls launch, then reads host.current() and host.texts(). setUp
 * builds a fresh AppHost for each test. tearDown clears the amap.location property and closes the
 * host, so neither carries into the next test.
 */
package com.xh.stpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.xh.stpt.activity.LoginActivity;
import com.xh.stpt.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.StartRoutes;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
        host.close();
    }

    /** A returning user: agreed before, name and password kept for the auto-login. */
    private void returningUser(String account) {
        AppHost.returningUser(account);
    }

    @Test
    public void autoLoginReachesMainWithGrantedTabsAndProvinceAir() {
        // Set before launch and cleared again in tearDown, so only this test runs with this
        // location value.
        System.setProperty("amap.location", "38.04,114.51,30,130102,石家庄市长安区");
        returningUser("hbadmin");
        // The expected province air figures come from StartRoutes.airview over the same dataset
        // the host's server holds, so the assertions follow whatever values that dataset contains.
        Map<String, Object> air = (Map<String, Object>) StartRoutes.airview(host.server.data).get("air");
        host.launch();
        // The message carries the current activity and its texts, so a failure shows where
        // start-up stopped.
        assertTrue(host.current() + " " + host.texts(), host.current() instanceof MainActivity);
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(List.of("首页", "地图", "专题", "我的")));
        assertTrue(texts.toString(), texts.contains("AQI均值:" + air.get("avgaqi")));
        assertTrue(texts.contains(String.valueOf(air.get("level3"))));
        // After five location fixes the usage log reaches the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        host.settle();
        // posted maps a route name to the forms sent to it; get(0) is the first usage-log post,
        // and this line throws if none arrived during the idle time.
        Map<String, String> log = host.server.posted.get("sysaccesslog").get(0);
        assertEquals("hbadmin", log.get("account"));
        assertEquals("首页", log.get("accessinfo"));
    }

    @Test
    public void countyUserGetsOnlyItsTabs() {
        // Same launch as the hbadmin test but with a different account; only the tab set is
        // expected to change.
        returningUser("zdxuser");
        host.launch();
        assertTrue(host.current() instanceof MainActivity);
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(List.of("首页", "地图", "我的")));
        assertTrue(!texts.contains("专题"));
    }

    @Test
    public void noticeThatBlocksLoginClosesTheApp() {
        // Edits the first notice in place before launch; isenable 1 together with islogin 0 is the
        // combination this test expects to block login.
        JsonObject notice = host.server.data.notices.get(0).getAsJsonObject();
        notice.addProperty("isenable", 1);
        notice.addProperty("islogin", 0);
        returningUser("hbadmin");
        host.launch();
        assertTrue(host.texts().contains("系统公告"));
        host.tap("确定");
        // After the app closes there may be no current activity, or one still finishing; either
        // passes.
        assertTrue(host.current() == null || host.current().isFinishing());
    }

    @Test
    public void newerForcedVersionAsksToUpdateOrQuit() {
        // deepCopy leaves versions[1] untouched; the copy, with VERSIONCODE 50 and FORCEUP "1", is
        // appended as an extra, forced version.
        JsonObject v = host.server.data.versions.get(1).getAsJsonObject().deepCopy();
        v.addProperty("VERSIONCODE", 50);
        v.addProperty("FORCEUP", "1");
        host.server.data.versions.add(v);
        returningUser("hbadmin");
        host.launch();
        List<String> texts = host.texts();
        assertTrue(texts.contains("版本更新(必须更新)"));
        assertTrue(texts.containsAll(List.of("现在更新", "退出应用")));
        host.tap("退出应用");
        assertTrue(host.current() == null || host.current().isFinishing());
    }

    @Test
    public void unknownUserLandsOnLogin() {
        // "nobody" is expected to fail the auto-login, which leaves LoginActivity as the current
        // screen.
        returningUser("nobody");
        host.launch();
        assertTrue(host.current() instanceof LoginActivity);
    }
}
