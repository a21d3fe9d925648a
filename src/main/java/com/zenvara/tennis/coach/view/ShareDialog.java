/*
 * Shows a full-width sheet at the bottom of the screen that sends the content of a ShareBean to
 * one of four targets: WeChat chat, WeChat Moments, QQ or QZone. A cancel row closes it without
 * sharing. onCreate inflates share_window, finds the rows and sizes the window, then initData
 * creates the QQ Tencent instance and the shared WeChat api and wires the click listener. Share
 * taps need that setup to have run. QQ and QZone shares either open QQ's JumpActivity with plain
 * text or call tencent.shareToQQ with this dialog as the IUiListener, whose callbacks show toasts.
 * WeChat shares build a webpage or text message on a background thread and send it through the
 * static api.
 */
package com.zenvara.tennis.coach.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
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

public class ShareDialog extends Dialog implements View.OnClickListener,
        IUiListener {
    /**
     * Used for resources, toasts and starting activities. QQ shares that carry a URL cast it to
     * Activity, so it must be one on that path.
     */
    Context context;
    private LinearLayout llShareWeixin;
    private LinearLayout llShareWeixincircle;

    private LinearLayout llShareQQ;
    private LinearLayout llShareQzone;
    private TextView tvCanCLe;
    /**
     * Static, so all instances share it, and each call to initData replaces it.
     */
    public static IWXAPI api;
    /**
     * Rebuilt from scratch on every QQ or QZone share that has a URL.
     */
    public Bundle param;
    public Tencent tencent;
    /**
     * Passed to Tencent.createInstance in initData, and again when a QQ share finds tencent null.
     */
    String qqId = "YOUR_QQ_APP_ID";
    String weiXinId = "YOUR_WECHAT_APP_ID";
    ShareBean shareBean;
    /**
     * Local path of the drawable saved for QQ. If saving throws, it keeps its previous value,
     * which starts as an empty string.
     */
    String photoUrl = "";

    /**
     * Must run after setContentView, because it searches the inflated share_window tree for the
     * four share rows and the cancel text.
     */
    private void assignViews(View view) {
        llShareWeixin = (LinearLayout) view.findViewById(R.id.llShareWeixin);
        llShareWeixincircle = (LinearLayout) view.findViewById(R.id.llShareWeixincircle);
        llShareQQ = (LinearLayout) view.findViewById(R.id.llShareQQ);
        llShareQzone = (LinearLayout) view.findViewById(R.id.llShareQzone);
        tvCanCLe = (TextView) view.findViewById(R.id.tvCanCLe);

        boolean showwx = shareBean.isShowQQ;
        boolean cirlceVisibility = shareBean.isShowMoments;
        boolean showqq = shareBean.isShowQQ;

    }

    /**
     * Stores the bean and logs it. The views are only created in onCreate, so the row fields stay
     * null until the dialog is first shown.
     */
    public ShareDialog(Context context, ShareBean shareBean) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.shareBean = shareBean;
        LogUtils.e(getClass().getName(), shareBean.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the window attributes set below decide the sheet's size.
        View view = View.inflate(context, R.layout.share_window, null);
        setContentView(view);
        assignViews(view);
        Window dialogWindow = this.getWindow();
        // Bottom gravity plus zero decor padding makes the sheet sit flush against the screen
        // edges.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager m = getWindow().getWindowManager();
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置高度
        // Writing the params back is what applies the full-width, wrap-height size. Changing p
        // alone has no effect.
        dialogWindow.setAttributes(p);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        // Runs after assignViews because it attaches listeners to the views that assignViews
        // found.
        initData();

    }

    /**
     * Creates both SDK clients before any row can be tapped. All five clickable views route to
     * onClick.
     */
    private void initData() {
        tencent = Tencent.createInstance(qqId, context);
        // Uses the application context, so the static api does not hold on to this dialog's
        // context.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), weiXinId, true);
        api.registerApp(weiXinId);
        llShareWeixin.setOnClickListener(this);
        llShareWeixincircle.setOnClickListener(this);
        llShareQQ.setOnClickListener(this);
        llShareQzone.setOnClickListener(this);
        tvCanCLe.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Each share row calls its share method and then dismisses. The WeChat methods return as
        // soon as their thread starts, so the dialog closes before the message is sent.
        switch (v.getId()) {
            case R.id.llShareWeixin:
                shareWeixin();
                dismiss();
                break;
            case R.id.llShareWeixincircle:
                shareWeixincircle();
                dismiss();
                break;
            case R.id.llShareQQ:
                shareQQ();
                dismiss();
                break;
            case R.id.llShareQzone:
                shareQQZone();
                dismiss();
                break;
            case R.id.tvCanCLe:
                dismiss();
                break;
            default:

                break;

        }


    }

    // 分享到QQ
    private void shareQQ() {

        // With no URL, a plain-text ACTION_SEND is aimed straight at QQ's JumpActivity component
        // instead of going through the Tencent API.
        if (ESStrUtil.isEmpty(shareBean.getUrl())) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, shareBean.getTitle());
            // NEW_TASK lets the activity start even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(comp);
            context.startActivity(intent);
        } else {
            // With a URL, the share goes through the Tencent API as a bundle of title, target URL,
            // summary, image and app name.
            param = new Bundle();
            // 分享的标题
            param.putString("title", shareBean.getTitle());
            // 这条分享消息被好友点击后的跳转URL。
            param.putString("targetUrl", shareBean.getUrl());
            // 分享的消息摘要
            param.putString("summary", shareBean.getSUMMARY());
            // 分享的图片URL
            if (!ESStrUtil.isEmpty(shareBean.getIMAGE_URL())) {
                param.putString("imageUrl", shareBean.getIMAGE_URL());
            } else if (!ESStrUtil.isEmpty(shareBean.getDRAWABLE() + "")) {
                try {
                    // Decodes the resource and writes it as "<id>.png" through ImageUtils. The
                    // path on the next line is built separately, so it must match the folder
                    // saveFile writes to.
                    ImageUtils.saveFile(BitmapFactory.decodeResource(context.getResources(), shareBean.getDRAWABLE()), shareBean.getDRAWABLE() + ".png", context);
                    photoUrl = Environment.getExternalStorageDirectory() + "/tenis/" + shareBean.getDRAWABLE() + ".png";
                } catch (IOException e) {
                    e.printStackTrace();

                }
                // Set even when saving failed, in which case photoUrl still holds its earlier
                // value.
                param.putString("imageLocalUrl", photoUrl);
            }
            param.putString("appName", shareBean.getAPP_NAME());
            // 分享类型
            param.putInt("req_type", 1);
            // Recreates the Tencent instance if it is missing. Both branches cast context to
            // Activity and pass this dialog so that onComplete, onError or onCancel receives the
            // result.
            if (tencent != null)
                tencent.shareToQQ((Activity) context, param, this);
            else {
                tencent = Tencent.createInstance(qqId, context);
                tencent.shareToQQ((Activity) context, param, this);
            }
        }

    }

    // 分享到QQZone
    private void shareQQZone() {

        // Mirrors shareQQ. The no-URL branch opens the same QQ JumpActivity, and the URL branch
        // adds only the cflag entry to the bundle.
        if (ESStrUtil.isEmpty(shareBean.getUrl())) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, shareBean.getTitle());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(comp);
            context.startActivity(intent);
        } else {
            param = new Bundle();

            // 标题
            param.putString("title", shareBean.getTitle());
            // 这条分享消息被好友点击后的跳转URL。
            param.putString("targetUrl", shareBean.getUrl());
            // 概述 分享的消息摘要
            param.putString("summary", shareBean.getSUMMARY());
            // 分享的图片
            if (!ESStrUtil.isEmpty(shareBean.getIMAGE_URL())) {
                param.putString("imageUrl", shareBean.getIMAGE_URL());
            } else if (!ESStrUtil.isEmpty(shareBean.getDRAWABLE() + "")) {
                try {
                    ImageUtils.saveFile(BitmapFactory.decodeResource(context.getResources(), shareBean.getDRAWABLE()), shareBean.getDRAWABLE() + ".png", context);
                    photoUrl = Environment.getExternalStorageDirectory() + "/tenis/" + shareBean.getDRAWABLE() + ".png";
                } catch (IOException e) {
                    e.printStackTrace();

                }
                param.putString("imageLocalUrl", photoUrl);
            }

            param.putString("appName", shareBean.getAPP_NAME());
            // 分享类型
            param.putInt("req_type", 1);
            // cflag 为 1 时分享到QQ空间
            param.putInt("cflag", 1);
            if (tencent != null)
                tencent.shareToQQ((Activity) context, param, this);
            else {
                tencent = Tencent.createInstance(qqId, context);
                tencent.shareToQQ((Activity) context, param, this);
            }
        }

    }

    // 分享到微信
    private void shareWeixin() {

        // Runs off the main thread because loadImageSync blocks while it fetches the image. Any
        // exception, including one from the SDK, is only printed, so a failed send shows nothing
        // to the user.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!ESStrUtil.isEmpty(shareBean.getUrl())) {
                        // 初始化一个WXWebpageObject，填写url
                        WXWebpageObject webpage = new WXWebpageObject();
                        // A non-empty URL selects a webpage message with a thumbnail. Otherwise a
                        // text-only message is sent.
                        webpage.webpageUrl = shareBean.getUrl();

                        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                        final WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = shareBean.getTitle();
                        msg.description = shareBean.getSUMMARY();
                        Bitmap thumb = null;
                        if (!ESStrUtil.isEmpty(shareBean.getIMAGE_URL())) {
                            // Blocks until the image is loaded from memory, disk or network.
                            thumb = ImageLoader.getInstance().loadImageSync(shareBean.getIMAGE_URL());

                        } else if (!ESStrUtil.isEmpty(shareBean.getDRAWABLE() + "")) {
                            thumb = BitmapFactory.decodeResource(context.getResources(), shareBean.getDRAWABLE());
                        }
                        // 调整图片大小
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                        // Frees the full-size source once the scaled copy exists.
                        thumb.recycle();
                        msg.thumbData = ImageUtils.bmpToByteArray(
                                createBitmapThumbnail(thumbBmp), true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Produces "webpage" followed by the current time in milliseconds. For
                        // example, at 1234 ms it gives "webpage1234".
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        // Session scene sends to a chat. The Moments method differs mainly in
                        // using WXSceneTimeline.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                    } else {

                        // 初始化一个WXTextObject对象
                        WXTextObject textObj = new WXTextObject();
                        // In a chat text share, the body is the summary, while the title is used
                        // for both title and description.
                        textObj.text = shareBean.getSUMMARY();

                        // 用WXTextObject对象初始化一个WXMediaMessage对象
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = textObj;
                        msg.title = shareBean.getTitle();
                        msg.description = shareBean.getTitle();

                        // 构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;

                        // 调用api接口发送数据到微信
                        api.sendReq(req);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    // 分享到微信朋友圈
    private void shareWeixincircle() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same flow as shareWeixin, with two differences: the scene is
                    // WXSceneTimeline, and a text-only share uses the title as its body.
                    if (!ESStrUtil.isEmpty(shareBean.getUrl())) {
                        // 初始化一个WXWebpageObject，填写url
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shareBean.getUrl();

                        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                        final WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = shareBean.getTitle();
                        msg.description = shareBean.getSUMMARY();
                        Bitmap thumb = null;
                        if (!ESStrUtil.isEmpty(shareBean.getIMAGE_URL())) {
                            thumb = ImageLoader.getInstance().loadImageSync(shareBean.getIMAGE_URL());

                        } else if (!ESStrUtil.isEmpty(shareBean.getDRAWABLE() + "")) {
                            thumb = BitmapFactory.decodeResource(context.getResources(), shareBean.getDRAWABLE());
                        }
                        // 调整图片大小
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                        thumb.recycle();
                        msg.thumbData = ImageUtils.bmpToByteArray(
                                createBitmapThumbnail(thumbBmp), true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        // The timeline scene posts to Moments instead of a chat.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        api.sendReq(req);
                    } else {
                        // 初始化一个WXTextObject对象
                        WXTextObject textObj = new WXTextObject();
                        // Unlike the chat text share, which sends the summary, Moments text sends
                        // the title.
                        textObj.text = shareBean.getTitle();

                        // 用WXTextObject对象初始化一个WXMediaMessage对象
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = textObj;
                        msg.title = shareBean.getTitle();
                        msg.description = shareBean.getTitle();

                        // 构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;

                        // 调用api接口发送数据到微信
                        api.sendReq(req);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @Override
    public void onComplete(Object result) {

        if (result == null) {
            ESToastUtil.showToast(context, "分享失败！");
            return;
        }

        try {
            JSONObject response = new JSONObject(result.toString());
            if (response.has("ret")) {
                // getString also turns a numeric value into text, so {"ret":0} yields "0" and
                // counts as success.
                if (response.getString("ret").equals("0")) {
                    ESToastUtil.showToast(context, "分享成功！");
                } else {
                    ESToastUtil.showToast(context, "分享失败！");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
        // Called when the user backs out of the QQ share screen.
        ESToastUtil.showToast(context, "分享取消！");

    }


    /**
     * Scales any bitmap to exactly 99x99 using separate x and y factors, so the aspect ratio is
     * not kept. For example, a 150x150 input gives 99/150 = 0.66 on each axis, which yields 99x99.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitMap) {
        int THUMB_SIZE = 99;
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        // 设置想要的大小
        int newWidth = THUMB_SIZE;
        int newHeight = THUMB_SIZE;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height,
                matrix, true);
        return newBitMap;
    }


    /**
     * Builds a transaction id by appending the current time in milliseconds to the type. A null
     * type yields just the milliseconds, for example "1234".
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
