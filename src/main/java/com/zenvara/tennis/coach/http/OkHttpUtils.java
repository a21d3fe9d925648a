package com.zenvara.tennis.coach.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenvara.tennis.app.TennisApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's form-post calls to its server: a path such as "venues!view" is joined to
 * TennisApplication.SERVER_BASEURL and the map is sent as form fields (a null value is left out).
 * The login token travels as the "accessToken" field that the callers put in the map. Replies
 * come back through a GsonObjectCallback / GsonStringCallback.
 */
public class OkHttpUtils {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** base and path joined with exactly one "/". */
    static String url(String base, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String b = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        String p = path.startsWith("/") ? path.substring(1) : path;
        return b + "/" + p;
    }

    static FormBody formBody(Map<?, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    builder.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        return builder.build();
    }

    static void post(String url, Map<?, ?> params, Callback callback) {
        Request request = new Request.Builder().url(url).post(formBody(params)).build();
        getClient().newCall(request).enqueue(callback);
    }

    public static void doPost(String path, Map params, Callback callback) {
        post(url(TennisApplication.SERVER_BASEURL, path), params, callback);
    }

    /** The calls of the study/teaching service (port 8555 on the live system); same server here. */
    public static void doPost8555(String path, Map params, Callback callback) {
        post(url(TennisApplication.SERVER_BASEURL, path), params, callback);
    }

    /** The venue back-office calls. */
    public static void doBackPost(String path, Map params, Callback callback) {
        post(url(TennisApplication.SERVER_BASEURL, path), params, callback);
    }

    /** Saves a match score edited by the organiser. */
    public static void modifyGameResult(String path, Map params, Callback callback) {
        post(url(TennisApplication.SERVER_BASEURL, path), params, callback);
    }

    /** GET with the map as query parameters. */
    public static void doGet(String path, Map params, Callback callback) {
        HttpUrl.Builder builder = HttpUrl.get(url(TennisApplication.SERVER_BASEURL, path)).newBuilder();
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
                if (e.getKey() != null && e.getValue() != null) {
                    builder.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        getClient().newCall(request).enqueue(callback);
    }

    /**
     * Downloads url into destFileDir (created if needed), keeping the last segment of the url as
     * the file name. The listener is called on the main thread.
     */
    public static void download(Context context, final String url, final String destFileDir,
                                final OnDownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadFailed();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                try {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(destFileDir);
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("Cannot create " + dir);
                    }
                    String name = url.substring(url.lastIndexOf('/') + 1);
                    int q = name.indexOf('?');
                    if (q >= 0) {
                        name = name.substring(0, q);
                    }
                    final File file = new File(dir, name);
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                final int progress = (int) (sum * 100 / total);
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
