/*
 * Screen shown before a password change, where the user proves identity with a verification code
 * and, when the server returns a security question, an answer to it. During data setup it asks the
 * presenter for the question. The reply sets the visibility of the question panel llProblem, and
 * that visibility later decides whether doVerify requires an answer. Sending a code starts a
 * countdown that disables the resend button, and a successful verification moves on to
 * SettingsSetPwdActivity.
 */
package com.zenvara.tennis.view.settings;

import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivitySettingsSecurityVerifyBinding;
import com.zenvara.tennis.di.components.DaggerSettingsSecurityVerifyComponent;
import com.zenvara.tennis.di.modules.SettingsSecurityVerifyPresenterModule;
import com.zenvara.tennis.http.entity.Usersafetyvo;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.RxUtil;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 修改密码前的安全验证 Activity（验证码与密保问题）
 */
public class SettingsSecurityVerifyActivity extends BaseBindingActivity implements SettingsSecurityVerifyContract.View {

    @Inject
    SettingsSecurityVerifyPresenter presenter;

    /**
     * Assigned in setupView. Event handlers and presenter callbacks all read it, so they rely on
     * setupView having run first.
     */
    private ActivitySettingsSecurityVerifyBinding binding;

    /**
     * Holds the last question payload received from the presenter.
     */
    private Usersafetyvo usersafetyvo;

    /**
     * Kept so onDestroy can stop the resend countdown if it is still running when the screen goes
     * away.
     */
    private Subscription countdownSubscription;


    @Override
    protected void setupComponent() {
        // Builds the component from the shared network component and a module bound to this
        // activity as the view, then injects presenter.
        DaggerSettingsSecurityVerifyComponent.builder()
                .netComponent(getNetComponent())
                .settingsSecurityVerifyPresenterModule(new SettingsSecurityVerifyPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        // The reply arrives asynchronously. Until then, llProblem keeps whatever visibility the
        // layout gives it.
        presenter.queryUserSecurityQuestion(getToken());
        updateConfirmButton();
    }

    @Override
    protected void setupView() {
        binding = (ActivitySettingsSecurityVerifyBinding) setContentBindingView(R.layout.activity_settings_security_verify);
        binding.bar.tvTitle.setText(R.string.settings_pwd);
        binding.bar.llBack.setVisibility(View.VISIBLE);

        // With no cached user, the phone label is left unset.
        if (getUser_2() == null) {
            return;
        }
        // A mobile that ESStrUtil judges empty is shown as an empty string.
        String phone = ESStrUtil.isEmpty(getUser_2().getMobile()) ? "" : getUser_2().getMobile();
        binding.phoneNote.setText(phone);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.getCode)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        doCodeSend();
                    }
                });

        // Both text fields re-run updateConfirmButton on every change, as setupData does once at
        // start.
        RxEvent.textChanges(binding.code)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        updateConfirmButton();
                    }
                });

        RxEvent.textChanges(binding.answer)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        updateConfirmButton();
                    }
                });

        RxEvent.clicks(binding.confirm)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        doVerify();
                    }
                });

        RxEvent.clicks(binding.bar.llBack)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
    }

    private void doVerify() {
        // The panel's visibility selects the rule. Visible means both code and answer are
        // required. Hidden means only the code is checked and the answer is sent as null.
        if (binding.llProblem.getVisibility() == View.VISIBLE) {
            if (ESStrUtil.isEmpty(getCode())) {
                ESToastUtil.showToast(this, "验证码不能为空");
                return;
            }
            if (ESStrUtil.isEmpty(getAnswer())) {
                ESToastUtil.showToast(this, " 答案不能为空");
                return;
            }
            presenter.doVerify(getToken(), getCode(), getAnswer());
        } else {
            if (ESStrUtil.isEmpty(getCode())) {
                ESToastUtil.showToast(this, "验证码不能为空");
                return;
            }
            presenter.doVerify(getToken(), getCode(),null);
        }
    }

    private void updateConfirmButton() {
        binding.confirm.setEnabled(true);
    }

    private String getAnswer() {
        return binding.answer.getText().toString();
    }

    private String getCode() {
        return binding.code.getText().toString();
    }

    private void doCodeSend() {
        // Without a cached user, no code request is made and the tap does nothing.
        if (getUser_2() == null) {
            return;
        }
        presenter.sendVerifyCode(getUser_2().getMobile());
    }

    @Override
    public void queryUserSecurityQuestionSuccess(Usersafetyvo usersafetyvo) {
        // Any successful reply makes the question panel visible, which switches doVerify to
        // requiring an answer.
        binding.llProblem.setVisibility(View.VISIBLE);
        LogUtils.e(getClass().getName(), "设置问题：" + usersafetyvo.getQuestion());
        this.usersafetyvo = usersafetyvo;
        String mobile = usersafetyvo.getMobile();
        String question = usersafetyvo.getQuestion();
        // An empty question shows a placeholder and stops the answer field taking focus. Otherwise
        // the question text is shown after a label.
        if (ESStrUtil.isEmpty(question)) {
            binding.question.setText("未设置密保问题");
            binding.answer.setFocusable(false);
        } else {
            binding.llProblem.setVisibility(View.VISIBLE);
            binding.question.setText("密码保护问题：" + question);
        }
    }

    @Override
    public void queryUserSecurityQuestionFaild() {
        LogUtils.e(getClass().getName(), "没有设置问题");
        // Hiding the panel switches doVerify to code-only verification.
        binding.llProblem.setVisibility(View.GONE);
    }

    @Override
    public void sendVerityCodeSuccess() {
        // Each emitted value drives the button. For example, 42 disables it and formats
        // retry_get_code with 42, while 0 or below re-enables it and restores the normal label.
        countdownSubscription = RxUtil.countdown(60).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer > 0) {
                    binding.getCode.setEnabled(false);
                    binding.getCode.setText(getString(R.string.retry_get_code, integer));
                } else {
                    binding.getCode.setEnabled(true);
                    binding.getCode.setText(R.string.get_verify_code);
                }
            }
        });
    }

    @Override
    public void doVerifySuccess() {
        StartActivityUtil.toNextActivityAndFinish(this, SettingsSetPwdActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops countdown ticks from touching binding views
        // afterwards. The null check covers the case where no code was ever sent.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
