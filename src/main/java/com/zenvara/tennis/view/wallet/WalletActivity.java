/*
 * Shows the user's wallet balance and opens the withdrawal, statement and third-party account
 * screens. A cached WalletResult read under the "USER_ACCOINT" key fills the balance first. Every
 * onResume then asks the presenter for fresh data, and queryWalletInfoSuccess replaces the shared
 * wallet field and the balance text. The three navigation clicks do nothing while wallet is still
 * null, so they act only once a cached or fetched wallet exists.
 */
package com.zenvara.tennis.view.wallet;

import android.os.Bundle;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityWalletBinding;
import com.zenvara.tennis.di.components.DaggerWalletComponent;
import com.zenvara.tennis.di.modules.WalletPresenterModule;
import com.zenvara.tennis.http.entity.WalletResult;
import com.zenvara.tennis.util.tool.FormatterUtil;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.ObjectUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseBindingActivity implements WalletContract.View {


    /**
     * Filled by the Dagger component built in setupComponent; that must happen before onResume
     * calls queryWalletInfo, or the call hits a null field.
     */
    @Inject
    WalletPresenter presenter;

    ActivityWalletBinding binding;

    /**
     * Shared by the cache read, the network callback and the click handlers; null means no wallet
     * is known yet and blocks navigation.
     */
    private WalletResult wallet;

    @Override
    protected void setupComponent() {
        DaggerWalletComponent.builder()
                .netComponent(getNetComponent())
                .walletPresenterModule(new WalletPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupData() {
        // The cast assumes that whatever was stored under this key is a WalletResult; if the
        // lookup returns null, the balance keeps its layout default.
        wallet = (WalletResult) ObjectUtils.getObject(this, "USER_ACCOINT");
        if (wallet != null) {
            binding.amount.setText(FormatterUtil.price(wallet.getMoney()));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so the balance is fetched again after coming back
        // from any screen opened here.
        presenter.queryWalletInfo(getToken());

    }

    @Override
    protected void setupView() {
        // Must run before setupData and setupEvent, because both dereference binding.
        binding = (ActivityWalletBinding) setContentBindingView(R.layout.activity_wallet);
        binding.bar.tvTitle.setText(R.string.my_wallet);
        binding.bar.llBack.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.withdraw).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(wallet==null){
                    return;
                }
                showWithdrawView();
            }
        });

        RxEvent.clicks(binding.statements).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if(wallet==null){
                    return;
                }
                showStatementsView();
            }
        });

        RxEvent.clicks(binding.thirdAccount).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if(wallet==null){
                    return;
                }
                showThirdAccountView();
            }
        });

        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });


    }



    private void showThirdAccountView() {
        StartActivityUtil.toNextActivity(this, WalletThirdAccountActivity.class);
    }

    private void showStatementsView() {
        StartActivityUtil.toNextActivity(this, NewWalletActivity.class);
    }




    /**
     * putSerializable requires WalletResult to be Serializable. The target reads the balance as
     * the "Money" string.
     */
    private void showWithdrawView() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("wallet", wallet);
        // The amount travels twice, once inside the serialized wallet and once as text built by
        // string concatenation of getMoney().
        bundle.putString("Money", wallet.getMoney() + "");
        StartActivityUtil.toNextActivity(this, WalletWithdrawActivity.class, bundle);
    }


    @Override
    public void queryWalletInfoSuccess(WalletResult wallet) {
        this.wallet = wallet;
        // The fetched balance is formatted with NumberUtil.subZeroAndDot on its string form, while
        // setupData uses FormatterUtil.price, so cached and fetched values go through different
        // formatters.
        binding.amount.setText(NumberUtil.subZeroAndDot(this.wallet.getMoney() + ""));
    }

}
