/*
 * Asks the presenter to verify a typed phone number and broadcasts the verified number on the
 * event bus. The next button is enabled only while the field is non-empty. A click stores the
 * number in verifyingPhone and calls verifyPhone with the token, but only if isMobileNo accepts
 * it. The presenter answers through verifyPhoneSuccess, which posts that stored number, or through
 * verifyPhoneFailed, which clears the field and shows the returned hint. Touching outside the
 * dialog does not cancel it.
 */
package com.zenvara.tennis.view.settings.fragment;

import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogSettingsBindInputPhoneBinding;
import com.zenvara.tennis.di.components.DaggerSettingsPhoneInputDialogComponent;
import com.zenvara.tennis.di.modules.SettingsPhoneInputDialogPresenterModule;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;
import com.zenvara.tennis.view.settings.SettingsPhoneInputDialogContract;
import com.zenvara.tennis.view.settings.SettingsPhoneInputDialogPresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettingsPhoneInputFragmentDialog extends BaseFragmentDialog implements SettingsPhoneInputDialogContract.View {

    DialogSettingsBindInputPhoneBinding binding;

    /**
     * Written only in doVerify, and overwritten by each accepted click, so it holds the most
     * recently submitted number.
     */
    private String verifyingPhone;

    @Inject
    SettingsPhoneInputDialogPresenter presenter;

    @Override
    protected View setupView() {
        binding = (DialogSettingsBindInputPhoneBinding) inflate(R.layout.dialog_settings_bind_input_phone);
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
        // Builds the component from the shared network component and a module that holds this
        // view, then injects presenter. doVerify depends on this injection.
        DaggerSettingsPhoneInputDialogComponent.builder().netComponent(getNetComponent())
                .settingsPhoneInputDialogPresenterModule(new SettingsPhoneInputDialogPresenterModule(this))
                .build().inject(this);
    }

    @Override
    protected void setupDialog() {
        super.setupDialog();
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void doVerify() {
        String phone = getPhone();
        // Example: for non-empty text that isMobileNo rejects, nothing is stored and no request is
        // sent. The button stays enabled because updateButton checks only emptiness.
        if (!ESStrUtil.isEmpty(phone) && ESStrUtil.isMobileNo(phone)) {
            verifyingPhone = phone;
            presenter.verifyPhone(getToken(), phone);
        }
    }

    private void updateButton() {
        if (ESStrUtil.isEmpty(getPhone()))
            binding.next.setEnabled(false);
        else binding.next.setEnabled(true);
    }

    /**
     * Reads the current field text. Both the emptiness check and the submission go through it.
     */
    private String getPhone() {
        return binding.phone.getText().toString();
    }

    @Override
    public void verifyPhoneSuccess() {
        // Posts code 214 with the phone that was sent for verification, even if the text changed
        // after the request. This dialog stays open.
        EventBus.getDefault().post(new BusMessage(214, verifyingPhone));
    }

    @Override
    public void verifyPhoneFailed(String hint) {
        // The typed number is discarded and the presenter's hint replaces the placeholder, so the
        // error shows inside the empty field until the user types again.
        binding.phone.setText("");
        binding.phone.setHint(hint);
    }
}
