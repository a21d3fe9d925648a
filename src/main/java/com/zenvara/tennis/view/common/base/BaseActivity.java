/*
 * Base activity for shared screen plumbing: in onCreate it sets a transparent status bar with
 * light-mode icons and registers the screen with a shared activity stack, and on every resume it
 * forces portrait. Subclasses call initToobar before the title setters, and initRefreshList before
 * setRefreshListener or setLlEmpty, because those methods read the view fields the init calls
 * fill. One loading dialog is held in a single field: showWaitingDialog replaces it,
 * dismissWaitingDialog clears it, and onPause dismisses it. It also provides message dialogs,
 * EventBus posting through BusMessage, and reads of the token and user objects saved through
 * ObjectUtils.
 */
package com.zenvara.tennis.view.common.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.bean.AccessTokenBean;
import com.zenvara.tennis.coach.bean.UserBean;
import com.zenvara.tennis.coach.view.TfLoadingView;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig;
import com.zenvara.tennis.view.common.dialog.CommonMessageDialog;
import com.zenvara.tennis.view.common.presenter.SubmitView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements SubmitView {
    /**
     * Set to the activity itself when it is constructed; the loading dialog and the network toast
     * use it as their context.
     */
    protected Context mContext = this;
    /**
     * The single loading dialog this screen holds, or null once dismissWaitingDialog has run.
     */
    private LoadingDialog loadingDialog;
    /**
     * Overwritten from storage on each getToken call rather than read first.
     */
    AccessTokenBean accessTokenBean;
    /**
     * Overwritten from storage by getUserId_2 and getUser_2 on each call.
     */
    UserBean userBean;

    //公共title头的定义
    public LinearLayout llBarTop;
    public LinearLayout llBack;
    public TextView tvTitle;
    public TextView tvSubTitle;
    public ImageView ivRight;
    //公共刷新list
    public TwinklingRefreshLayout tl;
    //列表
    public RecyclerView lvList;
    //空状态页面
    public LinearLayout llEmpty;

    /**
     * Looks up the shared title-bar views. A missing id leaves its field null, and the setters
     * below then do nothing.
     */
    public void initToobar() {
        llBarTop = findViewById(R.id.llBarTop);
        llBack = findViewById(R.id.llBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvSubTitle = findViewById(R.id.tvSubTitle);
        ivRight = findViewById(R.id.ivRight);
    }

    /**
     * Makes the back area close this activity. It is a no-op until initToobar has found llBack.
     */
    public void setBack() {
        if (llBack != null) {
            llBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.finish();
                }
            });
        }
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Makes the sub-title visible as well, because setting text alone would not reveal a hidden
     * view.
     */
    public void setSubTitle(String title) {
        if (tvSubTitle != null) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(title);
        }
    }

    /**
     * Also makes the right-hand image visible, as setSubTitle does for the sub-title.
     */
    public void setRightImgResore(@DrawableRes int res) {
        if (ivRight != null) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(res);
        }
    }

    /**
     * 刷新加载更多控制
     */
    public void initRefreshList() {
        // The layout must contain tl, because tl is dereferenced right away. lvList and llEmpty
        // are only stored here for later use.
        tl = findViewById(R.id.tl);
        lvList = findViewById(R.id.lvList);
        llEmpty = findViewById(R.id.llEmpty);

        TfLoadingView headerView = new TfLoadingView(this);
        tl.setHeaderView(headerView);

        LoadingView bottomView = new LoadingView(this);
        tl.setBottomView(bottomView);
    }

    /**
     * 设置刷新加载更多监听器
     */
    public void setRefreshListener() {
        // Both callbacks wait 800 ms on the calling thread's looper, then run the subclass hook,
        // and only then close the header or footer. The indicator therefore stays visible while
        // the hook runs.
        tl.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefreshing();
                        //完成刷新调用
                        tl.finishRefreshing();
                    }
                }, 800);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLoadiingMore();
                        //完成加载调用
                        tl.finishLoadmore();
                    }
                }, 800);
            }
        });
    }

    /**
     * Subclass hook, called 800 ms after a pull-to-refresh starts and before the refresh indicator
     * closes.
     */
    public void onRefreshing() {
    }

    /**
     * Subclass hook, called 800 ms after a load-more starts and before the footer closes.
     */
    public void onLoadiingMore() {
    }

    /**
     * Switches between the list and the empty page so that only one of them is visible. Needs
     * initRefreshList to have run first.
     */
    public void setLlEmpty(boolean isEmpty) {
        tl.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取加载对话框
     *
     * @param context
     * @return
     */
    public static LoadingDialog getSendCommonProgressDialog(Context context) {
        // Shown immediately, unlike getHistoryCommonProgressDialog, which leaves showing to the
        // caller.
        LoadingDialog loadingDialog = new LoadingDialog(context, "正在发送数据...");
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * 获取加载对话框
     *
     * @param context
     * @return
     */
    public static LoadingDialog getHistoryCommonProgressDialog(Context context) {
        return new LoadingDialog(context, "正在获取数据...");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light mode gives dark status-bar icons, which can be seen over the transparent bar that
        // setTranslucentStatus sets up next.
        BarUtils.setStatusBarLightMode(this, true);
        setTranslucentStatus();

        // 添加Activity到堆栈
        ESActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        // Skips the call when the screen is already portrait, so it only requests a change when
        // one is needed.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onResume();
    }

    @Override
    public void showWaitingDialog() {
        // Dismisses any earlier dialog first so that at most one loading dialog is held.
        // Exceptions while showing are only logged.
        dismissWaitingDialog();
        try {
            loadingDialog = getHistoryCommonProgressDialog(mContext);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissWaitingDialog() {
        try {
            // The isShowing check limits dismiss to a dialog on screen. The field is cleared
            // either way.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismisses without clearing the field, so a later dismissWaitingDialog finds the dialog
        // not showing and just drops the reference.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showErrorNotify() {
        ESToastUtil.showToast(mContext, "网络不给力！");
    }

    /**
     * With a message, the error goes to a modal dialog instead of the toast used by the
     * no-argument form.
     */
    @Override
    public void showErrorNotify(String message) {
        showMessageDialog(message);
    }


    public void showMessageDialog(String message) {
        // An empty explanation gives a dialog with only a title and the acknowledge button.
        showMessageDialog(message, "");
    }

    /**
     * The title and body go into a Bundle built by CommonMessageConfig and passed as the
     * fragment's arguments. Any exception while showing is logged and no dialog appears.
     */
    public void showMessageDialog(String message, String messageExplain) {
        try {
            final CommonMessageDialog f = new CommonMessageDialog();
            Bundle build = new CommonMessageConfig.Builder()
                    .title(message)
                    .message(messageExplain)
                    .positiveText("知道了")
                    .build();
            f.setArguments(build);
            f.show(getSupportFragmentManager(), "messageDialog");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as the two-argument form, but also passes feedEvent to the config as the positive
     * button's event.
     */
    public void showMessageDialog(String message, String messageExplain, int feedEvent) {
        try {
            final CommonMessageDialog f = new CommonMessageDialog();
            Bundle build = new CommonMessageConfig.Builder()
                    .title(message)
                    .message(messageExplain)
                    .positiveText("知道了")
                    .positiveFeedEvent(feedEvent)
                    .build();
            f.setArguments(build);
            f.show(getSupportFragmentManager(), "messageDialog");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inflates the layout and attaches the binding's root straight to the given parent, because
     * attachToParent is true.
     */
    public final <T extends ViewDataBinding> T inflate(int layoutId, ViewGroup view) {
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, view, true);
    }

    /**
     * 获取文件存储里的accessTokenBean
     * return
     */
    protected String getToken() {
        // Reads the saved object on every call and returns null when nothing is stored.
        accessTokenBean = (AccessTokenBean) ObjectUtils.getObject(this, "accessTokenBean");
        if (accessTokenBean == null) return null;
        return accessTokenBean.getAccessToken();
    }

    /**
     * 获取文件存储里的userBean
     * return
     */
    protected String getUserId_2() {
        // Returns null when no user is saved, otherwise that user's id.
        userBean = (UserBean) ObjectUtils.getObject(this, "userBean");
        if (userBean == null) return null;
        return userBean.getId();
    }

    /**
     * 获取文件存储里的userBean
     * return
     */
    protected UserBean getUser_2() {
        userBean = (UserBean) ObjectUtils.getObject(this, "userBean");
        return userBean;
    }

    /**
     * Posts to the default EventBus, so any registered subscriber, such as
     * BaseBindingActivity.onMsgEvent while started, receives it.
     */
    public final void postEvent(int code, Object data) {
        EventBus.getDefault().post(new BusMessage(code, data));
    }

    public final void postEvent(int code) {
        // Uses an empty string rather than null as the payload.
        EventBus.getDefault().post(new BusMessage(code, ""));
    }

    private void setTranslucentStatus() {
        // This flag stays in effect only on API 19 and 20. From Lollipop the next block clears it
        // again and draws the layout under a fully transparent bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//使用沉浸式
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // The layout extends behind the status bar, so content has to leave room for the bar
            // itself.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
    }
}
