/*
 * Collects a withdrawal account number and a name and passes them to a dialog fragment for the
 * next step. A text change in either field runs updateActionButton, which enables the submit
 * button only while both fields are non-empty. The title-bar submit text applies the same check at
 * click time. showPwdVerifyView puts both strings into the fragment's arguments under "account"
 * and "name". The screen closes on back or when a bus message with event 217 arrives.
 */
package com.zenvara.tennis.view.wallet;

import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;
import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityWalletThirdAccountAddBinding;
import com.zenvara.tennis.di.components.DaggerWalletThirdAccountAddComponent;
import com.zenvara.tennis.di.modules.WalletThirdAccountAddPresenterModule;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.wallet.fragment.WalletThirdAddFragmentDialog;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class WalletThirdAccountAddActivity extends BaseBindingActivity implements WalletThirdAccountAddContract.View {

    @Inject
    WalletThirdAccountAddPresenter presenter;

    /**
     * Set in setupView. Every handler wired in setupEvent reads it.
     */
    ActivityWalletThirdAccountAddBinding binding;

    @Override
    protected void setupComponent() {
        // Fills the presenter field, passing this activity as the contract view.
        DaggerWalletThirdAccountAddComponent.builder()
                .netComponent(getNetComponent())
                .walletThirdAccountAddPresenterModule(new WalletThirdAccountAddPresenterModule(this))
                .build().inject(this);
    }

    @Override
    protected void setupView() {
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(this,true);
        binding = (ActivityWalletThirdAccountAddBinding)
                setContentBindingView(R.layout.activity_wallet_third_account_add);
        binding.bar.ivBack.setColorFilter(Color.parseColor("#303030"));
        binding.bar.llBarTop.setBackgroundColor(Color.WHITE);

        // This title-bar text acts as a second submit control, next to the submit button in the
        // layout.
        binding.bar.tvSubTitle.setText("提交");
        binding.bar.tvSubTitle.setVisibility(android.view.View.VISIBLE);
        binding.bar.tvSubTitle.setTextColor(Color.parseColor("#0096FF"));

        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    protected void setupEvent() {

        // Opens the same dialog as the submit button, only when both account and name are
        // non-empty, matching the rule in updateActionButton.
        RxEvent.clicks(binding.bar.tvSubTitle).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                    if (!ESStrUtil.isEmpty(binding.name.getText().toString())
                            && !ESStrUtil.isEmpty(binding.account.getText().toString())) {
                        showPwdVerifyView();
                    }
            }
        });

        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                    finish();
            }
        });

        // Each edit of either field recomputes the submit button's enabled state, so the button
        // tracks both fields together.
        RxEvent.textChanges(binding.account).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                    updateActionButton();
            }
        });

        RxEvent.textChanges(binding.name).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                updateActionButton();
            }
        });

        // This handler has no emptiness check of its own. It relies on updateActionButton keeping
        // the button disabled while either field is empty.
        RxEvent.clicks(binding.submit).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showPwdVerifyView();
            }
        });
    }

    @Override
    public void onMsgEvent(BusMessage msgEvent) {
        switch (msgEvent.getEvent()){
            // Event 217 finishes the screen. Every other event falls through to the default branch
            // and does nothing.
            case 217: {
                finish();
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void setupData() {

    }

    private void showPwdVerifyView(){
        WalletThirdAddFragmentDialog addFragmentDialog = new WalletThirdAddFragmentDialog();

        // The fields are read at click time, so the fragment receives the text exactly as it
        // stands when the dialog opens.
        Bundle bundle=new Bundle();

        bundle.putString("account",binding.account.getText().toString());
        bundle.putString("name",binding.name.getText().toString());
        addFragmentDialog.setArguments(bundle);
        addFragmentDialog.show(getSupportFragmentManager(),"addThirdAccount");
    }

    /**
     * Worked example: name "Li" with an empty account disables the button; once both fields hold
     * text, it becomes enabled again.
     */
    private void updateActionButton() {
        String name = binding.name.getText().toString();
        String account = binding.account.getText().toString();

        if (ESStrUtil.isEmpty(name) || ESStrUtil.isEmpty(account)) {
            binding.submit.setEnabled(false);
        } else {
            binding.submit.setEnabled(true);
        }
    }
}
