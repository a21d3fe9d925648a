/*
 * Password login page. It checks the phone and password locally, then calls the injected
 * PasswordLoginPresenter and reacts to its callbacks with a loading dialog, toasts and, on
 * success, token storage and navigation. The presenter is injected in onCreateView, so clicks that
 * reach presenter.login can only arrive after the view exists. The "needBack" argument decides
 * whether success opens MainActivity and clears the tracked activities, or only finishes the host
 * activity. Two text links open agreement pages in WebWhiteTitleActivity.
 */
package com.zenvara.tennis.view.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.coach.bean.AccessTokenBean;
import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.coach.util.ViewUtil;
import com.zenvara.tennis.di.components.DaggerPasswordLoginComponent;
import com.zenvara.tennis.di.modules.PasswordLoginModule;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.LoadingDialog;

import javax.inject.Inject;

public class PasswordLoginFragment extends Fragment implements PasswordLoginContract.View,View.OnClickListener {

    private EditText etPhone;
    private EditText etPassword;
    private ImageButton ibEye;
    private Button btnLogin;
    private TextView tvFuWu;
    private TextView tvShiYong;
    private Context mContext;
    private LoadingDialog loadingDialog;
    boolean needback=false;
    /**
     * Builds and immediately shows a LoadingDialog with the sending message; the caller owns the
     * returned dialog and must dismiss it.
     */
    public static LoadingDialog getSendCommonProgressDialog(Context context) {
        LoadingDialog messageDialog = new LoadingDialog(context, "正在发送数据...");
        messageDialog.show();
        return messageDialog;
    }

    /**
     * Same pattern as above, with the fetching message.
     */
    public static LoadingDialog getHistoryCommonProgressDialog(Context context) {
        LoadingDialog messageDialog = new LoadingDialog(context, "正在获取数据...");
        messageDialog.show();
        return messageDialog;
    }

    @Inject
    PasswordLoginPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext=getActivity();
        View view = inflater.inflate(R.layout.fragment_login_password,null);
        assignViews(view);
        // Builds the component from the application's shared NetComponent and a module that holds
        // this fragment as the view. inject then fills the presenter field.
        DaggerPasswordLoginComponent.builder().netComponent(TennisApplication.getInstance().getNetComponent())
                .passwordLoginModule(new PasswordLoginModule(this)).build().inject(this);
        return view;
    }

    private void assignViews(View view) {
        etPhone= view.findViewById(R.id.etPhone);
        etPassword= view.findViewById(R.id.etPassword);
        ibEye= view.findViewById(R.id.ibEye);
        ibEye.setOnClickListener(this);
        btnLogin= view.findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(this);

        tvFuWu= view.findViewById(R.id.tvFuWu);
        tvShiYong= view.findViewById(R.id.tvShiYong);
        tvFuWu.setOnClickListener(this);
        tvShiYong.setOnClickListener(this);

        ViewUtil.setTextviewLine(tvFuWu);
        ViewUtil.setTextviewLine(tvShiYong);

        // The fragment must be created with arguments; getBoolean returns false when the
        // "needBack" key is absent.
        Bundle bundle = getArguments();
        needback = bundle.getBoolean("needBack");


    }

    @Override
    public void showWaitingDialog() {
        // Dismisses any dialog already showing first, so repeated calls leave a single dialog
        // whose reference is held in loadingDialog.
        dismissWaitingDialog();
        loadingDialog =  getSendCommonProgressDialog(mContext);
    }

    @Override
    public void dismissWaitingDialog() {
        // Clears the reference after dismissing, so a second call does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showErrorNotify() {
        // Generic network-failure toast, used when there is no server message to show.
        ESToastUtil.showToast(mContext, "网络不给力");
    }

    @Override
    public void showErrorNotify(String msg) {
        ESToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnLogin:
               // Raw field text, not trimmed, so spaces count toward the length check below.
               final String phone=etPhone.getText().toString();
               final String password=etPassword.getText().toString();
                //检测手机号码是否合法
                if (!ESStrUtil.isMobileNo(phone)) {
                    ESToastUtil.showToast(mContext,"请输入正确的手机号码！");
                    return;
                }
                //检测密码是否合法
                if(ESStrUtil.isEmpty(password) || password.length()<6){
                    ESToastUtil.showToast(mContext,"密码长度至少需要6位！");
                    return;
                }
                presenter.login(phone,password);
                break;
            case R.id.ibEye:
                // Toggles by identity against the two singleton transformation methods. Visible
                // text becomes masked with the ic_eye_n icon, and masked text becomes visible with
                // ic_eye_p. If neither singleton is set, nothing changes.
                if(etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()){
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ibEye.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_eye_n));
                }else if(etPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance()){
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ibEye.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_eye_p));
                }
                break;
            case R.id.tvFuWu:
                // Both agreement links open WebWhiteTitleActivity with a title, an empty "right"
                // extra and a page URL built on TennisApplication.SERVER_BASEURL.
                Intent intent = new Intent(getActivity(),WebWhiteTitleActivity.class);
                intent.putExtra("title","服务协议");
                intent.putExtra("right","");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL+"html/singup/serviceAgreement.jsp");
                startActivity(intent);
                break;
            case R.id.tvShiYong:
                intent = new Intent(getActivity(),WebWhiteTitleActivity.class);
                intent.putExtra("title","用户使用规则");
                intent.putExtra("right","");
                intent.putExtra("url", TennisApplication.SERVER_BASEURL+"html/singup/userRule.jsp");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void loginResult(LoginBean response) {
        // Stores the token and the user under fixed keys, then reads the token back from the same
        // key only to log it.
        ObjectUtils.saveObject(getActivity(),"accessTokenBean",response.getAccessToken());
        ObjectUtils.saveObject(getActivity(),"userBean",response.getUser());
        AccessTokenBean tokenBean = (AccessTokenBean) ObjectUtils.getObject(getActivity(),"accessTokenBean");
        LogUtils.e(getClass().getName(),"accessTokenBean "+tokenBean.toString());
        // Without needback, opens MainActivity with index 0 and clears the tracked activities. In
        // either case the host activity is then finished.
        if(!needback) {
            Bundle bundled3 = new Bundle();
            bundled3.putInt("index", 0);
            StartActivityUtil.toNextActivity(getActivity(), MainActivity.class, bundled3);
            ESActivityManager.getInstance().clearAllActivity();
        }
        ((Activity)mContext).finish();
    }
}
