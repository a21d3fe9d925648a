/*
 * Handles broadcasts from the push SDK by branching on the bundle's integer "action". A
 * pass-through payload gets a delivery receipt and is shown through the shared NotificationUtils.
 * It is then parsed as PushMsgBean JSON to post a system notification and a full-screen custom
 * toast, and finally appended to the static payloadData log. The other actions store the client id
 * in BasMesage, log the online state, or turn a tag-setting result code into a message. onReceive
 * stores the context and NotificationManager in fields before showNotification runs, because
 * showNotification reads both. Any exception is printed and swallowed, so onReceive always returns
 * normally.
 */
package com.zenvara.tennis.coach.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.PushMsgBean;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.NotificationUtils;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Collects the text of every payload received, one per line, for the life of the process. It
     * is static, so all receiver instances append to the same builder.
     */
    public static StringBuilder payloadData = new StringBuilder();

    private static final int NOTIFICATION_FLAG = 0x00000001;
    private NotificationManager manager;
    private Context context;

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();  // 获取推送数据

            // Saved in fields because showNotification reads context and manager instead of taking
            // them as parameters, so both must be set before it is called below.
            this.context = context;
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (bundle != null) {
                LogUtils.e("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));

            }

            switch (bundle.getInt("action")) {
                case 10001:
                    // 获取透传数据（由服务端传递的数据）
                    byte[] payload = bundle.getByteArray("payload");
                    // 第三方回执调用接口

                    String taskid = bundle.getString("taskid");
                    String messageid = bundle.getString("messageid");
                    // The receipt is sent before the payload is checked, so it goes out even when
                    // the payload is null. Its result is only printed.
                    boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                    System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

                    if (payload != null) {
                        // Decoded with the platform default charset.
                        String resultData = new String(payload);

                        // Created lazily and kept in a static BasMesage field that
                        // DemoIntentService also fills, so whichever receives a message first
                        // supplies the context.
                        if (BasMesage.notificationUtils == null) {
                            BasMesage.notificationUtils = new NotificationUtils(context);
                        }

                        // The raw payload string is shown here before any parsing, so this
                        // notification appears even if the JSON below is invalid.
                        BasMesage.notificationUtils.sendNotification("网球班", resultData);
                        LogUtils.e("GetuiSdkDemo", "receiver payload : " + resultData);
                        try {
                            // If parsing fails, returns null, or showNotification throws, the
                            // catch below also skips the toast.
                            PushMsgBean pushMsgBean = new Gson().fromJson(resultData, PushMsgBean.class);
                            //通知提醒
                            showNotification("网球班", pushMsgBean.getContent(), pushMsgBean.getVal(), pushMsgBean.getModel());

                            View customToastView = LayoutInflater.from(context).inflate(R.layout.toas_view, null);

                            TextView messageTv = (TextView) customToastView.findViewById(R.id.tv_toastMsg);
                            messageTv.setText(pushMsgBean.getContent());

                            Toast toast = new Toast(context);
                            toast.setGravity(Gravity.TOP, 0, 0);    //顶部显示
                            toast.setDuration(Toast.LENGTH_LONG);//设置显示时长
                            toast.setMargin(0, 0);//设置边距
                            // This later call replaces the TOP gravity set above, so the custom
                            // layout is laid out to fill the screen.
                            toast.setGravity(Gravity.FILL, 0, 0);//全屏显示
                            toast.setView(customToastView);//显示自定义布局
                            toast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            toast.show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Appended after the inner catch, so the payload is recorded even when
                        // JSON parsing failed.
                        payloadData.append(resultData);
                        payloadData.append("\n");
                    }
                    break;
                case 10002:
                    // 获取ClientID(CID)
                    String cid = bundle.getString("clientid");
                    LogUtils.e("Clientid","Clientid=" + cid);
                    // Shared with DemoIntentService, which also writes this field. Unlike that
                    // path, this one stores the id even when it is empty or null.
                    BasMesage.Clientid = cid;
                    break;
                case 10007:
                    // 在线状态
                    boolean online = bundle.getBoolean("onlineState");
                    LogUtils.d("GetuiSdkDemo", "online = " + online);
                    break;
                case 10009:
                    // 设置标签结果
                    String sn = bundle.getString("sn");
                    String code = bundle.getString("code");

                    // A null or non-numeric code throws here and is caught by the outer handler,
                    // so neither result line is logged.
                    int iCode = Integer.valueOf(code);
                    // Kept for any code not listed below; for example, 20005 or 20007 reaches
                    // default and logs this text.
                    String text = "设置标签失败, 未知异常";
                    switch (iCode) {
                        case 0:
                            text = "设置标签成功";
                            break;
                        case 20001:
                            text = "设置标签失败, tag数量过大, 最大不能超过200个";
                            break;
                        case 20002:
                            text = "设置标签失败, 频率过快, 两次间隔应大于1s";
                            break;
                        case 20003:
                            text = "设置标签失败, 标签重复";
                            break;
                        case 20004:
                            text = "设置标签失败, 服务未初始化成功";
                            break;
                        case 20006:
                            text = "设置标签失败, tag 为空";
                            break;
                        case 20008:
                            text = "还未登陆成功";
                            break;
                        case 20009:
                            text = "该应用已经在黑名单中,请联系售后支持!";
                            break;
                        case 20010:
                            text = "已存 tag 超过限制";
                            break;
                        default:
                            break;
                    }

                    LogUtils.d("GetuiSdkDemo", "settag result sn = " + sn + ", code = " + code);
                    LogUtils.d("GetuiSdkDemo", "settag result sn = " + text);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Posts the parsed message as a system notification. The bundled order sound is used only when
     * model is "sound" and pushSound is "skuOrderSound"; otherwise the notification asks for the
     * default sound, vibration and lights.
     */
    private void showNotification(String title, String content, String pushSound, String model) {

        // API >= 26 需要先创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, sound and vibration come from this channel. Creating channel
            // "1" again on later messages only updates its name and description, so the settings
            // from its first creation remain.
            NotificationChannel channel = new NotificationChannel("1", "网球班",
                    NotificationManager.IMPORTANCE_HIGH);      // the channel for notification
            channel.setDescription(content);                // description of the channel
            channel.enableLights(true);                     // set led of mobile phone for notification be true
            channel.setLightColor(Color.RED);               // led be red color
            channel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
            // wait.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // model and pushSound must be non-null, or equals throws back into the caller's catch.
            if (model.equals("sound")) {
                if (pushSound.equals("skuOrderSound")) {
                    // Builds an android.resource URI from the package name and the raw resource
                    // id.
                    Uri uri = Uri.parse("android.resource://com.zenvara.tennis/" + R.raw.sku_order_sound);
                    channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            }
            manager.createNotificationChannel(channel);
        }
        Notification notification = null;
        Notification.Builder builder = new Notification.Builder(context);
        notification = builder.setSmallIcon(R.mipmap.ic_launcher) // should be set
                .setTicker("您有新消息,请注意查收!").setContentTitle(title)
                .setContentText(content).getNotification();
        // Lets a tap dismiss the notification.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        if (model.equals("sound")) {
            if (pushSound.equals("skuOrderSound")) {
                Uri uri = Uri.parse("android.resource://com.zenvara.tennis/" + R.raw.sku_order_sound);
                notification.sound = uri;
            } else {
                // DEFAULT_ALL asks for the default sound, vibration and lights.
                notification.defaults |= Notification.DEFAULT_ALL;
            }
        } else {
            notification.defaults |= Notification.DEFAULT_ALL;
        }
        // Uses the fixed id 1, so each new message replaces the previous notification instead of
        // stacking. For example, two pushes leave one entry showing the second.
        manager.notify(1, notification);

    }

}
