/*
 * Base fragment with the same loading-dialog, refresh-list and stored-user helpers as the base
 * activity, adapted to a fragment. onCreateView runs setupComponent, setupView, setupEvent and
 * setupData, then returns the view that setupView built, which initRefreshList later searches.
 * EventBus registration lasts from onStart to onStop and is guarded against registering twice.
 * Back presses are handed to HandleBackUtil.
 */
package com.zenvara.tennis.view.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.AccessTokenBean;
import com.zenvara.tennis.coach.bean.UserBean;
import com.zenvara.tennis.coach.listener.HandleBackInterface;
import com.zenvara.tennis.coach.listener.HandleBackUtil;
import com.zenvara.tennis.coach.view.TfLoadingView;
import com.zenvara.tennis.di.components.NetComponent;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.view.common.presenter.SubmitView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements SubmitView, HandleBackInterface {

    private LoadingDialog loadingDialog;
    /**
     * Root view returned by setupView. initRefreshList looks up views inside it, so it only works
     * after onCreateView has set this field.
     */
    View view;

    AccessTokenBean accessTokenBean;
    UserBean userBean;
    public Intent intent;
    //公共刷新list
    public TwinklingRefreshLayout tl;
    //列表
    public RecyclerView lvList;
    //空状态页面
    public LinearLayout llEmpty;

    /**
     * Shows the dialog immediately, while the history variant below leaves showing to the caller.
     */
    public static LoadingDialog getSendCommonProgressDialog(Context context) {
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

    /**
     * 刷新加载更多控制
     */
    public void initRefreshList() {
        // Throws if view is still null or the layout lacks tl, because tl is used right away.
        tl = view.findViewById(R.id.tl);
        lvList = view.findViewById(R.id.lvList);
        llEmpty = view.findViewById(R.id.llEmpty);

        TfLoadingView headerView = new TfLoadingView(getActivity());
        tl.setHeaderView(headerView);

        LoadingView bottomView = new LoadingView(getActivity());
        tl.setBottomView(bottomView);
    }

    /**
     * 设置刷新加载更多监听器
     */
    public void setRefreshListener() {
        // Unlike the activity version, the hook runs at once and the indicator closes 800 ms
        // later, whether or not the hook's work has finished.
        tl.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                onRefreshing();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //完成刷新调用
                        tl.finishRefreshing();
                    }
                }, 800);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                onLoadiingMore();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //完成加载调用
                        tl.finishLoadmore();
                    }
                }, 800);
            }
        });
    }

    /**
     * Subclass hook, invoked synchronously when a refresh starts.
     */
    public void onRefreshing() {
    }

    /**
     * Subclass hook, invoked synchronously when a load-more starts.
     */
    public void onLoadiingMore() {
    }

    /**
     * Needs initRefreshList to have run first. Shows either the list or the empty page, never
     * both.
     */
    public void setLlEmpty(boolean isEmpty) {
        tl.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        llEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first and the view second, so setupEvent and setupData can use both.
        setupComponent();
        view = setupView();
        setupEvent();
        setupData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, with the same guard used for registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected NetComponent getNetComponent() {
        return TennisApplication.getInstance().getNetComponent();
    }

    @Override
    public void showWaitingDialog() {
        // Replaces any dialog that is showing, so only one is held.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = getHistoryCommonProgressDialog(getContext());
        loadingDialog.show();
    }

    @Override
    public void dismissWaitingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismisses the dialog but keeps the reference, so dismissWaitingDialog later just clears
        // it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showErrorNotify() {
        try {
            // Any exception from the toast is logged and swallowed.
            ESToastUtil.showToast(getActivity(), "网络不给力！");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showErrorNotify(String message) {
        try {
            // Uses the application context rather than the activity, and shows a toast where the
            // base activity shows a dialog.
            ESToastUtil.showToast(TennisApplication.getInstance(), message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final <T extends ViewDataBinding> T inflate(int layoutId) {
        // Inflates without a parent; the root that setupView returns is attached when onCreateView
        // hands it back.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
    }

    protected abstract View setupView();

    protected abstract void setupData();

    protected abstract void setupEvent();

    protected abstract void setupComponent();

    /**
     * 获取文件存储里的accessTokenBean
     *
     * @return
     */
    protected String getToken() {
        // Reads storage on each call and returns null when nothing is saved.
        accessTokenBean = (AccessTokenBean) ObjectUtils.getObject(getActivity(), "accessTokenBean");
        if (accessTokenBean == null) return null;
        return accessTokenBean.getAccessToken();
    }

    /**
     * 获取文件存储里的userBean
     *
     * @return
     */
    protected String getUserId() {
        // Returns null when no user is saved, otherwise that user's id.
        userBean = (UserBean) ObjectUtils.getObject(getActivity(), "userBean");
        if (userBean == null) return null;
        return userBean.getId();
    }

    /**
     * 获取文件存储里的userBean
     *
     * @return
     */
    protected UserBean getUser() {
        userBean = (UserBean) ObjectUtils.getObject(getActivity(), "userBean");
        return userBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(BusMessage message) {
    }

    /**
     * 处理返回键操作
     * @return
     */
    @Override
    public boolean onBackPressed() {
        // Hands the back-press decision to HandleBackUtil, passing this fragment.
        return HandleBackUtil.handleBackPress(this);
    }
}
