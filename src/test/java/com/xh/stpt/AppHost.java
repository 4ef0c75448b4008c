package com.xh.stpt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.xh.stpt.base.net.config.Config;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.Subscriptions;

import stubserver.Dataset;
import stubserver.Env;
import stubserver.StubServer;

/**
 * The host's part, as a phone and a person would do it: the stand-in server on 127.0.0.1 with the app's server
 * settings pointed at it, WelcomeActivity launched as the launcher does, permissions granted when asked, started
 * activities brought up and finished ones closed, taps and typing on views found by id name or shown text.
 */
public class AppHost {
    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private ShadowActivity.PermissionsRequest answered;
    /** The app's requests still waiting for their answer (RxJava subscriptions not yet ended). */
    private final AtomicInteger waiting = new AtomicInteger();

    public AppHost() throws Exception {
        server = StubServer.start();
        Config.API_SERVER = Config.API_SERVER_DEBUG = Config.API_SERVER_RELEASE = server.apiBase();
        Config.API_SERVER_IP = Config.API_SERVER_IPMAP = server.webBase();
        Config.API_SERVER_WEB = Config.API_SERVERWEB_DEBUG = Config.API_SERVERWEB_RELEASE = server.webBase() + "/#";
        Config.XIEYIURL = server.base() + "/privacy/index.html";
        RxJavaHooks.setOnObservableStart((observable, onSubscribe) -> (Observable.OnSubscribe<Object>) subscriber -> {
            waiting.incrementAndGet();
            subscriber.add(Subscriptions.create(waiting::decrementAndGet));
            onSubscribe.call(subscriber);
        });
        // A crash in the app fails the run with its cause, where the crash reporter would end the process.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            throw new AssertionError("the app crashed", e);
        });
    }

    /** A job test's frame: a fresh host for each test with its data sets, closed after it; signIn as a returning user. */
    public abstract static class JobTest {
        protected AppHost host;
        protected Dataset d;
        protected Env env;

        @Before
        public void setUp() throws Exception {
            host = new AppHost();
            d = host.server.data;
            env = host.server.env;
        }

        @After
        public void tearDown() {
            host.close();
        }

        protected void signIn(String account) {
            host.signIn(account);
        }
    }

    /** A returning user: agreed before, name and password kept for the auto-login. */
    public static void returningUser(String account) {
        RuntimeEnvironment.getApplication().getSharedPreferences(Config.NAME_SX, android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("isshowxy", false).putString("username", account).putString("psw", "secret1").commit();
    }

    /** A returning user launched into MainActivity, settling again while the start chain still runs. */
    public AppHost signIn(String account) {
        returningUser(account);
        launch();
        for (int i = 0; i < 5 && !(current() instanceof com.xh.stpt.activity.MainActivity); i++) {
            settle();
        }
        if (!(current() instanceof com.xh.stpt.activity.MainActivity)) {
            throw new AssertionError("not on MainActivity: " + current() + " " + texts());
        }
        return this;
    }

    public AppHost launch() {
        return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.xh.stpt"));
    }

    public AppHost start(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) classOf(intent);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        settle();
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until network answers and started activities have settled (30 s at most). */
    public void settle() {
        long end = System.currentTimeMillis() + 30000;
        // Quiet means 2.5 s of the app's time (50 turns of 50 ms) with nothing started, asked or answered,
        // so that tasks the app delays by a second or two run as well.
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean network = server.busy.get() > 0 || waiting.get() > 0;
            quiet = follow() || network ? 0 : quiet + 1;
            try {
                Thread.sleep(network ? 20 : 1);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** One step of what the phone does between looper turns; true when something changed. */
    private boolean follow() {
        Activity a = current();
        if (a == null) {
            return false;
        }
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.PermissionsRequest request = sa.getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            String[] asked = request.requestedPermissions;
            int code = request.requestCode;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            a.onRequestPermissionsResult(code, asked, granted);
            return true;
        }
        Intent next = sa.getNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(a.getPackageName())) {
            try {
                Class.forName(next.getComponent().getClassName());
                start(next);
            } catch (ClassNotFoundException e) {
                return false;
            }
            return true;
        }
        if (a.isFinishing() && stack.size() > 0) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            Activity below = current();
            if (below != null) {
                try {
                    shadowOf(below).receiveResult(new Intent(a, a.getClass()), sa.getResultCode(), sa.getResultIntent());
                } catch (NullPointerException e) {
                    // started without asking for a result: none to hand back
                }
                stack.get(stack.size() - 1).resume();
            }
            done.pause().stop().destroy();
            return true;
        }
        return false;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The roots a person sees: the activity's window, then its dialogs on top. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** A view by id name (e.g. et_username) or by the text it shows, topmost window first. */
    public View find(String key) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key, "id", "com.xh.stpt");
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id != 0 ? roots.get(i).findViewById(id) : null;
            if (v == null) {
                v = byText(roots.get(i), key);
            }
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no view " + key + " on " + current() + ": " + texts());
    }

    private static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static View lastByText(View v, String text) {
        View last = v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown() ? v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = lastByText(((ViewGroup) v).getChildAt(i), text);
            last = f != null ? f : last;
        }
        return last;
    }

    /** Clicks the view, or the first parent that listens; in a row of a list or grid, the row's item click. */
    public AppHost tap(String key) {
        View v = find(key);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                return tapItem(null, key);
            }
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
        return this;
    }

    /**
     * Taps the entry of an adapter view (a list or grid) that shows the text, within root or else on screen; where a
     * row's title and a tile in it show the same text, the tile (the innermost, last one).
     */
    public AppHost tapItem(View root, String text) {
        View v = root == null ? find(text) : lastByText(root, text);
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int at = list.getPositionForView(v);
        list.performItemClick(v, at, list.getItemIdAtPosition(at));
        settle();
        return this;
    }

    public AppHost type(String key, String text) {
        ((EditText) find(key)).setText(text);
        settle();
        return this;
    }

    /** Every text shown on screen and in dialogs, in order, with the last toast. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) {
            collect(root, out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The screen as a PNG: the activity with its dialogs drawn over it, centred. */
    public void screenshot(File file) throws Exception {
        View decor = current().getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1);
        int h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots()) {
            canvas.save();
            canvas.translate((w - root.getWidth()) / 2f, root == decor ? 0 : (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void close() {
        server.stop();
    }
}
