// Stand-in for the Qiniu Android SDK's UploadManager (com.qiniu.android.storage): the served 7.3.15,
// built with no configuration, asks Qiniu's own host for the upload address. This one sends the
// file as a form upload (multipart POST of "token", "key" and "file") to upHost, which the app
// points at its own server's upload address, and tells the handler on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {

    /** The upload host's address (set by the app from its server base). */
    public static volatile String upHost;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Uploads the file at filePath under key (null: the host names it) with the upload token.
     * The app passes no upload options.
     */
    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler handler, Object options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject response = null;
                File file = filePath == null ? null : new File(filePath);
                if (token == null || token.isEmpty()) {
                    info = new ResponseInfo(-5, "invalid token");
                } else if (file == null || !file.isFile()) {
                    info = new ResponseInfo(-3, "file not found: " + filePath);
                } else if (upHost == null) {
                    info = new ResponseInfo(-1, "no upload host");
                } else {
                    MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("token", token);
                    if (key != null) {
                        form.addFormDataPart("key", key);
                    }
                    form.addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    Request request = new Request.Builder().url(upHost).post(form.build()).build();
                    try (Response answer = CLIENT.newCall(request).execute()) {
                        String body = answer.body() == null ? "" : answer.body().string();
                        String error = null;
                        try {
                            response = new JSONObject(body);
                            error = response.optString("error", null);
                        } catch (JSONException e) {
                            error = "bad answer: " + body;
                        }
                        info = new ResponseInfo(answer.code(), error);
                    } catch (IOException e) {
                        info = new ResponseInfo(-1, e.toString());
                    }
                }
                final ResponseInfo done = info;
                final JSONObject json = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(key, done, json);
                    }
                });
            }
        }, "qiniu-upload").start();
    }
}
