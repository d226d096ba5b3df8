/*
 * Runs each start request's download on its own background thread. download streams the URL's body
 * into a file under external storage and publishes progress broadcasts limited to the app's
 * package. The thread then publishes a final 100, shows a toast on the main thread with the saved
 * path or a failure note, and stops the service for that start id. The static stopped flag is
 * checked after each buffer read, so another component can cancel a running download.
 */
package com.syleto.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import com.syleto.netutils.GlobalElements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads extra file_url into GlobalElements.directory under the name file_name, broadcasting
 * com.abbazaar.receiver with the progress (0 to 100). It always ends with 100, on failure too, so
 * the screens' progress dialogs close. Setting stopped abandons the download and drops the file.
 */
public class DownloadService extends Service {

    /**
     * Action of every progress broadcast; receivers read the int extra "progress".
     */
    public static final String ACTION = "com.abbazaar.receiver";

    /**
     * volatile, so a write made on another thread is seen by the download loop.
     */
    public static volatile boolean stopped;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent gives an empty URL; new URL("") then throws, and the run ends in the
        // failure path.
        final String fileUrl = intent == null ? "" : intent.getStringExtra("file_url");
        final String fileName = intent == null ? "" : intent.getStringExtra("file_name");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    message = "Saved to " + download(fileUrl, fileName).getAbsolutePath();
                } catch (Exception e) {
                    message = "Download failed";
                }
                // Sent after success and failure alike, so receivers always see the end of the
                // download.
                publish(100);
                final String text = message;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DownloadService.this, text, Toast.LENGTH_LONG).show();
                    }
                });
                // stopSelf(startId) only stops the service if no later start has arrived, so
                // concurrent downloads keep it alive until the latest one finishes.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private File download(String fileUrl, String fileName) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
        // Any status other than 200 counts as failure, before a folder or file is created.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new Exception("HTTP " + connection.getResponseCode());
        }
        File folder = new File(Environment.getExternalStorageDirectory() + GlobalElements.directory);
        folder.mkdirs();
        // A missing, empty or "null" file_name falls back to the last URL path segment, e.g.
        // ".../images/programme.pdf" gives "programme.pdf". A given name keeps only its last part,
        // so "a/b.pdf" saves as "b.pdf".
        String name = fileName == null || fileName.equals("") || fileName.equals("null")
                ? new File(new URL(fileUrl).getPath()).getName() : new File(fileName).getName();
        File file = new File(folder, name);
        // This is -1 when the server sends no length; progress then stays 0 until the final 100.
        long length = connection.getContentLength();
        long done = 0;
        int shown = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (stopped) {
                    throw new Exception("stopped");
                }
                out.write(buffer, 0, read);
                done += read;
                // Scaled to 99, so only the final publish reports 100; e.g. 4096 of 8192 bytes
                // gives 49. The product is computed in long, so large files do not overflow.
                int progress = length > 0 ? (int) (done * 99 / length) : 0;
                // A broadcast goes out only when the percentage changes, so there are at most 100
                // per download.
                if (progress != shown) {
                    shown = progress;
                    publish(progress);
                }
            }
        } catch (Exception e) {
            // Removes the partial file on failure or stop; the rethrown exception reaches run,
            // which reports the failure.
            file.delete();
            throw e;
        }
        return file;
    }

    private void publish(int progress) {
        sendBroadcast(new Intent(ACTION).putExtra("progress", progress).setPackage(getPackageName()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
