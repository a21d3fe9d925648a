/*
 * Password dialog that adds an account. It reads the account number and name from the fragment
 * arguments and sends them, with the token and password, to WalletThirdAddDialogPresenter.
 * setupComponent injects the presenter through a Dagger component built around this view.
 * setupView inflates the shared withdraw layout, and setupEvent wires its field and buttons. The
 * presenter reports back through addThirdSuccess, which posts a bus message with code 217 and
 * closes the dialog, or through addThirdFailed, which keeps the dialog open for another try.
 */
package com.zenvara.tennis.view.wallet.fragment;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogWalletWithdrawBinding;
import com.zenvara.tennis.di.components.DaggerWalletThirdAddDialogComponent;
import com.zenvara.tennis.di.modules.WalletThirdAddDialogPresenterModule;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;
import com.zenvara.tennis.view.wallet.WalletThirdAddDialogContract;
import com.zenvara.tennis.view.wallet.WalletThirdAddDialogPresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WalletThirdAddFragmentDialog extends BaseFragmentDialog implements WalletThirdAddDialogContract.View {

    @Inject
    WalletThirdAddDialogPresenter presenter;

    /**
     * Set in setupView and read by the handlers, getPwd and addThirdFailed.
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
                        // Same six-character gate as the other password dialogs: five characters
                        // disable confirm, six enable it.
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
                        doAddThirdAccount();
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
        // 注入依赖
        DaggerWalletThirdAddDialogComponent.builder()
                .netComponent(getNetComponent())
                .walletThirdAddDialogPresenterModule(new WalletThirdAddDialogPresenterModule(this))
                .build()
                .inject(this);

    }


    private void doAddThirdAccount() {
        // getArguments() must be non-null here; a missing "account" or "name" key gives null,
        // which is passed on unchanged.
        String bankCardNum = getArguments().getString("account");
        String bankCardName = getArguments().getString("name");
        presenter.addThirdAccount(getToken(),bankCardNum, bankCardName, getPwd());

    }

    private String getPwd() {
        return binding.pwd.getText().toString();
    }

    private void showPwdForgotView() {
    }

    @Override
    public void addThirdSuccess() {
        // The message is posted before dismiss, so subscribers learn of the added account even as
        // the dialog closes.
        BusMessage message = new BusMessage(217);
        EventBus.getDefault().post(message);
        dismiss();
    }

    @Override
    public void addThirdFailed(String msg) {
        // The error text becomes the hint and the field is cleared, so the message shows in place
        // of the typed password.
        binding.pwd.setHint(msg);
        binding.pwd.setText("");
    }

}
