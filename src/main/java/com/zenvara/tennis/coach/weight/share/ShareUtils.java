/*
 * Sends a ShareBean's title, summary, link and image to QQ, Qzone, and WeChat chat or timeline.
 * One shared instance holds the Tencent and IWXAPI clients, which are created once, together with
 * the context last passed to getInstance. The QQ paths cast that context to Activity and also read
 * drawable resources through it. QQ shares run on the calling thread and report through the inner
 * ShareListener, which posts toasts. WeChat shares build a webpage or text message on a new thread
 * and hand it to IWXAPI.sendReq. A bean without a url falls back to plain text: an ACTION_SEND
 * intent aimed at QQ, or a WXTextObject for WeChat.
 */
package com.zenvara.tennis.coach.weight.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.coach.bean.ShareBean;
import com.zenvara.tennis.coach.util.ImageUtils;
import com.zenvara.tennis.util.tool.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareUtils {
    /**
     * App ids passed to Tencent.createInstance and to WXAPIFactory and registerApp.
     */
    final String qqId = "YOUR_QQ_APP_ID";
    final String weiXinId = "YOUR_WECHAT_APP_ID";

    /**
     * Created in the constructor; each QQ share recreates it if it is null.
     */
    private Tencent tencent;
    Context context;
    private IWXAPI api;
    /**
     * Rebuilt on every QQ or Qzone share that has a url, so it holds only the latest request's
     * values.
     */
    private Bundle param;
    /**
     * Path of the last saved drawable image; it is sent only when this share's save succeeded.
     */
    String photoUrl = "";
    /**
     * Created on the first getInstance call and reused for every later share.
     */
    private static ShareUtils utils;

    /**
     * Private, so the clients are created and the WeChat id registered once, on first use.
     */
    private ShareUtils(Context context) {
        this.context = context;
        tencent = Tencent.createInstance(qqId, context);
        api = WXAPIFactory.createWXAPI(context, weiXinId, true);
        api.registerApp(weiXinId);
    }

    /**
     * Each caller's context replaces the held one; pass an Activity before sharing to QQ.
     */
    public static synchronized ShareUtils getInstance(Context context) {
        // Only the first caller's context creates the Tencent and IWXAPI clients; later contexts
        // just replace the field.
        if (utils == null) {
            utils = new ShareUtils(context);
        }
        utils.context = context;
        return utils;
    }

    /**
     * QQ分享
     */

    public void shareQQ(ShareBean shareBean) {
        // Without a url there is no link to share, so the title alone goes as plain text straight
        // to QQ's JumpActivity; FLAG_ACTIVITY_NEW_TASK lets it start from a non-Activity context.
        if (ESStrUtil.isEmpty(shareBean.getUrl())) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, shareBean.getTitle());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            context.startActivity(intent);
        } else {
            param = new Bundle();
            param.putString("title", shareBean.getTitle());
            param.putString("targetUrl", shareBean.getUrl());
            param.putString("summary", shareBean.getSUMMARY());
            // A remote image url takes priority; the drawable resource is used only when no url is
            // given.
            if (!ESStrUtil.isEmpty(shareBean.getIMAGE_URL())) {
                param.putString("imageUrl", shareBean.getIMAGE_URL());
            } else {
                if (!ESStrUtil.isEmpty(shareBean.getDRAWABLE() + "")) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), shareBean.getDRAWABLE());
                        ImageUtils.saveFile(bitmap, shareBean.getDRAWABLE() + ".png", context);
                        // The path is built by hand and must match where ImageUtils.saveFile
                        // writes; for resource id 12345 it is the external storage directory plus
                        // "/tenis/12345.png".
                        photoUrl = Environment.getExternalStorageDirectory() + "/tenis/" + shareBean.getDRAWABLE() + ".png";
                        param.putString("imageLocalUrl", photoUrl);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            param.putString("appName", shareBean.getAPP_NAME());
            param.putInt("req_type", 1);

            // The cast needs the held context to be an Activity, which depends on the last
            // getInstance call.
            if (tencent != null) {
                tencent.shareToQQ((Activity) context, param, new ShareListener());
            } else {
                tencent = Tencent.createInstance(qqId, context);
                tencent.shareToQQ((Activity) context, param, new ShareListener());
            }
        }
    }

    /**
     * QQ空间分享
     */
    public void shareQQZone(ShareBean shareBean) {
        // Same flow as shareQQ; only the cflag set below differs.
        if (ESStrUtil.isEmpty(shareBean.getUrl())) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, shareBean.getTitle());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            context.startActivity(intent);
        } else {
            param = new Bundle();
            param.putString("title", shareBean.getTitle());
            param.putString("targetUrl", shareBean.getUrl());
            param.putString("summary", shareBean.getSUMMARY());
            if (!ESStrUtil.isEmpty(shareBean.getIMAGE_URL())) {
                param.putString("imageUrl", shareBean.getIMAGE_URL());
            } else {
                if (!ESStrUtil.isEmpty(shareBean.getDRAWABLE() + "")) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), shareBean.getDRAWABLE());
                        ImageUtils.saveFile(bitmap, shareBean.getDRAWABLE() + ".png", context);
                        photoUrl = Environment.getExternalStorageDirectory() + "/tenis/" + shareBean.getDRAWABLE() + ".png";
                        param.putString("imageLocalUrl", photoUrl);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
            param.putString("appName", shareBean.getAPP_NAME());
            param.putInt("req_type", 1);
            // open the Qzone share page directly
            param.putInt("cflag", 1);
            if (tencent != null) {
                tencent.shareToQQ((Activity) context, param, new ShareListener());
            } else {
                tencent = Tencent.createInstance(qqId, context);
                tencent.shareToQQ((Activity) context, param, new ShareListener());
            }
        }
    }


    /**
     * 微信分享
     */
    public void shareWeixin(final ShareBean shareBean) {
        // Runs off the calling thread because loadImageSync blocks while fetching the image; any
        // exception is printed and the share is dropped without notice.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // With a url a webpage message with a thumbnail is sent; without one, a text
                    // message is sent.
                    if (!ESStrUtil.isEmpty(shareBean.getUrl())) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shareBean.getUrl();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = shareBean.getTitle();
                        msg.description = shareBean.getSUMMARY();
                        Bitmap bmp = null;
                        if (!ESStrUtil.isEmpty(shareBean.getIMAGE_URL())) {
                            ImageLoader imageLoader = ImageLoader.getInstance();
                            // A failed load returns null, and the message is then sent without a
                            // thumbnail.
                            bmp = imageLoader.loadImageSync(shareBean.getIMAGE_URL());
                        } else {
                            if (!ESStrUtil.isEmpty(shareBean.getDRAWABLE() + "")) {
                                bmp = BitmapFactory.decodeResource(context.getResources(), shareBean.getDRAWABLE());
                            }
                        }
                        // Scaled to 150x150, then shrunk to 99x99 by createBitmapThumbnail; the
                        // source is recycled unless scaling returned it, and must not be used after this.
                        if (bmp != null) {
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                            if (thumbBmp != bmp) {
                                bmp.recycle();
                            }
                            msg.thumbData = ImageUtils.bmpToByteArray(createBitmapThumbnail(thumbBmp), true);
                        }

                        // The transaction is "webpage" followed by the current milliseconds,
                        // giving each request its own tag.
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        // WXSceneSession sends to a chat rather than to the timeline.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                    } else {
                        WXTextObject textObj = new WXTextObject();
                        // The summary becomes the message text, while the title fills both title
                        // and description.
                        textObj.text = shareBean.getSUMMARY();

                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = textObj;
                        msg.title = shareBean.getTitle();
                        msg.description = shareBean.getTitle();

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * 微信朋友圈
     */
    public void shareWeixincircle(final ShareBean shareBean) {
        // Same as shareWeixin, except the scene is WXSceneTimeline and the text branch sends the
        // title, not the summary, as the text.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!ESStrUtil.isEmpty(shareBean.getUrl())) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shareBean.getUrl();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = shareBean.getTitle();
                        msg.description = shareBean.getSUMMARY();
                        Bitmap bmp = null;
                        if (!ESStrUtil.isEmpty(shareBean.getIMAGE_URL())) {
                            ImageLoader imageLoader = ImageLoader.getInstance();
                            bmp = imageLoader.loadImageSync(shareBean.getIMAGE_URL());
                        } else {
                            if (!ESStrUtil.isEmpty(shareBean.getDRAWABLE() + "")) {
                                bmp = BitmapFactory.decodeResource(context.getResources(), shareBean.getDRAWABLE());
                            }
                        }
                        if (bmp != null) {
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                            if (thumbBmp != bmp) {
                                bmp.recycle();
                            }
                            msg.thumbData = ImageUtils.bmpToByteArray(createBitmapThumbnail(thumbBmp), true);
                        }

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        api.sendReq(req);
                    } else {
                        WXTextObject textObj = new WXTextObject();
                        textObj.text = shareBean.getTitle();

                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = textObj;
                        msg.title = shareBean.getTitle();
                        msg.description = shareBean.getTitle();

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        api.sendReq(req);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Scales any bitmap to exactly 99x99 using separate x and y factors, so the aspect ratio is
     * not kept. The 150x150 bitmap from the share methods gets a factor of 99/150 = 0.66 on both
     * axes, and a 300x150 input would get 0.33 by 0.66.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitMap) {
        int THUMB_SIZE = 99;
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();

        int newWidth = THUMB_SIZE;
        int newHeight = THUMB_SIZE;

        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // 得到新的图片
        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);

        return newBitMap;
    }


    /**
     * Appending the current milliseconds to type gives requests different ids unless two fall in
     * the same millisecond, for example "text" followed by the millisecond count; a null type
     * yields just the number.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Receives the QQ SDK result for both QQ and Qzone shares and turns it into a toast. Being an
     * inner class, it reads the outer context field when the toast runs, which may be a context
     * passed in after the share began.
     */
    public class ShareListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            LogUtils.e("ShareListener", "onComplete");
            // A null response counts as a failed share.
            if (null == response) {
                // new Handler() binds to the current thread's Looper, so this callback must arrive
                // on a thread that has one, such as the main thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ESToastUtil.showToast(context, "分享失败！");
                    }
                });
                return;
            }
            try {
                JSONObject jsonResponse = new JSONObject(response.toString());
                // Only a "ret" of "0" counts as success; a response without "ret" shows no toast,
                // and unparsable JSON is only printed.
                if (jsonResponse.has("ret")) {
                    if (jsonResponse.getString("ret").equals("0")) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                ESToastUtil.showToast(context, "分享成功！");
                            }
                        });
                    } else {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                ESToastUtil.showToast(context, "分享失败！");
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(UiError e) {
            // Errors are logged only; unlike failure and cancel, no toast is shown.
            LogUtils.e("ShareListener", e.errorMessage);
        }

        @Override
        public void onCancel() {
            LogUtils.e("ShareListener", "onCancel");
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ESToastUtil.showToast(context, "分享取消！");
                }
            });

        }
    }

}
