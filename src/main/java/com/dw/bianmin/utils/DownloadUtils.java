/*
 * Keeps one shared instance. A download first shows a notification on the calling thread, then a
 * named worker thread runs download, which streams the response into the file. Every update goes
 * to the same builder and NOTIFICATION_ID, so each notify replaces the last. On success
 * installIntent builds the install intent, the final notification carries it, and the installer is
 * started through the main-thread handler. On an IOException only the failure text is shown.
 */
package com.dw.bianmin.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.dw.bianmin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载更新: downloads a file (the new app version) on a background thread to a path, showing its
 * progress in a notification (title, percent, bar). When it is complete the notification says so
 * and, tapped, installs it; the installer is also started at once. A failed download leaves the
 * notification saying 下载失败.
 */
public class DownloadUtils {

    /** Notification id of the download. */
    public static final int NOTIFICATION_ID = 0x2017;

    /**
     * This MIME type makes the system treat the file as a package to install.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static DownloadUtils instance;

    /**
     * The worker thread posts startActivity through this handler to run it on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadUtils() {
    }

    public static synchronized DownloadUtils getInstance() {
        if (instance == null) {
            instance = new DownloadUtils();
        }
        return instance;
    }

    /**
     * @param url     where to download from
     * @param path    the file to write (its folder is made if missing)
     * @param context any context; the application context is kept
     * @param title   the notification's title, e.g. 正在更新apk
     */
    public void downloadfileWithNotifycation(final String url, final String path, Context context, final String title) {
        // Only the application context is used by the worker and the posted runnable.
        final Context app = context.getApplicationContext();
        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The worker thread changes this one builder. Ongoing means the user cannot swipe it away
        // while the download runs.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(app)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setTicker(title)
                .setContentText("0%")
                .setOngoing(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFICATION_ID, builder.build());

        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(path);
                try {
                    download(url, file, manager, builder);
                } catch (IOException e) {
                    builder.setOngoing(false).setProgress(0, 0, false).setContentText("下载失败")
                            .setAutoCancel(true);
                    manager.notify(NOTIFICATION_ID, builder.build());
                    return;
                }
                final Intent install = installIntent(app, file);
                // setProgress(0, 0, false) removes the progress bar once the download is complete.
                builder.setOngoing(false).setProgress(0, 0, false).setContentText("下载完成，点击安装")
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(app, 0, install, PendingIntent.FLAG_UPDATE_CURRENT));
                manager.notify(NOTIFICATION_ID, builder.build());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        app.startActivity(install);
                    }
                });
            }
        }, "download").start();
    }

    private static void download(String url, File file, NotificationManager manager,
                                 NotificationCompat.Builder builder) throws IOException {
        // Parent folders are made first so that FileOutputStream can create the file.
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A connect taking over 15 s, or a wait of over 30 s between reads, throws an IOException,
        // which leads to the failure path.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            // Any non-2xx status fails. For example, 404 / 100 = 4.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length. The total > 0 check then leaves the bar
            // at 0% for the whole download.
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // The product is computed as a long to avoid int overflow. For example,
                        // 3,500,000 of 7,000,000 bytes gives 50.
                        int percent = (int) (done * 100 / total);
                        // Notifies only when the percent rises, so there are at most 100 updates
                        // instead of one per 8 KB chunk.
                        if (percent > shown) {
                            shown = percent;
                            builder.setProgress(100, percent, false).setContentText(percent + "%");
                            manager.notify(NOTIFICATION_ID, builder.build());
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            // Runs after an HTTP error status as well as after a normal finish.
            connection.disconnect();
        }
    }

    private static Intent installIntent(Context context, File file) {
        Uri uri = Utils.getUriForFile(context, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_TYPE);
        // NEW_TASK is needed because the intent is started from the application context, not from
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
