/*
 * Robolectric tests of the feedback feature for a user signed in as sjzuser, with native graphics
 * so pictures are checked by their pixels. The first test goes through the "My" tab and picks
 * three single-colour PNGs through the grid's "+" cell and a faked album result. It deletes the
 * middle picture and submits, then checks the posted fields and the bytes the server stored. The
 * second test first sends 21 feedbacks and one reply through the app's own Retrofit API and raw
 * OkHttp. It then opens the screen with the floating button, pages the history, reads and answers
 * the reply thread, and checks the red dot clears.
 */
package com.xh.stpt.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xh.stpt.AppHost;
import com.xh.stpt.R;
import com.xh.stpt.base.net.config.Config;
import com.xh.stpt.base.net.http.ApiStores;
import com.xh.stpt.base.net.http.AppClient;
import com.xh.stpt.base.view.MyFloatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Feedback with pictures, its history and the reply thread, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: which picture a screen shows
public class FeedbackJobsTest {
    AppHost host;

    @Before
    public void signIn() throws Exception {
        // The guide overlay was seen before, so the floating feedback button is up.
        RuntimeEnvironment.getApplication().getSharedPreferences("石家庄用户" + Config.NAME_SX, Context.MODE_PRIVATE).edit()
                .putBoolean("ishaveyd", true).commit();
        host = new AppHost().signIn("sjzuser");
    }

    @After
    public void close() {
        host.close();
    }

    static File png(int colour) throws Exception {
        // One colour over the whole 40×30 bitmap lets `shown` tell the pictures apart by a single
        // pixel; PNG is lossless, so the colour survives the round trip.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        // The temp file's bytes are later compared with what the server stored, so the upload is
        // checked byte for byte.
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static int shown(ImageView v) {
        // Reading pixel (0,0) is enough because each test picture is one flat colour; the cast
        // expects the view to hold a BitmapDrawable.
        return ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(0, 0);
    }

    String toast() {
        List<String> t = host.texts();
        // The last collected text is taken as the latest toast; the assertions show toasts appear
        // in `host.texts()` with a "toast: " prefix.
        return t.get(t.size() - 1);
    }

    void tapItem(AdapterView<?> list, int at) {
        // `getChildAt` counts only visible rows, so the adapter position is shifted by the first
        // visible position; the item must be on screen.
        View v = list.getChildAt(at - list.getFirstVisiblePosition());
        list.performItemClick(v, at, list.getItemIdAtPosition(at));
        host.settle();
    }

    /** The "+" cell, the album in the action sheet, and the album handing back the picture. */
    void pickFromAlbum(AdapterView<?> grid, File picture) {
        // The "+" cell is always the grid's last item, so this adds after the pictures already
        // picked.
        tapItem(grid, grid.getCount() - 1);
        host.tap("本地相册");
        // Hands the screen the result of its ACTION_PICK request, carrying the picture's file URI
        // as the album would.
        shadowOf(host.current()).receiveResult(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        host.settle();
    }

    @Test
    public void sendFeedbackWithPicturesFromMyTab() throws Exception {
        host.tap("我的");
        host.tap("意见反馈");
        assertTrue(host.current() instanceof FeedBackActivity);
        host.tap("提交");
        assertEquals("toast: 请输入意见内容", toast());

        AdapterView<?> grid = host.current().findViewById(R.id.mgv_pic);
        File red = png(Color.RED), green = png(Color.GREEN), blue = png(Color.BLUE);
        for (File f : new File[]{red, green, blue}) {
            pickFromAlbum(grid, f);
        }
        // Three pictures plus the "+" cell give four grid items.
        assertEquals(4, grid.getCount()); // three pictures and the "+" cell
        // The middle one goes: on the server and on screen, the rest keep their places.
        grid.getChildAt(1).findViewById(R.id.iv_deletepic).performClick();
        host.settle();
        host.tap("是");
        List<Map<String, String>> atts = host.server.posted.get("attachment");
        assertEquals(2, atts.size());
        assertEquals(3, grid.getCount());
        tapItem(grid, 1);
        assertTrue(host.current() instanceof BigPicActivity);
        // After the delete, item 1 is the blue picture: the order red, blue is kept.
        assertEquals(Color.BLUE, shown(host.current().findViewById(R.id.iv_big)));
        host.current().onBackPressed();
        host.settle();

        // Choosing this category makes the posted INFOTYPE "2".
        host.tap("意见建议");
        host.type("et_input", "正定站数据缺失");
        host.tap("提交");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("toast: 成功", toast());
        Map<String, String> fb = host.server.posted.get("sysfeedback").get(0);
        assertEquals("sjzuser", fb.get("ACCOUNT"));
        assertEquals("石家庄用户", fb.get("USERNAME"));
        assertEquals("正定站数据缺失", fb.get("INFO"));
        assertEquals("2", fb.get("INFOTYPE"));
        // ATTIDS is the remaining attachment ids joined by a comma in grid order, red then blue.
        assertEquals(atts.get(0).get("id") + "," + atts.get(1).get("id"), fb.get("ATTIDS"));
        // The first six characters of `savepath` are cut off to get the key under which the server
        // keeps the file's bytes.
        assertArrayEquals(Files.readAllBytes(red.toPath()), host.server.files.get(atts.get(0).get("savepath").substring(6)));
        assertArrayEquals(Files.readAllBytes(blue.toPath()), host.server.files.get(atts.get(1).get("savepath").substring(6)));
    }

    /** A tap on the floating button: down and up on the same spot. */
    void tapFloatingButton() {
        WindowManager wm = (WindowManager) host.current().getSystemService(Context.WINDOW_SERVICE);
        // The floating button is added to the window manager rather than to the activity's views,
        // so it is found through the shadow's list of window views.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v instanceof MyFloatView) {
                long t = SystemClock.uptimeMillis();
                v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
                // Down and up on the same spot 50 ms apart, so the view treats it as a tap rather
                // than a drag.
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            }
        }
        host.settle();
    }

    /** A finger drawn up the list from its end: the history loads its next page. */
    void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        // Starts 10 px above the layout's bottom edge, in its middle.
        int x = layout.getWidth() / 2, y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves up in 40 px steps over 280 px, then lifts 300 px above the start at 400 ms, a drag
        // long enough to pull up the list.
        for (int dy = 20; dy <= 300; dy += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y - 300, 0));
        host.settle();
    }

    @Test
    public void historyPagesAndTheReplyThread() throws Exception {
        // 21 earlier feedbacks of this account, the newest with a picture, sent as the app sends them.
        ApiStores api = AppClient.retrofit().create(ApiStores.class);
        File green = png(Color.GREEN);
        // Uploads the green PNG as a multipart form and keeps the attachment id the server
        // returns, used by the newest feedback.
        String attid = api.updateImage(RequestBody.create(null, "feedback"), RequestBody.create(null, "意见反馈"),
                MultipartBody.Part.createFormData("file", green.getName(), RequestBody.create(MediaType.parse("image/png"), green)))
                .toBlocking().single().getData().get(0).getId();
        for (int i = 1; i <= 21; i++) {
            Map<String, Object> m = new HashMap<>();
            m.put("ACCOUNT", "sjzuser");
            m.put("INFO", "反馈" + i);
            m.put("USERNAME", "石家庄用户");
            // Odd i gives INFOTYPE 2 and even i gives 1; feedback 21 therefore has type 2, checked
            // later on `rbtn_tab_2`.
            m.put("INFOTYPE", i % 2 + 1);
            m.put("ATTIDS", i == 21 ? attid : "");
            assertEquals("200", api.feedback(m).toBlocking().single().getCode());
        }
        // Index 20 is the 21st posted feedback; its ID is assigned by the server and ties the
        // reply to it.
        String id = host.server.posted.get("sysfeedback").get(20).get("ID");
        // The province answers the newest one.
        String reply = "{\"msginfo\":\"已转运维处理\",\"account\":\"hbadmin\",\"dataid\":\"" + id + "\",\"username\":\"省厅管理员\"}";
        // Posts the reply as hbadmin with a token from the server's own sign-in, outside the app's
        // client, so the app's session stays that of sjzuser.
        new OkHttpClient().newCall(new Request.Builder().url(host.server.apiBase() + "sysfeedbackmsg/add")
                .header("token", host.server.signIn(host.server.data.user("hbadmin")))
                .post(RequestBody.create(MediaType.parse("application/json"), reply)).build()).execute().close();

        tapFloatingButton();
        assertTrue(host.current() instanceof FeedBackActivity);
        host.tap("反馈历史");
        AdapterView<?> list = host.current().findViewById(R.id.lv_his);
        // The first page holds 20 of the 21 feedbacks, newest first.
        assertEquals(20, list.getCount());
        View newest = list.getChildAt(0);
        assertEquals("反馈21", ((TextView) newest.findViewById(R.id.tv_info)).getText().toString());
        // Only the newest feedback has an unread reply, so only its row shows the red dot.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.v_reddot).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.v_reddot).getVisibility());
        ((android.widget.ListView) list).setSelection(19);
        host.settle();
        pullUp(host.current().findViewById(R.id.tv_ptrl));
        assertEquals(21, list.getCount());
        // A second pull with every item loaded must leave the count at 21.
        pullUp(host.current().findViewById(R.id.tv_ptrl)); // all loaded: nothing more comes
        assertEquals(21, list.getCount());

        ((android.widget.ListView) list).setSelection(0);
        host.settle();
        tapItem(list, 0);
        assertTrue(host.current() instanceof FeedHisDetailActivity);
        assertEquals("反馈21", ((TextView) host.current().findViewById(R.id.et_input)).getText().toString());
        // 21 % 2 + 1 = 2, so the second type tab is selected.
        assertTrue(((RadioButton) host.current().findViewById(R.id.rbtn_tab_2)).isChecked()); // 21 % 2 + 1
        assertTrue(host.texts().contains("已转运维处理"));
        host.tap("tv_submit");
        assertEquals("toast: 请输入留言内容", toast());
        host.type("et_inputmsg", "收到，谢谢");
        host.tap("tv_submit");
        AdapterView<?> thread = host.current().findViewById(R.id.lv_msg);
        // The thread has the reply seeded earlier and the message just sent.
        assertEquals(2, thread.getCount());
        // Newest first; one's own words on the right.
        assertEquals("收到，谢谢", ((TextView) thread.getChildAt(0).findViewById(R.id.tv_info_right)).getText().toString());
        assertEquals(View.VISIBLE, thread.getChildAt(0).findViewById(R.id.ll_right).getVisibility());
        assertEquals(View.VISIBLE, thread.getChildAt(1).findViewById(R.id.ll_left).getVisibility());
        // Record 0 of the message posts is the seeded reply, so record 1 is the one sent from the
        // screen, under this account.
        assertEquals("sjzuser", host.server.posted.get("sysfeedbackmsg").get(1).get("account"));

        // The picture comes from the stand-in.
        tapItem(host.current().findViewById(R.id.mgv_pic), 0);
        assertTrue(host.current() instanceof BigPicActivity);
        assertEquals(Color.GREEN, shown(host.current().findViewById(R.id.iv_big)));
        host.current().onBackPressed();
        host.settle();
        // The second back leaves the detail for the history list; having read the reply, the
        // newest row's red dot is gone.
        host.current().onBackPressed();
        host.settle();
        assertEquals(View.GONE, ((AdapterView<?>) host.current().findViewById(R.id.lv_his)).getChildAt(0)
                .findViewById(R.id.v_reddot).getVisibility());
    }
}
