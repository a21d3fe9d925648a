/*
 * Holds the WalletWithdrawDialogContract.View given to its constructor and provides exactly that
 * object to Dagger, with no null check on the argument.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.wallet.WalletWithdrawDialogContract;

import dagger.Provides;

@dagger.Module
public class WalletWithdrawDialogPresenterModule {
    WalletWithdrawDialogContract.View mView;

    public WalletWithdrawDialogPresenterModule(WalletWithdrawDialogContract.View view) {
        this.mView = view;
    }

    @Provides
    WalletWithdrawDialogContract.View provideWalletWithdrawDialogContractView() {
        return this.mView;
    }
}
