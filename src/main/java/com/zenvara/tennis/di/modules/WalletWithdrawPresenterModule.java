/*
 * Passes the WalletWithdrawContract.View received at construction straight through its Dagger
 * provider, with no null check on the argument.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletWithdrawContract;

import dagger.Provides;

@dagger.Module
public class WalletWithdrawPresenterModule {
    WalletWithdrawContract.View mView;

    public WalletWithdrawPresenterModule(WalletWithdrawContract.View view) {
        this.mView = view;
    }

    @Provides
    WalletWithdrawContract.View provideWalletWithdrawContractView() {
        return this.mView;
    }
}
