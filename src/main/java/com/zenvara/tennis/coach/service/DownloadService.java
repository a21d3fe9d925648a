/*
 * A started service that uses DownloadManager to download the file at the intent's "address" into
 * the "tennis" folder of external storage, named as name plus the address's extension.
 * onStartCommand derives the file name and returns early when the file already exists and a
 * listener is set. Otherwise it registers a completion receiver, then calls startDownload, which
 * enqueues the request. Status goes to the static DownListener: 1 with the download id after
 * enqueueing, 2 when the file exists, and 3 on failure. The completion receiver, startDownload's
 * catch and onDestroy share the receiver field so that it is unregistered once.
 */
package com.zenvara.tennis.coach.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.coach.listener.DownListener;
import com.zenvara.tennis.util.tool.LogUtils;

import java.io.File;

/**
 * 下载服务
 */
public class DownloadService extends Service {


    private DownloadManager dm;
    private long enqueue;
    private BroadcastReceiver receiver;
    /**
     * Static, so a caller can set it before starting the service. It stays set until replaced, and
     * every status call checks it for null.
     */
    private static DownListener listener;
    private String address;
    private String name;
    private String suffix;

    public static void setDownListener(DownListener downListener) {
        listener = downListener;
    }

    public DownloadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY restarts may deliver a null intent, in which case nothing is downloaded.
        if (intent != null) {
            address = intent.getStringExtra("address");
            name = intent.getStringExtra("name");

            if (!ESStrUtil.isEmpty(address)) {
                suffix = address.substring(address.lastIndexOf("."));
            }

            Log.e("address==>",address + "--"+name+"--"+suffix);
            File fileFolde = new File(Environment.getExternalStorageDirectory() + "/tennis/");
            if (!fileFolde.exists()) {//判断文件夹不存在，就创建该文件夹
                LogUtils.e(this.getClass().getName(), "文件夹不存在");
                fileFolde.mkdirs();
            } else {
                LogUtils.e(this.getClass().getName(), "文件夹已存在");
            }

            // This is the same path that setDestinationInExternalPublicDir writes to in
            // startDownload, so this check sees a finished earlier download.
            final File file = new File(Environment.getExternalStorageDirectory() + "/tennis/" + name + suffix);
            if (file.exists()) {
                LogUtils.e(this.getClass().getName(), "apk已存在");
                // The early return happens only when a listener is set; without one, the file is
                // downloaded again.
                if (listener != null) {
                    listener.sendDownStatus(2);
                    return START_STICKY;
                }
            } else {
                LogUtils.e(this.getClass().getName(), "apk不存在");
            }

            // 系统下载完成广播监听
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Status is reported only for ".apk" files; other types just unregister and
                    // end the service.
                    if (suffix.equals(".apk")) {
                        if (file.exists()) {
                            if (listener != null) {
                                listener.sendDownStatus(2);
                            }
                        } else { //下载失败
                            ESToastUtil.showToast(context, "下载失败");
                            if (listener != null) {
                                listener.sendDownStatus(3);
                            }

                        }
                    }
                    unregisterReceiver(this);
                    // A later start may have replaced the field with a newer receiver. The field
                    // is cleared only when it still holds this one, so onDestroy does not
                    // unregister this receiver a second time.
                    if (receiver == this) {
                        receiver = null;
                    }
                    // Ends the service, which leads to onDestroy.
                    stopSelf();
                }
            };
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

            startDownload();
        }

        return START_STICKY;
    }


    /**
     * 启动下载
     */
    private void startDownload() {
        try {
            Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/tennis/" + name + suffix));
            dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // address must be an http or https URL; anything else makes the Request constructor
            // throw into the catch below.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(address));
            // 下载的文件的类型
            request.setMimeType("application/vnd.android.package-archive");
            // 设置通知栏标题
            request.setTitle(name);
            request.setDescription("下载中");
            request.setShowRunningNotification(true);
            // 设置通知栏的可视
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(true);
            // The external public directory plus "/tennis/" matches the path checked in
            // onStartCommand.
            request.setDestinationInExternalPublicDir("/tennis/", name + suffix);
            // Returns the download id, which the listener receives along with status 1.
            enqueue = dm.enqueue(request);
            if (listener != null) {
                listener.sendDownStatus(1);
                listener.sendDownId(enqueue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.sendDownStatus(3);
            }
            // Unregistering here and nulling the field stops onDestroy from unregistering the same
            // receiver again.
            if (receiver != null) {
                unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The null check skips the unregister when the completion receiver or the catch in
        // startDownload has already done it.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

}
