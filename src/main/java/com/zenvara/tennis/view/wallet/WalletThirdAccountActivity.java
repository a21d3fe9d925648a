/*
 * Shows the user's withdrawal account and lets them add one or unbind it. Each onResume asks the
 * presenter to query the account. The presenter answers through queryThirdAccountSuccess, which
 * stores the account and shows its panel, or through nonThirdAccount, which shows the empty panel.
 * Unbinding passes through a confirm dialog and then a release dialog fragment. A bus message with
 * event 218 carries a Bundle whose "msg" string is sent to presenter.unbind together with the
 * stored account id, and unbindSuccess queries the account again.
 */
package com.zenvara.tennis.view.wallet;

import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityWalletThirdAccountBinding;
import com.zenvara.tennis.di.components.DaggerWalletThirdAccountComponent;
import com.zenvara.tennis.di.modules.WalletThirdAccountPresenterModule;
import com.zenvara.tennis.http.entity.WithdrawAccountVo;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;
import com.zenvara.tennis.view.common.dialog.ConfirmDialog;
import com.zenvara.tennis.view.wallet.fragment.WalletThirdReleaseConfirmFragmentDialog;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class WalletThirdAccountActivity extends BaseBindingActivity implements WalletThirdAccountContract.View {

    @Inject
    WalletThirdAccountPresenter presenter;

    ActivityWalletThirdAccountBinding binding;

    /**
     * Holds the last account delivered by queryThirdAccountSuccess. onMsgEvent reads its id for
     * unbinding, and the field stays null until a query has succeeded.
     */
    WithdrawAccountVo withdrawaccountvo;

    @Override
    protected void setupComponent() {
        // Fills the presenter field, passing this activity as the contract view so the presenter's
        // callbacks come back here. onResume and onMsgEvent both need the presenter.
        DaggerWalletThirdAccountComponent.builder()
                .netComponent(getNetComponent())
                .walletThirdAccountPresenterModule(new WalletThirdAccountPresenterModule(this))
                .build().inject(this);
    }

    @Override
    protected void setupView() {
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(this,true);
        binding = (ActivityWalletThirdAccountBinding)
                setContentBindingView(R.layout.activity_wallet_third_account);
        binding.bar.tvTitle.setText("提现账户");

        binding.bar.tvTitle.setTextColor(Color.parseColor("#303030"));

        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
        binding.bar.ivBack.setColorFilter(Color.parseColor("#303030"));
        binding.bar.llBarTop.setBackgroundColor(Color.WHITE);

        // Both panels start hidden, so nothing shows until the first query answers.
        binding.hasAccount.setVisibility(android.view.View.GONE);
        binding.nonThirdAccount.setVisibility(android.view.View.GONE);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                    finish();
            }
        });

        RxEvent.clicks(binding.add).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                    showAddThirdAccountView();
            }
        });

        // Release opens a confirm dialog first; the release fragment appears only after the user
        // confirms.
        RxEvent.clicks(binding.release).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                    showReleaseConfirmView();
            }
        });
    }

    @Override
    public void onMsgEvent(BusMessage msgEvent) {
        switch (msgEvent.getEvent()){
            // The event data is cast to Bundle without a check, and its "msg" string becomes the
            // access_pwd argument of unbind.
            case 218:
                Bundle bundle = (Bundle) msgEvent.getData();
                presenter.unbind(getToken(),bundle.getString("msg"),
                        withdrawaccountvo.getId());
                break;
            default:
                break;
        }
    }

    private void showReleaseView(){
        WalletThirdReleaseConfirmFragmentDialog releaseFragmentDialog =
                new WalletThirdReleaseConfirmFragmentDialog();

        releaseFragmentDialog.show(getSupportFragmentManager(),"releaseConfirm");
    }

    /**
     * Confirming opens the release dialog fragment. The cancel callback is empty.
     */
    private void showReleaseConfirmView(){
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "确认解除绑定的账户？",
                "确认", "再想想", new ConfirmDialog.OnCustomDialogListener() {
            @Override
            public void OnCustomDialogConfim() {
                showReleaseView();
            }

            @Override
            public void OnCustomDialogCancel() {

            }
        });

        confirmDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.queryThirdAccount(getToken());
    }

    @Override
    protected void setupData() {

    }

    private void showAddThirdAccountView(){
        StartActivityUtil.toNextActivity(this,WalletThirdAccountAddActivity.class);
    }

    @Override
    public void nonThirdAccount() {
        binding.nonThirdAccount.setVisibility(android.view.View.VISIBLE);
        binding.hasAccount.setVisibility(android.view.View.GONE);
    }

    @Override
    public void unbindSuccess() {
        // Queries again so the panels reflect the removed account. The presenter then calls
        // nonThirdAccount or queryThirdAccountSuccess, depending on the returned status.
        presenter.queryThirdAccount(getToken());
    }

    @Override
    public void queryThirdAccountSuccess(WithdrawAccountVo withdrawaccountvo) {
        this.withdrawaccountvo = withdrawaccountvo;
        binding.nonThirdAccount.setVisibility(android.view.View.GONE);
        binding.hasAccount.setVisibility(android.view.View.VISIBLE);

        binding.account.setText(withdrawaccountvo.getAccount());
        // State 1 shows the first status text and hides the release button, so an account in that
        // state cannot be unbound from here. Any other state shows the second text and the button.
        if (withdrawaccountvo.getState()==1){
            binding.status.setText("审核中");
            binding.release.setVisibility(android.view.View.GONE);
        }else{
            binding.status.setText("审核通过");
            binding.release.setVisibility(android.view.View.VISIBLE);
        }
    }
}
