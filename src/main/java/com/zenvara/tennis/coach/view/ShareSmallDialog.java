/*
 * A share sheet anchored to the bottom of the screen that hands its mini-program bean to
 * SmallProgramUtils when the WeChat row is tapped. The constructors store the context, the bean
 * and an optional tips flag. onCreate inflates share_window, binds the views, stretches the window
 * to full width at the bottom, and then runs initData. initData registers the WeChat handle, wires
 * the clicks and hides every share row except WeChat. The IUiListener callbacks turn a JSON result
 * into a toast: a "ret" of "0" means success.
 */
package com.zenvara.tennis.coach.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.SmallProgramBean;
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

//微信分享
public class ShareSmallDialog extends Dialog implements View.OnClickListener, IUiListener {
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
     * Set only by the three-argument constructor and read once in assignViews, so it decides
     * whether the tips line is shown.
     */
    private boolean mShowTips = false;

    // 获取AppID：http://open.weixin.qq.com/
    String weiXinId = "YOUR_WECHAT_APP_ID";

    Context context;

    /**
     * Must run before initData, which attaches listeners to the fields bound here.
     */
    private void assignViews(View v) {
        llShareWeixin = (LinearLayout) v.findViewById(R.id.llShareWeixin);
        llShareWeixincircle = (LinearLayout) v.findViewById(R.id.llShareWeixincircle);
        llShareQQ = (LinearLayout) v.findViewById(R.id.llShareQQ);
        llShareQzone = (LinearLayout) v.findViewById(R.id.llShareQzone);
        tvCanCLe = v.findViewById(R.id.tvCanCLe);

        mTvTips = v.findViewById(R.id.tv_tips);
        if (mShowTips) {
            mTvTips.setVisibility(View.VISIBLE);
        } else {
            mTvTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the dialog's size comes from the window attributes set
        // below.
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
     * The tips line stays hidden with this constructor; the bean is read only when the WeChat row
     * is tapped.
     */
    public ShareSmallDialog(Context context, SmallProgramBean smallProgramBean) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.smallProgramBean = smallProgramBean;
    }

    public ShareSmallDialog(Context context, SmallProgramBean smallProgramBean, boolean showTips) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.smallProgramBean = smallProgramBean;
        mShowTips = showTips;
    }

    /**
     * Builds the WeChat handle from the application context rather than the dialog's own context
     * and registers the app id. It then sets this dialog as the click listener on all four rows
     * and on cancel, and hides the QQ, Qzone and moments rows.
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
        llShareWeixincircle.setVisibility(View.GONE);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE. Call it only after onCreate has
     * run (show() triggers it), because the row field is null before then.
     */
    public void setTimeLineVisibility(int visibility) {
        llShareWeixincircle.setVisibility(visibility);
    }

    public void setWeChatVisibility(int visibility) {
        llShareWeixin.setVisibility(visibility);
    }


    /**
     * The WeChat row passes the bean to SmallProgramUtils and then dismisses. Cancel only
     * dismisses, and any other id falls to the default branch and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llShareWeixin:
                SmallProgramUtils.INSTANCE.shareWeChat(context, smallProgramBean);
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
            // failure. A result with no "ret" key, or one that is not valid JSON, shows no toast
            // at all.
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
        // Each axis is scaled on its own to 99 pixels, so the aspect ratio is not kept. A 198x396
        // bitmap gets factors 0.5 and 0.25 and still comes out 99x99.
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
