/*
 * Collects a phone number in a dialog and hands it to the injected presenter. Each text change in
 * the phone field runs updateButton, which keeps the next button enabled only while the field has
 * text. A click on next runs doVerify, which sends the number with the session token only if it
 * also passes the mobile-number check. The presenter reaches this view through the Dagger
 * component built in setupComponent and answers through submitPhone. Touching outside the dialog
 * does not cancel it.
 */
package com.zenvara.tennis.view.settings.fragment;

import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogSettingsBindPhoneBinding;
import com.zenvara.tennis.di.components.DaggerSettingsBindPhoneDialogComponent;
import com.zenvara.tennis.di.modules.SettingsBindPhoneDialogPresenterModule;
import com.zenvara.tennis.http.entity.Result;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;
import com.zenvara.tennis.view.settings.SettingsBindPhoneDialogContract;
import com.zenvara.tennis.view.settings.SettingsBindPhoneDialogPresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SettingsBindPhoneFragmentDialog extends BaseFragmentDialog implements SettingsBindPhoneDialogContract.View {

    @Inject
    SettingsBindPhoneDialogPresenter presenter;

    /**
     * Assigned in setupView. The event handlers and doVerify all read the phone field through it,
     * so they need setupView to have run first.
     */
    DialogSettingsBindPhoneBinding binding;

    @Override
    protected View setupView() {
        binding = (DialogSettingsBindPhoneBinding) inflate(R.layout.dialog_settings_bind_phone);
        return binding.getRoot();
    }

    @Override
    protected void setupData() {
    }

    @Override
    protected void setupEvent() {
        RxEvent.textChanges(binding.phone).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                updateButton();
            }
        });

        RxEvent.clicks(binding.next).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                doVerify();
            }
        });
    }

    @Override
    protected void setupComponent() {
        // Combines the shared network component with a module that holds this view, then fills the
        // presenter field. Until this inject call runs, presenter is null and doVerify would fail.
        DaggerSettingsBindPhoneDialogComponent.builder()
                .netComponent(getNetComponent())
                .settingsBindPhoneDialogPresenterModule(new SettingsBindPhoneDialogPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupDialog() {
        super.setupDialog();
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void submitPhone(Result result) {

    }

    private void doVerify() {
        String phone = binding.phone.getText().toString();
        // Empty text and text that isMobileNo rejects are both dropped without feedback. The
        // button was enabled on emptiness alone, so a click can have no visible effect.
        if (!ESStrUtil.isEmpty(phone) && ESStrUtil.isMobileNo(phone))
            presenter.submitPhone(getToken(), phone);
    }

    private void updateButton() {
        // Only emptiness decides the button state; the number's format is checked later, in
        // doVerify.
        if (ESStrUtil.isEmpty(binding.phone.getText().toString()))
            binding.next.setEnabled(false);
        else binding.next.setEnabled(true);
    }
}
