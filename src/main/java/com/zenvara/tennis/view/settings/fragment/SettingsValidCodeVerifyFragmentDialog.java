/*
 * Confirms a phone-number change with a verification code. The target number comes from the
 * "phone" argument and is shown in the title. The getCode button asks the presenter to send a code
 * to that number. On success, a 60-step countdown keeps that button disabled and shows the
 * remaining count, then re-enables it at zero. The confirm button sends the non-empty code with
 * the token and number to updatePhone. Success shows a MessageDialog with the formatted number and
 * closes this dialog. Either failure clears the code field and shows the hint.
 */
package com.zenvara.tennis.view.settings.fragment;

import android.os.Bundle;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogSettingsBindVerifyCodeBinding;
import com.zenvara.tennis.di.components.DaggerSettingsValidCodeVerifyDialogComponent;
import com.zenvara.tennis.di.modules.SettingsValidCodeVerifyDialogPresenterModule;
import com.zenvara.tennis.util.tool.FormatterUtil;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.RxUtil;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;
import com.zenvara.tennis.view.common.dialog.MessageDialog;
import com.zenvara.tennis.view.settings.SettingsValidCodeVerifyDialogContract;
import com.zenvara.tennis.view.settings.SettingsValidCodeVerifyDialogPresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class SettingsValidCodeVerifyFragmentDialog extends BaseFragmentDialog implements SettingsValidCodeVerifyDialogContract.View {

    DialogSettingsBindVerifyCodeBinding binding;

    @Inject
    SettingsValidCodeVerifyDialogPresenter presenter;

    /**
     * Set once from the arguments in setupData. sendCode, doVerify and the success message all use
     * it unchanged.
     */
    private String phone;

    /**
     * Holds the most recent countdown. onDestroyView cancels it so its callback stops writing to
     * binding once the view is gone.
     */
    private Subscription countdownSubscription;

    @Override
    protected View setupView() {
        binding = (DialogSettingsBindVerifyCodeBinding) inflate(R.layout.dialog_settings_bind_verify_code);
        return binding.getRoot();
    }

    @Override
    protected void setupEvent() {
        RxEvent.textChanges(binding.code).subscribe(new Consumer<CharSequence>() {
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

        RxEvent.clicks(binding.getCode).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sendCode();
            }
        });
    }

    @Override
    protected void setupData() {
        // getArguments must be non-null here or this throws. A missing "phone" key leaves phone
        // null, and that null reaches the presenter and the title.
        phone = getArguments().getString("phone");
        binding.title.setText(getString(R.string.verify_code_send_to_phone, phone));
    }

    @Override
    protected void setupComponent() {
        DaggerSettingsValidCodeVerifyDialogComponent.builder().netComponent(getNetComponent())
                .settingsValidCodeVerifyDialogPresenterModule(new SettingsValidCodeVerifyDialogPresenterModule(this))
                .build().inject(this);
    }

    @Override
    protected void setupDialog() {
        super.setupDialog();
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDestroyView() {
        // The null check covers dialogs where no code send ever succeeded, since the subscription
        // is created only in sendVerifyCodeSuccess.
        if (countdownSubscription != null)
            countdownSubscription.unsubscribe();
        super.onDestroyView();
    }

    private void sendCode(){
        // Sends no token, unlike updatePhone, and does not disable the button itself; the button
        // is disabled only once sendVerifyCodeSuccess starts the countdown.
        presenter.sendVerifyCode(phone);
    }

    private void doVerify() {
        String code = getCode();
        // Only emptiness is checked; the code's length and format are left to the presenter's
        // updatePhone call.
        if (!ESStrUtil.isEmpty(code))
            presenter.updatePhone(getToken(), code, phone);
    }

    private void updateButton() {
        if (ESStrUtil.isEmpty(getCode()))
            binding.confirm.setEnabled(false);
        else binding.confirm.setEnabled(true);
    }

    private String getCode() {
        return binding.code.getText().toString();
    }

    @Override
    public void updatePhoneSuccess() {
        // The confirmation is shown on the activity's fragment manager rather than as a child of
        // this dialog, so it stays visible after dismiss closes this one.
        MessageDialog dialog = new MessageDialog();
        MessageDialog.Message message = new MessageDialog.Message();
        message.title = "您绑定的手机号已修改为" + FormatterUtil.phonePwd(phone);
        message.state = 1;
        Bundle bundle = new Bundle();
        // MessageDialog reads the Message back from the "msg" argument, which is why it is stored
        // as a Serializable under that key.
        bundle.putSerializable("msg", message);
        dialog.setArguments(bundle);
        dialog.show(getActivity().getSupportFragmentManager(), "messageDialog");
        dismiss();
    }

    @Override
    public void sendVerifyCodeSuccess() {
        // Example: each emitted value above zero, say 42, disables getCode and shows
        // retry_get_code formatted with 42. A value of zero or less restores get_verify_code and
        // re-enables the button.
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
    public void sendVerifyCodeFailed(String hint) {
        // Clears any typed code and shows the failure text as the hint. No countdown is started on
        // this path.
        binding.code.setText("");
        binding.code.setHint(hint);
    }

    @Override
    public void updatePhoneFailed(String hint) {
        // Handled the same way as a send failure: the entered code is discarded and the hint shows
        // the presenter's message.
        binding.code.setText("");
        binding.code.setHint(hint);
    }
}
