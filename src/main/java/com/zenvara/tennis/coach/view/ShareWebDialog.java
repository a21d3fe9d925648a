/*
 * A share sheet anchored to the bottom of the screen that sends a ShareEntity to WeChat through
 * WxShareUtils, to either a chat or the moments feed. The constructors either take the entity as
 * given or build it from a SmallProgramBean, and may also set a tips title. onCreate inflates
 * share_window and binds the views, showing the tips line only for a non-empty title. It then pins
 * a full-width window to the bottom and runs initData, which registers the WeChat handle and wires
 * the clicks. Tapping moments rewrites the type and scene on that same entity before sharing,
 * while the WeChat row sends it unchanged.
 */
package com.zenvara.tennis.coach.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.SmallProgramBean;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.syvolio.main.entity.ShareEntity;
import com.syvolio.man.utils.WxShareUtils;

import org.json.JSONException;
import org.json.JSONObject;

//微信分享
public class ShareWebDialog extends Dialog implements View.OnClickListener, IUiListener {
    private LinearLayout llShareWeixin;
    private LinearLayout llShareWeixincircle;
    private LinearLayout llShareQQ;
    private LinearLayout llShareQzone;
    private TextView tvCanCLe;
    /**
     * Static, so every dialog instance overwrites this same handle each time its initData runs.
     */
    public static IWXAPI api;
    SmallProgramBean smallProgramBean;

    private TextView mTvTips;//最上端的一些提示信息
    /**
     * The empty default hides the tips line; any non-empty title becomes that line's text.
     */
    private String mShowTips = "";

    /**
     * The moments branch of onClick changes this object in place. A caller that passed it in
     * therefore sees the new type and scene after the dialog closes.
     */
    ShareEntity shareEntity;

    // 获取AppID：http://open.weixin.qq.com/
    String weiXinId = "YOUR_WECHAT_APP_ID";

    Context context;

    private void assignViews(View v) {
        llShareWeixin = (LinearLayout) v.findViewById(R.id.llShareWeixin);
        llShareWeixincircle = (LinearLayout) v.findViewById(R.id.llShareWeixincircle);
        llShareQQ = (LinearLayout) v.findViewById(R.id.llShareQQ);
        llShareQzone = (LinearLayout) v.findViewById(R.id.llShareQzone);
        tvCanCLe = v.findViewById(R.id.tvCanCLe);

        mTvTips = v.findViewById(R.id.tv_tips);
        // A plain isEmpty test works because the field starts empty and both constructors without
        // a title leave it that way.
        if (!mShowTips.isEmpty()) {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(mShowTips);
        } else {
            mTvTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = View.inflate(context, R.layout.share_window, null);
        setContentView(v);
        assignViews(v);

        // Bottom gravity, zero decor padding and a MATCH_PARENT width together make the sheet span
        // the full screen width at the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);//底部显示
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();//为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();//获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        getWindow().setAttributes(p);///设置生效
        setCanceledOnTouchOutside(true);//外部点击取消
        setCancelable(true);

        // Runs last because it uses the views that assignViews bound above.
        initData();
    }

    /**
     * Both WeChat click paths read shareEntity, so this constructor fills it from the bean as a
     * mini-program share (the image URL, or the drawable when there is none, as its thumbnail).
     */
    public ShareWebDialog(Context context, SmallProgramBean smallProgramBean, String title) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.smallProgramBean = smallProgramBean;
        mShowTips = title;
        shareEntity = new ShareEntity();
        shareEntity.setTitle(smallProgramBean.getTitle());
        shareEntity.setDescription(smallProgramBean.getDescription());
        shareEntity.setWebpageUrl(smallProgramBean.getWebpageUrl());
        shareEntity.setPath(smallProgramBean.getPath());
        shareEntity.setMiniProgramID(smallProgramBean.getUserName());
        shareEntity.setThumbData(smallProgramBean.getImgurl());
        shareEntity.setLocalSource(TextUtils.isEmpty(smallProgramBean.getImgurl()) ? smallProgramBean.getDrawable() : 0);
        // Type 4 is what the WeChat row sends unchanged; the moments row overwrites it with 3.
        shareEntity.setShareType(4);
    }

    /**
     * The tips line stays hidden with this constructor. The entity is logged as JSON at error
     * level so the exact payload appears in the log.
     */
    public ShareWebDialog(Context context, ShareEntity shareEntity) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.shareEntity = shareEntity;
        Logger.e("分享: " + GsonUtils.toJson(shareEntity));
    }

    public ShareWebDialog(Context context, ShareEntity shareEntity, String title) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.shareEntity = shareEntity;
        mShowTips = title;
        Logger.e("分享: " + GsonUtils.toJson(shareEntity));
    }

    /**
     * Builds the WeChat handle from the application context and registers the app id. Unlike the
     * sheet without a web entity, it leaves the moments row visible and hides only QQ and Qzone.
     */
    private void initData() {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), weiXinId, true);
        // 将应用的appId注册到微信
        api.registerApp(weiXinId);

        llShareWeixin.setOnClickListener(this);
        llShareWeixincircle.setOnClickListener(this);
        llShareQQ.setOnClickListener(this);
        llShareQzone.setOnClickListener(this);
        tvCanCLe.setOnClickListener(this);

        llShareQQ.setVisibility(View.GONE);
        llShareQzone.setVisibility(View.GONE);
    }

    /**
     * Takes a View visibility constant. Call it only after onCreate has run, because the row field
     * is null before then.
     */
    public void setTimeLineVisibility(int visibility) {
        llShareWeixincircle.setVisibility(visibility);
    }

    public void setWeChatVisibility(int visibility) {
        llShareWeixin.setVisibility(visibility);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends the entity as the constructor left it. If an earlier moments tap already
            // rewrote this same object, it goes out as type 3, scene 1.
            case R.id.llShareWeixin:

                WxShareUtils.Companion.startToShareMiniProgram(context, shareEntity);
                dismiss();
                break;

            case R.id.llShareWeixincircle:

                // Type 3 and scene 1 are written onto the shared object before the call, so they
                // stay on it after dismiss.
                shareEntity.setShareType(3);
                shareEntity.setScene(1);
                WxShareUtils.Companion.startToShareMiniProgram(context, shareEntity);
                dismiss();
                break;

            case R.id.tvCanCLe:
                this.dismiss();
                break;

            default:
                break;
        }

    }

    @Override
    public void onComplete(Object o) {
        // A null result counts as a failed share.
        if (o == null) {
            ESToastUtil.showToast(context, "分享失败！");
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(o.toString());
            // Only the "ret" key decides the toast: "0" gives success and any other value gives
            // failure. A missing key or invalid JSON shows no toast at all.
            if (jsonObject.has("ret")) {
                if (jsonObject.getString("ret").equals("0")) {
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
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {
        ESToastUtil.showToast(context, "分享取消！");
    }


    /**
     * 生成缩略图
     */
    public Bitmap createBitmapThumbnail(Bitmap bitmap) {
        // Each axis is scaled on its own to 99 pixels, so the aspect ratio is not kept. A 300x150
        // bitmap gets factors 0.33 and 0.66 and comes out 99x99.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int newWidth = 99;
        int newHeight = 99;
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
                height, matrix, true);

        return newBitmap;
    }
}
