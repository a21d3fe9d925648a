/*
 * Receives push SDK callbacks in a service. A pass-through message gets a delivery receipt and is
 * shown through the NotificationUtils instance held in BasMesage. A non-empty client id is stored
 * in BasMesage.Clientid. The online-state, command-result and notification arrived or clicked
 * callbacks only log their arguments, and the service-pid callback does nothing. Both static
 * BasMesage fields are shared with PushReceiver, which writes them on its own path.
 */
package com.zenvara.tennis.coach.service;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.NotificationUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */

public class DemoIntentService extends GTIntentService {

    public DemoIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * 此方法用于接收和处理透传消息
     *
     * @param context         上下文
     * @param gtTransmitMessage 透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // Any failure, such as a null payload when it is decoded, is printed and dropped, so the
        // callback returns normally.
        try {
            Log.e("intentSer", "onReceiveMessageData -> gtTransmitMessage = " + gtTransmitMessage.toString());
            String appid = gtTransmitMessage.getAppid();
            String taskid = gtTransmitMessage.getTaskId();
            Log.d("intentSer", "call taskid = " + taskid);
            String messageid = gtTransmitMessage.getMessageId();
            Log.d("intentSer", "call messageid = " + messageid);
            byte[] payload = gtTransmitMessage.getPayload();
            // The payload bytes are decoded with the platform default charset, once here for
            // logging and again below for display.
            String payloadId = new String(payload);
            Log.d("intentSer", "call payload = " + payloadId);
            String pkg = gtTransmitMessage.getPkgName();
            String cid = gtTransmitMessage.getClientId();
            Log.d("intentSer", " cid = " + cid);

            // 第三方回执调用接口
            boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
            Log.d("intentSer", "call sendFeedbackMessage = " + (result ? "success" : "failed"));
            String resultData = new String(payload);

            // Created from this service's context unless PushReceiver already created it.
            if (BasMesage.notificationUtils == null) {
                BasMesage.notificationUtils = new NotificationUtils(context);
            }

            // The whole unparsed payload text becomes the notification body.
            BasMesage.notificationUtils.sendNotification("网球班", resultData);
            Log.d("intentSer", "call data = " + resultData);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        Log.e("intentSer", "onReceiveOnlineState1 -> b = " + b);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.e("intentSer", "onNotificationMessageClicked2 -> gtNotificationMessage = " + gtCmdMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("intentSer", "onNotificationMessageClicked3 -> gtNotificationMessage = " + GsonUtils.toJson(gtNotificationMessage));
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("intentSer", "onNotificationMessageClicked4 -> gtNotificationMessage = " + gtNotificationMessage.toString() );
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("intentSer", "onReceiveClientId -> clientid = " + clientid);
        // Empty or null ids are ignored, so a previously stored id is kept.
        if (!ESStrUtil.isEmpty(clientid)) {
            BasMesage.Clientid = clientid;
        }


    }

}
