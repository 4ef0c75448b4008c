/*
 * Each start command spawns its own thread, which downloads, optionally installs, and then stops
 * the service for that start id, so downloads from overlapping starts can run in parallel. The
 * failure path and the success path both end by posting 100.
 */
package com.xh.stpt.base.base;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载服务：下载 download_url 到 appname，进度以 Integer 事件发到默认 EventBus（100 为结束，失败时也发），
 * isapk（默认 true）时把下载的 apk 交给安装程序。
 */
public class UpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        String url = intent.getStringExtra("download_url");
        String appname = intent.getStringExtra("appname");
        String cookies = intent.getStringExtra("cookies");
        boolean isapk = intent.getBooleanExtra("isapk", true);
        // Network I/O has to run off the main thread, because Android forbids it there.
        new Thread(() -> {
            File file = download(url, appname, cookies);
            if (file != null && isapk) {
                install(file);
            }
            // stopSelf(startId) stops the service only when startId is the latest start, so a
            // newer request keeps it alive.
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    private File download(String url, String appname, String cookies) {
        // The same appname gives the same path, so a repeat download overwrites the earlier file.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), appname);
        Request.Builder builder = new Request.Builder().url(url);
        if (!TextUtils.isEmpty(cookies)) {
            builder.header("Cookie", cookies);
        }
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                return failed(file);
            }
            // contentLength is -1 when the server sends no length; progress then stays 0 and only
            // the final 100 is posted.
            long total = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int last = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    // Example: with total 200000, a first read of 8192 bytes gives 819200 / 200000
                    // = 4, which is posted as 4; the long arithmetic keeps done * 100 from
                    // overflowing.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only rising values below 100 are posted, so on success 100 goes out once,
                    // after the streams have closed.
                    if (progress > last && progress < 100) {
                        last = progress;
                        EventBus.getDefault().post(progress);
                    }
                }
            }
            EventBus.getDefault().post(100);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return failed(file);
        }
    }

    /**
     * 下载失败：删掉未下完的文件，提示用户，并发 100 让等待的进度框关闭。
     */
    private File failed(File file) {
        file.delete();
        // A Toast needs a looper thread, so it is posted to the main looper from this worker
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show());
        EventBus.getDefault().post(100);
        return null;
    }

    private void install(File file) {
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a service, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
