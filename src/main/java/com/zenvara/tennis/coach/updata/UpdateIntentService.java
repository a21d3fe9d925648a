package com.zenvara.tennis.coach.updata;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new app package (extra "downUrl") to the cache file "<appName>.apk" and reports
 * progress, success and failure to the listener on the main thread.
 */
public class UpdateIntentService extends IntentService {

    public static final String ACTION_UPDATE = "com.zenvara.tennis.action.UPDATE";

    public interface UpdateListener {
        void updateProgtress(int progtress);

        void updateSuccess();

        void updateFaild();
    }

    private static UpdateListener updateListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UpdateIntentService() {
        super("UpdateIntentService");
    }

    public static void setUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ACTION_UPDATE.equals(intent.getAction())) {
            return;
        }
        String appName = intent.getStringExtra("appName");
        String downUrl = intent.getStringExtra("downUrl");
        File file = FileUtil.getDiskCacheDir(this, (appName == null ? "tennis" : appName) + ".apk");
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(downUrl).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                response.close();
                postFailed();
                return;
            }
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        final int progress = (int) (done * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (updateListener != null) {
                                        updateListener.updateProgtress(progress);
                                    }
                                }
                            });
                        }
                    }
                }
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (updateListener != null) {
                        updateListener.updateSuccess();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            postFailed();
        }
    }

    private void postFailed() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (updateListener != null) {
                    updateListener.updateFaild();
                }
            }
        });
    }
}
