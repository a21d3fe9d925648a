/*
 * Shows a bottom share sheet for mini-program and web content that offers only the two WeChat
 * targets, because the QQ and QZone rows of the shared share_window layout are hidden. Tapping
 * chat passes the SmallProgramBean to SmallProgramUtils.shareWeChat. Tapping Moments passes the
 * ShareEntity to WxShareUtils.startToShareMiniProgram. Both then dismiss the dialog. An optional
 * tips row is shown through the boolean constructor or a non-empty tips string. The IUiListener
 * callbacks show the same result toasts as ShareDialog's.
 */
package com.zenvara.tennis.coach.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.SmallProgramBean;
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.syvolio.main.entity.ShareEntity;
import com.syvolio.man.utils.WxShareUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareSmallAndWebDialog extends Dialog implements View.OnClickListener,
        IUiListener {
    Context context;
    private LinearLayout llShareWeixin;
    private LinearLayout llShareWeixincircle;

    private LinearLayout llShareQQ;
    private LinearLayout llShareQzone;
    private TextView tvCanCLe;
    /**
     * Static and shared by all instances, so each call to initData replaces it.
     */
    public static IWXAPI api;

    String weiXinId = "YOUR_WECHAT_APP_ID";
    SmallProgramBean smallProgramBean;
    ShareEntity shareEntity;
    /**
     * Set only by the three-argument constructor that takes a boolean.
     */
    private boolean mShowTips = false;
    private TextView mTvTips;
    /**
     * Set only by the constructor that takes a tips string. Otherwise it stays empty.
     */
    private String mShowTipsStr = "";

    private void assignViews(View view) {
        llShareWeixin = (LinearLayout) view.findViewById(R.id.llShareWeixin);
        llShareWeixincircle = (LinearLayout) view.findViewById(R.id.llShareWeixincircle);
        llShareQQ = (LinearLayout) view.findViewById(R.id.llShareQQ);
        llShareQzone = (LinearLayout) view.findViewById(R.id.llShareQzone);
        tvCanCLe = (TextView) view.findViewById(R.id.tvCanCLe);
        mTvTips = (TextView) view.findViewById(R.id.tv_tips);
        // Visibility is first set from the flag alone. The string check below may then override
        // it.
        if (mShowTips) {
            mTvTips.setVisibility(View.VISIBLE);
        } else {
            mTvTips.setVisibility(View.GONE);
        }

        // A non-empty tips string shows the tips row with that text. An empty one hides it
        // unless showTips was set.
        if (!mShowTipsStr.isEmpty()) {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(mShowTipsStr);
        } else if (!mShowTips) {
            mTvTips.setVisibility(View.GONE);
        }
    }

    /**
     * Without tips, both mShowTips and mShowTipsStr keep their defaults, so the tips row is
     * hidden.
     */
    public ShareSmallAndWebDialog(Context context, SmallProgramBean bean, ShareEntity shareEntity) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.smallProgramBean = bean;
        this.shareEntity = shareEntity;
        Logger.e("分享:" + GsonUtils.toJson(bean));
        Logger.e("分享:" + GsonUtils.toJson(shareEntity));

    }

    public ShareSmallAndWebDialog(Context context, SmallProgramBean bean, ShareEntity shareEntity, String tips) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.smallProgramBean = bean;
        this.shareEntity = shareEntity;
        mShowTipsStr = tips;
        Logger.e("分享:" + GsonUtils.toJson(bean));
        Logger.e("分享:" + GsonUtils.toJson(shareEntity));

    }

    /**
     * This constructor leaves shareEntity null, so a Moments tap passes null to
     * startToShareMiniProgram.
     */
    public ShareSmallAndWebDialog(Context context, SmallProgramBean bean, boolean showTips) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.smallProgramBean = bean;
        this.mShowTips = showTips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.share_window, null);
        setContentView(view);
        assignViews(view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager m = getWindow().getWindowManager();
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置高度
        dialogWindow.setAttributes(p);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        initData();

    }

    private void initData() {

        // Creates and registers the WeChat api for this app id.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), weiXinId, true);
        api.registerApp(weiXinId);
        llShareWeixin.setOnClickListener(this);
        llShareWeixincircle.setOnClickListener(this);
        llShareQQ.setOnClickListener(this);
        llShareQzone.setOnClickListener(this);
        tvCanCLe.setOnClickListener(this);


        // The QQ rows still get listeners, but they are hidden and onClick has no case for them,
        // so only the two WeChat rows and cancel act.
        llShareQQ.setVisibility(View.GONE);
        llShareQzone.setVisibility(View.GONE);

    }

    /**
     * Takes a value such as View.VISIBLE or View.GONE. The row only exists after onCreate, so call
     * this after the dialog has been shown.
     */
    public void setTimeLineVisibility(int isVisibility) {
        llShareWeixincircle.setVisibility(isVisibility);
    }

    /**
     * Same rule as setTimeLineVisibility, applied to the chat row.
     */
    public void setWeChatVisibility(int isVisibility) {
        llShareWeixin.setVisibility(isVisibility);
    }


    @Override
    public void onClick(View v) {

        // Chat and Moments go through two different helpers with two different beans, and each is
        // dismissed right after its helper returns.
        switch (v.getId()) {
            case R.id.llShareWeixin:
                SmallProgramUtils.INSTANCE.shareWeChat(context, smallProgramBean);
                dismiss();
                break;
            case R.id.llShareWeixincircle:
                WxShareUtils.Companion.startToShareMiniProgram(context, shareEntity);
                dismiss();
                break;

            case R.id.tvCanCLe:
                dismiss();
                break;
            default:

                break;

        }


    }


    /**
     * Null shows a failure toast. Otherwise "ret" equal to "0" means success, any other ret means
     * failure, and no ret key shows no toast.
     */
    @Override
    public void onComplete(Object result) {

        if (result == null) {
            ESToastUtil.showToast(context, "分享失败！");
            return;
        }

        try {
            JSONObject response = new JSONObject(result.toString());
            if (response.has("ret")) {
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

    /**
     * Errors produce no toast and no log.
     */
    @Override
    public void onError(UiError error) {

    }

    @Override
    public void onCancel() {
        ESToastUtil.showToast(context, "分享取消！");

    }


    /**
     * Forces any bitmap to 99x99 with separate x and y factors. For example, 300x150 scales by
     * 0.33 and 0.66, so the image is stretched to 99x99.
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

}
