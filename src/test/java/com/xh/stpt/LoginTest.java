/*
 * Drives the whole app under Robolectric through AppHost, against the stub server. Each test
 * starts a fresh host and walks the screens by tapping and typing as a user would. It then checks
 * the screen texts and last toast, the activity on top, what the server recorded in posted, and
 * the app's shared preferences. The update tests first add a newer version to the server's data
 * and store a remembered user, then launch. They decline the offer, deny storage, or run the
 * download service by hand and check its progress events and the saved package.
 */
package com.xh.stpt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xh.stpt.activity.LoginActivity;
import com.xh.stpt.activity.MainActivity;
import com.xh.stpt.base.base.UpdateService;
import com.xh.stpt.base.net.config.Config;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Signing in by password and by SMS code, the device check, and the update offered at the start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppHost host;
    /**
     * Synchronized because EventBus calls onProgress on the posting thread, which need not be the
     * test's thread.
     */
    private final List<Integer> progress = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that never registered this object.
        EventBus.getDefault().unregister(this);
        host.close();
    }

    @Subscribe
    public void onProgress(Integer p) {
        progress.add(p);
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Config.NAME_SX, Context.MODE_PRIVATE);
    }

    /** A first start: the agreement accepted, the auto-login of no one fails and the login screen shows. */
    private void toLogin() {
        // Fresh preferences mean the agreement shows first. After it is accepted, the start chain
        // ends on the login screen.
        host.launch().tap("同意");
        assertTrue(host.current() instanceof LoginActivity);
    }

    /**
     * Returns the password of the last row the server recorded for this account under this kind,
     * or null. Later rows overwrite earlier ones.
     */
    private String lastKept(String kind, String account) {
        String found = null;
        // getOrDefault turns a kind with no posts into an empty loop rather than a
        // NullPointerException.
        for (Map<String, String> row : host.server.posted.getOrDefault(kind, List.of())) {
            if (account.equals(row.get("account"))) {
                found = row.get("password");
            }
        }
        return found;
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void passwordLoginReachesMainAndKeepsTheEncryptedPassword() {
        toLogin();
        host.type("et_username", "sjzuser").type("et_psw", "Secret1!").tap("登录");
        assertTrue(host.texts().toString(), host.current() instanceof MainActivity);
        String sent = lastKept("password", "sjzuser");
        // The password sent is checked only by its shape: Base64 that decodes to 128 bytes. The
        // same string must be kept under jmpsw, while psw keeps the typed text.
        assertEquals(128, Base64.getDecoder().decode(sent).length);
        assertEquals(sent, prefs().getString("jmpsw", ""));
        assertEquals("Secret1!", prefs().getString("psw", ""));
    }

    @Test
    public void emptyFieldsAndUnknownUserAreRefusedWithTheirMessages() {
        toLogin();
        // Three refusals in a row: nothing entered, then a username with no password, then an
        // unknown user. Each must leave its own toast.
        host.tap("登录");
        assertTrue(host.texts().contains("toast: " + host.current().getString(R.string.login_input)));
        host.type("et_username", "sjzuser").tap("登录");
        assertTrue(host.texts().contains("toast: 请输入密码"));
        host.type("et_username", "nobody").type("et_psw", "Secret1!").tap("登录");
        assertTrue(host.texts().contains("toast: 用户名或密码错误"));
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void smsCodeLoginCountsDownAndTakesOnlyTheSentCode() {
        toLogin();
        // 1380000000 has ten digits and is refused; 13800000002 has eleven and gets a code sent.
        host.tap("验证码登录").type("et_phonenum", "1380000000").tap("获取验证码");
        assertTrue(host.texts().contains("toast: 请输入正确的手机号码"));
        host.type("et_phonenum", "13800000002").tap("获取验证码");
        assertTrue(host.texts().contains("toast: 验证码发送成功"));
        // During the countdown the button shows digits followed by S.
        assertTrue(text("tv_getyzm").matches("\\d+S"));
        // A second tap while counting down must not ask for another code, so the server holds
        // exactly one smscode post.
        host.tap("tv_getyzm");
        List<Map<String, String>> sent = host.server.posted.get("smscode");
        assertEquals(1, sent.size());
        String code = sent.get(0).get("code");
        // A wrong code: the sent code plus 1, wrapped to six digits, so 123456 becomes 123457 and
        // 999999 becomes 000000, never the same as the sent one.
        host.type("et_yzm", String.format("%06d", (Integer.parseInt(code) + 1) % 1000000)).tap("登录");
        assertTrue(host.texts().contains("toast: 验证码错误"));
        // 61 s of main-looper time runs the countdown out, so the label returns. The sent code
        // must still be accepted afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text("tv_getyzm"));
        host.type("et_yzm", code).tap("登录");
        assertTrue(host.current() instanceof MainActivity);
        // A code login keeps the phone number as the stored username.
        assertEquals("13800000002", prefs().getString("username", ""));
    }

    @Test
    public void anotherDeviceSendsPasswordLoginToCodeLogin() {
        toLogin();
        host.type("et_username", "sjzuser").type("et_psw", "Secret1!").tap("登录");
        String password = lastKept("password", "sjzuser");
        // Meanwhile the account was used on two other phones.
        for (String sn : new String[] {"phone-a", "phone-b"}) {
            Map<String, String> row = new HashMap<>();
            row.put("account", "sjzuser");
            row.put("phoneSN", sn);
            host.server.keep("sysaccesslog", row);
        }
        // Logging out returns to the login screen, where the phone-number login is typed.
        host.tap("我的").tap("退出登录");
        host.type("et_username", "13800000002").type("et_psw", "Secret1!").tap("登录");
        assertTrue(host.texts().contains("与上一次登录设备不一致,是否跳转到验证码登录？"));
        // Accepting the dialog opens code login with the phone number already filled in.
        host.tap("好的");
        assertEquals("13800000002", text("et_phonenum"));
        // The only smscode post of this test, because no code was asked for before.
        host.tap("获取验证码").type("et_yzm", host.server.posted.get("smscode").get(0).get("code")).tap("登录");
        assertTrue(host.current() instanceof MainActivity);
        // The stored (encrypted) password comes back, so the next start signs in by itself.
        assertEquals(password, prefs().getString("jmpsw", ""));
    }

    private void newerVersion(String force) {
        // deepCopy leaves the server's entry at index 1 unchanged; the copy is added as a new
        // version 50, 1.0.50.
        JsonObject v = host.server.data.versions.get(1).getAsJsonObject().deepCopy();
        // Its name matches the server file stpt-1.0.50.apk that the download tests fetch and
        // compare.
        v.addProperty("VERSIONCODE", 50);
        v.addProperty("VERSIONNAME", "1.0.50");
        v.addProperty("FORCEUP", force);
        // The Java literal holds a backslash and n; the dialog is expected to show it as a real
        // line break (see the check on the update dialog's texts).
        v.addProperty("INFO", "新增功能\\n修复问题");
        host.server.data.versions.add(v);
        // A remembered user, so once the update dialog is dealt with the start goes on to
        // MainActivity.
        prefs().edit().putBoolean("isshowxy", false).putString("username", "sjzuser").putString("psw", "Secret1!").commit();
    }

    @Test
    public void updateLaterGoesOnToMainWithTheRedDot() {
        newerVersion("0");
        host.launch();
        assertTrue(host.texts().containsAll(List.of("版本更新", "新增功能\n修复问题", "现在更新", "下次再说")));
        host.tap("下次再说").tap("我的");
        assertTrue(host.current() instanceof MainActivity);
        // Declining the update leaves the red dot showing on the user's tab.
        assertTrue(host.find("v_reddot").isShown());
    }

    @Test
    public void updateNowWithoutStorageGoesOnToMain() {
        newerVersion("0");
        host.launch();
        // Denied after launch and before the tap, so the check the tap makes finds storage
        // refused.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        host.tap("现在更新");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void updateNowDownloadsThePackageWithProgress() throws Exception {
        newerVersion("0");
        EventBus.getDefault().register(this);
        File downloads = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // As on a phone, the app's external files lie in the shared storage (Android/data/<package>/...).
        ShadowEnvironment.setExternalStorageDirectory(downloads.toPath().getParent().getParent().getParent().getParent());
        host.launch();
        // A phone without the app market: the package is downloaded directly.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        host.tap("现在更新");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        assertTrue(host.texts().contains("升级中"));
        // Robolectric only records the started service; the test builds it and runs its start
        // command itself.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        Intent install = null;
        // Polls up to 50 × 100 ms = 5 s for the install activity, since the download finishes off
        // the test's thread.
        for (int i = 0; i < 50 && install == null; i++) {
            Thread.sleep(100);
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The MIME type of an Android package, the mark of an install request.
        assertEquals("application/vnd.android.package-archive", install.getType());
        host.settle();
        assertFalse(host.texts().contains("升级中"));
        // More than two progress events, and the last exactly 100.
        assertTrue(progress.toString(), progress.size() > 2 && progress.get(progress.size() - 1) == 100);
        File apk = new File(downloads, Config.NAME_SX + ".apk");
        // The saved package must equal the server's file byte for byte.
        assertArrayEquals(host.server.files.get("stpt-1.0.50.apk"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void updateWhoseDownloadFailsSaysSoAndClosesTheProgress() throws Exception {
        newerVersion("0");
        host.launch();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        host.tap("现在更新");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // Removing the file after the tap and before the service runs makes the download request
        // fail.
        host.server.files.remove("stpt-1.0.50.apk");
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        // Settles repeatedly, up to 50 times, until the failure toast appears, because the failure
        // arrives off the main thread.
        for (int i = 0; i < 50 && !host.texts().contains("toast: 下载失败"); i++) {
            Thread.sleep(100);
            host.settle();
        }
        assertTrue(host.texts().contains("toast: 下载失败"));
        assertFalse(host.texts().contains("升级中"));
        // A failed download must leave no package file behind.
        assertFalse(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Config.NAME_SX + ".apk").exists());
    }
}
