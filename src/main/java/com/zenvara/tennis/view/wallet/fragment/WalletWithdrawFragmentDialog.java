/*
 * Password dialog that confirms a withdrawal. The amount comes from the fragment arguments and the
 * password from the field, and both go with the token to WalletWithdrawDialogPresenter.withdraw.
 * setupComponent injects the presenter through a Dagger component built around this view. On
 * success the dialog posts a bus message with code 216 carrying a fixed arrival notice and closes.
 * On failure it closes without posting.
 */
package com.zenvara.tennis.view.wallet.fragment;

import android.os.Bundle;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.DialogWalletWithdrawBinding;
import com.zenvara.tennis.di.components.DaggerWalletWithdrawDialogComponent;
import com.zenvara.tennis.di.modules.WalletWithdrawDialogPresenterModule;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseFragmentDialog;
import com.zenvara.tennis.view.wallet.WalletWithdrawDialogContract;
import com.zenvara.tennis.view.wallet.WalletWithdrawDialogPresenter;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WalletWithdrawFragmentDialog extends BaseFragmentDialog implements WalletWithdrawDialogContract.View{


    @Inject
    WalletWithdrawDialogPresenter presenter;

    DialogWalletWithdrawBinding binding;

    /**
     * Holds "0.0" until setupData overwrites it with the "amount" argument; if that key is absent,
     * the value becomes null.
     */
    private String amount = "0.0";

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
                        doWithdraw();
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
        // Requires getArguments() to be non-null, otherwise this line throws a
        // NullPointerException.
        amount = getArguments().getString("amount");
    }

    @Override
    protected void setupComponent() {
        // 注入依赖
        DaggerWalletWithdrawDialogComponent.builder()
                .netComponent(getNetComponent())
                .walletWithdrawDialogPresenterModule(new WalletWithdrawDialogPresenterModule(this))
                .build()
                .inject(this);

    }



    private void doWithdraw() {
        // The amount is passed as the string it arrived in; it is not parsed here.
        presenter.withdraw(getToken(), getPwd(), amount);
    }

    private String getPwd() {
        return binding.pwd.getText().toString();
    }

    private void showPwdForgotView() {
    }

    @Override
    public void withdrawSuccess(String msg) {
        Bundle b = new Bundle();
        // The presenter's msg is not used; the posted text is fixed and says the funds arrive
        // within 3 to 5 working days.
        b.putString("msg", "将于3-5个工作日内到账");
        BusMessage message = new BusMessage(216, b);
        EventBus.getDefault().post(message);
        dismiss();
    }

    @Override
    public void withdrawFailed(String msg) {
        // Closes without posting a bus message, so listeners for code 216 hear only of successes.
        dismiss();
    }

}
