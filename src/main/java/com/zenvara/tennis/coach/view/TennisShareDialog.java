/*
 * A share sheet anchored to the bottom of the screen with four rows that pass the stored ShareBean
 * to the ShareUtils singleton. The rows share to WeChat, moments, QQ or Qzone. The constructors
 * keep the context, the bean and an optional listener, and log the bean. onCreate inflates
 * share_window, binds the rows, pins a full-width window to the bottom and then wires the clicks.
 * Each row tap does three things in order: it tells the listener which target was picked, starts
 * the share, and then dismisses.
 */
package com.zenvara.tennis.coach.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.ShareBean;
import com.zenvara.tennis.coach.weight.share.ShareUtils;
import com.zenvara.tennis.util.tool.LogUtils;

//微信分享
public class TennisShareDialog extends Dialog implements View.OnClickListener {
    private LinearLayout llShareWeixin;
    private LinearLayout llShareWeixincircle;
    private LinearLayout llShareQQ;
    private LinearLayout llShareQzone;

    Context context;
    ShareBean shareBean;
    /**
     * Null when the two-argument constructor is used, which is why every branch of onClick checks
     * it before calling back.
     */
    ShareListener shareListener;

    private void assignViews(View v) {
        llShareWeixin = (LinearLayout) v.findViewById(R.id.llShareWeixin);
        llShareWeixincircle = (LinearLayout) v.findViewById(R.id.llShareWeixincircle);
        llShareQQ = (LinearLayout) v.findViewById(R.id.llShareQQ);
        llShareQzone = (LinearLayout) v.findViewById(R.id.llShareQzone);
    }

    public TennisShareDialog(Context context, ShareBean shareBean) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.shareBean = shareBean;
        // The bean must be non-null, since toString is called on it here at construction.
        LogUtils.e(getClass().getName(), shareBean.toString());
    }

    public TennisShareDialog(Context context, ShareBean shareBean, ShareListener shareListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.shareBean = shareBean;
        this.shareListener = shareListener;
        LogUtils.e(getClass().getName(), shareBean.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = View.inflate(context, R.layout.share_window, null);
        setContentView(v);
        assignViews(v);

        getWindow().setGravity(Gravity.BOTTOM);//底部显示
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager m = getWindow().getWindowManager();
        // The returned display is not kept, so this call has no effect on the layout set below.
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();//获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        getWindow().setAttributes(p);///设置生效
        setCanceledOnTouchOutside(true);//外部点击取消
        setCancelable(true);

        // Runs last because it uses the rows that assignViews bound above.
        initData();
    }

    /**
     * All four rows stay visible and get this dialog as their listener. There is no cancel row, so
     * the sheet closes on an outside touch, on back, or after a share.
     */
    private void initData() {
        llShareWeixin.setOnClickListener(this);
        llShareWeixincircle.setOnClickListener(this);
        llShareQQ.setOnClickListener(this);
        llShareQzone.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The listener hears the chosen code before ShareUtils starts the share, and dismiss runs
        // only after that call returns.
        switch (v.getId()) {
            case R.id.llShareWeixin://微信
                if (shareListener != null) {
                    shareListener.shareBack(1);
                }
                ShareUtils.getInstance(context).shareWeixin(shareBean);
                dismiss();
                break;
            case R.id.llShareWeixincircle://朋友圈
                if (shareListener != null) {
                    shareListener.shareBack(2);
                }
                ShareUtils.getInstance(context).shareWeixincircle(shareBean);
                dismiss();
                break;
            case R.id.llShareQQ://QQ
                if (shareListener != null) {
                    shareListener.shareBack(3);
                }
                ShareUtils.getInstance(context).shareQQ(shareBean);
                dismiss();
                break;
            case R.id.llShareQzone://QQ空间
                if (shareListener != null) {
                    shareListener.shareBack(4);
                }
                ShareUtils.getInstance(context).shareQQZone(shareBean);
                dismiss();
                break;

            default:
                break;
        }

    }

    public interface ShareListener {
        void shareBack(int type);//type   1：微信，2：朋友圈，3：QQ，4：QQ空间
    }

}
