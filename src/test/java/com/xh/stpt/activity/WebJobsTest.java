/*
 * Drives WebViewActivity as a web page would: it calls the bridge methods directly, then reads
 * what the container loaded or evaluated through Robolectric's WebView shadow. The device location
 * is fixed through the amap.location system property, which is set before sign-in and cleared
 * after each test. Results returned to the page are checked by parsing the JSON argument of the
 * last evaluated script. Calls a page makes from its own thread are imitated with fromPage. Other
 * tests cover the download service, the QR capture screen fed with synthetic camera frames, and
 * the URL entry screen.
 */
package com.xh.stpt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.xh.stpt.AppHost;
import com.xh.stpt.InputUrlActivity;
import com.xh.stpt.R;
import com.xh.stpt.base.base.CaptureActivity;
import com.xh.stpt.base.base.UpdateService;
import com.xh.stpt.base.net.config.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The web container and its "stpt" bridge driven as a page calls it, QR scan, downloads, the test URL page. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    /**
     * Comma-separated lat, lon, accuracy, area code and address; tests split on commas, so the
     * address must contain none.
     */
    static final String PLACE = "38.0423,114.5148,25.0,130102,石家庄市长安区中山东路";
    AppHost host;

    @Before
    public void signIn() throws Exception {
        // Set before signIn, so the location the app reads at start is already this place.
        System.setProperty("amap.location", PLACE);
        host = new AppHost().signIn("hbadmin");
    }

    @After
    public void close() {
        // Cleared so that later tests do not inherit the place.
        System.clearProperty("amap.location");
        host.close();
    }

    String toast() {
        List<String> t = host.texts();
        // The newest collected text, used right after a toast is expected; it throws on an empty
        // list.
        return t.get(t.size() - 1);
    }

    WebView webView() {
        // Looks in whichever activity is current, so it follows navigation from one container to
        // the next.
        return host.current().findViewById(R.id.web_view);
    }

    /** What a page gets back through evaluateJavascript("javascript:cb('<json>')"). */
    JsonObject callback(String name) {
        String js = shadowOf(webView()).getLastEvaluatedJavascript();
        // The assertion message is the script itself, so a failure shows what was evaluated.
        assertTrue(js, js.startsWith("javascript:" + name + "('"));
        // The JSON is taken from between the first and last single quotes, e.g.
        // javascript:onAuth('{"data":{}}') yields {"data":{}}.
        return new Gson().fromJson(js.substring(js.indexOf('\'') + 1, js.lastIndexOf('\'')), JsonObject.class);
    }

    /** A call of the page into the bridge, which WebView makes on a thread of its own. */
    static void fromPage(Runnable call) throws InterruptedException {
        Thread bridge = new Thread(call);
        bridge.start();
        // join waits for the call to finish, so whatever it posts to the main looper is queued
        // before the test settles.
        bridge.join();
    }

    WebViewActivity open(String url, String title) {
        host.start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url).putExtra("title", title));
        return (WebViewActivity) host.current();
    }

    @Test
    public void bridgeGivesThePageTheAppsStateAndSignsItIn() {
        host.tap("我的");
        host.tap("隐私政策");
        WebViewActivity web = (WebViewActivity) host.current();
        assertEquals(Config.XIEYIURL, shadowOf(webView()).getLastLoadedUrl());
        assertTrue(host.texts().contains("隐私协议"));
        // Identity check: the activity itself is registered as the bridge object named stpt.
        assertTrue(shadowOf(webView()).getJavascriptInterface("stpt") == web);

        assertEquals(Config.Token, web.getToken());
        // A non-empty token shows that sign-in stored one.
        assertFalse(web.getToken().isEmpty());
        JsonObject user = new Gson().fromJson(web.getUserInfo(), JsonObject.class);
        assertEquals("hbadmin", user.get("account").getAsString());
        assertEquals("省厅管理员", user.get("userName").getAsString());
        String[] place = PLACE.split(",");
        JsonObject loc = new Gson().fromJson(web.getlocation(), JsonObject.class);
        // Coordinates and accuracy are compared as doubles with a small tolerance, and the address
        // as the exact text.
        assertEquals(Double.parseDouble(place[0]), loc.get("lat").getAsDouble(), 1e-9);
        assertEquals(Double.parseDouble(place[1]), loc.get("lon").getAsDouble(), 1e-9);
        assertEquals(Double.parseDouble(place[2]), loc.get("accuracy").getAsDouble(), 1e-9);
        assertEquals(place[4], loc.get("address").getAsString());
        DisplayMetrics dm = web.getResources().getDisplayMetrics();
        JsonObject phone = new Gson().fromJson(web.getPhoneInfo(), JsonObject.class);
        // Screen size is reported as "width*height" in pixels from the activity's display metrics.
        assertEquals(dm.widthPixels + "*" + dm.heightPixels, phone.get("screen").getAsString());

        // A module signs in through the app, refreshes its token once and reads who is signed in.
        web.auth("yyyd", "yyyd-2023", "onAuth");
        // Answers come back asynchronously from the stub server, so the test settles before
        // reading each callback.
        host.settle();
        String refresh = callback("onAuth").getAsJsonObject("data").get("refreshToken").getAsString();
        web.verifyRefreshToken(refresh, "onRefresh");
        host.settle();
        String access = callback("onRefresh").getAsJsonObject("data").get("accessToken").getAsString();
        web.getUserInfo(access, "onUser");
        host.settle();
        JsonObject info = callback("onUser").getAsJsonObject("data");
        assertEquals("hbadmin", info.get("account").getAsString());
        assertEquals("yyyd", info.get("appid").getAsString());
        // A used refresh token or a wrong secret: the server's message, no callback.
        web.verifyRefreshToken(refresh, "onRefresh2");
        host.settle();
        assertEquals("toast: refreshToken无效", toast());
        web.auth("yyyd", "guess", "onAuth2");
        host.settle();
        assertEquals("toast: 应用认证失败", toast());
        // The last evaluated script is still onUser's, so neither onRefresh2 nor onAuth2 was
        // called back.
        assertTrue(callback("onUser").has("data"));
    }

    @Test
    public void pageOpensScreensAndControlsTheTitle() throws Exception {
        String web = host.server.webBase();
        // "#" inside the query is kept from the hash router as xhhbstpt2023; a first visit loads without cache.
        WebViewActivity first = open(web + "/#/gdy/yyyd?id=130100S2#top", "一源一档");
        // Traced: "?id=130100S2#top" becomes "?id=130100S2xhhbstpt2023top", while the router's
        // "/#/" is left unchanged.
        assertEquals(web + "/#/gdy/yyyd?id=130100S2xhhbstpt2023top", shadowOf(webView()).getLastLoadedUrl());
        // The cache mode is read right after the first open, before any later visit.
        assertEquals(WebSettings.LOAD_NO_CACHE, webView().getSettings().getCacheMode());
        first.jump("全部", web + "/#/list?"); // an empty query stays as it is
        host.settle();
        assertEquals(web + "/#/list?", shadowOf(webView()).getLastLoadedUrl());
        host.current().onBackPressed();
        host.settle();

        // Opens a second container with a right-hand title-bar button that loads its own URL.
        first.jumpwithright("站点详情", web + "/#/station", "说明", web + "/#/help");
        host.settle();
        assertTrue(host.texts().containsAll(Arrays.asList("站点详情", "说明")));
        host.tap("说明");
        // Tapping the right-hand button loads its URL in the same web view.
        assertEquals(web + "/#/help", shadowOf(webView()).getLastLoadedUrl());
        assertTrue(host.texts().contains("说明"));
        ((WebViewActivity) host.current()).goBack(); // no history: the page closes
        host.settle();
        // Back closes the second container, which must leave the first one current.
        host.current().onBackPressed();
        host.settle();
        assertTrue(host.current() == first);

        // showright is called from a page thread, unlike the calls around it.
        fromPage(() -> first.showright("帮助", web + "/#/help"));
        first.isShowHead(false);
        host.settle();
        // Hiding the head sets the title bar to GONE, and showing it again makes the right-hand
        // label visible.
        assertEquals(View.GONE, first.findViewById(R.id.titleBar).getVisibility());
        first.isShowHead(true);
        host.settle();
        assertTrue(host.texts().contains("帮助"));

        first.gotoCityDetail("130100", "石家庄市");
        host.settle();
        assertTrue(host.current() instanceof CityDetailActivity);
        // The city code is passed on as the citycode extra.
        assertEquals("130100", host.current().getIntent().getStringExtra("citycode"));
        host.current().onBackPressed();
        host.settle();

        // The page takes over the back key.
        first.setTag("stptback");
        // With the stptback tag set, back is handed to the page as backpress() and the container
        // stays open.
        first.onBackPressed();
        host.settle();
        assertEquals("javascript:backpress()", shadowOf(webView()).getLastEvaluatedJavascript());
        assertTrue(host.current() == first);
        first.webfinish();
        host.settle();
        // Visited before: now loaded with the cache.
        open(web + "/#/gdy/yyyd?id=130100S2#top", "一源一档");
        // A repeat visit to the same URL uses LOAD_DEFAULT.
        assertEquals(WebSettings.LOAD_DEFAULT, webView().getSettings().getCacheMode());
    }

    @Test
    public void onlyTheOpenedSiteGetsTheLocation() {
        open(Config.XIEYIURL, "隐私协议");
        WebChromeClient chrome = shadowOf(webView()).getWebChromeClient();
        Map<String, Boolean> allowed = new HashMap<>();
        GeolocationPermissions.Callback answer = (origin, allow, retain) -> allowed.put(origin, allow);
        Uri page = Uri.parse(Config.XIEYIURL);
        String own = page.getScheme() + "://" + page.getAuthority() + "/";
        chrome.onGeolocationPermissionsShowPrompt(own, answer);
        chrome.onGeolocationPermissionsShowPrompt("https://elsewhere.example/", answer);
        // Both prompts go through one callback, so the map records both answers: the page's own
        // origin is allowed and the other refused.
        assertEquals(Map.of(own, true, "https://elsewhere.example/", false), allowed);
    }

    @Test
    public void pageDownloadsADocument() throws Exception {
        byte[] doc = "2024年空气质量报告".getBytes("UTF-8");
        // Registered on the stub server, which serves it under /files/.
        host.server.files.put("report2024.pdf", doc);
        WebViewActivity web = open(host.server.webBase() + "/#/report", "报告");
        fromPage(() -> web.downFile("report2024.pdf", host.server.base() + "/files/report2024.pdf"));
        host.settle();
        assertTrue(host.texts().contains("下载中"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The default here is true, so a missing extra would also fail the check.
        assertFalse(started.getBooleanExtra("isapk", true));
        // Robolectric records a started service without running it, so the test creates it and
        // delivers the start command by hand.
        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
        File file = new File(web.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "report2024.pdf");
        // Settles up to 20 times while the 下载中 text remains, giving the download time without
        // hanging the test.
        for (int i = 0; i < 20 && host.texts().contains("下载中"); i++) {
            host.settle();
        }
        assertFalse(host.texts().contains("下载中"));
        // The saved file must match the served bytes exactly.
        assertTrue(Arrays.equals(doc, Files.readAllBytes(file.toPath())));
    }

    @Test
    public void signedInElsewhereLeadsFromTheTopicsTabToLogin() throws Exception {
        host.tap("专题");
        View left = host.find("固定源");
        // Climbs from the 固定源 label to the view that is a direct child of the AdapterView, the
        // only view performItemClick takes as the item.
        while (!(left.getParent() instanceof AdapterView)) {
            left = (View) left.getParent();
        }
        AdapterView<?> groups = (AdapterView<?>) left.getParent();
        groups.performItemClick(left, groups.getPositionForView(left), 0);
        host.settle();
        // The tile grid sits inside the first row of lv_zhuanti.
        AdapterView<?> tiles = ((ListView) host.find("lv_zhuanti")).getChildAt(0).findViewById(R.id.mgv_items);
        tiles.performItemClick(tiles.getChildAt(0), 0, 0); // 一源一档
        host.settle();
        WebViewActivity web = (WebViewActivity) host.current();
        assertEquals(Config.yyydUrl, shadowOf(webView()).getLastLoadedUrl()); // the tile's URL from the menu
        fromPage(() -> web.gologin("您的账号已在其他设备登录"));
        host.settle();
        assertTrue(host.texts().containsAll(Arrays.asList("异地登录提醒", "您的账号已在其他设备登录")));
        host.tap("知道了");
        // Result code 12 must be set on the container once the notice is dismissed.
        assertEquals(12, shadowOf(web).getResultCode());
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void scannedQrCodeReachesThePageCallback() throws Exception {
        WebViewActivity web = open(host.server.webBase() + "/#/scan", "扫码");
        web.getScan("onScan"); // camera granted at the start
        host.settle();
        assertTrue(host.current() instanceof CaptureActivity);
        java.lang.reflect.Field field = CaptureActivity.class.getDeclaredField("camera");
        // The camera field is private, so it is read by reflection.
        field.setAccessible(true);
        Camera camera = (Camera) field.get(host.current());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An NV21 frame: a blank one first, then one with the code drawn into its Y plane.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // A uniform mid-grey frame contains no code, so the capture screen must stay open.
        Arrays.fill(frame, (byte) 128);
        // Passes a copy so that the array can be drawn into afterwards.
        shadowOf(camera).invokePreviewCallback(frame.clone());
        host.settle();
        assertTrue(host.current() instanceof CaptureActivity);
        // The code is square, size.height pixels on a side, to fit the shorter side when the
        // preview is wider than it is tall; columns past its width stay white.
        BitMatrix code = new QRCodeWriter().encode("stpt:130100S2", BarcodeFormat.QR_CODE, size.height, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become luma 0 and light ones 255.
                frame[y * size.width + x] = (byte) (x < code.getWidth() && code.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        host.settle();
        assertTrue(host.current() == web);
        assertTrue(shadowOf(camera).isReleased());
        // The decoded text reaches the page's callback as a double-quoted string argument.
        assertEquals("javascript:onScan(\"stpt:130100S2\")", shadowOf(webView()).getLastEvaluatedJavascript());
    }

    @Test
    public void testUrlPageOpensTheTypedUrlAndLocates() {
        // The home screen has had its five fixes and stopped locating; the phone has moved since.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        String moved = "38.1469,114.5706,12.5,130123,正定县燕赵南大街";
        // The new place is set after locating has stopped; the URL page must locate again to pick
        // it up.
        System.setProperty("amap.location", moved);
        // As the topics tab's "测试专用" tile starts it.
        host.start(new Intent(RuntimeEnvironment.getApplication(), InputUrlActivity.class).putExtra("type", "3"));
        host.tap("tv_login");
        // An empty URL is refused with a toast, yet the Config fields already hold the moved
        // place.
        assertEquals("toast: 请输入网址", toast());
        String[] place = moved.split(",");
        assertEquals(String.valueOf(Double.parseDouble(place[0])), Config.lat);
        assertEquals(String.valueOf(Double.parseDouble(place[1])), Config.lon);
        // addCode keeps the first five characters of the area code, so 130123 gives 13012.
        assertEquals(place[3].substring(0, 5), Config.addCode);
        assertEquals(place[4], Config.address);
        // Accuracy is compared as a float's text, so 12.5 gives "12.5".
        assertEquals(String.valueOf(Float.parseFloat(place[2])), Config.Accuracy);
        String url = host.server.webBase() + "/#/test";
        host.type("et_username", url);
        host.tap("tv_login");
        assertTrue(host.current() instanceof WebViewActivity);
        assertEquals(url, shadowOf(webView()).getLastLoadedUrl());
        // The container's title shows the page's title.
        assertTrue(host.texts().contains("测试"));
    }
}
