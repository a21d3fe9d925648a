/*
 * Fetches a URL with OkHttp and streams the body into destFileDir in 4 KB chunks, reporting
 * percent progress, then success with the file or failure, to the listener. All listener calls
 * come on OkHttp's worker thread, not the main thread. A stop flag set through setDoStopDownload
 * is checked before each chunk is written.
 */
package com.syvolio.man.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file (the update APK) into a folder with progress; setDoStopDownload(true)
 * stops a download under way.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Volatile because it is set from the caller's thread and read in the download loop on
     * OkHttp's thread.
     */
    private volatile boolean doStopDownload = false;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void setDoStopDownload(boolean doStopDownload) {
        this.doStopDownload = doStopDownload;
    }

    /**
     * @param url         address of the file
     * @param destFileDir folder the file is saved in, under the last part of the url
     */
    public void download(final String url, final String destFileDir, final OnDownloadListener listener) {
        // Cleared at each start, so a stop requested before download is called has no effect.
        doStopDownload = false;
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as failure; the response is closed to
                // free the connection.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Named after the text after the last slash: ".../app-2.apk" gives "app-2.apk"; an
                // existing file of that name is overwritten.
                File file = new File(dir, url.substring(url.lastIndexOf("/") + 1));
                byte[] buf = new byte[4096];
                long total = body.contentLength();
                long sum = 0;
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        // Stopping is reported as failure, and the try block still closes both
                        // streams.
                        if (doStopDownload) {
                            listener.onDownloadFailed();
                            return;
                        }
                        fos.write(buf, 0, len);
                        sum += len;
                        // contentLength is -1 when unknown, and then no progress is sent; the long
                        // product avoids overflow: 2,048,000 of 4,096,000 bytes gives 50.
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    listener.onDownloadFailed();
                }
            }
        });
    }

    public interface OnDownloadListener {

        void onDownloadSuccess(File file);

        /**
         * @param progress percent downloaded
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
