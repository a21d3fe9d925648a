/*
 * Shows the user's security question and checks a typed answer against it through the presenter.
 * setupData starts the question query with the session token. queryUserSecurityQuestionSuccess
 * then puts the returned question into the title string resource. The confirm button is enabled
 * only while the answer field has text, and a click sends any non-empty answer. On success the
 * dialog posts a BusMessage with code 213 on the default event bus and dismisses itself. On
 * failure it clears the answer and shows the presenter's hint.
 */
package com.zenvara.tennis.view.settings.fragment;

import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogSettingsSecurityVerifyBinding;
import com.zenvara.tennis.di.components.DaggerSettingsSecurityVerifyDialogComponent;
import com.zenvara.tennis.di.modules.SettingsSecurityVerifyDialogPresenterModule;
import com.zenvara.tennis.http.entity.Usersafetyvo;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;
import com.zenvara.tennis.view.settings.SettingsSecurityVerifyDialogContract;
import com.zenvara.tennis.view.settings.SettingsSecurityVerifyDialogPresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettingsSecurityVerifyFragmentDialog extends BaseFragmentDialog implements SettingsSecurityVerifyDialogContract.View {

    @Inject
    SettingsSecurityVerifyDialogPresenter presenter;

    /**
     * Assigned in setupView. The handlers, doVerify and the presenter callbacks all reach the
     * question, answer and confirm views through it.
     */
    DialogSettingsSecurityVerifyBinding binding;

    @Override
    protected View setupView() {
        binding = (DialogSettingsSecurityVerifyBinding) inflate(R.layout.dialog_settings_security_verify);
        return binding.getRoot();
    }

    @Override
    protected void setupEvent() {
        RxEvent.textChanges(binding.answer).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                updateButton();
            }
        });

        RxEvent.clicks(binding.confirm).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                doVerify();
            }
        });
    }

    @Override
    protected void setupData() {
        // Calls the presenter, so it needs setupComponent's injection to have already happened.
        presenter.queryUserSecurityQuestion(getToken());
    }

    @Override
    protected void setupComponent() {
        // Same wiring as the other dialogs, with the module set before the network component;
        // builder order does not matter as long as build and inject follow.
        DaggerSettingsSecurityVerifyDialogComponent.builder().settingsSecurityVerifyDialogPresenterModule(new SettingsSecurityVerifyDialogPresenterModule(this))
                .netComponent(getNetComponent()).build().inject(this);
    }

    @Override
    protected void setupDialog() {
        super.setupDialog();
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void doVerify() {
        String answer = binding.answer.getText().toString();
        // Unlike the phone dialogs, no format check is made here; any answer that
        // ESStrUtil.isEmpty does not reject is sent.
        if (!ESStrUtil.isEmpty(answer))
            presenter.doVerifySecurityQuestion(getToken(), answer);
    }

    private void updateButton() {
        if (ESStrUtil.isEmpty(binding.answer.getText().toString()))
            binding.confirm.setEnabled(false);
        else binding.confirm.setEnabled(true);
    }

    @Override
    public void verifySecurityQuestionSuccess() {
        // Only this success path closes the dialog. The failure path below keeps it open for
        // another attempt.
        EventBus.getDefault().post(new BusMessage(213));
        dismiss();
    }

    @Override
    public void verifySecurityQuestionFailed(String hint) {
        // Clears the wrong answer and shows the presenter's message as the hint in the emptied
        // field.
        binding.answer.setText("");
        binding.answer.setHint(hint);
    }

    @Override
    public void queryUserSecurityQuestionSuccess(Usersafetyvo usersafetyvo) {
        // The question is passed as the format argument of settings_security_verify_title; a null
        // usersafetyvo would throw here.
        binding.question.setText(getString(R.string.settings_security_verify_title, usersafetyvo.getQuestion()));
    }
}
