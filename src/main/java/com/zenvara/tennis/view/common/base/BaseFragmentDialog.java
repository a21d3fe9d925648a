/*
 * Base dialog fragment that builds its content in the same setup order as the base fragment and
 * resizes its window each time it starts. onStart calls setupDialog, which sets the width to 80%
 * of the screen width in portrait and 80% of the screen height in landscape, with a transparent
 * background. The loading and stored-user helpers follow the other bases, except that getToken and
 * getUserId return an empty string instead of null when nothing is saved.
 */
package com.zenvara.tennis.view.common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.AccessTokenBean;
import com.zenvara.tennis.coach.bean.UserBean;
import com.zenvara.tennis.di.components.NetComponent;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public abstract class BaseFragmentDialog extends DialogFragment implements SubmitView {

    private LoadingDialog loadingDialog;

    AccessTokenBean accessTokenBean;
    UserBean userBean;

    public static LoadingDialog getSendCommonProgressDialog(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context, "正在发送数据...");
        loadingDialog.show();
        return loadingDialog;
    }

    public static LoadingDialog getHistoryCommonProgressDialog(Context context) {
        // Unlike the other bases, this variant shows the dialog before returning it.
        LoadingDialog loadingDialog = new LoadingDialog(context, "正在获取数据...");
        loadingDialog.show();
        return loadingDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupComponent();
        View view = setupView();
        setupEvent();
        setupData();
        return view;
    }

    protected abstract View setupView();

    protected abstract void setupData();

    protected abstract void setupEvent();

    protected abstract void setupComponent();

    public final <T extends ViewDataBinding> T inflate(int layoutId) {
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
    }

    @Override
    public void showWaitingDialog() {
        dismissWaitingDialog();
        // The send variant already shows the dialog, so no separate show call follows.
        loadingDialog = getSendCommonProgressDialog(getContext());
    }

    @Override
    public void dismissWaitingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showErrorNotify() {
    }

    @Override
    public void showErrorNotify(String message) {
        ESToastUtil.showToast(getContext(), message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, when the dialog window already exists, so the layout call applies to
        // it.
        setupDialog();
    }

    protected void setupDialog() {
        Configuration configuration = getResources().getConfiguration();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: a 1080x2340 screen uses 1080 in portrait. In landscape it reports 2340x1080 and
        // again uses 1080, so the dialog is 864 px wide either way.
        int width = (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) ? dm.heightPixels : dm.widthPixels;
        // The height wraps the content, and the transparent background lets the content's own
        // drawable show instead of a default frame.
        getDialog().getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    protected NetComponent getNetComponent() {
        return TennisApplication.getInstance().getNetComponent();
    }


    /**
     * 获取文件存储里的accessTokenBean
     *
     * @return
     */
    protected String getToken() {
        accessTokenBean = (AccessTokenBean) ObjectUtils.getObject(getActivity(), "accessTokenBean");
        // Returns an empty string, not null, when no token is stored.
        if (accessTokenBean == null) return "";
        return accessTokenBean.getAccessToken();
    }

    /**
     * 获取文件存储里的userBean
     *
     * @return
     */
    protected String getUserId() {
        userBean = (UserBean) ObjectUtils.getObject(getActivity(), "userBean");
        // Returns an empty string when no user is saved, otherwise that user's id.
        if (userBean == null) return "";
        return userBean.getId();
    }
}
