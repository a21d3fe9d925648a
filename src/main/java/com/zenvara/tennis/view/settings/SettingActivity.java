/*
 * Builds the settings screen through the base activity's setup hooks. setupComponent injects the
 * presenter, setupView binds the rows, and setupEvent wires each row either to a next screen or to
 * a presenter call with the current token. Results come back through the SettingContract.View
 * callbacks. A logout clears the stored login objects and closes the screen. A successful unbind
 * hides its row and toasts.
 */
package com.zenvara.tennis.view.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.di.components.DaggerSettingComponent;
import com.zenvara.tennis.di.modules.SettingPresenterModule;
import com.zenvara.tennis.http.entity.Settingvo;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Settings hub opened from the "me" page: change phone, security questions, set password, unbind
 * WeChat and log out. The account state comes from querySettingInfo on every resume, so the rows
 * follow what the sub-screens changed.
 */
public class SettingActivity extends BaseBindingActivity implements SettingContract.View {

    @Inject
    SettingPresenter presenter;

    /**
     * These stay null until setupView fills them through findViewById.
     */
    TextView tvPhone;
    TextView tvChangePhone;
    TextView tvSecurity;
    TextView tvSetPwd;
    TextView tvUnbindWx;
    Button btnLogout;

    @Override
    protected void setupComponent() {
        // The component takes the app-wide network component and a module built around this
        // activity as the view, then fills the @Inject presenter field.
        DaggerSettingComponent.builder()
                .netComponent(getNetComponent())
                .settingPresenterModule(new SettingPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupView() {
        setContentView(R.layout.activity_setting);
        initToobar();
        setBack();
        setTitle(getString(R.string.view_settings));
        tvPhone = findViewById(R.id.tvPhone);
        tvChangePhone = findViewById(R.id.tvChangePhone);
        tvSecurity = findViewById(R.id.tvSecurity);
        tvSetPwd = findViewById(R.id.tvSetPwd);
        tvUnbindWx = findViewById(R.id.tvUnbindWx);
        btnLogout = findViewById(R.id.btnLogout);
        // Shown once the settings say WeChat is bound.
        tvUnbindWx.setVisibility(View.GONE);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(tvChangePhone).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                StartActivityUtil.toNextActivity(SettingActivity.this, SettingsSetPhoneActivity.class);
            }
        });
        RxEvent.clicks(tvSecurity).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                StartActivityUtil.toNextActivity(SettingActivity.this, SettingsSetSecurityActivity.class);
            }
        });
        // Setting a password first verifies the account; that screen goes on to SettingsSetPwdActivity.
        RxEvent.clicks(tvSetPwd).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                StartActivityUtil.toNextActivity(SettingActivity.this, SettingsSecurityVerifyActivity.class);
            }
        });
        RxEvent.clicks(tvUnbindWx).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Unbinding and logging out both go through the presenter with the current token.
                // Their results come back in unBindingWXSuccess/unBindingWXFailed and
                // logOutSuccess.
                presenter.unBindingWx(getToken());
            }
        });
        RxEvent.clicks(btnLogout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                presenter.logOut(getToken());
            }
        });
    }

    /**
     * Left empty because the settings load in onResume, which also runs on first show.
     */
    @Override
    protected void setupData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.querySettingInfo(getToken());
    }

    @Override
    public void querySettingInfoSuccess(Settingvo settingInfo) {
        tvPhone.setText(settingInfo.getMobile());
        // Only a hasBindWeChat value of exactly 1 shows the unbind row; any other value, 0
        // included, hides it.
        tvUnbindWx.setVisibility(settingInfo.getHasBindWeChat() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void logOutSuccess() {
        dismissWaitingDialog();
        // The same stored objects UpdatePwActivity clears when the login ends.
        ObjectUtils.saveObject(this, "userBean", null);
        ObjectUtils.saveObject(this, "accessTokenBean", null);
        ObjectUtils.saveObject(this, "USER_TOPVIEW", null);
        ObjectUtils.saveObject(this, "USER_ACCOINT", null);
        // finish() leaves the settings screen once the stored user and token objects are cleared.
        finish();
    }

    @Override
    public void unBindingWXSuccess() {
        dismissWaitingDialog();
        // Hides the row at once instead of waiting for the next query on resume.
        tvUnbindWx.setVisibility(View.GONE);
        ESToastUtil.showToast(this, getString(R.string.view_unbind_wx_success));
    }

    @Override
    public void unBindingWXFailed(String message) {
        dismissWaitingDialog();
        // The presenter's failure text is toasted unchanged.
        ESToastUtil.showToast(this, message);
    }
}
