/*
 * Downloads a URL into a directory on external storage through one shared OkHttp client, reporting
 * progress and the result to a listener. If the target file already exists, one of at least 11 MB
 * is returned at once and a smaller one is deleted and fetched again. The fetch runs
 * asynchronously. Its callback reads the body in 2 KB chunks, estimates a percentage from a
 * separate length probe, and closes both streams whatever happens.
 */
package com.zenvara.tennis.coach.util;

import android.os.Environment;
import android.util.Log;

import com.zenvara.tennis.util.tool.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownLoadUtil {
    private static DownLoadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Creates the instance on the first call and returns the same one afterwards, so every
     * download shares one OkHttpClient and its connection pool.
     */
    public static DownLoadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownLoadUtil();
        }
        return downloadUtil;
    }

    private DownLoadUtil() {
        okHttpClient = new OkHttpClient();
    }

    public void download(final String url, String saveDir, final String fileName, final OnDownloadListener listener) throws IOException {
        // 储存下载文件的目录
        String savePath = isExistDir(saveDir);
        File file = new File(savePath, fileName);
        if(file.exists()){
            LogUtils.e(getClass().getName(),file.getAbsolutePath());
            //判断文件大小
            int totalSize = (int) file.length()/(1024*1024);
            if(totalSize>10){
                // This path calls the listener synchronously on the caller's thread, unlike the
                // network path below.
                listener.onDownloadSuccess(file);
                return;
            }
            file.delete();
            try {
                // sleep is static, so this pauses the calling thread for 500 ms; the new Thread
                // object is never started.
                Thread t = new Thread();
                t.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once and OkHttp invokes the callback on its own worker thread, so
        // listener methods called from there run off the caller's thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    long total = 0;
                    //先获构建  URL
                    URL u = new URL(url);
                    //打开链接
                    HttpURLConnection c = (HttpURLConnection) u.openConnection();
                    //请求未压缩的内容长度
                    c.setRequestProperty("Accept-Encoding", "identity");
                    c.connect();
                    // getContentLength returns -1 when the length is unknown, and integer division
                    // turns that into 0 KB.
                    total = c.getContentLength() / 1024;
                    c.disconnect();

                    // Floors the divisor at 20,480 KB so it is never zero; a 5 MB body then ends
                    // its progress near 25 rather than 100.
                    if (total < 20*1024) {
                        total = 20*1024;
                    }
                    LogUtils.e(getClass().getName(),"total: "+total);
                    fos = new FileOutputStream(file);
                    long sum = 0;

                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress in percent from whole kilobytes. Example: with total 30,000 KB
                        // and sum 15,360,000 bytes, 15,000 * 100 / 30,000 = 50.
                        int progress = (int) ((sum / 1024 * 100) / total);
                        LogUtils.e(getClass().getName(),"total: "+total+"--sum: "+sum / 1024+"\nprogress: "+progress);
                        // 下载中
                        if(sum <=0){
                            break;
                        }else{
                            fos.flush();
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    fos.close();
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Any exception while probing, reading or writing, including one from a null
                    // body, ends in onDownloadFailed. The partly written file stays on disk.
                    listener.onDownloadFailed();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * 创建下载目录并返回其路径，外部存储不可用时返回 null
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = null;
        String savePath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);

            // mkdirs returns false when the directory already exists as well as when creation
            // fails; createNewFile then does nothing for an existing directory.
            if (!downloadFile.mkdirs()) {
                downloadFile.createNewFile();
            }
            savePath = downloadFile.getAbsolutePath();
            Log.e("savePath", savePath);
        }
        return savePath;
    }

    private String getNameFromUrl(String url) {
        // Returns the text after the last slash; with no slash, lastIndexOf gives -1, so the whole
        // URL comes back.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
