/*
 * Shows a full-width share sheet pinned to the bottom of the screen with four share targets and a
 * cancel row, and passes the user's choice to a ShareListener rather than sharing itself. onCreate
 * inflates the share_window layout, looks up the rows, sizes the window, and then calls initData,
 * which creates and registers the WeChat API and attaches this dialog as the click handler. Each
 * target row calls its listener method, when a listener was given, and then dismisses the dialog.
 * As a Tencent IUiListener, the dialog also turns callback results into toasts.
 */
package com.zenvara.tennis.coach.weight.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.SmallProgramBean;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 分享提示框
 */
public class ShareViewDialog extends Dialog implements View.OnClickListener, IUiListener {

    private LinearLayout llShareWeixin;
    private LinearLayout llShareWeixincircle;
    private LinearLayout llShareQQ;
    private LinearLayout llShareQzone;
    private TextView tvCanCLe;
    private ShareListener shareListener;
    Context context;
    /**
     * 微信分享实例
     */
    public static IWXAPI api;
    /**
     * Fills the five row fields from the inflated view. It must run before initData, which calls
     * setOnClickListener on each of these fields and would hit nulls otherwise.
     */
    private void assignViews(View view) {
        llShareWeixin = (LinearLayout) view.findViewById(R.id.llShareWeixin);
        llShareWeixincircle = (LinearLayout) view.findViewById(R.id.llShareWeixincircle);
        llShareQQ = (LinearLayout) view.findViewById(R.id.llShareQQ);
        llShareQzone = (LinearLayout) view.findViewById(R.id.llShareQzone);
        tvCanCLe = (TextView) view.findViewById(R.id.tvCanCLe);
    }

    /**
     * The same id is used both to create the WeChat API object and to register the app in
     * initData.
     */
    String weiXinId = "YOUR_WECHAT_APP_ID";
    SmallProgramBean smallProgramBean;

    /**
     * The listener may be null; onClick checks it before every call, so a null listener leaves
     * only dismissal working.
     */
    public ShareViewDialog(Context context, ShareListener shareListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.shareListener=shareListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built with the constructor's context and only becomes the content view on
        // the next line, so the view lookups run after setContentView.
        View view = View.inflate(context, R.layout.share_window, null);
        setContentView(view);
        assignViews(view);
        // 设置宽度为屏宽, 靠近屏幕底部。
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // With the decor padding removed, the MATCH_PARENT width set below really spans the screen
        // edge to edge instead of keeping the theme's inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager windowManager = window.getWindowManager();
        final Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Tapping outside the sheet or pressing back both dismiss it without calling the listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // This is called last so that every row field is already assigned when listeners are
        // attached.
        initData();
    }


    private void initData() {
        /**获得微信api*/
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), weiXinId, true);
        // The static api is rebuilt on the application context each time a dialog is created, so
        // the most recently created dialog's instance replaces any earlier one.
        api.registerApp(weiXinId);
        llShareWeixin.setOnClickListener(this);
        llShareWeixincircle.setOnClickListener(this);
        llShareQQ.setOnClickListener(this);
        llShareQzone.setOnClickListener(this);
        tvCanCLe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each share row forwards to one listener method and then dismisses. The cancel row only
        // dismisses.
        switch (v.getId()) {
            case R.id.llShareWeixin:
                if (shareListener != null) shareListener.forWeiCat();
                dismiss();
                break;
            case R.id.llShareWeixincircle:
                if (shareListener != null) shareListener.forWeiCatCricle();
                dismiss();
                break;
            case R.id.llShareQQ:
                if (shareListener != null) shareListener.forQQ();
                dismiss();
                break;
            case R.id.llShareQzone:
                if (shareListener != null) shareListener.forQzone();
                dismiss();
                break;
            case R.id.tvCanCLe:
                dismiss();
                break;
        }
    }

    @Override
    public void onComplete(Object o) {
        // A null result counts as a failure and shows the failure toast.
        if (o == null) {
            ESToastUtil.showToast(context, "分享失败！");
            return;
        }
        try {
            // The result's string form is parsed as JSON. With no "ret" key no toast appears, and
            // a parse error is only printed. For example, {"ret":0} reads back as the string "0"
            // and shows success, while {"ret":-1} shows failure.
            JSONObject jsonObject = new JSONObject(o.toString());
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
        // A user cancel shows a toast only; the dialog state is not touched.
        ESToastUtil.showToast(context, "分享取消！");

    }
}
