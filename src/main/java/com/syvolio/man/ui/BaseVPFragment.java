/*
 * Base Fragment for paged or standalone pages. It implements BaseView with one ManLoadingDialog
 * that it shows and hides, and offers a login check plus helpers for starting activities. A
 * subclass assigns presenter; onDestroy detaches it and then dismisses the dialog.
 */
package com.syvolio.man.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvara.tennis.coach.bean.AccessTokenBean;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.syvolio.man.contract.base.BasePresenter;
import com.syvolio.man.contract.base.BaseView;
import com.syvolio.man.dialog.ManLoadingDialog;
import com.syvolio.man.utils.SharedPreferencesUtil;

/**
 * Des:Fragment基类（用于 ViewPager 等）：按 getPageLayoutID 加载布局，视图建好后依次
 * initView、initViewListener、initData；销毁时解绑 presenter
 */
public abstract class BaseVPFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Left null here; a subclass sets it, and a null presenter is skipped on destroy.
     */
    protected P presenter;

    private ManLoadingDialog progressDialog;

    /**
     * 获取页面布局ID
     */
    protected abstract int getPageLayoutID();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself;
        // container only supplies the layout parameters.
        return inflater.inflate(getPageLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up before listeners are set on them, and data loads last, so any
        // results arrive in views that are ready.
        initView();
        initViewListener();
        initData();
    }

    protected void initView() {
    }

    protected void initViewListener() {
    }

    protected void initData() {
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Dismissing the dialog here keeps it from outliving the fragment's window.
        hideLoading();
        super.onDestroy();
    }

    /**
     * Whether a user is signed in: an access token is stored, the coach login's (as MBaseActivity
     * reads it) or the Man-app login's "token" (as LauncherActivity reads it).
     */
    protected boolean isLogin() {
        // && binds before ||, so the check is a stored bean with a non-empty access token, or else
        // a non-empty "token" preference. For example, a bean whose token is empty still counts as
        // logged in if the preference is set.
        Object obj = ObjectUtils.getObject(getContext(), "accessTokenBean");
        return obj instanceof AccessTokenBean && !TextUtils.isEmpty(((AccessTokenBean) obj).getAccessToken())
                || !TextUtils.isEmpty(SharedPreferencesUtil.getInstance(getContext()).getString("token", ""));
    }

    protected void startNewActivity(Class<?> cls) {
        startNewActivity(cls, null);
    }

    protected void startNewActivity(Class<?> cls, Bundle extras) {
        // Use only while the fragment is attached; startActivity on a detached fragment throws
        // IllegalStateException.
        Intent intent = new Intent(getContext(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    protected void startNewActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onComplete() {
        // Ends a load by dismissing the dialog; the network and token hooks keep BaseView's empty
        // defaults.
        hideLoading();
    }

    @Override
    public void showProgressLoading(String msg) {
        // A detached fragment has no activity to host the dialog, so the request is dropped.
        if (getActivity() == null) {
            return;
        }
        // One dialog is created lazily and reused, as in MBaseActivity.
        if (progressDialog == null) {
            progressDialog = new ManLoadingDialog(getActivity());
        }
        // The message is updated even when the dialog is already showing, so a second call only
        // changes its text.
        progressDialog.setMessage(msg == null ? "" : msg);
        if (!progressDialog.isShowing()) {
            // show can throw once the activity's window is gone; the exception is printed and the
            // page carries on without a dialog.
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hideLoading() {
        // Guarded the same way as show, because dismissing after the window is gone can also
        // throw.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
