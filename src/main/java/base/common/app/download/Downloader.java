/*
 * Streams the body of an HTTP GET into a local file on a new thread per call, all calls sharing
 * one OkHttp client. onStart runs on the calling thread before the thread starts; progress,
 * success and failure are posted to the main thread.
 */
package base.common.app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file on a worker thread; the listener hears of it on the main thread.
 */
public class Downloader {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface DownloadListener {
        void onStart();

        void onSuccess(File file);

        void onFail(File file, String failInfo);

        void onProgress(int progress);
    }

    public static void download(final String url, final File file, final DownloadListener listener) {
        listener.onStart();
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body becomes an exception, so it takes the same
                // failure path as an I/O error.
                if (!response.isSuccessful() || body == null) {
                    throw new IllegalStateException("HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                int lastProgress = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Percent of contentLength; when the length is unknown (-1) it stays 0
                        // throughout. For example, 4096 of 16384 bytes gives 25.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posts only when the whole percent changes, so at most about 101 progress
                        // messages reach the main thread.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            mainHandler.post(() -> listener.onProgress(progress));
                        }
                    }
                }
                mainHandler.post(() -> listener.onSuccess(file));
            } catch (Exception e) {
                // Deletes what was written so far before reporting; the message is "null" when the
                // exception carries none.
                file.delete();
                mainHandler.post(() -> listener.onFail(file, String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
