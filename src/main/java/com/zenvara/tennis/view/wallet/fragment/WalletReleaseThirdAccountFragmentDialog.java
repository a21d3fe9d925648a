/*
 * Dialog that asks for the wallet password and sends it, with a token, to the presenter's
 * releaseThirdAccount call. setupView inflates the withdraw-dialog layout into binding. setupEvent
 * then wires the password field and two buttons on that binding, so it depends on setupView having
 * run first. The confirm button is enabled only while the password has six or more characters.
 */
package com.zenvara.tennis.view.wallet.fragment;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogWalletWithdrawBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;
import com.zenvara.tennis.view.wallet.WalletReleaseThirdAccountDialogContract;
import com.zenvara.tennis.view.wallet.WalletReleaseThirdAccountDialogPresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class WalletReleaseThirdAccountFragmentDialog extends BaseFragmentDialog implements WalletReleaseThirdAccountDialogContract.View{

    @Inject
    WalletReleaseThirdAccountDialogPresenter presenter;

    /**
     * Set in setupView, and read by every event handler and by getPwd to reach the views.
     */
    DialogWalletWithdrawBinding binding;

    @Override
    protected View setupView() {
        binding = (DialogWalletWithdrawBinding)inflate(R.layout.dialog_wallet_withdraw);
        return binding.getRoot();
    }

    @Override
    protected void setupEvent() {
        RxEvent.textChanges(binding.pwd)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence input) throws Exception {
                        // Length gate runs on each text change: "12345" (5 characters) keeps
                        // confirm disabled, while "123456" (6) enables it.
                        if (input.length() < 6) {
                            binding.confirm.setEnabled(false);
                        }else {
                            binding.confirm.setEnabled(true);
                        }
                    }
                });

        RxEvent.clicks(binding.confirm)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        doReleaseThirdAccount();
                    }
                });

        RxEvent.clicks(binding.forget)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showPwdForgotView();
                    }
                });
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupComponent() {

    }

    private void doReleaseThirdAccount() {
        // Sends the field text as it is at click time, together with the token supplied by the
        // base class.
        presenter.releaseThirdAccount(getToken(), getPwd());
    }

    private String getPwd() {
        return binding.pwd.getText().toString();
    }

    private void showPwdForgotView() {
    }
}
